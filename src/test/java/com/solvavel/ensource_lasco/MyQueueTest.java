/*
 * Drives My Queue end to end under Robolectric. Each test copies a seed lead with copyOf or
 * draftCopy, then reaches its screens through openMyQueue, summaryOf or levelOneOf, or builds
 * Update Trail or Update Application Status straight from an intent. It checks the effect on the
 * lead's JSON object in SERVER's store. copyOf records each copy in added, and removeLeads takes
 * them out of the shared list after each test, so copies do not turn up in later searches. Screens
 * are taken from queued intents, so each step waits for the intent first; pickDate and
 * placeDeviceAt feed the date pickers and the location that the forms read.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Activity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Activity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.activity.MyQueue.MyQueueListActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.stubserver.StubServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My Queue: search and list, the queue summary and its level screens, Update Trail and Update
 * Application Status, each run from Home's My Queue tile against the stand-in backend. Each test
 * works on its own copies of seed leads, put in the agent's queue under new application numbers.
 */
public class MyQueueTest extends AppTest {

    /**
     * The copies this test put into SERVER's lead list. JUnit creates a new instance for each
     * test, so the list holds one test's copies, which removeLeads removes afterwards.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @Test
    public void searchFindsTheLeadInMyQueueAndOpensItsSummary() throws Exception {
        // The copy gets a new application number, so searching by it finds this copy and not the
        // seed.
        JsonObject lead = copyOf("APP000102");
        MyQueueMainActivity search = openMyQueue();
        fill(search, R.id.myLead_application_number, lead.get("applicationNumber").getAsString());
        touch(search.findViewById(R.id.searchButton_id));
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        MyQueueListActivity list = next(search, MyQueueListActivity.class);
        ListView rows = list.findViewById(R.id.queueLeadsList);
        assertEquals(1, rows.getCount());
        assertEquals("Keisha Williams", rowText(rows, 0, R.id.nametv));
        shadowOf(rows).performItemClick(0);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        MyQueueSummaryActivity summary = next(list, MyQueueSummaryActivity.class);
        assertEquals(lead.get("applicationNumber").getAsString(), text(summary, R.id.applicationId_id));
        assertEquals("ProspectLevel2Submitted", text(summary, R.id.applicationstatuset));
        assertEquals("Auto Loan:New Vehicle", text(summary, R.id.product_id));

        // The search screen is reused after the summary opened; an unknown number gets the no-data
        // toast.
        fill(search, R.id.myLead_application_number, "APP999999");
        touch(search.findViewById(R.id.searchButton_id));
        waitFor(() -> "Sorry, No data found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateTrailSavesTheFeedbackWithItsGeoTagAndTheTrailHistoryShowsIt() throws Exception {
        JsonObject lead = copyOf("APP000102");
        MyQueueSummaryActivity summary = summaryOf(lead);
        // The fix is placed before Update Trail opens, and the saved entry is later checked for
        // its coordinates.
        placeDeviceAt(18.0101, -76.7903);
        summary.findViewById(R.id.updateTrailBtn).performClick();
        UpdateTrail trail = next(summary, UpdateTrail.class);
        Spinner groups = trail.findViewById(R.id.dispositiongroup);
        // The spinners fill after backend loads, so each wait on the row count comes before
        // select(). Picking a group reloads the codes.
        waitFor(() -> groups.getCount() == 3);
        select(groups, 1);
        Spinner codes = trail.findViewById(R.id.changetodispositioncodeET);
        waitFor(() -> codes.getCount() == 5);
        select(codes, 1);
        pickDate(trail, R.id.nextactiondateEt, LocalDate.now().plusDays(3));
        // Positions 11 and 31 appear as 10:30:00 in ptpDate below, one less than each position, so
        // both spinners have a row before zero.
        select(trail, R.id.timeinhrs, 11);
        select(trail, R.id.timeinmins, 31);
        // The designation at position 12 loads a list with one user, who becomes the assigneeId
        // AG1001.
        select(trail, R.id.assignToSpinner, 12);
        Spinner users = trail.findViewById(R.id.userNameSpinner);
        waitFor(() -> users.getCount() == 1);
        assertEquals("Marcia Brown", rowText(users, 0, R.id.spinnerValue));
        fill(trail, R.id.remarksifany, "Customer will bring the payslips");
        trail.findViewById(R.id.updateTrailSubmit).performClick();
        waitFor(trail::isFinishing);

        // The entry is read from the lead object in the store; the new entry is the last in trail.
        JsonObject entry = last(lead.getAsJsonArray("trail"));
        assertEquals("Contacted / Call Back / AG1001", entry.get("dispositionGroup").getAsString() + " / "
                + entry.get("dispositionCode").getAsString() + " / " + entry.get("assigneeId").getAsString());
        assertEquals(LocalDate.now().plusDays(3) + "T10:30:00", entry.get("ptpDate").getAsString());
        // Latitude is checked on the trail entry and longitude on the lead itself, each to within
        // 1e-6.
        assertEquals(18.0101, entry.get("latitude").getAsDouble(), 1e-6);
        assertEquals(-76.7903, lead.get("longitude").getAsDouble(), 1e-6);

        summary.findViewById(R.id.trailHistoryButton).performClick();
        TrailHistoryActivity history = next(summary, TrailHistoryActivity.class);
        ListView rows = history.findViewById(R.id.feedbacklist);
        // The seed's trail entry plus the new one make two rows, and row 0 is the new one.
        waitFor(() -> rows.getCount() == 2);
        assertEquals("Contacted", rowText(rows, 0, R.id.dispositionCodeGroupTV));
        assertEquals("Call Back", rowText(rows, 0, R.id.dispositionCodeTV));
        assertEquals("Customer will bring the payslips", rowText(rows, 0, R.id.remarkstextview1));
    }

    @Test
    public void updateApplicationStatusMovesTheLeadToAnAllowedStatusAndTheWorkflowHistoryShowsIt() throws Exception {
        JsonObject lead = copyOf("APP000103");
        MyQueueSummaryActivity summary = summaryOf(lead);
        summary.findViewById(R.id.updateapplicationStatus).performClick();
        UpdateApplicationStatusActivity update = next(summary, UpdateApplicationStatusActivity.class);
        // The current status is the appStatus extra that the summary passes. For AppliedLoggedIn,
        // five rows are expected in the status spinner.
        assertEquals("AppliedLoggedIn", text(update, R.id.currentApplicationStatusET));
        Spinner statuses = update.findViewById(R.id.changetoapplicationcodeET);
        waitFor(() -> statuses.getCount() == 5);
        assertEquals("CreditRefferedLevel1", rowText(statuses, 3, R.id.spinnerValue));
        select(statuses, 3);
        pickDate(update, R.id.applicationnextactiondateEt, LocalDate.now().plusDays(5));
        // Position 23 loads two users; the second becomes the new assignee, checked as COLLECTOR
        // below.
        select(update, R.id.applicationassignToSpinner, 23);
        Spinner users = update.findViewById(R.id.applicationuserNameSpinner);
        waitFor(() -> users.getCount() == 2);
        select(users, 1);
        fill(update, R.id.remarksifany, "Income above the product limit");
        update.findViewById(R.id.updateApplicationSubmit).performClick();
        // A successful submit starts Home.
        waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());

        assertEquals("CreditRefferedLevel1", lead.get("applicationStatus").getAsString());
        assertEquals(COLLECTOR, lead.get("assignedTo").getAsString());
        JsonObject entry = last(lead.getAsJsonArray("workflowHistory"));
        // nextActionDate holds only the date, while ptpDate in the trail also carries a time.
        assertEquals(LocalDate.now().plusDays(5).toString(), entry.get("nextActionDate").getAsString());

        summary.findViewById(R.id.workFlowHistoryId).performClick();
        WorkFLowHistoryActivity history = next(summary, WorkFLowHistoryActivity.class);
        ListView rows = history.findViewById(R.id.feedbacklist);
        // Three rows, newest first; the assignRoleTv field shows the assignee's display name.
        waitFor(() -> rows.getCount() == 3);
        assertEquals("CreditRefferedLevel1", rowText(rows, 0, R.id.applicationstatusTV));
        assertEquals("Devon Clarke", rowText(rows, 0, R.id.assignRoleTv));
        assertEquals("Income above the product limit", rowText(rows, 0, R.id.remarksTV));
    }

    @Test
    public void theQueuedLeadIsEditedThroughItsLevelsAndThePreviewReturnsToTheSummary() throws Exception {
        JsonObject lead = copyOf("APP000102");
        // Saving level two below moves this status to ProspectLevel2Submitted, and saving level
        // three moves it to ProspectLevel3Submitted.
        lead.addProperty("applicationStatus", "ProspectLevel1Submitted");
        MyQueueSummaryActivity summary = summaryOf(lead);
        summary.findViewById(R.id.preview_id).performClick();
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        PreviewDocumentActivity preview = next(summary, PreviewDocumentActivity.class);
        preview.findViewById(R.id.backbutton).performClick();
        // Preview's back button starts the queue summary again.
        assertEquals(MyQueueSummaryActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        summary.findViewById(R.id.level2_button_id).performClick();
        MyQueueLevel2Activity level2 = next(summary, MyQueueLevel2Activity.class);
        // Fields are found by tag under the form's parent. The town spinner fills asynchronously,
        // and position 2 is stored as C03.
        Spinner town = form(level2).findViewWithTag("addressDetailsTown");
        waitFor(() -> town.getCount() == 3);
        select(town, 2);
        // level1Btn saves level two and starts level one; the status change is polled for
        // separately once the start is seen.
        level2.findViewById(R.id.level1Btn).performClick();
        waitFor(() -> shadowOf(level2).peekNextStartedActivity() != null);
        waitFor(() -> "ProspectLevel2Submitted".equals(lead.get("applicationStatus").getAsString()));

        MyQueueLevel1Activity level1 = next(level2, MyQueueLevel1Activity.class);
        ViewGroup form1 = form(level1);
        ((TextView) form1.findViewWithTag("loanAmount")).setText("2600000");
        // The payment calculation then fills fields, among them a maturity date that ends in 2029.
        level1.findViewById(R.id.btnCalculatePayment).performClick();
        waitFor(() -> level1.findViewById(R.id.etxTotalAmountPaid) != null);
        assertTrue(text(level1, R.id.etxMaturityDate).endsWith("2029"));
        level1.findViewById(R.id.btnAmortizationSchedule).performClick();
        waitFor(() -> level1.findViewById(R.id.credit_report_viewSwitcher).getVisibility() == View.VISIBLE);
        ((TextView) form1.findViewWithTag("grossEmploymentIncome")).setText("300000");
        ((TextView) form1.findViewWithTag("bankLoan")).setText("60000");
        // Gross income of 300000 and a bank loan of 60000 give a TDSR of 60000 / 300000 = 20.00
        // percent, shown with the status Approve.
        level1.findViewById(R.id.btnCalculatetdsr).performClick();
        waitFor(() -> level1.findViewById(R.id.etxTdsr) != null);
        assertEquals("20.00 Approve", text(level1, R.id.etxTdsr) + " " + text(level1, R.id.etxPreApprovedStatus));
        level1.findViewById(R.id.level3Btn).performClick();
        waitFor(() -> shadowOf(level1).peekNextStartedActivity() != null);

        MyQueueLevel3Activity level3 = next(level1, MyQueueLevel3Activity.class);
        ViewGroup form3 = form(level3);
        ((TextView) form3.findViewWithTag("referenceName")).setText("Paul Williams");
        select(form3.findViewWithTag("referenceRelation"), 1);
        ((TextView) form3.findViewWithTag("referenceContactNo")).setText("8765551999");
        // leadSummaryBtn saves level three and starts the preview. The lead data then holds values
        // from all three levels.
        level3.findViewById(R.id.leadSummaryBtn).performClick();
        waitFor(() -> shadowOf(level3).peekNextStartedActivity() != null);
        assertEquals(PreviewDocumentActivity.class.getName(), shadowOf(level3).getNextStartedActivity().getComponent().getClassName());

        JsonObject data = lead.getAsJsonObject("leadData");
        assertEquals("C03 2600000 Paul Williams", data.get("addressDetailsTown").getAsString() + " "
                + data.get("loanAmount").getAsString() + " " + data.get("referenceName").getAsString());
        assertEquals("ProspectLevel3Submitted", lead.get("applicationStatus").getAsString());
    }

    @Test
    public void aDraftIsSubmittedFromLevelOneWithTheLeadsOtpAndItsDuplicatesReviewed() throws Exception {
        // This TRN keeps the seed's mobile number and first name, and the OTP is followed by a
        // dialog whose header starts with There are.
        JsonObject lead = draftCopy("234567892");
        MyQueueLevel1Activity level1 = levelOneOf(lead);
        level1.findViewById(R.id.level2Btn).performClick();
        enterTheOtpSentTo(lead);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listMatching) != null);
        Dialog matches = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) matches.findViewById(R.id.tvHeader)).getText().toString().startsWith("There are "));
        // Row 1's radio is checked in the view that the adapter returns for that row.
        ListView rows = matches.findViewById(R.id.listMatching);
        ((CompoundButton) rows.getAdapter().getView(1, null, rows).findViewById(R.id.rdoSelect)).setChecked(true);
        matches.findViewById(R.id.btnOkMatching).performClick();
        waitFor(() -> shadowOf(level1).peekNextStartedActivity() != null);
        assertEquals(MyQueueLevel2Activity.class.getName(), shadowOf(level1).getNextStartedActivity().getComponent().getClassName());
        // Polled, because the status PreliminaryPolicyCheckDeclined and the four exceptions are
        // checked only after level two has started.
        waitFor(() -> "PreliminaryPolicyCheckDeclined".equals(lead.get("applicationStatus").getAsString()));
        assertEquals(4, lead.getAsJsonArray("exceptions").size());
    }

    @Test
    public void aDraftWithoutDuplicatesGoesOnToLevelTwoOnceItsOtpIsVerified() throws Exception {
        // Any other TRN also gets a new mobile number and first name from draftCopy; no matches
        // dialog is awaited, and the OTP alone leads to level two.
        JsonObject lead = draftCopy("777888999");
        MyQueueLevel1Activity level1 = levelOneOf(lead);
        level1.findViewById(R.id.level2Btn).performClick();
        enterTheOtpSentTo(lead);
        waitFor(() -> shadowOf(level1).peekNextStartedActivity() != null);
        assertEquals(MyQueueLevel2Activity.class.getName(), shadowOf(level1).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ProspectLevel1Submitted", lead.get("applicationStatus").getAsString());
        // draftCopy set otpVerified to false, so true here comes from the confirmed OTP.
        assertTrue(lead.get("otpVerified").getAsBoolean());
    }

    @Test
    public void theTrailAsksForEachChoiceAndTakesANextActionDateUpTo30DaysAhead() throws Exception {
        JsonObject lead = copyOf("APP000102");
        home();
        placeDeviceAt(18.0, -76.8);
        // Built straight from an intent that holds only leadID, after home() logs in, so no
        // summary screen is involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateTrail.class).putExtra("leadID", lead.get("leadId").getAsString());
        UpdateTrail trail = Robolectric.buildActivity(UpdateTrail.class, intent).setup().get();
        View submit = trail.findViewById(R.id.updateTrailSubmit);
        submit.performClick();
        // Missing choices are refused in this order: group, code, designation, next action date,
        // then the 30-day limit. Some messages begin with a left double quote, kept as the screen
        // shows it.
        assertEquals("\u201cPlease select Disposition code group", alert());
        Spinner groups = trail.findViewById(R.id.dispositiongroup);
        waitFor(() -> groups.getCount() == 3);
        select(groups, 2);
        Spinner codes = trail.findViewById(R.id.changetodispositioncodeET);
        waitFor(() -> codes.getCount() == 4);
        submit.performClick();
        assertEquals("Please select Disposition code", alert());
        // Code 3 is chosen under group 2 and must not stay chosen after the switch to group 1,
        // which has five codes.
        select(codes, 3);
        // a code picked under one group does not stay chosen once another group is picked
        select(groups, 1);
        waitFor(() -> codes.getCount() == 5);
        submit.performClick();
        assertEquals("Please select Disposition code", alert());
        select(groups, 2);
        waitFor(() -> codes.getCount() == 4);
        select(codes, 3);
        submit.performClick();
        assertEquals("Please select Assign to Designation", alert());
        // Designation 23 here loads one user; the wait makes sure the list has arrived before the
        // next submit.
        select(trail, R.id.assignToSpinner, 23);
        waitFor(() -> ((Spinner) trail.findViewById(R.id.userNameSpinner)).getCount() == 1);
        submit.performClick();
        assertEquals("\u201cPlease select Next Action Date", alert());
        // 31 days ahead is refused. The trail still holds only the seed's one entry, so no refused
        // submit saved anything.
        pickDate(trail, R.id.nextactiondateEt, LocalDate.now().plusDays(31));
        submit.performClick();
        assertEquals("Next action date cannot be more than 30 days.", alert());
        assertEquals(1, lead.getAsJsonArray("trail").size());

        // Exactly 30 days is accepted; with no time chosen, ptpDate ends in T00:00:00.
        pickDate(trail, R.id.nextactiondateEt, LocalDate.now().plusDays(30));
        submit.performClick();
        waitFor(trail::isFinishing);
        JsonObject entry = last(lead.getAsJsonArray("trail"));
        assertEquals("Not Contacted / Wrong Number / AG1002 / " + LocalDate.now().plusDays(30) + "T00:00:00",
                entry.get("dispositionGroup").getAsString() + " / " + entry.get("dispositionCode").getAsString() + " / "
                + entry.get("assigneeId").getAsString() + " / " + entry.get("ptpDate").getAsString());
    }

    @Test
    public void aUserPickedForAnEarlierDesignationIsNotSentForTheNextOne() throws Exception {
        JsonObject lead = copyOf("APP000103");
        home();
        UpdateApplicationStatusActivity update = statusUpdateOf(lead);
        Spinner statuses = update.findViewById(R.id.changetoapplicationcodeET);
        waitFor(() -> statuses.getCount() == 5);
        select(statuses, 3);
        select(update, R.id.applicationassignToSpinner, 23);
        Spinner users = update.findViewById(R.id.applicationuserNameSpinner);
        waitFor(() -> users.getCount() == 2);
        select(users, 1);
        // The adapter is kept so the test can tell when the second designation replaces the user
        // list.
        Object first = users.getAdapter();
        select(update, R.id.applicationassignToSpinner, 12);
        waitFor(() -> users.getAdapter() != first);
        update.findViewById(R.id.updateApplicationSubmit).performClick();
        // Once the status has moved, the assignee is checked not to be the user picked under the
        // first designation.
        waitFor(() -> !"AppliedLoggedIn".equals(lead.get("applicationStatus").getAsString()));
        assertNotEquals(COLLECTOR, lead.get("assignedTo").getAsString());
    }

    @Test
    public void applicationStatusOffersTheStatusesTheWorkflowAllowsNext() throws Exception {
        JsonObject draft = copyOf("APP000101");
        home();
        UpdateApplicationStatusActivity update = statusUpdateOf(draft);
        Spinner statuses = update.findViewById(R.id.changetoapplicationcodeET);
        // A draft gets four rows, and the three statuses are read from positions 1 to 3.
        waitFor(() -> statuses.getCount() == 4);
        assertEquals("ProspectLevel1Submitted SalesRejected Withdrawn", rowText(statuses, 1, R.id.spinnerValue) + " "
                + rowText(statuses, 2, R.id.spinnerValue) + " " + rowText(statuses, 3, R.id.spinnerValue));
        // Submitting without a choice gives a toast starting with 400 and leaves the draft's
        // status unchanged.
        update.findViewById(R.id.updateApplicationSubmit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && alert().startsWith("400"));
        assertEquals("SavedAsDraft", draft.get("applicationStatus").getAsString());

        // the accounting officers' users are asked for under their own accountability type
        JsonObject types = SERVER.object("workflow").getAsJsonObject("accountabilityTypes");
        // A user is added under a new accountability type in the shared workflow object; the
        // finally removes it so the object is as before for other tests.
        types.add("BankToBackEndInternalBIBP", JsonParser.parseString("[{userId: 'AG1002', trailCap: 20}]"));
        try {
            select(update, R.id.applicationassignToSpinner, 22);
            // With that type present, designation 22 gets two rows.
            waitFor(() -> ((Spinner) update.findViewById(R.id.applicationuserNameSpinner)).getCount() == 2);
        } finally {
            types.remove("BankToBackEndInternalBIBP");
        }

        JsonObject disbursed = copyOf("APP000103");
        // A Disbursed lead gets no status rows, while the user list for designation 12 still
        // loads.
        disbursed.addProperty("applicationStatus", "Disbursed");
        UpdateApplicationStatusActivity done = statusUpdateOf(disbursed);
        select(done, R.id.applicationassignToSpinner, 12);
        waitFor(() -> ((Spinner) done.findViewById(R.id.applicationuserNameSpinner)).getCount() == 2);
        assertEquals(0, ((Spinner) done.findViewById(R.id.changetoapplicationcodeET)).getCount());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, presses Home's My Queue tile and shows the search it opens. */
    private static MyQueueMainActivity openMyQueue() throws Exception {
        HomeActivity home = home();
        touch(home.findViewById(R.id.btnMyQue));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, MyQueueMainActivity.class);
    }

    /** Finds the lead by its application number from My Queue's search and opens its summary. */
    private static MyQueueSummaryActivity summaryOf(JsonObject lead) throws Exception {
        // The copy's application number is its own, so the list holds one row and row 0 is the
        // lead.
        MyQueueMainActivity search = openMyQueue();
        fill(search, R.id.myLead_application_number, lead.get("applicationNumber").getAsString());
        touch(search.findViewById(R.id.searchButton_id));
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        MyQueueListActivity list = next(search, MyQueueListActivity.class);
        shadowOf((ListView) list.findViewById(R.id.queueLeadsList)).performItemClick(0);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return next(list, MyQueueSummaryActivity.class);
    }

    /** A copy of a lead with its level-one details filled, saved as a draft under a TRN (and for a new TRN a customer) of its own. */
    private JsonObject draftCopy(String trn) {
        JsonObject lead = copyOf("APP000102");
        lead.addProperty("applicationStatus", "SavedAsDraft");
        lead.addProperty("otpVerified", false);
        lead.getAsJsonObject("leadData").addProperty("trn", trn);
        // The check is on this exact string; every other TRN also replaces the mobile number and
        // first name.
        if (!trn.equals("234567892")) {
            lead.getAsJsonObject("leadData").addProperty("mobileNumber", "8765557777");
            lead.getAsJsonObject("leadData").addProperty("firstName", "Dwayne");
        }
        return lead;
    }

    /**
     * Opens the lead's summary through the search and starts level one from its level-one button.
     */
    private static MyQueueLevel1Activity levelOneOf(JsonObject lead) throws Exception {
        MyQueueSummaryActivity summary = summaryOf(lead);
        summary.findViewById(R.id.level1_button_id).performClick();
        return next(summary, MyQueueLevel1Activity.class);
    }

    /** Waits for the OTP dialog and enters the code the backend sent to the lead's mobile. */
    private static void enterTheOtpSentTo(JsonObject lead) throws InterruptedException {
        // Waits for a dialog that holds the OTP field, not just for any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.optEditText) != null);
        // The code is read from the last message the backend sent to the lead's mobile number.
        StubServer.Message sms = SERVER.lastMessage(lead.getAsJsonObject("leadData").get("mobileNumber").getAsString());
        // The regex keeps the digits between the last " is " and the closing period: a text ending
        // "is 4821." yields 4821. A text that does not match is entered whole.
        Dialog otp = ShadowDialog.getLatestDialog();
        ((TextView) otp.findViewById(R.id.optEditText)).setText(sms.text.replaceAll(".* is (\\d+)\\.$", "$1"));
        otp.findViewById(R.id.confirmButton).performClick();
    }

    /** Update Application Status opened for the lead as its summary opens it. */
    private static UpdateApplicationStatusActivity statusUpdateOf(JsonObject lead) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateApplicationStatusActivity.class)
                .putExtra("leadID", lead.get("leadId").getAsString()).putExtra("appStatus", lead.get("applicationStatus").getAsString());
        // setup() takes the screen through create, start and resume, so its loads begin before the
        // caller waits on its spinners.
        return Robolectric.buildActivity(UpdateApplicationStatusActivity.class, intent).setup().get();
    }

    /** The layout that holds a level screen's form fields (found by their tags). */
    private static ViewGroup form(Activity level) {
        // Fields are searched with findViewWithTag from this parent, so it must contain every
        // tagged field a test uses.
        return (ViewGroup) level.findViewById(R.id.levelLayout).getParent();
    }

    /** Taps a date field and sets the date in the picker it opens. */
    static void pickDate(Activity a, int field, LocalDate date) {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, hence getMonthValue() - 1: March is set as
        // month 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button queued on the main thread
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants the location permissions and gives the GPS provider a fix. */
    private static void placeDeviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Location, camera, phone-state and storage permissions are all granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time, and the GPS provider is enabled before the
        // location is simulated on it.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    private static JsonObject last(JsonArray list) {
        // Returns the newest entry; an empty array throws, as index -1 is asked for.
        return list.get(list.size() - 1).getAsJsonObject();
    }

    /** A copy of a seed lead in the agent's queue, under a new id and application number. */
    private JsonObject copyOf(String applicationNumber) {
        // Locked on SERVER so the scan and the add cannot interleave with other code that holds
        // SERVER's lock.
        synchronized (SERVER) {
            for (JsonElement e : SERVER.list("leads")) {
                if (e.getAsJsonObject().get("applicationNumber").getAsString().equals(applicationNumber)) {
                    // The deep copy leaves the seed lead unchanged for other tests.
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.addProperty("leadId", SERVER.newId());
                    // Q plus the first eight characters of the new id: an id beginning abcd1234
                    // gives Qabcd1234.
                    copy.addProperty("applicationNumber", "Q" + copy.get("leadId").getAsString().substring(0, 8));
                    copy.addProperty("assignedTo", AGENT);
                    // updatedAt is set to the current time, as for a lead changed just now.
                    copy.addProperty("updatedAt", System.currentTimeMillis());
                    SERVER.list("leads").add(copy);
                    added.add(copy);
                    return copy;
                }
            }
        }
        // Thrown when no seed has the number, which fails the test.
        throw new AssertionError("no seed lead " + applicationNumber);
    }

    @After
    public void removeLeads() {
        synchronized (SERVER) {
            // Each copy is removed from the shared list through List.remove, which compares with
            // equals.
            added.forEach(SERVER.list("leads")::remove);
        }
    }
}
