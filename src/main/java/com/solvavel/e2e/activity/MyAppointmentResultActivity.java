/*
 * Lists cached appointment search hits and opens the summary of the lead the user picks.
 * loadAppointments reads the cached JSON array as ApplicantDetails for the list and keeps the raw
 * string, because a picked row is read again from that string, by position, as a SearchMyLead.
 * Picking a row clears the stores of the previous lead, sets
 * MyleadsSummaryActivity.selectedLeadData and requests the lead by id. onTaskCompleted then
 * replaces the stored summary with the reply and starts MyleadsSummaryActivity. leadId carries the
 * chosen id from the click to the reply.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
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
import com.solvavel.e2e.adaptors.AppointmentAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the appointments cached under "MyAppointmentList" by MyAppointmentsActivity. Picking one
 * fetches its lead by id and opens the lead summary; ON_BACK_PRESSED is set to 1 so the summary's
 * back button returns here.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyAppointmentResultActivity extends Activity implements OnTaskCompleted
{
	private static final String	TAG	= "My Appointments";

	/**
	 * Set in onCreate and passed to the list adapter.
	 */
	private Context				context;
	private Button				backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private ToggleButton		logOut;
	private ImageView			myBankLogo;
	private ListView			appointmentsListView;
	/**
	 * The raw cached array. List positions index into it, so it must stay in step with what the
	 * adapter shows.
	 */
	private String				appointmentsJson;
	/**
	 * Set when a row is picked and written into the summary store when the reply arrives.
	 */
	private String				leadId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_appointment_result);
		context = this;

		initializeViews();
		setActionOnView();
		loadAppointments();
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
		appointmentsListView = (ListView) findViewById(R.id.appointmentResultList);

		// These buttons have no job on this screen.
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		forwardButton.setAlpha(0.6f);
	}

	private void loadAppointments()
	{
		// The "[]" default gives an empty list when nothing has been cached.
		appointmentsJson = getSharedPreferences("MyAppointmentList", MODE_PRIVATE).getString("MyAppointmentList", "[]");
		ArrayList<ApplicantDetails> applicants = new ArrayList<ApplicantDetails>();
		try
		{
			ApplicantDetails[] applicantArray = new Gson().fromJson(appointmentsJson, ApplicantDetails[].class);
			if (applicantArray != null)
			{
				// A null from Gson, or a parse error caught below, leaves the list empty.
				applicants.addAll(Arrays.asList(applicantArray));
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		appointmentsListView.setAdapter(new AppointmentAdapter(context, applicants));
	}

	private void setActionOnView()
	{
		appointmentsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				try
				{
					// The same row read as a lead gives the summary its selected lead.
					String row = new JSONArray(appointmentsJson).get(position).toString();
					// Read as a SearchMyLead, the same JSON row yields the lead id and the data
					// the summary screen needs.
					SearchMyLead selectedLead = new Gson().fromJson(row, SearchMyLead.class);

					// The documents, level data and document buttons of any previous lead are
					// cleared before this lead is requested. commit writes synchronously, so the
					// stores are already empty when the request starts.
					SharedPreferences.Editor documentsEditor = getSharedPreferences("ListOfDocuments", MODE_PRIVATE).edit();
					documentsEditor.clear();
					documentsEditor.commit();
					clearPreferences("LevelData");
					E2EHelper.deleteDocuments();
					CommonUploadDocActivity.makeFalseAllDocBtn();

					// Kept in a field because onTaskCompleted needs it when storing the reply.
					leadId = selectedLead.getLeadId();
					MyleadsSummaryActivity.selectedLeadData = selectedLead;
					E2EConstants.ON_BACK_PRESSED = 1;
					// The reply arrives in onTaskCompleted.
					ServerAPIWrapper.getLeadById(MyAppointmentResultActivity.this, leadId);
				}
				catch (Exception e)
				{
					// A bad row or a parse failure is only logged; no request is sent and nothing
					// opens.
					Log.e(TAG, "Error while reading the selected appointment", e);
				}
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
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
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				CommonHelper.logout(MyAppointmentResultActivity.this);
			}
		});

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
						// The on-screen back button and the system back key share the same route
						// through onBackPressed.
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
	}

	@Override
	public void onBackPressed()
	{
		Intent searchIntent = new Intent(MyAppointmentResultActivity.this, MyAppointmentsActivity.class);
		// CLEAR_TOP removes the activities above an existing MyAppointmentsActivity. SINGLE_TOP
		// then reuses that instance instead of creating a new one.
		searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(searchIntent);
		finish();
	}

	private void confirmationAlertBox()
	{
		// Only a Yes button is set; dismissing the dialog keeps the user on this screen.
		AlertDialog.Builder builder = E2EHelper.defaultDialog(MyAppointmentResultActivity.this, E2EConstants.DASHBOARD_MESSAGE);
		builder.setPositiveButton(E2EConstants.YES, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				startActivity(new Intent(MyAppointmentResultActivity.this, HomeActivity.class));
				finish();
			}
		});
		AlertDialog dialog = builder.create();
		// A transparent window background and no title leave only the dialog's own layout visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	private void clearPreferences(String name)
	{
		// Clears every key in the named preference file. commit makes the change synchronous, so
		// later reads see the empty file.
		SharedPreferences.Editor editor = getSharedPreferences(name, MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{
		// A 401 on any call shows the session dialog and stops here.
		if (statusCode == 401)
		{
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		// Matched with contains, so any URL that includes GET_LEAD_BY_ID is handled here.
		if (url.contains(E2EConstants.GET_LEAD_BY_ID))
		{
			if (statusCode == 0)
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			}
			else if (statusCode == 200 || statusCode == 201)
			{
				// The stores of the previous lead are cleared, as the lead list does, so the
				// summary and its levels see only this lead.
				clearPreferences("Files");
				clearPreferences("LevelData");
				clearPreferences("L1");
				clearPreferences("L2");
				clearPreferences("L3");
				clearPreferences("DocsCheck");
				// myleadsummary is emptied first and then rewritten, so only the reply and the
				// leadid are left in it.
				clearPreferences("myleadsummary");
				SharedPreferences.Editor summaryEditor = getSharedPreferences("myleadsummary", MODE_PRIVATE).edit();
				summaryEditor.putString("myleadsummarydata", response);
				summaryEditor.putString("leadid", leadId);
				summaryEditor.commit();

				try
				{
					// Sub-product fields are copied onto the selected lead. If either key is
					// missing, getString throws, the rest is skipped and the summary still opens.
					JSONObject json = new JSONObject(response);
					MyleadsSummaryActivity.selectedLeadData.setSubProductName(json.getString("subproductName"));
					MyleadsSummaryActivity.selectedLeadData.setSubproductId(json.getString("subproductId"));
				}
				catch (Exception e)
				{
					Log.e(TAG, "Lead without sub product", e);
				}

				// This screen is not finished, so it stays under the summary.
				startActivity(new Intent(MyAppointmentResultActivity.this, MyleadsSummaryActivity.class));
			}
			else
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
