/*
 * Displays the registration terms and returns to OTP confirmation when dismissed, carrying the
 * registration token both ways. The token arrives as the "token" extra, is kept in a field, and
 * backToOTPConfirmation puts it back under the same key when it restarts that screen after
 * finishing this one.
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

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.ensource_lasco.R;

/**
 * Shows the terms and conditions of the registration. OTPConfirmationActivity finished itself
 * before opening this screen, so OK and back start it again with the token it handed over; the
 * typed code comes back from the "OTP" preference there.
 */
public class TermsAndConditionActivity extends Activity {

	private final String TOKEN = "token";
	private String token;
	private Button termsOkButton;
	private ImageView myBankLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.terms_and_condition);
		// Null when the launcher sent no "token" extra; the null is then passed back unchanged.
		token = getIntent().getStringExtra(TOKEN);
		termsOkButton = (Button) findViewById(R.id.termsOkButton);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoterms);
		setOnClickListnerForButtons();
	}

	private void setOnClickListnerForButtons() {
		termsOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToOTPConfirmation();
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Consuming ACTION_DOWN makes ACTION_UP reach this listener, where the alpha is
				// restored and the link handled.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank-portal.example/financial/")));
					} else {
						// The alert title here is the fixed screen name, not a TAG constant.
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								"Terms and Conditions", "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
	}

	private void backToOTPConfirmation() {
		finish();
		startActivity(new Intent(TermsAndConditionActivity.this, OTPConfirmationActivity.class)
				.putExtra(TOKEN, token));
	}

	@Override
	public void onBackPressed() {
		backToOTPConfirmation();
	}
}
