/*
 * Captures one still photo with a camera helper, shrinks it and stores it in the shared image
 * holder, then hands off to the confirmation screen. onCreate resets the holder from the launching
 * intent, selects a camera and opens it once camera permission is granted. The helper then calls
 * onCameraReady to start the preview and onPicture when the shutter button's capture completes.
 * onPicture stops the preview and decodes the frame on a background thread (ImageSaver), which
 * stores the bitmap and starts DSConfirmCapturedImage before finishing this activity. The camera
 * helper is closed in onDestroy.
 */
package com.solvavel.crop.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.com.solvavel.crop.cam2.helper.EZCam;
import com.solvavel.crop.com.solvavel.crop.cam2.helper.EZCamCallback;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Activity extends Activity implements EZCamCallback, View.OnLongClickListener {

    private static final String TAG = "Camera2Activity2";

    private static final int REQUEST_CAMERA_PERMISSION_RESULT = 0;

    /**
     * Built in onCreate before checkPermission runs, because checkPermission opens it.
     */
    private EZCam cam;
    private TextureView mTextureView;
    private ImageButton mStillImageButton;
    private DSDataHolder mDHolder = DSDataHolder.getInstance();
    private int mCurrentShotMode = 1;
    private LogoutCallBackInterface mLogoutCallBackInterface;
    /**
     * Display rotation captured by ImageSaver at the moment of the picture; stays 0 until the
     * first capture completes.
     */
    private int mRotation;

    /**
     * Runs off the UI thread so that decoding and scaling a full-size frame does not block the
     * interface.
     */
    private class ImageSaver implements Runnable {

        private final Image mImage;

        public ImageSaver(Image image) {
            mImage = image;
        }

        /**
         * Wraps the bitmap with its rotation and appends it to the shared holder; with
         * addToOCRList false the image stays unconfirmed until the confirmation screen calls
         * confirmImage.
         */
        private void addToDataHolder(Bitmap bitmap, int rotation, boolean addToOCRList) {

            DSImageDataHolder imageDataHolder = new DSImageDataHolder(bitmap, rotation);

            if (addToOCRList) {
                imageDataHolder.confirmImage();
            }

            mDHolder.addImageData(imageDataHolder);
        }


        @Override
        public void run() {

            Log.d(TAG, "started thread *****************************");
            // Plane 0 holds the encoded picture bytes that BitmapFactory decodes below.
            ByteBuffer buffer = mImage.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.capacity()];
            buffer.get(bytes);
            // The bytes are copied out first because closing the Image releases its buffer and
            // returns it to the camera's reader.
            mImage.close();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);

            Log.d(TAG, "Image size1:" + bitmap.getWidth() + "X" + bitmap.getHeight() + "size: " + bitmap.getAllocationByteCount());

            Bitmap tempBitmap = decodeBitmap(bitmap);
            Log.d(TAG, "Image size2:" + tempBitmap.getWidth() + "X" + tempBitmap.getHeight() + "size: " + tempBitmap.getAllocationByteCount());

            Camera2Activity.this.mRotation = getWindowManager().getDefaultDisplay().getRotation();

            // The holder entry must exist before the next activity starts, since
            // DSConfirmCapturedImage reads image 0 in onResume.
            addToDataHolder(tempBitmap, mRotation, false);

            Intent intent = new Intent(Camera2Activity.this, DSConfirmCapturedImage.class);
            startActivity(intent);
            // Finishing removes the camera screen from the back stack, so Back from the
            // confirmation screen does not return here.
            finish();

            Log.d(TAG, "End thread *************************************8");
        }
    }

    /**
     * Scales to a fixed 1300 by 1300 regardless of the source aspect ratio, so non-square photos
     * are stretched; the returned bitmap is the scaled one.
     */
    private Bitmap decodeBitmap(Bitmap bitmap) {

        Log.d(TAG, "started decodeBitmap ***********************************88");
        Bitmap reScaledBitmap = Bitmap.createScaledBitmap(bitmap, 1300, 1300, false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        reScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
        Log.d(TAG, "end decodeBitmap ***********************************88");
        return reScaledBitmap;
    }

    /**
     * Re-encodes the bitmap as PNG and decodes it twice: once for bounds only, then with a
     * power-of-two sample size that keeps the larger side at or under 2048.
     */
    private Bitmap decodeFile(Bitmap bitmap) {

        int REQUIRED_FILE_SIZE = 2048;
        Bitmap b = null;

        Log.d(TAG, "started decodeFile ***********************************88");
        Log.d(TAG, "Width1 :" + bitmap.getWidth() + " Height1 :" + bitmap.getHeight());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
        byte[] imageInByte = baos.toByteArray();

        ByteArrayInputStream bais1 = new ByteArrayInputStream(imageInByte);

        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(bais1, null, o);
            bais1.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        Log.d(TAG, "height: " + o.outHeight);
        Log.d(TAG, "outWidth: " + o.outWidth);

        int scale = 1;
        int ratio;
        //Find the correct scale value. It should be the power of 2.
        if (o.outHeight > REQUIRED_FILE_SIZE || o.outWidth > REQUIRED_FILE_SIZE) {
            // The ratio is log base 2 of max/2048, rounded up; for example a 5000 pixel side gives
            // ceil(1.29) = 2, so scale 4 and about 1250 pixels, while 4096 gives exactly 1 and
            // scale 2.
            ratio = (int) Math.ceil(Math.log(REQUIRED_FILE_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5));
            scale = (int) Math.pow (2, ratio);
        }


        //Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;

        try {
            // A fresh stream is needed because the bounds pass consumed and closed the first one.
            bais1 = new ByteArrayInputStream(imageInByte);
            b = BitmapFactory.decodeStream(bais1, null, o2);
            bais1.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "Width :" + b.getWidth() + " Height :" + b.getHeight());
        Log.d(TAG, "End decodeFile **********************************");
        return b;
    }


    /**
     * Opens the camera directly where runtime permissions do not exist or are already granted;
     * otherwise requests them, and the result handler calls back into this method.
     */
    private void checkPermission() {

        //Check for permission for Android M here
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "connectCamera permission granted");
                cam.open(1,mTextureView);
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "Video app required access to camera", Toast.LENGTH_SHORT).show();
                }
                Log.d(TAG, "connectCamera requestPermissions");
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_RESULT);
            }
        } else {
            Log.d(TAG, "connectCamera 111");
            cam.open(1,mTextureView);
        }
    }

    //Check permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CAMERA_PERMISSION_RESULT) {
            Log.d(TAG, "onRequestPermissionsResult");
            // A denial or an empty result (cancelled dialog) leaves the camera unopened with no
            // further action.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermission();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_doc_camera2);

        initDataHolder();

        mTextureView = findViewById(R.id.cameraView);
        mStillImageButton = findViewById(R.id.cameraImageButton);
        mStillImageButton.setEnabled(true);
        mStillImageButton.setAlpha(1f);
        // The button dims and disables itself so a second tap cannot request another capture while
        // the first is being saved; the activity finishes afterwards instead of re-enabling it.
        mStillImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStillImageButton.setAlpha(0.5f);
                mStillImageButton.setEnabled(false);
                cam.takePicture();
            }
        });

        initOpenCV();

        cam = new EZCam(this);
        cam.setCameraCallback(this);
            // Takes the second entry of the camera list, or the first if only one camera is
            // listed.
            List<String> cameras = cam.getCamerasList();
            String cameraId = cameras.get(cameras.size() > 1 ? 1 : 0);
            cam.selectCamera(cameraId);
        checkPermission();
    }

    @Override
    public void onCameraReady() {
        // The capture setting is applied before the preview is started.
        cam.setCaptureSetting(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY);
        cam.startPreview();
    }

    @Override
    public void onPicture(Image image) {
        // Preview stops before decoding begins so the frame on screen freezes on the captured
        // shot.
        cam.stopPreview();
        Thread thread = new Thread(new ImageSaver(image));
        thread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDataHolder() {
        // Clears any images and settings left from an earlier session before the new shot mode and
        // intent values are stored.
        mDHolder.releaseAll();

        mDHolder.setShotMode(mCurrentShotMode);

        // getting target activity name and status bar type
        if (getIntent().getExtras() != null) {

            String targetActivity = (String) getIntent().getExtras().get("targetActivity");
            Log.d(TAG, "set target activity:" + targetActivity);
            mDHolder.setTargetActivity(targetActivity);

            // If extras are present but lack statusBarType, unboxing the null value throws, so
            // callers passing extras must include it.
            int statusBarType = (int) getIntent().getExtras().get("statusBarType");
            mDHolder.setStatusBarType(statusBarType);

            mLogoutCallBackInterface =
                    (LogoutCallBackInterface) getIntent().getSerializableExtra("logout");
            mDHolder.setLogoutCallBackInterface(mLogoutCallBackInterface);
        }

    }

    private void initOpenCV() {
        // initDebug tries the library bundled with the app; only on failure does it fall back to
        // the asynchronous manager route.
        if (!OpenCVLoader.initDebug()) {
            Log.d("ERROR", "UNABLE to load OpenCV locally..trying OpenCVManager");
            OpenCVLoader.initAsync("3.1.0", this, mLoaderCallback);
            // The callback is invoked with SUCCESS right away, without waiting for the
            // asynchronous load to report back.
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        } else {
            Log.d("SUCCESS", "Loaded OpenCV...");
        }
    }

    @Override
    public void onError(String error) {
        Log.e(TAG, error);
    }

    @Override
    public void onCameraDisconnected() {
        Log.e(TAG, "Camera disconnected");
    }

    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {

        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                // Success needs no extra setup here; other statuses go to the base class handling.
                case LoaderCallbackInterface.SUCCESS: {

                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Releasing the camera before the superclass teardown lets another screen open the camera
        // afterwards.
        cam.close();
        super.onDestroy();
    }

    public int getRotation() {
        return mRotation;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

}
