/*
 * Loads and lists the trail history of one lead. onCreate binds views and listeners and, when a
 * "leadID" extra is present, callTrailHistory posts the lead id through ServerAPIWrapper with this
 * activity as callback. onTaskCompleted parses a 200 or 201 reply with Gson into an array of
 * TrialHistory and sets a new TrailHistoryAdapter on the list. Other statuses show an alert, and
 * 401 opens the session timeout dialog.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.TrailHistoryAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Feedback trail of the lead passed as "leadID": every entry recorded through Update Trail, newest
 * as the server orders them, with its disposition, next action date, remarks and location.
 */
public class TrailHistoryActivity extends Activity implements OnTaskCompleted {

	/**
	 * Used as the log tag and as the title of every alert here.
	 */
	private final String TAG = "Trail History";
	private Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private ListView trailListView;
	private TextView title, viewMore;
	private String leadId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trail_history_main);
		initializeAllViews();
		clickListener();

		// Without the extra no request is sent; the empty list stays on screen.
		Bundle extras = getIntent().getExtras();
		// getExtras is null when the activity is started without extras.
		leadId = extras != null ? extras.getString("leadID") : null;
		if (leadId != null) {
			callTrailHistory();
		}
	}

	private void callTrailHistory() {
		try {
			// Offline, an alert is shown and no request is built.
			if (CommonHelper.isOnline(this)) {
				JSONObject historyJsonObj = new JSONObject();
				// On a fresh object accumulate just sets the key, giving e.g. {"LeadId":"L42"}.
				historyJsonObj.accumulate("LeadId", leadId);
				ServerAPIWrapper.getTrailHistory(this, historyJsonObj.toString());
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			}
		} catch (Exception e) {
			// A failure while building or sending the request is only logged; the list stays
			// empty.
			Log.e(TAG, "error ", e);
		}
	}

	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		trailListView = (ListView) findViewById(R.id.feedbacklist);
		title = (TextView) findViewById(R.id.workflowid);
		viewMore = (TextView) findViewById(R.id.viewMoreId);
		// The shared title view shows this screen's title.
		title.setText(R.string.leads_trail_history_title);
		// The whole trail is shown at once.
		viewMore.setVisibility(View.GONE);
		// Next, reset and save get no listener here, so they are only dimmed.
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	private void clickListener() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming ACTION_DOWN lets ACTION_UP arrive; the alpha change is the press
				// feedback, and the web page opens only when online.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.mybank.example/financial/")));
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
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
				CommonHelper.logout(TrailHistoryActivity.this);
			}
		});

		homeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Home is started and this screen finished, so it leaves the stack.
				startActivity(new Intent(TrailHistoryActivity.this, HomeActivity.class));
				finish();
			}
		});

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Not overridden here, so back finishes this screen and returns to the one below
				// it.
				onBackPressed();
			}
		});
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// Handled first, so a 401 on any request opens the dialog and nothing else runs.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		// Matched with contains, so any URL holding the trail history path is handled here.
		if (url.contains(EcollectConstants.TRAIL_HISTORY)) {
			if (statusCode == 200 || statusCode == 201) {
				try {
					// Gson gives null for an empty body, hence the null check; malformed JSON
					// throws and is only logged, leaving the list as it was.
					TrialHistory[] trail = new Gson().fromJson(response, TrialHistory[].class);
					List<TrialHistory> trailList = new ArrayList<TrialHistory>();
					if (trail != null) {
						trailList.addAll(Arrays.asList(trail));
					}
					// An empty trail still gets an adapter after the notice, replacing anything
					// shown before.
					if (trailList.isEmpty()) {
						Toast.makeText(this, E2EConstants.NOT_FOUND, Toast.LENGTH_SHORT).show();
					}
					trailListView.setAdapter(new TrailHistoryAdapter(this, trailList));
				} catch (Exception e) {
					Log.e(TAG, "Error in parsing json", e);
				}
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else {
				// The code is shown in the text, e.g. "Error Code : 500  Unknown Error. Contact
				// Administrator. ".
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "Error Code : " + statusCode
								+ "  Unknown Error. Contact Administrator. ");
			}
		}
	}
}
