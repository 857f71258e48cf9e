package listeners;

import android.content.Context;
import android.view.View;

import com.mikepelz.aboutlibraries.ui.item.HeaderItem;
import com.mikepelz.aboutlibraries.ui.item.LibraryItem;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * Routes a click to HeaderItem.p or LibraryItem.p, depending on type.
 */
public final class HeaderLibraryClickRouter implements View.OnClickListener {
    public final int type;
    public final AbstractItem item;
    public final Context context;

    public HeaderLibraryClickRouter(AbstractItem wrapper, Context context, int type) {
        this.type = type;
        this.item = wrapper;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 needs item to be a HeaderItem and any other value needs a LibraryItem, or the
        // cast throws on click.
        switch (type) {
            case 0: {
                HeaderItem.p((HeaderItem)item, context, view);
                break;
            }
            default: {
                LibraryItem.p((LibraryItem)item, context, view);
                break;
            }
        }
    }
}
