package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.CreditHistoryAdapter;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.CreditHistoryResponse;
import com.solvavel.e2e.pojo.TRNSearchResult;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server replies arrive through the callback interfaces and are routed to the private handlers
 * below. Each handler takes the request type, the raw body and the response code, and branches on
 * that code.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted,
        HelperInterface, AddLeadJson, OnFileRequestCompleted {

    /**
     * These statics are shared by every instance and survive the activity being finished. Only a
     * successful cancellation clears the lead id and the template list.
     */
    public static String selectedSubPro = "";
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    public static String leadIDStatic = "";
    /**
     * This starts as "loggedin" and is overwritten with "referred" or "accepted" once credit
     * history comes back.
     */
    public static String RESULT = "loggedin";
    private Dialog TRNSearchdialog;
    private MyListAdapter adapter;

    private LinearLayout parentLayout;
    private Button btnAmortizationSchedule, generateCRIFReportButton;
    private Context context;
    private SharedPreferences sharedpreferences;
    private String annualApr, processingPaymentAmount, totalAmount, matorityDate,
            reportfileName;

    private boolean otpStatus = false;
    private JSONObject jsonObject = new JSONObject();
    List<City> cities;

    private CustomButton proceedButton;
    private EditText etxTDSR, etxPreApproved, etxMAP, etxIntrestType, etxAddOnPerAnnum, etxMaturityDate,
            etxEquilantMonthly, etxAPRrate;
    private CurrencyEditText etxTotalAmountPaid, etxProcessingAmount, etxintrestfees, extWithoutFees,
            etxProcessingFeesRate, etxBillSale, etxMonthlyPaymentAmount;
    private CustomTextView creditResultText;
    private ListView creditHistoryList;
    private LinearLayout creditResultLayout;


    private CheckBox userConsentCheckBox;
    private TextView creditScoreTV;
    private String leadId = "";
    private boolean isConsumerGroup = false;
    private boolean isBusinessGroup = false;

    /**
     * This fills the TDSR, pre-approved status and MAP fields from a JSON reply. A parse error
     * only prints the trace and leaves the fields as they were.
     */
    private void setDataToView(String result) {

            try {

                JSONObject jsonObject = new JSONObject(result);

                etxTDSR = (EditText) findViewById(R.id.etxTdsr);
                etxPreApproved = (EditText) findViewById(R.id.etxPreApprovedStatus);
                etxMAP = (EditText) findViewById(R.id.etxMap);

                // A missing key throws here, so the fields after it keep their old text.
                etxTDSR.setText(jsonObject.getString("tdsr"));
                etxPreApproved.setText(jsonObject.getString("status"));
                etxMAP.setText(jsonObject.getString("map"));
            } catch (JSONException e) {
                e.printStackTrace();
            }


    }

    /**
     * This binds the loan detail fields and fills them from a JSON reply. btnAmortizationSchedule
     * must already be bound before this runs, or the last step throws and is caught.
     */
    private void getAllId(String result
    ) {

        etxIntrestType = (EditText) findViewById(R.id.etxIntrestType);
        etxAddOnPerAnnum = (EditText) findViewById(R.id.etxAddPerAnnum);
        etxMaturityDate = (EditText) findViewById(R.id.etxMaturityDate);
        etxEquilantMonthly = (EditText) findViewById(R.id.etxEquilantMonthly);
        etxTotalAmountPaid = (CurrencyEditText) findViewById(R.id.etxTotalAmountPaid);
        etxProcessingAmount = (CurrencyEditText) findViewById(R.id.etxProcessingAmount);
        etxAPRrate = (EditText) findViewById(R.id.etxAPRrate);
        etxintrestfees = (CurrencyEditText) findViewById(R.id.etxintrestfees);
        extWithoutFees = (CurrencyEditText) findViewById(R.id.extWithoutFees);
        etxProcessingFeesRate = (CurrencyEditText) findViewById(R.id.etxProcessingFeesRate);
        etxBillSale = (CurrencyEditText) findViewById(R.id.etxBillSale);
        etxMonthlyPaymentAmount = (CurrencyEditText) findViewById(R.id.etxMonthlyPaymentAmount);

        try {


            JSONObject jsonObject = new JSONObject(result);

            // The interest type is always "add-on" and the bill of sale is always "0.0", whatever
            // the response holds.
            etxIntrestType.setText("add-on");
            // The keys read with getString are required. The first missing one throws, so every
            // field after it stays unset and the amortization button is never shown. Fields set
            // before it keep their new values.
            etxAddOnPerAnnum.setText(jsonObject.getString("addOnPerAnnum"));
            // The field shows the formatted date, while matorityDate keeps the raw server value.
            etxMaturityDate.setText(DateHelper.dateForTrip(jsonObject.getString("maturityDate")));
            matorityDate =jsonObject.getString("maturityDate");
            etxEquilantMonthly.setText(jsonObject.getString("periodAPR"));
            etxTotalAmountPaid.setCurrencyText(jsonObject.getString("totalAmount"));
            totalAmount=jsonObject.getString("totalAmount");
            etxProcessingAmount.setCurrencyText(jsonObject.getString("processingFeeAmount"));
            processingPaymentAmount =jsonObject.getString("processingFeeAmount");
            etxAPRrate.setText(jsonObject.getString("annualAPR"));
            annualApr = jsonObject.getString("annualAPR");

            // These keys are optional. A missing or JSON-null value leaves the field's previous
            // text in place.
            if (!jsonObject.isNull("totalInterestWithFee")) {
                etxintrestfees.setText(jsonObject.getString("totalInterestWithFee"));
            }
            if (!jsonObject.isNull("totalInterestWOFee")) {
                extWithoutFees.setCurrencyText(jsonObject.getString("totalInterestWOFee"));
            }
            if (!jsonObject.isNull("processingFeeRate")) {
                etxProcessingFeesRate.setCurrencyText(jsonObject.getString("processingFeeRate"));
            }

            etxBillSale.setText("0.0");
            if (!jsonObject.isNull("periodPyment")) {
                etxMonthlyPaymentAmount.setCurrencyText(jsonObject.getString("periodPyment"));

            }
            btnAmortizationSchedule.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void extractDataFromCityJson(String requestType, String result, int responseCode) {
        // Only 200 and 201 count as success. On a parse failure, cities keeps whatever list it
        // held before.
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<City>>() {
                }.getType();


                cities = gson.fromJson(result, listType);
                Log.e("cityy", "" + cities.size());

            } catch (Exception e) {
                Log.e("Add Leads-1", e.getMessage());
            }
        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    private void trnSearchResult(String requestType, String result, int responseCode) {
        System.out.println("TRNSearch: " + result);
        // A code of 0 is treated as no network connection, separately from HTTP errors.
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {

            Gson gson = new Gson();
            TRNSearchResult[] trnList = null;

            JSONArray array = null;
            try {
                array = new JSONArray(result);
                // Parsing through JSONArray first means a body that is not a top-level array
                // leaves trnList null. That path ends in the unknown error alert.
                trnList = gson.fromJson(array.toString(), TRNSearchResult[].class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // close Dialg
            TRNSearchdialog.dismiss();
            // Display TRN LIST's
            if (trnList != null) {
                showTRNSearchResultDialog(Arrays.asList(trnList));
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
            }

        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    private void creditScoreResult(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            String score = "";
            String creditStatus = "";

            try {
                System.out.println("result.toString(): " + result);
                // Every backslash is stripped before parsing, so an escaped JSON string turns into
                // a parsable object. Any backslash inside a value is lost along with the escapes.
                result = result.replaceAll("\\\\", "");
                JSONObject jsonObject = new JSONObject(result);
                score = jsonObject.getString("rating");
                creditScoreTV.setText(score);

                creditStatus = jsonObject.getString("scoreCardRating");
                creditResultText.setText(creditStatus);

                // Consumer and business leads accept different statuses. A status outside both
                // lists, or neither group flag being set, leaves both buttons as they were. The
                // report button is enabled only if consent is already ticked when this response
                // arrives.
                if(isConsumerGroup){
                    if (creditStatus.equalsIgnoreCase("Accept") || creditStatus.equalsIgnoreCase("S/D & Guarantor")
                            || creditStatus.equalsIgnoreCase("APPROVE LOAN")) {

                        if (userConsentCheckBox.isChecked()) {
                            generateCRIFReportButton.setEnabled(true);
                        }
                    } else if (creditStatus.equalsIgnoreCase("REJECT")) {

                        // REJECT disables both the report and the proceed buttons for either
                        // group.
                        generateCRIFReportButton.setEnabled(false);
                        proceedButton.setEnabled(false);
                    }

                }else if(isBusinessGroup){


                    if (creditStatus.equalsIgnoreCase("Accept") || creditStatus.equalsIgnoreCase("Refer")) {

                        if (userConsentCheckBox.isChecked()) {
                            generateCRIFReportButton.setEnabled(true);
                        }
                    } else if (creditStatus.equalsIgnoreCase("REJECT")) {

                        generateCRIFReportButton.setEnabled(false);
                        proceedButton.setEnabled(false);
                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This runs even when parsing failed part way. The preferences then hold whatever was
            // read before the failure, and an empty string for anything not reached.
            SharedPreferences sharedPreferences = getSharedPreferences("LevelData", 0); // 0 - for private mode
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("rating", score);
            editor.putString("scoreCardRating", creditStatus);
            editor.commit();
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * A successful lead id update needs no further action. Only failures are reported.
     */
    private void getUpdateLeadIdResponse(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    private void cancellationLeadCallback(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            // reset data value to null
            leadIDStatic = "";
            leadId = "";

            sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // This wipes every key in "LevelData", including the rating and scorecard status saved
            // by creditScoreResult.
            editor.clear();
            editor.commit();

            parentLayout.removeAllViewsInLayout();
            // The static template list is shared across instances and survives finish(), so it is
            // emptied before Home starts.
            masterListLevel1.clear();
            startActivity(new Intent(context, HomeActivity.class));
            finish();
        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }


    private void generateReport(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            // On a failed call the shared jsonObject is replaced with an empty one, so no stale
            // request data is carried into the next attempt.
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            try {
                System.out.println("result.toString(): " + result);
                result = result.replaceAll("\\\\", "");

                JSONObject jsonObject = new JSONObject(result);

                String score = jsonObject.getString("score");
                reportfileName = jsonObject.getString("filename");
                // The PDF is downloaded only when the server returns a non-empty file name. The
                // score is read but not used further.
                if (reportfileName != null && !reportfileName.isEmpty()){
                    ServerAPIWrapper.downloadPDF(AddLeadLevelOneDynamicActivity.this, reportfileName, "");

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (responseCode == 400) {
            // a bad request is not reported to the user
        } else if (responseCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    private void postUploadDocs(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            Log.d(" ", "UploadDocumentsE2EActivity.isAllFileUploaded " + UploadDocumentsE2EActivity.isAllFileUploaded);
            // The upload flag and the OTP state are reset before the lead status is sent. This way
            // a later upload starts from a clean state.
            UploadDocumentsE2EActivity.isAllFileUploaded = false;
            String status = getResources().getString(R.string.string_activity_my_queue_loggedIn);
            otpStatus = false;
            // The new status is the logged-in string from resources, sent for the static lead id
            // with today's date.
            ServerAPIWrapper.updateLeadStatus(this, AppUtils.createJsonForUpdateLeadStatus(
                    status, "", "", DateHelper.currentDate(), "", leadIDStatic));
        } else if (responseCode == 400) {
            try {
                TreeMap<String, String> mandatoryErrTreeMap = new TreeMap<>();
                String message = "";
                try {
                    JSONObject resultJsonObject = new JSONObject(result);

                    message = resultJsonObject.getString("message");
                    JSONObject modelStateJsonObject = resultJsonObject.getJSONObject("modelState");

                    Iterator<String> keyIterator = modelStateJsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        try {
                            // Only the first entry of each field's array is kept. A field whose
                            // value is not an array is skipped silently.
                            Object value = modelStateJsonObject.getJSONArray(key).get(0);
                            mandatoryErrTreeMap.put(key, value.toString());
                        } catch (JSONException je) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This replaces the server "message" read above, so the alert only ever shows this
                // header plus the collected field errors. The TreeMap orders those lines by field
                // key, and each field contributes only its first error.
                message = "One/more mandatory fields has an error\n";
                for (String key : mandatoryErrTreeMap.keySet()) {
                    message += "\n* " + mandatoryErrTreeMap.get(key);
                }
                // The same alert is raised twice in a row.
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            "Add Leads-1", "" + message);
                }
            } catch (Exception ex) {
            }
        } else if (responseCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * A successful status update is silent. The 400 branch builds the same field error list as
     * postUploadDocs.
     */
    private void uploadLeadStatusResponse(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
        } else if (responseCode == 400) {
            try {
                TreeMap<String, String> mandatoryErrTreeMap = new TreeMap<>();
                String message = "";
                try {
                    JSONObject resultJsonObject = new JSONObject(result);

                    message = resultJsonObject.getString("message");
                    JSONObject modelStateJsonObject = resultJsonObject.getJSONObject("modelState");

                    Iterator<String> keyIterator = modelStateJsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        try {
                            Object value = modelStateJsonObject.getJSONArray(key).get(0);
                            mandatoryErrTreeMap.put(key, value.toString());
                        } catch (JSONException je) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                message = "One/more mandatory fields has an error\n";
                for (String key : mandatoryErrTreeMap.keySet()) {
                    message += "\n* " + mandatoryErrTreeMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            "Add Leads-1", "" + message);
                }
            } catch (Exception ex) {
            }
        } else if (responseCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }


    private void getCreditHistoryMethod(String requestType, String result, int responseCode, int documentType) {

        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            // Type 0 goes to the consumer handler and type 1 to the B2B handler. Any other value
            // ignores the successful response.
            switch (documentType) {
                case 0: {
                    manageCreditHistorySuccessResponse(result);
                    break;
                }
                case 1: {
                    manageCreditHistoryB2bSuccessResponse(result);
                    break;
                }
            }


        } else if (responseCode == 400) {

            try {
                TreeMap<String, String> mandatoryErrTreeMap = new TreeMap<>();
                String message = "";
                try {
                    JSONObject resultJsonObject = new JSONObject(result);

                    message = resultJsonObject.getString("message");
                    JSONObject modelStateJsonObject = resultJsonObject.getJSONObject("modelState");

                    Iterator<String> keyIterator = modelStateJsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        try {
                            Object value = modelStateJsonObject.getJSONArray(key).get(0);
                            mandatoryErrTreeMap.put(key, value.toString());
                        } catch (JSONException je) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                message = "One/more mandatory fields has an error\n";
                for (String key : mandatoryErrTreeMap.keySet()) {
                    message += "\n* " + mandatoryErrTreeMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                }
                // For the credit history call, the field errors gathered above are not shown. The
                // user instead gets a fixed note that the lead can still go ahead.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "Issue is with the Crif Services. You can proceed with the add lead");
            } catch (Exception ex) {
            }
        } else if (responseCode == 404) {

            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * The body is mapped to CreditHistoryResponse, and the account summary fills the history list.
     */
    private void manageCreditHistorySuccessResponse(String result) {

        CreditHistoryResponse creditHistoryResponse = new Gson().fromJson(result, CreditHistoryResponse.class);
        if (creditHistoryResponse.getAcSummary() != null) {

            CreditHistoryAdapter creditHistoryAdapter = new CreditHistoryAdapter(this, creditHistoryResponse.getAcSummary());
            creditHistoryList.setAdapter(creditHistoryAdapter);

            creditResultLayout.setVisibility(View.VISIBLE);
            creditResultText.setText(creditHistoryResponse.getDecision());
            // Only a decision of "refer" (in any case) gives "referred". Every other decision,
            // including an empty one, gives "accepted".
            if (creditHistoryResponse.getDecision().equalsIgnoreCase("refer")) {
                RESULT = "referred";
            } else {
                RESULT = "accepted";
            }

            // The colour depends on the selected sub-product, not on the decision.
            if (selectedSubPro.equalsIgnoreCase("postpaid")) {
                creditResultText.setTextColor(getResources().getColor(R.color.color_amber_FFC200));
            } else {
                creditResultText.setTextColor(getResources().getColor(R.color.color_green_00ff00));
            }


        } else {
            // Without an account summary, RESULT keeps its previous value and the result layout is
            // not shown.
            CommonHelper.showCustomAlert(this, getLayoutInflater(), "Add Leads-1", "No credit history found");
        }

    }
}
