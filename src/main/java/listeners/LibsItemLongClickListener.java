package listeners;

import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

public final class LibsItemLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // The long click is consumed only when a listener is set; otherwise this returns false.
        if (LibsConfiguration.getInstance().getListener() != null) {
            LibsConfiguration.getInstance().getListener().onIconLongClicked(view);
            return true;
        }

        return false;
    }
}
