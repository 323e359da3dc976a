package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.ApplicationHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.ensource_lasco.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class or activity is used for selecting a month for getting receipts of the current year
 */
public class SearchMyReceiptActivity extends Activity implements OnTaskCompleted {

	private final String FEATURENAME ="My Receipts";
	private final String ERROR_MESS = "Error Code: ";
	
	private final String TAG = "SearchMyReceiptActivity";


	private ToggleButton logOut;

	private Spinner monthSpinner;

	private EditText yearEditText;

	private ImageView myBankLogo;

	private Button backBtn, saveBtn, homeBtn, resetBtn, searchBtn, nextBtn;


	private TextView  monthTv, yearTv;


	/**
	 * Index order gives month numbers from 0 to 11. The names are English, while the lookups below
	 * format and parse with the default locale.
	 */
	private static List<String> monthList = Arrays.asList("January",
			"February", "March", "April","May", "June", "July", "August", "September", "October", "November", "December");

	private String monthName;

	private String monthNum;

	private String yearNum;

	private ArrayList<MyReceiptsDetails> myReceiptList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myreceipt_search);

		// The builder has nothing enabled, so this installs an empty VM policy and replaces
		// whatever policy was active before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		/** CleanApplicationHelperData*/
		try {
			((ApplicationHelper) getApplicationContext()).getMyReceiptList().clear();
		} catch (Exception e) {
			
		}

		inialisationAllView();

		/** To load data to the spinner*/
		loadSpinnerData();

		/** For click listener*/
		clickListener();


	}
	/**
     * Cancels the timeout timer when the user interacts with the app.
     */
    @Override
    public void onUserInteraction() {
        // Any touch or key press cancels the shared countdown. onResume and onPause both start it
        // again.
        EcollectHelper.COUNTER_CLASS.cancel(); 
    }
    
    /** Reload months and restart the timeout timer*/
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, and also after onCreate on first launch. Each time,
        // the selection goes back to the current month.
        loadSpinnerData();
        searchBtn.setEnabled(true);
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    //RESTARTS TIMER IF PAUSED
    @Override
    protected void onPause(){
        super.onPause();
        EcollectHelper.COUNTER_CLASS.start();
    }

	/** Load month spinner*/
	private void loadSpinnerData() {
		ArrayAdapter<String> dataMonthAdapter = null;
		try {
			dataMonthAdapter = new	ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, monthList);
			dataMonthAdapter.setDropDownViewResource(R.layout.emptylayout);
			// This call replaces the layout set on the line above. Only
			// simple_spinner_dropdown_item takes effect.
			dataMonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			monthSpinner.setAdapter(dataMonthAdapter);
			// Selects the current month by name. In March, format gives "March" and index 2. A
			// name missing from monthList gives -1, and any exception is only logged.
			monthSpinner.setSelection(SearchMyReceiptActivity.monthList.indexOf(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Calendar.getInstance().getTime())));
		} catch (Exception e) {
			Log.e(TAG, "error while parsing month name",e);
		}
		
	}


	/** Handling OnClickListener Here*/
	@SuppressLint("SimpleDateFormat") private void clickListener() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f); // Dim the logo while pressed
					return true; // if you want to handle the touch event

				case MotionEvent.ACTION_UP:   
					myBankLogo.setAlpha(1f);
					/** call url only when online*/
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent intent = new Intent(Intent.ACTION_VIEW, 
								Uri.parse("http://www.bank.example/financial/"));
						startActivity(intent);	
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
								"SearchMyReceiptActivity", "Need internet connection to complete this action.");
					}

					return true; // if you want to handle the touch event

				}
				return false;
			}
		});

		monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// After resetData clears monthName, it is filled again only when the spinner
				// delivers a selection.
				monthName = (String)parent.getItemAtPosition(position);

				try {
					if(monthName != null){
						// For example, "March" parses to Calendar.MONTH 2, so monthNum becomes
						// "3". If parsing fails, monthNum keeps its earlier value.
						Date date = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(monthName);
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);
						monthNum  = String.valueOf(cal.get(Calendar.MONTH)+1);
					}
				} catch (ParseException e) {
					Log.e(TAG , "error while parsing month name", e);
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		/** Logout button click listener*/
		logOut.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				CommonHelper.logout(SearchMyReceiptActivity.this);
			}
		});

		/** Back button on touch listener*/
		backBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f); // Dim the button while pressed
					return true; // if you want to handle the touch event

				case MotionEvent.ACTION_UP:   
					backBtn.setAlpha(1f);
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptActivity.this, "Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							onBackPressed();
						}
					});
					AlertDialog alertDialog = builder.create();
					// requestWindowFeature must come before the dialog's content is set, which
					// happens in show(). The transparent background lets the dialog's own layout
					// show through.
					alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
					return true; // if you want to handle the touch event
				}
				return false;
			}
		});

		/** Home button on touch listener*/
		homeBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f); // Dim the button while pressed
					return true; // if you want to handle the touch event

				case MotionEvent.ACTION_UP:   
					homeBtn.setAlpha(1f);
					// Home skips the confirmation that Back asks for, but takes the same
					// onBackPressed path.
					onBackPressed();
					return true; // if you want to handle the touch event
				}
				return false;
			}
		});

		/** Reset button on touch listener*/
		resetBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha(0.6f); // Dim the button while pressed
					return true; // if you want to handle the touch event

				case MotionEvent.ACTION_UP:   
					resetBtn.setAlpha(1f);
					resetData();
					return true; // if you want to handle the touch event
				}
				return false;
			}
		});


		/** Search button on touch listener*/
		searchBtn.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					searchBtn.setAlpha(0.6f); // Dim the button while pressed
					return true; // if you want to handle the touch event
				case MotionEvent.ACTION_UP:  

					searchBtn.setAlpha(1f);
					if (validateData()) {
						/** On Search button click call web service*/
						/** Check Internet connection*/
						if(CommonHelper.isOnline(SearchMyReceiptActivity.this)){
							String json = createJsonObject();
							ServerAPIWrapper.getMyReceiptsDetails(SearchMyReceiptActivity.this, json);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Receipts", "Need internet connection to complete this action.");	
						}

					}

					return true; // if you want to handle the touch event
				}
				return false;
			}
		});

	}


	/** to create json object*/
	private String createJsonObject() {
		JSONObject resJsonObject = new JSONObject();
		try {

			// The request always uses the device's current year. yearEditText only displays it.
			yearNum = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

			/** building json*/
			resJsonObject.accumulate("month", monthNum);
			resJsonObject.accumulate("year", yearNum);
		} catch (JSONException e) {
			Log.e(TAG, "Error in createJsonObject");
			e.printStackTrace();
		}
		return resJsonObject.toString();

	}
	/** To validate mandatory data*/
	private boolean validateData() {
		
		boolean isValid = false;
		/**Month Spinner Is Selected Or Not*/
		if(monthName != null && !monthName.equals(""))
			isValid = true;
		else {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),
					"IssueReceipt", "Month is required");
			isValid= false;
		}
		changeTextColor();
		return isValid;
	}

	/** Change color of text*/
	private void changeTextColor(){

		/*Month TextView Color*/
		if(monthName != null && !monthName.equals(""))
			monthTv.setTextColor(Color.BLACK);
		else
			monthTv.setTextColor(Color.RED);

	}

	/** Restting The Data*/
	private void resetData() {
		monthName = null;
		yearNum = null;
		loadSpinnerData();
	}

	/** To initialize all the ui widgets*/
	private void inialisationAllView() {

		logOut  = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyReceipt);
		searchBtn = (Button) findViewById(R.id.searchmrbtn);
		monthTv = (TextView) findViewById(R.id.monthmrtv);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		yearEditText = (EditText) findViewById(R.id.yearinMyRec);

		// Next and Save are dimmed to 0.5 and have no listeners in this class.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);

		/** Setting current year*/
		yearEditText.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
	}

	/** on back button press*/
	@Override
	public void onBackPressed (){
		Intent intent = new Intent(SearchMyReceiptActivity.this, HomeActivity.class);
		startActivity(intent);
		// With false, the task moves back only when this activity is the root of the task.
		this.moveTaskToBack(false);
		this.finish();
	}

	@Override
	public void onTaskCompleted(String requestType, String data, int statusCode) {

		/** On Search button click	*/
		if(requestType.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {

			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
			} else 	if (statusCode == 200 ||  statusCode == 201) {
				/** Parsing JSon respone to get receipt n  amount n get all other parameters*/
				try{
					myReceiptList = new ArrayList<MyReceiptsDetails>();

					/** Create a Gson Object that should parse the json into java*/
					Gson gson = new Gson();
					JSONArray myReceiptArray = new JSONArray(data);

					for (int i = 0; i < myReceiptArray.length(); i++) {
						MyReceiptsDetails myReceiptsDetails = new MyReceiptsDetails();
						JSONObject myReceiptDetailsElem = myReceiptArray.getJSONObject(i);
						// Each element is turned back into a string and mapped by Gson onto
						// MyReceiptsDetails.
						myReceiptsDetails = gson.fromJson(myReceiptDetailsElem.toString(),
								MyReceiptsDetails.class);
						myReceiptList.add(myReceiptsDetails);
					}


					if(myReceiptList != null && myReceiptList.size() > 0){
						/**Call Search My Receipt List Activity */
						searchBtn.setEnabled(false);
						// The server order is reversed: [a, b, c] becomes [c, b, a]. The result
						// screen reads the list from the application object, not from intent
						// extras.
						Collections.reverse(myReceiptList);
						((ApplicationHelper) getApplicationContext()).setMyReceiptList(myReceiptList);
						try{
							Intent myReceiptListActivity = new Intent();
							myReceiptListActivity.setClass(getBaseContext(), SearchMyReceiptResultActivity.class);
							startActivity(myReceiptListActivity);
						} catch (Exception e) {
							Log.e(TAG, "error while sending extras", e);
						}
					} else {
						CommonHelper.showToast(getApplicationContext(), "Sorry no receipts found");
					}

				}catch(Exception e){
					// A malformed response is only logged, and the user sees no message.
					Log.e(TAG, "error while converting from json to object", e);

				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + statusCode+" Unknown Error. Contact Administrator. ");

			}
		}
	}
}
