package com.solvavel.e2e.enums;

/**
 * How the payer is related to the customer. The screen lists the names in camel case and reads the
 * choice back with valueOf(label.toUpperCase()).
 */
public enum RelationWithCustomer {
    SELF, BROTHER, HUSBAND, FATHER, OTHER
}
