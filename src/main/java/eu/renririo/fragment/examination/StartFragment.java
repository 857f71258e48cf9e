/*
 * Lets the user pick a language and then either start an examination or view stored results. The
 * spinner is filled from SpellingPool in onViewCreated. On each resume it moves to the preferred
 * default language when that preference differs from the last one applied. Start hands the
 * container activity an ExaminationFragment, set up through the LANGUAGE_ID and START_INDEX
 * arguments that fragment reads. Score loads the stored score entries and passes them, with their
 * language, to the ExamContainer.
 */
package eu.renririo.fragment.examination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renririo.activity.ExaminationActivity;
import eu.renririo.adapter.LanguageSpinnerAdapter;
import eu.renririo.fragment.BaseFragment;
import eu.renririo.listener.ExamContainer;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.ScoreDatabaseEntry;
import eu.renreno.renririo.common.service.DatabaseService;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.SpellingPool;

import java.util.List;

public class StartFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * to avoid reloading of spinner
	 */
	private int lastLanguageId = -1;

	@NonNull
	private final SpellingPool spellingPool;

	@Nullable
	private LanguageSpinnerAdapter languageAdapter;

	@Nullable
	private Spinner languageSpinner;

	/**
	 * The spinner fields start null, and onResume touches the spinner only after onViewCreated has
	 * set both of them.
	 */
	public StartFragment() {
		lastLanguageId = -1;
		languageSpinner = null;
		languageAdapter = null;
		spellingPool = SpellingPool.getInstance();
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (getContext() == null) {
			return;
		}

		this.languageAdapter = new LanguageSpinnerAdapter(getContext(), spellingPool.getLanguages());
		this.languageSpinner = view.findViewById(R.id.StartSpinnerLanguages);

		this.languageSpinner.setAdapter(languageAdapter);

		Button start = view.findViewById(R.id.StartButtonStart);
		Button score = view.findViewById(R.id.StartButtonScore);
		start.setOnClickListener(this);
		score.setOnClickListener(this);

	}

	@Override
	public final void onClick(@NonNull View clickedButton) {
		if (getContext() == null) {
			return;
		}

		if (clickedButton.getId() == R.id.StartButtonStart) {
			Bundle bundle = new Bundle();
			// Inside this branch the id always matches, so START_INDEX is 0 and
			// ExaminationFragment begins at the first letter with no pre-filled entries.
			int position = clickedButton.getId() == R.id.StartButtonStart ? 0 : Preferences.getInstance(getContext()).getLastExamPosition();

			bundle.putInt("START_INDEX", position);
			// The selected item is cast to Language, so the adapter must supply Language objects;
			// without a spinner, the id sent is 0.
			int languageId = languageSpinner != null ? ((Language) languageSpinner.getSelectedItem()).id : 0;
			bundle.putInt("LANGUAGE_ID", languageId);

			ExaminationFragment fragment = new ExaminationFragment();
			fragment.setArguments(bundle);

			if (getContainer() == null)
			{
				return;
			}

			((ExaminationActivity) getContainer()).switchFragment(fragment);
		}
		else if (clickedButton.getId() == R.id.StartButtonScore) {
			Language language;
			DatabaseService databaseService = DatabaseService.getInstance();
			// The service is initialised with the current context before every read of the score
			// entries.
			databaseService.init(getContext());
			List<ScoreDatabaseEntry> words = databaseService.getScoreEntries();

			if (getContainer() == null || words.isEmpty())
			{
				Toast.makeText(this.getContext(), R.string.StartLabelUnavailableResult, Toast.LENGTH_SHORT).show();
				return;
			}

			// The first stored entry decides the language that is passed on for the whole list.
			long languageId = words.get(0).getLanguageId();
			language = spellingPool.getLanguageById(languageId);

			((ExamContainer) getContainer()).updateExam(clickedButton.getId(), words, language);
		}
	}

	@Override
	@Nullable
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_start, container, false);
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (getContext() == null) {
			return;
		}

		int newLanguageId = Preferences.getInstance(getContext()).getDefaultLanguage();
		// Comparing with lastLanguageId applies the default only when it changes, so a language
		// the user picked by hand stays selected across pause and resume.
		if (languageSpinner != null && languageAdapter != null && newLanguageId != lastLanguageId) {
			lastLanguageId = newLanguageId;
			Language language = spellingPool.getLanguageById(newLanguageId);
			languageSpinner.setSelection(languageAdapter.findLanguagePosition(language));
		}

	}
}
