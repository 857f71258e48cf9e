/*
 * Static helpers that forward to LayerDrawable and StaticLayout.Builder setters.
 */
package textlayout;

import android.graphics.drawable.LayerDrawable;
import android.text.StaticLayout;
import android.text.TextUtils;

public final class LayoutUtils {
    public static void setLayerSize(LayerDrawable drawable, int width, int height) {
        // Only the layer at index 1, the second layer, gets the new width and height.
        drawable.setLayerSize(1, width, height);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }
}
