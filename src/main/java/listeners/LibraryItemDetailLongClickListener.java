package listeners;

import android.content.Context;
import android.view.View;

import com.mikepelz.aboutlibraries.ui.item.LibraryItem;

public final class LibraryItemDetailLongClickListener implements View.OnLongClickListener {
    public final LibraryItem item;
    public final Context context;

    public LibraryItemDetailLongClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Delegates to LibraryItem.q; returning true unconditionally stops the view from also
        // firing a regular click.
        LibraryItem.q(item, context, view);
        return true;
    }
}
