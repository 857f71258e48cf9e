/*
 * Shows stored input texts from DatabaseService in a multi-choice dialog and tracks the checked
 * ones in selectedItems. onCreateDialog restores the selection from the saved bundle and loads the
 * sorted texts. It also wires the positive, neutral and negative buttons to listener objects that
 * receive this dialog, and onStart colours the delete and send buttons. The static helpers take
 * the dialog instance so these listeners can read or change its private selection and listener.
 * The helpers assume onCreateDialog has already run with a context, because that is where
 * selectedItems becomes non-null.
 */
package eu.renririo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import eu.renririo.R;
import eu.renreno.renririo.common.service.DatabaseService;

import java.util.ArrayList;

import multichoice.MultiChoiceItemListener;
import multichoice.MultiChoiceRemoveListener;
import multichoice.MultiChoiceSendListener;
import settings.DialogButtonClickListener;

/**
 * This class displays list of letter inputs
 */
public class MultiChoiceDialog extends DialogFragment {

	public static final int DEFAULT_VALUE = 0;
	@Nullable
	private DialogOnClickListener selectionListener;
	@Nullable
	private ArrayList<String> selectedItems;

	/**
	 * Set listener for returning selected input text
	 *
	 * @param selectionListener Listener
	 */
	public final void setSelectionListener(@Nullable final DialogOnClickListener selectionListener) {

		this.selectionListener = selectionListener;
	}

	@NonNull
	@Override
	public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {

		// Without a context neither the database nor the builder can be set up, so the default
		// dialog is returned and selectedItems stays unset.
		if (getContext() == null) {
			return super.onCreateDialog(savedInstanceState);
		}

		// Restoring under "selected_items" keeps the choices across recreation; a missing key
		// yields null, which is replaced by an empty list below.
		if (savedInstanceState != null) {
			selectedItems = savedInstanceState.getStringArrayList("selected_items");
		} else {
			selectedItems = null;
		}

		if (selectedItems == null) {
			selectedItems = new ArrayList<>();
		}

		final DatabaseService databaseService = DatabaseService.getInstance();
		databaseService.init(getContext());
		String[] items = databaseService.getSortedInputTexts();
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.text_alert);
		//Set items
		builder.setMultiChoiceItems(items, null, new MultiChoiceItemListener(this, items));
		//Set button for sending selected items
		builder.setPositiveButton(R.string.text_send_selected_words, new MultiChoiceSendListener(this));
		//Set button for removing selected words from database
		builder.setNeutralButton(R.string.text_remove_selected_inputs, new MultiChoiceRemoveListener(this, databaseService));
		//Set button for closing dialog
		builder.setNegativeButton(android.R.string.cancel, new DialogButtonClickListener(1, this));

		return builder.create();
	}

	@Override
	public final void onSaveInstanceState(@NonNull final Bundle outState) {

		super.onSaveInstanceState(outState);
		// Also false when selectedItems is null, so nothing is saved in that case.
		if (selectedItems instanceof ArrayList) {
			outState.putStringArrayList("selected_items", selectedItems);
		}
	}

	@Override
	public final void onStart() {

		super.onStart();
		// Buttons exist only after the dialog is shown, which is why they are coloured in onStart
		// rather than in onCreateDialog.
		if (getDialog() instanceof AlertDialog) {
			Button deleteButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL);
			deleteButton.setTextColor(Color.RED);
			Button okButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
			okButton.setTextColor(Color.BLUE);
		}
	}

	/**
	 * which indexes the same items array given to the listener, so the stored value is the text
	 * itself; unchecking removes the first equal entry.
	 */
	public static void toggleItem(MultiChoiceDialog multiChoiceDialog, String[] items, int which, boolean isChecked) {

		String item = items[which];

		if (isChecked) {
			multiChoiceDialog.selectedItems.add(item);
		} else {
			multiChoiceDialog.selectedItems.remove(item);
		}
	}

	public static void removeSelection(MultiChoiceDialog multiChoiceDialog, DatabaseService service) {
		Context context = multiChoiceDialog.getContext();
		//Get number of selected items
		int selectedItemCount = multiChoiceDialog.selectedItems.size();
		// Three selected items, for example, give the plural string with count 3; zero gives the
		// no-items message instead.
		String message = (selectedItemCount > 0) ? multiChoiceDialog.getResources()
				.getQuantityString(R.plurals.text_selected_items, selectedItemCount, selectedItemCount) : multiChoiceDialog.getResources()
				.getString(R.string.text_no_items_selected);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		// Runs even when nothing is selected, passing the empty list.
		service.deleteInputs(multiChoiceDialog.selectedItems);
	}

	public static void sendSelection(final MultiChoiceDialog multiChoiceDialog) {

		// With no listener set nothing happens, not even the empty-selection toast.
		if (multiChoiceDialog.selectionListener != null) {
			//Send selected items and add them into input string
			StringBuilder builder = new StringBuilder();
			// Joins the selected texts with single spaces in check order: "cat" then "dog" gives
			// "cat dog".
			for (int i = 0; i < multiChoiceDialog.selectedItems.size(); i++) {
				if (i > 0) {
					builder.append(" ");
				}
				String text = multiChoiceDialog.selectedItems.get(i);
				builder.append(text);
			}
			// An empty selection still reaches the listener as an empty string, after the toast.
			if (multiChoiceDialog.selectedItems.size() == 0) {
				Toast.makeText(multiChoiceDialog.getContext(), R.string.text_no_items_selected, Toast.LENGTH_SHORT).show();
			}
			multiChoiceDialog.selectionListener.onSelected(builder.toString());
		}
	}

	/**
	 * Listener for selecting the list with inputs
	 */
	public interface DialogOnClickListener {

		/**
		 * Return selected text from dialog with inputs
		 *
		 * @param text Returned text
		 */
		void onSelected(@Nullable final String text);

	}
}
