/*
 * Shows a step-by-step dialog that asks for one monthly income or payment figure at a time, stores
 * each answer, and keeps running totals for the income, housing and debt sections of a form.
 * monthlySetUpData saves the caller's views, lists, preferences and spinner in static fields, then
 * rebuilds the dialog body for the step at the given index. setViewsForIncome takes no arguments
 * and reads those fields, so monthlySetUpData must run before it. saveDataForMonthlyIncome copies
 * the value entered for a step into the shared MonthlyPopUpData, which getAllMonthlyData hands
 * back. getTotalAmount re-sums one group of currency fields; the housing and debt groups each keep
 * their last sum in a static field, so the total monthly payments figure always adds the two
 * together.
 */
package com.solvavel.e2e.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.MonthlyPopUpData;

import java.util.List;

/**
 * This class is used to provide the monthly data for initialized customer details popup data
 */
public class MonthlyPopUp {

    /**
     * Shared answer record for every step. It is replaced with a fresh instance only when the
     * "grossEmployment" step is set up, so answers from earlier steps stay until that step runs
     * again.
     */
    static MonthlyPopUpData mpopUpData = new MonthlyPopUpData();
    /**
     * This field and the static fields below it are shared state. monthlySetUpData writes them,
     * and setViewsForIncome and saveDataForMonthlyIncome read them later without taking them as
     * parameters.
     */
    static Context context;
    /**
     * Index of the current step. It is used both in the monthlyField array and in the three
     * dynamic lists, so it must be in range for all of them.
     */
    static int dialogCounts;
    static LinearLayout layMonthlyTypes;
    static Spinner productSpinners;
    /**
     * Parallel lists indexed by dialogCounts. Each list must hold an entry at the current step's
     * index, or get() throws IndexOutOfBoundsException.
     */
    static List<TextView> dynamicTextViewListDialogs;
    static List<Object> dynamicViewListDialogs;
    static List<CustomField> dynamicCustFieldListDialogs;
    /**
     * Last housing subtotal computed by getTotalAmount. It is added to the debt total whenever the
     * debt group is recalculated. Starts at 0.0 and persists across dialogs because it is static.
     */
    private static Double subTotal = 0.0;
    /**
     * Last debt total computed by getTotalAmount. It is added to the housing subtotal whenever the
     * housing group is recalculated.
     */
    private static Double bTotalmonthly = 0.0;
    static SharedPreferences sharedprefs;

    /**
     * Prepares the dialog for step newDialogCounts. Preconditions: monthlyType must already be
     * attached to a parent ViewGroup, and newDialogCounts must be a valid index into monthlyField
     * and into each of the lists. If the step's key matches none of the branches, nothing is
     * rebuilt and the previous step's views stay on screen.
     */
    public static void monthlySetUpData(Fields[] monthlyField, int newDialogCounts, CustomTextView customerIncome, CustomTextView tMonthlyPayments, LinearLayout monthlyType,
                                        List<TextView> newDynamicTextViewListDialogs, List<Object> newDynamicViewListDialogs, List<CustomField> newDynamicCustFieldListDialogs, Context addLeadContext,
                                        SharedPreferences addLeadsharedPreferences, Spinner addLeadSpinner) {
        // The parent is looked up first because each branch hides a label found by tag among the
        // parent's descendants, not only among monthlyType's children.
        ViewGroup parent = (ViewGroup) monthlyType.getParent();

        // These fields are stored before any branch runs, because setViewsForIncome reads them
        // instead of taking parameters.
        dialogCounts = newDialogCounts;
        dynamicTextViewListDialogs = newDynamicTextViewListDialogs;
        dynamicViewListDialogs = newDynamicViewListDialogs;
        dynamicCustFieldListDialogs = newDynamicCustFieldListDialogs;
        layMonthlyTypes = monthlyType;


        context = addLeadContext;
        sharedprefs = addLeadsharedPreferences;
        productSpinners = addLeadSpinner;

        // Every branch follows the same order. It clears the old step's views, sets the question,
        // builds the new step's views, then hides the label tagged with the key plus "TextView".
        // For example, key "carLoan" asks "What is the Customer car loan?" and hides the view
        // tagged "carLoanTextView". The parent must contain that tagged view; otherwise
        // findViewWithTag returns null and setVisibility throws.
        if (monthlyField[dialogCounts].getKey().equals("grossEmployment")) {
            // Only this step starts a new answer record, which drops any values saved in a
            // previous pass through the steps.
            mpopUpData = new MonthlyPopUpData();
            // The previous step's views are cleared first; without this, the new step's views
            // would be appended beside them.
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Gross Employment income ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("grossEmploymentTextView");
            tempTextView.setVisibility(View.GONE);

        } else if (monthlyField[dialogCounts].getKey().equals("commision")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer income for Commisions ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("commisionTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("rentalIncome")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Rental Income ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("rentalIncomeTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("otherIncome")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Other Income ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("otherIncomeTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("mortragePrincipal")) {
            layMonthlyTypes.removeAllViews();
            // This is the only branch that also changes the section heading, tMonthlyPayments, in
            // addition to the question text.
            tMonthlyPayments.setText("Monthly Payments Housing");
            customerIncome.setText("What is the Customer Mortgage on principal residence ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("mortragePrincipalTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("mortrageProperty")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Mortgage on other property ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("mortragePropertyTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("propertyTax")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Property taxes ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("propertyTaxTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("propertyInsurance")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Property Insurance ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("propertyInsuranceTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("rentMaintance")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Rent/Maintance fees ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("rentMaintanceTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("customerBankLoan")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Bank Loan(s) Payments ?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("customerBankLoanTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("customerCreditUnion")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Credit Union Loan Payments?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("customerCreditUnionTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("staffLoanPayment")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the staff(s) loan payments in case of employee?");
            setViewsForIncome();

            TextView tempTextView = parent.findViewWithTag("staffLoanPaymentTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("personalPrivateLoan")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the personal/private loan?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("personalPrivateLoanTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("creditCardPayment")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer Credit Card(s) Payment?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("creditCardPaymentTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("carLoan")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer car loan?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("carLoanTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("hirePurchase")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer car hire purchase?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("hirePurchaseTextView");
            tempTextView.setVisibility(View.GONE);
        } else if (monthlyField[dialogCounts].getKey().equals("otherDebt")) {
            layMonthlyTypes.removeAllViews();
            customerIncome.setText("What is the Customer other debt?");
            setViewsForIncome();
            TextView tempTextView = parent.findViewWithTag("otherDebtTextView");
            tempTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the body for the step at dialogCounts in two calls. createDynamicUI receives the
     * layout and the step's text view, view and custom field. setData then receives the same
     * layout, view and field together with the stored preferences and product spinner. Both calls
     * use the static fields set by monthlySetUpData, so that method must have run first.
     */
    public static void setViewsForIncome() {
        DynamicViewHelper.createDynamicUI("detail", context, layMonthlyTypes, dynamicTextViewListDialogs.get(dialogCounts), dynamicViewListDialogs.get(dialogCounts), dynamicCustFieldListDialogs.get(dialogCounts));
        DataInitializerHelper.setData(sharedprefs, "", context, layMonthlyTypes, dynamicViewListDialogs.get(dialogCounts), dynamicCustFieldListDialogs.get(dialogCounts), productSpinners, "addleads");
    }


    /**
     * Records the answer for step dialogCount in the shared record. When okButtonClick is false,
     * the field's currency text is read and stored. When it is true, an empty string is stored
     * instead and the view is only looked up. For example, key "propertyTax" with okButtonClick
     * false stores the text of the view tagged "propertyTax" through setCustomerTaxes.
     * layMonthlyTypes must already be set by monthlySetUpData.
     */
    public static void saveDataForMonthlyIncome(Fields[] monthlyField, int dialogCount, boolean okButtonClick) {
        // At most one of these locals is assigned per call: the one whose branch matches the
        // step's key.
        CurrencyEditText grossEmployment = null, gCommisions = null, customerRentalIncome = null, customerOtherIncome = null, customerPrincipalIncome = null,
                customerPropertyIncome = null, customerTaxes = null, customerInsurance = null, customerRent = null, customerBankLoan = null,
                creditUnionIncome = null, staffLoanIncome = null, personalLoanIncome = null, creditCardPayment = null, customerCarLoan = null,
                carLoan = null, otherDebt = null;


        // Value views are found under the same parent of layMonthlyTypes that monthlySetUpData
        // searched, using the step key itself as the tag.
        ViewGroup parent = (ViewGroup) layMonthlyTypes.getParent();
        if (monthlyField[dialogCount].getKey().equals("grossEmployment")) {
            grossEmployment = parent.findViewWithTag("grossEmployment");
            if (!okButtonClick) {
                mpopUpData.setGrossEmployment(grossEmployment.getTextCurrency().toString());
            } else {
                mpopUpData.setGrossEmployment("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("commision")) {
            gCommisions = parent.findViewWithTag("commision");
            if (!okButtonClick) {
                // The "commision" step's value is stored through setCustomerIncome.
                mpopUpData.setCustomerIncome(gCommisions.getTextCurrency().toString());
            } else {
                mpopUpData.setCustomerIncome("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("rentalIncome")) {
            customerRentalIncome = parent.findViewWithTag("rentalIncome");
            if (!okButtonClick) {
                mpopUpData.setRentalIncome(customerRentalIncome.getTextCurrency().toString());
            } else {
                mpopUpData.setRentalIncome("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("otherIncome")) {
            customerOtherIncome = parent.findViewWithTag("otherIncome");
            if (!okButtonClick) {
                mpopUpData.setOtherIncome(customerOtherIncome.getTextCurrency().toString());
            } else {
                mpopUpData.setOtherIncome("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("mortragePrincipal")) {
            customerPrincipalIncome = parent.findViewWithTag("mortragePrincipal");
            if (!okButtonClick) {
                // The "mortragePrincipal" step's value is stored through setMortrageResidence.
                mpopUpData.setMortrageResidence(customerPrincipalIncome.getTextCurrency().toString());
            } else {
                mpopUpData.setMortrageResidence("");
            }

        } else if (monthlyField[dialogCount].getKey().equals("mortrageProperty")) {
            customerPropertyIncome = parent.findViewWithTag("mortrageProperty");
            if (!okButtonClick) {
                mpopUpData.setMortragePropertry(customerPropertyIncome.getTextCurrency().toString());
            } else {
                mpopUpData.setMortragePropertry("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("propertyTax")) {
            customerTaxes = parent.findViewWithTag("propertyTax");
            if (!okButtonClick) {
                mpopUpData.setCustomerTaxes(customerTaxes.getTextCurrency().toString());
            } else {
                mpopUpData.setCustomerTaxes("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("propertyInsurance")) {
            customerInsurance = parent.findViewWithTag("propertyInsurance");
            if (!okButtonClick) {
                mpopUpData.setCustomerInsurance(customerInsurance.getTextCurrency().toString());
            } else {
                mpopUpData.setCustomerInsurance("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("rentMaintance")) {
            customerRent = parent.findViewWithTag("rentMaintance");
            if (!okButtonClick) {
                mpopUpData.setCustomerRentMaintanceFees(customerRent.getTextCurrency().toString());
            } else {
                mpopUpData.setCustomerRentMaintanceFees("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("customerBankLoan")) {
            customerBankLoan = parent.findViewWithTag("customerBankLoan");
            if (!okButtonClick) {
                mpopUpData.setCustomerBankLoan(customerBankLoan.getTextCurrency().toString());
            } else {
                mpopUpData.setCustomerBankLoan("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("customerCreditUnion")) {
            creditUnionIncome = parent.findViewWithTag("customerCreditUnion");
            if (!okButtonClick) {
                mpopUpData.setCustomerCreditUnion(creditUnionIncome.getTextCurrency().toString());
            } else {
                mpopUpData.setCustomerCreditUnion("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("staffLoanPayment")) {
            staffLoanIncome = parent.findViewWithTag("staffLoanPayment");
            if (!okButtonClick) {
                mpopUpData.setStaffLoanPayment(staffLoanIncome.getTextCurrency().toString());
            } else {
                mpopUpData.setStaffLoanPayment("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("personalPrivateLoan")) {
            personalLoanIncome = parent.findViewWithTag("personalPrivateLoan");
            if (!okButtonClick) {
                mpopUpData.setPersonalPrivateLoan(personalLoanIncome.getTextCurrency().toString());
            } else {
                mpopUpData.setPersonalPrivateLoan("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("creditCardPayment")) {
            creditCardPayment = parent.findViewWithTag("creditCardPayment");
            if (!okButtonClick) {
                mpopUpData.setCreditCardPayment(creditCardPayment.getTextCurrency().toString());
            } else {
                mpopUpData.setCreditCardPayment("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("carLoan")) {
            customerCarLoan = parent.findViewWithTag("carLoan");
            if (!okButtonClick) {
                mpopUpData.setCarLoan(customerCarLoan.getTextCurrency().toString());
            } else {
                mpopUpData.setCarLoan("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("hirePurchase")) {
            carLoan = parent.findViewWithTag("hirePurchase");
            if (!okButtonClick) {
                // The "hirePurchase" value is read into the local named carLoan but stored through
                // setHirePurchase.
                mpopUpData.setHirePurchase(carLoan.getTextCurrency().toString());
            } else {
                mpopUpData.setHirePurchase("");
            }
        } else if (monthlyField[dialogCount].getKey().equals("otherDebt")) {
            otherDebt = parent.findViewWithTag("otherDebt");
            if (!okButtonClick) {
                mpopUpData.setOtherDebt(otherDebt.getTextCurrency().toString());
            } else {
                mpopUpData.setOtherDebt("");
            }
        }
    }

    /**
     * Returns the current shared instance, not a copy. Later saves change what the caller holds,
     * but a later "grossEmployment" setup swaps in a new instance that earlier references won't
     * see.
     */
    public static MonthlyPopUpData getAllMonthlyData() {
        return mpopUpData;
    }

    /**
     * Recomputes the total of the group that amountFlag belongs to, summing every field in that
     * group and not just the one that changed. All fields are found by tag under new_Type's
     * parent, and each must exist there. Empty fields are skipped; non-empty ones are parsed with
     * Double.parseDouble, which throws NumberFormatException on non-numeric text. A flag outside
     * all three groups changes nothing.
     */
    public static void getTotalAmount(LinearLayout new_Type, String amountFlag) {

        CurrencyEditText monthlyIncome, get_Field1 = null, get_Field2 = null, get_Field3 = null, get_Field4 = null, get_Field11 = null, get_Field22 = null,
                get_Field33 = null, get_Field44 = null, get_Field55 = null, get_Field01 = null, get_Field02 = null, get_Field03 = null, get_Field04 = null,
                get_Field05 = null, get_Field06 = null, get_Field07 = null;
        ViewGroup parent;
        // The total starts at zero on every call, so each group's sum is rebuilt from the fields
        // rather than adjusted incrementally.
        Double total = 0.0;
        // Income group of four fields, with the result written to tMonthlyIncome. Example:
        // grossEmploymentIncome 3000, commissions empty, rentlIncome 500 and otherIncome empty
        // give 3500.0.
        if (amountFlag.equals("grossEmploymentIncome") || amountFlag.equals("commissions") || amountFlag.equals("rentlIncome") || amountFlag.equals("otherIncome")) {
            parent = (ViewGroup) new_Type.getParent();

            get_Field1 = parent.findViewWithTag("grossEmploymentIncome");
            // Emptiness is tested on getText, but the value that is added comes from
            // getTextCurrency.
            if (!get_Field1.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field1.getTextCurrency().toString());
            }

            get_Field2 = parent.findViewWithTag("commissions");
            if (!get_Field2.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field2.getTextCurrency().toString());
            }

            get_Field3 = parent.findViewWithTag("rentlIncome");
            if (!get_Field3.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field3.getTextCurrency().toString());
            }

            get_Field4 = parent.findViewWithTag("otherIncome");
            if (!get_Field4.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field4.getTextCurrency().toString());
            }
            monthlyIncome = parent.findViewWithTag("tMonthlyIncome");
            // Concatenating with "" uses Double's string form, so 3500.0 is passed as "3500.0".
            monthlyIncome.setCurrencyText("" + total);
        } else if (amountFlag.equals("mortgageOnPrincipalResidence") || amountFlag.equals("mortgageOnOtherProperties") || amountFlag.equals("propertyTaxes")
                || amountFlag.equals("propertyInsurance") || amountFlag.equals("rentFees")) {
            // Housing group of five fields. The subtotal is shown, and total monthly payments is
            // set to the subtotal plus the last debt total. Example: mortgage 1200 and taxes 150
            // give a subtotal of 1350.0; with bTotalmonthly at 400 the total becomes 1750.0.
            parent = (ViewGroup) new_Type.getParent();

            get_Field11 = parent.findViewWithTag("mortgageOnPrincipalResidence");

            if (!get_Field11.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field11.getTextCurrency().toString());
            }
            get_Field22 = parent.findViewWithTag("mortgageOnOtherProperties");
            if (!get_Field22.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field22.getTextCurrency().toString());
            }
            get_Field33 = parent.findViewWithTag("propertyTaxes");
            if (!get_Field33.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field33.getTextCurrency().toString());
            }
            get_Field44 = parent.findViewWithTag("propertyInsurance");
            if (!get_Field44.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field44.getTextCurrency().toString());
            }
            get_Field55 = parent.findViewWithTag("rentFees");
            if (!get_Field55.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field55.getTextCurrency().toString());
            }

            CurrencyEditText sub_Total = parent.findViewWithTag("subtotal");
            CurrencyEditText t_monthly = parent.findViewWithTag("totalMonthlyPayments");
            sub_Total.setCurrencyText("" + total);
            t_monthly.setCurrencyText("" + (total + bTotalmonthly));
            // The subtotal is kept so the next debt recalculation can add it to its own sum.
            subTotal = total;
        } else if (amountFlag.equals("bankLoan") || amountFlag.equals("creditUnionLoan") || amountFlag.equals("staffLoan") || amountFlag.equals("personalLoan")
                || amountFlag.equals("creditCard") || amountFlag.equals("carLoan") || amountFlag.equals("hirePurchase") || amountFlag.equals("otherDebt")) {

            // Debt group of eight fields. Its sum replaces bTotalmonthly and is shown combined
            // with the last housing subtotal. The fields are read in a different order from the
            // flag list, which does not affect the sum.
            parent = (ViewGroup) new_Type.getParent();

            get_Field01 = parent.findViewWithTag("bankLoan");
            if (!get_Field01.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field01.getTextCurrency().toString());
            }

            get_Field02 = parent.findViewWithTag("creditUnionLoan");
            if (!get_Field02.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field02.getTextCurrency().toString());
            }

            get_Field03 = parent.findViewWithTag("staffLoan");
            if (!get_Field03.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field03.getTextCurrency().toString());
            }

            get_Field04 = parent.findViewWithTag("creditCard");
            if (!get_Field04.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field04.getTextCurrency().toString());
            }

            get_Field05 = parent.findViewWithTag("personalLoan");
            if (!get_Field05.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field05.getTextCurrency().toString());
            }

            get_Field06 = parent.findViewWithTag("carLoan");
            if (!get_Field06.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field06.getTextCurrency().toString());
            }

            get_Field07 = parent.findViewWithTag("hirePurchase");
            if (!get_Field07.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field07.getTextCurrency().toString());
            }

            CurrencyEditText get_Field08 = parent.findViewWithTag("otherDebt");
            if (!get_Field08.getText().toString().isEmpty()) {
                total = total + Double.parseDouble(get_Field08.getTextCurrency().toString());
            }

            CurrencyEditText t_monthly = parent.findViewWithTag("totalMonthlyPayments");

            // The debt sum is stored before display so the next housing recalculation includes it
            // in the total.
            bTotalmonthly = total;
            t_monthly.setCurrencyText("" + (total + subTotal));

        }
    }
}
