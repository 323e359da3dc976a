package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in backend, My Queue: what only Update Application Status and Update Trail call. The lead,
 * its queue, status, trail and workflow history live in the lead store (LeadApi); the disposition
 * groups and codes are the category "aa509b910c9f71121fae93929a5584ce" of data/categories.json
 * (MasterDataApi serves them). Seed data/workflow.json holds:
 * <pre>
 * workflows            {workflow name: {status: [the statuses a lead may move to from it]}}
 * accountabilityTypes  {AccountabilityTypeId: [{userId (an agent's profile id), trailCap}]}: the users
 *                      each entry of the screens' "Assign to" list stands for, and how many trail
 *                      actions a day each can take
 * </pre>
 * <pre>
 * POST lead/getNextWorkFlowStatus {CurrentStatus, WorkFlowStatus (the workflow name), AccountabilityTypeId}
 *      200 [{id, nextWorkFlowStatus}], the id being the status name UpdateLeadStatus takes; [] at an end
 * POST GetUserWithTrailLoadByAccounttype {AccountabilityTypeId, NextActionDate?, UserId (the caller's id)}
 *      200 [{userId, name, userTrailCap, userAssignedLoad}]: the load is the number of trail actions
 *      assigned to the user on NextActionDate (all of them without a date)
 * </pre>
 */
final class QueueApi {

    private QueueApi() {
    }

    static void register(StubServer s) {
        s.post("/api/mvp/lead/getNextWorkFlowStatus", r -> nextStatuses(s, r));
        s.post("/api/mvp/GetUserWithTrailLoadByAccounttype", r -> users(s, r));
    }

    private static Reply nextStatuses(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        String current = LeadApi.str(body, "CurrentStatus");
        if (current == null || current.trim().isEmpty()) {
            return Reply.error(400, "The current status is required.");
        }
        JsonObject workflow = entry(s.object("workflow").getAsJsonObject("workflows"), LeadApi.str(body, "WorkFlowStatus"));
        if (workflow == null) {
            return Reply.error(400, "No workflow named " + LeadApi.str(body, "WorkFlowStatus") + ".");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : workflow.entrySet()) {
            if (e.getKey().equalsIgnoreCase(current.trim())) {
                for (JsonElement next : e.getValue().getAsJsonArray()) {
                    JsonObject o = new JsonObject();
                    o.add("id", next);
                    o.add("nextWorkFlowStatus", next);
                    out.add(o);
                }
            }
        }
        return Reply.json(out);
    }

    private static Reply users(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        String type = LeadApi.str(body, "AccountabilityTypeId");
        if (type == null || type.trim().isEmpty()) {
            return Reply.error(400, "The accountability type is required.");
        }
        if (LeadApi.agentByRef(s, LeadApi.str(body, "UserId")) == null) {
            return Reply.error(400, "No user with id " + LeadApi.str(body, "UserId") + ".");
        }
        String date = LeadApi.str(body, "NextActionDate");
        String day = date == null || date.length() < 10 ? null : date.substring(0, 10);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : s.object("workflow").getAsJsonObject("accountabilityTypes").entrySet()) {
            if (!e.getKey().equalsIgnoreCase(type.trim())) {
                continue;
            }
            for (JsonElement u : e.getValue().getAsJsonArray()) {
                String userId = u.getAsJsonObject().get("userId").getAsString();
                JsonObject agent = LeadApi.agentByRef(s, userId);
                int load = 0;
                for (JsonElement lead : s.list("leads")) {
                    for (JsonElement t : lead.getAsJsonObject().getAsJsonArray("trail")) {
                        String ptp = LeadApi.str(t.getAsJsonObject(), "ptpDate");
                        if (userId.equalsIgnoreCase(LeadApi.str(t.getAsJsonObject(), "assigneeId"))
                                && (day == null || ptp != null && ptp.startsWith(day))) {
                            load++;
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("userId", userId);
                o.add("name", agent.getAsJsonObject("profile").get("fullName"));
                o.add("userTrailCap", u.getAsJsonObject().get("trailCap"));
                o.addProperty("userAssignedLoad", load);
                out.add(o);
            }
        }
        return Reply.json(out);
    }

    /** The member of the object whose name matches ignoring case, or null. */
    private static JsonObject entry(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(String.valueOf(name))) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }
}
