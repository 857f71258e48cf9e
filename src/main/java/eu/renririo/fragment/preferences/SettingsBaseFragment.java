/*
 * Base for the settings pages: it keeps the hosting activity as a BaseContainer, which subclasses
 * reach through getContainer. The container stays null when the host is not a PreferenceActivity.
 */
package eu.renririo.fragment.preferences;

import android.content.Context;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.listener.BaseContainer;

abstract class SettingsBaseFragment extends PreferenceFragment
{
    private @Nullable BaseContainer container;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A PreferenceActivity host must also implement BaseContainer for this cast to succeed.
        if (context instanceof PreferenceActivity) {
            container = (BaseContainer) context;
        }
    }

    final @Nullable BaseContainer getContainer() {
        return container;
    }
}
