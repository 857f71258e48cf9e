/*
 * Settings page that adds no preferences of its own; each time it resumes, it asks the
 * SettingsContainer to refresh.
 */
package eu.renririo.fragment.preferences;

import eu.renririo.listener.SettingsContainer;

public class PreferenceEmptyFragment extends SettingsBaseFragment {

    @Override
    public final void onResume() {
        super.onResume();

        // refresh the container
        if (getContainer() != null) {
            ((SettingsContainer) getContainer()).refresh();
        }
    }
}
