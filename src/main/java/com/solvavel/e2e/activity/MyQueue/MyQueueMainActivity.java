/*
 * Runs a search screen for the user's queue: cascading loan type, product and sub-product
 * spinners, an application status spinner and an application number field. onCreate binds the
 * views first, then fills the loan-type spinner from cached JSON, fills the status spinner and
 * wires the listeners; the loaders depend on the spinner fields that initializeViews sets. Picking
 * a loan type or product sends a category request through ServerAPIWrapper and sets isProduct or
 * isSubProduct, so the asynchronous reply in onTaskCompleted is routed to the matching loader,
 * which rebuilds the next spinner. Search copies the chosen values into fields, builds a JSON body
 * from them and sends it. A non-empty result is stored in shared preferences before
 * MyQueueListActivity is opened.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.Filters;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so that ServerAPIWrapper calls made with this activity as context can
 * deliver results to onTaskCompleted. Buttons react through raw touch listeners rather than click
 * listeners, which is what the suppressed accessibility lint check concerns.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyQueueMainActivity extends Activity implements OnTaskCompleted {

	/**
	 * Used both as the log tag and as the title argument passed to CommonHelper.showCustomAlert.
	 */
	private final String TAG = "My Lead Activity";

	private TextView applicationStatusTV, productLabel;

	private CustomTextView applicationNumberTV;

	private Button backButton, dashBoardButton, saveButton, resetButton, forwardButton;

	private LinearLayout rootView, loanValueLayout;
	private ImageView myBankLogo;

	/**
	 * setSpinnerData reads both fields trimmed; only the application number ends up in the search
	 * body.
	 */
	private CustomEditText  loanValueEt, applicationNumber;

	private TextView docNameId;

	private Button searchBtn;

	private ToggleButton logOut;

	private String json;

	/**
	 * Filled by setSpinnerData just before createJsonObject reads them; applicationStatus becomes
	 * "" when no status is chosen.
	 */
	private String applicationStatus, applicationNumberString, loanValue;
	/**
	 * Holds the chosen status item, or null while the spinner is on its nothing-selected row.
	 */
	private GenericSpinnerData applicationStatusAdapter;

	private Context context;
	private boolean isEmpty;

	// ---- Product Group Related
	protected String productGroupId;
	/**
	 * Assigned the selected group's id, not its name, and sent as "productGroupId" in the search
	 * body.
	 */
	protected String productGroupName;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Kept so that adapters and ServerAPIWrapper calls inside anonymous listeners receive the
		// activity itself.
		context = this;
		// A policy built with no detections enabled replaces any VM-level StrictMode policy set
		// earlier in the process.
		StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(policy);
		setContentView(R.layout.my_queue);
		// Must run before the loaders below, because they dereference productGroupSpinner and
		// applicationstatusidspinner.
		initializeViews();
		loadProductGroupData();
		loadSpinnersData();
		setActionOnView();
		// Resets the shared static back-press counter to 0 each time this screen is created.
		E2EConstants.ON_BACK_PRESSED=0;
	}

	/**
	 * Builds a placeholder chain so the loan-type spinner always has a first row: a group with id
	 * "" holds one placeholder product, which holds one placeholder sub-product. Each element of
	 * the cached JSON array is parsed with Gson into a ProductGroup and appended after that row.
	 * Example: two cached groups give a spinner of three rows, with the placeholder at position 0.
	 */
	private void loadProductGroupData() {
		SharedPreferences pref = getSharedPreferences("productGroups", Context.MODE_PRIVATE);
		// With no cached value the default "" cannot be parsed as a JSON array; the exception is
		// caught below and the spinner shows only the placeholder.
		String productGroupArr = pref.getString("productGroupArray", "");
		List<ProductGroup> productGroupsList = new ArrayList<ProductGroup>();
		ProductGroup defaultProductGroup = new ProductGroup();
		defaultProductGroup.set$id("");
		defaultProductGroup.setId("");
		defaultProductGroup.setName("-- Select Loan Type --");

		Product defaultProduct = new Product();
		defaultProduct.set$id("");
		defaultProduct.setId("");
		defaultProduct.setName("-- Select Product --");

		SubProduct defaultSubProduct = new SubProduct();
		defaultSubProduct.set$id("");
		defaultSubProduct.setId("");
		List<SubProduct> subProductList = new ArrayList<SubProduct>();
		subProductList.add(defaultSubProduct);
		defaultSubProduct.setName("--Select SubProduct --");

		defaultProduct.setSubProducts(subProductList);
		List<Product> productsList = new ArrayList<Product>();

		productsList.add(defaultProduct);

		defaultProductGroup.setSubProducts(productsList);

		productGroupsList.add(defaultProductGroup);

		Gson gson = new Gson();
		try {
			JSONArray productGroupArray = new JSONArray(productGroupArr);
			for (int p = 0; p < productGroupArray.length(); p++) {
				ProductGroup pGroup = gson
						.fromJson(productGroupArray.get(p).toString(), ProductGroup.class);
				productGroupsList.add(pGroup);
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

		ProductGroupSpinnerAdapter productGroupAdapter = new ProductGroupSpinnerAdapter(context, productGroupsList);
		productGroupSpinner.setAdapter(productGroupAdapter);
		productGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
	}

	private void setActionOnView() {

		// Every touch listener follows the same pattern: ACTION_DOWN dims the view to 0.6 and
		// returns true so that the matching ACTION_UP reaches this listener; ACTION_UP restores
		// full alpha and runs the action; other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
					case android.view.MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha((float) 0.6);
						return true;

					case android.view.MotionEvent.ACTION_UP:
						myBankLogo.setAlpha((float) 1.0);
						// The browser intent is started only when CommonHelper reports
						// connectivity; otherwise an alert is shown instead.
						if(CommonHelper.isOnline(getApplicationContext())){
							Intent bankURL = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank.example/financial/"));
							startActivity(bankURL);

						}else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}

						return true;
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyQueueMainActivity.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
					case android.view.MotionEvent.ACTION_DOWN:
						backButton.setAlpha((float) 0.6);
						return true;

					case android.view.MotionEvent.ACTION_UP:
						backButton.setAlpha((float) 1.0);
						// Routes through the overridden onBackPressed below, which opens
						// HomeActivity.
						onBackPressed();
						return true;
				}
				return false;
			}

		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
					case android.view.MotionEvent.ACTION_DOWN:
						dashBoardButton.setAlpha((float) 0.6);
						return true;

					case android.view.MotionEvent.ACTION_UP:
						dashBoardButton.setAlpha((float) 1);
						// Going home needs confirmation, which the dialog's "Yes" button gives.
						confirmationAlertBox();
						return true;
				}
				return false;
			}

		});

		resetButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
					case android.view.MotionEvent.ACTION_DOWN:
						resetButton.setAlpha((float) 0.6);
						return true;

					case android.view.MotionEvent.ACTION_UP:
						resetButton.setAlpha((float) 1);
						// Setting a fresh adapter on the status spinner discards its selection, so
						// reset clears only the status. The product spinners and the text fields
						// keep their values.
						loadSpinnersData();
						return true;
				}
				return false;
			}

		});

		// Fires on user picks and also on programmatic selection, including the initial selection
		// of row 0 when the adapter is set.
		productGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ProductGroup pGroup = (ProductGroup)productGroupSpinner.getSelectedItem();
				// Each selection replaces the shared static list in ValidationHelper with a new
				// list holding one "Select" entry whose id is "".
				ValidationHelper.businessTypeListWithId = new ArrayList<>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.businessTypeListWithId.add(genericSpinnerData);

				if(pGroup != null){
					productGroupId = pGroup.getId();
					productGroupName= pGroup.getId();
					// parentname is a public static that the product listener later overwrites
					// with a product id.
					parentname = pGroup.getParentName();
					try {
						// The placeholder group has id "", so no request is sent for it. For any
						// other group, isProduct marks the next category reply for
						// loadCategoryProductData.
						if (!productGroupId.isEmpty()) {
							ServerAPIWrapper.getCategoryItemByParentId(context, productGroupId);
							isProduct = true;
						}

					}catch(Exception e){
						if (!productGroupId.isEmpty()) {
							ServerAPIWrapper.getDataForBusinessType(context, productGroupId);

						}


						proList = pGroup.getSubProducts();
						loadProductData(proList, position);
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Product pGroup = (Product)productSpinner.getSelectedItem();
				ValidationHelper.businessTypeListWithId = new ArrayList<>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.businessTypeListWithId.add(genericSpinnerData);
				String prodId ="";
				if(pGroup != null){
					prodId = pGroup.getId();

					String pName = pGroup.getName();
					// productName changes only when the chosen name lacks "Select". Example:
					// choosing product "34" and then the placeholder leaves productName at "34".
					if(!pName.contains("Select")) {
						productName = pGroup.getId();
					}
					parentname = pGroup.getId();

					try {
						// As with groups, the placeholder product's id "" skips the request, and
						// isSubProduct routes the reply to loadCategorySubProductData.
						if(!prodId.isEmpty()){
							ServerAPIWrapper.getCategoryItemByParentId(context,prodId);
							isSubProduct = true;
						}

					}catch(Exception e){
						subProList = pGroup.getSubProducts();
						loadSubProductData(subProList, position);
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				SubProduct pGroup = (SubProduct)subProductSpinner.getSelectedItem();

				System.out.println("sub product selected:" + pGroup.toString());
				String name = "";
				if(pGroup != null){
					name = pGroup.getName();

					// Same rule as for products: picking the placeholder keeps the previous
					// subProductName. selectedSubProduct, however, takes any row.
					if(!name.contains("Select")) {
						subProductName = pGroup.getId();
					}

					selectedSubProduct = pGroup;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		searchBtn.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						searchBtn.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						searchBtn.setAlpha((float) 1);
						// Connectivity is checked through E2EHelper here, while the logo listener
						// uses CommonHelper.
						boolean isOnline = E2EHelper.isOnline(MyQueueMainActivity.this);
						if(isOnline){
							// Must run before createJsonObject, because it fills applicationStatus
							// and applicationNumberString, which the body reads.
							setSpinnerData();
							String strJsonObject = createJsonObject();
							// The reply arrives in onTaskCompleted under the GET_SEARCH_MY_QUEUE
							// identifier.
							ServerAPIWrapper.getSearchMyQueue(MyQueueMainActivity.this, strJsonObject);
						}else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}
						return true;
					default:
						return false;
				}
			}
		});


	}

	/**
	 * Puts each search field into a new JSONObject; accumulate on a key that is not yet present
	 * behaves like put. Example: group "12", product "34" and nothing else chosen gives
	 * productGroupId "12", productId "34", subProductId "", applicationStatus "",
	 * applicationNumber "", the three empty staff and branch keys and Type "single". If a
	 * JSONException occurs, it is logged and the keys added up to that point are still returned.
	 */
	private String createJsonObject() {
		JSONObject search = new JSONObject();
		try {
			// A value containing "Select" is sent as an empty id.
			if(productGroupName .contains("Select")) {
				search.accumulate("productGroupId", "");
			}else{
				search.accumulate("productGroupId", productGroupName);
			}
			search.accumulate("productId", productName);
			search.accumulate("subProductId", subProductName);

			search.accumulate("applicationStatus", applicationStatus);
			search.accumulate("applicationNumber", applicationNumberString);
			search.accumulate("fos", "");
			search.accumulate("asm", "");
			search.accumulate("branchName", "");

			search.accumulate("Type", "single");
			System.out.println("My Lead Search: "+ subProductName + " " + search.toString());
		} catch (JSONException e) {
			Log.e(TAG, "Error in createJsonObject");
			e.printStackTrace();
		}

		return search.toString();
	}

	private void setSpinnerData() {
		SearchCriteria searchCr = new SearchCriteria();
		Filters filter = new Filters();

		// Position 0 is the nothing-selected row from NothingSelectedSpinnerAdapter and is treated
		// as no status.
		GenericSpinnerData applicationStatusAdapter = ((applicationstatusidspinner.getSelectedItemPosition() != 0)) ? ((GenericSpinnerData) applicationstatusidspinner.getSelectedItem()) :null;

		this.applicationStatusAdapter = applicationStatusAdapter;

		// The status's display name is sent, because every status item is built with id "".
		if(this.applicationStatusAdapter!=null)
			applicationStatus = this.applicationStatusAdapter.getName();
		else applicationStatus= "";

		loanValue = loanValueEt.getText().toString().trim();

		applicationNumberString = applicationNumber.getText().toString().trim();


	}
	/**
	 * Builds 13 status entries from string resources, each with id "" and the resource text as its
	 * name. They are wrapped in GenericAdapter and then in NothingSelectedSpinnerAdapter with an
	 * empty layout, so the spinner starts with no status chosen.
	 */
	private void loadSpinnersData() {

		ArrayList<String> applicationStatusListNew = new ArrayList<>();

		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_leveltwosubmitted));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_levelthreesubmitted));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_salesrejected));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_loggedIn));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_creditApprovedLevel1));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_creditRejectedLevel1));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_creditRefferedLevel1));

		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_creditCommitteeApproved));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_creditCommitteeQueryOpen));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_creditCommitteeRejected));

		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_disbursed));
		applicationStatusListNew.add(getResources().getString(R.string.string_activity_my_queue_withDrawn));

		// The list is rebuilt on every call, so reset gets a fresh list rather than the old one.
		applicationStatusListWithId = new ArrayList<>();

		for(String status : applicationStatusListNew ){
			GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
			genericSpinnerData.setId("");
			genericSpinnerData.setName(status);
			applicationStatusListWithId.add(genericSpinnerData);
		}


		GenericAdapter applicationStatusAdapter = new GenericAdapter(this, applicationStatusListWithId);
		applicationstatusidspinner.setAdapter(new NothingSelectedSpinnerAdapter(
				applicationStatusAdapter, R.layout.emptylayout, this));

	}

	/**
	 * Binds the subProList field; the parameter is checked only for null, and the position
	 * argument is not read. The saved "subProductPosition" from the "LevelData" preferences
	 * (default 0) is reapplied as the selection.
	 */
	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> distinctObjects, int position) {
		SharedPreferences pref = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		if (distinctObjects != null) {
			try {
				// Any exception while binding or restoring the position is logged, and the commit
				// still runs.
				SubProductSpinnerAdapter subProductAdapter = new SubProductSpinnerAdapter(context, subProList);
				subProductSpinner.setAdapter(subProductAdapter);
				subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				int subProdPos = pref.getInt("subProductPosition", 0);
				subProductSpinner.setSelection(subProdPos);
			}catch (Exception e){
				Log.e(TAG, "Error while extracting data from shared pref", e);

			}
			editor.commit();
		}


	}

	/**
	 * Starts HomeActivity instead of finishing, so this activity stays on the back stack. Any
	 * exception from startActivity is swallowed.
	 */
	@Override
	public void onBackPressed(){

		try{
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
		}catch(Exception e){

		}


	}

	private void initializeViews() {

		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		// Save and forward are shown dimmed, and no listeners are attached to them here.
		forwardButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 0.6);
		rootView = (LinearLayout) findViewById(0);

		docNameId = (TextView) findViewById(R.id.docName_id);

		applicationStatusTV = (TextView) findViewById(R.id.applicationStatusTV);
		applicationNumberTV = (CustomTextView) findViewById(R.id.applicationNumberTV);
		productLabel = (TextView) findViewById(R.id.product_label);
		productGroupSpinner = (Spinner) findViewById(R.id.myleadProductGroupSpinner);
		productSpinner = (Spinner) findViewById(R.id.productspinner);
		subProductSpinner = (Spinner) findViewById(R.id.myleadsubproductidspinner);
		applicationstatusidspinner = (Spinner) findViewById(R.id.myleadapplicationstatusidspinner);
		applicationNumber = (CustomEditText) findViewById(R.id.myLead_application_number);
		loanValueLayout = (LinearLayout) findViewById(R.id.loanvalueLayout);
		loanValueEt = (CustomEditText) findViewById(R.id.loanvalueidet);
		leadstatusidspinner = (Spinner) findViewById(R.id.leadstatusidspinner);
		searchBtn = (Button) findViewById(R.id.searchButton_id);

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		trnNumberEditText = (EditText)findViewById(R.id.trnNO);
		createdBy = (Spinner)findViewById(R.id.createdBy);
		lastUpdateddBy = (Spinner)findViewById(R.id.lastupdatedby);
		lastUpdatedON  = (EditText)findViewById(R.id.dateUpdatedOn);

	}

	private void confirmationAlertBox(){

		// Only a positive button is added; dismissing the dialog any other way leaves the user on
		// this screen.
		AlertDialog.Builder builder = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(MyQueueMainActivity.this,HomeActivity.class);
				startActivity(intent);
			}
		});
		AlertDialog dialog = builder.create();

		// A transparent window background lets the dialog's own layout show without the default
		// frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// requestWindowFeature has to come before show(), because the feature must be set before
		// the dialog's content is installed.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.show();
	}




	/**
	 * The first argument is matched against request identifiers, and the second is the JSON body.
	 * Response code 0 means no connection, 200 and 201 mean success, and anything else gets a
	 * generic error alert.
	 */
	@Override
	public void onTaskCompleted(String response, String method, int responseCode) {
		// A 401 shows the session-timeout dialog but does not return, so the branches below still
		// run.
		if(responseCode == 401){
			CommonHelper.sessionTimeoutDialog(this);
		}
		if(response.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {

			if (responseCode == 0) {
				// alert message
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
			} else if (responseCode == 200 || responseCode == 201) {

				Gson gson = new Gson();
				// Gson returns null for an empty or "null" body; together with an empty array,
				// this leads to the "No data found" toast.
				SearchMyLead[] myLead = gson.fromJson(method, SearchMyLead[].class);

				System.out.println("My Queue" + method);
				if (myLead != null && myLead.length > 0) {

					// The raw JSON is handed to MyQueueListActivity only through these
					// preferences; the intent carries no extras.
					SharedPreferences pref = getSharedPreferences(
							"MyLeadList", MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("MyLeadList", method);
					editor.commit();

					Intent intent = new Intent(this,
							MyQueueListActivity.class);
					startActivity(intent);
				}else {
					Toast.makeText(getApplicationContext(), "Sorry, No data found",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Some other response
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,  responseCode
						+ " Unknown Error. Contact Administrator. ");
			}
		}else if(response.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)){
			System.out.println("response received "+method);
			// Each flag is checked on its own, so a category reply that arrives while both are set
			// goes to both loaders.
			if(isProduct){
				loadCategoryProductData(response, method, responseCode);
			}
			if(isSubProduct){
				loadCategorySubProductData(response, method, responseCode);
			}
		}


	}

	/**
	 * Clears isProduct first, so later category replies are not routed here even if this one
	 * fails. On success the list is the placeholder followed by the server's products. Example:
	 * products A and B give [placeholder, A, B], bound with loadProductData.
	 */
	private void loadCategoryProductData(String response, String method,
										 int responseCode) {
		isProduct = false;
		if (responseCode == 0) {
			// alert message
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"", "Couldn't establish internet connection.");
		} else if (responseCode == 200 || responseCode == 201) {
			// Success Code
			Gson gson = new Gson();
			Product[] products = gson.fromJson(method, Product[].class);
			proList = new ArrayList<Product>();
			if (products != null) {
				Product product = new Product();
				product.setName("--Select Product --");
				product.setId("");
				proList= new ArrayList<>();
				proList.add(product);
				proList.addAll(Arrays.asList(products));

			}
			else {
				// empty response: only the placeholder entry
				Product product = new Product();
				product.setName("--Select Product --");
				product.setId("");
				proList= new ArrayList<>();
				proList.add(product);
			}
			loadProductData(proList, 0);
		} else {
			// Some other response
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"", responseCode
							+ " Unknown Error. Contact Administrator. ");
		}

	}
	/**
	 * Mirrors loadCategoryProductData for sub-products: it clears isSubProduct, then binds
	 * [placeholder, ...server sub-products], or only the placeholder when the body parses to null.
	 */
	private void loadCategorySubProductData(String response, String method,
											int responseCode) {

		isSubProduct = false;
		if (responseCode == 0) {
			// alert message
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "","Couldn't establish internet connection.");
		} else if (responseCode == 200 || responseCode == 201) {
			// Success Code
			Gson gson = new Gson();
			SubProduct[] products = gson.fromJson(method, SubProduct[].class);
			subProList = new ArrayList<>();

			if (products != null) {
				SubProduct product = new SubProduct();
				product.setName("--Select SubProduct --");
				product.setId("");
				subProList= new ArrayList<>();
				subProList.add(product);
				subProList.addAll(Arrays.asList(products));

			}
			else {
				// empty response: only the placeholder entry
				SubProduct product = new SubProduct();
				product.setName("--Select SubProduct --");
				product.setId("");
				subProList= new ArrayList<>();
				subProList.add(product);
			}
			loadSubProductData(subProList, 0);
		} else {
			// Some other response
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"", responseCode
							+ " Unknown Error. Contact Administrator. ");
		}


	}

	/**
	 * Binds the proList field (the parameter is only null-checked) and reapplies the saved
	 * "productPosition". It then writes back the group position, the current product position and
	 * the product's id. Example: saved position 2 with list [placeholder, A, B] selects B and
	 * saves 2 again, so the next list load reopens at index 2.
	 */
	@SuppressLint("NewApi")
	private void loadProductData(List<Product> distinctObjects, int position) {
		SharedPreferences pref = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		if (distinctObjects != null) {
			try {
				ProductSpinnerAdapter productAdapter = new ProductSpinnerAdapter(context, proList);
				productSpinner.setAdapter(productAdapter);
				productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				int prodPos = pref.getInt("productPosition", 0);
				// The new selection is delivered later to the product listener, which then
				// requests that product's sub-products.
				productSpinner.setSelection(prodPos);
			}catch (Exception e){
				Log.e(TAG, "Error while extracting data from shared pref", e);

			}
			// getSelectedItemPosition already reflects the setSelection call above, so the saved
			// position matches the restored one.
			editor.putInt("productGroupPosition", productGroupSpinner.getSelectedItemPosition());
			editor.putInt("productPosition", productSpinner.getSelectedItemPosition());

			Product prodObj = (Product) productSpinner.getSelectedItem();
			if (prodObj != null) {
				editor.putString("productName", prodObj.getId());
			}
			editor.commit();

		}


	}

	/**
	 * Holder for filter groups, paging (page, rows) and sort settings, with plain getters and
	 * setters; toString lists every field.
	 */
	class SearchCriteria {
		private MobileFilter mobileFilters;

		private Filters teleCallerFilters;

		private Filters lifeCycleFilters;

		private Filters tFlexFilters;

		private Filters filters;

		private int page;

		private int rows;

		private String sortIndex;

		private boolean sortDescendingOrder;

		public MobileFilter getMobileFilters() {
			return mobileFilters;
		}

		public void setMobileFilters(MobileFilter mobileFilters) {
			this.mobileFilters = mobileFilters;
		}

		public Filters getTeleCallerFilters() {
			return teleCallerFilters;
		}

		public void setTeleCallerFilters(Filters teleCallerFilters) {
			this.teleCallerFilters = teleCallerFilters;
		}

		public Filters getLifeCycleFilters() {
			return lifeCycleFilters;
		}

		public void setLifeCycleFilters(Filters lifeCycleFilters) {
			this.lifeCycleFilters = lifeCycleFilters;
		}

		public Filters gettFlexFilters() {
			return tFlexFilters;
		}

		public void settFlexFilters(Filters tFlexFilters) {
			this.tFlexFilters = tFlexFilters;
		}

		public Filters getFilters() {
			return filters;
		}

		public void setFilters(Filters filters) {
			this.filters = filters;
		}

		public int getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public int getRows() {
			return rows;
		}

		public void setRows(int rows) {
			this.rows = rows;
		}

		public String getSortIndex() {
			return sortIndex;
		}

		public void setSortIndex(String sortIndex) {
			this.sortIndex = sortIndex;
		}

		public boolean getSortDescendingOrder() {
			return sortDescendingOrder;
		}

		public void setSortDescendingOrder(boolean sortDescendingOrder) {
			this.sortDescendingOrder = sortDescendingOrder;
		}

		public SearchCriteria(){

		}

		@Override
		public String toString() {
			return "SearchCriteria [teleCallerFilters=" + teleCallerFilters
					+ ", lifeCycleFilters=" + lifeCycleFilters
					+ ", tFlexFilters=" + tFlexFilters + ", filters=" + filters
					+ ", page=" + page + ", rows=" + rows + ", sortIndex="
					+ sortIndex + ", sortDescendingOrder="
					+ sortDescendingOrder + ", mobileFilters="
					+ mobileFilters + "]";
		}

	}

	/**
	 * Holder for a single mobile-request flag, with a getter, a setter and toString.
	 */
	class MobileFilter {

		private boolean isMobileRequest;

		public boolean isMobileRequest() {
			return isMobileRequest;
		}

		public void setMobileRequest(boolean isMobileRequest) {
			this.isMobileRequest = isMobileRequest;
		}

		@Override
		public String toString() {
			return "MobileFilter [isMobileRequest=" + isMobileRequest + "]";
		}

	}

	private Spinner branchidspinner,applicationstatusidspinner,leadstatusidspinner;
	private Spinner productSpinner,productGroupSpinner,subProductSpinner;
	private EditText trnNumberEditText,lastUpdatedON;
	private Spinner createdBy,lastUpdateddBy;

/**
 * Both start as "" so that the search body carries empty ids until a non-placeholder item is
 * chosen.
 */
private String subProductName = "";
private String productName="";
	/**
	 * The lists currently bound to the product and sub-product spinners; the loaders read these
	 * fields rather than their parameters.
	 */
	private List<Product> proList;
	private List<SubProduct> subProList;
public static String parentname;
/**
 * Set when a category request is sent and cleared by the matching loader, so that onTaskCompleted
 * knows which spinner the reply belongs to.
 */
private boolean isProduct = false;
	private boolean isSubProduct = false;
private SubProduct selectedSubProduct;

	/**
	 * The status items behind applicationstatusidspinner, rebuilt by loadSpinnersData.
	 */
	private List<GenericSpinnerData> applicationStatusListWithId;
}
