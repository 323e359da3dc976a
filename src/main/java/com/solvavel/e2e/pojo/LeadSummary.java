/*
 * Holds one lead's summary values as a mutable bean: ids, status, age, product, next action, phone
 * contact and document state, and loan value. Every value is a string, so the bean neither
 * converts nor checks anything.
 */
package com.solvavel.e2e.pojo;

/**
 * The summary figures of one lead.
 */
public class LeadSummary {

    private String applicationId;
    private String applicationStatus;
    /**
     * Kept as text, so any arithmetic on the age needs parsing by the caller first.
     */
    private String applicationAge;
    private String product;
    private String nextActionNeeded;
    /**
     * A string rather than a boolean, so it can hold any value the server sends, including null.
     */
    private String leadContactedOnPhone;
    /**
     * The accessors use this exact spelling, getLeadDocumentStaus and setLeadDocumentStaus.
     */
    private String leadDocumentStaus;
    /**
     * Kept as text, so a caller must parse it before doing any arithmetic.
     */
    private String loanValue;

    public LeadSummary() {
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getApplicationAge() {
        return applicationAge;
    }

    public void setApplicationAge(String applicationAge) {
        this.applicationAge = applicationAge;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getNextActionNeeded() {
        return nextActionNeeded;
    }

    public void setNextActionNeeded(String nextActionNeeded) {
        this.nextActionNeeded = nextActionNeeded;
    }

    public String getLeadContactedOnPhone() {
        return leadContactedOnPhone;
    }

    public void setLeadContactedOnPhone(String leadContactedOnPhone) {
        this.leadContactedOnPhone = leadContactedOnPhone;
    }

    public String getLeadDocumentStaus() {
        return leadDocumentStaus;
    }

    public void setLeadDocumentStaus(String leadDocumentStaus) {
        this.leadDocumentStaus = leadDocumentStaus;
    }

    public String getLoanValue() {
        return loanValue;
    }

    public void setLoanValue(String loanValue) {
        this.loanValue = loanValue;
    }
}
