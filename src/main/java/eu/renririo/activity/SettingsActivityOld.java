/*
 * Shows all preferences in one list and uses an AppCompatDelegate so that a toolbar can serve as
 * the action bar. Each lifecycle callback forwards to the delegate, which is created lazily on
 * first use. The reset and about preferences get click listeners, and showDialog creates the
 * confirmation dialog on its first call and reuses it after that.
 */
package eu.renririo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import eu.renririo.R;

import settings.AboutPreferenceClickListener;
import settings.SettingsPreferenceClickListener;

/**
 * This activity displays the preferences in a single list with an AppCompat toolbar.
 */
@Deprecated
@SuppressLint("Registered")
public class SettingsActivityOld extends BasePreferenceActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Helper to use the support library compat.
     */
    private AppCompatDelegate delegate;

    /**
     * This dialog is instantiated once on demand.
     */
    private AlertDialog dialog;

    /**
     * Shows the confirmation dialog, which is created on first use.
     *
     * @param activity The preferences activity.
     */
    public static void showDialog(@NonNull SettingsActivityOld activity) {
        if (activity.dialog == null) {
            activity.dialog = activity.createConfirmDialog();
        }
        activity.dialog.show();
    }

    @Override
    protected final void onCreate(@Nullable final Bundle savedInstanceState) {
        // AppCompat needs its view factory installed and its delegate created before
        // super.onCreate inflates any views.
        this.getDelegate().installViewFactory();
        this.getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This call goes through the overridden setContentView, so the delegate inflates the
        // layout.
        this.setContentView(R.layout.activity_settings);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_main_settings);
        toolbar.setTitleTextColor(Color.WHITE);
        this.getDelegate().setSupportActionBar(toolbar);
        this.addPreferencesFromResource(R.xml.preferences);
        // Both keys must exist in the preferences XML, because findPreference returns null for an
        // unknown key and the call would then throw.
        findPreference("pref_dialog_reset").setOnPreferenceClickListener(new SettingsPreferenceClickListener(this));
        findPreference("pref_dialog_about").setOnPreferenceClickListener(new AboutPreferenceClickListener(this));
    }

    /**
     * Returns or creates the current {@link AppCompatDelegate}.
     *
     * @return The current {@link AppCompatDelegate}.
     */
    private AppCompatDelegate getDelegate() {
        if (delegate == null) {
            // The delegate gets no callback object.
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Every lifecycle callback forwards to the delegate after the framework call, which keeps
        // the delegate in step with the activity.
        this.getDelegate().onDestroy();
    }

    @Override
    protected final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected final void onPostResume() {
        super.onPostResume();
        this.getDelegate().onPostResume();
    }

    @Override
    protected final void onStop() {
        super.onStop();
        this.getDelegate().onStop();
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }
}
