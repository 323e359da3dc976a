package com.solvavel.crop.interfaces;

import android.app.Activity;

/**
 * Lets the camera and crop screens log the user out through the app that started them; the
 * implementation is handed over in the "logout" extra, so it is also Serializable.
 */
public interface LogoutCallBackInterface {

	public void cropAARlogout(Activity activity);

}
