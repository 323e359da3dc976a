/*
 * Shows one lead's summary, built from a JSON snapshot in shared preferences and from the static
 * selectedLeadData set before launch, and offers actions on that lead: dialing or WhatsApp
 * calling, emailing documents or a form link, previewing documents, and opening the level, history
 * and update screens. onCreate runs in a fixed order: it requests contact permissions, binds
 * views, fills the fields, starts a TRN lookup for Postpaid or Prepaid leads, builds template
 * views from stored master data, and then attaches listeners. Server calls go through
 * ServerAPIWrapper, and their replies come back through onTaskCompleted, which routes each one by
 * URL to an inline branch or a helper. Several results reach other screens through shared
 * preference files and static fields rather than intent extras.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.adaptors.DropDownListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.CallFunctionHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.commons.helper.WriteFile;
import com.solvavel.e2e.interfaces.AdvancedFilterInterface;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SendDocumentMailListPojo;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * <h>LeadSummarry</h>
 * <p>
 * This class is used to display the Lead data from server.
 * </p>
 */
@SuppressLint("NewApi")
public class MyleadsSummaryActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted, AdvancedFilterInterface
{
    /**
     * Lead snapshot parsed in onCreate from the stored summary JSON, then overlaid with the
     * sub-product and mobile number from selectedLeadData. It is static, so it outlives this
     * instance and other classes can read it.
     */
    public static MyLeadSummary leadPojo;
    public Button trailHistoryButton;
    public Button workflowHistoryButton;
    public Button updateTrailButton;
    public Button updateappstatusButton;
    /**
     * Lead chosen on the previous screen. It must be set before this activity starts, because
     * onCreate, both email requests and the contact-saving fallback read it directly.
     */
    public static SearchMyLead selectedLeadData;
    /**
     * Application status taken from the stored summary in onCreate and passed as the appStatus
     * extra to the trail and status update screens.
     */
    public static String myAppStatus;

    private static final String TAG = "MyLeadSummaryActivity";

    /**
     * Level one template entries. createUIInOffline and creatingViewsInLayout each rebuild this
     * list from scratch before handing it to UmeedLevelSeparateHelper.createViews.
     */
    public static ArrayList<TemplateData> masterListLevel1;
    private EditText applicationIdEt, applicationStatusEt, applicationAgeEt, productEt, leadStatusEt, nextActionEt, leadContactedEt, docStatusEt,
            loanValueEt,leadDocumentStatusEt, mobileNumberET,nextactionDateTrail;
    private ImageView leadProfileImage, callButton;
    private Button level1Btn, level2Btn, level3Btn, sendEmail, sendLinkToExisting, updateActionBtn, previewDocumentBtn;
    private ToggleButton logOut;
    private Button backButton, dashBoardButton, forwardButton, resetButton, saveButton;
    private LeadSummary leadSummary;
    private ImageView myBankLogo;
    /**
     * These hold the product and sub-product names from the summary, not ids. onCreate uses them
     * to decide whether lead data exists and whether to request TRN details.
     */
    private String productId, subproductId;
    /**
     * Lead id used in the preview, history and update requests. It comes from the summary, or from
     * the leadid key of the same preferences file when the summary has none.
     */
    private String leadID;
    /**
     * File name used to build the image URL that onFileRequestCompleted compares incoming bitmap
     * replies against.
     */
    private String profileImage;
    private Context context;
    protected Intent intent;
    public static String myLeadID;

    /**
     * Document types picked in the email dialog. A new list is created for each dialog, the
     * adapter's list replaces it in OnFilterItemSelected, and it is set to null on cancel.
     */
    private ArrayList<String> selectedArrayList;
    /**
     * Both codes are checked in onRequestPermissionsResult. onCreate asks for read and write
     * contacts together under code 1.
     */
    private final int PERMISSION_REQUEST_CODE_READ_CONTACTS = 1;
    private final int PERMISSION_REQUEST_CODE_WRITE_CONTACTS = 2;

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // An empty builder installs a VM policy with no detections or penalties, which replaces
        // any stricter policy set earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        setContentView(R.layout.myleads_summary);

        // Kept as a field because the contact queries in getID and getIDVideo resolve their
        // ContentResolver through it.
        context = MyleadsSummaryActivity.this;
        // The results arrive in onRequestPermissionsResult under this code. The contact lookups
        // and the contact saving in the WhatsApp call paths rely on these permissions.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, PERMISSION_REQUEST_CODE_READ_CONTACTS);
        // Initialize all views
        initializeViews();


        // The outer try covers reading and parsing the snapshot. Any failure here, including a
        // missing snapshot, skips the rest of the summary setup but not the template building
        // further down.
        try {
            SharedPreferences leadSummaryPref = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            // This snapshot is written by the GET_VIEW_MYLEAD branch of onTaskCompleted, which
            // stores the raw reply here together with the current lead id.
            String myleadsummaryData = leadSummaryPref.getString("myleadsummarydata", "");

            Gson gson = new Gson();
            // Gson returns null for an empty string, so a missing snapshot makes the next line
            // throw and the outer catch takes over.
            leadPojo = gson.fromJson(myleadsummaryData, MyLeadSummary.class);
            // The sub-product and mobile number from the selected lead override whatever the
            // snapshot held, so the TRN check below uses the list screen's values.
            leadPojo.setSubProductName(selectedLeadData.getSubProductName());
            leadPojo.setSubProductId(selectedLeadData.getSubproductId());
            leadPojo.setMobileNumber(selectedLeadData.getMobileNumber());

            // The fields are filled from selectedLeadData through the SearchMyLead overload, not
            // from leadPojo.
            setDataToView(selectedLeadData);

            SharedPreferences listOfDocumentsPref = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
            Editor listOfDocumentsEdit = listOfDocumentsPref.edit();
            // Any document list saved by an earlier preview is removed, so PreviewDocumentActivity
            // only sees lists fetched while this summary is open.
            listOfDocumentsEdit.clear();
            listOfDocumentsEdit.commit();


            try {
                // Throws when the stored summary is not valid JSON
                new JSONObject(myleadsummaryData);

                // Reaching this line means the snapshot is a JSON object. A JSON array or plain
                // text jumps to the inner catch and leaves leadID and myAppStatus unset.
                leadID = leadPojo.getLeadId();
                myAppStatus=leadPojo.getApplicationStatus();

                // Falls back to the stored leadid key and writes it back into leadPojo, so later
                // readers of the static snapshot see the same id.
                if (leadID == null) {
                    leadID = leadSummaryPref.getString("leadid", "");
                    leadPojo.setLeadId(leadID);
                }

                productId = leadPojo.getProductName();
                subproductId = leadPojo.getSubProductName();

                // The lead counts as having no data only when both names are missing. In that case
                // an alert is shown and no TRN lookup is made.
                if (productId == null && subproductId == null) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Data not available");
                }
                else {

                    // Only the Postpaid and Prepaid sub-products, compared without regard to case,
                    // trigger a TRN lookup. Its reply arrives under POST_TRN, and setTRNDetails
                    // puts the returned photo into the profile image.
                    if (subproductId.equalsIgnoreCase("Postpaid") || subproductId.equalsIgnoreCase("Prepaid")){
                        if (leadPojo != null){
                            JSONObject trnObj = new JSONObject();
                            // Without a TRN the request body is the empty object {}.
                            if (leadPojo.gettRN() != null){
                                trnObj.put("TRN",leadPojo.gettRN() );
                            }
                            ServerAPIWrapper.loadTRNData(this, trnObj.toString());

                        }
                    }
                }




            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            Log.e("", "error");
        }


        // Master template data is read from local storage, so the views can be built without a
        // network round trip. createUIInOffline also copies this data into the L1 preferences
        // file.
        try
        {
            // Get the Data from shared preferences,creating views in offline.
            String template = GetMasterFieldsHelper.readProducts(context);
            // This has its own try, so it runs even when the summary setup above failed.
            createUIInOffline(template);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Set action on views
        setActionOnView();
    }

    /**
     * <h>setDataToView</h>
     * <p>
     * This method has been used to set data to the views.
     * </p>
     *
     * @param leadSummary
     *            to display each fields value.
     */
    private void setDataToView(MyLeadSummary leadSummary)
    {
        // Application age is blanked by this overload, and the product shows as name and
        // sub-product joined by a colon; for example, Loan and Postpaid give Loan:Postpaid.
        applicationIdEt.setText(leadSummary.getApplicationId());
        applicationStatusEt.setText(leadSummary.getApplicationStatus());
        applicationAgeEt.setText("");
        productEt.setText(leadSummary.getProductName() + ":" + leadSummary.getSubProductName());
        nextActionEt.setText(leadSummary.getActionNeeded());
        leadContactedEt.setText(leadSummary.getLeadContactedOnPhone());
        leadDocumentStatusEt.setText(leadSummary.getDocumentStatus());
        loanValueEt.setText(leadSummary.getLoanAmount());
    }

    /**
     * <h>setDataToView</h>
     * <p>
     * This method has been used to set data to the views.
     * </p>
     *
     * @param leadSummary
     *            to display each fields value.
     */
    private void setDataToView(SearchMyLead leadSummary)
    {
        // The outer try stops filling at the first failure. The inner tries around the document
        // status and the mobile number let later fields still fill when one of those fails.
        try {


            applicationIdEt.setText(leadSummary.getApplicationNumber());


            // When the server sent no status, one is inferred: Prepaid shows LoggedIn, and
            // Postpaid or any other sub-product shows Reffered.
            if (leadSummary.getApplicationStatus() != null) {
                applicationStatusEt.setText(leadSummary.getApplicationStatus());
            } else {
                if (leadSummary.getSubProductName().equalsIgnoreCase("Prepaid")) {
                    applicationStatusEt.setText("LoggedIn");
                } else if (leadSummary.getSubProductName().equalsIgnoreCase("Postpaid")) {
                    applicationStatusEt.setText("Reffered");
                } else {
                    applicationStatusEt.setText("Reffered");
                }
            }

            try {
                applicationAgeEt.setText("");
                docStatusEt.setText(leadSummary.getDocumentStatus());
            } catch (Exception e) {
            }

            try {

                // A null mobile number shows as empty, which the call button then treats as no
                // contact available.
                if (leadSummary.getMobileNumber() != null) {
                    mobileNumberET.setText(leadSummary.getMobileNumber());
                } else {
                    mobileNumberET.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // In this overload the contacted field shows the mobile number. The other overloads
            // use the lead's contacted-on-phone value instead.
            productEt.setText(leadSummary.getProductName() + ":" + leadSummary.getSubProductName());
            leadContactedEt.setText(leadSummary.getMobileNumber());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * <h>setActionOnView</h>
     * <p>
     * This method has been used to set action on the views.
     * </p>
     */
    private void setActionOnView()
    {
        // The contact chooser opens only when the mobile field is non-empty. The stricter length
        // checks happen inside showSendMessageAlert.
        callButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                if (!(mobileNumberET.getText().toString().equalsIgnoreCase(""))) {
                    showSendMessageAlert();
                } else {
                    Toast.makeText(MyleadsSummaryActivity.this, "Sorry, contact number is not available .", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Sends a body holding only the lead id, built by createJsonObject. The reply comes back
        // through onTaskCompleted.
        sendEmail.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                String request = createJsonObject();
                ServerAPIWrapper.getDocumentListData(MyleadsSummaryActivity.this, request);
            }
        });
        // Posts the selected lead's email, mobile number and lead id built by
        // createJsonForExistingLink. The reply comes back through onTaskCompleted.
        sendLinkToExisting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String request = createJsonForExistingLink();
                ServerAPIWrapper.sendAppFormLinkForExisting(MyleadsSummaryActivity.this, request);
            }
        });

        myBankLogo.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true on ACTION_DOWN keeps the gesture coming to this listener, so
                // ACTION_UP arrives. The logo is dimmed while pressed and restored on release, and
                // any other action returns false.
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // The external page opens only when a connection is available; offline, an
                        // alert is shown instead.
                        if (CommonHelper.isOnline(getApplicationContext()))
                        {
                            Intent myBankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender.example/financial/"));
                            startActivity(myBankIntent);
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

        level1Btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Level data files are wiped before each level screen opens, so it starts from
                // empty L1, L2, L3 and LevelData preferences.
                clearPrefrences();
                final Intent myLeadIntent = new Intent(MyleadsSummaryActivity.this, MyLeadLevelOneActivity.class);
                startActivity(myLeadIntent);
            }
        });

        level2Btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clearPrefrences();
                final Intent myLeadIntent = new Intent(MyleadsSummaryActivity.this, MyLeadLevelTwoActivity.class);
                startActivity(myLeadIntent);
            }
        });

        level3Btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clearPrefrences();
                // Level three opens the queue's level three activity after the same preference
                // wipe.
                final Intent myLeadIntent = new Intent(MyleadsSummaryActivity.this, MyQueueLevel3Activity.class);
                startActivity(myLeadIntent);
            }
        });

        previewDocumentBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Preview needs a connection. The body is {"LeadId": id}, and because
                // JSONObject.put with a null value removes the key, a null leadID sends {}.
                if (CommonHelper.isOnline(MyleadsSummaryActivity.this))
                {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("LeadId", leadID);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }


                    ServerAPIWrapper.getPreviewDoc(MyleadsSummaryActivity.this, object.toString());
                }
                else
                {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }

            }
        });

        updateActionBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(MyleadsSummaryActivity.this, MyLeadUpdateActionActivity.class));
            }
        });

        logOut.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                CommonHelper.logout(MyleadsSummaryActivity.this);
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
                        backButton.setAlpha(1f);
                        // When ON_BACK_PRESSED equals 1 the screen goes to the appointment
                        // results; any other value goes to the lead list. A new activity is
                        // started each time, and this one is not finished.
                        if (E2EConstants.ON_BACK_PRESSED!=1)
                        {
                            intent = new Intent(MyleadsSummaryActivity.this, MyLeadListActivity.class);
                            startActivity(intent);
                        }else {
                            intent = new Intent(MyleadsSummaryActivity.this, MyAppointmentResultActivity.class);
                            startActivity(intent);
                        }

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
                        dashBoardButton.setAlpha(1f);
                        // Release asks for confirmation before going to HomeActivity.
                        confirmationAlertBox();
                        return true;
                }
                return false;
            }
        });

        trailHistoryButton.setOnClickListener(view -> {
            Intent intent = new Intent(MyleadsSummaryActivity.this,TrailHistoryActivity.class);
            // The lead id is passed under the leadID extra as is, and it may be null.
            intent.putExtra("leadID",leadID);
            startActivity(intent);
        });

        workflowHistoryButton.setOnClickListener(view -> {
            Intent intent = new Intent(MyleadsSummaryActivity.this,WorkFLowHistoryActivity.class);
            Bundle bundle = new Bundle();
            // Here a null id is replaced with an empty string before it is stored under myLeadID.
            if (leadID!=null) {
                bundle.putString("myLeadID",leadID);
            } else { bundle.putString("myLeadID","");}
            intent.putExtras(bundle);
            startActivity(intent);
        });

        updateTrailButton.setOnClickListener(view -> {
            Intent intent = new Intent(MyleadsSummaryActivity.this,UpdateTrail.class);
            Bundle bundle = new Bundle();
            // Both update screens get the same leadID and appStatus extras. appStatus is the
            // static myAppStatus set in onCreate.
            bundle.putString("leadID",leadID);
            bundle.putString("appStatus",myAppStatus);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        updateappstatusButton.setOnClickListener(view -> {
            Intent intent = new Intent(MyleadsSummaryActivity.this,UpdateApplicationStatusActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("leadID",leadID);
            bundle.putString("appStatus",myAppStatus);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    protected void clearPrefrences()
    {
        // Clears four preference files: LevelData and the per-level L1, L2 and L3. L1 also holds
        // the template JSON, so clearing it removes the stored template until
        // getTemplateFromServer or createUIInOffline writes it again.
        SharedPreferences leveldataPrefrences = getSharedPreferences("LevelData", MODE_PRIVATE);
        leveldataPrefrences.edit().clear().commit();
        leveldataPrefrences.edit().commit();

        SharedPreferences sharedPrefrencesL1 = getSharedPreferences("L1", MODE_PRIVATE);
        sharedPrefrencesL1.edit().clear().commit();
        sharedPrefrencesL1.edit().commit();

        SharedPreferences sharedPrefrencesL2 = getSharedPreferences("L2", MODE_PRIVATE);
        sharedPrefrencesL2.edit().clear().commit();
        sharedPrefrencesL2.edit().commit();

        SharedPreferences sharedPrefrencesL3 = getSharedPreferences("L3", MODE_PRIVATE);
        sharedPrefrencesL3.edit().clear().commit();
        sharedPrefrencesL3.edit().commit();
    }

    /**
     * <h>initializeViews</h>
     * <p>
     * This method is used to initialize all views used on the screen.
     * </p>
     */
    private void initializeViews()
    {
        // This must run before setDataToView and setActionOnView, which use these fields. An id
        // missing from the myleads_summary layout makes findViewById return null.
        applicationIdEt = (EditText) findViewById(R.id.applicationId_id);
        productEt = (EditText) findViewById(R.id.product_id);
        leadStatusEt = (EditText) findViewById(R.id.leadStatus_id);
        nextActionEt = (EditText) findViewById(R.id.nextAction_id);
        leadContactedEt = (EditText) findViewById(R.id.leadContacted_id);
        applicationStatusEt = (EditText) findViewById(R.id.applicationstatuset);
        applicationAgeEt = (EditText) findViewById(R.id.applicationageet);
        loanValueEt = (EditText) findViewById(R.id.loanvalueet);
        leadDocumentStatusEt = (EditText) findViewById(R.id.leaddocumentet);

        level1Btn = (Button) findViewById(R.id.level1_button_id);
        level2Btn = (Button) findViewById(R.id.level2_button_id);
        level3Btn = (Button) findViewById(R.id.level3_button_id);

        previewDocumentBtn = (Button) findViewById(R.id.preview_id);

        updateActionBtn = (Button) findViewById(R.id.update_action_id);
        docStatusEt = (EditText) findViewById(R.id.docStatusEt);

        nextactionDateTrail = (EditText) findViewById(R.id.nextactionDateTrail);

        mobileNumberET = (EditText) findViewById(R.id.mobileAccDeatilsTextView);

        callButton = (ImageView) findViewById(R.id.iv_call_contact);

        sendEmail = (Button) findViewById(R.id.sendmail);
        sendLinkToExisting = (Button) findViewById(R.id.sendExistingLink);

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backButton = (Button) findViewById(R.id.backbutton);

        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);


        leadProfileImage = (ImageView)findViewById(R.id.leadProfileImage);
        trailHistoryButton = (Button) findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) findViewById(R.id.workFlowHistoryId);
        updateTrailButton = (Button) findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) findViewById(R.id.updateapplicationStatus);
        // Forward, save and reset are shown dimmed, and setActionOnView attaches no listener to
        // them.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
    }

    private void confirmationAlertBox()
    {
        // Only a Yes button is added, so closing the dialog any other way keeps the user on this
        // screen.
        AlertDialog.Builder builder = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                Intent dashboardIntent = new Intent(MyleadsSummaryActivity.this, HomeActivity.class);
                startActivity(dashboardIntent);
            }
        });

        AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    /**
     * File replies are ignored on this screen.
     */
    @Override
    public void onFileRequestCompleted(String url, File response, int statusCode) {


    }

    @Override
    public void onFileRequestCompleted(String url, Bitmap response, int statusCode) {
        // Only a reply whose URL equals the image URL built from profileImage, with an empty path,
        // is handled. Other bitmap replies are ignored.
        if (url.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}", profileImage).replace("{path}", ""))) {
            // 200 and 201 both count as success, as in every status check in this class.
            if ((statusCode == 200) || (statusCode == 201)) {
                leadProfileImage.setImageBitmap(response);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Failed to fetch profile image from server.");
                Log.e(TAG, "Failed to get the user Image from server ");
            }
        }
    }

    /*
     * This Method is used to get response from server.
     */
    @Override
    public void onTaskCompleted(String url, String response, int statusCode)
    {
        // A 401 shows the session timeout dialog but does not return, so the URL branches below
        // still run with that status and show their own error alert.
        if (statusCode == 401)
        {
            CommonHelper.sessionTimeoutDialog(this);
        }

        // Branches are tried in order and the first match wins. The first three compare whole URLs
        // without regard to case, and the later ones only check that the URL contains a constant.
        if (url.equalsIgnoreCase(EcollectConstants.CHECK_DOC_DATA_API))
        {
            // Status 0 is reported as a missing connection, and any status other than 200 or 201
            // as an unknown error. Most branches below repeat this pattern.
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
            else
            {
                try
                {
                    // The reply is a bare JSON array, so it is wrapped as the data member of an
                    // object, and org.json accepts the unquoted key. For example, ["A","B"]
                    // becomes {data:["A","B"]} and yields a two-entry list.
                    String dataStr = "{data:" + response + "}";
                    JSONObject jSONObject = new JSONObject(new JSONTokener(dataStr));
                    JSONArray arrayJ = (JSONArray) jSONObject.get("data");

                    ArrayList<String> data = new ArrayList<String>();
                    for (int i = 0; i < arrayJ.length(); i++)
                    {
                        data.add(arrayJ.getString(i));
                    }

                    System.out.println("Data : " + data);
                    // An empty array means no documents exist yet, so a toast is shown instead of
                    // the selection dialog.
                    if (data.size() > 0) {
                        sendEMailAlertDialog(data);
                    } else {
                        Toast.makeText(getApplicationContext(), "Documents are not yet generated for this applicant.", Toast.LENGTH_LONG).show();

                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if (url.equalsIgnoreCase(EcollectConstants.SEND_DOC_DATA_API))
        {
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
            else
            {
                try
                {
                    Toast.makeText(getApplicationContext(), "Documents emailed to applicant.", Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if (url.equalsIgnoreCase(EcollectConstants.SEND_APP_FORM_LINK_EXISTING))
        {
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
            else
            {
                try
                {
                    Toast.makeText(this, " Application Link emailed to applicant.", Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Condition to manage preview document response from the server
        else if (url.contains(E2EConstants.GET_PREVIEW_DOC))
        {
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
            else {
                System.out.println("Inside  : ");
                // The list and the current mobile number are kept in ListOfDocuments for
                // PreviewDocumentActivity to read. onCreate clears this file again the next time
                // the summary opens.
                SharedPreferences listOfDocumentsPref = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Editor listOfDocumentsEdit = listOfDocumentsPref.edit();
                listOfDocumentsEdit.putString("listOfDocuments", response);
                listOfDocumentsEdit.putString("contactNumber", mobileNumberET.getText().toString());

                listOfDocumentsEdit.commit();

                Gson g = new Gson();
                // A copy of every raw preview reply is appended to getDocs.txt through WriteFile.
                WriteFile.appendLog(response,"getDocs.txt");
                Intent intent = new Intent(this, PreviewDocumentActivity.class);
                // LEVEL_INDICATOR is set to 8 before the preview starts, which is the same value
                // the document-list branch uses.
                E2EHelper.LEVEL_INDICATOR = 8;
                startActivity(intent);

            }
        }

        // Condition to manage list of documents response from the server
        else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS))
        {
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
            else
            {
                // Only the raw reply is stored for the preview screen; this branch does not save
                // the mobile number.
                SharedPreferences listOfDocumentsPref = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson g = new Gson();
                Editor listOfDocumentsEdit = listOfDocumentsPref.edit();
                listOfDocumentsEdit.putString("listOfDocuments", response);
                listOfDocumentsEdit.commit();

                List<DocumentPojo> documentPojoList = new ArrayList<>();
                try
                {

                    // Each array element is converted to a DocumentPojo. A malformed reply is
                    // logged, and the preview still opens.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        documentPojoList.add(g.fromJson(jsonArray.get(i).toString(), DocumentPojo.class));
                    }
                }
                catch (JSONException jsonException)
                {
                    Log.e("", "", jsonException);
                }

                Intent intent = new Intent(this, PreviewDocumentActivity.class);
                E2EHelper.LEVEL_INDICATOR = 8;
                startActivity(intent);
            }
        }

        // Condition to manage lead summary response from the server.
        else if (url.contains(E2EConstants.GET_MYLEAD_SUMMARY))
        {
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
            else
            {
                System.out.println(response);
                Gson g = new Gson();
                // Gson maps the reply onto LeadSummary, and the LeadSummary overload of
                // setDataToView fills the fields from it.
                leadSummary = g.fromJson(response, LeadSummary.class);

                setDataToView(leadSummary);

                try
                {
                    // Creating the shared preferenece to store Response object
                    SharedPreferences preferences = getSharedPreferences("LeadSummaryPref", 0);

                    // The file is cleared first so that no keys from an earlier lead remain. The
                    // reply is then stored under LeadSummary and the current id under leadid.
                    Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();

                    editor.putString("LeadSummary", response);
                    editor.putString("leadid", leadID);
                    editor.commit();
                }
                catch (Exception e)
                {
                }

            }
        }
        else if (url.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN))
        {
            getValuesForConfortableLoantenure(url, response, statusCode);
        }
        else if(url.equalsIgnoreCase(E2EConstants.POST_TRN)){
            Log.i("Response TRN",response);
            setTRNDetails(url, response, statusCode);
        }

        else if (url.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE))
        {
            getDataForBusinessType(url, response, statusCode);
        }else if(url.contains(E2EConstants.GET_VIEW_MYLEAD)){
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
            else
            {

                try {
                    // Resets the upload screen's document buttons through a static call. Any
                    // failure is ignored so the snapshot below is still saved.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                }catch (Exception e){

                }
                // Replaces the snapshot that onCreate reads, after clearing the file, and stores
                // the current lead id with it.
                SharedPreferences leadSummaryPref = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                Editor editor = leadSummaryPref.edit();
                editor.clear();
                editor.commit();

                editor.putString("myleadsummarydata", response);
                editor.putString("leadid", leadID);
                editor.commit();

                // DocsCheck is emptied as well, so document checks start fresh for the refreshed
                // lead.
                SharedPreferences docsCheckPrefrences = getSharedPreferences("DocsCheck", MODE_PRIVATE);
                docsCheckPrefrences.edit().clear().commit();
            }
        }

         else if (url.contains(E2EConstants.GET_TEMPLATE_ID)) {
            // This is checked before GET_TEMPLATE, so a URL containing both constants goes to the
            // id handler.
            getTempletIdFromServer(url, response, statusCode);
        }else if (url.contains(E2EConstants.GET_TEMPLATE))
        {
            getTemplateFromServer(url, response, statusCode);
        }
    }

    /**
     * First step of the online template load. A reply with a non-empty template id triggers
     * ServerAPIWrapper.getTemplete, whose reply reaches getTemplateFromServer. Status 0 is treated
     * like any other failure here and is only logged.
     */
    private void getTempletIdFromServer(String url, String response, int statusCode) {
        if ((statusCode != 200) && (statusCode != 201))
        {
            Log.e("Home activity", statusCode + "");
        }
        else {
            try {

                Gson g = new Gson();
                TemplateData templateData = g.fromJson(response, TemplateData.class);
                Log.e("---------tempate data", response);
                if (templateData.getTemplateId() != null && !templateData.getTemplateId().equalsIgnoreCase("")) {
                    ServerAPIWrapper.getTemplete(this, templateData.getTemplateId());
                }
            }
            catch (Exception e) {
                // A reply that Gson cannot map sends the user back with onBackPressed and then
                // shows an alert.
                onBackPressed();
                e.printStackTrace();
                CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Issue with tempalte data");
            }
        }
    }

    /**
     * Second step of the online load. It stores the template JSON under L1, replacing the previous
     * entry, then rebuilds the views from that stored copy.
     */
    private void getTemplateFromServer(String url, String response, int statusCode)
        {
            if (statusCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
            else if ((statusCode != 200) && (statusCode != 201))
            {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "\n Unknown Error. Contact Administrator. ");
            }
            else
            {

                SharedPreferences sharedPreferences = getSharedPreferences("L1", MODE_PRIVATE);
                Editor editor = sharedPreferences.edit();

                // A null reply keeps the previous L1 value, and creatingViewsInLayout then builds
                // from whatever is stored.
                if (response != null)
                {
                    editor.putString("L1", response);
                }
                editor.commit();
                creatingViewsInLayout();
            }
        }



    /**
     * Offline path. It expects a bare JSON array of template entries, while creatingViewsInLayout
     * expects an object with a templateData array. Both store the data to L1 and pass the list to
     * UmeedLevelSeparateHelper.createViews.
     */
    private void createUIInOffline(String response)
    {
        SharedPreferences sharedPreferences = getSharedPreferences("L1", MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();

        if (response != null)
        {
            editor.putString("L1", response);
        }
        editor.commit();
        // The static list is replaced on each call, so entries never build up across calls.
        masterListLevel1 = new ArrayList<TemplateData>();
        TemplateData templateData = new TemplateData();
        Log.i(TAG, "L1");
        Gson gson = new Gson();
        String jsonL1Response = response.replaceAll("\\\\", "");
        try
        {
            // A parse failure, or a failure inside createViews, is logged and leaves the screen
            // without template views.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                templateData = gson.fromJson(jsonArray.get(i).toString(), TemplateData.class);
                masterListLevel1.add(templateData);
            }
            UmeedLevelSeparateHelper.createViews(masterListLevel1, MyleadsSummaryActivity.this, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void creatingViewsInLayout()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("L1", MODE_PRIVATE);
        String response = sharedPreferences.getString("L1", "");
        masterListLevel1 = new ArrayList<TemplateData>();
        Log.i(TAG, "L1");
        Gson gson = new Gson();
        // Backslashes are stripped before parsing, so stored text like {\"templateData\":[]}
        // becomes {"templateData":[]} and still parses as an object.
        String jsonL1Response = response.replaceAll("\\\\", "");
        // With an empty L1 value Gson returns null and the loop below throws. Nothing in this
        // method catches that, so the exception reaches the caller.
        LevelTemplateData leveldata = gson.fromJson(jsonL1Response.toString(), LevelTemplateData.class);
        for (int i = 0; i < leveldata.getTemplateData().length; i++)
        {
            masterListLevel1.add(leveldata.getTemplateData()[i]);
        }
        UmeedLevelSeparateHelper.createViews(masterListLevel1, MyleadsSummaryActivity.this, null);
    }

    /**
     * Refills the shared ValidationHelper.comfortableTenureOfLoanList: first a Select placeholder,
     * then one entry per element's loanPeriod, all with empty ids. Non-success codes, including 0,
     * show only the code.
     */
    private void getValuesForConfortableLoantenure(String url, String response, int statusCode)
    {
        if ((statusCode != 200) && (statusCode != 201))
        {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode);
        }
        else
        {
            try
            {
                if (!(ValidationHelper.comfortableTenureOfLoanList.isEmpty()))
                {
                    ValidationHelper.comfortableTenureOfLoanList.clear();
                }
            }
            catch (Exception e)
            {
                Log.e("", e.getMessage());
            }

            GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
            genericSpinnerData.setId("");
            genericSpinnerData.setName("Select");
            ValidationHelper.comfortableTenureOfLoanList.add(genericSpinnerData);
            try
            {
                // For example, [{"loanPeriod":"12"},{"loanPeriod":"24"}] gives Select, 12, 24, and
                // an empty array gives only Select.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    GenericSpinnerData _genericSpinnerData = new GenericSpinnerData();
                    _genericSpinnerData.setId("");
                    _genericSpinnerData.setName(jsonObj.getString("loanPeriod"));
                    ValidationHelper.comfortableTenureOfLoanList.add(_genericSpinnerData);
                }
            }
            catch (Exception e)
            {
                // On a parse failure, a new list holding only the placeholder replaces the old
                // one, which drops any entries added before the failure.
                ValidationHelper.comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData _genericSpinnerData = new GenericSpinnerData();
                _genericSpinnerData.setId("");
                _genericSpinnerData.setName("Select");
                ValidationHelper.comfortableTenureOfLoanList.add(_genericSpinnerData);
                Log.e(TAG, e.getMessage());
            }
        }

    }

    /**
     * Refills ValidationHelper.natureOfBusinessOfList from each element's name field. The Select
     * placeholder is added inside the loop at index 0, so an empty array leaves the list empty,
     * unlike the tenure list.
     */
    private void getDataForBusinessType(String url, String response, int statusCode)
    {
        if ((statusCode != 200) && (statusCode != 201))
        {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
        else
        {

            try
            {
                try
                {
                    if (!(ValidationHelper.natureOfBusinessOfList.isEmpty()))
                    {
                        ValidationHelper.natureOfBusinessOfList.clear();
                    }
                }
                catch (Exception e)
                {
                    Log.e("", e.getMessage());
                }
                // For example, [{"name":"Retail"},{"name":"Trading"}] gives Select, Retail,
                // Trading.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    if (i == 0)
                    {
                        GenericSpinnerData _genericSpinnerData = new GenericSpinnerData();
                        _genericSpinnerData.setId("");
                        _genericSpinnerData.setName("Select");
                        ValidationHelper.natureOfBusinessOfList.add(_genericSpinnerData);
                    }
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    String _data = jsonObj.getString("name");
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId("");
                    genericSpinnerData.setName(_data);
                    ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
                }
            }
            catch (Exception e)
            {
                // As with the tenure list, a failure leaves a new list holding only the
                // placeholder.
                ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData _genericSpinnerData = new GenericSpinnerData();
                _genericSpinnerData.setId("");
                _genericSpinnerData.setName("Select");
                ValidationHelper.natureOfBusinessOfList.add(_genericSpinnerData);
                Log.e(TAG, e.getMessage());
            }
        }

    }

    /**
     * <h>setDataToView</h>
     * <p>
     * This method has been used to set data to the views.
     * </p>
     *
     * @param leadSummary
     *            to display each fields value.
     */
    private void setDataToView(LeadSummary leadSummary)
    {
        // Used for GET_MYLEAD_SUMMARY replies. Unlike the snapshot overloads, it shows the
        // server's application age, product text and loan value as given.
        applicationIdEt.setText(leadSummary.getApplicationId());
        applicationStatusEt.setText(leadSummary.getApplicationStatus());
        applicationAgeEt.setText(leadSummary.getApplicationAge());
        productEt.setText(leadSummary.getProduct());
        nextActionEt.setText(leadSummary.getNextActionNeeded());
        leadContactedEt.setText(leadSummary.getLeadContactedOnPhone());
        leadDocumentStatusEt.setText(leadSummary.getLeadDocumentStaus());
        loanValueEt.setText(leadSummary.getLoanValue());
    }

    /**
     * Decodes the photo member of the TRN reply as Base64 text into the profile image through
     * AppUtils.
     */
    private void setTRNDetails(String url, String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if ((statusCode != 200) && (statusCode != 201)) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        } else {
            try {
                JSONObject trnObj = new JSONObject(response);
                // getString throws when photo is absent, so a reply without it ends in the catch
                // and the image stays unchanged.
                if (trnObj.getString("photo") != null){
                    String imgString = trnObj.getString("photo");
                    AppUtils.convertBase64toBitmap(imgString,leadProfileImage);

                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * <h>showSendMessageAlert</h> <p> This method has been used to show a {@link Dialog} to choose how to contact the applicant.</p>
     */
    private void showSendMessageAlert()
    {
        // The dialog spans the screen width and wraps its height, and it can be closed with back
        // as well as with the Cancel button.
        final Dialog callAlertdialog = new Dialog(this, R.style.DialogTheme);
        callAlertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        callAlertdialog.setCancelable(true);
        callAlertdialog.setContentView(R.layout.layout_send_message);
        callAlertdialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        Button sendBtnAlert = (Button) callAlertdialog.findViewById(R.id.btnSend);
        Button cancelBtnAlert = (Button) callAlertdialog.findViewById(R.id.btnCancel);

        final RadioButton callText = (RadioButton) callAlertdialog.findViewById(R.id.rbCall);
        final RadioButton whatAppCall = (RadioButton) callAlertdialog.findViewById(R.id.rbWhatAppsCall);
        final RadioButton whatAppVideoCall = (RadioButton) callAlertdialog.findViewById(R.id.rbWhatAppVideo);

        sendBtnAlert.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before any action, so it is gone whether or not a call
                // starts.
                callAlertdialog.dismiss();

                // Nothing to do when all options are checked at once
                if (!(callText.isChecked() && whatAppCall.isChecked() && whatAppVideoCall.isChecked())) {
                    try {

                        String mobileNumberString = mobileNumberET.getText().toString();

                        // Spaces are removed before the length check; for example, "12345 67890"
                        // becomes "1234567890", which has length 10.
                        mobileNumberString = mobileNumberString.replaceAll(" ", "");
                        // Fewer than 10 characters counts as no usable number.
                        if (mobileNumberString.equalsIgnoreCase("") || mobileNumberString.length() < 10) {
                            Toast.makeText(MyleadsSummaryActivity.this, "Contact not available Please check", Toast.LENGTH_LONG).show();
                        } else {
                            // If selected choice is for call then call the dialer
                            if (callText.isChecked()) {
                                Intent callphone = new Intent(Intent.ACTION_DIAL);
                                callphone.setData(Uri.parse("tel:" + mobileNumberString));
                                startActivity(callphone);
                            } else {
                                if (whatAppCall.isChecked()) {
                                    // Exactly 10 characters goes to the contact lookup in
                                    // callWhatsappVoiceCall. Longer numbers, such as 12 digits
                                    // with a country code, go straight to the message-then-call
                                    // path.
                                    if (mobileNumberString.length() == 10){
                                        callWhatsappVoiceCall(mobileNumberString);
                                    }else {
                                        sendTextMsgOnWhatsApp(mobileNumberString);
                                   }

                                } else if (whatAppVideoCall.isChecked()) {

                                    // The same 10-character split applies to video: lookup first
                                    // for 10, message-then-video for longer.
                                    if (mobileNumberString.length() == 10){
                                        callWhatsappVideoCall(mobileNumberString);
                                    }
                                    else {
                                        sendTextMsgOnWhatsAppVideo(mobileNumberString);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        cancelBtnAlert.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callAlertdialog.dismiss();
            }
        });
        callAlertdialog.show();
    }

    /**
     * <h>getID</h>
     * <p>
     * get the WhatsApp voice call data id from contacts using contact number
     * </p>
     *
     * @param phone
     *            contact number
     * @return Whatsapp contact id, or -1 if none is found
     */
    private long getID(String phone)
    {
        try {

            // Searches contact data rows owned by WhatsApp accounts with the voice call MIME type
            // whose data1 contains the number anywhere. For example, 1234567890 also matches
            // 911234567890.
            Cursor cursor = context.getContentResolver()
                    .query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID}, ContactsContract.RawContacts.ACCOUNT_TYPE + " = 'com.whatsapp' AND " + ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = 'vnd.android.cursor.item/vnd.com.whatsapp.voip.call' AND " + "data1" + " LIKE ?", new String[]{"%" + phone + "%"}, ContactsContract.Data.DISPLAY_NAME);
            int contactIdx = cursor.getColumnIndex(ContactsContract.Data._ID);

            long id = -1L;

            // Rows come sorted by display name, and each one overwrites id, so the last matching
            // row wins; with no rows the value stays -1.
            while (cursor.moveToNext()) {
                id = cursor.getLong(contactIdx);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return id;
        }catch (Exception e){
        // A failed query, such as one made without contacts permission, also ends as -1, the same
        // as no match.
        e.printStackTrace();
        }
        return -1;
    }

    /**
     * <h>callWhatsappVoiceCall</h>
     * <p>
     * Starts a WhatsApp voice call for the number, or falls back to sending a WhatsApp message.
     * </p>
     *
     * @param number
     *            mobile number
     */
    public void callWhatsappVoiceCall(String number) {
        try {
            // With a matching data row the call starts directly. Otherwise sendTextMsgOnWhatsApp
            // tries the contact route, which ends in callWhatsappVoiceCallOnly and does not come
            // back here.
            long waId = getID(number);
            if (waId != -1) {
                whatsappAudioCall(waId);
            } else {
                sendTextMsgOnWhatsApp(number);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Failures are printed, and the log is written out through WriteFile.writeLogCat.
            com.solvavel.commons.helper.WriteFile.writeLogCat();

        }
    }

    /**
     * <h>whatsappAudioCall</h>
     * <p>
     * This method will start whatsapp audio call for the specified call id.
     * </p>
     *
     * @param callId
     *            id
     */
    private void whatsappAudioCall(long callId)
    {
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_VIEW);
        // The intent views the contacts data row with the voice call MIME type and is limited to
        // the WhatsApp package. If that app is missing, startActivity throws
        // ActivityNotFoundException, which the callers catch.
        callIntent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + callId), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
        callIntent.setPackage("com.whatsapp");
        startActivity(callIntent);
    }

    /**
     * <h>requestPermission</h>
     * <p>
     * This method requests the given permission with the given request code.
     * </p>
     */
    private void requestPermission(final String permission, int code)
    {
        // Results come back to onRequestPermissionsResult under the given code.
        ActivityCompat.requestPermissions(this, new String[]{permission}, code);
    }

    /*
     * Handles the result of a permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result (read contacts) is checked. Denying it shows the toast, and
        // granting changes nothing here.
        if (grantResults.length > 0)
        {
            // If request is cancelled, the result arrays are empty.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                if (requestCode == PERMISSION_REQUEST_CODE_READ_CONTACTS)
                {
                }
                else if (requestCode == PERMISSION_REQUEST_CODE_WRITE_CONTACTS)
                {
                }
            }
            else
            {
                // Permission denied
                Toast.makeText(getApplicationContext(), "You denied permission.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * <h>getContactIdForWhatsAppVideoCall</h>
     * <p>
     * This method will get the WhatsApp video call data id for a contact display name.
     * </p>
     *
     * @param number
     *            display name of the contact
     * @return the id, or 0 if none is found
     */
    public int getContactIdForWhatsAppVideoCall(String number, Context context) {
        // Matches the display name exactly, not the number, and only in video call data rows.
        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"_id"}, "display_name=? and mimetype=?", new String[]{number, "vnd.android.cursor.item/vnd.com.whatsapp.video.call"}, ContactsContract.Data.DISPLAY_NAME);
        // Returns the first row's _id as an int, or 0 when nothing matches. The cursor is closed
        // on both paths.
        if (cursor.getCount() > 0) {
            int key_id1 = 0;
            cursor.moveToFirst();
            key_id1 = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data._ID));
            cursor.close();
            System.out.println("9999999999999999          name  " + number + "      id    " + key_id1);
            return key_id1;
        } else {
            System.out.println("8888888888888888888          ");
            cursor.close();
            return 0;
        }
    }

    public void callWhatsappVideoCall(String number) {
        try {
            // Video counterpart of callWhatsappVoiceCall. A data row found by getIDVideo starts
            // the call directly; otherwise sendTextMsgOnWhatsAppVideo takes over.
            long waId = getIDVideo(number);
            if (waId != -1) {
                whatsappVideoCall(waId);
            } else
                sendTextMsgOnWhatsAppVideo(number);

        } catch (Exception ex) {
            ex.printStackTrace();
            com.solvavel.commons.helper.WriteFile.writeLogCat();
        }
    }

    /**
     * <h>whatsappVideoCall</h>
     * <p>
     * This method will start whatsapp video call for the specified call id.
     * </p>
     *
     * @param callIdw
     *            ID
     */
    private void whatsappVideoCall(long callIdw)
    {
        Intent callIntent = new Intent();

        callIntent.setAction(Intent.ACTION_VIEW);
        // Same as whatsappAudioCall but with the video call MIME type, so a missing app behaves
        // the same way.
        callIntent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + callIdw), "vnd.android.cursor.item/vnd.com.whatsapp.video.call");
        callIntent.setPackage("com.whatsapp");

        startActivity(callIntent);

    }

    /**
     * <h>getIDVideo</h> <p> get the WhatsApp video call data id from contacts using contact number </p>
     *
     * @param phone contact number
     * @return Contact id matching the number, or -1 if none is found
     */
    private long getIDVideo(String phone)
    {
        try {
            // Same lookup as getID but with the video call MIME type. Partial number matches
            // count, the last row by display name wins, and it returns -1 on no match or failure.
            Cursor cursor = context.getContentResolver()
                    .query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID}, ContactsContract.RawContacts.ACCOUNT_TYPE + " = 'com.whatsapp' AND " + ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = 'vnd.android.cursor.item/vnd.com.whatsapp.video.call' AND " + "data1" + " LIKE ?", new String[]{"%" + phone + "%"}, ContactsContract.Data.DISPLAY_NAME);
            int contactIdx = cursor.getColumnIndex(ContactsContract.Data._ID);

            long id = -1L;

            while (cursor.moveToNext()) {
                id = cursor.getLong(contactIdx);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return id;

        }catch (Exception e){
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * <h>createJsonObject</h> <p> This method has been used to create json for the emails.</p>
     *
     * @return JSONObject string with the data
     */
    private String createJsonObject()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // accumulate on a new object acts like put, giving for example {"leadbaseid":"42"}. A
            // null id leaves the key out and yields {}.
            jsonObject.accumulate("leadbaseid", selectedLeadData.getLeadId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * <h>createJsonForExistingLink</h>
     * <p>
     * This method has been used to create json for the email.
     * </p>
     *
     * @return JSONObject string with email id, mobile number and lead id.
     */
    private String createJsonForExistingLink()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Each key is added only when its value is non-null; for example, a lead without an
            // email sends just mobileNo and leadId.
            jsonObject.accumulate("emailId", selectedLeadData.getEmailId());
            jsonObject.accumulate("mobileNo", selectedLeadData.getMobileNumber());
            jsonObject.accumulate("leadId", selectedLeadData.getLeadId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * <h>sendEmailAlertDialog</h>
     * <p>
     * This method is used to  display alert of emailing the documents
     * </p>
     */
    private void sendEMailAlertDialog(ArrayList<String> documentList) {

        final Dialog sendEmailalertdialog = new Dialog(this, R.style.DialogTheme);
        sendEmailalertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sendEmailalertdialog.setCancelable(true);
        sendEmailalertdialog.setContentView(R.layout.send_doc_list);
        sendEmailalertdialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        Button sendBtnAlert = (Button) sendEmailalertdialog.findViewById(R.id.btnSend);
        Button cancelBtnAlert = (Button) sendEmailalertdialog.findViewById(R.id.btnCancel);
        Spinner docSpinner = (Spinner)sendEmailalertdialog.findViewById(R.id.docspinner);

        // A new selection list is made for each dialog. The adapter reports changes through
        // OnFilterItemSelected, which may replace this reference with the adapter's own list.
        selectedArrayList = new ArrayList<>();
        ArrayList<String> listDocuments = new ArrayList<>();
        // ALL sits at position 0, ahead of the server's document names; for example, [A, B] shows
        // ALL, A, B.
        listDocuments.add("ALL");
        listDocuments.addAll(documentList);


        docSpinner.setAdapter(new DropDownListAdapter(MyleadsSummaryActivity.this,listDocuments,MyleadsSummaryActivity.this,selectedArrayList));
        docSpinner.setPopupBackgroundResource(R.drawable.styledropdown);

        sendBtnAlert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    sendEmailalertdialog.dismiss();

                    // With nothing chosen the user is asked to pick a type. The dialog is already
                    // dismissed by this point.
                    if (selectedArrayList.size() > 0) {
                        SendDocumentMailListPojo sendMailList = new SendDocumentMailListPojo();
                        sendMailList.setLeadId(selectedLeadData.getLeadId());
                        // ALL is removed before sending, so only real document types go out; for
                        // example, [ALL, A, B] is sent as [A, B].
                        selectedArrayList.remove("ALL");
                        sendMailList.setDocumenttypes(selectedArrayList);

                        Gson g = new Gson();
                        String data = g.toJson(sendMailList);
                        // The body is Gson's JSON of the lead id and the document types. The reply
                        // comes back through onTaskCompleted.
                        ServerAPIWrapper.getDocumentDataForMailing(MyleadsSummaryActivity.this,data);
                    }else {
                        Toast.makeText(getApplicationContext(),"Please select document type",Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        cancelBtnAlert.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sendEmailalertdialog.dismiss();
                // Cleared on cancel; the next dialog creates a new list.
                selectedArrayList = null;
            }
        });
        sendEmailalertdialog.show();
    }


    @Override
    public void OnFilterItemSelected(boolean isChecked, int checkedPosition, ArrayList<String> selectedList) {

        // Keeps a reference to the adapter's list, so the later removal of ALL changes that same
        // list.
        selectedArrayList = selectedList;
    }
    /**
     * <h>sendTextMsgOnWhatsApp</h>
     * <p>
     * This method is used to send the message on whatsapp and then start a voice call.
     * </p>
     */
    public void sendTextMsgOnWhatsApp(String mobileNumberString) {
        try {

            // Plus signs and spaces are removed, so "+91 12345 67890" becomes "911234567890". That
            // form is used both for the contact lookup and in the jid extra.
            String strippedNumber = mobileNumberString.replace("+", "").replace(" ", "");
            String contactdID =CallFunctionHelper.contactIdByPhoneNumber(strippedNumber, this);

            // A non-empty contact id means the number is in the address book. Otherwise the
            // contact is saved and the user is asked to retry.
            if (contactdID != null && contactdID.length() > 0) {
                String dataId = CallFunctionHelper.hasWhatsApp(contactdID, this);

                // Both branches send the same text share intent to WhatsApp and then try the voice
                // call. Only the first one reports a missing app with a toast; the second only
                // logs failures.
                if (dataId != null && dataId.length() > 0) {
                    try {
                        System.out.println("First method");
                        // The intent is created as ACTION_MAIN and switched to ACTION_SEND with
                        // plain text, so WhatsApp receives a text share with the jid extra naming
                        // the number.
                        Intent whatsapp = new Intent(Intent.ACTION_MAIN);
                        whatsapp.putExtra("jid", strippedNumber + "@s.whatsapp.net");
                        whatsapp.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        whatsapp.setAction(Intent.ACTION_SEND);
                        whatsapp.setPackage("com.whatsapp");
                        whatsapp.setType("text/plain");
                        startActivity(whatsapp);
                        // startActivity does not wait for the share, so the call lookup runs right
                        // after it. A call starts only if a matching data row already exists.
                        callWhatsappVoiceCallOnly(strippedNumber);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                        com.solvavel.commons.helper.WriteFile.writeLogCat();
                    }

                } else {
                    try {
                        System.out.println("Second method");
                       Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        sendIntent.putExtra("jid", strippedNumber + "@s.whatsapp.net");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setType("text/plain");

                        startActivity(sendIntent);
                        callWhatsappVoiceCallOnly(strippedNumber);

                    }catch (Exception e){
                        e.printStackTrace();
                        com.solvavel.commons.helper.WriteFile.writeLogCat();
                    }
                }
            }else {
                // Contact not found: save it so the call can be retried
                System.out.println("Third method");
                try {

                    // The saved display name is a fixed prefix followed by the lead's first name,
                    // last name and application number; for example, first A, last B and
                    // application 7 give ENS A B 7.
                    CallFunctionHelper.addContact(mobileNumberString, "ENS "+selectedLeadData.getFirstName()+" " +
                            ""+selectedLeadData.getLastName()+" "+selectedLeadData.getApplicationNumber(),"Mobile",MyleadsSummaryActivity.this);


                    // No call is attempted on this path, and the user retries once the saved
                    // contact can be found.
                    CommonHelper.showCustomAlertSuccess(MyleadsSummaryActivity.this, getLayoutInflater(), TAG,
                            "We are saving the contact with ENS prefix please retry the whats app call in 10 seconds");


                }catch (Exception e){
                e.printStackTrace();
                    com.solvavel.commons.helper.WriteFile.writeLogCat();
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
            com.solvavel.commons.helper.WriteFile.writeLogCat();

        }

    }

    /**
     * <h>sendTextMsgOnWhatsAppVideo</h>
     * <p>
     * This method is used to send the message on whatsapp and then start a video call.
     * </p>
     */
    public void sendTextMsgOnWhatsAppVideo(String mobileNumberString) {
        try {

            // Mirrors sendTextMsgOnWhatsApp but ends in callWhatsappVideoCallOnly. Number
            // stripping, lookup, the share intent and contact saving work the same way.
            String strippedNumber = mobileNumberString.replace("+", "").replace(" ", "");
            String contactdID =CallFunctionHelper.contactIdByPhoneNumber(strippedNumber, this);

            if (contactdID != null && contactdID.length() > 0) {
                String dataId = CallFunctionHelper.hasWhatsApp(contactdID, this);

                if (dataId != null && dataId.length() > 0) {
                    try {
                        System.out.println("First method");
                        Intent whatsapp = new Intent(Intent.ACTION_MAIN);
                        whatsapp.putExtra("jid", strippedNumber + "@s.whatsapp.net");
                        whatsapp.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        whatsapp.setAction(Intent.ACTION_SEND);
                        whatsapp.setPackage("com.whatsapp");
                        whatsapp.setType("text/plain");
                        startActivity(whatsapp);
                        callWhatsappVideoCallOnly(strippedNumber);


                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                        com.solvavel.commons.helper.WriteFile.writeLogCat();
                    }

                } else {
                    try {
                        System.out.println("Second method");
                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        sendIntent.putExtra("jid", strippedNumber + "@s.whatsapp.net");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setType("text/plain");

                        startActivity(sendIntent);
                        callWhatsappVideoCallOnly(strippedNumber);

                    }catch (Exception e){
                        e.printStackTrace();
                        com.solvavel.commons.helper.WriteFile.writeLogCat();
                    }
                }
            }else {
                // Contact not found: save it so the call can be retried
                try {
                    System.out.println("Third method");
                    CallFunctionHelper.addContact(mobileNumberString, "ENS "+selectedLeadData.getFirstName()+" " +
                            ""+selectedLeadData.getLastName()+" "+selectedLeadData.getApplicationNumber(),"Mobile",MyleadsSummaryActivity.this);


                    CommonHelper.showCustomAlertSuccess(MyleadsSummaryActivity.this, getLayoutInflater(), TAG,
                            "We are saving the contact with ENS prefix please retry the whats app call in 10 seconds");
                }catch (Exception e){
                    e.printStackTrace();
                    com.solvavel.commons.helper.WriteFile.writeLogCat();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            com.solvavel.commons.helper.WriteFile.writeLogCat();
        }
    }

    public void callWhatsappVoiceCallOnly(String number) {
        try {
            // Last step of the message path. Unlike callWhatsappVoiceCall it never falls back to
            // messaging, so the two methods cannot call each other in a loop. With no data row,
            // the user is asked to sync WhatsApp contacts.
            long waId = getID(number);
            if (waId != -1) {
                whatsappAudioCall(waId);
            } else {
                Toast.makeText(this,"Please Sync the Whatsapp added contacts", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            com.solvavel.commons.helper.WriteFile.writeLogCat();

        }
    }


    public void callWhatsappVideoCallOnly(String number) {
        try {
            // Video twin of callWhatsappVoiceCallOnly, with the same rule that it never falls back
            // to messaging.
            long waId = getIDVideo(number);
            if (waId != -1) {
                whatsappVideoCall(waId);
            } else
                Toast.makeText(this,"Please Sync the Whatsapp added contacts", Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            ex.printStackTrace();
            com.solvavel.commons.helper.WriteFile.writeLogCat();
        }
    }

}
