package com.solvavel.crop.helper;

import android.graphics.Bitmap;

/**
 * One captured image: the picture, the rotation it was taken at, and whether the user has
 * accepted it for cropping.
 */
public class DSImageDataHolder {

	private Bitmap image;
	private int rotation;
	private boolean confirmed;

	public DSImageDataHolder(Bitmap image, int rotation) {
		this.image = image;
		this.rotation = rotation;
	}

	public void confirmImage() {
		confirmed = true;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	/**
	 * The captured picture as taken, shown on the confirm screen and cropped by DSCropActivity.
	 */
	public Bitmap getPreviewImageBitmap() {
		return image;
	}

	/**
	 * The camera screen's rotation code when the picture was taken.
	 */
	public int getRotation() {
		return rotation;
	}
}
