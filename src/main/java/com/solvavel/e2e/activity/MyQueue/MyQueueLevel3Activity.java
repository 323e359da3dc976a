/*
 * Shows the third level of an existing lead as fields built at run time from the shared
 * level-three lists in UmeedLevelSeparateHelper, and fills them from the lead JSON cached in the
 * "myleadsummary" preferences. Field values move from the screen into the "LevelData" preferences
 * through SaveDataHelper, and back onto the screen through DataInitializerHelper. Every server
 * reply arrives in onTaskCompleted, which picks a handler by matching the URL; most handlers
 * rebuild a shared spinner list in ValidationHelper and then redraw the fields. A submit validates
 * and saves the fields, then uploads the queued documents one per reply, then posts the edited
 * lead; its reply reports the lead status, posts the upload records and opens the screen named by
 * levelName. In onCreate, assignIdsToViews must run before the other setup steps, because they use
 * the views it looks up.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.EmployerTownResponse;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyLeadUpdateActionActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AddRefrencePojo;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class manages to display 3rd level of Mylead
 *
 */
public class MyQueueLevel3Activity extends Activity implements OnTaskCompleted {
	/**
	 * The activity itself, set in onCreate and handed to every helper and server call, so server
	 * replies come back to this instance's onTaskCompleted.
	 */
	private Context context;
	private LinearLayout parentLayout;
	private List<TextView> dynamicTextViewList;
	/**
	 * These three lists are passed together to every helper call that builds, saves, validates or
	 * redraws fields; creatingViewsInLayout points them at the shared level-three lists.
	 */
	private List<Object> dynamicViewList;
	private List<CustomField> dynamicCustFieldList;
	private Button resetButton;
	private Button backButton;
	private Button forwardButton;
	private Button leadSummaryButton, levelOneButton, levelTwoButton,
			levelThreeButton, previewDocumentsButton, updateActionButton,
			uploadDocsButton;
	/**
	 * Used both as the log tag and as the screen name passed to the helpers.
	 */
	private static final String TAG = "MyQueueLevelThreeActivity";
	/**
	 * "L3" is used both as the name of a preferences file and as the key inside it; the
	 * custom-field reply is stored there and the preview button saves the on-screen values there.
	 */
	private static final String LEVEL_ID = "L3";
	private Button saveButton;
	private Button dashBoardButton;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	/**
	 * Set by a navigation button just before checkAndUploadFiles; the save replies read it to
	 * decide which screen opens next ("level1", "level2" or "leadSummary").
	 */
	protected String levelName;
	private String leadId;
	/**
	 * Request body for the lead edit, rebuilt by createJsonObject and sent by callToServerForOtp;
	 * several failure replies replace it with an empty object, and a successful UPDATE_LEAD reply
	 * caches its text as the new lead summary.
	 */
	protected JSONObject jsonObject = new JSONObject();
	/**
	 * Raw lead JSON last read from the "myleadsummary" preferences; setDataToViews parses it, so
	 * it must be assigned before the fields are filled.
	 */
	private String levelData = "";
	/**
	 * Holds the value found under the "subproductName" key of the lead JSON.
	 */
	private String subProductId;

	private List<MachineDealerNamePojo> machineDealerNameList;
	private List<MachineManufacturePojo> machineManufactureList;
	private List<AreaPojo> areaByPinCode;
	private List<MachineModelName> machineModelNameList;
	private PreviewDocMain previewDoc = null;
	private List<ContractPaymentDoc> idListDoc = new ArrayList<ContractPaymentDoc>();
	private List<File> idListFile;
	private List<File> residentListFile;
	private List<ContractPaymentDoc> residentListDoc = new ArrayList<ContractPaymentDoc>();
	/**
	 * Queue of documents to upload, one entry per upload field; the head is posted first and
	 * removed when its reply arrives, and an empty queue means the lead itself can be sent.
	 */
	private ArrayList<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<PreviewDocProfile>();
	/**
	 * Upload records collected from the document replies; editLeadFlowMethod posts them and then
	 * empties the list.
	 */
	private List<ProfileIdentifications> listDoc;
	private LinearLayout headdingLayout;
	/**
	 * Chooses the screen opened after a document reply: 1 opens the preview with level indicator
	 * 6, and 2 opens the preview or upload screen depending on the branch.
	 */
	protected int gotoActivity;
	/**
	 * Parish field key saved by getTownApi so that employerTown, which runs when the reply
	 * arrives, knows which town spinner to fill.
	 */
	private String key = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no detections, so no VM-level StrictMode checks stay
		// active for the process after this point.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		context = MyQueueLevel3Activity.this;

		/**
		 * resetting the area flags for the my lead flow
		 */
		E2EConstants.AREA_MYLEAD = false;
		// These flags are static in E2EConstants, so values left by another screen would carry
		// over into this one unless they are cleared here.
		E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
		E2EConstants.AREA_MYLEAD_GUANATOR = false;
		E2EConstants.AREA_MYLEAD_OFFICEAREA = false;

		E2EConstants.AREA_MYLEAD_DEALERAREA = false;

		// The layout must be set before assignIdsToViews, because findViewById only finds views
		// once the content view exists.
		setContentView(R.layout.mylead_all_levels);
		// The helper keeps this context statically and uses it when it builds and reads the level
		// views.
		UmeedLevelSeparateHelper.setContext(context);
		// Order matters: assignIdsToViews sets parentLayout and listAddApplicant,
		// getDynamicViewsList draws the fields into parentLayout, and setActionToViews adds
		// listeners to the buttons found in the first step.
		assignIdsToViews();
		getDynamicViewsList();
		setActionToViews();
		SharedPreferences myleadSummaryPrefs = getSharedPreferences(
				"myleadsummary", Context.MODE_PRIVATE);
		// Because the default is "", leadId is not null even when no id is stored, so the check
		// below still lets a request go out with an empty id.
		leadId = myleadSummaryPrefs.getString("leadid", "");
		// Static copy of the lead id, read by the lead-status requests in callUpdateLeadStatusApi
		// and uploadLeadStatusResponse.
		AddLeadLevelOneDynamicActivity.leadIDStatic = leadId;

		if (leadId != null) {
			// The reply lands in the GET_LEAD_BY_ID branch, which replaces the cached lead
			// summary. The fields drawn above were filled from the cache as it stood before this
			// reply.
			ServerAPIWrapper.getLeadById(context, leadId);
		}

		SharedPreferences levelDataBundle = getSharedPreferences("LevelData",
				MODE_PRIVATE);
		Editor levelDataBundleEditor = levelDataBundle.edit();

		// Stores the lead id in "LevelData" next to the field values that the save helpers keep
		// there.
		levelDataBundleEditor.putString("id", leadId);
		levelDataBundleEditor.commit();

		// Despite its name, this reads no preferences: it seeds documentPojos from the
		// upload-media fields held by UmeedLevelSeparateHelper.
		getListOfDocumentsFromPrefs();

		/**
		 * Loading cities list. Not available offline.
		 */
		if (E2EHelper.isOnline(this)) {
			// The city reply is handled by extractDataFromCityJson, which adds the reference
			// section below the level fields.
			ServerAPIWrapper.getCities(this);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Need internet connection to complete this action.");
		}

	}

	/**
	 * Adds one DocumentPojo per upload-media field, with the field's label name as the type name
	 * and its label id as the type id. No file is attached yet: getListOfDocument later matches
	 * entries by that type name and attaches files. A null field list throws inside the try and is
	 * only printed.
	 */
	@SuppressWarnings("unchecked")
	private void getListOfDocumentsFromPrefs() {
		try {

			
			List<CustomField> customFields = UmeedLevelSeparateHelper.customFieldUploadMedia;

			List<File> listOfFiles = new ArrayList<>();

			for (int i = 0; i < customFields.size(); i++) {
				DocumentPojo documentPojo = new DocumentPojo();
				documentPojo.setProfileIdentificationTypeName(customFields.get(i).getLabelName());
				documentPojo.setProfileIdentificationTypeId(customFields.get(i).getLabelId());
				documentPojos.add(documentPojo);
			}
		

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * loading saved lead data into the level views
	 */
	private void setDataToViews() {
		SharedPreferences levelData = getSharedPreferences("LevelData",
				MODE_PRIVATE);
		Editor levelDataEditor = levelData.edit();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(this.levelData);
		} catch (JSONException e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		// This block is separate from the one below, so a missing "productName" or
		// "subproductName" key throws only here and the field values are still copied.
		if (jsonObject != null) {
			try {
				String productName = jsonObject.getString("productName");
				subProductId = jsonObject.getString("subproductName");

				levelDataEditor.putString("productName", productName);
				levelDataEditor.putString("subproductName", subProductId);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		if (jsonObject != null) {
			// Copies each level-three field found in the lead JSON into the shared preferences, so
			// the redraw below shows the server values.
			SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
					UmeedLevelSeparateHelper.customFieldLevel3, jsonObject,
					context, TAG);
		}

		// Commits the product names before the redraw reads "LevelData".
		levelDataEditor.commit();
		// The "myleads" mode argument is used here and in most redraws of this screen;
		// getMachineListDetails passes "addleads" instead.
		DataInitializerHelper.setDataToView(levelData, TAG, context,
				parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList, null, "myleads");
	}

	/**
	 * The lint suppression covers setBackground, which requires a newer API level than
	 * getDrawable-style calls.
	 */
	@SuppressLint("NewApi")
	private void assignIdsToViews() {

		LinearLayout Layout = (LinearLayout) findViewById(R.id.levelIndicaterTab);
		Layout.setBackground(getResources().getDrawable(
				R.drawable.level3_tab));

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		leadSummaryButton = (Button) findViewById(R.id.leadSummaryBtn);
		levelOneButton = (Button) findViewById(R.id.level1Btn);
		levelTwoButton = (Button) findViewById(R.id.level2Btn);

		levelThreeButton = (Button) findViewById(R.id.level3Btn);
		// The level-three tab is hidden because it is the level already on screen.
		levelThreeButton.setVisibility(View.GONE);
		previewDocumentsButton = (Button) findViewById(R.id.previewDocumentsBtn);

		// loading views from layout by ids
		parentLayout = (LinearLayout) findViewById(R.id.levelLayout);
		updateActionButton = (Button) findViewById(R.id.updateActionBtn);
		uploadDocsButton = (Button) findViewById(R.id.uploadDocsBtn);
		headdingLayout = (LinearLayout) findViewById(R.id.headdingLayout);

		headdingLayout.setVisibility(View.GONE);
		// Forward, reset and save are only dimmed; setActionToViews gives them no listeners.
		forwardButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 0.6);
		// Shares the field container statically with the helper, which draws into it.
		UmeedLevelSeparateHelper.parentLayout = parentLayout;
		// Clears any views left in the container before the fields are created.
		parentLayout.removeAllViewsInLayout();

		uploadDocsButton.setVisibility(View.GONE);
		// The reference list is looked up here because extractDataFromCityJson and
		// setListViewHeight need it when the city reply arrives.
		listAddApplicant = (ListView) findViewById(R.id.listAddApplicant);
		// The summary button becomes the submit action: its click runs checkAndUploadFiles with
		// levelName "leadSummary".
		leadSummaryButton.setText("Submit");
	}

	/**
	 * data loading to view
	 */
	private void getDynamicViewsList() {
		System.out
				.println("<-----------getDynamicViewsList------------------>");
		try {
			SharedPreferences data = getSharedPreferences("myleadsummary",
					Context.MODE_PRIVATE);
			String prefsData = data.getString("myleadsummarydata", "");
			Gson gson = new Gson();
			levelData = prefsData;
			// A Gson parse failure is caught below, but levelData has already been assigned and
			// the views are still created.
			MyLeadSummary myLeadSummaryObj = gson.fromJson(prefsData,
					MyLeadSummary.class);

			SharedPreferences partnerRateSharedPrefs = getSharedPreferences(
					LEVEL_ID, Context.MODE_PRIVATE);
			String partnerRateData = partnerRateSharedPrefs.getString(LEVEL_ID,
					"");

		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

		// Runs outside the try, so the fields are drawn even when the cached summary could not be
		// parsed.
		creatingViewsInLayout();
		System.out
				.println("</-----------getDynamicViewsList------------------>");
	}

	/**
	 * Redraws the whole level: clears the container, points the three working lists at the shared
	 * level-three lists, builds the views, then fills them. It is also called again when the
	 * custom-field reply arrives.
	 */
	private void creatingViewsInLayout() {

		SharedPreferences partnerRateSharedPrefs = getSharedPreferences(
				LEVEL_ID, Context.MODE_PRIVATE);
		String partnerRateData = partnerRateSharedPrefs.getString(LEVEL_ID, "");
		parentLayout.removeAllViewsInLayout();
		dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
		dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
		dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;

		// Points the helper at this instance again before the views are built, so the listeners it
		// attaches work with this screen.
		UmeedLevelSeparateHelper.updateContext(MyQueueLevel3Activity.this);
		DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout,
				dynamicTextViewList, dynamicViewList, dynamicCustFieldList,
				null);
		// Must run after the views exist, because it writes the saved values into them.
		setDataToViews();
	}

	/**
	 * setOnclick listener on views
	 */
	private void setActionToViews() {

		// ACTION_DOWN returns true so the logo keeps receiving the gesture and gets the matching
		// ACTION_UP. Other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {

					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1.0f);
					// The browser page opens only when the device is online; otherwise an alert is
					// shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.lender.example/financial/"));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
				}
					return true;

				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyQueueLevel3Activity.this);
			}
		});
		dashBoardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				confirmationAlertBox();
			}
		});


		leadSummaryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// levelName is set before the submit flow because the save reply reads it to pick
				// the next screen.
				levelName = "leadSummary";
				checkAndUploadFiles();
			}
		});
		levelOneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				levelName = "level1";
				checkAndUploadFiles();
			}
		});
		levelTwoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				levelName = "level2";
				checkAndUploadFiles();
			}
		});

		updateActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent goToMyLeadUpdateIntent = new Intent(context,
						MyLeadUpdateActionActivity.class);
				startActivity(goToMyLeadUpdateIntent);
			}
		});

		previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the on-screen values into the "L3" preferences, not "LevelData", before
				// the preview is requested.
				SaveDataHelper.save(getSharedPreferences(LEVEL_ID,
						Context.MODE_PRIVATE), TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, null, null);

				if (CommonHelper.isOnline(context)) {
					// Tells the GET_PREVIEW_DOC reply to open PreviewDocumentActivity with level
					// indicator 6.
					gotoActivity = 1;
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("LeadId", leadId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ServerAPIWrapper.getPreviewDoc(context,
							jsonObject.toString());
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}
		});

		// Does the same thing as the preview button; the button is hidden in assignIdsToViews.
		uploadDocsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SaveDataHelper.save(getSharedPreferences(LEVEL_ID,
						Context.MODE_PRIVATE), TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, null, null);

				if (CommonHelper.isOnline(context)) {
					gotoActivity = 1;
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("LeadId", leadId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ServerAPIWrapper.getPreviewDoc(context,
							jsonObject.toString());
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * call to Server For Otp Method
	 */
	protected void callToServerForOtp() {
		if (leadId != null) {
			try {
				jsonObject.put("id", leadId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Editor sp = getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE).edit();
		sp.putString("myLeadLevelJson", jsonObject.toString());
		sp.commit();
		ServerAPIWrapper.editLeadUmeed(context,jsonObject.toString());
	}

	/**
	 * onTaskCompleted overridden method for this class
	 */
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// No return follows, so a 401 also falls into the URL branch below, where it usually
		// reaches that branch's unknown-error alert.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(MyQueueLevel3Activity.this);
		}

		if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
			// A status of 0 is treated as no connection. The code is put in front of the text,
			// giving "0Couldn't establish internet connection."
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if ((statusCode == 200) || (statusCode == 201)) {

				// The raw preview reply is cached under "listOfDocuments" before the preview
				// screen, which is opened next, runs.
				SharedPreferences preferences = getSharedPreferences(
						"ListOfDocuments", Context.MODE_PRIVATE);
				Editor editor = preferences.edit();
				editor.putString("listOfDocuments", response);
				editor.commit();
				if (gotoActivity == 1) {
					Intent ii = new Intent(MyQueueLevel3Activity.this,
							PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 6;
					startActivity(ii);
				} else if (gotoActivity == 2) {
					Intent ii = new Intent(MyQueueLevel3Activity.this,
							PreviewDocumentActivity.class);
					startActivity(ii);
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (url.contains(E2EConstants.GET_CUSTOM_FIELD)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if ((statusCode == 200) || (statusCode == 201)) {

				// A null response leaves the stored "L3" value unchanged, but the views are still
				// rebuilt from the shared field lists.
				Editor sharedPrefs = getSharedPreferences("L3",
						Context.MODE_PRIVATE).edit();
				if (response != null) {
					sharedPrefs.putString("L3", response);
				}
				sharedPrefs.commit();
				creatingViewsInLayout();
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (url.contains(E2EConstants.UPDATE_LEAD)) {
			if (statusCode == 0) {
				jsonObject = new JSONObject();
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if ((statusCode == 200) || (statusCode == 201)) {
				// On success the request body becomes the cached lead summary, so other levels
				// read the edited values without fetching the lead again.
				SharedPreferences prefs = getSharedPreferences("myleadsummary",
						Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				editor.putString("myleadsummarydata", jsonObject.toString());
				editor.commit();

				// Marks level three as the last level saved before moving to the chosen screen.
				E2EConstants.LEVEL_INDICATOR = 3;
				if (levelName.equals("level1")) {
					Toast.makeText(context,
							"Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT)
							.show();
					Intent ficoIntent = new Intent(context,
							MyQueueLevel1Activity.class);
					startActivity(ficoIntent);
				} else if (levelName.equals("level2")) {
					Toast.makeText(context,
							"Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT)
							.show();
					Intent levelTwoIntent = new Intent(context,
							MyQueueLevel2Activity.class);
					startActivity(levelTwoIntent);
				} else if (levelName.equals("leadSummary")) {
					Toast.makeText(context,
							"Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT)
							.show();
					Intent levelTwoIntent = new Intent(context,
							MyQueueSummaryActivity.class);
					startActivity(levelTwoIntent);
				}

			} else if (statusCode == 400) {
				try {
					String message = "One/more mandatory fields has an error\n";
                    // TreeMap orders the messages by field key. For example,
                    // {"lastName":["Required"],"email":["Invalid"]} gives "One/more mandatory
                    // fields has an error\n\n* Invalid\n* Required", because "email" sorts before
                    // "lastName".
                    Map<String, String> map = new TreeMap<>();
					try {
						JSONObject jsonObject = new JSONObject(response);

						String message1 = jsonObject.getString("message");
						JSONObject jsonObject2 = jsonObject
								.getJSONObject("modelState");
						Iterator<String> iterator = jsonObject2.keys();
						String key = null;
						while (iterator.hasNext()) {
							key = iterator.next();

							try {
								if (key != null) {
									map.put(
											key,
											jsonObject2.getJSONArray(key)
													.get(0).toString());
								}
							} catch (JSONException e) {
								continue;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					for (String strKey : map.keySet()) {
						message = message + "\n* " + map.get(strKey);

					}

					// The loop shows the same alert two times.
					for (int i = 0; i < 2; i++) {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG, "" + message);
					}

				} catch (Exception e) {
				}

			} else if (statusCode == 404) {
				// Discards the request body; the next submit builds a new one in createJsonObject.
				jsonObject = new JSONObject();
				try {

					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "\n" + statusCode
									+ "File/URL not found. Contact Administrator. ");
				} catch (Exception e) {
					Log.e(TAG, "Error while convert JSON to Object", e);
				}
			} else {
				jsonObject = new JSONObject();
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if ((statusCode == 200) || (statusCode == 201)) {
				Gson gson = new Gson();
				previewDoc = gson.fromJson(response, PreviewDocMain.class);

				if (previewDoc != null) {

					for (PreviewDocProfile previewDocProfile : previewDoc
							.getProfileIdentifications()) {

						if (previewDocProfile.getProfileIdentificationTypeId()
								.equals("1")) {
							Editor sd = getSharedPreferences("Files",
									Context.MODE_PRIVATE).edit();
							sd.putBoolean("1", previewDocProfile
									.getProfileIdentificationDocs().isEmpty());
							sd.commit();

						} else if (previewDocProfile
								.getProfileIdentificationTypeId().equals("2")) {
							Editor sd = getSharedPreferences("Files",
									Context.MODE_PRIVATE).edit();
							sd.putBoolean("2", previewDocProfile
									.getProfileIdentificationDocs().isEmpty());
							sd.commit();
						}

					}
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			uploadImageAndDocument(response, statusCode);
		} else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				// Caches the raw list and rebuilds documentPojos from the reply, replacing
				// whatever upload queue was there.
				SharedPreferences preferences1 = getSharedPreferences(
						"ListOfDocuments", Context.MODE_PRIVATE);
				Gson gson = new Gson();
				Editor editor1 = preferences1.edit();
				editor1.putString("listOfDocuments", response);
				editor1.commit();
				documentPojos = new ArrayList<>();
				try {
					JSONArray jsonArray = new JSONArray(response);
					for (int i = 0; i < jsonArray.length(); i++) {
						DocumentPojo remoteDocument = null;
						remoteDocument = gson.fromJson(jsonArray.get(i)
								.toString(), DocumentPojo.class);
						documentPojos.add(remoteDocument);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// The navigation here differs from the preview branch: value 2 opens the upload
				// screen and also sets level indicator 6.
				if (gotoActivity == 1) {
					Intent i = new Intent(context,
							PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 6;
					startActivity(i);
				} else if (gotoActivity == 2) {
					Intent ii = new Intent(MyQueueLevel3Activity.this,
							MyleadsUploadDocsActivity.class);
					E2EHelper.LEVEL_INDICATOR = 6;
					startActivity(ii);
				}

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if ((statusCode == 200) || (statusCode == 201)) {
				try {
					// Resets the document buttons on the shared upload screen; any failure is
					// ignored so that the cache update below still runs.
					CommonUploadDocActivity.makeFalseAllDocBtn(); 
				}catch (Exception e){
					
				}
				Editor prefEditor = getSharedPreferences("myleadsummary",
						Context.MODE_PRIVATE).edit();
				// The whole file is cleared and committed first so that no keys left from a
				// previous lead survive; the new summary and lead id are then written.
				prefEditor.clear();
				prefEditor.commit();
				prefEditor.putString("myleadsummarydata", response);
				prefEditor.putString("leadid", leadId);
				prefEditor.commit();

				// Clears the document-check flags kept for the previous lead.
				Editor highLightDocPref = getSharedPreferences("DocsCheck",
						Context.MODE_PRIVATE).edit();
				highLightDocPref.clear();
				highLightDocPref.commit();

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (url.contains(E2EConstants.GET_MACHINE_MANUFACTURER)) {

			getMachineManufactureList(url, response, statusCode);

		} else if (url.contains(E2EConstants.GET_MACHINE_DEALER)) {

			getMachineDealerName(url, response, statusCode);

		} else if (url.contains(E2EConstants.GET_MACHINE_MODEL)) {

			getMachineModelName(url, response, statusCode);

		} else if (url.contains(E2EConstants.GET_MACHINE_TYPE)) {

			getMachineListDetails(url, response, statusCode);

		} else if (url.endsWith("guarantorZipCode")) {
			getAreaByPinCodeGuarantorZipCode(url, response, statusCode);
		} else if (url.endsWith("coApplicant1ResidenceZipCode")) {
			getAreaByPinCodeCoApplicant1(url, response, statusCode);
		} else if (url.endsWith("zipCode")) {
			getAreaByPinCodeCoApplicant2(url, response, statusCode);
		} else if (url.endsWith("officeZipCode")) {
			getAreaByPinCodeOfficeArea(url, response, statusCode);
		} else if (url.endsWith("dealerPinCode")) {
			getAreaByPinCodeDealerArea(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {

			getAreaByPinCode(url, response, statusCode);

		} else if (url.contains(E2EConstants.EDIT_LEAD_UMEED)) {

			editLeadFlowMethod(url, response, statusCode);

		} else if (url.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
			uploadLeadStatusResponse(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_CITYS)) {
			extractDataFromCityJson(url, response, statusCode);
		} else if (url.contains(E2EConstants.GET_EMPLOYER_TOWN)) {
			employerTown(url, response, statusCode);
		}
	}

	/**
	 * Cities from the GET_CITYS reply, handed to the reference list adapter.
	 */
	private List<City> cities;
	public static String applicantName, applicantNumber;
	private MyListAdapter adapter;
	private ListView listAddApplicant;
	/**
	 * Backing list of reference rows. It stays null until the city reply arrives, and
	 * createJsonObject serialises it into "referenceDetails".
	 */
	private ArrayList<AddRefrencePojo> listRefrence;
	private CustomTextView tvAdd, tvMinus;

	/**
	 * Stores the parish key and then asks for that parish's towns; employerTown reads the key when
	 * the reply arrives, so a second call made before the first reply replaces the key.
	 */
	public void getTownApi(String id, String key) {
		this.key = key;
		ServerAPIWrapper.getEmployerTown(context, id);
	}

	private void extractDataFromCityJson(String url, String response,
			int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			try {
				Gson gson = new Gson();
				cities = gson.fromJson(response,
						new TypeToken<List<City>>() {
						}.getType());

				// Appends the reference section to the end of the field container.
				LayoutInflater inflator = getLayoutInflater();
				View referenceLayout = inflator.inflate(
						R.layout.add_reference_layout, null);
				parentLayout.addView(referenceLayout);
				AddRefrencePojo pojo = new AddRefrencePojo();
				pojo.setName("");
				pojo.setRelationship("");
				pojo.setHomePhoneNumber1("");
				pojo.setHomePhoneNumber2("");
				pojo.setHomePhoneAreaCode1("");
				pojo.setHomePhoneAreaCode2("");

				pojo.setWorkPhoneNumber1("");
				pojo.setWorkPhoneNumber2("");
				pojo.setWorkPhoneAreaCode1("");
				pojo.setWorkPhoneAreaCode2("");
				pojo.setAddressLine1("");
				pojo.setAddressLine2("");
				// The list starts empty, so no reference rows show until the add control is
				// pressed.
				listRefrence = new ArrayList<AddRefrencePojo>();

				adapter = new MyListAdapter(this, listRefrence, cities);
				listAddApplicant.setAdapter(adapter);

				// These controls live in the inflated section, so they can only be found after
				// addView above has placed it in the activity's view tree.
				tvAdd = (CustomTextView) findViewById(R.id.btnAdd);
				tvMinus = (CustomTextView) findViewById(R.id.btnMinus);
				tvAdd.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addDynamicLayout();
					}
				});
				tvMinus.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Removing from an empty list is skipped, so repeated presses on the minus
						// control do nothing once all rows are gone.
						if (listRefrence.isEmpty()) {
							return;
						}
						listRefrence.remove(listRefrence.size() - 1);
						adapter.notifyDataSetChanged();
						// The height is recomputed 600 ms later on this thread's looper, after the
						// adapter has been told the data changed.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								setListViewHeight(listAddApplicant);
							}
						}, 600);

					}
				});

			} catch (Exception e) {

				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}

	}

	/**
	 * Adds one reference row with every field set to "", then refreshes the list and resizes it
	 * after the same 600 ms delay.
	 */
	void addDynamicLayout() {

		AddRefrencePojo pojo = new AddRefrencePojo();
		pojo.setName("");
		pojo.setRelationship("");
		pojo.setHomePhoneNumber1("");
		pojo.setHomePhoneNumber2("");
		pojo.setHomePhoneAreaCode1("");
		pojo.setHomePhoneAreaCode2("");
		pojo.setWorkPhoneNumber1("");
		pojo.setWorkPhoneNumber2("");
		pojo.setWorkPhoneAreaCode1("");
		pojo.setWorkPhoneAreaCode2("");
		pojo.setAddressLine1("");
		pojo.setAddressLine2("");

		listRefrence.add(pojo);
		adapter.notifyDataSetChanged();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setListViewHeight(listAddApplicant);
			}
		}, 600);
	}

	/**
	 * Sizes the list so that every row shows at once. Each row is measured at the list's current
	 * width (EXACTLY) and with no height limit, and the heights are added together with the
	 * dividers between rows.
	 */
	private void setListViewHeight(ListView listView) {
		ListAdapter mAdapter = listView.getAdapter();

		int totalHeight = 0;
		final int desiredWidth = View.MeasureSpec.makeMeasureSpec(
				listView.getWidth(), View.MeasureSpec.EXACTLY);
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View mView = mAdapter.getView(i, null, listView);

			mView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

			totalHeight += mView.getMeasuredHeight();

		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For example, 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px. With no
		// rows, the total is minus one divider height.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Handles the reply to the lead edit. On success it reports the level status, posts the
	 * collected upload records tagged with the lead id, deletes the local document files, clears
	 * the fields and opens the screen chosen by levelName. Failures show alerts and some of them
	 * reset the request body.
	 */
	private void editLeadFlowMethod(String url, String response, int statusCode) {
		if (statusCode == 0) {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ "Couldn't establish internet connection.");
		} else if ((statusCode == 200) || (statusCode == 201)) {
			callUpdateLeadStatusApi();

			// listDoc is created in checkAndUploadFiles before any edit is sent, so on these paths
			// it is not null. The records are posted only when at least one upload succeeded.
			if (listDoc != null && listDoc.size() > 0) {
				// set tflex id
				for (ProfileIdentifications doc : listDoc) {
					// The records were created with an empty tflexId; each one gets the lead id
					// here, just before posting.
					doc.setTflexId(leadId);
				}
				ProfileIdentificationCreate create = new ProfileIdentificationCreate();
				create.setProfileIdentifications(listDoc);
				create.setLeadId(leadId);
				create.setDocumentStatus("completed");
				Gson gson = new Gson();
				String data = gson.toJson(create);
				ServerAPIWrapper.postUploadDocs(context, data);
			}
			documentPojos.clear();
			// Deletes the local copies listed in E2EHelper.LIST_OF_LEAD_DOCUMENTS and empties that
			// list.
			clearDocuments();
			listDoc.clear();
			// Clears the container, because the next screen and any return here rebuild the
			// fields.
			parentLayout.removeAllViewsInLayout();
			parentLayout.removeAllViews();
			E2EConstants.LEVEL_INDICATOR = 3;
			if (levelName.equals("level1")) {
				Toast.makeText(context,
						"Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT)
						.show();
				Intent ficoIntent = new Intent(context,
						MyQueueLevel1Activity.class);
				startActivity(ficoIntent);
			} else if (levelName.equals("level2")) {
				Toast.makeText(context,
						"Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT)
						.show();
				Intent levelTwoIntent = new Intent(context,
						MyQueueLevel2Activity.class);
				startActivity(levelTwoIntent);
			} else if (levelName.equals("leadSummary")) {
				Toast.makeText(context,
						"Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT)
						.show();

				// The submit path does not open the summary directly: it asks for the preview
				// documents with gotoActivity 1, and that reply opens PreviewDocumentActivity.
				gotoActivity = 1;
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("LeadId", leadId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString());

			}

		} else if (statusCode == 400) {
			try {
				String message = "One/more mandatory fields has an error\n";
                Map<String, String> map = new TreeMap<>();
				try {
					JSONObject jsonObject = new JSONObject(response);

					String message1 = jsonObject.getString("message");
					JSONObject jsonObject2 = jsonObject
							.getJSONObject("modelState");
					Iterator<String> iterator = jsonObject2.keys();
					String key = null;
					while (iterator.hasNext()) {
						key = iterator.next();

						try {
							if (key != null) {
								map.put(key, jsonObject2.getJSONArray(key)
										.get(0).toString());
							}
						} catch (JSONException e) {
							continue;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				for (String strKey : map.keySet()) {
					message = message + "\n* " + map.get(strKey);

				}

				for (int i = 0; i < 2; i++) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "" + message);
				}

			} catch (Exception e) {
			}

		} else if (statusCode == 404) {
			jsonObject = new JSONObject();
			try {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "\n" + statusCode
								+ "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		} else {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Rebuilds the shared dealer-area spinner list: a "Select" entry with an empty id first, then
	 * one entry per area with its id and value. For example, [{"id":"7","value":"North"}] gives
	 * [("", "Select"), ("7", "North")].
	 */
	private void getAreaByPinCodeDealerArea(String url, String response,
			int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			try {
				Gson gson = new Gson();
				dealerArea = gson.fromJson(response,
						new TypeToken<List<AreaPojo>>() {
						}.getType());
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				// Both branches leave only the placeholder in the list before the areas are added.
				if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {

					ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
				} else {
					ValidationHelper.dealerAreaPincodeWithId.clear();
					ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
				}
				for (AreaPojo pojo : dealerArea) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getValue());
					ValidationHelper.dealerAreaPincodeWithId.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				// If no dealer area is stored yet, the on-screen values are saved first, so that
				// the redraw below, which reads "LevelData", does not wipe what the user has
				// typed.
				String dealerZipcode = data.getString("dealerArea", "");
				editor.commit();
				if (dealerZipcode == null || dealerZipcode.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}
				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Does the same for the shared general area list when the request URL ends with "zipCode",
	 * guarding on the stored "area" value.
	 */
	private void getAreaByPinCodeCoApplicant2(String url, String response,
			int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			try {
				Gson gson = new Gson();
				areaByPinCode = gson.fromJson(response,
						new TypeToken<List<AreaPojo>>() {
						}.getType());
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {

					ValidationHelper.areaPinCodeListWithID.add(spinnerData);
				} else {
					ValidationHelper.areaPinCodeListWithID.clear();
					ValidationHelper.areaPinCodeListWithID.add(spinnerData);
				}
				for (AreaPojo pojo : areaByPinCode) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getValue());
					ValidationHelper.areaPinCodeListWithID.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				String spinnerArea = data.getString("area", "");
				editor.commit();
				if (spinnerArea == null || spinnerArea.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}
				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Does the same for the co-applicant residence list, guarding on "coApplicant1ResidenceArea".
	 */
	private void getAreaByPinCodeCoApplicant1(String url, String response,
			int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			try {
				Gson gson = new Gson();
				areaCoapplicantResidence = gson.fromJson(response,
						new TypeToken<List<AreaPojo>>() {
						}.getType());
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
						.isEmpty()) {

					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
							.add(spinnerData);
				} else {
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
							.clear();
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
							.add(spinnerData);
				}
				for (AreaPojo pojo : areaCoapplicantResidence) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getValue());
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
							.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				String coaplicantZipcode = data.getString(
						"coApplicant1ResidenceArea", "");
				editor.commit();
				if (coaplicantZipcode == null || coaplicantZipcode.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}
				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Does the same for the office area list, guarding on "officeArea".
	 */
	private void getAreaByPinCodeOfficeArea(String url, String response,
			int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			try {
				Gson gson = new Gson();
				areaOfficeArea = gson.fromJson(response,
						new TypeToken<List<AreaPojo>>() {
						}.getType());
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {

					ValidationHelper.officeareaPinCodeWithId.add(spinnerData);
				} else {
					ValidationHelper.officeareaPinCodeWithId.clear();
					ValidationHelper.officeareaPinCodeWithId.add(spinnerData);
				}
				for (AreaPojo pojo : areaOfficeArea) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getValue());
					ValidationHelper.officeareaPinCodeWithId.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				String officeZipcode = data.getString("officeArea", "");
				editor.commit();
				if (officeZipcode == null || officeZipcode.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}
				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * The last area lists received from the server for each address group; only their entries are
	 * copied into the ValidationHelper lists.
	 */
	private List<AreaPojo> areaOfficeArea, dealerArea, areaGuarantore,
			areaCoapplicantResidence;

	/**
	 * Does the same for the guarantor area list, guarding on "guarantorArea".
	 */
	private void getAreaByPinCodeGuarantorZipCode(String url, String response,
			int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			try {
				Gson gson = new Gson();
				areaGuarantore = gson.fromJson(response,
						new TypeToken<List<AreaPojo>>() {
						}.getType());
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {

					ValidationHelper.areaForGuarantorPinCodeWIthID
							.add(spinnerData);
				} else {
					ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
					ValidationHelper.areaForGuarantorPinCodeWIthID
							.add(spinnerData);
				}

				for (AreaPojo pojo : areaGuarantore) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getValue());
					ValidationHelper.areaForGuarantorPinCodeWIthID
							.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				String guarantorZipcode = data.getString("guarantorArea", "");
				editor.commit();
				if (guarantorZipcode == null || guarantorZipcode.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}
				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Generic pin-code reply; the static HomeActivity.AREA_PIN_CODE chooses the target list: 1
	 * general, 2 co-applicant residence, 3 guarantor, 4 office, 5 dealer. Any other value leaves
	 * everything unchanged.
	 */
	private void getAreaByPinCode(String url, String response, int statusCode) {
		if (HomeActivity.AREA_PIN_CODE == 1) {
			if ((statusCode == 200) || (statusCode == 201)) {
				try {
					Gson gson = new Gson();
					areaByPinCode = gson.fromJson(response,
							new TypeToken<List<AreaPojo>>() {
							}.getType());
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {

						ValidationHelper.areaPinCodeListWithID.add(spinnerData);
					} else {
						ValidationHelper.areaPinCodeListWithID.clear();
						ValidationHelper.areaPinCodeListWithID.add(spinnerData);
					}
					for (AreaPojo pojo : areaByPinCode) {
						GenericSpinnerData spinnerData1 = new GenericSpinnerData();
						spinnerData1.setId(pojo.getId());
						spinnerData1.setName(pojo.getValue());
						ValidationHelper.areaPinCodeListWithID
								.add(spinnerData1);
					}
					SharedPreferences data = getSharedPreferences(
							"LevelData",
							Context.MODE_PRIVATE);
					Editor editor = data.edit();
					String key = data.getString("area", "");
					// Unlike the field-specific handlers, this always saves the on-screen values
					// and then removes the stored area, so the redraw finds no area value left
					// over from the previous pin code's list.
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
					editor.remove("area");
					editor.commit();
					DataInitializerHelper.setDataToView(data, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, "myleads");

				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		} else if (HomeActivity.AREA_PIN_CODE == 2) {
			if ((statusCode == 200) || (statusCode == 201)) {
				try {
					Gson gson = new Gson();
					areaCoapplicantResidence = gson.fromJson(response,
							new TypeToken<List<AreaPojo>>() {
							}.getType());
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
							.isEmpty()) {

						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
								.add(spinnerData);
					} else {
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
								.clear();
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
								.add(spinnerData);
					}
					for (AreaPojo pojo : areaCoapplicantResidence) {
						GenericSpinnerData spinnerData1 = new GenericSpinnerData();
						spinnerData1.setId(pojo.getId());
						spinnerData1.setName(pojo.getValue());
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId
								.add(spinnerData1);
					}
					SharedPreferences data = getSharedPreferences(
							"LevelData",
							Context.MODE_PRIVATE);
					Editor editor = data.edit();
					String key = data.getString("coApplicant1ResidenceArea", "");
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
					editor.remove("coApplicant1ResidenceArea");
					editor.commit();

					DataInitializerHelper.setDataToView(data, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, "myleads");

				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		} else if (HomeActivity.AREA_PIN_CODE == 3) {
			if ((statusCode == 200) || (statusCode == 201)) {
				try {
					Gson gson = new Gson();
					areaGuarantore = gson.fromJson(response,
							new TypeToken<List<AreaPojo>>() {
							}.getType());
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.areaForGuarantorPinCodeWIthID
							.isEmpty()) {

						ValidationHelper.areaForGuarantorPinCodeWIthID
								.add(spinnerData);
					} else {
						ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
						ValidationHelper.areaForGuarantorPinCodeWIthID
								.add(spinnerData);
					}

					for (AreaPojo pojo : areaGuarantore) {
						GenericSpinnerData spinnerData1 = new GenericSpinnerData();
						spinnerData1.setId(pojo.getId());
						spinnerData1.setName(pojo.getValue());
						ValidationHelper.areaForGuarantorPinCodeWIthID
								.add(spinnerData1);
					}
					SharedPreferences data = getSharedPreferences(
							"LevelData",
							Context.MODE_PRIVATE);
					Editor editor = data.edit();
					String key = data.getString("guarantorArea", "");
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
					editor.remove("guarantorArea");
					editor.commit();
					DataInitializerHelper.setDataToView(data, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, "myleads");

				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		} else if (HomeActivity.AREA_PIN_CODE == 4) {
			if ((statusCode == 200) || (statusCode == 201)) {
				try {
					Gson gson = new Gson();
					areaOfficeArea = gson.fromJson(response,
							new TypeToken<List<AreaPojo>>() {
							}.getType());
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {

						ValidationHelper.officeareaPinCodeWithId
								.add(spinnerData);
					} else {
						ValidationHelper.officeareaPinCodeWithId.clear();
						ValidationHelper.officeareaPinCodeWithId
								.add(spinnerData);
					}
					for (AreaPojo pojo : areaOfficeArea) {
						GenericSpinnerData spinnerData1 = new GenericSpinnerData();
						spinnerData1.setId(pojo.getId());
						spinnerData1.setName(pojo.getValue());
						ValidationHelper.officeareaPinCodeWithId
								.add(spinnerData1);
					}
					SharedPreferences data = getSharedPreferences(
							"LevelData",
							Context.MODE_PRIVATE);
					Editor editor = data.edit();
					String key = data.getString("officeArea", "");
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
					editor.remove("officeArea");
					editor.commit();
					DataInitializerHelper.setDataToView(data, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, "myleads");

				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		} else if (HomeActivity.AREA_PIN_CODE == 5) {
			if ((statusCode == 200) || (statusCode == 201)) {
				try {
					Gson gson = new Gson();
					dealerArea = gson.fromJson(response,
							new TypeToken<List<AreaPojo>>() {
							}.getType());
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {

						ValidationHelper.dealerAreaPincodeWithId
								.add(spinnerData);
					} else {
						ValidationHelper.dealerAreaPincodeWithId.clear();
						ValidationHelper.dealerAreaPincodeWithId
								.add(spinnerData);
					}
					for (AreaPojo pojo : dealerArea) {
						GenericSpinnerData spinnerData1 = new GenericSpinnerData();
						spinnerData1.setId(pojo.getId());
						spinnerData1.setName(pojo.getValue());
						ValidationHelper.dealerAreaPincodeWithId
								.add(spinnerData1);
					}
					SharedPreferences data = getSharedPreferences(
							"LevelData",
							Context.MODE_PRIVATE);
					Editor editor = data.edit();
					String key = data.getString("dealerArea", "");
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
					editor.remove("dealerArea");
					editor.commit();
					DataInitializerHelper.setDataToView(data, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, "myleads");

				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		}

	}

	/**
	 * Saves the level data and fills the office address from the residence
	 * address when the business office type is RCO.
	 */
	@SuppressWarnings("unchecked")
	private void getMachineListDetails(String url, String response,
			int statusCode) {
		try {
			SharedPreferences data = getSharedPreferences(
					"LevelData", Context.MODE_PRIVATE);
			boolean showEdit = false;
			Editor editor = data.edit();
			// Reads the office type before saving so that a change made on screen can be detected.
			// For example, "Owned" stored and "Rented" now on screen sets showEdit.
			String key = data.getString("businessOfficeType", "");
			if (key != null && key.equalsIgnoreCase("")) {
				SaveDataHelper.save(data, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, null, null);
				key = data.getString("businessOfficeType", "");
			} else {
				SaveDataHelper.save(data, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, null, null);
				String value = data.getString("businessOfficeType", "");
				if (!key.equalsIgnoreCase(value)) {
					showEdit = true;
				}

			}

			// For a Residence Cum Office type, each office field that is still empty is copied
			// from the matching residence field; office fields already filled keep their values.
			if (data.getString("businessOfficeType", "").equalsIgnoreCase(
					"Residence Cum Office (RCO)")) {

				String address = data.getString("addressLine1", "");

				String address1 = data.getString("officeAddressLine1", "");

				if (address1 != null && address1.equalsIgnoreCase("")) {
					editor.putString("officeAddressLine1", address);
				}
				String address2 = data.getString("addressLine2", "");

				String address12 = data.getString("officeAddressLine2", "");

				if (address12 != null && address12.equalsIgnoreCase("")) {
					editor.putString("officeAddressLine2", address2);
				}
				String area = data.getString("area", "");

				String officeArea = data.getString("officeArea", "");

				// The residence area is stored as an id, so it is turned into its display name
				// through the "area" spinner list. For example, area "12" with the entry ("12",
				// "Downtown") gives "Downtown" for officeArea. If no entry matches, the name stays
				// "".
				ArrayList<GenericSpinnerData> list = (ArrayList<GenericSpinnerData>) ValidationHelper.spinnerMap
						.get("area");
				String areaName = "";
				if (list != null)
				for (GenericSpinnerData pojo : list) {
					if (pojo.getId().equalsIgnoreCase(area)
							&& !pojo.getName().equalsIgnoreCase("Select")) {
						areaName = pojo.getName();
					}
				}
				if (officeArea != null && officeArea.equalsIgnoreCase("")) {
					editor.putString("officeArea", areaName);
				}
				String landMark = data.getString("landMark", "");

				String officeLandMark = data.getString("officeLandMark", "");

				if (officeLandMark != null && officeLandMark.equalsIgnoreCase("")) {
					editor.putString("officeLandMark", landMark);
				}
				String city = data.getString("city", "");

				String officeCity = data.getString("officeCity", "");

				if (officeCity != null && officeCity.equalsIgnoreCase("")) {
					editor.putString("officeCity", city);
				}
				String state = data.getString("state", "");

				String officeState = data.getString("officeState", "");

				if (officeState != null && officeState.equalsIgnoreCase("")) {
					editor.putString("officeState", state);
				}
				String zipCode = data.getString("zipCode", "");

				String officeZipCode = data.getString("officeZipCode", "");

				if (officeZipCode != null && officeZipCode.equalsIgnoreCase("")) {
					editor.putString("officeZipCode", zipCode);
				}
			} else {
				// Office type unchanged and not RCO: fields that are already empty are written as
				// empty again, so every office value stays as it was.
				if (!showEdit) {

					String address1 = data.getString("officeAddressLine1", "");

					if (address1 != null && address1.equalsIgnoreCase("")) {
						editor.putString("officeAddressLine1", "");
					}
					String address12 = data.getString("officeAddressLine2", "");

					if (address12 != null && address12.equalsIgnoreCase("")) {
						editor.putString("officeAddressLine2", "");
					}
					String officeArea = data.getString("officeArea", "");

					if (officeArea != null && officeArea.equalsIgnoreCase("")) {
						editor.putString("officeArea", "");
					}
					String officeLandMark = data.getString("officeLandMark", "");

					if (officeLandMark != null
							&& officeLandMark.equalsIgnoreCase("")) {
						editor.putString("officeLandMark", "");
					}
					String officeCity = data.getString("officeCity", "");

					if (officeCity != null && officeCity.equalsIgnoreCase("")) {
						editor.putString("officeCity", "");
					}
					String officeState = data.getString("officeState", "");

					if (officeState != null && officeState.equalsIgnoreCase("")) {
						editor.putString("officeState", "");
					}
					String officeZipCode = data.getString("officeZipCode", "");

					if (officeZipCode != null
							&& officeZipCode.equalsIgnoreCase("")) {
						editor.putString("officeZipCode", "");
					}
				} else {

					// The office type changed to a type other than RCO, so all seven office fields
					// are cleared.
					editor.putString("officeAddressLine1", "");

					editor.putString("officeAddressLine2", "");

					editor.putString("officeArea", "");

					editor.putString("officeLandMark", "");

					editor.putString("officeCity", "");

					editor.putString("officeState", "");

					editor.putString("officeZipCode", "");
				}
			}
			editor.commit();
			DataInitializerHelper.setDataToView(data, TAG, context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList, null, "addleads");

		} catch (Exception e) {
			Log.e(TAG, "Error while updating office details", e);
		}
	}

	/**
	 * Rebuilds the shared model list with a "Select" placeholder followed by each model's id and
	 * name. The on-screen values are saved first only when no dealer name is stored.
	 */
	public void getMachineModelName(String url, String response, int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			try {
				Gson gson = new Gson();
				machineModelNameList = gson.fromJson(response,
						new TypeToken<List<MachineModelName>>() {
						}.getType());
				;
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.machineModelNameListWithid.isEmpty()) {

					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				} else {
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				}

				for (MachineModelName pojo : machineModelNameList) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getMachineModelName());
					ValidationHelper.machineModelNameListWithid
							.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				String dealerName = data.getString("dealerName", "");
				editor.commit();
				if (dealerName == null || dealerName.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}

				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * 
	 * method to get machine dealer name List
	 */
	@SuppressWarnings("unchecked")
	public void getMachineDealerName(String url, String response, int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {

			try {
				Gson gson = new Gson();
				machineDealerNameList = gson.fromJson(response,
						new TypeToken<List<MachineDealerNamePojo>>() {
						}.getType());
				;
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {

					ValidationHelper.machineDealerNameListWithid
							.add(spinnerData);
					ValidationHelper.machineModelNameListWithid
							.add(spinnerData);
				} else {
					ValidationHelper.machineDealerNameListWithid.clear();
					ValidationHelper.machineDealerNameListWithid
							.add(spinnerData);
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid
							.add(spinnerData);
				}

				for (MachineDealerNamePojo pojo : machineDealerNameList) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getMachineDealerName());
					ValidationHelper.machineDealerNameListWithid
							.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				String dealerName = data.getString("dealerName", "");
				editor.commit();
				if (dealerName == null || dealerName.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}

				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * 
	 * method to get machine Manufacture List
	 */
	public void getMachineManufactureList(String url, String response,
			int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {

			try {
				Gson gson = new Gson();
				machineManufactureList = gson.fromJson(response,
						new TypeToken<List<MachineManufacturePojo>>() {
						}.getType());
				;
				GenericSpinnerData spinnerData = new GenericSpinnerData();
				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.machineManufactureListWithId.isEmpty()) {

					ValidationHelper.machineManufactureListWithId
							.add(spinnerData);
					ValidationHelper.machineDealerNameListWithid
							.add(spinnerData);
					ValidationHelper.machineModelNameListWithid
							.add(spinnerData);
				} else {
					ValidationHelper.machineManufactureListWithId.clear();
					ValidationHelper.machineManufactureListWithId
							.add(spinnerData);
					ValidationHelper.machineDealerNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineDealerNameListWithid
							.add(spinnerData);
					ValidationHelper.machineModelNameListWithid
							.add(spinnerData);
				}

				for (MachineManufacturePojo pojo : machineManufactureList) {
					GenericSpinnerData spinnerData1 = new GenericSpinnerData();
					spinnerData1.setId(pojo.getId());
					spinnerData1.setName(pojo.getManufacturer());
					ValidationHelper.machineManufactureListWithId
							.add(spinnerData1);
				}
				SharedPreferences data = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				Editor editor = data.edit();
				String manufacturer = data.getString("manufacturer", "");
				editor.commit();
				if (manufacturer == null || manufacturer.equals("")) {
					SaveDataHelper.save(data, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, null, null, null);
				}

				DataInitializerHelper.setDataToView(data, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, null, "myleads");
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Method to display confirmation dialog to move to dashboard
	 */
	private void confirmationAlertBox() {
		AlertDialog.Builder builder = E2EHelper
				.defaultDialog(context,"Are you sure you want to go to dashboard ?");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						getSharedPreferences("LevelData", MODE_PRIVATE).edit()
								.clear().commit();
						getSharedPreferences("L3", Context.MODE_PRIVATE)
								.edit().clear().commit();
						Intent intent = new Intent(context, HomeActivity.class);
						clearDocuments();
						startActivity(intent);
					}

				});

		AlertDialog alert = builder.create();
		// A ColorDrawable of 0 is fully transparent, so only the dialog's own layout shows.
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// Window features must be requested before the dialog installs its content, which happens
		// when show is called, so this comes before show.
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.show();
	}

	/**
	 * Deletes each file path listed in E2EHelper.LIST_OF_LEAD_DOCUMENTS and then empties that
	 * list. An exception, such as a null path, stops the loop, and the list is then not cleared.
	 */
	private void clearDocuments() {
		try {
			List<UploadDocumentPojo> listDocument = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
			for (int i = 0; i < listDocument.size(); i++) {
				UploadDocumentPojo documentPojo = listDocument.get(i);
				List<IdentificationDocType> identificationDocTypes = documentPojo
						.getIdentificationDocTypes();
				for (IdentificationDocType type : identificationDocTypes) {
					File file = new File(type.getFilePath());
					file.delete();
				}
			}
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}

	}

	/**
	 * Validates and saves the level data, then uploads the first pending
	 * document or, when there is none, sends the lead to the server.
	 */
	private void checkAndUploadFiles() {
		// Both checks must pass: first the required fields, then the format of each value; a
		// failure stops here and nothing is saved or sent.
		if (DataValidateHelper
				.validateRequiredFields(TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, getLayoutInflater())) {
			if (DataValidateHelper.validateData(false, TAG, context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList, getLayoutInflater())) {
				// Saving into "LevelData" must come before createJsonObject, which reads the field
				// values from there.
				SaveDataHelper.save(
						getSharedPreferences("LevelData", MODE_PRIVATE), TAG,
						context, parentLayout, dynamicTextViewList,
						dynamicViewList, dynamicCustFieldList, null, null, null);

				// listDoc is created once and kept across submits. It collects the uploaded file
				// records that editLeadFlowMethod posts after the lead is saved, and
				// setDataForUploadDoucment needs it to be non-null.
				if (listDoc == null) {
					listDoc = new ArrayList<>();
				}

				// Attaches the picked files to their queue entries; deleteNullObjects then drops
				// the entries without files, so the queue holds only the documents that need
				// uploading.
				getListOfDocument();
				deleteNullObjects();

				if (documentPojos != null && documentPojos.size() > 0) {

					// Only the head is posted here. Each upload reply removes the head and posts
					// the next one, and the lead is sent after the last. For example, 3 documents
					// make 3 chained uploads followed by one edit request.
					for (DocumentPojo documentPojo : documentPojos) {
						ServerAPIWrapper.postPayerDocuments(context,
								documentPojo.getFile());
						break;
					}
				} else {
					createJsonObject();
					callToServerForOtp();
				}

			}
		}
	}

	private boolean isDataEdited() {

		SharedPreferences afterEditData = context.getSharedPreferences(
				"LevelData", MODE_PRIVATE);
		SharedPreferences beforeEditData = context.getSharedPreferences(
				"BeforeLevelData", MODE_PRIVATE);
		for (CustomField customField : dynamicCustFieldList) {
			try {
				String beforeEditDataString = beforeEditData.getString(
						customField.getLabelId(), "");
				String afterEditDataString = afterEditData.getString(
						customField.getLabelId(), "");

				if (beforeEditDataString.equals(afterEditDataString)) {
					return true;
				}
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

		}
		return false;
	}

	/**
	 * Removes queue entries with no file list. The iterator's remove is used so that deleting
	 * while looping does not throw ConcurrentModificationException.
	 */
	private void deleteNullObjects() {
		Iterator<DocumentPojo> itr = documentPojos.iterator();
		while (itr.hasNext()) {
			DocumentPojo documentPojo = itr.next();
			List<File> list = documentPojo.getFile();
			if (list == null) {
				itr.remove();

			}
		}
	}

	/**
	 * Builds the edit request. It starts from the cached lead JSON, unwrapping "leadData" when
	 * present and dropping "ApplicationNumber". Each level-three field from "LevelData" is written
	 * over it, and the result is wrapped in an envelope that repeats the key lead values at the
	 * top level.
	 */
	private void createJsonObject() {

		SharedPreferences memberShipData = getSharedPreferences("LevelData",
				MODE_PRIVATE);

		jsonObject = new JSONObject();
		// Besides returning the cached JSON, each call also refreshes levelData.
		getDataFromViewLead();
		JSONObject jsonObject1 = null;
		try {
			jsonObject1 = new JSONObject(getDataFromViewLead());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonObject1 = new JSONObject(getDataFromViewLead());
			if (jsonObject1.has("leadData")) {
				jsonObject1 = jsonObject1.getJSONObject("leadData");
				jsonObject1.remove("ApplicationNumber");

			}
		} catch (Exception e) {

		}
		// Values are taken from the level-3 field list, read from the "LevelData" preferences.
		List<CustomField> customField = UmeedLevelSeparateHelper.customFieldLevel3;

		for (CustomField field : customField) {
			try {
				String labelVal = memberShipData.getString(
						field.getLabelId(), "");
				// Matches values of the form dd-dd-dddd, such as "05-11-1990", which are passed
				// through DateHelper.dateFormater. A value like "5-11-1990" does not match and is
				// stored as typed.
				if (labelVal.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
					SaveDataHelper.createJsonObject(field.getLabelId(),
							DateHelper.dateFormater(labelVal), field,
							jsonObject1);
				} else {
					SaveDataHelper.createJsonObject(field.getLabelId(),
							labelVal, field, jsonObject1);
				}
				// If the lead JSON has no "ApplicationStatus", this throws and is caught for that
				// field alone; the field has already been written above.
				MyleadsSummaryActivity.myAppStatus = jsonObject1
						.getString("ApplicationStatus");

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

		}

		try {
			jsonObject = new JSONObject();
			jsonObject1.remove("ApplicationNumber");
			// The top-level object is rebuilt here, so any earlier content of jsonObject is
			// dropped.
			jsonObject.put("validationContext", "test");
			jsonObject.put("id", leadId);
			Gson gson = new GsonBuilder().create();
			// Each reference row becomes one element of "referenceDetails" in the lead data.
			JsonArray myCustomArray = gson.toJsonTree(listRefrence)
					.getAsJsonArray();

			try {
				// Copies the lower-case "middleName" into a "MiddleName" key inside the lead data;
				// a missing key only skips this copy.
				if (jsonObject1.getString("middleName") != null) {
					jsonObject1.put("MiddleName", jsonObject1.getString("middleName"));

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			jsonObject1.put("referenceDetails", myCustomArray);
			jsonObject.put("leadData", jsonObject1);
			jsonObject.put("productId", jsonObject1.get("productId"));
			jsonObject.put("subproductId", jsonObject1.get("subproductId"));

			jsonObject.put("productName", "");
			jsonObject.put("subproductName", "");
			jsonObject.put("branchId", jsonObject1.getString("branchId"));
			jsonObject.put("branchName", jsonObject1.getString("branchName"));

			// Each getString throws when its key is missing, and the outer catch then stops the
			// remaining puts. "leadData" is already in place by then, but the later top-level keys
			// are not.
			jsonObject.put("FirstName", jsonObject1.getString("firstName"));
			jsonObject.put("MiddleName", jsonObject1.getString("middleName"));
			jsonObject.put("LastName", jsonObject1.getString("lastName"));
			jsonObject.put("PrimaryMobileNumber", jsonObject1.getString("mobileNo"));
			jsonObject.put("PrimaryEMail", jsonObject1.getString("email"));
			jsonObject.put("dateOfBirth", jsonObject1.getString("dateOfBirth"));
			// JSONObject.NULL sends an explicit null; putting a plain null would remove the key
			// instead.
			jsonObject.put("ContactId", JSONObject.NULL);
			jsonObject.put("WorkFlowName", jsonObject1.getString("WorkFlowName"));
			jsonObject.put("TRN", jsonObject1.getString("trn"));
			jsonObject.put("AccountNumber", "");
			jsonObject.put("latitude", 0.0);
			jsonObject.put("longitude", 0.0);
			jsonObject.put("ProductGroupId", jsonObject1.getString("ProductGroupId"));
			jsonObject.put("regionId", JSONObject.NULL);
			jsonObject.put("contactId", JSONObject.NULL);
			jsonObject.put("customId", JSONObject.NULL);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the cached lead JSON ("" when none) and stores it in levelData as a side effect.
	 */
	private String getDataFromViewLead() {

		SharedPreferences data = getSharedPreferences("myleadsummary",
				Context.MODE_PRIVATE);
		String prefsData = data.getString("myleadsummarydata", "");
		levelData = prefsData;
		return prefsData;
	}

	/**
	 * For each document type from the upload screen, finds the queue entry whose type name equals
	 * the type's identification id and attaches its files. Each non-blank path replaces the
	 * entry's file list with a one-file list, so the last non-blank path wins. For example, paths
	 * "a.jpg" and "b.jpg" leave [b.jpg].
	 */
	public void getListOfDocument() {

		try {
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType dType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

					for (DocumentPojo documentPojo : documentPojos) {

						if (dType.getIdentificationId().equals(
								documentPojo.getProfileIdentificationTypeName())) {

							for (com.solvavel.e2e.uploadDoc.DocumentPojo file : dType
									.getListOfFiles()) {
								if (!file.getFilePath().trim().isEmpty()) {
									File sourceFile = new File(
											file.getFilePath());
									List<File> fileList = new ArrayList<>();
									fileList.add(sourceFile);
									documentPojo.setFile(fileList);

								}
							}

						}
					}

				}

			}
		} catch (Exception e) {

			Log.e(TAG, "error while fetching document", e);
		}

	}

	/**
	 * Adds one upload record to listDoc, using the same id as both the document type and the
	 * identification type. The tflexId is left blank until editLeadFlowMethod sets the lead id.
	 * listDoc must already exist.
	 */
	public void setDataForUploadDoucment(String filename, String path,
			String DocTypeID, int countOfListSize) {
		List<ProfileIdentifications> profileIdentifications = new ArrayList<>();
		ProfileIdentifications identification = new ProfileIdentifications();

		identification.setDeferredTillDate("");
		identification.setIsDeferred("false");
		identification.setIsWavedOff("false");
		identification.setIdentificationDocTypeId(DocTypeID);
		identification.setIdentificationTypeId(DocTypeID);
		identification.setId("");
		identification.setFileName(filename);
		identification.setPath(path);
		identification.setIsDelete("false");
		identification.setTflexId("");

		listDoc.add(identification);
	}

	/**
	 * Handles one document upload reply. On success it reads the stored file name and path,
	 * records them against the queue head, removes the head and posts the next document. Once the
	 * queue is empty it builds and sends the lead edit. A success reply with an already empty
	 * queue does nothing.
	 */
	private void uploadImageAndDocument(String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ "Couldn't establish internet connection.");
		} else if ((statusCode == 200) || (statusCode == 201)) {
			if (documentPojos != null && documentPojos.size() > 0) {
				ContractPaymentDoc doc = null;
				try {
					// A reply without "fileName" or "path" makes getString throw, so doc is set to
					// null in the catch.
					JSONObject jsonArray = new JSONObject(response);

					doc = new ContractPaymentDoc();
					if (jsonArray.getString("fileName") == null) {
						doc.setFileName("");
					} else {
						doc.setFileName(jsonArray.getString("fileName"));
					}

					if (jsonArray.getString("path") == null) {
						doc.setPath("");
					} else {
						doc.setPath(jsonArray.getString("path"));
					}

				} catch (Exception e) {
					Log.e(TAG,
							"Error while converting json contract doc object to java object");
					doc = null;
				}

				try {

					// The head is removed even when the response could not be parsed. In that case
					// doc is null and nothing is recorded for it, but the next upload is still
					// posted.
					DocumentPojo documentPojo = documentPojos.get(0);
					documentPojos.remove(0);
					if (doc != null) {
						setDataForUploadDoucment(doc.getFileName(),
								doc.getPath(),
								documentPojo.getProfileIdentificationTypeId(),
								1);
					}

					// Posts only the new head, if there is one; its reply comes back here and
					// continues the chain.
					for (DocumentPojo nextDocument : documentPojos) {
						ServerAPIWrapper.postPayerDocuments(this,
								nextDocument.getFile());
						break;
					}
				} catch (Exception e1) {

					Log.e(TAG, "error while creating json object for id doc", e1);
				}
				// For example, with one document left, it is removed here, nothing more is posted,
				// and the edit request is built and sent.
				if (documentPojos.isEmpty()) {
					createJsonObject();
					callToServerForOtp();
				}

			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		}

	}

	/**
	 * Reports the "ProspectLevel3Submitted" status with today's date for the lead id set in
	 * onCreate; uploadLeadStatusResponse handles the reply.
	 */
	private void callUpdateLeadStatusApi(){
		// Skipped when the static lead id (this screen's lead, set in onCreate) is empty. The
		// status is then never reported.
		if(!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic) ){
			ServerAPIWrapper.updateLeadStatus(this, AppUtils
					.createJsonForUpdateLeadStatus("ProspectLevel3Submitted","","",DateHelper.currentDate(),"",AddLeadLevelOneDynamicActivity.leadIDStatic));
		}
		
	}
	/**
	 * Limits the fallback status request to one per activity instance, so a 400 reply to the
	 * fallback itself does not send it again.
	 */
	private boolean callOnce = false;
	/**
	 * A successful status reply needs no action. A 400 reply sends the "AppliedLoggedIn" status
	 * once, if a lead id is set. Other failures show an alert and reset the request body.
	 */
	private void uploadLeadStatusResponse(String url, String response, int statusCode) {
		if (statusCode == 0) {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ "Couldn't establish internet connection.");
		} else if ((statusCode == 200) || (statusCode == 201)) {


		} else if (statusCode == 400) {
			try {

				if(!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)){
					if(!callOnce){
						callOnce=true;
						ServerAPIWrapper.updateLeadStatus(this, AppUtils
								.createJsonForUpdateLeadStatus("AppliedLoggedIn","","",
										DateHelper.currentDate(),"",AddLeadLevelOneDynamicActivity.leadIDStatic));
					}
				}

			} catch (Exception e) {
			}

		} else if (statusCode == 404) {
			jsonObject = new JSONObject();
			try {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "\n" + statusCode
								+ "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		} else {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		}
	}

	
	/**
	 * Turns the town reply into dropdown options, with each town's id as label and name as value,
	 * registered under the town key that matches the stored parish key. For example,
	 * "referenceTwoParish" gives "referenceTwoTown". Any other parish key gives the key "".
	 */
	private void employerTown(String url, String response, int statusCode) {
		if ((statusCode == 200) || (statusCode == 201)) {
			Gson gSon = new Gson();
			List<EmployerTownResponse> list = gSon.fromJson(response, new TypeToken<List<EmployerTownResponse>>() {
			}.getType());
			ArrayList<Options> optionList = new ArrayList<>();

			DropdownArrayPojo pojo = new DropdownArrayPojo();

			String key1 = "";
			if (key.equalsIgnoreCase("referenceOneParish"))
				key1 = "referenceOneTown";
			else if (key.equalsIgnoreCase("referenceTwoParish"))
				key1 = "referenceTwoTown";
			else if (key.equalsIgnoreCase("referenceThreeParish"))
				key1 = "referenceThreeTown";

			pojo.setKey(key1);
			for (EmployerTownResponse city : list) {
				Options op = new Options();
				op.setLabel(city.getId());
				op.setValue(city.getName());
				optionList.add(op);
			}
			pojo.setData(optionList);
			// Registers the options in the shared dropdown data before the spinner reads them
			// back.
			FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(pojo);

			setEmployerTownDataOnSpinner(key1);
		}
	}

	/**
	 * Fills the spinner whose tag equals the key. When the master dropdown map has an entry for
	 * the key, the list is fetched again through UmeedLevelSeparateHelper.getDropDownData; a
	 * missing or empty list leaves the spinner unchanged.
	 */
	private void setEmployerTownDataOnSpinner(String key) {

		Fields fields = new Fields();
		fields.setKey(key);

		ArrayList<Options> arrayList = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
		if (arrayList != null) {

			arrayList = UmeedLevelSeparateHelper.getDropDownData(fields, key, null);

		}
		if (arrayList != null && arrayList.size() > 0) {

			UmeedGenericAdapter cityAdapter = new UmeedGenericAdapter(context, arrayList);
			Spinner spinner = (Spinner) parentLayout.findViewWithTag(key);
			spinner.setAdapter(cityAdapter);
			spinner.setClickable(true);
			spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
