/*
 * Collects My Funnel search filters (a loan type, product and sub product cascade, a lead source
 * and an application date range) and sends them to the server as a JSON query. Choosing a loan
 * type or product asks the server for its children. The reply reaches onTaskCompleted, which uses
 * the isProduct and isSubProduct flags to pick the spinner to refill, each new list led by a
 * placeholder row. Selection listeners keep productGroupId, productID and subProductID, which
 * createJsonObject reads when Search is released. A successful funnel reply is saved to
 * preferences and MyFunnelListActivity is opened.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SearchMyFunnel;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_lasco.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity itself is passed as the context to ServerAPIWrapper calls, and server replies for
 * categories and funnel data are handled in onTaskCompleted.
 */
public class SearchMyFunnelActivity extends Activity implements
		OnTaskCompleted {

	private ToggleButton logOut;
	private Button backBtn, homeBtn,nextBtn,resetBtn,saveBtn,searchBtn;
	private Spinner prdGrpSpinner,productSpinner,subPrdGrpSpinner, leadSourceSpinner;
	private TextView prdGrpTextView,productTextView,subPrdGrpTextView, leadSourceTextView, applicationDateFromTextView, applicationDateToTextView;
	private EditText applicationDateFromET, applicationDateToET;
	/**
	 * Shared by both date fields: each tap on either field builds a new dialog and overwrites this
	 * reference.
	 */
	private DatePickerDialog dpd = null;
	private static List<String> monthList;
	private ArrayList<MyReceiptsDetails> myReceiptList;
	private ImageView myBankLogo;
	private final String FEATURENAME = "My Funnel";
	private final String ERROR_MESS = "Error Code: ";

	private String monthName;
	private Context context;

	private final String TAG = "SearchMyFunnelActivity";

	private String applicationFromDate,applicationTODate;
	/**
	 * Static and public, so it is shared by every instance and visible to other classes; each loan
	 * type or product selection overwrites it with that item's parent name.
	 */
	public static String parentname;
	private String productName=""; 
	private String subProductName="";
	
	/**
	 * Raised when a product or sub product request is issued and lowered by the matching loader.
	 * If both are up when a category reply arrives, the same reply feeds both loaders, because
	 * replies are told apart only by these flags, not by the parent id that was asked for.
	 */
	private boolean isProduct=false;
	private boolean isSubProduct=false;
	
	private List<Product> proList;
	private List<SubProduct> subProList;
	
	/**
	 * Lead source rows built from fixed names, each with an empty id.
	 */
	private List<GenericSpinnerData> leadSourceWithID;
	
	private SubProduct selectedSubProduct;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfunnel);
		// A VmPolicy built with no detect options turns off all VM checks and replaces any policy
		// set earlier in the process.
		StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(vmPolicy);

		context = this;
		// View lookup must run first: the loaders and listeners below dereference the view fields
		// it fills.
		inialisationAllView();
		loadProductGroupData();
		loadSpinnerData();
		clickListener();
	}

	/**
	 * Fills the lead source spinner from a fixed list and the loan type spinner from a JSON array
	 * cached in preferences, with a placeholder group at position 0.
	 */
	private void loadProductGroupData()
	{
		ArrayList<String> prodList = new ArrayList<String>();
		prodList.add("Please Select");
		prodList.add("Alexa");
		prodList.add("Google Assistant");
		prodList.add("Messenger");
		prodList.add("Branch");
		prodList.add("Branch App");
		prodList.add("Website");
		
		leadSourceWithID = new ArrayList<GenericSpinnerData>();
		
		for (String string : prodList) {
			GenericSpinnerData d = new GenericSpinnerData();
			d.setId("");
			d.setName(string);
			leadSourceWithID.add(d);
		}
		GenericAdapter spinnerAdapter = new GenericAdapter(this,leadSourceWithID);
		// The lead source adapter is wrapped with the emptylayout resource as its nothing-selected
		// view.
		leadSourceSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter,R.layout.emptylayout,this));
		
		SharedPreferences sp = getSharedPreferences("productGroups",0);
		// When the key is missing the default is an empty string, which org.json cannot parse as
		// an array.
		String result = sp.getString("productGroupArray","");
		
		// The placeholder group holds one placeholder product, which holds one placeholder sub
		// product, all with empty ids. Picking it therefore triggers no server request, because
		// the group listener skips empty ids.
		List<ProductGroup> data = new ArrayList<ProductGroup>();
		ProductGroup p = new ProductGroup();
		p.set$id("");
		p.setId("");
		p.setName("-- Select Loan Type --");
		List<Product> pList = new ArrayList<Product>();
		Product pt = new Product();
		pt.set$id("");
		pt.setId("");
		pt.setName("-- Select Product --");
		
		SubProduct p2 = new SubProduct();
		p2.set$id("");
		p2.setId("");
		List<SubProduct> subL = new ArrayList<SubProduct>();
		subL.add(p2);
		p2.setName("--Select SubProduct --");
		pt.setSubProducts(subL);
		
		pList.add(pt);
		p.setSubProducts(pList);
		data.add(p);
		
		Gson g = new Gson();

		JSONArray array = null;
		// A parse failure is logged and leaves whatever groups were added before it. For the empty
		// default that is only the placeholder.
		try {
			array = new JSONArray(result);
			
			for (int i = 0; i < array.length(); i++) {

				ProductGroup productGroup = g.fromJson(
						array.get(i).toString(), ProductGroup.class);
				data.add(productGroup);
			}
			
		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		
		ProductGroupSpinnerAdapter productGroupAdapter = new ProductGroupSpinnerAdapter(context, data);
		
		prdGrpSpinner.setAdapter(productGroupAdapter);
		prdGrpSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
	}
	@Override
	public void onUserInteraction() {
		// Any touch or key on this screen cancels the shared counter; onResume and onPause start
		// it again.
		EcollectHelper.COUNTER_CLASS.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-registers the date field click listeners, replacing those set in onCreate, so the
		// pickers keep the same behaviour.
		loadSpinnerData();
		EcollectHelper.COUNTER_CLASS.start();
	
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The counter is started on pause as well as on resume.
		EcollectHelper.COUNTER_CLASS.start();
	
	}

	/**
	 * Only wires the two date fields to pickers; it loads no spinner data. Each tap computes its
	 * bounds from the current time, so the window moves with the clock.
	 */
	private void loadSpinnerData() {
		
		
		applicationDateFromET.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Get Current Date
				final Calendar c1 = Calendar.getInstance();
				int mYear1 = c1.get(Calendar.YEAR);
				final int mMonth1 = c1.get(Calendar.MONTH);
				int mDay1 = c1.get(Calendar.DAY_OF_MONTH);

				// Get Min Max Date
				final Calendar cMin = Calendar.getInstance();
				int mYearMin = cMin.get(Calendar.YEAR);
				final int mMonthMin = cMin.get(Calendar.MONTH);
				int mDayMin = cMin.get(Calendar.DAY_OF_MONTH);

				final Calendar cMax = Calendar.getInstance();
				int mYearMax = cMax.get(Calendar.YEAR);
				final int mMonthMax = cMax.get(Calendar.MONTH);
				int mDayMax = cMax.get(Calendar.DAY_OF_MONTH);

				// Calendar is lenient, so an out-of-range day rolls into other months. On the 10th
				// of a month, 10 - 180 = -170 lands about six months earlier, and 10 + 30 lands in
				// the next month. The From picker spans 180 days back to 30 days ahead.
				cMin.set(mYearMin, mMonthMin, mDayMin - 180);
				cMax.set(mYearMax, mMonthMax, mDayMax + 30);

				dpd = new DatePickerDialog(SearchMyFunnelActivity.this,
						new DatePickerDialog.OnDateSetListener() {

							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// Display Selected date in textbox

								monthOfYear = monthOfYear + 1;

								// monthOfYear arrives 0-based, hence the +1 above. Day and month
								// are zero-padded to dd-MM-yyyy, the format validateData parses:
								// day 5 and month index 2 give "05-03-" followed by the year. Any
								// date the picker allows is shown, whatever its year.
								applicationDateFromET.setText((dayOfMonth < 10 ? "0"
										+ dayOfMonth : dayOfMonth)
										+ "-"
										+ (monthOfYear < 10 ? "0"
												+ monthOfYear : monthOfYear)
										+ "-" + year);
							}
						}, mYear1, mMonth1, mDay1);

				// The bounds limit what the picker lets the user choose; text already in the field
				// is not checked against them.
				dpd.getDatePicker().setMinDate(cMin.getTimeInMillis());
				dpd.getDatePicker().setMaxDate(cMax.getTimeInMillis());
				dpd.show();
			}
		});

		applicationDateToET.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Get Current Date
				final Calendar c1 = Calendar.getInstance();
				int mYear1 = c1.get(Calendar.YEAR);
				final int mMonth1 = c1.get(Calendar.MONTH);
				int mDay1 = c1.get(Calendar.DAY_OF_MONTH);

				// Get Min Max Date
				final Calendar cMin = Calendar.getInstance();
				int mYearMin = cMin.get(Calendar.YEAR);
				final int mMonthMin = cMin.get(Calendar.MONTH);
				int mDayMin = cMin.get(Calendar.DAY_OF_MONTH);

				final Calendar cMax = Calendar.getInstance();
				int mYearMax = cMax.get(Calendar.YEAR);
				final int mMonthMax = cMax.get(Calendar.MONTH);
				int mDayMax = cMax.get(Calendar.DAY_OF_MONTH);

				// The To picker spans the 30 days up to and including today; no future dates.
				cMin.set(mYearMin, mMonthMin, mDayMin - 30);
				cMax.set(mYearMax, mMonthMax, mDayMax);

				dpd = new DatePickerDialog(SearchMyFunnelActivity.this,
						new DatePickerDialog.OnDateSetListener() {

							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// Display Selected date in textbox

								monthOfYear = monthOfYear + 1;

								// Same rule as the From field: any date the picker allows is
								// shown as dd-MM-yyyy.
								applicationDateToET.setText((dayOfMonth < 10 ? "0"
										+ dayOfMonth : dayOfMonth)
										+ "-"
										+ (monthOfYear < 10 ? "0"
												+ monthOfYear : monthOfYear)
										+ "-" + year);
							}
						}, mYear1, mMonth1, mDay1);

				dpd.getDatePicker().setMinDate(cMin.getTimeInMillis());
				dpd.getDatePicker().setMaxDate(cMax.getTimeInMillis());
				dpd.show();
			}
		});

	}

	@SuppressLint("SimpleDateFormat")
	private void clickListener() {

		// Each touchable control follows one pattern: ACTION_DOWN dims it to 60% and returns true
		// so the gesture's ACTION_UP is delivered; ACTION_UP restores full opacity and performs
		// the action; other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) .60);
					break;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);

					// The browser is opened only when CommonHelper reports a connection; otherwise
					// a custom alert is shown.
					if (CommonHelper.isOnline(getApplicationContext()) == true) {
						final String url = "http://www.lender.example/financial/";
						Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(myIntent);

					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),getLayoutInflater(), 
								"SearchMyFunnelActivity",
								"Need internet connection to complete this action.");
					}

					break;

				default:
					return false;
				}

				return true;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonHelper.logout(SearchMyFunnelActivity.this);

			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) .60);
					break;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1);
					// Going back asks for confirmation first; only the Yes button is wired here,
					// and it calls onBackPressed, which goes to HomeActivity.
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyFunnelActivity.this, "Are you sure you want to go to the previous page ?");

					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int id) {

									onBackPressed();

								}
							});
					AlertDialog alertDialog = builder.create();

					// The transparent background and no-title feature are applied to the created
					// dialog before show().
					alertDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
					break;

				default:
					return false;
				}

				return true;

			}

		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) .60);
					break;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1);
					// Home goes to HomeActivity through onBackPressed directly, without the
					// confirmation that the back button uses.
					onBackPressed();
					break;

				default:
					return false;
				}

				return true;
			}
		});

		resetBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha((float) .60);
					break;

				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha((float) 1);
					resetData();
					break;

				default:
					return false;
				}

				return true;
			}
		});

		searchBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					searchBtn.setAlpha((float) .60);
					break;

				case MotionEvent.ACTION_UP:
					searchBtn.setAlpha((float) 1);
					// Search flow: validate, check connectivity, build the JSON body, then request
					// funnel data. The reply comes back through onTaskCompleted under
					// GET_FUNNEL_DATA.
					if (validateData()) {
						if (CommonHelper.isOnline(SearchMyFunnelActivity.this)) {
							String json = createJsonObject();
							ServerAPIWrapper.getFunnelData(context,json);
						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(), "My Funnel",
									"Need internet connection to complete this action.");
						}
					}
					break;

				default:
					return false;

				}

				return true;
			}
		});
			
		prdGrpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view,
			    int position, long id) {

			// Reads the group from the spinner rather than from position, so it works with
			// whatever adapter is set.
			ProductGroup pg = (ProductGroup) prdGrpSpinner.getSelectedItem();

			if (pg != null) {

				productGroupId = pg.getId();
				productGroupName = pg.getName();
				parentname = pg.getParentName();
				try {

					// Empty ids (the placeholder group) send no request. A null id would throw
					// here, and the catch below only prints it.
					if(!productGroupId.isEmpty()) {
						ServerAPIWrapper.getCategoryItemByParentId(context,productGroupId);
						isProduct=true;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		    }

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
		});
		
		
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view,
			    int position, long id) {

			Product p = (Product) productSpinner.getSelectedItem();

			// Every product selection replaces the shared ValidationHelper business type list with
			// a new list holding only a "Select" row.
			ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
			GenericSpinnerData businessType = new GenericSpinnerData();
			businessType.setId("");
			businessType.setName("Select");
			ValidationHelper.businessTypeListWithId.add(businessType);
			
			
			if (p != null) {

				String productId = p.getId();
				
				// Placeholder rows are recognised by a name containing "Select". Picking one clears
				// the chosen ids, while productName takes the placeholder text.
				if(!p.getName().contains("Select")){
					productID = p.getId();
				} else {
					productID = "";
					subProductID = "";
				}
				
				productName = p.getName();
				
				parentname = p.getParentName();
				try {

					// Uses the raw id of the picked row rather than productID; for the placeholder
					// both are empty.
					if(!productId.isEmpty()){
						ServerAPIWrapper.getCategoryItemByParentId(context,productId);
						isSubProduct=true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		    }

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
		});
		
		
		subPrdGrpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view,
			    int position, long id) {

			SubProduct p = (SubProduct) subPrdGrpSpinner.getSelectedItem();
			System.out.println("sub product selected:" + p.toString());

			if (p != null) {

				// Picking the sub product placeholder clears subProductID but keeps subProductName
				// and selectedSubProduct from the last real pick.
				if(!p.getName().contains("Select")){
					subProductName = p.getName();
					selectedSubProduct = p;
					subProductID = p.getId();
					
				} else {
					subProductID = "";
				}

			}

		    }

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
		});
		
	}
	/**
	 * Builds the search body from the selection fields and the two date fields. Each key is
	 * accumulated once on a fresh object, so each ends up holding a single value. If a step
	 * throws, the keys added so far are still serialized.
	 */
	private String createJsonObject() {
		JSONObject jsonObj = new JSONObject();

		try {

			jsonObj.accumulate("ProductGroupId", productGroupId);
			jsonObj.accumulate("ProductId", productID);
			jsonObj.accumulate("SubProductId", subProductID);
			// The dates shown as dd-MM-yyyy are converted by CommonHelper before being sent.
			jsonObj.accumulate("FromDate", CommonHelper.converttoyyyyddmmDate(applicationDateFromET.getText().toString()));
			jsonObj.accumulate("ToDate", CommonHelper.converttoyyyyddmmDate(applicationDateToET.getText().toString()));
			// IsLastMonth is sent as 1 on every search.
			jsonObj.accumulate("IsLastMonth", 1);
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObj.toString();

	}
	
	
	/**
	 * Converts both date fields through CommonHelper into applicationFromDate and
	 * applicationTODate, then parses the displayed dd-MM-yyyy texts to compute day gaps. Empty or
	 * unparsable text throws a ParseException, which is caught and printed.
	 */
	private boolean validateData() {

		boolean isValidate = true;

			String dayDiff ;
			
			Date dd = new Date();
			applicationFromDate = applicationDateFromET.getText().toString();
			applicationTODate   = applicationDateToET.getText().toString();
			applicationFromDate = CommonHelper.converttoyyyyddmmDate(applicationFromDate);
			applicationTODate   = CommonHelper.converttoyyyyddmmDate(applicationTODate);
			
			try {

				String d1 = applicationDateFromET.getText().toString();
				SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
				// Today is formatted and parsed back so that date3 is today at midnight, matching
				// the midnight times the parsed fields carry.
				dayDiff = targetFormat.format(dd);
				
				String d2  = applicationDateToET.getText().toString();
				
				SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
				
				Date date1 = format.parse(d1);
				Date date2 = format.parse(d2);
				Date date3 = format.parse(dayDiff);

				long difference = date2.getTime() - date1.getTime();
				// Integer division by 86,400,000 ms per day truncates. From 01-03 to 05-03 of the
				// same year gives 4 × 86,400,000 ms, so dayCount is 4. A To date before the From
				// date gives a negative count.
				long dayCount   = difference / (1000 * 60 * 60 * 24);
				
				// Days from the From date to today; a From date ten days ago gives 10.
				int dayDifference = (int)((date3.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
				
				dayCount = ((date3.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24));
	
				
				Log.d("dayDifference : ", String.valueOf(dayDifference));

			} catch (Exception e) {
				e.printStackTrace();
			}

		changeTextColor();
		
		return isValidate;
	}

	private void changeTextColor() {
	}

	/**
	 * Rebuilds the lead source and loan type spinners, drops the product and sub product adapters,
	 * and clears the two child ids and both dates.
	 */
	private void resetData() {

		loadSpinnerData();
		loadProductGroupData();
		subPrdGrpSpinner.setAdapter(null);
		productSpinner.setAdapter(null);
		productID = "";
		subProductID = "";
		applicationDateFromET.setText("");
		applicationDateToET.setText("");
		
	}

	private void inialisationAllView() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		searchBtn = (Button) findViewById(R.id.searchbtn);
		
		prdGrpSpinner  = (Spinner)findViewById(R.id.productgrpspinner);
		productSpinner = (Spinner)findViewById(R.id.productspinner);
		subPrdGrpSpinner=(Spinner)findViewById(R.id.subproductspinner);
		leadSourceSpinner=(Spinner)findViewById(R.id.leadsourcespinner);
		
		prdGrpTextView = (TextView) findViewById(R.id.productgrp);
		productTextView=(TextView)findViewById(R.id.product);
		subPrdGrpTextView=(TextView)findViewById(R.id.subproduct);
		leadSourceTextView=(TextView)findViewById(R.id.leadsource);
		applicationDateFromTextView = (TextView) findViewById(R.id.applicationfromdate);
		applicationDateToTextView = (TextView) findViewById(R.id.applicationtodate);

		applicationDateFromET = (EditText) findViewById(R.id.applicationdatefromET);
		applicationDateToET = (EditText) findViewById(R.id.applicationdatetoET);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		
		// Next and Save are only dimmed to half opacity here; this class attaches no listeners to
		// them.
		nextBtn.setAlpha((float) .50);
		saveBtn.setAlpha((float) .50);
	}

	/**
	 * Starts HomeActivity, then finishes this one. moveTaskToBack(false) moves the task back only
	 * when this activity is the root of its task.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(SearchMyFunnelActivity.this,
				HomeActivity.class);
		startActivity(i);
		moveTaskToBack(false);
		finish();
	}
	
	/**
	 * Routes by substring match on the task name; the category check comes first.
	 */
	@Override
	public void onTaskCompleted(String taskName, String response, int status) {
		
		if(taskName.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID))
		{
			if(isProduct)
				loadCategoryProductData(taskName,response,status);
			if(isSubProduct)
				loadCategorySubProductData(taskName,response,status);
		}
		else if(taskName.contains(E2EConstants.GET_FUNNEL_DATA))
		{
			// Status 0 is treated as no connection, 200 and 201 as success, and any other code as
			// an unknown error showing the code.
			if (status == 0) {
			    CommonHelper.showCustomAlert(getApplicationContext(),
					    getLayoutInflater(),
					    "SearchMyFunnelActivity", status
						    + "Couldn't establish internet connection.");
			}else if (status == 200  || status == 201){
			    Gson gson = new Gson();
			    SearchMyFunnel sMyFunnel = null;
			    System.out.println("Mleadd" + response);
			    try {
				// Gson returns null for an empty reply, which leads to the "No data found" toast;
				// malformed JSON throws and is only printed.
				sMyFunnel = gson.fromJson(response,
					SearchMyFunnel.class);
				if (sMyFunnel != null) {
				    SharedPreferences sharedPreferences = getSharedPreferences("MyFunnelList",0);
				    SharedPreferences.Editor editor = sharedPreferences
					    .edit();
				    // The raw reply text is stored, not the parsed object, under key MyFunnelList
				    // in preferences of the same name, and it is committed before the list screen
				    // starts.
				    editor.putString("MyFunnelList",
					    response);
				    editor.commit();
				    startActivity(new Intent(
					    SearchMyFunnelActivity.this,
					    MyFunnelListActivity.class));
				} else {
				    Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
				}

			    } catch (Exception e) {
				e.printStackTrace();
			    }

			} else {
			    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "SearchMyFunnelActivity", status+" Unknown Error. Contact Administrator. ");
			}
		}
		
		
		
	}
	
	
	/**
	 * Consumes a category reply as the product list for the chosen loan type.
	 */
	private void loadCategoryProductData(String taskName, String response,
			int status) {
		// The flag is lowered before the status is checked, so a failed reply also ends the
		// pending product request.
		isProduct = false;
		
		
		if (status == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(), getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (status == 200 || status == 201) {
		
		Gson gson = new Gson();
		// An empty reply parses to null and leaves only the placeholder; otherwise the placeholder
		// precedes the server rows in server order.
		Product[] categories = gson.fromJson(response,Product[].class);
		proList = new ArrayList<Product>();
		
		if(categories != null){
			Product p = new Product();
			p.setName("--Select Product --");
			p.setId("");
			proList = new ArrayList<Product>();
			proList.add(p);
			proList.addAll(Arrays.asList(categories));
		}else{
			Product p = new Product();
			p.setName("--Select Product --");
			p.setId("");
			proList = new ArrayList<Product>();
			proList.add(p);
		}
		
		// loadProductData only null-checks its list argument; the adapter is built from the
		// proList field, which was just set to the same list.
		loadProductData(proList, 0);
		
		}else {
			CommonHelper.showCustomAlert(
					getApplicationContext(), getLayoutInflater(), "",
					status + " Unknown Error. Contact Administrator. ");
		}
		
	}
	
	
	/**
	 * Consumes a category reply as the sub product list for the chosen product. It mirrors
	 * loadCategoryProductData, with subProList and the sub product spinner.
	 */
	private void loadCategorySubProductData(String taskName, String response,
			int status) {
		isSubProduct = false;
		
		
		if (status == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(), getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (status == 200 || status == 201) {
		
		Gson gson = new Gson();
		SubProduct[] categories = gson.fromJson(response,SubProduct[].class);
		subProList = new ArrayList<SubProduct>();
		
		if(categories != null){
			SubProduct p = new SubProduct();
			p.setName("--Select SubProduct --");
			p.setId("");
			subProList = new ArrayList<SubProduct>();
			subProList.add(p);
			subProList.addAll(Arrays.asList(categories));
		}else{
			SubProduct p = new SubProduct();
			p.setName("--Select SubProduct --");
			p.setId("");
			subProList = new ArrayList<SubProduct>();
			subProList.add(p);
		}
		
		loadSubProductData(subProList, 0);
		
		}else {
			CommonHelper.showCustomAlert(
					getApplicationContext(), getLayoutInflater(), "",
					status + " Unknown Error. Contact Administrator. ");
		}
		
	}
	

	/**
	 * Sets the sub product adapter and restores the selection saved as subProductPosition in
	 * LevelData (0 when absent). Nothing is written back, so the commit below stores no changes.
	 */
	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> data, int status) {

		SharedPreferences sharedPreferences = getSharedPreferences(
				"LevelData", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (data != null) {

			try {

				SubProductSpinnerAdapter department_adapter = new SubProductSpinnerAdapter(
						context, subProList);
				subPrdGrpSpinner.setAdapter(department_adapter);
				subPrdGrpSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				subPrdGrpSpinner
						.setSelection(sharedPreferences
								.getInt("subProductPosition",
										0));
			} catch (Exception e) {
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}

			editor.commit();
		}
	}
	

	/**
	 * Sets the product adapter, restores the saved product position, then saves the current loan
	 * type and product positions and the selected product's id in LevelData.
	 */
	@SuppressLint("NewApi")
	private void loadProductData(List<Product> data, int status) {

		SharedPreferences sharedPreferences = getSharedPreferences(
				"LevelData", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (data != null) {

			try {

				ProductSpinnerAdapter department_adapter = new ProductSpinnerAdapter(
						context, proList);
				productSpinner.setAdapter(department_adapter);
				productSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				// A stored position of 2 opens the new list on its third row. That selection is
				// then written back below, so a position carries over from one load to the next.
				productSpinner
						.setSelection(sharedPreferences
								.getInt("productPosition",
										0));
			} catch (Exception e) {
				Log.e(TAG, "Error while extracting data from shared pref", e);
			}

			editor.putInt("productGroupPosition",
					prdGrpSpinner.getSelectedItemPosition());
			editor.putInt("productPosition",
					productSpinner.getSelectedItemPosition());

			Product filter = (Product) productSpinner
					.getSelectedItem();
			if (filter != null) {
				// The selected product's id, not its name, is stored under the key productName.
				editor.putString("productName", filter.getId());
			}

			editor.commit();
		}
	}

	
	/**
	 * Null until a loan type is selected; set from the group spinner listener.
	 */
	protected String productGroupId;
	protected String productGroupName;
	
	/**
	 * Start empty and are reset to empty by placeholder picks and resetData, so a search sent
	 * before any real pick carries empty ids.
	 */
	private String productID="";
	private String subProductID = "";

	
	
}
