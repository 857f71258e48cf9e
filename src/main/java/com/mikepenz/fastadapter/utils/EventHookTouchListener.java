/*
 * Passes a row view's touch events to a TouchEventHook. For every event, down, move and up alike,
 * it looks up the adapter from the row's tag, the holder's current adapter position and the item
 * at that position again. The hook must be a TouchEventHook, or the cast throws
 * ClassCastException.
 */
package com.mikepenz.fastadapter.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.R;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.TouchEventHook;

/**
 * Forwards every touch event to a TouchEventHook, resolving adapter, position and item on each
 * event.
 */
final class EventHookTouchListener implements View.OnTouchListener {
    final RecyclerView.ViewHolder viewHolder;
    final EventHook hook;

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean onTouch(final View v, MotionEvent event) {
        Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
        if (tag instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) tag;
            // Read per event, so a row that moves during a gesture reports its new position to
            // later events.
            int position = viewHolder.getAdapterPosition();
            // Events for a holder without an adapter position, or for a missing item, are not
            // forwarded.
            if (position != RecyclerView.NO_POSITION) {
                IItem item = adapter.getItem(position);
                if (item != null) {
                    // The hook's return value is returned as is and decides whether this event is
                    // consumed.
                    return ((TouchEventHook) hook).onTouch(v, event, position, adapter, item);
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own handling goes on.
        return false;
    }

    EventHookTouchListener(RecyclerView.ViewHolder viewHolder, EventHook hook) {
        this.viewHolder = viewHolder;
        this.hook = hook;
    }
}
