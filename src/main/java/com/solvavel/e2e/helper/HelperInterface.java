package com.solvavel.e2e.helper;

/**
 * Marks the classes that call the server through the e2e helpers; it declares no members.
 */
public interface HelperInterface {

}
