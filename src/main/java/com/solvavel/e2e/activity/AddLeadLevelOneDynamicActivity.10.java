package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Add Lead Level One 
 *
 */


@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted, HelperInterface, AddLeadJson, OnFileRequestCompleted {

	/**
	 * Built once when the class loads, so every capture in this process reuses the same file name
	 * and overwrites the previous photo.
	 */
	private static final String IMAGE_NAME = "eCollect_user_" + String.valueOf(System.currentTimeMillis())+".jpg";
	/**
	 * Static, so the field definitions are shared by every instance of this screen and survive
	 * after it closes.
	 */
	public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
	private Context context;

	private ImageView payerImage;
	private Uri mImageCaptureUri;
	private SharedPreferences sharedpreferences;
	private boolean isImageFlag;
	private File payeeImageFile;
	private String payeeImageName;
	public static String leadIDStatic = "";

	/**
	 * Static flag; when true, the save-and-reload in getMachineListDetails is skipped entirely.
	 */
	public static boolean IsFromMobileNumber=false;
	private List<DocumentPojo> documentPojos=new ArrayList<DocumentPojo>();
	
	private Double latitude, longitude;

	private MyListAdapter adapter;
	private ArrayList<String> data;

	private LinearLayout parentLayout;
	private List<TextView>  dynamicTextViewList = new ArrayList<TextView>();
	private List<Object> dynamicViewList = new ArrayList<Object>();
	
	private JSONObject jsonObject = new JSONObject();
	private String leadId ="";
	Dialog dialogOTP;
	private EditText otpEditText; 
	private boolean otpStatus=false;

	/**
	 * Saves the form, then fills or clears the office address keys, then reloads the view from
	 * preferences. The reload must come after the commit so it sees the updated values. Any
	 * exception abandons the remaining steps silently.
	 */
	private void getMachineListDetails(String callback, String result, int statusCode) {
		if(!IsFromMobileNumber){
			try{
				SaveDataHelper.save(sharedpreferences, "Add Leads-1",context,
						parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList,null, null, leadIDStatic);
				
				SharedPreferences.Editor editor=sharedpreferences.edit();
				String businessOfficeType = sharedpreferences.getString("businessOfficeType", "");
				// For a residence-cum-office, each office field that is still empty copies the
				// primary address value. Office fields the user already filled are kept.
				if(businessOfficeType.equalsIgnoreCase("Residence Cum Office (RCO)")){
					String primaryLine1 = sharedpreferences.getString("addressLine1", "");
					String officeLine1 = sharedpreferences.getString("officeAddressLine1", "");
					String primaryLine2 = sharedpreferences.getString("addressLine2", "");
					String officeLine2 = sharedpreferences.getString("officeAddressLine2", "");
					if(officeLine1 != null && officeLine1.equalsIgnoreCase("")){
						editor.putString("officeAddressLine1", primaryLine1);
					}
					if(officeLine2 != null && officeLine2.equalsIgnoreCase("")){
						editor.putString("officeAddressLine2", primaryLine2);
					}
					// The primary area is stored as a spinner id but the office area as a name.
					// The id is looked up in the "area" spinner data, and the "Select" placeholder
					// is never copied. If no entry matches, the office area gets an empty name.
					String primaryAreaId = sharedpreferences.getString("area", "");
					String officeAreaName = sharedpreferences.getString("officeArea", "");
					List<GenericSpinnerData> spinnerData = ValidationHelper.spinnerMap.get("area");
					String primaryAreaName = "";
					for (GenericSpinnerData areaData : spinnerData) {
						  if(areaData.getId().equalsIgnoreCase(primaryAreaId)){
							  if(!areaData.getName().equalsIgnoreCase("Select")){
								  primaryAreaName = areaData.getName();
							  }
						  }
				    }
					if(officeAreaName != null && officeAreaName.equalsIgnoreCase("")){
						editor.putString("officeArea", primaryAreaName);
					}
					
					String primaryLandMark = sharedpreferences.getString("landMark", "");
					String officeLandMark = sharedpreferences.getString("officeLandMark", "");
					if(officeLandMark != null && officeLandMark.equalsIgnoreCase("")){
						editor.putString("officeLandMark", primaryLandMark);
					}
					String primaryCity = sharedpreferences.getString("city", "");
					String officeCity = sharedpreferences.getString("officeCity", "");
					if(officeCity != null && officeCity.equalsIgnoreCase("")){
						editor.putString("officeCity", primaryCity);
					}
					String primaryState = sharedpreferences.getString("state", "");
					String officeState = sharedpreferences.getString("officeState", "");
					if(officeState != null && officeState.equalsIgnoreCase("")){
						editor.putString("officeState", primaryState);
					}
					String primaryZipCode = sharedpreferences.getString("zipCode", "");
					String officeZipCode = sharedpreferences.getString("officeZipCode", "");
					if(officeZipCode != null && officeZipCode.equalsIgnoreCase("")){
						editor.putString("officeZipCode", primaryZipCode);
					}
				}else{
					// For any other business type, the office address is cleared so stale values
					// are not posted.
					editor.putString("officeAddressLine1", "");
					editor.putString("officeAddressLine2", "");
					editor.putString("officeArea", "");
					editor.putString("officeLandMark", "");
					editor.putString("officeCity", "");
					editor.putString("officeState", "");
					editor.putString("officeZipCode", "");
				}
				editor.commit();
				DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context,
						parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
				}catch(Exception e){

			}
		}
	}

	private void getDataForBusinessType(String callback, String result, int statusCode) {
		// Only 200 and 201 are treated as success. The list is shared through ValidationHelper, so
		// it is emptied before it is rebuilt.
		if(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
			try {
				try {
					if(!ValidationHelper.natureOfBusinessOfList.isEmpty()) {
						ValidationHelper.natureOfBusinessOfList.clear();
					}
				} catch (Exception e) {
					Log.e("", e.getMessage());
				}
				JSONArray responseArray  = new JSONArray(result);
				for (int i = 0; i < responseArray.length(); i++) {
					// A "Select" placeholder with an empty id goes in before the first server
					// entry only. For ["A","B"] the list becomes Select, A, B. An empty array
					// leaves the list empty with no placeholder.
					if(i==0){
						GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
						genericSpinnerData.setId("");
						genericSpinnerData.setName("Select");
						ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
					}
					JSONObject resObj = responseArray.getJSONObject(i);
					String name = resObj.getString("name");

					GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
					// Server entries carry a name only. Every id is empty.
					genericSpinnerData.setId("");
					genericSpinnerData.setName(name);
					ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
				}
			} catch (Exception e) {
				// On a parse failure the list is replaced by the placeholder alone, so the spinner
				// still has one entry.
				ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
				Log.e("Add Leads-1", e.getMessage());
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"Add Leads-1",
					statusCode + " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Handles every upload response. The first response belongs to the profile image, while
	 * isImageFlag is set. Later responses belong to documents, which are uploaded one at a time. A
	 * status code of 0 means no connection was made.
	 */
	private void uploadImageAndDocument(String callback, int statusCode) {
		if(statusCode == 0){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"Add Leads-1",
					statusCode + "Couldn't establish internet connection.");
		}else if(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
			
			   if( isImageFlag ){
				   // The flag is cleared before parsing, so even a failed parse sends the next
				   // response down the document branch.
				   isImageFlag = false;
					try {
						
						JSONObject profileImageObj = new JSONObject(callback);
						payeeImageName=profileImageObj.getString("path");
						
						Context mContext=AddLeadLevelOneDynamicActivity.this;
						
						sharedpreferences = mContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
						
						SharedPreferences.Editor editor=sharedpreferences.edit();
						editor.putString("payeeImageName", payeeImageName);
						editor.commit();
						
						String leadsLevelProspect =  getResources().getString(R.string.string_activity_my_queue_loggedIn);
						// Marks this status update as the normal path rather than the resend-OTP
						// path, which sets it to true.
						otpStatus=false;
						ServerAPIWrapper.updateLeadStatus(this, 
								AppUtils.createJsonForUpdateLeadStatus(leadsLevelProspect, "", "", DateHelper.currentDate(), "", leadIDStatic));
					} 
					catch (Exception e) {
						Log.e("Add Leads-1", "Error while converting json contract doc object to java object");
					}
				
					// The loop breaks after one iteration, so only the first document is posted
					// here. Its response starts the chain in the else branch.
					if(documentPojos != null && documentPojos.size() > 0) {
						for (DocumentPojo documentPojo : documentPojos) {
							ServerAPIWrapper.postPayerDocuments(this, documentPojo.getFile());
							break;
						}
					}else{
						// With no documents, the form is validated and posted straight after the
						// image.
						validateFieldsAndPostData();
					}
			   }else{
				   	ContractPaymentDoc contractPaymentDoc = null;
					if(documentPojos != null && documentPojos.size() > 0) {
						try{
							JSONObject jsonContractDoc = new JSONObject(callback);
							contractPaymentDoc = new ContractPaymentDoc();
							contractPaymentDoc.setFileName(jsonContractDoc.getString("fileName"));
							contractPaymentDoc.setPath(jsonContractDoc.getString("path"));
						}
						catch (Exception e) {
							Log.e("Add Leads-1", "Error while converting json contract doc object to java object");
						}
						// The head document is removed only after its response arrives. Its upload
						// result is recorded, and the next document is then posted.
						try {
							DocumentPojo documentPojo = documentPojos.get(0);
							documentPojos.remove(0);
							if(contractPaymentDoc != null){
								setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(),documentPojo.getProfileIdentificationTypeId(),1);
								for (DocumentPojo documentPojo2 : documentPojos) {
									ServerAPIWrapper.postPayerDocuments(this, documentPojo2.getFile());
									break;
								}
							}
						} catch (Exception e) {
							Log.e("Add Leads-1", "error while creating json object for id doc", e);
						}
						// Once the queue is empty, the lead summary and id are stored before the
						// final validation and save.
						if(documentPojos.isEmpty()){
							SharedPreferences shared = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = shared.edit();
							editor.putString("myleadsummarydata", jsonObject.toString());
							editor.putString("leadid", leadIDStatic);
							editor.commit();
							validateAndSave();
						}
					}
			   }
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
					"Add Leads-1",  
					statusCode + " Unknown Error. Contact Administrator. ");
		}
	}
	
	
	
	private void captureImageFromCamera() {
		try {
			// Request code 1. EXTRA_OUTPUT makes the camera write the full image to the file, and
			// onActivityResult reads that path.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// Stored in SDcard
			File file = new File(Environment.getExternalStorageDirectory(), IMAGE_NAME);
			mImageCaptureUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,mImageCaptureUri);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException anfe) {
			Log.e("CameraTag", "Error while capturing image "+anfe.toString());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
	    if (resultCode == RESULT_OK) {
	        switch (requestCode){
	        // Codes 100 to 103 all write the same latitude and longitude fields, so the last pin
	        // picked wins. A missing extra gives 0.
	        case 100:
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "EMPLOYER_DETAIL_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 101: 
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "ADDRESS_DETAIL_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 102:
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "PREVIOUS_ADDRESS_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 103:
	        	latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				Log.e("Add Leads-1", "OTHER_DETAIL_PIN_LOCATION " + latitude + "  "+ longitude);
	            break;
	        case 1:
	        	// The URI is null if cropping was cancelled earlier. In that case the result is
	        	// ignored.
	        	if(mImageCaptureUri != null){
	        		savePhotoInPref();
	        		payeeImageFile = new File(mImageCaptureUri.getPath());
					doCrop();
	        	}
				break;
	        case 2:
	        	// Crop result, requested with return-data. The cropped bitmap replaces the
	        	// captured photo file at the same path.
	        	Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					payerImage.setImageBitmap(photo);
					payeeImageFile = new File(mImageCaptureUri.getPath());
					CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), photo);

				}
	           break;
	        }
	    } else if (resultCode == RESULT_CANCELED) {
	        //Handle cancel
	        Log.e("CameraTag", " User canceled the image capture. ");
	    }
	    else {
	        Log.e("CameraTag", "Error in call back method on result activity ");
	    }
	}
	
	
	
	/**
	 * Stores the captured path under "ProfilePic", then reads it back to show the preview. If the
	 * file cannot be decoded, the image view is set to null.
	 */
	private void savePhotoInPref() {
		Context mContext1=AddLeadLevelOneDynamicActivity.this;
		SharedPreferences sharedPreferences =  mContext1.getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);

		if(mImageCaptureUri!=null){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("bitmap",mImageCaptureUri.getPath());
		editor.commit();
		}

		try{
			Bitmap bitmap = BitmapFactory.decodeFile(sharedPreferences.getString("bitmap", ""));
			payerImage.setImageBitmap(bitmap);
			payeeImageFile = new File(sharedPreferences.getString("bitmap", ""));
		}catch(Exception e){
			Log.e("", "error");
		}
	}

	private void doCrop() {
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> listResolveInfo = getPackageManager().queryIntentActivities(intent, 0);
	
		int size = listResolveInfo.size();
		
		// No crop handler: the user is told and nothing is cropped. The uncropped photo remains in
		// place.
		if (size == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), 
					"Receive Donation",
					"Cropping Application not found.");
			return;
		} else {
			intent.setData(mImageCaptureUri);
			// Asks for a 200x200 square crop, returned as a bitmap in the "data" extra.
			intent.putExtra("outputX", 200);
		    intent.putExtra("outputY", 200);
		    intent.putExtra("aspectX", 1);
		    intent.putExtra("aspectY", 1);
		    intent.putExtra("scale", true);
			intent.putExtra("return-data", true);
				// A single handler is launched directly. Several handlers are offered in a
				// chooser, and each uses request code 2.
				if (size == 1) {
					Intent i 		= new Intent(intent);
					ResolveInfo res	= listResolveInfo.get(0);
					i.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
					startActivityForResult(i, 2);
				} else {
					for (ResolveInfo res : listResolveInfo) {
						final CropOption co = new CropOption();
						co.title  = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						co.icon   = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						co.appIntent = new Intent(intent);
						co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
						cropOptions.add(co);
					}
					CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Select app to crop image.");
					builder.setAdapter( adapter, new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog, int item ) {
							startActivityForResult( cropOptions.get(item).appIntent, 2);
						}
					});
					builder.setOnCancelListener( new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel( DialogInterface dialog ) {
							// Clearing the URI makes a late camera result skip saving and
							// cropping.
							if (mImageCaptureUri != null ) {
								mImageCaptureUri = null;
								Log.e("CameraTag", " Cropping canceled ");
							}
						}
					}); 
					AlertDialog alert = builder.create();
					alert.show();
				}
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	private void callapiForOTP()
	{
		

		try {
			
			

			JSONObject obj = new JSONObject();

			
				
			// The request is keyed by leadIDStatic.
			obj.accumulate("UserId", leadIDStatic);
			ServerAPIWrapper.callForOtp(context,	obj.toString());
		
	

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void alert_dialog() {
		
		 // Not cancelable, so only the cancel button closes the dialog.
		 dialogOTP = new Dialog(context);
		 dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialogOTP.setContentView(R.layout.alert);
		 dialogOTP.setCancelable(false);
		otpEditText=(EditText)dialogOTP.findViewById(R.id.optEditText);
		Button confirmButton = (Button)dialogOTP.findViewById(R.id.confirmButton);
		Button cancelButton = (Button)dialogOTP.findViewById(R.id.cancelButton);
		TextView textViewResendOtp = (TextView) dialogOTP.findViewById(R.id.resendOpt);
		TextView textViewSkipOTP = (TextView) dialogOTP.findViewById(R.id.skipOtp);
		textViewSkipOTP.setVisibility(View.GONE);
		TextView title = (TextView)dialogOTP.findViewById(com.solvavel.crop.R.id.title);
		title.setText("Enter the OTP number sent to your lead's phone");
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				

					Boolean b=false;
					Boolean flag = false;
					// An empty OTP is not sent; a toast asks for one instead.
					if (!otpEditText.getText().toString().equals("")) {
						JSONObject verifyOTP = new JSONObject();

						try {
							verifyOTP.put("UserId", leadId);
							verifyOTP.put("OTP", otpEditText.getText().toString());
							System.out.println("JsonOTP: " + verifyOTP.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						ServerAPIWrapper.verifyOTP(context, verifyOTP.toString());

					} else {
						Toast.makeText(context,"Enter the OTP",Toast.LENGTH_LONG).show();
					}
					if(b)  {
						dialogOTP.dismiss();
					}
				
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogOTP.dismiss();
				
			}
		});
		textViewResendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resend works through the lead status update with the prospect status. The flag
				// marks the update as coming from this path.
				otpStatus=true;
				String leadsLevelProspect =  getResources().getString(R.string.string_activity_my_queue_levelprospect);
				ServerAPIWrapper.updateLeadStatus(AddLeadLevelOneDynamicActivity.this, 
						AppUtils.createJsonForUpdateLeadStatus(leadsLevelProspect, "", "", DateHelper.currentDate(), "", leadIDStatic));
			}
		});

        dialogOTP.show();

	}
	
}
