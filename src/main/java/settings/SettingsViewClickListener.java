/*
 * Routes a view click by the type given at construction. Type 0 makes the target SettingsActivity
 * navigate back, and any other type submits the target InputFragment's input. The clicked view is
 * unused, and the target must be the class that its branch casts to.
 */
package settings;

import android.view.View;

import eu.renririo.activity.SettingsActivity;
import eu.renririo.fragment.main.InputFragment;

public final class SettingsViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                SettingsActivity.navigateBack((SettingsActivity)target);
                break;
            }
            default: {
                InputFragment.submitInput((InputFragment)target);
                break;
            }
        }
    }
}
