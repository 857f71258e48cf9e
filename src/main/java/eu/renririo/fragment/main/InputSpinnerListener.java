/*
 * Keeps InputFragment's info text in step with the spinner. It looks up the language at the picked
 * position and passes it to updateInfoText, which leaves the text unchanged for a null language.
 */
package eu.renririo.fragment.main;

import android.view.View;
import android.widget.AdapterView;

import eu.renreno.renririo.common.model.Language;

final class InputSpinnerListener implements AdapterView.OnItemSelectedListener {
    final InputFragment fragment;

    InputSpinnerListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This reads the fragment's spinner adapter through the package accessor.
        Language selectedItem = InputFragment.getSpinnerAdapter(fragment).getItem(position);
        InputFragment.updateInfoText(fragment, selectedItem);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // can be ignored
    }
}
