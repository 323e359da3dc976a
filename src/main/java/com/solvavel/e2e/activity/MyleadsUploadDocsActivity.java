/*
 * Shows the documents stored for a lead in My Leads and lets the user open the upload screen or a
 * map for each one. onCreate inflates the layout and wires the control bar. It then reads the lead
 * id from the "myleadsummary" preferences and asks the server for a preview of that lead's
 * documents. Last, it fills the list from a JSON array kept in the "ListOfDocuments" preferences.
 * The server answer arrives in onTaskCompleted, which stores it in previewDoc. The public methods
 * openCommonUploadActivity and openLocationActivity both read previewDoc and look up the entry
 * whose profile identification type id matches the given document. Back navigation depends on the
 * shared static E2EHelper.LEVEL_INDICATOR.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.GeoLocationLeadPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MyleadsUploadDocsActivity extends Activity implements
		OnTaskCompleted {

	private Button residenceProofBtn;
	private Button idProofBtn;
	private Button bankStatementBtn;
	private Button incomeProofbtn;
	private Button saveButton;
	private Button forwardButton;
	private Button cancelButton;
	private Button backButton;
	private Button homeButton;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private TextView viewDocTv;
	private TextView viewHeadDocTv;
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";
	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	public static final String LEVELTAG = "LEVEL";
	private TextView residenceIndicatorTv;
	private TextView idProofIndicatorTv;
	private TextView BankStmtIndicatorTv;
	private TextView incomeIndicatorTv;
	/**
	 * Extras of the launching intent, or null when it had none. The back button reads
	 * DOC_CROP_FILE_PATH from it to decide whether to show the "File is saved successfully" toast.
	 */
	private Bundle bundle;
	private ListView listView;
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	private LinearLayout noDocsLinearLayout;
	private LinearLayout parentLayout;
	private int marginValue;
	/**
	 * Set in onCreate from the layout inflater and handed to DocumentsAdapter. It is null until
	 * onCreate reaches that step.
	 */
	private Context context;

	/**
	 * Extra key whose non-empty value makes the back button confirm a saved file before it
	 * navigates.
	 */
	public static final String DOC_CROP_FILE_PATH = "filePath";

	public static UploadDocumentPojo SELECTED_DOCUMENT;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A VmPolicy built with no detect calls enables no checks. It replaces any earlier VM
		// policy for the whole process, not only for this activity.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		E2EHelper.printInfoLog(ONCREATE_IN,
				Thread.currentThread().getStackTrace()[2]);
		try {
			// The order matters. The layout must be inflated before getAllUiElements looks up
			// views, and those fields must be set before setActionsToControlBar attaches listeners
			// to them. Otherwise a NullPointerException reaches the general catch and the
			// remaining setup steps are skipped.
			setContentView(R.layout.upload_documents);
			getAllUiElements();
			marginValue = (int) getResources().getDimension(
					R.dimen.margin_space_all);
			context = getLayoutInflater().getContext();
			// getExtras returns null when the intent carries no extras, which is why every use of
			// bundle checks for null.
			bundle = getIntent().getExtras();
			setActionsToControlBar();

			SharedPreferences summaryData = getSharedPreferences(
					"myleadsummary", MODE_PRIVATE);
			leadId = summaryData.getString("leadid", "");
			// The preview request is asynchronous and its result lands in onTaskCompleted. Until
			// then previewDoc stays null; openCommonUploadActivity requests it again and asks the
			// user to retry, and openLocationActivity treats every document as not submitted.
			ServerAPIWrapper.getPreviewDoc(this, leadId);
		} catch (AndroidRuntimeException runtimeException) {
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR,
					Thread.currentThread().getStackTrace()[2]);
		} catch (Exception androidException) {
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION,
					Thread.currentThread().getStackTrace()[2]);
			androidException.printStackTrace();
		} finally {
			E2EHelper.printInfoLog(ONCREATE_OUT,
					Thread.currentThread().getStackTrace()[2]);
		}

		// Runs outside the try block, so it still runs when setup failed. Its own catch absorbs
		// any null views that result.
		getListOfDocumentsFromPrefs();

	}

	/**
	 * Filled once from preferences by getListOfDocumentsFromPrefs. It is appended to, not
	 * replaced, so a second load would add duplicates.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * Static, so its contents are shared by every instance and outlive the activity.
	 */
	public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
	public static final String TAG = MyleadsUploadDocsActivity.class
			.getSimpleName();
	/**
	 * Read in onCreate. openCommonUploadActivity reuses it to request the preview again.
	 */
	private String leadId;


	/**
	 * Rebuilds DocumentPojo objects from the JSON array string under "listOfDocuments" and shows
	 * them. When the key is missing, the default string cannot be parsed as a JSON array. The
	 * exception is caught and both layouts keep the visibility they had when inflated.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			SharedPreferences sharedPreferences = getSharedPreferences(
					"ListOfDocuments", MODE_PRIVATE);
			Gson gson = new Gson();
			String outputPrefs = sharedPreferences.getString(
					"listOfDocuments", "");
			System.out.println("getListOfDocumentsFromPrefs" + outputPrefs);
			List<DocumentPojo> historyList = new ArrayList<DocumentPojo>();

			JSONArray temporalibraryOfHistoryItemPojo = new JSONArray(
					outputPrefs);

			// Each element is turned back into JSON text and parsed by Gson on its own. An element
			// that fails to parse aborts the whole load before addAll, so documentPojos stays
			// unchanged and the list is not shown.
			for (int i = 0; i < temporalibraryOfHistoryItemPojo.length(); i++) {

				DocumentPojo historyItem = gson.fromJson(
						temporalibraryOfHistoryItemPojo.get(i).toString(),
						DocumentPojo.class);

				historyList.add(historyItem);
			}

			documentPojos.addAll(historyList);

			// A valid but empty array, "[]", shows the no-documents layout and hides the list
			// container. Any other array hides the message and shows the list.
			if (historyList.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);

				// The adapter gets historyList, the items of this load, not the accumulated
				// documentPojos.
				DocumentsAdapter documentsAdapter = new DocumentsAdapter(
						context, historyList);
				listView.setAdapter(documentsAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getAllUiElements() {
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		viewDocTv = (TextView) findViewById(R.id.viewdoctv);
		viewHeadDocTv = (TextView) findViewById(R.id.textView1);
		viewDocTv.setText("View Documents");
		viewHeadDocTv.setText("MY LEADS");
		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
		listView = (ListView) findViewById(R.id.listView1);
		noDocsLinearLayout  = (LinearLayout) findViewById(R.id.noDocsLayout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}

	private void setActionsToControlBar() {

		// Dims the logo while it is pressed. Returning true on ACTION_DOWN is needed to receive
		// the matching ACTION_UP. On release the link opens only when CommonHelper reports a
		// connection; otherwise an alert is shown.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent myWebLink = new Intent(
								android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.bank.example/financial/"));
						startActivity(myWebLink);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										MyleadsUploadDocsActivity.class
												.getSimpleName(),
										"Need internet connection to complete this action.");
					}
					return true;
				}
				// Actions other than down and up are not consumed.
				return false;
			}
		});

		// The destination depends on the shared level value: 4 goes to MyLeadLevelOneActivity, 5
		// to MyLeadLevelTwoActivity, 6 to MyQueueLevel3Activity, 8 to MyleadsSummaryActivity, and
		// any other value to HomeActivity. For example, level 5 with a file path extra of "/a.jpg"
		// shows the saved toast and then opens level two. Level 7 goes home with no toast, even
		// when a path is present.
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (E2EHelper.LEVEL_INDICATOR) {
				case 4:
					// The nested ifs have no braces, so only the toast depends on them. The intent
					// below is started whether or not the path is present.
					if (bundle != null
							&& bundle
									.containsKey(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH))
						if (bundle
								.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH) != null
								&& !bundle
										.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH)
										.equals(""))
							Toast.makeText(
									MyleadsUploadDocsActivity.this.getLayoutInflater()
											.getContext(),
									"File is saved successfully",
									Toast.LENGTH_SHORT).show();
					// This activity is not finished here; the new screen is only started on top of
					// it.
					Intent levelOne = new Intent(
							MyleadsUploadDocsActivity.this,
							MyLeadLevelOneActivity.class);
					startActivity(levelOne);
					break;
				case 5:
					if (bundle != null
							&& bundle
									.containsKey(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH))
						if (bundle
								.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH) != null
								&& !bundle
										.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH)
										.equals(""))
							Toast.makeText(
									MyleadsUploadDocsActivity.this.getLayoutInflater()
											.getContext(),
									"File is saved successfully",
									Toast.LENGTH_SHORT).show();
					Intent levelTwo = new Intent(
							MyleadsUploadDocsActivity.this,
							MyLeadLevelTwoActivity.class);
					startActivity(levelTwo);
					break;
				case 6:
					if (bundle != null
							&& bundle
									.containsKey(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH))
						if (bundle
								.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH) != null
								&& !bundle
										.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH)
										.equals(""))
							Toast.makeText(
									MyleadsUploadDocsActivity.this.getLayoutInflater()
											.getContext(),
									"File is saved successfully",
									Toast.LENGTH_SHORT).show();
					Intent levelThree = new Intent(
							MyleadsUploadDocsActivity.this,
							MyQueueLevel3Activity.class);
					startActivity(levelThree);
					break;
				case 8:
					if (bundle != null
							&& bundle
									.containsKey(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH))
						if (bundle
								.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH) != null
								&& !bundle
										.getString(MyleadsUploadDocsActivity.DOC_CROP_FILE_PATH)
										.equals(""))
							Toast.makeText(
									MyleadsUploadDocsActivity.this.getLayoutInflater()
											.getContext(),
									"File is saved successfully",
									Toast.LENGTH_SHORT).show();
					Intent uploadDoc = new Intent(MyleadsUploadDocsActivity.this,
							MyleadsSummaryActivity.class);
					startActivity(uploadDoc);
					break;
				default:
					Intent homeActivity = new Intent(
							MyleadsUploadDocsActivity.this, HomeActivity.class);
					startActivity(homeActivity);
					break;
				}

			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("homeButton onClickListner",
						Thread.currentThread().getStackTrace()[2]);
				// Leaving for the dashboard needs confirmation in a dialog. The negative button
				// does nothing, so the user stays on this screen.
				new AlertDialog.Builder(MyleadsUploadDocsActivity.this)
						.setTitle("Confirmation")
						.setMessage("Do you want to go to dashboard?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// Cleared only once the user confirms. Choosing No keeps
										// the files picked on the upload screen.
										UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
										Intent homeActivity = new Intent(
												MyleadsUploadDocsActivity.this,
												HomeActivity.class);
										startActivity(homeActivity);
									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
									}
								})
						.setIcon(android.R.drawable.ic_dialog_alert).show();
			}
		});

		// Save is dimmed, disabled and not focusable, so its logging listener is not reached
		// through normal clicks.
		saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("SaveButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);
			}
		});
		// Reset is dimmed but stays enabled. Tapping it only writes a log line.
		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.reset));
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("CancelButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);
			}
		});

		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// Logs out through CommonHelper with this activity as the context.
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyleadsUploadDocsActivity.this);
			}
		});

		E2EHelper
				.printInfoLog(
						"Upload Documents Activity SetActionsToControlBar Method :End",
						Thread.currentThread().getStackTrace()[2]);

	}

	private void generateDynamicallyUploadDocButtons() {
		int numberOfDocs = LIST_OF_DOCUMENTS.size();
		int counter = numberOfDocs;
		// Up to five rows, two document buttons per row
		for (int rowSpace = 0; rowSpace < 5; rowSpace++) {
			LinearLayout linearLayout = new LinearLayout(context);
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			linearLayoutParams.gravity = Gravity.CENTER;
			linearLayoutParams.setMargins(marginValue, marginValue / 2,
					marginValue, marginValue / 2);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setGravity(Gravity.CENTER);

			if (counter > 0) {
				Button button = getUploadDocButton(numberOfDocs - counter);
				counter--;
				linearLayout.addView(button);
			}
			if (counter > 0) {
				Button button = getUploadDocButton(numberOfDocs - counter);
				counter--;
				linearLayout.addView(button);
			}
			parentLayout.addView(linearLayout);
		}

	}

	private Button getUploadDocButton(final int position) {
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1f);

		if (position % 2 == 0)
			buttonLayoutParams.setMargins(0, 0, marginValue, 0);
		else if (position % 2 != 0)
			buttonLayoutParams.setMargins(0, 0, 0, 0);

		buttonLayoutParams.gravity = Gravity.CENTER;

		Button button = new Button(context);
		button.setGravity(Gravity.CENTER);

		final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS
				.get(position);
		button.setLayoutParams(buttonLayoutParams);
		button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.green_button));
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"ID Proof")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.id_proof_button));
			uploadDocumentPojo.setIdentificationType("ID Proof");
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"Residence Proof")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.resident_proof_button));
			uploadDocumentPojo.setIdentificationType("Residence Proof");
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"Bank Statement")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bank_statment_button));
			uploadDocumentPojo.setIdentificationType("Bank Statement");
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"Income Proof")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.income_proof_button));
			uploadDocumentPojo.setIdentificationType("Income Proof");
		}
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					Intent intent = new Intent(getApplicationContext(),
							CommonUploadDocActivity.class);
					intent.putExtra("targetActivity",
							"com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
					intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
							uploadDocumentPojo.getIdentificationType());
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		return button;
	}

	/**
	 * Sends the system back key through the back button's level-based navigation, so both follow
	 * the same route. super is not called, so the activity is not popped here. Any exception, such
	 * as a null backButton after a failed setup, is swallowed.
	 */
	@Override
	public void onBackPressed() {
		try {
			backButton.callOnClick();
		} catch (Exception e) {
		}
	}

	/**
	 * Does the same as the toggle's listener. The view argument is ignored.
	 */
	public void logOut(View v) {
		CommonHelper.logout(MyleadsUploadDocsActivity.this);
	}

	/**
	 * Holds the last successful preview response. A failed or unanswered request leaves the
	 * previous value, or null, in place.
	 */
	private PreviewDocMain previewDoc = null;

	/**
	 * A 401 is handled first for any request tag and opens the session timeout dialog. For the
	 * preview tag, status 0 means no connection. The code is prefixed to the text, so the alert
	 * reads "0Couldn't establish internet connection." Only 200 and 201 replace previewDoc. Any
	 * other status is ignored without a message.
	 */
	@Override
	public void onTaskCompleted(String apiTag, String response, int statusCode) {

		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
		} else if (apiTag.contains(E2EConstants.GET_PREVIEW_DOC)) {
			if (statusCode == 0) {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								MyleadsUploadDocsActivity.class
										.getSimpleName(),
								statusCode
										+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				System.out.println("List of documents" + response);
				previewDoc = new Gson().fromJson(response,
						PreviewDocMain.class);
			}
		}
	}

	/**
	 * Opens the upload screen only when the document has no files yet and the matching profile
	 * grants create access. If no preview is held yet, it requests one again and returns at once.
	 * The user must tap again after the answer arrives.
	 */
	public void openCommonUploadActivity(DocumentPojo documentPojo) {
		if (previewDoc == null) {
			ServerAPIWrapper.getPreviewDoc(this, leadId);
			Toast.makeText(getApplicationContext(),
					"Loading document details, please try again",
					Toast.LENGTH_SHORT).show();
			return;
		}
		boolean isAlreadySubmitted = false;
		PreviewDocProfile previewDocument = new PreviewDocProfile();
		if (previewDoc != null) {
			// The type ids are compared with equals on the profile's value. A null id there
			// throws, is logged, and the loop moves on to the next profile.
			for (PreviewDocProfile previewProfile : previewDoc
					.getProfileIdentifications()) {
				try {
					if (previewProfile.getProfileIdentificationTypeId().equals(
							documentPojo.getProfileIdentificationTypeId())) {
						// The matching profile decides the create permission
						previewDocument = previewProfile;

						// A matching profile with no files does not stop the search. A later
						// profile with the same id overwrites previewDocument, and the first
						// matching one that has files ends the loop as submitted.
						if (previewProfile.getProfileIdentificationDocs() != null
								&& previewProfile.getProfileIdentificationDocs()
										.size() > 0) {
							isAlreadySubmitted = true;
							break;
						}
					}
				} catch (Exception e) {
					Log.e("openCommonUploadActivity", "", e);
				}
			}
		}
		System.out.println("Document type" + previewDocument);
		System.out.println("Create : " + previewDocument.isHasCreate());
		// When no profile matches, the permission check below runs against a freshly constructed
		// PreviewDocProfile rather than server data.
		if (!isAlreadySubmitted) {
			System.out.println("Document type" + previewDocument);
			System.out.println("Create : " + previewDocument.isHasCreate());
			if (previewDocument.isHasCreate()) {
				Intent intent = new Intent(getApplicationContext(),
						CommonUploadDocActivity.class);
				// The proof type is the type name with every space removed, so "Residence Proof"
				// becomes "ResidenceProof". The title extra keeps the name as it is.
				intent.putExtra(
						"proofType",
						documentPojo.getProfileIdentificationTypeName()
								.replace(" ", ""));
				// The fully qualified class name of this activity is passed as text under
				// "targetActivity".
				intent.putExtra("targetActivity",
						"com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
				intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
						documentPojo.getProfileIdentificationTypeName());
				startActivity(intent);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),
						MyleadsUploadDocsActivity.class.getSimpleName(),
						"The user is doesn't have access to upload the document");
			}

		} else {
			Toast.makeText(getApplicationContext(),
					"Document is already submitted", Toast.LENGTH_SHORT)
					.show();
		}

	}
	
	/**
	 * The map opens only when the matching profile has documents and both coordinates. After
	 * launching it, this method still shows the "already submitted" toast. When coordinates are
	 * missing, "Geo Location Not Found" is followed by "Document is already submitted". Exceptions
	 * inside the loop are dropped without logging.
	 */
	public void openLocationActivity(DocumentPojo documentPojo) {
		boolean isAlreadySubmitted = false;
		PreviewDocProfile previewDocument = new PreviewDocProfile();
		// Matching works as in openCommonUploadActivity, but only a profile that already has files
		// is used. Profiles that match but have none are passed over.
		if (previewDoc != null) {
			for (PreviewDocProfile previewProfile : previewDoc
					.getProfileIdentifications()) {
				try {
					if (previewProfile.getProfileIdentificationTypeId().equals(
							documentPojo.getProfileIdentificationTypeId())) {
						previewDocument = previewProfile;

						if (previewProfile.getProfileIdentificationDocs() != null
								&& previewProfile.getProfileIdentificationDocs()
										.size() > 0) {
							
							if(previewDocument.getLatitude() != null && previewDocument.getLongitude() != null){
								Intent intent = new Intent(
										MyleadsUploadDocsActivity.this,
										ViewGeoLocationMapActivity.class);
						
								// The coordinates are turned into strings with String.valueOf and
								// packed into the extra. putExtra accepts the object only because
								// it is Serializable or Parcelable.
								GeoLocationLeadPojo geoLocationPojo=new GeoLocationLeadPojo();
								geoLocationPojo.setLatitude(String.valueOf(previewDocument.getLatitude()));
								geoLocationPojo.setLongitude(String.valueOf(previewDocument.getLongitude()));
								
								intent.putExtra("geoLocationValue", geoLocationPojo);
								startActivity(intent);
								isAlreadySubmitted = true;
							}
							else{
								Toast.makeText(getApplicationContext(),
										"Geo Location Not Found", Toast.LENGTH_SHORT)
										.show();
								isAlreadySubmitted = true;
							}
							
							// Stops at the first matching profile that has files, whether or not
							// it had coordinates.
							break;
						}
					}
				} catch (Exception e) {
				}
			}
		}
		System.out.println("Document type" + previewDocument);
		System.out.println("Create : " + previewDocument.isHasCreate());
		// The flag is set only in the branch that found files, so documents without a matching
		// profile, or with no files, get "Document is not submitted".
		if (!isAlreadySubmitted) {
			Toast.makeText(getApplicationContext(),
					"Document is not submitted", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(getApplicationContext(),
					"Document is already submitted", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
