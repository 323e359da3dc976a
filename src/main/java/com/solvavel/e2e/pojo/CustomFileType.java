package com.solvavel.e2e.pojo;

/**
 * Kind of a file attached to a receipt: the payer's photo or a supporting document.
 */
public enum CustomFileType {
    PAYERIMAGE, PAYERDOCUMENT
}
