/*
 * Runnable for two deferred MainActivity actions, selected by kind: wiring the tab layout, or
 * focusing a view and showing the soft keyboard. target and argument are kept as Object so one
 * class can carry both actions; run casts them to what its kind needs.
 */
package eu.renririo.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;

final class MainActivityRunnable implements Runnable {
    final int kind;
    final Object target;
    final Object argument;

    /**
     * The target and argument types must match the kind, or run throws ClassCastException.
     */
    MainActivityRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 3 attaches the tab layout to the activity's view pager; every other kind gives the
        // focus view the focus and shows the soft keyboard for it.
        switch (kind) {
            case 3:
                MainActivity.setupTabs((MainActivity) target, (TabLayout) argument);
                return;
            default:
                // Here target must be a View and argument a Context.
                View view = (View) target;
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) ((Context) argument).getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no input method service the view still gets focus, but no keyboard is
                // shown.
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
        }
    }
}
