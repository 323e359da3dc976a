package com.solvavel.commons.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.io.File;

/**
 * Session state shared by the commons and e-collect screens: the one idle timer that the screens
 * restart on resume and pause and that logout and session expiry cancel, and the activity the
 * timer's finish acts on.
 */
public class EcollectHelper {

    /**
     * Idle time after which the timer finishes, in milliseconds (ten minutes).
     */
    private static final long SESSION_IDLE_TIMEOUT = 10 * 60 * 1000;

    private static final long TIMER_INTERVAL = 1000;

    /**
     * Created with the class, so it is never null. CountDownTimer runs on the Looper of the thread
     * that creates it; the screens touch this class first from the main thread.
     */
    public static CounterClass COUNTER_CLASS = new CounterClass(SESSION_IDLE_TIMEOUT, TIMER_INTERVAL);

    /**
     * The screen on top, read by CounterClass.onFinish.
     */
    public static Activity currentActivityName;

    public static AlertDialog.Builder defaultDialog(Context context, String message) {
        return CommonHelper.defaultDialog(context, message);
    }

    public static String getFileExtension(File file) {
        return CommonHelper.getFileExtension(file);
    }
}
