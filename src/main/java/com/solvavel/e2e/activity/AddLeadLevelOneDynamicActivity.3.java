package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level-one lead capture screen. The static lists and strings below are shared by every instance
 * and are visible to other classes, so their values outlive this activity. Only masterListLevel1
 * is cleared here, and only on cancel.
 */
@SuppressLint("ClickableViewAccessibility") public class AddLeadLevelOneDynamicActivity extends Activity
    implements OnLevelOneCallBack, OnTaskCompleted, HelperInterface, AddLeadJson, OnFileRequestCompleted {

  public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
  public static List<CustomField> pDetailsdynamicCustFieldList = new ArrayList<>();
  public static List<CustomField> decisionDetailsdynamicCustFieldList = new ArrayList<>();
  public static List<CustomField> otherPDetailsdynamicCustFieldList = new ArrayList<>();

  public static String selectedSubPro = "";
  public static List<TemplateData> masterListLevel1 = new ArrayList<>();
  public static String parentname;
  /**
   * An empty string means no lead id is known yet. Saving a draft then passes null instead of an
   * id.
   */
  public static String leadIDStatic = "";
  private Context context;
  private LinearLayout parentLayout;
  private Spinner productGroupSpinner, productSpinner, subProductSpinner;
  private EditText etxTDSR, etxPreApproved, etxMAP, etxIntrestType, etxAddOnPerAnnum, etxAPRrate, etxMaturityDate;
  private CurrencyEditText etxBillSale, etxMonthlyPaymentAmount, extWithoutFees, etxintrestfees, etxProcessingFeesRate,
      etxProcessingAmount, etxTotalAmountPaid;
  private Button btnReset, btnSaveAsDraft, submitButton, generateCRIFReportButton, uploadDocsButton,
      saveButtonOPD, cancelButtonOPD, btnResetMonthlyIncome, btnRefresh;
  private CheckBox userConsentCheckBox;
  private ArrayList<String> data;
  private List<Product> proList;
  private List<SubProduct> subProList;
  private boolean otpStatus = false;
  private Button backButton, dashBoardButton, level2button, btnCalculatetdsr, btnCalulatePayment,
      btnAmortizationSchedule;
  private CustomTextView creditResultText;
  private ImageView myBankLogo, expandImg, expandImgDRD, collaspImg, collaspImgDRD, expandImgOPD, collaspImgOPD;
  private ToggleButton logOut;
  private boolean isValidCreditScore;
  private boolean saveAsDraft=false;
  private List<TextView> dynamicTextViewList = new ArrayList<>();
  private List<Object> dynamicViewList = new ArrayList<>();
  private List<Object> pDetailsdynamicViewList = new ArrayList<>();
  private List<Object> decisionReviewViewList = new ArrayList<>();
  private List<Object> otherPersonalDetailsViewList = new ArrayList<>();
  private List<TextView> personalDetailsTextViewList = new ArrayList<>();
  private List<TextView> decisionReviewDetailsTVList = new ArrayList<>();
  private List<TextView> otherpersonalDetailsTVList = new ArrayList<>();
  JSONObject obj;
  private JSONObject jsonObject = new JSONObject(), jsonAddLead;
  private LinearLayout creditReportLayout, layoutPD, layoutDRD, layoutOPD;
  private SharedPreferences sharedpreferences;
  private ViewSwitcher decisionReviewDetailViewSwitcher, pDetailViewSwitcher, otherPersonalDetailViewSwitcher;
  private CustomButton proceedButton, monthlyIncome, loanDetails;
  private Dialog dialog;

  private String levelName, annualApr, subproductID;
  private boolean isOTPVerified = false;
  private boolean fromSaveOPDButton = false;
  private int dialogCount = 0;
  private String viewContact = "";
  private ImageButton refreshDataBtn;
  private String leadId = "";
  private boolean isProduct = false, isSubProduct = false,isConsumerGroup=false,isBusinessGroup=false;
  protected String productId,productGroupId;
  private String productName,productGroupName;

  /**
   * Wires every listener. All referenced views must already be bound, because each one is
   * dereferenced here without a null check.
   */
  private void setActionToViews() {

    // Checking consent enables proceed only if the credit score was marked valid; with an invalid
    // score the button is left as it was. Unchecking always disables and dims it.
    userConsentCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (userConsentCheckBox.isChecked()) {
          if(isValidCreditScore) {
            proceedButton.setEnabled(true);
            proceedButton.setAlpha(1.0f);
          }
        } else {
          proceedButton.setEnabled(false);
          proceedButton.setAlpha(.5f);
        }
      }
    });

    level2button.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {

        levelName = "Level 2";
      }
    });
    btnSaveAsDraft.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        // The three spinner checks short-circuit in order, so a failed product group skips the
        // product and sub-product checks.
        if (validateProductGroup() && validateProduct() && validateSubProduct()) {
          saveAsDraft = true;
          if (DataValidateHelper.validateRequiredFields_draft("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
              dynamicCustFieldList, getLayoutInflater())) {
            // Passing null instead of the empty id lets SaveDataHelper build the payload without
            // an existing lead id.
            if (!leadIDStatic.equalsIgnoreCase("")) {
              jsonObject =
                  SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
                      dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
              Log.i("postJson", jsonObject.toString());
            } else {
              jsonObject =
                  SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
                      dynamicCustFieldList, productSpinner, subProductSpinner, null);
              Log.i("postJson", jsonObject.toString());
            }
            // If any getJSONObject or getString below throws, the rest of this block is skipped.
            // addLead is still sent with whatever fields were put before the failure.
            try {
              obj = jsonObject.getJSONObject("leadData");
              // Lookups go through the parent of parentLayout, so tagged views outside
              // parentLayout are also found.
              ViewGroup container = (ViewGroup) parentLayout.getParent();
              EditText etxMonthlyInterestRate =
                  (EditText) container.findViewWithTag("addonRate");
              CurrencyEditText etxLoanAmount =
                  (CurrencyEditText) container.findViewWithTag("loanAmount");
              // Middle name is optional. A missing view throws here and is swallowed, and an empty
              // value is not put. The key "MiddleName" is distinct from "middleName" read further
              // down, because JSON keys are case-sensitive.
              try {
                EditText etxMiddleName = container.findViewWithTag("middleName");
                if (etxMiddleName.getText().toString() != null && etxMiddleName.getText().toString().length() != 0) {
                  obj.put("MiddleName", etxMiddleName.getText().toString());
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
              obj.put("loanAmount", String.valueOf(etxLoanAmount.getTextCurrency()));
              obj.put("monthlyInterestRate", String.valueOf(etxMonthlyInterestRate.getText()));
              obj.put("ProductGroupId", productGroupId);
              // Throws if branchPreferenceId is absent, which aborts the rest of the outer block.
              // The key is removed only at the end, after both copies have read it.
              obj.put("branchId", obj.getString("branchPreferenceId"));
              obj.put("branchName", "");
              obj.put("ContactId", JSONObject.NULL);
              obj.put("TRN", obj.getString("trn"));
              obj.put("WorkFlowName", "ConsumerLoanWF");
              // Loan-calculation fields are best effort. A failure stops the remaining puts in
              // this block but not the header fields that follow.
              try {
                obj.put("tdsr", etxTDSR.getText().toString());
                obj.put("maxTdsr", "");
                obj.put("preApprovalStatus", etxPreApproved.getText().toString());
                obj.put("map", etxMAP.getText().toString());
                obj.put("addOnRate", etxMonthlyInterestRate.getText().toString());
                obj.put("levelOneInterestType", etxIntrestType.getText().toString());
                obj.put("levelOneAddOnPerAnnum", etxAddOnPerAnnum.getText().toString());
                obj.put("levelOneMonthlyPaymentAmount", etxMonthlyPaymentAmount.getTextCurrency());
                obj.put("levelOneMaturityDate", etxMaturityDate.getText().toString());
                obj.put("levelOneMonthlyAprRate", etxAPRrate.getText().toString());
                obj.put("levelOneAmountRepaid", etxTotalAmountPaid.getTextCurrency().toString());
                obj.put("levelOneProcessingFeeAmount", etxProcessingAmount.getTextCurrency().toString());
                obj.put("levelOneAnnualizedAprRate", annualApr);
                obj.put("levelOneInterestWithFees", etxintrestfees.getTextCurrency().toString());
                obj.put("levelOneInterestWithoutFees", extWithoutFees.getTextCurrency().toString());
                obj.put("levelOneProcessingFeeRate", etxProcessingFeesRate.getTextCurrency().toString());
                obj.put("levelOneBillOfSaleFee", etxBillSale.getTextCurrency().toString());
              } catch (Exception e) {
                e.printStackTrace();
              }
              jsonObject.put("leadData", obj);
              jsonObject.put("productId", productId);
              jsonObject.put("subproductId", subproductID);
              jsonObject.put("productName", "");
              jsonObject.put("subproductName", "");
              jsonObject.put("branchId", obj.getString("branchPreferenceId"));
              jsonObject.put("branchName", "");
              jsonObject.put("FirstName", obj.getString("firstName"));
              jsonObject.put("MiddleName", obj.getString("middleName"));
              jsonObject.put("LastName", obj.getString("lastName"));
              jsonObject.put("PrimaryMobileNumber", obj.getString("mobileNo"));
              jsonObject.put("PrimaryEMail", obj.getString("email"));
              jsonObject.put("dateOfBirth", obj.getString("dateOfBirth"));
              jsonObject.put("ContactId", JSONObject.NULL);
              // Reads back the value put under WorkFlowName just above, not a value from the form.
              jsonObject.put("WorkFlowName", obj.getString("WorkFlowName"));
              jsonObject.put("TRN", obj.getString("trn"));
              jsonObject.put("AccountNumber", "");
              jsonObject.put("latitude", 0.0);
              jsonObject.put("longitude", 0.0);
              jsonObject.put("ProductGroupId", productGroupId);
              jsonObject.put("regionId", JSONObject.NULL);
              jsonObject.put("contactId", JSONObject.NULL);
              jsonObject.put("customId", JSONObject.NULL);

              // Must stay after every read of branchPreferenceId above; removing it earlier would
              // make those getString calls throw.
              if (!obj.isNull("branchPreferenceId")) {
                obj.remove("branchPreferenceId");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
           // Runs even when the enrichment above failed part way.
           ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this, jsonObject.toString());
          }
        }
      }
    });
    btnCalculatetdsr.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {

        try {
          btnCalculateTDSR();
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    });
    // ACTION_DOWN returns true so this view also receives ACTION_UP. The press dims the logo to
    // 0.6 alpha and release restores it. Other actions return false.
    myBankLogo.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {

        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            myBankLogo.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            myBankLogo.setAlpha(1f);
            // The external page opens only when a connection is present; otherwise an alert is
            // shown and nothing is launched.
            if(CommonHelper.isOnline(getApplicationContext()))
            {
              String url="http://www.lender-site.example/financial/";
              Intent i= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              startActivity(i);
            }else
            {
              CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "Need internet connection to complete this action.");
            }

            return true;
          default:
            return false;
        }
      }
    });
    logOut.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        CommonHelper.logout(AddLeadLevelOneDynamicActivity.this);
      }
    });
    backButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            backButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            backButton.setAlpha(1f);
            onBackPressed();
            return true;
          default:
            return false;
        }
      }
    });
    btnResetMonthlyIncome.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        try {
          resetMonthlyData();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    loanDetails.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        showDialogFirst();
        Log.e("sd", "fgfg");
      }
    });

    monthlyIncome.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        // The counter is reset on every open of the monthly dialog.
        dialogCount = 0;
        showMonthlyDialog();
      }
    });

    btnCalulatePayment.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        try {
          calculatePayment();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    btnAmortizationSchedule.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        downLoadAmortization();
      }
    });
    btnReset.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Log.e("reset", "reset");

        try {
          resetData();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    btnRefresh.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        try {
          refreshData();
        } catch (Exception e) {
          e.printStackTrace();
        }
        Log.e("refresh", "refresh");
      }
    });
    submitButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        // The submit flow runs only from the "Yes" button. levelName is set before
        // checkAndUploadFiles so that call sees "submit".
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to submit ?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface arg0, int arg1) {
            levelName = "submit";
            checkAndUploadFiles();
          }
        });
        AlertDialog alert11 = alertDialogBuilder.create();
        // Window styling is applied after create() and before show().
        alert11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert11.show();

      }
    });
    uploadDocsButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent upload = new Intent(context, UploadDocumentsE2EActivity.class);
        // The level is set both on the static indicator and as an intent extra, with the same
        // value of 1.
        E2EHelper.LEVEL_INDICATOR = 1;
        upload.putExtra("LEVEL", 1);
        startActivity(upload);
      }
    });

    dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            dashBoardButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            dashBoardButton.setAlpha(1f);
            onBackPressed();
            return true;
          default:
            return false;
        }
      }
    });

    refreshDataBtn.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            refreshDataBtn.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            refreshDataBtn.setAlpha(1f);
            fetchCreditScore();
            return true;
          default:
            return false;
        }
      }
    });

    generateCRIFReportButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            generateCRIFReportButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            generateCRIFReportButton.setAlpha(1f);
            // The same JSON builder serves both groups; only the endpoint differs. isValidData
            // reflects the most recent SaveDataHelper call, so it is checked right after
            // generation.
            if(isConsumerGroup) {
              JSONObject json = SaveDataHelper.generateJsonForCRIFReport("Add Leads-1", context, productSpinner, subProductSpinner,
                  personalDetailsTextViewList, pDetailsdynamicViewList, pDetailsdynamicCustFieldList, decisionReviewDetailsTVList,
                  decisionReviewViewList, decisionDetailsdynamicCustFieldList, leadIDStatic);
              if (SaveDataHelper.isValidData()) {
                ServerAPIWrapper.generateConsumerCreditReport(context, json.toString());
              } else {
                Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
              }
            }
            else{
              JSONObject json = SaveDataHelper.generateJsonForCRIFReport("Add Leads-1", context, productSpinner, subProductSpinner,
                  personalDetailsTextViewList, pDetailsdynamicViewList, pDetailsdynamicCustFieldList, decisionReviewDetailsTVList,
                  decisionReviewViewList, decisionDetailsdynamicCustFieldList, leadIDStatic);
              Log.d("Add Leads-1","json:: "+json.toString());
              if (SaveDataHelper.isValidData()) {
                ServerAPIWrapper.generateBusinessCreditReport(context, json.toString());
              } else {
                Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
              }
            }

            return true;
          default:
            return false;
        }
      }
    });
    creditReportLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    });
    proceedButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            proceedButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            proceedButton.setAlpha(1f);
            if (userConsentCheckBox.isChecked()) {
              // Validation runs twice: first for the add-lead payload, then for the credit-score
              // fields. isValidData is re-read after each call because it holds only the latest
              // result.
              jsonAddLead = SaveDataHelper.validateAndGetJsonForAddLead(sharedpreferences, "Add Leads-1", context, productSpinner,
                  subProductSpinner, personalDetailsTextViewList, pDetailsdynamicViewList, pDetailsdynamicCustFieldList, decisionReviewDetailsTVList,
                  decisionReviewViewList, decisionDetailsdynamicCustFieldList, leadIDStatic);
              System.out.println("Json" + jsonAddLead.toString());
              Map<String, ?> allEntries = sharedpreferences.getAll();
              for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                Log.d("map values:::", entry.getKey() + ": " + entry.getValue().toString());
              }
              if (SaveDataHelper.isValidData()) {

                // The return value is not used; this call matters only for the validity flag it
                // leaves behind.
                SaveDataHelper.getJsonForCreditScore("Add Leads-1", context, decisionReviewDetailsTVList, decisionReviewViewList,
                    decisionDetailsdynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
                if (SaveDataHelper.isValidData()){
                  // With OTP verified, the existing lead is edited under leadId. Otherwise a new
                  // lead is added and saveAsDraft is cleared, so this add is not marked as a
                  // draft.
                  if (isOTPVerified) {
                    try {
                      jsonAddLead.put("id", leadId);
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                    ServerAPIWrapper.editLeadUmeed(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());
                  } else {
                    saveAsDraft = false;
                    ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());
                  }
                } else {
                  Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
                }
              } else {
                Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
              }
            } else {
              CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1",
                  "Please select Customer consent.");
            }
            return true;
          default:
            return false;
        }
      }
    });
    // jsonAddLead must already have been built by the proceed button; here it is only read and
    // extended. Other-details keys are merged into its leadData as strings, and a key that already
    // exists is overwritten.
    saveButtonOPD.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        saveButtonOPD.setAlpha(1f);
        JSONObject otherDetailsJson = SaveDataHelper.validateOtherPersonalDetails("Add Leads-1", context, productSpinner, subProductSpinner,
            otherpersonalDetailsTVList, otherPersonalDetailsViewList, otherPDetailsdynamicCustFieldList, leadIDStatic);
        if (SaveDataHelper.isValidData()) {
          try {
            JSONObject otherDetailsLeadData = otherDetailsJson.getJSONObject("leadData");
            Iterator<String> keysOuter = otherDetailsLeadData.keys();
            while (keysOuter.hasNext()) {
              String key = keysOuter.next();
              jsonAddLead.getJSONObject("leadData").put(key, otherDetailsLeadData.get(key).toString());
            }
            jsonAddLead.put("id", leadId);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          // Set before the request is issued.
          fromSaveOPDButton=true;
          ServerAPIWrapper.editLeadUmeed(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());
        } else {
          Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
        }

      }
    });
    cancelButtonOPD.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        cancelButtonOPD.setAlpha(1f);

        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Do you want to cancel?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface arg0, int arg1) {
           // Cancelling marks the lead "salesrejected" with the current date, wipes all LevelData
           // preferences, clears the form and master list, then returns to home and finishes this
           // screen.
           otpStatus = false;
            ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils
                .createJsonForUpdateLeadStatus("salesrejected", "", "", DateHelper.currentDate(), "", leadIDStatic));
            sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            Editor SharedPreferences_editor = sharedpreferences.edit();
            SharedPreferences_editor.clear();
            SharedPreferences_editor.commit();
            parentLayout.removeAllViewsInLayout();
            masterListLevel1.clear();
            Intent i = new Intent(context, HomeActivity.class);
            startActivity(i);
            finish();
          }
        });
        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert11.show();
      }

    });

    // A group change clears the dynamic form and resets businessTypeListWithId to a single
    // "Select" entry with an empty id.
    productGroupSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        parentLayout.removeAllViewsInLayout();
        ProductGroup productGroup = (ProductGroup) productGroupSpinner.getSelectedItem();
        ValidationHelper.businessTypeListWithId = new ArrayList<>();
        GenericSpinnerData spinnerDataCustom = new GenericSpinnerData();
        spinnerDataCustom.setId("");
        spinnerDataCustom.setName("Select");
        ValidationHelper.businessTypeListWithId.add(spinnerDataCustom);
        if (productGroup != null) {
          productGroupId = productGroup.getId();
          productGroupName = productGroup.getName();
          // The match is case-sensitive on "Consumer". Any other group name, including an empty
          // one, is treated as business.
          if(productGroupName.contains("Consumer")){
            isConsumerGroup=true;
            isBusinessGroup=false;
          }else{
            isBusinessGroup=true;
            isConsumerGroup=false;
          }
          parentname = productGroup.getParentName();
          try {
            // No server fetch is made for an empty id or in view-contact mode. If this path
            // throws, business-type data is requested and products are loaded from the group's own
            // list instead.
            if (!productGroupId.isEmpty()&&!viewContact.equalsIgnoreCase("true")) {
              ServerAPIWrapper.getCategoryItemByParentId(context, productGroupId);
              isProduct=true;
            }
          } catch (Exception e) {
            if (!productGroupId.isEmpty()) {
              ServerAPIWrapper.getDataForBusinessType(context, productGroupId);
            }
            proList = productGroup.getSubProducts();
            loadProductData(proList, i);

          }
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    //Product Spinner
    productSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      // Same reset as for the group spinner. Sub-products are fetched by product id when it is
      // non-empty.
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        parentLayout.removeAllViewsInLayout();
        Product product = (Product) productSpinner.getSelectedItem();
        ValidationHelper.businessTypeListWithId = new ArrayList<>();
        GenericSpinnerData spinnerDataCustom = new GenericSpinnerData();
        spinnerDataCustom.setId("");
        spinnerDataCustom.setName("Select");
        ValidationHelper.businessTypeListWithId.add(spinnerDataCustom);
        if (product != null) {
          productId = product.getId();
          productName = product.getName();
          parentname = product.getParentName();
          try {
            if (!productId.isEmpty()) {
              ServerAPIWrapper.getCategoryItemByParentId(context, productId);
              isSubProduct=true;
            }
          } catch (Exception e) {
            productId.isEmpty();

            subProList = product.getSubProducts();
            loadSubProductData(subProList, i);
          }
        }

      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    // Sub-Product Spinner
    subProductSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
          parentLayout.removeAllViewsInLayout();
          SubProduct subPro = (SubProduct) subProductSpinner.getSelectedItem();
          // Position 0 is skipped, and the form stays hidden until a real sub-product is chosen.
          if (subPro != null && i > 0) {

            sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            Editor SharedPreferences_editor = sharedpreferences.edit();
            // The sub-product id is stored under "subproductName" and productId under
            // "productName".
            SharedPreferences_editor.putString("subproductName", subPro.getId());
            SharedPreferences_editor.putString("productName", productId);
            // Only this branch commits, so in view-contact mode none of the edits above are
            // written.
            if (!viewContact.equalsIgnoreCase("true")) {
              SharedPreferences_editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
              SharedPreferences_editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
              SharedPreferences_editor.commit();

            }
            selectedSubPro = subPro.getName();
            subproductID = subPro.getId();

            try {
              // Failures while resetting document buttons are ignored so the form is still built.
              CommonUploadDocActivity.makeFalseAllDocBtn();
            } catch (Exception e) {

            }
            // The form is built from locally cached master data, with no network call.
            String cacheMasterData = GetMasterFieldsHelper.readProducts(context);
            createUIInOffline(cacheMasterData);
            loadCustomerType();
          } else {
            parentLayout.setVisibility(View.GONE);
          }
          // Any sub-product selection clears consent and the credit result. If consent was
          // checked, the listener above fires and disables proceed.
          userConsentCheckBox.setChecked(false);
          creditResultText.setText("");

        } catch (Exception e) {
          e.printStackTrace();
          Log.e("Add Leads-1", e.getLocalizedMessage());
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Each header toggles its icons and section. isShown is also false when an ancestor is hidden,
    // so the toggle follows what is actually visible.
    layoutPD.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        collaspImg.setVisibility(collaspImg.isShown() ? View.GONE : View.VISIBLE);
        expandImg.setVisibility(expandImg.isShown() ? View.GONE : View.VISIBLE);
        pDetailViewSwitcher.setVisibility(pDetailViewSwitcher.isShown() ? View.GONE : View.VISIBLE);
      }
    });

    layoutDRD.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        collaspImgDRD.setVisibility(collaspImgDRD.isShown() ? View.GONE : View.VISIBLE);
        expandImgDRD.setVisibility(expandImgDRD.isShown() ? View.GONE : View.VISIBLE);
        decisionReviewDetailViewSwitcher.setVisibility(decisionReviewDetailViewSwitcher.isShown() ? View.GONE : View.VISIBLE);
      }
    });

    layoutOPD.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        collaspImgOPD.setVisibility(collaspImgOPD.isShown() ? View.GONE : View.VISIBLE);
        expandImgOPD.setVisibility(expandImgOPD.isShown() ? View.GONE : View.VISIBLE);
        otherPersonalDetailViewSwitcher.setVisibility(otherPersonalDetailViewSwitcher.isShown() ? View.GONE : View.VISIBLE);

      }
    });
  }


}
