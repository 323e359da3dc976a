package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend, contacts: each agent's contacts (data/contacts.json, one object per contact,
 * owned by the agent in "createdBy"), added, listed (latest five), searched by a typed text or by
 * the advanced form, viewed, edited and deleted; the nationalities of the add form
 * (data/nationalities.json) and the areas of a pincode (the areas of data/master.json).
 *
 * A stored contact keeps: id, firstName, lastName, mobile, email, dateofBirth, nationality,
 * regionId, cityId, areaId, pinCode, address1, address2, landmark, productGroupId, productId,
 * subProductId, areYouEmployed, employersName, latitude, longitude (numbers), createdBy, createdOn.
 * Replies add the names the list rows and forms show: name, cityName, regionName,
 * productGroupName, productName, subProductName. Converting a contact to a lead is the app's Add
 * Lead screen filled from GET contact/{id}; the lead itself is stored by the lead area.
 */
final class ContactApi {

    private static final String PRODUCT_GROUPS = "95D08A12408249B89A3C668A18D617FE";

    /** The app's names for a stored key: add and view send one, the address form another. */
    private static final String[][] ALIASES = {
            {"firstName"}, {"lastName"},
            {"mobile", "mobileNumber"}, {"email", "emailId"},
            {"dateofBirth", "dateofbirth"}, {"nationality"},
            {"regionId"}, {"cityId"}, {"areaId"}, {"pinCode"},
            {"address1", "addressLine1"}, {"address2", "addressLine2"}, {"landmark"},
            {"productGroupId"}, {"productId"}, {"subProductId"},
            {"areYouEmployed"}, {"employersName"}, {"latitude"}, {"longitude"},
    };

    private ContactApi() {
    }

    static void register(StubServer s) {
        s.get("/api/mvp/get/Nationality", r -> Reply.json(s.list("nationalities")));
        s.get("/api/mvp/AreasByPincode", r -> areasByPincode(s, r.q("pincode")));
        s.post("/api/mvp/add/contact", r -> add(s, r));
        s.get("/api/mvp/view/five/contact", r -> Reply.json(render(s, latest(own(s, r), 5))));
        s.post("/api/mvp/search/contact", r -> search(s, r));
        s.get("/api/mvp/contact/{id}", r -> view(s, r));
        s.put("/api/mvp/edit/contact", r -> edit(s, r));
        s.put("/api/mvp/delete/contact", r -> delete(s, r));
    }

    /** GET AreasByPincode?pincode=: [{id, value}] of the areas with that pincode. */
    private static Reply areasByPincode(StubServer s, String pincode) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.object("master").getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("pincode").getAsString().equalsIgnoreCase(String.valueOf(pincode).trim())) {
                JsonObject o = new JsonObject();
                o.add("id", area.get("id"));
                o.add("value", area.get("name"));
                found.add(o);
            }
        }
        return Reply.json(found);
    }

    /** POST add/contact, body the add form's Contact: 200 with the stored contact; 400 when a must is missing. */
    private static Reply add(StubServer s, Request r) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", s.newId());
        copy(r.jsonObject(), contact);
        for (String key : new String[] {"firstName", "lastName", "mobile"}) {
            if (text(contact, key).trim().isEmpty()) {
                return Reply.error(400, "The first name, last name and mobile number are required.");
            }
        }
        contact.addProperty("createdBy", r.userName());
        contact.addProperty("createdOn", Instant.now().toString());
        s.list("contacts").add(contact);
        return Reply.json(render(s, contact));
    }

    /**
     * POST search/contact. The advanced form sends {Name, Mobile, ProductId, ProductGroupId,
     * SubProductId, RegionId} (each given value must match; RegionId is typed text, matched against
     * the region's id or name); the list screen sends the typed text itself as the body (spaces as
     * %20; ?SearchParameter= read too), matched against the contact's name and product.
     */
    private static Reply search(StubServer s, Request r) {
        String body = r.text().trim();
        List<JsonObject> found = new ArrayList<>();
        if (body.startsWith("{")) {
            JsonObject q = r.jsonObject();
            for (JsonObject c : own(s, r)) {
                JsonObject shown = render(s, c);
                if (contains(text(shown, "name"), text(q, "Name"))
                        && contains(text(c, "mobile"), text(q, "Mobile"))
                        && equal(text(c, "productId"), text(q, "ProductId"))
                        && equal(text(c, "productGroupId"), text(q, "ProductGroupId"))
                        && equal(text(c, "subProductId"), text(q, "SubProductId"))
                        && (equal(text(c, "regionId"), text(q, "RegionId"))
                            || contains(text(shown, "regionName"), text(q, "RegionId")))) {
                    found.add(c);
                }
            }
        } else {
            String typed = r.q("SearchParameter") != null ? r.q("SearchParameter") : Request.decode(body, false);
            typed = typed.trim();
            for (JsonObject c : own(s, r)) {
                JsonObject shown = render(s, c);
                if (!typed.isEmpty() && (contains(text(shown, "name"), typed) || contains(text(shown, "productName"), typed))) {
                    found.add(c);
                }
            }
        }
        return Reply.json(render(s, latest(found, found.size())));
    }

    /** GET contact/{id}: the contact, or 404. */
    private static Reply view(StubServer s, Request r) {
        JsonObject c = find(s, r, r.param("id"));
        return c == null ? Reply.error(404, "Contact not found.") : Reply.json(render(s, c));
    }

    /** PUT edit/contact, body EditContactPojo or the address form's Contact: the values given replace the stored ones. */
    private static Reply edit(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject c = find(s, r, text(body, "id"));
        if (c == null) {
            return Reply.error(400, "Contact not found.");
        }
        JsonObject changed = c.deepCopy();
        copy(body, changed);
        for (String key : new String[] {"firstName", "lastName", "mobile"}) {
            if (text(changed, key).trim().isEmpty()) {
                return Reply.error(400, "The first name, last name and mobile number are required.");
            }
        }
        copy(body, c);
        return Reply.json(render(s, c));
    }

    /** PUT delete/contact, body {contactId} (other keys null). */
    private static Reply delete(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject c = find(s, r, text(body, "contactId").isEmpty() ? text(body, "id") : text(body, "contactId"));
        if (c == null) {
            return Reply.error(400, "Contact not found.");
        }
        s.list("contacts").remove(c);
        return Reply.status(200);
    }

    // ---------------------------------------------------------------- helpers

    /** Copies the known keys the body gives (not null) under their stored names. */
    private static void copy(JsonObject body, JsonObject contact) {
        for (String[] names : ALIASES) {
            for (String name : names) {
                JsonElement v = body.get(name);
                if (v == null || v.isJsonNull()) {
                    continue;
                }
                if (names[0].equals("latitude") || names[0].equals("longitude")) {
                    double d;
                    try {
                        d = v.getAsDouble();
                    } catch (RuntimeException e) {
                        d = 0.0;
                    }
                    contact.addProperty(names[0], d);
                } else {
                    contact.add(names[0], v.deepCopy());
                }
                break;
            }
        }
    }

    /** The caller's contacts. */
    private static List<JsonObject> own(StubServer s, Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("contacts")) {
            if (text(e.getAsJsonObject(), "createdBy").equalsIgnoreCase(r.userName())) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private static JsonObject find(StubServer s, Request r, String id) {
        for (JsonObject c : own(s, r)) {
            if (text(c, "id").equalsIgnoreCase(id)) {
                return c;
            }
        }
        return null;
    }

    /** Newest first, at most n. */
    private static List<JsonObject> latest(List<JsonObject> contacts, int n) {
        List<JsonObject> sorted = new ArrayList<>(contacts);
        sorted.sort((a, b) -> text(b, "createdOn").compareTo(text(a, "createdOn")));
        return sorted.subList(0, Math.min(n, sorted.size()));
    }

    private static JsonArray render(StubServer s, List<JsonObject> contacts) {
        JsonArray out = new JsonArray();
        for (JsonObject c : contacts) {
            out.add(render(s, c));
        }
        return out;
    }

    /** The contact as the app reads it: stored keys plus the names of its ids; areYouEmployed, the coordinates and the address texts never null. */
    private static JsonObject render(StubServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("createdBy");
        o.addProperty("name", (text(c, "firstName") + " " + text(c, "lastName")).trim());
        o.addProperty("areYouEmployed", c.has("areYouEmployed") && !c.get("areYouEmployed").isJsonNull()
                && c.get("areYouEmployed").getAsBoolean());
        for (String key : new String[] {"latitude", "longitude"}) {
            if (!c.has(key) || c.get(key).isJsonNull()) {
                o.addProperty(key, 0.0);
            }
        }
        for (String key : new String[] {"address1", "address2", "landmark", "pinCode"}) {
            if (!c.has(key) || c.get(key).isJsonNull()) {
                o.addProperty(key, "");
            }
        }
        o.addProperty("cityName", listName(s.object("master").getAsJsonArray("cities"), text(c, "cityId")));
        o.addProperty("regionName", listName(s.object("master").getAsJsonArray("regions"), text(c, "regionId")));
        JsonArray groups = s.object("categories").getAsJsonObject(PRODUCT_GROUPS).getAsJsonArray("items");
        o.addProperty("productGroupName", treeName(groups, text(c, "productGroupId")));
        o.addProperty("productName", treeName(groups, text(c, "productId")));
        o.addProperty("subProductName", treeName(groups, text(c, "subProductId")));
        return o;
    }

    private static String listName(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), "id").equalsIgnoreCase(id)) {
                return text(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** The name of the item with this id anywhere in the category tree, or "". */
    private static String treeName(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (text(item, "id").equalsIgnoreCase(id)) {
                return text(item, "name");
            }
            if (item.has("subProducts")) {
                String inner = treeName(item.getAsJsonArray("subProducts"), id);
                if (!inner.isEmpty()) {
                    return inner;
                }
            }
        }
        return "";
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** True when nothing is asked or the value holds it (ignoring case). */
    private static boolean contains(String value, String asked) {
        return asked.trim().isEmpty() || value.toLowerCase(Locale.ROOT).contains(asked.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean equal(String value, String asked) {
        return asked.trim().isEmpty() || value.equalsIgnoreCase(asked.trim());
    }
}
