/*
 * Runs an examination flow in one fragment container, switching between a start fragment and a
 * result fragment that are created once in onCreate. Button presses arrive through updateExam,
 * which stores the scored entries and the language exposed by getWords and getLanguage. For the
 * next button it also rewrites every score entry in the database. onPause parks the current
 * fragment under the examination_last_fragment tag and suspends transactions, and onResume shows
 * it again. The reset menu item is visible whenever the current fragment is not the start
 * fragment.
 */
package eu.renririo.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import eu.renririo.R;
import eu.renririo.fragment.BaseFragment;
import eu.renririo.fragment.HelperFragment;
import eu.renririo.fragment.examination.ResultFragment;
import eu.renririo.fragment.examination.StartFragment;
import eu.renririo.listener.ExamContainer;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.ScoreDatabaseEntry;
import eu.renreno.renririo.common.service.DatabaseService;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.TextUtil;

import java.util.List;

/**
 * Examination activity to process fragments.
 */
public class ExaminationActivity extends BaseFragmentActivity implements ExamContainer {

    /** Item in action bar to reset to initial state. */
    @Nullable
    private MenuItem resetMenuItem;

    /** Start fragment for examination. */
    @Nullable
    private StartFragment startFragment;

    /** Result fragment after examination. */
    @Nullable
    private ResultFragment resultFragment;

    /** Calculated result. */
    @Nullable
    private List<ScoreDatabaseEntry> results;

    /** Language for examination. */
    @Nullable
    private Language language;

    // Override lifecycle methods

    @Override
    protected final void onPause() {
        super.onPause();

        // The fragment is parked under a fixed tag so onResume can find it again. From API 28 (P)
        // on, the fragment itself is re-added; earlier versions add a HelperFragment that wraps
        // it.
        Fragment currentFragment = getCurrentFragment();

        if ((currentFragment != null) && !TextUtil.isEmpty("examination_last_fragment")) {
            try {
                HelperFragment helperFragment = new HelperFragment();
                helperFragment.setBaseFragment(getCurrentFragment());

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Removing and re-adding in one transaction detaches the fragment from
                // main_container but keeps it findable by tag as a fragment without a view
                // container.
                fragmentTransaction.remove(currentFragment);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    fragmentTransaction.add(currentFragment, "examination_last_fragment");

                } else {
                    fragmentTransaction.add(helperFragment, "examination_last_fragment");
                }

                // commitAllowingStateLoss avoids the IllegalStateException that a normal commit
                // throws once state has been saved.
                fragmentTransaction.commitAllowingStateLoss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // From here until onResume, showFragment and restoreLastFragment do nothing.
        suspendFragmentTransactions();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Transactions are re-enabled before switchFragment runs, otherwise showFragment would
        // ignore the call below.
        resumeFragmentTransactions();

        BaseFragment lastFragment = null;

        if (!TextUtil.isEmpty("examination_last_fragment")) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("examination_last_fragment");

            // Mirrors onPause: the tag holds a HelperFragment on versions before API 28 and the
            // BaseFragment itself from API 28 on.
            if (fragment instanceof HelperFragment) {
                lastFragment = ((HelperFragment) fragment).getBaseFragment();

            } else if (fragment instanceof BaseFragment) {
                lastFragment = (BaseFragment) fragment;
            }
        }

        if (lastFragment != null) {
            // Resume last fragment
            switchFragment(lastFragment);
            // Runs after the parked fragment is shown again and removes the HelperFragment wrapper
            // if the tag holds one.
            restoreLastFragment();

        } else {
            // Default to start fragment
            switchFragment(startFragment);
        }
    }

    // Override ExamContainer methods

    @Override
    public final void updateExam(@IdRes final int resourceId, @Nullable final List<ScoreDatabaseEntry> results, @Nullable final Language language) {
        // Stored before the branch, so even an ignored id replaces the previous results and
        // language.
        this.results = results;
        this.language = language;

        // The last exam position is reset to 0 on every call, even for unknown ids.
        Preferences.getInstance(this).setLastExamPosition(0);

        BaseFragment fragment;

        if (resourceId == R.id.ExaminationButtonPrevious) {
            fragment = startFragment;

        } else if (resourceId == R.id.ExaminationButtonNext) {
            // Next replaces the whole score table: it is cleared, then each entry of results is
            // saved in list order, so results must be non-null for this id.
            DatabaseService.getInstance().init(this);
            DatabaseService.getInstance().clearScoreEntries();

            for (ScoreDatabaseEntry entry : results) {
                DatabaseService.getInstance().saveScoreEntry(entry);
            }

            fragment = resultFragment;

        } else if (resourceId == R.id.StartButtonScore) {
            // The score button opens the result fragment directly without touching the database.
            fragment = resultFragment;

        } else {
            // Unknown ids leave the displayed fragment unchanged.
            return;
        }

        switchFragment(fragment);
    }

    @Override
    @Nullable
    public final List<ScoreDatabaseEntry> getWords() {
        return results;
    }

    @Override
    @Nullable
    public final Language getLanguage() {
        return language;
    }

    // Override activity methods

    @Override
    public final void onBackPressed() {
        // From any fragment other than the start one, back clears every fragment and returns to
        // start; on the start fragment it closes the activity.
        if ((getCurrentFragment() == null) || !(getCurrentFragment() instanceof StartFragment)) {
            clearFragments();
            switchFragment(startFragment);

        } else {
            finish();
        }
    }

    @Override
    protected final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);

        setSupportActionBar(findViewById(R.id.examination_toolbar));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        // Both fragments are created once and reused on every switch, so each updateExam call
        // shows the same instances.
        startFragment = new StartFragment();
        resultFragment = new ResultFragment();
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_examination, menu);

        resetMenuItem = menu.findItem(R.id.menu_reset);
        if (resetMenuItem != null) {
            // The menu can be created after a fragment is already shown, so visibility is computed
            // here as well as in switchFragment.
            resetMenuItem.setVisible((getCurrentFragment() == null) || !(getCurrentFragment() instanceof StartFragment));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar up arrow behaves exactly like the back button.
            onBackPressed();
            return true;

        } else if (id == R.id.menu_reset) {
            // Same as returning to start, plus the reset of the last exam position.
            Preferences.getInstance(this).setLastExamPosition(0);

            clearFragments();
            switchFragment(startFragment);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Switch main content container and toggle reset menu item.
     *
     * @param fragment Fragment
     */
    public final void switchFragment(@Nullable final BaseFragment fragment) {
        // If showFragment ignored the call (null or suspended), getCurrentFragment still reports
        // the previous fragment, and the menu visibility follows that fragment.
        showFragment(fragment);

        if (resetMenuItem != null) {
            resetMenuItem.setVisible((getCurrentFragment() == null) || !(getCurrentFragment() instanceof StartFragment));
        }
    }
}
