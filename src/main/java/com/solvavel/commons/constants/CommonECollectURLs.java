package com.solvavel.commons.constants;

import com.solvavel.e2e.constants.E2EConstants;

/**
 * Server endpoints of the account screens: login, registration, profile, password and device.
 * Each is built from E2EConstants.SERVER_URL when this class is initialized. Screens match a reply
 * to its request by comparing the request URL with these strings.
 */
public class CommonECollectURLs {

    /**
     * Token endpoint; takes the form-encoded password grant.
     */
    public static String LOGINPOSTURL = E2EConstants.SERVER_URL + "/token";
    public static String GETROLES = E2EConstants.SERVER_URL + "/api/mvp/account/profile/master/roles";
    public static String GETVERIFICATIONDOCUMENTLIST = E2EConstants.SERVER_URL + "/api/mvp/account/profile/master/identificationtypes";
    /**
     * The agency code is appended as the query value.
     */
    public static String VALIDATEAGENCYCODE = E2EConstants.SERVER_URL + "/api/mvp/account/validateagencycode?agencyCode=";
    public static String UPLOAD_PROFILE_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/profile/uploadprofileimage";
    public static String UPLOAD_IDPROOF_DOCS = E2EConstants.SERVER_URL + "/api/mvp/account/profile/uploadidentificationdoc";
    public static String CREATE_USER_REGISTER = E2EConstants.SERVER_URL + "/api/mvp/account/register";
    public static String POST_REGISTRATION_DATA = E2EConstants.SERVER_URL + "/api/mvp/account/profile/create";
    public static String GET_MY_PROFILE = E2EConstants.SERVER_URL + "/api/mvp/account/profile/member/my";
    /**
     * Replies with a JSON array whose first element is the profile.
     */
    public static String GET_BASICDETAILS = E2EConstants.SERVER_URL + "/api/mvp/agent/viewbasicdetails";
    /**
     * The new mobile number is appended as the query value.
     */
    public static String REQUEST_FOR_UPDATE_MOBILENO = E2EConstants.SERVER_URL + "/api/mvp/account/profile/requestmobileupdate?mobileNo=";
    /**
     * The OTP is appended as the query value, followed by "&id=..&mobile=..&email=..".
     */
    public static String UPDATE_MOBILENO_WITH_OTP = E2EConstants.SERVER_URL + "/api/mvp/account/profile/updatemobileno?otp=";
    public static String REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL = E2EConstants.SERVER_URL + "/api/mvp/account/profile/updatemobileandemail";
    public static String CHANGE_PASSWORD = E2EConstants.SERVER_URL + "/api/mvp/account/password/change";
    /**
     * Template: "{path}" and "{fileName}" are replaced by the caller. The file name stays last,
     * because the PDF download takes the file's extension from the end of the URL.
     */
    public static String GET_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/get/file?path={path}&fileName={fileName}";
    /**
     * The code is appended as the query value, followed by "&mobilenumber=..".
     */
    public static String REG_VERIFICATION_CODE = E2EConstants.SERVER_URL + "/api/mvp/account/register/verifycode?code=";
    /**
     * The user id is appended as the query value.
     */
    public static String RESEND_VERIFICATION_CODE = E2EConstants.SERVER_URL + "/api/mvp/account/register/resendcode?userId=";
    public static String POST_EMAIL_TO_SERVER_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/mvp/account/password/forgot";
    /**
     * The caller appends the whole query, "?OTP=..&email=..".
     */
    public static String POST_OTP_TO_SERVER_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/mvp/account/password/verifyotp";
    public static String RESET_PASSWORD_PASS_CHANGE = E2EConstants.SERVER_URL + "/api/mvp/account/password/reset";
    public static String SEND_DEVICE_ID = E2EConstants.SERVER_URL + "/api/mvp/device/gcm/register";
}
