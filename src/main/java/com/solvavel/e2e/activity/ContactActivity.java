/*
 * Shows a searchable, swipeable list of contacts loaded from the server, with per-row actions to
 * hide, call, map or text a contact. onCreate sends three requests (products, last five contacts,
 * cities), and every reply returns through onTaskCompleted, which routes it by URL to one handler
 * per endpoint. The static hiddenContactList outlives each instance: the last-five loader filters
 * it out, and the unhide checkbox moves its entries back into mContactList. Tapping a row's front
 * stores the contact with the city and area replies in shared preferences, then asks for areas by
 * pin code, and that reply opens EditContactActivity.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ContactsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.ContactSearchPojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.swipelistview.BaseSwipeListViewListener;
import com.solvavel.e2e.swipelistview.SwipeListView;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
public class ContactActivity extends Activity implements BundleConstants, OnTouchListener, OnTaskCompleted {

	// Contacts hidden from the list; shared across instances until unhidden
	private static Set<ContactSearchPojo> hiddenContactList = new LinkedHashSet<ContactSearchPojo>();
	public static List<SubProduct> subProList;

	private String TAG = "Contacts";
	private CheckBox unhideContactsCheckBox;
	private Button backButton, saveButton, resetButton, forwardButton, addContactBtn, dashBoardButton;
	private ToggleButton logOut;
	private TextView noConatctsTV;
	private LinearLayout noContactsLayout;
	private SwipeListView mContactsListView;
	private EditText mSearchContactET;
	private ImageView myBankLogo;

	// Backs the adapter, and the row-action handler indexes it by list position, so its order must
	// match what the adapter shows.
	private List<ContactSearchPojo> mContactList = new ArrayList<>();
	private ContactsAdapter mContactsAdapter;
	// Set on every search tap, even when the text then fails validation; resetData reloads the
	// default list only when this is non-empty.
	private String searchString = "";
	// selectedContactJson is written on a row tap and read when the pin-code reply arrives; city
	// and area hold raw response bodies and stay null until those replies come in.
	private String selectedContactJson, city, area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_layout);
		// A builder with nothing enabled yields a VM policy that detects nothing, so this replaces
		// any StrictMode VM checks set earlier in the process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		// Views must be looked up before listeners are attached, or setActionToViews would
		// dereference null fields.
		initializeViews();
		setActionToViews();
		// When offline, no request is sent, so the list stays empty until a search or reset
		// succeeds.
		if (E2EHelper.isOnline(this)) {
			ServerAPIWrapper.getProductList(this, "4EE68207B1F6468F865511BC41A907D6");
			ServerAPIWrapper.getViewLastFiveContact(this);
			ServerAPIWrapper.getCities(this);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Need internet connection to complete this action.");
		}
	}

	private void setActionToViews() {

		// Each touch listener here follows one pattern: DOWN dims the view to 0.6 and returns true
		// so the matching UP is delivered here, UP restores full alpha and runs the action, and
		// any other action returns false.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank.example/financial/"));
						startActivity(i);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;

			}
		});

		unhideContactsCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the checked transition acts; every hidden contact is appended to the end of
				// the visible list in the set's insertion order.
				if (isChecked) {
					Iterator<ContactSearchPojo> contactIterator = hiddenContactList.iterator();
					while (contactIterator.hasNext()) {

						ContactSearchPojo contactSearchPojo = contactIterator.next();

						mContactList.add(contactSearchPojo);
					}

					// The set is swapped for a new empty one, so the isEmpty test below always
					// takes the else branch and hides the checkbox.
					hiddenContactList = new LinkedHashSet<ContactSearchPojo>();
					if (mContactList.size() > 0) {
						mContactsListView.setVisibility(View.VISIBLE);
						noContactsLayout.setVisibility(View.GONE);
						noConatctsTV.setVisibility(View.GONE);
					}
					mContactsAdapter.notifyDataSetChanged();
					if (!hiddenContactList.isEmpty()) {
						unhideContactsCheckBox.setVisibility(View.VISIBLE);
					} else {
						unhideContactsCheckBox.setVisibility(View.GONE);
					}
					// Unchecking re-enters this listener with isChecked false, which does nothing,
					// and leaves the box ready to fire again next time.
					unhideContactsCheckBox.setChecked(false);
					Toast.makeText(ContactActivity.this, "Contact(s) unhidden successfully... ", Toast.LENGTH_LONG)
							.show();
				}
			}

		});

		addContactBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					addContactBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					addContactBtn.setAlpha((float) 1.0);
					Intent intent = new Intent(ContactActivity.this, AddContactActivity.class);
					intent.putExtra("isFromHelp", false);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});

		forwardButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		saveButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					saveButton.setAlpha((float) 1.0);
					// The search text must have at least 3 characters, so "ab" is rejected. Only
					// spaces are escaped: "john doe" is sent as "john%20doe", and other characters
					// go through unchanged.
					searchString = mSearchContactET.getText().toString();
					if (searchString.isEmpty()) {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Please enter product name/contact name");
					} else if (searchString.length() < 3) {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Please enter minimum 3 characters to perform the action");
					} else {
						if (E2EHelper.isOnline(ContactActivity.this)) {
							ServerAPIWrapper.postSearchContact(ContactActivity.this,
									searchString.replace(" ", "%20"));
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
						}
					}
					return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(ContactActivity.this);
			}
		});
		// Back and the dashboard button below both start HomeActivity.
		backButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha((float) 1.0);
					Intent intent = new Intent(ContactActivity.this, HomeActivity.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});

		resetButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					resetButton.setAlpha((float) 1.0);
					resetData();
					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					Intent intent = new Intent(ContactActivity.this, HomeActivity.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});
	}

	// The field is cleared, but searchString keeps its last value, so each later reset reloads the
	// last five contacts again; any exception is swallowed.
	protected void resetData() {
		mSearchContactET.setText("");
		try {
			mSearchContactET.setText("");
			if (!searchString.isEmpty()) {
				if (E2EHelper.isOnline(ContactActivity.this)) {
					ServerAPIWrapper.getViewLastFiveContact(this);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}
		} catch (Exception e) {
		}
	}

	private void fillContactsListView() {
		// A new adapter is built over whatever list object mContactList holds now; this must run
		// after viewLastFiveContacts replaces that object, or the adapter keeps the old list.
		mContactsAdapter = new ContactsAdapter(this, mContactList);

		mContactsListView.setSwipeListViewListener(new BaseSwipeListViewListener() {
			@Override
			public void onClickFrontView(int position) {
				// The item comes from the list view's adapter, the same list that mContactList
				// holds after this method runs.
				ContactSearchPojo selectedContact = (ContactSearchPojo) mContactsListView.getItemAtPosition(position);
				Gson gson = new Gson();
				String json = gson.toJson(selectedContact);
				selectedContactJson = json;

				// commit writes synchronously and returns success, unlike apply; city and area are
				// stored as the raw reply bodies and can be null if those replies have not
				// arrived.
				SharedPreferences sharedPreferences = getSharedPreferences("prefsContactModule",
						Context.MODE_PRIVATE);
				Editor e = sharedPreferences.edit();
				e.putString("selectedContactFromList", json);
				e.putString("cityList", city);
				e.putString("areaList", area);
				e.commit();

				try {

					// Navigation happens only in getAreaByPinCode, and only if this reply comes
					// back with 200 or 201.
					ServerAPIWrapper.getAreaBasedOnPinCode(ContactActivity.this, selectedContact.getPinCode());
				} catch (Exception e1) {
					Log.d("Area by pincode", "Error while fetching area pincode");
					e1.printStackTrace();
				}
			}
		});
		addSwipeCustomization();
	}

	private void addSwipeCustomization() {
		mContactsListView.setSwipeMode(3);
		mContactsListView.setSwipeActionLeft(0);
		mContactsListView.setSwipeActionRight(2);

		// The left offset is given in dp and converted for the current screen density.
		mContactsListView.setOffsetLeft(convertDpToPixel(260.0F));
		mContactsListView.setOffsetRight(convertDpToPixel(0.0F));

		mContactsListView.setAnimationTime(200);
		mContactsListView.setSwipeOpenOnLongPress(false);
		mContactsListView.setAdapter(mContactsAdapter);
		mContactsListView.setSelection(0);
	}

	public int convertDpToPixel(float dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// densityDpi 160 is the baseline: at 480 dpi the factor is 480/160 = 3, so 260 dp becomes
		// 780 px.
		float px = dp * (metrics.densityDpi / 160f);
		// The cast truncates: at 120 dpi the factor is 0.75, so 1 dp gives 0.75 and returns 0.
		return (int) px;
	}

	private void initializeViews() {
		mContactsListView = (SwipeListView) findViewById(R.id.contactsListView);
		mSearchContactET = (EditText) findViewById(R.id.searchContactET);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		// This button runs the search, so it is given the search drawable.
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		addContactBtn = (Button) findViewById(R.id.addcontactbtn);
		noContactsLayout = (LinearLayout) findViewById(R.id.noContactsLayout);
		noConatctsTV = (TextView) findViewById(R.id.noContactsTV);
		unhideContactsCheckBox = (CheckBox) findViewById(R.id.unhideContacts);
		forwardButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 1.0);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}

	// Handles taps on the action views (hide, call, map, message) inside list rows
	@Override
	public boolean onTouch(View mView, MotionEvent event) {

		// DOWN returns true so that UP for the same gesture reaches this method.
		int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_UP:
			// Maps the tapped child view back to its row; INVALID_POSITION means the view is not
			// currently part of the list.
			int mPosition = mContactsListView.getPositionForView(mView);
			if (mPosition != ListView.INVALID_POSITION) {
				// The position is used on mContactList directly, which is correct only while the
				// adapter is bound to this same list object.
				ContactSearchPojo pojo = mContactList.get(mPosition);

				switch (mView.getId()) {
				case R.id.delete:
					// The contact is recorded in the static set before it is removed from the
					// visible list; when the list empties, the empty-state views replace it.
					hiddenContactList.add(pojo);
					mContactList.remove(mPosition);
					mContactsAdapter.notifyDataSetChanged();
					Toast.makeText(ContactActivity.this, "Contact hidden successfully... ", Toast.LENGTH_LONG).show();
					if (mContactList.isEmpty()) {
						mContactsListView.setVisibility(View.GONE);
						noContactsLayout.setVisibility(View.VISIBLE);
						noConatctsTV.setVisibility(View.VISIBLE);
					}

					if (!hiddenContactList.isEmpty()) {
						unhideContactsCheckBox.setVisibility(View.VISIBLE);
					} else {
						unhideContactsCheckBox.setVisibility(View.GONE);
					}
					break;

				case R.id.phoneImage:

					// Calling needs a mobile number and a SIM that is not absent. ACTION_CALL
					// dials at once, with no dialer screen first.
					if (pojo.getMobile() != null) {
						TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
						if (manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
							// Dashes and plus signs are stripped after trimming: " +44-20 "
							// becomes "4420", and inner spaces are kept.
							String number = pojo.getMobile().toString().trim();
							number = number.replace("-", "");
							number = number.replace("+", "");
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + number));
							startActivity(intent);
						} else {
							Toast.makeText(getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Contact details are not available", Toast.LENGTH_LONG)
								.show();
					}
					break;

				case R.id.temp_map:
					// Present parts are joined into one query: address1 "12 Main St", city
					// "Kingston" and pin "10" give "12 Main St, Kingston, -10".
					StringBuilder sb = new StringBuilder();
					boolean addressExsisits = false;
					if (pojo.getAddress1() != null) {
						addressExsisits = true;
						sb.append(pojo.getAddress1() + ", ");
					}
					if (pojo.getAddress2() != null) {
						addressExsisits = true;
						sb.append(pojo.getAddress2() + ", ");
					}
					if (pojo.getCityName() != null) {
						addressExsisits = true;
						sb.append(pojo.getCityName() + ", ");

					}
					if (pojo.getPinCode() != null) {
						addressExsisits = true;
						sb.append("-" + pojo.getPinCode());
					}

					if (addressExsisits) {
						// Create a Uri from an intent string. Use the result
						// to create an Intent.
						Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(sb.toString()));
						// Create an Intent from gmmIntentUri. Set the action to
						// ACTION_VIEW
						Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
						startActivity(mapIntent);
					} else {
						Toast.makeText(this, "Contact details are not available", Toast.LENGTH_SHORT).show();
					}
					break;

				case R.id.temp_message:
					if (pojo.getMobile() != null) {
						try {
							TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
							if (manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
								// The fixed body is sent straight from the device, with null sent
								// and delivery intents, so no result callback follows; exceptions
								// such as a missing permission fall into the catch below.
								SmsManager smsManager = SmsManager.getDefault();
								smsManager.sendTextMessage(pojo.getMobile(), null, "Message Body", null, null);
								Toast.makeText(getApplicationContext(), "SMS Sent!", Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "SMS failed, please try again later!",
									Toast.LENGTH_LONG).show();
							Log.e(TAG, "", e);
						}
					} else {
						Toast.makeText(getApplicationContext(), "Contact details are not available", Toast.LENGTH_LONG)
								.show();
					}
					break;
				default:
					break;
				}
			}
			// UP reports the event as not consumed even after an action has run.
			return false;
		default:
			return false;
		}

	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// A 401 is checked before URL dispatch, so any expired session shows the timeout dialog.
		// Dispatch is by substring, so keep a URL that contains another ahead of it. GET_AREA is
		// tested before GET_AREA_BY_PINCODE.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
		} else if (url.contains(E2EConstants.POST_SEARCH_CONTACT)) {
			postSearchContact(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_VIEW_LASTFIVE_CONTACT)) {
			viewLastFiveContacts(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_PRODUCTS)) {
			getListOfProducts(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_CITYS)) {
			extractDataFromCityJson(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_AREA)) {
			getDataForArea(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
			getAreaByPinCode(url, response, statusCode);
		}
	}

	private void getAreaByPinCode(String url, String response, int statusCode) {
		// The parsed areas go into a static field on EditContactActivity before it starts, so that
		// field is already set when the new screen opens; other status codes are only logged and
		// the user stays here.
		if (statusCode == 200 || statusCode == 201) {
			try {
				Gson gson = new Gson();
				EditContactActivity.areaByPinCode = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
				}.getType());
				Intent intent = new Intent(ContactActivity.this, EditContactActivity.class);
				intent.putExtra("selectedContact", selectedContactJson);
				startActivity(intent);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", "" + statusCode);
		}

	}

	private void getDataForArea(String url, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				// Stored as the raw body; it is read only when a row is tapped.
				area = response;
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", "" + statusCode);
		}
	}

	private void extractDataFromCityJson(String url, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				// Stored as the raw body, then written to preferences on the next row tap.
				city = response;
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", "" + statusCode);
		}
	}

	private void getListOfProducts(String url, String response, int statusCode) {
		// The raw product JSON is saved to the "productList" preferences under "productArray"; a
		// failure shows only the status code.
		if (statusCode == 200 || statusCode == 201) {
			SharedPreferences sharedPreferences = getSharedPreferences("productList",
					Context.MODE_PRIVATE);
			Editor e = sharedPreferences.edit();
			e.putString("productArray", response);
			e.commit();
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode);
		}
	}

	private void viewLastFiveContacts(String url, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Gson gson = new Gson();
				JSONArray jsonarray = new JSONArray(response);

				// This replaces the list object rather than clearing it. The adapter still holds
				// the old list until fillContactsListView runs below, for an empty list as well.
				mContactList = new ArrayList<>();
				for (int i = 0; i < jsonarray.length(); i++) {
					ContactSearchPojo contactObj = gson.fromJson(jsonarray.get(i).toString(), ContactSearchPojo.class);
					try {
						// The filter depends on the hidden set. While the set is empty, a contact
						// is kept if its product name is not "", and a null product name throws
						// and is skipped by the inner catch. Otherwise a contact must be absent
						// from the set and have non-null name, product name and mobile, and an
						// empty product name passes.
						if (hiddenContactList.isEmpty()) {
							if (contactObj != null) {
								if (!contactObj.getProductName().equals(""))
									mContactList.add(contactObj);
							}
						} else {
							if (!hiddenContactList.contains(contactObj)) {
								if (contactObj != null) {
									if (contactObj.getName() != null && contactObj.getProductName() != null
											&& contactObj.getMobile() != null)
										mContactList.add(contactObj);
								}
							}
						}

					} catch (Exception e) {
					}

				}
				// Both branches rebind through fillContactsListView, so the adapter moves to the
				// new list even when it is empty.
				if (mContactList.size() > 0) {
					mContactsListView.setVisibility(View.VISIBLE);
					noContactsLayout.setVisibility(View.GONE);
					noConatctsTV.setVisibility(View.GONE);
					fillContactsListView();
				} else {
					mContactsListView.setVisibility(View.GONE);
					noContactsLayout.setVisibility(View.VISIBLE);
					noConatctsTV.setVisibility(View.VISIBLE);
					fillContactsListView();
				}
				if (!hiddenContactList.isEmpty()) {
					unhideContactsCheckBox.setVisibility(View.VISIBLE);
				} else {
					unhideContactsCheckBox.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				// Parse failures are only logged, with no alert to the user.
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		} else {
			mContactsListView.setVisibility(View.GONE);
			noContactsLayout.setVisibility(View.VISIBLE);
			noConatctsTV.setVisibility(View.VISIBLE);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode);
		}
	}

	private void postSearchContact(String url, String response, int statusCode) {

		// Status 0 is treated as a failed connection, apart from other error codes.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			try {
				Gson gson = new Gson();
				List<ContactSearchPojo> searchedContactList = new ArrayList<>();
				JSONArray jsonarray = new JSONArray(response);
				for (int i = 0; i < jsonarray.length(); i++) {
					ContactSearchPojo mObj = gson.fromJson(jsonarray.get(i).toString(), ContactSearchPojo.class);
					try {
						// Only entries with a non-empty name are kept; a null name throws and is
						// skipped by the inner catch. Search results are not filtered against the
						// hidden set.
						if (mObj != null && !mObj.getName().equals("")) {
							searchedContactList.add(mObj);
						}
					} catch (Exception e) {
					}
				}
				if (searchedContactList.size() > 0) {
					mContactsListView.setVisibility(View.VISIBLE);
					noContactsLayout.setVisibility(View.GONE);
					noConatctsTV.setVisibility(View.GONE);
					// The list is refilled in place, so the existing adapter and the row handler
					// keep sharing one object until the adapter is rebuilt.
					mContactList.clear();
					mContactList.addAll(searchedContactList);

					fillContactsListView();

				} else {
					// With no results, the old entries stay in mContactList but the list view is
					// hidden.
					mContactsListView.setVisibility(View.GONE);
					noContactsLayout.setVisibility(View.VISIBLE);
					noConatctsTV.setVisibility(View.VISIBLE);
					Toast.makeText(this, "No data found!", Toast.LENGTH_LONG).show();
				}
				if (!hiddenContactList.isEmpty()) {
					unhideContactsCheckBox.setVisibility(View.VISIBLE);
				} else {
					unhideContactsCheckBox.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
