/*
 * Forwards a view click to ClearingEditText.onLoadClick, passing the edit text captured at
 * construction rather than the clicked view.
 */
package edittext;

import android.view.View;

import eu.renreno.renririo.common.view.ClearingEditText;

public final class ClearingEditTextClickListener implements View.OnClickListener {
    public final ClearingEditText editText;

    public ClearingEditTextClickListener(ClearingEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        ClearingEditText.onLoadClick(editText);
    }
}
