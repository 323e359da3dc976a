/*
 * Tests the agent's figure screens (funnel, performance, appointments and trips) against leads
 * this test stores in the backend through useLeads. lead() builds a stored-lead object whose id,
 * application number, mobile number and name come from a per-test counter. updated, by, assigned,
 * visit and status each change that object and return it, so the helpers nest. Each test mixes
 * leads of this month and of past months with one lead of the collector, so the counts checked
 * show which leads each screen includes.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyAppointmentResultActivity;
import com.solvavel.e2e.activity.MyAppointmentsActivity;
import com.solvavel.e2e.activity.MyFunnelListActivity;
import com.solvavel.e2e.activity.MyPerformanceActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.SearchMyFunnelActivity;
import com.solvavel.e2e.activity.ViewGeoLocationMapActivity;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.geoLocation.GeoLocationLeadPojo;
import com.solvavel.geoLocation.activity.MyTripActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

/**
 * The agent's figures counted from the stored leads: funnel, performance, appointments, trips.
 * Each test puts its own leads in the backend's store for its run, so counts are exact.
 */
public class MyFiguresTest extends AppTest {

    /**
     * Local date-time with no zone and no fraction of a second, used for every stored date.
     */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * JUnit 4 makes a new test-class instance for each test, so numbering restarts at 1 in every
     * test.
     */
    private int leadCount;

    @Test
    public void funnelCountsThisMonthByStatusAndComparesWithTheLastMonth() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // Of the agent's leads this month, the consumer products give AppliedLoggedIn 2 and
        // SavedAsDraft 1. The micro lead has the business group, and the collector's lead has
        // another creator, so neither is counted; last month adds AppliedLoggedIn 1 and Disbursed
        // 1.
        useLeads(lead("P-PERSONAL", "AppliedLoggedIn", now), lead("P-AUTO", "AppliedLoggedIn", now),
                lead("P-PERSONAL", "SavedAsDraft", now), lead("P-AUTO", "AppliedLoggedIn", now.minusMonths(1)),
                lead("P-PERSONAL", "Disbursed", now.minusMonths(1)), lead("P-MICRO", "AppliedLoggedIn", now),
                by(COLLECTOR, lead("P-PERSONAL", "AppliedLoggedIn", now)));
        HomeActivity home = home();
        touch(home.findViewById(R.id.my_funnel));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        SearchMyFunnelActivity search = next(home, SearchMyFunnelActivity.class);
        // The micro lead is not counted below, so the group picked at index 1 is the consumer one.
        select(search, R.id.productgrpspinner, 1);
        Spinner products = search.findViewById(R.id.productspinner);
        // The product list refills after the group changes, so the test waits for its three
        // entries.
        waitFor(() -> products.getCount() == 3);
        touch(search.findViewById(R.id.searchbtn));
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        MyFunnelListActivity funnel = next(search, MyFunnelListActivity.class);
        ListView list = funnel.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("SavedAsDraft 1", rowText(list, 0, R.id.grpworkflows) + " " + rowText(list, 0, R.id.noofcases));
        assertEquals("AppliedLoggedIn 2", rowText(list, 1, R.id.grpworkflows) + " " + rowText(list, 1, R.id.noofcases));

        funnel.findViewById(R.id.comparepreviousmonthbtn).performClick();
        ListView months = funnel.findViewById(R.id.prevmonthlist);
        assertEquals(3, months.getCount());
        // Each row reads status, this month's count, then last month's: Disbursed only happened
        // last month, so it shows 0 then 1.
        String[] expected = {"SavedAsDraft 1 0", "AppliedLoggedIn 2 1", "Disbursed 0 1"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], rowText(months, i, R.id.grpworkflows) + " "
                    + rowText(months, i, R.id.noofcasescurrentmonth) + " " + rowText(months, i, R.id.noofcasespreviousmonth));
        }
        touch(funnel.findViewById(R.id.backbutton));
        assertEquals(true, funnel.isFinishing());
    }

    @Test
    public void performanceShowsLeadsByStatusAndTheQueueByDaysWithoutUpdate() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // Days since last change are 0, 10, 20 and 40. The collector created the last lead, but it
        // stays assigned to the agent and was changed now, so it adds a second entry to the 0-7
        // bucket of the queue.
        useLeads(lead("P-PERSONAL", "AppliedLoggedIn", now), updated(lead("P-AUTO", "AppliedLoggedIn", now.minusMonths(2)), now.minusDays(10)),
                updated(lead("P-PERSONAL", "SavedAsDraft", now), now.minusDays(20)),
                updated(lead("P-MICRO", "Disbursed", now.minusMonths(3)), now.minusDays(40)),
                by(COLLECTOR, lead("P-MICRO", "Prospect", now)));
        MyPerformanceActivity performance = openTile(home(), R.id.myPerofrmance, MyPerformanceActivity.class);
        ListView queue = performance.findViewById(R.id.queuePerformanceList);
        // The queue is filled in the background; waiting for its four rows also gives the status
        // list time to fill.
        waitFor(() -> queue.getCount() == 4);

        ListView leads = performance.findViewById(R.id.performanceList);
        // Each row reads status, the agent's leads of that status, then those created this month.
        // For example, AppliedLoggedIn counts two leads, one created now and one two months ago,
        // so it shows "2 1". The collector-created Prospect lead does not appear here.
        String[] expected = {"SavedAsDraft 1 1", "AppliedLoggedIn 2 1", "Disbursed 1 0"};
        assertEquals(expected.length, leads.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], rowText(leads, i, R.id.status) + " " + rowText(leads, i, R.id.date) + " "
                    + rowText(leads, i, R.id.month));
        }
        String[] buckets = {"0-7 2", "8-15 1", "16-30 1", "Over 30 1"};
        for (int i = 0; i < buckets.length; i++) {
            assertEquals(buckets[i], rowText(queue, i, R.id.status) + " " + rowText(queue, i, R.id.month));
        }
    }

    @Test
    public void appointmentsAreListedMappedSearchedAndOpened() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        // The visit sets a next action for today at 15:00, and the coordinates set on the lead
        // itself are the ones the map is expected to show.
        JsonObject keisha = visit(lead("P-AUTO", "AppliedLoggedIn", now), today + "T15:00:00", now.minusHours(1));
        keisha.addProperty("latitude", 18.0179);
        keisha.addProperty("longitude", -76.8099);
        JsonObject omar = status(lead("P-MICRO", "Reffered", now), today.plusDays(10) + "", now);
        // The visit sets today at 09:00, but the later status entry moves the next action to five
        // days ahead, so this lead is expected under upcoming rather than today.
        JsonObject andre = status(visit(lead("P-PERSONAL", "Prospect", now), today + "T09:00:00", now.minusDays(1)),
                today.plusDays(5) + "", now);
        // The last lead is assigned to the collector, so its visit for today must not reach the
        // agent's list.
        useLeads(keisha, omar, andre, lead("P-PERSONAL", "SavedAsDraft", now),
                visit(assigned(COLLECTOR, lead("P-AUTO", "Prospect", now)), today + "T10:00:00", now));
        E2EConstants.ON_BACK_PRESSED = 0; // as after the app's start; the result screen sets it

        HomeActivity home = home();
        touch(home.findViewById(R.id.myAppointmentsButton));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MyAppointmentsActivity appointments = next(home, MyAppointmentsActivity.class);
        ListView list = appointments.findViewById(R.id.todaysAppointmentsList);
        // Only the lead whose next action is today at 15:00 is expected in today's list.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 1);
        assertEquals(name(keisha) + " Auto Loan", rowText(list, 0, R.id.name_rowid) + " " + rowText(list, 0, R.id.product_rowid));
        list.getAdapter().getView(0, null, list).findViewById(R.id.mapImageappointment).performClick();
        GeoLocationLeadPojo place = shadowOf(appointments).getNextStartedActivity().getParcelableExtra("geoLocationValue");
        // The map intent carries the latitude and longitude set on the lead, not those of its
        // trail entry.
        assertEquals("18.0179 -76.8099", place.getLatitude() + " " + place.getLongitude());

        appointments.findViewById(R.id.upcomingAppointmentsBtn).performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals(name(andre), rowText(list, 0, R.id.name_rowid));
        // Upcoming rows follow the next-action date: five days ahead before ten days ahead.
        assertEquals(name(omar), rowText(list, 1, R.id.name_rowid));

        select(appointments, R.id.appointmentProductGroupSpinner, 1);
        fill(appointments, R.id.appointmentFromET, today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        appointments.findViewById(R.id.appointmentSearchBtn).performClick();
        waitFor(() -> shadowOf(appointments).peekNextStartedActivity() != null);
        MyAppointmentResultActivity found = next(appointments, MyAppointmentResultActivity.class);
        ListView rows = found.findViewById(R.id.appointmentResultList);
        // The micro lead has the business group, so a search over the consumer group from today
        // finds only the other two.
        assertEquals(2, rows.getCount());
        assertEquals(number(keisha), rowText(rows, 0, R.id.application_number));
        assertEquals(number(andre), rowText(rows, 1, R.id.application_number));

        // With the counter at 2, the number is "APP900002"; dropping the first three characters
        // leaves "900002", so the quick search matches on part of the number.
        fill(appointments, R.id.appointmentQuickSearchET, number(omar).substring(3));
        appointments.findViewById(R.id.appointmentQuickSearchBtn).performClick();
        waitFor(() -> shadowOf(appointments).peekNextStartedActivity() != null);
        found = next(appointments, MyAppointmentResultActivity.class);
        rows = found.findViewById(R.id.appointmentResultList);
        assertEquals(1, rows.getCount());
        shadowOf(rows).performItemClick(0);
        Activity result = found;
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals(MyleadsSummaryActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());
        assertEquals(omar.get("leadId").getAsString(), MyleadsSummaryActivity.selectedLeadData.getLeadId());
        // Opening a lead from the search result sets this flag to 1.
        assertEquals(1, E2EConstants.ON_BACK_PRESSED);
    }

    @Test
    public void tripsListTheVisitsGeoTaggedOnTheChosenDays() throws Exception {
        // Fixing the hour at noon keeps the hour offsets below on the same day.
        LocalDateTime now = LocalDateTime.now().withHour(12);
        JsonObject simone = visit(lead("P-MICRO", "AppliedLoggedIn", now.withHour(9)), null, now.withHour(10));
        JsonObject yesterday = visit(lead("P-AUTO", "Prospect", now.minusDays(1)), null, now.minusDays(1));
        JsonObject tagged = updated(lead("P-PERSONAL", "ProspectLevel1Submitted", now), now.withHour(11));
        // The last lead is both created by and assigned to the collector, so its visit must not be
        // among the agent's trips.
        useLeads(simone, yesterday, tagged, visit(assigned(COLLECTOR, by(COLLECTOR, lead("P-AUTO", "Prospect", now))), null, now));

        MyTripActivity trips = openTile(home(), R.id.mytrips, MyTripActivity.class);
        ListView list = trips.findViewById(R.id.tripList);
        waitFor(() -> list.getAdapter() != null);
        // Only today's visit by the agent is listed at first; the lead changed at 11:00 has no
        // visit yet.
        assertEquals(1, list.getCount());
        // The geo tag the app sends after a change (Update Trail, document upload) marks the lead changed last.
        ServerAPIWrapper.sendGeoLocationToServer(trips, "{\"Latitude\":\"18.0061\",\"Longitude\":\"-76.7466\"}");
        // The test expects the tag on the agent's lead changed most recently, the one at 11:00,
        // and waits until that same stored object gets it.
        waitFor(() -> tagged.has("latitude"));
        String lastDay = now.minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        fill(trips, R.id.tripFromDateET, lastDay);
        trips.findViewById(R.id.tripSearchBtn).performClick();
        // From yesterday on, the list holds yesterday's visit, today's visit, then the newly
        // tagged lead.
        waitFor(() -> list.getCount() == 3);
        assertEquals(name(yesterday) + " (" + number(yesterday) + ")", rowText(list, 0, android.R.id.text2));
        assertEquals(name(simone) + " (" + number(simone) + ")", rowText(list, 1, android.R.id.text2));
        assertEquals(name(tagged) + " (" + number(tagged) + ")", rowText(list, 2, android.R.id.text2));

        shadowOf(list).performItemClick(2);
        ViewGeoLocationMapActivity map = next(trips, ViewGeoLocationMapActivity.class);
        GeoLocationLeadPojo place = map.getIntent().getParcelableExtra("geoLocationValue");
        // The map for the tagged lead shows the coordinates sent in the geo-tag call, not those of
        // a visit.
        assertEquals("18.0061 -76.7466", place.getLatitude() + " " + place.getLongitude());
    }

    // ---------------------------------------------------------------- stored leads for one test

    /** A lead of the seed agent, in the shape LeadApi stores, added and last changed at the time given. */
    private JsonObject lead(String productId, String status, LocalDateTime added) {
        // The counter is raised first, so the first lead of a test is number 1.
        leadCount++;
        String[] names = {"Keisha Brown", "Omar Reid", "Andre Walters", "Simone Gray", "Devon Hall", "Tanya Lewis", "Carl Moss"};
        // Names cycle every seven leads; the eighth lead reuses the first name.
        String[] name = names[(leadCount - 1) % names.length].split(" ");
        JsonObject lead = JsonParser.parseString("{documentStatus:'Pending',workFlowName:'ConsumerLoanWF',otpVerified:true,"
                + "documents:[],trail:[],workflowHistory:[],leadData:{}}").getAsJsonObject();
        // The id is the counter plus 0xF00, written as 32 upper-case hex digits with leading
        // zeros: lead 1 ends in "F01".
        lead.addProperty("leadId", String.format("%032X", 0xF00 + leadCount));
        // Lead 2 gets "APP900002"; numbers stay unique only up to 99999 leads.
        lead.addProperty("applicationNumber", "APP9" + String.format("%05d", leadCount));
        lead.addProperty("applicationStatus", status);
        lead.addProperty("createdBy", AGENT);
        lead.addProperty("assignedTo", AGENT);
        lead.addProperty("createdDate", added.format(STAMP));
        // Every lead starts out last changed at the moment it was added.
        updated(lead, added);
        JsonObject data = lead.getAsJsonObject("leadData");
        // Only the micro product falls in the business group; every other product is in the
        // consumer group.
        data.addProperty("ProductGroupId", productId.equals("P-MICRO") ? "PG-BUSINESS" : "PG-CONSUMER");
        data.addProperty("productId", productId);
        data.addProperty("firstName", name[0]);
        data.addProperty("lastName", name[1]);
        data.addProperty("mobileNumber", "87655" + String.format("%05d", leadCount));
        return lead;
    }

    private static JsonObject updated(JsonObject lead, LocalDateTime at) {
        // updatedBy copies the current assignee, so assignedTo must already be set when this runs.
        lead.addProperty("updatedBy", lead.get("assignedTo").getAsString());
        lead.addProperty("updatedDate", at.format(STAMP));
        // The epoch-millisecond form uses the machine's time zone, so it names the same moment as
        // the text form.
        lead.addProperty("updatedAt", at.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        return lead;
    }

    private static JsonObject by(String userName, JsonObject lead) {
        // Only the creator changes; the lead stays assigned to the agent and still counts in
        // figures that go by the assignee.
        lead.addProperty("createdBy", userName);
        return lead;
    }

    private static JsonObject assigned(String userName, JsonObject lead) {
        lead.addProperty("assignedTo", userName);
        // Re-stamps at the same time so updatedBy follows the new assignee.
        return updated(lead, LocalDateTime.parse(lead.get("updatedDate").getAsString()));
    }

    /** Adds an Update Trail entry by the lead's agent, made at the time given at a place, with its next action (or none). */
    private static JsonObject visit(JsonObject lead, String nextAction, LocalDateTime at) {
        JsonObject entry = new JsonObject();
        entry.addProperty("remarks", "Visited");
        // A null next action is stored as JSON null.
        entry.addProperty("ptpDate", nextAction);
        // Latitude is 18 plus the day of the month over 100: a visit on the 15th gives 18.15.
        entry.addProperty("latitude", 18.0 + at.getDayOfMonth() / 100.0);
        entry.addProperty("longitude", -76.8);
        // The visit is credited to the assignee at the time of the call, so assigned must run
        // before visit for a visit by another user.
        entry.addProperty("createdBy", lead.get("assignedTo").getAsString());
        entry.addProperty("createdDate", at.format(STAMP));
        lead.getAsJsonArray("trail").add(entry);
        return lead;
    }

    /** Adds a status change with a next action date, recorded at the time given. */
    private static JsonObject status(JsonObject lead, String nextActionDate, LocalDateTime at) {
        JsonObject entry = new JsonObject();
        // Copies the lead's status as it is now into the history entry.
        entry.add("applicationStatus", lead.get("applicationStatus"));
        // The next action is a plain date with no time.
        entry.addProperty("nextActionDate", nextActionDate);
        entry.addProperty("date", at.format(STAMP));
        lead.getAsJsonArray("workflowHistory").add(entry);
        return lead;
    }

    private static String name(JsonObject lead) {
        JsonObject data = lead.getAsJsonObject("leadData");
        // First and last name joined by one space, as the list rows show them.
        return data.get("firstName").getAsString() + " " + data.get("lastName").getAsString();
    }

    private static String number(JsonObject lead) {
        return lead.get("applicationNumber").getAsString();
    }
}
