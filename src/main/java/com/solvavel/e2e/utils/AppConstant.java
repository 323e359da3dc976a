/*
 * Holds shared compile-time constants: string keys and labels, and small integer codes. The
 * integer codes 100 to 106 are distinct, so each can be told apart where they are compared; OBJ_1
 * and REQUEST_CODE share the value 1.
 */
package com.solvavel.e2e.utils;

public class AppConstant {
    public static final String GET_TITLE = "Titles";
    public static final String CONTACT_TYPE = "ContactType";
    public static final String BUSINESS_TYPE = "BusinessType";
    public static final int OBJ_0 = 0;
    public static final int OBJ_1 = 1;
    public static final int REQUEST_CODE = 1;
    public static final String PIN_CODE = "Pin Code";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * The seven location codes run 100 to 103 here and 104 to 106 below, with no gaps. A new code
     * must not reuse any of them.
     */
    public static final int EMPLOYER_DETAIL_PIN_LOCATION = 100;
    public static final int ADDRESS_DETAIL_PIN_LOCATION = 101;
    public static final int PREVIOUS_ADDRESS_PIN_LOCATION = 102;
    public static final int OTHER_DETAIL_PIN_LOCATION = 103;

    public static final String NAME_OF_COMPANY = "nameOfCompany";
    public static final String TRN = "trn";
    public static final String TYPE_OF_COMPANY = "typeOfCompany";
    public static final String CANCELLATION_REASON_ID = "CancellationReasonId";
    public static final String REMARKS = "Remarks";

    public static final int REFERENCE_ONE_PIN_LOCACTION = 104;
    public static final int REFERENCE_TWO_PIN_LOCACTION = 105;
    public static final int REFERENCE_THREE_PIN_LOCACTION = 106;

    /**
     * Key casing differs between constants, such as LeadId against businessRegistrationNumber.
     * Each string must match its counterpart exactly.
     */
    public static final String LEAD_ID = "LeadId";
    public static final String TRADE_NAME = "TradeName";
    public static final String COMPANY_TYPE = "CompanyType";
    public static final String BUSINESS_REGISTRATION_NUMBER = "businessRegistrationNumber";

}
