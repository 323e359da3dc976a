/*
 * Runs the first step of entering a loan lead. The user picks a product group, product and
 * sub-product from chained spinners, and the form is built from cached master templates. A server
 * template then splits the form into basic, decision-review and other-details sections, and the
 * answers are checked and posted as add-lead or edit-lead JSON. Server replies come back through
 * onTaskCompleted, which routes each request tag to a handler that moves the flow on: add lead,
 * OTP dialog, OTP check, duplicate check, status update, reload of the lead, then the level-two
 * screen. Two step-by-step dialogs collect loan and monthly income answers one field at a time and
 * copy them into the main form, and the payment, TDSR and amortization requests are built from
 * that form. State is shared through static fields here and in helper classes and through the
 * LevelData preferences file, so field lists, the lead id and flags carry across screens and
 * instances.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.DepudeCheck;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.adaptors.CreditHistoryAdapter;
import com.solvavel.e2e.adaptors.CustomerTypeSpinnerAdapter;
import com.solvavel.e2e.adaptors.MacthingListAdapter;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.TRNSearchListViewAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedDynamicViewHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateForDialog;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.AddRefrencePojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CreditHistory;
import com.solvavel.e2e.pojo.CreditHistoryB2BResponseModel;
import com.solvavel.e2e.pojo.CreditHistoryResponse;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DefaultResponse;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MonthlyPopUpData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PopUpSaveData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.Sections;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TRNSearchResult;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.request.CreditHistoryB2bRequestModel;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.MonthlyPopUp;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the first level of adding a lead. Many flags and lists are static, so they outlive
 * this instance and are read again by the next onCreate in the same process.
 *
 * Level-one lead entry screen. It implements several callback interfaces so helpers can report
 * back to it. Views are bound in assignIdsToViews and start mostly hidden or dimmed.
 *
 * Level-one lead capture screen. The static lists and strings below are shared by every instance
 * and are visible to other classes, so their values outlive this activity. Only masterListLevel1
 * is cleared here, and only on cancel.
 *
 * Level-one lead screen: helpers for resetting and calculating loan fields,
 * building the add-lead payload, and saving or posting it to the server.
 *
 * Holds the first lead screen. The static lists and lead id below belong to the class, not to one
 * screen instance, so they keep their contents across activity instances until cleared explicitly,
 * as the offline submit path does.
 *
 * Lead-entry screen for level one of the dynamic form. Builds the lead JSON,
 * validates the product and form sections, creates the views from offline
 * templates, and handles the document preview and the file-request callbacks.
 *
 * Level-one add-lead screen: handles server task responses and routes
 * each response by its request tag to the matching handler.
 *
 * Server replies arrive through the callback interfaces and are routed to the private handlers
 * below. Each handler takes the request type, the raw body and the response code, and branches on
 * that code.
 *
 * Screen for the first lead level. One server template is rendered as three separate sections
 * (basic, decision review, other personal), and this class handles the product lists, the credit
 * history check and lead submission. The static fields keep their values across instances of this
 * screen.
 *
 * Add Lead Level One
 *
 * Level one of adding a lead. Loan details are collected through a step-by-step dialog, one field
 * per step, and then copied into the main form.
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
	
	/**
	 * Matches returned by the duplicate check. showCustomDialogMatching fills it and the matching
	 * dialog's adapter shows it; depudeCheckApi then reads the select and check flags the user set
	 * on each row.
	 */
	private ArrayList<DepudeCheck> listDepude;
	 /**
	  * Reference rows behind the applicant list. addDynamicLayout appends blank entries and
	  * createJSONObject serializes the list to the log.
	  */
	 ArrayList<AddRefrencePojo> listRefrence;
	 /**
	  * Cancellation reasons for the cancel dialog. The spinner position plus one is sent as the
	  * reason id, so the order of this list fixes the ids.
	  */
	 ArrayList<String> reasonList;
	private ImageButton refreshDataBtn;
	private Button dashBoardButton, customerSearchCancelBtn,
	customerSearchSubmitBtn, level2button,
	level3button, backButton, forwardButton, submitButton,
	dialogsaveBtn, dialogcancelBtn, btnCalulatePayment,
	btnOkMonthlyIncome, btnResetMonthlyIncome, btnBack,
	btnOkMathcing;
	/**
	 * Sends the personal and decision-review answers for a credit report. It starts disabled and
	 * is enabled only by a non-reject credit score while the consent box is already ticked.
	 */
	private Button generateCRIFReportButton;
	
	//user consent
	private ViewSwitcher pDetailViewSwitcher, otherPersonalDetailViewSwitcher, saveCalcelButtonViewSwitcher, decisionReviewDetailViewSwitcher, creditReportViewSwitcher;
	int mDay;
	/**
	 * OTP entry dialog created by alert_dialog. The VERIFY_OTP handler dismisses it after a
	 * successful check, so it must exist before a verification reply can arrive.
	 */
	Dialog dialogOTP;
	DatePickerDialog dpd;
	/**
	 * Customer search dialog. trnSearchResult dismisses it when results arrive, before it opens
	 * the result list.
	 */
	private Dialog TRNSearchdialog;
	private EditText customerSearchET;
	private Spinner productSpinner;
	/**
	 * Last file delivered to onFileRequestCompleted. Its name is shown with the storage folder in
	 * the credit report text.
	 */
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
	/**
	 * Value of the "contactScreen" intent extra. When it is "true" the spinner code neither
	 * requests products nor writes spinner positions to preferences. If the bundle exists but
	 * lacks the extra, getString returns null here.
	 */
	private String viewContact = "";
	private String contactResult = "";
	private EditText ekycOTPEditText, aadhaarNumberET;
	private String aadhaarNumberString;
	private LinearLayout laytdsr, layPayment, layMonthlyType, layLoanType, level1Layout11;
	
	//submit button
	private CustomButton proceedButton;
	List<City> cities;
	/**
	 * Result fields of the loan details layout. getAllId binds them only after the first payment
	 * reply, so until then they are null, and the save paths that read them do so inside their own
	 * try blocks.
	 */
	private CurrencyEditText etxMonthlyPaymentAmount, etxProcessingAmount, etxTotalAmountPaid, etxintrestfees, etxProcessingFeesRate;
	private CurrencyEditText etxBillSale;
	private CurrencyEditText extWithoutFees;
	/**
	 * etxTDSR, etxPreApproved and etxMAP are bound by setDataToView after a TDSR reply, and the
	 * rest by getAllId after a payment reply. The duplicate-check handlers test etxPreApproved for
	 * null because it may not exist yet.
	 */
	private EditText etxMAP, etxMaturityDate, etxAPRrate, etxTDSR, etxPreApproved, etxIntrestType, etxEquilantMonthly, etxAddOnPerAnnum;

	private String cancellationStr, getRemarks;
	/**
	 * Becomes true when a downloaded file that is not an amortization schedule arrives. It is only
	 * ever OR-ed to true here. The consent box and the file callback enable Proceed only while it
	 * holds.
	 */
	private boolean isValidCreditScore;
	
	/**
	 * Set from the pin-location results with request codes 100 to 103. Each code only changes the
	 * label that is logged. A missing extra gives 0.
	 */
	private Double latitude;
	private Double longitude;
	
	/**
	 * Profile photo file. savePhotoInPref sets it from the ProfilePic preferences on every
	 * onCreate, so it can point to a path that does not exist. validateAndSave calls exists()
	 * before uploading it.
	 */
	private File payeeImageFile;
	private String payeeImageName;
	private ImageView payerImage;
	/**
	 * One-item list reused for the photo upload. validateAndSave clears it and adds the photo
	 * before each post.
	 */
	private List<File> payerImageList = new ArrayList<File>();
	private EditText otpEditText;
	private Spinner customerTypeSpinner, subProductSpinner, cancellationSpinner, b2bTypeOfCompanySpinner;
	private Context context;
	protected static final String LEVEL_ID = "L1";
	private CustomButton monthlyIncome, loanDetails;
	private String dateOfBirthString = "", annualApr;
	/**
	 * Parent name of the last selected group or product. It is static and public, so other screens
	 * can read it after this one changes it.
	 */
	public static String parentname;
	private String firstNameString = "", lastNameString = "", trnString = "";
	/**
	 * Unformatted maturity date and processing fee from the last payment reply.
	 * downLoadAmortization sends them back exactly as received, while the screen shows the
	 * maturity date reformatted.
	 */
	private String processingPaymentAmount, matorityDate;
	private String totalAmount;
	/**
	 * True while the profile photo upload is in flight. uploadImageAndDocument reads it to treat
	 * the next UPLOAD_DOCUMENT reply as the photo and not as a queued document, and clears it
	 * there.
	 */
	private boolean isImageFlag;
	/**
	 * Location that the camera writes to, which is also handed to the crop app. Cancelling the
	 * crop chooser sets it to null.
	 */
	private Uri mImageCaptureUri;
	/**
	 * onActivityResult uses the same values, 1 for the camera and 2 for the crop app, as literals.
	 */
	private static final int PICK_FROM_CAMERA = 1;
	private static final int CROP_FROM_CAMERA = 2;
	/**
	 * Built once when the class loads, so every instance in the process shares one file name until
	 * the process restarts.
	 *
	 * Built once when the class loads, so every capture in this process reuses the same file name
	 * and overwrites the previous photo.
	 */
	private static final String IMAGE_NAME = "eCollect_user_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
	/**
	 * File name taken from the business report reply and passed to downloadPDF.
	 */
	private String reportfileName;
	public static final String FEATURENAME = "Receive Donation";
	/**
	 * Answers gathered by the loan dialog. showDialogSecond creates a fresh one each time it
	 * opens, and setDataToMainView copies it into the form. List answers are kept as tapped
	 * position plus one and passed straight to setSelection, so each form spinner is expected to
	 * hold one more leading entry than the dialog list.
	 */
	private PopUpSaveData popUpSaveData;
	private static final String TAG = "Add Leads-1";
	/**
	 * Stays true until the first payment-detail result, so the loan details layout is inflated
	 * only once.
	 *
	 * Same one-time inflate guard as paymentFlag, for the TDSR layout.
	 *
	 * True only while an OTP resend is in flight. It makes the UPDATE_LEAD_STATUS response show a
	 * toast instead of being processed.
	 */
	private boolean paymentFlag = true, tdsrFlag = true, otpStatus = false;
	/**
	 * Set by Save as Draft and cleared by Proceed and by the full validation path. It decides
	 * whether an ADD_LEAD reply is handled as a draft, with a toast and the home screen, or as a
	 * full submission.
	 */
	private boolean saveAsDraft = false;
	/**
	 * Holds the form built from cached master data. Most tag lookups search this view's parent, so
	 * they also reach the loan, TDSR and income views placed around or inside it.
	 */
	private LinearLayout parentLayout;
	//product..subproduct....
	private List<Product> proList;
	/**
	 * Sub-products for the sub-product spinner, led by a placeholder in the same way.
	 */
	private List<SubProduct> subProList;
	/**
	 * These static lists are shared by all instances and are not cleared here. Entries from an
	 * earlier visit stay unless cleared elsewhere.
	 *
	 * Static lists are shared by all instances of this activity and keep their contents across
	 * activity recreation.
	 *
	 * Static, so the list outlives this screen and is shared with every instance and helper that
	 * reads it.
	 *
	 * Static, so the field definitions are shared by every instance of this screen and survive
	 * after it closes.
	 */
	public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
	/**
	 * Each section list is a subset of the full form that takeFormViews picks out, and is
	 * index-aligned with that section's label and view lists.
	 */
	public static List<CustomField> pDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> decisionDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> otherPDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	/**
	 * Field definitions for the open step dialog. The entry at dialogCount is the field being
	 * asked, alongside the label and view lists at the same index.
	 */
	public static List<CustomField> dynamicCustFieldListDialog = new ArrayList<CustomField>();
	/**
	 * Name of the chosen sub-product. The consumer credit history shows its decision in amber when
	 * this is "postpaid".
	 */
	public static String selectedSubPro = "";
	private TextView creditScoreTV, creditReportTV;
	private TextView creditReportDateTV;
	//credit history
	private ListView creditHistoryList;
	/**
	 * Static, so it outlives this activity and is shared by every instance. It is emptied only
	 * when the user confirms leaving for the dashboard; otherwise entries carry over into the next
	 * lead.
	 *
	 * Static, so it is shared across instances. The monthly dialog reads only its first template.
	 */
	public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();
	/**
	 * isVisted and isuploadDocumentChecked decide in onCreate whether a saved lead is reloaded and
	 * whether the consent section is shown.
	 *
	 * Static flag; when true, the save-and-reload in getMachineListDetails is skipped entirely.
	 */
	public static boolean isCustomerIsChecked, isuploadDocumentChecked, isVisted = false, IsFromMobileNumber = false, isTemplateCreated;
	public static boolean isEKYCVerificationSucess = false;
	/**
	 * This starts as "loggedin" and is overwritten with "referred" or "accepted" once credit
	 * history comes back.
	 *
	 * Starts as "loggedin". Only the credit history response changes it, to "referred" or
	 * "accepted".
	 */
	public static String RESULT = "loggedin";//accepted //referred //loggedin
	/**
	 * Static, so it survives recreation. loadProductData and loadSubProductData wipe all LevelData
	 * only when the position passed in differs from it. Starting at -1 means the first load always
	 * wipes; later loads passing 0 leave saved answers alone.
	 */
	private static int selectedProductPosition = -1;
	//for basic details view
	private List<TemplateData> masterListBasicDetails;

	private String firstName = "", lastName = "", trn = "", date = "", mobileNumber = "", mobilePrimaryNumber = "";
	private String nameOfCompany = "", typeOfCompany = "", bussinessRegistrationNumber = "";
	/**
	 * Handle on the LevelData preferences, which hold form values, spinner positions, the lead id
	 * and credit results. Several methods reassign it to the same file before using it.
	 */
	private SharedPreferences sharedpreferences;
	/**
	 * isProduct and isSubProduct tell the shared category reply which spinner to fill, and
	 * isProduct wins when both are set. isConsumerGroup and isBusinessGroup follow the group name
	 * and choose the credit calls. isOTPVerified makes Proceed edit the lead instead of adding it.
	 */
	private boolean isProduct = false, isSubProduct = false,isConsumerGroup = false, isBusinessGroup = false,
			 isOTPVerified = false;
	
	// review Details
	private LinearLayout creditResultLayout, creditReportLayout,  decisionReviewLayout;
	private CustomTextView creditResultText;
	/**
	 * Ids of the current selections, copied in by the spinner listeners and sent with the lead and
	 * duplicate-check payloads.
	 */
	protected String productId, productGroupId;
	private String productGroupName, productName, subproductID;

	private static final String CAMERA_SCALE = "scale";
	private static final String CAMERA_TAG = "CameraTag";
	private static final boolean CAMERA_IS_SCALEABLE = true;
	private static final String RETURN_DATA = "return-data";
	private static final String ERROR_MESS = "Error code : ";

	/**
	 * Header rows of the three collapsible sections. Tapping one toggles its icons and its
	 * content.
	 */
	private LinearLayout layoutDRD, layoutPD, layoutOPD; 
	private LinearLayout  personalDetailsLayout, otherPDetailsLayout, addApplicantLayout;

	private ViewSwitcher viewSwitcherPDHeader, viewSwitcherOPDHeader, viewSwitcherDRDHeader ;

	private ImageView expandImgDRD,  expandImgOPD, collaspImgDRD, collaspImgOPD, collaspImg, expandImg;
	private ImageView myBankLogo;
	private RadioGroup mailAddrssRadioGrp;
	private RadioButton yenRadioBtn, noRadioBtn;
	/**
	 * Marks that an edit came from the other-details Save button, so the later GET_LEAD_BY_ID
	 * reload skips its "submitted" toast. That reload resets it.
	 */
	private boolean fromSaveOPDButton = false;

	/**
	 * Views built for the open dialog's fields. They are indexed like field, so setViews can take
	 * the step at dialogCount.
	 */
	private List<TextView> dynamicTextViewListDialog = new ArrayList<TextView>();
	private List<Object> dynamicViewListDialog = new ArrayList<Object>();
	/**
	 * Index of the current wizard step in field.
	 *
	 * Shared step cursor for both the monthly dialog and the loan dialog. Nothing in
	 * showMonthlyDialog resets it, so the monthly steps begin at whatever index it already holds.
	 */
	private int dialogCount = 0;
	private String addressDetail = "addressDetailsPinLocation";
	private String employerDetail = "employerDetailsPinLocation";
	private String previousDetail = "previousAddressPinLocation";
	private String otherDetailPinLocation = "otherDetailspinLocation";

	/**
	 * listView shows the choices of the loan dialog's current step, and trnListView the customer
	 * search results.
	 */
	private ListView listView, listMatching, listAddApplicant, trnListView;
	private ArrayList<String> data;
	/**
	 * Fields of the section that the open dialog walks through. The loan dialog uses section 1 of
	 * the first template and the monthly dialog section 3.
	 */
	private Fields[] field;
	/**
	 * Flat field rows for the local database, rebuilt by createJSONObject and saveDataInLocalDb.
	 */
	private ArrayList<Field> fields;
	/**
	 * Lead payload built by Proceed. The other-details Save merges its own fields into this
	 * object, so Proceed has to run first.
	 */
	private JSONObject jsonAddLead;
	private JSONArray jsonArray;
	/**
	 * leadData part of the last add payload. getDedudeCheck reads name, date of birth, TRN and
	 * mobile number from it after the OTP is verified.
	 */
	JSONObject obj;
	/**
	 * General payload slot. onTaskCompleted replaces it with an empty object on every reply, so it
	 * carries data only from a build step to the send or store that follows in the same call.
	 */
	private JSONObject jsonObject = new JSONObject();
	/**
	 * Text of the last add-lead payload. When GET_LEAD_BY_ID succeeds it is stored as the lead
	 * summary.
	 */
	private String level1Json = "";
	/**
	 * levelData holds the lead summary read from the myleadsummary preferences. levelName says
	 * where a successful UPDATE_LEAD goes next.
	 */
	private String levelData, levelName;
	/**
	 * Instance copy of the lead id. It is set from add replies and from onCreate on a revisit, and
	 * used for OTP, edit, reload and status calls.
	 */
	private String leadId = "";
	/**
	 * Documents to upload. The list is rebuilt from the upload fields, given files from the upload
	 * screen's static list, and then consumed from the front as each upload reply arrives.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * This activity as the callback passed to the view helpers, which report seek bar, tenure and
	 * monthly income changes back through it.
	 */
	private OnLevelOneCallBack mListner;
	private ProgressDialog progressDialog;
	/**
	 * Running totals added to by getTotalOfIncomePayment. Nothing here resets them, so each call
	 * adds on top of the last.
	 */
	private Double monthlyIncomeAmount = 0.0;
	private Double monthlyPaymentAmount = 0.0;

	/**
	 * Label, view and field lists for the whole form and for each section. Within one set the
	 * lists share indexes: entry i of each belongs to the same field.
	 */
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
	 *
	 * An empty string means no lead id is known yet. Saving a draft then passes null instead of an
	 * id.
	 *
	 * Static and shared across instances; an empty string means no lead has been created yet.
	 *
	 * Static copy of the lead id that later requests read; every branch that learns a new id must
	 * update both this and leadId.
	 *
	 * Empty until a lead exists. displayCancelDialog checks it to decide between asking for a
	 * cancellation reason and just closing.
	 */
	public static String leadIDStatic = "";
	private boolean productGroupApiCalled = false; 
	/**
	 * Set by the loan dialog's OK when the tenure box is empty. It holds the dialog on the current
	 * step.
	 */
	Boolean validationMessage = false;
	/**
	 * Local store for lead fields and documents. It is used for offline submission and to delete
	 * local copies once the server accepts a lead.
	 */
	private CommonDAO dao;

	private Bundle bundle;

	/**
	 * Uploaded document records built by setDataForUploadDoucment. checkAndUploadFiles creates it
	 * and a successful POST_ADDLEAD_DATA reply empties it.
	 */
	private List<ProfileIdentifications> listDoc;

	/**
	 * Sets up the screen in a fixed order: helper context, intent extras, layout and views,
	 * listeners, the product group spinner and a city request, then the saved photo. If an earlier
	 * add or edit in this process set isVisted, the stored lead is fetched again; otherwise the
	 * consent block may be shown.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs an empty VM policy, so file URIs such as the camera output location can be
		// handed to other apps without StrictMode reacting to them.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();  
		StrictMode.setVmPolicy(builder.build());

		context = this;	
		listDepude = new ArrayList<DepudeCheck>();

		// Registers this screen with the section helper. onDestroy unregisters it only while the
		// helper still points at this screen's layout.
		UmeedLevelSeparateHelper.setLevelOneContext(this);
	
		// If there are no extras, getString on the missing bundle throws inside the inner try, and
		// viewContact keeps its "" default.
		try {
			dao = CommonDAO.getInstance(context);
			try {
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

		
		// The layout has to be set before assignIdsToViews looks up views and setActionToViews
		// attaches listeners to them.
		setContentView(R.layout.add_leads_level_1_dynamic);

		assignIdsToViews();
		setActionToViews();
		// loadSpinnerData restores the saved group and requests its products. The city list
		// arrives later as a GET_CITYS reply.
		try {
			loadSpinnerData();
			ServerAPIWrapper.getCities(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Shows the last saved profile photo and points payeeImageFile at it.
		savePhotoInPref();
		
		// The reload depends only on isVisted, because leadId starts as "". The GET_LEAD_BY_ID
		// reply refills LevelData and opens level two.
		if(isVisted && leadId!=null){
			leadId=leadIDStatic;
			ServerAPIWrapper.getLeadById(context, leadId);
		}

		// On a first visit with documents checked, the consent block is shown, pre-ticked when the
		// customer flag is set.
		if(isuploadDocumentChecked && !isVisted){
			userConsentLayout.setVisibility(View.VISIBLE);
			if(isCustomerIsChecked){
				userConsentCheckBox.setChecked(true);
			}
		
		}
	}

	
	/**
	 * Fills the company type spinner from the dropdown values cached under "CompanyType". The
	 * helper is asked only when the cache already holds a list for that key. The spinner is made
	 * clickable only when a non-empty list is available.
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
	/**
	 * Builds the product group spinner from the JSON array cached in the productGroups
	 * preferences, behind a placeholder group whose nested product and sub-product are
	 * placeholders too. It then restores the saved group position and requests that group's
	 * products.
	 */
	@SuppressLint("NewApi")
	private void loadSpinnerData() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"productGroups", MODE_PRIVATE);
		String objectArray = sharedPreferences.getString("productGroupArray",
				"");
		List<ProductGroup> listProductGroup = new ArrayList<ProductGroup>();
		
		ProductGroup productGroup = new ProductGroup();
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
		// The name is set after the object is added; the list holds the same reference, so the
		// name still shows.
		subProduct.setName("--Select SubProduct --");
		product.setSubProducts(listSubProduct);
		listProduct.add(product);
		productGroup.setSubProducts(listProduct);
		
		listProductGroup.add(productGroup);
		
		Gson gson = new Gson();
		try {
			// An empty or malformed cache makes the JSONArray constructor throw, which is only
			// logged and leaves just the placeholder group.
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
		
		// Restores the group position saved by loadProductData, which defaults to 0, the
		// placeholder. isProduct tells the category reply to fill the product spinner.
		SharedPreferences sharedPreferencesPosition= getSharedPreferences("LevelData", MODE_PRIVATE);
		int intValue = sharedPreferencesPosition.getInt("productGroupPosition", 0);
		if(productGroupSpinnerAdapter.getCount() > intValue){
			productGroupSpinner.setSelection(intValue);
			ProductGroup group=(ProductGroup) productGroupSpinner.getSelectedItem();
			ServerAPIWrapper.getCategoryItemByParentId(context,group.getId());
			isProduct = true;
		}
		
	}


    /**
     * Binds every view of the main layout and sets the starting state. Section, consent, credit
     * report and save/cancel switchers are hidden; Proceed is dimmed and disabled; next, reset and
     * save are dimmed.
     */
    private void assignIdsToViews() {

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        productGroupSpinner = (Spinner) findViewById(R.id.levelOneProductGroupSpinner);
        productSpinner = (Spinner) findViewById(R.id.levelOneProductSpinner);
        subProductSpinner = (Spinner) findViewById(R.id.levelOneSubProductSpinner);
        customerTypeSpinner = (Spinner) findViewById(R.id.customerTypeSpinner);
        level2button = (Button) findViewById(R.id.level2Btn);
        btnSaveAsDraft = (Button) findViewById(R.id.saveasdraft);
        refreshDataBtn = (ImageButton) findViewById(R.id.refreshData);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        saveButtonOPD = (Button) findViewById(R.id.saveButton);
        cancelButtonOPD = (Button) findViewById(R.id.cancelButton);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        uploadDocsButton = (Button) findViewById(R.id.uploadDocumentsButton);
        submitButton = (Button) findViewById(R.id.submitButton);
        loanDetails = (CustomButton) findViewById(R.id.loanDetails);
        monthlyIncome = (CustomButton) findViewById(R.id.monthlyIncome);

        parentLayout = (LinearLayout) findViewById(R.id.level1Layout);
        addApplicantLayout = (LinearLayout) findViewById(R.id.addApplicantLayout);
        listAddApplicant = (ListView) findViewById(R.id.listAddApplicant);
        payerImage = (ImageView) findViewById(R.id.level1_profile_image);
        level1Layout11 = (LinearLayout) findViewById(R.id.level1Layout11);
        personalDetailsLayout = (LinearLayout) findViewById(R.id.personalDetailsLayout);
        // assign static variable
        UmeedLevelSeparateHelper.parentLayout = personalDetailsLayout;
        decisionReviewLayout = (LinearLayout) findViewById(R.id.decisionReviewLayout);
        otherPDetailsLayout = (LinearLayout) findViewById(R.id.otherPersonalDetailsLayout);
        creditResultLayout = (LinearLayout) findViewById(R.id.creditResultLayout);
        creditResultText = (CustomTextView) findViewById(R.id.creditResultText);
        creditScoreTV = (TextView) findViewById(R.id.creditScoreTV);
        saveCalcelButtonViewSwitcher = (ViewSwitcher) findViewById(R.id.save_calcel_button_viewSwitcher);
        saveCalcelButtonViewSwitcher.setVisibility(View.GONE);
        userConsentCheckBox = (CheckBox) findViewById(R.id.userConsentCheckBox);
        proceedButton = (CustomButton) findViewById(R.id.proceedButton);
        generateCRIFReportButton = (CustomButton) findViewById(R.id.generate_CRIF_report_Button);
        // For next and save the alpha is only a visual cue; of the three, only reset is actually
        // disabled.
        forwardButton.setAlpha(0.6F);
        resetButton.setAlpha(0.6F);
        resetButton.setEnabled(false);
        saveButton.setAlpha(0.6F);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // credit report
        creditReportTV = (TextView) findViewById(R.id.creditReportTV);
        creditReportDateTV = (TextView) findViewById(R.id.creditReportDateTV);
        creditReportLayout = (LinearLayout) findViewById(R.id.creditReportLayout);

        pDetailViewSwitcher = (ViewSwitcher) findViewById(R.id.personal_detail_viewSwitcher);
        pDetailViewSwitcher.setVisibility(View.GONE);

        decisionReviewDetailViewSwitcher = (ViewSwitcher) findViewById(R.id.decision_detail_viewSwitcher);
        decisionReviewDetailViewSwitcher.setVisibility(View.GONE);

        userConsentLayout = (LinearLayout) findViewById(R.id.user_consent_layout);
        userConsentLayout.setVisibility(View.GONE);

        creditReportViewSwitcher = (ViewSwitcher) findViewById(R.id.credit_report_viewSwitcher);
        creditReportViewSwitcher.setVisibility(View.GONE);

        otherPersonalDetailViewSwitcher = (ViewSwitcher) findViewById(R.id.other_personal_detail_viewSwitcher);
        otherPersonalDetailViewSwitcher.setVisibility(View.GONE);

        parentLayout.setVisibility(View.GONE);

        // Proceed stays disabled until consent is ticked and a credit report file has arrived.
        proceedButton.setAlpha(0.5F);
        proceedButton.setEnabled(false);
        submitButton.setVisibility(View.VISIBLE);

        // support accordian components
        viewSwitcherPDHeader = (ViewSwitcher) findViewById(R.id.personal_detail_headerVS);
        layoutPD = (LinearLayout) findViewById(R.id.layout_personal_details);
        collaspImg = (ImageView) findViewById(R.id.collapse);
        expandImg = (ImageView) findViewById(R.id.expand);

        viewSwitcherPDHeader.setVisibility(View.GONE);
        expandImg.setVisibility(View.GONE);

        viewSwitcherDRDHeader = (ViewSwitcher) findViewById(R.id.decision_detail_headerVS);
        layoutDRD = (LinearLayout) findViewById(R.id.layout_decision_review_details);
        collaspImgDRD = (ImageView) findViewById(R.id.collapseDRD);
        expandImgDRD = (ImageView) findViewById(R.id.expandDRD);

        viewSwitcherDRDHeader.setVisibility(View.GONE);
        expandImgDRD.setVisibility(View.GONE);

        viewSwitcherOPDHeader = (ViewSwitcher) findViewById(R.id.other_personal_detail_headerVS);
        layoutOPD = (LinearLayout) findViewById(R.id.layout_other_personal_detail);
        collaspImgOPD = (ImageView) findViewById(R.id.collapseOPD);
        expandImgOPD = (ImageView) findViewById(R.id.expandOPD);
        btnCalulatePayment = (Button) findViewById(R.id.btnCalculatePayment);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);
        btnReset = (Button) findViewById(R.id.btnReset);
        layPayment = (LinearLayout) findViewById(R.id.layPayment);

        viewSwitcherOPDHeader.setVisibility(View.GONE);
        expandImgOPD.setVisibility(View.GONE);

        uploadDocsButton.setAlpha(0.5F);
        // The upload button looks dimmed but stays clickable.
        uploadDocsButton.setEnabled(true);

        btnAmortizationSchedule = (Button) findViewById(R.id.btnAmortizationSchedule);
        btnCalculatetdsr = (Button) findViewById(R.id.btnCalculatetdsr);
        btnResetMonthlyIncome = (Button) findViewById(R.id.btnResetMonthlyIncome);
        laytdsr = (LinearLayout) findViewById(R.id.laytdsr);

    }

    // Adds an empty reference row and resizes the list after it has been laid out.
    @SuppressWarnings("deprecation") void addDynamicLayout() {
        // Each text field starts as "" rather than null, so the row's views and the logged JSON
        // see empty values.
        AddRefrencePojo addRefrencePojo = new AddRefrencePojo();
        addRefrencePojo.setName("");
        addRefrencePojo.setRelationship("");
        addRefrencePojo.setHomePhoneNumber1("");
        addRefrencePojo.setHomePhoneNumber2("");
        addRefrencePojo.setHomePhoneAreaCode1("");
        addRefrencePojo.setHomePhoneAreaCode2("");
        addRefrencePojo.setWorkPhoneNumber1("");
        addRefrencePojo.setWorkPhoneNumber2("");
        addRefrencePojo.setWorkPhoneAreaCode1("");
        addRefrencePojo.setWorkPhoneAreaCode2("");
        addRefrencePojo.setAddressLine1("");
        addRefrencePojo.setAddressLine2("");
        addRefrencePojo.setCity("");
        listRefrence.add(addRefrencePojo);
        adapter.notifyDataSetChanged();

        // The 600 ms delay lets the list lay out the new row and get a width, because
        // setListViewHeight builds its measure spec from getWidth().
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                setListViewHeight(listAddApplicant);
            }
        }, 600);

    }

    /**
     * Sizes a list so all rows show at once. Each row view is created, measured at the list's
     * exact width with unbounded height, and the heights are summed with one divider between each
     * pair of rows. Example: three rows of 100 px and a 2 px divider give 100*3 + 2*(3-1) = 306
     * px.
     */
    private void setListViewHeight(ListView listview) {
        ListAdapter adapter = listview.getAdapter();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listview);
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + (listview.getDividerHeight() * (adapter.getCount() - 1));
        listview.setLayoutParams(params);
        listview.requestLayout();
    }

    /**
     * Reads the upload screen's static flag, so returning after all files are uploaded shows
     * Submit.
     */
    @Override public void onResume() {
        super.onResume();
        Log.d(" ", "onResume " + UploadDocumentsE2EActivity.isAllFileUploaded);
        if (UploadDocumentsE2EActivity.isAllFileUploaded) {
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases the layout and context held statically by the section helper, but only if they
     * still belong to this instance; a newer instance may have replaced them already.
     */
    @Override protected void onDestroy() {
        if (UmeedLevelSeparateHelper.parentLayout == personalDetailsLayout) {
            UmeedLevelSeparateHelper.parentLayout = null;
            UmeedLevelSeparateHelper.setLevelOneContext(null);
        }
        super.onDestroy();
    }

    /**
     * Asks before leaving. On Yes it clears every LevelData entry, removes the form views and
     * empties masterListLevel1, then opens the home screen and finishes. The other static lists
     * and the static lead id are left as they are.
     */
    @Override public void onBackPressed() {
        AlertDialog.Builder alertVariable = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        alertVariable.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.clear();
                editor.commit();  // Commit the edits!

                // removing earlier layout
                parentLayout.removeAllViewsInLayout();
                masterListLevel1.clear();


                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog alert = alertVariable.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();

    }

  /**
   * Wires every listener on the main screen; nothing here runs until the user acts or a spinner
   * selection fires.
   */
  private void setActionToViews() {

    // Ticking consent enables Proceed only if a credit report has already arrived, and unticking
    // always disables it. Proceed's own handler checks the box again.
    userConsentCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (userConsentCheckBox.isChecked()) {
          if(isValidCreditScore) {
            proceedButton.setEnabled(true);
            proceedButton.setAlpha(1.0f);
          }
        } else {
          proceedButton.setEnabled(false);
          proceedButton.setAlpha(.5f);
        }
      }
    });

    // Only records the target. The UPDATE_LEAD reply reads levelName to decide which screen opens.
    level2button.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {

        levelName = "Level 2";
      }
    });
    // A draft needs group, product and sub-product chosen and must pass the draft check of
    // required fields. The form is then saved and posted through addLead with saveAsDraft set, so
    // the ADD_LEAD reply takes the draft branch.
    btnSaveAsDraft.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        if (validateProductGroup() && validateProduct() && validateSubProduct()) {
          saveAsDraft = true;
          if (DataValidateHelper.validateRequiredFields_draft("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
              dynamicCustFieldList, getLayoutInflater())) {
            if (!leadIDStatic.equalsIgnoreCase("")) {
              jsonObject =
                  SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
                      dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
              Log.i("postJson", jsonObject.toString());
            } else {
              jsonObject =
                  SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
                      dynamicCustFieldList, productSpinner, subProductSpinner, null);
              Log.i("postJson", jsonObject.toString());
            }
            try {
              // Values that SaveDataHelper does not supply, such as loan amount and monthly rate,
              // are read from the views by tag and added to leadData.
              obj = jsonObject.getJSONObject("leadData");
              ViewGroup container = (ViewGroup) parentLayout.getParent();
              EditText etxMonthlyInterestRate =
                  (EditText) container.findViewWithTag("addonRate");
              CurrencyEditText etxLoanAmount =
                  (CurrencyEditText) container.findViewWithTag("loanAmount");
              try {
                // Middle name is added only when typed; a missing view is caught and ignored.
                EditText etxMiddleName = container.findViewWithTag("middleName");
                if (etxMiddleName.getText().toString() != null && etxMiddleName.getText().toString().length() != 0) {
                  obj.put("MiddleName", etxMiddleName.getText().toString());
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
              obj.put("loanAmount", String.valueOf(etxLoanAmount.getTextCurrency()));
              obj.put("monthlyInterestRate", String.valueOf(etxMonthlyInterestRate.getText()));
              obj.put("ProductGroupId", productGroupId);
              // branchId and TRN copy values already in leadData. getString throws if
              // branchPreferenceId or trn is absent; the outer catch then skips the rest of this
              // block, and the payload is still sent as built so far.
              obj.put("branchId", obj.getString("branchPreferenceId"));
              obj.put("branchName", "");
              obj.put("ContactId", JSONObject.NULL);
              obj.put("TRN", obj.getString("trn"));
              obj.put("WorkFlowName", "ConsumerLoanWF");
              // The loan detail and TDSR fields are null until their calculations have run; this
              // inner catch lets the draft go out without them.
              try {
                obj.put("tdsr", etxTDSR.getText().toString());
                obj.put("maxTdsr", "");
                obj.put("preApprovalStatus", etxPreApproved.getText().toString());
                obj.put("map", etxMAP.getText().toString());
                obj.put("addOnRate", etxMonthlyInterestRate.getText().toString());
                obj.put("levelOneInterestType", etxIntrestType.getText().toString());
                obj.put("levelOneAddOnPerAnnum", etxAddOnPerAnnum.getText().toString());
                obj.put("levelOneMonthlyPaymentAmount", etxMonthlyPaymentAmount.getTextCurrency());
                obj.put("levelOneMaturityDate", etxMaturityDate.getText().toString());
                obj.put("levelOneMonthlyAprRate", etxAPRrate.getText().toString());
                obj.put("levelOneAmountRepaid", etxTotalAmountPaid.getTextCurrency().toString());
                obj.put("levelOneProcessingFeeAmount", etxProcessingAmount.getTextCurrency().toString());
                obj.put("levelOneAnnualizedAprRate", annualApr);
                obj.put("levelOneInterestWithFees", etxintrestfees.getTextCurrency().toString());
                obj.put("levelOneInterestWithoutFees", extWithoutFees.getTextCurrency().toString());
                obj.put("levelOneProcessingFeeRate", etxProcessingFeesRate.getTextCurrency().toString());
                obj.put("levelOneBillOfSaleFee", etxBillSale.getTextCurrency().toString());
              } catch (Exception e) {
                e.printStackTrace();
              }
              // Top-level copies of the lead fields. Latitude and longitude are sent as 0.0, and
              // the region, contact and custom ids as JSON null.
              jsonObject.put("leadData", obj);
              jsonObject.put("productId", productId);
              jsonObject.put("subproductId", subproductID);
              jsonObject.put("productName", "");
              jsonObject.put("subproductName", "");
              jsonObject.put("branchId", obj.getString("branchPreferenceId"));
              jsonObject.put("branchName", "");
              jsonObject.put("FirstName", obj.getString("firstName"));
              jsonObject.put("MiddleName", obj.getString("middleName"));
              jsonObject.put("LastName", obj.getString("lastName"));
              jsonObject.put("PrimaryMobileNumber", obj.getString("mobileNo"));
              jsonObject.put("PrimaryEMail", obj.getString("email"));
              jsonObject.put("dateOfBirth", obj.getString("dateOfBirth"));
              jsonObject.put("ContactId", JSONObject.NULL);
              jsonObject.put("WorkFlowName", obj.getString("WorkFlowName"));
              jsonObject.put("TRN", obj.getString("trn"));
              jsonObject.put("AccountNumber", "");
              jsonObject.put("latitude", 0.0);
              jsonObject.put("longitude", 0.0);
              jsonObject.put("ProductGroupId", productGroupId);
              jsonObject.put("regionId", JSONObject.NULL);
              jsonObject.put("contactId", JSONObject.NULL);
              jsonObject.put("customId", JSONObject.NULL);

              // branchPreferenceId is removed after its value was copied into branchId. leadData
              // is already attached to jsonObject by reference, so the removal shows in the text
              // that is posted.
              if (!obj.isNull("branchPreferenceId")) {
                obj.remove("branchPreferenceId");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
           // Sent even if building the extra fields stopped part-way.
           ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this, jsonObject.toString());
          }
        }
      }
    });
    // These button handlers wrap their work in try/catch because each looks views up by tag and
    // casts them; a view that has not been built yet only logs a stack trace.
    btnCalculatetdsr.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {

        try {
          btnCalculateTDSR();
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    });
    // Handles raw touches so the logo dims while pressed. Returning true for ACTION_DOWN is what
    // makes ACTION_UP arrive. The external page opens only when the device is online.
    myBankLogo.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {

        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            myBankLogo.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            myBankLogo.setAlpha(1f);
            if(CommonHelper.isOnline(getApplicationContext()))
            {
              String url="http://www.lender-site.example/financial/";
              Intent i= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              startActivity(i);
            }else
            {
              CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "Need internet connection to complete this action.");
            }

            return true;
          default:
            return false;
        }
      }
    });
    logOut.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        CommonHelper.logout(AddLeadLevelOneDynamicActivity.this);
      }
    });
    // Same press-dim pattern; release goes through onBackPressed, so the confirmation is shared
    // with the system Back key.
    backButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            backButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            backButton.setAlpha(1f);
            onBackPressed();
            return true;
          default:
            return false;
        }
      }
    });
    btnResetMonthlyIncome.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        try {
          resetMonthlyData();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // Opens the intro dialog. Its Next opens the step dialog, which resets dialogCount itself.
    loanDetails.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        showDialogFirst();
        Log.e("sd", "fgfg");
      }
    });

    // dialogCount is reset here, before the dialog reads it, because the loan dialog shares the
    // counter.
    monthlyIncome.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        dialogCount = 0;
        showMonthlyDialog();
      }
    });

    btnCalulatePayment.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        try {
          calculatePayment();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    btnAmortizationSchedule.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        downLoadAmortization();
      }
    });
    btnReset.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Log.e("reset", "reset");

        try {
          resetData();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    btnRefresh.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        try {
          refreshData();
        } catch (Exception e) {
          e.printStackTrace();
        }
        Log.e("refresh", "refresh");
      }
    });
    // After confirmation, levelName becomes "submit" and checkAndUploadFiles picks online upload
    // or offline storage.
    submitButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to submit ?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface arg0, int arg1) {
            levelName = "submit";
            checkAndUploadFiles();
          }
        });
        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert11.show();

      }
    });
    // E2EHelper.LEVEL_INDICATOR and the LEVEL extra both tell the upload screen it was opened from
    // level one.
    uploadDocsButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent upload = new Intent(context, UploadDocumentsE2EActivity.class);
        E2EHelper.LEVEL_INDICATOR = 1;
        upload.putExtra("LEVEL", 1);
        startActivity(upload);
      }
    });

    dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            dashBoardButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            dashBoardButton.setAlpha(1f);
            onBackPressed();
            return true;
          default:
            return false;
        }
      }
    });

    // On release it requests a credit score for the current decision-review answers.
    refreshDataBtn.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            refreshDataBtn.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            refreshDataBtn.setAlpha(1f);
            fetchCreditScore();
            return true;
          default:
            return false;
        }
      }
    });

    // On release it builds the report request from the personal and decision-review answers.
    // Consumer groups use the consumer report call and any other group the business call. Nothing
    // is sent when the helper reports invalid data.
    generateCRIFReportButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            generateCRIFReportButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            generateCRIFReportButton.setAlpha(1f);
            if(isConsumerGroup) {
              JSONObject json = SaveDataHelper.generateJsonForCRIFReport("Add Leads-1", context, productSpinner, subProductSpinner,
                  personalDetailsTextViewList, pDetailsdynamicViewList, pDetailsdynamicCustFieldList, decisionReviewDetailsTVList,
                  decisionReviewViewList, decisionDetailsdynamicCustFieldList, leadIDStatic);
              if (SaveDataHelper.isValidData()) {
                ServerAPIWrapper.generateConsumerCreditReport(context, json.toString());
              } else {
                Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
              }
            }
            else{
              JSONObject json = SaveDataHelper.generateJsonForCRIFReport("Add Leads-1", context, productSpinner, subProductSpinner,
                  personalDetailsTextViewList, pDetailsdynamicViewList, pDetailsdynamicCustFieldList, decisionReviewDetailsTVList,
                  decisionReviewViewList, decisionDetailsdynamicCustFieldList, leadIDStatic);
              Log.d("Add Leads-1","json:: "+json.toString());
              if (SaveDataHelper.isValidData()) {
                ServerAPIWrapper.generateBusinessCreditReport(context, json.toString());
              } else {
                Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
              }
            }

            return true;
          default:
            return false;
        }
      }
    });
    creditReportLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    });
    // On release with consent ticked, the personal and decision-review answers are validated and
    // built into jsonAddLead. The credit score payload is also checked, and the lead is then added
    // or, once OTP is verified, edited under the known id. The helper reports validity through
    // isValidData rather than a return value, so each call must be followed by that check.
    proceedButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            proceedButton.setAlpha(0.6f);
            return true;
          case MotionEvent.ACTION_UP:
            proceedButton.setAlpha(1f);
            if (userConsentCheckBox.isChecked()) {
              jsonAddLead = SaveDataHelper.validateAndGetJsonForAddLead(sharedpreferences, "Add Leads-1", context, productSpinner,
                  subProductSpinner, personalDetailsTextViewList, pDetailsdynamicViewList, pDetailsdynamicCustFieldList, decisionReviewDetailsTVList,
                  decisionReviewViewList, decisionDetailsdynamicCustFieldList, leadIDStatic);
              System.out.println("Json" + jsonAddLead.toString());
              Map<String, ?> allEntries = sharedpreferences.getAll();
              for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                Log.d("map values:::", entry.getKey() + ": " + entry.getValue().toString());
              }
              if (SaveDataHelper.isValidData()) {

                // Called only for its validity check; the returned JSON is not kept.
                SaveDataHelper.getJsonForCreditScore("Add Leads-1", context, decisionReviewDetailsTVList, decisionReviewViewList,
                    decisionDetailsdynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
                if (SaveDataHelper.isValidData()){
                  if (isOTPVerified) {
                    try {
                      jsonAddLead.put("id", leadId);
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                    ServerAPIWrapper.editLeadUmeed(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());
                  } else {
                    // Before OTP the lead is new, so saveAsDraft is cleared to send the ADD_LEAD
                    // reply down the full path. leadData is kept in obj for the duplicate check
                    // that follows verification.
                    saveAsDraft = false;
                    level1Json = jsonAddLead.toString();
                    obj = jsonAddLead.optJSONObject("leadData");
                    ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());
                  }
                } else {
                  Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
                }
              } else {
                Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
              }
            } else {
              CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1",
                  "Please select Customer consent.");
            }
            return true;
          default:
            return false;
        }
      }
    });
    // Validates only the other-details section and merges its leadData keys into jsonAddLead as
    // strings, overwriting any keys of the same name, then sends an edit with the current lead id.
    // The merge relies on the jsonAddLead that Proceed built.
    saveButtonOPD.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        saveButtonOPD.setAlpha(1f);
        JSONObject otherDetailsJson = SaveDataHelper.validateOtherPersonalDetails("Add Leads-1", context, productSpinner, subProductSpinner,
            otherpersonalDetailsTVList, otherPersonalDetailsViewList, otherPDetailsdynamicCustFieldList, leadIDStatic);
        if (SaveDataHelper.isValidData()) {
          try {
            JSONObject otherDetailsLeadData = otherDetailsJson.getJSONObject("leadData");
            Iterator<String> keysOuter = otherDetailsLeadData.keys();
            while (keysOuter.hasNext()) {
              String key = keysOuter.next();
              jsonAddLead.getJSONObject("leadData").put(key, otherDetailsLeadData.get(key).toString());
            }
            jsonAddLead.put("id", leadId);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          // Tells the later GET_LEAD_BY_ID reload, reached after the edit and OTP steps, to skip
          // its first toast.
          fromSaveOPDButton=true;
          ServerAPIWrapper.editLeadUmeed(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());
        } else {
          Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
        }

      }
    });
    // On Yes it marks the lead as sales-rejected on the server without waiting for the reply, then
    // clears LevelData, the form and masterListLevel1 and returns home. otpStatus is cleared first
    // so the status reply is processed and not taken for an OTP resend.
    cancelButtonOPD.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        cancelButtonOPD.setAlpha(1f);

        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Do you want to cancel?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface arg0, int arg1) {
           otpStatus = false;
            ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils
                .createJsonForUpdateLeadStatus("salesrejected", "", "", DateHelper.currentDate(), "", leadIDStatic));
            sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            Editor SharedPreferences_editor = sharedpreferences.edit();
            SharedPreferences_editor.clear();
            SharedPreferences_editor.commit();
            parentLayout.removeAllViewsInLayout();
            masterListLevel1.clear();
            Intent i = new Intent(context, HomeActivity.class);
            startActivity(i);
            finish();
          }
        });
        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert11.show();
      }

    });

    // Each new group clears the form and resets the business type list to one "Select" entry. A
    // group is consumer when its name contains "Consumer"; every other group, the placeholder
    // included, counts as business.
    productGroupSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        parentLayout.removeAllViewsInLayout();
        ProductGroup productGroup = (ProductGroup) productGroupSpinner.getSelectedItem();
        ValidationHelper.businessTypeListWithId = new ArrayList<>();
        GenericSpinnerData spinnerDataCustom = new GenericSpinnerData();
        spinnerDataCustom.setId("");
        spinnerDataCustom.setName("Select");
        ValidationHelper.businessTypeListWithId.add(spinnerDataCustom);
        if (productGroup != null) {
          productGroupId = productGroup.getId();
          productGroupName = productGroup.getName();
          if(productGroupName.contains("Consumer")){
            isConsumerGroup=true;
            isBusinessGroup=false;
          }else{
            isBusinessGroup=true;
            isConsumerGroup=false;
          }
          parentname = productGroup.getParentName();
          try {
            // Products are requested only for a real group outside the contact screen. If
            // viewContact is null the comparison throws and the catch path runs instead: it asks
            // for business types and fills products from the group's own nested list.
            if (!productGroupId.isEmpty()&&!viewContact.equalsIgnoreCase("true")) {
              ServerAPIWrapper.getCategoryItemByParentId(context, productGroupId);
              isProduct=true;
            }
          } catch (Exception e) {
            if (!productGroupId.isEmpty()) {
              ServerAPIWrapper.getDataForBusinessType(context, productGroupId);
            }
            proList = productGroup.getSubProducts();
            loadProductData(proList, i);

          }
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    //Product Spinner
    productSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      // Same pattern one level down. A real product id requests its sub-products, with
      // isSubProduct marking how the reply is used, and the catch path fills sub-products from the
      // product's nested list.
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        parentLayout.removeAllViewsInLayout();
        Product product = (Product) productSpinner.getSelectedItem();
        ValidationHelper.businessTypeListWithId = new ArrayList<>();
        GenericSpinnerData spinnerDataCustom = new GenericSpinnerData();
        spinnerDataCustom.setId("");
        spinnerDataCustom.setName("Select");
        ValidationHelper.businessTypeListWithId.add(spinnerDataCustom);
        if (product != null) {
          productId = product.getId();
          productName = product.getName();
          parentname = product.getParentName();
          try {
            if (!productId.isEmpty()) {
              ServerAPIWrapper.getCategoryItemByParentId(context, productId);
              isSubProduct=true;
            }
          } catch (Exception e) {
            productId.isEmpty();

            subProList = product.getSubProducts();
            loadSubProductData(subProList, i);
          }
        }

      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    // Sub-Product Spinner
    subProductSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      // Position 0 is the placeholder, so only i > 0 builds a form; anything else hides it. Every
      // selection clears the form, unticks consent and blanks the credit result, so changing the
      // product forces a new credit check.
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
          parentLayout.removeAllViewsInLayout();
          SubProduct subPro = (SubProduct) subProductSpinner.getSelectedItem();
          if (subPro != null && i > 0) {

            sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            Editor SharedPreferences_editor = sharedpreferences.edit();
            // The chosen ids are stored under the keys "subproductName" and "productName";
            // saveDataInLocalDb reads them back under the same keys.
            SharedPreferences_editor.putString("subproductName", subPro.getId());
            SharedPreferences_editor.putString("productName", productId);
            if (!viewContact.equalsIgnoreCase("true")) {
              // Outside the contact screen the positions are stored so loadSpinnerData and the
              // load methods can restore them. The commit sits inside this branch, so on the
              // contact screen the two id strings are not committed here.
              SharedPreferences_editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
              SharedPreferences_editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
              SharedPreferences_editor.commit();

            }
            selectedSubPro = subPro.getName();
            subproductID = subPro.getId();

            try {
              // Resets the upload screen's document buttons for the new product; failures are
              // ignored.
              CommonUploadDocActivity.makeFalseAllDocBtn();
            } catch (Exception e) {

            }
            // The form is built from locally cached master data; the sections Proceed and the
            // credit calls read come from the server template asked for last.
            String cacheMasterData = GetMasterFieldsHelper.readProducts(context);
            createUIInOffline(cacheMasterData);
            loadCustomerType();
            // The template id reply triggers a template request, and that reply splits the form
            // into its three sections.
            ServerAPIWrapper.getTempleteID(context, productId, subproductID);
          } else {
            parentLayout.setVisibility(View.GONE);
          }
          userConsentCheckBox.setChecked(false);
          creditResultText.setText("");

        } catch (Exception e) {
          e.printStackTrace();
          Log.e("Add Leads-1", e.getLocalizedMessage());
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // isShown is true only when the view and all its ancestors are visible, so each tap flips the
    // icons and the section between shown and gone.
    layoutPD.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        collaspImg.setVisibility(collaspImg.isShown() ? View.GONE : View.VISIBLE);
        expandImg.setVisibility(expandImg.isShown() ? View.GONE : View.VISIBLE);
        pDetailViewSwitcher.setVisibility(pDetailViewSwitcher.isShown() ? View.GONE : View.VISIBLE);
      }
    });

    layoutDRD.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        collaspImgDRD.setVisibility(collaspImgDRD.isShown() ? View.GONE : View.VISIBLE);
        expandImgDRD.setVisibility(expandImgDRD.isShown() ? View.GONE : View.VISIBLE);
        decisionReviewDetailViewSwitcher.setVisibility(decisionReviewDetailViewSwitcher.isShown() ? View.GONE : View.VISIBLE);
      }
    });

    layoutOPD.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        collaspImgOPD.setVisibility(collaspImgOPD.isShown() ? View.GONE : View.VISIBLE);
        expandImgOPD.setVisibility(expandImgOPD.isShown() ? View.GONE : View.VISIBLE);
        otherPersonalDetailViewSwitcher.setVisibility(otherPersonalDetailViewSwitcher.isShown() ? View.GONE : View.VISIBLE);

      }
    });
  }


	/**
	 * Blanks every income and debt field of the monthly block, found by tag under the form's
	 * parent, and then the TDSR results. A missing view or a TDSR field not yet bound throws, and
	 * the button handler catches it.
	 */
	private void resetMonthlyData() {
		ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
		((EditText) viewGroup.findViewWithTag("grossEmploymentIncome")).setText("");
		((EditText) viewGroup.findViewWithTag("commissions")).setText("");
		((EditText) viewGroup.findViewWithTag("rentlIncome")).setText("");
		((EditText) viewGroup.findViewWithTag("otherIncome")).setText("");
		((EditText) viewGroup.findViewWithTag("mortgageOnPrincipalResidence")).setText("");
		((EditText) viewGroup.findViewWithTag("mortgageOnOtherProperties")).setText("");
		((EditText) viewGroup.findViewWithTag("propertyTaxes")).setText("");
		((EditText) viewGroup.findViewWithTag("propertyInsurance")).setText("");
		((EditText) viewGroup.findViewWithTag("rentFees")).setText("");
		((EditText) viewGroup.findViewWithTag("bankLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("creditUnionLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("staffLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("creditCard")).setText("");
		((EditText) viewGroup.findViewWithTag("personalLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("carLoan")).setText("");
		((EditText) viewGroup.findViewWithTag("hirePurchase")).setText("");
		((EditText) viewGroup.findViewWithTag("otherDebt")).setText("");

		etxTDSR.setText("");
		etxPreApproved.setText("");
		etxMAP.setText("");
	}

	/**
	 * Needs both totals filled. They are sent as typed strings with the fixed client type
	 * "payday", and the TDSR reply inflates the TDSR layout once and fills it.
	 */
	private void btnCalculateTDSR() {
		ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
		EditText etxMonthlyIncome = (EditText) viewGroup
				.findViewWithTag("tMonthlyIncome");
		EditText etxMonthlyPayments = (EditText) viewGroup
				.findViewWithTag("totalMonthlyPayments");

		// Empty text in either box stops the request with a toast.
		if (etxMonthlyIncome.getText().toString()
				.equalsIgnoreCase("")
				|| etxMonthlyPayments.getText()
				.toString().equalsIgnoreCase("")) {
			Toast.makeText(AddLeadLevelOneDynamicActivity.this,
					"Please fill loans and Morgage details",
					Toast.LENGTH_SHORT).show();
		} else {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("ClientType", "payday");
				jsonObject.put("TotalMonthlyIncome",
						etxMonthlyIncome.getText().toString());
				jsonObject.put("TotalMonthlyPayments",
						etxMonthlyPayments.getText()
								.toString());
				ServerAPIWrapper.calculateTDSR(
						AddLeadLevelOneDynamicActivity.this,
						jsonObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clears the payment results of the loan details layout and hides the amortization button.
	 * Before the first payment reply the first field is still null, so the catch ends the method
	 * with nothing cleared.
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
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Puts the frequency and finance fee spinners back on their first entry and blanks tenure and
	 * start date, leaving amount and rate as they are.
	 */
	private void refreshData() {
		ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
		((Spinner)viewGroup.findViewWithTag("paymentFrequency")).setSelection(0);
		((Spinner)viewGroup.findViewWithTag("financeFees")).setSelection(0);
		((EditText)viewGroup.findViewWithTag("loanTenure")).setText("");
		((EditText)viewGroup.findViewWithTag("loanRequiredOn")).setText("");
	}

	/**
	 * Asks for an amortization schedule from the form and the last payment result. Maturity date,
	 * total amount, processing fee and APR are the raw strings kept from that reply; before any
	 * payment reply they are null, and a null put removes the key, so they are left out.
	 */
	private void downLoadAmortization(){
		try {
			JSONObject jsonObject = new JSONObject();
			ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
			jsonObject.put("LoanAmount", String.valueOf(((CurrencyEditText) viewGroup.findViewWithTag("loanAmount")).getTextCurrency()));
			jsonObject.put("AnnualAPR",annualApr);
			Options SelectedPay = (Options) ((Spinner) viewGroup.findViewWithTag("paymentFrequency")).getSelectedItem();
			// A value containing "Please Select" is the placeholder and goes out as an empty
			// string.
			if (SelectedPay.getValue().toString().contains("Please Select")){
				jsonObject.put("PaymentFrequency", "");
			}
			else{
				jsonObject.put("PaymentFrequency", SelectedPay.getValue().toString());
			}
			jsonObject.put("LoanTenor", ((EditText) viewGroup.findViewWithTag("loanTenure")).getText().toString());
			EditText etxDate = (EditText) viewGroup.findViewWithTag("loanRequiredOn");
			changeDateFormat(etxDate.getText().toString());
			// changeDateFormat turns day-month-year text into year-month-day. An unparsable date
			// gives null, which leaves LoanStartDate out of the request.
			jsonObject.put("LoanStartDate", changeDateFormat(etxDate.getText().toString()));
			jsonObject.put("MaturityDate", matorityDate);
			jsonObject.put("TotalAmount",totalAmount);
			jsonObject.put("ProcessingFeeAmount",processingPaymentAmount);
			Options selectFees = (Options) ((Spinner) viewGroup.findViewWithTag("financeFees")).getSelectedItem();
			// Yes and No become the strings "true" and "false"; any other value leaves
			// IsFinanceFee out.
			if (selectFees.getValue().toString().contains("Please Select")){
				jsonObject.put("IsFinanceFee", "");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("Yes")){
				jsonObject.put("IsFinanceFee", "true");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("No")){
				jsonObject.put("IsFinanceFee", "false");
			}

			ServerAPIWrapper.calculateAmortizationSchedule(context,jsonObject.toString());
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Builds the payment request from the loan fields. Any real loan type is sent as "Personal"
	 * and only the placeholder gives an empty string. The reply fills the loan details layout
	 * through getAllId.
	 */
	private void calculatePayment(){
		try {
			JSONObject jsonObject = new JSONObject();
			ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
			Options selectLoan = (Options) ((Spinner) viewGroup.findViewWithTag("loanType")).getSelectedItem();
			if (selectLoan.getValue().toString().contains("Please Select")){
				jsonObject.put("LoanType", "");
			}
			else{
				jsonObject.put("LoanType", "Personal");
			}
			Options SelectedPay = (Options) ((Spinner) viewGroup.findViewWithTag("paymentFrequency")).getSelectedItem();
			if (SelectedPay.getValue().toString().contains("Please Select")){
				jsonObject.put("PaymentFrequency", "");
			}
			else{
				jsonObject.put("PaymentFrequency", SelectedPay.getValue().toString());
			}
			Options selectFees = (Options) ((Spinner) viewGroup.findViewWithTag("financeFees")).getSelectedItem();
			if (selectFees.getValue().toString().contains("Please Select")){
				jsonObject.put("IsFinanceFee", "");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("Yes")){
				jsonObject.put("IsFinanceFee", "true");
			}
			else if(selectFees.getValue().toString().equalsIgnoreCase("No")){
				jsonObject.put("IsFinanceFee", "false");
			}
			jsonObject.put("LoanTenor", ((EditText) viewGroup.findViewWithTag("loanTenure")).getText().toString());
			EditText etxDate = (EditText) viewGroup.findViewWithTag("loanRequiredOn");
			changeDateFormat(etxDate.getText().toString());
			jsonObject.put("LoanStartDate", changeDateFormat(etxDate.getText().toString()));
			// Principal uses the currency field's numeric value, not its formatted text.
			jsonObject.put("Principal", String.valueOf(((CurrencyEditText) viewGroup.findViewWithTag("loanAmount")).getTextCurrency()));
			jsonObject.put("AddOnRate", String.valueOf(((EditText) viewGroup.findViewWithTag("addonRate")).getText()));
			jsonObject.put("ProductName", productName);

			ServerAPIWrapper.calculatePaymentDetail(context,jsonObject.toString());
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Validates the personal, decision-review and other-details sections in that order, stopping
	 * at the first that fails; only a failure of the last one shows a toast here. The other
	 * details are merged into leadData, a few top-level values are copied down, and the lead is
	 * edited if OTP is verified or added otherwise.
	 */
	private void validateFieldsAndPostData() {
		Log.d("Add Leads-1", "Inside validateFieldsAndPostData");

			// Retrieve values form dynamic view for personalDetails
			jsonAddLead = SaveDataHelper.validateAndGetJsonForAddLead(sharedpreferences, "Add Leads-1", context,
					productSpinner, subProductSpinner, personalDetailsTextViewList, pDetailsdynamicViewList,
					pDetailsdynamicCustFieldList, decisionReviewDetailsTVList, decisionReviewViewList,
					decisionDetailsdynamicCustFieldList, leadIDStatic);

			if (SaveDataHelper.isValidData()) {
				// Retrieve data for Credit Score from Dynamic view
				SaveDataHelper.getJsonForCreditScore("Add Leads-1", context, decisionReviewDetailsTVList,
						decisionReviewViewList, decisionDetailsdynamicCustFieldList, productSpinner, subProductSpinner,
						leadIDStatic);

				if (SaveDataHelper.isValidData()) {
					// Retrieve values for Other Personal Details from Dynamic
					// view
					JSONObject jsonOtherPersonalDetails = SaveDataHelper.validateOtherPersonalDetails("Add Leads-1",
							context, productSpinner, subProductSpinner, otherpersonalDetailsTVList,
							otherPersonalDetailsViewList, otherPDetailsdynamicCustFieldList, leadIDStatic);

					if (SaveDataHelper.isValidData()) {
						// Merge the other personal details into the lead data
						try {
							JSONObject leadData = jsonOtherPersonalDetails.getJSONObject("leadData");
							Iterator<String> jsonIterator = leadData.keys();
							while (jsonIterator.hasNext()) {
								String key = jsonIterator.next();
								// Merged values are stored as strings, so numbers or nested
								// objects from the other section go in as their text.
								jsonAddLead.getJSONObject("leadData").put(key, (leadData.get(key)).toString());
							}
							jsonAddLead.getJSONObject("leadData").put("WORKFLOWNAME","ConsumerLoanWF");
							// getString throws if emailAddress, mobileNumber, BranchId or trn is
							// missing at the top level, and the catch then skips the remaining
							// copies.
							jsonAddLead.getJSONObject("leadData").put("PrimaryEMail", jsonAddLead.getString("emailAddress"));
							jsonAddLead.getJSONObject("leadData").put("mobileNumber", jsonAddLead.getString("mobileNumber"));
							jsonAddLead.put("BranchId", jsonAddLead.getString("BranchId"));
							jsonAddLead.put("TRN", jsonAddLead.getString("trn"));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// isOTPVerified means the lead already exists, so the id is added and an
						// edit is sent instead of a second add.
						if (isOTPVerified) {
							// Update the existing lead
							try {
								jsonAddLead.put("id", leadId);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							try {
								jsonAddLead.getJSONObject("leadData").put("WORKFLOWNAME","ConsumerLoanWF");
								jsonAddLead.getJSONObject("leadData").put("PrimaryEMail", jsonAddLead.getString("emailAddress"));
								jsonAddLead.getJSONObject("leadData").put("mobileNumber", jsonAddLead.getString("mobileNumber"));
								jsonAddLead.put("BranchId", jsonAddLead.getString("BranchId"));
								jsonAddLead.put("TRN", jsonAddLead.getString("trn"));
							}
							catch (Exception e){
								e.printStackTrace();
							}

							ServerAPIWrapper.editLeadUmeed(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());

						} else {
							try {
								jsonAddLead.getJSONObject("leadData").put("WORKFLOWNAME","ConsumerLoanWF");
								jsonAddLead.getJSONObject("leadData").put("PrimaryEMail", jsonAddLead.getString("emailAddress"));
								jsonAddLead.getJSONObject("leadData").put("mobileNumber", jsonAddLead.getString("mobileNumber"));
								jsonAddLead.put("BranchId", jsonAddLead.getString("BranchId"));
								jsonAddLead.put("TRN", jsonAddLead.getString("trn"));
							}
							catch (Exception e){
								e.printStackTrace();
							}
							saveAsDraft = false;
							ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this, jsonAddLead.toString());
						}
					} else {
						Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
					}
				}
			}
	}

	/**
	 * Runs only after validate passes. It uploads in a fixed order: the profile photo if its file
	 * exists, else the first queued document, else the lead itself. uploadImageAndDocument handles
	 * each upload reply and continues the chain.
	 */
	private void validateAndSave() {
		if (validate()) {
			System.out.println(documentPojos);


			if (payeeImageFile != null && payeeImageFile.exists()) {
				payerImageList.clear();
				payerImageList.add(payeeImageFile);
				isImageFlag = true;
				ServerAPIWrapper.postPayerDocuments(AddLeadLevelOneDynamicActivity.this, payerImageList);
			}
			else if (documentPojos != null && documentPojos.size() > 0) {
				// Only the first document is posted here
				for (DocumentPojo document : documentPojos) {
					List<File> file = document.getFile();
					ServerAPIWrapper.postPayerDocuments(AddLeadLevelOneDynamicActivity.this, file);
					break;
				}
			}
			else {
				if (!leadIDStatic.equalsIgnoreCase("")) {
					jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,
							subProductSpinner, leadIDStatic);

						Log.i("postJson", jsonObject.toString());


				} else {
					jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout,
							dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,
							subProductSpinner, null);

						Log.i("postJson", jsonObject.toString());

				}

				try {
					// Same leadData enrichment as the draft path, but here the top-level branch
					// fields come from the branchId and branchName that were just written.
					obj = jsonObject.getJSONObject("leadData");
					try {
						ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
						EditText addonRate = (EditText) viewGroup.findViewWithTag("addonRate");
						CurrencyEditText loanAmount = (CurrencyEditText) viewGroup.findViewWithTag("loanAmount");
						obj.put("loanAmount", String.valueOf(loanAmount.getTextCurrency()));
						obj.put("monthlyInterestRate", String.valueOf(addonRate.getText()));
					}
					catch (Exception e){
						e.printStackTrace();
					}
					obj.put("ProductGroupId", productGroupId);
					obj.put("branchId", obj.getString("branchPreferenceId"));
					obj.put("branchName", "");
					obj.put("ContactId", JSONObject.NULL);
					obj.put("TRN", obj.getString("trn"));
					obj.put("WorkFlowName", "ConsumerLoanWF");
					
					try {
						obj.put("tdsr", etxTDSR.getText().toString());
						obj.put("maxTdsr","");
						obj.put("preApprovalStatus", etxPreApproved.getText().toString());
						obj.put("map", etxMAP.getText().toString());

						// addOnRate repeats the monthly interest rate read from the form above.
						obj.put("addOnRate",obj.optString("monthlyInterestRate"));
						obj.put("levelOneInterestType",etxIntrestType.getText().toString());
						obj.put("levelOneAddOnPerAnnum",etxAddOnPerAnnum.getText().toString());
						obj.put("levelOneMonthlyPaymentAmount",etxMonthlyPaymentAmount.getTextCurrency());
						obj.put("levelOneMaturityDate",etxMaturityDate.getText().toString());
						obj.put("levelOneMonthlyAprRate",etxAPRrate.getText().toString());
						obj.put("levelOneAmountRepaid",etxTotalAmountPaid.getTextCurrency().toString());
						obj.put("levelOneProcessingFeeAmount",etxProcessingAmount.getTextCurrency().toString());
						obj.put("levelOneAnnualizedAprRate",annualApr);
						obj.put("levelOneInterestWithFees",etxintrestfees.getTextCurrency().toString());
						obj.put("levelOneInterestWithoutFees",extWithoutFees.getTextCurrency().toString());
						obj.put("levelOneProcessingFeeRate",etxProcessingFeesRate.getTextCurrency().toString());
						obj.put("levelOneBillOfSaleFee",etxBillSale.getTextCurrency().toString());
					}
					catch (Exception e){
						e.printStackTrace();
					}
					jsonObject.put("leadData", obj);
					jsonObject.put("productId", productId);
					jsonObject.put("subproductId", subproductID);
					jsonObject.put("productName", "");
					jsonObject.put("subproductName", "");
					// branchId was copied from branchPreferenceId just above, so this top-level
					// value is that preference id.
					jsonObject.put("branchId", obj.getString("branchId"));
					jsonObject.put("branchName", obj.getString("branchName"));
					jsonObject.put("FirstName", obj.getString("firstName"));
					jsonObject.put("MiddleName", obj.getString("middleName"));
					jsonObject.put("LastName", obj.getString("lastName"));
					jsonObject.put("PrimaryMobileNumber", obj.getString("mobileNo"));
					jsonObject.put("PrimaryEMail", obj.getString("email"));
					jsonObject.put("dateOfBirth", obj.getString("dateOfBirth"));
					jsonObject.put("ContactId", JSONObject.NULL);
					jsonObject.put("WorkFlowName", obj.getString("WorkFlowName"));
					jsonObject.put("TRN", obj.getString("trn"));
					jsonObject.put("AccountNumber", "");
					jsonObject.put("latitude", 0.0);
					jsonObject.put("longitude", 0.0);
					jsonObject.put("ProductGroupId", productGroupId);
					jsonObject.put("regionId", JSONObject.NULL);
					jsonObject.put("contactId", JSONObject.NULL);
					jsonObject.put("customId", JSONObject.NULL);

					if (!obj.isNull("branchPreferenceId")) {
						obj.remove("branchPreferenceId");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Posts the payload: an edit for a revisited lead, an add otherwise.
				callToServerForOtp();

					Log.i("postJson", jsonObject.toString());


			}
		}
	}

    /**
     * Rebuilds the lead payload for offline storage from the saved lead summary and LevelData.
     * Each field in dynamicCustFieldList is read from preferences, dates are reformatted, and the
     * value goes both into the JSON and into a Field row for the database. fields is replaced on
     * each call.
     */
    protected void createJSONObject() {

        sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();
        getDataFromViewLead();
        JSONObject jo = null;

        try {
            // An empty or bad summary throws, leaving jo null; each later step that needs it fails
            // inside its own catch, but the Field rows are still built.
            jsonObject = new JSONObject(levelData);
            jo = jsonObject.getJSONObject("leadData");

            jo.put("leadId", leadIDStatic);
            jo.put("branchPreferenceId", "1");
        } catch (JSONException e) {
            Log.e("Add Leads-1", "Error while convert JSON to Object", e);
        }

        fields = new ArrayList<>();

        for (CustomField obj : dynamicCustFieldList) {
            Field field = new Field();

            String data = "";
            try {
                data = sharedpreferences.getString(obj.getLabelId(), "");
                // Values shaped as two digits, two digits and four digits joined by dashes are
                // treated as dd-MM-yyyy dates and converted by DateHelper.dateFormater; other
                // values are stored as read.
                if (data
                        .matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {

                    // convert the dd-MM-yyyy date
                    data = DateHelper.dateFormater(data);

                    // created json
                    SaveDataHelper.createJsonObject(obj.getLabelId(), data, obj, jo);

                } else {
                    SaveDataHelper.createJsonObject(obj.getLabelId(), data, obj, jo);
                }
            } catch (Exception e1) {
                Log.e("Add Leads-1", e1.getMessage());
            }

            // The row uses the instance leadId and stores the collection flag as 1 or 0 from the
            // field definition.
            field.setLeadId(leadId);
            field.setFieldName(obj.getLabelId());
            field.setFieldValue(data);
            field.setFieldGroupId(obj.getGroupId());
            field.setFieldHasCollectionId(obj.isHasCollectionId() ? 1
                    : 0);
            fields.add(field);

            try {
                jsonObject.put("leadData", jo);
                jsonObject.put("primaryMobileNumber",
                        jo.getString("mobileNo"));
                jsonObject.put("primaryEMail",
                        jo.getString("email"));
                jsonObject.put("regionId", JSONObject.NULL);
                jsonObject.put("contactId", JSONObject.NULL);
                jsonObject.put("customId", JSONObject.NULL);
                jsonObject.put("dateOfBirth",
                        jo.getString("dateOfBirth"));
                jsonObject.put("latitude", 0.0);
                jsonObject.put("longitude", 0.0);
                System.out.println("level Data " + jsonObject.toString());

                /* log reference details */
                GsonBuilder gsonBulder = new GsonBuilder();
                Gson gson = gsonBulder.create();
                JsonArray jArray = gson.toJsonTree(listRefrence).getAsJsonArray();
                Log.e("detailss", jArray + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prepares the document queue and then submits. documentPojos is rebuilt from the upload
     * fields, given the files picked on the upload screen, and stripped of entries without files.
     * Online, the fields are stored locally and the first document is posted, or validateAndSave
     * runs when there are none. Offline, the lead and its documents go into the local database and
     * the screen returns home.
     */
    protected void checkAndUploadFiles() {
        // listDoc is created here because setDataForUploadDoucment adds to it as upload replies
        // arrive.
        listDoc = new ArrayList<>();
        getListOfDocumentsFromPrefs();
        getListOfDocument();

        // Entries without a file cannot be posted, so they are dropped before the queue is used.
        deleteNullObjects();

        if (CommonHelper.isOnline(context)) {

            dao.storeLeadDetails(fields, leadId);

            if (documentPojos != null) {
                if (documentPojos.size() > 0) {

                    // only the first document is posted here
                    for (DocumentPojo pojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context,
                                pojo.getFile());
                        break;
                    }
                } else {
                    validateAndSave();
                }
            } else {
                validateAndSave();
            }

        } else {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Must come before the preferences and static lists are cleared below, because it
            // reads both. It also rebuilds fields for the store that follows.
            createJSONObject();
            dao.storeLeadDetails(fields, leadId);

            if (documentPojos != null && documentPojos.size() > 0) {
                for (DocumentPojo pojo : documentPojos) {
                    dao.storeLeadDocuments(pojo, leadId);
                }
            }

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            EcollectDAO.leadIds.add(leadId);
            Toast.makeText(context,
                    "Lead has been submitted successfully.", Toast.LENGTH_SHORT)
                    .show();
            sharedpreferences = getSharedPreferences("LevelData",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edtr = sharedpreferences.edit();
            edtr.clear();
            edtr.commit();
            masterListLevel1.clear();
            dynamicCustFieldList.clear();
            AddLeadLevelTwoDynamicPocActivity.dynamicCustFieldList.clear();

            EcollectDAO.leadIds.remove(leadId);

            fields.clear();

            Toast.makeText(context,
                    "Lead has been submitted successfully.", Toast.LENGTH_SHORT)
                    .show();
            Intent intt = new Intent(context, HomeActivity.class);

            startActivity(intt);
            finish();
        }
    }

    /**
     * Builds the credit score request from the decision-review answers. Consumer groups call the
     * consumer score service and every other group the business one; creditScoreResult handles
     * both replies.
     */
    public void fetchCreditScore() {

        JSONObject jsonObject = SaveDataHelper.getJsonForCreditScore("Add Leads-1", context,
                decisionReviewDetailsTVList, decisionReviewViewList, decisionDetailsdynamicCustFieldList,
                productSpinner, subProductSpinner, leadIDStatic);
        if (SaveDataHelper.isValidData()) {

            if (isConsumerGroup) {
                ServerAPIWrapper.getConsumerCreditScore(context,
                        jsonObject.toString());
            } else {
                ServerAPIWrapper.getBusinessCreditScore(context,
                        jsonObject.toString());
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please correct errors", Toast.LENGTH_SHORT).show();
        }
        System.out.println("json" + jsonObject.toString());

    }

    /**
     * Opens the customer search dialog. A keyword made only of letters or only of digits is sent
     * as an existing-customer search; empty or mixed input is rejected on the field. The reply
     * goes to trnSearchResult, which closes this dialog.
     */
    public void displayCustomerSearchDialog() {
        TRNSearchdialog = new Dialog(this);
        TRNSearchdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TRNSearchdialog.setContentView(R.layout.customer_search_dialog);
        TRNSearchdialog.setCancelable(false);
        TRNSearchdialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.white)));
        TRNSearchdialog.show();
        customerSearchET = (EditText) TRNSearchdialog
                .findViewById(R.id.customer_search_id);
        customerSearchSubmitBtn = (Button) TRNSearchdialog
                .findViewById(R.id.cust_submitId);
        customerSearchCancelBtn = (Button) TRNSearchdialog
                .findViewById(R.id.cust_cancelId);
        customerSearchSubmitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String TRNSearchString = customerSearchET.getText().toString();
                if (TRNSearchString == null || TRNSearchString.isEmpty()) {
                    customerSearchET.setError("Please enter valid input");
                } else if (isOnlyAlpha(TRNSearchString) || isOnlyNumber(TRNSearchString)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        if (TRNSearchString.isEmpty()) {

                            customerSearchET.setError("Invalid input");
                        } else {
                            jsonObject.put("SearchKeyword", TRNSearchString);
                            jsonObject.put("CustomerType", "Existing");

                        }
                        ServerAPIWrapper.searchExistingCustomer(context,
                                jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    customerSearchET.setError("Please enter valid input");
                }
            }

        });

        customerSearchCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TRNSearchdialog.dismiss();
            }
        });
    }

    /**
     * Lists search results in single-choice mode. Tapping a row ticks its radio button, copies
     * that customer into the personal fields and closes the dialog.
     */
    private void showTRNSearchResultDialog(List<TRNSearchResult> resultList) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(
                context);
        AlertDialog dialog = builderSingle.create();
        dialog.setTitle("Search Result");
        dialog.setCancelable(true);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View customView = inflater.inflate(R.layout.trn_search_result_dialog, null);
        trnListView = (ListView) customView.findViewById(R.id.trn_list_id);
        TRNSearchListViewAdapter adapter = new TRNSearchListViewAdapter(
                getApplicationContext(), resultList);

        trnListView.setAdapter(adapter);
        // 1 is ListView.CHOICE_MODE_SINGLE.
        trnListView.setChoiceMode(1);
        dialog.setView(customView);
        dialog.show();
        trnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LinearLayout layout = (LinearLayout) view;
                RadioButton radioButton = (RadioButton) layout
                        .findViewById(R.id.radio_btn);
                radioButton.setChecked(true);
                TRNSearchResult resutlt = (TRNSearchResult) parent
                        .getItemAtPosition(position);
                populateResultInTextField(resutlt);
                dialog.dismiss();
            }
        });

    }

    /**
     * Blanks the five personal fields that a search fills. Every EditText in the list must carry a
     * tag, because getTag().toString() is called on each one.
     */
    public void clearTemplateData() {
        int size = pDetailsdynamicViewList.size();

        for (int i = 0; i < size; i++) {
            Object obj = pDetailsdynamicViewList.get(i);
            if (obj instanceof EditText) {
                EditText editText = (EditText) obj;
                if (editText.getTag().toString().equals("trn")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("firstName")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("lastName")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("dateOfBirth")) {
                    editText.setText("");
                }
                if (editText.getTag().toString().equals("mobileNumber")) {
                    editText.setText("");
                }
            }
        }

    }

    /**
     * Copies a search result into the personal fields by tag, clearing each field's error mark
     * first so old validation messages disappear. Only TRN, names, date of birth and mobile number
     * are matched; other fields keep their text.
     */
    private void populateResultInTextField(TRNSearchResult resutlt) {
        int size = pDetailsdynamicViewList.size();

        for (int i = 0; i < size; i++) {
            Object obj = pDetailsdynamicViewList.get(i);
            if (obj instanceof EditText) {
                EditText editText = (EditText) obj;
                editText.setError(null);
                if (editText.getTag().toString().equals("trn")) {
                    editText.setText(resutlt.getTrn());
                }
                if (editText.getTag().toString().equals("firstName")) {
                    editText.setText(resutlt.getFirstName());
                }
                if (editText.getTag().toString().equals("lastName")) {
                    editText.setText(resutlt.getLastName());
                }
                if (editText.getTag().toString().equals("dateOfBirth")) {
                	editText.setText(resutlt.getDateofBirth());
                }
                if (editText.getTag().toString().equals("mobileNumber")) {
                    editText.setText(resutlt.getMobileNumber());
                }

            }
        }
    }

    /**
     * Fills the customer type spinner from the customer_arrays resource with a placeholder in
     * front. The plain ArrayAdapter is set first and then replaced by the custom adapter; if the
     * custom one fails, the plain one stays.
     */
    private void loadCustomerType() {
        List<String> custType = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.customer_arrays)));

        custType.add(0, "-- Customer Type --");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this.getApplicationContext(),
                android.R.layout.simple_spinner_item, custType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customerTypeSpinner.setAdapter(adapter);
        customerTypeSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        try {
            CustomerTypeSpinnerAdapter spinnerAdapter = new CustomerTypeSpinnerAdapter(
                    context, custType);
            customerTypeSpinner.setAdapter(spinnerAdapter);
            customerTypeSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        } catch (Exception e) {
            Log.e("Add Leads-1", "Error while extracting data from shared pref", e);
        }

        String custTypeSelectedItem = (String) customerTypeSpinner.getSelectedItem();
    }

    /**
     * Builds the business credit history request from the TRN, company type and trade name fields
     * found by tag in the form. A missing view or the placeholder type becomes "", so all three
     * values are always strings.
     */
    private String getCreditHistoryJsonB2b() {
        String companyTypeString = "";
        String tradeNameString = "";
        CreditHistoryB2bRequestModel creditHistoryB2bRequestModel = new CreditHistoryB2bRequestModel();

        try {
            trnString = ((EditText) parentLayout.findViewWithTag("tRN"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            trnString = "";
        }

        try {
            Spinner companyTypeSpinner = (Spinner) parentLayout.findViewWithTag("typeOfCompany");
            Options selectedOption = (Options) companyTypeSpinner.getSelectedItem();

            // The placeholder is matched as "Please Select " with a trailing space, ignoring case.
            if (!selectedOption.getValue().equalsIgnoreCase("Please Select ")) {
                companyTypeString = selectedOption.getValue();
            } else {
                companyTypeString = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            companyTypeString = "";
        }

        try {

            tradeNameString = ((EditText) parentLayout.findViewWithTag("nameOfCompany")).getText().toString();

        } catch (Exception e) {
            e.printStackTrace();

        }
        creditHistoryB2bRequestModel.setTRN(trnString);
        creditHistoryB2bRequestModel.setCompanyType(companyTypeString);
        creditHistoryB2bRequestModel.setTradeName(tradeNameString);
        Gson gson = new Gson();
        return gson.toJson(creditHistoryB2bRequestModel);
    }

    /**
     * Builds the consumer request: names and TRN from the form, with document number and issue
     * date sent empty. Date of birth is read into dateOfBirthString.
     */
    private String getCreditHistoryJson() {
        try {
            firstNameString = ((EditText) parentLayout.findViewWithTag("firstName"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            firstNameString = "";
        }
        try {
            lastNameString = ((EditText) parentLayout.findViewWithTag("lastName"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            lastNameString = "";
        }
        try {
            trnString = ((EditText) parentLayout.findViewWithTag("tRN"))
                    .getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            trnString = "";
        }

        try {
            dateOfBirthString = ((EditText) parentLayout
                    .findViewWithTag("dateOfBirth")).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            dateOfBirthString = "";
        }

        CreditHistory creditHistory = new CreditHistory();
        creditHistory.setDocIssueDate("");
        creditHistory.setDocNumber("");
        creditHistory.setFirstName(firstNameString);
        creditHistory.setLastName(lastNameString);
        creditHistory.setTRN(trnString);

        Gson gson = new Gson();

        return gson.toJson(creditHistory);
    }

    /**
     * Loads the stored lead summary JSON, or "" when none is stored, into levelData.
     */
    private void getDataFromViewLead() {
        SharedPreferences sharedpreferences = getSharedPreferences(
                "myleadsummary", MODE_PRIVATE);
        levelData = sharedpreferences.getString("myleadsummarydata", "");
    }

    protected void saveDataInLocalDb() {

        System.out.println("online process");

        sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        // DELETE LEAD ID
        dao.deleteLeadDetails(HomeActivity.autoGeneratedLeadId);

        fields = new ArrayList<>();

        // These keys hold ids despite their names; the sub-product listener writes them.
        String subProductName = sharedpreferences.getString("subproductName", "");

        String productName = sharedpreferences.getString("productName", "");

        Field productID = new Field();
        productID.setLeadId(HomeActivity.autoGeneratedLeadId);
        productID.setFieldName("productId");
        productID.setFieldValue(productName);
        productID.setFieldGroupId(null);
        productID.setFieldHasCollectionId(0);
        productID.setIsAutoGeneratedId(1);
        fields.add(productID);

        Field subProductID = new Field();
        subProductID.setLeadId(HomeActivity.autoGeneratedLeadId);
        subProductID.setFieldName("subProductId");
        subProductID.setFieldValue(subProductName);
        subProductID.setFieldGroupId(null);
        subProductID.setFieldHasCollectionId(0);
        subProductID.setIsAutoGeneratedId(1);
        fields.add(subProductID);

        Field trackingStateID = new Field();
        trackingStateID.setLeadId(HomeActivity.autoGeneratedLeadId);
        trackingStateID.setFieldName("trackingState");
        trackingStateID.setFieldValue("Added");
        trackingStateID.setFieldGroupId(null);
        trackingStateID.setFieldHasCollectionId(0);
        trackingStateID.setIsAutoGeneratedId(1);
        fields.add(trackingStateID);

        Field Id = new Field();
        Id.setLeadId(HomeActivity.autoGeneratedLeadId);
        Id.setFieldName("Id");
        Id.setFieldValue("");
        Id.setFieldGroupId(null);
        Id.setFieldHasCollectionId(0);
        Id.setIsAutoGeneratedId(1);
        fields.add(Id);

        for (CustomField obj : dynamicCustFieldList) {
            Field field = new Field();

            String data = "";
            try {
                data = sharedpreferences.getString(obj.getLabelId(), "");
                if (data
                        .matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {

                    // convert the dd-MM-yyyy date
                    data = DateHelper.dateFormater(data);
                }
            } catch (Exception e1) {
                Log.e("Add Leads-1", e1.getMessage());
            }

            field.setLeadId(HomeActivity.autoGeneratedLeadId);
            field.setFieldName(obj.getLabelId());
            field.setFieldValue(data);
            field.setFieldGroupId(obj.getGroupId());
            field.setFieldHasCollectionId(obj.isHasCollectionId() ? 1
                    : 0);
            field.setIsAutoGeneratedId(1);
            fields.add(field);
        }
        EcollectDAO.leadIds.add(HomeActivity.autoGeneratedLeadId);
        dao.storeLeadDetails(fields, HomeActivity.autoGeneratedLeadId);

        for (DocumentPojo pojo : documentPojos) {
            dao.storeLeadDocuments(pojo, HomeActivity.autoGeneratedLeadId);
        }

        Toast.makeText(context, "Lead data saved successfully", Toast.LENGTH_LONG).show();
    }

	/**
	 * Builds leadData from the saved summary plus every form value in LevelData, reformatting
	 * dd-MM-yyyy dates, and also sets productId. The result stays in jsonObject; no Field rows are
	 * made here.
	 */
	private void createJsonObject() {

		SharedPreferences sharedpreferences = getSharedPreferences(
				"LevelData",
				Activity.MODE_PRIVATE);
		jsonObject = new JSONObject();
		getDataFromViewLead();
		JSONObject leadDataJSONObject = null;
		try {
			jsonObject = new JSONObject(levelData);
			leadDataJSONObject = jsonObject.getJSONObject("leadData");
			leadDataJSONObject.put("branchPreferenceId", "1");
			leadDataJSONObject.put("productId", productId);
		} catch (JSONException e) {
			Log.e("Add Leads-1", "Error while convert JSON to Object", e);
		}
		for (CustomField cf : dynamicCustFieldList) {
			try {
				String text = sharedpreferences.getString(
						cf.getLabelId(), "");
				if(text.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])"))
				{
					SaveDataHelper.createJsonObject(cf.getLabelId(), DateHelper.dateFormater(text), cf, leadDataJSONObject);
				}
				else
				{
					SaveDataHelper.createJsonObject(cf.getLabelId(), text, cf, leadDataJSONObject);
				}
			} catch (Exception e) {
				Log.e("Add Leads-1", e.getMessage());
			}
		}
	}

	private void deleteNullObjects() {
		// The iterator's remove lets entries be dropped while walking the list.
		Iterator<DocumentPojo> it = documentPojos.iterator();
		while (it.hasNext()) {
			if (it.next().getFile() == null) {
				it.remove();
			}
		}
	}

	/**
	 * Reads the upload fields from UmeedLevelSeparateHelper, not from preferences, and rebuilds
	 * documentPojos with one entry per field. Files are not set here.
	 */
	private void getListOfDocumentsFromPrefs() {
		// Cleared first, so a second call discards files attached earlier.
		documentPojos.clear();
		try {
			List<CustomField> auditedddfile = UmeedLevelSeparateHelper.customFieldUploadMedia;
			DocumentPojo dcmPojo;
			for (int i = 0; i < auditedddfile.size(); i++) {
				dcmPojo = new DocumentPojo();
				dcmPojo.setProfileIdentificationTypeName(auditedddfile.get(i)
						.getLabelName());
				dcmPojo.setProfileIdentificationTypeId(auditedddfile.get(i)
						.getLabelId());
				Log.d("Add Leads-1",
						"uploadDocs:::" + auditedddfile.get(i).toString());
				Log.d("Add Leads-1",
						"uploadDocs:::" + auditedddfile.get(i).isRequired());
				documentPojos.add(dcmPojo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends jsonObject: a revisited lead gets the static id added and is edited; a new lead is
	 * added and its text kept in level1Json. The ADD_LEAD and EDIT_LEAD_UMEED success handlers
	 * both open the OTP dialog.
	 */
	protected void callToServerForOtp() {
		if (AddLeadLevelOneDynamicActivity.isVisted) {
			if (AddLeadLevelOneDynamicActivity.leadIDStatic != null) {
				try {
					jsonObject.put("id",
							AddLeadLevelOneDynamicActivity.leadIDStatic);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Log.d("Add Leads-1", "jsonObject UplDoc: " + jsonObject.toString());
			ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString());
		} else {
			level1Json = jsonObject.toString();
			ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this,
					jsonObject.toString());
		}
	}

	/**
	 * Puts the products into the spinner and restores the saved product position. When the
	 * position passed in differs from selectedProductPosition, all LevelData is wiped first.
	 * Outside the contact screen it then saves the group and product positions and the product id.
	 * The adapter reads the proList field, not the parameter; both callers pass that field.
	 */
	@SuppressLint("NewApi")
	private void loadProductData(List<Product> proList, int selectedPosition) {
		sharedpreferences = getSharedPreferences("LevelData",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		if (!viewContact.equalsIgnoreCase("true")) {
			if (AddLeadLevelOneDynamicActivity.selectedProductPosition != selectedPosition) {
				AddLeadLevelOneDynamicActivity.selectedProductPosition = selectedPosition;
				editor.clear();
				editor.commit();
			}
		}
		if (proList != null) {
			try {
				ProductSpinnerAdapter proAdapter = new ProductSpinnerAdapter(
						context, this.proList);
				productSpinner.setAdapter(proAdapter);
				productSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				productSpinner.setSelection(sharedpreferences.getInt(
						"productPosition", 0));
			} catch (Exception e) {
				Log.e("Add Leads-1",
						"Error while extracting data from shared pref", e);
			}

			if (!viewContact.equalsIgnoreCase("true")) {
				editor.putInt("productGroupPosition",
						productGroupSpinner.getSelectedItemPosition());
				editor.putInt("productPosition",
						productSpinner.getSelectedItemPosition());
				final Product proObj = (Product) productSpinner
						.getSelectedItem();
				if (proObj != null) {
					editor.putString("productName", proObj.getId());
				}
				editor.commit();
			}
		}
	}

	/**
	 * Same as loadProductData for the sub-product spinner. It shares selectedProductPosition, so a
	 * sub-product load with a different position also wipes LevelData. The adapter reads the
	 * subProList field.
	 */
	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subProList,
			int selectedPosition) {
		sharedpreferences = getSharedPreferences("LevelData",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		if (!viewContact.equalsIgnoreCase("true")) {
			if (AddLeadLevelOneDynamicActivity.selectedProductPosition != selectedPosition) {
				AddLeadLevelOneDynamicActivity.selectedProductPosition = selectedPosition;
				editor.clear();
				editor.commit();
			}
		}
		if (subProList != null) {
			try {
				SubProductSpinnerAdapter proAdapter = new SubProductSpinnerAdapter(
						context, this.subProList);
				subProductSpinner.setAdapter(proAdapter);
				subProductSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				subProductSpinner.setSelection(sharedpreferences.getInt(
						"subProductPosition", 0));
			} catch (Exception e) {
				Log.e("Add Leads-1",
						"Error while extracting data from shared pref", e);
			}

			if (!viewContact.equalsIgnoreCase("true")) {
				editor.putInt("productPosition",
						productSpinner.getSelectedItemPosition());
				editor.putInt("subProductPosition",
						subProductSpinner.getSelectedItemPosition());
				final SubProduct subProObj = (SubProduct) subProductSpinner
						.getSelectedItem();
				if (subProObj != null) {
					editor.putString("subproductName", subProObj.getId());
				}
				editor.commit();
			}
		}
	}

	/**
	 * Chains the checks and stops at the first failure: product, sub-product, required fields,
	 * then validateData with true and then with false over the whole form.
	 */
	protected boolean validate() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, parentLayout,
						dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, parentLayout,
								dynamicTextViewList, dynamicViewList,
								dynamicCustFieldList, getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Same chain over the personal section's layout and lists.
	 */
	protected boolean validateBasicDetails() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, personalDetailsLayout,
						personalDetailsTextViewList, pDetailsdynamicViewList,
						pDetailsdynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, personalDetailsLayout,
							personalDetailsTextViewList,
							pDetailsdynamicViewList,
							pDetailsdynamicCustFieldList, getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, personalDetailsLayout,
								personalDetailsTextViewList,
								pDetailsdynamicViewList,
								pDetailsdynamicCustFieldList,
								getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Same chain over the decision-review section.
	 */
	protected boolean validateDecisionReviewDetails() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, decisionReviewLayout,
						decisionReviewDetailsTVList, decisionReviewViewList,
						decisionDetailsdynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, decisionReviewLayout,
							decisionReviewDetailsTVList,
							decisionReviewViewList,
							decisionDetailsdynamicCustFieldList, getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, decisionReviewLayout,
								decisionReviewDetailsTVList,
								decisionReviewViewList,
								decisionDetailsdynamicCustFieldList,
								getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Same chain over the other-details section.
	 */
	protected boolean validateOtherPersonalDetails() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, otherPDetailsLayout,
						otherpersonalDetailsTVList, otherPersonalDetailsViewList,
						otherPDetailsdynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, otherPDetailsLayout,
							otherpersonalDetailsTVList,
							otherPersonalDetailsViewList,
							otherPDetailsdynamicCustFieldList,
							getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, otherPDetailsLayout,
								otherpersonalDetailsTVList,
								otherPersonalDetailsViewList,
								otherPDetailsdynamicCustFieldList,
								getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Builds the whole level form from cached master JSON. Each array item becomes a TemplateData,
	 * the helper creates the views, and this screen takes the helper's lists as its own, so both
	 * share the same list objects. Values saved in LevelData are then put back into the views.
	 */
	private void createUIInOffline(String levelData) {
		// A new list is assigned, so any reference to the old static list keeps the old contents.
		masterListLevel1 = new ArrayList<TemplateData>();
		TemplateData tempGrp1 = null;
		JSONArray jsonArray;
		try {
			Log.i("Add Leads-1", "L1");
			Gson gsonObj = new Gson();
			jsonArray = new JSONArray(levelData);
			for (int i = 0; i < jsonArray.length(); i++) {
				tempGrp1 = gsonObj.fromJson(jsonArray.get(i).toString(),
						TemplateData.class);
				masterListLevel1.add(tempGrp1);
			}
		} catch (JSONException e1) {
			Log.e("Add Leads-1", "Error while convert Object to JSON", e1);
		}

		// Create and separate all views of the level-one templates
		UmeedLevelSeparateHelper.createViews(masterListLevel1, context,mListner);

		// These are the helper's list objects, not copies. getTemplateFromServer puts them back
		// after splitting the sections.
		dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
		dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
		dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel1;
		if (AddLeadLevelOneDynamicActivity.masterListLevel1.isEmpty()) {
			parentLayout.setVisibility(View.GONE);
		} else {
			parentLayout.setVisibility(View.VISIBLE);
		}
		DynamicViewHelper.creatingDynamicViews("Add Leads-1", context,
				parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList,mListner);

		DataInitializerHelper.setDataToView(sharedpreferences, levelData,
				context, parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList, productSpinner, "addleads");
	}

	/**
	 * Position 0 is the placeholder in each product spinner, so it means nothing was chosen.
	 */
	private boolean validateProduct() {
		if (productSpinner.getSelectedItemPosition() == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "Add Leads-1",
					"Please select the Product name");
			return false;
		}
		return true;
	}

	private boolean validateProductGroup() {
		if (productGroupSpinner.getSelectedItemPosition() == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "Add Leads-1",
					"Please select the Product Group name");
			return false;
		}
		return true;
	}

	private boolean validateSubProduct() {
		if (subProductSpinner.getSelectedItemPosition() == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "Add Leads-1",
					"Please select the Sub Product name");
			return false;
		}
		return true;
	}

	/**
	 * Shows a bitmap as the background of a dialog that only the close button dismisses; touches
	 * outside do not.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap b) {
		final Dialog dialog = new Dialog(AddLeadLevelOneDynamicActivity.this);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);

		ImageView documentImageView = (ImageView) dialog
				.findViewById(R.id.documentImageView);
		BitmapDrawable obj = new BitmapDrawable(getResources(), b);
		documentImageView.setBackground(obj);

		dialog.show();
		Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}
		});
	}

	/**
	 * Bitmap downloads are only logged.
	 */
	@Override
	public void onFileRequestCompleted(String requestProductID,
			Bitmap fileBitmap, int responseCode) {
		System.out.println("Bitmap onFileRequestCompleted called ");
	}

	/**
	 * Handles a downloaded file. A 200 or 201 with a file shows the credit report block with the
	 * saved location; code 0 is ignored and other codes alert. A file whose request id does not
	 * start with the amortization download path counts as a credit report.
	 */
	@Override
	public void onFileRequestCompleted(String requestProductID, File file,
			int responseCode) {

		System.out.println("onFileRequestCompleted " + requestProductID);
		if (responseCode != 0) {
			if (responseCode == 200
					|| responseCode == 201) {
				if (file != null) {
					pdfFile = file;

					creditReportViewSwitcher.setVisibility(View.VISIBLE);
					creditReportDateTV.setText(DateHelper.currentDate()
							+ "Files are available at this location : "
							+ Environment.getExternalStorageDirectory()
							+ "/lascopdf/" + pdfFile.getName());
					creditReportLayout.setVisibility(View.VISIBLE);
					// The {fileName} token is removed from the amortization path template, leaving
					// its fixed prefix. A request id starting with that prefix is an amortization
					// file and leaves the flag as it was.
					isValidCreditScore |= !requestProductID.startsWith(E2EConstants.DOWNLOAD_FILE_AMORTIZATION.replace("{fileName}", ""));
					// The proceed button is enabled only once a credit report (not an amortization
					// schedule) has arrived and consent is already checked.
					if (userConsentCheckBox.isChecked() && isValidCreditScore) {
						proceedButton.setAlpha(1.0f);
						proceedButton.setEnabled(true);
					}

				} else
					Log.e("*****",
							"****************************Empty bitmap*****************");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Add Leads-1", responseCode
								+ "Failed to fetch id proof document from server.");
			}
		}
	}

    /**
     * Single entry point for server replies. The tag picks the handler, and several tests use
     * contains, so the order of tests matters wherever one tag could contain another. A 401 for
     * any request goes to the session timeout dialog and reaches no handler. The city test at the
     * end is separate, so a city reply also passes through the chain above.
     */
    @Override
    public void onTaskCompleted(String requestTag, String responseBody,
                                int statusCode) {
        jsonObject = new JSONObject();
        if (statusCode == 401) {
            CommonHelper.sessionTimeoutDialog(this);
        } else if (requestTag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.POST_ADDLEAD_DATA)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // On success the returned id, stripped of quotes, is saved in LevelData, in leadId
                // and in the static id, and the OTP dialog opens. Example: a body of "42" in
                // quotes becomes 42. Local copies under the generated id are deleted now that the
                // server has the lead.
                sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                documentPojos.clear();
                listDoc.clear();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Deleted Lead from Local Storage if Existed
                dao.deleteLeadDetails(HomeActivity.autoGeneratedLeadId);
                EcollectDAO.leadIds.remove(HomeActivity.autoGeneratedLeadId);

                // save Lead Id in local Prefs for Future Pages
                editor.putString("id", responseBody.toString().replace("\"", ""));

                leadId = responseBody.toString().replace("\"", "");
                leadIDStatic = leadId;
                editor.commit();
                alert_dialog();
            } else if (statusCode == 400) {
                try {
                    // A 400 body carries a message and a modelState map from field to error array.
                    // The first error of each field is listed, sorted by field name through the
                    // TreeMap.
                    TreeMap<String, String> errorTree = new TreeMap<String, String>();
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        String message = jsonObject1.getString("message");
                        JSONObject jsonObjectModelState = jsonObject1.getJSONObject("modelState");
                        Iterator key = jsonObjectModelState.keys();
                        while (key.hasNext()) {
                            String keyValue = (String) key.next();
                            try {
                                JSONArray jsonArray = jsonObjectModelState.getJSONArray(keyValue);
                                Object value = jsonArray.get(0).toString();
                                errorTree.put(keyValue, value.toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String errorString = "One/more mandatory fields has an error\n";
                    for (String e : errorTree.keySet()) {
                        String string = errorTree.get(e);
                        errorString += "\n* " + string;
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "" + errorString);
                    }
                } catch (Exception e1) {
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "\n Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.VERIFY_OTP)) {
            // A success whose isOTPVerified is anything but "false" closes the OTP dialog, marks
            // the lead verified and starts the duplicate check; "false" keeps the dialog open for
            // another try.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "TAG", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                if (responseBody != null && !responseBody.equalsIgnoreCase("")) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        String message = jsonObject1.getString("isOTPVerified");
                        if (!message.equalsIgnoreCase("false")) {
                            dialogOTP.dismiss();
                            Toast toast = Toast.makeText(context, "OTP verified successfully", Toast.LENGTH_LONG);
                            toast.show();
                            getDedudeCheck();
                            isOTPVerified = true;
                        } else {
                            Toast toast = Toast.makeText(context, "Please enter correct OTP", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (statusCode == 400) {
                Toast toast = Toast.makeText(context, "Invalid OTP", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // Caches the document type list, replaces documentPojos with it, saves the form to
                // LevelData and opens the upload screen at level one.
                SharedPreferences listOfDocSharedPrefs = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = listOfDocSharedPrefs.edit();
                editor.putString("listOfDocuments", responseBody);
                editor.commit();
                documentPojos = new ArrayList<DocumentPojo>();
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo documentPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(documentPojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
                        dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
                Intent uploadDocIntent = new Intent(context, UploadDocumentsE2EActivity.class);
                E2EHelper.LEVEL_INDICATOR = 1;
                uploadDocIntent.putExtra("LEVEL", 1);
                startActivity(uploadDocIntent);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)) {
            getDataForBusinessType(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.CALCULATE_DEDUDE_CHECK)) {
            // A body mentioning "trn" is taken as a list of matches and shown for review.
            // Otherwise the status is set from the pre-approval result and the lead is reloaded,
            // which leads on to level two. The approved status is used only when the TDSR status
            // reads "Approve"; with no TDSR reply it is the declined one.
            Log.e("depude result", responseBody);
            if (responseBody.contains("trn")) {
                showCustomDialogMatching(responseBody);
            } else {
                otpStatus = false;
                ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils.createJsonForUpdateLeadStatus(etxPreApproved != null && etxPreApproved.getText().toString().equalsIgnoreCase("Approve") ? getResources().getString(R.string.string_activity_PreliminaryPolicyCheckApproved) : getResources().getString(R.string.string_activity_PreliminaryPolicyCheckDeclined), "", "", DateHelper.currentDate(), "", leadIDStatic));
                ServerAPIWrapper.getLeadById(this, leadId);
            }
        } else if (requestTag.contains(E2EConstants.GET_VIEW_MYLEAD)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // Replaces the stored lead summary with the reply, records the lead id with it,
                // and empties the DocsCheck preferences.
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }
                SharedPreferences myLeadSummary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myLeadSummary.edit();
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", responseBody);
                editor.putString("leadid", leadId);
                editor.commit();
                SharedPreferences docsCheck = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = docsCheck.edit();
                editor4.clear();
                editor4.commit();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.UPDATE_LEAD)) {
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // On success the form is removed and isVisted set, so the next onCreate reloads
                // this lead. levelName "Level 2" or "level3" then opens that screen; any other
                // value stays here.
                parentLayout.removeAllViewsInLayout();

                E2EConstants.LEVEL_INDICATOR = 1;
                isVisted = true;
                // Deleted Lead from Local Storage if Existed
                dao.deleteLeadDetails(HomeActivity.autoGeneratedLeadId);
                if (levelName.equals("Level 2")) {
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent mainIntent = new Intent(context, AddLeadLevelTwoDynamicPocActivity.class);
                    startActivity(mainIntent);
                } else if (levelName.equals("level3")) {
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent mainIntent = new Intent(context, AddLeadLevelThreeDynamicActivity.class);
                    startActivity(mainIntent);
                }

            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e("Add Leads-1", "Error while convert JSON to Object", e);
                }
            } else if (statusCode == 400) {
                try {
                    TreeMap<String, String> errorTree = new TreeMap<String, String>();
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        String message = jsonObject1.getString("message");
                        JSONObject jsonObjectModelState = jsonObject1.getJSONObject("modelState");
                        Iterator key = jsonObjectModelState.keys();
                        while (key.hasNext()) {
                            String keyValue = (String) key.next();
                            try {
                                JSONArray jsonArray = jsonObjectModelState.getJSONArray(keyValue);
                                Object value = jsonArray.get(0).toString();
                                errorTree.put(keyValue, value.toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String errorString = "One/more mandatory fields has an error\n";
                    for (String e : errorTree.keySet()) {
                        String string = errorTree.get(e);
                        errorString += "\n* " + string;
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "" + errorString);
                    }
                } catch (Exception e1) {
                }

            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {
            getValuesForConfortableLoantenure(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.UPDATE_LEAD_ID)) {
            getUpdateLeadIdResponse(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(requestTag, responseBody, statusCode);
        } else if (requestTag.contains(E2EConstants.CALCULATE_DEPUDE)) {
            // After the duplicate details are accepted with 200, the status is set from the
            // pre-approval result, feedback is recorded and the lead is reloaded; any other code
            // only shows a toast.
            if (statusCode == 200) {
                otpStatus = false;
                ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils.createJsonForUpdateLeadStatus(etxPreApproved != null && etxPreApproved.getText().toString().equalsIgnoreCase("Approve") ? getResources().getString(R.string.string_activity_PreliminaryPolicyCheckApproved) : getResources().getString(R.string.string_activity_PreliminaryPolicyCheckDeclined), "", "", DateHelper.currentDate(), "", leadIDStatic));
                ServerAPIWrapper.updateLeadFeedBack(this, AppUtils.createJsonForUpdateLeadStatus(leadId, "Lead Updated in Level 1"));
                ServerAPIWrapper.getLeadById(this, leadId);
            } else {
                Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Depude Issue from server", Toast.LENGTH_SHORT).show();
            }
        } else if (requestTag.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Products and sub-products share one request tag, so the isProduct and isSubProduct
            // flags set before the request decide which spinner the reply fills. Each loader
            // clears its own flag.
            try {
                if (isProduct) {
                    loadCategoryProductData(requestTag, responseBody, statusCode);
                } else if (isSubProduct) {
                    loadCategorySubProductData(requestTag, responseBody, statusCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_TRN)) {
            Log.i("Response TRN", responseBody);

        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_TRN_B2B)) {
            Log.i("Response TRN", responseBody);

        } else if (requestTag.contains(E2EConstants.ADD_LEAD)) {
            // A draft success reads the id from "message" and the display id from "customId", then
            // opens home without finishing this screen. A draft 400 only shows a toast. Every
            // other case goes to addLeadFlowMethod.
            if (saveAsDraft && statusCode == 200) {
                if (responseBody != null && !responseBody.equalsIgnoreCase("")) {
                    String custId = "";
                    try {
                        JSONObject jsonObject1 = new JSONObject(responseBody);
                        String id = jsonObject1.getString("message");
                        leadId = id;
                        leadIDStatic = id;
                        custId = jsonObject1.getString("customId");
                        Toast toast = Toast.makeText(context, "Lead has been submitted successfully. " + custId, Toast.LENGTH_SHORT);
                        toast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(this, HomeActivity.class));

                }
            } else if (saveAsDraft && statusCode == 400) {
                Toast.makeText(this, "error while saving as draft", Toast.LENGTH_SHORT).show();
            } else {
                addLeadFlowMethod(requestTag, responseBody, statusCode);
            }
        } else if (requestTag.contains(E2EConstants.EDIT_LEAD_UMEED)) {

            editLeadFlowMethod(requestTag, responseBody, statusCode);

        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_CREDIT_HISTORY)) {
            getCreditHistoryMethod(requestTag, responseBody, statusCode, 0);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_CREDIT_HISTORY_B2B)) {
            getCreditHistoryMethod(requestTag, responseBody, statusCode, 1);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.GENERATE_BUSINESS_REPORT)) {
            generateReport(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            // The OTP resend uses the same status call, so its reply can only be told apart by
            // otpStatus; callers clear the flag before sending a status whose reply should be
            // processed.
            if (otpStatus) {
                Toast.makeText(AddLeadLevelOneDynamicActivity.this, "otp resent", Toast.LENGTH_SHORT).show();
            } else {
                uploadLeadStatusResponse(requestTag, responseBody, statusCode);
            }
        } else if (requestTag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            // On success the lead is saved into LevelData for the level-one fields, the
            // application number is shown, level1Json is stored as the summary with the static id,
            // and level two opens. If the body is not JSON, getString on the null object throws
            // inside the try, so level two does not open.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                System.out.println("GET_LEAD_BY_ID: " + responseBody.toString());
                SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);
                } catch (JSONException e) {
                    Log.e("Add Leads-1", "Error while convert JSON to Object", e);
                }
                Log.e("JSON OBJ", jsonObject + "");
                if (jsonObject != null) {
                    SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel1, jsonObject, context, "Add Leads-1");
                }

                try {
                    if (!fromSaveOPDButton) {
                        Toast.makeText(context, "Lead has been submitted successfully.", Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    CommonHelper.showToast(this, "Application ID No: " + jsonObject.getString("ApplicationNumber"));
                    fromSaveOPDButton = false;
                    SharedPreferences myLeadSummary = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = myLeadSummary.edit();
                    editor1.putString("myleadsummarydata", level1Json);
                    editor1.putString("leadid", leadIDStatic);
                    editor1.commit();
                    Intent mainIntent = new Intent(this, AddLeadLevelTwoDynamicPocActivity.class);
                    startActivity(mainIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                editor.commit();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            }

        } else if (requestTag.equalsIgnoreCase(E2EConstants.CANCELLATION_LEAD)) {
        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_TRN_SEARCH)) {

            trnSearchResult(requestTag, responseBody, statusCode);

        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_CONSUMER_CREDIT_SCORE)) {
            creditScoreResult(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.GET_BUSINESS_CREDIT_SCORE)) {
            creditScoreResult(requestTag, responseBody, statusCode);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.CALCULATE_PAYMENT_DETAIL)) {
            // A reply containing "processingFeeRate" is a result. The loan details layout is added
            // to the form only on the first one, guarded by paymentFlag, and its fields are then
            // filled.
            Log.e("resultt", "resulttt " + responseBody);
            if (responseBody.contains("processingFeeRate")) {
                if (paymentFlag) {
                    View view = View.inflate(this, R.layout.loan_details_layout, null);
                    parentLayout.addView(view);
                }
                getAllId(responseBody);
                paymentFlag = false;
            } else {
                Toast.makeText(this, "Please fill valid data", Toast.LENGTH_SHORT).show();
            }
        } else if (requestTag.equalsIgnoreCase(E2EConstants.CALCULATE_AMORTIZATION_SCHEDULE)) {
            // Each file in fileDetail is downloaded; onFileRequestCompleted recognises these by
            // their request id and does not count them as credit reports.
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                JSONArray jsonArray = jsonObject.getJSONArray("fileDetail");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String fileUrl = jsonObject1.getString("fileName");
                    ServerAPIWrapper.downloadAmortizationPdf(this, fileUrl, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("resultt", "resulttt " + responseBody);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.CALCULATE_TDSR)) {
            // A reply containing "tdsr" adds the TDSR layout once, guarded by tdsrFlag, and fills
            // it.
            Log.e("TDSR_RESULT", "resulttt " + responseBody);
            if (responseBody.contains("tdsr")) {
                if (tdsrFlag) {
                    View view = View.inflate(this, R.layout.tdsr_layout, null);
                    parentLayout.addView(view);
                }
                tdsrFlag = false;
                setDataToView(responseBody);

            } else {
                Toast.makeText(this, "Server error occur", Toast.LENGTH_SHORT).show();
            }
        }

        // City lookups are handled in addition to whichever branch above matched
        if (requestTag.contains(E2EConstants.GET_CITYS)) {
            extractDataFromCityJson(requestTag, responseBody, statusCode);
        }

    }

    /**
     * Binds the TDSR fields, which exist only after the TDSR layout has been inflated, and fills
     * them from the reply's tdsr, status and map values.
     */
    private void setDataToView(String result) {

            try {

                JSONObject jsonObject = new JSONObject(result);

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
     * Binds the loan detail fields and fills them from a payment reply. It must run after the loan
     * details layout is added, or findViewById returns null and the setters throw into the catch.
     * Raw maturity date, total, fee and APR strings are also kept for the amortization request.
     */
    private void getAllId(String result
    ) {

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


            JSONObject jsonObject = new JSONObject(result);

            // The interest type is always shown as add-on.
            etxIntrestType.setText("add-on");
            etxAddOnPerAnnum.setText(jsonObject.getString("addOnPerAnnum"));
            etxMaturityDate.setText(DateHelper.dateForTrip(jsonObject.getString("maturityDate")));
            matorityDate =jsonObject.getString("maturityDate");
            etxEquilantMonthly.setText(jsonObject.getString("periodAPR"));
            etxTotalAmountPaid.setCurrencyText(jsonObject.getString("totalAmount"));
            totalAmount=jsonObject.getString("totalAmount");
            etxProcessingAmount.setCurrencyText(jsonObject.getString("processingFeeAmount"));
            processingPaymentAmount =jsonObject.getString("processingFeeAmount");
            etxAPRrate.setText(jsonObject.getString("annualAPR"));
            annualApr = jsonObject.getString("annualAPR");

            // Optional values are filled only when present and not JSON null; isNull is true in
            // both cases.
            if (!jsonObject.isNull("totalInterestWithFee")) {
                etxintrestfees.setText(jsonObject.getString("totalInterestWithFee"));
            }
            if (!jsonObject.isNull("totalInterestWOFee")) {
                extWithoutFees.setCurrencyText(jsonObject.getString("totalInterestWOFee"));
            }
            if (!jsonObject.isNull("processingFeeRate")) {
                etxProcessingFeesRate.setCurrencyText(jsonObject.getString("processingFeeRate"));
            }

            // The bill of sale fee is always shown as 0.0.
            etxBillSale.setText("0.0");
            if (!jsonObject.isNull("periodPyment")) {
                etxMonthlyPaymentAmount.setCurrencyText(jsonObject.getString("periodPyment"));

            }
            // A result makes the amortization schedule available; resetData hides it again.
            btnAmortizationSchedule.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Parses the city list with a Gson TypeToken, because a generic List type cannot be named with
     * a class literal. Failures and non-success codes are only logged and leave cities as it was.
     */
    private void extractDataFromCityJson(String requestType, String result, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<City>>() {
                }.getType();


                cities = gson.fromJson(result, listType);
                Log.e("cityy", "" + cities.size());

            } catch (Exception e) {
                Log.e("Add Leads-1", e.getMessage());
            }
        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }

    /**
     * On success the array is parsed into results, the search dialog is closed and the results are
     * listed. A body that is not a JSON array leaves no results and shows an error instead.
     */
    private void trnSearchResult(String requestType, String result, int responseCode) {
        System.out.println("TRNSearch: " + result);
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {

            Gson gson = new Gson();
            TRNSearchResult[] trnList = null;

            JSONArray array = null;
            try {
                array = new JSONArray(result);
                trnList = gson.fromJson(array.toString(), TRNSearchResult[].class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // close Dialg
            TRNSearchdialog.dismiss();
            // Display TRN LIST's
            if (trnList != null) {
                showTRNSearchResultDialog(Arrays.asList(trnList));
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
            }

        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Handles both consumer and business score replies. Rating and scoreCardRating are shown and
     * saved in LevelData. An accepting rating enables the report button only if consent is already
     * ticked, and a reject disables the report button and Proceed. Consumers accept Accept, S/D &
     * Guarantor or APPROVE LOAN; business accepts Accept or Refer.
     */
    private void creditScoreResult(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            String score = "";
            String creditStatus = "";

            try {
                System.out.println("result.toString(): " + result);
                // Every backslash is stripped, so a body with escaped quotes parses as a plain
                // object.
                result = result.replaceAll("\\\\", "");
                JSONObject jsonObject = new JSONObject(result);
                score = jsonObject.getString("rating");
                creditScoreTV.setText(score);

                creditStatus = jsonObject.getString("scoreCardRating");
                creditResultText.setText(creditStatus);

                if(isConsumerGroup){
                    if (creditStatus.equalsIgnoreCase("Accept") || creditStatus.equalsIgnoreCase("S/D & Guarantor")
                            || creditStatus.equalsIgnoreCase("APPROVE LOAN")) {

                        if (userConsentCheckBox.isChecked()) {
                            generateCRIFReportButton.setEnabled(true);
                        }
                    } else if (creditStatus.equalsIgnoreCase("REJECT")) {

                        generateCRIFReportButton.setEnabled(false);
                        proceedButton.setEnabled(false);
                    }

                }else if(isBusinessGroup){


                    if (creditStatus.equalsIgnoreCase("Accept") || creditStatus.equalsIgnoreCase("Refer")) {

                        if (userConsentCheckBox.isChecked()) {
                            generateCRIFReportButton.setEnabled(true);
                        }
                    } else if (creditStatus.equalsIgnoreCase("REJECT")) {

                        generateCRIFReportButton.setEnabled(false);
                        proceedButton.setEnabled(false);
                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Saved even when parsing failed, in which case both values are empty strings.
            SharedPreferences sharedPreferences = getSharedPreferences("LevelData", 0); // 0 - for private mode
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("rating", score);
            editor.putString("scoreCardRating", creditStatus);
            editor.commit();
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Only reports failures; a success needs no action.
     */
    private void getUpdateLeadIdResponse(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * After a successful cancellation both lead ids are reset, LevelData, the form and
     * masterListLevel1 are cleared, and the home screen opens.
     */
    private void cancellationLeadCallback(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            // reset data value to null
            leadIDStatic = "";
            leadId = "";

            sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.clear();
            editor.commit();

            parentLayout.removeAllViewsInLayout();
            masterListLevel1.clear();
            startActivity(new Intent(context, HomeActivity.class));
            finish();
        } else {
            Log.e("Home activity", "" + responseCode);
        }
    }


    /**
     * On success, backslashes are stripped, the report file name is read and the file downloaded;
     * onFileRequestCompleted then shows it and can enable Proceed.
     */
    private void generateReport(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            try {
                System.out.println("result.toString(): " + result);
                result = result.replaceAll("\\\\", "");

                JSONObject jsonObject = new JSONObject(result);

                String score = jsonObject.getString("score");
                reportfileName = jsonObject.getString("filename");
                if (reportfileName != null && !reportfileName.isEmpty()){
                    ServerAPIWrapper.downloadPDF(AddLeadLevelOneDynamicActivity.this, reportfileName, "");

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (responseCode == 400) {
            // a bad request is not reported to the user
        } else if (responseCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * After a document upload succeeds, the upload screen's all-uploaded flag is reset and the
     * lead is marked logged in.
     */
    private void postUploadDocs(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            Log.d(" ", "UploadDocumentsE2EActivity.isAllFileUploaded " + UploadDocumentsE2EActivity.isAllFileUploaded);
            UploadDocumentsE2EActivity.isAllFileUploaded = false;
            String status = getResources().getString(R.string.string_activity_my_queue_loggedIn);
            otpStatus = false;
            ServerAPIWrapper.updateLeadStatus(this, AppUtils.createJsonForUpdateLeadStatus(
                    status, "", "", DateHelper.currentDate(), "", leadIDStatic));
        } else if (responseCode == 400) {
            try {
                TreeMap<String, String> mandatoryErrTreeMap = new TreeMap<>();
                String message = "";
                try {
                    JSONObject resultJsonObject = new JSONObject(result);

                    message = resultJsonObject.getString("message");
                    JSONObject modelStateJsonObject = resultJsonObject.getJSONObject("modelState");

                    Iterator<String> keyIterator = modelStateJsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        try {
                            Object value = modelStateJsonObject.getJSONArray(key).get(0);
                            mandatoryErrTreeMap.put(key, value.toString());
                        } catch (JSONException je) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The body's message is replaced by a fixed heading, so only the field errors are
                // listed under it.
                message = "One/more mandatory fields has an error\n";
                for (String key : mandatoryErrTreeMap.keySet()) {
                    message += "\n* " + mandatoryErrTreeMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            "Add Leads-1", "" + message);
                }
            } catch (Exception ex) {
            }
        } else if (responseCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * A success needs no action; failures are reported the same way as in the other handlers.
     */
    private void uploadLeadStatusResponse(String requestType, String result, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
        } else if (responseCode == 400) {
            try {
                TreeMap<String, String> mandatoryErrTreeMap = new TreeMap<>();
                String message = "";
                try {
                    JSONObject resultJsonObject = new JSONObject(result);

                    message = resultJsonObject.getString("message");
                    JSONObject modelStateJsonObject = resultJsonObject.getJSONObject("modelState");

                    Iterator<String> keyIterator = modelStateJsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        try {
                            Object value = modelStateJsonObject.getJSONArray(key).get(0);
                            mandatoryErrTreeMap.put(key, value.toString());
                        } catch (JSONException je) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                message = "One/more mandatory fields has an error\n";
                for (String key : mandatoryErrTreeMap.keySet()) {
                    message += "\n* " + mandatoryErrTreeMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            "Add Leads-1", "" + message);
                }
            } catch (Exception ex) {
            }
        } else if (responseCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }


    /**
     * documentType 0 is a consumer history and 1 a business one; any other value ignores a
     * success. A 400 shows a fixed note that the lead can still go ahead.
     */
    private void getCreditHistoryMethod(String requestType, String result, int responseCode, int documentType) {

        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            switch (documentType) {
                case 0: {
                    manageCreditHistorySuccessResponse(result);
                    break;
                }
                case 1: {
                    manageCreditHistoryB2bSuccessResponse(result);
                    break;
                }
            }


        } else if (responseCode == 400) {

            try {
                TreeMap<String, String> mandatoryErrTreeMap = new TreeMap<>();
                String message = "";
                try {
                    JSONObject resultJsonObject = new JSONObject(result);

                    message = resultJsonObject.getString("message");
                    JSONObject modelStateJsonObject = resultJsonObject.getJSONObject("modelState");

                    Iterator<String> keyIterator = modelStateJsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        try {
                            Object value = modelStateJsonObject.getJSONArray(key).get(0);
                            mandatoryErrTreeMap.put(key, value.toString());
                        } catch (JSONException je) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                message = "One/more mandatory fields has an error\n";
                for (String key : mandatoryErrTreeMap.keySet()) {
                    message += "\n* " + mandatoryErrTreeMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                }
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "Issue is with the Crif Services. You can proceed with the add lead");
            } catch (Exception ex) {
            }
        } else if (responseCode == 404) {

            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception ex) {
                Log.e("Add Leads-1", "Error while convert JSON to Object", ex);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * With an account summary, fills the history list and the decision text. A decision of "refer"
     * sets RESULT to referred, anything else to accepted. Postpaid sub-products show the decision
     * in amber, others in green. Without a summary only an alert is shown.
     */
    private void manageCreditHistorySuccessResponse(String result) {

        CreditHistoryResponse creditHistoryResponse = new Gson().fromJson(result, CreditHistoryResponse.class);
        if (creditHistoryResponse.getAcSummary() != null) {

            CreditHistoryAdapter creditHistoryAdapter = new CreditHistoryAdapter(this, creditHistoryResponse.getAcSummary());
            creditHistoryList.setAdapter(creditHistoryAdapter);

            creditResultLayout.setVisibility(View.VISIBLE);
            creditResultText.setText(creditHistoryResponse.getDecision());
            if (creditHistoryResponse.getDecision().equalsIgnoreCase("refer")) {
                RESULT = "referred";
            } else {
                RESULT = "accepted";
            }

            if (selectedSubPro.equalsIgnoreCase("postpaid")) {
                creditResultText.setTextColor(getResources().getColor(R.color.color_amber_FFC200));
            } else {
                creditResultText.setTextColor(getResources().getColor(R.color.color_green_00ff00));
            }


        } else {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), "Add Leads-1", "No credit history found");
        }

    }


    /**
     * The reply is read as business history only when LevelData holds a TRN under "tRN". Without
     * one it is read as a default response and its first message is shown.
     */
    private void manageCreditHistoryB2bSuccessResponse(String responseBody) {
        sharedpreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        String readTRN = sharedpreferences.getString("tRN", "");
        if (!TextUtils.isEmpty(readTRN)) {
            CreditHistoryB2BResponseModel res = (new Gson()).fromJson(responseBody, CreditHistoryB2BResponseModel.class);
            if (res.getAcSummary() != null) {
                CreditHistoryAdapter acadapter = new CreditHistoryAdapter(AddLeadLevelOneDynamicActivity.this, res.getAcSummary());
                creditHistoryList.setAdapter(acadapter);
                creditResultLayout.setVisibility(View.VISIBLE);
                creditResultText.setText(res.getDecision());
                if (res.getDecision().equalsIgnoreCase("refer")) {
                    RESULT = "referred";
                } else {
                    RESULT = "accepted";
                }
            } else {
                CommonHelper.showCustomAlert(AddLeadLevelOneDynamicActivity.this, getLayoutInflater(), "Add Leads-1", "No credit history found");
            }
        } else {
            DefaultResponse btmresponse = (new Gson()).fromJson(responseBody, DefaultResponse.class);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", btmresponse.getMessage().get(0));
        }
    }

    /**
     * Handles an edit reply. Failures alert and return early: no connection, a 400 with its field
     * errors, a 404, or any other code. On success the lead is marked level one submitted and the
     * OTP dialog opens, with a toast showing the reply body, or a server error when leadId is
     * empty.
     */
    private void editLeadFlowMethod(String url, String responseBody, int statusCode) {

        if (statusCode != 200 && statusCode != 201) {

            if (statusCode == 0) {
                this.jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
                return;
            }


            if (statusCode == 400) {
                // The outer catch covers failures while building the message; either way the
                // method returns.
                try {
                    Map<String, String> errorMap = new TreeMap<>();
                    String message = "Error";
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        message = jsonObject.getString("message");
                        jsonObject = jsonObject.getJSONObject("modelState");
                        Iterator them = jsonObject.keys();
                        String key = "";
                        String validateError = "";
                        while (them.hasNext()) {
                            key = (String) them.next();
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray(key);
                                validateError = jsonArray.get(0).toString();
                                errorMap.put(key, validateError);
                            } catch (JSONException e) {
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String errorsArray = "One/more mandatory fields has an error\n";
                    Iterator iterator = errorMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String token = (String) errorMap.get((String) iterator.next());
                        errorsArray += "\n* " + token;

                    }

                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "" + errorsArray);
                    }

                } catch (Exception e) {
                    return;
                }
                return;
            }

            if (statusCode == 404) {
                try {
                    this.jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e("Add Leads-1", "Error while convert JSON to Object", e);
                }
                return;
            }

            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }

        try {
            ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this,
                    AppUtils.createJsonForUpdateLeadStatus("ProspectLevel1Submitted",
                            "",
                            "",
                            DateHelper.currentDate(),
                            "", leadId));
            alert_dialog();
            if (!leadId.isEmpty()) {
                Toast.makeText(context, "Lead has been submitted successfully. " +
                        responseBody, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks the lead level one submitted only when a static id exists, clearing otpStatus first so
     * the reply is processed.
     */
    private void callUpdateLeadStatusApi(int statusCode) {
        if (!TextUtils.isEmpty(leadIDStatic)) {
            String submittedStatus = getResources().getString(R.string.string_activity_my_queue_levelonesubmitted);
            otpStatus = false;
            ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, AppUtils.createJsonForUpdateLeadStatus(submittedStatus, "", "", DateHelper.currentDate(), "", leadIDStatic));
        }
    }

    /**
     * Handles a non-draft add reply. A 400 shows the body's "Error" text and other failures alert.
     * On success the id from "message" goes into both id fields, the status is set to level one
     * submitted and the OTP dialog opens, with the customId in the toast.
     */
    private void addLeadFlowMethod(String url, String responseBody, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {

            if (statusCode == 400) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String Error = jsonObject.getString("Error");
                    Toast.makeText(context, Error, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }

        // Set before the body is checked, so even an empty success body makes the next onCreate
        // reload the static id.
        isVisted = true;
        if (responseBody != null && !responseBody.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                leadId = jsonObject.getString("message");
                String validationAndLead = jsonObject.getString("customId");
                leadIDStatic = leadId;

                otpStatus = false;
                ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this,
                        AppUtils.createJsonForUpdateLeadStatus("ProspectLevel1Submitted", "", "", DateHelper.currentDate(), "", leadId));

                alert_dialog();
                if (!leadId.isEmpty()) {
                    Toast.makeText(context, "Lead has been submitted successfully." +
                            validationAndLead, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Some Server Error", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("Add Leads-1", "Error in going to level2/3");
            }

        }
    }

    /**
     * Shows an amber alert naming the field when the server value is non-empty and differs from
     * the typed text, ignoring case. An empty server value never alerts.
     */
    private void matchServerDataWithLocalFields(EditText edtText, String textValue, String fieldName) {
        boolean isMatch = true;

        if (!TextUtils.isEmpty(textValue) && !edtText.getText().toString().equalsIgnoreCase(textValue)) {
            isMatch = false;
        }

        if (!isMatch) {
            CommonHelper.showCustomAlertAMber(AddLeadLevelOneDynamicActivity.this, getLayoutInflater(), "Add Leads-1", fieldName);
        }
    }

    private void loadCategoryProductData(String url, String responseBody, int statusCode) {
        // Cleared first, so a later category reply goes to the sub-product path if that flag is
        // set. A successful body becomes the product list behind a placeholder and is loaded with
        // position 0. A null or empty body makes Gson return null, which leaves only the
        // placeholder.
        isProduct = false;
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }
        Product productsList[] = (new Gson()).fromJson(responseBody, Product[].class);
        proList = new ArrayList<>();
        if (productsList != null) {
            Product product = new Product();
            product.setName("--Select Product --");
            product.setId("");
            proList = new ArrayList<>();
            proList.add(product);
            proList.addAll(Arrays.asList(productsList));
        } else {
            Product product = new Product();
            product.setName("--Select Product --");
            product.setId("");
            proList = new ArrayList<>();
            proList.add(product);
        }
        loadProductData(proList, 0);

    }

    private void loadCategorySubProductData(String url, String responseBody, int statusCode) {
        // Same as the product loader for sub-products, clearing isSubProduct first.
        isSubProduct = false;
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
            return;
        }

        SubProduct subProductsList[] = (new Gson()).fromJson(responseBody, SubProduct[].class);
        subProList = new ArrayList<>();
        if (subProductsList != null) {
            SubProduct subProduct = new SubProduct();
            subProduct.setName("--Select SubProduct --");
            subProduct.setId("");
            subProList = new ArrayList<>();
            subProList.add(subProduct);
            subProList.addAll(Arrays.asList(subProductsList));
        } else {
            SubProduct subProduct = new SubProduct();
            subProduct.setName("--Select SubProduct --");
            subProduct.setId("");
            subProList = new ArrayList<>();
            subProList.add(subProduct);
        }
        loadSubProductData(subProList, 0);

    }

    /**
     * Splits the server template into three sections over the form already built from cached data.
     * The same JSON is parsed four times so each copy can be cut to one section without touching
     * the others. takeFormViews then picks the form entries whose keys that section lists.
     * Afterwards the full lists are restored and the section headers, the disabled report button
     * and Proceed, and the consent block are shown.
     */
    private void getTemplateFromServer(String url, String responseBody, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "Couldn't establish internet connection.");
            return;
        }

        if (statusCode != 200 && statusCode != 201) {

            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", statusCode + "\n Unknown Error. Contact Administrator. ");
            return;
        }

        masterListLevel1 = new ArrayList<>();
        masterListBasicDetails = new ArrayList<>();
        List<TemplateData> masterListDecisionDetails = new ArrayList<>();
        List<TemplateData> masterListOtherPD = new ArrayList<>();
        try {
            Log.i("Add Leads-1", "L1");
            Gson gson = new Gson();
            responseBody = responseBody.replaceAll("\\\\", "");
            JSONObject jObj = new JSONObject(responseBody);

            LevelTemplateData levelTemplate = gson.fromJson(jObj.toString(), LevelTemplateData.class);
            LevelTemplateData levelTemplateBasic = gson.fromJson(jObj.toString(), LevelTemplateData.class);
            LevelTemplateData levelTemplateDecisionReview = gson.fromJson(jObj.toString(), LevelTemplateData.class);
            LevelTemplateData levelTemplateOtherPersonal = gson.fromJson(jObj.toString(), LevelTemplateData.class);

            // Each parsed copy's templates are collected into that copy's own list.
            for (int i = 0; i < levelTemplate.getTemplateData().length; i++) {
                masterListLevel1.add(levelTemplate.getTemplateData()[i]);
            }
            for (int i = 0; i < levelTemplateBasic.getTemplateData().length; i++) {
                masterListBasicDetails.add(levelTemplateBasic.getTemplateData()[i]);
            }
            for (int i = 0; i < levelTemplateDecisionReview.getTemplateData().length; i++) {
                masterListDecisionDetails.add(levelTemplateDecisionReview.getTemplateData()[i]);
            }
            for (int i = 0; i < levelTemplateOtherPersonal.getTemplateData().length; i++) {
                masterListOtherPD.add(levelTemplateOtherPersonal.getTemplateData()[i]);
            }

            // A template without a "Basic Details" section keeps all its sections, and
            // takeFormViews reads only templates named "Level 1".
            for (TemplateData Basic : masterListBasicDetails) {
                System.out.println("Basic.getSections().length: " + Basic.getSections().length);
                for (int i = 0; i < Basic.getSections().length; i++) {
                    if (Basic.getSections()[i].getName() != null && Basic.getSections()[i].getName().equalsIgnoreCase("Basic Details")) {
                        System.out.println("Basic Details: " + Basic.getSections()[i].getName());
                        Basic.setSections(new Sections[]{Basic.getSections()[i]});
                        break;
                    }
                }
            }

            // The level form built from the master already shows these sections: each section's
            // lists below take its views, so the form holds one copy that every path reads.
            List<TextView> formLabels = dynamicTextViewList;
            List<Object> formViews = dynamicViewList;
            List<CustomField> formFields = dynamicCustFieldList;
            personalDetailsLayout.removeAllViews();
            takeFormViews(masterListBasicDetails, formLabels, formViews, formFields);
            // Take these references right after each takeFormViews call. The next call
            // reassigns dynamicTextViewList, dynamicViewList and dynamicCustFieldList, so
            // capturing them later would pick up another section's lists.
            personalDetailsTextViewList = dynamicTextViewList;
            pDetailsdynamicViewList = dynamicViewList;
            pDetailsdynamicCustFieldList = dynamicCustFieldList;

            for (TemplateData decision : masterListDecisionDetails) {
                System.out.println("Decision.getSections().length: " + decision.getSections().length);
                for (int i = 0; i < decision.getSections().length; i++) {
                    if (decision.getSections()[i].getName() != null && decision.getSections()[i].getName().equalsIgnoreCase("Decision Review Detail")) {
                        System.out.println("Decision Details: " + decision.getSections()[i].getName());
                        decision.setSections(new Sections[]{decision.getSections()[i]});
                        break;
                    }
                }
            }
            decisionReviewLayout.removeAllViews();
            takeFormViews(masterListDecisionDetails, formLabels, formViews, formFields);
            decisionReviewDetailsTVList = dynamicTextViewList;
            decisionReviewViewList = dynamicViewList;
            decisionDetailsdynamicCustFieldList = dynamicCustFieldList;

            //Other Details , Other Personal
            for (TemplateData otherPD : masterListOtherPD) {
                System.out.println("Other Personal.getSections().length: " + otherPD.getSections().length);
                for (int i = 0; i < otherPD.getSections().length; i++) {

                    if (otherPD.getSections()[i].getName() != null && (otherPD.getSections()[i].getName().equalsIgnoreCase("Other Personal Details")
                            || otherPD.getSections()[i].getName().equalsIgnoreCase("Other Details"))) {
                        System.out.println("Other Personal Details: " + otherPD.getSections()[i].getName());
                        otherPD.setSections(new Sections[]{otherPD.getSections()[i]});
                        break;
                    }
                }
            }
            otherPDetailsLayout.removeAllViews();
            takeFormViews(masterListOtherPD, formLabels, formViews, formFields);
            otherpersonalDetailsTVList = dynamicTextViewList;
            otherPersonalDetailsViewList = dynamicViewList;
            otherPDetailsdynamicCustFieldList = dynamicCustFieldList;
            // The full lists go back into this screen and into the helper, undoing the
            // reassignment that each takeFormViews call made.
            dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1 = formLabels;
            dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1 = formViews;
            dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel1 = formFields;

            viewSwitcherPDHeader.setVisibility(View.VISIBLE);
            pDetailViewSwitcher.setVisibility(View.VISIBLE);
            viewSwitcherDRDHeader.setVisibility(View.VISIBLE);
            decisionReviewDetailViewSwitcher.setVisibility(View.VISIBLE);
            generateCRIFReportButton.setVisibility(View.VISIBLE);
            generateCRIFReportButton.setEnabled(false);
            proceedButton.setVisibility(View.VISIBLE);
            proceedButton.setAlpha(0.5f);
            proceedButton.setEnabled(false);
            userConsentLayout.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            // On a parse failure isTemplateCreated is cleared and the sections stay hidden, since
            // they are shown only at the end of the try.
            Log.e("Add Leads-1", "Error while convert Object to JSON", e);
            isTemplateCreated = false;
        }

    }

    /**
     * Points the dynamic* lists at the entries of the level form whose keys the Level 1 sections of
     * the given templates hold, for the caller to capture.
     */
    private void takeFormViews(List<TemplateData> data1, List<TextView> formLabels, List<Object> formViews,
            List<CustomField> formFields) {
        // Only templates named "Level 1", in any case, contribute keys. Example: with keys
        // firstName and trn and form fields [firstName, email, trn], indexes 0 and 2 are taken, so
        // each new list has two entries in form order.
        List<String> keys = new ArrayList<>();
        for (TemplateData template : data1) {
            if ("Level 1".equalsIgnoreCase(template.getName())) {
                for (Sections section : template.getSections()) {
                    for (Fields field : section.getFields()) {
                        keys.add(field.getKey());
                    }
                }
            }
        }
        // New lists are assigned, not cleared, so lists the caller captured earlier stay intact.
        dynamicTextViewList = new ArrayList<>();
        dynamicViewList = new ArrayList<>();
        dynamicCustFieldList = new ArrayList<>();
        for (int i = 0; i < formFields.size(); i++) {
            if (keys.contains(formFields.get(i).getLabelId())) {
                dynamicTextViewList.add(formLabels.get(i));
                dynamicViewList.add(formViews.get(i));
                dynamicCustFieldList.add(formFields.get(i));
            }
        }
    }

    /**
     * Logs each template name, builds views for the templates through the helper, and draws them
     * into the given layout. It marks isTemplateCreated when masterListLevel1 is not empty.
     */
    private void createTemplateViews(List<TemplateData> data1, LinearLayout lLayout) {
        String msg = "";
        for (int i = 0; i < data1.size(); i++) {
            msg = data1.get(i).getName();
            System.out.println(msg);
        }
        System.out.println("-----------------------------------------------------------");

        UmeedLevelSeparateHelper.createViews(data1, context, mListner);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel1;

        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            isTemplateCreated = true;
        }

        level1Layout11.setVisibility(View.VISIBLE);

        UmeedDynamicViewHelper.creatingDynamicViews("Add Leads-1", context, lLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
    }

    private void getTempletIdFromServer(String url, String responseBody, int statusCode) {
        // Non-success replies are ignored. A success with a non-empty templateId requests that
        // template, whose GET_TEMPLATE reply splits the form; an empty id is only logged.
        if (statusCode != 200 && statusCode != 201) {
            return;
        }

        try {
            TemplateData getTempletIDInfo = (new Gson()).fromJson(responseBody, TemplateData.class);
            if (getTempletIDInfo.getTemplateId() != null && !getTempletIDInfo.getTemplateId().equalsIgnoreCase("")) {
                ServerAPIWrapper.getTemplete(context, getTempletIDInfo.getTemplateId());
            } else {
                Log.e("Home activity", "" + statusCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the shared comfortable tenure list as "Select" plus one entry per loanPeriod in the
     * reply, all with empty ids. A bad body replaces the list with just "Select", dropping the
     * entries already added.
     */
    private void getValuesForConfortableLoantenure(String url, String responseBody, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Add Leads-1", "\n" + statusCode);
            return;
        }

        try {
            if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty()) {
                ValidationHelper.comfortableTenureOfLoanList.clear();
            }
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }

        GenericSpinnerData sd = new GenericSpinnerData();
        sd.setId("");
        sd.setName("Select");
        ValidationHelper.comfortableTenureOfLoanList.add(sd);
        try {
            JSONArray jsonArray = new JSONArray(responseBody);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                GenericSpinnerData sd1 = new GenericSpinnerData();
                sd1.setId("");
                sd1.setName(jsonObject.getString("loanPeriod"));
                ValidationHelper.comfortableTenureOfLoanList.add(sd1);
            }
        } catch (Exception e) {
            ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();
            GenericSpinnerData sd1 = new GenericSpinnerData();
            sd1.setId("");
            sd1.setName("Select");
            ValidationHelper.comfortableTenureOfLoanList.add(sd1);
            Log.e("Add Leads-1", e.getMessage());
        }
    }

	/**
	 * Saves the form to LevelData. For a "Residence Cum Office (RCO)" business it copies each
	 * primary address value into the matching office field that is empty; for any other type it
	 * blanks all office fields. The form is then refilled from LevelData.
	 */
	private void getMachineListDetails(String callback, String result, int statusCode) {
		if(!IsFromMobileNumber){
			try{
				SaveDataHelper.save(sharedpreferences, "Add Leads-1",context,
						parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList,null, null, leadIDStatic);
				
				SharedPreferences.Editor editor=sharedpreferences.edit();
				String businessOfficeType = sharedpreferences.getString("businessOfficeType", "");
				if(businessOfficeType.equalsIgnoreCase("Residence Cum Office (RCO)")){
					String primaryLine1 = sharedpreferences.getString("addressLine1", "");
					String officeLine1 = sharedpreferences.getString("officeAddressLine1", "");
					String primaryLine2 = sharedpreferences.getString("addressLine2", "");
					String officeLine2 = sharedpreferences.getString("officeAddressLine2", "");
					if(officeLine1 != null && officeLine1.equalsIgnoreCase("")){
						editor.putString("officeAddressLine1", primaryLine1);
					}
					if(officeLine2 != null && officeLine2.equalsIgnoreCase("")){
						editor.putString("officeAddressLine2", primaryLine2);
					}
					String primaryAreaId = sharedpreferences.getString("area", "");
					String officeAreaName = sharedpreferences.getString("officeArea", "");
					// The office area is stored as a name, so the primary area id is looked up in
					// the shared area spinner data, skipping the "Select" entry.
					List<GenericSpinnerData> spinnerData = ValidationHelper.spinnerMap.get("area");
					String primaryAreaName = "";
					if (spinnerData != null)
					for (GenericSpinnerData areaData : spinnerData) {
						  if(areaData.getId().equalsIgnoreCase(primaryAreaId)){
							  if(!areaData.getName().equalsIgnoreCase("Select")){
								  primaryAreaName = areaData.getName();
							  }
						  }
				    }
					if(officeAreaName != null && officeAreaName.equalsIgnoreCase("")){
						editor.putString("officeArea", primaryAreaName);
					}
					
					String primaryLandMark = sharedpreferences.getString("landMark", "");
					String officeLandMark = sharedpreferences.getString("officeLandMark", "");
					if(officeLandMark != null && officeLandMark.equalsIgnoreCase("")){
						editor.putString("officeLandMark", primaryLandMark);
					}
					String primaryCity = sharedpreferences.getString("city", "");
					String officeCity = sharedpreferences.getString("officeCity", "");
					if(officeCity != null && officeCity.equalsIgnoreCase("")){
						editor.putString("officeCity", primaryCity);
					}
					String primaryState = sharedpreferences.getString("state", "");
					String officeState = sharedpreferences.getString("officeState", "");
					if(officeState != null && officeState.equalsIgnoreCase("")){
						editor.putString("officeState", primaryState);
					}
					String primaryZipCode = sharedpreferences.getString("zipCode", "");
					String officeZipCode = sharedpreferences.getString("officeZipCode", "");
					if(officeZipCode != null && officeZipCode.equalsIgnoreCase("")){
						editor.putString("officeZipCode", primaryZipCode);
					}
				}else{
					editor.putString("officeAddressLine1", "");
					editor.putString("officeAddressLine2", "");
					editor.putString("officeArea", "");
					editor.putString("officeLandMark", "");
					editor.putString("officeCity", "");
					editor.putString("officeState", "");
					editor.putString("officeZipCode", "");
				}
				// Committed before the views are refilled, so the refill reads the copied values.
				editor.commit();
				DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context,
						parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
				}catch(Exception e){

			}
		}
	}

	/**
	 * On success, rebuilds the shared nature-of-business list as "Select" plus each name in the
	 * reply. "Select" is added while handling the first element, so an empty array leaves the list
	 * empty. A bad body replaces the list with just "Select".
	 */
	private void getDataForBusinessType(String callback, String result, int statusCode) {
		if(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
			try {
				try {
					if(!ValidationHelper.natureOfBusinessOfList.isEmpty()) {
						ValidationHelper.natureOfBusinessOfList.clear();
					}
				} catch (Exception e) {
					Log.e("", e.getMessage());
				}
				JSONArray responseArray  = new JSONArray(result);
				for (int i = 0; i < responseArray.length(); i++) {
					if(i==0){
						GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
						genericSpinnerData.setId("");
						genericSpinnerData.setName("Select");
						ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
					}
					JSONObject resObj = responseArray.getJSONObject(i);
					String name = resObj.getString("name");

					GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
					genericSpinnerData.setId("");
					genericSpinnerData.setName(name);
					ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
				}
			} catch (Exception e) {
				ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
				Log.e("Add Leads-1", e.getMessage());
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"Add Leads-1",
					statusCode + " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Continues the upload chain after each UPLOAD_DOCUMENT reply; callback holds the reply body.
	 * For the photo, the returned path is saved, the lead marked logged in, and then the first
	 * queued document is posted or, with none, the lead is validated and sent. For a document, the
	 * queue head is recorded and removed, the next is posted, and an empty queue leads to
	 * validateAndSave.
	 */
	private void uploadImageAndDocument(String callback, int statusCode) {
		if(statusCode == 0){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"Add Leads-1",
					statusCode + "Couldn't establish internet connection.");
		}else if(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
			
			   if( isImageFlag ){
				   isImageFlag = false;
					try {
						
						// The returned "path" is stored as payeeImageName in LevelData.
						JSONObject profileImageObj = new JSONObject(callback);
						payeeImageName=profileImageObj.getString("path");
						
						Context mContext=AddLeadLevelOneDynamicActivity.this;
						
						sharedpreferences = mContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
						
						SharedPreferences.Editor editor=sharedpreferences.edit();
						editor.putString("payeeImageName", payeeImageName);
						editor.commit();
						
						String leadsLevelProspect =  getResources().getString(R.string.string_activity_my_queue_loggedIn);
						otpStatus=false;
						ServerAPIWrapper.updateLeadStatus(this, 
								AppUtils.createJsonForUpdateLeadStatus(leadsLevelProspect, "", "", DateHelper.currentDate(), "", leadIDStatic));
					} 
					catch (Exception e) {
						Log.e("Add Leads-1", "Error while converting json contract doc object to java object");
					}
				
					if(documentPojos != null && documentPojos.size() > 0) {
						for (DocumentPojo documentPojo : documentPojos) {
							ServerAPIWrapper.postPayerDocuments(this, documentPojo.getFile());
							break;
						}
					}else{
						validateFieldsAndPostData();
					}
			   }else{
				   	ContractPaymentDoc contractPaymentDoc = null;
					// A document reply that finds the queue already empty does nothing.
					if(documentPojos != null && documentPojos.size() > 0) {
						try{
							JSONObject jsonContractDoc = new JSONObject(callback);
							contractPaymentDoc = new ContractPaymentDoc();
							contractPaymentDoc.setFileName(jsonContractDoc.getString("fileName"));
							contractPaymentDoc.setPath(jsonContractDoc.getString("path"));
						}
						catch (Exception e) {
							Log.e("Add Leads-1", "Error while converting json contract doc object to java object");
							contractPaymentDoc = null;
						}
						try {
							// The head is removed before the next post, so each reply consumes one
							// queued document.
							DocumentPojo documentPojo = documentPojos.get(0);
							documentPojos.remove(0);
							// A reply that did not parse still removes its document but records
							// nothing for it.
							if(contractPaymentDoc != null){
								setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(),documentPojo.getProfileIdentificationTypeId(),1);
							}
							for (DocumentPojo documentPojo2 : documentPojos) {
								ServerAPIWrapper.postPayerDocuments(this, documentPojo2.getFile());
								break;
							}
						} catch (Exception e) {
							Log.e("Add Leads-1", "error while creating json object for id doc", e);
						}
						// Once the queue is empty, the final validation and save run, and the lead
						// summary they build is then stored with the id.
						if(documentPojos.isEmpty()){
							validateAndSave();
							SharedPreferences shared = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = shared.edit();
							editor.putString("myleadsummarydata", jsonObject.toString());
							editor.putString("leadid", leadIDStatic);
							editor.commit();
						}
					}
			   }
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
					"Add Leads-1",  
					statusCode + " Unknown Error. Contact Administrator. ");
		}
	}
	
	
	
	/**
	 * Asks a camera app to write the photo to IMAGE_NAME on external storage. Request code 1
	 * brings the result to onActivityResult, which starts cropping. Without a camera app the
	 * failure is only logged.
	 */
	private void captureImageFromCamera() {
		try {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// Stored in SDcard
			File file = new File(Environment.getExternalStorageDirectory(), IMAGE_NAME);
			mImageCaptureUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,mImageCaptureUri);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException anfe) {
			Log.e("CameraTag", "Error while capturing image "+anfe.toString());
		}
	}
	
	/**
	 * Acts only on RESULT_OK. Codes 100 to 103 store a pin location, 1 follows a capture and 2
	 * follows a crop. After capture the path is saved, the photo shown and cropping started. After
	 * cropping, the returned bitmap is shown and written back over the captured file.
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
	    if (resultCode == RESULT_OK) {
	        switch (requestCode){
	        case 100:
	        	// A missing extra gives 0.
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "EMPLOYER_DETAIL_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 101: 
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "ADDRESS_DETAIL_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 102:
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "PREVIOUS_ADDRESS_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 103:
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "OTHER_DETAIL_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 1:
	        	// A null capture location is skipped.
	        	if(mImageCaptureUri != null){
	        		savePhotoInPref();
	        		payeeImageFile = new File(mImageCaptureUri.getPath());
					doCrop();
	        	}
				break;
	        case 2:
	        	Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					payerImage.setImageBitmap(photo);
					payeeImageFile = new File(mImageCaptureUri.getPath());
					CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), photo);

				}
	           break;
	        }
	    } else if (resultCode == RESULT_CANCELED) {
	        //Handle cancel
	        Log.e("CameraTag", " User canceled the image capture. ");
	    }
	    else {
	        Log.e("CameraTag", "Error in call back method on result activity ");
	    }
	}
	
	
	
	/**
	 * Stores the capture path, if any, in the ProfilePic preferences, then shows the stored photo
	 * and points payeeImageFile at it. With nothing stored the path is "", decodeFile returns null
	 * and the image view is cleared.
	 */
	private void savePhotoInPref() {
		Context mContext1=AddLeadLevelOneDynamicActivity.this;
		SharedPreferences sharedPreferences =  mContext1.getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);

		if(mImageCaptureUri!=null){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("bitmap",mImageCaptureUri.getPath());
		editor.commit();
		}

		try{
			Bitmap bitmap = BitmapFactory.decodeFile(sharedPreferences.getString("bitmap", ""));
			payerImage.setImageBitmap(bitmap);
			payeeImageFile = new File(sharedPreferences.getString("bitmap", ""));
		}catch(Exception e){
			Log.e("", "error");
		}
	}

	/**
	 * Looks for apps that handle the crop action for images. With none an alert is shown; with one
	 * it is started directly under request code 2; with several a chooser built from their labels
	 * and icons is shown. The request asks for a 200 by 200 square with the result data returned.
	 */
	private void doCrop() {
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> listResolveInfo = getPackageManager().queryIntentActivities(intent, 0);
	
		int size = listResolveInfo.size();
		
		if (size == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
					"Receive Donation",
					"Cropping Application not found.");
			return;
		} else {
			// Data is set after the query, so the search above matched on type only.
			intent.setData(mImageCaptureUri);
			intent.putExtra("outputX", 200);
		    intent.putExtra("outputY", 200);
		    intent.putExtra("aspectX", 1);
		    intent.putExtra("aspectY", 1);
		    intent.putExtra("scale", true);
			intent.putExtra("return-data", true);
				if (size == 1) {
					Intent i 		= new Intent(intent);
					ResolveInfo res	= listResolveInfo.get(0);
					i.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
					startActivityForResult(i, 2);
				} else {
					for (ResolveInfo res : listResolveInfo) {
						final CropOption co = new CropOption();
						co.title  = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						co.icon   = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						co.appIntent = new Intent(intent);
						co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
						cropOptions.add(co);
					}
					CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Select app to crop image.");
					builder.setAdapter( adapter, new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog, int item ) {
							startActivityForResult( cropOptions.get(item).appIntent, 2);
						}
					});
					builder.setOnCancelListener( new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel( DialogInterface dialog ) {
							if (mImageCaptureUri != null ) {
								mImageCaptureUri = null;
								Log.e("CameraTag", " Cropping canceled ");
							}
						}
					}); 
					AlertDialog alert = builder.create();
					alert.show();
				}
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	/**
	 * Asks the server to send an OTP for the static lead id, sent as UserId; accumulate on a new
	 * object behaves like put.
	 */
	private void callapiForOTP()
	{
		

		try {
			
			

			JSONObject obj = new JSONObject();

			
				
			obj.accumulate("UserId", leadIDStatic);
			ServerAPIWrapper.callForOtp(context,	obj.toString());
		
	

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds and shows the OTP dialog, which Back cannot dismiss. Confirm sends the typed code
	 * with leadId as UserId, and the VERIFY_OTP reply closes the dialog on success. Resend sets
	 * otpStatus and sends the prospect status again, so its reply only shows "otp resent". Skip is
	 * hidden and cancel just closes.
	 */
	private void alert_dialog() {
		
		 dialogOTP = new Dialog(context);
		 dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialogOTP.setContentView(R.layout.alert);
		 dialogOTP.setCancelable(false);
		otpEditText=(EditText)dialogOTP.findViewById(R.id.optEditText);
		Button confirmButton = (Button)dialogOTP.findViewById(R.id.confirmButton);
		Button cancelButton = (Button)dialogOTP.findViewById(R.id.cancelButton);
		TextView textViewResendOtp = (TextView) dialogOTP.findViewById(R.id.resendOpt);
		TextView textViewSkipOTP = (TextView) dialogOTP.findViewById(R.id.skipOtp);
		textViewSkipOTP.setVisibility(View.GONE);
		TextView title = (TextView)dialogOTP.findViewById(com.solvavel.crop.R.id.title);
		title.setText("Enter the OTP number sent to your lead's phone");
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				

					Boolean b=false;
					Boolean flag = false;
					if (!otpEditText.getText().toString().equals("")) {
						JSONObject verifyOTP = new JSONObject();

						try {
							verifyOTP.put("UserId", leadId);
							verifyOTP.put("OTP", otpEditText.getText().toString());
							System.out.println("JsonOTP: " + verifyOTP.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						ServerAPIWrapper.verifyOTP(context, verifyOTP.toString());

					} else {
						Toast.makeText(context,"Enter the OTP",Toast.LENGTH_LONG).show();
					}
					if(b)  {
						dialogOTP.dismiss();
					}
				
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogOTP.dismiss();
				
			}
		});
		textViewResendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				otpStatus=true;
				String leadsLevelProspect =  getResources().getString(R.string.string_activity_my_queue_levelprospect);
				ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, 
						AppUtils.createJsonForUpdateLeadStatus(leadsLevelProspect, "", "", DateHelper.currentDate(), "", leadIDStatic));
			}
		});

        dialogOTP.show();

	}

    /**
     * Attaches files picked on the upload screen. For each document type whose identification id
     * equals a queued document's type id, every non-blank file path replaces that document's file
     * list with a one-file list, so with several files the last one wins.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType uploadedDoc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo doc : documentPojos) {
                        System.out.println(uploadedDoc.getIdentificationId()+" "+doc
                                .getProfileIdentificationTypeName().replace(" ","") );
                        if (uploadedDoc.getIdentificationId()
                                .equals(doc.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo pojo : uploadedDoc
                                    .getListOfFiles()) {
                                if (!pojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(pojo.getFilePath());
                                    List<File> fileList = new ArrayList<>();
                                    fileList.add(file);
                                    doc.setFile(fileList);
                                    System.out.println(doc);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Add Leads-1", "error while fetching document", ex);
        }

    }

    /**
     * Records an uploaded document as a ProfileIdentifications entry in listDoc. docType fills
     * both type id fields, and the entry is marked not deferred, not waived and not deleted.
     */
    public void setDataForUploadDoucment(String docName, String docFilePath, String docType, int identifyRanNum) {
        List<String> fileFrameworkID = new ArrayList<>();
        ProfileIdentifications identifications = new ProfileIdentifications();
        identifications.setDeferredTillDate("");
        identifications.setIsDeferred("false");
        identifications.setIsWavedOff("false");
        identifications.setIdentificationDocTypeId(docType);
        identifications.setIdentificationTypeId(docType);
        identifications.setId("");
        identifications.setFileName(docName);
        identifications.setPath(docFilePath);
        identifications.setIsDelete("false");
        identifications.setTflexId("");
        listDoc.add(identifications);
    }

    /**
     * With a known lead, asks for a reason and remarks and sends them with the static id; the
     * reason id is the spinner position plus one, so the first reason is 1. Without a lead it
     * clears LevelData and the form and finishes without asking.
     */
    private void displayCancelDialog() {
        if (!TextUtils.isEmpty(leadIDStatic)) {
            final Dialog dialog1 = new Dialog(AddLeadLevelOneDynamicActivity.this);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.cancel_dialog);
            dialog1.setCancelable(false);
            cancellationSpinner = (Spinner) dialog1.findViewById(R.id.cancelReasonSpinnerID);
            remarksEdit = (EditText) dialog1.findViewById(R.id.remarksEditID);
            dialogsaveBtn = (Button) dialog1.findViewById(R.id.saveID);
            dialogcancelBtn = (Button) dialog1.findViewById(R.id.cancelID);
            populateReasonSpinner();
            ArrayAdapter adapter = new ArrayAdapter(AddLeadLevelOneDynamicActivity.this,
                    R.layout.spinneritems, reasonList);
            cancellationSpinner.setAdapter(adapter);

            dialogsaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leadIDStatic != null && !leadIDStatic.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("CancellationReasonId",
                                    cancellationSpinner.getSelectedItemPosition() + 1);
                            jsonObject.put("Remarks", remarksEdit.getText().toString());
                            jsonObject.put("LeadId", leadIDStatic);
                            ServerAPIWrapper.cancellationLead(context,
                                    jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            dialogcancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
            dialog1.show();
        } else {
            sharedpreferences = getSharedPreferences("LevelData",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.clear();
            editor.commit();
            parentLayout.removeAllViewsInLayout();
            finish();
        }
    }


    private void populateReasonSpinner() {
        // The order fixes the ids sent: 1, 2 and 3 in this order.
        reasonList = new ArrayList<>();
        reasonList.add("Terminated due to customer request");
        reasonList.add("Terminated due to insufficient Information");
        reasonList.add("Terminated by CSR");
    }


    /**
     * Clears the upload helper's static data and the shared lead document list; failures are
     * logged.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception ex) {
            Log.e("Add Leads-1", ex.toString());
        }
        System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());
    }

    /**
     * matches needs the whole string to fit and + needs at least one character, so "" and "ab1"
     * both fail.
     */
    public boolean isOnlyAlpha(String s) {
        return (s.matches("[a-zA-Z]+"));
    }

    public boolean isOnlyNumber(String s) {
        return (s.matches("[0-9]+"));
    }

    /**
     * Intro dialog placed near the top of the screen. Next opens the step dialog before closing
     * this one; the close icon only closes it.
     */
    void showDialogFirst() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_first_page);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);

        CustomTextView tvNext = (CustomTextView) dialog.findViewById(R.id.tvNext);
        //SET ATTRIBUTES OF DIALOG
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        // With TOP gravity, y is a pixel offset down from the top edge.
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
     * Runs the loan wizard over the fields of the first template's second section, one field per
     * step. popUpSaveData and dialogCount start fresh and setData shows the step at dialogCount.
     * More Choices skips an optional step with a default or refuses a mandatory one; OK reads
     * typed values; list taps record choices. The disbursement step copies everything into the
     * form and swaps the button for the payment block.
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
        CustomTextView moreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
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
        // The section is chosen by position, so the template must list the loan fields second.
        field = masterListLevel1.get(0).getSections()[1].getFields();
        // The helper builds the dialog views for these fields, and its lists are indexed like
        // field.
        UmeedLevelSeparateForDialog.getFieldsData(field, mListner);
        dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
        dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
        dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;

        data = new ArrayList<>();

        moreChoices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent_ = (ViewGroup) layLoanType.getParent();
                // Mandatory steps cannot be skipped; optional ones get default values
                boolean isValidated = false;
                if (field[dialogCount].getKey().equals("loanType")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select loan type", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("loanTenure")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please add loan tenure", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("paymentFrequency")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select payment frequency", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("financeFees")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select finance fees", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("loanRequiredOn")) {
                    popUpSaveData.setLoanDate("");
                } else if (field[dialogCount].getKey().equals("loanAmount")) {
                    popUpSaveData.setLoanAmount("0");
                } else if (field[dialogCount].getKey().equals("addonRate")) {
                    popUpSaveData.setLoanAddOn("0");
                } else if (field[dialogCount].getKey().equals("repaymentMethod")) {
                    popUpSaveData.setRepaymentMethod(0);
                } else if (field[dialogCount].getKey().equals("disbursementMethod")) {
                    popUpSaveData.setDisbursementMethod(0);
                }

                // Whether skipped or answered, the disbursement step ends the wizard, and
                // isValidated keeps the index from moving past it.
                if (field[dialogCount].getKey().equals("disbursementMethod")) {
                    isValidated = true;
                    dialog.cancel();
                    setDataToMainView();
                    layPayment.setVisibility(View.VISIBLE);
                    loanDetails.setVisibility(View.GONE);
                }
                // Skipping moves to the next field; setData may jump one further over an amount or
                // rate field.
                if (!isValidated) {
                    dialogCount++;
                    setData(field);
                }

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select loan type", Toast
                        .LENGTH_SHORT).show();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each present view is read by tag from the dialog. An empty tenure keeps the
                // dialog on this step with a toast, but its value is still stored.
                validationMessage = false;
                ViewGroup parent_ = (ViewGroup) layLoanType.getParent();
                EditText et = (EditText) parent_.findViewWithTag("loanTenure");
                if (et != null) {
                    if (et.getText().toString().isEmpty()) {
                        Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please add loan tenure", Toast
                                .LENGTH_SHORT)
                                .show();
                        validationMessage = true;
                    }
                    popUpSaveData.setLoanTenure(et.getText().toString());
                }
                et = (EditText) parent_.findViewWithTag("loanRequiredOn");
                if (et != null) {
                    popUpSaveData.setLoanDate(et.getText().toString());
                }

                // instanceof is false for null, so a step without an amount view leaves the stored
                // amount unchanged.
                View amountView = parent_.findViewWithTag("loanAmount");
                if (amountView instanceof CurrencyEditText) {
                    popUpSaveData.setLoanAmount(String.valueOf(((CurrencyEditText) amountView).getTextCurrency()));
                }

                et = (EditText) parent_.findViewWithTag("addonRate");
                if (et != null) {
                    popUpSaveData.setLoanAddOn(et.getText().toString());
                }

                if (field[dialogCount - 1].getKey().equals("disbursementMethod")) {
                    dialog.cancel();
                    setDataToMainView();
                    loanDetails.setVisibility(View.GONE);
                }
                if (!validationMessage) {
                    dialogCount++;
                    setData(field);
                }
            }
        });

        setData(field);

        //ON CLICKING CANCEL THE DIALOG WILL CLOSE
        imgClose.setOnClickListener(new View.OnClickListener() {
            // Closing still copies the answers gathered so far into the form.
            @Override
            public void onClick(View v) {
                dialog.cancel();
                setDataToMainView();

            }
        });

    }

    /**
     * Copies popUpSaveData into the form fields found by tag under the form's parent. Stored list
     * answers are position plus one and go to setSelection unchanged: tapping the first listed
     * frequency stores 1 and selects form entry 1. A missing tagged view throws to the caller.
     */
    private void setDataToMainView() {
        ViewGroup parent_ = (ViewGroup) parentLayout.getParent();
        //Loan Type
        Spinner loanType = (Spinner) parent_.findViewWithTag("loanType");
        loanType.setSelection(popUpSaveData.getLoanType());

        //Payment Frequency
        Spinner paymentFrequencySpinner = (Spinner) parent_.findViewWithTag("paymentFrequency");
        paymentFrequencySpinner.setSelection(popUpSaveData.getPaymentFrequency());

        //Finance Fees
        Spinner financeFees = (Spinner) parent_.findViewWithTag("financeFees");
        financeFees.setSelection(popUpSaveData.getFinanceFees());

        //Loan Tenure
        EditText et = (EditText) parent_.findViewWithTag("loanTenure");
        et.setText(popUpSaveData.getLoanTenure());

        //Loan Required
        et = (EditText) parent_.findViewWithTag("loanRequiredOn");
        et.setText(popUpSaveData.getLoanDate());

        //Loan Amount: the wizard does not ask for it, so the form's amount stays unless one was set
        if (popUpSaveData.getLoanAmount() != null) {
            CurrencyEditText loanAmount = (CurrencyEditText) parent_.findViewWithTag("loanAmount");
            loanAmount.setCurrencyText(popUpSaveData.getLoanAmount());
        }

        //Add on: an empty answer keeps the rate already on the form
        if (!TextUtils.isEmpty(popUpSaveData.getLoanAddOn())) {
            et = (EditText) parent_.findViewWithTag("addonRate");
            et.setText(popUpSaveData.getLoanAddOn());
        }

        //Repayment Method
        Spinner repaymentMethod = (Spinner) parent_.findViewWithTag("repaymentMethod");
        repaymentMethod.setSelection(popUpSaveData.getRepaymentMethod());

        //Disbursement Method
        Spinner disbursementMethod = (Spinner) parent_.findViewWithTag("disbursementMethod");
        disbursementMethod.setSelection(popUpSaveData.getDisbursementMethod());
    }


    /**
     * Shows the loan dialog step for the field at the current dialogCount.
     */
    private void setData(Fields[] fields) {

        // Amount and rate are not asked as their own steps: landing on either moves the index one
        // on. Only one step is skipped, so two such fields in a row leave the second to be shown.
        // Callers pass the field array, so fields and field are the same here.
        if (fields[dialogCount].getKey().equals("addonRate") || fields[dialogCount].getKey().equals("loanAmount")) {
            dialogCount = dialogCount + 1;
        }

        if (field[dialogCount].getKey().equals("loanType")) {

            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);

            // One listener serves every list step. It checks the field at the current index when
            // tapped, because the list is reused with a new adapter per step. Only the first loan
            // type option is taken; other loan type taps do nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (field[dialogCount].getKey().equals("loanType") && position == 0) {
                        popUpSaveData.setLoanType(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);

                    } else if (field[dialogCount].getKey().equals("paymentFrequency")) {
                        popUpSaveData.setPaymentFrequency(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);
                    } else if (field[dialogCount].getKey().equals("financeFees")) {
                        popUpSaveData.setFinanceFees(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);
                    } else if (field[dialogCount].getKey().equals("repaymentMethod")) {
                        popUpSaveData.setRepaymentMethod(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);
                    } else if (field[dialogCount].getKey().equals("disbursementMethod")) {
                        // Disbursement ends the wizard: answers are copied to the form, the dialog
                        // closes and the payment block replaces the loan details button.
                        popUpSaveData.setDisbursementMethod(position + 1);
                        setDataToMainView();
                        setData(field);
                        dialog.cancel();
                        layPayment.setVisibility(View.VISIBLE);
                        loanDetails.setVisibility(View.GONE);
                    }
                }
            });
        } else if (fields[dialogCount].getKey().equals("loanTenure")) {
            // Shows the tenure input built by setViews and hides its range, required mark and
            // label. Input is limited to digits and eight characters.
            listView.setVisibility(View.GONE);
            tvHeader.setText("What will be Loan Tenure in Months ?");
            setViews();
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            ((TextView) viewGroup.findViewById(R.id.tvStartRange)).setVisibility(View.GONE);
            ((TextView) viewGroup.findViewById(R.id.tvEndRange)).setVisibility(View.GONE);
            ((TextView) viewGroup.findViewWithTag("loanTenureisRequired")).setVisibility(View.GONE);
            EditText etLoadTenure = (EditText) viewGroup.findViewWithTag("loanTenure");
            InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(8);
            etLoadTenure.setFilters(FilterArray2);
            etLoadTenure.setInputType(InputType.TYPE_CLASS_NUMBER);
            ((TextView) viewGroup.findViewWithTag("loanTenureTextView")).setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        } else if (fields[dialogCount].getKey().equals("paymentFrequency")) {
            // List step: the tapped option is stored and advances the wizard, so OK is hidden.
            listView.setVisibility(View.VISIBLE);
            data = new ArrayList<String>();
            tvHeader.setText("What will be the Payment Frequency ?");
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            layLoanType.setLayoutParams(params);
            try {
                ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
                TextView tv = (TextView) viewGroup.findViewWithTag("loanRequiredOn");
                tv.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            btnOk.setVisibility(View.GONE);

        } else if (fields[dialogCount].getKey().equals("financeFees")) {

            // List step for finance fees; the back and skip buttons are hidden.
            data = new ArrayList<String>();
            tvHeader.setText("Is there any Finance Fees ?");
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            layBackSkip.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.GONE);
            btnSkip.setVisibility(View.GONE);
        } else if (fields[dialogCount].getKey().equals("loanRequiredOn")) {
            // Typed step: the margins narrow the input and OK accepts the date.
            tvHeader.setText("Loan Required on which date ?");
            setViews();
            listView.setVisibility(View.GONE);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            TextView tv = (TextView) viewGroup.findViewWithTag("loanRequiredOnTextView");
            tv.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(100, 20, 100, 0);
            layLoanType.setLayoutParams(params);
            btnOk.setVisibility(View.VISIBLE);

        } else if (fields[dialogCount].getKey().equals("loanAmount")) {
            // Shows the range labels from the field's minlength and maxlength; these views are
            // looked up under the main form's parent, not the dialog.
            tvHeader.setText("What will be the Loan Amount ?");
            setViews();
            ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
            View tv = viewGroup.findViewWithTag("loanAmountTextView");
            tv.setVisibility(View.GONE);
            try {
                View tv1 = viewGroup.findViewWithTag("addonRate");
                tv1.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EditText etLoadTenure = (EditText) viewGroup.findViewWithTag("loanTenure");
            InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(8);
            etLoadTenure.setFilters(FilterArray2);
            etLoadTenure.setInputType(InputType.TYPE_CLASS_NUMBER);
            LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.layRange);
            linearLayout.setVisibility(View.VISIBLE);
            ((TextView) viewGroup.findViewById(R.id.tvStartRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMinlength()));
            ((TextView) viewGroup.findViewById(R.id.tvEndRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMaxlength()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(60, 0, 60, 0);
            layLoanType.setLayoutParams(params);

        } else if (fields[dialogCount].getKey().equals("addonRate")) {
            // Range labels show minlength and maxlength with a percent sign, so 0 and 25 become 0%
            // and 25%.
            tvHeader.setText("What will be the Add-On Rate per Month (%) ?");
            setViews();
            listView.setVisibility(View.GONE);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            View tv = viewGroup.findViewWithTag("addonRateTextView");
            tv.setVisibility(View.GONE);
            EditText etAddonRate = (EditText) viewGroup.findViewWithTag("addonRate");
            InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(8);
            etAddonRate.setFilters(FilterArray2);
            etAddonRate.setInputType(InputType.TYPE_CLASS_NUMBER);
            LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.layRange);
            linearLayout.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            ((TextView) viewGroup.findViewById(R.id.tvStartRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMinlength() + "%"));
            ((TextView) viewGroup.findViewById(R.id.tvEndRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMaxlength() + "%"));
        } else if (fields[dialogCount].getKey().equals("repaymentMethod")) {
            // List step for repayment; the typed inputs and this field's own label and view are
            // hidden, and OK is hidden because the tap advances.
            tvHeader.setText("What will be Repayment method ?");
            setViews();
            data = new ArrayList<String>();
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            layLoanType.setLayoutParams(params);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            View tv = viewGroup.findViewWithTag("addonRate");
            tv.setVisibility(View.GONE);
            tv = viewGroup.findViewWithTag("repaymentMethodTextView");
            tv.setVisibility(View.GONE);
            tv = viewGroup.findViewWithTag("repaymentMethod");
            tv.setVisibility(View.GONE);
            EditText etLoadTenure = (EditText) viewGroup.findViewWithTag("loanTenure");
            etLoadTenure.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
        } else if (fields[dialogCount].getKey().equals("disbursementMethod")) {
            // Last list step; its label and view are hidden so only the option list shows.
            tvHeader.setText("What will be Disbursement method ?");
            setViews();
            data = new ArrayList<String>();
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            View tv = viewGroup.findViewWithTag("disbursementMethodTextView");
            tv.setVisibility(View.GONE);
            tv = viewGroup.findViewWithTag("disbursementMethod");
            tv.setVisibility(View.GONE);
        }

    }

    /**
     * Adds the label and view for the step at dialogCount to the dialog layout and fills the view
     * from LevelData, so the three dialog lists must be at least as long as field.
     */
    private void setViews() {
        DynamicViewHelper.createDynamicUI("Add Leads-1", context, layLoanType, dynamicTextViewListDialog.get(dialogCount), dynamicViewListDialog.get(dialogCount), dynamicCustFieldListDialog.get(dialogCount));
        DataInitializerHelper.setData(sharedpreferences, "", context, layLoanType, dynamicViewListDialog.get(dialogCount), dynamicCustFieldListDialog.get(dialogCount), productSpinner, "addleads");
    }

    /**
     * Walks the monthly income and debt fields of the first template's fourth section, one per
     * step, through MonthlyPopUp. Each answer is saved before the index moves. After the otherDebt
     * step the dialog closes, the button hides and the TDSR block shows. OK also copies all
     * answers into the form; More Choices does not. Close copies whatever was gathered.
     */
    private void showMonthlyDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_monthly_income);
        dialog.setCancelable(false);
        CustomTextView tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
        tvHeaderIncome = (CustomTextView) dialog.findViewById(R.id.tvHeaderIncome);
        tvTitle = (CustomTextView) dialog.findViewById(R.id.tvTitle);
        layMonthlyType = (LinearLayout) dialog.findViewById(R.id.layMonthlyType);
        btnOkMonthlyIncome = (Button) dialog.findViewById(R.id.btnOkMonthly);
        dialog.show();
        // Picked by position, so the template must list the monthly fields fourth.
        field = masterListLevel1.get(0).getSections()[3].getFields();
        UmeedLevelSeparateForDialog.getFieldsData(field, mListner);
        dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
        dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
        dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;

        tvMoreChoices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MonthlyPopUp gets true from More Choices and false from OK.
                MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, true);
                dialogCount = dialogCount + 1;
                if (field[dialogCount - 1].getKey().equals("otherDebt")) {
                    dialog.cancel();
                    monthlyIncome.setVisibility(View.GONE);
                    laytdsr.setVisibility(View.VISIBLE);
                } else {
                    MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType, dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, AddLeadLevelOneDynamicActivity.this, sharedpreferences, productSpinner);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
                dialog.cancel();
            }
        });

        MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType, dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, AddLeadLevelOneDynamicActivity.this, sharedpreferences, productSpinner);
        btnOkMonthlyIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, false);
                dialogCount = dialogCount + 1;
                if (field[dialogCount - 1].getKey().equals("otherDebt")) {
                    dialog.cancel();
                    monthlyIncome.setVisibility(View.GONE);
                    laytdsr.setVisibility(View.VISIBLE);
                    setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
                } else {
                    MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType, dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, AddLeadLevelOneDynamicActivity.this, sharedpreferences, productSpinner);
                }
            }
        });
    }

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {

	}

	private void convertToJsonForUploadDocument() {
	}

	/**
	 * Seek bar changes need no action on this screen.
	 */
	@Override
	public void onChangeSeekBar(String key, int pos) {

	}

	/**
	 * Writes each monthly answer into its currency field by tag, then adds income and housing
	 * costs to the running totals. commissions takes getCustomerIncome and propertyTaxes takes
	 * getCustomerTaxes.
	 */
	private void setDataToMonthlyView(MonthlyPopUpData mdata) {
		ViewGroup mainLayout = (ViewGroup) parentLayout.getParent();
		CurrencyEditText et;
		et = (CurrencyEditText) mainLayout.findViewWithTag("grossEmploymentIncome");
		et.setCurrencyText(mdata.getGrossEmployment());
		et = (CurrencyEditText) mainLayout.findViewWithTag("commissions");
		et.setCurrencyText(mdata.getCustomerIncome());
		et = (CurrencyEditText) mainLayout.findViewWithTag("rentlIncome");
		et.setCurrencyText(mdata.getRentalIncome());
		et = (CurrencyEditText) mainLayout.findViewWithTag("otherIncome");
		et.setCurrencyText(mdata.getOtherIncome());
		et = (CurrencyEditText) mainLayout.findViewWithTag("mortgageOnPrincipalResidence");
		et.setCurrencyText(mdata.getMortrageResidence());
		et = (CurrencyEditText) mainLayout.findViewWithTag("mortgageOnOtherProperties");
		et.setCurrencyText(mdata.getMortragePropertry());
		et = (CurrencyEditText) mainLayout.findViewWithTag("propertyTaxes");
		et.setCurrencyText(mdata.getCustomerTaxes());
		et = (CurrencyEditText) mainLayout.findViewWithTag("propertyInsurance");
		et.setCurrencyText(mdata.getCustomerInsurance());
		et = (CurrencyEditText) mainLayout.findViewWithTag("rentFees");
		et.setCurrencyText(mdata.getCustomerRentMaintanceFees());
		et = (CurrencyEditText) mainLayout.findViewWithTag("bankLoan");
		et.setCurrencyText(mdata.getCustomerBankLoan());
		et = (CurrencyEditText) mainLayout.findViewWithTag("creditUnionLoan");
		et.setCurrencyText(mdata.getCustomerCreditUnion());
		et = (CurrencyEditText) mainLayout.findViewWithTag("staffLoan");
		et.setCurrencyText(mdata.getStaffLoanPayment());
		et = (CurrencyEditText) mainLayout.findViewWithTag("personalLoan");
		et.setCurrencyText(mdata.getPersonalPrivateLoan());
		et = (CurrencyEditText) mainLayout.findViewWithTag("creditCard");
		et.setCurrencyText(mdata.getCreditCardPayment());
		et = (CurrencyEditText) mainLayout.findViewWithTag("carLoan");
		et.setCurrencyText(mdata.getCarLoan());
		et = (CurrencyEditText) mainLayout.findViewWithTag("hirePurchase");
		et.setCurrencyText(mdata.getHirePurchase());
		et = (CurrencyEditText) mainLayout.findViewWithTag("otherDebt");
		et.setCurrencyText(mdata.getOtherDebt());

		getTotalOfIncomePayment(mdata);

	}

	/**
	 * Adds the four income answers to monthlyIncomeAmount and the five housing cost answers to
	 * monthlyPaymentAmount; loan, card and other debt answers are not added. Blank answers are
	 * skipped, and a non-numeric one throws NumberFormatException. Example: gross 1000 and rental
	 * 200 add 1200 to the income total.
	 */
	private void getTotalOfIncomePayment(MonthlyPopUpData mdata) {
		if (mdata.getGrossEmployment() != null
				&& !mdata.getGrossEmployment().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getGrossEmployment().toString());
		}
		if (mdata.getCustomerIncome() != null
				&& !mdata.getCustomerIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getCustomerIncome().toString());
		}
		if (mdata.getRentalIncome() != null
				&& !mdata.getRentalIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getRentalIncome().toString());
		}
		if (mdata.getOtherIncome() != null
				&& !mdata.getOtherIncome().isEmpty()) {
			monthlyIncomeAmount += Double.parseDouble(mdata
					.getOtherIncome().toString());
		}
		if (mdata.getMortrageResidence() != null
				&& !mdata.getMortrageResidence().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getMortrageResidence().toString());
		}
		if (mdata.getMortragePropertry() != null
				&& !mdata.getMortragePropertry().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getMortragePropertry().toString());
		}
		if (mdata.getCustomerTaxes() != null
				&& !mdata.getCustomerTaxes().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getCustomerTaxes().toString());
		}
		if (mdata.getCustomerInsurance() != null
				&& !mdata.getCustomerInsurance().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getCustomerInsurance().toString());
		}
		if (mdata.getCustomerRentMaintanceFees() != null
				&& !mdata.getCustomerRentMaintanceFees().isEmpty()) {
			monthlyPaymentAmount += Double.parseDouble(mdata
					.getCustomerRentMaintanceFees().toString());
		}

	}

	/**
	 * Recomputes the form totals for the changed key; failures are logged.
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
	 * For the employment dates, fills tenure with the whole months between start and end. For loan
	 * amount and add-on rate, keeps the cursor at the end and clears an entry above 5,000,000 or
	 * 25 with a toast.
	 */
	@Override
	public void onChangeTenure(String key) {
		if (key.equals("employmentStartDate") || key.equals("employmentEndDate")
				|| key.equals("employmentTenure")) {
			ViewGroup mainLayout = (ViewGroup) parentLayout.getParent();
			EditText fromDate = (EditText) mainLayout.findViewWithTag("employmentStartDate");
			EditText toDate = (EditText) mainLayout.findViewWithTag("employmentEndDate");
			EditText tenure = (EditText) mainLayout.findViewWithTag("employmentTenure");

			if (!fromDate.getText().toString().isEmpty()
					&& !toDate.getText().toString().isEmpty()) {
				String from = fromDate.getText().toString();
				String to = toDate.getText().toString();
				DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

				try {
					LocalDate startDate = LocalDate.fromDateFields(formatter.parse(from));
					LocalDate endDate = LocalDate.fromDateFields(formatter.parse(to));
					// Example: start on day 15 of month 1 and end on day 14 of month 3 give 1
					// month and some days, shown as 1; two years and three months show as 27.
					Period period = new Period(startDate, endDate);
					// tenure is shown in whole months
					String str = "" + (period.getYears() * 12 + period.getMonths());
					tenure.setText(str);
				} catch (java.text.ParseException e) {

					e.printStackTrace();
				}
			}
		} else {
			if (key.equals("addonRate") || key.equals("loanAmount")) {
				ViewGroup mainLayout = (ViewGroup) parentLayout.getParent();
				EditText aprRate = (EditText) mainLayout.findViewWithTag("addonRate");
				CurrencyEditText addonRate = (CurrencyEditText) mainLayout.findViewWithTag("loanAmount");
				// Here aprRate holds the add-on rate field and addonRate the loan amount field.
				// Only the part before the decimal point is compared, so 25.9 passes the rate
				// check and 26 does not.
				String apr[] = aprRate.getText().toString().split("\\.");
				String addon[] = addonRate.getTextCurrency().toString()
						.split("\\.");
				aprRate.setSelection(aprRate.getText().toString().length());
				addonRate.setSelection(addonRate.getText().toString().length());
				try {
				if (!addonRate.getText().toString().isEmpty() && addon.length >= 1 && key.equals("loanAmount")) {
					if (Integer.parseInt(addon[0]) > 5000000) {
						Toast.makeText(this,
								"Value should be less than or equal to 5 million",
								Toast.LENGTH_SHORT).show();
						addonRate.setText("");
					}
				}
				if (!aprRate.getText().toString().isEmpty() && apr.length >= 1 && key.equals("addonRate")) {
					if (Integer.parseInt(apr[0]) > 25) {
						Toast.makeText(this,
								"Value should be less than or equal to 25",
								Toast.LENGTH_SHORT).show();
						aprRate.setText("");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
			}
		}

	}

	/**
	 * Sends the duplicate check with the current product ids and the name, date of birth, TRN and
	 * mobile number from obj, the leadData of the last add payload. A missing key throws
	 * JSONException and nothing is sent.
	 */
	private void getDedudeCheck() {

		JSONObject obj1 = new JSONObject();
		try {
			obj1.put("productGroupId", productGroupId);
			obj1.put("productId", productId);
			obj1.put("subproductId", subproductID);
			obj1.put("dateOfBirth", obj.getString("dateOfBirth"));
			obj1.put("TRN", obj.getString("trn"));
			obj1.put("firstName", obj.getString("firstName"));
			obj1.put("lastName", obj.getString("lastName"));
			obj1.put("primaryMobileNumber", obj.getString("mobileNo"));
			ServerAPIWrapper.dedupeCheck(context, obj1.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the date as yyyy-MM-dd, or null when the text does not parse as dd-MM-yyyy.
	 * SimpleDateFormat is lenient by default, so day 32 of month 1 rolls into day 1 of month 2
	 * instead of failing.
	 */
	String changeDateFormat(String date1) {
		String returndate = null;
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");
		try {
			returndate = sdfDestination.format(sdfSource.parse(date1));
		} catch (ParseException e) {
			e.printStackTrace();

		}

		return returndate;
	}

	/**
	 * Parsed matches replace the earlier contents of listDepude. A malformed item stops parsing,
	 * but the dialog still opens with the items read so far.
	 */
	void showCustomDialogMatching(String result) {
		listDepude.clear();
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				DepudeCheck depude = new DepudeCheck();
				depude.setName(obj.getString("name"));
				depude.setTrn(obj.getString("trn"));
				depude.setDateOfBirth(obj.getString("dateOfBirth"));
				depude.setAccountNumber(obj.getString("accountNumber"));
				depude.setProduct(obj.getString("product"));
				depude.setSubProduct(obj.getString("subProduct"));
				depude.setCustomId(obj.getString("customId"));
				listDepude.add(depude);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Dialog depudeDialog = new Dialog(this);
		depudeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		depudeDialog.setContentView(R.layout.custom_matching_adapter);
		depudeDialog.getWindow().setBackgroundDrawable(
		new ColorDrawable(Color.TRANSPARENT));
		depudeDialog.setCancelable(false);

		listMatching = (ListView) depudeDialog
				.findViewById(R.id.listMatching);
		CustomTextView tvDialogHeader = (CustomTextView) depudeDialog
				.findViewById(R.id.tvHeader);
		btnOkMathcing = (Button) depudeDialog.findViewById(R.id.btnOkMatching);

		// The header row is added after the adapter, and addHeaderView with selectable false keeps
		// it out of clicks.
		adapterMatching = new MacthingListAdapter(this, listDepude);
		listMatching.setAdapter(adapterMatching);
		ViewGroup v = (ViewGroup) getLayoutInflater().inflate(
				R.layout.contacts_row_matching_layout_header, listMatching,
				false);
		listMatching.addHeaderView(v, null, false);
		depudeDialog.show();
		// The count is listDepude.size(), which does not include the header row.
		tvDialogHeader.setText("There are " + listDepude.size() + " customers " +
				"with similar data based on First Name,Last Name,Date Of Birth,Mobile Numbe and Trn");

		// OK closes the dialog and sends the exception details for the rows the user selected.
		btnOkMathcing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				depudeDialog.cancel();
				depudeCheckApi();
			}
		});

	}

	private void depudeCheckApi() {

		com.solvavel.e2e.pojo.DepudeCheck check = new com.solvavel.e2e.pojo.DepudeCheck();
		check.setLascoLeadId(leadId);
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean> exceptionApiModelArray = new ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean>();
		ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadConditionsInputAPIModelBean> conditionApiModelArray = new ArrayList<com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadConditionsInputAPIModelBean>();
		for (int i = 0; i < listDepude.size(); i++) {
			if (listDepude.get(i).isSelect()) {
				if (!listDepude.get(i).isChkExisting()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No Existing refinanced renegotiated loans within the 1st six month");
					exceptionApiModelArray.add(exceptionApiModel);
				}
				if (!listDepude.get(i).isChkLegal()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No record of the legal collection process or write-offs");
					exceptionApiModelArray.add(exceptionApiModel);
				}
				if (!listDepude.get(i).isChkLoan()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No record of the loan in areas(i.e delinquent)");
					exceptionApiModelArray.add(exceptionApiModel);
				}
				if (!listDepude.get(i).isChkBankCrupt()) {
					com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean exceptionApiModel = new com.solvavel.e2e.pojo.DepudeCheck.LascoAddLeadExceptionsInputAPIModelBean();
					exceptionApiModel.setExceptionCategoryId("c5fda5b67d7c430a803ea2c370374340");
					exceptionApiModel.setExceptionStatus(null);
					exceptionApiModel.setIsAutoGenerated(true);
					exceptionApiModel.setExceptionRationale("No record bankruptcy proceedings underway");
					exceptionApiModelArray.add(exceptionApiModel);
				}
			}

		}
		check.setLascoAddLeadExceptionsInputAPIModel(exceptionApiModelArray);
		check.setLascoAddLeadConditionsInputAPIModel(conditionApiModelArray);
		GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
		Gson gson = gsonBuilder.create();
		String json = gson
				.toJson(
						check,
						new TypeToken<com.solvavel.e2e.pojo.DepudeCheck>() {
						}.getType());
		System.out.println(json);
		ServerAPIWrapper.dedupeCheckDetail(this, json.toString());

	}
}
