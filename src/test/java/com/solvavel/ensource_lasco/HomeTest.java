/*
 * Robolectric tests of the dashboard activity, run after logging in through the shared base class.
 * The home helper clears HomeActivity.isAPICalled and builds a new dashboard, which fills the
 * static map FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues in the background. The
 * tests compare that map with the master object held by SERVER, check that a second dashboard in
 * the same session adds nothing, click each tile and read the intent it queued, and check that a
 * collection officer is refused Add Lead. The map is static and shared with other test classes, so
 * the first test puts back what it clears.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.ContactActivity;
import com.solvavel.e2e.activity.ContactDashBoardActivity;
import com.solvavel.e2e.activity.HelpBaseActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyAppointmentsActivity;
import com.solvavel.e2e.activity.MyPerformanceActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity;
import com.solvavel.e2e.activity.MyLeadMainActivity;
import com.solvavel.e2e.activity.ProductProgramActivity;
import com.solvavel.e2e.activity.SearchMyFunnelActivity;
import com.solvavel.e2e.activity.SearchMyReceiptActivity;
import com.solvavel.e2e.activity.SendApplicationFromFirstActivity;
import com.solvavel.e2e.activity.UploadDocumentsSearchActivity;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.geoLocation.activity.MyTripActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The dashboard: welcome, master lists, its tiles and who may add leads. */
public class HomeTest extends AppTest {

    @Test
    public void dashboardWelcomesTheAgentAndLoadsTheMasterListsOnce() throws Exception {
        // This is the static map itself, not a copy, so the waitFor below sees entries as the
        // background loads add them.
        Map<String, ArrayList<Options>> lists = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues;
        HomeActivity home = home(AGENT, AGENT_PASSWORD);
        assertEquals("Welcome Marcia Brown", ((TextView) home.findViewById(R.id.welcomeUserNames)).getText().toString());
        assertEquals("[ Business Development Officer ]", ((TextView) home.findViewById(R.id.userRole)).getText().toString());
        // The lists arrive asynchronously, so without this wait the comparisons below would race
        // the loads; it ends once all six keys are present.
        waitFor(() -> lists.containsKey("country") && lists.containsKey("state") && lists.containsKey("OccupationType")
                && lists.containsKey("employerDetailCountry") && lists.containsKey("spouseParish") && lists.containsKey("Titles"));
        settle(); // every list of the first visit is in before the second visit
        // The comparison is ordered: the dropdown values must follow the server array, entry by
        // entry, using each entry's "name" field.
        assertEquals(names(SERVER.object("master").getAsJsonArray("countries"), "name"), values(lists.get("country")));
        // The employer country list is expected to hold exactly the values of the country list.
        assertEquals(values(lists.get("employerDetailCountry")), values(lists.get("country")));
        assertEquals(names(SERVER.object("master").getAsJsonArray("states"), "name"), values(lists.get("state")));
        // Occupation values come from the "Description" field, not "name".
        assertEquals(names(SERVER.object("master").getAsJsonArray("OccupationType"), "Description"),
                values(lists.get("OccupationType")));
        // The label is checked separately because it differs from the value taken from
        // Description.
        assertEquals("SAL", lists.get("OccupationType").get(0).getLabel());

        // A second visit to the dashboard in the same session fetches nothing again.
        Map<String, ArrayList<Options>> loaded = new java.util.HashMap<>(lists);
        // Clearing the shared map makes a refetch visible: any list loaded by the next dashboard
        // would reappear in it.
        lists.clear();
        // Unlike home(), this build leaves isAPICalled as the first visit left it, so this is the
        // second-visit path.
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // An empty map after settling means the second dashboard loaded no list at all.
        assertTrue(lists.isEmpty());
        // Restores the loaded lists so later tests, which share this static map, still find them.
        lists.putAll(loaded);
        home.onBackPressed();
        // Back on the dashboard is expected to keep it open rather than finish it.
        assertFalse(home.isFinishing());
    }

    @Test
    public void everyTileOpensItsScreenOnce() throws Exception {
        HomeActivity home = home(AGENT, AGENT_PASSWORD);
        // Each row pairs a view id with the screen its tile must start; Object[][] forces the
        // casts used in the loop.
        Object[][] tiles = {
                {R.id.addlead, AddLeadLevelOneDynamicActivity.class},
                {R.id.myleadbtn, MyLeadMainActivity.class},
                {R.id.myAppointmentsButton, MyAppointmentsActivity.class},
                {R.id.btnMyQue, MyQueueMainActivity.class},
                {R.id.my_funnel, SearchMyFunnelActivity.class},
                {R.id.productSchemesButton, ProductProgramActivity.class},
                {R.id.myPerofrmance, MyPerformanceActivity.class},
                {R.id.helpButton, HelpBaseActivity.class},
                {R.id.contactButton, ContactActivity.class},
                {R.id.mytrips, MyTripActivity.class},
                // These four leave the dashboard behind them.
                {R.id.my_receipt, SearchMyReceiptActivity.class},
                {R.id.contactSelectionID, ContactDashBoardActivity.class},
                {R.id.profilesettingsButton, ProfileSettingsActivity.class},
                {R.id.sendapplink, SendApplicationFromFirstActivity.class},
        };
        for (Object[] tile : tiles) {
            touch(home.findViewById((Integer) tile[0]));
            // peekNextStartedActivity leaves the intent queued, so the test can wait for the start
            // without consuming it.
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            settle();
            // getNextStartedActivity removes the intent it returns, so the null check that follows
            // proves the tile started exactly one screen. It also empties the queue, so no intent
            // is read against the next tile.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        // This tile is clicked with performClick and checked with no wait, so its screen must
        // start synchronously.
        home.findViewById(R.id.uploadDocBtn).performClick();
        assertEquals(UploadDocumentsSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        touch(home.findViewById(R.id.mybanklogo));
        // The bank logo starts an ACTION_VIEW intent for a web page instead of an app screen.
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.lender.example/financial/", site.getDataString());
    }

    @Test
    public void onlyADesignationAllowedToAddLeadsOpensAddLead() throws Exception {
        // The collector account has a designation that may not add leads.
        HomeActivity home = home(COLLECTOR, COLLECTOR_PASSWORD);
        assertEquals("[ Collection Officer ]", ((TextView) home.findViewById(R.id.userRole)).getText().toString());
        touch(home.findViewById(R.id.addlead));
        settle();
        // alert() reads the message of the dialog shown after the tap.
        assertEquals("Access Denied. Un-Authorized user.", alert());
        // The refusal must leave no started screen behind.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers (home is also used by AddLeadTest)

    /** Logs in and shows the dashboard, which loads the master lists as on a first visit. */
    static HomeActivity home(String userName, String password) throws Exception {
        // Logs in first; the dashboard reads the session set up by loginAs.
        loginAs(userName, password);
        // Clearing the flag makes this build load the master lists as on a first visit, whatever
        // earlier tests left behind.
        HomeActivity.isAPICalled = false;
        // setup() drives the activity through its start-up callbacks so its views and loads are
        // live.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Maps the options to their values, keeping their order, so that list equality checks both
     * content and order.
     */
    private static List<String> values(List<Options> options) {
        List<String> out = new ArrayList<>();
        for (Options o : options) {
            out.add(o.getValue());
        }
        return out;
    }

    private static List<String> names(com.google.gson.JsonArray items, String key) {
        List<String> out = new ArrayList<>();
        // A JSON element without the key makes get return null, so getAsString throws and the test
        // fails there.
        items.forEach(e -> out.add(e.getAsJsonObject().get(key).getAsString()));
        return out;
    }
}
