package com.solvavel.e2e.helper;

/**
 * E-mail address check used by the profile, contact and dynamic-form screens. It applies the same
 * pattern as the receipt screen's check.
 */
public class EmailValidationHelper {

    public static boolean isValidEmail(String email) {
        return email != null && IssueReceiptHelper.isValidEmail(email.trim());
    }
}
