package eu.renreno.renririo.common.view.textview;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class TextStyle {
    /**
     * The text to be styled.
     */
    @Nullable
    public final String text;

    /**
     * The color of this text.
     */
    @ColorInt
    public final int color;

    /**
     * Creates a new instance of this class.
     *
     * @param text  The text.
     */
    public TextStyle(@Nullable String text) {
        this.text = text;
        // The color is the same for every instance, because the constructor only takes the text,
        // which may be null.
        this.color = Color.RED;
    }
}
