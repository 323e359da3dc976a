/*
 * Shows the workflow history of the lead whose id arrives in the "myLeadID" extra. onCreate sets
 * up the views and, when online, asks ServerAPIWrapper for the history list with this activity as
 * the OnTaskCompleted receiver. onTaskCompleted parses the reply as a JSON array of
 * WorkFlowHistoryPojo. At first it shows only the first three entries, with a "view more" link
 * when there are more. Tapping the link sets viewmoreBool and fetches the list again, so the next
 * reply is shown in full. A static Handler lets a message finish the screen.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.WorkflowHistoryAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.WorkFlowHistoryPojo;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkFLowHistoryActivity extends Activity implements
		OnTaskCompleted {

	private Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn;
	private ListView workflowListView;
	private static Handler exitHandler;
	private final String TAG = "WorkFlowHistory";
	private TextView viewMore, workflowid;
	private ToggleButton logOut;
	/**
	 * Not filled or read by the code here; the list shown comes from workflowList.
	 */
	private List<TrialHistory> workflowListViewData = new ArrayList<TrialHistory>();
	private String leadId;
	private ArrayList<WorkFlowHistoryPojo> workflowList;
	private ImageView myBankLogo;
	/**
	 * Once set by "view more" it is never reset, so every later reply in this instance is shown in
	 * full.
	 */
	private boolean viewmoreBool = false;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
				
		// requestWindowFeature must come before setContentView, or the window refuses the feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.trail_history_main);
		super.onCreate(savedInstanceState);
		StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(vmPolicy);
		// A message with what == 0 finishes this activity. The field is static, so each new
		// instance replaces the handler of the previous one; onDestroy clears it.
		exitHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}
			}
		};

		// The views must exist before the history request and clickListener, since both the reply
		// handling and the listeners dereference them.
		initializeAllViews();
		try {
			// If there are no extras, the exception is only logged and no request is made; the
			// listeners are still set up below.
			leadId = getIntent().getExtras().getString("myLeadID");
			apiCallWorkFlowHistor ();
		} catch (Exception e) {
			Log.e(TAG, "error to display list");
		}
		clickListener();
	}

	private void apiCallWorkFlowHistor() {
		try {
			// With no connection an alert is shown and no request is made.
			if (CommonHelper.isOnline(this)) {
				JSONObject historyJsonObj = new JSONObject();
				historyJsonObj.accumulate("LeadId", leadId);
				ServerAPIWrapper.getWorkFlowHistoryList(this, leadId);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			}
		} catch (Exception e) {
			Log.e(TAG, "error ", e);
		}		
	}

	private void fillDataInAdapter() {
		try {
			// A new adapter is built on every reply, replacing whatever the list showed before.
			WorkflowHistoryAdapter feedback = new WorkflowHistoryAdapter(this,
					workflowList);
			workflowListView.setAdapter(feedback);
		} catch (Exception e) {
			Log.e(TAG, "error during calling the adapter");
		}
	}

	private void clickListener() {
		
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
				CommonHelper.logout(WorkFLowHistoryActivity.this);
			}
		});

		viewMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewmoreBool = true;
				// The same request is sent again; the flag makes onTaskCompleted keep every entry
				// and hide this link.
				ServerAPIWrapper.getWorkFlowHistoryList(WorkFLowHistoryActivity.this, leadId);
			}
		});

		// Home button click listener
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1);
					Intent i = new Intent(WorkFLowHistoryActivity.this,
							HomeActivity.class);
					startActivity(i);
					// moveTaskToBack(false) only acts when this activity is the root of its task;
					// the screen is then finished.
					moveTaskToBack(false);
					finish();
					return true;
				}
				return false;
			}
		});

		// Back Button Click Listener
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1);
					// The on-screen back button and the hardware back key (see onKeyDown) both go
					// through onBackPressed.
					onBackPressed();
					return true;
				}
				return false;
			}
		});

	}

	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		workflowListView = (ListView) findViewById(R.id.feedbacklist);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		viewMore = (TextView) findViewById(R.id.viewMoreId);
		workflowid = (TextView) findViewById(R.id.workflowid);
		workflowid.setText("Work Flow History");
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the back key as handled here, so the default key handling does not
		// run a second time.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (exitHandler != null) {
			exitHandler.removeCallbacksAndMessages(null);
			exitHandler = null;
		}
		super.onDestroy();
	}

	@Override
	public void onTaskCompleted(String response, String task, int statusCode) {
		// Only replies whose response string contains the workflow-history constant are handled;
		// task holds the JSON body.
		if (response.contains(E2EConstants.GET_WORKFLOW_HISTORY)) {
			if (statusCode == 200) {
				try {
					Gson gson = new Gson();
					JSONArray feedbacknnj = new JSONArray(task);
					workflowList = new ArrayList<WorkFlowHistoryPojo>();
					// For example, 5 entries with viewmoreBool false show the link and list
					// entries 0 to 2. After "view more" the link is hidden and all 5 are listed.
					// With 3 or fewer entries the link stays hidden.
					if (feedbacknnj.length() > 3) {
						if (viewmoreBool == false) {
							viewMore.setVisibility(View.VISIBLE);
						} else {
							viewMore.setVisibility(View.GONE);
						}
					} else
						viewMore.setVisibility(View.GONE);
					for (int i = 0; i < feedbacknnj.length(); i++) {
						WorkFlowHistoryPojo obj = new WorkFlowHistoryPojo();
						obj = gson.fromJson(feedbacknnj.getJSONObject(i)
								.toString(), WorkFlowHistoryPojo.class);
						// The loop breaks at index 3, so the remaining entries are never parsed.
						if (viewmoreBool == false) {
							if (i < 3)
								workflowList.add(obj);
							else
								break;
						} else {
							workflowList.add(obj);
						}
					}
					fillDataInAdapter();
				} catch (Exception e) {
					Log.e(TAG, "Error in parsing josn", e);
				}
			} else if (statusCode == 400 || statusCode == 401) {
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else {
				// For example, a 503 shows "Error Code : 503  Unknown Error. Contact
				// Administrator. ".
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "Error Code : " + statusCode
								+ "  Unknown Error. Contact Administrator. ");
			}
		}
		
	}

}
