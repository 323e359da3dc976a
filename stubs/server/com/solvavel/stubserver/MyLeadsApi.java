package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend, My Leads: the calls only the My Lead screens send, on the shared lead store
 * (LeadApi): the dashboard's recent updates and their search, the search for a lead to upload
 * documents to, the document types of a sub-product (the Upload Media fields of the form
 * template, src/main/assets/master_fields.json), the documents uploaded for a searched lead, the
 * summary's update action, and what goes to the applicant by e-mail or SMS (to the outbox): the
 * lead's documents and the link to its application form.
 *
 * <pre>
 * GET  lead/recentUpdates                       200 [rows (LeadApi.row)] of the caller's leads changed in
 *                                               the last RECENT_DAYS days, newest first
 * POST lead/recentsearchlead?searchLead=        200 [rows] of the caller's leads whose name or product
 *                                               contains the text (ignoring case), newest first
 * GET  lead/leaddocsSearch?searchparam=         200 [rows] of the caller's leads whose application number,
 *                                               name, mobile number or TRN contains the text
 * GET  lead/getleaddocdetails?subProductId=     200 [{id, profileIdentificationTypeId, profileIdentificationTypeName,
 *                                               isRequired, isRequiredDoc, trackingState, tFlexId}] one per Upload Media field;
 *                                               404 for an unknown sub-product
 * POST lead/leadUploadDocs {Id, ProductId, SubProductId, ProfileIdentifications:[{identificationTypeId,
 *      identificationDocTypeId, id, fileName, path}]}   200 the flat lead (LeadApi.render); each file
 *                                               (uploaded before through lead/upload/file) recorded as the
 *                                               lead's document of its type; 400 for a file never uploaded
 * PUT  lead/update/action {leadId, actionNeeded, leadContactedOnPhone}  200 {message}; kept as the lead's
 *                                               "action" {actionNeeded, leadContactedOnPhone, date}
 * POST Lasco/lead/GetExistingSigninDocs {leadbaseid}  200 [names of the lead's document types]
 * POST Lasco/lead/SendApplicationFromByEmail {leadId, documenttypes:[names]}  200 {message}; the documents
 *                                               listed in an e-mail to the lead's address
 * POST add/customer/SendPublicURLwithAppId {emailId, mobileNo, leadId}  200 {message, url}; the link to
 *                                               the lead's application form by SMS and e-mail
 * </pre>
 */
final class MyLeadsApi {

    /** The category master of the product groups, their products and sub-products. */
    private static final String PRODUCT_GROUPS = "95D08A12408249B89A3C668A18D617FE";

    /** How many days back a lead's last change counts as a recent update. */
    static final int RECENT_DAYS = 7;

    private MyLeadsApi() {
    }

    static void register(StubServer s) {
        s.get("/api/mvp/lead/recentUpdates", r -> recentUpdates(s, r));
        s.post("/api/mvp/lead/recentsearchlead", r -> Reply.json(find(s, r, r.q("searchLead"),
                "firstName", "lastName", "productName", "subproductName")));
        s.get("/api/mvp/lead/leaddocsSearch", r -> Reply.json(find(s, r, r.q("searchparam"),
                "applicationNumber", "firstName", "lastName", "mobileNumber", "trn")));
        s.get("/api/mvp/lead/getleaddocdetails", r -> documentTypes(s, r.q("subProductId")));
        s.post("/api/mvp/lead/leadUploadDocs", r -> leadUploadDocs(s, r));
        s.put("/api/mvp/lead/update/action", r -> updateAction(s, r));
        s.post("/api/mvp/Lasco/lead/GetExistingSigninDocs", r -> existingDocs(s, r));
        s.post("/api/mvp/Lasco/lead/SendApplicationFromByEmail", r -> emailDocs(s, r));
        s.post("/add/customer/SendPublicURLwithAppId", r -> sendLink(s, r));
    }

    // ---------------------------------------------------------------- lists of leads

    /** GET lead/recentUpdates: the caller's leads changed lately, newest first. */
    private static Reply recentUpdates(StubServer s, Request r) {
        long since = System.currentTimeMillis() - RECENT_DAYS * 24L * 3600 * 1000;
        JsonArray rows = new JsonArray();
        for (JsonObject lead : LeadApi.leadsOf(s, r.userName())) {
            if (lead.get("updatedAt").getAsLong() >= since) {
                rows.add(LeadApi.row(s, lead));
            }
        }
        return Reply.json(rows);
    }

    /** The caller's leads (newest change first) with the text in one of these keys of the flat lead. */
    private static JsonArray find(StubServer s, Request r, String text, String... keys) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonObject lead : LeadApi.leadsOf(s, r.userName())) {
            JsonObject flat = LeadApi.render(s, lead);
            for (String key : keys) {
                String v = LeadApi.str(flat, key);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(t)) {
                    rows.add(LeadApi.row(s, lead));
                    break;
                }
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- documents

    /** The Upload Media fields of the form template: the document types a lead can have. */
    private static List<JsonObject> uploadMedia(StubServer s) {
        File master = new File(System.getProperty("stubserver.assets", "src/main/assets"), "master_fields.json");
        List<JsonObject> fields = new ArrayList<>();
        for (JsonElement t : s.data("templates", master).getAsJsonArray()) {
            if (t.getAsJsonObject().get("templateId").getAsString().equals("UM")) {
                t.getAsJsonObject().getAsJsonArray("fields").forEach(f -> fields.add(f.getAsJsonObject()));
            }
        }
        return fields;
    }

    /** The name the Upload Media field of this key shows, or the key itself. */
    private static String typeName(StubServer s, String key) {
        for (JsonObject field : uploadMedia(s)) {
            if (field.get("key").getAsString().equalsIgnoreCase(key)) {
                return field.get("name").getAsString();
            }
        }
        return key;
    }

    /** GET lead/getleaddocdetails?subProductId=: the document types (DocumentPojo), required ones marked. */
    private static Reply documentTypes(StubServer s, String subProductId) {
        if (!isSubProduct(s, subProductId)) {
            return Reply.error(404, "No sub-product with id " + subProductId + ".");
        }
        JsonArray types = new JsonArray();
        for (JsonObject field : uploadMedia(s)) {
            JsonObject type = new JsonObject();
            type.add("id", field.get("key"));
            type.add("profileIdentificationTypeId", field.get("key"));
            type.add("profileIdentificationTypeName", field.get("name"));
            boolean required = field.getAsJsonObject("templateOptions").get("required").getAsBoolean();
            type.addProperty("isRequired", String.valueOf(required));
            type.addProperty("isRequiredDoc", required);
            type.addProperty("trackingState", "Unchanged");
            type.addProperty("tFlexId", "");
            types.add(type);
        }
        return Reply.json(types);
    }

    /** Whether the id is a sub-product in the product tree of data/categories.json. */
    private static boolean isSubProduct(StubServer s, String id) {
        for (JsonElement group : s.object("categories").getAsJsonObject(PRODUCT_GROUPS).getAsJsonArray("items")) {
            for (JsonElement product : group.getAsJsonObject().getAsJsonArray("subProducts")) {
                for (JsonElement sub : product.getAsJsonObject().getAsJsonArray("subProducts")) {
                    if (sub.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(String.valueOf(id))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * POST lead/leadUploadDocs: the uploaded files become the lead's documents, one per type (a
     * later one replaces the earlier); the reply is the lead.
     */
    private static Reply leadUploadDocs(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = LeadApi.find(s, LeadApi.str(body, "Id"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(body, "Id") + ".");
        }
        JsonElement posted = body.get("ProfileIdentifications");
        JsonArray files = posted != null && posted.isJsonArray() ? posted.getAsJsonArray() : new JsonArray();
        for (JsonElement e : files) {
            String fileName = LeadApi.str(e.getAsJsonObject(), "fileName");
            if (fileName == null || s.fileBytes(fileName) == null) {
                return Reply.error(400, "The file " + fileName + " was not uploaded.");
            }
        }
        JsonArray documents = lead.getAsJsonArray("documents");
        for (JsonElement e : files) {
            JsonObject in = e.getAsJsonObject();
            String type = LeadApi.str(in, "identificationTypeId");
            for (int i = documents.size() - 1; i >= 0; i--) {
                if (String.valueOf(type).equalsIgnoreCase(LeadApi.str(documents.get(i).getAsJsonObject(), "identificationTypeId"))) {
                    documents.remove(i);
                }
            }
            JsonObject doc = new JsonObject();
            String id = LeadApi.str(in, "id");
            doc.addProperty("id", id == null || id.isEmpty() ? s.newId() : id);
            doc.add("tflexId", lead.get("leadId"));
            doc.addProperty("identificationTypeId", type);
            String docType = LeadApi.str(in, "identificationDocTypeId");
            doc.addProperty("identificationDocTypeId", docType == null ? type : docType);
            doc.addProperty("identificationDocId", "");
            doc.addProperty("fileName", LeadApi.str(in, "fileName"));
            String path = LeadApi.str(in, "path");
            doc.addProperty("path", path == null ? "" : path);
            for (String key : new String[] {"deferredTillDate", "latitude", "longitude"}) {
                doc.addProperty(key, "");
            }
            for (String key : new String[] {"isDeferred", "isWavedOff", "isDelete"}) {
                doc.addProperty(key, "false");
            }
            doc.addProperty("uploadedBy", r.userName());
            doc.addProperty("uploadedDate", LeadApi.now());
            documents.add(doc);
        }
        LeadApi.touch(s, lead, r.userName());
        return Reply.json(LeadApi.render(s, lead));
    }

    /** POST Lasco/lead/GetExistingSigninDocs {leadbaseid}: the names of the lead's document types. */
    private static Reply existingDocs(StubServer s, Request r) {
        JsonObject lead = LeadApi.find(s, LeadApi.str(r.jsonObject(), "leadbaseid"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(r.jsonObject(), "leadbaseid") + ".");
        }
        JsonArray names = new JsonArray();
        for (JsonElement e : lead.getAsJsonArray("documents")) {
            names.add(typeName(s, LeadApi.str(e.getAsJsonObject(), "identificationTypeId")));
        }
        return Reply.json(names);
    }

    /** POST Lasco/lead/SendApplicationFromByEmail {leadId, documenttypes}: the chosen documents by e-mail. */
    private static Reply emailDocs(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = LeadApi.find(s, LeadApi.str(body, "leadId"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(body, "leadId") + ".");
        }
        String email = LeadApi.value(lead, "emailAddress");
        if (email == null || email.trim().isEmpty()) {
            return Reply.error(400, "The applicant has no e-mail address.");
        }
        List<String> chosen = new ArrayList<>();
        JsonElement types = body.get("documenttypes");
        for (JsonElement e : types != null && types.isJsonArray() ? types.getAsJsonArray() : new JsonArray()) {
            chosen.add(e.getAsString());
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement e : lead.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            String name = typeName(s, LeadApi.str(doc, "identificationTypeId"));
            if (chosen.remove(name)) {
                text.append(text.length() == 0 ? "" : ", ").append(name).append(" (").append(LeadApi.str(doc, "fileName")).append(")");
            }
        }
        if (!chosen.isEmpty() || text.length() == 0) {
            return Reply.error(400, chosen.isEmpty() ? "Please select document type" : "No document " + chosen + " for this applicant.");
        }
        s.send("email", email, "Documents of loan application " + LeadApi.str(lead, "applicationNumber") + ": " + text + ".");
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Documents emailed to applicant.");
        return Reply.json(reply);
    }

    /** POST add/customer/SendPublicURLwithAppId {emailId, mobileNo, leadId}: the lead's form link. */
    private static Reply sendLink(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = LeadApi.find(s, LeadApi.str(body, "leadId"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(body, "leadId") + ".");
        }
        String mobile = LeadApi.str(body, "mobileNo");
        String email = LeadApi.str(body, "emailId");
        if ((mobile == null || mobile.trim().isEmpty()) && (email == null || email.trim().isEmpty())) {
            return Reply.error(400, "The applicant has no mobile number or e-mail address.");
        }
        String link = s.url() + "public/application/" + LeadApi.str(lead, "applicationNumber");
        String text = "Complete your loan application " + LeadApi.str(lead, "applicationNumber") + " online: " + link;
        if (mobile != null && !mobile.trim().isEmpty()) {
            s.send("sms", mobile.trim(), text);
        }
        if (email != null && !email.trim().isEmpty()) {
            s.send("email", email.trim(), text);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Application link sent.");
        reply.addProperty("url", link);
        return Reply.json(reply);
    }

    // ---------------------------------------------------------------- update action

    /** PUT lead/update/action {leadId, actionNeeded, leadContactedOnPhone}: the next action on the lead. */
    private static Reply updateAction(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject lead = LeadApi.find(s, LeadApi.str(body, "leadId"));
        if (lead == null) {
            return Reply.error(404, "No lead with id " + LeadApi.str(body, "leadId") + ".");
        }
        String action = LeadApi.str(body, "actionNeeded");
        String contacted = LeadApi.str(body, "leadContactedOnPhone");
        if (action == null || action.trim().isEmpty() || !"Yes".equalsIgnoreCase(contacted) && !"No".equalsIgnoreCase(contacted)) {
            return Reply.error(400, "The action needed and whether the lead was contacted on phone are required.");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("actionNeeded", action.trim());
        stored.addProperty("leadContactedOnPhone", "Yes".equalsIgnoreCase(contacted) ? "Yes" : "No");
        stored.addProperty("date", LeadApi.now());
        lead.add("action", stored);
        LeadApi.touch(s, lead, r.userName());
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Action updated.");
        return Reply.json(reply);
    }
}
