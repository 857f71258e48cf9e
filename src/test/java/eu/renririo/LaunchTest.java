/*
 * Smoke test that builds each of the five activities through the full Robolectric lifecycle, and
 * passes only if none of them throws while starting.
 */
package eu.renririo;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.renririo.activity.AboutActivity;
import eu.renririo.activity.ExaminationActivity;
import eu.renririo.activity.MainActivity;
import eu.renririo.activity.ResultActivity;
import eu.renririo.activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void everyScreenOpens() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The result screen needs its two extras, the text to spell and an alphabet id, so it gets
        // them here; the other screens start from a bare intent.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("SOLVE_TEXT", "abc 12").putExtra("LANGUAGE_ID", 18);
        Robolectric.buildActivity(ResultActivity.class, result).setup();
        Robolectric.buildActivity(ExaminationActivity.class).setup();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Robolectric.buildActivity(AboutActivity.class).setup();
    }
}
