package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend, help and the agent's own figures: FAQs and product programs (seed data in
 * data/faqs.json and data/productPrograms.json), searched by text; the loan eligibility worked out
 * from the inputs; the application link sent to a new customer (to the outbox); and, counted from
 * the shared lead store (LeadApi), the funnel, the performance figures, the appointments (a lead's
 * latest next action date) and the trips (the geo-tagged visits the agent recorded on leads).
 */
final class HelpApi {

    /** The share of the gross monthly income that all instalments together may take. */
    static final double MAX_INSTALMENT_SHARE = 0.5;

    private HelpApi() {
    }

    static void register(StubServer s) {
        s.get("/api/mvp/faq/list", r -> Reply.json(s.list("faqs")));
        s.post("/api/mvp/search/faq", r -> Reply.json(search(s.list("faqs"), r.q("searchParameter"),
                "question", "shortAnswer", "longAnswer")));
        s.get("/api/mvp/view/faq/{id}", r -> {
            JsonObject faq = byId(s.list("faqs"), r.param("id"));
            return faq == null ? Reply.error(404, "No FAQ with id " + r.param("id") + ".") : Reply.json(faq);
        });
        s.get("/api/mvp/product/program/view/five", r -> Reply.json(lastFive(s.list("productPrograms"))));
        s.post("/api/mvp/product/program/search", r -> Reply.json(search(s.list("productPrograms"), r.q("SearchParameter"),
                "productProgramName", "product", "subProduct", "description")));
        s.post("/api/mvp/loaneligibility", r -> eligibility(r.jsonObject()));
        s.post("/add/customer/SendPublicURL", r -> sendLink(s, r));
        s.post("/api/mvp/get/geoTagDetails", r -> trips(s, r));
        s.post("/api/mvp/report/myfunnelreport", r -> funnel(s, r));
        s.get("/api/mvp/lead/getmyapplicantstilldate", r -> Reply.json(byStatus(LeadApi.leadsOf(s, r.userName()), null)));
        s.get("/api/mvp/lead/getmyapplicantsthismonth", r -> Reply.json(byStatus(LeadApi.leadsOf(s, r.userName()),
                LocalDate.now().withDayOfMonth(1))));
        s.get("/api/mvp/lead/getmyqueueperformance", r -> queuePerformance(s, r));
        s.get("/api/mvp/lead/getmyappointments", r -> appointments(s, r, LocalDate.now(), LocalDate.now()));
        s.get("/api/mvp/lead/getmyupcomingappointments", r -> appointments(s, r, LocalDate.now().plusDays(1), null));
        s.post("/api/mvp/MyAppointments/Search", r -> searchAppointments(s, r));
        s.post("/api/mvp/MyAppointments/QuickSearch", r -> quickSearchAppointments(s, r));
    }

    // ---------------------------------------------------------------- FAQs and programs

    /** The items in which any of the fields contains the text, ignoring case; all of them for no text. */
    private static JsonArray search(JsonArray items, String text, String... fields) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            for (String field : fields) {
                JsonElement v = e.getAsJsonObject().get(field);
                if (v != null && !v.isJsonNull() && v.getAsString().toLowerCase(Locale.ROOT).contains(t)) {
                    found.add(e);
                    break;
                }
            }
        }
        return found;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The five programs created last, the newest first. */
    private static JsonArray lastFive(JsonArray programs) {
        List<JsonElement> sorted = new ArrayList<>();
        programs.forEach(sorted::add);
        sorted.sort((a, b) -> text(b, "createdDate").compareTo(text(a, "createdDate")));
        JsonArray five = new JsonArray();
        sorted.stream().limit(5).forEach(five::add);
        return five;
    }

    // ---------------------------------------------------------------- loan eligibility

    /**
     * POST loaneligibility {productId, applicantAge, grossMonthlyIncome, totalCurrentEmis,
     * loanAmount, loanTerm (months), interestRate (% a year)}: the instalment of the loan asked for,
     * the largest loan whose instalment fits in what the income leaves (all instalments together at
     * most half of the gross monthly income), and whether the loan asked for fits.
     */
    private static Reply eligibility(JsonObject body) {
        double income = number(body, "grossMonthlyIncome");
        double emis = number(body, "totalCurrentEmis");
        double amount = number(body, "loanAmount");
        double term = number(body, "loanTerm");
        double rate = number(body, "interestRate");
        if (Double.isNaN(income) || Double.isNaN(emis) || Double.isNaN(amount) || Double.isNaN(term) || Double.isNaN(rate)
                || amount <= 0 || term <= 0 || rate < 0) {
            return Reply.error(400, "Income, current instalments, loan amount, term and interest rate are required.");
        }
        double emi = Math.round(amount / annuityFactor(rate, term));
        double room = Math.max(0, income * MAX_INSTALMENT_SHARE - emis);
        double eligibleAmount = Math.floor(room * annuityFactor(rate, term));
        boolean eligible = emi <= room;
        JsonObject reply = new JsonObject();
        reply.addProperty("eligible", eligible);
        reply.addProperty("emi", String.format(Locale.ROOT, "%.0f", emi));
        reply.addProperty("eligibleLoanAmount", String.format(Locale.ROOT, "%.0f", eligibleAmount));
        reply.addProperty("message", eligible ? String.format(Locale.ROOT, "Eligible for %.0f", amount)
                : String.format(Locale.ROOT, "Not eligible: the instalment of %.0f and the current instalments of %.0f"
                        + " exceed half of the monthly income. Eligible loan amount: %.0f", emi, emis, eligibleAmount));
        return Reply.json(reply);
    }

    /** The loan one unit of monthly instalment repays over the months at the yearly rate (in %). */
    private static double annuityFactor(double yearlyRate, double months) {
        double r = yearlyRate / 1200;
        return r == 0 ? months : (1 - Math.pow(1 + r, -months)) / r;
    }

    // ---------------------------------------------------------------- application link

    /** POST add/customer/SendPublicURL {emailId, mobileNo}: the link to the online form by SMS and e-mail. */
    private static Reply sendLink(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        String mobile = text(body, "mobileNo").replaceAll("[^0-9]", "");
        String email = text(body, "emailId").trim();
        if (mobile.length() < 10 || mobile.length() > 13) {
            return Reply.error(400, "Mobile number should be between 10 and 13 digits only");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error(400, "Please enter valid Email Id");
        }
        String link = s.url() + "public/application/" + s.newId();
        String text = r.user().getAsJsonObject("profile").get("fullName").getAsString()
                + " invites you to apply online: " + link;
        s.send("sms", mobile, text);
        s.send("email", email, text);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Application link sent.");
        reply.addProperty("url", link);
        return Reply.json(reply);
    }

    // ---------------------------------------------------------------- figures from the leads

    /**
     * POST report/myfunnelreport {ProductGroupId?, ProductId?, SubProductId?, FromDate?, ToDate?
     * (yyyy-MM-dd), IsLastMonth}: the caller's leads of those products added in the range (this
     * month to date when no dates are sent), counted by status; lastMonthDetail sets each count
     * beside that of the same range a month earlier.
     */
    private static Reply funnel(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        LocalDate today = LocalDate.now();
        LocalDate from = date(text(body, "FromDate"), today.withDayOfMonth(1));
        LocalDate to = date(text(body, "ToDate"), today);
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject lead : LeadApi.leadsOf(s, r.userName())) {
            if (!sameProducts(lead, text(body, "ProductGroupId"), text(body, "ProductId"), text(body, "SubProductId"))) {
                continue;
            }
            LocalDate added = date(text(lead, "createdDate"), null);
            int[] count = counts.computeIfAbsent(text(lead, "applicationStatus"), k -> new int[2]);
            count[0] += within(added, from, to) ? 1 : 0;
            count[1] += within(added, from.minusMonths(1), to.minusMonths(1)) ? 1 : 0;
        }
        JsonArray current = new JsonArray();
        JsonArray last = new JsonArray();
        for (String status : inStatusOrder(counts.keySet())) {
            int[] count = counts.get(status);
            if (count[0] > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("applicationStatus", status);
                row.addProperty("leadCount", String.valueOf(count[0]));
                current.add(row);
            }
            if (count[0] + count[1] > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("applicationStatus", status);
                row.addProperty("currentLeadCount", String.valueOf(count[0]));
                row.addProperty("lastLeadCount", String.valueOf(count[1]));
                last.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("currentMonthDetail", current);
        reply.add("lastMonthDetail", last);
        return Reply.json(reply);
    }

    /**
     * The leads counted by status: one row {applicationStatus, leadCount} for each status any of
     * the leads has, in status order, counting only the leads added since the day given (all when
     * null). Till date and this month thus list the same statuses in the same order, which is how
     * the performance screen pairs them.
     */
    private static JsonArray byStatus(List<JsonObject> leads, LocalDate since) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject lead : leads) {
            LocalDate added = date(text(lead, "createdDate"), null);
            boolean counted = since == null || added != null && !added.isBefore(since);
            counts.merge(text(lead, "applicationStatus"), counted ? 1 : 0, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (String status : inStatusOrder(counts.keySet())) {
            JsonObject row = new JsonObject();
            row.addProperty("applicationStatus", status);
            row.addProperty("leadCount", String.valueOf(counts.get(status)));
            rows.add(row);
        }
        return rows;
    }

    /** GET lead/getmyqueueperformance: the caller's queue counted by days since each lead last changed. */
    private static Reply queuePerformance(StubServer s, Request r) {
        String[] labels = {"0-7", "8-15", "16-30", "Over 30"};
        int[] limits = {7, 15, 30, Integer.MAX_VALUE};
        int[] counts = new int[labels.length];
        for (JsonObject lead : LeadApi.queueOf(s, r.userName())) {
            LocalDate changed = date(text(lead, "updatedDate"), LocalDate.now());
            long days = ChronoUnit.DAYS.between(changed, LocalDate.now());
            int bucket = 0;
            while (days > limits[bucket]) {
                bucket++;
            }
            counts[bucket]++;
        }
        JsonArray rows = new JsonArray();
        for (int i = 0; i < labels.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("noUpdateSinceDays", labels[i]);
            row.addProperty("leadCount", String.valueOf(counts[i]));
            rows.add(row);
        }
        return Reply.json(rows);
    }

    /**
     * A lead's appointment: the next action date recorded last, in its trail (ptpDate, set by
     * Update Trail) or its status changes (nextActionDate); null when it has none.
     */
    private static String appointment(JsonObject lead) {
        String appointment = null;
        String recordedAt = "";
        for (String[] source : new String[][] {{"trail", "ptpDate", "createdDate"}, {"workflowHistory", "nextActionDate", "date"}}) {
            for (JsonElement e : lead.getAsJsonArray(source[0])) {
                String date = text(e, source[1]);
                String at = text(e, source[2]);
                if (!date.isEmpty() && at.compareTo(recordedAt) >= 0) {
                    appointment = date;
                    recordedAt = at;
                }
            }
        }
        return appointment;
    }

    /** The leads of the caller's queue with an appointment on the days from..to (no end when null), soonest first. */
    private static List<JsonObject> withAppointments(StubServer s, String userName, LocalDate from, LocalDate to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lead : LeadApi.queueOf(s, userName)) {
            String appointment = appointment(lead);
            if (appointment != null && within(date(appointment, null), from, to)) {
                found.add(lead);
            }
        }
        found.sort((a, b) -> appointment(a).compareTo(appointment(b)));
        return found;
    }

    /** GET lead/getmyappointments, getmyupcomingappointments: the appointments of those days (MyAppoinmentPojo). */
    private static Reply appointments(StubServer s, Request r, LocalDate from, LocalDate to) {
        JsonArray rows = new JsonArray();
        for (JsonObject lead : withAppointments(s, r.userName(), from, to)) {
            JsonObject flat = LeadApi.render(s, lead);
            JsonObject row = new JsonObject();
            row.add("leadId", lead.get("leadId"));
            row.addProperty("applicantName", (text(flat, "firstName") + " " + text(flat, "lastName")).trim());
            row.add("productName", flat.get("productName"));
            row.add("contactNo", flat.get("mobileNumber"));
            row.addProperty("appointmentDate", appointment(lead));
            if (lead.has("latitude") && lead.has("longitude")) {
                row.addProperty("lattitude", text(lead, "latitude"));
                row.addProperty("longitude", text(lead, "longitude"));
            }
            rows.add(row);
        }
        return Reply.json(rows);
    }

    /** POST MyAppointments/Search {productGroupId?, appointmentFrom?, appointmentTo? (yyyy-MM-dd)}: lead rows with their appointment. */
    private static Reply searchAppointments(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject lead : withAppointments(s, r.userName(), date(text(body, "appointmentFrom"), LocalDate.MIN),
                date(text(body, "appointmentTo"), null))) {
            if (sameProducts(lead, text(body, "productGroupId"), "", "")) {
                rows.add(appointmentRow(s, lead));
            }
        }
        return Reply.json(rows);
    }

    /** POST MyAppointments/QuickSearch?quickSearch=: lead rows with an appointment whose name, mobile or application number holds the text. */
    private static Reply quickSearchAppointments(StubServer s, Request r) {
        String text = r.q("quickSearch") == null ? "" : r.q("quickSearch").trim().toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonObject lead : withAppointments(s, r.userName(), LocalDate.MIN, null)) {
            JsonObject row = appointmentRow(s, lead);
            String searched = text(row, "firstName") + " " + text(row, "lastName") + " " + text(row, "mobileNumber") + " "
                    + text(row, "applicationNumber");
            if (searched.toLowerCase(Locale.ROOT).contains(text)) {
                rows.add(row);
            }
        }
        return Reply.json(rows);
    }

    /** A lead row (SearchMyLead, which the result screen opens) with its appointment date (ApplicantDetails). */
    private static JsonObject appointmentRow(StubServer s, JsonObject lead) {
        JsonObject row = LeadApi.row(s, lead);
        row.addProperty("appointmentDate", appointment(lead));
        return row;
    }

    /**
     * POST get/geoTagDetails {fromDate, toDate} (yyyy-MM-dd, today when absent): the caller's
     * geo-tagged visits of those days, oldest first: each trail entry and document the caller
     * recorded with a position, and each lead's last geo tag (add/geoTagDetails) when the caller
     * changed the lead last, dated with that change, unless a visit of that lead already has its
     * position. A visit is {latitude, longitude, locationName (the customer and application),
     * createdBy, createdDate}.
     */
    private static Reply trips(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        LocalDate from = date(text(body, "fromDate"), LocalDate.now());
        LocalDate to = date(text(body, "toDate"), LocalDate.now());
        List<JsonObject> visits = new ArrayList<>();
        for (JsonElement e : s.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            List<JsonObject> ofLead = new ArrayList<>();
            for (JsonElement t : lead.getAsJsonArray("trail")) {
                addVisit(ofLead, lead, t.getAsJsonObject(), "createdBy", "createdDate", r.userName());
            }
            for (JsonElement d : lead.getAsJsonArray("documents")) {
                addVisit(ofLead, lead, d.getAsJsonObject(), "uploadedBy", "uploadedDate", r.userName());
            }
            boolean seen = false;
            for (JsonObject visit : ofLead) {
                seen |= samePlace(visit, lead);
            }
            if (!seen && lead.has("latitude") && lead.has("longitude")) {
                addVisit(ofLead, lead, lead, "updatedBy", "updatedDate", r.userName());
            }
            visits.addAll(ofLead);
        }
        visits.sort((a, b) -> text(a, "createdDate").compareTo(text(b, "createdDate")));
        JsonArray rows = new JsonArray();
        for (JsonObject visit : visits) {
            if (within(date(text(visit, "createdDate"), null), from, to)) {
                rows.add(visit);
            }
        }
        return Reply.json(rows);
    }

    /** Adds the record as a visit when the agent made it and it has a position other than 0, 0. */
    private static void addVisit(List<JsonObject> visits, JsonObject lead, JsonObject record, String byKey,
            String dateKey, String userName) {
        double latitude = number(record, "latitude");
        double longitude = number(record, "longitude");
        if (!text(record, byKey).equalsIgnoreCase(userName) || Double.isNaN(latitude) || Double.isNaN(longitude)
                || latitude == 0 && longitude == 0) {
            return;
        }
        JsonObject data = lead.getAsJsonObject("leadData");
        JsonObject visit = new JsonObject();
        visit.addProperty("latitude", text(record, "latitude"));
        visit.addProperty("longitude", text(record, "longitude"));
        visit.addProperty("locationName", (text(data, "firstName") + " " + text(data, "lastName")).trim()
                + " (" + text(lead, "applicationNumber") + ")");
        visit.addProperty("createdBy", userName);
        visit.addProperty("createdDate", text(record, dateKey));
        visits.add(visit);
    }

    private static boolean samePlace(JsonObject a, JsonObject b) {
        return number(a, "latitude") == number(b, "latitude") && number(a, "longitude") == number(b, "longitude");
    }

    /** Whether the lead is of the product group, product and sub-product given (an empty one matches all). */
    private static boolean sameProducts(JsonObject lead, String groupId, String productId, String subProductId) {
        return (groupId.isEmpty() || groupId.equalsIgnoreCase(LeadApi.value(lead, "ProductGroupId")))
                && (productId.isEmpty() || productId.equalsIgnoreCase(LeadApi.value(lead, "productId")))
                && (subProductId.isEmpty() || subProductId.equalsIgnoreCase(LeadApi.value(lead, "subproductId")));
    }

    /** The statuses in the order of LeadApi.STATUSES, others after them. */
    private static List<String> inStatusOrder(Collection<String> statuses) {
        List<String> ordered = new ArrayList<>(statuses);
        ordered.sort((a, b) -> Integer.compare(rank(a), rank(b)));
        return ordered;
    }

    private static int rank(String status) {
        int i = LeadApi.STATUSES.indexOf(status);
        return i < 0 ? LeadApi.STATUSES.size() : i;
    }

    /** Whether the day is within from..to (no end when to is null); false for no day. */
    private static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return day != null && !day.isBefore(from) && (to == null || !day.isAfter(to));
    }

    // ---------------------------------------------------------------- helpers

    /** A member as text; "" when absent or null. */
    private static String text(JsonElement o, String name) {
        JsonElement v = o.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A member as a number; NaN when absent, null or not a number. */
    private static double number(JsonElement o, String name) {
        try {
            return Double.parseDouble(text(o, name).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The day of a yyyy-MM-dd text (a time after it is ignored); the fallback when there is none. */
    private static LocalDate date(String text, LocalDate fallback) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
