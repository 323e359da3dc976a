package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.TagLocationActivity;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.geoLocation.service.GPSService2;
import com.solvavel.stubserver.StubServer;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.SandboxClassLoader;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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

    /**
     * Runs the main looper until the condition holds (AsyncTasks work on real threads); 60 s at
     * most, which only a failing test waits out (a loaded machine can take seconds per reply).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 60 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Waits until the app's server calls (AsyncTasks, which run one after another on AsyncTask's
     * serial executor) have all finished and the main looper has handled their replies, with the
     * calls those replies start in turn.
     */
    protected static void settle() throws InterruptedException {
        do {
            waitFor(() -> !serverCallsRunning());
            shadowOf(Looper.getMainLooper()).idle();
        } while (serverCallsRunning());
    }

    private static boolean serverCallsRunning() {
        Executor serial = AsyncTask.SERIAL_EXECUTOR;
        synchronized (serial) {
            return ReflectionHelpers.getField(serial, "mActive") != null
                    || !((Collection<?>) ReflectionHelpers.getField(serial, "mTasks")).isEmpty();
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

    /**
     * Spinners tell their listener once, after layout, as on a device. Robolectric's spinner
     * shadow otherwise reports every setSelection at once as a new selection, also where a screen
     * sets a spinner back to a stored position while it builds itself.
     */
    @Before
    public void spinnersSelectAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** No files picked before, as after the app's start (the picked files are kept in statics). */
    @Before
    public void noFilesPicked() {
        UploadDoc_Helper.clearAllStaticData();
    }

    /**
     * Starts each test clear of midnight: tests build today's and this month's data and the app
     * and the backend read the clock again, so the day must not change while a test runs.
     */
    @Before
    public void clearOfMidnight() throws InterruptedException {
        LocalTime now = LocalTime.now();
        if (now.isAfter(LocalTime.of(23, 57))) {
            Thread.sleep(Duration.between(now, LocalTime.MAX).toMillis() + 1_000);
        }
    }

    /**
     * Lets the server calls a test leaves running finish (their replies are dropped with the
     * test's main looper), so none of them changes the backend or shows anything in the next test.
     */
    @After
    public void finishServerCalls() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (serverCallsRunning() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        restoreLeads();
    }

    // ---------------------------------------------------------------- leads of one test

    private static List<JsonElement> keptLeads;

    /** Puts these leads in the backend's store for this test; the store is given back after it. */
    protected static void useLeads(JsonObject... leads) {
        synchronized (SERVER) {
            JsonArray store = SERVER.list("leads");
            if (keptLeads == null) {
                keptLeads = new ArrayList<>();
                store.forEach(keptLeads::add);
            }
            while (store.size() > 0) {
                store.remove(0);
            }
            for (JsonObject lead : leads) {
                store.add(lead);
            }
        }
    }

    private static void restoreLeads() {
        if (keptLeads == null) {
            return;
        }
        synchronized (SERVER) {
            JsonArray store = SERVER.list("leads");
            while (store.size() > 0) {
                store.remove(0);
            }
            keptLeads.forEach(store::add);
            keptLeads = null;
        }
    }

    // ---------------------------------------------------------------- helpers the test classes share

    /** Logs the seed agent in and shows the dashboard. */
    protected static HomeActivity home() throws Exception {
        loginAs(AGENT, AGENT_PASSWORD);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The screen the activity started last, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses and releases a dashboard tile (they act on touch, not on click) and shows the screen it starts. */
    protected static <T extends Activity> T openTile(Activity from, int tile, Class<T> screen) {
        touch(from.findViewById(tile));
        return next(from, screen);
    }

    /** A finger pressed and lifted on the view, for the views that act on touch listeners. */
    protected static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void fill(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The text of a row's view as the list (or spinner) shows it. */
    protected static String rowText(AdapterView<?> list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Picks the spinner's item at this position once the screen's calls are done (their progress
     * dialog keeps a user from picking before); the screen lays out and tells its listener.
     */
    protected static void select(View spinner, int position) throws InterruptedException {
        settle();
        ((Spinner) spinner).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void select(Activity a, int spinner, int position) throws InterruptedException {
        select(a.findViewById(spinner), position);
    }

    /** Picks the form spinner's option with this value as select does, and lets the calls the pick starts finish. */
    protected static void pick(View spinner, String value) throws InterruptedException {
        settle();
        SpinnerAdapter adapter = ((Spinner) spinner).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((Options) adapter.getItem(i)).getValue().trim().equals(value)) {
                ((Spinner) spinner).setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no option " + value);
    }

    /** The form field the level screen shows under this template key. */
    protected static View field(Activity screen, String key) {
        View view = screen.getWindow().getDecorView().findViewWithTag(key);
        assertNotNull("no field " + key, view);
        return view;
    }

    /** A tap on a location field, the device's position tagged there, and the result back. */
    protected static void tagLocation(Activity screen, View field, double latitude, double longitude) {
        field.performClick();
        Intent tagIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(TagLocationActivity.class.getName(), tagIntent.getComponent().getClassName());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        TagLocationActivity tag = Robolectric.buildActivity(TagLocationActivity.class, tagIntent).setup().get();
        tag.findViewById(R.id.tagLocationButton).performClick();
        shadowOf(screen).receiveResult(tagIntent, shadowOf(tag).getResultCode(), shadowOf(tag).getResultIntent());
    }

    /** The message of the app's latest custom alert (a toast with its own view). */
    protected static String alert() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** The text of the latest toast, plain or the app's custom alert; null before any. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.message) != null) {
            return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
