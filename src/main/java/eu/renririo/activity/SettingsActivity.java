/*
 * Shows the preference headers, in two panes where the screen is wide enough, under a toolbar
 * whose title follows where the user is. onCreate wraps the framework's content in a layout that
 * holds the toolbar, so onCreate must run before any method that touches the toolbar.
 * onBuildHeaders records the fragment of each header in a static list that isValidFragment checks.
 * The reset header opens a confirmation dialog, and in two-pane mode dismissing it switches back
 * to the initial header. The about header starts AboutActivity.
 */
package eu.renririo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import eu.renririo.R;
import eu.renririo.listener.SettingsContainer;
import eu.renreno.renririo.common.utility.TextUtil;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsViewClickListener;

/**
 * This activity displays the preferences in headers, in two panes where the screen allows it.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SettingsActivity extends BasePreferenceActivity implements SettingsContainer, DialogInterface.OnDismissListener {

    /**
     * The fragment class names of the preference headers. Only these fragments are accepted as
     * valid fragments.
     */
    @NonNull
    private static final ArrayList<String> recentFragments = new ArrayList<>();

    /**
     * This dialog is instantiated once on demand.
     */
    @Nullable
    private AlertDialog dialog;

    /**
     * The toolbar containing the title and the navigation-up button.
     */
    @Nullable
    private Toolbar toolbar;

    /**
     * Finishes the activity if the toolbar shows the default title, otherwise navigates back.
     *
     * @param activity The settings-activity.
     */
    public static void navigateBack(@NonNull SettingsActivity activity) {
        // The toolbar shows the default title only on the top header list. Any other title means a
        // sub-page is open, so going back leaves the activity only from that list. This reads the
        // toolbar set in onCreate.
        final String defaultTitle = activity.getString(R.string.title_main_settings);
        if (activity.toolbar.getTitle().equals(defaultTitle)) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public final void refresh() {
        // The title starts as null, so every refresh sets the default settings title.
        String title = null;
        if (TextUtil.isEmpty(title)) {
            title = getString(R.string.title_main_settings);
        }
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public final void showMessage(@StringRes int id) {
        // An id of 0 is ignored and the current title is kept.
        if (toolbar != null && id != 0) {
            toolbar.setTitle(id);
        }
    }

    @Override
    protected final boolean isValidFragment(@Nullable final String fragmentName) {
        // The list is static and shared by all instances, so a name is accepted only after some
        // onBuildHeaders call has listed it.
        return recentFragments.contains(fragmentName);
    }

    @Override
    public final void onBackPressed() {
        if (toolbar != null) {
            // The title is reset before leaving a sub-page, so the header list never shows the
            // title of the page just closed.
            final String defaultTitle = getString(R.string.title_main_settings);
            toolbar.setTitle(defaultTitle);
        }
        super.onBackPressed();
    }

    @Override
    public final void onBuildHeaders(@NonNull List<Header> target) {
        loadHeadersFromResource(R.xml.preferences, target);
        // The list is cleared first so a rebuild leaves no names of removed headers and adds no
        // duplicates.
        recentFragments.clear();
        for (Header header : target) {
            recentFragments.add(header.fragment);
        }
    }

    @Override
    protected final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewGroup contentView = findViewById(android.R.id.content);
        // The framework's first content child is moved into the inflated container, which places
        // the toolbar around the preference list.
        final LinearLayout content = (LinearLayout) contentView.getChildAt(0);
        @SuppressLint("InflateParams")
        final LinearLayout container = (LinearLayout) View.inflate(this, R.layout.activity_settings_old, null);

        contentView.removeAllViews();
        container.addView(content);
        contentView.addView(container);

        final TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.actionBarStyle, typedValue, true);

        toolbar = container.findViewById(R.id.toolbar);
        toolbar.setClickable(true);
        toolbar.setNavigationIcon(R.drawable.vic_close_24px);
        toolbar.setTitle(R.string.title_main_settings);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new SettingsViewClickListener(0, this));
    }

    /**
     * In two-pane mode this returns the right pane to the initial header after the reset dialog
     * closes.
     */
    @Override
    public final void onDismiss(@Nullable final DialogInterface dialog) {
        if (isMultiPane()) {
            this.switchToHeader(this.onGetInitialHeader());
        }
    }

    @Override
    public final void onHeaderClick(@NonNull final Header header, final int position) {
        if (header.id == R.id.settings_reset) {
            // The dialog and its dismiss listener are created once and reused on later clicks.
            if (dialog == null) {
                dialog = createConfirmDialog();
                dialog.setOnDismissListener(this);
            }
            dialog.show();
            // In single-pane mode only the dialog is shown and no header is opened. In two-pane
            // mode the code falls through to the default header handling.
            if (!isMultiPane()) {
                return;
            }
        } else if (header.id == R.id.settings_general && isMultiPane()) {
            // The general header is selected and then the initial header is shown in its place.
            super.onHeaderClick(header, position);
            this.switchToHeader(this.onGetInitialHeader());
            return;
        } else if (header.id == R.id.settings_about) {
            // In two-pane mode the header is selected before AboutActivity starts. In single-pane
            // mode only the activity starts.
            if (isMultiPane()) {
                super.onHeaderClick(header, position);
            }
            startActivity(new Intent(this, AboutActivity.class));
            return;
        }
        super.onHeaderClick(header, position);
    }
}
