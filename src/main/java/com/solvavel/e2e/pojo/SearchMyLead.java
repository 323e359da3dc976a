/*
 * Holds one lead search result as a mutable bean: lead and application identifiers, application
 * and document status, contact details, and product and sub-product naming. Every value is a
 * string, stored and returned unchanged, so nothing here checks it.
 */
package com.solvavel.e2e.pojo;

/**
 * A lead found by the lead search.
 */
public class SearchMyLead {

    /**
     * The lead id and the application number are separate identifiers, and this class does not
     * derive one from the other.
     */
    private String leadId;
    private String applicationNumber;
    /**
     * Both statuses are free text, so comparing them against fixed values is up to the caller.
     */
    private String applicationStatus;
    private String documentStatus;
    private String firstName;
    private String lastName;
    /**
     * Kept as a string, so any leading plus sign or zeros survive as they were received.
     */
    private String mobileNumber;
    private String emailId;
    /**
     * The product is named only, while the sub-product has both a name and an id.
     */
    private String productName;
    private String subProductName;
    /**
     * Spelled with a lowercase p, so the accessors are getSubproductId and setSubproductId, unlike
     * getSubProductName.
     */
    private String subproductId;

    public SearchMyLead() {
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }

    public String getSubproductId() {
        return subproductId;
    }

    public void setSubproductId(String subproductId) {
        this.subproductId = subproductId;
    }
}
