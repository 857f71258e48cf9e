/*
 * Serves the clearing text field in InputFragment. Submitted text goes through
 * InputFragment.forwardText into the fragment's processText. Clearing only hides the keyboard
 * after a delay. The load button either opens the fragment's saved-inputs MultiChoiceDialog or
 * shows a toast, depending on whether the database service reports saved inputs.
 */
package eu.renririo.fragment.main;

import android.content.Context;
import android.text.Editable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import eu.renririo.R;
import eu.renririo.dialog.MultiChoiceDialog;
import eu.renreno.renririo.common.service.DatabaseService;
import eu.renreno.renririo.common.utility.KeyboardVisibilityManager;
import eu.renreno.renririo.common.view.ClearingEditText;

/**
 * Handles the callbacks of the clearing text field: the editor action, the clear button and the
 * saved-inputs dialog button.
 */
final class InputButtonListener implements ClearingEditText.OnButtonClickListener {

    final InputFragment fragment;

    public InputButtonListener(InputFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onEditorAction(@Nullable Editable editable) {
        if (fragment.getContext() != null) {
            // A null editable is passed on as null, and processText answers an empty or null text
            // with its no-input toast.
            String text = editable != null ? String.valueOf(editable) : null;
            InputFragment.forwardText(fragment, fragment.getContext(), text);
        }
    }

    @Override
    public final void onClear(@NonNull final AppCompatEditText editText) {
        // hide keyboard on the input field
        Context context = fragment.getContext();
        if (context != null && editText != null) {
            try {
                // The hide runs 500 ms later on the field's own view, and any exception thrown
                // while posting it is swallowed.
                editText.postDelayed(() -> KeyboardVisibilityManager.hideKeyboard(editText, context), 500);
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public final void onLoadClick() {
        // hide keyboard
        KeyboardVisibilityManager.hideKeyboard(fragment.getActivity());
        // initialize the database service
        DatabaseService databaseService = DatabaseService.getInstance();
        if (fragment.getContext() != null) {
            // The service is initialized only when a context exists, but hasSavedInputs is still
            // asked below either way.
            databaseService.init(fragment.getContext());
        }
        // The dialog is shown under its class name as tag, the same tag InputFragment uses to find
        // it again after a rotation.
        if (InputFragment.getChoiceDialog(fragment) != null && databaseService.hasSavedInputs()) {
            InputFragment.getChoiceDialog(fragment).show(fragment.getChildFragmentManager(), MultiChoiceDialog.class.getName());
        } else {
            // The toast also appears when the fragment has no dialog, not only when nothing is
            // saved.
            Toast.makeText(fragment.getContext(), R.string.toast_no_input_text_previous, Toast.LENGTH_LONG).show();
        }
    }
}
