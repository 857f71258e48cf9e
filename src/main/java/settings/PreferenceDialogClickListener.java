/*
 * Closes the dialog on any button press; type 0 dismisses it and any other type cancels it.
 */
package settings;

import android.content.DialogInterface;

public final class PreferenceDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public PreferenceDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                // Unlike dismiss, cancel first notifies the dialog's cancel listener, if one is
                // set.
                dialog.cancel();
                break;
            }
        }
    }
}
