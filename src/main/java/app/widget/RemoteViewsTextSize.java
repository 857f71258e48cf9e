package app.widget;

import android.util.TypedValue;
import android.widget.RemoteViews;

public final class RemoteViewsTextSize {

    /**
     * Sets the text size of the given view in pixels.
     */
    public static void applyTextSize(RemoteViews view, int viewId, float textSizePx) {
        // COMPLEX_UNIT_PX applies the size as raw pixels, without density or font scaling.
        view.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
}
