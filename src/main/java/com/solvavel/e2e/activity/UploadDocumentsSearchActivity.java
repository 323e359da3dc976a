/*
 * Lets the user search for a lead so that documents can be uploaded against it. The search button
 * sends the trimmed search text to ServerAPIWrapper, passing this activity, which implements
 * OnTaskCompleted, as the context. onTaskCompleted handles replies tagged with the lead-search
 * constant. It parses the body as an array of SearchMyLead and, if there is at least one match,
 * saves the raw JSON in shared preferences before opening MyLeadListActivity. The other header
 * buttons give logout, back and dashboard navigation, clear the field, or open the bank's website.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_lasco.R;

public class UploadDocumentsSearchActivity extends Activity implements OnTaskCompleted{
	private Button backButton;
	private Button dashBoardButton,resetButton,forwardButton,saveButton,searchBtn;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	protected String searchString="";
	private Context context;
	private EditText searchEt;
	private Intent intent;
	private String TAG = "Upload Documents";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_document_search);
		
		// A VmPolicy builder with no detect options replaces any earlier VM policy with one that
		// checks nothing.
		StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(vmPolicy);
		
		context=this;
		// initializeviews must run before setActionsToViews, because the listeners there
		// dereference the view fields it assigns.
		initializeviews();
		setActionsToViews();
	}

	private void initializeviews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search_icon);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button)findViewById(R.id.nextbtn);
		searchEt = (EditText)findViewById(R.id.searchEt);
		searchBtn = (Button)findViewById(R.id.searchButton_id);
		// The text is trimmed, so "  L12 " is sent as "L12". An empty field is still sent.
		searchBtn.setOnClickListener(v -> ServerAPIWrapper.getLeadDeatilsToUploadDocs(context, searchEt.getText().toString().trim()));
		// Next and save are only dimmed to 0.6 here and get no listeners in this class.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
	}

	private void setActionsToViews() {
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN keeps the gesture coming to this listener so
				// ACTION_UP arrives. The same dim-on-press, act-on-release pattern is used by
				// every header button below.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
					
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					
					// The external page opens only when CommonHelper reports a connection;
					// otherwise an alert is shown instead.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.mybank.example/financial/"));
						startActivity(browserIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsSearchActivity.this);
				
			}
		});
		
		backButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					return true;
					
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1.0f);
					// Back does not finish this screen; it starts HomeActivity through
					// goToActivity.
					goToActivity(context, HomeActivity.class);
					return true;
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
					// Only a "Yes" handler is set, so any other way of closing the dialog leaves
					// the user here.
					AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							goToActivity(context, HomeActivity.class);
						}
						});
					
					AlertDialog dialog = builder.create();
					// The window changes are made after create() and before show(), because
					// requestWindowFeature only takes effect before the dialog is shown.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					
					dialog.show();
					return true;
				}
				return false;
			}
		});

		resetButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha(0.6f);
					return true;
					
				case MotionEvent.ACTION_UP:
					resetButton.setAlpha(1.0f);
					searchEt.setText("");
					return true;
				}
				return false;
			}
		});
		
	}
	
	private void goToActivity(Context ctx, Class<?> cls) {
    	// goToActivity keeps the last Intent in the field; the caller's context is only used to
    	// build it.
    	intent = new Intent(ctx, cls);
		startActivity(intent);
	}

	@Override
	public void onTaskCompleted(String response, String task, int statusCode) {
		// A 401 is handled before the task check, so any callback with 401 shows the
		// session-timeout dialog.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(UploadDocumentsSearchActivity.this);
		} else if (response.contains(E2EConstants.SEARCH_LEAD_UPLOADDOCS)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				try{
					// Any exception from resetting the upload-document buttons is ignored, so the
					// search result is still processed.
					CommonUploadDocActivity.makeFalseAllDocBtn();;
				}catch(Exception e){}
				Gson gson = new Gson();
				SearchMyLead[] myLeadLists = gson.fromJson(task,
						SearchMyLead[].class);
				// A null result or an empty array both end in the "No data found" toast.
				if (myLeadLists != null && myLeadLists.length > 0) {
					SharedPreferences sharedPrefs = getSharedPreferences(
							"MyLeadList", Context.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = sharedPrefs
							.edit();
					// commit() writes synchronously, so the stored list is on disk before
					// MyLeadListActivity starts.
					prefsEditor.putString("MyLeadList", task);
					prefsEditor.commit();
					Intent intent = new Intent(context,MyLeadListActivity.class );
					intent.putExtra("IsFromUploadDocs", true);
					startActivity(intent);
				} else {
					Toast.makeText(getApplicationContext(),
							"Sorry, No data found", Toast.LENGTH_SHORT).show();
				}
				System.err.println(task);
			} else {
				// For example, a status of 500 shows "500 Unknown Error. Contact Administrator. ".
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}			
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this activity first, and HomeActivity is then started;
		// any exception from that start is ignored.
		super.onBackPressed();
		try {
			goToActivity(context, HomeActivity.class);
		} catch (Exception e) {
		}
	}	
}
