package com.solvavel.e2e.pojo;

/**
 * A bank of the receipt screen's bank list; no field is read yet.
 */
public class Bank {

    public Bank() {
    }
}
