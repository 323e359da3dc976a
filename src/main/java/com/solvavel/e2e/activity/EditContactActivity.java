/*
 * Edits one contact through EditContactDetailsFragment and sends the result with putEditContact.
 * The fragment reads its areas from the static areaByPinCode, and the static callPinCodeAPI sends
 * its lookup on behalf of the instance registered in onCreate. The lookup reply replaces that list
 * and builds a fresh fragment so the form shows the new areas. onTaskCompleted handles 401 and
 * status 0 first, then routes each reply by URL. A successful save, the back button and the back
 * key all return to ContactActivity and finish this screen.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Hosts EditContactDetailsFragment for the contact stored under "prefsContactModule" and saves
 * the edited contact. A changed pincode asks for its areas; the reply rebuilds the form with them.
 */
@SuppressLint("ClickableViewAccessibility")
public class EditContactActivity extends FragmentActivity implements OnTaskCompleted
{
	private static final String			TAG				= "Edit Contact";

	/**
	 * The areas of the contact's pincode, set by the caller before this screen starts and replaced
	 * by each pincode lookup while the form is open; the fragment reads them when its view is built.
	 */
	public static ArrayList<AreaPojo>	areaByPinCode	= new ArrayList<AreaPojo>();

	/**
	 * The screen on display, which the static pincode lookup reports to.
	 */
	private static EditContactActivity	instance;

	private Button						backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private ToggleButton				logOut;
	private ImageView					myBankLogo;
	private EditContactDetailsFragment	editContactFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_contact_activity);
		// Registered before the form is built, so a pincode lookup started from the fragment has a
		// screen to report to.
		instance = this;

		initializeViews();
		setActionOnView();
		// The fragment's static pincode is cleared before the first form, so no value carries over
		// from an earlier visit.
		EditContactDetailsFragment.pincodeString = "";
		showForm();
	}

	@Override
	protected void onDestroy()
	{
		// Cleared only while it still points at this screen, so destroying an older instance does
		// not unregister a newer one.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Looks up the areas of the pincode typed in the form.
	 */
	public static void callPinCodeAPI(String pinCode)
	{
		// The registered instance serves as both context and reply target, so the reply arrives in
		// onTaskCompleted.
		ServerAPIWrapper.getAreaBasedOnPinCode(instance, pinCode);
	}

	private void showForm()
	{
		// A new fragment is created on every call and replace removes the previous one; commitNow
		// runs the transaction before returning, so editContactFragment is attached by the time a
		// button is used.
		editContactFragment = new EditContactDetailsFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.editContactFragmentContainer, editContactFragment).commitNow();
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

		// Only forward is dimmed to 0.6 opacity.
		forwardButton.setAlpha(0.6f);
	}

	private void setActionOnView()
	{
		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					// Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
					// listener, so ACTION_UP arrives; the view dims while pressed and acts on
					// release.
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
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
				// Any other action, such as a move, is not consumed.
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				CommonHelper.logout(EditContactActivity.this);
			}
		});

		// Same pattern as the logo: dim on press, act on ACTION_UP, leave other actions unhandled.
		backButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						backButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						backButton.setAlpha(1.0f);
						onBackPressed();
						return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						dashBoardButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						dashBoardButton.setAlpha(1.0f);
						confirmationAlertBox();
						return true;
				}
				return false;
			}
		});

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
						// Reset clears the fragment's inputs only; nothing is sent.
						editContactFragment.clearData();
						return true;
				}
				return false;
			}
		});

		saveButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						saveButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						saveButton.setAlpha(1.0f);
						saveContact();
						return true;
				}
				return false;
			}
		});
	}

	private void saveContact()
	{
		// Both fragment checks must pass: validationFields first, then validate, which returns the
		// contact to send or null to stop.
		if (!editContactFragment.validationFields())
		{
			return;
		}
		Contact contact = editContactFragment.validate();
		if (contact == null)
		{
			return;
		}
		// Offline, nothing is sent and an alert is shown instead.
		if (E2EHelper.isOnline(this))
		{
			ServerAPIWrapper.putEditContact(this, new Gson().toJson(contact));
		}
		else
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
		}
	}

	@Override
	public void onBackPressed()
	{
		// Used by the back button, the back key and a successful save alike; finish keeps this
		// screen off the back stack.
		startActivity(new Intent(EditContactActivity.this, ContactActivity.class));
		finish();
	}

	private void confirmationAlertBox()
	{
		AlertDialog.Builder builder = E2EHelper.defaultDialog(EditContactActivity.this, E2EConstants.DASHBOARD_MESSAGE);
		builder.setPositiveButton(E2EConstants.YES, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Confirming opens HomeActivity and closes this screen.
				startActivity(new Intent(EditContactActivity.this, HomeActivity.class));
				finish();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{
		// 401 and 0 are checked before the URL, so they apply to both the pincode lookup and the
		// save.
		if (statusCode == 401)
		{
			CommonHelper.sessionTimeoutDialog(this);
		}
		else if (statusCode == 0)
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
		}
		else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE))
		{
			if (statusCode == 200 || statusCode == 201)
			{
				List<AreaPojo> areas = new Gson().fromJson(response, new TypeToken<List<AreaPojo>>()
				{
				}.getType());
				// A null reply becomes an empty list; the list is copied and the form rebuilt so
				// the new fragment reads the new areas.
				areaByPinCode = areas != null ? new ArrayList<AreaPojo>(areas) : new ArrayList<AreaPojo>();
				showForm();
			}
			else
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
		else if (url.equals(E2EConstants.PUT_EDIT_CONTACT))
		{
			if (statusCode == 200 || statusCode == 201)
			{
				// After the toast, onBackPressed returns to the contact list.
				Toast.makeText(getApplicationContext(), E2EConstants.EDIT_CONTACT_SUCC_MSG, Toast.LENGTH_LONG).show();
				onBackPressed();
			}
			else if (statusCode == 400)
			{
				// Starts as the generic text, so a 400 reply without a readable message field
				// still shows something.
				String message = statusCode + " Unknown Error. Contact Administrator. ";
				try
				{
					message = new JSONObject(response).getString("message");
				}
				catch (Exception e)
				{
					Log.e(TAG, "Reply without message", e);
				}
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
			}
			else
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
