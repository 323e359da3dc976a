/*
 * Shows a result screen whose header and message come from the launching intent, and sends every
 * exit except home and logout to profile settings. onCreate binds the views and attaches listeners
 * before it reads the extras, so the text views exist when their text is set. OK, the back button
 * and the system back key share one method that finishes this screen before starting profile
 * settings, so the message is not left on the back stack.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.ensource_lasco.R;

/**
 * Shows the outcome of a profile action: a header and a message from the "headerText" and
 * "message" extras. OK and back lead to the profile settings.
 */
public class ShowMessageActivity extends Activity {

	private static final String TAG = "ShowMessageActivity";

	private TextView headerTextView, messageTextView;
	private Button okButton, backwardBtn, homeBtn, forwardBtn, resetBtn, saveBtn, logout;
	private ImageView myBankLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the process-wide StrictMode VM policy with one built with no detections
		// enabled.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.show_message);
		intializeDisplayElements();
		eventListners();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Each key falls back to an empty string when absent; with no extras at all the views
			// keep the layout's text.
			headerTextView.setText(bundle.getString("headerText", ""));
			messageTextView.setText(bundle.getString("message", ""));
		}
	}

	private void intializeDisplayElements() {
		headerTextView = (TextView) findViewById(R.id.showMessageHeader);
		messageTextView = (TextView) findViewById(R.id.showMessageText);
		okButton = (Button) findViewById(R.id.showMessageOkButton);
		backwardBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		forwardBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		logout = (Button) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		// Nothing to save, reset or go forward to on this screen.
		forwardBtn.setAlpha(0.5f);
		// With the 0.5 alpha and no listener set below, these bar buttons stay dimmed and inert.
		forwardBtn.setClickable(false);
		resetBtn.setAlpha(0.5f);
		resetBtn.setClickable(false);
		saveBtn.setAlpha(0.5f);
		saveBtn.setClickable(false);
	}

	private void eventListners() {
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToProfileSettings();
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
				// finish() only schedules destruction, so the startActivity after it still
				// launches home.
				finish();
				startActivity(new Intent(ShowMessageActivity.this, HomeActivity.class));
			}
		});

		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ShowMessageActivity.this);
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Consuming ACTION_DOWN is what lets the matching ACTION_UP reach this listener;
				// the 0.6 alpha shows the press until then.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The browser opens only when online; otherwise an alert titled with TAG
					// explains why nothing happened.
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

	private void backToProfileSettings() {
		finish();
		startActivity(new Intent(ShowMessageActivity.this, ProfileSettingsActivity.class));
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back, which would return to whatever launched this screen.
		backToProfileSettings();
	}
}
