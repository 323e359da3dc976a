/*
 * Edits level one of a saved lead. It builds form views from a master template, fills them from
 * the lead JSON kept in SharedPreferences, and on a navigation button validates the form, uploads
 * attached files one at a time, then posts the edited lead. Each server reply reaches
 * onTaskCompleted, which dispatches on the request URL to handlers that refresh spinner lists,
 * show payment and TDSR results, run the OTP and dedupe steps for a draft lead, and open the
 * screen named by levelName. State passes through several preference files, static helper lists
 * and the jsonObject request body.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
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
import java.lang.reflect.Type;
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

public class MyLeadLevelOneActivity extends Activity implements
		OnTaskCompleted,OnLevelOneCallBack,OnFileRequestCompleted {

	private static final String TAG = "MyLeadLevelOneActivity";
	/**
	 * Used both as the SharedPreferences file name and as the key inside it under which template
	 * JSON is stored by the GET_CUSTOM_FIELD and GET_TEMPLATE replies.
	 */
	private static final String LEVEL_ID = "L1";

	private Context context;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button backButton;
	private Button saveButton;
	private Button dashBoardButton;
	private Button resetButton;
	private Button forwardButton;
	private Button leadSummaryButton;
	private Button levelOneButton;
	private Button levelTwoButton;
	private Button levelThreeButton;
	private Button previewDocumentsButton;
	private LinearLayout parentLayout;
	private Button updateActionButton;
	private Button uploadDocsButton;
	private String navigateTo="";
	private LinearLayout headdingLayout;
	private SharedPreferences sharedpreferences;
	/**
	 * Raw lead JSON read from the "myleadsummary" file; setDataToViews parses it, so it must be
	 * set before the views are filled.
	 */
	private String levelData = "";
	/**
	 * Holds "level2", "level3" or "leadSummary", set by the navigation buttons; the success
	 * handlers compare it to choose the screen to open after the lead is saved.
	 */
	private Object levelName;
	/**
	 * Request body for the lead edit. createJsonObject rebuilds it, and several failure replies
	 * reset it to an empty object. After an UPDATE_LEAD success it is written back as the stored
	 * lead JSON.
	 */
	private JSONObject jsonObject = new JSONObject();
	/**
	 * Read from "leadid" in the "myleadsummary" file with a default of "", so it is never null
	 * after onCreate even when no id was stored.
	 */
	private String leadId = "";
	private PreviewDocMain previewDoc=null;
	private ListView listView;

	private Dialog dialog;
	private Button btnLoanDetail;
	private Button btnMonthlyIncome;
	private CurrencyEditText etxMonthlyPaymentAmount;

	/**
	 * This activity as the field-change callback; it is handed to the view helpers so edits reach
	 * onChangeTenure and onMonthlyIncomeChnaged.
	 */
	private OnLevelOneCallBack mListner;

	/**
	 * The label views, input views and field definitions are parallel lists taken from
	 * UmeedLevelSeparateHelper after createViews. The validate, save and fill helpers always
	 * receive all three together.
	 */
	private List<TextView> dynamicTextViewList;
	private List<Object> dynamicViewList;
	public static List<CustomField> dynamicCustFieldList1;

	/**
	 * Templates parsed from the master fields JSON; both dialogs read sections of the first
	 * template, index 1 for the loan details and index 3 for monthly income.
	 */
	public static ArrayList<TemplateData> masterListLevel1;
	private Button btnAmortizationSchedule;
	private Button btnCalculatetdsr;
	private Button btnCalulatePayment;
	private CurrencyEditText etxTotalAmountPaid,etxProcessingAmount,etxProcessingFeesRate,etxBillSale;
	private EditText etxIntrestType,etxAddOnPerAnnum,etxMaturityDate,etxEquilantMonthly;

	private EditText etxAPRrate;
	private CurrencyEditText etxintrestfees;
	private CurrencyEditText extWithoutFees;
	private List<MachineManufacturePojo> machineManufactureList;
	private List<MachineDealerNamePojo> machineDealerNameList ;
	private List<MachineModelName>machineModelNameList;
	private ArrayList<String> data;
	private Button btnResetMonthlyIncome;
	private CustomTextView tvHeader;

	private RelativeLayout layBackSkip;
	private LinearLayout layLoanType,layMonthlyType;
	private CustomTextView tvHeaderIncome,tvTitle;
	/**
	 * These per-field lists for the open dialog are refilled by
	 * UmeedLevelSeparateForDialog.getFieldsData each time a dialog opens. setViews indexes them
	 * with dialogCount, so they stay parallel to field.
	 */
	public static List<CustomField> dynamicCustFieldListDialog=new ArrayList<CustomField>();

	/**
	 * Answers gathered by the loan details dialog. List answers are stored as position + 1, and a
	 * cleared answer is 0; setDataToMainView copies them into the main form.
	 */
	private PopUpSaveData popUpSaveData;
	/**
	 * The fields array of the template section the open dialog walks through, replaced when either
	 * dialog opens.
	 */
	private Fields[] field;
	/**
	 * Index into field of the dialog step being shown; it is reset to 0 when a dialog opens and
	 * raised by each skip, OK or list choice.
	 */
	private int dialogCount=0;
	private List<TextView> dynamicTextViewListDialog=new ArrayList<TextView>();
	private List<Object> dynamicViewListDialog=new ArrayList<Object>();
	private Button btnBack,btnSkip,btnOk;

	private List<AreaPojo> areaByPinCode;
	private List<AreaPojo> areaCoapplicantResidence;
	private List<AreaPojo> areaGuarantore;
	private List<AreaPojo> areaOfficeArea;
	private List<AreaPojo> dealerArea;
	private Spinner productSpinner;
	/**
	 * addOnRate keeps the last progress reported by the add-on rate seek bar; the loan dialog's OK
	 * button stores it in popUpSaveData.
	 */
	private int loanAmount=0,addOnRate=0;
	private MacthingListAdapter adapterMatching;

	/**
	 * Request body for the dedupe check, built by getDedudeCheck from the loaded lead and sent
	 * after the OTP of a draft lead is verified.
	 */
	private JSONObject dedudeCheck;

	private ListView listMatching;
	private Button btnOkMathcing;

	private Button btnReset,btnRefresh;
	/**
	 * Matches from dedupe replies, appended by showCustomDialogMatching and read by the match
	 * dialog and depudeCheckApi; nothing in this class clears it.
	 */
	private ArrayList<DepudeCheck> listDepude;
	/**
	 * ProfileIdentifications records, one per uploaded file, filled by setDataForUploadDoucment
	 * and posted with the lead id in editLeadFlowMethod.
	 */
	private List<ProfileIdentifications> listDoc;

	private Button btnOkMonthlyIncome;
	private ViewSwitcher creditReportViewSwitcher;
	private LinearLayout creditReportLayout;
	private TextView creditReportDateTV,creditReportTV;
	private String totalAmount,processingPaymentAmount,annualApr,matorityDate,subProductId;
	/**
	 * The last payment-detail reply; downLoadAmortization reads its fileDetail array, so the
	 * schedule can be fetched only after a payment calculation.
	 */
	private String amotizationfileResult;
	private String reportfileName;
	private JSONArray jsonArray;
	/**
	 * Running totals that getTotalOfIncomePayment adds to; they start at 0.0 and are not reset, so
	 * each call adds on top of earlier ones.
	 */
	private Double monthlyPaymentAmount=0.0,monthlyIncomeAmount=0.0;
	public static boolean isChnagedFromMyLead=false;
	/**
	 * Set to 1 by the preview and upload buttons; the preview and document-list replies open a
	 * screen only for 1 or 2, with 2 adding the LEVEL extra 5.
	 */
	private int gotoActivity = 0;
	/**
	 * Seeded in onCreate with one entry per upload field, then used as the upload queue: the
	 * head's file is posted, and it is removed when its upload reply arrives.
	 */
	private ArrayList<DocumentPojo> documentPojos=new ArrayList<>();
	private ArrayList<MyLeadPreviewDocs> documentPojos1=new ArrayList<>();
	private EditText etxPreApproved,etxMAP,etxTDSR;
	private LinearLayout laytdsr;
	Dialog dialogOTP;
	private Button dialogsaveBtn;
	/**
	 * Static lists published for other classes; creatingViewsInLayout1 assigns the text view list.
	 */
	public static List<TextView> dynamicTextViewListHelper;
	public static List<Object> dynamicViewListHelper;
	private EditText otpEditText;
	/**
	 * True after the OTP resend link is tapped, so the next UPDATE_LEAD_STATUS reply only shows
	 * "OTP resent"; the CALCULATE_DEPUDE branch sets it back to false.
	 */
	private boolean otpStatus = false;
	/**
	 * Each flag starts true and is cleared after its result layout is first inflated into
	 * parentLayout, so repeated calculations reuse the same views instead of adding more copies.
	 */
	private boolean paymentFlag = true,tdsrFlag=true;


	/**
	 * Sets up the screen in a fixed order: views are looked up, the form is built and filled from
	 * the stored lead, listeners are attached, and then the lead is fetched again and the upload
	 * list seeded.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no checks enabled, replacing whatever VM policy was
		// active.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		context = this;
		System.out.println("oncreate MyLeadL1Ac");
		// These static flags are reset to false before any view is built, so values left from an
		// earlier screen do not carry into this one.
		E2EConstants.AREA_MYLEAD=false;
		E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE=false;
		E2EConstants.AREA_MYLEAD_GUANATOR=false;
		E2EConstants.AREA_MYLEAD_OFFICEAREA=false;
		E2EConstants.AREA_MYLEAD_DEALERAREA=false;
		setContentView(R.layout.mylead_level1);
		mListner=this;
		listDepude=new ArrayList<>();

		// assignIdsToViews must run first because getDynamicViewsList builds into parentLayout and
		// setActionToViews attaches listeners to the looked-up buttons.
		assignIdsToViews();
		getDynamicViewsList();
		setActionToViews();
		SharedPreferences shareLeadId = getSharedPreferences("myleadsummary",
				Activity.MODE_PRIVATE);
		leadId = shareLeadId.getString("leadid", "");
		// The id is also put in a static field, which callUpdateLeadStatusApi and the
		// CALCULATE_DEPUDE branch read.
		AddLeadLevelOneDynamicActivity.leadIDStatic=leadId;

		// getString returned "" rather than null when no id is stored, so this request goes out in
		// every case; its GET_LEAD_BY_ID reply is stored in "myLeadLevelData".
		if(leadId != null){
			ServerAPIWrapper.getLeadById(context, leadId);
		}
		SharedPreferences sharedPreferences = getSharedPreferences("LevelData",
				Activity.MODE_PRIVATE);
		// Copies the lead id into the "LevelData" file, the file the form values are saved to and
		// filled from.
		Editor e = sharedPreferences.edit();
		e.putString("id", leadId);
		e.commit();
		getListOfDocumentsFromPrefs();
		btnLoanDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialogFirst();

				Log.e("sd","fgfg");
			}
		});
		btnMonthlyIncome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogCount=0;

				showMonthlyDialog();
			}
		});
	}

	/**
	 * Seeds documentPojos with one entry per upload field. The field label becomes the type name,
	 * and the label id the type id that getListOfDocument matches on and each upload sends. Any exception, including a null field list, is printed and keeps the entries added
	 * so far.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			List<CustomField> fieldList=UmeedLevelSeparateHelper.customFieldUploadMedia;
			List<DocumentPojo> documents=new ArrayList<>();
			for(int i=0;i<fieldList.size();i++){
				DocumentPojo docs=new DocumentPojo();
				docs.setProfileIdentificationTypeName(fieldList.get(i).getLabelName());
				docs.setProfileIdentificationTypeId(fieldList.get(i).getLabelId());
				documentPojos.add(docs);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Parses levelData, copies the product names into "LevelData", adds mobileNumber and
	 * emailAddress keys copied from mobileNo and email, and saves every level-one field through
	 * SaveDataHelper. It then fills the views from "LevelData" and builds the dedupe body. If
	 * levelData is not JSON, data stays null and the log line throws; creatingViewsInLayout
	 * catches that.
	 */
	private void setDataToViews() {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("LevelData",
						Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedPreferences.edit();

		JSONObject data = null;
		try {
			data = new JSONObject(levelData);
		} catch (JSONException e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		Log.d("JSON OBJ", "json Obj"+data.toString());
		try {
			// A missing productName throws before subproductName is read, so neither is stored and
			// subProductId keeps its old value.
			String productName = data.getString("productName");
			 subProductId = data.getString("subproductName");
			ed.putString("productName", productName);
			ed.putString("subproductName", subProductId);

		} catch (JSONException e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

		Log.d(TAG, "data::" + data.toString());

		// Both copies share one try, so a lead without mobileNo also gets no emailAddress copy.
		try {
			data.put("mobileNumber", data.get("mobileNo"));
			data.put("emailAddress", data.get("email"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (data != null) {
			SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
					UmeedLevelSeparateHelper.customFieldLevel1,
					data, context, TAG);

		}
		// The editor commit comes after SaveDataHelper has written the lead values, so the product
		// names stored above are in the file before the views are filled.
		ed.commit();

		// The "myleads" mode and the null argument are passed through to DataInitializerHelper as
		// they stand; the views show whatever "LevelData" now holds.
		DataInitializerHelper.setDataToView(sharedPreferences, TAG, context,
				parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList1,null,"myleads");
		// Built last, from the JSON with the copied keys added, so the dedupe body reflects the
		// same lead the form shows.
		getDedudeCheck(data);
	}

	/**
	 * Looks up the fixed views, hides the buttons this screen does not use, dims save, reset and
	 * forward to 0.6 alpha, and empties parentLayout before the dynamic form is added.
	 */
	private void assignIdsToViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		leadSummaryButton = (Button)findViewById(R.id.leadSummaryBtn);
		levelOneButton = (Button)findViewById(R.id.level1Btn);
		levelOneButton.setVisibility(View.GONE);
		levelTwoButton = (Button)findViewById(R.id.level2Btn);
		levelThreeButton = (Button)findViewById(R.id.level3Btn);
		previewDocumentsButton = (Button)findViewById(R.id.previewDocumentsBtn);
		parentLayout = (LinearLayout)findViewById(R.id.levelLayout);
		updateActionButton=(Button)findViewById(R.id.updateActionBtn);
		updateActionButton.setVisibility(View.GONE);
		previewDocumentsButton.setVisibility(View.GONE);
		uploadDocsButton = (Button)findViewById(R.id.uploadDocsBtn);
		headdingLayout = (LinearLayout)findViewById(R.id.headdingLayout);
		headdingLayout.setVisibility(View.GONE);

		forwardButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		uploadDocsButton.setVisibility(View.GONE);
		btnMonthlyIncome=findViewById(R.id.monthlyIncome);
		btnLoanDetail =findViewById(R.id.loanDetails);
		btnLoanDetail.setVisibility(View.GONE);
		btnMonthlyIncome.setVisibility(View.GONE);

		btnAmortizationSchedule=findViewById(R.id.btnAmortizationSchedule);
		btnCalculatetdsr=findViewById(R.id.btnCalculatetdsr);
		btnResetMonthlyIncome=findViewById(R.id.btnResetMonthlyIncome);
		btnCalulatePayment=findViewById(R.id.btnCalculatePayment);
		btnRefresh=findViewById(R.id.btnRefresh);
		btnReset=findViewById(R.id.btnReset);
		creditReportViewSwitcher=(ViewSwitcher)findViewById(R.id.credit_report_viewSwitcher);
		creditReportViewSwitcher.setVisibility(View.GONE);
		creditReportTV=(TextView) findViewById(R.id.creditReportTV);
		creditReportDateTV=(TextView)findViewById(R.id.creditReportDateTV);
		creditReportLayout=findViewById(R.id.creditReportLayout);
		laytdsr=findViewById(R.id.laytdsr);
		// The helper is given the same layout object through a static field, so views it removes
		// or adds appear on this screen.
		UmeedLevelSeparateHelper.parentLayout=parentLayout;
		UmeedLevelSeparateHelper.parentLayout.removeAllViewsInLayout();
		parentLayout.removeAllViewsInLayout();
	}

	/**
	 * Loads the stored lead JSON into levelData before the form is built, because
	 * creatingViewsInLayout ends by parsing it in setDataToViews.
	 */
	private void getDynamicViewsList() { 
		try {
			SharedPreferences shareDynamicData = getSharedPreferences("myleadsummary",
					Activity.MODE_PRIVATE);
			Gson gson=new Gson();
			String res = shareDynamicData.getString("myleadsummarydata", "");
			levelData=res;
			saveData(levelData);
		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		creatingViewsInLayout();
	}

	/**
	 * Reads the master template through GetMasterFieldsHelper.readProducts, not from the "L1"
	 * file. It parses the JSON array into TemplateData items, lets UmeedLevelSeparateHelper build
	 * the field views, then adds them to parentLayout and fills them from the lead. A parse error
	 * leaves masterListLevel1 with the items parsed before it.
	 */
	private void creatingViewsInLayout() {
		SharedPreferences sh = getSharedPreferences(
				LEVEL_ID, Activity.MODE_PRIVATE);

		String res = GetMasterFieldsHelper.readProducts(context);

		parentLayout.removeAllViewsInLayout();

		if (parentLayout.getChildCount() > 0) {
			System.out.println("getChildCount");
			parentLayout.removeAllViews();
		}

		masterListLevel1 = new ArrayList<TemplateData>();
		TemplateData temp = new TemplateData();
		try {
			Log.i(TAG, "L1");
			Gson gson = new Gson();
			JSONArray js = new JSONArray(res);
			for (int i = 0; i < js.length(); i++) {
				temp = gson.fromJson(js.get(i).toString(), TemplateData.class);
				masterListLevel1.add(temp);
			}
		} catch (JSONException e) {
			Log.e(TAG, "Error while convert Object to JSON", e);
		}

		// createViews receives a null listener here; the listener reaches the views through
		// creatingDynamicViews below instead.
		UmeedLevelSeparateHelper.createViews(masterListLevel1, context,null);
		dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
		dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
		dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel1;
		// The layout is emptied again just before the views are added, so a rebuild triggered by a
		// later reply does not stack a second copy of the form.
		this.parentLayout.removeAllViewsInLayout();
		DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout,
				dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,mListner);
		// Any failure while filling is printed and the built but empty form stays on screen.
		try {
			setDataToViews();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Builds the form from the template saved under the "L1" key rather than from readProducts,
	 * passes the listener to createViews, and hides parentLayout when no template was parsed.
	 * Unlike creatingViewsInLayout, an exception from setDataToViews is not caught here.
	 */
	private void creatingViewsInLayout1() {
		SharedPreferences sh = getSharedPreferences(
				LEVEL_ID, Activity.MODE_PRIVATE);
		String res = sh.getString(LEVEL_ID, "");
		parentLayout.removeAllViewsInLayout();

		masterListLevel1 = new ArrayList<TemplateData>();
		TemplateData temp = new TemplateData();
		try {
			Log.i(TAG, "L1");
			Gson gson = new Gson();
			JSONArray js = new JSONArray(res);
			for (int i = 0; i < js.length(); i++) {
				temp = gson.fromJson(js.get(i).toString(), TemplateData.class);
				masterListLevel1.add(temp);
			}
		} catch (JSONException e) {
			Log.e(TAG, "Error while convert Object to JSON", e);
		}

		UmeedLevelSeparateHelper.createViews(masterListLevel1, context,mListner);
		dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
		dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
		dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel1;
		// Shares the text views through the static helper list so other classes can read them.
		dynamicTextViewListHelper = dynamicTextViewList;
		if(masterListLevel1.isEmpty())
			parentLayout.setVisibility(View.GONE);
		else
			parentLayout.setVisibility(View.VISIBLE);
		DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout,
				dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,mListner);
		setDataToViews();
	}

	/**
	 * Attaches the click and touch handlers for the header buttons, the navigation buttons and the
	 * calculation buttons.
	 */
	private void setActionToViews() {
		// Returning true on ACTION_DOWN keeps the gesture, so ACTION_UP reaches this listener; the
		// logo is dimmed while pressed and restored on release.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						// The link opens only when the device is online; otherwise a custom alert
						// is shown and nothing starts.
						boolean isOnline = CommonHelper.isOnline(getApplicationContext());
						if (isOnline) {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://www.lender.example/financial/"));
							startActivity(intent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Need internet connection to complete this action.");
						}
						return true;
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadLevelOneActivity.this);
			}
		});
		// If the reset button is not in the layout, findViewById gives null and this line throws;
		// the catch lets the remaining listeners still be attached.
		try {
			btnResetMonthlyIncome.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					resetMonthlyData();

				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}

		dashBoardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmationAlertBox();
			}
		});

		// Each navigation button only records its target and starts the save; the target screen
		// opens from a server reply once the lead has been saved.
		levelTwoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				levelName="level2";
				checkAndUploadFiles();
			}
		});

		levelThreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				levelName="level3";
				checkAndUploadFiles();
			}
		});

		leadSummaryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				levelName="leadSummary";
				checkAndUploadFiles();
			}
		});
		updateActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,MyLeadUpdateActionActivity.class);
				startActivity(intent);
			}
		});
		// Saves the form into the "L1" file, not "LevelData", then when online asks for the lead's
		// preview documents; the GET_PREVIEW_DOC reply opens the preview screen because
		// gotoActivity is 1.
		previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sharedPreferences = getSharedPreferences(
						LEVEL_ID, Activity.MODE_PRIVATE);
				SaveDataHelper.save(sharedPreferences, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1,null, null, null);
				if (CommonHelper.isOnline(context)) {
					gotoActivity = 1;
					JSONObject jsonObject1 = new JSONObject();
					try {
						jsonObject1.put("LeadId", leadId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ServerAPIWrapper.getPreviewDoc(context,jsonObject1.toString());
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Need internet connection to complete this action.");
				}
			}
		});
		// Does the same as the preview button, so this button also ends in the preview screen.
		uploadDocsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sharedPreferences = getSharedPreferences(
						LEVEL_ID, Activity.MODE_PRIVATE);
				SaveDataHelper.save(sharedPreferences, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1,null, null, null);
				if (CommonHelper.isOnline(context)) {
					gotoActivity = 1;
					JSONObject jsonObject1 = new JSONObject();
					try {
						jsonObject1.put("LeadId", leadId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ServerAPIWrapper.getPreviewDoc(context,jsonObject1.toString());
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Need internet connection to complete this action.");
				}
			}
		});
		// Both calculation buttons wrap the call, so a missing field or bad value only prints a
		// stack trace.
		btnCalculatetdsr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					btnCalculateTDSR();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		btnCalulatePayment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					calculatePayment();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		btnAmortizationSchedule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				downLoadAmortization();
			}
		});
		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e("reset","reset");
				try {
					resetData();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		btnRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					refreshData();
				}catch (Exception e){
					e.printStackTrace();
				}
				Log.e("refresh","refresh");
			}
		});
		// Finishes the activity and then runs the default back handling.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyLeadLevelOneActivity.this.finish();
				MyLeadLevelOneActivity.this.onBackPressed();
			}
		});
	}

	/**
	 * Empties the monthly income and debt inputs, found by tag. The TDSR result fields are cleared
	 * too once they exist.
	 */
	private void resetMonthlyData() {
		// Searching the parent of parentLayout finds both the template fields and the layouts
		// inflated into it for payment and TDSR results.
		ViewGroup layButton = (ViewGroup) parentLayout.getParent();
		((EditText)layButton.findViewWithTag("grossEmploymentIncome")).setText("");
		((EditText)layButton.findViewWithTag("commissions")).setText("");
		((EditText)layButton.findViewWithTag("rentlIncome")).setText("");
		((EditText)layButton.findViewWithTag("otherIncome")).setText("");
		((EditText)layButton.findViewWithTag("mortgageOnPrincipalResidence")).setText("");
		((EditText)layButton.findViewWithTag("mortgageOnOtherProperties")).setText("");
		((EditText)layButton.findViewWithTag("propertyTaxes")).setText("");
		((EditText)layButton.findViewWithTag("propertyInsurance")).setText("");
		((EditText)layButton.findViewWithTag("rentFees")).setText("");
		((EditText)layButton.findViewWithTag("bankLoan")).setText("");
		((EditText)layButton.findViewWithTag("creditUnionLoan")).setText("");
		((EditText)layButton.findViewWithTag("staffLoan")).setText("");
		((EditText)layButton.findViewWithTag("creditCard")).setText("");
		((EditText)layButton.findViewWithTag("personalLoan")).setText("");
		((EditText)layButton.findViewWithTag("carLoan")).setText("");
		((EditText)layButton.findViewWithTag("hirePurchase")).setText("");
		((EditText)layButton.findViewWithTag("otherDebt")).setText("");
		// The TDSR fields are looked up only after the first TDSR reply, in setDataToView; before
		// that they are null and are skipped here.
		if(etxTDSR!=null) {
			etxTDSR.setText("");
			etxPreApproved.setText("");
			etxMAP.setText("");
		}
	}

	/**
	 * Sends the two monthly totals as typed text with a fixed client type; the CALCULATE_TDSR
	 * reply adds or refills the TDSR layout.
	 */
	private void btnCalculateTDSR() {
		ViewGroup layButton = (ViewGroup) parentLayout.getParent();
		EditText ettotalMonthlyIncome=(EditText)layButton.findViewWithTag("tMonthlyIncome");
		EditText etxMonthlyPayments=((EditText)layButton.findViewWithTag("totalMonthlyPayments"));
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("ClientType","payday");
			jsonObject.put("TotalMonthlyIncome",ettotalMonthlyIncome.getText().toString());
			jsonObject.put("TotalMonthlyPayments", etxMonthlyPayments.getText().toString());
			ServerAPIWrapper.calculateTDSR(this,jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears the payment result fields and hides the schedule button. Before the first payment
	 * reply the fields are null and the first setText throws, which the catch absorbs.
	 */
	private void resetData() {
		try {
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
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Puts the payment frequency and finance fee spinners back on their first item and empties the
	 * tenure and date fields.
	 */
	private void refreshData() {
		ViewGroup layButton = (ViewGroup) parentLayout.getParent();
		((Spinner)layButton.findViewWithTag("paymentFrequency")).setSelection(0);
		((Spinner)layButton.findViewWithTag("financeFees")).setSelection(0);
		((EditText)layButton.findViewWithTag("loanTenure")).setText("");
		((EditText)layButton.findViewWithTag("loanRequiredOn")).setText("");
	}

	/**
	 * Parses the saved payment reply and asks for each file named in its fileDetail array; the
	 * files arrive through onFileRequestCompleted. With no saved reply, or no fileDetail array,
	 * nothing is requested.
	 */
	private void downLoadAmortization() {
		try{
			JSONObject jsonObject=null;
			try {
				jsonObject = new JSONObject(amotizationfileResult);

				JSONArray jsonArray=jsonObject.getJSONArray("fileDetail");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject1 = jsonArray.getJSONObject(i);
					String	fileName=jsonObject1.getString("fileName");
					ServerAPIWrapper.downloadAmortizationPdf(MyLeadLevelOneActivity.this, fileName,"");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Builds the payment request from the form and the static lead. Any spinner that is missing,
	 * has no selection or shows "Please Select" is sent as an empty string. The
	 * CALCULATE_PAYMENT_DETAIL reply fills the results.
	 */
	private void calculatePayment() {
		try{
			JSONObject jsonObject=new JSONObject();
			ViewGroup layButton = (ViewGroup) parentLayout.getParent();
			Spinner spLoanType=(Spinner)layButton.findViewWithTag("loanType");
			Options optionLoan = (Options)spLoanType.getSelectedItem();
			try {
				Spinner spPaymentFrequency = (Spinner) layButton.findViewWithTag("paymentFrequency");
				Options optionPayment = (Options) spPaymentFrequency.getSelectedItem();
				if (optionPayment.getValue().toString().contains("Please Select")) {
					jsonObject.put("PaymentFrequency","");
				} else {
					jsonObject.put("PaymentFrequency", optionPayment.getValue().toString());
				}
			}catch (Exception e){
				jsonObject.put("PaymentFrequency","");
			}
			try {
				Spinner spFinanceFees = (Spinner) layButton.findViewWithTag("financeFees");
				Options optionFees = (Options) spFinanceFees.getSelectedItem();
				// Only "Yes" and "No", matched case-insensitively, become "true" and "false"; any
				// other option value leaves IsFinanceFee out of the request.
				if (optionFees.getValue().toString().contains("Please Select")) {
					jsonObject.put("IsFinanceFee","");
				} else if (optionFees.getValue().toString().equalsIgnoreCase("Yes")) {
					jsonObject.put("IsFinanceFee", "true");
				} else if (optionFees.getValue().toString().equalsIgnoreCase("No")) {
					jsonObject.put("IsFinanceFee", "false");
				}
			}catch (Exception e){
				jsonObject.put("IsFinanceFee","");
			}
			try {
				// The insurance charge spinner follows the same rule, with the same empty-string
				// fallback when the spinner or its selection is missing.
				Spinner spCharge = (Spinner) layButton.findViewWithTag("insuranceCharge");
				Options optionCharge = (Options) spCharge.getSelectedItem();
				if (optionCharge.getValue().toString().contains("Please Select")) {
					jsonObject.put("insuranceCharge","");
				} else if (optionCharge.getValue().toString().equalsIgnoreCase("Yes")) {
					jsonObject.put("insuranceCharge", "true");
				} else if (optionCharge.getValue().toString().equalsIgnoreCase("No")) {
					jsonObject.put("insuranceCharge", "false");
				}
			}catch (Exception e){
				jsonObject.put("insuranceCharge","");
			}

			EditText ettenure=(EditText)layButton.findViewWithTag("loanTenure");
			jsonObject.put("tenor",ettenure.getText().toString());

			EditText etloanDate=(EditText)layButton.findViewWithTag("loanRequiredOn");
			changeDateFormat(etloanDate.getText().toString());
			// Sent as yyyy-MM-dd. An unparseable date gives null, and org.json removes a key put
			// with null, so loanRequiredOn is then left out.
			jsonObject.put("loanRequiredOn",changeDateFormat(etloanDate.getText().toString()));

			CurrencyEditText etxloanAmount=(CurrencyEditText)layButton.findViewWithTag("loanAmount");
			// The loan amount is sent both as loanAmount and as disbursalAmount.
			jsonObject.put("loanAmount",String.valueOf(etxloanAmount.getTextCurrency()));
			jsonObject.put("disbursalAmount",String.valueOf(etxloanAmount.getTextCurrency()));

			EditText etxaddPerAnum=(EditText)layButton.findViewWithTag("addonRate");
			jsonObject.put("rateOfInterest",String.valueOf(etxaddPerAnum.getText()));
			// The product ids come from the lead held statically by MyleadsSummaryActivity, not
			// from the form.
			jsonObject.put("ProductName",MyleadsSummaryActivity.leadPojo.getProductName());
			jsonObject.put("productId",MyleadsSummaryActivity.leadPojo.getProductId());
			jsonObject.put("subproductId",MyleadsSummaryActivity.leadPojo.getSubProductId());
			jsonObject.put("ProductGroupId",MyleadsSummaryActivity.leadPojo.getProductGroupId());
			// The interest type, the processing fee amount and the NSIPP fee are sent as fixed
			// values.
			jsonObject.put("interestType","addOnCombination");
			jsonObject.put("processingFeeAmount","0");
			jsonObject.put("nsippFee","0");
			ServerAPIWrapper.calculatePaymentDetail(context,jsonObject.toString());
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Converts dd-MM-yyyy text to yyyy-MM-dd and returns null when parsing fails. SimpleDateFormat
	 * parses leniently by default, so an out-of-range day rolls into the next month instead of
	 * failing.
	 */
	String changeDateFormat(String date){
		String inputPattern = "dd-MM-yyyy";
		String outputPattern = "yyyy-MM-dd";
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

		Date date1 = null;
		String str = null;
		try {
			date1 = inputFormat.parse(date);
			str = outputFormat.format(date1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Runs when a navigation button is pressed. The form must pass the required-field check and
	 * then the data check; the values are saved into "LevelData". If any document has a file, the
	 * upload chain starts, and the lead is sent when it finishes; with no files, the lead body is
	 * built and sent at once.
	 */
	private void checkAndUploadFiles() {

		// The && below short-circuits, so validateData runs only when every required field is
		// filled.
		boolean isValied = DataValidateHelper.validateRequiredFields(TAG,
				context, parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList1, getLayoutInflater());
		if(isValied && DataValidateHelper.validateData(false,TAG, context, parentLayout, dynamicTextViewList,
				dynamicViewList, dynamicCustFieldList1,getLayoutInflater())){
			SharedPreferences sharedPreferences = getSharedPreferences(
					"LevelData", Activity.MODE_PRIVATE);
			SaveDataHelper.save(sharedPreferences, TAG, context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList1,null, null, null);
			
			// Created once and kept across attempts, so file results from an earlier attempt are
			// posted with this one; it is cleared after they are posted.
			if (listDoc == null) {
				listDoc = new ArrayList<>();
			}
			// Attaches picked files to documentPojos, and the next call drops entries that got no
			// file.
			getListOfDocument();
			deleteNullObjects();
			if (documentPojos!=null &&documentPojos.size() > 0) {
				// documents are uploaded one at a time; the next one is sent when the previous upload completes
				for (DocumentPojo docs : documentPojos) {
					ServerAPIWrapper.postPayerDocuments(context, docs.getFile());
					break;
				}
			} else {
				createJsonObject();
				callToServerForOtp();
			}
		}
	}
	/**
	 * Removes queue entries that have no file, using the iterator so removal during the loop is
	 * allowed. The dropped types do not come back, since documentPojos is seeded only in onCreate.
	 */
	private void deleteNullObjects() {
		Iterator<DocumentPojo> i = documentPojos.iterator();
		while (i.hasNext())
		{
			DocumentPojo docs=i.next();
			if((docs.getFile())==null) {
				i.remove();
			}
		}
	}

	/**
	 * Builds the lead edit body in two steps. First it updates a copy of the stored lead with the
	 * saved form values and a few renamed keys. Then it wraps that copy in jsonObject with the id,
	 * product and contact fields. Each block stops at its first missing key, and the keys put
	 * before that point stay.
	 */
	@SuppressWarnings("deprecation")
	private void createJsonObject() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"LevelData", Activity.MODE_PRIVATE);
		jsonObject = new JSONObject();
		getDataFromViewLead();
		JSONObject leadObject = null;
		try {
			// When the stored lead wraps its fields in "leadData", that inner object is edited;
			// ApplicationNumber is dropped from it. A parse failure leaves leadObject null, and
			// the later blocks then throw and are caught.
			leadObject = new JSONObject(getDataFromViewLead());
			if(leadObject.has("leadData")) {
				leadObject = leadObject.getJSONObject("leadData");
				try {
					leadObject.remove("ApplicationNumber");
				}catch (Exception e){
				}

			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Each level-one field is written from its "LevelData" value; a failure on one field is
		// logged and the loop goes on.
		for (CustomField customField : dynamicCustFieldList1) {
			String value = "";
			try {
				value = sharedPreferences.getString(customField.getLabelId(),"");
				// Values shaped like 12-34-5678, two digits, two digits and four digits, go
				// through DateHelper.dateFormater before they are written.
				if(value.matches( "([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")){
					SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(value),
							customField, leadObject);
				}else {
					SaveDataHelper.createJsonObject(customField.getLabelId(), value,
							customField, leadObject);
				}
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		}
		// loanAmount takes the currency field's numeric value and monthlyInterestRate takes the
		// text of the addonRate field.
		try{
			ViewGroup layButton = (ViewGroup) parentLayout.getParent();
			EditText etxFirstPaymentDueDate=(EditText)layButton.findViewWithTag("addonRate");
			leadObject.put("loanAmount",String.valueOf(((CurrencyEditText)layButton.findViewWithTag("loanAmount")).getTextCurrency()));
			leadObject.put("monthlyInterestRate",String.valueOf(etxFirstPaymentDueDate.getText()));

			EditText etechnology=(EditText)layButton.findViewWithTag("middleName");
			// getString throws when middleName is absent, so MiddleName is copied only for a lead
			// that already has middleName; the catch then skips the rest of this block.
			if(leadObject.getString("middleName") !=null){
				leadObject.put("MiddleName",etechnology.getText().toString());
			}
		}catch (Exception e){
			e.printStackTrace();
		}


		// Sets the keys in order, and the first missing source key aborts the rest. WorkFlowName
		// is set last here, and the outer body reads it below, so a lead without community,
		// productId, branchId, branchName or trn also loses WorkFlowName in the outer body.
		try
		{
			leadObject.put("community",leadObject.getString("community"));
			leadObject.put("ProductGroupId",leadObject.getString("productId"));
			leadObject.put("branchId",leadObject.getString("branchId"));
			leadObject.put("branchName",leadObject.getString("branchName"));
			leadObject.put("ContactId",JSONObject.NULL);
			leadObject.put("town",leadObject.getString("community"));
			leadObject.put("TRN",leadObject.getString("trn"));
			leadObject.put("WorkFlowName","ConsumerLoanWF");

		}catch (Exception e){
			try{
				e.printStackTrace();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// The outer body holds leadObject itself, not a copy, so the branchPreferenceId removal at
		// the end still shows in the request.
		try {
			jsonObject = new JSONObject();
			leadObject.remove("ApplicationNumber");
			jsonObject.put("validationContext", "test");
			jsonObject.put("id", leadId);
			jsonObject.put("leadData",leadObject);
			// From here on, a missing key in leadObject stops the block, and the outer fields
			// after it are not set.
			jsonObject.put("productId",leadObject.get("productId"));
			jsonObject.put("subproductId",leadObject.get("subproductId"));
			jsonObject.put("productName","");
			jsonObject.put("subproductName","");

			jsonObject.put("branchId",leadObject.getString("branchId"));
			jsonObject.put("branchName","");



			jsonObject.put("FirstName",leadObject.getString("firstName"));
			jsonObject.put("MiddleName",leadObject.getString("middleName"));
			jsonObject.put("LastName",leadObject.getString("lastName"));
			jsonObject.put("PrimaryMobileNumber",leadObject.getString("mobileNo"));
			jsonObject.put("PrimaryEMail",leadObject.getString("email"));
			jsonObject.put("dateOfBirth",leadObject.getString("dateOfBirth"));
			jsonObject.put("ContactId",JSONObject.NULL);
			jsonObject.put("WorkFlowName",leadObject.getString("WorkFlowName"));
			jsonObject.put("TRN",leadObject.getString("trn"));
			jsonObject.put("AccountNumber","");
			jsonObject.put("latitude",0.0);
			jsonObject.put("longitude",0.0);

			jsonObject.put("ProductGroupId",leadObject.getString("ProductGroupId"));
			jsonObject.put("regionId",JSONObject.NULL);
			jsonObject.put("contactId",JSONObject.NULL);
			jsonObject.put("customId",JSONObject.NULL);
			if(!leadObject.isNull("branchPreferenceId")){
				leadObject.remove("branchPreferenceId");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Returns the stored lead JSON and also stores it in levelData.
	 */
	private  String getDataFromViewLead() {
		SharedPreferences shareDynamicData = getSharedPreferences("myleadsummary",
				Activity.MODE_PRIVATE);
		String res = shareDynamicData.getString("myleadsummarydata", "");
		levelData=res;
		return res;
	}

	/**
	 * Adds the lead id to the body, keeps a copy under "myLeadLevelJson" in "myLeadLevelData", and
	 * posts the edit; the EDIT_LEAD_UMEED reply goes to editLeadFlowMethod.
	 */
	protected void callToServerForOtp() {
		if(leadId != null){
			try {
				jsonObject.put("id", leadId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		SharedPreferences.Editor editor = getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE).edit();
		editor.putString("myLeadLevelJson", jsonObject.toString());
		editor.commit();
		ServerAPIWrapper.editLeadUmeed(context,jsonObject.toString());
	}


	/**
	 * Receives every server reply. A 401 status ends the session before the URL is looked at.
	 * Otherwise the branches test the URL in turn with contains, endsWith or equals, and the first
	 * match wins, so a URL matching two tests is handled only by the earlier one.
	 */
	@Override
	public void onTaskCompleted(String requestUrl, String response,int statusCode) {
		if(statusCode==401){
			CommonHelper.sessionTimeoutDialog(this);
		}else if (requestUrl.contains(E2EConstants.GET_PREVIEW_DOC))
		{
			// Status 0 is reported as a missing connection; 200 and 201 are success; any other
			// code gives an alert.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG, statusCode+"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {


				// The document list is kept under "listOfDocuments" in the "ListOfDocuments" file
				// for the preview screen to read.
				SharedPreferences listOfDocument = getSharedPreferences("ListOfDocuments", Activity.MODE_PRIVATE);
				SharedPreferences.Editor edit = listOfDocument.edit();
				edit.putString("listOfDocuments", response);
				edit.commit();

				Gson gson = new Gson();

				// The form is emptied before the preview screen opens; it is not rebuilt when the
				// user returns.
				parentLayout.removeAllViewsInLayout();
				if(gotoActivity==1) {
					Intent intent = new Intent(MyLeadLevelOneActivity.this, PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					startActivity(intent);

				}else if(gotoActivity==2){
					Intent intent = new Intent(MyLeadLevelOneActivity.this, PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					intent.putExtra("LEVEL", 5);
					startActivity(intent);
				}
			}else{
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,statusCode+" Unknown Error. Contact Administrator. ");
			}
		}else if (requestUrl.contains(E2EConstants.VERIFY_OTP)) {
			// OTP verification reply. The dialog stays open until the server reports the code as
			// verified.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),"TAG",statusCode+"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				if(response != null && !response.equalsIgnoreCase("")){
					try {
						JSONObject jsonObject = new JSONObject(response);
						String isOTPVerified = jsonObject.getString("isOTPVerified");
						// Only the text "false", in any case, counts as a wrong code; any other
						// value is taken as verified.
						if(isOTPVerified.equalsIgnoreCase("false")){
							Toast.makeText(context,"Please enter correct OTP",Toast.LENGTH_LONG).show();
						}
						else{
							dialogOTP.dismiss();
							Toast.makeText(context,"OTP verified successfully",Toast.LENGTH_LONG).show();

							if (MyleadsSummaryActivity.myAppStatus.equalsIgnoreCase("savedasdraft")) {
								// dedudeCheck is built in setDataToViews from the loaded lead. It
								// holds only the keys read before the first missing one. The lead is
								// no longer a draft, so the save that follows a clean dedupe goes on.
								ServerAPIWrapper.dedupeCheck(context, dedudeCheck.toString());
								// The status changes right after the dedupe request goes out, so
								// the status-dependent code that later replies reach takes its
								// non-draft path.
								MyleadsSummaryActivity.myAppStatus = getString(R.string.string_activity_my_lead_levelonesubmitted);

							} else {
								// For a lead that was not a draft, a verified OTP opens the screen
								// chosen by the navigation button.
								if (levelName.equals("level2")) {
									Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
									Intent intent = new Intent(context, MyLeadLevelTwoActivity.class);
									startActivity(intent);
								}else if (levelName.equals("level3")) {
									Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
									Intent intent = new Intent(context, MyQueueLevel3Activity.class);
									startActivity(intent);
								} else if (levelName.equals("leadSummary")) {
									Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
									Intent intent = new Intent(context, MyleadsSummaryActivity.class);
									startActivity(intent);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		 else if (requestUrl.contains(E2EConstants.GET_CUSTOM_FIELD)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				// The template is stored under the "L1" key and the form is rebuilt;
				// creatingViewsInLayout reads its template through readProducts, not from this
				// stored copy.
				SharedPreferences shareDynamicData = getSharedPreferences(
						LEVEL_ID, Activity.MODE_PRIVATE);
				Editor edit = shareDynamicData.edit();
				if (response != null) {
					edit.putString(LEVEL_ID, response);
				}
				edit.commit();
				creatingViewsInLayout();

			} else {
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG,
						statusCode
								+ " Unknown Error. Contact Administrator. ");
			}

		}else if(requestUrl.contains(E2EConstants.UPDATE_LEAD)){
			// Reply to an UPDATE_LEAD request. Failure codes other than 400 reset jsonObject, so a
			// later retry builds its body again.
			if (statusCode == 0)
			{
				jsonObject = new JSONObject();
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
			}
			else if (statusCode == 200 || statusCode == 201) {

				// On success the document statics are cleared and the sent body replaces the
				// stored lead JSON, so screens opened next read the edited data.
				clearDocuments();
				SharedPreferences shareDataOfLevel = getSharedPreferences(
						"myleadsummary", Activity.MODE_PRIVATE);
				Editor edit = shareDataOfLevel.edit();
				edit.putString("myleadsummarydata", jsonObject.toString());
				edit.commit();
				// E2EConstants.LEVEL_INDICATOR is set to 1 before the next screen opens.
				E2EConstants.LEVEL_INDICATOR=1;
				if(levelName.equals("level2")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(context, MyLeadLevelTwoActivity.class);
					startActivity(intent);
				}else if (levelName.equals("level3")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(context, MyQueueLevel3Activity.class);
					startActivity(intent);
				} else if (levelName.equals("leadSummary")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(context, MyleadsSummaryActivity.class);
					startActivity(intent);
				}
			}else if(statusCode==400){
				// Collects the first message of each modelState entry into a TreeMap, so they are
				// listed in key order: entries "b":["B bad"] and "a":["A bad"] give "* A bad" then
				// "* B bad". A reply without "message" throws first and only the heading is shown.
				try {
					TreeMap<String, String> errorListMapFromServer = new TreeMap<String, String>();
					try {
						JSONObject obj = new JSONObject(response);
						String message = obj.getString("message");
						JSONObject modelStateJsonObj = obj.getJSONObject("modelState");
						Iterator<String> keysItr = modelStateJsonObj.keys();
						while (keysItr.hasNext()) {
							String key = keysItr.next();
							try {
								JSONArray jsonArray = modelStateJsonObj.getJSONArray(key);
								errorListMapFromServer.put(key, jsonArray.get(0).toString());
							} catch (JSONException e) {}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					String msg = "One/more mandatory fields has an error\n";
					for (String key : errorListMapFromServer.keySet()) {
						String value = errorListMapFromServer.get(key);
						msg += "\n* " + value;
					}
					// The same alert is shown twice in a row.
					for(int i=0;i<2;i++){
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,""+msg);
					}
				} catch (Exception e) {}
			}else if(statusCode==404){
				jsonObject = new JSONObject();
				try {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n"+statusCode+ "File/URL not found. Contact Administrator. ");
					} catch (Exception e) {
					Log.e(TAG, "Error while convert JSON to Object", e);
				}
			}else{
				jsonObject = new JSONObject();
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode+ " Unknown Error. Contact Administrator. ");
			}
		} else if (requestUrl.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			// Matched with equals, so only the exact upload URL reaches the upload chain.
			uploadImageAndDocument(response, statusCode);
		}
		else if(requestUrl.contains(E2EConstants.CALCULATE_DEDUDE_CHECK)){
			Log.e("depude result",response);

			// A reply containing "trn" is read as a list of matching customers and shown; any
			// other reply is taken as no match, and the level-two save runs again.
			if(response.contains("trn")){
				showCustomDialogMatching(response);
			}else{
				levelName="level2";
				checkAndUploadFiles();
			}
		}
		else if(requestUrl.contains(E2EConstants.CALCULATE_DEPUDE)){
			if (statusCode == 200) {
				if (statusCode == 200) {
					// Reply after the match choices are posted. The status is approved only when
					// the TDSR result reads "Approve" in any case; otherwise, including when no
					// TDSR was run, it is declined.
					otpStatus = false;
					String appStatus="";
					if(etxPreApproved!=null&&etxPreApproved.getText().toString().equalsIgnoreCase("Approve")){
						appStatus=getResources().getString(R.string.string_activity_PreliminaryPolicyCheckApproved);
					}else{
						appStatus=getResources().getString(R.string.string_activity_PreliminaryPolicyCheckDeclined);
					}
					// Three requests are sent and level two opens at once without waiting for
					// them. otpStatus was just set false, so the status reply goes to
					// uploadLeadStatusResponse.
					ServerAPIWrapper.updateLeadStatus(this, AppUtils.createJsonForUpdateLeadStatus(appStatus,"","",DateHelper.currentDate(),"",leadId));
					ServerAPIWrapper.getLeadById(this, leadId);
					ServerAPIWrapper.updateLeadFeedBack(this, AppUtils.createJsonForUpdateLeadStatus(AddLeadLevelOneDynamicActivity.leadIDStatic,"Lead Updated in My Lead Level 2"));

					Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(context, MyLeadLevelTwoActivity.class);
					startActivity(intent);

				}
			} else {
				Toast.makeText(this, "Depude Issue from server", Toast.LENGTH_SHORT).show();
			}
		}

		else if (requestUrl.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,statusCode+"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {


				SharedPreferences listOfDocument = getSharedPreferences("ListOfDocuments", Activity.MODE_PRIVATE);
				Gson gson = new Gson();
				SharedPreferences.Editor edit = listOfDocument.edit();
				edit.putString("listOfDocuments", response);
				edit.commit();
				// The queue is replaced by the server's document list, so any files attached
				// before are dropped.
				documentPojos=new ArrayList<>();
				try {
					JSONArray array = new JSONArray(response);
					for (int i = 0; i < array.length(); i++) {
						DocumentPojo docs = gson.fromJson(array.get(i).toString(), DocumentPojo.class);
						documentPojos.add(docs);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}

				if(gotoActivity==1) {
					Intent intent = new Intent(MyLeadLevelOneActivity.this, PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					startActivity(intent);

				}else if(gotoActivity==2){
					Intent intent = new Intent(MyLeadLevelOneActivity.this, MyleadsUploadDocsActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					intent.putExtra("LEVEL", 5);
					startActivity(intent);
				}
			}else{
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,statusCode+" Unknown Error. Contact Administrator. ");
			}
		}else if(requestUrl.contains(E2EConstants.GET_VIEW_MYLEAD)) { 
			
			if (statusCode == 0) { 
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {}
				
				SharedPreferences shareDataOfLevel2 = getSharedPreferences(
						"myleadsummary", Activity.MODE_PRIVATE);
				// The file is cleared and committed before the reply and lead id are written, so
				// keys from an earlier lead do not survive.
				Editor e = shareDataOfLevel2.edit();
				e.clear();
				e.commit();
				e.putString("myleadsummarydata", response);
				e.putString("leadid", leadId);
				e.commit();

				// The "DocsCheck" file is emptied for the newly loaded lead.
				SharedPreferences shareData = getSharedPreferences(
						"DocsCheck", Activity.MODE_PRIVATE);
				Editor ee = shareData.edit();
				ee.clear();
				ee.commit();
			} else {
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),	
						TAG,
						statusCode
								+ " Unknown Error. Contact Administrator. ");
			}

		} else if(requestUrl.contains(E2EConstants.GET_LEAD_BY_ID)){
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {}
				// A plain text replace over the whole reply, so any key or value containing
				// "mobileNo" changes; "mobileNoAlt" would become "mobileNumberAlt". The reply is
				// only stored and the form is not refilled.
				response = response.replace("mobileNo","mobileNumber");
				Log.d(TAG, "res: " + response.toString());
				SharedPreferences shareLeadId = getSharedPreferences("myLeadLevelData",
						Activity.MODE_PRIVATE);
				Editor e = shareLeadId.edit();
				e.clear();
				e.commit();
				e.putString("myLeadLevelJson", response);
				e.putString("leadid", leadId);
				e.commit();
			} else {
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG,
						statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}
		else if(requestUrl.contains(E2EConstants.GET_MACHINE_MANUFACTURER)){
			// Each machine list reply refreshes its static spinner list and refills the form.
			getMachineManufactureList(requestUrl,response,statusCode);
		}
		else if(requestUrl.contains(E2EConstants.GET_MACHINE_DEALER)){
			getMachineDealerName(requestUrl,response,statusCode);
		}
		else if(requestUrl.contains(E2EConstants.GET_MACHINE_MODEL)){
			getMachineModelName(requestUrl,response,statusCode);
		}
		else if(requestUrl.contains(E2EConstants.GET_MACHINE_TYPE)){
			getMachineListDetails(requestUrl,response, statusCode);
		}

		else if(requestUrl.endsWith("guarantorZipCode")){
			// The address-block handlers match on the end of the URL, and endsWith is
			// case-sensitive. These tests run before the general area branch, so a URL ending in
			// one of these names never reaches getAreaByPinCode.
			getAreaByPinCodeGuarantorZipCode(requestUrl,response, statusCode);
		}
		else if(requestUrl.endsWith("coApplicant1ResidenceZipCode")){
			getAreaByPinCodeCoApplicant1(requestUrl,response, statusCode);

		}
		else if(requestUrl.endsWith("zipCode")){
			getAreaByPinCodeCoApplicant2(requestUrl,response, statusCode);

		}
		else if(requestUrl.endsWith("officeZipCode")){
			getAreaByPinCodeOfficeArea(requestUrl,response, statusCode);
		}
		else if(requestUrl.endsWith("dealerPinCode")){
			getAreaByPinCodeDealerArea(requestUrl,response, statusCode);
		}
		else if(requestUrl.contains(E2EConstants.GET_AREA_BY_PINCODE)){
			// Any other area URL goes to getAreaByPinCode, which picks the address block from
			// HomeActivity.AREA_PIN_CODE.
			getAreaByPinCode(requestUrl,response, statusCode);
		}
		else if(requestUrl.contains(E2EConstants.GET_TEMPLATE_ID)){
			// A template-id reply leads to a template request, whose GET_TEMPLATE reply rebuilds
			// the form.
			getTempletIdFromServer(requestUrl,response, statusCode);
		}
		else if (requestUrl.contains(E2EConstants.GET_TEMPLATE)) {
			getTemplateFromServer(requestUrl,response, statusCode);
		}
		else if (requestUrl.contains(E2EConstants.EDIT_LEAD_UMEED)) {
			editLeadFlowMethod(requestUrl,response, statusCode);
		}
		else if (requestUrl.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
			// Compared ignoring case. A reply caused by the OTP resend link only shows a toast;
			// any other goes to the status handler.
			if(otpStatus){
				Toast.makeText(this, "OTP resent", Toast.LENGTH_SHORT).show();
			}else {
				uploadLeadStatusResponse(requestUrl, response, statusCode);
			}
		}else if (requestUrl.equalsIgnoreCase(E2EConstants.CALCULATE_PAYMENT_DETAIL)) {
				Log.e("resultt","resulttt "+response);
				// A reply is accepted only if its text contains processingFeeRate. The results
				// layout is inflated the first time only, and later replies refill the same views.
				if(response.contains("processingFeeRate")){
					if(paymentFlag) {
						View v = View.inflate(this, R.layout.loan_details_layout, null);
						parentLayout.addView(v);
					}
					getAllId(response);
					paymentFlag=false;
				}else {
					Toast.makeText(this, "Please fill valid data", Toast.LENGTH_SHORT).show();
				}
		}else if (requestUrl.equalsIgnoreCase(E2EConstants.CALCULATE_AMORTIZATION_SCHEDULE)) {
			// The amortization reply lists files to download, each fetched by name and returned
			// through onFileRequestCompleted.
			JSONObject jsonObject=null;
			try {
				jsonObject = new JSONObject(response);

				JSONArray jsonArray=jsonObject.getJSONArray("fileDetail");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject1 = jsonArray.getJSONObject(i);
					String	fileName=jsonObject1.getString("fileName");
					ServerAPIWrapper.downloadAmortizationPdf(MyLeadLevelOneActivity.this, fileName,"");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.e("resultt","resulttt "+response);
		}
		else if(requestUrl.equalsIgnoreCase(E2EConstants.CALCULATE_TDSR)){
			Log.e("TDSR_RESULT","resulttt "+response);

			// A reply without the text "tdsr" shows an error toast, and the TDSR layout is left as
			// it was.
			if(response.contains("tdsr")) {
				if(tdsrFlag) {
					View v = View.inflate(this, R.layout.tdsr_layout, null);
					parentLayout.addView(v);
				}
				tdsrFlag=false;
				setDataToView(response);
			}else{
				Toast.makeText(this, "Server error occur", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Keeps the reply for the schedule download, finds the result views inflated into
	 * parentLayout, and fills each one only when its key is present and not null. An error stops
	 * the filling at that field, and the schedule button stays hidden.
	 */
	private void getAllId(String response) {
		amotizationfileResult=response;
		etxIntrestType=(EditText)findViewById(R.id.etxIntrestType);
		etxAddOnPerAnnum=(EditText)findViewById(R.id.etxAddPerAnnum);
		etxMaturityDate=(EditText)findViewById(R.id.etxMaturityDate);
		etxEquilantMonthly=(EditText)findViewById(R.id.etxEquilantMonthly);
		etxTotalAmountPaid=(CurrencyEditText)findViewById(R.id.etxTotalAmountPaid);
		etxProcessingAmount=(CurrencyEditText)findViewById(R.id.etxProcessingAmount);
		etxAPRrate=(EditText)findViewById(R.id.etxAPRrate);
		etxintrestfees=(CurrencyEditText)findViewById(R.id.etxintrestfees);
		extWithoutFees=(CurrencyEditText)findViewById(R.id.extWithoutFees);
		etxProcessingFeesRate=(CurrencyEditText)findViewById(R.id.etxProcessingFeesRate);
		etxBillSale=(CurrencyEditText)findViewById(R.id.etxBillSale);
		etxMonthlyPaymentAmount=(CurrencyEditText)findViewById(R.id.etxMonthlyPaymentAmount);
		try {
			JSONObject jsonObject = new JSONObject(response);
			// The interest type is shown as "add-on" whatever the reply holds.
			etxIntrestType.setText("add-on");
		if(!jsonObject.isNull("addOnRate")) {
				etxAddOnPerAnnum.setText(jsonObject.getString("addOnRate"));
		}
		if(!jsonObject.isNull("maturityDate")) {
			// The maturity date is shown through DateHelper.dateForTrip, while the raw value is
			// kept in matorityDate.
			etxMaturityDate.setText(DateHelper.dateForTrip(jsonObject.getString("maturityDate")));
			matorityDate=jsonObject.getString("maturityDate");
	  	}
		if(!jsonObject.isNull("equivalentMonthlyAPRRate")) {
			etxEquilantMonthly.setText(jsonObject.getString("equivalentMonthlyAPRRate"));
		}
		if(!jsonObject.isNull("totalAmountToBeRepaid")) {
			etxTotalAmountPaid.setCurrencyText(jsonObject.getString("totalAmountToBeRepaid"));
			totalAmount=jsonObject.getString("totalAmountToBeRepaid");
		}
		if(!jsonObject.isNull("processingFeeAmount")) {
			etxProcessingAmount.setCurrencyText(jsonObject.getString("processingFeeAmount"));
			processingPaymentAmount=jsonObject.getString("processingFeeAmount");
		}
		if(!jsonObject.isNull("effectiveAnnualizedAprRate")) {
			etxAPRrate.setText(jsonObject.getString("effectiveAnnualizedAprRate"));
			annualApr=jsonObject.getString("effectiveAnnualizedAprRate");
		}
		if(!jsonObject.isNull("totalInterestWithFees")) {
			etxintrestfees.setText(jsonObject.getString("totalInterestWithFees"));
		}
		if(!jsonObject.isNull("totalInterestWithoutFees")) {
			extWithoutFees.setCurrencyText(jsonObject.getString("totalInterestWithoutFees"));
		}
		if(!jsonObject.isNull("processingFeeRate")) {
			etxProcessingFeesRate.setCurrencyText(jsonObject.getString("processingFeeRate"));
		}
		// The bill of sale field is set to "0.0" on every reply.
		etxBillSale.setText("0.0");
		if(!jsonObject.isNull("monthlyPaymentAmount")) {
			etxMonthlyPaymentAmount.setCurrencyText(jsonObject.getString("monthlyPaymentAmount"));
		}
		btnAmortizationSchedule.setVisibility(View.VISIBLE);

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Fills the TDSR, status and MAP fields from the reply; a missing key stops at that field. The
	 * status text filled here is what the CALCULATE_DEPUDE branch reads.
	 */
	private void setDataToView(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			etxTDSR = (EditText)findViewById(R.id.etxTdsr);
			etxPreApproved = (EditText)findViewById(R.id.etxPreApprovedStatus);
			etxMAP = (EditText)findViewById(R.id.etxMap);
			etxTDSR.setText(jsonObject.getString("tdsr"));
			etxPreApproved.setText(jsonObject.getString("status"));
			etxMAP.setText(jsonObject.getString("map"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles the lead edit reply. For a draft lead, success sets the status to
	 * ProspectLevel1Submitted and opens the OTP dialog. Otherwise it posts the uploaded file
	 * records, clears the document state and the form, and opens the target screen. Failures
	 * report the error and reset jsonObject.
	 */
	private void editLeadFlowMethod(String requestUrl, String response, int statusCode) {
		if (statusCode == 0) {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			if(MyleadsSummaryActivity.myAppStatus.equalsIgnoreCase("savedasdraft")) {
				ServerAPIWrapper.updateLeadStatus(this,AppUtils.
						createJsonForUpdateLeadStatus("ProspectLevel1Submitted","","",DateHelper.currentDate(),"",leadId));
				alert_dialog();
			}else{

				// The records created during the uploads get the lead id before they are posted
				// with status "completed".
				if (listDoc != null && listDoc.size() > 0) {
					for (ProfileIdentifications pids : listDoc) {
						pids.setTflexId(leadId);
					}
					ProfileIdentificationCreate pic = new ProfileIdentificationCreate();
					pic.setProfileIdentifications(listDoc);
					pic.setLeadId(leadId);
					pic.setDocumentStatus("completed");
					Gson gson = new Gson();
					String docJson = gson.toJson(pic);
					ServerAPIWrapper.postUploadDocs(context, docJson);
				}
				// The queue, the static document lists and listDoc are emptied after the records
				// are posted, so the next save starts with no files.
				documentPojos.clear();
				clearDocuments();
				listDoc.clear();
				parentLayout.removeAllViewsInLayout();
				parentLayout.removeAllViews();

				if (levelName.equals("level2")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(context, MyLeadLevelTwoActivity.class);
					startActivity(intent);
				} else if (levelName.equals("level3")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(context, MyQueueLevel3Activity.class);
					startActivity(intent);
				} else if (levelName.equals("leadSummary")) {
					Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(context, MyleadsSummaryActivity.class);
					startActivity(intent);
				}
			}
		} else if (statusCode == 400) {
			// Same modelState parsing as in the UPDATE_LEAD branch: messages in key order, shown
			// twice.
			try {
				TreeMap<String, String> errorListMapFromServer = new TreeMap<String, String>();
				try {
					JSONObject obj = new JSONObject(response);
					String message = obj.getString("message");
					JSONObject modelStateJsonObj = obj.getJSONObject("modelState");
					Iterator<String> keysItr = modelStateJsonObj.keys();
					while (keysItr.hasNext()) {
						String key = keysItr.next();
						try {
							JSONArray jsonArray = modelStateJsonObj.getJSONArray(key);
							errorListMapFromServer.put(key, jsonArray.get(0).toString());
						} catch (JSONException e) {}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String msg = "One/more mandatory fields has an error\n";
				for (String key : errorListMapFromServer.keySet()) {
					String value = errorListMapFromServer.get(key);
					msg += "\n* " + value;
				}
				for(int i=0;i<2;i++){
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,""+msg);
				}
			} catch (Exception exception) {
			}
		} else if (statusCode == 404) {
			jsonObject = new JSONObject();
			try {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"\n"+statusCode+ "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		} else {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+ " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Stores the fetched template under the "L1" key and rebuilds the form; status 0 and other
	 * failures only alert.
	 */
	private void getTemplateFromServer(String requestUrl, String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG, statusCode+ "Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {

			SharedPreferences shareDynamicData = getSharedPreferences(LEVEL_ID, Activity.MODE_PRIVATE);
			Editor edit = shareDynamicData.edit();
			if (response != null) {
				edit.putString(LEVEL_ID, response);
			}
			edit.commit();
			parentLayout.removeAllViewsInLayout();
			creatingViewsInLayout();

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode+"\n"
					+ " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Asks for the template only when the reply carries a non-empty template id.
	 */
	private void getTempletIdFromServer(String requestUrl, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			TemplateData temp = new TemplateData();
			Gson gson = new Gson();
			temp = gson.fromJson(response, TemplateData.class);
			Log.e("---------tempate data",response);
			if (temp.getTemplateId() != null && !temp.getTemplateId().equalsIgnoreCase(""))
				ServerAPIWrapper.getTemplete(context, temp.getTemplateId());
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Turns the dealer area reply into a spinner list. The list always starts with a "Select"
	 * entry whose id is "", followed by one entry per area. When no dealer area is saved yet, the
	 * form is saved first so typed values survive, and then the views are refilled from
	 * "LevelData".
	 */
	private void getAreaByPinCodeDealerArea(String requestUrl, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Type listType = new TypeToken<List<AreaPojo>>() {}.getType();
				dealerArea = new Gson().fromJson(response, listType);
				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");

				// Both branches end with the static list holding only the placeholder before the
				// areas are added.
				if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
					ValidationHelper.dealerAreaPincodeWithId.add(e);
				}else{
					ValidationHelper.dealerAreaPincodeWithId.clear();
					ValidationHelper.dealerAreaPincodeWithId.add(e);
				}

				for (AreaPojo f : dealerArea) {
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getValue());
					ValidationHelper.dealerAreaPincodeWithId.add(a);
				}

				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("dealerArea", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception ex) {
				Log.e(TAG, ex.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Same steps as the dealer area handler, for the main area list and the "area" key.
	 */
	private void getAreaByPinCodeCoApplicant2(String requestUrl, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Type listType = new TypeToken<List<AreaPojo>>() {}.getType();
				areaByPinCode = new Gson().fromJson(response, listType);
				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");

				if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
					ValidationHelper.areaPinCodeListWithID.add(e);
				}else{
					ValidationHelper.areaPinCodeListWithID.clear();
					ValidationHelper.areaPinCodeListWithID.add(e);
				}
				for (AreaPojo f : areaByPinCode) {
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getValue());
					ValidationHelper.areaPinCodeListWithID.add(a);
				}

				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("area", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception ex) {
				Log.e(TAG, ex.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Same steps as the dealer area handler, for the co-applicant residence list and its saved
	 * area key.
	 */
	private void getAreaByPinCodeCoApplicant1(String requestUrl, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Type listType = new TypeToken<List<AreaPojo>>() {}.getType();
				areaCoapplicantResidence = new Gson().fromJson(response, listType);
				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");

				if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(e);
				}else{
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(e);
				}

				for (AreaPojo f : areaCoapplicantResidence) {
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getValue());
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(a);
				}

				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("coApplicant1ResidenceArea", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception ex) {
				Log.e(TAG, ex.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Same steps as the dealer area handler, for the office area list and the "officeArea" key.
	 */
	private void getAreaByPinCodeOfficeArea(String requestUrl, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Type listType = new TypeToken<List<AreaPojo>>() {}.getType();
				areaOfficeArea = new Gson().fromJson(response, listType);
				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");

				if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
					ValidationHelper.officeareaPinCodeWithId.add(e);
				}else{
					ValidationHelper.officeareaPinCodeWithId.clear();
					ValidationHelper.officeareaPinCodeWithId.add(e);
				}

				for (AreaPojo f : areaOfficeArea) {
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getValue());
					ValidationHelper.officeareaPinCodeWithId.add(a);
				}

				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("officeArea", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception ex) {
				Log.e(TAG, ex.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}

	/**
	 * Same steps as the dealer area handler, for the guarantor list and the "guarantorArea" key.
	 */
	private void getAreaByPinCodeGuarantorZipCode(String requestUrl, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Type listType = new TypeToken<List<AreaPojo>>() {}.getType();
				areaGuarantore = new Gson().fromJson(response, listType);
				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");

				if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(e);
				}else{
					ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(e);
				}

				for (AreaPojo f : areaGuarantore) {
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getValue());
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(a);
				}

				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("guarantorArea", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception ex) {
				Log.e(TAG, ex.getMessage());
			}
		} else {
			Log.e("Home activity", statusCode + "");
		}
	}


	/**
	 * Chooses the address block from HomeActivity.AREA_PIN_CODE: 1 main, 2 co-applicant residence,
	 * 3 guarantor, 4 office, 5 dealer. Any other value does nothing. Each block rebuilds its
	 * spinner list as the suffix handlers do.
	 */
	private void getAreaByPinCode(String requestUrl, String response, int statusCode) {
		if(HomeActivity.AREA_PIN_CODE==1) {
			if (statusCode == 200 || statusCode == 201) {
				try {
					Type listType = new TypeToken<List<AreaPojo>>() {
					}.getType();
					areaByPinCode = new Gson().fromJson(response, listType);
					GenericSpinnerData e = new GenericSpinnerData();
					e.setId("");
					e.setName("Select");


					if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
						ValidationHelper.areaPinCodeListWithID.add(e);
					}else{
						ValidationHelper.areaPinCodeListWithID.clear();
						ValidationHelper.areaPinCodeListWithID.add(e);
					}
					for (AreaPojo f : areaByPinCode) {
						GenericSpinnerData a = new GenericSpinnerData();
						a.setId(f.getId());
						a.setName(f.getValue());
						ValidationHelper.areaPinCodeListWithID.add(a);
					}

					SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
					android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

					String value = sharedPreferences.getString("area", "");
					// Unlike the suffix handlers, the form is always saved here, and then the
					// block's saved area is removed, so the refilled spinner shows no earlier area
					// for the new list.
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);

					editor.remove("area");
					editor.commit();

					DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		}else if(HomeActivity.AREA_PIN_CODE==2){
			if (statusCode == 200 || statusCode == 201) {
				try {
					Type listType = new TypeToken<List<AreaPojo>>() {
					}.getType();
					areaCoapplicantResidence = new Gson().fromJson(response, listType);
					GenericSpinnerData e = new GenericSpinnerData();
					e.setId("");
					e.setName("Select");

					if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(e);
					}else{
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(e);
					}

					for (AreaPojo f : areaCoapplicantResidence) {
						GenericSpinnerData a = new GenericSpinnerData();
						a.setId(f.getId());
						a.setName(f.getValue());
						ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(a);
					}

					SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
					android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

					String value = sharedPreferences.getString("coApplicant1ResidenceArea", "");
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
					editor.remove("coApplicant1ResidenceArea");
					editor.commit();

					DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		}

		else if(HomeActivity.AREA_PIN_CODE==3){
			if (statusCode == 200 || statusCode == 201) {
				try {
					Type listType = new TypeToken<List<AreaPojo>>() {
					}.getType();
					areaGuarantore = new Gson().fromJson(response, listType);
					GenericSpinnerData e = new GenericSpinnerData();
					e.setId("");
					e.setName("Select");

					if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
						ValidationHelper.areaForGuarantorPinCodeWIthID.add(e);
					}else{
						ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
						ValidationHelper.areaForGuarantorPinCodeWIthID.add(e);
					}

					for (AreaPojo f : areaGuarantore) {
						GenericSpinnerData a = new GenericSpinnerData();
						a.setId(f.getId());
						a.setName(f.getValue());
						ValidationHelper.areaForGuarantorPinCodeWIthID.add(a);
					}

					SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
					android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

					String value = sharedPreferences.getString("guarantorArea", "");
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
					editor.remove("guarantorArea");
					editor.commit();

					DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		}

		else if(HomeActivity.AREA_PIN_CODE==4){
			if (statusCode == 200 || statusCode == 201) {
				try {
					Type listType = new TypeToken<List<AreaPojo>>() {
					}.getType();
					areaOfficeArea = new Gson().fromJson(response, listType);
					GenericSpinnerData e = new GenericSpinnerData();
					e.setId("");
					e.setName("Select");


					if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
						ValidationHelper.officeareaPinCodeWithId.add(e);
					}else{
						ValidationHelper.officeareaPinCodeWithId.clear();
						ValidationHelper.officeareaPinCodeWithId.add(e);
					}

					for (AreaPojo f : areaOfficeArea) {
						GenericSpinnerData a = new GenericSpinnerData();
						a.setId(f.getId());
						a.setName(f.getValue());
						ValidationHelper.officeareaPinCodeWithId.add(a);
					}



					SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
					android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

					String value = sharedPreferences.getString("officeArea", "");
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
					editor.remove("officeArea");
					editor.commit();

					DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		}

		else if(HomeActivity.AREA_PIN_CODE==5){
			if (statusCode == 200 || statusCode == 201) {
				try {
					Type listType = new TypeToken<List<AreaPojo>>() {
					}.getType();
					dealerArea = new Gson().fromJson(response, listType);
					GenericSpinnerData e = new GenericSpinnerData();
					e.setId("");
					e.setName("Select");


					if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
						ValidationHelper.dealerAreaPincodeWithId.add(e);
					}else{
						ValidationHelper.dealerAreaPincodeWithId.clear();
						ValidationHelper.dealerAreaPincodeWithId.add(e);
					}

					for (AreaPojo f : dealerArea) {
						GenericSpinnerData a = new GenericSpinnerData();
						a.setId(f.getId());
						a.setName(f.getValue());
						ValidationHelper.dealerAreaPincodeWithId.add(a);
					}

					SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
					android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

					String value = sharedPreferences.getString("dealerArea", "");
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
					editor.remove("dealerArea");
					editor.commit();

					DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			} else {
				Log.e("Home activity", statusCode + "");
			}
		}
	}

	/**
	 * Runs on the GET_MACHINE_TYPE reply but works on businessOfficeType. It saves the form and
	 * notes whether the office type changed, then fills or clears the office address fields. It
	 * refills the views in "addleads" mode, and every exception is dropped without a message.
	 */
	private void getMachineListDetails( String requestUrl, String response, int statusCode) {
		try{
			boolean spinnerchanged = false;
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"LevelData", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editors= sharedPreferences.edit();
			String businesOfficeTypeBefore =sharedPreferences.getString("businessOfficeType","");

			// With no saved type yet, the first save gives the baseline, and spinnerchanged stays
			// false.
			if(businesOfficeTypeBefore !=null && businesOfficeTypeBefore.equalsIgnoreCase("")) {
				SaveDataHelper.save(sharedPreferences, TAG, context,
						parentLayout, dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList1,null, null, null);
				businesOfficeTypeBefore = sharedPreferences.getString("businessOfficeType","");
			}

			else {
			SaveDataHelper.save(sharedPreferences, TAG, context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList1,null, null, null);
			String businesOfficeTypeAfter = sharedPreferences.getString("businessOfficeType","");
			// Compared ignoring case. Changing a saved "Residence Cum Office (RCO)" to any other
			// type sets spinnerchanged, so the office fields are emptied below.
			if(!businesOfficeTypeBefore.equalsIgnoreCase(businesOfficeTypeAfter)){
				spinnerchanged = true;}}
			if(sharedPreferences.getString("businessOfficeType","").equalsIgnoreCase("Residence Cum Office (RCO)")){
				// residence and office share one address, so empty office fields are copied from the residence
				String addressLine1=sharedPreferences.getString("addressLine1","");
				String officeAddressLine1=sharedPreferences.getString("officeAddressLine1","");
				if(officeAddressLine1 !=null && officeAddressLine1.equalsIgnoreCase("")) {
					editors.putString("officeAddressLine1", addressLine1);
				}

				String addressLine2=sharedPreferences.getString("addressLine2","");
				String officeAddressLine2=sharedPreferences.getString("officeAddressLine2","");
				if(officeAddressLine2 !=null && officeAddressLine2.equalsIgnoreCase("")) {
					editors.putString("officeAddressLine2", addressLine2);
				}

				String area=sharedPreferences.getString("area","");
				String officeArea=sharedPreferences.getString("officeArea","");
				String officeAreavalue="";
				// The office area is the name of the area spinner entry whose id equals the saved
				// area, skipping the "Select" placeholder; with no match it is "".
				ArrayList<GenericSpinnerData> aeraList=(ArrayList<GenericSpinnerData>) ValidationHelper.spinnerMap.get("area");
				if (aeraList != null)
				for(GenericSpinnerData data:aeraList){
					if(data.getId().equalsIgnoreCase(area)) {
						if(!data.getName().equalsIgnoreCase("Select")) {
							officeAreavalue = data.getName();
						}
					}
				}
				if(officeArea !=null && officeArea.equalsIgnoreCase("")) {
					editors.putString("officeArea", officeAreavalue);
				}

				String landMark=sharedPreferences.getString("landMark","");
				String officeLandMark=sharedPreferences.getString("officeLandMark","");
				if(officeLandMark !=null && officeLandMark.equalsIgnoreCase("")) {
					editors.putString("officeLandMark", landMark);
				}

				String city=sharedPreferences.getString("city","");
				String officeCity=sharedPreferences.getString("officeCity","");
				if(officeCity !=null && officeCity.equalsIgnoreCase("")) {
					editors.putString("officeCity", city);
				}

				String state=sharedPreferences.getString("state","");
				String officeState=sharedPreferences.getString("officeState","");
				if(officeState !=null && officeState.equalsIgnoreCase("")) {
					editors.putString("officeState", state);
				}

				String zipCode=sharedPreferences.getString("zipCode","");
				String officeZipCode=sharedPreferences.getString("officeZipCode","");
				if(officeZipCode !=null && officeZipCode.equalsIgnoreCase("")) {
					editors.putString("officeZipCode", zipCode);
				}
				}
			else if (!spinnerchanged){
				// When the type has not changed, office values already set are kept.
				String officeAddressLine1=sharedPreferences.getString("officeAddressLine1","");
				if(officeAddressLine1 !=null && officeAddressLine1.equalsIgnoreCase("")) {
					editors.putString("officeAddressLine1", "");
				}

				String officeAddressLine2=sharedPreferences.getString("officeAddressLine2","");
				if(officeAddressLine2 !=null && officeAddressLine2.equalsIgnoreCase("")) {
					editors.putString("officeAddressLine2", "");
				}

				String officeArea=sharedPreferences.getString("officeArea","");
				if(officeArea !=null && officeArea.equalsIgnoreCase("")) {
					editors.putString("officeArea", "");
				}

				String officeLandMark=sharedPreferences.getString("officeLandMark","");
				if(officeLandMark !=null && officeLandMark.equalsIgnoreCase("")) {
					editors.putString("officeLandMark", "");
				}

				String officeCity=sharedPreferences.getString("officeCity","");
				if(officeCity !=null && officeCity.equalsIgnoreCase("")) {
					editors.putString("officeCity", "");
				}

				String officeState=sharedPreferences.getString("officeState","");
				if(officeState !=null && officeState.equalsIgnoreCase("")) {
					editors.putString("officeState", "");
				}

				String officeZipCode=sharedPreferences.getString("officeZipCode","");
				if(officeZipCode !=null && officeZipCode.equalsIgnoreCase("")) {
					editors.putString("officeZipCode", "");
				}
			}else {
				// When the type changed away from RCO, every office field is emptied.
				editors.putString("officeAddressLine1", "");
				editors.putString("officeAddressLine2", "");
				editors.putString("officeArea", "");
				editors.putString("officeLandMark", "");
				editors.putString("officeCity", "");
				editors.putString("officeState", "");
				editors.putString("officeZipCode", "");

			}
			editors.commit();

			DataInitializerHelper.setDataToView(sharedPreferences, TAG, context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList1,null,	"addleads");

		}catch (Exception e){

		}
	}

	/**
	 * Rebuilds the model spinner list behind a "Select" placeholder. The form is saved first only
	 * when no dealer name is saved, then the views are refilled.
	 */
	public void getMachineModelName(String requestUrl, String response, int statusCode) {
		if (statusCode != 200 && statusCode != 201) {
			Log.e("Home activity", statusCode + "");
		} else {
			try {
				Type listType = new TypeToken<List<MachineModelName>>() {}.getType();
				machineModelNameList = new Gson().fromJson(response, listType);

				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");


				if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
					ValidationHelper.machineModelNameListWithid.add(e);
				}else{
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.add(e);
				}
				for(MachineModelName f: machineModelNameList){
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getMachineModelName());
					ValidationHelper.machineModelNameListWithid.add(a);
				}


				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("dealerName", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		}

	}

	/**
	 * Rebuilds the dealer spinner list and puts the placeholder in the model list as well, since a
	 * new dealer list leaves no model chosen.
	 */
	public void getMachineDealerName(String requestUrl, String response, int statusCode) {
		if (statusCode != 200 && statusCode != 201) {
			Log.e("Home activity", statusCode + "");
		} else {
			try {
				Type listType = new TypeToken<List<MachineDealerNamePojo>>() {}.getType();
				machineDealerNameList = new Gson().fromJson(response, listType);

				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");


				// The model list is cleared first only when the dealer list already had entries.
				if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
					ValidationHelper.machineDealerNameListWithid.add(e);
					ValidationHelper.machineModelNameListWithid.add(e);
				}else{
					ValidationHelper.machineDealerNameListWithid.clear();
					ValidationHelper.machineDealerNameListWithid.add(e);
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.add(e);
				}

				for (MachineDealerNamePojo f : machineDealerNameList) {
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getMachineDealerName());
					ValidationHelper.machineDealerNameListWithid.add(a);

				}

				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("dealerName", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		}
	}

	/**
	 * A new manufacturer list also resets the dealer and model lists to their placeholders, so
	 * selections further down the chain do not carry over.
	 */
	public void getMachineManufactureList( String requestUrl, String response,int statusCode){
		if (statusCode != 200 && statusCode != 201) {
			Log.e("Home activity", statusCode + "");
		} else {
			try {
				Type listType = new TypeToken<List<MachineManufacturePojo>>() {}.getType();
				machineManufactureList = new Gson().fromJson(response, listType);

				GenericSpinnerData e = new GenericSpinnerData();
				e.setId("");
				e.setName("Select");


				if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
					ValidationHelper.machineManufactureListWithId.add(e);
					ValidationHelper.machineDealerNameListWithid.add(e);
					ValidationHelper.machineModelNameListWithid.add(e);
				}else{
					ValidationHelper.machineManufactureListWithId.clear();
					ValidationHelper.machineManufactureListWithId.add(e);
					ValidationHelper.machineDealerNameListWithid.clear();
					ValidationHelper.machineModelNameListWithid.clear();
					ValidationHelper.machineDealerNameListWithid.add(e);
					ValidationHelper.machineModelNameListWithid.add(e);
				}

				for (MachineManufacturePojo f : machineManufactureList) {
					GenericSpinnerData a = new GenericSpinnerData();
					a.setId(f.getId());
					a.setName(f.getManufacturer());
					ValidationHelper.machineManufactureListWithId.add(a);
				}

				SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

				String value = sharedPreferences.getString("manufacturer", "");
				editor.commit();
				if(value==null||value.equals("")){
					SaveDataHelper.save(sharedPreferences, TAG, context,
							parentLayout, dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList1,null, null, null);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,null,"myleads");
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		}
	}

	/**
	 * Asks before leaving. Yes clears "LevelData", the "L1" file and the document statics, then
	 * opens the home screen.
	 */
	private void confirmationAlertBox() {
		AlertDialog.Builder build=E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");			
		build.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {			
				
				SharedPreferences shareData =context.
						getSharedPreferences("LevelData",Activity.MODE_PRIVATE);
						shareData.edit().clear().commit();
				
				SharedPreferences shareData1 =context.
						getSharedPreferences(LEVEL_ID,Activity.MODE_PRIVATE);
						shareData1.edit().clear().commit();
				
				Intent intent = new Intent(context,HomeActivity.class);	
				clearDocuments();
				startActivity(intent);
			}
		});

		AlertDialog alert1 = build.create();
		alert1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert1.show();
	}

	/**
	 * Errors from the clearing are logged and not passed on.
	 */
	private void clearDocuments(){
		try{
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			Log.e(TAG,e.toString());
		}
	}
	/**
	 * Pairs each document type held by UploadDoc_Helper with the documentPojos entry whose type
	 * id (the field's label id, the key the document screens store files under) equals the type's
	 * identification id. A type with several files ends with only the last
	 * non-blank path, because setFile replaces the list each time: paths "a", " ", "b" leave [b].
	 * An error is logged and leaves the entries not yet reached without a file.
	 */
	public void getListOfDocument() {
		try {
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

				for (DocumentsType document : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					for(DocumentPojo docs:documentPojos) {
						if (document.getIdentificationId().equals
								(docs.getProfileIdentificationTypeId())) {
							List<com.solvavel.e2e.uploadDoc.DocumentPojo> listOfFiles = document.getListOfFiles();
							for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo : listOfFiles) {
								if (!documentPojo.getFilePath().trim().isEmpty()) {
									File file = new File(documentPojo.getFilePath());
									List<File> files = new ArrayList<>();
									files.add(file);
									docs.setFile(files);
								}
							}
						}
					}
				}
			}
		}catch (Exception e){
			Log.e(TAG, "error while fetching document", e);
		}
	}
	/**
	 * Builds one file record from an upload reply and adds it to listDoc, which
	 * checkAndUploadFiles has created before any upload starts.
	 */
	public void setDataForUploadDoucment( String idVerificationDocName,
										  String idVerificationDoc, String idDocId, int i) {
		List<ProfileIdentifications> etls = new ArrayList<ProfileIdentifications>();
		ProfileIdentifications epi;
		epi = new ProfileIdentifications();
		epi.setDeferredTillDate("");
		epi.setIsDeferred("false");
		epi.setIsWavedOff("false");
		// The same id is used as both the document type and the identification type.
		epi.setIdentificationDocTypeId(idDocId);
		epi.setIdentificationTypeId(idDocId);
		epi.setId("");
		epi.setFileName(idVerificationDocName);
		epi.setPath(idVerificationDoc);
		epi.setIsDelete("false");
		// The lead id is added later in editLeadFlowMethod, before the records are posted.
		epi.setTflexId("");
		listDoc.add(epi);
	}

	/**
	 * Handles one finished upload. The reply's fileName and path become a record for the queue
	 * head, and the head is removed. The next file is posted, and the lead is sent once the queue
	 * is empty. A failed status shows an alert and leaves the queue untouched, so the lead is not
	 * sent.
	 */
	private void uploadImageAndDocument(String obj, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG, statusCode+"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			if (documentPojos != null &&documentPojos.size() > 0) {
				ContractPaymentDoc doc=null;
				try {

					JSONObject idjsonObj = new JSONObject(obj);
					doc=new ContractPaymentDoc();
					doc.setFileName(idjsonObj.getString("fileName"));
					doc.setPath(idjsonObj.getString("path"));

				} catch (Exception e) {
					Log.e(TAG, "Error while converting json contract doc object to java object");
					doc=null;
				}
				try {
					DocumentPojo docs=documentPojos.get(0);
					documentPojos.remove(0);
					// If the reply could not be read, doc is null. The head is still removed and
					// nothing is recorded for it, but the next upload is still started.
					if(doc!=null) {
						setDataForUploadDoucment(doc.getFileName(), doc.getPath()
								, docs.getProfileIdentificationTypeId(), 1);
					}

					for (DocumentPojo docs1 : documentPojos) {
						ServerAPIWrapper.postPayerDocuments(MyLeadLevelOneActivity.this, docs1.getFile());
						break;
					}

				} catch (Exception e) {
					Log.e(TAG, "error while creating json object for id doc", e);
				}
				// Reached after the last file's reply, so the lead body includes every record the
				// uploads produced.
				if(documentPojos.isEmpty()){
					createJsonObject();
					callToServerForOtp();
				}
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,statusCode+" Unknown Error. Contact Administrator. ");
		}
	}
	/**
	 * Shows a non-cancelable OTP dialog. It closes through the cancel button, or from the
	 * VERIFY_OTP reply once the code is accepted.
	 */
	private void alert_dialog() {
		dialogOTP = new Dialog(context);
		dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogOTP.setContentView(R.layout.alert);
		dialogOTP.setCancelable(false);
		otpEditText = (EditText) dialogOTP.findViewById(R.id.optEditText);
		Button submitOPT = (Button) dialogOTP.findViewById(R.id.confirmButton);
		Button cancelOTP = (Button) dialogOTP.findViewById(R.id.cancelButton);
		TextView resendOtp = (TextView) dialogOTP.findViewById(R.id.resendOpt);
		TextView skipOtp = (TextView) dialogOTP.findViewById(R.id.skipOtp);
		skipOtp.setVisibility(View.GONE);
		TextView titleTextView = (TextView)dialogOTP.findViewById(com.solvavel.crop.R.id.title);
		titleTextView.setText("Enter the OTP number sent to your lead's phone");

		submitOPT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Boolean otpStatus = false;
				if(!otpEditText.getText().toString().equals("")){
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("UserId",leadId);
						jsonObject.put("OTP",otpEditText.getText().toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The body carries the lead id as UserId and the typed code; an empty code
					// only shows a toast.
					ServerAPIWrapper.verifyOTP(context,jsonObject.toString());
				}else {
					Toast.makeText(context,"Enter the OTP",Toast.LENGTH_LONG).show();
				}
				if (otpStatus)
					dialogOTP.dismiss();

			}
		});
		cancelOTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialogOTP.dismiss();
			}
		});
		resendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marks the next status reply as a resend so onTaskCompleted only shows a toast
				// for it.
				otpStatus = true;
				String otpFlagGenerated=getResources().getString(R.string.string_activity_my_queue_levelprospect);
				ServerAPIWrapper.updateLeadStatus(MyLeadLevelOneActivity.this, AppUtils.createJsonForUpdateLeadStatus(otpFlagGenerated,"","",DateHelper.currentDate(),"",leadId));

			}
		});
		dialogOTP.show();
	}

	/**
	 * Sends the level-one-submitted status for the static lead id, only when that id is not empty.
	 */
	private void callUpdateLeadStatusApi(){
		if(!TextUtils.isEmpty(AddLeadLevelOneDynamicActivity.leadIDStatic)){
			String	otpFlagSubmitted=getResources().getString(R.string.string_activity_my_lead_levelonesubmitted);
			ServerAPIWrapper.updateLeadStatus(MyLeadLevelOneActivity.this, AppUtils.createJsonForUpdateLeadStatus(otpFlagSubmitted,"","",DateHelper.currentDate(),"",AddLeadLevelOneDynamicActivity.leadIDStatic));
		}
	}

	/**
	 * Handles status update replies. Success needs no action; 400 shows the modelState messages in
	 * key order, twice; other failures alert and reset jsonObject.
	 */
	private void uploadLeadStatusResponse(String requestUrl, String response, int statusCode) {
		if (statusCode == 0) {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			// a successful status update needs no further handling
		} else if (statusCode == 400) {
			try {
				TreeMap<String, String> errorListMapFromServer = new TreeMap<String, String>();
				try {
					JSONObject obj1 = new JSONObject(response);
					String message = obj1.getString("message");
					JSONObject modelStateJsonObj = obj1.getJSONObject("modelState");
					Iterator<String> keysItr = modelStateJsonObj.keys();
					while (keysItr.hasNext()) {
						String key = keysItr.next();
						try {
							JSONArray jsonArray = modelStateJsonObj.getJSONArray(key);
							errorListMapFromServer.put(key, jsonArray.get(0).toString());
						} catch (JSONException e) {}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String msg = "One/more mandatory fields has an error\n";
				for (String key : errorListMapFromServer.keySet()) {
					String value = errorListMapFromServer.get(key);
					msg += "\n* " + value;
				}
				for(int i=0;i<2;i++){
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,""+msg);
				}
			} catch (Exception e) {}
		} else if (statusCode == 404) {
			jsonObject = new JSONObject();
			try {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"\n"+statusCode+ "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		} else {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+ " Unknown Error. Contact Administrator. ");
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	/**
	 * First page of the loan details dialog, placed at the top of the window 140 pixels down. Next
	 * opens the second page and then cancels this one.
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
		dialog.getWindow().getAttributes().y = 140;
		dialog.show();
		tvNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogSecond();
				dialog.cancel();
			}
		});
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	/**
	 * Loan details wizard over the fields of section 1 of the first template; it needs
	 * masterListLevel1 to hold at least one template with at least two sections. Each step is
	 * rendered by setData for field[dialogCount], and answers collect in popUpSaveData until
	 * setDataToMainView copies them to the form.
	 */
	void showDialogSecond() {
		popUpSaveData=new PopUpSaveData();
		dialogCount=0;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog_second_page);
		CustomTextView tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
		listView = (ListView) dialog.findViewById(R.id.listView);
		CustomTextView  tvCounty = (CustomTextView ) dialog.findViewById(R.id.tvMoreChoices);
		btnBack = (Button)dialog.findViewById(R.id.btnBack);
		btnSkip = (Button)dialog.findViewById(R.id.btnSkip);
		btnOk = (Button)dialog.findViewById(R.id.btnOk);
		tvHeader=(CustomTextView)dialog.findViewById(R.id.tvHeader);
		layBackSkip=(RelativeLayout)dialog.findViewById(R.id.layBackSkip);
		layLoanType=(LinearLayout)dialog.findViewById(R.id.layLoanType);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.TOP);
		dialog.getWindow().getAttributes().y = 140;
		dialog.show();
		Gson gson=new Gson();

		field=masterListLevel1.get(0).getSections()[1].getFields();
		UmeedLevelSeparateForDialog.getFieldsData(field,mListner);
		dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
		dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
		dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;
		data=new ArrayList<String>();

		// tvCounty is the same view as tvMoreChoices. Tapping it resets the current answer to its
		// default and moves on; on the disbursementMethod step it instead closes the dialog and
		// copies the answers.
		tvCounty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ViewGroup layButton = (ViewGroup) layLoanType.getParent();
				if(field[dialogCount].getKey().equals("loanType")) {
					popUpSaveData.setLoanType(0);
				}else if(field[dialogCount].getKey().equals("loanTenure")) {
					popUpSaveData.setLoanTenure("");
				}
				else if(field[dialogCount].getKey().equals("paymentFrequency")) {
					popUpSaveData.setPaymentFrequency(0);

				}else if(field[dialogCount].getKey().equals("financeFees")){
					popUpSaveData.setFinanceFees(0);
				}else if(field[dialogCount].getKey().equals("loanRequiredOn")){
					popUpSaveData.setLoanDate("");
				}else if(field[dialogCount].getKey().equals("loanAmount")){
					popUpSaveData.setLoanAmount("0");
				}else if(field[dialogCount].getKey().equals("monthlyInterestRate")){
					popUpSaveData.setLoanAddOn("0");
				}else if(field[dialogCount].getKey().equals("repaymentMethod")){
					popUpSaveData.setRepaymentMethod(0);
				}else if(field[dialogCount].getKey().equals("disbursementMethod")) {
					popUpSaveData.setDisbursementMethod(0);
				}
				if(field[dialogCount].getKey().equals("disbursementMethod")) {
					dialog.cancel();
					setDataToMainView();
					btnLoanDetail.setVisibility(View.GONE);

				}else {
					dialogCount++;
					setData(field);
				}
			}
		});

		// Back closes the dialog without copying any answers to the form.
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		// Skip moves to the next step and keeps whatever answer the current one had.
		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCount++;
				setData(field);

			}
		});
		// OK advances first, then reads the tenure, date and amount inputs still in the dialog and
		// stores the seek bar rate.
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCount++;
				setData(field);
				ViewGroup layButton = (ViewGroup) layLoanType.getParent();
				EditText editText = (EditText)layButton.findViewWithTag("loanTenure");
				if(editText !=null) {
					popUpSaveData.setLoanTenure(editText.getText().toString());
				}
				EditText etxloanDate=(EditText)layButton.findViewWithTag("loanRequiredOn");
				if(etxloanDate !=null) {
					popUpSaveData.setLoanDate(etxloanDate.getText().toString());
				}
				CurrencyEditText etxloanAmount=(CurrencyEditText)layButton.findViewWithTag("loanAmount");
				if(etxloanAmount !=null) {
					popUpSaveData.setLoanAmount(etxloanAmount.getTextCurrency().toString());
				}
				popUpSaveData.setLoanAddOn(String.valueOf(addOnRate));

				// field[dialogCount - 1] is the step just confirmed, since dialogCount was raised
				// at the top of this handler.
				if(field[dialogCount-1].getKey().equals("disbursementMethod")) {
					dialog.cancel();
					setDataToMainView();
					btnLoanDetail.setVisibility(View.GONE);

				}
			}
		});

		// Shows step 0 when the dialog opens.
		setData(field);

		// Closing with the icon copies the answers gathered so far into the form.
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				setDataToMainView();
			}
		});
	}

	private void setDataToMainView() {
		// Spinner answers are indices: a list choice stored as position + 1 selects spinner index
		// 1 for the first item, and a cleared answer of 0 selects index 0.
		ViewGroup layButton = (ViewGroup) parentLayout.getParent();

		((Spinner)layButton.findViewWithTag("loanType")).setSelection((popUpSaveData.getLoanType()));
		((Spinner)layButton.findViewWithTag("paymentFrequency")).setSelection((popUpSaveData.getPaymentFrequency()));

		((Spinner)layButton.findViewWithTag("financeFees")).setSelection((popUpSaveData.getFinanceFees()));
		((EditText)layButton.findViewWithTag("loanTenure")).setText((popUpSaveData.getLoanTenure()));
		((EditText)layButton.findViewWithTag("loanRequiredOn")).setText((popUpSaveData.getLoanDate()));
		((CurrencyEditText)layButton.findViewWithTag("loanAmount")).setCurrencyText((popUpSaveData.getLoanAmount()));
		// The add-on rate goes into the monthlyInterestRate field only when an answer exists.
		if(popUpSaveData.getLoanAddOn() !=null) {
			((EditText) layButton.findViewWithTag("monthlyInterestRate")).setText(popUpSaveData.getLoanAddOn());
		}
		((Spinner)layButton.findViewWithTag("repaymentMethod")).setSelection((popUpSaveData.getRepaymentMethod()));
		((Spinner)layButton.findViewWithTag("disbursementMethod")).setSelection((popUpSaveData.getDisbursementMethod()));
	}

	/**
	 * Renders the step whose key is field[dialogCount]. List steps fill listView from the field's
	 * template options, and input steps build the field's own view into layLoanType through
	 * setViews. Each step then hides the views not used on it.
	 */
	private void setData(Fields[] fieldss) {
		if(field[dialogCount].getKey().equals("loanType")) {
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();
			for(int i=0;i<options.length;i++) {
				data.add(options[i].getValue());
			}
			ArrayAdapter dept1_adapter =  new ArrayAdapter<String>(this,R.layout.simple_listview_item,data);
			listView.setAdapter(dept1_adapter);
			// The click listener is attached on the loan type step and stays on listView. It
			// checks field[dialogCount] at click time, so it also serves the later list steps.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					// On the loan type step only position 0 is accepted and advances; other
					// positions match no branch.
					if(field[dialogCount].getKey().equals("loanType") && i ==0) {
						popUpSaveData.setLoanType(i + 1);
						dialogCount++;
						setData(field);
					}
					else if(field[dialogCount].getKey().equals("paymentFrequency")){
						popUpSaveData.setPaymentFrequency(i+1);
						dialogCount++;
						setData(field);
					}else if(field[dialogCount].getKey().equals("financeFees")){
						popUpSaveData.setFinanceFees(i+1);
						dialogCount++;
						setData(field);
					}else if(field[dialogCount].getKey().equals("repaymentMethod")){
						popUpSaveData.setRepaymentMethod(i+1);
						dialogCount++;
						setData(field);
					}else if(field[dialogCount].getKey().equals("disbursementMethod")) {
						// The last list step stores the choice, copies every answer to the form
						// and closes the dialog.
						popUpSaveData.setDisbursementMethod(i + 1);
						setDataToMainView();
						setData(field);
						dialog.cancel();
					}
				}
			});
		}
		else if(field[dialogCount].getKey().equals("loanTenure")){
			// Tenure step: a numeric input of up to 8 characters, with the amount input and extra
			// labels hidden.
			listView.setVisibility(View.GONE);
			tvHeader.setText("What will be Loan Tenure in Months ?");
			setViews();
			ViewGroup layButton = (ViewGroup) layLoanType.getParent();
			CurrencyEditText etxloanAmount=(CurrencyEditText)layButton.findViewWithTag("loanAmount");
			etxloanAmount.setVisibility(View.GONE);
			TextView textView=(TextView)layButton.findViewWithTag("loanTenureisRequired");
			textView.setVisibility(View.GONE);
			EditText editText = (EditText)layButton.findViewWithTag("loanTenure");
			editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);

			TextView textView1=(TextView)layButton.findViewWithTag("loanTenureTextView");
			textView1.setVisibility(View.GONE);

		}
		else if(field[dialogCount].getKey().equals("paymentFrequency")){
			// The payment frequency is picked from the list, so the OK button is hidden.
			listView.setVisibility(View.VISIBLE);

			data=new ArrayList<String>();
			tvHeader.setText("What will be the Payment Frequency ?");
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();
			for(int i=0;i<options.length;i++) {
				data.add(options[i].getValue());
			}
			ArrayAdapter dept1_adapter =  new ArrayAdapter<String>(this,R.layout.simple_listview_item,data);
			listView.setAdapter(dept1_adapter);
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp1.setMargins(0, 0, 0,0);
			layLoanType.setLayoutParams(lp1);

			try {
				ViewGroup layButton = (ViewGroup) layLoanType.getParent();
				TextView textView = (TextView) layButton.findViewWithTag("loanRequiredOn");
				textView.setVisibility(View.GONE);
			}catch (Exception e){
				e.printStackTrace();
			}

			btnOk.setVisibility(View.GONE);
		}
		else if(field[dialogCount].getKey().equals("financeFees")){
			// Finance fees step: the back and skip buttons are hidden, leaving only the list
			// choice.
			data=new ArrayList<String>();
			tvHeader.setText("Is there any Finance Fees ?");
			Options[] options = field[dialogCount].getTemplateOptions().getOptions();
			for(int i=0;i<options.length;i++) {
				data.add(options[i].getValue());
			}
			ArrayAdapter dept1_adapter =  new ArrayAdapter<String>(this,R.layout.simple_listview_item,data);
			listView.setAdapter(dept1_adapter);
			layBackSkip.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.GONE);
			btnSkip.setVisibility(View.GONE);
		}
		else if(field[dialogCount].getKey().equals("loanRequiredOn")){
			// Date step: the list is hidden and OK is shown to confirm the typed date.
			tvHeader.setText("Loan Required on which date ?");
			setViews();
			listView.setVisibility(View.GONE);
			ViewGroup layButton = (ViewGroup) layLoanType.getParent();
			TextView textView=(TextView)layButton.findViewWithTag("loanRequiredOnTextView");
			textView.setVisibility(View.GONE);
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp1.setMargins(100, 20,100,0);
			layLoanType.setLayoutParams(lp1);

			btnOk.setVisibility(View.VISIBLE);
		}
		else if(field[dialogCount].getKey().equals("loanAmount")){
			// Amount step: numeric input limited to 8 characters; the range row is shown but both
			// range labels are hidden.
			tvHeader.setText("What will be the Loan Amount ?");
			setViews();
			ViewGroup layButton = (ViewGroup) layLoanType.getParent();
			layButton.findViewWithTag("loanAmountTextView").setVisibility(View.GONE);
			layButton.findViewWithTag("monthlyInterestRate").setVisibility(View.GONE);
			CurrencyEditText etxloanAmount=(CurrencyEditText)layButton.findViewWithTag("loanAmount");
			etxloanAmount.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
			etxloanAmount.setInputType(InputType.TYPE_CLASS_NUMBER);

			LinearLayout laymaximum=(LinearLayout)layButton.findViewById(R.id.layRange);
			laymaximum.setVisibility(View.VISIBLE);
			TextView tvStartRange=(TextView)layButton.findViewById(R.id.tvStartRange);
			tvStartRange.setVisibility(View.GONE);
			TextView tvEndRange=(TextView)layButton.findViewById(R.id.tvEndRange);
			tvEndRange.setVisibility(View.GONE);
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp1.setMargins(60, 0,60,0);
			layLoanType.setLayoutParams(lp1);
		}
		else if(field[dialogCount].getKey().equals("monthlyInterestRate")){
			// Rate step: the seek bar maximum and the two range labels come from the field's
			// maxlength and minlength, with "%" added.
			tvHeader.setText("What will be the Add-On Rate per Month (%) ?");
			setViews();
			listView.setVisibility(View.GONE);
			ViewGroup layButton = (ViewGroup) layLoanType.getParent();
			layButton.findViewWithTag("monthlyInterestRateTextView").setVisibility(View.GONE);
			SeekBar seekBar = (SeekBar)layButton.findViewWithTag("monthlyInterestRate");
			seekBar.setMax(field[dialogCount].getTemplateOptions().getMaxlength());
			LinearLayout laymaximum=(LinearLayout)layButton.findViewById(R.id.layRange);
			laymaximum.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.VISIBLE);
			TextView tvStartRange=(TextView)layButton.findViewById(R.id.tvStartRange);
			tvStartRange.setText(String.valueOf(field[dialogCount].getTemplateOptions().getMinlength()+"%"));
			TextView tvEndRange=(TextView)layButton.findViewById(R.id.tvEndRange);
			tvEndRange.setText(String.valueOf(field[dialogCount].getTemplateOptions().getMaxlength()+"%"));
			// Only the progress value is kept; the OK button copies it into popUpSaveData.
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					addOnRate=progress;
				}
				@Override
				public void onStartTrackingTouch(SeekBar seek) {
				}
				@Override
				public void onStopTrackingTouch(SeekBar seek) {
				}
			});
		}
		else if(field[dialogCount].getKey().equals("repaymentMethod")){
			// Repayment step: the choice comes from the list, so OK is hidden along with the
			// earlier input views.
			tvHeader.setText("What will be Repayment method ?");
			setViews();
			data=new ArrayList<String>();
			final Options[] options1 = field[dialogCount].getTemplateOptions().getOptions();
			for(int i=0;i<options1.length;i++) {
				data.add(options1[i].getValue());
			}
			ArrayAdapter dept1_adapter =  new ArrayAdapter<String>(this,R.layout.simple_listview_item,data);
			listView.setAdapter(dept1_adapter);
			listView.setVisibility(View.VISIBLE);

			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp1.setMargins(0, 0, 0,0);
			layLoanType.setLayoutParams(lp1);

			ViewGroup layButton = (ViewGroup) layLoanType.getParent();
			layButton.findViewWithTag("monthlyInterestRate").setVisibility(View.GONE);
			layButton.findViewWithTag("repaymentMethodTextView").setVisibility(View.GONE);
			layButton.findViewWithTag("repaymentMethod").setVisibility(View.GONE);
			EditText tvTextView1=(EditText)layButton.findViewWithTag("loanTenure");
			tvTextView1.setVisibility(View.GONE);

			btnOk.setVisibility(View.GONE);
		}
		else if(field[dialogCount].getKey().equals("disbursementMethod")){
			// Disbursement step, the last one: its own label and input views are hidden and the
			// choice is made from the list.
			tvHeader.setText("What will be Disbursement method ?");
			setViews();
			data=new ArrayList<String>();
			final Options[] options1 = field[dialogCount].getTemplateOptions().getOptions();
			for(int i=0;i<options1.length;i++) {
				data.add(options1[i].getValue());
			}
			ArrayAdapter dept1_adapter =  new ArrayAdapter<String>(this,R.layout.simple_listview_item,data);
			listView.setAdapter(dept1_adapter);

			ViewGroup layButton = (ViewGroup) layLoanType.getParent();

			layButton.findViewWithTag("disbursementMethodTextView").setVisibility(View.GONE);
			layButton.findViewWithTag("disbursementMethod").setVisibility(View.GONE);
		}
	}
	/**
	 * Builds and fills the view for the current step from the dialog lists at index dialogCount,
	 * so those lists must line up with field.
	 */
	private void setViews() {
		DynamicViewHelper.createDynamicUI(TAG, context, layLoanType,dynamicTextViewListDialog.get(dialogCount), dynamicViewListDialog.get(dialogCount), dynamicCustFieldListDialog.get(dialogCount));
		DataInitializerHelper.setData(sharedpreferences, "", context, layLoanType,
				dynamicViewListDialog.get(dialogCount), dynamicCustFieldListDialog.get(dialogCount), productSpinner,"addleads");
	}


	/**
	 * Monthly income wizard over section 3 of the first template. The onCreate handler resets
	 * dialogCount before opening it. MonthlyPopUp renders and saves each step, and the wizard ends
	 * after the "creditCardPayment" step, copying the gathered values into the form.
	 */
	private void showMonthlyDialog(){
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_monthly_income);
		dialog.setCancelable(false);
		CustomTextView tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
		CustomTextView  tvCounty = (CustomTextView ) dialog.findViewById(R.id.tvMoreChoices);
		tvHeaderIncome=(CustomTextView)dialog.findViewById(R.id.tvHeaderIncome);
		tvTitle=(CustomTextView)dialog.findViewById(R.id.tvTitle);
		layMonthlyType=(LinearLayout)dialog.findViewById(R.id.layMonthlyType);
		btnOkMonthlyIncome=(Button)dialog.findViewById(R.id.btnOkMonthly);
		dialog.show();
		field=masterListLevel1.get(0).getSections()[3].getFields();
		UmeedLevelSeparateForDialog.getFieldsData(field,mListner);
		dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
		dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
		dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;

		tvCounty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The skip link saves the step with the flag true and the OK button with false;
				// both then advance.
				MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, true);
				dialogCount++;
				// Reaching creditCardPayment through the skip link also hides the monthly income
				// button; the OK path leaves it visible.
				if(field[dialogCount-1].getKey().equals("creditCardPayment")) {
					dialog.cancel();
					btnMonthlyIncome.setVisibility(View.GONE);
					setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
				} else {
					MonthlyPopUp.monthlySetUpData(field,dialogCount,tvHeaderIncome,
							tvTitle, layMonthlyType,dynamicTextViewListDialog,dynamicViewListDialog,dynamicCustFieldListDialog,MyLeadLevelOneActivity.this,sharedpreferences,productSpinner);

				}

			}
		});

		// Closing early copies whatever has been gathered so far.
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());

				dialog.cancel();
			}
		});

		MonthlyPopUp.monthlySetUpData(field,dialogCount,tvHeaderIncome,tvTitle, layMonthlyType,dynamicTextViewListDialog,
				dynamicViewListDialog,dynamicCustFieldListDialog,MyLeadLevelOneActivity.this,sharedpreferences,productSpinner);

		btnOkMonthlyIncome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, false);
				dialogCount++;
				if(field[dialogCount-1].getKey().equals("creditCardPayment")) {
					dialog.cancel();
					setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
				} else {
					MonthlyPopUp.monthlySetUpData(field,dialogCount,tvHeaderIncome, tvTitle ,
							layMonthlyType,dynamicTextViewListDialog,dynamicViewListDialog,dynamicCustFieldListDialog,MyLeadLevelOneActivity.this,sharedpreferences, productSpinner);
				}
			}
		});
	}

	private void setDataToMonthlyView(MonthlyPopUpData allMonthlyData) {
		ViewGroup layButton = (ViewGroup) parentLayout.getParent();
		((CurrencyEditText)layButton.findViewWithTag("grossEmploymentIncome")).setCurrencyText(allMonthlyData.getGrossEmployment());
		((CurrencyEditText)layButton.findViewWithTag("commissions")).setCurrencyText(allMonthlyData.getCustomerIncome());
		((CurrencyEditText)layButton.findViewWithTag("rentlIncome")).setCurrencyText(allMonthlyData.getRentalIncome());
		((CurrencyEditText)layButton.findViewWithTag("otherIncome")).setCurrencyText(allMonthlyData.getOtherIncome());

		((CurrencyEditText)layButton.findViewWithTag("mortgageOnPrincipalResidence")).setCurrencyText(allMonthlyData.getMortrageResidence());
		((CurrencyEditText)layButton.findViewWithTag("mortgageOnOtherProperties")).setCurrencyText(allMonthlyData.getMortragePropertry());
		((CurrencyEditText)layButton.findViewWithTag("propertyTaxes")).setCurrencyText(allMonthlyData.getCustomerTaxes());
		((CurrencyEditText)layButton.findViewWithTag("propertyInsurance")).setCurrencyText(allMonthlyData.getCustomerInsurance());
		((CurrencyEditText)layButton.findViewWithTag("rentFees")).setCurrencyText(allMonthlyData.getCustomerRentMaintanceFees());

		((CurrencyEditText)layButton.findViewWithTag("bankLoan")).setCurrencyText(allMonthlyData.getCustomerBankLoan());
		((CurrencyEditText)layButton.findViewWithTag("creditUnionLoan")).setCurrencyText(allMonthlyData.getCustomerCreditUnion());
		((CurrencyEditText)layButton.findViewWithTag("staffLoan")).setCurrencyText(allMonthlyData.getStaffLoanPayment());
		((CurrencyEditText)layButton.findViewWithTag("personalLoan")).setCurrencyText(allMonthlyData.getPersonalPrivateLoan());
		((CurrencyEditText)layButton.findViewWithTag("creditCard")).setCurrencyText(allMonthlyData.getCreditCardPayment());
		((CurrencyEditText)layButton.findViewWithTag("carLoan")).setCurrencyText(allMonthlyData.getCarLoan());
		((CurrencyEditText)layButton.findViewWithTag("hirePurchase")).setCurrencyText(allMonthlyData.getHirePurchase());
		((CurrencyEditText)layButton.findViewWithTag("otherDebt")).setCurrencyText(allMonthlyData.getOtherDebt());
		// After the form fields are set, the gathered values are added to the running totals.
		getTotalOfIncomePayment(allMonthlyData);
	}

	/**
	 * Adds the four income items to monthlyIncomeAmount and the five housing items to
	 * monthlyPaymentAmount; the loan and debt items are not added. With gross "1000" and rental
	 * "250", income grows by 1250. A non-numeric value throws NumberFormatException out of this
	 * method.
	 */
	private void getTotalOfIncomePayment(MonthlyPopUpData allMonthlyData) {
		if(allMonthlyData.getGrossEmployment() !=null && !allMonthlyData.getGrossEmployment().isEmpty()){
			monthlyIncomeAmount=monthlyIncomeAmount+Double.parseDouble(allMonthlyData.getGrossEmployment().toString());
		}
		if(allMonthlyData.getCustomerIncome() !=null && !allMonthlyData.getCustomerIncome().isEmpty()){
			monthlyIncomeAmount=monthlyIncomeAmount+Double.parseDouble(allMonthlyData.getCustomerIncome().toString());
		}
		if(allMonthlyData.getRentalIncome() !=null && !allMonthlyData.getRentalIncome().isEmpty()){
			monthlyIncomeAmount=monthlyIncomeAmount+Double.parseDouble(allMonthlyData.getRentalIncome().toString());
		}
		if(allMonthlyData.getOtherIncome() !=null && !allMonthlyData.getOtherIncome().isEmpty()){
			monthlyIncomeAmount=monthlyIncomeAmount+Double.parseDouble(allMonthlyData.getOtherIncome().toString());
		}
		if(allMonthlyData.getMortrageResidence() !=null && !allMonthlyData.getMortrageResidence().isEmpty()){
			monthlyPaymentAmount=monthlyPaymentAmount+Double.parseDouble(allMonthlyData.getMortrageResidence().toString());
		}
		if(allMonthlyData.getMortragePropertry() !=null && !allMonthlyData.getMortragePropertry().isEmpty()){
			monthlyPaymentAmount=monthlyPaymentAmount+Double.parseDouble(allMonthlyData.getMortragePropertry().toString());

		}
		if(allMonthlyData.getCustomerTaxes() !=null && !allMonthlyData.getCustomerTaxes().isEmpty()){
			monthlyPaymentAmount=monthlyPaymentAmount+Double.parseDouble(allMonthlyData.getCustomerTaxes().toString());

		}
		if(allMonthlyData.getCustomerInsurance() !=null && !allMonthlyData.getCustomerInsurance().isEmpty()){
			monthlyPaymentAmount=monthlyPaymentAmount+Double.parseDouble(allMonthlyData.getCustomerInsurance().toString());

		}
		if(allMonthlyData.getCustomerRentMaintanceFees() !=null && !allMonthlyData.getCustomerRentMaintanceFees().isEmpty()){
			monthlyPaymentAmount=monthlyPaymentAmount+Double.parseDouble(allMonthlyData.getCustomerRentMaintanceFees().toString());

		}
	}

	/**
	 * Passes the changed key to MonthlyPopUp.getTotalAmount; errors are printed and dropped.
	 */
	@Override
	public void onMonthlyIncomeChnaged(String key) {
		try {
			MonthlyPopUp.getTotalAmount(parentLayout, key);


		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Derives the employment tenure from the two dates, and limits the loan amount and add-on
	 * rate.
	 */
	@Override
	public void onChangeTenure(String key) {
		if (key.equals("employmentStartDate")||
				key.equals("employmentEndDate")||key.equals("employmentTenure")) {
			ViewGroup layButton = (ViewGroup) parentLayout.getParent();
			EditText startDate = (EditText) layButton
					.findViewWithTag("employmentStartDate");
			EditText endDate = (EditText) layButton
					.findViewWithTag("employmentEndDate");
			EditText tenure = (EditText) layButton
					.findViewWithTag("employmentTenure");
			// The tenure is computed only when both dates are filled.
			if (!startDate.getText().toString().isEmpty()&&!endDate.getText().toString().isEmpty()) {
				String start=startDate.getText().toString();
				String end=endDate.getText().toString();
				DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
				try {
					Date joinDate =formatter.parse(start);
					Date expDate = formatter.parse(end);

					LocalDate startD = LocalDate.fromDateFields(joinDate);
					LocalDate endD = LocalDate.fromDateFields(expDate);
					Period period = new Period(startD, endD);
					// Whole months between the dates; leftover days are dropped, so 1 year 3
					// months 20 days gives 15. An unparseable date leaves the tenure as it was.
					int totalMonths=period.getYears() * 12 + period.getMonths();
					tenure.setText(totalMonths+"");
				} catch (ParseException e) {
					e.printStackTrace();
				}


			}
		} else if(key.equals("addonRate")||key.equals("loanAmount")){
			// Only the field named by key is checked; its integer part is compared against the
			// limit.
			ViewGroup layButton = (ViewGroup) parentLayout.getParent();
			EditText monthlyInterestRate = (EditText)layButton.findViewWithTag("addonRate");
			CurrencyEditText currencyEditText = (CurrencyEditText)layButton.findViewWithTag("loanAmount");
			String monthly[]=monthlyInterestRate.getText().toString().split("\\.");
			String loanAmount[]=currencyEditText.getTextCurrency().toString().split("\\.");
			// Puts each cursor at the end of its text.
			monthlyInterestRate.setSelection(monthlyInterestRate.getText().toString().length());
			currencyEditText.setSelection(currencyEditText.getText().toString().length());
			try {
				if(!currencyEditText.getText().toString().isEmpty()) {
					if (loanAmount.length >= 1) {
						if(key.equals("loanAmount")) {
							int value = Integer.parseInt(loanAmount[0]);
							// The whole amount must not exceed 5000000: "5000000.50" passes on its
							// integer part, "5000001" is cleared with a toast.
							if (value > 5000000) {

								Toast.makeText(this, "Value should be less than or equal to 5 million", Toast.LENGTH_SHORT).show();
								currencyEditText.setText("");
							}
						}
					}
				}

				if(!monthlyInterestRate.getText().toString().isEmpty()) {
					if (monthly.length >= 1) {

						if(key.equals("addonRate")) {
							int value1 = Integer.parseInt(monthly[0]);
							// A rate above 25 by its integer part is cleared; "25.9" passes.
							if (value1 > 25) {
								Toast.makeText(this, "Value should be less than or equal to 25", Toast.LENGTH_SHORT).show();

								monthlyInterestRate.setText("");
							}
						}
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies lead keys into the dedupe body under the names the request uses, with mobileNo sent
	 * as primaryMobileNumber and ProductGroupId as productGroupId.
	 */
	private void getDedudeCheck(JSONObject data) {
		dedudeCheck=new JSONObject();
		try {
			dedudeCheck.put("productGroupId",data.getString("ProductGroupId"));
			dedudeCheck.put("productId",data.getString("productId"));
			dedudeCheck.put("subproductId",data.getString("subproductId"));
			dedudeCheck.put("dateOfBirth",data.getString("dateOfBirth"));
			dedudeCheck.put("TRN",data.getString("TRN"));
			dedudeCheck.put("firstName",data.getString("firstName"));
			dedudeCheck.put("lastName",data.getString("lastName"));
			dedudeCheck.put("primaryMobileNumber",data.getString("mobileNo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void showCustomDialogMatching(String response){
		try {
			JSONArray jsonArray = new JSONArray(response);
			// Every match object needs all seven keys; a missing one stops parsing, and the
			// matches read before it are kept.
			for(int i=0;i<jsonArray.length();i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				DepudeCheck depudeCheck = new DepudeCheck();
				depudeCheck.setName(obj.getString("name"));
				depudeCheck.setTrn(obj.getString("trn"));
				depudeCheck.setDateOfBirth(obj.getString("dateOfBirth"));
				depudeCheck.setAccountNumber(obj.getString("accountNumber"));
				depudeCheck.setProduct(obj.getString("product"));
				depudeCheck.setSubProduct(obj.getString("subProduct"));
				depudeCheck.setCustomId(obj.getString("customId"));
				listDepude.add(depudeCheck);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_matching_adapter);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		listMatching = (ListView) dialog.findViewById(R.id.listMatching);
		CustomTextView tvTitle = (CustomTextView) dialog.findViewById(R.id.tvHeader);
		btnOkMathcing=(Button)dialog.findViewById(R.id.btnOkMatching);
		adapterMatching = new MacthingListAdapter(this, listDepude);
		listMatching.setAdapter(adapterMatching);
		// The header row is added as not selectable, so taps start on the first match.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.contacts_row_matching_layout_header, listMatching,false);
		listMatching.addHeaderView(header, null, false);
		dialog.show();
		// The count is the size of listDepude, which includes matches from any earlier reply.
		tvTitle.setText("There are "+listDepude.size()+" customers with similar data based on First Name,Last Name," +
				"Date Of Birth,Mobile Numbe and Trn");
		// OK closes the list and posts the reviewer's choices.
		btnOkMathcing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
				depudeCheckApi();
			}
		});
	}

	private void depudeCheckApi() {
		com.solvavel.e2e.pojo.DepudeCheck depudeCheck =new com.solvavel.e2e.pojo.DepudeCheck();
		depudeCheck.setLascoLeadId(leadId);
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean> exceptionList=new ArrayList<>();
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadConditionsInputAPIModelBean> conditionLsit=new ArrayList<>();
		for(int i=0;i<listDepude.size();i++){
			if(listDepude.get(i).isSelect()){
				if(!listDepude.get(i).isChkExisting()){
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean bean =new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					bean.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					bean.setExceptionStatus(null);
					bean.setIsAutoGenerated(true);
					bean.setExceptionRationale("No Existing refinanced renegotiated loans within the 1st six month");
					exceptionList.add(bean);
				}

				if(!listDepude.get(i).isChkLegal()){
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean bean1 =new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					bean1.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					bean1.setExceptionStatus(null);
					bean1.setIsAutoGenerated(true);
					bean1.setExceptionRationale("No record of the legal collection process or write-offs");
					exceptionList.add(bean1);
				}

				if(!listDepude.get(i).isChkLoan()){
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean bean2 =new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					bean2.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					bean2.setExceptionStatus(null);
					bean2.setIsAutoGenerated(true);
					bean2.setExceptionRationale("No record of the loan in areas(i.e delinquent)");
					exceptionList.add(bean2);
				}

				if(!listDepude.get(i).isChkBankCrupt()){
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean bean3 =new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					bean3.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					bean3.setExceptionStatus(null);
					bean3.setIsAutoGenerated(true);
					bean3.setExceptionRationale("No record bankruptcy proceedings underway");
					exceptionList.add(bean3);
				}
			}
		}
		depudeCheck.setLascoAddLeadExceptionsInputAPIModel(exceptionList);
		depudeCheck.setLascoAddLeadConditionsInputAPIModel(conditionLsit);
		// serializeNulls makes the null exception status appear as JSON null instead of being left
		// out.
		Gson gson =new GsonBuilder().serializeNulls().create();
		Type listType = new TypeToken<com.solvavel.e2e.pojo.DepudeCheck>() {}.getType();
		String depudeCheckString =gson.toJson(depudeCheck, listType);
		ServerAPIWrapper.dedupeCheckDetail(this,depudeCheckString.toString());
	}

	@Override
	public void onChangeSeekBar(String key, int value) {

	}

	@Override
	public void onFileRequestCompleted(String requestUrl, Bitmap response, int statusCode) {

	}

	/**
	 * Shows the credit report panel when a downloaded file arrives with a success status. Other
	 * statuses except 0 show an alert, and status 0 shows nothing.
	 */
	@Override
	public void onFileRequestCompleted(String requestUrl, File response,int statusCode) {
		System.out.println("onFileRequestCompleted "+requestUrl);
		if (statusCode == 200 || statusCode == 201) {

			if(response!=null){
				// The panel text joins the current date with the external storage folder the files
				// are saved under.
				creditReportViewSwitcher.setVisibility(View.VISIBLE);
				creditReportDateTV.setText(DateHelper.currentDate()+"Files are available at this location : "+Environment.getExternalStorageDirectory()+"/lascopdf/");
				creditReportLayout.setVisibility(View.VISIBLE);
			}else{
				Log.e("*****","****************************Empty bitmap*****************");

			}
		} else if (statusCode != 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG, statusCode+"Failed to fetch id proof document from server.");

		}
	}

	private void saveData(String json){
	}
}
