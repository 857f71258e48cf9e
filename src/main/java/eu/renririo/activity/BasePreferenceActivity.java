/*
 * Base settings screen that loads the shared Preferences in onCreate and builds a confirmation
 * dialog for resetting them. The positive button is wired to a DialogButtonClickListener holding
 * this activity, and the static onConfirm performs the reset through the activity's preferences
 * field.
 */
package eu.renririo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.utility.Preferences;

import settings.DialogButtonClickListener;
import settings.PreferenceDialogClickListener;

/**
 * Base activity for application settings.
 */
public abstract class BasePreferenceActivity extends PreferenceActivity {

    /** Default value index (if any existing). */
    public static final int DEFAULT_VALUE = 0;

    /** Application preferences. */
    @Nullable
    private Preferences preferences;

    /**
     * Confirm action to reset preferences to default.
     *
     * @param parent Parental activity
     * @param dialog Alert dialog
     */
    public static void onConfirm(final BasePreferenceActivity parent, final DialogInterface dialog) {
        // Static, so code outside an instance can reach the private preferences field. The field
        // is null before onCreate, and in that case the dialog is only dismissed and nothing is
        // reset. When the reset does happen, the dialog is not dismissed here.
        Preferences parentPreferences = parent.preferences;
        if (parentPreferences != null) {
            parentPreferences.reset();

        } else {
            dialog.dismiss();
        }
    }

    /**
     * Create preference activity confirmation dialog.
     *
     * @return Confirm dialog
     */
    @NonNull
    final AlertDialog createConfirmDialog() {
        AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
        confirmDialog.setMessage(getString(R.string.settings_dialog_confirmation));
        confirmDialog.setCancelable(true);
        // Both buttons receive DEFAULT_VALUE (0) as their first argument; only the positive button
        // also receives this activity.
        confirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogButtonClickListener(DEFAULT_VALUE, this));
        confirmDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new PreferenceDialogClickListener(DEFAULT_VALUE));

        return confirmDialog;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = Preferences.getInstance(this);
    }
}
