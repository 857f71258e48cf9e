/*
 * Runs the examination screens end to end in one activity: a start screen, one letter per step,
 * then a result. Which screen shows is read from the fragment in main_container, and each click is
 * followed by idling so transactions finish. The tests cover scoring with right, empty and wrong
 * answers, reopening the stored score, a result that survives pause and resume, back, reset and up
 * navigation, and the toast shown when no score is stored.
 */
package eu.renririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import eu.renririo.activity.ExaminationActivity;
import eu.renririo.fragment.examination.ExaminationFragment;
import eu.renririo.fragment.examination.ResultFragment;
import eu.renririo.fragment.examination.StartFragment;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.view.ClearingEditText;

public class ExaminationTest extends AppTest {

    /**
     * Expected answers in letter order: index i is the word for 'A' + i.
     */
    private static final String[] NATO = ("Alfa Bravo Charlie Delta Echo Foxtrot Golf Hotel India Juliett Kilo Lima Mike"
            + " November Oscar Papa Quebec Romeo Sierra Tango Uniform Victor Whiskey X-ray Yankee Zulu").split(" ");

    /**
     * Kept so a test can pause and resume the activity it opened.
     */
    private ActivityController<ExaminationActivity> controller;

    private ExaminationActivity open() {
        controller = Robolectric.buildActivity(ExaminationActivity.class).setup();
        idle();
        return controller.get();
    }

    private static Object shown(ExaminationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void click(ExaminationActivity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    @Test
    public void wholeAlphabetEndsOnTheResultAndScoreShowsItAgain() {
        ExaminationActivity activity = open();
        assertTrue(shown(activity) instanceof StartFragment);
        assertEquals("NATO", activity.getString(((Language) ((Spinner) view(activity, R.id.StartSpinnerLanguages)).getSelectedItem()).resId));

        click(activity, R.id.StartButtonStart);
        assertTrue(shown(activity) instanceof ExaminationFragment);
        for (int i = 0; i < NATO.length; i++) {
            assertEquals(String.valueOf((char) ('A' + i)), ((TextView) view(activity, R.id.ExaminationTextViewLetter)).getText().toString());
            // B is left empty and C gets the wrong Charly; the rest get their word in lower case
            // and still count as right.
            String answer = i == 1 ? "" : i == 2 ? "Charly" : NATO[i].toLowerCase();
            ((ClearingEditText) view(activity, R.id.ExaminationEditTextInput)).setText(answer);
            // Button label: Finish on the last letter, Skip while the input is empty, Next
            // otherwise.
            assertEquals(activity.getString(i == NATO.length - 1 ? R.string.GlobalButtonFinish : i == 1 ? R.string.GlobalButtonSkip : R.string.GlobalButtonNext),
                    ((TextView) view(activity, R.id.ExaminationButtonNext)).getText().toString());
            click(activity, R.id.ExaminationButtonNext);
        }

        assertTrue(shown(activity) instanceof ResultFragment);
        assertResult(activity);

        // Back from the result returns to the start, and Score reopens the same stored result.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof StartFragment);
        click(activity, R.id.StartButtonScore);
        assertTrue(shown(activity) instanceof ResultFragment);
        assertResult(activity);
    }

    private static void assertResult(ExaminationActivity activity) {
        // 24 of 26 right is 92.31%; one empty and one wrong answer are 3.85% each, shown with two
        // decimals.
        assertEquals("92.31%", ((TextView) view(activity, R.id.ResultTextViewCorrectCount)).getText().toString());
        assertEquals("3.85%", ((TextView) view(activity, R.id.ResultTextViewEmptyCount)).getText().toString());
        assertEquals("3.85%", ((TextView) view(activity, R.id.ResultTextViewWrongCount)).getText().toString());
        ListView list = view(activity, R.id.ResultListViewLetters);
        assertEquals(26, list.getAdapter().getCount());
    }

    @Test
    public void answersCountWithoutTheirSpacesAndAgainAfterAResume() {
        settings().edit().putString("pref_default_language", "11").commit();
        ExaminationActivity activity = open();
        assertEquals("German", activity.getString(((Language) ((Spinner) view(activity, R.id.StartSpinnerLanguages)).getSelectedItem()).resId));
        click(activity, R.id.StartButtonStart);
        // Loops until the letters run out, however many the alphabet has.
        while (shown(activity) instanceof ExaminationFragment) {
            String letter = ((TextView) view(activity, R.id.ExaminationTextViewLetter)).getText().toString();
            ((ClearingEditText) view(activity, R.id.ExaminationEditTextInput)).setText(letter.equals("Ä") ? "Umlaut Aachen" : "");
            click(activity, R.id.ExaminationButtonNext);
        }
        // Only Ä was answered, 1 of 32 letters, giving 3.12%; the other 31 stay empty, giving
        // 96.88%.
        assertEquals("3.12%", ((TextView) view(activity, R.id.ResultTextViewCorrectCount)).getText().toString());
        // The same figures must show after pause and resume.
        controller.pause().resume();
        idle();
        assertEquals("3.12%", ((TextView) view(activity, R.id.ResultTextViewCorrectCount)).getText().toString());
        assertEquals("96.88%", ((TextView) view(activity, R.id.ResultTextViewEmptyCount)).getText().toString());
    }

    @Test
    public void backOnTheFirstLetterResetAndUpReturnToTheStart() {
        ExaminationActivity activity = open();
        click(activity, R.id.StartButtonStart);
        // On the first letter the previous button reads Back and leads back to the start.
        assertEquals(activity.getString(R.string.GlobalButtonBack), ((TextView) view(activity, R.id.ExaminationButtonPrevious)).getText().toString());
        click(activity, R.id.ExaminationButtonPrevious);
        assertTrue(shown(activity) instanceof StartFragment);

        click(activity, R.id.StartButtonStart);
        click(activity, R.id.ExaminationButtonNext);
        // Reset from the menu after one step also returns to the start.
        shadowOf(activity).clickMenuItem(R.id.menu_reset);
        idle();
        assertTrue(shown(activity) instanceof StartFragment);

        click(activity, R.id.StartButtonStart);
        // Up leaves the examination for the start; up again on the start finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(shown(activity) instanceof StartFragment);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scoreWithoutStoredExamToasts() {
        ExaminationActivity activity = open();
        click(activity, R.id.StartButtonScore);
        // With no stored result, Score only shows a toast and stays on the start screen.
        assertEquals(activity.getString(R.string.StartLabelUnavailableResult), toast());
        assertTrue(shown(activity) instanceof StartFragment);
    }
}
