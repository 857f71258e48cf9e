/*
 * Does for long presses what the click listener does for clicks. On each press it finds the
 * adapter in the row's tag, the holder's current position and the item there, then lets the
 * LongClickEventHook handle it. The hook must be a LongClickEventHook, or the cast throws
 * ClassCastException.
 */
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
final class EventHookLongClickListener implements View.OnLongClickListener {
    final RecyclerView.ViewHolder viewHolder;
    final EventHook hook;

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean onLongClick(final View v) {
        Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        // Rows without a FastAdapter tag fall through to the unconsumed result.
        if (tag instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) tag;
            // Read on each press, so moved items report their current position.
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                IItem item = adapter.getItem(position);
                if (item != null) {
                    // The hook's own return value decides whether the press is consumed; true also
                    // keeps a click from following it.
                    return ((LongClickEventHook) hook).onLongClick(v, position, adapter, item);
                }
            }
        }

        // Unresolved presses return false, which leaves the long click unconsumed.
        return false;
    }

    EventHookLongClickListener(RecyclerView.ViewHolder viewHolder, EventHook hook) {
        this.viewHolder = viewHolder;
        this.hook = hook;
    }
}
