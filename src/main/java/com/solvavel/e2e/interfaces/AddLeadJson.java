package com.solvavel.e2e.interfaces;

/**
 * Marks a screen that builds the add-lead JSON body; it declares no members.
 */
public interface AddLeadJson {

}
