/*
 * Fills a dynamically built form from saved values in SharedPreferences, keyed by each field's
 * label id, and configures each view's input type, filters and enabled state. setDataToView walks
 * parallel lists of views and field definitions and calls setData once per pair. setData branches
 * on the view's runtime type (EditText, CheckBox, RadioGroup, Spinner, SeekBar) and, after filling
 * each field, also re-selects a product spinner from a stored position. The static flag
 * IsSetDataInProcess is raised while setDataToView runs.
 */
package com.solvavel.e2e.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.utils.DecimalDigitsInputFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DataInitializerHelper {
	
	private static ProgressDialog progressDialog;
	private static final String progressDaialgMessage ="Please wait..";
	private static ProgressDialog progressDialog1;
	/**
	 * Set to true for the whole of setDataToView and back to false at its end, including when the
	 * lists are null or mismatched; calling setData directly leaves it untouched.
	 */
	public static Boolean IsSetDataInProcess = false;
	
	
/**
 * The pref argument is not used: values are read from the "LevelData" preferences in mode 0.
 * Nothing is filled unless all three lists are non-null and the same size; for example, 5 labels,
 * 5 views and 4 fields fill nothing. labelList contributes only its size.
 */
@SuppressWarnings({ "rawtypes" })
public static void setDataToView( final SharedPreferences pref,final String LOG_TAG,final Context context,final LinearLayout parentContainer, final List<TextView> labelList, final List<Object>valueList, final List<CustomField>fieldsList,Spinner spinner,final String TransactionType){
	 IsSetDataInProcess = true;
	 final SharedPreferences pref1 = context.getSharedPreferences("LevelData", 0);
	if(labelList!=null && valueList!=null && fieldsList!=null){
		int labelCount = labelList.size();
		int valuesCount = valueList.size();
		int fieldsCount = fieldsList.size();
		if(valuesCount == labelCount && fieldsCount == labelCount){
			for (int i = 0; i < labelCount; i++) {
				CustomField selectedField = null;
				selectedField = fieldsList.get(i);
				Object dataView = valueList.get(i);
				setData(pref1,LOG_TAG,context,parentContainer,dataView,selectedField,spinner,TransactionType);
				
			}
		}
	}
	IsSetDataInProcess = false;
}
/**
 * Errors raised while filling one view are caught and logged, so a bad field does not stop the
 * caller's loop. The product-spinner step at the end runs outside that try, on every call.
 */
@SuppressWarnings({ "rawtypes" })
public static void setData( final SharedPreferences pref,final String LOG_TAG,final Context context,final LinearLayout parentContainer, final Object dataView, final CustomField field,Spinner spinner,final String TransactionType){
		try {
			if (dataView instanceof EditText) {
				EditText editTxt = (EditText) dataView;
				// Missing keys read as "". The input type and enabled state set here are the
				// defaults, and later blocks that match the label or tag override them.
				String data = pref.getString(field.getLabelId(), "");
				editTxt.setInputType(InputType.TYPE_CLASS_TEXT);
				editTxt.setClickable(true);
				editTxt.setEnabled(true);
				// Date fields are chosen either by a fixed set of label ids or by field type
				// (containing "datePicker", or equal to "Date Of Birth"). Their stored text goes
				// through DateHelper.dateFormaterInClinet before it is displayed.
				if(field.getLabelId().equalsIgnoreCase("employmentStartDate") ||
						field.getLabelId().equalsIgnoreCase("employmentEndDate") ||
						field.getLabelId().equalsIgnoreCase("loanRequiredOn") ||
						field.getLabelId().equalsIgnoreCase("previousEmploymentStartDate") ||
						field.getLabelId().equalsIgnoreCase("previousEmploymentEndDate") ||
						field.getLabelId().equalsIgnoreCase("currentEmploymentStartDate") ||
						field.getLabelId().equalsIgnoreCase("addressDetailAddressSince") ||
						field.getLabelId().equalsIgnoreCase("addressDetailAddressSince") ||
						field.getLabelId().equalsIgnoreCase("previousAddressAddressSince") ||
						( field.getFieldType().contains("datePicker") 
						) ||field.getFieldType().equalsIgnoreCase("Date Of Birth") || field.getLabelId().equalsIgnoreCase("dateOfBirth")){
					String dateFormat=DateHelper.dateFormaterInClinet(data);
					editTxt.setText(dateFormat);
				}
				else if(dataView instanceof CurrencyEditText){
					((CurrencyEditText)dataView).setCurrencyText(data);
				}
				else{
					
					editTxt.setText(data);
				}
				if (!field.getIsEditable()) {
					if (!data.isEmpty() && TransactionType.equals("myleads")) {
					} 
				}
				
				if(field.getLabelId().equalsIgnoreCase("mobileNo")){
					editTxt.setText(data);
					if(AddLeadLevelOneDynamicActivity.isVisted){
						editTxt.setEnabled(true);
						editTxt.setClickable(true);
					}
				}
				if(field.getLabelId().equalsIgnoreCase("primaryMobileNumber")){
					boolean isVisted = AddLeadLevelOneDynamicActivity.isVisted;
				}
				if(field.getLabelId().equalsIgnoreCase("primaryEmail")){
					if(AddLeadLevelOneDynamicActivity.isVisted){
						editTxt.setEnabled(false);
						editTxt.setClickable(false);
					}
				}
				// Identity fields are kept enabled; primaryEmail above is the only one locked, and
				// only when AddLeadLevelOneDynamicActivity.isVisted is true.
				if(field.getLabelId().equalsIgnoreCase("tRN") || field.getLabelId().equalsIgnoreCase("lastName")
						| field.getLabelId().equalsIgnoreCase("firstName") ||field.getLabelId().equalsIgnoreCase("dateOfBirth")||
						field.getLabelId().equalsIgnoreCase("country") || field.getLabelId().equalsIgnoreCase("nationality")){
					editTxt.setEnabled(true);
					editTxt.setClickable(true);
				}
				// Money-style tags get a decimal numeric keyboard and a
				// DecimalDigitsInputFilter(2). setFilters replaces any filter set earlier, so when
				// a tag matches several blocks below, the filter from the last matching block is
				// the one that remains.
				if(field.getTag().toString().equalsIgnoreCase("grossEmploymentIncome")||field.getTag().toString().equalsIgnoreCase("commissions")
						||field.getTag().toString().equalsIgnoreCase("rentlIncome")||field.getTag().toString().equalsIgnoreCase("otherIncome")
						||field.getTag().toString().equalsIgnoreCase("mortgageOnPrincipalResidence")||field.getTag().toString().equalsIgnoreCase("mortgageOnOtherProperties")
						||field.getTag().toString().equalsIgnoreCase("propertyTaxes")||field.getTag().toString().equalsIgnoreCase("propertyInsurance")
						||field.getTag().toString().equalsIgnoreCase("rentFees")||field.getTag().toString().equalsIgnoreCase("bankLoan")
						||field.getTag().toString().equalsIgnoreCase("creditUnionLoan")||field.getTag().toString().equalsIgnoreCase("staffLoan")
						||field.getTag().toString().equalsIgnoreCase("creditCard")||field.getTag().toString().equalsIgnoreCase("personalLoan")
						||field.getTag().toString().equalsIgnoreCase("carLoan")||field.getTag().toString().equalsIgnoreCase("hirePurchase")
						||field.getTag().toString().equalsIgnoreCase("otherDebt")||field.getTag().toString().equalsIgnoreCase("subtotal")
						||field.getTag().toString().equalsIgnoreCase("tMonthlyIncome")||field.getTag().toString().equalsIgnoreCase("totalMonthlyPayments")){
				
					editTxt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
					editTxt.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});
				}
				// A "trn" tag (any case) accepts at most 9 characters of plain digits.
				if (field.getTag().toString().equalsIgnoreCase("trn")) {
					editTxt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
					editTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				if (field.getTag().toString().equals("mobileNo") || field.getTag().toString().equals("addonRateetx")
						|| field.getTag().toString().equals("loanAmountetx") || field.getTag().equalsIgnoreCase("referenceOneYearsKnown") ||
						field.getTag().equalsIgnoreCase("referenceTwoYearsKnown") || field.getTag().equalsIgnoreCase("referenceThreeYearsKnown")) {
					editTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				
				// Phone-style tags are capped at 10 digits. mobileNo is also matched by the block
				// above, and it ends with this length filter and a number-only input type.
				if(field. getTag().equalsIgnoreCase("mobileNo") ||
						field.getTag().equalsIgnoreCase("loanTenure") || 				
						field.getTag().equalsIgnoreCase("numberOfDependents") || 				
						field.getTag().equalsIgnoreCase("addressDetailHomePhoneNumber") || 				
						field.getTag().equalsIgnoreCase("previousAddressHomePhoneNumber") || 		
						field.getTag().equalsIgnoreCase("referenceOneHomePhoneNumber") ||
						field.getTag().equalsIgnoreCase("referenceTwoHomePhoneNumber") ||
						field.getTag().equalsIgnoreCase("referenceThreeHomePhoneNumber") ||
						field.getTag().equalsIgnoreCase("spouseContactNumber") ||
						field.getTag().equalsIgnoreCase("referenceOneWorkPhoneNumber")
						||field.getTag().equalsIgnoreCase("referenceTwoWorkPhoneNumber") 
						|| field.getTag().equalsIgnoreCase("referenceThreeWorkPhoneNumber") 
						||field.getTag().equalsIgnoreCase("employersPhoneNumber") ){
					editTxt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
					editTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
					
				}
				if (field.getTag().equalsIgnoreCase("homePhoneNumber")||field.getTag().equalsIgnoreCase("employersPhoneNumber")||
						field.getTag().equalsIgnoreCase("workPhoneNumber")||field.getTag().equalsIgnoreCase("addressDetailHomePhoneNumber")
						||field.getTag().equalsIgnoreCase("previousAddressHomePhoneNumber")) {
					editTxt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
					editTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				// Uses a case-sensitive comparison, and the filter is built with 7 instead of 2.
				if (field.getTag().toString().equals("addonRate")) {
					editTxt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
					editTxt.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(7)});
				}
				if (field.getTag().toString().equals("loanAmount") ) {
					editTxt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
					editTxt.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});
				}
				if(field.getTag().toString().equals("employmentTenure")){
					editTxt.setEnabled(false);
				}
				// Uses a case-sensitive contains. When nothing is stored, the field is prefilled
				// with today's date formatted as day-month-year with dashes.
				if(field.getTag().contains("employmentEndDate")){
					if(data.equalsIgnoreCase("")){
						SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("dd-MM-yyyy");
						String	date = simpleDateFormat.format(new Date());
						editTxt.setText(date);
					}
				}
			} else if (dataView instanceof CheckBox) {
				CheckBox chkBox = (CheckBox) dataView;
				// Only the stored text "true", in any case, checks the box; any other value leaves
				// the box as it is and never unchecks it.
				String data = pref.getString(field.getLabelId(), "false");
				if (data.equalsIgnoreCase("true")) {
					chkBox.setChecked(true);
					if (!field.getIsEditable()) {
						if (!data.isEmpty() && TransactionType.equals("myleads")) {
						}
					}
				}
			} else if (dataView instanceof RadioGroup) {
				RadioGroup radioGrp = (RadioGroup) dataView;
				int count = radioGrp.getChildCount();
				// Assumes the group's first two children are RadioButtons. A missing second child
				// makes radioButton2 null, and that throws below and ends in the catch.
				RadioButton radioButton1 = (RadioButton) radioGrp.getChildAt(0);
				RadioButton radioButton2 = (RadioButton) radioGrp.getChildAt(1);
				String data = pref.getString(field.getLabelId(), "");
				// Checks every button whose text equals the stored value, ignoring case.
				for (int j = 0; j < count; j++) {
					RadioButton radioButton = (RadioButton) radioGrp
							.getChildAt(j);
					if (radioButton.getText().toString()
							.equalsIgnoreCase(data)) {
						radioButton.setChecked(true);
					}
				}
				if(data.equals("")){
					if(field.getLabelId().equalsIgnoreCase("isMailingAddressSameAsAbove")){
						// With no saved answer, isMailingAddressSameAsAbove defaults to "true".
						// The default is committed synchronously to the same preferences and shown
						// on the first button.
						pref.edit().putString(field.getLabelId(), "true").commit();
						radioButton1.setChecked(true);
					}
				}
				// gender is matched against the first two buttons' text. Every other group maps
				// stored "true" to the first button and "false" to the second.
				if (field.getLabelId().equalsIgnoreCase("gender")) {
					if (data.equalsIgnoreCase(radioButton1.getText().toString())) {
						radioButton1.setChecked(true);
					} else if (data.equalsIgnoreCase(radioButton2.getText().toString())) {
						radioButton2.setChecked(true);
					}
				} else {
					if (data.equals("true")) {
						radioButton1.setChecked(true);
					} else if (data.equals("false")) {
						radioButton2.setChecked(true);
					}
				}
				String data2 = pref.getString(field.getLabelId(), "");
				if (!field.getIsEditable()) {
					if (!data2.isEmpty() && TransactionType.equals("myleads")) {
						
					}
				}
			} else if (dataView instanceof Spinner) {
				Spinner spinner2 = (Spinner) dataView;
				String data = pref.getString(field.getLabelId(), "");
				Adapter spinnerAdapter1 = spinner2.getAdapter();
				int countOfspinneroption = spinnerAdapter1.getCount();
				boolean isfound = false;
				String selectedValue = "";
				// Options are matched by label or value, ignoring case; the first match is
				// selected and the loop stops. With no match the selection is left alone and
				// selectedValue stays "".
				for (int i = 0; i < countOfspinneroption; i++) {
					Options opt = (Options) spinnerAdapter1.getItem(i);
					if (opt.getLabel().equalsIgnoreCase(data) || opt.getValue().equalsIgnoreCase(data)) {
						isfound = true;
					}
					if(isfound){	
						selectedValue = opt.getValue();
						spinner2.setSelection(i);
						break;
					}
				}
				if(field.getLabelId().equalsIgnoreCase("country")|| 
						field.getLabelId().equalsIgnoreCase("nationality")
						|| field.getLabelId().equalsIgnoreCase("additionalCountry")
						|| field.getLabelId().equalsIgnoreCase("employerCountry")
						|| field.getLabelId().equalsIgnoreCase("mailingCountry")){
					// A country-type spinner whose matched value is "jamaica", in any case, is
					// locked so it cannot be changed.
					if(selectedValue.equalsIgnoreCase("jamaica")){
						spinner2.setEnabled(false);
						spinner2.setClickable(false);
					}
				}
				if (!field.getIsEditable()) {
					if (spinner2.getSelectedItemPosition() > 0 && TransactionType.equals("myleads")) {
					}
				}
			} else if (dataView instanceof SeekBar) {
				String data = pref.getString(field.getLabelId(), "");
				SeekBar seekBar = (SeekBar) dataView;
				if (!data.equals("")) {
					// The stored text must be an integer, so "40" sets progress to 40; non-numeric
					// text throws and is logged by the catch below.
					seekBar.setProgress(Integer.parseInt(data));
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error while setting data to views", e);
		}
		
		// Because this runs once per setData call, the product spinner is re-selected after every
		// field, using the stored "productPosition" (0 when absent).
		if(spinner!=null){
			int selectedSpinnerPosition = pref.getInt("productPosition",0);
			spinner.setSelection(selectedSpinnerPosition);
		}
	}
	

}
