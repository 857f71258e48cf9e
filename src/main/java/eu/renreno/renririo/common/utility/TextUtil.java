/*
 * Static text helpers with a private constructor, so no instance is ever made; isEmpty treats null
 * and zero-length text the same.
 */
package eu.renreno.renririo.common.utility;

import androidx.annotation.Nullable;

public final class TextUtil
{
    private TextUtil()
    {
        // ignore
    }




    /**
     * @return True for null or a text without characters.
     */
    public static boolean isEmpty(@Nullable final CharSequence text)
    {
        return text == null || text.length() == 0;
    }
}
