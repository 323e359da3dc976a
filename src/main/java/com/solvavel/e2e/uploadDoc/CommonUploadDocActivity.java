/*
 * Lets the user collect files for one document title: they are shown in a grid, added through a
 * camera capture activity or a file chooser, and removed by selecting them. Most state lives in
 * static fields of UploadDoc_Helper. onCreate reads the intent extras, moves the title's
 * previously saved files from LIST_OF_DOCUMENT_TYPE into UPLOAD_DOCS, then builds the grid from
 * UPLOAD_DOCS. Going back saves UPLOAD_DOCS under the title only when it holds exactly one file,
 * then clears it and opens TARGET_LOCATION with that file's path. The layout, logout, dashboard
 * and status bar style all differ when TARGET_LOCATION names RegistrationActivity.
 */
package com.solvavel.e2e.uploadDoc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the documents uploaded for one document type and lets the user add
 * them from the camera or the file chooser, or delete them.
 * 
 */
@SuppressLint("WorldReadableFiles")
public class CommonUploadDocActivity extends Activity {

	private GridView gridViewForDocuments;
	private ImageAdapter imageAdapter;
	/**
	 * Set in onCreate, so getInstance returns the most recently created screen, or null before any
	 * has been created.
	 */
	private static CommonUploadDocActivity instance;
	private Context context;
	private Button cameraButton;
	private Button dashboardButton;
	private Button fileManagerButton;
	private Button deleteDocumentButton;
	private String targetActivity;
	private CustomTextView documentTitle;
	/**
	 * Intent extra key whose value becomes UploadDoc_Helper.DOCUMENT_TITLE, the title that stored
	 * files are matched against.
	 */
	public static String DOCUMENT_TITLE_KEY = "DOCUMENT_TITLE";
	private String TAG_FEATURE = "Upload Document";
	private LinearLayout parentLayout;
	private ToggleButton logOut;
	private Button backButton;
	private LinearLayout uploadFileFromPhoneLayout;
	/**
	 * Taken from the "proofType" extra and written to shared preferences just before the camera
	 * activity starts.
	 */
	private String proofType;
	/**
	 * Static per-title flags: backToPreviousActivity sets one to true when its title leaves with
	 * one file and to false when it leaves with none; makeFalseAllDocBtn resets all four.
	 */
	public static boolean isIdProofDoc = false, isResidenceDoc = false,isBankStmtDoc=false,isIncomeDoc=false;

	public static CommonUploadDocActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Installs a VM policy with no checks enabled, so StrictMode reports no VM violations for
		// this process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		this.context = this;
		// context must be set before processbundle, because its file check, alert and PDF
		// conversion all receive it.
		instance = this;
		Bundle extras = getIntent().getExtras();
		// Runs before setContentView because the layout choice below reads TARGET_LOCATION, which
		// this call may update.
		processbundle(extras);
		// TARGET_LOCATION must already be non-null, set by this intent's targetActivity extra or
		// an earlier one, since equalsIgnoreCase is called on it.
		if (UploadDoc_Helper.TARGET_LOCATION
				.equalsIgnoreCase(RegistrationActivity.class
						.getCanonicalName())) {
			setContentView(R.layout.upload_doc_registration_layout);
		} else {
			setContentView(R.layout.upload_doc_layout);
		}
		getAllUiComponents();
		loadLogoutForNonRegistrationPages();

		setActions();
		setControlBarImages();
		// Runs before loadDocumentsInView so the grid also shows files saved earlier under this
		// title.
		loadUploadedDataToView();
		loadDocumentsInView();
		setActions();
		if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
			documentTitle.setText(UploadDoc_Helper.DOCUMENT_TITLE);
		}

	}

	/**
	 * Appends every file of each entry whose id equals DOCUMENT_TITLE (ignoring case) to
	 * UPLOAD_DOCS and keeps the last such entry for removal. For example, an "ID Proof" entry
	 * holding 1 file adds that file and then leaves the list; saveDataForDocumentType adds a fresh
	 * entry back later.
	 */
	private void loadUploadedDataToView() {
		DocumentsType documentsType = new DocumentsType();
		if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
			for (DocumentsType dts : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
				if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
					if (dts.getIdentificationId().equalsIgnoreCase(
							UploadDoc_Helper.DOCUMENT_TITLE)) {
						UploadDoc_Helper.UPLOAD_DOCS.addAll(dts
								.getListOfFiles());
						documentsType = dts;
					}
				}
			}
		}
		// When nothing matched, documentsType is a new object that is not in the collection, and
		// DocumentsType has no equals override, so this removal changes nothing.
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(documentsType);

	}

	/**
	 * Process incoming bundle object and take out filePath if any
	 * 
	 * @param bundle
	 */
	private void processbundle(Bundle bundle) {
		String filePath = null;

		if (bundle != null) {

			if (bundle.containsKey(DOCUMENT_TITLE_KEY)) {
				UploadDoc_Helper.DOCUMENT_TITLE = bundle.getString(DOCUMENT_TITLE_KEY);

			}

			if (bundle.containsKey("targetActivity")) {
				targetActivity = bundle
						.getString("targetActivity");
				UploadDoc_Helper.TARGET_LOCATION = targetActivity;
			}

			if (bundle.containsKey("filePath")) {
				filePath = bundle
						.getString("filePath");
				getFileNAddToTheList(filePath);
			}
			if (bundle.containsKey("proofType")) {
				proofType = bundle
						.getString("proofType");
			}
		}

		// Checked even without a filePath extra, so files pending in FILES from an earlier step
		// are also converted; doInBackground is called directly and so runs on this thread before
		// the layout is set.
		if (UploadDoc_Helper.FILES.size() > 0) {
			ConvertPdfToBitmap convertPdfToBitmap = new ConvertPdfToBitmap(
					context, getLayoutInflater());
			convertPdfToBitmap.doInBackground();
		}

	}

	private void getFileNAddToTheList(String filePath) {
		File file = new File(filePath);
		// A missing path, a path that is not a regular file, and a file that fails
		// UploadDoc_Helper.checkForFileSize all lead to the same alert below.
		if (file.exists() && file.isFile()
				&& UploadDoc_Helper.checkForFileSize(context,
						getLayoutInflater(), file)) {
			// The day-month-year string also serves as part of DocumentPojo equality, together
			// with the file name.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"dd-MM-yyyy");
			UploadDoc_Helper.UPLOAD_DOCS.add(new DocumentPojo(null,
					simpleDateFormat.format(new Date(file.lastModified())),
					file.getName(), file.getPath()));
		} else {
			CommonHelper
					.showCustomAlert(context, getLayoutInflater(),TAG_FEATURE,"Pdf file is corrupted, Please Try again to capture the document");
		}
	}

	private void getAllUiComponents() {
		uploadFileFromPhoneLayout = (LinearLayout) findViewById(R.id.upload_file_from_phone);
		backButton = (Button) findViewById(R.id.backbutton);
		cameraButton = (Button) findViewById(R.id.savebtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
		// The delete button's alpha doubles as a state flag: its click handler treats any alpha
		// below 1 as "nothing selected yet". The button is also handed to the ImageAdapter.
		deleteDocumentButton.setAlpha(0.5F);
		fileManagerButton = (Button) findViewById(R.id.nextbtn);
		fileManagerButton.setAlpha(0.5F);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
		documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
		if (UploadDoc_Helper.TARGET_LOCATION
				.equalsIgnoreCase(RegistrationActivity.class
						.getCanonicalName())) {
			// Dimmed only in the registration flow, where its click handler does nothing.
			dashboardButton.setAlpha(0.5F);
		}
	}

	private void setControlBarImages() {
		cameraButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.camera_shutter_default));
		deleteDocumentButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.delete));
		fileManagerButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.folder));
	}

	private void setActions() {
		uploadFileFromPhoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears any delete selection before leaving for the file chooser; the
				// file-manager button below does the same.
				if (imageAdapter != null) {
					imageAdapter.updateToDelete(null);
				}
				startActivity(new Intent(CommonUploadDocActivity.this,
						MainActivityFileChooser.class));
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backToPreviousActivity();
			}
		});

		cameraButton.setOnClickListener(new View.OnClickListener() {



			@Override
			public void onClick(View v) {

				try {

					if (CommonHelper
							.isDeviceSupportCamera(getApplicationContext())) {
						try {
							if (imageAdapter != null) {
								imageAdapter.updateToDelete(null);
							}
							// commit writes synchronously, so the value is stored before the
							// capture activity starts and can read it.
							SharedPreferences myPrefs = getApplicationContext()
									.getSharedPreferences("ProofType",
											MODE_PRIVATE);
							SharedPreferences.Editor myPrefsEditor = myPrefs.edit();
							myPrefsEditor.putString("proofType", proofType);
							myPrefsEditor.commit();

							// The capture activity is looked up by class name at run time; if the
							// class is absent, the ClassNotFoundException is only printed and
							// nothing opens.
							Intent intent = new Intent(
									getApplicationContext(),
									Class.forName("com.solvavel.crop.activity.DSTakePictureActivity"));

							// Names this activity as the place to come back to, presumably with a
							// filePath extra that processbundle handles.
							intent.putExtra(
									"targetActivity",
									CommonUploadDocActivity.class
											.getCanonicalName());
							intent.putExtra("logout",
									new CommonHelper());
							// Status bar style 2 is used in the registration flow and 1 everywhere
							// else.
							if (UploadDoc_Helper.TARGET_LOCATION
									.equalsIgnoreCase(RegistrationActivity.class
											.getCanonicalName())) {
								intent.putExtra("statusBarType", 2);
							} else {
								intent.putExtra("statusBarType", 1);
							}
							startActivity(intent);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG_FEATURE,
								"Device doesn't support camera");
					}
				} catch (Exception e) {
					Log.e("Error", "While Capturing Image");
					e.printStackTrace();
				}
			}
		});

		dashboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!UploadDoc_Helper.TARGET_LOCATION
						.equalsIgnoreCase(RegistrationActivity.class
								.getCanonicalName())) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							CommonUploadDocActivity.this,
							R.style.DialogTheme);
					builder.setMessage("All Data will be discarded ?")
							.setCancelable(false)
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									})
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// Discards saved entries for every title;
											// cleanUpBeforeLeave then empties UPLOAD_DOCS before
											// starting the home screen.
											UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE
													.clear();
											Intent intent = new Intent(
													CommonUploadDocActivity.this,
													HomeActivity.class);
											// NEW_TASK together with CLEAR_TASK clears the
											// existing task, so the home screen becomes its only
											// activity.
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
													| Intent.FLAG_ACTIVITY_SINGLE_TOP
													| Intent.FLAG_ACTIVITY_CLEAR_TASK);
											cleanUpBeforeLeave(intent);
										}
									});
					AlertDialog alert = builder.create();
					alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert.show();

				}
			}
		});

		deleteDocumentButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// There are three outcomes: a dimmed button means no selection mode and gives a
				// hint; a non-empty selection asks for confirmation; selection mode with nothing
				// picked gives a different hint.
				if (deleteDocumentButton.getAlpha() < 1) {
					CommonHelper.showCustomAlert(CommonUploadDocActivity.this,
							getLayoutInflater(), TAG_FEATURE,
							"Long Press on the document to select");
				} else if (ImageAdapter.selectedDocuments.size() > 0) {
					AlertDialog.Builder builder1 = CommonHelper.defaultDialog(
							getLayoutInflater().getContext(),
							"Are you sure you want to delete ?");
					builder1.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// Checked again inside the dialog because the selection could
									// have changed while the dialog was open.
									if (ImageAdapter.flagSelectedDoc
											&& ImageAdapter.selectedDocuments
													.size() > 0) {
										// Removes the files from disk and from UPLOAD_DOCS first,
										// then tells the adapter, which was built on that same
										// list.
										deleteFiles(ImageAdapter.selectedDocuments);
										imageAdapter
												.updateToDelete(ImageAdapter.selectedDocuments);
										cameraButton.setAlpha(255);
										cameraButton.setEnabled(true);
										// When the last document is gone, the grid is replaced
										// with the upload_doc_default layout.
										if (UploadDoc_Helper.UPLOAD_DOCS
												.size() <= 0) {
											LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
											View layout = layoutInflater
													.inflate(
															R.layout.upload_doc_default,
															(ViewGroup) findViewById(R.layout.upload_doc_layout));
											layout.setLayoutParams(new ViewGroup.LayoutParams(
													ViewGroup.LayoutParams.FILL_PARENT,
													ViewGroup.LayoutParams.FILL_PARENT));
											parentLayout.removeAllViews();
											parentLayout.addView(layout);
										}
										deleteDocumentButton
												.setAlpha(0.5F);
									}
								}
							});
					AlertDialog alert1 = builder1.create();
					alert1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					alert1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert1.show();
				} else {
					CommonHelper.showCustomAlert(
							CommonUploadDocActivity.this,
							getLayoutInflater(),
							TAG_FEATURE,
							"Select document to delete or Press mobile back button to come out of delete mode");
				}
			}
		});

		fileManagerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (imageAdapter != null) {
					imageAdapter.updateToDelete(null);
				}
				startActivity(new Intent(CommonUploadDocActivity.this,
						MainActivityFileChooser.class));
			}
		});
	}

	/**
	 * Returns false for a null or empty list and true otherwise, even if no file was deleted. An
	 * entry leaves UPLOAD_DOCS only when its file existed on disk, and the removal matches by
	 * DocumentPojo equality (date and file name), not by path.
	 */
	private boolean deleteFiles(List<DocumentPojo> selectedDocuments) {

		if (selectedDocuments == null) {
			return false;
		} else if (selectedDocuments.size() <= 0) {
			return false;
		} else {
			List<DocumentPojo> documentsToDelete = selectedDocuments;
			for (DocumentPojo documentPojo : documentsToDelete) {
				File file = new File(documentPojo.getFilePath());
				if (file.exists() && file.isFile()) {
					file.delete();
					UploadDoc_Helper.UPLOAD_DOCS.remove(documentPojo);
				}
			}
			return true;
		}

	}

	/**
	 * With no documents the layout keeps its own default content, and the delete button stays
	 * dimmed either way.
	 */
	private void loadDocumentsInView() {
		deleteDocumentButton.setAlpha(0.5F);
		if (UploadDoc_Helper.UPLOAD_DOCS.size() > 0) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = layoutInflater.inflate(R.layout.activity_main_grid,
					(ViewGroup) findViewById(R.layout.upload_doc_layout));

			parentLayout.removeAllViews();
			parentLayout.addView(layout);
			gridViewForDocuments = (GridView) findViewById(R.id.gridView1);
			// Receives the shared UPLOAD_DOCS list itself rather than a copy, so removals made by
			// deleteFiles affect the list the grid was built on.
			imageAdapter = new ImageAdapter(CommonUploadDocActivity.this,
					getUploadDocs(), deleteDocumentButton);
			gridViewForDocuments.setAdapter(imageAdapter);
			// Dims the camera once documents exist; a confirmed delete re-enables it.
			cameraButton.setAlpha(0.6F);
		}
	}

	private List<DocumentPojo> getUploadDocs() {
		return UploadDoc_Helper.UPLOAD_DOCS;
	}

	@Override
	public void onBackPressed() {
		// In selection mode, back only leaves that mode; otherwise it runs the same exit as the
		// back button.
		if (ImageAdapter.flagSelectedDoc) {
			imageAdapter.updateToDelete(null);
			deleteDocumentButton.setAlpha(0.5F);
		} else {
			backToPreviousActivity();
		}
	}

	/**
	 * Callers must save UPLOAD_DOCS before calling this, because it is emptied here before the
	 * next activity starts.
	 */
	private void cleanUpBeforeLeave(Intent intent) {
		if (imageAdapter != null) {
			imageAdapter.updateToDelete(null);
		}

		UploadDoc_Helper.UPLOAD_DOCS.clear();
		startActivity(intent);

	}

	/**
	 * Replaces the stored entry for the current document title with the
	 * uploaded documents
	 */
	public static void saveDataForDocumentType() {
		DocumentsType newDocType = new DocumentsType();
		DocumentsType currentDoc = new DocumentsType();
		newDocType.setIdentificationId(UploadDoc_Helper.DOCUMENT_TITLE);

		// The copy is needed because cleanUpBeforeLeave clears UPLOAD_DOCS right after this method
		// runs in backToPreviousActivity.
		newDocType.setListOfFiles(new ArrayList<DocumentPojo>(
				UploadDoc_Helper.UPLOAD_DOCS));

		if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
			for (DocumentsType dts : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
				if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
					if (dts.getIdentificationId().equalsIgnoreCase(
							UploadDoc_Helper.DOCUMENT_TITLE)) {
						// If several entries match, only the last one is removed, so any earlier
						// duplicates stay in the list.
						currentDoc = dts;
					}
				}
			}
		}

		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(currentDoc);
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(newDocType);
		// Stores the whole LIST_OF_DOCUMENT_TYPE collection under the title, not only the new
		// entry.
		UploadDocumentsE2EActivity.uploadFile.put(
				UploadDoc_Helper.DOCUMENT_TITLE,
				UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE);
	}

	private void loadLogoutForNonRegistrationPages() {
		if (!(UploadDoc_Helper.TARGET_LOCATION
				.equalsIgnoreCase(RegistrationActivity.class
						.getCanonicalName()))) {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

			logOut.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Static upload data is cleared before logout.
					UploadDoc_Helper.clearAllStaticData();

					CommonHelper
							.logout(CommonUploadDocActivity.this);

				}
			});

		}
	}

	/**
	 * Goes back to the target activity with the single uploaded document, or
	 * with none; more than one document is refused with an alert
	 */
	private void backToPreviousActivity() {
		try {
			if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
				String file_path = UploadDoc_Helper.UPLOAD_DOCS.get(0)
						.getFilePath();
				
				// Titles are compared against four fixed strings, ignoring case; any other title
				// sets no flag but still saves and returns.
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("ID Proof")) {
					isIdProofDoc = true;
				}
				
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Residence Proof")) {
					isResidenceDoc = true;
				}
				
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Bank Statement")) {
					isBankStmtDoc = true;
				}
				
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Income Proof")) {
					isIncomeDoc = true;
				}
				
				saveDataForDocumentType();

				// Only the single file's path is passed on to TARGET_LOCATION.
				cleanUpBeforeLeave(new Intent(this,
						Class.forName(UploadDoc_Helper.TARGET_LOCATION))
						.putExtra("filePath", file_path));
			} else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
				// saveDataForDocumentType is not called here. Because loadUploadedDataToView
				// removed this title's entry on open, LIST_OF_DOCUMENT_TYPE ends up with no entry
				// for the title.
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("ID Proof")) {
					isIdProofDoc = false;
				}
				
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Residence Proof")) {
					isResidenceDoc = false;
				}
				
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Bank Statement")) {
					isBankStmtDoc = false;
				}
				
				if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Income Proof")) {
					isIncomeDoc = false;
				}
				
				// An empty filePath extra signals that no document was chosen.
				cleanUpBeforeLeave(new Intent(this, Class
						.forName(UploadDoc_Helper.TARGET_LOCATION)).putExtra(
						"filePath", ""));
			} else {
				// With two or more files the screen stays open and nothing is saved.
				CommonHelper.showCustomAlert(this, getLayoutInflater(),
						TAG_FEATURE, "Please upload only 1 document for "
								+ UploadDoc_Helper.DOCUMENT_TITLE);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static void makeFalseAllDocBtn() {
		CommonUploadDocActivity.isIdProofDoc = false;
		CommonUploadDocActivity.isResidenceDoc = false;
		CommonUploadDocActivity.isBankStmtDoc = false;
		CommonUploadDocActivity.isIncomeDoc = false;
	}
}
