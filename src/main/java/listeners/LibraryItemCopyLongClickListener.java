package listeners;

import android.content.Context;
import android.view.View;

import com.mikepelz.aboutlibraries.ui.item.LibraryItem;

public final class LibraryItemCopyLongClickListener implements View.OnLongClickListener {
    public final LibraryItem item;
    public final Context context;

    public LibraryItemCopyLongClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Hands off to LibraryItem.s and always reports the long click as handled, whatever s
        // does.
        LibraryItem.s(item, context, view);
        return true;
    }
}
