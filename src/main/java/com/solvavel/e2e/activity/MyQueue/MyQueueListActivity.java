/*
 * Lists the queue's leads from the JSON cached in the "MyLeadList" store and opens the lead the
 * user taps. A tap clears the previous lead's documents, keeps the tapped SearchMyLead in
 * MyQueueSummaryActivity.selectedLeadData and its id in leadId, then requests the lead by id.
 * onTaskCompleted handles only that request. On success it clears the old lead's stores, saves the
 * reply and the id as the new summary, adds the sub-product to selectedLeadData and starts
 * MyQueueSummaryActivity. With no connection, or when the request fails, the user gets an alert
 * and stays on the list.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The leads in the user's queue, as found by MyQueueMainActivity and cached under "MyLeadList".
 * Tapping a lead fetches it by id; the reply becomes the stored lead summary and opens
 * MyQueueSummaryActivity for it.
 */
public class MyQueueListActivity extends Activity implements OnTaskCompleted {

	private final String TAG = "My Queue";
	/** Stores holding the previously opened lead; emptied before a new one is stored. */
	private static final String[] LEAD_STORES = { "Files", "LevelData", "L1", "L2", "L3",
			"myleadsummary", "DocsCheck" };
	private Context context;
	private ListView leadsListView;
	/**
	 * Filled once in onCreate; the adapter shows this list.
	 */
	private List<SearchMyLead> mLeadList = new ArrayList<SearchMyLead>();
	private Button backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	/**
	 * Id of the tapped lead, kept until the reply arrives so it can be stored beside the summary.
	 */
	private String leadId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_queue_list);
		context = this;
		initializeViews();
		setActionOnView();

		try {
			SharedPreferences settings = getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
			// A missing cache gives "", for which Gson returns null; the loop then throws and the
			// catch leaves the list empty.
			SearchMyLead[] myLeadArray = new Gson().fromJson(
					settings.getString("MyLeadList", ""), SearchMyLead[].class);
			for (SearchMyLead s : myLeadArray) {
				// Null entries in the array are skipped, so the adapter only receives real leads.
				if (s != null)
					mLeadList.add(s);
			}
		} catch (Exception e) {
			Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
		}
		// Set after parsing, even when parsing failed, so the list shows whatever was read.
		leadsListView.setAdapter(new MyLeadListViewAdapter(getApplicationContext(), mLeadList));
	}

	private void initializeViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		leadsListView = (ListView) findViewById(R.id.queueLeadsList);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
	}

	private void setActionOnView() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The link opens only when online; otherwise an alert explains why nothing
					// happened.
					if (CommonHelper.isOnline(getApplicationContext())) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank-portal.example/financial/")));
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Documents and level data of the previous lead must not carry over.
				getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE).edit().clear().commit();
				getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
				E2EHelper.deleteDocuments();
				CommonUploadDocActivity.makeFalseAllDocBtn();

				// Read through the adapter at the tapped position.
				SearchMyLead selLead = (SearchMyLead) parent.getItemAtPosition(position);
				leadId = selLead.getLeadId();
				// Set before the request: the reply adds the sub-product to this same object.
				MyQueueSummaryActivity.selectedLeadData = selLead;
				// Nothing is requested offline, although the documents above are already cleared
				// and selectedLeadData is already replaced.
				if (CommonHelper.isOnline(context)) {
					ServerAPIWrapper.getLeadById(MyQueueListActivity.this, leadId);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							TAG, "Need internet connection to complete this action.");
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyQueueListActivity.this);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		dashBoardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialog = E2EHelper.defaultDialog(context,
						E2EConstants.DASHBOARD_MESSAGE);
				dialog.setPositiveButton(E2EConstants.YES, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Only the positive button acts; HomeActivity opens on top of this screen.
						startActivity(new Intent(context, HomeActivity.class));
					}
				});
				AlertDialog alert = dialog.create();
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.show();
			}
		});
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// A 401 ends the session for any request; all other replies are ignored unless their url
		// contains GET_LEAD_BY_ID.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				CommonUploadDocActivity.makeFalseAllDocBtn();
				// "myleadsummary" is one of the stores, so the clearing has to come before the
				// summary is written below.
				for (String store : LEAD_STORES) {
					getSharedPreferences(store, Context.MODE_PRIVATE).edit().clear().commit();
				}
				getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit()
						.putString("myleadsummarydata", response)
						.putString("leadid", leadId).commit();
				try {
					JSONObject json = new JSONObject(response);
					// If subproductName is missing, getString throws and neither field is set, but
					// the summary still opens.
					MyQueueSummaryActivity.selectedLeadData.setSubProductName(json.getString("subproductName"));
					MyQueueSummaryActivity.selectedLeadData.setSubproductId(json.getString("subproductId"));
				} catch (Exception e) {
					Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
				}
				startActivity(new Intent(context, MyQueueSummaryActivity.class));
			} else {
				// Any other status, for example 404, shows "404 Unknown Error. Contact
				// Administrator. ".
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
