package eu.renririo.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import eu.renririo.fragment.examination.ExaminationFragment;
import eu.renririo.listener.BaseContainer;
import eu.renreno.renririo.common.utility.Logger;

/**
 * Base class of the app's fragments. Keeps the attached
 * context as container if it implements {@link BaseContainer}.
 */

@SuppressWarnings("WeakerAccess")
public abstract class BaseFragment extends Fragment {

    /**
     * Set only in onAttach, and only when the attached context implements BaseContainer; otherwise
     * it stays null, so callers must check it.
     */
    @Nullable
    private BaseContainer container;

    /**
     * @return container
     */
    @Nullable
    protected final BaseContainer getContainer() {
        return container;
    }

    /**
     * @return view which should get the focus, or null
     */
    @Nullable
    public View getFocusView() {
        return null;
    }

    /**
     * @return true if this fragment is of type ExaminationFragment
     */
    public boolean isExamination() {
        // Also true for any subclass of ExaminationFragment.
        return (this instanceof ExaminationFragment);
    }

    /**
     * Final so that subclasses cannot skip storing the container.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof BaseContainer) {
            this.container = (BaseContainer) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(this.getClass().getSimpleName());
    }
}
