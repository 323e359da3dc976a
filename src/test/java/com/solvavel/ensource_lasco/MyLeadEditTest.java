/*
 * Drives the lead-editing screens under Robolectric, starting each test from a lead seeded with
 * fullLead and opened from its summary screen, then asserting both on what the screens show and on
 * the lead's JSON as the stub server holds it afterwards. The tests follow one path: summary,
 * level one (loan terms, TDSR, OTP and dedupe for drafts), level two (address and employer), level
 * three (references), then the document preview, where files are viewed, located, shared, added
 * and submitted. Saved state is read back from the same JsonObject passed to useLeads, so the
 * assertions on applicationStatus, leadData and documents only hold after the relevant save has
 * finished. That is why many of them sit behind waitFor.
 */
package com.solvavel.ensource_lasco;

import static com.solvavel.ensource_lasco.MyLeadsTest.lead;
import static com.solvavel.ensource_lasco.MyLeadsTest.openSummary;
import static com.solvavel.ensource_lasco.MyLeadsTest.opened;
import static com.solvavel.ensource_lasco.MyLeadsTest.startedBy;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.e2e.activity.MyLeadLevelOneActivity;
import com.solvavel.e2e.activity.MyLeadLevelTwoActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.geoLocation.GeoLocationLeadPojo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My Leads: editing a lead at levels 1-3 and its documents, from the lead summary.
 */
public class MyLeadEditTest extends AppTest {

    /**
     * Covers level one end to end: reset, the add-on rate cap, TDSR, payment figures, the
     * amortization PDF, and the save that opens level two.
     */
    @Test
    public void levelOneWorksOutTheTdsrSavesTheLeadAndOpensLevelTwo() throws Exception {
        // The seeded tenure of 48 is overwritten with 36 below, so the saved loanTenure of 36 at
        // the end proves the edit reached the server.
        JsonObject keisha = fullLead("APP900020", "ProspectLevel1Submitted");
        useLeads(keisha);
        MyleadsSummaryActivity summary = openSummary("APP900020");
        summary.findViewById(R.id.level1_button_id).performClick();
        MyLeadLevelOneActivity one = opened(summary, MyLeadLevelOneActivity.class);
        // reset before any TDSR has been worked out
        ((CurrencyEditText) field(one, "tMonthlyIncome")).setCurrencyText("200000");
        // The reset is pressed before any calculation has run, and it must leave gross employment
        // income empty.
        one.findViewById(R.id.btnResetMonthlyIncome).performClick();
        assertEquals("", ((EditText) field(one, "grossEmploymentIncome")).getText().toString());
        EditText rate = (EditText) field(one, "addonRate");
        rate.setText("30");
        // The expected string is the toast plus a space plus the field's text, so it passes only
        // when the warning was shown and the rate field was emptied.
        assertEquals("Value should be less than or equal to 25 ", ShadowToast.getTextOfLatestToast() + " " + rate.getText());
        rate.setText("12");
        ((EditText) field(one, "loanAmount")).setText("2500000");
        ((EditText) field(one, "loanTenure")).setText("36");
        ((CurrencyEditText) field(one, "tMonthlyIncome")).setCurrencyText("200000");
        ((CurrencyEditText) field(one, "totalMonthlyPayments")).setCurrencyText("50000");
        // With 50,000 of payments against 200,000 of income, the TDSR is 50,000 / 200,000 = 25.00
        // %, and the expected status at that value is Approve.
        one.findViewById(R.id.btnCalculatetdsr).performClick();
        waitFor(() -> one.findViewById(R.id.etxTdsr) != null);
        assertEquals("25.00 Approve", text(one, R.id.etxTdsr) + " " + text(one, R.id.etxPreApprovedStatus));
        // Payment figures are calculated only after the TDSR step, from the same inputs typed
        // above.
        one.findViewById(R.id.btnCalculatePayment).performClick();
        waitFor(() -> one.findViewById(R.id.etxMonthlyPaymentAmount) != null);
        // 12 % a month on 2,500,000 and its financed 3 % fee for 36 months, repaid monthly
        assertEquals("144.00 380,527.78 13,699,000.00 11,124,000.00 181.51 01-Feb-2028", text(one, R.id.etxAddPerAnnum)
                + " " + text(one, R.id.etxMonthlyPaymentAmount) + " " + text(one, R.id.etxTotalAmountPaid)
                + " " + text(one, R.id.extWithoutFees) + " " + text(one, R.id.etxAPRrate)
                + " " + text(one, R.id.etxMaturityDate));
        // Generating the schedule writes a PDF into the lascopdf folder on external storage. The
        // view switcher is waited on because the file is only certain to exist once it is visible.
        one.findViewById(R.id.btnAmortizationSchedule).performClick();
        waitFor(() -> one.findViewById(R.id.credit_report_viewSwitcher).getVisibility() == View.VISIBLE);
        // The file name carries the start date from loanRequiredOn (2025-02-01) and the 36-month
        // tenure. The name is matched by suffix, and the first hit is taken.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "lascopdf").listFiles((dir, name)
                -> name.endsWith("Amortization_2025-02-01_36m.pdf"));
        // ISO-8859-1 maps each byte to one char, so the raw PDF text can be searched for the first
        // and last schedule rows without decoding errors.
        String schedule = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
        // Row 1 falls one month after the 2025-02-01 start and holds the monthly payment
        // calculated above. Row 36 falls on 2028-02-01, matching the maturity date, and the screen
        // reports the folder the file went to.
        assertEquals(true, schedule.startsWith("%PDF") && schedule.contains("(1    2025-03-01      380527.78")
                && schedule.contains("(36   2028-02-01") && text(one, R.id.creditReportDateTV).endsWith("/lascopdf/"));

        // Moving to level two is what saves level one, hence the success toast and the updated
        // leadData read afterwards.
        one.findViewById(R.id.level2Btn).performClick();
        opened(one, MyLeadLevelTwoActivity.class);
        assertEquals("Lead(Level-1) details saved successfully.", ShadowToast.getTextOfLatestToast());
        JsonObject data = keisha.getAsJsonObject("leadData");
        assertEquals("36 KEISHA 12", data.get("loanTenure").getAsString() + " " + data.get("firstName").getAsString()
                + " " + data.get("monthlyInterestRate").getAsString());
    }

    /**
     * A draft must pass an OTP and then the dedupe dialog before level two opens. A disbursed lead
     * with the same TRN is seeded so that a match exists.
     */
    @Test
    public void aDraftIsSavedAfterItsOtpAndTheDedupeMatchesAreAccepted() throws Exception {
        JsonObject draft = fullLead("APP900021", "SavedAsDraft");
        draft.addProperty("otpVerified", false);
        JsonObject earlier = lead("APP900022", "Disbursed", "P-PERSONAL", "SP-PAYDAY", "Keisha Williams");
        // Giving the earlier lead this TRN is what makes it come back as a dedupe match for the
        // draft.
        earlier.getAsJsonObject("leadData").addProperty("trn", "123450021");
        useLeads(draft, earlier);
        MyleadsSummaryActivity summary = openSummary("APP900021");
        summary.findViewById(R.id.level1_button_id).performClick();
        MyLeadLevelOneActivity one = opened(summary, MyLeadLevelOneActivity.class);
        one.findViewById(R.id.level2Btn).performClick();
        // The save starts before the OTP dialog appears. The stub server must also have recorded
        // the SMS to the draft's mobile before the code can be read from it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.optEditText) != null
                && SERVER.lastMessage("8765500021") != null);
        // The status has already moved to ProspectLevel1Submitted while the OTP is still pending.
        assertEquals("ProspectLevel1Submitted", draft.get("applicationStatus").getAsString());
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.optEditText)).setText("x");
        otp.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> "Please enter correct OTP".equals(ShadowToast.getTextOfLatestToast()));
        String sms = SERVER.lastMessage("8765500021").text;
        ((EditText) otp.findViewById(R.id.optEditText)).setText(sms.substring(sms.length() - 7, sms.length() - 1));
        otp.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listMatching) != null);

        Dialog matches = ShadowDialog.getLatestDialog();
        ListView rows = matches.findViewById(R.id.listMatching);
        // Position 1 is the row checked here, and it must describe the earlier disbursed lead.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Keisha Williams 123450021 APP900022 Payday Loan", text(row, R.id.tvName) + " " + text(row, R.id.tvTRN)
                + " " + text(row, R.id.tvAccontNumberrow) + " " + text(row, R.id.tvSubProductNumber));
        ((RadioButton) row.findViewById(R.id.rdoSelect)).setChecked(true);
        ((CheckBox) rows.getAdapter().getView(1, null, rows).findViewById(R.id.chkLegal)).setChecked(true);
        matches.findViewById(R.id.btnOkMatching).performClick();
        opened(one, MyLeadLevelTwoActivity.class);
        // Accepting the matches leads, asynchronously, to PreliminaryPolicyCheckDeclined, so the
        // status is polled rather than read once.
        waitFor(() -> "PreliminaryPolicyCheckDeclined".equals(draft.get("applicationStatus").getAsString()));
        // Exactly three exceptions are expected, and none of their rationales may mention legal
        // after the legal box was ticked.
        assertEquals(3, draft.getAsJsonArray("exceptions").size());
        for (JsonElement e : draft.getAsJsonArray("exceptions")) {
            assertEquals(false, e.getAsJsonObject().get("exceptionRationale").getAsString().contains("legal"));
        }
    }

    /**
     * Level two: choosing a parish loads its towns. A town, an employer and a pin location are
     * then set, and going back to the summary saves them.
     */
    @Test
    public void levelTwoLoadsTheTownsOfTheParishTagsThePlaceAndSaves() throws Exception {
        JsonObject keisha = fullLead("APP900023", "PreliminaryPolicyCheckApproved");
        useLeads(keisha);
        MyleadsSummaryActivity summary = openSummary("APP900023");
        summary.findViewById(R.id.level2_button_id).performClick();
        MyLeadLevelTwoActivity two = opened(summary, MyLeadLevelTwoActivity.class);
        ((EditText) field(two, "addressLine1")).setText("7 Barbican Road");
        pick(townsOf(two, "St. Andrew"), "Papine");
        select(field(two, "employer/SchoolIfStudent"), 1);
        tagLocation(two, field(two, "addressDetailsPinLocation"), 18.0179, -76.7496);

        // Leaving through the summary button is what saves level two and moves the status to
        // ProspectLevel2Submitted.
        two.findViewById(R.id.leadSummaryBtn).performClick();
        opened(two, MyleadsSummaryActivity.class);
        waitFor(() -> "ProspectLevel2Submitted".equals(keisha.get("applicationStatus").getAsString()));
        JsonObject data = keisha.getAsJsonObject("leadData");
        // Parish and town are stored as the codes SAN and C03 rather than as the names picked,
        // while the pin is stored as latitude,longitude joined by a comma.
        assertEquals("7 Barbican Road SAN C03 18.0179,-76.7496", data.get("addressLine1").getAsString() + " "
                + data.get("addressDetailsParish").getAsString() + " " + data.get("addressDetailsTown").getAsString()
                + " " + data.get("addressDetailsPinLocation").getAsString());
    }

    /**
     * Level three: the reference details are saved on leaving, and the flow goes straight to the
     * document preview.
     */
    @Test
    public void levelThreeSavesTheReferencesAndGoesOnToTheDocuments() throws Exception {
        JsonObject keisha = fullLead("APP900024", "ProspectLevel2Submitted");
        useLeads(keisha);
        MyleadsSummaryActivity summary = openSummary("APP900024");
        summary.findViewById(R.id.level3_button_id).performClick();
        MyQueueLevel3Activity three = opened(summary, MyQueueLevel3Activity.class);
        ((EditText) field(three, "referenceName")).setText("Dana Hall");
        pick(field(three, "referenceRelation"), "Friend");
        ((EditText) field(three, "referenceContactNo")).setText("8765553030");
        // This one click both saves level three (status ProspectLevel3Submitted) and opens the
        // preview.
        three.findViewById(R.id.leadSummaryBtn).performClick();
        PreviewDocumentActivity documents = opened(three, PreviewDocumentActivity.class);
        assertEquals("ProspectLevel3Submitted", keisha.get("applicationStatus").getAsString());
        JsonObject data = keisha.getAsJsonObject("leadData");
        assertEquals("Dana Hall Friend 8765553030", data.get("referenceName").getAsString() + " "
                + data.get("referenceRelation").getAsString() + " " + data.get("referenceContactNo").getAsString());
        // Back from a preview opened by level three must start level three again, not return to
        // the summary.
        documents.findViewById(R.id.backbutton).performClick();
        assertEquals(MyQueueLevel3Activity.class.getName(), startedBy(documents).getComponent().getClassName());
    }

    /**
     * Two files are seeded on the stub server: a small JPEG with coordinates and a PDF. A third,
     * proofOfIncome, is added from device storage before everything is submitted.
     */
    @Test
    public void leadDocumentsAreViewedMappedSharedAddedAndSubmitted() throws Exception {
        JsonObject keisha = fullLead("APP900025", "ProspectLevel3Submitted");
        // A 40×30 bitmap compressed at quality 90 yields real JPEG bytes, so the image viewer has
        // something it can decode.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JsonObject id = MyLeadsTest.document("nationalId", SERVER.storeFile("keisha-id.jpg", "image/jpeg", jpeg.toByteArray()));
        // Only the ID document carries coordinates, and the location button on its row is later
        // expected to pass these same values on.
        id.addProperty("latitude", "18.0179");
        id.addProperty("longitude", "-76.7496");
        keisha.getAsJsonArray("documents").add(id);
        keisha.getAsJsonArray("documents").add(MyLeadsTest.document("proofOfAddress",
                SERVER.storeFile("keisha-bill.pdf", "application/pdf", "%PDF-1.4 bill".getBytes(StandardCharsets.ISO_8859_1))));
        useLeads(keisha);
        File payslip = new File(Environment.getExternalStorageDirectory(), "keisha-payslip.pdf");
        Files.write(payslip.toPath(), "%PDF-1.4 payslip".getBytes(StandardCharsets.ISO_8859_1));
        MyleadsSummaryActivity summary = openSummary("APP900025");
        summary.findViewById(R.id.preview_id).performClick();
        PreviewDocumentActivity documents = opened(summary, PreviewDocumentActivity.class);
        ListView rows = documents.findViewById(R.id.listView1);
        // The rows list the two seeded types first and the empty proofOfIncome slot third.
        assertEquals("nationalId proofOfAddress proofOfIncome", text(row(rows, 0), R.id.buttonId) + " "
                + text(row(rows, 1), R.id.buttonId) + " " + text(row(rows, 2), R.id.buttonId));
        // A row that already has a file has its add button disabled.
        assertEquals(false, row(rows, 0).findViewById(R.id.addView).isEnabled());

        // An image opens in an in-app dialog.
        row(rows, 0).findViewById(R.id.mView).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView) != null);
        // A PDF is instead handed off with ACTION_VIEW, and its local copy must hold the exact
        // bytes stored on the server.
        row(rows, 1).findViewById(R.id.mView).performClick();
        Intent pdf = opened(documents, Intent.ACTION_VIEW);
        assertEquals("application/pdf %PDF-1.4 bill", pdf.getType() + " " + new String(Files.readAllBytes(new File(pdf.getData().getPath()).toPath()),
                StandardCharsets.ISO_8859_1));
        row(rows, 0).findViewById(R.id.locationViewId).performClick();
        GeoLocationLeadPojo place = startedBy(documents).getParcelableExtra("geoLocationValue");
        assertEquals("18.0179 -76.7496", place.getLatitude() + " " + place.getLongitude());
        // Sharing asks for a channel first. Choosing the WhatsApp option must produce an
        // ACTION_SEND aimed at the com.whatsapp package.
        row(rows, 1).findViewById(R.id.sharewhatsapp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rbWhatAppsCall) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        ((RadioButton) share.findViewById(R.id.rbWhatAppsCall)).setChecked(true);
        share.findViewById(R.id.btnSend).performClick();
        Intent sent = startedBy(documents);
        assertEquals(Intent.ACTION_SEND + " com.whatsapp", sent.getAction() + " " + sent.getPackage());

        row(rows, 2).findViewById(R.id.addView).performClick();
        // Picking a file returns a new preview activity, so documents is reassigned and later
        // clicks go to the live screen.
        documents = MyLeadsTest.pickFile(documents, payslip, PreviewDocumentActivity.class);
        documents.findViewById(R.id.submitDocs).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        opened(documents, MyleadsSummaryActivity.class);
        waitFor(() -> "AppliedLoggedIn".equals(keisha.get("applicationStatus").getAsString()));
        // The added file is appended after the two seeded ones, at index 2, and its uploaded bytes
        // must equal the payslip written above.
        assertEquals(3, keisha.getAsJsonArray("documents").size());
        JsonObject added = keisha.getAsJsonArray("documents").get(2).getAsJsonObject();
        assertEquals("proofOfIncome %PDF-1.4 payslip", added.get("identificationTypeId").getAsString() + " "
                + new String(SERVER.fileBytes(added.get("fileName").getAsString()), StandardCharsets.ISO_8859_1));
    }

    // ---------------------------------------------------------------- rules the edits rest on

    @Test
    public void anEmptyMandatoryFieldIsMarkedAndNothingIsSaved() throws Exception {
        JsonObject keisha = fullLead("APP900026", "ProspectLevel1Submitted");
        useLeads(keisha);
        // updatedAt is captured before editing, so an unchanged value at the end shows that no
        // save reached the server.
        long changed = keisha.get("updatedAt").getAsLong();
        MyleadsSummaryActivity summary = openSummary("APP900026");
        summary.findViewById(R.id.level1_button_id).performClick();
        MyLeadLevelOneActivity one = opened(summary, MyLeadLevelOneActivity.class);
        View firstName = field(one, "firstName");
        ((EditText) firstName).setText("");
        one.findViewById(R.id.level2Btn).performClick();
        // The main looper is idled so the validation alert and the red marking are in place before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please fill all mandatory fields", alert());
        // The label for a field is found at the field's index in the helper's level-one view list.
        // The two static lists must therefore stay aligned, entry for entry.
        assertEquals(Color.RED, UmeedLevelSeparateHelper.textViewListLevel1.get(UmeedLevelSeparateHelper.viewsListLevel1
                .indexOf(firstName)).getCurrentTextColor());
        // Pending work is let run first, so that any save the click might have started would
        // already show in updatedAt.
        settle();
        assertEquals(changed, keisha.get("updatedAt").getAsLong());
    }

    /**
     * With no dedupe match, confirming the OTP goes straight to level two. A file added from level
     * one's preview is uploaded as well.
     */
    @Test
    public void aDraftWithoutDedupeMatchesGoesOnToLevelTwoAfterItsOtp() throws Exception {
        JsonObject draft = fullLead("APP900027", "SavedAsDraft");
        draft.addProperty("otpVerified", false);
        useLeads(draft);
        File payslip = new File(Environment.getExternalStorageDirectory(), "payslip-900027.pdf");
        Files.write(payslip.toPath(), "%PDF-1.4 payslip 900027".getBytes(StandardCharsets.ISO_8859_1));
        MyleadsSummaryActivity summary = openSummary("APP900027");
        summary.findViewById(R.id.level1_button_id).performClick();
        MyLeadLevelOneActivity first = opened(summary, MyLeadLevelOneActivity.class);
        // a file added from level one's preview goes up with the save that follows the OTP
        first.findViewById(R.id.previewDocumentsBtn).performClick();
        PreviewDocumentActivity documents = opened(first, PreviewDocumentActivity.class);
        row(documents.findViewById(R.id.listView1), 2).findViewById(R.id.addView).performClick();
        documents = MyLeadsTest.pickFile(documents, payslip, PreviewDocumentActivity.class);
        // Back from a preview opened by level one returns to level one, which is a new instance
        // that must be found again.
        documents.findViewById(R.id.backbutton).performClick();
        MyLeadLevelOneActivity one = opened(documents, MyLeadLevelOneActivity.class);
        ((EditText) field(one, "loanAmount")).setText("1800000");
        one.findViewById(R.id.level2Btn).performClick();
        waitFor(() -> SERVER.lastMessage("8765500027") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.optEditText) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        String sms = SERVER.lastMessage("8765500027").text;
        ((EditText) otp.findViewById(R.id.optEditText)).setText(sms.substring(sms.length() - 7, sms.length() - 1));
        otp.findViewById(R.id.confirmButton).performClick();
        opened(one, MyLeadLevelTwoActivity.class);
        // otpVerified flips to true only after the correct code is confirmed, alongside the status
        // and the edited amount.
        assertEquals("ProspectLevel1Submitted true 1800000", draft.get("applicationStatus").getAsString() + " "
                + draft.get("otpVerified").getAsBoolean() + " " + draft.getAsJsonObject("leadData").get("loanAmount").getAsString());
        // The upload of the added file may finish after level two opens, so the count is polled.
        waitFor(() -> draft.getAsJsonArray("documents").size() == 1);
        assertEquals("proofOfIncome", draft.getAsJsonArray("documents").get(0).getAsJsonObject().get("identificationTypeId").getAsString());
    }

    /**
     * Same as the level-one case, but the added file rides on the save made when leaving level two
     * through the summary button.
     */
    @Test
    public void aFileAddedFromLevelTwosPreviewGoesUpWithTheLevelTwoSave() throws Exception {
        JsonObject keisha = fullLead("APP900028", "PreliminaryPolicyCheckApproved");
        useLeads(keisha);
        File payslip = new File(Environment.getExternalStorageDirectory(), "payslip-900028.pdf");
        Files.write(payslip.toPath(), "%PDF-1.4 payslip 900028".getBytes(StandardCharsets.ISO_8859_1));
        MyleadsSummaryActivity summary = openSummary("APP900028");
        summary.findViewById(R.id.level2_button_id).performClick();
        MyLeadLevelTwoActivity two = opened(summary, MyLeadLevelTwoActivity.class);
        two.findViewById(R.id.previewDocumentsBtn).performClick();
        PreviewDocumentActivity documents = opened(two, PreviewDocumentActivity.class);
        ListView rows = documents.findViewById(R.id.listView1);
        row(rows, 2).findViewById(R.id.addView).performClick();
        documents = MyLeadsTest.pickFile(documents, payslip, PreviewDocumentActivity.class);
        documents.findViewById(R.id.backbutton).performClick();
        MyLeadLevelTwoActivity back = opened(documents, MyLeadLevelTwoActivity.class);
        ((EditText) field(back, "addressLine1")).setText("7 Barbican Road");
        pick(townsOf(back, "St. Andrew"), "Papine");
        select(field(back, "employer/SchoolIfStudent"), 1);
        back.findViewById(R.id.leadSummaryBtn).performClick();
        opened(back, MyleadsSummaryActivity.class);
        // No document was seeded, so the payslip is the only entry and sits at index 0.
        waitFor(() -> keisha.getAsJsonArray("documents").size() == 1);
        JsonObject added = keisha.getAsJsonArray("documents").get(0).getAsJsonObject();
        assertEquals("proofOfIncome %PDF-1.4 payslip 900028", added.get("identificationTypeId").getAsString() + " "
                + new String(SERVER.fileBytes(added.get("fileName").getAsString()), StandardCharsets.ISO_8859_1));
    }

    // ---------------------------------------------------------------- helpers

    static View row(ListView rows, int position) {
        // Passing a null convertView makes the adapter build a new row each call, so callers get
        // views reflecting current data. These views are not the ones on screen.
        return rows.getAdapter().getView(position, null, rows);
    }

    /** Picks the address parish; its towns (the form asks for them twice) are in once the pick has settled. */
    static Spinner townsOf(Activity screen, String parish) throws InterruptedException {
        // After the parish is chosen, the town spinner is filled without blocking the caller.
        // Waiting until it holds more than one entry ensures towns have arrived before a town is
        // picked.
        pick(field(screen, "addressDetailsParish"), parish);
        Spinner towns = (Spinner) field(screen, "addressDetailsTown");
        waitFor(() -> towns.getCount() > 1);
        return towns;
    }

    /** A lead with every level-1 field filled, as the seed lead APP000102 has them. */
    static JsonObject fullLead(String number, String status) {
        // The lead is built with product P-AUTO and sub-product SP-NEWCAR, then fourteen leadData
        // fields are layered on top.
        JsonObject lead = lead(number, status, "P-AUTO", "SP-NEWCAR", "Keisha Williams");
        JsonObject data = lead.getAsJsonObject("leadData");
        String[][] fields = {{"loanType", "Personal"}, {"paymentFrequency", "Monthly"}, {"financeFees", "true"},
                {"loanTenure", "48"}, {"loanRequiredOn", "2025-02-01"}, {"loanAmount", "2500000"}, {"addonRate", "12"},
                {"repaymentMethod", "Salary Deduction"}, {"disbursementMethod", "Direct Deposit"},
                {"occupationType", "Salaried"}, {"residenceOwnerShip", "Owned"}, {"yearsAtResidence", "6"},
                {"capacityFromOtherIncome", "No"}, {"alreadyInAFormalSystem", "Yes"}};
        // Every value is added as a JSON string, including financeFees "true" and the numeric
        // ones, and any key already present from lead is replaced.
        for (String[] f : fields) {
            data.addProperty(f[0], f[1]);
        }
        return lead;
    }
}
