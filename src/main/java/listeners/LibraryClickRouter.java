package listeners;

import android.content.Context;
import android.view.View;

import com.mikepelz.aboutlibraries.ui.item.HeaderItem;
import com.mikepelz.aboutlibraries.ui.item.LibraryItem;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * Same routing by type as HeaderLibraryClickRouter, but to HeaderItem.n and LibraryItem.o.
 */
public final class LibraryClickRouter implements View.OnClickListener {
    public final int type;
    public final AbstractItem item;
    public final Context context;

    public LibraryClickRouter(AbstractItem wrapper, Context context, int type) {
        this.type = type;
        this.item = wrapper;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 requires a HeaderItem, and every other value casts to LibraryItem, so a
        // mismatched item throws on click.
        switch (type) {
            case 0: {
                HeaderItem.n((HeaderItem)item, context, view);
                break;
            }
            default: {
                LibraryItem.o((LibraryItem)item, context, view);
                break;
            }
        }
    }
}
