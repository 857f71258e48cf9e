/*
 * Holds one shared registry of spelling alphabets and a table that maps single characters to the
 * alphabet able to spell them. The constructor adds each alphabet with an id equal to its position
 * in the list. It then fills the character table, looking those ids up by name resource, and joins
 * every table character into one string. LetterModifier uses that string to tell alphabet letters
 * from special characters. Solver calls findLanguageByLetter to borrow a pronunciation from
 * another alphabet when the current one has none.
 */
package eu.renreno.renririo.common.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import eu.renreno.renririo.common.R;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Languages;

import java.util.ArrayList;

/**
 * Manages spelling alphabets of different languages.
 */
public final class SpellingPool
{
    /**
     * The field initializers for languages and spellingEntries run before this body, even though
     * the fields are declared further down. Inside the body the order matters: languages must be
     * filled before getIdByResId is used below, and spellingEntries before allCharacters is built.
     */
    private SpellingPool()
    {
        // Each alphabet gets the current list size as its id, so ids run 0, 1, 2 and so on in call
        // order. Reordering these calls shifts every id, including the ones Preferences stores as
        // the default language.
        languages.add(Languages.getAmericanRadioRelayLeague(languages.size()));
        languages.add(Languages.getAustrian(languages.size()));
        languages.add(Languages.getBelorussian(languages.size()));
        languages.add(Languages.getBritishForces(languages.size()));
        languages.add(Languages.getCroatian(languages.size()));
        languages.add(Languages.getCzech(languages.size()));
        languages.add(Languages.getDanish(languages.size()));
        languages.add(Languages.getDutch(languages.size()));
        languages.add(Languages.getEnglish(languages.size()));
        languages.add(Languages.getFinnish(languages.size()));
        languages.add(Languages.getFrench(languages.size()));
        languages.add(Languages.getGerman(languages.size()));
        languages.add(Languages.getGerman1996(languages.size()));
        languages.add(Languages.getGreek(languages.size()));
        languages.add(Languages.getInternational(languages.size()));
        languages.add(Languages.getItalian(languages.size()));
        languages.add(Languages.getLapd(languages.size()));
        languages.add(Languages.getLatvian(languages.size()));
        languages.add(Languages.getNato(languages.size()));
        languages.add(Languages.getNorwegian(languages.size()));
        languages.add(Languages.getPolish(languages.size()));
        languages.add(Languages.getPortuguese(languages.size()));
        languages.add(Languages.getRussian(languages.size()));
        languages.add(Languages.getSlovenian(languages.size()));
        languages.add(Languages.getSpanish(languages.size()));
        languages.add(Languages.getSwedish(languages.size()));
        languages.add(Languages.getSwiss(languages.size()));
        languages.add(Languages.getTurkish(languages.size()));
        languages.add(Languages.getUkrainian(languages.size()));
        languages.add(Languages.getUsFinancial(languages.size()));

        // set characters that have pronunciations in other languages
        {
            // Ids are looked up by name resource rather than counted, so this section keeps
            // working if the alphabet order above changes. getIdByResId returns 0 when nothing
            // matches, which quietly assigns the first alphabet.
            int tmpLangId = getIdByResId(R.string.tx_lang_croatian);
            // Characters are given by numeric code. One code can appear under more than one
            // alphabet (263 is listed again under Polish), and findLanguageByLetter returns the
            // first entry listed.
            spellingEntries.add(new RomanSymbol((char)263, tmpLangId));
            // This entry comes before the NATO range 'a' to 'z', so findLanguageByLetter("d")
            // resolves to the Croatian alphabet, not to NATO.
            spellingEntries.add(new RomanSymbol('d', tmpLangId));
            spellingEntries.add(new RomanSymbol((char)273, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_czech);
            spellingEntries.add(new RomanSymbol((char)269, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)271, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)328, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)345, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)353, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)357, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)382, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_danish);
            spellingEntries.add(new RomanSymbol((char)229, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)230, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)248, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_dutch);
            spellingEntries.add(new RomanSymbol((char)307, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_german);
            spellingEntries.add(new RomanSymbol((char)228, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)246, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)252, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)223, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_greek);
            spellingEntries.add(new RomanSymbol((char)945, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)946, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)947, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)948, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)949, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)950, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)951, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)952, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)953, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)954, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)955, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)956, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)957, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)958, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)959, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)960, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)961, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)963, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)964, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)965, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)966, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)967, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)968, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)969, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_latvian);
            spellingEntries.add(new RomanSymbol((char)257, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)275, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)291, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)299, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)311, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)316, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)326, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)363, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_nato);
            // 'z' + 1 is an int, so i is widened for the comparison. The loop covers the 26
            // characters 'a' through 'z' inclusive and then stops.
            for (char i = 'a'; i < 'z' + 1; i++)
            {
                spellingEntries.add(new RomanSymbol(i, tmpLangId));
            }

            tmpLangId = getIdByResId(R.string.tx_lang_polish);
            spellingEntries.add(new RomanSymbol((char)263, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)322, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)347, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)378, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)380, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_russian);
            // Same inclusive loop from 'а' to 'я'. 'ё' lies outside that contiguous range, so it
            // is added separately afterwards.
            for (char i = 'а'; i < 'я' + 1; i++)
            {
                spellingEntries.add(new RomanSymbol(i, tmpLangId));
            }
            spellingEntries.add(new RomanSymbol('ё', tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_slovenian);
            spellingEntries.add(new RomanSymbol((char)318, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_spanish);
            spellingEntries.add(new RomanSymbol((char)241, tmpLangId));

            tmpLangId = getIdByResId(R.string.tx_lang_ukrainian);
            spellingEntries.add(new RomanSymbol((char)1108, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)1110, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)1111, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)1169, tmpLangId));

            // Sixteen consecutive codes, 8560 through 8575, all assigned to the English alphabet.
            tmpLangId = getIdByResId(R.string.tx_lang_english);
            spellingEntries.add(new RomanSymbol((char)8560, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8561, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8562, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8563, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8564, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8565, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8566, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8567, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8568, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8569, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8570, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8571, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8572, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8573, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8574, tmpLangId));
            spellingEntries.add(new RomanSymbol((char)8575, tmpLangId));
        }

        // Built after the table is complete, so every table entry ends up in the string, in table
        // order and with duplicates kept.
        final StringBuilder tmpStringBuilder = new StringBuilder();
        // create string with all characters from pronunciations
        {
            for (final RomanSymbol symbol : spellingEntries)
            {
                // Each entry adds exactly one char, so the string's length equals the number of
                // table entries.
                tmpStringBuilder.append(symbol.symbol);
            }
        }
        allCharacters = tmpStringBuilder.toString();
    }

    /**
     * Written only inside getInstance's locked block; volatile makes the fully built object
     * visible to threads that skip the lock.
     */
    @SuppressWarnings ("FieldMayBeFinal")
    @Nullable
    private static volatile SpellingPool instance;

    /**
     * Fixed after construction. Callers treat it as a character set through contains on a
     * one-character string.
     */
    @NonNull
    private final String allCharacters;
    @NonNull
    private final ArrayList<RomanSymbol> spellingEntries = new ArrayList<>();
    /**
     * Holds the 30 alphabets added in the constructor. An alphabet's index equals its id, though
     * the lookups below still scan the list.
     */
    @NonNull
    private final ArrayList<Language>    languages       = new ArrayList<>();

    @NonNull
    public static SpellingPool getInstance()
    {
        // Double-checked locking; no context is needed, since the constructor builds everything
        // from static data and resource ids.
        if (instance == null)
        {
            synchronized (SpellingPool.class)
            {
                if (instance == null)
                {
                    instance = new SpellingPool();
                }
            }
        }

        return instance;
    }




    /**
     * Linear scan in insertion order, where the first match wins. Each entry holds one char, so
     * only a one-character string can match; null and multi-character sequences return null.
     */
    @Nullable
    final Language findLanguageByLetter(@Nullable final String letter)
    {
        for (final RomanSymbol symbol : spellingEntries)
        {
            if (symbol != null && String.valueOf(symbol.symbol).equals(letter))
            {
                // Never null here: an unknown id falls back to the first alphabet.
                return getLanguageById(symbol.value);
            }
        }

        return null;
    }

    /**
     * Returns a language by a give id.
     *
     * @param id Id.
     *
     * @return Language (or the first language, if id was not found).
     */
    @NonNull
    public final Language getLanguageById(final long id)
    {
        for (final Language tmpAlpha : languages)
        {
            if (tmpAlpha != null && tmpAlpha.id == id)
            {
                return tmpAlpha;
            }
        }

        // The constructor always adds 30 alphabets, so get(0) exists. An unknown id returns the
        // alphabet with id 0.
        return languages.get(0);
    }

    /**
     * Returns a language by a give resource id.
     *
     * @param resId Resource id.
     *
     * @return Language (or the first language, if id was not found).
     */
    @NonNull
    public final Language getLanguageByResId(@StringRes final int resId)
    {
        for (Language tmpLanguage : languages)
        {
            if (tmpLanguage != null && tmpLanguage.resId == resId)
            {
                return tmpLanguage;
            }
        }

        // Same fallback: an unmatched resource id silently returns the first alphabet, not null.
        return languages.get(0);
    }

    /**
     * Returns an id for a given resource id.
     *
     * @param resId Resource id.
     *
     * @return Id.
     */
    final int getIdByResId(@StringRes final int resId)
    {
        for (final Language tmpLanguage : languages)
        {
            if (tmpLanguage != null && tmpLanguage.resId == resId)
            {
                return tmpLanguage.id;
            }
        }

        // 0 is also the id of the first alphabet, so a missing resource can't be told apart from
        // that alphabet.
        return 0;
    }

    @NonNull
    public final ArrayList<Language> getLanguages()
    {
        // Returns the internal list itself, so a caller that adds or removes items changes every
        // later lookup.
        return languages;
    }

    @NonNull
    public final String getAllCharacters()
    {
        // The same string LetterModifier checks to label a character Simple or Special.
        return allCharacters;
    }
}
