/*
 * Runs the third and last form page of a new lead: it builds the fields from lists shared with
 * UmeedLevelSeparateHelper, restores their values from the "LevelData" preferences, and writes
 * them back through SaveDataHelper. Each level button goes through saveAndGo, which validates,
 * saves, stores the target in levelName and starts a chain driven by onTaskCompleted. Each picked
 * document is posted in turn, then the lead JSON is merged into the stored lead summary and sent
 * with editLeadUmeed. leadSaved then updates the status, posts the uploaded document records and
 * opens the chosen screen. documentPojos, listDoc and levelName carry state across these
 * asynchronous replies, and starting another save resets the first two. Town spinners and
 * pin-location fields are filled by replies that come through the same callbacks.
 */
package com.solvavel.e2e.activity;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.solvavel.commons.pojo.EmployerTownResponse;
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
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level 3 of a new lead. The form is built from UmeedLevelSeparateHelper's level-3 lists (filled by
 * level 1's createViews) and kept in "LevelData". Saving uploads the picked documents one at a
 * time, sends the lead to editLead, then moves it to "ProspectLevel3Submitted" and records the
 * uploaded documents. Parish spinners load their towns; pin-location fields are filled from
 * TagLocationActivity.
 */
public class AddLeadLevelThreeDynamicActivity extends Activity implements OnTaskCompleted {

	/**
	 * The last location tagged on this screen. UploadDocumentsE2EActivity sends it as the
	 * geo-location of the lead's documents.
	 */
	public static double getLatitude, getLongitude;

	/** Pin-location field tags, by request code 100 + index (see UmeedLevelSeparateHelper). */
	private static final String[] PIN_LOCATION_TAGS = { "employerDetailsPinLocation",
			"addressDetailsPinLocation", "previousAddressPinLocation", "otherDetailspinLocation",
			"referenceOnepinLocation", "referenceTwoPinLocation", "referenceThreePinLocation" };
	/**
	 * Matches two digits, two digits and four digits joined by hyphens, as in a dd-MM-yyyy value;
	 * String.matches anchors the pattern at both ends, so sendLead reformats only values that
	 * match as a whole.
	 */
	private static final String DATE_PATTERN = "([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])";
	private final String TAG = "Add Leads-3";

	private Context context;
	private ToggleButton logOut;
	private Button backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private Button levelOneButton, levelTwoButton, uploadDocsButton, saveDataButton;
	private ImageView myBankLogo;
	private LinearLayout parentLayout;
	private SharedPreferences sharedpreferences;

	/**
	 * These three lists are passed together to every helper call; setLevel3Layout swaps these
	 * empty lists for UmeedLevelSeparateHelper's own level-3 lists when they exist, so both sides
	 * then hold the same list objects.
	 */
	private List<TextView> dynamicTextViewList = new ArrayList<>();
	private List<Object> dynamicViewList = new ArrayList<>();
	private List<CustomField> dynamicCustFieldList = new ArrayList<>();
	/**
	 * Request body for editLead; sendLead rebuilds it from the stored lead summary on every save.
	 */
	private JSONObject jsonObject = new JSONObject();
	/** Documents still to upload; the head is the one in flight. */
	private List<DocumentPojo> documentPojos = new ArrayList<>();
	/** Uploaded documents, recorded for the lead once editLead succeeds. */
	private List<ProfileIdentifications> listDoc = new ArrayList<>();
	/** The button that started the save: "level1", "level2" or "dashBoard". */
	protected String levelName;
	/** The parish spinner whose towns are being loaded. */
	private String key = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_leads_level_3_dynamic);
		context = this;
		// An empty VmPolicy replaces whatever VM policy was set before, so no VM-level StrictMode
		// checks run for the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// LevelData holds the field values of every level, keyed by field label id; it is cleared
		// when the user leaves for the dashboard or after a final save.
		sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);

		// The helper starts TagLocationActivity and asks for towns through this screen.
		UmeedLevelSeparateHelper.setContext(context);
		// The views must be found before listeners are attached and before setLevel3Layout builds
		// the fields into parentLayout.
		assignIdsToViews();
		setActionToViews();
		setLevel3Layout();
	}

	/**
	 * Builds the level-3 views and writes the saved values into them.
	 */
	private void setLevel3Layout() {
		// When the helper has no level-3 lists, the fields stay as empty lists and the page is
		// built with no fields.
		if (UmeedLevelSeparateHelper.textViewListLevel3 != null) {
			dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
			dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
			dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;
		}
		// Re-registers this activity with the helper right before the views are built, so the
		// helper's parish and pin-location calls reach this screen.
		UmeedLevelSeparateHelper.updateContext(this);
		// The views are created first so that setDataToView has inputs to fill from the
		// preferences.
		DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList,
				dynamicViewList, dynamicCustFieldList, null);
		DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout,
				dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, E2EConstants.FROM_ADDLEADS);
	}

	private void assignIdsToViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		levelOneButton = (Button) findViewById(R.id.level1Btn);
		levelTwoButton = (Button) findViewById(R.id.level2Btn);
		uploadDocsButton = (Button) findViewById(R.id.uploadDocumentsButton);
		saveDataButton = (Button) findViewById(R.id.saveDataButton);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		parentLayout = (LinearLayout) findViewById(R.id.level3Layout);
		// Published so UmeedLevelSeparateHelper works on the same container that holds the level-3
		// fields.
		UmeedLevelSeparateHelper.parentLayout = parentLayout;

		// Forward, reset and save are dimmed to 0.6 opacity.
		forwardButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
	}

	private void setActionToViews() {
		myBankLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link opens only when a connection is present; otherwise an alert explains
				// why.
				if (CommonHelper.isOnline(getApplicationContext())) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.lender.example/financial/")));
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(AddLeadLevelThreeDynamicActivity.this);
			}
		});

		dashBoardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(context,
						E2EConstants.DASHBOARD_MESSAGE);
				alertDialog.setPositiveButton(E2EConstants.YES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Leaving for the dashboard wipes all saved level data.
						sharedpreferences.edit().clear().commit();
						parentLayout.removeAllViewsInLayout();
						startActivity(new Intent(context, HomeActivity.class));
					}
				});
				AlertDialog alert = alertDialog.create();
				// A transparent window background and no title let the dialog's own layout show as
				// it is.
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.show();
			}
		});

		// The three save buttons share one path; only the screen that opens after editLead
		// succeeds differs.
		levelOneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndGo(E2EConstants.LEVEL1);
			}
		});

		levelTwoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndGo(E2EConstants.LEVEL2);
			}
		});

		saveDataButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndGo(E2EConstants.HOME);
			}
		});

		uploadDocsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the form and removes the views before opening the upload screen for level 3.
				save();
				parentLayout.removeAllViews();
				Intent i = new Intent(context, UploadDocumentsE2EActivity.class);
				// Both the shared indicator and the LEVELTAG extra tell the upload screen that
				// level 3 opened it; the form is saved here without validation.
				E2EHelper.LEVEL_INDICATOR = 3;
				i.putExtra(UploadDocumentsE2EActivity.LEVELTAG, 3);
				startActivity(i);
			}
		});
	}

	/**
	 * Nothing is saved or sent when validation fails. The target is stored before the upload chain
	 * starts because leadSaved reads it only after the last reply.
	 */
	private void saveAndGo(String target) {
		if (validate()) {
			save();
			levelName = target;
			checkAndUploadFiles();
		}
	}

	protected boolean validate() {
		// The required-field check runs first; validateData(false) runs only when
		// validateData(true) passes, because && stops at the first false.
		boolean isValid = DataValidateHelper.validateRequiredFields(TAG, context, parentLayout,
				dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getLayoutInflater());
		if (isValid) {
			isValid = DataValidateHelper.validateData(true, TAG, context, parentLayout,
					dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getLayoutInflater())
					&& DataValidateHelper.validateData(false, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getLayoutInflater());
		}
		return isValid;
	}

	protected void save() {
		// Writes the current inputs into LevelData together with the current lead id; sendLead
		// later reads them back by label id.
		SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList,
				dynamicViewList, dynamicCustFieldList, null, null, getLeadId());
	}

	/**
	 * The lead being added: the id level 1 keeps, else the one stored with the lead summary.
	 */
	private String getLeadId() {
		// An empty string counts as missing, so a blank static id falls through to the summary;
		// when neither is set the result is an empty string.
		if (!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)) {
			return AddLeadLevelOneDynamicActivity.leadIDStatic;
		}
		return getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", "");
	}

	/**
	 * Queues one entry per upload-media field, attaches the file picked for its type, and posts
	 * the first; each upload reply posts the next. With nothing to upload the lead is sent at once.
	 */
	protected void checkAndUploadFiles() {
		// Both lists are recreated, so an earlier, unfinished chain leaves nothing behind.
		listDoc = new ArrayList<>();
		documentPojos = new ArrayList<>();
		List<CustomField> mediaFields = UmeedLevelSeparateHelper.customFieldUploadMedia;
		if (mediaFields != null) {
			for (CustomField field : mediaFields) {
				DocumentPojo pojo = new DocumentPojo();
				pojo.setProfileIdentificationTypeName(field.getLabelName());
				pojo.setProfileIdentificationTypeId(field.getLabelId());
				documentPojos.add(pojo);
			}
		}
		// When one type has several picked files, each non-blank path replaces the one before, so
		// only the last is sent; a type with no non-blank path leaves its entry with a null file.
		for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
			for (DocumentPojo pojo : documentPojos) {
				if (documentsType.getIdentificationId().equals(pojo.getProfileIdentificationTypeId())) {
					for (com.solvavel.e2e.uploadDoc.DocumentPojo picked : documentsType.getListOfFiles()) {
						if (!picked.getFilePath().trim().isEmpty()) {
							List<File> file = new ArrayList<>();
							file.add(new File(picked.getFilePath()));
							pojo.setFile(file);
						}
					}
				}
			}
		}
		// Entries without a file are dropped so the queue holds only real uploads; for example,
		// three media fields with files picked for two of them give two uploads and then sendLead.
		Iterator<DocumentPojo> it = documentPojos.iterator();
		while (it.hasNext()) {
			if (it.next().getFile() == null) {
				it.remove();
			}
		}

		if (!documentPojos.isEmpty()) {
			// Only the head is posted; uploadImageAndDocument posts the next one when its reply
			// arrives, so the files go one after another.
			ServerAPIWrapper.postPayerDocuments(context, documentPojos.get(0).getFile());
		} else {
			sendLead();
		}
	}

	/**
	 * Sends the lead with its level-3 values, on top of the lead summary level 2 stored.
	 */
	private void sendLead() {
		String leadId = getLeadId();
		// Reset first, so that an empty or unreadable summary, which makes the JSONObject
		// constructor throw, leaves an empty object rather than the previous request.
		jsonObject = new JSONObject();
		try {
			jsonObject = new JSONObject(getSharedPreferences("myleadsummary", Context.MODE_PRIVATE)
					.getString("myleadsummarydata", ""));
		} catch (JSONException e) {
			Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
		}
		// A missing leadData object is started fresh so the level-3 values still have a place to
		// go.
		JSONObject leadData = jsonObject.optJSONObject("leadData");
		if (leadData == null) {
			leadData = new JSONObject();
		}
		try {
			jsonObject.put("validationContext", "test");
			jsonObject.put("id", leadId);
			leadData.put("leadId", leadId);
			leadData.put("WorkFlowName", "ConsumerLoanWF");
			jsonObject.put("leadData", leadData);
		} catch (JSONException e) {
			Log.e(TAG, E2EConstants.OBJ_TO_JSON_ERR, e);
		}
		// dd-MM-yyyy values go through DateHelper.dateFormater, as on level 2.
		for (CustomField c : dynamicCustFieldList) {
			// Values are read from the preferences, not from the views, so save must have run
			// before sendLead.
			String value = sharedpreferences.getString(c.getLabelId(), "");
			if (value.matches(DATE_PATTERN)) {
				value = DateHelper.dateFormater(value);
			}
			SaveDataHelper.createJsonObject(c.getLabelId(), value, c, leadData);
		}
		// The merged request is stored back as the new lead summary before it is sent.
		getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit()
				.putString("myleadsummarydata", jsonObject.toString()).commit();
		ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString());
	}

	@Override
	public void onTaskCompleted(String method, String response, int statusCode) {
		// A 401 from any call ends the session before the method name is looked at.
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
		} else if (method.contains(E2EConstants.GET_EMPLOYER_TOWN)) {
			employerTown(response, statusCode);
		} else if (method.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			uploadImageAndDocument(response, statusCode);
		} else if (method.contains(E2EConstants.EDIT_LEAD_UMEED)) {
			// Only 200 and 201 count as success, here and in the other branches.
			if (statusCode == 200 || statusCode == 201) {
				leadSaved();
			} else {
				showError(response, statusCode);
			}
		} else if (method.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
			if (statusCode == 200 || statusCode == 201) {
				// Once the document records are accepted, a feedback note is posted for the lead.
				ServerAPIWrapper.updateLeadFeedBack(context,
						AppUtils.createJsonForUpdateLeadStatus(getLeadId(), "Lead Updated in Level 3"));
			} else {
				showError(response, statusCode);
			}
		} else if (method.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
			// A successful status update needs no further action; only failures are shown.
			if (statusCode != 200 && statusCode != 201) {
				showError(response, statusCode);
			}
		}
	}

	/**
	 * editLead succeeded: the lead moves to level 3 submitted, the uploaded documents are recorded
	 * for it, and the screen the button asked for opens.
	 */
	private void leadSaved() {
		String leadId = getLeadId();
		// Without a lead id the status update is skipped, but the document records and the
		// navigation still go ahead.
		if (!TextUtils.isEmpty(leadId)) {
			ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(
					getString(R.string.string_activity_my_queue_levelthreesubmitted), "", "",
					DateHelper.currentDate(), "", leadId));
		}
		if (!listDoc.isEmpty()) {
			for (ProfileIdentifications doc : listDoc) {
				// The records were built with an empty tflexId during upload; they get the lead id
				// only now.
				doc.setTflexId(leadId);
			}
			ProfileIdentificationCreate create = new ProfileIdentificationCreate();
			create.setProfileIdentifications(listDoc);
			create.setLeadId(leadId);
			create.setDocumentStatus("completed");
			ServerAPIWrapper.postUploadDocs(this, new Gson().toJson(create));
		}
		try {
			// A failure while clearing the static upload state is only logged and does not stop
			// the navigation.
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		documentPojos.clear();
		E2EConstants.LEVEL_INDICATOR = 3;
		Toast.makeText(context, R.string.leads_level3_saved, Toast.LENGTH_SHORT).show();
		// A view can have only one parent, so the views held in the shared lists are detached here
		// before another screen could add them.
		parentLayout.removeAllViewsInLayout();
		// levelName picks the next screen: level 1, level 2, or for any other value, HOME
		// included, the dashboard.
		if (E2EConstants.LEVEL1.equals(levelName)) {
			startActivity(new Intent(context, AddLeadLevelOneDynamicActivity.class));
		} else if (E2EConstants.LEVEL2.equals(levelName)) {
			startActivity(new Intent(context, AddLeadLevelTwoDynamicPocActivity.class));
		} else {
			// The last level is done: the level data is no longer needed.
			sharedpreferences.edit().clear().commit();
			startActivity(new Intent(context, HomeActivity.class));
		}
	}

	/**
	 * Reply to one file upload: records it for the head of the queue and posts the next; the lead
	 * is sent once the queue is empty.
	 */
	private void uploadImageAndDocument(String response, int statusCode) {
		// A failed upload stops the chain: the head stays queued and the lead is not sent.
		if (statusCode != 200 && statusCode != 201) {
			showError(response, statusCode);
			return;
		}
		// A reply that arrives with nothing queued is ignored.
		if (documentPojos.isEmpty()) {
			return;
		}
		// The head is removed before the reply is read, so a reply without fileName or path still
		// moves the queue on, only without a record in listDoc.
		DocumentPojo uploaded = documentPojos.remove(0);
		try {
			JSONObject reply = new JSONObject(response);
			ProfileIdentifications obj = new ProfileIdentifications();
			obj.setDeferredTillDate("");
			obj.setIsDeferred("false");
			obj.setIsWavedOff("false");
			obj.setIdentificationDocTypeId(uploaded.getProfileIdentificationTypeId());
			// Both type ids take the media field's label id.
			obj.setIdentificationTypeId(uploaded.getProfileIdentificationTypeId());
			obj.setId("");
			obj.setFileName(reply.getString("fileName"));
			obj.setPath(reply.getString("path"));
			obj.setIsDelete("false");
			obj.setTflexId("");
			listDoc.add(obj);
		} catch (JSONException e) {
			Log.e(TAG, "Error while reading the uploaded file reply", e);
		}
		if (!documentPojos.isEmpty()) {
			ServerAPIWrapper.postPayerDocuments(context, documentPojos.get(0).getFile());
		} else {
			sendLead();
		}
	}

	/**
	 * A 400 reply lists the first message of each field in modelState, ordered by field key.
	 */
	private void showError(String response, int statusCode) {
		String message;
		// Status 0 is reported as a missing connection.
		if (statusCode == 0) {
			message = "Couldn't establish internet connection.";
		} else if (statusCode == 400) {
			message = "One/more mandatory fields has an error\n";
			// TreeMap orders the messages by field key: a modelState of {b:[x], a:[y, z]} gives
			// the header, a blank line, then "* y" and "* x"; only the first message of each field
			// is kept.
			TreeMap<String, String> messages = new TreeMap<String, String>();
			try {
				JSONObject modelState = new JSONObject(response).getJSONObject("modelState");
				Iterator<String> keys = modelState.keys();
				while (keys.hasNext()) {
					String field = keys.next();
					messages.put(field, modelState.getJSONArray(field).get(0).toString());
				}
			} catch (JSONException e) {
				Log.e(TAG, E2EConstants.JSON_TO_OBJ_ERR, e);
			}
			for (String text : messages.values()) {
				message = message + "\n* " + text;
			}
		} else if (statusCode == 404) {
			message = statusCode + " File/URL not found. Contact Administrator. ";
		} else {
			message = statusCode + " Unknown Error. Contact Administrator. ";
		}
		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
	}

	/**
	 * Called by UmeedLevelSeparateHelper when a parish is picked: loads its towns into the
	 * matching town spinner (the parish tag with "Parish" replaced by "Town").
	 */
	public void getTownApi(String parish, String spinnerTag) {
		// Stored so employerTown knows which town spinner to fill; a second pick before the reply
		// overwrites it.
		this.key = spinnerTag;
		ServerAPIWrapper.getEmployerTown(context, parish);
	}

	private void employerTown(String response, int statusCode) {
		if (statusCode != 200 && statusCode != 201) {
			return;
		}
		List<EmployerTownResponse> townList = new Gson().fromJson(response,
				new TypeToken<List<EmployerTownResponse>>() {
				}.getType());
		// A tag ending in "Parish" maps to the same prefix plus "Town", so "employerParish"
		// becomes "employerTown"; any other tag gives an empty key.
		String townKey = key.endsWith("Parish") ? key.substring(0, key.length() - "Parish".length()) + "Town" : "";
		ArrayList<Options> optionsArrayList = new ArrayList<>();
		for (EmployerTownResponse town : townList) {
			Options options = new Options();
			// Each town's id becomes the option label and its name the option value.
			options.setLabel(town.getId());
			options.setValue(town.getName());
			optionsArrayList.add(options);
		}
		DropdownArrayPojo dropdownArrayPojo = new DropdownArrayPojo();
		dropdownArrayPojo.setKey(townKey);
		dropdownArrayPojo.setData(optionsArrayList);
		// The towns are stored in the helper's dropdown data under the town key, then read back
		// through getDropDownData in the form the spinners use.
		FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownArrayPojo);

		Fields field = new Fields();
		field.setKey(townKey);
		ArrayList<Options> options = UmeedLevelSeparateHelper.getDropDownData(field, townKey, null);
		// Searching from the layout's parent also reaches views that sit beside the level-3
		// container.
		View spinner = ((ViewGroup) parentLayout.getParent()).findViewWithTag(townKey);
		// The adapter is replaced only when there are options and the tagged view is a Spinner;
		// otherwise the spinner keeps its old list.
		if (options != null && options.size() > 0 && spinner instanceof Spinner) {
			((Spinner) spinner).setAdapter(new UmeedGenericAdapter(context, options));
			spinner.setClickable(true);
			((Spinner) spinner).setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
		}
	}

	/**
	 * Request codes 100 to 106 each fill one pin-location field with "latitude,longitude".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 103, for example, gives index 3, which is "otherDetailspinLocation"; codes
		// outside 100 to 106, cancelled results and missing data change nothing.
		int index = requestCode - 100;
		if (resultCode == Activity.RESULT_OK && data != null && index >= 0 && index < PIN_LOCATION_TAGS.length) {
			// A missing extra reads as 0.0; the statics keep this pair for the document upload.
			getLatitude = data.getDoubleExtra("latitude", 0.0);
			getLongitude = data.getDoubleExtra("longitude", 0.0);
			View field = ((ViewGroup) parentLayout.getParent()).findViewWithTag(PIN_LOCATION_TAGS[index]);
			// Only an EditText receives the text, written as the latitude, a comma, then the
			// longitude.
			if (field instanceof EditText) {
				((EditText) field).setText(getLatitude + "," + getLongitude);
			}
		}
	}

	/**
	 * The back key does nothing; like level 2, this screen is left only through its buttons.
	 */
	@Override
	public void onBackPressed() {
	}
}
