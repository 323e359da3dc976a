/*
 * Drives the help, product-program, application-link, notification and insurance screens under
 * Robolectric. Each test opens or builds an activity, enters input, clicks, and then checks views,
 * toasts, alerts, started intents or a written file. Most screens are reached from the home
 * activity's tiles. Tests that need exact extras or preset preferences build the activity directly
 * instead. Results that arrive later are awaited by polling a condition or by idling the main
 * looper, and the inherited SERVER and outbox show what left the app.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.solvavel.commons.notification.GCMNotificationIntentService;
import com.solvavel.e2e.activity.FrequentlyAskedQuestionActivity;
import com.solvavel.e2e.activity.FrequentlyAskedQuestionDetails;
import com.solvavel.e2e.activity.HelpBaseActivity;
import com.solvavel.e2e.activity.LoanEligibilityActivity;
import com.solvavel.e2e.activity.NotificationResultActivity;
import com.solvavel.e2e.activity.ProductProgramActivity;
import com.solvavel.e2e.activity.ProductProgramDetailsShareActivity;
import com.solvavel.e2e.activity.SendApplicationFromFirstActivity;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.insurance.InsuranceLevelOne;
import com.solvavel.e2e.insurance.InsuranceLevelOnePojo;
import com.solvavel.e2e.insurance.InsuranceLevelTwoPojo;
import com.solvavel.e2e.insurance.InsuranceSuccess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Help, FAQs, loan eligibility, product programs, the application link, notifications, insurance. */
public class HelpAndMiscTest extends AppTest {

    /**
     * The full FAQ list is expected to hold six entries before any search. The search phrase
     * narrows it to a single entry, whose detail screen is then opened.
     */
    @Test
    public void faqsAreListedSearchedAndOpened() throws Exception {
        Activity help = openTile(home(), R.id.helpButton, HelpBaseActivity.class);
        help.findViewById(R.id.helpFAQs).performClick();
        FrequentlyAskedQuestionActivity faqs = next(help, FrequentlyAskedQuestionActivity.class);
        ListView list = faqs.findViewById(R.id.frequentlyaskedquestionList);
        waitFor(() -> list.getCount() == 6);

        fill(faqs, R.id.searchFAQs, "send the application");
        faqs.findViewById(R.id.savebtn).performClick();
        waitFor(() -> list.getCount() == 1);
        shadowOf(list).performItemClick(0);
        FrequentlyAskedQuestionDetails details = next(faqs, FrequentlyAskedQuestionDetails.class);
        assertEquals("How do I send the application link to a customer?", text(details, R.id.freqAskedQuestionDetail));
        assertTrue(text(details, R.id.freqAnswerDetail).startsWith("Open Send App Link on the dashboard"));

        // reset while offline empties the list on screen as well
        ConnectivityManager network = (ConnectivityManager) faqs.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored after the offline reset; otherwise
        // the later "mortgage" search would also run with no connection.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        touch(faqs.findViewById(R.id.resetbtn));
        // Runs the work posted to the main thread by the reset, so the list views are redrawn
        // before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Counts child views rather than adapter items, because the claim is that nothing is left
        // on screen.
        assertEquals(0, list.getChildCount());
        shadowOf(network).setActiveNetworkInfo(online);

        fill(faqs, R.id.searchFAQs, "mortgage");
        faqs.findViewById(R.id.savebtn).performClick();
        // A search with no matches is reported only through a toast. The list count of zero
        // confirms that the earlier results were not kept.
        waitFor(() -> "Sorry, No FAQs found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getCount());
    }

    @Test
    public void loanEligibilityIsWorkedOutFromTheInputs() throws Exception {
        Activity help = openTile(home(), R.id.helpButton, HelpBaseActivity.class);
        help.findViewById(R.id.loaneligibility).performClick();
        // Waits for the next activity to be started, since the click does not start it at once.
        waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        LoanEligibilityActivity check = next(help, LoanEligibilityActivity.class);
        select(check, R.id.eligibilityProductSpinner, 1);
        fill(check, R.id.eligibilityAgeET, "35");
        fill(check, R.id.eligibilityIncomeET, "60000");
        fill(check, R.id.eligibilityEmisET, "5000");
        fill(check, R.id.eligibilityLoanAmountET, "500000");
        fill(check, R.id.eligibilityLoanTermET, "60");
        fill(check, R.id.eligibilityInterestRateET, "12");
        check.findViewById(R.id.checkEligibilityBtn).performClick();
        waitFor(() -> !text(check, R.id.eligibilityResultTV).isEmpty());
        // The expected figures agree with the usual amortised-instalment formula. With a monthly
        // rate of 0.01 over 60 months, 500000 × 0.01 × 1.01^60 / (1.01^60 − 1) ≈ 11122. Half of
        // 60000 minus 5000 of current instalments leaves 25000, and 25000 × (1.01^60 − 1) / (0.01
        // × 1.01^60) ≈ 25000 × 44.955 = 1123875.
        assertEquals("Condition satisfied\nEMI: 11122\nEligible loan amount: 1123875", text(check, R.id.eligibilityResultTV));
    }

    @Test
    public void loanEligibilityRefusesInputsOutOfRangeAndLoansTheIncomeCannotCarry() throws Exception {
        // Writes a single product to preferences before the activity is built, so the spinner has
        // an entry at index 1. Clicking with nothing chosen must first raise the select-product
        // alert.
        home().getSharedPreferences("productList", Context.MODE_PRIVATE).edit()
                .putString("productArray", "[{\"id\":\"P-AUTO\",\"name\":\"Auto Loan\"}]").commit();
        LoanEligibilityActivity check = Robolectric.buildActivity(LoanEligibilityActivity.class).setup().get();
        check.findViewById(R.id.checkEligibilityBtn).performClick();
        assertEquals(E2EConstants.SELECT_PRO_ERR, alert());
        select(check, R.id.eligibilityProductSpinner, 1);
        // Every row except the first uses age 30, income 60000, term 36 and rate 12, and changes
        // one of them. The seventh column holds the alert that the changed value must raise. The
        // fourth column is the current instalments and stays 0 throughout.
        String[][] cases = {
                {"20", "60000", "0", "100000", "36", "12", E2EConstants.APP_AGE_ERR_MSG},
                {"30", "20000", "0", "100000", "36", "12", E2EConstants.GROSS_MONTHLY_INCOME_ERR_MSG},
                {"30", "60000", "0", "100000", "300", "12", E2EConstants.LOAN_TERM_ERR_MSG},
                {"30", "60000", "0", "100000", "36", "0", E2EConstants.INTEREST_RATE_ERR},
                {"30", "60000", "0", "100000", "36", "25", E2EConstants.INTEREST_RATE_ERR_MSG},
        };
        // Field ids are in the same order as the first six columns of each case row, so index i
        // fills the matching input.
        int[] fields = {R.id.eligibilityAgeET, R.id.eligibilityIncomeET, R.id.eligibilityEmisET,
                R.id.eligibilityLoanAmountET, R.id.eligibilityLoanTermET, R.id.eligibilityInterestRateET};
        for (String[] c : cases) {
            for (int i = 0; i < fields.length; i++) {
                fill(check, fields[i], c[i]);
            }
            check.findViewById(R.id.checkEligibilityBtn).performClick();
            assertEquals(c[6], alert());
        }
        // Inputs that pass every range check but fail on affordability. Half of 25000 is 12500,
        // and 11122 + 10000 = 21122 exceeds it. The room left, 12500 − 10000 = 2500, times 44.955
        // gives 112387 after dropping the fraction.
        String[] tooLarge = {"45", "25000", "10000", "500000", "60", "12"};
        for (int i = 0; i < fields.length; i++) {
            fill(check, fields[i], tooLarge[i]);
        }
        check.findViewById(R.id.checkEligibilityBtn).performClick();
        waitFor(() -> !text(check, R.id.eligibilityResultTV).isEmpty());
        assertEquals("Not eligible: the instalment of 11122 and the current instalments of 10000 exceed half of the"
                + " monthly income. Eligible loan amount: 112387", text(check, R.id.eligibilityResultTV));
    }

    @Test
    public void productProgramsAreListedSearchedAndShared() throws Exception {
        ProductProgramActivity programs = openTile(home(), R.id.productSchemesButton, ProductProgramActivity.class);
        ListView list = programs.findViewById(R.id.productProgramsListView);
        // Five programs are expected unfiltered, and the first row's name text includes its
        // "Program Name : " prefix.
        waitFor(() -> list.getCount() == 5);
        assertEquals("Program Name : Back to School", rowText(list, 0, R.id.programNameTV));

        fill(programs, R.id.searchProductProgramET, "mortgage");
        programs.findViewById(R.id.savebtn).performClick();
        waitFor(() -> "Sorry, No Program found".equals(ShadowToast.getTextOfLatestToast()));
        fill(programs, R.id.searchProductProgramET, "salary");
        programs.findViewById(R.id.savebtn).performClick();
        // The "salary" search leaves two programs, and Salary Saver is listed first.
        waitFor(() -> list.getCount() == 2);
        assertEquals("Program Name : Salary Saver", rowText(list, 0, R.id.programNameTV));

        shadowOf(list).performItemClick(0);
        ProductProgramDetailsShareActivity details = next(programs, ProductProgramDetailsShareActivity.class);
        assertEquals("Salary Advance", text(details, R.id.subproductet));
        assertEquals("01-01-2024 to 31-12-2030", text(details, R.id.validityET));

        // Registers a package named com.whatsapp with the shadow package manager, so the WhatsApp
        // share option finds it installed.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(details.getPackageManager()).installPackage(whatsApp);
        details.findViewById(R.id.shareViaWhatsAppiv).performClick();
        // The share click starts a chooser, and the real share intent is carried in its
        // EXTRA_INTENT.
        Intent shared = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", shared.getPackage());
        String message = shared.getStringExtra(Intent.EXTRA_TEXT);
        // The message is passed as the assertion text, so a failure prints what was actually
        // shared.
        assertTrue(message, message.contains("Salary Saver") && message.contains("Marcia Brown") && message.contains("8765550101"));

        details.findViewById(R.id.shareViaEmailiv).performClick();
        Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Product Program", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Email must carry the same body as the WhatsApp share, and it adds its own subject.
        assertEquals(message, mail.getStringExtra(Intent.EXTRA_TEXT));

        // Uses touch rather than performClick for the SMS icon. The resulting intent goes straight
        // to an sms: address with the body in sms_body, not through a chooser.
        touch(details.findViewById(R.id.shareviamsgiv));
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals("sms:", sms.getDataString());
        assertEquals(message, sms.getStringExtra("sms_body"));
    }

    @Test
    public void applicationLinkIsSentToANewCustomer() throws Exception {
        SendApplicationFromFirstActivity send = openTile(home(), R.id.sendapplink, SendApplicationFromFirstActivity.class);
        // Takes the outbox size before sending so the test can count only the messages this send
        // adds.
        int sent = outbox().size();
        // A nine-digit mobile number must be refused with the mobile validation alert.
        fill(send, R.id.sendLinkMobileET, "876555030");
        fill(send, R.id.sendLinkEmailET, "new.customer@mail.example");
        send.findViewById(R.id.sendAppLinkBtn).performClick();
        assertEquals(E2EConstants.MOBILE_VALID_MSG, alert());

        fill(send, R.id.sendLinkMobileET, "8765550303");
        send.findViewById(R.id.sendAppLinkBtn).performClick();
        waitFor(() -> "Application link sent to the customer.".equals(ShadowToast.getTextOfLatestToast()));
        // A valid send adds two messages, one for the mobile number and one for the email, and
        // both carry the same application link text.
        assertEquals(sent + 2, outbox().size());
        assertTrue(SERVER.lastMessage("8765550303").text.contains("/public/application/"));
        assertEquals(SERVER.lastMessage("8765550303").text, SERVER.lastMessage("new.customer@mail.example").text);
        assertEquals("", text(send, R.id.sendLinkMobileET));
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensItsText() {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, GCMNotificationIntentService.class).putExtra("message", "Lead LD-1001 was approved.");
        // Runs the service's intent handling at once on the test thread, so the notification is
        // posted before it is read back.
        Robolectric.buildIntentService(GCMNotificationIntentService.class, push).create().handleIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(GCMNotificationIntentService.NOTIFICATION_ID);
        // Reads the intent the notification's PendingIntent would launch, then uses it to start
        // the result activity as a tap would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationResultActivity shown = Robolectric.buildActivity(NotificationResultActivity.class, tap).setup().get();
        assertEquals("Lead LD-1001 was approved.", text(shown, R.id.notification_body));
    }

    @Test
    public void insuranceConfirmationShowsBothPartsAndWritesThePdf() throws Exception {
        InsuranceLevelOnePojo one = new InsuranceLevelOnePojo();
        one.setProposedInsuredName("Andre Walters");
        one.setSocialSecurityNumber("123-45-678");
        InsuranceLevelTwoPojo two = new InsuranceLevelTwoPojo();
        two.setPhysicianName("Dr. Grant");
        two.setHeight("180");
        // Both parts travel as extras. Part one uses the key constant from InsuranceLevelOne,
        // while part two uses the literal "PART_TWO".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceSuccess.class)
                .putExtra(InsuranceLevelOne.PART_ONE_KEY, one).putExtra("PART_TWO", two);
        InsuranceSuccess shown = Robolectric.buildActivity(InsuranceSuccess.class, intent).setup().get();
        assertEquals("Andre Walters", text(shown, R.id.proposedInsuredNameTV));
        assertEquals("123-45-678", text(shown, R.id.ssnTV));
        assertEquals("Dr. Grant", text(shown, R.id.NameTV));
        assertEquals("180", text(shown, R.id.HeightTV));

        // Advances the main looper six seconds so delayed work that writes the PDF gets to run
        // before the file is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        File pdf = new File(Environment.getExternalStorageDirectory(), "/e2e/PDF/Andre Walters_Policy.pdf");
        assertTrue(pdf.exists());
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF can be searched as text
        // without decoding errors.
        String written = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // Tj is the PDF operator that draws a text string, so these checks confirm that both
        // parts' values were written into the page content.
        assertTrue(written.startsWith("%PDF") && written.contains("(Proposed Insured Name: Andre Walters) Tj")
                && written.contains("(Name: Dr. Grant) Tj"));
    }
}
