/*
 * Checks a registration form's values in a fixed order and reports only the first failure, and
 * separately colours each field's label red or black according to whether its value is present.
 * validateRegistrationForm walks the fields from agency code down to document type. At the first
 * missing or malformed value it shows an alert titled REGISTRATION through CommonHelper, moves
 * focus to the matching EditText where one exists, and returns false. isValidEmail and
 * isValidPassword back two of those checks with whole-string regex matches. markMandatoryFields
 * does not depend on the validation result and can be called before or after it to highlight blank
 * fields.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationFormValidation {
	/**
	 * Title used for every alert raised by validateRegistrationForm.
	 */
	public static final String REGISTRATION = "Registration";

	/**
	 * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and
	 * one character from the punctuation set, and .{8,20} bounds the total length. For example
	 * "Abcdef1!" (8 characters) matches, and "abcdef1!" fails because it has no uppercase letter.
	 */
	private static final String PASSWORD_PATTERN="((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*["
			+ "!#$%&'()*+,-./:;<=>?@^_`~{|}~" + "]).{8,20})";
	
	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	
	
	/**
	 * Each check returns as soon as it fails, so the order of the blocks decides which single
	 * message the user sees. It also decides which field gets focus. It returns true only after
	 * every check below has passed.
	 */
	public static boolean validateRegistrationForm(Context ctx,
			LayoutInflater inflater, String bankAgencyCode, String otherAgencyCode, String identificationProvider,
			String location, String lastName, String firstName, String dateOfBirth, String roleType, String mobileNumber,String idNumber,String email, String password, String reTypePassword, File photo,List<File> idProof, EditText agencyTxt, EditText otherAgencyTxt,EditText locationTxt, EditText firstNameTxt, EditText lastNameTxt, EditText dateOfBirthTxt, EditText mobileNumberTxt,EditText emailTxt, EditText idNumberTxt, EditText passwordTxt, EditText reTypePasswordTxt, String selectedIdentificationType,
			Spinner identificationTypeSpinner) {
		// Early exit with a short toast when bankAgencyCode is null, or when all the listed fields
		// are blank at once, as in an untouched form. A partly filled form falls through to the
		// per-field checks, which give specific alerts.
		if (bankAgencyCode == null || (bankAgencyCode.equals("") && otherAgencyCode.equals("") && identificationProvider.equals("") && location ==null && firstName.equals("") && lastName.equals("") && dateOfBirth.equals("")  && roleType  == null && mobileNumber.equals("")  && password.equals("")  && reTypePassword.equals(""))) {
			
			Toast toast=Toast.makeText(ctx, "Please enter the mandatory values marked in red", Toast.LENGTH_SHORT);
			toast.show();
			return false;
		}
		// From here on, each check has an empty if-body and puts its failure handling in else, so
		// a field passes only when it is both non-null and non-empty.
		if(bankAgencyCode !=null && !bankAgencyCode.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please provide the agency code given by the bank");
			CommonHelper.focusEditText(agencyTxt);
			return false;
		}
		if(otherAgencyCode !=null && !otherAgencyCode.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please provide the agency code given by the bank");
			CommonHelper.focusEditText(otherAgencyTxt);
			return false;
		}
		
		// Location and role type have no EditText to focus, so only the alert is shown for them.
		if(location !=null && !location.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please choose your location");
			return false;
		}
		
		if(firstName !=null && !firstName.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please give your first name");
			CommonHelper.focusEditText(firstNameTxt);
			return false;
		}
		
		if(lastName !=null && !lastName.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please give your last name");
			CommonHelper.focusEditText(lastNameTxt);
			return false;
		}
		
		if(dateOfBirth !=null && !dateOfBirth.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please give your date of birth");
			CommonHelper.focusEditText(dateOfBirthTxt);
			return false;
		}
		
		
		// isEmpty here is the same test as equals("") used for the other fields.
		if(roleType !=null && !roleType.isEmpty()) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Chose your role type");
			return false;
		}
		
		
		if(mobileNumber !=null && !mobileNumber.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please enter mobile number");
			CommonHelper.focusEditText(mobileNumberTxt);
			return false;
		}
		
		// Only the length is checked: "0123456789" (10) and any 13-character value pass, while 9
		// or 14 characters fail. The characters themselves are not examined. length() cannot hit
		// null here because the block above has already returned for null.
		if(mobileNumber.length()<10 || mobileNumber.length()>13) {
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Mobile number should be between 10 and"
					+ " 13 digits only");
			CommonHelper.focusEditText(mobileNumberTxt);
			return false;
		}
		
		if(email !=null && !email.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please enter your EmailId");
			CommonHelper.focusEditText(emailTxt);
			return false;
		}
		
		// Runs only after the non-empty check, so the matcher never receives null, which
		// Pattern.matcher would reject with an exception.
		if(!isValidEmail(email)) {
		CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please enter a valid email address");
		CommonHelper.focusEditText(emailTxt);
				return false;
		}
		
		if(password !=null && !password.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please create your account password");
			CommonHelper.focusEditText(passwordTxt);
			return false;
		}
		
		// Tested before the strength rule, so a password equal to the email gets this message even
		// if it would also fail the pattern.
		if(password.equals(email)){
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Password should not match with User's Login Id");
			CommonHelper.focusEditText(passwordTxt);
			return false;
			
		}
		
		// The pattern also caps length at 20, so a 21-character password reaches this alert too.
		if(!RegistrationFormValidation.isValidPassword(password)){
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Password should contain atleast" 
					+" 8 characters that includes one uppercase (A-Z)," 
					+ " one lowercase(a-z), one numeric and one special character.");
			CommonHelper.focusEditText(passwordTxt);
			return false;
		}
		
		if(reTypePassword !=null && !reTypePassword.equals("")) {
		}
		else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please confirm your password by retyping");
			CommonHelper.focusEditText(reTypePasswordTxt);
			return false;
		}
		
		// Compared only after both values are known to be non-empty. A mismatch moves no focus.
		if(!password.equals(reTypePassword)) {
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Password and confirm password were not same");
			return false;
			
		}
		// Only presence is checked; the photo's size and format are not examined here.
		if(photo==null) {
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please upload the photo which should be 1 MB in .jpg format");
			return false;
		}
		// idProof must not be null, and an empty list fails. Only when at least one proof file
		// exists is idNumber examined. An empty idNumber skips the length rule, 1 to 9 characters
		// fail, and 10 or more pass: "12345" fails, "1234567890" passes.
		if(idProof.size() == 0){
			
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please upload your ID Proof document.");
			return false;
			
		}else if( idNumber.length() > 0){
			
				if(idNumber.length() < 10){
				CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please enter only numeric values of 10 digit");
				CommonHelper.focusEditText(idNumberTxt);
				return false;
			}
		}
		// Document type is checked last, so a form that passes every other check can still fail
		// here. This branch holds the method's only true return.
		if((selectedIdentificationType != null && !selectedIdentificationType.isEmpty())){
			return true;
		}else{
			CommonHelper.showCustomAlert(ctx, inflater, REGISTRATION, "Please select document type");
			return false;
		}
			
		
	}
	/**
	 * Compiles the pattern on each call. matches() requires the entire string to fit the pattern,
	 * not just a substring.
	 */
	public static boolean isValidPassword(String password){
	    Pattern pattern= Pattern.compile(PASSWORD_PATTERN);
	    Matcher matcher = pattern.matcher(password);
	    return matcher.matches();    
	  }
	
	/**
	 * Same whole-string match as isValidPassword, against EMAIL_PATTERN.
	 */
	public static boolean isValidEmail(String email){
	    Pattern pattern= Pattern.compile(EMAIL_PATTERN);
	    Matcher matcher = pattern.matcher(email);
	    return matcher.matches();    
	  }
	
	/**
	 * Sets each label red (#FF0000) when its value is null or empty and black (#000000) otherwise,
	 * with one block per field. Every listed label is set on each call, so calling it again turns
	 * labels of newly filled fields back to black.
	 */
	public static void markMandatoryFields(Context ctx, String bankAgencyCode, TextView agencyCodeTxt, String otherAgencyCode, TextView otherAgencyCodeTxt,
			String identificationProvider, String location, TextView locationTxt, String lastName, TextView lastNameTxt, String firstName, TextView firstNameTxt,
			String dateOfBirth, TextView dateOfBirthTxt, String roleType, TextView roleTypeTxt, String mobileNumber, TextView mobileNumberTxt, String idNumber, String email, TextView emailTxt, 
			String password, TextView passwordTxt, String reTypePassword, TextView reTypePasswordTxt, File photo, List<File> idProof, TextView photoTxt, TextView idProofTxt,
			String selectedDocumentType, TextView documentTypeTxt) {
		
		// The nested test colours null and empty the same way. Only a non-empty value turns the
		// label black.
		if(bankAgencyCode !=null ) {
			if(bankAgencyCode.equals("")){
				agencyCodeTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				agencyCodeTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			agencyCodeTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		
		if(otherAgencyCode !=null ) {
			if(otherAgencyCode.equals("")){
				otherAgencyCodeTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				otherAgencyCodeTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			otherAgencyCodeTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(location !=null ) {
			if(location.equals("")){
				locationTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				locationTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			locationTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(firstName !=null ) {
			if(firstName.equals("")){
				firstNameTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				firstNameTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			firstNameTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(lastName !=null ) {
			if(lastName.equals("")){
				lastNameTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				lastNameTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			lastNameTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(dateOfBirth !=null ) {
			if(dateOfBirth.equals("")){
				dateOfBirthTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				dateOfBirthTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			dateOfBirthTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(roleType !=null ) {
			if(roleType.equals("")){
				roleTypeTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				roleTypeTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			roleTypeTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(mobileNumber !=null ) {
			if(mobileNumber.equals("")){
				mobileNumberTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				mobileNumberTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			mobileNumberTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(email !=null ) {
			if(email.equals("")){
				emailTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				emailTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			emailTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(password !=null ) {
			if(password.equals("")){
				passwordTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				passwordTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			passwordTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		if(reTypePassword !=null ) {
			if(reTypePassword.equals("")){
				reTypePasswordTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				reTypePasswordTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			reTypePasswordTxt.setTextColor(Color.parseColor("#FF0000"));
		}
		// Photo is judged by null and idProof by list size rather than by string tests. idProof
		// must be non-null for size() to run.
		if(photo == null ) {
				photoTxt.setTextColor(Color.parseColor("#FF0000"));
		}else{
			photoTxt.setTextColor(Color.parseColor("#000000"));
		}
		if(idProof.size() == 0) {
			idProofTxt.setTextColor(Color.parseColor("#FF0000"));
		}else{
			idProofTxt.setTextColor(Color.parseColor("#000000"));
		}
		if(selectedDocumentType !=null ) {
			if(selectedDocumentType.isEmpty()){
				documentTypeTxt.setTextColor(Color.parseColor("#FF0000"));
			}else{
				documentTypeTxt.setTextColor(Color.parseColor("#000000"));
			}
		}else{
			documentTypeTxt.setTextColor(Color.parseColor("#FF0000"));
		}
	}

}
