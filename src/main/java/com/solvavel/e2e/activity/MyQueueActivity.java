/*
 * Shows a lead search form and sends the chosen criteria to the server. The product-group spinner
 * is filled from a JSON array cached in shared preferences. Choosing a group or a product asks the
 * server for its children and raises isProduct or isSubProduct, and onTaskCompleted uses those
 * flags to pass each category response to the loader that rebuilds the next spinner, with a
 * placeholder row first. Search reads the status spinner and the text fields into fields, builds a
 * JSON criteria string and sends it. A non-empty result is stored in preferences before
 * MyLeadListActivity is started, and both back and the confirmed dashboard button start
 * HomeActivity.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

@SuppressLint("ClickableViewAccessibility")
public class MyQueueActivity extends Activity implements OnTaskCompleted
{

	/**
	 * Id of the selected group; the placeholder group has an empty id, which skips the server
	 * request for products.
	 */
	protected String					productGroupId;
	/**
	 * Set from the group's id rather than its name, so createJsonObject sends an id under
	 * productGroupId.
	 */
	protected String					productGroupName;

	private Spinner						productGroupSpinner;
	private Context						context;
	private Spinner						branchidspinner;
	private Spinner						leadstatusidspinner;
	private Spinner						productSpinner;
	private Spinner						subProductSpinner;
	private Spinner						lastUpdateddBy, createdBy;
	private ImageView					myBankLogo;
	/**
	 * Static, so it is shared by every instance of this activity; the group listener writes the
	 * group's parent name and the product listener writes the product's id.
	 */
	public static String				parentname;
	private EditText					lastUpdatedON;
	private CustomEditText				loanValueEt, applicationNumber;
	private String						json;

	private Button						backButton, saveButton, dashBoardButton, resetButton, forwardButton;

	private CustomTextView				applicationNumberTV;

	private TextView					productLabel;
	private TextView					applicationStatusTV;
	private LinearLayout				rootView;
	private TextView					docNameId;

	private LinearLayout				loanValueLayout;
	private ToggleButton				logOut;
	private Button						searchBtn;
	private Spinner						applicationstatusidspinner;
	/**
	 * Holds the selected status row, not an adapter; it is null when the spinner is at position 0.
	 */
	private GenericSpinnerData			applicationStatusAdapter;
	/**
	 * Status rows built from string resources, all with empty ids, so a row's name is the only
	 * value that tells it apart.
	 */
	private List<GenericSpinnerData>	applicationStatusListWithId;
	/**
	 * Filled by setSpinnerData from the selected status row's name, or "" when no status is
	 * chosen.
	 */
	private String						applicationStatus;
	private String						loanValue;
	private String						applicationNumberString;
	private EditText					trnNumberEditText;
	private List<SubProduct>			subProList;
	private List<Product>				proList;
	private final String				TAG					= "My Lead Activity";
	/**
	 * Holds the product's id, not its name; it is sent as productId.
	 */
	private String						productName			= "";
	/**
	 * Holds the subproduct's id; it is sent as subProductId.
	 */
	private String						subProductName		= "";

	/**
	 * Raised after a product request for a group; onTaskCompleted checks it first and
	 * loadCategoryProductData clears it.
	 */
	private boolean						isProduct			= false;
	/**
	 * Raised after a subproduct request for a product; loadCategorySubProductData clears it.
	 */
	private boolean						isSubProduct		= false;
	/**
	 * Last row picked in the subproduct spinner, placeholder rows included.
	 */
	private SubProduct					selectedSubProduct;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no checks enabled, so StrictMode detects no VM
		// violations in this process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		context = this;
		setContentView(R.layout.my_queue);

		// Views must be bound first, because the loaders and listener setup that follow
		// dereference the spinner and button fields.
		initializeViews();
		loadProductGroupData();
		loadSpinnersData();
		setActionOnView();

		// Resets the static E2EConstants.ON_BACK_PRESSED value to 0 each time this screen is
		// created.
		E2EConstants.ON_BACK_PRESSED = 0;
	}

	/**
	 * Builds the group list with a placeholder group at index 0, whose one product and one
	 * subproduct are placeholders too, then appends the cached groups.
	 */
	private void loadProductGroupData()
	{

		// With nothing cached, the "" default makes the JSONArray constructor throw, so the
		// spinner shows only the placeholder group.
		String productGroupJson = getSharedPreferences("productGroups", MODE_PRIVATE).getString("productGroupArray", "");

		List<ProductGroup> productGroupList = new ArrayList<ProductGroup>();

		ProductGroup alProductGroup = new ProductGroup();
		alProductGroup.set$id("");
		alProductGroup.setId("");
		alProductGroup.setName("-- Select Loan Type --");
		List<Product> productList = new ArrayList<Product>();
		Product defaultProduct = new Product();
		defaultProduct.set$id("");
		defaultProduct.setId("");
		defaultProduct.setName("-- Select Product --");

		SubProduct selectSub = new SubProduct();
		selectSub.set$id("");
		selectSub.setId("");

		List<SubProduct> subList = new ArrayList<SubProduct>();
		subList.add(selectSub);
		selectSub.setName("--Select SubProduct --");

		defaultProduct.setSubProducts(subList);

		productList.add(defaultProduct);
		alProductGroup.setSubProducts(productList);

		productGroupList.add(alProductGroup);

		Gson gson = new Gson();
		try
		{
			JSONArray jsonArray = new JSONArray(productGroupJson);

			for (int i = 0; i < jsonArray.length(); i++)
			{
				// Each element is turned back into text and parsed by Gson; if one element fails,
				// the loop stops, and the groups parsed before it stay in the list.
				ProductGroup pojo = gson.fromJson(jsonArray.get(i).toString(), ProductGroup.class);
				productGroupList.add(pojo);
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

		ProductGroupSpinnerAdapter adapterView = new ProductGroupSpinnerAdapter(context, productGroupList);
		productGroupSpinner.setAdapter(adapterView);
		productGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

	}

	/**
	 * The touch listeners share one pattern: ACTION_DOWN dims the view to 0.6 alpha, ACTION_UP
	 * restores full alpha and runs the action, and any other action returns false so the event is
	 * not consumed.
	 */
	private void setActionOnView()
	{

		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						myBankLogo.setAlpha(0.6f);
					}
						break;
					case MotionEvent.ACTION_UP:
					{
						myBankLogo.setAlpha(1.0f);

						// The browser is opened only when a connection is available; otherwise an
						// alert is shown.
						if (CommonHelper.isOnline(getApplicationContext()))
						{
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender.example/financial/"));
							startActivity(intent);
						}
						else
						{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}
					}
						break;
					default:
						return false;
				}

				return true;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				CommonHelper.logout(MyQueueActivity.this);
			}
		});
		// Goes through onBackPressed, so back on this button and the hardware key both start
		// HomeActivity.
		backButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						backButton.setAlpha(0.6f);
					}
						break;
					case MotionEvent.ACTION_UP:
					{
						backButton.setAlpha(1.0f);
						onBackPressed();
					}
						break;
					default:
						return false;
				}

				return true;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						dashBoardButton.setAlpha(0.6f);
					}
						break;
					case MotionEvent.ACTION_UP:
					{
						dashBoardButton.setAlpha(1.0f);
						confirmationAlertBox();
					}
						break;
					default:
						return false;
				}

				return true;
			}
		});

		// Reset rebuilds only the status spinner, which clears its selection; the product spinners
		// and the text fields keep their values.
		resetButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						resetButton.setAlpha(0.6f);
					}
						break;
					case MotionEvent.ACTION_UP:
					{
						resetButton.setAlpha(1.0f);

						loadSpinnersData();
					}
						break;
					default:
						return false;
				}
				return true;
			}
		});

		// Choosing a group starts the product request; the product spinner is refilled when the
		// response reaches onTaskCompleted.
		productGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				ProductGroup selectedOption = (ProductGroup) productGroupSpinner.getSelectedItem();

				// Each group selection replaces the static business-type list with a single
				// "Select" row.
				ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData blankSee1Object = new GenericSpinnerData();
				blankSee1Object.setId("");
				blankSee1Object.setName("Select");
				ValidationHelper.businessTypeListWithId.add(blankSee1Object);

				if (selectedOption != null)
				{
					productGroupId = selectedOption.getId();
					productGroupName = selectedOption.getId();
					parentname = selectedOption.getParentName();
					try {
						// isProduct is set after the request call returns, and onTaskCompleted
						// reads it to pass the category response to loadCategoryProductData.
						if (!productGroupId.isEmpty()) {
							ServerAPIWrapper.getCategoryItemByParentId(context, productGroupId);
							isProduct = true;
						}
					} catch (Exception ex) {
						if (!productGroupId.isEmpty())
							ServerAPIWrapper.getDataForBusinessType(context, productGroupId);

						proList = selectedOption.getSubProducts();
						loadProductData(proList, position);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});

		// Choosing a product starts the subproduct request, in the same way as the group listener
		// does for products.
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				Product selectedOption = (Product) productSpinner.getSelectedItem();

				ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData blankSee1Object = new GenericSpinnerData();
				blankSee1Object.setId("");
				blankSee1Object.setName("Select");
				ValidationHelper.businessTypeListWithId.add(blankSee1Object);

				if (selectedOption != null) {
					String productNameId = selectedOption.getId();
					// Placeholder rows are recognised by "Select" in their name. A placeholder
					// clears productName, so a product that is no longer chosen is not sent.
					if(!selectedOption.getName().contains("Select"))
						productName = selectedOption.getId();
					else
						productName = "";
					parentname = selectedOption.getId();
					try
					{
						// An empty id, as on the placeholder row, sends no request and leaves
						// isSubProduct unchanged.
						if (!productNameId.isEmpty()) {
							ServerAPIWrapper.getCategoryItemByParentId(context, productNameId);
							isSubProduct = true;
						}
					}
					catch (Exception ex)
					{
						if (!productNameId.isEmpty()) {
						}
						// Fallback reached only on an exception; it fills the subproduct spinner
						// from the products embedded subproduct list.
						subProList = selectedOption.getSubProducts();
						loadSubProductData(subProList, position);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});

		// Selecting a subproduct only updates fields; no request is sent.
		subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				SubProduct selectedOption = (SubProduct) subProductSpinner.getSelectedItem();
				System.out.println("sub product selected:" + selectedOption.toString());

				if (selectedOption != null)
				{
					// Same placeholder rule as for products. A placeholder clears subProductName.
					if(!selectedOption.getName().contains("Select"))
						subProductName = selectedOption.getId();
					else
						subProductName = "";

					selectedSubProduct = selectedOption;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});


		// Search needs a connection; offline it shows an alert and sends nothing.
		searchBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						searchBtn.setAlpha(0.6f);
					}
						break;
					case MotionEvent.ACTION_UP:
					{
						searchBtn.setAlpha(1.0f);
						if(E2EHelper.isOnline(MyQueueActivity.this))
						{
							// Must run before createJsonObject, which reads the status and
							// application-number fields that setSpinnerData fills.
							setSpinnerData();

							String searchCriteria = createJsonObject();
							ServerAPIWrapper.getSearchMyLeads(MyQueueActivity.this, searchCriteria);
						}
						else
						{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}

					}
						break;
					default:
						return false;
				}

				return true;
			}
		});

	}

	/**
	 * Builds the search body from the current fields; for example group id "12", placeholder
	 * product and status, and number "A1" give productGroupId "12", productId "", subProductId "",
	 * applicationStatus "", applicationNumber "A1", plus empty fos, asm and branchName and Type
	 * "single".
	 */
	private String createJsonObject()
	{
		JSONObject json = new JSONObject();
		try
		{
			// A value containing "Select" is sent as an empty group id, in the same way as the
			// placeholder rule used for products.
			if(productGroupName.contains("Select"))
			{
				json.accumulate("productGroupId", "");
			}
			else
			{
				json.accumulate("productGroupId", productGroupName);
			}
			// accumulate on a new JSONObject stores each key once, so it works here like put.
			json.accumulate("productId", productName);
			json.accumulate("subProductId", subProductName);
			json.accumulate("applicationStatus", applicationStatus);
			json.accumulate("applicationNumber", applicationNumberString);

			json.accumulate("fos", "");
			json.accumulate("asm", "");
			json.accumulate("branchName","");
			json.accumulate("Type", "single");

			System.out.println("My Lead Search: " + subProductName + " "  + json.toString());
		}
		catch (JSONException e)
		{
			Log.e(TAG, "Error in createJsonObject");
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * Holder for paging, sorting and filter settings of a search request, with a toString that
	 * lists every field.
	 */
	class SearchCriteria
	{
		private Filters		teleCallerFilters;
		private Filters		lifeCycleFilters;
		private Filters		tFlexFilters;
		private Filters		filters;
		private int			page;
		private int			rows;
		private String		sortIndex;
		private boolean		sortDescendingOrder;
		private MobileFilter	mobileFilters;

		public MobileFilter getMobileFilters()
		{
			return mobileFilters;
		}

		public void setMobileFilters(MobileFilter mobileFilters)
		{
			this.mobileFilters = mobileFilters;
		}

		public Filters getTeleCallerFilters()
		{
			return teleCallerFilters;
		}

		public void setTeleCallerFilters(Filters teleCallerFilters)
		{
			this.teleCallerFilters = teleCallerFilters;
		}

		public Filters getLifeCycleFilters()
		{
			return lifeCycleFilters;
		}

		public void setLifeCycleFilters(Filters lifeCycleFilters)
		{
			this.lifeCycleFilters = lifeCycleFilters;
		}

		public Filters gettFlexFilters()
		{
			return tFlexFilters;
		}

		public void settFlexFilters(Filters tFlexFilters)
		{
			this.tFlexFilters = tFlexFilters;
		}

		public Filters getFilters()
		{
			return filters;
		}

		public void setFilters(Filters filters)
		{
			this.filters = filters;
		}

		public int getPage()
		{
			return page;
		}

		public void setPage(int page)
		{
			this.page = page;
		}

		public int getRows()
		{
			return rows;
		}

		public void setRows(int rows)
		{
			this.rows = rows;
		}

		public String getSortIndex()
		{
			return sortIndex;
		}

		public void setSortIndex(String sortIndex)
		{
			this.sortIndex = sortIndex;
		}

		public boolean getSortDescendingOrder()
		{
			return sortDescendingOrder;
		}

		public void setSortDescendingOrder(boolean sortDescendingOrder)
		{
			this.sortDescendingOrder = sortDescendingOrder;
		}

		@Override
		public String toString()
		{
			return "SearchCriteria [teleCallerFilters=" + teleCallerFilters + ", lifeCycleFilters=" + lifeCycleFilters + ", tFlexFilters=" + tFlexFilters + ", filters=" + filters + ", page=" + page
					+ ", rows=" + rows + ", sortIndex=" + sortIndex + ", sortDescendingOrder=" + sortDescendingOrder + ", mobileFilters=" + mobileFilters + "]";
		}
	}

	/**
	 * Holder for a single flag marking a request as coming from the mobile client.
	 */
	class MobileFilter
	{
		private boolean	isMobileRequest;

		public boolean isMobileRequest()
		{
			return isMobileRequest;
		}

		public void setMobileRequest(boolean isMobileRequest)
		{
			this.isMobileRequest = isMobileRequest;
		}

		@Override
		public String toString()
		{
			return "MobileFilter [isMobileRequest=" + isMobileRequest + "]";
		}
	}

	/**
	 * Copies the form state into fields for createJsonObject: the status name, the loan value and
	 * the trimmed application number.
	 */
	private void setSpinnerData()
	{

		SearchCriteria searchCriteria = new SearchCriteria();
		Filters filter = new Filters();
		// Position 0 is treated as no status, so the status sent is "" until the user picks a row.
		if (applicationstatusidspinner.getSelectedItemPosition() != 0)
		{
			applicationStatusAdapter = (GenericSpinnerData) applicationstatusidspinner.getSelectedItem();
		}
		else
		{
			applicationStatusAdapter = null;
		}

		if (applicationStatusAdapter != null)
		{
			applicationStatus = applicationStatusAdapter.getName();
		}
		else
		{
			applicationStatus = "";
		}

		loanValue = loanValueEt.getText().toString().trim();

		applicationNumberString = applicationNumber.getText().toString().trim();

	}

	/**
	 * Lists thirteen statuses in a fixed order and wraps the adapter in
	 * NothingSelectedSpinnerAdapter with an empty layout; calling it again replaces the adapter
	 * and clears the choice.
	 */
	private void loadSpinnersData()
	{

		List<String> spinnersData = new ArrayList<String>();
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_leveltwosubmitted));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_levelthreesubmitted));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_salesrejected));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_loggedIn));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_creditApprovedLevel1));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_creditRejectedLevel1));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_creditRefferedLevel1));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_creditCommitteeApproved));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_creditCommitteeQueryOpen));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_creditCommitteeRejected));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_disbursed));
		spinnersData.add(getResources().getString(R.string.string_activity_my_queue_withDrawn));

		// Creating array list with spinner id
		applicationStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String value : spinnersData)
		{
			GenericSpinnerData data = new GenericSpinnerData();
			data.setId("");
			data.setName(value);
			applicationStatusListWithId.add(data);
		}

		GenericAdapter applicationStatusAdapter = new GenericAdapter(this, applicationStatusListWithId);
		applicationstatusidspinner.setAdapter(new NothingSelectedSpinnerAdapter(applicationStatusAdapter, R.layout.emptylayout, this));

	}


	/**
	 * Puts the subproduct list into its spinner and restores the selection saved in the
	 * "LevelData" preferences.
	 */
	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subProList, int position) {

		SharedPreferences levelThreeSharedPreferences = getSharedPreferences("LevelData", MODE_PRIVATE);
		SharedPreferences.Editor levelThreeEditor = levelThreeSharedPreferences.edit();

		if (subProList != null) {

			try
			{
				SubProductSpinnerAdapter adapterView = new SubProductSpinnerAdapter(context, subProList);
				subProductSpinner.setAdapter(adapterView);
				subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

				// Restores "subProductPosition" from "LevelData", defaulting to 0; no method here
				// writes that key, so it holds whatever was stored there before.
				subProductSpinner.setSelection(levelThreeSharedPreferences.getInt("subProductPosition", 0));
			}
			catch (Exception e)
			{
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}

			levelThreeEditor.commit();
		}
	}

	/**
	 * Starts HomeActivity without calling super or finishing, so this screen stays on the back
	 * stack; any exception from startActivity is ignored.
	 */
	@Override
	public void onBackPressed()
	{
		try
		{
			Intent intent = new Intent(MyQueueActivity.this, HomeActivity.class);
			startActivity(intent);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Binds every view field; it has to run after setContentView, since findViewById looks in the
	 * inflated layout.
	 */
	private void initializeViews()
	{
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// Save and forward are drawn dimmed, and no listener is attached to them here.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);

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
		trnNumberEditText = (EditText) findViewById(R.id.trnNO);
		createdBy = (Spinner) findViewById(R.id.createdBy);
		lastUpdateddBy = (Spinner) findViewById(R.id.lastupdatedby);
		lastUpdatedON = (EditText) findViewById(R.id.dateUpdatedOn);
		docNameId.setText("My Lead");
	}



	/**
	 * Asks for confirmation before going to the dashboard; only a "Yes" button is set, and it
	 * starts HomeActivity.
	 */
	private void confirmationAlertBox()
	{
		AlertDialog.Builder builder = E2EHelper.defaultDialog(MyQueueActivity.this, "Are you sure you want to go to dashboard ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				Intent intent = new Intent(MyQueueActivity.this, HomeActivity.class);
				startActivity(intent);
			}
		});

		AlertDialog dialog = builder.create();
		// A transparent window background lets the dialog's own layout show without the default
		// frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Window features have to be requested before the dialog installs its content, which
		// happens when show() is called.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	/**
	 * Handles every server response for this screen, dispatching on a substring of the API name.
	 */
	@Override
	public void onTaskCompleted(String apiName, String response, int statusCode) {
		// Shows the session timeout dialog but does not return, so the response is still routed
		// below.
		if (statusCode == 401) {// Session has expired
			CommonHelper.sessionTimeoutDialog(this);
		}

		// Status 0 means no connection, 200 or 201 means success, and any other code shows an
		// error alert with the code.
		if (apiName.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
			if (statusCode == 0)
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
			else if (statusCode == 200 || statusCode == 201) {
				Gson gson = new Gson();

				// Gson returns null for an empty body, and the null check below treats that like
				// an empty array.
				SearchMyLead[] searchArray = gson.fromJson(response, SearchMyLead[].class);

				System.out.println("Mleadd" + response);

				// An empty result shows a toast and stays here; a non-empty one is stored before
				// the list screen opens.
				if (searchArray != null && searchArray.length > 0)
				{
					// The raw response text is saved under key "MyLeadList" in the preferences
					// file of the same name, then MyLeadListActivity is started.
					SharedPreferences levelPreferences = getSharedPreferences("MyLeadList", MODE_PRIVATE);
					SharedPreferences.Editor editor = levelPreferences.edit();
					editor.putString("MyLeadList", response);
					editor.commit();

					Intent intent = new Intent(MyQueueActivity.this, MyLeadListActivity.class);
					startActivity(intent);
				}else
					Toast.makeText(getApplicationContext(),"Sorry, No data found",Toast.LENGTH_SHORT).show();
			}

			else

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");

		}else if (apiName.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
			System.out.println("response received " + response);

			// Both flags can be set when group and product requests overlap. The product spinner
			// is served first, so each response is loaded into one spinner only. Each loader
			// clears only its own flag.
			if (isProduct) {
				loadCategoryProductData(apiName, response, statusCode);
			}

			else if (isSubProduct) {
				loadCategorySubProductData(apiName, response, statusCode);
			}

		}

	}

	/**
	 * Turns a category response into the product list: a placeholder row first, then the parsed
	 * products; for example two products from the server give three rows, with index 0 selected
	 * unless a saved position says otherwise.
	 */
	private void loadCategoryProductData(String apiName, String response, int statusCode) {

		// The flag is cleared before the status check, so a failed response still stops later
		// responses from being sent to products.
		isProduct = false;
		if (statusCode == 0)
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "", "Couldn't establish internet connection.");
		else if (statusCode == 200 || statusCode == 201) {
			Gson gson = new Gson();

			// A null result, as from an empty body, still leaves the placeholder row so the
			// spinner never has zero rows.
			Product[] productArray = gson.fromJson(response, Product[].class);
			proList = new ArrayList<Product>();

			if (productArray != null) {
				Product selectOption = new Product();
				selectOption.setName("--Select Product --");
				selectOption.setId("");
				proList = new ArrayList<Product>();
				proList.add(selectOption);
				proList.addAll(Arrays.asList(productArray));
			}else
			{
				Product selectOption = new Product();
				selectOption.setName("--Select Product --");
				selectOption.setId("");
				proList = new ArrayList<Product>();
				proList.add(selectOption);
			}

			// The position argument is 0, but loadProductData picks the row from the saved
			// "productPosition".
			loadProductData(proList, 0);
		}
		else

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");

	}

	/**
	 * Same steps as loadCategoryProductData, applied to subproducts and isSubProduct.
	 */
	private void loadCategorySubProductData(String apiName, String response, int statusCode) {

		// Cleared first so that a failed response cannot leave the flag set.
		isSubProduct = false;
		if (statusCode == 0)
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "", "Couldn't establish internet connection.");
		else if (statusCode == 200 || statusCode == 201) {
			Gson gson = new Gson();

			// A null array still gives a one-row list holding the placeholder.
			SubProduct[] subProductArray = gson.fromJson(response, SubProduct[].class);
			subProList = new ArrayList<SubProduct>();


			if(subProductArray != null) {
				SubProduct selectOption = new SubProduct();
				selectOption.setName("--Select SubProduct --");
				selectOption.setId("");
				subProList = new ArrayList<SubProduct>();
				subProList.add(selectOption);
				subProList.addAll(Arrays.asList(subProductArray));
			}else
			{
				SubProduct selectOption = new SubProduct();
				selectOption.setName("--Select SubProduct --");
				selectOption.setId("");
				subProList = new ArrayList<SubProduct>();
				subProList.add(selectOption);
			}

			// The subproduct spinner then restores its saved "subProductPosition".
			loadSubProductData(subProList, 0);
		}
		else

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");

	}

	/**
	 * Puts the product list into its spinner, restores the saved product position, and writes the
	 * current selection back to the "LevelData" preferences.
	 */
	@SuppressLint("NewApi")
	private void loadProductData(List<Product> proList, int position) {

		SharedPreferences levelThreeSharedPreferences = getSharedPreferences("LevelData", MODE_PRIVATE);
		SharedPreferences.Editor levelThreeEditor = levelThreeSharedPreferences.edit();

		if (proList != null) {
			try
			{
				ProductSpinnerAdapter adapterView = new ProductSpinnerAdapter(context, proList);
				productSpinner.setAdapter(adapterView);
				productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

				// The saved position outlives the list it came from, so a new group's products
				// open at the index saved for the previous list.
				productSpinner.setSelection(levelThreeSharedPreferences.getInt("productPosition", 0));
			}
			catch (Exception e)
			{
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}

			// Written after setSelection, so the positions stored are the ones now on screen; for
			// example a saved 2 on a three-row list selects row 2 and stores 2 again, along with
			// that product's id as "productName".
			levelThreeEditor.putInt("productGroupPosition", productGroupSpinner.getSelectedItemPosition());
			levelThreeEditor.putInt("productPosition", productSpinner.getSelectedItemPosition());
			Product subproduct = (Product) productSpinner.getSelectedItem();
			if (subproduct != null) {
				levelThreeEditor.putString("productName", subproduct.getId());
			}
			levelThreeEditor.commit();
		}
	}

}
