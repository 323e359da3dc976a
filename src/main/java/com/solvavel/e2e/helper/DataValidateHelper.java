package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.pojo.CustomField;

import java.util.List;

import org.json.JSONObject;

/**
 * Data validation class
 */
public class DataValidateHelper {
	/**
	 * Method to validate the supplied custom view list
	 * 
	 * @param TAG
	 *            tag name
	 * @param currentActivity
	 *            current activity
	 * @param rootLinearLayout
	 *            rootview
	 * @param labelList
	 *            label view list
	 * @param viewList
	 *            view list
	 * @param fieldsList
	 *            field list
	 * @param mInflater
	 *            inflator
	 * @return validation status
	 */
	public static boolean validateRequiredFields(String TAG,
			Context currentActivity, LinearLayout rootLinearLayout,
			List<TextView> labelList, List<Object> viewList,
			List<CustomField> fieldsList, LayoutInflater mInflater) {
		// Lists that are null or of different sizes skip validation and report success, not
		// failure.
		boolean state = true;
		if (labelList == null || viewList == null || fieldsList == null) {
			return state;
		}
		int vieItemSize = viewList.size();
		int labelItemSize = labelList.size();
		int fieldsSize = fieldsList.size();
		if (labelItemSize != vieItemSize || fieldsSize != vieItemSize) {
			return state;
		}
		state = true;
		// The three lists are parallel: index i of each one describes the same field.
		for (int i = 0; i < vieItemSize; i++) {
			try {
				Object view = viewList.get(i);
				TextView label = labelList.get(i);
				CustomField field = fieldsList.get(i);
				// Only required fields are checked. An empty field turns its label red and the
				// loop goes on, so every missing field is marked before the single alert below.
				if (field.isRequired()) {

					if (view instanceof EditText) {
						EditText rtText = (EditText) viewList.get(i);
						String value = rtText.getText().toString().trim();
						if (value.equalsIgnoreCase("")) {
							state = false;
							label.setTextColor(Color.RED);
						} else {
							label.setTextColor(Color.BLACK);
						}
						if (!value.equals("")
								&& (field.getLabelId().equalsIgnoreCase("phoneNo")
								|| field.getLabelId().equalsIgnoreCase("mobileNumber"))) {
							// A true result from validateMobilleNo stops validation at once with
							// its own alert. Later labels keep their old colour and the
							// mandatory-fields alert is not shown.
							boolean mobilestate = MobileNoValidateHelper
									.validateMobilleNo(value);
							if (mobilestate) {
								label.setTextColor(Color.RED);
								CommonHelper
										.showCustomAlert(
												currentActivity
														.getApplicationContext(),
												mInflater,
												TAG,
												"Mobile number should not start with zero.");
								return false;
							}else{
								label.setTextColor(Color.BLACK);
							}
						}
					} else if (view instanceof CheckBox) {
						CheckBox chk = (CheckBox) view;
						if (chk.isChecked()) {
							label.setTextColor(Color.BLACK);
						} else {
							state = false;
							label.setTextColor(Color.RED);
						}
					} else if (view instanceof RadioGroup) {
						RadioGroup rdGroup = (RadioGroup) view;
						// With nothing checked, getCheckedRadioButtonId gives -1 and findViewById
						// returns null, so an unanswered group fails.
						RadioButton rdButton = (RadioButton) rdGroup
								.findViewById(rdGroup.getCheckedRadioButtonId());
						if (rdButton != null) {
							label.setTextColor(Color.BLACK);
						} else {
							state = false;
							label.setTextColor(Color.RED);
						}
					} else if (view instanceof Spinner) {
						Spinner spView = (Spinner) view;
						// Position 0 counts as "nothing chosen", so the first entry must be a
						// placeholder. An empty spinner reports -1 and also fails.
						if (spView.getSelectedItemPosition() > 0) {
							label.setTextColor(Color.BLACK);
						} else {
							state = false;
							label.setTextColor(Color.RED);
						}
					}
				}
			} catch (Exception e) {
				// A failure on one field is logged and that field is skipped; the other fields are
				// still checked.
				Log.e(TAG, "Error while validating data", e);
			}
		}
		// One alert covers all missing fields found above.
		if (!state) {
			CommonHelper.showCustomAlert(currentActivity.getApplicationContext(),
					mInflater, TAG, "Please fill all mandatory fields");
		}
		return state;
	}
	
	/**
	 * Method to validate the first name, surname, mobile number and date of
	 * birth fields of the supplied custom view list
	 * 
	 * @param TAG
	 *            tag name
	 * @param currentActivity
	 *            current activity
	 * @param rootLinearLayout
	 *            rootview
	 * @param labelList
	 *            label view list
	 * @param viewList
	 *            view list
	 * @param fieldsList
	 *            field list
	 * @param mInflater
	 *            inflator
	 * @return validation status
	 */
	public static boolean validateRequiredFields_draft(String TAG,
			Context currentActivity, LinearLayout rootLinearLayout,
			List<TextView> labelList, List<Object> viewList,
			List<CustomField> fieldsList, LayoutInflater mInflater) {
		// Unlike validateRequiredFields, the fields to check come from their label ids, not from
		// the required flag.
		boolean state = true;
		if (labelList == null || viewList == null || fieldsList == null) {
			return state;
		}
		int vieItemSize = viewList.size();
		int labelItemSize = labelList.size();
		int fieldsSize = fieldsList.size();
		if (labelItemSize != vieItemSize || fieldsSize != vieItemSize) {
			return state;
		}
		
		state = true;
		for (int i = 0; i < vieItemSize; i++) {
			try {
				Object view = viewList.get(i);
				TextView label = labelList.get(i);
				CustomField field = fieldsList.get(i);
				
				// Label ids are matched ignoring case. Fields with any other id are never checked
				// here, even when marked required.
				if (field.getLabelId().equalsIgnoreCase("firstName") || field.getLabelId().equalsIgnoreCase("surname")||
						field.getLabelId().equalsIgnoreCase("mobileNo") || field.getLabelId().equalsIgnoreCase("dateOfBirth")) {

					if (view instanceof EditText) {
						EditText rtText = (EditText) viewList.get(i);
						String value = rtText.getText().toString().trim();
						if (value.equalsIgnoreCase("")) {
							state = false;
							label.setTextColor(Color.RED);
						} else {
							label.setTextColor(Color.BLACK);
						}
					} else if (view instanceof CheckBox) {
						CheckBox chk = (CheckBox) view;
						if (chk.isChecked()) {
							label.setTextColor(Color.BLACK);
						} else {
							state = false;
							label.setTextColor(Color.RED);
						}
					} else if (view instanceof RadioGroup) {
						RadioGroup rdGroup = (RadioGroup) view;
						RadioButton rdButton = (RadioButton) rdGroup
								.findViewById(rdGroup.getCheckedRadioButtonId());
						if (rdButton != null) {
							label.setTextColor(Color.BLACK);
						} else {
							state = false;
							label.setTextColor(Color.RED);
						}
					} else if (view instanceof Spinner) {
						Spinner spView = (Spinner) view;
						if (spView.getSelectedItemPosition() > 0) {
							label.setTextColor(Color.BLACK);
						} else {
							state = false;
							label.setTextColor(Color.RED);
						}
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while validating data", e);
			}
		}
		if (!state) {
			CommonHelper.showCustomAlert(currentActivity.getApplicationContext(),
					mInflater, TAG, "Please enter mandatory fields");
		}
		return state;
	}
	/**
	 * Method to validate the supplied custom view list
	 * 
	 * @param isRequired
	 *            required flag of the fields to check
	 * @param TAG
	 *            tag name
	 * @param currentActivity
	 *            current activity
	 * @param rootLinearLayout
	 *            rootview
	 * @param labelList
	 *            label view list
	 * @param viewList
	 *            view list
	 * @param fieldsList
	 *            field list
	 * @param mInflater
	 *            inflator
	 * @return validation status
	 */
	public static boolean validateData(boolean isRequired, String TAG,
			Context currentActivity, LinearLayout rootLinearLayout,
			List<TextView> labelList, List<Object> viewList,
			List<CustomField> fieldsList, LayoutInflater mInflater) {
		// Only EditText fields whose required flag equals isRequired are looked at. Empty values
		// never fail here; a value shorter than the field's minimum length, or a failed phone or
		// email check, returns false.
		if (labelList == null || viewList == null || fieldsList == null) {
			return true;
		}
		int vieItemSize = viewList.size();
		int labelItemSize = labelList.size();
		int fieldsSize = fieldsList.size();
		if (labelItemSize != vieItemSize || fieldsSize != vieItemSize) {
			return true;
		}
		for (int i = 0; i < vieItemSize; i++) {
			try {
				Object view = viewList.get(i);
				TextView label = labelList.get(i);
				CustomField field = fieldsList.get(i);
				field.getMinMessage();

				if (field.isRequired() == isRequired
						&& view instanceof EditText) {
					EditText rtText = (EditText) view;
					String value = rtText.getText().toString().trim();
					// values shorter than the minimum length are refused with the field's message
					if (!value.equals("")) {
						if (value.length() < field.getMinLength()) {
							label.setTextColor(Color.RED);
							CommonHelper.showCustomAlert(currentActivity.getApplicationContext(),mInflater, TAG, field.getMinMessage());
							return false;
						}
					}
					
					// Both branches set the label colour before the email check runs, so a colour
					// left over from an earlier pass is cleared first.
					if(!value.equals("") && field.getLabelId().equalsIgnoreCase("phoneNo"))
					{
					boolean mobilestate =MobileNoValidateHelper.validateMobilleNo(value);
						if (mobilestate) {
								label.setTextColor(Color.RED);
								CommonHelper.showCustomAlert(currentActivity.getApplicationContext(),mInflater, TAG, "Mobile number should not start with zero.");
								return false;}
							else
								label.setTextColor(Color.BLACK);
					}
					else
					{
						label.setTextColor(Color.BLACK);
					}

					if (!value.equals("")
							&& field.getLabelId().equalsIgnoreCase("email")) {
						boolean validEmail = EmailValidationHelper
								.isValidEmail(value);
						if (!validEmail) {
							label.setTextColor(Color.RED);
							CommonHelper.showCustomAlert(currentActivity.getApplicationContext(),mInflater, TAG, "Please enter valid email id");
							return false;
						} else {
							label.setTextColor(Color.BLACK);
						}
					}
					else
					{
						label.setTextColor(Color.BLACK);
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while validating data", e);
			}
		}
		return true;
	}
	
	/**
	 * Method to check that an installment day is set when the payment
	 * frequency is fortnightly
	 * 
	 * @param jsonObject
	 *            form data
	 * @return validation status
	 */
	public static boolean validateForthNite(JSONObject jsonObject) {
		try {
			if (jsonObject.has("paymentFrequency")) {
				if (jsonObject.getString("paymentFrequency").equalsIgnoreCase(
						"Fortnightly")) {
					// This applies only when paymentFrequency equals "Fortnightly", ignoring case.
					// Then installmentday must be present, not JSON null, and not empty.
					return jsonObject.has("installmentday") && !jsonObject.isNull("installmentday")
							&& !jsonObject.getString("installmentday").isEmpty();
				}
			}
		} catch (Exception e) {
		}

		// A missing frequency, any other frequency, or a JSON error counts as valid.
		return true;
	}
	

}
