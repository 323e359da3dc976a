package com.solvavel.e2e.pojo;

/**
 * Other charges of an offline receipt; no field is read yet.
 */
public class PaymentOtherCharges {

    public PaymentOtherCharges() {
    }
}
