/*
 * Shows a list of leads read from stored JSON and, when one is tapped, fetches that lead from the
 * server and moves on to its summary or to the document upload flow. onCreate reads the
 * IsFromUploadDocs extra and the "MyLeadList" preference, then fills the ListView. A tap clears
 * old lead data, records the chosen lead here and in MyleadsSummaryActivity.selectedLeadData, and
 * calls ServerAPIWrapper.getLeadById with this activity as the callback. onTaskCompleted branches
 * on method name and status code: a lead response resets several preference files and stores the
 * new JSON, then either requests the document list or opens the summary. A document-list response
 * stores its JSON and opens the preview screen, while the verification and OTP branches show the
 * OTP dialog built by alert_dialog.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so every ServerAPIWrapper call given this activity reports back
 * through onTaskCompleted on this same instance.
 */
public class MyLeadListActivity extends Activity implements
		OnTaskCompleted 
{
	private ListView leadsListView;
	private List<SearchMyLead> mLeadList;
	private Button backButton, saveButton, dashBoardButton, resetButton,
			forwardButton;
	/**
	 * Set on each list tap; onTaskCompleted saves it under "leadid" and later requests use it, so
	 * it must be set before any of those responses arrive.
	 */
	private String leadId;
	protected String mobileNumber;
	private SearchMyLead selectedLead;
	private ToggleButton logOut;
	protected String subProductId;

	private ImageView myBankLogo;
	/**
	 * False unless the launching intent carries true under this key; it decides where the lead
	 * response leads, either to the document list or to the summary.
	 */
	private boolean IsFromUploadDocs;
	private String TAG = "My Applicants";
	private Context context;
	private EditText otpEditText;
	/**
	 * Holds the last parsed verification answer and is read right after it is parsed.
	 */
	private boolean isVerified;

	@SuppressLint("NewApi") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lead_list);
		context = this;
		initializeViews();
		setActionOnView();

		// getBoolean gives false when the key is absent, so a plain launch takes the summary
		// route.
		try {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				IsFromUploadDocs = extras.getBoolean("IsFromUploadDocs");
			}
		} catch (Exception e) {
		}

		try {

			// Read the stored lead list from SharedPreferences and convert it
			// from String to an array of objects.
			SharedPreferences settings = this.getSharedPreferences(
					"MyLeadList", Context.MODE_PRIVATE);
			Gson gson1 = new Gson();
			// If the stored value is missing or is not a JSON array of leads, the exception here
			// or in the loop below lands in the catch, and no adapter is set.
			SearchMyLead[] myLeadArray = gson1.fromJson(
					settings.getString("MyLeadList", ""),
					SearchMyLead[].class);

			mLeadList = new ArrayList<SearchMyLead>();

			System.out.println("dd " + myLeadArray.toString());
			// Null elements are skipped, so the adapter only gets real leads; for example a stored
			// array of lead, null, lead gives a list of two.
			for (SearchMyLead s : myLeadArray) {
				if (s != null)
					mLeadList.add(s);
			}

			System.out.println("sss " + mLeadList.toString());
			setDataToAdapter();
		} catch (Exception e) {
			Log.e("", "error");
		}
	}

	/**
	 * The adapter wraps mLeadList, and its items are what getItemAtPosition returns and
	 * onItemClick casts back to SearchMyLead.
	 */
	private void setDataToAdapter() {

		MyLeadListViewAdapter myLeadListViewAdadpter = new MyLeadListViewAdapter(
				getApplicationContext(), mLeadList);
		leadsListView.setAdapter(myLeadListViewAdadpter);
	}

	private void setActionOnView() {
		// Returning true on ACTION_DOWN keeps the gesture coming to this listener, so ACTION_UP
		// arrives to undim the logo and, when online, open the web page; offline shows an alert
		// instead.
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

		leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			
				
				// The previous lead's document list and level data are cleared before the new
				// fetch, so later screens do not mix two leads' data.
				SharedPreferences listOfDocuments = getSharedPreferences(
						"ListOfDocuments", Context.MODE_PRIVATE);
				clearfieldData();
				SharedPreferences.Editor prefsEditor = listOfDocuments.edit();

				prefsEditor.clear();
				prefsEditor.commit();

				SearchMyLead selLeads = (SearchMyLead) parent
						.getItemAtPosition(position);
				E2EHelper.deleteDocuments();
				CommonUploadDocActivity.makeFalseAllDocBtn();
				leadId = selLeads.getLeadId();
				mobileNumber = selLeads.getMobileNumber();
				selectedLead = selLeads;
				
				// A static hand-off field: onTaskCompleted later writes the subproduct name and id
				// into this same object.
				MyleadsSummaryActivity.selectedLeadData = selectedLead;
				
				// A lead with a null product name sends no request; if the call throws, the catch
				// sends it once more.
				try {

					if (selLeads.getProductName() != null) {
						ServerAPIWrapper.getLeadById(MyLeadListActivity.this, leadId);
					}

				} catch (Exception e) {
					ServerAPIWrapper.getLeadById(MyLeadListActivity.this, leadId);
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadListActivity.this);
			}
		});

		// Releasing the button runs onBackPressed, the same path as the hardware back key.
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1.0f);
					onBackPressed();
					return true;
				case MotionEvent.ACTION_MOVE:
					return false;
				}
				return false;
			}
		});

		// Releasing the button asks for confirmation rather than leaving at once.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1.0f);
					confirmationAlertBox();
					return true;
				case MotionEvent.ACTION_MOVE:
					return false;
				}
				return false;
			}
		});
	}


	/**
	 * Empties the "LevelData" preferences; commit writes synchronously, so the clear is on disk
	 * before getLeadById starts.
	 */
	private void clearfieldData() {

		SharedPreferences preferences1 = this.getSharedPreferences(
				"LevelData", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor prefsEditor1 = preferences1.edit();
		prefsEditor1.clear();
		prefsEditor1.commit();

	}

	/**
	 * Only a positive button is set, so Yes opens HomeActivity over this activity, which is not
	 * finished.
	 */
	private void confirmationAlertBox() {

		AlertDialog.Builder dialog = E2EHelper.defaultDialog(this,
				"Are you sure you want to go to dashboard ?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				Intent deshBoardIntent = new Intent(MyLeadListActivity.this,
						HomeActivity.class);
				startActivity(deshBoardIntent);
			}
		});
		AlertDialog alert = dialog.create();
		// A zero color is fully transparent, so only the dialog's own layout is drawn, without the
		// window frame.
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.show();
	}

	private void initializeViews() 
	{
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		leadsListView = (ListView) findViewById(R.id.leadsList_id);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		// These three toolbar buttons are drawn dimmed and get no listeners in this class.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
	}


	/**
	 * Status 401 is checked first for every request; method names are matched with contains, so
	 * any name holding a constant picks that branch, and status 0 is treated as no connection.
	 */
	@Override
	public void onTaskCompleted(String methodName, String readJSONFeed,
			int statusCode) {
		
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		if (methodName.contains(E2EConstants.GET_LEAD_BY_ID)) {
			
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {
				}
				
				// On success the per-lead files ("Files", "LevelData", "L1", "L2", "L3",
				// "myleadsummary", "DocsCheck") are emptied so nothing from an earlier lead
				// remains.
				SharedPreferences filesPrefs = getSharedPreferences("Files",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor filesPrefsEditor = filesPrefs.edit();
				filesPrefsEditor.clear();
				filesPrefsEditor.commit();
			

				SharedPreferences preferences = this.getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = preferences.edit();
				prefsEditor.clear();
				prefsEditor.commit();
				SharedPreferences preferencesL1 = this.getSharedPreferences(
						"L1", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL1 = preferencesL1.edit();
				prefsEditorL1.clear();
				prefsEditorL1.commit();

				SharedPreferences preferencesL2 = this.getSharedPreferences(
						"L2", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL2 = preferencesL2.edit();
				prefsEditorL2.clear();
				prefsEditorL2.commit();

				SharedPreferences preferencesL3 = this.getSharedPreferences(
						"L3", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL3 = preferencesL3.edit();
				prefsEditorL3.clear();
				prefsEditorL3.commit();
				SharedPreferences summary = getSharedPreferences(
						"myleadsummary", Context.MODE_PRIVATE);
				// The summary file is cleared and committed first, then holds only the raw
				// response under "myleadsummarydata" and the lead id under "leadid".
				SharedPreferences.Editor leadSummaryEditor = summary.edit();
				leadSummaryEditor.clear();
				leadSummaryEditor.commit();
				leadSummaryEditor.putString("myleadsummarydata",
						readJSONFeed);
				leadSummaryEditor.putString("leadid",leadId);
				leadSummaryEditor.commit();
				
				System.out.println(readJSONFeed);
				
				SharedPreferences checkDocs = getSharedPreferences("DocsCheck",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorcheckDocs = checkDocs.edit();
				prefsEditorcheckDocs.clear();
				prefsEditorcheckDocs.commit();
				
				
				
				
				JSONObject json;
				try {
					
					// If the body lacks subproductName or subproductId or is not JSON, the
					// exception is swallowed and selectedLeadData keeps whatever values it had.
					json = new JSONObject(readJSONFeed);
					
					MyleadsSummaryActivity.selectedLeadData.setSubProductName(json.getString("subproductName"));
					MyleadsSummaryActivity.selectedLeadData.setSubproductId(json.getString("subproductId"));
				} catch (Exception e) {
				}
				
				
				// The upload flow needs the subproduct id just set above, so the document request
				// must come after that parse.
				if (IsFromUploadDocs) {
					
					ServerAPIWrapper.getListOfDocuments(MyLeadListActivity.this,MyleadsSummaryActivity.selectedLeadData.getSubproductId());
				} else {
					startActivity(new Intent(MyLeadListActivity.this,MyleadsSummaryActivity.class));
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}

		}
		else if(methodName.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)){

			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				
				SharedPreferences listOfDocuments = getSharedPreferences(
						"ListOfDocuments", Context.MODE_PRIVATE);
				
				 Gson gson=new Gson();
				 SharedPreferences.Editor prefEditor=listOfDocuments.edit();
				 // The raw JSON is committed before parsing, so it is stored even if the parse
				 // below fails.
				 prefEditor.putString("listOfDocuments", readJSONFeed);
				 prefEditor.commit();
			

				 // Converting JSON String to Java Objects List
				 List<DocumentPojo> listDocument = new ArrayList<DocumentPojo>();
				 try
				 {
					// Each array element is turned back into a string and mapped by Gson to a
					// DocumentPojo; a JSON error is only printed.
					JSONArray jsonArray = new JSONArray(readJSONFeed);
					
					for(int i=0; i<jsonArray.length(); i++)
					{
						listDocument.add((DocumentPojo)gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class));
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			
				// The preview screen opens whether or not parsing succeeded.
				startActivity(new Intent(MyLeadListActivity.this,PreviewAndUploadDocsActivity.class));
				
			}
		else
		{
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		
		}
		}
		else if (methodName.contains(E2EConstants.IS_LEAD_VERIFIED)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					// Boolean.valueOf is true only for the text "true" in any letter case, so any
					// other body, null included, counts as not verified.
					isVerified =Boolean.valueOf(readJSONFeed);
				} catch (Exception e) {
				}
				
				Log.d(TAG, "isVerified="+isVerified);
				// A verified lead goes on to fetch its summary; an unverified one gets the OTP
				// dialog.
				if (isVerified) {
					ServerAPIWrapper.getMyLeadSummary(MyLeadListActivity.this,leadId);
					
				} else {
					alert_dialog();
					
				}
			}else{
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}else if (methodName.contains(E2EConstants.VERIFY_OTP)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				
				// A successful verification is only printed here; no screen change follows.
				System.out.println("Success "+readJSONFeed.toString());
				
			}else if (statusCode == 400) {
				// A 400 reopens the OTP dialog and toasts the server's "message" field; a body
				// without that field is only printed.
				alert_dialog();
				JSONObject json;
				String message;
				try {
					json = new JSONObject(readJSONFeed);
					message=json.getString("message");
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} else {
				
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, statusCode
									+ " Unknown Error. Contact Administrator. ");			
			
			}
		}
		
	}
	
	/**
	 * Builds a new dialog on each call and replaces otpEditText with its field, so the field
	 * always points at the newest dialog.
	 */
	private void alert_dialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert);
		// Not cancelable, so back and outside taps do nothing; only the confirm, cancel and skip
		// controls close it.
		dialog.setCancelable(false);
		otpEditText=(EditText)dialog.findViewById(R.id.optEditText);
		Button confirm=(Button)dialog.findViewById(R.id.confirmButton);
		Button cancel=(Button)dialog.findViewById(R.id.cancelButton);
		TextView resendOption=(TextView)dialog.findViewById(R.id.resendOpt);
		TextView skipopt=(TextView)dialog.findViewById(R.id.skipOtp);
		// set the custom dialog components - text and buttons
		
		skipopt.setVisibility(View.VISIBLE);
		// The title id comes from com.solvavel.crop.R, so R.layout.alert must contain a view with
		// that id or title is null.
		TextView title=(TextView)dialog.findViewById(com.solvavel.crop.R.id.title);
		title.setText("Enter the OTP number sent to your lead's phone");
		// Okay button.
		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Boolean isOTP = false;
				// An empty entry shows a toast and leaves the dialog open; any text closes it.
				if (!otpEditText.getText().toString().equals("")) {
					isOTP = true;
				} else {
					isOTP = false;
					Toast.makeText(context,
							"Enter the OTP",
							Toast.LENGTH_LONG).show();
				}
				if (isOTP == true) {
					dialog.dismiss();
				}
			}
		});
		// Cancel button.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		skipopt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
				
			}
		});
		// Resend asks ServerAPIWrapper to send a new OTP for the current leadId and leaves the
		// dialog open.
		resendOption.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ServerAPIWrapper.resendOTP(context, leadId);
				
			}
		});

		dialog.show();
		
	}

}
