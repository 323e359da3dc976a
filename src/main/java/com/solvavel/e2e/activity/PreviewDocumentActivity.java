/*
 * Shows a lead's documents as a list, fetches a stored document from the server to view or share
 * it, opens a document's recorded location, and submits newly picked files. onCreate reads the
 * lead summary and the stored document list from shared preferences and merges them with
 * UmeedLevelSeparateHelper.customFieldUploadMedia into documentPojos, which also serves as the
 * upload queue. Submitting attaches picked files from UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE,
 * drops rows without a file and posts them one at a time; each UPLOAD_DOCUMENT response records
 * the returned name and path in listDoc and posts the next file. When the queue is empty, listDoc
 * goes out in one ProfileIdentificationCreate post, and the UPLOADDOCS or POST_UPLOAD_DOC response
 * clears local files and either updates the lead status or returns to the summary screen. The
 * isWhatsAppshare flag decides whether a fetched file or bitmap is displayed or offered in the
 * send dialog.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.adaptors.DocumentsAdapterWhatsapp;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.CallFunctionHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.commons.helper.WriteFile;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadPreviewDocs;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.GeoLocationLeadPojo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewDocumentActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {

    // region Variables
    public static final String TAG = "MyleadsUploadDocsActivity";
    /**
     * Fixed messages handed to E2EHelper's error and info logs from onCreate.
     */
    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    /**
     * Pixel size of R.dimen.margin_space_all; getDimension returns a float and the cast drops the
     * fraction.
     */
    private int marginValue;
    public static final String LEVELTAG = "LEVEL";
    /**
     * Extra key checked by every back-button branch; a non-empty value there adds a "File is saved
     * successfully" toast before the next screen starts.
     */
    public static final String DOC_CROP_FILE_PATH = "filePath";
    /**
     * Extras of the launching intent; getExtras returns null when the intent has none, so readers
     * test for null first.
     */
    private Bundle bundle;
    private LinearLayout parentLayout;
    private Button backButton, homeButton, saveButton, forwardButton, cancelButton, submitDocsBtn;
    private TextView viewDocTv, viewHeadDocTv;
    /**
     * Read from the "myleadsummary" preferences key "leadid"; empty string when absent. Sent as
     * tflexId on each ProfileIdentifications and as the leadId of the final upload post.
     */
    private String leadId;
    // endregion
    private ToggleButton logOut;
    private ImageView myBankLogo;
    private Context context;
    private boolean isResidentFlag = false, isIdFlag = false;
    /**
     * Parsed from preferences in getDataFromSharedPref; stays null when there is no stored JSON or
     * parsing fails, and callUpdateLeadStatusApi returns early in that case.
     */
    private MyLeadSummary leadPojo;
    /**
     * Number read from the "ListOfDocuments" preferences; it is the recipient handed to both
     * showSendMessageAlert overloads.
     */
    private String contactNumber;
    /**
     * Reset to an empty object in the failure branches of uploadLeadStatusResponse.
     */
    private JSONObject jsonObject = new JSONObject();
    private JSONArray jsonArray;
    private Button bankStatementBtn;
    private PreviewDocMain previewDoc = null;
    private PreviewDocMain pd;
    private List<PreviewDocMain> pdmList;
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    private Button idProofBtn;
    private Button residenceProofBtn;
    private Button incomeProofbtn;
    private ArrayList<File> residentListFile;
    private ArrayList<ContractPaymentDoc> residentListDoc;
    private ArrayList<File> idListFile;
    private ArrayList<ContractPaymentDoc> idListDoc;
    private TextView idProofIndicatorTv, residenceIndicatorTv,
            BankStmtIndicatorTv, incomeIndicatorTv;
    /**
     * ProfileIdentifications built from each upload response; recreated empty at the start of
     * every submit, so it must not be used before checkAndUploadFiles runs.
     */
    private ArrayList<ProfileIdentifications> listDoc;
    /**
     * Documents already stored on the server for this lead, parsed from preferences. An empty
     * stored value or "[]" gives an empty list; it stays null until getListOfDocumentsFromPrefs
     * assigns it, which is why the lookups below test for null.
     */
    private ArrayList<MyLeadPreviewDocs> userUploadedDocs;
    /**
     * Last coordinates read in getGPSLocationObject; kept from an earlier call when no new fix is
     * found.
     */
    private double latitude;
    private double longitude;
    private LinearLayout noDocsLinearLayout;
    /**
     * Rows built in getListOfAllDocumentsFrom. The same list is the upload queue:
     * checkAndUploadFiles removes rows without a file and uploadImageAndDocument removes the head
     * after each response.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * String forms of the last fix, copied onto each ProfileIdentifications; null until a fix has
     * been read.
     */
    private String getLatitude = null, getLongitude = null;
    /**
     * Read by both onFileRequestCompleted overloads when a fetch returns. Only shareDocWhatsapp
     * sets it to true, and only after a matching document is found; previewing and every share
     * method set it back to false.
     */
    private boolean isWhatsAppshare =false;
    private ListView listView;
    /**
     * The order is required: views are looked up before setActionsToControlBar attaches listeners
     * to them, leadPojo is parsed before getListOfDocumentsFromPrefs calls setMobileNumber on it,
     * and userUploadedDocs is loaded before getListOfAllDocumentsFrom matches rows against it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.preview_documents);
            // A builder with no detections set installs an empty VM policy that replaces the
            // default one; the later intents that hand Uri.fromFile URIs to other apps run under
            // this policy.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            getAllUiElements();
            marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
            context = this;
            // May be null; the back button checks it before reading the file path.
            bundle = this.getIntent().getExtras();
        } catch (AndroidRuntimeException e) {
            E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread.currentThread().getStackTrace()[2]);
        } catch (Exception e) {
            e.printStackTrace();
            E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread.currentThread().getStackTrace()[2]);
        } finally {
            E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread()
                    .getStackTrace()[2]);
        }
        // If no lead summary is stored, leadPojo stays null, and the following
        // getListOfDocumentsFromPrefs fails at setMobileNumber inside its own catch, leaving
        // userUploadedDocs null.
        getDataFromSharedPref();
        setActionsToControlBar();
        {
            // The block only limits the scope of pref; it reads the same preferences file as
            // getDataFromSharedPref.
            SharedPreferences pref = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            leadId = pref.getString("leadid", "");
        }
        E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread()
                .getStackTrace()[2]);
        getListOfDocumentsFromPrefs();
        getListOfAllDocumentsFrom();
        System.out.println(E2EHelper.LEVEL_INDICATOR + "ckfmekjvnekjvnerhjb");
    }


    /**
     * Builds the list rows in two passes. The first makes one row per custom upload field, using
     * its label id as both name and id, and marks it required and from the API when an uploaded
     * document with a non-empty path and doc type id has a matching identification type id,
     * ignoring case. The second adds optional rows for uploaded documents whose type is not among
     * the fields. When customFieldUploadMedia is null or empty nothing runs, so neither the list
     * nor the no-documents layout is touched.
     */
    private void getListOfAllDocumentsFrom(){

        List<CustomField> customFieldUploadMedia = UmeedLevelSeparateHelper.customFieldUploadMedia;
        if(customFieldUploadMedia != null && customFieldUploadMedia.size() > 0)
        {
            List<DocumentPojo> listOfDocuments = new ArrayList<>();
            // Holds every field label id; the second pass checks it, case-sensitively, so an
            // uploaded type already present as a field does not get a second row.
            Set<String> setDocument = new HashSet<>();

            for(int i= 0; i < customFieldUploadMedia.size(); i++)
            {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(customFieldUploadMedia.get(i).getLabelId());
                documentPojo.setProfileIdentificationTypeId(customFieldUploadMedia.get(i).getLabelId());
                WriteFile.appendLog(customFieldUploadMedia.toString(), "Listdata.txt");
                // Several matching uploads only set the same two flags again, so one match is
                // enough.
                if(userUploadedDocs != null && userUploadedDocs.size() > 0 )
                {
                    for(int j= 0; j < userUploadedDocs.size(); j ++)
                    {
                        if(!TextUtils.isEmpty(userUploadedDocs.get(j).getPath()) && !TextUtils.isEmpty(userUploadedDocs.get(j).getIdentificationDocTypeId()))
                        {
                                if( userUploadedDocs.get(j).getIdentificationTypeId().equalsIgnoreCase(documentPojo.getProfileIdentificationTypeId()))
                                {
                                    documentPojo.setIsRequired("true");
                                    documentPojo.setFromAPI(true);
                                }
                        }

                    }
                }
                // Also adds duplicate label ids; a HashSet keeps one copy.
                setDocument.add(documentPojo.getProfileIdentificationTypeId());

                listOfDocuments.add(documentPojo);
            }

            // If userUploadedDocs is null, its size call throws here and the catch below leaves
            // only the first-pass rows.
            try{

                List<DocumentPojo> listDOcuments = new ArrayList<>();
                for(int i=0; i < userUploadedDocs.size(); i++)
                {
                    // The inner loop stops at the first row whose id differs from the uploaded
                    // document's type, ignoring case. Example: fields "A" and "B" and an upload of
                    // type "C": row "A" differs, a row for "C" is built, and it is kept because
                    // the set lacks "C". For an upload of type "B" a row is built at "A" but
                    // dropped by the set check.
                    for(int j = 0; j < listOfDocuments.size(); j++)
                    {

                        if( listOfDocuments.get(j).getProfileIdentificationTypeId().equalsIgnoreCase(userUploadedDocs.get(i).getIdentificationTypeId()))
                        {

                        }
                        else
                        {
                            DocumentPojo documentPojo = new DocumentPojo();
                            // The extra row takes its name from the identification type id and its
                            // id from the identification doc type id.
                            documentPojo.setProfileIdentificationTypeName(userUploadedDocs.get(i).getIdentificationTypeId());
                            documentPojo.setProfileIdentificationTypeId(userUploadedDocs.get(i).getIdentificationDocTypeId());
                            documentPojo.setIsRequired("false");
                            documentPojo.setFromAPI(true);
                            // The set is not updated here, so two uploads of the same unknown type
                            // each add their own row.
                            if(!setDocument.contains(userUploadedDocs.get(i).getIdentificationTypeId()))
                            {
                                listDOcuments.add(documentPojo);
                            }

                            break;
                        }
                    }
                }
                listOfDocuments.addAll(listDOcuments);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Copies the rows into documentPojos; the adapter keeps listOfDocuments, a separate
            // list, so later queue removals do not change what the list shows.
            documentPojos.addAll(listOfDocuments);
            // Swaps the no-documents layout and the document list so only one of them is visible.
            if(listOfDocuments.isEmpty())
            {
                noDocsLinearLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
            }
            else
                {
                noDocsLinearLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                DocumentsAdapterWhatsapp documentsAdapterWhatsapp = new DocumentsAdapterWhatsapp(context, listOfDocuments);
                listView.setAdapter(documentsAdapterWhatsapp);
            }
        }


    }

    // region getListOfDocumentFromPrefsFunc
    private void getListOfDocumentsFromPrefs() {
        // Loads the stored document list and contact number from the "ListOfDocuments"
        // preferences. Called from onCreate and again after GET_PREVIEW_DOC stores a fresh
        // response; that second call refreshes userUploadedDocs but does not rebuild the list
        // rows.
        try {
            SharedPreferences mysharedPreferences = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = mysharedPreferences.getString("listOfDocuments", "");
            String contactNumber = mysharedPreferences.getString("contactNumber", "");
            // Throws when leadPojo is null; the catch then skips the rest, leaving
            // userUploadedDocs as it was.
            leadPojo.setMobileNumber(contactNumber);
            // The local variable shadows the field, so the field has to be set explicitly.
            this.contactNumber = contactNumber;
            System.out.println("contact number ; " + contactNumber);
            System.out.println("getListOfDocumentsFromPrefs" + json);
            // Empty string and "[]" both mean no documents and give an empty list rather than
            // null.
            if (json != null && !json.equalsIgnoreCase("") && !json.equalsIgnoreCase("[]")) {
                userUploadedDocs = new ArrayList<>();
                MyLeadPreviewDocs[] identifications = gson.fromJson(json, MyLeadPreviewDocs[].class);
                userUploadedDocs.addAll(Arrays.asList(identifications));
            } else {
                userUploadedDocs = new ArrayList<>();
            }


            System.out.println("Documents list " + userUploadedDocs);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches every header and footer listener; it reads the view fields, so getAllUiElements
     * must have run first.
     */
    private void setActionsToControlBar() {
        myBankLogo.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN must return true, or the view gets no ACTION_UP for this touch. Down
                // dims the logo to 0.6 and up restores it before opening the link.
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // Without a connection only an alert is shown and no browser intent is
                        // sent.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mybank.example/financial/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        submitDocsBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uploading starts only after the user confirms; No leaves everything as it is.
                new AlertDialog.Builder(PreviewDocumentActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to submit the document(s) ?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        checkAndUploadFiles();
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Do nothing.
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(E2EHelper.LEVEL_INDICATOR + "***********8");
                // Chooses the return screen from the shared level value: 4 level one, 5 level two,
                // 6 queue level 3, 8 leads summary, 9 preview and upload, 10 queue summary,
                // anything else including 7 the home screen. Each branch only starts the target
                // and does not finish this activity. uploadImageAndDocument also runs this routing
                // through callOnClick.
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 4:
                        if(bundle!=null){
                            // getString is called twice; both null and empty values skip the
                            // toast.
                            if(bundle.containsKey(DOC_CROP_FILE_PATH)&&bundle.getString(DOC_CROP_FILE_PATH)!=null&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                                Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                        Intent intent = new Intent(PreviewDocumentActivity.this, MyLeadLevelOneActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        if(bundle!=null){
                            if(bundle.containsKey(DOC_CROP_FILE_PATH)&&bundle.getString(DOC_CROP_FILE_PATH)!=null&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                                Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                        intent = new Intent(PreviewDocumentActivity.this, MyLeadLevelTwoActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        if(bundle!=null){
                            if(bundle.containsKey(DOC_CROP_FILE_PATH)&&bundle.getString(DOC_CROP_FILE_PATH)!=null&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                                Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                        intent = new Intent(PreviewDocumentActivity.this, MyQueueLevel3Activity.class);
                        startActivity(intent);
                        break;
                    case 8:
                        if(bundle!=null){
                            if(bundle.containsKey(DOC_CROP_FILE_PATH)&&bundle.getString(DOC_CROP_FILE_PATH)!=null&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                                Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                        intent = new Intent(PreviewDocumentActivity.this, MyleadsSummaryActivity.class);
                        startActivity(intent);
                        break;
                    case 9:
                        if(bundle!=null){
                            if(bundle.containsKey(DOC_CROP_FILE_PATH)&&bundle.getString(DOC_CROP_FILE_PATH)!=null&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                                Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                        intent = new Intent(PreviewDocumentActivity.this,
                                PreviewAndUploadDocsActivity.class);
                        startActivity(intent);
                        break;
                    case 10:
                        if(bundle!=null){
                            if(bundle.containsKey(DOC_CROP_FILE_PATH)&&bundle.getString(DOC_CROP_FILE_PATH)!=null&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                                Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                        intent = new Intent(PreviewDocumentActivity.this, MyQueueSummaryActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(PreviewDocumentActivity.this, HomeActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Returns to the home screen after confirmation.
        homeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                E2EHelper.printInfoLog("homeButton onClickListner", Thread
                        .currentThread().getStackTrace()[2]);
                new AlertDialog.Builder(PreviewDocumentActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Cleared only once the user confirms. Choosing No keeps
                                        // the files picked on the upload screen.
                                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                        Intent intent = new Intent(
                                                PreviewDocumentActivity.this,
                                                HomeActivity.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Do nothing.
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        // The save button is shown dimmed and cannot be clicked or focused; its listener only
        // logs.
        saveButton.setAlpha(0.5f);
        saveButton.setEnabled(false);
        saveButton.setFocusable(false);
        saveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                E2EHelper.printInfoLog("SaveButton onclickListner", Thread
                        .currentThread().getStackTrace()[2]);
            }
        });

        // Dimmed with the reset drawable; a click only writes a log line.
        cancelButton.setAlpha(0.5f);
        cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                E2EHelper.printInfoLog("CancelButton onclickListner", Thread
                        .currentThread().getStackTrace()[2]);
            }
        });

        // Dimmed and its click does nothing.
        forwardButton.setAlpha(0.5f);
        forwardButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });

        // Logging out is left to CommonHelper.logout with this activity as the context.
        logOut.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                CommonHelper.logout(PreviewDocumentActivity.this);
            }
        });

        E2EHelper.printInfoLog(
                "Upload Documents Activity SetActionsToControlBar Method :End",
                Thread.currentThread().getStackTrace()[2]);
    }

    /**
     * Looks up every view this activity uses and sets the header texts. Level 7 and 9 change the
     * heading to "Upload Documents"; every other level keeps "MY LEADS".
     */
    private void getAllUiElements() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backButton = (Button) findViewById(R.id.backbutton);
        homeButton = (Button) findViewById(R.id.homebutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        cancelButton = (Button) findViewById(R.id.resetbtn);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
        listView = (ListView) findViewById(R.id.listView1);
        viewDocTv = (TextView) findViewById(R.id.viewdoctv);
        viewHeadDocTv = (TextView) findViewById(R.id.textView1);
        viewDocTv.setText("View Documents");
        viewHeadDocTv.setText("MY LEADS");
        submitDocsBtn = (Button) findViewById(R.id.submitDocs);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        noDocsLinearLayout=(LinearLayout)findViewById(R.id.noDocsLayout);
        if (E2EHelper.LEVEL_INDICATOR == 7) {
            viewHeadDocTv.setText("Upload Documents");
        }

        if (E2EHelper.LEVEL_INDICATOR == 9) {
            viewDocTv.setText("View Documents");
            viewHeadDocTv.setText("Upload Documents");

        }
        saveButton.setAlpha(0.5f);
        cancelButton.setAlpha(0.5f);
        forwardButton.setAlpha(0.5f);


    }

    /**
     * Receives an image fetched by getImage. Status 0 means no connection, 200 or 201 with a
     * bitmap shows it or offers it for sharing depending on isWhatsAppshare, a null bitmap is only
     * logged, and any other status shows an alert. The request tag is not consulted.
     */
    @Override
    public void onFileRequestCompleted(String requestTag, Bitmap bitImage, int statusCode) {
        // Handling http server response
        System.out.println("Hello");
        Log.e("*****","****************************Bit Map status code.."+"*****************");
        if (statusCode == 0) {
            // Couldn't established internet connection
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // Success Case

            if (bitImage != null) {
                Log.e("*****","****************************Not Empty bitmap"+"*****************");
                System.out.println(" Whats app data : "+isWhatsAppshare);
                if(!isWhatsAppshare)
                {
                    previewDocumentDialog(bitImage);
                }
                else
                {
                    showSendMessageAlert(contactNumber, bitImage);
                }
            } else {
                Log.e("*****","****************************Empty bitmap"+"*****************");
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Failed to fetch id proof document from server.");
        }
    }

    /**
     * setBackground is an API 16 call, which is why the NewApi lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap bitImage) {

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window feature must be requested before setContentView; the platform throws once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the close button dismisses the dialog, since touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.documentviewpopup);

        ImageView documentImageView = (ImageView) dialog.findViewById(R.id.documentImageView);
        documentImageView.setBackground(new BitmapDrawable(getResources(), bitImage));
        dialog.show();

        // Closing the dialog
        Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onFileRequestCompleted(String RequestTag, File f, int statusCode) {
        if (f != null) {
            if(!isWhatsAppshare) {
                Uri path = Uri.fromFile(f);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The endsWith checks are case-sensitive, so a name such as "scan.PDF" gets no
                // type.
                if (f.getName().endsWith(".pdf")) {
                    intent.setDataAndType(path, "application/pdf");
                } else if (f.getName().endsWith(".docx") || f.getName().endsWith(".doc") || f.getName().endsWith(".xls") || f.getName().endsWith(".xlsx")) {
                    intent.setDataAndType(path, "application/*");
                }
                // Any failure to start a viewer, including no app for the type, ends in the same
                // "No pdf viewer" toast.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
                }
            }
            else
                {
                showSendMessageAlert(contactNumber, f);

                }
        }
    }

    /**
     * A 401 opens the session-timeout dialog whatever the task. The other tasks are tested in
     * order, some with contains and some with exact matching, and the first branch that matches
     * handles the response.
     */
    @Override
    public void onTaskCompleted(String taskCode, String resultXmlFromServer, int statusCode) {
        if (statusCode == 401) {
            CommonHelper.sessionTimeoutDialog(this);
        } else if (taskCode.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                // Couldn't established internet connection
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");

            } else if (statusCode == 200 || statusCode == 201) {
                // Success case
                {
                    // A successful GET_PREVIEW_DOC response is stored raw and re-parsed, so
                    // userUploadedDocs reflects the server's current list.
                    SharedPreferences mysharedPreferences = getSharedPreferences("ListOfDocuments",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mysharedPreferences.edit();
                    editor.putString("listOfDocuments", resultXmlFromServer);
                    // Commit the edits!
                    editor.commit();
                    // The edit is already in the in-memory preferences, so this re-read sees the
                    // new JSON.
                    getListOfDocumentsFromPrefs();

                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + " Unknown Error. Contact Administrator. ");

            }

        } else if (taskCode.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Each single-file upload response advances the queue in uploadImageAndDocument.
            uploadImageAndDocument(resultXmlFromServer, statusCode);

        } else if (taskCode.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(taskCode, resultXmlFromServer, statusCode);

        } else if (taskCode.contains(E2EConstants.UPLOADDOCS)) {
            if (statusCode == 0) {
                // Couldn't established internet connection
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");

            } else if (statusCode == 200 || statusCode == 201) {
                // Success case
                clearDocuments();
                // Only status "ProspectLevel3Submitted" triggers the lead status update; its
                // response then opens the summary screen. Any other status goes straight to the
                // summary screen.
                if (MyleadsSummaryActivity.myAppStatus.equalsIgnoreCase("ProspectLevel3Submitted")) {
                    callUpdateLeadStatusApi();

                    Toast.makeText(context, "Documents uploaded Successfully...", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(this, MyleadsSummaryActivity.class));
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + " Unknown Error. Contact Administrator. ");

            }
        } else if (taskCode.contains(E2EConstants.POST_UPLOAD_DOC)) {
            // Handled exactly like UPLOADDOCS: clear local documents, then update the lead status
            // or open the summary screen.
            if (statusCode == 0) {
                // Couldn't established internet connection
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");

            } else if (statusCode == 200 || statusCode == 201) {
                // Success case
                clearDocuments();
                if (MyleadsSummaryActivity.myAppStatus.equalsIgnoreCase("ProspectLevel3Submitted")) {
                    callUpdateLeadStatusApi();

                    Toast.makeText(context, "Documents uploaded Successfully...", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(this, MyleadsSummaryActivity.class));
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + " Unknown Error. Contact Administrator. ");

            }
        }

    }


    /**
     * Starts a submit: resets listDoc, attaches the picked files to the rows, removes rows that
     * still have no file and posts the first remaining one. With nothing left to send only a toast
     * is shown.
     */
    private void checkAndUploadFiles() {
        listDoc = new ArrayList<>();
        getListOfDocument();
        deleteNullObjects();
        if (documentPojos != null && documentPojos.size() > 0) {
            // Only the first document is posted here; the rest follow one by one on each upload response
            for (DocumentPojo documentPojo : documentPojos) {
                ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile());
                break;
            }
        } else {
            Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Removing through the iterator avoids the ConcurrentModificationException a removal during a
     * for-each would throw. Rows removed here leave the queue but stay in the list view's own
     * list.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> dpIterator = documentPojos.iterator();
        while (dpIterator.hasNext()) {
            if (dpIterator.next().getFile() == null) {
                dpIterator.remove();
            }
        }
    }

    /**
     * Posts the given JSON through ServerAPIWrapper.postUploadDocs; uploadImageAndDocument passes
     * the serialized ProfileIdentificationCreate.
     */
    protected void callToServerForOtp(String param) {
        ServerAPIWrapper.postUploadDocs(context, param);

    }

    /**
     * Gives each row the files picked for it on the upload screen, matching a document type's
     * identification id to the row's type name exactly. Rows without a match keep a null file and
     * are dropped by deleteNullObjects. An exception stops the whole scan, so later types get no
     * files.
     */
    public void getListOfDocument() {

        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo t : documentPojos) {
                        System.out.println(documentsType.getIdentificationId() + " " + t.getProfileIdentificationTypeName().replace(" ", ""));
                        // The comparison is case-sensitive and keeps spaces; only the printed line
                        // strips them.
                        if (documentsType.getIdentificationId().equals(t.getProfileIdentificationTypeName())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo pojo : documentsType.getListOfFiles()) {
                                // Each non-blank path replaces the row's file list with a new
                                // one-element list, so only the last one survives. Example: paths
                                // "a.jpg", "" and "b.jpg" leave the row with just b.jpg.
                                if (!pojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(pojo.getFilePath());
                                    List<File> file1 = new ArrayList<>();
                                    file1.add(file);
                                    t.setFile(file1);
                                    System.out.println(t);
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
     * Turns one successful upload response into a ProfileIdentifications and appends it to
     * listDoc, which checkAndUploadFiles must already have created. The key is the server file
     * name, the value the server path and docTypeId the row's type id, used for both doc type
     * fields. The id comes from getdocumentId and is empty for a new document.
     */
    public void setDataForUploadDoucment(String key, String value, String docTypeId, int i) {

        ProfileIdentifications identifications = new ProfileIdentifications();
        identifications.setDeferredTillDate("");
        identifications.setFileName(key);
        identifications.setPath(value);
        String s = getdocumentId(docTypeId);
        identifications.setId("" + s);
        identifications.setIsDeferred("false");
        identifications.setIsDelete("false");
        identifications.setIsWavedOff("false");
        identifications.setTflexId(leadId);
        identifications.setIdentificationDocTypeId(docTypeId);
        identifications.setIdentificationTypeId(docTypeId);
        // If no fix can be read, the strings keep their previous values, null when none was ever
        // read.
        try{
            getGPSLocationObject();
            identifications.setLatitude(getLatitude);
            identifications.setLongitude(getLongitude);
        }catch (Exception e){
            e.printStackTrace();
        }

        listDoc.add(identifications);
    }

    /**
     * Returns the id of the first uploaded document whose doc type id equals docTypeId, ignoring
     * case, or "" when none matches or userUploadedDocs is null. Example: docTypeId "12" and an
     * uploaded document with doc type "12" and id "345" give "345". The "" prefix turns a null doc
     * type id into the text "null" rather than throwing.
     */
    private String getdocumentId(String docTypeId) {
        if (userUploadedDocs != null) {
            try {
                for (MyLeadPreviewDocs userUploadedDoc : userUploadedDocs) {
                    if (docTypeId.equalsIgnoreCase("" + userUploadedDoc.getIdentificationDocTypeId())) {
                        return userUploadedDoc.getId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    /**
     * Reads the current fix from LoginActivity.mGpsService and falls back to the last known one.
     * Only a current fix is also copied into LoginActivity.loginLat and loginLon. With no service,
     * or neither fix available, the fields keep their earlier values.
     */
    private void getGPSLocationObject() {
        if (LoginActivity.mGpsService != null) {
            Location location = LoginActivity.mGpsService.getLocation();
            if (location == null) {
                location = LoginActivity.mGpsService
                        .getLastKnownLocation();
                if (location == null) {
                    Log.e(TAG, "GPS Last Known Location is also NULL");
                    return;
                }
                latitude = location.getLatitude();
                longitude = location.getLongitude();
               getLatitude = String.valueOf(latitude);
                getLongitude = String.valueOf(longitude);
                Log.d(TAG, "last_latitude=" + latitude + "last_longitude="
                        + longitude);
                if (latitude == 0)
                    return;
                if (longitude > 0) {
                }
            } else {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                getLatitude = String.valueOf(latitude);
                getLongitude = String.valueOf(longitude);
                LoginActivity.loginLon = longitude;
                LoginActivity.loginLat = latitude;
                Log.d(TAG, "latitude=" + latitude + " longitude="
                        + longitude);
                if (latitude == 0)
                    return;
                if (longitude > 0) {
                }
            }
        }
    }

    /*
     * Handles the response of a single document upload and posts the next
     * pending document; once all are uploaded, the document details are sent.
     */

    @SuppressLint("NewApi")
    private void uploadImageAndDocument(String resultXmlFromServer, int statusCode) {
        // Status 0 means no connection and any status other than 200 or 201 shows an alert; in
        // both cases the queue is left unchanged.
        if (statusCode == 0) {
            // Couldn't established internet connection
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // Success Case
            if (documentPojos != null && documentPojos.size() > 0) {
                // Stays null when the response lacks "fileName" or "path"; that file is then
                // removed from the queue without a listDoc entry.
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    System.out.println("result:::" + resultXmlFromServer.toString());

                    contractPaymentDoc = new ContractPaymentDoc();
                    JSONObject jsonObject = new JSONObject(resultXmlFromServer);
                    System.out.println(jsonObject);

                    contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                    contractPaymentDoc.setPath(jsonObject.getString("path"));
                    System.out.println(contractPaymentDoc);

                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                    e.printStackTrace();
                    contractPaymentDoc = null;
                }

                try {

                    System.out.println("documentPojos.remove(0)" + documentPojos.size());
                    // The head is removed whether or not the response parsed, so one bad response
                    // cannot stall the queue.
                    DocumentPojo documentPojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    System.out.println("documentPojos.remove(0)" + documentPojos);
                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);
                    }
                    // Only the new head is posted; its response comes back here. Example with
                    // three files: responses one and two each post the next file, response three
                    // empties the queue and sends listDoc with three entries.
                    for (DocumentPojo poja : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, poja.getFile());
                        break;
                    }

                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                    e.printStackTrace();
                }

                // The final post goes out only once the queue is empty and at least one upload was
                // recorded. listDoc is not cleared here, so the exit below waits for the
                // UPLOADDOCS or POST_UPLOAD_DOC response.
                if (documentPojos.isEmpty() && listDoc != null && listDoc.size() > 0) {
                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                    profileIdentificationCreate.setProfileIdentifications(listDoc);
                    profileIdentificationCreate.setLeadId(leadId);
                    profileIdentificationCreate.setDocumentStatus("completed");
                    callToServerForOtp(new Gson().toJson(profileIdentificationCreate));
                }


            }

            // When nothing is left to upload or send, deletes the lead's local document files and
            // leaves through the back button's level-based routing.
            if (documentPojos.isEmpty() && (listDoc == null || listDoc.isEmpty())) {
                // Reached when a response arrives with the queue already empty and nothing
                // recorded, for example when every response failed to parse.
                clearDocuments();
                backButton.callOnClick();
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Resets the document buttons, clears the helper's static data and deletes every file listed
     * in E2EHelper.LIST_OF_LEAD_DOCUMENTS before clearing that list. An exception, such as a null
     * file path, stops the loop; the rest are neither deleted nor removed from the list.
     */
    private void clearDocuments() {
        try {
            CommonUploadDocActivity.makeFalseAllDocBtn();
            // The picked files are sent; a later level save must not upload them again.
            UploadDoc_Helper.clearAllStaticData();
            List<UploadDocumentPojo> lDoc = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < lDoc.size(); i++) {
                List<IdentificationDocType> idDoc = lDoc.get(i).getIdentificationDocTypes();
                for (IdentificationDocType docType : idDoc) {
                    File file = new File(docType.getFilePath());
                    // delete returns false for a missing file and nothing checks the result.
                    file.delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Sends every recorded upload in one post, then clears the queue, local files and listDoc and
     * sets E2EConstants.LEVEL_INDICATOR to 1. The JSON text is built before the lists are cleared,
     * so clearing does not change what is sent.
     */
    private void convertToJsonForUploadDocument() {

        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
        System.out.println("Pic" + profileIdentificationCreate);
        System.out.println(profileIdentificationCreate.getProfileIdentifications());

        profileIdentificationCreate.setProfileIdentifications(listDoc);
        profileIdentificationCreate.setLeadId(leadId);
        profileIdentificationCreate.setDocumentStatus("completed");
        Gson gson = new Gson();
        String jsonText = gson.toJson(profileIdentificationCreate);
        ServerAPIWrapper.postUploadDocs(this, jsonText);


        documentPojos.clear();
        clearDocuments();
        listDoc.clear();
        E2EConstants.LEVEL_INDICATOR = 1;
    }

    @SuppressWarnings("deprecation")
    private void getDataFromSharedPref() {
        Gson gson = new Gson();
        try {
            SharedPreferences mysharedPreferences = getSharedPreferences("myleadsummary",
                    Context.MODE_PRIVATE);
            String json = mysharedPreferences.getString("myleadsummarydata", "");
            leadPojo = gson.fromJson(json, MyLeadSummary.class);
            leadPojo.setLeadId(mysharedPreferences.getString("leadid", ""));
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
    }

    /**
     * Opens the shared upload screen for one row and names this activity as the target. proofType
     * is the type name without spaces and the title keeps them, so "Address Proof" is sent as
     * "AddressProof" and "Address Proof".
     */
    public void openCommonUploadActivity(DocumentPojo documentsTypes) {
        Intent intent = new Intent(getApplicationContext(),
                CommonUploadDocActivity.class);
        intent.putExtra("targetActivity", "com.solvavel.e2e.activity.PreviewDocumentActivity");
        intent.putExtra("proofType", documentsTypes.getProfileIdentificationTypeName().replace(" ", ""));
        intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, documentsTypes.getProfileIdentificationTypeName());
        startActivity(intent);

    }

    /**
     * Fetches the first uploaded document whose identification type id equals the row's id,
     * case-sensitively, and shows it when the response arrives in onFileRequestCompleted. Paths
     * ending in .pdf, .docx, .doc, .xls or .xlsx go through getPDF; anything else through
     * getImage, requested by file name. The flag is cleared first so the response is displayed,
     * not shared.
     */
    public void openPreviewUploadActivity(DocumentPojo t) {
        isWhatsAppshare = false;
        MyLeadPreviewDocs docs = new MyLeadPreviewDocs();
        if (userUploadedDocs != null) {
            boolean nofound = false;
            for (MyLeadPreviewDocs d : userUploadedDocs) {
                // An exception on one entry, such as a null id or path, is logged and the loop
                // moves to the next.
                try {
                    System.out.println("openCommonUploadActivity" + docs);
                    if (d.getIdentificationTypeId().equals(t.getProfileIdentificationTypeId())) {
                        nofound = true;
                        if (d.getPath().endsWith(".pdf") || d.getPath().endsWith(".docx") || d.getPath().endsWith(".doc") || d.getPath().endsWith(".xls") || d.getPath().endsWith(".xlsx")) {
                            System.out.println("File found");

                            ServerAPIWrapper.getPDF(this, d.getFileName(), "");
                        } else {
                            ServerAPIWrapper.getImage(this, d.getFileName(), "");
                        }
                        break;
                    }
                } catch (Exception e) {
                    Log.e("openCommonUploadActivity", "", e);
                    docs = d;
                }

            }
            // Set only when a match started a request, so a missing document gives this toast.
            if (!nofound) {
                Toast.makeText(getApplicationContext(), " No document found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), " No document found", Toast.LENGTH_SHORT).show();
        }

    }

    /*
     * Updates the lead status after the documents have been uploaded.
     */
    private void callUpdateLeadStatusApi() {
        // Without a lead summary or lead id no request is sent, so the caller's success toast is
        // the only feedback and no screen change follows.
        if (leadPojo == null) {
            return;
        }


        if (!TextUtils.isEmpty(leadPojo.getLeadId())) {

            // Marks the lead "AppliedLoggedIn" with today's date; the response arrives in
            // uploadLeadStatusResponse.
            ServerAPIWrapper.updateLeadStatus(this, AppUtils.createJsonForUpdateLeadStatus("AppliedLoggedIn", "", "", DateHelper.currentDate(), "", leadPojo.getLeadId()));

        }

    }

    private void uploadLeadStatusResponse(String taskCode, String resultXmlFromServer, int statusCode) {


        // Status 0 and any unlisted status show an alert; 200 or 201 opens the leads summary
        // screen.
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            // Couldn't established internet connection
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // Success case

            startActivity(new Intent(this, MyleadsSummaryActivity.class));
        } else if (statusCode == 400) {
            try {

                // TreeMap sorts the field errors by key, so the alert lists them in a fixed order.
                Map<String, String> stringMap = new TreeMap<>();

                try {
                    JSONObject objects1 = new JSONObject(resultXmlFromServer);
                    String message = objects1.getString("message");
                    JSONObject objects = objects1.getJSONObject("modelState");

                    // Keeps the first message of each field's array and skips values that are not
                    // arrays. Example: modelState {"b":["B err"],"a":["A err"]} produces the
                    // header followed by "* A err" and then "* B err".
                    for (Iterator<String> iter = objects.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {
                            JSONArray value = objects.getJSONArray(key);
                            stringMap.put(key, value.get(0).toString());
                        } catch (JSONException e) {

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String tempmessage = "One/more mandatory fields has an error\n";

                for (String s : stringMap.keySet()) {
                    String errorMessage = stringMap.get(s);
                    tempmessage += "\n* " + errorMessage;
                }
                // The loop shows the same alert twice.
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                            "" + tempmessage);
                }
            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + " Unknown Error. Contact Administrator. ");

        }
    }

    // *********************************GeoLocationlead code**********************************

    public void openLocationActivity(DocumentPojo t) {
        // Matches on the identification doc type id, a different field from the preview lookup.
        // The first match opens the map with its coordinates in a GeoLocationLeadPojo extra, or
        // shows a toast when either coordinate is missing, and returns; no match does nothing.
        if (userUploadedDocs != null) {
            for (MyLeadPreviewDocs d : userUploadedDocs) {
                try {
                    if (d.getIdentificationDocTypeId().equals(t.getProfileIdentificationTypeId()) && d.getIdentificationDocTypeId() != null) {

                        if (d.getLatitude() != null && d.getLongitude() != null) {
                            Intent intent = new Intent(this, ViewGeoLocationMapActivity.class);
                            GeoLocationLeadPojo locationLeadPojo = new GeoLocationLeadPojo();
                            locationLeadPojo.setLatitude(d.getLatitude());
                            locationLeadPojo.setLongitude(d.getLongitude());
                            intent.putExtra("geoLocationValue", locationLeadPojo);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Geo Location Not Found", Toast.LENGTH_SHORT).show();
                        }
                        return;

                    }
                } catch (Exception e) {

                }

            }

        }

    }

    // ***************************************************************************

    public void shareDocWhatsapp(DocumentPojo documents) {
        // Same lookup and fetch as openPreviewUploadActivity, but a match sets isWhatsAppshare
        // before the request, so the response opens the send dialog. The flag stays true until a
        // send method or a later preview resets it.
        isWhatsAppshare =false;
        MyLeadPreviewDocs docs = new MyLeadPreviewDocs();
        if (userUploadedDocs != null) {
            boolean nofound = false;
            for (MyLeadPreviewDocs d : userUploadedDocs) {
                try {
                    System.out.println("openCommonUploadActivity" + docs);
                    if (d.getIdentificationTypeId().equals(documents.getProfileIdentificationTypeId())) {
                        isWhatsAppshare =true;
                        nofound = true;
                        if (d.getPath().endsWith(".pdf") || d.getPath().endsWith(".docx") || d.getPath().endsWith(".doc") || d.getPath().endsWith(".xls") || d.getPath().endsWith(".xlsx")) {
                            ServerAPIWrapper.getPDF(this, d.getFileName(), "");
                        } else {
                            ServerAPIWrapper.getImage(this, d.getFileName(), "");
                        }
                        break;
                    }
                } catch (Exception e) {
                    Log.e("openCommonUploadActivity", "", e);
                    docs = d;
                }

            }
            if (!nofound) {
                Toast.makeText(getApplicationContext(), " No document found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), " No document found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the file as an application/pdf stream with a text extra, limited to the app package
     * set on the intent, with a fixed jid extra and read permission on the file URI. No app for
     * the intent gives a toast; other errors are printed.
     */
    private void shareDocsThroughNumber(String number, File f){
        isWhatsAppshare = false;
        try{
            String contactNo= "+91 "+number;
            Uri path = Uri.fromFile(f);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Share Text");
            intent.putExtra(Intent.EXTRA_STREAM, path);
            intent.setType("application/pdf");
            intent.setPackage("com.whatsapp");
            intent.putExtra("jid", "+910000000000"+"@s.whatsapp.net");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the file's URI as application/pdf to the app package set on the intent, with no text
     * or jid extra and no contact check; any failure, including a missing app, is only printed.
     */
    private void shareDocsThroughContact(String number, File f){
        try{
            isWhatsAppshare =false;
            Uri path = Uri.fromFile(f);
            Intent waIntent = new Intent();
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.setType("application/pdf");
            waIntent.putExtra(Intent.EXTRA_STREAM, path);
            waIntent.setPackage("com.whatsapp");
            startActivity(waIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Strips "+" and spaces from the number, then requires a device contact for those digits and a
     * contact id from CallFunctionHelper.hasWhatsApp. Example: "+91" plus "98765 43210" becomes
     * "919876543210". With both lookups passing, the file goes out as an application/pdf stream
     * with a jid extra built from those digits.
     */
    public void sendTextMsgOnWhatsApp(String number, File f) {
        isWhatsAppshare =false;
        String formattedNumber = number.replace("+", "").replace(" ", "");
        String contactID = CallFunctionHelper.contactIdByPhoneNumber(formattedNumber, context);
        if (contactID != null && contactID.length() > 0) {
            contactID = CallFunctionHelper.hasWhatsApp(contactID, context);
            if (contactID != null && contactID.length() > 0) {
                Uri path = Uri.fromFile(f);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Share Text");
                intent.putExtra(Intent.EXTRA_STREAM, path);
                intent.setType("application/pdf");
                intent.setPackage("com.whatsapp");
                intent.putExtra("jid", formattedNumber+"@s.whatsapp.net");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Contact not found in WhatsApp !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "create contact for " + formattedNumber, Toast.LENGTH_SHORT).show();
        }
    }

    public void sendTextMsgOnWhatsApp(String number, Bitmap f) {
        isWhatsAppshare =false;
        String formattedNumber = number.replace("+", "").replace(" ", "");
        String contactID = CallFunctionHelper.contactIdByPhoneNumber(formattedNumber, context);
        if (contactID != null && contactID.length() > 0) {
            contactID = CallFunctionHelper.hasWhatsApp(contactID, context);
            if (contactID != null && contactID.length() > 0) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                f.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), f, "Title", null);
                // insertImage returns null when the image cannot be stored, and then nothing is
                // sent.
                if (path == null) {
                    Toast.makeText(this, "Unable to share the image.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(path);

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Share Text");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.setPackage("com.whatsapp");
                intent.putExtra("jid", formattedNumber+"@s.whatsapp.net");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Contact not found in WhatsApp !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "create contact for " + formattedNumber, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareDocs(Bitmap f){
       context.getPackageManager();
    try {
        isWhatsAppshare = false;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        f.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), f, "Title", null);
        Uri uri = Uri.parse(path);
        Intent waIntent = new Intent();
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.setType("image/*");
        waIntent.putExtra(Intent.EXTRA_STREAM, uri);
        waIntent.setPackage("com.whatsapp");
        startActivity(waIntent);
    } catch (Exception e) {
      Log.e("Error on sharing", e + " ");
      Toast.makeText(context, "App not Installed", Toast.LENGTH_SHORT).show();
    }
    }

    /**
     * Asks how to send a fetched file. rbCall adds "+91" to the number and calls
     * sendTextMsgOnWhatsApp; rbWhatAppsCall calls shareDocsThroughContact. With both checked or
     * neither, Send only closes the dialog.
     */
    private void showSendMessageAlert(String sContactNo, File fileData) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.send_doc_whatsapp);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final RadioButton rbText = (RadioButton) dialog.findViewById(R.id.rbCall);
        final RadioButton rbWhatsApp = (RadioButton) dialog.findViewById(R.id.rbWhatAppsCall);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is closed even when sending fails.
                dialog.dismiss();
                if (rbText.isChecked() && rbWhatsApp.isChecked()) {
                } else if (rbText.isChecked()) {
                    String contactNo = "+91" + sContactNo;
                    sendTextMsgOnWhatsApp(contactNo, fileData);
                } else if (rbWhatsApp.isChecked()) {
                    shareDocsThroughContact(sContactNo,fileData);
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Bitmap version of the same dialog; rbCall goes through the bitmap sendTextMsgOnWhatsApp,
     * rbWhatAppsCall through shareDocs. Cancel only dismisses, so isWhatsAppshare keeps the value
     * it had.
     */
    private void showSendMessageAlert(String sContactNo, Bitmap fileData) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.send_doc_whatsapp);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final RadioButton rbText = (RadioButton) dialog.findViewById(R.id.rbCall);
        final RadioButton rbWhatsApp = (RadioButton) dialog.findViewById(R.id.rbWhatAppsCall);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rbText.isChecked() && rbWhatsApp.isChecked()) {
                } else if (rbText.isChecked()) {
                    String contactNo = "+91" + sContactNo;
                    sendTextMsgOnWhatsApp(contactNo, fileData);
                } else if (rbWhatsApp.isChecked()) {
                    shareDocs(fileData);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
