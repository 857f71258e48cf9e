/*
 * Puts text on the system clipboard through one shared, lazily created instance: getInstance must
 * be called first, and copyText then stores any non-null text as a plain-text clip.
 */
package eu.renreno.renririo.common.utility;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Manages clipboard operations.
 */
public final class Clipboard
{
    /**
     * Null when the system returns no clipboard service; copyText then does nothing.
     */
    @Nullable
    private final ClipboardManager clipboardManager;

    @SuppressWarnings ("FieldMayBeFinal")
    @SuppressLint ("StaticFieldLeak")
    @Nullable
    private static volatile Clipboard instance;






    @SuppressLint ("ServiceCast")
    private Clipboard(@NonNull final Context context)
    {
        clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
    }


    @NonNull
    public static Clipboard getInstance(@NonNull final Context context)
    {
        // Double-checked locking: the unlocked test skips the lock once the instance exists, and
        // the locked test stops two racing threads from both constructing it. Only the first
        // caller's context is used; later contexts are ignored.
        if (instance == null)
        {
            synchronized (Clipboard.class)
            {
                if (instance == null)
                {
                    instance = new Clipboard(context);
                }
            }
        }

        return instance;
    }




    /**
     * Copies a text to the clipboard.
     *
     * @param text Text to copy.
     */
    public final void copyText(@Nullable final CharSequence text)
    {
        if (clipboardManager != null && text != null)
        {
            // The first argument is the clip's label, not its type; the clip is built as plain
            // text whatever the label says.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text/plain", text));
        }
    }
}
