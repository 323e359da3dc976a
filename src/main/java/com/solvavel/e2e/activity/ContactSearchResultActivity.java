/*
 * Shows a list of contacts parsed from a JSON array passed in the launching intent's "data" extra,
 * and turns taps into navigation or device actions. onCreate wires the views, parses the JSON into
 * contactSearchList, copies it into mContactList and binds that list to a ContactsAdapter, and a
 * row click opens ViewContactActivity by contact id. The activity is also a touch listener for
 * per-row controls: it places a call, sends an SMS, opens a map or requests the full contact
 * record, picking the contact by its list position in mContactList. Server responses come in
 * through onTaskCompleted, which routes by URL to store sub-products, prefill the lead form or
 * open the contact editor.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ContactsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ContactSearchPojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactSearchResultActivity extends Activity implements BundleConstants, View.OnTouchListener,
		OnTaskCompleted {
	private Button backButton, saveButton, resetButton, forwardButton,
			dashBoardButton, addContactBtn;
	private LinearLayout headerListView,noContactsLayout;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private String TAG = "Contacts", selectedContactJson;
	private List<ContactSearchPojo> contactList;
	private TextView noConatctsTV;
	/**
	 * Holds every contact parsed from the "data" extra; onCreate copies it into mContactList,
	 * which is the list the adapter actually shows.
	 */
	private ArrayList<ContactSearchPojo> contactSearchList;
	private static Set<ContactSearchPojo> hiddenContactList = new LinkedHashSet<>();;
	/**
	 * Replaced with a new list on each successful category load and filled with the returned
	 * sub-products only, without the default entry that ContactActivity's list may get.
	 */
	public static List<SubProduct> subProList = new ArrayList<SubProduct>();

	private CheckBox unhideContactsCheckBox;
	private ListView mContactsListView;
	private ContactsAdapter mContactsAdapter;
	/**
	 * Backs the adapter, so a ListView position is also an index into this list, which onTouch
	 * relies on.
	 */
	private List<ContactSearchPojo> mContactList = new ArrayList<ContactSearchPojo>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A VmPolicy built with no detections replaces any VM policy set earlier, so no VM-level
		// violations are checked for this process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		setContentView(R.layout.search_contact_result);
		// Must run before setViewActions, whose listeners dereference the buttons found here.
		initializeViews();
		setViewActions();
		Bundle bundle = getIntent().getExtras();
		 String contactSearchJson = bundle.getString("data");
		contactSearchList = new ArrayList<ContactSearchPojo>();
		getSearchContactData(contactSearchJson);
		// The adapter is set only when at least one contact parsed, so with an empty or unparsable
		// extra the list view stays empty.
		if (null != contactSearchList && contactSearchList.size() > 0) {
			mContactList.clear();
			mContactList.addAll(contactSearchList);
			fillContactsListView();
		}

	}

	/**
	 * Converts each element of the JSON array to a ContactSearchPojo with Gson and appends it to
	 * contactSearchList; any failure, such as text that is not a JSON array, stops the loop and
	 * keeps only the contacts added before it.
	 */
	private void getSearchContactData(String contactSearchJson) {
		JSONArray contactJsonArray;
		try {
			Gson gson = new Gson();
			contactJsonArray = new JSONArray(contactSearchJson);
			for (int i = 0; i < contactJsonArray.length(); i++) {
				ContactSearchPojo contactSearchPojo;
				contactSearchPojo = new ContactSearchPojo();
				contactSearchPojo = gson.fromJson(contactJsonArray
						.getJSONObject(i).toString(),
						ContactSearchPojo.class);
				contactSearchList.add(contactSearchPojo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a fresh adapter over mContactList on each call; a row click reads the row's contact
	 * from the list view and passes only its id to ViewContactActivity.
	 */
	private void fillContactsListView() {
		mContactsAdapter = new ContactsAdapter(ContactSearchResultActivity.this,
				mContactList);
		mContactsListView.setAdapter(mContactsAdapter);

		mContactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ContactSearchPojo pojo = (ContactSearchPojo) mContactsListView
						.getItemAtPosition(position);
				Intent intent = new Intent(ContactSearchResultActivity.this,
						ViewContactActivity.class);
				intent.putExtra("id", pojo.getId());
				startActivity(intent);
			}
		});
	}
	private void setViewActions() {
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ContactSearchResultActivity.this);
			}
		});

		// Returning true on ACTION_DOWN is what lets the listener receive the matching ACTION_UP;
		// the button is dimmed to 0.6 while held and restored to 1.0 on release.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:

					backButton.setAlpha( (float) 1.0);				
					Intent myIntent = new Intent(
							ContactSearchResultActivity.this,
							ContactSearchActivity.class);
					startActivity(myIntent);
					return true;
				}
				return false;
			}
		});

		// The reset button only shows the press feedback; releasing it restores the alpha and does
		// nothing else.
		resetButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:

					resetButton.setAlpha((float) 1.0);

					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					Intent myIntent = new Intent(
							ContactSearchResultActivity.this,
							HomeActivity.class);
					startActivity(myIntent);
					return true;
				}
				return false;
			}
		});
	}

	private void initializeViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		addContactBtn = (Button) findViewById(R.id.addcontactbtn);
		noContactsLayout = (LinearLayout) findViewById(R.id.noContactsLayout);
		unhideContactsCheckBox = (CheckBox) findViewById(R.id.unhideContacts);
		// The forward button starts dimmed to the same 0.6 alpha that the other buttons use while
		// pressed.
		forwardButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 1);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		mContactsListView = (ListView) findViewById(R.id.contactsListView_newScreen);
		headerListView = (LinearLayout) findViewById(R.id.headerListView_newscreen);
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Handles the call, message, map and view actions of a contact row
		int action = event.getAction();
		switch (action) {
		// Stopping the parent from intercepting keeps a scrolling parent from taking the gesture,
		// so the row control gets the ACTION_UP that triggers its action.
		case MotionEvent.ACTION_DOWN:
			// Disallow ScrollView to intercept touch events.
			view.getParent().requestDisallowInterceptTouchEvent(true);

			return true;

		case MotionEvent.ACTION_UP:
			// Allow ScrollView to intercept touch events.
			view.getParent().requestDisallowInterceptTouchEvent(false);

			int virtualListViewPosition = -1;
			// getPositionForView returns -1 (INVALID_POSITION) when the view is not part of a list
			// row, and then no action runs.
			virtualListViewPosition = mContactsListView
					.getPositionForView(view);// Get the position of the
												// view/row
			if (virtualListViewPosition != -1) {
				ContactSearchPojo contact = mContactList
						.get(virtualListViewPosition);
				switch (view.getId()) {
				case R.id.phoneImage:
					if (null != contact.getMobile()) {
						TelephonyManager tMgr = (TelephonyManager) this
								.getSystemService(Context.TELEPHONY_SERVICE);
						int simState = tMgr.getSimState();
						if (simState == TelephonyManager.SIM_STATE_ABSENT) {
							Toast.makeText(getApplicationContext(),
									"Please insert the SIM",
									Toast.LENGTH_LONG).show();

						} else {
							Intent callIntent = new Intent(Intent.ACTION_CALL);
							// Trims the number and strips dashes and plus signs, so
							// "+1-876-555-0100" dials "tel:18765550100"; a failure to start the
							// call, such as a missing call permission, is only printed.
							callIntent.setData(Uri.parse("tel:"
									+ contact.getMobile().toString().trim()
											.replace("-", "").replace("+", "")));
							try {
								startActivity(callIntent);
							} catch (Exception activityException) {
								activityException.printStackTrace();

							}

						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Contact details are not available",
								Toast.LENGTH_LONG).show();
					}
					break;
				case R.id.temp_message:
					if (null != contact.getMobile()) {
						try {
							TelephonyManager tMgr = (TelephonyManager) this
									.getSystemService(Context.TELEPHONY_SERVICE);
							int simState = tMgr.getSimState();
							if (simState == TelephonyManager.SIM_STATE_ABSENT) {
								Toast.makeText(getApplicationContext(),
										"Please insert the SIM",
										Toast.LENGTH_LONG).show();

							} else {
								SmsManager sms = SmsManager.getDefault();
								// The mobile number is passed as stored, without the trimming used
								// for calls, and the fixed text "Message Body" is sent; any
								// exception shows the failure toast and is logged.
								sms.sendTextMessage(contact.getMobile(), null,
										"Message Body", null, null);

								Toast.makeText(getApplicationContext(),
										"SMS Sent!", Toast.LENGTH_LONG).show();
							}

						} catch (Exception e) {
							Toast.makeText(getApplicationContext(),
									"SMS failed, please try again later!",
									Toast.LENGTH_LONG).show();
							Log.e(TAG, "", e);
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Contact details are not available",
								Toast.LENGTH_LONG).show();
					}
					break;

				case R.id.temp_map:
					final StringBuilder builder = new StringBuilder();
					// When both coordinates print as "0.0" the contact counts as having no tagged
					// location; otherwise a maps URL with the name as label is opened with
					// ACTION_VIEW.
					if (!(contact.getLatitude().toString().equals("0.0") && contact
							.getLongitude().toString().equals("0.0"))) {
						String geoUri = "http://maps.google.com/maps?q=loc:"
								+ contact.getLatitude() + ","
								+ contact.getLongitude() + " ("
								+ contact.getName() + ")";
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(geoUri)));
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry No location tagged", Toast.LENGTH_LONG)
								.show();
					}
					break;

				case R.id.convertToContact:
					// Responses for URLs containing VIEW_CONTACT are handled in onTaskCompleted,
					// which opens EditContactActivity on status 200 or 201.
					ServerAPIWrapper.getViewContactById(
							ContactSearchResultActivity.this, contact.getId());
					break;

				default:
					break;

				}

			}

			// Passing the event on lets the control run its own press and click handling after the
			// action above.
			view.onTouchEvent(event);

			return true;
		case MotionEvent.ACTION_CANCEL:
			return false;
		}
		return false;

	}
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// Routes by URL substring: a category URL is checked on its own, while the lead and
		// view-contact branches are exclusive, with the lead branch checked first. A 401 status
		// skips all of them.
		if (statusCode == 401) {

		} else {
			if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
				if (statusCode == 200 || statusCode == 201) {
					loadCategoryData(url, response, statusCode);
				} 
			}

			if (url.contains(E2EConstants.CONVERT_TO_LEAD)) {
				if (response == null || response.isEmpty()) {
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "", "Server is down. Please try again later");
					return;
				}
				try {
					SharedPreferences prefs = getSharedPreferences("LevelData", MODE_PRIVATE);
					// Each position defaults to 0 when it was never saved.
					int productGroupPostion = prefs
							.getInt("productGroupPosition", 0);
					int productPostion = prefs.getInt("productPosition", 0);
					int subproductPostion = prefs
							.getInt("subProductPosition", 0);

					// The clear wipes every "LevelData" key, and the three positions are then put
					// back. Each value returns under the key it was read from.
					SharedPreferences.Editor editor = prefs.edit();
					editor.clear();
					// This commit writes the cleared state before any of the following puts, which
					// are only saved by the second commit after the JSON fields are added.
					editor.commit();
					editor.putInt("productGroupPosition", productGroupPostion);
					editor.putInt("productPosition", productPostion);
					editor.putInt("subProductPosition", subproductPostion);

					try {
						JSONObject json = new JSONObject(response);
						String firstName = json.getString("firstName");
						String lastName = json.getString("lastName");
						String mulValue = json.getString("mobile");
						String dob = json.getString("dateofBirth");
						String subProduct = json.getString("subProductId");

						editor.putString("firstName", firstName);
						editor.putString("lastName", lastName);
						editor.putString("mobileNumber", mulValue);
						// The contact keeps MM-dd-yyyy; the lead form reads yyyy-MM-dd.
						editor.putString("dateOfBirth", dob.replaceAll("(\\d\\d)-(\\d\\d)-(\\d{4})", "$3-$1-$2"));
						editor.putString("subproductName", subProduct);

					} catch (JSONException e) {
						Log.e("", "Error while convert JSON to Object", e);
					}
					editor.commit();

					Bundle contactData = new Bundle();
					contactData.putString("contactScreen", "true");
					contactData.putString("contactResult", response);

					Intent addContactIntent = new Intent(
							ContactSearchResultActivity.this,
							AddLeadLevelOneDynamicActivity.class);
					addContactIntent.putExtras(contactData);
					startActivity(addContactIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (url.contains(E2EConstants.VIEW_CONTACT)) {
				if (statusCode == 200 || statusCode == 201) {
					try {
						// The same response is saved in "prefsContactModule" under
						// "selectedContactFromList" and also passed as the "selectedContact" extra
						// to EditContactActivity.
						selectedContactJson = response;
						SharedPreferences prefs = getSharedPreferences(
								"prefsContactModule", MODE_PRIVATE);
						SharedPreferences.Editor selectedContactToEdit = prefs.edit();
						selectedContactToEdit.putString("selectedContactFromList", response);
						selectedContactToEdit.commit();
						try {
							Intent editContactIntent = new Intent(
									ContactSearchResultActivity.this,
									EditContactActivity.class);
							editContactIntent.putExtra("selectedContact", selectedContactJson);
							startActivity(editContactIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						Log.e(TAG, e.getMessage());
					}
				} else {
					Log.e("Home activity", statusCode + "");
				}
			}
		}
	}
	/**
	 * The statusCode of 0 alerts about connectivity and any other non-200/201 code shows the
	 * status with an error message. On success the parsed array refills ContactActivity.subProList
	 * in place when it exists. When that list is null, it is created with a "--Select Loan Type
	 * --" entry with an empty id placed first, followed by the returned sub-products.
	 */
	private void loadCategoryData(String url, String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else {
			if (statusCode == 200 || statusCode == 201) {
				Gson gson = new Gson();
				SubProduct[] response_subproduct = gson.fromJson(response,
						SubProduct[].class);
				subProList = new ArrayList<SubProduct>();
				// TO Populate sub product
				if (ContactActivity.subProList != null) {
					ContactActivity.subProList.clear();
					ContactActivity.subProList.addAll(Arrays
							.asList(response_subproduct));
					subProList.addAll(Arrays.asList(response_subproduct));
				} else {
					SubProduct defaultSubproduct = new SubProduct();
					defaultSubproduct.setName("--Select Loan Type --");
					defaultSubproduct.setId("");
					ContactActivity.subProList = new ArrayList<SubProduct>();
					ContactActivity.subProList.add(defaultSubproduct);
					ContactActivity.subProList.addAll(Arrays
							.asList(response_subproduct));
					subProList.addAll(Arrays.asList(response_subproduct));

				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "", statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
