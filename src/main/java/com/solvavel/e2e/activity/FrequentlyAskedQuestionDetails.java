/*
 * Shows one FAQ's question and long answer, decoded from the JSON that the list screen puts in the
 * "selectedFrequentlyAskedQuestion" extra. onCreate sets the layout, finds the views, wires the
 * toolbar touches, and then fills the two text views from that extra, with no server call. On the
 * toolbar, the logo opens a web page when online, logout calls CommonHelper.logout, back leaves
 * the screen, and home opens HomeActivity. Save, reset and forward are only dimmed.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.ensource_lasco.R;

public class FrequentlyAskedQuestionDetails extends Activity implements
		BundleConstants {

	/**
	 * Assigned once in fetchFAQDetailsFromBundle and read only by setDataTOViews.
	 */
	private FrequentlyAskedQuestionPojo mSelectedFAQ;
	private TextView mFAQsAnswer;
	private TextView mFAQsQUestion;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button backButton;
	private Button saveButton;
	private Button dashBoardButton;
	private Button resetButton;
	private Button forwardButton;
	private String TAG = "Frequently Asked Questions";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frequently_asked_question_detail_layout);
		// Installs a VM policy with no detections, for the whole process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		initializeViews();
		setEventListeners();
		// Must come after initializeViews, because setDataTOViews writes into the text views found
		// there.
		fetchFAQDetailsFromBundle();

	}

	private void setEventListeners() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN returning true is what lets the logo receive ACTION_UP. Any other
				// action returns false.
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
				if (CommonHelper.isOnline(getApplicationContext())) {
					Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.finance-portal.example/financial/"));
					startActivity(browserIntent);
				} else {
					CommonHelper
							.showCustomAlert(getApplicationContext(), getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
				}
					return true;
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(.6f);
					return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(FrequentlyAskedQuestionDetails.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:

					backButton.setAlpha(1.0f);
					// Leaves this screen and returns to the list that started it.
					onBackPressed();
					return true;
				case MotionEvent.ACTION_DOWN:

					backButton.setAlpha(.6f);
					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1.0f);
					Intent intent = new Intent(
							FrequentlyAskedQuestionDetails.this,
							HomeActivity.class);
					startActivity(intent);
					return true;
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(.6f);
					return true;
				}
				return false;
			}
		});
	}

	private void initializeViews() {
		logOut = (ToggleButton) this.findViewById(R.id.issuereceiptlogout);
		backButton = (Button) this.findViewById(R.id.backbutton);
		saveButton = (Button) this.findViewById(R.id.savebtn);
		dashBoardButton = (Button) this.findViewById(R.id.homebutton);
		resetButton = (Button) this.findViewById(R.id.resetbtn);
		forwardButton = (Button) this.findViewById(R.id.nextbtn);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		// These toolbar buttons get no listeners here. The 0.6 alpha only marks them as inactive.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);

		mFAQsQUestion = (TextView) this
				.findViewById(R.id.freqAskedQuestionDetail);

		mFAQsAnswer = (TextView) this.findViewById(R.id.freqAnswerDetail);

	}

	/**
	 * When the intent has no extras at all, a toast is shown and the text views keep their layout
	 * text. Otherwise Gson rebuilds the pojo, so the key and class must match what the list screen
	 * wrote.
	 */
	private void fetchFAQDetailsFromBundle() {
		Bundle arguments = getIntent().getExtras();

		if (arguments != null) {
			String productString = arguments
					.getString("selectedFrequentlyAskedQuestion");

			mSelectedFAQ = new Gson().fromJson(productString, FrequentlyAskedQuestionPojo.class);
			setDataTOViews();
		} else {
			Toast.makeText(getApplicationContext(), "Failed to Fetch Product",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Shows the question and the long answer, not any shorter answer field.
	 */
	private void setDataTOViews() {
		mFAQsQUestion.setText(mSelectedFAQ.getQuestion());
		mFAQsAnswer.setText(mSelectedFAQ.getLongAnswer());
	}

}
