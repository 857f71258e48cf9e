package eu.renreno.renririo.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import eu.renreno.renririo.common.view.textview.TextStyle;

public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the given text and colors the words if set. The text is set as a spannable.
     *
     * @param text       Text to set, can be empty.
     * @param textStyles Texts which should be coloured, can be empty.
     */
    public final void setHighlightedText(@Nullable String text, @Nullable TextStyle... textStyles) {
        final SpannableString ss = new SpannableString(text != null ? text : "");
        if (text != null) {
            try {
                for (TextStyle textStyle : textStyles) {
                    if (textStyle != null
                            && textStyle.text != null) {
                        final String stHighlight = textStyle.text;
                        // Only the first occurrence of each highlight text is coloured.
                        int start = text.indexOf(stHighlight);
                        int end = start + stHighlight.length();
                        // A highlight that does not occur in the text colours nothing.
                        if (start < 0) {
                            continue;
                        }

                        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take its
                        // colour.
                        ss.setSpan(new ForegroundColorSpan(textStyle.color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The text is set even when highlighting failed.
        setText(ss, TextView.BufferType.SPANNABLE);
    }

}
