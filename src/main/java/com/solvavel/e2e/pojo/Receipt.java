package com.solvavel.e2e.pojo;

/**
 * A receipt number allocated to the agent.
 */
public class Receipt {

    private String receiptNumber;

    public Receipt() {
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }
}
