package listeners;

import android.content.Context;
import android.view.View;

import com.mikepelz.aboutlibraries.ui.item.LibraryItem;

public final class LibraryItemLongClickListener implements View.OnLongClickListener {
    public final LibraryItem item;
    public final Context context;

    public LibraryItemLongClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        // This always returns true, so the long click is consumed and no regular click follows.
        LibraryItem.r(item, context, view);
        return true;
    }
}
