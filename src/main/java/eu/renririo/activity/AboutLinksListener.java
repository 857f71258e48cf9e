package eu.renririo.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsConfiguration;

import eu.renririo.dialog.WebAlertDialog;

/**
 * This class handles clicks on the special buttons of the about page by showing the terms or the
 * privacy page.
 */
final class AboutLinksListener extends LibsConfiguration.LibsListenerImpl {

    /**
     * The activity the listener is applied to.
     */
    final AboutActivity activity;

    /**
     * Creates a new listener for the about page which is applied to the given activity.
     *
     * @param activity The activity the listener is applied to.
     */
    AboutLinksListener(@NonNull AboutActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * SPECIAL1 opens the bundled terms page and SPECIAL2 the privacy page, both from the app
     * assets. Other buttons open nothing. True is returned in every case.
     */
    @Override
    public final boolean onExtraClicked(@NonNull View view, @NonNull Libs.SpecialButton specialButton) {
        final String url;
        if (specialButton == Libs.SpecialButton.SPECIAL1) {
            url = "file:///android_asset/terms.html";
        } else if (specialButton == Libs.SpecialButton.SPECIAL2) {
            url = "file:///android_asset/privacy.html";
        } else {
            return true;
        }
        WebAlertDialog.show(activity, url);
        return true;
    }
}
