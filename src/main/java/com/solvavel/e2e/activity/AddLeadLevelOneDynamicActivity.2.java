package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.AddRefrencePojo;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.ensource_lasco.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Level-one lead entry screen. It implements several callback interfaces so helpers can report
 * back to it. Views are bound in assignIdsToViews and start mostly hidden or dimmed.
 */
@SuppressLint("ClickableViewAccessibility") public class AddLeadLevelOneDynamicActivity extends Activity implements
        OnLevelOneCallBack, OnTaskCompleted, HelperInterface, AddLeadJson, OnFileRequestCompleted {

    /**
     * Static, so it outlives this activity and is shared by every instance. It is emptied only
     * when the user confirms leaving for the dashboard; otherwise entries carry over into the next
     * lead.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();

    private LinearLayout parentLayout, layPayment;

    private LinearLayout level1Layout11;

    private Button backButton;
    private Button forwardButton;
    private Button saveButton;
    private LinearLayout personalDetailsLayout;
    private Context context;
    private CheckBox userConsentCheckBox;
    private LinearLayout userConsentLayout;
    private CustomTextView creditResultText;
    private LinearLayout creditResultLayout;
    private LinearLayout otherPDetailsLayout;
    private LinearLayout laytdsr;
    private LinearLayout decisionReviewLayout;
    private CustomButton proceedButton;
    private TextView creditReportDateTV, creditReportTV, creditScoreTV;
    private LinearLayout creditReportLayout;
    private Button generateCRIFReportButton;
    private Button submitButton;
    private Button uploadDocsButton;
    private Spinner productGroupSpinner;
    private Spinner productSpinner;
    private Spinner subProductSpinner;
    private ViewSwitcher pDetailViewSwitcher, decisionReviewDetailViewSwitcher, creditReportViewSwitcher,
            otherPersonalDetailViewSwitcher, saveCalcelButtonViewSwitcher;
    private ImageButton refreshDataBtn;
    private ImageView myBankLogo;
    private CustomButton loanDetails, monthlyIncome;
    private SharedPreferences sharedpreferences;

    private ListView listAddApplicant;
    private MyListAdapter adapter;
    ArrayList<AddRefrencePojo> listRefrence;
    private LinearLayout addApplicantLayout;

    private Button saveButtonOPD;
    private Button cancelButtonOPD;
    private ViewSwitcher viewSwitcherPDHeader, viewSwitcherDRDHeader, viewSwitcherOPDHeader;
    private LinearLayout layoutPD, layoutDRD, layoutOPD;
    private ImageView collaspImg, expandImg, collaspImgDRD, expandImgDRD, collaspImgOPD, expandImgOPD, payerImage;

    private Button btnSaveAsDraft;

    private ToggleButton logOut;
    private Button btnCalulatePayment, btnRefresh, btnReset, btnAmortizationSchedule, btnCalculatetdsr,
            btnResetMonthlyIncome, level2button, dashBoardButton, resetButton;


    /**
     * Must run after the content view is set, or every findViewById returns null and the casts and
     * setVisibility calls below throw. Also sets the initial state: most sections GONE, several
     * buttons dimmed or disabled.
     */
    private void assignIdsToViews() {

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        productGroupSpinner = (Spinner) findViewById(R.id.levelOneProductGroupSpinner);
        productSpinner = (Spinner) findViewById(R.id.levelOneProductSpinner);
        subProductSpinner = (Spinner) findViewById(R.id.levelOneSubProductSpinner);
        level2button = (Button) findViewById(R.id.level2Btn);
        btnSaveAsDraft = (Button) findViewById(R.id.saveasdraft);
        refreshDataBtn = (ImageButton) findViewById(R.id.refreshData);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        saveButtonOPD = (Button) findViewById(R.id.saveButton);
        cancelButtonOPD = (Button) findViewById(R.id.cancelButton);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        uploadDocsButton = (Button) findViewById(R.id.uploadDocumentsButton);
        submitButton = (Button) findViewById(R.id.submitButton);
        loanDetails = (CustomButton) findViewById(R.id.loanDetails);
        monthlyIncome = (CustomButton) findViewById(R.id.monthlyIncome);

        parentLayout = (LinearLayout) findViewById(R.id.level1Layout);
        addApplicantLayout = (LinearLayout) findViewById(R.id.addApplicantLayout);
        listAddApplicant = (ListView) findViewById(R.id.listAddApplicant);
        payerImage = (ImageView) findViewById(R.id.level1_profile_image);
        level1Layout11 = (LinearLayout) findViewById(R.id.level1Layout11);
        personalDetailsLayout = (LinearLayout) findViewById(R.id.personalDetailsLayout);
        // assign static variable
        UmeedLevelSeparateHelper.parentLayout = personalDetailsLayout;
        decisionReviewLayout = (LinearLayout) findViewById(R.id.decisionReviewLayout);
        otherPDetailsLayout = (LinearLayout) findViewById(R.id.otherPersonalDetailsLayout);
        creditResultLayout = (LinearLayout) findViewById(R.id.creditResultLayout);
        creditResultText = (CustomTextView) findViewById(R.id.creditResultText);
        creditScoreTV = (TextView) findViewById(R.id.creditScoreTV);
        saveCalcelButtonViewSwitcher = (ViewSwitcher) findViewById(R.id.save_calcel_button_viewSwitcher);
        saveCalcelButtonViewSwitcher.setVisibility(View.GONE);
        userConsentCheckBox = (CheckBox) findViewById(R.id.userConsentCheckBox);
        proceedButton = (CustomButton) findViewById(R.id.proceedButton);
        generateCRIFReportButton = (CustomButton) findViewById(R.id.generate_CRIF_report_Button);
        // Alpha only changes the look. Of these three buttons, only the reset button is also
        // disabled, so forward and save still accept taps.
        forwardButton.setAlpha(0.6F);
        resetButton.setAlpha(0.6F);
        resetButton.setEnabled(false);
        saveButton.setAlpha(0.6F);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // credit report
        creditReportTV = (TextView) findViewById(R.id.creditReportTV);
        creditReportDateTV = (TextView) findViewById(R.id.creditReportDateTV);
        creditReportLayout = (LinearLayout) findViewById(R.id.creditReportLayout);

        pDetailViewSwitcher = (ViewSwitcher) findViewById(R.id.personal_detail_viewSwitcher);
        pDetailViewSwitcher.setVisibility(View.GONE);

        decisionReviewDetailViewSwitcher = (ViewSwitcher) findViewById(R.id.decision_detail_viewSwitcher);
        decisionReviewDetailViewSwitcher.setVisibility(View.GONE);

        userConsentLayout = (LinearLayout) findViewById(R.id.user_consent_layout);
        userConsentLayout.setVisibility(View.GONE);

        creditReportViewSwitcher = (ViewSwitcher) findViewById(R.id.credit_report_viewSwitcher);
        creditReportViewSwitcher.setVisibility(View.GONE);

        otherPersonalDetailViewSwitcher = (ViewSwitcher) findViewById(R.id.other_personal_detail_viewSwitcher);
        otherPersonalDetailViewSwitcher.setVisibility(View.GONE);

        parentLayout.setVisibility(View.GONE);

        proceedButton.setAlpha(0.5F);
        proceedButton.setEnabled(false);
        submitButton.setVisibility(View.VISIBLE);

        // support accordian components
        viewSwitcherPDHeader = (ViewSwitcher) findViewById(R.id.personal_detail_headerVS);
        layoutPD = (LinearLayout) findViewById(R.id.layout_personal_details);
        collaspImg = (ImageView) findViewById(R.id.collapse);
        expandImg = (ImageView) findViewById(R.id.expand);

        viewSwitcherPDHeader.setVisibility(View.GONE);
        expandImg.setVisibility(View.GONE);

        viewSwitcherDRDHeader = (ViewSwitcher) findViewById(R.id.decision_detail_headerVS);
        layoutDRD = (LinearLayout) findViewById(R.id.layout_decision_review_details);
        collaspImgDRD = (ImageView) findViewById(R.id.collapseDRD);
        expandImgDRD = (ImageView) findViewById(R.id.expandDRD);

        viewSwitcherDRDHeader.setVisibility(View.GONE);
        expandImgDRD.setVisibility(View.GONE);

        viewSwitcherOPDHeader = (ViewSwitcher) findViewById(R.id.other_personal_detail_headerVS);
        layoutOPD = (LinearLayout) findViewById(R.id.layout_other_personal_detail);
        collaspImgOPD = (ImageView) findViewById(R.id.collapseOPD);
        expandImgOPD = (ImageView) findViewById(R.id.expandOPD);
        btnCalulatePayment = (Button) findViewById(R.id.btnCalculatePayment);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);
        btnReset = (Button) findViewById(R.id.btnReset);
        layPayment = (LinearLayout) findViewById(R.id.layPayment);

        viewSwitcherOPDHeader.setVisibility(View.GONE);
        expandImgOPD.setVisibility(View.GONE);

        // Dimmed like a disabled control but left enabled, so taps still reach its listener.
        uploadDocsButton.setAlpha(0.5F);
        uploadDocsButton.setEnabled(true);

        btnAmortizationSchedule = (Button) findViewById(R.id.btnAmortizationSchedule);
        btnCalculatetdsr = (Button) findViewById(R.id.btnCalculatetdsr);
        btnResetMonthlyIncome = (Button) findViewById(R.id.btnResetMonthlyIncome);
        laytdsr = (LinearLayout) findViewById(R.id.laytdsr);

    }

    // Adds an empty reference row and resizes the list after it has been laid out.
    @SuppressWarnings("deprecation") void addDynamicLayout() {
        // Every field starts as an empty string instead of null, giving the new row blank values.
        AddRefrencePojo addRefrencePojo = new AddRefrencePojo();
        addRefrencePojo.setName("");
        addRefrencePojo.setRelationship("");
        addRefrencePojo.setHomePhoneNumber1("");
        addRefrencePojo.setHomePhoneNumber2("");
        addRefrencePojo.setHomePhoneAreaCode1("");
        addRefrencePojo.setHomePhoneAreaCode2("");
        addRefrencePojo.setWorkPhoneNumber1("");
        addRefrencePojo.setWorkPhoneNumber2("");
        addRefrencePojo.setWorkPhoneAreaCode1("");
        addRefrencePojo.setWorkPhoneAreaCode2("");
        addRefrencePojo.setAddressLine1("");
        addRefrencePojo.setAddressLine2("");
        addRefrencePojo.setCity("");
        listRefrence.add(addRefrencePojo);
        // Must follow the add so the adapter redraws with the new row before it is measured.
        adapter.notifyDataSetChanged();

        // The 600 ms delay gives the list time to lay out the new row. setListViewHeight uses the
        // list's current width, which is 0 before layout. The Runnable keeps a reference to the
        // activity and runs even if the activity finishes first.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                setListViewHeight(listAddApplicant);
            }
        }, 600);

    }

    /**
     * Sets the ListView's height to fit every row, so all rows show at once. Example: 3 rows of
     * 120 px with 2 px dividers give 360 + 2 × 2 = 364 px. Assumes at least one row. With zero
     * rows, the divider term goes negative.
     */
    private void setListViewHeight(ListView listview) {
        ListAdapter adapter = listview.getAdapter();
        int totalHeight = 0;
        // EXACTLY at the real width makes wrapped text measure as it will display. UNSPECIFIED
        // height lets each row report its full height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each item, so no recycled
            // view distorts the measurement.
            View listItem = adapter.getView(i, null, listview);
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // n rows have n - 1 dividers between them.
        params.height = totalHeight + (listview.getDividerHeight() * (adapter.getCount() - 1));
        listview.setLayoutParams(params);
        listview.requestLayout();
    }

    @Override public void onResume() {
        super.onResume();
        Log.d(" ", "onResume " + UploadDocumentsE2EActivity.isAllFileUploaded);
        // Static flag set by the upload screen and read on every return here. This only ever shows
        // the submit button and never hides it.
        if (UploadDocumentsE2EActivity.isAllFileUploaded) {
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onBackPressed() {
        // Leaving discards the lead, so a confirmation comes first. Only the "Yes" path clears
        // data and navigates.
        AlertDialog.Builder alertVariable = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        alertVariable.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // Clears the whole "LevelData" file, not just this lead's keys. commit() writes
                // synchronously, so the data is gone before HomeActivity starts.
                sharedpreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.clear();
                editor.commit();  // Commit the edits!

                // removing earlier layout
                parentLayout.removeAllViewsInLayout();
                // The static list would otherwise leak this lead's data into the next one.
                masterListLevel1.clear();


                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
                // Finishing keeps Back on the home screen from returning to this discarded form.
                finish();
            }
        });
        AlertDialog alert = alertVariable.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before show(). AlertDialog installs its content when first shown, and window
        // features cannot be requested after that.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();

    }
}
