package com.solvavel.ensource_lasco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.geoLocation.service.GPSService2;
import com.solvavel.stubserver.StubServer;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
     * Logs in through LoginActivity as a user does (user name, password, the login button) on the
     * agent's registered device, and waits until the screen hands over to HomeActivity (that start
     * is consumed). The session is then stored where LoginActivity stores it (local store, prefs
     * TokenDetails, ProfileDetails, MyPref, the token refresh), so HomeActivity or MainActivity
     * can start next. Returns the stored agent.
     */
    protected static User loginAs(String userName, String password) throws IOException {
        useDeviceOf(userName);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        try {
            waitFor(() -> login.isFinishing());
        } catch (InterruptedException | AssertionError e) {
            throw new IOException("login of " + userName + " did not reach HomeActivity", e);
        }
        shadowOf(login).getNextStartedActivity();
        return CommonDAO.getInstance(RuntimeEnvironment.getApplication()).getAgentDetails();
    }

    /** Binds GPSService2 as the platform does (its onBind binder), for the screens that bind it. */
    @Before
    public void bindLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GPSService2.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, GPSService2.class), Robolectric.setupService(GPSService2.class).onBind(intent));
    }
}
