/*
 * Bridges a row view's click to a ClickEventHook. On each click it reads the FastAdapter stored in
 * the row's tag, asks the holder for its current adapter position, fetches the item there and
 * passes view, position, adapter and item to the hook. A click that fails any of these lookups is
 * dropped without effect.
 */
package com.mikepenz.fastadapter.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.R;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

/**
 * Forwards clicks to a ClickEventHook, resolving adapter, position and item when the click
 * happens. The hook must be a ClickEventHook or the cast throws ClassCastException.
 */
final class EventHookClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder viewHolder;
    final EventHook hook;

    @SuppressWarnings("rawtypes")
    @Override
    public final void onClick(final View v) {
        Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        // A row with no adapter tag, or with a tag of another type, ignores the click.
        if (tag instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) tag;
            // Read on each click rather than at bind time, so moved items report their current
            // position.
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                IItem item = adapter.getItem(position);
                // The hook never receives a null item.
                if (item != null) {
                    ((ClickEventHook) hook).onClick(v, position, adapter, item);
                }
            }
        }
    }

    EventHookClickListener(RecyclerView.ViewHolder viewHolder, EventHook hook) {
        this.viewHolder = viewHolder;
        this.hook = hook;
    }
}
