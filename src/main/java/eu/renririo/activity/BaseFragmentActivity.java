/*
 * Manages one visible fragment in main_container and remembers which fragment was last shown. A
 * flag gates new transactions: subclasses set it with suspendFragmentTransactions when pausing and
 * clear it with resumeFragmentTransactions when resuming. showFragment replaces the container
 * contents and pushes the change onto the back stack, and clearFragments removes every attached
 * fragment. restoreLastFragment removes a HelperFragment left under the fixed
 * examination_last_fragment tag. Suspending matters because a normal commit throws
 * IllegalStateException once the activity state has been saved.
 */
package eu.renririo.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import eu.renririo.R;
import eu.renririo.fragment.BaseFragment;
import eu.renririo.fragment.HelperFragment;
import eu.renreno.renririo.common.utility.TextUtil;

/**
 * Base activity with fragments and broadcast receiver.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    /** Current fragment. */
    @Nullable
    private BaseFragment currentFragment = null;

    /** State of fragment transactions. */
    private boolean stateSaved = false;

    /**
     * Getter for currentFragment.
     *
     * @return Current fragment
     */
    @Nullable
    final BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /** Stop the handling of fragment transactions. */
    final void suspendFragmentTransactions() {
        stateSaved = true;
    }

    /** Detach all fragments to obtain a clean state without any. */
    final void clearFragments() {
        // Cleared first, so getCurrentFragment reports null even if a removal below fails.
        currentFragment = null;

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();

            // Each fragment gets its own committed removal transaction; the first failure is
            // logged and the remaining fragments are left attached.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Remove the stored HelperFragment of the last fragment. */
    final void restoreLastFragment() {
        // Skipped while transactions are suspended; when it does run, commitAllowingStateLoss
        // tolerates a state saved after this check.
        if (!stateSaved) {
            try {
                if (!TextUtil.isEmpty("examination_last_fragment")) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment lastFragment = fragmentManager.findFragmentByTag("examination_last_fragment");

                    // Only a HelperFragment under the tag is removed; a plain fragment stored
                    // under that tag is left in place.
                    if (lastFragment instanceof HelperFragment) {
                        fragmentTransaction.remove(lastFragment);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Show fragment on activity.
     *
     * @param fragment Fragment to show
     */
    final void showFragment(@Nullable final BaseFragment fragment) {
        try {
            // A null fragment or suspended transactions make this a silent no-op that leaves
            // currentFragment unchanged.
            if ((fragment != null) && !stateSaved) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_container, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                currentFragment = fragment;
            }

        } catch (Exception e) {
            // On any failure the activity finishes and then starts again with its own intent.
            e.printStackTrace();
            finish();
            startActivity(getIntent());
        }
    }

    /** Resume the handling of fragment transactions. */
    final void resumeFragmentTransactions() {
        stateSaved = false;
    }
}
