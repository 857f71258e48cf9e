/*
 * A two-option list preference with the values "0" and "1". Its dialog is built with a layout
 * adapter, and the index of the stored value is passed in as the preselected row.
 */
package eu.renririo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.adapter.PreferenceLayoutArrayAdapter;

public class LayoutListPreference extends ListPreference {

    public LayoutListPreference(@NonNull final Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Prepare each string data arrays for the ListPreference
        String[] entries = {"0", "1"};
        // The entries equal the values; the visible content of each row comes from the adapter.
        String[] entryValues = {"0", "1"};
        setEntries(entries);
        setEntryValues(entryValues);
    }

    @Override
    protected final void onPrepareDialogBuilder(@NonNull AlertDialog.Builder builder) {
        // "0" is used when nothing is stored. findIndexOfValue then gives 0 for "0", 1 for "1" and
        // -1 for anything else.
        final String defaultValue = "0";
        final String value = getSharedPreferences().getString(getKey(), defaultValue);
        int preSelectedItem = findIndexOfValue(value);

        // Create the adapter to convert the array to views
        PreferenceLayoutArrayAdapter preferenceLayoutArrayAdapter =
                new PreferenceLayoutArrayAdapter(getContext(),
                        new Integer[2], preSelectedItem);
        // Attaches the adapter to the dialog
        builder.setAdapter(preferenceLayoutArrayAdapter, this);
        super.onPrepareDialogBuilder(builder);
    }
}
