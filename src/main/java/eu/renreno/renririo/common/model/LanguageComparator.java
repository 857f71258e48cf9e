/*
 * Orders languages by their display names, which are resolved from the context's string resources
 * on each comparison.
 */
package eu.renreno.renririo.common.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Comparator;

public final class LanguageComparator implements Comparator<Language> {

    private final Context mContext;

    public LanguageComparator(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public int compare(@Nullable Language o1,
                       @Nullable Language o2) {
        // A null on either side counts as equal.
        if (o1 == null || o2 == null) {
            return 0;
        }

        // String.compareTo compares UTF-16 code units and is case-sensitive, so "Zulu" sorts
        // before "arabic".
        return mContext.getString(o1.resId).compareTo(mContext.getString(o2.resId));
    }
}
