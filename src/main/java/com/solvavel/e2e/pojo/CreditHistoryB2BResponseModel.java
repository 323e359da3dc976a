/*
 * Models a credit history response as one object grouping an array of summaries, a decision string
 * and three nested beans for account, financial and service data. Each nested type is a static
 * class with only private fields and getter and setter pairs, so a caller builds the tree
 * bottom-up: create the beans, fill them, then pass them to the outer setters. No method checks,
 * copies or converts anything. Amounts and dates stay Strings, while account_Id in each of the
 * three output beans is an int. Unlike CreditHistoryResponse, it has no toString override.
 */
package com.solvavel.e2e.pojo;

public class CreditHistoryB2BResponseModel {
    /**
     * Stays null until setAcSummary is called, and a null array is different from a zero-length
     * one for any caller that loops over it.
     */
    private AcSummary[] acSummary;

    private AccountOutputModelBean accountOutputModel;

    /**
     * Top-level decision, independent of the decision field inside AccountOutputModelBean; the two
     * can hold different values.
     */
    private String decision;

    private FinancialInfoOutputModelBean financialInfoOutputModel;

    private ServiceSummaryOutputModelBean serviceSummaryOutputModel;



    /**
     * Returns the stored array itself, not a copy, so writes into the returned array change this
     * object's contents.
     */
    public AcSummary[] getAcSummary() {
        return acSummary;
    }

    public void setAcSummary(AcSummary[] acSummary) {
        this.acSummary = acSummary;
    }

    /**
     * Returns null until setAccountOutputModel is called; a chained call such as
     * getAccountOutputModel().getAccountNo() then throws NullPointerException.
     */
    public AccountOutputModelBean getAccountOutputModel() {
        return accountOutputModel;
    }

    public void setAccountOutputModel(AccountOutputModelBean accountOutputModel) {
        this.accountOutputModel = accountOutputModel;
    }

    public FinancialInfoOutputModelBean getFinancialInfoOutputModel() {
        return financialInfoOutputModel;
    }

    public void setFinancialInfoOutputModel(FinancialInfoOutputModelBean financialInfoOutputModel) {
        this.financialInfoOutputModel = financialInfoOutputModel;
    }

    public ServiceSummaryOutputModelBean getServiceSummaryOutputModel() {
        return serviceSummaryOutputModel;
    }

    public void setServiceSummaryOutputModel(ServiceSummaryOutputModelBean serviceSummaryOutputModel) {
        this.serviceSummaryOutputModel = serviceSummaryOutputModel;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    /**
     * Per-account summary with number, current balance and outstanding amount, all as text. The
     * fields are independent, so nothing here ties outstandingAmount to currentBalance.
     */
    public static class AcSummaryBean {

        private String accountNumber;
        private String currentBalance;
        private String outstandingAmount;

        public String getOutstandingAmount() {
            return outstandingAmount;
        }

        public void setOutstandingAmount(String outstandingAmount) {
            this.outstandingAmount = outstandingAmount;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }
    }

    /**
     * Has the same account fields as AccountOutputModel with one difference: account_Id is an int
     * here instead of a String. Converting between the two types therefore needs an explicit
     * parse, and a non-numeric id cannot be stored here.
     */
    public static class AccountOutputModelBean {

        private String accountCategoryCode;
        private String accountClassificationCode;

        private String accountCurrencyCode;


        private String accountEmailAddress;

        private String accountName;

        private String accountNo;

        private String accountStatusCode;

        /**
         * As an int it defaults to 0 when never set, so an account whose id really is 0 cannot be
         * told apart from one with no id.
         */
        private int account_Id;

        private String firstName;

        private String lastName;

        private String otherName;

        private String sourceBSS;

        private String decision;

        /**
         * Kept as text; nothing here links it to the currentOutstandingBalance field of
         * FinancialInfoOutputModelBean, so the two can differ.
         */
        private String currentOutstandingBalance;




        public String getAccountCategoryCode() {
            return accountCategoryCode;
        }

        public void setAccountCategoryCode(String accountCategoryCode) {
            this.accountCategoryCode = accountCategoryCode;
        }

        public String getAccountClassificationCode() {
            return accountClassificationCode;
        }

        public void setAccountClassificationCode(String accountClassificationCode) {
            this.accountClassificationCode = accountClassificationCode;
        }

        public String getAccountCurrencyCode() {
            return accountCurrencyCode;
        }

        public void setAccountCurrencyCode(String accountCurrencyCode) {
            this.accountCurrencyCode = accountCurrencyCode;
        }

        public String getAccountEmailAddress() {
            return accountEmailAddress;
        }

        public void setAccountEmailAddress(String accountEmailAddress) {
            this.accountEmailAddress = accountEmailAddress;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAccountStatusCode() {
            return accountStatusCode;
        }

        public void setAccountStatusCode(String accountStatusCode) {
            this.accountStatusCode = accountStatusCode;
        }

        public int getAccount_Id() {
            return account_Id;
        }

        public void setAccount_Id(int account_Id) {
            this.account_Id = account_Id;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getOtherName() {
            return otherName;
        }

        public void setOtherName(String otherName) {
            this.otherName = otherName;
        }

        public String getSourceBSS() {
            return sourceBSS;
        }

        public void setSourceBSS(String sourceBSS) {
            this.sourceBSS = sourceBSS;
        }

        public String getDecision() {
            return decision;
        }

        public void setDecision(String decision) {
            this.decision = decision;
        }

        public String getCurrentOutstandingBalance() {
            return currentOutstandingBalance;
        }

        public void setCurrentOutstandingBalance(String currentOutstandingBalance) {
            this.currentOutstandingBalance = currentOutstandingBalance;
        }
    }

    /**
     * Financial snapshot for one account: debt split into four fields named by day ranges,
     * balances, last bill and payment details, a payment plan and the deposit held. Every amount
     * and date is a String, so a caller summing the debt fields must parse first; otherwise "100"
     * + "50" gives "10050" instead of 150.
     */
    public static class FinancialInfoOutputModelBean {

        private String zerotothirtyDebt;
        private String thirtyToSixtyDebt;
        private String sixtyToNinetyDebt;
        /**
         * The getter and setter carry the same spelling, getNinentyDaysPlusDebt and
         * setNinentyDaysPlusDebt, so renaming the field means renaming both accessors and every
         * caller together.
         */
        private String ninentyDaysPlusDebt;
        private String currentOutstandingBalance;
        private String lastBillAmount;
        private String lastBillDueDate;
        private String lastPaymentAmount;
        private String lastPaymentDate;
        private String paymentPlan;
        private String totalDepositHeld;
        /**
         * Links this bean to an account id; as an int it defaults to 0 when unset.
         */
        private int account_Id;

        public String getZerotothirtyDebt() {
            return zerotothirtyDebt;
        }

        public void setZerotothirtyDebt(String zerotothirtyDebt) {
            this.zerotothirtyDebt = zerotothirtyDebt;
        }

        public String getThirtyToSixtyDebt() {
            return thirtyToSixtyDebt;
        }

        public void setThirtyToSixtyDebt(String thirtyToSixtyDebt) {
            this.thirtyToSixtyDebt = thirtyToSixtyDebt;
        }

        public String getSixtyToNinetyDebt() {
            return sixtyToNinetyDebt;
        }

        public void setSixtyToNinetyDebt(String sixtyToNinetyDebt) {
            this.sixtyToNinetyDebt = sixtyToNinetyDebt;
        }

        public String getNinentyDaysPlusDebt() {
            return ninentyDaysPlusDebt;
        }

        public void setNinentyDaysPlusDebt(String ninentyDaysPlusDebt) {
            this.ninentyDaysPlusDebt = ninentyDaysPlusDebt;
        }

        public String getCurrentOutstandingBalance() {
            return currentOutstandingBalance;
        }

        public void setCurrentOutstandingBalance(String currentOutstandingBalance) {
            this.currentOutstandingBalance = currentOutstandingBalance;
        }

        public String getLastBillAmount() {
            return lastBillAmount;
        }

        public void setLastBillAmount(String lastBillAmount) {
            this.lastBillAmount = lastBillAmount;
        }

        public String getLastBillDueDate() {
            return lastBillDueDate;
        }

        public void setLastBillDueDate(String lastBillDueDate) {
            this.lastBillDueDate = lastBillDueDate;
        }

        public String getLastPaymentAmount() {
            return lastPaymentAmount;
        }

        public void setLastPaymentAmount(String lastPaymentAmount) {
            this.lastPaymentAmount = lastPaymentAmount;
        }

        public String getLastPaymentDate() {
            return lastPaymentDate;
        }

        public void setLastPaymentDate(String lastPaymentDate) {
            this.lastPaymentDate = lastPaymentDate;
        }

        public String getPaymentPlan() {
            return paymentPlan;
        }

        public void setPaymentPlan(String paymentPlan) {
            this.paymentPlan = paymentPlan;
        }

        public String getTotalDepositHeld() {
            return totalDepositHeld;
        }

        public void setTotalDepositHeld(String totalDepositHeld) {
            this.totalDepositHeld = totalDepositHeld;
        }

        public int getAccount_Id() {
            return account_Id;
        }

        public void setAccount_Id(int account_Id) {
            this.account_Id = account_Id;
        }
    }

    /**
     * Service summary for an account, holding a prepaid value and a service type as Strings and an
     * int account id.
     */
    public static class ServiceSummaryOutputModelBean {

        /**
         * Typed as Object, so it accepts any value, such as a number, a string or null. Callers
         * must check its runtime type before casting, and getNoServices returns exactly what was
         * stored.
         */
        private Object noServices;

        private String prepaid;

        private String serviceType;

        private int account_Id;

        public Object getNoServices() {
            return noServices;
        }

        public void setNoServices(Object noServices) {
            this.noServices = noServices;
        }

        /**
         * prepaid is text, not a boolean, so whether it reads "true", "Y" or anything else depends
         * only on the string the setter received.
         */
        public String getPrepaid() {
            return prepaid;
        }

        public void setPrepaid(String prepaid) {
            this.prepaid = prepaid;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public int getAccount_Id() {
            return account_Id;
        }

        public void setAccount_Id(int account_Id) {
            this.account_Id = account_Id;
        }
    }


}
