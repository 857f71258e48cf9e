/*
 * Robolectric tests of the result screen, which lists one row per spelled character or letter
 * group. Each test starts a fresh activity through spell() with the text and alphabet id as
 * extras, so preferences changed by setting() take effect in the activities built after them. Rows
 * are built straight from the list's adapter and read through shown(), which joins their visible
 * texts. Further tests cover copying every word to the clipboard and speaking a word with the
 * text-to-speech engine.
 */
package eu.renririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import eu.renririo.activity.ResultActivity;
import eu.renririo.adapter.ResultListAdapter;
import eu.renreno.renririo.common.view.SpannableTextView;
import eu.renreno.renririo.common.view.textview.TextStyle;

public class ResultScreenTest extends AppTest {

    private static final int GERMAN = 11;
    private static final int GREEK = 13;
    private static final int NATO = 18;

    private static ResultActivity spell(String text, int languageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("SOLVE_TEXT", text).putExtra("LANGUAGE_ID", languageId);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static ListView list(ResultActivity activity) {
        return view(activity, R.id.result_list);
    }

    private static View row(ResultActivity activity, int position) {
        // Gets the row from the adapter directly and passes no view to reuse, so rows the list has
        // not laid out can be checked as well.
        return list(activity).getAdapter().getView(position, null, list(activity));
    }

    /** The texts a row shows, its visible text views joined by "|". */
    private static String shown(ResultActivity activity, int position) {
        StringBuilder texts = new StringBuilder();
        // The views are read as primary, secondary, then helper; hidden or empty views and ids a
        // row lacks are skipped, so a divider row yields the empty string.
        for (int id : new int[]{R.id.results_textView_primary, R.id.results_textView_secondary, R.id.results_textView_helper}) {
            TextView text = row(activity, position).findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE && text.length() > 0) {
                texts.append(texts.length() > 0 ? "|" : "").append(text.getText());
            }
        }
        return texts.toString();
    }

    /**
     * Booleans are stored as booleans and everything else as strings; a value of any other type
     * fails the String cast.
     */
    private static void setting(String key, Object value) {
        if (value instanceof Boolean) {
            settings().edit().putBoolean(key, (Boolean) value).commit();
        } else {
            settings().edit().putString(key, (String) value).commit();
        }
    }

    @Test
    public void everyLetterGetsItsWord() {
        // Six characters give six rows: plain letters show only their word, other characters show
        // the character in brackets first, and the umlaut adds a helper text.
        ResultActivity activity = spell("ab ä!7", NATO);
        assertEquals(6, list(activity).getCount());
        assertEquals("Alfa", shown(activity, 0));
        assertEquals("Bravo", shown(activity, 1));
        assertEquals("( ) Space", shown(activity, 2));
        assertEquals("(Ä) Umlaut Aachen|(DE)", shown(activity, 3));
        assertEquals("(!) Exclamation mark", shown(activity, 4));
        assertEquals("(7) Seven", shown(activity, 5));

        ((ResultListAdapter) list(activity).getAdapter()).replaceItems(null, null, null);
        // Passing null items must empty the list rather than fail.
        assertEquals(0, list(activity).getCount());
    }

    @Test
    public void layoutAppearanceDividingLineSequencesAndRealNumbers() {
        // With the defaults the two spaces stay separate rows and the digits are spelled one by
        // one, so 1 is the fifth row, and no dividing line shows.
        ResultActivity activity = spell("ab  12", NATO);
        assertEquals(6, list(activity).getCount());
        assertEquals("(1) One", shown(activity, 4));
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.results_dividing_view).getVisibility());

        setting("pref_solving_layout_appearance", "1");
        setting("pref_dividing_line_enabled", true);
        setting("pref_real_numbers_enabled", true);
        // Layout 1 shows the character above its word, the two spaces become one divider row with
        // no text, and 1234 is read as a whole number, which leaves four rows.
        activity = spell("ab  1234", NATO);
        assertEquals(4, list(activity).getCount());
        assertEquals("A|Alfa", shown(activity, 0));
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.results_dividing_view).getVisibility());
        assertEquals("", shown(activity, 2));
        assertEquals("1-\n234|One thousand two hundred thirty four", shown(activity, 3));

        setting("pref_solving_layout_appearance", "0");
        activity = spell("Schach", GERMAN);
        assertEquals(6, list(activity).getCount());
        setting("pref_sequence_of_letters_enabled", true);
        // With letter sequences on, Sch and ch each become one row, so six letters shrink to three
        // rows.
        activity = spell("Schach", GERMAN);
        assertEquals(3, list(activity).getCount());
        assertEquals("Salzwedel Chemnitz Hamburg", shown(activity, 0));
        assertEquals("Aachen", shown(activity, 1));
        assertEquals("Chemnitz Hamburg", shown(activity, 2));
        // The group's words carry one colour span each; the second span starts at the separating
        // space, so it covers the space and the C.
        Spanned sch = (Spanned) ((TextView) row(activity, 0).findViewById(R.id.results_textView_secondary)).getText();
        ForegroundColorSpan[] spans = sch.getSpans(0, sch.length(), ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals(" C", sch.subSequence(sch.getSpanStart(spans[1]), sch.getSpanEnd(spans[1])).toString());

        // a highlight that is not in the text colours nothing, and no text shows empty
        SpannableTextView line = row(activity, 0).findViewById(R.id.results_textView_secondary);
        line.setHighlightedText("Aachen", new TextStyle("X"));
        assertEquals(0, ((Spanned) line.getText()).getSpans(0, line.length(), ForegroundColorSpan.class).length);
        line.setHighlightedText(null);
        assertEquals("", line.getText().toString());
    }

    @Test
    public void copyPutsAllSpellingsOnTheClipboard() {
        // Runs the copy task inline, so the clipboard is filled before the assertions read it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ResultActivity activity = spell("ab 12", NATO);
        shadowOf(activity).clickMenuItem(R.id.menu_copy);
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the words are copied, each ending in a newline; the space row contributes Space
        // without its bracketed character.
        assertEquals("Alfa\nBravo\nSpace\nOne\nTwo\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.text_word_copied), toast());
    }

    /** Presses the first row's speak button; the engine then reports that it is ready. */
    private static ShadowTextToSpeech speak(ResultActivity activity) {
        row(activity, 0).findViewById(R.id.results_button_speak).performClick();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    @Test
    public void speakSaysTheWordInTheAlphabetsLanguage() {
        // the engine has English for the country asked, so it answers LANG_COUNTRY_AVAILABLE
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "", "voice"));
        ResultActivity activity = spell("b", NATO);
        ShadowTextToSpeech engine = speak(activity);
        assertEquals("Bravo", engine.getLastSpokenText());
        // English is found for NATO, so the word is spoken in that locale and no unsupported
        // message appears.
        assertEquals(Locale.ENGLISH, engine.getCurrentLanguage());
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.result_message_speak_not_supported, "NATO")));

        // For an alphabet whose language the engine lacks, the screen must show the unsupported
        // message naming that language.
        activity = spell("д", 22);
        speak(activity);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.result_message_speak_not_supported, "Russian")));

        activity = spell("α", GREEK);
        assertFalse(row(activity, 0).findViewById(R.id.results_button_speak).hasOnClickListeners());
    }
}
