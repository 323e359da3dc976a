/*
 * Verifies a new mobile number by OTP and refreshes the stored profile once the server accepts it.
 * onCreate reads the number, wires the views and at once requests an OTP; verifyOTP submits the
 * typed code and remembers its exact request URL in otpCheckUrl. Every reply arrives in
 * onTaskCompleted, which tells them apart by comparing the reply URL with the OTP-request URL,
 * otpCheckUrl and the basic-details URL. The chain runs OTP request, OTP check, then details
 * fetch, and showUpdatedDetails stores the fetched profile and opens the details screen.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.ensource_lasco.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms a changed mobile number (extra "newMobileNumber") saved on the basic details screen:
 * an OTP is sent to the new number, the user enters it, and once the server accepts it the basic
 * details are fetched again and shown.
 */
public class UpdateMobileNumberActivity extends Activity implements OnTaskCompleted {

	private static final String TAG = "UpdateMobileNumber";
	private static final String FEATURE_NAME = "Update Mobile Number";
	/**
	 * Prefixed to the status code in showError for every failure other than 400.
	 */
	private static final String ERROR_MESS = "Error code : ";

	/**
	 * Read once from the "newMobileNumber" extra; used for the OTP request, the hint text, the
	 * check URL and to recognise the OTP-request reply.
	 */
	private String newMobileNumber;
	/** The URL of the last OTP check, to know its reply. */
	private String otpCheckUrl;

	private TextView otpSentTextView, otpLabel;
	private EditText otpEditText;
	private Button verifyButton, resendButton;
	private Button saveBtn, forwardBtn, backwardBtn, resetBtn, homeBtn, logout;
	private ImageView myBankLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.update_mobile_number);
		newMobileNumber = getIntent().getStringExtra("newMobileNumber");
		intializeDisplayElements();
		eventListners();
		// Set before the request goes out, so the text names the number even when sendOTP finds no
		// connection and Resend must retry.
		otpSentTextView.setText("Enter the OTP sent to " + newMobileNumber);
		sendOTP();
	}

	private void intializeDisplayElements() {
		otpSentTextView = (TextView) findViewById(R.id.updateMobileOtpSentText);
		otpLabel = (TextView) findViewById(R.id.updateMobileOtpLabel);
		otpEditText = (EditText) findViewById(R.id.updateMobileOtp);
		verifyButton = (Button) findViewById(R.id.updateMobileVerifyButton);
		resendButton = (Button) findViewById(R.id.updateMobileResendButton);

		saveBtn = (Button) findViewById(R.id.savebtn);
		forwardBtn = (Button) findViewById(R.id.nextbtn);
		backwardBtn = (Button) findViewById(R.id.backbutton);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		homeBtn = (Button) findViewById(R.id.homebutton);
		logout = (Button) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		forwardBtn.setAlpha(0.5f);
		// Save is not dimmed like Forward because it is wired to the same verify action as the
		// Verify button.
		forwardBtn.setClickable(false);
	}

	private void eventListners() {
		View.OnClickListener verifyListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				verifyOTP();
			}
		};
		verifyButton.setOnClickListener(verifyListener);
		saveBtn.setOnClickListener(verifyListener);

		resendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the previous code so an old entry is not submitted against the newly sent
				// OTP.
				otpEditText.setText("");
				sendOTP();
			}
		});

		resetBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				otpEditText.setText("");
			}
		});

		backwardBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToProfileSettings();
			}
		});

		homeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				startActivity(new Intent(UpdateMobileNumberActivity.this, HomeActivity.class));
			}
		});

		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(UpdateMobileNumberActivity.this);
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank.example/financial/")));
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
	}

	private void sendOTP() {
		// Offline, no request is made, so no reply will reach onTaskCompleted.
		if (CommonHelper.isOnline(getApplicationContext())) {
			ServerAPIWrapper.sendOPT(this, newMobileNumber);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Need internet connection to complete this action.");
		}
	}

	/**
	 * Sends the OTP with the profile id, the new number and the profile's e-mail id.
	 */
	private void verifyOTP() {
		String otp = otpEditText.getText().toString().trim();
		// trim() makes a code of only spaces count as empty, e.g. "  " turns the label red and
		// refocuses the field without any network call.
		if (otp.equals("")) {
			otpLabel.setTextColor(Color.RED);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Please enter the OTP");
			CommonHelper.focusEditText(otpEditText);
		} else if (CommonHelper.isOnline(getApplicationContext())) {
			// Restores the label colour that an earlier empty entry or a 400 reply turned red.
			otpLabel.setTextColor(Color.BLACK);
			// Reads the profile held statically by BasicDetailsActivity, so that screen must have
			// loaded it before this one runs.
			ProfileDetails basicDetails = BasicDetailsActivity.basicDetails;
			String id = String.valueOf(basicDetails.getId());
			String email = basicDetails.getPrimaryEMail();
			// Built before the call so the reply can be recognised by exact string equality; with
			// each value URI-encoded, OTP "1234", id 7 and number "+1 555" give
			// UPDATE_MOBILENO_WITH_OTP + "1234&id=7&mobile=%2B1%20555&email=" followed by the
			// encoded e-mail.
			otpCheckUrl = CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP + Uri.encode(otp) + "&id=" + Uri.encode(id) + "&mobile="
					+ Uri.encode(newMobileNumber) + "&email=" + Uri.encode(email);
			ServerAPIWrapper.getOTPToUpdateBasicDetails(this, otp, id, newMobileNumber, email);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Need internet connection to complete this action.");
		}
	}

	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
		// 401 and 0 are checked before the URL, so they apply to all three requests; 0 is taken as
		// no connection having been made.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
		} else if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Couldn't establish internet connection.");
		} else if (url.equals(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO + Uri.encode(newMobileNumber))) {
			// Reached only when the reply URL equals the base plus the encoded number, e.g.
			// "%2B1%20555" for "+1 555"; 200 and 201 both count as sent.
			if (statusCode == 200 || statusCode == 201) {
				CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"OTP sent to " + newMobileNumber);
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(otpCheckUrl)) {
			if (statusCode == 200 || statusCode == 201) {
				// The details screen shows what the server now holds.
				ServerAPIWrapper.getBasicDetails(this);
			} else if (statusCode == 400) {
				// A 400 on the check is read as a rejected code, so the label is marked red as
				// well as the alert shown.
				otpLabel.setTextColor(Color.RED);
				showError(result, statusCode);
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(CommonECollectURLs.GET_BASICDETAILS)) {
			// Only 200 counts for the details fetch, unlike the two OTP calls; replies matching
			// none of the three URLs are ignored.
			if (statusCode == 200) {
				showUpdatedDetails(result);
			} else {
				showError(result, statusCode);
			}
		}
	}

	/**
	 * Stores the fetched profile where BasicDetailsActivity and HomeActivity read it, then shows the
	 * basic details.
	 */
	private void showUpdatedDetails(String result) {
		try {
			Gson gson = new Gson();
			// Takes element 0 of the reply array; an empty or malformed array throws
			// JSONException, which is only logged, so the screen stays open with no message.
			ProfileDetails profileDetails = gson.fromJson(new JSONArray(result).get(0).toString(),
					ProfileDetails.class);
			String json = gson.toJson(profileDetails);
			// commit() writes synchronously, so both copies are on disk before the details screen
			// is started.
			getSharedPreferences("BasicDetails", MODE_PRIVATE).edit().putString("basicDetails", json).commit();
			getSharedPreferences("ProfileDetails", MODE_PRIVATE).edit().putString("profileDetails", json).commit();
			HomeActivity.profileDetails = profileDetails;
			CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Your mobile number has been updated.");
			// Finishing first keeps this screen off the back stack once the number is updated.
			finish();
			startActivity(new Intent(UpdateMobileNumberActivity.this, BasicDetailsActivity.class));
		} catch (JSONException e) {
			Log.e(TAG, "Error while reading the basic details", e);
		}
	}

	private void showError(String result, int statusCode) {
		// Kept for every non-400 status; e.g. 500 shows "Error code : 500  Unknown Error. Contact
		// Administrator. ".
		String message = "Unknown Error. Contact Administrator. ";
		if (statusCode == 400) {
			try {
				// For 400 the server's "message" field is shown alone; a body that is not JSON or
				// lacks that field falls back to the OTP hint.
				message = new JSONObject(result).getString("message");
			} catch (JSONException e) {
				message = "Please enter valid OTP";
			}
		}
		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
				statusCode == 400 ? message : ERROR_MESS + statusCode + "  " + message);
	}

	private void backToProfileSettings() {
		finish();
		startActivity(new Intent(UpdateMobileNumberActivity.this, ProfileSettingsActivity.class));
	}

	@Override
	public void onBackPressed() {
		// Back abandons the pending OTP and goes to profile settings rather than the previous
		// screen.
		backToProfileSettings();
	}
}
