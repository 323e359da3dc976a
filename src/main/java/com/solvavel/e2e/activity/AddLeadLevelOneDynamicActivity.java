package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.DepudeCheck;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.AddRefrencePojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PopUpSaveData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for the first level of adding a lead. Many flags and lists are static, so they outlive
 * this instance and are read again by the next onCreate in the same process.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted,
HelperInterface, AddLeadJson, OnFileRequestCompleted {
	private ToggleButton logOut;
	private CustomTextView tvTitle;
	private RelativeLayout layBackSkip;
	private Spinner productGroupSpinner;
	int mMonth;
	int mYear;
	
	private CheckBox userConsentCheckBox;
	private LinearLayout userConsentLayout;
	
	private ArrayList<DepudeCheck> listDepude;
	 ArrayList<AddRefrencePojo> listRefrence;
	 ArrayList<String> reasonList;
	private ImageButton refreshDataBtn;
	private Button dashBoardButton, customerSearchCancelBtn,
	customerSearchSubmitBtn, level2button,
	level3button, backButton, forwardButton, submitButton,
	dialogsaveBtn, dialogcancelBtn, btnCalulatePayment,
	btnOkMonthlyIncome, btnResetMonthlyIncome, btnBack,
	btnOkMathcing;
	private Button generateCRIFReportButton;
	
	private ViewSwitcher pDetailViewSwitcher, otherPersonalDetailViewSwitcher, saveCalcelButtonViewSwitcher, decisionReviewDetailViewSwitcher, creditReportViewSwitcher;
	int mDay;
	Dialog dialogOTP;
	DatePickerDialog dpd;
	private Dialog TRNSearchdialog;
	private EditText customerSearchET;
	private Spinner productSpinner;
	private File pdfFile;
	private Button uploadDocsButton;
	private Button cancelButtonOPD;
	private Button saveButton, saveButtonOPD;
	private Button resetButton;
	private EditText remarksEdit;
	private Dialog dialog;
	private Button btnRefresh, btnSkip, btnSaveAsDraft;
	private Button btnCalculatetdsr, btnOk, btnAmortizationSchedule, btnReset;
	private CustomTextView tvMinus, tvAdd, tvMoreChoices, tvHeaderIncome, tvHeader;
	private MyListAdapter adapter;
	private ListAdapter adapterMatching;
	private boolean isClickable;
	private String viewContact = "";
	private String contactResult = "";
	private EditText ekycOTPEditText, aadhaarNumberET;
	private String aadhaarNumberString;
	private LinearLayout laytdsr, layPayment, layMonthlyType, layLoanType, level1Layout11;
	
	private CustomButton proceedButton;
	List<City> cities;
	private CurrencyEditText etxMonthlyPaymentAmount, etxProcessingAmount, etxTotalAmountPaid, etxintrestfees, etxProcessingFeesRate;
	private CurrencyEditText etxBillSale;
	private CurrencyEditText extWithoutFees;
	private EditText etxMAP, etxMaturityDate, etxAPRrate, etxTDSR, etxPreApproved, etxIntrestType, etxEquilantMonthly, etxAddOnPerAnnum;

	private String cancellationStr, getRemarks;
	private boolean isValidCreditScore;
	
	private Double latitude;
	private Double longitude;
	
	private File payeeImageFile;
	private String payeeImageName;
	private ImageView payerImage;
	private List<File> payerImageList = new ArrayList<File>();
	private EditText otpEditText;
	private Spinner customerTypeSpinner, subProductSpinner, cancellationSpinner, b2bTypeOfCompanySpinner;
	private Context context;
	protected static final String LEVEL_ID = "L1";
	private CustomButton monthlyIncome, loanDetails;
	private String dateOfBirthString = "", annualApr;
	public static String parentname;
	private String firstNameString = "", lastNameString = "", trnString = "";
	private String processingPaymentAmount, matorityDate;
	private String totalAmount;
	private boolean isImageFlag;
	private Uri mImageCaptureUri;
	private static final int PICK_FROM_CAMERA = 1;
	private static final int CROP_FROM_CAMERA = 2;
	/**
	 * Built once when the class loads, so every instance in the process shares one file name until
	 * the process restarts.
	 */
	private static final String IMAGE_NAME = "eCollect_user_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
	private String reportfileName;
	public static final String FEATURENAME = "Receive Donation";
	private PopUpSaveData popUpSaveData;
	private static final String TAG = "Add Leads-1";
	private boolean paymentFlag = true, tdsrFlag = true, otpStatus = false;
	private boolean saveAsDraft = false;
	private LinearLayout parentLayout;
	private List<Product> proList;
	private List<SubProduct> subProList;
	/**
	 * These static lists are shared by all instances and are not cleared here. Entries from an
	 * earlier visit stay unless cleared elsewhere.
	 */
	public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> pDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> decisionDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> otherPDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> dynamicCustFieldListDialog = new ArrayList<CustomField>();
	public static String selectedSubPro = "";
	private TextView creditScoreTV, creditReportTV;
	private TextView creditReportDateTV;
	private ListView creditHistoryList;
	public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();
	/**
	 * isVisted and isuploadDocumentChecked decide in onCreate whether a saved lead is reloaded and
	 * whether the consent section is shown.
	 */
	public static boolean isCustomerIsChecked, isuploadDocumentChecked, isVisted = false, IsFromMobileNumber = false, isTemplateCreated;
	public static boolean isEKYCVerificationSucess = false;
	public static String RESULT = "loggedin";
	private static int selectedProductPosition = -1;
	private List<TemplateData> masterListBasicDetails;

	private String firstName = "", lastName = "", trn = "", date = "", mobileNumber = "", mobilePrimaryNumber = "";
	private String nameOfCompany = "", typeOfCompany = "", bussinessRegistrationNumber = "";
	private int loanAmount = 0, addOnRate = 0;
	private SharedPreferences sharedpreferences;
	private boolean isProduct = false, isSubProduct = false,isConsumerGroup = false, isBusinessGroup = false,
			 isOTPVerified = false;
	
	private LinearLayout creditResultLayout, creditReportLayout,  decisionReviewLayout;
	private CustomTextView creditResultText;
	protected String productId, productGroupId;
	private String productGroupName, productName, subproductID;

	private static final String CAMERA_SCALE = "scale";
	private static final String CAMERA_TAG = "CameraTag";
	private static final boolean CAMERA_IS_SCALEABLE = true;
	private static final String RETURN_DATA = "return-data";
	private static final String ERROR_MESS = "Error code : ";

	private LinearLayout layoutDRD, layoutPD, layoutOPD; 
	private LinearLayout  personalDetailsLayout, otherPDetailsLayout, addApplicantLayout;

	private ViewSwitcher viewSwitcherPDHeader, viewSwitcherOPDHeader, viewSwitcherDRDHeader ;

	private ImageView expandImgDRD,  expandImgOPD, collaspImgDRD, collaspImgOPD, collaspImg, expandImg;
	private ImageView myBankLogo;
	private RadioGroup mailAddrssRadioGrp;
	private RadioButton yenRadioBtn, noRadioBtn;
	private boolean fromSaveOPDButton = false;

	private List<TextView> dynamicTextViewListDialog = new ArrayList<TextView>();
	private List<Object> dynamicViewListDialog = new ArrayList<Object>();
	private int dialogCount = 0;
	private String addressDetail = "addressDetailsPinLocation";
	private String employerDetail = "employerDetailsPinLocation";
	private String previousDetail = "previousAddressPinLocation";
	private String otherDetailPinLocation = "otherDetailspinLocation";

	private ListView listView, listMatching, listAddApplicant, trnListView;
	private ArrayList<String> data;
	private Fields[] field;
	private ArrayList<Field> fields;
	private JSONObject jsonAddLead;
	private JSONArray jsonArray;
	JSONObject obj;
	private JSONObject jsonObject = new JSONObject();
	private String level1Json = "";
	private String levelData, levelName;
	private String leadId = "";
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	private OnLevelOneCallBack mListner;
	private ProgressDialog progressDialog;
	private Double monthlyIncomeAmount = 0.0;
	private Double monthlyPaymentAmount = 0.0;

	private List<TextView> dynamicTextViewList = new ArrayList<TextView>();
	private List<Object> dynamicViewList = new ArrayList<Object>();
	private List<Object> pDetailsdynamicViewList = new ArrayList<Object>();
	private List<Object> decisionReviewViewList = new ArrayList<Object>();
	private List<Object> otherPersonalDetailsViewList = new ArrayList<Object>();
	private List<TextView> personalDetailsTextViewList = new ArrayList<TextView>();
	private List<TextView> decisionReviewDetailsTVList = new ArrayList<TextView>();
	private List<TextView> otherpersonalDetailsTVList = new ArrayList<TextView>();

	/**
	 * Lead id that onCreate reloads when isVisted is set. The instance field leadId starts as ""
	 * and is replaced by this value.
	 */
	public static String leadIDStatic = "";
	private boolean productGroupApiCalled = false; 
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A builder with nothing enabled gives a VM policy with no detections or penalties. It
		// replaces whatever VM policy was set before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();  
		StrictMode.setVmPolicy(builder.build());

		// Set first, because the DAO, the adapters and the server calls below all take this
		// context.
		context = this;	
		listDepude = new ArrayList<DepudeCheck>();

		UmeedLevelSeparateHelper.setLevelOneContext(this);
	
		try {
			dao = CommonDAO.getInstance(context);
			try {
				// With no extras, getExtras() returns null and the NPE is caught, so both strings
				// keep "". With extras that lack a key, getString returns null and overwrites the
				// "".
				bundle = this.getIntent().getExtras();
				viewContact=bundle.getString("contactScreen");
				contactResult=bundle.getString("contactResult");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}

		sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);

		mListner = this;

		
		// The layout must be inflated before the view fields are looked up and before
		// loadSpinnerData sets an adapter on productGroupSpinner.
		setContentView(R.layout.add_leads_level_1_dynamic);

		assignIdsToViews();
		setActionToViews();
		// Both calls share one try, so an exception in loadSpinnerData also skips the city
		// request.
		try {
			loadSpinnerData();
			ServerAPIWrapper.getCities(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		savePhotoInPref();
		
		// leadId starts as "" and is never null at this point, so only isVisted decides whether
		// the saved lead is fetched again.
		if(isVisted && leadId!=null){
			leadId=leadIDStatic;
			ServerAPIWrapper.getLeadById(context, leadId);
		}

		// The consent section is shown only for a new visit with document upload checked. The box
		// is pre-ticked only if the customer was already checked.
		if(isuploadDocumentChecked && !isVisted){
			userConsentLayout.setVisibility(View.VISIBLE);
			if(isCustomerIsChecked){
				userConsentCheckBox.setChecked(true);
			}
		
		}
	}
	Boolean validationMessage = false;
	private CommonDAO dao;

	private Bundle bundle;

	private List<ProfileIdentifications> listDoc;

	
	/**
	 * Fills the company-type spinner from the server drop-down values. If the list is null or
	 * empty, the spinner keeps its current adapter, but the popup background is still set.
	 */
	private void setTypeOfCompanyDataOnSpinner() {		
			Fields fields = new Fields();
			fields.setKey("CompanyType");
			ArrayList<Options> optionsList = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("CompanyType");
		if(optionsList != null){
			optionsList = UmeedLevelSeparateHelper.getDropDownData(fields,"CompanyType", null);
		} 
		if(optionsList != null && optionsList.size() > 0){
			UmeedGenericAdapter optionsListAdapter = new UmeedGenericAdapter(
					context,optionsList);
			b2bTypeOfCompanySpinner.setAdapter(optionsListAdapter);
			b2bTypeOfCompanySpinner.setClickable(true);
		}
		b2bTypeOfCompanySpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);		
	}
	@SuppressLint("NewApi")
	private void loadSpinnerData() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"productGroups", MODE_PRIVATE);
		String objectArray = sharedPreferences.getString("productGroupArray",
				"");
		List<ProductGroup> listProductGroup = new ArrayList<ProductGroup>();
		
		ProductGroup productGroup = new ProductGroup();
		// The placeholder ids are empty so that the placeholder can be told apart from real
		// groups.
		productGroup.set$id("");
		productGroup.setId("");
		productGroup.setName("-- Select Loan Type --");
		List<Product> listProduct = new ArrayList<Product>();
		Product product = new Product();
		product.set$id("");
		product.setId("");
		product.setName("-- Select Product --");
		SubProduct subProduct = new SubProduct();
		subProduct.set$id("");
		subProduct.setId("");
		
		List<SubProduct> listSubProduct = new ArrayList<SubProduct>();
		listSubProduct.add(subProduct);
		// The name is set after the add, but the list holds the same object, so the placeholder
		// still gets its name.
		subProduct.setName("--Select SubProduct --");
		product.setSubProducts(listSubProduct);
		listProduct.add(product);
		productGroup.setSubProducts(listProduct);
		
		listProductGroup.add(productGroup);
		
		Gson gson = new Gson();
		try {
			// If nothing is stored, the default "" is not a valid JSON array. The error is logged
			// and the spinner shows only the placeholder. A bad element at index i keeps the
			// groups parsed before it.
			JSONArray array = new JSONArray(objectArray);
			
			for (int i = 0; i < array.length(); i++) {
				listProductGroup.add(gson.fromJson(array.get(i).toString(),
						ProductGroup.class));
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		ProductGroupSpinnerAdapter productGroupSpinnerAdapter = new ProductGroupSpinnerAdapter(
				context, listProductGroup);
		productGroupSpinner.setAdapter(productGroupSpinnerAdapter);
		productGroupSpinner
		.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
		
		SharedPreferences sharedPreferencesPosition= getSharedPreferences("LevelData", MODE_PRIVATE);
		// Defaults to 0, which selects the placeholder. A stored position counts the placeholder.
		// For example, 2 means the second server group.
		int intValue = sharedPreferencesPosition.getInt("productGroupPosition", 0);
		// This guards against a stale position when fewer groups are stored now. In that case
		// nothing is selected, no request is sent and isProduct stays false.
		if(productGroupSpinnerAdapter.getCount() > intValue){
			productGroupSpinner.setSelection(intValue);
			ProductGroup group=(ProductGroup) productGroupSpinner.getSelectedItem();
			// Requests the products of the selected group. At position 0, this sends the
			// placeholder's empty id.
			ServerAPIWrapper.getCategoryItemByParentId(context,group.getId());
			isProduct = true;
		}
		
	}
	
}
