package com.solvavel.crop.helper;

import com.solvavel.crop.interfaces.LogoutCallBackInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * What the capture, confirm and crop screens hand on to each other: the images taken, the shot
 * mode (1 single, 2 multi), the screen to return to, the status bar variant and the logout
 * callback of the app that opened the camera.
 */
public class DSDataHolder {

	private static DSDataHolder instance;

	private final List<DSImageDataHolder> images = new ArrayList<DSImageDataHolder>();
	private int shotMode = 1;
	private String targetActivity;
	private int statusBarType;
	private LogoutCallBackInterface logoutCallBackInterface;

	private DSDataHolder() {
	}

	public static synchronized DSDataHolder getInstance() {
		if (instance == null) {
			instance = new DSDataHolder();
		}
		return instance;
	}

	/**
	 * Drops the images taken so far; the target, status bar type and logout callback stay.
	 */
	public synchronized void releaseAll() {
		images.clear();
	}

	public synchronized void addImageData(DSImageDataHolder imageData) {
		images.add(imageData);
	}

	public synchronized DSImageDataHolder getImageAt(int index) {
		return images.get(index);
	}

	public synchronized int getNumOfImages() {
		return images.size();
	}

	public int getShotMode() {
		return shotMode;
	}

	public void setShotMode(int shotMode) {
		this.shotMode = shotMode;
	}

	public String getTargetActivity() {
		return targetActivity;
	}

	public void setTargetActivity(String targetActivity) {
		this.targetActivity = targetActivity;
	}

	public int getStatusBarType() {
		return statusBarType;
	}

	public void setStatusBarType(int statusBarType) {
		this.statusBarType = statusBarType;
	}

	public LogoutCallBackInterface getLogoutCallBackInterface() {
		return logoutCallBackInterface;
	}

	public void setLogoutCallBackInterface(LogoutCallBackInterface logoutCallBackInterface) {
		this.logoutCallBackInterface = logoutCallBackInterface;
	}
}
