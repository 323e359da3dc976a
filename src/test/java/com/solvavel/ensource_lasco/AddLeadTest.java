/*
 * Robolectric tests that drive the Add Lead level one screen end to end against a stub backend.
 * Each test calls addLead to open the screen from the home dashboard and pick a group, product and
 * sub-product. It then fills the dynamically built form by looking fields up by tag, presses
 * buttons, and checks dialogs, toasts, the next started activity and the lead records that SERVER
 * holds. The credit flow has to run in order: decision review answers and consent, then the score,
 * then the report, then Proceed and the OTP. The static helpers at the bottom package those steps
 * so each test can reuse them.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.AddLeadLevelTwoDynamicPocActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.stubserver.StubServer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add Lead level 1: the product, the dynamic form and its calculations, and the lead it adds. */
public class AddLeadTest extends AppTest {

    /** The credit report is saved to the device's SD card. */
    @Before
    public void sdCardMounted() {
        // This runs before each test so the storage is marked as mounted; the first test later
        // reads the report file back from the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs the full credit flow with a TRN that matches a lead the backend already holds. It then
     * checks the OTP dialog's refusal of a wrong code and the matching dialog that follows a
     * correct one.
     */
    @Test
    public void proceedAddsTheLeadVerifiesItsOtpAcceptsDuplicatesAndOpensLevelTwo() throws Exception {
        AddLeadLevelOneDynamicActivity add = addLead("Consumer Loans", "Personal Loan", "Payday Loan");
        // basic is the dynamic form container; every field in it is found by its tag, not by an
        // id.
        ViewGroup basic = add.findViewById(R.id.level1Layout);
        // same TRN as a lead already held (APP000101, Andre Campbell)
        // each section once: the form built from the master holds them, the section layouts stay empty
        assertEquals(0, ((ViewGroup) add.findViewById(R.id.personalDetailsLayout)).getChildCount()
                + ((ViewGroup) add.findViewById(R.id.decisionReviewLayout)).getChildCount());
        // The TRN passed here is the one shared with the existing lead, so the duplicate check
        // after the OTP has a match to show.
        fillBasicDetails(basic, "Keisha", "Brown", "123456781", "8765559001");
        reviewDetails(add);
        creditChecked(add);
        // The answers given by reviewDetails score 82, which the screen marks Accept. Elsewhere in
        // these tests 27 gives REJECT and 60 gives Refer.
        assertEquals("82", text(add, R.id.creditScoreTV));
        assertTrue(new java.io.File(Environment.getExternalStorageDirectory(), "LASCO/CRIF_report").length() > 0);

        // The outbox size is recorded first so the wait below reacts only to a message sent after
        // Proceed, not to earlier ones.
        int sent = outbox().size();
        touch(add.findViewById(R.id.proceedButton));
        waitFor(() -> outbox().size() > sent && otpDialog() != null);
        // The lead just added has the highest updatedAt, so newestLead returns it.
        JsonObject lead = newestLead();
        // The first name was typed in mixed case; the form upper-cases names, as another test
        // shows.
        assertEquals("KEISHA", lead.getAsJsonObject("leadData").get("firstName").getAsString());
        // The date of birth was entered day-month-year by fillBasicDetails and is stored
        // year-month-day.
        assertEquals("1990-05-02", lead.getAsJsonObject("leadData").get("dateOfBirth").getAsString());
        assertEquals("ProspectLevel1Submitted", lead.get("applicationStatus").getAsString());
        StubServer.Message sms = outbox().get(outbox().size() - 1);
        assertEquals("8765559001", sms.to);

        // The code typed first always differs from the real one: if the SMS carries 000000 the
        // test types 111111, otherwise 000000.
        Dialog otp = otpDialog();
        ((EditText) otp.findViewById(R.id.optEditText)).setText("000000".equals(code(sms)) ? "111111" : "000000");
        otp.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> "Please enter correct OTP".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the dialog stays open so the agent can retry.
        assertTrue(otp.isShowing());
        ((EditText) otp.findViewById(R.id.optEditText)).setText(code(sms));
        otp.findViewById(R.id.confirmButton).performClick();

        // the lead held under the same TRN is shown; the agent confirms three of the four checks
        waitFor(() -> ShadowDialog.getLatestDialog() != otp && ShadowDialog.getLatestDialog().findViewById(R.id.listMatching) != null);
        // The wait just above accepts only a dialog other than the OTP one that holds
        // listMatching, so this is the matching dialog.
        Dialog matching = ShadowDialog.getLatestDialog();
        ListView matches = matching.findViewById(R.id.listMatching);
        assertEquals(2, matches.getAdapter().getCount()); // the header and one match
        // Row 0 is the header, so the single match is at position 1.
        View row = matches.getAdapter().getView(1, null, matches);
        assertEquals("Andre Campbell 14-Mar-1990", text(row, R.id.tvName) + " " + text(row, R.id.tvdob));
        ((android.widget.RadioButton) row.findViewById(R.id.rdoSelect)).setChecked(true);
        for (int check : new int[] {R.id.chkExisting, R.id.chkLegal, R.id.chkLoan}) {
            ((CheckBox) matches.getAdapter().getView(1, null, matches).findViewById(check)).setChecked(true);
        }
        matching.findViewById(R.id.btnOkMatching).performClick();

        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The next activity must be level two; next fails otherwise.
        next(add, AddLeadLevelTwoDynamicPocActivity.class);
        String leadId = lead.get("leadId").getAsString();
        // The new lead's id is stored under the leadid key of the myleadsummary preferences.
        assertEquals(leadId, add.getSharedPreferences("myleadsummary", 0).getString("leadid", null));
        assertTrue(lead.get("otpVerified").getAsBoolean());
        // The lead object fetched before the OTP is read again here, so these asserts expect it to
        // show the backend's later updates: OTP verified, the declined status, one exception and a
        // trail entry.
        assertEquals("PreliminaryPolicyCheckDeclined", lead.get("applicationStatus").getAsString());
        assertEquals(1, lead.getAsJsonArray("exceptions").size());
        assertEquals("No record bankruptcy proceedings underway",
                lead.getAsJsonArray("exceptions").get(0).getAsJsonObject().get("exceptionRationale").getAsString());
        assertEquals("Lead Updated in Level 1", lead.getAsJsonArray("trail").get(0).getAsJsonObject().get("remarks").getAsString());
    }

    /**
     * Fills the loan details through the wizard and checks the worked loan figures and the
     * amortization schedule PDF. It then fills income and debts through the monthly wizard, checks
     * the debt service ratio, and adds a new customer who passes the policy check.
     */
    @Test
    public void wizardsFillTheFormTheLoanFiguresAreWorkedOutAndAnAffordableLeadPassesThePolicyCheck() throws Exception {
        AddLeadLevelOneDynamicActivity add = addLead("Consumer Loans", "Personal Loan", "Salary Advance");
        ViewGroup form = add.findViewById(R.id.level1Layout);
        fill(form.findViewWithTag("loanAmount"), "100000");
        fill(form.findViewWithTag("addonRate"), "3");

        // the loan details wizard: one question a step, then copied into the form, which keeps
        // the amount and rate the wizard does not ask for
        add.findViewById(R.id.loanDetails).performClick();
        // The first dialog only has a Next link; clicking it opens the step-by-step wizard, which
        // then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        Dialog wizard = ShadowDialog.getLatestDialog();
        ListView choices = wizard.findViewById(R.id.listView);
        ViewGroup step = wizard.findViewById(R.id.layLoanType);
        // Each item click answers the current question and moves to the next step, so index 0
        // means a different choice each time.
        shadowOf(choices).performItemClick(0); // Personal
        shadowOf(choices).performItemClick(0); // Monthly
        shadowOf(choices).performItemClick(1); // the fee is not financed
        fill(step.findViewWithTag("loanTenure"), "12");
        // Free-text steps are confirmed with btnOk; the step's input is found by tag inside
        // layLoanType.
        wizard.findViewById(R.id.btnOk).performClick();
        fill(step.findViewWithTag("loanRequiredOn"), "01-02-2026");
        wizard.findViewById(R.id.btnOk).performClick();
        wizard.findViewById(R.id.btnOk).performClick(); // the add-on rate is given on the form
        shadowOf(choices).performItemClick(0); // Salary Deduction
        shadowOf(choices).performItemClick(1); // Direct Deposit
        // The last choice closes the wizard and copies every answer into the matching form field.
        assertFalse(wizard.isShowing());
        assertEquals("Monthly", selected(form, "paymentFrequency"));
        assertEquals("No", selected(form, "financeFees"));
        assertEquals("Salary Deduction", selected(form, "repaymentMethod"));
        assertEquals("Direct Deposit", selected(form, "disbursementMethod"));
        assertEquals("12", ((EditText) form.findViewWithTag("loanTenure")).getText().toString());
        assertEquals("01-02-2026", ((EditText) form.findViewWithTag("loanRequiredOn")).getText().toString());

        // The payment is worked out from the form fields, including the amount and rate typed
        // before the wizard.
        add.findViewById(R.id.btnCalculatePayment).performClick();
        waitFor(() -> add.findViewById(R.id.etxMonthlyPaymentAmount) != null && !text(add, R.id.etxMonthlyPaymentAmount).isEmpty());
        // 3 % a month on 100,000 for 12 months, repaid monthly; the 3 % fee is paid upfront
        assertEquals("11,333.33", text(add, R.id.etxMonthlyPaymentAmount));
        // Interest is 100,000 × 3 % × 12 months = 36,000, so the total repaid is 136,000 and each
        // of the 12 monthly payments is 136,000 / 12 = 11,333.33.
        assertEquals("136,000.00", text(add, R.id.etxTotalAmountPaid));
        // The fee is 3 % of 100,000 = 3,000; it is paid upfront, so it is not added to the total
        // above.
        assertEquals("3,000.00", text(add, R.id.etxProcessingAmount));
        // The monthly add-on rate of 3 times 12 months gives 36.00 a year.
        assertEquals("36.00", text(add, R.id.etxAddPerAnnum));
        // Maturity falls twelve monthly payments after the date the loan is required on.
        assertEquals("01-Feb-2027", text(add, R.id.etxMaturityDate));
        assertEquals("67.50", text(add, R.id.etxAPRrate));

        add.findViewById(R.id.btnAmortizationSchedule).performClick();
        // The screen reports the saved schedule's path in creditReportDateTV, after the text
        // "location : ".
        waitFor(() -> text(add, R.id.creditReportDateTV).contains("Amortization_"));
        String shown = text(add, R.id.creditReportDateTV);
        // The path starts 11 characters after the marker, which is the marker's length.
        java.io.File schedule = new java.io.File(shown.substring(shown.indexOf("location : ") + 11));
        // ISO_8859_1 maps every byte to one character, so the raw PDF text can be searched without
        // decoding errors.
        String pdf = new String(java.nio.file.Files.readAllBytes(schedule.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // The first schedule row carries installment number 1 and the payment of 11333.33.
        assertTrue(pdf.contains("(1    2026-03-01       11333.33"));
        // The closing balance of 0.00 is drawn with a PDF Tj text operator on the last row.
        assertTrue(pdf.contains("2027-02-01") && pdf.contains("0.00) Tj"));
        // a schedule is not a credit report: consent alone does not let the lead proceed
        ((CheckBox) add.findViewById(R.id.userConsentCheckBox)).setChecked(true);
        // Proceed needs the credit report step; a generated schedule does not enable it.
        assertFalse(add.findViewById(R.id.proceedButton).isEnabled());
        ((CheckBox) add.findViewById(R.id.userConsentCheckBox)).setChecked(false);

        // the monthly income wizard, then the debt service ratio of its totals
        add.findViewById(R.id.monthlyIncome).performClick();
        Dialog monthly = ShadowDialog.getLatestDialog();
        // Each wizard step shows its input as the last child of layMonthlyType, so the loop fills
        // that child and confirms it.
        ViewGroup question = monthly.findViewById(R.id.layMonthlyType);
        String[] answers = {"60000", "5000", "0", "0", "12000", "0", "1000", "500", "0", "3000", "0", "0", "0", "1500",
                "2000", "700", "300"};
        for (String answer : answers) {
            // The answers are entered in the wizard's own order; there are 17 of them, one per
            // step.
            fill(question.getChildAt(question.getChildCount() - 1), answer);
            monthly.findViewById(R.id.btnOkMonthly).performClick();
        }
        assertFalse(monthly.isShowing());
        // 60,000 + 5,000 from the first two answers gives the total monthly income.
        assertEquals("65,000.00", ((EditText) form.findViewWithTag("tMonthlyIncome")).getText().toString());
        assertEquals("13,500.00", ((EditText) form.findViewWithTag("subtotal")).getText().toString());
        // The payments total is the 13,500 subtotal plus the remaining answers, 4,500 and 3,000,
        // giving 21,000.
        assertEquals("21,000.00", ((EditText) form.findViewWithTag("totalMonthlyPayments")).getText().toString());
        assertEquals("700.00", ((EditText) form.findViewWithTag("hirePurchase")).getText().toString());
        add.findViewById(R.id.btnCalculatetdsr).performClick();
        waitFor(() -> add.findViewById(R.id.etxTdsr) != null && !text(add, R.id.etxTdsr).isEmpty());
        // The ratio is 21,000 / 65,000 × 100 = 32.307…, shown rounded to 32.31.
        assertEquals("32.31", text(add, R.id.etxTdsr));
        assertEquals("Approve", text(add, R.id.etxPreApprovedStatus));
        assertEquals("5000.00", text(add, R.id.etxMap));

        // a customer the lender does not hold yet passes the preliminary policy check
        fillBasicDetails((ViewGroup) add.findViewById(R.id.level1Layout), "Dwayne", "Morgan", "765432109", "8765559002");
        reviewDetails(add);
        creditChecked(add);
        // proceedAndVerify enters the correct code at once and returns the newest lead.
        JsonObject lead = proceedAndVerify(add);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(AddLeadLevelTwoDynamicPocActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PreliminaryPolicyCheckApproved", lead.get("applicationStatus").getAsString());
        // An approved lead carries no exceptions array.
        assertFalse(lead.has("exceptions"));
    }

    /**
     * Checks that Save as Draft refuses an empty form without adding a lead, then saves a filled
     * one as a draft and returns to the dashboard.
     */
    @Test
    public void saveAsDraftNeedsTheDraftFieldsThenStoresTheLeadAndGoesHome() throws Exception {
        AddLeadLevelOneDynamicActivity add = addLead("Consumer Loans", "Auto Loan", "New Vehicle");
        ViewGroup form = add.findViewById(R.id.level1Layout);
        int leads = SERVER.list("leads").size();
        add.findViewById(R.id.saveasdraft).performClick();
        // Draft mode has its own message, which differs from the one Submit gives.
        assertEquals("Please enter mandatory fields", alert());
        // The label of a missing mandatory field turns red; its tag is the field tag plus
        // TextView.
        assertEquals(Color.RED, ((TextView) form.findViewWithTag("firstNameTextView")).getCurrentTextColor());
        settle();
        // Comparing the lead count before and after shows that the refused draft reached no
        // backend store.
        assertEquals(leads, SERVER.list("leads").size());

        fillBasicDetails(form, "Marlon", "Grant", "234567890", "8765559003");
        add.findViewById(R.id.saveasdraft).performClick();
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // A saved draft goes to HomeActivity, not to level two.
        assertEquals(HomeActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        JsonObject lead = newestLead();
        // The toast ends with the application number the backend assigned to the lead.
        assertEquals("Lead has been submitted successfully. " + lead.get("applicationNumber").getAsString(),
                ShadowToast.getTextOfLatestToast());
        JsonObject data = lead.getAsJsonObject("leadData");
        assertEquals("SavedAsDraft", lead.get("applicationStatus").getAsString());
        // The product group and sub-product ids come from the names picked in addLead.
        assertEquals("PG-CONSUMER", data.get("ProductGroupId").getAsString());
        assertEquals("SP-NEWCAR", data.get("subproductId").getAsString());
        assertEquals("234567890", data.get("trn").getAsString());
        assertEquals("8765559003", data.get("mobileNumber").getAsString());
        assertEquals("1990-05-02", data.get("dateOfBirth").getAsString());
        assertEquals("1", data.get("branchId").getAsString());
    }

    /**
     * Checks that Submit refuses an empty form. It then uploads two documents, returns to a
     * rebuilt form, refuses a short mobile number and submits, after which both files and the lead
     * are on the backend.
     */
    @Test
    public void submitUploadsEachDocumentOnceThenAddsTheLead() throws Exception {
        AddLeadLevelOneDynamicActivity first = addLead("Consumer Loans", "Personal Loan", "Payday Loan");
        int leads = SERVER.list("leads").size();
        submit(first);
        // Submit checks every mandatory field, so its message differs from the draft one.
        assertEquals("Please fill all mandatory fields", alert());
        ViewGroup empty = first.findViewById(R.id.level1Layout);
        assertEquals(Color.RED, ((TextView) empty.findViewWithTag("loanTenureTextView")).getCurrentTextColor());
        settle();
        assertEquals(leads, SERVER.list("leads").size());

        first.findViewById(R.id.uploadDocumentsButton).performClick();
        // Upload documents starts a new activity; the level one form is left behind.
        UploadDocumentsE2EActivity upload = next(first, UploadDocumentsE2EActivity.class);
        upload = LeadLevelsTest.pickFile(upload, 0, LeadLevelsTest.image("national-id.jpg"));
        upload = LeadLevelsTest.pickFile(upload, 1, LeadLevelsTest.image("utility-bill.jpg"));
        upload.findViewById(R.id.backbutton).performClick();
        // The back button starts a new level one activity rather than resuming the old one, so the
        // form has to be found again.
        AddLeadLevelOneDynamicActivity add = next(upload, AddLeadLevelOneDynamicActivity.class);
        // the form comes back for the product picked before
        waitFor(() -> add.findViewById(R.id.level1Layout).findViewWithTag("firstName") != null);
        ViewGroup form = add.findViewById(R.id.level1Layout);

        fillBasicDetails(form, "Sasha", "Clarke", "456789012", "8765559004");
        // Submit needs the loan and decision review fields that the earlier flows filled through
        // wizards, so they are picked directly here.
        pick(form.findViewWithTag("paymentFrequency"), "Fortnightly");
        pick(form.findViewWithTag("financeFees"), "Yes");
        fill(form.findViewWithTag("loanTenure"), "6");
        fill(form.findViewWithTag("loanRequiredOn"), "15-03-2026");
        fill(form.findViewWithTag("loanAmount"), "50000");
        fill(form.findViewWithTag("addonRate"), "2");
        pick(form.findViewWithTag("repaymentMethod"), "Cash");
        pick(form.findViewWithTag("disbursementMethod"), "Cheque");
        pick(form.findViewWithTag("occupationType"), "Retired");
        pick(form.findViewWithTag("residenceOwnerShip"), "Family");
        fill(form.findViewWithTag("yearsAtResidence"), "3");
        pick(form.findViewWithTag("capacityFromOtherIncome"), "Yes");
        pick(form.findViewWithTag("alreadyInAFormalSystem"), "No");
        // a value shorter than its field's minimum length is refused with the field's message
        fill(form.findViewWithTag("mobileNumber"), "87655");
        submit(add);
        // The minimum length check fires before any lead is sent.
        assertEquals("Mobile Number length should be greater than 10", alert());
        fill(form.findViewWithTag("mobileNumber"), "8765559004");
        int sent = outbox().size();
        // A valid Submit, like Proceed, sends an OTP SMS and opens the OTP dialog.
        submit(add);
        waitFor(() -> outbox().size() > sent && otpDialog() != null);
        JsonObject lead = newestLead();
        assertEquals("SASHA", lead.getAsJsonObject("leadData").get("firstName").getAsString());
        assertEquals("50000", lead.getAsJsonObject("leadData").get("loanAmount").getAsString());
        assertEquals("ProspectLevel1Submitted", lead.get("applicationStatus").getAsString());
        // Both picked files reached the backend under their file names.
        assertNotNull(SERVER.fileBytes("national-id.jpg"));
        assertNotNull(SERVER.fileBytes("utility-bill.jpg"));
        // the lead summary kept for the next levels is the lead that was sent
        assertEquals("SASHA", new org.json.JSONObject(add.getSharedPreferences("myleadsummary", 0)
                .getString("myleadsummarydata", "{}")).getJSONObject("leadData").getString("firstName"));
    }

    /**
     * Checks that choosing Existing opens a customer search, that picking a result copies the
     * customer's details into the form, and that switching back to New clears them.
     */
    @Test
    public void anExistingCustomerFoundByNameFillsTheBasicDetails() throws Exception {
        AddLeadLevelOneDynamicActivity add = addLead("Consumer Loans", "Personal Loan", "Payday Loan");
        ViewGroup basic = add.findViewById(R.id.level1Layout);
        pick(basic.findViewWithTag("customerType"), "Existing");
        // Picking Existing in the customer type spinner opens the search dialog.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.customer_search_id)).setText("Campbell");
        search.findViewById(R.id.cust_submitId).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.trn_list_id) != null);
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.trn_list_id);
        // The first result row is clicked through the ListView so the screen's item click listener
        // runs.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertEquals("123456781", ((EditText) basic.findViewWithTag("trn")).getText().toString());
        assertEquals("ANDRE", ((EditText) basic.findViewWithTag("firstName")).getText().toString());
        // The backend's date of birth is shown day-month-year in the form.
        assertEquals("14-03-1990", ((EditText) basic.findViewWithTag("dateOfBirth")).getText().toString());
        assertEquals("8765551001", ((EditText) basic.findViewWithTag("mobileNumber")).getText().toString());
        // a new customer starts from empty fields again
        pick(basic.findViewWithTag("customerType"), "New");
        assertEquals("", ((EditText) basic.findViewWithTag("trn")).getText().toString());
    }

    /**
     * Checks the field rules as values are typed: upper-casing, the nine-digit TRN, the limits on
     * amount and rate, the employment tenure worked out from two dates, and the ban on a leading
     * zero in the mobile number.
     */
    @Test
    public void formRulesForNamesTrnAmountsRatesTenureAndMobileNumbers() throws Exception {
        AddLeadLevelOneDynamicActivity add = addLead("Consumer Loans", "Personal Loan", "Payday Loan");
        ViewGroup form = add.findViewById(R.id.level1Layout);
        fill(form.findViewWithTag("firstName"), "Keisha");
        assertEquals("KEISHA", ((EditText) form.findViewWithTag("firstName")).getText().toString());
        fill(form.findViewWithTag("trn"), "1234567890");
        // A tenth digit is dropped; the TRN keeps only its first nine.
        assertEquals("123456789", ((EditText) form.findViewWithTag("trn")).getText().toString());

        // a loan of at most 5 million at an add-on rate of at most 25 % a month
        fill(form.findViewWithTag("loanAmount"), "5000001");
        assertEquals("Value should be less than or equal to 5 million", ShadowToast.getTextOfLatestToast());
        // A value over the limit is cleared, not cut down, and a toast gives the limit.
        assertEquals("", ((EditText) form.findViewWithTag("loanAmount")).getText().toString());
        fill(form.findViewWithTag("loanAmount"), "5000000");
        // The limit itself is accepted.
        assertEquals("5000000", ((EditText) form.findViewWithTag("loanAmount")).getText().toString());
        fill(form.findViewWithTag("addonRate"), "26");
        assertEquals("Value should be less than or equal to 25", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) form.findViewWithTag("addonRate")).getText().toString());

        // the employment tenure is the whole months between the two dates picked
        pickDate(form.findViewWithTag("employmentStartDate"), 2024, 0, 15);
        pickDate(form.findViewWithTag("employmentEndDate"), 2030, 2, 20);
        assertEquals("20-03-2030", ((EditText) form.findViewWithTag("employmentEndDate")).getText().toString());
        // Six years and two months apart, with the later day-of-month not before the earlier one,
        // gives 6 × 12 + 2 = 74 whole months.
        assertEquals("74", ((EditText) form.findViewWithTag("employmentTenure")).getText().toString());

        int leads = SERVER.list("leads").size();
        fill(form.findViewWithTag("mobileNumber"), "0876555900");
        submit(add);
        assertEquals("Mobile number should not start with zero.", alert());
        // The refused Submit adds no lead.
        assertEquals(leads, SERVER.list("leads").size());
    }

    /**
     * Checks that a consumer scoring 27 is rejected, with both the report and Proceed disabled,
     * and that a business scoring 60 is referred and can still fetch its report and proceed.
     */
    @Test
    public void theCreditScoreRoutesRejectedConsumersAndReferredBusinesses() throws Exception {
        AddLeadLevelOneDynamicActivity consumer = addLead("Consumer Loans", "Personal Loan", "Payday Loan");
        // These answers score 27, below the Accept level, so the result is REJECT.
        answer(consumer, "Retired", "Rented", "1", "No", "No");
        ((CheckBox) consumer.findViewById(R.id.userConsentCheckBox)).setChecked(true);
        touch(consumer.findViewById(R.id.refreshData));
        waitFor(() -> text(consumer, R.id.creditResultText).equals("REJECT"));
        assertEquals("27", text(consumer, R.id.creditScoreTV));
        // A rejected score leaves the report button disabled, so Proceed can never be enabled.
        assertFalse(consumer.findViewById(R.id.generate_CRIF_report_Button).isEnabled());
        assertFalse(consumer.findViewById(R.id.proceedButton).isEnabled());

        // a business scoring 60 is referred, and its report is fetched as a file
        AddLeadLevelOneDynamicActivity business = addLead("Business Loans", "Micro Business Loan", "Working Capital");
        fillBasicDetails((ViewGroup) business.findViewById(R.id.level1Layout), "Omar", "Lewis", "567890123", "8765559005");
        answer(business, "Self Employed", "Rented", "12", "Yes", "No");
        ((CheckBox) business.findViewById(R.id.userConsentCheckBox)).setChecked(true);
        touch(business.findViewById(R.id.refreshData));
        waitFor(() -> text(business, R.id.creditResultText).equals("Refer"));
        // Refer still allows the report; once it is fetched, Proceed is enabled.
        assertEquals("60", text(business, R.id.creditScoreTV));
        touch(business.findViewById(R.id.generate_CRIF_report_Button));
        waitFor(() -> business.findViewById(R.id.proceedButton).isEnabled());
        // The report file name carries the customer's TRN.
        assertTrue(text(business, R.id.creditReportDateTV).endsWith("/lascopdf/CreditReport_567890123.pdf"));
    }

    // ---------------------------------------------------------------- helpers
    /** The decision review answers: occupation, residence, years there, other income, formal system. */
    static void answer(Activity add, String occupation, String residence, String years, String otherIncome, String formal)
            throws Exception {
        // Each answer is set by the field's tag: spinners through pick and text fields through
        // fill.
        ViewGroup review = add.findViewById(R.id.level1Layout);
        pick(review.findViewWithTag("occupationType"), occupation);
        pick(review.findViewWithTag("residenceOwnerShip"), residence);
        fill(review.findViewWithTag("yearsAtResidence"), years);
        pick(review.findViewWithTag("capacityFromOtherIncome"), otherIncome);
        pick(review.findViewWithTag("alreadyInAFormalSystem"), formal);
    }

    /** A date picked in the field's date picker (month from 0). */
    static void pickDate(View field, int year, int month, int day) throws Exception {
        // The click must open a DatePickerDialog; the cast of the latest dialog fails otherwise.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date listener, so the field and any tenure worked out
        // from it are set before the caller's asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Submit button and its confirmation. */
    static void submit(Activity add) throws Exception {
        // Submit asks for confirmation first; the cast assumes the latest dialog is an
        // AlertDialog.
        add.findViewById(R.id.submitButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the validation or the send run before the caller checks alerts or the
        // backend.
        settle();
    }

    /** The decision review answers of a salaried home owner: 82 points. */
    static void reviewDetails(Activity add) throws Exception {
        // The profile scores 82 points, which the credit check accepts.
        answer(add, "Salaried", "Owned", "6", "No", "Yes");
    }

    /** Consent, the credit score (accepted) and the credit report, after which Proceed is enabled. */
    static void creditChecked(Activity add) throws Exception {
        ((CheckBox) add.findViewById(R.id.userConsentCheckBox)).setChecked(true);
        touch(add.findViewById(R.id.refreshData));
        waitFor(() -> text(add, R.id.creditResultText).equals("Accept"));
        // An accepted score alone does not enable Proceed; the report is still needed.
        assertFalse(add.findViewById(R.id.proceedButton).isEnabled());
        touch(add.findViewById(R.id.generate_CRIF_report_Button));
        waitFor(() -> add.findViewById(R.id.proceedButton).isEnabled());
    }

    /** Proceed, then the OTP the lead received; returns the lead as the backend holds it. */
    static JsonObject proceedAndVerify(Activity add) throws Exception {
        // The outbox size is recorded first so the wait reacts only to the OTP sent by this
        // Proceed.
        int sent = outbox().size();
        touch(add.findViewById(R.id.proceedButton));
        waitFor(() -> outbox().size() > sent && otpDialog() != null);
        Dialog otp = otpDialog();
        ((EditText) otp.findViewById(R.id.optEditText)).setText(code(outbox().get(outbox().size() - 1)));
        otp.findViewById(R.id.confirmButton).performClick();
        // The dialog closing shows that the code was accepted.
        waitFor(() -> !otp.isShowing());
        return newestLead();
    }

    /** The shown value of a form spinner. */
    static String selected(ViewGroup form, String tag) {
        // Form spinners hold Options items, and getValue gives the value shown; the cast fails for
        // a spinner built from other items.
        return ((Options) ((Spinner) form.findViewWithTag(tag)).getSelectedItem()).getValue();
    }

    /** From the dashboard's Add Lead tile, the group, product and sub-product picked and the form built. */
    static AddLeadLevelOneDynamicActivity addLead(String group, String product, String subProduct) throws Exception {
        // Logs in as the agent and waits until the master dropdowns include Titles, which
        // fillBasicDetails picks later.
        HomeActivity home = HomeTest.home(AGENT, AGENT_PASSWORD);
        waitFor(() -> FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.containsKey("Titles"));
        touch(home.findViewById(R.id.addlead));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        AddLeadLevelOneDynamicActivity add = next(home, AddLeadLevelOneDynamicActivity.class);
        // the screen settles with the products of no group yet
        waitFor(() -> ((Spinner) add.findViewById(R.id.levelOneProductSpinner)).getAdapter() != null);
        pickName(add.findViewById(R.id.levelOneProductGroupSpinner), group);
        pickName(add.findViewById(R.id.levelOneProductSpinner), product);
        pickName(add.findViewById(R.id.levelOneSubProductSpinner), subProduct);
        // The consent layout becomes visible once the form for the chosen sub-product is built, so
        // the caller can fill it at once.
        waitFor(() -> add.findViewById(R.id.user_consent_layout).getVisibility() == View.VISIBLE);
        return add;
    }

    /**
     * Fills the basic details of a new customer: title, names, TRN, a day-month-year date of
     * birth, mobile number and an email address made from the lower-cased first name. Picking New
     * first clears any existing customer's details.
     */
    static void fillBasicDetails(ViewGroup form, String first, String last, String trn, String mobile) throws Exception {
        pick(form.findViewWithTag("customerType"), "New");
        pick(form.findViewWithTag("Titles"), "Ms.");
        fill(form.findViewWithTag("firstName"), first);
        fill(form.findViewWithTag("lastName"), last);
        fill(form.findViewWithTag("middleName"), "Ann");
        fill(form.findViewWithTag("trn"), trn);
        fill(form.findViewWithTag("dateOfBirth"), "02-05-1990");
        fill(form.findViewWithTag("mobileNumber"), mobile);
        fill(form.findViewWithTag("emailAddress"), first.toLowerCase() + "@mail.example");
    }

    /** Picks the spinner entry whose shown name (group, product, sub-product) is the text, once it is listed. */
    static void pickName(Spinner spinner, String name) throws Exception {
        // The wait needs a position above 0, so the entry at index 0 is never taken as a match;
        // the name must be listed at a later position.
        waitFor(() -> position(spinner, name) > 0);
        spinner.setSelection(position(spinner, name));
        settle();
    }

    /**
     * Returns the adapter position whose rendered view shows exactly this text, or -1 when the
     * adapter is null or no entry matches.
     */
    private static int position(Spinner spinner, String name) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each entry is rendered through getView, so the comparison uses the shown text rather
            // than the item object.
            View shown = adapter.getView(i, null, spinner);
            if (shown instanceof TextView && ((TextView) shown).getText().toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Works only on an EditText; any other view fails the cast.
     */
    static void fill(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** The OTP dialog when it is the latest dialog shown. */
    static Dialog otpDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is showing and contains the OTP field, so callers
        // can use it directly as a wait condition.
        return d != null && d.isShowing() && d.findViewById(R.id.optEditText) != null ? d : null;
    }

    static String code(StubServer.Message sms) {
        // The code is the six digits that follow "is " in the SMS text; the assert fails when the
        // text has none.
        Matcher m = Pattern.compile("is (\\d{6})").matcher(sms.text);
        assertTrue(m.find());
        return m.group(1);
    }

    /** The lead changed last in the backend. */
    static JsonObject newestLead() {
        JsonObject newest = null;
        for (com.google.gson.JsonElement e : SERVER.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            // Only a strictly later updatedAt replaces the current pick, so on a tie the lead
            // listed first wins.
            if (newest == null || lead.get("updatedAt").getAsLong() > newest.get("updatedAt").getAsLong()) {
                newest = lead;
            }
        }
        // An empty lead list fails the test here instead of returning null.
        assertNotNull(newest);
        return newest;
    }
}
