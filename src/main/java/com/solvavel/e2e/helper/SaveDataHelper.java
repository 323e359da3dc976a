/*
 * Reads values out of dynamically built form widgets, which callers pass as three index-aligned
 * lists (label TextViews, input widgets and CustomField descriptors), and turns them into JSON
 * lead payloads. Along the way it flags blank or unselected inputs and sometimes mirrors the
 * values into SharedPreferences. Every field value goes through the four-argument
 * createJsonObject, which places it as a plain key, inside a per-group object, or into every
 * element of a per-group array, marking group entries with a trackingState of Added or Modified.
 * The validating builders reset the static isValid flag at their start and clear it on bad input,
 * so callers read isValidData only after one of them returns. saveDataInSharedPrefsFromJSONObject
 * runs the other way, copying values from a received JSON object back into the LevelData
 * preferences and locking the matching fields.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so isValid, Tag and jsonObject are shared by every caller; two
 * builders running at once would overwrite each other's flag and envelope.
 */
public class SaveDataHelper {
	/**
	 * Envelope returned by save; save assigns a fresh instance on each call, so an object returned
	 * earlier is not changed by later calls.
	 */
	private static JSONObject jsonObject = new JSONObject();
    /**
     * Log tag used by the JSON helper methods; only save assigns it, so helpers reached from the
     * other builders log under the tag of the most recent save.
     */
    private static String Tag = "";
    /**
     * Set to true on entry to save and back to false just before save returns.
     */
    private static boolean isLeadAdding = false;
    /**
     * Outcome of the most recent validation, read through isValidData.
     * validateOtherPersonalDetails, validateAndGetJsonForAddLead and getJsonForCreditScore set it
     * to true first; generateJsonForCRIFReport only ever clears it, so after that method it still
     * carries any earlier false.
     */
    private static boolean isValid = true;
 //Regex for email validation.
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Builds a credit-report request from the product pair and the EditText entries of the first
     * field list, mapping known label ids onto fixed report keys. All field handling sits inside
     * the product check, so with no product or sub-product chosen the result is an empty object.
     */
    public static JSONObject generateJsonForCRIFReport(String tag, Context ctx, Spinner productSpinner, Spinner subProductSpinner, List<TextView> textViewList,
            List<Object> genericTextData, List<CustomField> customFieldLists, List<TextView> textViewList2, List<Object> genericTextData2,
            List<CustomField> customFieldLists2, String pageName)
    {
        JSONObject jsonObjectLead = new JSONObject();
        // A null spinner skips all work, so the method returns an empty object.
        if (productSpinner != null && subProductSpinner != null) {
            int productSPinnerPosition = productSpinner.getSelectedItemPosition();
            int subProductSpinnerPosition = subProductSpinner.getSelectedItemPosition();

            // Position 0 is skipped along with -1 (no selection), so the first adapter entry never
            // counts as a real product.
            if (productSPinnerPosition > 0 && subProductSpinnerPosition > 0) {
                Product product = (Product) productSpinner.getSelectedItem();
                String productId = product.getId();

                SubProduct subProduct = (SubProduct) subProductSpinner
                        .getSelectedItem();
                String subProductId = subProduct.getId();

                createJsonObject("productName", product.getName(), jsonObjectLead);
                createJsonObject("subproductName", subProduct.getName(), jsonObjectLead);

                if (textViewList != null && genericTextData != null && customFieldLists != null) {

                    int textViewSize = textViewList.size();
                    int sizeOfGenericData = genericTextData.size();
                    int custFieldSize = customFieldLists.size();
                    // The three lists are matched by index; if their sizes differ no field is read
                    // and the result holds only the two product names.
                    if (sizeOfGenericData == textViewSize && custFieldSize == textViewSize) {
                        for (int i = 0; i < textViewSize; i++) {
                            TextView textView = textViewList.get(i);
                            try {
                                CustomField customField = customFieldLists.get(i);
                                Object obj = genericTextData.get(i);
                                String fieldLabelId = customField.getLabelId();
                                if (obj instanceof EditText) {
                                    EditText editText = (EditText) obj;
                                    String genericTextViewData = editText.getText().toString().trim();

                                    // A blank value flags the form invalid and shows an error on
                                    // the input, but the empty string is still written under
                                    // whatever key the label maps to.
                                    if (genericTextViewData.isEmpty()) {
                                        isValid = false;
                                        editText.setError("Can't be blank");
                                    }

                                    // Label ids are compared case-insensitively and each match
                                    // writes under a fixed report key; because the write goes
                                    // through the CustomField-aware createJsonObject, a field with
                                    // a group id lands inside that group rather than at the top
                                    // level.
                                    if (customField.getLabelId().equalsIgnoreCase("tRN"))
                                        createJsonObject("TRN", genericTextViewData, customField, jsonObjectLead);
                                    if (customField.getLabelId().equalsIgnoreCase("firstName"))
                                        createJsonObject("FirstName", genericTextViewData, customField, jsonObjectLead);
                                    if (customField.getLabelId().equalsIgnoreCase("lastName"))
                                        createJsonObject("LastName", genericTextViewData, customField, jsonObjectLead);
                                    if (customField.getLabelId().equalsIgnoreCase("MiddleName"))
                                        createJsonObject("MiddleName", genericTextViewData, customField, jsonObjectLead);

                                    // Date inputs are written under their own label id after
                                    // DateHelper.dateFormater converts them; a blank date writes
                                    // nothing and keeps the error set above.
                                    if (customField.getFieldType().contains("datePicker") ||
                                            customField.getFieldType().equalsIgnoreCase("Date Of Birth") ||
                                            customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {
                                        if (!genericTextViewData.equals("")) {
                                            editText.setError(null);
                                            String date = DateHelper.dateFormater(genericTextViewData);
                                            createJsonObject(fieldLabelId, date, customField, jsonObjectLead);
                                        }
                                    }
                                    if (customField.getLabelId().equalsIgnoreCase("StreetNumAndName"))
                                        createJsonObject("StreetNumAndName", genericTextViewData, customField, jsonObjectLead);
                                    if (customField.getLabelId().equalsIgnoreCase("InstallmentNum"))
                                        createJsonObject("InstallmentNum", genericTextViewData, customField, jsonObjectLead);
                                    // A loanAmount field is reported under the key Amount.
                                    if (customField.getLabelId().equalsIgnoreCase("loanAmount"))
                                        createJsonObject("Amount", genericTextViewData, customField, jsonObjectLead);
                                   // A loan tenure fills InstallmentNum and also sets Periodicity
                                   // to M and MiddleName to an empty string. With plain keys, put
                                   // replaces earlier values, so if this field comes after a
                                   // middle-name field in the list, the typed middle name is
                                   // replaced by the empty string.
                                   if (customField.getLabelId().equalsIgnoreCase("loanTenure(InMonths)")) {
                                        createJsonObject("InstallmentNum", genericTextViewData, customField, jsonObjectLead);
                                        createJsonObject("Periodicity", "M", customField, jsonObjectLead);
                                        createJsonObject("MiddleName", "",customField,jsonObjectLead);
                                    }
                                }
                            } catch (Exception ex) {
                                Log.e(tag, "Error while saving data", ex);
                            }
                        }
                    }
                }
            }
        }
        return jsonObjectLead;
    }

	/**
	 * Validates one field list and returns an object holding validationContext, leadData and id.
	 * Unlike generateJsonForCRIFReport, the fields are read even when no product is chosen; in
	 * that case leadData holds only the field values.
	 */
	public static JSONObject validateOtherPersonalDetails(String tag, Context ctx, Spinner productSpinner, Spinner subProductSpinner,
                                                   List<TextView> textViewList, List<Object> genericTextData, List<CustomField> customFieldLists,
                                                   String pageName)
	{
        // Reset before any field is checked, so the flag reflects only this call.
        isValid = true;
        JSONObject jsonObjectLead = new JSONObject();
        JSONObject jsonObjectLeadData = new JSONObject();
		try {
			jsonObjectLead.put("validationContext", "test");
		} catch (Exception e) {
		}
		if (productSpinner != null && subProductSpinner != null) {
			int productSpinnerPosition = productSpinner
					.getSelectedItemPosition();
			int subProductSpinnerPosition = subProductSpinner
					.getSelectedItemPosition();

			if (productSpinnerPosition > 0 && subProductSpinnerPosition > 0) {
				Product product = (Product) productSpinner.getSelectedItem();
				String productId = product.getId();

				SubProduct subProduct = (SubProduct) subProductSpinner
						.getSelectedItem();
				String subProductId = subProduct.getId();

				createJsonObject("productName", product.getName(), jsonObjectLeadData);
				createJsonObject("subproductName", subProduct.getName(), jsonObjectLeadData);
				createJsonObject("productId", product.getId(), jsonObjectLeadData);
				createJsonObject("subproductId", subProduct.getId(), jsonObjectLeadData);
                // Consent is sent as the string true, not as a JSON boolean.
                createJsonObject("customerconsent", "true", jsonObjectLeadData);

			}
		}

		if (textViewList != null && genericTextData != null && customFieldLists != null) {

			int textViewSize = textViewList.size();
			int sizeOfGenericData = genericTextData.size();
			int custFieldSize = customFieldLists.size();


			// Fields are read only when the three lists are the same length; otherwise leadData
			// holds at most the product entries.
			if (sizeOfGenericData == textViewSize && custFieldSize == textViewSize) {
				for (int i = 0; i < textViewSize; i++) {
					TextView textView = textViewList.get(i);

					try {
						CustomField customField = customFieldLists.get(i);
						Object obj = genericTextData.get(i);
                        String fieldLabelId = customField.getLabelId();
                        if (obj instanceof EditText) {
							EditText editText = (EditText) obj;
							String genericTextViewData;

							// CurrencyEditText has method 'getTextCurrency'. So, we have to call that method for currency amount.
							if (obj instanceof CurrencyEditText) {
								genericTextViewData = ((CurrencyEditText) obj).getTextCurrency().toString().trim();
							}
                            else {
								genericTextViewData = editText.getText().toString().trim();
							}

							System.out.println("genericTextViewData: "+genericTextViewData);

							// Every blank field except Alias counts as invalid: the label gets an
							// error marker and red text, and the input shows the message.
							if (genericTextViewData.isEmpty() && !customField.getLabelId().equalsIgnoreCase("Alias")) {
								isValid = false;
								textView.setError("");
                                textView.setTextColor(Color.RED);
								editText.setError("Can't be blank");
							}

							// Dates are recognised either by one of these employment, loan and
							// address label ids or by the field type, and each date is sent in the
							// form returned by DateHelper.dateFormater.
							if (customField.getLabelId().equalsIgnoreCase("employmentStartDate")
									|| customField.getLabelId().equalsIgnoreCase("employmentEndDate")
									|| customField.getLabelId().equalsIgnoreCase("loanRequiredOn")
									|| customField.getLabelId().equalsIgnoreCase("previousEmploymentStartDate")
									|| customField.getLabelId().equalsIgnoreCase("previousEmploymentEndDate")
									|| customField.getLabelId().equalsIgnoreCase("currentEmploymentStartDate")
									|| customField.getLabelId().equalsIgnoreCase("addressDetailAddressSince")
									|| customField.getLabelId().equalsIgnoreCase("previousAddressAddressSince")

									|| customField.getFieldType().contains("datePicker") ||

									customField.getFieldType().equalsIgnoreCase("Date Of Birth") ||
									customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {

								// Only a non-empty date clears the label error and colour; a blank
								// date writes nothing, so the error set above stays.
								if (!genericTextViewData.equals("")) {
									textView.setError(null);
                                    textView.setTextColor(Color.BLACK);
                                    String date = DateHelper.dateFormater(genericTextViewData);
									createJsonObject(fieldLabelId, date, customField, jsonObjectLeadData);
								}
                            } else {

								// Both the emailAddress and email labels are checked with
								// EmailValidationHelper. A rejected address marks the form invalid
								// and writes nothing, while an accepted one is written under the
								// label id and again under email.
								if (customField.getLabelId().equalsIgnoreCase("emailAddress")||
                                                              customField.getLabelId().equalsIgnoreCase("email")) {
									if (!EmailValidationHelper.isValidEmail(genericTextViewData)) {
										isValid = false;
										textView.setError("Invalid email");
                                        textView.setTextColor(Color.RED);
                                    } else {
										textView.setError(null);
                                        textView.setTextColor(Color.BLACK);
										createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
										createJsonObject("email", genericTextViewData, customField, jsonObjectLeadData);
                                    }

                                } else if(customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
									textView.setError(null);
                                    textView.setTextColor(Color.BLACK);
									createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
								} else {
									// A blank value reaches here too after being flagged above;
									// the label is reset to black, so the blank then shows only
									// through the input's own error and the isValid flag.
									textView.setError(null);
                                    textView.setTextColor(Color.BLACK);
									createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
								}
							}
						} else if (obj instanceof Spinner) {
							// The selected item must be an Options; with nothing selected
							// getSelectedItem gives null and the getValue call below throws, which
							// the per-field catch logs, skipping the field.
							Spinner spinner = (Spinner) obj;
							int genericSpinnerPosition = spinner.getSelectedItemPosition();

							Options options = (Options) spinner
									.getSelectedItem();
                            System.out.println("genericSpinnerData: "+options.getValue());
                            // Any option whose value contains Please Select is a placeholder: the
                            // field is marked invalid and written as an empty string, and continue
                            // skips the position check below. postOfficeCode is exempt, so its
                            // placeholder passes through as an ordinary choice.
                            if(!customField.getLabelId().equalsIgnoreCase("postOfficeCode")){
                                if (options.getValue().contains("Please Select")) {
                                    isValid = false;
                                    textView.setTextColor(Color.RED);
                                    textView.setError("");
                                    createJsonObject(fieldLabelId, "", customField, jsonObjectLeadData);
                                    continue;
                                }
                            }

							// Position 0 is accepted here, so only the Please Select text, not the
							// position, decides validity; an option with an empty label writes
							// nothing.
							if (genericSpinnerPosition >= 0) {
                                textView.setTextColor(Color.BLACK);
								textView.setError(null);
                                if (!options.getLabel().equalsIgnoreCase("")) {
                                    createJsonObject(fieldLabelId, options.getValue(), customField, jsonObjectLeadData);
                                }
                            } else {
								createJsonObject(fieldLabelId, "", customField, jsonObjectLeadData);
							}
						}

					} catch (Exception ex) {
						Log.e(tag, "Error while saving data", ex);
					}
				}

			}
		}
        // Field values are nested under leadData and the page name under id; Android's put with a
        // null value removes the key, so a null pageName leaves id out.
        try {
            jsonObjectLead.put("leadData", jsonObjectLeadData);
            jsonObjectLead.put("id", pageName);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
		return jsonObjectLead;
	}

    /**
     * Builds the add-lead payload from two field lists and mirrors every product and field value
     * into the caller's SharedPreferences. Only the first list is validated; the second list's
     * values are written without affecting isValid. The result holds validationContext and
     * leadData.
     */
    public static JSONObject validateAndGetJsonForAddLead(SharedPreferences sharedPref, String tag, Context ctx, Spinner productSpinner, Spinner subProductSpinner,
                                                   List<TextView> textViewList, List<Object> genericTextData, List<CustomField> customFieldLists,
                                                   List<TextView> textViewList2, List<Object> genericTextData2, List<CustomField> customFieldLists2,
                                                   String pageName)
    {
        // Writes are staged on this editor and stored together by apply at the end; a later put
        // for the same key replaces an earlier one.
        SharedPreferences.Editor editor = sharedPref.edit();
        isValid = true;
        JSONObject jsonObjectLead = new JSONObject();
        JSONObject jsonObjectLeadData = new JSONObject();
        try {
            jsonObjectLead.put("validationContext", "test");
        } catch (Exception e) {
        }

        if (productSpinner != null && subProductSpinner != null) {
            int productSPinnerPosition = productSpinner.getSelectedItemPosition();
            int subProductSpinnerPosition = subProductSpinner.getSelectedItemPosition();

            // Product data goes to both the payload and preferences only when both spinners have a
            // real selection above position 0.
            if (productSPinnerPosition > 0 && subProductSpinnerPosition > 0) {
                Product product = (Product) productSpinner.getSelectedItem();
                String productId = product.getId();

                SubProduct subProduct = (SubProduct) subProductSpinner
                        .getSelectedItem();
                String subProductId = subProduct.getId();

                createJsonObject("productName", product.getName(), jsonObjectLeadData);
                createJsonObject("subproductName", subProduct.getName(), jsonObjectLeadData);
                createJsonObject("productId", product.getId(), jsonObjectLeadData);
                createJsonObject("subproductId", subProduct.getId(), jsonObjectLeadData);
                createJsonObject("customerconsent","true", jsonObjectLeadData);

                editor.putString("productName", product.getName());
                editor.putString("subproductName", subProduct.getName());
                editor.putString("productId", product.getId());
                editor.putString("subproductId", subProduct.getId());
                editor.putString("customerconsent", "true");
            }
        }

        if (textViewList != null && genericTextData != null && customFieldLists != null) {

            int textViewSize = textViewList.size();
            int sizeOfGenericData = genericTextData.size();
            int custFieldSize = customFieldLists.size();
            // Fields are read only when the three lists have equal sizes; a mismatch silently
            // leaves this list out of the payload and preferences.
            if (sizeOfGenericData == textViewSize && custFieldSize == textViewSize) {
                for (int i = 0; i < textViewSize; i++) {
                    TextView textView = textViewList.get(i);
                    try {
                        CustomField customField = customFieldLists.get(i);
                        Object obj = genericTextData.get(i);
                        String fieldLabelId = customField.getLabelId();
                        if (obj instanceof EditText) {
                            EditText editText = (EditText) obj;
                            String genericTextViewData;
                            // CurrencyEditText has method 'getTextCurrency'. So, we have to call that method for currency amount.
                            if (obj instanceof CurrencyEditText) {
                                genericTextViewData = ((CurrencyEditText) obj).getTextCurrency().toString().trim();
                            } else {
                                genericTextViewData = editText.getText().toString().trim();
                            }
                            System.out.println("genericTextViewData: " + genericTextViewData);

                            // There is no Alias exemption here: any blank entry in the first list
                            // marks the form invalid.
                            if (genericTextViewData.isEmpty()) {
                                isValid = false;
                                editText.setError("Can't be blank");
                            }
                            // The raw text is stored under the label id first; for a date field,
                            // the formatted date put below under the same key replaces it, so
                            // preferences end up holding the DateHelper form.
                            editor.putString(customField.getLabelId(), genericTextViewData);

                            if (customField.getFieldType().contains("datePicker") ||
                                    customField.getFieldType().equalsIgnoreCase("Date Of Birth") ||
                                    customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {
                                if (!genericTextViewData.equals("")) {
                                    editText.setError(null);
                                    String date = DateHelper.dateFormater(genericTextViewData);

                                    createJsonObject(fieldLabelId, date, customField, jsonObjectLeadData);
                                    editor.putString(fieldLabelId, date);
                                }
                            } else {
                                // Only emailAddress is matched here and the format is not checked.
                                // The value goes to the payload under both the label id and email,
                                // and to preferences under email as well as the label id.
                                if (customField.getLabelId().equalsIgnoreCase("emailAddress")) {
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
                                    createJsonObject("email", genericTextViewData, customField, jsonObjectLeadData);

                                    editor.putString("email", genericTextViewData);

                                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                                    // A mobile number is sent under mobileNo and stored under
                                    // mobileno as well as under its label id.
                                    createJsonObject("mobileNo", genericTextViewData, customField, jsonObjectLeadData);

                                    editor.putString("mobileno", genericTextViewData);

                                } else {
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
                                }
                            }
                        } else if (obj instanceof Spinner) {
                            Spinner spinner = (Spinner) obj;
                            int genericSpinnerPosition = spinner.getSelectedItemPosition();
                            Options options = (Options) spinner
                                    .getSelectedItem();

                            // Here position 0 itself means not chosen: the form is invalid, and
                            // although preferences receive the placeholder's value below, the
                            // payload gets an empty string.
                            if (genericSpinnerPosition == 0) {
                                isValid = false;
                                textView.setTextColor(Color.RED);
                                textView.setError("");
                            }
                            System.out.println("genericSpinnerData: " + options.getValue());

                            editor.putString(customField.getLabelId(), options.getValue());

                            if (genericSpinnerPosition > 0) {
                                textView.setTextColor(Color.BLACK);
                                textView.setError(null);
                                if (!options.getLabel().equalsIgnoreCase("")) {
                                    createJsonObject(fieldLabelId, options.getValue(), customField, jsonObjectLeadData);
                                } else {
                                    createJsonObject(fieldLabelId, options.getValue(), customField, jsonObjectLeadData);
                                }
                            } else {
                                createJsonObject(fieldLabelId, "", customField, jsonObjectLeadData);
                            }
                        }
                    } catch (Exception ex) {
                        Log.e(tag, "Error while saving data", ex);
                    }
                }
            }
        }

        // Second list: same routing as the first, but nothing here changes isValid or sets error
        // text, so these fields never fail validation.
        if (textViewList2 != null && genericTextData2 != null && customFieldLists2 != null) {

            int textViewSize = textViewList2.size();
            int sizeOfGenericData = genericTextData2.size();
            int custFieldSize = customFieldLists2.size();
            if (sizeOfGenericData == textViewSize && custFieldSize == textViewSize) {
                for (int i = 0; i < textViewSize; i++) {
                    TextView textView = textViewList2.get(i);
                    try {
                        CustomField customField = customFieldLists2.get(i);
                        Object obj = genericTextData2.get(i);
                        String fieldLabelId = customField.getLabelId();
                        if (obj instanceof EditText) {
                            EditText editText = (EditText) obj;
                            String genericTextViewData;
                            // CurrencyEditText has method 'getTextCurrency'. So, we have to call that method for currency amount.
                            if (obj instanceof CurrencyEditText) {
                                genericTextViewData = ((CurrencyEditText) obj).getTextCurrency().toString().trim();
                            } else {
                                genericTextViewData = editText.getText().toString().trim();
                            }
                            System.out.println("genericTextViewData: " + genericTextViewData);

                            editor.putString(customField.getLabelId(), genericTextViewData);

                            if (customField.getFieldType().contains("datePicker") ||
                                    customField.getFieldType().equalsIgnoreCase("Date Of Birth") ||
                                    customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {
                                if (!genericTextViewData.equals("")) {
                                    // Dates in this list are converted the same way but clear no
                                    // error, since none was set.
                                    String date = DateHelper.dateFormater(genericTextViewData);

                                    createJsonObject(fieldLabelId, date, customField, jsonObjectLeadData);
                                    editor.putString(fieldLabelId, date);
                                }
                            } else {
                                if (customField.getLabelId().equalsIgnoreCase("emailAddress")) {
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
                                    createJsonObject("email", genericTextViewData, customField, jsonObjectLeadData);

                                    editor.putString("email", genericTextViewData);

                                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                                    // In this list a mobile number keeps its label id as the
                                    // payload key, while preferences still get mobileno.
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
                                    editor.putString("mobileno", genericTextViewData);

                                } else {
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLeadData);
                                }
                            }
                        } else if (obj instanceof Spinner) {
                            Spinner spinner = (Spinner) obj;
                            int genericSpinnerPosition = spinner.getSelectedItemPosition();
                            Options options = (Options) spinner
                                    .getSelectedItem();


                            System.out.println("genericSpinnerData: " + options.getValue());

                            // An unselected spinner here only turns its label red; the else branch
                            // below gives both preferences and payload an empty string instead of
                            // the placeholder value.
                            if (genericSpinnerPosition == 0) {
                                textView.setTextColor(Color.RED);
                            }
                            String optionsValue;
                            if (genericSpinnerPosition > 0) {
                                textView.setTextColor(Color.BLACK);
                                if (!options.getLabel().equalsIgnoreCase("")) {
                                    optionsValue = options.getValue();
                                    createJsonObject(fieldLabelId, optionsValue, customField, jsonObjectLeadData);
                                } else {
                                    optionsValue = options.getValue();
                                    createJsonObject(fieldLabelId, optionsValue, customField, jsonObjectLeadData);
                                }
                            } else {
                                createJsonObject(fieldLabelId, "", customField, jsonObjectLeadData);
                                optionsValue = "";
                            }
                            editor.putString(customField.getLabelId(), optionsValue);
                        }
                    } catch (Exception ex) {
                        Log.e(tag, "Error while saving data", ex);
                    }
                }
            }
        }
        try {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so getAll right after already lists this call's values for the debug
            // log.
            editor.apply();
            Map<String, ?> allEntries = sharedPref.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                Log.d("map values -SaveData", entry.getKey() + ": " + entry.getValue().toString());
            }
            // The envelope gets no id here, unlike validateOtherPersonalDetails.
            jsonObjectLead.put("leadData", jsonObjectLeadData);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObjectLead;
    }

    /**
     * Reports the result of the last validating builder; call it after
     * validateOtherPersonalDetails, validateAndGetJsonForAddLead or getJsonForCreditScore, since
     * those are what reset the flag.
     */
    public static boolean isValidData() {
        return isValid;
    }

	/**
	 * Builds the credit-score payload as a bare object with no envelope. Text inputs are copied
	 * without validation, while every spinner left at position 0 marks the form invalid and
	 * contributes nothing.
	 */
	public static JSONObject getJsonForCreditScore(String tag, Context ctx,
												   List<TextView> textViewList,
												   List<Object> genericTextData,
												   List<CustomField> customFieldLists,
												   Spinner prdSpinner, Spinner customFieldLists2, String pageName) {

        isValid = true;
        // Local object shadowing the static jsonObject, so save's envelope is left untouched.
        JSONObject jsonObject = new JSONObject();

		if (textViewList != null && genericTextData != null && customFieldLists != null) {

			int textViewSize = textViewList.size();
			int sizeOfGenericData = genericTextData.size();
			int custFieldSize = customFieldLists.size();
			if (sizeOfGenericData == textViewSize && custFieldSize == textViewSize) {
				for (int i = 0; i < textViewSize; i++) {

                    try {

                        CustomField customField = customFieldLists.get(i);
                        Object obj = genericTextData.get(i);
                        String fieldLabelId = customField.getLabelId();
                        if (obj instanceof EditText) {
                            EditText editText = (EditText) obj;
                            String genericTextViewData;
                            // CurrencyEditText has method 'getTextCurrency'. So, we have to call that method for currency amount.
                            if (obj instanceof CurrencyEditText) {
                                genericTextViewData = ((CurrencyEditText) obj).getTextCurrency().toString().trim();
                            } else {
                                genericTextViewData = editText.getText().toString().trim();
                            }
                            System.out.println("genericTextViewData: " + genericTextViewData);

                            if (customField.getFieldType().contains("datePicker") ||
                                    customField.getFieldType().equalsIgnoreCase("Date Of Birth") ||
                                    customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {
                                // Dates are converted by DateHelper.dateFormater; an empty date is
                                // left out of the payload entirely.
                                if (!genericTextViewData.equals("")) {
                                    String date = DateHelper.dateFormater(genericTextViewData);

                                    createJsonObject(fieldLabelId, date, customField, jsonObject);
                                }
                            } else {
                                if (customField.getLabelId().equalsIgnoreCase("emailAddress")) {
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObject);
                                    createJsonObject("email", genericTextViewData, customField, jsonObject);

                                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObject);

                                } else {
                                    createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObject);
                                }
                            }
                        } else if (obj instanceof Spinner) {
                            Spinner spinner = (Spinner) obj;
                            int genericSpinnerPosition = spinner.getSelectedItemPosition();
                            Options options = (Options) spinner
                                    .getSelectedItem();
                            // The label is fetched only for spinners because only they get marked.
                            TextView textView = textViewList.get(i);

                            System.out.println("genericSpinnerData: " + options.getValue());

                            if (genericSpinnerPosition > 0) {
                                textView.setTextColor(Color.BLACK);
                                textView.setError(null);
                                if (!options.getLabel().equalsIgnoreCase("")) {
                                    String optionVal = options.getValue();
                                    // Matching uses contains, so any label id holding these words
                                    // qualifies. A capacityFromOtherIncome choice is written
                                    // twice, under OtherIncome and under its own id;
                                    // alreadyInAFormalSystem also goes under
                                    // ApplicantFormalSystem; and a label containing businessType
                                    // is never written under its own id.
                                    if (customField.getLabelId().contains("capacityFromOtherIncome"))
                                        createJsonObject("OtherIncome", optionVal, customField, jsonObject);
                                    if (customField.getLabelId().contains("alreadyInAFormalSystem"))
                                        createJsonObject("ApplicantFormalSystem", optionVal, customField, jsonObject);
                                    if (!customField.getLabelId().contains("businessType"))
                                        createJsonObject(fieldLabelId, optionVal, customField, jsonObject);

                                } else {
                                    // An option with an empty label is written as its value with
                                    // none of the aliasing or businessType exclusion above.
                                    createJsonObject(fieldLabelId, options.getValue(), customField, jsonObject);
                                }
                            } else {
                                // Only position 0 reaches here, because with no selection the
                                // option is null and the log line above has already thrown; the
                                // field is left out and its label is marked.
                                isValid = false;
                                textView.setError("");
                                textView.setTextColor(Color.RED);
                            }
                        }
                    } catch (Exception ex) {
                        Log.e(tag, "Error while saving data", ex);
                    }
                }

            }
        }

		return jsonObject;

	}

	/**
	 * Builds the full lead envelope, holding validationContext, leadData and an optional leadId,
	 * and commits every value to the LevelData preferences. With both spinners present the product
	 * comes from them; with either spinner null it is rebuilt from values an earlier save stored.
	 * It handles EditText, CheckBox, SeekBar, RadioGroup and Spinner inputs.
	 */
	public static JSONObject save(SharedPreferences sPref, String tag, Context ctx, LinearLayout linearLayoutAddLead,
			List<TextView> textViewList, List<Object> genericTextData,
			List<CustomField> customFieldLists, Spinner productSpinner,
			Spinner subProductSpinner, String pageName) {
		// Writes go to the LevelData store obtained from ctx, the same store
		// saveDataInSharedPrefsFromJSONObject uses.
		SharedPreferences sharedPref = ctx.getSharedPreferences("LevelData",
				Context.MODE_PRIVATE);
		// Stored statically so the JSON helpers below log under this caller's tag.
		Tag = tag;
		isLeadAdding = true;
		// Replaced on each call; leadData is attached to it at the end before it is returned.
		jsonObject = new JSONObject();
		try {
			jsonObject.put("validationContext", "test");
		} catch (Exception e) {
		}
		SharedPreferences.Editor editor = sharedPref.edit();
		JSONObject jsonObjectLead = new JSONObject();
		if (productSpinner != null && subProductSpinner != null) {
			int productSPinnerPosition = productSpinner
					.getSelectedItemPosition();
			int subProductSpinnerPosition = subProductSpinner
					.getSelectedItemPosition();

			// If both spinners exist but either is at position 0, neither branch adds product
			// data, so the lead carries only the field values.
			if (productSPinnerPosition > 0 && subProductSpinnerPosition > 0) {
				Product product = (Product) productSpinner.getSelectedItem();
				String productId = product.getId();

				SubProduct subProduct = (SubProduct) subProductSpinner
						.getSelectedItem();
				String subProductId = subProduct.getId();

                // Read before this call's fields are processed, so this is the date of birth
                // stored by an earlier save; a dateOfBirth field without a group later in this
                // call replaces both the flat key and the stored entry with the newly formatted
                // date.
                String dateInClientAdd = sharedPref.getString("dateOfBirth", "");

				createJsonObject("productName", product.getName(), jsonObjectLead);
				createJsonObject("subproductName", subProduct.getName(), jsonObjectLead);
				createJsonObject("productId", product.getId(), jsonObjectLead);
				createJsonObject("subproductId", subProduct.getId(), jsonObjectLead);
				createJsonObject("customerconsent","true", jsonObjectLead);
				// A fixed branch preference is sent and stored along with the product values.
				createJsonObject("branchPreferenceId", "1", jsonObjectLead);
                createJsonObject("dateOfBirth", dateInClientAdd, jsonObjectLead);

				editor.putString("productName", product.getName());
				editor.putString("subproductName", subProduct.getName());
				editor.putString("productId", product.getId());
				editor.putString("subproductId", subProduct.getId());
				editor.putString("customerconsent", "true");
				editor.putString("branchPreferenceId", "1");
                editor.putString("dateOfBirth", dateInClientAdd);

				System.out.println("jsonLeadObject1: "+jsonObjectLead.toString());
			}
		} else {
			jsonObject = new JSONObject();

            // Fallback when a spinner is missing: product names and ids come from preferences, as
            // empty strings if never stored, AccountNumber is sent empty and ProductGroupId
            // repeats the stored product id.
            String subproductName = sharedPref.getString("subproductName", "");
            String productName = sharedPref.getString("productName", "");
            String dateInClientAdd = sharedPref.getString("dateOfBirth", "");
            createJsonObject("productName", productName, jsonObjectLead);
            createJsonObject("subproductName", subproductName, jsonObjectLead);
            createJsonObject("AccountNumber", "", jsonObjectLead);
            createJsonObject("productId", sharedPref.getString("productId", ""), jsonObjectLead);
            createJsonObject("subproductId", sharedPref.getString("subproductId", ""), jsonObjectLead);
            createJsonObject("dateOfBirth", dateInClientAdd, jsonObjectLead);
            createJsonObject("ProductGroupId", sharedPref.getString("productId", ""), jsonObjectLead);

            System.out.println("jsonLeadObject2: "+jsonObjectLead.toString());

		}

		if (textViewList != null && genericTextData != null
				&& customFieldLists != null) {

			int textViewSize = textViewList.size();
			int sizeOfGenericData = genericTextData.size();
			int custFieldSize = customFieldLists.size();
			if (sizeOfGenericData == textViewSize
					&& custFieldSize == textViewSize) {
				for (int i = 0; i < textViewSize; i++) {

					try {
						CustomField customField = customFieldLists.get(i);
						Object obj = genericTextData.get(i);
                        String fieldLabelId = customField.getLabelId();
						if (obj instanceof EditText) {
							EditText editText = (EditText) obj;
							String genericTextViewData;

							// CurrencyEditText has method 'getTextCurrency'. So, we have to call that method for currency amount.
							if (obj instanceof CurrencyEditText) {
								genericTextViewData = ((CurrencyEditText) obj)
										.getTextCurrency().toString().trim();
							} else {
								genericTextViewData = editText.getText()
										.toString().trim();
							}
							System.out.println("genericTextViewData: "+genericTextViewData);
								// Every EditText is stored raw under its label id before
								// branching; date fields then overwrite that entry with the
								// formatted date.
								editor.putString(customField.getLabelId(),
										genericTextViewData);
							if (customField.getLabelId().equalsIgnoreCase("employmentStartDate")
									|| customField.getLabelId().equalsIgnoreCase("employmentEndDate")
									|| customField.getLabelId().equalsIgnoreCase("loanRequiredOn")
									|| customField.getLabelId().equalsIgnoreCase("previousEmploymentStartDate")
									|| customField.getLabelId().equalsIgnoreCase("previousEmploymentEndDate")
									|| customField.getLabelId().equalsIgnoreCase("currentEmploymentStartDate")
									|| customField.getLabelId().equalsIgnoreCase("addressDetailAddressSince")
									|| customField.getLabelId().equalsIgnoreCase("previousAddressAddressSince")

								|| customField.getFieldType().contains("datePicker") ||

											customField.getFieldType().equalsIgnoreCase("Date Of Birth") ||
											customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {
								if (!genericTextViewData.equals("")) {

									String date = DateHelper.dateFormater(genericTextViewData);

									createJsonObject(fieldLabelId, date, customField, jsonObjectLead);

										editor.putString(fieldLabelId, date);
								}
							} else {
								// An email address goes out under email and PrimaryEMail instead
								// of its label id, and both keys are stored in preferences; a
								// mobile number likewise becomes mobileNo and PrimaryMobileNumber.
								if (customField.getLabelId().equalsIgnoreCase("emailAddress")) {
									createJsonObject("email", genericTextViewData, customField, jsonObjectLead);

									editor.putString("email", genericTextViewData);

									createJsonObject("PrimaryEMail", genericTextViewData, customField, jsonObjectLead);
									editor.putString("PrimaryEMail", genericTextViewData);
								} else if(customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
									createJsonObject("mobileNo", genericTextViewData, customField, jsonObjectLead);

									editor.putString("mobileNo", genericTextViewData);

									createJsonObject("PrimaryMobileNumber", genericTextViewData, customField, jsonObjectLead);
									editor.putString("PrimaryMobileNumber", genericTextViewData);
								} else {
									createJsonObject(fieldLabelId, genericTextViewData, customField, jsonObjectLead);
								}
							}
						} else if (obj instanceof CheckBox) {
							CheckBox checkBox = (CheckBox) obj;
							// The checkbox state is stored and sent as the text true or false.
							String checkBoxSelectedData = checkBox.isChecked()
									+ "";

							editor.putString(customField.getLabelId(),
									checkBoxSelectedData);
							createJsonObject(fieldLabelId, checkBoxSelectedData, customField, jsonObjectLead);
						} else if (obj instanceof SeekBar) {
							SeekBar seekBar = (SeekBar) obj;
							// Progress goes out as decimal text; for example, progress 25 becomes
							// "25".
							int seekBarProgressData = seekBar.getProgress();
							editor.putString(customField.getLabelId(),
									String.valueOf(seekBarProgressData));
							createJsonObject(fieldLabelId, String.valueOf(seekBarProgressData), customField, jsonObjectLead);
						} else if (obj instanceof RadioGroup) {
							RadioGroup radioGroup = (RadioGroup) obj;
							// getCheckedRadioButtonId gives -1 when nothing is checked, so
							// findViewById returns null and isChecked throws; the inner catch
							// turns that into an empty selection rather than skipping the field.
							RadioButton selectedRadioButton = new RadioButton(ctx);
							selectedRadioButton = (RadioButton) radioGroup
									.findViewById(radioGroup
											.getCheckedRadioButtonId());
							String selectedText;
							try {
								if (selectedRadioButton.isChecked()) {
									selectedText = selectedRadioButton
											.getText().toString();
								} else {
									selectedText = "";
								}
							} catch (Exception ex) {
								Log.d("","Error while getting radio button values");
								selectedText = "";
							}

							// The button's visible text, not its id, is what is stored and sent.
							editor.putString(customField.getLabelId(),
									selectedText);
							if (customField.getLabelId().equalsIgnoreCase("gender")
									|| customField.getLabelId().equalsIgnoreCase("nomineeGender")) {
								createJsonObject(fieldLabelId, selectedText, customField,
										jsonObjectLead);
							} else {
								createJsonObject(fieldLabelId, selectedText, customField,
										jsonObjectLead);
							}
						} else if (obj instanceof Spinner) {
							Spinner spinner = (Spinner) obj;
							int genericSpinnerPosition = spinner
									.getSelectedItemPosition();
							Options options = (Options) spinner
									.getSelectedItem();
							System.out.println("genericSpinnerData: "+options.getValue());
							System.out.println("genericSpinnerData: "+options.getLabel());
							// Position 0 sends and stores an empty string through the else branch
							// at the end.
							if (genericSpinnerPosition > 0) {
								if (!options.getLabel().equalsIgnoreCase("")) {
									String optionsValue;
									// For these address, lead source, fee, repayment, employer and
									// nationality fields, the option's display label is sent and
									// stored; every other spinner sends the option value.
									if (customField
											.getLabelId()
											.equalsIgnoreCase(
													"employerDetailsParish")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"addressDetailsParish")
											|| customField.getLabelId()
													.equalsIgnoreCase("town")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"previousAddressParish")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"spouseParish")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceOneParish")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceTwoParish")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceThreeParish")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"employerDetailsTown")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"addressDetailsTown")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"previousAddressTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"spouseTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceOneTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceTwoTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceThreeTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"leadSource")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"financeFees")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"repaymentMethod")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"employer/SchoolIfStudent")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"previousEmployer")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"otherNationality")
											) {

										optionsValue = options.getLabel();
									} else {
										optionsValue = options.getValue();
									}

									createJsonObject(fieldLabelId, optionsValue, customField,
											jsonObjectLead);
										editor.putString(customField.getLabelId(),
												optionsValue);
								} else {

									String optionsValueLabel;
									// With an empty label the same list still picks getLabel, so
									// these fields are written as an empty string while the rest
									// get the option value.
									if (customField
											.getLabelId()
											.equalsIgnoreCase(
													"employerDetailsParish")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"addressDetailsParish")
											|| customField.getLabelId()
													.equalsIgnoreCase("town")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"previousAddressParish")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"spouseParish")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceOneParish")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceTwoParish")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceThreeParish")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"employerDetailsTown")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"addressDetailsTown")
											|| customField.getLabelId()
													.equalsIgnoreCase(
															"previousAddressTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"spouseTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceOneTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceTwoTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"referenceThreeTown")

											|| customField.getLabelId()
													.equalsIgnoreCase(
															"leadSource")
                                              || customField.getLabelId()
                                                    .equalsIgnoreCase(
                                                            "financeFees")
                                              || customField.getLabelId()
                                                    .equalsIgnoreCase(
                                                            "repaymentMethod")
                                                      || customField.getLabelId()
                                                    .equalsIgnoreCase(
                                                            "employer/SchoolIfStudent")
                                                      || customField.getLabelId()
                                                    .equalsIgnoreCase(
                                                            "previousEmployer")
											|| customField.getLabelId()
												.equalsIgnoreCase(
														"otherNationality")
											) {

										optionsValueLabel = options.getLabel();
									} else {
										optionsValueLabel = options.getValue();
									}

									createJsonObject(fieldLabelId,
											optionsValueLabel, customField,
											jsonObjectLead);
										editor.putString(customField.getLabelId(),
												optionsValueLabel);
								}
							} else {
								// Position 0 clears the value in both the payload and preferences;
								// with no selection at all, the log line above has already thrown
								// on a null option.
								createJsonObject(fieldLabelId, "", customField,
										jsonObjectLead);
									editor.putString(customField.getLabelId(), "");
							}
						}
					} catch (Exception ex) {
						Log.e(tag, "Error while saving data", ex);
					}

				}
			}
		}
        try {
            // leadId is added only for a non-empty page name, and the field values are nested
            // under leadData.
            if (pageName != null && !pageName.equalsIgnoreCase("")) {
                jsonObjectLead.put("leadId", pageName);
            }

            jsonObject.put("leadData", jsonObjectLead);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Selection positions are kept as ints under productPosition and subProductPosition.
        if (productSpinner != null && subProductSpinner != null) {
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
        }
        // commit writes synchronously on the calling thread, unlike the apply in
        // validateAndGetJsonForAddLead.
        editor.commit();
        isLeadAdding = false;
        return jsonObject;
    }

	/**
	 * Plain top-level put; a JSONException is logged and that key is skipped.
	 */
	private static void createJsonObject(String key, String value,
			JSONObject object) {
		try {
			object.put(key, value);
		} catch (JSONException e) {
			Log.e(Tag, "Error while convert Object to JSON", e);
		}
	}

	/**
	 * Routes one value: with a group id and the collection flag it goes into every element of the
	 * array at lead[groupId]; with only a group id it goes into the object at lead[groupId];
	 * otherwise it goes to a top-level key. A null target object makes the call do nothing.
	 */
	public static void createJsonObject(String key, String value,
			CustomField customField, JSONObject object) {
		if (object != null) {

			try {
				// The group id's first letter is lowercased and written back into the CustomField,
				// so the descriptor keeps the changed id for every later call; for example,
				// AddressDetail becomes addressDetail.
				if (customField.getGroupId() != null) {
					String groupId =  customField.getGroupId();
					if (groupId.length() > 0) {
						StringBuilder sb = new StringBuilder(groupId);
						sb.setCharAt(0, Character.toLowerCase(groupId.charAt(0)));
                        customField.setGroupId(sb.toString());
					}
				}
			} catch (Exception ex) {
				Log.e(Tag, "", ex);
			}
			// Read after normalising, so routing uses the lowercased id.
			String groupId = customField.getGroupId();
			boolean isCollection = customField.isHasCollectionId();

			if (groupId != null && isCollection) {
				creatingJSONObjectWithGroupIdAndCollectionId(key, value,
						groupId, null, null, object);

			} else if (groupId != null) {
				creatingJSONObjectWithGroupId(key, value, groupId, null,
						object);
			} else {
				createJsonObject(key, value, object);
			}
		}
	}

	/**
	 * Example: the first value for group refs creates a one-element array under refs holding id as
	 * an empty string, the key with its value, and trackingState Added. Later values for refs are
	 * put into every element of that array, and elements carrying a non-empty id are marked
	 * Modified.
	 */
	private static void creatingJSONObjectWithGroupIdAndCollectionId(
			String key, String value, String groupId, JSONObject jsonObject,
			JSONArray jsonArray, JSONObject lead) {
		Log.e(Tag, key + " " + value + " " + groupId);
		try {

			// optJSONArray gives null for a missing key or a non-array value; the length call then
			// throws, and the catch drops whatever non-array value sat under groupId.
			JSONArray jArray = lead.optJSONArray(groupId);
			int jlength = 0;
			try {
				jlength = jArray.length();
			} catch (Exception e) {
				jArray = null;
				lead.remove(groupId);
				Log.e(Tag,
						"Came to CatchBlock" + jArray, e);
			}

			// An empty array is treated like a missing one and replaced below by a new
			// single-element array.
			if (jlength == 0) {
				jArray = null;
			}

			if (jArray != null) {
				int jarraySize = jArray.length();
				// Starts from the given object; a failed lookup keeps the previous entry.
				JSONObject structJsonObject = jsonObject;
				// The loop bound is taken before any append, so an element added in the else
				// branch is not visited in this call.
				for (int i = 0; i < jarraySize; i++) {
					try {
						structJsonObject = jArray.getJSONObject(i);
					} catch (Exception ex) {

					}
					if (structJsonObject != null) {
						structJsonObject.put(key, value);

						// getString throws for a missing id; a missing or empty id leaves
						// trackingState unchanged, so objects created by this method keep Added.
						boolean isObjectHaveId = false;
						try {
							String objID = structJsonObject.getString("id");
							if (objID.isEmpty() || objID.equals("")) {
								isObjectHaveId = false;
							} else {
								isObjectHaveId = true;
							}
						} catch (Exception ex) {
							isObjectHaveId = false;
						}
						if (isObjectHaveId)
							structJsonObject.put("trackingState", "Modified");
					} else {
						// Reached when the first element is not an object, because the starting
						// object passed in by the only caller is null; a new element with an empty
						// id and this key is appended.
						structJsonObject = new JSONObject();
						structJsonObject.put("id", "");
						structJsonObject.put(key, value);
						jArray.put(structJsonObject);
					}
				}

			} else {
				JSONArray jarray = new JSONArray();
				JSONObject jObject = new JSONObject();
				jObject.put("id", "");
				jObject.put(key, value);
				jObject.put("trackingState", "Added");
				jarray.put(jObject);

				// put replaces any empty array that was there.
				lead.put(groupId, jarray);
			}

		} catch (JSONException e) {
			Log.e(Tag, "", e);
			System.out.println("Stacktrace" + e.getStackTrace());
		}

	}

	private static boolean checkArrayHasObjectAlReady(JSONArray jArray,
			String fieldLabelId, String groupId) {
		return false;
	}

	/**
	 * Example: the first value for group spouse creates an object under spouse holding id as an
	 * empty string, the key with its value, and trackingState Added. Later values are added to
	 * that same object, and once it carries a non-empty id each write marks it Modified.
	 */
	private static void creatingJSONObjectWithGroupId(String key, String value,
			String groupId, JSONObject jsonObject, JSONObject lead) {
		Log.e(Tag, key + " " + value + " " + groupId);

		JSONObject jObject = null;
		try {
			try {
				// getJSONObject throws when the key is missing or holds a non-object; the key is
				// then removed, so the accumulate below acts as a plain put.
				jObject = lead.getJSONObject(groupId);
			} catch (JSONException e) {
				lead.remove(groupId);
				Log.e(Tag, "", e);
			}
			// An existing group object takes the new key in place; it switches to Modified only
			// when its id is non-empty, otherwise it keeps whatever trackingState it had.
			if (jObject != null) {
				jObject.put(key, value);
				boolean isObjectHaveId = false;
				try {
					String objID = jObject.getString("id");
					if (objID.isEmpty() || objID.equals("")) {
						isObjectHaveId = false;
					} else {
						isObjectHaveId = true;
					}
				} catch (Exception ex) {
					isObjectHaveId = false;
				}
				if (isObjectHaveId)
					jObject.put("trackingState", "Modified");
			} else {
				jObject = new JSONObject();
				// On a new object accumulate behaves like put, since neither key exists yet.
				jObject.accumulate("id", "");
				jObject.accumulate(key, value);
				jObject.put("trackingState", "Added");
				lead.accumulate(groupId, jObject);
			}

		} catch (JSONException e) {

			Log.e(Tag, "", e);
		}
	}

	/**
	 * Copies values from a received lead JSON into the LevelData preferences, one per field, and
	 * marks each field that ends up with a non-empty value as not editable. The starting value is
	 * the one already stored, so a field missing from the JSON keeps its stored value and is still
	 * locked if that value is non-empty.
	 */
	public static void saveDataInSharedPrefsFromJSONObject(
			List<CustomField> customFieldLists, JSONObject jsonObject,
			Context ctx, String tag) {
		SharedPreferences sharedPref = ctx.getSharedPreferences("LevelData",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		if (customFieldLists != null) {

			for (CustomField customField : customFieldLists) {
				String labelId = customField.getLabelId();

				String value = sharedPref.getString(labelId, "");
				
				JSONObject jObject = new JSONObject();
				JSONArray jArray = new JSONArray();
				try {

					try {
						// Same lowercasing as createJsonObject, so the lookups below use the keys
						// that were written.
						if (customField.getGroupId() != null) {

							String groupId = customField.getGroupId();
							if (groupId.length() > 0) {
								StringBuilder sb = new StringBuilder(groupId);
								sb.setCharAt(0,
										Character.toLowerCase(groupId.charAt(0)));

                                customField.setGroupId(sb.toString());
							}
						}

					} catch (Exception ex) {
						Log.e(tag, "Error while convert JSON to Object", ex);
					}

					// Plain and non-collection grouped fields are read from the top level or from
					// the group object; a JSONException from a missing key is logged and the
					// stored value is kept.
					if (customField.getGroupId() == null
							|| !customField.isHasCollectionId()) {
						if (customField.getGroupId() != null) {
							jObject = jsonObject.getJSONObject(customField.getGroupId());
							value = jObject.get(labelId).toString();
						} else
							value = jsonObject.get(labelId).toString();

					} else if (!customField.getGroupId().equalsIgnoreCase(
							"lead")) {
						// For a collection group each element is read in turn and the last one
						// read wins; for example, with three elements the value comes from index
						// 2. An element without the key throws and ends the loop, keeping the
						// value read so far. Collection fields in the lead group are not read from
						// the JSON at all.
						jArray = jsonObject.getJSONArray(customField.getGroupId());
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject struct = jArray.getJSONObject(i);
							value = struct.get(labelId).toString();
						}

					}
				} catch (JSONException e) {
					Log.e(tag, "Error while convert JSON to Object", e);
				}

				if (!value.isEmpty()) {

					// Only fields of type DATE are reformatted, through
					// DateHelper.dateFormaterInClinet.
					if (customField.getFieldType().equalsIgnoreCase("DATE")) {

						String date = DateHelper.dateFormaterInClinet(value);
						value = date;
					}

					// A JSON null converts to the text null and is filtered here, as is any value
					// containing those letters; the field is still locked below even when nothing
					// is written.
					if (!value.contains("null")) {
							editor.putString(labelId, value);
					}
					customField.setEditable(false);
				}
			}
		}
		// commit stores all values synchronously after the loop.
		editor.commit();
	}
  //Email Id validation
    public static boolean validateEmailId(String emailId){
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailId);
        return matcher.find();
    }

    //validating domain name
    private static final boolean domainValidate(String emailId){
        final List<String> domainThreeCharacter = new ArrayList<String>();
        domainThreeCharacter.add(".com");
        domainThreeCharacter.add(".gov");
        domainThreeCharacter.add(".org");
        domainThreeCharacter.add(".net");
        domainThreeCharacter.add(".int");
        domainThreeCharacter.add(".edu");
        domainThreeCharacter.add(".mil");

        domainThreeCharacter.add(".co.in");

        for (int i = 0; i < domainThreeCharacter.size(); ++i) {
            if ((emailId.endsWith(domainThreeCharacter.get(i)))) {
                return  true;
            }
        }
        return false;
    }
}
