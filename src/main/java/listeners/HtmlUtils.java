/*
 * Converts HTML to styled text, separating block elements with single line breaks.
 */
package listeners;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned parseHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    }
}
