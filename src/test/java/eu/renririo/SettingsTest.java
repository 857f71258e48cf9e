/*
 * Robolectric tests of the settings screen, which lists four headers: two preference pages, a
 * reset entry at position 2 and the About screen at position 3. clickHeader() clicks a header by
 * its position and settles the looper, and title() reads the toolbar to tell which page is shown.
 */
package eu.renririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.preference.PreferenceFragment;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import eu.renririo.activity.AboutActivity;
import eu.renririo.activity.SettingsActivity;

public class SettingsTest extends AppTest {

    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void clickHeader(SettingsActivity activity, int position) {
        ListView headers = activity.getListView();
        // The item id comes from the adapter, so the click carries the same id as a real tap
        // would.
        headers.performItemClick(null, position, headers.getItemIdAtPosition(position));
        idle();
    }

    private static String title(SettingsActivity activity) {
        return ((Toolbar) view(activity, R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void eachHeaderOpensItsPage() {
        SettingsActivity activity = open();
        assertEquals(4, activity.getListView().getCount());
        // Each row holds a page title followed by the preference keys that must exist on that
        // page.
        String[][] pages = {{"Interface", "pref_default_language", "pref_switch_tabs", "pref_default_sort_option"},
                {"Solving", "pref_solving_layout_appearance", "pref_dividing_line_enabled", "pref_sequence_of_letters_enabled", "pref_real_numbers_enabled"}};
        for (int position = 0; position < pages.length; position++) {
            clickHeader(activity, position);
            assertEquals(pages[position][0], title(activity));
            PreferenceFragment page = null;
            // The last fragment in the manager is taken as the page the click just opened.
            for (Fragment fragment : activity.getFragmentManager().getFragments()) {
                page = (PreferenceFragment) fragment;
            }
            for (int key = 1; key < pages[position].length; key++) {
                assertNotNull(pages[position][key], page.findPreference(pages[position][key]));
            }
            // Back must return from a page to the header list, whose title is Settings.
            activity.onBackPressed();
            idle();
            assertEquals("Settings", title(activity));
        }

        clickHeader(activity, 3);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Toolbar toolbar = view(activity, R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, and clicking it must finish the
        // screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetClearsTheSettingsAfterConfirmation() {
        settings().edit().putBoolean("pref_switch_tabs", true).commit();
        SettingsActivity activity = open();
        clickHeader(activity, 2);
        // The reset header asks for confirmation first, and cancelling leaves the stored
        // preference in place.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.settings_dialog_confirmation), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(settings().contains("pref_switch_tabs"));

        clickHeader(activity, 2);
        // Confirming removes the stored preferences, so the key is gone afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(settings().contains("pref_switch_tabs"));
    }
}
