/*
 * Holds fixed build labels and an OTP flag as compile-time constants.
 */
package com.solvavel.e2e.utils;

public class BuildParameters {
    public static final String BUILD_VERSION = "ENSource-Acme-PROD-1.0.8V";
    public static final String BUILD_TYPE = "RELEASE";
    public static final boolean OTP = false;

}
