package eu.renririo.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mikepelz.aboutlibraries.LibsBuilder;
import com.mikepelz.aboutlibraries.LibsConfiguration;
import com.mikepelz.aboutlibraries.ui.LibsActivity;

import eu.renririo.R;

/**
 * About activity with library list.
 */
public class AboutActivity extends LibsActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        LibsBuilder builder = new LibsBuilder();
        // Every field of the generated string resource class is passed in, read via reflection.
        builder.d(R.string.class.getFields());
        builder.i = true;
        builder.j = getString(R.string.title_activity_open_source_licenses);
        builder.k = true;
        builder.m = true;
        builder.n = true;
        builder.l = getString(R.string.GNUGeneralPublicLicense_3);
        builder.o = getString(R.string.About_Apache_v2_0_LICENSE);
        builder.q = getString(R.string.MIT_License);
        builder.f = true;
        builder.g = true;
        builder.c(getString(R.string.title_activity_theme));
        builder.b();

        LibsConfiguration.a().c(new AboutLinksListener(this));

        // Must stay before super.onCreate, so anything the base class reads from getIntent() there
        // is the built intent, not the launching one.
        setIntent(builder.a(this));
        super.onCreate(savedInstanceState);
    }
}
