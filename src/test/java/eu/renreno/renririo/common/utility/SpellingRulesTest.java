/*
 * Exercises the spelling logic against preset alphabets fetched by id from SpellingPool. It covers
 * how LetterModifier splits text into typed letters, how NumberToWords spells numbers, how Solver
 * words a letter and brackets it depending on the appearance preference, and which alphabet
 * Preferences picks by default from the device language.
 */
package eu.renreno.renririo.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.SolverResult;
import eu.renririo.AppTest;

public class SpellingRulesTest extends AppTest {

    private static final SpellingPool POOL = SpellingPool.getInstance();
    private static final Language ARRL = POOL.getLanguageById(0);
    private static final Language CROATIAN = POOL.getLanguageById(4);
    private static final Language GERMAN = POOL.getLanguageById(11);
    private static final Language NATO = POOL.getLanguageById(18);
    private static final Language RUSSIAN = POOL.getLanguageById(22);

    /**
     * Renders each letter as its value plus a marker, joined with commas: nothing for Simple, #
     * for Digit and ? for any other type. A space therefore becomes " ?".
     */
    private static String split(Language language, String text, boolean singleSpaces, boolean sequences, boolean numbers) {
        List<String> values = new ArrayList<>();
        for (Letter letter : LetterModifier.splitIntoLetters(language, text, singleSpaces, sequences, numbers)) {
            values.add(letter.value + (letter.type == Letter.Simple ? "" : letter.type == Letter.Digit ? "#" : "?"));
        }
        return String.join(",", values);
    }

    @Test
    public void letterModifierSplitsSpacesSequencesDigitsAndUnknownCharacters() {
        // Each of the two spaces is its own letter unless singleSpaces merges them, and upper case
        // comes back as lower case.
        assertEquals("a, ?, ?,b", split(NATO, "a  b", false, false, false));
        assertEquals("a, ?,b", split(NATO, "A  b", true, false, false));
        assertEquals("s,c,h,a,c,h", split(GERMAN, "Schach", false, false, false));
        // With sequences on, German sch and ch stay whole; with it off, every character is its own
        // letter.
        assertEquals("sch,a,ch", split(GERMAN, "Schach", false, true, false));
        // Croatian nj, dž and lj are single letters, while the first n of nnj stands alone.
        assertEquals("n,nj,a, ?,d,dž,lj", split(CROATIAN, "nnja ddžlj", false, true, false));
        // With numbers on, sixteen digits give a 12-digit group followed by the remaining 4.
        assertEquals("123456789012#,3456#", split(NATO, "1234567890123456", false, false, true));
        assertEquals("1#,2#", split(NATO, "12", false, false, false));
        // With numbers on, 007 still yields three single digits, while 50 and 10 stay whole on
        // either side of the letter a.
        assertEquals("0#,0#,7#, ?,50#,a,10#", split(NATO, "007 50a10", false, false, true));
        assertEquals("€?,a,ä,д", split(NATO, "€aäд", false, false, false));
        assertTrue(LetterModifier.splitIntoLetters(null, "a", false, false, false).isEmpty());

        // a sequence inside a longer one, and a longer one over two shorter ones, give one letter
        Language.Builder builder = new Language.Builder();
        ReflectionHelpers.callInstanceMethod(builder, "sequences",
                ClassParameter.from(String[].class, new String[]{"abcd", "bc", "xy", "zw", "xyzw"}));
        assertEquals("abcd, ?,xyzw", split(builder.build(), "abcd xyzw", false, true, false));
    }

    @Test
    public void numberToWordsOrdersGermanAndInflectsRussian() {
        Context context = RuntimeEnvironment.getApplication();
        // German puts units before tens and writes the whole number as one capitalised word, e.g.
        // 1000001 as Einemillioneins.
        assertEquals("Einundzwanzig", NumberToWords.toWords(context, "21", GERMAN));
        assertEquals("Eintausendzweihundertvierunddreißig", NumberToWords.toWords(context, "1234", GERMAN));
        assertEquals("Einemillioneins", NumberToWords.toWords(context, "1000001", GERMAN));
        assertEquals("Null", NumberToWords.toWords(context, "0", GERMAN));
        // Russian uses the feminine одна before тысяча and picks the noun form by count: тысяча
        // for 1, тысячи for 3, тысяч for 11, миллионов for 5 and 12.
        assertEquals("Одна тысяча", NumberToWords.toWords(context, "1000", RUSSIAN));
        assertEquals("Двадцать одна тысяча сто", NumberToWords.toWords(context, "21100", RUSSIAN));
        assertEquals("Три тысячи пять", NumberToWords.toWords(context, "3005", RUSSIAN));
        assertEquals("Пять миллионов один", NumberToWords.toWords(context, "5000001", RUSSIAN));
        assertEquals("Одиннадцать тысяч", NumberToWords.toWords(context, "11000", RUSSIAN));
        assertEquals("Двенадцать миллионов", NumberToWords.toWords(context, "12000000", RUSSIAN));
        assertEquals("Zero", NumberToWords.toWords(context, "0", ARRL));
        // A 12-digit value still converts, while the 13-digit one, and any null alphabet, give "no
        // translation".
        assertEquals("Nine hundred ninety nine billion", NumberToWords.toWords(context, "999000000000", ARRL));
        assertEquals("no translation", NumberToWords.toWords(context, "1234567890123", ARRL));
        assertEquals("no translation", NumberToWords.toWords(context, "12", null));
        assertEquals("no translation", NumberToWords.toWords(context, "0", null));
    }

    @Test
    public void solverNamesForeignAlphabetsAndBracketsByAppearance() {
        Context context = RuntimeEnvironment.getApplication();
        // NATO has no ä, so the answer comes from the alphabet labelled (DE), and textPart shows
        // the capital letter in brackets followed by a space.
        SolverResult umlaut = Solver.solve(context, new Letter("ä"), NATO, ARRL);
        assertEquals("Umlaut Aachen", umlaut.text);
        assertEquals("(DE)", umlaut.helperLanguage);
        assertEquals("(Ä) ", umlaut.textPart);
        assertEquals("A", Solver.solve(context, new Letter("a"), NATO, ARRL).textPart);
        assertEquals("no translation", LetterTranslator.translate(context, null, NATO));
        // Digits are bracketed by default, unlike a letter NATO has.
        assertEquals("(5) ", Solver.solve(context, new Letter('5', Letter.Digit, 0), NATO, ARRL).textPart);
        assertEquals("Salzwedel Chemnitz Hamburg", Solver.solve(context, new Letter("sch"), GERMAN, GERMAN).text);
        assertTrue(Solver.solve(context, new Letter("sch"), GERMAN, GERMAN).hasMoreWordsAsAnswer);

        // Appearance "1" drops the brackets for digits, yet a space still shows as "( )" without a
        // trailing space.
        settings().edit().putString("pref_solving_layout_appearance", "1").commit();
        assertEquals("5", Solver.solve(context, new Letter('5', Letter.Digit, 0), NATO, ARRL).textPart);
        assertEquals("( )", Solver.solve(context, new Letter(' ', Letter.Special, 0), NATO, ARRL).textPart);
        assertEquals("Ä", Solver.capitalize("ä"));
        assertEquals("ß", Solver.capitalize("ß"));
    }

    @Test
    public void defaultAlphabetFollowsTheDeviceLanguageUnlessOneIsStored() {
        Preferences preferences = Preferences.getInstance(RuntimeEnvironment.getApplication());
        String[][] cases = {{"ru", "22"}, {"de", "11"}, {"fr", "18"}};
        for (String[] languageAndId : cases) {
            // setQualifiers changes the device language: ru maps to 22, de to 11 and fr to 18, the
            // id NATO is loaded from above.
            RuntimeEnvironment.setQualifiers(languageAndId[0]);
            assertEquals(Integer.parseInt(languageAndId[1]), preferences.getDefaultLanguage());
        }
        // A stored pref_default_language wins over the device language.
        settings().edit().putString("pref_default_language", "5").commit();
        assertEquals(5, preferences.getDefaultLanguage());
    }
}
