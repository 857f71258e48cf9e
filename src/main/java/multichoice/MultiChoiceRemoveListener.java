/*
 * Dialog button listener that removes the selected entries of a MultiChoiceDialog through the
 * DatabaseService given at construction. Both references stay fixed, so one listener belongs to
 * one dialog.
 */
package multichoice;

import android.content.DialogInterface;

import eu.renririo.dialog.MultiChoiceDialog;
import eu.renreno.renririo.common.service.DatabaseService;

public final class MultiChoiceRemoveListener implements DialogInterface.OnClickListener {
    /**
     * Shadowed by onClick's dialog parameter, hence this.dialog there.
     */
    public final MultiChoiceDialog dialog;
    public final DatabaseService service;

    public MultiChoiceRemoveListener(MultiChoiceDialog dialog, DatabaseService service) {
        this.dialog = dialog;
        this.service = service;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Removes through the DatabaseService given at construction, for any button; the
        // DialogInterface argument is not used.
        MultiChoiceDialog.removeSelection(this.dialog, service);
    }
}
