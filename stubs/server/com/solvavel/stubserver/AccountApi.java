/*
 * Answers the app's account requests from JSON held in memory instead of a real backend. register
 * maps each path to a handler, and the handlers read and change the agent objects in StubServer's
 * "agents" list, so a later request sees what an earlier one set. Each multi-step flow keeps its
 * one-time code on the agent and finds the agent again by e-mail, mobile number, profile id or the
 * code itself. Seed agents get made-up photo and document files so that the names in their
 * profiles can be fetched.
 */
package com.solvavel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in backend, account area: the OAuth password grant, the agent's profile, the device
 * check after login and the registration of a new device, self-registration (agency code check,
 * login, photo and ID proof, profile, the verification code), forgot and change password, the
 * change of mobile number and e-mail, the role and identification-type lists, and stored files by
 * name. Agents, their passwords, profiles and devices are the seed data in data/agents.json, the
 * agencies whose codes a registration may give in data/agencies.json. Every one-time code goes to
 * the outbox and is kept on the agent it was sent for until it is used:
 * verificationCode (registration, until "verified" is true), deviceRequest {imei, code},
 * resetCode / resetVerified (forgot password), pendingChange {emailId, mobileNo, code}.
 */
final class AccountApi {

    /** Seconds a token lives (the OWIN default of one day, less a second). */
    static final long TOKEN_SECONDS = 86399;

    /** The folder name the profile's identification documents are stored under. */
    private static final String ID_PROOF_PATH = "ProfileIdentification";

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
        s.open("POST", "/api/mvp/addupdate/device", r -> requestDevice(s, r));
        s.open("POST", "/api/mvp/device/validateotp", r -> confirmDevice(s, r));
        s.open("GET", "/api/mvp/account/profile/master/roles", r -> Reply.json(s.list("roles")));
        s.open("GET", "/api/mvp/account/profile/master/identificationtypes", r -> Reply.json(s.list("identificationTypes")));
        s.get("/api/mvp/account/get/file", r -> s.file(r.q("fileName")));

        s.open("GET", "/api/mvp/account/validateagencycode", r -> validateAgencyCode(s, r.q("agencyCode")));
        s.open("POST", "/api/mvp/account/register", r -> createLogin(s, r));
        s.post("/api/mvp/account/profile/uploadprofileimage", r -> uploadPhoto(s, r));
        s.post("/api/mvp/account/profile/uploadidentificationdoc", r -> uploadIdProof(s, r));
        s.post("/api/mvp/account/profile/create", r -> createProfile(s, r));
        s.open("POST", "/api/mvp/account/register/verifycode", r -> verifyRegistration(s, r));
        s.open("POST", "/api/mvp/account/register/resendcode", r -> resendRegistrationCode(s, r.q("userId")));

        s.open("POST", "/api/mvp/account/password/forgot", r -> forgotPassword(s, r));
        s.open("POST", "/api/mvp/account/password/verifyotp", r -> verifyResetCode(s, r));
        s.open("POST", "/api/mvp/account/password/reset", r -> resetPassword(s, r));
        s.post("/api/mvp/account/password/change", r -> changePassword(r));

        s.put("/api/mvp/account/profile/updatemobileandemail", r -> requestProfileChange(s, r));
        s.post("/api/mvp/account/profile/requestmobileupdate", r -> sendMobileCode(s, r));
        s.post("/api/mvp/account/profile/updatemobileno", r -> confirmProfileChange(r));

        // Runs once, while the routes are registered, so that get/file can already serve every
        // photo and document name the seed profiles list.
        for (JsonElement agent : s.list("agents")) {
            storeSeedFiles(s, agent.getAsJsonObject().getAsJsonObject("profile"));
        }
    }

    // ---------------------------------------------------------------- login and device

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
        // A missing "verified" counts as true, so seed agents without the flag can log in; only
        // agents made by createLogin start at false.
        if (!isTrue(agent, "verified", true)) {
            return grantError("invalid_grant", "The mobile number of this user has not been confirmed.");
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
        String id = deviceId(r.jsonObject());
        boolean known = false;
        for (JsonElement device : r.user().getAsJsonArray("devices")) {
            // Checks every device without stopping at a match; a body without any id key gives
            // null, which equals no stored id, so the reply is 400.
            known |= device.getAsString().equals(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isRegistered", known);
        reply.addProperty("message", known ? "Device verified."
                : "This device is not registered for " + r.userName() + ". Please register the device.");
        return Reply.json(known ? 200 : 400, reply);
    }

    private static String deviceId(JsonObject body) {
        for (String key : new String[] {"imei", "iMEI", "IMEI", "deviceId"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                return body.get(key).getAsString();
            }
        }
        return null;
    }

    /** POST addupdate/device {"email", "iMEI"}: e-mails the agent a code for this device. */
    private static Reply requestDevice(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject agent = byEmail(s, string(body, "email"));
        String imei = deviceId(body);
        if (agent == null) {
            return modelState("", "No user is registered with the e-mail " + string(body, "email") + ".");
        }
        if (imei == null || imei.isEmpty()) {
            return modelState("", "The device id is required.");
        }
        String code = s.newCode();
        JsonObject request = new JsonObject();
        request.addProperty("imei", imei);
        request.addProperty("code", code);
        agent.add("deviceRequest", request);
        s.send("email", email(agent), "Your OTP to register your new device is " + code);
        return message(200, "OTP sent to your e-mail.");
    }

    /** POST device/validateotp {"otp", "imei"}: the device joins the agent whose code it is. */
    private static Reply confirmDevice(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        String imei = deviceId(body);
        for (JsonElement e : s.list("agents")) {
            JsonObject agent = e.getAsJsonObject();
            JsonObject request = agent.has("deviceRequest") ? agent.getAsJsonObject("deviceRequest") : null;
            if (request != null && string(request, "imei").equals(imei)
                    && string(request, "code").equals(string(body, "otp").trim())) {
                agent.getAsJsonArray("devices").add(imei);
                agent.remove("deviceRequest");
                return message(200, "New device registered.");
            }
        }
        return message(400, "Invalid OTP.");
    }

    // ---------------------------------------------------------------- self-registration

    /** GET validateagencycode?agencyCode=: 200 with the agency, 400 for a code no agency has. */
    private static Reply validateAgencyCode(StubServer s, String code) {
        JsonObject agency = agency(s, code);
        return agency == null ? message(400, "Invalid agency code.") : Reply.json(agency);
    }

    private static JsonObject agency(StubServer s, String code) {
        for (JsonElement e : s.list("agencies")) {
            if (code != null && e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * POST account/register {"email", "password", "confirmPassword", "mobileNumber"}: a new,
     * not yet confirmed login; the reply carries its profile id and a token for the uploads and
     * the profile that follow.
     */
    private static Reply createLogin(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        String email = string(body, "email").trim();
        if (email.isEmpty()) {
            return modelState("model.Email", "The Email field is required.");
        }
        if (byEmail(s, email) != null) {
            return modelState("", "Name " + email + " is already taken.");
        }
        if (!string(body, "password").equals(string(body, "confirmPassword"))) {
            return modelState("", "The password and confirmation password do not match.");
        }
        JsonObject profile = new JsonObject();
        // The id comes from the agent count, not from stored data: with 3 agents the new profile
        // gets AG1004.
        profile.addProperty("id", "AG" + (1001 + s.list("agents").size()));
        profile.addProperty("primaryEMail", email);
        profile.addProperty("primaryMobileNumber", string(body, "mobileNumber"));
        profile.add("roles", new JsonArray());
        profile.add("responsibilityInfos", new JsonArray());
        profile.add("profileIdentifications", new JsonArray());
        JsonObject agent = new JsonObject();
        agent.addProperty("userName", email);
        agent.addProperty("password", string(body, "password"));
        agent.addProperty("verified", false);
        agent.add("devices", new JsonArray());
        agent.add("profile", profile);
        s.list("agents").add(agent);

        JsonObject reply = new JsonObject();
        reply.addProperty("id", profile.get("id").getAsString());
        reply.addProperty("userName", email);
        // The token is issued directly, so the still-unverified user can make the uploads and call
        // profile/create even though /token would refuse them.
        reply.addProperty("access_token", s.issueToken(email, TOKEN_SECONDS));
        return Reply.json(reply);
    }

    /** POST profile/uploadprofileimage, multipart "file": the caller's profile photo. */
    private static Reply uploadPhoto(StubServer s, Request r) {
        JsonArray names = store(s, r);
        if (names.size() == 0) {
            return message(400, "No file was uploaded.");
        }
        r.user().getAsJsonObject("profile").addProperty("profileImage", names.get(0).getAsString());
        return Reply.json(names);
    }

    /** POST profile/uploadidentificationdoc, multipart "file": the documents of one identification. */
    private static Reply uploadIdProof(StubServer s, Request r) {
        JsonArray names = store(s, r);
        if (names.size() == 0) {
            return message(400, "No file was uploaded.");
        }
        JsonArray docs = new JsonArray();
        for (JsonElement name : names) {
            JsonObject doc = new JsonObject();
            doc.addProperty("FileName", name.getAsString());
            doc.addProperty("Path", ID_PROOF_PATH);
            docs.add(doc);
        }
        JsonObject identification = new JsonObject();
        identification.add("profileIdentificationDocs", docs);
        r.user().getAsJsonObject("profile").getAsJsonArray("profileIdentifications").add(identification);
        return Reply.json(names);
    }

    private static JsonArray store(StubServer s, Request r) {
        JsonArray names = new JsonArray();
        for (Request.Part part : r.parts()) {
            if (part.fileName != null) {
                names.add(s.storeFile(part.fileName, part.contentType, part.data));
            }
        }
        return names;
    }

    /**
     * POST profile/create: the registration form fills the caller's profile; the verification
     * code goes to the mobile number by SMS.
     */
    private static Reply createProfile(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject profile = r.user().getAsJsonObject("profile");
        if (!profile.get("id").getAsString().equals(string(body, "id"))) {
            return message(400, "The profile does not belong to this user.");
        }
        JsonObject agency = agency(s, string(body, "agencyCode"));
        if (agency == null) {
            return message(400, "Invalid agency code.");
        }
        String firstName = string(body, "firstName");
        profile.addProperty("fullName", (firstName + " " + string(body, "lastName")).trim());
        profile.addProperty("agencyFirstName", firstName);
        profile.addProperty("agencyId", agency.get("id").getAsString());
        profile.addProperty("agencyCode", agency.get("code").getAsString());
        profile.addProperty("otherAgencyCode", string(body, "otherAgencyCode"));
        profile.addProperty("dateOfBirth", string(body, "dateOfBirth"));
        profile.addProperty("city", string(body, "location"));
        profile.addProperty("primaryMobileNumber", string(body, "mobileNumber"));
        // Each matching role is deep-copied, so later changes to this profile's roles leave the
        // shared "roles" list as it was.
        for (JsonElement role : s.list("roles")) {
            if (role.getAsJsonObject().get("name").getAsString().equals(string(body, "role"))) {
                profile.getAsJsonArray("roles").add(role.deepCopy());
                JsonObject responsibility = new JsonObject();
                responsibility.addProperty("description", string(body, "role"));
                profile.getAsJsonArray("responsibilityInfos").add(responsibility);
            }
        }
        // Only identifications without a type yet take the form's values, so documents uploaded
        // for this registration are filled in and any filled earlier keep their values.
        for (JsonElement identification : profile.getAsJsonArray("profileIdentifications")) {
            JsonObject id = identification.getAsJsonObject();
            if (!id.has("profileIdentificationTypeId")) {
                id.addProperty("profileIdentificationTypeId", string(body, "identificationTypeId"));
                id.addProperty("identificationNumber", string(body, "idNumber"));
                id.addProperty("identificationProvider", string(body, "identificationProvider"));
            }
        }
        sendVerificationCode(s, r.user());
        return Reply.json(profile);
    }

    private static void sendVerificationCode(StubServer s, JsonObject agent) {
        String code = s.newCode();
        agent.addProperty("verificationCode", code);
        s.send("sms", mobile(agent), "Your verification code is " + code);
    }

    /**
     * POST register/verifycode?code=..&mobilenumber=..: "true" confirms the registration waiting
     * on that number, "false" is a wrong code; 400 when no registration waits on it.
     */
    private static Reply verifyRegistration(StubServer s, Request r) {
        JsonObject agent = waitingRegistration(s, "primaryMobileNumber", r.q("mobilenumber"));
        if (agent == null) {
            return message(400, "No registration is waiting for the mobile number " + r.q("mobilenumber") + ".");
        }
        if (!string(agent, "verificationCode").equals(r.q("code"))) {
            return Reply.json(false);
        }
        agent.addProperty("verified", true);
        agent.remove("verificationCode");
        return Reply.json(true);
    }

    /** POST register/resendcode?userId=: a new verification code for that waiting registration. */
    private static Reply resendRegistrationCode(StubServer s, String userId) {
        JsonObject agent = waitingRegistration(s, "id", userId);
        if (agent == null) {
            return message(400, "No registration is waiting for the user " + userId + ".");
        }
        sendVerificationCode(s, agent);
        return message(200, "A new verification code has been sent.");
    }

    private static JsonObject waitingRegistration(StubServer s, String profileField, String value) {
        for (JsonElement e : s.list("agents")) {
            JsonObject agent = e.getAsJsonObject();
            if (!isTrue(agent, "verified", true) && value != null
                    && value.equals(string(agent.getAsJsonObject("profile"), profileField))) {
                return agent;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- passwords

    /** POST password/forgot {"email"}: e-mails a code that opens the reset. */
    private static Reply forgotPassword(StubServer s, Request r) {
        String email = string(r.jsonObject(), "email").trim();
        if (email.isEmpty()) {
            return modelState("model.Email", "The Email field is required.");
        }
        JsonObject agent = byEmail(s, email);
        if (agent == null) {
            return modelState("", "No user is registered with the e-mail " + email + ".");
        }
        String code = s.newCode();
        agent.addProperty("resetCode", code);
        agent.addProperty("resetVerified", false);
        s.send("email", email(agent), "Your OTP to reset your password is " + code);
        return message(200, "OTP sent to your e-mail.");
    }

    /**
     * POST password/verifyotp?OTP=..&email=..: "true" opens the reset of the agent the code was
     * sent to, "false" is a code nobody waits for. The code names the agent; a given e-mail
     * must be that agent's.
     */
    private static Reply verifyResetCode(StubServer s, Request r) {
        String code = r.q("OTP");
        String email = r.q("email");
        for (JsonElement e : s.list("agents")) {
            JsonObject agent = e.getAsJsonObject();
            if (code != null && code.trim().equals(string(agent, "resetCode"))
                    && (email == null || email.equals("null") || agent == byEmail(s, email))) {
                agent.addProperty("resetVerified", true);
                return Reply.json(true);
            }
        }
        return Reply.json(false);
    }

    /** POST password/reset {"email", "password", "confirmPassword"}: only after verifyotp. */
    private static Reply resetPassword(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject agent = byEmail(s, string(body, "email"));
        if (agent == null || !isTrue(agent, "resetVerified", false)) {
            return message(400, "Verify the OTP sent to your e-mail before setting a new password.");
        }
        if (!string(body, "password").equals(string(body, "confirmPassword"))) {
            return message(400, "The password and confirmation password do not match.");
        }
        agent.addProperty("password", string(body, "password"));
        agent.remove("resetCode");
        agent.remove("resetVerified");
        return message(200, "Your password has been reset.");
    }

    /** POST password/change {"oldPassword", "password", "confirmPassword"} for the caller. */
    private static Reply changePassword(Request r) {
        JsonObject body = r.jsonObject();
        JsonObject agent = r.user();
        if (!agent.get("password").getAsString().equals(string(body, "oldPassword"))) {
            return message(400, "Incorrect password.");
        }
        if (!string(body, "password").equals(string(body, "confirmPassword"))) {
            return message(400, "The password and confirmation password do not match.");
        }
        agent.addProperty("password", string(body, "password"));
        return message(200, "Your password has been changed.");
    }

    // ---------------------------------------------------------------- mobile number and e-mail

    /** PUT profile/updatemobileandemail {"id", "emailId", "mobileNo"}: kept until its OTP comes. */
    private static Reply requestProfileChange(StubServer s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject agent = r.user();
        if (body.has("id") && !string(body, "id").equals(agent.getAsJsonObject("profile").get("id").getAsString())) {
            return message(400, "The profile does not belong to this user.");
        }
        JsonObject owner = byEmail(s, string(body, "emailId"));
        if (owner != null && owner != agent) {
            return message(400, "The e-mail " + string(body, "emailId") + " is used by another user.");
        }
        JsonObject change = new JsonObject();
        change.addProperty("emailId", string(body, "emailId"));
        change.addProperty("mobileNo", string(body, "mobileNo"));
        agent.add("pendingChange", change);
        return message(200, "Confirm the change with the OTP sent to your mobile number.");
    }

    /** POST profile/requestmobileupdate?mobileNo=: the OTP for the waiting change, by SMS to that number. */
    private static Reply sendMobileCode(StubServer s, Request r) {
        JsonObject agent = r.user();
        JsonObject change = agent.has("pendingChange") ? agent.getAsJsonObject("pendingChange") : new JsonObject();
        if (!change.has("emailId")) {
            change.addProperty("emailId", email(agent));
        }
        change.addProperty("mobileNo", r.q("mobileNo"));
        change.addProperty("code", s.newCode());
        agent.add("pendingChange", change);
        s.send("sms", r.q("mobileNo"), "Your OTP to update your mobile number is " + change.get("code").getAsString());
        return message(200, "OTP sent.");
    }

    /** POST profile/updatemobileno?otp=..&id=..&mobile=..&email=..: the right OTP saves the change. */
    private static Reply confirmProfileChange(Request r) {
        JsonObject agent = r.user();
        JsonObject change = agent.has("pendingChange") ? agent.getAsJsonObject("pendingChange") : null;
        if (change == null || !string(change, "code").equals(r.q("otp"))
                || !string(change, "mobileNo").equals(r.q("mobile"))) {
            return message(400, "Invalid OTP.");
        }
        JsonObject profile = agent.getAsJsonObject("profile");
        profile.addProperty("primaryMobileNumber", string(change, "mobileNo"));
        profile.addProperty("primaryEMail", string(change, "emailId"));
        agent.remove("pendingChange");
        return Reply.json(profile);
    }

    // ---------------------------------------------------------------- helpers

    /** The agent whose user name or primary e-mail this is (case-insensitive), or null. */
    private static JsonObject byEmail(StubServer s, String email) {
        // A blank query must match no one, because string() gives "" for an agent whose
        // primaryEMail is missing, and "" would otherwise match it.
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list("agents")) {
            JsonObject agent = e.getAsJsonObject();
            if (email.trim().equalsIgnoreCase(agent.get("userName").getAsString())
                    || email.trim().equalsIgnoreCase(email(agent))) {
                return agent;
            }
        }
        return null;
    }

    private static String email(JsonObject agent) {
        return string(agent.getAsJsonObject("profile"), "primaryEMail");
    }

    private static String mobile(JsonObject agent) {
        return string(agent.getAsJsonObject("profile"), "primaryMobileNumber");
    }

    /** The member as text; "" when missing or null. */
    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static boolean isTrue(JsonObject o, String name, boolean absent) {
        // The absent argument decides what a missing flag means: login reads a missing "verified"
        // as true, and resetPassword reads a missing "resetVerified" as false.
        return o.has(name) ? o.get(name).getAsBoolean() : absent;
    }

    private static Reply message(int status, String text) {
        return Reply.error(status, text);
    }

    /** The ASP.NET model-state error shape the app reads: {"message", "modelState": {key: [text]}}. */
    private static Reply modelState(String key, String text) {
        JsonArray errors = new JsonArray();
        errors.add(text);
        JsonObject state = new JsonObject();
        state.add(key, errors);
        JsonObject o = new JsonObject();
        o.addProperty("message", "The request is invalid.");
        o.add("modelState", state);
        return Reply.json(400, o);
    }

    /**
     * The seed agents' photo and identification documents: a plain coloured square PNG and a
     * one-page PDF under the names their profiles give.
     */
    private static void storeSeedFiles(StubServer s, JsonObject profile) {
        try {
            if (profile.has("profileImage") && !profile.get("profileImage").isJsonNull()) {
                // A fixed value: every seed photo is the same 96 by 96 square of one colour, not a
                // picture of the agent.
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 96; x++) {
                    for (int y = 0; y < 96; y++) {
                        image.setRGB(x, y, 0x4A78B0);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                s.storeFile(profile.get("profileImage").getAsString(), "image/png", png.toByteArray());
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed photo", e);
        }
        for (JsonElement identification : profile.getAsJsonArray("profileIdentifications")) {
            for (JsonElement doc : identification.getAsJsonObject().getAsJsonArray("profileIdentificationDocs")) {
                // Every document of a seed agent gets the same generated PDF naming that agent, so
                // the seed profile needs a fullName.
                s.storeFile(doc.getAsJsonObject().get("FileName").getAsString(), "application/pdf",
                        pdf(profile.get("fullName").getAsString() + " - identification document"));
            }
        }
    }

    /** A one-page PDF showing one line of text. */
    private static byte[] pdf(String line) {
        // Parentheses are removed, because an unmatched one would end the PDF string literal
        // early; the Length counts characters, which are written as single US-ASCII bytes.
        String stream = "BT /F1 14 Tf 40 760 Td (" + line.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each xref entry is the byte offset at which its object begins, taken before the
            // append: object 1 sits at 9, just after the 9-character "%PDF-1.4\n" header.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must give the offset of the "xref" keyword, so that offset is read before the
        // table is appended.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
