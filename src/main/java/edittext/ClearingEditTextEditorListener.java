/*
 * Forwards editor actions, such as the keyboard's action key, to ClearingEditText.onEditorAction
 * along with the edit text captured at construction.
 */
package edittext;

import android.view.KeyEvent;
import android.widget.TextView;

import eu.renreno.renririo.common.view.ClearingEditText;

public final class ClearingEditTextEditorListener implements TextView.OnEditorActionListener {
    public final ClearingEditText editText;

    public ClearingEditTextEditorListener(ClearingEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ClearingEditText.onEditorAction(editText, actionId, event);
        // Returning false reports the action as unhandled, so the platform still applies its
        // default behavior.
        return false;
    }
}
