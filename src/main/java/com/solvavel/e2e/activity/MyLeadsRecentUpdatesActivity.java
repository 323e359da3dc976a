/*
 * Shows recently updated leads in a list: first the JSON array cached in the "RecentUpdates"
 * store, then the results of server searches. showUpdates turns an array into RecentUpdate rows
 * for RecentUpdatesAdapter and keeps the raw array in records, so row taps, icon touches and
 * openLead all read the same position from it. Opening a lead takes two steps. First, openLead
 * clears the old document state, puts the SearchMyLead in MyleadsSummaryActivity.selectedLeadData,
 * remembers its id and requests the lead. Then onTaskCompleted replaces the stored summary with
 * the reply and starts MyleadsSummaryActivity. Search replies and fetch replies both arrive in
 * onTaskCompleted and are told apart by url.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.RecentUpdatesAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_lasco.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The leads updated lately (cached under "RecentUpdates" by MyLeadMainActivity), with a search by
 * lead or product name. A row's phone icon dials the lead, its map icon shows where the lead was
 * tagged, and tapping the row opens the lead summary.
 */
public class MyLeadsRecentUpdatesActivity extends Activity implements OnTaskCompleted,
		View.OnTouchListener {

	private final String TAG = "Recent Updates";
	/** Stores holding the previously opened lead; emptied before a new one is stored. */
	private static final String[] LEAD_STORES = { "Files", "LevelData", "L1", "L2", "L3",
			"myleadsummary", "DocsCheck" };
	private Context context;
	private ListView recentUpdatesList;
	private EditText searchET;
	private Button searchBtn, backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private ToggleButton logOut;
	/** The shown leads as received, in list order. */
	private JSONArray records = new JSONArray();
	/**
	 * Set by openLead and saved beside the fetched summary when the reply arrives.
	 */
	private String leadId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_leads_recent_updates);
		context = this;
		initializeViews();
		setActionOnView();
		// Mode 0 is MODE_PRIVATE; a missing cache reads as "[]", which gives an empty list.
		SharedPreferences recentUpdatesPrefs = getSharedPreferences("RecentUpdates", 0);
		showUpdates(recentUpdatesPrefs.getString("RecentUpdates", "[]"));
	}

	private void initializeViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		searchET = (EditText) findViewById(R.id.recentSearchET);
		searchBtn = (Button) findViewById(R.id.recentSearchBtn);
		recentUpdatesList = (ListView) findViewById(R.id.recentUpdatesList);
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
	}

	/**
	 * Shows a JSON array of leads; returns how many were shown. An unreadable array leaves the
	 * list as it was.
	 */
	private int showUpdates(String json) {
		try {
			// Every element is converted before records or the adapter change, so a failure on any
			// element leaves both as they were.
			JSONArray array = new JSONArray(json);
			Gson gson = new Gson();
			List<RecentUpdate> updates = new ArrayList<RecentUpdate>();
			for (int i = 0; i < array.length(); i++) {
				updates.add(gson.fromJson(array.get(i).toString(), RecentUpdate.class));
			}
			// records must match the adapter's rows position by position, because openLead and
			// onTouch index into it.
			records = array;
			recentUpdatesList.setAdapter(new RecentUpdatesAdapter(this, updates));
			// For a search reply, a count of 0 makes onTaskCompleted show the not-found toast.
			return updates.size();
		} catch (Exception e) {
			Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
			return 0;
		}
	}

	private void setActionOnView() {
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Length rule: "" asks for search text, "ab" is rejected as too short, and "abc"
				// is sent.
				String text = searchET.getText().toString().trim();
				if (text.isEmpty()) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
							E2EConstants.ERR_SEARCH_RECENT_UPDATES);
				} else if (text.length() < 3) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
							E2EConstants.PLEASE_ENTER_AT_LEAST);
				} else if (!CommonHelper.isOnline(context)) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				} else {
					try {
						// URL-encoded so that spaces and symbols survive in the request; the reply
						// is recognised by SEARCH_RECENTUPDATES in its url.
						ServerAPIWrapper.searchRecentUpdates(context, URLEncoder.encode(text, "UTF-8"));
					} catch (Exception e) {
						Log.e(TAG, "Error while encoding the search text", e);
					}
				}
			}
		});

		recentUpdatesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openLead(position);
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadsRecentUpdatesActivity.this);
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

	/**
	 * Fetches the lead of the row as MyLeadListActivity does; the reply opens its summary.
	 */
	private void openLead(int position) {
		try {
			// The raw record is read again as a SearchMyLead, the type the summary screen keeps.
			SearchMyLead lead = new Gson().fromJson(records.getJSONObject(position).toString(),
					SearchMyLead.class);
			// The previous lead's documents and level data are dropped before the new lead is
			// fetched.
			getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE).edit().clear().commit();
			getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
			E2EHelper.deleteDocuments();
			CommonUploadDocActivity.makeFalseAllDocBtn();
			leadId = lead.getLeadId();
			// Set before the request so that the reply can add the sub-product to this same
			// object.
			MyleadsSummaryActivity.selectedLeadData = lead;
			if (CommonHelper.isOnline(context)) {
				ServerAPIWrapper.getLeadById(this, leadId);
			} else {
				CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
						"Need internet connection to complete this action.");
			}
		} catch (JSONException e) {
			Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
		}
	}

	/**
	 * Touch listener of the rows' phone and map icons (set by RecentUpdatesAdapter); the row is
	 * found from the icon's position in the list.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Dimming on ACTION_DOWN and restoring on ACTION_UP or ACTION_CANCEL shows the press;
		// returning true on ACTION_DOWN is what makes the view receive the later events.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setAlpha(0.6f);
			return true;
		case MotionEvent.ACTION_UP:
			v.setAlpha(1.0f);
			// getPositionForView returns -1 for a view that is no longer in the list;
			// optJSONObject then gives null and the touch is ignored.
			int position = recentUpdatesList.getPositionForView(v);
			JSONObject record = records.optJSONObject(position);
			if (record == null) {
				return true;
			}
			if (v.getId() == R.id.phoneIV) {
				// mobileNumber is tried first, then mobileNo; a JSON null reads as "null" and
				// counts as no number.
				String number = record.optString("mobileNumber", record.optString("mobileNo", ""));
				if (number.isEmpty() || number.equals("null")) {
					Toast.makeText(context, E2EConstants.NO_CONTACT_DETAILS_MSG, Toast.LENGTH_SHORT).show();
				} else {
					// ACTION_DIAL only opens the dialer with the number filled in; the user still
					// places the call.
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
				}
			} else if (v.getId() == R.id.mapIV) {
				double latitude = record.optDouble("latitude", 0.0);
				double longitude = record.optDouble("longitude", 0.0);
				// Missing coordinates fall back to 0.0, so a record without latitude and longitude
				// reaches 0,0 and gets the toast.
				if ((latitude == 0.0 && longitude == 0.0) || Double.isNaN(latitude) || Double.isNaN(longitude)) {
					Toast.makeText(context, "Sorry, available location is not valid", Toast.LENGTH_LONG).show();
				} else {
					// The query holds the coordinates followed by the lead's first name in
					// brackets as a label, for example loc:18.0,-76.8 (name).
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:"
							+ latitude + "," + longitude + " (" + record.optString("firstName", "") + ")")));
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			v.setAlpha(1.0f);
			return true;
		}
		return false;
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		// The status is checked before the url, so a failed search or a failed fetch shows one
		// alert and changes nothing.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");
		} else if (statusCode != 200 && statusCode != 201) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					statusCode + " Unknown Error. Contact Administrator. ");
		} else if (url.contains(E2EConstants.SEARCH_RECENTUPDATES)) {
			if (showUpdates(response) == 0) {
				Toast.makeText(context, E2EConstants.NOT_FOUND, Toast.LENGTH_SHORT).show();
			}
		} else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {
			CommonUploadDocActivity.makeFalseAllDocBtn();
			// The old lead's stores, "myleadsummary" among them, are cleared before the write
			// below; reversing the order would wipe the new summary.
			for (String store : LEAD_STORES) {
				getSharedPreferences(store, Context.MODE_PRIVATE).edit().clear().commit();
			}
			getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit()
					.putString("myleadsummarydata", response)
					.putString("leadid", leadId).commit();
			try {
				JSONObject json = new JSONObject(response);
				// If subproductName is missing, getString throws and neither field is set, but the
				// summary still opens.
				MyleadsSummaryActivity.selectedLeadData.setSubProductName(json.getString("subproductName"));
				MyleadsSummaryActivity.selectedLeadData.setSubproductId(json.getString("subproductId"));
			} catch (Exception e) {
				Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
			}
			startActivity(new Intent(context, MyleadsSummaryActivity.class));
		}
	}
}
