/*
 * Registers a receiver for the system shutdown broadcast only while the activity is in the
 * foreground. Registration happens in onResume and unregistration in onPause, and the receiver is
 * built once from this activity.
 */
package eu.renririo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity listening for shutdown broadcasts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Broadcast receiver. */
    @NonNull
    private final BroadcastReceiver shutdownReceiver = new FinishReceiver(this);

    /** Broadcast intent filter. */
    @NonNull
    private final IntentFilter shutdownFilter = new IntentFilter(Intent.ACTION_SHUTDOWN);

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering a receiver that is not registered throws IllegalArgumentException; that
        // case is only logged so the pause continues.
        try {
            unregisterReceiver(shutdownReceiver);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        registerReceiver(shutdownReceiver, shutdownFilter);
    }
}
