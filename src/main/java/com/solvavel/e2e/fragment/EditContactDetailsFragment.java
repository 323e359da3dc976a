/*
 * Edits one stored contact through an Android form fragment. onCreateView first reads the contact
 * JSON and the city list from the "prefsContactModule" preferences, and takes the area list from
 * EditContactActivity.areaByPinCode. It then inflates the layout, fills the text fields and fills
 * the spinners. The spinner listeners keep the chosen city, area and product in fields that
 * validate reads later. validate builds a fresh Contact with the original id, or marks missing
 * fields red and returns null. validationFields separately checks phone length and email format.
 * Leaving the pincode field with a new pincode calls EditContactActivity.callPinCodeAPI.
 */
package com.solvavel.e2e.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.adaptors.AreaAdapterPincode;
import com.solvavel.e2e.adaptors.CityAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.helper.EmailValidationHelper;
import com.solvavel.e2e.helper.LocationHelper;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_lasco.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The fragment registers itself as the pincode field's TextWatcher in initializeViews; only
 * afterTextChanged does any work.
 */
public class EditContactDetailsFragment extends Fragment implements
		BundleConstants, TextWatcher {

	private EditText firstNameEt, lastNameEt, addressEt, phoneEt, emailEt,
			pinCodeEt, address2Et, landMarkEt;
	/**
	 * Labels for the inputs; changeTextColor and validationFields turn a label red when its field
	 * fails a check and black when it passes.
	 */
	private TextView firstNameTv, lastNameTv, cityTv, addressTv, phoneTv,
			emailTv, pinCodeTv, productTv, subProductTv, address2Tv, landMarkTv,areaTv;
	private Spinner citySpinner, productSpinner, subProductSpinner,areaSpinner;
	private String mSelectedContactJsonString;
	/**
	 * Parsed from the selected-contact JSON; it supplies the id kept on save and the values used
	 * to preselect spinners. setContactData skips the text fields when it is null.
	 */
	private Contact mContactPojo;
	/**
	 * Set by validate from the spinners; changeTextColor reads their ids when the names are
	 * non-empty.
	 */
	private Product product;
	private SubProduct subProduct;
	/**
	 * Written only by the spinner listeners; validate reads their names, and changeTextColor reads
	 * their ids.
	 */
	private City citySelected;
	private AreaPojo areaSelected;
	/**
	 * Static, so it outlives this fragment instance across the rebuild after a pincode lookup,
	 * where setContactData shows it instead of the stored contact's; EditContactActivity clears it
	 * when the form opens for a contact.
	 */
	static public String pincodeString = "";

	int RED = Color.RED;
	int BLACK = Color.BLACK;

	/**
	 * cityList is parsed from preferences JSON. areaList is the same list object the activity
	 * holds, not a copy. subProList is replaced whenever a product selection is handled.
	 */
	private ArrayList<City> cityList;
	private ArrayList<AreaPojo> areaList;
	private List<SubProduct> subProList;
	private String TAG = "Edit Contact";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Must run before setContactData and loadSpinnerData, which read mContactPojo, cityList
		// and areaList.
		getSelectedContactFromPrefs();
		View rootView = inflater.inflate(R.layout.edit_contact_fragment_layout,
				container, false);
		initializeViews(rootView);
		setContactData();
		loadSpinnerData();

		return rootView;
	}

	/**
	 * Rebinds the area spinner to the current areaList, reselects the contact's stored area id,
	 * and attaches the listener that records areaSelected.
	 */
	private void loadArea() {

			AreaAdapterPincode adapter = new AreaAdapterPincode(getActivity(),
					areaList);
			areaSpinner.setAdapter(adapter);

			// The loop does not break, so the last match wins: with ids "a1" and "A1" and a stored
			// "A1", position becomes 1. If nothing matches, the spinner keeps its default row.
			int position = -1;
			for (int i = 0; i < areaList.size(); i++) {
				AreaPojo tempArea = areaList.get(i);
				if (tempArea.getId().equalsIgnoreCase(
						mContactPojo.getAreaId())) {
					position = i;
				}
			}
			if (position != -1) {
				areaSpinner.setSelection(position);
			}

			areaSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

				@SuppressWarnings("unchecked")
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					AreaPojo u = (AreaPojo) arg0.getItemAtPosition(arg2);
					areaSelected = u;
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}

			});



	}

	

	/**
	 * Binds the city, area, product and subproduct spinners, preselects the contact's stored
	 * values, and then attaches the selection and pincode focus listeners.
	 */
	private void loadSpinnerData() {

		CityAdapter cityAdapter = new CityAdapter(getActivity(), cityList);
		citySpinner.setAdapter(cityAdapter);
		// Cities are compared by id, ignoring case, and the last match is kept; if none matches,
		// no selection is made.
		int position = -1;
		for (int i = 0; i < cityList.size(); i++) {
			City tempCity = cityList.get(i);
			if (tempCity.getId().equalsIgnoreCase(mContactPojo.getCityId())) {
				position = i;
			}
		}
		if (position != -1) {
			citySpinner.setSelection(position);
		}
		
		// The area adapter has no empty wrapper row, so spinner positions map directly to areaList
		// indexes.
		AreaAdapterPincode areaAdapter = new AreaAdapterPincode(getActivity(), areaList);
		areaSpinner.setAdapter(areaAdapter);
		int areaPosition = -1;
		for (int i = 0; i < areaList.size(); i++) {
			AreaPojo tempArea = areaList.get(i);
			if (tempArea.getId().equalsIgnoreCase(
					mContactPojo.getAreaId())) {
				areaPosition = i;
			}
		}
		if (areaPosition != -1) {
			areaSpinner.setSelection(areaPosition);
		}
			
		ProductSpinnerAdapter productAdapter;

		// Products come from the "productList" preferences as a JSON array string. The default ""
		// makes new JSONArray throw, and the catch below then leaves the product and subproduct
		// spinners without adapters.
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"productList", 0);
		String result = prefs.getString("productArray", "");

		List<Product> list = new ArrayList<Product>();
		Product p = new Product();
		Gson gson = new Gson();
		System.out.println("mContactPojo" + mContactPojo.getProductName() + " "
				+ p.getProductName());

		// Holds the index in list of the product whose name equals the contact's product name,
		// ignoring case; it stays -1 if there is none.
		int xForProduct = -1;
		try {
			JSONArray jsonArrayLead = new JSONArray(result);

			for (int i = 0; i < jsonArrayLead.length(); i++) {
				p = gson.fromJson(jsonArrayLead.get(i).toString(),
						Product.class);

				list.add(p);

				if (p.getProductName().equalsIgnoreCase(
						mContactPojo.getProductName())) {
					System.out.println("mContactPojo"
							+ mContactPojo.getProductName() + " "
							+ p.getProductName());

					xForProduct = i;
				}
			}

			System.out.println(xForProduct + " POsition");

			productAdapter = new ProductSpinnerAdapter(getActivity(), list);

			productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
					productAdapter, R.layout.emptylayout, getActivity()));

			// the first row of the adapter is the empty "nothing selected" entry
			if (xForProduct != -1) {
				// Example: a match at list index 2 selects spinner row 3.
				productSpinner.setSelection(xForProduct + 1);
			}

			// At this point p refers to the last product parsed from the array. The product
			// listener below rebuilds the subproduct list when a product selection is delivered.
			if (p != null) {

				subProList = p.getSubProducts();
				int xForSubProductList = -1;
				// Unlike the city and area loops, this search breaks at the first name match.
				for (int i = 0; i < subProList.size(); i++) {
					if (subProList
							.get(i)
							.getSubProductName()
							.equalsIgnoreCase(
									mContactPojo.getSubproductName())) {
						xForSubProductList = i;
						break;
					}
				}

				try {
					SubProductSpinnerAdapter subAdapter = new SubProductSpinnerAdapter(
							getActivity(), subProList);

					subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
							subAdapter, R.layout.emptylayout, getActivity()));

					if (xForSubProductList != -1) {
						subProductSpinner.setSelection(xForSubProductList + 1);
					}
				} catch (Exception cv) {

				}
			}

		} catch (Exception e) {
			Log.e("", "Error while convert JSON to Object", e);
		}

		// Both product spinners are disabled, so they only show stored values. Programmatic
		// setSelection still reaches their listeners.
		subProductSpinner.setEnabled(false);
		productSpinner.setEnabled(false);
		// Records the chosen area for validate.
		areaSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				AreaPojo u = (AreaPojo) arg0.getItemAtPosition(arg2);
				areaSelected = u;
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Records the chosen city for validate and moves focus to the first address field.
		citySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			private String city;

			@SuppressWarnings("unchecked")
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				City u = (City) arg0.getItemAtPosition(arg2);
				citySelected = u;
				
				if (citySelected != null) {
					addressEt.requestFocus();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Rebuilds the subproduct spinner from the selected product and preselects the contact's
		// subproduct name; when getSelectedItem gives null, the subproduct spinner is left
		// unchanged.
		productSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				int xForSubProductList = -1;

				Product product = (Product) productSpinner.getSelectedItem();


				if (product != null) {

					subProList = product.getSubProducts();

					for (int i = 0; i < subProList.size(); i++) {
						if (subProList
								.get(i)
								.getSubProductName()
								.equalsIgnoreCase(
										mContactPojo.getSubproductName())) {
							xForSubProductList = i;
							break;
						}
					}

					try {
						SubProductSpinnerAdapter subAdapter = new SubProductSpinnerAdapter(
								getActivity(), subProList);
						subProductSpinner
								.setAdapter(new NothingSelectedSpinnerAdapter(
										subAdapter, R.layout.emptylayout,
										getActivity()));

						if (xForSubProductList != -1) {
							subProductSpinner
									.setSelection(xForSubProductList + 1);
						}
					} catch (Exception cv) {

					}

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Fires on both gaining and losing focus. Example: the field holds "560001" and the stored
		// pincode is "560002". The length 6 is more than 5 and the values differ, so the lookup is
		// called and pincodeString becomes "560001". If the call throws, pincodeString keeps its
		// old value.
		pinCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				try {
					String pinCode = pinCodeEt.getText().toString();
					if (pinCode.length() > 5 && !pinCode.equals(mContactPojo.getPinCode())) {
						try {
							EditContactActivity.callPinCodeAPI(pinCode);
							pincodeString = pinCode;
						} catch (Exception ex) {
							Log.d("Area by pincode",
									"Error while fetching area pincode");
							ex.printStackTrace();
						}
					}
				} catch (Exception ex) {
					Log.d("Area by pincode",
							"Error while fetching area pincode");
					ex.printStackTrace();
				}

			}
		});
	
	
}

	/**
	 * Fills the text fields from the stored contact, except pincode: a non-empty pincodeString
	 * from an earlier lookup replaces the stored pincode.
	 */
	private void setContactData() {
		if (mContactPojo != null) {
			firstNameEt.setText("" + mContactPojo.getFirstName());
			lastNameEt.setText(mContactPojo.getLastName());
			addressEt.setText(mContactPojo.getAddressLine1());
			address2Et.setText(mContactPojo.getAddressLine2());
			phoneEt.setText(mContactPojo.getMobileNumber());
			emailEt.setText(mContactPojo.getEmailId());
		
			if (pincodeString.equals("")) {
				pinCodeEt.setText(mContactPojo.getPinCode());
			}else{
				pinCodeEt.setText(""+pincodeString);
			}
			
			landMarkEt.setText(mContactPojo.getLandmark());
		}
	}

	/**
	 * Binds every view by id. The pincode TextWatcher is added here, so afterTextChanged fires
	 * while setContactData fills that field.
	 */
	private void initializeViews(View v) {

		firstNameTv = (TextView) v.findViewById(R.id.firstNameTV);
		lastNameTv = (TextView) v.findViewById(R.id.lastNameTV);
		cityTv = (TextView) v.findViewById(R.id.cityTV);
		addressTv = (TextView) v.findViewById(R.id.addressTV);
		phoneTv = (TextView) v.findViewById(R.id.phoneTV);
		emailTv = (TextView) v.findViewById(R.id.emailTV);
		pinCodeTv = (TextView) v.findViewById(R.id.pincodeTV1);
		productTv = (TextView) v.findViewById(R.id.productTV);
		subProductTv = (TextView) v.findViewById(R.id.subproductTV);

		firstNameEt = (EditText) v.findViewById(R.id.firstNameET);
		lastNameEt = (EditText) v.findViewById(R.id.lastNameET);
		addressEt = (EditText) v.findViewById(R.id.addressET);
		phoneEt = (EditText) v.findViewById(R.id.phoneNumberET);
		emailEt = (EditText) v.findViewById(R.id.emailET);
		pinCodeEt = (EditText) v.findViewById(R.id.pincodeET);
		citySpinner = (Spinner) v.findViewById(R.id.citySpinner);
		productSpinner = (Spinner) v.findViewById(R.id.productSpinner);
		subProductSpinner = (Spinner) v.findViewById(R.id.subproductSpinner);
		address2Tv = (TextView) v.findViewById(R.id.addressTV1);
		address2Et = (EditText) v.findViewById(R.id.addressET1);
		landMarkEt = (EditText) v.findViewById(R.id.landmarkET);
		landMarkTv = (TextView) v.findViewById(R.id.landMarkTV);
		areaTv = (TextView) v.findViewById(R.id.areaTV);
		areaSpinner = (Spinner) v.findViewById(R.id.areaSpinner);

		pinCodeEt.addTextChangedListener(this);
	}

	/**
	 * Loads the contact and the city list from preferences. Gson returns null for the "" default,
	 * which leaves mContactPojo null.
	 */
	private void getSelectedContactFromPrefs() {
		SharedPreferences settings = getActivity().getSharedPreferences(
				"prefsContactModule", 0);
		String result = settings.getString("selectedContactFromList", "");

		if (result != null) {
			mSelectedContactJsonString = result;
			Gson gson = new Gson();
			mContactPojo = gson.fromJson(mSelectedContactJsonString,
					Contact.class);
			System.out.println(mContactPojo);

		}

		String result1 = settings.getString("cityList", "");
		settings.getString("areaList", "");

		try {
			Gson gson = new Gson();
			Type type = new TypeToken<List<Area>>() {
			}.getType();
			// areas come from the last pincode lookup of the activity
			areaList = EditContactActivity.areaByPinCode;

			type = new TypeToken<List<City>>() {
			}.getType();

			// cityList is assigned before the area log line, so an exception there still leaves
			// cityList set; the catch only logs the message.
			cityList = gson.fromJson(result1, type);
			Log.e("Areas", areaList.toString());

		} catch (Exception ec) {
			Log.e(TAG, ec.getMessage());
		}

	}

	public void myData() {

	}

	/**
	 * Collects the raw field text and the spinner choices, turns a missing product or subproduct
	 * into an empty name, and lets changeTextColor decide the result. It returns the new Contact,
	 * or null when a mandatory value is missing.
	 */
	public Contact validate() {
		// here we write validation code for this fragment.

		String cityName = "";
		String productName = "";
		String subProductName = "";
		String areaName = "";

		String firstName = firstNameEt.getText().toString();
		String lastName = lastNameEt.getText().toString();
		String address = addressEt.getText().toString();
		String phoneNo = phoneEt.getText().toString();
		String email = emailEt.getText().toString();
		String pinCode = pinCodeEt.getText().toString();
		String address2 = address2Et.getText().toString();
		String landmark = landMarkEt.getText().toString();

		// With no product chosen, product is null; the exception is caught and productName becomes
		// empty.
		product = (Product) productSpinner.getSelectedItem();
		try {
		productName = product.getProductName();
		}catch(Exception nip){
		 
			productName = "";
		}

		subProduct = (SubProduct) subProductSpinner.getSelectedItem();

		try {
			subProductName = subProduct.getSubProductName();
		} catch (Exception dip) {
			subProductName = "";
			// This early return skips reading city and area, so their names stay empty and both
			// labels turn red even when chosen.
			return changeTextColor(firstName, lastName, address, phoneNo, email,
					pinCode, cityName, productName, subProductName, areaName,address2,landmark);
		}

		// Each name is read on its own, so a missing area does not hide the selected city.
		try {
			cityName = citySelected.getName();
		} catch (Exception cip) {
		}
		try {
			areaName = areaSelected.getValue();
		} catch (Exception cip) {
		}

		return changeTextColor(firstName, lastName, address, phoneNo, email,
				pinCode, cityName, productName, subProductName, areaName,address2,landmark);

	}

	/**
	 * Checks the mandatory fields one by one and recolors each label, copying each valid value
	 * into a new Contact that keeps the original id. Any failure clears flag, but the remaining
	 * labels are still updated, so every missing field shows red at once. Location is always
	 * added; on failure an alert is shown and null is returned.
	 */
	private Contact changeTextColor(String firstName, String lastName,
			String address, String phoneNo, String email, String pinCode,
			String cityName, String productName, String subProductName,String areaName,String address2, String landmark) {
		Contact contactTemp = new Contact();
		boolean flag = true;

		contactTemp.setId(mContactPojo.getId());

		// first name is mandatory
		if (firstName.isEmpty()) {
			firstNameTv.setTextColor(RED);
			flag = false;
		} else {
			firstNameTv.setTextColor(BLACK);
			contactTemp.setFirstName(firstName);
		}

		// last name is mandatory
		if (lastName.isEmpty()) {
			lastNameTv.setTextColor(RED);
			flag = false;
		} else {
			lastNameTv.setTextColor(BLACK);
			contactTemp.setLastName(lastName);
		}

		// city spinner mandatory
		if (cityName != null && !cityName.isEmpty()) {
			// A non-empty cityName was read from citySelected, so citySelected is non-null here
			// and supplies the id.
			if (citySpinner.getSelectedItemPosition()>0) {
				contactTemp.setCityName(cityName);
				contactTemp.setCityId(citySelected.getId());
			} else {
				contactTemp.setCityName(cityName);
				contactTemp.setCityId(citySelected.getId());
			}

			cityTv.setTextColor(BLACK);
		} else {
			cityTv.setTextColor(RED);
			flag = false;
		}

		// area spinner mandatory
		if (areaName != null && !areaName.isEmpty()) {
			
			if (areaSpinner.getSelectedItemPosition() > 0 ) {
				contactTemp.setAreaId(areaSelected.getId());
				contactTemp.setAreaName(areaName);

			} else {
				contactTemp.setAreaId(areaSelected.getId());
				contactTemp.setAreaName(areaName);

			}areaTv.setTextColor(BLACK);
		} else {
			areaTv.setTextColor(RED);
			flag = false;
		}

		// addressEt mandatory
		if (address.isEmpty()) {
			addressTv.setTextColor(RED);
			flag = false;
		} else {
			addressTv.setTextColor(BLACK);
			contactTemp.setAddressLine1(address);
		}

		// Optional fields: the second address line and the landmark are copied only when non-empty
		// and never change a label color.
		if (!address2.isEmpty()) {
			contactTemp
			.setAddressLine2(address2);
		}
		
		if (!landmark.isEmpty()) {
			contactTemp
			.setLandmark(landmark);
		}
		// emailEt mandatory
		if (email.isEmpty()) {
			emailTv.setTextColor(RED);
			flag = false;
		} else {
			emailTv.setTextColor(BLACK);
			contactTemp.setEmailId(email);
		}

		// phoneEt mandatory
		if (phoneNo.isEmpty()) {
			phoneTv.setTextColor(RED);
			flag = false;
		} else {
			phoneTv.setTextColor(BLACK);
			contactTemp.setMobileNumber(phoneNo);
		}

		// pinCode mandatory
		if (pinCode.isEmpty()) {
			pinCodeTv.setTextColor(RED);
			flag = false;
		} else {
			pinCodeTv.setTextColor(BLACK);
			contactTemp.setPinCode(pinCode);
		}

		// Product mandatory
		if (productName.isEmpty()) {
			productTv.setTextColor(RED);
			flag = false;
		} else {
			productTv.setTextColor(BLACK);
			contactTemp.setProductName(productName);
			// A non-empty productName means product was non-null in validate, so its id can be
			// read here.
			contactTemp.setProductId(product.getId());
		}

		// SubProduct mandatory
		if (subProductName.isEmpty()) {
			subProductTv.setTextColor(RED);
			flag = false;
		} else {
			subProductTv.setTextColor(BLACK);
			contactTemp.setSubproductName(subProductName);
			contactTemp.setSubProductId(subProduct.getId());

		}

		// The coordinates are stored as strings built by concatenating LocationHelper's values.
		contactTemp.setLatitude("" + LocationHelper.getLatitude());

		contactTemp.setLongitude("" + LocationHelper.getLongitude());
		if (flag) {
			return contactTemp;
		} else {
			CommonHelper.showCustomAlert(getActivity().getApplicationContext(),
					getActivity().getLayoutInflater(), "EditContact", "Please enter the mandatory values marked in red below.");
			return null;
		}
	}

	/**
	 * Required by TextWatcher; intentionally empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Runs when the field holds exactly six characters. Typing the sixth digit, for example the
	 * final "1" of "560001", hides the soft keyboard and requests focus on the product spinner; a
	 * seventh character does nothing.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// a complete six-digit pincode hides the keyboard
		if (s.length() == 6) {
			View view = getActivity().getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(),
						0);
			}
			
			productSpinner.requestFocus();
			
		}

	}

	/**
	 * Checks independently of validate and stops at the first failure. Example: a 5-digit number
	 * fails; so does a 14-digit one, and in that case the email is not checked. A phone of 10 to
	 * 13 characters passes on to the email check.
	 */
	public boolean validationFields() {
		
		String email = emailEt.getText().toString();
		String mobileNum = phoneEt.getText().toString();
		
		if (mobileNum != null && (mobileNum.length() < 10 || mobileNum.length() > 13) ) {
			phoneTv.setTextColor(RED);
			CommonHelper.showCustomAlert(getActivity().getApplicationContext(),
					getActivity().getLayoutInflater(), TAG,
					"Mobile number should be between 10 and 13 digits only");
			return false;
		}
		
		if (email != null && !EmailValidationHelper.isValidEmail(email)) {
			// The phone passed the length check, so its label is reset before the email label is
			// flagged.
			phoneTv.setTextColor(BLACK);
			emailTv.setTextColor(RED);
			CommonHelper.showCustomAlert(getActivity()
					.getApplicationContext(), getActivity()
					.getLayoutInflater(), TAG,
					"Please enter valid Email Id");
			return false;
		}
		
		emailTv.setTextColor(BLACK);
		return true;
	}

	/**
	 * Resets the spinners to their first rows and empties every text field. pincodeString is not
	 * cleared here.
	 */
	public void clearData() {
		
		citySpinner.setSelection(0);
		productSpinner.setSelection(0);
		subProductSpinner.setSelection(0);
		
		firstNameEt.setText("");
		lastNameEt.setText("");

		addressEt.setText("");
		phoneEt.setText("");
		emailEt.setText("");
		pinCodeEt.setText("");
		address2Et.setText("");
		landMarkEt.setText("");
		areaSpinner.setSelection(0);
		
		
	}
}
