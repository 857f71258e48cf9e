/*
 * Forwards each checkbox toggle in a multi-choice dialog to MultiChoiceDialog.toggleItem, together
 * with the item labels held here, the clicked position and its new state.
 */
package multichoice;

import android.content.DialogInterface;

import eu.renririo.dialog.MultiChoiceDialog;

public final class MultiChoiceItemListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiChoiceDialog dialog;
    public final String[] items;

    public MultiChoiceItemListener(MultiChoiceDialog dialog, String[] items) {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // this.dialog is needed because the parameter named dialog hides the field.
        MultiChoiceDialog.toggleItem(this.dialog, items, which, isChecked);
    }
}
