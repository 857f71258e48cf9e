/*
 * Settings page built from the pref_solve XML resource. Each time it resumes, it asks the
 * SettingsContainer to show the solving header title, so the title follows the page in view.
 */
package eu.renririo.fragment.preferences;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renririo.listener.SettingsContainer;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PreferenceSolveFragment extends SettingsBaseFragment {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are loaded once per fragment instance, in onCreate, before the view
        // exists.
        addPreferencesFromResource(R.xml.pref_solve);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // update the title
        if (getContainer() != null) {
            ((SettingsContainer) getContainer()).showMessage(R.string.preference_header_title_solving);
        }
    }
}
