/*
 * On a preference click, has the stored settings activity show its dialog through
 * SettingsActivityOld.showDialog.
 */
package settings;

import android.preference.Preference;

import eu.renririo.activity.SettingsActivityOld;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivityOld activity;

    public SettingsPreferenceClickListener(SettingsActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivityOld.showDialog(activity);
        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
