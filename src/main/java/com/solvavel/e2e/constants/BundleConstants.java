package com.solvavel.e2e.constants;

/**
 * Marks the screens that hand data to each other in intent extras; the extra keys are written
 * where they are used, so it declares no members.
 */
public interface BundleConstants {

}
