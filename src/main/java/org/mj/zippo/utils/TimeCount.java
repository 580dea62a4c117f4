/*
 * Turns a TextView into a countdown button: the caller builds it with the total time and tick
 * interval and calls start(), then CountDownTimer calls onTick each interval and onFinish at the
 * end.
 */
package org.mj.zippo.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button-like TextView: disabled and showing "Ns" while running, then enabled
 * again and showing finishText.
 */
public class TimeCount extends CountDownTimer {
    private final TextView view;
    private final String finishText;

    /**
     * runningText is taken for the callers' sake only: while running the view shows the seconds
     * left and nothing else.
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView view, String finishText, String runningText) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled again on each tick, so taps during the count do nothing.
        view.setEnabled(false);
        // Rounded up, so a 60000 ms count starts at "60s" and never shows "0s".
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Re-enabled only here; cancel() does not call onFinish, so a cancelled count leaves the
        // view disabled and showing the last seconds.
        view.setText(finishText);
        view.setEnabled(true);
    }
}
