/*
 * Stand-in for OpenCV's Android OpenCVLoader. The app calls no OpenCV function itself, only this
 * loader, so the stand-in has no native libraries to load: loading always succeeds, and an
 * asynchronous load reports SUCCESS to its callback on the main thread.
 */
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class OpenCVLoader {

    private OpenCVLoader() {
    }

    /** Loads the libraries bundled with the app; true when they are ready. */
    public static boolean initDebug() {
        return true;
    }

    /** Loads the libraries of the given version and then tells the callback. */
    public static boolean initAsync(String version, Context appContext, final LoaderCallbackInterface callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
            }
        });
        return true;
    }
}
