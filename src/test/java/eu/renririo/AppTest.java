/*
 * Its helpers give tests the default shared preferences, main-looper idling, the latest toast text
 * and a typed findViewById.
 */
package eu.renririo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import eu.renreno.renririo.common.service.DatabaseService;
import eu.renreno.renririo.common.service.LocalStorageService;
import eu.renreno.renririo.common.utility.Clipboard;
import eu.renreno.renririo.common.utility.Preferences;

/**
 * Base of the app's tests: every test starts like a new process, with the app's singletons
 * (which keep the first context they get) made again for this test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public final void newProcess() {
        // Closing before the reset keeps the old service's database from staying open after its
        // instance is dropped.
        DatabaseService.getInstance().closeDatabase();
        for (Class<?> singleton : new Class<?>[]{DatabaseService.class, LocalStorageService.class, Preferences.class, Clipboard.class}) {
            // Each class must keep its singleton in a static field named instance;
            // ReflectionHelpers fails if one does not.
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
    }

    protected static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    protected static void idle() {
        // Runs tasks already queued on the main looper, such as posted fragment transactions, so
        // assertions see their result.
        ShadowLooper.idleMainLooper();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Activity activity, int id) {
        // Unchecked cast: a wrong target type shows up as a ClassCastException at the caller's
        // assignment, not here.
        return (T) activity.findViewById(id);
    }
}
