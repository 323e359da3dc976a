/*
 * Shows one product program, which arrives as JSON in the launching Intent, in text fields, and
 * lets the user share a text summary of it by email, by SMS or through one specific messaging app.
 * onCreate inflates the layout, finds the views, decodes the program with Gson, fills the fields
 * and builds mShareMessage, and only then attaches listeners. The share handlers read
 * mShareMessage, and it stays null when no program could be decoded, so each share option then
 * sends nothing. Buttons driven by touch dim to 0.6 alpha on press and go back to 1.0 on release
 * before they act.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.ErrorMessagesConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.ensource_lasco.R;

public class ProductProgramDetailsShareActivity extends  Activity implements ErrorMessagesConstants, BundleConstants {

	private Button backButton,dashBoardButton;
	private Button saveButton,resetButton,forwardButton;
	private EditText mProgramNameET,mProductET,mSubProductET,mProductDiscriptionET,mValidityFromDateET,mIntererstRateET;
	private ImageView myBankLogo,mShareViaEmailIV,mShareViaMessageIV,mShareViaWhatsAppIV;
	private ToggleButton logOut;
	private String TAG= "Product Program Activity";
	/**
	 * Program decoded from the Intent extras; null when the extra is missing or cannot be decoded.
	 */
	private ProductProgramPojo mSelectedProductProgram;
	/**
	 * Text sent by every share option. It is built once in setDataTOViews and is null until then,
	 * which each share handler checks.
	 */
	private StringBuilder mShareMessage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_program_share_layout);
		// Installs a VM policy that enables no detections, replacing any policy already set, so
		// VM-level StrictMode violations are not reported for the rest of the process.
		StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(policy);
		// Order matters: the views must exist before data is put in them, and mShareMessage must
		// be built before anyone can tap a share icon.
		initializeViews(); 
		fetchProgramDetailsFromBundle();
		setEventListeners();
	}


	private void setEventListeners() {

		
		// Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
		// Other actions return false and are left to the view.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha(1.0f);

					// Opens a fixed web page in a browser only when CommonHelper.isOnline reports
					// a connection; otherwise an alert titled with TAG is shown.
					if (CommonHelper.isOnline(getApplicationContext()))
					{
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.loans-portal.example/financial/"));
						startActivity(browserIntent);
					}
					else
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								TAG, "Need internet connection to complete this action.");

					}
					return true;
				}
				return false;

			}
		});
		
		mShareViaWhatsAppIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mShareMessage != null)
				{
					PackageManager pm = getPackageManager();
					try {
						Intent waIntent = new Intent(Intent.ACTION_SEND);
						waIntent.setType("text/plain");
						String text =mShareMessage.toString();
						
						// Throws NameNotFoundException when the named package is not installed,
						// which jumps to the toast below before any Intent is started.
						pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
						//Check if package exists or not. If not then code 
						//in catch block will be called
						waIntent.setPackage("com.whatsapp");

						waIntent.putExtra(Intent.EXTRA_TEXT, text);
						// setPackage above limits the chooser to that single app.
						startActivity(Intent.createChooser(waIntent, "Share with"));

					} catch (PackageManager.NameNotFoundException e) {
						Toast.makeText(getApplicationContext(), "Please Install What's App in your mobile", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		
		mShareViaEmailIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null message becomes null text, so nothing is sent.
				String text= mShareMessage != null ? mShareMessage.toString() : null;
				if(text != null)
				{
					try{
						Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Product Program");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
						// The message/rfc822 type narrows the chooser to apps that handle email.
						// Any exception while starting it is caught and reported in a toast.
						emailIntent.setType("message/rfc822");
						startActivity(Intent.createChooser(emailIntent, "Choose an Email client"));
					}
					catch (Exception  e ) {
						Toast.makeText(getApplicationContext(),  "No app found to send email" , Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		mShareViaMessageIV.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN: 
	            	mShareViaMessageIV.setAlpha(0.6f);
	                return true;
	            case MotionEvent.ACTION_UP:
	            	mShareViaMessageIV.setAlpha(1.0f);

	            	try{
	        			String text= mShareMessage != null ? mShareMessage.toString() : null;
	        			if(text != null)
	        			{
	        				TelephonyManager telephoneManager = (TelephonyManager)getApplication().getSystemService(TELEPHONY_SERVICE);
	        				// Only an absent SIM blocks sending. Any other SIM state, for example
	        				// a locked one, still opens the SMS composer.
	        				if(telephoneManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT)
	        				{

	        					Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
	        					// An sms: URI with no number opens the composer with no recipient,
	        					// and the sms_body extra fills in the text.
	        					smsIntent.setData(Uri.parse("sms:"));
	        					smsIntent.putExtra("sms_body", text); 
	        					startActivity(smsIntent);

	        				}
	        				else
	        				{
	        					Toast.makeText(getApplicationContext(), "No Sim Card!", Toast.LENGTH_LONG).show();
	        				}

	        			}
	        		}
	        		catch(Exception e){

	        			// Also covers a failure in getSystemService or startActivity above, not
	        			// only in sending.
	        			Toast.makeText(getApplicationContext(), "SMS faild, please try again later!", Toast.LENGTH_LONG).show();
	        		}
	                return true;
	            }
				return false;
			}
		});

		
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ProductProgramDetailsShareActivity.this);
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
					backButton.setAlpha(1.0f);
					// Leaves this screen in the same way as the system back action.
					onBackPressed();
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

					dashBoardButton.setAlpha(1.0f);
					// No Intent flags are set, so the launch mode of HomeActivity decides whether
					// an existing instance is reused.
					Intent obj =  new Intent(ProductProgramDetailsShareActivity.this, HomeActivity.class);
					startActivity(obj);
					return true;
				}
				return false;
			}
		});
	}


	/**
	 * Must run after setContentView; before that, findViewById returns null and the casts and
	 * calls below would fail.
	 */
	private void initializeViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		mProgramNameET = (EditText) findViewById(R.id.programNameET);
		mProductET = (EditText) findViewById(R.id.productet);
		mSubProductET = (EditText) findViewById(R.id.subproductet);
		mProductDiscriptionET = (EditText) findViewById(R.id.programdescriptionet);
		mValidityFromDateET = (EditText) findViewById(R.id.validityET);
		mIntererstRateET = (EditText) findViewById(R.id.interersterateet);
		
		mShareViaWhatsAppIV = (ImageView) findViewById(R.id.shareViaWhatsAppiv);
		mShareViaEmailIV = (ImageView) findViewById(R.id.shareViaEmailiv);
		mShareViaMessageIV = (ImageView) findViewById(R.id.shareviamsgiv);
		logOut=(ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton=(Button) findViewById(R.id.backbutton);
		
		saveButton=(Button) findViewById(R.id.savebtn);		
		dashBoardButton=(Button) findViewById(R.id.homebutton);


		resetButton=(Button) findViewById(R.id.resetbtn);
		forwardButton=(Button) findViewById(R.id.nextbtn);
		// Forward, save and reset are shown dimmed and get no listeners in this class.
		forwardButton.setAlpha(0.6f);
	    saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
	}


	private void fetchProgramDetailsFromBundle() {
		Bundle bundle = getIntent().getExtras();
		// With no extras at all, the user sees a toast and the screen closes. When extras exist
		// but the key is missing, Gson returns null for the null string, so no fields are filled
		// and the screen stays open with nothing to share.
		if(bundle != null)
		{
			String selectedProductProgram = bundle.getString("selectedProductProgram");
			mSelectedProductProgram = new Gson().fromJson(selectedProductProgram, ProductProgramPojo.class);
			if(mSelectedProductProgram != null)
			{
				setDataTOViews();
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Failed to Fetch Product", Toast.LENGTH_SHORT).show();
			// Finishes the activity, but onCreate still goes on to setEventListeners after this
			// returns.
			onBackPressed();
		}
	}

	/*
	*This method is used to set the values to the Views from Product fetched from previous Activity
	* */
	private void setDataTOViews() {
		// Needs mSelectedProductProgram to be non-null; fetchProgramDetailsFromBundle only calls
		// this after checking that.
		mProductET.setText(mSelectedProductProgram.getProduct());
		mProgramNameET.setText(mSelectedProductProgram.getProductProgramName());
		mSubProductET.setText(mSelectedProductProgram.getSubProduct());
		mProductDiscriptionET.setText(mSelectedProductProgram.getDescription());
		// Shows both dates through DateHelper joined by " to ", while the shared text below joins
		// them with " To ".
		mValidityFromDateET.setText(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getStartDate())+" to "+DateHelper.dateFormaterInClinet(mSelectedProductProgram.getLastDate()));
		mIntererstRateET.setText(mSelectedProductProgram.getInterestRate());
		
		// My Shar Message
		mShareMessage = new StringBuilder("");
		// Labels are padded with spaces and a tab so the values line up roughly. The lines are
		// separated by "\n", and no newline follows the last one.
		mShareMessage.append("Program Name         : \t"+ mSelectedProductProgram.getProductProgramName());
		mShareMessage.append("\n");
		mShareMessage.append("Product                   :\t"+ mSelectedProductProgram.getProduct());
		mShareMessage.append("\n");
		mShareMessage.append("Sub Product          :\t"+ mSelectedProductProgram.getSubProduct());
		mShareMessage.append("\n");
		mShareMessage.append("Interest Rate            :\t"+mSelectedProductProgram.getInterestRate());
		mShareMessage.append("\n");
		mShareMessage.append("Validity                  :\t");
		mShareMessage.append(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getStartDate())+ " To "
									  + DateHelper.dateFormaterInClinet(mSelectedProductProgram.getLastDate()));
		mShareMessage.append("\n");
		mShareMessage.append("Description              : \t"+mSelectedProductProgram.getDescription());
		mShareMessage.append("\n");
		// Reads static fields of HomeActivity, which must already have been filled in this process
		// or this line throws a NullPointerException.
		mShareMessage.append("Agent Name              : \t"+ HomeActivity.agentObj.getFullName());
		mShareMessage.append("\n");
		mShareMessage.append("Agent Mobile No      :\t"+ HomeActivity.profileDetails.getPrimaryMobileNumber());


	}

}
