package com.solvavel.ensource_lasco;

import static com.solvavel.ensource_lasco.HomeTest.alert;
import static com.solvavel.ensource_lasco.HomeTest.idle;
import static com.solvavel.ensource_lasco.HomeTest.next;
import static com.solvavel.ensource_lasco.HomeTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.stubserver.StubServer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add Lead level 1: the product, the dynamic form and its calculations, and the lead it adds. */
public class AddLeadTest extends AppTest {

    /**
     * The form sets spinners back to the positions it stored while it builds itself; on a device
     * that selects nothing new. Robolectric's spinner shadow reports every setSelection as a new
     * selection unless told to behave as the platform does.
     */
    @Before
    public void spinnersSelectAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void spinnersBackToRobolectric() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void proceedAddsTheLeadVerifiesItsOtpAcceptsDuplicatesAndOpensLevelTwo() throws Exception {
        AddLeadLevelOneDynamicActivity add = addLead("Consumer Loans", "Personal Loan", "Payday Loan");
        ViewGroup basic = add.findViewById(R.id.personalDetailsLayout);
        ViewGroup review = add.findViewById(R.id.decisionReviewLayout);
        dump(basic, "");
        // same TRN as a lead already held (APP000101, Andre Campbell)
        fillBasicDetails(basic, "Keisha", "Brown", "123456781", "8765559001");
        pick(review.findViewWithTag("occupationType"), "Salaried");
        pick(review.findViewWithTag("residenceOwnerShip"), "Owned");
        fill(review.findViewWithTag("yearsAtResidence"), "6");
        pick(review.findViewWithTag("capacityFromOtherIncome"), "No");
        pick(review.findViewWithTag("alreadyInAFormalSystem"), "Yes");

        ((CheckBox) add.findViewById(R.id.userConsentCheckBox)).setChecked(true);
        touch(add.findViewById(R.id.refreshData));
        waitFor(() -> text(add, R.id.creditResultText).equals("Accept"));
        assertEquals("82", text(add, R.id.creditScoreTV));
        assertFalse(add.findViewById(R.id.proceedButton).isEnabled());
        touch(add.findViewById(R.id.generate_CRIF_report_Button));
        waitFor(() -> add.findViewById(R.id.proceedButton).isEnabled());
        assertTrue(text(add, R.id.creditReportDateTV).contains("/lascopdf/") || text(add, R.id.creditReportDateTV).contains("Files are available"));

        int sent = outbox().size();
        touch(add.findViewById(R.id.proceedButton));
        waitFor(() -> outbox().size() > sent && otpDialog() != null);
        JsonObject lead = newestLead();
        assertEquals("Keisha", lead.getAsJsonObject("leadData").get("firstName").getAsString());
        assertEquals("1990-05-02", lead.getAsJsonObject("leadData").get("dateOfBirth").getAsString());
        assertEquals("ProspectLevel1Submitted", lead.get("applicationStatus").getAsString());
        StubServer.Message sms = outbox().get(outbox().size() - 1);
        assertEquals("8765559001", sms.to);

        Dialog otp = otpDialog();
        ((EditText) otp.findViewById(R.id.optEditText)).setText("000000".equals(code(sms)) ? "111111" : "000000");
        otp.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> "Please enter correct OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(otp.isShowing());
        ((EditText) otp.findViewById(R.id.optEditText)).setText(code(sms));
        otp.findViewById(R.id.confirmButton).performClick();

        // the lead held under the same TRN is shown; the agent confirms three of the four checks
        waitFor(() -> ShadowDialog.getLatestDialog() != otp && ShadowDialog.getLatestDialog().findViewById(R.id.listMatching) != null);
        Dialog matching = ShadowDialog.getLatestDialog();
        ListView matches = matching.findViewById(R.id.listMatching);
        assertEquals(2, matches.getAdapter().getCount()); // the header and one match
        View row = matches.getAdapter().getView(1, null, matches);
        assertEquals("Andre Campbell", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        ((android.widget.RadioButton) row.findViewById(R.id.rdoSelect)).setChecked(true);
        for (int check : new int[] {R.id.chkExisting, R.id.chkLegal, R.id.chkLoan}) {
            ((CheckBox) matches.getAdapter().getView(1, null, matches).findViewById(check)).setChecked(true);
        }
        matching.findViewById(R.id.btnOkMatching).performClick();

        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        next(add, AddLeadLevelTwoDynamicPocActivity.class);
        String leadId = lead.get("leadId").getAsString();
        assertEquals(leadId, add.getSharedPreferences("myleadsummary", 0).getString("leadid", null));
        assertTrue(lead.get("otpVerified").getAsBoolean());
        assertEquals("PreliminaryPolicyCheckDeclined", lead.get("applicationStatus").getAsString());
        assertEquals(1, lead.getAsJsonArray("exceptions").size());
        assertEquals("No record bankruptcy proceedings underway",
                lead.getAsJsonArray("exceptions").get(0).getAsJsonObject().get("exceptionRationale").getAsString());
        assertEquals("Lead Updated in Level 1", lead.getAsJsonArray("trail").get(0).getAsJsonObject().get("remarks").getAsString());
    }

    // ---------------------------------------------------------------- helpers
    static void dump(View v, String indent) {
        String s = indent + v.getClass().getSimpleName() + " tag=" + v.getTag() + " vis=" + v.getVisibility();
        if (v instanceof TextView) s += " text=" + ((TextView) v).getText();
        System.out.println("XX " + s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** From the dashboard's Add Lead tile, the group, product and sub-product picked and the form built. */
    static AddLeadLevelOneDynamicActivity addLead(String group, String product, String subProduct) throws Exception {
        HomeActivity home = HomeTest.home(AGENT, AGENT_PASSWORD);
        waitFor(() -> FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.containsKey("Titles"));
        touch(home.findViewById(R.id.addlead));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        AddLeadLevelOneDynamicActivity add = next(home, AddLeadLevelOneDynamicActivity.class);
        pickName(add.findViewById(R.id.levelOneProductGroupSpinner), group);
        pickName(add.findViewById(R.id.levelOneProductSpinner), product);
        pickName(add.findViewById(R.id.levelOneSubProductSpinner), subProduct);
        waitFor(() -> add.findViewById(R.id.user_consent_layout).getVisibility() == View.VISIBLE);
        return add;
    }

    static void fillBasicDetails(ViewGroup form, String first, String last, String trn, String mobile) throws Exception {
        pick(form.findViewWithTag("customerType"), "New");
        pick(form.findViewWithTag("Titles"), "Ms.");
        fill(form.findViewWithTag("firstName"), first);
        fill(form.findViewWithTag("lastName"), last);
        fill(form.findViewWithTag("middleName"), "");
        fill(form.findViewWithTag("trn"), trn);
        fill(form.findViewWithTag("dateOfBirth"), "02-05-1990");
        fill(form.findViewWithTag("mobileNumber"), mobile);
        fill(form.findViewWithTag("emailAddress"), first.toLowerCase() + "@mail.example");
    }

    /** Picks the spinner entry whose shown name (group, product, sub-product) is the text, once it is listed. */
    static void pickName(Spinner spinner, String name) throws Exception {
        waitFor(() -> position(spinner, name) > 0);
        spinner.setSelection(position(spinner, name));
        idle();
    }

    /** Picks the form spinner's option with this value. */
    static void pick(View spinner, String value) throws Exception {
        SpinnerAdapter adapter = ((Spinner) spinner).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((Options) adapter.getItem(i)).getValue().trim().equals(value)) {
                ((Spinner) spinner).setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + value);
    }

    private static int position(Spinner spinner, String name) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View shown = adapter.getView(i, null, spinner);
            if (shown instanceof TextView && ((TextView) shown).getText().toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    static void fill(View field, String text) {
        ((EditText) field).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The OTP dialog when it is the latest dialog shown. */
    static Dialog otpDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.optEditText) != null ? d : null;
    }

    static String code(StubServer.Message sms) {
        Matcher m = Pattern.compile("\\d{6}").matcher(sms.text);
        assertTrue(m.find());
        return m.group();
    }

    /** The lead changed last in the backend. */
    static JsonObject newestLead() {
        JsonObject newest = null;
        for (com.google.gson.JsonElement e : SERVER.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (newest == null || lead.get("updatedAt").getAsLong() > newest.get("updatedAt").getAsLong()) {
                newest = lead;
            }
        }
        assertNotNull(newest);
        return newest;
    }
}
