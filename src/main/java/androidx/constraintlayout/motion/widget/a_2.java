package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;

import eu.renririo.activity.MainActivity;

public final class a_2 implements Runnable {
    public final int e;
    public final Object f;
    public final Object g;

    /**
     * The target and argument types must match the kind, or run throws ClassCastException.
     */
    public a_2(int kind, Object target, Object argument) {
        this.e = kind;
        this.f = target;
        this.g = argument;
    }

    @Override
    public final void run() {
        int kind = this.e;
        Object argument = this.g;
        Object target = this.f;
        // Kind 3 attaches the tab layout to the activity's view pager; every other kind gives the
        // focus view the focus and shows the soft keyboard for it.
        switch (kind) {
            case 3:
                MainActivity.setupTabs((MainActivity) target, (TabLayout) argument);
                return;
            default:
                View view = (View) target;
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) ((Context) argument).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
        }
    }
}
