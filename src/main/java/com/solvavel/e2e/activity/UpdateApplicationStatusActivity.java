/*
 * Lets a user move a lead to its next workflow status and optionally hand it to another user. On
 * creation it reads the lead id and current status from the intent extras into static fields of
 * MyleadsSummaryActivity, finds the views, posts the current status to fetch the allowed next
 * statuses, and fills the assign-to spinner from a fixed designation list. Picking an assignee
 * posts a request for user names. Every server reply comes back through onTaskCompleted, which
 * branches on the caller tag and rebuilds the matching spinner. On submit, validate copies the
 * form into string fields, sendFeedBack builds and posts the JSON body, and a successful reply
 * opens the home screen.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.adaptors.ChangeToAppStatusAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.AssignDepartment;
import com.solvavel.e2e.pojo.AssignDestination;
import com.solvavel.e2e.pojo.AssignToPojo;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.PostAppStatusJson;
import com.solvavel.e2e.pojo.UserName;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApplicationStatusActivity extends Activity implements OnTaskCompleted {

	/**
	 * Used both as the log tag and as the title of every custom alert shown by this activity.
	 */
	private final String TAG = "Update Feedback";
	
	public final static String ACNT_NO = "ACCOUNT_NUMBER";
	public final static String CLASS_NAME = "UpdateApplicationStatusActivity";
	public final static String ACCOUNT_DETAILS = "accountDetails";
	private static final String ERROR_MESS = "Error code : ";
	// location
	private double latitude = 0;
	/**
	 * Both coordinates start at 0 and are only assigned in the last-known-location branch of
	 * getGPSLocationObject.
	 */
	private double longitude = 0;
	ArrayList<String>  AssignToList;
	/**
	 * These static view references are shared by every instance of the class. onDestroy clears
	 * them only when they still belong to the instance being destroyed, so a newer instance keeps
	 * its views when an older one is torn down.
	 */
	public static EditText applicationStatusSpinner;
	public static Spinner changetoAppStatus;
	public EditText nextactiondateEt;
	public static Spinner timeinhrs;
	public static Spinner timeinmins;
	public static Spinner assignToSpinner;
	public static Spinner userNameSpinner;
	private EditText remarksET;
	private Spinner departmentSpinner;
	private Spinner reasonforNonPayment;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button nextBtn;
	private Button backBtn;
	private Button homeBtn;
	private Button updateFeedbackBtn;	
	private Button saveBtn;
	private Button resetBtn;

	private EditText reasonforassign;

	// Gps
	private String getLatitude;
	private String getLongitude;

	/**
	 * Request code passed to startResolutionForResult when the location settings check asks the
	 * user to change device settings.
	 */
	final  int REQUEST_CHECK_SETTINGS = 101;

	private String accountNumber;
	private String nonPayStr = "";
	private String customerMet;
	private String dispositionCode;
	private String dispositionCodeGroup;
	private String escalateTo;
	private String departmentTypeId;
	private String designationTypeId;
	String userName;

	private List<DispositionMaster> dispositionsCode;
	private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();
	ArrayList<String> dispoString ;
	private HashMap<String, String> departmentHashTable;
	private HashMap<String, String> assignToHashTable;
	private HashMap<String, String> assignToTypeIdHashTable;
	private HashMap<String, String> departmentTypeIdHashTable;
	private  ArrayList<String> userNameArrayList;
	private ArrayList<String> assignDepartmentArrayList;
	ArrayList<String> changeToStatus;
	private ArrayList<String> assignDepartmentArrayListID;
	private ArrayList<String> assignDesignationArrayList;
	private ArrayList<String> assignDesignationListID;
	private ArrayList<String> changeFvArrayList;

	ArrayList<String> userNameList;
	private ArrayList<AssignToPojo> assignToList;
	private ArrayList<NextWorkFlowStatusPojo> changeToCurrentFVList;

	//date
	private Calendar datePicker;
	private int year;
	private int month;
	private int fromDay;
	private int day;
	ArrayList<String> timeInHrs;
	ArrayList<String> timeInmins;

	private SharedPreferences permissionStatus;

	/**
	 * Request code for the runtime permission request made in checkPermission.
	 */
	private static final int PERMISSION_CALLBACK_CONSTANT = 100;
	/**
	 * Request code used when the app details settings screen is opened from checkPermission.
	 */
	private static final int REQUEST_PERMISSION_SETTING = 101;

	private Activity activity;

	/**
	 * checkPermission indexes this array from 0 to 5 by position, so the order and the count of
	 * six must stay as they are. Index 0 also names the SharedPreferences flag key.
	 */
	private String[] permissionsRequired = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Set to true just before the user is sent to the app settings screen from checkPermission.
	 */
	private boolean sentToSettings = false;

	public UpdateApplicationStatusActivity() {}

	/**
	 * Selection state that is filled in by the listeners and by validate, and read when the form
	 * is submitted. Several defaults are a single space rather than an empty string. For
	 * assignToSpinnerString that exact value is what constructJsonForSubmit tests to choose the
	 * body shape, so a new default must still match that check.
	 */
	public String deptSpinnerString = " ";
	private String appstatusString="";
	public String changetoAppStatusString="";
	public String timeinhrsString="";
	public String timeinminsString=" ";
	public String assignToSpinnerString=" ";
	public String userNameSpinnerString="";
	public String nextactiondateEtString=" ";
	public String remarksIfAnyStr=" ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {	

		super.onCreate(savedInstanceState);
		// Replaces the process-wide VM policy with one built with no options, so it enables no
		// VM-level checks.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.update_appstatus_main);	

		changeToStatus = new ArrayList<>();
		AssignToList = new ArrayList<>();
		assignToList = new ArrayList<AssignToPojo>();
		try {

			// If the intent carries no extras, the NullPointerException lands in the catch below.
			// initialize, initializeAllViews and loadTimeSpinnerData are then skipped, but the
			// calls after the try still run.
			Bundle my = getIntent().getExtras();
			// The lead id and status are kept in static fields of another activity. constructJson,
			// constructJsonForSubmit and sendFeedBack read them from there, not from this intent.
			MyleadsSummaryActivity.myLeadID = my.getString("leadID");
			MyleadsSummaryActivity.myAppStatus = my.getString("appStatus");

			// initialize and initializeAllViews must both run before clickListener, which attaches
			// listeners to views from both. loadTimeSpinnerData must run before loadSpinners,
			// which wraps its lists.
			initialize();
			initializeAllViews();
			loadTimeSpinnerData();
			// The workflow name has to be set here, before constructJson reads it in the
			// postCurrentStatus call below.
			HomeActivity.workFLowName = "ConsumerLoanWF";

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The reply comes back in onTaskCompleted under CURRENT_APP_STATUS and supplies the
		// adapter for changetoAppStatus.
		ServerAPIWrapper.postCurrentStatus(this,constructJson());
		// Fills the assign-to spinner from the fixed list with no server call. The listener
		// attached next fires only for positions above 0, so any assignee request happens only
		// after the user picks an entry.
		loadAssignToDesignationData();
		clickListener();
		loadSpinners(); 
	}
	
	/**
	 * Body of the current-status request: the lead's current status, the workflow name, and the
	 * role of the first responsibility in the logged-in profile. If any step throws, for example
	 * when the profile has no responsibilities, the keys added before it are still returned.
	 */
	private String constructJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("CurrentStatus", MyleadsSummaryActivity.myAppStatus);
			jsonObject.accumulate("WorkFlowStatus", HomeActivity.workFLowName);
			jsonObject.accumulate("AccountabilityTypeId", HomeActivity.profileDetails.getResponsibilityInfos().get(0).getRole());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsonObject.toString();
	}
	
	private String constructJsonForSubmit() {
		JSONObject jsonObject = new JSONObject();
		
		 // The list always holds exactly one entry: the picked user name. That is an empty string
		 // if no user was chosen after the last user-name reply.
		 ArrayList<String> userid =new ArrayList<String>();
		 userid.add(userNameSpinnerString);
		// Stays empty if building the body throws. In that case sendFeedBack fails to parse it,
		// keeps the empty string and skips the post.
		String result = "";
		try {
			
			PostAppStatusJson postAppStatusJson = new PostAppStatusJson();
			// A value of exactly one space means no assignee was ever picked, because the field
			// starts as " " and the assign-to listener only overwrites it for positions above 0.
			// In that case a plain object with status, lead id and workflow name is sent.
			// Otherwise a PostAppStatusJson is serialised with Gson, with the picked user as its
			// only user id.
			if(assignToSpinnerString != null && assignToSpinnerString.equalsIgnoreCase(" ")) {
				jsonObject.accumulate("applicationStatus", changetoAppStatusString);
				jsonObject.accumulate("leadId", MyleadsSummaryActivity.myLeadID);
				jsonObject.accumulate("WorkFlowName", HomeActivity.workFLowName);
				result = jsonObject.toString();
				
			} else {
				postAppStatusJson.setApplicationStatus(changetoAppStatusString);
				postAppStatusJson.setLeadId(MyleadsSummaryActivity.myLeadID);
				postAppStatusJson.setWorkFlowName(HomeActivity.workFLowName);
				postAppStatusJson.setUserIds(userid);
				result = new Gson().toJson(postAppStatusJson);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
		
	/**
	 * Binds the form views. It must run before any method that touches the static spinners, and it
	 * overwrites references left by an earlier instance. The current status is shown read-only
	 * from the value stored in onCreate.
	 */
	public void initialize() {

		(applicationStatusSpinner) = (EditText) findViewById(R.id.currentApplicationStatusET);
		(changetoAppStatus) = (Spinner) findViewById(R.id.changetoapplicationcodeET);
		(nextactiondateEt) = (EditText) findViewById(R.id.applicationnextactiondateEt);
		(timeinhrs) = (Spinner) findViewById(R.id.applicationtimeinhrs);
		(timeinmins) = (Spinner) findViewById(R.id.applicationtimeinmins);
		(assignToSpinner) = (Spinner) findViewById(R.id.applicationassignToSpinner);
		(userNameSpinner) = (Spinner) findViewById(R.id.applicationuserNameSpinner);
		(remarksET) = (EditText) findViewById(R.id.remarksifany);
		(updateFeedbackBtn) = (Button) findViewById(R.id.updateApplicationSubmit);
		(departmentSpinner) = (Spinner) findViewById(R.id.deptSpinner);

		applicationStatusSpinner.setText(MyleadsSummaryActivity.myAppStatus);
		applicationStatusSpinner.setEnabled(false);
		assignToSpinner.setEnabled(true);
	}

	@Override
	public void onUserInteraction(){
		// Any touch or key on this screen cancels the shared EcollectHelper.COUNTER_CLASS counter.
		// onResume and onPause start it again.
		EcollectHelper.COUNTER_CLASS.cancel();
	}

	@Override
	public void onResume(){  		
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

	@Override
	protected void onPause(){
		super.onPause();      
		EcollectHelper.COUNTER_CLASS.start();   
	}		

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The context check makes sure only the instance that set the static views clears them,
		// and not an older instance finishing after a newer one was created.
		if (applicationStatusSpinner != null && applicationStatusSpinner.getContext() == this) {
			applicationStatusSpinner = null;
			changetoAppStatus = null;
			timeinhrs = null;
			timeinmins = null;
			assignToSpinner = null;
			userNameSpinner = null;
		}
	}

	private void clickListener() {
		// Returning true on ACTION_DOWN is what makes the matching ACTION_UP arrive. The press
		// dims the logo, and the release restores it and opens the link in a browser when online,
		// or shows an alert otherwise. All other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {  
				case MotionEvent.ACTION_DOWN:  
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP: 

					myBankLogo.setAlpha(1f);
					if(CommonHelper.isOnline(getApplicationContext())){
						String url = "http://www.bank-portal.example/financial/";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;		
			}
		});

		updateFeedbackBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// validate copies the current field values into the string fields that
				// sendFeedBack and constructJsonForSubmit read, so it must run before the submit.
				if (validate() == true) {
					try { 						
						sendFeedBack();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});	 

		departmentSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Position 0 is skipped, so choosing it keeps the values from the previous
				// selection. The two maps are only built in the ASSIGN_TO_DEPARTMENT reply branch,
				// which is also the only code that gives this spinner an adapter.
				if(arg2 > 0) {
					deptSpinnerString = (String) arg0.getItemAtPosition(arg2);
					String deptId = departmentHashTable.get(deptSpinnerString);
					departmentTypeId = departmentTypeIdHashTable.get(deptSpinnerString);
					assignToSpinner.setEnabled(true);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


		userNameSpinner.setOnItemSelectedListener(new OnItemSelectedListener() { 

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if(arg2 > 0) {
					// This value is reset to an empty string every time a new user-name reply
					// arrives, so a name picked for an earlier assignee does not carry over.
					userNameSpinnerString = (String) arg0.getItemAtPosition(arg2);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Each pick above position 0 looks up the designation id and type id by display
				// name and posts a user-name request. The reply rebuilds userNameSpinner, so
				// picking a different assignee always refreshes the list of users.
				if(arg2 > 0) {
					assignToSpinnerString = (String) arg0.getItemAtPosition(arg2);
					String designationId = assignToHashTable.get(assignToSpinnerString);
					designationTypeId = assignToTypeIdHashTable.get(assignToSpinnerString);
					
					String accountType = "BankTo"+departmentTypeId+designationTypeId;
					// Building the body also copies the date field into nextactiondateEtString
					// when the field is not empty.
					String json = createJson(designationId);
					ServerAPIWrapper.getUserName(UpdateApplicationStatusActivity.this, json);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});		

		logOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logging out is left entirely to CommonHelper.logout, with this activity as the
				// context.
				CommonHelper.logout(UpdateApplicationStatusActivity.this);
			}
		});	

		// Same press-and-release pattern as the logo. The release asks for confirmation, and only
		// the Yes button goes back.
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {  
				case MotionEvent.ACTION_DOWN:  
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP: 


					backBtn.setAlpha(1f);

					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateApplicationStatusActivity.this,"Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							onBackPressed();
						}

					});

					AlertDialog alert = builder.create();
					// The window tweaks are applied between create and show, because a window
					// feature can only be requested before the dialog's content is installed.
					alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert.show();

					return true;
				}
				return false;		
			}

		});	

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {  
				case MotionEvent.ACTION_DOWN:  
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP: 


					homeBtn.setAlpha(1f);

					AlertDialog.Builder	builder = IssueReceiptHelper.defaultDialog(UpdateApplicationStatusActivity.this,"Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// Finishing after starting HomeActivity removes this screen from the
							// back stack.
							Intent intent = new Intent(UpdateApplicationStatusActivity.this, HomeActivity.class);
							startActivity(intent);
							finish();

						}
					});

					AlertDialog alert = builder.create();
					alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert.show();

					return true;
				}
				return false;		
			}

		});



		// set on touch listeners

		saveBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {  
				case MotionEvent.ACTION_DOWN:  
					saveBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP: 


					saveBtn.setAlpha(1f);

				}
				return false;		
			}
		});


		// Tapping the date field opens a date picker instead of relying on typed input.
		nextactiondateEt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				fromDatePickerTapped(v);
			}
		});


	}
	
	
	/**
	 * Body of the user-name request: the designation id, the next action date converted by
	 * AppUtils.setDateFormat when the field has text, and the logged-in user's profile id. If the
	 * date field is empty, the NextActionDate key is left out.
	 */
	private  String createJson(String designationId) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("AccountabilityTypeId", designationId);
			Editable nextDate = nextactiondateEt.getText();
			if(!TextUtils.isEmpty(nextDate)) {
				nextactiondateEtString = nextDate.toString();
				jsonObject.accumulate("NextActionDate", AppUtils.setDateFormat(nextactiondateEtString));
			}
			
			jsonObject.accumulate("UserId", HomeActivity.profileDetails.getId());

		} catch (JSONException e) {
			Log.e(TAG, "Error in createJsonObject");
			e.printStackTrace();
		}
		return jsonObject.toString();

	}



	/**
	 * The picker opens on today's date. Calling set with the values just read from the same
	 * Calendar leaves it unchanged.
	 */
	public void fromDatePickerTapped(View v) {
		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
		datePicker.set(year, month, fromDay);
		new DatePickerDialog(this, new OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// DatePicker months are zero-based, so 1 is added. For example, day 5 with month
				// index 2 becomes "05-03-" followed by the year. Single-digit days and months get
				// a leading zero, so the text is always dd-MM-yyyy.
				monthOfYear = monthOfYear + 1;
				nextactiondateEt.setText((dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-" + (monthOfYear < 10 ? "0" + monthOfYear : monthOfYear) + "-" + year);
			}
		}, year, month, fromDay).show();
	}


	/**
	 * If the provider check throws, GPS is treated as off. Off leads to the Play services settings
	 * check. On leads to reading a location and then checking runtime permissions.
	 */
	private void checkGPSLocation() {
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		try {
			gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}



		if (!gps_enabled) {
			checkLocationSettings();
		}
		else { // Location is ON	            
			getGPSLocationObject();// continue geting location	    
			checkPermission();
		}
	}

	/**
	 * Finds the header and navigation controls. clickListener uses them, so this must run first.
	 * The next button is drawn at half opacity.
	 */
	private void initializeAllViews() {
		//MENU ITEMS
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);


		nextBtn.setAlpha(0.5f);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming the back key with true stops the default back handling. The screen only goes
		// back if the user confirms with Yes.
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this,"Are you sure you want to go to the previous page ?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					UpdateApplicationStatusActivity.this.onBackPressed();
				}
			});

			AlertDialog alertD = builder.create();
			alertD.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			alertD.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertD.show();

			return true;
		}		
		return super.onKeyDown(keyCode, event);
	}		


	/**
	 * Reads from the GPS service held statically by LoginActivity. A current fix only turns the
	 * latitude and longitude fields, as they stand, into strings. Without one it falls back to the
	 * last known location, and if that is also null it starts the settings check.
	 */
	private void getGPSLocationObject() {

		if(LoginActivity.mGpsService.getLocation() != null){
			getLatitude = String.valueOf(latitude);
			getLongitude = String.valueOf(longitude);
			Log.d(TAG, "latitude="+latitude+" longitude="+longitude);
			System.out.println("LOCISSUElast_latitude="+latitude+"LOCISSUELOGINlast_longitude="+longitude);
		}else { // try with last location	        
			Location location = LoginActivity.mGpsService.getLastKnownLocation();
			if(location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();

				getLatitude = String.valueOf(latitude);
				getLongitude = String.valueOf(longitude);
				Log.d(TAG, "last_latitude="+latitude+"last_longitude="+longitude);
				System.out.println("ISSUElast_latitude="+latitude+"ISSUELOGINlast_longitude="+longitude);

			}else {	      
				Log.e(TAG, "GPS Last Known Location is also NULL");
				checkLocationSettings();
			}
		}

	}



	/**
	 * Asks Play services whether the device settings meet the GPS service's location request. The
	 * callback then handles the success, resolution-required and unavailable cases.
	 */
	private void checkLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(LoginActivity.mGpsService.getLocationRequest());
		 
		PendingResult<LocationSettingsResult> result =LocationServices.SettingsApi.checkLocationSettings(LoginActivity.mGpsService.getGoogleClient(),builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.SUCCESS:
					Log.i(TAG, "Location Settings Ok...requesting Location updates");
					// Updates are requested before the location is read again, so the service can
					// have a fresh fix to return.
					LoginActivity.mGpsService.requestLocationUpdates();
					getGPSLocationObject();
					break;
				// The system dialog's outcome is delivered back to this activity with
				// REQUEST_CHECK_SETTINGS as the request code.
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
					// Location settings are not satisfied, but this can be fixed  
					// by showing the user a dialog.
					try {
						// Show the dialog by calling startResolutionForResult().
						status.startResolutionForResult(
								UpdateApplicationStatusActivity.this,REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException e) {
						Log.e(TAG, "Could not send intent for settings");
						e.printStackTrace();
					}
					break;
				case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

					Log.i(TAG, "Oops Sorry");  
					// Location settings are not satisfied. However, we have no way 
					// to fix the settings so we won't show the dialog.
					break;
				}

			}

		} );
	}

	/**
	 * Resets the disposition and assignee lists. The disposition list starts with a single empty
	 * entry.
	 */
	private void loaddispositionData() {

		dispoString = new ArrayList<String>();
		dispoString.add("");
		AssignToList = new ArrayList<String>();
		userNameList = new ArrayList<String>();
	}

	/**
	 * Hours run from 1 to 24 (24 entries) and minutes from 1 to 60 (60 entries). Neither list
	 * contains 0.
	 */
	private void loadTimeSpinnerData() {

		timeInHrs = new ArrayList<String>();
		timeInmins = new ArrayList<String>();

		for(int hr=1; hr<25; hr++) {
			timeInHrs.add(String.valueOf(hr));
		}

		for(int min=1; min<61; min++) {

			timeInmins.add(String.valueOf(min));
		}

	}
	
	private void loadSpinners() {
		
		ArrayAdapter<String> timehrsadapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, timeInHrs);
		// setDropDownViewResource keeps only the last layout it is given, so the dropdown uses the
		// platform's simple_spinner_dropdown_item. The emptylayout resource reaches the spinner
		// only through the wrapping adapter.
		timehrsadapter.setDropDownViewResource(R.layout.emptylayout);
		timehrsadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter (timehrsadapter,R.layout.emptylayout,this));
		
		 ArrayAdapter<String> timeminsadapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, timeInmins);
		timeminsadapter.setDropDownViewResource(R.layout.emptylayout);
		timeminsadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinmins.setAdapter(new NothingSelectedSpinnerAdapter (timeminsadapter,R.layout.emptylayout,this));
	}


	// to send feedback after updating 

	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {
		// The disposition date is always today, formatted as yyyy-MM-dd.
		AccountFeedback accountFeedback = new AccountFeedback();
		AccountFeedback_ feedback_ = new AccountFeedback_();
		Date currentDate = new Date();
		try {

			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");	  
			feedback_.setDispositionDate(dateFormat.format(currentDate));
		}catch(Exception e) {
			e.printStackTrace();
		}

		// toString on the field's text never returns null, so this block runs on every submit. The
		// parse acts only as a gate: if the text does not parse as yyyy-MM-dd, for example when
		// the field is empty, the ParseException skips setPTPDate. The parsed Date is discarded,
		// and the raw text is what converDateFormatForTrail receives.
		if((!nextactiondateEtString.equals("") || (nextactiondateEt.getText().toString() != null))) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				sdf.parse(nextactiondateEt.getText().toString());
				feedback_.setPTPDate(IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString()));

			}catch(Exception e) {
				e.printStackTrace();
			}

		}

		feedback_.setRemarks(remarksET.getText().toString());		
		// The assignee stored here is the display name taken from the spinner, not the id found in
		// assignToHashTable.
		feedback_.setAssigneeId(assignToSpinnerString);
		feedback_.setLeadId(MyleadsSummaryActivity.myLeadID);

		accountFeedback.setAccountFeedback(feedback_);

		String result = null;
		try {
			// The submit body comes from constructJsonForSubmit, and the remarks and next action
			// date are then added on top. put replaces any key of the same name already in the
			// body.
			result = constructJsonForSubmit();
			JSONObject body = new JSONObject(result);
			body.put("remarks", feedback_.getRemarks());
			body.put("nextActionDate", feedback_.getPTPDate());
			result = body.toString();
		}catch(Exception e) {
			Log.e(TAG, "Error while converting feedback to Json ");
		}
		// When the device is offline, or the body is empty, nothing is posted and no message is
		// shown.
		if(CommonHelper.isOnline(this) && (result != null) && !result.equals("")) {
			ServerAPIWrapper.postAppStatus(this, result);
		}
	}




	/**
	 * Copies the current view values into the string fields used at submit time. It returns true
	 * in every case, so the submit is never blocked here.
	 */
	private boolean validate() {

		Object dispoSelectedObj = changetoAppStatus.getSelectedItem();
		
		if(dispoSelectedObj != null) {
			// The selected item is cast to NextWorkFlowStatusPojo, the element type of the list
			// built in the CURRENT_APP_STATUS reply. Its id, not its display text, becomes the
			// application status sent on submit.
			changetoAppStatusString = ((NextWorkFlowStatusPojo) dispoSelectedObj).getId();
							
		}

		Editable appStatus = applicationStatusSpinner.getText();
		if(appStatus != null) {
			appstatusString = appStatus.toString();
		}
		
		Object dispoSelectedObj2 = timeinhrs.getSelectedItem();
		if(dispoSelectedObj2 != null) {
			timeinhrsString = dispoSelectedObj2.toString();
		}
		
		Object dispoSelectedObj3 = timeinmins.getSelectedItem();
		if(dispoSelectedObj3 != null) {
			timeinminsString = dispoSelectedObj3.toString();
		}

		// The raw picker text in dd-MM-yyyy form is stored here and replaces any earlier value set
		// by createJson.
		Editable dispoSelectedObj6 = nextactiondateEt.getText();
		if(dispoSelectedObj6 != null) {
			nextactiondateEtString = dispoSelectedObj6.toString();
		}
		
		
		Editable dispoSelectedObj7 = remarksET.getText();
		if(dispoSelectedObj7 != null) {
			remarksIfAnyStr = dispoSelectedObj7.toString();
		}
		
		
		return true;
	}




	
	// Handling REST callback
	@Override
	public void onTaskCompleted(String calledFrom, String result, int statusCode) {
		Log.d("reslt",result);



		// The branches are separate ifs that match with contains rather than equals, so any branch
		// whose constant appears in calledFrom runs.
		if (calledFrom.contains(E2EConstants.GETUSERNAME)) {

			// Only 200 and 201 count as success. Any other code shows an alert with the numeric
			// code and leaves the spinner unchanged.
			if(statusCode != 200 && statusCode != 201 ){

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}else{
				String userName = null;
				try {
					Gson gson = new Gson();
					UserName userNameObj;	 
					// The list and the selected name are reset before parsing. An empty array
					// therefore leaves the old adapter in place while userNameSpinnerString is
					// empty.
					userNameArrayList = new ArrayList<String>();
					userNameSpinnerString = "";
					if(!TextUtils.isEmpty(result)){
						JSONArray jsonArray = new JSONArray(result);
						if(jsonArray.length() > 0) {
							for(int i=0; i<jsonArray.length(); i++){
								userNameObj = new UserName();
								userNameObj = gson.fromJson(jsonArray.getJSONObject(i).toString(), UserName.class);
								userName = userNameObj.getName();

								userNameArrayList.add(userName);
							}

							ArrayAdapter<String> userNameAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,userNameArrayList);
							userNameAdapter.setDropDownViewResource(R.layout.emptylayout);
							userNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter (userNameAdapter,R.layout.emptylayout,this));


						}

					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}

		}

		// A successful designation reply replaces the lists, the maps and the adapter that
		// loadAssignToDesignationData built from the fixed list.
		if (calledFrom.contains(E2EConstants.ASSIGN_TO_DESIGNATION)) {

			if(statusCode != 200 && statusCode != 201 ){

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}else{
				try {
					Gson gson = new Gson();
					AssignDestination assignDestinationObj;	 
					assignDesignationArrayList = new ArrayList<String>();
					assignDesignationListID = new ArrayList<String>();
					assignToHashTable = new HashMap<String,String>();
					// Both maps are keyed by display name, which is what the assign-to listener
					// looks up. A name repeated in the reply keeps only its last entry's values.
					assignToTypeIdHashTable = new HashMap<String, String>();
					if(!TextUtils.isEmpty(result)){
						JSONArray jsonArray = new JSONArray(result);
						for(int i=0; i<jsonArray.length(); i++){
							assignDestinationObj = new AssignDestination();
							assignDestinationObj = gson.fromJson(jsonArray.getJSONObject(i).toString(), AssignDestination.class);

							assignDesignationArrayList.add(assignDestinationObj.getName());
							assignDesignationListID.add(assignDestinationObj.getId());
							assignToHashTable.put(assignDestinationObj.getName(), assignDestinationObj.getId());
							assignToTypeIdHashTable.put(assignDestinationObj.getName(), assignDestinationObj.getDesignationTypeId());
						}

						ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,assignDesignationArrayList);
						departmentAdapter.setDropDownViewResource(R.layout.emptylayout);
						departmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter (departmentAdapter,R.layout.emptylayout,this));


					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}

		}

		// This reply is the only code that gives the department spinner an adapter and fills
		// departmentHashTable and departmentTypeIdHashTable, which its listener reads.
		if (calledFrom.contains(E2EConstants.ASSIGN_TO_DEPARTMENT)) {

			if(statusCode != 200 && statusCode != 201 ){

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}else{
				try {
					Gson gson = new Gson();
					AssignDepartment assignDepartmentObj;	 
					assignDepartmentArrayList = new ArrayList<String>();
					assignDepartmentArrayListID = new ArrayList<String>();
					departmentHashTable = new HashMap<String,String>();
					departmentTypeIdHashTable = new HashMap<String, String>();
					
					if(!TextUtils.isEmpty(result)){
						JSONArray jsonArray = new JSONArray(result);
						for(int i=0; i<jsonArray.length(); i++){
							assignDepartmentObj = new AssignDepartment();
							assignDepartmentObj = gson.fromJson(jsonArray.getJSONObject(i).toString(), AssignDepartment.class);

							assignDepartmentArrayList.add(assignDepartmentObj.getName());
							assignDepartmentArrayListID.add(assignDepartmentObj.getId());
							departmentHashTable.put(assignDepartmentObj.getName(), assignDepartmentObj.getId());
							departmentTypeIdHashTable.put(assignDepartmentObj.getName(), assignDepartmentObj.getDepartmentTypeId());
						}

						ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,assignDepartmentArrayList);
						departmentAdapter.setDropDownViewResource(R.layout.emptylayout);
						departmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						departmentSpinner.setAdapter(new NothingSelectedSpinnerAdapter (departmentAdapter,R.layout.emptylayout,this));


					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}

		}

		// On success HomeActivity is started without finishing this activity, so this screen
		// remains on the back stack.
		if (calledFrom.contains(EcollectConstants.SUBMIT_APPSTATUS)) {

			if(statusCode != 200 && statusCode != 201 ){

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}else{
				try {
					Intent intent = new Intent(this,HomeActivity.class);
					startActivity(intent);
					
				}catch(Exception e) {
					e.printStackTrace();
				}
			}

		}

		// The allowed next statuses are kept as NextWorkFlowStatusPojo objects. validate relies on
		// this when it casts the selected item to read its id.
		if (calledFrom.contains(EcollectConstants.CURRENT_APP_STATUS)) {

			if(statusCode != 200 && statusCode != 201 ){

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}else{
				try {
					Gson gson = new Gson();
					NextWorkFlowStatusPojo changeCurrentStatusObj = new NextWorkFlowStatusPojo();	 
					changeToCurrentFVList = new ArrayList<NextWorkFlowStatusPojo>();
					if(!TextUtils.isEmpty(result)){
						JSONArray jsonArray = new JSONArray(result);
						if(jsonArray.length() > 0) {
							for(int i=0; i<jsonArray.length(); i++){
								changeCurrentStatusObj = gson.fromJson(jsonArray.getJSONObject(i).toString(), NextWorkFlowStatusPojo.class);
								changeToCurrentFVList.add(changeCurrentStatusObj);
								
							}

							ChangeToAppStatusAdapter appStatusAdapter = new ChangeToAppStatusAdapter(this,changeToCurrentFVList);
							changetoAppStatus.setAdapter(new NothingSelectedSpinnerAdapter (appStatusAdapter,R.layout.emptylayout,this));
			
						}
					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Does nothing when all six permissions are granted. Otherwise it shows a rationale dialog if
	 * any permission needs one. If none does and the stored flag is set, it offers the settings
	 * screen. If neither applies, it requests the permissions directly. For example, the first
	 * call requests directly and sets the flag, and a later call where no rationale is due goes to
	 * the settings path.
	 */
	private void checkPermission(){
		if(ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED) {

			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])) {

				//Show Information about why you need the permission
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();
			} else if (permissionStatus.getBoolean(permissionsRequired[0],false)) {
				//Previously Permission Request was cancelled with 'Dont Ask Again',
				// Redirect to Settings after showing Information about why you need the permission
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						sentToSettings = true;
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
						Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();

			} else {
				//just request the permission
				ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);

			}

			// The flag is written whenever any permission is missing, whichever branch ran above.
			// It is keyed by the name of the first permission in the array.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();

		}
	}
	
	
	/**
	 * Builds the same lists, maps and adapter as the ASSIGN_TO_DESIGNATION reply branch, but from
	 * the fixed list. The assign-to spinner therefore has entries before any server reply arrives.
	 */
	private void loadAssignToDesignationData() {
		assignDesignationArrayList = new ArrayList<String>();
		assignDesignationListID = new ArrayList<String>();
		assignToHashTable = new HashMap<String,String>();
		assignToTypeIdHashTable = new HashMap<String, String>();
		
		ArrayList<AssignDestination> assignDestinationList = setAssignDesignationInList();
		for(int i=0; i<assignDestinationList.size(); i++){
			
			AssignDestination assignDestinationObj = assignDestinationList.get(i);
			assignDesignationArrayList.add(assignDestinationObj.getName());
			assignDesignationListID.add(assignDestinationObj.getId());
			// Names are the map keys, so a repeated name keeps only the values of its last entry.
			// The fixed list therefore gives every entry a distinct name.
			assignToHashTable.put(assignDestinationObj.getName(), assignDestinationObj.getId());
			assignToTypeIdHashTable.put(assignDestinationObj.getName(), assignDestinationObj.getDesignationTypeId());
		}

		ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,assignDesignationArrayList);
		departmentAdapter.setDropDownViewResource(R.layout.emptylayout);
		departmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter (departmentAdapter,R.layout.emptylayout,this));
	}
	
	
	/**
	 * Returns 30 fixed entries in the order they appear in the spinner. Each entry is built from
	 * two strings, and many entries share the same first string.
	 */
	private ArrayList<AssignDestination> setAssignDesignationInList() {
		ArrayList<AssignDestination> designationList = new ArrayList<AssignDestination>();


		AssignDestination group_headDest = new AssignDestination("BankToHeadofficeBIHP", "Group Head LASF");
		designationList.add(group_headDest);
		AssignDestination group_fcDest = new AssignDestination("BankToHeadofficeBIHP", "Group FC");
		designationList.add(group_fcDest);
		AssignDestination exe_assistantDest = new AssignDestination("BankToHeadofficeBIHP", "Executive Assistant");
		designationList.add(exe_assistantDest);
		AssignDestination group_misDest = new AssignDestination("BankToHeadofficeBIHP", "Group MIS");
		designationList.add(group_misDest);
		
		AssignDestination sales_managerDest = new AssignDestination("BankToBackEndSalesBIHP", "Sales and Product Manager");
		designationList.add(sales_managerDest);
		
		AssignDestination sme_officerDest = new AssignDestination("BankToBackEndSalesBIBP", "SME Officers");
		designationList.add(sme_officerDest);
		AssignDestination admin_officerDest = new AssignDestination("BankToBackEndSalesBIBP", "Admin Officers");
		designationList.add(admin_officerDest);
		AssignDestination aassistant_managerDest = new AssignDestination("BankToBackEndSalesBIBP", "Assistant Manager Sales");
		designationList.add(aassistant_managerDest);
		AssignDestination portf_manager_aDest = new AssignDestination("BankToBackEndSalesBIBP", "Portfolio Manager A");
		designationList.add(portf_manager_aDest);
		AssignDestination portf_manager_bDest = new AssignDestination("BankToBackEndSalesBIBP", "Portfolio Manager B");
		designationList.add(portf_manager_bDest);
		AssignDestination portf_manager_cDest = new AssignDestination("BankToBackEndSalesBIBP", "Portfolio Manager C");
		designationList.add(portf_manager_cDest);
		
		AssignDestination develop_officersDest = new AssignDestination("BankToFrontEndSalesFOS", "Business Development Officer");
		designationList.add(develop_officersDest);
		
		AssignDestination pmDest = new AssignDestination("BankToFrontEndSalesBIBP", "PM Assistant");
		designationList.add(pmDest);
		
		AssignDestination gm_creditDest = new AssignDestination("BankToBackEndCreditBIHP", "General Manager");
		designationList.add(gm_creditDest);
		AssignDestination credit_riskDest = new AssignDestination("BankToBackEndCreditBIHP", "Credit Risk Manager");
		designationList.add(credit_riskDest);
		
		AssignDestination credit_riskSMEDest = new AssignDestination("BankToBackEndCreditBIBP", "Credit Risk SME");
		designationList.add(credit_riskSMEDest);
		
		AssignDestination adjudicatorsDest = new AssignDestination("BankToFrontEndCreditBIBP", "Credit Adjudicators");
		designationList.add(adjudicatorsDest);
		
		AssignDestination finance_managerDest = new AssignDestination("BankToBackEndInternalBIHP", "Finance Manager");
		designationList.add(finance_managerDest);
		AssignDestination asmanager_collDest = new AssignDestination("BankToBackEndInternalBIHP", "Assistant manager Collections");
		designationList.add(asmanager_collDest);
		AssignDestination senacc_officerDest = new AssignDestination("BankToBackEndInternalBIHP", "Senior Accounting Officer");
		designationList.add(senacc_officerDest);
		AssignDestination senior_debtmgrDest = new AssignDestination("BankToBackEndInternalBIHP", "Senior Debt Management Officer");
		designationList.add(senior_debtmgrDest);
		
		AssignDestination acc_officersDest = new AssignDestination("BankToBackEndInternalBIBP", "Accounting Officers");
		designationList.add(acc_officersDest);
		
		AssignDestination coll_officersDest = new AssignDestination("BankToFrontEndInternalBIBP", "Collections Officers");
		designationList.add(coll_officersDest);
		
		AssignDestination crm_smeDest = new AssignDestination("BankToBackEndInternalBIBP", "CRM SME & Projects");
		designationList.add(crm_smeDest);
		AssignDestination adjudDest = new AssignDestination("BankToBackEndInternalBIBP", "Adjudicators");
		designationList.add(adjudDest);
		AssignDestination operManagerDest = new AssignDestination("BankToBackEndInternalBIBP", "Operations Manager");
		designationList.add(operManagerDest);
		AssignDestination operSupDest = new AssignDestination("BankToBackEndInternalBIBP", "Operations Supervisor");
		designationList.add(operSupDest);
		AssignDestination misOfficerDest = new AssignDestination("BankToBackEndInternalBIBP", "MIS Officer");
		designationList.add(misOfficerDest);
		AssignDestination hrAssistantDest = new AssignDestination("BankToBackEndInternalBIBP", "HR Assistant");
		designationList.add(hrAssistantDest);

		AssignDestination adminOperationDest = new AssignDestination("BankToOperationsBIBP", "Admin");
		designationList.add(adminOperationDest);
	
		return designationList;
	}
	
	
}
