/*
 * Static helpers for an issue-receipt screen that validate entered values, show an alert through
 * CommonHelper.showCustomAlert on the first failure and, where a field object is passed, move
 * focus to it with CommonHelper.focusEditText. Each validator returns false as soon as one check
 * fails, so the order of the if/else chains decides which message the user sees. The payment
 * validators compare the selected mode text against CASH_MODE, CHEQUE_MODE and the DD name, then
 * hand cheque and DD entries to one of the private validateChequePaymentMode overloads. The
 * remaining helpers reformat date strings with SimpleDateFormat, title-case words, check email,
 * PAN and IFSC text against regular expressions, and build non-cancelable AlertDialog builders.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.enums.PaymentMode;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {

    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Matched whole, this accepts only ASCII letters and digits and needs at least one of each:
     * AB12 and 1A pass, while ABCDE, 12345 and the empty string fail.
     */
    public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";
    /**
     * Exactly 11 characters: four letters, a literal zero, then six letters or digits, so
     * ABCD0123456 matches and ABCD1123456 does not.
     */
    private static final Pattern IfscPattern = Pattern.compile("^[A-Za-z]{4}[0]{1}[a-zA-Z0-9]{6}$");
    /**
     * Builds the display form of the enum name by upper-casing its first character and
     * lower-casing the rest, so if CASH prints as CASH the result is Cash; both case changes use
     * the default locale. The mode text passed to the validators must equal this exactly.
     */
    @SuppressLint("DefaultLocale")
    public static final String CASH_MODE = Character.toString(PaymentMode.CASH.toString().charAt(0)).toUpperCase() + PaymentMode.CASH.toString().toLowerCase().substring(1);
    /**
     * Built the same way as CASH_MODE; validatePaymentDetails and validatePaymentSkyeBank also
     * join it with a slash and the DD name to match a combined cheque-or-DD mode.
     */
    public static final String CHEQUE_MODE = Character.toString(PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase() + PaymentMode.CHEQUE.toString().toLowerCase().substring(1);

    /**
     * Checks customer first, then Account, then Relation, and reports only the first one that is
     * null or empty. The account failure also focuses editCustomerId, not an account field, and
     * the relation failure moves focus nowhere.
     */
    public static boolean validateBasicDetails(Context context,
            LayoutInflater inflater, String customer, String Relation, EditText editCustomerId, String Account) {
        if (customer == null || customer.equals("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(editCustomerId);
            return false;

        } else if (Account == null || Account.equalsIgnoreCase("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Invalid Account number");
            CommonHelper.focusEditText(editCustomerId);
            return false;

        } else if (Relation == null || Relation.equals("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Relation with customer is required");
            return false;

        }

        return true;
    }

    /**
     * Only the three text arguments are tested, each for being exactly empty; they must be
     * non-null because equals is called on them directly. A value of only spaces passes.
     */
    public static boolean validateAmountDescription(Context context,
            LayoutInflater inflater, double grandTotal, String edtBonusCharges,
            String edtPenalityInterests, String foreclosureAmt,
            double amountPaid, EditText edtBonusChargesObj,
            EditText edtPenalityInterestsObj,
            EditText foreclosureAmtObj,
            EditText edtAmountObj) {
        if (edtBonusCharges.equals("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Bonus Charges should not be empty");
            CommonHelper.focusEditText(edtBonusChargesObj);
            return false;

        } else if (edtPenalityInterests.equals("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Penalty Interests should not be empty");
            CommonHelper.focusEditText(edtPenalityInterestsObj);
            return false;

        } else if (foreclosureAmt.equals("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Foreclosure amount should not be empty");
            CommonHelper.focusEditText(foreclosureAmtObj);
            return false;

        }

        return true;
    }

    /**
     * The comparison is exact on doubles, so 100.0 against 100.00000001 fails; callers should pass
     * amounts rounded the same way.
     */
    public static boolean validateAmountPaid(Context context,
            LayoutInflater inflater, double grandTotal, double amountPaid,
            EditText edtAmountObj) {
        if (grandTotal != amountPaid) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Entered amount paid is not equal to grandtotal");
            CommonHelper.focusEditText(edtAmountObj);
            return false;
        }

        return true;
    }

    /**
     * Both text arguments must be non-null because equals is called on them before any null test.
     * At least one of mobile or email must be non-empty.
     */
    public static boolean validateChangeInMobileOrEmail(Context context,
            LayoutInflater inflater, String mobileChange, String emailChange,
            List<File> attachments, boolean mobileChangeMandatory,
            boolean emailChangeMandatory, EditText editMobileChange,
            EditText editEmailChange, boolean proofOfAddressMandatory,
            boolean proofOfCustomerMandatory, boolean proofOfChangeMandatory,
            String edtPriCustId, String edtOccupation, String edtDob,
            EditText edtPriCustIdObj, EditText edtOccupationObj) {

        if (mobileChange.equals("") && emailChange.equals("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Please enter any one Email or Mobile Number");
            return false;
        } else if (mobileChangeMandatory) {
            if (mobileChange == null || mobileChange.equals("")) {
                CommonHelper.showCustomAlert(context, inflater,
                        "IssueReceipt",
                        "Please enter the mandatory values marked in red below.");
                CommonHelper.focusEditText(editMobileChange);
                return false;

            } else if (mobileChange.length() < 10) {
                CommonHelper.showCustomAlert(context, inflater,
                        "IssueReceipt",
                        "Invalid mobile no.");
                CommonHelper.focusEditText(editMobileChange);
                return false;

            }

        }

        // A mandatory email must be non-empty and match EMAIL_PATTERN through isValidEmail.
        if (emailChangeMandatory) {
            if (emailChange == null || emailChange.equals("")) {
                CommonHelper.showCustomAlert(context, inflater,
                        "IssueReceipt",
                        "Please enter the mandatory values marked in red below.");
                CommonHelper.focusEditText(editEmailChange);
                return false;

            } else if (!isValidEmail(emailChange)) {
                CommonHelper.showCustomAlert(context, inflater,
                        "IssueReceipt",
                        "please provide a valid email id");
                CommonHelper.focusEditText(editEmailChange);
                return false;

            }

        }

        return true;
    }

    /**
     * Checks run top to bottom and the first failing branch returns; a blank mode or one single
     * space is rejected first. Cash is checked for amountPaid equal to grandTotal, then an upper
     * limit of 199999, then a non-zero total. Cheque, DD and the combined mode go through the
     * 17-argument validateChequePaymentMode. The PAN checks apply only to cash totals of 50000 or
     * more.
     */
    public static boolean validatePaymentDetails(Context context,
            LayoutInflater inflater, double grandTotal, double amountPaid,
            String panNumber, String paymentMode, String edtBankName, String edtBrachName,
            String edtInstumentName, double amount, String custRelation,
            String edtIdNumber, String edtInstrumentDate, String edtMicrCode, Spinner bankSpinner,
            EditText edtBrachNameObj, EditText edtInstrumentNameObj,
            EditText edtCustRelationObj, EditText edtMicrCodeObj, int dayDesence, String edtBankCity, String dwbBankName, String edtDebitAccount,
            String edtDebitAccountOthers, String edtIfscCode,
            TextView edtLabelInstrumentNumber,String customerName,EditText edtAmountObj) {

        if (paymentMode == null || paymentMode.equals("") || paymentMode.equals(" ")) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Please select Payment mode");
            return false;

        } else if (paymentMode.equals(CASH_MODE)
                && amountPaid != grandTotal) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Grand Total Amount should be equal to Total Amount");
            return false;

        } else if (paymentMode.equals(CASH_MODE)
                && amountPaid > 199999) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "As per RBI guidelines you are not permitted to collect total receipt amount of more than Rs.1,99,999 in cash.");
            return false;

        } else if (paymentMode.equals(CASH_MODE)
                && grandTotal == 0.0) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Grand Total should not be equal to 0");
            return false;

        } else if (paymentMode.equals(CHEQUE_MODE+"/"+PaymentMode.DD.toString())
                && !validateChequePaymentMode(context, inflater, edtBankName,
                        edtBrachName, edtInstumentName, edtInstrumentDate,
                        edtMicrCode, bankSpinner,  edtBrachNameObj,
                        edtInstrumentNameObj, edtMicrCodeObj,
                        dayDesence, edtBankCity, edtIfscCode,
                        edtLabelInstrumentNumber,customerName,edtAmountObj)) {

            return false;

        } else if (paymentMode.equals(CHEQUE_MODE)
                && !validateChequePaymentMode(context, inflater, edtBankName,
                        edtBrachName, edtInstumentName, edtInstrumentDate,
                        edtMicrCode, bankSpinner,  edtBrachNameObj,
                        edtInstrumentNameObj, edtMicrCodeObj,
                        dayDesence, edtBankCity, edtIfscCode,
                        edtLabelInstrumentNumber,customerName,edtAmountObj)) {

            return false;

        } else if (paymentMode.equals(PaymentMode.DD.toString())
                && !validateChequePaymentMode(context, inflater, edtBankName,
                        edtBrachName, edtInstumentName, edtInstrumentDate,
                        edtMicrCode, bankSpinner,  edtBrachNameObj,
                        edtInstrumentNameObj, edtMicrCodeObj,
                        dayDesence, edtBankCity, edtIfscCode,
                        edtLabelInstrumentNumber,customerName,edtAmountObj)) {
            return false;

        } else if (paymentMode.equals(CASH_MODE)
                && grandTotal >= 50000 && panNumber.equals("")) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Please give the PAN number for this record");
            return false;

        } else if (paymentMode.equals(CASH_MODE)
                && grandTotal >= 50000 && !vaidatePanNumber(panNumber)) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Enter alphanumeric only for Citizen ID");
            return false;

        }

        return true;
    }

    /**
     * Parses an ISO-style timestamp with a literal T and returns day, short month name, year and
     * time. If parsing fails, the stack trace is printed and d stays null, and that null goes to
     * format instead of a fallback string being returned.
     */
    public static String converDate_Instrumentdate_time(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // The month text comes from the default locale, so the output language follows the device
        // settings.
        SimpleDateFormat toformat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
        return toformat.format(d);
    }

    /**
     * Turns day-month-year with hyphens into year-month-day with hyphens. The parser is lenient by
     * default, so an out-of-range day or month rolls into the next month or year instead of
     * failing.
     */
    public static String converDateFormatForTrail(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("yyyy-MM-dd");
        return toformat.format(d);
    }

    /**
     * Delegates to String.matches with PAN_NUMBER_PATTERN, so the whole string must match and
     * panNumber must be non-null.
     */
    public static boolean vaidatePanNumber(String panNumber) {
        if (panNumber.matches(PAN_NUMBER_PATTERN)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * This 12-argument overload checks bank, branch and instrument text, then the instrument date,
     * then the MICR code, then the 90-day limit, returning on the first failure. A MICR shorter
     * than 9 characters is rejected; a longer one passes this test.
     */
    private static boolean validateChequePaymentMode(Context context,
            LayoutInflater inflater, String edtBankName, String edtBrachName,
            String edtInstumentName, String edtInstrumentDate,
            String edtMicrCode, EditText edtBankNameObj,
            EditText edtBrachNameObj, EditText edtInstrumentNameObj,
            EditText edtMicrCodeObj, int dayDesence) {
        if (edtBankName == null || edtBankName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(edtBankNameObj);
            return false;

        } else if (edtBrachName == null || edtBrachName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(edtBrachNameObj);
            return false;

        } else if (edtInstumentName == null || edtInstumentName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(edtInstrumentNameObj);
            return false;

        } else if (edtInstrumentDate == null || edtInstrumentDate.equals("")) {
            // The empty-date failure shows the alert without focusing any field, because no date
            // field object is passed in.
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            return false;
        } else if (edtMicrCode == null || edtMicrCode.equals("")||edtMicrCode.length()<9) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter valid micr code of 9 digit number");
            CommonHelper.focusEditText(edtMicrCodeObj);
            return false;
        }
        else if (edtInstrumentDate != null && !edtInstrumentDate.equals("")
                && dayDesence >= 90) {

            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please Enter valid Instrument date which should be before 90 days");
            return false;


        }
        return true;
    }

    /**
     * The builder is not cancelable and has no buttons, so the caller must add at least one button
     * before showing it or the user has no way to dismiss the dialog.
     */
    public static AlertDialog.Builder defaultDialog_logout(Context context,
            String msg) {
        AlertDialog.Builder customDialog=new AlertDialog.Builder(context,R.style.DialogTheme);
        customDialog.setMessage(msg)
                .setCancelable(false);
        return customDialog;
    }

    /**
     * This 10-argument overload, used by validatePaymentSkyeBank, needs non-empty bank, branch and
     * instrument text and an amountpaid above zero; a value of 0 or a negative amount focuses
     * edtAmount.
     */
    private static boolean validateChequePaymentMode(Context context,
            LayoutInflater inflater, String edtBankName, String edtBrachName,
            String edtInstumentName, EditText edtBankNameObj,
            EditText edtBrachNameObj, EditText edtInstrumentNameObj,
            EditText edtAmount,double amountpaid) {
        if (edtBankName == null || edtBankName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(edtBankNameObj);
            return false;
        } else if (edtBrachName == null || edtBrachName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(edtBrachNameObj);
            return false;
        } else if (edtInstumentName == null || edtInstumentName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(edtInstrumentNameObj);
            return false;
        }
        else if (amountpaid <= 0) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Amount paid sould not be equal to 0");
            CommonHelper.focusEditText(edtAmount);
            return false;
        }
        return true;
    }

    /**
     * Title-cases each space-separated word using the default locale, so hello WORLD becomes Hello
     * World; a null input returns null.
     */
    @SuppressLint("DefaultLocale")
    public static String toCamelCase(String s) {
        if (s == null) {
            return null;
        }
        // The builder is sized to the input because the result normally has the same length.
        StringBuilder res = new StringBuilder(s.length());
        // split drops trailing empty strings but keeps inner ones, so runs of spaces appear as
        // empty words that are skipped below while still adding their space.
        for (String word : s.split(" ")) {
            if (!word.isEmpty()) {
                res.append(word.substring(0, 1).toUpperCase()).append(
                        word.substring(1).toLowerCase());
            }
            // A space is added after every word until the result is as long as the input, which
            // restores the original spacing. For a space, a, two spaces, b: the pieces give a
            // space, then A plus a space, then one more space, then B, stopping at the input
            // length with no trailing space.
            if (res.length() != s.length()) {
                res.append(" ");
            }
        }
        return res.toString();
    }

    /**
     * The pattern is compiled again on every call, and matches requires the whole string to fit;
     * email must be non-null.
     */
    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Reads day-month-year with hyphens and returns the day, short month name and year separated
     * by hyphens. A parse failure leaves d null and passes it to format.
     */
    public static String converDate(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("dd-MMM-yyyy");
        return toformat.format(d);
    }

    /**
     * Unlike the other converters, a parse failure returns the source text unchanged, because
     * result starts as source and is only replaced after a successful parse and format.
     */
    public static String converDateFormat(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat("yyyy-MM-dd");
        String result = source;
        try {
            Date d = sourceformat.parse(source);
            // The output has a two-digit year and the short month name, separated by slashes.
            SimpleDateFormat toformat = new SimpleDateFormat("dd/MMM/yy");
            result = toformat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Year-month-day with hyphens becomes day, month and four-digit year with slashes; a parse
     * failure leaves d null for format.
     */
    public static String converDateFormat1(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("dd/MM/yyyy");
        return toformat.format(d);
    }

    /**
     * Performs the same conversion as converDateFormatForTrail, from day-month-year to
     * year-month-day with hyphens.
     */
    public static String converDateFormat2(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("yyyy-MM-dd");
        return toformat.format(d);
    }

    /**
     * Keeps only the day and short month name from a year-month-day input; the year is dropped
     * from the output.
     */
    public static String converDateToMonth(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("dd MMM");
        return toformat.format(d);
    }

    /**
     * Takes a day-month-year input and returns only the day and short month name, the same output
     * shape as converDateToMonth.
     */
    public static String converDateToYear(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("dd MMM");
        return toformat.format(d);
    }

    /**
     * Non-cancelable builder with a No button that cancels the dialog through DialogListener; the
     * caller adds any positive action before showing it.
     */
    public static AlertDialog.Builder defaultDialog(Context context, String msg) {
        AlertDialog.Builder customDialog=new AlertDialog.Builder(context,R.style.DialogTheme);
        customDialog.setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("No", new DialogListener());
        return customDialog;
    }

    /**
     * The input puts the month first, then the day, with slashes; the output uses the day, short
     * month name and year with hyphens. A parse failure leaves d null for format.
     */
    @SuppressLint("SimpleDateFormat")
    public static String converFormatDate(String source) {

        SimpleDateFormat sourceformat = new SimpleDateFormat("MM/dd/yyyy");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("dd-MMM-yyyy");
        return toformat.format(d);

    }

    /**
     * Needs a non-empty payment mode, unlike validatePaymentDetails, which also rejects a single
     * space. For cash, the amount must equal the total and the total must be non-zero; cheque, DD
     * and the combined mode go through the 10-argument validateChequePaymentMode, which also
     * requires amountPaid above zero.
     */
    public static boolean validatePaymentSkyeBank(Context context,
            LayoutInflater inflater, double grandTotal, double amountPaid,
            String edtPanCardNo, String paymentMode, String edtBankName, String edtBrachName,
            String edtInstumentName, EditText edtBankNameObj,
            EditText edtBrachNameObj, EditText edtInstrumentNameObj,
            EditText edtPancardObj, EditText edtAmountObj) {

        if (paymentMode == null || paymentMode.equals("")) {
            CommonHelper.showCustomAlert(context, inflater,
                    "IssueReceipt",
                    "Please enter the mandatory values marked in red below.");
            return false;
        }
        else if (paymentMode.equals(CASH_MODE)
                && amountPaid != grandTotal ) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Entered amount paid is not equal to grandtotal");
            return false;

        } else if (paymentMode.equals(CASH_MODE)
                && grandTotal == 0.0) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Grand Total should not be equal to 0");
            return false;

        }
        else if (paymentMode.equals(CASH_MODE)
                && grandTotal != amountPaid) {
            CommonHelper.showCustomAlert(context,
                    inflater, "IssueReceipt",
                    "Entered amount paid is not equal to grandtotal");
            CommonHelper.focusEditText(edtAmountObj);
            return false;

        }

            else if (paymentMode.equals(CHEQUE_MODE+"/"+PaymentMode.DD.toString())
                && !validateChequePaymentMode(context, inflater, edtBankName,
                        edtBrachName, edtInstumentName, edtBankNameObj,
                        edtBrachNameObj, edtInstrumentNameObj,edtAmountObj,amountPaid)) {

            return false;

        } else if (paymentMode.equals(CHEQUE_MODE)
                && !validateChequePaymentMode(context, inflater, edtBankName,
                        edtBrachName, edtInstumentName, edtBankNameObj,
                        edtBrachNameObj, edtInstrumentNameObj,edtAmountObj,amountPaid)) {

            return false;
        }else if (paymentMode.equals(PaymentMode.DD.toString())
                && !validateChequePaymentMode(context, inflater, edtBankName,
                        edtBrachName, edtInstumentName, edtBankNameObj,
                        edtBrachNameObj, edtInstrumentNameObj,edtAmountObj,amountPaid)) {
            return false;

        }

        return true;
    }

    /**
     * Shared listener for the No button in defaultDialog; it ignores which button was pressed and
     * only cancels the dialog.
     */
    private static class DialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(android.content.DialogInterface dialog,
                int which) {
            dialog.cancel();
        }
    }

    /**
     * Same parse as converDate_Instrumentdate_time, but the output keeps only the day, short month
     * name and year, without the time.
     */
    public static String converDate_Instrumentdate(String source) {
        SimpleDateFormat sourceformat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        Date d = null;
        try {
            d = sourceformat.parse(source);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat toformat = new SimpleDateFormat("dd-MMM-yyyy");
        return toformat.format(d);
    }

    /**
     * Full match against IfscPattern; the length check before it in validateChequePaymentMode
     * reports short codes first under the same message.
     */
    private static boolean isValid(CharSequence IFSC) {
        return IfscPattern.matcher(IFSC).matches();
    }

    /**
     * The 17-argument overload used by validatePaymentDetails checks, in order: branch, bank city,
     * instrument number, instrument date, MICR of at least 9 characters, IFSC length and pattern,
     * an instrument number of at least 6 characters, the customerName text, and the 90-day limit.
     * Several of its parameters are not read in these checks.
     */
    private static boolean validateChequePaymentMode(Context context, LayoutInflater inflater, String edtBankName, String edtBrachName,
                                                     String edtInstumentName, String edtInstrumentDate, String edtMicrCode,
                                                     Spinner bankSpinner, EditText edtBrachNameObj,
                                                     EditText edtInstrumentNameObj, EditText edtMicrCodeObj,
                                                     int dayDesence, String edtBankCity, String edtIfscCode,
                                                     TextView edtLabelInstrumentNumber,String customerName,EditText edtAmountObj)
    {

        if (edtBrachName == null || edtBrachName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Branch name customer is required");
            CommonHelper.focusEditText(edtBrachNameObj);
            return false;
        }
        else if (edtBankCity== null || edtBankCity.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Darwee Bank city is required");
            return false;
        }

        else if (edtInstumentName==null || edtInstumentName.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Instrument number is required");
            CommonHelper.focusEditText(edtInstrumentNameObj);
            return false;
        }else if (edtInstrumentDate == null || edtInstrumentDate.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Please enter the mandatory values marked in red below.");
            return false;
        }else if (edtMicrCode==null || edtMicrCode.equals("") || edtMicrCode.length()<9) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Please enter valid micr code of 9 digit number");
            CommonHelper.focusEditText(edtMicrCodeObj);
            return false;

        }
        else if (edtIfscCode==null || edtIfscCode.equals("") || edtIfscCode.length()<11) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Please enter valid IFS code of 11 characters");
            return false;
        }
        else if (!isValid(edtIfscCode)) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Please enter valid IFS code of 11 characters");
            return false;
        }
        else if (edtInstumentName==null || edtInstumentName.equals("")|| edtInstumentName.length() < 6) {
            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Please enter valid 6 digit Instrument number");
            return false;
        }else if (customerName.equals("0") || customerName.equals("0.0")) {
                CommonHelper.showCustomAlert(context, inflater, "IssueReceipt", "Total Amount Received Should always be greater than 0");
                CommonHelper.focusEditText(edtAmountObj);
                return false;

    }  else if (edtInstrumentDate != null && !edtInstrumentDate.equals("")
                && dayDesence >= 90) {

            CommonHelper.showCustomAlert(context, inflater, "IssueReceipt",
                    "Please enter the valid date which should be before 90 days");
            return false;
        }
     return true;

    }
}
