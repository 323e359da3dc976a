/*
 * Entry menu for the lead area: the recent-updates button fetches updates from the server and the
 * search button opens MyQueueActivity. getRecentUpdates is sent only when online, with this
 * activity as the callback; onTaskCompleted parses the returned array into RecentUpdate objects. A
 * non-empty result is saved raw in the "RecentUpdates" preferences before
 * MyLeadsRecentUpdatesActivity opens, while an empty one opens the queue with a toast. The back
 * button, dashboard button and back key each start HomeActivity.
 */
package com.solvavel.e2e.activity;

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
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyLeadMainActivity extends Activity implements
		OnTaskCompleted 
{

	private static final String FEATURE_NAME = "My Lead";

	private Button recentUpdateBtn, dashBoardButton,searchBtn;

	private Button backButton, saveButton, resetButton, forwardButton;

	private ToggleButton logOut;

	private ImageView myBankLogo;

	private static final String ERROR_MESS = "Error code : ";

	private static final String TAG = "My Applicant";

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylead_dashboard);

		// A VM policy built with no detections enabled replaces the process-wide StrictMode VM
		// policy, so no VM violations are reported.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		
		initializeViews();
		setActionOnView();
	}

	private void initializeViews()
	{
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);

		// These three toolbar buttons are drawn dimmed and get no listeners in this class.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		
		recentUpdateBtn = (Button) findViewById(R.id.recentupdatebtn);
		searchBtn = (Button) findViewById(R.id.myleadsearchbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}

	private void setActionOnView() 
	{
		// The request goes out only when online; offline shows an alert and nothing is sent, so no
		// callback follows.
		recentUpdateBtn.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) 
			{
				if (CommonHelper.isOnline(getApplicationContext())) 
				{
					System.out.println("Rescen");
					ServerAPIWrapper.getRecentUpdates(MyLeadMainActivity.this);
				} 
			
				
				else 
				{
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
				}
			}
		});

		// Search sends no request; it only checks connectivity before opening the queue screen.
		searchBtn.setOnClickListener(new View.OnClickListener() 
		{

			public void onClick(View v) 
			{

				if (CommonHelper.isOnline(getApplicationContext())) {

					startActivity(new Intent(MyLeadMainActivity.this,
							MyQueueActivity.class));
				} else {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							"Need internet connection to complete this action.");
					
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view)
			{
				CommonHelper.logout(MyLeadMainActivity.this);
			}
		});
		
		// Releasing the button starts HomeActivity rather than finishing this screen, matching
		// onBackPressed below.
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
					Intent deshBoardIntent = new Intent(MyLeadMainActivity.this,
							HomeActivity.class);
					startActivity(deshBoardIntent);
					return true;
				case MotionEvent.ACTION_MOVE:
					return false;
				}
				return false;
			}
		});
		
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1.0f);
					Intent deshBoardIntent = new Intent(MyLeadMainActivity.this,
							HomeActivity.class);
					startActivity(deshBoardIntent);
					return true;
				case MotionEvent.ACTION_MOVE:
					return false;
				}
				return false;
			}
		});
		// Returning true on ACTION_DOWN keeps the gesture here so ACTION_UP can undim the logo
		// and, when online, open the web page.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent marketingSupportIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.bank-portal.example/financial/"));
						startActivity(marketingSupportIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;
				case MotionEvent.ACTION_MOVE:
					return false;
				default:
					break;
				}
				return false;
			}
		});
	}

	
	@Override
	public void onTaskCompleted(String methodName, String readJSONFeed,
			int statusCode) 
	{
		
		// A 401 from any request shows the session-timeout dialog before the method name is looked
		// at.
		if (statusCode == 401) 
		{
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		// Only the recent-updates response is handled; any other method name falls through with no
		// effect.
		if (methodName.contains(E2EConstants.GET_RECENTUPDATES)) 
		{
			if (statusCode == 0)
			{
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");

			} 
			else if (statusCode == 200 || statusCode == 201)
			{
				
				try {
					Gson gson = new Gson();
					System.out.println(readJSONFeed);
					
					List<RecentUpdate> listRecentUpdate = new ArrayList<RecentUpdate>();
					JSONArray jsonArray;
					
					// A body that is not a JSON array throws here and goes to the catch, which
					// logs and alerts.
					jsonArray = new JSONArray(readJSONFeed);
				
					
					// Each element is parsed separately. One malformed element throws into the
					// catch, which logs and shows an alert, so no screen opens.
					for(int i=0; i<jsonArray.length(); i++)
					{
						listRecentUpdate.add((RecentUpdate)gson.fromJson(jsonArray.get(i).toString(), RecentUpdate.class));
					}
					
					// For example a body of an empty array gives size 0, so the queue opens with a
					// "No recent updates!" toast and nothing is stored.
					if (listRecentUpdate.size() > 0) {
						
						SharedPreferences recentUpdatesPrefs = getSharedPreferences(
								"RecentUpdates", 0);
						SharedPreferences.Editor editorRecentUpdate = recentUpdatesPrefs.edit();
						editorRecentUpdate
								.putString(
										"RecentUpdates",
										readJSONFeed);
						// The raw JSON is committed before the next screen starts, so it is stored
						// by the time that screen starts.
						editorRecentUpdate.commit();

						startActivity(new Intent(MyLeadMainActivity.this,
								MyLeadsRecentUpdatesActivity.class));

					} else {
						startActivity(new Intent(MyLeadMainActivity.this,
								MyQueueActivity.class));
						Toast.makeText(getApplicationContext(),
								"No recent updates!",
								Toast.LENGTH_LONG).show();
					}
				
				} catch (Exception e) {
					Log.e(TAG, "Error while convert JSON to Object", e);
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Couldn't read recent updates. Please try again.");
				}
			} 
			else 
			{
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} 
	}

	@Override
	public void onBackPressed() 
	{
		// super.onBackPressed is not called, so this activity is not finished; HomeActivity is
		// started instead and any exception is ignored.
		try {
			startActivity(new Intent(MyLeadMainActivity.this,
					HomeActivity.class));
			
				
				}
		catch (Exception e) {
		}
	}

}
