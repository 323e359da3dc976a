package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in backend, the lead levels 2 and 3: the towns of a parish, which the level forms load
 * into a town spinner when a parish is picked. Parishes are the states of data/master.json (the
 * form's parish option carries the state id) and towns its cities. The lead itself is saved
 * through LeadApi (editLead, UpdateLeadStatus, upload/file, uploadDocs, geoTagDetails).
 */
final class LeadLevelsApi {

    private LeadLevelsApi() {
    }

    static void register(StubServer s) {
        s.get("/api/mvp/collectionstaff/CitiesByState/{stateId}", r -> townsOf(s, r.param("stateId")));
    }

    /** GET collectionstaff/CitiesByState/{stateId}: [{id, name}] of the parish's towns. */
    private static Reply townsOf(StubServer s, String stateId) {
        JsonArray towns = new JsonArray();
        for (JsonElement e : s.object("master").getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("stateId").getAsString().equalsIgnoreCase(String.valueOf(stateId).trim())) {
                JsonObject town = new JsonObject();
                town.add("id", city.get("id"));
                town.add("name", city.get("name"));
                towns.add(town);
            }
        }
        return Reply.json(towns);
    }
}
