/*
 * Plain bean holding one matched customer: eight text fields set one by one through setters and
 * read back unchanged, with no parsing, validation or link between them.
 */
package com.solvavel.e2e.pojo;

/**
 * An existing customer found by TRN or name.
 */
public class TRNSearchResult {

    private String trn;
    private String firstName;
    private String lastName;
    /**
     * Kept as text: nothing here parses the birth date or fixes its format, so the form is
     * whatever the setter received.
     */
    private String dateofBirth;
    /**
     * Number-like values are held as strings, so leading zeros and any spacing or signs survive
     * exactly as given.
     */
    private String mobileNumber;
    private String accountNumber;
    /**
     * Product and sub-product are separate strings, and nothing here checks that the sub-product
     * belongs to the product.
     */
    private String productName;
    private String subProductName;

    public TRNSearchResult() {
    }

    public String getTrn() {
        return trn;
    }

    public void setTrn(String trn) {
        this.trn = trn;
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

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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
}
