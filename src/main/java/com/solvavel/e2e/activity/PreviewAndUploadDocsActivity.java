/*
 * Lists the documents stored for a lead, uploads their attached files one at a time after the user
 * confirms, and then submits the server's file records for the lead. onCreate reads the lead
 * summary and the document list from SharedPreferences and either loads a cached preview-doc reply
 * or requests one. Saving matches each DocumentPojo to a file from UploadDoc_Helper's static type
 * list, drops entries without a file and posts the first file. Each successful UPLOAD_DOCUMENT
 * reply records the returned file, posts the next file, and once the queue is empty sends the lead
 * ids with all recorded files. Server replies come back through onTaskCompleted, which picks a
 * branch by request tag; on a successful submit or summary fetch it clears several preference
 * files and static document lists.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces, so server replies and file downloads reach this activity.
 * Upload state lives across those asynchronous callbacks in the fields documentPojos, listDoc and
 * jsonObject.
 */
public class PreviewAndUploadDocsActivity extends Activity implements
		OnTaskCompleted,OnFileRequestCompleted {
	public static final String DOC_CROP_FILE_PATH = "filePath";
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button backButton;
	private Button saveButton;
	private Button dashBoardButton, resetButton, forwardButton;
	private Intent intent;

	private JSONArray jsonArray;
	private PreviewDocMain previewDoc;
	private Button leadSummaryBtn, levelOneButton, levelTwoButton, levelThreeButton,
			previewDocumentsButton,submitDocsButton,uploadDocsButton;
	public static final String LEVELTAG = "LEVEL";
	private LinearLayout parentLayout;
	private ListView listView;
	private MyLeadSummary leadPojo;

	/**
	 * Request body for the final submission, filled with accumulate in uploadImageAndDocument.
	 * uploadLeadStatusResponse replaces it with an empty object after a failed status update.
	 * accumulate on a key that is already present turns the value into an array, e.g. adding Id 42
	 * twice gives [42,42].
	 */
	private JSONObject jsonObject = new JSONObject();
	private Context context;
	private LinearLayout noDocsLinearLayout;
	private String TAG = "PreviewAndUploadDocsActivity";
	private final String DIALOG_TITLE = "Confirmation";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylead_all_levels);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		context = this;
		// Views must exist before getListOfDocumentsFromPrefs toggles listView and
		// noDocsLinearLayout, and the lead must be loaded before the listeners and the preview
		// request use leadPojo.
		initializeviews();
		getDataFromSharedPref();
		setActionsToViews();
		SharedPreferences sharedPreferences = null;
		try {
			sharedPreferences = getSharedPreferences("DocsCheck",
					Context.MODE_PRIVATE);
			// Cached preview-doc reply. An empty value means nothing is cached yet, so a request
			// is sent; the GET_PREVIEW_DOC branch of onTaskCompleted stores the reply under this
			// key.
			String DocData = sharedPreferences.getString("previewDoc", "");
			if (DocData.isEmpty()) {
				// If no lead summary could be read, leadPojo is null and this throws. The catch
				// below logs it, and the screen continues without preview data.
				ServerAPIWrapper.getPreviewDoc(context, leadPojo.getId());
			} else {
				Gson gson = new Gson();
				previewDoc = gson.fromJson(DocData, PreviewDocMain.class);
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		getListOfDocumentsFromPrefs();
	}

	/**
	 * Serves both as the list shown on screen and as the upload queue. It is filled from
	 * preferences, given files by getListOfDocument, cleared of entries without a file, then
	 * consumed from the front as each upload succeeds.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();

	private void getListOfDocumentsFromPrefs() {
		try {
			SharedPreferences listDocumentSharePrefs = this
					.getSharedPreferences("ListOfDocuments",
							Context.MODE_PRIVATE);
			Gson gson = new Gson();
			String getListDocStr = listDocumentSharePrefs.getString(
					"listOfDocuments", "");

			System.out.println("getListOfDocumentsFromPrefs" + getListDocStr);
			List<DocumentPojo> mylist = new ArrayList<DocumentPojo>();
			// An empty or missing stored string makes the JSONArray constructor throw. The catch
			// then skips both visibility branches, so listView keeps the VISIBLE state set in
			// initializeviews.
			JSONArray array = new JSONArray(getListDocStr);
			for (int i = 0; i < array.length(); i++) {
				mylist.add(gson.fromJson(array.get(i).toString(),
						DocumentPojo.class));
			}
			// Appends rather than replaces. The queue therefore holds the same DocumentPojo
			// objects that the adapter displays.
			documentPojos.addAll(mylist);

			if (mylist.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);

				listView.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);

				listView.setVisibility(View.VISIBLE);

				DocumentsAdapter documentsAdapter = new DocumentsAdapter(
						context, mylist);
				listView.setAdapter(documentsAdapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void getDataFromSharedPref() {
		Gson gson = new Gson();
		SharedPreferences sharedPreferences = getSharedPreferences(
				"myleadsummary", Context.MODE_PRIVATE);
		String MyLeadSummary = sharedPreferences.getString(
				"myleadsummarydata", "");
		try {
			// Gson returns null for an empty string, so the getId call below throws when no
			// summary is stored. leadPojo then stays null, and the catch only logs the error.
			leadPojo = gson.fromJson(MyLeadSummary, MyLeadSummary.class);
			SharedPreferences.Editor e = sharedPreferences.edit();
			// Copies the lead id into the same preference file under "leadid", next to the full
			// summary JSON.
			e.putString("leadid", leadPojo.getId());
			e.commit();
			System.out.println(leadPojo);

		} catch (Exception e) {
			Log.e(TAG, "Error while convert JSON to Object", e);
		}

	}

	private void setActionsToViews() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true on ACTION_DOWN is what lets this listener receive the matching
				// ACTION_UP. The logo is dimmed to 0.6 while pressed and restored when released.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(((float) 0.6));
					return true;
				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha((float) 1.0);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank.example/financial/"));
						startActivity(i);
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

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
		leadSummaryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requests the lead summary for the current lead. The GET_VIEW_MYLEAD branch of
				// onTaskCompleted handles such a reply by replacing the stored summary and opening
				// MyleadsSummaryActivity.
				ServerAPIWrapper.getMyLeadSummary(PreviewAndUploadDocsActivity.this, leadPojo.getId());
			}
		});

		levelOneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the LevelData, L1, L2 and L3 preference files before switching level
				// screens. The lead summary and the "Files" preferences are kept.
				clearPrefrences();
				Intent intent = new Intent(context,
						MyLeadLevelOneActivity.class);
				startActivity(intent);
			}
		});

		levelTwoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent intent = new Intent(context,
						MyLeadLevelTwoActivity.class);
				startActivity(intent);
			}
		});

		submitDocsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike the level buttons, this opens the update-action screen without clearing
				// any stored level data.
				Intent i = new Intent(context,MyLeadUpdateActionActivity.class);
				startActivity(i);
			}
		});

		

		levelThreeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent intent = new Intent(context,
						MyQueueLevel3Activity.class);
				startActivity(intent);
			}
		});


		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PreviewAndUploadDocsActivity.this)
				.setTitle(DIALOG_TITLE)
				.setMessage("Are you sure you want to submit the document(s) ?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int whichButton) {

								// Upload starts only after the user confirms. The negative button
								// only closes the dialog.
								checkAndUploadFiles();


							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Do nothing.

							}
						}).setIcon(android.R.drawable.ic_dialog_alert)
				.show();
			}
		});
		
		// initializeviews sets this button to GONE, and nothing in this class makes it visible
		// again. Its handler sets the static LEVEL_INDICATOR to 8 and passes 7 as the LEVEL extra.
		uploadDocsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						UploadDocumentsE2EActivity.class);
				E2EHelper.LEVEL_INDICATOR = 8;
				intent.putExtra(LEVELTAG, 7);
				startActivity(intent);
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(((float) 0.6));
					return true;
				// Uses the same press-dimming pattern as the logo. Release asks for confirmation
				// before leaving for HomeActivity; only a "Yes" button is added here.
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					AlertDialog.Builder builder = E2EHelper
							.defaultDialog(
									context,
									"Are you sure you want to go to dashboard ?");
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									goToActivity(context, HomeActivity.class);
								}
							});
					AlertDialog dialog = builder.create();
					// The transparent background and the no-title feature are applied after
					// create() but before show().
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.show();
					return true;
				}
				return false;
			}

		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(PreviewAndUploadDocsActivity.this);
			}
		});

	}

	private void goToActivity(Context context, Class<?> className) {
		// Also overwrites the intent field with the last intent started here.
		intent = new Intent(context, className);
		startActivity(intent);
	}
	

	/**
	 * Records for the files the server accepted, built one per successful upload.
	 * checkAndUploadFiles recreates it on every save, so it is null until the first save.
	 */
	private ArrayList<ProfileIdentifications> listDoc;

	/**
	 * Starts the sequential upload chain. For example, with documents A (with a file), B (no file)
	 * and C (with a file), B is removed, A's file is posted now, and C is posted by
	 * uploadImageAndDocument after A's reply succeeds.
	 */
	private void checkAndUploadFiles() {
		listDoc = new ArrayList<ProfileIdentifications>();
		getListOfDocument();
		deleteNullObjects();
		System.out.println("checkAndUploadFiles" + documentPojos);
		if (documentPojos != null && documentPojos.size() > 0) {
			Iterator<DocumentPojo> it = documentPojos.iterator();
			 // An if rather than a loop, so only the head of the queue is posted here. The
			 // remaining files are sent one per reply.
			 if(it.hasNext()) {
				
				ServerAPIWrapper.postPayerDocuments(this, it.next().getFile());
			}
		} else {
			Toast.makeText(
					context,
					E2EConstants.NO_DOCS_AVAILABLE,
					Toast.LENGTH_LONG).show();
		}
	}

	private void deleteNullObjects() {
		// Removal goes through the iterator so the list can be changed during the walk without a
		// ConcurrentModificationException.
		Iterator i = documentPojos.iterator();
		while (i.hasNext()) {
			DocumentPojo s = (DocumentPojo) i.next(); 
			if(s.getFile()==null){
				System.out.println("iterator.remove();"+s);
				i.remove();
			}
		}
	}

	/**
	 * Posts whatever jsonObject holds as the final document submission. If no file records were
	 * built, that may be an empty object.
	 */
	protected void callToServerForOtp() {

		ServerAPIWrapper.uploadingDocuments(context, jsonObject.toString());

	}

	/**
	 * Attaches a file to each queued document from the static type list in UploadDoc_Helper. A
	 * type's identification id is matched against the document's type name. Documents without a
	 * match keep their current file, which may be null and is then dropped by deleteNullObjects.
	 */
	public void getListOfDocument() {
		try {
			System.out.println("getListOfDocument Start"+ documentPojos);
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType ld : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

					for (DocumentPojo documentPojo : documentPojos) {
						
						System.out.println(ld.getIdentificationId()+" "+documentPojo.getProfileIdentificationTypeName());
						if (ld.getIdentificationId().equals(
								documentPojo.getProfileIdentificationTypeName())) {
							for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo2 : ld
									.getListOfFiles()) {
							
								// A null path throws here. The outer catch then ends all matching,
								// so documents later in the loops get no file.
								if (!documentPojo2.getFilePath().trim()
										.isEmpty()) {
									File file = new File(documentPojo2
											.getFilePath());
									List<File> list=new ArrayList<File>();
									list.add(file);
									// Each non-blank path replaces the document's file list with a
									// one-element list, so only the last one counts. For example,
									// paths "a.jpg", " " and "b.pdf" leave the list as [b.pdf].
									documentPojo.setFile(list);
									
								
								}
							}

						}
					}
				}
			}
			System.out.println("getListOfDocument End"+ documentPojos);
		} catch (Exception e) {
			Log.e(TAG, "error while fetching document", e);

		}

	}

	/**
	 * Hides the level indicator tab, the preview button and the upload button. It also dims the
	 * forward and reset buttons to 0.6; this class sets no listeners on those two.
	 */
	private void initializeviews() {
		LinearLayout levelIndicaterTab = (LinearLayout) findViewById(R.id.levelIndicaterTab);
		levelIndicaterTab.setVisibility(View.GONE);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setVisibility(View.VISIBLE);
		leadSummaryBtn = (Button) findViewById(R.id.leadSummaryBtn);
		levelOneButton = (Button) findViewById(R.id.level1Btn);
		levelTwoButton = (Button) findViewById(R.id.level2Btn);
		levelThreeButton = (Button) findViewById(R.id.level3Btn);
		previewDocumentsButton = (Button) findViewById(R.id.previewDocumentsBtn);
		previewDocumentsButton.setVisibility(View.GONE);
		parentLayout = (LinearLayout) findViewById(R.id.levelLayout);
		submitDocsButton=(Button)findViewById(R.id.updateActionBtn);
		uploadDocsButton=(Button)findViewById(R.id.uploadDocsBtn);
		uploadDocsButton.setVisibility(View.GONE);
		forwardButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);
		
		noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);

	}

	

	@Override
	public void onTaskCompleted(String requestTag, String responseBody,
			int statusCode) {
		// A 401 shows the session dialog but does not return. The tag branch below still runs, so
		// an UPLOADDOCS reply with 401 also shows "401 Unknown Error".
		if (statusCode == 401) {
			CommonHelper.sessionTimeoutDialog(this);
		}
		// Branches are tested in order and the first match wins. The upload tag must match exactly
		// and the lead-status tag ignoring case, while the remaining tags match by substring.
		if (requestTag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			uploadImageAndDocument(responseBody, statusCode);

		}
		else if (requestTag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
			uploadLeadStatusResponse(requestTag, responseBody, statusCode);

		}else if (requestTag.contains(E2EConstants.GET_PREVIEW_DOC)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG,
						statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				
				Gson gson = new Gson();
				SharedPreferences sharedPreferences = getSharedPreferences(
						"DocsCheck", Context.MODE_PRIVATE);
				SharedPreferences.Editor e = sharedPreferences.edit();
				// Parsing and then re-serializing with Gson stores only the fields PreviewDocMain
				// declares. Any other keys in the reply are dropped from the cache.
				previewDoc = gson.fromJson(responseBody, PreviewDocMain.class);
				e.putString("previewDoc", gson.toJson(previewDoc));
				e.commit();
				
			}
			
			else {
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}else if (requestTag.contains(E2EConstants.UPLOADDOCS)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG,
						statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				  // A successful submit resets the static document lists and clears the Files,
				  // LevelData, L1, L2, L3 and myleadsummary preference files. The reply is then
				  // stored as the new lead summary.
				  clearDocuments();
				  SharedPreferences filesPrefs = this.getSharedPreferences("Files", Context.MODE_PRIVATE);
					Editor filesEditor = filesPrefs.edit();
					filesEditor.clear();
					filesEditor.commit();
					System.out.println("Afer clearing data " + filesPrefs.getAll());
					
					SharedPreferences levelDataPrefs =this.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
					Editor levelDataEditor = levelDataPrefs.edit();
					levelDataEditor.clear();
					levelDataEditor.commit();
					System.out.println("Afer clearing data " + levelDataPrefs.getAll());
					
					SharedPreferences l1Prefs = this.getSharedPreferences("L1", Context.MODE_PRIVATE);
					Editor l1Editor = l1Prefs.edit();
					l1Editor.clear();
					l1Editor.commit();
					System.out.println("Afer clearing data " + l1Prefs.getAll());
					
					SharedPreferences l2Prefs = this.getSharedPreferences("L2", Context.MODE_PRIVATE);
					Editor l2Editor = l2Prefs.edit();
					l2Editor.clear();
					l2Editor.commit();
					System.out.println("Afer clearing data " + l2Prefs.getAll());
					
					SharedPreferences l3Prefs = this.getSharedPreferences("L3", Context.MODE_PRIVATE);
					Editor l3Editor = l3Prefs.edit();
					l3Editor.clear();
					l3Editor.commit();
					System.out.println("Afer clearing data " + l3Prefs.getAll());
					
					SharedPreferences myleadsummaryPrefs =this.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
					Editor myleadsummaryEditor = myleadsummaryPrefs.edit();
					myleadsummaryEditor.clear();
					myleadsummaryEditor.commit();
					System.out.println("Afer clearing data " + myleadsummaryPrefs.getString("myleadsummarydata", ""));
					
					// The editor is reused after commit. The new summary and the existing lead id
					// are written back into the freshly cleared file, and this needs leadPojo to
					// be set.
					myleadsummaryEditor.putString("myleadsummarydata", responseBody);
					myleadsummaryEditor.putString("leadid", leadPojo.getId());
					myleadsummaryEditor.commit();
					
			    Toast.makeText(context,"Documents uploaded successfully..!",Toast.LENGTH_LONG).show();
			    Intent intent = new Intent(this, MyLeadListActivity.class);
				// Tells MyLeadListActivity that it was opened after an upload.
				intent.putExtra("IsFromUploadDocs", true);
				startActivity(intent); 
			}
			
			else{
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}
		else if (requestTag.contains(E2EConstants.GET_VIEW_MYLEAD)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG,
						statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
			  try{
				// Exceptions from resetting the upload-screen buttons are swallowed, so the
				// preference clearing below always runs on success.
				CommonUploadDocActivity.makeFalseAllDocBtn();
            }
catch(Exception e){
				
			}
			  SharedPreferences filesPrefs = this.getSharedPreferences("Files", Context.MODE_PRIVATE);
				Editor filesEditor = filesPrefs.edit();
				filesEditor.clear();
				filesEditor.commit();
				System.out.println("Afer clearing data " + filesPrefs.getAll());
				
				SharedPreferences levelDataPrefs =this.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
				Editor levelDataEditor = levelDataPrefs.edit();
				levelDataEditor.clear();
				levelDataEditor.commit();
				System.out.println("Afer clearing data " + levelDataPrefs.getAll());
				
				SharedPreferences l1Prefs = this.getSharedPreferences("L1", Context.MODE_PRIVATE);
				Editor l1Editor = l1Prefs.edit();
				l1Editor.clear();
				l1Editor.commit();
				System.out.println("Afer clearing data " + l1Prefs.getAll());
				
				SharedPreferences l2Prefs = this.getSharedPreferences("L2", Context.MODE_PRIVATE);
				Editor l2Editor = l2Prefs.edit();
				l2Editor.clear();
				l2Editor.commit();
				System.out.println("Afer clearing data " + l2Prefs.getAll());
				
				SharedPreferences l3Prefs = this.getSharedPreferences("L3", Context.MODE_PRIVATE);
				Editor l3Editor = l3Prefs.edit();
				l3Editor.clear();
				l3Editor.commit();
				System.out.println("Afer clearing data " + l3Prefs.getAll());
				
				SharedPreferences myleadsummaryPrefs =this.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
				Editor myleadsummaryEditor = myleadsummaryPrefs.edit();
				myleadsummaryEditor.clear();
				myleadsummaryEditor.commit();
				System.out.println("Afer clearing data " + myleadsummaryPrefs.getString("myleadsummarydata", ""));
				
				myleadsummaryEditor.putString("myleadsummarydata", responseBody);
				myleadsummaryEditor.putString("leadid", leadPojo.getId());
				myleadsummaryEditor.commit();
				// Unlike the upload branch, the static document lists are not cleared here before
				// the summary screen opens.
				startActivity(new Intent(this, MyleadsSummaryActivity.class));
				
			} else {
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}
	}

	/**
	 * Handles one file-upload reply. For example, with queue [A, B]: A's reply removes A, adds A's
	 * record to listDoc and posts B. B's reply removes B, adds B's record and finds the queue
	 * empty, so Id, ProductId, SubProductId and a two-entry ProfileIdentifications array are
	 * accumulated and sent.
	 */
	private void uploadImageAndDocument(String responseBody, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert( getApplicationContext(),
					getLayoutInflater(), TAG,
					statusCode + "Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {

			ContractPaymentDoc contractPaymentDoc = null;
			try {
				// The reply is one object {name, size, path}, read as a one-entry array. A missing
				// key throws and is logged here.
				JSONArray array = new JSONArray().put(new JSONObject(
						responseBody));
				for (int j = 0; j < array.length(); j++) {
					contractPaymentDoc = new ContractPaymentDoc();
					JSONObject jsonObject = array.getJSONObject(j);
					contractPaymentDoc.setFileName(jsonObject
							.getString("name"));
					contractPaymentDoc.setFileSize(jsonObject
							.getInt("size"));
					contractPaymentDoc.setPath(jsonObject
							.getString("path"));

				}
			} catch (Exception e) {
				Log.e(TAG,
						"Error while converting json contract doc object to java object");
				contractPaymentDoc = null;
			}

            // UPDATE LEAD STATUS TO REFERRED
           callUpdateLeadStatusApi();

			DocumentPojo documentpojo;
			try {
				// The head is removed even when the reply could not be parsed. On an empty queue
				// get(0) throws, and the catch skips to the empty-queue check.
				documentpojo = documentPojos.get(0);
				documentPojos.remove(0);

				// Only a parsed reply produces a record, so a bad reply means that file is missing
				// from the final submission while the chain continues.
				if (contractPaymentDoc != null) {
				          
					setDataForUploadDoucment(
							contractPaymentDoc.getFileName(),
							contractPaymentDoc.getPath(),
							documentpojo.getProfileIdentificationTypeId(), 1);
				}
				 Iterator<DocumentPojo> it =documentPojos.iterator();
				 if(it.hasNext()){
						
					// Posts the next queued file. The chain ends when this reply arrives and the
					// queue has become empty.
					ServerAPIWrapper.postPayerDocuments(this, it.next().getFile());
				}

			} catch (Exception e) {
				Log.e(TAG, "error while creating json object for id doc", e);

			}
			// The final request is sent even when listDoc is empty. In that case jsonObject is
			// sent as it stands.
			if (documentPojos.isEmpty()) {
				if (listDoc != null && listDoc.size() > 0) {
					try {
						convertToJsonForUploadDocument();
						jsonObject.accumulate("Id", leadPojo.getId());
						jsonObject.accumulate("ProductId",leadPojo.getProductId());
						jsonObject.accumulate("SubProductId", leadPojo.getSubProductId());
						jsonObject.accumulate("ProfileIdentifications", jsonArray);
					} catch (JSONException e) {
						Log.e(TAG, "error while creating json", e);
					}
				}
				callToServerForOtp();
			}
		} else {
			CommonHelper.showCustomAlert( getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		}
	}

	private void convertToJsonForUploadDocument() throws JSONException {
		// Gson serializes listDoc and the result is re-parsed into an org.json array. The key
		// names therefore follow the Gson names of ProfileIdentifications' fields.
		jsonArray = new JSONArray(new Gson().toJson(listDoc));
	}

	

	/**
	 * Adds an uploaded file as a profile identification entry to listDoc.
	 *
	 * @param fileName
	 * @param filePath
	 * @param identificationTypeId
	 * @param identificationDocTypeId
	 */
	public void setDataForUploadDoucment(String fileName, String filePath,
			String identificationTypeId, int identificationDocTypeId) {
		profileIdentificationDocs profileIdentificationDocPojo = new profileIdentificationDocs();
		profileIdentificationDocPojo.setFileName(fileName);
		profileIdentificationDocPojo.setPath(filePath);
		profileIdentificationDocPojo.setTrackingState(1);
		profileIdentificationDocPojo.setId("");
		ArrayList<profileIdentificationDocs> list = new ArrayList<profileIdentificationDocs>();
		list.add(profileIdentificationDocPojo);

		ProfileIdentifications profileIdentifications = new ProfileIdentifications();
		// The int becomes a string, e.g. 1 gives "1".
		profileIdentifications.setIdentificationDocTypeId(""
				+ identificationDocTypeId);
		profileIdentifications.setIdentificationTypeId(identificationTypeId);
		profileIdentifications.setFileName(fileName);
		profileIdentifications.setPath(filePath);
		profileIdentifications.setId("");
		// listDoc is created by checkAndUploadFiles, so this throws if called before any save.
		listDoc.add(profileIdentifications);
	}

	@Override
	public void onFileRequestCompleted(String requestTag, Bitmap bitMap, int statusCode) {
		// Only GET_FILE replies are handled. A successful reply with a null bitmap is logged and
		// shows nothing.
		if (requestTag.contains(E2EConstants.GET_FILE)) {
			Log.e("*****",
					"****************************Bit Map status code..*****************");
			if (statusCode == 0) {
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG,
						statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				if (bitMap != null) {

					Log.e("*****",
							"****************************Not Empty bitmap*****************");
					previewDocumentDialog(bitMap);
					
				} else {
					Log.e("*****",
							"****************************Empty bitmap*****************");
				}
			} else {
				CommonHelper.showCustomAlert( getApplicationContext(),
						getLayoutInflater(), TAG,
						statusCode
								+ "Failed to fetch id proof document from server.");
			}

		}
	}
	@Override
	public void onFileRequestCompleted(String requestTag, File file, int statusCode) {
		if (file != null) {
		    // Construct an intent for opening the file
		    Uri pdfUri = Uri.fromFile(file);
		    Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
		    pdfOpenintent.setDataAndType(pdfUri, "application/pdf");
		     
		    try
		    {
		        startActivity(pdfOpenintent);
		    }
		    catch (Exception e)
		    {
		         // If no installed app can handle the PDF intent, startActivity throws, and a
		         // toast is shown instead.
		         Toast.makeText(getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
		    }
		}
	}
	

	

	/**
	 * Clears static lists that other screens share, so their document state is reset as well.
	 */
	private void clearDocuments() {
		try {
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}

		System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());
		
	}

	
	/**
	 * Suppresses the API-level lint warning for View.setBackground, which needs API 16.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitMap) {
		final Dialog previewdocumentdialog = new Dialog(
                this);
		previewdocumentdialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// Must be called before setContentView; requesting a window feature after the content is
		// set throws.
		previewdocumentdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog do not close it, leaving the close button or the back key to
		// do so.
		previewdocumentdialog.setCanceledOnTouchOutside(false);
		previewdocumentdialog.setContentView(R.layout.documentviewpopup);
		ImageView previewDocumentpopupImageView = (ImageView) previewdocumentdialog.findViewById(R.id.documentImageView);
		Drawable d = new BitmapDrawable(getResources(), bitMap);
		previewDocumentpopupImageView.setBackground(d);
		previewdocumentdialog.show();

		Button closeButton = (Button) previewdocumentdialog.findViewById(R.id.closebutton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Dismiss Dialog
				previewdocumentdialog.dismiss();

			}
		});
	}

	

	/**
	 * Clears only the level preference files. Files and myleadsummary are left as they are, so the
	 * selected lead survives level navigation.
	 */
	protected void clearPrefrences(){
		SharedPreferences levelDataPrefs =getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		levelDataPrefs.edit().clear().commit();
		SharedPreferences l1Prefs =getSharedPreferences("L1", Context.MODE_PRIVATE);
		l1Prefs.edit().clear().commit();
		SharedPreferences l2Prefs =getSharedPreferences("L2", Context.MODE_PRIVATE);
		l2Prefs.edit().clear().commit();
		SharedPreferences l3Prefs =getSharedPreferences("L3", Context.MODE_PRIVATE);
		l3Prefs.edit().clear().commit();
	}


	public void openCommonUploadActivity(DocumentPojo documentpojo) {
		Intent intent = new Intent(getApplicationContext(),
				CommonUploadDocActivity.class);
		intent.putExtra("targetActivity",
				"com.solvavel.e2e.activity.PreviewAndUploadDocsActivity");
		// Spaces are removed for the proof type, e.g. "Address Proof" becomes "AddressProof",
		// while the title keeps the name unchanged. The target activity is passed as a class-name
		// string.
		intent.putExtra("proofType", documentpojo
				.getProfileIdentificationTypeName().replace(" ", ""));

		intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
				documentpojo.getProfileIdentificationTypeName());

		startActivity(intent);
	}
    /**
     * Runs once per successful file upload, so three queued files send three status updates. It is
     * skipped while the lead has no id.
     */
    private void callUpdateLeadStatusApi(){
        // The status body carries the referred-status text, today's date from DateHelper and the
        // lead id, with the remaining fields empty.
        if(!TextUtils.isEmpty(leadPojo.getId()))
            ServerAPIWrapper.updateLeadStatus(this, AppUtils.createJsonForUpdateLeadStatus(
                    getResources().getString(R.string.string_activity_my_queue_referred),"","",
                    DateHelper.currentDate(),"",leadPojo.getId()));
    }

    /**
     * Handles the reply to each lead-status update. Success does nothing. A connection failure
     * (0), a 404 and any other unexpected status reset jsonObject and show an alert, while a 400
     * lists the server's field errors.
     */
    private void uploadLeadStatusResponse(String requestTag,
                                          String responseBody, int statusCode) {
        if(statusCode == 0){
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert( getApplicationContext(),
                    getLayoutInflater(), TAG,
                    statusCode
                            + "Couldn't establish internet connection.");
        }else if(statusCode == 200 || statusCode == 201){
            // Nothing to do on success.

        }else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {

                CommonHelper.showCustomAlert( getApplicationContext(),
                        getLayoutInflater(), TAG, "\n" + statusCode
                                + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {

                Log.e(TAG, "Error while convert JSON to Object", e);

            }

        }else if (statusCode == 400) {
            // Expects {"message": ..., "modelState": {field: [errors]}} and keeps the first error
            // of each field, sorted by field name. For example, {"b":["Y"],"a":["X","Z"]} adds the
            // lines "* X" and "* Y". If the body is not JSON or lacks message or modelState, only
            // the header line is shown.
            try {
                Map<String, String> sortedMap = new TreeMap<String, String>();
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseBody);
                    String message = jsonObj.getString("message");
                    JSONObject jsonObj2 = jsonObj.getJSONObject("modelState");
                    Iterator<?> keys = jsonObj2.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        try {
                            // getJSONArray throws for a value that is not an array. That field is
                            // then skipped, so the instanceof check only ever sees arrays.
                            if (jsonObj2.getJSONArray(key) instanceof JSONArray) {
                                JSONArray array = jsonObj2.getJSONArray(key);
                                sortedMap.put(key, array.get(0).toString());
                            }
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String errormessage = "One/more mandatory fields has an error\n";

                Iterator<?> keys = sortedMap.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String data = sortedMap.get(key);
                    errormessage = errormessage + "\n" + "* " + data;
                }

                // The same error alert is shown twice in a row.
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, errormessage + "");
                }

            } catch (Exception e) {
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert( getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + " Unknown Error. Contact Administrator. ");
        }

    }


}
