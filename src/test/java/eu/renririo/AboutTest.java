/*
 * Opens the about screen with AsyncTasks run inline and checks that its list holds more than five
 * entries and that the version text shows. It then clicks the two licence-labelled buttons and
 * checks that each opens a dialog whose WebView loaded the matching bundled page.
 */
package eu.renririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import eu.renririo.activity.AboutActivity;

public class AboutTest extends AppTest {

    /**
     * Depth-first search of the view tree for the first view of the given type. When text is
     * given, the view must also show exactly that text; since the view is cast to TextView, text
     * only suits TextView types. Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheVersionListsTheLibrariesAndItsButtonsOpenTermsAndPrivacy() {
        // Runs every AsyncTask on the calling thread, so background loading is done before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        idle();
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = find(screen, RecyclerView.class, null);
        assertTrue(list.getAdapter().getItemCount() > 5);
        assertNotNull(find(screen, TextView.class, "Version 1.0 (1)"));

        String[] pages = {"file:///android_asset/terms.html", "file:///android_asset/privacy.html"};
        String[] buttons = {activity.getString(R.string.About_Apache_v2_0_LICENSE), activity.getString(R.string.MIT_License)};
        for (int i = 0; i < pages.length; i++) {
            find(screen, TextView.class, buttons[i]).performClick();
            idle();
            // Each click opens a new dialog, so the latest one belongs to the button just clicked.
            Dialog dialog = ShadowDialog.getLatestDialog();
            WebView page = find(dialog.getWindow().getDecorView(), WebView.class, null);
            assertEquals(pages[i], shadowOf(page).getLastLoadedUrl());
        }
    }
}
