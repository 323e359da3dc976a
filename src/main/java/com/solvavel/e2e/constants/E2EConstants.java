/*
 * Holds the client's server endpoint strings, the texts it shows to users, its key names, and a
 * few mutable flags shared by the whole program. The endpoint fields are built by appending a path
 * to SERVER_URL, except for the three base addresses and two absolute document addresses near the
 * end. SERVER_URL comes from the server.url system property, or from the third base constant when
 * that property is absent. The endpoints are plain static Strings computed once when the class
 * loads, so assigning SERVER_URL later changes none of them until changeBaseUrl runs. That method
 * rebuilds only some of them, and gives several a different path. Messages and keys are final,
 * while the flags and counters at the end can be written by any caller.
 */
package com.solvavel.e2e.constants;

/**
 * Every member is static and reached through the class name, so each field holds one value for the
 * whole process.
 */
public class E2EConstants {
    public static String ENSOURCE_LASCOUAT=
    "https://uat.lender.example/EnsourceapiMIFINUAT";
    public static String ENSOURCE_LASCODEV_NEW =
    "http://203.0.113.36:8090/Lender";
    /**
     * This is the fallback base for SERVER_URL, and no other line of this class refers to the two
     * base constants above it.
     */
    public static String ENSOURCE_LASCOUAT_PROD="https://microfinance.lender.example/Ensourceapi/";

    /**
     * Static initializers run top to bottom, so this field has to stay above every field that
     * concatenates it. A simple-name reference before this declaration would not compile. The
     * property must be set before the class loads for the endpoint fields to pick it up.
     */
    public  static String SERVER_URL = System.getProperty("server.url", ENSOURCE_LASCOUAT_PROD);

    /**
     * The value is computed once at class load. With a base B, this holds B +
     * "/api/mvp/verify/retailCustomer", and it keeps that value even after SERVER_URL is
     * reassigned, until changeBaseUrl rebuilds it.
     */
    public static String POST_TRN = SERVER_URL + "/api/mvp/verify/retailCustomer";
    public static String POST_TRN_B2B = SERVER_URL + "/api/mvp/verify/b2bCustomer";
    public static String POST_TRN_SEARCH = SERVER_URL + "/api/mvp/get/searchtrn";
    public static String ADD_LEAD = SERVER_URL + "/api/mvp/lead/addLead";
    public static String EDIT_LEAD_UMEED = SERVER_URL + "/api/mvp/lead/editLead";
    public static String GET_CREDIT_HISTORY = SERVER_URL + "/api/mvp/credithistory/Get/response";
    /**
     * changeBaseUrl does not rebuild this one, so it always keeps the base that was in force at
     * class load.
     */
    public static String GET_CREDIT_HISTORY_B2B=SERVER_URL +"/api/mvp/credithistory/Get/b2bresponse";
    public static String GET_REGION_LIST = SERVER_URL + "/api/mvp/get/regions";
    public static String GET_OCCUPATION_LIST = SERVER_URL + "/api/mvp/get/occuptionType";
    public static String GET_TITLES = SERVER_URL + "/api/mvp/get/Titles";
    public static String GET_COMPANY_TYPE = SERVER_URL + "/api/mvp/get/CompanyType";
    public static String GET_BUSINESS_TYPE = SERVER_URL + "/api/mvp/get/BusinessType";
    public static String GET_CONTACT_TYPE = SERVER_URL + "/api/mvp/get/ContactType";
    /**
     * Ends in a slash so that callers can append a path segment, for example "42" gives B +
     * "/api/mvp/account/42".
     */
    public static String GETACCOUNTDETAILS = SERVER_URL + "/api/mvp/account/";
    public static String CANCELLATION_LEAD = SERVER_URL + "/api/mvp/lead/cancellationlead";
    public static String PUT_DELETE_CONTACT = SERVER_URL + "/api/mvp/delete/contact";
    public static String ASSIGN_TO_DEPARTMENT = SERVER_URL + "/api/mvp/get/departments";
    /**
     * The query ends open, so the caller appends the parent id, and "7" gives
     * "...ByParentId?parentId=7". GET_CATEGORY_ID_BY_PARENT_ID starts with the same text, but it
     * is a separate field.
     */
    public static String DISP_CODE = SERVER_URL + "/api/mvp/get/secondaryCategoryItemByParentId?parentId=";
    /**
     * GET_PRODUCTS holds the same string. Editing one field leaves the other unchanged.
     */
    public static String DISP_CODE_GROUP = SERVER_URL + "/api/mvp/get/primaryCategoryItems?categoryMasterId=";
    public static String TRAIL_SUBMIT = SERVER_URL + "/api/mvp/leadfeedback/add";
    public static String ASSIGN_TO_DESIGNATION = SERVER_URL + "/api/mvp/get/designations?departmentId=";
    public static String GETUSERNAME = SERVER_URL + "/api/mvp/GetUserWithTrailLoadByAccounttype";

    /**
     * The category master id is left for the caller to append, whereas GET_EMPLOYEER below fixes
     * the value in the string itself.
     */
    public static String GET_PRODUCTS = SERVER_URL + "/api/mvp/get/primaryCategoryItems?categoryMasterId=";
    public static String GET_PRODUCT_SUBPRODUCT = SERVER_URL + "/api/mvp/product/list";
    public static String GET_DATA_FOR_BUSINESSTYPE = SERVER_URL + "/api/mvp/lead/getBusinessType?productId=";
    public static String GET_CUSTOM_FIELD = SERVER_URL + "/GetLeadfields?subProductId=";
    /**
     * The SendOtp value is appended by the caller, and nothing here limits what that value can be.
     */
    public static String POST_ADDLEAD_DATA = SERVER_URL + "/api/mvp/lead/add?SendOtp=";
    public static String UPDATE_LEAD = SERVER_URL + "/api/mvp/lead/update?level=";
    /**
     * After changeBaseUrl this points at "/lead/validateotp" rather than "/lead/verifyOTP", so the
     * endpoint a caller reaches depends on whether that method has run.
     */
    public static String VERIFY_OTP = SERVER_URL + "/api/mvp/lead/verifyOTP";
    /**
     * changeBaseUrl does not reassign this, unlike VERIFY_OTP and RESEND_OTP.
     */
    public static String SEND_OTP = SERVER_URL + "/api/mvp/lead/SendOTP";
    public static String RESEND_OTP = SERVER_URL + "/api/mvp/resendOTP?Id=";
    public static String GET_LIST_OF_DOCUMENTS = SERVER_URL + "/api/mvp/lead/getleaddocdetails?subProductId=";
    public static String GET_PROFILE_ROLE = SERVER_URL + "/api/mvp/agent/viewbasicdetails";
    /**
     * changeBaseUrl swaps the "/lead/" segment for "/account/", so uploads go to a different path
     * once the base has been switched.
     */
    public static String UPLOAD_DOCUMENT = SERVER_URL + "/api/mvp/lead/upload/file";
    public static String GENERATE_CONSUMER_REPORT = SERVER_URL + "/api/mvp/post/generatecreditreport";
    public static String GENERATE_BUSINESS_REPORT = SERVER_URL + "/api/mvp/post/generatecrifreport";
    public static String GET_PINCODE = SERVER_URL + "/api/mvp/get/pincodes";
    public static String POST_ADD_CONTACT = SERVER_URL + "/api/mvp/add/contact";
    /**
     * This has no query parameter at load. After changeBaseUrl it ends in "?SearchParameter=", and
     * callers then have to append the search text.
     */
    public static String POST_SEARCH_CONTACT = SERVER_URL + "/api/mvp/search/contact";
    public static String GET_VIEW_CONTACT_BY_ID = SERVER_URL + "/api/mvp/view/contact/";
    public static String PUT_EDIT_CONTACT = SERVER_URL + "/api/mvp/edit/contact";
    public static String GET_VIEW_LASTFIVE_CONTACT = SERVER_URL + "/api/mvp/view/five/contact";
    public static String POST_SEARCH_FAQS = SERVER_URL + "/api/mvp/search/faq?searchParameter=";
    public static String GET_VIEW_FAQS_BY_ID = SERVER_URL + "/api/mvp/view/faq/";
    public static String GET_VIEW_FAQS = SERVER_URL + "/api/mvp/faq/list";
    public static String GET_VIEW_LAST_FIVE_PROGRAM = SERVER_URL + "/api/mvp/product/program/view/five";
    public static String POST_SEARCH_PRODUCT_PROGRAM = SERVER_URL + "/api/mvp/product/program/search?SearchParameter=";
    public static String GET_VIEW_PRODUCT_BY_ID = SERVER_URL + "/api/mvp/product/program/view/";
    public static String POST_SEARCH_MYLEAD = SERVER_URL + "/api/mvp/lead/search";
    public static String GET_VIEW_MYLEAD = SERVER_URL + "/api/mvp/lead/view/";
    public static String IS_LEAD_VERIFIED = SERVER_URL + "/api/mvp/lead/IsVerified/";
    /**
     * changeBaseUrl replaces this with "/lead/view/doc/", which ends in a slash and expects an
     * appended segment instead of taking no suffix.
     */
    public static String GET_PREVIEW_DOC = SERVER_URL + "/api/mvp/lead/getleaddocument";
    public static String PUT_UPDATE_ACTION = SERVER_URL + "/api/mvp/lead/update/action";
    /**
     * The braces mark a {fileName} placeholder that has to be substituted before the request is
     * sent. After changeBaseUrl the template also carries a {path} placeholder, so both values
     * must then be supplied.
     */
    public static String GET_FILE = SERVER_URL + "/api/mvp/lead/download/file?fileName={fileName}";
    /**
     * changeBaseUrl rebuilds neither this field nor the amortization download below it.
     */
    public static String DOWNLOAD_FILE = SERVER_URL + "/api/mvp/download/file?fileName={fileName}";
    public static String DOWNLOAD_FILE_AMORTIZATION = SERVER_URL + "/api/mvp/download/amortizationfile?fileName={fileName}";
    public static String GET_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentUpdates";
    public static String SEARCH_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentsearchlead?searchLead=";
    public static String SEARCH_LEAD_UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leaddocsSearch?searchparam=";
    public static String UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leadUploadDocs";
    public static String POST_LOAN_ELIGIBILITY_DATA = SERVER_URL + "/api/mvp/loaneligibility";
    public static String GET_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/Search";
    public static String GET_MY_APPOINTMENTS_COUNT = SERVER_URL + "/api/mvp/lead/myappointmentscount";
    public static String SEARCH_MY_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/QuickSearch?quickSearch=";
    public static String GET_COUNTYS = SERVER_URL + "/api/mvp/get/countries";
    /**
     * changeBaseUrl assigns this field twice, and the later search form with "?search=" is the one
     * that stays.
     */
    public static String GET_AREA = SERVER_URL + "/api/mvp/get/areas";
    public static String GET_BANKNAME_LIST = SERVER_URL + "/api/mvp/lead/getBankName";
    public static String GET_STATES = SERVER_URL + "/api/mvp/get/states";
    public static String GET_CITYS = SERVER_URL + "/api/mvp/get/cities";
    public static String GET_LIST_OF_NATIONALITY = SERVER_URL + "/api/mvp/get/Nationality";
    /**
     * These three region fields start with an identical path. changeBaseUrl gives GET_REGIONS a
     * search path ending in "?search=", rebuilds GET_REGION_LIST with the original path, and
     * leaves this one untouched.
     */
    public static String GET_LIST_OF_REGION = SERVER_URL + "/api/mvp/get/regions";
    public static String GET_REGIONS = SERVER_URL + "/api/mvp/get/regions";
    public static String GET_MYLEAD_SUMMARY = SERVER_URL + "/api/mvp/leadSummary?Id=";
    public static String GET_BRANCH_PREFS = SERVER_URL + "/api/mvp/Branch/weblist";
    public static String GET_LEAD_SOUCRE_DETAILS = SERVER_URL + "/api/mvp/search/LeadSourceMaster?search=";
    public static String GET_MACHINE_TYPE = SERVER_URL + "/api/mvp/Machine/MachineType";
    public static String GET_MACHINE_MANUFACTURER = SERVER_URL + "/api/mvp/Machine/MachineManufacturer?machineType=";
    public static String GET_MACHINE_DEALER = SERVER_URL + "/api/mvp/Machine/MachineDealer?manufacturer=";
    public static String GET_MACHINE_MODEL = SERVER_URL + "/api/mvp/Machine/MachineModel?dealerName=";
    public static String GET_AREA_BY_PINCODE = SERVER_URL + "/api/mvp/AreasByPincode?pincode=";
    public static String REGISTER_NEW_DEVICE = SERVER_URL + "/api/mvp/addupdate/device";
    public static String VALIDATE_OTP = SERVER_URL + "/api/mvp/device/validateotp";
    public static String POST_DEVICEID_AFTERLOGIN = SERVER_URL + "/api/mvp/device/verify";
    public static String GET_VALUE_FOR_COMFORTABLE_LOAN = SERVER_URL + "/api/mvp/LoanPeriodMaster/LoanPeriods?productId=";
    public static String POST_EKYC_OTP_REQUEST = SERVER_URL + "/api/mvp/ekycprocessOTPRequest";
    public static String POST_EKYC_OTP_VERIFICATION = SERVER_URL + "/api/mvp/ekycProcessRequest";
    public static String GET_TEMPLATE_ID = SERVER_URL + "/api/mvp/dfb/gettemplatebytemplatecontext?context=";
    /**
     * A slash comes before the query in this path. Callers append only the id, for example "5"
     * gives ".../getDFBTemplate/?id=5".
     */
    public static String GET_TEMPLATE = SERVER_URL + "/api/mvp/dfb/get/getDFBTemplate/?id=";
    public static String GET_BUSINESS_CREDIT_SCORE = SERVER_URL + "/api/mvp/get/businesscreditscore";
    public static String GET_CONSUMER_CREDIT_SCORE = SERVER_URL + "/api/mvp/get/creditscore";
    public static String GET_CATEGORY_ID_BY_PARENT_ID = SERVER_URL + "/api/mvp/get/secondaryCategoryItemByParentId?parentId=";
    /**
     * VIEW_CONTACT further down holds the same prefix ending in a slash. Callers add the contact
     * segment themselves.
     */
    public static String CONVERT_TO_LEAD = SERVER_URL + "/api/mvp/contact/";
    public static String GET_SEARCH_MY_LEADS=SERVER_URL + "/api/mvp/lead/searchLeads";
    public static String GET_SEARCH_MY_QUEUE=SERVER_URL + "/api/mvp/lead/myqueue";

    public static String CALCULATE_PAYMENT_DETAIL = SERVER_URL + "/api/mvp/get/calculatepaymentdetails";
    public static String CALCULATE_AMORTIZATION_SCHEDULE = SERVER_URL + "/api/mvp/get/calculateamortizationschedule";
    public static String CALCULATE_DEDUDE_CHECK = SERVER_URL + "/api/mvp/lasco/lead/dedupeCheck";
    public static String CALCULATE_TDSR = SERVER_URL + "/api/mvp/get/calculateTDSR";
    /**
     * The lead id is appended after "leadId=". UPDATE_LEAD_ID and GET_WORKFLOW_HISTORY follow the
     * same pattern.
     */
    public static String GET_LEAD_BY_ID = SERVER_URL + "/api/mvp/lead/getleadbyid?leadId=";
    public static String CALCULATE_DEPUDE = SERVER_URL + "/api/mvp/Lasco/lead/addleadexceptionsandconditions";
    public static String UPDATE_LEAD_ID = SERVER_URL + "/api/mvp/update/updateleadId?leadId=";
    public static String POST_UPLOAD_DOC = SERVER_URL + "/api/mvp/lead/uploadDocs";

    public static String UPDATE_LEAD_STATUS= SERVER_URL + "/api/mvp/lead/UpdateLeadStatus";
    public static String VIEW_CONTACT=SERVER_URL + "/api/mvp/contact/";
    public static String GET_FUNNEL_DATA=SERVER_URL + "/api/mvp/report/myfunnelreport";
    /**
     * This is the same path as GET_STATES, but changeBaseUrl rebuilds only GET_STATES.
     */
    public static String GET_PARIS=SERVER_URL +"/api/mvp/get/states";
    public static String GET_EMPLOYER_COUNTRIES=SERVER_URL +"/api/mvp/get/countries";
    /**
     * Unlike GET_PRODUCTS, the category value here is fixed, so callers append nothing.
     */
    public static String GET_EMPLOYEER=SERVER_URL +"/api/mvp/get/primaryCategoryItems?categoryMasterId=Employers";

    public static String GET_BankList=SERVER_URL +"/api/mvp/banklist";
    /**
     * Ends in a slash, so the caller appends a path segment to the city lookup.
     */
    public static String GET_EMPLOYER_TOWN=SERVER_URL +"/api/mvp/collectionstaff/CitiesByState/";
    public static String GET_WORKFLOW_HISTORY=SERVER_URL + "/api/mvp/lead/getleadworkflowhistory?leadId=";

    /**
     * This is a plain writable static that starts false. Its value is shared by every user of the
     * class, and nothing in this class resets it.
     */
    public static boolean AREA_MYLEAD      = false;

    /**
     * Both start non-null, with count at zero. Any code can overwrite them, and the change is seen
     * process-wide.
     */
    public static int count = 0;
    public static String value = "";

    /**
     * These are four more shared flags, all false at class load and changed only by outside code.
     */
    public static boolean AREA_MYLEAD_GUANATOR = false;
    public static boolean AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
    public static boolean AREA_MYLEAD_OFFICEAREA = false;
    public static boolean AREA_MYLEAD_DEALERAREA = false;

    /**
     * Reassigns a fixed list of endpoint fields from the current SERVER_URL, so callers set
     * SERVER_URL first and then call this. Any field not assigned here keeps the value it got at
     * class load. Calling the method again with the same base gives the same strings, so repeated
     * calls do no harm.
     */
    public static void changeBaseUrl() {

        GET_PRODUCT_SUBPRODUCT = SERVER_URL + "/api/mvp/product/list";
        GET_DATA_FOR_BUSINESSTYPE = SERVER_URL + "/api/mvp/lead/getBusinessType?productId=";
        GET_CUSTOM_FIELD = SERVER_URL + "/GetLeadfields?subProductId=";
        POST_ADDLEAD_DATA = SERVER_URL + "/api/mvp/lead/add?SendOtp=";
        UPDATE_LEAD = SERVER_URL + "/api/mvp/lead/update?level=";
        // This differs from the initializer, which uses "/lead/verifyOTP".
        VERIFY_OTP = SERVER_URL + "/api/mvp/lead/validateotp";
        RESEND_OTP = SERVER_URL + "/api/mvp/resendOTP?Id=";
        GET_LIST_OF_DOCUMENTS = SERVER_URL + "/api/mvp/lead/getleaddocdetails?subProductId=";
        GET_PROFILE_ROLE = SERVER_URL + "/api/mvp/agent/viewbasicdetails";
        // This differs from the initializer in using the "/account/" segment.
        UPLOAD_DOCUMENT = SERVER_URL + "/api/mvp/account/upload/file";
        POST_ADD_CONTACT = SERVER_URL + "/api/mvp/add/contact";
        // A search parameter is added here that the initial value does not have.
        POST_SEARCH_CONTACT = SERVER_URL + "/api/mvp/search/contact?SearchParameter=";
        GET_VIEW_CONTACT_BY_ID = SERVER_URL + "/api/mvp/view/contact/";
        PUT_EDIT_CONTACT = SERVER_URL + "/api/mvp/edit/contact";
        GET_VIEW_LASTFIVE_CONTACT = SERVER_URL + "/api/mvp/view/five/contact";
        POST_SEARCH_FAQS = SERVER_URL + "/api/mvp/search/faq?searchParameter=";
        GET_VIEW_FAQS_BY_ID = SERVER_URL + "/api/mvp/view/faq/";
        GET_VIEW_FAQS = SERVER_URL + "/api/mvp/faq/list";
        GET_VIEW_LAST_FIVE_PROGRAM = SERVER_URL + "/api/mvp/product/program/view/five";
        POST_SEARCH_PRODUCT_PROGRAM = SERVER_URL + "/api/mvp/product/program/search?SearchParameter=";
        GET_VIEW_PRODUCT_BY_ID = SERVER_URL + "/api/mvp/product/program/view/";
        POST_SEARCH_MYLEAD = SERVER_URL + "/api/mvp/lead/search";
        GET_VIEW_MYLEAD = SERVER_URL + "/api/mvp/lead/view/";
        IS_LEAD_VERIFIED = SERVER_URL + "/api/mvp/lead/IsVerified/";
        // This path replaces "/lead/getleaddocument" and expects the caller to append a segment
        // after the trailing slash.
        GET_PREVIEW_DOC = SERVER_URL + "/api/mvp/lead/view/doc/";
        PUT_UPDATE_ACTION = SERVER_URL + "/api/mvp/lead/update/action";
        // From here on, the file template needs a {path} value as well as {fileName}.
        GET_FILE = SERVER_URL + "/api/mvp/account/get/file?path={path}&fileName={fileName}";
        GET_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentUpdates";
        SEARCH_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentsearchlead?searchLead=";
        SEARCH_LEAD_UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leaddocsSearch?searchparam=";
        UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leadUploadDocs";
        POST_LOAN_ELIGIBILITY_DATA = SERVER_URL + "/api/mvp/loaneligibility";
        GET_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/Search";
        GET_MY_APPOINTMENTS_COUNT = SERVER_URL + "/api/mvp/lead/myappointmentscount";
        SEARCH_MY_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/QuickSearch?quickSearch=";
        GET_COUNTYS = SERVER_URL + "/api/mvp/get/countries";
        // The later assignment to GET_AREA in this method overrides this one, so this path never
        // remains.
        GET_AREA = SERVER_URL + "/api/mvp/get/areas";
        GET_STATES = SERVER_URL + "/api/mvp/get/states";
        GET_CITYS = SERVER_URL + "/api/mvp/get/cities";
        // Only this region field moves to the search endpoint.
        GET_REGIONS = SERVER_URL + "/api/mvp/search/RegionMaster?search=";
        GET_MYLEAD_SUMMARY = SERVER_URL + "/api/mvp/leadSummary?Id=";
        GET_BRANCH_PREFS = SERVER_URL + "/api/mvp/Branch/weblist";
        POST_DEVICEID_AFTERLOGIN = SERVER_URL + "/api/mvp/device/verify";
        GET_VALUE_FOR_COMFORTABLE_LOAN = SERVER_URL + "/api/mvp/LoanPeriodMaster/LoanPeriods?productId=";
        // This second assignment to GET_AREA wins, because it runs after the earlier one in the
        // same method.
        GET_AREA = SERVER_URL + "/api/mvp/search/AreaMaster?search=";
        GET_LEAD_SOUCRE_DETAILS = SERVER_URL + "/api/mvp/search/LeadSourceMaster?search=";
        GET_BANKNAME_LIST = SERVER_URL + "/api/mvp/lead/getBankName";
        GET_MACHINE_TYPE = SERVER_URL + "/api/mvp/Machine/MachineType";
        GET_MACHINE_MANUFACTURER = SERVER_URL + "/api/mvp/Machine/MachineManufacturer?machineType=";
        GET_MACHINE_DEALER = SERVER_URL + "/api/mvp/Machine/MachineDealer?manufacturer=";
        GET_MACHINE_MODEL = SERVER_URL + "/api/mvp/Machine/MachineModel?dealerName=";
        GET_AREA_BY_PINCODE = SERVER_URL + "/api/mvp/AreasByPincode?pincode=";
        POST_EKYC_OTP_REQUEST = SERVER_URL + "/api/mvp/ekycprocessOTPRequest";
        POST_EKYC_OTP_VERIFICATION = SERVER_URL + "/api/mvp/ekycProcessRequest";
        GET_OCCUPATION_LIST = SERVER_URL + "/api/mvp/get/occuptionType";
        // These last assignments reproduce the initializer paths exactly, so only the base part
        // can change for them.
        POST_TRN = SERVER_URL + "/api/mvp/verify/retailCustomer";
        POST_TRN_B2B = SERVER_URL + "/api/mvp/verify/b2bCustomer";
        ADD_LEAD = SERVER_URL + "/api/mvp/lead/addLead";
        EDIT_LEAD_UMEED = SERVER_URL + "/api/mvp/lead/editLead";
        GET_CREDIT_HISTORY = SERVER_URL + "/api/mvp/credithistory/Get/response";
        // The method ends here, and fields it does not name, such as GET_TITLES, SEND_OTP and
        // GET_CREDIT_HISTORY_B2B, still hold their class-load values.
        GET_REGION_LIST = SERVER_URL + "/api/mvp/get/regions";

    }

    /**
     * The user-facing texts from here on are final. Changing one changes the text everywhere it is
     * shown.
     */
    public static final String ENTER_VALID_OPT_MSG = "Please enter valid OTP.";
    public static final String LEAD_SAVED_MSG = "Lead has been submitted successfully.";
    public static final String LEVEL1_SAVED_MSG = "Lead(Level-1) details saved successfully.";
    public static final String LEVEL2_SAVED_MSG = "Lead(Level-2) details saved successfully.";
    public static final String LEVEL3_SAVED_MSG = "Lead(Level-3) details saved successfully.";
    public static final String CONTACT_UNHIDDEN_MSG = "Contact(s) unhidden successfully... ";
    public static final String EDIT_CONTACT_SUCC_MSG = "Contact details updated successfully";
    public static final String CONTACT_HIDDEN_MSG = "Contact hidden successfully... ";
    /**
     * The text names bounds of 10 and 13 digits. Any code that checks lengths has to be kept in
     * line with this wording by hand.
     */
    public static final String MOBILE_VALID_MSG = "Mobile number should be between 10 and 13 digits only";
    public static final String EMAIL_VALID_MSG = "Please enter valid Email Id";
    public static final String MANDATORY_FIELD = "Please enter the mandatory values marked in red below.";
    public static final String SELECT_PRO_ERR = "Please select the Product name";
    public static final String SELECT_SUB_PRO_ERR = "Please select the Sub Product name";
    public static final String SELECT_PROG_ERR = "Please select the Product Group name";
    /**
     * Two interest messages exist: this one rejects zero, and the one below states a range of 0 to
     * 20.
     */
    public static final String INTEREST_RATE_ERR = "Interest rate should not be  0.";
    public static final String SELECT_INSTALLMENT_DAY_ERR = "Please select the Installmentday";
    public static final String INTEREST_RATE_ERR_MSG = "Interest rate should be between 0 and 20.";
    /**
     * This is a key string rather than a message. The constants after the messages are keys of the
     * same kind.
     */
    public static final String LOAN_AMOUNT = "loanAmount";
    public static final String LOAN_TERM_ERR_MSG = "Loan Term should be between 0 and 240.";
    public static final String APP_AGE_ERR_MSG = "Applicants Age should be between 21 and 60.";
    /**
     * The amounts are written exactly as they should appear to the user, grouping separators
     * included.
     */
    public static final String GROSS_MONTHLY_INCOME_ERR_MSG = "Gross monthly income should be between 25,000 and 10,00,000.";

    public static final String TOTAL_CURRENT_EMIS_ERR_MSG = "Total current emi's should be between 0 and 5,00,000.";
    public static final String EMP_STATUS_ERR_MSG = "Employment status is mandatory";
    /**
     * PRODUCT_ID holds "productName" and PRODUCTID holds "productId". They are different keys
     * despite the similar field names.
     */
    public static final String PRODUCT_ID = "productName";
    public static final String PRODUCT_POSITION = "productPosition";
    public static final String SUB_PRODUCT_ID = "subproductName";
    public static final String SUB_PRODUCT_POSITION = "subProductPosition";
    public static final String PRODUCTID = "productId";
    public static final String OBJ_TO_JSON_ERR = "Error while convert Object to JSON";
    public static final String JSON_TO_OBJ_ERR = "Error while convert JSON to Object";
    /**
     * These name two separate stores, one for current level data and one for the state before it.
     */
    public static final String SHAREDPREF_NAME = "LevelData";
    public static final String BEFORE_SHAREDPREF_NAME = "BeforeLevelData";
    /**
     * This is a full media type value with the charset included, ready to use as a content type
     * header.
     */
    public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
    public static final String VALIDATE_ERROR = "Error while validating data";
    public static final String SAVE_ERROR = "Error while saving data";
    public static final String SHAREDPREF_ERROR = "Error while extracting data from shared pref";
    public static final String OPT_MSG = "Enter the OTP number sent to your lead's phone";
    /**
     * These are route or origin keys compared as exact strings, so their case must match wherever
     * they are read.
     */
    public static final String HOME = "dashBoard";
    public static final String LEVEL1 = "level1";
    public static final String LEVEL2 = "level2";
    public static final String LEVEL3 = "level3";
    public static final String FROM_MYLEADS = "myleads";
    public static final String FROM_ADDLEADS = "addleads";
    public static final String LOAN_CONDITION_OK = "Condition satisfied";
    public static final String MANDATORY_FIELDS_ERR = "Please fill all mandatory fields";
    public static final String BANK_STATEMENT = "Bank Statement";
    public static final String LEAD_CONTACTED_ONPHONE = "leadContactedOnPhone";
    public static final String ID_PROOF = "ID Proof";
    public static final String RESIDENT_PROOF = "Residence Proof";
    public static final String INCOME_PROOF = "Income Proof";


    /* My Leads Filter Constants */
    public static final String FROM_APPLICATION_DATE = "doaFrom";
    /**
     * This pairs with the "from" key above it, and each filter range below uses a from/to pair of
     * keys.
     */
    public static final String TO_APPLICATION_DATE = "doaTo";

    public static final String FROM_APPOINTMENT_DATE = "appointmentFrom";
    public static final String TO_APPOINTMENT_DATE = "appointmentTo";
    public static final String APPLICATION_STATUS = "applicationStatus";
    public static final String ACTION_NEEDED = "actionNeeded";

    public static final String SMS_FAILED_MSG = "SMS failed, please try again later!";
    public static final String PROCEED = "Proceed";
    public static final String EKYC_MSG = "Have you taken permission from customer to proceed for E-KYC? ";
    public static final String EKYC_MSG1 = "Please note that the OTP will be sent to the Aadhaar linked mobile number only.";
    public static final String INSERT_SIM_MSG = "Please insert the SIM";

    public static final String ENTER_SEARCH_STRING = "Please enter product name/contact name";

    public static final String ERR_SEARCH_RECENT_UPDATES = "Please enter lead name/product name";
    public static final String SEARCH_ERR_LEAD = "Please enter mobile no/applicant name";
    public static final String TOAST_SEARCH_CONTACT = "No data found!";
    public static final String TOAST_RECENT_UPDATE_MSG = "No recent updates!";
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String DASHBOARD_MESSAGE = "Are you sure you want to go to dashboard ?";
    public static final String NOT_FOUND = "No records found!";
    public static final String NO_DOC_FOUND = "No documents found!";
    public static final String NO_CONTACT_DETAILS_MSG = "Contact details are not available";
    /**
     * This is declared as CharSequence, so it cannot go straight into a String parameter without
     * toString.
     */
    public static final CharSequence NO_DOCS_AVAILABLE = "No documents are available to upload";
    public static final String PREVIOUS_MESSAGE = "Are you sure you want to go to previous page ?";
    public static final String UPLOAD_DOCS_SUCCESS_MSG = "Documents uploaded successfully..!";
    /**
     * The minimum of three characters is stated only in this text, and this file enforces nothing.
     */
    public static final String PLEASE_ENTER_AT_LEAST = "Please enter minimum 3 characters to perform the action";

    public static final String EGL_ERRORMESSAGE = "EGL is not supported in mobile. Please add EGL leads from browser";
    public static final String EGL_MYLEAD_VIEWMESSAGE = "EGL is not supported in mobile. Please view EGL leads from browser";
    public static final String SET_DATA_ERROR = "Error while setting data to views";
    /**
     * This is an absolute address that SERVER_URL does not touch, so neither server.url nor
     * changeBaseUrl changes where it points.
     */
    public static final String GET_LEAD_DOCUMENT_LIST = "http://dev.vendor.example/e2emvpservices/api/mvp/account/profile/master/identificationtypes";

    /**
     * Like the document list above, this one is fixed and final and does not follow SERVER_URL.
     */
    public static final String UPLOADLEADDOC = "http://dev.vendor.example/e2emvpservices/api/mvp/account/profile/leaduploadidentificationdoc";

    public static final String CREATING_VIEWS_ERROR = "Error while creating views";

    /**
     * These are shared counters that start at zero. Any code can write them, and no method here
     * resets them.
     */
    public static int ON_BACK_PRESSED = 0;
    public static int LEVEL_INDICATOR = 0;


}
