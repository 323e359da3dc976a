/*
 * Stand-in for the EZCam camera wrapper's callback (com.solvavel.crop...cam2.helper, not in this
 * source tree): told when the camera is ready, when a picture is taken, and of errors.
 */
package com.solvavel.crop.com.solvavel.crop.cam2.helper;

import android.media.Image;

public interface EZCamCallback {

    void onCameraReady();

    void onPicture(Image image);

    void onError(String error);

    void onCameraDisconnected();
}
