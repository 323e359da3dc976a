package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.ensource_lasco.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * After OTP entered  this class will run
 * 
 */
public class ResetPasswordStepFour extends  Activity implements OnTaskCompleted {

	/*
	 * Variable declaration their initialization assignment
	 */
	private Button cancelPasswordbtnFour, resetPasswordSubmitFour;
	private EditText newPasswordbtn;
	private EditText confNewPasswordbtn;
	private TextView newForgotPasswordlab;
	private TextView conNewForgotPasswordlab;
	private ImageView myBankLogo;
	private String userEmail;
	private String code;
	private static final String FEATURE_NAME = "Forgot Password";

	private final String TAG = "ResetPasswordStrpFour";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.reset_password_step_four);
		Bundle extra = getIntent().getExtras();
		try {
			userEmail = extra.getString("userEmail");
			code = extra.getString("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		initializeView();
		onClickListners();

	}

	/**
	 * Method to Initialize view
	 */
	private void initializeView() {

		// Button initialization
		resetPasswordSubmitFour = (Button) findViewById(R.id.resetPasswordSubmitFour);
		cancelPasswordbtnFour = (Button) findViewById(R.id.cancelPasswordbtnFour);
		newPasswordbtn = (EditText) findViewById(R.id.newPasswordbtn);
		confNewPasswordbtn = (EditText) findViewById(R.id.confNewPasswordbtn);
		newForgotPasswordlab = (TextView) findViewById(R.id.newForgotPasswordlab);
		conNewForgotPasswordlab = (TextView) findViewById(R.id.conNewForgotPasswordlab);
		newForgotPasswordlab.setTextColor(Color.BLACK);
		conNewForgotPasswordlab.setTextColor(Color.BLACK);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdfour);
	}

	/**
	 * Method will initialize onTouch listener for button
	 */
	private void onClickListners() {

		/*
		 * OnTouch listener for myBankLogo
		 * Transparency will be applied if I touch on logo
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
						 * Customer service intent for myBank touch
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
		 * Click listener for reset password cancel button
		 * If someone clicks on it then a confirmation dialog appears on the screen
		 */
		cancelPasswordbtnFour.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Showing the confirmation window if someone clicks on the
				// return button
				AlertDialog.Builder alert = EcollectHelper.defaultDialog(
						ResetPasswordStepFour.this,
						"Are you sure you want to go to the login page ?");
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// On positive button click routed to the login
								// screen
								Intent loginIntent = new Intent(
										ResetPasswordStepFour.this,
										LoginActivity.class);
								startActivity(loginIntent);

							}
						});
				AlertDialog dlg = alert.create();
				dlg.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.show();

			}
		});
		resetPasswordSubmitFour.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(newPasswordbtn.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(confNewPasswordbtn
						.getWindowToken(), 0);
				// Initializing input values in the edit text to the variables
				String enteredPassword = newPasswordbtn.getText().toString();
				String confirmEnteredPassword = confNewPasswordbtn.getText()
						.toString();

				// Validation check method called
				if (validateUserFields(enteredPassword, confirmEnteredPassword)) {
					// If the values in both of the fields are equal
					// then the server request will be sent else the alert will
					// be raised

					if (enteredPassword.equals(confirmEnteredPassword)) {
						// Password must satisfy the password strength rules
						if (RegistrationFormValidation
								.isValidPassword(enteredPassword)) {

							// Creating json data to send for reseting new
							// password for OTP given
							String jsonDataToSend = createJson(
									enteredPassword, confirmEnteredPassword);
							// Checking for the internet availability
							boolean resetPasswordNetworkState = CommonHelper
									.isOnline(getApplicationContext());
							if (resetPasswordNetworkState) {
								// Server call for sending the reset password
								// json data
								ServerAPIWrapper.sendResetPassword(
										ResetPasswordStepFour.this,
										jsonDataToSend);
							} else {
								CommonHelper
										.showCustomAlert(
												getApplicationContext(),
												getLayoutInflater(),
												FEATURE_NAME,
												"Need internet connection to complete this action.");

							}
						} else {
							CommonHelper
									.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(),
											FEATURE_NAME,
											"Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
						}

					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_NAME,
										"Password and confirm password were not same");
					}

				}

			}
		});
	}

	/*
	 * Json object is created here in this method
	 */
	private String createJson(String enteredPassword,
			String confirmEnteredPassword) {
		JSONObject jsonObjectSend = new JSONObject();
		try {

			jsonObjectSend.put("email", userEmail);
			jsonObjectSend.put("password", enteredPassword);
			jsonObjectSend
					.put("confirmPassword", confirmEnteredPassword);
		} catch (JSONException e) {
			Log.e(TAG, "Json creation error");
		}
		return jsonObjectSend.toString();
	}

	/**
	 * checking entered values for the new password and confirm password
	 * fields
	 * 
	 * @param enteredPassword
	 * @param confirmEnteredPassword
	 *            returns true only if both the new password and the confirm
	 *            password fields are filled
	 */

	private boolean validateUserFields(String enteredPassword,
			String confirmEnteredPassword) {
		boolean validationState = true;
		if (enteredPassword.equals("")
				&& confirmEnteredPassword.equals("")) {

			CommonHelper.focusEditText(newPasswordbtn);
			validationState = false;
		} else {

			if (enteredPassword.equals("")) {
				CommonHelper.focusEditText(newPasswordbtn);
				newForgotPasswordlab.setTextColor(Color.RED);
				validationState = false;
			} else {
				newForgotPasswordlab.setTextColor(Color.BLACK);
			}

			if (confirmEnteredPassword.equals("")) {
				CommonHelper.focusEditText(confNewPasswordbtn);
				conNewForgotPasswordlab.setTextColor(Color.RED);
				validationState = false;
			} else {
				conNewForgotPasswordlab.setTextColor(Color.BLACK);
			}

		}
		if (!validationState) {
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURE_NAME,
							"New Password and Confirm Password are required");

		}

		return validationState;

	}

	/**
	 * Based on the server response the next step is opened or an error alert
	 * is shown
	 */
	@Override
	public void onTaskCompleted(String requestTag, String responseData,
			int statusCode) {
		/*
		 * Response code 401 is a session time out
		 */
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(ResetPasswordStepFour.this);
		}
		// If the response code is 200: success, it will now work
		else if (statusCode == 200) {

			/*
			 * If server response is success ResetPasswordStepFive intent will
			 * respond/work
			 */
			Intent resetPasswordStepFive = new Intent(
					ResetPasswordStepFour.this, ResetPasswordStepFive.class);
			startActivity(resetPasswordStepFive);

			// Response codes 400,401 are  bad request, user unauthorized error
		} else if (statusCode == 400	|| statusCode == 401) {

			try {
				JSONObject jsonObject = new JSONObject(responseData);
				String errorMessage = jsonObject.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME, errorMessage);
			} catch (JSONException e) {
				Log.e(TAG, "Json parsing error");
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME,
						"Couldn't reset the password. Please try again.");
			}
		} else if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME,
					"Couldn't establish internet connection.");
		} else {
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

	@Override
	public void onBackPressed() {
		// do nothing: back press is disabled on this screen
	}
}
