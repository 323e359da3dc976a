/*
 * Records a follow-up on a lead: the user picks a disposition group and code, a designation and a
 * user to assign, a next-action date and time and remarks, and the screen posts them with the
 * device location. onCreate wires the views, asks ServerAPIWrapper for disposition groups, fills
 * the designation and time spinners locally and binds GPSService2. Server replies come back
 * through onTaskCompleted, keyed by operation id, and refill the dependent spinners: group to
 * code, designation to user. Binding the service starts the location checks, which store latitude
 * and longitude in fields read when posting. A successful feedback post triggers the location
 * post, and that post's success closes the screen.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserNameAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.AssignDepartment;
import com.solvavel.e2e.pojo.AssignDestination;
import com.solvavel.e2e.pojo.DispCode;
import com.solvavel.e2e.pojo.DispCodeGroup;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.UserName;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnTaskCompleted lets every ServerAPIWrapper call made with this activity report
 * back through onTaskCompleted. OnRequestPermissionsResultCallback routes the answer to the
 * runtime permission request into onRequestPermissionsResult.
 */
public class UpdateTrail extends Activity implements OnTaskCompleted, ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String ACCOUNT_DETAILS = "accountDetails";
    public static final String ACNT_NO = "ACCOUNT_NUMBER";
    public final static String CLASS_NAME = "UpdateTrail";
    /**
     * Prefix for the error text that processUpdatefeedbackResponse shows when a failed response
     * has no body.
     */
    private static final String ERROR_MESS = "Error code : ";
    /**
     * Request code passed to every requestPermissions call here; onRequestPermissionsResult acts
     * only on results that carry this code.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    /**
     * Used as the request code both for opening the app's settings page from checkPermission and
     * for the location-settings resolution dialog in checkLocationSettings.
     */
    private static final int REQUEST_PERMISSION_SETTING = 101;
    /**
     * These spinners and the GPS service are static. Every new instance replaces them in
     * initialize and in onServiceConnected, and onDestroy releases its own spinners.
     */
    public static Spinner dispositiongroup, changetodispositioncodeET, timeinhrs, timeinmins, assignToSpinner, departmentSpinner, userNameSpinner;
    public static GPSService2 mGpsService;
    /**
     * timeInHrs and timeInmins are filled by loadTimeSpinnerData and wrapped by loadSpinners, so
     * they must exist before loadSpinners runs.
     */
    ArrayList<String> AssignIdToList, AssignToList, timeInHrs, timeInmins, dispoString, userNameList;
    String userName;
    private final String TAG = "Update Feedback";
    public EditText nextactiondateEt;
    private EditText reasonforassign, remarksET;
    private Button updateFeedbackBtn, nextBtn, saveBtn, resetBtn, backBtn, homeBtn;
    private ToggleButton logOut;
    private ImageView myBankLogo;
    /**
     * Latitude and longitude stay at 0.0 until getGPSLocationObject obtains a location.
     * sendFeedBack and createGeoLocationJson send them as they are, so 0.0 on the server means no
     * reading was taken.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String getLatitude;
    private String getLongitude;
    /**
     * Set from the department and designation spinner listeners by looking up the selected name in
     * the matching type-id map; both stay null until those spinners are used.
     */
    private String departmentTypeId, designationTypeId;
    /**
     * The names cross over: dispArrayList and dispArrayListID hold disposition code names and
     * codes from the DISP_CODE reply, while dispCodeArrayList and dispCodeArrayListID hold group
     * names and group ids. In each pair, index i belongs to spinner position i + 1 because of the
     * placeholder row.
     */
    private ArrayList<String> dispArrayList, dispArrayListID, dispCodeArrayList, dispCodeArrayListID, assignDesignationArrayList, assignDesignationListID, assignDepartmentArrayList, assignDepartmentArrayListID;
    private Activity activity;
    private Context context;
    private String dispositionCode, dispositionCodeGroup;
    private List<DispositionMaster> dispositionsCode;
    final int REQUEST_CHECK_SETTINGS = 101;
    private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();
    private String nonPayStr = "";
    private Spinner reasonforNonPayment;
    private String escalateTo, customerMet;
    private String accountNumber;
    /**
     * The order matters: checkPermission reads indices 0 to 5 one by one,
     * onRequestPermissionsResult tests the rationale only for 0 to 3, and index 0 is also the key
     * of the "asked before" flag in permissionStatus.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Loaded at the end of onCreate. checkPermission is reached only from onServiceConnected,
     * which runs on the main thread after onCreate returns, so the preferences are loaded by then.
     */
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;
    /**
     * Disposition group value sent as DispositionGroup. It stays empty until a group is chosen,
     * and validate rejects it while it is blank.
     */
    private String dispositionString = "";
    /**
     * These hold the form values between validate and sendFeedBack. The single-space defaults trim
     * to empty, so validate treats them as not chosen, and the time fields start at "00".
     */
    public String changetodispositioncodeETString = "", timeinhrsString = "00", timeinminsString = "00", assignToSpinnerString = " ",
            deptSpinnerString = " ", userNameSpinnerString = "", nextactiondateEtString = " ", remarksIfAnyStr = " ";
    /**
     * Today's year, month and day, used to open the date picker on the current date.
     */
    private int fromDay, year, month, day;
    private Calendar datePicker;
    /**
     * bindService returns before the connection callback runs, so mBound is still false during
     * onCreate; the location checks start from onServiceConnected instead.
     */
    boolean mBound = false;

    // Defines callbacks for service binding, passed to bindService()
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to GPSService2, cast the IBinder and get the service instance
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            // mGpsService must be assigned before checkGPSLocation, because every location method
            // here dereferences it.
            mGpsService = binder.getService();
            checkGPSLocation();
            // The flag is raised only after the first location check has already started.
            mBound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; mGpsService keeps its last reference.
            mBound = false;
        }
    };
    private HashMap<String, String> assignToHashTable, assignToTypeIdHashTable, departmentHashTable, departmentTypeIdHashTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A VM policy built with no detections replaces the process-wide policy, so no VM-level
        // StrictMode checks, such as file URI exposure, stay active.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);
        setContentView(R.layout.update_trail_main);
        // activity is used by the permission dialogs and requests, context by UserNameAdapter.
        activity = UpdateTrail.this;
        context = UpdateTrail.this;
        // initialize must come first: initializeAllViews enables assignToSpinner, and
        // clickListener attaches listeners to views set by both calls, so a different order fails
        // with a null reference.
        initialize();
        initializeAllViews();
        // The request returns at once; onTaskCompleted's DISP_CODE_GROUP branch is the code that
        // later fills dispositiongroup.
        ServerAPIWrapper.getDispCodeGroup(UpdateTrail.this);
        loadAssignToDesignationData();
        clickListener();
        // The time lists must exist before loadSpinners wraps them in adapters.
        loadTimeSpinnerData();
        loadSpinners();
        try {
            // The lead id is kept in a static field of MyleadsSummaryActivity and read back by
            // sendFeedBack. If the intent has no extras, getExtras() returns null, and the
            // resulting exception also skips startGPSService, so no location is read.
            MyleadsSummaryActivity.myLeadID = getIntent().getExtras().getString("leadID");
            startGPSService();
            if (mBound) {
                checkLocationSettings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // nextactiondateEtString starts as a single space, which trims to empty, so the hour and
        // minute spinners begin disabled; picking a date in the date picker enables them.
        if (nextactiondateEtString == null || nextactiondateEtString.trim().equals("")) {
            timeinhrs.setEnabled(false);
            timeinmins.setEnabled(false);
        } else {
            timeinhrs.setEnabled(true);
            timeinmins.setEnabled(true);
        }

        permissionStatus = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
    }


    /**
     * BIND_AUTO_CREATE creates the service if it is not running. All later location work is driven
     * by mConnection's callbacks.
     */
    private void startGPSService() {

        Intent intent = new Intent(UpdateTrail.this, GPSService2.class);

        try {
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConnection);
        // dispositiongroup stands for all seven static spinners, since initialize assigns them
        // together from the same layout.
        if (dispositiongroup != null && dispositiongroup.getContext() == this) {
            dispositiongroup = changetodispositioncodeET = timeinhrs = timeinmins = assignToSpinner = departmentSpinner = userNameSpinner = null;
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the layout set there. The
     * static spinners now point at this instance's views.
     */
    public void initialize() {
        dispositiongroup = (Spinner) findViewById(R.id.dispositiongroup);
        changetodispositioncodeET = (Spinner) findViewById(R.id.changetodispositioncodeET);
        nextactiondateEt = (EditText) findViewById(R.id.nextactiondateEt);
        timeinhrs = (Spinner) findViewById(R.id.timeinhrs);
        timeinmins = (Spinner) findViewById(R.id.timeinmins);
        assignToSpinner = (Spinner) findViewById(R.id.assignToSpinner);
        departmentSpinner = (Spinner) findViewById(R.id.deptSpinner);
        userNameSpinner = (Spinner) findViewById(R.id.userNameSpinner);

        remarksET = (EditText) findViewById(R.id.remarksifany);
        updateFeedbackBtn = (Button) findViewById(R.id.updateTrailSubmit);
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key cancels the shared EcollectHelper.COUNTER_CLASS; onResume and onPause
        // start it again.
        EcollectHelper.COUNTER_CLASS.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        EcollectHelper.COUNTER_CLASS.start();
    }

    /**
     * Attaches listeners to views set by initialize and initializeAllViews, so it must run after
     * both.
     */
    private void clickListener() {
        myBankLogo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN must return true, or the view never receives the matching ACTION_UP
                // that performs the action.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        // When offline, only an alert is shown and nothing is opened.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/financial/"));
                            startActivity(i);

                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }

        });
        // Submit runs validate and then sendFeedBack. Exceptions from sendFeedBack are printed and
        // the screen stays open.
        updateFeedbackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()){
                    try {
                        if (validate()) {

                            sendFeedBack();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        logOut.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                CommonHelper.logout(UpdateTrail.this);
            }
        });

        // Same dim-on-press pattern as the logo. The action waits for ACTION_UP and a confirmation
        // dialog.
        backBtn.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        AlertDialog.Builder alert = IssueReceiptHelper.defaultDialog(UpdateTrail.this, "Are you sure you want to go to the previous page ?");
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Calling onBackPressed directly does not go through onKeyDown, so
                                // the confirmation is not shown a second time.
                                onBackPressed();
                            }
                        });
                        final AlertDialog alert1 = alert.create();
                        alert1.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        // requestWindowFeature must be called before show, which adds the dialog's
                        // content; after that it throws.
                        alert1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alert1.show();
                        return true;
                }
                return false;
            }
        });

        homeBtn.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        AlertDialog.Builder alert = IssueReceiptHelper.defaultDialog(UpdateTrail.this, "Are you sure you want to go to the home page ?");
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(UpdateTrail.this, HomeActivity.class);
                                startActivity(intent);
                                // finish removes this screen so going back from HomeActivity does
                                // not return here.
                                finish();
                            }
                        });
                        final AlertDialog alert1 = alert.create();
                        alert1.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        alert1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alert1.show();
                        return true;
                }
                return false;
            }
        });

        dispositiongroup.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner reports an initial selection of position 0, the placeholder, when an
                // adapter is set. The guard skips it, and a real position p maps to
                // dispCodeArrayListID at p - 1; the third group, position 3, reads index 2.
                if(position>0) {
                    Object selectedObjectId = dispCodeArrayListID.get(dispositiongroup.getSelectedItemPosition() - 1);
                    if (selectedObjectId != null) {
                        // A null id leaves the previous dispositionString in place, and the code
                        // request below still goes out with it.
                        dispositionString = selectedObjectId.toString();
                    }
                    // The reply replaces changetodispositioncodeET's adapter in the DISP_CODE
                    // branch, which drops any code picked for the earlier group.
                    ServerAPIWrapper.getDispCode(UpdateTrail.this, dispositionString);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        changetodispositioncodeET.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position>0) {
                    // Only the display name is stored here; validate replaces it with the matching
                    // code from dispArrayListID before sendFeedBack reads it.
                    changetodispositioncodeETString = (String) parent.getItemAtPosition(position);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        userNameSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // There is no position check here, so any selected UserName's id becomes the
                // assignee id; a null item keeps the earlier value.
                UserName selectedObject = (UserName) userNameSpinner.getSelectedItem();
                if (selectedObject != null) {
                    userNameSpinnerString = selectedObject.getUserId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The name is the key into both maps. The id is sent with getUserName, and the reply
                // refills userNameSpinner.
                if(position>0) {
                    assignToSpinnerString = (String) parent.getItemAtPosition(position);


                    String accountabilityId = assignToHashTable.get(assignToSpinnerString);
                    // The type id comes from the same name key as the accountability id, so two
                    // designations with the same name share one entry, the last one stored.
                    designationTypeId = assignToTypeIdHashTable.get(assignToSpinnerString);
                    String paymentType = "BankTo" + departmentTypeId + designationTypeId;
                    // createJson also adds the next-action date when one is entered, so choosing
                    // the date before the designation changes the user request.
                    String userNameJson = createJson(accountabilityId);
                    ServerAPIWrapper.getUserName(UpdateTrail.this, userNameJson);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        departmentSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position>0) {
                    deptSpinnerString = (String) parent.getItemAtPosition(position);
                    String deptId = departmentHashTable.get(deptSpinnerString);
                    // departmentTypeId is null until a department is chosen this way.
                    departmentTypeId = departmentTypeIdHashTable.get(deptSpinnerString);
                    // Picking a department turns assignToSpinner on, although initializeAllViews
                    // already enables it.
                    assignToSpinner.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Validates and sends like Submit but without its try/catch. ACTION_UP has no return, so
        // it falls out of the switch and returns false after sending.
        saveBtn.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        if (validate()) {
                            sendFeedBack();
                        }
                }
                return false;
            }
        });

        nextactiondateEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the date field opens the picker instead of relying on typed text.
                fromDatePickerTapped(v);
            }
        });
    }


    /**
     * The picker opens on today's date, taken from a fresh Calendar each time.
     */
    public void fromDatePickerTapped(View v) {
        datePicker = Calendar.getInstance();
        year = datePicker.get(Calendar.YEAR);
        month = datePicker.get(Calendar.MONTH);
        fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
        datePicker.set(year, month, fromDay);

        final DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // The time spinners become usable only once a date exists, matching the check in
                // onCreate.
                timeinhrs.setEnabled(true);
                timeinmins.setEnabled(true);

                // DatePicker months are 0-based, so 1 is added before formatting.
                monthOfYear = monthOfYear + 1;
                String Day, Month;

                // Day and month are zero-padded to two digits: day 5 with month index 2 gives
                // "05-03-" followed by the year, which is the dd-MM-yyyy pattern getNumberOfDays
                // parses.
                Day = (dayOfMonth < 10) ? ("0" + dayOfMonth) : String.valueOf(dayOfMonth);
                Month = (monthOfYear < 10) ? ("0" + monthOfYear) : String.valueOf(monthOfYear);
                nextactiondateEt.setText(Day + "-" + Month + "-" + year);

            }


        }, year, month, fromDay);

        dpd.show();
    }

    /**
     * Looks up the header and navigation views; assignToSpinner must already be set by initialize.
     */
    private void initializeAllViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);

        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        nextBtn.setAlpha(.5f);

        assignToSpinner.setEnabled(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not finished unless the user
        // answers Yes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alert = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    onBackPressed();
                }
            });

            final AlertDialog alert1 = alert.create();
            alert1.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            alert1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert1.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hours run 0 to 23 (24 entries) and minutes 0 to 59 (60 entries), without zero padding. The
     * spinner adapters add a placeholder row in front of each list.
     */
    private void loadTimeSpinnerData() {
        timeInHrs = new ArrayList<String>();
        timeInmins = new ArrayList<String>();
        int i, j;
        for (i = 0; i < 24; i++) {
            timeInHrs.add(String.valueOf(i));
        }
        for (j = 0; j < 60; j++) {
            timeInmins.add(String.valueOf(j));
        }
        userNameList = new ArrayList<String>();
        userNameList.add("sample username data");
    }

    @SuppressLint("SimpleDateFormat")
    public static int getNumberOfDays(String dateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdf.parse(dateString);
            DateTime thedate1 = new DateTime(date);
            DateTime thedate2 = new DateTime().withTimeAtStartOfDay();
            return Days.daysBetween(thedate1.toDateTime(), thedate2.toDateTime()).getDays();
        } catch (Exception e) {
            Log.e("IssueReceiptHelper", "error while calculating number of days", e);
        }
        return 0;
    }

    /**
     * Each adapter is wrapped in NothingSelectedSpinnerAdapter, so spinner position 1 holds "0"
     * and position p holds the value p - 1.
     */
    private void loadSpinners() {

        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, timeInHrs);

        spinnerArrayAdapter2.setDropDownViewResource(R.layout.emptylayout);
        // The second call replaces the first, so drop-down rows use simple_spinner_dropdown_item.
        spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter2,
                R.layout.emptylayout, this));

        ArrayAdapter<String> spinnerArrayAdapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, timeInmins);
        spinnerArrayAdapter3.setDropDownViewResource(R.layout.emptylayout);
        spinnerArrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        timeinmins.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter3,
                R.layout.emptylayout, this));

    }


    // Builds the feedback from the selected values and posts it to the server when online.
    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack() {

        AccountFeedback_ feedbackPOJO = new AccountFeedback_();


        if (!nextactiondateEtString.equals("") || nextactiondateEt.getText().toString() != null) {

            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

            try {
                // The converted date gets the hour and minute strings as stored: hours "9" and
                // minutes "5" give " 9:5", since the spinner values are not padded, while
                // untouched fields keep "00". If the conversion throws, PTPDate is left unset and
                // the post still goes ahead.
                String dateTime = IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString()) + " " + timeinhrsString + ":" + timeinminsString;
                feedbackPOJO.setPTPDate(dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Remarks are read straight from the view, not from remarksIfAnyStr.
        feedbackPOJO.setRemarks(remarksET.getText().toString());
        feedbackPOJO.setAssigneeId(userNameSpinnerString);
        // By this point validate has turned the code field into the code from dispArrayListID.
        feedbackPOJO.setDispositionCode(changetodispositioncodeETString);
        feedbackPOJO.setDispositionGroup(dispositionString);
        feedbackPOJO.setLeadId(MyleadsSummaryActivity.myLeadID);
        // These fields are always sent empty or as 0 from this screen.
        feedbackPOJO.setDispositionDate("");
        feedbackPOJO.setNewContactNo("");
        feedbackPOJO.setCity("");
        feedbackPOJO.setNewAddress("");
        feedbackPOJO.setNewArea("");
        feedbackPOJO.setReallocationRequestReason("");
        feedbackPOJO.setEscalateTo("");
        feedbackPOJO.setPTPAmount(0);
        feedbackPOJO.setCustomerMet("");
        feedbackPOJO.setIsReallocationRequest("");
        // Location values come from the latest getGPSLocationObject call, or 0.0 if it never
        // obtained a location.
        feedbackPOJO.setLatitude(String.valueOf(latitude));
        feedbackPOJO.setLongitude(String.valueOf(longitude));

        String feedbackPOjoJson = null;
        try {
            Gson gson = new Gson();
            feedbackPOjoJson = gson.toJson(feedbackPOJO);
        } catch (Exception e) {
            Log.e(TAG, "Error while converting feedback to Json ");
        }
        // When offline, nothing is sent and no message is shown.
        if (CommonHelper.isOnline(UpdateTrail.this)) {
            if (feedbackPOjoJson != null && !feedbackPOjoJson.equals("")) {
                ServerAPIWrapper.postFeedback(UpdateTrail.this, feedbackPOjoJson);

            }
        }
    }

    /*
       Validates the mandatory fields and shows a message for the first one that is missing:
        disposition code group
        disposition code
        assign to designation
        next action date (not more than 30 days)
   */
    private boolean validate() {

        try {
            // Spinner
            Object objectDispCode = dispositiongroup.getSelectedItem();
            // The group value is the selected entry's text.
            if (objectDispCode != null) {
                dispositionString = objectDispCode.toString();
            }

            // Position 0 is the "nothing selected" entry
            int dispCodePosition = changetodispositioncodeET.getSelectedItemPosition();
            // Position p maps to dispArrayListID at p - 1, so position 2 reads index 1. If codes
            // were never loaded, or the placeholder is selected, the code becomes empty and the
            // check below fails.
            if (dispArrayListID != null && dispCodePosition > 0) {
                Object objectDispCodeGroupId = dispArrayListID.get(dispCodePosition - 1);
                if (objectDispCodeGroupId != null) {
                    changetodispositioncodeETString = objectDispCodeGroupId.toString();
                }
            } else {
                changetodispositioncodeETString = "";
            }

            // Spinner
            Object objectHourSpinner = timeinhrs.getSelectedItem();
            // The selected item is the unpadded list text, for example "7" for seven o'clock.
            if (objectHourSpinner != null) {
                timeinhrsString = objectHourSpinner.toString();
            }
            // Spinner
            Object objectMinSpinner = timeinmins.getSelectedItem();
            if (objectMinSpinner != null) {
                timeinminsString = objectMinSpinner.toString();
            }

            // Edittext
            Editable editableText = nextactiondateEt.getText();
            if (editableText != null) {
                nextactiondateEtString = editableText.toString();
            }
            editableText = remarksET.getText();
            if (editableText != null) {
                remarksIfAnyStr = editableText.toString();
            }

            // Checks run in order, and only the first missing field gets a message and returns
            // false.
            if (dispositionString == null || dispositionString.trim().equals("")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "“Please select Disposition code group");
                return false;

            } else if (changetodispositioncodeETString == null || changetodispositioncodeETString.trim().equals("")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please select Disposition code");
                return false;

            } else if (assignToSpinnerString == null || assignToSpinnerString.trim().equals("")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please select Assign to Designation");
                return false;

            } else if(nextactiondateEtString == null || nextactiondateEtString.trim().equals("")){
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "“Please select Next Action Date");
                return false;

            }
            else if (getNumberOfDays(nextactiondateEtString)<-30){
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Next action date cannot be more than 30 days.");
                return false;

            }


        } catch (Exception e) {
            // An exception in any step is printed and the method falls through to return true.
            e.printStackTrace();

        }
        return true;
    }

    @Override
    public void onTaskCompleted(String oprationId, String output, int oAuthuserNamerorCode) {
        // Each branch is a separate if using contains, so an id whose text contains more than one
        // constant runs every matching branch. Only statuses 200 and 201 count as success; any
        // other code is shown in an alert.
        if (oprationId.contains(E2EConstants.DISP_CODE)) {
            if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
                try {
                    Gson g = new Gson();
                    dispArrayList = new ArrayList<String>();
                    dispArrayListID = new ArrayList<String>();
                    // The body must be a JSON array; each element is mapped through Gson, and a
                    // parse failure is printed and leaves the spinner as it was.
                    JSONArray array = new JSONArray(output);
                    DispCode dispCode = null;
                    for (int i = 0; i < array.length(); i++) {
                        dispCode = new DispCode();
                        dispCode = g.fromJson(array.getJSONObject(i).toString(), DispCode.class);
                        // Names and codes are added at the same index, which validate relies on
                        // when it maps a spinner position back to a code.
                        dispArrayList.add(dispCode.getName());
                        dispArrayListID.add(dispCode.getCode());
                    }

                    ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, dispArrayList);
                    spinnerArrayAdapter2.setDropDownViewResource(R.layout.emptylayout);
                    spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // A new adapter resets the spinner to the placeholder, so validate reads an
                    // empty code until the user picks again.
                    changetodispositioncodeET.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter2,
                            R.layout.emptylayout, this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
            }

        }
        if (oprationId.contains(E2EConstants.TRAIL_SUBMIT)) {
            if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
                try {
                    Toast.makeText(getApplicationContext(), "Feedback posted successfully",
                            Toast.LENGTH_LONG).show();
                    // A successful feedback post is followed by a second request carrying the
                    // location; the screen stays open until that one returns.
                    ServerAPIWrapper.sendGeoLocationToServer(UpdateTrail.this,createGeoLocationJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
            }
        }
        if(oprationId.contains(EcollectConstants.POSTGEOLOCATION)){
            if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
                try {
                    Toast.makeText(getApplicationContext(), "Feedback posted successfully",
                            Toast.LENGTH_LONG).show();
                    // Only a successful location post closes the screen. After a full submit, the
                    // success toast has been shown twice.
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
            }
        }
        if (oprationId.contains(E2EConstants.DISP_CODE_GROUP)) {
            if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
                try {

                    Gson g = new Gson();
                    dispCodeArrayList = new ArrayList<String>();
                    dispCodeArrayListID = new ArrayList<String>();
                    JSONArray array = new JSONArray(output);
                    DispCodeGroup dispCodeGroup = null;
                    for (int i = 0; i < array.length(); i++) {
                        dispCodeGroup = new DispCodeGroup();
                        dispCodeGroup = g.fromJson(array.getJSONObject(i).toString(), DispCodeGroup.class);
                        // Group names feed the spinner and ids sit at the same index, which the
                        // dispositiongroup listener reads with position - 1.
                        dispCodeArrayList.add(dispCodeGroup.getName());
                        dispCodeArrayListID.add(dispCodeGroup.getId());
                    }

                    ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, dispCodeArrayList);
                    spinnerArrayAdapter2.setDropDownViewResource(R.layout.emptylayout);
                    spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    dispositiongroup.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter2,
                            R.layout.emptylayout, this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
            }
        }

        if (oprationId.contains(E2EConstants.ASSIGN_TO_DESIGNATION)) {
            if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
                try {
                    Gson gson = new Gson();
                    // Users listed for the earlier designation no longer match, so the user
                    // spinner is emptied before the designations are rebuilt.
                    userNameSpinner.setAdapter(null);
                    assignDesignationArrayList = new ArrayList<String>();
                    assignDesignationListID = new ArrayList<String>();
                    JSONArray array = new JSONArray(output);
                    // Fresh maps replace the ones built by loadAssignToDesignationData. A repeated
                    // name keeps only its last id, while the list still shows it twice.
                    assignToHashTable = new HashMap<>();
                    assignToTypeIdHashTable = new HashMap<>();

                    for (int i = 0; i < array.length(); i++) {
                        AssignDestination myStatusCodes = new AssignDestination();
                        myStatusCodes = gson.fromJson(array.getJSONObject(i).toString(), AssignDestination.class);
                        assignDesignationArrayList.add(myStatusCodes.getName());
                        assignDesignationListID.add(myStatusCodes.getId());
                        assignToHashTable.put(myStatusCodes.getName(), myStatusCodes.getId());
                        assignToTypeIdHashTable.put(myStatusCodes.getName(), myStatusCodes.getDesignationTypeId());

                    }
                    ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, assignDesignationArrayList);
                    spinnerArrayAdapter2.setDropDownViewResource(R.layout.emptylayout);
                    spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter2,
                            R.layout.emptylayout, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
            }
        }
        if (oprationId.contains(E2EConstants.ASSIGN_TO_DEPARTMENT)) {
            if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
                try {
                    Gson gson = new Gson();
                    // Emptying the user spinner here also clears any assignee choice shown on
                    // screen, though userNameSpinnerString keeps its last value.
                    userNameSpinner.setAdapter(null);
                    assignDepartmentArrayList = new ArrayList<String>();
                    assignDepartmentArrayListID = new ArrayList<String>();
                    JSONArray array = new JSONArray(output);
                    departmentHashTable = new HashMap<>();
                    departmentTypeIdHashTable = new HashMap<>();

                    for (int i = 0; i < array.length(); i++) {
                        AssignDepartment assignDepartment = new AssignDepartment();
                        assignDepartment = gson.fromJson(array.getJSONObject(i).toString(), AssignDepartment.class);
                        assignDepartmentArrayList.add(assignDepartment.getName());
                        assignDepartmentArrayListID.add(assignDepartment.getId());
                        departmentHashTable.put(assignDepartment.getName(), assignDepartment.getId());
                        // The department type id is keyed by name and read by the department
                        // spinner listener.
                        departmentTypeIdHashTable.put(assignDepartment.getName(), assignDepartment.getDepartmentTypeId());

                    }
                    ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, assignDepartmentArrayList);
                    spinnerArrayAdapter2.setDropDownViewResource(R.layout.emptylayout);
                    spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    departmentSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter2,
                            R.layout.emptylayout, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
            }
        }
        if (oprationId.contains(E2EConstants.GETUSERNAME)) {
            if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
                try {
                    Gson g = new Gson();
                    // The userNameSpinner listener casts getSelectedItem to UserName, so this
                    // adapter must hold UserName objects.
                    List<UserName> userNameArray = new ArrayList<UserName>();
                    JSONArray array = new JSONArray(output);
                    UserName userName = new UserName();
                    for (int i = 0; i < array.length(); i++) {
                        userName = g.fromJson(array.getJSONObject(i).toString(), UserName.class);
                        userNameArray.add(userName);

                    }
                    UserNameAdapter userNameAdapter = new UserNameAdapter(context, userNameArray);
                    userNameSpinner.setAdapter(userNameAdapter);
                    userNameSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    private void processUpdatefeedbackResponse(String output, int oAuthuserNamerorCode) {
        if (oAuthuserNamerorCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (oAuthuserNamerorCode == 200 || oAuthuserNamerorCode == 201) {
            Toast.makeText(getApplicationContext(), "Feedback posted successfully",
                    Toast.LENGTH_LONG).show();
            onBackPressed();
        } else if (oAuthuserNamerorCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        } else {
            try {
                if (output != null && !output.equals("")) {

                    JSONObject jsonObject = new JSONObject(output);
                    String messageStr = jsonObject.getString("message");
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                            messageStr);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS + oAuthuserNamerorCode + " Unknown Error. Contact Administrator. ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void checkPermission() {

        // If any one of the six permissions is missing, one of three paths runs: a rationale
        // dialog, a dialog leading to app settings, or a direct request. In every case the flag
        // under permissionsRequired[0] is then set.
        if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED) {

            // The system reports a rationale only after an earlier denial without "don't ask
            // again", so this branch covers a repeat request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[5])) {
                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs " + "Camera " + "and " + "Location " + "permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The result comes back through onRequestPermissionsResult with
                        // PERMISSION_CALLBACK_CONSTANT.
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
            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                //Previously Permission Request was cancelled with 'Dont Ask Again',
                // Redirect to Settings after showing Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs " + "Camera " + "and " + "Location " + "permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sentToSettings = true;
                        // Opens the system details page for this package, where permissions can be
                        // switched on by hand.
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
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            // commit writes the flag synchronously, so the next call already sees it.
            editor.commit();
        } else {
            try {
                //You already have the permission, just go ahead.
                permissionStatus = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onServiceConnected, so mGpsService is set. A disabled GPS provider leads to the
     * settings check; an enabled one leads to the permission check and a location read.
     */
    private void checkGPSLocation() {
        final LocationManager manager = (LocationManager) UpdateTrail.this.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        try {
            // Any exception from the provider query leaves gps_enabled false, which is treated
            // like a disabled provider.
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            checkLocationSettings();
        } else {
            checkPermission();
            // requestPermissions returns at once, so the location is read before the user answers;
            // onRequestPermissionsResult reads it again when every permission is granted.
            getGPSLocationObject();
        }
    }

    private void checkLocationSettings() {

        // Uses the service's location request and API client, so it must not run before
        // mGpsService is assigned.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        // Settings are fine: updates are requested and the current location is
                        // read immediately.
                        mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(UpdateTrail.this, REQUEST_PERMISSION_SETTING);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Nothing can be changed here, so the location fields keep their earlier
                        // values, 0.0 if nothing was ever read.
                        Log.i(TAG, "Oops Sorry");
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });

    }

    private void getGPSLocationObject() {

        // Current location first, last known location as fallback
        try {

            Location location = mGpsService.getLocation();
            // The fields change only when a location is returned; otherwise the earlier values
            // stay.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                getLatitude = String.valueOf(latitude);
                getLongitude = String.valueOf(longitude);
                Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);
                System.out.println("LOCISSUElast_latitude=" + latitude + "LOCISSUELOGINlast_longitude=" + longitude);
            } else {
                location = mGpsService.getLastKnownLocation();
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    getLatitude = String.valueOf(latitude);
                    getLongitude = String.valueOf(longitude);
                    Log.d(TAG, "last_latitude=" + latitude + "last_longitude=" + longitude);
                    System.out.println("ISSUElast_latitude=" + latitude + "ISSUELOGINlast_longitude=" + longitude);
                } else {
                    Log.e(TAG, "GPS Last Known Location is also NULL");
                    // With no location at all, settings are checked again; on SUCCESS that check
                    // requests updates and calls this method once more.
                    checkLocationSettings();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled request arrives with an empty grantResults array. In that case the loop
        // never runs and allgranted stays false. When every permission is granted, the location is
        // read again; feedback is sent only by Submit.
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // allgranted ends true only if every entry is granted: for granted, denied, granted
            // the loop stops at the second entry with false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            // When some are denied and none of the first four permissions asks for a rationale, as
            // after "don't ask again", only a toast is shown.
            if (allgranted) {
                getGPSLocationObject();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])) {
                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs " + "Camera " + "and " + "Location " + "permissions.");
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
            } else {
                Toast.makeText(getBaseContext(), "Unable to get all Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Creates the json data passed to ServerAPIWrapper to fetch the user names
    private String createJson(String accountabilityid) {
        // Builds the user-name request: AccountabilityTypeId, NextActionDate only when a date is
        // entered, and the logged-in user's id from HomeActivity.profileDetails. On a
        // JSONException, whatever was added so far is returned, at least "{}".
        String json = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("AccountabilityTypeId", accountabilityid);
            Editable editableText = nextactiondateEt.getText();
            if (!TextUtils.isEmpty(editableText)) {
                // Also refreshes nextactiondateEtString as a side effect, so the shared date value
                // follows the field.
                nextactiondateEtString = editableText.toString();
                jsonObject.accumulate("NextActionDate", AppUtils.setDateFormat(nextactiondateEtString));

            }
            jsonObject.accumulate("UserId", HomeActivity.profileDetails.getId());

        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }
        json = jsonObject.toString();
        return json;
    }

    /**
     * Seeds the designation spinner, lists and maps from the built-in list, so designations are
     * available before any server reply. An ASSIGN_TO_DESIGNATION reply rebuilds all of them.
     */
    private void loadAssignToDesignationData() {
        assignDesignationArrayList = new ArrayList<String>();
        assignDesignationListID = new ArrayList<String>();
        assignToHashTable = new HashMap<>();
        assignToTypeIdHashTable = new HashMap<>();

        ArrayList<AssignDestination> assignDesignationList = setAssignDesignationInList();

        for (int index = 0; index < assignDesignationList.size(); index++) {
            AssignDestination assignDestination = assignDesignationList.get(index);
            assignDesignationArrayList.add(assignDestination.getName());
            assignDesignationListID.add(assignDestination.getId());
            assignToHashTable.put(assignDestination.getName(), assignDestination.getId());
            assignToTypeIdHashTable.put(assignDestination.getName(), assignDestination.getDesignationTypeId());

        }
        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, assignDesignationArrayList);
        spinnerArrayAdapter2.setDropDownViewResource(R.layout.emptylayout);
        spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter2,
                R.layout.emptylayout, this));

    }

    /**
     * List order is the spinner order, offset by one for the placeholder row. The maps are keyed
     * by getName(), so every entry has a distinct name.
     */
    private ArrayList<AssignDestination> setAssignDesignationInList() {
        ArrayList<AssignDestination> assignDesignationList = new ArrayList<>();
        assignDesignationList.add(new AssignDestination("BankToHeadofficeBIHP", "Group Head LASF"));
        assignDesignationList.add(new AssignDestination("BankToHeadofficeBIHP", "Group FC"));
        assignDesignationList.add(new AssignDestination("BankToHeadofficeBIHP", "Executive Assistant"));
        assignDesignationList.add(new AssignDestination("BankToHeadofficeBIHP", "Group MIS"));
        assignDesignationList.add(new AssignDestination("BankToBackEndSalesBIHP", "Sales and Product Manager"));
        assignDesignationList.add(new AssignDestination("BankToBackEndSalesBIBP", "SME Officers"));
        assignDesignationList.add(new AssignDestination("BankToBackEndSalesBIBP", "Admin Officers"));
        assignDesignationList.add(new AssignDestination("BankToBackEndSalesBIBP", "Assistant Manager Sales"));
        assignDesignationList.add(new AssignDestination("BankToBackEndSalesBIBP", "Portfolio Manager A"));
        assignDesignationList.add(new AssignDestination("BankToBackEndSalesBIBP", "Portfolio Manager B"));
        assignDesignationList.add(new AssignDestination("BankToBackEndSalesBIBP", "Portfolio Manager C"));
        assignDesignationList.add(new AssignDestination("BankToFrontEndSalesFOS", "Business Development Officer"));
        assignDesignationList.add(new AssignDestination("BankToFrontEndSalesBIBP", "PM Assistant"));
        assignDesignationList.add(new AssignDestination("BankToBackEndCreditBIHP", "General Manager"));
        assignDesignationList.add(new AssignDestination("BankToBackEndCreditBIHP", "Credit Risk Manager"));
        assignDesignationList.add(new AssignDestination("BankToBackEndCreditBIBP", "Credit Risk SME"));
        assignDesignationList.add(new AssignDestination("BankToFrontEndCreditBIBP", "Credit Adjudicators"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIHP", "Finance Manager"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIHP", "Assistant manager Collections"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIHP", "Senior Accounting Officer"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIHP", "Senior Debt Management Officer"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIBP", "Accounting Officers"));
        assignDesignationList.add(new AssignDestination("BankToFrontEndInternalBIBP", "Collections Officers"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIBP", "CRM SME & Projects"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIBP", "Adjudicators"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIBP", "Operations Manager"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIBP", "Operations Supervisor"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIBP", "MIS Officer"));
        assignDesignationList.add(new AssignDestination("BankToBackEndInternalBIBP", "HR Assistant"));
        assignDesignationList.add(new AssignDestination("BankToOperationsBIBP", "Admin"));
        return assignDesignationList;
    }


    /**
     * Sends the stored coordinates as numbers with the three other fields empty. It is called
     * after a successful feedback post, and gives 0.0 when no location was read.
     */
    private String createGeoLocationJson() {
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("Latitude", latitude);
            jsonObject.accumulate("Longitude", longitude);
            jsonObject.accumulate("locationName", "");
            jsonObject.accumulate("createdBy", "");
            jsonObject.accumulate("createdDate", "");
        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }
        json = jsonObject.toString();
        return json;
    }


}
