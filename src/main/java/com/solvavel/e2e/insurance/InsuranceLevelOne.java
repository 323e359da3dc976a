package com.solvavel.e2e.insurance;

/**
 * Part one of the insurance form; its data travels to the confirmation screen under PART_ONE_KEY
 * (part two travels under "PART_TWO").
 */
public class InsuranceLevelOne {

    public static final String PART_ONE_KEY = "PART_ONE";
}
