/*
 * Lets the user pick files for each upload document type configured for the current lead, then
 * uploads them and marks the lead's documents as completed. The types come from
 * UmeedLevelSeparateHelper.customFieldUploadMedia and are listed with required ones first, and
 * tapping a type opens CommonUploadDocActivity, whose picks end up in the static
 * UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE. On save, the picked files form the documentPojos queue
 * and are posted one at a time. Server replies come back through onTaskCompleted, keyed by request
 * name, in a fixed chain: one UPLOAD_DOCUMENT reply per file, then a single POST_UPLOAD_DOC batch,
 * then UPDATE_LEAD_STATUS, which sends the location, returns home and deletes the stored files.
 * saveDocButton stays disabled while the chain runs and is re-enabled on the failure paths.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadDocumentsE2EActivity extends Activity implements OnTaskCompleted {

	public static final String TAG = "UploadDocumentsE2EActivity";
	public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();

	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";
	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	private ToggleButton logOut;
	private Button backButton, cancelButton, forwardButton, homeButton,
			saveButton,idProofBtn,residenceProofBtn,bankStatementBtn,incomeProofbtn,cancelDocButton;
	private TextView viewDocTv, residenceIndicatorTv, idProofIndicatorTv, BankStmtIndicatorTv,
			incomeIndicatorTv,viewHeadDocTv;

	private LinearLayout parentLayout,noDocsLinearLayout;

	private ListView listView;

	private Context context;


	public static UploadDocumentPojo SELECTED_DOCUMENT;



	/**
	 * Static, so it keeps its value after this screen is left. The back handler resets it to false
	 * on every navigation that passes the required-document check, and sets it to true only at
	 * level 1 when the intent extras carry a non-empty crop file path.
	 */
	public static boolean isAllFileUploaded=false;
	public static final String LEVELTAG = "LEVEL";
	/**
	 * Intent-extra key read by the back handler; a non-null, non-empty value under it makes that
	 * handler show the "File is saved successfully" toast.
	 */
	public static final String DOC_CROP_FILE_PATH = "filePath";

	private int marginValue;
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	/**
	 * Types shown in the list, with every required type ahead of every optional one; the back
	 * handler reads it to find the required type ids.
	 */
	private List<DocumentPojo> mListOfDocumentType;

	private Bundle bundle;
	private ImageView myBankLogo;

	public Button saveDocButton;
	/**
	 * Server-side records, one added for each upload the server confirms with a parseable fileName
	 * and path. Recreated on each save tap and sent as one batch once the queue empties.
	 */
	private List<ProfileIdentifications> listDoc;
	/**
	 * Upload queue; the head is the document whose post is in flight, and it is removed when that
	 * post's reply arrives with a success code.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A VmPolicy built with no detect calls detects nothing, and setting it replaces whatever
		// VM policy was active for the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread()
				.getStackTrace()[2]);
		// Order matters: the views must be bound before the handlers are attached and before the
		// list is filled, and context must be set before the adapter is created with it.
		try {
			setContentView(R.layout.upload_documents);
			getAllUiElements();
			marginValue = (int) getResources().getDimension(
					R.dimen.margin_space_all);
			context = getLayoutInflater().getContext();
			// Null when the activity is started without extras; the back handler checks for that
			// before reading the crop path.
			bundle = getIntent().getExtras();
			setActionsToControlBar();
			getListOfDocumentsFromPrefs();

		} catch (AndroidRuntimeException e) {
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread
					.currentThread().getStackTrace()[2]);
		} catch (Exception e) {
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread
					.currentThread().getStackTrace()[2]);
		} finally {
			E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread()
					.getStackTrace()[2]);
		}
	}


	/**
	 * Builds one DocumentPojo per configured CustomField with its label name, label id and
	 * required flag, then reorders them with required types first while keeping the original order
	 * inside each group. For example [A optional, B required, C optional, D required] becomes [B,
	 * D, A, C]. An empty source shows the no-documents layout instead of the list; any exception
	 * is printed and the views are left as they were.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			// This local shadows the LIST_OF_DOCUMENTS field, which this method never touches.
			List<CustomField> LIST_OF_DOCUMENTS = UmeedLevelSeparateHelper.customFieldUploadMedia;
			mListOfDocumentType = new ArrayList<DocumentPojo>();
			for (int j = 0; j < LIST_OF_DOCUMENTS.size(); j++) {
				DocumentPojo pojo = new DocumentPojo();
				pojo.setProfileIdentificationTypeName(LIST_OF_DOCUMENTS.get(j)
						.getLabelName());
				pojo.setProfileIdentificationTypeId(LIST_OF_DOCUMENTS.get(j)
						.getLabelId());
				pojo.setRequiredDoc(LIST_OF_DOCUMENTS.get(j).isRequired());
				mListOfDocumentType.add(pojo);
				Log.d("UploadDoc","Docs: "+pojo.toString());
				Log.d("UploadDoc","Docs: "+pojo.isRequiredDoc());
			}
			if (mListOfDocumentType.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			} else {
				List<DocumentPojo> mandotaryDoc = new ArrayList<DocumentPojo>();
				List<DocumentPojo> optionalDoc = new ArrayList<DocumentPojo>();
				for(DocumentPojo doc : mListOfDocumentType)
				{
					if(doc.isRequiredDoc())
					{
						mandotaryDoc.add(doc);
					}else {
						optionalDoc.add(doc);
					}
				}
				// Appending the optional group after the required group gives a stable partition,
				// which the adapter then shows in that order.
				mandotaryDoc.addAll(optionalDoc);
				mListOfDocumentType = mandotaryDoc;
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				DocumentsAdapter adapter = new DocumentsAdapter(context,
						mListOfDocumentType);
				listView.setAdapter(adapter);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Opens the picker for one type. proofType is the type name with spaces removed ("ID Proof"
	 * becomes "IDProof"), and DOCUMENT_TITLE_KEY carries the type id. That id is what the back
	 * handler and getListOfDocument later compare with each picked entry's identification id.
	 */
	public void openCommonUploadActivity(DocumentPojo pojo) {
		Intent i = new Intent(context, CommonUploadDocActivity.class);
		i.putExtra("proofType", pojo.getProfileIdentificationTypeName().replace(" ",""));
		i.putExtra("targetActivity",
						"com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
		i.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
				pojo.getProfileIdentificationTypeId());
		context.startActivity(i);
	}

	
	private void getAllUiElements() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		viewDocTv = (TextView) findViewById(R.id.viewdoctv);
		viewHeadDocTv = (TextView) findViewById(R.id.textView1);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
		listView = (ListView)findViewById(R.id.listView1);
		noDocsLinearLayout=(LinearLayout) findViewById(R.id.noDocsLayout);
		saveDocButton=(Button)findViewById(R.id.docSave);
		cancelDocButton=(Button)findViewById(R.id.docCancel);

		// Levels 7 and 8 only change heading texts; textView1 is the same view bound to
		// viewHeadDocTv.
		if (E2EHelper.LEVEL_INDICATOR == 7) {
			TextView tvReceiptDescription = (TextView) findViewById(R.id.textView1);
			tvReceiptDescription.setText("Upload Documents");
		}
		if (E2EHelper.LEVEL_INDICATOR == 8) {
			viewDocTv.setText("Upload Documents");
			viewHeadDocTv.setText("View Documents");
		}
	}

	private void setActionsToControlBar() {

		// Returning true on ACTION_DOWN keeps the gesture coming so that ACTION_UP arrives. The
		// logo dims to 0.6 while pressed and is restored on release, and the lender page opens in
		// a browser only when CommonHelper reports a connection.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.lender.example/financial/"));
						startActivity(intent);
					} else {
						CommonHelper
								.showCustomAlert(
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

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Required type ids come from the listed types, and uploaded ids from the static
				// picks list that CommonUploadDocActivity fills.
				List<String> mandatoryDocList = new ArrayList<String>();
				List<String> uploadedDocList = new ArrayList<String>();
				for(DocumentPojo doc : mListOfDocumentType)
				{
					Log.d(" ", "doc list:"+doc.toString());
					if(doc.isRequiredDoc()){
						Log.d(" ", "mandatoryDoc: "+doc.getProfileIdentificationTypeId());
						mandatoryDocList.add(doc.getProfileIdentificationTypeId());
					}


				}

				for(DocumentsType mdoc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE)
				{
					Log.d(" ", "doc IdentificationId:"+mdoc.getIdentificationId());
					uploadedDocList.add(mdoc.getIdentificationId());
				}

				Log.d(" ", "mandatoryDocList size:"+mandatoryDocList.size());
				Log.d(" ", "uploadedDocList size:"+uploadedDocList.size());

				// The flag ends true only if every required id is among the uploaded ids; the loop
				// stops at the first missing one. Example: required [5, 7] and uploaded [7] leaves
				// it false at 5, so the alert shows. With no required types the flag stays false,
				// and the size check below still lets navigation go ahead.
				boolean isMandatoryDocUploaded=false;
				for (int i=0;i<mandatoryDocList.size();i++){
					if(uploadedDocList.contains(mandatoryDocList.get(i))){
						isMandatoryDocUploaded=true;
					}else{
						isMandatoryDocUploaded=false;
						break;
					}
				}

				Log.d(" ", "isMandatoryDocUploaded:"+isMandatoryDocUploaded);
				if (!isMandatoryDocUploaded && mandatoryDocList.size()!=0) {
					CommonHelper
							.showCustomAlert(
									UploadDocumentsE2EActivity.this,
									getLayoutInflater(),
									TAG,
									"Please upload all required documents.");
				} else {
					// Reset before choosing the destination, so it is true afterwards only when
					// the level 1 branch finds a crop path.
					isAllFileUploaded = false;
					Intent obj;
					// Levels 1, 2 and 3 return to their add-lead screens; any other level goes to
					// HomeActivity with no toast.
					switch (E2EHelper.LEVEL_INDICATOR) {
					case 1:
						if (bundle != null
								&& bundle.containsKey(DOC_CROP_FILE_PATH)
								&& bundle.getString(DOC_CROP_FILE_PATH) != null
								&& !bundle.getString(DOC_CROP_FILE_PATH)
										.equals("")) {
							isAllFileUploaded=true;
							Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
						}
						obj = new Intent(UploadDocumentsE2EActivity.this,
								AddLeadLevelOneDynamicActivity.class);
						startActivity(obj);
						break;
					case 2:
						if (bundle != null
								&& bundle.containsKey(DOC_CROP_FILE_PATH)
								&& bundle.getString(DOC_CROP_FILE_PATH) != null
								&& !bundle.getString(DOC_CROP_FILE_PATH).equals(
										"")) {
							Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
						}
						obj = new Intent(UploadDocumentsE2EActivity.this,
								AddLeadLevelTwoDynamicPocActivity.class);
						startActivity(obj);
						break;
					case 3:
						if (bundle != null
								&& bundle.containsKey(DOC_CROP_FILE_PATH)
								&& bundle.getString(DOC_CROP_FILE_PATH) != null
								&& !bundle.getString(DOC_CROP_FILE_PATH).equals(
										"")) {
							Toast.makeText(getLayoutInflater().getContext(),
									"File is saved successfully",
									Toast.LENGTH_SHORT).show();
						}
						obj = new Intent(UploadDocumentsE2EActivity.this,
								AddLeadLevelThreeDynamicActivity.class);
						startActivity(obj);
						break;
					default:
						Intent intent = new Intent(UploadDocumentsE2EActivity.this,
								HomeActivity.class);
						startActivity(intent);
						break;
					}
				}
			}
		});

		// Builds the upload queue, drops entries without a file, and posts only the first one.
		// Each success in uploadImageAndDocument posts the next, so files go up strictly one at a
		// time. listDoc and the queue are reset first so records and entries from an earlier run
		// aren't resent.
		saveDocButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listDoc = new ArrayList<>();
				documentPojos.clear();
				// The queue has to be filled with the configured types first, because
				// getListOfDocument attaches files only to entries already in documentPojos.
				// deleteNullObjects then removes the entries that received no file.
				getListOfDocumentsFromPrefs_upload();
				getListOfDocument();
				deleteNullObjects();
				if (documentPojos == null || documentPojos.size() <= 0){
					Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG).show();
				}else {
					// The button is disabled before the first post so that another tap cannot
					// start a second chain. uploadImageAndDocument and onTaskCompleted re-enable
					// it when a step fails.
					for(DocumentPojo pojo : documentPojos){
						saveDocButton.setEnabled(false);
						ServerAPIWrapper.postPayerDocuments(context,pojo.getFile());
						break;
					}

				}
			}
		});


		// Unlike the home button's Yes path, this leaves UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE as
		// it is.
		cancelDocButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(context, "Document upload canceled", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(UploadDocumentsE2EActivity.this,
						HomeActivity.class);
				startActivity(intent);
			}
		});

		homeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("homeButton onClickListner",
						Thread.currentThread().getStackTrace()[2]);
				// Cleared only when the user confirms, so answering No keeps the picked
				// documents.
				createOk(HomeActivity.class);

				new AlertDialog.Builder(UploadDocumentsE2EActivity.this).setTitle(DIALOG_TITLE)
						.setMessage("Do you want to go to dashboard?")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
								Intent intent = new Intent(UploadDocumentsE2EActivity.this,
										HomeActivity.class);
								startActivity(intent);
							}
						}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// do nothing
					}
				}).setIcon(android.R.drawable.ic_dialog_alert).show();
			}
			private void createOk(Class<HomeActivity> homeActivityClass) {
			}

		});

		// Dimmed and disabled; its listener only logs.
		saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);
		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				E2EHelper.printInfoLog("SaveButton onclickListner", Thread
						.currentThread().getStackTrace()[2]);

			}
		});
		
		// Dimmed but still enabled; a tap only writes a log line.
		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.reset));
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("CancelButton onclickListner", Thread
						.currentThread().getStackTrace()[2]);

			}
		});

		// Dimmed with an empty handler, so taps do nothing.
		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		logOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsE2EActivity.this);
			}
		});
		E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End", Thread
				.currentThread().getStackTrace()[2]);
	}

	/**
	 * Deletes the stored lead document files and clears the static list.
	 * */
	private void clearDocuments(){
		// Buttons are reset first, then every file path in E2EHelper.LIST_OF_LEAD_DOCUMENTS is
		// deleted. File.delete returns false without throwing for a missing file. A null path
		// makes new File throw, which skips the remaining deletions and the clear below; the
		// exception is only logged.
		try {
			CommonUploadDocActivity.makeFalseAllDocBtn();
			List<UploadDocumentPojo> LIST_OF_DOCUMENT = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
			for (int i = 0; i < LIST_OF_DOCUMENT.size(); i++) {
				List<IdentificationDocType> listIdDocType = LIST_OF_DOCUMENT.get(i).getIdentificationDocTypes();
				for (IdentificationDocType doc : listIdDocType) {
					File file = new File(doc.getFilePath());
					file.delete();
				}
			}
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		}catch (Exception e){
			Log.e(TAG, e.toString());
		}
	}


	/**
	 * Iterator.remove is used so entries can be dropped during the walk without a
	 * ConcurrentModificationException. An entry is dropped when getListOfDocument attached no file
	 * to it.
	 */
	private void deleteNullObjects(){
		Iterator<DocumentPojo> it = documentPojos.iterator();
		while(it.hasNext()) {
			DocumentPojo myObject = it.next();
			if(myObject.getFile() == null)
				it.remove();
		}
	}


	/**
	 * Appends one entry per configured type, carrying name and id but no required flag, in the
	 * configured order rather than required-first. Because it appends, the save handler clears
	 * documentPojos before calling it, and files are uploaded in this order.
	 */
	private void getListOfDocumentsFromPrefs_upload() {
		try {
			List<CustomField> LIST_OF_DOCUMENTS = UmeedLevelSeparateHelper.customFieldUploadMedia;
			List<DocumentPojo> mListOfDocumentType = new ArrayList<DocumentPojo>();
			for (int j = 0; j < LIST_OF_DOCUMENTS.size(); j++) {
				DocumentPojo pojo = new DocumentPojo();
				pojo.setProfileIdentificationTypeName(LIST_OF_DOCUMENTS.get(j)
						.getLabelName());
				pojo.setProfileIdentificationTypeId(LIST_OF_DOCUMENTS.get(j)
						.getLabelId());
				documentPojos.add(pojo);
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * For each picked entry in LIST_OF_DOCUMENT_TYPE, it finds the queued entries with the same
	 * type id and attaches the entry's files. Each non-blank path replaces the file list with a
	 * one-element list, so paths ["", "/a.jpg", "/b.jpg"] leave only b.jpg. Blank paths are
	 * skipped after trimming. An exception stops the scan; the attachments made before it stay,
	 * and the error is logged.
	 */
	public void getListOfDocument() {
		try {
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType docMedia : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

					for (DocumentPojo doc : documentPojos) {
						System.out.println(docMedia.getIdentificationId()+" "+doc.getProfileIdentificationTypeName().replace(" ",""));
						if (docMedia.getIdentificationId().equals(doc.getProfileIdentificationTypeId())) {
							for (com.solvavel.e2e.uploadDoc.DocumentPojo docPath : docMedia.getListOfFiles()) {
								if(!docPath.getFilePath().trim().isEmpty()) {
									File file = new File(docPath.getFilePath());
									List<File> listFile = new ArrayList<File>();
									listFile.add(file);
									doc.setFile(listFile);
									System.out.println(doc);
								}
							}
						}
					}
				}
			}
		}catch (Exception e){
			Log.e(TAG, "error while fetching document", e);
		}
	}

	/**
	 * Adds five rows of up to two buttons, taking positions from LIST_OF_DOCUMENTS in order until
	 * count runs out. Rows after that are still added, but empty. Example: three documents give
	 * rows [0, 1], [2], [], [], []. More than ten documents yield only the first ten buttons.
	 */
	private void generateDynamicallyUploadDocButtons() {
		int count = LIST_OF_DOCUMENTS.size();
		for (int i = 0, pos = 0; i < 5; i++) {
			LinearLayout rowLinearLayout = new LinearLayout(context);
			LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			rowLayoutParams.gravity = Gravity.CENTER;
			rowLayoutParams.setMargins(marginValue, (marginValue / 2),
					marginValue, (marginValue / 2));
			rowLinearLayout.setLayoutParams(rowLayoutParams);
			rowLinearLayout.setGravity(Gravity.CENTER);

			if (count > 0) {
				Button button = getUploadDocButton(pos++);
				count--;
				rowLinearLayout.addView(button);
			}

			if (count > 0) {
				Button button = getUploadDocButton(pos++);
				count--;
				rowLinearLayout.addView(button);
			}

			parentLayout.addView(rowLinearLayout);
		}
	}

	private Button getUploadDocButton(final int position) {

		LinearLayout.LayoutParams btnProperty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

		// An even position is the left button of its row, so its right margin separates it from
		// its neighbour; an odd position gets no margins.
		if ((position % 2) == 0) {
			btnProperty.setMargins(0, 0, marginValue, 0);
		} else if ((position % 2) != 0) {
			btnProperty.setMargins(0, 0, 0, 0);
		}

		btnProperty.gravity = Gravity.CENTER;

		Button button = new Button(context);
		button.setGravity(Gravity.CENTER);

		final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(position);
		
		button.setLayoutParams(btnProperty);


		// Green is the default background. The four known types, matched ignoring case, get their
		// own drawable, and the type text is rewritten in canonical case ("id proof" becomes "ID
		// Proof"). That text is what the click handler sends as DOCUMENT_TITLE_KEY, where
		// openCommonUploadActivity sends the type id instead.
		button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.green_button));

		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.id_proof_button));
			uploadDocumentPojo.setIdentificationType("ID Proof");
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Residence Proof")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.resident_proof_button));
			uploadDocumentPojo.setIdentificationType("Residence Proof");
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bank_statment_button));
			uploadDocumentPojo.setIdentificationType("Bank Statement");
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")) {
			button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.income_proof_button));
			uploadDocumentPojo.setIdentificationType("Income Proof");
		}

		button.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					Intent intent = new Intent(getApplicationContext(),
							CommonUploadDocActivity.class);
					intent.putExtra("targetActivity",
									"com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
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

	// User Click Logout Button.
	public void logOut(View view) {
		CommonHelper.logout(this);
	}

	/**
	 * Opens the map screen with a newly built GeoLocationLeadPojo; any exception is swallowed.
	 */
	public void openLocationActivity(DocumentPojo pojo){
		try {
			Intent intent = new Intent(UploadDocumentsE2EActivity.this, ViewGeoLocationMapActivity.class);
			intent.putExtra("geoLocationValue", new GeoLocationLeadPojo());
			startActivity(intent);
		}catch (Exception e){

		}
	}

	/**
	 * Empty, so the hardware back key does nothing; leaving the screen goes through the on-screen
	 * back, home, cancel or logout controls.
	 */
	@Override
	public void onBackPressed() {
		
	}

	/**
	 * Routes each reply by request name: UPLOAD_DOCUMENT is compared case-sensitively, and the
	 * other two names ignoring case. Replies arrive in the order UPLOAD_DOCUMENT for each file,
	 * POST_UPLOAD_DOC once, then UPDATE_LEAD_STATUS.
	 */
	@Override
	public void onTaskCompleted(String request, String response, int statusCode) {
		if (request.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			uploadImageAndDocument(response, statusCode);
		} else if (request.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
			// Any code other than 200 or 201, including 0, re-enables save before the reply is
			// handled, so the user can retry.
			if (statusCode != 200 && statusCode != 201) {
				saveDocButton.setEnabled(true);
			}
			postUploadDocs(request, response, statusCode);
		} else if (request.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
			// Runs last in the chain: it sends the location, reports success, opens HomeActivity,
			// and then deletes the stored lead documents.
			ServerAPIWrapper.sendGeoLocationToServer(UploadDocumentsE2EActivity.this,createGeoLocationJson());
			Toast.makeText(getLayoutInflater().getContext(), "File(s) uploaded successfully", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(UploadDocumentsE2EActivity.this,
					HomeActivity.class);
			startActivity(intent);
			try {
				clearDocuments();
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}

	/**
	 * Latitude and longitude are read from static fields of AddLeadLevelThreeDynamicActivity; the
	 * other three fields are sent as empty strings. On a JSONException, the fields added before
	 * the failure are still returned.
	 */
	private String createGeoLocationJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("Latitude",AddLeadLevelThreeDynamicActivity.getLatitude);
			jsonObject.accumulate("Longitude",AddLeadLevelThreeDynamicActivity.getLongitude);
			jsonObject.accumulate("locationName","");
			jsonObject.accumulate("createdBy","");
			jsonObject.accumulate("createdDate","");
		} catch (JSONException e) {
			Log.e(TAG, "Error in createJsonObject");
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Code 0 shows the connection alert. 200 or 201 posts the lead status "AppliedLoggedIn" with
	 * today's date and the static lead id, whose reply returns as UPDATE_LEAD_STATUS. 400 lists
	 * the validation messages, and 404 shows the not-found alert. Any other code shows nothing
	 * here.
	 */
	private void postUploadDocs(String request, String response, int statusCode){

		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ "Couldn't establish internet connection.");
		} else if (statusCode == 200
				|| statusCode == 201) {
			ServerAPIWrapper.updateLeadStatus(UploadDocumentsE2EActivity.this,
					AppUtils.createJsonForUpdateLeadStatus(
							"AppliedLoggedIn", "",
							"", DateHelper.currentDate(), "",
					AddLeadLevelOneDynamicActivity.leadIDStatic));

		} else if (statusCode == 400) {
			try {
				String message = "One/more mandatory fields has an error\n";
				TreeMap<String, String> treeMap = new TreeMap<>();
				try {
					JSONObject jsonObjMessage = new JSONObject(
							response);
					message = jsonObjMessage.getString("message");
					JSONObject jsonObjMsgState = jsonObjMessage
							.getJSONObject("modelState");
					// Each modelState key is expected to map to an array whose first element is
					// the message. Keys whose value is not in that form are skipped by the inner
					// catch.
					Iterator i = jsonObjMsgState.keys();
					String key = "";
					String value = "";
					while (i.hasNext()) {
						try {
							key = i.next().toString();
							value = jsonObjMsgState.getJSONArray(key).get(0)
									.toString();
							treeMap.put(key, value);
						} catch (JSONException e) {
							continue;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				message = "One/more mandatory fields has an error\n";
				// The TreeMap yields messages sorted by key. For example, {"b":["x"],"a":["y"]}
				// appends "\n* y" and then "\n* x".
				for (String key : treeMap.keySet()) {
					message += "\n* " + treeMap.get(key);
				}
				for (int i = 0; i < 2; i++) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "" + message);
				}
			} catch (Exception e) {
			}

		} else if (statusCode == 404) {
			try {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"\n" + statusCode
								+ "File/URL not found. Contact Administrator. ");

			} catch (Exception e) {
				Log.e(TAG, "Error while convert JSON to Object", e);
			}
		}

	}

	/**
	 * Worked chain for a queue [A, B]: A's success reply records A in listDoc, removes A and posts
	 * B. B's success reply records B and empties the queue, and listDoc then holds 2 records, so
	 * the batch is posted. If a success reply lacks fileName or path, the head is still removed
	 * but no record is added, save is re-enabled and no further post starts. If the queue is then
	 * empty and earlier records exist, the batch still goes out with those.
	 */
	private void uploadImageAndDocument(String response, int statusCode) {

		if (statusCode == 0) {
			saveDocButton.setEnabled(true);

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ "Couldn't establish internet connection.");

		} else if (statusCode == 200
				|| statusCode == 201) {
			if(documentPojos != null && documentPojos.size() > 0) {
				ContractPaymentDoc contractPaymentDoc = null;
				try {
					JSONObject jsonObject = new JSONObject(response);
					contractPaymentDoc = new ContractPaymentDoc();
					contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
					contractPaymentDoc.setPath(jsonObject.getString("path"));

				} catch (Exception e) {
					Log.e(TAG, "Error while converting json contract doc object to java object");
					contractPaymentDoc = null;
				}

				try {
					DocumentPojo docToBeUploaded = documentPojos.get(0);
					// remove the completed object from list.
					documentPojos.remove(0);

					if (contractPaymentDoc!= null) {
						setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), docToBeUploaded.getProfileIdentificationTypeId(), 1);

						for (DocumentPojo pojo : documentPojos) {
							ServerAPIWrapper.postPayerDocuments(context,
									pojo.getFile());
							break;
						}

					} else {
						saveDocButton.setEnabled(true);
					}
				} catch (Exception e) {
					saveDocButton.setEnabled(true);
					Log.e(TAG, "error while creating json object for id doc", e);
				}

				// call once all docs are uploaded.
				if (documentPojos.isEmpty() && listDoc!=null && listDoc.size()>0) {

					for(ProfileIdentifications identifications : listDoc)
					{
						identifications.setTflexId(AddLeadLevelOneDynamicActivity.leadIDStatic);
					}
					ProfileIdentificationCreate obj = new ProfileIdentificationCreate();
					obj.setProfileIdentifications(listDoc);
					obj.setLeadId(AddLeadLevelOneDynamicActivity.leadIDStatic);
					obj.setDocumentStatus("completed");
					// Gson serializes the batch, and its reply returns through onTaskCompleted as
					// POST_UPLOAD_DOC.
					String json = new Gson().toJson(obj);
					ServerAPIWrapper.postUploadDocs(UploadDocumentsE2EActivity.this, json);
				}
			}

		} else {
			saveDocButton.setEnabled(true);

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		}

	}

	/**
	 * Adds one server-confirmed file to listDoc. The same type id fills both the document type and
	 * the identification type, and the deferral, waiver and delete flags are the string "false".
	 * listDoc must already exist, and the save handler creates it before the first post.
	 */
	public void setDataForUploadDoucment(String imgFileName, String imgFilePath,
										 String identificationTypeId, int i) {
		ProfileIdentifications obj = new ProfileIdentifications();
		obj.setDeferredTillDate("");
		obj.setIsDeferred("false");
		obj.setIsWavedOff("false");
		obj.setIdentificationDocTypeId(identificationTypeId);
		obj.setIdentificationTypeId(identificationTypeId);

		obj.setId("");
		obj.setFileName(imgFileName);
		obj.setPath(imgFilePath);
		obj.setIsDelete("false");

		obj.setTflexId("");
		listDoc.add(obj);
	}

}
