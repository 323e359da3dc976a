/*
 * Shows one contact fetched from the server and lets the user edit it, delete it or convert it
 * into a lead, while driving three cascading spinners: product group, product and sub-product.
 * Server requests go through ServerAPIWrapper, and their responses come back to onTaskCompleted,
 * which routes them by URL substring. Responses from the shared parent-id lookup are also routed
 * by the isProduct and isSubProduct flags, which are set just before each request. Loading the
 * contact fills the form and the group spinner; the matching group triggers the product request,
 * and that result triggers the sub-product request. Spinner positions and contact fields are kept
 * in the "LevelData" shared preferences, which edit, delete and lead conversion clear or rewrite.
 */
package com.solvavel.e2e.activity;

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
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.ContactSearchPojo;
import com.solvavel.e2e.pojo.EditContactPojo;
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
 * Serves as the OnTaskCompleted callback for its own requests, because it passes itself (directly
 * or as context) to ServerAPIWrapper.
 */
public class ViewContactActivity extends Activity implements OnTaskCompleted {
	
	private Button backButton;
	private Button dashBoardButton;
	private EditText fName;
	private EditText lName;
	private EditText age;
	private EditText mobileNumber;
	
	private RadioButton yesRadioBtn;
	private RadioButton noRadioBtn;
	/**
	 * editBtn and editContact are bound to the same view id, so both names refer to the same
	 * button.
	 */
	private Button updateBtn, editBtn, deleteBtn , editContact, convertToLeadButton; 
	private Button viewContactTaggedLoc;
	private RadioGroup empRadioGroup;
	
	private Spinner productSpinner ;	
	private Spinner productGrpSpinner ;	
	private Spinner subProductSpinner ;
	
	/**
	 * Products currently shown in productSpinner, with a placeholder at index 0; rebuilt from each
	 * product response.
	 */
	private List<Product> proList;
	List<Product>  productList;
	
	/**
	 * Set just before a getCategoryItemByParentId request and cleared when its response is
	 * handled, these tell onTaskCompleted whether that response fills products or sub-products;
	 * isProduct is checked first.
	 */
	private  boolean isProduct = false;
	private boolean isSubProduct = false;
	private Context context;
	private String TAG = "View Contact";
	
	boolean flag = false;
	
	String product = "";
	String productId = "";
	private String firstName;
	private String lastName;
	private String getAge;
	private String mobileNumberTextStr;
	private RadioButton radioBtnId;
	private String radioBtnStr;
	private int selId ;
	private String productGroupName ;
	private boolean empFlag ;	
	private ContactSearchPojo contactSearchPojo;
	
	/**
	 * Sub-products currently shown in subProductSpinner, with a placeholder first when built from
	 * a server response.
	 */
	public List<SubProduct> subProList = new ArrayList<>();
	private  SubProduct subProductDetails;
	private Product productDetails;
	private String subProduct = "";
	private String subProductId = "";
	/**
	 * Id of the selected product group, written by the group listener and by validate, and sent by
	 * createEditJson.
	 */
	protected  String productGrpId;
	private SharedPreferences sharedpreferences;
	/**
	 * Starts at -1 so that the first load in edit mode, which passes 0, counts as a change and
	 * clears "LevelData"; loadProductData and loadSubProductData share it.
	 */
	private int selectedProductPosition = -1;
	private double myreclat = 0.0;
	private double myreclon = 0.0;
	Bundle bundle;
	/**
	 * When true, the next contact response starts lead conversion instead of filling the form
	 * through setData.
	 */
	private boolean falgForLead = false;
	private String leadID = "";
	/**
	 * True only after Edit is pressed; group changes then re-request products, and the loaders
	 * store spinner positions in "LevelData".
	 */
	private boolean editBool = false;
	
	public static boolean addContactFlag;

	/**
	 * Requires the launching intent to carry extras; the "id" extra names the contact, and the
	 * contact is requested only when that extra is present. The form is filled later from the
	 * response in onTaskCompleted, so listeners are attached after the request is sent.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A VmPolicy built with no detections enabled replaces the process-wide VM policy, so no
		// VM checks stay active.
		StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(policy);
		setContentView(R.layout.view_contact_body);
		context = ViewContactActivity.this;
		initializeViews();
		editBool = false;
		bundle = getIntent().getExtras();
		leadID = bundle.getString("id");
		// Keeping this false routes the upcoming contact response to setData rather than to lead
		// conversion.
		falgForLead = false;
		if (leadID != null) {
			try {
				ServerAPIWrapper.getViewContactById(context, leadID);		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		clickListner();
		loadSpinnerData();
	}

	/**
	 * Binds the layout views to fields; the Update button stays hidden until Edit is pressed.
	 */
	private void initializeViews()
	{
		backButton = (Button) findViewById(R.id.backbutton);
		dashBoardButton = (Button) findViewById(R.id.homebutton);		
		productSpinner = (Spinner)findViewById(R.id.viewcontactproductSpinner);		
		productGrpSpinner = (Spinner)findViewById(R.id.productgrpSpinner);		
		subProductSpinner = (Spinner)findViewById(R.id.viewcontactsubproductSpinner);		
		fName = (EditText)findViewById(R.id.fNameViewContact);
		lName = (EditText)findViewById(R.id.lNameViewContact);		
		age = (EditText)findViewById(R.id.ageViewContact);		
		mobileNumber = (EditText)findViewById(R.id.phoneNumberET);	
		empRadioGroup = (RadioGroup)findViewById(R.id.empradiogroup);
		yesRadioBtn = (RadioButton)findViewById(R.id.yesradioBtn); 
		noRadioBtn = (RadioButton)findViewById(R.id.noradioBtn);	
		editBtn = (Button)findViewById(R.id.editViewContact);
		deleteBtn = (Button)findViewById(R.id.deleteViewContact);
		updateBtn = (Button)findViewById(R.id.updateViewContact);	
		updateBtn.setVisibility(View.GONE);
		editContact = (Button)findViewById(R.id.editViewContact);
		convertToLeadButton  = (Button)findViewById(R.id.viewConvertToApplicant);
		viewContactTaggedLoc = (Button)findViewById(R.id.viewcontactTaggedLoc);
	}
	
	private void clickListner()
	{
		// ACTION_DOWN dims the button to 0.6 alpha; ACTION_UP restores it and shows a confirmation
		// before going to the dashboard. Returning true consumes both events.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);				
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);	
					
					AlertHelper.displayAlert("","Are you sure you want to go to dashboard ?","com.solvavel.e2e.activity.HomeActivity",getLayoutInflater());
					
					return true;
				}
				return false;
			}
		});

		
		// Opens a maps query for the stored coordinates, labelled with the contact name; for
		// example 18.5 and 73.8 give q=loc:18.5,73.8 (name). Both coordinates must be non-zero, so
		// a 0.0 value counts as untagged. If the contact has not loaded yet, the exception is
		// caught and nothing happens.
		viewContactTaggedLoc.setOnClickListener(new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			
			// Open the tagged location of the contact in Google Maps
			try {
				myreclat = (Double) contactSearchPojo.getLatitude();
				myreclon = (Double) contactSearchPojo.getLongitude();
				if (myreclat != 0.0 && myreclon != 0.0 || myreclat != 0.0 && myreclon != 0.0) {					
					String uri = "http://maps.google.com/maps?q=loc:" + myreclat + "," + myreclon + " ("+contactSearchPojo.getName()+")";
					Intent intentGoogleMap = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
					startActivity(intentGoogleMap);
				}else{
					Toast.makeText(ViewContactActivity.this, "Sorry No location tagged", Toast.LENGTH_LONG).show();
				}
				
			} catch (Exception e) {
			}
		    
	     }
		});
	
		// Uses the same dim-on-press pattern as the dashboard button, then starts a new search
		// screen rather than finishing this one.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha((float) 1.0);	
					Intent intent = new Intent(ViewContactActivity.this,
							ContactSearchActivity.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});
		
		
		// Checks connectivity first, then validates. The order matters because validate stores the
		// form values that createEditJson reads.
		updateBtn.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				try {
					if (CommonHelper.isOnline(getApplicationContext())) {
						boolean validated = validate();
						if (validated) {
							createEditJson();
						}
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),getLayoutInflater(),"","Need internet connection to complete this action.");
					}
				} catch (Exception e) {
					Log.e("","",e);	
				}				
			}
		});
		
		// Re-requests the same contact with falgForLead set, so onTaskCompleted sends this
		// response into the lead-conversion branch.
		convertToLeadButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				falgForLead = true;
				try {
					if(leadID != null ){
						ServerAPIWrapper.getViewContactById(context, leadID);
					}
				}catch(Exception e){
				e.printStackTrace(); }
			}
		});
		
		// Unlocks every input and swaps Edit for Update. Setting editBool makes later group
		// changes fetch products and makes the loaders save positions. If any step throws, the
		// catch restores the locked state.
		editContact.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				try {
					flag=true;
					editBool = true;
					productSpinner.setEnabled(true);
					subProductSpinner.setEnabled(true);
					productGrpSpinner.setEnabled(true);
					yesRadioBtn.setEnabled(true);
					noRadioBtn.setEnabled(true);
					fName.setEnabled(true);
					lName.setEnabled(true);
					age.setEnabled(true);
					mobileNumber.setEnabled(true);
					updateBtn.setVisibility(View.VISIBLE);
					editBtn.setVisibility(View.GONE);
					editContact.setVisibility(View.GONE);
				} catch (Exception e) {
					productSpinner.setEnabled(false);
					updateBtn.setVisibility(View.GONE);
					editBtn.setVisibility(View.VISIBLE);
					Log.e("", "", e);
				}		
			}
		});
		
		// Asks for confirmation first; Yes checks connectivity before building the delete request.
		deleteBtn.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				try {
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(ViewContactActivity.this,"Delete Contact !" +
					" \nAre you sure ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(CommonHelper.isOnline(ViewContactActivity.this)){
								createDeleteJson();
							}else{
								CommonHelper.showCustomAlert(getApplicationContext(),
										getLayoutInflater(), TAG, 
										"Need internet connection to complete this action.");
							}
						}
					});
					AlertDialog  alertDialog = builder.create();
					// Gives the dialog a transparent window with no title bar;
					// requestWindowFeature has to run before show.
					alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
				} catch (Exception e) {
					Log.e("","",e);
				}
			}
		});
	}
	
	/**
	 * Only attaches selection listeners; the spinners get their adapters later from the server
	 * responses.
	 */
	private void loadSpinnerData(){
		productGrpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				ProductGroup selectedProductGroup = (ProductGroup) productGrpSpinner.getSelectedItem();
				// Resets the static businessTypeListWithId to a single "Select" entry with an
				// empty id each time a group is selected.
				ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.businessTypeListWithId.add(genericSpinnerData);
				if (selectedProductGroup != null) {
					productGrpId = selectedProductGroup.getId();
					productGroupName = selectedProductGroup.getName();
					try {
					// Products are requested only in edit mode. The selection made in
					// loadProductGrpSpinnerData also fires this listener, but it is skipped there
					// because that method sends its own request. The placeholder's empty id is
					// ignored.
					if (!productGrpId.isEmpty() && editBool) {
						ServerAPIWrapper.getCategoryItemByParentId(context,productGrpId);
						isProduct=true;
					}
					}catch(Exception e){
					// If the request throws, this falls back to getDataForBusinessType and empties
					// the current product list.
					if (!productGrpId.isEmpty()) {
						ServerAPIWrapper.getDataForBusinessType(context,productGrpId);
					}
					proList.clear();
				}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Product selectedProduct = (Product)productSpinner.getSelectedItem();
				//Get product details
				productDetails = (Product) productSpinner.getSelectedItem();
				
				// Unlike the group listener, this one requests sub-products in any mode. The
				// placeholder is skipped because its id is empty.
				if (selectedProduct != null) {
					String selectedProductId = selectedProduct.getId();
					subProductSpinner.requestFocus();					
					try {
						if (!selectedProductId.isEmpty()) {
							ServerAPIWrapper.getCategoryItemByParentId(ViewContactActivity.this,selectedProductId);
							isSubProduct=true;
						}
					}catch(Exception e){
						// The fallback fills the sub-product spinner from the product's own
						// embedded sub-products, at the product's position.
						if (!selectedProductId.isEmpty()) {
							ServerAPIWrapper.getDataForBusinessType(ViewContactActivity.this,selectedProductId);
						}
						subProList = selectedProduct.getSubProducts();
						loadSubProductData(subProList, position);
					}					
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		
		subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					//Get sub-product details
					SubProduct selectedSubProduct = (SubProduct) parent.getItemAtPosition(position);
					subProductDetails = (SubProduct) parent.getItemAtPosition(position);
				
					subProduct  = selectedSubProduct.getName();
					subProductId = selectedSubProduct.getId();

				} catch (Exception e) {
				}				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
	}
	
	/**
	 * Shows subProList in the sub-product spinner and selects the saved "subProductPosition"
	 * (index 0, the placeholder, when none is saved). In edit mode it first clears "LevelData"
	 * when the product position changed, then stores the product and sub-product positions and the
	 * sub-product id under "subproductName".
	 */
	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subProList,int selProdPosition){
		sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);

		// code to clear preferences on change product
		SharedPreferences.Editor editor = sharedpreferences.edit();
		if (editBool && selectedProductPosition != selProdPosition) {
			selectedProductPosition = selProdPosition;
			editor.clear();
			editor.commit();
		}	
		if (subProList != null) {
			try {
				SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(context,subProList);
				subProductSpinner.setAdapter(adapter);
				// Code to change the color of drop down list
				subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				subProductSpinner.setSelection(sharedpreferences.getInt("subProductPosition", 0));

			} catch (Exception e) {
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}

			// Storing data in shared preferences only on edit button click.
			if (editBool) {
				editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
				editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
				SubProduct selSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
				if (selSubProduct != null)
					editor.putString("subproductName", selSubProduct.getId());
				editor.commit();
			}

		}
	}
	
	/**
	 * Builds the group list from the JSON array cached under "productGroupArray", adds a
	 * placeholder first, and selects the contact's group. Requires contactSearchPojo to be set,
	 * which setData does before calling this.
	 */
	private void loadProductGrpSpinnerData() {
		SharedPreferences preferences = getSharedPreferences("productGroups", Context.MODE_PRIVATE);
		// An absent key yields "", which makes the JSONArray constructor throw; the catch then
		// leaves only the placeholder in the list.
		String productGrpArrayStr = preferences.getString("productGroupArray", "");
		List<ProductGroup> prodGrpList = new ArrayList<>();
		ProductGroup prodGrpObjForSelTxt = new ProductGroup();
		prodGrpObjForSelTxt.set$id("");
		prodGrpObjForSelTxt.setId("");
		prodGrpObjForSelTxt.setName("-- Select Product Group --");
		
		List<Product> productList = new ArrayList<>();
		Product productObj = new Product();
		productObj.set$id("");
		productObj.setId("");
		productObj.setName("-- Select Product --");
		
		// The placeholder group contains a placeholder product, which contains a placeholder
		// sub-product, so empty selections still have a chain.
		SubProduct	subProductObj = new SubProduct();
		subProductObj.set$id("");
		subProductObj.setId("");
		List<SubProduct> SubproductList =new ArrayList<>();
		SubproductList.add(subProductObj);
		subProductObj.setName("--Select SubProduct --");
		productObj.setSubProducts(SubproductList);
		productList.add(productObj);
		prodGrpObjForSelTxt.setSubProducts(productList);		
		prodGrpList.add(prodGrpObjForSelTxt);
		Gson gson = new Gson();
		try {
			// Converting String to JSONArray
			JSONArray prodGrpjsonArray = new JSONArray(productGrpArrayStr);
			for (int i = 0; i < prodGrpjsonArray.length(); i++) {
				// Assigning each JSON object to pojo
				ProductGroup productGrp = gson.fromJson(prodGrpjsonArray.get(i).toString(), ProductGroup.class);
				prodGrpList.add(productGrp);
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		ProductGroupSpinnerAdapter adapter = new ProductGroupSpinnerAdapter(context, prodGrpList);
		productGrpSpinner.setAdapter(adapter);
		// Code to change the color of drop down list
		productGrpSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

		if (editBool) {
			SharedPreferences preferencesPos = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
			int selProdGrpPos = preferencesPos.getInt("productGroupPosition", 0);
			if (adapter.getCount() > selProdGrpPos)
				productGrpSpinner.setSelection(0);
		}

		// Select the contact's product group and load its products
		for (int i = 0; i < prodGrpList.size(); i++) {
			if (prodGrpList.get(i).getName()
					.equalsIgnoreCase(contactSearchPojo.getProductGroupName())) {
				productGrpSpinner.setSelection(i);
					ServerAPIWrapper.getCategoryItemByParentId(context,prodGrpList.get(i).getId());
					isProduct=true;
			}
		}
	}
	
	/**
	 * Packs the values stored by validate together with the loaded contact's id, coordinates and
	 * birth date into the edit request. Email and employer name are always sent empty.
	 */
	private void createEditJson() {
		EditContactPojo editContactPojo = new EditContactPojo();
		editContactPojo.setId(contactSearchPojo.getId());
		editContactPojo.setFirstName(firstName);
		editContactPojo.setLastName(lastName);
		// Goes through a string so any numeric type converts; for example 73.8 becomes "73.8" and
		// then 73.8.
		editContactPojo.setLongitude(Double.valueOf(""+contactSearchPojo.getLongitude()));
		editContactPojo.setLatitude(Double.valueOf(""+contactSearchPojo.getLatitude()));
		editContactPojo.setMobile(mobileNumberTextStr);
		editContactPojo.setEmail("");
		editContactPojo.setProductId(productId);
		editContactPojo.setSubProductId(subProductId);
		editContactPojo.setProductGroupId(productGrpId);
		editContactPojo.setDateofBirth(contactSearchPojo.getDateofBirth());
		editContactPojo.setAreYouEmployed(empFlag);
		editContactPojo.setEmployersName("");
		
		// serializeNulls writes unset fields as JSON null instead of leaving them out.
		Gson gson = new GsonBuilder().serializeNulls().create();		
		String json = gson.toJson(editContactPojo);
		
		if(E2EHelper.isOnline(ViewContactActivity.this)) {
			ServerAPIWrapper.putEditContact(this, json);
		}	
		else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, 
					"Need internet connection to complete this action.");
		}
	}
	
	
	/**
	 * The delete request body holds only the contact id.
	 */
	private void createDeleteJson() {
		Contact contact = new Contact();
		contact.setContactId(contactSearchPojo.getId());
		Gson gson = new GsonBuilder().serializeNulls().create();
		String json = gson.toJson(contact);
		if(E2EHelper.isOnline(ViewContactActivity.this)) {
			ServerAPIWrapper.putDeleteContact(this, json);
		}	
		else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, 
					"Need internet connection to complete this action.");
		}
	}
	
	/**
	 * The URL checks below are independent ifs, so a URL that contains several constants runs
	 * every matching branch.
	 */
	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
		String msg = "";
		
		if (url.contains(E2EConstants.GET_PRODUCTS)) {
		if (statusCode == 200 || statusCode == 201) {	
			new Gson();
		}	
		}
		if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
			// All category requests share one URL constant, so the flags decide the level; while
			// isProduct is set, the response is always treated as products.
			if (isProduct) {
				loadCategoryProductData(url, result, statusCode);
			} 
			else if (isSubProduct) {
				loadCategorySubProductData(url, result, statusCode);	
		}
		} 
		if (url.contains(E2EConstants.CONVERT_TO_LEAD)) {
		if (falgForLead) {	
			// A null or empty body counts as the server being down, and conversion stops before
			// any preference is touched.
			if (result == null || result.isEmpty()) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "","Server is down. Please try again later");
				return;
			}
			sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedpreferences.edit();
			// Clearing first drops stale keys, such as "productName", before the lead form reads
			// this file.
			editor.clear();
			editor.commit();
			// The current spinner positions are saved so the lead form can preselect the same
			// product group, product and sub-product.
			editor.putInt("productGroupPosition", productGrpSpinner.getSelectedItemPosition());
			editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
			editor.putInt("subProductPosition",subProductSpinner.getSelectedItemPosition());
			
			try {
				JSONObject jObj = new JSONObject(result);
				editor.putString("firstName", jObj.getString("firstName"));
				editor.putString("lastName", jObj.getString("lastName"));
				editor.putString("mobileNumber",jObj.getString("mobile"));
				// The contact keeps MM-dd-yyyy; the lead form reads yyyy-MM-dd.
				editor.putString("dateOfBirth", jObj.getString("dateofBirth").replaceAll("(\\d\\d)-(\\d\\d)-(\\d{4})", "$3-$1-$2"));
				editor.putString("subproductName",jObj.getString("subProductId"));
			} catch (JSONException e) {
				Log.e("", "Error while convert JSON to Object", e);
			}
			editor.commit();
			Bundle bundle = new Bundle();
			bundle.putString("contactScreen", "true");
			// The raw contact JSON is passed along as well, under "contactResult".
			bundle.putString("contactResult", result);
			Intent i = new Intent(this,AddLeadLevelOneDynamicActivity.class);
			i.putExtras(bundle);
			startActivity(i);
		 } else
			 setData(url, result, statusCode);
		}
		// On success, "LevelData" is cleared and the search screen opens.
		if (url.contains(E2EConstants.PUT_EDIT_CONTACT)) {
			if (statusCode == 200 || statusCode == 201) {
				Toast.makeText(getApplicationContext(),"Successfully contact edited", Toast.LENGTH_SHORT).show();
				try {
					sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.clear();
					editor.commit();
				} catch (Exception e) {
					e.printStackTrace();				}
					startActivity(new Intent(this, ContactSearchActivity.class));
			} else if (statusCode == 400 || statusCode == 401) {
				try {
					// If the body is not JSON with a "message", msg stays "" and the alert shows
					// only a newline.
					msg = new JSONObject(result).getString("message");
				} catch (JSONException e) {
				}
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(), TAG,
						"\n"+msg);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "\n"+statusCode);
			}
		}
		// Same handling as the edit response, but the search screen is started before the
		// preferences are cleared.
		if (url.contains(E2EConstants.PUT_DELETE_CONTACT)) {
			if (statusCode == 200 || statusCode == 201) {
				Toast.makeText(getApplicationContext(),
						"Contact Deleted Successfully", Toast.LENGTH_SHORT)
						.show();
				startActivity(new Intent(this, ContactSearchActivity.class));
				// Clear sharedpref data
				sharedpreferences = getSharedPreferences("LevelData",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.clear();
				editor.commit();

			} else if (statusCode == 400 || statusCode == 401) {
				try {
					msg = new JSONObject(result).getString("message");
				} catch (JSONException e) {
				}
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(), TAG,
						"\n"+msg);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "\n"+statusCode);
			}
		}
	}
	
	/**
	 * Copies the form and spinner selections into fields, then checks them in a fixed order and
	 * shows an alert for the first failure. Any exception makes it return false.
	 */
	private boolean validate() {

		// Mandatory Field Validations
		firstName = fName.getText().toString();
		lastName = lName.getText().toString();	
		getAge = age.getText().toString();
		mobileNumberTextStr = mobileNumber.getText().toString();
		
		// Employment status
		selId = empRadioGroup.getCheckedRadioButtonId();
		// With no radio button checked, the id is -1 and the lookup gives null, so radioBtnStr
		// keeps its earlier value and the check further down decides.
		radioBtnId = (RadioButton) findViewById(selId);		
		if(radioBtnId != null){
		CharSequence text = radioBtnId.getText();
		if(text != null){
			radioBtnStr = text.toString();
		}
		if(radioBtnStr.equalsIgnoreCase("Yes")){
			empFlag = true;
		}else{
			empFlag = false;
		}
		} 
		try {
			//Product data
			Product selectedProduct  = (Product)productSpinner.getSelectedItem();
			if (selectedProduct == null) {
				product = "";
				productId = "";
			} else {
				product = selectedProduct.getName();
				productId = selectedProduct.getId();
			}
			
			// Sub-product Data
			SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
			if (selectedSubProduct == null) {
				subProduct = "";
				subProductId = "";
			} else {
				subProduct = selectedSubProduct.getName();
				subProductId = selectedSubProduct.getId();
			}

			ProductGroup selProductGroup = (ProductGroup) productGrpSpinner.getSelectedItem();
			// A group whose toString is a single space counts as no selection.
			if (selProductGroup == null || selProductGroup.toString().equalsIgnoreCase(" ")) {
				productGroupName = "";
				productGrpId = "";
			} else {
				productGroupName = selProductGroup.getName();
				productGrpId = selProductGroup.getId();
			}
			
			// The checks run in order: product, sub-product, group, mobile number, employment.
			// Placeholder names count as empty. First name, last name and age are not checked.
			if(product == null || product.equals("")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else if(product.equalsIgnoreCase("--Select Product --")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else if(subProduct == null || subProduct.equals("")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else if(subProduct.equalsIgnoreCase("--Select SubProduct --")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else if(productGroupName.equals("")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else if(productGroupName.equalsIgnoreCase("-- Select Product Group --")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else if(mobileNumberTextStr == null || mobileNumberTextStr.equals("")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else if(radioBtnStr == null || radioBtnStr.equals("")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"Add Contact","Please enter the mandatory values marked in red below.");
				return false;
			}else{
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Clears isProduct first, so the next parent-id response is read as sub-products. Status 0
	 * means no connection. On 200 or 201, for example, two products give a list of three with the
	 * placeholder at index 0.
	 */
	private void loadCategoryProductData(String url, String result,int statusCode) {
		isProduct = false;
		
		if(statusCode == 0){
			CommonHelper.showCustomAlert(
					getApplicationContext(),getLayoutInflater(),"","Couldn't establish internet connection.");
		}
		else if (statusCode == 200 || statusCode == 201) {
			Gson gson = new Gson();
			// Gson returns null for an empty body, which leaves only the placeholder in the list.
			Product resultObject[] = gson.fromJson(result, Product[].class);
			proList = new ArrayList<Product>();
			if(resultObject != null){
				Product productObj = new Product();
				productObj.setName("--Select Product --");
				productObj.setId("");
				proList = new ArrayList<Product>();
				proList.add(productObj);
				List<Product> listProd = Arrays.asList(resultObject);
				proList.addAll(listProd); 
			}else{
				Product productObj = new Product();
				productObj.setName("--Select Product --");
				productObj.setId("");
				proList = new ArrayList<Product>();
				proList.add(productObj);
			}			
			loadProductData(proList, 0);		
		} else {
			CommonHelper.showCustomAlert(
					getApplicationContext(),getLayoutInflater(),"",statusCode+" Unknown Error. Contact Administrator. ");
			return;
		}
	}
	
		/**
		 * The adapter is built from the proList field, and the parameter is only checked for null.
		 * Callers here pass 0, so in edit mode the clear happens only while
		 * selectedProductPosition is still -1.
		 */
		private void loadProductData(List<Product> productList,int selProdPosition) {
		sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);

		// code to clear preferences on change product
		SharedPreferences.Editor editor = sharedpreferences.edit();
		if (editBool && selectedProductPosition != selProdPosition) {
		selectedProductPosition = selProdPosition;
		editor.clear();
		editor.commit();
		}	
		if (productList != null) {
			try {
				ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(context, proList);
				productSpinner.setAdapter(adapter);
				// Code to change the color of drop down list
				productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				// This restores the saved "productPosition", defaulting to 0. An out-of-range
				// saved value makes the get below throw, and the exception is logged.
				productSpinner.setSelection(sharedpreferences.getInt("productPosition", 0));

			// This local holds the id of the product at the saved position, not a group id, and
			// hides the field of the same name. With nothing saved it is the placeholder's empty
			// id, and the request is still sent.
			String productGrpId = proList.get(sharedpreferences.getInt("productPosition", 0)).getId();
				
			// Load the sub-product data
			ServerAPIWrapper.getCategoryItemByParentId(this,productGrpId);
			isSubProduct = true;	
		
			} catch (Exception e) {
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}

			// Storing data in shared preferences only on edit button click.
			if (editBool) {
				// In edit mode the current positions and the product id are written under
				// "productName".
				editor.putInt("productGroupPosition", productGrpSpinner.getSelectedItemPosition());
				editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
				Product selProduct = (Product) productSpinner.getSelectedItem();
				if (selProduct != null)
					editor.putString("productName", selProduct.getId());
				editor.commit();				
				}
		}
	}
		
	/**
	 * Mirrors loadCategoryProductData one level down. It clears isSubProduct, puts the placeholder
	 * first, and passes position 0 to loadSubProductData.
	 */
	private void loadCategorySubProductData(String url, String result,int statusCode) {
		isSubProduct = false;
		if(statusCode == 0){
			CommonHelper.showCustomAlert(
					getApplicationContext(),getLayoutInflater(),"","Couldn't establish internet connection.");
		}
		else if (statusCode == 200 || statusCode == 201) {
			Gson gson = new Gson();
			SubProduct resultObject[] = gson.fromJson(result, SubProduct[].class);
			subProList  = new ArrayList<>();
			if(resultObject != null){
			SubProduct subListProdcut = new SubProduct();
			subListProdcut.setName("--Select SubProduct --");
			subListProdcut.setId("");
			subProList = new ArrayList<>();
			subProList.add(subListProdcut);
			List<SubProduct> listProd = Arrays.asList(resultObject);
			subProList.addAll(listProd);
			}else{
				SubProduct subListProdcut = new SubProduct();
				subListProdcut.setName("--Select SubProduct --");
				subListProdcut.setId("");
				subProList = new ArrayList<>();
				subProList.add(subListProdcut);
			}	
			loadSubProductData(subProList,0);	
		} else {
			CommonHelper.showCustomAlert(
					getApplicationContext(),getLayoutInflater(),"",statusCode+" Unknown Error. Contact Administrator. ");
			return;
		}
	}
	
	
	/**
	 * Parses the contact, fills the form and the group chain, then locks every input until Edit is
	 * pressed. Status 0 means no connection; codes other than 200 and 201 show an error.
	 */
	private void setData(String url, String result, int statusCode){
		isSubProduct = false;
	if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "","Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			Gson gson = new Gson();
			contactSearchPojo = gson.fromJson(result, ContactSearchPojo.class);
			fName.setText(contactSearchPojo.getFirstName());
			// This must follow the parse, because loadProductGrpSpinnerData reads the contact's
			// group name.
			loadProductGrpSpinnerData();
			fName.setEnabled(false);
			// The age field always shows "20" here, not a value taken from the contact.
			age.setText("20");
			mobileNumber.setText(contactSearchPojo.getMobile());
			mobileNumber.setEnabled(false);
			lName.setText(contactSearchPojo.getLastName());
			lName.setEnabled(false);
			age.setEnabled(false);
			// Both radio buttons are set explicitly and locked, whichever employment value the
			// contact has.
			if(contactSearchPojo.getAreYouEmployed().equals(true)){
				yesRadioBtn.setChecked(true);
				noRadioBtn.setChecked(false);
				yesRadioBtn.setEnabled(false);
				noRadioBtn.setEnabled(false);
				}else{
					yesRadioBtn.setChecked(false);
					noRadioBtn.setChecked(true);
					yesRadioBtn.setEnabled(false);
					noRadioBtn.setEnabled(false);
				}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "",statusCode+" Unknown Error. Contact Administrator. ");
			return;
		}
	}
}
