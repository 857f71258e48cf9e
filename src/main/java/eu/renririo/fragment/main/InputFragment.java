/*
 * Collects a text and a language to examine and hands both to the MainContainer. Text arrives in
 * three ways: the field's editor action through InputButtonListener, a pick in the saved-inputs
 * MultiChoiceDialog, and submitInput. All three end in processText, which strips line breaks and
 * calls applyLanguage with the spinner's selected language. onResume moves the spinner to the
 * stored default language only when that setting changed since the last resume. It also keeps the
 * info text matched to the selected language, as InputSpinnerListener does on each pick.
 */
package eu.renririo.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renririo.activity.MainActivity;
import eu.renririo.adapter.LanguageSpinnerAdapter;
import eu.renririo.dialog.MultiChoiceDialog;
import eu.renririo.listener.MainContainer;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.SpellingPool;
import eu.renreno.renririo.common.utility.TextUtil;
import eu.renreno.renririo.common.view.ClearingEditText;
import fragments.FragmentViewClickListener;
import settings.SettingsViewClickListener;

public class InputFragment extends MainFragment {
	
	public static final int DEFAULT_INDEX = 0;
	
	/**
	 * -1 matches no language id, so the first onResume always moves the spinner to the default
	 * language.
	 */
	private int lastSelection = -1;
	private final @NonNull SpellingPool spellingPool = SpellingPool.getInstance();
	
	/**
	 * Custom field that reports editor action, clear and load clicks to InputButtonListener.
	 */
	private @Nullable ClearingEditText inputText;
	private @Nullable Spinner spinner;
	private @Nullable LanguageSpinnerAdapter spinnerAdapter;
	private @Nullable MultiChoiceDialog myDialog;
	private @Nullable TextView infoText;
	private @Nullable Preferences preferences;
	
	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Without a context no view is wired, so onResume finds a null adapter and returns early.
		if (getContext() == null) {
			return;
		}
		
		// get shared preferences
		preferences = Preferences.getInstance(getContext());
		
		View start = view.findViewById(R.id.start);
		start.setOnClickListener(new FragmentViewClickListener(0, this));
		
		// initialize the spinners adapter
		spinnerAdapter = new LanguageSpinnerAdapter(getContext(), spellingPool.getLanguages());
		
		// initialize the spinner
		spinner = view.findViewById(R.id.spinner_language);
		spinner.setAdapter(spinnerAdapter);
		
		// initialize info text
		infoText = view.findViewById(R.id.view_info_text);
		
		// initialize the input field
		inputText = view.findViewById(R.id.text_input);
		inputText.setOnButtonClickListener(new InputButtonListener(this));
		
		// settings
		Button settings = view.findViewById(R.id.settings);
		settings.setOnClickListener(new SettingsViewClickListener(1, this));
		
		// setup spinner
		spinner.setOnItemSelectedListener(new InputSpinnerListener(this));
		
		// restore the choice dialog on screen rotation
		if (savedInstanceState != null) {
			// After a rotation the shown dialog is looked up by the tag used in onLoadClick, so
			// the existing instance is reused rather than a duplicate created.
			myDialog = (MultiChoiceDialog) getChildFragmentManager().findFragmentByTag(MultiChoiceDialog.class.getName());
		} else {
			myDialog = null;
		}
		
		// if full -recreation or the fragment has been destroyed, create a new one
		if (myDialog == null) {
			// The selection listener below is set on either dialog, restored or new, so picks
			// always reach this fragment.
			myDialog = new MultiChoiceDialog();
		}
		
		// set selection listener
		myDialog.setSelectionListener(result -> forwardText(InputFragment.this, getContext(), result));
	}
	
	private void processText(@NonNull Context context, @Nullable String text) {
		// A missing adapter or an empty text shows a toast and sends nothing to the container.
		if (spinnerAdapter == null || TextUtil.isEmpty(text)) {
			Toast.makeText(context, getString(R.string.toast_no_input_text), Toast.LENGTH_SHORT).show();
		} else {
			// Example: "ab\ncd" becomes "abcd" before it is applied.
			String filteredText = text.replace("\n", "");
			// Without a container, the filtered text is dropped silently.
			if (getContainer() != null) {
				Language language = spinnerAdapter.getSelectedLanguage();
				((MainContainer) getContainer()).applyLanguage(language, filteredText);
			}
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		if (spinnerAdapter == null || spinner == null) {
			return;
		}
		
		// get the language from the settings
		int language = preferences != null ? preferences.getDefaultLanguage() : 0;
		
		// set language
		if (language != lastSelection) {
			// lastSelection is updated before the spinner moves, so later resumes with the same
			// stored id leave a language the user picked by hand in place.
			lastSelection = language;
			Language setLanguage = spellingPool.getLanguageById(language);
			spinner.setSelection(spinnerAdapter.findLanguagePosition(setLanguage));
		}

        // The info text is read from the adapter's current selection, which may be a hand-picked
        // language rather than the stored default.
        Language language_info = spinnerAdapter.getSelectedLanguage();

        if(infoText != null && language_info != null)
        {
            // A specialId of 0 picks the plain result text, and any other value picks the alphabet
            // info text; updateInfoText uses the same mapping.
            int id = language_info.specialId == 0 ? R.string.text_input_result : R.string.text_input_result_alphabet_info;
            infoText.setText(id);
        }

		// hide navigation-button selection
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).selectItem(-1);
		}
	}
	
	@Nullable
	@Override
	public final View getFocusView() {
		// Focus is offered only while the fragment is resumed and the field exists.
		return isResumed() && inputText != null ? inputText.getEditText() : null;
	}
	
	@Override
	public final boolean isExamination() {
		// Always returns true for this fragment.
		return true;
	}
	
	@Override
	public final @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_input, container, false);
	}
	
	public final void setInputText(@Nullable String value) {
		// A null value is ignored, so the field keeps its current text.
		if (inputText != null && value != null) {
			inputText.setText(value);
		}
	}
	
	static LanguageSpinnerAdapter getSpinnerAdapter(InputFragment fragment) {
		return fragment.spinnerAdapter;
	}
	
	static @Nullable MultiChoiceDialog getChoiceDialog(InputFragment fragment) {
		return fragment.myDialog;
	}
	
	static void forwardText(InputFragment fragment, @NonNull Context context, @Nullable String text) {
		fragment.processText(context, text);
	}
	
	public static void submitInput(InputFragment fragment) {
		// Reads the field's current text and sends it through the same processText path as the
		// editor action.
		fragment.processText(fragment.getContext(), fragment.inputText.getTextString());
	}
	
	static void updateInfoText(InputFragment fragment, Language language) {
		if(fragment.infoText != null && language != null)
		{
			int id = language.specialId == 0 ? R.string.text_input_result : R.string.text_input_result_alphabet_info;
			fragment.infoText.setText(id);
		}
	}
}
