package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ensource_lasco.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that resends a device-registration OTP and submits the OTP the user enters. Both
 * requests report back through onTaskCompleted, which tells them apart by the end of the request
 * type.
 */
public class RegisterNewDeviceOTP extends Activity implements OnTaskCompleted{
	/*Bundle Object For Extras*/
	private Bundle bundle;
	private final String TAG = "RegisterNewDevice";

	/* View Related Variables */
	private EditText otpEditText;
	private Button submitOTP;

	private TextView otpTextView, reSendOTP;
	private ImageView myBankLogo;
	/** Data Object */
	private String username, imeiNumber;

	/** Imei Identification */
	private TelephonyManager tel;
	/** Feature name */
	protected static final String FEATURE_NAME = "Register New Device";

	/** Context */
	private Context context;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**Layout Related Calls*/
		setContentView(R.layout.register_new_device_otp);
		context = getLayoutInflater().getContext();


		try {
			/**Fetching user email from Register Page*/
			bundle = getIntent().getExtras();
			// With no extras, getExtras returns null and the exception is caught here, so username
			// stays null. JSONObject.put with a null value removes the name, so a resend would
			// then carry no "email" key.
			username = bundle.getString("userEmail");
			Log.d(TAG, "token  " + username);
		} catch (Exception e) {
			/**Error During Parsing */
			e.printStackTrace();
			Log.e(TAG , "error during fetching token from register new device page");
		}

		/**Initialise Related View*/
		initializeView();

		/**Apply Click	Listener to show alert */
		onClickListners();
	}

	/**
	 * Method : initializeView
	 * ------------------------
	 * To Map Relevant View With Id
	 */
	private void initializeView() {
		/**Button*/
		submitOTP = (Button) findViewById(R.id.submitOTP);
		/**Edit Text OTP	 */
		otpEditText	= (EditText) findViewById(R.id.otpEditTextRegister);
		/**Text Views*/
		otpTextView = (TextView) findViewById(R.id.otpTextViewRegister);
		otpTextView.setTextColor(Color.BLACK);
		/** Re send OTP code text view */
		reSendOTP = (TextView) findViewById(R.id.resendOTPTextView);
		/** My Bank Logo */
		myBankLogo = (ImageView) findViewById(R.id.myBankLogo2);

	}

	/**
	 * Method : onClickListeners
	 * -------------------------
	 * To Attach ClickListeners on button
	 */
	private void onClickListners() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					// Returning true on ACTION_DOWN is what makes the view receive the matching
					// ACTION_UP. Returning false here would mean the link never opens.
					myBankLogo.setAlpha(0.6f); // Dim the logo while pressed
					return true; // if you want to handle the touch event

				case MotionEvent.ACTION_UP:   
					myBankLogo.setAlpha(1f);
					/** call url only when online*/
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent intent = new Intent(Intent.ACTION_VIEW, 
								Uri.parse("http://www.bank.example/financial/"));
						startActivity(intent);	
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								"RegisterNewDevice", "Need internet connection to complete this action.");
					}

					return true; // if you want to handle the touch event

				}
				return false;
			}
		});

		/** Resending OTP by calling web service*/
		reSendOTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CommonHelper.isOnline(RegisterNewDeviceOTP.this)) {
					// A resend reuses the registerDevice call, so its reply is handled in the
					// REGISTER_NEW_DEVICE branch of onTaskCompleted.
					String json = createJson(username, getIMEINumber());
					/**Making Call To Web Service */
					ServerAPIWrapper.registerDevice(RegisterNewDeviceOTP.this, json);
				} else {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "Register New Device", "Need internet connection to complete this action.");
				}

			}
		});
		/**Register To Current Device*/
		submitOTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**Getting Text From Text Box */
				String otp = otpEditText.getText().toString();
				// Only a truly empty field is rejected. Input of spaces alone counts as an OTP and
				// is sent as typed.
				if (otp.equals("") && otpEditText.getText().length()<=0) {
					otpTextView.setTextColor(Color.RED);
					/** Display Alert For enter OTP */
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Register New Device", "Enter OTP");
					/** Focus on Edit Text */
					CommonHelper.focusEditText(otpEditText);
				} else {
					/**Create Json Object To Submit*/
					String jsonObject = createJsonOTP(otp, getIMEINumber());
					/**Making Call To Server */
					/** Check Internet connection*/
					if(CommonHelper.isOnline(getApplicationContext())) {
						ServerAPIWrapper.verifyDeviceRegOTP(RegisterNewDeviceOTP.this, jsonObject);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
								"Register New Device", "Need internet connection to complete this action.");
					}

				}
			}
		});
	}

	/**
	 * Method : createJson
	 * -------------------
	 * To Create Json Object
	 * @return
	 */
	private String createJson(String email, String imeiNumber) {
		/**	JSON Object */
		JSONObject resJsonObject = new JSONObject();
		try {
			/**Building JSON*/
			resJsonObject.put("email", email);
			// The key is spelled "iMEI" here and "imei" in createJsonOTP. Each goes to a different
			// server call, so changing either spelling changes what that call receives.
			resJsonObject.put("iMEI", imeiNumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resJsonObject.toString();
	}

	/**
	 * Method : createJsonOTP
	 * ----------------------------
	 * To create JSON Object
	 * @param otp
	 * @param imeiNumber2
	 * @return
	 */
	private String createJsonOTP(String otp, String imeiNumber2) {
		JSONObject resJsonObject = new JSONObject();
		try {
			resJsonObject.put("otp", otp);
			resJsonObject.put("imei", imeiNumber2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resJsonObject.toString();
	}

	/**
	 * Method : getIMEINumber
	 * -----------------------
	 * Fetches the IMEI Number, falling back to the Android ID
	 * @return
	 */
	private String getIMEINumber() {
		/** Getting Device IMEI Number */
		tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// A null device ID falls back to ANDROID_ID. The value is read again on every call, and
		// the imeiNumber field only holds the latest result.
		if(tel.getDeviceId()!=null)
			imeiNumber = tel.getDeviceId();
		else
			imeiNumber = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID); 
		return imeiNumber;
	}

	/* (non-Javadoc)
	 * @see com.solvavel.commons.interfaces.OnTaskCompleted#onTaskCompleted(java.lang.String, java.lang.String, int)
	 */
	@Override
	public void onTaskCompleted(String requestType, String data, int statusCode) {
		/** session timeout */
		if(statusCode == 401 ){
			CommonHelper.sessionTimeoutDialog(this);	
		} else if(requestType.endsWith(E2EConstants.REGISTER_NEW_DEVICE)){
			/**When Successful Registration Is Done With Device*/
			if(statusCode == 200){
				/**Display Alert*/
				CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), "Register New Device", 
						"OTP send successfully");
			} else if(statusCode == 400 || statusCode == 401) {
				/**Handle Json Parsing*/
				try {
					/**Parsing Json*/
					JSONArray errorArray = new JSONObject(data).getJSONObject("modelState").getJSONArray("");
					for (int i = 0; i < errorArray.length(); i++) {
						/** Alert */
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
								"Register New Device", errorArray.get(i).toString());
					}
				} catch(JSONException e){
					Log.e(TAG , "Json parsing error");
					/** Fall back to the model.Email errors */
					try {
						/**Parsing Json*/
						JSONArray errorArray = new JSONObject(data).getJSONObject("modelState").getJSONArray("model.Email");
						for (int i = 0; i < errorArray.length(); i++) {
							/** Alert */
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
									"Register New Device", errorArray.get(i).toString());
						}
					} catch(Exception e1){
						Log.e(TAG , "Json parsing error");
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
								"Register New Device", "Error Code : " + statusCode + "  Couldn't resend OTP. Please try again.");
					}
					Log.e(TAG , "Json parsing error");
				}		
			} else if(statusCode == 0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
						"Register New Device", "Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
						"Register New Device", "Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
			}
		} else if(requestType.endsWith(E2EConstants.VALIDATE_OTP)){

			// Both 200 and 201 count as success. Login is started but this activity stays on the
			// back stack. Codes not matched below, such as 404, show a generic error message.
			if(statusCode == 201 || statusCode == 200){
				Log.d(TAG,"Successful got the verification code");
				Toast.makeText(this, "New Device Registered Successfully", Toast.LENGTH_LONG).show();
				/** Redirect to Login Page*/
				Intent intentNextActivity = new Intent(context, LoginActivity.class);
				/**Call next Activity*/
				startActivity(intentNextActivity);
			} else if(statusCode == 500 || statusCode == 503 || statusCode == 502){
				// The text is the code followed by a server error message.
				CommonHelper.showCustomAlert(context, getLayoutInflater(), "Register New Device", statusCode + " Server error. Please try again later.");
			} else if(statusCode == 400 || statusCode == 401) {
				CommonHelper.showCustomAlert(context, getLayoutInflater(), "Register New Device", statusCode + " Please enter valid OTP");
			} else if(statusCode == 0){
				/** Display Alert that no internet connection*/
				CommonHelper.showCustomAlert(context, getLayoutInflater(), "Register New Device", statusCode + " Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(context, getLayoutInflater(), 
						"Register New Device", "Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
			}
		}
	}

}
