package com.mikepenz.fastadapter.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.R;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.LongClickEventHook;

/**
 * Forwards long clicks to a LongClickEventHook, resolving adapter, position and item when the
 * press happens.
 */
final class b implements View.OnLongClickListener {
    final RecyclerView.ViewHolder e;
    final EventHook f;

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean onLongClick(final View v) {
        Object tag = e.itemView.getTag(R.id.fastadapter_item_adapter);
        if (tag instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) tag;
            // Read on each press, so moved items report their current position.
            int position = e.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                IItem item = adapter.getItem(position);
                if (item != null) {
                    return ((LongClickEventHook) f).onLongClick(v, position, adapter, item);
                }
            }
        }

        // Unresolved presses return false, which leaves the long click unconsumed.
        return false;
    }

    b(RecyclerView.ViewHolder viewHolder, EventHook hook) {
        this.e = viewHolder;
        this.f = hook;
    }
}
