package com.solvavel.e2e.constants;

/**
 * Marks the screens that show error messages; the messages live in E2EConstants, so it declares
 * no members.
 */
public interface ErrorMessagesConstants {

}
