/*
 * Shows a lead funnel that was saved as JSON in the "MyFunnelList" shared preferences, and acts as
 * the callback for the lead server calls made from this screen. onCreate parses the stored JSON
 * with Gson into current-month and last-month arrays and binds the current month to the main list.
 * The compare button swaps the whole content view to a previous-month layout and reruns
 * setActionOnView to wire that layout's back button. onTaskCompleted routes each server reply by
 * its request type: lead-verified, lead-by-id, document list and OTP verification. A successful
 * lead fetch clears several preference stores before saving the new lead summary and moving on.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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
import com.solvavel.e2e.adaptors.MyFunnelListPrevMonthViewAdapter;
import com.solvavel.e2e.adaptors.MyFunnelListViewAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.CurrentMonthDetail;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.LastMonthDetail;
import com.solvavel.e2e.pojo.SearchMyFunnel;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server results handled here come in through onTaskCompleted, which reads the request type string
 * and the HTTP status code to pick a branch.
 */
public class MyFunnelListActivity extends Activity implements
		OnTaskCompleted {
	private ListView myFunnelListView;
	private ListView myFunnelPreMonthListView;
	private Button backButton,backButton1;
	private ImageView myBankLogo;
	/**
	 * Filled from the stored funnel in onCreate; the current-month array feeds the main list, and
	 * the last-month array is only shown after the compare button is pressed.
	 */
	private CurrentMonthDetail[] currentMonthList;
	private LastMonthDetail[] lastMonthList;
	protected String mobileNumber;
	private ToggleButton logOut;
	private Button comparePpreviousMonthBtn,saveButton,resetButton,forwardButton,dashBoardButton;
	private EditText otpEditText;
	private String leadId;
	/**
	 * Set from the IS_LEAD_VERIFIED reply; it decides between fetching the lead summary and
	 * opening the OTP dialog.
	 */
	private boolean isVerified;
	protected String subProductId;
	/**
	 * Chooses where a successful GET_LEAD_BY_ID reply leads: a document-list request when true,
	 * the summary activity otherwise.
	 */
	private boolean IsFromUploadDocs;
	private Context context;
	private String TAG="My Funnel";
	private SearchMyLead selectedLead;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty VmPolicy builder enables no checks, so this replaces any VM policy with one
		// that detects nothing.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.myfunneldetail_list);
		context=this;
		// Must follow setContentView, because findViewById searches the current layout, and
		// setActionOnView needs the buttons these lookups assign.
		initializeViews();
		setActionOnView();
		try {
			// If the parsed object or its current-month array is null, a call below throws, and
			// the catch skips setDataToAdapter, leaving the list with no adapter.
			SearchMyFunnel SearchMyFunnel = (new Gson())
					.fromJson(
							MyFunnelListActivity.this.getSharedPreferences(
									"MyFunnelList", 0).getString(
									"MyFunnelList", ""), SearchMyFunnel.class);
			currentMonthList = SearchMyFunnel.getCurrentMonthDetail();
			lastMonthList = SearchMyFunnel.getLastMonthDetail();
			System.out.println("dd "+SearchMyFunnel.toString());
			System.out.println("sss "+currentMonthList.toString());
			setDataToAdapter();
		} catch (Exception e) {
			Log.e("", "error");
		}
	}

	private void setDataToAdapter() {
		MyFunnelListViewAdapter myFunnelListViewAdapter = new MyFunnelListViewAdapter(
				getApplicationContext(), currentMonthList);
		myFunnelListView.setAdapter(myFunnelListViewAdapter);
	}

	private void setActionOnView() {
		
		// The handler replaces the whole content view, so the original buttons and list stay
		// referenced in their fields but are no longer on screen.
		comparePpreviousMonthBtn.setOnClickListener(new View.OnClickListener()  {

			@Override
			public void onClick(View arg0) {
				
				setContentView(R.layout.myfunneldetailpreviousmonth_list);
				myFunnelPreMonthListView = (ListView)findViewById(R.id.prevmonthlist);
				backButton1 = (Button)findViewById(R.id.backbutton);
				// Rerunning this now finds backButton1 non-null and attaches its touch listener;
				// it also sets listeners again on the original, now detached, buttons.
				setActionOnView();
				
				MyFunnelListPrevMonthViewAdapter myFunnelListPrevMonthViewAdapter = new MyFunnelListPrevMonthViewAdapter(
						getApplicationContext(), lastMonthList);
				myFunnelPreMonthListView.setAdapter(myFunnelListPrevMonthViewAdapter);
				
			}
		});
		
		// A touch listener gives a press effect: ACTION_DOWN dims the button to 0.6 alpha and
		// returns true so that ACTION_UP is delivered, and ACTION_UP restores full alpha and goes
		// back. Other actions, such as ACTION_MOVE or ACTION_CANCEL, return false and leave the
		// alpha as it is.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					MyFunnelListActivity.this.onBackPressed();
					return true;
				}
				return false;
			}
		});
		
		// backButton1 is assigned inside the compare click handler above, which runs this again.
		if (backButton1!=null){
		backButton1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton1.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backButton1.setAlpha(1f);
					// onBackPressed is not overridden in this class, so this finishes the activity
					// rather than restoring the current-month layout.
					MyFunnelListActivity.this.onBackPressed();
					return true;
				}
				return false;
			}
		});
		}
		
	}

	private void clearfieldData() {
		SharedPreferences.Editor editor;
		// commit writes synchronously, so the "LevelData" store is empty by the time this returns.
		SharedPreferences d = getSharedPreferences("LevelData", 0);
		editor = d.edit();
		editor.clear();
		editor.commit();
	}

	private void confirmationAlertBox() {
		
		
		// Yes starts HomeActivity without finishing this activity.
		AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(MyFunnelListActivity.this, "Are you sure you want to go to dashboard ?");
				alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Intent goToHomeActivity = new Intent(MyFunnelListActivity.this,
								HomeActivity.class);
						startActivity(goToHomeActivity);
					}
				});
		

		AlertDialog confirmationDialog = alertDialogBuilder.create();
		confirmationDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmationDialog.show();
	}

	 /**
	  * The lookups use the myfunneldetail_list layout set in onCreate. The save, reset and forward
	  * buttons are dimmed to 0.6 alpha, and this class attaches no listeners to them.
	  */
	 private void initializeViews() {
		    logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		  
			comparePpreviousMonthBtn = (Button)findViewById(R.id.comparepreviousmonthbtn);
			backButton = (Button)findViewById(R.id.backbutton);
			saveButton = (Button)findViewById(R.id.savebtn);
			dashBoardButton = (Button)findViewById(R.id.homebutton);
			resetButton = (Button)findViewById(R.id.resetbtn);
			forwardButton = (Button)findViewById(R.id.nextbtn);
			myFunnelListView = (ListView) findViewById(R.id.list);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
			
			forwardButton.setAlpha(0.6f);
			saveButton.setAlpha(0.6f);
			resetButton.setAlpha(0.6f);
		}
	@Override
	public void onTaskCompleted(String callBackRequestType,
			String callBackMessage, int statusCode) {
		// Status 401 is checked before the request type, so a session timeout on any call shows
		// the timeout dialog. Otherwise each branch treats 0 as no connection, 200 or 201 as
		// success and anything else as an unknown error.
		if (statusCode == 401) // Check for HttpStatus code for session out
		{

			CommonHelper.sessionTimeoutDialog(MyFunnelListActivity.this);

		}
		else {
			// The type is matched with contains and the branches are tested in order, so the first
			// constant found in the request type wins.
			if (callBackRequestType.contains(E2EConstants.GET_LEAD_BY_ID)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == 200 ||  statusCode == 201) {
					try {
						// Any exception from resetting the upload-document buttons is ignored, so
						// it cannot stop the lead from opening.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {
					}

					SharedPreferences.Editor editor11;
					// The Files, LevelData, L1, L2 and L3 stores are wiped so that nothing saved
					// for an earlier lead is still there when this lead is opened.
					SharedPreferences editorFiles = MyFunnelListActivity.this.getSharedPreferences("Files", 0);
					editor11 = editorFiles.edit();
					editor11.clear();
					editor11.commit();

					SharedPreferences.Editor editor;
					SharedPreferences d = MyFunnelListActivity.this
							.getSharedPreferences("LevelData", 0);
					editor = d.edit();
					editor.clear();
					editor.commit();

					SharedPreferences.Editor editor2;
					SharedPreferences d2 = MyFunnelListActivity.this
							.getSharedPreferences("L1", 0);
					editor2 = d2.edit();
					editor2.clear();
					editor2.commit();

					SharedPreferences.Editor editor3;
					SharedPreferences d3 = MyFunnelListActivity.this
							.getSharedPreferences("L2", 0);
					editor3 = d3.edit();
					editor3.clear();
					editor3.commit();

					SharedPreferences.Editor editor4;
					SharedPreferences d4 = MyFunnelListActivity.this
							.getSharedPreferences("L3", 0);
					editor4 = d4.edit();
					editor4.clear();
					editor4.commit();

					SharedPreferences sharedPreferences = MyFunnelListActivity.this
							.getSharedPreferences("myleadsummary", 0);
					SharedPreferences.Editor edit = sharedPreferences.edit();
					// The first commit empties the store. After the second, it holds exactly two
					// keys: the raw reply under "myleadsummarydata" and the lead id under
					// "leadid".
					edit.clear();
					edit.commit();
					edit.putString("myleadsummarydata", callBackMessage);
					edit.putString("leadid", leadId);
					edit.commit();
					System.out.println(callBackMessage);
					SharedPreferences docsCheckSharedPreferences = MyFunnelListActivity.this
							.getSharedPreferences("DocsCheck", 0);
					SharedPreferences.Editor docsCheck = docsCheckSharedPreferences.edit();
					docsCheck.clear();
					docsCheck.commit();

					
					try {
						// The sub-product name and id go into the static selectedLeadData of
						// MyleadsSummaryActivity. If the JSON lacks either key, the exception is
						// swallowed and navigation below still happens.
						JSONObject jsonObj = new JSONObject(callBackMessage);
						MyleadsSummaryActivity.selectedLeadData
								.setSubProductName(jsonObj
										.getString("subproductName"));
						MyleadsSummaryActivity.selectedLeadData
								.setSubproductId(jsonObj
										.getString("subproductId"));
					} catch (Exception e) {
					}
					// Calling new activity
					if (IsFromUploadDocs)
					{
						// The reply to this request comes back into the GET_LIST_OF_DOCUMENTS
						// branch, which opens the preview and upload screen.
						ServerAPIWrapper.getListOfDocuments(
								MyFunnelListActivity.this, subProductId);
					} else {
						Intent goToSummaryActivity = new Intent(
								MyFunnelListActivity.this,
								MyleadsSummaryActivity.class);
						MyFunnelListActivity.this
								.startActivity(goToSummaryActivity);
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							statusCode + " Unknown Error. Contact Administrator. ");
				}
			} else if (callBackRequestType
					.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					// storing data in shared preferences
					SharedPreferences sharedPreferences = getSharedPreferences(
							"ListOfDocuments", 0);
					Gson g = new Gson();
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// The raw reply is committed under "listOfDocuments" before
					// PreviewAndUploadDocsActivity starts.
					editor.putString("listOfDocuments", callBackMessage);
					editor.commit();
					List<DocumentPojo> list_Of_Documents = new ArrayList<DocumentPojo>();
					try {

						// Each array element is turned back into a string and parsed by Gson on
						// its own. A reply that is not a JSON array throws JSONException, which is
						// printed, and the upload screen still opens.
						JSONArray jsonArray = new JSONArray(callBackMessage);
						for (int i = 0; i < jsonArray.length(); i++) {
							DocumentPojo wslaObj = g.fromJson(jsonArray.get(i)
									.toString(), DocumentPojo.class);
							list_Of_Documents.add(wslaObj);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					startActivity(new Intent(MyFunnelListActivity.this,
							PreviewAndUploadDocsActivity.class));
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							statusCode + " Unknown Error. Contact Administrator. ");
				}
			} else if (callBackRequestType.contains(E2EConstants.IS_LEAD_VERIFIED)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					try {
						// Boolean.valueOf(String) does not throw; it returns true only for "true"
						// in any letter case, so any other reply counts as not verified.
						isVerified = Boolean.valueOf(callBackMessage);
					} catch (Exception e) {
					}
					Log.d(TAG, "isVerified=" + isVerified);
					if (isVerified) {
						// The reply to getMyLeadSummary comes back into the GET_LEAD_BY_ID branch
						// above.
						ServerAPIWrapper.getMyLeadSummary(
								MyFunnelListActivity.this, leadId);
					} else {
						alert_dialog();
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							statusCode + " Unknown Error. Contact Administrator. ");
				}
			} else if (callBackRequestType.contains(E2EConstants.VERIFY_OTP)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					// A successful OTP verification is only printed here; no navigation follows.
					System.out.println("Success "+callBackMessage
							.toString());
				} else if (statusCode == 400) {
					// The dialog opens again before the reply is parsed, so it appears even when
					// the body is not JSON; the toast needs a "message" field in the reply.
					alert_dialog();
					JSONObject json;
					try {
						json = new JSONObject(callBackMessage.toString());
						String toastMsg = json.getString("message");
						Toast.makeText(context, toastMsg,Toast.LENGTH_SHORT).show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				
				} else {
					
					CommonHelper.showCustomAlert(getApplicationContext(),
							MyFunnelListActivity.this.getLayoutInflater(), TAG,
							statusCode + " Unknown Error. Contact Administrator. ");
				}
			}
		}
	}
	/**
	 * Builds a new dialog on each call and points the otpEditText field at that dialog's input.
	 * Because setCancelable(false) makes the back key and outside touches do nothing, the dialog
	 * closes only through cancel, skip, or confirm with text entered.
	 */
	private void alert_dialog() {

		final Dialog dialog_alert = new Dialog(context);
		dialog_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_alert.setContentView(R.layout.alert);
		dialog_alert.setCancelable(false);
		otpEditText = (EditText) dialog_alert.findViewById(R.id.optEditText);
		TextView resendOpt = (TextView) dialog_alert
				.findViewById(R.id.resendOpt);
		final Button confirmButton = (Button) dialog_alert
				.findViewById(R.id.confirmButton);
		Button cancelButton = (Button) dialog_alert
				.findViewById(R.id.cancelButton);
		TextView skipOtp = (TextView) dialog_alert.findViewById(R.id.skipOtp);
		skipOtp.setVisibility(View.VISIBLE);
		// This id comes from com.solvavel.crop.R, so the alert layout must contain a view with that
		// id.
		TextView header = (TextView) dialog_alert.findViewById(com.solvavel.crop.R.id.title);
		header.setText("Enter the OTP number sent to your lead's phone");
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Boolean isOtpTValid = false;
				// Confirm checks only that something was typed: with text it dismisses the dialog,
				// and with none it shows a toast and keeps the dialog open.
				if (!otpEditText.getText().toString().equals("")) {
					isOtpTValid = true;
				} else {
					Toast.makeText(context, "Enter the OTP",
							Toast.LENGTH_LONG).show();
				}
				if (isOtpTValid) {
					dialog_alert.dismiss();
				}

			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_alert.dismiss();
			}
		});

		skipOtp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_alert.dismiss();
			}
		});

		resendOpt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks the server to resend the OTP for the current leadId; the dialog stays open
				// so the new code can be typed.
				ServerAPIWrapper.resendOTP(context, leadId);
			}
		});

		dialog_alert.show();
	}
}
