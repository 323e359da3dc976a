/*
 * Shows a read-only summary of one queued lead and lets the user move on to its level screens,
 * history, trail and status updates, and document preview. onCreate fills the fields from the
 * static selectedLeadData and from the lead JSON cached in the "myleadsummary" preferences file.
 * It then builds level-1 template views from the product template. Requests go out through
 * ServerAPIWrapper, and every reply comes back to onTaskCompleted, which picks a handler by
 * matching the request URL. The handlers update the views, several SharedPreferences files read by
 * other screens, or the static spinner lists in ValidationHelper.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyAppointmentResultActivity;
import com.solvavel.e2e.activity.MyLeadListActivity;
import com.solvavel.e2e.activity.MyLeadUpdateActionActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQueueSummaryActivity extends Activity implements OnTaskCompleted,OnFileRequestCompleted{

	private final String TAG = "MyQueueSummaryActivity";
	private EditText applicationIdEt;
	private EditText productEt;
	private EditText leadStatusEt;
	private EditText nextActionEt;
	private EditText leadContactedEt;

	private EditText applicationStatusEt;
	private EditText applicationAgeEt;
	private EditText loanValueEt;
	private EditText leadDocumentStatusEt;

	protected Intent intent;
	private Button level1Btn;
	private Button level2Btn;
	private Button level3Btn;
	private Button previewDocumentBtn;
	private Button updateActionBtn;	
	private EditText nextactionDateTrail;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private Button backButton;
	private Button saveButton;
	private Button dashBoardButton;
	private Button forwardButton;
	private Button resetButton;
	private EditText docStatusEt;
	private Context context;
	private String leadID;
    private String productId,subproductId;

	private ImageView leadProfileImage;
	private String profileImage;
	public Button trailHistoryButton;
	public Button workflowHistoryButton;
	public Button updateTrailButton;
	public Button updateappstatusButton;
	/**
	 * Status of the current lead, taken from the cached summary in onCreate and passed as
	 * "appStatus" to the trail and application-status screens; being static, it keeps its last
	 * value after this screen closes.
	 */
	public static String myAppStatus;
	
	/**
	 * Must be assigned before this screen starts, because onCreate reads its subproduct name and
	 * id and shows its fields. If it is null, the resulting exception is caught by the outer catch
	 * in onCreate, so the cached summary is neither finished nor shown.
	 */
	public static SearchMyLead selectedLeadData;
	
	/**
	 * Lead summary parsed from the "myleadsummary" preferences file; each onCreate replaces it,
	 * and its subproduct fields are overwritten from selectedLeadData.
	 */
	public static MyLeadSummary leadPojo;
	
	/**
	 * Level-1 template entries handed to UmeedLevelSeparateHelper.createViews; createUIInOffline
	 * and creatingViewsInLayout each rebuild it from scratch instead of appending.
	 */
	public static ArrayList<TemplateData> masterListLevel1;
	
	/**
	 * Filled only by the GET_MYLEAD_SUMMARY reply and then shown through the LeadSummary overload
	 * of setDataToView.
	 */
	private LeadSummary leadSummary;

	@SuppressLint("NewApi") 
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A VmPolicy built with no detections enabled replaces whatever VM policy was in force, so
		// no VM-level StrictMode checks run for the process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder(); 
		StrictMode.setVmPolicy(builder.build());      
		setContentView(R.layout.activity_my_queue_summary);
	
		context = MyQueueSummaryActivity.this;

		// Views must be bound before anything below writes to them or attaches listeners.
		initializeViews();
		
		try{
			// This is the same file and key that the GET_VIEW_MYLEAD branch of onTaskCompleted
			// writes. An absent key gives an empty string, and Gson returns null for it, so the
			// next line's call throws and the outer catch takes over.
			SharedPreferences sp2 = getSharedPreferences("myleadsummary",MODE_PRIVATE);
			String data = sp2.getString("myleadsummarydata", "");
			Gson gson = new Gson();
			leadPojo = gson.fromJson(data, MyLeadSummary.class);
			leadPojo.setSubProductName(selectedLeadData.getSubProductName());
			leadPojo.setSubProductId(selectedLeadData.getSubproductId());
			// The SearchMyLead overload is the one chosen here, so the fields come from the list
			// entry, not from the cached summary.
			setDataToView(selectedLeadData);
			
			//rest documents view
			SharedPreferences.Editor edit = getSharedPreferences("ListOfDocuments", MODE_PRIVATE).edit();
			// Clears the key that both document replies in onTaskCompleted write, so each new
			// opening of this screen starts with no stored document list.
			edit.clear();
			edit.commit();
			
			try{
				// fails here if the stored summary is not a JSON object
				JSONObject jsonObject = new JSONObject(data);
				
				leadID = leadPojo.getLeadId();
				myAppStatus = leadPojo.getApplicationStatus();
				// When the summary has no lead id, the "leadid" value saved next to it in the same
				// file is used and copied back into leadPojo, so later requests and extras carry
				// it.
				if(leadID==null){
					leadID = sp2.getString("leadid", "");
					leadPojo.setLeadId(leadID);
				}
				
				// Despite the names, these hold product and subproduct names; the subproduct name
				// was set from selectedLeadData above.
				productId = leadPojo.getProductName();
				subproductId = leadPojo.getSubProductName();
				
				if(productId==null && subproductId==null){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Data not available");
				}else{
					// Only prepaid and postpaid subproducts (case-insensitive) load TRN data. Its
					// reply matches POST_TRN and reaches setTRNDetails, which decodes the lead
					// photo.
					if(subproductId.equalsIgnoreCase("Postpaid") || subproductId.equalsIgnoreCase("Prepaid")){
						if(leadPojo!=null){
							// The TRN key is added only when present; otherwise an empty JSON
							// object "{}" is still sent.
							JSONObject json = new JSONObject();
							if(leadPojo.gettRN()!=null){
								json.put("TRN", leadPojo.gettRN());
							}
							ServerAPIWrapper.loadTRNData(this, json.toString());
						}

					}
				}
				
			}catch(Exception ex){
				ex.printStackTrace();
			}
			
		}catch(Exception ex){
			Log.e("", "error");
		}
		
		try {
			// The product list read by the helper is used as the level-1 template:
			// createUIInOffline stores it under "L1" and builds the views from it.
			String products = GetMasterFieldsHelper.readProducts(context);
			
			createUIInOffline(products);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//set action on fields like buttons clicks etc.
		setActionOnView();
	}

	/**
	 * Three setDataToView overloads exist, and Java picks one by the argument's declared type.
	 * This one always blanks the application age and shows the product as "name:subname", for
	 * example "P:S".
	 */
	private void setDataToView(MyLeadSummary myLeadSummary) {
		applicationIdEt.setText(myLeadSummary.getApplicationId());
		applicationStatusEt.setText(myLeadSummary.getApplicationStatus());
		applicationAgeEt.setText("");
		productEt.setText(myLeadSummary.getProductName()+":"+myLeadSummary.getSubProductName());
		nextActionEt.setText(myLeadSummary.getActionNeeded());
		leadContactedEt.setText(myLeadSummary.getLeadContactedOnPhone());
		leadDocumentStatusEt.setText(myLeadSummary.getDocumentStatus());
		loanValueEt.setText(myLeadSummary.getLoanAmount());
	}
	
	/* set data to view on first creation */
	
	private void setDataToView( SearchMyLead searchMyLeadPojo) {
		try {
			
			applicationIdEt.setText(searchMyLeadPojo.getApplicationNumber());
			if(searchMyLeadPojo.getApplicationStatus()!=null)
				applicationStatusEt.setText(searchMyLeadPojo.getApplicationStatus());
			else
				if(searchMyLeadPojo.getSubProductName().equalsIgnoreCase("Prepaid"))
					applicationStatusEt.setText("LoggedIn");
				else if(searchMyLeadPojo.getSubProductName().equalsIgnoreCase("Postpaid"))
					applicationStatusEt.setText("Reffered");
				else
					applicationStatusEt.setText("Reffered");
			// Own try block, so a failure on the document-status field does not stop the product
			// and phone fields below from being set.
			try {
				applicationAgeEt.setText("");
				docStatusEt.setText(searchMyLeadPojo.getDocumentStatus());
			} catch (Exception e) {
				
			}
			productEt.setText(searchMyLeadPojo.getProductName()+":"+searchMyLeadPojo.getSubProductName());
			// The "lead contacted" field shows the lead's mobile number in this overload.
			leadContactedEt.setText(searchMyLeadPojo.getMobileNumber());
			
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/*
	 *  set action on fields like buttons clicks etc.
	*/
	
	private void setActionOnView() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN dims the logo and returns true so this listener keeps receiving the
				// gesture. The action itself runs on ACTION_UP, and every other event returns
				// false.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);

					String url = "http://www.bank.example/financial/";

					// The external link is opened with an ACTION_VIEW intent only when online;
					// offline, an alert is shown instead.
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url)); 
						startActivity(i); 
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,"Need internet connection to complete this action.");
					}
					
					return true;
				}
				return false;
			}

		});
		
		level1Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The level preference files are cleared before each level screen opens; this
				// includes "L1", which holds the template stored by this screen.
				clearPrefrences();
				Intent level1Intent = new Intent(MyQueueSummaryActivity.this,
						MyQueueLevel1Activity.class);
				startActivity(level1Intent);

			}
		});

		level2Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent level2Intent = new Intent(MyQueueSummaryActivity.this,
						MyQueueLevel2Activity.class);
				startActivity(level2Intent);
			}
		});

		level3Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent level3Intent = new Intent(MyQueueSummaryActivity.this,
						MyQueueLevel3Activity.class);
				startActivity(level3Intent);
			}
		});
		
		previewDocumentBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				// Sends {"LeadId": leadID}. The reply is handled in the GET_PREVIEW_DOC branch of
				// onTaskCompleted, which stores the list and opens the preview.
				if(CommonHelper.isOnline(MyQueueSummaryActivity.this)){
					JSONObject json = new JSONObject();
					try {
						json.put("LeadId",leadID);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ServerAPIWrapper.getPreviewDoc(MyQueueSummaryActivity.this,json.toString());
				}else{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,"Need internet connection to complete this action.");
				}

			}
		});
		
		
		updateActionBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyQueueSummaryActivity.this,MyLeadUpdateActionActivity.class));

			}
		});
		
		// Register the listener which is called on clicking the logout toggle button
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyQueueSummaryActivity.this);
				
			}
		});
		
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);

					// The shared ON_BACK_PRESSED flag chooses the screen to return to: a value of
					// 1 opens the appointment results, and any other value opens the lead list. A
					// new activity is started and this one is not finished.
					if (E2EConstants.ON_BACK_PRESSED != 1) {
							  intent=new Intent(MyQueueSummaryActivity.this,MyLeadListActivity.class);
							  startActivity(intent);
							}
							else
							{
							   intent=new Intent(MyQueueSummaryActivity.this,MyAppointmentResultActivity.class);
							   startActivity(intent);
							}
					return true;
				}
				return false;
			}
		});
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);

					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);
					// The dashboard is opened only after the user confirms in the dialog.
					confirmationAlertBox();
					return true;
				}
				return false;
			}
		});

		//trail/Lead History
				trailHistoryButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyQueueSummaryActivity.this, TrailHistoryActivity.class);
						// Passed as-is, so the extra holds null when no lead id was found.
						intent.putExtra("leadID", leadID);
						startActivity(intent);				
					}
				});
				

				
				//workflowhistory
				workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyQueueSummaryActivity.this, WorkFLowHistoryActivity.class);
						Bundle bundle = new Bundle();

						// A null lead id becomes an empty string, so the "myLeadID" extra is
						// always present.
						if(leadID != null)
							bundle.putString("myLeadID",leadID );
						else
							bundle.putString("myLeadID", "");
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});

				//updatetrailbutton

				updateTrailButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyQueueSummaryActivity.this, UpdateTrail.class);

						Bundle bundle = new Bundle();
						bundle.putString("leadID", leadID);
						// The status is the one read from the cached summary in onCreate, or an
						// earlier value if this onCreate never set it.
						bundle.putString("appStatus",myAppStatus);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});

				//updateapplicationstatus
				updateappstatusButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyQueueSummaryActivity.this, UpdateApplicationStatusActivity.class);

						Bundle bundle = new Bundle();
						bundle.putString("leadID", leadID);
						bundle.putString("appStatus",myAppStatus);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});

	}

	/**
	 * Empties the LevelData, L1, L2 and L3 preference files. Each uses commit, so the clearing is
	 * written before the next screen starts.
	 */
	protected void clearPrefrences() {
		
		SharedPreferences prefs = getSharedPreferences("LevelData", MODE_PRIVATE);
		prefs.edit().clear().commit();
		
		prefs = getSharedPreferences("L1", MODE_PRIVATE);
		prefs.edit().clear().commit();
		
		prefs = getSharedPreferences("L2", MODE_PRIVATE);
		prefs.edit().clear().commit();
		
		prefs = getSharedPreferences("L3", MODE_PRIVATE);
		prefs.edit().clear().commit();
		
	}

	/**
	 * Method vill initialize views
	 * */
	private void initializeViews() {
		applicationIdEt = (EditText) findViewById(R.id.applicationId_id);
		productEt = (EditText) findViewById(R.id.product_id);
		leadStatusEt = (EditText) findViewById(R.id.leadStatus_id);
		nextActionEt = (EditText) findViewById(R.id.nextAction_id);
		leadContactedEt = (EditText) findViewById(R.id.leadContacted_id);
		applicationStatusEt = (EditText) findViewById(R.id.applicationstatuset);
		applicationAgeEt = (EditText) findViewById(R.id.applicationageet);
		loanValueEt = (EditText) findViewById(R.id.loanvalueet);
		leadDocumentStatusEt = (EditText) findViewById(R.id.leaddocumentet);
		level1Btn = (Button) findViewById(R.id.level1_button_id);
		level2Btn = (Button) findViewById(R.id.level2_button_id);
		level3Btn = (Button) findViewById(R.id.level3_button_id);
		previewDocumentBtn = (Button) findViewById(R.id.preview_id);
		updateActionBtn = (Button)findViewById(R.id.update_action_id);
		docStatusEt = (EditText)findViewById(R.id.docStatusEt);
		
		nextactionDateTrail=(EditText)findViewById(R.id.nextactionDateTrail);
		logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
		backButton=(Button)findViewById(R.id.backbutton);
		saveButton=(Button)findViewById(R.id.savebtn);
		dashBoardButton=(Button)findViewById(R.id.homebutton);
		resetButton=(Button)findViewById(R.id.resetbtn);
		forwardButton=(Button)findViewById(R.id.nextbtn);
		leadProfileImage =(ImageView) findViewById(R.id.leadProfileImage);
		trailHistoryButton = (Button)findViewById(R.id.trailHistoryButton);
		workflowHistoryButton=(Button)findViewById(R.id.workFlowHistoryId);
		updateTrailButton = (Button)findViewById(R.id.updateTrailBtn);
		updateappstatusButton = (Button) findViewById(R.id.updateapplicationStatus);
		
		//Dim the forward, save and reset buttons
		
		forwardButton.setAlpha(.6f);
		saveButton.setAlpha(.6f);
		resetButton.setAlpha(.6f);
	}
	
	private void confirmationAlertBox() {
		
		// Only a positive button is added; it starts HomeActivity without finishing this screen.
		AlertDialog.Builder alert = E2EHelper.defaultDialog(MyQueueSummaryActivity.this,"Are you sure you want to go to dashboard ?");
		alert.setPositiveButton("Yes",	new DialogInterface.OnClickListener() {  				 			
			@Override  			
			public void onClick(DialogInterface dialog, int which) {  			
				Intent intent=new Intent(MyQueueSummaryActivity.this,HomeActivity.class);
				 startActivity(intent);	
			} 
		});
	
		AlertDialog adialog = alert.create();
		// The window background and the no-title feature are set on the created dialog before
		// show, since the builder does not expose them.
		adialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		adialog.requestWindowFeature(adialog.getWindow().FEATURE_NO_TITLE);  
		adialog.show();
	}

	
	
	/**
	 * Receives the response of each server request made from this screen
	 * and handles it according to the requested url.
	 * **/
	@Override
	public void onTaskCompleted(String urlString, String response,
			int statusCode) {
		// A 401 shows the session-timeout dialog, and the URL dispatch below still runs for the
		// same reply.
		if (statusCode == 401)
			CommonHelper.sessionTimeoutDialog(this);
		
		// Branches are tested in order with contains, so the first constant found in the URL wins.
		// Order matters where one endpoint's text appears inside another's URL. Status 0 is
		// treated as "no connection" throughout.
		if (urlString.contains(E2EConstants.GET_PREVIEW_DOC)) {

			if (statusCode == 0) {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 201 || statusCode == 200) {
				System.out.println("Inside  : ");
				
				// The raw reply is stored under "listOfDocuments" for the preview screen;
				// LEVEL_INDICATOR is set to 10 before it starts.
				SharedPreferences.Editor editor = (getSharedPreferences(
						"ListOfDocuments", MODE_PRIVATE)).edit();
				editor.putString("listOfDocuments", response);
				editor.commit();
				
				Gson gson = new Gson();
				Intent in = new Intent(this, PreviewDocumentActivity.class);
				E2EHelper.LEVEL_INDICATOR = 10;
				startActivity(in);				

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}	
		}
		
		
		else if (urlString.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

			if (statusCode == 0) {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 201 || statusCode == 200) {

				SharedPreferences sp2 = getSharedPreferences(
						"ListOfDocuments", MODE_PRIVATE);
				Gson gson = new Gson();
				
				SharedPreferences.Editor editor = sp2.edit();
				editor.putString("listOfDocuments", response);
				editor.commit();
				// The parsed list stays local to this branch. A JSON parse failure is logged, and
				// the preview still opens with the stored raw reply and LEVEL_INDICATOR 8.
				List<DocumentPojo> list = new ArrayList<DocumentPojo>();
				try {
					JSONArray jsonArray = new JSONArray(response);

					for (int i = 0; i < jsonArray.length(); ++i) {
						DocumentPojo documentPojo = gson.fromJson(jsonArray
								.get(i).toString(), DocumentPojo.class);
						list.add(documentPojo);
					}

				} catch (JSONException e) {
					Log.e("", "", e);

				}

				Intent in = new Intent(this, PreviewDocumentActivity.class);
				E2EHelper.LEVEL_INDICATOR = 8;
				startActivity(in);

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (urlString.contains(E2EConstants.GET_MYLEAD_SUMMARY)) {

			if (statusCode == 0) {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 201 || statusCode == 200) {

				System.out.println(response);

				Gson gson = new Gson();
				leadSummary = gson.fromJson(response, LeadSummary.class);
				// Fills the fields with the LeadSummary overload, which, unlike the others, shows
				// application age and loan value.
				setDataToView(leadSummary);
				try {
					//saving lead summary data in shared preferences
					SharedPreferences.Editor edit = getSharedPreferences("LeadSummaryPref", MODE_PRIVATE).edit();
					// Clearing and committing first leaves the file with exactly the two keys
					// written next, "LeadSummary" and "leadid".
					edit.clear();
					edit.commit();
					edit.putString("LeadSummary" , response);
					edit.putString("leadid" , leadID);
					edit.commit();
				} catch (Exception e) {
					
				}
				

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		} else if (urlString
				.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {
			getValuesForConfortableLoantenure(urlString, response, statusCode);
		}
		else if(urlString.equalsIgnoreCase(E2EConstants.POST_TRN)){
			Log.i("Response TRN", response);
			setTRNDetails(urlString, response, statusCode);
		
		}
		else if (urlString.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)) {
			getDataForBusinessType(urlString, response, statusCode);
		}
		else if(urlString.contains(E2EConstants.GET_VIEW_MYLEAD)){
			
			if (statusCode == 0) {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ "Couldn't establish internet connection.");
			} else if (statusCode == 201 || statusCode == 200) {

				try {
					// Resets the upload screen's document buttons; any failure is ignored so the
					// cache update below still runs.
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e1) {
				}
				
				// Replaces the cached summary and lead id that onCreate reads on its next run.
				SharedPreferences.Editor editor = (getSharedPreferences("myleadsummary",MODE_PRIVATE)).edit();
				editor.clear();
				editor.commit();
				editor.putString("myleadsummarydata", response);
				editor.putString("leadid", leadID);
				editor.commit();
				
				//reset docs check so that we have new data in this
				SharedPreferences.Editor edit = getSharedPreferences("DocsCheck", MODE_PRIVATE).edit();
				edit.clear();
				edit.commit();
				
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, statusCode
								+ " Unknown Error. Contact Administrator. ");
			}		
			
		}
		
		else if(urlString.contains(E2EConstants.GET_TEMPLATE_ID)){
			// This branch comes before GET_TEMPLATE, so a template-id reply is not sent to
			// getTemplateFromServer.
			getTempletIdFromServer(urlString, response, statusCode);
		}
		else if(urlString.contains(E2EConstants.GET_TEMPLATE)){
			getTemplateFromServer(urlString, response, statusCode);
		}

	}

	/**
	 * First step of a two-request chain. A template id that is neither null nor blank triggers
	 * getTemplete, whose reply reaches getTemplateFromServer through onTaskCompleted. That method
	 * stores it under "L1" and rebuilds the views with creatingViewsInLayout.
	 */
	private void getTempletIdFromServer(String urlString, String response,
			int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				TemplateData templateData = new Gson().fromJson(response, TemplateData.class);
				Log.e("---------tempate data", response);
				if(templateData.getTemplateId()!=null && !templateData.getTemplateId().equalsIgnoreCase("")){
					ServerAPIWrapper.getTemplete(MyQueueSummaryActivity.this, templateData.getTemplateId());
				}
			} catch (Exception e) {
				// On a parse failure the screen goes back and then shows an alert; the alert uses
				// this activity as its context, not the application context.
				onBackPressed();
				e.printStackTrace();
    			
				CommonHelper.showCustomAlert(MyQueueSummaryActivity.this, getLayoutInflater(), TAG,
                "Issue with tempalte data");
			}
		}else{
			Log.e("Home activity",""+statusCode);
		}
		
	}
//get template from server here and save in the shared preferences
	private void getTemplateFromServer(String urlString, String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ "Couldn't establish internet connection.");
		} else if (statusCode == 201 || statusCode == 200) {

			SharedPreferences sp2 = getSharedPreferences("L1",
					MODE_PRIVATE);
			SharedPreferences.Editor edit = sp2.edit();
			// A null body skips the put, but the commit and view rebuild still run and read
			// whatever "L1" already holds.
			if (response != null)
				edit.putString("L1", response);
			edit.commit();
			creatingViewsInLayout();

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ "\n Unknown Error. Contact Administrator. ");
		}
		
	}
	/**
	 * create views on offline basis 
	 */
	private void createUIInOffline(String template) {

		SharedPreferences sp2 = getSharedPreferences("L1",MODE_PRIVATE);
		SharedPreferences.Editor edit = sp2.edit();
		if (template != null)
			edit.putString("L1", template);
		edit.commit();
		masterListLevel1 = new ArrayList<TemplateData>();
		TemplateData templateData = new TemplateData();

		Log.i(TAG, "L1");

		String templateString = template;

		Gson gson = new Gson();
		// String.replaceAll returns a new string, so the text parsed below is the template as
		// passed in.
		templateString.replaceAll("\\\\", "");

		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(templateString);
			for (int i = 0; i < jsonArray.length(); ++i) {
				templateData = gson.fromJson(jsonArray.get(i).toString(),
						TemplateData.class);
				masterListLevel1.add(templateData);

			}
			UmeedLevelSeparateHelper.createViews(masterListLevel1,
					MyQueueSummaryActivity.this, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Expects the stored "L1" text to be one object with a templateData array, not a bare array as
	 * createUIInOffline does. Every single backslash is removed before parsing, so {\"a\":1}
	 * becomes {"a":1}. Exceptions here are not caught and propagate to the caller.
	 */
	private void creatingViewsInLayout() {
		SharedPreferences sp2 = getSharedPreferences("L1",
				MODE_PRIVATE);
		String template = sp2.getString("L1", "");

		masterListLevel1 = new ArrayList<TemplateData>();
		TemplateData templateData;

		Log.i(TAG, "L1");

		String templateString = template;

		Gson gson = new Gson();
		LevelTemplateData l1List = gson.fromJson(templateString.replaceAll("\\\\", "").toString(),
				LevelTemplateData.class);
		for (int i = 0; i < l1List.getTemplateData().length; ++i) {
			templateData = l1List.getTemplateData()[i];
			masterListLevel1.add(templateData);
		}
		UmeedLevelSeparateHelper.createViews(masterListLevel1, MyQueueSummaryActivity.this,null);

	}
	
	/**
	 * Rebuilds the shared tenure spinner list as "Select" followed by one entry per loanPeriod,
	 * each with an empty id. For example, [{"loanPeriod":"12"},{"loanPeriod":"24"}] gives Select,
	 * 12, 24.
	 */
	private void getValuesForConfortableLoantenure(String urlString,
			String response, int statusCode) {
		if (statusCode != 200 && statusCode != 201) {

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "\n" + statusCode);
		} else if (statusCode == 200 || statusCode == 201) {

			try {
				// If the list is null, the exception is logged and the add below then fails
				// outside any try block.
				if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty())
					ValidationHelper.comfortableTenureOfLoanList.clear();
			} catch (Exception e3) {
				Log.e("", e3.getMessage());
			}

			GenericSpinnerData addItem = new GenericSpinnerData();
			addItem.setId("");
			addItem.setName("Select");
			ValidationHelper.comfortableTenureOfLoanList.add(addItem);

			try {
				JSONArray jsonArray = new JSONArray(response);
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject jsobj = jsonArray.getJSONObject(i);
					GenericSpinnerData genericData = new GenericSpinnerData();
					genericData.setId("");
					genericData.setName(jsobj.getString("loanPeriod"));
					ValidationHelper.comfortableTenureOfLoanList
							.add(genericData);
				}
			} catch (Exception e) {
				// A parse failure swaps in a new list holding only "Select", which drops entries
				// already added from the same reply.
				ValidationHelper.comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.comfortableTenureOfLoanList
						.add(genericSpinnerData);
				Log.e(TAG, e.getMessage());
			}
		}
	}
	

	/**
	 * Rebuilds the nature-of-business spinner list from the "name" of each array element, with
	 * empty ids. For example, [{"name":"A"},{"name":"B"}] gives Select, A, B.
	 */
	private void getDataForBusinessType(String urlString, String response,
			int statusCode) {

		if (statusCode != 200 && statusCode != 201) {

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		} else {
			
			// any failure while clearing or parsing resets the list to the default entry
			try {
				try {
					if (!ValidationHelper.natureOfBusinessOfList.isEmpty())
						ValidationHelper.natureOfBusinessOfList.clear();
				} catch (Exception e) {
					Log.e("", e.getMessage());
				}

				String name;
				JSONArray jsonArray = new JSONArray(response);
				for (int i = 0; i < jsonArray.length(); ++i) {
					// The "Select" placeholder is added only when the first element is reached, so
					// an empty array leaves the list empty with no placeholder.
					if (i == 0) {
						GenericSpinnerData addItem = new GenericSpinnerData();
						addItem.setId("");
						addItem.setName("Select");
						ValidationHelper.natureOfBusinessOfList.add(addItem);
					}
					JSONObject jsObj = jsonArray.getJSONObject(i);
					name = jsObj.getString("name");

					GenericSpinnerData genericData = new GenericSpinnerData();
					genericData.setId("");
					genericData.setName(name);
					ValidationHelper.natureOfBusinessOfList.add(genericData);

				}

			} catch (Exception e) {
				ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.natureOfBusinessOfList.add(genericSpinnerData);
				Log.e(TAG, e.getMessage());
			}

		}

	}
	/**
	 * Used for GET_MYLEAD_SUMMARY replies; every field, including age and loan value, comes from
	 * the server's LeadSummary.
	 */
	private void setDataToView(LeadSummary leadSummary) {
		applicationIdEt.setText(leadSummary.getApplicationId());
		applicationStatusEt.setText(leadSummary.getApplicationStatus());
		applicationAgeEt.setText(leadSummary.getApplicationAge());
		productEt.setText(leadSummary.getProduct());
		nextActionEt.setText(leadSummary.getNextActionNeeded());
		leadContactedEt.setText(leadSummary.getLeadContactedOnPhone());
		leadDocumentStatusEt.setText(leadSummary.getLeadDocumentStaus());
		loanValueEt.setText(leadSummary.getLoanValue());
	}
	
	private void setTRNDetails(String urlString, String response, int statusCode) {
	
		if (statusCode == 0) {

			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, 
							"Couldn't establish internet connection.");
		} else if (statusCode == 201 || statusCode == 200) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// getString throws JSONException when "photo" is missing. That exception is caught
				// and printed below, so the image is left unchanged rather than cleared.
				if(jsonObject.getString("photo")!=null){
					AppUtils.convertBase64toBitmap(jsonObject.getString("photo"), leadProfileImage);
				}	
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, statusCode
							+ " Unknown Error. Contact Administrator. ");
		}		
	}

	@Override
	public void onFileRequestCompleted(String urlString, Bitmap bitmap,
			int statusCode) {
		
		// The expected URL is built by putting profileImage into {fileName} and removing {path}.
		// Only a reply whose URL equals it exactly is handled, so image replies for other files
		// are ignored here.
		String getImageUrlString = CommonECollectURLs.GET_IMAGE;
		getImageUrlString = getImageUrlString.replace("{fileName}", profileImage).replace("{path}", "");

		if (urlString.equals(getImageUrlString)) {

			if (statusCode == 201 || statusCode == 200) {

				leadProfileImage.setImageBitmap(bitmap);

			} else {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Failed to fetch profile image from server.");
				Log.e(TAG, "Failed to get the user Image from server ");
			}
		}
		
	}

	/**
	 * File replies need no handling on this screen, so this callback does nothing.
	 */
	@Override
	public void onFileRequestCompleted(String urlString, File file,
			int statusCode) {
		
	}

}
