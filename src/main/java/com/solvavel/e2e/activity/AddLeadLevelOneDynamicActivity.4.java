package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentifications;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Level-one lead screen: helpers for resetting and calculating loan fields,
 * building the add-lead payload, and saving or posting it to the server.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted,
		HelperInterface, AddLeadJson, OnFileRequestCompleted {

	private LinearLayout parentLayout;
	private Context context;
	private String leadId = "";
	private boolean isOTPVerified = false;
	private EditText etxTDSR, etxPreApproved, etxMAP;
	private EditText etxIntrestType, etxAddOnPerAnnum,
			etxMaturityDate, etxEquilantMonthly;
	private CurrencyEditText etxMonthlyPaymentAmount, etxTotalAmountPaid, etxProcessingAmount,
			etxProcessingFeesRate, etxBillSale;
	private EditText etxAPRrate;
	private CurrencyEditText etxintrestfees, extWithoutFees;
	private JSONObject jsonAddLead;
	JSONObject obj;
	private Button btnAmortizationSchedule;
	private String annualApr, matorityDate, processingPaymentAmount, productName, totalAmount;

	/**
	 * Static lists are shared by all instances of this activity and keep their contents across
	 * activity recreation.
	 */
	public static List<CustomField> dynamicCustFieldList = new ArrayList<>();

	public static List<CustomField> pDetailsdynamicCustFieldList = new ArrayList<>();
	public static List<CustomField> decisionDetailsdynamicCustFieldList = new ArrayList<>();
	public static List<CustomField> otherPDetailsdynamicCustFieldList = new ArrayList<>();
	private List<DocumentPojo> documentPojos = new ArrayList<>();
	private String subproductID;
	private boolean isImageFlag;
	private List<ProfileIdentifications> listDoc;
	private File payeeImageFile;
	private int addOnRate = 0;


	/**
	 * Clears every income and debt field found by tag under the parent of parentLayout, then the
	 * TDSR, pre-approval and MAP outputs. Each lookup is cast and used without a null check, so a
	 * tag missing from the layout throws NullPointerException and leaves later fields uncleared.
	 */
	private void resetMonthlyData() {
		ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
		((EditText) viewGroup.findViewWithTag("grossEmploymentIncome")).setText("");
		((EditText) viewGroup.findViewWithTag("commissions")).setText("");
		((EditText) viewGroup.findViewWithTag("rentlIncome")).setText("");
		((EditText) viewGroup.findViewWithTag("otherIncome")).setText("");
		((EditText) viewGroup.findViewWithTag("mortgageOnPrincipalResidence")).setText("");
		((EditText) viewGroup.findViewWithTag("mortgageOnOtherProperties")).setText("");
		((EditText) viewGroup.findViewWithTag("propertyTaxes")).setText("");
		((EditText) viewGroup.findViewWithTag("propertyInsurance")).setText("");
		((EditText) viewGroup.findViewWithTag("rentFees")).setText("");
		((EditText) viewGroup.findViewWithTag("bankLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("creditUnionLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("staffLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("creditCard")).setText("");
		((EditText) viewGroup.findViewWithTag("personalLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("carLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("hirePurchase")).setText("");
		((EditText) viewGroup.findViewWithTag("otherDebt")).setText("");

		etxTDSR.setText("");
		etxPreApproved.setText("");
		etxMAP.setText("");
	}

	private void btnCalculateTDSR() {
		ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
		EditText etxMonthlyIncome = (EditText) viewGroup
				.findViewWithTag("tMonthlyIncome");
		EditText etxMonthlyPayments = (EditText) viewGroup
				.findViewWithTag("totalMonthlyPayments");

		// Only empty text is caught here; whitespace-only input passes and is sent as it stands.
		if (etxMonthlyIncome.getText().toString()
				.equalsIgnoreCase("")
				|| etxMonthlyPayments.getText()
				.toString().equalsIgnoreCase("")) {
			Toast.makeText(AddLeadLevelOneDynamicActivity.this,
					"Please fill loans and Morgage details",
					Toast.LENGTH_SHORT).show();
		} else {
			JSONObject jsonObject = new JSONObject();
			try {
				// ClientType is always "payday", and both totals go to the server as raw text, not
				// parsed numbers.
				jsonObject.put("ClientType", "payday");
				jsonObject.put("TotalMonthlyIncome",
						etxMonthlyIncome.getText().toString());
				jsonObject.put("TotalMonthlyPayments",
						etxMonthlyPayments.getText()
								.toString());
				ServerAPIWrapper.calculateTDSR(
						AddLeadLevelOneDynamicActivity.this,
						jsonObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clears the calculated payment outputs and hides the amortization button. An exception on one
	 * field, such as an unbound view, is printed and swallowed, so the fields after it keep their
	 * values.
	 */
	private void resetData() {
		try {
			etxIntrestType.setText("");
			etxAddOnPerAnnum.setText("");
			etxMonthlyPaymentAmount.setText("");
			etxMaturityDate.setText("");
			etxEquilantMonthly.setText("");
			etxTotalAmountPaid.setText("");
			etxProcessingAmount.setText("");
			etxAPRrate.setText("");
			etxintrestfees.setText("");
			extWithoutFees.setText("");
			etxProcessingFeesRate.setText("");
			etxBillSale.setText("");
			btnAmortizationSchedule.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Moves both spinners back to their first entry and empties tenure and start date, so a later
	 * calculation sends the placeholder values.
	 */
	private void refreshData() {
		ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
		((Spinner)viewGroup.findViewWithTag("paymentFrequency")).setSelection(0);
		((Spinner)viewGroup.findViewWithTag("financeFees")).setSelection(0);
		((EditText)viewGroup.findViewWithTag("loanTenure")).setText("");
		((EditText)viewGroup.findViewWithTag("loanRequiredOn")).setText("");
	}

	/**
	 * Sends the values from the last payment calculation (annualApr, matorityDate, totalAmount,
	 * processingPaymentAmount) as they stand. JSONObject.put with a null value removes the key, so
	 * any field still unset is left out of the request.
	 */
	private void downLoadAmortization(){
		try {
			JSONObject jsonObject = new JSONObject();
			ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
			jsonObject.put("LoanAmount", String.valueOf(((CurrencyEditText) viewGroup.findViewWithTag("loanAmount")).getTextCurrency()));
			jsonObject.put("AnnualAPR",annualApr);
			Options SelectedPay = (Options) ((Spinner) viewGroup.findViewWithTag("paymentFrequency")).getSelectedItem();
			// The "Please Select" placeholder is sent as an empty string, not as its option value.
			if (SelectedPay.getValue().toString().contains("Please Select")){
				jsonObject.put("PaymentFrequency", "");
			}
			else{
				jsonObject.put("PaymentFrequency", SelectedPay.getValue().toString());
			}
			jsonObject.put("LoanTenor", ((EditText) viewGroup.findViewWithTag("loanTenure")).getText().toString());
			EditText etxDate = (EditText) viewGroup.findViewWithTag("loanRequiredOn");
			changeDateFormat(etxDate.getText().toString());
			jsonObject.put("LoanStartDate", changeDateFormat(etxDate.getText().toString()));
			jsonObject.put("MaturityDate", matorityDate);
			jsonObject.put("TotalAmount",totalAmount);
			jsonObject.put("ProcessingFeeAmount",processingPaymentAmount);
			Options selectFees = (Options) ((Spinner) viewGroup.findViewWithTag("financeFees")).getSelectedItem();
			// IsFinanceFee becomes "" for the placeholder and the strings "true" or "false" for
			// Yes or No. Any other option value leaves the key out.
			if (selectFees.getValue().toString().contains("Please Select")){
				jsonObject.put("IsFinanceFee", "");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("Yes")){
				jsonObject.put("IsFinanceFee", "true");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("No")){
				jsonObject.put("IsFinanceFee", "false");
			}

			ServerAPIWrapper.calculateAmortizationSchedule(context,jsonObject.toString());
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Any exception while reading views or building JSON is printed, and no request is sent.
	 */
	private void calculatePayment(){
		try {
			JSONObject jsonObject = new JSONObject();
			ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
			Options selectLoan = (Options) ((Spinner) viewGroup.findViewWithTag("loanType")).getSelectedItem();
			if (selectLoan.getValue().toString().contains("Please Select")){
				jsonObject.put("LoanType", "");
			}
			else{
				// Every non-placeholder loan type is sent as "Personal", whichever option was
				// picked.
				jsonObject.put("LoanType", "Personal");
			}
			Options SelectedPay = (Options) ((Spinner) viewGroup.findViewWithTag("paymentFrequency")).getSelectedItem();
			if (SelectedPay.getValue().toString().contains("Please Select")){
				jsonObject.put("PaymentFrequency", "");
			}
			else{
				jsonObject.put("PaymentFrequency", SelectedPay.getValue().toString());
			}
			Options selectFees = (Options) ((Spinner) viewGroup.findViewWithTag("financeFees")).getSelectedItem();
			if (selectFees.getValue().toString().contains("Please Select")){
				jsonObject.put("IsFinanceFee", "");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("Yes")){
				jsonObject.put("IsFinanceFee", "true");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("No")){
				jsonObject.put("IsFinanceFee", "false");
			}
			jsonObject.put("LoanTenor", ((EditText) viewGroup.findViewWithTag("loanTenure")).getText().toString());
			EditText etxDate = (EditText) viewGroup.findViewWithTag("loanRequiredOn");
			changeDateFormat(etxDate.getText().toString());
			jsonObject.put("LoanStartDate", changeDateFormat(etxDate.getText().toString()));
			jsonObject.put("Principal", String.valueOf(((CurrencyEditText) viewGroup.findViewWithTag("loanAmount")).getTextCurrency()));
			// String.valueOf on the field's Editable yields its current text, so an empty field
			// sends "".
			jsonObject.put("AddOnRate", String.valueOf(((EditText) viewGroup.findViewWithTag("addonRate")).getText()));
			jsonObject.put("ProductName", productName);

			ServerAPIWrapper.calculatePaymentDetail(context,jsonObject.toString());
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	private List<TextView> dynamicTextViewList = new ArrayList<>();
	private List<Object> dynamicViewList = new ArrayList<>();
	private List<Object> pDetailsdynamicViewList = new ArrayList<>();
	private List<Object> decisionReviewViewList = new ArrayList<>();
	private List<Object> otherPersonalDetailsViewList = new ArrayList<>();
	private List<TextView> personalDetailsTextViewList = new ArrayList<TextView>();
	private List<TextView> decisionReviewDetailsTVList = new ArrayList<TextView>();
	private List<TextView> otherpersonalDetailsTVList = new ArrayList<TextView>();
	private SharedPreferences sharedpreferences;

	protected String productGroupId, productId;
	private Spinner productSpinner, subProductSpinner;
	private boolean saveAsDraft = false;

	/**
	 * Static and shared across instances; an empty string means no lead has been created yet.
	 */
	public static String leadIDStatic = "";

	/**
	 * Three validation stages run in order, each gated by SaveDataHelper.isValidData(), which
	 * reflects only the latest helper call. The credit-score stage's result is not kept; only its
	 * validity gate is used. Only a failure at the third stage shows a toast; the first two stop
	 * silently.
	 */
	private void validateFieldsAndPostData() {
		Log.d("Add Leads-1", "Inside validateFieldsAndPostData");

			// Retrieve values form dynamic view for personalDetails
			jsonAddLead = SaveDataHelper.validateAndGetJsonForAddLead(sharedpreferences, "Add Leads-1", context,
					productSpinner, subProductSpinner, personalDetailsTextViewList, pDetailsdynamicViewList,
					pDetailsdynamicCustFieldList, decisionReviewDetailsTVList, decisionReviewViewList,
					decisionDetailsdynamicCustFieldList, leadIDStatic);

			if (SaveDataHelper.isValidData()) {
				// Retrieve data for Credit Score from Dynamic view
				SaveDataHelper.getJsonForCreditScore("Add Leads-1", context, decisionReviewDetailsTVList,
						decisionReviewViewList, decisionDetailsdynamicCustFieldList, productSpinner, subProductSpinner,
						leadIDStatic);

				if (SaveDataHelper.isValidData()) {
					// Retrieve values for Other Personal Details from Dynamic
					// view
					JSONObject jsonOtherPersonalDetails = SaveDataHelper.validateOtherPersonalDetails("Add Leads-1",
							context, productSpinner, subProductSpinner, otherpersonalDetailsTVList,
							otherPersonalDetailsViewList, otherPDetailsdynamicCustFieldList, leadIDStatic);

					if (SaveDataHelper.isValidData()) {
						// Merge the other personal details into the lead data
						try {
							JSONObject leadData = jsonOtherPersonalDetails.getJSONObject("leadData");
							Iterator<String> jsonIterator = leadData.keys();
							while (jsonIterator.hasNext()) {
								String key = jsonIterator.next();
								// Every merged value is stored as its toString() form, so nested
								// objects become JSON text, and keys already in leadData are
								// overwritten.
								jsonAddLead.getJSONObject("leadData").put(key, (leadData.get(key)).toString());
							}
							// getString throws if emailAddress, mobileNumber, BranchId or trn is
							// absent; the catch then skips the puts that follow.
							jsonAddLead.getJSONObject("leadData").put("WORKFLOWNAME","ConsumerLoanWF");
							jsonAddLead.getJSONObject("leadData").put("PrimaryEMail", jsonAddLead.getString("emailAddress"));
							jsonAddLead.getJSONObject("leadData").put("mobileNumber", jsonAddLead.getString("mobileNumber"));
							jsonAddLead.put("BranchId", jsonAddLead.getString("BranchId"));
							jsonAddLead.put("TRN", jsonAddLead.getString("trn"));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// A verified OTP means the lead already exists, so its id is attached and
						// the edit call is made instead of an add.
						if (isOTPVerified) {
							// Update the existing lead
							try {
								jsonAddLead.put("id", leadId);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							try {
								jsonAddLead.getJSONObject("leadData").put("WORKFLOWNAME","ConsumerLoanWF");
								jsonAddLead.getJSONObject("leadData").put("PrimaryEMail", jsonAddLead.getString("emailAddress"));
								jsonAddLead.getJSONObject("leadData").put("mobileNumber", jsonAddLead.getString("mobileNumber"));
								jsonAddLead.put("BranchId", jsonAddLead.getString("BranchId"));
								jsonAddLead.put("TRN", jsonAddLead.getString("trn"));
							}
							catch (Exception e){
								e.printStackTrace();
							}

							ServerAPIWrapper.editLeadUmeed(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());

						} else {
							try {
								jsonAddLead.getJSONObject("leadData").put("WORKFLOWNAME","ConsumerLoanWF");
								jsonAddLead.getJSONObject("leadData").put("PrimaryEMail", jsonAddLead.getString("emailAddress"));
								jsonAddLead.getJSONObject("leadData").put("mobileNumber", jsonAddLead.getString("mobileNumber"));
								jsonAddLead.put("BranchId", jsonAddLead.getString("BranchId"));
								jsonAddLead.put("TRN", jsonAddLead.getString("trn"));
							}
							catch (Exception e){
								e.printStackTrace();
							}
							saveAsDraft = false;
							ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this, jsonObject.toString());
						}
					} else {
						Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
					}
				}
			}
	}

	private JSONObject jsonObject = new JSONObject();

	private List<File> payerImageList = new ArrayList<>();

	/**
	 * Only one upload or save happens per call, in this priority: the payee image, else the first
	 * listed document, else build the lead payload and request an OTP.
	 */
	private void validateAndSave() {
		if (validate()) {
			listDoc = new ArrayList<>();
			getListOfDocumentsFromPrefs();
			getListOfDocument();

			deleteNullObjects();

			System.out.println(documentPojos);


			if (payeeImageFile != null && payeeImageFile.exists()) {
				// Cleared first so the list holds exactly the one payee image being posted.
				payerImageList.clear();
				payerImageList.add(payeeImageFile);
				isImageFlag = true;
				ServerAPIWrapper.postPayerDocuments(AddLeadLevelOneDynamicActivity.this, payerImageList);
			}
			else if (documentPojos != null && documentPojos.size() > 0) {
				// Only the first document is posted here
				for (DocumentPojo document : documentPojos) {
					File file = document.getFile();
					ServerAPIWrapper.postPayerDocuments(AddLeadLevelOneDynamicActivity.this, file);
					break;
				}
			}
			else {
				// An empty leadIDStatic means no existing lead, so the helper is given null
				// instead of an id.
				if (!leadIDStatic.equalsIgnoreCase("")) {
					jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,
							subProductSpinner, leadIDStatic);

						Log.i("postJson", jsonObject.toString());


				} else {
					jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,
							subProductSpinner, null);

						Log.i("postJson", jsonObject.toString());

				}

				try {
					obj = jsonObject.getJSONObject("leadData");
					// Loan amount and add-on rate sit in their own try, so a missing tag does not
					// stop the remaining lead fields.
					try {
						ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
						EditText addonRate = (EditText) viewGroup.findViewWithTag("addonRate");
						CurrencyEditText loanAmount = (CurrencyEditText) viewGroup.findViewWithTag("loanAmount");
						obj.put("loanAmount", String.valueOf(loanAmount.getTextCurrency()));
						obj.put("monthlyInterestRate", String.valueOf(addonRate.getText()));
					}
					catch (Exception e){
						e.printStackTrace();
					}
					obj.put("ProductGroupId", productGroupId);
					// branchId is copied from branchPreferenceId before that key is removed below;
					// if it is absent, getString throws and the rest of the payload is skipped.
					obj.put("branchId", obj.getString("branchPreferenceId"));
					obj.put("branchName", "");
					obj.put("ContactId", JSONObject.NULL);
					obj.put("TRN", obj.getString("trn"));
					obj.put("WorkFlowName", "ConsumerLoanWF");
					
					try {
						obj.put("tdsr", etxTDSR.getText().toString());
						obj.put("maxTdsr","");
						obj.put("preApprovalStatus", etxPreApproved.getText().toString());
						obj.put("map", etxMAP.getText().toString());

						// addOnRate is an int field starting at 0 and is sent as a number, while
						// the level-one values around it are strings.
						obj.put("addOnRate",addOnRate);
						obj.put("levelOneInterestType",etxIntrestType.getText().toString());
						obj.put("levelOneAddOnPerAnnum",etxAddOnPerAnnum.getText().toString());
						obj.put("levelOneMonthlyPaymentAmount",etxMonthlyPaymentAmount.getTextCurrency());
						obj.put("levelOneMaturityDate",etxMaturityDate.getText().toString());
						obj.put("levelOneMonthlyAprRate",etxAPRrate.getText().toString());
						obj.put("levelOneAmountRepaid",etxTotalAmountPaid.getTextCurrency().toString());
						obj.put("levelOneProcessingFeeAmount",etxProcessingAmount.getTextCurrency().toString());
						obj.put("levelOneAnnualizedAprRate",annualApr);
						obj.put("levelOneInterestWithFees",etxintrestfees.getTextCurrency().toString());
						obj.put("levelOneInterestWithoutFees",extWithoutFees.getTextCurrency().toString());
						obj.put("levelOneProcessingFeeRate",etxProcessingFeesRate.getTextCurrency().toString());
						obj.put("levelOneBillOfSaleFee",etxBillSale.getTextCurrency().toString());
					}
					catch (Exception e){
						e.printStackTrace();
					}
					// obj is the same instance read from leadData, so its earlier changes are
					// already present; this put only re-stores it.
					jsonObject.put("leadData", obj);
					jsonObject.put("productId", productId);
					jsonObject.put("subproductId", subproductID);
					jsonObject.put("productName", "");
					jsonObject.put("subproductName", "");
					// These are read back from obj after being set above, so branchName is always
					// "".
					jsonObject.put("branchId", obj.getString("branchId"));
					jsonObject.put("branchName", obj.getString("branchName"));
					jsonObject.put("FirstName", obj.getString("firstName"));
					jsonObject.put("MiddleName", obj.getString("middleName"));
					jsonObject.put("LastName", obj.getString("lastName"));
					jsonObject.put("PrimaryMobileNumber", obj.getString("mobileNo"));
					jsonObject.put("PrimaryEMail", obj.getString("email"));
					jsonObject.put("dateOfBirth", obj.getString("dateOfBirth"));
					jsonObject.put("ContactId", JSONObject.NULL);
					jsonObject.put("WorkFlowName", obj.getString("WorkFlowName"));
					jsonObject.put("TRN", obj.getString("trn"));
					jsonObject.put("AccountNumber", "");
					jsonObject.put("latitude", 0.0);
					jsonObject.put("longitude", 0.0);
					jsonObject.put("ProductGroupId", productGroupId);
					jsonObject.put("regionId", JSONObject.NULL);
					jsonObject.put("contactId", JSONObject.NULL);
					jsonObject.put("customId", JSONObject.NULL);

					// isNull is true for both an absent key and JSON null, so the key is removed
					// only when a real value exists. Because obj is shared, the removal also shows
					// in jsonObject.
					if (!obj.isNull("branchPreferenceId")) {
						obj.remove("branchPreferenceId");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Runs even when building the payload threw partway, so the OTP request can go out
				// with a partly filled jsonObject.
				callToServerForOtp();

					Log.i("postJson", jsonObject.toString());


			}
		}
	}
}
