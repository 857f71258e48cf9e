/*
 * Hosts the input and info tabs in a ViewPager whose order follows the tab-switch preference read
 * in onCreate; onResume restarts the application when that preference has changed since. A
 * PageChangeListener built with this activity is attached to the pager. selectItem either
 * schedules delayed handling of an examination page's focus view or hides the keyboard. Back
 * presses return to tab 0 first; on tab 0 they need a second press while backPressCount is still
 * set, and the exit timer starts with the first press. applyLanguage saves the text and opens
 * ResultActivity, and the shared DatabaseService is initialised on create and closed on destroy.
 */
package eu.renririo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.android.material.tabs.TabLayout;

import eu.renririo.BuildConfig;
import eu.renririo.R;
import eu.renririo.adapter.ViewPagerAdapter;
import eu.renririo.fragment.BaseFragment;
import eu.renririo.fragment.main.InfoFragment;
import eu.renririo.fragment.main.InputFragment;
import eu.renririo.listener.MainContainer;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.service.DatabaseService;
import eu.renreno.renririo.common.utility.KeyboardVisibilityManager;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.SpellingPool;

/**
 * Main activity with input and info tabs.
 */
public class MainActivity extends BaseActivity implements MainContainer {

    /** Input text fragment. */
    @Nullable
    private InputFragment inputFragment;

    /** View pager with fragments. */
    @Nullable
    private ViewPager viewPager;

    /** State of infoFirst from reference. */
    private boolean infoFirst;

    /** Handle back press action. */
    private int backPressCount;

    /** Count down until finishing application. */
    @NonNull
    private final CountDownTimer exitTimer = new ExitCountdownTimer(this);

    /**
     * Attach the tab layout to the view pager.
     *
     * @param activity    Parent activity
     * @param tabs        Tab layout
     */
    public static void setupTabs(@NonNull final MainActivity activity, @NonNull final TabLayout tabs) {
        // Uses the activity's pager, so it only has an effect after onCreate has assigned
        // viewPager.
        tabs.setupWithViewPager(activity.viewPager);
    }

    @Override
    public final void selectItem(final int position) {
        PagerAdapter activeAdapter = (viewPager != null) ? viewPager.getAdapter() : null;

        if (activeAdapter instanceof ViewPagerAdapter) {
            int activePosition = position;

            // A negative position means the current page, so selectItem(-1) uses
            // viewPager.getCurrentItem(). The pager is known to be non-null here because it
            // supplied the adapter.
            if (position < 0) {
                //noinspection ConstantConditions
                activePosition = ((viewPager != null) ? viewPager.getCurrentItem() : -1);
            }

            BaseFragment baseFragment = ((ViewPagerAdapter) activeAdapter).getItem(activePosition);

            // Examination pages get their focus view handled by a runnable after a 500 ms delay;
            // every other page hides the soft keyboard instead.
            if (baseFragment.isExamination()) {
                View baseView = baseFragment.getFocusView();

                if (baseView != null) {
                    try {
                        baseView.postDelayed(new MainActivityRunnable(4, baseView, this), 500L);

                    } catch (Exception e) {
                        // Ignore - nothing to solve
                    }
                }

            } else {
                // Hide keyboard
                KeyboardVisibilityManager.hideKeyboard(this);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Any tab other than the first goes back to tab 0 and resets the exit sequence instead of
        // counting a press.
        if ((viewPager != null) && (viewPager.getCurrentItem() > 0)) {
            // Back to first fragment tab
            backPressCount = 0;
            exitTimer.cancel();
            viewPager.setCurrentItem(0);

        } else if (backPressCount > 0) {
            // Quit application
            backPressCount = 0;
            exitTimer.cancel();
            finish();

        } else {
            // Assure double back press action to close application
            Toast.makeText(this, getString(R.string.toast_back_button), Toast.LENGTH_SHORT).show();
            // The first press on tab 0 only arms the exit; a second press finishes the activity
            // while backPressCount is still positive. Once resetBackPressCount, onPause or
            // onResume sets it back to 0, two presses are needed again.
            backPressCount++;
            exitTimer.start();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();

        KeyboardVisibilityManager.hideKeyboard(this);
        // Leaving the screen cancels a pending exit, so the double press starts over on return.
        backPressCount = 0;
        exitTimer.cancel();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        backPressCount = 0;

        // Restart to apply changes of tab view order
        if (infoFirst != Preferences.getInstance(this).isTabSwitchEnabled()) {
            // The tab order is fixed when the adapter is filled in onCreate, so a changed
            // preference is applied by restarting the whole application with a fresh MainActivity
            // intent.
            Intent restartIntent = new Intent(getApplicationContext(), MainActivity.class);
            CustomActivityOnCrash.restartApplicationWithIntent(this, restartIntent, CaocConfig.Builder.create().get());
        }
    }

    /**
     * Reset the back press counter.
     *
     * @param activity Parent activity
     */
    static void resetBackPressCount(final MainActivity activity) {
        // Package-private static access to the private counter; setting it to 0 makes the next
        // back press on tab 0 show the toast again instead of finishing.
        activity.backPressCount = 0;
    }

    @Override
    public final void applyLanguage(@Nullable final Language language, @Nullable final String solveText) {
        // Nothing happens unless both text and language are present. The text is saved to the
        // database first, then ResultActivity receives the text and the language id as extras.
        if ((solveText != null) && (language != null)) {
            DatabaseService.getInstance().init(this);
            DatabaseService.getInstance().saveInput(solveText);

            Intent resultIntent = new Intent(this, ResultActivity.class);
            resultIntent.putExtra("SOLVE_TEXT", solveText);
            resultIntent.putExtra("LANGUAGE_ID", language.id);

            startActivity(resultIntent);
        }
    }

    @Override
    protected final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.main_toolbar));

        inputFragment = new InputFragment();
        InfoFragment infoFragment = new InfoFragment();

        // infoFirst records the preference at creation; onResume compares it with the current
        // value to detect a change.
        infoFirst = Preferences.getInstance(this).isTabSwitchEnabled();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Change fragment order for tabs
        if (infoFirst) {
            viewPagerAdapter.addFragment(infoFragment, getString(R.string.title_info));
            viewPagerAdapter.addFragment(inputFragment, getString(R.string.title_input));

        } else {
            viewPagerAdapter.addFragment(inputFragment, getString(R.string.title_input));
            viewPagerAdapter.addFragment(infoFragment, getString(R.string.title_info));
        }

        viewPager = findViewById(R.id.viewpager);
        // viewPager is assigned here, and setupTabs and selectItem both rely on it.
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // The tabs are attached through a runnable posted to the tab layout, so it runs from the
        // view's message queue rather than during onCreate.
        TabLayout tabLayout = findViewById(R.id.tabs);
        //noinspection ConstantConditions
        tabLayout.post(new MainActivityRunnable(3, this, tabLayout));

        // DatabaseService is initialised here and closed in onDestroy; applyLanguage calls init
        // again before saving.
        DatabaseService.getInstance().init(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        DatabaseService.getInstance().closeDatabase();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home item fills the input only in debug builds, using every character from
            // SpellingPool plus one extra letter; with DEBUG false it just consumes the click.
            if (BuildConfig.DEBUG && (inputFragment != null)) {
                String input = SpellingPool.getInstance().getAllCharacters() + getString(R.string.ARABIC_ALEF_WITH_MADDA_ABOVE);
                inputFragment.setInputText(input);
            }

            return true;

        } else {
            Intent menuIntent;

            if (id == R.id.menu_examination) {
                menuIntent = new Intent(this, ExaminationActivity.class);

            } else if (id == R.id.menu_settings) {
                menuIntent = new Intent(this, SettingsActivity.class);

            } else {
                // Unhandled ids go to the superclass; handled ones start the matching activity and
                // return true.
                return super.onOptionsItemSelected(item);
            }

            startActivity(menuIntent);
        }

        return true;
    }
}
