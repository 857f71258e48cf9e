/*
 * Hides the soft keyboard, either for whatever view has focus in an activity or for a given view.
 * Both paths end in the two-argument method, which does nothing on null input and swallows any
 * failure.
 */
package eu.renreno.renririo.common.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public final class KeyboardVisibilityManager
{






    /**
     * Hides keyboard.
     *
     * @param activity Activity.
     */
    public static void hideKeyboard(@Nullable final Activity activity)
    {
        if (activity == null)
        {
            return;
        }

        // getCurrentFocus returns null when nothing has focus, so the call then ends quietly in
        // the null check of the overload.
        hideKeyboard(activity.getCurrentFocus(), activity);
    }

    /**
     * Hides keyboard.
     *
     * @param view    View holding the keyboard.
     * @param context Context.
     */
    public static void hideKeyboard(@Nullable final View view, @Nullable final Context context)
    {
        if (view == null || context == null)
        {
            return;
        }

        try
        {
            final InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null)
            {
                // The request is tied to the window the view is attached to. Flags 0 asks for
                // hiding with no extra conditions, and any exception on the way is ignored.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (final Exception e)
        {
            // ignore
        }
    }
}
