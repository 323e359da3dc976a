/*
 * Shows the last screen of the password reset flow. Its OK button opens the login screen, and back
 * is ignored. A press on the logo dims it, and on release opens a web page when online or shows an
 * alert with an empty title when offline.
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

public class ResetPasswordStepFive extends Activity{

	private Button resetPasswordOkFive;
	private ImageView myBankLogo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no checks enabled, which replaces whatever VM policy the
		// process had.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.reset_password_step_five);
		initializeView();
		onClickListners();
	}
	
	private void initializeView() {
		resetPasswordOkFive = (Button) findViewById(R.id.resetPasswordOkFive);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdfive);
	}

	/**
	 * handle onclick listners
	 * */
	
	private void onClickListners(){
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// ACTION_DOWN returns true so that the ACTION_UP arrives here; other
						// actions return false.
						switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;

					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						if (CommonHelper
								.isOnline(ResetPasswordStepFive.this.getApplicationContext())) {
							Intent viewIntent = new Intent("android.intent.action.VIEW",
					        		Uri.parse("http://www.bank-portal.example/financial/"));
					        startActivity(viewIntent);
						} else {
							CommonHelper
							.showCustomAlert(
									ResetPasswordStepFive.this
											.getApplicationContext(),
									getLayoutInflater(),
									"",
									"Need internet connection to complete this action.");
						}
					return true;
					}
					return false;
				}
		});
				
		
		resetPasswordOkFive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This screen is not finished, so it stays in the back stack beneath the login
				// screen.
				startActivity(new Intent(ResetPasswordStepFive.this,
						LoginActivity.class));
			}
		});
	}
	
	/**
	 * The empty body swallows the back press.
	 */
	@Override
	 public void onBackPressed() {
		 
    }
	

}
