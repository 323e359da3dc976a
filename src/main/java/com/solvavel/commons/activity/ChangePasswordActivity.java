/*
 * Lets a signed-in user replace their password by reading three password fields, checking them on
 * the device, packing them into JSON and sending them through ServerAPIWrapper.changePassword,
 * whose result comes back in onTaskCompleted. The save button (touch) and the change-password
 * button (click) run the same sequence: a connectivity check, changeTextViews to recolour the
 * labels, validated to stop at the first failing rule with an alert, then constructJsonObject. The
 * back, home, logout and logo controls leave the screen, and reset clears the fields. The view
 * fields are filled once in intializeDisplayElements, which must run before eventListners because
 * every listener uses them.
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

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.ensource_lasco.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to enable the user to change the password
 * 
 **/

public class ChangePasswordActivity extends Activity implements OnTaskCompleted
{

	/**
	 * Label colours: RED_COLOR marks a field that needs attention and BLACK_COLOR restores the
	 * normal look; changeTextViews and validated both switch between them.
	 */
	private int RED_COLOR = Color.RED;
	private int BLACK_COLOR = Color.BLACK;

	private Button saveBtn,forwardBtn,backwardBtn;
	private Button resetBtn;
	private Button homeBtn, changePasswordBtn;

	private ImageView myBankLogo;
	private EditText oldPassword;
	private EditText newPassword;
	private EditText confirmPassword;

	private TextView oldPasswordTV;
	private TextView newPasswordTV;
	private TextView confirmPasswordTV;
	
	private Button logout;

	/**
	 * TAG used for logging
	 */
	private static final String TAG = "ChangePasswordActivity";
	/**
	 * Alert title for every message on this screen except the logo's offline alert, which uses TAG
	 * instead.
	 */
	private static final String FEATURE_NAME = "Change Password";
	/**
	 * Prefix for status codes with no branch of their own, so a 500 shows "Error code : 500
	 * Unknown Error. Contact Administrator. ".
	 */
	private static final String ERROR_MESS = "Error code : ";

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// The layout must be set before intializeDisplayElements, since findViewById only finds
		// ids inside the content view; called earlier, every field would be null and eventListners
		// would fail.
		setContentView(R.layout.changepasswordmain);

		/**
		 * Initialize the display elements in the change password activity
		 */
		intializeDisplayElements();

		/**
		 * Registering event listeners for the buttons and their actions
		 */
		eventListners();

		enableDisableEditing();
	}

	@Override
	public void onUserInteraction()
	{
		// This and the lifecycle overrides below only log; the lifecycle ones still call super
		// first, which Activity requires.
		Log.d(TAG,"user");
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		Log.d(TAG,"resume");
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		Log.d(TAG,"stop");
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		Log.d(TAG,"pause");
	}
	
	/**
	 * Initializing the display elements used in change password activity.
	 */
	private void intializeDisplayElements()
	{

		saveBtn = (Button) findViewById(R.id.savebtn);
		forwardBtn = (Button) findViewById(R.id.nextbtn);
		backwardBtn = (Button) findViewById(R.id.backbutton);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		homeBtn = (Button) findViewById(R.id.homebutton);
		changePasswordBtn = (Button) findViewById(R.id.changepasswordbtn);
		
		oldPassword = (EditText) findViewById(R.id.oldpassword);
		newPassword = (EditText) findViewById(R.id.newpassword);
		confirmPassword = (EditText) findViewById(R.id.confirmpassword);

		oldPasswordTV = (TextView) findViewById(R.id.oldpasswordtv);
		newPasswordTV = (TextView) findViewById(R.id.newpasswordtv);
		confirmPasswordTV = (TextView) findViewById(R.id.confirmpasswordtv);

		logout = (Button) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

	}

	/**
	 * Register event listeners for the buttons.
	 */
	private void eventListners()
	{

		// Touch listeners here act as buttons: ACTION_DOWN dims the view to 0.6 alpha and returns
		// true so the later ACTION_UP is delivered; ACTION_UP restores full alpha and runs the
		// action; other actions return false.
		saveBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent)
			{
				switch(motionEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					saveBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					saveBtn.setAlpha(1.0f);
					// Offline devices get an alert and skip both the label recolouring and
					// validation.
					if (CommonHelper.isOnline(getApplicationContext()))
					{
						/**
						 * Changing the display text views incase user has corrected theAlert prompted message values in the related edit fields.
						 */
						changeTextViews();

						/**
						 * Validating the change password information before 
						 * making a server call.
						 */

						if (validated())
						{
							// Reached only after validated passed, so all three fields are
							// non-empty, new equals confirm, and the new password meets
							// isValidPassword.
							String params = constructJsonObject();

							/**
							 * Making a server call with the constructed JSON object
							 * for Change Password API
							 */

							ServerAPIWrapper.changePassword(ChangePasswordActivity.this, params);
						}
					}
					else
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, 
								"Need internet connection to complete this action.");
					}

					return true;
				}
				return false;}
		});

		backwardBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent)
			{
				switch(motionEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					backwardBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backwardBtn.setAlpha(1.0f);
					// finish comes before opening ProfileSettingsActivity so this screen is not
					// left on the back stack; home and the system back key do the same.
					finish();
					startActivity(new Intent(ChangePasswordActivity.this, ProfileSettingsActivity.class));
					return true;

				}
				return false;}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent)
			{
				switch(motionEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1.0f);
					finish();
					startActivity(new Intent(ChangePasswordActivity.this, HomeActivity.class));
					return true;

				}
				return false;}
		});

		resetBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent)
			{
				switch(motionEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha(1.0f);
					// Only the text is cleared; label colours from an earlier attempt stay until
					// the next submit.
					oldPassword.setText("");
					newPassword.setText("");
					confirmPassword.setText("");
					return true;

				}
				return false;}
		});

		// Same flow as the save button's ACTION_UP but through a click listener, so there is no
		// alpha feedback; a change to the submit flow must be made in both places.
		changePasswordBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) {

				if (CommonHelper.isOnline(getApplicationContext()))
				{
					/**
					 * Changing the display text views incase user has corrected the AlertMessage values in the related edit fields.
					 */
					changeTextViews();

					/**
					 * Validating the change password information before 
					 * making a server call.
					 */
					if(validated())
					{
						String params = constructJsonObject();

						/**
						 * Making a server call with the constructed JSON object
						 * for Change Password API
						 */

						ServerAPIWrapper.changePassword(ChangePasswordActivity.this, params);
					}
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, 
							"Need internet connection to complete this action.");
				}
			}
		});

		
		logout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				CommonHelper.logout(ChangePasswordActivity.this);
			}
		});
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent motionEvent)
			{
				switch(motionEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);

					if (CommonHelper.isOnline(getApplicationContext()))
					{
						// Opens a fixed web address through ACTION_VIEW, so whichever installed
						// app handles that URI shows it.
						Intent intent = new Intent(Intent.ACTION_VIEW, 
								Uri.parse("http://www.finance-portal.example/financial/"));
						startActivity(intent);
					}
					else
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, 
								"Need internet connection to complete this action.");
					}

					return true;

				}
				return false;}
		});
		
	}

	/**
	 * Only dims the forward button to half opacity; no listener is attached to it in this class.
	 */
	private void enableDisableEditing()
	{
		forwardBtn.setAlpha(0.5f);
	}

	/**
	 * Validation method to validate change password information.
	 * 
	 * @return true if the change password information satisfies the constraints,
	 *         false otherwise.
	 */
	private boolean validated()
	{
		// Rules are checked in order and the first failure shows one alert, focuses its field and
		// returns false. For example, with old password empty and new and confirm different, only
		// "Old password is required." appears.
		if(oldPassword == null || oldPassword.getText().toString().equals(""))
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Old password is required.");
			CommonHelper.focusEditText(oldPassword);
			return false;
		}
		
		if(newPassword == null || newPassword.getText().toString().equals(""))
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"New password is required.");
			CommonHelper.focusEditText(newPassword);
			return false;
		}
		
		if(confirmPassword == null || confirmPassword.getText().toString().equals(""))
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Confirm password is required.");
			CommonHelper.focusEditText(confirmPassword);
			return false;
		}

		// Exact, case-sensitive comparison with no trimming: "Abc1!xyz" against "abc1!xyz" fails
		// here.
		if (!newPassword.getText().toString().equals(confirmPassword.getText().toString()))
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Confirm password must match with New password.");
			CommonHelper.focusEditText(confirmPassword);
			return false;
		}
		
		// Checked last and only on the new password. This is the one branch that turns a label red
		// itself, because changeTextViews leaves a non-empty but weak new password black.
		if (!RegistrationFormValidation.isValidPassword(newPassword.getText().toString()))
		{
			newPasswordTV.setTextColor(RED_COLOR);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
			CommonHelper.focusEditText(newPassword);
			return false;
		}

		return true;
	}

	/**
	 * This method is to handle the changes of text views for edited values in EditText fields 
	 * that are reporting errors through Alert messages..
	 */
	private void changeTextViews()
	{
		/**
		 * Changing the text views to default values and to indicate to the user that some edit fields
		 * are having incorrect values by displaying in "Red" colour font.
		 */

		if(oldPassword == null || oldPassword.getText().toString().equals(""))
			oldPasswordTV.setTextColor(RED_COLOR);
		else
			oldPasswordTV.setTextColor(BLACK_COLOR);


		// Runs before validated so each label reflects the current text: red when empty, black
		// otherwise.
		if(newPassword == null || newPassword.getText().toString().equals(""))
			newPasswordTV.setTextColor(RED_COLOR);
		else
			newPasswordTV.setTextColor(BLACK_COLOR);
		

		if(confirmPassword == null || confirmPassword.getText().toString().equals(""))
			confirmPasswordTV.setTextColor(RED_COLOR);
		else
		{
			// Black first, then switched back to red if confirm differs from new, so a non-empty
			// but mismatched confirm ends red.
			confirmPasswordTV.setTextColor(BLACK_COLOR);
			/**
			 * Comparing the values to see if they matches.
			 */
			if (!newPassword.getText().toString().equals(confirmPassword.getText().toString()))
				confirmPasswordTV.setTextColor(RED_COLOR);
			else
				confirmPasswordTV.setTextColor(BLACK_COLOR);

		}
		
		  // This final step can only make the label black; a weak password stays as set above and
		  // validated then turns it red.
		  if(RegistrationFormValidation.isValidPassword(newPassword.getText().toString()))
			  newPasswordTV.setTextColor(BLACK_COLOR);
		
	}

	/**
	 * Constructing the JSON object for Change Password API call
	 */
	private String constructJsonObject()
	{
		// On a fresh object each key is added once, so accumulate stores a single string value,
		// just as put would.
		JSONObject passWordInfo = new JSONObject();

		try
		{
			passWordInfo.accumulate("oldPassword", oldPassword.getText().toString());
			passWordInfo.accumulate("password", newPassword.getText().toString());
			passWordInfo.accumulate("confirmPassword", confirmPassword.getText().toString());
		}
		catch (JSONException jsonException)
		{
			// After a JSONException the object is still serialised and returned with whatever keys
			// were added, so the server call still goes out.
			Log.e(TAG, "Error while constructing the Json object for change password");
			jsonException.printStackTrace();

		}

		return passWordInfo.toString();
	}

	/**
	 * Callback from ServerAPIWrapper. A 401 for any urlType opens the session timeout dialog
	 * first; every other code is handled only for CHANGE_PASSWORD responses and is ignored for
	 * other URL types.
	 */
	@Override
	public void onTaskCompleted(String urlType, String response, int statusCode) 
	{
		/* 401 indicates that session has timed out so we have to redirect him to login form
		 * for login again
		 */
		if (statusCode == 401)
	      {
	        CommonHelper.sessionTimeoutDialog(this);
	      }
	      else
	      {
	
			if (urlType.equals(CommonECollectURLs.CHANGE_PASSWORD))
			{
				// Status 0 means no HTTP response was received at all, which is reported as a
				// connection failure.
				if (statusCode == 0)
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							"Couldn't establish internet connection.");
				}
				else if (statusCode == 200 || statusCode == 201)
				{
					
					// On success ShowMessageActivity receives the header and message as extras;
					// this activity is not finished here, so it stays beneath that screen.
					Bundle bundle = new Bundle();
			          bundle.putString("headerText", "CHANGE PASSWORD");
			          bundle.putString("message", "Your password has been changed !");
			          startActivity(new Intent(ChangePasswordActivity.this, ShowMessageActivity.class).putExtras(bundle));
			         
			
				}
				else if (statusCode == 400)
				{
					// A 400 is shown to the user as a wrong old password.
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							"Incorrect Password.");
				}
				// Unauthorized access
				else if (statusCode == 401)
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							"Access Denied. Un-Authorized user.");
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							ERROR_MESS + statusCode + "  Unknown Error. Contact Administrator. ");
				}
			}
	      }
	}

	@Override
	public void onBackPressed()
	{

		// Does not call super, so the default finish-only behaviour is replaced by the same move
		// to ProfileSettingsActivity as the back button.
		finish();
		startActivity(new Intent(ChangePasswordActivity.this, ProfileSettingsActivity.class));
	}

}
