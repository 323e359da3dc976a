/*
 * Drives the e-collect screens end to end under Robolectric against the backend reached through
 * SERVER. Login and the sync adapter put receipt-number allocations on the device, Issue Receipt
 * takes the first unused number, and My Receipts lists receipts and sends duplicates. Tests share
 * state through the backend's "ecollect" object (its receiptNumbers, receipts and accounts arrays)
 * and through the device database behind EcollectDAO. home() empties the device of unused numbers,
 * so only sync() puts allocations back. Each test therefore calls home(), then waits for the bank
 * list and runs sync() before opening Issue Receipt, because the number shown and the bank choices
 * depend on those steps.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SyncResult;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.commons.pojo.User;
import com.solvavel.commons.security.ObscuredSharedPreferences;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.IssueReceiptActivity;
import com.solvavel.e2e.activity.SearchMyReceiptActivity;
import com.solvavel.e2e.activity.SearchMyReceiptResultActivity;
import com.solvavel.e2e.autosync.SyncAdapter;
import com.solvavel.e2e.autosync.SyncUtils;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.enums.ReceiptStatus;
import com.solvavel.e2e.helper.LocationHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.pojo.Receipt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E-collect: receipt allocations, issuing a receipt, my receipts with their duplicates. */
public class ReceiptsTest extends AppTest {

    @Test
    public void allocationsAreSyncedAfterLoginAndIssueReceiptTakesTheFirst() throws Exception {
        HomeActivity home = home(COLLECTOR, COLLECTOR_PASSWORD);
        Account account = new Account(SyncUtils.ACCOUNT_NAME, SyncUtils.ACCOUNT_TYPE);
        // The dashboard must have asked for a sync on the app's account. The shadow content
        // resolver only records that request and runs no adapter, so sync() runs it next.
        assertTrue(ShadowContentResolver.getStatus(account, SyncUtils.AUTHORITY).syncRequests > 0);
        sync();
        List<String> numbers = unusedNumbers(COLLECTOR);
        // home() cleared the device, so equality in the same order shows that sync() alone brought
        // back each unused backend number.
        assertEquals(numbers, numbersOnDevice(COLLECTOR));

        IssueReceiptActivity issue = openTile(home, R.id.issueReportsLandingBtn, IssueReceiptActivity.class);
        // Issue Receipt offers the first number in allocation order.
        assertEquals(numbers.get(0), text(issue, R.id.receiptno));
    }

    @Test
    public void issueReceiptWithNothingAllocatedSaysSo() throws Exception {
        // AGENT has no allocation on the backend, so after the sync the device holds no unused
        // number for this user.
        HomeActivity home = home(AGENT, AGENT_PASSWORD);
        sync();
        touch(home.findViewById(R.id.issueReportsLandingBtn));
        assertEquals("No receipts allocated.", alert());
        // The tile refuses with an alert and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void receiptIsIssuedWithThePayersPhotoAndTheNextTakesTheNextNumber() throws Exception {
        // Fixed coordinates let the stored latitude be compared as the text "18.0179".
        LocationHelper.latitude = 18.0179;
        LocationHelper.longitude = -76.8099;
        HomeActivity home = home(COLLECTOR, COLLECTOR_PASSWORD);
        // fillDd picks bank position 1, which needs the bank list stored by the dashboard; an
        // empty string means it has not loaded yet.
        waitFor(() -> !banks().isEmpty());
        sync();
        List<String> numbers = unusedNumbers(COLLECTOR);
        IssueReceiptActivity issue = openTile(home, R.id.issueReportsLandingBtn, IssueReceiptActivity.class);
        lookUp(issue, "4001002001");
        // The lookup fills the overdue total from the backend account: 12000 is shown as
        // "12000.0".
        assertEquals("12000.0", text(issue, R.id.totalOverdueedit));
        fillDd(issue, "12000");
        // Ticking the pool account box is what makes the stored isPoolAccount "true".
        issue.findViewById(R.id.poolAccCheckBox).performClick();

        // The camera is declared present before the click. The capture button then starts an
        // image-capture intent for a result.
        shadowOf(issue.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        issue.findViewById(R.id.capture_pic).performClick();
        Intent camera = shadowOf(issue).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo comes back as a bitmap in the "data" extra, as a thumbnail result of
        // ACTION_IMAGE_CAPTURE does.
        shadowOf(issue).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // a second photo replaces the first
        Bitmap retake = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        issue.findViewById(R.id.capture_pic).performClick();
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", retake));
        // assertSame checks that the retaken bitmap object itself is now shown in place of the
        // first photo.
        assertSame(retake, ((BitmapDrawable) ((ImageView) issue.findViewById(R.id.capture_pic)).getDrawable()).getBitmap());

        // Submit only asks for confirmation. Nothing reaches the backend until the positive button
        // is pressed.
        issue.findViewById(R.id.submit).performClick();
        assertEquals("Confirm the amount received from customer is $ 12000/- for the Account Number #: 4001002001"
                + " Customer name - Andre Campbell,and proceed to print receipt. ", dialogMessage());
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The result dialog replaces the confirmation only after the submission completes, so the
        // test polls for a message starting with "RECEIPT".
        waitFor(() -> dialogMessage().startsWith("RECEIPT"));
        assertEquals("RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + numbers.get(0)
                + ". Emailed and SMS sent to : andre.campbell@mail.example / 918765551201 respectively."
                + " Click Yes to print the receipt", dialogMessage());

        // The backend copy holds what the form mapped. Relation position 1 becomes "SELF", payment
        // position 2 becomes "DD", bank position 1 becomes "First Island Bank", and the date
        // picked ten days back is stored as midnight in ISO form.
        JsonObject stored = storedReceipt(numbers.get(0));
        assertEquals(12000, stored.get("amount").getAsInt());
        assertEquals("DD", stored.get("collectionMode").getAsString());
        assertEquals("SELF", stored.get("yRelationshipWithCustomer").getAsString());
        assertEquals("First Island Bank", stored.get("bankName").getAsString());
        assertEquals(LocalDate.now().minusDays(10) + "T00:00:00", stored.get("instrumentDate").getAsString());
        assertEquals("FIIB0001234", stored.get("ifscCode").getAsString());
        assertEquals("18.0179", stored.get("latitude").getAsString());
        assertEquals("true", stored.get("isPoolAccount").getAsString());
        // The photo was uploaded as a file under the name the receipt records.
        assertNotNull(SERVER.fileBytes(stored.get("payerImageName").getAsString()));
        assertTrue(SERVER.lastMessage("918765551201").text.startsWith("Receipt " + numbers.get(0) + ": $ 12000"));
        // The backend now counts the number as used.
        assertFalse(unusedNumbers(COLLECTOR).contains(numbers.get(0)));

        // Declining to print returns to the dashboard. Reopening shows numbers.get(1), so the
        // device dropped the number it just used.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        HomeActivity back = next(issue, HomeActivity.class);
        IssueReceiptActivity second = openTile(back, R.id.issueReportsLandingBtn, IssueReceiptActivity.class);
        assertEquals(numbers.get(1), text(second, R.id.receiptno));
    }

    @Test
    public void myReceiptsOfTheMonthAreListedSortedAndSentAgain() throws Exception {
        HomeActivity home = home(COLLECTOR, COLLECTOR_PASSWORD);
        // Both receipts go straight to the backend. Each call reads the unused list afresh, and
        // "newer" is posted second.
        String older = postReceipt(COLLECTOR, "4001002001", 2500);
        String newer = postReceipt(COLLECTOR, "4001002002", 500);

        SearchMyReceiptActivity search = openTile(home, R.id.my_receipt, SearchMyReceiptActivity.class);
        Spinner month = search.findViewById(R.id.monthSpinnerMyReceipt);
        int thisMonth = month.getSelectedItemPosition();
        // The month spinner starts on the current month's English name.
        assertEquals(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date()), month.getSelectedItem());
        // (thisMonth + 1) % 12 picks the next month and wraps December (11) to January (0). Both
        // receipts are dated today, so that month finds none.
        select(search, R.id.monthSpinnerMyReceipt, (thisMonth + 1) % 12);
        touch(search.findViewById(R.id.searchmrbtn));
        waitFor(() -> ShadowToast.showedToast("Sorry no receipts found"));
        select(search, R.id.monthSpinnerMyReceipt, thisMonth);
        touch(search.findViewById(R.id.searchmrbtn));
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        SearchMyReceiptResultActivity result = next(search, SearchMyReceiptResultActivity.class);
        ListView list = result.findViewById(R.id.searchMyReceiptListView);
        // By default the list is ordered newest first.
        assertEquals(newer, rowText(list, 0, R.id.receiptNumTextView));
        assertEquals(older, rowText(list, 1, R.id.receiptNumTextView));
        // The account is shown zero-padded to fourteen digits: the ten-digit "4001002002" gains
        // four leading zeros.
        assertEquals("00004001002002", rowText(list, 0, R.id.customerAccountTV));

        // Tapping the amount header reorders the rows by amount ascending. The loop checks every
        // adjacent pair.
        result.findViewById(R.id.amtText).performClick();
        for (int i = 1; i < list.getCount(); i++) {
            assertTrue(item(list, i - 1).getAmount() <= item(list, i).getAmount());
        }
        // The reorder moved "older", so its row is searched for before clicking it.
        int row = 0;
        while (!older.equals(item(list, row).getReceiptNo())) {
            row++;
        }
        // Clicking a row opens the receipt in Issue Receipt in view mode.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        IssueReceiptActivity view = next(result, IssueReceiptActivity.class);
        assertEquals(older, text(view, R.id.receiptno));
        assertEquals("Andre Campbell", text(view, R.id.cust_name));
        assertEquals("2500", text(view, R.id.totalamtrecEdit));
        // postReceipt dates the cheque today, and the view shows it as dd-MMM-yyyy in the default
        // locale.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), text(view, R.id.instrumentdateET));
        // View mode hides submit, so a shown receipt cannot be issued again.
        assertEquals(View.GONE, view.findViewById(R.id.submit).getVisibility());
        // The overdue total comes from a separate account lookup that finishes later, hence the
        // wait.
        waitFor(() -> "12000.0".equals(text(view, R.id.totalOverdueedit)));

        // The outbox size is the baseline: each duplicate request must add exactly one message.
        int sent = outbox().size();
        view.findViewById(R.id.duplicateemailbtn).performClick();
        waitFor(() -> outbox().size() == sent + 1);
        assertTrue(SERVER.lastMessage("andre.campbell@mail.example").text.startsWith("Duplicate of receipt " + older));
        view.findViewById(R.id.duplicatesmsbtn).performClick();
        waitFor(() -> outbox().size() == sent + 2);
        assertTrue(SERVER.lastMessage("918765551201").text.startsWith("Duplicate of receipt " + older));
        // The success toast confirms the last send.
        waitFor(() -> ShadowToast.showedToast("Successfully sent the receipt number to the customer registered with ENCollect"));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void accountLookupRefusesUnknownAndUnallocatedAccounts() throws Exception {
        IssueReceiptActivity issue = issueReceipt();
        // An account the backend does not know is refused outright.
        lookUpOnly(issue, "4009999999");
        waitFor(() -> "Invalid Account Number".equals(alertOrEmpty()));

        // An account that exists but is not allocated to this collector gets its own message.
        lookUpOnly(issue, "4001002009");
        waitFor(() -> "Account 4001002009 is not allocated to you.".equals(alertOrEmpty()));
        // A refused lookup fills no customer details.
        assertEquals("", text(issue, R.id.cust_name));
    }

    @Test
    public void mandatoryFieldsAndAmountsAreCheckedBeforeAnythingIsSent() throws Exception {
        IssueReceiptActivity issue = issueReceipt();
        // The backend receipt count is taken before any submit attempt. After every refusal below,
        // it must be unchanged.
        int stored = receiptCount();
        lookUp(issue, "4001002001");
        // The checks run in form order, so each fix exposes the next rule.
        submitRefused(issue, "Relation with customer is required");

        select(issue, R.id.relationwithcustomer, 1);
        fill(issue, R.id.overdueamount, "1200.5");
        // A missing charge is refused and the failing field receives focus.
        submitRefused(issue, "Bonus Charges should not be empty");
        assertTrue(issue.findViewById(R.id.bonuscharge).isFocused());
        fill(issue, R.id.bonuscharge, "150");
        submitRefused(issue, "Penalty Interests should not be empty");
        assertTrue(issue.findViewById(R.id.penalty_interests).isFocused());
        fill(issue, R.id.penalty_interests, "49.25");
        fill(issue, R.id.foreclosureamount, "0");
        // The total is the sum of the parts: 1200.5 + 150 + 49.25 + 0 = 1399.75.
        assertEquals("1399.75", text(issue, R.id.totalamount));
        submitRefused(issue, "Please select Payment mode");

        // The overdue field is no longer empty, so fillDd keeps the charges typed above and only
        // sets relation, DD details, date and amount.
        fillDd(issue, "1399.75");
        // fillDd entered valid codes. Each code is now broken in turn: MICR needs nine digits,
        // IFSC eleven characters and the instrument number six digits.
        fill(issue, R.id.micrEditText, "12345");
        submitRefused(issue, "Please enter valid micr code of 9 digit number");
        fill(issue, R.id.micrEditText, "123456789");
        fill(issue, R.id.ifscEditText, "FIIB123");
        submitRefused(issue, "Please enter valid IFS code of 11 characters");
        fill(issue, R.id.ifscEditText, "FIIB0001234");
        fill(issue, R.id.instrumentname, "0045");
        submitRefused(issue, "Please enter valid 6 digit Instrument number");
        fill(issue, R.id.instrumentname, "004512");
        submitRefused(issue, "Total Amount Received Should always be greater than 0");
        fill(issue, R.id.totalamtrecEdit, "1400");

        // Both change options are ticked and no address is typed, so submit asks for an e-mail or
        // mobile. A five-digit mobile is then refused.
        issue.findViewById(R.id.changemobileno).performClick();
        issue.findViewById(R.id.change_email).performClick();
        submitRefused(issue, "Please enter any one Email or Mobile Number");
        fill(issue, R.id.mobileno, "87655");
        submitRefused(issue, "Invalid mobile no.");
        assertEquals(stored, receiptCount());

        // a deposit account change takes its supporting document from the camera
        shadowOf(issue.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Ticking the deposit account change lets the upload button start the camera.
        issue.findViewById(R.id.changedepAccNumberCheckbox).performClick();
        issue.findViewById(R.id.upload_docs).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(issue).getNextStartedActivityForResult().intent.getAction());

        // reset clears every note count, so none is added back into the grand total
        fill(issue, R.id.twothousandnumber, "3");
        touch(issue.findViewById(R.id.resetbtn));
        fill(issue, R.id.thousandnumber, "1");
        assertEquals("1000.0", text(issue, R.id.grandtotal));
    }

    @Test
    public void instrumentDateIsPickedWithinNinetyDaysOfToday() throws Exception {
        IssueReceiptActivity issue = issueReceipt();
        select(issue, R.id.paymentmode, 1);
        issue.findViewById(R.id.instrumentdateET).performClick();
        // The picker is the latest dialog shown by the date field's click.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        // The picker's bounds are kept in millis and converted to local dates: ninety days either
        // side of today.
        assertEquals(today.minusDays(90), day(picker.getDatePicker().getMinDate()));
        assertEquals(today.plusDays(90), day(picker.getDatePicker().getMaxDate()));
        // The month in updateDate is zero-based, so 0 is January. The field then shows dd-MM-yyyy,
        // "05-01-2030".
        picker.updateDate(2030, 0, 5);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("05-01-2030", text(issue, R.id.instrumentdateET));
    }

    @Test
    public void receiptNumberUsedElsewhereIsReplacedByTheNextOne() throws Exception {
        IssueReceiptActivity issue = issueReceipt();
        List<String> numbers = unusedNumbers(COLLECTOR);
        // The returned object is the live backend entry. Marking it used makes the backend treat
        // the device's first number as taken elsewhere.
        allocation(numbers.get(0)).addProperty("used", true);
        lookUp(issue, "4001002002");
        fillDd(issue, "500");
        issue.findViewById(R.id.submit).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().startsWith("RECEIPT"));
        // The backend swaps in the next number. Only SMS is mentioned because this account has no
        // e-mail address.
        assertEquals("RECEIPT SUBMITTED BUT NOT PRINTED Acknowledgement receipt # : " + numbers.get(0)
                + " replaced with new receipt #: " + numbers.get(1) + ". SMS sent to : 918765551202 respectively."
                + " Click Yes to print the receipt", dialogMessage());
        assertEquals(500, storedReceipt(numbers.get(1)).get("amount").getAsInt());
        // The device drops both the replaced number and the one used in its place; the rest keep
        // their order.
        assertEquals(numbers.subList(2, numbers.size()), numbersOnDevice(COLLECTOR));
    }

    @Test
    public void duplicateWithoutAnAddressShowsTheServersError() throws Exception {
        home(COLLECTOR, COLLECTOR_PASSWORD);
        String number = postReceipt(COLLECTOR, "4001002002", 700);
        // The backend's stored JSON is turned into MyReceiptsDetails through Gson and passed as
        // the extra. This opens the view mode directly, without the list.
        MyReceiptsDetails receipt = new Gson().fromJson(storedReceipt(number), MyReceiptsDetails.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueReceiptActivity.class)
                .putExtra(IssueReceiptActivity.MYRECEIPT_DETAILS, receipt);
        IssueReceiptActivity view = Robolectric.buildActivity(IssueReceiptActivity.class, intent).setup().get();
        view.findViewById(R.id.duplicateemailbtn).performClick();
        // Account 4001002002 has no e-mail address, so the server's refusal is shown.
        waitFor(() -> "The receipt has no e-mail address to send the duplicate to.".equals(alertOrEmpty()));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logs the agent in and shows the dashboard, with no allocations on the device yet and the
     * dashboard's lists loaded afresh (the bank names Issue Receipt offers come from there).
     */
    private static HomeActivity home(String userName, String password) throws Exception {
        loginAs(userName, password);
        // Every unused number the device holds for the user is deleted, so each test starts with
        // no allocations.
        EcollectDAO.getInstance(RuntimeEnvironment.getApplication())
                .deleteReceiptNumberByNum(userName, numbersOnDevice(userName));
        // isAPICalled is static and outlives a test. Clearing it makes the new dashboard fetch its
        // lists again.
        HomeActivity.isAPICalled = false;
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The collector's Issue Receipt screen after the sync, with the bank names loaded. */
    private static IssueReceiptActivity issueReceipt() throws Exception {
        HomeActivity home = home(COLLECTOR, COLLECTOR_PASSWORD);
        waitFor(() -> !banks().isEmpty());
        sync();
        return openTile(home, R.id.issueReportsLandingBtn, IssueReceiptActivity.class);
    }

    /** Runs the sync adapter as the platform does on HomeActivity's requestSync. */
    private static void sync() {
        // onPerformSync runs synchronously on the test thread, with no provider client and a fresh
        // SyncResult.
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(
                new Account(SyncUtils.ACCOUNT_NAME, SyncUtils.ACCOUNT_TYPE), new Bundle(), SyncUtils.AUTHORITY,
                null, new SyncResult());
    }

    private static String banks() {
        // The bank list is read from obscured preferences. An empty string is the "not loaded"
        // state that callers wait on.
        return ObscuredSharedPreferences.getPrefs(RuntimeEnvironment.getApplication(), "BANK_NAME",
                Context.MODE_PRIVATE).getString("BANKLIST", "");
    }

    private static List<String> numbersOnDevice(String userName) {
        List<String> numbers = new ArrayList<>();
        // These are the device's NOT_USED numbers for the user, in the order the DAO returns them.
        for (Receipt r : EcollectDAO.getInstance(RuntimeEnvironment.getApplication())
                .getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, userName)) {
            numbers.add(r.getReceiptNumber());
        }
        return numbers;
    }

    /** The agent's receipt numbers the backend has not seen used, in allocation order. */
    private static List<String> unusedNumbers(String userName) {
        List<String> numbers = new ArrayList<>();
        for (JsonElement e : SERVER.object("ecollect").getAsJsonArray("receiptNumbers")) {
            JsonObject n = e.getAsJsonObject();
            // The user name matches case-insensitively, and numbers already used are skipped.
            if (n.get("userName").getAsString().equalsIgnoreCase(userName) && !n.get("used").getAsBoolean()) {
                numbers.add(n.get("receiptNumber").getAsString());
            }
        }
        return numbers;
    }

    private static JsonObject allocation(String number) {
        // The JSON returned is the backend's own object, so changes made through it change backend
        // state.
        for (JsonElement e : SERVER.object("ecollect").getAsJsonArray("receiptNumbers")) {
            if (e.getAsJsonObject().get("receiptNumber").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        // A missing number fails the test instead of returning null.
        throw new AssertionError("no receipt number " + number);
    }

    private static JsonObject storedReceipt(String number) {
        for (JsonElement e : SERVER.object("ecollect").getAsJsonArray("receipts")) {
            if (e.getAsJsonObject().get("receiptNo").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        // A missing receipt fails the test rather than returning null.
        throw new AssertionError("the backend has no receipt " + number);
    }

    private static int receiptCount() {
        return SERVER.object("ecollect").getAsJsonArray("receipts").size();
    }

    /**
     * Issues a cheque receipt dated today straight to the backend, as the agent's other device
     * would, under the agent's next unused number; returns that number.
     */
    private static String postReceipt(String userName, String accountNo, int amount) throws IOException {
        // The token comes from the logged-in agent, so home() must have run first.
        User agent = HomeActivity.agentObj;
        String number = unusedNumbers(userName).get(0);
        JsonObject account = null;
        // The loop keeps the last matching account. With no match, account stays null and the
        // lookup at customerName throws.
        for (JsonElement e : SERVER.object("ecollect").getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) {
                account = e.getAsJsonObject();
            }
        }
        JsonObject cheque = new JsonObject();
        cheque.addProperty("bankName", "Harbour Commercial Bank");
        cheque.addProperty("instrumentNo", "770011");
        cheque.addProperty("instrumentDate", LocalDate.now().toString());
        JsonObject body = new JsonObject();
        body.addProperty("receiptNo", number);
        body.addProperty("accountNo", accountNo);
        body.addProperty("customerName", account.get("customerName").getAsString());
        body.add("eMailId", account.get("eMailId"));
        // The mobile is stored with "91" before it, which is the form the message addresses take,
        // such as 918765551202.
        body.addProperty("mobileNo", "91" + account.get("mobileNo").getAsString());
        body.addProperty("amount", amount);
        body.addProperty("collectionMode", "CHEQUE");
        body.add("Cheque", cheque);
        // The receipt is sent as JSON in a POST with a bearer token. Anything but status 200 fails
        // the test.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + "api/mvp/add/collection").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + agent.getAccess_token());
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The response body is read to the end and discarded.
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
        return number;
    }

    /** Types an account number and leaves the field, which looks the account up. */
    private static void lookUpOnly(IssueReceiptActivity issue, String accountNo) {
        EditText account = issue.findViewById(R.id.accountno);
        account.setText(accountNo);
        // The focus listener is called directly with hasFocus false, which runs the lookup without
        // moving focus.
        account.getOnFocusChangeListener().onFocusChange(account, false);
    }

    private static void lookUp(IssueReceiptActivity issue, String accountNo) throws InterruptedException {
        lookUpOnly(issue, accountNo);
        // A filled customer name is the sign that the lookup finished.
        waitFor(() -> !text(issue, R.id.cust_name).isEmpty());
    }

    /** Relation, charges, a DD on the first bank dated ten days ago, and the amount received. */
    private static void fillDd(IssueReceiptActivity issue, String received) throws InterruptedException {
        select(issue, R.id.relationwithcustomer, 1);
        // Charges are filled only when the overdue field is empty. Overdue then equals the amount
        // received and every charge is zero, so the total matches it.
        if (text(issue, R.id.overdueamount).isEmpty()) {
            fill(issue, R.id.overdueamount, received);
            fill(issue, R.id.bonuscharge, "0");
            fill(issue, R.id.penalty_interests, "0");
            fill(issue, R.id.foreclosureamount, "0");
        }
        // Payment position 2 is the mode stored as "DD".
        select(issue, R.id.paymentmode, 2);
        select(issue, R.id.bankname, 1);
        fill(issue, R.id.branchname, "Half Way Tree");
        fill(issue, R.id.draweeBankCitySpinner, "Kingston");
        fill(issue, R.id.instrumentname, "004512");
        fill(issue, R.id.micrEditText, "123456789");
        fill(issue, R.id.ifscEditText, "FIIB0001234");
        issue.findViewById(R.id.instrumentdateET).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate date = LocalDate.now().minusDays(10);
        // LocalDate months run 1 to 12, while the picker counts from 0.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        press(picker, DialogInterface.BUTTON_POSITIVE);
        fill(issue, R.id.totalamtrecEdit, received);
    }

    private static void submitRefused(IssueReceiptActivity issue, String message) {
        // The latest dialog is remembered before the click. The same object afterwards means no
        // confirmation dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        issue.findViewById(R.id.submit).performClick();
        assertEquals(message, alert());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** Presses a dialog's button; the dialog hands the press on through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The button press is handed on through the main looper, so the looper is idled to run it
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocalDate day(long millis) {
        // The millis are converted in the system zone, the same zone LocalDate.now() uses in the
        // comparisons.
        return new Date(millis).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static MyReceiptsDetails item(ListView list, int position) {
        return (MyReceiptsDetails) list.getItemAtPosition(position);
    }

    private static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // With no alert dialog yet this returns "", so polling predicates can call startsWith
        // safely.
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    private static String alertOrEmpty() {
        // This returns "" until a toast with a view exists, so waitFor can poll before any alert
        // has appeared.
        return ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null ? "" : alert();
    }
}
