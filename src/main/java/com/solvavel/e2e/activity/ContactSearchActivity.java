/*
 * Android screen that searches contacts by name, mobile number and region within a product group,
 * product and sub-product picked from three cascading spinners. onCreate fills the group spinner
 * from JSON cached in shared preferences. Picking a group or product asks ServerAPIWrapper for its
 * child categories, and the reply is handled in onTaskCompleted, which uses the isProduct and
 * isSubProduct flags to refill the next spinner. Chosen ids are kept in fields and spinner
 * positions in the "LevelData" preferences. The search button reads the fields, validates them and
 * posts a JSON body; a non-empty result array opens ContactSearchResultActivity.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so the server wrapper, given this activity as its context, can hand
 * back search and category replies.
 */
public class ContactSearchActivity extends Activity implements OnTaskCompleted {
	/**
	 * Static, so it outlives this screen; it is overwritten with the parent name of whichever
	 * group is picked.
	 */
	public static String parentname;
	private EditText contactNameText, cmpaignNameText, mobileNumberText,
			regionText;;
	private Button contactSearchBtn, backButton, dashBoardButton;
	private String contactNameTextStr, cmpaignNameTextStr, mobileNumberTextStr,
			regionTextStr, productTextStr, subProductTextStr,
			contactSearchBtnStr;
	/**
	 * Sent as ProductId; set only when a product with a non-empty id is picked, so choosing the
	 * placeholder keeps the earlier id.
	 */
	protected String productIds;
	private Spinner productText, subProductText;
	private Spinner productSpinner, subProductSpinner, productGrpSpinner;
	protected String productGrpId;
	/**
	 * Name of the picked sub-product, which validate compares with the sub-product placeholder
	 * text.
	 */
	private String subProduct = "";
	/**
	 * Filled by validate from the product spinner, not by the product listener.
	 */
	String product = "";
	private Product productDetails;
	private SubProduct subProductDetails;
	private List<Product> proList;
	private List<SubProduct> subProList;
	private Context context;
	private SharedPreferences sharedpreferences;
	/**
	 * Static, so it is shared by every instance of this screen. The two load methods wipe all
	 * "LevelData" preferences whenever they get a position other than this one. For example, the
	 * first loadProductData(list, 0) sees -1 != 0, clears and stores 0; later calls with 0 keep
	 * the saved positions.
	 */
	private static int selectedProductPosition = -1;
	protected String subProductId;
	private String TAG = "Search Contact";
	private String productGroupName;
	/**
	 * isProduct and isSubProduct mark which category reply is awaited; each loader resets its own
	 * flag, and if both are set, one reply goes to both loaders.
	 */
	private boolean isConsumerGroup = false, isBusinessGroup = false,
			isProduct = false, isSubProduct = false;

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no detect or penalty options, replacing any policy set
		// before.
		StrictMode
				.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		context = this;
		setContentView(R.layout.contact_search_activity);
		// Views must be looked up before loadSpinnerData, which sets the adapter on
		// productGrpSpinner; listeners are attached after the adapter is in place.
		initializeViews();
		loadSpinnerData();

		setClickListener();
	}

	private void setClickListener() {
		// ACTION_DOWN returns true so that the ACTION_UP of the same gesture is delivered here.
		// Other actions return false and go to default handling.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.60);
					return true;

				case MotionEvent.ACTION_UP:
					dashBoardButton
							.setAlpha((float) 1);
					// The dashboard is not opened directly; AlertHelper gets the target activity's
					// class name and shows a confirmation first.
					String msg = "Are you sure you want to go to dashboard ?";
					String activity = "com.solvavel.e2e.activity.HomeActivity";
					AlertHelper.displayAlert("", msg,
							activity,
							getLayoutInflater());
					return true;
				}
				return false;

			}
		});
		// Every group pick rebuilds ValidationHelper.businessTypeListWithId as a new list holding
		// only a "Select" entry with an empty id.
		productGrpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				ProductGroup productGroup = (ProductGroup) productGrpSpinner
						.getSelectedItem();
				ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData selectData = new GenericSpinnerData();
				selectData.setId("");
				selectData.setName("Select");
				ValidationHelper.businessTypeListWithId.add(selectData);
				if (productGroup != null) {
					productGrpId = productGroup.getId();
					productGroupName = productGroup.getName();
					// The match is case-sensitive, and any other name, the placeholder included,
					// marks the group as business.
					if (productGroupName.contains("Consumer")) {
						isConsumerGroup = true;
						isBusinessGroup = false;
					} else {
						isBusinessGroup = true;
						isConsumerGroup = false;
					}
					parentname = productGroup.getParentName();
					try {
						// The placeholder group has an empty id, so picking it sends no request
						// and leaves isProduct unchanged.
						if (!productGrpId.isEmpty()) {
							ServerAPIWrapper.getCategoryItemByParentId(context,
									productGrpId);
							isProduct = true;
						}
					} catch (Exception e) {
						// Fallback if the category request throws: ask for business-type data
						// instead and empty the current product list.
						if (!productGrpId.isEmpty()) {
							ServerAPIWrapper.getDataForBusinessType(context,
									productGrpId);
						}
						proList.clear();
					}
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		// Picking a product with a non-empty id requests its sub-products; the reply fills the
		// sub-product spinner through onTaskCompleted.
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Product product = (Product) productSpinner.getSelectedItem();
				productDetails = (Product) productSpinner
						.getSelectedItem();

				if (product != null) {
					String productId = product.getId();
					// Moves focus to the sub-product spinner, which is the next field to fill.
					subProductSpinner.requestFocus();
					// Service
					try {
						if (!productId.isEmpty()) {
							ServerAPIWrapper.getCategoryItemByParentId(
									ContactSearchActivity.this,
									productId);
							productIds = productId;
							isSubProduct = true;
						}
					} catch (Exception e) {
						if (!productId.isEmpty()) {
							ServerAPIWrapper
									.getDataForBusinessType(ContactSearchActivity.this,
											productId);
						}
						// In the fallback path the sub-products already inside the Product object
						// are shown, and the spinner position goes to loadSubProductData. A
						// position other than selectedProductPosition wipes the saved levels.
						subProList = product.getSubProducts();
						loadSubProductData(subProList, position);
					}
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		// Records the picked sub-product's name and id and saves both spinner positions so they
		// can be restored when the lists are rebuilt.
		subProductSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						try {
							SubProduct subProduct = (SubProduct) parent
									.getItemAtPosition(position);
							subProductDetails = (SubProduct) parent
									.getItemAtPosition(position);

							ContactSearchActivity.this.subProduct = subProduct.getName();
							subProductId = subProduct.getId();
							sharedpreferences = getSharedPreferences("LevelData",
									MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedpreferences.edit();
							editor.putInt("productPosition", productSpinner
									.getSelectedItemPosition());

							editor.putInt("subProductPosition",
									subProductSpinner.getSelectedItemPosition());
							if (ContactSearchActivity.this.subProduct != null) {
								// The "subproductName" key stores the sub-product id, not its
								// name.
								editor.putString("subproductName", subProductId);
							}
							editor.commit();

						} catch (Exception e) {
						}

					}

					public void onNothingSelected(AdapterView<?> parent) {

					}

				});
		contactSearchBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					// Must run before validate, which checks mobileNumberTextStr, and before
					// createJson, which sends these strings.
					readDataString();
					String addContactPostData;
					if (validate()) {
						addContactPostData = createJson();
						ServerAPIWrapper.postSearchContact(
								ContactSearchActivity.this, addContactPostData);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.60);
					return true;

				case MotionEvent.ACTION_UP:
					backButton.setAlpha((float) 1);

					// Starts the contact dashboard on top of this activity; this screen is not
					// finished.
					Intent goBackActivity = new Intent(
							ContactSearchActivity.this,
							ContactDashBoardActivity.class);
					startActivity(goBackActivity);
					return true;
				}
				return false;

			}
		});

	}

	/**
	 * Copies the current text of the input fields into the string fields used by validate and
	 * createJson.
	 */
	private void readDataString() {
		contactNameTextStr = contactNameText.getText().toString();
		cmpaignNameTextStr = cmpaignNameText.getText().toString();
		regionTextStr = regionText.getText().toString();
		mobileNumberTextStr = mobileNumberText.getText().toString();

	}

	/**
	 * Each key is added once to a fresh object, so accumulate acts like put here. With name "abc"
	 * and mobile "555", the output starts {"Name":"abc","Mobile":"555",... and the ids come from
	 * the last spinner picks.
	 */
	private String createJson() throws JSONException {
		JSONObject mainJsonObject = new JSONObject();
		mainJsonObject.accumulate("Name", contactNameTextStr);
		mainJsonObject.accumulate("Mobile", mobileNumberTextStr);
		mainJsonObject.accumulate("ProductId", productIds);
		mainJsonObject.accumulate("ProductGroupId", productGrpId);
		mainJsonObject.accumulate("SubProductId", subProductId);
		mainJsonObject.accumulate("RegionId", regionTextStr);

		String json = mainJsonObject.toString();
		return json;
	}

	/**
	 * Binds the layout widgets to fields; every later method relies on these views being set.
	 */
	private void initializeViews() {
		backButton = (Button) findViewById(R.id.backbutton);
		productSpinner = (Spinner) findViewById(R.id.contactproductSpinner);
		subProductSpinner = (Spinner) findViewById(R.id.contactsubproductSpinner);
		contactNameText = (EditText) findViewById(R.id.contactEdtv);
		cmpaignNameText = (EditText) findViewById(R.id.campaignNameET);
		regionText = (EditText) findViewById(R.id.region_edit);
		mobileNumberText = (EditText) findViewById(R.id.contactMobIDET);
		contactSearchBtn = (Button) findViewById(R.id.contactSearchBtn);
		productGrpSpinner = (Spinner) findViewById(R.id.productgrpSpinner);
		dashBoardButton = (Button) findViewById(R.id.homebutton);

	}

	/**
	 * The first group is a placeholder that holds a placeholder product, which holds a placeholder
	 * sub-product, so each level begins with a "select" entry.
	 */
	private void loadSpinnerData() {

		SharedPreferences sharedPref = getSharedPreferences("productGroups",
				MODE_PRIVATE);
		// The empty-string default makes the JSONArray constructor throw, which is logged below,
		// leaving only the placeholder group.
		String productGroupsStr = sharedPref.getString("productGroupArray", "");
		List<ProductGroup> productGroups = new ArrayList<ProductGroup>();
		ProductGroup defaultValProdGrp = new ProductGroup();
		defaultValProdGrp.set$id("");
		defaultValProdGrp.setId("");
		defaultValProdGrp.setName("-- Select Product Group --");
		List<Product> productGrup = new ArrayList<Product>();
		Product pro = new Product();
		pro.set$id("");
		pro.setId("");
		pro.setName("-- Select Product --");
		SubProduct subPro = new SubProduct();
		subPro.set$id("");
		subPro.setId("");
		List<SubProduct> subPr = new ArrayList<SubProduct>();
		subPr.add(subPro);
		subPro.setName("--Select SubProduct --");

		pro.setSubProducts(subPr);
		productGrup.add(pro);
		defaultValProdGrp.setSubProducts(productGrup);
		productGroups.add(defaultValProdGrp);

		Gson gson = new Gson();
		try {
			JSONArray productGroupArray = new JSONArray(productGroupsStr);

			for (int i = 0; i < productGroupArray.length(); i++) {
				// Each element is turned back into a JSON string so Gson can map it to a
				// ProductGroup.
				ProductGroup productGroup = gson.fromJson(productGroupArray
						.get(i).toString(), ProductGroup.class);
				productGroups.add(productGroup);
			}
		} catch (Exception ex) {
			Log.e(TAG, "Error while convert JSON to Object", ex);
		}

		ProductGroupSpinnerAdapter adapter = new ProductGroupSpinnerAdapter(
				context, productGroups);
		productGrpSpinner.setAdapter(adapter);
		productGrpSpinner
				.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

		int selectedProductGroup = getSharedPreferences("LevelData",
				MODE_PRIVATE).getInt("productGroupPosition", 0);
		// The saved "productGroupPosition" is only checked against the adapter size; the selection
		// is always reset to the placeholder at index 0.
		if (adapter.getCount() > selectedProductGroup) {
			productGrpSpinner.setSelection(0);
		}
	}

	/**
	 * Shows sub-products in their spinner, restores the saved sub-product position and writes the
	 * resulting positions and sub-product id back to "LevelData".
	 */
	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subProList, int position) {

		sharedpreferences = getSharedPreferences("LevelData", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		if (selectedProductPosition != position) {
			selectedProductPosition = position;
			// A new product position wipes every saved level, so the getInt below falls back to 0
			// and the list opens on its first entry.
			editor.clear();
			editor.commit();
		}

		if (subProList != null) {
			try {
				// to populate SubProducts based on Product
				SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(
						context, subProList);
				subProductSpinner.setAdapter(subProductSpinnerAdapter);
				subProductSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				subProductSpinner.setSelection(sharedpreferences.getInt(
						"subProductPosition", 0));
			} catch (Exception ex) {
				Log.e(TAG, "Error while extracting data from shared pref", ex);
			}
			// Written after setSelection so the preferences match what the spinners now show.
			editor.putInt("productPosition",
					productSpinner.getSelectedItemPosition());

			editor.putInt("subProductPosition",
					subProductSpinner.getSelectedItemPosition());
			SubProduct selectedSubProduct = (SubProduct) subProductSpinner
					.getSelectedItem();
			if (selectedSubProduct != null) {
				editor.putString("subproductName", selectedSubProduct.getId());
			}
			editor.commit();
		}

	}

	/**
	 * resultData is matched against task name constants, and category is parsed as the reply body.
	 */
	@Override
	public void onTaskCompleted(String resultData, String category,
			int responseStatusCode) {
		if (resultData.contains(E2EConstants.POST_SEARCH_CONTACT)) {

			// Any search status other than 200 or 201 is dropped without a message.
			if (responseStatusCode == 200 || responseStatusCode == 201) {
				JSONArray array = null;
				try {

					array = new JSONArray(category);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A body that is not a JSON array leaves array null, so it is reported as "No
				// Record Found" like an empty array. The raw body, not the parsed array, goes to
				// the result screen under "data".
				if (array != null && array.length() >= 1) {

					Bundle bundle = new Bundle();
					bundle.putString("data", category);
					Intent goNextActivity = new Intent(
							ContactSearchActivity.this,
							ContactSearchResultActivity.class);
					goNextActivity.putExtras(bundle);
					startActivity(goNextActivity);
				} else {

					Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT)
							.show();
				}

			}

		} else if (resultData.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
			// Replies to category requests are routed by the flags the spinner listeners set, not
			// by the reply content.
			if (isProduct) {
				loadCategoryProductData(resultData, category,
						responseStatusCode);
			}
			if (isSubProduct) {
				loadCategorySubProductData(resultData, category,
						responseStatusCode);
			}
		}
	}

	/**
	 * Checks run in this order, and the first failure shows an alert and returns false: product,
	 * sub-product, product group, mobile number, then contact name. Any exception also ends with
	 * false.
	 */
	private boolean validate() {

		boolean flag = false;
		try {

			Product product = (Product) productSpinner.getSelectedItem();
			if (product != null && !product.equals("")) {
				this.product = product.getName();
			} else {
				this.product = "";
			}
			if (this.product != null && !this.product.equals("")) {

				// Compared with the placeholder name built in loadCategoryProductData.
				if (this.product.equalsIgnoreCase("--Select Product --")) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "Add Contact",
							"Please enter the mandatory values marked in red below.");
					flag = false;
					return flag;
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Add Contact",
						"Please enter the mandatory values marked in red below.");
				flag = false;
				return flag;
			}
			if (this.subProduct != null && !this.subProduct.equals("")) {
				if (this.subProduct.equalsIgnoreCase("--Select SubProduct --")) {

					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "Add Contact",
							"Please enter the mandatory values marked in red below.");
					flag = false;
					return flag;
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Add Contact",
						"Please enter the mandatory values marked in red below.");
				flag = false;
				return flag;
			}
			if (productGroupName != null && !productGroupName.equals("")) {
				if (productGroupName
						.equalsIgnoreCase("-- Select Product Group --")) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "Add Contact",
							"Please enter the mandatory values marked in red below.");
					flag = false;
					return flag;
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Add Contact",
						"Please enter the mandatory values marked in red below.");
				flag = false;
				return flag;
			}
			if (mobileNumberTextStr != null
					&& !mobileNumberTextStr.equals("")) {
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Add Contact",
						"Please enter the mandatory values marked in red below.");
				flag = false;
				return flag;
			}
			if (mobileNumberTextStr != null
					&& !mobileNumberTextStr.equals("")) {
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Add Contact",
						"Please enter the mandatory values marked in red below.");
				flag = false;
				return flag;
			}

			// The contact name is optional, but when given it needs at least 3 characters: "ab"
			// fails, while "" or "abc" passes.
			if (!contactNameText.getText().toString().equals("")) {
				if (contactNameText.getText().toString().length() < 3) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "Add Contact",
							"Minimum character allowed for the search is 3 characters");
					flag = false;
					return flag;
				}
			}

			flag = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;

	}

	/**
	 * Rebuilds the sub-product list from a category reply. Status 0 means no connection; 200 or
	 * 201 are parsed; anything else shows the code in an error alert.
	 */
	private void loadCategorySubProductData(String resultData, String category,
			int responseStatusCode) {
		// Cleared first so a later category reply is not routed here again unless a product pick
		// sets the flag.
		isSubProduct = false;
		if (responseStatusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (responseStatusCode == 200 || responseStatusCode == 201) {

			// parse json using gson
			Gson gson = new Gson();
			// Gson gives null for an empty body, and then only the placeholder is listed.
			SubProduct products[] = gson.fromJson(category,
					SubProduct[].class);
			subProList = new ArrayList<SubProduct>();
			if (products != null) {
				SubProduct subproduct = new SubProduct();
				subproduct.setName("--Select SubProduct --");
				subproduct.setId("");
				subProList = new ArrayList<SubProduct>();
				subProList.add(subproduct);

				subProList.addAll(Arrays.asList(products));

			} else {

				SubProduct subproduct = new SubProduct();
				subproduct.setName("--Select SubProduct --");
				subproduct.setId("");
				subProList = new ArrayList<SubProduct>();
				subProList.add(subproduct);
			}

			// Position 0 is passed, so the wipe in loadSubProductData happens only if the last
			// stored position was not 0.
			loadSubProductData(subProList, 0);

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "", responseStatusCode
							+ " Unknown Error. Contact Administrator. ");
		}

	}

	/**
	 * Rebuilds the product list from a category reply, with the same status handling as the
	 * sub-product loader, and shows it through loadProductData.
	 */
	private void loadCategoryProductData(String taskName, String category,
			int responseStatusCode) {
		isProduct = false;
		if (responseStatusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (responseStatusCode == 200 || responseStatusCode == 201) {

			// parse json using gson
			Gson gson = new Gson();

			// The reply is a JSON array of products. The placeholder is put first so index 0 is
			// always the "select" entry.
			Product products[] = gson.fromJson(category, Product[].class);
			proList = new ArrayList<Product>();
			if (products != null) {
				Product product = new Product();
				product.setName("--Select Product --");
				product.setId("");
				proList = new ArrayList<Product>();
				proList.add(product);

				proList.addAll(Arrays.asList(products));

			} else {

				Product product = new Product();
				product.setName("--Select Product --");
				product.setId("");
				proList = new ArrayList<Product>();
				proList.add(product);
			}
			loadProductData(proList, 0);

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "", responseStatusCode
							+ " Unknown Error. Contact Administrator. ");
		}

	}

	/**
	 * Shows products in their spinner, restores the saved product position and saves the group and
	 * product positions with the product id.
	 */
	private void loadProductData(List<Product> proList, int position) {
		sharedpreferences = getSharedPreferences("LevelData", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		if (selectedProductPosition != position) {
			selectedProductPosition = position;
			// Same wipe as in loadSubProductData: a new position drops every saved level,
			// including the sub-product position.
			editor.clear();
			editor.commit();
		}

		if (proList != null) {
			try {
				// to populate Products
				ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(
						context, proList);
				productSpinner.setAdapter(productSpinnerAdapter);
				productSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				// The saved index is restored from "LevelData"; if it was wiped above, it falls
				// back to 0, the placeholder.
				productSpinner.setSelection(sharedpreferences.getInt(
						"productPosition", 0));
			} catch (Exception ex) {
				Log.e(TAG, "Error while extracting data from shared pref", ex);
			}
			editor.putInt("productGroupPosition",
					productGrpSpinner.getSelectedItemPosition());

			editor.putInt("productPosition",
					productSpinner.getSelectedItemPosition());
			Product selectedProduct = (Product) productSpinner
					.getSelectedItem();
			if (selectedProduct != null) {
				// The "productName" key stores the product id, not its name.
				editor.putString("productName", selectedProduct.getId());
			}
			editor.commit();
		}

	}

}
