/*
 * Stand-in for OpenCV's Android BaseLoaderCallback: a loader callback that logs a failure to load;
 * callers override onManagerConnected for success.
 */
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class BaseLoaderCallback implements LoaderCallbackInterface {

    private static final String TAG = "OpenCVLoader";

    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            Log.e(TAG, "OpenCV libraries could not be loaded, status " + status);
        }
    }
}
