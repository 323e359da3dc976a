/*
 * Signs a user in and hands the session to the rest of the application. A click runs login, which
 * posts an encoded form body. Every server reply then enters onTaskCompleted, which dispatches on
 * the request URL and starts the next request from the handler of the one before. Instance fields
 * carry the chain: loginData and expiresInMillis come from the first step, and user is built from
 * the token reply and read by the device and profile steps, so those replies must not arrive
 * before it. The static mGpsService, loginLat and loginLon are shared with other screens.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.TokenHandler;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.RegisterNewDevice;
import com.solvavel.e2e.adaptors.AutofillAdaptor;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.service.GPSService2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

/**
 * Login screen. The user name and password are posted as an OAuth password grant; the token,
 * the device check and the profile then come back through onTaskCompleted, in that order, before
 * the dashboard opens. It also binds the GPS service that later screens read from mGpsService.
 */
public class LoginActivity extends Activity implements OnTaskCompleted {

	/**
	 * TAG is the log tag and also the title of the alert raised by the logo touch handler;
	 * FEATURE_NAME titles the alerts of the login chain.
	 */
	private static final String TAG = "LoginActivity";
	private static final String FEATURE_NAME = "Login";

	/**
	 * Bound on the application context, so it stays usable after this screen finishes.
	 */
	public static GPSService2 mGpsService;
	/**
	 * Where the user was when the login succeeded; later updated by the document screens.
	 */
	public static double loginLat, loginLon;

	private AutoCompleteTextView userNameEditText;
	private EditText passwordEditText;
	private TextView userNameLabel, passwordLabel, forgotPasswordTextView, registerTextView;
	private Button loginButton;
	private ImageView myBankLogo;

	/** The form body of the last login, handed to TokenHandler for the refresh. */
	private String loginData;
	private User user;
	/**
	 * Token lifetime in milliseconds, set from the token reply and passed to TokenHandler together
	 * with loginData once the profile has arrived.
	 */
	private long expiresInMillis;

	/**
	 * Binding completes asynchronously, so mGpsService stays null until onServiceConnected runs;
	 * any code reading it must allow for null, as recordLoginLocation does.
	 */
	private ServiceConnection gpsConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
			mGpsService = binder.getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			// Clearing the static lets startGPSService bind again the next time this screen is
			// created.
			mGpsService = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty builder installs a VM policy with no detections enabled, replacing any VM
		// policy set earlier in the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.login);
		// Views are looked up before the listeners are attached, because each listener uses the
		// fields that initializeView fills.
		initializeView();
		onClickListners();
		startGPSService();
	}

	private void initializeView() {
		userNameEditText = (AutoCompleteTextView) findViewById(R.id.loginUserName);
		passwordEditText = (EditText) findViewById(R.id.loginPassword);
		userNameLabel = (TextView) findViewById(R.id.loginUserNameLabel);
		passwordLabel = (TextView) findViewById(R.id.loginPasswordLabel);
		loginButton = (Button) findViewById(R.id.loginButton);
		forgotPasswordTextView = (TextView) findViewById(R.id.forgotPasswordTextView);
		registerTextView = (TextView) findViewById(R.id.registerTextView);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogologin);

		// The last user name that logged in on this device is offered as the user types.
		String lastUserName = getSharedPreferences("LoginUser", MODE_PRIVATE).getString("userName", "");
		ArrayList<String> userNames = new ArrayList<String>();
		// The preference reads "" until a login has been saved, so the list then holds no names;
		// onProfileResponse writes it after each successful login, so it holds at most one.
		if (!lastUserName.equals("")) {
			userNames.add(lastUserName);
		}
		userNameEditText.setAdapter(new AutofillAdaptor(this, R.layout.login_autofill_dropdown,
				R.id.text_name, userNames));
	}

	private void startGPSService() {
		// Binds only while no service is connected, so a later visit to this screen reuses the
		// existing binding.
		if (mGpsService == null) {
			try {
				getApplicationContext().bindService(new Intent(this, GPSService2.class), gpsConnection,
						Context.BIND_AUTO_CREATE);
			} catch (Exception e) {
				Log.e(TAG, "Error while binding the GPS service", e);
			}
		}
	}

	private void onClickListners() {
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
				login();
			}
		});

		forgotPasswordTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, ResetPasswordStepOne.class));
			}
		});

		registerTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN must return true or the view never receives the matching ACTION_UP;
				// dimming to 0.6 is press feedback that the release restores. Other actions return
				// false.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The link is opened only with a connection; otherwise an alert is shown and
					// no activity is started.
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

	/**
	 * Marks the empty fields red and, when both are given, posts the password grant.
	 */
	private void login() {
		// The user name is trimmed but the password is kept exactly as typed, so leading or
		// trailing spaces stay part of it.
		String userName = userNameEditText.getText().toString().trim();
		String password = passwordEditText.getText().toString();

		// Each label turns red when its field is empty and back to black otherwise, so a second
		// attempt clears the marks left by the first.
		userNameLabel.setTextColor(userName.equals("") ? Color.RED : Color.BLACK);
		passwordLabel.setTextColor(password.equals("") ? Color.RED : Color.BLACK);

		// The both-empty case is tested first so its combined message wins over the single-field
		// messages.
		if (userName.equals("") && password.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					EcollectConstants.MANDATORY_LOGIN);
			CommonHelper.focusEditText(userNameEditText);
		} else if (userName.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					EcollectConstants.ENTER_USRNAME);
			CommonHelper.focusEditText(userNameEditText);
		} else if (password.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					EcollectConstants.ENTER_PWD);
			CommonHelper.focusEditText(passwordEditText);
		} else if (!CommonHelper.isOnline(getApplicationContext())) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Need internet connection to complete this action.");
		} else {
			try {
				// Values are URL-encoded so characters such as & or = in a password cannot split
				// the form body; for example a password a&b is sent as a%26b. The string is kept
				// in loginData for the refresh set up after the profile arrives.
				loginData = EcollectConstants.USER_GRANT_TYPE + "=" + EcollectConstants.USER_GRANT_TYPE_VAL
						+ "&" + EcollectConstants.USER_NAME + "=" + URLEncoder.encode(userName, "UTF-8")
						+ "&" + EcollectConstants.USER_PWD + "=" + URLEncoder.encode(password, "UTF-8");
				ServerAPIWrapper.authenticateUser(LoginActivity.this, loginData);
			} catch (UnsupportedEncodingException e) {
				Log.e(TAG, "Error while encoding the login data", e);
			}
		}
	}

	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
		// A status of 0 is treated as no connection whatever the URL; replies for URLs not listed
		// below are ignored.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Couldn't establish internet connection.");
		} else if (url.equals(CommonECollectURLs.LOGINPOSTURL)) {
			onLoginResponse(result, statusCode);
		} else if (url.equals(E2EConstants.POST_DEVICEID_AFTERLOGIN)) {
			onDeviceCheckResponse(statusCode);
		} else if (url.equals(CommonECollectURLs.GET_MY_PROFILE)) {
			onProfileResponse(result, statusCode);
		}
	}

	/**
	 * 200 carries the token; the device is checked next. 400 is a wrong user name or password.
	 */
	private void onLoginResponse(String result, int statusCode) {
		if (statusCode == 200) {
			try {
				JSONObject tokenObject = new JSONObject(result);
				// expires_in is read in seconds: 3600 gives expiresInMillis of 3,600,000 and a
				// token expiry one hour after the reply is handled.
				long expiresIn = Long.parseLong(tokenObject.getString("expires_in"));
				expiresInMillis = expiresIn * 1000;
				user = new User();
				user.setAccess_token(tokenObject.getString(EcollectConstants.ACCESS_TOKEN));
				user.setToken_expiry(new Date(System.currentTimeMillis() + expiresInMillis));
				// When the reply carries no user name, the name typed in the form is used instead.
				user.setUser_name(tokenObject.optString(EcollectConstants.JSON_USER_NAME,
						userNameEditText.getText().toString().trim()));
				// The device check is sent with the new access token; its reply comes back under
				// POST_DEVICEID_AFTERLOGIN.
				ServerAPIWrapper.sendIMEINumberAfterLogin(LoginActivity.this,
						createDeviceJson(user.getUser_name()), user.getAccess_token());
			} catch (JSONException e) {
				Log.e(TAG, "Error while reading the login response", e);
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
			}
		} else if (statusCode == 400 || statusCode == 401) {
			// A rejected login clears only the password, leaving the user name for another try.
			passwordEditText.setText("");
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					EcollectConstants.LOGIN_ERR);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * 200 means the device is registered to the user and the profile is fetched next. A device the
	 * server does not know goes to the device registration.
	 */
	private void onDeviceCheckResponse(int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			// user was built in onLoginResponse, so this branch relies on the token reply having
			// been handled first.
			ServerAPIWrapper.getMyProfile(LoginActivity.this, user.getAccess_token());
		} else if (statusCode == 400 || statusCode == 403 || statusCode == 404) {
			Toast.makeText(this, "This device is not registered. Please register it.", Toast.LENGTH_LONG).show();
			// This screen is not finished here, so it stays under the device registration screen.
			startActivity(new Intent(LoginActivity.this, RegisterNewDevice.class));
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * With the profile in hand the session is stored where MainActivity, HomeActivity and
	 * TokenHandler read it, and the dashboard opens.
	 */
	private void onProfileResponse(String result, int statusCode) {
		if (statusCode != 200) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
			return;
		}
		Gson gson = new Gson();
		ProfileDetails profileDetails;
		try {
			// Any parse failure is logged and handled like a null result, so both end in the alert
			// below.
			profileDetails = gson.fromJson(result, ProfileDetails.class);
		} catch (Exception e) {
			Log.e(TAG, "Error while reading the profile", e);
			profileDetails = null;
		}
		if (profileDetails == null) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Failed to fetch the profile from server.");
			return;
		}
		user.setFullName(profileDetails.getFullName());

		// All four stores are written before the dashboard opens; commit writes synchronously, so
		// the values are already saved when HomeActivity starts.
		CommonDAO.getInstance(getApplicationContext()).storeAgentDetails(user);
		getSharedPreferences("TokenDetails", MODE_PRIVATE).edit()
				.putString("tokenDetails", gson.toJson(user)).commit();
		getSharedPreferences("ProfileDetails", MODE_PRIVATE).edit()
				.putString("profileDetails", gson.toJson(profileDetails)).commit();
		getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit()
				.putBoolean("logoutStatus", false).commit();
		getSharedPreferences("LoginUser", MODE_PRIVATE).edit()
				.putString("userName", userNameEditText.getText().toString().trim()).commit();
		// The refresh is handed the same form body and token lifetime as this login.
		TokenHandler.setTokenThreadObject(loginData, expiresInMillis);
		recordLoginLocation();

		// finish runs before the dashboard starts, so back from HomeActivity does not return to
		// this screen.
		finish();
		startActivity(new Intent(LoginActivity.this, HomeActivity.class));
	}

	private void recordLoginLocation() {
		if (mGpsService != null) {
			// A current fix is preferred and the last known one is the fallback. When neither
			// exists, or the service is not yet bound, loginLat and loginLon keep their previous
			// values, 0.0 if never set.
			Location location = mGpsService.getLocation();
			if (location == null) {
				location = mGpsService.getLastKnownLocation();
			}
			if (location != null) {
				loginLat = location.getLatitude();
				loginLon = location.getLongitude();
			}
		}
	}

	/**
	 * The device is named by its IMEI, or by ANDROID_ID where the IMEI cannot be read, as the
	 * device registration screens send it.
	 */
	private String createDeviceJson(String userName) {
		String imeiNumber = null;
		try {
			TelephonyManager tel = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			// getDeviceId can throw, for example without the phone permission; the catch leaves
			// imeiNumber null so the fallback below applies.
			imeiNumber = tel.getDeviceId();
		} catch (Exception e) {
			Log.e(TAG, "IMEI not readable, using ANDROID_ID");
		}
		// Also covers a device that returns null without throwing.
		if (imeiNumber == null) {
			imeiNumber = Settings.Secure.getString(getApplicationContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		JSONObject deviceObject = new JSONObject();
		try {
			// The user name is sent under the "email" key and the device id under "iMEI".
			deviceObject.put("email", userName);
			deviceObject.put("iMEI", imeiNumber);
		} catch (JSONException e) {
			Log.e(TAG, "Error while creating the device json", e);
		}
		return deviceObject.toString();
	}

	/**
	 * A short press of back only tells how to leave; a long press leaves the application, so back
	 * never returns to the screens of an ended session.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// startTracking lets the system report a held key to onKeyLongPress and marks the
			// event so onKeyUp sees isTracking; returning true consumes the press.
			event.startTracking();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
			// A short press shows the exit hint and keeps the screen open.
			CommonHelper.showToast(this, EcollectConstants.EXIT_APP);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The task moves to the background and this screen finishes, so the application is
			// left from the login screen.
			moveTaskToBack(true);
			finish();
			return true;
		}
		return super.onKeyLongPress(keyCode, event);
	}
}
