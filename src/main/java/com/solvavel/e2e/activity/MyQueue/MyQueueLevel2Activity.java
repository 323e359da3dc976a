/*
 * Runs the second level of a lead's edit flow: it builds a form from the level-2 field lists in
 * UmeedLevelSeparateHelper, fills it from lead JSON in the "myleadsummary" preferences, and saves
 * edits to the server. A navigation button sets levelName and calls checkAndUploadFiles, which
 * validates, saves the form to "LevelData", posts document files one per reply, then builds
 * jsonObject and posts it with editLeadUmeed. Every reply returns through onTaskCompleted, routed
 * by request tag; editLeadFlowMethod handles the save reply and opens the screen named by
 * levelName. Pin-code, machine and town replies rebuild static spinner lists and refill the form.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyLeadUpdateActionActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQueueLevel2Activity extends Activity implements OnTaskCompleted {
    /**
     * Log tag for most messages here, also passed as the caller name in setDataToViews and
     * getMachineListDetails; the other helper calls pass the literal "MyQueueLevelTwoActivity",
     * which holds the same value.
     */
    private static final String TAG="MyQueueLevelTwoActivity";
    private static final String LEVEL_ID = "L2";
    private LinearLayout parentLayout, headdingLayout;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private Button resetButton, dashBoardButton, backButton, saveButton, forwardButton, leadSummaryButton, levelOneButton, levelTwoButton, levelThreeButton, previewDocumentsButton, updateActionButton, uploadDocsButton;
    private Context context;
    private String leadId;
    private boolean isResidentFlag;
    private boolean isIdFlag;
    private boolean isImageFlag;
    /**
     * Chooses the screen opened after a preview or document-list reply: 1 opens
     * PreviewDocumentActivity, 2 adds a LEVEL extra of 5 (or opens MyleadsUploadDocsActivity for a
     * document list), and the default 0 opens nothing. The preview and upload buttons set it to 1.
     */
    protected int gotoActivity;
    /**
     * Target chosen by the navigation buttons: "leadSummary", "level1" or "level3". The
     * save-success paths compare it with equals, so it must be set before checkAndUploadFiles
     * starts a save; with any other value the save succeeds but no screen opens.
     */
    protected String levelName;
    /**
     * Public and static, so it is reachable without an instance; creatingViewsInLayout points it
     * at UmeedLevelSeparateHelper.customFieldLevel2, the same list object, so a change made
     * through either name is seen through both.
     */
    public static List<CustomField> dynamicCustFieldList2;
    /**
     * Both view lists are assigned the helper's level-2 lists by reference in
     * creatingViewsInLayout and are passed, together with parentLayout and dynamicCustFieldList2,
     * to every save, validate and fill call on this screen.
     */
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private String navigateTo = "";
    /**
     * Raw lead JSON read from "myleadsummary" under "myleadsummarydata"; getDynamicViewsList and
     * every getDataFromViewLead call overwrite it, and setDataToViews parses it.
     */
    private String levelData = "";
    /**
     * Request body for the level-2 save: createJsonObject replaces it, callToServerForOtp adds the
     * id and sends it, and a successful UPDATE_LEAD reply writes it back as the stored lead
     * summary. Connection failures, 404 and other non-400 error replies reset it to an empty
     * object.
     */
    protected JSONObject jsonObject = new JSONObject();
    private PreviewDocMain previewDoc = null;
    private EditText etxPinLocation;
    private Double latitude;
    private Double longitude;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<>();
    /**
     * Upload queue: one DocumentPojo per upload-media field, created in
     * getListOfDocumentsFromPrefs. getListOfDocument attaches files, deleteNullObjects drops
     * entries without one, and each upload reply removes the head; a GET_LIST_OF_DOCUMENTS reply
     * replaces the whole list with the server's documents.
     */
    private ArrayList<DocumentPojo> documentPojos=new ArrayList<>();
    private ArrayList<PreviewDocProfile> documentPojos1=new ArrayList<>();
    private Spinner mEmployerTown;
    private JSONArray jsonArray;
    /**
     * Parish field key remembered by getTownApi so employerTown knows which town spinner the next
     * town reply belongs to; a second call before that reply arrives overwrites it.
     */
    private String key="";
    private List<AreaPojo> areaByPinCode;
    private List<AreaPojo> areaCoapplicantResidence;
    private List<AreaPojo> areaGuarantore;
    private List<AreaPojo> areaOfficeArea;
    private List<AreaPojo> dealerArea;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineModelName> machineModelNameList;
    private ArrayList<TemplateData> masterListLevel2;
    /**
     * Records of finished uploads, one per file, appended by setDataForUploadDoucment and posted
     * by editLeadFlowMethod after a successful save; null until checkAndUploadFiles first passes
     * validation.
     */
    private List<ProfileIdentifications> listDoc;
    private List<File> idListFile;
    private List<File> residentListFile;
    /**
     * Set by setDataToViews from the summary's "subproductName" key and stored in "LevelData".
     */
    private String subProductId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A VmPolicy builder with no detect or penalty options yields a policy that checks
        // nothing, and setting it replaces any VM policy active in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        context = this;
        // Clears five global area flags in E2EConstants before the form is built, so code reading
        // them sees false until something sets them again.
        E2EConstants.AREA_MYLEAD = false;
        E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
        E2EConstants.AREA_MYLEAD_GUANATOR = false;
        E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
        E2EConstants.AREA_MYLEAD_DEALERAREA = false;

        setContentView(R.layout.mylead_all_levels);

        // The helper gets this context before the views are built; creatingViewsInLayout passes it
        // again through updateContext.
        UmeedLevelSeparateHelper.setContext(context);
        // Order matters: assignIdsToViews must run first, because getDynamicViewsList builds into
        // parentLayout and setActionToViews attaches listeners to the button fields it finds.
        assignIdsToViews();
        getDynamicViewsList();
        setActionToViews();
        SharedPreferences mysummary_pref = getSharedPreferences("myleadsummary", 0);
        // getString falls back to "", so leadId is never null here: an absent id gives "", the
        // check below still passes, and getLeadById is called with an empty id.
        leadId = mysummary_pref.getString("leadid", "");
        // Copies the id into the static AddLeadLevelOneDynamicActivity.leadIDStatic, which
        // callUpdateLeadStatusApi reads after a successful save.
        AddLeadLevelOneDynamicActivity.leadIDStatic = leadId;
        if (leadId != null) {
            // The reply arrives in onTaskCompleted under GET_LEAD_BY_ID and rewrites the
            // "myleadsummary" file; the form was already filled from the earlier summary before
            // this request was made, and that reply does not refill it.
            ServerAPIWrapper.getLeadById(context, leadId);
        }
        // Mirrors the id into "LevelData", the file the form saves to and fills from.
        SharedPreferences Perference = getSharedPreferences("LevelData", 0);
        SharedPreferences.Editor edit = Perference.edit();
        edit.putString("id",leadId);
        edit.commit();

        // Runs after the form is built; it only seeds documentPojos and does not touch the views.
        getListOfDocumentsFromPrefs();
    }

    /**
     * Seeds the upload queue from UmeedLevelSeparateHelper.customFieldUploadMedia: each field
     * becomes a DocumentPojo whose type name is the field's label name and whose type id is its
     * label id, with no file yet. getListOfDocument later matches files to these entries by type
     * name. If the list is null the exception is printed and documentPojos stays as it was;
     * entries are appended, so a second call would add duplicates.
     */
    private void getListOfDocumentsFromPrefs(){
        try{
            List<CustomField> list=UmeedLevelSeparateHelper.customFieldUploadMedia;
            new ArrayList<>();
            for(int i=0;i<list.size();i++){
                DocumentPojo pojo=new DocumentPojo();
                pojo.setProfileIdentificationTypeName(list.get(i).getLabelName());
                pojo.setProfileIdentificationTypeId(list.get(i).getLabelId());
                documentPojos.add(pojo);
            }
        }
        catch (Exception e){
            try{
                e.printStackTrace();
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

    /**
     * Parses levelData, copies its product and subproduct names and every level-2 field value into
     * "LevelData", then fills the form from that file. If levelData is empty or not valid JSON,
     * data stays null and the form is filled only from what "LevelData" already holds.
     */
    private void setDataToViews() {

        SharedPreferences LevelDataPrefs = getSharedPreferences("LevelData", 0);

        SharedPreferences.Editor editor = LevelDataPrefs.edit();

        JSONObject data = null;
        try {
            data = new JSONObject(levelData);
        } catch (JSONException exe) {
            Log.e(TAG, "Error while convert JSON to Object", exe);
        }
        if (data != null) {
            try {
                // getString throws when a key is absent, and both reads come before either put, so
                // the two product keys are written together or not at all.
                String productId = data.getString("productName");
                subProductId = data.getString("subproductName");

                editor.putString("productName", productId);
                editor.putString("subproductName", subProductId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (data != null) {
            // Runs between edit() and commit(), so the product keys in this editor are committed
            // after the helper has stored the field values.
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel2, data, context, TAG);
        }
        editor.commit();

        // The last argument "myleads" is the mode string used by the fills on this screen; only
        // getMachineListDetails passes "addleads".
        DataInitializerHelper.setDataToView(LevelDataPrefs, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
    }

    /**
     * Binds the shared layout's views and sets this screen's look: the level-2 tab background, the
     * level-2 button and heading hidden, and the forward, reset and save buttons dimmed to 0.6
     * alpha. setActionToViews attaches no listener to those three buttons.
     */
    private void assignIdsToViews() {

        LinearLayout toggleLayout = findViewById(R.id.levelIndicaterTab);
        toggleLayout.setBackground(getResources().getDrawable(R.drawable.level2_tab));

        myBankLogo = findViewById(R.id.mybanklogo);
        logOut = findViewById(R.id.issuereceiptlogout);
        backButton = findViewById(R.id.backbutton);
        saveButton = findViewById(R.id.savebtn);
        dashBoardButton = findViewById(R.id.homebutton);
        resetButton = findViewById(R.id.resetbtn);
        forwardButton = findViewById(R.id.nextbtn);
        leadSummaryButton = findViewById(R.id.leadSummaryBtn);
        levelOneButton = findViewById(R.id.level1Btn);
        levelTwoButton = findViewById(R.id.level2Btn);
        levelTwoButton.setVisibility(View.GONE);
        levelThreeButton = findViewById(R.id.level3Btn);
        previewDocumentsButton = findViewById(R.id.previewDocumentsBtn);
        parentLayout = findViewById(R.id.levelLayout);
        updateActionButton = findViewById(R.id.updateActionBtn);
        uploadDocsButton = findViewById(R.id.uploadDocsBtn);
        headdingLayout = findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);

        forwardButton.setAlpha((float) .6);
        resetButton.setAlpha((float) .6);
        saveButton.setAlpha((float) .6);

        // Stores this screen's form container in the helper's static parentLayout field.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        // removeAllViewsInLayout empties the container without requesting a new layout pass,
        // leaving it empty for the dynamic views built next.
        parentLayout.removeAllViewsInLayout();
        uploadDocsButton.setVisibility(View.GONE);

    }

    /**
     * Copies the stored lead summary into levelData, where setDataToViews will parse it, and then
     * builds the form. A malformed summary makes the Gson parse throw; the error is logged, and
     * because creatingViewsInLayout sits after the try block the form is still built.
     */
    private void getDynamicViewsList() {
        try{
        SharedPreferences preferenceManager = getSharedPreferences("myleadsummary", 0);
        String myLeadSummary = preferenceManager.getString("myleadsummarydata", "");
        Gson gson = new Gson();
        levelData = myLeadSummary;
        saveData(levelData);
        MyLeadSummary leadSummaryGson = gson.fromJson(myLeadSummary, MyLeadSummary.class);
        String customFields = getSharedPreferences("L2", 0).getString("L2", "");
    }
     catch (Exception e) {
        Log.e(TAG, "Error while convert JSON to Object", e);
    }
        creatingViewsInLayout();

  }

    /**
     * Points the three list fields at the helper's level-2 lists, refreshes the helper's context,
     * builds the dynamic views into parentLayout and fills them through setDataToViews. It runs
     * once from onCreate and again after each GET_CUSTOM_FIELD reply.
     */
    private void creatingViewsInLayout() {
        String customFields = getSharedPreferences("L2", 0).getString("L2", "");
        // Emptying the container first keeps a rebuild from stacking a second copy of the fields
        // under the first.
        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;
        dynamicCustFieldList2 = UmeedLevelSeparateHelper.customFieldLevel2;
        UmeedLevelSeparateHelper.updateContext(this);


        // Creation and filling use the same list objects, so the views built here are the ones
        // setDataToViews and the later save calls read.
        DynamicViewHelper.creatingDynamicViews("MyQueueLevelTwoActivity",context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2,null);
        setDataToViews();

    }

    /**
     * Wires the header and navigation buttons; the forward, reset and save buttons get no listener
     * here.
     */
    private void setActionToViews()
    {
        // Returning true for ACTION_DOWN claims the gesture so ACTION_UP is delivered to this
        // listener; the logo is dimmed while pressed and restored on release.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) .6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1.0);
                        // On release the fixed web address opens in a browser only when online;
                        // otherwise an alert is shown. Other actions return false.
                        if(CommonHelper.isOnline(getApplicationContext())){
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender.example/financial/"));
                            startActivity(browse);
                        }else{
                            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),"MyQueueLevelTwoActivity","Need internet connection to complete this action.");
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyQueueLevel2Activity.this);

            }
        });

        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks first, because confirming clears this lead's stored form data and deletes
                // local document files.
                confirmationAlertBox();
            }
        });


        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three level buttons differ only in levelName; none opens a screen directly,
                // since navigation happens only after validation, uploads and a successful save
                // reply.
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });

        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level1";
                checkAndUploadFiles();
            }
        });


        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level3";
                checkAndUploadFiles();
            }
        });

        updateActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the update screen straight away, with no validation or save of the form.
                Intent i = new Intent(context, MyLeadUpdateActionActivity.class);
                startActivity(i);
            }
        });



        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the form into the "L2" preferences file before the preview request,
                // whereas checkAndUploadFiles saves into "LevelData". "L2" is also the file that
                // holds the custom-field reply and that confirmationAlertBox clears.
                SaveDataHelper.save(getSharedPreferences("L2", 0),"MyQueueLevelTwoActivity", context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);

                // The preview is requested only when online; offline shows an alert and nothing
                // else happens.
                if(CommonHelper.isOnline(context)) {
                    // With 1, the GET_PREVIEW_DOC reply opens PreviewDocumentActivity without a
                    // LEVEL extra.
                    gotoActivity = 1;
                    // This local object shadows the jsonObject field, so a preview request leaves
                    // the save body untouched.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString());

                }else{
                    CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),"MyQueueLevelTwoActivity","Need internet connection to complete this action.");
                }
            }
        });


        // Hidden by assignIdsToViews; if shown, it runs the same steps as the preview button, so
        // it too ends in PreviewDocumentActivity.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveDataHelper.save(getSharedPreferences("L2", 0),"MyQueueLevelTwoActivity", context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);

                if(CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString());

                }else{
                    CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),"MyQueueLevelTwoActivity","Need internet connection to complete this action.");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Appends one record for an uploaded file to listDoc, using idTypeProof as both the
     * identification type id and the document type id; tflexId stays empty until
     * editLeadFlowMethod fills it with leadId. listDoc must already exist, which
     * checkAndUploadFiles ensures before the first upload is posted.
     */
    public  void setDataForUploadDoucment(String fileName,String path,String idTypeProof,int flag){
        List<ProfileIdentifications>profileIdentifications = new ArrayList<>();
        ProfileIdentifications pi = new ProfileIdentifications();
        pi.setDeferredTillDate("");
        pi.setIsDeferred("false");
        pi.setIsWavedOff("false");
        pi.setIdentificationDocTypeId(idTypeProof);
        pi.setIdentificationTypeId(idTypeProof);
        pi.setId("");
        pi.setFileName(fileName);
        pi.setPath(path);
        pi.setIsDelete("false");
        pi.setTflexId("");
        listDoc.add(pi);
    }

    /**
     * Handles the response of a single document upload and uploads the next
     * pending document, or submits the lead once all documents are uploaded.
     */
    private void uploadImageAndDocument(String response, int responseCode) {
        // Code 0 is treated as a failed connection. On any error the head stays in the queue and
        // nothing more is posted, so the chain stops until a navigation button starts it again
        // through checkAndUploadFiles.
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode != 200 && responseCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
        } else {
            // If the queue is already empty, for example after a GET_LIST_OF_DOCUMENTS reply
            // replaced it with an empty list, the reply is ignored and no save follows.
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    JSONObject json = new JSONObject(response);
                    contractPaymentDoc = new ContractPaymentDoc();
                    contractPaymentDoc.setFileName(json.getString("fileName"));
                    contractPaymentDoc.setPath(json.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                    contractPaymentDoc = null;
                }
                try {
                    // Only one upload is in flight at a time, so the head of the queue is the
                    // document this reply belongs to.
                    DocumentPojo uploadedPojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    // If the reply could not be read into a fileName and path, the head is still
                    // dropped. No record is added, but the next upload is still posted.
                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), uploadedPojo.getProfileIdentificationTypeId(), 1);
                    }
                    // The loop posts just the first remaining entry and breaks; its reply
                    // re-enters this method. Example: three queued files give three posts and
                    // three replies, and only the third reply empties the queue.
                    for (DocumentPojo docPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(this, docPojo.getFile());
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }
                // True only after the last reply removes the final entry, so the save body is
                // built and posted once per chain.
                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        }
    }

    /**
     * Validates required fields and, only if they pass, the data checks, then saves the form into
     * "LevelData", attaches picked files to the queue and drops entries with no file. If files
     * remain, the first is posted and uploadImageAndDocument continues the chain; otherwise the
     * save is built and posted at once. Example: four upload fields with files picked for two
     * leave two entries, so the save waits for two upload replies.
     */
    private void checkAndUploadFiles() {
        if(DataValidateHelper.validateRequiredFields("MyQueueLevelTwoActivity",context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2,getLayoutInflater()) && DataValidateHelper.validateData(false,"MyQueueLevelTwoActivity",context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2,getLayoutInflater())){
            SaveDataHelper.save(getSharedPreferences("LevelData", 0),"MyQueueLevelTwoActivity", context, parentLayout,
                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
            // listDoc is created on the first attempt and kept across retries until a successful
            // save. setDataForUploadDoucment appends to it as uploads finish, and
            // editLeadFlowMethod posts it after a successful save.
            if (listDoc == null) {
                listDoc = new ArrayList<>();
            }
            // Files are re-attached on every attempt, so entries left over from a stopped chain
            // pick up their current files again.
            getListOfDocument();

            // Removal is permanent for this instance: a field with no file at this point is not
            // re-added later, since documentPojos is only refilled in onCreate or by a
            // GET_LIST_OF_DOCUMENTS reply.
            deleteNullObjects();
            if (documentPojos != null && documentPojos.size() > 0) {
                for (DocumentPojo docPojo: documentPojos) {
                    // Only the first queued file is posted here; its reply, handled by
                    // uploadImageAndDocument, removes it and posts the next.
                    ServerAPIWrapper.postPayerDocuments(context,docPojo.getFile());
                    break;
                }
            } else {
                // Nothing to upload, so the save body is built and posted immediately.
                createJsonObject();
                callToServerForOtp();
            }
        }
    }


    /**
     * Removing through the iterator is required: calling documentPojos.remove inside a for-each
     * loop would throw ConcurrentModificationException.
     */
    private void deleteNullObjects(){
        Iterator<DocumentPojo> itr=documentPojos.iterator();
        while (itr.hasNext()){
            DocumentPojo pojo=itr.next();
            if(pojo.getFile()==null){
                itr.remove();
            }
        }
    }

    /**
     * Builds the save body. leadJson starts as the whole stored summary and is replaced by its
     * "leadData" object when present, with ApplicationNumber removed; each level-2 field value
     * from "LevelData" is then written into it through SaveDataHelper.createJsonObject. Finally a
     * fresh jsonObject is assembled with the id, leadJson under "leadData" and copies of selected
     * lead keys at the top level. The summary is read three times, each read also refreshing
     * levelData.
     */
    private void createJsonObject() {

        SharedPreferences values = getSharedPreferences("LevelData", 0);
        jsonObject = new JSONObject();
        String leadData = getDataFromViewLead();
        JSONObject leadJson = null;
        try {
            leadJson = new JSONObject(getDataFromViewLead());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the summary has no "leadData" key, leadJson remains the whole summary object; an
        // unparsable summary leaves it null, and this block drops the exception without logging
        // it.
        try{
            JSONObject data = new JSONObject(getDataFromViewLead());
            if(data.has("leadData")){
                leadJson = data.getJSONObject("leadData");
                leadJson.remove("ApplicationNumber");
            }
        } catch (Exception e){
        }


        // Each field is handled in its own try, so one failing field is logged and the remaining
        // fields are still written.
        for (CustomField customField : UmeedLevelSeparateHelper.customFieldLevel2) {
            try {
                    String value = values.getString(customField.getLabelId(), "");
                    // String.matches needs the whole value to fit: exactly two digits, hyphen, two
                    // digits, hyphen, four digits. Only such values are reformatted by
                    // DateHelper.dateFormater; all others, including a single-digit first part,
                    // are written unchanged.
                    if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                        value = DateHelper.dateFormater(value);
                        SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, leadJson);
                    } else {
                        SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, leadJson);
                    }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        try {
            // optString reads an absent key as "", so a missing field is sent blank. A null
            // leadJson aborts the block, leaving the empty jsonObject created at the top.
            if(leadJson.has("middleName")){
                leadJson.put("MiddleName", leadJson.getString("middleName"));
            }
            // Starting a fresh object drops anything left from an earlier build.
            jsonObject = new JSONObject();
                /*
                 * Set extra data in lead.
                 */
            leadJson.remove("ApplicationNumber");

            // validationContext is always the fixed string "test" for this screen.
            jsonObject.put("validationContext", "test");
            jsonObject.put("id",leadId);

            jsonObject.put("leadData", leadJson);
            // Unlike optString, get throws when the key is absent, so a lead without productId or
            // subproductId leaves jsonObject holding only the keys put before that point.
            jsonObject.put("productId", leadJson.get("productId"));
            jsonObject.put("subproductId",leadJson.get("subproductId"));

            // Product names are sent empty; the subProductId field set by setDataToViews is not
            // used here.
            jsonObject.put("productName", "");
            jsonObject.put("subproductName", "");

            jsonObject.put("branchId", leadJson.optString("branchId"));
            jsonObject.put("branchName", "");

            jsonObject.put("FirstName", leadJson.optString("firstName"));
            jsonObject.put("MiddleName", leadJson.optString("middleName"));
            jsonObject.put("LastName", leadJson.optString("lastName"));

            jsonObject.put("PrimaryMobileNumber", leadJson.optString("mobileNo"));
            jsonObject.put("PrimaryEMail", leadJson.optString("email"));

            jsonObject.put("dateOfBirth", leadJson.optString("dateOfBirth"));
            // JSONObject.NULL keeps the key in the body with a JSON null value, whereas put with a
            // Java null would remove the key.
            jsonObject.put("ContactId", JSONObject.NULL);
            jsonObject.put("WorkFlowName", leadJson.optString("WorkFlowName"));
            jsonObject.put("TRN", leadJson.optString("trn"));
            jsonObject.put("AccountNumber", "");
            // Coordinates are sent as fixed 0.0; the latitude and longitude fields set by
            // onActivityResult are not read here.
            jsonObject.put("latitude", 0.0);
            jsonObject.put("longitude",0.0);
            jsonObject.put("ProductGroupId",leadJson.optString("ProductGroupId"));
            jsonObject.put("regionId", JSONObject.NULL);
            jsonObject.put("contactId", JSONObject.NULL);
            jsonObject.put("customId", JSONObject.NULL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow createJsonObject. It stamps leadId into the body, keeps a copy in
     * "myLeadLevelData" under "myLeadLevelJson", and posts it with editLeadUmeed; the reply
     * returns under EDIT_LEAD_UMEED and goes to editLeadFlowMethod.
     */
    protected void callToServerForOtp() {
        try {
            // leadId comes from getString with a default of "", so this check passes whenever
            // onCreate has run.
            if(leadId!=null){
                jsonObject.put("id",leadId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences viewLeadPref = getSharedPreferences("myLeadLevelData", 0);
        SharedPreferences.Editor edit = viewLeadPref.edit();
        edit.putString("myLeadLevelJson", jsonObject.toString());
        // commit writes synchronously, so the copy is on disk before the request is posted.
        edit.commit();

        ServerAPIWrapper.editLeadUmeed(context,jsonObject.toString());

    }

    /**
     * Attaches picked files to queue entries. For each document type in
     * UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE, entries whose type name equals the type's
     * getIdentificationId() get a new one-element file list for each file with a non-blank path.
     * Each match replaces the previous list, so only the last non-blank path survives: paths
     * "a.jpg", "" and "b.jpg" leave the entry holding just b.jpg. Any exception, such as a null
     * path, ends the whole scan, and entries already handled keep their files.
     */
    public void getListOfDocument(){
        try{
            if(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size()>0){
                for(DocumentsType dp: UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE){
                    for(DocumentPojo pojo:documentPojos){
                        if(dp.getIdentificationId().equals(pojo.getProfileIdentificationTypeName())){
                            List<com.solvavel.e2e.uploadDoc.DocumentPojo> list=dp.getListOfFiles();
                            for(com.solvavel.e2e.uploadDoc.DocumentPojo p: list){
                                if(!p.getFilePath().trim().isEmpty()){
                                    File file=new File(p.getFilePath());
                                    List<File> files=new ArrayList<>();
                                    files.add(file);
                                    pojo.setFile(files);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            Log.e(TAG , "error while fetching document", e);
        }
    }

    /**
     * Re-reads the stored summary on every call and overwrites levelData before returning it; an
     * absent summary gives "".
     */
    private String getDataFromViewLead() {
        SharedPreferences preferenceManager = getSharedPreferences("myleadsummary", 0);
        levelData = preferenceManager.getString("myleadsummarydata", "");
        return levelData;
    }

    /**
     *
     * @param requestTag   tag to notify which service is requested
     * @param response     response from server
     * @param responseCode http response code
     */
    @Override
    public void onTaskCompleted(String requestTag, String response, int responseCode) {
        // A 401 shows the timeout dialog but does not return, so the reply still goes on to its
        // tag's branch below, where most branches treat it as an error.
        if (responseCode == 401) {
            CommonHelper.sessionTimeoutDialog(this);
        }
        // Branches are tested in order and the first match wins. Most use contains;
        // UPLOAD_DOCUMENT needs an exact match, UPDATE_LEAD_STATUS a case-insensitive one, and the
        // pin-code suffix tests use endsWith.
        if (requestTag.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
            } else if (responseCode != 200 && responseCode != 201) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
            } else {
                // A successful preview reply is committed to "ListOfDocuments" under
                // "listOfDocuments" before any screen is started.
                SharedPreferences listOfDoc = getSharedPreferences("ListOfDocuments", 0);
                SharedPreferences.Editor editor = listOfDoc.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();
                Gson gson = new Gson();
                // With gotoActivity 2 the same screen opens with a LEVEL extra of 5; both cases
                // set E2EHelper.LEVEL_INDICATOR to 5 first.
                if (gotoActivity==1) {
                    Intent i = new Intent(this, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR=5;
                    startActivity(i);
                }else if (gotoActivity==2) {
                    Intent i = new Intent(this, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR=5;
                    i.putExtra("LEVEL",5);
                    startActivity(i);
                }
            }
        }

        else if(requestTag.contains(E2EConstants.GET_CUSTOM_FIELD)){
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
            } else if (responseCode != 200 && responseCode != 201) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
            } else {
                // Field definitions are stored in "L2" under "L2" and the form is rebuilt; a null
                // response leaves the stored value unchanged, but the rebuild still runs.
                SharedPreferences L2prefs = getSharedPreferences("L2", 0);
                SharedPreferences.Editor edit = L2prefs.edit();
                if (response != null) {
                    edit.putString("L2", response);
                }
                edit.commit();
                creatingViewsInLayout();
            }
        }

        else if (requestTag.contains(E2EConstants.UPDATE_LEAD)) {
            // UPDATE_LEAD replies use the same error handling as editLeadFlowMethod; on success
            // they store jsonObject as the summary and open the screen named by levelName, without
            // posting status or document records.
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
                jsonObject = new JSONObject();
            }
            else if (responseCode != 200 && responseCode != 201) {
                if (responseCode == 400) {
                    try{
                        // For 400, each modelState key maps to an array of messages and its first
                        // message goes into a TreeMap, so lines appear in key order. Example:
                        // {"b":["B bad"],"a":["A bad"]} gives the header, a blank line, "* A bad"
                        // and "* B bad". A reply without "message" or "modelState" throws before
                        // collecting anything, and only the header is shown. jsonObject is not
                        // reset for 400.
                        TreeMap<String,String> errors= new TreeMap<>();
                        try{
                            JSONObject json = new JSONObject(response);
                            String valueTest = json.getString("message");
                            json = json.getJSONObject("modelState");
                            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                                String key = iter.next();
                                try {
                                    errors.put(key, json.getJSONArray(key).get(0).toString());
                                } catch(JSONException e){}
                            }
                        }catch(JSONException e){
                            e.printStackTrace();
                        }
                        String message = "One/more mandatory fields has an error\n";
                        for (String key:errors.keySet()) {
                            message += "\n*"+" "+errors.get(key);
                        }
                        // The same alert is shown twice in a row.
                        for(int i =0;i<2;i++){
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", ""+message);
                        }
                    } catch(Exception e){}
                } else if (responseCode == 404) {
                    jsonObject = new JSONObject();
                    try {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                    } catch (Exception e) {
                        Log.e(TAG, "Error while convert JSON to Object", e);
                    }
                }
                else {
                    jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
                }
            } else {
                SharedPreferences properties2 = getSharedPreferences("myleadsummary", 0);
                SharedPreferences.Editor edit = properties2.edit();
                // The body just sent replaces the stored lead summary, so "myleadsummary" now
                // holds the data this screen submitted.
                edit.putString("myleadsummarydata", jsonObject.toString());
                edit.commit();
                // This sets E2EConstants.LEVEL_INDICATOR, a different field from the
                // E2EHelper.LEVEL_INDICATOR set by the preview branches.
                E2EConstants.LEVEL_INDICATOR=2;
                if(levelName.equals("level1")) {
                    Toast.makeText(context,"Lead(Level-2) details saved successfully.",Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(context, MyQueueLevel1Activity.class);
                    startActivity(i);
                }
                else if(levelName.equals("level3")){
                    Toast.makeText(context,"Lead(Level-2) details saved successfully.",Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(context, MyQueueLevel3Activity.class);
                    startActivity(i);
                }
                else if(levelName.equals("leadSummary")){
                    Toast.makeText(context,"Lead(Level-2) details saved successfully.",Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(context, MyQueueSummaryActivity.class);
                    startActivity(i);
                }
            }
        }
        else if(requestTag.equals(E2EConstants.UPLOAD_DOCUMENT)){
            // Upload replies are matched exactly and handed to uploadImageAndDocument, which posts
            // the next file or the save.
            uploadImageAndDocument(response,responseCode);

        }
        else if (requestTag.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
            } else if (responseCode != 200 && responseCode != 201) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
            } else {
                SharedPreferences listOfDoc = getSharedPreferences("ListOfDocuments", 0);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = listOfDoc.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();
                // A successful reply replaces documentPojos with the server's documents, dropping
                // any pending upload queue; a parse failure partway keeps the entries read so far.
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo documentPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(documentPojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Here gotoActivity 2 opens MyleadsUploadDocsActivity and 1 opens
                // PreviewDocumentActivity.
                if (gotoActivity==2) {
                    Intent i=new Intent(this,MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR=5;
                    i.putExtra("LEVEL",5);
                    startActivity(i);
                }
                else if(gotoActivity==1){
                    Intent i = new Intent(this, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR=5;
                    startActivity(i);
                }
            }
        }

        else if (requestTag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
            } else if (responseCode != 200 && responseCode != 201) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
            } else {
                try{
                    // Errors from makeFalseAllDocBtn are ignored so the summary is still stored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                }catch (Exception e){

                }


                SharedPreferences preferenceManager = getSharedPreferences("myleadsummary", 0);
                SharedPreferences.Editor editor = preferenceManager.edit();
                // The clear is committed on its own first, then the reply and the leadid are
                // written and committed, so only these two keys remain in "myleadsummary".
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", response);
                editor.putString("leadid", leadId);
                editor.commit();
                // The "DocsCheck" file is emptied as well.
                SharedPreferences preferences = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = preferences.edit();
                edit1.clear();
                edit1.commit();
            }
        } else if (requestTag.contains(E2EConstants.GET_MACHINE_MANUFACTURER)) {
            getMachineManufactureList(requestTag,response,responseCode);
        } else if (requestTag.contains(E2EConstants.GET_MACHINE_DEALER)) {
            getMachineDealerName(requestTag,response,responseCode);
        } else if (requestTag.contains(E2EConstants.GET_MACHINE_MODEL)) {
            getMachineModelName(requestTag,response,responseCode);
        } else if (requestTag.contains(E2EConstants.GET_MACHINE_TYPE)) {
            getMachineListDetails(requestTag,response,responseCode);
        } else if (requestTag.endsWith("guarantorZipCode")) {
            getAreaByPinCodeGuarantorZipCode(requestTag,response,responseCode);
        } else if (requestTag.endsWith("coApplicant1ResidenceZipCode")) {
            getAreaByPinCodeCoApplicant1(requestTag,response,responseCode);
        } else if (requestTag.endsWith("zipCode")) {
            getAreaByPinCodeCoApplicant2(requestTag,response,responseCode);
        } else if (requestTag.endsWith("officeZipCode")) {
            getAreaByPinCodeOfficeArea(requestTag,response,responseCode);
        } else if (requestTag.endsWith("dealerPinCode")) {
            getAreaByPinCodeDealerArea(requestTag,response,responseCode);
        } else if (requestTag.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
            getAreaByPinCode(requestTag,response,responseCode);
        } else if (requestTag.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            editLeadFlowMethod(requestTag,response,responseCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(requestTag,response,responseCode);
        } else if (requestTag.contains(E2EConstants.GET_EMPLOYER_TOWN)) {
            employerTown(requestTag,response,responseCode);
        }
    }


    /**
     * Handles the EDIT_LEAD_UMEED reply. Errors follow the same rules as the UPDATE_LEAD branch.
     * On success it posts the level-2 status, posts the upload records in listDoc stamped with
     * leadId, clears the queue, the local files, listDoc and the form, and opens the screen named
     * by levelName.
     */
    private void editLeadFlowMethod(String requestTag, String response, int responseCode) {

        if (responseCode == 0) {
            jsonObject = new JSONObject();

            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
        }
        else if (responseCode != 200 && responseCode != 201) {
            if (responseCode == 400) {
                try{
                    TreeMap<String,String> errors= new TreeMap<>();
                    try{
                        JSONObject json = new JSONObject(response);
                        String valueTest = json.getString("message");
                        json = json.getJSONObject("modelState");
                        for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                            String key = iter.next();
                            try {
                                errors.put(key, json.getJSONArray(key).get(0).toString());
                            } catch(JSONException e){}
                        }
                    }catch(JSONException e){
                        e.printStackTrace();
                    }
                    String message = "One/more mandatory fields has an error\n";
                    for (String key:errors.keySet()) {
                        message += "\n*"+" "+errors.get(key);
                    }
                    for(int i =0;i<2;i++){
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", ""+message);
                    }
                } catch(Exception e){}
            } else if (responseCode == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            }
            else {
                jsonObject = new JSONObject();

                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
            }
        } else {
            // The status request goes out first; its reply arrives later under UPDATE_LEAD_STATUS
            // and does not hold up navigation.
            callUpdateLeadStatusApi();
            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications pi : listDoc) {
                    // Each record gets leadId as tflexId just before posting;
                    // setDataForUploadDoucment left it empty.
                    pi.setTflexId(leadId);
                }
                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(leadId);
                profileIdentificationCreate.setDocumentStatus("completed");

                String jsonForPostUplodDocs = (new Gson()).toJson(profileIdentificationCreate);
                // Gson serialises profileIdentificationCreate into the body; the document status
                // is fixed at "completed".
                ServerAPIWrapper.postUploadDocs(context, jsonForPostUplodDocs);
            }
            // After these clears this instance has no upload queue or records left; the queue is
            // only seeded again in onCreate.
            documentPojos.clear();
            clearDocuments();
            listDoc.clear();
            // The form is emptied before the next screen opens; views are rebuilt only in onCreate
            // or after a GET_CUSTOM_FIELD reply, so returning to this same instance shows an empty
            // form.
            parentLayout.removeAllViewsInLayout();

            E2EConstants.LEVEL_INDICATOR=2;
            if(levelName.equals("level1")) {
                Toast.makeText(context,"Lead(Level-2) details saved successfully.",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, MyQueueLevel1Activity.class);
                startActivity(i);
            }
            else if(levelName.equals("level3")){
                Toast.makeText(context,"Lead(Level-2) details saved successfully.",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, MyQueueLevel3Activity.class);
                startActivity(i);
            }
            else if(levelName.equals("leadSummary")){
                Toast.makeText(context,"Lead(Level-2) details saved successfully.",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, MyQueueSummaryActivity.class);
                startActivity(i);
            }

        }
    }

    /**
     * Handles tags ending "dealerPinCode". Like the other pin-code handlers, it resets a shared
     * ValidationHelper spinner list to a "Select" entry with id "" followed by one entry per area
     * (id, value), saves the form first only when "dealerArea" is empty in "LevelData", then
     * refills the form. Example: a reply with one area of id "7" named "X" gives "Select" (""),
     * then "X" ("7").
     */
    private void getAreaByPinCodeDealerArea(String requestTag,String response,int responseCode){
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                dealerArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());

                GenericSpinnerData areaPinCode = new GenericSpinnerData();
                areaPinCode.setId("");
                areaPinCode.setName("Select");

                // Either branch leaves the list holding only the placeholder, so entries from an
                // earlier pin code never remain.
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(areaPinCode);
                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(areaPinCode);
                }

                for (AreaPojo val: dealerArea) {
                    areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId(val.getId());
                    areaPinCode.setName(val.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(areaPinCode);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String dealerArea = myLeadLevelPref.getString("dealerArea", "");
                edit.commit();
                // When "dealerArea" already holds a value, the form is not saved first, so
                // "LevelData" keeps its stored values and the refill shows them.
                if (dealerArea == null || dealerArea.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }
                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            // Non-2xx replies are only logged, under the tag "Home activity".
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * Handles tags ending in lower-case "zipCode": it fills areaPinCodeListWithID, the same list
     * getAreaByPinCode uses for mode 1, and checks the "area" key before saving.
     */
    private void getAreaByPinCodeCoApplicant2(String requestTag,String response,int responseCode){
        if (responseCode == 200 || responseCode == 201) {
            try {

                Gson gson = new Gson();
                areaByPinCode = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());

                GenericSpinnerData areaPinCode = new GenericSpinnerData();
                areaPinCode.setId("");
                areaPinCode.setName("Select");
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(areaPinCode);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(areaPinCode);
                }

                for (AreaPojo value: areaByPinCode) {
                    areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId(value.getId());
                    areaPinCode.setName(value.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(areaPinCode);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String areaData = myLeadLevelPref.getString("area", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }
                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * Handles tags ending "coApplicant1ResidenceZipCode": it fills
     * areaForCoApplicantResidencePinCodeWIthId and checks "coApplicant1ResidenceArea" before
     * saving.
     */
    private void getAreaByPinCodeCoApplicant1(String requestTag,String response,int responseCode){
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                areaCoapplicantResidence = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());

                GenericSpinnerData areaPinCode = new GenericSpinnerData();
                areaPinCode.setId("");
                areaPinCode.setName("Select");

                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaPinCode);
                } else {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaPinCode);
                }

                for (AreaPojo val:areaCoapplicantResidence) {
                    areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId(val.getId());
                    areaPinCode.setName(val.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaPinCode);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String coApplicant1ResidenceArea = myLeadLevelPref.getString("coApplicant1ResidenceArea", "");
                edit.commit();
                if (coApplicant1ResidenceArea == null || coApplicant1ResidenceArea.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity",context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }
                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * Handles tags ending "officeZipCode": it fills officeareaPinCodeWithId and checks
     * "officeArea" before saving.
     */
    private void getAreaByPinCodeOfficeArea(String requestTag,String response,int responseCode){
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                areaOfficeArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());

                GenericSpinnerData areaPinCode = new GenericSpinnerData();
                areaPinCode.setId("");
                areaPinCode.setName("Select");

                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(areaPinCode);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(areaPinCode);
                }

                for (AreaPojo val: areaOfficeArea) {
                    areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId(val.getId());
                    areaPinCode.setName(val.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(areaPinCode);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String office_area = myLeadLevelPref.getString("officeArea", "");
                edit.commit();
                if (office_area == null || office_area.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }
                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * Handles tags ending "guarantorZipCode": it fills areaForGuarantorPinCodeWIthID and checks
     * "guarantorArea" before saving.
     */
    private void getAreaByPinCodeGuarantorZipCode(String requestTag,String response,int responseCode){
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                areaGuarantore = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());

                GenericSpinnerData areaPinCode = new GenericSpinnerData();
                areaPinCode.setId("");
                areaPinCode.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaPinCode);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaPinCode);
                }

                for (AreaPojo val: areaGuarantore) {
                    areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId(val.getId());
                    areaPinCode.setName(val.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaPinCode);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String guarantorArea = myLeadLevelPref.getString("guarantorArea", "");
                edit.commit();
                if (guarantorArea == null || guarantorArea.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }
                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * Handles GET_AREA_BY_PINCODE tags not caught by the suffix tests. The global
     * HomeActivity.AREA_PIN_CODE picks the target: 1 area, 2 co-applicant residence, 3 guarantor,
     * 4 office, 5 dealer, each with its own ValidationHelper list and preferences key; any other
     * value ignores the reply. Unlike the suffix handlers, each mode always saves the form and
     * then removes its area key before the refill.
     */
    private void getAreaByPinCode(String requestTag,String response,int responseCode){
        if (HomeActivity.AREA_PIN_CODE == 1) {
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    areaByPinCode = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                    }.getType());

                    GenericSpinnerData areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId("");
                    areaPinCode.setName("Select");
                    if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                        ValidationHelper.areaPinCodeListWithID.add(areaPinCode);
                    } else {
                        ValidationHelper.areaPinCodeListWithID.clear();
                        ValidationHelper.areaPinCodeListWithID.add(areaPinCode);
                    }

                    for (AreaPojo val: areaByPinCode) {
                        areaPinCode = new GenericSpinnerData();
                        areaPinCode.setId(val.getId());
                        areaPinCode.setName(val.getValue());
                        ValidationHelper.areaPinCodeListWithID.add(areaPinCode);
                    }

                    SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                    SharedPreferences.Editor edit = myLeadLevelPref.edit();
                    String areaData = myLeadLevelPref.getString("area", "");
                    // The remove is committed after the save, so "area" is gone from "LevelData"
                    // when setDataToView runs, even if the save just wrote it.
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);

                    edit.remove("area");

                    edit.commit();
                    DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", "" + responseCode);
            }
        } else if (HomeActivity.AREA_PIN_CODE == 2) {
            // Modes 2 to 5 repeat mode 1 with their own list field and key:
            // coApplicant1ResidenceArea, guarantorArea, officeArea and dealerArea.
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    areaCoapplicantResidence = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                    }.getType());

                    GenericSpinnerData areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId("");
                    areaPinCode.setName("Select");
                    if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaPinCode);
                    } else {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaPinCode);
                    }

                    for (AreaPojo val: areaCoapplicantResidence) {
                        areaPinCode = new GenericSpinnerData();
                        areaPinCode.setId(val.getId());
                        areaPinCode.setName(val.getValue());
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaPinCode);
                    }

                    SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                    SharedPreferences.Editor edit = myLeadLevelPref.edit();
                    String coApplicant1ResidenceArea = myLeadLevelPref.getString("coApplicant1ResidenceArea", "");
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);

                    edit.remove("coApplicant1ResidenceArea");

                    edit.commit();
                    DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", "" + responseCode);
            }
        } else if (HomeActivity.AREA_PIN_CODE == 3) {
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    areaGuarantore = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                    }.getType());

                    GenericSpinnerData areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId("");
                    areaPinCode.setName("Select");
                    if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaPinCode);
                    } else {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaPinCode);
                    }

                    for (AreaPojo val: areaGuarantore) {
                        areaPinCode = new GenericSpinnerData();
                        areaPinCode.setId(val.getId());
                        areaPinCode.setName(val.getValue());
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaPinCode);
                    }

                    SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                    SharedPreferences.Editor edit = myLeadLevelPref.edit();
                    String guarantorArea = myLeadLevelPref.getString("guarantorArea", "");
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);

                    edit.remove("guarantorArea");

                    edit.commit();
                    DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", "" + responseCode);
            }
        } else if (HomeActivity.AREA_PIN_CODE == 4) {
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    areaOfficeArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                    }.getType());

                    GenericSpinnerData areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId("");
                    areaPinCode.setName("Select");
                    if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                        ValidationHelper.officeareaPinCodeWithId.add(areaPinCode);
                    } else {
                        ValidationHelper.officeareaPinCodeWithId.clear();
                        ValidationHelper.officeareaPinCodeWithId.add(areaPinCode);
                    }

                    for (AreaPojo val: areaOfficeArea) {
                        areaPinCode = new GenericSpinnerData();
                        areaPinCode.setId(val.getId());
                        areaPinCode.setName(val.getValue());
                        ValidationHelper.officeareaPinCodeWithId.add(areaPinCode);
                    }

                    SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                    SharedPreferences.Editor edit = myLeadLevelPref.edit();
                    String officeArea = myLeadLevelPref.getString("officeArea", "");
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);

                    edit.remove("officeArea");

                    edit.commit();
                    DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", "" + responseCode);
            }
        } else if (HomeActivity.AREA_PIN_CODE == 5) {
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    dealerArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                    }.getType());

                    GenericSpinnerData areaPinCode = new GenericSpinnerData();
                    areaPinCode.setId("");
                    areaPinCode.setName("Select");
                    if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                        ValidationHelper.dealerAreaPincodeWithId.add(areaPinCode);
                    } else {
                        ValidationHelper.dealerAreaPincodeWithId.clear();
                        ValidationHelper.dealerAreaPincodeWithId.add(areaPinCode);
                    }

                    for (AreaPojo val: dealerArea) {
                        areaPinCode = new GenericSpinnerData();
                        areaPinCode.setId(val.getId());
                        areaPinCode.setName(val.getValue());
                        ValidationHelper.dealerAreaPincodeWithId.add(areaPinCode);
                    }

                    SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                    SharedPreferences.Editor edit = myLeadLevelPref.edit();
                    String dealerArea = myLeadLevelPref.getString("dealerArea", "");
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);

                    edit.remove("dealerArea");

                    edit.commit();
                    DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", "" + responseCode);
            }
        }
    }
    /**
     * Handles GET_MACHINE_TYPE replies without reading the response or code. It saves the form,
     * then fills the office address from the residence address when the business office type is
     * "Residence Cum Office (RCO)", and otherwise blanks the office address if the type just
     * changed. Example: a stored type of "Residence Cum Office (RCO)" with the form now showing
     * another type sets isParmanent, and all seven office keys are written as "". Any exception is
     * swallowed and the office edits are not committed.
     */
    private void getMachineListDetails(String requestTag,String response,int responseCode){

        try {
            SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
            SharedPreferences.Editor edit = myLeadLevelPref.edit();
            boolean isParmanent=false;
            String businessOfficeType = myLeadLevelPref.getString("businessOfficeType", "");
            // isParmanent becomes true only when a type was stored before this save and the saved
            // form now holds a different one; an empty stored type never counts as a change.
            if (businessOfficeType != null && businessOfficeType.equalsIgnoreCase("")) {
                SaveDataHelper.save(myLeadLevelPref,TAG, context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                businessOfficeType = myLeadLevelPref.getString("businessOfficeType", "");
            } else {
                SaveDataHelper.save(myLeadLevelPref,TAG, context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                if (!businessOfficeType.equalsIgnoreCase(myLeadLevelPref.getString("businessOfficeType", ""))) {
                    isParmanent=true;
                }
            }
            // Re-reading after the save makes the branch below follow the type now on the form.
            businessOfficeType=myLeadLevelPref.getString("businessOfficeType","");
            // The comparison ignores case. Each office field is filled from its residence
            // counterpart only when it reads as empty, so office values already entered are kept.
            if (businessOfficeType.equalsIgnoreCase("Residence Cum Office (RCO)")){
                String address1=myLeadLevelPref.getString("addressLine1","");
                String office_address1=myLeadLevelPref.getString("officeAddressLine1","");
                if(office_address1!=null&& office_address1.equalsIgnoreCase(""))
                {
                    edit.putString("officeAddressLine1",address1);
                }
                String adress2=myLeadLevelPref.getString("addressLine2","");
                String officeAdressLine2=myLeadLevelPref.getString("officeAddressLine2","");
                if(officeAdressLine2!=null&& officeAdressLine2.equalsIgnoreCase(""))
                {
                    edit.putString("officeAddressLine2",adress2);

                }

                String areaName="";
                String area =myLeadLevelPref.getString("area","");
                String officeArea =myLeadLevelPref.getString("officeArea","");

                // officeArea receives the area's display name, not its id. Example: area "12" with
                // spinner entry id "12" and name "North" stores "North". If spinnerMap has no
                // "area" list, the name stays empty.
                List<GenericSpinnerData> areaList=ValidationHelper.spinnerMap.get("area");
                if (areaList != null)
                for (GenericSpinnerData genericSpinnerData:areaList){
                    // The loop does not stop at a match, so the last matching entry wins; entries
                    // named "Select" are skipped, so a placeholder never supplies the name.
                    if (genericSpinnerData.getId().equalsIgnoreCase(area)&& !genericSpinnerData.getName().equalsIgnoreCase("Select")){
                        areaName=genericSpinnerData.getName();
                    }
                }

                if(officeArea!=null&& officeArea.equalsIgnoreCase(""))
                {

                    edit.putString("officeArea",areaName);
                }


                String landMark=myLeadLevelPref.getString("landMark","");
                String officeLandMark=myLeadLevelPref.getString("officeLandMark","");
                if(officeLandMark!=null&& officeLandMark.equalsIgnoreCase(""))
                {
                    edit.putString("officeLandMark",landMark);
                }
                String city=myLeadLevelPref.getString("city","");
                String officeCity=myLeadLevelPref.getString("officeCity","");
                if(officeCity!=null&& officeCity.equalsIgnoreCase(""))
                {
                    edit.putString("officeCity",city);
                }
                String state=myLeadLevelPref.getString("state","");
                String officeState=myLeadLevelPref.getString("officeState","");
                if(officeState!=null&& officeState.equalsIgnoreCase(""))
                {
                    edit.putString("officeState",state);

                }
                String zipCode=myLeadLevelPref.getString("zipCode","");
                String officeZipCode=myLeadLevelPref.getString("officeZipCode","");
                if(officeZipCode!=null&& officeZipCode.equalsIgnoreCase(""))
                {
                    edit.putString("officeZipCode",zipCode);
                }


            }
            else {

                // When the type did not change, an empty office key is written as "" again, which
                // only turns an absent key into a stored empty string; filled office fields stay
                // as they are.
                if (!isParmanent) {
                    String officeAddressLine1 = myLeadLevelPref.getString("officeAddressLine1", "");
                    if (officeAddressLine1 != null && officeAddressLine1.equalsIgnoreCase("")) {
                        edit.putString("officeAddressLine1", "");
                    }


                    String officeAdressLine2 = myLeadLevelPref.getString("officeAddressLine2", "");
                    if (officeAdressLine2 != null && officeAdressLine2.equalsIgnoreCase("")) {
                        edit.putString("officeAddressLine2", "");
                    }

                    String addressArea = myLeadLevelPref.getString("officeArea", "");
                    if (addressArea != null && addressArea.equalsIgnoreCase("")) {
                        edit.putString("officeArea", "");
                    }
                    String landMark = myLeadLevelPref.getString("officeLandMark", "");
                    if (landMark != null && landMark.equalsIgnoreCase("")) {
                        edit.putString("officeLandMark", "");
                    }
                    String city = myLeadLevelPref.getString("officeCity", "");
                    if (city != null && city.equalsIgnoreCase("")) {
                        edit.putString("officeCity", "");
                    }
                    String state = myLeadLevelPref.getString("officeState", "");
                    if (state != null && state.equalsIgnoreCase("")) {
                        edit.putString("officeState", "");
                    }
                    String zipCode = myLeadLevelPref.getString("officeZipCode", "");
                    if (zipCode != null && zipCode.equalsIgnoreCase("")) {
                        edit.putString("officeZipCode", "");
                    }
                }else {

                    edit.putString("officeAddressLine1","");
                    edit.putString("officeAddressLine2","");
                    edit.putString("officeArea","");
                    edit.putString("officeLandMark","");
                    edit.putString("officeCity","");
                    edit.putString("officeState","");
                    edit.putString("officeZipCode","");
                }
            }

            edit.commit();
            // This refill passes "addleads" where the other handlers pass "myleads".
            DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "addleads");
        } catch (Exception e) {
        }
    }
    /**
     * Handles GET_MACHINE_MODEL replies: machineModelNameListWithid becomes a "Select" placeholder
     * followed by one entry per model (id, model name). The form is saved first only when
     * "dealerName" in "LevelData" is empty, then refilled.
     */
    public void getMachineModelName(String requestTag,String response,int responseCode) {

        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                machineModelNameList = gson.fromJson(response, new TypeToken<List<MachineModelName>>() {
                }.getType());

                GenericSpinnerData machinemModelName = new GenericSpinnerData();
                machinemModelName.setId("");
                machinemModelName.setName("Select");
                if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
                    ValidationHelper.machineModelNameListWithid.add(machinemModelName);
                } else {
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(machinemModelName);
                }

                for (MachineModelName value: machineModelNameList) {
                    machinemModelName = new GenericSpinnerData();
                    machinemModelName.setId(value.getId());
                    machinemModelName.setName(value.getMachineModelName());
                    ValidationHelper.machineModelNameListWithid.add(machinemModelName);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String dealerData = myLeadLevelPref.getString("dealerName", "");
                edit.commit();
                if (dealerData == null || dealerData.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }
                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * Handles GET_MACHINE_DEALER replies: the dealer list gets the placeholder plus one entry per
     * dealer, and the model list is reset to the placeholder alone, so models from an earlier
     * dealer do not remain. The same placeholder object goes into both lists. When the dealer list
     * is empty, the placeholder is appended to the model list without clearing it.
     */
    public void getMachineDealerName(String requestTag,String response,int responseCode) {

        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                machineDealerNameList = gson.fromJson(response, new TypeToken<List<MachineDealerNamePojo>>() {
                }.getType());

                GenericSpinnerData machineDealerName = new GenericSpinnerData();
                machineDealerName.setId("");
                machineDealerName.setName("Select");
                if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.add(machineDealerName);
                    ValidationHelper.machineModelNameListWithid.add(machineDealerName);
                } else {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(machineDealerName);
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(machineDealerName);
                }

                for (MachineDealerNamePojo value: machineDealerNameList) {
                    machineDealerName = new GenericSpinnerData();
                    machineDealerName.setId(value.getId());
                    machineDealerName.setName(value.getMachineDealerName());
                    ValidationHelper.machineDealerNameListWithid.add(machineDealerName);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String manufacturerData = myLeadLevelPref.getString("dealerName", "");
                edit.commit();
                if (manufacturerData == null || manufacturerData.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }
                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * Handles GET_MACHINE_MANUFACTURER replies and resets the lists below it: the manufacturer
     * list gets the placeholder plus one entry per manufacturer, and the dealer and model lists
     * get only the placeholder. When the manufacturer list was empty, the dealer and model lists
     * receive the placeholder without being cleared first. The form is saved first only when
     * "manufacturer" is empty.
     */
    public void getMachineManufactureList(String requestTag,String response,int responseCode) {

        // Non-2xx codes, including 0, are only logged.
        if (responseCode != 200 && responseCode != 201) {
            Log.e("Home activity", "" + responseCode);
        } else {
            try {
                Gson gson = new Gson();
                machineManufactureList = gson.fromJson(response, new TypeToken<List<MachineManufacturePojo>>() {
                }.getType());

                GenericSpinnerData machineManufacturer = new GenericSpinnerData();
                machineManufacturer.setId("");
                machineManufacturer.setName("Select");

                if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.add(machineManufacturer);
                    ValidationHelper.machineDealerNameListWithid.add(machineManufacturer);
                    ValidationHelper.machineModelNameListWithid.add(machineManufacturer);
                } else {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(machineManufacturer);
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(machineManufacturer);
                    ValidationHelper.machineModelNameListWithid.add(machineManufacturer);
                }

                for (MachineManufacturePojo value: machineManufactureList) {
                    machineManufacturer = new GenericSpinnerData();
                    machineManufacturer.setId(value.getId());
                    machineManufacturer.setName(value.getManufacturer());
                    ValidationHelper.machineManufactureListWithId.add(machineManufacturer);
                }

                SharedPreferences myLeadLevelPref = getSharedPreferences("LevelData", 0);
                SharedPreferences.Editor edit = myLeadLevelPref.edit();
                String manufacturerData = myLeadLevelPref.getString("manufacturer", "");
                edit.commit();
                if (manufacturerData == null || manufacturerData.equals("")) {
                    SaveDataHelper.save(myLeadLevelPref,"MyQueueLevelTwoActivity", context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null,null,null);
                }

                DataInitializerHelper.setDataToView(myLeadLevelPref, "MyQueueLevelTwoActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        }
    }

    /**
     * Handles the reply to the status request from callUpdateLeadStatusApi. Success does nothing
     * further; errors show the same alerts as the save reply, and codes 0, 404 and other non-400
     * errors also reset jsonObject.
     */
    private void uploadLeadStatusResponse(String requestTag, String response, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + "Couldn't establish internet connection.");
        }
        else if (responseCode != 200 && responseCode != 201) {
            if (responseCode == 400) {
                try{
                    TreeMap<String,String> errors= new TreeMap<>();
                    try{
                        JSONObject json = new JSONObject(response);
                        String valueTest = json.getString("message");
                        json = json.getJSONObject("modelState");
                        for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                            String key = iter.next();
                            try {
                                errors.put(key, json.getJSONArray(key).get(0).toString());
                            } catch(JSONException e){}
                        }
                    }catch(JSONException e){
                        e.printStackTrace();
                    }
                    String message = "One/more mandatory fields has an error\n";
                    for (String key:errors.keySet()) {
                        message += "\n*"+" "+errors.get(key);
                    }
                    for(int i =0;i<2;i++){
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", ""+message);
                    }
                } catch(Exception e){}
            } else if (responseCode == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            }
            else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelTwoActivity", responseCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Reports "ProspectLevel2Submitted" for the id held in
     * AddLeadLevelOneDynamicActivity.leadIDStatic, which onCreate sets to this screen's leadId.
     * TextUtils.isEmpty treats null and "" alike, so the call is skipped for both.
     */
    private void callUpdateLeadStatusApi() {
        if(!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)){
            ServerAPIWrapper.updateLeadStatus(this, AppUtils.createJsonForUpdateLeadStatus("ProspectLevel2Submitted", "", "", DateHelper.currentDate(), "", AddLeadLevelOneDynamicActivity.leadIDStatic));
        }
    }

    /**
     * Entry point for a parish field: it remembers the parish key and requests the towns; the
     * reply reaches employerTown through onTaskCompleted under GET_EMPLOYER_TOWN.
     */
    public void getTownApi(String requestJson,String key){
        this.key=key;
        ServerAPIWrapper.getEmployerTown(context,requestJson);
    }

    /**
     * Turns a town reply into dropdown options for the town field that matches the parish in key;
     * for example "spouseParish" targets "spouseTown", and a key outside the four known parishes
     * leaves townKey "". Each option takes the town's id as label and its name as value; the
     * options are registered through FetchDropdownValuesFromServerJson.convertJsonIntoKeyData and
     * then put on the spinner. Non-2xx replies are ignored without a message.
     */
    private void employerTown(String requestTag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            Gson gson = new Gson();
            List<EmployerTownResponse> list = gson.fromJson(response, new TypeToken<List<EmployerTownResponse>>() {
            }.getType());
            ArrayList<Options> options = new ArrayList<>();
            DropdownArrayPojo dropdownArrayPojo=new DropdownArrayPojo();
            String townKey = "";
            if(key.equalsIgnoreCase("employerDetailsParish")){
                    townKey = "employerDetailsTown";
            }else if(key.equalsIgnoreCase("addressDetailsParish")){
                    townKey = "addressDetailsTown";
                }else if(key.equalsIgnoreCase("previousAddressParish")){
                    townKey = "previousAddressTown";
                }else if(key.equalsIgnoreCase("spouseParish")){
                    townKey = "spouseTown";
                }
            dropdownArrayPojo.setKey(townKey);
            for (EmployerTownResponse employer : list) {
                Options op = new Options();
                op.setLabel(employer.getId());
                op.setValue(employer.getName());
                options.add(op);
            }
            dropdownArrayPojo.setData(options);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownArrayPojo);
            setEmployerTownDataOnSpinner(townKey);
        }
    }
    /**
     * Fills the spinner whose tag equals key. If the master dropdown map has an entry for key, the
     * list is rebuilt through UmeedLevelSeparateHelper.getDropDownData; with no entry, dropdown
     * stays null and nothing changes. A non-empty list also needs a spinner with that tag in
     * parentLayout, since findViewWithTag returns null when none matches.
     */
    private void setEmployerTownDataOnSpinner(String key){
        Fields field= new Fields();
        field.setKey(key);
        ArrayList<Options> dropdown = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
        if(dropdown!=null){
            dropdown = UmeedLevelSeparateHelper.getDropDownData(field,key,null);
        }
        if (dropdown != null && dropdown.size() > 0) {
            UmeedGenericAdapter adapter = new UmeedGenericAdapter(context, dropdown);
            Spinner townSpinner = parentLayout.findViewWithTag(key);
            townSpinner.setAdapter(adapter);
            townSpinner.setClickable(true);
            townSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        }
    }

    /**
     * Asks before leaving for the dashboard. Yes empties the "LevelData" and "L2" files, deletes
     * the local document files and opens HomeActivity; this activity is not finished here.
     */
    private void confirmationAlertBox() {

        AlertDialog.Builder logoutConfirmation = E2EHelper.defaultDialog(context,"Are you sure you want to go to dashboard ?");

        logoutConfirmation.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences properties3 = getSharedPreferences("LevelData", 0);
                properties3.edit().clear().commit();

                SharedPreferences props = getSharedPreferences("L2", 0);
                props.edit().clear().commit();

                Intent i = new Intent(context, HomeActivity.class);
                clearDocuments();
                startActivity(i);
            }
        });

        AlertDialog alertDialog = logoutConfirmation.create();

        // The window is styled before show, and requestWindowFeature must be called before the
        // dialog's content is set up, which show does.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.show();

    }

    /**
     * Deletes every file recorded in E2EHelper.LIST_OF_LEAD_DOCUMENTS and then empties that list.
     * File.delete reports failure by returning false, which is ignored, so a file that cannot be
     * deleted is still dropped from the list. An exception, such as a null path, stops the
     * deletion and skips the clear; it is only logged.
     */
    private void clearDocuments(){
        try{
            List<UploadDocumentPojo> list=E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for(int i=0;i<list.size();i++){
                UploadDocumentPojo p=list.get(i);
                List<IdentificationDocType> bolist=p.getIdentificationDocTypes();
                for(IdentificationDocType b:bolist){
                    File file=new File(b.getFilePath());
                    file.delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        }catch (Exception e){
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Writes a picked location into one of four pin-location fields. resultCode -1 is
     * Activity.RESULT_OK; request codes 100 to 103 choose the employer, address, previous-address
     * and other-details fields by tag, and other codes are ignored. Missing extras read as 0.0,
     * and the text is "latitude,longitude": 18.5 and -77.25 give "18.5,-77.25".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            // Searching from the parent of parentLayout covers the form and any views beside it in
            // the same group.
            ViewGroup parent = (ViewGroup) parentLayout.getParent();
            switch (requestCode) {
                case 100:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    etxPinLocation = parent.findViewWithTag("employerDetailsPinLocation");
                    etxPinLocation.setText("" + latitude + "," + longitude);
                    Log.e(TAG, "EMPLOYER_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);
                    break;
                case 101:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    Log.e(TAG, "ADDRESS_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);
                    etxPinLocation = parent.findViewWithTag("addressDetailsPinLocation");
                    etxPinLocation.setText("" + latitude + "," + longitude);
                    break;
                case 102:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    Log.e(TAG, "PREVIOUS_ADDRESS_PIN_LOCATION " + latitude + "  " + longitude);
                    etxPinLocation = parent.findViewWithTag("previousAddressPinLocation");
                    etxPinLocation.setText("" + latitude + "," + longitude);
                    break;
                case 103:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    Log.e(TAG, "OTHER_DETAIL_PIN_LOCATION " + latitude + "  " + longitude);
                    etxPinLocation = parent.findViewWithTag("otherDetailspinLocation");
                    etxPinLocation.setText("" + latitude + "," + longitude);
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling, which finishes this activity without saving
        // the form.
        super.onBackPressed();
    }

    private void saveData(String data) {
    }
}
