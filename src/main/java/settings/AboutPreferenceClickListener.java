/*
 * Opens the about screen when a preference is clicked, starting AboutActivity with an explicit
 * intent built from the stored settings activity.
 */
package settings;

import android.content.Intent;
import android.preference.Preference;

import eu.renririo.activity.AboutActivity;
import eu.renririo.activity.SettingsActivityOld;

public final class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivityOld activity;

    public AboutPreferenceClickListener(SettingsActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
        // Returning true marks the click as handled, so no further default handling follows.
        return true;
    }
}
