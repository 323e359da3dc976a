/*
 * Static helpers that build the argument array for each server call and start a background task
 * with it. Each helper picks a URL constant, may append path or query values, chooses a content
 * type and an Authorization value, then calls execute on a new task and returns that task.
 * PostToServer and PutToServer read the array as URL, content type, Authorization, body, and
 * report back to the Context passed in. Most helpers that send a token read it from
 * HomeActivity.agentObj, so that object must be set before they run.
 */
package com.solvavel.commons.connection;

import android.content.Context;
import android.net.Uri;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.constants.E2EConstants;

import java.io.File;
import java.util.List;

public class ServerAPIWrapper {

    public static PostToServer authenticateUser(Context context, String data) {
        String url = CommonECollectURLs.LOGINPOSTURL;
        String contentType = "application/x-www-form-urlencoded";
        // execute returns the task itself, so the cast only restores its subclass type; this login
        // request carries no Authorization header.
        return (PostToServer) new PostToServer(context).execute(new String[]{url, contentType, null, data});
    }
    public static GetFromServer getRoles(Context context) {
        String getRolesUrl = CommonECollectURLs.GETROLES;
        String contentType = "application/json; charset=UTF-8";
        return (GetFromServer) new GetFromServer(context).execute(new String[]{getRolesUrl, contentType, null});
    }

    public static GetFromServer getVerificationDocumentList(Context context) {
        String getVerificationUrl = CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST;
        String contentType = "application/json; charset=UTF-8";
        return (GetFromServer) new GetFromServer(context).execute(new String[]{getVerificationUrl, contentType, null, null});
    }

    public static GetFromServer validateAgencyCode(Context context, String agentCode) {
        String url = CommonECollectURLs.VALIDATEAGENCYCODE + agentCode;
        return (GetFromServer) new GetFromServer(context).execute(new String[]{url, null, null});
    }

    public static PostToServer uploadProfileImage(Context context, String jsonData, List<File> selectedImage) {
        // Passing the file list makes the task send a multipart body, which replaces any string
        // body.
        return (PostToServer) new PostToServer(context, selectedImage).execute(new String[]{CommonECollectURLs.UPLOAD_PROFILE_IMAGE, null, jsonData, null});
    }

    public static PostToServer uploadIdProofs(Context context, String jsonData, List<File> selectedIdDocs) {
        return (PostToServer) new PostToServer(context, selectedIdDocs).execute(new String[]{CommonECollectURLs.UPLOAD_IDPROOF_DOCS, null, jsonData, null});
    }

    public static PostToServer createUserLogin(Context context, String createUserLoginData) {
        // Sent as JSON with no Authorization header.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8", null, createUserLoginData});
    }

    public static PostToServer getTokenForCreatedUser(Context context, String loginData) {
        // Like authenticateUser, loginData must already be form-encoded.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.LOGINPOSTURL, "application/x-www-form-urlencoded", null, loginData});
    }

    public static PostToServer submitRegistrationData(Context context, String accessToken, String submitRegData) {
        // accessToken is used as the whole Authorization value, with no Bearer prefix added here,
        // so the caller supplies the full header text.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.POST_REGISTRATION_DATA, "application/json; charset=UTF-8", accessToken, submitRegData});
    }

    public static GetFromServer getMyProfile(Context context, String getData) {
        // getData is the bare token: a getData of abc123 gives the header value "Bearer abc123".
        String accessToken = "Bearer " + getData;
        return (GetFromServer) new GetFromServer(context).execute(new String[]{CommonECollectURLs.GET_MY_PROFILE, accessToken});
    }

    public static GetFromServer getProfileNameAndRole(Context context) {
        // Throws if HomeActivity.agentObj is null; a null token gives the header value "Bearer
        // null".
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(new String[]{CommonECollectURLs.GET_BASICDETAILS, accessToken});
    }

    public static PostToServer sendOPT(Context context, String mobileNumber)
    {
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        // mobileNumber is encoded, so a "+" reaches the server as a plus and not as a space.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO+Uri.encode(mobileNumber),null,accessToken,null});
    }

    public static GetFromServer getBasicDetails(Context context)
    {
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(new String[]{CommonECollectURLs.GET_BASICDETAILS, accessToken});
    }

    public static PostToServer requestForUpdateMobileNo(Context context, String data) {
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        // Builds the same URL as sendOPT: a data value of "+91 98" is sent as "%2B91%2098" after
        // Uri.encode.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO + Uri.encode(data), null, accessToken,null});
    }

    public static PostToServer getOTPToUpdateBasicDetails(Context context, String otpValue, String id, String mobileNumber, String email)
    {
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        // Each value is encoded, so a "+", "&" or "=" in it reaches the server as it was typed.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP + Uri.encode(otpValue)+"&id="+Uri.encode(id)+"&mobile="+Uri.encode(mobileNumber)+"&email="+Uri.encode(email), null, accessToken,null});
    }

    public static PostToServer updateMobileNo(Context context, String currentMobilenumber, String newMobileNumber) {
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        // The two numbers are joined as path segments after the same constant
        // getOTPToUpdateBasicDetails uses, so 111 and 222 give a URL ending in "111/222".
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP + currentMobilenumber + "/" + newMobileNumber, null, accessToken,null});
    }

    public static PutToServer updateMobileAndEmailId(Context context, String updateProfileData) {
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        // The only helper here that uses PutToServer: a PUT with a JSON body and the bearer token.
        return (PutToServer) new PutToServer(context).execute(new String[]{CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL, "application/json; charset=UTF-8", accessToken, updateProfileData});
    }

    public static PostToServer changePassword(Context context, String passwordData) {

        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.CHANGE_PASSWORD, "application/json; charset=UTF-8", accessToken, passwordData});

    }

    public static GetImageFromServer getImage(Context context, String documentName, String documentType) {
        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        // String.replace swaps every {fileName} and {path} in the template; documentName is also
        // passed as the third argument to the image task.
        String url = CommonECollectURLs.GET_IMAGE.replace("{fileName}", documentName).replace("{path}", documentType);
        return (GetImageFromServer) new GetImageFromServer(context).execute(new String[]{url, accessToken, documentName});
    }

    public static GetPdfFromServer getPDF(Context context, String documentNumber, String pdfFlag) {

        String accessToken = "Bearer " + HomeActivity.agentObj.getAccess_token();
        // Reuses the GET_IMAGE template, with pdfFlag filling {path} and documentNumber filling
        // {fileName}.
        String url = CommonECollectURLs.GET_IMAGE.replace("{fileName}", documentNumber).replace("{path}", pdfFlag);
        return (GetPdfFromServer) new GetPdfFromServer(context).execute(new String[]{url, accessToken, documentNumber});
    }

    public static PostToServer postVerificationCodeToServer(Context context, String userId, String mobileNumber) {
        // No header values are sent; userId and mobileNumber join the query text unencoded, and
        // PostToServer turns any space in the URL into %20.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.REG_VERIFICATION_CODE + userId+ "&mobilenumber=" + mobileNumber, null, null, null});
    }

    public static PostToServer postToResendVerificationCode(Context context, String data) {

        // data is appended to the URL; the request declares a JSON content type but carries no
        // body.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.RESEND_VERIFICATION_CODE + data, "application/json; charset=UTF-8", null, null});

    }

    public static PostToServer sendEmailToServer(Context context, String mailId) {
        // mailId becomes the whole request body, sent unchanged as UTF-8 text with no token.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, mailId});
    }

    public static PostToServer sendOTPToServer(Context context, String OTPValue) {
        // The OTP travels only in the URL; content type, token and body are all null, so the POST
        // has no body.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.POST_OTP_TO_SERVER_PASS_CHANGE + OTPValue, null, null, null});
    }

    public static PostToServer sendResetPassword(Context context, String resetPasswordData) {
        // JSON body with no Authorization header.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.RESET_PASSWORD_PASS_CHANGE, "application/json; charset=UTF-8", null, resetPasswordData});
    }
    public static PostToServer sendDeviceId(Context context, String postDeviceId){
        // JSON body with no Authorization header.
        return (PostToServer) new PostToServer(context).execute(new String[]{CommonECollectURLs.SEND_DEVICE_ID,
                "application/json; charset=UTF-8", null, postDeviceId});
    }

    public static PostToServer sendIMEINumberAfterLogin(Context context, String jsonData, String accessToken) {
        // Takes the token as an argument instead of reading HomeActivity.agentObj and adds the
        // Bearer prefix itself; the URL comes from E2EConstants rather than CommonECollectURLs.
        String postBearerToken = "Bearer " + accessToken;
        return (PostToServer) new PostToServer(context).execute(new String[]{E2EConstants.POST_DEVICEID_AFTERLOGIN,
                "application/json; charset=UTF-8", postBearerToken, jsonData});
    }
}
