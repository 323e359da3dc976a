/*
 * Lets the user record the next action for the lead held in the "myleadsummary" store, and whether
 * that lead was reached by phone. onCreate wires the buttons first, then reads the lead id and the
 * lead JSON from that store and fills the form from the JSON. The update and save buttons both run
 * updateAction, which checks the lead id, the required fields and the connection before it sends a
 * JSON body through ServerAPIWrapper. onTaskCompleted handles the reply for that url: it closes
 * the screen on success and shows an alert otherwise.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ensource_lasco.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates the next action needed on the lead open in the summary (prefs "myleadsummary") and
 * whether the lead was contacted on the phone; a successful update returns to the screen that
 * opened this one.
 */
public class MyLeadUpdateActionActivity extends Activity implements OnTaskCompleted {

	private final String TAG = "Update Action";
	private Context context;
	private Button backButton, saveButton, dashBoardButton, resetButton, forwardButton, updateButton;
	private ToggleButton logOut;
	private TextView applicationNumberTV;
	private EditText actionNeededET;
	private RadioButton contactedYes, contactedNo;
	/**
	 * Read from the summary store in onCreate; while it is empty, updateAction refuses to send
	 * anything.
	 */
	private String leadId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lead_update_action);
		context = this;
		initializeViews();
		setActionOnView();

		// Read after initializeViews, because setDataToView writes into the views it finds.
		SharedPreferences summary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
		leadId = summary.getString("leadid", "");
		setDataToView(summary.getString("myleadsummarydata", ""));
	}

	private void initializeViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		applicationNumberTV = (TextView) findViewById(R.id.updateActionAppNumber);
		actionNeededET = (EditText) findViewById(R.id.updateActionNeededET);
		contactedYes = (RadioButton) findViewById(R.id.updateActionContactedYes);
		contactedNo = (RadioButton) findViewById(R.id.updateActionContactedNo);
		updateButton = (Button) findViewById(R.id.updateActionSubmitBtn);
		forwardButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
	}

	/**
	 * Shows the stored lead's application number and its current action and contact answer.
	 */
	private void setDataToView(String leadJson) {
		// A missing summary reads as an empty string, which is not valid JSON, so the catch leaves
		// the form blank.
		try {
			JSONObject lead = new JSONObject(leadJson);
			applicationNumberTV.setText(lead.optString("ApplicationNumber", ""));
			String actionNeeded = lead.optString(E2EConstants.ACTION_NEEDED, "");
			// optString returns a JSON null as the text "null", and that text must not appear in
			// the field.
			if (!actionNeeded.equals("null")) {
				actionNeededET.setText(actionNeeded);
			}
			String contacted = lead.optString(E2EConstants.LEAD_CONTACTED_ONPHONE, "");
			// Compared with the YES and NO constants ignoring case; any other value leaves both
			// buttons unchecked, so the user has to pick one.
			if (contacted.equalsIgnoreCase(E2EConstants.YES)) {
				contactedYes.setChecked(true);
			} else if (contacted.equalsIgnoreCase(E2EConstants.NO)) {
				contactedNo.setChecked(true);
			}
		} catch (JSONException e) {
			Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
		}
	}

	private void setActionOnView() {
		// One listener serves both the form's submit button and the toolbar's save button.
		View.OnClickListener update = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateAction();
			}
		};
		updateButton.setOnClickListener(update);
		saveButton.setOnClickListener(update);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without sending, so the typed action is lost.
				finish();
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadUpdateActionActivity.this);
			}
		});

		dashBoardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the positive button acts; HomeActivity opens on top and this screen stays
				// beneath it.
				AlertDialog.Builder dialog = E2EHelper.defaultDialog(context,
						E2EConstants.DASHBOARD_MESSAGE);
				dialog.setPositiveButton(E2EConstants.YES, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startActivity(new Intent(context, HomeActivity.class));
					}
				});
				AlertDialog alert = dialog.create();
				// The transparent background and the missing title leave only the dialog's own
				// layout visible.
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.show();
			}
		});
	}

	private void updateAction() {
		// Trimmed, so an action made only of spaces counts as empty.
		String actionNeeded = actionNeededET.getText().toString().trim();
		// The checks run in order (no lead, then an empty action or no contact choice, then no
		// connection), and only the first failure is shown.
		if (TextUtils.isEmpty(leadId)) {
			CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
					getString(R.string.leads_update_action_no_lead));
		} else if (actionNeeded.isEmpty() || (!contactedYes.isChecked() && !contactedNo.isChecked())) {
			CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
					E2EConstants.MANDATORY_FIELDS_ERR);
		} else if (!CommonHelper.isOnline(context)) {
			CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
					"Need internet connection to complete this action.");
		} else {
			try {
				JSONObject body = new JSONObject();
				body.put("leadId", leadId);
				body.put(E2EConstants.ACTION_NEEDED, actionNeeded);
				// The radio choice is sent as the same YES or NO constant that setDataToView
				// matches when it reads the lead back.
				body.put(E2EConstants.LEAD_CONTACTED_ONPHONE,
						contactedYes.isChecked() ? E2EConstants.YES : E2EConstants.NO);
				// onTaskCompleted handles the reply to this request by matching PUT_UPDATE_ACTION
				// in the url.
				ServerAPIWrapper.putUpdateAction(context, body.toString());
			} catch (JSONException e) {
				Log.e(TAG, E2EConstants.OBJ_TO_JSON_ERR, e);
			}
		}
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// A 401 opens the session timeout dialog for any request, before the url is checked.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		if (url.contains(E2EConstants.PUT_UPDATE_ACTION)) {
			if (statusCode == 200 || statusCode == 201) {
				Toast.makeText(context, R.string.leads_update_action_done, Toast.LENGTH_SHORT).show();
				// Finishing returns to the screen below; the cached summary in "myleadsummary" is
				// not rewritten here.
				finish();
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else if (statusCode == 400) {
				// For a 400 the server's "message" field is shown; if the body is not JSON or
				// lacks that field, the raw body is shown instead.
				String message = response;
				try {
					message = new JSONObject(response).getString("message");
				} catch (Exception e) {
					Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
				}
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
			} else {
				// Any other status, for example 500, shows "500 Unknown Error. Contact
				// Administrator. ".
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
