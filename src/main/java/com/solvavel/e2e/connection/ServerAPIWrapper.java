/*
 * Static helpers that each start one HTTP request to the app's backend and return the request
 * object to the caller. Every method creates a new GetFromServer, PostToServer, PutToServer,
 * GetImageFromServer, GetPdfFromServer or DownloadPdfFromServer from the caller's Context, calls
 * execute on it with a URL, an authorization value and, for POST and PUT, a content type and body,
 * and then returns it, so the caller reads the outcome from that object. Most methods build the
 * "Bearer " value from HomeActivity.agentObj's access token, so that object must be set before
 * they are called. A few take the token as a parameter, read E2EHelper.TOKEN, or pass null in its
 * place. Endpoints come from E2EConstants and EcollectConstants, with ids and query values
 * appended as plain strings.
 */
package com.solvavel.e2e.connection;

import android.content.Context;
import android.util.Log;

import com.solvavel.commons.connection.DownloadPdfFromServer;
import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.GetImageFromServer;
import com.solvavel.commons.connection.GetPdfFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.connection.PutToServer;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The class has no fields and every method is static, so each call builds its own request object
 * and two calls never share one.
 */
public class ServerAPIWrapper implements HelperInterface {

	/**
	 * Takes the token from the caller instead of HomeActivity.agentObj, so it does not need that
	 * object to be set. The URL is written here rather than read from E2EConstants.
	 */
	public static GetFromServer getNameAndRole(Context ctx , String token){
		GetFromServer get = new GetFromServer(ctx);
		get.execute("https://dev.example/e2emvpservices/api/mvp/account/profile/member/my" , "Bearer " + token);
		return get ;	
	}

	/**
	 * Follows the same pattern as getNameAndRole: the caller supplies the token and the URL is
	 * fixed in this method.
	 */
	public static GetFromServer getProducts(Context ctx, String token) {
		GetFromServer get = new GetFromServer(ctx);
		get.execute("https://dev.example/e2emvpservices/api/mvp/merchandise/product/programs", "Bearer " + token);
		return get;
	}

	/**
	 * The caller passes the complete URL, so any query parameters must already be in it and
	 * already encoded. Nothing is appended here.
	 */
	public static GetFromServer getProductsDetails(Context ctx, String url, String token) {
		GetFromServer get = new GetFromServer(ctx);
		get.execute(url, "Bearer " + token);
		return get;
	}

	/**
	 * This overload takes both the full URL and the token from the caller. The one-argument
	 * getCities further down reads E2EConstants.GET_CITYS and the token on HomeActivity.agentObj
	 * instead.
	 */
	public static GetFromServer getCities(Context ctx,String url , String token){
		GetFromServer get = new GetFromServer(ctx);
		get.execute(url , "Bearer " + token);
		return get ;
	}

	public static GetFromServer getListOfDocsToUpload(Context ctx){
		GetFromServer get = new GetFromServer(ctx);
		// Uses the four-argument GetFromServer.execute with a JSON content type and null in the
		// last two slots, so this method supplies no Bearer value.
		get.execute("https://dev.example/e2emvpservices/api/mvp/account/profile/master/identificationtypes" , "application/json; charset=UTF-8" , null , null);
		return get ;
	}

	public static PostToServer uploadLeadDocs(Context ctx , String leadId , List<File> attachedFiles){
		// The files go into the PostToServer constructor, and the content type and body slots of
		// execute are null, so the upload carries the files rather than a JSON string.
		PostToServer post = new PostToServer(ctx , attachedFiles);
		// The lead id, not an access token, is placed after "Bearer ". A fifth label argument,
		// "LEAD UPLOAD DOC", is passed, which the four-argument calls elsewhere in this class
		// leave out.
		post.execute("https://dev.example/e2emvpservices/api/mvp/account/profile/leaduploadidentificationdoc" , null, "Bearer " + leadId , null , "LEAD UPLOAD DOC");
		return post;
	}

	public static PostToServer storeLead(Context ctx ){
		PostToServer postToServer = new PostToServer(ctx);
		// Reads the token from E2EHelper.TOKEN rather than HomeActivity.agentObj and passes
		// E2EHelper.POST_LEVEL_1 as the fifth argument. Content type and body are null, so this
		// call supplies no payload of its own.
		postToServer.execute("https://dev.example/e2emvpservices/api/mvp/account/profile/lead",null, "Bearer " + E2EHelper.TOKEN , null , E2EHelper.POST_LEVEL_1);
		return postToServer;
	}

	public static PostToServer storeLeadStaticData(Context ctx ){
		PostToServer postToServer = new PostToServer(ctx);
		// Sends the same request as storeLead, with the same URL, token source and POST_LEVEL_1
		// label. Editing one method does not change the other.
		postToServer.execute("https://dev.example/e2emvpservices/api/mvp/account/profile/lead",null, "Bearer " + E2EHelper.TOKEN , null , E2EHelper.POST_LEVEL_1);
		return postToServer;
	}

	public static PostToServer storeLeadDyanmicData(Context ctx ){
		PostToServer postToServer = new PostToServer(ctx);
		// Differs from storeLeadStaticData only in its URL and in passing E2EHelper.POST_LEVEL_2
		// as the label.
		postToServer.execute("https://dev.example/e2emvpservices/api/mvp/trading/apply",null, "Bearer " + E2EHelper.TOKEN , null , E2EHelper.POST_LEVEL_2);
		return postToServer;
	}

	public static GetFromServer getProductList(Context ctx, String param ) {
		// HomeActivity.agentObj is dereferenced here, as in most methods below. If it is null, a
		// NullPointerException is thrown before any request is built. If the token is null, string
		// concatenation produces the header "Bearer null".
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// param is appended to GET_PRODUCTS unchanged, so it must already carry any separator and
		// encoding the endpoint expects. The overload below sends the bare constant.
		get.execute(E2EConstants.GET_PRODUCTS +param,apiKey);
		return get;
	}

	public static GetFromServer getProductList(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_PRODUCTS ,apiKey);
		return get;
	}

	public static GetFromServer getDataForBusinessType(Context ctx, String businessType) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// businessType is appended as is with no URL encoding, so spaces or reserved characters in
		// it reach the URL unchanged.
		get.execute(E2EConstants.GET_DATA_FOR_BUSINESSTYPE +businessType,apiKey);
		return get;
	}

	/**
	 * Custom fields of a product at the given level
	 */
	public static GetFromServer getCustomFiled(Context ctx, String productId,String level) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Example: productId "12" and level "2" produce GET_CUSTOM_FIELD + "12&level=2", so the
		// constant has to end in the query parameter that takes the product id.
		get.execute(E2EConstants.GET_CUSTOM_FIELD +productId +"&level=" + level,apiKey);
		return get;
	}

	/**
	 * Posts lead data for a product at the given level
	 */
	public static PostToServer postAddLeadData(Context ctx, String addData, String productId,String level) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Builds the same URL shape as getCustomFiled, for instance "12&level=2" after the
		// constant, but as a POST that also sends addData as a JSON body.
		post.execute(E2EConstants.POST_ADDLEAD_DATA +productId + "&level=" +level,"application/json; charset=UTF-8",apiKey,addData);
		return post;
	}

	public static PutToServer updateLead(Context ctx, String addData, String leadId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PutToServer put = new PutToServer(ctx);
		// A PUT with the lead id appended to UPDATE_LEAD and addData as the JSON body.
		put.execute(E2EConstants.UPDATE_LEAD +leadId , "application/json; charset=UTF-8" , apiKey , addData);
		return put;
	}

	/**
	 * Documents required for a product
	 */
	public static GetFromServer getListOfDocuments(Context ctx, String productId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// productId becomes the last part of the URL with no separator added, so
		// GET_LIST_OF_DOCUMENTS must already end where the id belongs.
		get.execute(E2EConstants.GET_LIST_OF_DOCUMENTS +productId ,apiKey);
		return get;
	}

	/**
	 * To verify OTP
	 */
	public static PostToServer verifyOTP(Context ctx, String details) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Sends the agent's token along with the JSON details. verifyDeviceRegOTP below goes to a
		// different constant and sends no token.
		post.execute(E2EConstants.VERIFY_OTP , "application/json; charset=UTF-8" , apiKey , details);
		return post;
	}

	/**
	 * To verify OTP for device registration
	 */
	public static PostToServer verifyDeviceRegOTP(Context ctx, String details) {
		PostToServer post = new PostToServer(ctx);
		// The third execute argument is null, so no Bearer value is sent. This method never reads
		// HomeActivity.agentObj and works even when that object is not set.
		post.execute(E2EConstants.VALIDATE_OTP , "application/json; charset=UTF-8" , null , details);
		return post;
	}

	/**
	 * To get Name and Role of the user
	 */
	public static GetFromServer getProfileNameAndRole(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Calls the same GET_PROFILE_ROLE endpoint as getMyProfile, which takes its token from the
		// caller instead.
		get.execute(E2EConstants.GET_PROFILE_ROLE ,apiKey);
		return get;
	}

	/**
	 * Uploads payer documents
	 */
	public static PostToServer postPayerDocuments(Context ctx, List<File> attachedFiles) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		// The file list goes to the constructor and the content type and body are null.
		// postPayerImage reaches the same UPLOAD_DOCUMENT endpoint with a single file.
		PostToServer post = new PostToServer(ctx , attachedFiles);
		post.execute(E2EConstants.UPLOAD_DOCUMENT , null, apiKey , null);
		return post;
	}

	public static PostToServer postUploadDocs(Context ctx,String documents) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Unlike postPayerDocuments, this posts a JSON string, not files, and to POST_UPLOAD_DOC
		// rather than UPLOAD_DOCUMENT.
		post.execute(E2EConstants.POST_UPLOAD_DOC, "application/json; charset=UTF-8", apiKey ,documents);
		return post;
	}

	public static PostToServer postAddContact(Context ctx, String addcontact) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Posts addcontact as a JSON body. The edit and delete contact calls further down use PUT
		// with the same body shape.
		post.execute(E2EConstants.POST_ADD_CONTACT, "application/json; charset=UTF-8", apiKey ,addcontact);
		return post;
	}

	public static PostToServer postSearchContact(Context ctx, String postData) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Posts the search criteria as JSON, whereas postSearchFaqs carries its search term in the
		// URL.
		post.execute(E2EConstants.POST_SEARCH_CONTACT, "application/json; charset=UTF-8", apiKey , postData);
		return post;
	}

	public static PostToServer postSearchFaqs(Context ctx, String query) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// A POST with no body: the query goes into the URL unencoded and the content type and body
		// are null. For example, "loan" gives POST_SEARCH_FAQS + "loan".
		post.execute(E2EConstants.POST_SEARCH_FAQS + query, null, apiKey, null);
		return post;
	}

	public static GetFromServer getViewContactById(Context ctx, String postData) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Despite the method's name, the GET goes to CONVERT_TO_LEAD, with postData as the final
		// part of the URL.
		get.execute(E2EConstants.CONVERT_TO_LEAD + postData, apiKey);
		return get;
	}

	public static GetFromServer getViewLastFiveContact(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Takes no parameters, so the number of contacts returned is decided by the endpoint, not
		// by this call.
		get.execute(E2EConstants.GET_VIEW_LASTFIVE_CONTACT, apiKey);
		return get;
	}

	public static GetFromServer getViewFaqsById(Context ctx, String faqsId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// faqsId is appended unencoded to GET_VIEW_FAQS_BY_ID.
		get.execute(E2EConstants.GET_VIEW_FAQS_BY_ID + faqsId, apiKey);
		return get;
	}

	public static PutToServer putEditContact(Context ctx, String postData){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PutToServer put = new PutToServer(ctx);
		// A PUT with the edited contact as the JSON body.
		put.execute(E2EConstants.PUT_EDIT_CONTACT, "application/json; charset=UTF-8", apiKey , postData);
		return put;
	}

	public static PutToServer putDeleteContact(Context ctx, String postData){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PutToServer put = new PutToServer(ctx);
		// Deletion is also sent as a PUT with a JSON body, not as a DELETE request, and goes to
		// its own constant.
		put.execute(E2EConstants.PUT_DELETE_CONTACT, "application/json; charset=UTF-8", apiKey , postData);
		return put;
	}

	public static GetFromServer getPinCode(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_PINCODE ,apiKey);
		return get;
	}

	public static GetFromServer getViewFaqs(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_VIEW_FAQS, apiKey);
		return get;
	}

	public static GetFromServer getViewLastFiveProgram(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Like getViewLastFiveContact, it sends no count, so the endpoint decides how many
		// programs come back.
		get.execute(E2EConstants.GET_VIEW_LAST_FIVE_PROGRAM , apiKey);
		return get;
	}

	public static GetFromServer getViewProductById(Context ctx, String productId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_VIEW_PRODUCT_BY_ID + productId, apiKey);
		return get;
	}

	public static PostToServer postSearchProductProgram(Context ctx, String query) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Same no-body POST pattern as postSearchFaqs: query is appended raw and the content type
		// and body are null.
		post.execute(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM + query, null, apiKey, null);
		return post;
	}

	public static PostToServer postSearchMyLead(Context ctx, String searchLead){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Posts the search as JSON to POST_SEARCH_MYLEAD. getSearchMyLeads further down uses a
		// different constant, GET_SEARCH_MY_LEADS.
		post.execute(E2EConstants.POST_SEARCH_MYLEAD, "application/json; charset=UTF-8", apiKey ,searchLead );
		return post;
	}

	public static GetFromServer getMyLeadSummary(Context ctx, String leadId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Reads GET_VIEW_MYLEAD. getMyLeadSummaryData further down appends the lead id to a
		// different constant, GET_MYLEAD_SUMMARY.
		get.execute(E2EConstants.GET_VIEW_MYLEAD + leadId, apiKey);
		return get;
	}


	public static PostToServer resendOTP(Context ctx, String mobileNo) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// The mobile number is appended to the URL and no body is sent. callForOtp sends the
		// number as a JSON body to SEND_OTP instead.
		post.execute(E2EConstants.RESEND_OTP + mobileNo, null, apiKey, null);
		return post;
	}

	public static PostToServer getPreviewDoc(Context ctx, String postData){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Despite the get prefix, this is a POST that sends postData as JSON.
		post.execute(E2EConstants.GET_PREVIEW_DOC, "application/json; charset=UTF-8", apiKey , postData);
		return post;
	}

	public static PutToServer putUpdateAction(Context ctx, String updateStatus) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PutToServer put = new PutToServer(ctx);
		// A PUT carrying the new status as a JSON body.
		put.execute(E2EConstants.PUT_UPDATE_ACTION, "application/json; charset=UTF-8", apiKey , updateStatus);
		return put;
	}

	public static GetImageFromServer getImage(Context ctx, String fileName, String path) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetImageFromServer get = new GetImageFromServer(ctx);
		// String.replace swaps every literal "{fileName}" and then every "{path}" in GET_FILE. A
		// null fileName or path throws NullPointerException here. For example, fileName "a.png"
		// and path "docs" turn "{path}/{fileName}" into "docs/a.png". Unlike getPDF, the name is
		// not URL-encoded. It is also passed as the third argument.
		get.execute(E2EConstants.GET_FILE.replace("{fileName}",fileName).replace("{path}",path), apiKey, fileName);
		return get;
	}

	public static GetPdfFromServer getPDF(Context ctx, String fileName, String path) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		try {
			// URLEncoder applies form encoding, so "my file.pdf" becomes "my+file.pdf". The
			// encoded form is used both in the URL and as the third execute argument.
			fileName = URLEncoder.encode(fileName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run. If it did, fileName would stay unencoded and the request would still be
			// sent.
			e.printStackTrace();
		}
		GetPdfFromServer get = new GetPdfFromServer(ctx);
		get.execute(E2EConstants.GET_FILE.replace("{fileName}",fileName).replace("{path}",path), apiKey,fileName);
		return get;
	}

	public static GetPdfFromServer downloadPDF(Context ctx, String fileName, String path) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		try {
			// Encodes fileName in the same way as getPDF, so a name with a space or a slash stays
			// a single URL segment.
			fileName = URLEncoder.encode(fileName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetPdfFromServer get = new GetPdfFromServer(ctx);
		// Fills only the {fileName} placeholder, in DOWNLOAD_FILE instead of GET_FILE, and returns
		// the same GetPdfFromServer type as getPDF.
		get.execute(E2EConstants.DOWNLOAD_FILE.replace("{fileName}",fileName), apiKey,fileName);
		return get;
	}


	public static GetPdfFromServer downloadAmortizationPdf(Context ctx, String fileName, String path) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		try {
			// The same encoding step as downloadPDF, applied before substitution into the
			// amortization template.
			fileName = URLEncoder.encode(fileName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetPdfFromServer get = new GetPdfFromServer(ctx);
		// The only difference from downloadPDF is the template constant,
		// DOWNLOAD_FILE_AMORTIZATION.
		get.execute(E2EConstants.DOWNLOAD_FILE_AMORTIZATION.replace("{fileName}",fileName), apiKey,fileName);
		return get;
	}


	public static GetFromServer getRecentUpdates(Context ctx){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_RECENTUPDATES , apiKey);
		return get;
	}

	public static DownloadPdfFromServer generateConsumerCreditReport(Context context, String body) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		DownloadPdfFromServer get = new DownloadPdfFromServer(context);
		// Unlike generateBusinessCreditReport, the consumer report goes through
		// DownloadPdfFromServer, so the caller reads the result from that type and not from a
		// PostToServer.
		get.execute(E2EConstants.GENERATE_CONSUMER_REPORT,"application/json; charset=UTF-8", apiKey, body);
		return get;
	}

	public static PostToServer generateBusinessCreditReport(Context context, String body) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(context);
		// The business report is posted through an ordinary PostToServer with a JSON body.
		post.execute(E2EConstants.GENERATE_BUSINESS_REPORT, "application/json; charset=UTF-8", apiKey, body);
		return post;
	}

	public static PostToServer searchRecentUpdates(Context ctx , String product){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		// product is appended raw to the URL, and the content type and body are null.
		postToServer.execute(E2EConstants.SEARCH_RECENTUPDATES + product, null , apiKey,null );
		return postToServer;
	}

	public static GetFromServer getLeadDeatilsToUploadDocs(Context ctx, String leadId){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		// A GET with the lead id appended. The JSON upload that follows it in the flow is a
		// separate call, uploadingDocuments.
		getFromServer.execute(E2EConstants.SEARCH_LEAD_UPLOADDOCS + leadId, apiKey);
		return getFromServer ;
	}

	public static PostToServer uploadingDocuments(Context ctx , String postLoginDetails){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		// Posts the JSON document details to UPLOADDOCS.
		postToServer.execute(E2EConstants.UPLOADDOCS , "application/json; charset=UTF-8" , apiKey , postLoginDetails);
		return postToServer ;
	}

	public static PostToServer postLoanEligibilityData(Context ctx, String loanEligibilityData){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		// Posts the eligibility inputs as a JSON body.
		postToServer.execute(E2EConstants.POST_LOAN_ELIGIBILITY_DATA , "application/json; charset=UTF-8", apiKey, loanEligibilityData);
		return postToServer;
	}

	public static GetFromServer getMyProfile(Context context, String token) {
		// Uses the token passed in, so the profile can be read with a token that is not the one
		// stored on HomeActivity.agentObj.
		String apiKey= "Bearer " + token;
		GetFromServer get = new GetFromServer(context);
		get.execute(E2EConstants.GET_PROFILE_ROLE, apiKey);
		return get;
	}

	public static GetFromServer getMyAppointmentsCount(Context context) {
		String apiKey= "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(context);
		// Takes no parameters. The count is scoped only by the agent's token.
		get.execute(E2EConstants.GET_MY_APPOINTMENTS_COUNT, apiKey);
		return get;
	}

	public static PostToServer getAppoinments(Context context, String appointmentId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		// appointmentId is sent as the JSON body, not appended to the URL.
		get.execute(E2EConstants.GET_APPOINMENTS, "application/json; charset=UTF-8", apiKey, appointmentId);
		return get;
	}

	public static PostToServer searchAppoinments(Context context, String status) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(context);
		// status is appended to the URL, and the content type and body are null.
		post.execute(E2EConstants.SEARCH_MY_APPOINMENTS + status, null, apiKey, null);
		return post;
	}

	public static PostToServer getMyReceiptsDetails(Context context, String receiptdata) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(context);
		// The URL comes from EcollectConstants rather than E2EConstants. The search criteria go in
		// the JSON body.
		post.execute(EcollectConstants.MY_RECEIPT_SEARCH_RESULT, "application/json; charset=UTF-8", apiKey, receiptdata);
		return post;
	}


	public static GetFromServer sendDuplicateReceiptNumberByEmail(Context ctx , String receiptID){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer postToServer = new GetFromServer(ctx);
		// A GET with the receipt id appended to SEND_EMAIL. The local variable is named
		// postToServer but holds a GetFromServer.
		postToServer.execute(EcollectConstants.SEND_EMAIL+receiptID , apiKey);
		return postToServer ;
	}

	public static GetFromServer sendDuplicateReceiptNumberBySms(Context ctx , String receiptID){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer postToServer = new GetFromServer(ctx);
		// Same as the email variant, but the receipt id is appended to SEND_SMS.
		postToServer.execute(EcollectConstants.SEND_SMS +receiptID , apiKey);
		return postToServer ;
	}

	public static PostToServer getAccountDetails(Context ctx , String accountID){
		String token = "Bearer " + HomeActivity.agentObj.getAccess_token() ;
		PostToServer postToServer = new PostToServer(ctx);
		// Uses the same URL as getAccountIdDetails. This method passes the JSON content type and
		// that one passes null; both send a null body.
		postToServer.execute(EcollectConstants.GETACCOUNTDETAILS_ECOLLECT + accountID , "application/json; charset=UTF-8" ,token , null);
		return postToServer ;
	}

	public static PostToServer postReceipt(Context ctx , String postReceipt){
		String token = "Bearer " + HomeActivity.agentObj.getAccess_token() ;
		PostToServer postToServer = new PostToServer(ctx);
		postToServer.execute(EcollectConstants.POSTRECEIPT , "application/json; charset=UTF-8" ,token , postReceipt);
		return postToServer ;
	}

	public static PostToServer postPayerImage(Context ctx , File attachedFile){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		// Wraps the single file in a new list so that the list-taking PostToServer constructor can
		// be used. A null file would still be added, since ArrayList accepts null.
		List<File> filesList = new ArrayList<File>();
		filesList.add(attachedFile);
		PostToServer post = new PostToServer(ctx , filesList);
		post.execute(E2EConstants.UPLOAD_DOCUMENT , null, apiKey , null);
		return post;
	}

	public static PostToServer registerDevice(Context ctx , String postDetails){
		PostToServer postToServer = new PostToServer(ctx);
		// Passes null as the authorization value, like verifyDeviceRegOTP, and does not read
		// HomeActivity.agentObj.
		postToServer.execute(E2EConstants.REGISTER_NEW_DEVICE,"application/json; charset=UTF-8", null , postDetails);
		return postToServer;
	}

	public static PostToServer getAccountIdDetails(Context ctx , String accountID){
		String token = "Bearer " + HomeActivity.agentObj.getAccess_token() ;
		PostToServer postToServer = new PostToServer(ctx);
		// Sends the account id in the URL with a null content type and a null body. See
		// getAccountDetails for the JSON-typed variant.
		postToServer.execute(EcollectConstants.GETACCOUNTDETAILS_ECOLLECT+accountID , null ,token , null);
		return postToServer ;
	}

	public static PostToServer sendIMEINumberAfterLogin(Context ctx , String postDetails,String authToken){
		// The token comes from the caller rather than HomeActivity.agentObj.
		String apiKey = "Bearer " + authToken;
		PostToServer postToServer = new PostToServer(ctx);
		postToServer.execute(E2EConstants.POST_DEVICEID_AFTERLOGIN, "application/json; charset=UTF-8", apiKey, postDetails);
		return postToServer;
	}

	public static GetFromServer getCountries(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Reads GET_COUNTYS. getEmployerCountry further down uses its own constant,
		// GET_EMPLOYER_COUNTRIES.
		get.execute(E2EConstants.GET_COUNTYS, apiKey);
		return get;
	}

	public static GetFromServer getAreaList(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_AREA,apiKey);
		return get;
	}

	public static GetFromServer getRegionList(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Requests GET_REGIONS, the same constant as getRegions further down, so the two methods
		// send identical requests.
		get.execute(E2EConstants.GET_REGIONS,apiKey);
		return get;
	}

	public static GetFromServer getBankNameList(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_BANKNAME_LIST,apiKey);
		return get;
	}

	public static GetFromServer getLeadSource(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_LEAD_SOUCRE_DETAILS,apiKey);
		return get;
	}

	public static GetFromServer getMachineType(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_MACHINE_TYPE,apiKey);
		return get;
	}

	public static GetFromServer getMachineManufacturer(Context ctx, String machineType) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// machineType is appended raw. The dealer and model lookups below each take a manufacturer
		// id instead.
		get.execute(E2EConstants.GET_MACHINE_MANUFACTURER + machineType,apiKey);
		return get;
	}

	public static GetFromServer getMachineDealer(Context ctx, String manufacturerId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// manufacturerId is appended to GET_MACHINE_DEALER in the same way that getMachineModel
		// appends it to GET_MACHINE_MODEL.
		get.execute(E2EConstants.GET_MACHINE_DEALER + manufacturerId,apiKey);
		return get;
	}

	public static GetFromServer getMachineModel(Context ctx, String manufacturerId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_MACHINE_MODEL + manufacturerId,apiKey);
		return get;
	}

	public static GetFromServer getAreaBasedOnPinCode(Context ctx, String pinCode) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// The pin code is appended unencoded to GET_AREA_BY_PINCODE.
		get.execute(E2EConstants.GET_AREA_BY_PINCODE + pinCode,apiKey);
		return get;
	}

	public static GetFromServer getStates(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_STATES, apiKey);
		return get;
	}

	public static GetFromServer getRegions(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Identical request to getRegionList. getRegion further down uses a different constant,
		// GET_LIST_OF_REGION.
		get.execute(E2EConstants.GET_REGIONS, apiKey);
		return get;
	}

	public static GetFromServer getCities(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// The one-argument overload: it takes its URL from GET_CITYS and its token from
		// HomeActivity.agentObj.
		get.execute(E2EConstants.GET_CITYS, apiKey);
		return get;
	}

	public static GetFromServer getNationality(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_LIST_OF_NATIONALITY, apiKey);
		return get;
	}

	public static GetFromServer getRegion(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_LIST_OF_REGION, apiKey);
		return get;
	}

	public static GetFromServer getMyLeadSummaryData(Context ctx,String leadId ) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// The lead id is appended to GET_MYLEAD_SUMMARY, a different constant from the one
		// getMyLeadSummary uses.
		get.execute(E2EConstants.GET_MYLEAD_SUMMARY + leadId, apiKey);
		return get;
	}

	public static GetFromServer isLeadVerified(Context ctx,String postData ) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Although the parameter is named postData, it is appended to the URL of a GET, so it must
		// be URL-safe.
		get.execute(E2EConstants.IS_LEAD_VERIFIED + postData, apiKey);
		return get;
	}

	public static GetFromServer receiptAllocationFromServer(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// The URL is read from EcollectConstants, and no parameters are sent.
		get.execute(EcollectConstants.GETRECEIPTSALLOCATIONS, apiKey);
		return get;
	}

	public static GetFromServer getBrachPrefDetails(Context ctx, String brachId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_BRANCH_PREFS, apiKey);
		return get;
	}

	public static GetFromServer getvaluesForComfortableLoanTenure(Context ctx, String productId, String subProductId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// Example: productId "7" and subProductId "3" give GET_VALUE_FOR_COMFORTABLE_LOAN +
		// "7&subProductId=3", so the constant must end in the query parameter that takes the
		// product id.
		get.execute(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN + productId + "&subProductId=" + subProductId, apiKey);
		return get;
	}

	public static PostToServer getEKYCOTPRequest(Context ctx,String postData ) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(ctx);
		// The eKYC OTP request and its verification below go to separate constants, and each posts
		// postData as JSON.
		get.execute(E2EConstants.POST_EKYC_OTP_REQUEST,"application/json; charset=UTF-8",apiKey, postData);
		return get;
	}

	public static PostToServer getEKYCOTPVerifcation(Context ctx,String postData ) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Posts the verification details to POST_EKYC_OTP_VERIFICATION.
		post.execute(E2EConstants.POST_EKYC_OTP_VERIFICATION,"application/json; charset=UTF-8",apiKey, postData);
		return post;
	}

	public static GetFromServer getCategoryItemByParentId(Context ctx, String productId) {
		// Writes the id to standard output before the request. A null id prints "productIdnull"
		// and is then appended to the URL as "null".
		System.out.println("productId"+productId);
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		get.execute(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID + productId,apiKey);
		return get;
	}

	public static  GetFromServer getTempleteID(Context ctx ,String source,String  prodCat){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		// '+' would otherwise be read as a space in the query
		getFromServer.execute(E2EConstants.GET_TEMPLATE_ID+source.replace("+","%2B")+":"+prodCat.replace("+","%2B") , apiKey);
		return getFromServer;
	}

	public static GetFromServer getTemplete(Context ctx , String templeteName){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// templeteName is appended without encoding, unlike the '+' handling in getTempleteID.
		get.execute(E2EConstants.GET_TEMPLATE+  templeteName , apiKey);
		return get;
	}

	public static PostToServer getBusinessCreditScore(Context context, String reportName) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		// Posts reportName as the JSON body to fetch the business score. getConsumerCreditScore
		// does the same with its own constant.
		get.execute(E2EConstants.GET_BUSINESS_CREDIT_SCORE, "application/json; charset=UTF-8", apiKey, reportName);
		return get;
	}

	public static PostToServer getConsumerCreditScore(Context context, String reportName) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		get.execute(E2EConstants.GET_CONSUMER_CREDIT_SCORE, "application/json; charset=UTF-8", apiKey, reportName);
		return get;
	}

	public static PostToServer getSearchMyLeads(Context context, String myLeadSearch) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		get.execute(E2EConstants.GET_SEARCH_MY_LEADS, "application/json; charset=UTF-8", apiKey, myLeadSearch);
		return get;
	}

	public static PostToServer getSearchMyQueue(Context context, String myQueueSearch) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		get.execute(E2EConstants.GET_SEARCH_MY_QUEUE, "application/json; charset=UTF-8", apiKey, myQueueSearch);
		return get;
	}

	public static PostToServer calculatePaymentDetail(Context context, String loanAmount) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		// loanAmount is sent as the JSON body.
		get.execute(E2EConstants.CALCULATE_PAYMENT_DETAIL, "application/json; charset=UTF-8", apiKey, loanAmount);
		return get;
	}

	public static PostToServer calculateAmortizationSchedule(Context context, String amortizationSchedule) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		// Posts the schedule inputs as JSON. downloadAmortizationPdf retrieves the matching PDF by
		// file name.
		get.execute(E2EConstants.CALCULATE_AMORTIZATION_SCHEDULE, "application/json; charset=UTF-8", apiKey, amortizationSchedule);
		return get;
	}

	public static PostToServer dedupeCheck(Context context, String dedupData) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		// Posts to CALCULATE_DEDUDE_CHECK, whereas dedupeCheckDetail and calculateDepude both post
		// to CALCULATE_DEPUDE.
		get.execute(E2EConstants.CALCULATE_DEDUDE_CHECK, "application/json; charset=UTF-8", apiKey, dedupData);
		return get;
	}

	public static PostToServer dedupeCheckDetail(Context context, String loanData) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		// Sends the same request as calculateDepude when given the same body.
		get.execute(E2EConstants.CALCULATE_DEPUDE, "application/json; charset=UTF-8", apiKey, loanData);
		return get;
	}

	public static PostToServer calculateTDSR(Context context, String TDSRData) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		get.execute(E2EConstants.CALCULATE_TDSR, "application/json; charset=UTF-8", apiKey, TDSRData);
		return get;
	}

	public static GetFromServer getLeadById(Context ctx, String leadId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(ctx);
		// The lead id is appended to GET_LEAD_BY_ID.
		get.execute(E2EConstants.GET_LEAD_BY_ID + leadId, apiKey);
		return get;
	}

	public static PostToServer calculateDepude(Context context, String depude) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer get = new PostToServer(context);
		get.execute(E2EConstants.CALCULATE_DEPUDE, "application/json; charset=UTF-8", apiKey, depude);
		return get;
	}

	public static PostToServer loadTRNData(Context ctx, String trn) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer post = new PostToServer(ctx);
		// Posts trn as JSON. searchExistingCustomer and loadTRNDataForB2B use the related
		// POST_TRN_SEARCH and POST_TRN_B2B constants.
		post.execute(E2EConstants.POST_TRN, "application/json; charset=UTF-8", apiKey ,trn);
		return post;
	}

	public static PostToServer searchExistingCustomer(Context ctx, String customerDetails) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		postToServer.execute(E2EConstants.POST_TRN_SEARCH, "application/json; charset=UTF-8", apiKey,customerDetails);
		return postToServer;
	}

	public static PostToServer loadTRNDataForB2B(Context ctx, String trnDetails) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		postToServer.execute(E2EConstants.POST_TRN_B2B, "application/json; charset=UTF-8", apiKey,trnDetails);
		return postToServer;
	}

	public static PostToServer addLead(Context ctx, String addLeadDetails) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		// Posts the new lead details as JSON to ADD_LEAD.
		postToServer.execute(E2EConstants.ADD_LEAD, "application/json; charset=UTF-8", apiKey,addLeadDetails);
		return postToServer;
	}

	public static PostToServer editLeadUmeed(Context ctx, String editLeadDetails) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		// Edits are also a POST with JSON, sent to EDIT_LEAD_UMEED.
		postToServer.execute(E2EConstants.EDIT_LEAD_UMEED, "application/json; charset=UTF-8", apiKey,editLeadDetails);
		return postToServer;
	}


	public static PostToServer getCreditHistory(Context context, String data) {
		// The request object is created before the token is read, but a null HomeActivity.agentObj
		// still throws before execute runs.
		PostToServer postToServer = new PostToServer(context);
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		postToServer.execute(E2EConstants.GET_CREDIT_HISTORY, "application/json; charset=UTF-8", apiKey, data);
		return postToServer;
	}

	public static GetFromServer getOccupationTypeList(Context context) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		getFromServer.execute(E2EConstants.GET_OCCUPATION_LIST, apiKey);
		return getFromServer;
	}

	public static PostToServer cancellationLead(Context context, String leadDetails) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		// Cancellation is a POST with the lead details as JSON.
		postToServer.execute(E2EConstants.CANCELLATION_LEAD, "application/json; charset=UTF-8", apiKey, leadDetails);
		return postToServer;
	}

	public static GetFromServer getTitles(Context context) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		getFromServer.execute(E2EConstants.GET_TITLES, apiKey);
		return getFromServer;
	}

	public static GetFromServer getCompanyType(Context context) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		getFromServer.execute(E2EConstants.GET_COMPANY_TYPE, apiKey);
		return getFromServer;
	}

	public static GetFromServer getBusinessType(Context context) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		getFromServer.execute(E2EConstants.GET_BUSINESS_TYPE, apiKey);
		return getFromServer;
	}

	public static GetFromServer getContactType(Context context) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		getFromServer.execute(E2EConstants.GET_CONTACT_TYPE, apiKey);
		return getFromServer;
	}

	public static PostToServer getCreditHistoryForB2B(Context context, String data) {
		PostToServer postToServer = new PostToServer(context);
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		// Same shape as getCreditHistory but posts to GET_CREDIT_HISTORY_B2B.
		postToServer.execute(E2EConstants.GET_CREDIT_HISTORY_B2B, "application/json; charset=UTF-8", apiKey, data);
		return postToServer;
	}

	public static PostToServer updateLeadStatus(Context context, String leadStatus) {
		// Calling toString on a null leadStatus throws NullPointerException before any request is
		// made. The log tag is a single space.
		Log.d(" ", "updateLeadStatus: " + leadStatus.toString());
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		postToServer.execute(E2EConstants.UPDATE_LEAD_STATUS, "application/json; charset=UTF-8", apiKey, leadStatus);
		return postToServer;
	}


	public static GetFromServer updateLeadId(Context context, String leadId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		// Despite the update in its name, this method sends a GET with the lead id appended.
		getFromServer.execute(E2EConstants.UPDATE_LEAD_ID + leadId, apiKey);
		return getFromServer;
	}

	public static GetFromServer getAssignDepartment(Context context) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		// Takes no parameters. getAssignDesignation takes a department id and appends it to its
		// own constant.
		getFromServer.execute(E2EConstants.ASSIGN_TO_DEPARTMENT, apiKey);
		return getFromServer;
	}


	public static PostToServer postCurrentStatus(Context ctx, String status){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		// Posts status to EcollectConstants.CURRENT_APP_STATUS. postAppStatus below posts to
		// SUBMIT_APPSTATUS.
		postToServer.execute(EcollectConstants.CURRENT_APP_STATUS , "application/json; charset=UTF-8" , apiKey , status);
		return postToServer ;
	}

	public static PostToServer callForOtp(Context ctx, String mobile) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		// The mobile number is the JSON body, unlike resendOTP, which puts it in the URL.
		postToServer.execute(E2EConstants.SEND_OTP , "application/json; charset=UTF-8" , apiKey , mobile);
		return postToServer ;
	}

	public static PostToServer postAppStatus(Context ctx,String status){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(ctx);
		postToServer.execute(EcollectConstants.SUBMIT_APPSTATUS , "application/json; charset=UTF-8" , apiKey , status);
		return postToServer ;
	}

	public static GetFromServer getAssignee(Context ctx){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		getFromServer.execute(EcollectConstants.ASSIGNEE_VALUES , apiKey);
		return getFromServer ;
	}

	public static PostToServer getTrailHistory(Context context, String leadId){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer getFromServer = new PostToServer(context);
		// The variable is named getFromServer but is a PostToServer. The lead id is sent as the
		// JSON body.
		getFromServer.execute(EcollectConstants.TRAIL_HISTORY , "application/json; charset=UTF-8", apiKey, leadId);
		return getFromServer ;
	}

	public static GetFromServer getDispCodeGroup(Context context){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		// A fixed identifier is appended to DISP_CODE_GROUP, so no caller input changes this URL.
		getFromServer.execute(EcollectConstants.DISP_CODE_GROUP+"aab3b9523de008285fdf5ec898a7da9c" , apiKey);
		return getFromServer ;
	}

	public static GetFromServer getDispCode(Context context){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		// This overload reads EcollectConstants.DISP_CODE. The one taking itemId reads
		// E2EConstants.DISP_CODE.
		getFromServer.execute(EcollectConstants.DISP_CODE , apiKey);
		return getFromServer ;
	}

	public static PostToServer getFunnelData(Context context, String LeadIds){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		// Posts the lead ids as a JSON body to GET_FUNNEL_DATA.
		postToServer.execute(E2EConstants.GET_FUNNEL_DATA , "application/json; charset=UTF-8", apiKey, LeadIds);
		return postToServer ;
	}

	public static GetFromServer getDispCode(Context context, String itemId){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		// itemId is appended to E2EConstants.DISP_CODE, which is not the constant used by the
		// no-argument overload.
		getFromServer.execute(E2EConstants.DISP_CODE + itemId , apiKey);
		return getFromServer ;
	}

	public static PostToServer getUserName(Context context,String inputType){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer getFromServer = new PostToServer(context);
		// Posts inputType as the JSON body.
		getFromServer.execute(E2EConstants.GETUSERNAME , "application/json; charset=UTF-8" , apiKey , inputType);
		return getFromServer ;
	}

	public static GetFromServer getAssignDesignation(Context context, String departmentId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		// departmentId is appended, so a department is normally chosen from getAssignDepartment's
		// data first.
		getFromServer.execute(E2EConstants.ASSIGN_TO_DESIGNATION + departmentId, apiKey);
		return getFromServer;
	}

	public static PostToServer postFeedback(Context context, String feedBack){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		// The feedback is posted to TRAIL_SUBMIT. updateLeadFeedBack below uses
		// EcollectConstants.ADD_LEAD_FEADBACK.
		postToServer.execute(E2EConstants.TRAIL_SUBMIT, "application/json; charset=UTF-8", apiKey, feedBack);
		return postToServer;
	}

	public static PostToServer sendGeoLocationToServer(Context context, String locationString) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		// Posts the location string as JSON to EcollectConstants.POSTGEOLOCATION.
		postToServer.execute(EcollectConstants.POSTGEOLOCATION, "application/json; charset=UTF-8", apiKey, locationString);
		return postToServer;
	}

	public static GetFromServer getParish(Context context){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(context);
		get.execute(E2EConstants.GET_PARIS, apiKey);
		return get;
	}

	public static GetFromServer getEmployerCountry(Context context){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(context);
		get.execute(E2EConstants.GET_EMPLOYER_COUNTRIES, apiKey);
		return get;
	}

	public static GetFromServer getEmployer(Context context){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(context);
		get.execute(E2EConstants.GET_EMPLOYEER, apiKey);
		return get;
	}

	public static GetFromServer getBankList(Context context){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(context);
		get.execute(E2EConstants.GET_BankList, apiKey);
		return get;
	}

	public static GetFromServer getEmployerTown(Context context, String statesId){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer get = new GetFromServer(context);
		// statesId is appended to GET_EMPLOYER_TOWN.
		get.execute(E2EConstants.GET_EMPLOYER_TOWN + statesId, apiKey);
		return get;
	}

	public static GetFromServer getWorkFlowHistoryList(Context context, String leadId) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(context);
		// trim removes surrounding whitespace, so " 42 " becomes "42". A null leadId throws
		// NullPointerException here.
		getFromServer.execute(E2EConstants.GET_WORKFLOW_HISTORY + leadId.trim(), apiKey);
		return getFromServer;
	}
	public static GetFromServer getperformanceDetails(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		// The till-date, till-month and queue performance calls differ only in their
		// EcollectConstants URL.
		getFromServer.execute(EcollectConstants.GET_MYPERFORMANCE_TILLDATE, apiKey);
		return getFromServer;
	}
	public static GetFromServer getperformanceDetailsMonth(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		getFromServer.execute(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH, apiKey);
		return getFromServer;
	}

	public static GetFromServer getperformanceQueueDetailsMonth(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		getFromServer.execute(EcollectConstants.GET_MYPERFORMANCE_QUEUE, apiKey);
		return getFromServer;
	}

	public static GetFromServer getTodaysAppointment(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		// Today's appointments and upcoming months' appointments differ only in their constant,
		// and neither sends a parameter.
		getFromServer.execute(EcollectConstants.GET_TODAYS_APPOINTMENT, apiKey);
		return getFromServer;
	}

	public static GetFromServer getUpcomingMonthsAppointment(Context ctx) {
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		GetFromServer getFromServer = new GetFromServer(ctx);
		getFromServer.execute(EcollectConstants.GET_UPCOMING_MONTHS_APPOINTMENT, apiKey);
		return getFromServer;
	}

	public static PostToServer getGeoLocationDetails(Context context, String postTracker){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		// Posts the tracker filter as JSON to VIEW_GETFOSTRACKERLIST.
		postToServer.execute(EcollectConstants.VIEW_GETFOSTRACKERLIST, "application/json; charset=UTF-8", apiKey, postTracker);
		return postToServer;
	}

	public static PostToServer updateLeadFeedBack(Context context, String feedBack){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		postToServer.execute(EcollectConstants.ADD_LEAD_FEADBACK, "application/json; charset=UTF-8", apiKey, feedBack);
		return postToServer;
	}

	public static PostToServer sendAppFormLink(Context context, String appFormDetails){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		// New applicants go to SEND_APP_FORM_LINK, and sendAppFormLinkForExisting uses
		// SEND_APP_FORM_LINK_EXISTING with the same JSON shape.
		postToServer.execute(EcollectConstants.SEND_APP_FORM_LINK, "application/json; charset=UTF-8", apiKey, appFormDetails);
		return postToServer;
	}

	public static PostToServer sendAppFormLinkForExisting(Context context, String appFormDetailsExisting){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		postToServer.execute(EcollectConstants.SEND_APP_FORM_LINK_EXISTING, "application/json; charset=UTF-8", apiKey, appFormDetailsExisting);
		return postToServer;
	}

	public static PostToServer getDocumentListData(Context context, String documentListData){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		// Posts documentListData to CHECK_DOC_DATA_API. getDocumentDataForMailing below posts to
		// SEND_DOC_DATA_API.
		postToServer.execute(EcollectConstants.CHECK_DOC_DATA_API, "application/json; charset=UTF-8", apiKey, documentListData);
		return postToServer;
	}

	public static PostToServer getDocumentDataForMailing(Context context, String documentMailing){
		String apiKey = "Bearer " + HomeActivity.agentObj.getAccess_token();
		PostToServer postToServer = new PostToServer(context);
		postToServer.execute(EcollectConstants.SEND_DOC_DATA_API, "application/json; charset=UTF-8", apiKey, documentMailing);
		return postToServer;
	}
}
