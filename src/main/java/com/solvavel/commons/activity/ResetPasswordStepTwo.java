package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.ensource_lasco.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for entering the OTP
 */

public class ResetPasswordStepTwo extends Activity implements
OnTaskCompleted {

	/*
	 * Variable declaration for this page; otpForgotPass is the OTP edit text
	 * field and userNameForgotPassword shows the user name
	 */
	private EditText otpForgotPass;
	private TextView enterOtpForgotPass;
	private TextView userNameForgotPassword;
	private Button resetPasswordOtpbtn;
	private ImageView myBankLogo;
	private String userEmail;
	private String code;
	private static final String FEATURE_NAME = "Forgot Password";

	
	private final String TAG = "ResetPasswordStepTwo";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.reset_password_step_two);
		Bundle extra = getIntent().getExtras();
		try {
			userEmail = extra.getString("userEmail");
		} catch (Exception e) {
			e.printStackTrace();
		}

		initializeView();
		onClickListners();

	}

	/**
	 * Method to initialize view here myBankLogo is our bank logo
	 */
	private void initializeView() {

		resetPasswordOtpbtn = (Button) findViewById(R.id.resetPasswordOtpbtn);
		enterOtpForgotPass = (TextView) findViewById(R.id.enterOtpForgotPass);
		otpForgotPass = (EditText) findViewById(R.id.otpForgotPass);
		userNameForgotPassword = (TextView) findViewById(R.id.userNameForgotPassword);
		userNameForgotPassword.setText("UserName : " +userEmail);
		enterOtpForgotPass.setTextColor(Color.BLACK);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdtwo);
	}

	/*
	 * Touch listener for the logo and click listener for the OTP button
	 * here myBankLogo is our bank logo if someone touch it then Customer Service intent will start working
	 * 
	 */
	private void onClickListners() {

		/*
		 * Logo is taping
		 */
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float).60);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);

					if (CommonHelper.isOnline(getApplicationContext())) {

						/*
						 * C/S action is about to begin
						 */
						Intent resetPwIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank.example/financial/"));
						startActivity(resetPwIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		/*
		 * Click listener for Ok button
		 */
		resetPasswordOtpbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(otpForgotPass.getWindowToken(), 0);
				code = otpForgotPass.getText().toString();
				if (!code.equals("")) {
					enterOtpForgotPass.setTextColor(Color.BLACK);

					/*
					 * Building the OTP query parameters
					 */

					String jsonStringOTP = createURLParameter(userEmail, code);

					/*
					 * Checking for network availability
					 */
					if (CommonHelper.isOnline(getApplicationContext())) {
						ServerAPIWrapper.sendOTPToServer(
								ResetPasswordStepTwo.this, jsonStringOTP);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_NAME,
										"Need internet connection to complete this action.");
					}
				}

				else {

					enterOtpForgotPass.setTextColor(Color.RED);
					CommonHelper.focusEditText(otpForgotPass);
					CommonHelper
							.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), FEATURE_NAME,
									"Enter OTP");

				}

			}

		});

	}

	/**
	 * Builds the query string for the OTP check with the OTP and the user's
	 * email
	 */

	private String createURLParameter(String userEmail, String code) {
		String urlEmail = userEmail;
		String parameter = "?OTP=" + code + "&email=" + urlEmail;
		return parameter;

	}

	/**
	 * with respect to server response it will run next activity or show an
	 * alert on the present activity
	 */

	@Override
	public void onTaskCompleted(String requestTag, String responseData,
			int statusCode) {
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(ResetPasswordStepTwo.this);
		}

		/*
		 * Server response code is 200
		 */
		else if (statusCode == 200) {

			/*
			 * Server answers "false" for an invalid OTP
			 */
			if (responseData.equalsIgnoreCase("false")) {
				otpForgotPass.setText("");
				Toast.makeText(ResetPasswordStepTwo.this,
						"Please Enter valid OTP", Toast.LENGTH_LONG).show();
			} else {

				/*
				 * Clearing the OTP field and moving to the new password step
				 */
				otpForgotPass.setText("");
				Intent otpActivity = new Intent(ResetPasswordStepTwo.this,
						ResetPasswordStepFour.class);
				Bundle otpBundle = new Bundle();
				otpBundle.putString("userEmail", userEmail);
				otpBundle.putString("code", code);
				otpActivity.putExtras(otpBundle);
				startActivity(otpActivity);
			}
		}
		/*
		 * Error codes 401 and 400 are bad request, user unauthorized error
		 */
		else if (statusCode == 400
				|| statusCode == 401) {
		
			try {
				JSONObject jsonObject = new JSONObject(responseData);
				String errorMessage = jsonObject.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME, errorMessage);
			} catch (JSONException e) {
				Log.e(TAG, "Json parsing error");
			}
		}

		else if (statusCode == 0) {
			CommonHelper
					.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME,
							"Couldn't establish internet connection.");
		}

		
		else {

			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURE_NAME,
							"Error Code : "
									+ statusCode
									+ "  Unknown Error. Contact Administrator. ");

		}
	}

}
