/*
 * Captures document photos with the legacy android.hardware.Camera API below Lollipop; on Lollipop
 * and later it only forwards its extras to Camera2Activity and finishes. Captured bitmaps and
 * their device orientation go into the shared DSDataHolder singleton, which later screens read. A
 * shutter press snapshots the orientation, runs autofocus, then calls takePicture. The JPEG
 * callback then does one of two things: in single shot (mode 1) it hands one unconfirmed image to
 * DSConfirmCapturedImage; in multi shot (mode 2) it collects confirmed images for DSCropActivity.
 * The camera is opened in onResume and released in onPause, so uses of mCamera assume the activity
 * is resumed.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.crop.view.DSPreview;

import java.io.Serializable;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

@SuppressLint("WorldReadableFiles")
public class DSTakePictureActivity extends Activity
{

	private static final String TAG = "DSTakePictureActivity";
	public static final String SINGLE_SHOT = "Singleshot";
	public static final String MULTI_SHOT = "MultiShot";
	private Context mContext;
	
	private Button mBtnSingleShot, mBtnMultiShot; // These buttons are used to
													// toggle between single and
													// multishot mode
	private Button mBtnCameraShutter, mBtnDone, mBtnCancel; // Control bar
															// buttons
	private AlertDialog mConfirmDialog;
	private DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
	private OrientationListener mOrientationListner;
	private TextView mTxtVwImageCount;
	/**
	 * Shot mode: 1 is single shot and 2 is multi shot. The toggle methods change it together with
	 * the holder's copy, and it starts at 1 so initDataHolder stores single mode.
	 */
	private int mCurrentShotMode = 1;
	/**
	 * Number of images taken in the current multi-shot batch, shown in mTxtVwImageCount; every
	 * toggle and a cancel reset it to 0.
	 */
	private int mCurrentPictureCount = 0;
	private LinearLayout mStatusBarLayout;
	/**
	 * Process-wide holder read by the confirm and crop screens; each releaseAll here discards
	 * images those screens would read.
	 */
	private DSDataHolder mDHolder = DSDataHolder.getInstance();
	private LogoutCallBackInterface mLogoutCallBackInterface;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		int currentapiVersion = Build.VERSION.SDK_INT;
		// The same three extras are copied so Camera2Activity gets what this activity would have
		// stored. Because statusBarType is cast to Integer and unboxed, a non-null extras bundle
		// must carry it, or a NullPointerException is thrown.
		if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP){
			Log.d(TAG, "Build version: "+currentapiVersion);
			
			Intent camIntent = new Intent(this,Camera2Activity.class);
			
			if(getIntent().getExtras() != null)
			{
				String targetActivity = (String) getIntent().getExtras().get("targetActivity");
				int statusBarType = (Integer) getIntent().getExtras().get("statusBarType");
				mLogoutCallBackInterface = (LogoutCallBackInterface) getIntent().getSerializableExtra("logout");
				
				camIntent.putExtra("targetActivity", targetActivity);
				camIntent.putExtra("statusBarType", statusBarType);
				camIntent.putExtra("logout",( Serializable) mLogoutCallBackInterface);
			}
			
			startActivity(camIntent);
			finish();
		}
		else{
		
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
			setContentView(R.layout.upload_doc_flipped);
	
			// initDataHolder must run before initializeButtonsAndViews, which picks the status bar
			// layout from the holder's status bar type.
			initDataHolder();
			initCameraView();
			initializeButtonsAndViews();
			initSingleShotMultiShotButtons();
			initCameraButtonListener();
			initCancelButtonListener();
			initPhotoConfirmationAndDoneButtonListener();
		}
	}

	@Override
	public void onPause()
	{
		// The preview drops its camera reference before release so it does not use a released
		// Camera; nulling mCamera makes the shutter listener ignore presses until onResume reopens
		// it.
		if (mCamera != null)
		{
			mCamera.stopPreview();
			mPreview.setCamera(null);
			mCamera.release();
			mCamera = null;
		}
		if (mOrientationListner != null)
			mOrientationListner.disable();

		super.onPause();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// If opening camera 0 throws, a toast is shown and mCamera stays null, which the shutter
		// listener checks.
		if (Camera.getNumberOfCameras() > 0)
		{
			try
			{
				mCamera = Camera.open(0);
				mCamera.startPreview();
				mPreview.setCamera(mCamera);

			} catch (RuntimeException rex)
			{
				Toast.makeText(mContext, "Camera Not Found.", Toast.LENGTH_LONG).show();
			}
		}
		initOpenCV();
		// A new listener is made on each resume because onPause disables the old one; until its
		// first callback it reports orientation -1.
		mOrientationListner = new OrientationListener(getApplicationContext());
		if (mOrientationListner.canDetectOrientation())
		{
			mOrientationListner.enable();
			Log.i(TAG, "Orientation listener enabled...");
		}
		// Cancel starts dimmed and disabled because no batch exists yet. Coming back in
		// single-shot mode clears the holder, while a multi-shot batch and its count are kept.
		enableButton(mBtnCameraShutter);
		enableButton(mBtnSingleShot);
		enableButton(mBtnMultiShot);
		disableButton(mBtnCancel, true);
		if (mDHolder.getShotMode() == 1)
			toggleToSingleShot();
	}

	@Override
	public void onDestroy()
	{
		Log.d(TAG, "onDestroy main called");
		super.onDestroy();
		if (mOrientationListner != null)
			mOrientationListner.disable();
	}

	/**
	 * Requires a non-null mCamera. Restarts the preview, which stops after takePicture, so another
	 * shot can be taken.
	 */
	private void resetCam()
	{
		mCamera.startPreview();
		mPreview.setCamera(mCamera);

	}

	/**
	 * With isdimmed false the button is disabled but keeps its alpha; the shutter listener uses
	 * this for the other mode button during a capture.
	 */
	private void disableButton(Button btn, boolean isdimmed)
	{
		if (isdimmed)
			btn.setAlpha((float) 0.5);
		btn.setEnabled(false);
	}

	private void enableButton(Button btn)
	{
		btn.setAlpha((float) 1.0);
		btn.setEnabled(true);

	}

	private void initCameraView()
	{
		mPreview = new DSPreview(this, (SurfaceView) findViewById(R.id.cameraView));
		mPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		((FrameLayout) findViewById(R.id.cameraLayout)).addView(mPreview);
		mPreview.setKeepScreenOn(true);

	}

	private void initializeButtonsAndViews()
	{
		mBtnSingleShot = (Button) findViewById(R.id.singleShot);
		mBtnMultiShot = (Button) findViewById(R.id.multiShot);
		mBtnDone = (Button) findViewById(R.id.cameraDoneButton);
		mBtnCancel = (Button) findViewById(R.id.controlBarCancelButton);
		mBtnCameraShutter = (Button) findViewById(R.id.cameraShutter);
		mTxtVwImageCount = (TextView) findViewById(R.id.imageCount);
		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
		mTxtVwImageCount.setVisibility(View.GONE);
		mStatusBarLayout.removeAllViews();
		LayoutInflater inflater = getLayoutInflater();
		View view = null;
		// Status bar type 2 selects the registration variant of the top bar; any other value gets
		// the default layout.
		if (mDHolder.getStatusBarType() == 2)
			view = inflater.inflate(R.layout.cropstatusbar_flipped_registration, mStatusBarLayout, false);
		else
			view = inflater.inflate(R.layout.cropstatusbar_flipped, mStatusBarLayout, false);
		mStatusBarLayout.addView(view);

	}

	private void initDataHolder()
	{
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);

		if (getIntent().getExtras() != null)
		{
			String targetActivity = (String) getIntent().getExtras().get("targetActivity");

			mDHolder.setTargetActivity(targetActivity);
			
			int statusBarType = (Integer) getIntent().getExtras().get("statusBarType");

			mDHolder.setStatusBarType(statusBarType);
			
			mLogoutCallBackInterface = (LogoutCallBackInterface) getIntent().getSerializableExtra("logout");
			
			mDHolder.setLogoutCallBackInterface(mLogoutCallBackInterface);
		}
		mCurrentPictureCount = 0;

	}

	/**
	 * bFrmBtnClick marks the image as confirmed at capture. Multi-shot images pass true;
	 * single-shot images pass false and are left for the confirm screen.
	 */
	private void addToDataHolder(Bitmap b, int orientation, boolean bFrmBtnClick)
	{
		DSImageDataHolder data = new DSImageDataHolder(b, orientation);
		if (bFrmBtnClick)
			data.confirmImage();
		mDHolder.addImageData(data);
	}

	private OpenCVLoaderCallback mLoaderCallback = new OpenCVLoaderCallback(this);

	/**
	 * Success needs no action here; every other status is passed to BaseLoaderCallback's default
	 * handling.
	 */
	private class OpenCVLoaderCallback extends BaseLoaderCallback
	{
		public OpenCVLoaderCallback(Context AppContext)
		{
			super(AppContext);
		}

		@Override
		public void onManagerConnected(int status)
		{
			switch (status)
			{
			case LoaderCallbackInterface.SUCCESS:
				break;
			default:
				super.onManagerConnected(status);
				break;
			}
		}
	}

	private Camera mCamera;
	private DSPreview mPreview;

	private Camera.PictureCallback jpegCallback = new Camera.PictureCallback()
	{
		@SuppressWarnings("deprecation")
		public void onPictureTaken(byte[] data, Camera camera)
		{
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			
			// Only a decoded image with non-zero size is stored. Whether or not it was stored,
			// multi-shot mode re-enables the shutter below.
			if ((bitmap.getHeight() != 0) && (bitmap.getWidth() != 0))
			{
				if (mCurrentShotMode == 1)
				{
					Log.i(TAG, "Last photo orientation : " + mOrientationListner.getLastOrientation());
					addToDataHolder(bitmap, mOrientationListner.getLastOrientation(), false);

					Intent intent = new Intent(DSTakePictureActivity.this, DSConfirmCapturedImage.class);

					startActivity(intent);

				} else
				{
					addToDataHolder(bitmap, mOrientationListner.getLastOrientation(), true);

					// Example: after the third multi shot the counter shows 3, and Done and Cancel
					// become usable.
					mCurrentPictureCount++;
					mTxtVwImageCount.setText("" + mCurrentPictureCount);
					enableButton(mBtnDone);
					enableButton(mBtnCancel);
				}
			}

			// In single-shot mode the shutter stays disabled; onResume re-enables it and reopens
			// the camera when this screen returns.
			if (mCurrentShotMode == 2)
			{
				enableButton(mBtnCameraShutter);
				resetCam();
			}

			Log.d(TAG, "onPictureTaken - jpeg");
		}
	};

	/**
	 * The picture is taken whether or not focusing succeeded.
	 */
	private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback()
	{
		@Override
		public void onAutoFocus(boolean success, Camera camera)
		{
			takePhoto();
		}
	};

	private void takePhoto()
	{
		mCamera.takePicture(null, null, jpegCallback);
	}

	/**
	 * Returns the screen to its state before any capture. Done is disabled again so it cannot be
	 * pressed with an empty holder.
	 */
	private void performCancelAction()
	{
		mDHolder.releaseAll();
		mCurrentPictureCount = 0;
		mTxtVwImageCount.setText("0");
		enableButton(mBtnSingleShot);
		enableButton(mBtnMultiShot);
		enableButton(mBtnCameraShutter);
		disableButton(mBtnCancel, true);
		disableButton(mBtnDone, true);
		resetCam();
	}

	private void initCancelButtonListener()
	{
		mBtnCancel.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{

				switch (event.getAction())
				{
				// Returning true on ACTION_DOWN keeps the gesture coming to this listener, so
				// ACTION_UP arrives; half alpha shows the pressed state. Other actions, such as
				// ACTION_CANCEL, return false and leave the alpha at 0.5.
				case MotionEvent.ACTION_DOWN:
					mBtnCancel.setAlpha((float) 0.5);
					return true;

				case MotionEvent.ACTION_UP:
					mBtnCancel.setAlpha((float) 1.0);
					performCancelAction();

					return true;
				}
				
				return false;
			}
		});
	}

	/**
	 * Switching modes discards held images, so a partial multi-shot batch is lost on switching to
	 * single shot.
	 */
	private void toggleToSingleShot()
	{
		mCurrentShotMode = 1;
		mCurrentPictureCount = 0;
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);
		mTxtVwImageCount.setVisibility(View.GONE);
		mBtnSingleShot.setBackgroundResource(R.drawable.single_shot_active);
		mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot);
	}

	private void toggleToMultiShot()
	{
		mCurrentShotMode = 2;
		mCurrentPictureCount = 0;
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);
		mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot_active);
		mBtnSingleShot.setBackgroundResource(R.drawable.single_shot);
		mTxtVwImageCount.setVisibility(View.VISIBLE);
		mTxtVwImageCount.setText("" + mCurrentPictureCount);
	}

	private void initSingleShotMultiShotButtons()
	{
		mBtnSingleShot.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// Pressing the already active mode does nothing, so it does not clear held images.
				if (mCurrentShotMode != 1)
					toggleToSingleShot();
			}
		});
		mBtnMultiShot.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				if (mCurrentShotMode != 2)
					toggleToMultiShot();
			}
		});

	}

	private void initCameraButtonListener()
	{
		mBtnCameraShutter.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				if (mCamera == null)
					return;
				// The live orientation is copied into the last-photo slot now, so turning the
				// device during autofocus and capture does not change what is stored with the
				// image.
				mOrientationListner.setLastOrientation(mOrientationListner.getOrientation());
				Log.i(TAG, "Orientation is : " + mOrientationListner.getLastOrientation());
				// Disabling the shutter blocks a second capture while this one runs. The other
				// mode button is disabled so the mode cannot change before jpegCallback reads it.
				disableButton(mBtnCameraShutter, true);
				mCamera.autoFocus(autoFocusCallback);
				if (mCurrentShotMode == 1)
					disableButton(mBtnMultiShot, false);
				else
					disableButton(mBtnSingleShot, false);

			}
		});
	}

	private void initPhotoConfirmationAndDoneButtonListener()
	{
		mBtnDone.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{

				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					mBtnDone.setAlpha((float) 0.5);
					return true;

				case MotionEvent.ACTION_UP:
					mBtnDone.setAlpha((float) 1.0);
					// Done moves on to cropping only when the holder has at least one image;
					// otherwise the press is only logged.
					if (mDHolder.getNumOfImages() != 0)
					{

						Intent confirmIntent = new Intent(DSTakePictureActivity.this, DSCropActivity.class);

						startActivity(confirmIntent);
					} else
						Log.d(TAG, "Done button clicked before capturing image.");
					return true;
				}

				return false;
			}
		});
	}

	/**
	 * Clears held images before passing this activity to the logout callback that initDataHolder
	 * stored in the holder.
	 */
	public void cropLogout(View v)
	{
		mDHolder.releaseAll();
		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
	}
	
	/**
	 * The dialog is built on first use and reused afterwards.
	 */
	private void confirmBackPressed(){
		if(mConfirmDialog == null)
			initConfirmDialog();
		mConfirmDialog.show();
	}
	
	private void initConfirmDialog(){
		mConfirmDialog = new AlertDialog.Builder(this,R.style.DialogTheme).create();
		mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mConfirmDialog.setMessage("Are you sure you want to go back?");
		mConfirmDialog.setCancelable(true);
		
		mPositiveButtonListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				goToTargetActivity();
			}
		};
			
		// Dismisses the dialog without further action
		mNegativeButtonListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
			}
		};
		
		mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Yes", mPositiveButtonListener);
		mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"No", mNegativeButtonListener);
	}

	/**
	 * The target is an activity class name taken from the launching intent. The holder is cleared,
	 * and the class is resolved with Class.forName and started with FLAG_ACTIVITY_CLEAR_TASK. A
	 * null name does nothing, and an unknown name only prints the stack trace.
	 */
	private void goToTargetActivity()
	{
		try
		{
			String targetActivity = mDHolder.getTargetActivity();
			Log.d(TAG, String.valueOf(targetActivity));
			if (targetActivity != null)
			{
				mDHolder.releaseAll();
				Intent intent = new Intent(getApplicationContext(), Class.forName(targetActivity));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		} catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed(){
		// A multi-shot batch with at least one image needs confirmation before it is discarded.
		// Otherwise the target activity is started and super.onBackPressed finishes this one.
		if(mCurrentShotMode == 2 && mDHolder.getNumOfImages() >= 1)
			confirmBackPressed();
		else{
			goToTargetActivity();
		super.onBackPressed();
		}
	}
	

	/**
	 * Keeps the current device angle as a coarse code in mOrientation. It also keeps a separate
	 * snapshot, mLastPhotoOrientation, which the activity sets at each shutter press and reads
	 * when the picture arrives.
	 */
	public static class OrientationListener extends OrientationEventListener
	{
		public OrientationListener(Context context)
		{
			super(context);
		}

		private int mOrientation = -1;
		private int mLastPhotoOrientation = -1;

		// Maps the device angle to an orientation code: 0 -> 5, [225, 315) -> 3,
		// [135, 225) -> 2, [45, 135) -> 4, anything else -> 1
		@Override
		public void onOrientationChanged(int orientation)
		{
			// Example: 100 degrees falls in [45, 135) and gives 4; 330 and 20 both give 1. The
			// unknown-orientation value -1 is neither 0 nor in [45, 315), so it also gives 1. A
			// log line is written only when the code changes.
			int oldOrientation = mOrientation;

			if (orientation == 0)
			{
				if (mOrientation != 5)
					mOrientation = 5;
			} else if (orientation < 315 && orientation >= 45)
			{
				if (orientation < 315 && orientation >= 225)
				{
					if (mOrientation != 3)
						mOrientation = 3;
				} else if (orientation < 225 && orientation >= 135)
				{
					if (mOrientation != 2)
						mOrientation = 2;
				} else
				{
					if (mOrientation != 4)
						mOrientation = 4;
				}
			} else
			{
				if (mOrientation != 1)
					mOrientation = 1;
			}

			if ((oldOrientation != mOrientation))
			{
				Log.i(TAG, "Orientation changed from " + oldOrientation + " to " + mOrientation);
			}
		}

		public int getOrientation()
		{
			return mOrientation;
		}

		public int getLastOrientation()
		{
			return mLastPhotoOrientation;
		}

		public void setLastOrientation(int currentOrientation)
		{
			mLastPhotoOrientation = currentOrientation;
		}
	}

	private void initOpenCV() // Load OpenCV
	{
		// Tries the OpenCV library packaged with the app first; only if that fails does it fall
		// back to the asynchronous OpenCV Manager load through mLoaderCallback.
		if (!OpenCVLoader.initDebug())
		{
			// Handle initialization error
			Log.d("ERROR", "UNABLE to load OpenCV locally..trying OpenCVManager");
			OpenCVLoader.initAsync("3.1.0", this, mLoaderCallback);
			mLoaderCallback.onManagerConnected(0);

		} else
		{
			Log.d("SUCCESS", "Loaded OpenCV...");
		}

	}

}
