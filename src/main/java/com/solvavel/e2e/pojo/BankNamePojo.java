package com.solvavel.e2e.pojo;

/**
 * A bank name of the customer bank list.
 */
public class BankNamePojo {

    private String bankName;

    public BankNamePojo() {
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
