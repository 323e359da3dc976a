/*
 * Shows the confirmation screen reached after the code is accepted. Its OK button finishes this
 * screen and opens the login screen. A press on the logo dims it, and on release opens a web page
 * when online or shows an alert when offline. The back key is ignored, so the OK button is the way
 * off this screen.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.ensource_lasco.R;

public class OTPSucessActivity extends Activity {

	private Button otpOkButton;
	private ImageView myBankLogo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otp_confirmation);
		getButtonView();
		setOnClickListnerForButtons();
	}
	
	private void getButtonView() {
		otpOkButton = (Button) findViewById(R.id.otpOkButton);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogootpsuccess);
	}
	
	/**
	 * Assign Click Listener for All views in same place at one time.
	 */
	private void setOnClickListnerForButtons  () {
		otpOkButton.setOnClickListener(otpCompleteListner);
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN returns true so that the ACTION_UP arrives here; other actions
				// return false.
				switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				myBankLogo.setAlpha(0.6f);
				return true;

			case MotionEvent.ACTION_UP:
				myBankLogo.setAlpha(1f);
				if (CommonHelper
						.isOnline(OTPSucessActivity.this
								.getApplicationContext())) {
					Intent viewIntent = new Intent("android.intent.action.VIEW",
			        		Uri.parse("http://www.bank-portal.example/financial/"));
			        startActivity(viewIntent);
				} else {
					CommonHelper
					.showCustomAlert(
							OTPSucessActivity.this
									.getApplicationContext(),
							getLayoutInflater(),
							"OTP Success ",
							"Need internet connection to complete this action.");
				}
			return true;
			}
			return false;
		}
	});
	}

	private View.OnClickListener otpCompleteListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Finishes this screen before opening login so that it does not stay in the back
			// stack.
			OTPSucessActivity.this.moveTaskToBack(false);
			OTPSucessActivity.this.finish();
			startActivity(new Intent(OTPSucessActivity.this,
					LoginActivity.class));
		}
	};
	
	/**
	 * The empty body swallows the back press.
	 */
	@Override
	 public void onBackPressed() {
		
    }
}
