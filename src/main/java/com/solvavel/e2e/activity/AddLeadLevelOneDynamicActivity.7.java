package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level-one add-lead screen: handles server task responses and routes
 * each response by its request tag to the matching handler.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted,
        HelperInterface, AddLeadJson, OnFileRequestCompleted {

    /**
     * Static, so the list outlives this screen and is shared with every instance and helper that
     * reads it.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
    public static boolean isVisted = false;
    /**
     * Static copy of the lead id that later requests read; every branch that learns a new id must
     * update both this and leadId.
     */
    public static String leadIDStatic = "";
    private LinearLayout parentLayout;
    private Context context;
    Dialog dialogOTP;
    private EditText etxPreApproved;
    private String levelName;
    /**
     * Stays true until the first payment-detail result, so the loan details layout is inflated
     * only once.
     */
    private boolean paymentFlag = true;
    /**
     * Same one-time inflate guard as paymentFlag, for the TDSR layout.
     */
    private boolean tdsrFlag = true;
    /**
     * True only while an OTP resend is in flight. It makes the UPDATE_LEAD_STATUS response show a
     * toast instead of being processed.
     */
    private boolean otpStatus = false;
    private boolean saveAsDraft = false;
    private SharedPreferences sharedpreferences;
    private List<TextView> dynamicTextViewList = new ArrayList<TextView>();
    private List<Object> dynamicViewList = new ArrayList<Object>();
    private Spinner productSpinner, subProductSpinner;
    private JSONObject jsonObject = new JSONObject();
    private JSONArray jsonArray;
    private String level1Json = "";
    private String leadId = "";
    private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    private boolean isProduct = false, isSubProduct = false;
    private boolean isOTPVerified = false;
    /**
     * Suppresses the "submitted" toast for one GET_LEAD_BY_ID response, then is reset.
     */
    private boolean fromSaveOPDButton = false;
    private List<ProfileIdentifications> listDoc;
    private CommonDAO dao;

    @Override
    public void onTaskCompleted(String requestTag, String responseBody,
                                int statusCode) {
        // The shared request body is discarded on every response, so nothing built for an earlier
        // request leaks into the next.
        jsonObject = new JSONObject();
        // Any 401 shows only the session-timeout dialog, whatever the tag. The city lookup check
        // after this chain still runs, because it sits outside the else-if chain.
        if (statusCode == 401) {
            CommonHelper.sessionTimeoutDialog(this);
        } else if (requestTag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.POST_ADDLEAD_DATA)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                documentPojos.clear();
                listDoc.clear();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Deleted Lead from Local Storage if Existed
                dao.deleteLeadDetails(HomeActivity.autoGeneratedLeadId);
                EcollectDAO.leadIds.remove(HomeActivity.autoGeneratedLeadId);

                // save Lead Id in local Prefs for Future Pages
                editor.putString("id", responseBody.toString().replace("\"", ""));

                leadId = responseBody.toString().replace("\"", "");
                leadIDStatic = leadId;
                // commit() writes synchronously, so the id is stored before the dialog can lead to
                // the next page.
                editor.commit();
                alert_dialog();
            } else if (statusCode == 400) {
                try {
                    // The TreeMap orders the messages by field key, not by server order. Only the
                    // first message of each field is kept, and fields whose value is not an array
                    // are skipped.
                    TreeMap<String, String> errorTree = new TreeMap<String, String>();
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        String message = jsonObject1.getString("message");
                        JSONObject jsonObjectModelState = jsonObject1.getJSONObject("modelState");
                        Iterator key = jsonObjectModelState.keys();
                        while (key.hasNext()) {
                            String keyValue = (String) key.next();
                            try {
                                JSONArray jsonArray = jsonObjectModelState.getJSONArray(keyValue);
                                Object value = jsonArray.get(0).toString();
                                errorTree.put(keyValue, value.toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the body cannot be parsed, the alert shows only this header line.
                    String errorString = "One/more mandatory fields has an error\n";
                    for (String e : errorTree.keySet()) {
                        String string = errorTree.get(e);
                        errorString += "\n* " + string;
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "" + errorString);
                    }
                } catch (Exception e1) {
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "\n Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.VERIFY_OTP)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "TAG", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // A success with an empty body is ignored without any message.
                if (responseBody != null && !responseBody.equalsIgnoreCase("")) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        // getString turns a JSON boolean into "true" or "false". Any value other
                        // than "false" counts as verified, in any case. A missing key throws and
                        // is only logged.
                        String message = jsonObject1.getString("isOTPVerified");
                        if (!message.equalsIgnoreCase("false")) {
                            dialogOTP.dismiss();
                            Toast toast = Toast.makeText(context, "OTP verified successfully", Toast.LENGTH_LONG);
                            toast.show();
                            // The duplicate check runs only after a verified OTP.
                            getDedudeCheck();
                            isOTPVerified = true;
                        } else {
                            Toast toast = Toast.makeText(context, "Please enter correct OTP", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (statusCode == 400) {
                Toast toast = Toast.makeText(context, "Invalid OTP", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences listOfDocSharedPrefs = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = listOfDocSharedPrefs.edit();
                // The raw list is stored before parsing, so it is kept even when parsing fails
                // below.
                editor.putString("listOfDocuments", responseBody);
                editor.commit();
                documentPojos = new ArrayList<DocumentPojo>();
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo documentPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(documentPojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
                        dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
                Intent uploadDocIntent = new Intent(context, UploadDocumentsE2EActivity.class);
                // The level is passed both through the static indicator and as an intent extra.
                E2EHelper.LEVEL_INDICATOR = 1;
                uploadDocIntent.putExtra("LEVEL", 1);
                startActivity(uploadDocIntent);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)) {
            getDataForBusinessType(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.CALCULATE_DEDUDE_CHECK)) {
            Log.e("depude result", responseBody);
            // The presence of "trn" in the body alone decides whether matches are shown; the
            // status code is not checked.
            if (responseBody.contains("trn")) {
                showCustomDialogMatching(responseBody);
            } else {
                // Cleared before the status update so that its response is processed, not taken as
                // an OTP resend.
                otpStatus = false;
                // The "Approve" text is compared ignoring case. A missing field or any other text
                // sends the declined status.
                ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils.createJsonForUpdateLeadStatus(etxPreApproved != null && etxPreApproved.getText().toString().equalsIgnoreCase("Approve") ? getResources().getString(R.string.string_activity_PreliminaryPolicyCheckApproved) : getResources().getString(R.string.string_activity_PreliminaryPolicyCheckDeclined), "", "", DateHelper.currentDate(), "", leadIDStatic));
                ServerAPIWrapper.getLeadById(this, leadId);
            }
        } else if (requestTag.contains(E2EConstants.GET_VIEW_MYLEAD)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }
                SharedPreferences myLeadSummary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myLeadSummary.edit();
                // Clearing first removes any keys from a previous lead before the new summary is
                // written.
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", responseBody);
                editor.putString("leadid", leadId);
                editor.commit();
                // Document check state is reset for the newly loaded lead.
                SharedPreferences docsCheck = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = docsCheck.edit();
                editor4.clear();
                editor4.commit();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.UPDATE_LEAD)) {
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                parentLayout.removeAllViewsInLayout();

                E2EConstants.LEVEL_INDICATOR = 1;
                isVisted = true;
                // Deleted Lead from Local Storage if Existed
                dao.deleteLeadDetails(HomeActivity.autoGeneratedLeadId);
                // Only "Level 2" and "level3" navigate, and they differ in case and spacing. Any
                // other value leaves the screen with its views already removed.
                if (levelName.equals("Level 2")) {
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent mainIntent = new Intent(context, AddLeadLevelTwoDynamicPocActivity.class);
                    startActivity(mainIntent);
                } else if (levelName.equals("level3")) {
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent mainIntent = new Intent(context, AddLeadLevelThreeDynamicActivity.class);
                    startActivity(mainIntent);
                }

            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e("Add Leads-1", "Error while convert JSON to Object", e);
                }
            } else if (statusCode == 400) {
                try {
                    TreeMap<String, String> errorTree = new TreeMap<String, String>();
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        String message = jsonObject1.getString("message");
                        JSONObject jsonObjectModelState = jsonObject1.getJSONObject("modelState");
                        Iterator key = jsonObjectModelState.keys();
                        while (key.hasNext()) {
                            String keyValue = (String) key.next();
                            try {
                                JSONArray jsonArray = jsonObjectModelState.getJSONArray(keyValue);
                                Object value = jsonArray.get(0).toString();
                                errorTree.put(keyValue, value.toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String errorString = "One/more mandatory fields has an error\n";
                    for (String e : errorTree.keySet()) {
                        String string = errorTree.get(e);
                        errorString += "\n* " + string;
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "" + errorString);
                    }
                } catch (Exception e1) {
                }

            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {
            getValuesForConfortableLoantenure(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.UPDATE_LEAD_ID)) {
            getUpdateLeadIdResponse(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.CALCULATE_DEPUDE)) {
            // Only 200 counts as success here, unlike the branches that also accept 201.
            if (statusCode == 200) {
                otpStatus = false;
                // Same approve/decline choice as the dedupe check branch above.
                ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils.createJsonForUpdateLeadStatus(etxPreApproved != null && etxPreApproved.getText().toString().equalsIgnoreCase("Approve") ? getResources().getString(R.string.string_activity_PreliminaryPolicyCheckApproved) : getResources().getString(R.string.string_activity_PreliminaryPolicyCheckDeclined), "", "", DateHelper.currentDate(), "", leadIDStatic));
                ServerAPIWrapper.updateLeadFeedBack(this, AppUtils.createJsonForUpdateLeadStatus(leadId, "Lead Updated in Level 1"));
                ServerAPIWrapper.getLeadById(this, leadId);
            } else {
                Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Depude Issue from server", Toast.LENGTH_SHORT).show();
            }
        } else if (requestTag.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            try {
                // isProduct takes precedence. If neither flag is set, the response is dropped.
                if (isProduct) {
                    loadCategoryProductData(requestTag, responseBody, statusCode);
                } else if (isSubProduct) {
                    loadCategorySubProductData(requestTag, responseBody, statusCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_TRN)) {
            Log.i("Response TRN", responseBody);

        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_TRN_B2B)) {
            Log.i("Response TRN", responseBody);

        } else if (requestTag.contains(E2EConstants.ADD_LEAD)) {
            // In draft mode only 200 and 400 are handled here. Other codes, and every response
            // outside draft mode, go to addLeadFlowMethod.
            if (saveAsDraft && statusCode == 200) {
                // A 200 with an empty body does nothing, not even navigation.
                if (responseBody != null && !responseBody.equalsIgnoreCase("")) {
                    String custId = "";
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        String id = jsonObject1.getString("message");
                        leadId = id;
                        leadIDStatic = id;
                        custId = jsonObject1.getString("customId");
                        Toast toast = Toast.makeText(context, "Lead has been submitted successfully. " + custId, Toast.LENGTH_SHORT);
                        toast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Home is opened even if the body could not be read for the id.
                    startActivity(new Intent(this, HomeActivity.class));

                }
            } else if (saveAsDraft && statusCode == 400) {
                Toast.makeText(this, "error while saving as draft", Toast.LENGTH_SHORT).show();
            } else {
                addLeadFlowMethod(requestTag, responseBody, statusCode);
            }
        } else if (requestTag.contains(E2EConstants.EDIT_LEAD_UMEED)) {

            editLeadFlowMethod(requestTag, responseBody, statusCode);

        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_CREDIT_HISTORY)) {
            getCreditHistoryMethod(requestTag, responseBody, statusCode, 0);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_CREDIT_HISTORY_B2B)) {
            getCreditHistoryMethod(requestTag, responseBody, statusCode, 1);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.GENERATE_BUSINESS_REPORT)) {
            generateReport(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            // A true flag means this response belongs to an OTP resend, not to a lead status
            // change.
            if (otpStatus) {
                Toast.makeText(AddLeadLevelOneDynamicActivity.this, "otp resent", Toast.LENGTH_SHORT).show();
            } else {
                uploadLeadStatusResponse(requestTag, responseBody, statusCode);
            }
        } else if (requestTag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                System.out.println("GET_LEAD_BY_ID: " + responseBody.toString());
                SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // This local variable hides the field of the same name.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);
                } catch (JSONException e) {
                    Log.e("Add Leads-1", "Error while convert JSON to Object", e);
                }
                Log.e("JSON OBJ", jsonObject + "");
                // A body that fails to parse skips saving the fields into preferences.
                if (jsonObject != null) {
                    SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel1, jsonObject, context, "Add Leads-1");
                }

                try {
                    if (!fromSaveOPDButton) {
                        Toast.makeText(context, "Lead has been submitted successfully.", Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    // If the body did not parse, jsonObject is null and this call throws. The
                    // catch then skips the summary save and navigation to level two.
                    CommonHelper.showToast(this, "Application ID No: " + jsonObject.getString("ApplicationNumber"));
                    fromSaveOPDButton = false;
                    SharedPreferences myLeadSummary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = myLeadSummary.edit();
                    // Stores the level-one JSON built on this screen, not the response body.
                    editor1.putString("myleadsummarydata", level1Json);
                    editor1.putString("leadid", leadIDStatic);
                    editor1.commit();
                    Intent mainIntent = new Intent(this, AddLeadLevelTwoDynamicPocActivity.class);
                    startActivity(mainIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                editor.commit();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }

        } else if (requestTag.equalsIgnoreCase(E2EConstants.CANCELLATION_LEAD)) {
        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_TRN_SEARCH)) {

            trnSearchResult(requestTag, responseBody, statusCode);

        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_CONSUMER_CREDIT_SCORE)) {
            creditScoreResult(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_BUSINESS_CREDIT_SCORE)) {
            creditScoreResult(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.CALCULATE_PAYMENT_DETAIL)) {
            Log.e("resultt", "resulttt " + responseBody);
            // The layout is added on the first valid result only. Later results only refill it
            // through getAllId.
            if (responseBody.contains("processingFeeRate")) {
                if (paymentFlag) {
                    View view = View.inflate(this, R.layout.loan_details_layout, null);
                    parentLayout.addView(view);
                }
                getAllId(responseBody);
                paymentFlag = false;
            } else {
                Toast.makeText(this, "Please fill valid data", Toast.LENGTH_SHORT).show();
            }
        } else if (requestTag.equalsIgnoreCase(E2EConstants.CALCULATE_AMORTIZATION_SCHEDULE)) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                JSONArray jsonArray = jsonObject.getJSONArray("fileDetail");
                // Each file in the list is downloaded by its own request.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String fileUrl = jsonObject1.getString("fileName");
                    ServerAPIWrapper.downloadAmortizationPdf(this, fileUrl, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("resultt", "resulttt " + responseBody);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.CALCULATE_TDSR)) {
            Log.e("TDSR_RESULT", "resulttt " + responseBody);
            // The layout is added once, then setDataToView refreshes it on each valid result.
            if (responseBody.contains("tdsr")) {
                if (tdsrFlag) {
                    View view = View.inflate(this, R.layout.tdsr_layout, null);
                    parentLayout.addView(view);
                }
                tdsrFlag = false;
                setDataToView(responseBody);

            } else {
                Toast.makeText(this, "Server error occur", Toast.LENGTH_SHORT).show();
            }
        }

        // City lookups are handled in addition to whichever branch above matched
        if (requestTag.contains(E2EConstants.GET_CITYS)) {
            extractDataFromCityJson(requestTag, responseBody, statusCode);
        }

    }

}
