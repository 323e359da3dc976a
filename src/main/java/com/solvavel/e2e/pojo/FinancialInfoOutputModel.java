/*
 * Carries one account's balance, bill, payment and debt figures as twelve strings, each with a
 * getter and setter and no parsing or validation. Amounts and dates keep whatever text they were
 * given, so a caller must convert them before any arithmetic or date handling. A null field stays
 * null, and toString lists all twelve.
 */
package com.solvavel.e2e.pojo;

public class FinancialInfoOutputModel {
    /**
     * The aged-debt strings zerotothirtyDebt, thirtyToSixtyDebt, sixtyToNinetyDebt and
     * ninentyDaysPlusDebt are independent, and nothing here ties their sum to
     * currentOutstandingBalance.
     */
    private String account_Id, currentOutstandingBalance, lastBillAmount, lastBillDueDate, lastPaymentAmount, lastPaymentDate, ninentyDaysPlusDebt, paymentPlan, sixtyToNinetyDebt, thirtyToSixtyDebt, totalDepositHeld, zerotothirtyDebt;

    /**
     * Getter and setter names follow each field's spelling exactly, including the underscore in
     * account_Id.
     */
    public String getAccount_Id() {
        return account_Id;
    }

    public void setAccount_Id(String account_Id) {
        this.account_Id = account_Id;
    }

    public String getSixtyToNinetyDebt() {
        return sixtyToNinetyDebt;
    }

    public void setSixtyToNinetyDebt(String sixtyToNinetyDebt) {
        this.sixtyToNinetyDebt = sixtyToNinetyDebt;
    }

    public String getCurrentOutstandingBalance() {
        return currentOutstandingBalance;
    }

    public void setCurrentOutstandingBalance(String currentOutstandingBalance) {
        this.currentOutstandingBalance = currentOutstandingBalance;
    }

    public String getNinentyDaysPlusDebt() {
        return ninentyDaysPlusDebt;
    }

    public void setNinentyDaysPlusDebt(String ninentyDaysPlusDebt) {
        this.ninentyDaysPlusDebt = ninentyDaysPlusDebt;
    }

    public String getLastPaymentAmount() {
        return lastPaymentAmount;
    }

    public void setLastPaymentAmount(String lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
    }

    public String getThirtyToSixtyDebt() {
        return thirtyToSixtyDebt;
    }

    public void setThirtyToSixtyDebt(String thirtyToSixtyDebt) {
        this.thirtyToSixtyDebt = thirtyToSixtyDebt;
    }

    public String getTotalDepositHeld() {
        return totalDepositHeld;
    }

    public void setTotalDepositHeld(String totalDepositHeld) {
        this.totalDepositHeld = totalDepositHeld;
    }

    /**
     * paymentPlan is free text like the other fields rather than a boolean, so the caller decides
     * how to read it.
     */
    public String getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(String paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    /**
     * lastBillDueDate and lastPaymentDate stay unparsed strings, so no date format is enforced and
     * comparing them as text does not order them by date.
     */
    public String getLastBillDueDate() {
        return lastBillDueDate;
    }

    public void setLastBillDueDate(String lastBillDueDate) {
        this.lastBillDueDate = lastBillDueDate;
    }

    public String getZerotothirtyDebt() {
        return zerotothirtyDebt;
    }

    public void setZerotothirtyDebt(String zerotothirtyDebt) {
        this.zerotothirtyDebt = zerotothirtyDebt;
    }

    public String getLastBillAmount() {
        return lastBillAmount;
    }

    public void setLastBillAmount(String lastBillAmount) {
        this.lastBillAmount = lastBillAmount;
    }

    /**
     * Prints the fields in an order unlike their declaration, each as name = value, under the
     * fixed label ClassPojo rather than the class name. A null field prints as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [account_Id = " + account_Id + ", sixtyToNinetyDebt = " + sixtyToNinetyDebt + ", currentOutstandingBalance = " + currentOutstandingBalance + ", ninentyDaysPlusDebt = " + ninentyDaysPlusDebt + ", lastPaymentAmount = " + lastPaymentAmount + ", thirtyToSixtyDebt = " + thirtyToSixtyDebt + ", totalDepositHeld = " + totalDepositHeld + ", paymentPlan = " + paymentPlan + ", lastPaymentDate = " + lastPaymentDate + ", lastBillDueDate = " + lastBillDueDate + ", zerotothirtyDebt = " + zerotothirtyDebt + ", lastBillAmount = " + lastBillAmount + "]";
    }

}
