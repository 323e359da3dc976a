/*
 * Loads three sets of performance figures through a fixed chain of requests and shows them in two
 * lists. onCreate asks for the till-date counts. onTaskCompleted keeps that reply in tillDateList
 * and only then asks for this month's counts. The month reply is shown together with tillDateList,
 * and after that the queue counts are requested and shown in the second list. Replies are told
 * apart by exact url, and a failed status or a parse error stops the chain at that step.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ApplicantAdapter;
import com.solvavel.e2e.adaptors.PerformanceQueueAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.ApplicantMonthDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The agent's figures. The lead counts by status till date and for this month are fetched one
 * after the other and shown side by side (ApplicantAdapter pairs them by position); then the
 * queue's lead counts by days without update are fetched.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyPerformanceActivity extends Activity implements OnTaskCompleted
{
	private static final String				TAG	= "My Performance";

	private Button							backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private ToggleButton					logOut;
	private ImageView						myBankLogo;
	private ListView						performanceListView, queuePerformanceListView;
	/**
	 * Holds the till-date reply until the month reply arrives; ApplicantAdapter is built from this
	 * list and the month list together.
	 */
	private ArrayList<ApplicantDetails>		tillDateList	= new ArrayList<ApplicantDetails>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_performance);

		initializeViews();
		setActionOnView();

		// Starts the chain; the month and queue requests are sent from onTaskCompleted.
		ServerAPIWrapper.getperformanceDetails(this);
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
		performanceListView = (ListView) findViewById(R.id.performanceList);
		queuePerformanceListView = (ListView) findViewById(R.id.queuePerformanceList);

		// The figures are read only; save, reset and next have no job here.
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		forwardButton.setAlpha(0.6f);
	}

	private void setActionOnView()
	{
		// Each touch listener returns true on ACTION_DOWN so that ACTION_UP is delivered; the
		// action itself runs on ACTION_UP.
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
						// The link opens only when online; otherwise an alert explains why nothing
						// happened.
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
				CommonHelper.logout(MyPerformanceActivity.this);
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
						// Goes through the overridden onBackPressed below, so it lands on
						// HomeActivity.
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
		// Back always opens HomeActivity and closes this screen, instead of returning to the
		// screen that opened it.
		startActivity(new Intent(MyPerformanceActivity.this, HomeActivity.class));
		finish();
	}

	private void confirmationAlertBox()
	{
		AlertDialog.Builder builder = E2EHelper.defaultDialog(MyPerformanceActivity.this, E2EConstants.DASHBOARD_MESSAGE);
		builder.setPositiveButton(E2EConstants.YES, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				startActivity(new Intent(MyPerformanceActivity.this, HomeActivity.class));
				// Finishing keeps this screen off the stack behind HomeActivity.
				finish();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{
		// A 401 shows the session timeout; 0 and any other non-2xx status show an alert. Each of
		// these returns, so the next request in the chain is never made.
		if (statusCode == 401)
		{
			CommonHelper.sessionTimeoutDialog(this);
			return;
		}
		if (statusCode == 0)
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			return;
		}
		if (statusCode != 200 && statusCode != 201)
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			return;
		}

		Gson gson = new Gson();
		try
		{
			// Uses equals rather than contains, so the url must match the constant exactly.
			if (url.equals(EcollectConstants.GET_MYPERFORMANCE_TILLDATE))
			{
				// Gson returns null for an empty or "null" body, which gives an empty list instead
				// of an error.
				ApplicantDetails[] tillDate = gson.fromJson(response, ApplicantDetails[].class);
				// A new list replaces any earlier reply instead of adding to it.
				tillDateList = new ArrayList<ApplicantDetails>();
				if (tillDate != null)
				{
					tillDateList.addAll(Arrays.asList(tillDate));
				}
				// The month request is sent only after tillDateList is filled, so the month step
				// can pair both lists.
				ServerAPIWrapper.getperformanceDetailsMonth(this);
			}
			else if (url.equals(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH))
			{
				ApplicantMonthDetails[] thisMonth = gson.fromJson(response, ApplicantMonthDetails[].class);
				ArrayList<ApplicantMonthDetails> thisMonthList = new ArrayList<ApplicantMonthDetails>();
				if (thisMonth != null)
				{
					thisMonthList.addAll(Arrays.asList(thisMonth));
				}
				// Built here, once both replies are in; the queue request goes out only after
				// this.
				performanceListView.setAdapter(new ApplicantAdapter(this, tillDateList, thisMonthList));
				ServerAPIWrapper.getperformanceQueueDetailsMonth(this);
			}
			else if (url.equals(EcollectConstants.GET_MYPERFORMANCE_QUEUE))
			{
				MyPerformanceQueuePojo[] queue = gson.fromJson(response, MyPerformanceQueuePojo[].class);
				ArrayList<MyPerformanceQueuePojo> queueList = new ArrayList<MyPerformanceQueuePojo>();
				if (queue != null)
				{
					queueList.addAll(Arrays.asList(queue));
				}
				// The last step of the chain; nothing more is requested.
				queuePerformanceListView.setAdapter(new PerformanceQueueAdapter(this, queueList));
			}
		}
		catch (Exception e)
		{
			// A parse error on any reply is only logged; the lists keep what they showed and no
			// further request is sent.
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
	}
}
