/*
 * Holds one lead's summary as twenty-two strings with getters and setters and a public no-argument
 * constructor. Because every field is a String, instances can go through Java object
 * serialization. The trn and subproductName values each have two accessor pairs that share one
 * field. toString prints only the fourteen fields from id to leadStatus.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * <p>
 * Data model of lead listing
 */

public class MyLeadSummary implements Serializable {
    /**
     * ApplicationNumber, LeadId, ApplicationStatus and ProductGroupId start with a capital. Their
     * setters assign without this because each parameter starts in lowercase, so giving a
     * parameter the field's exact name would turn that line into a self-assignment.
     */
    private String ApplicationNumber;
    private String firstName;
    private String lastName;
    private String LeadId;
    private String id;
    private String customId;
    private String dateOfBirth;
    private String applicationId;
    private String productName;
    /**
     * age is stored independently of dateOfBirth rather than computed from it, so the two can
     * disagree, and loanAmount is unparsed text.
     */
    private String age;
    private String productId;
    private String subProductId;
    private String loanAmount;
    private String actionNeeded;
    private String leadContactedOnPhone;
    private String documentStatus;
    private String ApplicationStatus;
    private String leadStatus;
    private String trn;
    private String ProductGroupId, mobileNumber, subproductName;

    /**
     * Every field starts null and is filled through the setters.
     */
    public MyLeadSummary() {

    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTrn() {
        return trn;
    }

    public void setTrn(String trn) {
        this.trn = trn;
    }

    public String getSubproductName() {
        return subproductName;
    }

    public void setSubproductName(String subproductName) {
        this.subproductName = subproductName;
    }

    public String getProductGroupId() {
        return ProductGroupId;
    }

    /**
     * This assigns the capitalised ProductGroupId field, since the parameter name differs in case.
     */
    public void setProductGroupId(String productGroupId) {
        ProductGroupId = productGroupId;
    }


    /**
     * A second accessor pair over the same trn field as getTrn/setTrn, so either pair sees a value
     * set through the other.
     */
    public String gettRN() {
        return trn;
    }

    public void settRN(String trn) {
        this.trn = trn;
    }

    public String getApplicationNumber() {
        return ApplicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        ApplicationNumber = applicationNumber;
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

    public String getLeadId() {
        return LeadId;
    }

    public void setLeadId(String leadId) {
        LeadId = leadId;
    }


    /**
     * Same field as getSubproductName/setSubproductName, with only the capital P differing.
     */
    public String getSubProductName() {
        return subproductName;
    }

    public void setSubProductName(String subproductName) {
        this.subproductName = subproductName;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // Leaves out ApplicationNumber, the names, LeadId, trn, ProductGroupId, mobileNumber and
        // subproductName, and prints ApplicationStatus under the lowercase label
        // applicationStatus.
        return "MyLeadSummary [" +
                "id=" + id + ", " +
                "customId=" + customId + ", " +
                "dateOfBirth=" + dateOfBirth + ", " +
                "applicationId=" + applicationId + ", " +
                "productName=" + productName + ", " +
                "age=" + age + ", " +
                "productId=" + productId + ", " +
                "subProductId=" + subProductId + ", " +
                "loanAmount=" + loanAmount + ", " +
                "actionNeeded=" + actionNeeded + ", " +
                "leadContactedOnPhone=" + leadContactedOnPhone + ", " +
                "documentStatus=" + documentStatus + ", " +
                "applicationStatus=" + ApplicationStatus + ", " +
                "leadStatus=" + leadStatus + "]";
    }

    /**
     * Pairs with getId on the id field, which is separate from LeadId and applicationId.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCustomId() {
        return this.customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAge() {
        return this.age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubProductId() {
        return this.subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getLoanAmount() {
        return this.loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getActionNeeded() {
        return this.actionNeeded;
    }

    public void setActionNeeded(String actionNeeded) {
        this.actionNeeded = actionNeeded;
    }

    public String getLeadContactedOnPhone() {
        return this.leadContactedOnPhone;
    }

    public void setLeadContactedOnPhone(String leadContactedOnPhone) {
        this.leadContactedOnPhone = leadContactedOnPhone;
    }

    /**
     * documentStatus, ApplicationStatus and leadStatus are free text, with no fixed set of allowed
     * values enforced here.
     */
    public String getDocumentStatus() {
        return this.documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    /**
     * Reads the capitalised ApplicationStatus field, though under JavaBeans naming the property
     * these accessors expose is applicationStatus.
     */
    public String getApplicationStatus() {
        return this.ApplicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.ApplicationStatus = applicationStatus;
    }

    public String getLeadStatus() {
        return this.leadStatus;
    }

    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }
}
