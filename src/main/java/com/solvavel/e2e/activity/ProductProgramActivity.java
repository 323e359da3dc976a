/*
 * Lists product programs fetched from the server and lets the user search them or open one to
 * share. onCreate inflates the layout, finds the views, attaches listeners and then requests the
 * last five programs through ServerAPIWrapper. The replies come back through onTaskCompleted,
 * which routes on the request URL and status code. A successful reply is parsed with Gson into a
 * ProductProgramPojo array, copied into mProductProgramList and shown by building a new adapter.
 * The dimmed save-slot button sends the search text as a second request, and tapping a row passes
 * the chosen program as JSON to ProductProgramDetailsShareActivity.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ProductProgramAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnTaskCompleted so that ServerAPIWrapper can deliver the responses of both requests
 * to this activity through one callback.
 */
public class ProductProgramActivity extends Activity implements
		BundleConstants, OnTaskCompleted {
	private ListView mProductProgramListView;
	private ToggleButton logOut;
	private Button backButton, dashBoardButton, resetButton, forwardButton,
			saveButton;
	private ImageView myBankLogo;
	/**
	 * Null until the first successful response arrives; each later success replaces it with a new
	 * list instead of clearing it.
	 */
	private List<ProductProgramPojo> mProductProgramList;
	private ProductProgramAdapter mProductProgramAdapter;
	private EditText mProductProgramSearchET;
	private String TAG = "Product Program";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_program_layout);
		// A policy from a fresh Builder enables no checks, so this replaces any earlier VM policy
		// with one that detects nothing.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		initializeViews();
		setEventListeners();
		// Issued after the listeners are attached; the list view stays empty until onTaskCompleted
		// receives the response.
		ServerAPIWrapper.getViewLastFiveProgram(this);

	}

	/**
	 * Sets the event listeners on the views of this Activity
	 */
	private void setEventListeners() {
		
		//LOGO ACTION
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                    	myBankLogo.setAlpha(0.6f);
                       
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                    	myBankLogo.setAlpha(1.0f);

                        if(CommonHelper.isOnline(getApplicationContext())){

    	                	Intent viewIntent = new Intent("android.intent.action.VIEW", 
    	                			Uri.parse("http://www.bank-portal.example/financial/"));
    	                	startActivity(viewIntent);
    	                }else{
    	                	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
   							     "Need internet connection to complete this action.");
    	                }
                    	
                        return true;
                    }
                }
                return false;
            }
        });
		
		mProductProgramListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The row's item is turned into a JSON string and passed under the key
						// "selectedProductProgram", so the receiving activity must parse it back
						// with the same type.
						ProductProgramPojo selectedProgram = (ProductProgramPojo) mProductProgramListView
								.getItemAtPosition(position);
						Gson gson = new Gson();
						String programJson = gson.toJson(selectedProgram);
						Intent shareProgramIntent = new Intent(
								getApplicationContext(),
								ProductProgramDetailsShareActivity.class);
						shareProgramIntent.putExtra("selectedProductProgram",
								programJson);
						startActivity(shareProgramIntent);
					}
				});

		mProductProgramSearchET.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				
				// The search text is read but not applied to the list
				String programSearch = mProductProgramSearchET.getText()
						.toString().toLowerCase(Locale.getDefault());
				
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The text is trimmed before Uri.encode, so outer spaces are dropped and reserved
				// characters inside are percent-encoded; for example, " home loan " becomes
				// "home%20loan".
				ServerAPIWrapper.postSearchProductProgram(ProductProgramActivity.this, Uri.encode(mProductProgramSearchET.getText().toString().trim()));
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CommonHelper.logout(ProductProgramActivity.this);
			}
		});
		
		// Back and dashboard both start HomeActivity on release without calling finish, so this
		// screen stays on the back stack beneath it.
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {

					backButton.setAlpha(0.6f);

					return true;
				}
				case MotionEvent.ACTION_UP: {

					backButton.setAlpha(1.0f);

					Intent homeIntent = new Intent(ProductProgramActivity.this,
							HomeActivity.class);

					startActivity(homeIntent);

					return true;
				}
				}
				return false;
			}
		});
		
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {

					dashBoardButton.setAlpha(0.6f);

					return true;
				}
				case MotionEvent.ACTION_UP: {

					dashBoardButton.setAlpha(1.0f);

					Intent homeIntent = new Intent(ProductProgramActivity.this,
							HomeActivity.class);

					startActivity(homeIntent);

					return true;
				}
				}
				return false;
			}
		});
		
		
		// Reset gives press feedback only; releasing it restores opacity and triggers nothing
		// else.
		resetButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {

					resetButton.setAlpha(0.6f);

					return true;
				}
				case MotionEvent.ACTION_UP: {

					resetButton.setAlpha(1.0f);
					
					return true;
					}
				}
				return false;
			}
		});
		
	}

	/**
	 * Fills the List View with the loaded product programs
	 */
	private void fillProductProgramListView() {
		// A new adapter is built on each fill and bound to whatever list mProductProgramList holds
		// at that moment.
		mProductProgramAdapter = new ProductProgramAdapter(
				ProductProgramActivity.this, mProductProgramList);
		mProductProgramListView.setAdapter(mProductProgramAdapter);
	}

	/**
	 * It is for initializing Views of this Activity
	 */
	private void initializeViews() {
		mProductProgramListView = (ListView) findViewById(R.id.productProgramsListView);
		mProductProgramSearchET = (EditText) findViewById(R.id.searchProductProgramET);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		// The save slot is reused with a search icon and dimmed.
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		
		// The dimming is only visual; saveButton keeps its click listener, so the search still
		// works.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
	}

	@Override
	public void onTaskCompleted(String url, String result, int requestCode) {
		String response = null;
		// Status 401 is checked first, for either URL, and opens the session-timeout dialog
		// instead of the per-request handling.
		if (requestCode == 401) {
			CommonHelper.sessionTimeoutDialog(ProductProgramActivity.this);
		} else {
			if (url.contains(E2EConstants.GET_VIEW_LAST_FIVE_PROGRAM)) {

				switch (requestCode) {
				// A code of 0 is taken to mean the request never reached the server.
				case 0:

					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "",
							"Couldn't establish internet connection.");

					break;
				case 200:
				case 201:
					mProductProgramList = new ArrayList<ProductProgramPojo>();
					response = result;
					Gson gson = new Gson();
					// Gson returns null for an empty body, and the ternary below turns that into
					// an empty loop. Malformed JSON makes fromJson throw, and nothing here catches
					// it.
					ProductProgramPojo[] productArray = gson.fromJson(response,
							ProductProgramPojo[].class);
					for (ProductProgramPojo product : productArray != null ? productArray : new ProductProgramPojo[0]) {
						mProductProgramList.add(product);
					}
					// For the initial load, an empty result still binds a new adapter, so the list
					// shows no rows.
					fillProductProgramListView();
					break;
				// Status 500 is both logged and shown to the user.
				case 500:
					Log.e(TAG,
							"Error in GETROLES onTaskComplet() status code is 500");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Error Code " + requestCode);
					break;
				case 401:
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Error Code " + requestCode
									+ "Access Denied. Un-Authorized user.");
					break;
				// Any other status, for example 404, shows "Error Code 404".
				default:
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Error Code " + requestCode);
					break;
				}
			} else if (url.contains(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM)) {
				switch (requestCode) {
				case 0:

					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "",
							"Couldn't establish internet connection.");

					break;
				case 200:
				case 201:
					mProductProgramList = new ArrayList<ProductProgramPojo>();
					response = result;
					Gson gson = new Gson();
					ProductProgramPojo[] productArray = gson.fromJson(response,
							ProductProgramPojo[].class);
					for (ProductProgramPojo product : productArray != null ? productArray : new ProductProgramPojo[0]) {
						mProductProgramList.add(product);
					}

					// Unlike the initial load, an empty search result leaves the current adapter
					// on screen and only shows a toast.
					if (mProductProgramList != null
							&& mProductProgramList.size() > 0) {
						fillProductProgramListView();
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, No Program found", Toast.LENGTH_SHORT)
								.show();
					}

					break;
				case 500:
					Log.e(TAG,
							"Error in GETROLES onTaskComplet() status code is 500");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Error Code " + requestCode);
					break;
				case 401:
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Error Code " + requestCode
									+ "Access Denied. Un-Authorized user.");
					break;
				default:
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Error Code " + requestCode);
					break;
				}
			}
		}
	}
}
