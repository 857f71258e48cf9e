/*
 * Shows the letters of a chosen language in a list, with a spinner to pick the language.
 * onViewCreated finds the list and spinner and builds the language adapter. onResume creates a
 * result adapter and installs it, together with the spinner adapter and a new InfoSpinnerListener,
 * only when its class differs from the one installed before; it then selects the stored default
 * language if that setting or the adapter class changed. InfoSpinnerListener fills the installed
 * result adapter on each pick, reading this fragment's list and spinner adapter through the static
 * accessors. onPause shuts down speech on the list's adapter.
 */
package eu.renririo.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renririo.adapter.LanguageSpinnerAdapter;
import eu.renririo.adapter.ResultListAdapter;
import eu.renririo.adapter.ResultListAdapterProvider;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.SpellingPool;

public class InfoFragment extends MainFragment {
	
	private @Nullable ListView resultList;
	private @Nullable Spinner languageSpinner;
	private @Nullable LanguageSpinnerAdapter spinnerAdapter;
	
	/**
	 * -1 matches no language id, so the first onResume always applies the stored default
	 * language.
	 */
	private int lastSelection = -1;
	private @Nullable Preferences preferences;
	private final @NonNull SpellingPool spellingPool = SpellingPool.getInstance();
	/**
	 * Class of the result adapter last installed in the list; it stays null until the first
	 * onResume, so the first comparison always counts as a change.
	 */
	private @Nullable Class adapterClass;
	
	// accessors for the spinner listener
	static ListView getResultList(InfoFragment fragment) {
		return fragment.resultList;
	}
	
	static LanguageSpinnerAdapter getSpinnerAdapter(InfoFragment fragment) {
		return fragment.spinnerAdapter;
	}
	
	@Override
	public final @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_info, container, false);
	}
	
	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Without a context no preferences or adapters can be built; the view fields stay null, so
		// onResume's null check returns early.
		if (getContext() == null) {
			return;
		}
		
		resultList = view.findViewById(R.id.result_list);
		languageSpinner = view.findViewById(R.id.info_language_spinner);
		
		// get shared preferences
		preferences = Preferences.getInstance(getContext());
		
		// create language adapter for spinner
		spinnerAdapter = new LanguageSpinnerAdapter(getContext(), spellingPool.getLanguages());
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		if (getContext() == null || resultList == null || languageSpinner == null) {
			return;
		}
		
		// result list
		ResultListAdapterProvider.getInstance();
		ResultListAdapter resultAdapter = ResultListAdapterProvider.create(getContext());
		
		// update adapters if the adapter type has changed
		boolean themeChanged = !resultAdapter.getClass().equals(adapterClass);
		if (themeChanged) {
			adapterClass = resultAdapter.getClass();
			resultList.setAdapter(resultAdapter);
			languageSpinner.setAdapter(spinnerAdapter);
			
			// The listener holds this exact adapter, so it is replaced together with the list's
			// adapter; an old listener would fill an adapter the list no longer shows.
			languageSpinner.setOnItemSelectedListener(new InfoSpinnerListener(this, resultAdapter));
		}
		
		// update language
		int language = preferences != null ? preferences.getDefaultLanguage() : 0;
		// Example: stored default 2, lastSelection 2 and the same adapter class leave the spinner
		// alone, so a language the user picked by hand stays; a new stored id of 3 moves the
		// spinner to that language's position.
		if (themeChanged || language != lastSelection) {
			if (spinnerAdapter != null) {
				lastSelection = language;
				Language setLanguage = spellingPool.getLanguageById(language);
				languageSpinner.setSelection(spinnerAdapter.findLanguagePosition(setLanguage));
			}
		}
		
		// update result-list
		resultList.setSelection(0);
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		if (resultList != null) {
			((ResultListAdapter) resultList.getAdapter()).shutdownSpeech();
		}
	}
}
