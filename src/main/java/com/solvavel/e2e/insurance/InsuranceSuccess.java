/*
 * Shows a read-only summary of an insurance application received from earlier screens, then writes
 * it to a PDF. onCreate binds the views, wires the buttons, copies two serialized parts from the
 * launching Intent into text views, and opens a progress dialog the user cannot cancel. A Handler
 * created on the main thread fires six seconds later. If the dialog is still up at that point, the
 * Handler dismisses it and builds the PDF from both parts, naming the file after the displayed
 * insured name. onDestroy cancels that pending callback so the PDF step cannot run after the
 * screen is gone.
 */
package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;

public class InsuranceSuccess extends Activity
{
	/**
	 * getUiElements sets save, forward, back and cancel to half opacity; the dashboard button
	 * keeps full opacity.
	 */
	private Button								saveButton;
	private Button								cancelButton;
	private Button								dashboardButton;
	private Button								backButton;


	/**
	 * Display-only fields. getUiElements binds each one, and setAllFields fills it from one of the
	 * two received parts.
	 */
	private CustomTextView		                proposedInsuredName;
	private CustomTextView		                homeNumber;
	private CustomTextView		                legalResidenceAddressStreet;
	private CustomTextView		                legalResidenceAddressState;
	private CustomTextView		                legalResidenceAddressZip;
	private CustomTextView		                mailingAddressStreet;
	private CustomTextView		                mailingAddressState;
	private CustomTextView		                mailingAddressZip;
	private CustomTextView                      birthDate;
	private CustomTextView		                socialSecurityNumber;
	private CustomTextView		                DriverLicenseNumber;
	private CustomTextView		                gender;
	private CustomTextView		                physicianName;
	private CustomTextView		                physicianAddress;
	private CustomTextView		                physicianTelephoneNum;
	private CustomTextView		                physicianSeenReason;
	private CustomTextView		                physiciansFinding;
	private CustomTextView		                physiciansTreatment;
	private CustomTextView		                height;
	private CustomTextView		                weight;
	private CustomTextView		                physicianLastSeen;


	private Button                              forwardButton;
	private ToggleButton						logoutButton;
	/**
	 * Progress dialog shown while the PDF job waits. Whether it is still showing decides if the
	 * delayed job does any work.
	 */
	private ProgressDialog                      dialog;
	/**
	 * Holds the delayed PDF job so that onDestroy can remove it.
	 */
	private Handler                             handler;

	/**
	 * Both parts stay null unless the Intent carries them. createPdfFileFromCoverLetter checks
	 * both again before writing.
	 */
	private InsuranceLevelOnePojo               insuranceLevelOnePojo = null;
	private InsuranceLevelTwoPojo               insuranceLevelTwoPojo = null;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_leads_insurance_confirmation_main);
		// The empty builder installs a VM policy with no checks enabled, replacing whatever VM
		// policy the process had before.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// Views must be bound first, because the next two calls dereference these fields and would
		// throw NullPointerException otherwise.
		getUiElements();
		setActionsToViews();
		// Runs before the dialog so the insured name is already on screen when the delayed PDF job
		// reads it for the file name.
		setDataToUiElements();
		createLoadingDialogForPdf();

	}

	private void setActionsToViews()
    {
	dashboardButton.setOnClickListener(new View.OnClickListener() 
	{

		@Override
		public void onClick(View arg0) 
		{
			// With false, the task goes to the back only when this activity is its root; otherwise
			// the call has no effect. The screen is then finished and the home screen launched.
			InsuranceSuccess.this.moveTaskToBack(false);
			InsuranceSuccess.this.finish();
			startActivity(new Intent(InsuranceSuccess.this,HomeActivity.class));


		}
	});

	logoutButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Replaces the static lead data in E2EHelper with fresh empty objects before the
			// shared logout, so anything that reads those statics afterwards finds them empty.
			E2EHelper.PROFILE_IMAGE = new ImagePojo();
			E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
			E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
			CommonHelper.logout(InsuranceSuccess.this);
		}

	});

	saveButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}

	});



	}
	
	
	private void setDataToUiElements()
	{
		getBundleData();
	}
	
	
	private void getBundleData()
	{
		// With no extras, both parts stay null: the views keep their layout text and no PDF is
		// written.
		if(getIntent().getExtras()!=null)
		{
			 // Part one is read with the key constant from InsuranceLevelOne, part two with the
			 // literal "PART_TWO"; both must match the keys the sender used. A stored value of
			 // another type makes the cast throw ClassCastException.
			 insuranceLevelOnePojo = (InsuranceLevelOnePojo)getIntent().getExtras().getSerializable(InsuranceLevelOne.PART_ONE_KEY);
			 insuranceLevelTwoPojo = (InsuranceLevelTwoPojo)getIntent().getExtras().getSerializable("PART_TWO");
			
			 // Fields are filled only when both parts arrived; if only one arrived, nothing is
			 // shown.
			 if(insuranceLevelTwoPojo!=null&& insuranceLevelOnePojo!=null)
			 {
				setAllFields(insuranceLevelOnePojo,insuranceLevelTwoPojo);
			}
		}
	}
	
	
	private void setAllFields(InsuranceLevelOnePojo insuranceLevelOnePojo,InsuranceLevelTwoPojo block2)
	{
		// Reads from the parameters, not the fields; getBundleData passes the same objects.
		this.proposedInsuredName.setText(insuranceLevelOnePojo.getProposedInsuredName());
		this.homeNumber.setText(insuranceLevelOnePojo.getHomeNumber());
		this.legalResidenceAddressStreet.setText(insuranceLevelOnePojo.getLegalResidenceAddressStreet());
		this.legalResidenceAddressState.setText(insuranceLevelOnePojo.getLegalResidenceAddressState());
		this.legalResidenceAddressZip.setText(insuranceLevelOnePojo.getLegalResidenceAddressZip());
		this.mailingAddressStreet.setText(insuranceLevelOnePojo.getMailingAddressStreet());
		this.mailingAddressState.setText(insuranceLevelOnePojo.getMailingAddressState());
		this.mailingAddressZip.setText(insuranceLevelOnePojo.getMailingAddressZip());
		this.birthDate.setText(insuranceLevelOnePojo.getBirthDate());
		this.socialSecurityNumber.setText(insuranceLevelOnePojo.getSocialSecurityNumber());
		this.DriverLicenseNumber.setText(insuranceLevelOnePojo.getDriverLicenseNumber());
		this.gender.setText(insuranceLevelOnePojo.getGender());
		this.physicianName.setText(block2.getPhysicianName());
		this.physicianAddress.setText(block2.getPhysicianAddress());
		// Appending "" converts the value to its String form, so getters that do not return String
		// can still feed setText; for example, a double 72.5 shows as "72.5".
		this.physicianTelephoneNum.setText(block2.getPhysicianTelephoneNum()+"");
		this.physicianSeenReason.setText(block2.getPhysicianSeenReason());
		this.physicianAddress.setText(block2.getPhysicianAddress());
		this.physiciansTreatment.setText(block2.getPhysiciansTreatment());
		this.physiciansFinding.setText(block2.getPhysiciansFinding());
		this.weight.setText(block2.getWeight()+"");
		this.height.setText(block2.getHeight()+"");
		this.physicianLastSeen.setText(block2.getPhysicianLastSeen());
	}
	
	
	private void getUiElements()
	{
		
		// Each cast assumes the id is a CustomTextView in add_leads_insurance_confirmation_main.
		// An id missing from that layout yields null here and a NullPointerException later in
		// setAllFields.
		this.proposedInsuredName=(CustomTextView) findViewById(R.id.proposedInsuredNameTV);
		this.homeNumber=(CustomTextView) findViewById(R.id.homeNumberTV);
		this.legalResidenceAddressStreet=(CustomTextView) findViewById(R.id.legalResidenceAddressStreetTV);
		this.legalResidenceAddressState=(CustomTextView) findViewById(R.id.legalResidenceAddressStateTV);
		this.legalResidenceAddressZip=(CustomTextView) findViewById(R.id.legalResidenceAddressZipTV);
		this.mailingAddressStreet=(CustomTextView) findViewById(R.id.mailingAddressStreetTV);
		this.mailingAddressState=(CustomTextView) findViewById(R.id.mailingAddressStateTV);
		this.mailingAddressZip=(CustomTextView) findViewById(R.id.mailingAddressZipTV);
		this.birthDate=(CustomTextView) findViewById(R.id.dobTV);
		this.socialSecurityNumber=(CustomTextView) findViewById(R.id.ssnTV);
		this.DriverLicenseNumber=(CustomTextView) findViewById(R.id.dlnTV);
		this.gender=(CustomTextView) findViewById(R.id.genderTV);
		this.physicianName=(CustomTextView) findViewById(R.id.NameTV);
		this.physicianAddress=(CustomTextView) findViewById(R.id.AddressTV);
		this.physicianTelephoneNum=(CustomTextView) findViewById(R.id.TelephoneNumberTV);
		this.physicianSeenReason=(CustomTextView) findViewById(R.id.stateReasonTV);
		this.physiciansFinding=(CustomTextView) findViewById(R.id.FindingsTV);
		this.physiciansTreatment=(CustomTextView) findViewById(R.id.TreatmentTV);
		this.height=(CustomTextView) findViewById(R.id.HeightTV);
		this.weight=(CustomTextView) findViewById(R.id.WeightTV);
		this.physicianLastSeen=(CustomTextView) findViewById(R.id.DateLastSeenTV);
		
		forwardButton=(Button) findViewById(R.id.nextbtn);
		// Half opacity changes only how the button looks; the button can still be clicked.
		forwardButton.setAlpha(.5f);
		backButton=(Button) findViewById(R.id.backbutton);
		backButton.setAlpha(.5f);
		cancelButton=(Button) findViewById(R.id.resetbtn);
		cancelButton.setAlpha(.5f);
		dashboardButton=(Button) findViewById(R.id.homebutton);
		saveButton=(Button) findViewById(R.id.savebtn);
		saveButton.setAlpha(.5f);
		// The logout control is a ToggleButton, but only its click listener is used.
		logoutButton=(ToggleButton) findViewById(R.id.issuereceiptlogout);
	}




	private void createLoadingDialogForPdf()
	{
		dialog=new ProgressDialog(this);
		dialog.setMessage("Please wait creating pdf file..");
		// Because the dialog cannot be cancelled, the back key does not close it; only the delayed
		// job or onDestroy dismisses it.
		dialog.setCancelable(false);
		dialog.show();

		// Build the PDF after a fixed delay, only if the dialog is still showing
		handler = new Handler();
		// The Runnable runs on the thread that created the Handler, here the main thread, after
		// 6000 ms.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(dialog!=null)
				{
					if(dialog.isShowing())
					{
						// The dialog is dismissed first so the spinner is gone before
						// createPdfFileFromCoverLetter runs synchronously on the main thread.
						dialog.dismiss();
						createPdfFileFromCoverLetter();
					}
				}

				return;
			}
		    }, 6000);

	}



	@Override
	protected void onDestroy()
	{
		if(handler!=null)
		{
			// Passing null removes every pending callback and message on this Handler, so the PDF
			// job cannot fire on a destroyed activity.
			handler.removeCallbacksAndMessages(null);
		}
		if(dialog!=null && dialog.isShowing())
		{
			// Dismissing here keeps the dialog window from outliving the activity when the
			// activity ends while the dialog is still showing.
			dialog.dismiss();
		}
		super.onDestroy();
	}

	private void createPdfFileFromCoverLetter()
	{
		// The file base name comes from the on-screen text, not the part-one object: a displayed
		// name "A B" gives "A B_Policy", and with no data it is the layout's default text plus
		// "_Policy".
		String name=proposedInsuredName.getText().toString()+"_Policy";
		if(insuranceLevelTwoPojo!=null&& insuranceLevelOnePojo !=null)
		 {
			// The folder "/e2e/PDF", the titles and both parts go to InsuranceInfoPdf, which
			// receives the application context rather than this activity.
			new InsuranceInfoPdf().createPdf(getApplicationContext(),"/e2e/PDF",name,
					"Insurance Information","Insurance Information",
					"e2e",insuranceLevelOnePojo,insuranceLevelTwoPojo);
		}
	}

}
