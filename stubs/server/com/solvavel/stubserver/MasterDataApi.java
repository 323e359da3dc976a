package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend, master data: the lists the dashboard loads (data/master.json), the category
 * trees of product groups, products and sub-products and of employers (data/categories.json), and
 * the dynamic form templates: the same master the app ships (src/main/assets/master_fields.json,
 * read by GetMasterFieldsHelper), found from the working directory or -Dstubserver.assets.
 */
final class MasterDataApi {

    private MasterDataApi() {
    }

    static void register(StubServer s) {
        String[][] lists = {
                {"/api/mvp/get/countries", "countries"},
                {"/api/mvp/get/states", "states"},
                {"/api/mvp/get/cities", "cities"},
                {"/api/mvp/get/regions", "regions"},
                {"/api/mvp/get/areas", "areas"},
                {"/api/mvp/banklist", "banks"},
                {"/api/mvp/get/pincodes", "pincodes"},
                {"/api/mvp/Branch/weblist", "branches"},
        };
        for (String[] list : lists) {
            s.get(list[0], r -> Reply.json(s.object("master").get(list[1])));
        }
        // Value/description lookups, each wrapped in an object under its own name.
        String[][] lookups = {
                {"/api/mvp/get/Titles", "Titles"},
                {"/api/mvp/get/CompanyType", "CompanyType"},
                {"/api/mvp/get/BusinessType", "BusinessType"},
                {"/api/mvp/get/ContactType", "ContactType"},
                {"/api/mvp/get/occuptionType", "OccupationType"},
        };
        for (String[] lookup : lookups) {
            s.get(lookup[0], r -> {
                JsonObject o = new JsonObject();
                o.add(lookup[1], s.object("master").get(lookup[1]));
                return Reply.json(o);
            });
        }
        s.get("/api/mvp/search/LeadSourceMaster", r -> leadSources(s, r));
        s.get("/api/mvp/get/primaryCategoryItems", r -> primaryItems(s, r.q("categoryMasterId")));
        s.get("/api/mvp/get/secondaryCategoryItemByParentId", r -> secondaryItems(s, r.q("parentId")));
        s.get("/api/mvp/dfb/get/getDFBTemplate", r -> template(s, r.q("id")));
    }

    /** GET search/LeadSourceMaster?search=: the sources whose name contains the text. */
    private static Reply leadSources(StubServer s, Request r) {
        String search = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : s.object("master").getAsJsonArray("leadSources")) {
            if (e.getAsJsonObject().get("sourceName").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                found.add(e);
            }
        }
        return Reply.json(found);
    }

    /** GET get/primaryCategoryItems?categoryMasterId=: the top items of that category, with their children. */
    private static Reply primaryItems(StubServer s, String categoryMasterId) {
        JsonArray items = new JsonArray();
        int[] refs = {0};
        for (Map.Entry<String, JsonElement> category : s.object("categories").entrySet()) {
            if (category.getKey().equalsIgnoreCase(String.valueOf(categoryMasterId))) {
                JsonObject c = category.getValue().getAsJsonObject();
                for (JsonElement item : c.getAsJsonArray("items")) {
                    items.add(render(item.getAsJsonObject(), c.get("name").getAsString(), refs));
                }
            }
        }
        return Reply.json(items);
    }

    /** GET get/secondaryCategoryItemByParentId?parentId=: the children of that item (none when unknown). */
    private static Reply secondaryItems(StubServer s, String parentId) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> category : s.object("categories").entrySet()) {
            JsonObject parent = find(category.getValue().getAsJsonObject().getAsJsonArray("items"), parentId);
            if (parent != null && parent.has("subProducts")) {
                int[] refs = {0};
                for (JsonElement child : parent.getAsJsonArray("subProducts")) {
                    items.add(render(child.getAsJsonObject(), parent.get("name").getAsString(), refs));
                }
                break;
            }
        }
        return Reply.json(items);
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equalsIgnoreCase(String.valueOf(id))) {
                return item;
            }
            if (item.has("subProducts")) {
                JsonObject inner = find(item.getAsJsonArray("subProducts"), id);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** A copy of the item as the backend sends it: "$id" reference, parentName, subProducts. */
    private static JsonObject render(JsonObject item, String parentName, int[] refs) {
        JsonObject out = new JsonObject();
        out.addProperty("$id", String.valueOf(++refs[0]));
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (!e.getKey().equals("subProducts")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        out.addProperty("parentName", parentName);
        JsonArray children = new JsonArray();
        if (item.has("subProducts")) {
            for (JsonElement child : item.getAsJsonArray("subProducts")) {
                children.add(render(child.getAsJsonObject(), item.get("name").getAsString(), refs));
            }
        }
        out.add("subProducts", children);
        return out;
    }

    /** GET dfb/get/getDFBTemplate/?id=: {"templateData": [the template with that templateId, or all of that formId]}. */
    private static Reply template(StubServer s, String id) {
        JsonArray found = new JsonArray();
        File master = new File(System.getProperty("stubserver.assets", "src/main/assets"), "master_fields.json");
        for (JsonElement t : s.data("templates", master).getAsJsonArray()) {
            if (t.getAsJsonObject().get("templateId").getAsString().equalsIgnoreCase(String.valueOf(id))
                    || t.getAsJsonObject().has("formId") && t.getAsJsonObject().get("formId").getAsString().equalsIgnoreCase(String.valueOf(id))) {
                found.add(t);
            }
        }
        if (found.isEmpty()) {
            return Reply.error(404, "No template with id " + id + ".");
        }
        JsonObject o = new JsonObject();
        o.add("templateData", found);
        return Reply.json(o);
    }
}
