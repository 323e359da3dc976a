/*
 * Shows the signed-in agent's profile, lets the agent edit the mobile number and email, and opens
 * the agent's identification document. onCreate loads a JSON profile from SharedPreferences into
 * the static basicDetails, fills the views, wires the touch listeners and asks the server for the
 * profile image. Server replies come back through the two callback interfaces: an image reply
 * triggers the verification-document list request, and onTaskCompleted routes replies by URL.
 * Leaving through back, home or logout deletes any downloaded PDF and its parent directory.
 * Leaving while the mobile number differs from its loaded value opens an unsaved-changes dialog
 * instead.
 */
package com.solvavel.commons.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.IdProofDocuments;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.EmailValidationHelper;
import com.solvavel.ensource_lasco.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces so ServerAPIWrapper can hand text replies to onTaskCompleted
 * and image or file downloads to the matching onFileRequestCompleted overload.
 */
public class BasicDetailsActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {
    private TextView agencyCodeTV, agencyNameTV, agentNameTV, dobTV, roleTV, cityTV, idProofTypeTV;
    private EditText contactNumberET, emailTV;
    private Button saveBtn, forwardBtn, backwardBtn, resetBtn, homeBtn, identficationViewBT,
            logout;
    /**
     * Baseline email that isEmailChanged compares the field against; it is taken from
     * HomeActivity's profile in onCreate and replaced after a successful save.
     */
    private String emailId;
    private String profileImageName;
    private String identificationDocName;
    /**
     * Most recent PDF handed back by the server; kept so that navigating away can delete the file
     * and then its parent directory.
     */
    private File pdfFile;
    /**
     * Type id of the agent's identification, resolved in getVerificationDocListFromServer and
     * matched against the server's document list to label the id proof type.
     */
    protected String docTypeId;
    private ImageView userImage, myBankLogo;
    /**
     * Static and shared, so it outlives this activity; it is reloaded from SharedPreferences on
     * every onCreate and is read by every later step.
     */
    public static ProfileDetails basicDetails;
    private Gson gson;
    private final static String TAG = "Basic Detaisls";
    private static final String ERROR_MESS = "Error code : ";
    /**
     * Baseline mobile number for isMobileNumberChanged; set from the loaded profile and refreshed
     * after a successful update.
     */
    private String mobileNumber;
    private final static String FEATURE_NAME = "Basic Details";

    /**
     * Method to inflate the basic details UI, here we initialize,
     * declare and call the required methods.
     *
     * @param savedInstanceState value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.basicdetailsmain);

        // Order matters here: views must exist before listeners are attached, and basicDetails
        // must be loaded before retriveBasicDetails reads it. One try covers all the steps, so an
        // exception in any step skips every step after it.
        try {
            emailId = HomeActivity.profileDetails.getPrimaryEMail();
            intializeDisplayElements();
            eventListners();
            getValuesFromSharedPref();
            enableDisableEditing();
            retriveBasicDetails();
        } catch (Exception e) {
            Log.e(TAG, "Error in the basic details activity.", e);
        }

        //Load user image.
        try {
            // If basicDetails is null this throws and is only logged. The empty path argument
            // matches the "{path}" → "" substitution that onFileRequestCompleted uses to recognise
            // this reply.
            if (basicDetails.getProfileImage() != null) {
                ServerAPIWrapper.getImage(BasicDetailsActivity.this, basicDetails.getProfileImage(), "");
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }

    /**
     * Method to retrieve the basic details from shared preference and convert it from JSON string to Object.
     */
    private void getValuesFromSharedPref() {
        // Reads the profile JSON stored under key "basicDetails" in the private "BasicDetails"
        // preference file and converts it to a ProfileDetails with Gson.
        try {
            gson = new Gson();
            String preference = "BasicDetails";
            String key = "basicDetails";
            SharedPreferences sharedPrefs = getSharedPreferences(preference, MODE_PRIVATE);
            java.lang.String basicDetailsJSON = sharedPrefs.getString(key, "");
            System.out.println("BBBBBB" + basicDetailsJSON);
            basicDetails = gson.fromJson(basicDetailsJSON, ProfileDetails.class);
            Log.d(TAG, basicDetails.toString());
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
    }

    /**
     * This method is called whenever the user interacts with the device.
     */
    @Override
    public void onUserInteraction() {
        Log.d(TAG, "user");
    }

    /**
     * Logs when the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "resume");
    }

    /**
     * Logs when the activity stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "stop");
    }

    /**
     * Logs when the activity pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "pause");
    }

    /**
     * Method to intialize the UI elemnts.
     */
    private void intializeDisplayElements() {
        //Instantiation the button elements
        saveBtn = (Button) findViewById(R.id.savebtn);
        forwardBtn = (Button) findViewById(R.id.nextbtn);
        backwardBtn = (Button) findViewById(R.id.backbutton);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        homeBtn = (Button) findViewById(R.id.homebutton);

        //instantiation the image view elements
        userImage = (ImageView) findViewById(R.id.userImage);

        // These views are filled later by retriveBasicDetails; the two EditTexts also hold the
        // values the change checks compare against their baselines.
        agencyCodeTV = (TextView) findViewById(R.id.agencyCodeTV);
        agencyNameTV = (TextView) findViewById(R.id.agencyNameTV);
        agentNameTV = (TextView) findViewById(R.id.agentNameTV);
        dobTV = (TextView) findViewById(R.id.dobTV);
        roleTV = (TextView) findViewById(R.id.roleTV);
        cityTV = (TextView) findViewById(R.id.cityTV);
        idProofTypeTV = (TextView) findViewById(R.id.idProofTypeTV);
        contactNumberET = (EditText) findViewById(R.id.contactNumberET);
        emailTV = (EditText) findViewById(R.id.emailTV);

        //instantiation the idproof button
        identficationViewBT = (Button) findViewById(R.id.agenetIDProofView);
        //logout button
        logout = (Button) findViewById(R.id.issuereceiptlogout);
        //myBankLogo
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
    }

    /**
     * Method to handle event listeners.
     */
    private void eventListners() {
        //Saves a changed mobile number or email id when the save button is released
        saveBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN dims the button and returns true so the view keeps receiving the
                // gesture and gets the matching ACTION_UP. ACTION_UP restores full opacity and
                // does the work. Every other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //for change the mode of button
                        saveBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveBtn.setAlpha(1.0f);
                        // The checks run in order: connectivity, then email, then mobile number.
                        // Because && short-circuits, an invalid email shows only its own alert and
                        // the mobile number is not checked.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            if (validateEmail() && validateMobileNumber()) {
                                if (isMobileNumberChanged() || isEmailChanged()) {
                                    // Both fields are sent even when only one of them changed.
                                    // putOpt leaves out "id" when the value is null, and "id" is
                                    // skipped entirely when basicDetails is null.
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        if (basicDetails != null) {
                                            jsonObject.putOpt("id", basicDetails.getId());
                                        }
                                        jsonObject.put("emailId", emailTV.getText().toString());
                                        jsonObject.put("mobileNo", contactNumberET.getText().toString());
                                    } catch (JSONException e) {
                                        // A JSONException is only printed, and the request below
                                        // is still sent with whatever fields were already added.
                                        e.printStackTrace();
                                    }
                                    ServerAPIWrapper.updateMobileAndEmailId(BasicDetailsActivity.this, jsonObject.toString());
                                } else {
                                    // Reached when both values match their baselines, so there is
                                    // nothing to save; focus moves to the mobile number field.
                                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Change in mobile number and email id can be saved.");
                                    CommonHelper.focusEditText(contactNumberET);

                                }
                            }
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        //This is used to call the onTouch() method of the backward navigate button
        // and to alert the duser with the alert message about to navigate
        //to the profile settings main screen
        backwardBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //for change the mode of button
                        backwardBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backwardBtn.setAlpha(1.0f);
                        // Only a changed mobile number counts as unsaved here, so an edited email
                        // alone does not stop navigation. The parent directory's delete succeeds
                        // only if the directory is empty once the PDF has been removed.
                        if (!isMobileNumberChanged()) {
                            if (pdfFile != null) {
                                pdfFile.delete();
                                pdfFile.getParentFile().delete();
                            } else {
                                Log.i(TAG, "" + "pdf file not found ");
                            }
                            // finish() removes this screen from the back stack before the profile
                            // settings screen is started, so Back from there does not return here.
                            finish();
                            Intent profilesettingsIntent = new Intent(BasicDetailsActivity.this, ProfileSettingsActivity.class);
                            startActivity(profilesettingsIntent);
                        } else {
                            alertDialog();
                        }
                        return true;
                }
                return false;
            }
        });

        //This is used to call the onTouch() method of the home navigate button
        //* and to alert the duser with the alert message about to navigate
        //* to the home screen
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //for change the mode of button
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1.0f);
                        // Same cleanup and change check as the back button, but it goes to
                        // HomeActivity. The unsaved-changes dialog's "No" still goes to profile
                        // settings.
                        if (!isMobileNumberChanged()) {
                            if (pdfFile != null) {
                                pdfFile.delete();
                                pdfFile.getParentFile().delete();
                            } else {
                                Log.i(TAG, "" + "pdf file not found ");
                            }
                            finish();
                            Intent homePage = new Intent(BasicDetailsActivity.this, HomeActivity.class);
                            startActivity(homePage);
                        } else {
                            alertDialog();
                        }
                        return true;
                }
                return false;
            }
        });

        //Clicking the mobile number field does nothing
        contactNumberET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //Opens the first document of the last identification as PDF
        identficationViewBT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both values start empty so that the emptiness check below also covers a profile
                // that has no identification documents.
                String name = "";
                String path = "";
                try {
                    // The inner break stops after the first document of each identification, but
                    // the outer loop keeps going. For example, identifications A(a1, a2) and B(b1)
                    // give b1; if B has no documents the result is a1. An exception such as a null
                    // list keeps whatever was found before it.
                    for (PreviewDocProfile eachProfileIdentIcation : basicDetails.getProfileIdentifications()) {
                        for (profileIdentificationDocs eachProfileIdentIcationdoc : eachProfileIdentIcation.getProfileIdentificationDocs()) {
                            name = eachProfileIdentIcationdoc.getFileName();
                            path = eachProfileIdentIcationdoc.getPath();
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }
                if (name.isEmpty() || path.isEmpty()) {
                    Toast.makeText(BasicDetailsActivity.this, "No documents found!", Toast.LENGTH_LONG).show();
                } else {
                    // The downloaded file is delivered to the File overload of
                    // onFileRequestCompleted, which opens it in a PDF viewer.
                    ServerAPIWrapper.getPDF(BasicDetailsActivity.this, name, path);
                }
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout runs the same PDF cleanup as the navigation buttons but skips the
                // unsaved-change check.
                if (pdfFile != null) {
                    pdfFile.delete();
                    pdfFile.getParentFile().delete();
                } else {
                    Log.i(TAG, "" + "pdf file not found ");
                }
                CommonHelper.logout(BasicDetailsActivity.this);
            }
        });

        //Opens the bank website in a browser
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //for change the mode of button
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The browser is opened only when the device is online; otherwise an alert
                        // is shown with TAG as its title.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.bank.example/financial/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Method to enable or disable the editing the contents of UI components.
     */
    private void enableDisableEditing() {
        // Forward and reset are shown dimmed and made unclickable on this screen; this class
        // attaches no listeners to them.
        forwardBtn.setAlpha(0.6f);
        forwardBtn.setClickable(false);
        resetBtn.setAlpha(0.6f);
        resetBtn.setClickable(false);
    }

    /**
     * Method to show the basic details of the agent.
     */
    private void retriveBasicDetails() {
        try {
            // Each view is filled from the getter shown on its line. The date of birth is set only
            // when present and is formatted through DateHelper. An exception stops the remaining
            // fields from being filled.
            agencyCodeTV.setText(basicDetails.getAgencyId());
            agencyNameTV.setText(basicDetails.getAgencyCode());
            agentNameTV.setText(basicDetails.getAgencyFirstName());
            if (basicDetails.getDateOfBirth() != null) {
                dobTV.setText(DateHelper.dateFormaterInClinet(basicDetails.getDateOfBirth()));
            }
            emailTV.setText(basicDetails.getPrimaryEMail());
            contactNumberET.setText(basicDetails.getPrimaryMobileNumber());
            // Captures the loaded number as the baseline, so a freshly opened screen never reports
            // a changed mobile number.
            mobileNumber = basicDetails.getPrimaryMobileNumber();

            // The role comes from HomeActivity.agentObj rather than from the stored profile.
            roleTV.setText(HomeActivity.agentObj.getRole());
            cityTV.setText(basicDetails.getCity());
        } catch (Exception e) {
            Log.e(TAG, "Error while reading response of basic details ", e);
        }
    }

    /**
     * This function is called when web service response is sucess or failed.
     *
     * @param url          URL of the web service call.
     * @param response     Web service JSON response.
     * @param statusCodeId Status of the webservice response result.
     */
    @Override
    public void onTaskCompleted(String url, String response, int statusCodeId) {
        System.out.println(url + "connectionURI");
        //Request will be denied due to UnAuthorized Session
        if (statusCodeId == 401) {
            CommonHelper.sessionTimeoutDialog(this);
        } else if (url.equals(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL)) {
            // A status of 0 is treated as no connection being established.
            if (statusCodeId == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else if (statusCodeId == 200 || statusCodeId == 201) {
                // Moves both baselines to the saved values so later change checks compare against
                // them. The update screen is opened with the new number even when only the email
                // changed.
                mobileNumber = contactNumberET.getText().toString();
                emailId = emailTV.getText().toString();
                Intent updateMobileNumberActivity = new Intent(this, UpdateMobileNumberActivity.class);
                updateMobileNumberActivity.putExtra("newMobileNumber", contactNumberET.getText().toString());
                startActivity(updateMobileNumberActivity);
            } else if (statusCodeId == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, ERROR_MESS + statusCodeId + " Unknown Error. Contact Administrator. ");
            }
            //Request to fetch list of verification document.
        } else if (url.equals(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST)) {
            // The verification list arrives only after a successful profile-image reply, because
            // that reply is what requests it.
            Log.i(TAG, response);
            getVerificationDocListFromServer(response, statusCodeId);
        }
    }

    /**
     * Invoked when an image has been downloaded from server.
     *
     * @param url        Image request URL.
     * @param bitmap     Downloaded image.
     * @param statusCode Request status code.
     */
    @Override
    public void onFileRequestCompleted(String url, Bitmap bitmap, int statusCode) {
        // Rebuilds the GET_IMAGE URL with the profile image name and an empty path so it equals
        // the URL of the request made in onCreate.
        profileImageName = basicDetails.getProfileImage();
        if (url.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}", profileImageName).replace("{path}", ""))) {
            if (statusCode == 200 || statusCode == 201) {
                userImage.setImageBitmap(bitmap);
                // The document-list request is chained here, so if the image fetch fails the id
                // proof type label is never filled.
                ServerAPIWrapper.getVerificationDocumentList(this);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Failed to fetch profile image from server.");
                Log.e(TAG, "Failed to get the user Image from server ");
            }
        } else if (url.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}", identificationDocName).replace("{path}", ""))) {
            Log.e("*****", "****************************Bit Map status code..*****************");
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else if (statusCode != 200 && statusCode != 201) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Failed to fetch id proof document from server.");
            } else if (bitmap != null) {
                Log.e("*****", "****************************Not Empty bitmap*****************");
                previewDocumentDialog(bitmap);
            } else {
                Log.e("*****", "****************************Empty bitmap*****************");
            }
        }
    }

    /**
     * Invoked when the file has been downloaded from server.
     *
     * @param url        File path
     * @param pdfFile    File object.
     * @param statusCode Request status code.
     */
    @Override
    public void onFileRequestCompleted(String url, final File pdfFile, int statusCode) {
        // A null file is ignored whatever the status code. Otherwise the file is kept for later
        // deletion and offered to any app that handles application/pdf; if no app does,
        // startActivity throws and a toast is shown instead.
        if (pdfFile != null) {
            this.pdfFile = pdfFile;
            Uri path = Uri.fromFile(pdfFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            try {
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Method to parsethe GET_VERIFICATION_LIST from JSON response to POJO.
     *
     * @param response   JSON response.
     * @param statusCode Request Status code.
     */
    private void getVerificationDocListFromServer(String response, int statusCode) {
        // Only 200 is parsed; 201 and any other status not listed fall into the final generic
        // alert.
        if (statusCode == 200) {
            // Ends with the type id of the last identification that has at least one document. For
            // example, A(type "1", one doc) and B(type "2", no docs) give "1". With no
            // identifications it stays "".
            docTypeId = "";
            if (basicDetails.getProfileIdentifications() != null) {
                for (PreviewDocProfile profileIdentification : basicDetails.getProfileIdentifications()) {
                    for (profileIdentificationDocs profileDocument : profileIdentification.getProfileIdentificationDocs()) {
                        docTypeId = profileIdentification.getProfileIdentificationTypeId();
                        break;
                    }
                }
            }

            System.out.println("d dfvdfvdfv " + docTypeId);
            try {
                Gson gson = new Gson();
                // Each array element is converted to IdProofDocuments; the first one whose id
                // equals docTypeId sets the label. If none match, the label is left unchanged.
                JSONArray jsonArray = new JSONArray(response);
                for (int index = 0; index < jsonArray.length(); index++) {
                    IdProofDocuments idProofDoc = gson.fromJson(jsonArray.get(index).toString(), IdProofDocuments.class);
                    if (idProofDoc.getId().equals(docTypeId)) {
                        idProofTypeTV.setText(idProofDoc.getDescription());
                        break;
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "Error in GETVERIFICATIONDOCUMENTLIST in onTaskComplete()");
                e.printStackTrace();
            }
        } else if (statusCode == 500) {
            Log.e(TAG, "Error in GET_VERIFICATION_DOCUMENTS onTaskComplet() status code is 500");
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "500");
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "Access Denied. Un-Authorized user.");
        } else if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "Couldn't establish internet connection.");
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "500");
        }
    }

    /**
     * This method is used to check the mobile number is modified or not
     *
     * @return is mobile number changed or not
     */
    private boolean isMobileNumberChanged() {
        // Returns true only when the field, its text and the baseline are all non-null and the
        // texts differ. For example, baseline "5551234567" and field "5551234568" give true. Any
        // null gives false.
        boolean flag = false;
        if (contactNumberET != null && contactNumberET.getText() != null && mobileNumber != null) {
            if (mobileNumber.equals(contactNumberET.getText().toString())) {
                flag = false;
            } else {
                flag = true;
            }
        } else if (mobileNumber == null) {
            flag = false;
        }

        return flag;
    }

    /**
     * This method is used to check the email is modified or not
     *
     * @return is email is changed or not
     */
    private boolean isEmailChanged() {
        // Same rule as isMobileNumberChanged, applied to the email field and the emailId baseline.
        boolean flag = false;
        if (emailTV != null && emailTV.getText() != null && emailId != null) {
            if (emailId.equals(emailTV.getText().toString())) {
                flag = false;
            } else {
                flag = true;
            }
        } else if (emailId == null) {
            flag = false;
        }
        return flag;
    }

    /**
     * This method is used to check the mobile number field setValue
     *
     * @return is mobile number field setValue enter
     */
    private boolean validateMobileNumber() {
        // Counts the raw characters of the text, so any length from 10 to 13 passes. For example,
        // a 12-character entry returns true at once, while a 9-character entry shows the range
        // alert and returns false. An empty field shows its own alert and returns false.
        boolean hasValidMobileNumber = false;
        if (contactNumberET == null || contactNumberET.getText() == null || contactNumberET.getText().toString().equals("")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Please enter mobile number");
        } else {
            if (contactNumberET.getText().toString().length() == 10 || contactNumberET.getText().toString().length() == 11 ||
                    contactNumberET.getText().toString().length() == 12 || contactNumberET.getText().toString().length() == 13) {
                return true;
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Mobile number should be between 10 and 13 digits only");
            }
        }
        return hasValidMobileNumber;
    }

    /**
     * This method is used to check the email id field setValue
     *
     * @return is email id field setValue enter
     */
    private boolean validateEmail() {
        boolean hasValidEmail = true;
        // An empty field, or one that EmailValidationHelper finds malformed, shows an alert,
        // takes focus and fails the check.
        if (emailTV == null || emailTV.getText() == null || emailTV.getText().toString().equals("")) {
            hasValidEmail = false;
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Please enter your EmailId");
            emailTV.requestFocus();
        } else {
            boolean validEmail = EmailValidationHelper.isValidEmail(emailTV.getText().toString());
            // Only a valid address returns true; both failure paths fall through and return false.
            if (validEmail) {
                return true;
            } else {
                hasValidEmail = false;
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Please enter valid Email Id");
                emailTV.requestFocus();
            }
        }
        return hasValidEmail;
    }

    /**
     * This method is to show the pop up message about unsaved changes.
     * <P>
     * 'Yes' requests the update of the mobile number, 'No' returns
     * to the profile settings screen.
     */
    private void alertDialog() {
        // "Yes" checks only the mobile number and sends it alone through requestForUpdateMobileNo;
        // the email is neither checked nor sent. "No" leaves without the PDF cleanup that the
        // buttons perform.
        AlertDialog.Builder saveBuilder = CommonHelper.defaultDialog(this, "Changes made are not saved. Tap 'Yes' to save and 'No' to quit.");
        saveBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (CommonHelper.isOnline(getApplicationContext())) {
                    if (validateMobileNumber()) {
                        ServerAPIWrapper.requestForUpdateMobileNo(BasicDetailsActivity.this, contactNumberET.getText().toString());
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");

                }
            }
        });
        saveBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
                Intent profilesettingsIntent = new Intent(BasicDetailsActivity.this, ProfileSettingsActivity.class);
                startActivity(profilesettingsIntent);
            }
        });
        AlertDialog saveAlert = saveBuilder.create();
        // The title feature is removed before show(), because window features have to be requested
        // before the dialog's content is installed.
        saveAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saveAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveAlert.show();
    }

    /**
     * Method to load the ID Proof image in pop up.
     *
     * @param documentObj Bitmap objecy of the ID Proof.
     */
    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap documentObj) {
        final Dialog previewDialog = new Dialog(this);
        // requestWindowFeature comes before setContentView, as window features have to be
        // requested before content is set.
        previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //to remove the title bar from the pop-up
        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        previewDialog.setCanceledOnTouchOutside(false);
        //to set the view of the pop-up
        previewDialog.setContentView(R.layout.documentviewpopup);
        ImageView documentImageView = (ImageView) previewDialog.findViewById(R.id.documentImageView);
        final Bitmap bitmap = documentObj;
        // The bitmap is set as the view's background rather than its image, so it is stretched to
        // fill the view's bounds.
        Drawable d = new BitmapDrawable(getResources(), bitmap);
        documentImageView.setBackground(d);
        //to show the pop-up
        previewDialog.show();
        //to declare the close button
        final Button closeButton = (Button) previewDialog.findViewById(R.id.closebutton);
        //to close the pop-up on click of the button
        closeButton.setOnClickListener(new View.OnClickListener() {
            // The dialog cannot be dismissed by touching outside it, so this button is the way to
            // close it.
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });
    }

    /**
     * Method to handle the onBackPressed keyEvent.
     */
    @Override
    public void onBackPressed() {
        // Back first asks for confirmation. "Yes" then applies the same change check and cleanup
        // as the back button, falling through to the unsaved-changes dialog when the mobile number
        // was edited.
        AlertDialog.Builder backBuilder = E2EHelper.defaultDialog(this, "Are you sure you want to go to previous page ?");
        backBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (!isMobileNumberChanged()) {
                    if (pdfFile != null) {
                        pdfFile.delete();
                        pdfFile.getParentFile().delete();
                    } else {
                        Log.i(TAG, "" + "pdf file not found ");
                    }
                    finish();
                    Intent profilesettingsIntent = new Intent(BasicDetailsActivity.this, ProfileSettingsActivity.class);
                    startActivity(profilesettingsIntent);
                } else {
                    alertDialog();
                }
            }
        });
        AlertDialog backAlert = backBuilder.create();
        // Transparent background and no title, the same as the save dialog; the feature is
        // requested before show() for the same reason.
        backAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backAlert.show();
    }
}
