package eu.renririo.listener;

import androidx.annotation.Nullable;

import eu.renreno.renririo.common.model.Language;

public interface MainContainer extends BaseContainer {

    /**
     * Either the language or the text may be null, so implementers must cope with each missing.
     */
    void applyLanguage(@Nullable Language language,
                       @Nullable String solveText);

    /**
     * Open selected menu item.
     *
     * @param menuEntry top level menu position
     */
    void selectItem(int menuEntry);
}
