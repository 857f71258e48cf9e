/*
 * Forwards each edit-text change of a ClearingEditText to that view's optional
 * TextChangedListener. After each change it also shows the clear button only while text remains.
 */
package eu.renreno.renririo.common.view;

import android.text.Editable;
import android.text.TextWatcher;

import eu.renreno.renririo.common.utility.TextUtil;

final class ClearingTextWatcher implements TextWatcher {

    /**
     * The owning view, whose static accessors give this watcher access to the private listener and
     * the button toggle.
     */
    private final ClearingEditText clearingEditText;

    ClearingTextWatcher(ClearingEditText clearingEditText) {
        this.clearingEditText = clearingEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The listener is read again on every callback, so a listener set later takes effect at
        // once; while it is null, nothing is forwarded.
        if (ClearingEditText.getTextChangedListener(this.clearingEditText) != null) {
            ClearingEditText.getTextChangedListener(this.clearingEditText).afterTextChanged(editable);
        }
        // show the clear button only while there is text
        ClearingEditText.updateButtons(this.clearingEditText, !TextUtil.isEmpty(this.clearingEditText.getText()));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (ClearingEditText.getTextChangedListener(this.clearingEditText) != null) {
            ClearingEditText.getTextChangedListener(this.clearingEditText).beforeTextChanged(charSequence, i, i1, i2);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (ClearingEditText.getTextChangedListener(this.clearingEditText) != null) {
            ClearingEditText.getTextChangedListener(this.clearingEditText).onTextChanged(charSequence, i, i1, i2);
        }
    }

}
