package com.solvavel.e2e.enums;

/**
 * State of an allocated receipt number: still free, or used by an issued receipt.
 */
public enum ReceiptStatus {
    NOT_USED, USED
}
