package eu.renririo.listener;

import androidx.annotation.StringRes;

/**
 * Interface to define referred methods of the class by the fragment.
 */
public interface SettingsContainer extends BaseContainer {

    /**
     * Refresh views.
     */
    void refresh();

    /**
     * Show resId text string message.
     *
     * @param resId id of text
     */
    void showMessage(@StringRes int resId);
}
