/*
 * Android screen that collects a new contact's details, fills its choice lists from server
 * responses and posts the contact as JSON. onCreate binds the views, starts the nationality,
 * region and city requests when online, builds the product group list from saved preferences, and
 * attaches the listeners. Server responses arrive in onTaskCompleted, which routes each one by URL
 * to a parser that builds the matching spinner adapter. Choosing a product group or product starts
 * a category request whose response fills the next spinner down, and the isProduct and
 * isSubProduct flags decide which loader handles it. Saving runs validate, which copies the text
 * fields into member strings, and then createJson, which combines them with the objects the
 * spinner listeners stored.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.CityAdapter;
import com.solvavel.e2e.adaptors.NationalityAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.RegionAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Nationality;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.Region;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_lasco.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted to receive the results of ServerAPIWrapper calls made with this
 * activity as context, and TextWatcher, whose afterTextChanged moves focus once the text reaches
 * six characters.
 */
public class AddContactActivity extends Activity implements OnTaskCompleted, TextWatcher{

    /**
     * Passed to startActivityForResult for TagLocationActivity; onActivityResult only reads
     * coordinates when the result carries this code.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Used as the log tag and as the title of the alerts shown for add-contact responses.
     */
    public static final String FEATURENAME = "Add Contact";
	private Context context;
	private Spinner nationalitySpinner,regionSpinner,employedSpinner,phonetype,citySpinner,productGrpSpinner,productSpinner;
	private Spinner subProductSpinner;
	private EditText firstNameEt,lastNameEt,phoneEt,emailEt,etxEmployerName;
	private TextView firstNameTV,lastNameTv,cityTv,phoneTv,emailTv,productGrpTv,productTv,subProductTv;
    private EditText dateofBirthET;
    private EditText areacode;
	private LinearLayout layout,employeeNameLayout;
	private DatePickerDialog dpd = null;
	/**
	 * Captured values for the form: validate fills the text-based ones, and the spinner listeners
	 * fill nationality, region, their ids and city. Any of them stays null until its source has
	 * run at least once.
	 */
	private String firstName,lastName,phoneNum,emailId,nationality,region,nationalityId,regionId,address1,address2,area,DOB,isEmployed,landmark,city,pinCode,employerName;
	private EditText employerNameET;
	private List<Area> areas;
	private boolean fromHelp;
	private Button backButton;
	private Button saveButton;
	private Button resetButton;
	private Button forwardButton;
	private Button tagLocation;
	private Button dashBoardButton;
	private ToggleButton logOut;
	private Button save,cancelBtnaddContacts;
	private ImageView myBankLogo;
	private City cityDetails;
	private Region regionDetails;
	private String productGroupName;
	private SharedPreferences sharedpreferences;
	private List<AreaPojo> areaByPinCode;
	private AreaPojo areaDetails;
	/**
	 * The product and sub-product requests share the GET_CATEGORY_ID_BY_PARENT_ID URL, so these
	 * flags tell onTaskCompleted which loader a response belongs to; each loader clears its own
	 * flag first.
	 */
	private boolean isProduct=false;
	private boolean isSubProduct=false;

	/**
	 * Set by the product group listener from whether the group name contains "Consumer"
	 * (case-sensitive); exactly one of the pair is true after any group with a name is chosen.
	 */
	private boolean isBusinessGroup = false;
	private boolean isConsumerGroup = false;

	/**
	 * ARGB values with full alpha; BLACK is applied to the date field once a date is picked.
	 */
	private final int RED      = 0xffff0000;
	private final int BLACK = 0xff000000;
	private String TAG=FEATURENAME;
	/**
	 * Static, so it keeps the parent name of the last chosen product group after this instance is
	 * gone.
	 */
	public static String parentname;
	private String product="";
	private String productGrp="";
	private String subProduct="";
	protected String productId,productGrpId;
	/**
	 * Stay 0 until TagLocationActivity returns RESULT_OK; createJson sends them as strings, so an
	 * untagged contact carries "0.0".
	 */
	private double latitude=0,longitude=0;
    private List<Product> proList;
    /**
     * Static and shared by loadProductData and loadSubProductData: when either is called with a
     * position different from the stored one, the position is recorded and the whole LevelData
     * preferences file is cleared.
     */
    private static int selectedProductPosition = -1;
    private List<SubProduct> subProList;
    private Product productDetails;
    private SubProduct subProductDetails;
	@Override
	protected void onCreate(Bundle fileData) {
		super.onCreate(fileData);
        context = this;
        setContentView(R.layout.addcontact);
        // A VmPolicy built with no detect options replaces the process-wide VM policy with one
        // that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

		try {
			// Without extras, or without the key, fromHelp stays false.
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				fromHelp = bundle.getBoolean("isFromHelp");
			}
		} catch (Exception e) {
		}
		
		initializeViews();
		// When offline, none of the three requests is made, so this screen does not fill the
		// nationality, region and city spinners.
		if(E2EHelper.isOnline(this)){
			ServerAPIWrapper.getNationality(this);
			ServerAPIWrapper.getRegion(this);
			ServerAPIWrapper.getCities(this);
		}else{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
		}
        loadSpinnerData();
        setActionToViews();
	}

    /**
     * Index 0 of the product group list is a placeholder chain (group, then product, then sub
     * product), each with an empty id, so the listeners treat an empty id as no choice. Stored
     * groups are then appended. If nothing is stored or the text is not a JSON array, the parse
     * throws, the error is logged, and only the placeholder remains.
     */
    private void loadSpinnerData() {
        SharedPreferences preferences = getSharedPreferences("productGroups", 0);
        String responseJson;
        responseJson=preferences.getString("productGroupArray","");
        List<ProductGroup> proGrouplist = new ArrayList<ProductGroup>();
        ProductGroup pg=new ProductGroup();
        pg.set$id("");
        pg.setId("");
        pg.setName("-- Select Product Group --");
        List<Product> sp = new ArrayList<Product>();
        Product p=new Product();
        p.set$id("");
        p.setId("");
        p.setName("-- Select Product --");
        SubProduct product = new SubProduct();
        product.set$id("");
        product.setId("");
        List<SubProduct> subProList = new ArrayList<>();
        subProList.add(product);
        product.setName("--Select SubProduct --");
        p.setSubProducts(subProList);
        sp.add(p);
        pg.setSubProducts(sp);
        proGrouplist.add(pg);
        Gson gson = new Gson();
        try{
            JSONArray jsonArray;
            jsonArray = new JSONArray(responseJson);
            for(int i=0;i<jsonArray.length();i++){
                // Each array element is turned back into text and parsed by Gson on its own, so an
                // exception partway through keeps the groups already added.
                ProductGroup productGroup1 = gson.fromJson(jsonArray.get(i).toString(), ProductGroup.class);
                proGrouplist.add(productGroup1);
            }
        }catch (Exception e){
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        ProductGroupSpinnerAdapter productGroupSpinnerAdapter=new ProductGroupSpinnerAdapter(context, proGrouplist);
        productGrpSpinner.setAdapter(productGroupSpinnerAdapter);
        productGrpSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        // The saved position only decides whether setSelection runs; the selection itself is
        // always index 0, the placeholder. If the saved position is not below the adapter count,
        // setSelection is not called.
        int product1 = getSharedPreferences("LevelData", 0).getInt("productGroupPosition", 0);
        if(productGroupSpinnerAdapter.getCount() > product1) {
            productGrpSpinner.setSelection(0);
        }

        ArrayAdapter<String> employedAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, EcollectConstants.employedChecked);
        employedAdapter.setDropDownViewResource(R.layout.emptylayout);

        // This call replaces the drop-down layout set on the line above, so the platform's
        // standard drop-down item is the one used.
        employedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The wrapper is given a separate layout for the no-choice row, and the employment
        // listener ignores position 0.
        employedSpinner.setAdapter(new NothingSelectedSpinnerAdapter(employedAdapter, R.layout.emptylayout, this));

    }


    /**
     * Each listener reads or writes fields that createJson later uses, so this must run after
     * initializeViews has assigned every view it touches.
     */
    private void setActionToViews() {
		
		cancelBtnaddContacts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		dateofBirthET.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				
				// The dialog opens on today's date; the year, month and day below are its starting
				// values.
				Calendar now = Calendar.getInstance();

                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);
                int day = now.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog datePickerDialog = new DatePickerDialog(context,new DatePickerDialog.OnDateSetListener() {
                     
                    @Override
                    public void onDateSet(DatePicker datePicker, int selectedYear,int selectedMonth, int selectedDay) {
                        // DatePicker months are zero-based. For example, day 5 with selectedMonth
                        // 2 in year 2000 becomes "05-03-2000": day and month are zero-padded and
                        // the format is dd-MM-yyyy, which createJson passes to
                        // CommonHelper.converttommddyyyyDate.
                        int monthOfYear = selectedMonth + 1;
                        dateofBirthET.setText(new StringBuilder()
                                .append(selectedDay<10?"0"+selectedDay:selectedDay).append("-").append(monthOfYear<10?"0"+monthOfYear:monthOfYear).append("-")
                                .append(selectedYear).toString());
                        dateofBirthET.setTextColor(BLACK);

                    }


                }, year, month, day);
                // Date of birth is limited to ages between 18 and 80
                try {
                    // The latest allowed date is today's day and month 18 years back, and the
                    // earliest is the same day 80 years back; with a current year Y, the range
                    // runs from Y-80 to Y-18. If setting the range throws, the exception is
                    // ignored and the picker opens without limits.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
                    Calendar calendarMIN = Calendar.getInstance();
                    calendarMIN.set(Calendar.YEAR, calendarMIN.get(Calendar.YEAR) - 80);
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMinDate(calendarMIN.getTimeInMillis());
                } catch (Exception e) {
                }
                datePickerDialog.show();

            }
		});
		// Returning true on ACTION_DOWN is what makes the view deliver the matching ACTION_UP to
		// this listener. The press dims the logo to 0.6 alpha, and the release restores it.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
		            myBankLogo.setAlpha(.6f);
		            return true;
		        case MotionEvent.ACTION_UP:
		        	myBankLogo.setAlpha(1f);
		        	
		        	if (CommonHelper.isOnline(getApplicationContext())) {
						// Opens the page with an ACTION_VIEW intent, which Android hands to
						// whatever app handles web links.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mybank.example/financial/"));
		            	startActivity(intent);
		            } else {  
		            	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
		            }
		        	return true;
				}
				return false;
			}
		});
		
		nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                // Only positions above 0 are read, so choosing the first row leaves the previously
                // stored nationality name and id in place.
                if(arg2>0) {
                    Nationality nationality = (Nationality) nationalitySpinner.getSelectedItem();
                    try {
                        AddContactActivity.this.nationality = nationality.getName();
                        AddContactActivity.this.nationalityId = nationality.getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                if(arg2>0) {
                    // regionDetails keeps the whole object, while region and regionId keep the
                    // name and id that validate and createJson send.
                    Region region = (Region) regionSpinner.getSelectedItem();
                    regionDetails = region;

                    try {
                        AddContactActivity.this.region = region.getName();
                        regionId = region.getId();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		employedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				// Position 0 leaves isEmployed unchanged, so the employer name layout keeps its
				// last visibility. Only a value equal to "yes", in any letter case, shows that
				// layout.
				if(arg2>0){
                    isEmployed = (String)arg0.getItemAtPosition(arg2);
                }


                if(isEmployed != null) {
                    if (isEmployed.equalsIgnoreCase("yes"))
                        employeeNameLayout.setVisibility(View.VISIBLE);
                    else
                        employeeNameLayout.setVisibility(View.GONE);
                }
			}
			

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
				
			}
		});
		
		citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,	long arg3) {
                if(arg2>0) {
                    City city = (City) citySpinner.getSelectedItem();
                    // createJson sends cityDetails' id, or null when no city was ever chosen past
                    // position 0.
                    cityDetails = city;
                    try {
                        AddContactActivity.this.city = city.getName();
                        String a = AddContactActivity.this.city;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		productGrpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // This runs for every selection, including the placeholder. Each time,
                // ValidationHelper.businessTypeListWithId is replaced with a list holding only a
                // "Select" entry with an empty id.
                ProductGroup productGroup = (ProductGroup) productGrpSpinner.getSelectedItem();
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                ValidationHelper.businessTypeListWithId.add(genericSpinnerData);

                if (productGroup != null) {
                    productGrpId = productGroup.getId();
                    productGroupName = productGroup.getName();
                    if (productGroupName.contains("Consumer")) {
                        isConsumerGroup = true;
                        isBusinessGroup = false;
                    } else {
                        isBusinessGroup = true;
                        isConsumerGroup = false;
                    }
                    parentname = productGroup.getParentName();
                    try {
                        // An empty id, as on the placeholder, starts no request. Otherwise the
                        // category request is made for the group's children, and isProduct marks
                        // its response as product data for onTaskCompleted.
                        if (!productGrpId.isEmpty()) {
                            ServerAPIWrapper.getCategoryItemByParentId(context, productGrpId);
                            isProduct = true;
                        }
                    } catch (Exception e) {
                        // If starting the category request throws, the business-type request is
                        // made instead, and the current product list is emptied.
                        if (!productGrpId.isEmpty()) {
                            ServerAPIWrapper.getDataForBusinessType(context, productGrpId);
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
             public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                 Product product = (Product) productSpinner.getSelectedItem();
                 // productDetails holds the chosen product for createJson, including the
                 // placeholder when it is selected.
                 productDetails = (Product) productSpinner.getSelectedItem();
                 if (product != null) {
                     String productId = product.getId();
                     subProductSpinner.requestFocus();
                     try {
                         // A non-empty id requests the product's sub products and sets
                         // isSubProduct so the response goes to loadCategorySubProductData. If
                         // that throws, the sub products already carried by the Product object are
                         // loaded, with this spinner position passed through.
                         if (!productId.isEmpty()) {
                             ServerAPIWrapper.getCategoryItemByParentId(AddContactActivity.this, productId);
                             isSubProduct = true;
                         }
                     } catch (Exception e) {
                         if (!productId.isEmpty())
                             ServerAPIWrapper.getDataForBusinessType(AddContactActivity.this, productId);
                         subProList = product.getSubProducts();
                         loadSubProductData(subProList, arg2);
                     }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                try {
                    // Any exception, such as a null item, is ignored and leaves the previous
                    // subProductDetails and subProduct name in place.
                    SubProduct subProduct1 = (SubProduct) arg0.getItemAtPosition(arg2);
                    subProductDetails = (SubProduct)arg0.getItemAtPosition(arg2);
                    subProduct = subProduct1.getName();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(AddContactActivity.this);
            }
        });

        tagLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button text doubles as state: once onActivityResult sets it to "View Tagged
                // Location", taps open the map in view mode with the stored coordinates. Otherwise
                // the map opens with "0" for both and view set to false.
                if (tagLocation.getText().equals("View Tagged Location")) {
                    startActivityForResult(new Intent(AddContactActivity.this, TagLocationActivity.class).putExtra("latitude", "" + latitude).putExtra("longitude", "" + longitude).putExtra("view", true), REQUEST_CODE);
                } else {
                    startActivityForResult(new Intent(AddContactActivity.this, TagLocationActivity.class).putExtra("latitude", "0").putExtra("longitude", "0").putExtra("view", false), REQUEST_CODE);
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both save controls follow the same path: an online check, then validate, then
                // createJson only if validation passes.
                if (CommonHelper.isOnline(getApplicationContext())) {
                    if (validate())
                        createJson();
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
                }
            }
        });
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					// Goes through onBackPressed, so the on-screen back button shows the same
					// confirmation as the system back key.
					onBackPressed();
					return true;
				}
				return false;
			}
		});
		
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);
					// The target activity is passed to AlertHelper by its class name as text.
					AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?", "com.solvavel.e2e.activity.HomeActivity",getLayoutInflater());
					return true;
				}
				return false;
			}
		});
		saveButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha(.6f);
					return true;
				case MotionEvent.ACTION_UP:
					saveButton.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						
						if(validate()){
							createJson();
						}
	            } else {  
	            	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
	            }
					return true;
				}
				return false;
			}
		});
		resetButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha(.6f);
					return true;
				case MotionEvent.ACTION_UP:
					resetButton.setAlpha(1f);
					// Returning true on ACTION_DOWN makes sure ACTION_UP reaches this listener, so
					// the reset runs when the finger is lifted.
					resetData();
					return true;
				}
				return false;
			}
		});
		
	}
	/**
	 * Must run only after validate returns true, because it reads the member strings validate just
	 * copied and the objects the spinner listeners stored. It also dereferences isEmployed,
	 * productDetails and subProductDetails, which are set only once those spinners have fired.
	 */
	private void createJson() {

		Gson gson = new Gson();
		Contact contact = new Contact();
	    
		contact.setFirstName(firstName);
		contact.setLastName(lastName);
		contact.setEmail(emailId);
		contact.setMobile(phoneNum);
		
		contact.setNationality(nationalityId);
		// DOB holds the dd-MM-yyyy text written by the date picker; the helper converts it to the
		// form the contact stores.
		contact.setDateofbirth(CommonHelper.converttommddyyyyDate(DOB));
		contact.setRegionId(regionId);
		contact.setProductGroupId(productGrpId);

		// When the answer is not "yes", the employer name is sent as null even if the field still
		// holds text. etxEmployerName and employerNameET refer to the same view id.
		if(isEmployed.equalsIgnoreCase("yes")){
			contact.setAreYouEmployed(true);
			contact.setEmployersName(etxEmployerName.getText().toString());
		}else{
			contact.setAreYouEmployed(false);
			contact.setEmployersName(null);
		}
		if(cityDetails != null)
			contact.setCityId(cityDetails.getId());
		else contact.setCityId(null);

		contact.setLongitude(String.valueOf(longitude));
		contact.setLatitude(String.valueOf(latitude));

		contact.setProductId(productDetails.getId());
		contact.setSubProductId(subProductDetails.getId());
		
		// The serialized Contact is posted, and the server's reply comes back through
		// onTaskCompleted under the POST_ADD_CONTACT branch.
		String responseJson = gson.toJson(contact);
		if (E2EHelper.isOnline(this)) {
			ServerAPIWrapper.postAddContact(this, responseJson);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
		}
	}
	/**
	 * Copies the text fields into the member strings and hands the rules and any alert to
	 * E2EHelper.isValid, returning its result. employerName is refreshed only when isEmployed is
	 * "yes", so otherwise it keeps its earlier value. subProduct, nationality and region come from
	 * the listeners rather than being read here.
	 */
	private boolean validate() {
		
		firstName = firstNameEt.getText().toString();
		lastName = lastNameEt.getText().toString();
		phoneNum = phoneEt.getText().toString();
		emailId = emailEt.getText().toString();
		DOB = dateofBirthET.getText().toString();
		if(isEmployed != null) {
			if (isEmployed.equalsIgnoreCase("yes"))
				employerName = employerNameET.getText().toString();
		}
		try {
			// A null selection, or any other exception, is ignored and keeps the previously read
			// group name; the same holds for the product name below.
			productGrp = ((ProductGroup) (productGrpSpinner.getSelectedItem())).getName();
		} catch (Exception e) {
		}
		try {
			product = ((Product) (productSpinner.getSelectedItem())).getName();
		} catch (Exception e) {
		}

		return E2EHelper.isValid(getApplicationContext(),
				getLayoutInflater(),productGrp,product,subProduct,firstName,lastName, DOB,
				phoneNum,  isEmployed, employerName,nationality,region);
	}
	/**
	 * Clears only the four text fields, rebuilds the product group list and moves the city spinner
	 * to position 0. The date, nationality, region, employment choice, coordinates and stored
	 * member values are left as they were.
	 */
	private void resetData() {
		
		firstNameEt.setText("");
		lastNameEt.setText("");
		phoneEt.setText("");
		emailEt.setText("");
		try {
            // Setting a new product group adapter returns that spinner to its placeholder, and its
            // listener then resets the business-type list.
            loadSpinnerData();
			citySpinner.setSelection(0);
		} catch (Exception e) {
			Log.e("", "", e);
		}
		
	}

	/**
	 * Must run after fromHelp is read from the intent, because it decides whether the help layout
	 * is shown. Both employerNameET and etxEmployerName are bound to R.id.employerNameET.
	 */
	private void initializeViews() {
		
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		regionSpinner = (Spinner) findViewById(R.id.hubSpinner);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		save = (Button) findViewById(R.id.saveBtnaddContacts);
		tagLocation=(Button) findViewById(R.id.taglocation);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		dateofBirthET=(EditText) findViewById(R.id.dateofBirthET);
		employedSpinner = (Spinner) findViewById(R.id.employedSpinner);
		// The forward button is only dimmed to 0.6 alpha here.
		forwardButton.setAlpha(.6f);
		employerNameET=(EditText) findViewById(R.id.employerNameET);
        nationalitySpinner = (Spinner) findViewById(R.id.stateSpinner);
        firstNameTV=(TextView)findViewById(R.id.firstNameTV);
        lastNameTv=(TextView)findViewById(R.id.lastNameTV);
        cityTv=(TextView)findViewById(R.id.cityTV);
        phonetype=(Spinner)findViewById(R.id.phoneType);
        phoneTv=(TextView)findViewById(R.id.phoneTV);
        emailTv=(TextView)findViewById(R.id.emailTV);
       areacode=(EditText)findViewById(R.id.phoneareaCode);
        productGrpTv=(TextView)findViewById(R.id.productgrpTV);
       productTv=(TextView)findViewById(R.id.productTV);
        subProductTv=(TextView)findViewById(R.id.subproductTV);
        firstNameEt=(EditText)findViewById(R.id.firstNameET);
        lastNameEt=(EditText)findViewById(R.id.lastNameET);
        phoneEt=(EditText)findViewById(R.id.phoneNumberET);
        emailEt=(EditText)findViewById(R.id.emailET);
         citySpinner=(Spinner)findViewById(R.id.citySpinner);
        productGrpSpinner=(Spinner)findViewById(R.id.productgrpSpinner);
    productSpinner=(Spinner)findViewById(R.id.productSpinner);
    subProductSpinner=(Spinner)findViewById(R.id.subproductSpinner);
        layout=(LinearLayout)findViewById(R.id.fromHelpHideLayout);
		employeeNameLayout = (LinearLayout) findViewById(R.id.empNamelayout);
		cancelBtnaddContacts = (Button) findViewById(R.id.cancelBtnaddContacts);
		etxEmployerName = (EditText) findViewById(R.id.employerNameET);
		if(fromHelp){
			layout.setVisibility(View.VISIBLE);
		}
	}

    /**
     * Coordinates change only for REQUEST_CODE with RESULT_OK; missing extras default to 0. Any
     * exception, such as a null result intent, is shown as a short toast instead of propagating.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);
                    Log.e(TAG, "GPS Last Known Location is also NULL");
                    // Changing the label switches the tag-location button into view mode for later
                    // taps.
                    tagLocation.setText("View Tagged Location");
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Fires only when the text is exactly six characters long. It then hides the soft keyboard
		// for the focused view, if there is one, and moves focus to the product spinner.
		if(s.length() == 6)	{
			View view = AddContactActivity.this.getCurrentFocus();
			if (view != null) {
			    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			productSpinner.requestFocus();
		}	
	}

	/**
	 * A 401 status is handled here before any URL check, by showing the session timeout dialog.
	 * Every other response is routed by URL substring, and the first branch whose constant the URL
	 * contains wins, so the order of the checks matters.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		if(statusCode == 401)
		{
			CommonHelper.sessionTimeoutDialog(this);
		}
		else {	
			if (url.contains(E2EConstants.POST_ADD_CONTACT)) {
				// On success a toast is shown and ContactDashBoardActivity is started; this
				// activity does not call finish here, so it stays on the back stack.
				if(statusCode == 200 || statusCode == 201) {
                    Toast.makeText(getApplicationContext(),
                            "Successfully contact added", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, ContactDashBoardActivity.class));
                }else {
					if(statusCode == 400 || statusCode == 401) {
						String message = "";
						JSONObject jsonObject = null;
						// The "message" field is read from the JSON error body; if the body is not
						// JSON or lacks that field, the alert shows an empty message after the
						// leading newline.
						try {
							jsonObject = new JSONObject(response);
							message = jsonObject.getString("message");
						} catch (JSONException e) {

						}
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "" + "\n" + message);
					} else {
					// For any other status, the alert shows only the numeric code.
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "" + "\n" + statusCode);
				}

				}
			}
			else if (url.contains(E2EConstants.GET_CITYS)) {
				extractDataFromCityJson(url, response, statusCode);
			}
			else if (url.contains(E2EConstants.GET_AREA)) {
				getDataForArea(url, response, statusCode);
			} else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
				getAreaByPinCode(url, response, statusCode);
			} else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
				// Both flags can be true at once, for example after choosing a group and then a
				// product before either reply arrives; the same response is then passed to both
				// loaders.
				if (isProduct)
                    loadCategoryProductData(url, response, statusCode);
                if (isSubProduct)
                    loadCategorySubProductData(url, response, statusCode);
			}
			else if(url.contains(E2EConstants.GET_LIST_OF_NATIONALITY)) {
				extractDataFromNationalityJson(url, response, statusCode);
			}
			else if(url.contains(E2EConstants.GET_LIST_OF_REGION)){
				extractDataFromReasonJson(url, response, statusCode);
			}
		}

	}
	
	private void getAreaByPinCode(String url, String response, int statusCode) {
		// Only 200 and 201 replace areaByPinCode; other statuses are just logged, and a parse
		// failure is logged and keeps the previous list.
		if(statusCode == 200 || statusCode == 201){
			try {
				Gson gson = new Gson();
				Type type = new TypeToken<List<AreaPojo>>(){
				}.getType();
				areaByPinCode = gson.fromJson(response, type);
				
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity",""+statusCode);
		}
	}

	private void getDataForArea(String url, String response, int statusCode) {
		// Same flow as the pin code handler, but the result is stored in areas and logged.
		if(statusCode == 200 || statusCode == 201){
			try {
				Gson gson = new Gson();
				System.out.println(response);
				Type type = new TypeToken<List<Area>>(){
				}.getType();
				areas = gson.fromJson(response, type);
				Log.e("Areas", areas.toString());
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity",""+statusCode);
		}
	}

	private void extractDataFromReasonJson(String url, String response, int statusCode) {
		// On success the parsed regions are wrapped in NothingSelectedSpinnerAdapter, whose extra
		// row gives position 0 that the region listener ignores. If parsing fails, the error is
		// logged and the spinner keeps its old adapter.
		if(statusCode == 200 || statusCode == 201){
			try {
				Gson gson = new Gson();
				Type type = new TypeToken<List<Region>>(){ }.getType();
				List<Region> regionList = gson.fromJson(response, type);
				RegionAdapter regionAdapter = new RegionAdapter(this, regionList);
				regionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(regionAdapter, R.layout.emptylayout, this));

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity",""+statusCode);
		}
	}

	private void extractDataFromNationalityJson(String url, String response, int statusCode) {
		// Same pattern as the region handler, feeding the nationality spinner and its listener.
		if(statusCode == 200 || statusCode == 201){
			try {
				Gson gson = new Gson();
				Type type = new TypeToken<List<Nationality>>(){ }.getType();
				List<Nationality> nationalityList = gson.fromJson(response, type);
				NationalityAdapter nationalityAdapter = new NationalityAdapter(this, nationalityList);
				nationalitySpinner.setAdapter(new NothingSelectedSpinnerAdapter(nationalityAdapter, R.layout.emptylayout, this));

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity",""+statusCode);
		}
	}

	private void extractDataFromCityJson(String url, String response, int statusCode) {
		// Same pattern again for cities; the city listener only reads positions above 0.
		if(statusCode == 200 || statusCode == 201){
			try {
				Gson gson = new Gson();
				Type type = new TypeToken<List<City>>(){
				}.getType();
				List<City> cityList = gson.fromJson(response, type);
				CityAdapter cityAdapter = new CityAdapter(this, cityList);
				citySpinner.setAdapter(new NothingSelectedSpinnerAdapter(cityAdapter, R.layout.emptylayout, this));
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity",""+statusCode);
		}
	}

	@Override
	public void onBackPressed() {
		try {
			AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?", "com.solvavel.e2e.activity.ContactDashBoardActivity",getLayoutInflater());
		} catch (Exception e) {
			
		}
	}

    /**
     * The adapter is built from the proList field, and the argument is only checked for null.
     * Because the clear is committed before getInt runs, a new position always restores selection
     * 0; for example, the first call with arg2 0 while the static is -1 clears LevelData and
     * selects the placeholder.
     */
    private void loadProductData(List<Product> arraylist, int arg2) {
        sharedpreferences = getSharedPreferences("LevelData", 0);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        if (AddContactActivity.selectedProductPosition != arg2) {
            AddContactActivity.selectedProductPosition = arg2;
            editor.clear();
            editor.commit();
        }
        if (arraylist != null) {
            try {
                ProductSpinnerAdapter productSpinnerAdapter;
                productSpinnerAdapter = new ProductSpinnerAdapter(context, proList);
                productSpinner.setAdapter(productSpinnerAdapter);
                productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                productSpinner.setSelection(sharedpreferences.getInt("productPosition", 0));
            } catch (Exception e) {
                Log.e(TAG, "Error while extracting data from shared pref", e);
            }
            // Saves the current group and product positions, plus the selected product's id under
            // "productName", back into LevelData.
            editor.putInt("productGroupPosition", productGrpSpinner.getSelectedItemPosition());
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            Product product = (Product) productSpinner.getSelectedItem();
            if (product != null) {
                editor.putString("productName", product.getId());
            }
            editor.commit();
        }
    }

    private void loadCategorySubProductData(String url, String jsonResponse, int statusCode) {
        // Cleared first so that a later category response is not treated as sub-product data
        // unless a new product request sets it again.
        isSubProduct = false;
        // Status 0 is treated as a connection failure; any status other than 0, 200 and 201 shows
        // the code with a generic error.
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // Gson returns null for an empty body, which takes the else branch; in both branches
            // the placeholder with an empty id is index 0, so a real sub product starts at index
            // 1.
            SubProduct[] subProducts = new Gson().fromJson(jsonResponse, SubProduct[].class);
            subProList = new ArrayList<SubProduct>();
            if (subProducts != null) {
                SubProduct product = new SubProduct();
                product.setName("--Select SubProduct --");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
                subProList.addAll(Arrays.asList(subProducts));
            } else {
                // No sub products received: only the placeholder entry is shown
                SubProduct product = new SubProduct();
                product.setName("--Select SubProduct --");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
            }

            // Position 0 is compared with selectedProductPosition, so the saved positions are
            // cleared only when the last recorded position was not 0.
            loadSubProductData(subProList, 0);
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "", statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    private void loadCategoryProductData(String url, String jsonResponse, int statusCode) {
        // Clears the product flag for the same reason the sub-product loader clears its own.
        isProduct = false;
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // As with sub products, the list always starts with a placeholder with an empty id, so
            // the product listener starts no request when that row is selected.
            Product[] products = new Gson().fromJson(jsonResponse, Product[].class);
            proList = new ArrayList<Product>();
            if (products != null) {
                Product product = new Product();
                product.setName("--Select Product --");
                product.setId("");
                proList = new ArrayList<Product>();
                proList.add(product);
                proList.addAll(Arrays.asList(products));
            } else {
                // No products received: only the placeholder entry is shown
                Product product = new Product();
                product.setName("--Select Product --");
                product.setId("");
                proList = new ArrayList<Product>();
                proList.add(product);
            }

            // Passing 0 makes loadProductData keep LevelData when the last recorded position was
            // already 0.
            loadProductData(proList, 0);
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "", statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Shares selectedProductPosition with loadProductData. For example, after the product loader
     * records 0, a fallback call from the product listener with position 3 clears LevelData and
     * records 3. The adapter is built from the subProList field, and the argument is only checked
     * for null.
     */
    private void loadSubProductData(List<SubProduct> arraylist, int arg2) {
        sharedpreferences = getSharedPreferences("LevelData", 0);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        if (AddContactActivity.selectedProductPosition != arg2) {
            AddContactActivity.selectedProductPosition = arg2;
            editor.clear();
            editor.commit();
        }
        if (arraylist != null) {
            try {
                SubProductSpinnerAdapter subproductSpinnerAdapter;
                subproductSpinnerAdapter = new SubProductSpinnerAdapter(context, subProList);
                subProductSpinner.setAdapter(subproductSpinnerAdapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                subProductSpinner.setSelection(sharedpreferences.getInt("subProductPosition", 0));

            } catch (Exception e) {
                Log.e(TAG, "Error while extracting data from shared pref", e);
            }
            // Saves the product and sub-product positions, plus the selected sub product's id
            // under "subproductName", into LevelData.
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
            SubProduct customer = (SubProduct) subProductSpinner.getSelectedItem();
            if (customer != null) {
                editor.putString("subproductName", customer.getId());
            }
            editor.commit();
        }
    }

}
