/*
 * Input filter that rejects a whole insertion when any character in it is a surrogate or of the
 * other-symbol type.
 */
package eu.renreno.renririo.common.view;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Input filter rejecting surrogate characters and other symbols, e.g. emojis.
 */
final class InvalidCharFilter implements InputFilter {

    @Nullable
    @Override
    public final CharSequence filter(@NonNull CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE
                    || type == Character.OTHER_SYMBOL) {
                // Returning an empty string drops the entire inserted range, so pasting "ab"
                // followed by an emoji inserts nothing.
                return "";
            }
        }

        // Returning null accepts the source unchanged.
        return null;
    }

}
