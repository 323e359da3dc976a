/*
 * Collects a new agent's details and files, then registers them on the server through a chain of
 * requests. The form survives a trip to the document screen in static fields: saveForm stores
 * field text by view id and spinner positions, and pendingDocument records which slot the returned
 * file path fills. onCreate restores both only when it arrives with a "filePath" extra and a saved
 * form. Role and ID document lists are fetched once and kept for later instances. The fields
 * validatedAgencyCode, userId and accessToken carry values from one reply to the next request.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.adapter.CustomIdProofSpinnerAdapter;
import com.solvavel.commons.adapter.CustomeRoleSpinnerAdapter;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.IdProofDocuments;
import com.solvavel.commons.pojo.Role;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_lasco.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Self-registration form. The photo and the ID proof are picked through CommonUploadDocActivity,
 * which comes back to a new instance of this screen with the "filePath" extra, so the form is
 * kept in static fields while the user is away. Submitting checks the agency code, creates the
 * login, uploads the photo and the ID proof, sends the profile and opens the OTP screen; each
 * step starts from the reply of the one before in onTaskCompleted.
 */
public class RegistrationActivity extends Activity implements OnTaskCompleted {

	private static final String TAG = "RegistrationActivity";
	private static final String FEATURE_NAME = RegistrationFormValidation.REGISTRATION;
	/**
	 * PHOTO and ID_PROOF are both the title passed to the document screen and the marker kept in
	 * pendingDocument, so attachDocument compares against the same strings.
	 */
	private static final String PHOTO = "Photo";
	private static final String ID_PROOF = "ID Proof";

	/* Kept across the trip to the document screen. */
	private static Bundle formState;
	/**
	 * Set just before leaving for the document screen and cleared once the returned path is
	 * attached.
	 */
	private static String pendingDocument;
	private static String photoPath, idProofPath;
	/**
	 * Nothing in this class resets these lists, so after the first successful fetch later
	 * instances reuse them without a request.
	 */
	private static List<Role> roles;
	private static List<IdProofDocuments> idProofDocuments;

	private EditText agencyCode, otherAgencyCode, identificationProvider, location, firstName, lastName,
			dateOfBirth, mobileNumber, email, password, reTypePassword, idNumber;
	private TextView agencyCodeTxt, otherAgencyCodeTxt, locationTxt, firstNameTxt, lastNameTxt,
			dateOfBirthTxt, roleTypeTxt, mobileNumberTxt, emailTxt, passwordTxt, reTypePasswordTxt,
			documentTypeTxt, photoTxt, idProofTxt, photoFileName, idProofFileName;
	private Spinner roleSpinner, identificationTypeSpinner;
	private Button photoButton, idProofButton, submitButton, cancelButton;
	private ImageView myBankLogo;

	/* Replies of the submit chain. */
	private String validatedAgencyCode;
	/**
	 * Set from the create-user reply; createRegistrationJson sends it as the profile id.
	 */
	private String userId;
	/**
	 * Set from the create-user reply and sent as a Bearer value with the uploads and the profile
	 * post, and as the "token" extra to the OTP screen.
	 */
	private String accessToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty builder installs a VM policy with no detections enabled, replacing any VM
		// policy set earlier in the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.registration);
		initializeView();
		onClickListners();

		Bundle extras = getIntent().getExtras();
		// A null formState means no form is waiting; then a returned path is handled as a fresh
		// start and dropped.
		if (extras != null && extras.containsKey("filePath") && formState != null) {
			// Only field text is restored here; spinner positions wait until loadRoles and
			// loadIdProofDocuments have set the adapters.
			restoreForm();
			attachDocument(extras.getString("filePath"));
		} else {
			// A fresh registration forgets what an earlier one picked.
			formState = null;
			photoPath = null;
			idProofPath = null;
			// clearAllStaticData resets the document screen's static data too, so a new
			// registration starts with no file left from an earlier one.
			UploadDoc_Helper.clearAllStaticData();
		}
		// Runs after attachDocument so a path that has just come back is shown at once.
		showDocuments();

		// A cached list is loaded at once, which also reapplies a saved spinner position;
		// otherwise the reply in onTaskCompleted calls the loader.
		if (roles == null) {
			ServerAPIWrapper.getRoles(this);
		} else {
			loadRoles();
		}
		if (idProofDocuments == null) {
			ServerAPIWrapper.getVerificationDocumentList(this);
		} else {
			loadIdProofDocuments();
		}
	}

	private void initializeView() {
		agencyCode = (EditText) findViewById(R.id.registrationAgencyCode);
		otherAgencyCode = (EditText) findViewById(R.id.registrationOtherAgencyCode);
		location = (EditText) findViewById(R.id.registrationLocation);
		firstName = (EditText) findViewById(R.id.registrationFirstName);
		lastName = (EditText) findViewById(R.id.registrationLastName);
		dateOfBirth = (EditText) findViewById(R.id.registrationDateOfBirth);
		mobileNumber = (EditText) findViewById(R.id.registrationMobileNumber);
		email = (EditText) findViewById(R.id.registrationEmail);
		password = (EditText) findViewById(R.id.registrationPassword);
		reTypePassword = (EditText) findViewById(R.id.registrationRetypePassword);
		idNumber = (EditText) findViewById(R.id.registrationIdNumber);
		identificationProvider = (EditText) findViewById(R.id.registrationIdentificationProvider);
		roleSpinner = (Spinner) findViewById(R.id.registrationRoleSpinner);
		identificationTypeSpinner = (Spinner) findViewById(R.id.registrationDocumentTypeSpinner);

		agencyCodeTxt = (TextView) findViewById(R.id.registrationAgencyCodeLabel);
		otherAgencyCodeTxt = (TextView) findViewById(R.id.registrationOtherAgencyCodeLabel);
		locationTxt = (TextView) findViewById(R.id.registrationLocationLabel);
		firstNameTxt = (TextView) findViewById(R.id.registrationFirstNameLabel);
		lastNameTxt = (TextView) findViewById(R.id.registrationLastNameLabel);
		dateOfBirthTxt = (TextView) findViewById(R.id.registrationDateOfBirthLabel);
		roleTypeTxt = (TextView) findViewById(R.id.registrationRoleLabel);
		mobileNumberTxt = (TextView) findViewById(R.id.registrationMobileNumberLabel);
		emailTxt = (TextView) findViewById(R.id.registrationEmailLabel);
		passwordTxt = (TextView) findViewById(R.id.registrationPasswordLabel);
		reTypePasswordTxt = (TextView) findViewById(R.id.registrationRetypePasswordLabel);
		documentTypeTxt = (TextView) findViewById(R.id.registrationDocumentTypeLabel);
		photoTxt = (TextView) findViewById(R.id.registrationPhotoLabel);
		idProofTxt = (TextView) findViewById(R.id.registrationIdProofLabel);
		photoFileName = (TextView) findViewById(R.id.registrationPhotoFile);
		idProofFileName = (TextView) findViewById(R.id.registrationIdProofFile);

		photoButton = (Button) findViewById(R.id.registrationPhotoButton);
		idProofButton = (Button) findViewById(R.id.registrationIdProofButton);
		submitButton = (Button) findViewById(R.id.registrationSubmitButton);
		cancelButton = (Button) findViewById(R.id.registrationCancelButton);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoregistration);
	}

	private void onClickListners() {
		dateOfBirth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog datePickerDialog = new DatePickerDialog(RegistrationActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int month, int day) {
								// DatePicker months are zero-based: 5 March 2000 arrives as month
								// 2 and is shown as 05-03-2000, the pattern serverDate parses.
								dateOfBirth.setText(String.format("%02d-%02d-%04d", day, month + 1, year));
							}
						}, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				// The picker opens 18 years back from today and cannot go past today.
				datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
				datePickerDialog.show();
			}
		});

		photoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDocumentScreen(PHOTO);
			}
		});

		idProofButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDocumentScreen(ID_PROOF);
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmBackToLogin();
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank.example/financial/")));
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * The document screen comes back to a new instance of this activity, so this one saves the
	 * form and finishes.
	 */
	private void openDocumentScreen(String documentTitle) {
		saveForm();
		pendingDocument = documentTitle;
		Intent intent = new Intent(RegistrationActivity.this, CommonUploadDocActivity.class);
		// The target tells the document screen which activity to start again with the chosen path.
		intent.putExtra("targetActivity", RegistrationActivity.class.getCanonicalName());
		intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, documentTitle);
		// The space is removed for the proof type, so "ID Proof" is sent as "IDProof".
		intent.putExtra("proofType", documentTitle.replace(" ", ""));
		// This instance finishes before the document screen starts, so the return creates a new
		// instance that reads the static state.
		finish();
		startActivity(intent);
	}

	/**
	 * An empty path means the user came back without a document.
	 */
	private void attachDocument(String filePath) {
		// A null or empty path empties that slot, dropping any file picked earlier for it.
		String path = (filePath == null || filePath.equals("")) ? null : filePath;
		if (PHOTO.equals(pendingDocument)) {
			photoPath = path;
		} else if (ID_PROOF.equals(pendingDocument)) {
			idProofPath = path;
		}
		// Cleared so a later return cannot fill the wrong slot.
		pendingDocument = null;
	}

	private void showDocuments() {
		// Only the file name is shown, not the full path; an empty slot shows nothing.
		photoFileName.setText(photoPath == null ? "" : new File(photoPath).getName());
		idProofFileName.setText(idProofPath == null ? "" : new File(idProofPath).getName());
	}

	private void saveForm() {
		// Each save replaces the previous Bundle. Text is keyed by the view id as a string, so the
		// field arrays in saveForm and restoreForm must list views with the same ids.
		formState = new Bundle();
		EditText[] fields = {agencyCode, otherAgencyCode, identificationProvider, location, firstName,
				lastName, dateOfBirth, mobileNumber, email, password, reTypePassword, idNumber};
		for (EditText field : fields) {
			formState.putString(String.valueOf(field.getId()), field.getText().toString());
		}
		// Positions are saved here but restored only in the loaders, once their lists exist.
		formState.putInt("role", roleSpinner.getSelectedItemPosition());
		formState.putInt("documentType", identificationTypeSpinner.getSelectedItemPosition());
	}

	private void restoreForm() {
		EditText[] fields = {agencyCode, otherAgencyCode, identificationProvider, location, firstName,
				lastName, dateOfBirth, mobileNumber, email, password, reTypePassword, idNumber};
		for (EditText field : fields) {
			// A field with no saved entry gets empty text.
			field.setText(formState.getString(String.valueOf(field.getId()), ""));
		}
	}

	private void loadRoles() {
		roleSpinner.setAdapter(new CustomeRoleSpinnerAdapter(this, roles));
		// The saved position is applied only when present, -1 marking a missing key, and still
		// inside the list; position 3 with a list of three roles is skipped.
		if (formState != null && formState.getInt("role", -1) >= 0 && formState.getInt("role") < roles.size()) {
			roleSpinner.setSelection(formState.getInt("role"));
		}
	}

	private void loadIdProofDocuments() {
		identificationTypeSpinner.setAdapter(new CustomIdProofSpinnerAdapter(this, idProofDocuments));
		if (formState != null && formState.getInt("documentType", -1) >= 0
				&& formState.getInt("documentType") < idProofDocuments.size()) {
			identificationTypeSpinner.setSelection(formState.getInt("documentType"));
		}
	}

	private Role selectedRole() {
		// Null while the spinner has no items, which submit turns into a null role.
		return (Role) roleSpinner.getSelectedItem();
	}

	private IdProofDocuments selectedIdProofDocument() {
		return (IdProofDocuments) identificationTypeSpinner.getSelectedItem();
	}

	/**
	 * Trimmed text of a field; the passwords are read without it, so their spaces are kept.
	 */
	private String text(EditText field) {
		return field.getText().toString().trim();
	}

	private List<File> idProofFiles() {
		// Holds one file when an ID proof has been picked and none otherwise.
		List<File> files = new ArrayList<File>();
		if (idProofPath != null) {
			files.add(new File(idProofPath));
		}
		return files;
	}

	/**
	 * Marks the empty fields, validates the form and starts the chain with the agency code check.
	 */
	private void submit() {
		File photo = photoPath == null ? null : new File(photoPath);
		List<File> idProof = idProofFiles();
		// With no roles or documents loaded these values are null and are passed on as null.
		String roleType = selectedRole() == null ? null : selectedRole().getName();
		String documentType = selectedIdProofDocument() == null ? null : selectedIdProofDocument().getId();

		// markMandatoryFields only colours labels; validateRegistrationForm decides whether the
		// chain starts.
		RegistrationFormValidation.markMandatoryFields(this, text(agencyCode), agencyCodeTxt,
				text(otherAgencyCode), otherAgencyCodeTxt, text(identificationProvider), text(location),
				locationTxt, text(lastName), lastNameTxt, text(firstName), firstNameTxt, text(dateOfBirth),
				dateOfBirthTxt, roleType, roleTypeTxt, text(mobileNumber), mobileNumberTxt, text(idNumber),
				text(email), emailTxt, password.getText().toString(), passwordTxt,
				reTypePassword.getText().toString(), reTypePasswordTxt, photo, idProof, photoTxt, idProofTxt,
				documentType, documentTypeTxt);

		if (RegistrationFormValidation.validateRegistrationForm(this, getLayoutInflater(), text(agencyCode),
				text(otherAgencyCode), text(identificationProvider), text(location), text(lastName),
				text(firstName), text(dateOfBirth), roleType, text(mobileNumber), text(idNumber), text(email),
				password.getText().toString(), reTypePassword.getText().toString(), photo, idProof, agencyCode,
				otherAgencyCode, location, firstName, lastName, dateOfBirth, mobileNumber, email, idNumber,
				password, reTypePassword, documentType, identificationTypeSpinner)) {
			if (CommonHelper.isOnline(getApplicationContext())) {
				// The code is stored before the request because the reply is recognised by its URL
				// with this code appended.
				validatedAgencyCode = text(agencyCode);
				ServerAPIWrapper.validateAgencyCode(this, validatedAgencyCode);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Need internet connection to complete this action.");
			}
		}
	}

	private String createUserLoginJson() {
		JSONObject userLogin = new JSONObject();
		try {
			userLogin.put("email", text(email));
			// The password and its confirmation are sent as typed, untrimmed.
			userLogin.put("password", password.getText().toString());
			userLogin.put("confirmPassword", reTypePassword.getText().toString());
			userLogin.put("mobileNumber", text(mobileNumber));
		} catch (JSONException e) {
			Log.e(TAG, "Error while creating the user login json", e);
		}
		return userLogin.toString();
	}

	private String createRegistrationJson() {
		JSONObject registration = new JSONObject();
		try {
			// userId comes from the create-user reply, so this JSON is built only after that step.
			registration.put("id", userId);
			registration.put("agencyCode", text(agencyCode));
			registration.put("otherAgencyCode", text(otherAgencyCode));
			registration.put("identificationProvider", text(identificationProvider));
			registration.put("location", text(location));
			registration.put("firstName", text(firstName));
			registration.put("lastName", text(lastName));
			registration.put("dateOfBirth", serverDate(text(dateOfBirth)));
			registration.put("role", selectedRole().getName());
			registration.put("designationId", selectedRole().getDesignationId());
			registration.put("mobileNumber", text(mobileNumber));
			registration.put("email", text(email));
			// An ID number of 10 or more digits passes the form without a document type.
			if (selectedIdProofDocument() != null) {
				registration.put("identificationTypeId", selectedIdProofDocument().getId());
			}
			registration.put("idNumber", text(idNumber));
		} catch (JSONException e) {
			Log.e(TAG, "Error while creating the registration json", e);
		}
		return registration.toString();
	}

	/**
	 * The form shows dd-MM-yyyy; the profile keeps yyyy-MM-dd'T'HH:mm:ss.
	 */
	private String serverDate(String displayedDate) {
		// For example "05-03-2000" becomes "2000-03-05T00:00:00"; text that does not parse is
		// logged and sent unchanged.
		try {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
					.format(new SimpleDateFormat("dd-MM-yyyy").parse(displayedDate));
		} catch (ParseException e) {
			Log.e(TAG, "Date of birth not in dd-MM-yyyy: " + displayedDate);
			return displayedDate;
		}
	}

	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
		// A status of 0 is treated as no connection before any URL is compared.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
					"Couldn't establish internet connection.");
		} else if (url.equals(CommonECollectURLs.GETROLES)) {
			if (statusCode == 200) {
				roles = parseList(result, Role.class);
				loadRoles();
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST)) {
			if (statusCode == 200) {
				idProofDocuments = parseList(result, IdProofDocuments.class);
				loadIdProofDocuments();
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(CommonECollectURLs.VALIDATEAGENCYCODE + validatedAgencyCode)) {
			// This branch matches only VALIDATEAGENCYCODE followed by the stored code. On 200 the
			// label goes back to black, clearing a red mark from an earlier attempt, and the login
			// is created.
			if (statusCode == 200) {
				agencyCodeTxt.setTextColor(Color.BLACK);
				ServerAPIWrapper.createUserLogin(this, createUserLoginJson());
			} else if (statusCode == 400 || statusCode == 404) {
				// 400 or 404 means the agency code was refused: the label turns red and focus
				// returns to that field.
				agencyCodeTxt.setTextColor(Color.RED);
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Please provide the agency code given by the bank");
				CommonHelper.focusEditText(agencyCode);
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(CommonECollectURLs.CREATE_USER_REGISTER)) {
			if (statusCode == 200 || statusCode == 201) {
				try {
					JSONObject createdUser = new JSONObject(result);
					// Both values are kept in fields because the later steps of the chain need
					// them.
					userId = createdUser.getString("id");
					accessToken = createdUser.getString(EcollectConstants.ACCESS_TOKEN);
					List<File> photo = new ArrayList<File>();
					// The list holds only the picked photo.
					photo.add(new File(photoPath));
					ServerAPIWrapper.uploadProfileImage(this, "Bearer " + accessToken, photo);
				} catch (JSONException e) {
					Log.e(TAG, "Error while reading the created user", e);
					// 500 is passed so showError skips the 400 parsing and shows the generic
					// message with that code.
					showError(result, 500);
				}
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(CommonECollectURLs.UPLOAD_PROFILE_IMAGE)) {
			if (statusCode == 200 || statusCode == 201) {
				// idProofFiles is rebuilt from the static path and may be an empty list.
				ServerAPIWrapper.uploadIdProofs(this, "Bearer " + accessToken, idProofFiles());
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(CommonECollectURLs.UPLOAD_IDPROOF_DOCS)) {
			if (statusCode == 200 || statusCode == 201) {
				// The profile JSON is built now, after userId is known.
				ServerAPIWrapper.submitRegistrationData(this, "Bearer " + accessToken, createRegistrationJson());
			} else {
				showError(result, statusCode);
			}
		} else if (url.equals(CommonECollectURLs.POST_REGISTRATION_DATA)) {
			if (statusCode == 200 || statusCode == 201) {
				registrationCompleted();
			} else {
				showError(result, statusCode);
			}
		}
	}

	/**
	 * The OTP screen reads the user id and the mobile number from these preferences.
	 */
	private void registrationCompleted() {
		// Stored before the OTP screen starts; the "otp" entry is reset to an empty value.
		getSharedPreferences("AgentId", MODE_PRIVATE).edit().putString("ID", userId).commit();
		getSharedPreferences("MobileNumber", MODE_PRIVATE).edit().putString("mobileNo", text(mobileNumber)).commit();
		getSharedPreferences("OTP", MODE_PRIVATE).edit().putString("otp", "").commit();
		// Static form state is cleared so the next registration starts empty.
		formState = null;
		photoPath = null;
		idProofPath = null;
		UploadDoc_Helper.clearAllStaticData();
		finish();
		startActivity(new Intent(RegistrationActivity.this, OTPConfirmationActivity.class).putExtra("token", accessToken));
	}

	private <T> List<T> parseList(String result, Class<T> type) {
		List<T> list = new ArrayList<T>();
		try {
			Gson gson = new Gson();
			// Each array element is turned back into JSON text and read by Gson into the given
			// type. A malformed reply is logged and the items read so far are returned, possibly
			// none.
			JSONArray jsonArray = new JSONArray(result);
			for (int index = 0; index < jsonArray.length(); index++) {
				list.add(gson.fromJson(jsonArray.get(index).toString(), type));
			}
		} catch (JSONException e) {
			Log.e(TAG, "Error while reading the list " + type.getSimpleName(), e);
		}
		return list;
	}

	/**
	 * A 400 reply names its fault in "message" or in the modelState lists.
	 */
	private void showError(String result, int statusCode) {
		// Only 400 replies are parsed: {"message":"Invalid","modelState":{"email":["Taken"]}}
		// gives two alerts, "Invalid" then "Taken".
		if (statusCode == 400) {
			List<String> messages = new ArrayList<String>();
			try {
				JSONObject errorObject = new JSONObject(result);
				if (errorObject.has("message")) {
					messages.add(errorObject.getString("message"));
				}
				JSONObject modelState = errorObject.optJSONObject("modelState");
				if (modelState != null) {
					JSONArray keys = modelState.names();
					for (int i = 0; keys != null && i < keys.length(); i++) {
						JSONArray errors = modelState.getJSONArray(keys.getString(i));
						for (int j = 0; j < errors.length(); j++) {
							messages.add(errors.getString(j));
						}
					}
				}
			} catch (JSONException e) {
				Log.e(TAG, "Json parsing error");
			}
			for (String message : messages) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, message);
			}
			// A 400 that yields no message, including one that is not JSON, falls through to the
			// generic alert, as every other code does.
			if (!messages.isEmpty()) {
				return;
			}
		}
		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
				"Error Code : " + statusCode + "  Unknown Error. Contact Administrator. ");
	}

	private void confirmBackToLogin() {
		AlertDialog.Builder builder = CommonHelper.defaultDialog(this, EcollectConstants.CONFIRMATION_MESSAGE_LOGIN);
		// Only Yes leaves: it clears the static form state and the document data before opening
		// the login screen.
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				formState = null;
				photoPath = null;
				idProofPath = null;
				UploadDoc_Helper.clearAllStaticData();
				finish();
				startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
			}
		});
		AlertDialog alertDialog = builder.create();
		// The background is made transparent, and the no-title feature is requested before show,
		// because window features must be requested before the dialog's content is created.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		// Back takes the same confirmation as the cancel button.
		confirmBackToLogin();
	}
}
