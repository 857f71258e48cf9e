/*
 * List preference for picking a language, whose dialog shows the languages through an image
 * adapter. The constructor takes the language list from the SpellingPool singleton. It fills the
 * entries with the localized names and the entry values with the ids as strings. When the dialog
 * is prepared, the stored value is read, falling back to the default language id, and its index is
 * passed to the adapter as the preselected row.
 */
package eu.renririo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.adapter.PreferenceImageListArrayAdapter;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.SpellingPool;

import java.util.ArrayList;

public class ImageListPreference extends ListPreference {

    @NonNull
    private ArrayList<Language> languages = new ArrayList<>();

    public ImageListPreference(@NonNull final Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Without attributes the language list stays empty and no entries are set.
        if (attrs != null) {
            try {
                languages = SpellingPool.getInstance().getLanguages();

                // Prepare each string data arrays for the ListPreference
                String[] entries = new String[languages.size()];
                String[] entryValues = new String[languages.size()];
                // Index i in both arrays matches index i in languages, so a dialog position maps
                // to the same language as its stored value.
                for (int i = 0; i < languages.size(); i++) {
                    entries[i] = context.getString(languages.get(i).resId);
                    entryValues[i] = String.valueOf(languages.get(i).id);
                }
                setEntries(entries);
                setEntryValues(entryValues);

            } catch (Exception e) {
                // If getLanguages throws, languages stays empty and the entries are left unset.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPrepareDialogBuilder(@NonNull AlertDialog.Builder builder) {
        Preferences prefs = Preferences.getInstance(getContext());
        int defaultId = prefs.getDefaultLanguage();
        final String value = getSharedPreferences().getString(getKey(),
                String.valueOf(defaultId));
        // findIndexOfValue returns -1 when the stored id is not among the entry values, for
        // example when that language is no longer in the list.
        int preSelectedItem = findIndexOfValue(value);
        PreferenceImageListArrayAdapter preferenceImageListArrayAdapter =
                new PreferenceImageListArrayAdapter(getContext(),
                        languages, preSelectedItem);
        // This preference is the click listener, so a chosen row index selects the value at that
        // index in entryValues.
        builder.setAdapter(preferenceImageListArrayAdapter, this);
        super.onPrepareDialogBuilder(builder);
    }
}
