/*
 * Builds Language objects, one static factory per language variant. Each call creates a new
 * Language.Builder and passes it the caller's id, fixed name, shortcut, flag and alphabet resource
 * ids, an xml name part and a Locale, then returns builder.build(). No state is kept between
 * calls, so passing the same id twice yields two separate objects. Some factories also set letter
 * sequences, a special id resource or the more-words flag; the rest skip those calls and leave the
 * Builder's defaults. The locale and sequence constants below are shared by several factories.
 */
package eu.renreno.renririo.common.model;

import androidx.annotation.NonNull;

import eu.renreno.renririo.common.R;
import eu.renreno.renririo.common.model.Language.Builder;

import java.util.Locale;

public final class Languages {
	/**
	 * Public, unlike the other locale constants, and built from the language code "el" because
	 * Locale has no predefined Greek constant.
	 */
	public static final Locale GREEK_LOCALE = new Locale("el");
	/**
	 * 'c' + "h" is string concatenation rather than char arithmetic, because one operand is a
	 * String, so the value is "ch". The same pattern produces every sequence literal in this
	 * class.
	 */
	private static final String CH = 'c' + "h";
	/**
	 * Evaluates to "sch" and is always passed together with CH, so the four German-style factories
	 * hand the Builder the same pair of sequences.
	 */
	private static final String SCH = 's' + "ch";
	/**
	 * Reused by each factory for an English-script variant, so all of them carry the same Locale
	 * instance.
	 */
	private static final Locale ENGLISH_LOCALE = Locale.ENGLISH;
	private static final Locale GERMAN_LOCALE = Locale.GERMAN;
	/**
	 * Built from the code "pl" and passed by three factories in this class.
	 */
	private static final Locale POLISH_LOCALE = new Locale("pl");
	/**
	 * Built from the code "ru" and shared by the Russian, Belorussian and Ukrainian factories.
	 */
	private static final Locale RUSSIAN_LOCALE = new Locale("ru");

	/**
	 * Shares the USA flag drawable with getLapd and getUsFinancial. These three differ only in the
	 * id argument, their name and shortcut resources and the xml part.
	 */
	@NonNull
	public static Language getAmericanRadioRelayLeague(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_arrl);
		builder.resIdShortcut(R.string.tx_lang_arrl_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_usa);
		builder.xmlPart("arrl");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}

	/**
	 * Sets the German alphabet, the CH and SCH sequences and the German special id, so its result
	 * matches getSwiss and getGerman1996 apart from names, flag and xml part. Only getGerman adds
	 * hasMoreWordsAsAnswer.
	 */
	@NonNull
	public static Language getAustrian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_austrian);
		builder.resIdShortcut(R.string.tx_lang_austrian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_austria);
		builder.xmlPart("austrian");
		builder.scriptLettersResId(R.string.alphabet_german);
		builder.sequences(CH, SCH);
		builder.specialId(R.string.tx_lang_german);
		builder.locale(GERMAN_LOCALE);
		return builder.build();
	}

	/**
	 * Has its own alphabet resource but uses RUSSIAN_LOCALE. Unlike getRussian it sets no
	 * specialId, so that field keeps the Builder's default.
	 */
	@NonNull
	public static Language getBelorussian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_belorussian);
		builder.resIdShortcut(R.string.tx_lang_belorussian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_belarus);
		builder.xmlPart("belorussian");
		builder.scriptLettersResId(R.string.alphabet_belorussian);
		builder.locale(RUSSIAN_LOCALE);
		return builder.build();
	}

	/**
	 * Uses the same UK flag as getEnglish but, unlike it, calls no specialId.
	 */
	@NonNull
	public static Language getBritishForces(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_british_forces);
		builder.resIdShortcut(R.string.tx_lang_british_forces_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_united_kingdom);
		builder.xmlPart("british_forces");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}

	/**
	 * Passes three two-letter sequences built by char-plus-String concatenation: "dž", "lj" and
	 * "nj". This is the most sequences any factory here sets.
	 */
	@NonNull
	public static Language getCroatian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_croatian);
		builder.resIdShortcut(R.string.tx_lang_croatian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_croatia);
		builder.xmlPart("croatian");
		builder.scriptLettersResId(R.string.alphabet_croatian);
		builder.sequences('d' + "ž", 'l' + "j", 'n' + "j");
		builder.locale(POLISH_LOCALE);
		return builder.build();
	}

	/**
	 * The single sequence is written inline as 'c' + "h" instead of through CH, but it has the
	 * same value "ch".
	 */
	@NonNull
	public static Language getCzech(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_czech);
		builder.resIdShortcut(R.string.tx_lang_czech_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_czech_republic);
		builder.xmlPart("czech");
		builder.scriptLettersResId(R.string.alphabet_czech);
		builder.sequences('c' + "h");
		builder.locale(POLISH_LOCALE);
		return builder.build();
	}

	/**
	 * Builds a new Locale from "da" on every call instead of using a constant, so each returned
	 * Language gets its own Locale instance; the instances are still equal by value.
	 */
	@NonNull
	public static Language getDanish(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_danish);
		builder.resIdShortcut(R.string.tx_lang_danish_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_denmark);
		builder.xmlPart("danish");
		builder.scriptLettersResId(R.string.alphabet_danish);
		builder.locale(new Locale("da"));
		return builder.build();
	}

	@NonNull
	public static Language getDutch(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_dutch);
		builder.resIdShortcut(R.string.tx_lang_dutch_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_netherlands);
		builder.xmlPart("dutch");
		builder.scriptLettersResId(R.string.alphabet_dutch);
		builder.locale(new Locale("nl"));
		return builder.build();
	}

	/**
	 * The specialId is the same resource as resId, which is the English name string itself.
	 */
	@NonNull
	public static Language getEnglish(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_english);
		builder.resIdShortcut(R.string.tx_lang_english_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_united_kingdom);
		builder.xmlPart("english");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.specialId(R.string.tx_lang_english);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}

	/**
	 * Its own alphabet resource and a new "fi" Locale on each call; it sets no sequences and no
	 * specialId.
	 */
	@NonNull
	public static Language getFinnish(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_finnish);
		builder.resIdShortcut(R.string.tx_lang_finnish_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_finland);
		builder.xmlPart("finnish");
		builder.scriptLettersResId(R.string.alphabet_finnish);
		builder.locale(new Locale("fi"));
		return builder.build();
	}

	/**
	 * Pairs the English alphabet resource with Locale.FRENCH, the same pattern getItalian uses
	 * with Locale.ITALIAN.
	 */
	@NonNull
	public static Language getFrench(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_french);
		builder.resIdShortcut(R.string.tx_lang_french_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_france);
		builder.xmlPart("french");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(Locale.FRENCH);
		return builder.build();
	}

	/**
	 * The only factory that calls hasMoreWordsAsAnswer(true); every other factory leaves that flag
	 * at the Builder's default.
	 */
	@NonNull
	public static Language getGerman(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_german);
		builder.resIdShortcut(R.string.tx_lang_german_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_germany);
		builder.xmlPart("german");
		builder.scriptLettersResId(R.string.alphabet_german);
		builder.sequences(CH, SCH);
		builder.hasMoreWordsAsAnswer(true);
		builder.specialId(R.string.tx_lang_german);
		builder.locale(GERMAN_LOCALE);
		return builder.build();
	}

	/**
	 * Has its own name resource but reuses getGerman's shortcut resource, so both show the same
	 * short label; only resId and the xml part "german_1996" tell them apart.
	 */
	@NonNull
	public static Language getGerman1996(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_german_1996);
		builder.resIdShortcut(R.string.tx_lang_german_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_germany);
		builder.xmlPart("german_1996");
		builder.scriptLettersResId(R.string.alphabet_german);
		builder.sequences(CH, SCH);
		builder.specialId(R.string.tx_lang_german);
		builder.locale(GERMAN_LOCALE);
		return builder.build();
	}

	/**
	 * Uses the public GREEK_LOCALE constant and its own Greek alphabet resource.
	 */
	@NonNull
	public static Language getGreek(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_greek);
		builder.resIdShortcut(R.string.tx_lang_greek_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_greece);
		builder.xmlPart("greek");
		builder.scriptLettersResId(R.string.alphabet_greek);
		builder.locale(GREEK_LOCALE);
		return builder.build();
	}

	/**
	 * The only factory that uses the Europe flag; the other settings match the English-alphabet
	 * group.
	 */
	@NonNull
	public static Language getInternational(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_international);
		builder.resIdShortcut(R.string.tx_lang_international_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_europe);
		builder.xmlPart("international");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}

	@NonNull
	public static Language getItalian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_italian);
		builder.resIdShortcut(R.string.tx_lang_italian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_italy);
		builder.xmlPart("italian");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(Locale.ITALIAN);
		return builder.build();
	}

	/**
	 * Same settings as getAmericanRadioRelayLeague except the name resources and the xml part
	 * "lapd".
	 */
	@NonNull
	public static Language getLapd(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_lapd);
		builder.resIdShortcut(R.string.tx_lang_lapd_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_usa);
		builder.xmlPart("lapd");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}

	/**
	 * Uses its own Latvian alphabet resource together with ENGLISH_LOCALE.
	 */
	@NonNull
	public static Language getLatvian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_latvian);
		builder.resIdShortcut(R.string.tx_lang_latvian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_latvia);
		builder.xmlPart("latvian");
		builder.scriptLettersResId(R.string.alphabet_latvian);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}

	/**
	 * The only factory that uses the NATO flag drawable.
	 */
	@NonNull
	public static Language getNato(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_nato);
		builder.resIdShortcut(R.string.tx_lang_nato_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_nato);
		builder.xmlPart("nato");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}

	/**
	 * Reuses alphabet_danish from getDanish but passes a "nb" Locale, so the two share letters but
	 * not their locale.
	 */
	@NonNull
	public static Language getNorwegian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_norwegian);
		builder.resIdShortcut(R.string.tx_lang_norwegian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_norway);
		builder.xmlPart("norwegian");
		builder.scriptLettersResId(R.string.alphabet_danish);
		builder.locale(new Locale("nb"));
		return builder.build();
	}

	/**
	 * Sets POLISH_LOCALE and its own alphabet resource, with no sequences.
	 */
	@NonNull
	public static Language getPolish(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_polish);
		builder.resIdShortcut(R.string.tx_lang_polish_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_poland);
		builder.xmlPart("polish");
		builder.scriptLettersResId(R.string.alphabet_polish);
		builder.locale(POLISH_LOCALE);
		return builder.build();
	}

	/**
	 * Uses the English alphabet resource with a new "pt" Locale built on each call.
	 */
	@NonNull
	public static Language getPortuguese(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_portuguese);
		builder.resIdShortcut(R.string.tx_lang_portuguese_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_portugal);
		builder.xmlPart("portuguese");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(new Locale("pt"));
		return builder.build();
	}

	/**
	 * Sets specialId to its own name resource. getBelorussian and getUkrainian share its locale
	 * but not its specialId.
	 */
	@NonNull
	public static Language getRussian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_russian);
		builder.resIdShortcut(R.string.tx_lang_russian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_russia);
		builder.xmlPart("russian");
		builder.scriptLettersResId(R.string.alphabet_russian);
		builder.specialId(R.string.tx_lang_russian);
		builder.locale(RUSSIAN_LOCALE);
		return builder.build();
	}

	/**
	 * Sets the single sequence "ch", as getCzech does, and builds its Locale from "sk".
	 */
	@NonNull
	public static Language getSlovenian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_slovenian);
		builder.resIdShortcut(R.string.tx_lang_slovenian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_slovenia);
		builder.xmlPart("slovenian");
		builder.scriptLettersResId(R.string.alphabet_slovenian);
		builder.sequences('c' + "h");
		builder.locale(new Locale("sk"));
		return builder.build();
	}

	/**
	 * The single sequence is "ll", formed by char-plus-String concatenation.
	 */
	@NonNull
	public static Language getSpanish(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_spanish);
		builder.resIdShortcut(R.string.tx_lang_spanish_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_spain);
		builder.xmlPart("spanish");
		builder.scriptLettersResId(R.string.alphabet_spanish);
		builder.sequences('l' + "l");
		builder.locale(new Locale("es"));
		return builder.build();
	}

	/**
	 * Has its own Swedish alphabet resource and a new "sv" Locale on each call.
	 */
	@NonNull
	public static Language getSwedish(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_swedish);
		builder.resIdShortcut(R.string.tx_lang_swedish_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_sweden);
		builder.xmlPart("swedish");
		builder.scriptLettersResId(R.string.alphabet_swedish);
		builder.locale(new Locale("sv"));
		return builder.build();
	}

	/**
	 * Configured like getAustrian: German alphabet, CH and SCH sequences, German specialId and
	 * GERMAN_LOCALE.
	 */
	@NonNull
	public static Language getSwiss(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_swiss);
		builder.resIdShortcut(R.string.tx_lang_swiss_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_switzerland);
		builder.xmlPart("swiss");
		builder.scriptLettersResId(R.string.alphabet_german);
		builder.sequences(CH, SCH);
		builder.specialId(R.string.tx_lang_german);
		builder.locale(GERMAN_LOCALE);
		return builder.build();
	}

	/**
	 * Has its own Turkish alphabet resource and a new "tr" Locale built on each call.
	 */
	@NonNull
	public static Language getTurkish(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_turkish);
		builder.resIdShortcut(R.string.tx_lang_turkish_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_turkey);
		builder.xmlPart("turkish");
		builder.scriptLettersResId(R.string.alphabet_turkish);
		builder.locale(new Locale("tr"));
		return builder.build();
	}

	/**
	 * Has its own alphabet resource but shares RUSSIAN_LOCALE, like getBelorussian.
	 */
	@NonNull
	public static Language getUkrainian(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_ukrainian);
		builder.resIdShortcut(R.string.tx_lang_ukrainian_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_ukraine);
		builder.xmlPart("ukrainian");
		builder.scriptLettersResId(R.string.alphabet_ukrainian);
		builder.locale(RUSSIAN_LOCALE);
		return builder.build();
	}

	/**
	 * The third factory that uses the USA flag; only its names and the xml part "us_financial"
	 * differ from getLapd.
	 */
	@NonNull
	public static Language getUsFinancial(final int id) {
		final Builder builder = new Builder();
		builder.id(id);
		builder.resId(R.string.tx_lang_us_financial);
		builder.resIdShortcut(R.string.tx_lang_us_financial_shortcut);
		builder.resIdDrawable(R.drawable.ic_flag_usa);
		builder.xmlPart("us_financial");
		builder.scriptLettersResId(R.string.alphabet_english);
		builder.locale(ENGLISH_LOCALE);
		return builder.build();
	}
}
