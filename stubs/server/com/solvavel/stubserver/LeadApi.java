package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend, lead core: the shared lead store {@code s.list("leads")} (seed
 * data/leads.json) and the lead endpoints that Add Lead, the lead levels and documents, My Leads
 * and My Queue all call. Other areas read and change leads through this store and the static
 * helpers below, and add their own keys in the shape described here.
 *
 * <h3>The stored lead (one JsonObject per lead)</h3>
 * <pre>
 * leadId             32 hex digits (s.newId()); every request names the lead by it
 * applicationNumber  "APP" + 6 digits, the customId the user is shown
 * applicationStatus  a status in its STATUSES spelling (others kept as sent); "SavedAsDraft" when added
 * documentStatus     "Pending" until uploadDocs sets its documentStatus (the app sends "completed")
 * workFlowName       "ConsumerLoanWF"
 * createdBy          the adding agent's userName; createdDate "yyyy-MM-dd'T'HH:mm:ss"
 * assignedTo         the userName whose queue holds the lead: createdBy at first, then the user an
 *                    UpdateLeadStatus assigns (assignTo or UserIds[0]: a userName or profile id)
 * updatedBy, updatedDate, updatedAt (millis, rising): the last change and who made it
 * otp, otpVerified   the last one-time code sent to the lead's mobile (never served) and whether it matched
 * latitude, longitude  the last geo tag (numbers), absent until one is sent
 * leadData           the form fields of levels 1-3 by template key (src/main/assets/master_fields.json),
 *                    flat, values as posted (dates yyyy-MM-dd), plus productId, subproductId,
 *                    ProductGroupId, productName, subproductName, branchId, community ...; each
 *                    ALIASES group is kept under its first spelling only
 * documents          [{id, tflexId, identificationTypeId (the Upload Media key), identificationDocTypeId,
 *                    identificationDocId, fileName (a stored file, s.file), path, isDeferred, isWavedOff,
 *                    isDelete, deferredTillDate, latitude, longitude, uploadedBy, uploadedDate}], one per type
 * trail              [{id, leadId, remarks, dispositionGroup, dispositionCode, ptpDate ("yyyy-MM-dd'T'HH:mm:ss"
 *                    or null), assigneeId, latitude, longitude (numbers), collectorName, createdBy, createdDate}]
 * workflowHistory    [{applicationStatus, previousStatus, documentStatus, workFlowName, assignedTo,
 *                    assigneeName, remarks, nextActionDate, updatedBy, date}]
 * </pre>
 * Lists are kept oldest first and served newest first. Replies never send the stored object:
 * {@link #render} gives the flat lead the screens read (getleadbyid, lead/view) and {@link #row}
 * one row of a lead list.
 *
 * <h3>Keys served under several spellings</h3>
 * Different readers read one value under different keys, so the flat lead carries each ALIASES
 * group under every spelling (trn/TRN/tRN, mobileNumber/mobileNo/PrimaryMobileNumber,
 * emailAddress/email/PrimaryEMail, subproductId/subProductId/subproductID,
 * subproductName/subProductName, ProductGroupId/productGroupId, firstName/FirstName ...) and the
 * server values under id/leadId/LeadId, ApplicationNumber/applicationNumber/applicationId/customId,
 * ApplicationStatus/applicationStatus/leadStatus, WorkFlowName/workFlowName. An edit may send any
 * spelling; the first non-empty one of a group in ALIASES order wins.
 *
 * <h3>Endpoints (all need the Bearer token; errors are {"message": ..} with "modelState" on 400)</h3>
 * <pre>
 * POST lead/addLead {leadData:{..}, ..}       200 {message: leadId, customId: applicationNumber}; 400 {Error}
 * POST lead/editLead {id, leadData:{..}, ..}  200 text; leadData merged into the lead
 * GET  lead/getleadbyid?leadId=, lead/view/{id}   200 the flat lead
 * POST lead/UpdateLeadStatus {leadId, applicationStatus, assignTo?, UserIds?, remarks?, nextActionDate?,
 *      workFlowName?}                         200 {message, leadId, applicationStatus}; workflow history entry;
 *                                             "Prospect" (OTP resend) or a first "ProspectLevel1Submitted"
 *                                             sends an OTP by SMS to the lead's mobile
 * POST lead/verifyOTP {UserId: leadId, OTP}   200 {isOTPVerified: true|false}
 * POST lead/upload/file (multipart, part "file")  200 {fileName, name, size, path} of the first file
 * GET  lead/download/file?fileName=           the stored file
 * POST lead/uploadDocs {leadId, profileIdentifications:[..], documentStatus}  200 {message, leadId, count}
 * POST lead/getleaddocument {"LeadId": id}    200 [documents] (PreviewDocumentActivity's MyLeadPreviewDocs[]);
 *      with the bare id as body               200 {profileIdentifications:[..]} (PreviewDocMain, read by
 *                                             PreviewAndUploadDocsActivity and MyleadsUploadDocsActivity)
 * POST leadfeedback/add {LeadId|leadId, remarks, dispositionGroup?, dispositionCode?, ptpDate?, assigneeId?,
 *      latitude?, longitude?}                 200 the trail entry
 * POST leadfeedback/getbyleadid {LeadId}      200 [trail entries]
 * GET  lead/getleadworkflowhistory?leadId=    200 [{remarks, leadWorkflowName, leadApplicationStatus,
 *                                             leadDocumentStatus, assigneeName, date}]
 * POST lead/searchLeads, lead/myqueue {productGroupId, productId, subProductId, applicationStatus,
 *      applicationNumber, ..}                 200 [rows] of the caller's leads (createdBy) / queue (assignedTo)
 * POST add/geoTagDetails {Latitude, Longitude, ..}  200; the tag goes to the lead the caller changed last
 * </pre>
 */
final class LeadApi {

    /** The statuses the app sends or filters by, in the spelling they are stored and served. */
    public static final List<String> STATUSES = Arrays.asList("SavedAsDraft", "Prospect",
            "ProspectLevel1Submitted", "ProspectLevel2Submitted", "ProspectLevel3Submitted", "AppliedLoggedIn",
            "Reffered", "SalesRejected", "PreliminaryPolicyCheckApproved", "PreliminaryPolicyCheckDeclined",
            "CreditApprovedLevel1", "CreditRejectedLevel1", "CreditRefferedLevel1", "CreditCommitteeApproved",
            "CreditCommitteeQueryOpen", "CreditCommitteeRejected", "Disbursed", "Withdrawn");

    /** One value under several keys; the first spelling is the one stored in leadData. */
    static final String[][] ALIASES = {
            {"trn", "TRN", "tRN"},
            {"mobileNumber", "mobileNo", "PrimaryMobileNumber"},
            {"emailAddress", "email", "PrimaryEMail"},
            {"firstName", "FirstName"},
            {"middleName", "MiddleName"},
            {"lastName", "LastName"},
            {"subproductId", "subProductId", "subproductID"},
            {"subproductName", "subProductName"},
            {"ProductGroupId", "productGroupId"},
    };

    /** Keys the server holds; the app echoes them back inside leadData, where they are ignored. */
    private static final Set<String> SERVER_KEYS = new HashSet<>(Arrays.asList("id", "leadId", "LeadId",
            "ApplicationNumber", "applicationNumber", "applicationId", "customId", "ApplicationStatus",
            "applicationStatus", "leadStatus", "documentStatus", "WorkFlowName", "workFlowName", "createdBy",
            "createdDate", "updatedDate", "assignedTo", "latitude", "longitude", "actionNeeded",
            "leadContactedOnPhone"));

    /** Keys the level screens read with getString, served empty when the lead has no value. */
    private static final String[] READ_KEYS = {"firstName", "middleName", "lastName", "trn", "mobileNumber",
            "emailAddress", "dateOfBirth", "productId", "productName", "subproductId", "subproductName",
            "ProductGroupId", "branchId", "branchName", "community", "loanAmount"};

    static final String FIRST_STATUS = "SavedAsDraft";
    static final String FIRST_DOCUMENT_STATUS = "Pending";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private LeadApi() {
    }

    static void register(StubServer s) {
        s.post("/api/mvp/lead/addLead", r -> addLead(s, r));
        s.post("/api/mvp/lead/editLead", r -> editLead(s, r));
        s.get("/api/mvp/lead/getleadbyid", r -> getLead(s, r.q("leadId")));
        s.get("/api/mvp/lead/view/{id}", r -> getLead(s, r.param("id")));
        s.post("/api/mvp/lead/UpdateLeadStatus", r -> updateStatus(s, r));
        s.post("/api/mvp/lead/verifyOTP", r -> verifyOtp(s, r));
        s.post("/api/mvp/lead/upload/file", r -> upload(s, r));
        s.get("/api/mvp/lead/download/file", r -> s.file(r.q("fileName")));
        s.post("/api/mvp/lead/uploadDocs", r -> uploadDocs(s, r));
        s.post("/api/mvp/lead/getleaddocument", r -> documents(s, r));
        s.post("/api/mvp/leadfeedback/add", r -> addFeedback(s, r));
        s.post("/api/mvp/leadfeedback/getbyleadid", r -> trail(s, r));
        s.get("/api/mvp/lead/getleadworkflowhistory", r -> workflowHistory(s, r.q("leadId")));
        s.post("/api/mvp/lead/searchLeads", r -> search(s, r, "createdBy"));
        s.post("/api/mvp/lead/myqueue", r -> search(s, r, "assignedTo"));
        s.post("/api/mvp/add/geoTagDetails", r -> geoTag(s, r));
    }

    // ---------------------------------------------------------------- helpers for every area

    /** The stored lead with this id (case-insensitive), or null. */
    public static JsonObject find(StubServer s, String leadId) {
        if (leadId == null || leadId.trim().isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list("leads")) {
            if (e.getAsJsonObject().get("leadId").getAsString().equalsIgnoreCase(leadId.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The leads the agent added (createdBy), newest change first. */
    public static List<JsonObject> leadsOf(StubServer s, String userName) {
        return owned(s, "createdBy", userName);
    }

    /** The leads in the agent's queue (assignedTo), newest change first. */
    public static List<JsonObject> queueOf(StubServer s, String userName) {
        return owned(s, "assignedTo", userName);
    }

    /** A leadData value under any of its spellings (see ALIASES), or null. */
    public static String value(JsonObject lead, String key) {
        JsonObject data = lead.getAsJsonObject("leadData");
        for (String[] group : ALIASES) {
            if (Arrays.asList(group).contains(key)) {
                key = group[0];
            }
        }
        return str(data, key);
    }

    /** The flat lead the screens read: leadData, every spelling of the shared keys, the server values. */
    public static JsonObject render(StubServer s, JsonObject lead) {
        JsonObject out = new JsonObject();
        for (String key : READ_KEYS) {
            out.addProperty(key, "");
        }
        for (Map.Entry<String, JsonElement> e : lead.getAsJsonObject("leadData").entrySet()) {
            out.add(e.getKey(), e.getValue().deepCopy());
        }
        String productName = categoryName(s, str(out, "productId"));
        if (productName != null) {
            out.addProperty("productName", productName);
        }
        String subproductName = categoryName(s, str(out, "subproductId"));
        if (subproductName != null) {
            out.addProperty("subproductName", subproductName);
        }
        String group = str(out, "ProductGroupId");
        if (categoryParent(s, group) != null || categoryName(s, group) == null) {
            String parent = categoryParent(s, str(out, "productId"));
            out.addProperty("ProductGroupId", parent != null ? parent : group);
        }
        for (String[] aliases : ALIASES) {
            JsonElement v = out.get(aliases[0]);
            for (String alias : aliases) {
                out.add(alias, v == null ? JsonNull.INSTANCE : v.deepCopy());
            }
        }
        String id = lead.get("leadId").getAsString();
        for (String key : new String[] {"id", "leadId", "LeadId"}) {
            out.addProperty(key, id);
        }
        for (String key : new String[] {"ApplicationNumber", "applicationNumber", "applicationId", "customId"}) {
            out.add(key, lead.get("applicationNumber"));
        }
        for (String key : new String[] {"ApplicationStatus", "applicationStatus", "leadStatus"}) {
            out.add(key, lead.get("applicationStatus"));
        }
        out.add("WorkFlowName", lead.get("workFlowName"));
        out.add("workFlowName", lead.get("workFlowName"));
        for (String key : new String[] {"documentStatus", "createdBy", "createdDate", "updatedDate", "assignedTo"}) {
            out.add(key, lead.has(key) ? lead.get(key) : JsonNull.INSTANCE);
        }
        out.add("latitude", lead.has("latitude") ? lead.get("latitude") : JsonNull.INSTANCE);
        out.add("longitude", lead.has("longitude") ? lead.get("longitude") : JsonNull.INSTANCE);
        JsonObject last = null;
        for (JsonElement t : lead.getAsJsonArray("trail")) {
            if (str(t.getAsJsonObject(), "dispositionCode") != null) {
                last = t.getAsJsonObject();
            }
        }
        out.addProperty("actionNeeded", last == null ? "" : str(last, "dispositionCode"));
        out.addProperty("leadContactedOnPhone", lead.getAsJsonArray("trail").size() > 0 ? "Yes" : "No");
        JsonObject action = lead.getAsJsonObject("action"); // My Leads' update action (MyLeadsApi), unless a later trail entry
        if (action != null && (last == null || str(action, "date").compareTo(str(last, "createdDate")) >= 0)) {
            out.add("actionNeeded", action.get("actionNeeded"));
            out.add("leadContactedOnPhone", action.get("leadContactedOnPhone"));
        }
        return out;
    }

    /** One lead of a list (SearchMyLead for the lists, RecentUpdate's product, the geo tag for the map). */
    public static JsonObject row(StubServer s, JsonObject lead) {
        JsonObject flat = render(s, lead);
        JsonObject row = new JsonObject();
        row.add("leadId", flat.get("leadId"));
        row.add("applicationNumber", flat.get("applicationNumber"));
        row.add("applicationStatus", flat.get("applicationStatus"));
        row.add("documentStatus", flat.get("documentStatus"));
        row.add("firstName", flat.get("firstName"));
        row.add("lastName", flat.get("lastName"));
        row.add("mobileNumber", flat.get("mobileNumber"));
        row.add("emailId", flat.get("emailAddress"));
        row.add("productName", flat.get("productName"));
        row.add("product", flat.get("productName"));
        row.add("subProductName", flat.get("subproductName"));
        row.add("subproductId", flat.get("subproductId"));
        row.add("createdDate", flat.get("createdDate"));
        row.add("updatedDate", flat.get("updatedDate"));
        row.add("latitude", flat.get("latitude"));
        row.add("longitude", flat.get("longitude"));
        return row;
    }

    /**
     * Moves the lead to a status and records it in the workflow history. A non-empty assignTo that
     * names an agent (userName or profile id) moves the lead to that agent's queue. "Prospect" (the
     * app's OTP resend) and "ProspectLevel1Submitted" before the OTP is verified send a new OTP.
     */
    public static void changeStatus(StubServer s, JsonObject lead, String status, String remarks, String assignTo,
            String nextActionDate, String byUserName) {
        String previous = str(lead, "applicationStatus");
        String canonical = status.trim();
        for (String known : STATUSES) {
            if (known.equalsIgnoreCase(canonical)) {
                canonical = known;
            }
        }
        JsonObject assignee = agentByRef(s, assignTo);
        if (assignee != null) {
            lead.addProperty("assignedTo", assignee.get("userName").getAsString());
        }
        lead.addProperty("applicationStatus", canonical);
        JsonObject entry = new JsonObject();
        entry.addProperty("applicationStatus", canonical);
        entry.addProperty("previousStatus", previous == null ? "" : previous);
        entry.add("documentStatus", lead.get("documentStatus"));
        entry.add("workFlowName", lead.get("workFlowName"));
        entry.add("assignedTo", lead.get("assignedTo"));
        entry.addProperty("assigneeName", fullName(s, str(lead, "assignedTo")));
        entry.addProperty("remarks", remarks == null ? "" : remarks);
        entry.addProperty("nextActionDate", nextActionDate == null ? "" : nextActionDate);
        entry.addProperty("updatedBy", byUserName);
        entry.addProperty("date", now());
        lead.getAsJsonArray("workflowHistory").add(entry);
        touch(s, lead, byUserName);
        if (canonical.equals("Prospect") || canonical.equals("ProspectLevel1Submitted")
                && !lead.get("otpVerified").getAsBoolean()) {
            sendOtp(s, lead);
        }
    }

    /** A new one-time code for the lead, kept as its otp and sent by SMS to its mobile number. */
    public static void sendOtp(StubServer s, JsonObject lead) {
        String code = s.newCode();
        lead.addProperty("otp", code);
        s.send("sms", or(value(lead, "mobileNumber"), ""), "Your one-time code for loan application "
                + str(lead, "applicationNumber") + " is " + code + ".");
    }

    /** Marks the lead changed now by this agent. */
    public static void touch(StubServer s, JsonObject lead, String byUserName) {
        long at = System.currentTimeMillis();
        for (JsonElement e : s.list("leads")) {
            JsonElement other = e.getAsJsonObject().get("updatedAt");
            at = Math.max(at, other == null ? 0 : other.getAsLong() + 1);
        }
        lead.addProperty("updatedBy", byUserName);
        lead.addProperty("updatedDate", now());
        lead.addProperty("updatedAt", at);
    }

    /** The current time as the backend writes dates: yyyy-MM-dd'T'HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** The agent a reference names: user name, profile id or full name (case-insensitive), or null. */
    public static JsonObject agentByRef(StubServer s, String ref) {
        if (ref == null || ref.trim().isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list("agents")) {
            JsonObject agent = e.getAsJsonObject();
            JsonObject profile = agent.getAsJsonObject("profile");
            for (String name : new String[] {agent.get("userName").getAsString(), profile.get("id").getAsString(),
                    profile.get("fullName").getAsString()}) {
                if (name.equalsIgnoreCase(ref.trim())) {
                    return agent;
                }
            }
        }
        return null;
    }

    /** A JSON value by key, names compared ignoring case as the backend binds them; null when absent or null. */
    static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement v = o.get(key);
        if (v == null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    v = e.getValue();
                }
            }
        }
        if (v == null || v.isJsonNull()) {
            return null;
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    // ---------------------------------------------------------------- leads

    /** POST lead/addLead: a new lead of the caller, a draft until its status is updated. */
    private static Reply addLead(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject leadData = body.has("leadData") && body.get("leadData").isJsonObject()
                ? body.getAsJsonObject("leadData") : new JsonObject();
        JsonObject lead = newLead(s, r.userName());
        merge(lead, leadData, body);
        for (String key : new String[] {"firstName", "lastName", "mobileNumber"}) {
            String v = value(lead, key);
            if (v == null || v.trim().isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("Error", "The lead's " + key + " is required.");
                return Reply.json(400, error);
            }
        }
        s.list("leads").add(lead);
        changeStatus(s, lead, FIRST_STATUS, "Lead added", null, null, r.userName());
        JsonObject reply = new JsonObject();
        reply.add("message", lead.get("leadId"));
        reply.add("customId", lead.get("applicationNumber"));
        return Reply.json(reply);
    }

    private static JsonObject newLead(StubServer s, String userName) {
        int number = 100;
        for (JsonElement e : s.list("leads")) {
            String appNo = e.getAsJsonObject().get("applicationNumber").getAsString();
            number = Math.max(number, Integer.parseInt(appNo.replaceAll("\\D", "")));
        }
        JsonObject lead = new JsonObject();
        lead.addProperty("leadId", s.newId());
        lead.addProperty("applicationNumber", String.format("APP%06d", number + 1));
        lead.addProperty("applicationStatus", "");
        lead.addProperty("documentStatus", FIRST_DOCUMENT_STATUS);
        lead.addProperty("workFlowName", "ConsumerLoanWF");
        lead.addProperty("createdBy", userName);
        lead.addProperty("assignedTo", userName);
        lead.addProperty("createdDate", now());
        lead.addProperty("otpVerified", false);
        lead.add("leadData", new JsonObject());
        lead.add("documents", new JsonArray());
        lead.add("trail", new JsonArray());
        lead.add("workflowHistory", new JsonArray());
        return lead;
    }

    /** POST lead/editLead: the lead named by id (or leadData's leadId) takes the posted leadData. */
    private static Reply editLead(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject leadData = body.has("leadData") && body.get("leadData").isJsonObject()
                ? body.getAsJsonObject("leadData") : new JsonObject();
        String id = str(body, "id");
        if (id == null || id.isEmpty()) {
            id = str(leadData, "leadId") != null ? str(leadData, "leadId") : str(leadData, "id");
        }
        JsonObject lead = find(s, id);
        if (lead == null) {
            return missingLead(id);
        }
        merge(lead, leadData, body);
        touch(s, lead, r.userName());
        return Reply.text(200, "Lead " + str(lead, "applicationNumber") + " updated.");
    }

    /**
     * Copies the posted leadData into the lead: server keys and nulls are skipped, each alias group
     * is stored under its first spelling. The envelope's product ids and WorkFlowName fill in.
     */
    private static void merge(JsonObject lead, JsonObject leadData, JsonObject envelope) {
        JsonObject data = lead.getAsJsonObject("leadData");
        Set<String> done = new HashSet<>(SERVER_KEYS);
        for (String[] group : ALIASES) {
            JsonElement pick = null;
            for (String key : group) {
                done.add(key);
                JsonElement v = leadData.get(key);
                if (v != null && !v.isJsonNull() && (pick == null || pick.isJsonPrimitive() && pick.getAsString().isEmpty())) {
                    pick = v;
                }
            }
            if (pick != null) {
                for (String key : group) {
                    data.remove(key);
                }
                data.add(group[0], pick.deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : leadData.entrySet()) {
            if (!done.contains(e.getKey()) && !e.getValue().isJsonNull()) {
                data.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        for (String key : new String[] {"productId", "subproductId", "ProductGroupId"}) {
            String v = str(envelope, key);
            if (v != null && !v.isEmpty() && (str(data, key) == null || str(data, key).isEmpty())) {
                data.addProperty(key, v);
            }
        }
        String workFlow = str(envelope, "WorkFlowName");
        if (workFlow != null && !workFlow.isEmpty()) {
            lead.addProperty("workFlowName", workFlow);
        }
    }

    /** GET lead/getleadbyid?leadId= and lead/view/{id}: the flat lead. */
    private static Reply getLead(StubServer s, String id) {
        JsonObject lead = find(s, id);
        return lead == null ? missingLead(id) : Reply.json(render(s, lead));
    }

    /** POST lead/UpdateLeadStatus (also Update Application Status's submit). */
    private static Reply updateStatus(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        String id = str(body, "leadId");
        String status = str(body, "applicationStatus");
        if (id == null || id.trim().isEmpty() || status == null || status.trim().isEmpty()) {
            return invalid(id == null || id.trim().isEmpty() ? "leadId" : "applicationStatus",
                    "The " + (id == null || id.trim().isEmpty() ? "lead id" : "application status") + " is required.");
        }
        JsonObject lead = find(s, id);
        if (lead == null) {
            return missingLead(id);
        }
        String assignTo = str(body, "assignTo");
        JsonElement userIds = body.get("UserIds");
        if ((assignTo == null || assignTo.isEmpty()) && userIds != null && userIds.isJsonArray()
                && userIds.getAsJsonArray().size() > 0 && !userIds.getAsJsonArray().get(0).isJsonNull()) {
            assignTo = userIds.getAsJsonArray().get(0).getAsString();
        }
        String workFlow = str(body, "workFlowName");
        if (workFlow != null && !workFlow.isEmpty()) {
            lead.addProperty("workFlowName", workFlow);
        }
        changeStatus(s, lead, status, str(body, "remarks"), assignTo, str(body, "nextActionDate"), r.userName());
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Application status updated to " + str(lead, "applicationStatus") + ".");
        reply.add("leadId", lead.get("leadId"));
        reply.add("applicationStatus", lead.get("applicationStatus"));
        return Reply.json(reply);
    }

    /** POST lead/verifyOTP {UserId: leadId, OTP}: whether the code is the last one sent for the lead. */
    private static Reply verifyOtp(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = find(s, str(body, "UserId"));
        if (lead == null) {
            return missingLead(str(body, "UserId"));
        }
        String otp = str(body, "OTP");
        boolean verified = lead.has("otp") && otp != null && otp.trim().equals(lead.get("otp").getAsString());
        if (verified) {
            lead.remove("otp");
            lead.addProperty("otpVerified", true);
            touch(s, lead, r.userName());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isOTPVerified", verified);
        reply.addProperty("message", verified ? "OTP verified." : "The OTP is not valid.");
        return Reply.json(reply);
    }

    // ---------------------------------------------------------------- files and documents

    /** POST lead/upload/file: keeps every file part; the reply describes the first. */
    private static Reply upload(StubServer s, Request r) {
        JsonObject reply = null;
        for (Request.Part part : r.parts()) {
            if (part.fileName == null) {
                continue;
            }
            String name = s.storeFile(part.fileName, contentType(part), part.data);
            if (reply == null) {
                reply = new JsonObject();
                reply.addProperty("fileName", name);
                reply.addProperty("name", name);
                reply.addProperty("size", part.data.length);
                reply.addProperty("path", "uploads/lead/" + name);
            }
        }
        return reply == null ? Reply.error(400, "No file was uploaded.") : Reply.json(reply);
    }

    private static String contentType(Request.Part part) {
        String name = part.fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return part.contentType;
    }

    /**
     * POST lead/uploadDocs (ProfileIdentificationCreate): records the uploaded files on the lead,
     * one document per identificationTypeId (a later one replaces it, IsDelete "true" removes it).
     */
    private static Reply uploadDocs(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = find(s, str(body, "leadId"));
        if (lead == null) {
            return missingLead(str(body, "leadId"));
        }
        JsonArray documents = lead.getAsJsonArray("documents");
        int count = 0;
        JsonElement posted = body.get("profileIdentifications");
        for (JsonElement e : posted != null && posted.isJsonArray() ? posted.getAsJsonArray() : new JsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String type = str(in, "identificationTypeId");
            for (int i = documents.size() - 1; i >= 0; i--) {
                if (String.valueOf(type).equalsIgnoreCase(str(documents.get(i).getAsJsonObject(), "identificationTypeId"))) {
                    documents.remove(i);
                }
            }
            if ("true".equalsIgnoreCase(str(in, "isDelete"))) {
                continue;
            }
            JsonObject doc = new JsonObject();
            String id = str(in, "id");
            doc.addProperty("id", id == null || id.isEmpty() ? s.newId() : id);
            doc.add("tflexId", lead.get("leadId"));
            doc.addProperty("identificationTypeId", type);
            doc.addProperty("identificationDocTypeId", or(str(in, "identificationDocTypeId"), type));
            doc.addProperty("identificationDocId", or(str(in, "identificationDocId"), ""));
            for (String key : new String[] {"fileName", "path", "deferredTillDate", "latitude", "longitude"}) {
                doc.addProperty(key, or(str(in, key), ""));
            }
            for (String key : new String[] {"isDeferred", "isWavedOff", "isDelete"}) {
                doc.addProperty(key, or(str(in, key), "false"));
            }
            doc.addProperty("uploadedBy", r.userName());
            doc.addProperty("uploadedDate", now());
            documents.add(doc);
            count++;
        }
        String status = str(body, "documentStatus");
        if (status != null && !status.isEmpty()) {
            lead.addProperty("documentStatus", status);
        }
        touch(s, lead, r.userName());
        JsonObject reply = new JsonObject();
        reply.addProperty("message", count + " document(s) recorded.");
        reply.add("leadId", lead.get("leadId"));
        reply.addProperty("count", count);
        return Reply.json(reply);
    }

    /**
     * POST lead/getleaddocument. The screens that post {"LeadId": id} read an array of documents
     * (MyLeadPreviewDocs); the two that post the bare id read one object whose
     * profileIdentifications hold the documents by type (PreviewDocMain / PreviewDocProfile).
     */
    private static Reply documents(StubServer s, Request r) {
        String id;
        boolean byObject;
        try {
            JsonElement body = r.json();
            byObject = body.isJsonObject();
            id = byObject ? str(body.getAsJsonObject(), "LeadId") : body.isJsonNull() ? null : body.getAsString();
        } catch (RuntimeException e) {
            byObject = false;
            id = r.text().trim();
        }
        if (id == null || id.trim().isEmpty()) {
            return invalid("LeadId", "The lead id is required.");
        }
        JsonObject lead = find(s, id);
        if (lead == null) {
            return missingLead(id);
        }
        JsonArray docs = new JsonArray();
        for (JsonElement e : lead.getAsJsonArray("documents")) {
            JsonObject doc = new JsonObject();
            for (String key : new String[] {"id", "tflexId", "identificationTypeId", "identificationDocTypeId",
                    "identificationDocId", "fileName", "path", "isDeferred", "isWavedOff", "isDelete",
                    "deferredTillDate", "latitude", "longitude"}) {
                doc.add(key, e.getAsJsonObject().get(key));
            }
            docs.add(doc);
        }
        if (byObject) {
            return Reply.json(docs);
        }
        JsonArray profiles = new JsonArray();
        for (JsonElement e : docs) {
            JsonObject doc = e.getAsJsonObject();
            JsonObject file = new JsonObject();
            file.add("Id", doc.get("id"));
            file.add("FileName", doc.get("fileName"));
            file.add("Path", doc.get("path"));
            file.addProperty("TrackingState", 0);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject profile = new JsonObject();
            profile.add("id", doc.get("id"));
            profile.add("profileIdentificationTypeId", doc.get("identificationTypeId"));
            profile.add("profileIdentificationDocTypeId", doc.get("identificationDocTypeId"));
            profile.add("profileIdentificationDocTypeName", doc.get("identificationTypeId"));
            profile.add("profileIdentificationDocs", files);
            for (String key : new String[] {"hasCreate", "hasUpdate", "hasRead", "hasDelete"}) {
                profile.addProperty(key, true);
            }
            profile.add("tFlexId", lead.get("leadId"));
            profile.addProperty("trackingState", "Unchanged");
            profile.addProperty("isDeleted", false);
            profile.add("latitude", number(str(doc, "latitude")));
            profile.add("longitude", number(str(doc, "longitude")));
            profiles.add(profile);
        }
        JsonObject main = new JsonObject();
        main.add("profileIdentifications", profiles);
        return Reply.json(main);
    }

    // ---------------------------------------------------------------- trail and workflow history

    /** POST leadfeedback/add: one trail entry (a level screen's remarks, or Update Trail's feedback). */
    private static Reply addFeedback(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = find(s, str(body, "leadId"));
        if (lead == null) {
            return missingLead(str(body, "leadId"));
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", s.newId());
        entry.add("leadId", lead.get("leadId"));
        entry.addProperty("remarks", or(str(body, "remarks"), ""));
        // Update Trail sends the group's name and the code's code: each kept by its name
        String group = str(body, "dispositionGroup");
        String code = str(body, "dispositionCode");
        entry.addProperty("dispositionGroup", blankToNull(or(categoryName(s, group), group)));
        entry.addProperty("dispositionCode", blankToNull(or(categoryName(s, code), code)));
        entry.addProperty("ptpDate", trailDate(str(body, "ptpDate")));
        entry.addProperty("assigneeId", blankToNull(str(body, "assigneeId")));
        JsonElement lat = number(str(body, "latitude"));
        JsonElement lng = number(str(body, "longitude"));
        entry.add("latitude", lat.isJsonNull() ? new JsonPrimitive(0.0) : lat);
        entry.add("longitude", lng.isJsonNull() ? new JsonPrimitive(0.0) : lng);
        entry.addProperty("collectorName", fullName(s, r.userName()));
        entry.addProperty("createdBy", r.userName());
        entry.addProperty("createdDate", now());
        lead.getAsJsonArray("trail").add(entry);
        touch(s, lead, r.userName());
        return Reply.json(entry);
    }

    /** POST leadfeedback/getbyleadid {"LeadId": id}: the trail, newest first. */
    private static Reply trail(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = find(s, str(body, "LeadId"));
        if (lead == null) {
            return missingLead(str(body, "LeadId"));
        }
        return Reply.json(newestFirst(lead.getAsJsonArray("trail")));
    }

    /** GET lead/getleadworkflowhistory?leadId=: the status changes, newest first (WorkFlowHistoryPojo). */
    private static Reply workflowHistory(StubServer s, String id) {
        JsonObject lead = find(s, id);
        if (lead == null) {
            return missingLead(id);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(lead.getAsJsonArray("workflowHistory"))) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("remarks", entry.get("remarks"));
            row.add("leadWorkflowName", entry.get("workFlowName"));
            row.add("leadApplicationStatus", entry.get("applicationStatus"));
            row.add("leadDocumentStatus", entry.get("documentStatus"));
            row.add("assigneeName", entry.get("assigneeName"));
            row.add("date", entry.get("date"));
            out.add(row);
        }
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- searches and geo tags

    /**
     * POST lead/searchLeads (the caller's leads) and lead/myqueue (the caller's queue): empty
     * filters match all; the group also matches through the product's parent; the application
     * number matches a part, ignoring case.
     */
    private static Reply search(StubServer s, Request r, String ownerKey) {
        JsonObject body = r.jsonObject();
        String group = str(body, "productGroupId");
        String product = str(body, "productId");
        String subproduct = str(body, "subProductId");
        String status = str(body, "applicationStatus");
        String number = str(body, "applicationNumber");
        JsonArray rows = new JsonArray();
        for (JsonObject lead : owned(s, ownerKey, r.userName())) {
            String productId = value(lead, "productId");
            boolean match = empty(group) || group.equalsIgnoreCase(value(lead, "ProductGroupId"))
                    || group.equalsIgnoreCase(categoryParent(s, productId));
            match &= empty(product) || product.equalsIgnoreCase(productId);
            match &= empty(subproduct) || subproduct.equalsIgnoreCase(value(lead, "subproductId"));
            match &= empty(status) || status.trim().equalsIgnoreCase(str(lead, "applicationStatus"));
            match &= empty(number) || str(lead, "applicationNumber").toLowerCase(Locale.ROOT)
                    .contains(number.trim().toLowerCase(Locale.ROOT));
            if (match) {
                rows.add(row(s, lead));
            }
        }
        return Reply.json(rows);
    }

    /** POST add/geoTagDetails {Latitude, Longitude}: the tag of the lead the caller changed last. */
    private static Reply geoTag(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonElement lat = number(str(body, "Latitude"));
        JsonElement lng = number(str(body, "Longitude"));
        if (lat.isJsonNull() || lng.isJsonNull()) {
            return invalid("Latitude", "Latitude and Longitude are required.");
        }
        JsonObject last = null;
        for (JsonElement e : s.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (r.userName().equalsIgnoreCase(str(lead, "updatedBy"))
                    && (last == null || lead.get("updatedAt").getAsLong() > last.get("updatedAt").getAsLong())) {
                last = lead;
            }
        }
        JsonObject reply = new JsonObject();
        if (last != null) {
            last.add("latitude", lat);
            last.add("longitude", lng);
            reply.add("leadId", last.get("leadId"));
        }
        reply.addProperty("message", "Geo tag saved.");
        return Reply.json(reply);
    }

    // ---------------------------------------------------------------- small helpers

    private static List<JsonObject> owned(StubServer s, String key, String userName) {
        List<JsonObject> leads = new ArrayList<>();
        for (JsonElement e : s.list("leads")) {
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(String.valueOf(userName))) {
                leads.add(e.getAsJsonObject());
            }
        }
        leads.sort((a, b) -> Long.compare(b.get("updatedAt").getAsLong(), a.get("updatedAt").getAsLong()));
        return leads;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.add(list.get(i));
        }
        return out;
    }

    private static String fullName(StubServer s, String userName) {
        JsonObject agent = s.agent(userName);
        return agent == null ? userName : agent.getAsJsonObject("profile").get("fullName").getAsString();
    }

    /** The name of a category item (product group, product, sub-product) by id, or null. */
    private static String categoryName(StubServer s, String id) {
        JsonObject[] found = categoryItem(s, id);
        return found == null ? null : found[0].get("name").getAsString();
    }

    /** The id of a category item's parent in the product tree, or null. */
    private static String categoryParent(StubServer s, String id) {
        JsonObject[] found = categoryItem(s, id);
        return found == null || found[1] == null ? null : found[1].get("id").getAsString();
    }

    /** The item and its parent (null at the top), the deepest place it is found in data/categories.json. */
    private static JsonObject[] categoryItem(StubServer s, String id) {
        if (empty(id)) {
            return null;
        }
        JsonObject[] best = null;
        for (Map.Entry<String, JsonElement> category : s.object("categories").entrySet()) {
            JsonObject[] found = categoryItem(category.getValue().getAsJsonObject().getAsJsonArray("items"), null, id);
            if (found != null && (best == null || best[1] == null)) {
                best = found;
            }
        }
        return best;
    }

    private static JsonObject[] categoryItem(JsonArray items, JsonObject parent, String id) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equalsIgnoreCase(id)) {
                return new JsonObject[] {item, parent};
            }
            if (item.has("subProducts")) {
                JsonObject[] found = categoryItem(item.getAsJsonArray("subProducts"), item, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** "yyyy-MM-dd H:m" (Update Trail), "yyyy-MM-dd" or ISO to yyyy-MM-dd'T'HH:mm:ss; other text as sent. */
    private static String trailDate(String text) {
        if (empty(text)) {
            return null;
        }
        String[] parts = text.trim().split("[ T]");
        try {
            LocalDateTime date = java.time.LocalDate.parse(parts[0]).atStartOfDay();
            if (parts.length > 1) {
                String[] time = parts[1].split(":");
                date = date.withHour(Integer.parseInt(time[0])).withMinute(Integer.parseInt(time[1]))
                        .withSecond(time.length > 2 ? (int) Double.parseDouble(time[2]) : 0);
            }
            return date.format(DATE_TIME);
        } catch (RuntimeException e) {
            return text;
        }
    }

    private static JsonElement number(String text) {
        try {
            return empty(text) ? JsonNull.INSTANCE : new JsonPrimitive(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return JsonNull.INSTANCE;
        }
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String or(String text, String fallback) {
        return text == null ? fallback : text;
    }

    private static String blankToNull(String text) {
        return empty(text) ? null : text;
    }

    private static Reply missingLead(String id) {
        return empty(id) ? invalid("leadId", "The lead id is required.") : Reply.error(404, "No lead with id " + id + ".");
    }

    /** 400 in the backend's validation shape: {"message", "modelState": {field: [text]}}. */
    static Reply invalid(String field, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The request is invalid.");
        JsonObject state = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(text);
        state.add(field, messages);
        reply.add("modelState", state);
        return Reply.json(400, reply);
    }
}
