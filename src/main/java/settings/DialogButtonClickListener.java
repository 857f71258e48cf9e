/*
 * Handles a dialog button in one of two ways, chosen by the type given at construction. Type 0
 * passes the dialog to the target activity's onConfirm. Any other type treats the target as a
 * MultiChoiceDialog, dismisses the dialog and shows a short canceled notice. The index of the
 * pressed button is ignored.
 */
package settings;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import eu.renririo.R;
import eu.renririo.activity.BasePreferenceActivity;
import eu.renririo.dialog.MultiChoiceDialog;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogButtonClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                BasePreferenceActivity.onConfirm((BasePreferenceActivity)target, dialog);
                break;
            }
            default: {
                Fragment fragment = (MultiChoiceDialog) target;
                dialog.dismiss();
                Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.toast_canceled), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
