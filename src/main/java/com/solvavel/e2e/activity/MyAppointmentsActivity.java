/*
 * Runs the appointments screen. On opening it requests today's appointments, and the Today and
 * Upcoming buttons request a list that showAppointments draws in place under a matching title. Two
 * searches lead off the screen: quick search sends the typed text once it has at least three
 * characters, and the filter search sends the product group and date range from createJsonObject.
 * Every server reply comes back to onTaskCompleted, which first screens out 401, 0 and non-success
 * codes and then picks the handler by the constant the URL contains. Search hits are cached under
 * "MyAppointmentList" for MyAppointmentResultActivity, whose back button returns here.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.TodaysAppointmentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * My appointments. Today's appointments are listed on opening, and the Upcoming button lists the
 * coming months' ones instead. The quick search (name, mobile or application number) and the
 * search by product group and appointment dates cache what they find under "MyAppointmentList"
 * and open MyAppointmentResultActivity.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyAppointmentsActivity extends Activity implements OnTaskCompleted
{
	private static final String	TAG	= "My Appointments";

	/**
	 * Set in onCreate and used for adapters, date pickers and connectivity checks.
	 */
	private Context				context;
	private Button				backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private Button				todayButton, upcomingButton, quickSearchButton, searchButton;
	private ToggleButton		logOut;
	private ImageView			myBankLogo;
	private ListView			appointmentsListView;
	private TextView			listTitleTextView, noAppointmentsTextView;
	private EditText			quickSearchEditText, appointmentFromEditText, appointmentToEditText;
	private Spinner				productGroupSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_appointments);
		context = this;

		initializeViews();
		loadProductGroupData();
		setActionOnView();

		// The request is sent only after the views exist, because its reply fills the title, the
		// empty-list notice and the list.
		ServerAPIWrapper.getTodaysAppointment(this);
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

		todayButton = (Button) findViewById(R.id.todaysAppointmentsBtn);
		upcomingButton = (Button) findViewById(R.id.upcomingAppointmentsBtn);
		listTitleTextView = (TextView) findViewById(R.id.appointmentsListTitleTV);
		noAppointmentsTextView = (TextView) findViewById(R.id.noAppointmentsTV);
		appointmentsListView = (ListView) findViewById(R.id.todaysAppointmentsList);
		quickSearchEditText = (EditText) findViewById(R.id.appointmentQuickSearchET);
		quickSearchButton = (Button) findViewById(R.id.appointmentQuickSearchBtn);
		productGroupSpinner = (Spinner) findViewById(R.id.appointmentProductGroupSpinner);
		appointmentFromEditText = (EditText) findViewById(R.id.appointmentFromET);
		appointmentToEditText = (EditText) findViewById(R.id.appointmentToET);
		searchButton = (Button) findViewById(R.id.appointmentSearchBtn);

		// Save and next have no job on this screen.
		saveButton.setAlpha(0.6f);
		forwardButton.setAlpha(0.6f);
	}

	/**
	 * Product groups come from the list HomeActivity stored before opening this screen. Index 0 is
	 * the placeholder with an empty id, which searches all groups.
	 */
	private void loadProductGroupData()
	{
		List<ProductGroup> productGroupList = new ArrayList<ProductGroup>();
		// The placeholder goes first, so reset (selection 0) and an untouched spinner both send an
		// empty group id.
		ProductGroup selectGroup = new ProductGroup();
		selectGroup.setId("");
		selectGroup.setName("-- Select Product Group --");
		productGroupList.add(selectGroup);

		// An empty or missing value makes Gson return null, and only the placeholder is left.
		String productGroupJson = getSharedPreferences("productGroups", MODE_PRIVATE).getString("productGroupArray", "");
		try
		{
			ProductGroup[] productGroups = new Gson().fromJson(productGroupJson, ProductGroup[].class);
			if (productGroups != null)
			{
				// Groups loaded from the cache follow the placeholder in their stored order.
				productGroupList.addAll(Arrays.asList(productGroups));
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

		productGroupSpinner.setAdapter(new ProductGroupSpinnerAdapter(context, productGroupList));
		productGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
	}

	private void setActionOnView()
	{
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
				CommonHelper.logout(MyAppointmentsActivity.this);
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

		resetButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						resetButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						resetButton.setAlpha(1.0f);
						// Reset clears only the search inputs; the appointment list shown stays as
						// it is.
						quickSearchEditText.setText("");
						appointmentFromEditText.setText("");
						appointmentToEditText.setText("");
						productGroupSpinner.setSelection(0);
						return true;
				}
				return false;
			}
		});

		todayButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// No connectivity check is made here; the reply, or its failure status, is handled
				// in onTaskCompleted.
				ServerAPIWrapper.getTodaysAppointment(MyAppointmentsActivity.this);
			}
		});

		upcomingButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The reply is drawn in the same list, under the upcoming title.
				ServerAPIWrapper.getUpcomingMonthsAppointment(MyAppointmentsActivity.this);
			}
		});

		appointmentFromEditText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Both date fields open the same picker and differ only in the field that receives
				// the date.
				showDatePicker(appointmentFromEditText);
			}
		});

		appointmentToEditText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDatePicker(appointmentToEditText);
			}
		});

		quickSearchButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String searchString = quickSearchEditText.getText().toString().trim();
				// The length is counted after trimming, so "ab " counts as 2 characters and is
				// rejected.
				if (searchString.length() < 3)
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, E2EConstants.PLEASE_ENTER_AT_LEAST);
				}
				else if (E2EHelper.isOnline(context))
				{
					ServerAPIWrapper.searchAppoinments(MyAppointmentsActivity.this, searchString);
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// No field is required here; with nothing chosen, the body carries an empty group
				// id and empty dates.
				if (E2EHelper.isOnline(context))
				{
					ServerAPIWrapper.getAppoinments(MyAppointmentsActivity.this, createJsonObject());
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
		});
	}

	/**
	 * Shows the date as dd-MM-yyyy in the given field.
	 */
	private void showDatePicker(final EditText target)
	{
		// The picker always opens on the current date, not on the date already in the field.
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				// DatePicker months start at 0. For example, dayOfMonth 5 and monthOfYear 2 are
				// written as "05-03-" followed by the year.
				monthOfYear = monthOfYear + 1;
				target.setText((dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth) + "-"
						+ (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear) + "-" + year);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}

	/**
	 * The search criteria: the product group id (empty for all groups) and the appointment dates
	 * as yyyy-MM-dd, empty when not chosen.
	 */
	private String createJsonObject()
	{
		JSONObject json = new JSONObject();
		try
		{
			ProductGroup productGroup = (ProductGroup) productGroupSpinner.getSelectedItem();
			// A null selection is sent as an empty id, the same as the placeholder.
			json.put("productGroupId", productGroup != null ? productGroup.getId() : "");
			json.put(E2EConstants.FROM_APPOINTMENT_DATE, toServerDate(appointmentFromEditText.getText().toString()));
			json.put(E2EConstants.TO_APPOINTMENT_DATE, toServerDate(appointmentToEditText.getText().toString()));
		}
		catch (JSONException e)
		{
			Log.e(TAG, "Error in createJsonObject", e);
		}
		return json.toString();
	}

	private String toServerDate(String date)
	{
		// An empty field stays empty. Any other text is passed to
		// CommonHelper.converttoyyyyddmmDate, which expects the dd-MM-yyyy text written by
		// showDatePicker.
		return date.isEmpty() ? "" : CommonHelper.converttoyyyyddmmDate(date);
	}

	@Override
	public void onBackPressed()
	{
		// The system back key goes straight home without asking; only the dashboard button asks
		// first.
		startActivity(new Intent(MyAppointmentsActivity.this, HomeActivity.class));
		finish();
	}

	private void confirmationAlertBox()
	{
		AlertDialog.Builder builder = E2EHelper.defaultDialog(MyAppointmentsActivity.this, E2EConstants.DASHBOARD_MESSAGE);
		builder.setPositiveButton(E2EConstants.YES, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				startActivity(new Intent(MyAppointmentsActivity.this, HomeActivity.class));
				finish();
			}
		});
		AlertDialog dialog = builder.create();
		// A transparent background and no title leave only the dialog's own layout visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{
		// Failures are screened in order (session, connection, other codes), so the URL branches
		// below only ever see 200 or 201.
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

		// The upcoming URL does not contain today's, so the two are told apart by contains().
		if (url.contains(EcollectConstants.GET_UPCOMING_MONTHS_APPOINTMENT))
		{
			showAppointments(response, R.string.misc_appointments_upcoming_title);
		}
		else if (url.contains(EcollectConstants.GET_TODAYS_APPOINTMENT))
		{
			showAppointments(response, R.string.misc_appointments_today_title);
		}
		else if (url.contains(E2EConstants.SEARCH_MY_APPOINMENTS) || url.contains(E2EConstants.GET_APPOINMENTS))
		{
			openResults(response);
		}
	}

	private void showAppointments(String response, int titleId)
	{
		List<MyAppoinmentPojo> appointments = new ArrayList<MyAppoinmentPojo>();
		try
		{
			// An unparseable reply leaves the list empty, so the no-appointments notice is shown.
			MyAppoinmentPojo[] appointmentArray = new Gson().fromJson(response, MyAppoinmentPojo[].class);
			if (appointmentArray != null)
			{
				appointments.addAll(Arrays.asList(appointmentArray));
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		listTitleTextView.setText(titleId);
		// The notice and the list are updated together, so an empty reply clears any earlier rows.
		noAppointmentsTextView.setVisibility(appointments.isEmpty() ? View.VISIBLE : View.GONE);
		appointmentsListView.setAdapter(new TodaysAppointmentsAdapter(context, appointments));
	}

	/**
	 * The raw reply is cached for MyAppointmentResultActivity, which also reads each lead's id from
	 * it when a row is picked.
	 */
	private void openResults(String response)
	{
		ApplicantDetails[] applicants = null;
		try
		{
			// Parsed only to count the hits; the raw string is what gets cached.
			applicants = new Gson().fromJson(response, ApplicantDetails[].class);
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

		// An empty array or an unparseable reply shows a toast and leaves both the cache and the
		// screen unchanged.
		if (applicants != null && applicants.length > 0)
		{
			SharedPreferences.Editor editor = getSharedPreferences("MyAppointmentList", MODE_PRIVATE).edit();
			// The unparsed reply is stored because the result screen reads rows from it by
			// position.
			editor.putString("MyAppointmentList", response);
			editor.commit();
			// This screen is not finished, so the result screen's back button can bring this
			// instance forward again.
			startActivity(new Intent(MyAppointmentsActivity.this, MyAppointmentResultActivity.class));
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
		}
	}
}
