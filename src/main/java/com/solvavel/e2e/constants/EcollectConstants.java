/*
 * Holds the constants that the e-collect client code reads: server endpoint URLs built by
 * prefixing E2EConstants.SERVER_URL, request and response field names, prompt and validation
 * message texts, numeric and flag values, and fixed option arrays. The URL fields are non-final
 * static Strings computed once when the class is initialized, while every other field is static
 * final. Several messages are split into numbered fragments that callers join around runtime
 * values, and several URLs end in a slash or a query key so that a caller appends an id. The class
 * has no methods and no instance state, only these shared static values.
 */
package com.solvavel.e2e.constants;

public class EcollectConstants {
    /**
     * Each URL field is evaluated once, during class initialization, from the SERVER_URL value at
     * that moment. If SERVER_URL is changed after this class loads, neither this field nor any
     * other URL field below picks up the change. Because these fields are not final, callers read
     * them at run time rather than inlining them, and a reassignment by any code changes the URL
     * for every later reader.
     */
    public static String GETBUCKETLIST = E2EConstants.SERVER_URL + "/api/mvp/account/profile/master/items/Bucket";
    public static String GETRECEIPTSALLOCATIONS = E2EConstants.SERVER_URL + "/api/mvp/receipts/myreceiptallocations";
    public static String GETACCOUNTSALLOCATIONS = E2EConstants.SERVER_URL + "/api/mvp/payment/receipts/myaccountallocations";
    /**
     * Ends with a slash so a caller appends the account identifier. For example, appending
     * 1234567890 yields SERVER_URL + "/api/mvp/account/1234567890".
     */
    public static String GETACCOUNTDETAILS_ECOLLECT = E2EConstants.SERVER_URL + "/api/mvp/account/";
    public static String UPLOADPAYEEIMAGE = E2EConstants.SERVER_URL + "/api/mvp/trading/payeeimageupload";
    public static String POSTGEOLOCATION = E2EConstants.SERVER_URL + "/api/mvp/add/geoTagDetails";
    public static String UPLOADPAYEEDOCUMENT = E2EConstants.SERVER_URL + "/api/mvp/trading/documentupload";
    public static String POSTRECEIPT = E2EConstants.SERVER_URL + "/api/mvp/add/collection";
    /**
     * Ends with "last/", so a trailing segment such as an account id is appended by the caller;
     * nothing is added here.
     */
    public static String VIEW_LAST_THREE_PAYMENT= E2EConstants.SERVER_URL + "/api/mvp/trading/receipts/account/last/";

    /**
     * SEARCH_ACCOUNT further down shares this prefix and adds "/search", so the two differ only in
     * the final segment.
     */
    public static String ACCOUNT_DETAILS_ON_ACCOUNTNO = E2EConstants.SERVER_URL + "/api/mvp/payment/receipts/allocationdetails/account/";

    /**
     * Uses the same path as VIEW_LAST_THREE_PAYMENT with "feedback/" appended, and also expects
     * the caller to add the final segment.
     */
    public static String VIEW_LAST_THREE_FEEDBACK = E2EConstants.SERVER_URL + "/api/mvp/trading/receipts/account/last/feedback/";
    public static String TODAY_PTP_DETAILS = E2EConstants.SERVER_URL + "/api/mvp/payment/today/ptp/list";
    public static String GET_MYPERFORMANCE_TILLDATE = E2EConstants.SERVER_URL + "/api/mvp/lead/getmyapplicantstilldate";
    public static String GET_MYPERFORMANCE_TILLMONTH = E2EConstants.SERVER_URL + "/api/mvp/lead/getmyapplicantsthismonth";
    public static String GET_MYPERFORMANCE_QUEUE = E2EConstants.SERVER_URL + "/api/mvp/lead/getmyqueueperformance";
    public static String GET_TODAYS_APPOINTMENT = E2EConstants.SERVER_URL + "/api/mvp/lead/getmyappointments";

    public static String GET_UPCOMING_MONTHS_APPOINTMENT = E2EConstants.SERVER_URL + "/api/mvp/lead/getmyupcomingappointments";
    public static String MY_RECEIPT_SEARCH_RESULT = E2EConstants.SERVER_URL + "/api/mvp/payment/myreceipts";
    /**
     * Ends with the "paymentId=" query key, so the caller appends only the id. For example,
     * appending 42 gives ".../duplicate_send_email?paymentId=42". An empty append leaves the key
     * with no value.
     */
    public static String SEND_EMAIL = E2EConstants.SERVER_URL + "/api/mvp/payment/payment/duplicate_send_email?paymentId=";

    /**
     * Follows the same pattern as SEND_EMAIL and differs from it only in the path segment
     * duplicate_send_sms.
     */
    public static String SEND_SMS = E2EConstants.SERVER_URL + "/api/mvp/payment/payment/duplicate_send_sms?paymentId=";

    public static String MY_COLLECTIONS = E2EConstants.SERVER_URL + "/api/mvp/payment/payment/mycollection";
    public static String GET_PRODUCT_TYPE= E2EConstants.SERVER_URL + "/api/mvp/account/profile/master/items/Product";
    public static String VIEW_GETFOSTRACKERLIST = E2EConstants.SERVER_URL + "/api/mvp/get/geoTagDetails";
    public static String ADD_LEAD_FEADBACK = E2EConstants.SERVER_URL + "/api/mvp/leadfeedback/add";

    /**
     * Unlike most endpoints here, this path sits directly under the server root with no "/api/mvp"
     * prefix. Any change to the common prefix therefore does not apply to this field or to
     * SEND_APP_FORM_LINK_EXISTING.
     */
    public static String SEND_APP_FORM_LINK = E2EConstants.SERVER_URL + "/add/customer/SendPublicURL";


    public static String SEND_APP_FORM_LINK_EXISTING = E2EConstants.SERVER_URL + "/add/customer/SendPublicURLwithAppId";

    public static String CHECK_DOC_DATA_API = E2EConstants.SERVER_URL + "/api/mvp/Lasco/lead/GetExistingSigninDocs";


    public static String SEND_DOC_DATA_API = E2EConstants.SERVER_URL + "/api/mvp/Lasco/lead/SendApplicationFromByEmail";

    public static String TRAIL_SUBMIT = E2EConstants.SERVER_URL + "/api/mvp/AddFeedBack";

    /**
     * Ends with the "categoryMasterId=" key for the caller to complete. DISP_CODE_GROUP on the
     * next line holds exactly the same text, so the category id a caller appends is the only thing
     * that separates the two requests.
     */
    public static String DISP_CODE = E2EConstants.SERVER_URL + "/api/mvp/get/primaryCategoryItems?categoryMasterId=";
    public static String DISP_CODE_GROUP = E2EConstants.SERVER_URL + "/api/mvp/get/primaryCategoryItems?categoryMasterId=";
    public static String CURRENT_APP_STATUS = E2EConstants.SERVER_URL + "/api/mvp/lead/getNextWorkFlowStatus";

    public static String ASSIGNEE_VALUES = E2EConstants.SERVER_URL + "/api/mvp/GetUpdateTrailAssignee";
    public static String SUBMIT_APPSTATUS = E2EConstants.SERVER_URL + "/api/mvp/lead/UpdateLeadStatus";

    public static String TRAIL_HISTORY =E2EConstants.SERVER_URL + "/api/mvp/leadfeedback/getbyleadid";

    public static String SEARCH_ACCOUNT = E2EConstants.SERVER_URL + "/api/mvp/payment/receipts/allocationdetails/account/search";
    public static String TOP_10_ACCOUNT = E2EConstants.SERVER_URL + "/api/mvp/payment/account/top/ten/list";
    public static String UPDATE_FEEDBACK_URL = E2EConstants.SERVER_URL + "/api/mvp/payment/editfeedback";
    public static String POST_DEPOSIT_SLIPS= E2EConstants.SERVER_URL + "/api/mvp/payment/payinslip/create";
    public static String POST_MY_DEPOSIT_SLIP_SEARCH=E2EConstants.SERVER_URL + "/api/mvp/payment/payinslip/search";
    /**
     * Ends with a slash, so the caller appends the final path segment before sending.
     */
    public static String EMAIL_ME= E2EConstants.SERVER_URL +"/api/mvp/payment/deposite/slip/mail/";
    public static String POST_MYDEPOSIT_IMAGE=E2EConstants.SERVER_URL+"/api/mvp/payment/payinslip/upload/image";
    public static String SEARCHCANCEL_DONATIONS=E2EConstants.SERVER_URL+"/api/mvp/payment/mobile/ereceipt/cancellation/search";
    public static String CANCEL_DONATION_LIST=E2EConstants.SERVER_URL+"/api/mvp/payment/payment/ereceipt/cancellation/request";
    public static String GET_MYDEPOSIT_SLIP_ID=E2EConstants.SERVER_URL+"/api/mvp/payment/payinslip/payinslips";
    /**
     * Ends with a slash and expects a trailing segment from the caller, like the other search URLs
     * that end this way.
     */
    public static String GENERATE_DEPOSIT_CASH_CHEQUE_DETAILS=E2EConstants.SERVER_URL+"/api/mvp/payment/payments/search/";
    public static String GET_PAYINSLIP_NEXTNUMBER=E2EConstants.SERVER_URL+"/api/mvp/payment/payInSlip/nextNumber";

    public static String GET_BRANCH =E2EConstants.SERVER_URL+"/api/mvp/account/profile/staff/collection/branchname";

    /**
     * ACCESS_TOKEN, USER_GRANT_TYPE, USER_GRANT_TYPE_VAL and ERROR_DESC match the field names of
     * an OAuth 2.0 password-grant token exchange. That exchange is sent with FORM_CONTENT_TYPE,
     * not JSON.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String JSON_USER_NAME = "userName";
    public static final String PRODUCT = "product";

    public static final String AREA = "area";
    public static final String BUCKET = "bucket";
    public static final String NAME = "name";
    public static final String MOBILE = "mobile";
    /**
     * Despite the name, the value is a validation message shown to the user, not a field key.
     * ACCOUNT_NUMBER on the next line is also message text.
     */
    public static final String EMAIL_Id = "please provide a valid email id";
    public static final String ACCOUNT_NUMBER = "invalid account #";
    /**
     * These fields are named after their own values, so the name says nothing about where they are
     * used. As compile-time constants they are copied into every class that reads them, so
     * changing one requires recompiling all of those callers.
     */
    public static final int THREE = 3;
    public static final int THIRTEEN = 13;
    public static final int TEN = 10;
    /**
     * Read in order, the four CONFIRM_PAYMENT fragments form one sentence with gaps for the
     * amount, the account number and the customer name. For example, with 500, 1234567890 and a
     * name N, the result is "Confirm the amount received from customer is $ 500/- for the Account
     * Number #: 1234567890 Customer name - N,and proceed to print receipt. ".
     */
    public static final String CONFIRM_PAYMENT1 = "Confirm the amount received from customer is $ ";
    public static final String CONFIRM_PAYMENT2 = "/- for the Account Number #: ";
    public static final String CONFIRM_PAYMENT3 = " Customer name - ";
    public static final String CONFIRM_PAYMENT4 = ",and proceed to print receipt. ";
    /**
     * This value differs in case from JSON_USER_NAME ("userName"), and Java string comparison is
     * case-sensitive, so the two cannot be used in place of each other as keys.
     */
    public static final String USER_NAME = "Username";
    public static final String USER_NAME_REQUIRED = "Enter user name";
    /**
     * USER_PWD and USER_GRANT_TYPE_VAL both hold "password", but one names a form field and the
     * other supplies the grant-type value.
     */
    public static final String USER_PWD = "password";
    public static final String LOGIN_ERR = "The user name or password is incorrect";
    public static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    /**
     * The key starts with a dot, so it must be looked up with that leading dot exactly as written.
     */
    public static final String TOKEN_EXPIRE = ".expires";
    public static final String RECEIPTS_TAG_MESSAGE = "You have receipts untagged for deposit(Batch).Shall we tag them for you ?";
    public static final String IMAGE_UPLOAD_MESSAGE = "Please upload a payee Image";
    public static final String IMAGE_DOUMENT_UPLOAD_MESSAGE = "Please upload a pdf file of size not extending 1MB.";
    public static final String POST_FEEDBACK_SUCCESS_MESS = "Feedback posted successfully";
    public static final String MOBILE_NUMBER = "Invalid mobile no.";

    public static final String MANDATORY_CUSTOMER_NAME = "Please Enter Customer Name";

    /**
     * This is a compile-time constant, so it is inlined at every use, like the other final
     * primitives and literal Strings in this class.
     */
    public static final int ZERO = 0;
    public static final String MYRECEIPT_EMPTY_MESSAGE="Sorry no receipts found";
    public static final String TOTALAMOUNT_RBI="As per RBI guidelines you are not permitted to collect total receipt amount of more than Rs.1,99,999 in cash.";

    public static final String DIS_CODE_ERR_MESS = "Disposition code is required";
    public static final String NOACCOUNTS_ERR_MESS = "No accounts are allocated.Need internet connection to complete this action.";
    public static final String NO_DATA_FOUND ="No data found";

    /*
     *  Relationship with customer options
	 *
	 */
    public static final String[] customerMetList = {
            "YES",
            "No-Contact",
            "No-Third Party Contact"};


    /*
     *  Disposition code options
	 *
	 */

    public static final String[] dispositionCodeList = {
            "Promise to pay",
            "No contact",
            "Ringing no reply",
            "Deceased",
            "Wrong number",
            "Wrong address",
            "Dispute",
            " Settlement request"
        };

    /*
     *  Escalate To options
	 *
	 */

    public static final String[] escalateToList = {
            "Agency Manager",
            "Team Lead",
            "NA"};

    /*
     *  Reallocation request reason options
     *
     */

    public static final String[] reallocationReqReasonList = {
            "Address Incorrect",
            "Address Changed"
           };


    /**
     * PROFILE_IMAGE_NAME holds the same text as NAME, so if both are used as keys in one map, the
     * second put replaces the first.
     */
    public static final String PROFILE_IMAGE_PATH = "path";
    public static final String PROFILE_IMAGE_SIZE = "size";
    public static final String PROFILE_IMAGE_NAME = "name";
    public static final String MONTH = "month";
    public static final String YEAR="year";
    public static final String SUCCESSFULL_INSERT_MESSAGE = "Receipts details saved.";
    /**
     * The 10-to-13-digit range exists only in the message text; the length check itself is done by
     * whatever code shows this message.
     */
    public static final String INVALID_MOB_NO_MESS = "Please enter valid 10 to 13 digit mobile number.";
    public static final String AMOUNT_PAID_EQUAL = "Entered amount paid is not equal to grandtotal";
    public static final String AMOUNT_PAID_EQUAL_ZERO = "Amount paid sould not be equal to 0";
    public static final String MANDATORY_FIELD = "Please enter the mandatory values marked in red below.";
    public static final String MYBANK_URL = "http://www.lender.example/financial/";
    public static final String CONTRIBUTION_SUBHEAD_REQUIRED = "Contribution sub head is required";
    public static final String DEPOSIT_BANK_BRANCH_MANDATORY = "Deposit bank branch is required";
    public static final String DEPOSIT_BANK_NAME_MANDATORY = "Deposit bank name is required";
    public static final String BANK_BRANCH_MANDATORY = "Branch name customer is required";
    public static final String BANK_NAME_MANDATORY = "bank name is required";
    public static final String INSTRUMENT_NUMBER_MANDATORY = "Instrument number is required";
    public static final String INSTRUMENT_DATE_MANDATORY = "Instrument date is required";
    public static final String DEPOSIT_ACCOUNT_MANDATORY="Deposit account number is required";
    public static final String BANK_CITY_MANDATORY="Darwee Bank city is required";
    public static final String ACCOUNT_NO="accountNumber";
    public static final String PRODUCT_NAME_REQ="Product is required";
    public static final String PERSON_MET_ERR_MESS = "Person met is required";
    public static final String RELATION_CUSTOMER = "Relation with customer is required";
    public static final String RELALLOC_REQ_ERR_MESS = "Reallocation request reason is required";
    public static final String ACCOUNT_NO_ERR_MESS = "Account number is required";
    public static final String PTP_DATE_REQ = "PTP date is required";
    public static final String PTP_AMOUNT_REQ = "PTP amount is required";
    public static final String PTP_AMNT_INVALID = "Please enter valid PTP amount";
    public static final String UPDATE_FB_ERR_MESS = "Error while loading update feedback";
    public static final String FEED_BACK = "updateFeedback";
    public static final String FEED_BCK_RESULT_LIST = "feedbackResultsList";
    public static final String USER_GRANT_TYPE="grant_type";
    public static final String USER_GRANT_TYPE_VAL="password";

    public static final String GEO_TAG_RESULT_LIST = "geotagResultsList";
    public static final String FOSTRACKER = "GetFOSGeotag";
    /**
     * The two fragments wrap the amount. For example, with 500 they give "Receipt for amount of Rs
     * 500 is NOT SUBMITTED".
     */
    public static final String FAILURE_PAYMENT1 = "Receipt for amount of Rs ";
    public static final String FAILURE_PAYMENT2 = " is NOT SUBMITTED";
    public static final String RECEIPT_SUBMITTED = "RECEIPT SUBMITTED SUCCESSFULLY Acknowledgement receipt # : ";
    /**
     * The three fragments take the receipt number, then the email and mobile details between parts
     * 2 and 3. For example, joining "R1" with an email and a mobile number yields "...receipt # :
     * R1 Emailed and SMS sent to : <email>/<mobile> respectively. Click Yes to print the receipt".
     */
    public static final String RECEIPT_WITHOUT_PRINT1 = "RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : ";
    public static final String RECEIPT_WITHOUT_PRINT2 = " Emailed and SMS sent to : ";
    public static final String RECEIPT_WITHOUT_PRINT3 = " respectively. Click Yes to print the receipt";

    /**
     * This message ends with "# : ", so the caller appends the receipt number, as with
     * RECEIPT_SUBMITTED.
     */
    public static final String RECEIPT_WITH_PRINT1 = "RECEIPT SUBMITTED & Click Ok to Print Acknowledgement receipt # : ";
    public static final String CONFIRM_PRINT_PROCEED = "Receipt submitted successfully, Click Yes to print the receipt";

    /**
     * The 90-day limit appears only in the message wording; no date arithmetic is done here.
     */
    public static final String NUMBER_OF_DAYS = "Please enter the valid date which should be before 90 days";
    public static final String NUMBER_OF_INSDATE = "Please Enter valid Instrument date which should be before 90 days";
    public static final String LAST_THREE_PAYMENT = "You need to be a Authorized Agent to access!";
    public static final String LAST_THREE_PAYMENT1 = "You need to be a Field Agent to access!";
    public static final String NO_LAST_3_FEEDS="Last three feedbacks not found.";
    public static final String NO_GEO_FOS_TRACKDETAILS="Geo FOSTrack Details not found.";



    /**
     * This is a compile-time boolean constant, so it is inlined into readers, and an if block
     * guarded by it can be compiled away. Flipping it takes effect only after every class that
     * reads it is recompiled.
     */
    public static final boolean ISSUE_RECEIPT_WORKING_OFFLINE = false;

    /**
     * Starts with a comma and a space, so it is meant to be appended after other text, such as the
     * entered account number.
     */
    public static final String ACCOUNT_ERROR_MESSAGE = ", Length should be 10 digits only. Re-enter the account number";
    public static final String MOBILE_EMAIL_MAN = "Please enter any one Email or Mobile Number";
    public static final String ENTER_USRNAME = "Enter your user name.";
    public static final String ENTER_PWD = "Enter your password.";
    public static final String PAYMENT_MODE = "Please select Payment mode";


    public static final String MANDATORY_LOGIN = "Enter user name and password";
    public static final String CONFIRMATION_MESSAGE = "Are you sure you want to go to the previous page ?";
    public static final String NEW_ADDRESS_REQ = "New address is required";
    public static final String NEW_AREA_REQ = "New area is required";
    public static final String NEW_CITY_REQ = "City is required";
    public static final String MONTH_NAME_REQ = "Month is required";
    public static final String YEAR_NAME_REQ = "Year is required";
    public static final String BUCKET_NUM_REQ = "Bucket is required";
    public static final String ANY_FIELD_REQUIRED = "Any one of the search field is required";

    public static final String IFSC_CODE = "Please enter valid IFS code of 11 characters";
    public static final String MICR_CODE = "Please enter valid micr code of 9 digit number";
    public static final String INSTR_CODE = "Please enter valid 6 digit Instrument number";
    public static final String INVALLIED_AREA = "Please enter valid area";
    public static final String INVALLIED_ACCOUNT_NO = "Please enter valid accountNo";
    public static final String DEPOSIT_FIELD = "Please enter deposit branch name";
    public static final String DEPOSIT_SLIP_REQ = "Please enter any one field";
    public static final String EXIT_APP = "Long press to exit application";
    public static final String DUPLICATE_RECEIPT_NUMBER_MESSAGE_BY_SMS = "Successfully sent the receipt number to the customer registered with ENCollect";
    public static final String DUPLICATE_RECEIPT_NUMBER_MESSAGE_BY_EMAIL = "Successfully! sent receipt number to the email ID of the customer registered with En-Collect.";

    public static final String PAN_NUMBER = "Please give the PAN number for this record";
    public static final String PAN_NUMBER_VALIDATION = "Enter alphanumeric only for Citizen ID";
    public static final String CONFIRMATION_HOME_MESSAGE = "Are you sure you want to go to the home page ?";
    public static final String CONFIRMATION_MESSAGE_LOGIN = "Are you sure you want to go to the login page ?";
    public static final String NO_ACNT = "Account not found";
    public static final String NO_MATCHING_RESULTS_FOUND = "No matiching accounts found.";

    public static final String INVLAID_ACCOUNT_NUMBER = "Entered Account Number doesn\u2019t exist, please contact administrator";
    public static final String PAYMENT_RESULT_LIST = "paymentResultsList";
    public static final String BOUNCE_CHARGE = "Bonus Charges should not be empty";
    public static final String PENALTY_INTEREST = "Penalty Interests should not be empty";
    public static final String FORE_CLOSURE_AMNT = "Foreclosure amount should not be empty";
    public static final String OVERDUE_AMOUNT = "Overdue Amount should not be equal to empty and 0(zero)";
    public static final String TOTAL_AMOUNT = "Total amount should not be equal to 0";
    public static final String TOTAL_AMOUNT_REC = "Total Amount Received Should always be greater than 0";
    public static final String GRAND_TOTAL = "Grand Total should not be equal to 0";
    public static final String GRAND_TOTALAMOUNT= "Grand Total Amount should be equal to Total Amount";

    /**
     * Unlike FORM_CONTENT_TYPE, this value carries an explicit UTF-8 charset parameter, so JSON
     * bodies are declared as UTF-8.
     */
    public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
    public static final String ERROR_FOR_UNAUTHORIZED ="The user is doesn't have access to read the document";
    public static final String ERROR_FOR_UNAUTHORIZED_CREATE ="The user is doesn't have access to upload the document";
    public static final String FEEDBACK_DETAILS_SAVED ="Feedback details saved successfully.";
    public static final String ERROR_DESC = "error_description";

    /**
     * Marking the array final fixes only the reference. Any code can still overwrite its elements,
     * and the same holds for the other option arrays above, so a change made by one caller is seen
     * by all.
     */
    public static final String[] employedChecked = {"YES", "No"};

    public static final String NO_RECEIPTS = "No receipts are allocated.";
    public static final String NO_LAST_3_PAYMENTS = "Last three payments not found.";

    /**
     * Both float constants lie between 0 and 1; which one is chosen depends entirely on the
     * caller.
     */
    public static final float alphaValueBig = 1.0f;
    public static final float alphaValueSmall = 0.6f;

    /**
     * This is an int compile-time constant that is inlined into callers, and nothing here fixes
     * its unit or currency.
     */
    public static final int GRAND_TOTAL_AMOUNT = 50000;
}
