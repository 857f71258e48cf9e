package listeners;

import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

public final class LibsItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // This does nothing without a listener; otherwise it reports the icon click.
        if (LibsConfiguration.getInstance().getListener() != null) {
            LibsConfiguration.getInstance().getListener().onIconClicked(view);
        }
    }
}
