/*
 * Runs the second step of editing an existing lead: it builds a form from the level-2 custom field
 * list, fills it from the lead summary JSON kept in the "myleadsummary" preferences and the
 * per-field values in "LevelData", and asks the server for a fresh copy of the lead. When the user
 * picks another level or the summary, checkAndUploadFiles validates and saves the fields, posts
 * any attached document files one at a time, then createJsonObject and callToServerForOtp send the
 * whole lead as an edit request. Server replies come back through onTaskCompleted, which picks a
 * handler by the request string; the handlers rebuild the shared dropdown lists in
 * ValidationHelper, save and repaint the form, or move on to the next screen. The fields
 * documentPojos, listDoc, jsonObject, levelName and gotoActivity carry state between a click and
 * the replies it triggers, so each reply handler relies on the click that set them having already
 * run.
 */
package com.solvavel.e2e.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.EmployerTownResponse;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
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
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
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
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TargetApi tells lint that the class may call API 16 methods such as View.setBackground in
 * assignIdsToViews; it adds no runtime check. Replies to the requests started here are dispatched
 * by onTaskCompleted, the OnTaskCompleted callback.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MyLeadLevelTwoActivity extends Activity implements OnTaskCompleted {

    private static final String TAG = "MyLeadLevelTwoActivity";
    private LinearLayout headdingLayout;
    private String navigateTo = "";
    /**
     * Area lists last parsed for the guarantor, co-applicant residence, main, office and dealer
     * pin codes; each area handler overwrites its list with the newest reply before turning it
     * into dropdown entries.
     */
    private List<AreaPojo> areaGuarantore;
    private List<AreaPojo> areaCoapplicantResidence;
    private Button uploadDocsButton;
    private List<AreaPojo> areaByPinCode;
    private Context context;
    private LinearLayout parentLayout;
    private ToggleButton logOut;
    private ImageView myBankLogo;
    private Button backButton, dashBoardButton, resetButton, saveButton,
            forwardButton, updateActionButton, leadSummaryButton,
            levelOneButton, levelTwoButton, levelThreeButton, previewDocumentsButton;
    /**
     * Points at UmeedLevelSeparateHelper.customFieldLevel2 once creatingViewsInLayout runs; being
     * public and static, it exposes that same list object to any class that reads it.
     */
    public static List<CustomField> dynamicCustFieldList2;
    /**
     * Text views and input views of the generated form; both are the helper's level-2 lists, set
     * in creatingViewsInLayout and passed unchanged to every save, validate and repaint call.
     */
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private List<AreaPojo> areaOfficeArea;
    private List<AreaPojo> dealerArea;
    /**
     * Name of the preferences file that holds the level-2 custom field response and also the key
     * inside that file; confirmationAlertBox clears the same file through the literal "L2".
     */
    private static final String LEVEL_ID = "L2";
    /**
     * Lead being edited, read in onCreate from "myleadsummary" with a "" fallback; it is copied
     * into the outgoing requests and stamped on uploaded document records.
     */
    private String leadId;
    private SharedPreferences sharedPreferences;
    /**
     * Machine manufacturer, dealer and model lists last parsed from their replies; each is turned
     * into the matching ValidationHelper dropdown list.
     */
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineModelName> machineModelNameList;
    private EditText etxPinLocation;
    /**
     * Last coordinates returned to onActivityResult; each defaults to 0 when the result carries no
     * such extra.
     */
    private Double latitude;
    private Double longitude;
    private boolean isResidentFlag, isIdFlag, isImageFlag;
    private List<File> residentListFile, idListFile;
    /**
     * Destination chosen by the last navigation click: "leadSummary", "level1" or "level3". The
     * save replies compare it with equals, so it must be set before checkAndUploadFiles starts a
     * save.
     */
    protected String levelName;
    private Spinner mEmployerTown;
    @SuppressWarnings("unused")
    private JSONArray jsonArray;
    /**
     * Edit-lead envelope built by createJsonObject and sent by callToServerForOtp. It starts
     * empty, and several failure replies reset it to empty, which callToServerForOtp treats as
     * unreadable lead details.
     */
    protected JSONObject jsonObject = new JSONObject();
    /**
     * Raw lead summary JSON text; getDynamicViewsList and getDataFromViewLead refresh it from
     * preferences and setDataToViews parses it.
     */
    private String levelData = "";
    private PreviewDocMain previewDoc = null;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<ContractPaymentDoc>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<ContractPaymentDoc>();
    /**
     * Picks the screen opened after a preview or document-list reply: 1 opens
     * PreviewDocumentActivity; in the preview reply 2 opens it with a LEVEL extra of 5, and in the
     * document-list reply 2 opens MyleadsUploadDocsActivity. This class only ever sets it to 1.
     */
    protected int gotoActivity;
    /**
     * Queue of document slots, one per upload-media field. checkAndUploadFiles attaches files and
     * drops slots without files, uploadImageAndDocument removes the head as each upload reply
     * arrives, and a successful save clears it.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    /**
     * Records of uploaded files gathered from upload replies; created on the first save attempt,
     * posted after a successful edit and then cleared.
     */
    private List<ProfileIdentifications> listDoc;
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<PreviewDocProfile>();

    /**
     * Parish field key passed to getTownApi; employerTown reads it to choose the town field, so it
     * reflects the latest call at the time a reply arrives.
     */
    private String key = "";
    /**
     * Holds the summary's "subproductName" value as read by setDataToViews.
     */
    private String subProductId;
    private ArrayList<TemplateData> masterListLevel2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        this.context = this;

        // Resets five shared area flags in E2EConstants to false each time this screen is created,
        // before any view is built or request sent.
        E2EConstants.AREA_MYLEAD = false;
        E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
        E2EConstants.AREA_MYLEAD_GUANATOR = false;
        E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
        E2EConstants.AREA_MYLEAD_DEALERAREA = false;

        setContentView(R.layout.mylead_all_levels);
        // Hands this activity to the static helper before any view is generated;
        // creatingViewsInLayout later also calls updateContext.
        UmeedLevelSeparateHelper.setContext(context);

        // Order matters: assignIdsToViews finds parentLayout, which getDynamicViewsList needs to
        // build the form, and setActionToViews needs the buttons found first.
        assignIdsToViews();
        getDynamicViewsList();
        setActionToViews();

        // Mode 0 is MODE_PRIVATE. This file holds the summary JSON and lead id, which the
        // GET_LEAD_BY_ID reply rewrites.
        SharedPreferences sharedPreferencesLead = getSharedPreferences("myleadsummary", 0);

        leadId = sharedPreferencesLead.getString("leadid", "");
        // callUpdateLeadStatusApi reads this static copy, not leadId, when the save succeeds.
        AddLeadLevelOneDynamicActivity.leadIDStatic = leadId;

        // getString with a "" fallback never returns null, so the fetch is sent even when no id
        // was stored. Its reply rewrites the stored summary but does not redraw the form, which
        // was already built from the older copy; later saves read the new one.
        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId);
        }

        // Save LeadId in LEVEL_DATA preference
        SharedPreferences sharedPreferencesSaveLeadId = getSharedPreferences("LevelData", 0);
        SharedPreferences.Editor editor = sharedPreferencesSaveLeadId.edit();
        // Puts the lead id under "id" in "LevelData", next to the saved form values; the clear in
        // confirmationAlertBox removes it with them.
        editor.putString("id", leadId);
        editor.commit();

        // Runs last, after the form exists, and seeds documentPojos with one empty slot per
        // upload-media field.
        getListOfDocumentsFromPrefs();
    }

    /**
     * Reads no preferences: it copies the helper's customFieldUploadMedia list into documentPojos,
     * each field becoming a DocumentPojo whose type name is the label name and whose type id is
     * the label id, with no file yet. It appends rather than replaces, and a null list raises an
     * exception that is only printed, leaving documentPojos unchanged.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> docsList = UmeedLevelSeparateHelper.customFieldUploadMedia;
            ArrayList<DocumentPojo> documents = new ArrayList<DocumentPojo>();
            // For two upload fields the queue gains two slots; getListOfDocument later attaches
            // files to the slots whose type id matches a document type.
            for (int index = 0; index < docsList.size(); index++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(docsList.get(index).getLabelName());
                documentPojo.setProfileIdentificationTypeId(docsList.get(index).getLabelId());
                documentPojos.add(documentPojo);
            }
        } catch (Exception ignored) {
            try {
                ignored.printStackTrace();
            } catch (Exception ignored1) {
                ignored1.printStackTrace();
            }
        }
    }

    /**
     * Copies the lead summary into "LevelData" and then paints the form from there. An empty or
     * malformed levelData only logs and skips the copy, and the form is then painted from whatever
     * "LevelData" already holds.
     */
    private void setDataToViews() {

        SharedPreferences sharedPrefernce = getSharedPreferences("LevelData", 0);
        SharedPreferences.Editor editor = sharedPrefernce.edit();
        JSONObject resultJson = null;

        //convert readed string to jsonresult..

        try {
            resultJson = new JSONObject(levelData);
        } catch (JSONException e1) {
            Log.e(TAG, "Error while convert JSON to Object", e1);
        }

        if (resultJson != null) {
            try {
                // getString throws when a key is absent, so if "productName" is missing neither
                // name is stored and subProductId keeps its previous value.
                String productName = resultJson.getString("productName");
                subProductId = resultJson.getString("subproductName");

                editor.putString("productName", productName);
                editor.putString("subproductName", subProductId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Writes each level-2 field's value from the summary into "LevelData" through the helper,
        // before the product names queued above are committed.
        if (resultJson != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
                    UmeedLevelSeparateHelper.customFieldLevel2, resultJson, context, TAG);
        }

        // Commits the two product names queued on this editor.
        editor.commit();

        // Must run after the values are stored, since it is handed the preferences to fill the
        // generated views; "myleads" is the mode string used throughout this screen, while
        // getMachineListDetails passes "addleads".
        DataInitializerHelper.setDataToView(sharedPrefernce, TAG, context,
                parentLayout, dynamicTextViewList, dynamicViewList,
                dynamicCustFieldList2, null, "myleads");
    }

    /**
     * Finds the fixed header, navigation and form container views in mylead_all_levels and sets
     * their starting look: the level-2 tab image, and the level-two button, upload button and
     * heading hidden.
     */
    private void assignIdsToViews() {
        LinearLayout levelIndicater = (LinearLayout) findViewById(R.id.levelIndicaterTab);
        Drawable myDrawable = getResources().getDrawable(R.drawable.level2_tab);
        levelIndicater.setBackground(myDrawable);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);

        leadSummaryButton = (Button) findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) findViewById(R.id.level1Btn);
        levelTwoButton = (Button) findViewById(R.id.level2Btn);
        // This screen is level two, so its own level button is hidden and only the other levels
        // and the summary stay reachable.
        levelTwoButton.setVisibility(View.GONE);
        levelThreeButton = (Button) findViewById(R.id.level3Btn);
        previewDocumentsButton = (Button) findViewById(R.id.previewDocumentsBtn);

        parentLayout = (LinearLayout) findViewById(R.id.levelLayout);
        updateActionButton = (Button) findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout) findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);
        // Forward, reset and save are dimmed to 60% opacity; setActionToViews gives them no click
        // handlers.
        forwardButton.setAlpha(0.60f);
        resetButton.setAlpha(0.60f);
        saveButton.setAlpha(0.60f);

        // Shares the form container with the static helper, so helper code works on the same
        // layout this screen builds.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;

        // Clears any views left in the container before the form is generated;
        // removeAllViewsInLayout does not request a new layout pass the way removeAllViews does.
        parentLayout.removeAllViewsInLayout();
        uploadDocsButton.setVisibility(View.GONE);
    }

    /**
     * Loads the stored lead summary text into levelData and then builds the form. Anything that
     * throws while reading or parsing the summary is logged, and creatingViewsInLayout still runs
     * after the catch, so the form is built even with no summary.
     */
    private void getDynamicViewsList() {
        try {

            SharedPreferences sharedPreferencesLead = getSharedPreferences("myleadsummary", 0);
            String num1 = sharedPreferencesLead.getString("myleadsummarydata", "");
            String num = num1;
            Gson gson = new Gson();
            MyLeadSummary myleadsummary = null;
            // levelData must be set before creatingViewsInLayout, because setDataToViews parses
            // it.
            levelData = num;
            saveData(levelData);

            // Text that is not valid JSON for MyLeadSummary throws here; the catch logs it and the
            // form is still built.
            myleadsummary = gson.fromJson(num, MyLeadSummary.class);
            SharedPreferences myLevelTwo = getSharedPreferences(LEVEL_ID, 0);
            String levelTwoJson = myLevelTwo.getString(LEVEL_ID, "");

        } catch (Exception ex) {
            Log.e(TAG, "Error while convert JSON to Object", ex);
        }
        creatingViewsInLayout();
    }

    /**
     * Rebuilds the whole level-2 form: clears the container, takes the helper's level-2 lists for
     * text views, input views and field definitions, has DynamicViewHelper generate the views,
     * then fills them through setDataToViews. The GET_CUSTOM_FIELD reply calls it again after
     * storing a new field response.
     */
    private void creatingViewsInLayout() {

        SharedPreferences myLevelTwo = getSharedPreferences(LEVEL_ID, 0);
        String levelTwoJson = myLevelTwo.getString(LEVEL_ID, "");

        parentLayout.removeAllViewsInLayout();

        // These are the helper's own list objects, not copies, so the helper and this activity see
        // the same entries.
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;
        dynamicCustFieldList2 = UmeedLevelSeparateHelper.customFieldLevel2;
        // Passes this activity to the helper before views are generated, so helper code that needs
        // a context uses the live screen.
        UmeedLevelSeparateHelper.updateContext(this);
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList2,
                null);

        setDataToViews();
    }

    /**
     * Attaches the header and navigation handlers. The two level buttons and the summary button
     * only set levelName and call checkAndUploadFiles; which screen opens is decided later by the
     * save reply, not here.
     */
    private void setActionToViews() {
        myBankLogo.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what makes Android deliver the matching
                // ACTION_UP to this listener; every other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // Opens a fixed web page in a browser only when online; otherwise a custom
                        // alert says a connection is needed.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            final String url = "http://www.lender.example/financial/";
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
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

        // logout
        logOut.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyLeadLevelTwoActivity.this);
            }
        });

        dashBoardButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Asks before leaving, because confirming clears the stored level data and deletes
                // local document files.
                confirmationAlertBox();
            }
        });

        leadSummaryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // levelName must be set before checkAndUploadFiles, since the save reply reads it
                // to choose the next screen.
                levelName = "leadSummary";

                checkAndUploadFiles();
            }
        });

        levelOneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                levelName = "level1";
                checkAndUploadFiles();
            }
        });

        levelThreeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                levelName = "level3";

                checkAndUploadFiles();
            }
        });

        updateActionButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the update-action screen at once, without validating or saving the form.
                Intent uploadDocsIntent = new Intent(context, MyLeadUpdateActionActivity.class);
                startActivity(uploadDocsIntent);
            }
        });

        previewDocumentsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the "L2" preferences to the save helper rather than "LevelData", which is
                // the file createJsonObject reads field values from.
                SharedPreferences prefs = getSharedPreferences(LEVEL_ID, 0);
                SaveDataHelper.save(
                        prefs,
                        TAG,
                        context,
                        parentLayout,
                        dynamicTextViewList,
                        dynamicViewList,
                        dynamicCustFieldList2,
                        null,
                        null,
                        null
                );

                if (CommonHelper.isOnline(context)) {
                    // gotoActivity 1 makes the preview reply open PreviewDocumentActivity without
                    // a LEVEL extra.
                    gotoActivity = 1;
                    JSONObject jsonobject = new JSONObject();
                    try {
                        jsonobject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The body is {"LeadId": leadId}; the reply is handled by the GET_PREVIEW_DOC
                    // branch of onTaskCompleted.
                    ServerAPIWrapper.getPreviewDoc(context, jsonobject.toString());
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG,
                            "Need internet connection to complete this action.");
                }
            }
        });

        uploadDocsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same steps as the preview button; this button is hidden in assignIdsToViews.
                SharedPreferences prefs = getSharedPreferences(LEVEL_ID, 0);

                SaveDataHelper.save(prefs, TAG, context, parentLayout,
                        dynamicTextViewList, dynamicViewList,
                        dynamicCustFieldList2, null, null, null);

                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;

                    JSONObject jsonobject = new JSONObject();
                    try {
                        jsonobject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonobject.toString());
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG,
                            "Need internet connection to complete this action.");
                }
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Sends the envelope built by createJsonObject as an edit-lead request, after storing a copy
     * under "myLeadLevelData"/"myLeadLevelJson". The reply is handled by editLeadFlowMethod.
     */
    protected void callToServerForOtp() {

        // An empty envelope means createJsonObject could not build one or a failure reply reset
        // it; the user is alerted and nothing is sent.
        if (jsonObject.length() == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, "Lead details could not be read. Please try again.");
            return;
        }

        if (leadId != null) {
            try {
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SharedPreferences sharedPreferences = getSharedPreferences("myLeadLevelData", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // toString serialises the envelope at this moment, so later changes to jsonObject do not
        // alter the stored copy.
        editor.putString("myLeadLevelJson", jsonObject.toString());
        editor.commit();

        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString());
    }

    /**
     * Routes each server reply by its request string through one if-else chain, so only the first
     * matching test handles it; most tests use contains, UPLOAD_DOCUMENT needs an exact match and
     * UPDATE_LEAD_STATUS a case-insensitive one. A new request type must be placed where no
     * earlier contains test also matches its string. Status 0 is read as no connection and 200 or
     * 201 as success.
     */
    @Override
    public void onTaskCompleted(String request, String response, int statusCode) {

        // A 401 shows the session timeout dialog but does not return, so the branch below still
        // handles the reply like any other unexpected status.
        if (statusCode == 401) {
            CommonHelper.sessionTimeoutDialog(MyLeadLevelTwoActivity.this);
        }
        int count;
        String errorMessage;
        if (request.contains(E2EConstants.GET_PREVIEW_DOC)) {
            String message;
            // The alert text is the status code followed directly by the message, so a failed
            // connection reads "0Couldn't establish internet connection."
            if (statusCode == 0) {
                message = "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + message);
            } else if (statusCode == 200 || statusCode == 201) {
                // Stores the raw document list reply under "ListOfDocuments"/"listOfDocuments"
                // before opening any screen.
                SharedPreferences preferences = getSharedPreferences(
                        "ListOfDocuments", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();
                Gson gson = new Gson();

                // A gotoActivity other than 1 or 2 stores the list but opens nothing.
                if (gotoActivity == 1) {
                    Intent uploadDocsIntent = new Intent(this,
                            PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    startActivity(uploadDocsIntent);
                } else if (gotoActivity == 2) {
                    Intent uploadDocsIntent = new Intent(this,
                            PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    uploadDocsIntent.putExtra("LEVEL", 5);
                    startActivity(uploadDocsIntent);
                }

            } else {
                message = " Unknown Error. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + message);
            }
        } else if (request.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            String message;
            if (statusCode == 0) {
                message = "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + message);
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences.Editor editor = getSharedPreferences(LEVEL_ID,
                        0).edit();
                // A null response is not stored, but the form is still rebuilt from whatever "L2"
                // already held.
                if (response != null) {
                    editor.putString(LEVEL_ID, response);
                }
                editor.commit();
                creatingViewsInLayout();

            } else {
                message = " Unknown Error. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + message);
            }
        } else if (request.contains(E2EConstants.UPDATE_LEAD)) {
            String message;
            if (statusCode == 0) {
                message = "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + message);
                // Failure replies empty the envelope, so a retry must build it again through
                // createJsonObject.
                jsonObject = new JSONObject();
            } else if (statusCode == 200 || statusCode == 201) {

                //save the updated json into preferences..
                SharedPreferences sharedPreferences=getSharedPreferences("myleadsummary",0);
                SharedPreferences.Editor editor  = sharedPreferences.edit();
                // The stored summary becomes the sent envelope, with the level fields under
                // "leadData"; createJsonObject unwraps that key on the next save.
                editor.putString("myleadsummarydata",jsonObject.toString());
                editor.commit();

                // Sets the shared level indicator to 2 before another screen opens.
                E2EConstants.LEVEL_INDICATOR = 2;

                // levelName picks the next screen; any other value saves without moving on, and a
                // null levelName throws here.
                if (levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, MyLeadLevelOneActivity.class);
                    startActivity(intent);

                } else if (levelName.equals("level3")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, MyQueueLevel3Activity.class);
                    startActivity(intent);

                } else if (levelName.equals("leadSummary")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(intent);
                }
            }
            else if (statusCode == 400) {
                try {
                    // The TreeMap keeps the field errors sorted by field key, so the list order
                    // does not depend on the order the server sent them.
                    TreeMap<String, String> treeMap = new TreeMap<>();
                    try {
                        JSONObject pJsonObject = new JSONObject(response);

                        String message1 = pJsonObject.getString("message");
                        JSONObject modelState = pJsonObject.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                // Only the first message of each key's array is kept; an empty
                                // array or a value that is not an array throws JSONException and
                                // that key is skipped.
                                JSONArray ob = modelState.getJSONArray(key);
                                treeMap.put(key, ob.get(0).toString());
                            } catch (JSONException e) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For modelState {"b":["B missing"],"a":["A missing"]} the text becomes the
                    // header, a blank line, "* A missing", then "* B missing". A body that fails
                    // to parse leaves only the header.
                    errorMessage = "One/more mandatory fields has an error\n";
                    for (String key : treeMap.keySet()) {
                        errorMessage = errorMessage + "\n"
                                + "* " + treeMap.get(key);
                    }

                    // The same alert is shown twice.
                    for (count = 0; count < 2; count++) {
                        CommonHelper.showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), TAG, "" + errorMessage);
                    }
                } catch (Exception ignored) {
                }
            } else if (statusCode == 404) {
                // A 404 also empties the envelope and shows the code after a leading newline.
                jsonObject = new JSONObject();
                try {
                    message = "File/URL not found. Contact Administrator. ";
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, "\n" + statusCode
                                    + message);

                } catch (Exception ex) {
                    Log.e(TAG, "Error while convert JSON to Object", ex);
                }
            } else {
                jsonObject = new JSONObject();
                message = " Unknown Error. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + message);
            }
        } else if (request.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Exact match only; a request string that merely contains UPLOAD_DOCUMENT falls
            // through to the later tests.
            uploadImageAndDocument(response, statusCode);
        } else if (request.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                errorMessage = "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + errorMessage);
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences preferences = getSharedPreferences(
                        "ListOfDocuments", 0);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();
                // Replaces documentPojos with the parsed list, so slots from
                // getListOfDocumentsFromPrefs and any files attached to them are discarded; a
                // reply that fails to parse leaves the list empty or partly filled.
                documentPojos = new ArrayList<DocumentPojo>();
                JSONArray jsonArray1 = null;
                try {
                    jsonArray1 = new JSONArray(response);

                    for (int index = 0; index < jsonArray1.length(); index++) {
                        DocumentPojo docPojo = gson.fromJson(jsonArray1
                                .get(index).toString(), DocumentPojo.class);
                        documentPojos.add(docPojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This branch opens MyleadsUploadDocsActivity, while the preview branch opens
                // PreviewDocumentActivity.
                if (gotoActivity == 2) {
                    Intent uploadDocsIntent = new Intent(this,
                            MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    uploadDocsIntent.putExtra("LEVEL", 5);
                    startActivity(uploadDocsIntent);
                } else if (gotoActivity == 1) {
                    Intent uploadDocsIntent = new Intent(this,
                            PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    startActivity(uploadDocsIntent);
                }
            } else {
                errorMessage = " Unknown Error. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + errorMessage);
            }

        } else if (request.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                errorMessage = "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + errorMessage);
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // Resets the upload screen's document buttons; any exception there is ignored
                    // so the summary is still stored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception ignored) {

                }
                SharedPreferences sharedPrefLead = getSharedPreferences(
                        "myleadsummary", 0);
                SharedPreferences.Editor editor = sharedPrefLead.edit();
                // clear and commit drop every key in "myleadsummary" before the new summary and
                // lead id are written back, so no value from a previous lead survives in that
                // file.
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", response);
                editor.putString("leadid", leadId);
                editor.commit();

                SharedPreferences checkDocEdit = getSharedPreferences(
                        "DocsCheck", 0);
                // Also wipes every key in the "DocsCheck" file.
                SharedPreferences.Editor editor4 = checkDocEdit.edit();
                editor4.clear();
                editor4.commit();
            } else {
                errorMessage = " Unknown Error. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode + errorMessage);
            }
        } else if (request.contains(E2EConstants.GET_MACHINE_MANUFACTURER)) {
            getMachineManufactureList(request, response, statusCode);
        } else if (request.contains(E2EConstants.GET_MACHINE_DEALER)) {
            getMachineDealerName(request, response, statusCode);
        } else if (request.contains(E2EConstants.GET_MACHINE_MODEL)) {
            getMachineModelName(request, response, statusCode);
        } else if (request.contains(E2EConstants.GET_MACHINE_TYPE)) {
            getMachineListDetails(request, response, statusCode);
        } else if (request.endsWith("guarantorZipCode")) {
            getAreaByPinCodeGuarantorZipCode(request, response, statusCode);
        } else if (request.endsWith("coApplicant1ResidenceZipCode")) {
            getAreaByPinCodeCoApplicant1(request, response, statusCode);
        } else if (request.endsWith("zipCode")) {
            getAreaByPinCodeCoApplicant2(request, response, statusCode);
        } else if (request.endsWith("officeZipCode")) {
            getAreaByPinCodeOfficeArea(request, response, statusCode);
        } else if (request.endsWith("dealerPinCode")) {
            getAreaByPinCodeDealerArea(request, response, statusCode);
        } else if (request.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
            getAreaByPinCode(request, response, statusCode);
        }
        // response of the lead save request
        else if (request.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            editLeadFlowMethod(request, response, statusCode);
        } else if (request.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            // Case-insensitive exact match on the status update sent by callUpdateLeadStatusApi.
            uploadLeadStatusResponse(request, response, statusCode);
        } else if (request.contains(E2EConstants.GET_EMPLOYER_TOWN)) {
            employerTown(request, response, statusCode);
        }
    }

    /**
     * Handles the reply to the edit-lead request sent by callToServerForOtp. On success it sends
     * the status update, posts the uploaded-file records collected in listDoc, clears the document
     * state and local files, and opens the screen named by levelName; on failure it alerts, and
     * status 0, 404 and unknown codes also empty jsonObject.
     */
    private void editLeadFlowMethod(String request, String response, int statusCode) {

        String message;
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            message = "Couldn't establish internet connection.";
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode + message);
        } else if (statusCode == 200 || statusCode == 201) {

            // The status update uses AddLeadLevelOneDynamicActivity.leadIDStatic, set to this
            // screen's leadId in onCreate; see callUpdateLeadStatusApi.
            callUpdateLeadStatusApi();

            //--call this api for submit the documents list ....
            if (listDoc != null && listDoc.size() > 0) {
                // Every record gets the lead id as its tflexId, replacing the "" set by
                // setDataForUploadDoucment.
                for (ProfileIdentifications obj : listDoc) {
                    obj.setTflexId(leadId);
                }

                ProfileIdentificationCreate obj = new ProfileIdentificationCreate();
                obj.setProfileIdentifications(listDoc);
                obj.setLeadId(leadId);
                obj.setDocumentStatus("completed");

                Gson gson = new Gson();
                // toJson serialises the records now, so clearing listDoc a few lines below does
                // not change what is posted.
                String uploadDocumentsAdJson = gson.toJson(obj);
                ServerAPIWrapper.postUploadDocs(context, uploadDocumentsAdJson);

            }

            // Clears the upload queue, deletes the local copies of lead documents and empties
            // listDoc. listDoc must not be null here; it exists whenever the save came from
            // checkAndUploadFiles, which creates it before sending. A later save on this screen
            // therefore finds no document slots.
            documentPojos.clear();
            clearDocuments();
            this.listDoc.clear();

            // Removes the generated form before the next screen opens.
            parentLayout.removeAllViewsInLayout();

            E2EConstants.LEVEL_INDICATOR = 2;

            if (levelName.equals("level1")) {
                Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, MyLeadLevelOneActivity.class);
                startActivity(intent);

            } else if (levelName.equals("level3")) {
                Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, MyQueueLevel3Activity.class);
                startActivity(intent);

            } else if (levelName.equals("leadSummary")) {
                Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, MyleadsSummaryActivity.class);
                startActivity(intent);
            }
        } else if (statusCode == 400) {
            try {
                // Same field-error summary as the UPDATE_LEAD branch: first message per key,
                // sorted by key, shown twice.
                TreeMap<String, String> treeMap = new TreeMap<String, String>();
                try {
                    JSONObject pJsonObject = new JSONObject(response);

                    String message1 = pJsonObject.getString("message");
                    JSONObject modelState = pJsonObject.getJSONObject("modelState");
                    Iterator<String> keys = modelState.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            JSONArray ob = modelState.getJSONArray(key);
                            treeMap.put(key, ob.get(0).toString());
                        } catch (JSONException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String errorMessage = "One/more mandatory fields has an error\n";
                for (String key : treeMap.keySet()) {
                    errorMessage = errorMessage + "\n"
                            + "* " + treeMap.get(key);
                }

                for (int k = 0; k < 2; k++) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, "" + errorMessage);
                }
            } catch (Exception ignored) {
            }
        } else if (statusCode == 404) {
            // Failure codes other than 400 empty the envelope.
            jsonObject = new JSONObject();
            try {
                message = "File/URL not found. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, "\n" + statusCode + message);

            } catch (Exception ex) {
                Log.e(TAG, "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            message = " Unknown Error. Contact Administrator. ";
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode + message);
        }
    }

    /**
     * Handles a dealer pin-code area reply. The list becomes the dealer area dropdown in
     * ValidationHelper: a "Select" entry with id "" first, then one entry per area with its id and
     * value, so a reply [{id 7, value North}] gives "Select", "North". A parse failure or null
     * reply is caught and logged; any status other than 200 or 201 is only logged.
     */
    private void getAreaByPinCodeDealerArea(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                dealerArea = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                // Both branches leave the list holding just the placeholder; clearing first drops
                // the areas of the previous pin code.
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);

                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                }
                for (AreaPojo areaPojo : dealerArea) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String addressLine1 = sharedPreferencesLead.getString(
                        "dealerArea", "");

                editor.commit();

                // The current view values are saved to "LevelData" only while no dealer area is
                // stored there; either way the repaint below reads "LevelData".
                if (addressLine1 == null || addressLine1.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                // Repaints the form from "LevelData" after the dropdown list has changed.
                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Same steps as the dealer handler for a request ending in "zipCode": fills
     * areaPinCodeListWithID and checks the stored "area" value before saving.
     */
    private void getAreaByPinCodeCoApplicant2(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaByPinCode = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                }
                for (AreaPojo areaPojo : areaByPinCode) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String addressLine1 = sharedPreferencesLead.getString(
                        "area", "");

                editor.commit();

                if (addressLine1 == null || addressLine1.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Same steps for a request ending in "coApplicant1ResidenceZipCode": fills
     * areaForCoApplicantResidencePinCodeWIthId and checks the stored "coApplicant1ResidenceArea"
     * value.
     */
    private void getAreaByPinCodeCoApplicant1(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaCoapplicantResidence = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                } else {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                }
                for (AreaPojo areaPojo : areaCoapplicantResidence) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String addressLine1 = sharedPreferencesLead.getString(
                        "coApplicant1ResidenceArea", "");

                editor.commit();

                if (addressLine1 == null || addressLine1.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Same steps for a request ending in "officeZipCode": fills officeareaPinCodeWithId and checks
     * the stored "officeArea" value.
     */
    private void getAreaByPinCodeOfficeArea(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaOfficeArea = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                }
                for (AreaPojo areaPojo : areaOfficeArea) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String addressLine1 = sharedPreferencesLead.getString(
                        "officeArea", "");

                editor.commit();

                if (addressLine1 == null || addressLine1.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Same steps for a request ending in "guarantorZipCode": fills areaForGuarantorPinCodeWIthID
     * and checks the stored "guarantorArea" value.
     */
    private void getAreaByPinCodeGuarantorZipCode(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaGuarantore = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                }
                for (AreaPojo areaPojo : areaGuarantore) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences(
                        "LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String addressLine1 = sharedPreferencesLead.getString(
                        "guarantorArea", "");

                editor.commit();

                if (addressLine1 == null || addressLine1.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Handles a general area-by-pin-code reply, choosing the target from
     * HomeActivity.AREA_PIN_CODE: 1 fills the main area list and clears "area", 2 the co-applicant
     * residence list and "coApplicant1ResidenceArea", 3 the guarantor list and "guarantorArea", 4
     * the office list and "officeArea", 5 the dealer list and "dealerArea". Any other value
     * ignores the reply. Unlike the suffix handlers, each branch saves the form unconditionally
     * and then removes the stored area.
     */
    private void getAreaByPinCode(String request, String response, int statusCode) {
        if (HomeActivity.AREA_PIN_CODE == 1) {
            if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    areaByPinCode = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId("");
                    genericSpinnerData.setName("Select");
                    if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                    } else {
                        ValidationHelper.areaPinCodeListWithID.clear();
                        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                    }
                    for (AreaPojo areaPojo : areaByPinCode) {
                        GenericSpinnerData spinnerData = new GenericSpinnerData();
                        spinnerData.setId(areaPojo.getId());
                        spinnerData.setName(areaPojo.getValue());
                        ValidationHelper.areaPinCodeListWithID.add(spinnerData);
                    }

                    SharedPreferences sharedPreferencesLead = getSharedPreferences(
                            "LevelData", 0);
                    SharedPreferences.Editor editor = sharedPreferencesLead
                            .edit();

                    String addressLine1 = sharedPreferencesLead.getString(
                            "area", "");

                    // Save first, then remove: the save stores the form, including the area chosen
                    // for the old pin code, and the remove queued on this editor drops that area
                    // when committed, so the repaint does not restore it against the new list.
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList, dynamicViewList,
                            dynamicCustFieldList2, null, null, null);

                    editor.remove("area");
                    editor.commit();

                    DataInitializerHelper.setDataToView(sharedPreferencesLead,
                            TAG, context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            } else {
                Log.e("Home activity", statusCode + "");
            }

        } else if (HomeActivity.AREA_PIN_CODE == 2) {
            // Same steps for the co-applicant residence list and the "coApplicant1ResidenceArea"
            // key.
            if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    areaCoapplicantResidence = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId("");
                    genericSpinnerData.setName("Select");
                    if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                    } else {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                    }
                    for (AreaPojo areaPojo : areaCoapplicantResidence) {
                        GenericSpinnerData spinnerData = new GenericSpinnerData();
                        spinnerData.setId(areaPojo.getId());
                        spinnerData.setName(areaPojo.getValue());
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
                    }

                    SharedPreferences sharedPreferencesLead = getSharedPreferences(
                            "LevelData", 0);
                    SharedPreferences.Editor editor = sharedPreferencesLead
                            .edit();

                    String addressLine1 = sharedPreferencesLead.getString(
                            "coApplicant1ResidenceArea", "");

                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList, dynamicViewList,
                            dynamicCustFieldList2, null, null, null);

                    editor.remove("coApplicant1ResidenceArea");
                    editor.commit();

                    DataInitializerHelper.setDataToView(sharedPreferencesLead,
                            TAG, context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            } else {
                Log.e("Home activity", statusCode + "");
            }

        } else if (HomeActivity.AREA_PIN_CODE == 3) {
            // Same steps for the guarantor list and the "guarantorArea" key.
            if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    areaGuarantore = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId("");
                    genericSpinnerData.setName("Select");
                    if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                    } else {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                    }
                    for (AreaPojo areaPojo : areaGuarantore) {
                        GenericSpinnerData spinnerData = new GenericSpinnerData();
                        spinnerData.setId(areaPojo.getId());
                        spinnerData.setName(areaPojo.getValue());
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
                    }

                    SharedPreferences sharedPreferencesLead = getSharedPreferences(
                            "LevelData", 0);
                    SharedPreferences.Editor editor = sharedPreferencesLead
                            .edit();

                    String addressLine1 = sharedPreferencesLead.getString(
                            "guarantorArea", "");

                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList, dynamicViewList,
                            dynamicCustFieldList2, null, null, null);

                    editor.remove("guarantorArea");
                    editor.commit();

                    DataInitializerHelper.setDataToView(sharedPreferencesLead,
                            TAG, context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            } else {
                Log.e("Home activity", statusCode + "");
            }

        } else if (HomeActivity.AREA_PIN_CODE == 4) {
            // Same steps for the office list and the "officeArea" key.
            if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    areaOfficeArea = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId("");
                    genericSpinnerData.setName("Select");
                    if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                    } else {
                        ValidationHelper.officeareaPinCodeWithId.clear();
                        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                    }
                    for (AreaPojo areaPojo : areaOfficeArea) {
                        GenericSpinnerData spinnerData = new GenericSpinnerData();
                        spinnerData.setId(areaPojo.getId());
                        spinnerData.setName(areaPojo.getValue());
                        ValidationHelper.officeareaPinCodeWithId.add(spinnerData);
                    }

                    SharedPreferences sharedPreferencesLead = getSharedPreferences(
                            "LevelData", 0);
                    SharedPreferences.Editor editor = sharedPreferencesLead
                            .edit();

                    String addressLine1 = sharedPreferencesLead.getString(
                            "officeArea", "");

                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList, dynamicViewList,
                            dynamicCustFieldList2, null, null, null);

                    editor.remove("officeArea");
                    editor.commit();

                    DataInitializerHelper.setDataToView(sharedPreferencesLead,
                            TAG, context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            } else {
                Log.e("Home activity", statusCode + "");
            }

        } else if (HomeActivity.AREA_PIN_CODE == 5) {
            // Same steps for the dealer list and the "dealerArea" key.
            if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    dealerArea = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId("");
                    genericSpinnerData.setName("Select");
                    if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                    } else {
                        ValidationHelper.dealerAreaPincodeWithId.clear();
                        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                    }
                    for (AreaPojo areaPojo : dealerArea) {
                        GenericSpinnerData spinnerData = new GenericSpinnerData();
                        spinnerData.setId(areaPojo.getId());
                        spinnerData.setName(areaPojo.getValue());
                        ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
                    }

                    SharedPreferences sharedPreferencesLead = getSharedPreferences(
                            "LevelData", 0);
                    SharedPreferences.Editor editor = sharedPreferencesLead
                            .edit();

                    String addressLine1 = sharedPreferencesLead.getString(
                            "dealerArea", "");

                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList, dynamicViewList,
                            dynamicCustFieldList2, null, null, null);

                    editor.remove("dealerArea");
                    editor.commit();

                    DataInitializerHelper.setDataToView(sharedPreferencesLead,
                            TAG, context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            } else {
                Log.e("Home activity", statusCode + "");
            }
        }
    }

    /**
     * Handles the machine-type reply without reading it: it saves the form, then fills or clears
     * the office address fields in "LevelData" according to the business office type, and repaints
     * with the "addleads" mode. If the type is "Residence Cum Office (RCO)", each blank office
     * field is filled from its residence counterpart; otherwise a changed type clears every office
     * field. Any exception is swallowed.
     */
    private void getMachineListDetails(String request, String response, int statusCode) {
        try {
            SharedPreferences sharedPreferencesLead = getSharedPreferences(
                    "LevelData", 0);
            SharedPreferences.Editor editor = sharedPreferencesLead.edit();
            String businessOfficeType = sharedPreferencesLead.getString(
                    "businessOfficeType", "");
            // Becomes true only when a non-empty stored type differs after the save, that is when
            // the user changed the type rather than setting it for the first time.
            boolean buisnessCheck = false;

            // Type read before the save; "" means none was stored yet.
            if (businessOfficeType != null && businessOfficeType.equalsIgnoreCase("")) {
                buisnessCheck = false;

                SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                        parentLayout, dynamicTextViewList, dynamicViewList,
                        dynamicCustFieldList2, null, null, null);

                businessOfficeType = sharedPreferencesLead.getString(
                        "businessOfficeType", "");
            } else {
                SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                        parentLayout, dynamicTextViewList, dynamicViewList,
                        dynamicCustFieldList2, null, null, null);
                // Compares the type stored before the save with the one just saved, ignoring case;
                // the same value on both sides leaves buisnessCheck false, anything different sets
                // it true.
                if (!businessOfficeType.equalsIgnoreCase(sharedPreferencesLead
                        .getString("businessOfficeType",
                                ""))) {

                    buisnessCheck = true;
                }
            }
            // Read again after the save, so the check uses the value just taken from the form.
            if (sharedPreferencesLead.getString(
                    "businessOfficeType", "").equalsIgnoreCase(
                    "Residence Cum Office (RCO)")) {

                // Each office field is filled only when blank, so office values the user typed are
                // kept; an addressLine1 of "12 Main St" with a blank officeAddressLine1 copies "12
                // Main St" across.
                String residenceAddressLine1 = sharedPreferencesLead.getString(
                        "addressLine1", "");
                String officeAddresline1 = sharedPreferencesLead.getString(
                        "officeAddressLine1", "");
                if (officeAddresline1 != null) {
                    if (officeAddresline1.equalsIgnoreCase("")) {
                        editor.putString("officeAddressLine1",
                                residenceAddressLine1);
                    }
                }
                String residenceAddressLine2 = sharedPreferencesLead.getString(
                        "addressLine2", "");
                String officeAddresline2 = sharedPreferencesLead.getString(
                        "officeAddressLine2", "");
                if (officeAddresline2 != null) {
                    if (officeAddresline2.equalsIgnoreCase("")) {
                        editor.putString("officeAddressLine2",
                                residenceAddressLine2);
                    }
                }

                // The residence area is stored as a dropdown id while the office area receives the
                // display name, so the id is looked up in the "area" spinner list; a match on the
                // "Select" entry leaves the name empty.
                String areaId = sharedPreferencesLead
                        .getString("area", "");
                String officeArea = sharedPreferencesLead.getString(
                        "officeArea", "");
                // With no "area" list in spinnerMap, the office area name stays empty.
                List<GenericSpinnerData> resdidentAreaList = ValidationHelper.spinnerMap
                        .get("area");
                String areaName = "";
                if (resdidentAreaList != null)
                for (GenericSpinnerData spinnerData : resdidentAreaList) {
                    if (spinnerData.getId().equalsIgnoreCase(areaId)) {
                        if ((!spinnerData.getName().equalsIgnoreCase("Select"))) {
                            areaName = spinnerData.getName();
                        }
                    }
                }

                if (officeArea != null) {
                    if (officeArea.equalsIgnoreCase("")) {
                        editor.putString("officeArea", areaName);
                    }
                }

                String residenceLandMark = sharedPreferencesLead.getString(
                        "landMark", "");
                String officeLandMark = sharedPreferencesLead.getString(
                        "officeLandMark", "");
                if (officeLandMark != null) {
                    if (officeLandMark.equalsIgnoreCase("")) {
                        editor.putString("officeLandMark",
                                residenceLandMark);
                    }
                }
                String residenceCity = sharedPreferencesLead.getString(
                        "city", "");
                String officeCity = sharedPreferencesLead.getString(
                        "officeCity", "");
                if (officeCity != null) {
                    if (officeCity.equalsIgnoreCase("")) {
                        editor.putString("officeCity",
                                residenceCity);
                    }
                }
                String residenceState = sharedPreferencesLead.getString(
                        "state", "");
                String officeState = sharedPreferencesLead.getString(
                        "officeState", "");
                if (officeState != null) {
                    if (officeState.equalsIgnoreCase("")) {
                        editor.putString("officeState",
                                residenceState);
                    }
                }
                String residenceZipCode = sharedPreferencesLead.getString(
                        "zipCode", "");
                String zipCode = sharedPreferencesLead.getString(
                        "officeZipCode", "");
                if (zipCode != null) {
                    if (zipCode.equalsIgnoreCase("")) {
                        editor.putString("officeZipCode",
                                residenceZipCode);
                    }
                }
            } else {
                // Type unchanged or newly set: only blank office fields are touched and they are
                // written back as "", so typed office values stay.
                if (!buisnessCheck) {
                    String officeAddresline1 = sharedPreferencesLead.getString(
                            "officeAddressLine1", "");
                    if (officeAddresline1 != null) {
                        if (officeAddresline1.equalsIgnoreCase("")) {
                            editor.putString("officeAddressLine1",
                                    "");
                        }
                    }
                    String officeAddresline2 = sharedPreferencesLead.getString(
                            "officeAddressLine2", "");
                    if (officeAddresline2 != null) {
                        if (officeAddresline2.equalsIgnoreCase("")) {
                            editor.putString("officeAddressLine2",
                                    "");
                        }
                    }
                    String officeArea = sharedPreferencesLead.getString(
                            "officeArea", "");
                    if (officeArea != null) {
                        if (officeArea.equalsIgnoreCase("")) {
                            editor.putString("officeArea", "");
                        }
                    }
                    String officeLandMark = sharedPreferencesLead.getString(
                            "officeLandMark", "");
                    if (officeLandMark != null) {
                        if (officeLandMark.equalsIgnoreCase("")) {
                            editor.putString("officeLandMark", "");
                        }
                    }
                    String officeCity = sharedPreferencesLead.getString(
                            "officeCity", "");
                    if (officeCity != null) {
                        if (officeCity.equalsIgnoreCase("")) {
                            editor.putString("officeCity", "");
                        }
                    }
                    String officeState = sharedPreferencesLead.getString(
                            "officeState", "");
                    if (officeState != null) {
                        if (officeState.equalsIgnoreCase("")) {
                            editor.putString("officeState", "");
                        }
                    }
                    String zipCode = sharedPreferencesLead.getString(
                            "officeZipCode", "");
                    if (zipCode != null) {
                        if (zipCode.equalsIgnoreCase("")) {
                            editor.putString("officeZipCode", "");
                        }
                    }

                } else {
                    // The stored type changed to one other than RCO, so the whole office address
                    // is cleared.
                    editor.putString("officeAddressLine1", "");
                    editor.putString("officeAddressLine2", "");
                    editor.putString("officeArea", "");
                    editor.putString("officeLandMark", "");
                    editor.putString("officeCity", "");
                    editor.putString("officeState", "");
                    editor.putString("officeZipCode", "");

                }

            }

            // Commits the office edits before repainting, so the repaint reads them.
            editor.commit();
            DataInitializerHelper.setDataToView(sharedPreferencesLead, TAG,
                    context, parentLayout, dynamicTextViewList, dynamicViewList,
                    dynamicCustFieldList2, null, "addleads");
        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds the machine model dropdown list in ValidationHelper from the reply, "Select" with
     * id "" first, then one entry per model with its id and model name. The form is saved first
     * only while no "dealerName" is stored, then repainted from "LevelData". Failures are logged
     * as in the area handlers.
     */
    public void getMachineModelName(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineModelName>>() {
                }.getType();
                machineModelNameList = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                } else {
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                }
                for (MachineModelName modelName : machineModelNameList) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(modelName.getId());
                    spinnerData.setName(modelName.getMachineModelName());
                    ValidationHelper.machineModelNameListWithid.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String dealerName = sharedPreferencesLead.getString("dealerName", "");

                editor.commit();

                if (dealerName == null || dealerName.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Rebuilds the dealer dropdown list and resets the model list to just the "Select" entry, so a
     * model list built for an earlier dealer is no longer offered; saving and repainting follow
     * the model handler, gated on "dealerName".
     */
    public void getMachineDealerName(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineDealerNamePojo>>() {
                }.getType();
                machineDealerNameList = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                    // The same placeholder object is added to both lists.
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                } else {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                }
                for (MachineDealerNamePojo dealerNamePojo : machineDealerNameList) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(dealerNamePojo.getId());
                    spinnerData.setName(dealerNamePojo.getMachineDealerName());
                    ValidationHelper.machineDealerNameListWithid.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String dealerName = sharedPreferencesLead.getString("dealerName", "");

                editor.commit();

                if (dealerName == null || dealerName.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Top of the machine cascade: rebuilds the manufacturer list and resets both the dealer and
     * model lists to the placeholder, then saves the form only while no "manufacturer" is stored
     * and repaints.
     */
    public void getMachineManufactureList(String request, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineManufacturePojo>>() {
                }.getType();
                machineManufactureList = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                } else {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                }
                for (MachineManufacturePojo manufacturePojo : machineManufactureList) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(manufacturePojo.getId());
                    spinnerData.setName(manufacturePojo.getManufacturer());
                    ValidationHelper.machineManufactureListWithId.add(spinnerData);
                }

                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor editor = sharedPreferencesLead.edit();
                String manufacturer = sharedPreferencesLead.getString("manufacturer", "");

                editor.commit();

                if (manufacturer == null || manufacturer.equals("")) {
                    SaveDataHelper.save(sharedPreferencesLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null,
                            null, null);
                }

                DataInitializerHelper.setDataToView(sharedPreferencesLead,
                        TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null,
                        "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.e("Home activity", statusCode + "");
        }
    }

    /**
     * Turns a town reply into dropdown data for the town field that matches the parish recorded by
     * getTownApi. Each town becomes an Options entry, the set is registered under the town key
     * with FetchDropdownValuesFromServerJson, and setEmployerTownDataOnSpinner loads it into the
     * spinner. Replies with any other status are ignored.
     */
    private void employerTown(String request, String response, int statusCode) {
        ArrayList<Options> townList = new ArrayList<Options>();
        DropdownArrayPojo dropDownPojo = new DropdownArrayPojo();
        List<EmployerTownResponse> townResponseList = null;

        if (statusCode == 200 || statusCode == 201) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<EmployerTownResponse>>() {
            }.getType();
            townResponseList = gson.fromJson(response, listType);
            String townKeyName = "";

            // Maps the parish key to its town key, for example "spouseParish" to "spouseTown"; an
            // unknown key leaves the town key "", and the spinner step then looks up that empty
            // key.
            if (key.equalsIgnoreCase("employerDetailsParish")) {
                townKeyName = "employerDetailsTown";
            } else if (key.equalsIgnoreCase("addressDetailsParish")) {
                townKeyName = "addressDetailsTown";
            } else if (key.equalsIgnoreCase("previousAddressParish")) {
                townKeyName = "previousAddressTown";
            } else if (key.equalsIgnoreCase("spouseParish")) {
                townKeyName = "spouseTown";
            }
            dropDownPojo.setKey(townKeyName);
            for (int i = 0; i < townResponseList.size(); i++) {
                Options townName = new Options();
                // The label gets the town id and the value gets the town name.
                townName.setLabel(townResponseList.get(i).getId());
                townName.setValue(townResponseList.get(i).getName());
                townList.add(townName);
            }
            dropDownPojo.setData(townList);

            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropDownPojo);
            setEmployerTownDataOnSpinner(townKeyName);
        }
    }

    /**
     * Loads the registered town options into the spinner tagged with key inside the form. The
     * master list serves only as a presence check: when it exists, the helper's getDropDownData
     * result is used instead; when it is missing or that result is empty, the spinner is left
     * alone. Once data is found, a spinner with that tag must exist in parentLayout.
     */
    private void setEmployerTownDataOnSpinner(String key) {
        Fields fields = new Fields();
        fields.setKey(key);
        // Read under the same key that employerTown registered through convertJsonIntoKeyData.
        ArrayList<Options> spinnerData = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);

        if (spinnerData != null) {
            spinnerData = UmeedLevelSeparateHelper.getDropDownData(fields, key, null);
        }
        if (spinnerData != null && spinnerData.size() > 0) {
            UmeedGenericAdapter adapter = new UmeedGenericAdapter(context,
                    spinnerData);
            Spinner spinner = (Spinner) parentLayout.findViewWithTag(key);
            spinner.setAdapter(adapter);
            spinner.setClickable(true);
            spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        }
    }

    /**
     * Asks before going to the dashboard. On Yes it clears "LevelData" and "L2", deletes the local
     * lead document files, and opens HomeActivity; this activity is not finished here.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);
                sharedPreferencesLead.edit().clear().commit();

                SharedPreferences sharedPreferencesCustomFields = getSharedPreferences("L2", 0);
                sharedPreferencesCustomFields.edit().clear().commit();

                Intent goForlogin = new Intent(context, HomeActivity.class);
                clearDocuments();
                startActivity(goForlogin);
            }
        });

        final AlertDialog dialog = builder.create();
        // The default dialog frame is made transparent and the title removed; requestWindowFeature
        // must come before show, which is when the dialog installs its content.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Deletes every local file listed under E2EHelper.LIST_OF_LEAD_DOCUMENTS and then empties that
     * shared list. A file that no longer exists makes File.delete return false without throwing; a
     * null path or null type list throws, which is logged and leaves the whole list uncleared.
     */
    private void clearDocuments() {
        try {
            List<UploadDocumentPojo> docList = E2EHelper.LIST_OF_LEAD_DOCUMENTS;

            for (int i = 0; i < docList.size(); i++) {

                for (IdentificationDocType obj : docList.get(i).getIdentificationDocTypes()) {
                    File file = new File(obj.getFilePath());
                    file.delete();
                }
            }

            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception ignored) {
            Log.e(TAG, ignored.toString());
        }
    }

    /**
     * Starts a save. Required-field checks run first and data checks only if they pass; either
     * failing stops here. The form is saved to "LevelData", files from the upload screens are
     * attached to document slots, and slots without files are dropped. If any slot has a file,
     * only the head is posted now and the rest follow one per upload reply; with no files the lead
     * is built and sent at once.
     */
    private void checkAndUploadFiles() {
        if (DataValidateHelper.validateRequiredFields(TAG,
                context, parentLayout, dynamicTextViewList, dynamicViewList,
                dynamicCustFieldList2, getLayoutInflater())) {
            if (DataValidateHelper.validateData(false, TAG, context,
                    parentLayout, dynamicTextViewList, dynamicViewList,
                    dynamicCustFieldList2, getLayoutInflater())) {
                SharedPreferences sharedPref = getSharedPreferences(
                        "LevelData", 0);
                // Saving first matters: createJsonObject reads field values from "LevelData", not
                // from the views.
                SaveDataHelper.save(sharedPref, TAG, context, parentLayout,
                        dynamicTextViewList, dynamicViewList,
                        dynamicCustFieldList2, null, null, null);

                // listDoc is kept across saves until its files are posted, and upload replies
                // append to it through setDataForUploadDoucment.
                if (listDoc == null) {
                    listDoc = new ArrayList<ProfileIdentifications>();
                }
                getListOfDocument();
                deleteNullObjects();

                if (documentPojos != null && documentPojos.size() > 0) {
                    Iterator<DocumentPojo> iterator = documentPojos.iterator();

                    // The loop posts documentPojos.get(0) once and breaks, so one upload is in
                    // flight at a time.
                    while (iterator.hasNext()) {
                        iterator.next();
                        DocumentPojo docPojo = documentPojos.get(0);
                        ServerAPIWrapper.postPayerDocuments(context, docPojo.getFile());
                        break;
                    }

                } else {
                    // createJsonObject must run before callToServerForOtp, which sends the
                    // envelope it leaves in jsonObject.
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        }
    }

    /**
     * Drops slots with no file list, through the iterator's remove so the list can change during
     * the walk without a ConcurrentModificationException. A slot with an empty but non-null list
     * stays.
     */
    private void deleteNullObjects() {
        for (Iterator<DocumentPojo> it = documentPojos.iterator(); it.hasNext(); ) {
            DocumentPojo documentPojo = it.next();
            if (documentPojo.getFile() == null) {
                it.remove();
            }
        }
    }

    /**
     * Builds the edit-lead envelope in jsonObject. It starts from the stored summary, unwrapped
     * from "leadData" when present, merges in every level-2 field value from "LevelData" with
     * dd-dd-dddd dates reformatted, and wraps the result with lead, product, branch and contact
     * keys read from it.
     */
    private void createJsonObject() {
        final SharedPreferences sharedPreferencesLead = getSharedPreferences("LevelData", 0);

        // Emptied first, so no envelope from a previous attempt is sent if a later step fails.
        jsonObject = new JSONObject();
        String leadData = getDataFromViewLead();

        JSONObject jsonData = null;
        try {
            // Parsed here only as a check; the block below parses the text again before
            // unwrapping.
            jsonData = new JSONObject(getDataFromViewLead());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // level fields are kept under "leadData" when the summary wraps them
        if (jsonData != null) {
            try {
                jsonData = new JSONObject(getDataFromViewLead());
                if (jsonData.has("leadData")) {
                    jsonData = jsonData.getJSONObject("leadData");
                    // ApplicationNumber is removed from the fields that are sent back.
                    jsonData.remove("ApplicationNumber");
                }
            } catch (Exception ignored) {
            }
        }

        List<CustomField> list = UmeedLevelSeparateHelper.customFieldLevel2;

        for (int i = 0; i < list.size(); i++) {
            try {
                CustomField field = list.get(i);
                String key = field.getLabelId();
                // Values come from "LevelData", saved by checkAndUploadFiles just before; an
                // absent key gives "".
                String value = sharedPreferencesLead.getString(key, "");

                // matches needs the whole value to fit: "05-11-1990" matches and is reformatted by
                // DateHelper.dateFormater, while "5-11-1990" or a date followed by a time is
                // passed through unchanged.
                String patternDate = "([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])";

                if (value.matches(patternDate)) {
                    value = DateHelper.dateFormater(value);
                    SaveDataHelper.createJsonObject(key, value, field,
                            jsonData);
                } else {
                    SaveDataHelper.createJsonObject(key, value, field,
                            jsonData);
                }
            } catch (Exception ignored) {

                // A failure on one field is logged and the loop moves on to the next field.
                Log.e(TAG, ignored.getMessage());
            }
        }

        try {
            // optString reads an absent key as "", so a missing field is sent blank. With no
            // stored summary jsonData is null, this block fails, and jsonObject stays empty, so
            // callToServerForOtp sends nothing.
            if (jsonData.has("middleName")) {
                // Copies the lower-case key to "MiddleName" inside leadData as well, apart from
                // the envelope's own MiddleName set below.
                jsonData.put("MiddleName", jsonData.getString("middleName"));
            }
            jsonObject = new JSONObject();

            jsonData.remove("ApplicationNumber");

            // Absent keys below read as "" through optString, and an absent productId or
            // subproductId is left out of the envelope.
            jsonObject.put("validationContext", "test");
            jsonObject.put("id", leadId);
            jsonObject.put("leadData", jsonData);

            jsonObject.put("productId", jsonData.opt("productId"));
            jsonObject.put("subproductId", jsonData.opt("subproductId"));
            jsonObject.put("productName", "");
            jsonObject.put("subproductName", "");
            jsonObject.put("branchId", jsonData.optString("branchId"));
            jsonObject.put("branchName", "");
            jsonObject.put("FirstName", jsonData.optString("firstName"));
            jsonObject.put("MiddleName", jsonData.optString("middleName"));
            jsonObject.put("LastName", jsonData.optString("lastName"));

            jsonObject.put("PrimaryMobileNumber", jsonData.optString("mobileNo"));
            jsonObject.put("PrimaryEMail", jsonData.optString("email"));
            jsonObject.put("dateOfBirth", jsonData.optString("dateOfBirth"));

            // Contact, region and custom ids go out as JSON null, coordinates as 0.0, and the
            // product, branch and account names as "".
            jsonObject.put("ContactId", JSONObject.NULL);
            jsonObject.put("WorkFlowName", jsonData.optString("WorkFlowName"));
            jsonObject.put("TRN", jsonData.optString("trn"));
            jsonObject.put("AccountNumber", "");
            jsonObject.put("latitude", 0.0);
            jsonObject.put("longitude", 0.0);

            jsonObject.put("ProductGroupId",
                    jsonData.optString("ProductGroupId"));

            jsonObject.put("regionId", JSONObject.NULL);
            jsonObject.put("contactId", JSONObject.NULL);
            jsonObject.put("customId", JSONObject.NULL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the stored summary text, "" if none, and also overwrites levelData with it.
     */
    private String getDataFromViewLead() {
        String jsonString = "";
        SharedPreferences sharedPreferencesLead = getSharedPreferences("myleadsummary", 0);

        jsonString = sharedPreferencesLead.getString("myleadsummarydata", "");
        levelData = jsonString;
        return levelData;
    }

    /**
     * Attaches files chosen on the upload screens to matching document slots. For each document
     * type and each slot with the same id, every non-blank path replaces the slot's file list with
     * a new one-element list, so only the last non-blank path of a type is kept: paths "a.jpg", "
     * ", "b.jpg" leave the slot with just b.jpg. Any exception is logged and the remaining types
     * are not processed.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                Iterator<DocumentsType> iterator = UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.iterator();
                while (iterator.hasNext()) {
                    DocumentsType documentsType = iterator.next();
                    for (DocumentPojo documentPojo : documentPojos) {
                        // The document type's identification id is compared with the pojo's type
                        // id, the field's label id that the document screens store files under.
                        if (documentsType.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo doc : documentsType.getListOfFiles()) {
                                // trim().isEmpty() skips blank paths; a null path throws and ends
                                // the whole pass.
                                if (!doc.getFilePath().trim().isEmpty()) {
                                    File file = new File(doc.getFilePath());
                                    List<File> fileLList = new ArrayList<File>();
                                    fileLList.add(file);
                                    documentPojo.setFile(fileLList);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "error while fetching document", e);
        }
    }

    /**
     * Appends one record for an uploaded file to listDoc, which must already exist. typeId fills
     * both the identification doc type id and the type id; the flags are the strings "false",
     * deferral date and id are blank, and tflexId stays "" until editLeadFlowMethod sets it to the
     * lead id.
     */
    public void setDataForUploadDoucment(String fileName, String path,
                                         String typeId, int count) {
        List<File> fileList = new ArrayList<File>();
        ProfileIdentifications profiles = new ProfileIdentifications();
        profiles.setDeferredTillDate("");
        profiles.setIsDeferred("false");
        profiles.setIsWavedOff("false");
        profiles.setIdentificationDocTypeId(typeId);
        profiles.setIdentificationTypeId(typeId);
        profiles.setId("");
        profiles.setFileName(fileName);
        profiles.setPath(path);
        profiles.setIsDelete("false");
        profiles.setTflexId("");
        listDoc.add(profiles);
    }


    /**
     * Handles each document upload reply. On success it reads the server's fileName and path,
     * records them against the head slot, removes that slot and posts the next one; after the last
     * reply the lead envelope is built and sent. Status 0 or any other failure only alerts and
     * leaves the queue in place, so nothing further is posted or saved until the user saves again.
     */
    private void uploadImageAndDocument(String response, int statusCode) {
        if (statusCode == 0) {
            String message = "Couldn't establish internet connection.";
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + message);
        } else if (statusCode == 200 || statusCode == 201) {
            // A reply that arrives with no slots queued is ignored.
            if (this.documentPojos != null && documentPojos.size() > 0) {

                ContractPaymentDoc contractPaymentDoc = null;

                try {

                    // This local jsonObject hides the field of the same name, so the lead envelope
                    // is untouched while the reply is read.
                    JSONObject jsonObject = new JSONObject(response);
                    contractPaymentDoc = new ContractPaymentDoc();
                    // getString throws if either key is absent, which the catch treats as an
                    // unusable reply.
                    contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                    contractPaymentDoc.setPath(jsonObject.getString("path"));

                } catch (Exception ex) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                    contractPaymentDoc = null;
                }
                // The head document is dropped whether or not its reply parsed, so a failed parse
                // still shortens the queue. When contractPaymentDoc is null, nothing is added to
                // listDoc, but the next queued upload is still posted, so the save below still
                // goes out after the last reply.
                try {
                    DocumentPojo docPojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    if (contractPaymentDoc != null) {
                        // The type id comes from the slot just removed, which is the file this
                        // reply belongs to because only one upload is in flight at a time.
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), docPojo.getProfileIdentificationTypeId(), 1);
                    }
                    Iterator<DocumentPojo> iterator = documentPojos.iterator();
                    while (iterator.hasNext()) {
                        docPojo = iterator.next();
                        ServerAPIWrapper.postPayerDocuments(this, docPojo.getFile());
                        break;
                    }

                } catch (Exception ex) {
                    Log.e(TAG, "error while creating json object for id doc", ex);
                }
                if (this.documentPojos.isEmpty()) {

                    createJsonObject();
                    callToServerForOtp();
                }
            }
        } else {
            String message = " Unknown Error. Contact Administrator. ";
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + message);
        }
    }

    /**
     * Sends two requests for the lead in AddLeadLevelOneDynamicActivity.leadIDStatic: a status
     * update to "ProspectLevel2Submitted" dated with DateHelper.currentDate(), and a feedback
     * entry with a fixed text. An empty or null id sends neither.
     */
    private void callUpdateLeadStatusApi() {

        if (!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)) {
            String leadStatusRequestJson = AppUtils.createJsonForUpdateLeadStatus(
                    "ProspectLevel2Submitted", "", ""
                    , DateHelper.currentDate(), "", AddLeadLevelOneDynamicActivity.leadIDStatic);

            ServerAPIWrapper.updateLeadStatus(this, leadStatusRequestJson);
            ServerAPIWrapper.updateLeadFeedBack(this, AppUtils
                    .createJsonForUpdateLeadStatus(AddLeadLevelOneDynamicActivity.leadIDStatic, "Lead Updated in My Lead Level 2"));
        }
    }

    /**
     * Handles the status update reply. Success does nothing further, since editLeadFlowMethod has
     * already opened the next screen; a 400 builds the same sorted field-error list as the save
     * handlers and shows it twice, and other failures alert and empty jsonObject.
     */
    private void uploadLeadStatusResponse(String request,
                                          String response, int statusCode) {
        String errorMessage;
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            errorMessage = "Couldn't establish internet connection.";
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode + errorMessage);
        } else if (statusCode == 200 || statusCode == 201) {

        } else if (statusCode == 400) {
            try {
                TreeMap<String, String> treeMap = new TreeMap<String, String>();
                try {
                    JSONObject pJsonObject = new JSONObject(response);

                    String message = pJsonObject.getString("message");
                    JSONObject modelState = pJsonObject
                            .getJSONObject("modelState");
                    Iterator<String> keys = modelState.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            JSONArray ob = modelState.getJSONArray(key);
                            treeMap.put(key, (String) ob.get(0).toString());
                        } catch (JSONException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                errorMessage = "One/more mandatory fields has an error\n";
                for (String key : treeMap.keySet()) {
                    errorMessage = errorMessage + "\n"
                            + "* " + treeMap.get(key);
                }

                for (int k = 0; k < 2; k++) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, "" + errorMessage);
                }
            } catch (Exception ignored) {
            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                errorMessage = "File/URL not found. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, "\n" + statusCode
                                + errorMessage);

            } catch (Exception ex) {
                Log.e(TAG, "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            errorMessage = " Unknown Error. Contact Administrator. ";
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode + errorMessage);
        }
    }

    /**
     * Records which parish field asked, then requests its towns; employerTown reads key when the
     * reply arrives. A second call before the first reply overwrites key, so both replies fill the
     * later field's town spinner.
     */
    public void getTownApi(String stateId, String key) {
        this.key = key;
        ServerAPIWrapper
                .getEmployerTown(context, stateId);
    }

    /**
     * Writes a location picked on another screen into the matching pin-location field as
     * "latitude,longitude". Request codes 100 to 103 select the employer, address,
     * previous-address and other-details fields; other codes and results other than RESULT_OK are
     * ignored. A missing extra reads as 0, giving "0.0,0.0"; with 18.5 and -77.25 the field shows
     * "18.5,-77.25".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The field is searched from the container's parent, so a tagged view anywhere under
            // that parent is found, not only in the generated form; if none has the tag, setText
            // throws.
            ViewGroup parentTempView = (ViewGroup) parentLayout.getParent();
            switch (requestCode) {
                case 100:
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);

                    etxPinLocation = (EditText) parentTempView
                            .findViewWithTag("employerDetailsPinLocation");
                    etxPinLocation.setText(latitude + "," + longitude);

                    Log.e(TAG, "EMPLOYER_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);

                    break;

                case 101:
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);

                    Log.e(TAG, "ADDRESS_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);

                    etxPinLocation = (EditText) parentTempView
                            .findViewWithTag("addressDetailsPinLocation");
                    etxPinLocation.setText(latitude + "," + longitude);
                    break;

                case 102:
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);

                    Log.e(TAG, "PREVIOUS_ADDRESS_PIN_LOCATION " + latitude + "  " + longitude);

                    etxPinLocation = (EditText) parentTempView
                            .findViewWithTag("previousAddressPinLocation");
                    etxPinLocation.setText(latitude + "," + longitude);
                    break;

                case 103:
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);

                    Log.e(TAG, "OTHER_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);

                    etxPinLocation = (EditText) parentTempView
                            .findViewWithTag("otherDetailspinLocation");
                    etxPinLocation.setText(latitude + "," + longitude);
                    break;
            }
        }
    }

    /**
     * Only defers to the default back behaviour, which finishes this activity without saving the
     * form.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void saveData(String levelData) {
    }

}
