/*
 * Collects a user name as the first step of a password reset, posts it as JSON and, on success,
 * opens the OTP step with that name. onCreate inflates the layout, binds views in initializeView
 * and only then attaches listeners, because the listeners use the bound fields. The Ok handler
 * builds {"email": name} through createJson and passes it to ServerAPIWrapper.sendEmailToServer
 * with this activity as the OnTaskCompleted callback. onTaskCompleted then rereads the text field
 * rather than keeping the sent value, so an edit made while the request is pending changes the
 * name handed to the next step.
 */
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

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.ensource_lasco.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of the password reset: asks for the user name
 */
public class ResetPasswordStepOne extends Activity implements OnTaskCompleted {

	/*
	 * Variable declaration their initialization assignment
	 */
	private EditText userEmailId;
	private TextView userNameLableForgotPass;
	private Button resetPasswordOkbtn;
	private Button resetPasswordCanclebtn;
	private ImageView myBankLogo;
	protected static final String FEATURE_NAME = "Forgot Password";
	/**
	 * Also used as the alert title when the logo is tapped while offline.
	 */
	private final String TAG="ResetPasswordStepOne";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A VmPolicy builder with nothing enabled detects nothing, so any VM policy set earlier in
		// the process is replaced by an empty one.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.reset_password_step_one);
		initializeView();
		onClickListners();

	}

	/**
	 * Method to Initialize view here myBankLogo is our home bank logo
	 */
	private void initializeView() {
		resetPasswordOkbtn = (Button) findViewById(R.id.resetPasswordOkbtn);
		resetPasswordCanclebtn = (Button) findViewById(R.id.resetPasswordCanclebtn);
		userEmailId = (EditText) findViewById(R.id.userEmailId);
		userNameLableForgotPass = (TextView) findViewById(R.id.userNameLableForgotPass);
		userNameLableForgotPass.setTextColor(Color.BLACK);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdone);

	}

	/*
	 * Touch listener for the logo and click listeners for the ok and cancel
	 * buttons
	 */
	private void onClickListners() {

		/*
		 * Touch listener for our home bank logo
		 */
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true on ACTION_DOWN claims the gesture so that ACTION_UP reaches this
				// listener; the drop to 0.6 alpha is the press feedback.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float).60);
					return true;
				case MotionEvent.ACTION_UP:
					// Full alpha comes back before the connectivity check, so the logo is restored
					// whether or not the link opens.
					myBankLogo.setAlpha((float) 1);

					if (CommonHelper.isOnline(getApplicationContext())) {

						/*
						 * mybank Action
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
		resetPasswordOkbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(userEmailId.getWindowToken(), 0);

				// Trimming makes spaces-only input count as empty; for example "  jdoe " is sent
				// as "jdoe".
				String userEmail = userEmailId.getText().toString().trim();

				if (!userEmail.equals("")) {
					userNameLableForgotPass.setTextColor(Color.BLACK);
					String userEmailJson = createJson(userEmail);

					/*
					 * Checking for network availability
					 */

					if (CommonHelper.isOnline(getApplicationContext())) {
						// The server's answer returns through onTaskCompleted on this activity.
						ServerAPIWrapper.sendEmailToServer(
								ResetPasswordStepOne.this, userEmailJson);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_NAME,
										"Need internet connection to complete this action.");
					}
				} else {

					/*
					 * when user clicks on submit without filling mandatory field it
					 * gives this alert
					 */
					userNameLableForgotPass.setTextColor(Color.RED);
					CommonHelper
							.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), FEATURE_NAME,
									"Enter user name");

					CommonHelper.focusEditText(userEmailId);
				}

			}
		});

		/*
		 * cancel button click listeners
		 */
		resetPasswordCanclebtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Unlike the other steps' cancel paths, this goes straight to login without a
				// confirmation dialog.
				Intent loginActvt = new Intent(ResetPasswordStepOne.this,
						LoginActivity.class);
				startActivity(loginActvt);

			}
		});
	}

	/*
	 * Json Creation method
	 */
	private String createJson(String userEmail) {

		// If put threw, the object would stay empty and "{}" would be sent.
		JSONObject jsonObjectSend = new JSONObject();
		try {
			jsonObjectSend.put("email", userEmail);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObjectSend.toString();

	}

	/**
	 * Based on the response the next step is opened or an error alert is
	 * shown
	 */

	@Override
	public void onTaskCompleted(String requestTag, String responseData,
			int statusCode) {

		// A 401 is matched here first, so the error-parsing branch below only runs for 400
		// responses.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(ResetPasswordStepOne.this);
		}

		else if (statusCode == 200) {

			// The name is read back from the field, then the field is cleared;
			// ResetPasswordStepTwo reads it from the extras under the "userEmail" key.
			String userEmail = userEmailId.getText().toString()
					.trim();
			userEmailId.setText("");
			Intent resetPassword = new Intent(ResetPasswordStepOne.this,
					ResetPasswordStepTwo.class);
			Bundle resetPw = new Bundle();
			resetPw.putString("userEmail", userEmail);
			resetPassword.putExtras(resetPw);
			startActivity(resetPassword);
		}

		else if (statusCode == 400 	|| statusCode == 401) {
		
			// Error text is taken from arrays under "modelState"; each array entry gets its own
			// alert.
			try {
				JSONObject jsonObject = new JSONObject(responseData);
				JSONObject modelStateObject = jsonObject
						.getJSONObject("modelState");
				JSONArray errorMsgArrayObject = modelStateObject.getJSONArray("");

				for (int i = 0; i < errorMsgArrayObject.length(); i++) {
					String errorMessage = errorMsgArrayObject.get(i).toString();
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME, errorMessage);
				}
			} catch (JSONException e) {
				Log.e(TAG, "Json parsing error");
				// Fallback for responses whose errors sit under "model.Email"; for example
				// {"modelState":{"model.Email":["Invalid user"]}} fails the first lookup and then
				// shows "Invalid user".
				try {
					JSONObject JSO = new JSONObject(responseData);
					JSONObject modelStateObject = JSO
							.getJSONObject("modelState");
					JSONArray errorMsgArrayObject = modelStateObject
							.getJSONArray("model.Email");

					for (int i = 0; i < errorMsgArrayObject.length(); i++) {
						String errorMessage = errorMsgArrayObject.get(i)
								.toString();
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURE_NAME,
								errorMessage);
					}
				} catch (Exception ex) {
					Log.e(TAG, "Json parsing error");
					// Reached when neither array can be read, e.g. a 400 response gives "Error
					// Code : 400  Unknown Error. Contact Administrator. ".
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME,
							"Error Code : " + statusCode
									+ "  Unknown Error. Contact Administrator. ");
				}
				Log.e(TAG, "Json parsing error");
			}

		} else if (statusCode == 0) {
			// A status of 0 is treated as no connection having been made.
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
							"Forgot Password",
							"Error Code : " + statusCode
									+ "  Unknown Error. Contact Administrator. ");
		}
	}
}
