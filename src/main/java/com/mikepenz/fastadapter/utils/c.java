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
final class c implements View.OnTouchListener {
    final RecyclerView.ViewHolder e;
    final EventHook f;

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean onTouch(final View v, MotionEvent event) {
        Object tag = e.itemView.getTag(R.id.fastadapter_item_adapter);
        if (tag instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) tag;
            int position = e.getAdapterPosition();
            // Events for a holder without an adapter position, or for a missing item, are not
            // forwarded.
            if (position != RecyclerView.NO_POSITION) {
                IItem item = adapter.getItem(position);
                if (item != null) {
                    return ((TouchEventHook) f).onTouch(v, event, position, adapter, item);
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own handling goes on.
        return false;
    }

    c(RecyclerView.ViewHolder viewHolder, EventHook hook) {
        this.e = viewHolder;
        this.f = hook;
    }
}
