/*
 * One click listener serves two targets, chosen by the type code given at construction. Type 0
 * hides the soft keyboard for an input fragment's activity, and any other type clears a
 * ClearingEditText. Each branch casts the target, so its class must match the type, or the click
 * throws ClassCastException.
 */
package fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import eu.renririo.fragment.main.InputFragment;
import eu.renreno.renririo.common.utility.KeyboardVisibilityManager;
import eu.renreno.renririo.common.view.ClearingEditText;

public final class FragmentViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FragmentViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Fragment fragment = (InputFragment) target;
                KeyboardVisibilityManager.hideKeyboard(fragment.getActivity());
                break;
            }
            default: {
                ClearingEditText.onClearClick((ClearingEditText)target);
                break;
            }
        }
    }
}
