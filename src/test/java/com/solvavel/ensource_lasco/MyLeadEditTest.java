package com.solvavel.ensource_lasco;

import static com.solvavel.ensource_lasco.HelpAndMiscTest.next;
import static com.solvavel.ensource_lasco.MyLeadsTest.lead;
import static com.solvavel.ensource_lasco.MyLeadsTest.openSummary;
import static com.solvavel.ensource_lasco.MyLeadsTest.startedBy;
import static com.solvavel.ensource_lasco.MyLeadsTest.useLeads;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyLeadLevelOneActivity;
import com.solvavel.e2e.activity.MyLeadLevelTwoActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * My Leads: editing a lead at levels 1-3 and its documents, from the lead summary.
 */
public class MyLeadEditTest extends AppTest {

    @Test
    public void levelOneSavesTheLeadAndOpensLevelTwo() throws Exception {
        JsonObject keisha = fullLead("APP900020", "ProspectLevel1Submitted");
        useLeads(keisha);
        MyleadsSummaryActivity summary = openSummary("APP900020");
        summary.findViewById(R.id.level1_button_id).performClick();
        MyLeadLevelOneActivity one = MyLeadsTest.opened(summary, MyLeadLevelOneActivity.class);
        ViewGroup form = (ViewGroup) one.findViewById(R.id.levelLayout).getParent();
        ((EditText) form.findViewWithTag("loanTenure")).setText("36");
        one.findViewById(R.id.level2Btn).performClick();
        MyLeadLevelTwoActivity two = MyLeadsTest.opened(one, MyLeadLevelTwoActivity.class);
        assertEquals("Lead(Level-1) details saved successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("36", keisha.getAsJsonObject("leadData").get("loanTenure").getAsString());
    }

    /** A lead with every level-1 field filled, as the seed lead APP000102 has them. */
    static JsonObject fullLead(String number, String status) {
        JsonObject lead = lead(number, status, "P-AUTO", "SP-NEWCAR", "Keisha Williams");
        JsonObject data = lead.getAsJsonObject("leadData");
        String[][] fields = {{"loanType", "Personal"}, {"paymentFrequency", "Monthly"}, {"financeFees", "true"},
                {"loanTenure", "48"}, {"loanRequiredOn", "2025-02-01"}, {"loanAmount", "2500000"}, {"addonRate", "12"},
                {"repaymentMethod", "Salary Deduction"}, {"disbursementMethod", "Direct Deposit"},
                {"occupationType", "Salaried"}, {"residenceOwnerShip", "Owned"}, {"yearsAtResidence", "6"},
                {"capacityFromOtherIncome", "No"}, {"alreadyInAFormalSystem", "Yes"}};
        for (String[] f : fields) {
            data.addProperty(f[0], f[1]);
        }
        return lead;
    }

    @After
    public void restoreLeads() {
        MyLeadsTest.restore();
    }
}
