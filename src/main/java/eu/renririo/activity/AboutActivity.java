/*
 * Shows the about screen and the open-source library list. It configures a LibsBuilder, installs a
 * links listener, and swaps in the builder's intent before handing control to the library's
 * LibsActivity.
 */
package eu.renririo.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import eu.renririo.R;

/**
 * About activity with library list.
 */
public class AboutActivity extends LibsActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        LibsBuilder builder = new LibsBuilder();
        // Passes the app's string resource fields so the library can look up its metadata strings
        // among this app's resources.
        builder.withFields(R.string.class.getFields());
        builder.aboutShowIcon = true;
        builder.activityTitle = getString(R.string.title_activity_open_source_licenses);
        builder.aboutShowVersion = true;
        builder.aboutShowVersionName = true;
        builder.aboutShowVersionCode = true;
        builder.aboutDescription = getString(R.string.GNUGeneralPublicLicense_3);
        builder.aboutAppSpecial1 = getString(R.string.About_Apache_v2_0_LICENSE);
        builder.aboutAppSpecial2 = getString(R.string.MIT_License);
        builder.showLicense = true;
        builder.showVersion = true;
        builder.withAboutAppName(getString(R.string.title_activity_theme));
        builder.withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR);

        // The listener goes on the process-wide LibsConfiguration singleton, not on the builder,
        // so it applies to whatever library screen reads that configuration.
        LibsConfiguration.getInstance().setListener(new AboutLinksListener(this));

        // The intent must be replaced before super.onCreate, because LibsActivity reads its
        // configuration from the activity intent while it is being created.
        setIntent(builder.intent(this));
        super.onCreate(savedInstanceState);
    }
}
