/*
 * Runs the screen where the user enters the verification code after registration. onCreate reads a
 * token from the launching intent, prefills the code from the "OTP" preferences and attaches the
 * click and touch handlers. Submitting needs the terms box ticked and a non-empty code, then posts
 * the code and the stored mobile number through ServerAPIWrapper. Resend posts the stored agent ID
 * instead. Both replies come back through onTaskCompleted, which picks a branch by request path
 * and then by status code, either opening the success screen or showing an alert.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.ensource_lasco.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPConfirmationActivity extends Activity implements
		OnTaskCompleted {

	private static final String TAG = "OTPConfirmationActivity";
	private Context context;
	private String token ;
	
    /**
     * Counts submit presses made while the code field was empty; it resets with each new instance
     * of this activity.
     */
    private int wrongOtpCount=0;
	private Button completeRegistrationButton;
	private Button resendVerificationCodeButton;
	private CheckBox acceptTandCbox;
	private CustomTextView termsAndConditionTextView;
	private CustomTextView invalidVerificationTextView;
	private ImageView myBankLogo;
	private CustomEditText otpEditText;

	/**
	 * Latest text read from the code field, set by the submit listener and the terms listener.
	 */
	private String otpValue;
	private final String TOKEN = "token";
	private final String OTPVALUE = "OTPVALUE";
	private final String ERRORCODE = "Error code :";
	/**
	 * Alert text taken from a 400 reply to the code check, either the JSON "message" field or the
	 * raw body.
	 */
	private String message;
	private Bundle bundle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no checks enabled, which replaces whatever VM policy the
		// process had.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.otp_dialog);
		// This context is handed to CommonHelper for every alert this screen shows.
		context = this.getLayoutInflater().getContext();
		try {
			bundle = getIntent().getExtras();
			// With no extras the bundle is null, so getString throws; the catch logs it and token
			// stays null.
			token = bundle.getString(TOKEN);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "error during fetching token from registration page");
		}
		// Views must be looked up before listeners are attached, or the listener setup would hit
		// null fields.
		getButtonView();
		setOnClickListnerForButtons();
		
		// Refills the code saved under "otp" by the terms listener, so a code typed before viewing
		// the terms comes back; it defaults to an empty field.
		SharedPreferences otpSharedPreferences=getSharedPreferences("OTP", MODE_PRIVATE);
		otpEditText.setText(otpSharedPreferences.getString("otp", ""));
	}

	/**
	 * Intialize all the necessary views in registration page
	 */
	private void getButtonView() {
		completeRegistrationButton = (Button) findViewById(R.id.completeRegistrationButton);
		resendVerificationCodeButton = (Button) findViewById(R.id.resendVerificationCodeButton);
		acceptTandCbox = (CheckBox) findViewById(R.id.acceptTandCbox);
		otpEditText = (CustomEditText) findViewById(R.id.otpEditText);
		termsAndConditionTextView=(CustomTextView) findViewById(R.id.termsAndConditionTextView);
		invalidVerificationTextView=(CustomTextView) findViewById(R.id.invalidVerificationTextView);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogootpcomfirmatiom);
		// Gives the code field focus as soon as the screen opens.
		otpEditText.requestFocus();
	}


    /**
     * Assign Click Listener for All views in same place at one time.
     */
	private void setOnClickListnerForButtons() {
		completeRegistrationButton
				.setOnClickListener(registrationCompleteListner);
		resendVerificationCodeButton
				.setOnClickListener(resendVerificationCodeListner);
		termsAndConditionTextView.setOnClickListener(termsAndConditionListner);
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN is what lets this view receive the matching
				// ACTION_UP; any other action returns false and is left to the view.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						// Opens the fixed web page in whatever app handles VIEW intents for web
						// links.
						Intent viewIntent = new Intent("android.intent.action.VIEW",
				        		Uri.parse("http://www.bank-portal.example/financial/"));
				        startActivity(viewIntent);
					} else {
						CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								"OTPConfirmationActivity",
								"Need internet connection to complete this action.");
					}
				// The release is consumed whether or not the page was opened.
				return true;
				}
				return false;
			}
		});
	}

	/**
	 * On Click listener for terms and conditions
	 */
	private View.OnClickListener termsAndConditionListner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Saves the typed code under "otp" so that onCreate can refill it; commit writes
			// synchronously before this activity finishes.
			SharedPreferences sharedPreferences=getSharedPreferences("OTP", MODE_PRIVATE);
			 SharedPreferences.Editor editor=sharedPreferences.edit();
			otpValue = otpEditText.getText().toString();
			editor.putString("otp", otpValue);
			editor.commit();
			
			// moveTaskToBack(false) only takes effect when this activity is the root of its task;
			// the activity is then finished and the terms screen gets the code and token as
			// extras.
			OTPConfirmationActivity.this.moveTaskToBack(false);
			OTPConfirmationActivity.this.finish();
			startActivity(new Intent(OTPConfirmationActivity.this,
					TermsAndConditionActivity.class).putExtra(
					OTPVALUE, otpValue).putExtra(TOKEN, token));
		}
	};

	/**
	 * On Click Listener for complete registration
	 */
	private View.OnClickListener registrationCompleteListner = new View.OnClickListener() {

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View view) {

			// The terms box is checked first, so an empty code with the box unticked shows only
			// the terms alert.
			if (acceptTandCbox.isChecked()) {

				// An empty field goes to countWrongOtp instead of the server.
				if(otpEditText.getText().length() > 0) {
					 
					otpValue = otpEditText.getText().toString();
					invalidVerificationTextView.setVisibility(View.GONE);
					
					 SharedPreferences sharedPreferences = getSharedPreferences(
		                     "MobileNumber", MODE_PRIVATE);

	      			// The mobile number comes from the "MobileNumber" preferences under "mobileNo"
	      			// and is empty if nothing was saved.
	      			String phoneNo = sharedPreferences.getString(
		                     "mobileNo", "");
	      			
					if (CommonHelper.isOnline(OTPConfirmationActivity.this)) {
						// The reply arrives in onTaskCompleted, on the branch whose path contains
						// REG_VERIFICATION_CODE.
						ServerAPIWrapper.postVerificationCodeToServer(
								OTPConfirmationActivity.this, otpValue,phoneNo);
					} else {
						CommonHelper
								.showCustomAlert(
										context,
										getLayoutInflater(),
										"OTP Confirmation",
										"Need internet connection to complete this action.");
					}
				} 
				else{
					countWrongOtp();
				}
			} else {
				// Only makes the checkbox focusable; the alert below tells the user what is
				// missing.
				acceptTandCbox.setFocusable(true);
				CommonHelper
						.showCustomAlert(context, getLayoutInflater(),
								"OTP Confirmation",
								"Please agree to Terms and Conditions.");
			}
		}
	};

	/**
	 * If no OTP is given the user is alerted and the counter gets incremented.
	 */
	private void countWrongOtp() {

	 CommonHelper.showCustomAlert(context, getLayoutInflater(),
	 "OTP Confirmation", "enter OTP value");
	// The count is incremented after the alert is shown, once per empty submit.
	wrongOtpCount++;
		
	}

	/**
	 * On Click listener for Resend verification
	 */
	private View.OnClickListener resendVerificationCodeListner = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			if (CommonHelper
					.isOnline(OTPConfirmationActivity.this)) {
				// Hides the invalid-code label and clears the field, so a stale code is not
				// resubmitted after a resend.
				invalidVerificationTextView.setVisibility(View.GONE);
				otpEditText.setText("");

				SharedPreferences sharedPreferences = getSharedPreferences("AgentId", MODE_PRIVATE);
				// The user ID comes from the "AgentId" preferences under "ID" and is empty if
				// nothing was saved.
				String userId = sharedPreferences.getString("ID", "");

	
				// The reply arrives in onTaskCompleted, on the branch whose path contains
				// RESEND_VERIFICATION_CODE.
				ServerAPIWrapper.postToResendVerificationCode(
						OTPConfirmationActivity.this, userId);

			} else {
				CommonHelper
						.showCustomAlert(
								context,
								getLayoutInflater(),
								"OTP Confirmation",
								"Need internet connection to complete this action.");
			}
		}
	};

	@Override
	public void onTaskCompleted(String path, String result, int statusCode) {
		// A 401 status is checked before the path, so any request that gets one opens the session
		// timeout dialog.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
		} else if (path.contains(CommonECollectURLs.REG_VERIFICATION_CODE)) {
			Log.d(TAG, "" + statusCode);
			// On 200 or 201 the body must be exactly "true" to move on; any other body, such as
			// "false" or "True", shows the invalid-OTP toast.
			if (statusCode == 201 || statusCode == 200) {
				
				if (result.equals("true")){
					startActivity(new Intent(this,OTPSucessActivity.class));
				} else {
					Toast.makeText(context, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
				}
			} else if (statusCode == 500) {
				CommonHelper.showCustomAlert(
						context, getLayoutInflater(), "OTP Confirmation",
						statusCode + " Unknown Error. Contact Administrator. ");
			} else if (statusCode == 400) {
				try {
					// A 400 body is read as JSON with a "message" field, and that text is shown in
					// the alert; any other body is shown as it came.
					JSONObject jsnObj = new JSONObject(result);
					message=jsnObj.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
					message = result;
				}
				// Shows the invalid-code label next to the field as well as the alert; submit and
				// resend hide it again.
				invalidVerificationTextView.setVisibility(View.VISIBLE);
				CommonHelper.showCustomAlert(
						context, getLayoutInflater(), "OTP Confirmation",
						statusCode + " " + message);
			} else if (statusCode == 401) {
				CommonHelper.showCustomAlert(
						context, getLayoutInflater(), "OTP Confirmation",
						statusCode + " Access Denied. Un-Authorized user.");
			} else if (statusCode == 0) {
				// Status 0 is treated as no connection to the server.
				CommonHelper.showCustomAlert(
                        context, getLayoutInflater(), "OTP Confirmation",
						statusCode + " Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(
						context, getLayoutInflater(), "OTP Confirmation",
						statusCode + "  Unknown Error. Contact Administrator. ");
			}
		} else if (path
				.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
			// A successful resend is only logged; statuses not listed in this branch, such as 404,
			// show no message.
			if (statusCode == 201 || statusCode == 200) {
				Log.d(TAG, "Successful got the verification code");

			} else if (statusCode == 500 || statusCode == 503
					|| statusCode == 502) {
				CommonHelper.showCustomAlert(context,
						getLayoutInflater(), "OTP Confirmation", statusCode
								+ " Server error. Please try again later.");
			} else if (statusCode == 400 || statusCode == 401) {
				CommonHelper.showCustomAlert(context,
						getLayoutInflater(), "OTP Confirmation", statusCode
								+ " Access Denied. Un-Authorized user.");
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", statusCode
								+ " Couldn't establish internet connection.");
			}
		}
	}

	/**
	 * Back key asks the user to confirm going to the previous page.
	 **/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and replaced by a confirmation dialog; choosing "Yes" calls
		// onBackPressed, which goes to the login screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialogBuilder = CommonHelper.defaultDialog(this,"Are you sure you want to go to the \n previous page ?");
            alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                    onBackPressed();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            // A transparent window background and no title are set on the dialog before it is
            // shown.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

     @Override
	 public void onBackPressed() {
		 // Back opens the login screen and finishes this one instead of returning to the previous
		 // activity.
		 startActivity(new Intent(OTPConfirmationActivity.this,LoginActivity.class));
		 OTPConfirmationActivity.this.moveTaskToBack(false);
		 OTPConfirmationActivity.this.finish();
     }
}
