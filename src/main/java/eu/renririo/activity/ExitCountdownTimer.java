package eu.renririo.activity;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

/**
 * Timer of five seconds that notifies the main activity when it has finished.
 */
final class ExitCountdownTimer extends CountDownTimer {

    /**
     * The activity the timer is applied to.
     */
    final MainActivity activity;

    /**
     * Creates a new counter with a time of 5 seconds. The counter ticks once per second.
     *
     * @param activity The activity the timer is belonging to.
     */
    ExitCountdownTimer(@NonNull MainActivity activity) {
        // 5000 ms in total with a tick every 1000 ms. Only the end matters: ticks do nothing.
        super(5000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // When the five seconds pass, the back-press count in the activity is reset.
        MainActivity.resetBackPressCount(this.activity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
