package listeners;

import android.view.View;

import com.mikepelz.aboutlibraries.LibsConfiguration;

public final class LibsItemLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // The long click is consumed only when b() is non-null; otherwise this returns false.
        if (LibsConfiguration.a().b() != null) {
            LibsConfiguration.a().b().c();
            return true;
        }

        return false;
    }
}
