package eu.renririo.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Retained fragment which holds a reference to a {@link BaseFragment}.
 */

@SuppressWarnings("WeakerAccess")
public class HelperFragment extends Fragment {

    /**
     * Because this fragment is retained, the reference survives activity recreation while the
     * views of the new activity are rebuilt.
     */
    @Nullable
    private BaseFragment parentFragment;

    @Nullable
    public final BaseFragment getBaseFragment() {
        return parentFragment;
    }

    public final void setBaseFragment(@Nullable BaseFragment fragment) {
        parentFragment = fragment;
    }

    /**
     * Final so that subclasses cannot drop the retain flag.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // keep this instance when the activity is recreated
        setRetainInstance(true);
    }
}
