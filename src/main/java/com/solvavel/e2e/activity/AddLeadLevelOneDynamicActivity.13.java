package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.DepudeCheck;
import com.solvavel.e2e.adaptors.MacthingListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.MonthlyPopUpData;
import com.solvavel.e2e.utils.MonthlyPopUp;
import com.solvavel.ensource_lasco.R;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements
		OnLevelOneCallBack, OnTaskCompleted, HelperInterface, AddLeadJson,
		OnFileRequestCompleted {

	private String subproductID;
	JSONObject obj;
	private ArrayList<DepudeCheck> listDepude;
	private Button btnOkMathcing;
	private ListView listMatching;
	private CustomTextView tvHeader;
	private ListAdapter adapterMatching;
	protected String productGroupId;
	protected String productId;
	private Double monthlyIncomeAmount = 0.0, monthlyPaymentAmount = 0.0;
	private Context context;
	private String leadId = "";
	private LinearLayout parentLayout;
	private JSONObject jsonObject = new JSONObject();
	private String date = "";

	/**
	 * Because super is not called, the framework stores no view state here, and fields are not
	 * restored after the activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {

	}

	private void convertToJsonForUploadDocument() {
	}

	@Override
	public void onChangeSeekBar(String key, int pos) {

	}

	/**
	 * Every tag must exist under the parent of parentLayout. findViewWithTag returns null for a
	 * missing tag, and the following call would then fail.
	 */
	private void setDataToMonthlyView(MonthlyPopUpData mdata) {
		ViewGroup mainLayout = (ViewGroup) parentLayout.getParent();
		CurrencyEditText et;
		et = (CurrencyEditText) mainLayout.findViewWithTag("grossEmploymentIncome");
		et.setCurrencyText(mdata.getGrossEmployment());
		et = (CurrencyEditText) mainLayout.findViewWithTag("commissions");
		et.setCurrencyText(mdata.getCustomerIncome());
		et = (CurrencyEditText) mainLayout.findViewWithTag("rentlIncome");
		et.setCurrencyText(mdata.getRentalIncome());
		et = (CurrencyEditText) mainLayout.findViewWithTag("otherIncome");
		et.setCurrencyText(mdata.getOtherIncome());
		et = (CurrencyEditText) mainLayout.findViewWithTag("mortgageOnPrincipalResidence");
		et.setCurrencyText(mdata.getMortrageResidence());
		et = (CurrencyEditText) mainLayout.findViewWithTag("mortgageOnOtherProperties");
		et.setCurrencyText(mdata.getMortragePropertry());
		et = (CurrencyEditText) mainLayout.findViewWithTag("propertyTaxes");
		et.setCurrencyText(mdata.getCustomerTaxes());
		et = (CurrencyEditText) mainLayout.findViewWithTag("propertyInsurance");
		et.setCurrencyText(mdata.getCustomerInsurance());
		et = (CurrencyEditText) mainLayout.findViewWithTag("rentFees");
		et.setCurrencyText(mdata.getCustomerRentMaintanceFees());
		et = (CurrencyEditText) mainLayout.findViewWithTag("bankLoan");
		et.setCurrencyText(mdata.getCustomerBankLoan());
		et = (CurrencyEditText) mainLayout.findViewWithTag("creditUnionLoan");
		et.setCurrencyText(mdata.getCustomerCreditUnion());
		et = (CurrencyEditText) mainLayout.findViewWithTag("staffLoan");
		et.setCurrencyText(mdata.getStaffLoanPayment());
		et = (CurrencyEditText) mainLayout.findViewWithTag("personalLoan");
		et.setCurrencyText(mdata.getPersonalPrivateLoan());
		et = (CurrencyEditText) mainLayout.findViewWithTag("creditCard");
		et.setCurrencyText(mdata.getCreditCardPayment());
		et = (CurrencyEditText) mainLayout.findViewWithTag("carLoan");
		et.setCurrencyText(mdata.getCarLoan());
		et = (CurrencyEditText) mainLayout.findViewWithTag("hirePurchase");
		et.setCurrencyText(mdata.getCarLoan());
		et = (CurrencyEditText) mainLayout.findViewWithTag("otherDebt");
		et.setCurrencyText(mdata.getCarLoan());

		getTotalOfIncomePayment(mdata);

	}

	/**
	 * The amounts are added onto the current totals, and nothing here resets them. The first four
	 * fields count as income and the next five as payments, while the loan and card fields are not
	 * summed. Text that is not a plain number, such as text with grouping commas, makes
	 * parseDouble throw, and this method does not catch it.
	 */
	private void getTotalOfIncomePayment(MonthlyPopUpData mdata) {
		if (mdata.getGrossEmployment() != null
				&& !mdata.getGrossEmployment().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getGrossEmployment().toString());
		}
		if (mdata.getCustomerIncome() != null
				&& !mdata.getCustomerIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getCustomerIncome().toString());
		}
		if (mdata.getRentalIncome() != null
				&& !mdata.getRentalIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getRentalIncome().toString());
		}
		if (mdata.getOtherIncome() != null
				&& !mdata.getOtherIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getOtherIncome().toString());
		}
		if (mdata.getMortrageResidence() != null
				&& !mdata.getMortrageResidence().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getMortrageResidence().toString());
		}
		if (mdata.getMortragePropertry() != null
				&& !mdata.getMortragePropertry().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getMortragePropertry().toString());
		}
		if (mdata.getCustomerTaxes() != null
				&& !mdata.getCustomerTaxes().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getCustomerTaxes().toString());
		}
		if (mdata.getCustomerInsurance() != null
				&& !mdata.getCustomerInsurance().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getCustomerInsurance().toString());
		}
		if (mdata.getCustomerRentMaintanceFees() != null
				&& !mdata.getCustomerRentMaintanceFees().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getCustomerRentMaintanceFees().toString());
		}

	}

	/**
	 * Any failure while recomputing totals is logged and otherwise ignored.
	 */
	@Override
	public void onMonthlyIncomeChnaged(String key) {
		try {
			MonthlyPopUp.getTotalAmount(parentLayout, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChangeTenure(String key) {
		// The three employment keys recompute the tenure in months, and only addonRate and
		// loanAmount trigger the range checks. Every other key is ignored.
		if (key.equals("employmentStartDate") || key.equals("employmentEndDate")
				|| key.equals("employmentTenure")) {
			ViewGroup mainLayout = (ViewGroup) parentLayout.getParent();
			EditText fromDate = (EditText) mainLayout.findViewWithTag("employmentStartDate");
			EditText toDate = (EditText) mainLayout.findViewWithTag("employmentEndDate");
			EditText tenure = (EditText) mainLayout.findViewWithTag("employmentTenure");

			if (!fromDate.getText().toString().isEmpty()
					&& !toDate.getText().toString().isEmpty()) {
				String from = fromDate.getText().toString();
				String to = toDate.getText().toString();
				// SimpleDateFormat is lenient by default, so an impossible date such as 31-02-2020
				// rolls over into March instead of raising ParseException.
				DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

				try {
					LocalDate startDate = LocalDate.fromDateFields(formatter.parse(from));
					LocalDate endDate = LocalDate.fromDateFields(formatter.parse(to));
					// Period counts whole years and months and drops the leftover weeks and days.
					// For example, 15-01-2020 to 20-03-2021 is 1 year, 2 months and 5 days, which
					// shows as 14. An end date before the start date gives a negative count.
					Period period = new Period(startDate, endDate);
					// tenure is shown in whole months
					String str = "" + (period.getYears() * 12 + period.getMonths());
					tenure.setText(str);
				} catch (java.text.ParseException e) {

					e.printStackTrace();
				}
			}
		} else {
			// Only one field is checked per call: the amount when the key is loanAmount, and the
			// rate when the key is addonRate.
			if (key.equals("addonRate") || key.equals("loanAmount")) {
				ViewGroup mainLayout = (ViewGroup) parentLayout.getParent();
				EditText aprRate = (EditText) mainLayout.findViewWithTag("addonRate");
				CurrencyEditText addonRate = (CurrencyEditText) mainLayout.findViewWithTag("loanAmount");
				// Only the part before the first dot is range-checked. For example, "5000000.75"
				// passes as 5000000 and "5000001" is rejected. An empty text splits to one empty
				// element, so the emptiness checks below are what keep parseInt from throwing.
				String apr[] = aprRate.getText().toString().split("\\.");
				String addon[] = addonRate.getTextCurrency().toString()
						.split("\\.");
				aprRate.setSelection(aprRate.getText().toString().length());
				addonRate.setSelection(addonRate.getText().toString().length());
				// A value too big for int, or text that is not a plain integer, makes parseInt
				// throw. The catch below only logs it, so no toast is shown and the field keeps
				// its text.
				try {
				if (!addonRate.getText().toString().isEmpty() && addon.length >= 1 && key.equals("loanAmount")) {
					if (Integer.parseInt(addon[0]) > 5000000) {
						Toast.makeText(this,
								"Value should be less than or equal to 5 million",
								Toast.LENGTH_SHORT).show();
						addonRate.setText("");
					}
				}
				if (!aprRate.getText().toString().isEmpty() && apr.length >= 1 && key.equals("addonRate")) {
					if (Integer.parseInt(apr[0]) > 25) {
						Toast.makeText(this,
								"Value should be less than or equal to 25",
								Toast.LENGTH_SHORT).show();
						aprRate.setText("");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
			}
		}

	}

	/**
	 * Each getString throws when its key is absent from obj. The request is then never sent, and
	 * the exception is only logged.
	 */
	private void getDedudeCheck() {

		JSONObject obj1 = new JSONObject();
		try {
			obj1.put("productGroupId", productGroupId);
			obj1.put("productId", productId);
			obj1.put("subproductId", subproductID);
			obj1.put("dateOfBirth", obj.getString("dateOfBirth"));
			obj1.put("TRN", obj.getString("trn"));
			obj1.put("firstName", obj.getString("firstName"));
			obj1.put("lastName", obj.getString("lastName"));
			obj1.put("primaryMobileNumber", obj.getString("mobileNo"));
			ServerAPIWrapper.dedupeCheck(context, obj1.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reorders day-month-year into year-month-day, so 05-03-2021 becomes 2021-03-05. Returns null
	 * when the input cannot be parsed.
	 */
	String changeDateFormat(String date1) {
		String returndate = null;
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");
		try {
			returndate = sdfDestination.format(sdfSource.parse(date1));
		} catch (ParseException e) {
			e.printStackTrace();

		}

		return returndate;
	}

	/**
	 * Parsed matches are appended to listDepude without clearing it, so entries from earlier calls
	 * stay. A malformed item stops parsing, but the dialog still opens with the items read so far.
	 */
	void showCustomDialogMatching(String result) {
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				DepudeCheck depude = new DepudeCheck();
				depude.setName(obj.getString("name"));
				depude.setTrn(obj.getString("trn"));
				depude.setDateOfBirth(obj.getString("dateOfBirth"));
				depude.setAccountNumber(obj.getString("accountNumber"));
				depude.setProduct(obj.getString("product"));
				depude.setSubProduct(obj.getString("subProduct"));
				depude.setCustomId(obj.getString("customId"));
				listDepude.add(depude);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Dialog depudeDialog = new Dialog(this);
		depudeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		depudeDialog.setContentView(R.layout.custom_matching_adapter);
		depudeDialog.getWindow().setBackgroundDrawable(
		new ColorDrawable(Color.TRANSPARENT));
		// The dialog cannot be dismissed by back or by touching outside it. Only the OK button
		// closes it, and that button always goes on to send the exception request.
		depudeDialog.setCancelable(false);

		listMatching = (ListView) depudeDialog
				.findViewById(R.id.listMatching);
		CustomTextView tvDialogHeader = (CustomTextView) depudeDialog
				.findViewById(R.id.tvHeader);
		btnOkMathcing = (Button) depudeDialog.findViewById(R.id.btnOkMatching);

		adapterMatching = new MacthingListAdapter(this, listDepude);
		listMatching.setAdapter(adapterMatching);
		ViewGroup v = (ViewGroup) getLayoutInflater().inflate(
				R.layout.contacts_row_matching_layout_header, listMatching,
				false);
		// The header is added as not selectable. It is not part of listDepude, so it is left out
		// of the count shown in the dialog title.
		listMatching.addHeaderView(v, null, false);
		depudeDialog.show();
		tvDialogHeader.setText("There are " + listDepude.size() + " customers " +
				"with similar data based on First Name,Last Name,Date Of Birth,Mobile Numbe and Trn");

		btnOkMathcing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				depudeDialog.cancel();
				depudeCheckApi();
			}
		});

	}

	/**
	 * For each selected match, one exception entry is added per unticked check, so a match adds up
	 * to four. For example, two selected matches where one has every box ticked and the other
	 * lacks only the legal tick add one entry. Matches that are not selected add nothing, and the
	 * conditions list is always sent empty.
	 */
	private void depudeCheckApi() {

		com.solvavel.e2e.pojo.DepudeCheck check = new com.solvavel.e2e.pojo.DepudeCheck();
		check.setLascoLeadId(leadId);
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean> exceptionApiModelArray = new ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean>();
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadConditionsInputAPIModelBean> conditionApiModelArray = new ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadConditionsInputAPIModelBean>();
		for (int i = 0; i < listDepude.size(); i++) {
			if (listDepude.get(i).isSelect()) {
				if (!listDepude.get(i).isChkExisting()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No Existing refinanced renegotiated loans within the 1st six month");
					exceptionApiModelArray.add(exceptionApiModel);
				}
				if (!listDepude.get(i).isChkLegal()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No record of the legal collection process or write-offs");
					exceptionApiModelArray.add(exceptionApiModel);
				}
				if (!listDepude.get(i).isChkLoan()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No record of the loan in areas(i.e delinquent)");
					exceptionApiModelArray.add(exceptionApiModel);
				}
				if (!listDepude.get(i).isChkBankCrupt()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No record bankruptcy proceedings underway");
					exceptionApiModelArray.add(exceptionApiModel);
				}
			}

		}
		check.setLascoAddLeadExceptionsInputAPIModel(exceptionApiModelArray);
		check.setLascoAddLeadConditionsInputAPIModel(conditionApiModelArray);
		// serializeNulls makes the null exception status go out as an explicit JSON null instead
		// of being left out.
		GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
		Gson gson = gsonBuilder.create();
		String json = gson
				.toJson(
						check,
						new TypeToken<com.solvavel.e2e.pojo.DepudeCheck>() {
						}.getType());
		System.out.println(json);
		ServerAPIWrapper.dedupeCheckDetail(this, json.toString());

	}

}
