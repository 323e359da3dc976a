package com.solvavel.ensource_lasco;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.TokenHandler;
import com.solvavel.commons.pojo.User;
import com.solvavel.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.SandboxClassLoader;

/**
 * Base of the app's Robolectric tests. Its static initialiser starts the stand-in backend
 * (stubs/server) once per Robolectric sandbox, which is once per test JVM while the classes share
 * one SDK and graphics mode, and points the setting server.url at it before any app class that
 * reads it (E2EConstants, CommonECollectURLs) loads. Every test class that reaches the app's
 * network code extends this class. The copy of this class that JUnit loads outside the sandbox
 * runs no test and starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seed agent whose designation may add leads (Business Development Officer). */
    public static final String AGENT = "bdo.agent@lender.example";
    public static final String AGENT_PASSWORD = "Agent@123";
    /** Seed agent whose designation may not add leads (Collection Officer). */
    public static final String COLLECTOR = "collector@lender.example";
    public static final String COLLECTOR_PASSWORD = "Collect@123";

    protected static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        if (!(AppTest.class.getClassLoader() instanceof SandboxClassLoader)) {
            return null;
        }
        try {
            StubServer server = new StubServer().start(0);
            System.setProperty("server.url", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    /** Runs the main looper until the condition holds (AsyncTasks work on real threads); 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** What the backend has sent by SMS or e-mail so far. */
    protected static List<StubServer.Message> outbox() {
        return SERVER.outbox();
    }

    /** Makes this device the one the agent registered, so the device check after login passes. */
    protected static void useDeviceOf(String userName) {
        String deviceId = SERVER.agent(userName).getAsJsonArray("devices").get(0).getAsString();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
    }

    /**
     * Logs in without the login screen and stores the session where LoginActivity does (local
     * store, prefs TokenDetails, ProfileDetails, MyPref, the token refresh), so HomeActivity or
     * MainActivity can start next.
     */
    protected static User loginAs(String userName, String password) throws IOException {
        String form = "grant_type=password&username=" + URLEncoder.encode(userName, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8");
        JsonObject token = JsonParser.parseString(call("POST", "token", null, form)).getAsJsonObject();
        long expiresMillis = token.get("expires_in").getAsLong() * 1000;
        String profile = call("GET", "api/mvp/account/profile/member/my", token.get("access_token").getAsString(), null);

        User user = new User();
        user.setAccess_token(token.get("access_token").getAsString());
        user.setToken_expiry(new Date(System.currentTimeMillis() + expiresMillis));
        user.setUser_name(token.get("userName").getAsString());
        user.setFullName(JsonParser.parseString(profile).getAsJsonObject().get("fullName").getAsString());
        Context app = RuntimeEnvironment.getApplication();
        CommonDAO.getInstance(app).storeAgentDetails(user);
        app.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit()
                .putString("tokenDetails", new Gson().toJson(user)).commit();
        app.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE).edit()
                .putString("profileDetails", profile).commit();
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean("logoutStatus", false).commit();
        TokenHandler.setTokenThreadObject(form, expiresMillis);
        return user;
    }

    private static String call(String method, String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) {
            throw new IOException(method + " " + path + " answered " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
