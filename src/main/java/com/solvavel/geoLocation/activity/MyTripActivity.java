/*
 * onCreate looks up the views, attaches listeners, puts today in both date fields and runs a first
 * search. searchTrips sends the range to ServerAPIWrapper.getGeoLocationDetails. The answer
 * arrives later in onTaskCompleted, and on success for VIEW_GETFOSTRACKERLIST showTrips turns it
 * into list rows. tripLocations and the rows are built in the same loop, so row i matches location
 * i, which an item click hands to the map screen. Back and home both open HomeActivity and finish
 * this screen.
 */
package com.solvavel.geoLocation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.ViewGeoLocationMapActivity;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.GeoLocationLeadPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The agent's trips: the visits geo-tagged between two dates (today on opening), each with its
 * date, time and place. Picking one shows it on the map.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyTripActivity extends Activity implements OnTaskCompleted
{
	/**
	 * Used both as the log tag and as the title of every alert on this screen.
	 */
	private static final String			TAG			= "My Trips";

	/**
	 * saveButton and forwardButton are only dimmed here; this screen attaches no listener to them.
	 */
	private Button						backButton, saveButton, dashBoardButton, resetButton, forwardButton, searchButton;
	private ToggleButton				logOut;
	private ImageView					myBankLogo;
	private EditText					fromDateEditText, toDateEditText;
	private TextView					noTripsTextView;
	private ListView					tripListView;
	/**
	 * Replaced, not cleared, on each result, and it must stay index-aligned with the rows the list
	 * shows.
	 */
	private List<GeoLocationLeadPojo>	tripLocations	= new ArrayList<GeoLocationLeadPojo>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_trip);

		// Views must be looked up before listeners are attached and dates set, or those calls
		// would hit null fields.
		initializeViews();
		setActionOnView();
		// Today must be in both fields before the first search, which reads them.
		setToday();
		// Loads today's trips at once, without waiting for the search button.
		searchTrips();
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
		fromDateEditText = (EditText) findViewById(R.id.tripFromDateET);
		toDateEditText = (EditText) findViewById(R.id.tripToDateET);
		searchButton = (Button) findViewById(R.id.tripSearchBtn);
		noTripsTextView = (TextView) findViewById(R.id.noTripsTV);
		tripListView = (ListView) findViewById(R.id.tripList);

		saveButton.setAlpha(0.6f);
		forwardButton.setAlpha(0.6f);
	}

	private void setToday()
	{
		String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
		fromDateEditText.setText(today);
		toDateEditText.setText(today);
	}

	private void setActionOnView()
	{
		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// ACTION_DOWN dims the logo and returns true so the view keeps receiving the
				// gesture; only ACTION_UP acts.
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// The page opens only when CommonHelper.isOnline reports a connection;
						// otherwise an alert explains why nothing happened.
						if (CommonHelper.isOnline(getApplicationContext()))
						{
							// Hands the link to whichever app handles web pages.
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
				CommonHelper.logout(MyTripActivity.this);
			}
		});

		// Shared by the back and home buttons: both dim on press and, on release, open
		// HomeActivity.
		View.OnTouchListener toHome = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						v.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						v.setAlpha(1.0f);
						startActivity(new Intent(MyTripActivity.this, HomeActivity.class));
						// Finishing removes this screen, so it is not left beneath the home
						// screen.
						finish();
						return true;
				}
				return false;
			}
		};
		backButton.setOnTouchListener(toHome);
		dashBoardButton.setOnTouchListener(toHome);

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
						// Reset only restores today in both fields; it runs no search, so the list
						// keeps its last results until Search is pressed.
						setToday();
						return true;
				}
				return false;
			}
		});

		fromDateEditText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The picked date replaces whatever text the field held.
				showDatePicker(fromDateEditText);
			}
		});

		toDateEditText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDatePicker(toDateEditText);
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				searchTrips();
			}
		});

		tripListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(MyTripActivity.this, ViewGeoLocationMapActivity.class);
				// position indexes tripLocations, which works because showTrips adds one location
				// and one row per trip in the same order.
				intent.putExtra("geoLocationValue", tripLocations.get(position));
				startActivity(intent);
			}
		});
	}

	/**
	 * Shows the date as dd-MM-yyyy in the given field; no date after today can be picked.
	 */
	private void showDatePicker(final EditText target)
	{
		// One Calendar gives both the picker's start date (today) and its upper bound.
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				// DatePicker months run 0 to 11, so 1 is added: 0 becomes month 1.
				monthOfYear = monthOfYear + 1;
				// Pads day and month to two digits to match the dd-MM-yyyy form setToday writes:
				// day 5, month 3 gives 05-03- followed by the year.
				target.setText((dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth) + "-"
						+ (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear) + "-" + year);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// The upper bound is the current moment, so today stays pickable but later days do not.
		datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * Asks for the geo tags of the chosen dates, sent as yyyy-MM-dd.
	 */
	private void searchTrips()
	{
		// With no connection nothing is sent, and the list keeps its old rows.
		if (!E2EHelper.isOnline(this))
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
			return;
		}
		JSONObject filter = new JSONObject();
		try
		{
			// The fields hold dd-MM-yyyy and are converted before they are put in the filter.
			filter.put("fromDate", CommonHelper.converttoyyyyddmmDate(fromDateEditText.getText().toString()));
			filter.put("toDate", CommonHelper.converttoyyyyddmmDate(toDateEditText.getText().toString()));
		}
		catch (JSONException e)
		{
			// On failure the request is still sent, with whichever dates were put before the
			// error.
			Log.e(TAG, "Error in createJsonObject", e);
		}
		// The result is not returned here; it comes back later through onTaskCompleted.
		ServerAPIWrapper.getGeoLocationDetails(this, filter.toString());
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{
		// 401 is checked before the URL, so an expired session on any request from this screen
		// opens the timeout dialog.
		if (statusCode == 401)
		{
			CommonHelper.sessionTimeoutDialog(this);
		}
		else if (url.equals(EcollectConstants.VIEW_GETFOSTRACKERLIST))
		{
			// A status of 0 gets the connection message rather than the generic error.
			if (statusCode == 0)
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			}
			else if (statusCode == 200 || statusCode == 201)
			{
				// Both 200 and 201 count as success.
				showTrips(response);
			}
			else
			{
				// Any other status is shown in the alert text: 500 gives "500 Unknown Error.
				// Contact Administrator.".
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}

	/**
	 * One row a visit: its date and time from createdDate, and its place name, or its coordinates
	 * when it has no name.
	 */
	private void showTrips(String response)
	{
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		// Replaced before parsing, so an empty response leaves no stale locations behind the new
		// rows.
		tripLocations = new ArrayList<GeoLocationLeadPojo>();
		try
		{
			// Only getJSONObject and this parse can throw; both happen before a trip's location
			// and row are added, so a stop part way still leaves the two lists aligned.
			JSONArray trips = new JSONArray(response);
			for (int i = 0; i < trips.length(); i++)
			{
				JSONObject trip = trips.getJSONObject(i);
				GeoLocationLeadPojo location = new GeoLocationLeadPojo();
				// optString gives "" for a missing key, so neither coordinate is null here, though
				// either may be empty.
				location.setLatitude(trip.optString("latitude"));
				location.setLongitude(trip.optString("longitude"));
				tripLocations.add(location);

				String createdDate = trip.optString("createdDate");
				// isNull is checked first because optString on a JSON null returns the text
				// "null"; a missing name and a null name both become "".
				String place = trip.isNull("locationName") ? "" : trip.optString("locationName");
				Map<String, String> row = new HashMap<String, String>();
				// Date and time both come from createdDate through DateHelper, joined by two
				// spaces.
				row.put("date", DateHelper.dateForTrip(createdDate) + "  " + DateHelper.dateForTripTime(createdDate));
				// A blank name falls back to the coordinates: latitude 1.5 and longitude 2.25 show
				// as "1.5, 2.25".
				row.put("place", place.isEmpty() ? location.getLatitude() + ", " + location.getLongitude() : place);
				rows.add(row);
			}
		}
		catch (JSONException e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

		// The empty-list text shows whenever no row was built, including after a parse error on
		// the first trip.
		noTripsTextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
		// simple_list_item_2 puts each map's "date" in text1 and "place" in text2, matched index
		// by index across the two arrays.
		tripListView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "date", "place" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}
}
