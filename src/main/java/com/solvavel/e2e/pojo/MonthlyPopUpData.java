/*
 * Holds a set of monthly income and outgoing figures as seventeen strings, each with only a getter
 * and setter. With no toString, equals or hashCode, two instances holding the same values compare
 * by identity and print in the default Object form. Values are never parsed, summed or checked
 * here, so totals such as income less outgoings must be worked out by the caller after converting
 * each string.
 */
package com.solvavel.e2e.pojo;

public class MonthlyPopUpData {
    /**
     * Accessors keep the field spellings as they stand, such as mortrageResidence,
     * mortragePropertry and customerRentMaintanceFees, so callers must use those exact names.
     */
    private String otherIncome, personalPrivateLoan, rentalIncome, customerInsurance, creditCardPayment, hirePurchase, grossEmployment, carLoan, customerIncome, mortrageResidence, customerTaxes, customerBankLoan, mortragePropertry, customerRentMaintanceFees, customerCreditUnion, staffLoanPayment, otherDebt;

    public String getHirePurchase() {
        return hirePurchase;
    }

    public void setHirePurchase(String hirePurchase) {
        this.hirePurchase = hirePurchase;
    }

    public String getOtherDebt() {
        return otherDebt;
    }

    public void setOtherDebt(String otherDebt) {
        this.otherDebt = otherDebt;
    }

    public String getCarLoan() {
        return carLoan;
    }

    public void setCarLoan(String carLoan) {
        this.carLoan = carLoan;
    }

    public String getPersonalPrivateLoan() {
        return personalPrivateLoan;
    }

    public void setPersonalPrivateLoan(String personalPrivateLoan) {
        this.personalPrivateLoan = personalPrivateLoan;
    }

    /**
     * grossEmployment and customerIncome are separate fields, and neither is derived from the
     * other or from rentalIncome and otherIncome.
     */
    public String getGrossEmployment() {
        return grossEmployment;
    }

    public void setGrossEmployment(String grossEmployment) {
        this.grossEmployment = grossEmployment;
    }

    public String getCustomerIncome() {
        return customerIncome;
    }

    public void setCustomerIncome(String customerIncome) {
        this.customerIncome = customerIncome;
    }

    public String getRentalIncome() {
        return rentalIncome;
    }

    public void setRentalIncome(String rentalIncome) {
        this.rentalIncome = rentalIncome;
    }

    public String getOtherIncome() {
        return otherIncome;
    }

    public void setOtherIncome(String otherIncome) {
        this.otherIncome = otherIncome;
    }

    /**
     * The two mortgage figures are kept apart rather than stored as one total.
     */
    public String getMortrageResidence() {
        return mortrageResidence;
    }

    public void setMortrageResidence(String mortrageResidence) {
        this.mortrageResidence = mortrageResidence;
    }

    public String getMortragePropertry() {
        return mortragePropertry;
    }

    public void setMortragePropertry(String mortragePropertry) {
        this.mortragePropertry = mortragePropertry;
    }

    /**
     * customerTaxes and customerInsurance are stored as given, with no check that the text is
     * numeric.
     */
    public String getCustomerTaxes() {
        return customerTaxes;
    }

    public void setCustomerTaxes(String customerTaxes) {
        this.customerTaxes = customerTaxes;
    }

    public String getCustomerInsurance() {
        return customerInsurance;
    }

    public void setCustomerInsurance(String customerInsurance) {
        this.customerInsurance = customerInsurance;
    }

    public String getCustomerRentMaintanceFees() {
        return customerRentMaintanceFees;
    }

    public void setCustomerRentMaintanceFees(String customerRentMaintanceFees) {
        this.customerRentMaintanceFees = customerRentMaintanceFees;
    }

    /**
     * customerBankLoan, customerCreditUnion and staffLoanPayment are separate loan strings, so any
     * combined figure comes from adding them outside this class.
     */
    public String getCustomerBankLoan() {
        return customerBankLoan;
    }

    public void setCustomerBankLoan(String customerBankLoan) {
        this.customerBankLoan = customerBankLoan;
    }

    public String getCustomerCreditUnion() {
        return customerCreditUnion;
    }

    public void setCustomerCreditUnion(String customerCreditUnion) {
        this.customerCreditUnion = customerCreditUnion;
    }

    public String getStaffLoanPayment() {
        return staffLoanPayment;
    }

    public void setStaffLoanPayment(String staffLoanPayment) {
        this.staffLoanPayment = staffLoanPayment;
    }

    /**
     * Like every setter here, setCreditCardPayment accepts null or empty text, and
     * getCreditCardPayment hands back exactly what was set.
     */
    public String getCreditCardPayment() {
        return creditCardPayment;
    }

    public void setCreditCardPayment(String creditCardPayment) {
        this.creditCardPayment = creditCardPayment;
    }


}
