package listeners;

import android.view.View;

import com.mikepelz.aboutlibraries.LibsConfiguration;

public final class LibsItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // This does nothing when b() returns null; otherwise it calls a() on that result.
        if (LibsConfiguration.a().b() != null) {
            LibsConfiguration.a().b().a();
        }
    }
}
