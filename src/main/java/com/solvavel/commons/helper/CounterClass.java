/*
 * Countdown used as a session timer. When it expires while EcollectHelper.currentActivityName is a
 * HomeActivity, it calls CommonHelper.logout; on any other activity, expiry does nothing. Each
 * tick stores the remaining milliseconds, which getPausedTime reports.
 */
package com.solvavel.commons.helper;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.solvavel.e2e.activity.HomeActivity;

import java.util.concurrent.TimeUnit;

public class CounterClass extends CountDownTimer {
    private long currentMilliSecond = 0;

    public CounterClass(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        Log.d("millisInFuture ", ""+millisInFuture);
    }

    @Override
    public void onFinish() {
        Activity activity = EcollectHelper.currentActivityName;
        if (activity instanceof HomeActivity) {
            CommonHelper.logout((HomeActivity) activity);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished    The amount of time until finished.
        currentMilliSecond = millisUntilFinished;

        // Builds minutes and seconds within the hour: 3,725,000 ms is 62 min minus 60 = 2, and
        // 3725 s minus 3720 = 5, giving "02:05".
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
    }

    public long getPausedTime() {
        return currentMilliSecond;
    }
}
