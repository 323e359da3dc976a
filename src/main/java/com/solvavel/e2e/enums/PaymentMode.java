package com.solvavel.e2e.enums;

/**
 * How a receipt is paid. The screens show the constant names in camel case and read them back with
 * valueOf, so the names are the values.
 */
public enum PaymentMode {
    CASH, CHEQUE, DD
}
