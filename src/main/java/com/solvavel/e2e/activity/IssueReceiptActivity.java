/*
 * Runs one screen in two modes: issuing a new collection receipt for an allocated account, or
 * showing an earlier receipt read-only when a MyReceiptsDetails object arrives under the
 * MYRECEIPT_DETAILS extra. In issue mode, leaving the account field fetches account details from
 * the server, text watchers keep the overdue total and the cash grand total current, and submit
 * runs validate, which copies every input into fields that createReceiptDetailsObj later turns
 * into a ReceiptDetails JSON body. Server replies come back through onTaskCompleted and are routed
 * by API name, so submitting is a chain: payee photo upload, then change documents, then the
 * receipt post, with payeeimageStatus telling each reply which stage it closes. Camera results
 * land in onActivityResult and are written to the app's private directories before upload.
 * validate must run before createReceiptDetailsObj, because the receipt is built only from the
 * fields that validate fills.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.DecimalInputTextWatcher;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.security.ObscuredSharedPreferences;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.enums.PaymentMode;
import com.solvavel.e2e.enums.ReceiptStatus;
import com.solvavel.e2e.enums.RelationWithCustomer;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.helper.LocationHelper;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.AccountDetails;
import com.solvavel.e2e.pojo.Bank;
import com.solvavel.e2e.pojo.Cash;
import com.solvavel.e2e.pojo.Cheque;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomFileType;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity will verify customer details and submit the receipt number details.
 * User need to enter the customer details manually like mobileNumber, eMailId, panNo if needed and
 * payment mode details if needed.
 */

@SuppressLint("DefaultLocale")
public class IssueReceiptActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Spinner of bank names loaded from preferences in onCreate; validate reads its selection into
     * bankName in the Cheque/DD and DD modes, and view mode disables it.
     */
    private Spinner bankNameEditText;
    private ImageView capturePicImageView;
    /**
     * Amount, count and customer inputs. totalAmountEditText is written by setTotalAmount and
     * grandTotalEditText by setGrandTotal, so both are outputs of the watchers, not typed values;
     * the denomination fields hold note counts, while othersNumberEditText holds a plain amount.
     */
    private EditText tenNumberEditText, fiftyNumberEditText, twentyNumberEditText, overDueAmountEditText,
            bonusChargeEditText, penaltyInterestsEditText, totalAmountEditText, twoThousandNumberEditText,
            thousandNumberEditText, fiveHundredNumberEditText, hundredNumberEditText, othersNumberEditText,
            grandTotalEditText, panNumberEditText, mobileNumberEditText, ptpAmountEditText, emiAmountEditText,
            emailIdEditText, accountNoEditText, branchNameEditText, instrumentNoEditText, customerNameEditText,
            instrumentDateEditText, micrEditText, totlAmtReceivedAmtEditText, ifscEditText, foreClosureAmountEditText, depAccnumberEditText, depBankBranchEditText;
    /**
     * Declared as an EditText despite its name; validate copies its text into bankCityStr, which
     * becomes the cheque's bank city.
     */
    private EditText draweeBankCitySpinner;
    /**
     * relationWithCustomerSpinner and paymentModeSpinner drive customerRelation and paymentMode
     * through their listeners; depBankNameSpinner stays disabled until the new-deposit-bank
     * checkbox is ticked.
     */
    private Spinner relationWithCustomerSpinner, paymentModeSpinner, depBankNameSpinner;
    private Button backBtn, homeBtn, nextBtn, resetBtn,
            saveBtn, uploadChangeDocBtn, submitBtn, duplicateEmailBtn, duplicateSmsBtn;
    private ToggleButton logOut;
    /**
     * Layout groups shown or hidden per mode: cashModeLayout and chequeLayout follow the
     * payment-mode spinner, the view-receipt and payment-status groups appear only when a receipt
     * is being shown, and the deposit groups are hidden in view mode.
     */
    private LinearLayout chequeLayout, thousandLayout, viewReceiptLevelLinearLayout,
            paymentStatusLinearLayout, ptpAmntLinearLayout, mobileCheckBoxLinearLayout,
            emailCheckBoxLinearLayout, searchLevelLinearLayout, issueReceiptLevelLinearLayout, depAccLinear, depbankLinear, depbranchLinear;
    private ImageView myBankLogo;
    private LinearLayout cashModeLayout;
    /**
     * Per-denomination subtotal labels written by setGrandTotal, plus field labels that validate
     * turns red or black to mark missing or invalid input.
     */
    private TextView fiveHundredTotalTextView, hundredTotalTextView, fiftyTotalTextView,
            twentyTotalTextView, tenTotalTextView, twoThousandTotalTextView, thousandTotalTextView,
            paymentStatusTv, mobileNoTextView, emailTextView, relationwithcustomerTextView,
            paymentmodeTextView, acntNumberTextView, bankNameTextView, branchNameTextView,
            instNumberTextView, panNumberTextView, bankCityTextView, ifscTextView, depAccnumberTexView, depBankNameTexView, depBankBranchTexView, depBankNew, depBranchNew, depAcctextNew;
    private TextView instrumentDateTextView, micrTextView;
    private TextView emailCheckBoxTv, mobileCheckBoxTv, overDueAmountTextView,
            bonusChargeTextView, penaltyInterestsTextView, foreClosureAmountTextView,
            customerDepAccTextview, poolAccTextview;
    private TextView totalAmtRecText;
    /**
     * Checkboxes for changing mobile, email and the three deposit details; their click handlers
     * rebuild listOfUploadedDocsFile and enable or disable the upload button, while separate
     * change listeners copy their state into the boolean fields below.
     */
    private CheckBox changeMobileNoCheckBox, changeEmailIdCheckBox, newdepAccnumberCheckBox, newdepBankNameCheckBox, newdepBranchCheckBox, poolAccCheckBox, customerDepAccCheckbox;
    private View mobileCheckBoxView, emailCheckBoxView;
    private EditText principalOverdueAmtEditText, InterestOverDueAmtEditText, otherChargesOverDuewAmtEditText, totalOverdueAmtEditText;

    /**
     * customerRelation and paymentMode are set only by the spinner listeners and cleared by
     * resetAllFields; mobNo and userEmail are read from the inputs in validate.
     */
    private String customerRelation, paymentMode, mobNo, userEmail;
    /**
     * Set to 0 in cash mode and on reset; passed to the validation and colouring helpers, where 90
     * or more marks the instrument date as invalid.
     */
    private int noOfDays;
    /**
     * Note counts per denomination, parsed in validate only for cash mode and forced to 0 for the
     * cheque-style modes, then copied one by one into the Cash object.
     */
    private int d2000x, d1000x, d500x, d100x, d50x, d20x, d10x;
    /**
     * dOthers is an amount rather than a count; grandTotal and totalAmount keep their previous
     * value when validate cannot parse the on-screen text.
     */
    private double dOthers, totalAmount, grandTotal, foreClosureAmount;
    /**
     * Refreshed by setTotalAmount on every edit of the amount fields; validate passes
     * overDueAmount straight to the helper checks without re-reading it.
     */
    private double overDueAmount, bounceCharges, penaltyInterest;
    private String panNo;
    private EcollectDAO dao;
    private String userName;
    private ArrayList<String> bankNamesList;
    private ArrayList<Bank> bankArrayList;
    /**
     * Filled with the account numbers of the allocated accounts in loadAccountDetails.
     */
    private List<String> accountList = new ArrayList<String>();
    /**
     * Built from the reply to a document upload and attached to the receipt by
     * createReceiptDetailsObj; an empty list is sent when it is null.
     */
    private List<ContractPaymentDoc> uploadedDocsResposeList;
    /**
     * Change-of-details documents to upload. Checkbox clicks replace it with a new list or set it
     * to null, onActivityResult and onNewIntent add files to it, and validate passes it to the
     * change checks.
     */
    private List<File> listOfUploadedDocsFile = new ArrayList<File>();
    /**
     * Payee photo written by saveToInternalStorage(Bitmap); processIssueReceiptOnline uploads it
     * first when the file exists, and a cancelled camera result clears it.
     */
    private File payeeImageFile;
    /**
     * Last saved change-document photo; processIssueReceiptOnline checks only whether this file
     * exists before uploading listOfUploadedDocsFile.
     */
    private File uploadDocImageFile;
    /**
     * File name picked by the upload-document button from the ticked checkboxes; the two-argument
     * saveToInternalStorage writes the photo under this name.
     */
    private String imagenameforUpload;
    /**
     * payeeImageName comes from the upload reply and goes into the receipt; instrumentNo and
     * instrumentDate are cheque details that validate clears to null in cash mode.
     */
    private String payeeImageName, instrumentNo, instrumentDate;
    private String micrCode;
    private double latitude = 0, longitude = 0;
    /**
     * Intent extras read in onCreate for the receipt number and viewed receipt, and again in
     * autoPopulateForAccountNumber for the account number.
     */
    private Bundle bundle;
    /**
     * Replacement receipt number taken from the raw body of a 206 reply to the receipt post.
     */
    private String newRecNum;

    private String getLatitude, getLongitude;
    /**
     * Request body built by createReceiptDetailsObj just before posting;
     * postReceiptDetailsToServer reads its receipt number, contacts and amount when composing
     * messages.
     */
    private ReceiptDetails receiptDetails;
    private String accountNumber;
    /**
     * Mirror the pool and customer-deposit checkboxes; createReceiptDetailsObj makes them mutually
     * exclusive, with pool taking priority.
     */
    private boolean ispoolChecked, customerDepAccChecked;
    /**
     * Mirror the three deposit-change checkboxes and are passed to the change checks and label
     * colouring in validate.
     */
    private boolean depAccNumBoolean, depBankNameBoolean, depBankBranch;
    private String bankName, branchName, bankCityStr, depBankNameStr, depBankBranchStr, depositAccnumStr, ifscString;
    /**
     * The receipt's Cheque part, always built and attached even in cash mode, with missing values
     * written as the text "null".
     */
    private Cheque paymentDenominationDetails;
    private Cash cashdetails;
    /**
     * Account details parsed from the server reply; the checkbox handlers use it to put the
     * original mobile, email and deposit values back when a change is unticked.
     */
    private AccountDetails accountDetails;
    private String customerNameValue;
    private String receiptNumber;
    /**
     * Set by isValidAccountNumber to the allocated account whose number matches
     * case-insensitively.
     */
    private AccountAllocated accountAllocated;
    private static final String TAG = "IssueReceiptActivity";
    public static final String FEATURENAME = "IssueReceipt";
    private static final String ERROR_MESS = "Error code : ";
    private Activity activity;
    final int REQUEST_CHECK_SETTINGS = 101;

    /**
     * Extra key for the receipt to show; when it carries a value the screen opens in read-only
     * view mode, otherwise in issue mode.
     */
    public static final String MYRECEIPT_DETAILS = "myReceiptDetails";

    private List<AccountAllocated> accountAllocatedList;
    /**
     * Null in issue mode. loadSpinnerData, onTaskCompleted and the view-location button all branch
     * on it, so it must be set before those run.
     */
    private MyReceiptsDetails myReceipt;
    private Button viewLocButton;


    /**
     * Receipt numbers removed from the local store after a post reply; for a 206 reply it holds
     * both the old and the replacement number.
     */
    private List<String> receiptNumberList;
    /**
     * Amount received, parsed as a whole number in validate and set to 0 when unparsable; it is
     * shown in the confirm dialog and sent as the receipt amount.
     */
    private Integer totalAmtRecStr;
    /**
     * Coordinates of the viewed receipt, parsed in setDataToView; they stay 0.0 when parsing
     * fails, and the view-location button treats zero as no location.
     */
    private double myreclat=0.0;
    private double myreclon=0.0;
    /**
     * True while the payee photo upload is the pending request, so uploadDocumentToServer keeps
     * the returned name as payeeImageName and continues with the documents instead of posting the
     * receipt.
     */
    private boolean payeeimageStatus=false;

    /**
     * Sets up the screen: reads extras and stored bank names, picks view or issue mode, then loads
     * accounts and spinners, attaches listeners and pre-fills from an account number extra. The
     * try blocks let a missing extra or bad preference value log and continue with null fields
     * instead of ending the activity.
     */
    @Override
    @SuppressLint({"HandlerLeak", "NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.issue_receipt);
        super.onCreate(savedInstanceState);
        // A builder with no detections set means setVmPolicy replaces any VM policy with an empty
        // one, so no VM-level StrictMode checks apply while this activity runs.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            activity = IssueReceiptActivity.this;
            // Private preferences where checkPermission records that the permission request has
            // been made before, which selects its settings-screen route later.
            permissionStatus = activity.getSharedPreferences("permissionStatus",Context.MODE_PRIVATE);
            bankNamesList = new ArrayList<String>();
            bankArrayList = new ArrayList<Bank>();
            dao = EcollectDAO.getInstance(this);
            // With no extras, bundle is null and the next line throws, so this block logs and
            // moves on with receiptNumber and the bank list unset.
            bundle = getIntent().getExtras();
            receiptNumber = bundle.getString("ReceiptNumber");
            // Bank names are kept as a JSON array of strings in obscured preferences; when nothing
            // is stored, bankNamesList may end up null, which loadSpinnerData checks before use.
            ObscuredSharedPreferences obscuredSharedPreferences = ObscuredSharedPreferences.getPrefs(this, "BANK_NAME", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = obscuredSharedPreferences.getString("BANKLIST", "");
            bankNamesList = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            Log.e(TAG, "Error while fetching receipt # " + e.toString());
        }
        try {
            // A missing extra gives null here, which selects issue mode below.
            myReceipt = (MyReceiptsDetails) bundle.getSerializable(MYRECEIPT_DETAILS);
        } catch (Exception e) {
            Log.e(TAG, "Error while fetching my receipt details " + e);
        }
        // Every later step touches views, so the lookups must be done before any of them.
        initializeAllViews();
        // The deposit bank spinner is shown but locked; only ticking the new-deposit-bank checkbox
        // enables it.
        depBankNameSpinner.setEnabled(false);
        try {
            if (myReceipt != null) {
                System.out.println("MY Receipt " + myReceipt);
                // Hides the issue-only controls and makes the fields read-only before filling
                // them.
                setVisibilityForReceipt();
                disableAllViewForViewReceipt();
                // Asks the server for the account's current overdue figures; the reply reaches
                // setreceiptdetails because myReceipt is non-null.
                getAccountDetailsFromServer(myReceipt.getCustomerAccountNo());
                // setDataToView sets payeeImageNameForViewReceipt, so it must run before the check
                // below that reads it.
                setDataToView();
                // The image name may come back as the text "null" or empty when no photo was
                // stored, and both cases skip the download.
                if (payeeImageNameForViewReceipt != null && (!payeeImageNameForViewReceipt.equals("null")) && (!payeeImageNameForViewReceipt.equals(""))) {
                    // The bitmap arrives in onFileRequestCompleted, which matches the request by
                    // rebuilding the same URL from this name and the empty path.
                    ServerAPIWrapper.getImage(IssueReceiptActivity.this, payeeImageNameForViewReceipt, "");
                }
            } else {
                // Issue mode hides the receipt-status area and the resend buttons, which act only
                // on a stored receipt.
                viewReceiptLevelLinearLayout.setVisibility(View.GONE);
                paymentStatusLinearLayout.setVisibility(View.GONE);
                duplicateEmailBtn.setVisibility(View.GONE);
                duplicateSmsBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, "error while displaying view recipt", e);
        }
        // Needs dao, which is assigned in the first try block; a failure there leaves it null and
        // this call only logs.
        loadAccountDetails();
        try {
            // Runs after myReceipt is known, because it selects the spinner layouts and
            // pre-selects values for view mode.
            loadSpinnerData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickListeners();
        setTextWatchers();
        // Runs last so the listeners and watchers are in place when the account number extra fills
        // the field and details are fetched.
        autoPopulateForAccountNumber();
    }

    /**
     * Cancels the shared counter on each touch or key press; onResume and onPause start it again.
     */
    @Override
    public void onUserInteraction() {
        EcollectHelper.COUNTER_CLASS.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restarts the shared counter when the screen leaves the foreground, as onResume does when
        // it returns.
        EcollectHelper.COUNTER_CLASS.start();
    }

    // initialize all views here
    private void initializeAllViews() {
        // Binds every view from the issue_receipt layout; the ids must exist there or the casts
        // below hit null views on first use.
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        receiptNoEditText = (EditText) findViewById(R.id.receiptno);
        accountNoEditText = (EditText) findViewById(R.id.accountno);
        customerNameEditText = (EditText) findViewById(R.id.cust_name);
        ptpAmountEditText = (EditText) findViewById(R.id.ptp_amnt);
        emiAmountEditText = (EditText) findViewById(R.id.emiamount);

        overDueAmountEditText = (EditText) findViewById(R.id.overdueamount);
        bonusChargeEditText = (EditText) findViewById(R.id.bonuscharge);
        penaltyInterestsEditText = (EditText) findViewById(R.id.penalty_interests);
        totalAmountEditText = (EditText) findViewById(R.id.totalamount);
        twoThousandNumberEditText = (EditText) findViewById(R.id.twothousandnumber);
        thousandNumberEditText = (EditText) findViewById(R.id.thousandnumber);
        fiveHundredNumberEditText = (EditText) findViewById(R.id.fivehundrednumber);
        hundredNumberEditText = (EditText) findViewById(R.id.hundrednumber);
        fiftyNumberEditText = (EditText) findViewById(R.id.fiftynumber);
        twentyNumberEditText = (EditText) findViewById(R.id.twentynumber);
        tenNumberEditText = (EditText) findViewById(R.id.tennumber);
        othersNumberEditText = (EditText) findViewById(R.id.othersno);
        grandTotalEditText = (EditText) findViewById(R.id.grandtotal);
        panNumberEditText = (EditText) findViewById(R.id.panno);
        mobileNumberEditText = (EditText) findViewById(R.id.mobileno);
        emailIdEditText = (EditText) findViewById(R.id.emailid);
        relationWithCustomerSpinner = (Spinner) findViewById(R.id.relationwithcustomer);
        paymentModeSpinner = (Spinner) findViewById(R.id.paymentmode);
        twoThousandTotalTextView = (TextView) findViewById(R.id.twothousandtotal);
        thousandTotalTextView = (TextView) findViewById(R.id.thousandtotal);
        fiveHundredTotalTextView = (TextView) findViewById(R.id.fivehundredtotal);
        hundredTotalTextView = (TextView) findViewById(R.id.hundredtotal);
        fiftyTotalTextView = (TextView) findViewById(R.id.fiftytotal);
        twentyTotalTextView = (TextView) findViewById(R.id.twentytotal);
        tenTotalTextView = (TextView) findViewById(R.id.tentotal);
        capturePicImageView = (ImageView) findViewById(R.id.capture_pic);
        uploadChangeDocBtn = (Button) findViewById(R.id.upload_docs);
        submitBtn = (Button) findViewById(R.id.submit);
        changeMobileNoCheckBox = (CheckBox) findViewById(R.id.changemobileno);
        changeEmailIdCheckBox = (CheckBox) findViewById(R.id.change_email);
        cashModeLayout = (LinearLayout) findViewById(R.id.cashmodelayout);
        chequeLayout = (LinearLayout) findViewById(R.id.bycheque);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        bankNameEditText = (Spinner) findViewById(R.id.bankname);
        branchNameEditText = (EditText) findViewById(R.id.branchname);
        instrumentNoEditText = (EditText) findViewById(R.id.instrumentname);

        mobileNoTextView = (TextView) findViewById(R.id.mobilenumbertv);
        emailTextView = (TextView) findViewById(R.id.useremailidtv);
        relationwithcustomerTextView = (TextView) findViewById(R.id.relationcustomertv);
        paymentmodeTextView = (TextView) findViewById(R.id.modeofpaymenttv);
        acntNumberTextView = (TextView) findViewById(R.id.acntnumtv);
        bankNameTextView = (TextView) findViewById(R.id.banknametv);
        branchNameTextView = (TextView) findViewById(R.id.branchnametv);
        instNumberTextView = (TextView) findViewById(R.id.instrumenttv);
        panNumberTextView = (TextView) findViewById(R.id.pannumbertv);

        // Both payment layouts start hidden; the payment-mode listener shows one of them once a
        // mode is chosen.
        cashModeLayout.setVisibility(View.GONE);
        chequeLayout.setVisibility(View.GONE);
        // receiptNumber was read from the extras in onCreate before this method runs, so the field
        // shows the number being issued.
        receiptNoEditText.setText(receiptNumber);

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        overDueAmountTextView = (TextView) findViewById(R.id.overdueamounttextview);
        bonusChargeTextView = (TextView) findViewById(R.id.bouncechargetextview);
        penaltyInterestsTextView = (TextView) findViewById(R.id.penaltyinteresttextview);
        // The next button starts dimmed to half opacity.
        nextBtn.setAlpha(0.5f);
        instrumentDateEditText = (EditText) findViewById(R.id.instrumentdateET);
        instrumentDateTextView = (TextView) findViewById(R.id.instrumentdatetextView);
        micrEditText = (EditText) findViewById(R.id.micrEditText);
        micrTextView = (TextView) findViewById(R.id.micrTV);
        foreClosureAmountEditText = (EditText) findViewById(R.id.foreclosureamount);
        foreClosureAmountTextView = (TextView) findViewById(R.id.foreclosureamounttv);

        // for view receipt
        issueReceiptLevelLinearLayout = (LinearLayout) findViewById(R.id.issuereceiptlevellinearlayout);
        viewReceiptLevelLinearLayout = (LinearLayout) findViewById(R.id.viewreceiptlevellinearlayout);
        searchLevelLinearLayout = (LinearLayout) findViewById(R.id.searchlevellinearlayout);
        paymentStatusLinearLayout = (LinearLayout) findViewById(R.id.paymentstatuslinearlayout);
        paymentStatusTv = (TextView) findViewById(R.id.paymentstatusTv);
        ptpAmntLinearLayout = (LinearLayout) findViewById(R.id.ptpamntlinearlayout);
        mobileCheckBoxTv = (TextView) findViewById(R.id.mobilecheckboxtv);
        mobileCheckBoxLinearLayout = (LinearLayout) findViewById(R.id.mobilecheckboxlinearlayout);
        emailCheckBoxTv = (TextView) findViewById(R.id.emailcheckboxtv);
        emailCheckBoxLinearLayout = (LinearLayout) findViewById(R.id.emailcheckboxlinearlayout);
        duplicateEmailBtn = (Button) findViewById(R.id.duplicateemailbtn);
        duplicateSmsBtn = (Button) findViewById(R.id.duplicatesmsbtn);
        mobileCheckBoxView = (View) findViewById(R.id.mobilecheckboxView);
        emailCheckBoxView = (View) findViewById(R.id.emailcheckboxView);

        thousandLayout = (LinearLayout) findViewById(R.id.thousandLayout);
        // The thousand-note row is hidden, though setGrandTotal and validate still read its count
        // field.
        thousandLayout.setVisibility(View.GONE);


        principalOverdueAmtEditText = (EditText) findViewById(R.id.pricipalOverdueedit);
        InterestOverDueAmtEditText = (EditText) findViewById(R.id.interestOverdueedit);
        otherChargesOverDuewAmtEditText = (EditText) findViewById(R.id.otherchargesOverdueedit);
        totalOverdueAmtEditText = (EditText) findViewById(R.id.totalOverdueedit);
        totlAmtReceivedAmtEditText = (EditText) findViewById(R.id.totalamtrecEdit);
        // The drawee bank city is a free-text field, not a spinner, despite the variable name.
        draweeBankCitySpinner = (EditText) findViewById(R.id.draweeBankCitySpinner);
        totalAmtRecText = (TextView) findViewById(R.id.totalAmtRecTextview);
        depAccnumberEditText = (EditText) findViewById(R.id.depositAccNumberEdit);
        depAccnumberTexView = (TextView) findViewById(R.id.depAccNumberText);
        depBankBranchEditText = (EditText) findViewById(R.id.depositBankBranchEditText);
        depBankBranchTexView = (TextView) findViewById(R.id.depBankBranchTextview);
        depBankNameSpinner = (Spinner) findViewById(R.id.depositBankNameSpinner);
        depBankNameTexView = (TextView) findViewById(R.id.depBankNameTextView);
        bankCityTextView = (TextView) findViewById(R.id.draweebankCity);
        ifscTextView = (TextView) findViewById(R.id.ifscTextView);
        ifscEditText = (EditText) findViewById(R.id.ifscEditText);
        totlAmtReceivedAmtEditText = (EditText) findViewById(R.id.totalamtrecEdit);
        newdepAccnumberCheckBox = (CheckBox) findViewById(R.id.changedepAccNumberCheckbox);
        newdepBankNameCheckBox = (CheckBox) findViewById(R.id.changeDepBankNameCheckbox);
        newdepBranchCheckBox = (CheckBox) findViewById(R.id.changeDepositBankBranchCheckbox);
        poolAccCheckBox = (CheckBox) findViewById(R.id.poolAccCheckBox);
        customerDepAccCheckbox = (CheckBox) findViewById(R.id.customerdepositAccCheckbox);

        depbranchLinear = (LinearLayout) findViewById(R.id.depBankBranchLinearLayout);
        depbankLinear = (LinearLayout) findViewById(R.id.depBankNameLinearLayout);
        depAccLinear = (LinearLayout) findViewById(R.id.depAccNumberLinearLayout);
        depBankNew = (TextView) findViewById(R.id.newDepBankNameTextview);
        depBranchNew = (TextView) findViewById(R.id.newDepositBankBranchTextview);
        depAcctextNew = (TextView) findViewById(R.id.depAccNumberCheckBoxTextview);
        viewLocButton = (Button) findViewById(R.id.viewLocButton);

    }

    /*
     * method to load account details for user
     */
    private void loadAccountDetails() {
        // Takes the user name from HomeActivity's agent object; if that or the DAO is missing, the
        // catch logs and accountList stays empty.
        try {
            userName = HomeActivity.agentObj.getUser_name();
            accountAllocatedList = dao.getAccountsAllocated(userName);
            // Only non-empty results are copied; a null list throws and is logged by the catch.
            if (accountAllocatedList.size() > 0) {
                for (AccountAllocated tempAccount : accountAllocatedList) {
                    accountList.add(tempAccount.getAccountNo());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while loading accounts for " + userName);
        }


    }


    /*
     * method to load the lookup data for spinners
     */
    public void loadSpinnerData() {
        // Keeps the plain, unwrapped bank adapter so view mode can look up positions with
        // getPosition, which counts from the first bank rather than from the placeholder.
        ArrayAdapter<String> bankNameArrayAdaptor = null;
        // A null or empty bank list leaves both bank spinners without an adapter; only the
        // fallback adapter below is built.
        if (bankNamesList != null && bankNamesList.size() > 0) {
            ArrayAdapter<String> bankNamesAdapter = new ArrayAdapter<String>(this,
                    R.layout.spinneritems, bankNamesList);
            // The second setDropDownViewResource call replaces the first, so the dropdown rows use
            // the platform layout.
            bankNamesAdapter.setDropDownViewResource(R.layout.emptylayout);
            bankNamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The wrapper supplies the placeholder row at position 0, which the listeners and the
            // i + 1 offsets elsewhere rely on.
            bankNameEditText.setAdapter(new NothingSelectedSpinnerAdapter(bankNamesAdapter,
                    R.layout.emptylayout, IssueReceiptActivity.this));
            bankNameArrayAdaptor = bankNamesAdapter;

            // deposit bank names
            bankNamesAdapter.setDropDownViewResource(R.layout.emptylayout);
            bankNamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The deposit bank spinner is wrapped around the same adapter instance, so both
            // spinners show the same list.
            depBankNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(bankNamesAdapter,
                    R.layout.emptylayout, IssueReceiptActivity.this));
        } else {
            bankNameArrayAdaptor = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, bankNamesList);
        }

        List<String> relationList = new ArrayList<String>();
        List<String> paymentModeList = new ArrayList<String>();

        // Labels are camel-cased for display; createReceiptDetailsObj upper-cases the chosen label
        // and calls RelationWithCustomer.valueOf, so each label must turn back into an enum name
        // exactly.
        relationList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.SELF.toString()));
        relationList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.BROTHER.toString()));
        relationList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.HUSBAND.toString()));
        relationList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.FATHER.toString()));
        relationList.add(IssueReceiptHelper.toCamelCase(RelationWithCustomer.OTHER.toString()));

        // Only two modes are offered: the camel-cased cheque name and the DD name as it stands.
        // The payment-mode listener and validate compare the selection with
        // IssueReceiptHelper.CHEQUE_MODE and the DD name, so these entries must keep matching
        // those values.
        paymentModeList.add(IssueReceiptHelper.toCamelCase(PaymentMode.CHEQUE.toString()));
        paymentModeList.add((PaymentMode.DD.toString()));

        ArrayAdapter<String> relationAdapter = null;
        ArrayAdapter<String> paymentModeAdapter = null;

        // View mode uses the app's spinner item layout while issue mode uses the platform one.
        if (myReceipt != null) {// for view receipt
            relationAdapter = new ArrayAdapter<String>(this,
                    R.layout.spinneritems, relationList);
            paymentModeAdapter = new ArrayAdapter<String>(this,
                    R.layout.spinneritems, paymentModeList);
        } else {// for issue receipt
            relationAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, relationList);
            paymentModeAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, paymentModeList);

        }

        // As with the bank adapter, the second resource wins and the placeholder wrapper provides
        // position 0.
        relationAdapter.setDropDownViewResource(R.layout.emptylayout);
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationWithCustomerSpinner.setAdapter(new NothingSelectedSpinnerAdapter(relationAdapter,
                R.layout.emptylayout, IssueReceiptActivity.this));

        paymentModeAdapter.setDropDownViewResource(R.layout.emptylayout);
        paymentModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentModeSpinner.setAdapter(new NothingSelectedSpinnerAdapter(paymentModeAdapter,
                R.layout.emptylayout, IssueReceiptActivity.this));

        // In view mode the placeholder wrappers are swapped for the plain adapters, so list
        // indices from indexOf and getPosition line up with spinner positions without an offset.
        if (myReceipt != null) {// for view receipt


            if (myReceipt.getCollectionMode() != null) {
                // The mode string from the receipt is compared in four forms; for the combined
                // Cheque/DD value and cheque the label is camel-cased first, while DD is looked up
                // as stored because the list holds it unchanged.
                paymentModeSpinner.setAdapter(paymentModeAdapter);
                String mode = myReceipt.getCollectionMode();
                if (mode.equalsIgnoreCase(PaymentMode.CHEQUE.toString() + "/" + PaymentMode.DD.toString())) {
                    int index = paymentModeList.indexOf(IssueReceiptHelper.toCamelCase(mode));
                    paymentModeSpinner.setSelection(index);
                } else if (mode.equalsIgnoreCase(PaymentMode.CHEQUE.toString())) {
                    int index = paymentModeList.indexOf(IssueReceiptHelper.toCamelCase(mode));
                    paymentModeSpinner.setSelection(index);
                } else if (mode.equalsIgnoreCase(PaymentMode.DD.toString())) {
                    int index = paymentModeList.indexOf(myReceipt.getCollectionMode());
                    paymentModeSpinner.setSelection(index);
                } else if (mode.equalsIgnoreCase(PaymentMode.CASH.toString())) {
                    int index = paymentModeList.indexOf(IssueReceiptHelper.toCamelCase(mode));
                    paymentModeSpinner.setSelection(index);
                }

            }

            // The stored relation is camel-cased to match the labels, then its index is taken from
            // the plain adapter that is set on the spinner here.
            if (myReceipt.getyRelationshipWithCustomer() != null) {
                String relationWithCustomer = IssueReceiptHelper.toCamelCase(myReceipt.getyRelationshipWithCustomer().toString());
                int index = relationAdapter.getPosition(relationWithCustomer);
                relationWithCustomerSpinner.setAdapter(relationAdapter);
                relationWithCustomerSpinner.setSelection(index);
            }

            // Uses bankNameArrayAdaptor, which is the plain bank adapter when the stored list had
            // names and the fallback adapter otherwise.
            if (myReceipt.getDepositBankName() != null) {
                int index = bankNameArrayAdaptor.getPosition(myReceipt.getDepositBankName().toString());
                depBankNameSpinner.setAdapter(bankNameArrayAdaptor);
                depBankNameSpinner.setSelection(index);
            }

        }

    }


    /*
     * method to add click listeners
     */
    private void clickListeners() {

        // Attaches every listener; the IFSC watcher re-chooses the field's input filter from the
        // current length after each edit, so each filter applies to the next keystroke.
        try {
            ifscEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // At lengths 1 and 2 only letters and spaces pass, so the second and third
                    // characters must be letters; from length 3 to 10 letters or digits pass; at
                    // 11 or more the field gets a 10-character cap and the keyboard is hidden.
                    // Example: after typing "AB" the next key must be a letter, and after "ABC1"
                    // any letter or digit is accepted.
                    if (s.length() < 11) {
                        if (s.length() < 3) {
                            ifscEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                            ifscEditText.setFilters(new InputFilter[]{new InputFilter() {

                                @Override
                                public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                                    if (src.equals("")) { // for backspace
                                        return src;
                                    }
                                    // The whole inserted chunk must be letters or spaces;
                                    // returning "" drops it, so a paste mixing letters and digits
                                    // is rejected entirely.
                                    if (src.toString().matches("[a-zA-Z ]+")) {
                                        return src;
                                    }
                                    return "";
                                }
                            }
                            });
                        } else {
                            InputFilter filter = new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                    for (int i = start; i < end; i++) {
                                        if (!Character.isLetterOrDigit(source.charAt(i))) {
                                            return "";
                                        }
                                    }
                                    // Returning null tells the framework to keep the inserted text
                                    // unchanged.
                                    return null;
                                }
                            };
                            ifscEditText.setFilters(new InputFilter[]{filter});
                        }
                    } else {
                        InputFilter[] FilterArray = new InputFilter[1];
                        // The cap stops further typing but does not trim text already longer than
                        // 10 characters.
                        FilterArray[0] = new InputFilter.LengthFilter(10);
                        ifscEditText.setFilters(FilterArray);
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        try {
                            // getCurrentFocus can be null when nothing has focus; the catch keeps
                            // that from ending the watcher.
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens a map query for the viewed receipt's coordinates, labelled with the customer's
        // name; a zero latitude or longitude is treated as no location and only a toast is shown.
        viewLocButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if ((myreclat!=0 && myreclon!=0) || (myreclat!=0 && myreclon!=0)) {
                        // Example: coordinates 12.9 and 77.6 with name Asha build a query ending
                        // in 12.9,77.6 (Asha); the catch below silences any failure to start the
                        // viewer.
                        String uri = "http://maps.google.com/maps?q=loc:" + myreclat + "," + myreclon + " (" + myReceipt.getCustomerName() + ")";
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);

                    }
                    else {
                        Toast.makeText(IssueReceiptActivity.this, "Sorry, available location is not valid" ,Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
                }
        });


        // Copies the checkbox state into ispoolChecked; createReceiptDetailsObj reads the boolean,
        // not the view.
        poolAccCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    ispoolChecked = ischecked;
                } else {
                    ispoolChecked = ischecked;
                }

            }
        });

        // Copies the customer-deposit checkbox state into customerDepAccChecked, which
        // createReceiptDetailsObj clears when the pool box is also ticked.
        customerDepAccCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    customerDepAccChecked = ischecked;
                } else {
                    customerDepAccChecked = ischecked;
                }

            }
        });
        // Copies the deposit-account-change state into depAccNumBoolean for the change checks and
        // label colouring in validate.
        newdepAccnumberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    depAccNumBoolean = ischecked;
                } else {
                    depAccNumBoolean = ischecked;
                }

            }
        });
        newdepBankNameCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    depBankNameBoolean = ischecked;
                } else {
                    depBankNameBoolean = ischecked;
                }

            }
        });

        newdepBranchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    depBankBranch = ischecked;
                } else {
                    depBankBranch = ischecked;
                }

            }
        });

        // Dims the logo while pressed and opens the web page on release when online; returning
        // true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                int eventAction = event.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:


                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:

                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender.example/financial/"));
                            startActivity(intent);
                        } else {

                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;

                }
                return false;
            }
        });

        // Fetching details when the account field loses focus means each finished entry triggers
        // exactly one lookup rather than one per keystroke.
        accountNoEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    accountNumber = accountNoEditText.getText().toString();
                    setAccountDetails();
                }
            }
        });


        // Any edit to an amount field recomputes the total through setTotalAmount; the bounce,
        // penalty and foreclosure fields below do the same.
        overDueAmountEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setTotalAmount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bonusChargeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setTotalAmount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        penaltyInterestsEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setTotalAmount();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        foreClosureAmountEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setTotalAmount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each denomination count edit recomputes all subtotals and the grand total through
        // setGrandTotal; the other counts below do the same.
        twoThousandNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        thousandNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fiveHundredNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hundredNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fiftyNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        twentyNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tenNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        othersNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setGrandTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        relationWithCustomerSpinner
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int pos, long id) {
                        // Position 0 is the placeholder, so returning to it leaves
                        // customerRelation at its previous value rather than clearing it.
                        if (pos > 0) {
                            customerRelation = (String) parent
                                    .getItemAtPosition(pos);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        paymentModeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                // position 0 is the "nothing selected" entry
                if (pos > 0) {

                    paymentMode = (String) parent.getItemAtPosition(pos);
                    // Cash shows the denomination grid and enables PAN entry; every cheque-style
                    // mode shows the cheque layout and disables PAN, since validate applies the
                    // PAN rule only to cash.
                    if (paymentMode.equals(IssueReceiptHelper.CASH_MODE)) {

                        cashModeLayout.setVisibility(View.VISIBLE);
                        chequeLayout.setVisibility(View.GONE);
                        panNumberEditText.setEnabled(true);

                    } else if (paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE + "/" + PaymentMode.DD.toString())) {
                        chequeLayout.setVisibility(View.VISIBLE);
                        cashModeLayout.setVisibility(View.GONE);
                        panNumberEditText.setEnabled(false);

                    } else if (paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE)) {
                        paymentMode = IssueReceiptHelper.CHEQUE_MODE;
                        chequeLayout.setVisibility(View.VISIBLE);
                        cashModeLayout.setVisibility(View.GONE);
                        panNumberEditText.setEnabled(false);

                    } else if (paymentMode.equals("DD")) {
                        paymentMode = "DD";
                        chequeLayout.setVisibility(View.VISIBLE);
                        cashModeLayout.setVisibility(View.GONE);
                        panNumberEditText.setEnabled(false);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        instrumentDateEditText.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // minDate and maxDate both start at today; the sm and lg parts are read before
                // either calendar is shifted, so the dialog opens on today.
                Calendar minDate = Calendar.getInstance();
                int smYear = minDate.get(Calendar.YEAR);
                int smMonth = minDate.get(Calendar.MONTH);
                int smDay = minDate.get(Calendar.DAY_OF_MONTH);

                Calendar maxDate = Calendar.getInstance();
                int lgYear = maxDate.get(Calendar.YEAR);
                int lgMonth = maxDate.get(Calendar.MONTH);
                int lgDay = maxDate.get(Calendar.DAY_OF_MONTH);

                // allow dates within 90 days before or after today
                minDate.set(smYear, smMonth, smDay-90);
                maxDate.set(lgYear, lgMonth, lgDay+90);

                DatePickerDialog pickerDialog = new DatePickerDialog(IssueReceiptActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are 0-based, hence the + 1; day and month are
                                // zero-padded to form dd-MM-yyyy. Example: day 5 and month index 0
                                // give 05-01 followed by the year.
                                String day = ""+dayOfMonth;
                                String month = "" + (monthOfYear + 1);
                                if(dayOfMonth<10){
                                    day = "0"+dayOfMonth;
                                }
                                if((monthOfYear+1)<10){
                                    month = "0" +(monthOfYear + 1);
                                }
                                instrumentDateEditText.setText(day
                                        + "-" + month
                                        + "-" + year);
                            }
                        }, smYear, smMonth, smDay);
                pickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                pickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                pickerDialog.show();
            }

        });



        capturePicImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A payee photo leaves captureImageBool false, so onActivityResult saves it as the
                // payee image.
                try {
                    if (CommonHelper
                            .isDeviceSupportCamera(getApplicationContext())) {
                        captureImageFromCamera();
                    } else {
                        CommonHelper.showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                FEATURENAME,
                                "Device doesn't support camera");

                    }
                } catch (Exception e) {
                    Log.e(TAG, "While Capturing Image");
                }
            }
        });
        uploadChangeDocBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (CommonHelper
                            .isDeviceSupportCamera(getApplicationContext())) {
                        // Setting captureImageBool makes onActivityResult treat the next photo as
                        // a change document and save it under imagenameforUpload.
                        captureImageBool = true;
                        // The name prefix follows the ticked boxes in priority order: mobile and
                        // email together, then email, then mobile, then any deposit change; with
                        // none ticked no camera is started.
                        if (changeMobileNoCheckBox.isChecked() && changeEmailIdCheckBox.isChecked()) {
                            // The timestamp is taken again for the argument below, so the two
                            // names can differ by a millisecond; the saved file uses
                            // imagenameforUpload.
                            imagenameforUpload = "UploadMobileNoandEmailId"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg";
                            captureImageFromCamera_forUploadDoc("UploadMobileNoandEmailId"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg");

                        } else if (changeEmailIdCheckBox.isChecked()) {
                            imagenameforUpload = "UploadEmailId"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg";
                            captureImageFromCamera_forUploadDoc("UploadEmailId"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg");
                        } else if (changeMobileNoCheckBox.isChecked()) {
                            imagenameforUpload = "UploadMobileNo"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg";
                            captureImageFromCamera_forUploadDoc("UploadMobileNo"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg");
                        } else if (newdepAccnumberCheckBox.isChecked() || newdepBankNameCheckBox.isChecked()
                                || newdepBranchCheckBox.isChecked()) {
                            imagenameforUpload = "UploadDepositDetails"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg";
                            captureImageFromCamera_forUploadDoc("UploadDepositDetails"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg");
                        }
                    } else {
                        CommonHelper.showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                FEATURENAME,
                                "Device Doesn't Support Camera");

                    }
                } catch (Exception e) {
                    Log.e("Tag ", "While capturing image!");
                }
            }
        });
        // Dims the button while pressed and asks for confirmation on release; returning true on
        // ACTION_DOWN keeps the ACTION_UP coming to this listener.
        backBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int eventAction = event.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:

                        backBtn.setAlpha(1.0f);
                        AlertDialog.Builder builder = IssueReceiptHelper
                                .defaultDialog(IssueReceiptActivity.this,
                                        "Are you sure you want to go to the previous page ?");
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        onBackPressed();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        return true;

                }
                return false;
            }
        });
        // Same press handling as the back button, but a confirmed choice starts HomeActivity and
        // finishes this screen.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int eventAction = event.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:

                        homeBtn.setAlpha(1.0f);
                        AlertDialog.Builder builder = IssueReceiptHelper
                                .defaultDialog(IssueReceiptActivity.this,
                                        "Are you sure you want to go to the previous page ?");
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        startActivity(new Intent(
                                                IssueReceiptActivity.this,
                                                HomeActivity.class));
                                        finish();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        return true;

                }
                return false;
            }
        });
        // Clears the form on release, after the same press dimming as the other buttons.
        resetBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int eventAction = event.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        resetBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:

                        resetBtn.setAlpha(1.0f);
                        resetAllFields();
                        return true;

                }
                return false;
            }
        });

        // submitBtn to add or replace the receipt Number.


        submitBtn.setOnClickListener(new OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // validate fills totalAmtRecStr, accountNumber and customerNameValue, which the
                // confirmation text below uses, so it must run first.
                if (validate()) {

                    String validateMess = "Confirm the amount received from customer is $ " + String.valueOf(totalAmtRecStr) + "/- for the Account Number #: "
                            + accountNumber + " Customer name - " + customerNameValue + ",and proceed to print receipt. ";

                    AlertDialog.Builder builder = IssueReceiptHelper
                            .defaultDialog(IssueReceiptActivity.this, validateMess);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Connectivity is checked only after the user confirms; offline,
                            // nothing is posted and the entered data stays on screen.
                            if (CommonHelper.isOnline(IssueReceiptActivity.this)) {
                                processIssueReceiptOnline();
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
                                        "Need internet connection to complete this action.");
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();

                }
            }
        });

        // Asks the server to resend the stored receipt by email; the reply is reported in
        // onTaskCompleted under SEND_EMAIL. The button is hidden in issue mode, where myReceipt is
        // null.
        duplicateEmailBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(IssueReceiptActivity.this)) {
                    if (myReceipt != null) {
                        com.solvavel.e2e.connection.ServerAPIWrapper.sendDuplicateReceiptNumberByEmail(IssueReceiptActivity.this, myReceipt.getId());
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
                            "Need internet connection to complete this action.");
                }
            }
        });

        // Asks the server to resend the stored receipt by SMS; the reply is handled in
        // onTaskCompleted under SEND_SMS.
        duplicateSmsBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(IssueReceiptActivity.this)) {
                    if (myReceipt != null) {
                        com.solvavel.e2e.connection.ServerAPIWrapper.sendDuplicateReceiptNumberBySms(IssueReceiptActivity.this, myReceipt.getId());
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
                            "Need internet connection to complete this action.");
                }
            }
        });

        changeMobileNoCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every click starts the document list afresh, so documents captured under an
                // earlier choice are dropped.
                listOfUploadedDocsFile = new ArrayList<File>();


                // Ticked: the field is cleared for a new number. Unticked with email still ticked:
                // the account's original number returns but the upload button stays enabled.
                // Neither ticked: the original number returns, uploads are disabled and the
                // document list becomes null.
                if (changeMobileNoCheckBox.isChecked()) {
                    uploadChangeDocBtn.setEnabled(true);
                    mobileNumberEditText.setEnabled(true);
                    mobileNumberEditText.setText("");
                } else if (changeEmailIdCheckBox.isChecked()) {
                    if (accountDetails != null) {
                        mobileNumberEditText.setText("" + accountDetails.getMobileNo());
                    } else {
                        mobileNumberEditText.setText("");
                    }

                    uploadChangeDocBtn.setEnabled(true);
                    mobileNumberEditText.setEnabled(false);
                } else {
                    if (accountDetails != null) {
                        if (accountDetails.getMobileNo() != null) {
                            mobileNumberEditText.setText("" + accountDetails.getMobileNo());
                        } else {
                            mobileNumberEditText.setText("");
                        }
                    } else {
                        mobileNumberEditText.setText("");
                    }

                    uploadChangeDocBtn.setEnabled(false);
                    mobileNumberEditText.setEnabled(false);
                    listOfUploadedDocsFile = null;
                }
            }
        });

        newdepAccnumberCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new document list, as the mobile checkbox does.
                listOfUploadedDocsFile = new ArrayList<File>();


                // Ticked: clears the field for a new deposit account number. Unticked while the
                // branch change is still ticked: restores the original number and keeps uploads
                // on. Otherwise restores it, turns uploads off and sets the list to null.
                if (newdepAccnumberCheckBox.isChecked()) {
                    uploadChangeDocBtn.setEnabled(true);
                    depAccnumberEditText.setEnabled(true);
                    depAccnumberEditText.setText("");
                } else if (newdepBranchCheckBox.isChecked()) {
                    if (accountDetails != null) {
                        depAccnumberEditText.setText("" + accountDetails.getDepositAccountNumber());
                    } else {
                        depAccnumberEditText.setText("");
                    }
                    uploadChangeDocBtn.setEnabled(true);
                    depAccnumberEditText.setEnabled(false);
                } else {
                    if (accountDetails != null) {
                        if (accountDetails.getDepositAccountNumber() != null) {
                            depAccnumberEditText.setText("" + accountDetails.getDepositAccountNumber());
                        } else {
                            depAccnumberEditText.setText("");
                        }
                    } else {
                        depAccnumberEditText.setText("");
                    }
                    uploadChangeDocBtn.setEnabled(false);
                    depAccnumberEditText.setEnabled(false);

                    listOfUploadedDocsFile = null;

                }
            }
        });


        newdepBankNameCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new document list, as the other change checkboxes do.
                listOfUploadedDocsFile = new ArrayList<File>();


                if (newdepBankNameCheckBox.isChecked()) {
                    uploadChangeDocBtn.setEnabled(true);
                    depBankNameSpinner.setEnabled(true);

                    // Ticking rebuilds the placeholder-wrapped adapter from the stored bank names,
                    // so the deposit bank spinner goes back to no selection.
                    ArrayAdapter<String> bankNamesAdapter = new ArrayAdapter<String>(IssueReceiptActivity.this,
                            R.layout.spinneritems, bankNamesList);
                    bankNamesAdapter.setDropDownViewResource(R.layout.emptylayout);
                    bankNamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    depBankNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(bankNamesAdapter,
                            R.layout.emptylayout, IssueReceiptActivity.this));
                } else if (newdepBankNameCheckBox.isChecked()) {
                    if (accountDetails != null) {
                        try {
                            String depBankName = accountDetails.getDepositBankName();
                            for (int i = 0; i < bankNamesList.size(); i++) {
                                String bankName = bankNamesList.get(i);
                                if (bankName.equalsIgnoreCase(depBankName)) {
                                    depBankNameSpinner.setSelection(i + 1);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    uploadChangeDocBtn.setEnabled(true);
                    depBankNameSpinner.setEnabled(false);
                } else {
                    // Unticking re-selects the account's deposit bank by a case-insensitive name
                    // match; i + 1 skips the placeholder row at position 0.
                    if (accountDetails != null) {
                        if (accountDetails.getDepositBankName() != null) {
                            try {
                                String depBankName = accountDetails.getDepositBankName();
                                for (int i = 0; i < bankNamesList.size(); i++) {
                                    String bankName = bankNamesList.get(i);
                                    if (bankName.equalsIgnoreCase(depBankName)) {
                                        depBankNameSpinner.setSelection(i + 1);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    uploadChangeDocBtn.setEnabled(false);
                    depBankNameSpinner.setEnabled(false);
                    listOfUploadedDocsFile = null;
                }
            }
        });


        newdepBranchCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new document list, as the other change checkboxes do.
                listOfUploadedDocsFile = new ArrayList<File>();


                if (newdepBranchCheckBox.isChecked()) {
                    uploadChangeDocBtn.setEnabled(true);
                    depBankBranchEditText.setEnabled(true);
                    depBankBranchEditText.setText("");
                } else if (newdepBranchCheckBox.isChecked()) {
                    if (accountDetails != null) {
                        depBankBranchEditText.setText("" + accountDetails.getDepositBankBranch());
                    } else {
                        depBankBranchEditText.setText("");
                    }

                    uploadChangeDocBtn.setEnabled(true);
                    depBankBranchEditText.setEnabled(false);
                } else {

                    // Unticking puts back the account's deposit branch, or empties the field when
                    // the account has none or no details were loaded.
                    if (accountDetails != null) {
                        if (accountDetails.getDepositBankBranch() != null) {
                            depBankBranchEditText.setText("" + accountDetails.getDepositBankBranch());
                        } else {
                            depBankBranchEditText.setText("");
                        }
                    } else {
                        depBankBranchEditText.setText("");
                    }
                    uploadChangeDocBtn.setEnabled(false);
                    depBankBranchEditText.setEnabled(false);
                    listOfUploadedDocsFile = null;
                }
            }
        });
        changeEmailIdCheckBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts a new document list for this click.
                listOfUploadedDocsFile = new ArrayList<File>();
                // Same three-way rule as the mobile checkbox, paired with it; when neither box is
                // ticked the list is left as a new empty list, where the mobile and deposit
                // handlers set it to null.
                if (changeEmailIdCheckBox.isChecked()) {
                    uploadChangeDocBtn.setEnabled(true);
                    emailIdEditText.setEnabled(true);
                    emailIdEditText.setText("");

                } else if (changeMobileNoCheckBox.isChecked()) {
                    if (accountDetails != null) {
                        emailIdEditText.setText("" + accountDetails.geteMailId());
                    } else {
                        emailIdEditText.setText("");
                    }
                    uploadChangeDocBtn.setEnabled(true);
                    emailIdEditText.setEnabled(false);
                } else {
                    if (accountDetails != null) {
                        if (accountDetails.geteMailId() != null) {
                            emailIdEditText.setText("" + accountDetails.geteMailId());
                        } else {
                            emailIdEditText.setText("");
                        }
                    } else {
                        emailIdEditText.setText("");
                    }

                    uploadChangeDocBtn.setEnabled(false);
                    emailIdEditText.setEnabled(false);
                    listOfUploadedDocsFile = new ArrayList<File>();
                }
            }
        });

        logOut.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logs out through the shared helper from this activity.
                CommonHelper.logout(IssueReceiptActivity.this);
            }
        });
    }

    /*
     * method to get account details
     */
    private void getAccountDetailsFromServer(String accountNo) {
        // The reply is handled in onTaskCompleted under GETACCOUNTDETAILS and goes to
        // setreceiptdetails in view mode or getAccountDetailsBasedOnAccountNumber in issue mode.
        com.solvavel.e2e.connection.ServerAPIWrapper.getAccountDetails(this,
                accountNo);
    }

    /*
     * method to validate the required details
     */
    private boolean validate() {

        // Copies every input into fields, with per-mode defaults, then runs the helper checks in
        // sequence, each only if the earlier ones passed, recolours the labels whatever the
        // outcome and returns the result. createReceiptDetailsObj builds the receipt from the
        // fields set here.
        try {
            depositAccnumStr = depAccnumberEditText.getText().toString();

        } catch (Exception e) {
            Log.e(TAG, "While parsing mobile number");
            depositAccnumStr = "";
        }

        try {
            depBankBranchStr = depBankBranchEditText.getText().toString();

        } catch (Exception e) {
            Log.e(TAG, "While parsing mobile number");
            depBankNameStr = "";
        }

        try {
            // Any failure reading the selection leaves depBankNameStr empty.
            depBankNameStr = depBankNameSpinner.getSelectedItem().toString();

        } catch (Exception e) {
            Log.e(TAG, "While parsing mobile number");
            depBankNameStr = "";
        }

        try {
            bankCityStr = draweeBankCitySpinner.getText().toString();

        } catch (Exception e) {
            Log.e(TAG, "While parsing mobile number");
            bankCityStr = "";
        }

        try {
            // The received amount must be a whole number. Example: "1500" gives 1500, while
            // "1500.50" fails to parse and is stored as 0.
            totalAmtRecStr = Integer.parseInt(totlAmtReceivedAmtEditText.getText().toString());
        } catch (Exception e) {
            totalAmtRecStr = 0;
            e.printStackTrace();
        }

        try {
            ifscString = ifscEditText.getText().toString();

        } catch (Exception e) {
            Log.e(TAG, "While parsing mobile number");
            ifscString = "";
        }

        try {
            // On failure mobNo keeps its earlier value rather than being cleared.
            mobNo = mobileNumberEditText.getText().toString();

        } catch (Exception e) {
            Log.e(TAG, "While parsing mobile number");

        }

        try {
            // grandTotal and totalAmount keep their previous values when the text is empty or
            // unparsable.
            grandTotal = Double.valueOf(grandTotalEditText.getText().toString().trim());
        } catch (Exception e) {
            Log.e(TAG, "While parsing amount paid");
        }

        try {
            totalAmount = Double.valueOf(totalAmountEditText.getText().toString().trim());
        } catch (Exception e) {
            Log.e(TAG, "While parsing amount paid");
        }

        try {
            receiptNumber = receiptNoEditText.getText().toString();
        } catch (Exception e) {
            Log.e(TAG, "While parsing receipt number");
        }

        try {
            customerNameValue = customerNameEditText.getText().toString().trim();
        } catch (Exception e) {
            Log.e(TAG, "While parsing receipt number");
        }

        // Cash mode parses each count, using 0 for an empty or unparsable field, and clears the
        // cheque fields so earlier cheque entries are not submitted with a cash receipt.
        if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CASH_MODE)) {

            try {
                d2000x = Integer.valueOf(twoThousandNumberEditText.getText()
                        .toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the d2000x");
                d2000x = 0;
            }

            try {
                d1000x = Integer.valueOf(thousandNumberEditText.getText()
                        .toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the d1000x");
                d1000x = 0;
            }

            try {
                d500x = Integer.valueOf(fiveHundredNumberEditText.getText().toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the d500x");
                d500x = 0;
            }

            try {
                d100x = Integer.valueOf(hundredNumberEditText.getText()
                        .toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the d100x");
                d100x = 0;
            }

            try {
                d50x = Integer.valueOf(fiftyNumberEditText.getText().toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the d50x");
                d50x = 0;
            }

            try {
                d20x = Integer.valueOf(twentyNumberEditText.getText()
                        .toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the d20x");
                d20x = 0;
            }

            try {
                d10x = Integer.valueOf(tenNumberEditText.getText().toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the d10x");
                d10x = 0;
            }

            try {
                dOthers = Double.valueOf(othersNumberEditText.getText()
                        .toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the others");
                dOthers = 0;
            }

            bankName = null;
            branchName = null;
            instrumentNo = null;
            instrumentDate = null;
            noOfDays = 0;

        } else if (paymentMode != null
                && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE + "/" + PaymentMode.DD.toString())) {

            try {
                bankName = bankNameEditText.getSelectedItem().toString();
            } catch (Exception e) {
                e.printStackTrace();
                bankName = "";
            }

            branchName = branchNameEditText.getText().toString().trim();
            instrumentNo = instrumentNoEditText.getText().toString().trim();
            instrumentDate = instrumentDateEditText.getText().toString().trim();

            try {
                micrCode = micrEditText.getText().toString().trim();
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the micr code");
                micrCode = "0";
            }

            // The cheque-style modes zero every count so an earlier cash breakdown is not carried
            // into the receipt.
            d2000x = 0;
            d1000x = 0;
            d500x = 0;
            d100x = 0;
            d50x = 0;
            d20x = 0;
            d10x = 0;
            dOthers = 0;

        } else if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE)) {

            branchName = branchNameEditText.getText().toString().trim();
            instrumentNo = instrumentNoEditText.getText().toString().trim();
            instrumentDate = instrumentDateEditText.getText().toString().trim();

            try {
                micrCode = micrEditText.getText().toString().trim();
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the micr code");
                micrCode = "0";
            }

            d2000x = 0;
            d1000x = 0;
            d500x = 0;
            d100x = 0;
            d50x = 0;
            d20x = 0;
            d10x = 0;
            dOthers = 0;

        } else if (paymentMode != null && paymentMode.equals((PaymentMode.DD.toString()))) {

            try {
                bankName = bankNameEditText.getSelectedItem().toString();
            } catch (Exception e) {
                e.printStackTrace();
                bankName = "";
            }

            branchName = branchNameEditText.getText().toString().trim();
            instrumentNo = instrumentNoEditText.getText().toString().trim();
            instrumentDate = instrumentDateEditText.getText().toString().trim();

            try {
                micrCode = micrEditText.getText().toString().trim();
            } catch (Exception e) {
                Log.e(TAG, "Error during parsing the micr code");
                micrCode = "0";
            }

            d2000x = 0;
            d1000x = 0;
            d500x = 0;
            d100x = 0;
            d50x = 0;
            d20x = 0;
            d10x = 0;
            dOthers = 0;
        }

        // These fields are read in every mode; the amount texts are passed as strings so the
        // helpers can tell empty from zero.
        panNo = panNumberEditText.getText().toString().trim();
        userEmail = emailIdEditText.getText().toString().trim();
        accountNumber = accountNoEditText.getText().toString();
        String bouceharges = bonusChargeEditText.getText().toString();
        String penaltyintrest = penaltyInterestsEditText.getText().toString();
        String forenamt = foreClosureAmountEditText.getText().toString();

        String customername = customerNameEditText.getText().toString();

        // Basic details are checked first, then amounts, then payment details, then mobile, email
        // and deposit changes; a failure stops the chain with status false.
        boolean status = IssueReceiptHelper.validateBasicDetails(
                getApplicationContext(), getLayoutInflater(), accountNumber,
                customerRelation, accountNoEditText,customername);
        if (status) {
            status = IssueReceiptHelper.validateAmountDescription(
                    getApplicationContext(), getLayoutInflater(), overDueAmount,
                    bouceharges, penaltyintrest, forenamt,
                    totalAmtRecStr,
                    bonusChargeEditText, penaltyInterestsEditText,
                    foreClosureAmountEditText, totlAmtReceivedAmtEditText);

            if (status) {
                status = IssueReceiptHelper.validatePaymentDetails(getApplicationContext(),
                        getLayoutInflater(), grandTotal, totalAmtRecStr, panNo, paymentMode, bankName, branchName, instrumentNo,
                        overDueAmount, bouceharges, penaltyintrest, instrumentDate, micrCode,
                        bankNameEditText, branchNameEditText, instrumentNoEditText, panNumberEditText, micrEditText,
                        noOfDays, bankCityStr, depositAccnumStr, depBankNameStr, depBankBranchStr, ifscString, totalAmtRecText, String.valueOf(totalAmtRecStr), totlAmtReceivedAmtEditText);
                if (status) {
                    status = IssueReceiptHelper.validateChangeInMobileOrEmail(
                            getApplicationContext(), getLayoutInflater(),
                            mobNo, userEmail, listOfUploadedDocsFile,
                            changeMobileNoCheckBox.isChecked(),
                            changeEmailIdCheckBox.isChecked(),
                            mobileNumberEditText, emailIdEditText, depAccNumBoolean,
                            depBankBranch,
                            depBankNameBoolean, depositAccnumStr, depBankNameStr,
                            depBankBranchStr, depAccnumberEditText, depBankBranchEditText);
                }
            }
        }
        // Labels are recoloured on every attempt, so a field fixed since the last submit turns
        // back to black.
        changeTextColorForBasicDetails(changeMobileNoCheckBox.isChecked(),
                changeEmailIdCheckBox.isChecked(), accountNumber,
                customerRelation, userEmail, mobNo, depAccNumBoolean, depBankNameBoolean,
                depBankBranch, depositAccnumStr, depBankBranchStr, depBankNameStr);
        changeTextColorForPaymentDetails(paymentMode, panNo, bankName,
                bankCityStr, branchName, instrumentNo, grandTotal,
                overDueAmount, bouceharges, penaltyintrest, forenamt,
                instrumentDate, micrCode, noOfDays, ifscString);
        return status;
    }

    /*
     * method to set the grand total amount
     */
    private void setGrandTotal() {
        // Multiplies each count by its note value, writes each subtotal, then writes the sum with
        // the others amount. Example: 3 × 2000 + 4 × 500 + others 12.5 gives 6000.0, 2000.0 and a
        // grand total of 8012.5; an empty count shows 0.0 and an unparsable one leaves that
        // subtotal at 0.
        double twoThousandAmount = 0;
        try {
            if (!twoThousandNumberEditText.getText().toString().equals("")) {
                twoThousandAmount = Integer.valueOf(twoThousandNumberEditText
                        .getText().toString()) * 2000;
                twoThousandTotalTextView.setText("" + twoThousandAmount);
            } else {
                twoThousandTotalTextView.setText("" + 0.0);
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing two thousands amount");
            twoThousandTotalTextView.setText("" + twoThousandAmount);
        }

        double thousandAmount = 0;
        try {
            if (!thousandNumberEditText.getText().toString().equals("")) {
                thousandAmount = Integer.valueOf(thousandNumberEditText
                        .getText().toString()) * 1000;
                thousandTotalTextView.setText("" + thousandAmount);
            } else {
                thousandTotalTextView.setText("" + 0.0);
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing thousands amount");
            thousandTotalTextView.setText("" + thousandAmount);
        }

        double fiveHundredAmount = 0;
        try {
            if (!fiveHundredNumberEditText.getText().toString().equals("")) {
                fiveHundredAmount = Integer.valueOf(fiveHundredNumberEditText
                        .getText().toString()) * 500;
                fiveHundredTotalTextView.setText("" + fiveHundredAmount);
            } else {
                fiveHundredTotalTextView.setText("" + 0.0);
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing fiveHundredNumber amount");
            fiveHundredTotalTextView.setText("" + fiveHundredAmount);
        }

        double hundredAmount = 0;
        try {
            if (!hundredNumberEditText.getText().toString().equals("")) {
                hundredAmount = Integer.valueOf(hundredNumberEditText.getText()
                        .toString()) * 100;
                hundredTotalTextView.setText("" + hundredAmount);
            } else {
                hundredTotalTextView.setText("" + 0.0);
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing hundredNumber amount");
            hundredTotalTextView.setText("" + hundredAmount);
        }

        double fiftyAmount = 0;
        try {
            if (!fiftyNumberEditText.getText().toString().equals("")) {
                fiftyAmount = Integer.valueOf(fiftyNumberEditText.getText()
                        .toString()) * 50;
                fiftyTotalTextView.setText("" + fiftyAmount);
            } else {
                fiftyTotalTextView.setText("" + 0.0);
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing fiftyNumber amount");
            fiftyTotalTextView.setText("" + fiftyAmount);
        }

        double twentyAmount = 0;
        try {
            if (!twentyNumberEditText.getText().toString().equals("")) {
                twentyAmount = Integer.valueOf(twentyNumberEditText.getText()
                        .toString()) * 20;
                twentyTotalTextView.setText("" + twentyAmount);
            } else {
                twentyTotalTextView.setText("" + 0.0);
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing twentyNumber amount");
            twentyTotalTextView.setText("" + twentyAmount);
        }

        double tenAmount = 0;
        try {
            if (!tenNumberEditText.getText().toString().equals("")) {
                tenAmount = Integer
                        .valueOf(tenNumberEditText.getText().toString()) * 10;
                tenTotalTextView.setText("" + tenAmount);
            } else {
                tenTotalTextView.setText("" + 0.0);
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing tenNumber amount");
            tenTotalTextView.setText("" + tenAmount);
        }

        // The others field is an amount added as entered, not a count.
        double othersAmount = 0;
        try {
            if (!othersNumberEditText.getText().toString().equals("")) {
                othersAmount = Double.valueOf(othersNumberEditText.getText()
                        .toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing others amount");
        }

        // Local total; the totalAmount field is not changed here.
        double totalAmount = twoThousandAmount + thousandAmount
                + fiveHundredAmount + hundredAmount + fiftyAmount
                + twentyAmount + tenAmount + othersAmount;
        try {
            grandTotalEditText.setText("" + totalAmount);
        } catch (Exception e) {
            Log.e(TAG, "While parsing grandTotalAmount amount");
        }

    }

    /*
     * method to set the total amount
     */
    private void setTotalAmount() {
        // Recomputes overdue plus bounce plus penalty plus foreclosure; an empty field counts as
        // 0, while an unparsable one keeps its previous field value.
        try {
            if (!overDueAmountEditText.getText().toString().equals("")) {
                overDueAmount = Double.parseDouble(overDueAmountEditText.getText().toString());
            } else {
                overDueAmount = 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing overDueAmount amount");

        }

        try {
            if (!bonusChargeEditText.getText().toString().equals("")) {
                bounceCharges = Double.valueOf(bonusChargeEditText.getText()
                        .toString());
            } else {
                bounceCharges = 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing bounceCharges amount");

        }

        try {
            if (!penaltyInterestsEditText.getText().toString().equals("")) {
                penaltyInterest = Double.valueOf(penaltyInterestsEditText
                        .getText().toString());
            } else {
                penaltyInterest = 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing penaltyInterest amount");

        }
        try {
            if (!foreClosureAmountEditText.getText().toString().equals("")) {
                foreClosureAmount = Double.valueOf(foreClosureAmountEditText
                        .getText().toString());
            } else {
                foreClosureAmount = 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "While parsing foreclosure amount");

        }

        try {
            double totalAmount = overDueAmount + bounceCharges + penaltyInterest +
                    foreClosureAmount;
            // "###.##" prints at most two decimals with no trailing zeros and no grouping.
            // Example: 1200 + 150.5 + 0 + 0 shows "1350.5", and 10.456 shows "10.46".
            DecimalFormat formater = new DecimalFormat("###.##");
            String output = formater.format(totalAmount);
            totalAmountEditText.setText("" + output);
        } catch (Exception e) {
            Log.e(TAG, "While parsing totalAmount");
        }

    }

    /*
     * isValidAccountNumber method validates the given account status
     */
    private boolean isValidAccountNumber(String accountNumber) {
        // An empty number clears the customer fields and returns false; otherwise it searches the
        // allocated accounts case-insensitively and stores the first match in accountAllocated.
        boolean isvalid = false;
        if (accountNumber == null || accountNumber.equals("")) {
            customerNameEditText.setText("");
            ptpAmountEditText.setText("");
            emiAmountEditText.setText("");
            emailIdEditText.setText("");
            mobileNumberEditText.setText("");
        } else {
            for (AccountAllocated account : accountAllocatedList) {
                if (account.getAccountNo().equalsIgnoreCase(accountNumber)) {
                    accountAllocated = account;
                    isvalid = true;
                    break;
                }
            }
        }
        return isvalid;
    }

    /**
     * resetAllFields
     */
    private void resetAllFields() {
        // Clears shared upload data, rebuilds the spinners so they show their placeholders, then
        // empties every field and parsed value so the next receipt starts clean.
        UploadDoc_Helper.clearAllStaticData();
        uploadChangeDocBtn.setEnabled(false);
        loadSpinnerData();
        paymentMode = null;
        customerRelation = null;
        // Setting these texts fires the amount and count watchers, so the totals are recomputed
        // from empty fields as they are cleared.
        accountNoEditText.setText("");
        customerNameEditText.setText("");
        ptpAmountEditText.setText("");
        emiAmountEditText.setText("");
        overDueAmountEditText.setText("");
        bonusChargeEditText.setText("");
        penaltyInterestsEditText.setText("");
        totalAmountEditText.setText("");
        twoThousandNumberEditText.setText("");
        thousandNumberEditText.setText("");
        fiveHundredNumberEditText.setText("");
        hundredNumberEditText.setText("");
        fiftyNumberEditText.setText("");
        twentyNumberEditText.setText("");
        tenNumberEditText.setText("");
        othersNumberEditText.setText("");
        grandTotalEditText.setText("");
        panNumberEditText.setText("");
        mobileNumberEditText.setText("");
        emailIdEditText.setText("");
        bankNameEditText.setSelection(0);
        instrumentDateEditText.setText("");
        branchNameEditText.setText("");
        instrumentNoEditText.setText("");
        twoThousandTotalTextView.setText("");
        thousandTotalTextView.setText("");
        fiveHundredTotalTextView.setText("");
        hundredTotalTextView.setText("");
        fiftyTotalTextView.setText("");
        twentyTotalTextView.setText("");
        tenTotalTextView.setText("");
        // setChecked fires the change listeners that clear the mirror booleans but not the click
        // handlers, so the upload button is disabled directly above instead.
        changeMobileNoCheckBox.setChecked(false);
        changeEmailIdCheckBox.setChecked(false);
        capturePicImageView.setImageDrawable(null);
        // and other variables as well should be reset
        bankName = null;
        branchName = null;
        instrumentNo = null;
        instrumentDate = null;
        noOfDays = 0;
        d2000x = 0;
        d1000x = 0;
        d500x = 0;
        d100x = 0;
        d50x = 0;
        d20x = 0;
        d10x = 0;
        dOthers = 0;

        accountNumber = null;
        customerNameValue = null;
        panNo = null;
        mobNo = null;
        userEmail = null;
        overDueAmount = 0;
        bounceCharges = 0;
        penaltyInterest = 0;
        foreClosureAmount = 0;
        totalAmount = 0;
        grandTotal = 0;
        payeeImageFile = null;
        listOfUploadedDocsFile = new ArrayList<File>();
        micrEditText.setText("");

    }

    /*
     * changeTextColorForBasicDetails
     */
    private void changeTextColorForBasicDetails(boolean changeMobileNo,
                                                boolean changeEmailId, String accountNumber,
                                                String customerRelation, String userEmail, String userMobile, boolean depAccNumber, boolean depBankName, boolean depBankBranch,
                                                String depositAccnumStr, String depBankBranchStr, String depBankNameStr) {
        // Red marks a missing or invalid value and black a valid one; later checks override
        // earlier ones for the same label.
        if (accountNumber.equals("")) {
            acntNumberTextView.setTextColor(Color.RED);
        } else {
            acntNumberTextView.setTextColor(Color.BLACK);
        }

        if (customerRelation == null || customerRelation.equals("")) {
            relationwithcustomerTextView.setTextColor(Color.RED);
        } else {
            relationwithcustomerTextView.setTextColor(Color.BLACK);
        }

        // Mobile and email turn red together only when both are empty; having either one is enough
        // for both to go black.
        if ((userMobile.equals("")) && (userEmail.equals(""))) {
            mobileNoTextView.setTextColor(Color.RED);
            emailTextView.setTextColor(Color.RED);
        } else {
            mobileNoTextView.setTextColor(Color.BLACK);

            emailTextView.setTextColor(Color.BLACK);

        }


        // A mobile change needs at least 10 characters. Example: "98765" keeps the label red,
        // "9876543210" turns it black.
        if (changeMobileNo) {
            if ((userMobile == null || userMobile.equals(""))) {
                mobileNoTextView.setTextColor(Color.RED);
            } else {
                if (userMobile.length() < 10) {
                    mobileNoTextView.setTextColor(Color.RED);

                } else {
                    mobileNoTextView.setTextColor(Color.BLACK);
                }

            }
        }

        if (depAccNumber) {
            if ((depositAccnumStr == null || depositAccnumStr.equals(""))) {
                depAccnumberTexView.setTextColor(Color.RED);
            }

        }
        if (depBankName && (depBankNameStr == null || depBankNameStr.equals(""))) {
            depBankNameTexView.setTextColor(Color.RED);
        }

        if (depBankBranch) {
            if ((depBankBranchStr == null || depBankBranchStr.equals(""))) {
                depBankBranchTexView.setTextColor(Color.RED);
            }
        }
        // A changed email must pass IssueReceiptHelper.isValidEmail to turn black.
        if (changeEmailId) {
            if ((userEmail == null || userEmail.equals(""))) {
                emailTextView.setTextColor(Color.RED);

            } else {

                if (!IssueReceiptHelper.isValidEmail(userEmail)) {
                    emailTextView.setTextColor(Color.RED);
                } else {
                    emailTextView.setTextColor(Color.BLACK);
                }
            }
        }
    }

    /**
     * Shows the raw permission check results as toasts (0 when granted, -1 when denied), then asks
     * for coarse location through a dialog when it is missing, or requests fine location when the
     * system says a rationale should be shown. It returns true on every path.
     */
    public boolean checkLocationPermission()
    {
        Toast.makeText(this, String.valueOf(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)), Toast.LENGTH_SHORT).show();
        Toast.makeText(this, String.valueOf(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)), Toast.LENGTH_SHORT).show();
        System.out.println("Value of second :"+PackageManager.PERMISSION_GRANTED);
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            System.out.print("else if :"+ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION));
            System.out.println("else iff :"+PackageManager.PERMISSION_GRANTED);
            Toast.makeText(this, "if part", Toast.LENGTH_LONG).show();
            new AlertDialog.Builder(this)
                    .setTitle("Permissions")
                    .setMessage("Please turn on the permission for location from settings")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Request code 1 differs from PERMISSION_CALLBACK_CONSTANT, so
                            // onRequestPermissionsResult takes no action on this request's result.
                            ActivityCompat.requestPermissions(IssueReceiptActivity.this,
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}
                                    , 1);
                        }
                    })
                    .create()
                    .show();

            return true;
        }
        else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                    ,1);
            Toast.makeText(this, "else part", Toast.LENGTH_LONG).show();
        }
        return true;
    }


    private SharedPreferences permissionStatus;
    /**
     * Camera, fine and coarse location and phone state; checkPermission and the permission
     * callback both index this array from 0 to 3.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    /**
     * Shares the value 101 with REQUEST_CHECK_SETTINGS; onActivityResult uses this constant for
     * the return from the settings screen.
     */
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private boolean sentToSettings = false;

    /**
     * If any of the four permissions is missing it explains, sends the user to settings or simply
     * requests them; with all granted it posts the receipt straight away.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])) {
                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                //Previously Permission Request was cancelled with 'Dont Ask Again',
                // Redirect to Settings after showing Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                //just request the permission
                ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }

            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        } else {
            //You already have the permission, just go ahead.
            try {
                processIssueReceiptOnline();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only results for PERMISSION_CALLBACK_CONSTANT are handled; with every permission granted the
     * receipt is posted, otherwise the rationale dialog or a toast follows.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // An empty grantResults, as when the request is interrupted, leaves allgranted false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
            if (allgranted) {
                processIssueReceiptOnline();

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])) {
                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(getBaseContext(), "Unable to get all Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
     * changeTextColorForPaymentDetails
     */
    private void changeTextColorForPaymentDetails(String paymentMode,
                                                  String panNo, String bankName, String bankCity, String branchName,
                                                  String instrumentNo, double grandTotal, double overDueAmount,
                                                  String bouceharges, String penaltyintrest, String forenamt,
                                                  String instrumentDate, String micrCode, int noOfDays, String ifscString2) {
        // Recolours the amount and payment labels for the chosen mode; each mode has its own list
        // of required fields and MICR rule.
        if (bouceharges.equals("")) {
            bonusChargeTextView.setTextColor(Color.RED);
        } else {
            bonusChargeTextView.setTextColor(Color.BLACK);
        }

        if (penaltyintrest.equals("")) {
            penaltyInterestsTextView.setTextColor(Color.RED);
        } else {
            penaltyInterestsTextView.setTextColor(Color.BLACK);
        }

        if (paymentMode == null || paymentMode.equals("")) {
            paymentmodeTextView.setTextColor(Color.RED);
        } else {
            paymentmodeTextView.setTextColor(Color.BLACK);
        }


        if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CASH_MODE)) {
            // PAN is required only for cash with a grand total of 50000 or more. Example: 49999
            // keeps the label black whatever is typed, while 50000 with an empty or invalid PAN
            // turns it red.
            if ((!panNo.equals("") && IssueReceiptHelper.vaidatePanNumber(panNo)) || !(grandTotal >= 50000)) {
                panNumberTextView.setTextColor(Color.BLACK);
            } else {
                panNumberTextView.setTextColor(Color.RED);
            }

        }

        // Cheque/DD requires bank, branch, instrument number, foreclosure amount, a date under 90
        // days and a non-empty MICR code.
        if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE + "/" + PaymentMode.DD.toString())) {
            if (bankName.equals("")) {
                bankNameTextView.setTextColor(Color.RED);
            } else {
                bankNameTextView.setTextColor(Color.BLACK);
            }

            if (branchName.equals("")) {
                branchNameTextView.setTextColor(Color.RED);
            } else {
                branchNameTextView.setTextColor(Color.BLACK);
            }

            if (instrumentNo.equals("")) {
                instNumberTextView.setTextColor(Color.RED);
            } else {
                instNumberTextView.setTextColor(Color.BLACK);
            }

            if (forenamt.equals("")) {
                foreClosureAmountTextView.setTextColor(Color.RED);
            } else {
                foreClosureAmountTextView.setTextColor(Color.BLACK);
            }

            if (instrumentDate.equals("") || instrumentDate.equals(null)) {
                instrumentDateTextView.setTextColor(Color.RED);
            } else {
                if (instrumentDate != null && (!instrumentDate.equals("") && (noOfDays >= 90))) {
                    instrumentDateTextView.setTextColor(Color.RED);

                } else {
                    instrumentDateTextView.setTextColor(Color.BLACK);
                }

            }

            if (micrCode == null || micrCode.equals("")) {
                micrTextView.setTextColor(Color.RED);
            } else {
                micrTextView.setTextColor(Color.BLACK);
            }
        }
        // Cheque mode also requires bank city and IFSC, and needs a MICR code of at least 9
        // characters, but does not check the bank name.
        if (paymentMode != null && paymentMode.equals(IssueReceiptHelper.CHEQUE_MODE)) {
            if (bankCity.equals("") || bankCity.equals(" ")) {
                bankCityTextView.setTextColor(Color.RED);
            } else {
                bankCityTextView.setTextColor(Color.BLACK);
            }
            if (ifscString2.equals("")) {
                ifscTextView.setTextColor(Color.RED);
            } else {
                ifscTextView.setTextColor(Color.BLACK);
            }


            if (branchName.equals("")) {
                branchNameTextView.setTextColor(Color.RED);
            } else {
                branchNameTextView.setTextColor(Color.BLACK);
            }

            if (instrumentNo.equals("")) {
                instNumberTextView.setTextColor(Color.RED);
            } else {
                instNumberTextView.setTextColor(Color.BLACK);
            }

            if (forenamt.equals("")) {
                foreClosureAmountTextView.setTextColor(Color.RED);
            } else {
                foreClosureAmountTextView.setTextColor(Color.BLACK);
            }

            if (instrumentDate.equals("") || instrumentDate.equals(null)) {
                instrumentDateTextView.setTextColor(Color.RED);
            } else {
                if (instrumentDate != null && (!instrumentDate.equals("") && (noOfDays >= 90))) {
                    instrumentDateTextView.setTextColor(Color.RED);

                } else {
                    instrumentDateTextView.setTextColor(Color.BLACK);
                }

            }

            // Example: a MICR code "12345678" has 8 characters and turns the label red;
            // "123456789" turns it black.
            if (micrCode == null || micrCode.equals("") || (micrCode != null && micrCode.length() < 9)) {
                micrTextView.setTextColor(Color.RED);
            } else {
                micrTextView.setTextColor(Color.BLACK);
            }
        }
        // DD requires IFSC and bank name on top of the shared cheque fields, with the same
        // 9-character MICR minimum.
        if (paymentMode != null && paymentMode.equals(PaymentMode.DD.toString())) {

            if (ifscString2.equals("")) {
                ifscTextView.setTextColor(Color.RED);
            } else {
                ifscTextView.setTextColor(Color.BLACK);
            }


            if (bankName.equals("")) {
                bankNameTextView.setTextColor(Color.RED);
            } else {
                bankNameTextView.setTextColor(Color.BLACK);
            }

            if (branchName.equals("")) {
                branchNameTextView.setTextColor(Color.RED);
            } else {
                branchNameTextView.setTextColor(Color.BLACK);
            }

            if (instrumentNo.equals("")) {
                instNumberTextView.setTextColor(Color.RED);
            } else {
                instNumberTextView.setTextColor(Color.BLACK);
            }

            if (forenamt.equals("")) {
                foreClosureAmountTextView.setTextColor(Color.RED);
            } else {
                foreClosureAmountTextView.setTextColor(Color.BLACK);
            }

            if (instrumentDate.equals("") || instrumentDate.equals(null)) {
                instrumentDateTextView.setTextColor(Color.RED);
            } else {
                if (instrumentDate != null && (!instrumentDate.equals("") && (noOfDays >= 90))) {
                    instrumentDateTextView.setTextColor(Color.RED);

                } else {
                    instrumentDateTextView.setTextColor(Color.BLACK);
                }

            }

            if (micrCode == null || micrCode.equals("") || (micrCode != null && micrCode.length() < 9)) {
                micrTextView.setTextColor(Color.RED);
            } else {
                micrTextView.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Routes each server reply by API name. The first test uses containment, so a name containing
     * GETACCOUNTDETAILS is settled there, and one that also contains the feedback-add path is
     * dropped without reaching the later branches.
     */
    @Override
    public void onTaskCompleted(String apiName, String result, int status) {
        if (apiName.contains(E2EConstants.GETACCOUNTDETAILS)) {
            if (!apiName.contains("/api/mvp/account/feedback/add")) {
                // The same account-details reply updates only the overdue fields in view mode, but
                // fills the whole customer section in issue mode.
                if (myReceipt != null) {// for view receipt
                    setreceiptdetails(result, status);
                } else {    // for issue receipt
                    getAccountDetailsBasedOnAccountNumber(result, status);
                }
            }

        } else if (apiName.equals(EcollectConstants.UPLOADPAYEEIMAGE)) {
            uploadImageToServer(result, status);
        } else if (apiName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadDocumentToServer(result, status);
        } else if (apiName.equals(EcollectConstants.POSTRECEIPT)) {
            postReceiptDetailsToServer(result, status);
        }
        else if (apiName.contains(EcollectConstants.UPDATE_FEEDBACK_URL)) {
            // Status 0 means the request timed out; 200 and 201 are success and need no message
            // here.
            if (status == 0) {//time out
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        ERROR_MESS
                                + status
                                + " Unknown Error. Contact Administrator. ");
            }
        } else if (apiName.contains(EcollectConstants.SEND_EMAIL)) {
            if (status == 0) {//time out
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        "My Receipts",
                        "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {
                // The email and SMS branches share one rule: 0 is a timeout, 200 or 201 a toast,
                // and anything else shows the reply's "Error" array or, if it cannot be parsed,
                // the status code.
                CommonHelper.showToast(getApplicationContext(), "Successfully sent the receipt number to the customer registered with ENCollect");
            } else {
                String displayMess;
                try {

                    JSONObject errors = new JSONObject(result);
                    JSONArray jsonArray = errors.getJSONArray("Error");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        displayMess = jsonArray.get(0).toString();
                        CommonHelper.showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), "My Receipts",
                                displayMess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), "My Receipts",
                            ERROR_MESS
                                    + status
                                    + " Unknown Error. Contact Administrator. ");
                }
            }
        } else if (apiName.contains(EcollectConstants.SEND_SMS)) {
            if (status == 0) {//time out
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        "My Receipts",
                        "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {
                CommonHelper.showToast(getApplicationContext(), "Successfully sent the receipt number to the customer registered with ENCollect");
            } else {
                String displayMess;
                try {

                    JSONObject errors = new JSONObject(result);
                    JSONArray jsonArray = errors.getJSONArray("Error");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        displayMess = jsonArray.get(0).toString();
                        CommonHelper.showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), "My Receipts",
                                displayMess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), "My Receipts",
                            ERROR_MESS
                                    + status
                                    + " Unknown Error. Contact Administrator. ");
                }
            }
        }
    }


    /**
     * View-mode handler: on success it fills only the four overdue fields from the parsed
     * AccountDetails, and on 400 it shows the reply's "message" field; an unparsable 400 reply
     * shows nothing.
     */
    private void setreceiptdetails(String result, int status) {
        if (status == 0) {//time out
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                accountDetails = gson.fromJson(result, AccountDetails.class);

                principalOverdueAmtEditText.setText("" + String.valueOf(accountDetails.getPrinciplE_OVERDUE()));
                InterestOverDueAmtEditText.setText("" + String.valueOf(accountDetails.getInteresT_OVERDUE()));
                otherChargesOverDuewAmtEditText.setText("" + String.valueOf(accountDetails.getChargE_OVERDUE()));
                totalOverdueAmtEditText.setText("" + String.valueOf(accountDetails.getTotaL_OVERDUE_AMT()));

            } catch (Exception e) {
                Log.e(TAG, "Error while converting json account details object to java object");
                e.printStackTrace();
            }
        } else if (status == 400) {
            String emssage = "";
            try {
                JSONObject jsonobject = new JSONObject(result);
                emssage = jsonobject.getString("message");
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        FEATURENAME,
                        emssage);
            } catch (JSONException e) {
            }


        }

    }

    /**
     * Handles the receipt post: 200/201 and 206 confirm and remove the used numbers from local
     * storage, 401 and 500 show alerts, and any other status reports the receipt as not submitted.
     */
    private void postReceiptDetailsToServer(String result, int status) {
        if (status == 0) {//time out
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            //Successfully posted to server
            receiptNumberList = new ArrayList<String>();
            receiptNumberList.add(receiptDetails.getReceiptNo());
            String valMessage = "";
            try {
                // The message wording depends on what the user entered for mobile and email, while
                // the contacts quoted come from the submitted receipt.
                if (mobNo != null && (!mobNo.equals(""))) {
                    if (userEmail != null && (!userEmail.equals(""))) {
                        valMessage = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + receiptDetails.getReceiptNo()
                                + ". Emailed and SMS sent to : " + receiptDetails.geteMailId() + " / " + receiptDetails.getMobileNo()
                                + " respectively." + " Click Yes to print the receipt";
                    } else {    //Only mobile no is available
                        valMessage = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + receiptDetails.getReceiptNo() + ". SMS sent to : "
                                + receiptDetails.getMobileNo() + " respectively. Click Yes to print the receipt";
                    }
                } else {    //Email is available
                    valMessage = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + receiptDetails.getReceiptNo()
                            + ". Email sent to : " + receiptDetails.geteMailId() + " respectively." + " Click Yes to print the receipt";

                }
            } catch (Exception e) {
                Log.e(TAG, "Error during getting the receipt details");
            }

            //After processing successfully in server delete the receipt from local DB
            if (receiptNumberList != null || receiptNumberList.size() > 0) {
                try {
                    // Once the server has accepted the receipt, its number is removed from the
                    // user's stored receipt numbers so it cannot be issued twice.
                    dao.deleteReceiptNumberByNum(userName, receiptNumberList);
                } catch (Exception e) {
                    Log.e(TAG, "error while deleting receipt number after postion to server");
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
            // The dialog cannot be dismissed by back or touch-outside; OK deletes the captured
            // images, clears the form and returns to HomeActivity.
            builder.setMessage(valMessage)
                    .setCancelable(false)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            deleteExistFile();
                            resetAllFields();
                            Intent homeIntent = new Intent(IssueReceiptActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();

        } else if (status == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
        } else if (status == 206) {
            // receipt number already used on the server, the server returns a new one
            receiptNumberList = new ArrayList<String>();
            String valMessage = "";
            try {
                // The 206 body is taken as the replacement number itself; both the original and
                // the new number are removed from local storage.
                newRecNum = result;
                receiptNumberList.add(receiptDetails.getReceiptNo());
                receiptNumberList.add(newRecNum);
                if (mobNo != null && (!mobNo.equals(""))) {
                    if (userEmail != null && (!userEmail.equals(""))) {
                        valMessage = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + receiptDetails.getReceiptNo()
                                + " replaced with new receipt #: " + newRecNum + ". Emailed and SMS sent to : " + receiptDetails.geteMailId() + " / " + receiptDetails.getMobileNo()
                                + " respectively." + " Click Yes to print the receipt";
                    } else {    //Only mobile no is available
                        valMessage = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + receiptDetails.getReceiptNo() + " replaced with new receipt #: " + newRecNum
                                + ". SMS sent to : " + receiptDetails.getMobileNo() + " respectively." + " Click Yes to print the receipt";
                    }
                } else {    //Email is available
                    valMessage = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + receiptDetails.getReceiptNo() + " replaced with new receipt #: " + newRecNum
                            + ". Email sent to : " + receiptDetails.geteMailId() + " respectively." + " Click Yes to print the receipt";

                }

                if (receiptNumberList != null || receiptNumberList.size() > 0) {
                    dao.deleteReceiptNumberByNum(userName, receiptNumberList);
                }
            } catch (Exception e) {
                Log.e(TAG, "Error during getting the receipt details");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
            builder.setMessage(valMessage)
                    .setCancelable(false)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            deleteExistFile();
                            resetAllFields();
                            Intent homeIntent = new Intent(IssueReceiptActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();

        } else if (status == 500) {//Unknown error
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    ERROR_MESS
                            + status
                            + " Unknown Error. Contact Administrator. ");
        } else {//receipt not submitted due to error from server
            // Any other status reports the receipt as not submitted and removes the current list's
            // numbers; the captured files and entered data are left in place and the dialog only
            // returns to the dashboard.
            String receiptNonSubmit = "Receipt for amount of Rs " + receiptDetails.getAmount() + "/- for the Account Number #: "
                    + receiptDetails.getAccountNo() + " Customer name - " + customerNameValue + " is NOT SUBMITTED";
            try {
                if (receiptNumberList != null || receiptNumberList.size() > 0) {
                    dao.deleteReceiptNumberByNum(userName, receiptNumberList);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
            builder.setMessage(receiptNonSubmit)
                    .setCancelable(false)
                    .setNegativeButton("Go to Dashboard", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent homeIntent = new Intent(IssueReceiptActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.show();

            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    ERROR_MESS
                            + status
                            + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Expects one JSON object with name, size and path. Each reply replaces
     * uploadedDocsResposeList, so it holds a single entry from the latest upload. Whatever the
     * status, the chain moves on to the documents or the receipt post.
     */
    private void uploadDocumentToServer(String result, int status) {
        if (status == 0) {//time out
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            try {
                uploadedDocsResposeList = new ArrayList<ContractPaymentDoc>();
                ContractPaymentDoc doc = new ContractPaymentDoc();
                JSONObject uObject = new JSONObject(result);
                doc.setFileName(uObject.getString("name"));
                // Only when this reply belongs to the payee photo upload is the returned name kept
                // for the receipt.
                if (payeeimageStatus) {
                    payeeImageName = uObject.getString("name");
                }
                doc.setFileSize(uObject.getInt("size"));
                doc.setPath(uObject.getString("path"));
                uploadedDocsResposeList.add(doc);
            } catch (Exception e) {
                Log.e(TAG, "Error while converting json contract doc object to java object");
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    ERROR_MESS
                            + status
                            + " Unknown Error. Contact Administrator. ");
        }
        // With the flag false the documents were the last upload, so the receipt is built and
        // posted; with it true the photo just finished, so documents follow if any exist, else the
        // receipt is posted.
        if (payeeimageStatus == false) {
            createReceiptDetailsObj();
            com.solvavel.e2e.connection.ServerAPIWrapper.postReceipt(
                    this, new Gson().toJson(receiptDetails));
        } else {
            if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
                com.solvavel.e2e.connection.ServerAPIWrapper.postPayerDocuments(
                        this, listOfUploadedDocsFile);
                // Clearing the flag makes the reply to the document upload take the posting branch
                // above.
                payeeimageStatus = false;
            } else {
                createReceiptDetailsObj();
                com.solvavel.e2e.connection.ServerAPIWrapper.postReceipt(
                        this, new Gson().toJson(receiptDetails));
            }
        }


    }

    /**
     * Reads the payee image name from a JSON array, keeping the name of the last element, then
     * uploads pending documents or, with none, builds and posts the receipt.
     */
    private void uploadImageToServer(String result, int status) {
        if (status == 0) {//time out
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            try {
                JSONArray uObject = new JSONArray(result);
                for (int i = 0; i < uObject.length(); i++) {
                    payeeImageName = uObject.getJSONObject(i).getString("name");
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while converting json contract doc object to java object");
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    ERROR_MESS
                            + status
                            + " Unknown Error. Contact Administrator. ");
        }

        if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {

            com.solvavel.e2e.connection.ServerAPIWrapper.postPayerDocuments(
                    this, listOfUploadedDocsFile);


        } else {
            createReceiptDetailsObj();
            com.solvavel.e2e.connection.ServerAPIWrapper.postReceipt(
                    this, new Gson().toJson(receiptDetails));
        }

    }

    /**
     * Issue-mode handler: success fills the customer fields, 204 means no such account, and 400
     * shows the server message and clears the customer fields; a reply that cannot be parsed is
     * also reported as an invalid account.
     */
    private void getAccountDetailsBasedOnAccountNumber(String result,
                                                       int status) {
        if (status == 0) {// timeout
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                accountDetails = gson.fromJson(result, AccountDetails.class);

                autoPopulateFileds();

            } catch (Exception e) {
                Log.e(TAG, "Error while converting json account details object to java object");
                e.printStackTrace();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Invalid Account Number");

            }
        } else if (status == 204) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    "Invalid Account Number");
        } else if (status == 400) {
            String emssage = "";
            try {
                JSONObject jsonobject = new JSONObject(result);
                emssage = jsonobject.getString("message");
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        FEATURENAME,
                        emssage);
            } catch (JSONException e) {
            }
            customerNameEditText.setText("");
            ptpAmountEditText.setText("");
            emiAmountEditText.setText("");
            emailIdEditText.setText("");
            mobileNumberEditText.setText("");
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    ERROR_MESS
                            + status
                            + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Email and mobile are written only when present, so a missing value leaves whatever the field
     * already held.
     */
    private void autoPopulateFileds() {
        customerNameEditText.setText(accountDetails.getCustomerName());
        ptpAmountEditText.setText("" + accountDetails.getPtpAmount());
        emiAmountEditText.setText("" + accountDetails.getEmiAmount());
        if (accountDetails.geteMailId() != null) {
            emailIdEditText.setText("" + accountDetails.geteMailId());
        }
        if (accountDetails.getMobileNo() != null) {
            mobileNumberEditText.setText("" + accountDetails.getMobileNo());
        }
        principalOverdueAmtEditText.setText("" + String.valueOf(accountDetails.getPrinciplE_OVERDUE()));
        InterestOverDueAmtEditText.setText("" + String.valueOf(accountDetails.getInteresT_OVERDUE()));
        otherChargesOverDuewAmtEditText.setText("" + String.valueOf(accountDetails.getChargE_OVERDUE()));
        totalOverdueAmtEditText.setText("" + String.valueOf(accountDetails.getTotaL_OVERDUE_AMT()));
        try {
            String depAccNum = accountDetails.getDepositAccountNumber();
            // The deposit branch from the account goes into the branch field; the deposit bank
            // name is not pre-filled here.
            String depBankName = accountDetails.getDepositBankBranch();

            if (depAccNum != null) {
                depAccnumberEditText.setText("" + depAccNum);
            }

            if (depBankName != null) {
                depBankBranchEditText.setText("" + depBankName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * method to process the issue receipt
     */
    @SuppressLint("DefaultLocale")
    private void processIssueReceiptOnline() {
        // upload the payee image first, then the documents, then the receipt
        if (payeeImageFile != null && payeeImageFile.exists()) {
            // The photo is sent as a one-item list; payeeimageStatus is set so the reply knows the
            // documents come next.
            ArrayList<File> listOfPayeeImageFile = new ArrayList<File>();
            listOfPayeeImageFile.add(payeeImageFile);
            com.solvavel.e2e.connection.ServerAPIWrapper.postPayerDocuments(
                    this, listOfPayeeImageFile);
            payeeimageStatus = true;
        } else if (uploadDocImageFile != null && uploadDocImageFile.exists()) {
            com.solvavel.e2e.connection.ServerAPIWrapper.postPayerDocuments(
                    this, listOfUploadedDocsFile);
            payeeimageStatus = false;
        } else {
            // With neither file present the receipt is built and posted at once.
            createReceiptDetailsObj();
            com.solvavel.e2e.connection.ServerAPIWrapper.postReceipt(
                    this, new Gson().toJson(receiptDetails));
        }
    }

    /**
     * Builds the request body from the fields set by validate and the upload replies; all must be
     * current, because nothing is re-read from the views.
     */
    private void createReceiptDetailsObj() {
        receiptDetails = new ReceiptDetails();
        // Pool takes priority: with both boxes ticked, the receipt is sent as pool true and
        // deposit false.
        if (ispoolChecked) {
            customerDepAccChecked = false;
        } else if (customerDepAccChecked) {
            ispoolChecked = false;
        }
        receiptDetails.setPoolAccount(ispoolChecked);
        receiptDetails.setDepositAccount(customerDepAccChecked);
        receiptDetails.setDepositAccountNumber(depositAccnumStr);
        receiptDetails.setDepositBankBranch(depBankBranchStr);
        receiptDetails.setDepositBankName(depBankNameStr);
        if (customerRelation != null) {
            // The chosen label is upper-cased and must name a RelationWithCustomer constant, or
            // valueOf throws IllegalArgumentException.
            receiptDetails.setyRelationshipWithCustomer(RelationWithCustomer.valueOf(customerRelation.toUpperCase()).toString());
        }
        receiptDetails.setyPANNo(panNo);
        receiptDetails.setyForeClosureAmount(foreClosureAmount);
        receiptDetails.setyBounceCharges(bounceCharges);
        receiptDetails.setyOverdueAmount(overDueAmount);
        receiptDetails.setyPenalInterest(penaltyInterest);
        if (paymentMode != null && (!paymentMode.equals("")) && (!paymentMode.equals("null"))) {
            receiptDetails.setCollectionMode(paymentMode.toUpperCase());
        }
        if (mobNo.equals("91") && mobNo.length() == 12) {
            receiptDetails.setMobileNo(mobNo);
        } else if (mobNo.startsWith("91") && mobNo.length() != 10) {    // number already carries the 91 prefix
            receiptDetails.setMobileNo(mobNo);
        } else {
            receiptDetails.setMobileNo("91" + mobNo);
        }
        receiptDetails.seteMailId(userEmail);
        if (payeeImageName != null && (!payeeImageName.equals(""))) {
            receiptDetails.setPayerImageName(payeeImageName);
        } else {
            // Without an uploaded photo, the text "null" is sent as the image name.
            receiptDetails.setPayerImageName("null");
        }
        receiptDetails.setCustomerName(customerNameValue);
        receiptDetails.setLatitude(String.valueOf(LocationHelper.getLatitude()));
        receiptDetails.setLongitude(String.valueOf(LocationHelper.getLongitude()));
        paymentDenominationDetails = new Cheque();
        cashdetails = new Cash();
        // Missing cheque fields are sent as the text "null"; a missing instrument date is sent as
        // empty, and the MICR code is sent only when an instrument date exists.
        if (bankName == null) {
            paymentDenominationDetails.setBankName("null");
        } else {
            paymentDenominationDetails.setBankName(bankName);
        }
        if (branchName == null) {
            paymentDenominationDetails.setBranchName("null");
        } else {
            paymentDenominationDetails.setBranchName(branchName);
        }
        if (instrumentNo == null) {
            paymentDenominationDetails.setInstrumentNo("null");
        } else {
            paymentDenominationDetails.setInstrumentNo(instrumentNo);
        }

        if (instrumentDate == null) {
            paymentDenominationDetails.setInstrumentDate("");
        } else {
            paymentDenominationDetails.setInstrumentDate(IssueReceiptHelper.converDateFormat2(instrumentDate));
        }

        if (instrumentDate == null) {
            paymentDenominationDetails.setMicrCode("null");
        } else {
            paymentDenominationDetails.setMicrCode(micrCode);
        }

        if (ifscString == null) {
            paymentDenominationDetails.setIfscCode("null");
        } else {
            paymentDenominationDetails.setIfscCode(ifscString);
        }

        if (bankCityStr == null) {
            paymentDenominationDetails.setBankCity("null");
        } else {
            paymentDenominationDetails.setBankCity(bankCityStr);
        }

        cashdetails.setD2000x(d2000x);
        cashdetails.setD1000x(d1000x);
        cashdetails.setD500x(d500x);
        cashdetails.setD100x(d100x);
        cashdetails.setD50x(d50x);
        cashdetails.setD20x(d20x);
        cashdetails.setD10x(d10x);
        // The others amount is sent as text. Example: 12.5 becomes "12.5", and 0 becomes "0.0".
        cashdetails.setdOther("" + dOthers);

        if (paymentDenominationDetails != null) {
            receiptDetails
                    .setCheque(paymentDenominationDetails);
        } else {
            receiptDetails.setCheque(new Cheque());

        }
        if (cashdetails != null) {
            receiptDetails.setCash(cashdetails);
        } else {
            receiptDetails.setCash(new Cash());
        }
        receiptDetails.setReceiptNo(receiptNumber);
        receiptDetails.setAccountNo(accountNumber);
        // The receipt amount is the whole-number received amount from validate, not the computed
        // totals.
        receiptDetails.setAmount(totalAmtRecStr);
        if (uploadedDocsResposeList != null) {
            receiptDetails.setContractPaymentDocs(uploadedDocsResposeList);
        } else {
            receiptDetails.setContractPaymentDocs(new ArrayList<ContractPaymentDoc>());

        }
    }

    /*
     * method to process the issue receipt offline
     */
    private void processIssueReceiptOffline() {
        // Stores the receipt locally instead of posting it: the receipt, its mode and bank, each
        // image path tagged as payer image or document, an empty charges record, and finally marks
        // the receipt number USED.
        createReceiptDetailsObj();
        dao.storeReceiptDetails(receiptDetails);

        PaymentDenominationDetails paymentDenominationDetails = new PaymentDenominationDetails();
        paymentDenominationDetails.setPaymentMode(receiptDetails
                .getCollectionMode());
        paymentDenominationDetails.setBankName(receiptDetails.getCheque()
                .getBankName());
        dao.storePaymentDenomiantions(paymentDenominationDetails, receiptNumber);

        List<ContractPaymentDoc> docs = new ArrayList<ContractPaymentDoc>();
        if (payeeImageFile != null && payeeImageFile.exists()) {
            ContractPaymentDoc doc = new ContractPaymentDoc();
            doc.setCustomType(CustomFileType.PAYERIMAGE);
            doc.setPath(payeeImageFile.getAbsolutePath());
            docs.add(doc);
        }
        if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() >= 1) {
            for (File f : listOfUploadedDocsFile) {

                ContractPaymentDoc doc = new ContractPaymentDoc();
                doc.setCustomType(CustomFileType.PAYERDOCUMENT);
                doc.setPath(f.getAbsolutePath());
                docs.add(doc);
            }
        }
        for (ContractPaymentDoc doc : docs) {
            dao.storePaymentDocs(doc, receiptNumber);
        }
        PaymentOtherCharges charges = new PaymentOtherCharges();
        dao.storeOtherCharges(charges, receiptNumber);
        dao.updateReceiptStatus(ReceiptStatus.USED, receiptNumber);
    }

    /*
     * method to delete the captured image files
     */
    private void deleteExistFile() {
        // Removes the payee photo and every change document after a successful post; any failure
        // is logged rather than thrown.
        try {
            if (payeeImageFile.exists()) {
                payeeImageFile.delete();
            }
            if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() >= 1) {
                for (File f : listOfUploadedDocsFile) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "error during deleting the file");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same confirmation as the back button; returning true consumes the
        // key until the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
                    this, "Are you sure you want to go to the previous page ?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            onBackPressed();
                        }
                    });
            AlertDialog dialog1 = builder.create();
            dialog1.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * method to get account details
     */
    private void setAccountDetails() {
        // Offline, the account number is cleared and an alert is shown; online, an empty number
        // clears the customer fields rather than asking the server.
        if (CommonHelper.isOnline(this)) {
            if (accountNumber != null && (!accountNumber.equals(""))) {
                getAccountDetailsFromServer(accountNumber);
            } else {
                customerNameEditText.setText("");
                ptpAmountEditText.setText("");
                emiAmountEditText.setText("");
                emailIdEditText.setText("");
                mobileNumberEditText.setText("");
            }
        } else {
            accountNumber = null;
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    "Couldn't establish internet connection.");
        }
    }

    private void autoPopulateForAccountNumber() {
        try {
            accountNumber = bundle.getString("AccountNumber");
            // An empty string also passes this test, filling the field with nothing and letting
            // setAccountDetails clear the customer fields.
            if (accountNumber != null || (!accountNumber.equals(""))) {
                accountNoEditText.setText(accountNumber);
                setAccountDetails();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while auto populating fileds for account # "
                    + e.toString());
        }

    }


    /*
     * method to set text watchers
     */
    private void setTextWatchers() {
        try {
            // Each amount field gets a DecimalInputTextWatcher built with 2; these are added after
            // the total watchers from clickListeners.
            overDueAmountEditText.addTextChangedListener(new DecimalInputTextWatcher(
                    overDueAmountEditText, 2));
            bonusChargeEditText.addTextChangedListener(new DecimalInputTextWatcher(
                    bonusChargeEditText, 2));
            penaltyInterestsEditText
                    .addTextChangedListener(new DecimalInputTextWatcher(
                            penaltyInterestsEditText, 2));
            othersNumberEditText.addTextChangedListener(new DecimalInputTextWatcher(
                    othersNumberEditText, 2));
        } catch (Exception e) {
            Log.e(TAG, "Error while setting text watchers.");
        }

    }

    /**
     * When invoke this method, it will start to capture the image ( using
     * default camera interface)
     */
    private void captureImageFromCamera() {
        // No output location is passed, so the camera returns only a small bitmap in the result's
        // "data" extra, which onActivityResult reads.
        try {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("uploadChangeDoc", "false");
            startActivityForResult(cameraIntent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            Log.e(CAMERA_TAG, "Error while capturing image " + e.toString());
        }

    }

    /**
     * Computed once when the class loads, so every payee photo in the same process is written to
     * the same file name and replaces the previous one.
     */
    private final static String IMAGE_NAME = "eCollect_user_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

    /**
     * Builds a path in the private "image" directory, creating it if needed; saveToInternalStorage
     * writes to the separate "imageDir" directory.
     */
    @NonNull
    private File createFile() {
        File mediadir = this.getDir("image", Context.MODE_PRIVATE);

        if (!mediadir.exists()) {
            boolean isCreationSuccess = mediadir.mkdirs();
            if (!isCreationSuccess) {
                Log.e("ImageSaver", "Error creating directory " + mediadir);
            }
        }

        return new File(mediadir, IMAGE_NAME);
    }

    /**
     * When invoke this method, it will start to capture the image ( using
     * default camera interface)
     */
    private void captureImageFromCamera_forUploadDoc(String imageName) {
        // Uses the same request code as the payee capture; captureImageBool is what tells
        // onActivityResult to treat the result as a document.
        try {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            Log.e(CAMERA_TAG, "Error while capturing image " + e.toString());
        }
    }

    /**
     * Extras and request codes for the camera and crop intents; PICK_FROM_CAMERA and
     * CROP_FROM_CAMERA select the branches in onActivityResult.
     */
    private static final String CAMERA_SCALE = "scale";
    private static final String RETURN_DATA = "return-data";
    private static final boolean CAMERA_IS_SCALEABLE = true;
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_CAMERA = 1;
    private static final String CAMERA_TAG = "CameraTag";
    private Uri mImageCaptureUri;
    private Uri mImageCaptureUri_UploadDoc;
    private String cameraImagePath;
    /**
     * Set by the upload-document button and reset after each saved photo, so a later plain capture
     * is stored as the payee photo again.
     */
    private boolean captureImageBool = false;

    /**
     * Saves camera thumbnails as the payee photo or a change document, applies crop results and
     * retries the post after the settings screen; a cancelled result clears both stored image
     * files, including a photo captured earlier.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_FROM_CAMERA:
                    try {
                        // The thumbnail bitmap comes from the "data" extra, because the capture
                        // intent did not ask for a full-size file.
                        Bitmap camBitmap = (Bitmap) intent.getExtras().get("data");
                        try {
                            // payee image unless the capture was started for a change document
                            if (!captureImageBool) {
                                String Cameraimage = saveToInternalStorage(camBitmap);
                                cameraImagePath = Cameraimage;
                                capturePicImageView.setImageBitmap(camBitmap);
                                captureImageBool = false;
                            } else {
                                // Saves the document under imagenameforUpload and keeps
                                // uploadDocImageFile pointing at it.
                                saveToInternalStorage(camBitmap, imagenameforUpload);

                                captureImageBool = false;

                                // The list is emptied before adding, so only the latest document
                                // photo is uploaded; when the list is null, the file is saved but
                                // not queued.
                                if(listOfUploadedDocsFile!=null){
                                    if(!listOfUploadedDocsFile.isEmpty()) {
                                        listOfUploadedDocsFile.clear();
                                    }
                                    listOfUploadedDocsFile.add(uploadDocImageFile);
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;


                case CROP_FROM_CAMERA:
                    Bundle extras = intent.getExtras();
                    if (extras != null) {

                        Bitmap camCropBitmap = extras.getParcelable("data");
                        try {
                            capturePicImageView.setImageBitmap(camCropBitmap);
                            // cameraImagePath holds the path returned by saveToInternalStorage,
                            // and the payee file is re-pointed to it here.
                            payeeImageFile = new File(
                                    cameraImagePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    break;

                case REQUEST_PERMISSION_SETTING:
                    // Only the camera permission is checked before posting again.
                    if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {
                        //Got Permission
                        processIssueReceiptOnline();
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Clears both image references, so a later post goes ahead without the earlier photos.
            payeeImageFile = null;
            uploadDocImageFile=null;
            Log.e(CAMERA_TAG, " User canceled the image capture. ");
        } else {
            Log.e(CAMERA_TAG, "Error in call back method on result activity ");
        }

    }


    /**
     * Writes the bitmap as PNG to imageDir/IMAGE_NAME and points payeeImageFile at it. PNG is
     * lossless, so the quality value 100 has no effect. It returns the directory's path, not the
     * file's.
     */
    private String saveToInternalStorage(Bitmap bitmapImage){
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        payeeImageFile = new File(directory, IMAGE_NAME);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(payeeImageFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Same as the payee version, but writes under the given name and points uploadDocImageFile at
     * the result.
     */
    private String saveToInternalStorage(Bitmap bitmapImage,String imagenameforUploadDoc){
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        uploadDocImageFile = new File(directory, imagenameforUploadDoc);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(uploadDocImageFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Looks up activities that handle the crop intent: none shows an alert, one is started
     * directly, and several are offered in a chooser that starts the picked app with
     * CROP_FROM_CAMERA.
     */
    private void doCrop() {
        final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

        int size = list.size();

        if (size == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                    "Cropping Application not found.");
            return;
        } else {
            intent.setData(Uri.parse(cameraImagePath));

            // Asks for a 200 × 200 square crop returned as bitmap data, which onActivityResult
            // reads from the "data" extra.
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra(CAMERA_SCALE, CAMERA_IS_SCALEABLE);
            intent.putExtra(RETURN_DATA, true);

            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);

                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                startActivityForResult(i, CROP_FROM_CAMERA);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption cropOption = new CropOption();
                    cropOption.title = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    cropOption.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    cropOption.appIntent = new Intent(intent);
                    cropOption.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    cropOptions.add(cropOption);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("Select app to crop image.");
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA);
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the chooser drops the pending image path.
                        if (cameraImagePath != null) {
                            cameraImagePath = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();

                alert.show();
            }
        }
    }

    /**
     * Keeps cameraImagePath across recreation of the activity, so a crop or capture result can
     * still find the saved image.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraImagePath != null) {
            outState.putString("cameraImageUri", cameraImagePath);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        if (savedState.containsKey("cameraImageUri")) {
            cameraImagePath = savedState.getString("cameraImageUri");
        }
    }

    /**
     * Adds a document whose path arrives in the "filePath" extra, once only, because File equality
     * compares paths; a blank path is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            String filePath = (String) intent.getExtras().get("filePath");
            if (!filePath.trim().isEmpty()) {
                File docFile = new File(filePath);
                if (!listOfUploadedDocsFile.contains(docFile)) {
                    listOfUploadedDocsFile.add(docFile);
                    Toast.makeText(getApplicationContext(), "Document Saved", Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @Override
    public void onFileRequestCompleted(String apiName, File file, int status) {

    }


    /**
     * Matches the reply by rebuilding the GET_IMAGE address with the same name and empty path used
     * in onCreate, then shows the bitmap on success.
     */
    @Override
    public void onFileRequestCompleted(String apiName, Bitmap bmp, int status) {
        if (apiName.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}", payeeImageNameForViewReceipt).replace("{path}", ""))) {
            if (status == 200 || status == 201) {
                capturePicImageView.setImageBitmap(bmp);
            } else {
                Log.e(TAG, "Failed to get the user Image from server ");
            }
        }
    }

    /*
     * method for view receipt concept starts
     */
    private EditText receiptNoEditText;
    /**
     * Payee image name of the viewed receipt, set by setDataToView and used both to request the
     * image and to recognise its reply.
     */
    private String payeeImageNameForViewReceipt;


    /**
     * Locks every input for view mode and dims reset and save; spinners are made both unclickable
     * and disabled so no selection can open.
     */
    private void disableAllViewForViewReceipt() {
        accountNoEditText.setEnabled(false);
        capturePicImageView.setEnabled(false);
        relationWithCustomerSpinner.setClickable(false);
        relationWithCustomerSpinner.setEnabled(false);
        overDueAmountEditText.setEnabled(false);
        bonusChargeEditText.setEnabled(false);
        penaltyInterestsEditText.setEnabled(false);
        foreClosureAmountEditText.setEnabled(false);
        paymentModeSpinner.setClickable(false);
        paymentModeSpinner.setEnabled(false);
        thousandNumberEditText.setEnabled(false);
        fiveHundredNumberEditText.setEnabled(false);
        hundredNumberEditText.setEnabled(false);
        fiftyNumberEditText.setEnabled(false);
        twentyNumberEditText.setEnabled(false);
        tenNumberEditText.setEnabled(false);
        othersNumberEditText.setEnabled(false);
        bankNameEditText.setEnabled(false);
        branchNameEditText.setEnabled(false);
        instrumentNoEditText.setEnabled(false);
        instrumentDateEditText.setEnabled(false);
        micrEditText.setEnabled(false);
        mobileNumberEditText.setEnabled(false);
        emailIdEditText.setEnabled(false);
        poolAccCheckBox.setEnabled(false);
        customerDepAccCheckbox.setEnabled(false);
        totlAmtReceivedAmtEditText.setEnabled(false);
        ifscEditText.setEnabled(false);
        draweeBankCitySpinner.setEnabled(false);
        resetBtn.setAlpha(0.5f);
        resetBtn.setEnabled(false);
        saveBtn.setAlpha(0.5f);


    }

    /**
     * Hides the issue-only groups, change checkboxes, upload and submit controls and the location
     * button for view mode, then applies the read-only styling.
     */
    private void setVisibilityForReceipt() {
        depAccLinear.setVisibility(View.GONE);
        depbankLinear.setVisibility(View.GONE);
        depbranchLinear.setVisibility(View.GONE);
        depAcctextNew.setVisibility(View.GONE);
        depBankNew.setVisibility(View.GONE);
        depBranchNew.setVisibility(View.GONE);
        issueReceiptLevelLinearLayout.setVisibility(View.GONE);
        searchLevelLinearLayout.setVisibility(View.GONE);
        ptpAmntLinearLayout.setVisibility(View.GONE);
        mobileCheckBoxTv.setVisibility(View.GONE);
        mobileCheckBoxLinearLayout.setVisibility(View.GONE);
        emailCheckBoxTv.setVisibility(View.GONE);
        emailCheckBoxLinearLayout.setVisibility(View.GONE);
        uploadChangeDocBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        mobileCheckBoxView.setVisibility(View.GONE);

        // allow mobile numbers with ISD code
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(12);
        mobileNumberEditText.setFilters(FilterArray);

        emailCheckBoxView.setVisibility(View.GONE);
        acntNumberTextView.setText("Account #");
        viewLocButton.setVisibility(View.GONE);
        setTextColor();


    }

    /**
     * Fills the read-only form from myReceipt. It runs before clickListeners attaches the checkbox
     * change listeners, so setting the pool and deposit boxes here does not update ispoolChecked
     * or customerDepAccChecked.
     */
    private void setDataToView() {
        System.out.println(myReceipt);
        paymentStatusTv.setText(myReceipt.getPaymentStatus());
        accountNoEditText.setText(myReceipt.getCustomerAccountNo());
        if (myReceipt.getyOverdueAmount() != null) {
            overDueAmountEditText.setText("" + myReceipt.getyOverdueAmount());
        } else {
            overDueAmountEditText.setText("");
        }

        if (myReceipt.getyBounceCharges() != null) {
            bonusChargeEditText.setText("" + myReceipt.getyBounceCharges());
        } else {
            bonusChargeEditText.setText("");
        }

        if (myReceipt.getyPenalInterest() != null) {
            penaltyInterestsEditText.setText("" + myReceipt.getyPenalInterest());
        } else {
            penaltyInterestsEditText.setText("");
        }

        String isPool = myReceipt.getIsPoolAccount();
        String isCustomer = myReceipt.getIsDepositAccount();

        if (myReceipt.getIsPoolAccount() != null) {

            // The receipt stores these flags as text; only a case-insensitive "true" ticks the
            // box.
            if (isPool.equalsIgnoreCase("true")) {
                poolAccCheckBox.setChecked(true);
            } else {
                poolAccCheckBox.setChecked(false);
            }
        }

        if (myReceipt.getIsDepositAccount() != null) {
            if (isCustomer.equalsIgnoreCase("true")) {
                customerDepAccCheckbox.setChecked(true);
            } else {
                customerDepAccCheckbox.setChecked(false);
            }
        }

        try {
            String depAccNum = myReceipt.getDepositAccountNumber();
            String depBankName = myReceipt.getDepositBankBranch();

            if (depAccNum != null) {
                depAccnumberEditText.setText("" + depAccNum);
            } else {
                // A single space is shown when the receipt has no deposit account number or
                // branch.
                depAccnumberEditText.setText(" ");
            }

            if (depBankName != null) {
                depBankBranchEditText.setText("" + depBankName);
            } else {
                depBankBranchEditText.setText(" ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The filter field is set when the instance is created, so it is ready here; it limits the
        // amount to letters, digits, '.' and '/' with at most 13 characters.
        totlAmtReceivedAmtEditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(13)});

        totlAmtReceivedAmtEditText.setText("" + myReceipt.getAmount());


        String paymentMode = myReceipt.getCollectionMode();
        // Cash hides both payment layouts and shows only the amount; the three cheque-style modes
        // show the cheque layout with whichever details the receipt has.
        if (paymentMode.equalsIgnoreCase(PaymentMode.CASH.toString())) {
            cashModeLayout.setVisibility(View.GONE);
            chequeLayout.setVisibility(View.GONE);
            totlAmtReceivedAmtEditText.setText("" + myReceipt.getAmount());
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.CHEQUE.toString() + "/" + PaymentMode.DD.toString())
                || paymentMode.equalsIgnoreCase(PaymentMode.CHEQUE.toString())
                || paymentMode.equalsIgnoreCase(PaymentMode.DD.toString())) {
            chequeLayout.setVisibility(View.VISIBLE);
            cashModeLayout.setVisibility(View.GONE);

            myReceipt.getBankName();

            if (myReceipt.getBranchName() != null) {
                branchNameEditText.setText("" + myReceipt.getBranchName());
            }

            if (myReceipt.getInstrumentNo() != null) {

                instrumentNoEditText.setText("" + myReceipt.getInstrumentNo());
            }

            if (myReceipt.getInstrumentDate() != null) {
                // The stored instrument date is reformatted by the helper before display.
                String indentdate = IssueReceiptHelper.converDate_Instrumentdate(myReceipt.getInstrumentDate());
                instrumentDateEditText.setText("" + indentdate);
            }

            if (myReceipt.getMicrCode() != null) {
                micrEditText.setText("" + myReceipt.getMicrCode());
            }

            if (myReceipt.getIfscCode() != null) {
                ifscEditText.setText("" + myReceipt.getIfscCode());
            }
            if (myReceipt.getBankCity() != null) {
                draweeBankCitySpinner.setText("" + myReceipt.getBankCity());
            }

        }
        try {

            // Unparsable or missing coordinates leave myreclat and myreclon at 0.0, which the
            // location button treats as no location.
            myreclat = Double.valueOf(myReceipt.getLatitude());
            myreclon = Double.valueOf(myReceipt.getLongitude());

        } catch (Exception e) {

        }


        panNumberEditText.setText(myReceipt.getyPANNo());
        mobileNumberEditText.setText("" + myReceipt.getMobileNo());
        emailIdEditText.setText("" + myReceipt.geteMailId());
        customerNameEditText.setText(myReceipt.getCustomerName());
        emiAmountEditText.setText(myReceipt.getEmiAmount());
        totalAmountEditText.setText("" + myReceipt.getAmount());
        receiptNoEditText.setText(myReceipt.getReceiptNo());

        //setting the payee image name to get the image name from server
        payeeImageNameForViewReceipt = myReceipt.getPayerImageName();

    }

    /**
     * Gives the read-only fields a fixed text colour and the non-editable background so they look
     * like display values, not inputs.
     */
    private void setTextColor() {

        mobileNumberEditText.setTextColor(Color.parseColor("#6f7278"));
        emailIdEditText.setTextColor(Color.parseColor("#6f7278"));
        accountNoEditText.setTextColor(Color.parseColor("#6f7278"));
        overDueAmountEditText.setTextColor(Color.parseColor("#6f7278"));
        bonusChargeEditText.setTextColor(Color.parseColor("#6f7278"));
        penaltyInterestsEditText.setTextColor(Color.parseColor("#6f7278"));
        foreClosureAmountEditText.setTextColor(Color.parseColor("#6f7278"));
        foreClosureAmountEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        accountNoEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        overDueAmountEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        bonusChargeEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        penaltyInterestsEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        panNumberEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        bankNameEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        branchNameEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        instrumentDateEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        instrumentNoEditText.setBackgroundResource(R.drawable.styled_nonedittext);
        micrEditText.setBackgroundResource(R.drawable.styled_nonedittext);
    }
    /*
     * method for view receipt concept ends
     */

    public void setEditTextMaxLength(int length) {
        // Replaces every filter on the total amount field with a single length cap.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        totalAmountEditText.setFilters(FilterArray);
    }

    // accepts only letters, digits, '.' and '/'
    private InputFilter filter = new InputFilter() {


        // Checks each character of the inserted text; one failing character drops the whole
        // insertion, while returning null keeps it. Example: pasting "12A-3" inserts nothing
        // because of '-'.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz./1234567890]*").
                        matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };


}
