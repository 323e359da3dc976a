package com.solvavel.e2e.helper;

import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The master dropdown lists the dashboard loads from the server, by the dynamic-form key they
 * fill ("CompanyType", "employerDetailsParish", "customerBankName", ...).
 */
public class FetchDropdownValuesFromServerJson {

    public static Map<String, ArrayList<Options>> masterSpinnerDropDownValues = new HashMap<String, ArrayList<Options>>();

    /**
     * Publishes the pojo's options under its key, replacing any list stored under that key.
     */
    public static void convertJsonIntoKeyData(DropdownArrayPojo dropdownArrayPojo) {
        masterSpinnerDropDownValues.put(dropdownArrayPojo.getKey(), dropdownArrayPojo.getData());
    }
}
