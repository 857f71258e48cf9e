package eu.renririo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * BroadcastReceiver that finishes the activity when it receives a broadcast.
 */
final class FinishReceiver extends BroadcastReceiver {

    /**
     * The activity the listener is applied to.
     */
    final BaseActivity activity;

    /**
     * Creates a new listener for finishing the current activity which is applied to the given
     * activity.
     *
     * @param activity The activity the listener is applied to.
     */
    FinishReceiver(@NonNull BaseActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Any broadcast delivered here finishes the activity. Neither the context nor the intent's
     * action or extras are checked.
     */
    @Override
    public final void onReceive(@NonNull Context context, Intent intent) {
        activity.finish();
    }
}
