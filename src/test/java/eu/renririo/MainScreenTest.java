/*
 * Robolectric tests of the main screen: its tabs and menu, sending typed text to the result
 * screen, the dialog of saved inputs, the clear button, the double back press and the shutdown
 * broadcast. Each test writes the preferences it needs before open(), so the new activity sees
 * them when it is created. Started screens are read from the shadow activity's queue, one intent
 * per getNextStartedActivity() call.
 */
package eu.renririo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import eu.renririo.activity.ExaminationActivity;
import eu.renririo.activity.MainActivity;
import eu.renririo.activity.ResultActivity;
import eu.renririo.activity.SettingsActivity;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.view.ClearingEditText;

public class MainScreenTest extends AppTest {

    /**
     * Alphabet ids as the result intent carries them in LANGUAGE_ID; NATO is the one sent when no
     * default language is set.
     */
    private static final int NATO = 18;
    private static final int RUSSIAN = 22;

    /**
     * Builds the activity through its whole start lifecycle and lets queued work run before the
     * test looks at it.
     */
    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static ClearingEditText input(MainActivity activity) {
        return view(activity, R.id.text_input);
    }

    /** Types the text and presses the submit button; returns the screen that it opened. */
    private static Intent spell(MainActivity activity, String text) {
        input(activity).setText(text);
        view(activity, R.id.settings).performClick();
        // Each call pops the newest started intent, so the result is null when the submit opened
        // nothing, as with empty input.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String tab(MainActivity activity, int position) {
        return ((TabLayout) view(activity, R.id.tabs)).getTabAt(position).getText().toString();
    }

    @Test
    public void startShowsInputThenInfoAndTheMenu() {
        MainActivity activity = open();
        assertEquals(2, ((TabLayout) view(activity, R.id.tabs)).getTabCount());
        assertEquals("Input", tab(activity, 0));
        assertEquals("Info", tab(activity, 1));
        // Each menu item must start its own screen; this intent is consumed here, so the next
        // check sees only the second launch.
        shadowOf(activity).clickMenuItem(R.id.menu_examination);
        assertEquals(ExaminationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchedTabsShowInfoFirst() {
        settings().edit().putBoolean("pref_switch_tabs", true).commit();
        MainActivity activity = open();
        assertEquals("Info", tab(activity, 0));
        assertEquals("Input", tab(activity, 1));
    }

    @Test
    public void spellOpensTheResultWithTextAndAlphabet() {
        MainActivity activity = open();
        // A trailing newline is dropped from the sent text: abc plus a newline arrives as abc.
        Intent result = spell(activity, "abc\n");
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("abc", result.getStringExtra("SOLVE_TEXT"));
        assertEquals(NATO, result.getIntExtra("LANGUAGE_ID", -1));

        input(activity).setText("Done");
        input(activity).getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Done", shadowOf(activity).getNextStartedActivity().getStringExtra("SOLVE_TEXT"));

        assertNull(spell(activity, ""));
        assertEquals(activity.getString(R.string.toast_no_input_text), toast());
    }

    @Test
    public void defaultLanguageSettingPresetsInputAndInfo() {
        // The preference holds the alphabet id as a string, here 22 for RUSSIAN; both spinners and
        // the next submission must pick it up.
        settings().edit().putString("pref_default_language", String.valueOf(RUSSIAN)).commit();
        MainActivity activity = open();
        assertEquals(RUSSIAN, ((Language) ((Spinner) view(activity, R.id.spinner_language)).getSelectedItem()).id);
        assertEquals(RUSSIAN, ((Language) ((Spinner) view(activity, R.id.info_language_spinner)).getSelectedItem()).id);
        assertEquals(RUSSIAN, spell(activity, "дом").getIntExtra("LANGUAGE_ID", -1));
    }

    /**
     * Presses the load button and returns the newest dialog; with no saved inputs the click shows
     * a toast instead, as the first steps of the saved-inputs test check.
     */
    private static AlertDialog loadDialog(MainActivity activity) {
        view(activity, R.id.view_clearing_load_button).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Copies the dialog's list entries in display order so they can be compared as one array.
     */
    private static String[] items(AlertDialog dialog) {
        ListView list = dialog.getListView();
        String[] items = new String[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) list.getItemAtPosition(i);
        }
        return items;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void savedInputsAreListedSentRemovedAndCanceled() {
        MainActivity activity = open();
        loadDialog(activity);
        assertEquals(activity.getString(R.string.toast_no_input_text_previous), toast());

        // Sorting by text in descending order makes the list order predictable: xyz comes before
        // abc, whatever order they were saved in.
        settings().edit().putString("pref_default_sort_option", "text DESC").commit();
        spell(activity, "abc");
        spell(activity, "xyz");
        AlertDialog dialog = loadDialog(activity);
        assertArrayEquals(new String[]{"xyz", "abc"}, items(dialog));
        // Ticks abc, then xyz; the positive button sends the ticked texts joined by one space, abc
        // xyz.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getListView().performItemClick(null, 0, 0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("abc xyz", sent.getStringExtra("SOLVE_TEXT"));

        dialog = loadDialog(activity);
        // The combined text was itself saved when it was sent, and descending text order puts it
        // between xyz and abc.
        assertArrayEquals(new String[]{"xyz", "abc xyz", "abc"}, items(dialog));
        // Ticking the first and last entries and pressing the neutral button deletes both, and the
        // toast counts them.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 2, 2);
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("2 inputs removed", toast());

        dialog = loadDialog(activity);
        assertArrayEquals(new String[]{"abc xyz"}, items(dialog));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Canceled", toast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearButtonEmptiesTheText() {
        MainActivity activity = open();
        input(activity).setText("abc");
        // The clear button belongs to the same compound view and must leave an empty string
        // behind.
        view(activity, R.id.view_clearing_clear_button).performClick();
        assertEquals("", input(activity).getTextString());
    }

    @Test
    public void inputTypeFromTheLayoutReachesTheField() {
        MainActivity activity = open();
        // Built by hand from an attribute set, so the check covers the XML path: android:inputType
        // given to the compound view must reach its inner EditText.
        ClearingEditText field = new ClearingEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "number").build());
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getEditText().getInputType());
    }

    @Test
    public void secondBackWithinFiveSecondsCloses() {
        MainActivity activity = open();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_back_button), toast());
        assertFalse(activity.isFinishing());
        // Moves the clock six seconds on, past the five-second window, so the first press has
        // lapsed and the next one counts as a first press again.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press falls inside the window opened by the one before it, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shutdownBroadcastClosesTheScreen() {
        MainActivity activity = open();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        idle();
        assertTrue(activity.isFinishing());
    }
}
