package com.solvavel.crop.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * Shows the legacy camera's preview on the screen's SurfaceView. The SurfaceView stays in its own
 * layout; this group only follows its surface and starts the preview once both the surface and a
 * camera are there.
 */
@SuppressWarnings("deprecation")
public class DSPreview extends ViewGroup implements SurfaceHolder.Callback {

	private static final String TAG = "DSPreview";

	private SurfaceHolder holder;
	private Camera camera;
	private boolean surfaceReady;
	private int surfaceWidth;
	private int surfaceHeight;

	public DSPreview(Context context, SurfaceView surfaceView) {
		super(context);
		holder = surfaceView.getHolder();
		holder.addCallback(this);
	}

	/**
	 * Null detaches the camera before it is released.
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
		if (camera != null && surfaceReady) {
			startPreview();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// No children: the SurfaceView is laid out by its own parent.
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		surfaceReady = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		surfaceReady = false;
		if (camera != null) {
			camera.stopPreview();
		}
	}

	private void startPreview() {
		try {
			camera.stopPreview();
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
			if (size != null) {
				parameters.setPreviewSize(size.width, size.height);
				camera.setParameters(parameters);
			}
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.e(TAG, "Cannot show the camera preview", e);
		} catch (RuntimeException e) {
			Log.e(TAG, "Camera refused the preview settings", e);
		}
	}

	/**
	 * The largest supported size that fits the surface, or the first one when none fits.
	 */
	private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
		if (sizes == null || sizes.isEmpty()) {
			return null;
		}
		Camera.Size best = null;
		for (Camera.Size size : sizes) {
			boolean fits = size.width <= Math.max(surfaceWidth, surfaceHeight)
					&& size.height <= Math.min(surfaceWidth, surfaceHeight);
			if (fits && (best == null || size.width * size.height > best.width * best.height)) {
				best = size;
			}
		}
		return best != null ? best : sizes.get(0);
	}
}
