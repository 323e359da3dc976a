/*
 * Runs the second level of a lead-entry form: it builds the screen from dynamic custom fields,
 * keeps their values in shared preferences, uploads attached document files one at a time and then
 * sends the merged lead body to the server. Field labels, views and definitions sit in three
 * index-aligned lists taken from static lists on UmeedLevelSeparateHelper. A level or save button
 * runs validate, save, sets levelName and calls checkAndUploadFiles. Each upload reply removes the
 * head of documentPojos and posts the next file, and an empty queue triggers createJSONObject and
 * callToServerForOtp. Every server reply comes back through onTaskCompleted, which dispatches on
 * the method name; a successful edit reply posts a status update and the collected document
 * records, then opens the screen named by levelName. State is shared through the "LevelData" and
 * "myleadsummary" preferences and through static fields of other classes, above all the level-one
 * activity's static lead id.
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
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.EmployerTownResponse;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the onTouch listeners on the logo and the dashboard button, which
 * handle taps themselves without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelTwoDynamicPocActivity extends Activity  implements OnTaskCompleted {

    private Context context;
    private ToggleButton logOut;
    private Button resetButton,backButton,saveButton,dashBoardButton;
    private Button levelOneButton, levelThreeButton, forwardButton;
    private LinearLayout parentLayout;
    private SharedPreferences sharedpreferences;
    private List<File> idListFile, residentListFile;
    protected DatePickerDialog dpd1;
    private Button uploadDocsButton;

    private boolean isIdFlag, isResidentFlag;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<>();;
    private ImageView myBankLogo;
    private Button saveDataButton;


    private String leadId;

    /**
     * View tags of the pin-location text fields; onActivityResult finds the first four of these by
     * tag to write picked coordinates into them.
     */
    private String employerDetail = "employerDetailsPinLocation",
            addressDetail = "addressDetailsPinLocation",
            previousDetail = "previousAddressPinLocation",
            otherDetailPinLocation = "otherDetailspinLocation",
            referenceOnepinLocation = "referenceOnepinLocation",
            referenceTwoPinLocation = "referenceTwoPinLocation",
            referenceThreePinLocation = "referenceThreePinLocation";
    private EditText etxPinLocation;
    /**
     * Last coordinates returned from a location pick; they are written into the matching field as
     * "latitude,longitude".
     */
    private Double latitude,longitude;
    protected static final String LEVEL_ID = "L2";

    /**
     * Labels, views and custom-field definitions for level two, kept index-aligned: entry i of
     * each list belongs to the same field, and resetData only works when all three have the same
     * size.
     */
    private List<TextView> dynamicTextViewList = new ArrayList<>();
    /**
     * Public and static, so other classes can read the level-two field definitions without an
     * instance; it is reassigned to the helper's list every time this screen is created.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    private List<Object> dynamicViewList = new ArrayList<>();
    /**
     * Request body for the lead edit; createJSONObject replaces it, callToServerForOtp sends it,
     * and several error branches reset it to an empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    private List<TemplateData> masterListLevel2 = new ArrayList<>();
    /**
     * Raw lead summary JSON read from the "myleadsummary" preferences; createJSONObject parses it
     * as the base of the request.
     */
    private String levelData;

    /**
     * Upload records built from successful file-upload replies; checkAndUploadFiles must create it
     * before any upload or edit reply arrives, since those replies add to it and clear it.
     */
    private List<ProfileIdentifications> listDoc;
    private final String TAG = "Add Leads-2";
    /**
     * Parish field key remembered by getTownApi; employerTown reads it to decide which town
     * spinner the reply fills.
     */
    private String key;
    /**
     * Destination after a successful save: "level1", "level3" or "dashBoard", set by the button
     * that started the save.
     */
    protected String levelName;
    private JSONArray jsonArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_leads_level_2_dynamic);

        // context initialisation
        this.context = this;
        // A VM policy built with no detections replaces whatever policy was active, so no VM-wide
        // StrictMode checks apply while this process runs.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // The helper receives the context before any view is built, because the layout steps below
        // go through its static members.
        UmeedLevelSeparateHelper.setContext(context);

        assignIdsToViews();
        setActionToViews();

        setLevel2Layout();
        try {
            sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            // The lead id is read with an empty-string default, so getString gives an empty string
            // rather than null when nothing is stored.
            leadId = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid","");
            if (leadId != null) {
                // Asks the server for the stored lead; onTaskCompleted has a GET_LEAD_BY_ID branch
                // that copies such a reply into preferences.
                ServerAPIWrapper.getLeadById(context, leadId);
            }
        }catch (Exception e){
            Log.e(TAG,"Error while calling Get lead data",e);
        }
    }

    /**
     * Points this screen's three field lists at the helper's static level-two lists. These are
     * references, not copies, so changes made through either side are seen by both; it then builds
     * the views and fills them.
     */
    private void setLevel2Layout() {

        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicCustFieldList =  UmeedLevelSeparateHelper.customFieldLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;

        // The helper gets this activity as its context before views are created, so the views it
        // makes belong to this screen.
        UmeedLevelSeparateHelper.updateContext(this);

        // Views must exist before setDataToView can put stored values into them, so creation comes
        // first.
        creatingDynamicViews();
        setDataToView();
    }


    /**
     * Looks up the fixed buttons and the container that dynamic fields are added to, and publishes
     * that container to the helper.
     */
    private void assignIdsToViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton  = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        levelOneButton = (Button) findViewById(R.id.level1Btn);
        levelThreeButton = (Button) findViewById(R.id.level3Btn);
        uploadDocsButton = (Button) findViewById(R.id.uploadDocumentsButton);
        parentLayout=(LinearLayout)findViewById(R.id.level2Layout);
        // The helper keeps its own static reference to the container, so the same layout is
        // reached from helper code.
        UmeedLevelSeparateHelper.parentLayout=parentLayout;

        // The next, reset and save buttons are drawn dimmed at 60 percent opacity from the start.
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        myBankLogo =findViewById(R.id.mybanklogo);
        saveDataButton=findViewById(R.id.saveDataButton);
    }

    private void setActionToViews() {

        // Pressing the logo dims it; releasing restores it and, when online, opens a web page in a
        // browser, otherwise shows an alert.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true for ACTION_DOWN is what lets this listener receive the later
                    // ACTION_UP, where the real action happens.
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:{
                        myBankLogo.setAlpha(1.0f);
                        // The online check runs before building the intent, so with no connection
                        // the user sees an alert instead of a browser.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "http://www.lender.example/financial/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,  "Need internet connection to complete this action.");
                        }
                        return  true;
                    }
                }
                // Other touch actions, such as moves, are not consumed.
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(AddLeadLevelTwoDynamicPocActivity.this);

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Same press-and-release pattern as the logo; releasing asks for confirmation before
        // leaving for the dashboard.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:{
                        dashBoardButton.setAlpha(1.0f);
                        AlertDialog.Builder alertDialog=E2EHelper.defaultDialog(context,"Are you sure you want to go to dashboard ?");
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                // Confirming wipes every saved level value in "LevelData", so the
                                // next lead starts empty; commit writes synchronously before the
                                // next screen starts.
                                sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.clear();
                                editor.commit();
                                // The dynamic views are detached before leaving, as the helper's
                                // static lists still refer to them.
                                parentLayout.removeAllViewsInLayout();
                                Intent i=new Intent(context,HomeActivity.class);
                                startActivity(i);
                            }
                        });

                        AlertDialog alert = alertDialog.create();
                        // Transparent window background and no title, so only the dialog's own
                        // layout shows.
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alert.show();
                        return  true;
                    }
                }
                return false;
            }
        });

        // Order matters: save writes view values to "LevelData", which createJSONObject later
        // reads by label id, and levelName must be set before the upload chain ends in an edit
        // reply that reads it to pick the next screen.
        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()){
                    save();
                    levelName = "level1";
                    checkAndUploadFiles();
                }
            }
        });

        // Same sequence as level one, ending on the level-three screen after the edit succeeds.
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()){
                    save();
                    levelName = "level3";
                    checkAndUploadFiles();
                }
            }
        });

        // Same sequence, ending on the home screen after the edit succeeds.
        saveDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()){
                    save();
                    levelName = "dashBoard";
                    checkAndUploadFiles();
                }
            }
        });

        // Opens the document upload screen; values are saved first without validation, so partly
        // filled forms survive the trip.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                parentLayout.removeAllViews();
                Intent i=new Intent(context, UploadDocumentsE2EActivity.class);
                // Both the static indicator and the intent extra tell the upload screen that it
                // came from level two.
                E2EHelper.LEVEL_INDICATOR=2;
                i.putExtra("LEVEL",2);
                startActivity(i);

            }
        });

    }

    /**
     * Starts a save: builds one DocumentPojo per upload-media field, attaches files chosen on the
     * upload screen, drops entries without a file, then either posts the first file or, with
     * nothing to upload, sends the lead edit at once. Example: three media fields, two with files,
     * gives a queue of two; the first is posted here and uploadImageAndDocument posts the second.
     */
    protected  void checkAndUploadFiles(){
        // Both lists start fresh for each save, so records from an earlier attempt are not sent
        // again.
        listDoc = new ArrayList<>();
        documentPojos = new ArrayList<>();
        // Entries are created from the field list first, because getListOfDocument can only attach
        // files to entries that already exist.
        getListOfDocumentsFromPrefs();
        getListOfDocument();

        deleteNullObjects();

        // The loop breaks after one post, so only the head of the queue is sent here; later files
        // go out one per upload reply.
        if(documentPojos != null && documentPojos.size() > 0){
            for (DocumentPojo docs : documentPojos){
                ServerAPIWrapper.postPayerDocuments(context, docs.getFile());
                break;
            }
        }else{
            // No file to upload, so the request body is built and sent straight away.
            createJSONObject();
            callToServerForOtp();
        }
    }

    /**
     * Removes queue entries that got no file, so the upload chain only handles real files.
     */
    private void deleteNullObjects(){
        Iterator<DocumentPojo> it = documentPojos.iterator();
        while (it.hasNext()) {
            DocumentPojo obj = it.next();
            if (obj.getFile() == null) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing from the list inside a for-each loop would throw.
                it.remove();
            }
        }
    }

    /**
     * Rebuilt by checkAndUploadFiles, then emptied by the upload chain, on a successful
     * EDIT_LEAD_UMEED reply, or replaced by a GET_LIST_OF_DOCUMENTS reply.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Reads the upload-media custom fields from the helper's static list, not from preferences,
     * and queues one entry per field with its label name and label id.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> customFields = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<ProfileIdentifications> listOfFiles = new ArrayList<>();
            // The label id becomes the identification type id, which getListOfDocument matches
            // against document types and which is later sent with each upload record.
            for (int p = 0; p < customFields.size(); ++p) {
                DocumentPojo pojo = new DocumentPojo();
                pojo.setProfileIdentificationTypeName(customFields.get(p).getLabelName());
                pojo.setProfileIdentificationTypeId(customFields.get(p).getLabelId());
                documentPojos.add(pojo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    // Reset All Views data
    protected void resetData() {
        // Clears every field back to its empty state, but only when the three lists are non-null
        // and have equal size, since index i must mean the same field in each.
        if(dynamicTextViewList!= null && dynamicViewList != null && dynamicCustFieldList != null ) {
            int totalSize = dynamicTextViewList.size();
            int totalViewSize = dynamicViewList.size();
            int getCustomFieldSize = dynamicCustFieldList.size();
            if (totalViewSize == totalSize && getCustomFieldSize == totalSize) {
                for (int i = 0; i < totalSize; i++) {
                    final CustomField c = dynamicCustFieldList.get(i);
                    Object view = dynamicViewList.get(i);
                    // Text fields also get their normal background back, which removes any
                    // highlight set by validation.
                    if (view instanceof EditText) {
                        EditText editText = (EditText) view;
                        editText.setBackgroundResource(R.drawable.editext_style);
                        editText.setText("");
                    } else if (view instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) view;
                        checkBox.setChecked(false);
                    } else if (view instanceof RadioGroup) {
                        final RadioGroup radioGrp = (RadioGroup) view;
                        // A radio group with an info flag controls the next field: the entry at i
                        // + 1 must be a text field with its label, or the casts below fail.
                        if (c.isHaveinfo()) {
                            final RadioButton radioButtonInfoNo = (RadioButton) radioGrp.getChildAt(0);
                            final RadioButton radioButtonInfoYes = (RadioButton) radioGrp.getChildAt(1);
                            final Object view1 = dynamicViewList.get(i + 1);
                            final TextView textView = dynamicTextViewList.get(i + 1);
                            // Checking the first radio button shows the follow-up field and its
                            // label; unchecking hides both. Setting this on each reset replaces
                            // the earlier listener rather than adding one.
                            radioButtonInfoNo.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton arg0,
                                                             boolean arg1) {
                                    if (arg1) {
                                        ((EditText) view1).setVisibility(View.VISIBLE);
                                        textView.setVisibility(View.VISIBLE);
                                    } else {
                                        ((EditText) view1).setVisibility(View.GONE);
                                        textView.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // The follow-up field is always cleared, and its visibility is brought
                            // in line with the current choice without waiting for a change event.
                            if (radioButtonInfoNo.isChecked()) {
                                ((EditText) view1).setText("");
                                ((EditText) view1).setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                            } else {
                                ((EditText) view1).setText("");
                                ((EditText) view1).setVisibility(View.GONE);
                                textView.setVisibility(View.GONE);
                            }
                        }
                    } else if (view instanceof Spinner) {
                        // Spinners go back to their first item and normal background.
                        Spinner spinner = (Spinner) view;
                        spinner.setBackgroundResource(R.drawable.styled_spinnerlayout);
                        spinner.setSelection(0);
                    }
                }
            }
        }
    }

    // Call to Lead Submit Api
    protected void callToServerForOtp() {
        // The static lead id from level one is added as "id" so the edit targets the existing
        // lead; without it the body is sent without an id.
        if(AddLeadLevelOneDynamicActivity.leadIDStatic != null) {
            try{
                jsonObject.put("id",AddLeadLevelOneDynamicActivity.leadIDStatic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The body is stored as the new lead summary before sending, so the next createJSONObject
        // starts from what was last sent, even if this request fails.
        SharedPreferences myLeadSummary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myLeadSummary.edit();
        editor.putString("myleadsummarydata",jsonObject.toString());
        editor.commit();
        // Sends the edit; a reply under EDIT_LEAD_UMEED is handled in onTaskCompleted.
        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString());

    }

    // Creating Dynamic Views for Lead (level - 2)
    private void creatingDynamicViews() {
        // Delegates view building to the shared helper, passing the three index-aligned lists it
        // fills and the container it adds to.
        DynamicViewHelper.creatingDynamicViews(TAG,context,parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null);
    }

    // Set Data from Shared Preference
    private void setDataToView() {
        // Fills the created views from the given preferences in the "addleads" mode.
        DataInitializerHelper.setDataToView(sharedpreferences,TAG,context,parentLayout,dynamicTextViewList,dynamicViewList,dynamicCustFieldList, null, "addleads");
    }

    // save data in shared Preferences
    protected void save() {
        // Writes current view values into the preferences, keyed with the level-one lead id.
        SaveDataHelper.save(sharedpreferences,TAG, context,parentLayout,dynamicTextViewList,dynamicViewList,dynamicCustFieldList, null, null, AddLeadLevelOneDynamicActivity.leadIDStatic);
    }

    // create Json Object
    protected void createJSONObject(){
        // Reopened here because the saved values read below must come from "LevelData" whatever
        // this field held before.
        sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();

        // levelData must be loaded before the parse below; if it is empty or not JSON, the parse
        // throws, jsonObject stays empty and leadData stays null.
        getDataFromViewLead();

        JSONObject leadData = null;
        try {
            // The stored summary replaces the empty object, so fields already on the lead are kept
            // and only level-two values are overwritten.
            jsonObject= new JSONObject(levelData);
            leadData = jsonObject.getJSONObject("leadData");
            // The lead id comes from the level-one screen's static field and the branch id is
            // fixed to "1".
            leadData.put("leadId",AddLeadLevelOneDynamicActivity.leadIDStatic);
            leadData.put("branchId","1");
        } catch(Exception e){
            e.printStackTrace();
        }
        try {

            // Fetched again so that this block still works on its own if the earlier one threw
            // after the parse.
            leadData = jsonObject.getJSONObject("leadData");

            leadData.put("branchName","");
            leadData.put("ContactId", JSONObject.NULL);
            leadData.put("TRN", JSONObject.NULL);
            leadData.put("WorkFlowName","ConsumerLoanWF");

            // Failures inside this block are caught here, so the top-level copies below still run.
            try {
                String tdsr = sharedpreferences.getString("tdsr","");
                String maxTdsr = sharedpreferences.getString("maxTdsr","");
                String preApprovalStatus = sharedpreferences.getString("preApprovalStatus","");
                String map = sharedpreferences.getString("map","");
                String monthlyInterestRate = sharedpreferences.getString("monthlyInterestRate","");
                String levelOneInterestType = sharedpreferences.getString("levelOneInterestType","");
                String levelOneAddOnPerAnnum = sharedpreferences.getString("levelOneAddOnPerAnnum","");
                String levelOneMonthlyPaymentAmount = sharedpreferences.getString("levelOneMonthlyPaymentAmount","");
                String levelOneMaturityDate = sharedpreferences.getString("levelOneMaturityDate","");
                String levelOneMonthlyAprRate = sharedpreferences.getString("levelOneMonthlyAprRate","");
                String levelOneAmountRepaid = sharedpreferences.getString("levelOneAmountRepaid","");
                String levelOneProcessingFeeAmount = sharedpreferences.getString("levelOneProcessingFeeAmount","");
                String levelOneAnnualizedAprRate = sharedpreferences.getString("levelOneAnnualizedAprRate","");
                String levelOneInterestWithFees = sharedpreferences.getString("levelOneInterestWithFees","");
                String levelOneInterestWithoutFees = sharedpreferences.getString("levelOneInterestWithoutFees","");
                String levelOneProcessingFeeRate = sharedpreferences.getString("levelOneProcessingFeeRate","");
                String levelOneBillOfSaleFee = sharedpreferences.getString("levelOneBillOfSaleFee","");

                // getString throws when the key is missing, so MiddleName is only set from the
                // preferences when leadData has a middleName entry.
                if(leadData.getString("middleName")!=null) {
                    leadData.put("MiddleName", sharedpreferences.getString("middleName", ""));
                }

            }catch(Exception e){
                e.printStackTrace();
            }


            // Puts leadData back under the same key, which keeps the nested object in the body.
            jsonObject.put("leadData",leadData);

            // Copies key lead values to the top level of the body; any missing key throws and
            // skips all remaining copies and the removal below.
            jsonObject.put("productId",leadData.getString("productId"));
            jsonObject.put("subproductId",leadData.getString("subproductId"));
            jsonObject.put("productName","");
            jsonObject.put("subproductName","");
            jsonObject.put("branchId",leadData.getString("branchPreferenceId"));
            jsonObject.put("branchName","");
            jsonObject.put("FirstName",leadData.getString("firstName"));
            jsonObject.put("MiddleName",leadData.getString("middleName"));
            jsonObject.put("LastName",leadData.getString("lastName"));
            jsonObject.put("PrimaryMobileNumber",leadData.getString("PrimaryMobileNumber"));
            jsonObject.put("PrimaryEMail",leadData.getString("PrimaryEMail"));
            jsonObject.put("dateOfBirth",leadData.getString("dateOfBirth"));
            jsonObject.put("ContactId", JSONObject.NULL);
            jsonObject.put("WorkFlowName",leadData.getString("WorkFlowName"));
            jsonObject.put("TRN",leadData.getString("TRN"));
            jsonObject.put("AccountNumber","");
            jsonObject.put("ProductGroupId",leadData.getString("ProductGroupId"));


            // branchPreferenceId is removed only after branchId was copied from it above; removing
            // it first would make that copy throw. isNull is true for an absent or JSON null
            // value, so only a real value is removed.
            if(!leadData.isNull("branchPreferenceId")) {
                leadData.remove("branchPreferenceId");
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        // Each level-two field's saved value, read by label id, is merged into leadData; a failure
        // on one field is logged and the loop continues.
        for(CustomField c: dynamicCustFieldList){
            try {
                String value = sharedpreferences.getString(c.getLabelId(), "");
                Pattern pattern = Pattern.compile("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])");
                // String.matches needs the whole value to fit: two digits, dash, two digits, dash,
                // four digits. A value with one-digit parts such as 1-2-NNNN does not match and
                // passes through unchanged.
                boolean match = value.matches(pattern.pattern());
                if (match) {
                    value = sharedpreferences.getString(c.getLabelId(), "");
                    // Matching values are converted by DateHelper before merging; other values go
                    // in as saved.
                    value = DateHelper.dateFormater(value);
                    SaveDataHelper.createJsonObject(c.getLabelId(), value, c, leadData);
                }else{
                    SaveDataHelper.createJsonObject(c.getLabelId(), value, c, leadData);
                }
            }catch(Exception e){
                // One failing field only logs, so the rest still reach leadData.
                Log.e(TAG,e.getMessage());
            }

        }
    }

    // get object from shared preference (My lead summary data)
    private void getDataFromViewLead() {
        // Returns the stored summary or an empty string when none exists.
        SharedPreferences myLeadSummary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = myLeadSummary.getString("myleadsummarydata", "");
    }

    // validate details
    protected boolean validate() {
        // Three checks run in order and stop at the first failure: required fields, then
        // validateData with true, then with false.
        boolean isValidateFlag= false;
        isValidateFlag = DataValidateHelper.validateRequiredFields(TAG,context,parentLayout,dynamicTextViewList,dynamicViewList,dynamicCustFieldList,getLayoutInflater());
        if(isValidateFlag){
            isValidateFlag = DataValidateHelper.validateData(true,TAG,context,parentLayout,dynamicTextViewList,dynamicViewList,dynamicCustFieldList,getLayoutInflater());
            if(isValidateFlag){
                isValidateFlag = DataValidateHelper.validateData(false,TAG,context,parentLayout,dynamicTextViewList,dynamicViewList,dynamicCustFieldList,getLayoutInflater());
            }
        }
        return isValidateFlag;
    }

    //Web service response
    @Override
    public void onTaskCompleted(String method, String response, int statusCode) {

        // A 401 is handled first, whatever the method, so an expired session always shows the
        // timeout dialog. Most later branches use contains, so the first branch whose constant
        // occurs in the method name wins.
        if(statusCode == 401){
            CommonHelper.sessionTimeoutDialog(AddLeadLevelTwoDynamicPocActivity.this);
        }else if (method.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            // Status 0 is used throughout as the sign that no connection was made.
            if(statusCode == 0){
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Couldn't establish internet connection.");
            }else if(statusCode == 200 || statusCode == 201){
            }else{
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,  statusCode+" Unknown Error. Contact Administrator. ");
            }
        } else if (method.contains(E2EConstants.GET_EMPLOYER_TOWN)) {
            // Town replies are passed on with their status; employerTown ignores anything but 200
            // and 201.
            employerTown(method, response, statusCode);
        }
        else if (method.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Upload replies are matched exactly, unlike most other branches.
            uploadImageAndDocument(response, statusCode);
        }
        else if (method.contains(E2EConstants.UPDATE_LEAD)) {
            if(statusCode == 0){
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Couldn't establish internet connection.");
            }else if(statusCode == 200 || statusCode == 201){

                // On success the static document data is cleared before leaving, so the next lead
                // starts with no files.
                clearDocuments();
                parentLayout.removeAllViewsInLayout();
                E2EConstants.LEVEL_INDICATOR = 2;
                if (levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, AddLeadLevelOneDynamicActivity.class));

                } else if (levelName.equals("level3")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, AddLeadLevelThreeDynamicActivity.class));
                }

            }
            else if(statusCode == 400){
                try {
                    // A TreeMap sorts messages by field key. Example: modelState {"b":["B
                    // err"],"a":["A err"]} gives the header followed by "* A err" then "* B err".
                    TreeMap<String, String> mapList = new TreeMap<String, String>();
                    JSONObject object;
                    try {
                        object = new JSONObject(response);
                        // getString throws when "message" is missing, which skips reading
                        // modelState and leaves only the header in the alert.
                        String message = object.getString("message");
                        JSONObject mainObj = object.getJSONObject("modelState");
                        Iterator<String> itr = mainObj.keys();
                        while (itr.hasNext()) {
                            String key = itr.next();
                            try {
                                // Only the first message of each field's array is shown; a field
                                // whose value is not an array is skipped.
                                String value =  mainObj.getJSONArray(key).get(0).toString();
                                mapList.put(key,value);
                            } catch (JSONException e) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String alertMessage = "One/more mandatory fields has an error\n";
                    Set<String> set = mapList.keySet();
                    Iterator<String> it = set.iterator();
                    while (it.hasNext()) {
                        alertMessage=alertMessage+"\n* "+mapList.get(it.next());
                    }
                    // The same alert is shown two times.
                    for (int j = 0; j < 2; j++) {
                        CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,""+alertMessage);
                    }
                }catch (Exception e){

                }
            } else if(statusCode == 404){
                // The pending body is discarded, so the next save rebuilds it from scratch.
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG, "\n"+statusCode+"File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else{
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,  statusCode+" Unknown Error. Contact Administrator. ");
            }
        }else if(method.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)){
            if(statusCode == 0){
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Couldn't establish internet connection.");
            }else if(statusCode == 200 || statusCode == 201){

                // The raw document list is kept in its own preferences file before parsing.
                SharedPreferences listDocsPref = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = listDocsPref.edit();
                editor.putString("listOfDocuments",response);
                editor.commit();
                // The reply replaces the upload queue; each array element becomes one
                // DocumentPojo, and a parse error keeps the entries read so far.
                documentPojos = new ArrayList<>();
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray( response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo docs = gson.fromJson(jsonArray.get(i).toString(),DocumentPojo.class);
                        documentPojos.add(docs);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Values are saved before opening the upload screen, so they can be restored on
                // return.
                SaveDataHelper.save(sharedpreferences,TAG, context,parentLayout,dynamicTextViewList,dynamicViewList,dynamicCustFieldList, null, null, AddLeadLevelOneDynamicActivity.leadIDStatic);
                Intent i=new Intent(context, UploadDocumentsE2EActivity.class);
                E2EHelper.LEVEL_INDICATOR=2;
                i.putExtra("LEVEL",2);
                startActivity(i);
            }
            else{
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,  statusCode+" Unknown Error. Contact Administrator. ");
            }
        }
        else if(method.contains(E2EConstants.GET_VIEW_MYLEAD)){
            if(statusCode == 0){
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
            }else if(statusCode == 200 || statusCode == 201){
                try{
                    // Failures while resetting the document buttons are ignored so the summary is
                    // still stored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                }catch (Exception e){

                }
                SharedPreferences myLeadSummary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myLeadSummary.edit();
                // The summary file is wiped first, so afterwards it holds only the new summary and
                // the current lead id.
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", response);
                editor.putString("leadid", this.leadId);
                editor.commit();
                // The document check flags are wiped for the newly loaded lead.
                SharedPreferences docCheckPref = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = docCheckPref.edit();
                editor1.clear();
                editor1.commit();
            }
            else{
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,  statusCode+" Unknown Error. Contact Administrator. ");
            }

        }else if (method.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(method, response, statusCode);
        } else if (method.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(method, response, statusCode);
        }
        else if (method.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            if(statusCode == 0){
                // The unsent body is dropped on a failed connection.
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
            }else if(statusCode == 200 || statusCode == 201){

                // The level-two status update is sent first, before the document records and
                // navigation.
                callUpdateLeadStatusApi();
                List<ProfileIdentifications> listDoc = this.listDoc;
                // Upload records exist only when files were uploaded in this save; each gets the
                // lead id, since setDataForUploadDoucment leaves it blank.
                if(listDoc != null && listDoc.size() > 0){
                    for (ProfileIdentifications docs : listDoc){
                        docs.setTflexId(AddLeadLevelOneDynamicActivity.leadIDStatic);
                    }

                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                    profileIdentificationCreate.setProfileIdentifications(listDoc);

                    profileIdentificationCreate.setLeadId(AddLeadLevelOneDynamicActivity.leadIDStatic);
                    profileIdentificationCreate.setDocumentStatus("completed");

                    Gson gson = new Gson();
                    // The records are turned into a JSON string before listDoc is cleared below,
                    // so the posted body still carries them.
                    String jsonDoc = gson.toJson(profileIdentificationCreate);
                    ServerAPIWrapper.postUploadDocs(this, jsonDoc);
                }

                // Clearing the queue, static document data and records prevents them from being
                // posted again with the next save.
                documentPojos.clear();
                clearDocuments();
                this.listDoc.clear();
                E2EConstants.LEVEL_INDICATOR = 2;
                // levelName picks the next screen; each case detaches the dynamic views first.
                if (levelName.equals("level1")) {
                    parentLayout.removeAllViewsInLayout();
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, AddLeadLevelOneDynamicActivity.class));
                }
                else if (levelName.equals("level3")) {
                    parentLayout.removeAllViewsInLayout();
                    Toast.makeText(context, "Lead(Level-2) details saved successfully. "+response, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, AddLeadLevelThreeDynamicActivity.class));
                }
                else if (levelName.equals("dashBoard")) {
                    parentLayout.removeAllViewsInLayout();
                    Toast.makeText(context, "Lead(Level-2) details saved successfully. "+response, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, HomeActivity.class));
                }

            }
            else if(statusCode == 400){
                try {
                    TreeMap<String, String> mapList = new TreeMap<String, String>();
                    JSONObject object;
                    try {
                        object = new JSONObject(response);
                        String message = object.getString("message");
                        JSONObject mainObj = object.getJSONObject("modelState");
                        Iterator<String> itr = mainObj.keys();
                        while (itr.hasNext()) {
                            String key = itr.next();
                            try {
                                String value =  mainObj.getJSONArray(key).get(0).toString();
                                mapList.put(key,value);
                            } catch (JSONException e) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String alertMessage = "One/more mandatory fields has an error\n";
                    Set<String> set = mapList.keySet();
                    Iterator<String> it = set.iterator();
                    while (it.hasNext()) {
                        alertMessage=alertMessage+"\n* "+mapList.get(it.next());
                    }
                    for (int j = 0; j < 2; j++) {
                        CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,""+alertMessage);
                    }
                }catch (Exception e){

                }
            } else if(statusCode == 404){
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG, "\n"+statusCode+"File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else{
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,  statusCode+" Unknown Error. Contact Administrator. ");
            }
        }

        else if (method.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(method, response, statusCode);
        } else if(method.equalsIgnoreCase(E2EConstants.GET_PARIS)){
            // A GET_PARIS reply is only logged.
            Log.e("resultt11",response);
        }else if(method.contains(E2EConstants.GET_LEAD_BY_ID)){
            if(statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
            }else if(statusCode == 200 || statusCode == 201) {
                // An editor is opened and committed with no changes; the stored values come from
                // saveDataInSharedPrefsFromJSONObject.
                SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response);

                }catch (JSONException e){
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
                Log.e("JSON OBJ",""+jsonObj);
                if(jsonObj != null) {
                    // The reply is mapped onto the level-one custom fields, not level two.
                    SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel1, jsonObj, context, TAG);
                }
                try {
                    String applicationNumber = jsonObj.getString("ApplicationNumber");
                }catch (Exception e){
                    e.printStackTrace();
                }
                editor.commit();
            }
            else{
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,  statusCode+" Unknown Error. Contact Administrator. ");
            }
        }
    }


    /**
     * Builds town dropdown options from a successful reply and shows them on the town spinner that
     * pairs with the parish in key; other statuses are ignored. getTownApi must have set key
     * first.
     */
    private void employerTown(String method, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            Gson gson = new Gson();
            // A TypeToken keeps the list's element type, which Gson needs to produce
            // EmployerTownResponse objects despite type erasure.
            Type type = new TypeToken<List<EmployerTownResponse>>() {
            }.getType();
            List<EmployerTownResponse> townList = gson.fromJson(response, type);
            ArrayList<Options> optionsArrayList = new ArrayList<>();
            DropdownArrayPojo dropdownArrayPojo = new DropdownArrayPojo();

            String townKey ="";
            // Each parish key maps to its town key; an unknown key leaves the town key empty.
            if(key.equalsIgnoreCase("employerDetailsParish")){
                townKey = "employerDetailsTown";
            } else if(key.equalsIgnoreCase("addressDetailsParish")){
                townKey = "addressDetailsTown";
            } else if(key.equalsIgnoreCase("previousAddressParish")){
                townKey = "previousAddressTown";
            } else if(key.equalsIgnoreCase("spouseParish")){
                townKey = "spouseTown";
            }
            dropdownArrayPojo.setKey(townKey);
            // Each town becomes one option with its id as label and its name as value.
            for (EmployerTownResponse townResponse : townList) {
                Options options = new Options();
                options.setLabel(townResponse.getId());
                options.setValue(townResponse.getName());
                optionsArrayList.add(options);
            }
            dropdownArrayPojo.setData(optionsArrayList);

            // The options are registered under the town key in the shared dropdown store before
            // the spinner reads them back.
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownArrayPojo);
            setEmployerTownDataOnSpinner(townKey);
        }
    }


    /**
     * Looks up options for the key and, when present and non-empty, sets them on the spinner
     * tagged with that key; such a spinner must exist in the container, or findViewWithTag returns
     * null.
     */
    private void setEmployerTownDataOnSpinner(String someKey) {
        Fields field = new Fields();
        field.setKey(someKey);

        ArrayList<Options> options = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(someKey);
        if(options != null){
            // Only when the store has an entry for the key are the options replaced by the
            // helper's version for that field.
            options = UmeedLevelSeparateHelper.getDropDownData(field,someKey,null);
        }
        if (options != null && options.size() > 0) {
            UmeedGenericAdapter genericAdapter = new UmeedGenericAdapter(context, options);
            // Spinners are found by tag, so each town spinner's tag must equal its town key.
            Spinner spinner=(Spinner) parentLayout.findViewWithTag(someKey);
            spinner.setAdapter(genericAdapter);
            spinner.setClickable(true);
            spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        }
    }

    /**
     * Sent only after the document batch posts successfully. It is skipped when there is no static
     * lead id. The level-2 status itself went out with the editLead reply, so only the feedback
     * is sent here.
     */
    private void callDocsLeadStatusApi() {
        if (!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)) {
            ServerAPIWrapper.updateLeadFeedBack(AddLeadLevelTwoDynamicPocActivity.this, AppUtils.createJsonForUpdateLeadStatus(AddLeadLevelOneDynamicActivity.leadIDStatic,
                "Lead Updated in Level 2"));
        }
    }

    /**
     * Handles the reply to the document-record post; success leads on to the feedback call, and
     * errors use the same alerts as the other replies.
     */
    private void postUploadDocs(String method, String response, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            callDocsLeadStatusApi();

        } else if (statusCode == 400) {
            try {
                TreeMap<String, String> mapList = new TreeMap<String, String>();
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String message = object.getString("message");
                    JSONObject mainObj = object.getJSONObject("modelState");
                    Iterator<String> itr = mainObj.keys();
                    while (itr.hasNext()) {
                        String key = itr.next();
                        try {
                            String value =  mainObj.getJSONArray(key).get(0).toString();
                            mapList.put(key,value);
                        } catch (JSONException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String alertMessage = "One/more mandatory fields has an error\n";
                Set<String> set = mapList.keySet();
                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    alertMessage=alertMessage+"\n* "+mapList.get(it.next());
                }
                for (int j = 0; j < 2; j++) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + alertMessage);
                }
            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Marks the lead as level-two submitted, with today's date and the static lead id; nothing is
     * sent when that id is null or empty.
     */
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)) {
            ServerAPIWrapper.updateLeadStatus(AddLeadLevelTwoDynamicPocActivity.this, AppUtils.createJsonForUpdateLeadStatus("prospectlevel2submitted", "", "",
                DateHelper.currentDate(), "", AddLeadLevelOneDynamicActivity.leadIDStatic));
        }
    }

    /**
     * Reports the status-update reply: a toast on success, the shared alert handling otherwise.
     */
    private void uploadLeadStatusResponse(String method, String response, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
        } else if (statusCode == 400) {
            try {
                TreeMap<String, String> mapList = new TreeMap<String, String>();
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String message = object.getString("message");
                    JSONObject mainObj = object.getJSONObject("modelState");
                    Iterator<String> itr = mainObj.keys();
                    while (itr.hasNext()) {
                        String key = itr.next();
                        try {
                            String value =  mainObj.getJSONArray(key).get(0).toString();
                            mapList.put(key,value);
                        } catch (JSONException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String alertMessage = "One/more mandatory fields has an error\n";
                Set<String> set = mapList.keySet();
                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    alertMessage=alertMessage+"\n* "+mapList.get(it.next());
                }
                for (int j = 0; j < 2; j++) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + alertMessage);
                }
            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Drives the upload chain: reads fileName and path from the reply, records them against the
     * head of the queue, removes the head and posts the next file. On any status other than 0, 200
     * or 201 the chain stops here, the rest stay queued and no edit is sent.
     */
    private void uploadImageAndDocument(String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // With an empty queue the reply is ignored, so no edit is sent from here.
            if(this.documentPojos != null && this.documentPojos.size() > 0) {
                ContractPaymentDoc doc = null;
                try {
                    // A local JSONObject is used here, leaving the request body field untouched.
                    JSONObject jsonObject = new JSONObject(response);
                    doc = new ContractPaymentDoc();
                    doc.setFileName(jsonObject.getString("fileName"));
                    doc.setPath(jsonObject.getString("path"));
                }catch (Exception e){
                    Log.e(TAG,"Error while converting json contract doc object to java object");
                    doc = null;
                }

                try {
                    DocumentPojo docs = this.documentPojos.get(0);
                    // The head is removed even if the reply could not be read. In that case
                    // nothing is recorded for it, but the next upload still starts.
                    this.documentPojos.remove(0);
                    if (doc != null) {
                        // The record takes the type id of the entry just uploaded, so files and
                        // types stay paired in queue order.
                        setDataForUploadDoucment(doc.getFileName(), doc.getPath(),docs.getProfileIdentificationTypeId(),1);
                    }

                    // upload the next pending document, one at a time
                    for (DocumentPojo docs1 : this.documentPojos){
                        ServerAPIWrapper.postPayerDocuments(context, docs1.getFile());
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }

                // Only when the last queued file has been handled are the body built and the edit
                // sent, so it goes out once per save.
                if (this.documentPojos.isEmpty()) {
                    createJSONObject();
                    callToServerForOtp();
                }
            }

        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }


    /**
     * Attaches files chosen on the upload screen to queue entries whose type id equals a document
     * type's identification id; an exception is logged and ends the scan, leaving later entries
     * without files.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for(DocumentPojo pojo : this.documentPojos) {
                        if(documentsType.getIdentificationId().equals(pojo.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo1 : documentsType.getListOfFiles()) {
                                // Blank paths are skipped; each non-blank path replaces the
                                // entry's file list, so the last one wins. Example: paths [a, "",
                                // b] leave the entry holding only b.
                                if (!documentPojo1.getFilePath().trim().isEmpty()) {
                                    File imgFile = null;
                                    imgFile = new File(documentPojo1.getFilePath());
                                    List<File> file = new ArrayList<>();
                                    file.add(imgFile);
                                    pojo.setFile(file);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            Log.e(TAG,"error while fetching document",e);
        }
    }

    /**
     * Builds one upload record as not deferred, not waived and not deleted, and appends it to the
     * listDoc field, which must already exist.
     */
    public void setDataForUploadDoucment(String fileName, String filePath,String identificationTypeId,int i) {

        List<ProfileIdentifications> listDoc = new ArrayList<>();
        ProfileIdentifications obj = new ProfileIdentifications();
        obj.setDeferredTillDate("");
        obj.setIsDeferred("false");
        obj.setIsWavedOff("false");
        obj.setIdentificationDocTypeId(identificationTypeId);
        // The same id fills both the document type id and the identification type id.
        obj.setIdentificationTypeId(identificationTypeId);
        obj.setId("");
        obj.setFileName(fileName);
        obj.setPath(filePath);
        obj.setIsDelete("false");
        // The lead id stays blank here and is filled in after the edit succeeds.
        obj.setTflexId("");

        this.listDoc.add(obj);
    }


    /**
     * Drops static document data held by the upload helpers; failures are only logged.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        }catch(Exception e){
            Log.e(TAG,e.toString());
        }
    }

    /**
     * Remembers which parish field asked, so employerTown can route the reply to the right town
     * spinner; it must be called before the reply arrives.
     */
    public void getTownApi(String responseValue,String keyValue){
        this.key = keyValue;
        ServerAPIWrapper.getEmployerTown(context,responseValue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only completed picks are used; request codes 100 to 103 select which pin-location field
        // receives the coordinates.
        if(resultCode==Activity.RESULT_OK) {
            // Fields are searched from the container's parent, so a tagged field anywhere under it
            // is found.
            ViewGroup parentSC = (ViewGroup) parentLayout.getParent();

            switch (requestCode) {
                case 100:
                    // Missing extras default to 0.0, which writes "0.0,0.0".
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    etxPinLocation =  parentSC.findViewWithTag(employerDetail);
                    // Example: latitude 18.0 and longitude -76.8 write "18.0,-76.8".
                    etxPinLocation.setText(latitude + "," + longitude);
                    Log.e(TAG, "EMPLOYER_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);
                    break;
                case 101:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    Log.e(TAG, "ADDRESS_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);
                    etxPinLocation =  parentSC.findViewWithTag(addressDetail);
                    etxPinLocation.setText(latitude + "," + longitude);
                    break;
                case 102:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    Log.e(TAG, "PREVIOUS_ADDRESS_PIN_LOCATION " + latitude + "  " + longitude);
                    etxPinLocation =  parentSC.findViewWithTag(previousDetail);
                    etxPinLocation.setText(latitude + "," + longitude);
                    break;
                case 103:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    Log.e(TAG, "OTHER_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);
                    etxPinLocation =  parentSC.findViewWithTag(otherDetailPinLocation);
                    etxPinLocation.setText(latitude + "," + longitude);
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * Without a call to super, Back does nothing on this screen; leaving goes through the level,
     * save or dashboard buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
