/*
 * Dialog button listener that hands its MultiChoiceDialog to MultiChoiceDialog.sendSelection when
 * pressed.
 */
package multichoice;

import android.content.DialogInterface;

import eu.renririo.dialog.MultiChoiceDialog;

public final class MultiChoiceSendListener implements DialogInterface.OnClickListener {
    /**
     * Reached as this.dialog in onClick, since the parameter named dialog shadows it.
     */
    public final MultiChoiceDialog dialog;

    public MultiChoiceSendListener(MultiChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Calls sendSelection for any button, ignoring which and the clicked DialogInterface.
        MultiChoiceDialog.sendSelection(this.dialog);
    }
}
