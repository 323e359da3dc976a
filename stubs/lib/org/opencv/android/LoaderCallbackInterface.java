/*
 * Stand-in for OpenCV's Android loader callback interface: told whether the OpenCV libraries are
 * ready.
 */
package org.opencv.android;

public interface LoaderCallbackInterface {

    /** The libraries are loaded (the callers also pass it as a literal 0). */
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
