package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.adaptors.CustomerTypeSpinnerAdapter;
import com.solvavel.e2e.adaptors.TRNSearchListViewAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.AddRefrencePojo;
import com.solvavel.e2e.pojo.CreditHistory;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TRNSearchResult;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.request.CreditHistoryB2bRequestModel;
import com.solvavel.ensource_lasco.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the first lead screen. The static lists and lead id below belong to the class, not to one
 * screen instance, so they keep their contents across activity instances until cleared explicitly,
 * as the offline submit path does.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted,
        HelperInterface, AddLeadJson, OnFileRequestCompleted {
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    public static List<CustomField> decisionDetailsdynamicCustFieldList = new ArrayList<>();
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    public static String leadIDStatic = "";
    private Dialog TRNSearchdialog;
    private Context context;
    private Button customerSearchCancelBtn;
    private EditText customerSearchET;
    private Button customerSearchSubmitBtn;
    private Spinner customerTypeSpinner;
    private CommonDAO dao;
    private Fields[] field;
    private ArrayList<Field> fields;
    private String levelData;
    private List<ProfileIdentifications> listDoc;
    ArrayList<AddRefrencePojo> listRefrence;
    private LinearLayout parentLayout;
    private Spinner productSpinner;
    private ProgressDialog progressDialog;
    private SharedPreferences sharedpreferences;
    private Spinner subProductSpinner;
    private ListView trnListView;
    private List<Object> pDetailsdynamicViewList = new ArrayList<>();
    private List<Object> decisionReviewViewList = new ArrayList<>();
    private List<TextView> decisionReviewDetailsTVList = new ArrayList<>();
    private JSONObject jsonObject = new JSONObject();
    private String firstNameString = "";
    private String lastNameString = "";
    private String trnString = "";
    private String dateOfBirthString = "";
    private String leadId = "";
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    private boolean isConsumerGroup = false;

    /**
     * Builds the lead request from the saved lead summary plus one value per dynamic field, and
     * rebuilds fields. It reads the "LevelData" preferences and dynamicCustFieldList, so it must
     * run before either is cleared.
     */
    protected void createJSONObject() {

        sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();
        getDataFromViewLead();
        JSONObject jo = null;

        try {
            // When the stored summary is empty or is not valid JSON, this throws and is logged,
            // and jo stays null. The later puts into jo then fail inside their own try blocks.
            jsonObject = new JSONObject(levelData);
            jo = jsonObject.getJSONObject("leadData");

            jo.put("leadId", leadIDStatic);
            jo.put("branchPreferenceId", "1");
        } catch (JSONException e) {
            Log.e("Add Leads-1", "Error while convert JSON to Object", e);
        }

        fields = new ArrayList<>();

        // With an empty dynamicCustFieldList, fields ends up empty and none of the top-level keys
        // below are written.
        for (CustomField obj : dynamicCustFieldList) {
            Field field = new Field();

            String data = "";
            try {
                // A missing key gives "". If reading throws, data keeps its last value, and the
                // field is still added with it.
                data = sharedpreferences.getString(obj.getLabelId(), "");
                // The pattern checks only the shape two-two-four digits. "05-03-1990" is
                // converted, and so is "31-31-0000". Anything else, such as "5-3-1990" or
                // "1990-03-05", is stored unchanged.
                if (data
                        .matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {

                    // convert the dd-MM-yyyy date
                    data = DateHelper.dateFormater(data);

                    // created json
                    SaveDataHelper.createJsonObject(obj.getLabelId(), data, obj, jo);

                } else {
                    SaveDataHelper.createJsonObject(obj.getLabelId(), data, obj, jo);
                }
            } catch (Exception e1) {
                Log.e("Add Leads-1", e1.getMessage());
            }

            // The stored rows use the instance leadId, while the request body uses leadIDStatic.
            field.setLeadId(leadId);
            field.setFieldName(obj.getLabelId());
            field.setFieldValue(data);
            field.setFieldGroupId(obj.getGroupId());
            field.setFieldHasCollectionId(obj.isHasCollectionId() ? 1
                    : 0);
            fields.add(field);

            // This block runs once per field and overwrites the same keys each time, so the result
            // equals a single pass after the last field. A missing "mobileNo", "email" or
            // "dateOfBirth" in jo throws, and every key after it in this block is skipped.
            try {
                jsonObject.put("leadData", jo);
                jsonObject.put("primaryMobileNumber",
                        jo.getString("mobileNo"));
                jsonObject.put("primaryEMail",
                        jo.getString("email"));
                jsonObject.put("regionId", JSONObject.NULL);
                jsonObject.put("contactId", JSONObject.NULL);
                jsonObject.put("customId", JSONObject.NULL);
                jsonObject.put("dateOfBirth",
                        jo.getString("dateOfBirth"));
                jsonObject.put("latitude", 0.0);
                jsonObject.put("longitude", 0.0);
                System.out.println("level Data " + jsonObject.toString());

                /* log reference details */
                GsonBuilder gsonBulder = new GsonBuilder();
                Gson gson = gsonBulder.create();
                JsonArray jArray = gson.toJsonTree(listRefrence).getAsJsonArray();
                Log.e("detailss", jArray + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gathers documents, then submits either online or offline. Offline, the lead is stored
     * locally and the screen returns home.
     */
    protected void checkAndUploadFiles() {
        listDoc = new ArrayList<>();
        getListOfDocumentsFromPrefs();
        getListOfDocument();

        deleteNullObjects();

        if (CommonHelper.isOnline(context)) {

            // This stores whatever fields holds at this point. Nothing in this method rebuilds it
            // before the store.
            dao.storeLeadDetails(fields, leadId);

            if (documentPojos != null) {
                if (documentPojos.size() > 0) {

                    // only the first document is posted here
                    for (DocumentPojo pojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context,
                                pojo.getFile());
                        break;
                    }
                } else {
                    validateAndSave();
                }
            } else {
                validateAndSave();
            }

        } else {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();

            dao.storeLeadDetails(fields, leadId);

            if (documentPojos != null && documentPojos.size() > 0) {
                for (DocumentPojo pojo : documentPojos) {
                    dao.storeLeadDocuments(pojo, leadId);
                }
            }

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            EcollectDAO.leadIds.add(leadId);
            Toast.makeText(context,
                    "Lead has been submitted successfully.", Toast.LENGTH_SHORT)
                    .show();
            // Must come before the preferences and static lists are cleared below, because it
            // reads both.
            createJSONObject();

            sharedpreferences = getSharedPreferences("LevelData",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edtr = sharedpreferences.edit();
            // commit() writes synchronously, so the cleared state is on disk before HomeActivity
            // starts. The next lead then begins with no saved values.
            edtr.clear();
            edtr.commit();
            // These lists are static and would otherwise carry this lead's fields into the next
            // one, including the level-two list.
            masterListLevel1.clear();
            dynamicCustFieldList.clear();
            AddLeadLevelTwoDynamicPocActivity.dynamicCustFieldList.clear();

            EcollectDAO.leadIds.remove(leadId);

            fields.clear();

            Toast.makeText(context,
                    "Lead has been submitted successfully.", Toast.LENGTH_SHORT)
                    .show();
            Intent intt = new Intent(context, HomeActivity.class);

            startActivity(intt);
            finish();
        }
    }

    /**
     * Sends the credit score request to the consumer or business endpoint according to
     * isConsumerGroup. Nothing is sent when SaveDataHelper reports invalid data after building the
     * JSON.
     */
    public void fetchCreditScore() {

        JSONObject jsonObject = SaveDataHelper.getJsonForCreditScore("Add Leads-1", context,
                decisionReviewDetailsTVList, decisionReviewViewList, decisionDetailsdynamicCustFieldList,
                productSpinner, subProductSpinner, leadIDStatic);
        if (SaveDataHelper.isValidData()) {

            if (isConsumerGroup) {
                ServerAPIWrapper.getConsumerCreditScore(context,
                        jsonObject.toString());
            } else {
                ServerAPIWrapper.getBusinessCreditScore(context,
                        jsonObject.toString());
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
        }
        System.out.println("json" + jsonObject.toString());

    }

    /**
     * The dialog cannot be cancelled with back or an outside touch. Only the cancel button closes
     * it, and submitting leaves it open.
     */
    public void displayCustomerSearchDialog() {
        TRNSearchdialog = new Dialog(this);
        TRNSearchdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TRNSearchdialog.setContentView(R.layout.customer_search_dialog);
        TRNSearchdialog.setCancelable(false);
        TRNSearchdialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.white)));
        TRNSearchdialog.show();
        customerSearchET = (EditText) TRNSearchdialog
                .findViewById(R.id.customer_search_id);
        customerSearchSubmitBtn = (Button) TRNSearchdialog
                .findViewById(R.id.cust_submitId);
        customerSearchCancelBtn = (Button) TRNSearchdialog
                .findViewById(R.id.cust_cancelId);
        customerSearchSubmitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String TRNSearchString = customerSearchET.getText().toString();
                if (TRNSearchString == null || TRNSearchString.isEmpty()) {
                    customerSearchET.setError("Please enter valid input");
                } else if (isOnlyAlpha(TRNSearchString) || isOnlyNumber(TRNSearchString)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        if (TRNSearchString.isEmpty()) {

                            customerSearchET.setError("Invalid input");
                        } else {
                            jsonObject.put("SearchKeyword", TRNSearchString);
                            jsonObject.put("CustomerType", "Existing");

                        }
                        ServerAPIWrapper.searchExistingCustomer(context,
                                jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    customerSearchET.setError("Please enter valid input");
                }
            }

        });

        customerSearchCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TRNSearchdialog.dismiss();
            }
        });
    }

    /**
     * context must be an Activity because of the cast used to obtain the inflater.
     */
    private void showTRNSearchResultDialog(List<TRNSearchResult> resultList) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(
                context);
        AlertDialog dialog = builderSingle.create();
        dialog.setTitle("Search Result");
        dialog.setCancelable(true);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View customView = inflater.inflate(R.layout.trn_search_result_dialog, null);
        trnListView = (ListView) customView.findViewById(R.id.trn_list_id);
        TRNSearchListViewAdapter adapter = new TRNSearchListViewAdapter(
                getApplicationContext(), resultList);

        trnListView.setAdapter(adapter);
        // 1 is ListView.CHOICE_MODE_SINGLE.
        trnListView.setChoiceMode(1);
        dialog.setView(customView);
        dialog.show();
        trnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Assumes each row layout is a LinearLayout containing R.id.radio_btn.
                LinearLayout layout = (LinearLayout) view;
                RadioButton radioButton = (RadioButton) layout
                        .findViewById(R.id.radio_btn);
                radioButton.setChecked(true);
                TRNSearchResult resutlt = (TRNSearchResult) parent
                        .getItemAtPosition(position);
                populateResultInTextField(resutlt);
                // A tap fills the form and closes the dialog in one step, so a second row cannot
                // be picked without searching again.
                dialog.dismiss();
            }
        });

    }

    /**
     * Clears only EditTexts tagged with these five names. Every EditText in
     * pDetailsdynamicViewList must have a tag, or getTag().toString() throws.
     */
    public void clearTemplateData() {
        int size = pDetailsdynamicViewList.size();

        for (int i = 0; i < size; i++) {
            Object obj = pDetailsdynamicViewList.get(i);
            if (obj instanceof EditText) {
                EditText editText = (EditText) obj;
                if (editText.getTag().toString().equals("tRN")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("firstName")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("lastName")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("dateOfBirth")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("mobileNumber")) {
                    editText.setText("");
                }
            }
        }

    }

    /**
     * Clears the error on every EditText, not only the five that receive values. The same rule
     * applies: each EditText needs a non-null tag.
     */
    private void populateResultInTextField(TRNSearchResult resutlt) {
        int size = pDetailsdynamicViewList.size();

        for (int i = 0; i < size; i++) {
            Object obj = pDetailsdynamicViewList.get(i);
            if (obj instanceof EditText) {
                EditText editText = (EditText) obj;
                editText.setError(null);
                if (editText.getTag().toString().equals("tRN")) {
                    editText.setText(resutlt.getTrn());
                }
                if (editText.getTag().toString().equals("firstName")) {
                    editText.setText(resutlt.getFirstName());
                }
                if (editText.getTag().toString().equals("lastName")) {
                    editText.setText(resutlt.getLastName());
                }
                if (editText.getTag().toString().equals("dateOfBirth")) {
                	editText.setText(resutlt.getDateofBirth());
                }
                if (editText.getTag().toString().equals("mobileNumber")) {
                    editText.setText(resutlt.getMobileNumber());
                }

            }
        }
    }

    /**
     * The placeholder is inserted at index 0, so real customer types start at position 1.
     */
    private void loadCustomerType() {
        List<String> custType = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.customer_arrays)));

        custType.add(0, "-- Customer Type --");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this.getApplicationContext(),
                android.R.layout.simple_spinner_item, custType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customerTypeSpinner.setAdapter(adapter);
        customerTypeSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        try {
            // Replaces the plain adapter set above. If this constructor throws, the plain adapter
            // stays in place.
            CustomerTypeSpinnerAdapter spinnerAdapter = new CustomerTypeSpinnerAdapter(
                    context, custType);
            customerTypeSpinner.setAdapter(spinnerAdapter);
            customerTypeSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        } catch (Exception e) {
            Log.e("Add Leads-1", "Error while extracting data from shared pref", e);
        }

        // The selected item here is the placeholder, because nothing has been chosen yet.
        String custTypeSelectedItem = (String) customerTypeSpinner.getSelectedItem();
    }

    /**
     * Each lookup has its own try, so a missing or wrongly typed view gives "" for that value
     * only. The rest of the request is still built.
     */
    private String getCreditHistoryJsonB2b() {
        String companyTypeString = "";
        String tradeNameString = "";
        CreditHistoryB2bRequestModel creditHistoryB2bRequestModel = new CreditHistoryB2bRequestModel();

        try {
            // This also overwrites the trnString field, which getCreditHistoryJson shares.
            trnString = ((EditText) parentLayout.findViewWithTag("tRN"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            trnString = "";
        }

        try {
            Spinner companyTypeSpinner = (Spinner) parentLayout.findViewWithTag("typeOfCompany");
            Options selectedOption = (Options) companyTypeSpinner.getSelectedItem();

            // The placeholder text includes a trailing space and is compared case-insensitively.
            // Choosing it sends an empty company type.
            if (!selectedOption.getValue().equalsIgnoreCase("Please Select ")) {
                companyTypeString = selectedOption.getValue();
            } else {
                companyTypeString = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            companyTypeString = "";
        }

        try {

            tradeNameString = ((EditText) parentLayout.findViewWithTag("nameOfCompany")).getText().toString();

        } catch (Exception e) {
            e.printStackTrace();

        }
        creditHistoryB2bRequestModel.setTRN(trnString);
        creditHistoryB2bRequestModel.setCompanyType(companyTypeString);
        creditHistoryB2bRequestModel.setTradeName(tradeNameString);
        Gson gson = new Gson();
        return gson.toJson(creditHistoryB2bRequestModel);
    }

    /**
     * Reads form values by tag into the instance fields and serialises them. Document issue date
     * and number are always sent as "".
     */
    private String getCreditHistoryJson() {
        try {
            firstNameString = ((EditText) parentLayout.findViewWithTag("firstName"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            firstNameString = "";
        }
        try {
            lastNameString = ((EditText) parentLayout.findViewWithTag("lastName"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            lastNameString = "";
        }
        try {
            trnString = ((EditText) parentLayout.findViewWithTag("tRN"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            trnString = "";
        }

        try {
            dateOfBirthString = ((EditText) parentLayout
                    .findViewWithTag("dateOfBirth")).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            dateOfBirthString = "";
        }

        CreditHistory creditHistory = new CreditHistory();
        creditHistory.setDocIssueDate("");
        creditHistory.setDocNumber("");
        creditHistory.setFirstName(firstNameString);
        creditHistory.setLastName(lastNameString);
        creditHistory.setTRN(trnString);

        Gson gson = new Gson();

        return gson.toJson(creditHistory);
    }

    private void getDataFromViewLead() {
        SharedPreferences sharedpreferences = getSharedPreferences(
                "myleadsummary", MODE_PRIVATE);
        // levelData is "" when no summary was saved, and createJSONObject then cannot parse it.
        levelData = sharedpreferences.getString("myleadsummarydata", "");
    }

    protected void saveDataInLocalDb() {

        System.out.println("online process");

        sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        // DELETE LEAD ID
        dao.deleteLeadDetails(HomeActivity.autoGeneratedLeadId);

        fields = new ArrayList<>();

        String subProductName = sharedpreferences.getString("subproductName", "");

        String productName = sharedpreferences.getString("productName", "");

        Field productID = new Field();
        productID.setLeadId(HomeActivity.autoGeneratedLeadId);
        productID.setFieldName("productId");
        // The productId row holds the value saved under "productName", and subProductId holds
        // "subproductName".
        productID.setFieldValue(productName);
        productID.setFieldGroupId(null);
        productID.setFieldHasCollectionId(0);
        productID.setIsAutoGeneratedId(1);
        fields.add(productID);

        Field subProductID = new Field();
        subProductID.setLeadId(HomeActivity.autoGeneratedLeadId);
        subProductID.setFieldName("subProductId");
        subProductID.setFieldValue(subProductName);
        subProductID.setFieldGroupId(null);
        subProductID.setFieldHasCollectionId(0);
        subProductID.setIsAutoGeneratedId(1);
        fields.add(subProductID);

        Field trackingStateID = new Field();
        trackingStateID.setLeadId(HomeActivity.autoGeneratedLeadId);
        trackingStateID.setFieldName("trackingState");
        trackingStateID.setFieldValue("Added");
        trackingStateID.setFieldGroupId(null);
        trackingStateID.setFieldHasCollectionId(0);
        trackingStateID.setIsAutoGeneratedId(1);
        fields.add(trackingStateID);

        Field Id = new Field();
        Id.setLeadId(HomeActivity.autoGeneratedLeadId);
        Id.setFieldName("Id");
        Id.setFieldValue("");
        Id.setFieldGroupId(null);
        Id.setFieldHasCollectionId(0);
        Id.setIsAutoGeneratedId(1);
        fields.add(Id);

        for (CustomField obj : dynamicCustFieldList) {
            Field field = new Field();

            String data = "";
            try {
                data = sharedpreferences.getString(obj.getLabelId(), "");
                if (data
                        .matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {

                    // convert the dd-MM-yyyy date
                    data = DateHelper.dateFormater(data);
                }
            } catch (Exception e1) {
                Log.e("Add Leads-1", e1.getMessage());
            }

            field.setLeadId(HomeActivity.autoGeneratedLeadId);
            field.setFieldName(obj.getLabelId());
            field.setFieldValue(data);
            field.setFieldGroupId(obj.getGroupId());
            field.setFieldHasCollectionId(obj.isHasCollectionId() ? 1
                    : 0);
            field.setIsAutoGeneratedId(1);
            fields.add(field);
        }
        // The id is recorded in the shared set before the rows are written.
        EcollectDAO.leadIds.add(HomeActivity.autoGeneratedLeadId);
        dao.storeLeadDetails(fields, HomeActivity.autoGeneratedLeadId);

        for (DocumentPojo pojo : documentPojos) {
            dao.storeLeadDocuments(pojo, HomeActivity.autoGeneratedLeadId);
        }

        Toast.makeText(context, "Lead data saved successfully", Toast.LENGTH_LONG).show();
    }
}
