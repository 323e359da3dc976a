/*
 * Drives the first-level edit screen for an existing lead: it builds a form from template JSON,
 * fills it from the lead cached in the "myleadsummary" preferences, and, when the user moves on,
 * validates the form, uploads the attached files one at a time and posts the edited lead. Every
 * server reply arrives in onTaskCompleted, which dispatches on the result tag and status code to
 * the handlers below, so most flows are chains of request and callback rather than direct calls.
 * Form values pass through the "LevelData" preferences: SaveDataHelper writes the views into them
 * and DataInitializerHelper redraws the views from them, which is how the area, machine and office
 * lookups refresh the form. Two step-by-step dialogs fill the loan-detail and monthly-income
 * fields, and separate calculate buttons fetch payment, amortization and TDSR figures that are
 * appended to the form. For a draft lead, an OTP check and a duplicate-customer review come before
 * the lead moves on.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.DepudeCheck;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyLeadUpdateActionActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.adaptors.MacthingListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateForDialog;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MonthlyPopUpData;
import com.solvavel.e2e.pojo.MyLeadPreviewDocs;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PopUpSaveData;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.MonthlyPopUp;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives network replies through OnTaskCompleted, field change events from the generated form
 * through OnLevelOneCallBack, and file download results through OnFileRequestCompleted; the flows
 * below are split across these callbacks.
 */
public class MyQueueLevel1Activity extends Activity implements OnTaskCompleted, OnLevelOneCallBack,
		OnFileRequestCompleted {

	/**
	 * List inside the loan-detail wizard dialog; setData rebinds it to the options of each
	 * list-type step.
	 */
	private ListView listView;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	/**
	 * Buttons of the main layout together with those of the wizard dialog; btnBack, btnSkip and
	 * btnOk are bound again each time showDialogSecond builds a new dialog.
	 */
	private Button forwardButton, backButton, saveButton, resetButton, dashBoardButton, leadSummaryButton, levelOneButton,
			levelTwoButton, levelThreeButton, updateActionButton, previewDocumentsButton, uploadDocsButton,
			btnMonthlyIncome, btnLoanDetail, btnCalulatePayment, btnAmortizationSchedule, btnBack, btnSkip,
			btnResetMonthlyIncome, btnOkMonthlyIncome, btnCalculatetdsr, dialogsaveBtn, btnRefresh,
			btnReset, btnOk;
	/**
	 * Label and input views of the form, parallel by index to dynamicCustFieldList1; both are
	 * taken from the helper's level-1 lists after createViews has filled them.
	 */
	private List<TextView> dynamicTextViewList;
	private List<Object> dynamicViewList;
	/**
	 * Template fields of the form. Being static, the value outlives this instance, and
	 * creatingViewsInLayout replaces it on every build. createJsonObject iterates it to copy the
	 * saved values into the lead.
	 */
	public static List<CustomField> dynamicCustFieldList1;
	/**
	 * Set only by creatingViewsInLayout1, which publishes the label list here.
	 */
	public static List<TextView> dynamicTextViewListHelper;
	public static List<Object> dynamicViewListHelper;
	public static boolean isChnagedFromMyLead;
	private LinearLayout headdingLayout, parentLayout, laytdsr;
	private String navigateTo = "";
	/**
	 * Envelope for the lead edit request. createJsonObject rebuilds it, failed replies reset it to
	 * an empty object, and a successful UPDATE_LEAD reply writes it back as the cached lead.
	 */
	private JSONObject jsonObject = new JSONObject();
	/**
	 * Templates parsed from the product JSON. The loan wizard reads section 1 and the monthly
	 * wizard section 3 of the first entry, so both indexes must exist before those dialogs open.
	 */
	public static ArrayList<TemplateData> masterListLevel1;
	private PreviewDocMain previewDoc = null;
	private SharedPreferences sharedpreferences;
	/**
	 * Upload queue with one entry per upload-media field. getListOfDocument gives entries their
	 * file, entries without a file are dropped, and the head is removed as each upload reply
	 * arrives.
	 */
	private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
	private ArrayList<MyLeadPreviewDocs> documentPojos1 = new ArrayList<>();
	private String reportfileName;
	/**
	 * Upload records sent with the final document post; setDataForUploadDoucment adds one per
	 * accepted file.
	 */
	private List<ProfileIdentifications> listDoc;
	private Context context;
	/**
	 * This activity, passed as the callback to the view helpers so that field changes come back to
	 * onChangeTenure and onMonthlyIncomeChnaged.
	 */
	private OnLevelOneCallBack mListner;
	/**
	 * Raw lead JSON read from the myleadsummary preferences; getDynamicViewsList and
	 * getDataFromViewLead refresh it.
	 */
	private String levelData = "";
	private String leadId = "";
	/**
	 * Target chosen by the navigation buttons: "level2", "level3" or "leadSummary". The reply
	 * handlers compare it with equals to pick the next screen, and it stays null until a button is
	 * pressed.
	 */
	private Object levelName;
	/**
	 * Fields of the template section shown by the open wizard dialog; dialogCount indexes it.
	 */
	private Fields[] field;
	/**
	 * Step index into field for the open wizard. It is reset to 0 when a dialog starts, and each
	 * flow ends on a known last key (disbursementMethod or creditCardPayment).
	 */
	private int dialogCount = 0;
	/**
	 * Loan-detail wizard dialog, kept as a field so the list click listener can close it.
	 */
	private Dialog dialog;
	/**
	 * Views created for each wizard field, parallel by index to field. setViews picks the entry at
	 * dialogCount.
	 */
	private List<TextView> dynamicTextViewListDialog = new ArrayList<>();
	private List<Object> dynamicViewListDialog = new ArrayList<>();
	public static List<CustomField> dynamicCustFieldListDialog = new ArrayList<>();
	/**
	 * Rows of the current list step, handed to an ArrayAdapter.
	 */
	private ArrayList<String> data;
	private Spinner productSpinner;
	/**
	 * Answers collected by the loan-detail wizard. Spinner answers are stored as list position
	 * plus one, so 0 means no choice; setDataToMainView copies them to the form.
	 */
	private PopUpSaveData popUpSaveData;
	private LinearLayout layLoanType, layMonthlyType;
	private RelativeLayout layBackSkip;
	// Dialog second for matching
	private ListView listMatching;
	private Button btnOkMathcing;
	private MacthingListAdapter adapterMatching;
	/**
	 * Possible duplicate customers from the matching reply. The list is created once in onCreate
	 * and only appended to, so rows from earlier checks stay.
	 */
	private ArrayList<DepudeCheck> listDepude;
	// Dialog third for Monthly income
	private CustomTextView tvHeaderIncome, tvTitle;
	/**
	 * OTP entry dialog; the VERIFY_OTP reply dismisses it on success.
	 */
	Dialog dialogOTP;
	/**
	 * Raw strings from the last payment calculation, filled by getAllId and reused by
	 * downLoadAmortization; each is null until a calculation succeeds.
	 */
	private String processingPaymentAmount, matorityDate, totalAmount, annualApr, subProductId;
	private EditText otpEditText, etxAddOnPerAnnum, etxMonthlyPaymentAmount, etxMaturityDate, etxEquilantMonthly,
			etxAPRrate, etxTDSR, etxPreApproved, etxMAP, etxIntrestType;
	private CurrencyEditText etxTotalAmountPaid, etxProcessingAmount, etxintrestfees, extWithoutFees, etxProcessingFeesRate
			, etxBillSale;
	// Matching
	private JSONObject dedudeCheck;
	private List<MachineManufacturePojo> machineManufactureList;
	private List<MachineDealerNamePojo> machineDealerNameList;
	private List<MachineModelName> machineModelNameList;
	/**
	 * Area lists parsed from the pin-code lookups, one per address group, each turned into a
	 * spinner list with a placeholder first.
	 */
	private List<AreaPojo> areaByPinCode, areaCoapplicantResidence, areaGuarantore, areaOfficeArea, dealerArea;
	/**
	 * Set to 1 by the preview and upload buttons. The document-list replies open the preview
	 * screen for 1; for 2 they add the extra LEVEL 5.
	 */
	private int gotoActivity = 0;
	private CustomTextView tvHeader;
	/**
	 * Running totals added to by getTotalOfIncomePayment. They are never reset, so each call adds
	 * on top of the earlier ones.
	 */
	private Double monthlyIncomeAmount = 0.0, monthlyPaymentAmount = 0.0;
	/**
	 * Last progress of the add-on seek bar in the wizard; OK stores it as the add-on rate.
	 */
	private int addOnRate;
	/**
	 * True once the OTP resend link is used, so the next status-update reply only shows a toast.
	 * The duplicate-check branch sets it back to false before sending its own status update.
	 */
	private boolean otpStatus = false;
	/**
	 * True until the loan-detail layout is appended, so repeated payment calculations refill the
	 * same views instead of adding more.
	 */
	private boolean paymentFlag = true;
	/**
	 * Same guard for the TDSR result layout.
	 */
	private boolean tdsrFlag = true;
	private TextView creditReportTV, creditReportDateTV;
	/**
	 * Credit-report switcher, hidden in assignIdsToViews and shown only when a file download
	 * succeeds.
	 */
	private ViewSwitcher creditReportViewSwitcher;
	private LinearLayout creditReportLayout;

	/**
	 * Builds and fills the form synchronously from the cached lead, then starts a fresh fetch of
	 * that lead whose reply only affects later reads. The order matters: views must be bound
	 * before the form is built, and the form must be built before its listeners refer to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A VmPolicy built without any detect calls has no checks, and setVmPolicy replaces
		// whatever VM policy was active before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

		StrictMode.setVmPolicy(builder.build());
		context = MyQueueLevel1Activity.this;
		System.out.println("oncreate MyQueue1Ac");
		// Resets the shared area flags to false before the form is built.
		E2EConstants.AREA_MYLEAD = false;
		E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
		E2EConstants.AREA_MYLEAD_GUANATOR = false;
		E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
		E2EConstants.AREA_MYLEAD_DEALERAREA = false;
		setContentView(R.layout.activity_my_queue_level1);
		mListner = this;
		listDepude = new ArrayList<DepudeCheck>();

		// ui views
		assignIdsToViews();
		// Must follow assignIdsToViews, because it adds views to parentLayout and fills them from
		// the cached lead.
		getDynamicViewsList();
		// action to views
		setActionToViews();

		// The lead id comes from the same store the form was just filled from, so the refreshed
		// lead fetched below is seen only by later reads such as createJsonObject.
		SharedPreferences pref = getSharedPreferences("myleadsummary", 0);
		leadId = pref.getString("leadid", "");

		// Published in a static of another activity; the duplicate-check and lead-status calls
		// read the id from there.
		AddLeadLevelOneDynamicActivity.leadIDStatic = leadId;
		
		
		if (leadId != null) {
			// The response is stored in myleadsummary by the GET_LEAD_BY_ID branch of
			// onTaskCompleted.
			ServerAPIWrapper.getLeadById(context, leadId);
		}

		// Records the lead id in LevelData, the store the form saves into.
		SharedPreferences.Editor editor = getSharedPreferences("LevelData", 0).edit();
		editor.putString("id", leadId);
		editor.commit();

		
		// Seeds the upload queue with one entry per upload-media field; files are attached later
		// in checkAndUploadFiles.
		getListOfDocumentsFromPrefs();
		
		// Opens the intro page of the loan-detail wizard. The button is hidden in
		// assignIdsToViews, so this runs only once something makes it visible.
		btnLoanDetail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogFirst();
				Log.e("sd", "fgfg");

			}
		});

		btnMonthlyIncome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the step index because the monthly dialog starts at the first field of
				// its section.
				dialogCount = 0;
				showMonthlyDialog();
			}
		});

	}

	/**
	 * Despite the name, reads the helper's static upload-media field list, not preferences, and
	 * appends a label-named entry for each field to documentPojos. A null list throws inside the
	 * try and leaves the queue unchanged. Entries are appended, so a second call would add
	 * duplicates.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			List<CustomField> listCustomFields = UmeedLevelSeparateHelper.customFieldUploadMedia;
			List<DocumentPojo> listOfDocs = new ArrayList<>();

			for (int k = 0; k < listCustomFields.size(); k++) {

				DocumentPojo documentPojo = new DocumentPojo();

				// The type name holds the field's label name, which getListOfDocument later
				// matches against each document type's identification id.
				documentPojo.setProfileIdentificationTypeName(listCustomFields.get(k).getLabelName());
				documentPojo.setProfileIdentificationTypeId(listCustomFields.get(k).getLabelId());
				
				documentPojos.add(documentPojo);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the cached lead JSON, records product and sub-product in LevelData, copies mobile and
	 * email under the keys the form uses, saves the lead into preferences for the level-1 fields,
	 * redraws the form from those preferences and builds the duplicate-check body.
	 */
	private void setDataToViews() {

		SharedPreferences pref = getSharedPreferences("LevelData", 0);
		SharedPreferences.Editor editor = pref.edit();
		JSONObject jsonObj = null;
		try {
			// levelData holds the myleadsummary JSON loaded by getDynamicViewsList.
			jsonObj = new JSONObject(levelData);
		} catch (JSONException e) {
			Log.e("MyQueueLevelOneActivity", "Error while convert JSON to Object", e);
		}
		Log.d("JSON OBJ", "json Obj" + jsonObj.toString());
		try {
			// getString throws when a key is missing, so a lead without productName also skips
			// subproductName and neither is stored.
			String productName = jsonObj.getString("productName");

			subProductId = jsonObj.getString("subproductName");

			editor.putString("productName", productName);
			editor.putString("subproductName", subProductId);

		} catch (JSONException e) {
			Log.e("MyQueueLevelOneActivity", "Error while convert JSON to Object", e);
		}
		Log.d("MyQueueLevelOneActivity", "data::" + jsonObj.toString());
		try {
			// Copies the values under the names the form expects; a missing mobileNo ends this
			// block before the email is copied.
			jsonObj.put("mobileNumber", jsonObj.get("mobileNo"));
			jsonObj.put("emailAddress", jsonObj.get("email"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObj != null) {
			// Writes the lead values into preferences keyed by the level-1 fields, which the
			// setDataToView call below reads.
			SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
					UmeedLevelSeparateHelper.customFieldLevel1, jsonObj, context, "MyQueueLevelOneActivity");
		}
		// Committed before the redraw, so the product keys are stored when the form is filled from
		// pref.
		editor.commit();
		DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList,
				dynamicViewList, dynamicCustFieldList1, null, "myleads");
		// Builds the duplicate-check body now, while the lead JSON is at hand; it is sent only
		// after OTP verification.
		getDedudeCheck(jsonObj);

	}

	// ui binding
	private void assignIdsToViews() {
		// Binds the fixed layout views and hides level one, update action, preview, upload, the
		// heading and both wizard buttons; the forward, reset and save buttons are dimmed to 0.6
		// alpha.
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		leadSummaryButton = (Button) findViewById(R.id.leadSummaryBtn);
		levelOneButton = (Button) findViewById(R.id.level1Btn);
		levelOneButton.setVisibility(View.GONE);
		levelTwoButton = (Button) findViewById(R.id.level2Btn);
		levelThreeButton = (Button) findViewById(R.id.level3Btn);
		previewDocumentsButton = (Button) findViewById(R.id.previewDocumentsBtn);
		parentLayout = (LinearLayout) findViewById(R.id.levelLayout);
		updateActionButton = (Button) findViewById(R.id.updateActionBtn);
		updateActionButton.setVisibility(View.GONE);
		previewDocumentsButton.setVisibility(View.GONE);

		uploadDocsButton = (Button) findViewById(R.id.uploadDocsBtn);
		headdingLayout = (LinearLayout) findViewById(R.id.headdingLayout);
		headdingLayout.setVisibility(View.GONE);
		forwardButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);

		uploadDocsButton.setVisibility(View.GONE);

		btnMonthlyIncome = (Button) findViewById(R.id.monthlyIncome);
		btnLoanDetail = (Button) findViewById(R.id.loanDetails);

		btnLoanDetail.setVisibility(View.GONE);
		btnMonthlyIncome.setVisibility(View.GONE);
		btnAmortizationSchedule = (Button) findViewById(R.id.btnAmortizationSchedule);
		btnCalculatetdsr = (Button) findViewById(R.id.btnCalculatetdsr);
		btnResetMonthlyIncome = (Button) findViewById(R.id.btnResetMonthlyIncome);
		btnCalulatePayment = (Button) findViewById(R.id.btnCalculatePayment);
		btnRefresh = (Button) findViewById(R.id.btnRefresh);
		btnReset = (Button) findViewById(R.id.btnReset);
		// Stays hidden until onFileRequestCompleted receives a file.
		creditReportViewSwitcher = (ViewSwitcher) findViewById(R.id.credit_report_viewSwitcher);
		creditReportViewSwitcher.setVisibility(View.GONE);
		creditReportTV = (TextView) findViewById(R.id.creditReportTV);
		creditReportDateTV = (TextView) findViewById(R.id.creditReportDateTV);
		creditReportLayout = (LinearLayout) findViewById(R.id.creditReportLayout);
		laytdsr = (LinearLayout) findViewById(R.id.laytdsr);

		// Shares the form container with the helper and empties it, so no views from an earlier
		// build remain.
		UmeedLevelSeparateHelper.parentLayout = parentLayout;
		UmeedLevelSeparateHelper.parentLayout.removeAllViewsInLayout();
		parentLayout.removeAllViewsInLayout();
		
	}

	/**
	 * Loads the cached lead JSON into levelData and then builds the form; the build runs even when
	 * reading the preference throws.
	 */
	private void getDynamicViewsList() {
		try {
			SharedPreferences pref = getSharedPreferences("myleadsummary", 0);
			String data = pref.getString("myleadsummarydata", "");
			Gson gson = new Gson();
			levelData = data;

			saveData(levelData);
		} catch (Exception e) {
			Log.e("MyQueueLevelOneActivity", "Error while convert JSON to Object", e);
		}

		creatingViewsInLayout();
	}

	private void saveData(String data) {

	}

	/**
	 * Builds the form: parses the template array returned by readProducts, lets the helper create
	 * label and input views, takes its lists, adds the views to parentLayout and fills them from
	 * the cached lead. A malformed template leaves masterListLevel1 empty or partial, and a
	 * failure while filling is only logged.
	 */
	private void creatingViewsInLayout() {
		SharedPreferences pref = getSharedPreferences("L1", 0);
		String data = GetMasterFieldsHelper.readProducts(context);

		// Emptied before adding views, so a rebuild after a template reply does not stack a second
		// form.
		parentLayout.removeAllViewsInLayout();

		if (parentLayout.getChildCount() > 0) {
			System.out.println("getChildCount");
			((LinearLayout) parentLayout).removeAllViews();
		}

		masterListLevel1 = new ArrayList<>();

		TemplateData obj = new TemplateData();
		try {
			Log.i("MyQueueLevelOneActivity", "L1");
			Gson gson = new Gson();
			JSONArray jArray = new JSONArray(data);

			// Each array element becomes one TemplateData; parsing stops at the first bad element
			// and keeps those already added.
			for (int k = 0; k < jArray.length(); k++) {
				obj = gson.fromJson(jArray.get(k).toString(), TemplateData.class);
				masterListLevel1.add(obj);
			}

		} catch (JSONException e) {
			Log.e("MyQueueLevelOneActivity", "Error while convert Object to JSON", e);
		}

		// Called with a null callback here, unlike in creatingViewsInLayout1.
		UmeedLevelSeparateHelper.createViews(masterListLevel1, context, null);

		// Read after createViews, which fills these helper lists.
		dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
		dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
		dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel1;
		parentLayout.removeAllViewsInLayout();
		// Adds the views; mListner routes field change events back to this activity.
		DynamicViewHelper.creatingDynamicViews("MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList,
				dynamicViewList, dynamicCustFieldList1, mListner);

		// Wrapped so a cached lead without the expected keys does not stop the screen from
		// opening.
		try {
			setDataToViews();
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Variant that reads the template from the L1 preference, passes the callback to createViews,
	 * publishes the label list in dynamicTextViewListHelper and hides the container when no
	 * template was parsed. Unlike creatingViewsInLayout, a failure in setDataToViews is not caught
	 * here.
	 */
	private void creatingViewsInLayout1() {

		SharedPreferences pref = getSharedPreferences("L1", 0);
		String data = pref.getString("L1", "");

		parentLayout.removeAllViewsInLayout();

		masterListLevel1 = new ArrayList<>();

		TemplateData obj = new TemplateData();
		try {
			Log.i("MyQueueLevelOneActivity", "L1");
			Gson gson = new Gson();
			JSONArray jArray = new JSONArray(data);

			for (int k = 0; k < jArray.length(); k++) {
				obj = gson.fromJson(jArray.get(k).toString(), TemplateData.class);
				masterListLevel1.add(obj);
			}

		} catch (JSONException e) {
			Log.e("MyQueueLevelOneActivity", "Error while convert Object to JSON", e);
		}

		UmeedLevelSeparateHelper.createViews(masterListLevel1, context, mListner);

		dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
		dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
		dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel1;
		dynamicTextViewListHelper = dynamicTextViewList;

		// With no templates there is nothing to show, so the container is hidden.
		if (masterListLevel1.isEmpty())
			parentLayout.setVisibility(View.GONE);
		else
			parentLayout.setVisibility(View.VISIBLE);

		DynamicViewHelper.creatingDynamicViews("MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList,
				dynamicViewList, dynamicCustFieldList1, mListner);

		setDataToViews();
	}

	// Action to views
	private void setActionToViews() {
		// Dims the logo while it is pressed; on release it opens a web page in a browser when
		// online and shows an alert otherwise. Returning true for the down event is what makes the
		// up event arrive.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {

					myBankLogo.setAlpha(0.6f);
				}
					return true;
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1f);

					if (CommonHelper.isOnline(getApplicationContext())) {

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.lender.example/financial/"));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								"MyQueueLevelOneActivity", "Need internet connection to complete this action.");
					}
				}
					return true;
				}
				// Other actions, such as cancel, are not consumed.
				return false;

			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				CommonHelper.logout(MyQueueLevel1Activity.this);
			}
		});

		// Asks first, because going home clears the saved form.
		dashBoardButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmationAlertBox();
			}
		});

		// Each navigation button records its target and runs the save, upload and edit chain; the
		// target is read only when a reply arrives.
		levelTwoButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				levelName = "level2";
				checkAndUploadFiles();

			}
		});
		levelThreeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				levelName = "level3";
				checkAndUploadFiles();
			}
		});
		leadSummaryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				levelName = "leadSummary";
				checkAndUploadFiles();
			}
		});
		updateActionButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, MyLeadUpdateActionActivity.class);
				startActivity(intent);
			}
		});

		// Saves the form into L1, then fetches the document list; the GET_PREVIEW_DOC reply stores
		// it and opens the preview screen.
		previewDocumentsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("L1", 0);

				SaveDataHelper.save(pref, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList,
						dynamicViewList, dynamicCustFieldList1, null, null, null);

				if (CommonHelper.isOnline(context)) {

					gotoActivity = 1;
					JSONObject jo = new JSONObject();

					try {
						jo.put("LeadId", leadId);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					ServerAPIWrapper.getPreviewDoc(context, jo.toString());
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							"MyQueueLevelOneActivity", "Need internet connection to complete this action.");
				}
			}
		});

		// Sends the same request as the preview button and also sets gotoActivity to 1, so the
		// reply opens the preview screen too.
		uploadDocsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("L1", 0);

				SaveDataHelper.save(pref, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList,
						dynamicViewList, dynamicCustFieldList1, null, null, null);

				if (CommonHelper.isOnline(context)) {

					gotoActivity = 1;
					JSONObject jo = new JSONObject();

					try {
						jo.put("LeadId", leadId);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					ServerAPIWrapper.getPreviewDoc(context, jo.toString());

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							"MyQueueLevelOneActivity", "Need internet connection to complete this action.");
				}
			}
		});

		// The calculate, reset and refresh actions are wrapped, so a missing tagged view only logs
		// a trace.
		btnCalculatetdsr.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					btnCalculateTDSR();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		btnCalulatePayment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					calculatePayment();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		btnAmortizationSchedule.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				downLoadAmortization();
			}
		});
		btnReset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("reset", "reset");

				try {
					resetData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		btnRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					refreshData();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.e("refresh", "refresh");

			}
		});

		// finish and onBackPressed both close this activity.
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				onBackPressed();

			}
		});

		try {
			btnResetMonthlyIncome.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					resetMonthlyData();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears every monthly income and payment field found by tag, then the TDSR results once that
	 * layout has been added. findViewWithTag returns null for a missing tag, so all of these tags
	 * must be present in the template.
	 */
	private void resetMonthlyData() {


		// Searching from the parent covers the container and everything added next to it.
		ViewGroup vg = (ViewGroup) parentLayout.getParent();

		EditText etxgrossEmploymentIncome = (EditText) vg.findViewWithTag("grossEmploymentIncome");
		etxgrossEmploymentIncome.setText("");

		EditText etxcommissions = (EditText) vg.findViewWithTag("commissions");
		etxcommissions.setText("");

		EditText etxrentlIncome = (EditText) vg.findViewWithTag("rentlIncome");
		etxrentlIncome.setText("");

		EditText etxotherIncome = (EditText) vg.findViewWithTag("otherIncome");
		etxotherIncome.setText("");

		EditText etxmortgageOnPrincipalResidence = (EditText) vg.findViewWithTag("mortgageOnPrincipalResidence");
		etxmortgageOnPrincipalResidence.setText("");

		EditText etxmortgageOnOtherProperties = (EditText) vg.findViewWithTag("mortgageOnOtherProperties");
		etxmortgageOnOtherProperties.setText("");

		EditText etxpropertyTaxes = (EditText) vg.findViewWithTag("propertyTaxes");
		etxpropertyTaxes.setText("");

		EditText etxpropertyInsurance = (EditText) vg.findViewWithTag("propertyInsurance");
		etxpropertyInsurance.setText("");

		EditText etxrentFees = (EditText) vg.findViewWithTag("rentFees");
		etxrentFees.setText("");

		EditText etxbankLoan = (EditText) vg.findViewWithTag("bankLoan");
		etxbankLoan.setText("");

		EditText etxcreditUnionLoan = (EditText) vg.findViewWithTag("creditUnionLoan");
		etxcreditUnionLoan.setText("");

		EditText etxstaffLoan = (EditText) vg.findViewWithTag("staffLoan");
		etxstaffLoan.setText("");

		EditText etxcreditCard = (EditText) vg.findViewWithTag("creditCard");
		etxcreditCard.setText("");

		EditText etxpersonalLoan = (EditText) vg.findViewWithTag("personalLoan");
		etxpersonalLoan.setText("");

		EditText etxcarLoan = (EditText) vg.findViewWithTag("carLoan");
		etxcarLoan.setText("");

		EditText etxhirePurchase = (EditText) vg.findViewWithTag("hirePurchase");
		etxhirePurchase.setText("");

		EditText etxotherDebt = (EditText) vg.findViewWithTag("otherDebt");
		etxotherDebt.setText("");

		// etxTDSR is bound only after a TDSR reply has been shown, and the three result fields are
		// bound together.
		if(etxTDSR!=null) {
			etxTDSR.setText("");
			etxPreApproved.setText("");
			etxMAP.setText("");
		}
	}

	/**
	 * Sends the total monthly income and payments shown in the form, as typed, in a payday TDSR
	 * request. The CALCULATE_TDSR reply appends and fills the result fields.
	 */
	private void btnCalculateTDSR() {

		ViewGroup vg = (ViewGroup) parentLayout.getParent();
		EditText totalMonthlyIncome = (EditText) vg.findViewWithTag("tMonthlyIncome");
		EditText totalMonthlyPayments = (EditText) vg.findViewWithTag("totalMonthlyPayments");
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("ClientType", "payday");
			jsonObj.put("TotalMonthlyIncome", totalMonthlyIncome.getText().toString());
			jsonObj.put("TotalMonthlyPayments", totalMonthlyPayments.getText().toString());

			ServerAPIWrapper.calculateTDSR(this, jsonObj.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears the loan-detail results and hides the amortization button. Before the first payment
	 * calculation these fields are null, so the first setText throws and the catch leaves
	 * everything as it was.
	 */
	private void resetData() {
		try{
			
			etxIntrestType.setText("");
		etxAddOnPerAnnum.setText("");
		etxMonthlyPaymentAmount.setText("");
		etxMaturityDate.setText("");
		etxEquilantMonthly.setText("");
		etxTotalAmountPaid.setText("");
		etxProcessingAmount.setText("");
		etxAPRrate.setText("");
		etxintrestfees.setText("");
		extWithoutFees.setText("");
		etxProcessingFeesRate.setText("");
		etxBillSale.setText("");
		btnAmortizationSchedule.setVisibility(View.GONE);
	}catch (Exception e) {
		e.printStackTrace();

	}
	}

	/**
	 * Returns the loan inputs to blank: both spinners go to index 0, and the tenure and start date
	 * are emptied.
	 */
	private void refreshData() {
		ViewGroup vg23 = (ViewGroup) parentLayout.getParent();
		Spinner paymentFrequency = (Spinner) vg23.findViewWithTag("paymentFrequency");
		paymentFrequency.setSelection(0);
		Spinner financeFees = (Spinner) vg23.findViewWithTag("financeFees");
		financeFees.setSelection(0);
		EditText loanTenure = (EditText) vg23.findViewWithTag("loanTenure");
		loanTenure.setText("");
		EditText loanRequiredOn = (EditText) vg23.findViewWithTag("loanRequiredOn");
		loanRequiredOn.setText("");
	}

	/**
	 * Builds the amortization request from the form and from the figures saved by getAllId. The
	 * reply triggers one PDF download per file entry.
	 */
	private void downLoadAmortization() {

		try {
			JSONObject jsonLoanDetail = new JSONObject();

			ViewGroup vg = (ViewGroup) parentLayout.getParent();
			CurrencyEditText loanAmount = (CurrencyEditText) vg
					.findViewWithTag("loanAmount");

			jsonLoanDetail.put("LoanAmount", String.valueOf(loanAmount.getTextCurrency()));
			// annualApr and the raw figures below come from the last payment reply. Before any
			// calculation they are null, and JSONObject.put with a null value removes the key
			// instead of adding it.
			jsonLoanDetail.put("AnnualAPR", annualApr);
			Spinner spinnerPaymentFrequency = (Spinner) vg
					.findViewWithTag("paymentFrequency");

			Options option2 = (Options) spinnerPaymentFrequency
					.getSelectedItem();
			// The placeholder row is sent as an empty string, any real option by its value.
			if (option2.getValue().toString().contains("Please Select")) {
				jsonLoanDetail.put("PaymentFrequency", "");
			} else {
				jsonLoanDetail.put("PaymentFrequency", option2.getValue().toString());
			}

			EditText loanTenure = (EditText) vg.findViewWithTag("loanTenure");
			jsonLoanDetail.put("LoanTenor", loanTenure.getText().toString());		
			EditText loanRequiredOn = (EditText) vg
					.findViewWithTag("loanRequiredOn");
			String dateString = changeDateFormat(loanRequiredOn.getText().toString());

			// Converted from day-month-year to year-month-day; text that does not parse gives
			// null, so the key is left out.
			jsonLoanDetail.put("LoanStartDate", changeDateFormat(loanRequiredOn.getText().toString()));


			jsonLoanDetail.put("MaturityDate", matorityDate);

			jsonLoanDetail.put("TotalAmount", totalAmount);
			jsonLoanDetail.put("ProcessingFeeAmount", processingPaymentAmount);
			Spinner financeFees = (Spinner) vg
					.findViewWithTag("financeFees");

			Options option3 = (Options) financeFees
					.getSelectedItem();
			// Sent as text: Yes gives "true", No gives "false" and the placeholder an empty
			// string; any other option leaves the key out.
			if (option3.getValue().toString().contains("Please Select")) {
				jsonLoanDetail.put("IsFinanceFee", "");
			} else {
				if (option3.getValue().toString().equalsIgnoreCase("Yes")) {
					jsonLoanDetail.put("IsFinanceFee", "true");
				} else if (option3.getValue().toString().equalsIgnoreCase("No")) {
					jsonLoanDetail.put("IsFinanceFee", "false");
				}

			}

			ServerAPIWrapper.calculateAmortizationSchedule(context, jsonLoanDetail.toString());


		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Collects the loan inputs by tag and posts them for a payment calculation; the reply appends
	 * the loan-detail layout once and fills it in getAllId. A missing view or an empty spinner
	 * throws, which only logs a trace and sends nothing.
	 */
	private void calculatePayment() {
		try {
			JSONObject jsonLoanDetail = new JSONObject();

			ViewGroup vg = (ViewGroup) parentLayout.getParent();

			Spinner deferredLoanType = (Spinner) vg.findViewWithTag("loanType");

			Options option = (Options) deferredLoanType
					.getSelectedItem();
			// Any real choice is sent as the fixed type "Personal"; the placeholder gives an empty
			// string.
			if (option.getValue().toString().contains("Please Select")) {
				jsonLoanDetail.put("LoanType", "");
			} else {
				jsonLoanDetail.put("LoanType", "Personal");
			}
			Spinner spinnerPaymentFrequency = (Spinner) vg
					.findViewWithTag("paymentFrequency");

			Options option2 = (Options) spinnerPaymentFrequency
					.getSelectedItem();
			if (option2.getValue().toString().contains("Please Select")) {
				jsonLoanDetail.put("PaymentFrequency", "");
			} else {
				jsonLoanDetail.put("PaymentFrequency", option2.getValue().toString());
			}

			Spinner financeFees = (Spinner) vg
					.findViewWithTag("financeFees");

			Options option3 = (Options) financeFees
					.getSelectedItem();
			if (option3.getValue().toString().contains("Please Select")) {
				jsonLoanDetail.put("IsFinanceFee", "");
			} else {
				if (option3.getValue().toString().equalsIgnoreCase("Yes")) {
					jsonLoanDetail.put("IsFinanceFee", "true");
				} else if (option3.getValue().toString().equalsIgnoreCase("No")) {
					jsonLoanDetail.put("IsFinanceFee", "false");
				}

			}

			EditText loanTenure = (EditText) vg.findViewWithTag("loanTenure");
			jsonLoanDetail.put("LoanTenor", loanTenure.getText().toString());

			EditText loanRequiredOn = (EditText) vg
					.findViewWithTag("loanRequiredOn");
			String dateString = changeDateFormat(loanRequiredOn.getText().toString());

			jsonLoanDetail.put("LoanStartDate", changeDateFormat(loanRequiredOn.getText().toString()));
			CurrencyEditText loanAmount = (CurrencyEditText) vg
					.findViewWithTag("loanAmount");

			jsonLoanDetail.put("Principal", String.valueOf(loanAmount.getTextCurrency()));
			// Read from the addonRate tag, the field that onChangeTenure limits to 25.
			EditText addOnRate = (EditText) vg.findViewWithTag("addonRate");

			jsonLoanDetail.put("AddOnRate", String.valueOf(addOnRate.getText()));

			// The product name comes from the summary screen's static lead, which must already be
			// set.
			jsonLoanDetail.put("ProductName", MyQueueSummaryActivity.leadPojo.getProductName());

			ServerAPIWrapper.calculatePaymentDetail(context, jsonLoanDetail.toString());


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses dd-MM-yyyy and formats the result as yyyy-MM-dd. Empty or malformed text logs a
	 * ParseException and returns null. SimpleDateFormat is lenient by default, so an out-of-range
	 * day such as 32 rolls into the next month instead of failing.
	 */
	String changeDateFormat(String date) {
		String reformattedStr = null;
		SimpleDateFormat fromFormat = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {

			reformattedStr = toFormat.format(fromFormat.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return reformattedStr;
	}

	// check upload docments
	private void checkAndUploadFiles() {

		// Start of the save chain. When the required fields are filled and the data validates, the
		// form is saved to LevelData, files are attached to the upload queue, and then either the
		// first file is posted or, with nothing to upload, the lead edit is sent at once. When
		// either check fails, nothing is saved or sent.
		if (DataValidateHelper.validateRequiredFields("MyQueueLevelOneActivity", context, parentLayout,
				dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getLayoutInflater())
				&& DataValidateHelper.validateData(false, "MyQueueLevelOneActivity", context, parentLayout,
				dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getLayoutInflater())) {
			SharedPreferences pref = getSharedPreferences("LevelData", 0);

			SaveDataHelper.save(pref, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList1, null, null, null);

			// listDoc is created only here, once, and kept across attempts. editLeadFlowMethod
			// fills in and clears this list, so that path assumes this method ran first.
			if (listDoc == null) {
				listDoc = new ArrayList<>();
			}

			// Attaches the chosen files to queue entries, then drops the entries left without a
			// file, so only real uploads remain.
			getListOfDocument();
			deleteNullObjects();

			// With a non-empty queue, the edit waits until uploadImageAndDocument has seen every
			// file through.
			if (documentPojos != null && documentPojos.size() > 0) {

				// only the first document is posted here, the rest follow from the upload response
				for (DocumentPojo docObj : documentPojos) {
					ServerAPIWrapper.postPayerDocuments(context, docObj.getFile());
					break;
				}

			} else {

				// No files: the envelope is built and the edit posted straight away.
				createJsonObject();
				callToServerForOtp();

			}

		}

	}

	private void deleteNullObjects() {

		// Removes through the iterator, because removing through the list inside a for-each would
		// throw ConcurrentModificationException. Example: a queue of three entries where only the
		// second has a file ends with that one entry.
		Iterator<DocumentPojo> iterator = documentPojos.iterator();

		while (iterator.hasNext()) {
			DocumentPojo dp = iterator.next();
			if (dp.getFile() == null) {
				iterator.remove();
			}

		}

	}

	// builds the lead JSON sent to the server
	private void createJsonObject() {

		// Reads the cached lead, unwraps a leadData wrapper and drops ApplicationNumber, overlays
		// every level-1 value saved in LevelData, adds the loan and renamed identity fields, then
		// wraps everything in the envelope stored in jsonObject. Each block has its own try, so a
		// missing key ends only the rest of that block.
		SharedPreferences pref = getSharedPreferences("LevelData", 0);
		jsonObject = new JSONObject();
		String leadJson = getDataFromViewLead();
		JSONObject leadObj = null;

		try {
			leadObj = new JSONObject(getDataFromViewLead());

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			// This second parse gives the copy that is used. A cached reply with a leadData
			// wrapper is unwrapped, so the overlay below targets the inner lead fields.
			leadObj = new JSONObject(getDataFromViewLead());
			if (leadObj.has("leadData")) {
				leadObj = leadObj.getJSONObject("leadData");

				try {
					leadObj.remove("ApplicationNumber");
				} catch (Exception e) {
				}
			}

		} catch (Exception e) {
		}

		// Every template field is copied from LevelData, as an empty string when unsaved; a
		// failure for one field is logged and the loop goes on.
		for (CustomField cd : dynamicCustFieldList1) {
			try {
				String value = pref.getString(cd.getLabelId(), "");
				// Text of the shape two digits, dash, two digits, dash, four digits is treated as
				// a date and passed through DateHelper.dateFormater; anything else, including a
				// single-digit day, is stored as it is.
				if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {

					SaveDataHelper.createJsonObject(cd.getLabelId(),
							DateHelper.dateFormater(value), cd, leadObj);
				} else {
					SaveDataHelper.createJsonObject(cd.getLabelId(), value, cd, leadObj);
				}
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity", e.getMessage());

			}

		}

		try {
			ViewGroup vg = (ViewGroup) parentLayout.getParent();
			EditText addonRate = (EditText) vg.findViewWithTag("addonRate");
			// The loan amount comes from the currency view's numeric value and the monthly rate
			// from the addonRate field, replacing whatever the loop copied for those keys.
			leadObj.put("loanAmount", String.valueOf(((CurrencyEditText)
					vg.findViewWithTag("loanAmount")).getTextCurrency()));
			leadObj.put("monthlyInterestRate", String.valueOf(addonRate.getText()));

			EditText middleName = (EditText) vg.findViewWithTag("middleName");

			// getString throws for a missing key rather than returning null, so MiddleName is
			// copied only when the lead has middleName.
			if (leadObj.getString("middleName") != null) {
				leadObj.put("MiddleName", middleName.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Adds the renamed keys the request carries. A missing key ends the block: without
			// trn, for example, TRN and WorkFlowName are not set, and the envelope block below
			// then stops at its WorkFlowName read, leaving out the fields from there on.
			leadObj.put("community", leadObj.getString("community"));
			leadObj.put("ProductGroupId", leadObj.getString("productId"));
			leadObj.put("branchId", leadObj.getString("branchId"));
			leadObj.put("branchName", leadObj.getString("branchName"));
			leadObj.put("ContactId", JSONObject.NULL);
			leadObj.put("town", leadObj.getString("community"));
			leadObj.put("TRN", leadObj.getString("trn"));
			leadObj.put("WorkFlowName", "ConsumerLoanWF");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			// The envelope around the lead: identity fields copied from it, product, sub-product
			// and branch names left empty, zero coordinates and explicit JSON nulls for the
			// contact, region and custom ids.
			jsonObject = new JSONObject();
			leadObj.remove("ApplicationNumber");
			jsonObject.put("validationContext", "test");
			jsonObject.put("id", leadId);

			jsonObject.put("leadData", leadObj);
			jsonObject.put("productId", leadObj.get("productId"));
			jsonObject.put("subproductId", leadObj.get("subproductId"));
			jsonObject.put("productName", "");
			jsonObject.put("subproductName", "");
			jsonObject.put("branchId", leadObj.getString("branchId"));

			jsonObject.put("branchName", "");
			jsonObject.put("FirstName", leadObj.getString("firstName"));

			jsonObject.put("MiddleName", leadObj.getString("middleName"));
			jsonObject.put("LastName", leadObj.getString("lastName"));
			jsonObject.put("PrimaryMobileNumber", leadObj.getString("mobileNo"));

			jsonObject.put("PrimaryEMail", leadObj.getString("email"));
			jsonObject.put("dateOfBirth", leadObj.getString("dateOfBirth"));
			jsonObject.put("ContactId", JSONObject.NULL);
			jsonObject.put("WorkFlowName", leadObj.getString("WorkFlowName"));
			jsonObject.put("TRN", leadObj.getString("trn"));
			jsonObject.put("AccountNumber", "");

			jsonObject.put("latitude", 0.0);
			jsonObject.put("longitude", 0.0);
			jsonObject.put("ProductGroupId", leadObj.getString("ProductGroupId"));
			jsonObject.put("regionId", JSONObject.NULL);
			jsonObject.put("contactId", JSONObject.NULL);
			jsonObject.put("customId", JSONObject.NULL);
			// The lead is already nested by reference, so removing branchPreferenceId here still
			// removes it from the envelope. A key holding JSON null is kept.
			if (!leadObj.isNull("branchPreferenceId")){
				leadObj.remove("branchPreferenceId");
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the cached lead JSON, or an empty string when there is none, and also stores it in
	 * levelData.
	 */
	private String getDataFromViewLead() {
		SharedPreferences pref = getSharedPreferences("myleadsummary", 0);
		String data = pref.getString("myleadsummarydata", "");
		levelData = data;
		return levelData;
	}

	// stores the lead JSON and sends the edit request to the server
	protected void callToServerForOtp() {

		// Despite the name, no OTP is requested here: this stores the envelope and sends the lead
		// edit. editLeadFlowMethod handles the edit reply and opens the OTP dialog only for a
		// draft lead.
		try {

			if (leadId != null) {
				jsonObject.put("id", leadId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SharedPreferences sharedPreferences = getSharedPreferences("myLeadLevelData", 0);
		SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
		sharedPreferencesEditor.putString("myLeadLevelJson", jsonObject.toString());
		sharedPreferencesEditor.commit();
		ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString());
	}

	/**
	 * Single entry point for server replies. result_message names the request and the branches are
	 * tried in order with contains, equals or endsWith, so the first match wins; a 401 is handled
	 * before any tag is looked at. Most branches treat 0 as no connection, 200 or 201 as success
	 * and any other code as an error alert.
	 */
	@Override
	public void onTaskCompleted(String result_message, String message, int status_code) {

		if (status_code == 401) {

			CommonHelper.sessionTimeoutDialog(this);
		} else if (result_message.contains(E2EConstants.GET_PREVIEW_DOC)) {

			if (status_code == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
						+ "Couldn't establish internet connection.");
			} else if (status_code == 200 || status_code == 201) {

				// Stores the document list for the preview screen, then clears the form, since
				// this screen is being left.
				SharedPreferences pref = getSharedPreferences("ListOfDocuments", 0);
				SharedPreferences.Editor editor = pref.edit();
				Gson gson = new Gson();

				editor.putString("listOfDocuments", message);
				editor.commit();

				parentLayout.removeAllViewsInLayout();

				// gotoActivity picks the case; 2 also passes LEVEL 5 to the preview screen.
				if (gotoActivity == 1) {
					Intent i5 = new Intent(this, PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;

					startActivity(i5);
				} else if (gotoActivity == 2) {
					Intent i4 = new Intent(this, PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					i4.putExtra("LEVEL", 5);

					startActivity(i4);

				}

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
			}

		} else if (result_message.contains(E2EConstants.VERIFY_OTP)) {
			if (status_code == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "TAG", status_code
						+ "Couldn't establish internet connection.");
			} else if (status_code == 200 || status_code == 201) {

				try {
					if (message != null && !message.equalsIgnoreCase("")) {
						JSONObject jsonOTP = new JSONObject(message);
						// Any value other than "false" counts as verified. A verified draft lead
						// goes on to the duplicate check; for any other status the target screen
						// chosen earlier opens at once.
						if (!jsonOTP.getString("isOTPVerified").equalsIgnoreCase("false")) {
							dialogOTP.dismiss();
							Toast.makeText(context, "OTP verified successfully",
									Toast.LENGTH_LONG).show();

							if (MyQueueSummaryActivity.myAppStatus.equalsIgnoreCase("savedasdraft")) {
								// Sends the body built in setDataToViews; the
								// CALCULATE_DEDUDE_CHECK branch handles the reply.
								ServerAPIWrapper.dedupeCheck(context, dedudeCheck.toString());
							} else {
								if (levelName.equals("level2")) {
									Toast.makeText(context, "Lead(Level-1) details saved successfully.",
											Toast.LENGTH_SHORT).show();
									Intent intentLevel2 = new Intent(context, MyQueueLevel2Activity.class);

									startActivity(intentLevel2);
								} else if (levelName.equals("level3")) {
									Toast.makeText(context, "Lead(Level-1) details saved successfully.",
											Toast.LENGTH_SHORT).show();
									Intent intentLevel3 = new Intent(context, MyQueueLevel3Activity.class);

									startActivity(intentLevel3);
								} else if (levelName.equals("leadSummary")) {
									Toast.makeText(context, "Lead(Level-1) details saved successfully.",
											Toast.LENGTH_SHORT).show();
									Intent i = new Intent(context, MyleadsSummaryActivity.class);

									startActivity(i);
								}


							}

						} else {
							// A wrong code leaves the dialog open for another try.
							Toast.makeText(context, "Please enter correct OTP",
									Toast.LENGTH_LONG).show();

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (result_message.contains(E2EConstants.GET_CUSTOM_FIELD)) {

			if (status_code == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
						+ "Couldn't establish internet connection.");
			} else if (status_code == 200 || status_code == 201) {

				// Stores the custom fields in L1 and rebuilds the form.
				SharedPreferences pref = getSharedPreferences("L1", 0);
				SharedPreferences.Editor editor = pref.edit();
				if (message != null) {
					editor.putString("L1", message);
				}
				editor.commit();
				creatingViewsInLayout();

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
			}

		} else if (result_message.contains(E2EConstants.UPDATE_LEAD)) {
			if (status_code == 0) {
				// A failed send drops the envelope; the next attempt rebuilds it through
				// createJsonObject.
				jsonObject = new JSONObject();
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
						+ "Couldn't establish internet connection.");

			} else if (status_code == 200 || status_code == 201) {

				// On success the sent envelope becomes the cached lead, so a later visit to this
				// screen shows the saved values.
				clearDocuments();
				SharedPreferences pref = getSharedPreferences("myleadsummary", 0);
				SharedPreferences.Editor editor = pref.edit();

				editor.putString("myleadsummarydata", jsonObject.toString());
				editor.commit();
				E2EConstants.LEVEL_INDICATOR = 1;
				if (levelName.equals("level2")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.",
							Toast.LENGTH_SHORT).show();
					Intent intentLevel2 = new Intent(context, MyQueueLevel2Activity.class);

					startActivity(intentLevel2);
				} else if (levelName.equals("level3")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.",
							Toast.LENGTH_SHORT).show();
					Intent intentLevel3 = new Intent(context, MyQueueLevel3Activity.class);

					startActivity(intentLevel3);
				} else if (levelName.equals("leadSummary")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.",
							Toast.LENGTH_SHORT).show();
					Intent i = new Intent(context, MyleadsSummaryActivity.class);

					startActivity(i);
				}


			} else if (status_code == 400) {
				// Turns the model-state errors into one alert. Each key contributes its first
				// message, and the TreeMap orders them by key. Example: keys email and trn with
				// messages A and B give the header followed by the lines "* A" and "* B". A body
				// that cannot be parsed gives the header alone.
				try {
					TreeMap<String, String> invalidFields = new TreeMap<String, String>();

					try {
						JSONObject jo = new JSONObject(message);

						String errorMessage = jo.getString("message");

						JSONObject modelState = jo.getJSONObject("modelState");

						Iterator<String> keys = modelState.keys();

						while (keys.hasNext()) {
							String key = keys.next();

							try {
								JSONArray jsonArray = modelState.getJSONArray(key);

								String msg = jsonArray.get(0).toString();
								invalidFields.put(key, msg);
							} catch (JSONException e) {
							}
						}

					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					String msg = "One/more mandatory fields has an error\n";

					for (String k : invalidFields.keySet()) {
						msg += "\n* " + invalidFields.get(k);
					}

					// The same alert is raised twice.
					for (int a = 0; a < 2; a++) {

						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								"MyQueueLevelOneActivity", "" + msg);
					}
				} catch (Exception e) {
				}

			} else if (status_code == 404) {
				jsonObject = new JSONObject();
				try {

					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							"MyQueueLevelOneActivity", "\n" + status_code
									+ "File/URL not found. Contact Administrator. ");
				} catch (Exception e) {
					Log.e("MyQueueLevelOneActivity", "Error while convert JSON to Object", e);

				}

			} else {
				jsonObject = new JSONObject();
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
			}

		} else if (result_message.equals(E2EConstants.UPLOAD_DOCUMENT)) {

			// Matched with equals, unlike most tags; the upload chain continues in
			// uploadImageAndDocument.
			uploadImageAndDocument(message, status_code);

		} else if (result_message.contains(E2EConstants.CALCULATE_DEDUDE_CHECK)) {
			Log.e("depude result", message);
			// A reply mentioning trn is taken as a list of matches and shown for review. Otherwise
			// the target is set to level 2, the status is replaced with the level-one submitted
			// string and the save chain runs again, so the edit reply is routed by that new
			// status.
			if (message.contains("trn")) {
				showCustomDialogMatching(message);

			} else {
				levelName = "level2";
				MyQueueSummaryActivity.myAppStatus = getString(R.string.string_activity_my_queue_levelonesubmitted);
				checkAndUploadFiles();
			}

		} else if (result_message.contains(E2EConstants.CALCULATE_DEPUDE)) {
			// Reply to the reviewed matches. On 200 the lead status becomes approved when the TDSR
			// status field reads Approve, ignoring case, and declined otherwise, including when no
			// TDSR was ever calculated; then the lead is reloaded and level 2 opens.
			if (status_code==200) {
				if (status_code == 200) {
					// Cleared so the coming status-update reply reaches uploadLeadStatusResponse
					// instead of the OTP-resent toast.
					otpStatus = false;
					EditText etxPreApproved = this.etxPreApproved;
					if (etxPreApproved != null && etxPreApproved.getText().toString().equalsIgnoreCase("Approve")) {
						ServerAPIWrapper.updateLeadStatus(
								this,
								AppUtils.createJsonForUpdateLeadStatus(
										getResources().getString(
												R.string.string_activity_PreliminaryPolicyCheckApproved), "", "",
										DateHelper.currentDate(), "", AddLeadLevelOneDynamicActivity.leadIDStatic));
					} else {
						ServerAPIWrapper.updateLeadStatus(
								this,
								AppUtils.createJsonForUpdateLeadStatus(
										getResources().getString(R.string.string_activity_PreliminaryPolicyCheckDeclined),
										"", "", DateHelper.currentDate(), "", AddLeadLevelOneDynamicActivity.leadIDStatic));
					}
					ServerAPIWrapper.getLeadById(this, leadId);
					Toast.makeText(context, "Lead(Level-1) details saved successfully.",
							Toast.LENGTH_SHORT).show();
					Intent intentL2 = new Intent(context, MyQueueLevel2Activity.class);
					startActivity(intentL2);
				} else {
					Toast.makeText(this, "Depude Issue from server", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "Depude Issue from server", Toast.LENGTH_SHORT).show();
			}

		} else if (result_message.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

			if (status_code == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
						+ "Couldn't establish internet connection.");
			} else if (status_code == 200 || status_code == 201) {

				// Caches the document list and also replaces the upload queue with the parsed
				// entries; a parse error leaves the queue empty or partial.
				SharedPreferences pref = getSharedPreferences("ListOfDocuments", 0);
				SharedPreferences.Editor editor = pref.edit();
				Gson gson = new Gson();
				editor.putString("listOfDocuments", message);
				editor.commit();

				JSONArray jsonArray;
				documentPojos = new ArrayList<>();

				try {
					jsonArray = new JSONArray(message);

					for (int k = 0; k < jsonArray.length(); k++) {

						DocumentPojo obj = gson.fromJson(jsonArray.get(k).toString(), DocumentPojo.class);
						documentPojos.add(obj);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Unlike the preview branch, 2 opens the upload screen here.
				if (gotoActivity == 1) {
					Intent i5 = new Intent(this, PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					startActivity(i5);
				} else if (gotoActivity == 2) {
					Intent i4 = new Intent(this, MyleadsUploadDocsActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					i4.putExtra("LEVEL", 5);

					startActivity(i4);
				}

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
			}

		} else if (result_message.contains(E2EConstants.GET_VIEW_MYLEAD)) {

			if (status_code == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
						+ "Couldn't establish internet connection.");
			} else if (status_code == 200 || status_code == 201) {

				try {
					// Resets the upload screen's document buttons; any failure there is ignored.
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {

				}

				// Clearing and committing first means the store ends up holding only the two keys
				// written below.
				SharedPreferences pref = getSharedPreferences("myleadsummary", 0);
				SharedPreferences.Editor editor = pref.edit();
				editor.clear();
				editor.commit();

				editor.putString("myleadsummarydata", message);
				editor.putString("leadid", leadId);
				editor.commit();

				// Also wipes the DocsCheck preferences.
				SharedPreferences pref2 = getSharedPreferences("DocsCheck", 0);
				SharedPreferences.Editor editor2 = pref2.edit();
				editor2.clear();
				editor2.commit();

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
			}
		} else if (result_message.contains(E2EConstants.GET_LEAD_BY_ID)) {

			if (status_code == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
						+ "Couldn't establish internet connection.");
			} else if (status_code == 200 || status_code == 201) {

				try {
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {

				}

				message.replace("mobileNo", "mobileNumber");
				Log.d("MyQueueLevelOneActivity", "res: " + message.toString());

				// Replaces the cached lead with the fresh reply, keeping only the data and the
				// lead id; this is the fetch started in onCreate.
				SharedPreferences pref = getSharedPreferences("myleadsummary", 0);
				SharedPreferences.Editor editor = pref.edit();
				editor.clear();
				editor.commit();

				editor.putString("myleadsummarydata", message);
				editor.putString("leadid", leadId);
				editor.commit();

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
			}
		} else if (result_message.contains(E2EConstants.GET_MACHINE_MANUFACTURER)) {
			// Machine, area and template lookups each go to their own handler.
			getMachineManufactureList(result_message, message, status_code);
		} else if (result_message.contains(E2EConstants.GET_MACHINE_DEALER)) {
			getMachineDealerName(result_message, message, status_code);
		} else if (result_message.contains(E2EConstants.GET_MACHINE_MODEL)) {
			getMachineModelName(result_message, message, status_code);
		} else if (result_message.contains(E2EConstants.GET_MACHINE_TYPE)) {
			getMachineListDetails(result_message, message, status_code);
		} else if (result_message.endsWith("guarantorZipCode")) {
			getAreaByPinCodeGuarantorZipCode(result_message, message, status_code);
		} else if (result_message.endsWith("coApplicant1ResidenceZipCode")) {
			getAreaByPinCodeCoApplicant1(result_message, message, status_code);
		} else if (result_message.endsWith("zipCode")) {
			getAreaByPinCodeCoApplicant2(result_message, message, status_code);
		} else if (result_message.endsWith("officeZipCode")) {
			getAreaByPinCodeOfficeArea(result_message, message, status_code);
		} else if (result_message.endsWith("dealerPinCode")) {
			getAreaByPinCodeDealerArea(result_message, message, status_code);
		} else if (result_message.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
			getAreaByPinCode(result_message, message, status_code);
		} else if (result_message.contains(E2EConstants.GET_TEMPLATE_ID)) {
			getTempletIdFromServer(result_message, message, status_code);
		} else if (result_message.contains(E2EConstants.GET_TEMPLATE)) {
			getTemplateFromServer(result_message, message, status_code);
		} else if (result_message.contains(E2EConstants.EDIT_LEAD_UMEED)) {
			// Reply to the lead edit sent by callToServerForOtp.
			editLeadFlowMethod(result_message, message, status_code);
		} else if (result_message.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
			// otpStatus tells a resend reply apart from the other status updates.
			if (otpStatus) {
				Toast.makeText(this, "otp resent", Toast.LENGTH_SHORT).show();
			} else {
				uploadLeadStatusResponse(result_message, message, status_code);
			}
		} else if (result_message.equalsIgnoreCase(E2EConstants.CALCULATE_PAYMENT_DETAIL)) {
			Log.e("resultt", "resulttt " + message);
			// A reply containing processingFeeRate counts as a result; the loan-detail layout is
			// appended only for the first one, and later results refill the same views.
			if (message.contains("processingFeeRate")) {
				if (paymentFlag) {
					View child = View.inflate(this, R.layout.loan_details_layout, null);
					parentLayout.addView(child);
				}

				getAllId(message);
				paymentFlag = false;
			} else {
				Toast.makeText(this, "Please fill valid data", Toast.LENGTH_SHORT).show();
			}
		} else if (result_message.equalsIgnoreCase(E2EConstants.CALCULATE_AMORTIZATION_SCHEDULE)) {
			try {
				JSONObject jsonObj = new JSONObject(message);

				// Each fileDetail entry starts a download of its PDF, with this activity passed as
				// the callback.
				JSONArray jsonArray = jsonObj.getJSONArray("fileDetail");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ServerAPIWrapper.downloadAmortizationPdf(this, jsonObject.getString("fileName"), "");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.e("resultt", "resulttt " + message);

		} else if (result_message.equalsIgnoreCase(E2EConstants.CALCULATE_TDSR)) {
			Log.e("TDSR_RESULT", "resulttt " + message);
			// A reply containing tdsr is shown in the TDSR layout, which is appended once; its
			// status text later decides between the approved and declined lead status.
			if (message.contains("tdsr")) {
				if (tdsrFlag) {
					View child = View.inflate(this, R.layout.tdsr_layout, null);
					parentLayout.addView(child);
				}
				tdsrFlag = false;
				setDataToView(message);
			} else {
				Toast.makeText(this, "Server error occur", Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Binds the loan-detail views appended by the payment branch and fills them from the reply.
	 * maturityDate, totalAmount, processingFeeAmount and annualAPR are also kept raw for the
	 * amortization request. Optional values that are missing or JSON null leave their field as it
	 * was; a missing required key stops the fill there, and the amortization button is not shown.
	 */
	private void getAllId(String message) {
		etxIntrestType = (EditText) findViewById(R.id.etxIntrestType);
		etxAddOnPerAnnum = (EditText) findViewById(R.id.etxAddPerAnnum);
		etxMaturityDate = (EditText) findViewById(R.id.etxMaturityDate);
		etxEquilantMonthly = (EditText) findViewById(R.id.etxEquilantMonthly);
		etxTotalAmountPaid = (CurrencyEditText) findViewById(R.id.etxTotalAmountPaid);
		etxProcessingAmount = (CurrencyEditText) findViewById(R.id.etxProcessingAmount);
		etxAPRrate = (EditText) findViewById(R.id.etxAPRrate);
		etxintrestfees = (CurrencyEditText) findViewById(R.id.etxintrestfees);
		extWithoutFees = (CurrencyEditText) findViewById(R.id.extWithoutFees);
		etxProcessingFeesRate = (CurrencyEditText) findViewById(R.id.etxProcessingFeesRate);
		etxBillSale = (CurrencyEditText) findViewById(R.id.etxBillSale);
		etxMonthlyPaymentAmount = (CurrencyEditText) findViewById(R.id.etxMonthlyPaymentAmount);
		try {
			JSONObject jsonObject = new JSONObject(message);

			// Set to add-on for every reply that parses.
			etxIntrestType.setText("add-on");
			etxAddOnPerAnnum.setText(jsonObject.getString("addOnPerAnnum"));
			// Shown through DateHelper.dateForTrip but kept in its raw form for the server.
			etxMaturityDate.setText(DateHelper.dateForTrip(jsonObject.getString("maturityDate")));
			matorityDate = jsonObject.getString("maturityDate");
			etxEquilantMonthly.setText(jsonObject.getString("periodAPR"));
			etxTotalAmountPaid.setCurrencyText(jsonObject.getString("totalAmount"));
			totalAmount = jsonObject.getString("totalAmount");
			etxProcessingAmount.setCurrencyText(jsonObject.getString("processingFeeAmount"));
			processingPaymentAmount = jsonObject.getString("processingFeeAmount");
			etxAPRrate.setText(jsonObject.getString("annualAPR"));
			annualApr = jsonObject.getString("annualAPR");
			if (!jsonObject.isNull("totalInterestWithFee")) {
				etxintrestfees.setCurrencyText(jsonObject.getString("totalInterestWithFee"));
			}
			if (!jsonObject.isNull("totalInterestWOFee")) {
				extWithoutFees.setCurrencyText(jsonObject.getString("totalInterestWOFee"));
			}
			if (!jsonObject.isNull("processingFeeRate")) {
				etxProcessingFeesRate.setCurrencyText(jsonObject.getString("processingFeeRate"));
			}
			((CurrencyEditText) etxBillSale).setCurrencyText("0.0");
			if (!jsonObject.isNull("periodPyment")) {
				((CurrencyEditText) etxMonthlyPaymentAmount).setCurrencyText(jsonObject.getString("periodPyment"));
			}
			// Reached only when every read above succeeded.
			btnAmortizationSchedule.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills TDSR, status and map from the TDSR reply. Binding etxTDSR and etxPreApproved here is
	 * what lets resetMonthlyData and the duplicate-check reply use them.
	 */
	private void setDataToView(String message) {
		try {
			JSONObject jsonObject = new JSONObject(message);
			etxTDSR = (EditText) findViewById(R.id.etxTdsr);
			etxPreApproved = (EditText) findViewById(R.id.etxPreApprovedStatus);
			etxMAP = (EditText) findViewById(R.id.etxMap);
			etxTDSR.setText(jsonObject.getString("tdsr"));
			etxPreApproved.setText(jsonObject.getString("status"));
			etxMAP.setText(jsonObject.getString("map"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Handles the lead edit reply. For a draft lead it marks the lead ProspectLevel1Submitted and
	 * opens the OTP dialog, and the flow continues from the verify reply. Otherwise it posts the
	 * upload records gathered during the upload chain, clears all document state and the form, and
	 * opens the screen named by levelName.
	 */
	private void editLeadFlowMethod(String result_message, String message, int status_code) {

		if (status_code == 0) {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
					+ "Couldn't establish internet connection.");

		} else if (status_code == 200 || status_code == 201) {

			if (MyQueueSummaryActivity.myAppStatus.equalsIgnoreCase("savedasdraft")) {
				ServerAPIWrapper.updateLeadStatus(this, AppUtils.createJsonForUpdateLeadStatus(
						"ProspectLevel1Submitted", "", "", DateHelper.currentDate(), "", leadId));
				alert_dialog();
			} else {

				if (listDoc != null && listDoc.size() > 0) {
					// The records were made before the lead id was attached, so each one is
					// stamped now.
					for (ProfileIdentifications doc : listDoc) {
						doc.setTflexId(leadId);
					}

					ProfileIdentificationCreate obj = new ProfileIdentificationCreate();

					obj.setProfileIdentifications(listDoc);

					obj.setLeadId(leadId);
					obj.setDocumentStatus("completed");

					Gson gsonUploadDocs = new Gson();

					String exporedDocs = gsonUploadDocs.toJson(obj);

					ServerAPIWrapper.postUploadDocs(context, exporedDocs);
				}

				// Cleared after the post is queued, so a later save starts without the files just
				// sent.
				documentPojos.clear();
				clearDocuments(); // clearing all document from list and helper
				listDoc.clear();

				parentLayout.removeAllViewsInLayout();

				((LinearLayout) parentLayout).removeAllViews();

				if (levelName.equals("level2")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.",
							Toast.LENGTH_SHORT).show();
					Intent intentLevel2 = new Intent(context, MyQueueLevel2Activity.class);

					startActivity(intentLevel2);
				} else if (levelName.equals("level3")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.",
							Toast.LENGTH_SHORT).show();
					Intent intentLevel3 = new Intent(context, MyQueueLevel3Activity.class);

					startActivity(intentLevel3);
				} else if (levelName.equals("leadSummary")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.",
							Toast.LENGTH_SHORT).show();
					// In this handler leadSummary opens MyQueueSummaryActivity.
					Intent i = new Intent(context, MyQueueSummaryActivity.class);

					startActivity(i);
				}

			}

		} else if (status_code == 400) {
			// Same model-state summary as in the UPDATE_LEAD branch, also shown twice.
			try {
				TreeMap<String, String> invalidFields = new TreeMap<String, String>();

				try {
					JSONObject jo = new JSONObject(message);

					String errorMessage = jo.getString("message");

					JSONObject modelState = jo.getJSONObject("modelState");

					Iterator<String> keys = modelState.keys();

					while (keys.hasNext()) {
						String key = keys.next();

						try {
							JSONArray jsonArray = modelState.getJSONArray(key);

							String msg = jsonArray.get(0).toString();
							invalidFields.put(key, msg);
						} catch (JSONException e) {
						}
					}

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				String msg = "One/more mandatory fields has an error\n";

				for (String k : invalidFields.keySet()) {
					msg += "\n* " + invalidFields.get(k);
				}

				for (int a = 0; a < 2; a++) {

					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							"MyQueueLevelOneActivity", "" + msg);
				}
			} catch (Exception e) {
			}

		} else if (status_code == 404) {
			// A 404, like any other error code, drops the envelope before the alert.
			jsonObject = new JSONObject();
			try {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"MyQueueLevelOneActivity", "\n" + status_code
								+ "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity", "Error while convert JSON to Object", e);

			}

		} else {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Stores a fetched template in L1 and rebuilds the form; creatingViewsInLayout itself reads
	 * its template through readProducts.
	 */
	private void getTemplateFromServer(String result_message, String message, int status_code) {
		if (status_code == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
					+ "Couldn't establish internet connection.");
		} else if (status_code == 200 || status_code == 201) {
			SharedPreferences pref = getSharedPreferences("L1", 0);
			SharedPreferences.Editor editor = pref.edit();
			if (message != null) {
				editor.putString("L1", message);
			}
			editor.commit();
			parentLayout.removeAllViewsInLayout();
			creatingViewsInLayout();
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
					+ "\n Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Reads the template id from the reply and requests that template when the id is non-empty;
	 * getTemplateFromServer handles the answer.
	 */
	private void getTempletIdFromServer(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			Gson gson1 = new Gson();
			TemplateData templateData = gson1.fromJson(message,
					TemplateData.class);

			Log.e("---------tempate data", message);

			if (templateData.getTemplateId() != null && !templateData.getTemplateId().equalsIgnoreCase("")) {
				ServerAPIWrapper.getTemplete(context, templateData.getTemplateId());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}

	}

	/**
	 * Rebuilds the shared dealer-area spinner list: a "Select" placeholder with an empty id first,
	 * then one entry per area, so two areas give three entries. When LevelData has no dealerArea
	 * yet, the form is saved first so typed values survive; then the form is redrawn from
	 * LevelData.
	 */
	private void getAreaByPinCodeDealerArea(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				dealerArea = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
				}.getType());

				GenericSpinnerData spinnerData = new GenericSpinnerData();

				spinnerData.setId("");
				spinnerData.setName("Select");
				// Either branch leaves just the placeholder before the areas are added.
				if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
					ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
				} else {
					ValidationHelper.dealerAreaPincodeWithId.clear();
					ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
				}
				for (AreaPojo areaPojo : dealerArea) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				// The editor has no pending changes, so this commit writes nothing.
				String shareArea = prefs.getString("dealerArea", "");
				editor.commit();
				// With an area already stored, the form is not saved again, so the redraw shows
				// the stored values.
				if (shareArea == null || shareArea.equals("")) {
					 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}

	}

	/**
	 * Same steps as the dealer-area handler for the main address, filling areaPinCodeListWithID
	 * and checking the saved area key.
	 */
	private void getAreaByPinCodeCoApplicant2(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				areaByPinCode = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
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
				for (AreaPojo areaPojo : areaByPinCode) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.areaPinCodeListWithID.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				String shareArea = prefs.getString("area", "");
				editor.commit();
				if (shareArea == null || shareArea.equals("")) {
					SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}

	}

	/**
	 * Same steps for the co-applicant residence, checking coApplicant1ResidenceArea.
	 */
	private void getAreaByPinCodeCoApplicant1(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				areaCoapplicantResidence = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
				}.getType());

				GenericSpinnerData spinnerData = new GenericSpinnerData();

				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
				} else {
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
				}
				for (AreaPojo areaPojo : areaCoapplicantResidence) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				String shareArea = prefs.getString("coApplicant1ResidenceArea", "");
				editor.commit();
				if (shareArea == null || shareArea.equals("")) {
					 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}

	}

	/**
	 * Same steps for the office address, checking officeArea.
	 */
	private void getAreaByPinCodeOfficeArea(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				areaOfficeArea = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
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
				for (AreaPojo areaPojo : areaOfficeArea) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.officeareaPinCodeWithId.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				String shareArea = prefs.getString("officeArea", "");
				editor.commit();
				if (shareArea == null || shareArea.equals("")) {
					 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			}catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}

	}

	/**
	 * Same steps for the guarantor address, checking guarantorArea.
	 */
	private void getAreaByPinCodeGuarantorZipCode(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				areaGuarantore = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
				}.getType());

				GenericSpinnerData spinnerData = new GenericSpinnerData();

				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
				} else {
					ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
				}
				for (AreaPojo areaPojo : areaGuarantore) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				String shareArea = prefs.getString("guarantorArea", "");
				editor.commit();
				if (shareArea == null || shareArea.equals("")) {
					 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}

	}

	/**
	 * Generic pin-code reply; HomeActivity.AREA_PIN_CODE picks the address group: 1 main area, 2
	 * co-applicant residence, 3 guarantor, 4 office, 5 dealer. Unlike the suffix handlers it
	 * always saves the form and then removes that group's area key, so the redraw shows the new
	 * list with no area chosen. Any other value ignores the reply.
	 */
	private void getAreaByPinCode(String result_message, String message, int status_code) {
		if (HomeActivity.AREA_PIN_CODE == 1) {
			if (status_code == 200 || status_code == 201) {

				try {
					Gson gson = new Gson();

					areaByPinCode = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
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
					for (AreaPojo areaPojo : areaByPinCode) {

						spinnerData = new GenericSpinnerData();
						spinnerData.setId(areaPojo.getId());
						spinnerData.setName(areaPojo.getValue());
						ValidationHelper.areaPinCodeListWithID.add(spinnerData);

					}

					SharedPreferences prefs = getSharedPreferences("LevelData", 0);
					SharedPreferences.Editor editor = prefs.edit();

					String shareArea = prefs.getString("area", "");
					// Saving first keeps the other typed values; the area key is removed
					// afterwards, so the earlier choice is not restored against the new list.
					SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);						
					editor.remove("area");
					editor.commit();
					
					SharedPreferences pref = getSharedPreferences("LevelData", 0);
					
					DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1, null,"myleads");
				} catch (Exception e) {
					Log.e("MyQueueLevelOneActivity",e.getMessage());
				}

			} else {
				Log.e("Home activity", "" + status_code);

			}

		} else if (HomeActivity.AREA_PIN_CODE == 2) {
			if (status_code == 200 || status_code == 201) {

				try {
					Gson gson = new Gson();

					areaCoapplicantResidence = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
					}.getType());

					GenericSpinnerData spinnerData = new GenericSpinnerData();

					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
					} else {
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
					}
					for (AreaPojo areaPojo : areaCoapplicantResidence) {

						spinnerData = new GenericSpinnerData();
						spinnerData.setId(areaPojo.getId());
						spinnerData.setName(areaPojo.getValue());
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);

					}

					SharedPreferences prefs = getSharedPreferences("LevelData", 0);
					SharedPreferences.Editor editor = prefs.edit();

					String shareArea = prefs.getString("coApplicant1ResidenceArea", "");
					SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);						
					editor.remove("coApplicant1ResidenceArea");
					editor.commit();
					
					SharedPreferences pref = getSharedPreferences("LevelData", 0);
					
					DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1, null,"myleads");
				} catch (Exception e) {
					Log.e("MyQueueLevelOneActivity",e.getMessage());
				}

			} else {
				Log.e("Home activity", "" + status_code);

			}

		} else if (HomeActivity.AREA_PIN_CODE == 3) {
			if (status_code == 200 || status_code == 201) {

				try {

					Gson gson = new Gson();

					areaGuarantore = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
					}.getType());

					GenericSpinnerData spinnerData = new GenericSpinnerData();

					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
						ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
					} else {
						ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
						ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
					}
					for (AreaPojo areaPojo : areaGuarantore) {

						spinnerData = new GenericSpinnerData();
						spinnerData.setId(areaPojo.getId());
						spinnerData.setName(areaPojo.getValue());
						ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);

					}

					SharedPreferences prefs = getSharedPreferences("LevelData", 0);
					SharedPreferences.Editor editor = prefs.edit();

					String shareArea = prefs.getString("guarantorArea", "");
					SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);						
					editor.remove("guarantorArea");
					editor.commit();
					
					SharedPreferences pref = getSharedPreferences("LevelData", 0);
					
					DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1, null,"myleads");
				}catch (Exception e) {
					Log.e("MyQueueLevelOneActivity",e.getMessage());
				}

			} else {
				Log.e("Home activity", "" + status_code);

			}

		} else if (HomeActivity.AREA_PIN_CODE == 4) {
			if (status_code == 200 || status_code == 201) {

				try {
					Gson gson = new Gson();

					areaOfficeArea = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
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
					for (AreaPojo areaPojo : areaOfficeArea) {

						spinnerData = new GenericSpinnerData();
						spinnerData.setId(areaPojo.getId());
						spinnerData.setName(areaPojo.getValue());
						ValidationHelper.officeareaPinCodeWithId.add(spinnerData);

					}

					SharedPreferences prefs = getSharedPreferences("LevelData", 0);
					SharedPreferences.Editor editor = prefs.edit();

					String shareArea = prefs.getString("officeArea", "");
					SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);						
					editor.remove("officeArea");
					editor.commit();
					
					SharedPreferences pref = getSharedPreferences("LevelData", 0);
					
					DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1, null,"myleads");
				}catch (Exception e) {
					Log.e("MyQueueLevelOneActivity",e.getMessage());
				}

			} else {
				Log.e("Home activity", "" + status_code);

			}

		} else if (HomeActivity.AREA_PIN_CODE == 5) {
			if (status_code == 200 || status_code == 201) {

				try {
					Gson gson = new Gson();

					dealerArea = gson.fromJson(message, new TypeToken<List<AreaPojo>>() {
					}.getType());

					GenericSpinnerData spinnerData = new GenericSpinnerData();

					spinnerData.setId("");
					spinnerData.setName("Select");
					if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
						ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
					} else {
						ValidationHelper.dealerAreaPincodeWithId.clear();
						ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
					}
					for (AreaPojo areaPojo : dealerArea) {

						spinnerData = new GenericSpinnerData();
						spinnerData.setId(areaPojo.getId());
						spinnerData.setName(areaPojo.getValue());
						ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);

					}

					SharedPreferences prefs = getSharedPreferences("LevelData", 0);
					SharedPreferences.Editor editor = prefs.edit();

					String shareArea = prefs.getString("dealerArea", "");
					SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
					editor.remove("dealerArea");
					editor.commit();
					
					SharedPreferences pref = getSharedPreferences("LevelData", 0);
					
					DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1, null,"myleads");
				}
				catch (Exception e) {
					Log.e("MyQueueLevelOneActivity",e.getMessage());
				}

			} else {
				Log.e("Home activity", "" + status_code);

			}

		}
	}

	/**
	 * Despite the name, keeps the office address in step with the business office type. It saves
	 * the form and notes whether businessOfficeType changed from the stored value. For Residence
	 * Cum Office (RCO) each empty office field is filled from its residence field; for other types
	 * a changed value blanks all office fields. The form is then redrawn in addleads mode, and any
	 * exception is ignored.
	 */
	private void getMachineListDetails(String result_message, String message, int status_code) {

		try {

			SharedPreferences prefs = getSharedPreferences("LevelData", 0);
			SharedPreferences.Editor editor = prefs.edit();

			boolean isChangedThree = false;

			String sharedBusinessOfficeType = prefs.getString("businessOfficeType", "");

			// With no stored type there is nothing to compare, so isChangedThree stays false.
			if (sharedBusinessOfficeType != null && sharedBusinessOfficeType.equalsIgnoreCase("")) {
				 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				sharedBusinessOfficeType = prefs.getString("businessOfficeType", "");

			} else {
				 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				String newBusinessOfficeType = prefs.getString("businessOfficeType", "");

				// Example: stored RCO and the form now showing another type gives true.
				if (!sharedBusinessOfficeType.equalsIgnoreCase(newBusinessOfficeType)) {
					isChangedThree = true;
				}

			}

			if (prefs.getString("businessOfficeType", "")
					.equalsIgnoreCase("Residence Cum Office (RCO)")) {
				
				String addressLine1 = prefs.getString("addressLine1", "");
				String officeAddressLine1 = prefs.getString("officeAddressLine1", "");
				if (officeAddressLine1 != null && officeAddressLine1.equalsIgnoreCase("")) {
					editor.putString("officeAddressLine1", addressLine1);
				}
				String addressLine2 = prefs.getString("addressLine2", "");
				String officeAddressLine2 = prefs.getString("officeAddressLine2", "");
				if (officeAddressLine2 != null && officeAddressLine2.equalsIgnoreCase("")) {
					editor.putString("officeAddressLine2", addressLine2);
				}
				String area = prefs.getString("area", "");
				String officeArea = prefs.getString("officeArea", "");
				String selectedArea = "";

				// The office area is stored as the area's name, looked up by the saved id in the
				// area spinner list and skipping the Select row; with no match it becomes empty.
				List<GenericSpinnerData> areaList = ValidationHelper.spinnerMap.get("area");
				if (areaList != null)
				for (GenericSpinnerData spinnerData : areaList) {
					if (spinnerData.getId().equalsIgnoreCase(area) && !spinnerData.getName().equalsIgnoreCase("Select")) {
						selectedArea = spinnerData.getName();
					}
				}
				if (officeArea != null && officeArea.equalsIgnoreCase("")) {
					editor.putString("officeArea", selectedArea);
				}
				String landMark = prefs.getString("landMark", "");
				String officeLandMark = prefs.getString("officeLandMark", "");
				if (officeLandMark != null && officeLandMark.equalsIgnoreCase("")) {
					editor.putString("officeLandMark", landMark);
				}
				String city = prefs.getString("city", "");
				String officeCity = prefs.getString("officeCity", "");
				if (officeCity != null && officeCity.equalsIgnoreCase("")) {
					editor.putString("officeCity", city);
				}
				String state = prefs.getString("state", "");
				String officeState = prefs.getString("officeState", "");
				if (officeState != null && officeState.equalsIgnoreCase("")) {
					editor.putString("officeState", state);
				}
				String zipCode = prefs.getString("zipCode", "");
				String officeZipCode = prefs.getString("officeZipCode", "");
				if (officeZipCode != null && officeZipCode.equalsIgnoreCase("")) {
					editor.putString("officeZipCode", zipCode);
				}

			} else {

				// Unchanged type: each office field is written as empty only when it is already
				// empty, so stored values are kept.
				if (!isChangedThree) {

					String officeAddressLine1 = prefs.getString("officeAddressLine1", "");

					if (officeAddressLine1 != null && officeAddressLine1.equalsIgnoreCase("")) {
						editor.putString("officeAddressLine1", "");
					}

					String officeAddressLine2 = prefs.getString("officeAddressLine2", "");

					if (officeAddressLine2 != null && officeAddressLine2.equalsIgnoreCase("")) {
						editor.putString("officeAddressLine2", "");
					}

					String officeArea = prefs.getString("officeArea", "");

					if (officeArea != null && officeArea.equalsIgnoreCase("")) {
						editor.putString("officeArea", "");
					}

					String officeLandMark = prefs.getString("officeLandMark", "");

					if (officeLandMark != null && officeLandMark.equalsIgnoreCase("")) {
						editor.putString("officeLandMark", "");
					}

					String officeCity = prefs.getString("officeCity", "");

					if (officeCity != null && officeCity.equalsIgnoreCase("")) {
						editor.putString("officeCity", "");
					}

					String officeState = prefs.getString("officeState", "");

					if (officeState != null && officeState.equalsIgnoreCase("")) {
						editor.putString("officeState", "");
					}

					String officeZipCode = prefs.getString("officeZipCode", "");

					if (officeZipCode != null && officeZipCode.equalsIgnoreCase("")) {
						editor.putString("officeZipCode", "");
					}

				} else {

					// A changed type clears all seven office fields.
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
			
			
			// Redrawn in addleads mode, unlike the lookup handlers, which use myleads.
			DataInitializerHelper.setDataToView(prefs, "MyQueueLevelOneActivity", context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList1, null,"addleads");
		} catch (Exception e) {

		}

	}

	/**
	 * Rebuilds the machine model list with a Select placeholder and redraws the form; the form is
	 * saved first only when no dealerName is stored.
	 */
	public void getMachineModelName(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				machineModelNameList = gson.fromJson(message, new TypeToken<List<MachineModelName>>() {
				}.getType());

				GenericSpinnerData spinnerData = new GenericSpinnerData();

				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				} else {
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				}
				for (MachineModelName machineNameW : machineModelNameList) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(machineNameW.getId());
					spinnerData.setName(machineNameW.getMachineModelName());
					ValidationHelper.machineModelNameListWithid.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				String shareArea = prefs.getString("dealerName", "");
				editor.commit();
				if (shareArea == null || shareArea.equals("")) {
					 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			}catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}
	}

	/**
	 * Rebuilds the dealer list and also resets the model list to just the placeholder, so an old
	 * model list is not offered with a new dealer.
	 */
	public void getMachineDealerName(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				machineDealerNameList = gson.fromJson(message, new TypeToken<List<MachineDealerNamePojo>>() {
				}.getType());

				GenericSpinnerData spinnerData = new GenericSpinnerData();

				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
					ValidationHelper.machineDealerNameListWithid.add(spinnerData);
					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				} else {
					ValidationHelper.machineDealerNameListWithid.clear();
					ValidationHelper.machineDealerNameListWithid.add(spinnerData);
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				}
				for (MachineDealerNamePojo machineNameW : machineDealerNameList) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(machineNameW.getId());
					spinnerData.setName(machineNameW.getMachineDealerName());
					ValidationHelper.machineDealerNameListWithid.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				String shareArea = prefs.getString("dealerName", "");
				editor.commit();
				if (shareArea == null || shareArea.equals("")) {
					 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}
	}

	/**
	 * Rebuilds the manufacturer list and resets the dealer and model lists to the placeholder as
	 * well, then saves the form when no manufacturer is stored and redraws it.
	 */
	public void getMachineManufactureList(String result_message, String message, int status_code) {
		if (status_code == 200 || status_code == 201) {

			try {
				Gson gson = new Gson();

				machineManufactureList = gson.fromJson(message, new TypeToken<List<MachineManufacturePojo>>() {
				}.getType());

				GenericSpinnerData spinnerData = new GenericSpinnerData();

				spinnerData.setId("");
				spinnerData.setName("Select");
				if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
					ValidationHelper.machineManufactureListWithId.add(spinnerData);
					ValidationHelper.machineDealerNameListWithid.add(spinnerData);
					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				} else {
					ValidationHelper.machineManufactureListWithId.clear();
					ValidationHelper.machineManufactureListWithId.add(spinnerData);
					ValidationHelper.machineDealerNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineDealerNameListWithid.add(spinnerData);
					ValidationHelper.machineModelNameListWithid.add(spinnerData);
				}
				for (MachineManufacturePojo machineNameW : machineManufactureList) {

					spinnerData = new GenericSpinnerData();
					spinnerData.setId(machineNameW.getId());
					spinnerData.setName(machineNameW.getManufacturer());
					ValidationHelper.machineManufactureListWithId.add(spinnerData);

				}

				SharedPreferences prefs = getSharedPreferences("LevelData", 0);
				SharedPreferences.Editor editor = prefs.edit();

				String shareArea = prefs.getString("manufacturer", "");
				editor.commit();
				if (shareArea == null || shareArea.equals("")) {
					 SaveDataHelper.save(prefs, "MyQueueLevelOneActivity", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, null);
				}

				SharedPreferences pref = getSharedPreferences("LevelData", 0);
				
				DataInitializerHelper.setDataToView(pref, "MyQueueLevelOneActivity", context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1, null,"myleads");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity",e.getMessage());
			}

		} else {
			Log.e("Home activity", "" + status_code);

		}
	}

	/**
	 * Only a Yes button is set; choosing it wipes LevelData and L1, clears the documents and opens
	 * the home screen.
	 */
	private void confirmationAlertBox() {

		AlertDialog.Builder builder = E2EHelper.defaultDialog(context,
				"Are you sure you want to go to dashboard ?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				SharedPreferences sharedpreferences = getSharedPreferences("LevelData", 0);
				sharedpreferences.edit().clear().commit();

				SharedPreferences sharedpreferences2 = getSharedPreferences("L1", 0);
				sharedpreferences2.edit().clear().commit();
				Intent i = new Intent(context, HomeActivity.class);
				clearDocuments();
				startActivity(i);

			}
		});

		AlertDialog alert = builder.create();
		// Transparent background and no title, matching the other dialogs here.
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.show();
	}

	/**
	 * Empties the upload helper's static data and the shared lead-document list; failures are only
	 * logged.
	 */
	private void clearDocuments() {
		try {
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			Log.e("MyQueueLevelOneActivity", e.toString());
		}
	}

	/**
	 * Gives queue entries their files from the upload helper's document types. An entry matches a
	 * type when the type's identification id equals the entry's type name. Each non-blank path
	 * replaces the entry's file list with a one-file list, so with paths "", "/a" and "/b" the
	 * entry ends with /b only.
	 */
	public void getListOfDocument() {

		try {
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

				for (DocumentsType dt : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

					for (DocumentPojo dp : documentPojos) {

						if (dt.getIdentificationId().equals(dp.getProfileIdentificationTypeName())) {

							for (com.solvavel.e2e.uploadDoc.DocumentPojo doc : dt.getListOfFiles()) {

								// Blank paths are skipped, so a type with only blank paths leaves
								// the entry without a file and deleteNullObjects drops it.
								if (!doc.getFilePath().trim().isEmpty()) {

									File file = new File(doc.getFilePath());
									List<File> pathList = new ArrayList<>();
									pathList.add(file);
									dp.setFile(pathList);
								}
							}

						}

					}

				}
			}
		} catch (Exception e) {
			Log.e("MyQueueLevelOneActivity", "error while fetching document", e);
		}

	}

	/**
	 * Adds one upload record for a file the server has accepted. The same id fills both type
	 * fields; the record is not deferred, waived or deleted, and TflexId stays empty until
	 * editLeadFlowMethod adds the lead id. listDoc must exist, which checkAndUploadFiles ensures.
	 */
	public void setDataForUploadDoucment(String fileName, String path, String documentTypeId, int status_code) {

		List<ProfileIdentifications> idProofDocumentList = new ArrayList<>();
		ProfileIdentifications idProofDocument = new ProfileIdentifications();

		idProofDocument.setDeferredTillDate("");
		idProofDocument.setIsDeferred("false");
		idProofDocument.setIsWavedOff("false");
		idProofDocument.setIdentificationDocTypeId(documentTypeId);
		idProofDocument.setIdentificationTypeId(documentTypeId);
		idProofDocument.setId("");
		idProofDocument.setFileName(fileName);
		idProofDocument.setPath(path);
		idProofDocument.setIsDelete("false");
		idProofDocument.setTflexId("");

		listDoc.add(idProofDocument);

	}

	// handles the response of an uploaded document and posts the next one
	private void uploadImageAndDocument(String message, int status_code) {

		// Example with two queued files: the first reply records file one and posts file two; the
		// second reply records file two, empties the queue and sends the edit. An upload failure
		// shows an alert and stops the chain with the queue kept.
		if (status_code == 0) {

			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
					+ "Couldn't establish internet connection.");
		} else if (status_code == 200 || status_code == 201) {

			// An empty queue means no upload is pending, so the reply is ignored.
			if (documentPojos != null && documentPojos.size() > 0) {

				ContractPaymentDoc cp = null;

				try {
					JSONObject json = new JSONObject(message);
					cp = new ContractPaymentDoc();
					// fileName and path are the server's names for the stored file, reused in the
					// upload record.
					cp.setFileName(json.getString("fileName"));
					cp.setPath(json.getString("path"));

				} catch (Exception e) {
					Log.e("MyQueueLevelOneActivity", "Error while converting json contract doc object to java object");
					cp = null;
				}
				try {
					// The head is removed even when the response had no fileName/path (cp null).
					// In that case nothing is recorded for it, but the next file is still posted.
					DocumentPojo docObj = documentPojos.get(0);
					documentPojos.remove(0);
					if (cp != null) {

						setDataForUploadDoucment(cp.getFileName(), cp.getPath(),
								docObj.getProfileIdentificationTypeId(), 1);
					}

					// Posts only the new head; the next reply repeats this step.
					for (DocumentPojo obj : documentPojos) {
						ServerAPIWrapper.postPayerDocuments(MyQueueLevel1Activity.this, obj.getFile());
						break;
					}

				} catch (Exception e) {
					Log.e("MyQueueLevelOneActivity", "error while creating json object for id doc", e);
				}

				// Runs after the last file, whether or not its reply parsed.
				if (documentPojos.isEmpty()) {
					createJsonObject();
					callToServerForOtp();
				}
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
		}

	}

	/**
	 * Shows the OTP entry dialog, which back and outside taps do not close. Confirm sends the code
	 * with the lead id as UserId, and the VERIFY_OTP reply closes the dialog on success. Resend
	 * sets otpStatus and posts the prospect status again, which the status-update branch answers
	 * with a toast. The skip link is hidden.
	 */
	private void alert_dialog() {

		 dialogOTP = new Dialog(context);
		dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogOTP.setContentView(R.layout.alert);
		dialogOTP.setCancelable(false);
		otpEditText = (EditText) dialogOTP.findViewById(R.id.optEditText);
		Button confirmButton = (Button) dialogOTP.findViewById(R.id.confirmButton);
		Button cancelButton = (Button) dialogOTP.findViewById(R.id.cancelButton);
		TextView resendOpt = (TextView) dialogOTP.findViewById(R.id.resendOpt);
		TextView skipOtp = (TextView) dialogOTP.findViewById(R.id.skipOtp);
		skipOtp.setVisibility(View.GONE);
		// The title view id comes from another module's R class.
		TextView title = (TextView) dialogOTP.findViewById(com.solvavel.crop.R.id.title);

		title.setText("Enter the OTP number sent to your lead's phone");

		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Boolean validated = false;
				Boolean skipOTP = false;
				// An empty code only shows a toast and sends nothing.
				if (!otpEditText.getText().toString().equals("")) {
					JSONObject jo = new JSONObject();
					try {
						jo.put("UserId", leadId);
						jo.put("OTP", otpEditText.getText().toString());


					} catch (JSONException e) {
						e.printStackTrace();
					}
					ServerAPIWrapper.verifyOTP(context, jo.toString());
				} else {
					Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();

				}

				if (validated) {
					dialogOTP.dismiss();
				}
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogOTP.dismiss();
			}
		});
		resendOpt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before the request, so its reply is recognised as a resend.
				otpStatus = true;
				String statusStr = getResources().getString(R.string.string_activity_my_queue_levelprospect);
				ServerAPIWrapper.updateLeadStatus(
						MyQueueLevel1Activity.this,
						AppUtils.createJsonForUpdateLeadStatus(statusStr, "", "", DateHelper.currentDate(), "",
								leadId));
			}
		});
		dialogOTP.show();
	}

	/**
	 * Marks the lead as level-one submitted, only when the static lead id is non-empty.
	 */
	private void callUpdateLeadStatusApi() {

		if (!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)) {
			ServerAPIWrapper.updateLeadStatus(
					MyQueueLevel1Activity.this,
					AppUtils.createJsonForUpdateLeadStatus(
							getResources().getString(R.string.string_activity_my_lead_levelonesubmitted), "", "",
							DateHelper.currentDate(), "", AddLeadLevelOneDynamicActivity.leadIDStatic));
		}
	}

	/**
	 * Handles status-update replies when no OTP resend is pending: success needs no action, a 400
	 * lists the model-state messages as the other handlers do, and the remaining errors drop the
	 * envelope and show an alert.
	 */
	private void uploadLeadStatusResponse(String result_message, String message, int status_code) {

		if (status_code == 0) {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
					+ "Couldn't establish internet connection.");
		} else if (status_code == 200 || status_code == 201) {
			// nothing to do on success
		}else if (status_code == 400) {
			try {
				TreeMap<String, String> invalidFields = new TreeMap<String, String>();

				try {
					JSONObject jo = new JSONObject(message);

					String errorMessage = jo.getString("message");

					JSONObject modelState = jo.getJSONObject("modelState");

					Iterator<String> keys = modelState.keys();

					while (keys.hasNext()) {
						String key = keys.next();

						try {
							JSONArray jsonArray = modelState.getJSONArray(key);

							String msg = jsonArray.get(0).toString();
							invalidFields.put(key, msg);
						} catch (JSONException e) {
						}
					}

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				String msg = "One/more mandatory fields has an error\n";

				for (String k : invalidFields.keySet()) {
					msg += "\n* " + invalidFields.get(k);
				}

				for (int a = 0; a < 2; a++) {

					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							"MyQueueLevelOneActivity", "" + msg);
				}
			} catch (Exception e) {
			}

		} else if (status_code == 404) {
			jsonObject = new JSONObject();
			try {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"MyQueueLevelOneActivity", "\n" + status_code
								+ "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {
				Log.e("MyQueueLevelOneActivity", "Error while convert JSON to Object", e);

			}

		} else {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code + " Unknown Error. Contact Administrator. ");
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Intro dialog of the loan-detail wizard, placed at the top of the window. Next opens the step
	 * dialog and closes this one; the close icon just closes it.
	 */
	void showDialogFirst() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog_first_page);
		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
		CustomTextView tvNext = (CustomTextView) dialog.findViewById(R.id.tvNext);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.TOP);
		// With TOP gravity, y moves the window 140 pixels down from the top edge.
		dialog.getWindow().getAttributes().y = 140;
		dialog.show();

		tvNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialogSecond();
				dialog.cancel();
			}
		});
		imgClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

			}
		});
	}

	/**
	 * Step-by-step loan-detail dialog. Its steps are the fields of section 1 of the first
	 * template, each with views prepared by getFieldsData, and dialogCount points at the current
	 * one. setData draws a step: list steps advance on a row tap, input steps on OK, and skip
	 * advances without storing. Answers collect in popUpSaveData, and setDataToMainView copies
	 * them to the form when the disbursementMethod step is left or the dialog is closed.
	 */
	void showDialogSecond() {
		popUpSaveData = new PopUpSaveData();
		dialogCount = 0;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog_second_page);
		CustomTextView tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);

		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
		listView = (ListView) dialog.findViewById(R.id.listView);
		CustomTextView tvMoreChoices1 = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
		btnBack = (Button) dialog.findViewById(R.id.btnBack);
		btnSkip = (Button) dialog.findViewById(R.id.btnSkip);
		btnOk = (Button) dialog.findViewById(R.id.btnOk);
		tvHeader = (CustomTextView) dialog.findViewById(R.id.tvHeader);
		layBackSkip = (RelativeLayout) dialog.findViewById(R.id.layBackSkip);
		layLoanType = (LinearLayout) dialog.findViewById(R.id.layLoanType);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.TOP);
		dialog.getWindow().getAttributes().y = 140;
		dialog.show();
		Gson gson = new Gson();
		// Section 1 of the first template must exist; otherwise this throws before any listener is
		// set.
		field = masterListLevel1.get(0).getSections()[1].getFields();
		UmeedLevelSeparateForDialog.getFieldsData(field, mListner);

		dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
		dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
		dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;

		data = new ArrayList<>();

		// The more-choices link resets the current field's answer to its empty value and moves on;
		// on the disbursementMethod step it closes the wizard and copies the answers. Example: on
		// paymentFrequency it stores 0, so the form spinner shows its first row.
		tvMoreChoices1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ViewGroup vg = (ViewGroup) layLoanType.getParent();
				if (field[dialogCount].getKey().equals("loanType")) {
					popUpSaveData.setLoanType(0);
				} else if (field[dialogCount].getKey().equals("loanTenure")) {
					popUpSaveData.setLoanTenure("");
				} else if (field[dialogCount].getKey().equals("paymentFrequency")) {
					popUpSaveData.setPaymentFrequency(0);
				} else if (field[dialogCount].getKey().equals("financeFees")) {
					popUpSaveData.setFinanceFees(0);
				} else if (field[dialogCount].getKey().equals("loanRequiredOn")) {

					popUpSaveData.setLoanDate("");
				} else if (field[dialogCount].getKey().equals("loanAmount")) {
					popUpSaveData.setLoanAmount("0");
				} else if (field[dialogCount].getKey().equals("addOnRate")) {
					popUpSaveData.setLoanAddOn("0");
				} else if (field[dialogCount].getKey().equals("repaymentMethod")) {
					popUpSaveData.setRepaymentMethod(0);
				} else if (field[dialogCount].getKey().equals("disbursementMethod")) {
					popUpSaveData.setDisbursementMethod(0);
				}
				if (field[dialogCount].getKey().equals("disbursementMethod")) {
					dialog.cancel();
					setDataToMainView();
					btnLoanDetail.setVisibility(View.GONE);
				} else {
					dialogCount++;
					setData(field);
				}
			}
		});

		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

			}
		});

		btnSkip.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Advances without storing an answer for the step being left.
				dialogCount++;

				setData(field);
			}
		});

		// OK draws the next step first, then reads tenure, date and amount from the dialog's views
		// by tag and stores the seek-bar rate; the finish test looks at dialogCount - 1, the step
		// just left.
		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogCount++;
				setData(field);
				ViewGroup vg = (ViewGroup) layLoanType.getParent();
				EditText loanTenure = (EditText) vg.findViewWithTag("loanTenure");
				if (null != loanTenure) {
					popUpSaveData.setLoanTenure(loanTenure.getText().toString());
				}
				EditText loanDate = (EditText) vg.findViewWithTag("loanRequiredOn");
				if (null != loanDate) {
					popUpSaveData.setLoanDate(loanDate.getText().toString());
				}
				CurrencyEditText loanAmount = (CurrencyEditText) vg.findViewWithTag("loanAmount");
				if (null != loanAmount) {
					popUpSaveData.setLoanAmount(loanAmount.getTextCurrency().toString());
				}
				// The rate comes from the seek bar's last progress, 0 when it was never moved.
				popUpSaveData.setLoanAddOn(String.valueOf(addOnRate));

				if (field[dialogCount - 1].getKey().equals("disbursementMethod")) {
					dialog.cancel();
					setDataToMainView();
					btnLoanDetail.setVisibility(View.GONE);
				}
			}
		});
		// Draws the first step. Only the loanType step sets the list's click listener, and the
		// later list steps reuse it.
		setData(field);
		imgClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Closing also copies the answers gathered so far to the form.
				setDataToMainView();
			}
		});
	}

	/**
	 * Copies the wizard answers into the form's views by tag. Spinner answers are positions, so 0
	 * selects the first row; tenure and date go in as typed, and the add-on rate only when it is
	 * set.
	 */
	private void setDataToMainView() {

		ViewGroup vg = (ViewGroup) parentLayout.getParent();


		Spinner loanType = (Spinner) vg.findViewWithTag("loanType");
		loanType.setSelection(popUpSaveData.getLoanType());

		Spinner paymentFrequency = (Spinner) vg.findViewWithTag("paymentFrequency");
		paymentFrequency.setSelection(popUpSaveData.getPaymentFrequency());

		Spinner financeFees = (Spinner) vg.findViewWithTag("financeFees");
		financeFees.setSelection(popUpSaveData.getFinanceFees());

		EditText loanTenure = (EditText) vg.findViewWithTag("loanTenure");
		loanTenure.setText(popUpSaveData.getLoanTenure());

		EditText loanReqiredOn = (EditText) vg.findViewWithTag("loanRequiredOn");
		loanReqiredOn.setText(popUpSaveData.getLoanDate());

		CurrencyEditText loanAmount = (CurrencyEditText) vg.findViewWithTag("loanAmount");
		loanAmount.setCurrencyText(popUpSaveData.getLoanAmount());

		if (popUpSaveData.getLoanAddOn() != null) {
			EditText loanAddOn = (EditText) vg.findViewWithTag("addOnRate");
			loanAddOn.setText(popUpSaveData.getLoanAddOn());
		}

		Spinner repaymentMethod = (Spinner) vg.findViewWithTag("repaymentMethod");
		repaymentMethod.setSelection(popUpSaveData.getRepaymentMethod());

		Spinner disbursementMethod = (Spinner) vg.findViewWithTag("disbursementMethod");
		disbursementMethod.setSelection(popUpSaveData.getDisbursementMethod());

	}

	/**
	 * Draws the step at dialogCount, chosen by its key; it reads the field array and not the
	 * fields argument. Input steps add that field's views to layLoanType through setViews and hide
	 * its label, while list steps rebind listView with the option values.
	 */
	private void setData(Fields[] fields) {

		if (field[dialogCount].getKey().equals("loanType")) {
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();

			// Rows are appended to data, which showDialogSecond created empty, so the list shows
			// the loanType options.
			for (int k = 0; k < options.length; k++) {

				data.add(options[k].getValue());

			}

			ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_listview_item, data);
			listView.setAdapter(adapter);
			// One listener serves every later list step; it checks the current step's key on each
			// tap.
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

					if (field[dialogCount].getKey().equals("loanType")) {
						// Only the first row is accepted for the loan type; it is stored as 1 and
						// the wizard advances, and tapping any other row does nothing.
						if (position == 0) {
							popUpSaveData.setLoanType(position + 1);
							dialogCount++;
							setData(field);

						}

					} else if (field[dialogCount].getKey().equals("paymentFrequency")) {
						// Stored as position plus one: the second row stores 2.
						popUpSaveData.setPaymentFrequency(position + 1);
						dialogCount++;
						setData(field);

					} else if (field[dialogCount].getKey().equals("financeFees")) {
						popUpSaveData.setFinanceFees(position + 1);

						dialogCount++;
						setData(field);

					} else if (field[dialogCount].getKey().equals("repaymentMethod")) {
						popUpSaveData.setRepaymentMethod(position + 1);
						dialogCount++;
						setData(field);
					} else if (field[dialogCount].getKey().equals("disbursementMethod")) {
						// The last list step stores its answer, copies everything to the form and
						// closes the wizard.
						popUpSaveData.setDisbursementMethod(position + 1);
						setDataToMainView();
						setData(field);
						dialog.cancel();
					}
				}
			});

		} else if (field[dialogCount].getKey().equals("loanTenure")) {
			// Tenure input step: hides the list, the amount view and the labels, and limits the
			// tenure to 8 digits.
			listView.setVisibility(View.GONE);
			tvHeader.setText("What will be Loan Tenure in Months ?");
			setViews();

			ViewGroup vg = (ViewGroup) layLoanType.getParent();
			CurrencyEditText loanAmount = (CurrencyEditText) vg.findViewWithTag("loanAmount");
			loanAmount.setVisibility(View.GONE);

			TextView loanTenureisRequired = (TextView) vg.findViewWithTag("loanTenureisRequired");
			loanTenureisRequired.setVisibility(View.GONE);

			EditText loanTenure = (EditText) vg.findViewWithTag("loanTenure");
			loanTenure.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
			loanTenure.setInputType(InputType.TYPE_CLASS_NUMBER);

			TextView loanTenureTextView = (TextView) vg.findViewWithTag("loanTenureTextView");
			loanTenureTextView.setVisibility(View.GONE);
		} else if (field[dialogCount].getKey().equals("paymentFrequency")) {
			// Shows the frequency options, removes the margins set by the input steps and hides
			// OK, so a row tap advances.
			listView.setVisibility(View.VISIBLE);
			data = new ArrayList<>();
			tvHeader.setText("What will be the Payment Frequency ?");
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();

			for (int k = 0; k < options.length; k++) {

				data.add(options[k].getValue());

			}

			ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_listview_item, data);
			listView.setAdapter(adapter);
			LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			mParam.setMargins(0, 0, 0, 0);
			layLoanType.setLayoutParams(mParam);

			try {
				ViewGroup vg = (ViewGroup) layLoanType.getParent();
				TextView loanReqiredOn = (TextView) vg.findViewWithTag("loanRequiredOn");
				loanReqiredOn.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			btnOk.setVisibility(View.GONE);
		} else if (field[dialogCount].getKey().equals("financeFees")) {
			// Shows the finance-fee options and the back and skip bar with both its buttons
			// hidden.
			data = new ArrayList<>();
			tvHeader.setText("Is there any Finance Fees ?");
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();

			for (int k = 0; k < options.length; k++) {

				data.add(options[k].getValue());

			}

			ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_listview_item, data);
			listView.setAdapter(adapter);

			layBackSkip.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.GONE);
			btnSkip.setVisibility(View.GONE);

		} else if (field[dialogCount].getKey().equals("loanRequiredOn")) {

			// Date input step, with 100-pixel side margins and OK to continue.
			tvHeader.setText("Loan Required on which date ?");
			setViews();
			listView.setVisibility(View.GONE);

			ViewGroup vg = (ViewGroup) layLoanType.getParent();
			TextView loanRequiredOnTextView = (TextView) vg.findViewWithTag("loanRequiredOnTextView");
			loanRequiredOnTextView.setVisibility(View.GONE);

			LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			mParam.setMargins(100, 20, 100, 0);
			layLoanType.setLayoutParams(mParam);
			btnOk.setVisibility(View.VISIBLE);

		} else if (field[dialogCount].getKey().equals("loanAmount")) {
			// Amount input step: hides the label and the add-on view, limits the amount to 21
			// characters and shows the range row without its labels.
			tvHeader.setText("What will be the Loan Amount ?");
			setViews();

			ViewGroup vg = (ViewGroup) layLoanType.getParent();
			TextView loanAmountTextView = (TextView) vg.findViewWithTag("loanAmountTextView");
			loanAmountTextView.setVisibility(View.GONE);

			View loanAddOn = vg.findViewWithTag("addOnRate");
			loanAddOn.setVisibility(View.GONE);

			CurrencyEditText loanAmount = (CurrencyEditText) vg.findViewWithTag("loanAmount");
			loanAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(21)});
			loanAmount.setInputType(InputType.TYPE_CLASS_NUMBER);

			LinearLayout layRange = (LinearLayout) vg.findViewById(R.id.layRange);
			layRange.setVisibility(View.VISIBLE);

			TextView tvStartRange = (TextView) vg.findViewById(R.id.tvStartRange);
			tvStartRange.setVisibility(View.GONE);

			TextView tvEndRange = (TextView) vg.findViewById(R.id.tvEndRange);
			tvEndRange.setVisibility(View.GONE);

			LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			mParam.setMargins(60, 0, 60, 0);
			layLoanType.setLayoutParams(mParam);

		} else if (field[dialogCount].getKey().equals("addOnRate")) {
			// Rate step: the seek bar runs from 0 to the field's maxlength and is labelled with
			// minlength and maxlength as percentages; every move stores its progress in addOnRate.
			// Example: maxlength 25 gives a bar from 0 to 25 labelled 25%.
			tvHeader.setText("What will be the Add-On Rate per Month (%) ?");
			setViews();
			listView.setVisibility(View.GONE);
			ViewGroup vg = (ViewGroup) layLoanType.getParent();
			TextView loanAmountTextView = (TextView) vg.findViewWithTag("addOnRateTextView");
			loanAmountTextView.setVisibility(View.GONE);

			SeekBar loanAddOn = (SeekBar) vg.findViewWithTag("addOnRate");
			loanAddOn.setMax(field[dialogCount].getTemplateOptions().getMaxlength());

			LinearLayout layRange = (LinearLayout) vg.findViewById(R.id.layRange);
			layRange.setVisibility(View.VISIBLE);

			btnOk.setVisibility(View.VISIBLE);
			TextView tvStartRange = (TextView) vg.findViewById(R.id.tvStartRange);
			tvStartRange.setText(String.valueOf(field[dialogCount].getTemplateOptions().getMinlength() + "%"));

			TextView tvEndRange = (TextView) vg.findViewById(R.id.tvEndRange);
			tvEndRange.setText(String.valueOf(field[dialogCount].getTemplateOptions().getMaxlength() + "%"));

			loanAddOn.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					addOnRate = progress;
				}
			});

		} else if (field[dialogCount].getKey().equals("repaymentMethod")) {
			// Repayment step: shows its options as a list and hides the dialog's own spinner,
			// add-on and tenure views and OK, so a row tap advances.
			tvHeader.setText("What will be Repayment method ?");
			setViews();
			data = new ArrayList<>();
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();

			for (int k = 0; k < options.length; k++) {

				data.add(options[k].getValue());

			}

			ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_listview_item, data);
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);

			LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			mParam.setMargins(0, 0, 0, 0);
			layLoanType.setLayoutParams(mParam);

			ViewGroup vg = (ViewGroup) layLoanType.getParent();

			View loanAddOn = vg.findViewWithTag("addOnRate");
			loanAddOn.setVisibility(View.GONE);

			TextView repaymentMethodTextView = (TextView) vg.findViewWithTag("repaymentMethodTextView");
			repaymentMethodTextView.setVisibility(View.GONE);

			Spinner repaymentMethod = (Spinner) vg.findViewWithTag("repaymentMethod");
			repaymentMethod.setVisibility(View.GONE);

			EditText loanTenure = (EditText) vg.findViewWithTag("loanTenure");
			loanTenure.setVisibility(View.GONE);

			btnOk.setVisibility(View.GONE);
		} else if (field[dialogCount].getKey().equals("disbursementMethod")) {
			// Last step: shows the disbursement options and hides the dialog's spinner and label;
			// a row tap finishes the wizard.
			tvHeader.setText("What will be Disbursement method ?");
			setViews();
			data = new ArrayList<>();
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();

			for (int k = 0; k < options.length; k++) {

				data.add(options[k].getValue());

			}

			ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_listview_item, data);
			listView.setAdapter(adapter);

			ViewGroup vg = (ViewGroup) layLoanType.getParent();
			TextView disbursementMethodTextView = (TextView) vg.findViewWithTag("disbursementMethodTextView");
			disbursementMethodTextView.setVisibility(View.GONE);

			Spinner disbursementMethod = (Spinner) vg.findViewWithTag("disbursementMethod");
			disbursementMethod.setVisibility(View.GONE);

		}
	}

	/**
	 * Adds the current step's label and input to layLoanType and fills them from sharedpreferences
	 * in addleads mode; all three dialog lists must have an entry at dialogCount.
	 */
	private void setViews() {

		DynamicViewHelper.createDynamicUI("MyQueueLevelOneActivity", context, layLoanType,
				dynamicTextViewListDialog.get(dialogCount), dynamicViewListDialog.get(dialogCount),
				dynamicCustFieldListDialog.get(dialogCount));
		
		DataInitializerHelper.setData(sharedpreferences, "", context, layLoanType, dynamicViewListDialog.get(dialogCount),
				dynamicCustFieldListDialog.get(dialogCount), productSpinner,"addleads");
	}

	/**
	 * Monthly income wizard over section 3 of the first template, with each step drawn by
	 * MonthlyPopUp into layMonthlyType. The more-choices link and OK both save the step, passing
	 * true and false respectively, advance, and after the creditCardPayment step close the dialog
	 * and copy all answers to the form. The close icon copies the answers too. The caller resets
	 * dialogCount first.
	 */
	private void showMonthlyDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_monthly_income);
		dialog.setCancelable(false);
		CustomTextView tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);

		CustomTextView tvMoreChoices3 = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);

		tvHeaderIncome = (CustomTextView) dialog.findViewById(R.id.tvHeaderIncome);
		tvTitle = (CustomTextView) dialog.findViewById(R.id.tvTitle);
		layMonthlyType = (LinearLayout) dialog.findViewById(R.id.layMonthlyType);
		btnOkMonthlyIncome = (Button) dialog.findViewById(R.id.btnOkMonthly);
		dialog.show();
		field = masterListLevel1.get(0).getSections()[3].getFields();
		UmeedLevelSeparateForDialog.getFieldsData(field, mListner);

		dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
		dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
		dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;

		tvMoreChoices3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, true);
				dialogCount++;
				if (field[dialogCount - 1].getKey().equals("creditCardPayment")) {
					dialog.cancel();
					// Only the more-choices path also hides the monthly income button.
					btnMonthlyIncome.setVisibility(View.GONE);
					setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
				} else {
					MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType,
							dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, MyQueueLevel1Activity.this, sharedpreferences, productSpinner);
				}
			}
		});

		imgClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
				dialog.cancel();
			}
		});
		MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType, dynamicTextViewListDialog,
				dynamicViewListDialog, dynamicCustFieldListDialog, MyQueueLevel1Activity.this, sharedpreferences, productSpinner);

		btnOkMonthlyIncome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, false);
				dialogCount++;
				if (field[dialogCount - 1].getKey().equals("creditCardPayment")) {
					dialog.cancel();
					setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
				} else {

					MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType,
							dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, MyQueueLevel1Activity.this, sharedpreferences, productSpinner);
				}
			}

		});
	}

	/**
	 * Writes the collected monthly values into the form's currency fields by tag, then adds the
	 * income and payment amounts to the running totals.
	 */
	private void setDataToMonthlyView(MonthlyPopUpData data) {

		ViewGroup vg = (ViewGroup) parentLayout.getParent();

		CurrencyEditText grossEmploymentIncome = (CurrencyEditText) vg.findViewWithTag("grossEmploymentIncome");
		grossEmploymentIncome.setCurrencyText(data.getGrossEmployment());

		CurrencyEditText commissions = (CurrencyEditText) vg.findViewWithTag("commissions");
		commissions.setCurrencyText(data.getCustomerIncome());

		CurrencyEditText rentlIncome = (CurrencyEditText) vg.findViewWithTag("rentlIncome");
		rentlIncome.setCurrencyText(data.getRentalIncome());

		CurrencyEditText otherIncome = (CurrencyEditText) vg.findViewWithTag("otherIncome");
		otherIncome.setCurrencyText(data.getOtherIncome());

		CurrencyEditText mortgageOnPrincipalResidence = (CurrencyEditText) vg.findViewWithTag("mortgageOnPrincipalResidence");
		mortgageOnPrincipalResidence.setCurrencyText(data.getMortrageResidence());

		CurrencyEditText mortgageOnOtherProperties = (CurrencyEditText) vg.findViewWithTag("mortgageOnOtherProperties");
		mortgageOnOtherProperties.setCurrencyText(data.getMortragePropertry());

		CurrencyEditText propertyTaxes = (CurrencyEditText) vg.findViewWithTag("propertyTaxes");
		propertyTaxes.setCurrencyText(data.getCustomerTaxes());

		CurrencyEditText propertyInsurance = (CurrencyEditText) vg.findViewWithTag("propertyInsurance");
		propertyInsurance.setCurrencyText(data.getCustomerInsurance());

		CurrencyEditText rentFees = (CurrencyEditText) vg.findViewWithTag("rentFees");
		rentFees.setCurrencyText(data.getCustomerRentMaintanceFees());

		CurrencyEditText customerBankLoan = (CurrencyEditText) vg.findViewWithTag("bankLoan");
		customerBankLoan.setCurrencyText(data.getCustomerBankLoan());

		CurrencyEditText creditUnionLoan = (CurrencyEditText) vg.findViewWithTag("creditUnionLoan");
		creditUnionLoan.setCurrencyText(data.getCustomerCreditUnion());

		CurrencyEditText staffLoan = (CurrencyEditText) vg.findViewWithTag("staffLoan");
		staffLoan.setCurrencyText(data.getStaffLoanPayment());

		CurrencyEditText personalLoan = (CurrencyEditText) vg.findViewWithTag("personalLoan");
		personalLoan.setCurrencyText(data.getPersonalPrivateLoan());

		CurrencyEditText creditCard = (CurrencyEditText) vg.findViewWithTag("creditCard");
		creditCard.setCurrencyText(data.getCreditCardPayment());

		CurrencyEditText cartLoan = (CurrencyEditText) vg.findViewWithTag("carLoan");
		cartLoan.setCurrencyText(data.getCarLoan());

		CurrencyEditText hirePaurchase = (CurrencyEditText) vg.findViewWithTag("hirePurchase");
		hirePaurchase.setCurrencyText(data.getCarLoan());

		CurrencyEditText otherDept = (CurrencyEditText) vg.findViewWithTag("otherDebt");
		otherDept.setCurrencyText(data.getCarLoan());
		getTotalOfIncomePayment(data);
	}

	/**
	 * Adds gross employment, commissions, rental and other income to monthlyIncomeAmount, and the
	 * two mortgages, taxes, insurance and rent fees to monthlyPaymentAmount; loan and card
	 * payments are not counted, and blank or null values are skipped. Example: 1000 gross and 200
	 * rental add 1200, and a second call with the same data brings the total to 2400.
	 */
	private void getTotalOfIncomePayment(MonthlyPopUpData data) {
		if (data.getGrossEmployment() != null && !data.getGrossEmployment().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(data.getGrossEmployment().toString());
		}
		if (data.getCustomerIncome() != null && !data.getCustomerIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(data.getCustomerIncome().toString());
		}
		if (data.getRentalIncome() != null && !data.getRentalIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(data.getRentalIncome().toString());
		}

		if (data.getOtherIncome() != null && !data.getOtherIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(data.getOtherIncome().toString());
		}

		if (data.getMortrageResidence() != null && !data.getMortrageResidence().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(data.getMortrageResidence().toString());
		}

		if (data.getMortragePropertry() != null && !data.getMortragePropertry().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(data.getMortragePropertry().toString());
		}

		if (data.getCustomerTaxes() != null && !data.getCustomerTaxes().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(data.getCustomerTaxes().toString());
		}

		if (data.getCustomerInsurance() != null && !data.getCustomerInsurance().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(data.getCustomerInsurance().toString());
		}

		if (data.getCustomerRentMaintanceFees() != null && !data.getCustomerRentMaintanceFees().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(data.getCustomerRentMaintanceFees().toString());
		}

	}

	/**
	 * Field change callback: lets MonthlyPopUp recompute the totals in the form for the changed
	 * key; errors are only logged.
	 */
	@Override
	public void onMonthlyIncomeChnaged(String key) {

		try {
			MonthlyPopUp.getTotalAmount(parentLayout, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Field change callback covering two cases: the employment dates fill in the tenure in months,
	 * and the add-on rate and loan amount are held to their limits.
	 */
	@Override
	public void onChangeTenure(String key) {
		if (key.equals("employmentStartDate") || key.equals("employmentEndDate") || key.equals("employmentTenure")) {
			ViewGroup vg = (ViewGroup) parentLayout.getParent();
			EditText editText1 = (EditText) vg.findViewWithTag("employmentStartDate");
			EditText editText2 = (EditText) vg.findViewWithTag("employmentEndDate");
			EditText editText3 = (EditText) vg.findViewWithTag("employmentTenure");

			// Both dates must be set. The tenure is whole years times 12 plus the remaining
			// months, with days ignored: from 15-01 of one year to 10-03 of the next is 1 year, 1
			// month and some days, so 13. An end before the start gives a negative count.
			if (!editText1.getText().toString().isEmpty() && !editText2.getText().toString().isEmpty()) {

				String dataStart = editText1.getText().toString();
				String dataEnd = editText2.getText().toString();

				DateFormat formatter;
				Date date1 = null;
				Date date2 = null;

				formatter = new SimpleDateFormat("dd-MM-yyyy");

				try {
					date1 = formatter.parse(dataStart);
					date2 = formatter.parse(dataEnd);

					LocalDate d1 = LocalDate.fromDateFields(date1);
					LocalDate d2 = LocalDate.fromDateFields(date2);
					Period p = new Period(d1, d2);
					int totalMonth = (p.getYears() * 12) + p.getMonths();
					editText3.setText(totalMonth + "");
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}

		} else if (key.equals("addonRate") || key.equals("loanAmount")) {

			ViewGroup vg = (ViewGroup) parentLayout.getParent();
			EditText loanAddOn = (EditText) vg.findViewWithTag("addonRate");
			CurrencyEditText loanAmount = (CurrencyEditText) vg.findViewWithTag("loanAmount");

			// Only the part before the dot is checked.
			String[] value = loanAddOn.getText().toString().split("\\.");
			String[] valueTwo = loanAmount.getTextCurrency().toString().split("\\.");

			// Keeps the cursor at the end of each field.
			loanAddOn.setSelection(loanAddOn.getText().toString().length());
			loanAmount.setSelection(loanAmount.getText().toString().length());

			try {
				if (!loanAmount.getText().toString().isEmpty() && valueTwo.length >= 1 && key.equals("loanAmount")) {
					// Amounts over 5,000,000 are cleared: 5000000.50 passes and 5000001 is
					// cleared. A number too long for an int throws and is only logged.
					if (Integer.parseInt(valueTwo[0]) > 5000000) {
						Toast.makeText(this, "Value should be less than or equal to 5 million", Toast.LENGTH_SHORT).show();
						loanAmount.setText("");
					}
				}
				if (!loanAddOn.getText().toString().isEmpty() && value.length >= 1 && key.equals("addonRate")) {
					// Rates above 25 are cleared: 25.9 passes and 26 is cleared.
					if (Integer.parseInt(value[0]) > 25) {
						Toast.makeText(this, "Value should be less than or equal to 25", Toast.LENGTH_SHORT).show();
						loanAddOn.setText("");
					}
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the duplicate-check body from the cached lead. Keys are read in order and the first
	 * missing one ends the build, so the body keeps only the fields before it; without TRN, for
	 * example, it has the product ids and birth date but no names or mobile number.
	 */
	private void getDedudeCheck(JSONObject jsonObj) {

		dedudeCheck = new JSONObject();
		try {
			dedudeCheck.put("productGroupId", jsonObj.getString("ProductGroupId"));
			dedudeCheck.put("productId", jsonObj.getString("productId"));

			dedudeCheck.put("subproductId", jsonObj.getString("subproductId"));
			dedudeCheck.put("dateOfBirth", jsonObj.getString("dateOfBirth"));
			dedudeCheck.put("TRN", jsonObj.getString("TRN"));
			dedudeCheck.put("firstName", jsonObj.getString("firstName"));

			dedudeCheck.put("lastName", jsonObj.getString("lastName"));
			dedudeCheck.put("primaryMobileNumber", jsonObj.getString("mobileNo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onChangeSeekBar(String key, int progress) {

	}

	/**
	 * Parses the match list into listDepude and shows it under a non-selectable header row; OK
	 * closes the dialog and sends the review through depudeCheckApi. Rows are appended, so matches
	 * from an earlier check stay in the list and in the count shown, and a parse error keeps the
	 * rows read before it.
	 */
	void showCustomDialogMatching(String message) {
		try {
			JSONArray jsonArray = new JSONArray(message);
			DepudeCheck depude = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				depude = new DepudeCheck();
				depude.setName(jsonObj.getString("name"));
				depude.setTrn(jsonObj.getString("trn"));
				depude.setDateOfBirth(jsonObj.getString("dateOfBirth"));

				depude.setAccountNumber(jsonObj.getString("accountNumber"));
				depude.setProduct(jsonObj.getString("product"));
				depude.setSubProduct(jsonObj.getString("subProduct"));
				depude.setAccountNumber(jsonObj.getString("customId"));
				listDepude.add(depude);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_matching_adapter);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		listMatching = (ListView) dialog.findViewById(R.id.listMatching);

		CustomTextView tvHeader = (CustomTextView) dialog.findViewById(R.id.tvHeader);
		btnOkMathcing = (Button) dialog.findViewById(R.id.btnOkMatching);
		adapterMatching = new MacthingListAdapter(this, listDepude);

		listMatching.setAdapter(adapterMatching);

		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.contacts_row_matching_layout_header, listMatching,
				false);

		// Passed as not selectable, so taps on the header are not item clicks.
		listMatching.addHeaderView(header, null, false);
		dialog.show();

		// The count is taken from listDepude after parsing.
		tvHeader.setText("There are " + listDepude.size()
				+ " customers with similar data based on First Name,Last Name,Date Of Birth,Mobile Numbe and Trn");

		btnOkMathcing.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

				depudeCheckApi();
			}
		});
	}

	private void depudeCheckApi() {
		com.solvavel.e2e.pojo.DepudeCheck depudeObj = new com.solvavel.e2e.pojo.DepudeCheck();

		depudeObj.setLascoLeadId(leadId);
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean> listLeadException = new ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean>();
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadConditionsInputAPIModelBean> listLeadCondition = new ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadConditionsInputAPIModelBean>();
		com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionObj;
		for (int i = 0; i < listDepude.size(); i++) {
			if (listDepude.get(i).isSelect()) {

				if (!listDepude.get(i).isChkExisting()) {
					exceptionObj = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionObj.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionObj.setExceptionStatus(null);
					exceptionObj.setIsAutoGenerated(true);
					exceptionObj.setExceptionRationale("No Existing refinanced renegotiated loans within the 1st six month");
					listLeadException.add(exceptionObj);
				}

				if (!listDepude.get(i).isChkLegal()) {
					exceptionObj = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionObj.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionObj.setExceptionStatus(null);
					exceptionObj.setIsAutoGenerated(true);
					exceptionObj.setExceptionRationale("No record of the legal collection process or write-offs");
					listLeadException.add(exceptionObj);
				}

				if (!listDepude.get(i).isChkLoan()) {
					exceptionObj = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionObj.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionObj.setExceptionStatus(null);
					exceptionObj.setIsAutoGenerated(true);
					exceptionObj.setExceptionRationale("No record of the loan in areas(i.e delinquent)");
					listLeadException.add(exceptionObj);
				}

				if (!listDepude.get(i).isChkBankCrupt()) {
					exceptionObj = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionObj.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionObj.setExceptionStatus(null);
					exceptionObj.setIsAutoGenerated(true);
					exceptionObj.setExceptionRationale("No record bankruptcy proceedings underway");
					listLeadException.add(exceptionObj);
				}

			}
		}

		depudeObj.setLascoAddLeadExceptionsInputAPIModel(listLeadException);
		depudeObj.setLascoAddLeadConditionsInputAPIModel(listLeadCondition);

		// create Gson instance
		Gson gson = new GsonBuilder().serializeNulls().create();

		// convert java object to JSON format,
		// and returned as JSON formatted string
		String json = gson.toJson(depudeObj, new TypeToken<com.solvavel.e2e.pojo.DepudeCheck>() {
		}.getType());
		// The Gson instance serializes nulls, so the null exception status is sent as JSON null
		// rather than left out.
		ServerAPIWrapper.dedupeCheckDetail(this, json.toString());
	}

	@Override
	public void onFileRequestCompleted(String serviceType, Bitmap bitmap, int status_code) {

	}

	/**
	 * File download result. On success with a file, it shows the credit-report views with the
	 * current date and the external-storage folder holding the files; a null file is only logged,
	 * no connection does nothing, and any other code shows an alert.
	 */
	@Override
	public void onFileRequestCompleted(String serviceType, File bitmap, int status_code) {
		System.out.println("onFileRequestCompleted "+serviceType);
		if (status_code == 0) {
			// no connection: nothing is shown
		} else if (status_code == 200 || status_code == 201) {
			if (bitmap!=null){
				creditReportViewSwitcher.setVisibility(View.VISIBLE);
				creditReportDateTV.setText(DateHelper.currentDate()+"Files are available at this location : "+Environment.getExternalStorageDirectory()+"/lascopdf/");
				creditReportLayout.setVisibility(View.VISIBLE);
			} else {
				Log.e("*****","****************************Empty bitmap*****************");
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyQueueLevelOneActivity", status_code
					+ "Failed to fetch id proof document from server.");
		}
	}
}
