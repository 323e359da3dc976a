/*
 * Shows one notification message, taken from the launching Intent's "notificationMessage" extra,
 * on a description screen with the shared control bar. onCreate inflates the layout, looks up the
 * views, puts the message into the body view, dims the control-bar buttons that get no action
 * here, and wires the logo and the dashboard button. The view lookup in getAllUiElements must run
 * before the text is set and before listeners are attached, because both steps use the fields it
 * fills.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.ensource_lasco.R;

public class NotificationResultActivity extends Activity {
	private String notificationMessage;
	private ImageView myBankLogo;
	private Button backButton, saveButton, dashboardButton, cancelButton, nextButton;
	private ToggleButton logOut;
	private CustomTextView notificationHeading, notificationTimeDate, agentNameAndRole, notificationBody;
	private LinearLayout notificationContentLayout;
	private String TAG = "Notificatin result";
	
	 @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_description);
        
        // A VmPolicy built from a fresh Builder has no checks enabled, so setting it replaces any
        // earlier VM policy with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        
        notificationMessage = getIntent().getStringExtra("notificationMessage");
      
        getAllUiElements();
    
        // Relies on getAllUiElements having run; before that notificationBody is still null.
        notificationBody.setText(notificationMessage);
        disableControlBarButtons();
        setActions();
	 
    }
	/**
	 * Sets the four buttons that get no listener on this screen to half opacity. Only alpha
	 * changes, so the buttons still take touches.
	 */
	private void disableControlBarButtons() {
		backButton.setAlpha(0.5f);
		saveButton.setAlpha(0.5f);
		cancelButton.setAlpha(0.5f);
		nextButton.setAlpha(0.5f);
	}
	private void setActions() {
		
		//LOGO ACTION
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN is what makes the view receive the later
                // ACTION_UP; any other action falls through and returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                    	myBankLogo.setAlpha(0.6f);
                       
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                    	// Restores full opacity, then opens the portal page in an external viewer
                    	// only when CommonHelper reports connectivity; otherwise it shows an alert
                    	// titled with TAG.
                    	myBankLogo.setAlpha(1.0f);

                        if(CommonHelper.isOnline(getApplicationContext())){

    	                	Intent viewIntent = new Intent("android.intent.action.VIEW", 
    	                			Uri.parse("http://www.bank-portal.example/financial/"));
    	                	startActivity(viewIntent);
    	                }else{
    	                	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
   							     "Need internet connection to complete this action.");
    	                }
                    	
                        return true;
                    }
                }
                return false;
            }
        });
		
        dashboardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                // With false, moveTaskToBack only moves the task when this activity is the root of
                // its task; finish then removes this screen before HomeActivity is started.
                moveTaskToBack(false);
                finish();
                startActivity(homeIntent);
			}
		});
		
	}
	private void getAllUiElements() {
		//Control Bar Elements
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashboardButton = (Button) findViewById(R.id.homebutton);
        cancelButton = (Button) findViewById(R.id.resetbtn);
        nextButton = (Button) findViewById(R.id.nextbtn);
        logOut = (ToggleButton) findViewById(R.id.loginbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        
        // NOTIFICATION ELEMENTS
        notificationHeading = (CustomTextView) findViewById(R.id.notification_heading);
        notificationTimeDate = (CustomTextView) findViewById(R.id.notification_timedate);
        agentNameAndRole = (CustomTextView) findViewById(R.id.notified_agent);
        notificationBody = (CustomTextView) findViewById(R.id.notification_body);
        notificationContentLayout = (LinearLayout) findViewById(R.id.notification_body_layout);
        
	}
}
