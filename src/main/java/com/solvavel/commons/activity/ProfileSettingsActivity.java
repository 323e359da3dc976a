/*
 * Shows the profile settings menu with buttons for basic details, change password and logout, plus
 * the same logo link as the other screens. Basic details makes a server request through
 * ServerAPIWrapper. onTaskCompleted reads the first profile from the reply, stores it as JSON in
 * the "BasicDetails" preferences and opens BasicDetailsActivity. Change password opens its own
 * screen only when online, and logout is handed to CommonHelper. The lifecycle overrides only log.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.ensource_lasco.R;

import org.json.JSONArray;

public class ProfileSettingsActivity extends Activity implements
		OnTaskCompleted {

	private Button logout;
	private Button basicDetailsImageView;
	private Button changePassword;
	private static final String TAG = "ProfileSettings";
	private static final String FEATURE_NAME = "Profile Settings";
	private static final String ERROR_MESS = "Error code : ";
	private ImageView myBankLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no checks enabled, which replaces whatever VM policy the
		// process had.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.profilesettings_dashboard);

		// If a view lookup returns null, the NullPointerException from attaching its listener is
		// caught and logged, and the listeners after it are never attached.
		try {
			intializeDisplayElements();
		} catch (Exception e) {
			Log.e(TAG, "Error while instialising display elements");
		}

	}

	@Override
	public void onUserInteraction() {
		Log.d(TAG, "user");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "resume");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "stop");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "pause");
	}

	/**
	 * Method to intialise the UI elements and add on click events to it.
	 */
	private void intializeDisplayElements() {
		basicDetailsImageView = (Button) findViewById(R.id.basicdetails);
		changePassword = (Button) findViewById(R.id.changepassword);
		logout = (Button) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		/** On click event for basic details **/
		basicDetailsImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Check for internet connection.
				if (CommonHelper
						.isOnline(ProfileSettingsActivity.this.getApplicationContext())){
			
					// The request runs apart from this click, and its reply comes back through
					// onTaskCompleted.
					ServerAPIWrapper.getProfileNameAndRole(ProfileSettingsActivity.this);				
				}else{
					// Show alert when there is no internet connection 
					CommonHelper.showCustomAlert(ProfileSettingsActivity.this
								.getApplicationContext(), 
								getLayoutInflater(),
								"Profile Settings",
								"Need internet connection to complete this action.");
				}
			}
		});

		/** On click event for change password **/
		changePassword.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
				if(CommonHelper.isOnline(ProfileSettingsActivity.this.getApplicationContext())){
					// This screen is finished before ChangePasswordActivity starts, so it is not
					// kept in the back stack.
					ProfileSettingsActivity.this.finish();
					startActivity(new Intent(ProfileSettingsActivity.this, 
							ChangePasswordActivity.class));
				} else {
					CommonHelper.showCustomAlert(ProfileSettingsActivity.this
							.getApplicationContext(), 
							getLayoutInflater(),
							"Profile Settings",
							"Need internet connection to complete this action.");
				}
			}
		});
		
		// CommonHelper.logout receives this activity and handles the sign-out.
		logout.setOnClickListener(new View.OnClickListener() { // logout
			public void onClick(View arg0) {
				CommonHelper.logout(ProfileSettingsActivity.this);
			}
		});
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN returns true so that the ACTION_UP arrives here; the release opens
				// the page only when online.
				switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				myBankLogo.setAlpha(0.6f);
				return true;

			case MotionEvent.ACTION_UP:
				myBankLogo.setAlpha(1f);
				if (CommonHelper
						.isOnline(ProfileSettingsActivity.this
								.getApplicationContext())) {
					Intent viewIntent = new Intent("android.intent.action.VIEW",
			        		Uri.parse("http://www.bank-portal.example/financial/"));
			        startActivity(viewIntent);
				} else {
					CommonHelper
					.showCustomAlert(
							ProfileSettingsActivity.this
									.getApplicationContext(),
							getLayoutInflater(),
							"ProfileSettings",
							"Need internet connection to complete this action.");
				}
			return true;
			}
			return false;
		}
	});
		
	}

	@Override
	public void onTaskCompleted(String path, String result, int statusCode) {
		// A 401 status opens the session timeout dialog for any path, before the path is checked.
		if (statusCode == 401)
			CommonHelper.sessionTimeoutDialog(ProfileSettingsActivity.this);
		else if (path.endsWith(CommonECollectURLs.GET_BASICDETAILS)) {
			Log.i(TAG, "result sss profile " + result);
			if (statusCode == 200) {
				try {
					Gson gson = new Gson();
					// The server returns a JSON array, and only its first element is used. An
					// empty array or malformed body throws, is caught and printed, and the user
					// is shown an alert.
					JSONArray jsonArray = new JSONArray(result);
					// The first element is turned back into a string and mapped onto
					// ProfileDetails by Gson.
					ProfileDetails profileDetails = gson.fromJson(jsonArray
							.get(0).toString(), ProfileDetails.class);
					SharedPreferences sharedPref = this.getSharedPreferences(
							"BasicDetails", MODE_PRIVATE);
					// save the profile details in shared preferences
					SharedPreferences.Editor editor = sharedPref.edit();
					// Re-serialising the mapped object means the stored JSON holds the fields as
					// ProfileDetails defines them, not the raw server element.
					String json = gson.toJson(profileDetails);
					editor.putString("basicDetails", json);
					// commit writes synchronously, so the value is saved before
					// BasicDetailsActivity starts.
					editor.commit();
					startActivity(new Intent(
							ProfileSettingsActivity.this,
							BasicDetailsActivity.class));
				} catch (Exception e) {
					
					e.printStackTrace();
					CommonHelper.showCustomAlert(
							getApplicationContext(), getLayoutInflater(),
							FEATURE_NAME, "Unable to read profile details. Contact Administrator.");
				}
			} else if (statusCode == 400 || statusCode == 401) {
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(),
						FEATURE_NAME, "Error Code : " + statusCode
								+ "  Unknown Error. Contact Administrator. ");
			} else if (statusCode == 0) {
				// Status 0 is treated as no connection to the server.
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURE_NAME,
								"Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(),
						FEATURE_NAME, "Error Code : " + statusCode
								+ "  Unknown Error. Contact Administrator. ");
			}
		}
	}
	
	@Override
	public void onBackPressed () {
		// Back opens HomeActivity without finishing this screen or calling the default handler.
		startActivity(new Intent(ProfileSettingsActivity.this,HomeActivity.class));
	}
}
