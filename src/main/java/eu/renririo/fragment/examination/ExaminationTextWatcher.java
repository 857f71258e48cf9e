/*
 * Relays each edit of the examination input to ExaminationFragment so the next button label
 * follows the text. Only afterTextChanged acts, and it passes the fragment's current position,
 * read through its static package-level accessor.
 */
package eu.renririo.fragment.examination;

import android.text.Editable;

import androidx.annotation.Nullable;

import eu.renreno.renririo.common.view.ClearingEditText;

/**
 * Forwards text changes of the input field to {@link ExaminationFragment}.
 */

final class ExaminationTextWatcher implements ClearingEditText.TextChangedListener {
    final ExaminationFragment fragment;

    ExaminationTextWatcher(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        ExaminationFragment.onInputChanged(fragment, editable, ExaminationFragment.getPosition(fragment));
    }

    /**
     * Nothing happens before or during a change, since the label depends only on the final text.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
