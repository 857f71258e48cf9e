/*
 * Refills the info fragment's result list when its spinner picks a language. It takes the
 * language's script-letters string resource and removes every match of the regex_split pattern. It
 * then splits the rest into Letter objects with LetterModifier and passes them to the result
 * adapter the listener was built with. Last, it scrolls the list back to the top.
 */
package eu.renririo.fragment.main;

import android.view.View;
import android.widget.AdapterView;

import eu.renririo.R;
import eu.renririo.adapter.ResultListAdapter;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.utility.LetterModifier;

import java.util.ArrayList;

final class InfoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final InfoFragment fragment;
    final ResultListAdapter resultAdapter;

    InfoSpinnerListener(InfoFragment fragment, ResultListAdapter resultAdapter) {
        this.fragment = fragment;
        this.resultAdapter = resultAdapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner adapter is null when the fragment's onViewCreated returned early, and then a
        // pick is ignored.
        if (InfoFragment.getSpinnerAdapter(fragment) != null) {

            Language selectedItem = InfoFragment.getSpinnerAdapter(fragment).getItem(position);

            if (selectedItem != null) {
                // update result list
                ArrayList<Letter> letters = LetterModifier.splitIntoLetters(selectedItem, fragment.getString(selectedItem.scriptLettersResId).replaceAll(fragment.getString(R.string.regex_split), ""), false, true, false);
                // The selected language is passed for both language arguments of replaceItems.
                resultAdapter.replaceItems(letters, selectedItem, selectedItem);
                InfoFragment.getResultList(fragment).setSelection(0);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // can be ignored
    }
}
