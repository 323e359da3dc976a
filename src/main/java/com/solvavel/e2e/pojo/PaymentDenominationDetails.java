/*
 * Holds the payment mode and bank name recorded with a receipt as a mutable bean with plain
 * accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * How a receipt was paid, kept with an offline receipt.
 */
public class PaymentDenominationDetails {

    /**
     * Free text; nothing here restricts it to a fixed set of modes.
     */
    private String paymentMode;
    private String bankName;

    public PaymentDenominationDetails() {
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
