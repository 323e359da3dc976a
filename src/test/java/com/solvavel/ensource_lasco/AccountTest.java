/*
 * Tests launch routing, login checks, logout, session expiry and token refresh, the idle timer and
 * the registration of an unknown device. It also holds the static helpers that AccountProfileTest
 * imports. Each step follows the intent the app started and builds that activity from it, so a
 * test moves from screen to screen the way the system would, and waitFor polls until background
 * replies have arrived. The helpers read Robolectric's shadow state for toasts, dialogs and
 * started intents, which is global: clickAndWaitForAlert resets the toasts, and assertStarted
 * removes the intent it checks.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.RegisterNewDevice;
import com.solvavel.e2e.activity.RegisterNewDeviceOTP;
import com.solvavel.e2e.autosync.SyncUtils;
import com.solvavel.e2e.constants.EcollectConstants;

import java.time.Duration;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, login, logout and the session (timeout on 401, token refresh, idle timer) and the
 * registration of a new device, driven through the app's screens against the stand-in backend.
 */
public class AccountTest extends AppTest {

    @Test
    public void startOpensLoginWithoutAgentHomeWithValidTokenLoginWithExpiredOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no stored agent, the launch must open login.
        CommonDAO.getInstance(app).deleteToken(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertStarted(LoginActivity.class);
        // Exactly one account of the sync account type must exist after the launch.
        assertEquals(1, AccountManager.get(app).getAccountsByType(SyncUtils.ACCOUNT_TYPE).length);

        // A fresh login stores the agent with a valid token, so the next launch goes straight to
        // home.
        User agent = loginAs(AGENT, AGENT_PASSWORD);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertStarted(HomeActivity.class);

        // An expiry one second in the past makes the stored token expired; the launch must clear
        // the stored agent and open login.
        agent.setToken_expiry(new Date(System.currentTimeMillis() - 1000));
        CommonDAO.getInstance(app).storeAgentDetails(agent);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertStarted(LoginActivity.class);
        assertNull(CommonDAO.getInstance(app).getAgentDetails());

        // a stored agent without an expiry cannot be checked, so the login screen opens
        agent.setToken_expiry(null);
        CommonDAO.getInstance(app).storeAgentDetails(agent);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertStarted(LoginActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenOpensHome() throws Exception {
        CommonDAO.getInstance(RuntimeEnvironment.getApplication()).deleteToken(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = open(LoginActivity.class);
        EditText password = login.findViewById(R.id.loginPassword);
        TextView userLabel = login.findViewById(R.id.loginUserNameLabel);
        TextView passwordLabel = login.findViewById(R.id.loginPasswordLabel);

        // With both fields empty, the mandatory toast shows and both labels turn red.
        login.findViewById(R.id.loginButton).performClick();
        assertEquals(EcollectConstants.MANDATORY_LOGIN, lastToast());
        assertEquals(Color.RED, userLabel.getCurrentTextColor());
        assertEquals(Color.RED, passwordLabel.getCurrentTextColor());

        ((EditText) login.findViewById(R.id.loginUserName)).setText(AGENT);
        // With only the user name set, that label goes back to black and only the password label
        // stays red.
        login.findViewById(R.id.loginButton).performClick();
        assertEquals(EcollectConstants.ENTER_PWD, lastToast());
        assertEquals(Color.BLACK, userLabel.getCurrentTextColor());
        assertEquals(Color.RED, passwordLabel.getCurrentTextColor());

        password.setText("Wrong@123");
        // After the server refuses a wrong password, the password field must be empty.
        clickAndWaitForAlert(login.findViewById(R.id.loginButton));
        assertEquals(EcollectConstants.LOGIN_ERR, lastToast());
        assertEquals("", password.getText().toString());

        useDeviceOf(AGENT);
        password.setText(AGENT_PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        HomeActivity home = waitAndOpen(HomeActivity.class);
        // Home shows the full name and the role in brackets.
        assertEquals("Welcome Marcia Brown", text(home, R.id.welcomeUserNames));
        assertEquals("[ Business Development Officer ]", text(home, R.id.userRole));
    }

    @Test
    public void logoutAndSessionTimeoutLeadToLoginAndColdStartStaysThere() throws Exception {
        loginAs(AGENT, AGENT_PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Logout finishes home and opens login, and a cold start afterwards must stay on login.
        home.findViewById(R.id.issuereceiptlogout).performClick();
        assertTrue(home.isFinishing());
        assertStarted(LoginActivity.class);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertStarted(LoginActivity.class);

        User agent = loginAs(AGENT, AGENT_PASSWORD);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the token refresh the dashboard starts has run, so it cannot renew the token expired below
        waitFor(() -> !agent.getAccess_token().equals(HomeActivity.agentObj.getAccess_token()));
        touch(home.findViewById(R.id.profilesettingsButton));
        ProfileSettingsActivity settings = open(ProfileSettingsActivity.class);
        // An unknown token on the shared agentObj makes the server refuse the basic details
        // request, which brings up the timeout dialog.
        HomeActivity.agentObj.setAccess_token("expired-token");
        settings.findViewById(R.id.basicdetails).performClick();
        waitFor(() -> dialogSaying("Your session has timed out. Please login") != null);
        dialogSaying("Your session has timed out. Please login").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work started by the click finishes before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertStarted(LoginActivity.class);
        // The logout is recorded as logoutStatus true in the MyPref preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("logoutStatus", false));
    }

    @Test
    public void tokenRefreshRenewsTokenForADayAndKeepsOneRefreshThread() throws Exception {
        User login = loginAs(AGENT, AGENT_PASSWORD);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until the refresh has replaced both the token and the expiry on
        // HomeActivity.agentObj.
        waitFor(() -> !login.getAccess_token().equals(HomeActivity.agentObj.getAccess_token())
                && !login.getToken_expiry().equals(HomeActivity.agentObj.getToken_expiry()));
        // The remaining lifetime must lie in (23 h, 24 h]: an expiry 86 000 000 ms from now
        // passes, since 23 h is 82 800 000 ms and a day is 86 400 000 ms.
        long expiresIn = HomeActivity.agentObj.getToken_expiry().getTime() - System.currentTimeMillis();
        assertTrue("expiry " + HomeActivity.agentObj.getToken_expiry(),
                expiresIn > Duration.ofHours(23).toMillis() && expiresIn <= Duration.ofDays(1).toMillis());
        // The server must accept the refreshed token as a bearer token for a user.
        assertNotNull(SERVER.bearerUser("Bearer " + HomeActivity.agentObj.getAccess_token()));

        // Two more dashboards start, yet the refresh must still run on only one scheduled thread.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> refreshThreads() == 1);
    }

    @Test
    public void tokenRefreshThatCannotReachTheServerAsksToLoginAgain() throws Exception {
        loginAs(AGENT, AGENT_PASSWORD);
        // The original URL is kept so that finally can restore this static field for later tests.
        String tokenUrl = CommonECollectURLs.LOGINPOSTURL;
        CommonECollectURLs.LOGINPOSTURL = "http://127.0.0.1:1/token"; // nothing listens there
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitFor(() -> dialogSaying("Session Timeout, Please Login.") != null);
            // The dialog's negative button must still finish home and open login.
            dialogSaying("Session Timeout, Please Login.").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.isFinishing());
            assertStarted(LoginActivity.class);
        } finally {
            CommonECollectURLs.LOGINPOSTURL = tokenUrl;
        }
    }

    @Test
    public void idleTimerLogsOutTheDashboardOnlyWhileItIsOnTop() throws Exception {
        loginAs(AGENT, AGENT_PASSWORD);
        // This dashboard is paused, so the timer running past its time must not finish it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().pause().get();
        // The e-collect screens start the shared timer when they pause back to the dashboard.
        EcollectHelper.COUNTER_CLASS.start();
        // 11 minutes pass, yet the paused dashboard stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertFalse(home.isFinishing());

        // A resumed dashboard is still open after 9 minutes and finished after 11 in total, so the
        // timeout lies between the two.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EcollectHelper.COUNTER_CLASS.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(home.isFinishing());
        assertStarted(LoginActivity.class);
    }

    @Test
    public void unknownDeviceIsRegisteredWithTheEmailedOtpThenLoginReachesHome() throws Exception {
        // A new ANDROID_ID on every run makes the device unknown to the backend, so the
        // collector's correct login leads to device registration.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "new-phone-" + System.nanoTime());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUserName)).setText(COLLECTOR);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(COLLECTOR_PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        RegisterNewDevice device = waitAndOpen(RegisterNewDevice.class);

        ((EditText) device.findViewById(R.id.usernameEmail)).setText(COLLECTOR);
        // The form takes the collector's e-mail, and the code is read from the latest message sent
        // to that address.
        device.findViewById(R.id.submitBTN).performClick();
        RegisterNewDeviceOTP otp = waitAndOpen(RegisterNewDeviceOTP.class);
        String code = codeSentTo(COLLECTOR);

        ((EditText) otp.findViewById(R.id.otpEditTextRegister)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed is sure to be wrong, and the server's 400 status is shown in front of its
        // message.
        clickAndWaitForAlert(otp.findViewById(R.id.submitOTP));
        assertEquals("400 Please enter valid OTP", lastToast());

        ((EditText) otp.findViewById(R.id.otpEditTextRegister)).setText(code);
        // The correct code returns to login with a success toast, and logging in again then
        // reaches home.
        otp.findViewById(R.id.submitOTP).performClick();
        login = waitAndOpen(LoginActivity.class);
        assertEquals("New Device Registered Successfully", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.loginUserName)).setText(COLLECTOR);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(COLLECTOR_PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        waitAndOpen(HomeActivity.class);
    }

    @Test
    public void passwordAndEmailRules() {
        // The cases require 8 to 20 characters with an upper case letter, a lower case letter, a
        // digit and a special character; 7 and 21 characters both fail.
        assertTrue(RegistrationFormValidation.isValidPassword("Abcdef1!"));
        assertTrue(RegistrationFormValidation.isValidPassword("Abcdefghij1234567@#x"));
        assertFalse("no upper case", RegistrationFormValidation.isValidPassword("abcdef1!"));
        assertFalse("no lower case", RegistrationFormValidation.isValidPassword("ABCDEF1!"));
        assertFalse("no digit", RegistrationFormValidation.isValidPassword("Abcdefg!"));
        assertFalse("no special character", RegistrationFormValidation.isValidPassword("Abcdefg1"));
        assertFalse("7 characters", RegistrationFormValidation.isValidPassword("Abcde1!"));
        assertFalse("21 characters", RegistrationFormValidation.isValidPassword("Abcdefghij1234567@#xy"));

        // A plus and dots in the local part are allowed, but the domain needs a dot and a
        // top-level part longer than one letter, and spaces fail.
        assertTrue(RegistrationFormValidation.isValidEmail("marcia+1.brown@lender.example"));
        assertFalse("no domain dot", RegistrationFormValidation.isValidEmail("marcia@lender"));
        assertFalse("space", RegistrationFormValidation.isValidEmail("marcia brown@lender.example"));
        assertFalse("one-letter top-level domain", RegistrationFormValidation.isValidEmail("marcia@lender.e"));
    }

    // ---------------------------------------------------------------- helpers shared by the account tests

    /**
     * Clicks and waits for the alert that the server's reply brings: the replies to the calls
     * before it (which may show alerts of their own) are handled first, as the calls run in turn.
     */
    static void clickAndWaitForAlert(View view) throws InterruptedException {
        // Resetting first means the toast awaited is one raised after this click, not an older
        // one.
        ShadowToast.reset();
        view.performClick();
        settle();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** The showing alert dialog with this message, or null. */
    static AlertDialog dialogSaying(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is a subclass of AlertDialog, so it is left out explicitly;
            // String.valueOf turns a null message into the text null instead of throwing.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Asserts that the screen the app started last is of this class, and consumes that start. */
    static Intent assertStarted(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the app started last, built as the system starts it. */
    static <T extends Activity> T open(Class<T> screen) {
        // Builds the activity with the very intent the app started, so its extras reach onCreate,
        // then runs it through setup up to resumed.
        return Robolectric.buildActivity(screen, assertStarted(screen)).setup().get();
    }

    /** Waits for the server's reply to start the next screen, then opens it. */
    static <T extends Activity> T waitAndOpen(Class<T> screen) throws InterruptedException {
        // peek leaves the intent in place, so open can still check it and take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(screen);
    }

    /** The six-digit code of the backend's latest message to this address or number. */
    static String codeSentTo(String to) {
        // Takes the first run of six digits in the text; throws a NullPointerException when no
        // message was sent to that address.
        Matcher code = Pattern.compile("\\d{6}").matcher(SERVER.lastMessage(to).text);
        assertTrue(code.find());
        return code.group();
    }

    /** Live threads of the token refresh: the app's only scheduled executor, with the default thread names. */
    private static int refreshThreads() {
        int count = 0;
        // Scans every live thread's stack once.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // A thread counts when its name has the default pool- prefix and any of its frames
                // belongs to ScheduledThreadPoolExecutor; the break keeps a thread from being
                // counted twice.
                if (thread.getKey().getName().startsWith("pool-")
                        && frame.getClassName().startsWith("java.util.concurrent.ScheduledThreadPoolExecutor")) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
