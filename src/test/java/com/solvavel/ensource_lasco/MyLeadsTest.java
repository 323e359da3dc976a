/*
 * Drives the My Leads screens end to end under Robolectric. Each test builds lead objects with
 * lead() (and document() for attachments), hands them to useLeads, then walks from HomeActivity
 * through the intents each screen starts, taking the next screen with next() or opened(). It
 * checks results in views, toasts, dialogs and SERVER's store. Screens are never launched by the
 * system: each started intent is consumed and the following screen is built from it, so a step
 * must first wait until the intent is queued. openSummary and pickFile wrap the longer paths, and
 * getJson reads the backend back with the logged-in agent's token.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyLeadListActivity;
import com.solvavel.e2e.activity.MyLeadMainActivity;
import com.solvavel.e2e.activity.MyQueueActivity;
import com.solvavel.e2e.activity.MyLeadLevelOneActivity;
import com.solvavel.e2e.activity.MyLeadLevelTwoActivity;
import com.solvavel.e2e.activity.MyLeadUpdateActionActivity;
import com.solvavel.e2e.activity.MyLeadsRecentUpdatesActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.UploadDocumentsSearchActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.MainActivityFileChooser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My Leads: search and list, the lead summary and its actions, the dashboard's recent updates and
 * the upload of documents for a searched lead. Each test puts its own leads in the backend's store.
 */
public class MyLeadsTest extends AppTest {

    @Test
    public void searchMyLeadsByProductAndStatusThenOpenOne() throws Exception {
        // The first of three leads; the search below is expected to return only this one row.
        JsonObject keisha = lead("APP900001", "ProspectLevel2Submitted", "P-AUTO", "SP-NEWCAR", "Keisha Williams");
        // The other two each differ from the first in at least one field the search filters on
        // (product, or status and subproduct), so every filter the test sets is needed to narrow
        // the list to one row.
        useLeads(keisha, lead("APP900002", "ProspectLevel2Submitted", "P-PERSONAL", "SP-PAYDAY", "Omar Reid"),
                lead("APP900003", "AppliedLoggedIn", "P-AUTO", "SP-USEDCAR", "Dana Hall"));
        HomeActivity home = home();
        touch(home.findViewById(R.id.myleadbtn));
        // The tile's intent is queued asynchronously, so the test polls for it before next() takes
        // it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MyLeadMainActivity dashboard = next(home, MyLeadMainActivity.class);
        dashboard.findViewById(R.id.myleadsearchbtn).performClick();
        MyQueueActivity search = next(dashboard, MyQueueActivity.class);
        // Picking a product group loads the product spinner from the backend; waiting for three
        // rows keeps select() from acting on the list from before the load.
        select(search, R.id.myleadProductGroupSpinner, 1);
        Spinner products = search.findViewById(R.id.productspinner);
        waitFor(() -> products.getCount() == 3);
        select(products, 2);
        select(search, R.id.myleadapplicationstatusidspinner, 2);
        touch(search.findViewById(R.id.searchButton_id));
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        MyLeadListActivity list = next(search, MyLeadListActivity.class);
        ListView rows = list.findViewById(R.id.leadsList_id);
        assertEquals(1, rows.getCount());
        // The row's four fields are joined for one assertion. As asserted, nametv holds the full
        // name, lastNameTv the application number and mobiletv the mobile number that lead()
        // derives from the number's digits.
        assertEquals("Keisha Williams APP900001 8765500001 ProspectLevel2Submitted", rowText(rows, 0, R.id.nametv) + " "
                + rowText(rows, 0, R.id.lastNameTv) + " " + rowText(rows, 0, R.id.mobiletv) + " " + rowText(rows, 0, R.id.appstatusID));
        shadowOf(rows).performItemClick(0);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The summary's product field shows the product label and the subproduct label joined by a
        // colon.
        MyleadsSummaryActivity summary = next(list, MyleadsSummaryActivity.class);
        assertEquals("APP900001", text(summary, R.id.applicationId_id));
        assertEquals("Auto Loan:New Vehicle", text(summary, R.id.product_id));

        // The search screen stays usable after the summary opened, so it is reused. Status
        // position 12 matches none of the three leads, and the screen answers with the no-data
        // toast.
        select(search, R.id.myleadapplicationstatusidspinner, 12);
        touch(search.findViewById(R.id.searchButton_id));
        waitFor(() -> "Sorry, No data found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leadSummaryShowsTheLeadAndOpensItsScreens() throws Exception {
        JsonObject keisha = lead("APP900004", "ProspectLevel2Submitted", "P-AUTO", "SP-NEWCAR", "Keisha Williams");
        // Four history entries are appended in this order. The history screen later shows three
        // rows with the last, Reffered, on top, and all four after View More.
        for (String status : new String[] {"SavedAsDraft", "ProspectLevel1Submitted", "ProspectLevel2Submitted", "Reffered"}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("applicationStatus", status);
            entry.addProperty("workFlowName", "ConsumerLoanWF");
            entry.addProperty("date", "2025-01-08T11:00:00");
            keisha.getAsJsonArray("workflowHistory").add(entry);
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("remarks", "Met at the branch");
        visit.addProperty("dispositionCode", "CB");
        visit.addProperty("createdDate", "2025-01-09T10:00:00");
        keisha.getAsJsonArray("trail").add(visit);
        useLeads(keisha);
        // openSummary searches by application number and taps row 0, so the number must single out
        // this lead in the store.
        MyleadsSummaryActivity summary = openSummary("APP900004");
        assertEquals("ProspectLevel2Submitted", text(summary, R.id.applicationstatuset));
        assertEquals("8765500004", text(summary, R.id.mobileAccDeatilsTextView));
        String leadId = keisha.get("leadId").getAsString();

        // Each click queues one intent and startedBy consumes one, so each check must follow its
        // own click before the next click queues another.
        summary.findViewById(R.id.level1_button_id).performClick();
        assertEquals(MyLeadLevelOneActivity.class.getName(), startedBy(summary).getComponent().getClassName());
        summary.findViewById(R.id.level2_button_id).performClick();
        assertEquals(MyLeadLevelTwoActivity.class.getName(), startedBy(summary).getComponent().getClassName());
        summary.findViewById(R.id.level3_button_id).performClick();
        assertEquals(MyQueueLevel3Activity.class.getName(), startedBy(summary).getComponent().getClassName());
        summary.findViewById(R.id.updateTrailBtn).performClick();
        Intent trail = startedBy(summary);
        // Update Trail gets the lead id and the current status as the extras leadID and appStatus.
        // The three values are joined so one assertion shows all of them.
        assertEquals(UpdateTrail.class.getName() + " " + leadId + " ProspectLevel2Submitted", trail.getComponent().getClassName()
                + " " + trail.getStringExtra("leadID") + " " + trail.getStringExtra("appStatus"));
        summary.findViewById(R.id.updateapplicationStatus).performClick();
        Intent status = startedBy(summary);
        assertEquals(UpdateApplicationStatusActivity.class.getName() + " " + leadId, status.getComponent().getClassName()
                + " " + status.getStringExtra("leadID"));

        summary.findViewById(R.id.workFlowHistoryId).performClick();
        WorkFLowHistoryActivity history = next(summary, WorkFLowHistoryActivity.class);
        ListView steps = history.findViewById(R.id.feedbacklist);
        waitFor(() -> steps.getAdapter() != null);
        // Only three of the four history rows are shown at first, newest first. View More loads
        // the rest and then hides its own button.
        assertEquals("3 Reffered", steps.getCount() + " " + rowText(steps, 0, R.id.applicationstatusTV));
        history.findViewById(R.id.viewMoreId).performClick();
        waitFor(() -> steps.getCount() == 4);
        assertEquals(View.GONE, history.findViewById(R.id.viewMoreId).getVisibility());

        summary.findViewById(R.id.trailHistoryButton).performClick();
        TrailHistoryActivity trailHistory = next(summary, TrailHistoryActivity.class);
        ListView visits = trailHistory.findViewById(R.id.feedbacklist);
        waitFor(() -> visits.getAdapter() != null);
        assertEquals("Met at the branch", rowText(visits, 0, R.id.remarkstextview1));

        summary.findViewById(R.id.update_action_id).performClick();
        MyLeadUpdateActionActivity action = next(summary, MyLeadUpdateActionActivity.class);
        // The action screen opens with CB in its field, the disposition code of the visit added
        // above.
        assertEquals("CB", text(action, R.id.updateActionNeededET));
        fill(action, R.id.updateActionNeededET, "Collect the pay slips");
        ((RadioButton) action.findViewById(R.id.updateActionContactedNo)).setChecked(true);
        action.findViewById(R.id.updateActionSubmitBtn).performClick();
        waitFor(action::isFinishing);
        // The saved action is checked on the backend, not on screen: the lead is read back by id
        // through getJson. The No radio is stored as the string No in leadContactedOnPhone.
        JsonObject stored = JsonParser.parseString(getJson("/api/mvp/lead/getleadbyid?leadId=" + leadId)).getAsJsonObject();
        assertEquals("Collect the pay slips No", stored.get("actionNeeded").getAsString() + " "
                + stored.get("leadContactedOnPhone").getAsString());

        // The summary's back button starts the lead list.
        touch(summary.findViewById(R.id.backbutton));
        assertEquals(MyLeadListActivity.class.getName(), startedBy(summary).getComponent().getClassName());
    }

    @Test
    public void documentsAndTheFormLinkGoToTheApplicantAndTheCallDials() throws Exception {
        JsonObject keisha = lead("APP900005", "AppliedLoggedIn", "P-AUTO", "SP-NEWCAR", "Keisha Williams");
        // Two documents give the document spinner three rows, one more than the number of
        // documents, as asserted below.
        keisha.getAsJsonArray("documents").add(document("nationalId", "id.jpg"));
        keisha.getAsJsonArray("documents").add(document("proofOfIncome", "payslip.pdf"));
        useLeads(keisha, lead("APP900006", "Prospect", "P-AUTO", "SP-NEWCAR", "Omar Reid"));
        MyleadsSummaryActivity summary = openSummary("APP900005");

        summary.findViewById(R.id.sendmail).performClick();
        // The dialog appears after an asynchronous load, so the wait checks for the spinner inside
        // it, not just for any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.docspinner) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        Spinner types = choose.findViewById(R.id.docspinner);
        assertEquals(3, types.getCount());
        // Row 0 is ticked through the closed spinner's view; with it ticked, the email lists both
        // documents in their stored order.
        types.getAdapter().getView(0, null, types).findViewById(com.solvavel.crop.R.id.checkbox).performClick();
        choose.findViewById(R.id.btnSend).performClick();
        waitFor(() -> "Documents emailed to applicant.".equals(ShadowToast.getTextOfLatestToast()));
        // SERVER.lastMessage returns the last message sent to a recipient, here the email address
        // that lead() builds from the first name.
        assertEquals("Documents of loan application APP900005: National ID (id.jpg), Proof of Income (payslip.pdf).",
                SERVER.lastMessage("keisha@mail.example").text);
        // unticking one after "ALL" keeps it unticked when the closed spinner draws its row
        summary.findViewById(R.id.sendmail).performClick();
        // The wait requires a dialog other than the first one, because the first stays the latest
        // until the second opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != choose && ShadowDialog.getLatestDialog().findViewById(R.id.docspinner) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        Spinner some = again.findViewById(R.id.docspinner);
        some.getAdapter().getView(0, null, some).findViewById(com.solvavel.crop.R.id.checkbox).performClick();
        // Row 2 is unticked through the drop-down view, which leaves only the first document in
        // the next email.
        some.getAdapter().getDropDownView(2, null, some).findViewById(com.solvavel.crop.R.id.checkbox).performClick();
        some.getAdapter().getView(0, null, some);
        again.findViewById(R.id.btnSend).performClick();
        waitFor(() -> SERVER.lastMessage("keisha@mail.example").text.endsWith("National ID (id.jpg)."));

        // The form link goes to the lead's mobile number rather than to the email. The message is
        // found under the number lead() derived and ends with the public application path and the
        // application number.
        summary.findViewById(R.id.sendExistingLink).performClick();
        waitFor(() -> " Application Link emailed to applicant.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, SERVER.lastMessage("8765500005").text.endsWith("public/application/APP900005"));

        // With Call chosen in the dialog, Send starts an intent whose data is a tel: URI of the
        // lead's mobile number.
        summary.findViewById(R.id.iv_call_contact).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        ((RadioButton) call.findViewById(R.id.rbCall)).setChecked(true);
        call.findViewById(R.id.btnSend).performClick();
        assertEquals("tel:8765500005", startedBy(summary).getDataString());

        // The second lead has no documents, so the mail button answers with a toast.
        MyleadsSummaryActivity noDocuments = openSummary("APP900006");
        noDocuments.findViewById(R.id.sendmail).performClick();
        waitFor(() -> "Documents are not yet generated for this applicant.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dashboardShowsTheRecentUpdatesAndSearchesThem() throws Exception {
        JsonObject old = lead("APP900007", "Prospect", "P-PERSONAL", "SP-PAYDAY", "Omar Reid");
        // Eight days in milliseconds (8 × 24 × 3600 × 1000 = 691,200,000) are taken off now, which
        // keeps this lead out of the recent updates.
        old.addProperty("updatedAt", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        useLeads(old);
        HomeActivity home = home();
        touch(home.findViewById(R.id.myleadbtn));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MyLeadMainActivity dashboard = next(home, MyLeadMainActivity.class);
        dashboard.findViewById(R.id.recentupdatebtn).performClick();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        // With nothing recent, the button starts the search screen and shows a toast.
        assertEquals(MyQueueActivity.class.getName(), startedBy(dashboard).getComponent().getClassName());
        assertEquals("No recent updates!", ShadowToast.getTextOfLatestToast());

        // Two fresh leads go straight into the store's list after the first press, so the next
        // press has recent updates to show.
        SERVER.list("leads").add(lead("APP900008", "AppliedLoggedIn", "P-AUTO", "SP-NEWCAR", "Keisha Williams"));
        SERVER.list("leads").add(lead("APP900009", "Prospect", "P-PERSONAL", "SP-SALARY", "Dana Hall"));
        dashboard.findViewById(R.id.recentupdatebtn).performClick();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        MyLeadsRecentUpdatesActivity recent = next(dashboard, MyLeadsRecentUpdatesActivity.class);
        ListView rows = recent.findViewById(R.id.recentUpdatesList);
        // Only the two fresh leads are listed; the eight-day-old one is not.
        assertEquals(2, rows.getCount());
        // The text auto finds the one lead whose product is Auto Loan, though the case differs.
        fill(recent, R.id.recentSearchET, "auto");
        recent.findViewById(R.id.recentSearchBtn).performClick();
        waitFor(() -> rows.getCount() == 1);
        assertEquals("Keisha Auto Loan", rowText(rows, 0, R.id.leadNameTV) + " " + rowText(rows, 0, R.id.productNameTV));
        // Searching by the old lead's first name finds it, though it was not among the recent
        // rows, and tapping it opens its summary.
        fill(recent, R.id.recentSearchET, "Omar");
        recent.findViewById(R.id.recentSearchBtn).performClick();
        waitFor(() -> rows.getCount() == 1 && rowText(rows, 0, R.id.leadNameTV).equals("Omar"));
        shadowOf(rows).performItemClick(0);
        waitFor(() -> shadowOf(recent).peekNextStartedActivity() != null);
        MyleadsSummaryActivity summary = next(recent, MyleadsSummaryActivity.class);
        assertEquals("APP900007", text(summary, R.id.applicationId_id));
    }

    @Test
    public void documentsAreUploadedForASearchedLead() throws Exception {
        JsonObject keisha = lead("APP900010", "ProspectLevel3Submitted", "P-AUTO", "SP-NEWCAR", "Keisha Williams");
        useLeads(keisha);
        // The file goes where the app's file chooser lists files. ISO-8859-1 maps each character
        // to one byte, so the stored bytes can be compared as text below.
        File payslip = new File(Environment.getExternalStorageDirectory(), "payslip.pdf");
        Files.write(payslip.toPath(), "%PDF-1.4 payslip".getBytes(StandardCharsets.ISO_8859_1));
        HomeActivity home = home();
        home.findViewById(R.id.uploadDocBtn).performClick();
        UploadDocumentsSearchActivity search = next(home, UploadDocumentsSearchActivity.class);
        // Part of the application number is enough for the upload search to find the lead.
        fill(search, R.id.searchEt, "900010");
        search.findViewById(R.id.searchButton_id).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        MyLeadListActivity list = next(search, MyLeadListActivity.class);
        shadowOf((ListView) list.findViewById(R.id.leadsList_id)).performItemClick(0);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        PreviewAndUploadDocsActivity upload = next(list, PreviewAndUploadDocsActivity.class);
        ListView types = upload.findViewById(R.id.listView1);
        // Each document-type row shows its label followed by an asterisk, on all three rows.
        assertEquals("National ID * Proof of Address * Proof of Income", rowText(types, 0, R.id.buttonId) + " "
                + rowText(types, 1, R.id.buttonId) + " " + rowText(types, 2, R.id.buttonId));

        // Row 2's add button starts the upload screen for Proof of Income, which pickFile then
        // walks through.
        types.getAdapter().getView(2, null, types).findViewById(R.id.addView).performClick();
        // pickFile returns a new instance of the upload screen, built from the intent that the
        // back button starts, so the variable is replaced.
        upload = pickFile(upload, payslip, PreviewAndUploadDocsActivity.class);
        // Save asks for confirmation in an AlertDialog, and its positive button sends the picked
        // file.
        upload.findViewById(R.id.savebtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An effectively final copy, because the lambda below cannot use upload, which is
        // reassigned above.
        PreviewAndUploadDocsActivity sent = upload;
        waitFor(() -> shadowOf(sent).peekNextStartedActivity() != null);
        Intent back = startedBy(sent);
        // On success the lead list is started again with IsFromUploadDocs set to true.
        assertEquals(MyLeadListActivity.class.getName() + " true", back.getComponent().getClassName() + " "
                + back.getBooleanExtra("IsFromUploadDocs", false));
        assertEquals("Documents uploaded successfully..!", ShadowToast.getTextOfLatestToast());
        // The test reads the upload's effect from the same lead object it gave to the store: one
        // document, typed proofOfIncome, whose stored bytes equal what was written.
        JsonObject doc = keisha.getAsJsonArray("documents").get(0).getAsJsonObject();
        assertEquals("1 proofOfIncome %PDF-1.4 payslip", keisha.getAsJsonArray("documents").size() + " "
                + doc.get("identificationTypeId").getAsString() + " " + new String(SERVER.fileBytes(doc.get("fileName").getAsString()),
                StandardCharsets.ISO_8859_1));
        // The status change is polled for separately; it moves the lead from
        // ProspectLevel3Submitted to Reffered.
        waitFor(() -> keisha.get("applicationStatus").getAsString().equals("Reffered"));
    }

    @Test
    public void uploadForASearchedLeadSaysWhenNothingMatchesOrNoFileWasAdded() throws Exception {
        useLeads(lead("APP900011", "ProspectLevel3Submitted", "P-AUTO", "SP-NEWCAR", "Keisha Williams"));
        HomeActivity home = home();
        home.findViewById(R.id.uploadDocBtn).performClick();
        UploadDocumentsSearchActivity search = next(home, UploadDocumentsSearchActivity.class);
        fill(search, R.id.searchEt, "Nobody");
        search.findViewById(R.id.searchButton_id).performClick();
        waitFor(() -> "Sorry, No data found".equals(ShadowToast.getTextOfLatestToast()));

        // The lower-case first name still finds the lead.
        fill(search, R.id.searchEt, "keisha");
        search.findViewById(R.id.searchButton_id).performClick();
        // opened() passes over any other intents the search starts first and builds the list from
        // the matching one.
        MyLeadListActivity list = opened(search, MyLeadListActivity.class);
        shadowOf((ListView) list.findViewById(R.id.leadsList_id)).performItemClick(0);
        PreviewAndUploadDocsActivity upload = opened(list, PreviewAndUploadDocsActivity.class);
        // Saving with no file added is confirmed like a real upload, then ends with the
        // NO_DOCS_AVAILABLE toast from E2EConstants.
        upload.findViewById(R.id.savebtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> E2EConstants.NO_DOCS_AVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Adds a file through the upload screen a row's add button opened: the file chooser, the
     * file, back; returns the screen the file goes back to.
     */
    static <T extends Activity> T pickFile(Activity from, File file, Class<T> screen) {
        // The add button has already started the upload screen; it is built here from the intent
        // that screen left queued.
        CommonUploadDocActivity pick = next(from, CommonUploadDocActivity.class);
        // Read access to external storage is granted before the tap, since the file chooser lists
        // files from there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick.findViewById(R.id.upload_file_from_phone).performClick();
        MainActivityFileChooser chooser = next(pick, MainActivityFileChooser.class);
        ListView files = chooser.findViewById(R.id.fileChooserList);
        // Rows are compared with equals against the bare file name, so the adapter's items must be
        // name strings; every matching row is clicked.
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemAtPosition(i).equals(file.getName())) {
                shadowOf(files).performItemClick(i);
            }
        }
        // Picking a file starts the upload screen again; its back button then starts the screen
        // the caller names, which is returned.
        CommonUploadDocActivity picked = next(chooser, CommonUploadDocActivity.class);
        picked.findViewById(R.id.backbutton).performClick();
        return next(picked, screen);
    }

    /** Logs in and opens a lead's summary as a user does: My Lead, Search by application number, the row. */
    static MyleadsSummaryActivity openSummary(String applicationNumber) throws Exception {
        HomeActivity.isAPICalled = false; // as at the app's start: Home loads the dropdown lists the forms use
        // Clearing this shared static map makes the wait below see a fresh load, not lists left by
        // an earlier test.
        FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.clear();
        HomeActivity home = home();
        // The wait ends only when both of these keys are present in the map.
        waitFor(() -> FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.containsKey("employerDetailsParish")
                && FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.containsKey("employer/SchoolIfStudent"));
        // startedBy consumes one intent per call and returns null when none is left, so this loop
        // empties Home's queue and the next() below gets the My Lead intent.
        while (startedBy(home) != null) {
            // screens opened before by the test, not taken
        }
        touch(home.findViewById(R.id.myleadbtn));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MyLeadMainActivity dashboard = next(home, MyLeadMainActivity.class);
        dashboard.findViewById(R.id.myleadsearchbtn).performClick();
        MyQueueActivity search = next(dashboard, MyQueueActivity.class);
        fill(search, R.id.myLead_application_number, applicationNumber);
        touch(search.findViewById(R.id.searchButton_id));
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        MyLeadListActivity list = next(search, MyLeadListActivity.class);
        shadowOf((ListView) list.findViewById(R.id.leadsList_id)).performItemClick(0);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return next(list, MyleadsSummaryActivity.class);
    }

    /** Waits until the screen starts this one (other starts, such as permission requests, are passed over) and shows it. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) throws InterruptedException {
        // A one-element array lets the lambda hand the matching intent out, since a lambda cannot
        // assign the local itself.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each call to startedBy consumes an intent, so intents that don't match are dropped
            // for good. The loop stops at the first intent whose component class name equals the
            // screen's.
            for (Intent i = startedBy(from); i != null; i = startedBy(from)) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Waits until the screen starts an activity with this action (other starts are passed over). */
    static Intent opened(Activity from, String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // An intent with no action never matches, since action.equals(null) is false.
            for (Intent i = startedBy(from); i != null; i = startedBy(from)) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The activity the screen started last (consumed). */
    static Intent startedBy(Activity screen) {
        // Returns null when nothing is queued; an intent returned once is not returned again.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A GET to the backend as the logged-in agent. */
    static String getJson(String path) throws Exception {
        // The path's first character is dropped before it is joined to SERVER.url(), so callers
        // pass paths that begin with a slash.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(SERVER.url() + path.substring(1)).openConnection();
        // The token comes from the agent that HomeActivity holds, so a login must have run before
        // this call.
        c.setRequestProperty("Authorization", "Bearer " + HomeActivity.agentObj.getAccess_token());
        // The whole body is read as UTF-8. An error status from the server surfaces as an
        // IOException from getInputStream.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A document of the lead, as uploadDocs records it. */
    static JsonObject document(String type, String fileName) {
        JsonObject doc = new JsonObject();
        // The id is the type upper-cased, so nationalId becomes NATIONALID; the type also fills
        // both identification fields.
        doc.addProperty("id", type.toUpperCase());
        doc.addProperty("identificationTypeId", type);
        doc.addProperty("identificationDocTypeId", type);
        doc.addProperty("fileName", fileName);
        doc.addProperty("path", "uploads/lead/" + fileName);
        return doc;
    }

    // ---------------------------------------------------------------- leads of one test

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A lead of the seed agent in the shape LeadApi stores, last changed now. */
    static JsonObject lead(String number, String status, String productId, String subproductId, String name) {
        // Gson's lenient parser accepts the unquoted keys and single quotes of this template. The
        // empty documents, trail and workflowHistory arrays are the ones the tests append to.
        JsonObject lead = JsonParser.parseString("{documentStatus:'Pending',workFlowName:'ConsumerLoanWF',otpVerified:true,"
                + "documents:[],trail:[],workflowHistory:[],leadData:{ProductGroupId:'PG-CONSUMER',branchId:'1',branchName:'',"
                + "community:'',customerType:'New',Titles:'Mr',middleName:'',dateOfBirth:'1990-03-14'}}").getAsJsonObject();
        // The first three characters are dropped; for APP900001 the digits are 900001, which feed
        // the id, the TRN and the mobile number below.
        String digits = number.substring(3);
        // A fixed prefix followed by the digits, so leads with different digits get different ids.
        lead.addProperty("leadId", "6F1C2A9B3D4E4F5A8B7C6D5E4" + digits);
        lead.addProperty("applicationNumber", number);
        lead.addProperty("applicationStatus", status);
        lead.addProperty("createdBy", AGENT);
        lead.addProperty("assignedTo", AGENT);
        lead.addProperty("createdDate", LocalDateTime.now().format(STAMP));
        lead.addProperty("updatedBy", AGENT);
        lead.addProperty("updatedDate", LocalDateTime.now().format(STAMP));
        // Epoch milliseconds of now in the system zone;
        // dashboardShowsTheRecentUpdatesAndSearchesThem overwrites this to age a lead.
        lead.addProperty("updatedAt", LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        JsonObject data = lead.getAsJsonObject("leadData");
        data.addProperty("productId", productId);
        data.addProperty("subproductId", subproductId);
        // The name needs at least two space-separated words: the first becomes the first name and
        // the second the last name. A single word throws ArrayIndexOutOfBoundsException.
        data.addProperty("firstName", name.split(" ")[0]);
        data.addProperty("lastName", name.split(" ")[1]);
        // From 900001 the TRN is 12345 plus 0001, so 123450001, and the mobile number is 87655
        // plus 00001, so 8765500001, the number the tests assert. Digits shorter than two
        // characters make substring throw.
        data.addProperty("trn", "12345" + digits.substring(2));
        data.addProperty("mobileNumber", "87655" + digits.substring(1));
        data.addProperty("emailAddress", name.split(" ")[0].toLowerCase() + "@mail.example");
        return lead;
    }
}
