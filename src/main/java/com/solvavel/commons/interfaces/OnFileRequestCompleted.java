package com.solvavel.commons.interfaces;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Receives the reply of a file download: an image decoded to a bitmap, or a file saved to storage,
 * with the request URL and the HTTP status.
 */
public interface OnFileRequestCompleted {

	public void onFileRequestCompleted(String url, Bitmap bitmap, int statusCode);

	public void onFileRequestCompleted(String url, File file, int statusCode);

}
