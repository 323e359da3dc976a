/*
 * Collects a new customer's mobile number and e-mail, checks them and asks the server to send the
 * application form link. onCreate inflates the layout, binds the views and then wires the
 * listeners. Send runs validate, checks connectivity and hands the JSON from createJsonObject to
 * ServerAPIWrapper with this activity as callback, so the reply comes back in onTaskCompleted
 * keyed by URL and status code. A successful send clears the form through clearData, the same
 * method Reset uses. Back and home both go through onBackPressed, which starts HomeActivity and
 * finishes this screen.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.EmailValidationHelper;
import com.solvavel.ensource_lasco.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the application form link to a new customer's mobile number and e-mail. The lead
 * summary's "send link" does the same for an existing lead, with its lead id.
 */
@SuppressLint("ClickableViewAccessibility")
public class SendApplicationFromFirstActivity extends Activity implements OnTaskCompleted
{
	/**
	 * Used both as the log tag and as the title of every alert on this screen.
	 */
	private static final String	TAG	= "Send Application Link";

	private Button				backButton, saveButton, dashBoardButton, resetButton, forwardButton, sendLinkButton;
	private ToggleButton		logOut;
	private ImageView			myBankLogo;
	private EditText			mobileNumberEditText, emailEditText;
	private TextView			mobileNumberTextView, emailTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_application_form);

		initializeViews();
		setActionOnView();
	}

	private void initializeViews()
	{
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		mobileNumberTextView = (TextView) findViewById(R.id.sendLinkMobileTV);
		mobileNumberEditText = (EditText) findViewById(R.id.sendLinkMobileET);
		emailTextView = (TextView) findViewById(R.id.sendLinkEmailTV);
		emailEditText = (EditText) findViewById(R.id.sendLinkEmailET);
		sendLinkButton = (Button) findViewById(R.id.sendAppLinkBtn);

		// Save and forward get no listener on this screen, so they are only dimmed.
		saveButton.setAlpha(0.6f);
		forwardButton.setAlpha(0.6f);
	}

	private void setActionOnView()
	{
		// Returning true on ACTION_DOWN consumes the gesture, which is what makes the matching
		// ACTION_UP reach this listener; the alpha change is the press feedback.
		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// The web page is opened in a browser only when a connection is available;
						// otherwise only an alert is shown.
						if (CommonHelper.isOnline(getApplicationContext()))
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender.example/financial/")));
						}
						else
						{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}
						return true;
				}
				// Other actions, such as moves, are not consumed.
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				CommonHelper.logout(SendApplicationFromFirstActivity.this);
			}
		});

		// Home finished itself when it opened this screen, so back and home both start it again.
		View.OnTouchListener toHome = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						v.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						v.setAlpha(1.0f);
						onBackPressed();
						return true;
				}
				return false;
			}
		};
		// One listener instance serves both buttons; it dims whichever view was touched through
		// the v parameter.
		backButton.setOnTouchListener(toHome);
		dashBoardButton.setOnTouchListener(toHome);

		resetButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						resetButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						resetButton.setAlpha(1.0f);
						clearData();
						return true;
				}
				return false;
			}
		});

		sendLinkButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// validate has already shown its own alert and marked the field, so the click just
				// stops here.
				if (!validate())
				{
					return;
				}
				if (E2EHelper.isOnline(SendApplicationFromFirstActivity.this))
				{
					// The request reports back through this activity's onTaskCompleted, not
					// through a return value.
					ServerAPIWrapper.sendAppFormLink(SendApplicationFromFirstActivity.this, createJsonObject());
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
		});
	}

	/**
	 * The mobile number must have 10 to 13 characters and the e-mail must be valid; the first
	 * failure is shown and its label turns red.
	 */
	private boolean validate()
	{
		String mobileNumber = mobileNumberEditText.getText().toString().trim();
		String email = emailEditText.getText().toString().trim();
		// Both labels are reset first so a field flagged on an earlier attempt turns black again
		// once it is corrected.
		mobileNumberTextView.setTextColor(Color.BLACK);
		emailTextView.setTextColor(Color.BLACK);

		// Only the trimmed length is checked, not the characters: 9 characters fails, 10 to 13
		// pass, 14 fails, and "98765 43210" (11 with the inner space) passes.
		if (mobileNumber.length() < 10 || mobileNumber.length() > 13)
		{
			mobileNumberTextView.setTextColor(Color.RED);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, E2EConstants.MOBILE_VALID_MSG);
			return false;
		}
		// Reached only when the mobile number passed, so at most one label is red after a check.
		if (!EmailValidationHelper.isValidEmail(email))
		{
			emailTextView.setTextColor(Color.RED);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, E2EConstants.EMAIL_VALID_MSG);
			return false;
		}
		return true;
	}

	/**
	 * The same keys as the existing-lead link, without a lead id.
	 */
	private String createJsonObject()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("emailId", emailEditText.getText().toString().trim());
			jsonObject.put("mobileNo", mobileNumberEditText.getText().toString().trim());
		}
		catch (JSONException e)
		{
			// On failure the error is logged and whatever keys were already put are still sent.
			Log.e(TAG, "Error in createJsonObject", e);
		}
		return jsonObject.toString();
	}

	private void clearData()
	{
		mobileNumberEditText.setText("");
		emailEditText.setText("");
		// The labels go back to black too, so a red mark from a failed check does not survive a
		// reset or a successful send.
		mobileNumberTextView.setTextColor(Color.BLACK);
		emailTextView.setTextColor(Color.BLACK);
	}

	@Override
	public void onBackPressed()
	{
		// Starting HomeActivity and then finishing replaces the default back behaviour, so this
		// screen leaves the stack and home is shown again.
		startActivity(new Intent(SendApplicationFromFirstActivity.this, HomeActivity.class));
		finish();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{
		// Checked before the URL, so a 401 from any request opens the session timeout dialog.
		if (statusCode == 401)
		{
			CommonHelper.sessionTimeoutDialog(this);
		}
		else if (url.equalsIgnoreCase(EcollectConstants.SEND_APP_FORM_LINK))
		{
			// Status 0 is handled as a request that never reached the server.
			if (statusCode == 0)
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			}
			else if (statusCode == 200 || statusCode == 201)
			{
				Toast.makeText(this, "Application link sent to the customer.", Toast.LENGTH_LONG).show();
				// The form is cleared only on 200 or 201, ready for the next customer.
				clearData();
			}
			else if (statusCode == 400)
			{
				// Prepared first so a 400 whose body is not JSON or has no "message" still shows
				// "400 Unknown Error. Contact Administrator. ".
				String message = statusCode + " Unknown Error. Contact Administrator. ";
				try
				{
					message = new JSONObject(response).getString("message");
				}
				catch (JSONException e)
				{
					Log.e(TAG, "Reply without message", e);
				}
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
			}
			else
			{
				// Any other code is shown with its number, e.g. "500 Unknown Error. Contact
				// Administrator. ".
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
