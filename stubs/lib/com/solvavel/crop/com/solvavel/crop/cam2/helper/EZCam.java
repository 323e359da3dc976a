/*
 * Stand-in for the EZCam camera wrapper (com.solvavel.crop...cam2.helper, not in this source tree).
 * A camera is a device, so this one only lists the platform CameraManager's camera ids and accepts
 * the preview calls; takePicture hands onPicture a blank JPEG, made at run time, as an Image whose
 * first plane holds the JPEG bytes. The callback is told on the main thread.
 */
package com.solvavel.crop.com.solvavel.crop.cam2.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EZCam {

    private static final int PICTURE_WIDTH = 640;
    private static final int PICTURE_HEIGHT = 480;

    private final CameraManager cameraManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<CaptureRequest.Key<?>, Object> captureSettings = new HashMap<CaptureRequest.Key<?>, Object>();
    private EZCamCallback callback;
    private String cameraId;
    private TextureView textureView;
    private int templateType;
    private boolean opened;
    private boolean previewing;

    public EZCam(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setCameraCallback(EZCamCallback callback) {
        this.callback = callback;
    }

    /** The ids of the device's cameras. */
    public List<String> getCamerasList() {
        try {
            return new ArrayList<String>(Arrays.asList(cameraManager.getCameraIdList()));
        } catch (CameraAccessException e) {
            notifyError("could not list the cameras: " + e.getMessage());
            return new ArrayList<String>();
        }
    }

    public void selectCamera(String id) {
        cameraId = id;
    }

    /** Opens the selected camera for the given CameraDevice template, previewing on the view. */
    public void open(int templateType, TextureView textureView) {
        if (cameraId == null) {
            notifyError("no camera selected");
            return;
        }
        this.templateType = templateType;
        this.textureView = textureView;
        opened = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (opened && callback != null) {
                    callback.onCameraReady();
                }
            }
        });
    }

    public <T> void setCaptureSetting(CaptureRequest.Key<T> key, T value) {
        // Only kept: nothing in this class reads captureSettings, so a key set here changes
        // nothing, where Camera2 would apply it to the capture request.
        captureSettings.put(key, value);
    }

    public void startPreview() {
        if (!opened) {
            notifyError("camera not open");
            return;
        }
        // Only sets a flag: nothing is ever drawn on textureView, whereas a Camera2 preview
        // streams frames to it.
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void takePicture() {
        if (!opened) {
            notifyError("camera not open");
            return;
        }
        final Image image = new JpegImage(blankJpeg(), PICTURE_WIDTH, PICTURE_HEIGHT);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPicture(image);
                }
            }
        });
    }

    public void close() {
        previewing = false;
        opened = false;
        textureView = null;
    }

    private static byte[] blankJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    private void notifyError(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /** A JPEG picture: one plane holding the encoded bytes. */
    private static final class JpegImage extends Image {

        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        JpegImage(final byte[] jpeg, int width, int height) {
            this.width = width;
            this.height = height;
            planes = new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(jpeg);
                }
            }};
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        // Abstract in the platform's Image but hidden from apps; a still picture has neither.
        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Does nothing, so the picture stays readable after close; the platform's Image frees its
         * buffers on close, and after that getPlanes and the other getters throw
         * IllegalStateException.
         */
        @Override
        public void close() {
        }
    }
}
