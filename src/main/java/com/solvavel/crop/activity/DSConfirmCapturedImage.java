/*
 * Shows the photo just captured, the first entry in the shared DSDataHolder, under a status bar
 * whose layout depends on the stored status bar type. Both buttons use touch listeners that dim on
 * press and act on release. Done marks the image confirmed and moves on to DSCropActivity. Cancel
 * clears the holder and relaunches DSTakePictureActivity with the target activity, status bar type
 * and logout callback read back from the holder. Both paths finish this activity so it is not left
 * on the back stack.
 */
package com.solvavel.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;

import java.io.Serializable;

public class DSConfirmCapturedImage extends Activity{


	private static final String TAG = "Camera Activity";
	private Button mBtnDone;
	private Button mBtnCancel;
	private ImageView mImgView;
	private int mCurrentShotMode = 1;
	private DSDataHolder mDHolder = DSDataHolder.getInstance();
    private LinearLayout mStatusBarLayout;


    private void initializeButtonsAndViews() {
		
		mImgView = findViewById(R.id.previewImageView);
		
  		mBtnDone = findViewById(R.id.cameraDoneButton);
  		mBtnCancel = findViewById(R.id.controlBarCancelButton);
	
  		mStatusBarLayout = (LinearLayout)findViewById(R.id.topBar);		
		LayoutInflater inflater = getLayoutInflater();
		View kycViewStatusView;
		// Type 2 picks the registration variant of the status bar; every other value uses the
		// default layout.
		if(mDHolder.getStatusBarType()==2){
	  		kycViewStatusView = inflater.inflate(R.layout.cropstatusbar_flipped_registration,
					mStatusBarLayout, false);
        }
	  	else{
	  		kycViewStatusView = inflater.inflate(R.layout.cropstatusbar_flipped,
					mStatusBarLayout, false);
	  	}
  		// Inflated with attachToRoot false and then added explicitly, so the container's layout
  		// parameters apply without attaching twice.
  		mStatusBarLayout.addView(kycViewStatusView);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.preview_captured_image);

        initializeButtonsAndViews();
        initCancelButtonListener();
        initPhotoConfirmationAndDoneButtonListener();
    }

    protected void onResume() {
        super.onResume();

        // Relies on Camera2Activity having stored the image before starting this screen; only the
        // first entry is shown.
        DSImageDataHolder imgDataHolder =  mDHolder.getImageAt(0);
        mImgView.setImageBitmap(imgDataHolder.getPreviewImageBitmap());

    }

    private void performCancelAction() {
        mDHolder.releaseAll();
        finish();
    }

    private void initCancelButtonListener() {
        mBtnCancel.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mBtnCancel.setAlpha(0.5f);
                        // Returning true on ACTION_DOWN is required for this listener to receive
                        // the matching ACTION_UP.
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        mBtnCancel.setAlpha(1.0f);
                        performCancelAction();

                        // The extras rebuild the same intent contract that Camera2Activity reads
                        // in initDataHolder, so a retake keeps the original target and logout
                        // handler.
                        Intent intent = new Intent(DSConfirmCapturedImage.this, DSTakePictureActivity.class);
                        intent.putExtra("targetActivity", mDHolder.getTargetActivity());
                        intent.putExtra("statusBarType", mDHolder.getStatusBarType());
                        intent.putExtra("logout", (Serializable) mDHolder.getLogoutCallBackInterface());
                        startActivity(intent);
                        finish();
                        return true;

                    }
                }
                return false;
            }
        });
    }

    private void initPhotoConfirmationAndDoneButtonListener() {
        mBtnDone.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mBtnDone.setAlpha(0.5f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Confirming here is what flips the entry stored unconfirmed by
                        // ImageSaver, before DSCropActivity reads it.
                        mDHolder.getImageAt(0).confirmImage();
                        mBtnDone.setAlpha(1.0f);

                        // opening crop activity
                        Intent intent = new Intent(DSConfirmCapturedImage.this, DSCropActivity.class);
                        startActivity(intent);
                        finish();

                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Clears the shared images first, then passes this activity to the logout callback stored from
     * the launching intent.
     */
    public void cropLogout(View v) {
        mDHolder.releaseAll();
        mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
    }

}
