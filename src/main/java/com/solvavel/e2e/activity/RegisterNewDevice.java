/*
 * Runs the first step of registering a device. It checks the email that was typed in, sends it
 * with a device identifier as JSON through ServerAPIWrapper.registerDevice, and handles the reply
 * in onTaskCompleted. On 200 it opens RegisterNewDeviceOTP with the email that was sent, kept in
 * sentEmail between the request and the reply. Other codes show alerts: 401 a session-timeout
 * dialog, 400 messages read from the body, 0 a connection message, and anything else the raw code.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ensource_lasco.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewDevice extends Activity implements OnTaskCompleted {
	private final String TAG = "RegisterNewDevice";
	private ImageView myBankLogo;
	private Button submitBtn;
	private EditText userNameEmailId;
	private TextView userNameLable;
	private TelephonyManager tel;
	private String imeiNumber;
	/**
	 * Set only when a request is actually sent, and read back when a 200 reply arrives.
	 */
	private String sentEmail;
	protected static final String FEATURE_NAME = "Register New Device";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces any VM policy with one that enables no detections.
		StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(policy);
		setContentView(R.layout.register_new_device_start);
		initializeView();
		onClickListners();

	}

	private void initializeView() {
		submitBtn = (Button) findViewById(R.id.submitBTN);
		userNameEmailId = (EditText) findViewById(R.id.usernameEmail);
		userNameLable = (TextView) findViewById(R.id.userNameEmailId);
		userNameLable.setTextColor(Color.BLACK);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo1);
	}

	private void onClickListners() {

		// A press dims the logo and a release opens a fixed web page when online, or shows an
		// alert otherwise. ACTION_DOWN returns true so that the ACTION_UP arrives.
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
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.loans-portal.example/financial/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");

					}
					return true;
				}
				return false;

			}
		});

		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hiding the software keyboard
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Hides the keyboard before any alert is shown.
				imm.hideSoftInputFromWindow(userNameEmailId.getWindowToken(), 0);

				String usernemail = userNameEmailId.getText().toString().trim();

				// The text is trimmed first, so input made only of spaces counts as empty.
				if (usernemail.equals("")) {
					userNameLable.setTextColor(Color.RED);
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							"Enter user name");
					CommonHelper.focusEditText(userNameEmailId);
				} else if (!isValidEmail(usernemail)) {
					userNameLable.setTextColor(Color.RED);
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							"Please enter a valid email address");
					CommonHelper.focusEditText(userNameEmailId);
				} else {
					userNameLable.setTextColor(Color.BLACK);
					// The device identifier and the JSON are built even when offline; they are
					// simply not sent.
					String imeiNo = getIMEINumber();
					String jsonObjectForRequestParams = createJson(usernemail, imeiNo);

					if (CommonHelper.isOnline(getApplicationContext())) {
						sentEmail = usernemail;
						ServerAPIWrapper.registerDevice(RegisterNewDevice.this, jsonObjectForRequestParams);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
								"Need internet connection to complete this action.");
					}
				}
			}
		});
	}

	/**
	 * Null gives false. Otherwise the whole text must match the platform email pattern, not just a
	 * part of it.
	 */
	public final static boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	private String getIMEINumber() {

		tel = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// getDeviceId is called up to twice. If it returns null, the ANDROID_ID secure setting is
		// used instead.
		if (tel.getDeviceId() != null) {
			imeiNumber = tel.getDeviceId();
		} else {
			imeiNumber = Settings.Secure.getString(getApplicationContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		return imeiNumber;
	}

	/**
	 * Builds a JSON object with the keys "email" and "iMEI". If put throws, the exception is
	 * printed and whatever was already added is still returned as text.
	 */
	private String createJson(String usernamemail, String imeiNo) {
		JSONObject jsonobj = new JSONObject();
		try {

			jsonobj.put("email", usernamemail);
			jsonobj.put("iMEI", imeiNo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonobj.toString();
	}

	@Override
	public void onTaskCompleted(String fromClass, String response, int responseCode) {

		Log.d(TAG, "statusCode sssss " + responseCode);
		Log.d(TAG, "result sss " + response);

		// A 401 reply is handled here, as a session timeout, before any other check.
		if (responseCode == 401) // for session
									// timeout
		{
			CommonHelper.sessionTimeoutDialog(RegisterNewDevice.this);
		} else if (responseCode == 200) // For Succesfull request
		{
			// Starts the OTP step and passes the stored email under the key "userEmail".
			Intent intent = new Intent(RegisterNewDevice.this, RegisterNewDeviceOTP.class);
			Bundle b = new Bundle();
			// The trimmed email that was sent with the request is passed on.
			b.putString("userEmail", sentEmail);
			intent.putExtras(b);
			startActivity(intent);

		} else if (responseCode == 400
				|| responseCode == 401) // For Bad Request
										// or UnAuthorised
										// User
		{
			JSONArray jsonarray = null;

			// Tries three reply formats in turn, each only when the one before threw: an array in
			// modelState under the first key, then the array under "model.Email", then a top-level
			// "message" string. Each array element is shown as its own alert.
			try {
				JSONObject obj = new JSONObject(response);
				JSONObject jObj = obj.getJSONObject("modelState");
				jsonarray = jObj.getJSONArray("");
				for (int i = 0; i < jsonarray.length(); i++) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							jsonarray.get(i).toString());
				}

			} catch (JSONException e) {
				Log.e(TAG, "Json parsing error");

				try {
					JSONObject obj = new JSONObject(response);
					JSONObject jObj = obj.getJSONObject("modelState");
					jsonarray = jObj.getJSONArray("model.Email");
					for (int i = 0; i < jsonarray.length(); i++) {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
								jsonarray.get(i).toString());
					}

				} catch (Exception e2) {

					Log.e(TAG, "Json parsing error");

					try {
						JSONObject obj = new JSONObject(response);

						String error_description = obj.getString("message");
						Log.d(TAG, "error_description " + error_description);

						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
								error_description);
					} catch (Exception e3) {

						Log.e(TAG, "Json parsing error");
					}
				}

				// Logged after the fallbacks, whether or not one of them succeeded.
				Log.e(TAG, "Json parsing error");
			}

		} else if (responseCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Couldn't establish internet connection.");
		} else {
			// Any code not handled above is shown to the user as a number together with a generic
			// message.
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Error Code : " + responseCode + "  Unknown Error. Contact Administrator. ");
		}

	}

}
