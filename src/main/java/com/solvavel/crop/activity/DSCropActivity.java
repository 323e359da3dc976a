package com.solvavel.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Crops the confirmed images of the shared holder to the document they show (the margins of the
 * background colour around it are cut off) and, on Done, writes them into one file: a JPEG for one
 * image, a PDF with a page per image for several. The file goes back to the holder's target
 * activity as the extra "filePath". Retake clears the images and opens the camera again.
 */
public class DSCropActivity extends Activity {

	private static final String TAG = "DSCropActivity";
	/** Largest difference of any colour channel still counted as background. */
	private static final int BACKGROUND_TOLERANCE = 40;
	private DSDataHolder mDHolder = DSDataHolder.getInstance();
	private List<Bitmap> mCroppedImages = new ArrayList<Bitmap>();
	private ImageView mImgView;
	private TextView mPageCount;
	private Button mBtnDone;
	private Button mBtnRetake;
	private LinearLayout mStatusBarLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.ds_crop_image);
		initializeButtonsAndViews();

		for (int i = 0; i < mDHolder.getNumOfImages(); i++) {
			DSImageDataHolder image = mDHolder.getImageAt(i);
			if (image.isConfirmed() && image.getPreviewImageBitmap() != null) {
				mCroppedImages.add(cropToContent(image.getPreviewImageBitmap()));
			}
		}
		if (!mCroppedImages.isEmpty()) {
			mImgView.setImageBitmap(mCroppedImages.get(0));
		}
		mPageCount.setText(getString(R.string.leads_crop_pages, mCroppedImages.size()));

		mBtnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndReturn();
			}
		});
		mBtnRetake.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retake();
			}
		});
	}

	private void initializeButtonsAndViews() {
		mImgView = (ImageView) findViewById(R.id.cropImageView);
		mPageCount = (TextView) findViewById(R.id.cropPageCount);
		mBtnDone = (Button) findViewById(R.id.cropDoneButton);
		mBtnRetake = (Button) findViewById(R.id.cropRetakeButton);
		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
		LayoutInflater inflater = getLayoutInflater();
		// Type 2 selects the registration status bar, as on the capture and confirm screens.
		int statusBar = mDHolder.getStatusBarType() == 2 ? R.layout.cropstatusbar_flipped_registration
				: R.layout.cropstatusbar_flipped;
		mStatusBarLayout.addView(inflater.inflate(statusBar, mStatusBarLayout, false));
	}

	/**
	 * The part of the image that differs from the colour of its top left corner, sampled on a
	 * grid; the whole image when nothing differs.
	 */
	static Bitmap cropToContent(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		int background = source.getPixel(0, 0);
		int step = Math.max(1, Math.min(width, height) / 200);
		int left = width, top = height, right = -1, bottom = -1;
		for (int y = 0; y < height; y += step) {
			for (int x = 0; x < width; x += step) {
				if (colourDistance(source.getPixel(x, y), background) > BACKGROUND_TOLERANCE) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		if (right < 0) {
			return source;
		}
		right = Math.min(width - 1, right + step - 1);
		bottom = Math.min(height - 1, bottom + step - 1);
		return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
	}

	private static int colourDistance(int a, int b) {
		return Math.max(Math.abs(Color.red(a) - Color.red(b)),
				Math.max(Math.abs(Color.green(a) - Color.green(b)), Math.abs(Color.blue(a) - Color.blue(b))));
	}

	/**
	 * Writes the cropped images into a new file under the app's documents folder.
	 */
	private File writeDocument() throws IOException {
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		dir = new File(dir, "documents");
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("Cannot create " + dir);
		}
		String name = "DOC_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
		if (mCroppedImages.size() == 1) {
			File file = new File(dir, name + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			try {
				mCroppedImages.get(0).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			return file;
		}
		PdfDocument pdf = new PdfDocument();
		File file = new File(dir, name + ".pdf");
		FileOutputStream out = new FileOutputStream(file);
		try {
			for (int i = 0; i < mCroppedImages.size(); i++) {
				Bitmap image = mCroppedImages.get(i);
				PdfDocument.Page page = pdf.startPage(
						new PdfDocument.PageInfo.Builder(image.getWidth(), image.getHeight(), i + 1).create());
				page.getCanvas().drawBitmap(image, 0, 0, null);
				pdf.finishPage(page);
			}
			pdf.writeTo(out);
		} finally {
			pdf.close();
			out.close();
		}
		return file;
	}

	private void saveAndReturn() {
		if (mCroppedImages.isEmpty()) {
			mDHolder.releaseAll();
			finish();
			return;
		}
		File file;
		try {
			file = writeDocument();
		} catch (IOException e) {
			Log.e(TAG, "Error while saving the document", e);
			Toast.makeText(this, R.string.leads_crop_save_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		String targetActivity = mDHolder.getTargetActivity();
		mDHolder.releaseAll();
		try {
			if (targetActivity != null) {
				Intent intent = new Intent(this, Class.forName(targetActivity));
				intent.putExtra("filePath", file.getAbsolutePath());
				String proofType = getSharedPreferences("ProofType", MODE_PRIVATE).getString("proofType", null);
				if (proofType != null) {
					intent.putExtra("proofType", proofType);
				}
				// The screen that opened the camera is below this one: it is replaced by one that
				// takes in the file.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "No target activity " + targetActivity, e);
		}
		finish();
	}

	private void retake() {
		mDHolder.releaseAll();
		Intent intent = new Intent(this, DSTakePictureActivity.class);
		intent.putExtra("targetActivity", mDHolder.getTargetActivity());
		intent.putExtra("statusBarType", mDHolder.getStatusBarType());
		intent.putExtra("logout", (Serializable) mDHolder.getLogoutCallBackInterface());
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		mDHolder.releaseAll();
		super.onBackPressed();
	}

	/**
	 * The images are dropped before the logout callback of the app runs.
	 */
	public void cropLogout(View v) {
		mDHolder.releaseAll();
		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
	}
}
