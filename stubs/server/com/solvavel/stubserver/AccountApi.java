package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Stand-in backend, account area: the OAuth password grant, the agent's profile, the device
 * check after login, the role and identification-type lists, and stored files by name.
 * Agents, their passwords, profiles and devices are the seed data in data/agents.json.
 */
final class AccountApi {

    /** Seconds a token lives (the OWIN default of one day, less a second). */
    static final long TOKEN_SECONDS = 86399;

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.open("POST", "/token", r -> token(s, r));
        s.get("/api/mvp/account/profile/member/my", r -> Reply.json(r.user().get("profile")));
        s.get("/api/mvp/agent/viewbasicdetails", r -> {
            JsonArray profiles = new JsonArray();
            profiles.add(r.user().get("profile"));
            return Reply.json(profiles);
        });
        s.post("/api/mvp/device/verify", r -> verifyDevice(r));
        s.open("GET", "/api/mvp/account/profile/master/roles", r -> Reply.json(s.list("roles")));
        s.open("GET", "/api/mvp/account/profile/master/identificationtypes", r -> Reply.json(s.list("identificationTypes")));
        s.get("/api/mvp/account/get/file", r -> s.file(r.q("fileName")));
    }

    /** POST /token, form body grant_type=password&username=..&password=.. */
    private static Reply token(StubServer s, Request r) {
        Map<String, String> form = r.form();
        if (!"password".equals(form.get("grant_type"))) {
            return grantError("unsupported_grant_type", "The grant type is not supported.");
        }
        JsonObject agent = s.agent(form.get("username"));
        if (agent == null || !agent.get("password").getAsString().equals(form.get("password"))) {
            return grantError("invalid_grant", "The user name or password is incorrect.");
        }
        String userName = agent.get("userName").getAsString();
        ZonedDateTime issued = ZonedDateTime.now(ZoneOffset.UTC);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", s.issueToken(userName, TOKEN_SECONDS));
        reply.addProperty("token_type", "bearer");
        reply.addProperty("expires_in", TOKEN_SECONDS);
        reply.addProperty("userName", userName);
        reply.addProperty(".issued", issued.format(DateTimeFormatter.RFC_1123_DATE_TIME));
        reply.addProperty(".expires", issued.plusSeconds(TOKEN_SECONDS).format(DateTimeFormatter.RFC_1123_DATE_TIME));
        return Reply.json(reply);
    }

    private static Reply grantError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return Reply.json(400, o);
    }

    /**
     * POST /api/mvp/device/verify, body {"imei": id} (iMEI, IMEI or deviceId also read): 200 when
     * the id is one of the caller's registered devices, else 400, which sends the app to the
     * device registration.
     */
    private static Reply verifyDevice(Request r) {
        JsonObject body = r.jsonObject();
        String id = null;
        for (String key : new String[] {"imei", "iMEI", "IMEI", "deviceId"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                id = body.get(key).getAsString();
                break;
            }
        }
        boolean known = false;
        for (JsonElement device : r.user().getAsJsonArray("devices")) {
            known |= device.getAsString().equals(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isRegistered", known);
        reply.addProperty("message", known ? "Device verified."
                : "This device is not registered for " + r.userName() + ". Please register the device.");
        return Reply.json(known ? 200 : 400, reply);
    }
}
