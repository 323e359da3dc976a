package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds validation type names, constants, and the lists and maps of spinner data.
 */
public class ValidationHelper {

    /**
     * Being public static final with a constant initializer, this value is inlined into the
     * classes that read it, so changing it means recompiling those classes too.
     */
    public static final int GET_UNIQUE_ID = 2790;
    /**
     * These type names are private and, apart from AUTOCOMPLETETEXT, not final, so they are not
     * compile-time constants and can be reassigned from inside this class.
     */
    private static String EMAIL = "email";
    private static String TEXT = "text";
    private static String NUMBER = "number";
    private static String DATE = "date";
    private static String DATEPICKER = "datePicker";
    private static String ALPHABETS = "alphabets";
    private static String SPINNER = "spinner";
    private static String ALPHANUMERIC = "alphanumeric";
    private static String RADIOGROUP = "radiogroup";
    private static String CHECKBOX = "checkbox";
    private static String EDITTEXT = "edittext";
    private static final String AUTOCOMPLETETEXT = "autocompletetext";
    private static String YES = "Yes";
    private static String NO = "No";
    /**
     * Every field from here on is static, so one value is shared by all code in the process and
     * stays until it is reassigned.
     */
    public static LinearLayout parentLayout;
    /**
     * None of these lists or maps is initialized here, so each reads null until assigned; readers
     * must handle null as well as empty.
     */
    public static  ArrayList<GenericSpinnerData> businessTypeListWithId;
    public static  ArrayList<GenericSpinnerData> branchPreferenceList;
    public static  ArrayList<GenericSpinnerData> parisData;
    /**
     * Both maps have the same key and value types, so the compiler will not catch one being passed
     * where the other is meant.
     */
    public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap;
    public static Map<String, BranchPrefenceId> branchPrefenecListObjectMap;
    public static Map<String, List<GenericSpinnerData>> spinnerMap;

    public static List<String> countryList;
    public static ArrayList<GenericSpinnerData> natureOfBusinessOfList;
    public static List<GenericSpinnerData> countryListWithId;
    private static List<GenericSpinnerData> emiratesListWithId;
    public static List<String> cityList;
    public static List<GenericSpinnerData> cityListWithId;
    public static List<String> stateList;
    public static List<GenericSpinnerData> stateListWithId;
    public static List<GenericSpinnerData> areaListWithId;
    public static List<GenericSpinnerData> areaPinCodeListWithID;
    public static List<GenericSpinnerData> officeareaPinCodeWithId;
    public static List<GenericSpinnerData> dealerAreaPincodeWithId;
    public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID;
    public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId;
    public static List<GenericSpinnerData> leadSourcewithId;
    public static List<GenericSpinnerData> machineTypeListWithId;
    public static List<GenericSpinnerData> machineManufactureListWithId;
    public static List<GenericSpinnerData> machineDealerNameListWithid;
    public static List<GenericSpinnerData> machineModelNameListWithid;
    private static List<GenericSpinnerData> sourceOfFundListWithId;
    private static List<GenericSpinnerData> occupationTypeListWithId;
    private static List<GenericSpinnerData> occupationOfFirstFamilyMemberID;
    private static List<GenericSpinnerData> areaOfCoverRequestedListWithId;
    private static List<GenericSpinnerData> operatingInstructionListWithId;
    private static List<GenericSpinnerData> productVarientListWithId;
    private static List<GenericSpinnerData> customerTypeListWithId;
    private static List<GenericSpinnerData> loanTypeWithId;
    private static ArrayList<GenericSpinnerData> businessOfficeTypeListWithId;
    public static ArrayList<GenericSpinnerData> businessOfficeOwnershipListWithId;
    private static ArrayList<GenericSpinnerData> residenceOwnerShipListWithId;
    private static ArrayList<GenericSpinnerData> residenceTypeListWithId;
    private static ArrayList<GenericSpinnerData> relationshipListWithId;
    private static ArrayList<GenericSpinnerData> educationalQualificationListWithId;
    private static ArrayList<GenericSpinnerData> relationListWithId;
    private static ArrayList<GenericSpinnerData> sexListWithId;
    private static ArrayList<GenericSpinnerData> occupationListWithId;
    private static ArrayList<GenericSpinnerData> educationListWithId;
    private static ArrayList<GenericSpinnerData> existingLoanTypeListWithId;
    private static ArrayList<GenericSpinnerData> otherExistingLoanTypeListWithId;
    private static ArrayList<GenericSpinnerData> referenceRelationListWithId;
    /**
     * Starts as null like the other collections; keys and values are both strings.
     */
    public static Map<String, String> masterListForLabelIdLabelNameMap;
    private static Map<String, CustomField> customFieldsValidationMap;
    /**
     * Starts at 0 and, being public and not final, can be changed by any caller.
     */
    public static int id = 0;
    private static ArrayList<GenericSpinnerData> nomineeeRelationShipListWithId;
    private static ArrayList<GenericSpinnerData> guarantorRelationShipListWithId;
    public static ArrayList<GenericSpinnerData> comfortableTenureOfLoanList;
    private static ArrayList<GenericSpinnerData> idTypeListWithId;
    private static ArrayList<String> officeStateList;
    public static ArrayList<GenericSpinnerData> bankNameListWithId;
    private static ArrayList<GenericSpinnerData> bankAccountTypeListWithId;
    private static ArrayList<GenericSpinnerData> relationOfFirstFamilyMemberListWithId;
    private static ArrayList<GenericSpinnerData> sexOfFirstFamilyMemberListWithId;
    private static ArrayList<String> officeCountryList;
    private static ArrayList<String> officeCityList;
    public static ArrayList<GenericSpinnerData> mortgagePropertyTypeListWithId;
    private static ArrayList<GenericSpinnerData> mortgagePropertyUsageWithId;
    private static ArrayList<GenericSpinnerData> mortgagePropertyOwnerNoWithId;
    private static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;
    private static List<GenericSpinnerData> guarantorBusinessTypeWithID;
    private static List<GenericSpinnerData> relationWithFirstReferenceWithId;
}
