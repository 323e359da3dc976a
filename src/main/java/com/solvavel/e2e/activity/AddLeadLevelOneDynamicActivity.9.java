package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.CreditHistoryAdapter;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.UmeedDynamicViewHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CreditHistoryB2BResponseModel;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DefaultResponse;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.Sections;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the first lead level. One server template is rendered as three separate sections
 * (basic, decision review, other personal), and this class handles the product lists, the credit
 * history check and lead submission. The static fields keep their values across instances of this
 * screen.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted, HelperInterface, AddLeadJson, OnFileRequestCompleted
{
    private LinearLayout parentLayout;
    public static boolean isTemplateCreated = false;
    private List<TextView> dynamicTextViewList = new ArrayList<TextView>();
    private List<Object> dynamicViewList = new ArrayList<Object>();
    public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
    public static List<CustomField> pDetailsdynamicCustFieldList = new ArrayList<CustomField>();
    public static List<CustomField> decisionDetailsdynamicCustFieldList = new ArrayList<CustomField>();
    public static List<CustomField> otherPDetailsdynamicCustFieldList = new ArrayList<CustomField>();
    public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();

    //for basic details view
    private List<TemplateData> masterListBasicDetails;
    private List<Object> pDetailsdynamicViewList = new ArrayList<Object>();
    private List<Object> decisionReviewViewList = new ArrayList<Object>();
    private List<Object> otherPersonalDetailsViewList = new ArrayList<Object>();

    private JSONObject jsonObject = new JSONObject();

    private OnLevelOneCallBack mListner;
    private Context context;

    private List<TextView> personalDetailsTextViewList = new ArrayList<TextView>();
    private List<TextView> decisionReviewDetailsTVList = new ArrayList<TextView>();
    private List<TextView> otherpersonalDetailsTVList = new ArrayList<TextView>();

    private String leadId = "";
    private SharedPreferences sharedpreferences;

    //product..subproduct....
    private List<Product> proList;
    private List<SubProduct> subProList;
    private boolean isProduct = false, isSubProduct = false;

    //credit history
    private ListView creditHistoryList;
    private LinearLayout creditResultLayout;
    private CustomTextView creditResultText;

    public static boolean isVisted = false;
    public static String leadIDStatic = "";

    /**
     * Starts as "loggedin". Only the credit history response changes it, to "referred" or
     * "accepted".
     */
    public static String RESULT = "loggedin";//accepted //referred //loggedin

    private ViewSwitcher viewSwitcherPDHeader;
    private LinearLayout personalDetailsLayout;
    private LinearLayout otherPDetailsLayout;
    private Button generateCRIFReportButton;

    // review Details
    private LinearLayout decisionReviewLayout;
    private ViewSwitcher viewSwitcherDRDHeader;

    //user consent
    private ViewSwitcher pDetailViewSwitcher, decisionReviewDetailViewSwitcher;
    private LinearLayout userConsentLayout;
    private boolean otpStatus = false;

    private LinearLayout level1Layout11;
    private MyListAdapter adapter;
    private ArrayList<String> data;


    //submit button
    private CustomButton proceedButton;


    /**
     * The "tRN" value in the "LevelData" preferences decides how the body is read. If it is set,
     * the body is parsed as credit history. If it is empty, the body is parsed as a
     * DefaultResponse error message.
     */
    private void manageCreditHistoryB2bSuccessResponse(String responseBody) {
        sharedpreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        String readTRN = sharedpreferences.getString("tRN", "");
        if (!TextUtils.isEmpty(readTRN)) {
            CreditHistoryB2BResponseModel res = (new Gson()).fromJson(responseBody, CreditHistoryB2BResponseModel.class);
            if (res.getAcSummary() != null) {
                CreditHistoryAdapter acadapter = new CreditHistoryAdapter(AddLeadLevelOneDynamicActivity.this, res.getAcSummary());
                creditHistoryList.setAdapter(acadapter);
                creditResultLayout.setVisibility(View.VISIBLE);
                creditResultText.setText(res.getDecision());
                // Only a decision of "refer" (any case) gives "referred". Every other decision
                // gives "accepted". When there is no account summary, RESULT keeps its previous
                // value.
                if (res.getDecision().equalsIgnoreCase("refer")) {
                    RESULT = "referred";
                } else {
                    RESULT = "accepted";
                }
            } else {
                CommonHelper.showCustomAlert(AddLeadLevelOneDynamicActivity.this, getLayoutInflater(), "Add Leads-1", "No credit history found");
            }
        } else {
            DefaultResponse btmresponse = (new Gson()).fromJson(responseBody, DefaultResponse.class);
            // Only the first server message is shown.
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", btmresponse.getMessage().get(0));
        }
    }

    /**
     * Status 0 means no connection was made. Every failure path except 400 resets jsonObject
     * before alerting.
     */
    private void editLeadFlowMethod(String url, String responseBody, int statusCode) {

        if (statusCode != 200 && statusCode != 201) {

            if (statusCode == 0) {
                this.jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
                return;
            }


            // A 400 body is expected to hold "message" and a "modelState" object of arrays. Only
            // the first error of each key is kept, and keys whose value is not an array are
            // skipped. If the body is not JSON, the map stays empty and only the header line is
            // shown.
            if (statusCode == 400) {
                try {
                    Map<String, String> errorMap = new TreeMap<>();
                    String message = "Error";
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        message = jsonObject.getString("message");
                        jsonObject = jsonObject.getJSONObject("modelState");
                        Iterator them = jsonObject.keys();
                        String key = "";
                        String validateError = "";
                        while (them.hasNext()) {
                            key = (String) them.next();
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray(key);
                                validateError = jsonArray.get(0).toString();
                                errorMap.put(key, validateError);
                            } catch (JSONException e) {
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The TreeMap orders the lines by key, not by server order. For example,
                    // {"Name":["required"],"Age":["too low"]} gives the header, a blank line, then
                    // "* too low" and "* required".
                    String errorsArray = "One/more mandatory fields has an error\n";
                    Iterator iterator = errorMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String token = (String) errorMap.get((String) iterator.next());
                        errorsArray += "\n* " + token;

                    }

                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "" + errorsArray);
                    }

                } catch (Exception e) {
                    return;
                }
                return;
            }

            if (statusCode == 404) {
                try {
                    this.jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e("Add Leads-1", "Error while convert JSON to Object", e);
                }
                return;
            }

            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }

        // The status update is sent and the dialog shown before leadId is checked. An empty leadId
        // changes only the toast text.
        try {
            ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this,
                    AppUtils.createJsonForUpdateLeadStatus("ProspectLevel1Submitted",
                            "",
                            "",
                            DateHelper.currentDate(),
                            "", leadId));
            alert_dialog();
            if (!leadId.isEmpty()) {
                Toast.makeText(context, "Lead has been submitted successfully. " +
                        responseBody, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the submitted status only when a lead id has been stored. It also clears otpStatus.
     */
    private void callUpdateLeadStatusApi(int statusCode) {
        if (!TextUtils.isEmpty(leadIDStatic)) {
            String submittedStatus = getResources().getString(R.string.string_activity_my_queue_levelonesubmitted);
            otpStatus = false;
            ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils.createJsonForUpdateLeadStatus(submittedStatus, "", "", DateHelper.currentDate(), "", leadIDStatic));
        }
    }

    /**
     * Status 0 is checked before the non-2xx branch so that a failed connection gets its own
     * message.
     */
    private void addLeadFlowMethod(String url, String responseBody, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {

            // A 400 body must carry an "Error" key. Otherwise only the stack trace is printed and
            // nothing is shown.
            if (statusCode == 400) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String Error = jsonObject.getString("Error");
                    Toast.makeText(context, Error, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }

        // Set on any 2xx reply, even one whose body is empty.
        isVisted = true;
        if (responseBody != null && !responseBody.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // The new lead id comes back in "message" and the display id in "customId". If
                // "customId" is missing, leadId has already been replaced, but leadIDStatic is not
                // updated and no status update is sent.
                leadId = jsonObject.getString("message");
                String validationAndLead = jsonObject.getString("customId");
                // Static copy so the id outlives this instance.
                leadIDStatic = leadId;

                otpStatus = false;
                ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this,
                        AppUtils.createJsonForUpdateLeadStatus("ProspectLevel1Submitted", "", "", DateHelper.currentDate(), "", leadId));

                alert_dialog();
                if (!leadId.isEmpty()) {
                    Toast.makeText(context, "Lead has been submitted successfully." +
                            validationAndLead, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Some Server Error", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("Add Leads-1", "Error in going to level2/3");
            }

        }
    }

    /**
     * An empty server value always counts as a match. Otherwise the comparison ignores case, and
     * fieldName is shown as the alert text.
     */
    private void matchServerDataWithLocalFields(EditText edtText, String textValue, String fieldName) {
        boolean isMatch = true;

        if (!TextUtils.isEmpty(textValue) && !edtText.getText().toString().equalsIgnoreCase(textValue)) {
            isMatch = false;
        }

        if (!isMatch) {
            CommonHelper.showCustomAlertAMber(AddLeadLevelOneDynamicActivity.this, getLayoutInflater(), "Add Leads-1", fieldName);
        }
    }

    private void loadCategoryProductData(String url, String responseBody, int statusCode) {
        // The flag is cleared before any early return, so error replies also reset it.
        isProduct = false;
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }
        // Gson gives null for an empty body. Either way, the list starts with a placeholder whose
        // id is "", and index 0 is selected.
        Product productsList[] = (new Gson()).fromJson(responseBody, Product[].class);
        proList = new ArrayList<>();
        if (productsList != null) {
            Product product = new Product();
            product.setName("--Select Product --");
            product.setId("");
            proList = new ArrayList<>();
            proList.add(product);
            proList.addAll(Arrays.asList(productsList));
        } else {
            Product product = new Product();
            product.setName("--Select Product --");
            product.setId("");
            proList = new ArrayList<>();
            proList.add(product);
        }
        loadProductData(proList, 0);

    }

    private void loadCategorySubProductData(String url, String responseBody, int statusCode) {
        isSubProduct = false;
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }

        // Same layout as the product list: a placeholder with id "" at index 0, then the server
        // items.
        SubProduct subProductsList[] = (new Gson()).fromJson(responseBody, SubProduct[].class);
        subProList = new ArrayList<>();
        if (subProductsList != null) {
            SubProduct subProduct = new SubProduct();
            subProduct.setName("--Select SubProduct --");
            subProduct.setId("");
            subProList = new ArrayList<>();
            subProList.add(subProduct);
            subProList.addAll(Arrays.asList(subProductsList));
        } else {
            SubProduct subProduct = new SubProduct();
            subProduct.setName("--Select SubProduct --");
            subProduct.setId("");
            subProList = new ArrayList<>();
            subProList.add(subProduct);
        }
        loadSubProductData(subProList, 0);

    }

    private void getTemplateFromServer(String url, String responseBody, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {

            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "\n Unknown Error. Contact Administrator. ");
            return;
        }

        masterListLevel1 = new ArrayList<>();
        masterListBasicDetails = new ArrayList<>();
        List<TemplateData> masterListDecisionDetails = new ArrayList<>();
        List<TemplateData> masterListOtherPD = new ArrayList<>();
        try {
            Log.i("Add Leads-1", "L1");
            Gson gson = new Gson();
            // Every backslash is removed before parsing. For example, {\"templateData\":[]}
            // becomes {"templateData":[]}. Escape sequences inside string values are removed as
            // well.
            responseBody = responseBody.replaceAll("\\\\", "");
            JSONObject jObj = new JSONObject(responseBody);

            // The same JSON is parsed four times so that each list gets its own object graph. The
            // filters below call setSections in place, so sharing one parse would let one
            // section's filter strip the sections another list needs.
            LevelTemplateData levelTemplate = gson.fromJson(jObj.toString(), LevelTemplateData.class);
            LevelTemplateData levelTemplateBasic = gson.fromJson(jObj.toString(), LevelTemplateData.class);
            LevelTemplateData levelTemplateDecisionReview = gson.fromJson(jObj.toString(), LevelTemplateData.class);
            LevelTemplateData levelTemplateOtherPersonal = gson.fromJson(jObj.toString(), LevelTemplateData.class);

            for (int i = 0; i < levelTemplate.getTemplateData().length; i++) {
                masterListLevel1.add(levelTemplate.getTemplateData()[i]);
            }
            for (int i = 0; i < levelTemplateBasic.getTemplateData().length; i++) {
                masterListBasicDetails.add(levelTemplateBasic.getTemplateData()[i]);
            }
            for (int i = 0; i < levelTemplateDecisionReview.getTemplateData().length; i++) {
                masterListDecisionDetails.add(levelTemplateDecisionReview.getTemplateData()[i]);
            }
            for (int i = 0; i < levelTemplateOtherPersonal.getTemplateData().length; i++) {
                masterListOtherPD.add(levelTemplateOtherPersonal.getTemplateData()[i]);
            }

            // Keeps only the first section whose name matches "Basic Details", ignoring case. If
            // no section matches, the template keeps all of its sections and all of them are
            // rendered here.
            for (TemplateData Basic : masterListBasicDetails) {
                System.out.println("Basic.getSections().length: " + Basic.getSections().length);
                for (int i = 0; i < Basic.getSections().length; i++) {
                    if (Basic.getSections()[i].getName() != null && Basic.getSections()[i].getName().equalsIgnoreCase("Basic Details")) {
                        System.out.println("Basic Details: " + Basic.getSections()[i].getName());
                        Basic.setSections(new Sections[]{Basic.getSections()[i]});
                        break;
                    }
                }
            }

            personalDetailsLayout.removeAllViews();
            createTemplateViews(masterListBasicDetails, personalDetailsLayout);
            // Take these references right after each createTemplateViews call. The next call
            // reassigns dynamicTextViewList, dynamicViewList and dynamicCustFieldList, so
            // capturing them later would pick up another section's lists.
            personalDetailsTextViewList = dynamicTextViewList;
            pDetailsdynamicViewList = dynamicViewList;
            pDetailsdynamicCustFieldList = dynamicCustFieldList;

            for (TemplateData decision : masterListDecisionDetails) {
                System.out.println("Decision.getSections().length: " + decision.getSections().length);
                for (int i = 0; i < decision.getSections().length; i++) {
                    if (decision.getSections()[i].getName() != null && decision.getSections()[i].getName().equalsIgnoreCase("Decision Review Detail")) {
                        System.out.println("Decision Details: " + decision.getSections()[i].getName());
                        decision.setSections(new Sections[]{decision.getSections()[i]});
                        break;
                    }
                }
            }
            decisionReviewLayout.removeAllViews();
            createTemplateViews(masterListDecisionDetails, decisionReviewLayout);
            decisionReviewDetailsTVList = dynamicTextViewList;
            decisionReviewViewList = dynamicViewList;
            decisionDetailsdynamicCustFieldList = dynamicCustFieldList;

            //Other Details , Other Personal
            for (TemplateData otherPD : masterListOtherPD) {
                System.out.println("Other Personal.getSections().length: " + otherPD.getSections().length);
                for (int i = 0; i < otherPD.getSections().length; i++) {

                    // Either name qualifies. The first match in section order wins, and the break
                    // stops the scan.
                    if (otherPD.getSections()[i].getName() != null && (otherPD.getSections()[i].getName().equalsIgnoreCase("Other Personal Details")
                            || otherPD.getSections()[i].getName().equalsIgnoreCase("Other Details"))) {
                        System.out.println("Other Personal Details: " + otherPD.getSections()[i].getName());
                        otherPD.setSections(new Sections[]{otherPD.getSections()[i]});
                        break;
                    }
                }
            }
            otherPDetailsLayout.removeAllViews();
            createTemplateViews(masterListOtherPD, otherPDetailsLayout);
            otherpersonalDetailsTVList = dynamicTextViewList;
            otherPersonalDetailsViewList = dynamicViewList;
            otherPDetailsdynamicCustFieldList = dynamicCustFieldList;

            // Every section is made visible, but the report and proceed buttons stay disabled. The
            // 0.5 alpha marks proceed as inactive.
            viewSwitcherPDHeader.setVisibility(View.VISIBLE);
            pDetailViewSwitcher.setVisibility(View.VISIBLE);
            viewSwitcherDRDHeader.setVisibility(View.VISIBLE);
            decisionReviewDetailViewSwitcher.setVisibility(View.VISIBLE);
            generateCRIFReportButton.setVisibility(View.VISIBLE);
            generateCRIFReportButton.setEnabled(false);
            proceedButton.setVisibility(View.VISIBLE);
            proceedButton.setAlpha(0.5f);
            proceedButton.setEnabled(false);
            userConsentLayout.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            Log.e("Add Leads-1", "Error while convert Object to JSON", e);
            isTemplateCreated = false;
        }

    }

    /**
     * Builds views for the given templates into the helper's level-one lists, then renders them
     * into lLayout. The dynamic* fields are left pointing at that result for the caller to
     * capture.
     */
    private void createTemplateViews(List<TemplateData> data1, LinearLayout lLayout) {
        String msg = "";
        for (int i = 0; i < data1.size(); i++) {
            msg = data1.get(i).getName();
            System.out.println(msg);
        }
        System.out.println("-----------------------------------------------------------");

        UmeedLevelSeparateHelper.createViews(data1, context, mListner);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel1;

        // Visibility depends on masterListLevel1, not on data1. So all three sections show or hide
        // parentLayout the same way.
        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            isTemplateCreated = true;
        }

        level1Layout11.setVisibility(View.VISIBLE);

        UmeedDynamicViewHelper.creatingDynamicViews("Add Leads-1", context, lLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
    }

    /**
     * Non-2xx replies are ignored without any message. A template is requested only for a
     * non-empty template id.
     */
    private void getTempletIdFromServer(String url, String responseBody, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            return;
        }

        try {
            TemplateData getTempletIDInfo = (new Gson()).fromJson(responseBody, TemplateData.class);
            if (getTempletIDInfo.getTemplateId() != null && !getTempletIDInfo.getTemplateId().equalsIgnoreCase("")) {
                ServerAPIWrapper.getTemplete(context, getTempletIDInfo.getTemplateId());
            } else {
                Log.e("Home activity", "" + statusCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the tenure spinner list. It starts with "Select", then adds one entry per
     * "loanPeriod", and every id is "". For example, [{"loanPeriod":"12"},{"loanPeriod":"24"}]
     * gives Select, 12, 24.
     */
    private void getValuesForConfortableLoantenure(String url, String responseBody, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "\n" + statusCode);
            return;
        }

        try {
            if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty()) {
                ValidationHelper.comfortableTenureOfLoanList.clear();
            }
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }

        GenericSpinnerData sd = new GenericSpinnerData();
        sd.setId("");
        sd.setName("Select");
        ValidationHelper.comfortableTenureOfLoanList.add(sd);
        try {
            JSONArray jsonArray = new JSONArray(responseBody);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                GenericSpinnerData sd1 = new GenericSpinnerData();
                sd1.setId("");
                sd1.setName(jsonObject.getString("loanPeriod"));
                ValidationHelper.comfortableTenureOfLoanList.add(sd1);
            }
        } catch (Exception e) {
            // A parse failure replaces the list with only the placeholder. Entries added before
            // the failure are dropped.
            ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();
            GenericSpinnerData sd1 = new GenericSpinnerData();
            sd1.setId("");
            sd1.setName("Select");
            ValidationHelper.comfortableTenureOfLoanList.add(sd1);
            Log.e("Add Leads-1", e.getMessage());
        }
    }
}
