package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lead-entry screen for level one of the dynamic form. Builds the lead JSON,
 * validates the product and form sections, creates the views from offline
 * templates, and handles the document preview and the file-request callbacks.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack,
		OnTaskCompleted, HelperInterface, AddLeadJson, OnFileRequestCompleted {

	private LinearLayout parentLayout;
	public static boolean isVisted = false;
	public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> pDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> decisionDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	public static List<CustomField> otherPDetailsdynamicCustFieldList = new ArrayList<CustomField>();
	private MyListAdapter adapter;
	private String levelData;
	private CustomButton proceedButton;
	private Spinner productGroupSpinner;
	private Spinner productSpinner;
	/**
	 * Static, so the last chosen position outlives this activity; coming back with the same
	 * position keeps the stored LevelData values.
	 */
	private static int selectedProductPosition = -1;
	private Spinner subProductSpinner;
	protected String productId;
	private Context context;
	private SharedPreferences sharedpreferences;
	private List<Product> proList;
	private List<SubProduct> subProList;
	private List<TextView> dynamicTextViewList = new ArrayList<TextView>();
	private List<Object> dynamicViewList = new ArrayList<Object>();
	private List<Object> pDetailsdynamicViewList = new ArrayList<Object>();
	private List<Object> decisionReviewViewList = new ArrayList<Object>();
	private List<Object> otherPersonalDetailsViewList = new ArrayList<Object>();
	private List<TextView> personalDetailsTextViewList = new ArrayList<TextView>();
	private List<TextView> decisionReviewDetailsTVList = new ArrayList<TextView>();
	private List<TextView> otherpersonalDetailsTVList = new ArrayList<TextView>();

	private Fields field[];
	private boolean isValidCreditScore;
	private ViewSwitcher creditReportViewSwitcher;
	private TextView creditReportDateTV;
	private LinearLayout creditReportLayout;
	private File pdfFile;
	public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();

	private ArrayList<String> data;
	private LinearLayout personalDetailsLayout;
	private LinearLayout decisionReviewLayout;
	private LinearLayout otherPDetailsLayout;

	private JSONObject jsonObject = new JSONObject();
	private String level1Json = "";
	private CheckBox userConsentCheckBox;

	public static String leadIDStatic = "";

	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();

	private String viewContact = "";
	private OnLevelOneCallBack mListner;

	private void createJsonObject() {

		SharedPreferences sharedpreferences = getSharedPreferences(
				"LevelData",
				Activity.MODE_PRIVATE);
		jsonObject = new JSONObject();
		getDataFromViewLead();
		JSONObject leadDataJSONObject = null;
		try {
			// The lead JSON is rebuilt from levelData each time, so anything put into jsonObject
			// before this call is lost.
			jsonObject = new JSONObject(levelData);
			leadDataJSONObject = jsonObject.getJSONObject("leadData");
			leadDataJSONObject.put("branchPreferenceId", "1");
			leadDataJSONObject.put("productId", productId);
		} catch (JSONException e) {
			Log.e("Add Leads-1", "Error while convert JSON to Object", e);
		}
		for (CustomField cf : dynamicCustFieldList) {
			// Each field has its own try, so one field that fails to convert is logged and skipped
			// while the rest are still added to leadData.
			try {
				String text = sharedpreferences.getString(
						cf.getLabelId(), "");
				// Only text shaped as two digits, dash, two digits, dash, four digits goes through
				// DateHelper.dateFormater; every other stored value is written as it is.
				if(text.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])"))
				{
					SaveDataHelper.createJsonObject(cf.getLabelId(), DateHelper.dateFormater(text), cf, leadDataJSONObject);
				}
				else
				{
					SaveDataHelper.createJsonObject(cf.getLabelId(), text, cf, leadDataJSONObject);
				}
			} catch (Exception e) {
				Log.e("Add Leads-1", e.getMessage());
			}
		}
	}

	/**
	 * Drops documents that never got a file; the iterator's remove avoids a
	 * ConcurrentModificationException while looping.
	 */
	private void deleteNullObjects() {
		Iterator<DocumentPojo> it = documentPojos.iterator();
		while (it.hasNext()) {
			if (it.next().getFile() == null) {
				it.remove();
			}
		}
	}

	/**
	 * Reads the upload fields from UmeedLevelSeparateHelper, not from preferences, and appends to
	 * documentPojos without clearing it, so each call adds another entry per field. Files are not
	 * set here.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			List<CustomField> auditedddfile = UmeedLevelSeparateHelper.customFieldUploadMedia;
			DocumentPojo dcmPojo;
			for (int i = 0; i < auditedddfile.size(); i++) {
				dcmPojo = new DocumentPojo();
				dcmPojo.setProfileIdentificationTypeName(auditedddfile.get(i)
						.getLabelName());
				dcmPojo.setProfileIdentificationTypeId(auditedddfile.get(i)
						.getLabelId());
				Log.d("Add Leads-1",
						"uploadDocs:::" + auditedddfile.get(i).toString());
				Log.d("Add Leads-1",
						"uploadDocs:::" + auditedddfile.get(i).isRequired());
				documentPojos.add(dcmPojo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void callToServerForOtp() {
		// A lead already visited is edited under leadIDStatic; otherwise a new lead is added and
		// the sent JSON is kept in level1Json.
		if (AddLeadLevelOneDynamicActivity.isVisted) {
			// An empty leadIDStatic passes this check and is still put as "id".
			if (AddLeadLevelOneDynamicActivity.leadIDStatic != null) {
				try {
					jsonObject.put("id",
							AddLeadLevelOneDynamicActivity.leadIDStatic);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Log.d("Add Leads-1", "jsonObject UplDoc: " + jsonObject.toString());
			ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString());
		} else {
			level1Json = jsonObject.toString();
			ServerAPIWrapper.addLead(AddLeadLevelOneDynamicActivity.this,
					jsonObject.toString());
		}
	}

	@SuppressLint("NewApi")
	private void loadProductData(List<Product> proList, int selectedPosition) {
		sharedpreferences = getSharedPreferences("LevelData",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		// When viewContact is "true" the screen only shows data, so preferences are never cleared
		// or written here.
		if (!viewContact.equalsIgnoreCase("true")) {
			// A position different from the last remembered one wipes every LevelData preference,
			// not just the product keys; the same static is used by loadSubProductData, so a
			// change in either clears both.
			if (AddLeadLevelOneDynamicActivity.selectedProductPosition != selectedPosition) {
				AddLeadLevelOneDynamicActivity.selectedProductPosition = selectedPosition;
				editor.clear();
				editor.commit();
			}
		}
		if (proList != null) {
			try {
				// The adapter is built from the field this.proList; the parameter only decides
				// whether this block runs.
				ProductSpinnerAdapter proAdapter = new ProductSpinnerAdapter(
						context, this.proList);
				productSpinner.setAdapter(proAdapter);
				productSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				// The selection is restored before the positions are written back; after a clear
				// this falls to 0, the placeholder entry.
				productSpinner.setSelection(sharedpreferences.getInt(
						"productPosition", 0));
			} catch (Exception e) {
				Log.e("Add Leads-1",
						"Error while extracting data from shared pref", e);
			}

			if (!viewContact.equalsIgnoreCase("true")) {
				editor.putInt("productGroupPosition",
						productGroupSpinner.getSelectedItemPosition());
				editor.putInt("productPosition",
						productSpinner.getSelectedItemPosition());
				final Product proObj = (Product) productSpinner
						.getSelectedItem();
				if (proObj != null) {
					editor.putString("productName", proObj.getId());
				}
				editor.commit();
			}
		}
	}

	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subProList,
			int selectedPosition) {
		sharedpreferences = getSharedPreferences("LevelData",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		if (!viewContact.equalsIgnoreCase("true")) {
			if (AddLeadLevelOneDynamicActivity.selectedProductPosition != selectedPosition) {
				AddLeadLevelOneDynamicActivity.selectedProductPosition = selectedPosition;
				editor.clear();
				editor.commit();
			}
		}
		if (subProList != null) {
			try {
				// The adapter is built from the field this.subProList; the parameter only decides
				// whether this block runs.
				SubProductSpinnerAdapter proAdapter = new SubProductSpinnerAdapter(
						context, this.subProList);
				subProductSpinner.setAdapter(proAdapter);
				subProductSpinner
						.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				subProductSpinner.setSelection(sharedpreferences.getInt(
						"subProductPosition", 0));
			} catch (Exception e) {
				Log.e("Add Leads-1",
						"Error while extracting data from shared pref", e);
			}

			if (!viewContact.equalsIgnoreCase("true")) {
				editor.putInt("productPosition",
						productSpinner.getSelectedItemPosition());
				editor.putInt("subProductPosition",
						subProductSpinner.getSelectedItemPosition());
				final SubProduct subProObj = (SubProduct) subProductSpinner
						.getSelectedItem();
				if (subProObj != null) {
					editor.putString("subproductName", subProObj.getId());
				}
				editor.commit();
			}
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so the user sees only one alert:
	 * product, sub product, required fields, then validateData with true and with false.
	 */
	protected boolean validate() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, parentLayout,
						dynamicTextViewList, dynamicViewList,
						dynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, parentLayout,
							dynamicTextViewList, dynamicViewList,
							dynamicCustFieldList, getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, parentLayout,
								dynamicTextViewList, dynamicViewList,
								dynamicCustFieldList, getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	protected boolean validateBasicDetails() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, personalDetailsLayout,
						personalDetailsTextViewList, pDetailsdynamicViewList,
						pDetailsdynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, personalDetailsLayout,
							personalDetailsTextViewList,
							pDetailsdynamicViewList,
							pDetailsdynamicCustFieldList, getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, personalDetailsLayout,
								personalDetailsTextViewList,
								pDetailsdynamicViewList,
								pDetailsdynamicCustFieldList,
								getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	protected boolean validateDecisionReviewDetails() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, decisionReviewLayout,
						decisionReviewDetailsTVList, decisionReviewViewList,
						decisionDetailsdynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, decisionReviewLayout,
							decisionReviewDetailsTVList,
							decisionReviewViewList,
							decisionDetailsdynamicCustFieldList, getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, decisionReviewLayout,
								decisionReviewDetailsTVList,
								decisionReviewViewList,
								decisionDetailsdynamicCustFieldList,
								getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	protected boolean validateOtherPersonalDetails() {
		boolean isValid = validateProduct();
		if (isValid) {
			isValid = validateSubProduct();
			if (isValid) {
				isValid = DataValidateHelper.validateRequiredFields(
						"Add Leads-1", context, otherPDetailsLayout,
						otherpersonalDetailsTVList, otherPersonalDetailsViewList,
						otherPDetailsdynamicCustFieldList, getLayoutInflater());
				if (isValid) {
					isValid = DataValidateHelper.validateData(true,
							"Add Leads-1", context, otherPDetailsLayout,
							otherpersonalDetailsTVList,
							otherPersonalDetailsViewList,
							otherPDetailsdynamicCustFieldList,
							getLayoutInflater());
					if (isValid) {
						isValid = DataValidateHelper.validateData(false,
								"Add Leads-1", context, otherPDetailsLayout,
								otherpersonalDetailsTVList,
								otherPersonalDetailsViewList,
								otherPDetailsdynamicCustFieldList,
								getLayoutInflater());
					}
				}
			}
		}
		return isValid;
	}

	private void createUIInOffline(String levelData) {
		// The static list is replaced, not cleared, so any other holder of the old list keeps the
		// old templates.
		masterListLevel1 = new ArrayList<TemplateData>();
		TemplateData tempGrp1 = null;
		JSONArray jsonArray;
		try {
			Log.i("Add Leads-1", "L1");
			Gson gsonObj = new Gson();
			jsonArray = new JSONArray(levelData);
			for (int i = 0; i < jsonArray.length(); i++) {
				tempGrp1 = gsonObj.fromJson(jsonArray.get(i).toString(),
						TemplateData.class);
				masterListLevel1.add(tempGrp1);
			}
		} catch (JSONException e1) {
			Log.e("Add Leads-1", "Error while convert Object to JSON", e1);
		}

		// Create and separate all views of the level-one templates
		UmeedLevelSeparateHelper.createViews(masterListLevel1, context,mListner);

		// These lists are the helper's static lists taken by reference, so they only hold views
		// after createViews has run.
		dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel1;
		dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel1;
		dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel1;
		if (AddLeadLevelOneDynamicActivity.masterListLevel1.isEmpty()) {
			parentLayout.setVisibility(View.GONE);
		} else {
			parentLayout.setVisibility(View.VISIBLE);
		}
		DynamicViewHelper.creatingDynamicViews("Add Leads-1", context,
				parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList,mListner);

		// Must follow creatingDynamicViews so that stored values are written into views that
		// already exist.
		DataInitializerHelper.setDataToView(sharedpreferences, levelData,
				context, parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList, productSpinner, "addleads");
	}

	private boolean validateProduct() {
		// Position 0 is the placeholder entry, meaning nothing has been chosen.
		if (productSpinner.getSelectedItemPosition() == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "Add Leads-1",
					"Please select the Product name");
			return false;
		}
		return true;
	}

	private boolean validateProductGroup() {
		if (productGroupSpinner.getSelectedItemPosition() == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "Add Leads-1",
					"Please select the Product Group name");
			return false;
		}
		return true;
	}

	private boolean validateSubProduct() {
		if (subProductSpinner.getSelectedItemPosition() == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "Add Leads-1",
					"Please select the Sub Product name");
			return false;
		}
		return true;
	}

	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap b) {
		final Dialog dialog = new Dialog(AddLeadLevelOneDynamicActivity.this);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// requestWindowFeature has to come before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside do not close the preview; the close button dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);

		ImageView documentImageView = (ImageView) dialog
				.findViewById(R.id.documentImageView);
		BitmapDrawable obj = new BitmapDrawable(getResources(), b);
		documentImageView.setBackground(obj);

		dialog.show();
		Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}
		});
	}

	@Override
	public void onFileRequestCompleted(String requestProductID,
			Bitmap fileBitmap, int responseCode) {
		System.out.println("Bitmap onFileRequestCompleted called ");
	}

	@Override
	public void onFileRequestCompleted(String requestProductID, File file,
			int responseCode) {

		System.out.println("onFileRequestCompleted " + requestProductID);
		// A response code of 0 is ignored with no alert.
		if (responseCode != 0) {
			// Only 200 and 201 count as success; any other code shows an alert that starts with
			// the code.
			if (responseCode == 200
					|| responseCode == 201) {
				if (file != null) {
					pdfFile = file;

					creditReportViewSwitcher.setVisibility(View.VISIBLE);
					// The date is joined directly to the message with no separator, and the path
					// shown is built from external storage, "/lascopdf/" and the file name, not
					// read from the file itself.
					creditReportDateTV.setText(DateHelper.currentDate()
							+ "Files are available at this location : "
							+ Environment.getExternalStorageDirectory()
							+ "/lascopdf/" + pdfFile.getName());
					creditReportLayout.setVisibility(View.VISIBLE);
					isValidCreditScore = true;
					// The proceed button is enabled only once the report has arrived and consent
					// is already checked.
					if (userConsentCheckBox.isChecked()) {
						proceedButton.setAlpha(1.0f);
						proceedButton.setEnabled(true);
					}

				} else
					Log.e("*****",
							"****************************Empty bitmap*****************");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Add Leads-1", responseCode
								+ "Failed to fetch id proof document from server.");
			}
		}
	}
}
