package eu.renririo.fragment.examination;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import eu.renririo.R;
import eu.renririo.fragment.BaseFragment;
import eu.renririo.listener.ExamContainer;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.ScoreDatabaseEntry;
import eu.renreno.renririo.common.utility.LetterModifier;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.Solver;
import eu.renreno.renririo.common.utility.SpellingPool;
import eu.renreno.renririo.common.utility.TextUtil;
import eu.renreno.renririo.common.view.ClearingEditText;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment in which the user enters the spelling of every letter
 * of the examined language, one letter after another.
 */

@SuppressWarnings("ConstantConditions")
public class ExaminationFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Stays null until onViewCreated runs with a context; the other view fields do the same.
	 */
	@Nullable
	private Language language;

	/**
	 * list of all as {@link Letter} split letters
	 * from examined {@link eu.renreno.renririo.common.model.Language}
	 */
	@Nullable
	private ArrayList<Letter> letters;

	/**
	 * maps positions to {@link ScoreDatabaseEntry}, handed on as a list at the end
	 */
	private final HashMap<Integer, ScoreDatabaseEntry> entries;

	@Nullable
	private AppCompatTextView letterView;

	@Nullable
	private ClearingEditText inputField;

	@Nullable
	private AppCompatButton previousButton;

	@Nullable
	private AppCompatButton nextButton;

	private int position;

	public ExaminationFragment() {
		entries = new HashMap<>();
		letters = null;
		language = null;
		letterView = null;
		inputField = null;
		previousButton = null;
		nextButton = null;
		position = 0;
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Without a context no views are bound, and onClick and onResume then return early on
		// their null checks.
		if (this.getContext() == null) {
			return;
		}

		letterView = view.findViewById(R.id.ExaminationTextViewLetter);

		previousButton = view.findViewById(R.id.ExaminationButtonPrevious);
		previousButton.setOnClickListener(this);

		nextButton = view.findViewById(R.id.ExaminationButtonNext);
		nextButton.setOnClickListener(this);

		inputField = view.findViewById(R.id.ExaminationEditTextInput);

		inputField.setTextChangedListener(new ExaminationTextWatcher(this));

		// Missing arguments fall back to language id 0 and start index 0.
		int languageId = getArguments() != null ? getArguments().getInt("LANGUAGE_ID") : 0;
		Language language = SpellingPool.getInstance().getLanguageById(languageId);

		this.language = language;

		letters = LetterModifier.splitIntoLetters(language, getString(language.scriptLettersResId), false, true, false);

		// continue from the given start position if it lies within the letters
		position = getArguments() != null ? getArguments().getInt("START_INDEX") : 0;

		// A start index outside 1..size-1 restarts at 0. For example, START_INDEX 3 with 10
		// letters stores empty entries for 0..2 and shows letter 3; START_INDEX 10 shows letter 0.
		if (position > 0 && position < letters.size()) {
			// letters before the start position are stored with an empty input
			for (int i = 0; i < position; i++) {
				entries.put(i, new ScoreDatabaseEntry(Long.valueOf(i), Long.valueOf(languageId), letters.get(i).value, ""));
			}
		}
		else {
			position = 0;
		}
	}

	@Override
	public final void onClick(@NonNull View button) {
		if (letterView == null || inputField == null || letters == null) {
			return;
		}

		// store the input for the current letter
		long languageId = language != null ? language.id : 0;
		Letter letter = letters.get(position);
		ScoreDatabaseEntry entry = new ScoreDatabaseEntry(Long.valueOf(position), Long.valueOf(languageId), letter.value, inputField.getTextString());

		entries.put(position, entry);

		if (button.getId() == R.id.ExaminationButtonPrevious) {
			position--;
		}
		else if (button.getId() == R.id.ExaminationButtonNext) {
			position++;
		}

		// leaving the range of letters ends the examination
		if (position < 0 || position > letters.size() - 1) {
			if (getContainer() == null)
			{
				return;
			}

			// Every stored entry is handed on, including the empty ones filled in for a later
			// start position.
			ArrayList<ScoreDatabaseEntry> values = new ArrayList<>(entries.values());
			((ExamContainer) getContainer()).updateExam(button.getId(), values, this.language);
		}
		else {
			showLetter(position);
			updateButtons(inputField.getText(), position);
		}

	}

	@Override
	@Nullable
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_examination, container, false);
	}

	@Override
	public final void onPause() {
		super.onPause();

		if (getContext() != null) {
			Preferences.getInstance(getContext()).setLastExamPosition(entries.size());
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (letterView == null || inputField == null || letters == null) {
			return;
		}

		// The buttons are refreshed after showLetter has put the stored input into the field, so
		// skip or next matches that input.
		showLetter(position);
		updateButtons(inputField.getText(), position);

		Context context = getContext();
		View editText = inputField.getEditText();

		if (context == null || editText == null) {
			return;
		}

		// show the soft keyboard for the input after a short delay
		try {
			// The keyboard is shown only after 500 ms on the edit text's queue. Any exception from
			// posting is swallowed so that resuming continues.
			editText.postDelayed(new Runnable() {
				@Override
				public final void run() {
					InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

					if (imm != null) {
						imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
					}
				}
			}, 500L);
		}
		catch (Exception ignored) {}

	}

	@Override
	@Nullable
	public final View getFocusView() {
		return inputField != null ? inputField.getEditText() : null;
	}

	/**
	 * Static accessors used by ExaminationTextWatcher from the same package.
	 */
	static int getPosition(ExaminationFragment fragment) {
		return fragment.position;
	}

	static void onInputChanged(ExaminationFragment fragment, Editable editable, int position) {
		fragment.updateButtons(editable, position);
	}

	/**
	 * Updates the texts of the buttons. The next button shows skip, next or finish
	 * depending on the entered text and the position.
	 *
	 * @param inputText text of the input field
	 * @param position  new position in examination
	 */
	private void updateButtons(@Nullable Editable inputText, int position) {
		if (nextButton == null || previousButton == null) {
			return;
		}

		// finish on the last letter, otherwise skip or next
		// The last letter always shows finish. Before it, empty input shows skip and any other
		// input shows next. For example, with 5 letters, position 2 and an empty field show skip,
		// and position 4 shows finish.
		int textId = letters != null && position < letters.size() - 1 ? TextUtil.isEmpty(inputText) ? R.string.GlobalButtonSkip : R.string.GlobalButtonNext : R.string.GlobalButtonFinish;
		nextButton.setText(textId);

		// Position 0 shows back, because previous there leaves the examination.
		previousButton.setText(position == 0 ? R.string.GlobalButtonBack : R.string.GlobalButtonPrevious);
	}

	/**
	 * Shows the current letter and the visited input.
	 *
	 * @param position new position in letter array
	 */
	private void showLetter(int position) {
		if (letters == null || letterView == null || inputField == null || getContext() == null) {
			return;
		}

		// restore the input already given for this position
		String input = "";
		ScoreDatabaseEntry entry;
		// Input is restored only below the number of stored entries; otherwise the field is
		// cleared.
		if (position < entries.size() && (entry = entries.get(position)) != null)
		{
			input = entry.getInput();
		}

		inputField.setText(input);

		if (position < letters.size()) {
			Letter letter = letters.get(position);
			letterView.setText(Solver.capitalize(letter.value));
		}

	}

}
