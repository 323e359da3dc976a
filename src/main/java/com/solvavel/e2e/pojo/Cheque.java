/*
 * Collects the cheque or DD instrument details of a receipt as strings that start null: the bank,
 * branch, instrument number and date, the MICR and IFSC codes, and the bank's city. No field is
 * validated here.
 */
package com.solvavel.e2e.pojo;

/**
 * Cheque or DD details of a receipt. instrumentDate is "yyyy-MM-dd".
 */
public class Cheque {

    private String bankName;
    private String branchName;
    /**
     * Kept as text so that leading zeros in the instrument number are preserved.
     */
    private String instrumentNo;
    /**
     * Stored as text in the stated pattern with a zero-padded month and day, so parsing it needs
     * exactly that pattern. Sorting such strings alphabetically matches date order.
     */
    private String instrumentDate;
    private String micrCode;
    private String ifscCode;
    private String bankCity;

    public Cheque() {
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public String getInstrumentDate() {
        return instrumentDate;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    public String getMicrCode() {
        return micrCode;
    }

    public void setMicrCode(String micrCode) {
        this.micrCode = micrCode;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }
}
