/*
 * Builds the catalogue for a set of application form fields. Each field key maps to three things:
 * its input rules as a CustomField in customFieldsValidationMap, its display text in
 * masterListForLabelIdLabelNameMap, and, for choice fields, a list of GenericSpinnerData options
 * in spinnerMap. The three maps are tied together only by sharing the same string keys, so a key
 * spelled differently in one map leaves that field without its rules, label or options. Most
 * option lists are built by turning a list of names into entries with empty ids, and many spinner
 * keys point at one shared list object. Each field id comes from the running counter id, and
 * outside code reaches the rules map only through getListOfValidations.
 */
package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds validation type names, constants, and the lists and maps of spinner data.
 *
 * Builds static lookup tables in one static block, run once when the class is first initialized:
 * field validation settings, spinner option lists and display labels. All state is static and
 * shared by every caller in the process.
 */
public class ValidationHelper {

    /**
     * Public and final, with the same value as the factor 2790 used in every setId call below. The
     * static block writes the literal 2790 rather than this constant, so changing this value would
     * leave every field id unchanged.
     */
    public static final int GET_UNIQUE_ID = 2790;
    // all input types
    private static String EMAIL = "email";
    /**
     * These type names are plain strings passed into CustomField setters. Edit text fields get
     * EDITTEXT as field type and one of TEXT, NUMBER, EMAIL, ALPHABETS or ALPHANUMERIC as input
     * type, so the input type is what separates a name field from a numeric one. Reassigning one
     * of these non-final fields after the static block has run would not change fields already
     * built, because each setter call received the string value itself, not the variable.
     */
    private static String TEXT = "text";
    private static String NUMBER = "number";
    /**
     * Date fields pair DATE as field type with DATEPICKER as input type, as the dateOfBirth,
     * loanRequiredDate and insurance date blocks show. Most of them also set minimum length 10 and
     * maximum 20. vehicleYearOfManufacture is the exception, with minimum 1 and maximum 50.
     */
    private static String DATE = "date";
    private static String DATEPICKER = "datePicker";
    private static String ALPHABETS = "alphabets";
    /**
     * Spinner fields pass SPINNER as both field type and input type and set no lengths. Their
     * options are not stored on the CustomField. They live in spinnerMap under a key that must
     * match the key used in customFieldsValidationMap.
     */
    private static String SPINNER = "spinner";
    private static String ALPHANUMERIC = "alphanumeric";
    /**
     * Radio group fields use RADIOGROUP for both types and carry their choices as a list of button
     * names through setRadiobuttonNames. The choices are kept in the order the names were added,
     * for example Male then Female for gender.
     */
    private static String RADIOGROUP = "radiogroup";
    /**
     * Checkbox fields such as isEmailAlerts and isSmokeOrChewTobacco use CHECKBOX for both types
     * and set neither lengths nor a required flag.
     */
    private static String CHECKBOX = "checkbox";
    private static String EDITTEXT = "edittext";
    /**
     * Unlike the other type names, this one is final. The coApplicant1OfficeArea and
     * mortgagePropertyArea blocks pass the equal literal autocompletetext instead of this
     * constant, so changing the constant's value alone would not change those two fields.
     */
    private static final String AUTOCOMPLETETEXT = "autocompletetext";
    /**
     * YES and NO give the two button names, in that order, for each yes/no radio group below:
     * isEmployeeAbuDhabiVisa, isOfficeInAbuDhabi, nominee, isPersonNotInGoodHealth,
     * isHealthInsurance, isLodgedClaimes and isInsuranceDeclined. Each group gets its own new
     * list, so changing one group's list leaves the others unchanged.
     */
    private static String YES = "Yes";
    private static String NO = "No";
    /**
     * Public and static, and never assigned in this class, so it reads null until some other class
     * stores a layout in it.
     */
    public static LinearLayout parentLayout;
    /**
     * None of these lists or maps is initialized here, so each reads null until assigned; readers
     * must handle null as well as empty.
     *
     * These public lists are put into spinnerMap by reference. Code that fills them later must add
     * to these same instances. If it assigns a new list, spinnerMap still points at the old one.
     */
    public static  ArrayList<GenericSpinnerData> businessTypeListWithId;
    /**
     * Created empty in the static block and put into spinnerMap under branchPreferenceId. Entries
     * added to this same list later become that spinner's options, while assigning a new list to
     * this field would leave spinnerMap holding the old one.
     */
    public static  ArrayList<GenericSpinnerData> branchPreferenceList;
    /**
     * Created empty and stored in spinnerMap under employerDetailsParish, the key whose label is
     * Parish. The options for that field are whatever is added to this instance.
     */
    public static  ArrayList<GenericSpinnerData> parisData;
    /**
     * Both branch maps are created as empty HashMaps keyed by string with BranchPrefenceId values.
     * No code in this class reads or writes them after that.
     */
    public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap;
    public static Map<String, BranchPrefenceId> branchPrefenecListObjectMap;
    /**
     * Keys are field keys and values are option lists. Several keys hold the very same list
     * object, so an entry added through one key shows under all the keys that share that list.
     * Each put under a key already present replaces the earlier list for that key.
     */
    public static Map<String, List<GenericSpinnerData>> spinnerMap;

    /**
     * Holds the single name Jamaica. countryListWithId is derived from it once during class
     * initialization, so names added to countryList afterwards never reach the country spinners.
     */
    public static List<String> countryList;
    /**
     * Created empty and put into spinnerMap under natureOfWork. That key's label in
     * masterListForLabelIdLabelNameMap reads Nature of Business.
     */
    public static ArrayList<GenericSpinnerData> natureOfBusinessOfList;
    /**
     * Has exactly one entry, Jamaica with an empty id, and no Select entry, unlike most lists
     * here. The same instance is stored under country, officeCountry,
     * coApplicant1ResidenceCountry, coApplicant1Country, dealerCountry and guarantorOfficeCountry.
     */
    public static List<GenericSpinnerData> countryListWithId;
    /**
     * Eight entries, with Select at position 0 followed by seven names, all with empty ids.
     * Reached only through spinnerMap key emirates.
     */
    private static List<GenericSpinnerData> emiratesListWithId;
    /**
     * Created empty and never linked to spinnerMap. The city spinners read cityListWithId instead,
     * so names placed here do not become options by themselves.
     */
    public static List<String> cityList;
    /**
     * Created empty. The same instance is stored under city, nomineeCity, guarantorCity,
     * officeCity, coApplicant1ResidenceCity, coApplicant1City, dealerCity, mortgagePropertyCity
     * and guarantorOfficeCity, so one addition appears under all nine keys.
     */
    public static List<GenericSpinnerData> cityListWithId;
    /**
     * Created empty and never put into spinnerMap. State spinners draw on stateListWithId.
     */
    public static List<String> stateList;
    /**
     * Created empty. The same instance backs state, nomineeState, guarantorState, officeState,
     * coApplicant1ResidenceState, coApplicant1State, dealerState, mortgagePropertyState,
     * guarantorOfficeState and ekycState.
     */
    public static List<GenericSpinnerData> stateListWithId;
    /**
     * Starts with the shared Select entry as its only item. Stored under nomineeArea,
     * mortgagePropertyArea and guarantorOfficeArea, not under the plain area key, which uses
     * areaPinCodeListWithID.
     */
    public static List<GenericSpinnerData> areaListWithId;
    /**
     * Starts with the shared Select entry and is the list behind spinnerMap key area, the
     * residence area spinner.
     */
    public static List<GenericSpinnerData> areaPinCodeListWithID;
    /**
     * Starts with the shared Select entry and backs spinnerMap key officeArea only.
     */
    public static List<GenericSpinnerData> officeareaPinCodeWithId;
    /**
     * Starts with the shared Select entry and backs spinnerMap key dealerArea only.
     */
    public static List<GenericSpinnerData> dealerAreaPincodeWithId;
    /**
     * Starts with the shared Select entry and backs spinnerMap key guarantorArea only.
     * guarantorOfficeArea uses areaListWithId instead.
     */
    public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID;
    /**
     * Starts with the shared Select entry and backs spinnerMap key coApplicant1ResidenceArea only.
     */
    public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId;
    /**
     * Created empty with no Select entry and stored under spinnerMap key leadSource. Unlike the
     * area lists, it gets no leading placeholder here.
     */
    public static List<GenericSpinnerData> leadSourcewithId;
    /**
     * Created empty with no Select entry and stored under spinnerMap key machineType.
     */
    public static List<GenericSpinnerData> machineTypeListWithId;
    /**
     * Starts with the shared Select entry and backs spinnerMap key manufacturer. The separate edit
     * text key machineManufacturer does not use it.
     */
    public static List<GenericSpinnerData> machineManufactureListWithId;
    /**
     * Starts with the shared Select entry and backs spinnerMap key dealerName. The separate key
     * machineDealerName is an edit text field.
     */
    public static List<GenericSpinnerData> machineDealerNameListWithid;
    /**
     * Starts with the shared Select entry and backs spinnerMap key machineModelName.
     */
    public static List<GenericSpinnerData> machineModelNameListWithid;
    /**
     * Six entries, from Select at position 0 to Others at position 5. Reached through spinnerMap
     * key sourceOfFund, whose CustomField is created much later in the block.
     */
    private static List<GenericSpinnerData> sourceOfFundListWithId;
    /**
     * Five entries starting with Select, under spinnerMap key occupationType. occupationListWithId
     * holds the same five names as separate objects.
     */
    private static List<GenericSpinnerData> occupationTypeListWithId;
    /**
     * Built early in the static block, but only put into spinnerMap under
     * occupationOfFirstFamilyMember near the first family member fields. It has seven entries, two
     * of them spelled Self employeed.
     */
    private static List<GenericSpinnerData> occupationOfFirstFamilyMemberID;
    /**
     * Six entries starting with Select, under spinnerMap key areaOfCoverRequested. The names keep
     * their exact spacing, including a doubled space in one of them.
     */
    private static List<GenericSpinnerData> areaOfCoverRequestedListWithId;
    /**
     * Three entries: Select, Single and Joint. Stored under spinnerMap key operatingInstruction.
     */
    private static List<GenericSpinnerData> operatingInstructionListWithId;
    /**
     * Seven entries starting with Select, under spinnerMap key productVarient. The key keeps that
     * spelling in all three maps.
     */
    private static List<GenericSpinnerData> productVarientListWithId;
    /**
     * The only option list here where an entry gets a non-empty id: Existing Borrower carries id
     * ExistingBorrower, while Select and New Borrower carry empty ids.
     */
    private static List<GenericSpinnerData> customerTypeListWithId;
    /**
     * Three entries: Select, New and Reloan. Stored under spinnerMap key loanType.
     */
    private static List<GenericSpinnerData> loanTypeWithId;
    /**
     * Four entries starting with Select, under spinnerMap key businessOfficeType.
     */
    private static ArrayList<GenericSpinnerData> businessOfficeTypeListWithId;
    /**
     * Seven entries starting with Select and RCO. The same instance is stored under
     * businessOfficeOwnerShip, with a capital S, and coApplicant1BusinessOfficeOwnership.
     */
    public static ArrayList<GenericSpinnerData> businessOfficeOwnershipListWithId;
    /**
     * Six entries starting with Select. Shared by spinnerMap keys residenceOwnerShip and
     * coApplicant1ResidenceOwnership.
     */
    private static ArrayList<GenericSpinnerData> residenceOwnerShipListWithId;
    /**
     * Four entries: Select, Chawl, Flat and Other. Shared by residenceType and
     * coApplicant1ResidenceType.
     */
    private static ArrayList<GenericSpinnerData> residenceTypeListWithId;
    /**
     * Eight entries, Select then seven family relations, stored under spinnerMap key relationship.
     */
    private static ArrayList<GenericSpinnerData> relationshipListWithId;
    /**
     * Eight entries starting with Select and No Education. Shared by educationalQualification and
     * educationOfFirstFamilyMember.
     */
    private static ArrayList<GenericSpinnerData> educationalQualificationListWithId;
    /**
     * Same eight names as relationshipListWithId but as separate objects, stored under spinnerMap
     * key relation. Editing one list does not change the other.
     */
    private static ArrayList<GenericSpinnerData> relationListWithId;
    /**
     * Four entries: Select, Male, Female and Others. Stored under spinnerMap key sex.
     */
    private static ArrayList<GenericSpinnerData> sexListWithId;
    /**
     * Same five names as occupationTypeListWithId but built separately. Shared by spinnerMap keys
     * occupation and coApplicant1OccupationType.
     */
    private static ArrayList<GenericSpinnerData> occupationListWithId;
    /**
     * Seven entries, which match educationalQualificationListWithId minus No Education. Stored
     * under spinnerMap key education.
     */
    private static ArrayList<GenericSpinnerData> educationListWithId;
    /**
     * Four entries: Select, EGL, IL and ML. Shared by existingLoanType, existingLoan1Type and
     * existingLoan2Type.
     */
    private static ArrayList<GenericSpinnerData> existingLoanTypeListWithId;
    /**
     * Same four names as existingLoanTypeListWithId but as separate objects, stored under
     * otherExistingLoanType.
     */
    private static ArrayList<GenericSpinnerData> otherExistingLoanTypeListWithId;
    /**
     * Four entries starting with Select. Stored under referenceRelation,
     * relationWithSecondReference, relationWithThirdReference and relationWithFourthReference, so
     * all four reference relation spinners read one list.
     */
    private static ArrayList<GenericSpinnerData> referenceRelationListWithId;
    /**
     * Starts as null like the other collections; keys and values are both strings.
     *
     * Maps a field key to the label shown for it. Some keys have a label and no validation entry,
     * such as productId, subProductId and uploadDocuments. Re-putting a key replaces its label.
     */
    public static Map<String, String> masterListForLabelIdLabelNameMap;
    /**
     * Private, and reached from outside only through getListOfValidations. Several keys are put
     * twice during initialization, and for each of them the later CustomField is the one that
     * remains.
     */
    private static Map<String, CustomField> customFieldsValidationMap;
    /**
     * Starts at 0 and, being public and not final, can be changed by any caller.
     *
     * Ids come from id++ * 2790, so fields get 0, 2790, 5580, 8370 and so on, in the order setId
     * runs. Moving, adding or removing a setId call shifts the id of every field created after it.
     * Reading or writing this field from outside first triggers class initialization, so outside
     * code cannot change the starting value of 0. The product stays within int range while id is
     * at most 769707, because 769707 * 2790 = 2147482530.
     */
    public static int id = 0;
    /**
     * Eight entries, Select and seven family relations, under spinnerMap key nomineeRelationship.
     */
    private static ArrayList<GenericSpinnerData> nomineeeRelationShipListWithId;
    /**
     * Eleven entries, Select then Associate, Partner, Mentor and seven family relations. Stored
     * under guarantorRelationship.
     */
    private static ArrayList<GenericSpinnerData> guarantorRelationShipListWithId;
    /**
     * Created empty and put under spinnerMap key comfortableTenureOfLoan. Being public, it can be
     * filled by adding to this same instance.
     */
    public static ArrayList<GenericSpinnerData> comfortableTenureOfLoanList;
    /**
     * Seven entries starting with Select. Shared by spinnerMap keys idType, coApplicant1IdType and
     * guarantorIDType.
     */
    private static ArrayList<GenericSpinnerData> idTypeListWithId;
    private static ArrayList<String> officeStateList;
    /**
     * Public and created as a new empty list in the static block. It is stored under bankName and
     * coApplicant1BankName, so entries added to this instance appear under both keys.
     */
    public static ArrayList<GenericSpinnerData> bankNameListWithId;
    /**
     * Four entries: Select, Saving, Current and OD CC. Shared by bankAccountType and
     * coApplicant1BankAccountType.
     */
    private static ArrayList<GenericSpinnerData> bankAccountTypeListWithId;
    /**
     * Four entries: Select, Daughter, Mother and Father. Stored under relationOfFirstFamilyMember.
     */
    private static ArrayList<GenericSpinnerData> relationOfFirstFamilyMemberListWithId;
    /**
     * Four entries, matching sexListWithId's names as separate objects. Stored under
     * sexOfFirstFamilyMember.
     */
    private static ArrayList<GenericSpinnerData> sexOfFirstFamilyMemberListWithId;
    private static ArrayList<String> officeCountryList;
    private static ArrayList<String> officeCityList;
    /**
     * Public. It is assigned and filled with four entries (Select, Residential, Commercial and
     * RCO) just before the mortgage property type spinner is built.
     */
    public static ArrayList<GenericSpinnerData> mortgagePropertyTypeListWithId;
    /**
     * Five entries starting with Select, built next to its spinner and stored under
     * mortgagePropertyUsage.
     */
    private static ArrayList<GenericSpinnerData> mortgagePropertyUsageWithId;
    /**
     * Six entries starting with Select and stored under mortgagePropertyOwnerNo. One name contains
     * a no-break space rather than an ordinary space.
     */
    private static ArrayList<GenericSpinnerData> mortgagePropertyOwnerNoWithId;
    /**
     * Three entries: Select, Residence and Office. Stored under preferredMailingAddress.
     */
    private static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;
    /**
     * Five entries starting with Select, stored under guarantorBusinessType. This list is not the
     * applicant's businessTypeListWithId.
     */
    private static List<GenericSpinnerData> guarantorBusinessTypeWithID;
    private static List<GenericSpinnerData> relationWithFirstReferenceWithId;

     static {
         // The shared collections are created before anything else in the block, because the
         // list-building code below adds to them and the field blocks put them into spinnerMap by
         // reference.
         businessTypeListWithId=new ArrayList<>();
         branchPreferenceList=new ArrayList<>();
         parisData=new ArrayList<>();
         branchPrefeneceListIDMap=new HashMap<>();
         branchPrefenecListObjectMap=new HashMap<>();
         spinnerMap=new HashMap<>();
         countryList=new ArrayList<>();
         natureOfBusinessOfList=new ArrayList<>();
         // Jamaica is the only name ever added to countryList in this class.
         countryList.add("Jamaica");
         countryListWithId = new ArrayList<>();
         new GenericSpinnerData();
         GenericSpinnerData countrySpinnerData;
         // Each name becomes a new GenericSpinnerData with an empty id and that name, and list
         // order is kept. The same loop shape repeats for almost every option list below. With one
         // name in countryList, this loop runs once and leaves countryListWithId with a single
         // entry.
         for(String countryItem:countryList)
         {
             countrySpinnerData=new GenericSpinnerData();
             countrySpinnerData.setId("");
             countrySpinnerData.setName(countryItem);
             countryListWithId.add(countrySpinnerData);
         }
         // The put stores the list object itself, so country and the later office, co applicant,
         // dealer and guarantor country keys all resolve to this one-entry list.
         spinnerMap.put("country", countryListWithId);

         List<String> emiratesList;
         emiratesList = new ArrayList<>();
         // Select is added first, so it sits at index 0 ahead of the seven names. This is the
         // pattern most lists here follow; countryListWithId does not.
         emiratesList.add("Select");
         emiratesList.add("Abu Dhabi and Alain");
         emiratesList.add("Ajman");
         emiratesList.add("Dubai");
         emiratesList.add("Fujairah");
         emiratesList.add("Ras Al Khamiah");
         emiratesList.add("Sharjah");
         emiratesList.add("Umm Al Quwain");
         emiratesListWithId = new ArrayList<>();
         GenericSpinnerData emiratesSpinnerData;
         for(String emiratesItem:emiratesList)
         {
             emiratesSpinnerData=new GenericSpinnerData();
             emiratesSpinnerData.setId("");
             emiratesSpinnerData.setName(emiratesItem);
             emiratesListWithId.add(emiratesSpinnerData);
         }

         // The put comes after the loop, but because it stores a reference, the order would not
         // matter for content; any entry added later would still show under emirates.
         spinnerMap.put("emirates", emiratesListWithId);

         cityList=new ArrayList<>();
         cityListWithId=new ArrayList<>();
         // cityListWithId is put into spinnerMap while still empty. Anything added to this same
         // instance afterwards, from any class, shows under city and every other city key.
         spinnerMap.put("city", cityListWithId);
         stateList=new ArrayList<>();
         stateListWithId=new ArrayList<>();
         areaListWithId=new ArrayList<>();
         areaPinCodeListWithID=new ArrayList<>();
         officeareaPinCodeWithId=new ArrayList<>();
         dealerAreaPincodeWithId=new ArrayList<>();
         areaForGuarantorPinCodeWIthID=new ArrayList<>();
         areaForCoApplicantResidencePinCodeWIthId=new ArrayList<>();
         leadSourcewithId=new ArrayList<>();
         machineTypeListWithId=new ArrayList<>();
         // shared "Select" entry for the lists that are filled later
         GenericSpinnerData selectSpinnerData=new GenericSpinnerData();
         selectSpinnerData.setId("");
         selectSpinnerData.setName("Select");
         machineManufactureListWithId=new ArrayList<>();
         machineManufactureListWithId.add(selectSpinnerData);
         machineDealerNameListWithid=new ArrayList<>();
         machineDealerNameListWithid.add(selectSpinnerData);
         machineModelNameListWithid=new ArrayList<>();
         machineModelNameListWithid.add(selectSpinnerData);
         // The same selectSpinnerData object is added to nine lists: the three machine lists and
         // the six area lists. Changing its name or id through any one list changes the entry in
         // all nine.
         areaPinCodeListWithID.add(selectSpinnerData);
         officeareaPinCodeWithId.add(selectSpinnerData);
         areaListWithId.add(selectSpinnerData);
         dealerAreaPincodeWithId.add(selectSpinnerData);
         areaForGuarantorPinCodeWIthID.add(selectSpinnerData);
         areaForCoApplicantResidencePinCodeWIthId.add(selectSpinnerData);
         // stateListWithId is stored while still empty and receives no Select entry here, unlike
         // the area lists.
         spinnerMap.put("state", stateListWithId);

         // Builds six names with Select first. The resulting list is the one behind the
         // sourceOfFund spinner.
         List<String> sourceOfFundList=new ArrayList<>();
         sourceOfFundList.add("Select");
         sourceOfFundList.add("Salary");
         sourceOfFundList.add("Agriculture");
         sourceOfFundList.add("Oil & Gas");
         sourceOfFundList.add("Investment");
         sourceOfFundList.add("Others");
         sourceOfFundListWithId=new ArrayList<>();

         GenericSpinnerData sourceOfFundData;

         for(String newItem:sourceOfFundList)
         {
             sourceOfFundData=new GenericSpinnerData();
             sourceOfFundData.setId("");
             sourceOfFundData.setName(newItem);
             sourceOfFundListWithId.add(sourceOfFundData);
         }

         spinnerMap.put("sourceOfFund", sourceOfFundListWithId);
         // Five names with Select first. The loop below copies them into occupationTypeListWithId
         // as new objects with empty ids.
         List<String> occuppationTypeList=new ArrayList<>();
         occuppationTypeList.add("Select");
         occuppationTypeList.add("Self Employed");
         occuppationTypeList.add("Salaried");
         occuppationTypeList.add("Housewife");
         occuppationTypeList.add("Retired");
         occupationTypeListWithId=new ArrayList<>();

         GenericSpinnerData occupationTypeData;
         for(String occuppationTypeItem:occuppationTypeList)
         {
             occupationTypeData=new GenericSpinnerData();
             occupationTypeData.setId("");
             occupationTypeData.setName(occuppationTypeItem);
             occupationTypeListWithId.add(occupationTypeData);
         }
         spinnerMap.put("occupationType",occupationTypeListWithId);

         // This list is built here, but the put into spinnerMap waits until the first family
         // member fields. Until then, spinnerMap has no occupationOfFirstFamilyMember key.
         List<String> occupationOfFirstFamilyMemberList=new ArrayList<>();
         occupationOfFirstFamilyMemberList.add("Select");
         occupationOfFirstFamilyMemberList.add("Salaried");
         occupationOfFirstFamilyMemberList.add("Retired");
         occupationOfFirstFamilyMemberList.add("Student");
         occupationOfFirstFamilyMemberList.add("Home maker");
         occupationOfFirstFamilyMemberList.add("Self employeed business");
         occupationOfFirstFamilyMemberList.add("Self employeed professional");
         occupationOfFirstFamilyMemberID=new ArrayList<>();

         GenericSpinnerData occupationOfFirstFamilyMemberListData;
         for(String occuppationOfFirstFamilyMemberListItem:occupationOfFirstFamilyMemberList)
         {
             occupationOfFirstFamilyMemberListData=new GenericSpinnerData();
             occupationOfFirstFamilyMemberListData.setId("");
             occupationOfFirstFamilyMemberListData.setName(occuppationOfFirstFamilyMemberListItem);
             occupationOfFirstFamilyMemberID.add(occupationOfFirstFamilyMemberListData);
         }

         // The names are stored exactly as typed, including case and the doubled space, so any
         // code comparing against a selected name must use the same text.
         List<String> areaOfCoverRequestedList=new ArrayList<>();
         areaOfCoverRequestedList.add("Select");
         areaOfCoverRequestedList.add("worldwide");
         areaOfCoverRequestedList.add("worldwide exluding USA & Canada");
         areaOfCoverRequestedList.add("Regional");
         areaOfCoverRequestedList.add("UAE  & Home country");
         areaOfCoverRequestedList.add("UAE Only");
         areaOfCoverRequestedListWithId=new ArrayList<>();

         GenericSpinnerData areaOfCoverRequestedData;
         for(String areaOfCoverRequestedListItem:areaOfCoverRequestedList)
         {
            areaOfCoverRequestedData=new GenericSpinnerData();
            areaOfCoverRequestedData.setId("");
            areaOfCoverRequestedData.setName(areaOfCoverRequestedListItem);
            areaOfCoverRequestedListWithId.add(areaOfCoverRequestedData);
         }
         spinnerMap.put("areaOfCoverRequested",areaOfCoverRequestedListWithId);
         // Three names: Select, Single and Joint. The operatingInstruction CustomField that pairs
         // with this list is created later with hasCollectionId true.
         List<String> operatingInstructionList=new ArrayList<>();
         operatingInstructionList.add("Select");
         operatingInstructionList.add("Single");
         operatingInstructionList.add("Joint");
         operatingInstructionListWithId=new ArrayList<>();
         GenericSpinnerData operatingInstructionData;

         for(String operatingInstructionItem:operatingInstructionList)
         {
             operatingInstructionData=new GenericSpinnerData();
             operatingInstructionData.setId("");
             operatingInstructionData.setName(operatingInstructionItem);
             operatingInstructionListWithId.add(operatingInstructionData);
         }

         spinnerMap.put("operatingInstruction",operatingInstructionListWithId);
         // Seven names with Select first, copied into productVarientListWithId and stored under
         // the key productVarient.
         List<String> productVarientList=new ArrayList<>();
         productVarientList.add("Select");
         productVarientList.add("Regular");
         productVarientList.add("Salary");
         productVarientList.add("Professional");
         productVarientList.add("Student");
         productVarientList.add("Women");
         productVarientList.add("Senior Citizen");
         productVarientListWithId=new ArrayList<>();

         GenericSpinnerData productVarientData;
         for(String productVarientItem:productVarientList) {
             productVarientData = new GenericSpinnerData();
             productVarientData.setId("");
             productVarientData.setName(productVarientItem);
             productVarientListWithId.add(productVarientData);
         }

         spinnerMap.put("productVarient",productVarientListWithId);

         // Three names: Select, New Borrower and Existing Borrower. The loop below gives Existing
         // Borrower the only non-empty id among the option lists.
         List<String> customerTypeList=new ArrayList<>();
         customerTypeList.add("Select");
         customerTypeList.add("New Borrower");
         customerTypeList.add("Existing Borrower");
         customerTypeListWithId=new ArrayList<>();
         GenericSpinnerData customerTypeData;
         for(String item:customerTypeList)
         {
             customerTypeData=new GenericSpinnerData();
             // The match ignores case, so a name such as existing borrower would also get id
             // ExistingBorrower. New Borrower and Select fall to the else branch and get empty
             // ids.
             if(item.equalsIgnoreCase("Existing Borrower"))
             {
                 customerTypeData.setId("ExistingBorrower");
             }
             else
             {
                 customerTypeData.setId("");
             }

             customerTypeData.setName(item);
             customerTypeListWithId.add(customerTypeData);
         }

         spinnerMap.put("customerType",customerTypeListWithId);

         // Three names become the options under loanType. The matching CustomField, built later,
         // carries no lengths, since it is a spinner.
         List<String> loanTypeList=new ArrayList<>();
         loanTypeList.add("Select");
         loanTypeList.add("New");
         loanTypeList.add("Reloan");
         loanTypeWithId=new ArrayList<>();

         GenericSpinnerData loanTypeData;
         for(String loanTypeItem:loanTypeList)
         {
             loanTypeData=new GenericSpinnerData();
             loanTypeData.setId("");
             loanTypeData.setName(loanTypeItem);
             loanTypeWithId.add(loanTypeData);
         }

         spinnerMap.put("loanType",loanTypeWithId);

         // Four names with Select first. One name holds parentheses and is stored with them.
         List<String> businessOfficeTypeList=new ArrayList<>();
         businessOfficeTypeList.add("Select");
         businessOfficeTypeList.add("Shop");
         businessOfficeTypeList.add("Residence Cum Office (RCO)");
         businessOfficeTypeList.add("Road Side Stall");
         businessOfficeTypeListWithId=new ArrayList<>();

         GenericSpinnerData businessOfficeTypeData;
         for(String businessOfficeTypeItem:businessOfficeTypeList)
         {
            businessOfficeTypeData=new GenericSpinnerData();
            businessOfficeTypeData.setId("");
            businessOfficeTypeData.setName(businessOfficeTypeItem);
            businessOfficeTypeListWithId.add(businessOfficeTypeData);
         }

         spinnerMap.put("businessOfficeType", businessOfficeTypeListWithId);

         // Seven names with Select first. RCO sits at index 1, ahead of Self Owned.
         List<String> businessOfficeOwnershipList=new ArrayList<>();
         businessOfficeOwnershipList.add("Select");
         businessOfficeOwnershipList.add("RCO");
         businessOfficeOwnershipList.add("Self Owned");
         businessOfficeOwnershipList.add("Rented");
         businessOfficeOwnershipList.add("Parental");
         businessOfficeOwnershipList.add("Owned by Relative");
         businessOfficeOwnershipList.add("Others");
         businessOfficeOwnershipListWithId=new ArrayList<>();

         GenericSpinnerData businessOfficeOwnershipData;
         for(String businessOfficeOwnershipItem:businessOfficeOwnershipList)
         {
             businessOfficeOwnershipData=new GenericSpinnerData();
             businessOfficeOwnershipData.setId("");
             businessOfficeOwnershipData.setName(businessOfficeOwnershipItem);
             businessOfficeOwnershipListWithId.add(businessOfficeOwnershipData);
         }

         // The key has a capital S in OwnerShip. The coApplicant1 version of this spinner uses a
         // lower-case s, with a different key but the same list object.
         spinnerMap.put("businessOfficeOwnerShip", businessOfficeOwnershipListWithId);

         // Six names with Select first. This list matches the office ownership names without RCO,
         // built as separate objects.
         List<String>residenceOwnershipList=new ArrayList<>();
         residenceOwnershipList.add("Select");
         residenceOwnershipList.add("Self Owned");
         residenceOwnershipList.add("Rented");
         residenceOwnershipList.add("Parental");
         residenceOwnershipList.add("Owned by Relative");
         residenceOwnershipList.add("Others");
         residenceOwnerShipListWithId=new ArrayList<>();

         GenericSpinnerData residenceOwnershipListData;
         for(String residenceOwnershipItem:residenceOwnershipList)
         {
             residenceOwnershipListData=new GenericSpinnerData();
             residenceOwnershipListData.setId("");
             residenceOwnershipListData.setName(residenceOwnershipItem);
             residenceOwnerShipListWithId.add(residenceOwnershipListData);
         }

         spinnerMap.put("residenceOwnerShip",residenceOwnerShipListWithId);

         // Four names with Select first, shared later with coApplicant1ResidenceType.
         List<String> residenceTypeList=new ArrayList<>();
         residenceTypeList.add("Select");
         residenceTypeList.add("Chawl");
         residenceTypeList.add("Flat");
         residenceTypeList.add("Other");
         residenceTypeListWithId=new ArrayList<>();

         GenericSpinnerData residenceTypeData;
         for(String residenceTypeItem:residenceTypeList)
         {
             residenceTypeData=new GenericSpinnerData();
             residenceTypeData.setId("");
             residenceTypeData.setName(residenceTypeItem);
             residenceTypeListWithId.add(residenceTypeData);
         }

         spinnerMap.put("residenceType",residenceTypeListWithId);

         // Despite its name, this is a list of plain strings that feeds relationshipListWithId.
         // Select comes first, then seven relations.
         List<String> relationshipWithId=new ArrayList<>();
         relationshipWithId.add("Select");
         relationshipWithId.add("Spouse");
         relationshipWithId.add("Son");
         relationshipWithId.add("Daughter");
         relationshipWithId.add("Mother");
         relationshipWithId.add("Father");
         relationshipWithId.add("Sister");
         relationshipWithId.add("Brother");
         relationshipListWithId=new ArrayList<>();

         GenericSpinnerData relationshipListData;
         for(String relationshipItem:relationshipWithId)
         {
             relationshipListData=new GenericSpinnerData();
             relationshipListData.setId("");
             relationshipListData.setName(relationshipItem);
             relationshipListWithId.add(relationshipListData);
         }

         spinnerMap.put("relationship",relationshipListWithId);

         // Eight names, where No Education at index 1 is the only difference from the education
         // list further below.
         List<String>educationalQualificationList=new ArrayList<>();
         educationalQualificationList.add("Select");
         educationalQualificationList.add("No Education");
         educationalQualificationList.add("Below 10th");
         educationalQualificationList.add("10th Pass");
         educationalQualificationList.add("12th Pass");
         educationalQualificationList.add("Graduate");
         educationalQualificationList.add("Post Graduate");
         educationalQualificationList.add("Diploma");
         educationalQualificationListWithId=new ArrayList<>();

         GenericSpinnerData educationalQualificationListData;
         for(String educationalQualificationItem:educationalQualificationList)
         {
             educationalQualificationListData=new GenericSpinnerData();
             educationalQualificationListData.setId("");
             educationalQualificationListData.setName(educationalQualificationItem);
             educationalQualificationListWithId.add(educationalQualificationListData);
         }

         spinnerMap.put("educationalQualification",educationalQualificationListWithId);

         // These are the same eight names as relationshipWithId, built into a second list with its
         // own GenericSpinnerData objects.
         List<String> relationList=new ArrayList<>();
         relationList.add("Select");
         relationList.add("Spouse");
         relationList.add("Son");
         relationList.add("Daughter");
         relationList.add("Mother");
         relationList.add("Father");
         relationList.add("Sister");
         relationList.add("Brother");
         relationListWithId=new ArrayList<>();

         GenericSpinnerData relationListData;
         for(String relationListItem:relationList)
         {
             relationListData=new GenericSpinnerData();
             relationListData.setId("");
             relationListData.setName(relationListItem);
             relationListWithId.add(relationListData);
         }

         spinnerMap.put("relation",relationListWithId);

         // Four names with Select first. The first family member list below repeats them as
         // separate objects.
         List<String> sexList=new ArrayList<>();
         sexList.add("Select");
         sexList.add("Male");
         sexList.add("Female");
         sexList.add("Others");
         sexListWithId=new ArrayList<>();

         GenericSpinnerData sexListData;
         for(String sexListItem:sexList)
         {
             sexListData=new GenericSpinnerData();
             sexListData.setId("");
             sexListData.setName(sexListItem);
             sexListWithId.add(sexListData);
         }
         spinnerMap.put("sex",sexListWithId);

         // Five names, the same as occupationTypeList. They are copied into a separate list that
         // later also backs coApplicant1OccupationType.
         List<String> occupationList=new ArrayList<>();
         occupationList.add("Select");
         occupationList.add("Self Employed");
         occupationList.add("Salaried");
         occupationList.add("Housewife");
         occupationList.add("Retired");
         occupationListWithId=new ArrayList<>();

         GenericSpinnerData occupationData;
         for(String occupationItem:occupationList)
         {
             occupationData=new GenericSpinnerData();
             occupationData.setId("");
             occupationData.setName(occupationItem);
             occupationListWithId.add(occupationData);
         }
         spinnerMap.put("occupation",occupationListWithId);

         // Seven names with Select first. There is no No Education entry here, unlike
         // educationalQualificationList.
         List<String> educationList=new ArrayList<>();
         educationList.add("Select");
         educationList.add("Below 10th");
         educationList.add("10th Pass");
         educationList.add("12th Pass");
         educationList.add("Graduate");
         educationList.add("Post Graduate");
         educationList.add("Diploma");
         educationListWithId=new ArrayList<>();

         GenericSpinnerData educationData;
         for(String educationItem:educationList)
         {
             educationData=new GenericSpinnerData();
             educationData.setId("");
             educationData.setName(educationItem);
             educationListWithId.add(educationData);
         }

         spinnerMap.put("education",educationListWithId);

             // Four names with Select first. The resulting list is stored under existingLoanType
             // and reused for existingLoan1Type and existingLoan2Type.
             List<String> existingLoanTypeList=new ArrayList<>();
             existingLoanTypeList.add("Select");
             existingLoanTypeList.add("EGL");
             existingLoanTypeList.add("IL");
             existingLoanTypeList.add("ML");
             existingLoanTypeListWithId=new ArrayList<>();

         GenericSpinnerData existingLoanTypeData;
         for(String existingLoanTypeItem:existingLoanTypeList)
         {
             existingLoanTypeData=new GenericSpinnerData();
             existingLoanTypeData.setId("");
             existingLoanTypeData.setName(existingLoanTypeItem);
             existingLoanTypeListWithId.add(existingLoanTypeData);
         }

         spinnerMap.put("existingLoanType",existingLoanTypeListWithId);

         // The same four names as existingLoanTypeList, built into a separate list stored under
         // otherExistingLoanType.
         List<String>otherExistingLoanTypeList=new ArrayList<>();
         otherExistingLoanTypeList.add("Select");
         otherExistingLoanTypeList.add("EGL");
         otherExistingLoanTypeList.add("IL");
         otherExistingLoanTypeList.add("ML");
         otherExistingLoanTypeListWithId=new ArrayList<>();

         GenericSpinnerData otherExistingLoanTypeData;
         for(String otherExistingLoanTypeItem:otherExistingLoanTypeList)
         {
             otherExistingLoanTypeData=new GenericSpinnerData();
             otherExistingLoanTypeData.setId("");
             otherExistingLoanTypeData.setName(otherExistingLoanTypeItem);
             otherExistingLoanTypeListWithId.add(otherExistingLoanTypeData);
         }

         spinnerMap.put("otherExistingLoanType", otherExistingLoanTypeListWithId);

         // Four names with Select first. The resulting list ends up under five keys: this put, a
         // later identical put for referenceRelation, and the three numbered reference relation
         // keys.
         List<String> referenceRelationList=new ArrayList<>();
         referenceRelationList.add("Select");
         referenceRelationList.add("Friend");
         referenceRelationList.add("Relative");
         referenceRelationList.add("Office Colleague");
         referenceRelationListWithId=new ArrayList<>();

         GenericSpinnerData referenceRelationListData;
         for(String referenceRelationItem:referenceRelationList)
         {
             referenceRelationListData=new GenericSpinnerData();
             referenceRelationListData.setId("");
             referenceRelationListData.setName(referenceRelationItem);
             referenceRelationListWithId.add(referenceRelationListData);
         }

         spinnerMap.put("referenceRelation",referenceRelationListWithId);

         // Three names: Select, Partnership and Sole Proprietor. The resulting list is stored
         // under businessType and later coApplicant1BusinessType.
         List<String> businessTypeList=new ArrayList<>();
         businessTypeList.add("Select");
         businessTypeList.add("Partnership");
         businessTypeList.add("Sole Proprietor");
         businessTypeListWithId=new ArrayList<>();

         GenericSpinnerData businessTypeData;
         for(String item:businessTypeList)
         {
            businessTypeData=new GenericSpinnerData();
            businessTypeData.setId("");
            businessTypeData.setName(item);
            businessTypeListWithId.add(businessTypeData);
         }

         spinnerMap.put("businessType", businessTypeListWithId);
         // The label map is created only after every early option list, so no label exists until
         // this point. Keys put here may be put again later, and a HashMap keeps only the last
         // value for each key.
         masterListForLabelIdLabelNameMap = new HashMap<>();
         CustomField primaryMobileNumber = new CustomField();
         // The validation map is created just before the first field block. Every CustomField
         // below is put into this map under a string key, and that key, not the local variable
         // name, is what lookups use.
         customFieldsValidationMap = new HashMap<>();
         masterListForLabelIdLabelNameMap.put("productId", "Product");
         masterListForLabelIdLabelNameMap.put("subProductId", "Sub product");

        // id++ reads the counter before incrementing, so this first field gets 0 * 2790 = 0 and id
        // becomes 1. Each following setId call takes the next multiple.
        primaryMobileNumber.setId(id++ * 2790);
        primaryMobileNumber.setFieldType(EDITTEXT);
        primaryMobileNumber.setMaxLength(10);
        primaryMobileNumber.setMinLength(10);
        primaryMobileNumber.setMinMessage("Mobile number should be between 10 and 13 digits only");
        primaryMobileNumber.setInputType(NUMBER);
        primaryMobileNumber.setIsEditable(true);
        primaryMobileNumber.setRequired(false);
        primaryMobileNumber.setTag("primaryMobileNumber");
        // The map key and the tag are the same string here, primaryMobileNumber. Several later
        // fields set no tag, or a tag that differs from their key.
        customFieldsValidationMap.put("primaryMobileNumber", primaryMobileNumber);
        masterListForLabelIdLabelNameMap.put("primaryMobileNumber", "Mobile Number");

        CustomField primaryEmail = new CustomField();
        // Minimum 5 and maximum 75 with EMAIL input. setRequired is never called for this field,
        // so it keeps CustomField's starting value for that flag.
        primaryEmail.setId(id++ * 2790);
        primaryEmail.setFieldType(EDITTEXT);
        primaryEmail.setMaxLength(75);
        primaryEmail.setMinLength(5);
        primaryEmail.setInputType(EMAIL);
        primaryEmail.setMinMessage("Please enter valid Email Id");
        primaryEmail.setIsEditable(true);
        customFieldsValidationMap.put("primaryEmail", primaryEmail);
        masterListForLabelIdLabelNameMap.put("primaryEmail", "Email ID");

        CustomField firstName = new CustomField();
        // Gets 2 * 2790 = 5580. setRequired(false) is explicit here, and the tag matches the key
        // firstName.
        firstName.setId(id++ * 2790);
        firstName.setFieldType(EDITTEXT);
        firstName.setMaxLength(60);
        firstName.setMinLength(1);
        firstName.setInputType(ALPHABETS);
        firstName.setIsEditable(true);
        firstName.setRequired(false);
        firstName.setTag("firstName");
        customFieldsValidationMap.put("firstName", firstName);
        masterListForLabelIdLabelNameMap.put("firstName", "First Name");

        CustomField middleName = new CustomField();
        middleName.setId(id++ * 2790);
        middleName.setFieldType(EDITTEXT);
        middleName.setMaxLength(60);
        middleName.setMinLength(1);
        middleName.setInputType(ALPHABETS);
        middleName.setIsEditable(true);
        middleName.setRequired(false);
        customFieldsValidationMap.put("middleName", middleName);
        masterListForLabelIdLabelNameMap.put("middleName", "Middle Name");

        CustomField lastName = new CustomField();
        // Gets 4 * 2790 = 11160. Unlike firstName, setRequired is not called, so lastName keeps
        // CustomField's starting value for that flag.
        lastName.setId(id++ * 2790);
        lastName.setFieldType(EDITTEXT);
        lastName.setMaxLength(60);
        lastName.setMinLength(1);
        lastName.setInputType(ALPHABETS);
        lastName.setTag("lastName");
        lastName.setIsEditable(true);
        customFieldsValidationMap.put("lastName", lastName);
        masterListForLabelIdLabelNameMap.put("lastName", "Last Name");

        CustomField gender = new CustomField();
        // Gets 5 * 2790 = 13950. The radio button names are Male and Female, in that order.
        // nomineeGender, near the end of the block, repeats this pair in its own list.
        gender.setId(id++ * 2790);
        gender.setFieldType(RADIOGROUP);
        List<String> genderList = new ArrayList<>();
        genderList.add("Male");
        genderList.add("Female");
        gender.setRadiobuttonNames(genderList);
        gender.setInputType(RADIOGROUP);
        gender.setIsEditable(true);
        customFieldsValidationMap.put("gender", gender);
        masterListForLabelIdLabelNameMap.put("gender", "Gender");

        CustomField maritalStatus = new CustomField();
        // Gets 16740. Four names are given here. The co-applicant marital status field has a
        // fifth, Widower, in a separate list.
        maritalStatus.setId(id++ * 2790);
        maritalStatus.setFieldType(RADIOGROUP);
        List<String> maritalStatusList = new ArrayList<>();
        maritalStatusList.add("Married");
        maritalStatusList.add("Single");
        maritalStatusList.add("Divorced");
        maritalStatusList.add("Widow");
        maritalStatus.setRadiobuttonNames(maritalStatusList);
        maritalStatus.setIsEditable(true);
        maritalStatus.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("maritalStatus", maritalStatus);
        masterListForLabelIdLabelNameMap.put("maritalStatus", "Marital Status");

        CustomField dateOfBirth = new CustomField();
        // Gets 7 * 2790 = 19530. It uses DATE as field type and DATEPICKER as input type, with
        // minimum 10 and maximum 20.
        dateOfBirth.setId(id++ * 2790);
        dateOfBirth.setFieldType(DATE);
        dateOfBirth.setMaxLength(20);
        dateOfBirth.setMinLength(10);
        dateOfBirth.setInputType(DATEPICKER);
        dateOfBirth.setIsEditable(true);
        customFieldsValidationMap.put("dateOfBirth", dateOfBirth);
        masterListForLabelIdLabelNameMap.put("dateOfBirth", "Date of Birth");

        CustomField loanAmount = new CustomField();
        // Gets 8 * 2790 = 22320. It takes NUMBER input with up to 20 characters and is marked
        // required. The separate key loanAmountRequired, built later, allows only 10 and is not
        // required.
        loanAmount.setId(id++ * 2790);
        loanAmount.setFieldType(EDITTEXT);
        loanAmount.setMaxLength(20);
        loanAmount.setMinLength(1);
        loanAmount.setInputType(NUMBER);
        loanAmount.setIsEditable(true);
        loanAmount.setRequired(true);
        customFieldsValidationMap.put("loanAmount", loanAmount);
        masterListForLabelIdLabelNameMap.put("loanAmount", "New Loan Amount");

        CustomField loanType = new CustomField();
        // Gets 25110. The options for this key come from loanTypeWithId, which was put under the
        // same key loanType earlier.
        loanType.setId(id++ * 2790);
        loanType.setFieldType(SPINNER);
        loanType.setIsEditable(true);
        loanType.setInputType(SPINNER);
        customFieldsValidationMap.put("loanType", loanType);
        masterListForLabelIdLabelNameMap.put("loanType", "Loan Type");

        CustomField existingLoanAccountNo = new CustomField();
        // Gets 27900, but this entry does not last. A later block puts another CustomField under
        // existingLoanAccountNo with the same lengths and a later id, and only that one remains in
        // the map.
        existingLoanAccountNo.setId(id++ * 2790);
        existingLoanAccountNo.setFieldType(EDITTEXT);
        existingLoanAccountNo.setMaxLength(18);
        existingLoanAccountNo.setMinLength(1);
        existingLoanAccountNo.setInputType(ALPHANUMERIC);
        existingLoanAccountNo.setIsEditable(true);
        existingLoanAccountNo.setRequired(true);
        customFieldsValidationMap.put("existingLoanAccountNo", existingLoanAccountNo);
        masterListForLabelIdLabelNameMap.put("existingLoanAccountNo", "Existing Loan Account No");

        CustomField existingLoanAmount = new CustomField();
        existingLoanAmount.setId(id++ * 2790);
        existingLoanAmount.setFieldType(EDITTEXT);
        existingLoanAmount.setMaxLength(18);
        existingLoanAmount.setMinLength(1);
        existingLoanAmount.setInputType(NUMBER);
        existingLoanAmount.setIsEditable(true);
        existingLoanAmount.setRequired(true);
        customFieldsValidationMap.put("existingLoanAmount", existingLoanAmount);
        masterListForLabelIdLabelNameMap.put("existingLoanAmount", "Existing Loan Amount");

        CustomField existingLoanCycle = new CustomField();
        // Gets 33480. It takes NUMBER input of 1 to 10 characters and is required. The numbered
        // cycle fields later allow only 2 characters.
        existingLoanCycle.setId(id++ * 2790);
        existingLoanCycle.setFieldType(EDITTEXT);
        existingLoanCycle.setMaxLength(10);
        existingLoanCycle.setMinLength(1);
        existingLoanCycle.setInputType(NUMBER);
        existingLoanCycle.setIsEditable(true);
        existingLoanCycle.setRequired(true);
        customFieldsValidationMap.put("existingLoanCycle", existingLoanCycle);
        masterListForLabelIdLabelNameMap.put("existingLoanCycle", "Existing Loan Cycle");

        CustomField occupationType = new CustomField();
        // Gets 36270. This key's options are occupationTypeListWithId, put under the same key
        // earlier in the block.
        occupationType.setId(id++ * 2790);
        occupationType.setFieldType(SPINNER);
        occupationType.setIsEditable(true);
        occupationType.setInputType(SPINNER);
        customFieldsValidationMap.put("occupationType", occupationType);
        masterListForLabelIdLabelNameMap.put("occupationType", "Occupation Type");

        CustomField businessType = new CustomField();
        // Gets 14 * 2790 = 39060. Its options list, businessTypeListWithId, is also stored under
        // coApplicant1BusinessType, so both spinners read the same entries.
        businessType.setId(id++ * 2790);
        businessType.setFieldType(SPINNER);
        businessType.setIsEditable(true);
        businessType.setInputType(SPINNER);
        customFieldsValidationMap.put("businessType", businessType);
        masterListForLabelIdLabelNameMap.put("businessType", "Business Type");

        CustomField businessOfficeType = new CustomField();
        businessOfficeType.setId(id++ * 2790);
        businessOfficeType.setFieldType(SPINNER);
        businessOfficeType.setIsEditable(true);
        businessOfficeType.setInputType(SPINNER);
        customFieldsValidationMap.put("businessOfficeType", businessOfficeType);
        masterListForLabelIdLabelNameMap.put("businessOfficeType", "Business Office Type");

        CustomField businessOfficeOwnership = new CustomField();
        // Gets 16 * 2790 = 44640. The map key is businessOfficeOwnerShip, with a capital S, while
        // the tag is businessOfficeOwnership, with a lower-case s. Code that finds fields by tag
        // and code that looks them up by key must use these different spellings.
        businessOfficeOwnership.setId(id++ * 2790);
        businessOfficeOwnership.setFieldType(SPINNER);
        businessOfficeOwnership.setIsEditable(true);
        businessOfficeOwnership.setInputType(SPINNER);
        businessOfficeOwnership.setTag("businessOfficeOwnership");
        customFieldsValidationMap.put("businessOfficeOwnerShip", businessOfficeOwnership);
        masterListForLabelIdLabelNameMap.put("businessOfficeOwnerShip", "Business Office Ownership");

        CustomField yearsInCurrentBusiness = new CustomField();
        // Gets 47430. NUMBER input, 1 to 3 characters, and required.
        // coApplicant1YearsInCurrentBusiness copies these settings and adds hasCollectionId true.
        yearsInCurrentBusiness.setId(id++ * 2790);
        yearsInCurrentBusiness.setFieldType(EDITTEXT);
        yearsInCurrentBusiness.setMaxLength(3);
        yearsInCurrentBusiness.setMinLength(1);
        yearsInCurrentBusiness.setInputType(NUMBER);
        yearsInCurrentBusiness.setIsEditable(true);
        yearsInCurrentBusiness.setRequired(true);
        customFieldsValidationMap.put("yearsInCurrentBusiness", yearsInCurrentBusiness);
        masterListForLabelIdLabelNameMap.put("yearsInCurrentBusiness", "Years In Current Business");

        CustomField annualTakeHome = new CustomField();
        // Gets 50220. Its label Annual Take Home is put again in the later batch of labels with
        // the same text, so the second put changes nothing visible.
        annualTakeHome.setId(id++ * 2790);
        annualTakeHome.setFieldType(EDITTEXT);
        annualTakeHome.setMaxLength(10);
        annualTakeHome.setMinLength(1);
        annualTakeHome.setInputType(NUMBER);
        annualTakeHome.setIsEditable(true);
        customFieldsValidationMap.put("annualTakeHome", annualTakeHome);
        masterListForLabelIdLabelNameMap.put("annualTakeHome", "Annual Take Home");

        CustomField residenceOwnerShip = new CustomField();
        // Gets 53010. Key and spinnerMap key are both residenceOwnerShip, with a capital S,
        // matching the earlier put.
        residenceOwnerShip.setId(id++ * 2790);
        residenceOwnerShip.setFieldType(SPINNER);
        residenceOwnerShip.setIsEditable(true);
        residenceOwnerShip.setInputType(SPINNER);
        customFieldsValidationMap.put("residenceOwnerShip", residenceOwnerShip);
        masterListForLabelIdLabelNameMap.put("residenceOwnerShip", "Residence Ownership");

        CustomField residenceType = new CustomField();
        residenceType.setId(id++ * 2790);
        residenceType.setFieldType(SPINNER);
        residenceType.setIsEditable(true);
        residenceType.setInputType(SPINNER);
        customFieldsValidationMap.put("residenceType", residenceType);
        masterListForLabelIdLabelNameMap.put("residenceType", "Residence Type");

        CustomField yearsAtResidence = new CustomField();
        // Gets 58590. NUMBER input of 1 to 3 characters, and required, like
        // yearsInCurrentBusiness.
        yearsAtResidence.setId(id++ * 2790);
        yearsAtResidence.setFieldType(EDITTEXT);
        yearsAtResidence.setMaxLength(3);
        yearsAtResidence.setMinLength(1);
        yearsAtResidence.setInputType(NUMBER);
        yearsAtResidence.setIsEditable(true);
        yearsAtResidence.setRequired(true);
        customFieldsValidationMap.put("yearsAtResidence", yearsAtResidence);
        masterListForLabelIdLabelNameMap.put("yearsAtResidence", "Years At Residence");

        CustomField addressLine1= new CustomField();
        // Gets 22 * 2790 = 61380. This is one of the first fields to set hasCollectionId true,
        // along with addressLine2, the residence area, landMark, state, city and zipCode that
        // follow.
        addressLine1.setId(id++ * 2790);
        addressLine1.setFieldType(EDITTEXT);
        addressLine1.setMaxLength(160);
        addressLine1.setMinLength(1);
        addressLine1.setInputType(TEXT);
        addressLine1.setHasCollectionId(true);
        addressLine1.setIsEditable(true);
        customFieldsValidationMap.put("addressLine1", addressLine1);
        masterListForLabelIdLabelNameMap.put("addressLine1", "Address Line 1");

        CustomField addressLine2 = new CustomField();
        addressLine2.setId(id++ * 2790);
        addressLine2.setFieldType(EDITTEXT);
        addressLine2.setMaxLength(160);
        addressLine2.setMinLength(1);
        addressLine2.setInputType(TEXT);
        addressLine2.setIsEditable(true);
        addressLine2.setHasCollectionId(true);
        customFieldsValidationMap.put("addressLine2", addressLine2);
        masterListForLabelIdLabelNameMap.put("addressLine2", "Address Line 2");

         CustomField residenceAreaCustomSpinner=new CustomField();
         // Gets 24 * 2790 = 66960. The key area is paired with areaPinCodeListWithID, which starts
         // with only the shared Select entry.
         residenceAreaCustomSpinner.setId(id++ * 2790);
         residenceAreaCustomSpinner.setFieldType(SPINNER);
         residenceAreaCustomSpinner.setIsEditable(true);
        residenceAreaCustomSpinner.setHasCollectionId(true);
         residenceAreaCustomSpinner.setInputType(SPINNER);
         residenceAreaCustomSpinner.setTag("area");
        customFieldsValidationMap.put("area",residenceAreaCustomSpinner);
        masterListForLabelIdLabelNameMap.put("area", "Area");
        spinnerMap.put("area",areaPinCodeListWithID);

         CustomField leadSourceSpinner=new CustomField();
         // Gets 25 * 2790 = 69750. The key is leadSource but the tag is the string leadSoucre, so
         // a lookup by tag must use that spelling. hasCollectionId is set false explicitly.
         leadSourceSpinner.setId(id++ * 2790);
         leadSourceSpinner.setFieldType(SPINNER);
         leadSourceSpinner.setIsEditable(true);
        leadSourceSpinner.setHasCollectionId(false);
         leadSourceSpinner.setInputType(SPINNER);
         leadSourceSpinner.setTag("leadSoucre");
        customFieldsValidationMap.put("leadSource",leadSourceSpinner);
        masterListForLabelIdLabelNameMap.put("leadSource", "Lead Source");
        spinnerMap.put("leadSource",leadSourcewithId);

        CustomField landMark = new CustomField();
        // Gets 72540. The label Land Mark is put again in the later label batch with the same
        // text.
        landMark.setId(id++ * 2790);
        landMark.setFieldType(EDITTEXT);
        landMark.setMaxLength(75);
        landMark.setMinLength(1);
        landMark.setInputType(TEXT);
        landMark.setIsEditable(true);
        landMark.setHasCollectionId(true);
        customFieldsValidationMap.put("landMark", landMark);
        masterListForLabelIdLabelNameMap.put("landMark", "Land Mark");

         CustomField residenceStateCustomSpinner=new CustomField();
         // Gets 27 * 2790 = 75330. The key state matches the earlier spinnerMap put of
         // stateListWithId, which is still empty at this point.
         residenceStateCustomSpinner.setId(id++ * 2790);
         residenceStateCustomSpinner.setFieldType(SPINNER);
         residenceStateCustomSpinner.setIsEditable(true);
        residenceStateCustomSpinner.setHasCollectionId(true);
         residenceStateCustomSpinner.setInputType(SPINNER);
         residenceStateCustomSpinner.setTag("state");
        customFieldsValidationMap.put("state",residenceStateCustomSpinner);
        masterListForLabelIdLabelNameMap.put("state", "State");

         CustomField residenceCityCustomSpinner=new CustomField();
         // Gets 78120. Its options come from the shared cityListWithId stored under city before
         // any field block ran.
         residenceCityCustomSpinner.setId(id++ * 2790);
         residenceCityCustomSpinner.setFieldType(SPINNER);
         residenceCityCustomSpinner.setIsEditable(true);
         residenceCityCustomSpinner.setInputType(SPINNER);
        residenceCityCustomSpinner.setHasCollectionId(true);
         residenceCityCustomSpinner.setTag("city");
        customFieldsValidationMap.put("city",residenceCityCustomSpinner);
        masterListForLabelIdLabelNameMap.put("city", "City");

        CustomField zipCode = new CustomField();
        // Gets 29 * 2790 = 80910. Minimum and maximum are both 6 with NUMBER input, and a minimum
        // message is set.
        zipCode.setId(id++ * 2790);
        zipCode.setFieldType(EDITTEXT);
        zipCode.setMaxLength(6);
        zipCode.setMinLength(6);
        zipCode.setInputType(NUMBER);
        zipCode.setHasCollectionId(true);
        zipCode.setIsEditable(true);
        zipCode.setTag("zipCode");
        zipCode.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("zipCode", zipCode);
        masterListForLabelIdLabelNameMap.put("zipCode", "Pin Code");

        CustomField anyOtherLiquidAsset = new CustomField();
        // Gets 30 * 2790 = 83700. From here through otherValuablesAfterDepreciation, each block
        // sets hasCollectionId false explicitly and leaves required unset.
        anyOtherLiquidAsset.setId(id++ * 2790);
        anyOtherLiquidAsset.setFieldType(EDITTEXT);
        anyOtherLiquidAsset.setMaxLength(10);
        anyOtherLiquidAsset.setMinLength(1);
        anyOtherLiquidAsset.setInputType(NUMBER);
        anyOtherLiquidAsset.setHasCollectionId(false);
        anyOtherLiquidAsset.setIsEditable(true);
        customFieldsValidationMap.put("anyOtherLiquidAsset", anyOtherLiquidAsset);
        masterListForLabelIdLabelNameMap.put("anyOtherLiquidAsset", "Any Other Liquid Asset");

        CustomField applicantOtherMonthlyIncome = new CustomField();
        applicantOtherMonthlyIncome.setId(id++ * 2790);
        applicantOtherMonthlyIncome.setFieldType(EDITTEXT);
        applicantOtherMonthlyIncome.setMaxLength(10);
                applicantOtherMonthlyIncome.setMinLength(1);
        applicantOtherMonthlyIncome.setInputType(NUMBER);
        applicantOtherMonthlyIncome.setHasCollectionId(false);
        applicantOtherMonthlyIncome.setIsEditable(true);
        customFieldsValidationMap.put("applicantOtherMonthlyIncome", applicantOtherMonthlyIncome);
        masterListForLabelIdLabelNameMap.put("applicantOtherMonthlyIncome", "Applicant Other Monthly Income");

        CustomField applicantSourceOfOtherMonthlyIncome = new CustomField();
        applicantSourceOfOtherMonthlyIncome.setId(id++ * 2790);
        applicantSourceOfOtherMonthlyIncome.setFieldType(EDITTEXT);
        applicantSourceOfOtherMonthlyIncome.setMaxLength(50);
        applicantSourceOfOtherMonthlyIncome.setMinLength(1);
        applicantSourceOfOtherMonthlyIncome.setInputType(ALPHANUMERIC);
        applicantSourceOfOtherMonthlyIncome.setHasCollectionId(false);
        applicantSourceOfOtherMonthlyIncome.setIsEditable(true);
        customFieldsValidationMap.put("applicantSourceOfOtherMonthlyIncome", applicantSourceOfOtherMonthlyIncome);
        masterListForLabelIdLabelNameMap.put("applicantSourceOfOtherMonthlyIncome", "Applicant Source of Other Monthly Income");

        CustomField accountBranch = new CustomField();
        // Gets 33 * 2790 = 92070. The variable is accountBranch but the map and label key is
        // bankAccountBranch, and only that key reaches this entry.
        accountBranch.setId(id++ * 2790);
        accountBranch.setFieldType(EDITTEXT);
        accountBranch.setMaxLength(50);
        accountBranch.setMinLength(1);
        accountBranch.setInputType(ALPHANUMERIC);
        accountBranch.setHasCollectionId(false);
        accountBranch.setIsEditable(true);
        customFieldsValidationMap.put("bankAccountBranch", accountBranch);
        masterListForLabelIdLabelNameMap.put("bankAccountBranch", "Bank Account Branch");

        CustomField bankBalance = new CustomField();
        bankBalance.setId(id++ * 2790);
        bankBalance.setFieldType(EDITTEXT);
        bankBalance.setMaxLength(10);
        bankBalance.setMinLength(1);
        bankBalance.setInputType(NUMBER);
        bankBalance.setHasCollectionId(false);
        bankBalance.setIsEditable(true);
        customFieldsValidationMap.put("bankBalance", bankBalance);
        masterListForLabelIdLabelNameMap.put("bankBalance", "Bank Balance");

        CustomField remarkBankBalance = new CustomField();
        // Gets 97650. Stored under bankBalanceRemarks, not under a key named after the variable.
        // It allows 250 ALPHANUMERIC characters.
        remarkBankBalance.setId(id++ * 2790);
        remarkBankBalance.setFieldType(EDITTEXT);
        remarkBankBalance.setMaxLength(250);
        remarkBankBalance.setMinLength(1);
        remarkBankBalance.setInputType(ALPHANUMERIC);
        remarkBankBalance.setHasCollectionId(false);
        remarkBankBalance.setIsEditable(true);
        customFieldsValidationMap.put("bankBalanceRemarks", remarkBankBalance);
        masterListForLabelIdLabelNameMap.put("bankBalanceRemarks", "Bank Balance Remarks");

        CustomField loanBankBalance = new CustomField();
        // Gets 100440. The map key is bankLoans, with label Bank Loans. NUMBER input, up to 10
        // characters.
        loanBankBalance.setId(id++ * 2790);
        loanBankBalance.setFieldType(EDITTEXT);
        loanBankBalance.setMaxLength(10);
        loanBankBalance.setMinLength(1);
        loanBankBalance.setInputType(NUMBER);
        loanBankBalance.setHasCollectionId(false);
        loanBankBalance.setIsEditable(true);
        customFieldsValidationMap.put("bankLoans", loanBankBalance);
        masterListForLabelIdLabelNameMap.put("bankLoans", "Bank Loans");

        CustomField overDraft = new CustomField();
        // Gets 103230. Stored under bankOverdraft.
        overDraft.setId(id++ * 2790);
        overDraft.setFieldType(EDITTEXT);
        overDraft.setMaxLength(10);
        overDraft.setMinLength(1);
        overDraft.setInputType(NUMBER);
        overDraft.setHasCollectionId(false);
        overDraft.setIsEditable(true);
        customFieldsValidationMap.put("bankOverdraft", overDraft);
        masterListForLabelIdLabelNameMap.put("bankOverdraft", "Bank Overdraft");

        CustomField remarkOverDraft = new CustomField();
        // Gets 106020. Despite the variable name, this entry is stored under bankLoansRemarks,
        // with label Bank Loans Remarks.
        remarkOverDraft.setId(id++ * 2790);
        remarkOverDraft.setFieldType(EDITTEXT);
        remarkOverDraft.setMaxLength(250);
        remarkOverDraft.setMinLength(1);
        remarkOverDraft.setInputType(ALPHANUMERIC);
        remarkOverDraft.setHasCollectionId(false);
        remarkOverDraft.setIsEditable(true);
        customFieldsValidationMap.put("bankLoansRemarks", remarkOverDraft);
        masterListForLabelIdLabelNameMap.put("bankLoansRemarks", "Bank Loans Remarks");

        CustomField creditCardOutstanding = new CustomField();
        creditCardOutstanding.setId(id++ * 2790);
        creditCardOutstanding.setFieldType(EDITTEXT);
        creditCardOutstanding.setMaxLength(10);
        creditCardOutstanding.setMinLength(1);
        creditCardOutstanding.setInputType(NUMBER);
        creditCardOutstanding.setHasCollectionId(false);
        creditCardOutstanding.setIsEditable(true);
        customFieldsValidationMap.put("creditCardOutstanding", creditCardOutstanding);
        masterListForLabelIdLabelNameMap.put("creditCardOutstanding", "Credit Card Outstanding");

        CustomField employerAddress = new CustomField();
        employerAddress.setId(id++ * 2790);
        employerAddress.setFieldType(EDITTEXT);
        employerAddress.setMaxLength(250);
        employerAddress.setMinLength(1);
        employerAddress.setInputType(ALPHANUMERIC);
        employerAddress.setHasCollectionId(false);
        employerAddress.setIsEditable(true);
        customFieldsValidationMap.put("employerAddress", employerAddress);
        masterListForLabelIdLabelNameMap.put("employerAddress", "Employer Address");

        CustomField employer = new CustomField();
        // Gets 114390. The variable is employer but the key is employerName.
        employer.setId(id++ * 2790);
        employer.setFieldType(EDITTEXT);
        employer.setMaxLength(50);
        employer.setMinLength(1);
        employer.setInputType(ALPHANUMERIC);
        employer.setHasCollectionId(false);
        employer.setIsEditable(true);
        customFieldsValidationMap.put("employerName", employer);
        masterListForLabelIdLabelNameMap.put("employerName", "Employer Name");

        CustomField fixedDeposit = new CustomField();
        fixedDeposit.setId(id++ * 2790);
        fixedDeposit.setFieldType(EDITTEXT);
        fixedDeposit.setMaxLength(10);
        fixedDeposit.setMinLength(1);
        fixedDeposit.setInputType(NUMBER);
        fixedDeposit.setHasCollectionId(false);
        fixedDeposit.setIsEditable(true);
        customFieldsValidationMap.put("fixedDeposit", fixedDeposit);
        masterListForLabelIdLabelNameMap.put("fixedDeposit", "Fixed Deposit");

        CustomField fixedDepositRemarks = new CustomField();
        fixedDepositRemarks.setId(id++ * 2790);
        fixedDepositRemarks.setFieldType(EDITTEXT);
        fixedDepositRemarks.setMaxLength(250);
        fixedDepositRemarks.setMinLength(1);
        fixedDepositRemarks.setInputType(ALPHANUMERIC);
        fixedDepositRemarks.setHasCollectionId(false);
        fixedDepositRemarks.setIsEditable(true);
        customFieldsValidationMap.put("fixedDepositRemarks", fixedDepositRemarks);
        masterListForLabelIdLabelNameMap.put("fixedDepositRemarks", "Fixed Deposit Remarks");

        CustomField numberOfYears = new CustomField();
        numberOfYears.setId(id++ * 2790);
        numberOfYears.setFieldType(EDITTEXT);
        numberOfYears.setMaxLength(15);
        numberOfYears.setMinLength(1);
        numberOfYears.setInputType(NUMBER);
        numberOfYears.setHasCollectionId(false);
        numberOfYears.setIsEditable(true);
        customFieldsValidationMap.put("numberOfYears", numberOfYears);
        masterListForLabelIdLabelNameMap.put("numberOfYears", "Number of Years");

        CustomField monthlyConsumbales = new CustomField();
        // Gets 125550. The map key monthlyConsumables is spelled differently from the variable,
        // and the key is what matters for lookups.
        monthlyConsumbales.setId(id++ * 2790);
        monthlyConsumbales.setFieldType(EDITTEXT);
        monthlyConsumbales.setMaxLength(10);
        monthlyConsumbales.setMinLength(1);
        monthlyConsumbales.setInputType(NUMBER);
        monthlyConsumbales.setHasCollectionId(false);
        monthlyConsumbales.setIsEditable(true);
        customFieldsValidationMap.put("monthlyConsumables", monthlyConsumbales);
        masterListForLabelIdLabelNameMap.put("monthlyConsumables", "Monthly Consumables");

        CustomField imovableAssetsValue = new CustomField();
        // Gets 128340. Stored under otherImmovableAssetsValue.
        imovableAssetsValue.setId(id++ * 2790);
        imovableAssetsValue.setFieldType(EDITTEXT);
        imovableAssetsValue.setMaxLength(10);
        imovableAssetsValue.setMinLength(1);
        imovableAssetsValue.setInputType(NUMBER);
        imovableAssetsValue.setHasCollectionId(false);
        imovableAssetsValue.setIsEditable(true);
        customFieldsValidationMap.put("otherImmovableAssetsValue", imovableAssetsValue);
        masterListForLabelIdLabelNameMap.put("otherImmovableAssetsValue", "Other Immovable Assets Value");

        CustomField otherValuabblesAfterDepreciation = new CustomField();
        otherValuabblesAfterDepreciation.setId(id++ * 2790);
        otherValuabblesAfterDepreciation.setFieldType(EDITTEXT);
        otherValuabblesAfterDepreciation.setMaxLength(10);
        otherValuabblesAfterDepreciation.setMinLength(1);
        otherValuabblesAfterDepreciation.setInputType(NUMBER);
        otherValuabblesAfterDepreciation.setHasCollectionId(false);
        otherValuabblesAfterDepreciation.setIsEditable(true);
        customFieldsValidationMap.put("otherValuablesAfterDepreciation", otherValuabblesAfterDepreciation);
        masterListForLabelIdLabelNameMap.put("otherValuablesAfterDepreciation", "Other Valuables After Depreciation");

        CustomField branchPreferenceId = new CustomField();
        // Gets 48 * 2790 = 133920. Its options list is branchPreferenceList, which is empty here
        // and put under branchPreferenceId just below.
        branchPreferenceId.setId(id++ * 2790);
        branchPreferenceId.setFieldType(SPINNER);
        branchPreferenceId.setIsEditable(true);
        branchPreferenceId.setHasCollectionId(true);
        branchPreferenceId.setInputType(SPINNER);
        spinnerMap.put("branchPreferenceId", branchPreferenceList);
        customFieldsValidationMap.put("branchPreferenceId", branchPreferenceId);
        masterListForLabelIdLabelNameMap.put("branchPreferenceId", "Branch Preference");

        CustomField employerDetailsParish=new CustomField();
        // Gets 136710. The options under employerDetailsParish are the public parisData list, and
        // the label is Parish.
        employerDetailsParish.setId(id++*2790);
        employerDetailsParish.setFieldType(SPINNER);
        employerDetailsParish.setIsEditable(true);
        employerDetailsParish.setHasCollectionId(true);
        employerDetailsParish.setInputType(SPINNER);
        spinnerMap.put("employerDetailsParish",parisData);
        customFieldsValidationMap.put("employerDetailsParish",employerDetailsParish);
        masterListForLabelIdLabelNameMap.put("employerDetailsParish","Parish");

        CustomField operatingInstruction=new CustomField();
        // Gets 50 * 2790 = 139500. The options under operatingInstruction were stored much
        // earlier. This field sets hasCollectionId true.
        operatingInstruction.setId(id++*2790);
        operatingInstruction.setFieldType(SPINNER);
        operatingInstruction.setIsEditable(true);
        operatingInstruction.setHasCollectionId(true);
        operatingInstruction.setInputType(SPINNER);
        customFieldsValidationMap.put("operatingInstruction", operatingInstruction);
        masterListForLabelIdLabelNameMap.put("operatingInstruction","Operating Instruction");

        CustomField nomineeName = new CustomField();
        nomineeName.setId(id++ * 2790);
        nomineeName.setFieldType(EDITTEXT);
        nomineeName.setMaxLength(100);
        nomineeName.setMinLength(1);
        nomineeName.setInputType(ALPHABETS);
        nomineeName.setIsEditable(true);
        nomineeName.setRequired(true);
        nomineeName.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeName", nomineeName);
        masterListForLabelIdLabelNameMap.put("nomineeName", "Nominee Name");

        // Eight names with Select first. They are copied into nomineeeRelationShipListWithId and
        // stored under nomineeRelationship.
        ArrayList<String> nomineeRelationShip=new ArrayList<>();
        nomineeRelationShip.add("Select");
        nomineeRelationShip.add("Spouse");
        nomineeRelationShip.add("Son");
        nomineeRelationShip.add("Daughter");
        nomineeRelationShip.add("Mother");
        nomineeRelationShip.add("Father");
        nomineeRelationShip.add("Sister");
        nomineeRelationShip.add("Brother");
        nomineeeRelationShipListWithId=new ArrayList<>();

        GenericSpinnerData nomineeeRelationShipData;
        for(String nomineeRealationShipItem:nomineeRelationShip)
        {
            nomineeeRelationShipData=new GenericSpinnerData();
            nomineeeRelationShipData.setId("");
            nomineeeRelationShipData.setName(nomineeRealationShipItem);
            nomineeeRelationShipListWithId.add(nomineeeRelationShipData);
        }

        spinnerMap.put("nomineeRelationship",nomineeeRelationShipListWithId);

        CustomField nomineeRealtionship=new CustomField();
        // Gets 52 * 2790 = 145080. The key nomineeRelationship matches the spinnerMap put just
        // above.
        nomineeRealtionship.setId(id++ * 2790);
        nomineeRealtionship.setFieldType(SPINNER);
        nomineeRealtionship.setIsEditable(true);
        nomineeRealtionship.setInputType(SPINNER);
        nomineeRealtionship.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeRelationship", nomineeRealtionship);
        masterListForLabelIdLabelNameMap.put("nomineeRelationship", "Nominee Relationship");

        CustomField nomineeMobileNumber = new CustomField();
        // Gets 147870. The key is nomineeMobileNo, and the minimum length is 1, unlike the primary
        // and co-applicant mobile fields, which set 10 as the minimum.
        nomineeMobileNumber.setId(id++ * 2790);
        nomineeMobileNumber.setFieldType(EDITTEXT);
        nomineeMobileNumber.setMaxLength(10);
        nomineeMobileNumber.setMinLength(1);
        nomineeMobileNumber.setInputType(NUMBER);
        nomineeMobileNumber.setIsEditable(true);
        nomineeMobileNumber.setRequired(true);
        nomineeMobileNumber.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeMobileNo", nomineeMobileNumber);
        masterListForLabelIdLabelNameMap.put("nomineeMobileNo", "Nominee Mobile No");

        CustomField nomineeAddressLine1 = new CustomField();
        nomineeAddressLine1.setId(id++ * 2790);
        nomineeAddressLine1.setFieldType(EDITTEXT);
        nomineeAddressLine1.setMaxLength(160);
        nomineeAddressLine1.setMinLength(1);
        nomineeAddressLine1.setInputType(TEXT);
        nomineeAddressLine1.setHasCollectionId(true);
        nomineeAddressLine1.setIsEditable(true);
        nomineeAddressLine1.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeAddressLine1", nomineeAddressLine1);
        masterListForLabelIdLabelNameMap.put("nomineeAddressLine1", "Nominee Address Line 1");

        CustomField nomineeAddressLine2 = new CustomField();
        nomineeAddressLine2.setId(id++ * 2790);
        nomineeAddressLine2.setFieldType(EDITTEXT);
        nomineeAddressLine2.setMaxLength(160);
        nomineeAddressLine2.setMinLength(1);
        nomineeAddressLine2.setInputType(TEXT);
        nomineeAddressLine2.setIsEditable(true);
        nomineeAddressLine2.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeAddressLine2", nomineeAddressLine2);
        masterListForLabelIdLabelNameMap.put("nomineeAddressLine2", "Nominee Address Line 2");

        CustomField nomineeResidenceAreaCustomSpinner=new CustomField();
        // Gets 156240. Its options come from areaListWithId, the same list behind
        // mortgagePropertyArea and guarantorOfficeArea.
        nomineeResidenceAreaCustomSpinner.setId(id++ * 2790);
        nomineeResidenceAreaCustomSpinner.setFieldType(SPINNER);
        nomineeResidenceAreaCustomSpinner.setIsEditable(true);
        nomineeResidenceAreaCustomSpinner.setHasCollectionId(true);
        nomineeResidenceAreaCustomSpinner.setInputType(SPINNER);
        nomineeResidenceAreaCustomSpinner.setTag("nomineeArea");
        customFieldsValidationMap.put("nomineeArea",nomineeResidenceAreaCustomSpinner);
        masterListForLabelIdLabelNameMap.put("nomineeArea", "Nominee Area");
        spinnerMap.put("nomineeArea",areaListWithId);

        CustomField nomineeLandmark = new CustomField();
        nomineeLandmark.setId(id++ * 2790);
        nomineeLandmark.setFieldType(EDITTEXT);
        nomineeLandmark.setMaxLength(75);
        nomineeLandmark.setMinLength(1);
        nomineeLandmark.setInputType(TEXT);
        nomineeLandmark.setIsEditable(true);
        nomineeLandmark.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeLandmark", nomineeLandmark);
        masterListForLabelIdLabelNameMap.put("nomineeLandmark", "Nominee Land Mark");

        CustomField nomineeCityCustomField=new CustomField();
        // Gets 161820. nomineeCity is one of the keys bound to the shared cityListWithId.
        nomineeCityCustomField.setId(id++ * 2790);
        nomineeCityCustomField.setFieldType(SPINNER);
        nomineeCityCustomField.setIsEditable(true);
        nomineeCityCustomField.setInputType(SPINNER);
        nomineeCityCustomField.setHasCollectionId(true);
        nomineeCityCustomField.setTag("nomineeCity");
        spinnerMap.put("nomineeCity",cityListWithId);
        customFieldsValidationMap.put("nomineeCity",nomineeCityCustomField);
        masterListForLabelIdLabelNameMap.put("nomineeCity", "Nominee's City");

        CustomField nomineeStateCustomField=new CustomField();
        nomineeStateCustomField.setId(id++ * 2790);
        nomineeStateCustomField.setFieldType(SPINNER);
        nomineeStateCustomField.setIsEditable(true);
        nomineeStateCustomField.setHasCollectionId(true);
        nomineeStateCustomField.setInputType(SPINNER);
        nomineeStateCustomField.setTag("nomineeState");
        spinnerMap.put("nomineeState",stateListWithId);
        customFieldsValidationMap.put("nomineeState", nomineeStateCustomField);
        masterListForLabelIdLabelNameMap.put("nomineeState", "Nominee State");

        CustomField nomineeZipCode = new CustomField();
        // Gets 60 * 2790 = 167400. Six-digit NUMBER with its own minimum message and the tag
        // nomineeZipCode.
        nomineeZipCode.setId(id++ * 2790);
        nomineeZipCode.setFieldType(EDITTEXT);
        nomineeZipCode.setMaxLength(6);
        nomineeZipCode.setMinLength(6);
        nomineeZipCode.setInputType(NUMBER);
        nomineeZipCode.setIsEditable(true);
        nomineeZipCode.setHasCollectionId(true);
        nomineeZipCode.setTag("nomineeZipCode");
        nomineeZipCode.setMinMessage("Please enter valid Pincode");
        customFieldsValidationMap.put("nomineeZipCode", nomineeZipCode);
        masterListForLabelIdLabelNameMap.put("nomineeZipCode", "Nominee Pin Code");

        CustomField guarantorName = new CustomField();
        // Gets 61 * 2790 = 170190. Up to 100 ALPHABETS characters, required, with hasCollectionId
        // true.
        guarantorName.setId(id++ * 2790);
        guarantorName.setFieldType(EDITTEXT);
        guarantorName.setMaxLength(100);
        guarantorName.setMinLength(1);
        guarantorName.setInputType(ALPHABETS);
        guarantorName.setIsEditable(true);
        guarantorName.setRequired(true);
        guarantorName.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorName", guarantorName);
        masterListForLabelIdLabelNameMap.put("guarantorName", "Guarantor Name");

        // Eleven names with Select first. The loop copies them into
        // guarantorRelationShipListWithId with empty ids.
        ArrayList<String> guarantorRealtionShipStringArray=new ArrayList<>();
        guarantorRealtionShipStringArray.add("Select");
        guarantorRealtionShipStringArray.add("Associate");
        guarantorRealtionShipStringArray.add("Partner");
        guarantorRealtionShipStringArray.add("Mentor");
        guarantorRealtionShipStringArray.add("Spouse");
        guarantorRealtionShipStringArray.add("Son");
        guarantorRealtionShipStringArray.add("Daughter");
        guarantorRealtionShipStringArray.add("Mother");
        guarantorRealtionShipStringArray.add("Father");
        guarantorRealtionShipStringArray.add("Sister");
        guarantorRealtionShipStringArray.add("Brother");
        guarantorRelationShipListWithId=new ArrayList<>();

        GenericSpinnerData gaurantorRealtionshipData;
        for(String guarantorRealtionShipItem:guarantorRealtionShipStringArray)
        {
            gaurantorRealtionshipData=new GenericSpinnerData();
            gaurantorRealtionshipData.setId("");
            gaurantorRealtionshipData.setName(guarantorRealtionShipItem);
            guarantorRelationShipListWithId.add(gaurantorRealtionshipData);
        }
        spinnerMap.put("guarantorRelationship",guarantorRelationShipListWithId);

        CustomField guarantorRelationship=new CustomField();
        // Gets 172980. The key guarantorRelationship matches the spinnerMap put just above.
        guarantorRelationship.setId(id++ * 2790);
        guarantorRelationship.setFieldType(SPINNER);
        guarantorRelationship.setIsEditable(true);
        guarantorRelationship.setInputType(SPINNER);
        guarantorRelationship.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorRelationship", guarantorRelationship);
        masterListForLabelIdLabelNameMap.put("guarantorRelationship", "Guarantor Relationship");

        CustomField guarantorMobileNumber = new CustomField();
        // Gets 175770. Stored as guarantorMobileNo, with minimum 1, maximum 10 and required.
        guarantorMobileNumber.setId(id++ * 2790);
        guarantorMobileNumber.setFieldType(EDITTEXT);
        guarantorMobileNumber.setMaxLength(10);
        guarantorMobileNumber.setMinLength(1);
        guarantorMobileNumber.setInputType(NUMBER);
        guarantorMobileNumber.setIsEditable(true);
        guarantorMobileNumber.setRequired(true);
        guarantorMobileNumber.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorMobileNo", guarantorMobileNumber);
        masterListForLabelIdLabelNameMap.put("guarantorMobileNo", "Guarantor Mobile No");

        CustomField guarantorAddressLine1 = new CustomField();
        guarantorAddressLine1.setId(id++ * 2790);
        guarantorAddressLine1.setFieldType(EDITTEXT);
        guarantorAddressLine1.setMaxLength(160);
        guarantorAddressLine1.setMinLength(1);
        guarantorAddressLine1.setInputType(TEXT);
        guarantorAddressLine1.setHasCollectionId(true);
        guarantorAddressLine1.setIsEditable(true);
        customFieldsValidationMap.put("guarantorAddressLine1", guarantorAddressLine1);
        masterListForLabelIdLabelNameMap.put("guarantorAddressLine1", "Guarantor Address Line 1");

        CustomField guarantorAddressLine2 = new CustomField();
        guarantorAddressLine2.setId(id++ * 2790);
        guarantorAddressLine2.setFieldType(EDITTEXT);
        guarantorAddressLine2.setMaxLength(160);
        guarantorAddressLine2.setMinLength(1);
        guarantorAddressLine2.setInputType(TEXT);
        guarantorAddressLine2.setIsEditable(true);
        guarantorAddressLine2.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorAddressLine2", guarantorAddressLine2);
        masterListForLabelIdLabelNameMap.put("guarantorAddressLine2", "Guarantor Address Line 2");

        CustomField guarantorAreaCustomField=new CustomField();
        // Gets 66 * 2790 = 184140. The options come from areaForGuarantorPinCodeWIthID, which
        // starts with the shared Select entry.
        guarantorAreaCustomField.setId(id++ * 2790);
        guarantorAreaCustomField.setFieldType(SPINNER);
        guarantorAreaCustomField.setIsEditable(true);
        guarantorAreaCustomField.setHasCollectionId(true);
        guarantorAreaCustomField.setInputType(SPINNER);
        guarantorAreaCustomField.setTag("guarantorArea");
        customFieldsValidationMap.put("guarantorArea",guarantorAreaCustomField);
        masterListForLabelIdLabelNameMap.put("guarantorArea", "Guarantor Area");
        spinnerMap.put("guarantorArea",areaForGuarantorPinCodeWIthID);

        CustomField guarantorLandMark = new CustomField();
        guarantorLandMark.setId(id++ * 2790);
        guarantorLandMark.setFieldType(EDITTEXT);
        guarantorLandMark.setMaxLength(75);
        guarantorLandMark.setMinLength(1);
        guarantorLandMark.setInputType(TEXT);
        guarantorLandMark.setIsEditable(true);
        guarantorLandMark.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorLandmark", guarantorLandMark);
        masterListForLabelIdLabelNameMap.put("guarantorLandmark", "Guarantor Land Mark");

         CustomField guarantorCitySpinner=new CustomField();
         // Gets 189720. The spinnerMap put of cityListWithId under guarantorCity comes before the
         // field is stored. Either order leaves the same list under that key.
         guarantorCitySpinner.setId(id++ * 2790);
         guarantorCitySpinner.setFieldType(SPINNER);
         guarantorCitySpinner.setIsEditable(true);
         guarantorCitySpinner.setInputType(SPINNER);
         guarantorCitySpinner.setHasCollectionId(true);
         guarantorCitySpinner.setTag("guarantorCity");
         spinnerMap.put("guarantorCity",cityListWithId);
         customFieldsValidationMap.put("guarantorCity", guarantorCitySpinner);
         masterListForLabelIdLabelNameMap.put("guarantorCity", "Guarantor City");

         CustomField guarantorStateSpinner=new CustomField();
         guarantorStateSpinner.setId(id++ * 2790);
         guarantorStateSpinner.setFieldType(SPINNER);
         guarantorStateSpinner.setIsEditable(true);
         guarantorStateSpinner.setHasCollectionId(true);
         guarantorStateSpinner.setInputType(SPINNER);
         guarantorStateSpinner.setTag("guarantorState");
         spinnerMap.put("guarantorState",stateListWithId);
         customFieldsValidationMap.put("guarantorState", guarantorStateSpinner);
         masterListForLabelIdLabelNameMap.put("guarantorState", "Guarantor State");

        CustomField guarantorPinCodeCustomField= new CustomField();
        // Gets 70 * 2790 = 195300. Its label is put again in the later label batch with the same
        // text, Guarantor Pin Code.
        guarantorPinCodeCustomField.setId(id++ * 2790);
        guarantorPinCodeCustomField.setFieldType(EDITTEXT);
        guarantorPinCodeCustomField.setMaxLength(6);
        guarantorPinCodeCustomField.setMinLength(6);
        guarantorPinCodeCustomField.setInputType(NUMBER);
        guarantorPinCodeCustomField.setHasCollectionId(true);
        guarantorPinCodeCustomField.setIsEditable(true);
        guarantorPinCodeCustomField.setTag("guarantorZipCode");
        guarantorPinCodeCustomField.setMinMessage("Please enter valid Pincode");
        customFieldsValidationMap.put("guarantorZipCode", guarantorPinCodeCustomField);
        masterListForLabelIdLabelNameMap.put("guarantorZipCode", "Guarantor Pin Code");

        CustomField typeOfVehicle = new CustomField();
        // Gets 198090. Its label contains a colon, Vehicle details:Type of vehicle, and is stored
        // exactly as written.
        typeOfVehicle.setId(id++ * 2790);
        typeOfVehicle.setFieldType(EDITTEXT);
        typeOfVehicle.setMaxLength(50);
        typeOfVehicle.setMinLength(1);
        typeOfVehicle.setInputType(ALPHABETS);
        typeOfVehicle.setIsEditable(true);
        customFieldsValidationMap.put("typeOfVehicle", typeOfVehicle);
        masterListForLabelIdLabelNameMap.put("typeOfVehicle", "Vehicle details:Type of vehicle");

         CustomField vehicleModel = new CustomField();
         vehicleModel.setId(id++ * 2790);
         vehicleModel.setFieldType(EDITTEXT);
         vehicleModel.setMaxLength(50);
         vehicleModel.setMinLength(1);
         vehicleModel.setInputType(ALPHABETS);
         vehicleModel.setIsEditable(true);
         customFieldsValidationMap.put("vehicleModel", vehicleModel);
         masterListForLabelIdLabelNameMap.put("vehicleModel", "Vehicle details:Model");

         CustomField vehicleBody = new CustomField();
         // Gets 73 * 2790 = 203670. A later block puts a different CustomField under vehicleBody,
         // so this object does not stay in the map, although its id was still taken from the
         // counter.
         vehicleBody.setId(id++ * 2790);
         vehicleBody.setFieldType(EDITTEXT);
         vehicleBody.setMaxLength(50);
         vehicleBody.setMinLength(1);
         vehicleBody.setInputType(ALPHABETS);
         vehicleBody.setIsEditable(true);
         customFieldsValidationMap.put("vehicleBody", vehicleBody);
         masterListForLabelIdLabelNameMap.put("vehicleBody", "Vehicle details:Type of body");

         CustomField husbandName = new CustomField();
         // Gets 206460. This one and the father, wife and mother name fields all set required
         // false and hasCollectionId true. The mother name allows 60 characters where the others
         // allow 250.
         husbandName.setId(id++ * 2790);
         husbandName.setFieldType(EDITTEXT);
         husbandName.setMaxLength(250);
         husbandName.setMinLength(1);
         husbandName.setInputType(ALPHABETS);
         husbandName.setIsEditable(true);
         husbandName.setRequired(false);
        husbandName.setHasCollectionId(true);
         customFieldsValidationMap.put("husbandName", husbandName);
         masterListForLabelIdLabelNameMap.put("husbandName", "Husband Name");

         CustomField fatherName = new CustomField();
         fatherName.setId(id++ * 2790);
         fatherName.setFieldType(EDITTEXT);
         fatherName.setMaxLength(250);
         fatherName.setMinLength(1);
         fatherName.setInputType(ALPHABETS);
         fatherName.setIsEditable(true);
         fatherName.setRequired(false);
        fatherName.setHasCollectionId(true);
         customFieldsValidationMap.put("fatherName", fatherName);
         masterListForLabelIdLabelNameMap.put("fatherName", "Father Name");

         CustomField wifeName = new CustomField();
         wifeName.setId(id++ * 2790);
         wifeName.setFieldType(EDITTEXT);
         wifeName.setMaxLength(250);
         wifeName.setMinLength(1);
         wifeName.setInputType(ALPHABETS);
         wifeName.setIsEditable(true);
         wifeName.setRequired(false);
        wifeName.setHasCollectionId(true);
         customFieldsValidationMap.put("wifeName", wifeName);
         masterListForLabelIdLabelNameMap.put("wifeName", "Wife Name");

         CustomField motherName = new CustomField();
         motherName.setId(id++ * 2790);
         motherName.setFieldType(EDITTEXT);
         motherName.setMaxLength(60);
         motherName.setMinLength(1);
         motherName.setInputType(ALPHABETS);
         motherName.setIsEditable(true);
         motherName.setRequired(false);
        motherName.setHasCollectionId(true);
         customFieldsValidationMap.put("motherName", motherName);
         masterListForLabelIdLabelNameMap.put("motherName", "Mother Name");

             CustomField loanAmountRequired = new CustomField();
             // Gets 78 * 2790 = 217620. NUMBER input up to 10 characters and not required.
             loanAmountRequired.setId(id++ * 2790);
             loanAmountRequired.setFieldType(EDITTEXT);
             loanAmountRequired.setMaxLength(10);
             loanAmountRequired.setMinLength(1);
             loanAmountRequired.setInputType(NUMBER);
             loanAmountRequired.setIsEditable(true);
             loanAmountRequired.setRequired(false);
             customFieldsValidationMap.put("loanAmountRequired", loanAmountRequired);
             masterListForLabelIdLabelNameMap.put("loanAmountRequired", "Loan Amount Required (in INR)");

            // The list is stored in spinnerMap while empty and before its CustomField exists, so
            // the comfortableTenureOfLoan options are whatever is later added to this public list.
            comfortableTenureOfLoanList = new ArrayList<>();
            spinnerMap.put("comfortableTenureOfLoan", comfortableTenureOfLoanList);

            CustomField comfortableTenureOfLoanSpinner = new CustomField();
            comfortableTenureOfLoanSpinner.setId(id++ * 2790);
            comfortableTenureOfLoanSpinner.setFieldType(SPINNER);
            comfortableTenureOfLoanSpinner.setIsEditable(true);
            comfortableTenureOfLoanSpinner.setInputType(SPINNER);
            customFieldsValidationMap.put("comfortableTenureOfLoan", comfortableTenureOfLoanSpinner);
            masterListForLabelIdLabelNameMap.put("comfortableTenureOfLoan", "Comfortable Tenure of Loan (in months)");

             // Seven names with Select first. The resulting list is shared by the applicant,
             // co-applicant and guarantor ID type spinners.
             List<String> idTypeArray = new ArrayList<>();
             idTypeArray.add("Select");
             idTypeArray.add("PAN");
             idTypeArray.add("Voters ID");
             idTypeArray.add("UID");
             idTypeArray.add("Passport");
             idTypeArray.add("Ration Card");
             idTypeArray.add("Driving License");
             idTypeListWithId = new ArrayList<>();

             GenericSpinnerData idTypeData;
             for(String idTypeListItem:idTypeArray)
             {
                 idTypeData=new GenericSpinnerData();
                 idTypeData.setId("");
                 idTypeData.setName(idTypeListItem);
                 idTypeListWithId.add(idTypeData);
             }

             spinnerMap.put("idType", idTypeListWithId);

             CustomField idTypeCustomField = new CustomField();
             // Gets 80 * 2790 = 223200. The key and the tag are both idType.
             idTypeCustomField.setId(id++ * 2790);
             idTypeCustomField.setFieldType(SPINNER);
             idTypeCustomField.setIsEditable(true);
             idTypeCustomField.setInputType(SPINNER);
             idTypeCustomField.setTag("idType");
             customFieldsValidationMap.put("idType", idTypeCustomField);
             masterListForLabelIdLabelNameMap.put("idType", "ID Type");

            CustomField idTypeNumber = new CustomField();
            // Gets 225990. The variable is idTypeNumber, but the map key is idNumber and its label
            // is ID #.
            idTypeNumber.setId(id++ * 2790);
            idTypeNumber.setFieldType(EDITTEXT);
            idTypeNumber.setMaxLength(15);
            idTypeNumber.setMinLength(1);
            idTypeNumber.setInputType(ALPHANUMERIC);
            idTypeNumber.setIsEditable(true);
            customFieldsValidationMap.put("idNumber", idTypeNumber);
            masterListForLabelIdLabelNameMap.put("idNumber", "ID #");

             CustomField udidNumber = new CustomField();
             // Gets 82 * 2790 = 228780. Minimum and maximum are both 12 with NUMBER input, and a
             // minimum message is set. The key is udidNumber.
             udidNumber.setId(id++ * 2790);
             udidNumber.setFieldType(EDITTEXT);
             udidNumber.setMaxLength(12);
             udidNumber.setMinLength(12);
             udidNumber.setMinMessage("UID No should have minimum 12 digits");
             udidNumber.setInputType(NUMBER);
             udidNumber.setIsEditable(true);
             udidNumber.setTag("udidNumber");
             customFieldsValidationMap.put("udidNumber", udidNumber);
             masterListForLabelIdLabelNameMap.put("udidNumber", "UID No");

            CustomField monthlyRentCustomField = new CustomField();
            // Stored under monthlyRent. NUMBER input up to 10 characters, with neither required
            // nor hasCollectionId set.
            monthlyRentCustomField.setId(id++ * 2790);
            monthlyRentCustomField.setFieldType(EDITTEXT);
            monthlyRentCustomField.setMaxLength(10);
            monthlyRentCustomField.setMinLength(1);
            monthlyRentCustomField.setInputType(NUMBER);
            monthlyRentCustomField.setIsEditable(true);
            customFieldsValidationMap.put("monthlyRent", monthlyRentCustomField);
            masterListForLabelIdLabelNameMap.put("monthlyRent", "Residence Monthly Rent ( in INR)");

            CustomField businessNameCustomField = new CustomField();
            // ALPHABETS input up to 50 characters under businessName. coApplicant1BusinessName
            // copies this and adds hasCollectionId true.
            businessNameCustomField.setId(id++ * 2790);
            businessNameCustomField.setFieldType(EDITTEXT);
            businessNameCustomField.setMaxLength(50);
            businessNameCustomField.setMinLength(1);
            businessNameCustomField.setInputType(ALPHABETS);
            businessNameCustomField.setIsEditable(true);
            customFieldsValidationMap.put("businessName", businessNameCustomField);
            masterListForLabelIdLabelNameMap.put("businessName", "Business Name");

            CustomField noOfYearsPreviousBusinessCustomField = new CustomField();
            noOfYearsPreviousBusinessCustomField.setId(id++ * 2790);
            noOfYearsPreviousBusinessCustomField.setFieldType(EDITTEXT);
            noOfYearsPreviousBusinessCustomField.setMaxLength(3);
            noOfYearsPreviousBusinessCustomField.setMinLength(1);
            noOfYearsPreviousBusinessCustomField.setInputType(NUMBER);
            noOfYearsPreviousBusinessCustomField.setIsEditable(true);
            customFieldsValidationMap.put("noOfYearsPreviousBusiness", noOfYearsPreviousBusinessCustomField);
            masterListForLabelIdLabelNameMap.put("noOfYearsPreviousBusiness", "No of Years In Previous Business");

            CustomField noOfYearsTotalBusinessCustomField = new CustomField();
            noOfYearsTotalBusinessCustomField.setId(id++ * 2790);
            noOfYearsTotalBusinessCustomField.setFieldType(EDITTEXT);
            noOfYearsTotalBusinessCustomField.setMaxLength(3);
            noOfYearsTotalBusinessCustomField.setMinLength(1);
            noOfYearsTotalBusinessCustomField.setInputType(NUMBER);
            noOfYearsTotalBusinessCustomField.setIsEditable(true);
            customFieldsValidationMap.put("noOfYearsTotalBusiness", noOfYearsTotalBusinessCustomField);
            masterListForLabelIdLabelNameMap.put("noOfYearsTotalBusiness", "No of Years In Total Business");

            CustomField totalMonthlyIncomeCustomField = new CustomField();
            totalMonthlyIncomeCustomField.setId(id++ * 2790);
            totalMonthlyIncomeCustomField.setFieldType(EDITTEXT);
            totalMonthlyIncomeCustomField.setMaxLength(10);
            totalMonthlyIncomeCustomField.setMinLength(1);
            totalMonthlyIncomeCustomField.setInputType(NUMBER);
            totalMonthlyIncomeCustomField.setIsEditable(true);
            customFieldsValidationMap.put("totalMonthlyIncome", totalMonthlyIncomeCustomField);
            masterListForLabelIdLabelNameMap.put("totalMonthlyIncome", "Monthly Income (In INR)");

            CustomField officeAddressLine1CustomField = new CustomField();
            // Office address lines allow 250 ALPHANUMERIC characters, while the residence address
            // lines above allow 160 TEXT characters.
            officeAddressLine1CustomField.setId(id++ * 2790);
            officeAddressLine1CustomField.setFieldType(EDITTEXT);
            officeAddressLine1CustomField.setMaxLength(250);
            officeAddressLine1CustomField.setMinLength(1);
            officeAddressLine1CustomField.setInputType(ALPHANUMERIC);
            officeAddressLine1CustomField.setIsEditable(true);
            officeAddressLine1CustomField.setHasCollectionId(true);
            customFieldsValidationMap.put("officeAddressLine1", officeAddressLine1CustomField);
            masterListForLabelIdLabelNameMap.put("officeAddressLine1", "Office Address Line 1");

            CustomField officeAddressLine2CustomField = new CustomField();
            officeAddressLine2CustomField.setId(id++ * 2790);
            officeAddressLine2CustomField.setFieldType(EDITTEXT);
            officeAddressLine2CustomField.setMaxLength(250);
            officeAddressLine2CustomField.setMinLength(1);
            officeAddressLine2CustomField.setInputType(ALPHANUMERIC);
            officeAddressLine2CustomField.setIsEditable(true);
            officeAddressLine2CustomField.setHasCollectionId(true);
            customFieldsValidationMap.put("officeAddressLine2", officeAddressLine2CustomField);
            masterListForLabelIdLabelNameMap.put("officeAddressLine2", "Office Address Line 2");

            CustomField officeLandMarkCustomField = new CustomField();
            officeLandMarkCustomField.setId(id++ * 2790);
            officeLandMarkCustomField.setFieldType(EDITTEXT);
            officeLandMarkCustomField.setMaxLength(50);
            officeLandMarkCustomField.setMinLength(1);
            officeLandMarkCustomField.setInputType(ALPHANUMERIC);
            officeLandMarkCustomField.setIsEditable(true);
            officeLandMarkCustomField.setHasCollectionId(true);
            customFieldsValidationMap.put("officeLandMark", officeLandMarkCustomField);
            masterListForLabelIdLabelNameMap.put("officeLandMark", "Office Land Mark");

            CustomField officeAreaCustomField = new CustomField();
            // The key officeArea is paired with officeareaPinCodeWithId, which has a lower-case a
            // inside its name and starts with the shared Select entry.
            officeAreaCustomField.setId(id++ * 2790);
            officeAreaCustomField.setFieldType(SPINNER);
            officeAreaCustomField.setIsEditable(true);
             officeAreaCustomField.setHasCollectionId(true);
            officeAreaCustomField.setInputType(SPINNER);
            officeAreaCustomField.setTag("officeArea");
            customFieldsValidationMap.put("officeArea", officeAreaCustomField);
            masterListForLabelIdLabelNameMap.put("officeArea", "Office Area");
            spinnerMap.put("officeArea",officeareaPinCodeWithId);

            CustomField officePinCodeCustomField = new CustomField();
            // Six-digit NUMBER with its own minimum message. Both key and tag are officeZipCode.
            officePinCodeCustomField.setId(id++ * 2790);
            officePinCodeCustomField.setFieldType(EDITTEXT);
            officePinCodeCustomField.setMaxLength(6);
            officePinCodeCustomField.setMinLength(6);
            officePinCodeCustomField.setInputType(NUMBER);
            officePinCodeCustomField.setIsEditable(true);
            officePinCodeCustomField.setHasCollectionId(true);
            officePinCodeCustomField.setTag("officeZipCode");
            officePinCodeCustomField.setMinMessage("Office Pin Code should have at least 6 digits.");
            customFieldsValidationMap.put("officeZipCode", officePinCodeCustomField);
            masterListForLabelIdLabelNameMap.put("officeZipCode", "Office Pin Code");

            // The list is put before the field is built. The tag below is spelled offcieCity while
            // the key is officeCity, so lookups by tag and by key differ.
            spinnerMap.put("officeCity",cityListWithId);
            CustomField officeCityCustomField = new CustomField();
            officeCityCustomField.setId(id++ * 2790);
            officeCityCustomField.setFieldType(SPINNER);
            officeCityCustomField.setHasCollectionId(true);
            officeCityCustomField.setIsEditable(true);
            officeCityCustomField.setInputType(SPINNER);
            officeCityCustomField.setTag("offcieCity");
            customFieldsValidationMap.put("officeCity",officeCityCustomField);
            masterListForLabelIdLabelNameMap.put("officeCity", "Office City");

            // Stores the shared state list under officeState before the field exists. The tag
            // matches the key here.
            spinnerMap.put("officeState",stateListWithId);
            CustomField officeStateCustomField = new CustomField();
            officeStateCustomField.setId(id++ * 2790);
            officeStateCustomField.setFieldType(SPINNER);
            officeStateCustomField.setIsEditable(true);
            officeStateCustomField.setHasCollectionId(true);
            officeStateCustomField.setInputType(SPINNER);
            officeStateCustomField.setTag("officeState");
            customFieldsValidationMap.put("officeState",officeStateCustomField);
            masterListForLabelIdLabelNameMap.put("officeState", "Office State");

            // The office country spinner gets the one-entry countryListWithId, so its only option
            // is Jamaica, with no Select.
            spinnerMap.put("officeCountry",countryListWithId);
            CustomField officeCountryCustomField = new CustomField();
            officeCountryCustomField.setId(id++ * 2790);
            officeCountryCustomField.setFieldType(SPINNER);
            officeCountryCustomField.setIsEditable(true);
            officeCountryCustomField.setHasCollectionId(true);
            officeCountryCustomField.setInputType(SPINNER);
            officeCountryCustomField.setTag("officeCountry");
            customFieldsValidationMap.put("officeCountry",officeCountryCustomField);
            masterListForLabelIdLabelNameMap.put("officeCountry", "Office Country");

             ArrayList<String> bankNameStringList=new ArrayList<>();
             bankNameStringList.add("Select");
             bankNameStringList.add("ABU DHABI COMMERCIAL BANK");
             bankNameStringList.add("ABHYUDAYA COOPERATIVE BANK LIMITED");
             bankNameStringList.add("ALLAHABAD BANK");
             bankNameStringList.add("ANDHRA BANK");
             bankNameStringList.add("AXIS BANK");
             bankNameStringList.add("BANK OF AMERICA");
             bankNameStringList.add("BANK OF BAHARAIN AND KUWAIT BSC");
             bankNameStringList.add("BANK OF BARODA");
             bankNameStringList.add("BANK OF INDIA");
             bankNameStringList.add("BANK OF MAHARASHTRA");
             bankNameStringList.add("BANK OF TOKYO MITSUBISHI LIMITED");
             bankNameStringList.add("BARCLAYS BANK");
             bankNameStringList.add("BASSEIN CATHOLIC COOPERATIVE BANK LIMITED");
             bankNameStringList.add("B N P PARIBAS");
             bankNameStringList.add("CANARA BANK");
             bankNameStringList.add("CATHOLIC SYRIAN BANK LIMITED");
             bankNameStringList.add("CENTRAL BANK OF INDIA");
             bankNameStringList.add("CITI BANK");
             bankNameStringList.add("CITIZEN CREDIT COOPERATIVE BANK LIMITED");
             bankNameStringList.add("CITY UNION BANK LIMITED");
             bankNameStringList.add("CORPORATION BANK");
             bankNameStringList.add("CREDIT AGRICOLE CORPORATE AND INVESTMENT BANK CALYON BANK");
             bankNameStringList.add("DEVELOPMENT BANK OF SINGAPORE");
             bankNameStringList.add("DENA BANK");
             bankNameStringList.add("DEUSTCHE BANK");
             bankNameStringList.add("DCB BANK LIMITED");
             bankNameStringList.add("DHANALAKSHMI BANK");
             bankNameStringList.add("DEPOSIT INSURANCE AND CREDIT GUARANTEE CORPORATION");
             bankNameStringList.add("DOMBIVLI NAGARI SAHAKARI BANK LIMITED");
             bankNameStringList.add("FIRSTRAND BANK LIMITED");
             bankNameStringList.add("HDFC BANK");
             bankNameStringList.add("HSBC BANK");
             bankNameStringList.add("ICICI BANK LIMITED");
             bankNameStringList.add("IDBI BANK");
             bankNameStringList.add("INDIAN BANK");
             bankNameStringList.add("INDIAN OVERSEAS BANK");
             bankNameStringList.add("INDUSIND BANK");
             bankNameStringList.add("ING VYSYA BANK");
             bankNameStringList.add("JANAKALYAN SAHAKARI BANK LIMITED");
             bankNameStringList.add("JANASEVA SAHAKARI BANK LIMITED");
             bankNameStringList.add("KAPOL COOPERATIVE BANK LIMITED");
             bankNameStringList.add("KARNATAKA BANK LIMITED");
             bankNameStringList.add("KARUR VYSYA BANK");
             bankNameStringList.add("KOTAK MAHINDRA BANK LIMITED");
             bankNameStringList.add("MAHANAGAR COOPERATIVE BANK");
             bankNameStringList.add("MAHARASHTRA STATE COOPERATIVE BANK");
             bankNameStringList.add("MASHREQBANK PSC");
             bankNameStringList.add("MIZUHO CORPORATE BANK LIMITED");
             bankNameStringList.add("NEW INDIA COOPERATIVE BANK LIMITED");
             bankNameStringList.add("NKGSB COOPERATIVE BANK LIMITED");
             bankNameStringList.add("NUTAN NAGARIK SAHAKARI BANK LIMITED");
             bankNameStringList.add("ORIENTAL BANK OF COMMERCE");
             bankNameStringList.add("G P PARSIK BANK");
             bankNameStringList.add("PUNJAB AND MAHARSHTRA COOPERATIVE BANK");
             bankNameStringList.add("PUNJAB AND SIND BANK");
             bankNameStringList.add("PUNJAB NATIONAL BANK");
             bankNameStringList.add("SHINHAN BANK");
             bankNameStringList.add("SOCIETE GENERALE");
             bankNameStringList.add("SOUTH INDIAN BANK");
             bankNameStringList.add("STANDARD CHARTERED BANK");
             bankNameStringList.add("STATE BANK OF BIKANER AND JAIPUR");
             bankNameStringList.add("STATE BANK OF HYDERABAD");
             bankNameStringList.add("STATE BANK OF INDIA");
             bankNameStringList.add("STATE BANK OF MAURITIUS LIMITED");
             bankNameStringList.add("STATE BANK OF MYSORE");
             bankNameStringList.add("STATE BANK OF PATIALA");
             bankNameStringList.add("STATE BANK OF TRAVANCORE");
             bankNameStringList.add("SYNDICATE BANK");
             bankNameStringList.add("TAMILNAD MERCANTILE BANK LIMITED");
             bankNameStringList.add("THE BANK OF NOVA SCOTIA");
             bankNameStringList.add("AHMEDABAD MERCANTILE COOPERATIVE BANK");
             bankNameStringList.add("BHARAT COOPERATIVE BANK MUMBAI LIMITED");
             bankNameStringList.add("THE COSMOS CO OPERATIVE BANK LIMITED");
             bankNameStringList.add("FEDERAL BANK");
             bankNameStringList.add("THE GREATER BOMBAY COOPERATIVE BANK LIMITED");
             bankNameStringList.add("JAMMU AND KASHMIR BANK LIMITED");
             bankNameStringList.add("KALUPUR COMMERCIAL COOPERATIVE BANK");
             bankNameStringList.add("KALYAN JANATA SAHAKARI BANK");
             bankNameStringList.add("LAXMI VILAS BANK");
             bankNameStringList.add("RATNAKAR BANK LIMITED");
             bankNameStringList.add("THE ROYAL BANK OF SCOTLAND N V");
             bankNameStringList.add("SARASWAT COOPERATIVE BANK LIMITED");
             bankNameStringList.add("THE SHAMRAO VITHAL COOPERATIVE BANK");
             bankNameStringList.add("TJSB SAHAKARI BANK LTD");
             bankNameStringList.add("UCO BANK");
             bankNameStringList.add("UNION BANK OF INDIA");
             bankNameStringList.add("UNITED BANK OF INDIA");
             bankNameStringList.add("VIJAYA BANK");
             bankNameStringList.add("YES BANK");
             bankNameStringList.add("THE KARAD URBAN COOPERATIVE BANK LIMITED");
             bankNameStringList.add("THE NASIK MERCHANTS COOPERATIVE BANK LIMITED");
             bankNameStringList.add("APNA SAHAKARI BANK LIMITED");
             bankNameStringList.add("JALGAON JANATA SAHAKARI BANK LIMITED");
             bankNameStringList.add("JANATA SAHAKARI BANK LIMITED");
             bankNameStringList.add("KALLAPPANNA AWADE ICHALKARANJI JANATA SAHAKARI BANK LIMITED");
             bankNameStringList.add("THE MUMBAI DISTRICT CENTRAL COOPERATIVE BANK LIMITED");
             bankNameStringList.add("THE THANE BHARAT SAHAKARI BANK LIMITED");
             bankNameStringList.add("THE MUNICIPAL COOPERATIVE BANK LIMITED");
             bankNameStringList.add("THE VISHWESHWAR SAHAKARI BANK LIMITED");
             bankNameStringList.add("SHRI CHHATRAPATI RAJASHRI SHAHU URBAN COOPERATIVE BANK LIMITED");
             bankNameStringList.add("VASAI VIKAS SAHAKARI BANK LIMITED");
             bankNameStringList.add("THE SEVA VIKAS COOPERATIVE BANK LIMITED");
             bankNameStringList.add("THE THANE DISTRICT CENTRAL COOPERATIVE BANK LIMITED");
             bankNameStringList.add("THE AKOLA DISTRICT CENTRAL COOPERATIVE BANK");
             bankNameStringList.add("THE JALGAON PEOPELS COOPERATIVE BANK LIMITED");
             bankNameStringList.add("SAHEBRAO DESHMUKH COOPERATIVE BANK LIMITED");
             bankNameStringList.add("SOLAPUR JANATA SAHAKARI BANK LIMITED");
             bankNameStringList.add("JANASEVA SAHAKARI BANK BORIVLI LIMITED");
             bankNameStringList.add("RAJGURUNAGAR SAHAKARI BANK LIMITED");
             bankNameStringList.add("NAGAR URBAN CO OPERATIVE BANK");
             bankNameStringList.add("AKOLA JANATA COMMERCIAL COOPERATIVE BANK");
             bankNameStringList.add("BHARATIYA MAHILA BANK LIMITED");
             bankNameStringList.add("THE ZOROASTRIAN COOPERATIVE BANK LIMITED");
             bankNameStringList.add("THE MALAD SAHAKARI BANK LTD");
             // A new empty list is assigned here and stored under bankName just below. Whatever is
             // added to this instance later appears under both bankName and coApplicant1BankName.
             bankNameListWithId=new ArrayList<>();
            spinnerMap.put("bankName",bankNameListWithId);

            CustomField bankNameCustomField = new CustomField();
            // The key and tag are both bankName, and its options are the list stored just above.
            bankNameCustomField.setId(id++ * 2790);
            bankNameCustomField.setFieldType(SPINNER);
            bankNameCustomField.setIsEditable(true);
            bankNameCustomField.setInputType(SPINNER);
            bankNameCustomField.setTag("bankName");
            customFieldsValidationMap.put("bankName",bankNameCustomField);
            masterListForLabelIdLabelNameMap.put("bankName", "Bank Name");

             // Four names with Select first. The resulting list backs bankAccountType and
             // coApplicant1BankAccountType.
             List<String> bankAccountTypeList=new ArrayList<>();
             bankAccountTypeList.add("Select");
             bankAccountTypeList.add("Saving");
             bankAccountTypeList.add("Current");
             bankAccountTypeList.add("OD CC");
             bankAccountTypeListWithId=new ArrayList<>();

             GenericSpinnerData bankAccountTypeData;

             for(String bankAccountTypeItem:bankAccountTypeList)
             {
                 bankAccountTypeData=new GenericSpinnerData();
                 bankAccountTypeData.setId("");
                 bankAccountTypeData.setName(bankAccountTypeItem);
                 bankAccountTypeListWithId.add(bankAccountTypeData);
             }

            spinnerMap.put("bankAccountType",bankAccountTypeListWithId);

            // The spinner settings given here stay with this object. The block below configures a
            // new one.
            CustomField bankAccountType = new CustomField();
            bankAccountType.setId(id++ * 2790);
            bankAccountType.setFieldType(SPINNER);
            bankAccountType.setIsEditable(true);
            bankAccountType.setInputType(SPINNER);
            bankAccountType.setTag("bankAccountType");
            customFieldsValidationMap.put("bankAccountType",bankAccountType);
            masterListForLabelIdLabelNameMap.put("bankAccountType", "Bank Account Type");

        // a new instance is configured for the co applicant mobile number
        bankAccountType = new CustomField();
        bankAccountType.setId(id++ * 2790);
        bankAccountType.setFieldType(EDITTEXT);
        bankAccountType.setMaxLength(10);
        bankAccountType.setMinLength(10);
        bankAccountType.setMinMessage("Mobile number should be between 10 and 13 digits only");
        bankAccountType.setInputType(NUMBER);
        bankAccountType.setIsEditable(true);
        bankAccountType.setRequired(false);
        bankAccountType.setHasCollectionId(true);
        // The key coApplicant1MobileNo has its own instance, separate from the one stored under
        // bankAccountType.
        customFieldsValidationMap.put("coApplicant1MobileNo", bankAccountType);
        masterListForLabelIdLabelNameMap.put("coApplicant1MobileNo", "Co Applicant Mobile Number");

        CustomField coApplicantEmail= new CustomField();
        // Same lengths and EMAIL input as primaryEmail, stored under coApplicant1Email with
        // hasCollectionId true.
        coApplicantEmail.setId(id++ * 2790);
        coApplicantEmail.setFieldType(EDITTEXT);
        coApplicantEmail.setMaxLength(75);
        coApplicantEmail.setMinLength(5);
        coApplicantEmail.setInputType(EMAIL);
        coApplicantEmail.setMinMessage("Please enter valid Email Id");
        coApplicantEmail.setIsEditable(true);
        coApplicantEmail.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1Email", coApplicantEmail);
        masterListForLabelIdLabelNameMap.put("coApplicant1Email", "Co Applicant Email");

        CustomField coApplicantFirstName= new CustomField();
        // The co-applicant name fields copy the applicant's 60-character ALPHABETS limits and add
        // hasCollectionId true. coApplicant1LastName leaves required unset, like lastName.
        coApplicantFirstName.setId(id++ * 2790);
        coApplicantFirstName.setFieldType(EDITTEXT);
        coApplicantFirstName.setMaxLength(60);
        coApplicantFirstName.setMinLength(1);
        coApplicantFirstName.setInputType(ALPHABETS);
        coApplicantFirstName.setIsEditable(true);
        coApplicantFirstName.setHasCollectionId(true);
        coApplicantFirstName.setRequired(false);
        customFieldsValidationMap.put("coApplicant1FirstName", coApplicantFirstName);
        masterListForLabelIdLabelNameMap.put("coApplicant1FirstName", "Co Applicant First Name");

        CustomField coApplicantMiddleName = new CustomField();
        coApplicantMiddleName.setId(id++ * 2790);
        coApplicantMiddleName.setFieldType(EDITTEXT);
        coApplicantMiddleName.setMaxLength(60);
        coApplicantMiddleName.setMinLength(1);
        coApplicantMiddleName.setInputType(ALPHABETS);
        coApplicantMiddleName.setIsEditable(true);
        coApplicantMiddleName.setHasCollectionId(true);
        coApplicantMiddleName.setRequired(false);
        customFieldsValidationMap.put("coApplicant1MiddleName", coApplicantMiddleName);
        masterListForLabelIdLabelNameMap.put("coApplicant1MiddleName", "Co Applicant Middle Name");

        CustomField coApplicantLastName= new CustomField();
        coApplicantLastName.setId(id++ * 2790);
        coApplicantLastName.setFieldType(EDITTEXT);
        coApplicantLastName.setMaxLength(60);
        coApplicantLastName.setMinLength(1);
        coApplicantLastName.setInputType(ALPHABETS);
        coApplicantLastName.setIsEditable(true);
        coApplicantLastName.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1LastName", coApplicantLastName);
        masterListForLabelIdLabelNameMap.put("coApplicant1LastName", "Co Applicant Last Name");

        CustomField coApplicantMaritalStatus = new CustomField();
        // The co-applicant marital status list has five names, adding Widower to the applicant's
        // four. It is a new list, so the two radio groups do not share entries.
        coApplicantMaritalStatus.setId(id++ * 2790);
        coApplicantMaritalStatus.setFieldType(RADIOGROUP);
        List<String> coApplicantMaritalStatusList = new ArrayList<>();
        coApplicantMaritalStatusList.add("Married");
        coApplicantMaritalStatusList.add("Single");
        coApplicantMaritalStatusList.add("Divorced");
        coApplicantMaritalStatusList.add("Widow");
        coApplicantMaritalStatusList.add("Widower");
        coApplicantMaritalStatus.setRadiobuttonNames(coApplicantMaritalStatusList);
        coApplicantMaritalStatus.setIsEditable(true);
        coApplicantMaritalStatus.setHasCollectionId(true);
        coApplicantMaritalStatus.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("coApplicant1MaritalStatus", coApplicantMaritalStatus);
        masterListForLabelIdLabelNameMap.put("coApplicant1MaritalStatus", "Co Applicant Marital Status");

        CustomField coApplicantZipCode = new CustomField();
        // Six-digit NUMBER under coApplicant1ZipCode. It sets no tag, unlike zipCode.
        coApplicantZipCode.setId(id++ * 2790);
        coApplicantZipCode.setFieldType(EDITTEXT);
        coApplicantZipCode.setMaxLength(6);
        coApplicantZipCode.setMinLength(6);
        coApplicantZipCode.setInputType(NUMBER);
        coApplicantZipCode.setIsEditable(true);
        coApplicantZipCode.setHasCollectionId(true);
        coApplicantZipCode.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("coApplicant1ZipCode", coApplicantZipCode);
        masterListForLabelIdLabelNameMap.put("coApplicant1ZipCode", "Co Applicant Pin Code");

        CustomField coApplicant1DateOfBirth = new CustomField();
        // Same DATE and DATEPICKER settings as dateOfBirth, with minimum 10 and maximum 20, plus
        // hasCollectionId true.
        coApplicant1DateOfBirth.setId(id++ * 2790);
        coApplicant1DateOfBirth.setFieldType(DATE);
        coApplicant1DateOfBirth.setMaxLength(20);
        coApplicant1DateOfBirth.setMinLength(10);
        coApplicant1DateOfBirth.setInputType(DATEPICKER);
        coApplicant1DateOfBirth.setIsEditable(true);
        coApplicant1DateOfBirth.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1DateOfBirth", coApplicant1DateOfBirth);
        masterListForLabelIdLabelNameMap.put("coApplicant1DateOfBirth", "Co Applicant Date of Birth");

        CustomField idTypeCoApplicant = new CustomField();
        // coApplicant1IdType reuses idTypeListWithId, so the applicant, co-applicant and guarantor
        // ID type spinners read the same seven entries.
        idTypeCoApplicant.setId(id++ * 2790);
        idTypeCoApplicant.setFieldType(SPINNER);
        idTypeCoApplicant.setIsEditable(true);
        idTypeCoApplicant.setInputType(SPINNER);
        idTypeCoApplicant.setHasCollectionId(true);
        idTypeCoApplicant.setTag("coApplicant1IdType");
        spinnerMap.put("coApplicant1IdType", idTypeListWithId);
        customFieldsValidationMap.put("coApplicant1IdType", idTypeCoApplicant);
        masterListForLabelIdLabelNameMap.put("coApplicant1IdType", "Co Applicant ID Type");

        CustomField idNoCoApplicant = new CustomField();
        idNoCoApplicant.setId(id++ * 2790);
        idNoCoApplicant.setFieldType(EDITTEXT);
        idNoCoApplicant.setMaxLength(15);
        idNoCoApplicant.setHasCollectionId(true);
        idNoCoApplicant.setMinLength(1);
        idNoCoApplicant.setInputType(ALPHANUMERIC);
        idNoCoApplicant.setIsEditable(true);
        customFieldsValidationMap.put("coApplicant1IdNumber", idNoCoApplicant);
        masterListForLabelIdLabelNameMap.put("coApplicant1IdNumber", "Co Applicant ID #");

        CustomField uidNumberCoApplicant = new CustomField();
        // Same 12 and 12 limits as udidNumber, stored under coApplicant1UDIDNumber. Its minimum
        // message names the co-applicant.
        uidNumberCoApplicant.setId(id++ * 2790);
        uidNumberCoApplicant.setFieldType(EDITTEXT);
        uidNumberCoApplicant.setMaxLength(12);
        uidNumberCoApplicant.setMinLength(12);
        uidNumberCoApplicant.setMinMessage("CoApplicant1 UID No should have minimum 12 digits");
        uidNumberCoApplicant.setInputType(NUMBER);
        uidNumberCoApplicant.setIsEditable(true);
        uidNumberCoApplicant.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1UDIDNumber", uidNumberCoApplicant);
        masterListForLabelIdLabelNameMap.put("coApplicant1UDIDNumber", "Co Applicant UID No");

        // The co-applicant occupation key is bound to occupationListWithId, not to
        // occupationTypeListWithId. The two hold the same names in separate objects.
        spinnerMap.put("coApplicant1OccupationType", occupationListWithId);
        CustomField coApplicantOccupationType = new CustomField();
        coApplicantOccupationType.setId(id++ * 2790);
        coApplicantOccupationType.setFieldType(SPINNER);
        coApplicantOccupationType.setIsEditable(true);
        coApplicantOccupationType.setHasCollectionId(true);
        coApplicantOccupationType.setInputType(SPINNER);
        customFieldsValidationMap.put("coApplicant1OccupationType", coApplicantOccupationType);
        masterListForLabelIdLabelNameMap.put("coApplicant1OccupationType", "Co Applicant Occupation type");

        CustomField coApplicantResidenceMonthlyRent = new CustomField();
        coApplicantResidenceMonthlyRent.setId(id++ * 2790);
        coApplicantResidenceMonthlyRent.setFieldType(EDITTEXT);
        coApplicantResidenceMonthlyRent.setMaxLength(10);
        coApplicantResidenceMonthlyRent.setMinLength(1);
        coApplicantResidenceMonthlyRent.setInputType(NUMBER);
        coApplicantResidenceMonthlyRent.setIsEditable(true);
        coApplicantResidenceMonthlyRent.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1ResidenceMonthlyRent", coApplicantResidenceMonthlyRent);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceMonthlyRent",
                "Co Applicant Residence Monthly Rent ( in INR)");

        CustomField coApplicantBusinessName = new CustomField();
        coApplicantBusinessName.setId(id++ * 2790);
        coApplicantBusinessName.setFieldType(EDITTEXT);
        coApplicantBusinessName.setMaxLength(50);
        coApplicantBusinessName.setMinLength(1);
        coApplicantBusinessName.setInputType(ALPHABETS);
        coApplicantBusinessName.setIsEditable(true);
        coApplicantBusinessName.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1BusinessName", coApplicantBusinessName);
        masterListForLabelIdLabelNameMap.put("coApplicant1BusinessName", "Co Applicant Business Name");

        // Binds coApplicant1BusinessType to the applicant's businessTypeListWithId, so both
        // business type spinners share one list.
        spinnerMap.put("coApplicant1BusinessType", businessTypeListWithId);
        CustomField coApplicantBusinessType = new CustomField();
        coApplicantBusinessType.setId(id++ * 2790);
        coApplicantBusinessType.setFieldType(SPINNER);
        coApplicantBusinessType.setIsEditable(true);
        coApplicantBusinessType.setHasCollectionId(true);
        coApplicantBusinessType.setInputType(SPINNER);
        customFieldsValidationMap.put("coApplicant1BusinessType", coApplicantBusinessType);
        masterListForLabelIdLabelNameMap.put("coApplicant1BusinessType", "Co Applicant Business type");

        CustomField coApplicantYearsInCurrentBusiness = new CustomField();
        coApplicantYearsInCurrentBusiness.setId(id++ * 2790);
        coApplicantYearsInCurrentBusiness.setFieldType(EDITTEXT);
        coApplicantYearsInCurrentBusiness.setMaxLength(3);
        coApplicantYearsInCurrentBusiness.setMinLength(1);
        coApplicantYearsInCurrentBusiness.setInputType(NUMBER);
        coApplicantYearsInCurrentBusiness.setIsEditable(true);
        coApplicantYearsInCurrentBusiness.setHasCollectionId(true);
        coApplicantYearsInCurrentBusiness.setRequired(true);
        customFieldsValidationMap.put("coApplicant1YearsInCurrentBusiness", coApplicantYearsInCurrentBusiness);
        masterListForLabelIdLabelNameMap.put("coApplicant1YearsInCurrentBusiness",
                "Co Applicant Years In Current Business");

        CustomField coApplicantMonthlyIncome = new CustomField();
        coApplicantMonthlyIncome.setId(id++ * 2790);
        coApplicantMonthlyIncome.setFieldType(EDITTEXT);
        coApplicantMonthlyIncome.setMaxLength(10);
        coApplicantMonthlyIncome.setMinLength(1);
        coApplicantMonthlyIncome.setInputType(NUMBER);
        coApplicantMonthlyIncome.setIsEditable(true);
        coApplicantMonthlyIncome.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1MonthlyIncome", coApplicantMonthlyIncome);
        masterListForLabelIdLabelNameMap.put("coApplicant1MonthlyIncome", "Co Applicant Monthly Income (In INR)");

        CustomField coApplicantIncomeFrequency = new CustomField();
        // Three radio names in order: Per Day, Per Month and Per Year. No other field here uses
        // this list.
        coApplicantIncomeFrequency.setId(id++ * 2790);
        coApplicantIncomeFrequency.setFieldType(RADIOGROUP);
        ArrayList<String> incomeFrequencyList = new ArrayList<>();
        incomeFrequencyList.add("Per Day");
        incomeFrequencyList.add("Per Month");
        incomeFrequencyList.add("Per Year");
        coApplicantIncomeFrequency.setRadiobuttonNames(incomeFrequencyList);
        coApplicantIncomeFrequency.setIsEditable(true);
        coApplicantIncomeFrequency.setHasCollectionId(true);
        coApplicantIncomeFrequency.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("coApplicant1IncomeFrequency", coApplicantIncomeFrequency);
        masterListForLabelIdLabelNameMap.put("coApplicant1IncomeFrequency", "Co Applicant Income frequency");

        // The co-applicant key is spelled coApplicant1BusinessOfficeOwnership, with a lower-case
        // s, while the applicant key uses OwnerShip. Both keys point at the same list.
        spinnerMap.put("coApplicant1BusinessOfficeOwnership", businessOfficeOwnershipListWithId);
        CustomField coApplicantBusinessOfficeOwnership = new CustomField();
        coApplicantBusinessOfficeOwnership.setId(id++ * 2790);
        coApplicantBusinessOfficeOwnership.setFieldType(SPINNER);
        coApplicantBusinessOfficeOwnership.setIsEditable(true);
        coApplicantBusinessOfficeOwnership.setHasCollectionId(true);
        coApplicantBusinessOfficeOwnership.setInputType(SPINNER);
        coApplicantBusinessOfficeOwnership.setTag("coApplicant1BusinessOfficeOwnership");
        customFieldsValidationMap.put("coApplicant1BusinessOfficeOwnership", coApplicantBusinessOfficeOwnership);
        masterListForLabelIdLabelNameMap.put("coApplicant1BusinessOfficeOwnership",
                "Co Applicant Business Office Ownership");

        // coApplicant1ResidenceOwnership shares residenceOwnerShipListWithId with the applicant's
        // residenceOwnerShip key.
        spinnerMap.put("coApplicant1ResidenceOwnership", residenceOwnerShipListWithId);
        CustomField coApplicantResidenceOwnership = new CustomField();
        coApplicantResidenceOwnership.setId(id++ * 2790);
        coApplicantResidenceOwnership.setFieldType(SPINNER);
        coApplicantResidenceOwnership.setIsEditable(true);
        coApplicantResidenceOwnership.setHasCollectionId(true);
        coApplicantResidenceOwnership.setInputType(SPINNER);
        coApplicantResidenceOwnership.setTag("coApplicant1ResidenceOwnership");
        customFieldsValidationMap.put("coApplicant1ResidenceOwnership", coApplicantResidenceOwnership);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceOwnership", "Co Applicant Residence Ownership");

        // Binds coApplicant1ResidenceType to the applicant's residence type list of four entries.
        spinnerMap.put("coApplicant1ResidenceType", residenceTypeListWithId);
        CustomField coApplicantResidenceType = new CustomField();
        coApplicantResidenceType.setId(id++ * 2790);
        coApplicantResidenceType.setFieldType(SPINNER);
        coApplicantResidenceType.setHasCollectionId(true);
        coApplicantResidenceType.setIsEditable(true);
        coApplicantResidenceType.setInputType(SPINNER);
        customFieldsValidationMap.put("coApplicant1ResidenceType", coApplicantResidenceType);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceType", "Co Applicant Residence type");

        CustomField coApplicantYearsAtResidence = new CustomField();
        coApplicantYearsAtResidence.setId(id++ * 2790);
        coApplicantYearsAtResidence.setFieldType(EDITTEXT);
        coApplicantYearsAtResidence.setMaxLength(3);
        coApplicantYearsAtResidence.setMinLength(1);
        coApplicantYearsAtResidence.setInputType(NUMBER);
        coApplicantYearsAtResidence.setIsEditable(true);
        coApplicantYearsAtResidence.setRequired(true);
        coApplicantYearsAtResidence.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1YearsAtResidence", coApplicantYearsAtResidence);
        masterListForLabelIdLabelNameMap.put("coApplicant1YearsAtResidence", "Co Applicant Years at Residence");
        // This setter runs after the put, but the map holds a reference to this same object, so
        // the change still reaches the stored entry.
        coApplicantYearsAtResidence.setHasCollectionId(true);

        CustomField coApplicantResidenceAddressLine1 = new CustomField();
        coApplicantResidenceAddressLine1.setId(id++ * 2790);
        coApplicantResidenceAddressLine1.setFieldType(EDITTEXT);
        coApplicantResidenceAddressLine1.setMaxLength(160);
        coApplicantResidenceAddressLine1.setMinLength(1);
        coApplicantResidenceAddressLine1.setInputType(TEXT);
        coApplicantResidenceAddressLine1.setIsEditable(true);
        coApplicantResidenceAddressLine1.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1ResidenceAddressLine1", coApplicantResidenceAddressLine1);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceAddressLine1",
                "Co Applicant Residence Address Line 1");

        CustomField coApplicantResidenceAddressLine2 = new CustomField();
        coApplicantResidenceAddressLine2.setId(id++ * 2790);
        coApplicantResidenceAddressLine2.setFieldType(EDITTEXT);
        coApplicantResidenceAddressLine2.setMaxLength(160);
        coApplicantResidenceAddressLine2.setMinLength(1);
        coApplicantResidenceAddressLine2.setInputType(TEXT);
        coApplicantResidenceAddressLine2.setIsEditable(true);
        coApplicantResidenceAddressLine2.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1ResidenceAddressLine2", coApplicantResidenceAddressLine2);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceAddressLine2",
                "Co Applicant Residence Address Line 2");

        // setIsEditable(true) is called twice in this block with the same value. The options under
        // coApplicant1ResidenceArea come from areaForCoApplicantResidencePinCodeWIthId.
        CustomField coApplicantResidenceArea = new CustomField();
        coApplicantResidenceArea.setId(id++ * 2790);
        coApplicantResidenceArea.setFieldType(SPINNER);
        coApplicantResidenceArea.setIsEditable(true);
        coApplicantResidenceArea.setInputType(SPINNER);
        coApplicantResidenceArea.setTag("coApplicant1ResidenceArea");
        coApplicantResidenceArea.setIsEditable(true);
        coApplicantResidenceArea.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1ResidenceArea", coApplicantResidenceArea);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceArea", "Co Applicant Residence Area");
        spinnerMap.put("coApplicant1ResidenceArea", areaForCoApplicantResidencePinCodeWIthId);

        CustomField coApplicantResidenceLandMark = new CustomField();
        coApplicantResidenceLandMark.setId(id++ * 2790);
        coApplicantResidenceLandMark.setFieldType(EDITTEXT);
        coApplicantResidenceLandMark.setMaxLength(75);
        coApplicantResidenceLandMark.setMinLength(1);
        coApplicantResidenceLandMark.setInputType(TEXT);
        coApplicantResidenceLandMark.setIsEditable(true);
        coApplicantResidenceLandMark.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1ResidenceLandMark", coApplicantResidenceLandMark);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceLandMark", "Co Applicant Residence Land Mark");

        // The co-applicant residence state key joins the keys that share stateListWithId.
        spinnerMap.put("coApplicant1ResidenceState", stateListWithId);
        CustomField coApplicantResidenceState = new CustomField();
        coApplicantResidenceState.setId(id++ * 2790);
        coApplicantResidenceState.setFieldType(SPINNER);
        coApplicantResidenceState.setIsEditable(true);
        coApplicantResidenceState.setHasCollectionId(true);
        coApplicantResidenceState.setInputType(SPINNER);
        coApplicantResidenceState.setTag("coApplicant1ResidenceState");
        customFieldsValidationMap.put("coApplicant1ResidenceState", coApplicantResidenceState);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceState", "Co Applicant Residence State");

        spinnerMap.put("coApplicant1ResidenceCity", cityListWithId);
        CustomField coApplicantResidenceCity = new CustomField();
        coApplicantResidenceCity.setId(id++ * 2790);
        coApplicantResidenceCity.setFieldType(SPINNER);
        coApplicantResidenceCity.setIsEditable(true);
        coApplicantResidenceCity.setHasCollectionId(true);
        coApplicantResidenceCity.setInputType(SPINNER);
        coApplicantResidenceCity.setTag("coApplicant1ResidenceCity");
        customFieldsValidationMap.put("coApplicant1ResidenceCity", coApplicantResidenceCity);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceCity", "Co Applicant Residence City");

        // The co-applicant residence country key also resolves to the one-entry Jamaica list.
        spinnerMap.put("coApplicant1ResidenceCountry", countryListWithId);
        CustomField coApplicantResidenceCountry = new CustomField();
        coApplicantResidenceCountry.setId(id++ * 2790);
        coApplicantResidenceCountry.setFieldType(SPINNER);
        coApplicantResidenceCountry.setIsEditable(true);
        coApplicantResidenceCountry.setHasCollectionId(true);
        coApplicantResidenceCountry.setInputType(SPINNER);
        coApplicantResidenceCountry.setTag("coApplicant1ResidenceCountry");
        customFieldsValidationMap.put("coApplicant1ResidenceCountry", coApplicantResidenceCountry);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceCountry", "Co Applicant Residence Country");

        CustomField coApplicantResidenceZipCode = new CustomField();
        coApplicantResidenceZipCode.setId(id++ * 2790);
        coApplicantResidenceZipCode.setFieldType(EDITTEXT);
        coApplicantResidenceZipCode.setMaxLength(6);
        coApplicantResidenceZipCode.setMinLength(6);
        coApplicantResidenceZipCode.setInputType(NUMBER);
        coApplicantResidenceZipCode.setIsEditable(true);
        coApplicantResidenceZipCode.setHasCollectionId(true);
        coApplicantResidenceZipCode.setTag("coApplicant1ResidenceZipCode");
        coApplicantResidenceZipCode.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("coApplicant1ResidenceZipCode", coApplicantResidenceZipCode);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceZipCode", "Co Applicant Residence Pin code");

        CustomField coApplicantOfficeAddressLine1 = new CustomField();
        coApplicantOfficeAddressLine1.setId(id++ * 2790);
        coApplicantOfficeAddressLine1.setFieldType(EDITTEXT);
        coApplicantOfficeAddressLine1.setMaxLength(250);
        coApplicantOfficeAddressLine1.setMinLength(1);
        coApplicantOfficeAddressLine1.setInputType(ALPHANUMERIC);
        coApplicantOfficeAddressLine1.setIsEditable(true);
        coApplicantOfficeAddressLine1.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1OfficeAddressLine1", coApplicantOfficeAddressLine1);
        masterListForLabelIdLabelNameMap.put("coApplicant1OfficeAddressLine1", "Co Applicant Office Address Line 1");

        CustomField coApplicantOfficeAddressLine2 = new CustomField();
        coApplicantOfficeAddressLine2.setId(id++ * 2790);
        coApplicantOfficeAddressLine2.setFieldType(EDITTEXT);
        coApplicantOfficeAddressLine2.setMaxLength(250);
        coApplicantOfficeAddressLine2.setMinLength(1);
        coApplicantOfficeAddressLine2.setInputType(ALPHANUMERIC);
        coApplicantOfficeAddressLine2.setIsEditable(true);
        coApplicantOfficeAddressLine2.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1OfficeAddressLine2", coApplicantOfficeAddressLine2);
        masterListForLabelIdLabelNameMap.put("coApplicant1OfficeAddressLine2", "Co Applicant Office Address Line 2");

        CustomField coApplicantOfficeLandMark = new CustomField();
        coApplicantOfficeLandMark.setId(id++ * 2790);
        coApplicantOfficeLandMark.setFieldType(EDITTEXT);
        coApplicantOfficeLandMark.setMaxLength(50);
        coApplicantOfficeLandMark.setMinLength(1);
        coApplicantOfficeLandMark.setInputType(ALPHANUMERIC);
        coApplicantOfficeLandMark.setIsEditable(true);
        coApplicantOfficeLandMark.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1OfficeLandMark", coApplicantOfficeLandMark);
        masterListForLabelIdLabelNameMap.put("coApplicant1OfficeLandMark", "Co Applicant Office Land Mark");

        CustomField coApplicantOfficeArea = new CustomField();
        coApplicantOfficeArea.setId(id++ * 2790);
        // The field type is given as the literal autocompletetext, equal to AUTOCOMPLETETEXT, and
        // the input type is ALPHANUMERIC. No spinnerMap entry is put under coApplicant1OfficeArea.
        coApplicantOfficeArea.setFieldType("autocompletetext");
        coApplicantOfficeArea.setMaxLength(75);
        coApplicantOfficeArea.setMinLength(1);
        coApplicantOfficeArea.setInputType(ALPHANUMERIC);
        coApplicantOfficeArea.setIsEditable(true);
        coApplicantOfficeArea.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1OfficeArea", coApplicantOfficeArea);
        masterListForLabelIdLabelNameMap.put("coApplicant1OfficeArea", "Co Applicant Office Area");

        CustomField coApplicantOfficePincode = new CustomField();
        coApplicantOfficePincode.setId(id++ * 2790);
        coApplicantOfficePincode.setFieldType(EDITTEXT);
        coApplicantOfficePincode.setMaxLength(6);
        coApplicantOfficePincode.setMinLength(6);
        coApplicantOfficePincode.setInputType(NUMBER);
        coApplicantOfficePincode.setHasCollectionId(true);
        coApplicantOfficePincode.setIsEditable(true);
        coApplicantOfficePincode.setMinMessage("Office Pin Code should have at least 6 digits.");
        // The key is coApplicant1Pincode, while its label is Co Applicant Office Pin Code.
        customFieldsValidationMap.put("coApplicant1Pincode", coApplicantOfficePincode);
        masterListForLabelIdLabelNameMap.put("coApplicant1Pincode", "Co Applicant Office Pin Code");

        spinnerMap.put("coApplicant1City", cityListWithId);
        CustomField coApplicantOfficeCity = new CustomField();
        coApplicantOfficeCity.setId(id++ * 2790);
        coApplicantOfficeCity.setFieldType(SPINNER);
        coApplicantOfficeCity.setIsEditable(true);
        coApplicantOfficeCity.setInputType(SPINNER);
        coApplicantOfficeCity.setHasCollectionId(true);
        coApplicantOfficeCity.setTag("coApplicant1City");
        customFieldsValidationMap.put("coApplicant1City", coApplicantOfficeCity);
        masterListForLabelIdLabelNameMap.put("coApplicant1City", "Co Applicant Office City");

        spinnerMap.put("coApplicant1State", stateListWithId);
        CustomField coApplicantOfficeState = new CustomField();
        coApplicantOfficeState.setId(id++ * 2790);
        coApplicantOfficeState.setFieldType(SPINNER);
        coApplicantOfficeState.setIsEditable(true);
        coApplicantOfficeState.setHasCollectionId(true);
        coApplicantOfficeState.setInputType(SPINNER);
        coApplicantOfficeState.setTag("coApplicant1State");
        customFieldsValidationMap.put("coApplicant1State", coApplicantOfficeState);
        masterListForLabelIdLabelNameMap.put("coApplicant1State", "Co Applicant Office State");

        spinnerMap.put("coApplicant1Country", countryListWithId);
        CustomField coApplicantOfficeCountry = new CustomField();
        coApplicantOfficeCountry.setId(id++ * 2790);
        coApplicantOfficeCountry.setFieldType(SPINNER);
        coApplicantOfficeCountry.setIsEditable(true);
        coApplicantOfficeCountry.setHasCollectionId(true);
        coApplicantOfficeCountry.setInputType(SPINNER);
        coApplicantOfficeCountry.setTag("coApplicant1Country");
        customFieldsValidationMap.put("coApplicant1Country", coApplicantOfficeCountry);
        masterListForLabelIdLabelNameMap.put("coApplicant1Country", "Co Applicant Office Country");

        // coApplicant1BankName shares bankNameListWithId with bankName.
        spinnerMap.put("coApplicant1BankName", bankNameListWithId);
        CustomField coApplicantBankName = new CustomField();
        coApplicantBankName.setId(id++ * 2790);
        coApplicantBankName.setFieldType(SPINNER);
        coApplicantBankName.setIsEditable(true);
        coApplicantBankName.setHasCollectionId(true);
        coApplicantBankName.setInputType(SPINNER);
        coApplicantBankName.setTag("coApplicant1BankName");
        customFieldsValidationMap.put("coApplicant1BankName", coApplicantBankName);
        masterListForLabelIdLabelNameMap.put("coApplicant1BankName", "Co Applicant Bank Name");

        CustomField coApplicantBankAccountNo = new CustomField();
        coApplicantBankAccountNo.setId(id++ * 2790);
        coApplicantBankAccountNo.setFieldType(EDITTEXT);
        coApplicantBankAccountNo.setMaxLength(20);
        coApplicantBankAccountNo.setMinLength(1);
        coApplicantBankAccountNo.setInputType(ALPHANUMERIC);
        coApplicantBankAccountNo.setIsEditable(true);
        coApplicantBankAccountNo.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1BankAccountNo", coApplicantBankAccountNo);
        masterListForLabelIdLabelNameMap.put("coApplicant1BankAccountNo", "Co Applicant Bank Account No");

        // coApplicant1BankAccountType shares the four-entry account type list with
        // bankAccountType.
        spinnerMap.put("coApplicant1BankAccountType", bankAccountTypeListWithId);
        CustomField coApplicantBankAccountType = new CustomField();
        coApplicantBankAccountType.setId(id++ * 2790);
        coApplicantBankAccountType.setHasCollectionId(true);
        coApplicantBankAccountType.setFieldType(SPINNER);
        coApplicantBankAccountType.setIsEditable(true);
        coApplicantBankAccountType.setInputType(SPINNER);
        coApplicantBankAccountType.setTag("coApplicant1BankAccountType");
        customFieldsValidationMap.put("coApplicant1BankAccountType", coApplicantBankAccountType);
        masterListForLabelIdLabelNameMap.put("coApplicant1BankAccountType", "Co Applicant Bank Account Type");

         CustomField additionalInformationNameOfFirstFamilymember=new CustomField();
         // Up to 250 ALPHABETS characters, not required, with hasCollectionId true. The key is
         // nameOfFirstFamilyMember.
         additionalInformationNameOfFirstFamilymember.setId(id++ * 2790);
         additionalInformationNameOfFirstFamilymember.setFieldType(EDITTEXT);
         additionalInformationNameOfFirstFamilymember.setMaxLength(250);
         additionalInformationNameOfFirstFamilymember.setMinLength(1);
         additionalInformationNameOfFirstFamilymember.setInputType(ALPHABETS);
         additionalInformationNameOfFirstFamilymember.setIsEditable(true);
         additionalInformationNameOfFirstFamilymember.setRequired(false);
         additionalInformationNameOfFirstFamilymember.setHasCollectionId(true);
         customFieldsValidationMap.put("nameOfFirstFamilyMember", additionalInformationNameOfFirstFamilymember);
         masterListForLabelIdLabelNameMap.put("nameOfFirstFamilyMember", "Name of First Family Member");

        // Four names with Select first. The loop below turns them into
        // relationOfFirstFamilyMemberListWithId.
        List<String> relationOfFirstFamilyMemberStringList=new ArrayList<>();
        relationOfFirstFamilyMemberStringList.add("Select");
        relationOfFirstFamilyMemberStringList.add("Daughter");
        relationOfFirstFamilyMemberStringList.add("Mother");
        relationOfFirstFamilyMemberStringList.add("Father");
        relationOfFirstFamilyMemberListWithId=new ArrayList<>();

        GenericSpinnerData relationOfFirstFamilyMemberData;
        for(String relationOfFirstFamilyMemberStringItem:relationOfFirstFamilyMemberStringList)
        {
            relationOfFirstFamilyMemberData=new GenericSpinnerData();
            relationOfFirstFamilyMemberData.setId("");
            relationOfFirstFamilyMemberData.setName(relationOfFirstFamilyMemberStringItem);
            relationOfFirstFamilyMemberListWithId.add(relationOfFirstFamilyMemberData);
        }

        spinnerMap.put("relationOfFirstFamilyMember",relationOfFirstFamilyMemberListWithId);

         CustomField additionalInformationRelationOfFirstFamilyMember=new CustomField();
         additionalInformationRelationOfFirstFamilyMember.setId(id++ * 2790);
         additionalInformationRelationOfFirstFamilyMember.setFieldType(SPINNER);
         additionalInformationRelationOfFirstFamilyMember.setIsEditable(true);
         additionalInformationRelationOfFirstFamilyMember.setInputType(SPINNER);
         additionalInformationRelationOfFirstFamilyMember.setHasCollectionId(true);
         customFieldsValidationMap.put("relationOfFirstFamilyMember", additionalInformationRelationOfFirstFamilyMember);
         masterListForLabelIdLabelNameMap.put("relationOfFirstFamilyMember", "Relation of First Family Member");

        // Four names, the same as sexList, copied into a separate list under
        // sexOfFirstFamilyMember.
        List<String>sexOfFirstFamilyMemberStringList=new ArrayList<>();
        sexOfFirstFamilyMemberStringList.add("Select");
        sexOfFirstFamilyMemberStringList.add("Male");
        sexOfFirstFamilyMemberStringList.add("Female");
        sexOfFirstFamilyMemberStringList.add("Others");
        sexOfFirstFamilyMemberListWithId=new ArrayList<>();

        GenericSpinnerData sexOfFirstFamilyMemberData;
        for(String sexOfFirstFamilyMemberStringItem:sexOfFirstFamilyMemberStringList)
        {
            sexOfFirstFamilyMemberData=new GenericSpinnerData();
            sexOfFirstFamilyMemberData.setId("");
            sexOfFirstFamilyMemberData.setName(sexOfFirstFamilyMemberStringItem);
            sexOfFirstFamilyMemberListWithId.add(sexOfFirstFamilyMemberData);
        }

        spinnerMap.put("sexOfFirstFamilyMember",sexOfFirstFamilyMemberListWithId);

         CustomField additionalInformationSexOfFirstFamilyMember=new CustomField();
         additionalInformationSexOfFirstFamilyMember.setId(id++ * 2790);
         additionalInformationSexOfFirstFamilyMember.setFieldType(SPINNER);
         additionalInformationSexOfFirstFamilyMember.setIsEditable(true);
         additionalInformationSexOfFirstFamilyMember.setHasCollectionId(true);
         additionalInformationSexOfFirstFamilyMember.setInputType(SPINNER);
         customFieldsValidationMap.put("sexOfFirstFamilyMember", additionalInformationSexOfFirstFamilyMember);
         masterListForLabelIdLabelNameMap.put("sexOfFirstFamilyMember", "Sex of First Family Member");

         CustomField additionalInformationAgeOfFirstFamilyMember = new CustomField();
         additionalInformationAgeOfFirstFamilyMember.setId(id++ * 2790);
         additionalInformationAgeOfFirstFamilyMember.setFieldType(EDITTEXT);
         additionalInformationAgeOfFirstFamilyMember.setMaxLength(3);
         additionalInformationAgeOfFirstFamilyMember.setMinLength(1);
         additionalInformationAgeOfFirstFamilyMember.setInputType(NUMBER);
         additionalInformationAgeOfFirstFamilyMember.setIsEditable(true);
         additionalInformationAgeOfFirstFamilyMember.setHasCollectionId(true);
         additionalInformationAgeOfFirstFamilyMember.setRequired(false);
         customFieldsValidationMap.put("ageOfFirstFamilyMember", additionalInformationAgeOfFirstFamilyMember);
         masterListForLabelIdLabelNameMap.put("ageOfFirstFamilyMember", "Age of First Family Member");

        // This is where the occupation list built near the top of the block is finally stored,
        // under occupationOfFirstFamilyMember.
        spinnerMap.put("occupationOfFirstFamilyMember",occupationOfFirstFamilyMemberID);

         CustomField additionalInformationOccupationOfFirstFamilyMember = new CustomField();
         additionalInformationOccupationOfFirstFamilyMember.setId(id++ * 2790);
         additionalInformationOccupationOfFirstFamilyMember.setFieldType(SPINNER);
         additionalInformationOccupationOfFirstFamilyMember.setIsEditable(true);
         additionalInformationOccupationOfFirstFamilyMember.setHasCollectionId(true);
         additionalInformationOccupationOfFirstFamilyMember.setInputType(SPINNER);
         customFieldsValidationMap.put("occupationOfFirstFamilyMember", additionalInformationOccupationOfFirstFamilyMember);
         masterListForLabelIdLabelNameMap.put("occupationOfFirstFamilyMember", "Occupation of First Family Member");

        // education of the first family member shares the educational qualification list
        spinnerMap.put("educationOfFirstFamilyMember",educationalQualificationListWithId);

         CustomField additionalInformationEducationOfFirstFamilyMember = new CustomField();
         additionalInformationEducationOfFirstFamilyMember.setId(id++ * 2790);
         additionalInformationEducationOfFirstFamilyMember.setFieldType(SPINNER);
         additionalInformationEducationOfFirstFamilyMember.setHasCollectionId(true);
         additionalInformationEducationOfFirstFamilyMember.setIsEditable(true);
         additionalInformationEducationOfFirstFamilyMember.setInputType(SPINNER);
         customFieldsValidationMap.put("educationOfFirstFamilyMember", additionalInformationEducationOfFirstFamilyMember);
         masterListForLabelIdLabelNameMap.put("educationOfFirstFamilyMember", "Education of First Family Member");

         CustomField additionalInformationIncomeOfFirstFamilyMember = new CustomField();
         additionalInformationIncomeOfFirstFamilyMember.setId(id++ * 2790);
         additionalInformationIncomeOfFirstFamilyMember.setFieldType(EDITTEXT);
         additionalInformationIncomeOfFirstFamilyMember.setMaxLength(10);
         additionalInformationIncomeOfFirstFamilyMember.setMinLength(1);
         additionalInformationIncomeOfFirstFamilyMember.setInputType(NUMBER);
         additionalInformationIncomeOfFirstFamilyMember.setIsEditable(true);
         additionalInformationIncomeOfFirstFamilyMember.setHasCollectionId(true);
         additionalInformationIncomeOfFirstFamilyMember.setRequired(false);
         customFieldsValidationMap.put("incomeOfFirstFamilyMember", additionalInformationIncomeOfFirstFamilyMember);
         masterListForLabelIdLabelNameMap.put("incomeOfFirstFamilyMember", "Income of First Family Member ( in INR)");

         // existingLoan1Type reuses existingLoanTypeListWithId, the same list as existingLoanType
         // and existingLoan2Type.
         spinnerMap.put("existingLoan1Type",existingLoanTypeListWithId);

         CustomField existingLoan1Type = new CustomField();
         existingLoan1Type.setId(id++ * 2790);
         existingLoan1Type.setFieldType(SPINNER);
         existingLoan1Type.setIsEditable(true);
         existingLoan1Type.setInputType(SPINNER);
         customFieldsValidationMap.put("existingLoan1Type", existingLoan1Type);
         masterListForLabelIdLabelNameMap.put("existingLoan1Type", "Existing Loan 1 : Type");

         CustomField existingLoan1AccountNo = new CustomField();
         existingLoan1AccountNo.setId(id++ * 2790);
         existingLoan1AccountNo.setFieldType(EDITTEXT);
         // The numbered loan account numbers take NUMBER input up to 20 characters, while
         // existingLoanAccountNo uses ALPHANUMERIC up to 18.
         existingLoan1AccountNo.setMaxLength(20);
         existingLoan1AccountNo.setMinLength(1);
         existingLoan1AccountNo.setInputType(NUMBER);
         existingLoan1AccountNo.setIsEditable(true);
         existingLoan1AccountNo.setRequired(false);
         customFieldsValidationMap.put("existingLoan1AccountNo", existingLoan1AccountNo);
         masterListForLabelIdLabelNameMap.put("existingLoan1AccountNo", "Existing Loan 1 : Account No");

         CustomField existingLoan1AmountOutstanding = new CustomField();
         existingLoan1AmountOutstanding.setId(id++ * 2790);
         existingLoan1AmountOutstanding.setFieldType(EDITTEXT);
         existingLoan1AmountOutstanding.setMaxLength(10);
         existingLoan1AmountOutstanding.setMinLength(1);
         existingLoan1AmountOutstanding.setInputType(NUMBER);
         existingLoan1AmountOutstanding.setIsEditable(true);
         existingLoan1AmountOutstanding.setRequired(false);
         customFieldsValidationMap.put("existingLoan1AmountOutstanding", existingLoan1AmountOutstanding);
         masterListForLabelIdLabelNameMap.put("existingLoan1AmountOutstanding",
                 "Existing Loan 1 : Amount Outstanding (in INR)");

         CustomField existingLoan1TenureRemaining = new CustomField();
         existingLoan1TenureRemaining.setId(id++ * 2790);
         existingLoan1TenureRemaining.setFieldType(EDITTEXT);
         existingLoan1TenureRemaining.setMaxLength(10);
         existingLoan1TenureRemaining.setMinLength(1);
         existingLoan1TenureRemaining.setInputType(NUMBER);
         existingLoan1TenureRemaining.setIsEditable(true);
         existingLoan1TenureRemaining.setRequired(false);
         customFieldsValidationMap.put("existingLoan1TenureRemaining", existingLoan1TenureRemaining);
         masterListForLabelIdLabelNameMap.put("existingLoan1TenureRemaining",
                 "Existing Loan 1 : Tenure Remaining ( in months)");

         CustomField existingLoan1EMI = new CustomField();
         existingLoan1EMI.setId(id++ * 2790);
         existingLoan1EMI.setFieldType(EDITTEXT);
         existingLoan1EMI.setMaxLength(10);
         existingLoan1EMI.setMinLength(1);
         existingLoan1EMI.setInputType(NUMBER);
         existingLoan1EMI.setIsEditable(true);
         existingLoan1EMI.setRequired(false);
         customFieldsValidationMap.put("existingLoan1EMI", existingLoan1EMI);
         masterListForLabelIdLabelNameMap.put("existingLoan1EMI", "Existing Loan 1 : EMI (in INR)");

         CustomField existingLoan1Cycle = new CustomField();
         existingLoan1Cycle.setId(id++ * 2790);
         existingLoan1Cycle.setFieldType(EDITTEXT);
         // The numbered loan cycle allows at most 2 characters and is not required.
         // existingLoanCycle allows 10 and is required.
         existingLoan1Cycle.setMaxLength(2);
         existingLoan1Cycle.setMinLength(1);
         existingLoan1Cycle.setInputType(NUMBER);
         existingLoan1Cycle.setIsEditable(true);
         existingLoan1Cycle.setRequired(false);
         customFieldsValidationMap.put("existingLoan1Cycle", existingLoan1Cycle);
         masterListForLabelIdLabelNameMap.put("existingLoan1Cycle", "Existing Loan 1 : Cycle");

        // existingLoan2Type points at the same list as existingLoan1Type, so both show identical
        // options.
        spinnerMap.put("existingLoan2Type",existingLoanTypeListWithId);

         CustomField existingLoan2Type = new CustomField();
         existingLoan2Type.setId(id++ * 2790);
         existingLoan2Type.setFieldType(SPINNER);
         existingLoan2Type.setIsEditable(true);
         existingLoan2Type.setInputType(SPINNER);
         customFieldsValidationMap.put("existingLoan2Type", existingLoan2Type);
         masterListForLabelIdLabelNameMap.put("existingLoan2Type", "Existing Loan 2 : Type");

         CustomField existingLoan2AccountNo = new CustomField();
         existingLoan2AccountNo.setId(id++ * 2790);
         existingLoan2AccountNo.setFieldType(EDITTEXT);
         existingLoan2AccountNo.setMaxLength(20);
         existingLoan2AccountNo.setMinLength(1);
         existingLoan2AccountNo.setInputType(NUMBER);
         existingLoan2AccountNo.setIsEditable(true);
         existingLoan2AccountNo.setRequired(false);
         customFieldsValidationMap.put("existingLoan2AccountNo", existingLoan2AccountNo);
         masterListForLabelIdLabelNameMap.put("existingLoan2AccountNo", "Existing Loan 2 : Account No");

         CustomField existingLoan2AmountOutstanding = new CustomField();
         existingLoan2AmountOutstanding.setId(id++ * 2790);
         existingLoan2AmountOutstanding.setFieldType(EDITTEXT);
         existingLoan2AmountOutstanding.setMaxLength(10);
         existingLoan2AmountOutstanding.setMinLength(1);
         existingLoan2AmountOutstanding.setInputType(NUMBER);
         existingLoan2AmountOutstanding.setIsEditable(true);
         existingLoan2AmountOutstanding.setRequired(false);
         customFieldsValidationMap.put("existingLoan2AmountOutstanding", existingLoan2AmountOutstanding);
         masterListForLabelIdLabelNameMap.put("existingLoan2AmountOutstanding",
                 "Existing Loan 2 : Amount Outstanding (in INR)");

         CustomField existingLoan2TenureRemaining = new CustomField();
         existingLoan2TenureRemaining.setId(id++ * 2790);
         existingLoan2TenureRemaining.setFieldType(EDITTEXT);
         existingLoan2TenureRemaining.setMaxLength(10);
         existingLoan2TenureRemaining.setMinLength(1);
         existingLoan2TenureRemaining.setInputType(NUMBER);
         existingLoan2TenureRemaining.setIsEditable(true);
         existingLoan2TenureRemaining.setRequired(false);
         customFieldsValidationMap.put("existingLoan2TenureRemaining", existingLoan2TenureRemaining);
         masterListForLabelIdLabelNameMap.put("existingLoan2TenureRemaining",
                 "Existing Loan 2 : Tenure Remaining ( in months)");

         CustomField existingLoan2EMI = new CustomField();
         existingLoan2EMI.setId(id++ * 2790);
         existingLoan2EMI.setFieldType(EDITTEXT);
         existingLoan2EMI.setMaxLength(10);
         existingLoan2EMI.setMinLength(1);
         existingLoan2EMI.setInputType(NUMBER);
         existingLoan2EMI.setIsEditable(true);
         existingLoan2EMI.setRequired(false);
         customFieldsValidationMap.put("existingLoan2EMI", existingLoan2EMI);
         masterListForLabelIdLabelNameMap.put("existingLoan2EMI", "Existing Loan 2 : EMI (in INR)");

         CustomField existingLoan2Cycle = new CustomField();
         existingLoan2Cycle.setId(id++ * 2790);
         existingLoan2Cycle.setFieldType(EDITTEXT);
         existingLoan2Cycle.setMaxLength(2);
         existingLoan2Cycle.setMinLength(1);
         existingLoan2Cycle.setInputType(NUMBER);
         existingLoan2Cycle.setIsEditable(true);
         existingLoan2Cycle.setRequired(false);
         customFieldsValidationMap.put("existingLoan2Cycle", existingLoan2Cycle);
         masterListForLabelIdLabelNameMap.put("existingLoan2Cycle", "Existing Loan 2 : Cycle");

        // This batch puts labels for keys whose CustomField blocks follow, and re-puts a few
        // existing keys. Re-putting guarantorZipCode, annualTakeHome and landMark with the same
        // text leaves those labels as they were.
        masterListForLabelIdLabelNameMap.put("guarantorZipCode", "Guarantor Pin Code");
        masterListForLabelIdLabelNameMap.put("uploadDocuments", "Upload Documents");
        masterListForLabelIdLabelNameMap.put("nameOfInsuredCompany", "Name of Insured Company");
        // The key natureOfWork is labelled Nature of Business, the same text as the separate key
        // natureOfBusiness put further down the batch.
        masterListForLabelIdLabelNameMap.put("natureOfWork", "Nature of Business");
        masterListForLabelIdLabelNameMap.put("emiratesIdCard", "Emirates Id Card");
        masterListForLabelIdLabelNameMap.put("employeeName", "Employee Name");
        masterListForLabelIdLabelNameMap.put("sourceOfFund", "Source of Fund");
        masterListForLabelIdLabelNameMap.put("dLPlaceofIssuance", "Driving License Place of Issuance");
        masterListForLabelIdLabelNameMap.put("dLDateofIssuance", "Driving License Date of Issuance");
        masterListForLabelIdLabelNameMap.put("dLNumber", "Driving Licence Number");
        masterListForLabelIdLabelNameMap.put("isAgainstThirdParty", "Insurance Against Third Party Liability");
        masterListForLabelIdLabelNameMap.put("isAgainstDamageAndThirdParty", "Insurance Against Loss Damage And Third Party");
        masterListForLabelIdLabelNameMap.put("isEmployeeAbuDhabiVisa", "Do u have employee holding abu dhabi visa");
        masterListForLabelIdLabelNameMap.put("isOfficeInAbuDhabi", "Do u have office in abu dhabi ");
        masterListForLabelIdLabelNameMap.put("areaOfCoverRequested", "Area Of Cover Requested");
        masterListForLabelIdLabelNameMap.put("annualTakeHome", "Annual Take Home");
        masterListForLabelIdLabelNameMap.put("netMonthlySalary", "Net Monthly Salary");
        masterListForLabelIdLabelNameMap.put("productVarient", "Product variant");
        masterListForLabelIdLabelNameMap.put("nominee", "Nominee");
        masterListForLabelIdLabelNameMap.put("isEmailAlerts", "Email Alerts");
        masterListForLabelIdLabelNameMap.put("isSMSAlerts", "SMS  Alerts ");
        masterListForLabelIdLabelNameMap.put("emirates", "Emirates");
        masterListForLabelIdLabelNameMap.put("landMark", "Land Mark");
        masterListForLabelIdLabelNameMap.put("country", "Country");
        masterListForLabelIdLabelNameMap.put("vehicleYearOfManufacture", "Vehicle Details:Year of manufacture");
        masterListForLabelIdLabelNameMap.put("vehicleColor", "Color");
        masterListForLabelIdLabelNameMap.put("vehicleSeats", "# Seats");
        masterListForLabelIdLabelNameMap.put("vehicleRegistrationNumber", "Registration Number");
        masterListForLabelIdLabelNameMap.put("vehicleChassisNumber", "Chassis number");
        masterListForLabelIdLabelNameMap.put("vehicleEngine", "Engine");
        masterListForLabelIdLabelNameMap.put("vehicleCurrentValue", "Current Value");
        masterListForLabelIdLabelNameMap.put("vehicleFinancedBy", "Financed by");
        masterListForLabelIdLabelNameMap.put("vehicleInsuranceStartDate", "Insurance start date");
        masterListForLabelIdLabelNameMap.put("vehicleInsuranceEndDate", "Insurance end date");
        masterListForLabelIdLabelNameMap.put("isPersonNotInGoodHealth", "Would any proposed insured person have any cause to consider themselves not presently in good health");
        // The four detail keys healthDetails, healthInsuranceDetails, claimDetails and
        // insuranceDeclinedDetails all get the identical label If yes update details.
        masterListForLabelIdLabelNameMap.put("healthDetails", "If yes update details");
        masterListForLabelIdLabelNameMap.put("isHealthInsurance", "Do u curently hold or have previously held any medical/ health insurance");
        masterListForLabelIdLabelNameMap.put("healthInsuranceDetails", "If yes update details");
        masterListForLabelIdLabelNameMap.put("isLodgedClaimes", "Have u or any proposed insured person lodged any critical or major claims in tha last 3 years");
        masterListForLabelIdLabelNameMap.put("claimDetails", "If yes update details");
        masterListForLabelIdLabelNameMap.put("isInsuranceDeclined", "Have you been declined or cancelled insurance in the past ");
        masterListForLabelIdLabelNameMap.put("insuranceDeclinedDetails", "If yes update details");
        masterListForLabelIdLabelNameMap.put("isSmokeOrChewTobacco", "Smoke or chew Tobacco");
        masterListForLabelIdLabelNameMap.put("existingCardBankName", "Exisiting Card Bank Name");
        masterListForLabelIdLabelNameMap.put("bankAccountUsedForSalary", "Bank Account Used for Salary");
        masterListForLabelIdLabelNameMap.put("highestCreditLimitForExistingCard", "Highest Credit Limit for Existing Card");
        masterListForLabelIdLabelNameMap.put("loanRequiredDate", "Loan Required date");
        masterListForLabelIdLabelNameMap.put("customerType", "Customer Type");
        masterListForLabelIdLabelNameMap.put("primaryId", "Primary id");
        masterListForLabelIdLabelNameMap.put("reloanNo", "Reloan No");
        masterListForLabelIdLabelNameMap.put("appFormNo", "Application form No");
        masterListForLabelIdLabelNameMap.put("machineManufacturer", "Machine manufacturer");
        masterListForLabelIdLabelNameMap.put("machineCost", "Machine cost");
        masterListForLabelIdLabelNameMap.put("machineDealerName", "Machine dealer name");
        masterListForLabelIdLabelNameMap.put("machineDealerContactPerson", "Machine dealer contact person");
        masterListForLabelIdLabelNameMap.put("machineDealerContactMobileNo", "Machine dealer contact mobile No");
        masterListForLabelIdLabelNameMap.put("machineDealerAddress", "Machine dealer address");
        masterListForLabelIdLabelNameMap.put("immovablePropertyType", "Immovable property type");
        masterListForLabelIdLabelNameMap.put("immovablePropertyMarketValue", "Immovable property market value");
        masterListForLabelIdLabelNameMap.put("movablePropertyType", "Movable property type");
        masterListForLabelIdLabelNameMap.put("movablePropertyMarketValue", "Movable property market value");
        masterListForLabelIdLabelNameMap.put("groupMemberName", "Group member name");
        masterListForLabelIdLabelNameMap.put("knownSince", "Known since");
        masterListForLabelIdLabelNameMap.put("distancefromResidence", "Distance from residence");
        masterListForLabelIdLabelNameMap.put("natureOfBusiness", "Nature of Business");
        masterListForLabelIdLabelNameMap.put("commonRelative", "Common relative");
        masterListForLabelIdLabelNameMap.put("relationship", "Relationship");
        masterListForLabelIdLabelNameMap.put("mobileNo", "Mobile No");
        masterListForLabelIdLabelNameMap.put("educationalQualification", "Educational qualification");
        masterListForLabelIdLabelNameMap.put("bankAccountNumber", "Bank Account Number");
        masterListForLabelIdLabelNameMap.put("bankAccountType", "Bank Account Type");
        masterListForLabelIdLabelNameMap.put("memberName", "Member name");
        masterListForLabelIdLabelNameMap.put("memberNoOfDependents", "No.of Dependents");
        masterListForLabelIdLabelNameMap.put("relation", "Relation");
        masterListForLabelIdLabelNameMap.put("sex", "Sex");
        masterListForLabelIdLabelNameMap.put("age", "Age");
        masterListForLabelIdLabelNameMap.put("occupation", "Occupation");
        masterListForLabelIdLabelNameMap.put("education", "Education");
        masterListForLabelIdLabelNameMap.put("occupationDetail", "Occupation details");
        masterListForLabelIdLabelNameMap.put("yearsOfExperience", "Years of Experience");
        masterListForLabelIdLabelNameMap.put("income", "Income");
        masterListForLabelIdLabelNameMap.put("existingLoanType", "Existing Loan Type");
        masterListForLabelIdLabelNameMap.put("existingLoanEMI", "Existing Loan EMI");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanType", "Other Existing Loan Type");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanAccountNo", "Other Existing Loan Account No");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanAmount", "Other Existing Loan Amount");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanTenor", "Other Existing Loan Tenor");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanEMI", "Other Existing Loan EMI");
        // These four reference labels are replaced later in the block, for example referenceName
        // becomes First Reference Name, so the texts written here do not remain in the map.
        masterListForLabelIdLabelNameMap.put("referenceName", "Reference name");
        masterListForLabelIdLabelNameMap.put("referenceRelation", "Reference Relation");
        masterListForLabelIdLabelNameMap.put("referenceContactNo", "Reference Contact No");
        masterListForLabelIdLabelNameMap.put("referenceRemarks", "Reference Remarks");
        masterListForLabelIdLabelNameMap.put("coApplicantDetail", "Co Applicant detail");
        masterListForLabelIdLabelNameMap.put("guarantorDetail", "Guarantor Detail");

        CustomField nameOfInsuredCompany = new CustomField();
        // The label for this key was put in the batch above, so this block only stores the
        // CustomField. It sets a minimum message.
        nameOfInsuredCompany.setId(id++ * 2790);
        nameOfInsuredCompany.setFieldType(EDITTEXT);
        nameOfInsuredCompany.setMaxLength(100);
        nameOfInsuredCompany.setMinLength(1);
        nameOfInsuredCompany.setInputType(ALPHABETS);
        nameOfInsuredCompany.setMinMessage("Please enter name of company");
        nameOfInsuredCompany.setIsEditable(true);
        customFieldsValidationMap.put("nameOfInsuredCompany", nameOfInsuredCompany);

        // natureOfWork is paired with natureOfBusinessOfList, which was created empty at the start
        // of the block.
        spinnerMap.put("natureOfWork",natureOfBusinessOfList);
        CustomField natureOfWork = new CustomField();
        natureOfWork.setId(id++ * 2790);
        natureOfWork.setFieldType(SPINNER);
        natureOfWork.setIsEditable(true);
        natureOfWork.setInputType(SPINNER);
        customFieldsValidationMap.put("natureOfWork", natureOfWork);

        CustomField emiratesIdCard = new CustomField();
        // Minimum and maximum are both 15 with NUMBER input, and a minimum message asks for 15
        // digits.
        emiratesIdCard.setId(id++ * 2790);
        emiratesIdCard.setFieldType(EDITTEXT);
        emiratesIdCard.setMaxLength(15);
        emiratesIdCard.setMinLength(15);
        emiratesIdCard.setInputType(NUMBER);
        emiratesIdCard.setMinMessage("Please Enter 15 Digit Emirates ID Number");
        emiratesIdCard.setIsEditable(true);
        customFieldsValidationMap.put("emiratesIdCard", emiratesIdCard);

        CustomField employeeName = new CustomField();
        employeeName.setId(id++ * 2790);
        employeeName.setFieldType(EDITTEXT);
        employeeName.setMaxLength(30);
        employeeName.setMinLength(1);
        employeeName.setInputType(ALPHABETS);
        employeeName.setIsEditable(true);
        customFieldsValidationMap.put("employeeName", employeeName);

        CustomField additionalInformationSourceOfFund = new CustomField();
        // This spinner's options were stored under sourceOfFund near the top of the block. Its
        // label was put in the batch above.
        additionalInformationSourceOfFund.setId(id++ * 2790);
        additionalInformationSourceOfFund.setFieldType(SPINNER);
        additionalInformationSourceOfFund.setIsEditable(true);
        additionalInformationSourceOfFund.setInputType(SPINNER);
        customFieldsValidationMap.put("sourceOfFund", additionalInformationSourceOfFund);

        CustomField dLPlaceofIssuance = new CustomField();
        dLPlaceofIssuance.setId(id++ * 2790);
        dLPlaceofIssuance.setFieldType(EDITTEXT);
        dLPlaceofIssuance.setMaxLength(50);
        dLPlaceofIssuance.setMinLength(1);
        dLPlaceofIssuance.setInputType(ALPHABETS);
        dLPlaceofIssuance.setIsEditable(true);
        customFieldsValidationMap.put("dLPlaceofIssuance", dLPlaceofIssuance);

        CustomField dLDateofIssuance = new CustomField();
        dLDateofIssuance.setId(id++ * 2790);
        dLDateofIssuance.setFieldType(DATE);
        dLDateofIssuance.setMaxLength(20);
        dLDateofIssuance.setMinLength(10);
        dLDateofIssuance.setInputType(DATEPICKER);
        dLDateofIssuance.setIsEditable(true);
        customFieldsValidationMap.put("dLDateofIssuance", dLDateofIssuance);

        CustomField dLNumber = new CustomField();
        dLNumber.setId(id++ * 2790);
        dLNumber.setFieldType(EDITTEXT);
        dLNumber.setMaxLength(50);
        dLNumber.setMinLength(1);
        dLNumber.setInputType(ALPHANUMERIC);
        dLNumber.setIsEditable(true);
        customFieldsValidationMap.put("dLNumber", dLNumber);

        CustomField isAgainstThirdParty = new CustomField();
        isAgainstThirdParty.setId(id++ * 2790);
        // Checkbox fields such as this one set only type, editability and input type. No lengths
        // are given.
        isAgainstThirdParty.setFieldType(CHECKBOX);
        isAgainstThirdParty.setIsEditable(true);
        isAgainstThirdParty.setInputType(CHECKBOX);
        customFieldsValidationMap.put("isAgainstThirdParty", isAgainstThirdParty);

        CustomField isAgainstDamageAndThirdParty = new CustomField();
        isAgainstDamageAndThirdParty.setId(id++ * 2790);
        isAgainstDamageAndThirdParty.setFieldType(CHECKBOX);
        isAgainstDamageAndThirdParty.setIsEditable(true);
        isAgainstDamageAndThirdParty.setInputType(CHECKBOX);
        customFieldsValidationMap.put("isAgainstDamageAndThirdParty", isAgainstDamageAndThirdParty);

        CustomField isEmployeeAbuDhabiVisa = new CustomField();
        // The two button names come from the YES and NO fields, so their text is Yes then No.
        isEmployeeAbuDhabiVisa.setId(id++ * 2790);
        isEmployeeAbuDhabiVisa.setFieldType(RADIOGROUP);
        List<String> radioEmployees = new ArrayList<>();
        radioEmployees.add(YES);
        radioEmployees.add(NO);
        isEmployeeAbuDhabiVisa.setRadiobuttonNames(radioEmployees);
        isEmployeeAbuDhabiVisa.setIsEditable(true);
        isEmployeeAbuDhabiVisa.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("isEmployeeAbuDhabiVisa", isEmployeeAbuDhabiVisa);

        CustomField isOfficeInAbuDhabi = new CustomField();
        isOfficeInAbuDhabi.setId(id++ * 2790);
        isOfficeInAbuDhabi.setFieldType(RADIOGROUP);
        List<String> officeInAbuDhabi = new ArrayList<>();
        officeInAbuDhabi.add(YES);
        officeInAbuDhabi.add(NO);
        isOfficeInAbuDhabi.setRadiobuttonNames(officeInAbuDhabi);
        isOfficeInAbuDhabi.setIsEditable(true);
        isOfficeInAbuDhabi.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("isOfficeInAbuDhabi", isOfficeInAbuDhabi);

        CustomField areaOfCoverRequested = new CustomField();
        // Unlike most fields in this later section, it sets hasCollectionId true.
        areaOfCoverRequested.setId(id++ * 2790);
        areaOfCoverRequested.setFieldType(SPINNER);
        areaOfCoverRequested.setHasCollectionId(true);
        areaOfCoverRequested.setIsEditable(true);
        areaOfCoverRequested.setInputType(SPINNER);
        customFieldsValidationMap.put("areaOfCoverRequested", areaOfCoverRequested);

        CustomField netMonthlySalary = new CustomField();
        netMonthlySalary.setId(id++ * 2790);
        netMonthlySalary.setFieldType(EDITTEXT);
        netMonthlySalary.setMaxLength(10);
        netMonthlySalary.setMinLength(1);
        netMonthlySalary.setInputType(NUMBER);
        netMonthlySalary.setIsEditable(true);
        customFieldsValidationMap.put("netMonthlySalary", netMonthlySalary);

        CustomField productVarient = new CustomField();
        // The key productVarient keeps this spelling in the validation, label and spinner maps, so
        // the three line up.
        productVarient.setId(id++ * 2790);
        productVarient.setFieldType(SPINNER);
        productVarient.setIsEditable(true);
        productVarient.setInputType(SPINNER);
        customFieldsValidationMap.put("productVarient", productVarient);

        CustomField nominee = new CustomField();
        nominee.setId(id++ * 2790);
        nominee.setFieldType(RADIOGROUP);
        List<String> nominees = new ArrayList<>();
        nominees.add(YES);
        nominees.add(NO);
        nominee.setRadiobuttonNames(nominees);
        nominee.setIsEditable(true);
        nominee.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("nominee", nominee);

        CustomField isEmailAlerts = new CustomField();
        isEmailAlerts.setId(id++ * 2790);
        isEmailAlerts.setFieldType(CHECKBOX);
        isEmailAlerts.setIsEditable(true);
        isEmailAlerts.setInputType(CHECKBOX);
        customFieldsValidationMap.put("isEmailAlerts", isEmailAlerts);

        CustomField isSMSAlerts = new CustomField();
        isSMSAlerts.setId(id++ * 2790);
        isSMSAlerts.setFieldType(CHECKBOX);
        isSMSAlerts.setIsEditable(true);
        isSMSAlerts.setInputType(CHECKBOX);
        customFieldsValidationMap.put("isSMSAlerts", isSMSAlerts);

        CustomField emirates = new CustomField();
        // The emirates field is stored here, long after its option list. It leaves hasCollectionId
        // unset, while the country field below sets it true.
        emirates.setId(id++ * 2790);
        emirates.setFieldType(SPINNER);
        emirates.setIsEditable(true);
        emirates.setInputType(SPINNER);
        customFieldsValidationMap.put("emirates", emirates);

        CustomField country = new CustomField();
        // The country field sets hasCollectionId true. Its options are the one-entry Jamaica list.
        country.setId(id++ * 2790);
        country.setFieldType(SPINNER);
        country.setIsEditable(true);
        country.setInputType(SPINNER);
        country.setHasCollectionId(true);
        customFieldsValidationMap.put("country", country);

        CustomField vehicleBodyType = new CustomField();
        // This replaces the CustomField stored under vehicleBody earlier. The settings match, but
        // the id differs, so the entry that remains carries this later id.
        vehicleBodyType.setId(id++ * 2790);
        vehicleBodyType.setFieldType(EDITTEXT);
        vehicleBodyType.setMaxLength(50);
        vehicleBodyType.setMinLength(1);
        vehicleBodyType.setInputType(ALPHABETS);
        vehicleBodyType.setIsEditable(true);
        customFieldsValidationMap.put("vehicleBody", vehicleBodyType);

        CustomField vehicleYearOfManufacture = new CustomField();
        // A DATE field with minimum 1 and maximum 50, unlike the other date fields, which use 10
        // and 20.
        vehicleYearOfManufacture.setId(id++ * 2790);
        vehicleYearOfManufacture.setFieldType(DATE);
        vehicleYearOfManufacture.setMaxLength(50);
        vehicleYearOfManufacture.setMinLength(1);
        vehicleYearOfManufacture.setInputType(DATEPICKER);
        vehicleYearOfManufacture.setIsEditable(true);
        customFieldsValidationMap.put("vehicleYearOfManufacture", vehicleYearOfManufacture);

        CustomField vehicleColor = new CustomField();
        vehicleColor.setId(id++ * 2790);
        vehicleColor.setFieldType(EDITTEXT);
        vehicleColor.setMaxLength(50);
        vehicleColor.setMinLength(1);
        vehicleColor.setInputType(ALPHABETS);
        vehicleColor.setIsEditable(true);
        customFieldsValidationMap.put("vehicleColor", vehicleColor);

        CustomField vehicleSeats = new CustomField();
        vehicleSeats.setId(id++ * 2790);
        vehicleSeats.setFieldType(EDITTEXT);
        vehicleSeats.setMaxLength(2);
        vehicleSeats.setMinLength(1);
        vehicleSeats.setInputType(NUMBER);
        vehicleSeats.setIsEditable(true);
        customFieldsValidationMap.put("vehicleSeats", vehicleSeats);

        CustomField vehicleRegistrationNumber = new CustomField();
        vehicleRegistrationNumber.setId(id++ * 2790);
        vehicleRegistrationNumber.setFieldType(EDITTEXT);
        vehicleRegistrationNumber.setMaxLength(50);
        vehicleRegistrationNumber.setMinLength(1);
        vehicleRegistrationNumber.setInputType(ALPHANUMERIC);
        vehicleRegistrationNumber.setIsEditable(true);
        customFieldsValidationMap.put("vehicleRegistrationNumber", vehicleRegistrationNumber);

        CustomField vehicleChassisNumber = new CustomField();
        vehicleChassisNumber.setId(id++ * 2790);
        vehicleChassisNumber.setFieldType(EDITTEXT);
        vehicleChassisNumber.setMaxLength(50);
        vehicleChassisNumber.setMinLength(1);
        vehicleChassisNumber.setInputType(ALPHANUMERIC);
        vehicleChassisNumber.setIsEditable(true);
        customFieldsValidationMap.put("vehicleChassisNumber", vehicleChassisNumber);

        CustomField vehicleEngine = new CustomField();
        vehicleEngine.setId(id++ * 2790);
        vehicleEngine.setFieldType(EDITTEXT);
        vehicleEngine.setMaxLength(50);
        vehicleEngine.setMinLength(1);
        vehicleEngine.setInputType(ALPHABETS);
        vehicleEngine.setIsEditable(true);
        customFieldsValidationMap.put("vehicleEngine", vehicleEngine);

        CustomField vehicleCurrentValue = new CustomField();
        vehicleCurrentValue.setId(id++ * 2790);
        vehicleCurrentValue.setFieldType(EDITTEXT);
        vehicleCurrentValue.setMaxLength(50);
        vehicleCurrentValue.setMinLength(1);
        vehicleCurrentValue.setInputType(NUMBER);
        vehicleCurrentValue.setIsEditable(true);
        customFieldsValidationMap.put("vehicleCurrentValue", vehicleCurrentValue);

        CustomField vehicleFinancedBy = new CustomField();
        vehicleFinancedBy.setId(id++ * 2790);
        vehicleFinancedBy.setFieldType(EDITTEXT);
        vehicleFinancedBy.setMaxLength(50);
        vehicleFinancedBy.setMinLength(1);
        vehicleFinancedBy.setInputType(ALPHABETS);
        vehicleFinancedBy.setIsEditable(true);
        customFieldsValidationMap.put("vehicleFinancedBy", vehicleFinancedBy);

        CustomField vehicleInsuranceStartDate = new CustomField();
        vehicleInsuranceStartDate.setId(id++ * 2790);
        vehicleInsuranceStartDate.setFieldType(DATE);
        vehicleInsuranceStartDate.setMaxLength(20);
        vehicleInsuranceStartDate.setMinLength(10);
        vehicleInsuranceStartDate.setInputType(DATEPICKER);
        vehicleInsuranceStartDate.setIsEditable(true);
        customFieldsValidationMap.put("vehicleInsuranceStartDate", vehicleInsuranceStartDate);

        CustomField vehicleInsuranceEndDate = new CustomField();
        vehicleInsuranceEndDate.setId(id++ * 2790);
        vehicleInsuranceEndDate.setFieldType(DATE);
        vehicleInsuranceEndDate.setMaxLength(20);
        vehicleInsuranceEndDate.setMinLength(10);
        vehicleInsuranceEndDate.setInputType(DATEPICKER);
        // This is the only vehicle or insurance date set with isEditable false. The start date
        // just above is editable.
        vehicleInsuranceEndDate.setIsEditable(false);
        customFieldsValidationMap.put("vehicleInsuranceEndDate", vehicleInsuranceEndDate);

        CustomField isPersonNotInGoodHealth = new CustomField();
        isPersonNotInGoodHealth.setId(id++ * 2790);
        isPersonNotInGoodHealth.setFieldType(RADIOGROUP);
        List<String> isPersonNotInGoodHealthRadioButtons = new ArrayList<>();
        isPersonNotInGoodHealthRadioButtons.add(YES);
        isPersonNotInGoodHealthRadioButtons.add(NO);
        isPersonNotInGoodHealth.setRadiobuttonNames(isPersonNotInGoodHealthRadioButtons);
        isPersonNotInGoodHealth.setIsEditable(true);
        // setHaveinfo(true) is called for isPersonNotInGoodHealth and isHealthInsurance only. The
        // claims and declined-insurance groups below leave it unset.
        isPersonNotInGoodHealth.setHaveinfo(true);
        isPersonNotInGoodHealth.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("isPersonNotInGoodHealth", isPersonNotInGoodHealth);

        CustomField isHealthInsurance = new CustomField();
        isHealthInsurance.setId(id++ * 2790);
        isHealthInsurance.setFieldType(RADIOGROUP);
        List<String> isHealthInsuranceYesNo = new ArrayList<>();
        isHealthInsuranceYesNo.add(YES);
        isHealthInsuranceYesNo.add(NO);
        isHealthInsurance.setRadiobuttonNames(isHealthInsuranceYesNo);
        isHealthInsurance.setIsEditable(true);
        isHealthInsurance.setHaveinfo(true);
        isHealthInsurance.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("isHealthInsurance", isHealthInsurance);

        // No setHaveinfo call here, unlike the two health radio groups above.
        CustomField isLodgedClaimes = new CustomField();
        isLodgedClaimes.setId(id++ * 2790);
        isLodgedClaimes.setFieldType(RADIOGROUP);
        List<String> isLodgedClaimesYesNo = new ArrayList<>();
        isLodgedClaimesYesNo.add(YES);
        isLodgedClaimesYesNo.add(NO);
        isLodgedClaimes.setRadiobuttonNames(isLodgedClaimesYesNo);
        isLodgedClaimes.setIsEditable(true);
        isLodgedClaimes.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("isLodgedClaimes", isLodgedClaimes);

        CustomField isInsuranceDeclined = new CustomField();
        isInsuranceDeclined.setId(id++ * 2790);
        isInsuranceDeclined.setFieldType(RADIOGROUP);
        List<String> isInsuranceDeclinedYesNo = new ArrayList<>();
        isInsuranceDeclinedYesNo.add(YES);
        isInsuranceDeclinedYesNo.add(NO);
        isInsuranceDeclined.setRadiobuttonNames(isInsuranceDeclinedYesNo);
        isInsuranceDeclined.setIsEditable(true);
        isInsuranceDeclined.setInputType(RADIOGROUP);
        customFieldsValidationMap.put("isInsuranceDeclined", isInsuranceDeclined);

        // A checkbox, not a yes/no radio group, even though its label reads as a question.
        CustomField isSmokeOrChewTobacco = new CustomField();
        isSmokeOrChewTobacco.setId(id++ * 2790);
        isSmokeOrChewTobacco.setFieldType(CHECKBOX);
        isSmokeOrChewTobacco.setIsEditable(true);
        isSmokeOrChewTobacco.setInputType(CHECKBOX);
        customFieldsValidationMap.put("isSmokeOrChewTobacco", isSmokeOrChewTobacco);

        CustomField existingCardBankName = new CustomField();
        existingCardBankName.setId(id++ * 2790);
        existingCardBankName.setFieldType(EDITTEXT);
        existingCardBankName.setMaxLength(50);
        existingCardBankName.setMinLength(1);
        existingCardBankName.setInputType(ALPHABETS);
        existingCardBankName.setIsEditable(true);
        customFieldsValidationMap.put("existingCardBankName", existingCardBankName);

        CustomField bankAccountUsedForSalary = new CustomField();
        bankAccountUsedForSalary.setId(id++ * 2790);
        bankAccountUsedForSalary.setFieldType(EDITTEXT);
        bankAccountUsedForSalary.setMaxLength(50);
        bankAccountUsedForSalary.setMinLength(1);
        bankAccountUsedForSalary.setInputType(ALPHABETS);
        bankAccountUsedForSalary.setIsEditable(true);
        customFieldsValidationMap.put("bankAccountUsedForSalary", bankAccountUsedForSalary);

        CustomField highestCreditLimitForExistingCard = new CustomField();
        highestCreditLimitForExistingCard.setId(id++ * 2790);
        highestCreditLimitForExistingCard.setFieldType(EDITTEXT);
        highestCreditLimitForExistingCard.setMaxLength(50);
        highestCreditLimitForExistingCard.setMinLength(1);
        highestCreditLimitForExistingCard.setInputType(NUMBER);
        highestCreditLimitForExistingCard.setIsEditable(true);
        customFieldsValidationMap.put("highestCreditLimitForExistingCard", highestCreditLimitForExistingCard);

        // The four detail fields that follow the yes/no questions are all marked required. Two
        // take TEXT input and two take ALPHABETS.
        CustomField healthDetails = new CustomField();
        healthDetails.setId(id++ * 2790);
        healthDetails.setFieldType(EDITTEXT);
        healthDetails.setMaxLength(60);
        healthDetails.setMinLength(1);
        healthDetails.setInputType(TEXT);
        healthDetails.setIsEditable(true);
        healthDetails.setRequired(true);
        customFieldsValidationMap.put("healthDetails", healthDetails);

        CustomField healthInsuranceDetails = new CustomField();
        healthInsuranceDetails.setId(id++ * 2790);
        healthInsuranceDetails.setFieldType(EDITTEXT);
        healthInsuranceDetails.setMaxLength(60);
        healthInsuranceDetails.setMinLength(1);
        healthInsuranceDetails.setInputType(TEXT);
        healthInsuranceDetails.setIsEditable(true);
        healthInsuranceDetails.setRequired(true);
        customFieldsValidationMap.put("healthInsuranceDetails", healthInsuranceDetails);

        CustomField claimDetails = new CustomField();
        claimDetails.setId(id++ * 2790);
        claimDetails.setFieldType(EDITTEXT);
        claimDetails.setMaxLength(60);
        claimDetails.setMinLength(1);
        claimDetails.setInputType(ALPHABETS);
        claimDetails.setIsEditable(true);
        claimDetails.setRequired(true);
        customFieldsValidationMap.put("claimDetails", claimDetails);

        CustomField insuranceDeclinedDetails = new CustomField();
        insuranceDeclinedDetails.setId(id++ * 2790);
        insuranceDeclinedDetails.setFieldType(EDITTEXT);
        insuranceDeclinedDetails.setMaxLength(60);
        insuranceDeclinedDetails.setMinLength(1);
        insuranceDeclinedDetails.setInputType(ALPHABETS);
        insuranceDeclinedDetails.setIsEditable(true);
        insuranceDeclinedDetails.setRequired(true);
        customFieldsValidationMap.put("insuranceDeclinedDetails", insuranceDeclinedDetails);

        // The key loanAmout is a separate key from loanAmount, so both entries coexist. This one
        // takes ALPHANUMERIC input up to 10 characters and has no label put anywhere.
        CustomField loanAmout = new CustomField();
        loanAmout.setId(id++ * 2790);
        loanAmout.setFieldType(EDITTEXT);
        loanAmout.setMaxLength(10);
        loanAmout.setMinLength(1);
        loanAmout.setInputType(ALPHANUMERIC);
        loanAmout.setIsEditable(true);
        loanAmout.setRequired(true);
        customFieldsValidationMap.put("loanAmout", loanAmout);

        CustomField loanRequiredDate = new CustomField();
        loanRequiredDate.setId(id++ * 2790);
        loanRequiredDate.setFieldType(DATE);
        loanRequiredDate.setMaxLength(20);
        loanRequiredDate.setMinLength(10);
        loanRequiredDate.setInputType(DATEPICKER);
        loanRequiredDate.setIsEditable(true);
        customFieldsValidationMap.put("loanRequiredDate", loanRequiredDate);

        CustomField customerType = new CustomField();
        // The customer type spinner reads the list in which Existing Borrower carries the id
        // ExistingBorrower.
        customerType.setId(id++ * 2790);
        customerType.setFieldType(SPINNER);
        customerType.setIsEditable(true);
        customerType.setInputType(SPINNER);
        customFieldsValidationMap.put("customerType", customerType);

        // Takes ALPHABETS input up to 20 characters and is required. Its label, Primary id, was
        // put in the batch above.
        CustomField primaryId = new CustomField();
        primaryId.setId(id++ * 2790);
        primaryId.setFieldType(EDITTEXT);
        primaryId.setMaxLength(20);
        primaryId.setMinLength(1);
        primaryId.setInputType(ALPHABETS);
        primaryId.setIsEditable(true);
        primaryId.setRequired(true);
        customFieldsValidationMap.put("primaryId", primaryId);

        CustomField reloanNo = new CustomField();
        reloanNo.setId(id++ * 2790);
        reloanNo.setFieldType(EDITTEXT);
        reloanNo.setMaxLength(10);
        reloanNo.setMinLength(1);
        reloanNo.setInputType(ALPHANUMERIC);
        reloanNo.setIsEditable(true);
        reloanNo.setRequired(true);
        customFieldsValidationMap.put("reloanNo", reloanNo);

        CustomField appFormNo = new CustomField();
        appFormNo.setId(id++ * 2790);
        appFormNo.setFieldType(EDITTEXT);
        appFormNo.setMaxLength(10);
        appFormNo.setMinLength(1);
        appFormNo.setInputType(ALPHANUMERIC);
        appFormNo.setIsEditable(true);
        appFormNo.setRequired(true);
        customFieldsValidationMap.put("appFormNo", appFormNo);

        // The edit text key machineManufacturer is separate from the manufacturer spinner built
        // later, which has its own option list.
        CustomField machineManufacturer = new CustomField();
        machineManufacturer.setId(id++ * 2790);
        machineManufacturer.setFieldType(EDITTEXT);
        machineManufacturer.setMaxLength(10);
        machineManufacturer.setMinLength(1);
        machineManufacturer.setInputType(ALPHABETS);
        machineManufacturer.setIsEditable(true);
        machineManufacturer.setRequired(true);
        customFieldsValidationMap.put("machineManufacturer", machineManufacturer);

        CustomField machineCost = new CustomField();
        machineCost.setId(id++ * 2790);
        machineCost.setFieldType(EDITTEXT);
        machineCost.setMaxLength(10);
        machineCost.setMinLength(1);
        machineCost.setInputType(NUMBER);
        machineCost.setIsEditable(true);
        machineCost.setRequired(true);
        customFieldsValidationMap.put("machineCost", machineCost);

        // The edit text key machineDealerName is separate from the dealerName spinner built later,
        // which uses machineDealerNameListWithid.
        CustomField machineDealerName = new CustomField();
        machineDealerName.setId(id++ * 2790);
        machineDealerName.setFieldType(EDITTEXT);
        machineDealerName.setMaxLength(10);
        machineDealerName.setMinLength(1);
        machineDealerName.setInputType(ALPHABETS);
        machineDealerName.setIsEditable(true);
        machineDealerName.setRequired(true);
        customFieldsValidationMap.put("machineDealerName", machineDealerName);

        CustomField machineDealerContactPerson = new CustomField();
        machineDealerContactPerson.setId(id++ * 2790);
        machineDealerContactPerson.setFieldType(EDITTEXT);
        machineDealerContactPerson.setMaxLength(10);
        machineDealerContactPerson.setMinLength(1);
        machineDealerContactPerson.setInputType(ALPHABETS);
        machineDealerContactPerson.setIsEditable(true);
        machineDealerContactPerson.setRequired(true);
        customFieldsValidationMap.put("machineDealerContactPerson", machineDealerContactPerson);

        CustomField machineDealerContactMobileNo = new CustomField();
        machineDealerContactMobileNo.setId(id++ * 2790);
        machineDealerContactMobileNo.setFieldType(EDITTEXT);
        machineDealerContactMobileNo.setMaxLength(13);
        machineDealerContactMobileNo.setMinLength(1);
        machineDealerContactMobileNo.setInputType(NUMBER);
        machineDealerContactMobileNo.setIsEditable(true);
        machineDealerContactMobileNo.setRequired(true);
        customFieldsValidationMap.put("machineDealerContactMobileNo", machineDealerContactMobileNo);

        CustomField machineDealerAddress = new CustomField();
        machineDealerAddress.setId(id++ * 2790);
        machineDealerAddress.setFieldType(EDITTEXT);
        machineDealerAddress.setMaxLength(60);
        machineDealerAddress.setMinLength(1);
        machineDealerAddress.setInputType(ALPHANUMERIC);
        machineDealerAddress.setIsEditable(true);
        machineDealerAddress.setRequired(true);
        customFieldsValidationMap.put("machineDealerAddress", machineDealerAddress);

        // The property type fields allow at most 2 ALPHANUMERIC characters, while their market
        // value fields allow 18 NUMBER characters.
        CustomField immovablePropertyType = new CustomField();
        immovablePropertyType.setId(id++ * 2790);
        immovablePropertyType.setFieldType(EDITTEXT);
        immovablePropertyType.setMaxLength(2);
        immovablePropertyType.setMinLength(1);
        immovablePropertyType.setInputType(ALPHANUMERIC);
        immovablePropertyType.setIsEditable(true);
        immovablePropertyType.setRequired(true);
        customFieldsValidationMap.put("immovablePropertyType", immovablePropertyType);

        CustomField immovablePropertyMarketValue = new CustomField();
        immovablePropertyMarketValue.setId(id++ * 2790);
        immovablePropertyMarketValue.setFieldType(EDITTEXT);
        immovablePropertyMarketValue.setMaxLength(18);
        immovablePropertyMarketValue.setMinLength(1);
        immovablePropertyMarketValue.setInputType(NUMBER);
        immovablePropertyMarketValue.setIsEditable(true);
        immovablePropertyMarketValue.setRequired(true);
        customFieldsValidationMap.put("immovablePropertyMarketValue", immovablePropertyMarketValue);

        CustomField movablePropertyType = new CustomField();
        movablePropertyType.setId(id++ * 2790);
        movablePropertyType.setFieldType(EDITTEXT);
        movablePropertyType.setMaxLength(2);
        movablePropertyType.setMinLength(1);
        movablePropertyType.setInputType(ALPHANUMERIC);
        movablePropertyType.setIsEditable(true);
        movablePropertyType.setRequired(true);
        customFieldsValidationMap.put("movablePropertyType", movablePropertyType);

        CustomField movablePropertyMarketValue = new CustomField();
        movablePropertyMarketValue.setId(id++ * 2790);
        movablePropertyMarketValue.setFieldType(EDITTEXT);
        movablePropertyMarketValue.setMaxLength(18);
        movablePropertyMarketValue.setMinLength(1);
        movablePropertyMarketValue.setInputType(NUMBER);
        movablePropertyMarketValue.setIsEditable(true);
        movablePropertyMarketValue.setRequired(true);
        customFieldsValidationMap.put("movablePropertyMarketValue", movablePropertyMarketValue);

        CustomField groupMemberName = new CustomField();
        groupMemberName.setId(id++ * 2790);
        groupMemberName.setFieldType(EDITTEXT);
        groupMemberName.setMaxLength(100);
        groupMemberName.setMinLength(1);
        groupMemberName.setInputType(ALPHABETS);
        groupMemberName.setIsEditable(true);
        groupMemberName.setRequired(true);
        customFieldsValidationMap.put("groupMemberName", groupMemberName);

        CustomField knownSince = new CustomField();
        knownSince.setId(id++ * 2790);
        knownSince.setFieldType(EDITTEXT);
        knownSince.setMaxLength(3);
        knownSince.setMinLength(1);
        knownSince.setInputType(NUMBER);
        knownSince.setIsEditable(true);
        knownSince.setRequired(true);
        customFieldsValidationMap.put("knownSince", knownSince);

        CustomField distancefromResidence = new CustomField();
        distancefromResidence.setId(id++ * 2790);
        distancefromResidence.setFieldType(EDITTEXT);
        distancefromResidence.setMaxLength(3);
        distancefromResidence.setMinLength(1);
        distancefromResidence.setInputType(NUMBER);
        distancefromResidence.setIsEditable(true);
        distancefromResidence.setRequired(true);
        customFieldsValidationMap.put("distancefromResidence", distancefromResidence);

        CustomField natureOfBusiness = new CustomField();
        natureOfBusiness.setId(id++ * 2790);
        natureOfBusiness.setFieldType(EDITTEXT);
        natureOfBusiness.setMaxLength(100);
        natureOfBusiness.setMinLength(1);
        natureOfBusiness.setInputType(ALPHABETS);
        natureOfBusiness.setIsEditable(true);
        natureOfBusiness.setRequired(true);
        customFieldsValidationMap.put("natureOfBusiness", natureOfBusiness);

        CustomField commonRelative = new CustomField();
        commonRelative.setId(id++ * 2790);
        commonRelative.setFieldType(EDITTEXT);
        commonRelative.setMaxLength(100);
        commonRelative.setMinLength(1);
        commonRelative.setInputType(ALPHABETS);
        commonRelative.setIsEditable(true);
        commonRelative.setRequired(true);
        customFieldsValidationMap.put("commonRelative", commonRelative);

        // The relationship field pairs with relationshipListWithId, stored under the same key near
        // the top of the block.
        CustomField relationship = new CustomField();
        relationship.setId(id++ * 2790);
        relationship.setFieldType(SPINNER);
        relationship.setIsEditable(true);
        relationship.setInputType(SPINNER);
        customFieldsValidationMap.put("relationship", relationship);

        CustomField mobileNo = new CustomField();
        mobileNo.setId(id++ * 2790);
        mobileNo.setFieldType(EDITTEXT);
        mobileNo.setMaxLength(13);
        mobileNo.setMinLength(1);
        mobileNo.setInputType(NUMBER);
        mobileNo.setIsEditable(true);
        mobileNo.setRequired(true);
        customFieldsValidationMap.put("mobileNo", mobileNo);

        CustomField educationalQualification = new CustomField();
        educationalQualification.setId(id++ * 2790);
        educationalQualification.setFieldType(SPINNER);
        educationalQualification.setIsEditable(true);
        educationalQualification.setInputType(SPINNER);
        customFieldsValidationMap.put("educationalQualification", educationalQualification);

        CustomField bankAccountNumber = new CustomField();
        bankAccountNumber.setId(id++ * 2790);
        bankAccountNumber.setFieldType(EDITTEXT);
        bankAccountNumber.setMaxLength(50);
        bankAccountNumber.setMinLength(1);
        bankAccountNumber.setInputType(NUMBER);
        bankAccountNumber.setIsEditable(true);
        bankAccountNumber.setRequired(true);
        customFieldsValidationMap.put("bankAccountNumber", bankAccountNumber);

        CustomField memberBankAccountType = new CustomField();
        memberBankAccountType.setId(id++ * 2790);
        memberBankAccountType.setFieldType(SPINNER);
        memberBankAccountType.setIsEditable(true);
        memberBankAccountType.setInputType(SPINNER);
        // This put replaces the bank account type spinner stored under bankAccountType. The key
        // coApplicant1MobileNo keeps its own separate object.
        customFieldsValidationMap.put("bankAccountType", memberBankAccountType);

        CustomField memberName = new CustomField();
        memberName.setId(id++ * 2790);
        memberName.setFieldType(EDITTEXT);
        memberName.setMaxLength(100);
        memberName.setMinLength(1);
        memberName.setInputType(ALPHABETS);
        memberName.setIsEditable(true);
        memberName.setRequired(true);
        customFieldsValidationMap.put("memberName", memberName);

        // The only field among these member fields that sets hasCollectionId true. It takes NUMBER
        // input up to 5 characters.
        CustomField memberNoOfDependents = new CustomField();
        memberNoOfDependents.setId(id++ * 2790);
        memberNoOfDependents.setFieldType(EDITTEXT);
        memberNoOfDependents.setMaxLength(5);
        memberNoOfDependents.setMinLength(1);
        memberNoOfDependents.setInputType(NUMBER);
        memberNoOfDependents.setIsEditable(true);
        memberNoOfDependents.setRequired(true);
        memberNoOfDependents.setHasCollectionId(true);
        customFieldsValidationMap.put("memberNoOfDependents", memberNoOfDependents);

        // The relation and sex spinners use relationListWithId and sexListWithId, which are built
        // separately from the first family member lists.
        CustomField relation = new CustomField();
        relation.setId(id++ * 2790);
        relation.setFieldType(SPINNER);
        relation.setIsEditable(true);
        relation.setInputType(SPINNER);
        customFieldsValidationMap.put("relation", relation);

        CustomField sex = new CustomField();
        sex.setId(id++ * 2790);
        sex.setFieldType(SPINNER);
        sex.setIsEditable(true);
        sex.setInputType(SPINNER);
        customFieldsValidationMap.put("sex", sex);

        CustomField age = new CustomField();
        age.setId(id++ * 2790);
        age.setFieldType(EDITTEXT);
        age.setMaxLength(3);
        age.setMinLength(1);
        age.setInputType(NUMBER);
        age.setIsEditable(true);
        age.setRequired(true);
        customFieldsValidationMap.put("age", age);

        CustomField occupation = new CustomField();
        occupation.setId(id++ * 2790);
        occupation.setFieldType(SPINNER);
        occupation.setIsEditable(true);
        occupation.setInputType(SPINNER);
        customFieldsValidationMap.put("occupation", occupation);

        CustomField education = new CustomField();
        education.setId(id++ * 2790);
        education.setFieldType(SPINNER);
        education.setIsEditable(true);
        education.setInputType(SPINNER);
        customFieldsValidationMap.put("education", education);

        CustomField occupationDetail = new CustomField();
        occupationDetail.setId(id++ * 2790);
        occupationDetail.setFieldType(EDITTEXT);
        occupationDetail.setMaxLength(100);
        occupationDetail.setMinLength(1);
        occupationDetail.setInputType(ALPHANUMERIC);
        occupationDetail.setIsEditable(true);
        occupationDetail.setRequired(true);
        customFieldsValidationMap.put("occupationDetail", occupationDetail);

        CustomField yearsOfExperience = new CustomField();
        yearsOfExperience.setId(id++ * 2790);
        yearsOfExperience.setFieldType(EDITTEXT);
        yearsOfExperience.setMaxLength(2);
        yearsOfExperience.setMinLength(1);
        yearsOfExperience.setInputType(NUMBER);
        yearsOfExperience.setIsEditable(true);
        yearsOfExperience.setRequired(true);
        customFieldsValidationMap.put("yearsOfExperience", yearsOfExperience);

        CustomField income = new CustomField();
        income.setId(id++ * 2790);
        income.setFieldType(EDITTEXT);
        income.setMaxLength(18);
        income.setMinLength(1);
        income.setInputType(NUMBER);
        income.setIsEditable(true);
        income.setRequired(true);
        customFieldsValidationMap.put("income", income);

        CustomField existingLoanType = new CustomField();
        existingLoanType.setId(id++ * 2790);
        existingLoanType.setFieldType(SPINNER);
        existingLoanType.setIsEditable(true);
        existingLoanType.setInputType(SPINNER);
        customFieldsValidationMap.put("existingLoanType", existingLoanType);

        // This put replaces the existingLoanAccountNo entry made near the start of the field
        // blocks. The settings match, so only the id changes.
        CustomField memberExistingLoanAccountNo = new CustomField();
        memberExistingLoanAccountNo.setId(id++ * 2790);
        memberExistingLoanAccountNo.setFieldType(EDITTEXT);
        memberExistingLoanAccountNo.setMaxLength(18);
        memberExistingLoanAccountNo.setMinLength(1);
        memberExistingLoanAccountNo.setInputType(ALPHANUMERIC);
        memberExistingLoanAccountNo.setIsEditable(true);
        memberExistingLoanAccountNo.setRequired(true);
        customFieldsValidationMap.put("existingLoanAccountNo", memberExistingLoanAccountNo);

        CustomField existingLoanEMI = new CustomField();
        existingLoanEMI.setId(id++ * 2790);
        existingLoanEMI.setFieldType(EDITTEXT);
        existingLoanEMI.setMaxLength(18);
        existingLoanEMI.setMinLength(1);
        existingLoanEMI.setInputType(NUMBER);
        existingLoanEMI.setIsEditable(true);
        existingLoanEMI.setRequired(true);
        customFieldsValidationMap.put("existingLoanEMI", existingLoanEMI);

        CustomField otherExistingLoanType = new CustomField();
        otherExistingLoanType.setId(id++ * 2790);
        otherExistingLoanType.setFieldType(SPINNER);
        otherExistingLoanType.setIsEditable(true);
        otherExistingLoanType.setInputType(SPINNER);
        customFieldsValidationMap.put("otherExistingLoanType", otherExistingLoanType);

        CustomField otherExistingLoanAccountNo = new CustomField();
        otherExistingLoanAccountNo.setId(id++ * 2790);
        otherExistingLoanAccountNo.setFieldType(EDITTEXT);
        otherExistingLoanAccountNo.setMaxLength(18);
        otherExistingLoanAccountNo.setMinLength(1);
        otherExistingLoanAccountNo.setInputType(ALPHANUMERIC);
        otherExistingLoanAccountNo.setIsEditable(true);
        otherExistingLoanAccountNo.setRequired(true);
        customFieldsValidationMap.put("otherExistingLoanAccountNo", otherExistingLoanAccountNo);

        CustomField otherExistingLoanAmount = new CustomField();
        otherExistingLoanAmount.setId(id++ * 2790);
        otherExistingLoanAmount.setFieldType(EDITTEXT);
        otherExistingLoanAmount.setMaxLength(18);
        otherExistingLoanAmount.setMinLength(1);
        otherExistingLoanAmount.setInputType(NUMBER);
        otherExistingLoanAmount.setIsEditable(true);
        otherExistingLoanAmount.setRequired(true);
        customFieldsValidationMap.put("otherExistingLoanAmount", otherExistingLoanAmount);

        CustomField otherExistingLoanTenor = new CustomField();
        otherExistingLoanTenor.setId(id++ * 2790);
        otherExistingLoanTenor.setFieldType(EDITTEXT);
        otherExistingLoanTenor.setMaxLength(100);
        otherExistingLoanTenor.setMinLength(1);
        otherExistingLoanTenor.setInputType(NUMBER);
        otherExistingLoanTenor.setIsEditable(true);
        otherExistingLoanTenor.setRequired(true);
        customFieldsValidationMap.put("otherExistingLoanTenor", otherExistingLoanTenor);

        CustomField otherExistingLoanEMI = new CustomField();
        otherExistingLoanEMI.setId(id++ * 2790);
        otherExistingLoanEMI.setFieldType(EDITTEXT);
        otherExistingLoanEMI.setMaxLength(18);
        otherExistingLoanEMI.setMinLength(1);
        otherExistingLoanEMI.setInputType(NUMBER);
        otherExistingLoanEMI.setIsEditable(true);
        otherExistingLoanEMI.setRequired(true);
        customFieldsValidationMap.put("otherExistingLoanEMI", otherExistingLoanEMI);

        // This referenceName entry is itself replaced later by the first reference block, which
        // allows 50 characters, is not required, and sets hasCollectionId true.
        CustomField referenceName = new CustomField();
        referenceName.setId(id++ * 2790);
        referenceName.setFieldType(EDITTEXT);
        referenceName.setMaxLength(100);
        referenceName.setMinLength(1);
        referenceName.setInputType(ALPHABETS);
        referenceName.setIsEditable(true);
        referenceName.setRequired(true);
        customFieldsValidationMap.put("referenceName", referenceName);

        // Replaced later by a CustomField that adds the tag referenceRelation and hasCollectionId
        // true. The options list under the key stays the same.
        CustomField referenceRelation = new CustomField();
        referenceRelation.setId(id++ * 2790);
        referenceRelation.setFieldType(SPINNER);
        referenceRelation.setIsEditable(true);
        referenceRelation.setInputType(SPINNER);
        customFieldsValidationMap.put("referenceRelation", referenceRelation);

        // Replaced later by a field with minimum and maximum both 10, not required. The entry made
        // here allows 1 to 13 characters.
        CustomField referenceContactNo = new CustomField();
        referenceContactNo.setId(id++ * 2790);
        referenceContactNo.setFieldType(EDITTEXT);
        referenceContactNo.setMaxLength(13);
        referenceContactNo.setMinLength(1);
        referenceContactNo.setInputType(NUMBER);
        referenceContactNo.setIsEditable(true);
        referenceContactNo.setRequired(true);
        customFieldsValidationMap.put("referenceContactNo", referenceContactNo);

        // Replaced later by a field allowing 250 ALPHANUMERIC characters. This one allows 800
        // ALPHABETS characters.
        CustomField referenceRemarks = new CustomField();
        referenceRemarks.setId(id++ * 2790);
        referenceRemarks.setFieldType(EDITTEXT);
        referenceRemarks.setMaxLength(800);
        referenceRemarks.setMinLength(1);
        referenceRemarks.setInputType(ALPHABETS);
        referenceRemarks.setIsEditable(true);
        referenceRemarks.setRequired(true);
        customFieldsValidationMap.put("referenceRemarks", referenceRemarks);

        CustomField coApplicantDetail = new CustomField();
        coApplicantDetail.setId(id++ * 2790);
        coApplicantDetail.setFieldType(EDITTEXT);
        coApplicantDetail.setMaxLength(100);
        coApplicantDetail.setMinLength(1);
        coApplicantDetail.setInputType(ALPHABETS);
        coApplicantDetail.setIsEditable(true);
        coApplicantDetail.setRequired(true);
        customFieldsValidationMap.put("coApplicantDetail", coApplicantDetail);

        CustomField guarantorDetail = new CustomField();
        guarantorDetail.setId(id++ * 2790);
        guarantorDetail.setFieldType(EDITTEXT);
        guarantorDetail.setMaxLength(100);
        guarantorDetail.setMinLength(1);
        guarantorDetail.setInputType(ALPHABETS);
        guarantorDetail.setIsEditable(true);
        guarantorDetail.setRequired(true);
        customFieldsValidationMap.put("guarantorDetail", guarantorDetail);

        // Same limits as the husband, father and wife name fields: up to 250 ALPHABETS characters,
        // not required, with hasCollectionId true.
        CustomField spouseName = new CustomField();
        spouseName.setId(id++ * 2790);
        spouseName.setFieldType(EDITTEXT);
        spouseName.setMaxLength(250);
        spouseName.setMinLength(1);
        spouseName.setInputType(ALPHABETS);
        spouseName.setIsEditable(true);
        spouseName.setRequired(false);
        spouseName.setHasCollectionId(true);
        customFieldsValidationMap.put("spouseName", spouseName);
        masterListForLabelIdLabelNameMap.put("spouseName", "Spouse Name");

        CustomField coApplicant1SpouseName = new CustomField();
        coApplicant1SpouseName.setId(id++ * 2790);
        coApplicant1SpouseName.setFieldType(EDITTEXT);
        coApplicant1SpouseName.setMaxLength(250);
        coApplicant1SpouseName.setMinLength(1);
        coApplicant1SpouseName.setInputType(ALPHABETS);
        coApplicant1SpouseName.setIsEditable(true);
        coApplicant1SpouseName.setRequired(false);
        coApplicant1SpouseName.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1SpouseName", coApplicant1SpouseName);
        masterListForLabelIdLabelNameMap.put("coApplicant1SpouseName", "Co Applicant 1 Spouse Name");

        CustomField coApplicant1FatherName = new CustomField();
        coApplicant1FatherName.setId(id++ * 2790);
        coApplicant1FatherName.setFieldType(EDITTEXT);
        coApplicant1FatherName.setMaxLength(250);
        coApplicant1FatherName.setMinLength(1);
        coApplicant1FatherName.setInputType(ALPHABETS);
        coApplicant1FatherName.setIsEditable(true);
        coApplicant1FatherName.setRequired(false);
        coApplicant1FatherName.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1FatherName", coApplicant1FatherName);
        masterListForLabelIdLabelNameMap.put("coApplicant1FatherName", "Co Applicant 1 Father Name");

        CustomField coApplicant1MotherName = new CustomField();
        coApplicant1MotherName.setId(id++ * 2790);
        coApplicant1MotherName.setFieldType(EDITTEXT);
        coApplicant1MotherName.setMaxLength(250);
        coApplicant1MotherName.setMinLength(1);
        coApplicant1MotherName.setInputType(ALPHABETS);
        coApplicant1MotherName.setIsEditable(true);
        coApplicant1MotherName.setRequired(false);
        coApplicant1MotherName.setHasCollectionId(true);
        customFieldsValidationMap.put("coApplicant1MotherName", coApplicant1MotherName);
        masterListForLabelIdLabelNameMap.put("coApplicant1MotherName", "Co Applicant 1 Mother Name");

        CustomField guarantorSpouseName = new CustomField();
        guarantorSpouseName.setId(id++ * 2790);
        guarantorSpouseName.setFieldType(EDITTEXT);
        guarantorSpouseName.setMaxLength(250);
        guarantorSpouseName.setMinLength(1);
        guarantorSpouseName.setInputType(ALPHABETS);
        guarantorSpouseName.setIsEditable(true);
        guarantorSpouseName.setRequired(false);
        guarantorSpouseName.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorSpouseName", guarantorSpouseName);
        masterListForLabelIdLabelNameMap.put("guarantorSpouseName", "Guarantor Spouse Name");

        CustomField guarantorFatherName = new CustomField();
        guarantorFatherName.setId(id++ * 2790);
        guarantorFatherName.setFieldType(EDITTEXT);
        guarantorFatherName.setMaxLength(250);
        guarantorFatherName.setMinLength(1);
        guarantorFatherName.setInputType(ALPHABETS);
        guarantorFatherName.setIsEditable(true);
        guarantorFatherName.setRequired(false);
        guarantorFatherName.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorFatherName", guarantorFatherName);
        masterListForLabelIdLabelNameMap.put("guarantorFatherName", "Guarantor Father Name");

        // The guarantor mother name allows 100 characters, while the guarantor spouse and father
        // names above allow 250.
        CustomField guarantorMotherName = new CustomField();
        guarantorMotherName.setId(id++ * 2790);
        guarantorMotherName.setFieldType(EDITTEXT);
        guarantorMotherName.setMaxLength(100);
        guarantorMotherName.setMinLength(1);
        guarantorMotherName.setInputType(ALPHABETS);
        guarantorMotherName.setIsEditable(true);
        guarantorMotherName.setRequired(false);
        guarantorMotherName.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorMotherName", guarantorMotherName);
        masterListForLabelIdLabelNameMap.put("guarantorMotherName", "Guarantor Mother Name");

        CustomField dealerContactPerson = new CustomField();
        dealerContactPerson.setId(id++ * 2790);
        dealerContactPerson.setFieldType(EDITTEXT);
        dealerContactPerson.setMaxLength(100);
        dealerContactPerson.setMinLength(1);
        dealerContactPerson.setInputType(ALPHABETS);
        dealerContactPerson.setIsEditable(true);
        dealerContactPerson.setRequired(false);
        dealerContactPerson.setHasCollectionId(false);
        customFieldsValidationMap.put("dealerContactPerson", dealerContactPerson);
        masterListForLabelIdLabelNameMap.put("dealerContactPerson", "Dealer Contact Person");

        // This block makes no setId call, so the counter is not advanced here and the next field
        // takes the following multiple. The same holds for the landline, VAT cost, fourth
        // reference contact, property age, LTV and co-owner fields.
        CustomField dealerContactPersonMobileNumber = new CustomField();
        dealerContactPersonMobileNumber.setFieldType(EDITTEXT);
        dealerContactPersonMobileNumber.setMaxLength(50);
        dealerContactPersonMobileNumber.setMinLength(10);
        dealerContactPersonMobileNumber.setMinMessage("Mobile number should be between 10 and 13 digits only");
        dealerContactPersonMobileNumber.setInputType(NUMBER);
        dealerContactPersonMobileNumber.setIsEditable(true);
        dealerContactPersonMobileNumber.setRequired(false);
        customFieldsValidationMap.put("dealerContactPersonMobileNumber", dealerContactPersonMobileNumber);
        masterListForLabelIdLabelNameMap.put("dealerContactPersonMobileNumber", "Dealer Contact Person Mobile Number");

        CustomField dealerLandlineNumber = new CustomField();
        dealerLandlineNumber.setFieldType(EDITTEXT);
        dealerLandlineNumber.setMaxLength(50);
        dealerLandlineNumber.setMinLength(10);
        dealerLandlineNumber.setMinMessage("Mobile number should be between 10 and 13 digits only");
        dealerLandlineNumber.setInputType(NUMBER);
        dealerLandlineNumber.setIsEditable(true);
        dealerLandlineNumber.setRequired(false);
        customFieldsValidationMap.put("dealerLandlineNumber", dealerLandlineNumber);
        masterListForLabelIdLabelNameMap.put("dealerLandlineNumber", "Dealer Landline Number");

        CustomField dealerAddressLine1 = new CustomField();
        dealerAddressLine1.setId(id++ * 2790);
        dealerAddressLine1.setFieldType(EDITTEXT);
        dealerAddressLine1.setMaxLength(250);
        dealerAddressLine1.setMinLength(1);
        dealerAddressLine1.setInputType(TEXT);
        dealerAddressLine1.setHasCollectionId(false);
        dealerAddressLine1.setIsEditable(true);
        customFieldsValidationMap.put("dealerAddressLine1", dealerAddressLine1);
        masterListForLabelIdLabelNameMap.put("dealerAddressLine1", "Dealer Address Line 1");

        CustomField dealerAddressLine2 = new CustomField();
        dealerAddressLine2.setId(id++ * 2790);
        dealerAddressLine2.setFieldType(EDITTEXT);
        dealerAddressLine2.setMaxLength(250);
        dealerAddressLine2.setMinLength(1);
        dealerAddressLine2.setInputType(TEXT);
        dealerAddressLine2.setHasCollectionId(false);
        dealerAddressLine2.setIsEditable(true);
        customFieldsValidationMap.put("dealerAddressLine2", dealerAddressLine2);
        masterListForLabelIdLabelNameMap.put("dealerAddressLine2", "Dealer Address Line 2");

        CustomField dealerLandMark = new CustomField();
        dealerLandMark.setId(id++ * 2790);
        dealerLandMark.setFieldType(EDITTEXT);
        dealerLandMark.setMaxLength(250);
        dealerLandMark.setMinLength(1);
        dealerLandMark.setInputType(TEXT);
        dealerLandMark.setIsEditable(true);
        dealerLandMark.setHasCollectionId(false);
        customFieldsValidationMap.put("dealerLandMark", dealerLandMark);
        masterListForLabelIdLabelNameMap.put("dealerLandMark", "Dealer Land Mark");

        // dealerArea is paired with dealerAreaPincodeWithId, which starts with the shared Select
        // entry. hasCollectionId is false for all the dealer fields.
        CustomField dealerArea=new CustomField();
        dealerArea.setId(id++ * 2790);
        dealerArea.setFieldType(SPINNER);
        dealerArea.setIsEditable(true);
        dealerArea.setInputType(SPINNER);
        dealerArea.setHasCollectionId(false);
        dealerArea.setTag("dealerArea");
        spinnerMap.put("dealerArea",dealerAreaPincodeWithId);
        customFieldsValidationMap.put("dealerArea",dealerArea);
        masterListForLabelIdLabelNameMap.put("dealerArea", "Dealer Area");

        CustomField dealerCitySpinner=new CustomField();
        dealerCitySpinner.setId(id++ * 2790);
        dealerCitySpinner.setFieldType(SPINNER);
        dealerCitySpinner.setIsEditable(true);
        dealerCitySpinner.setInputType(SPINNER);
        dealerCitySpinner.setHasCollectionId(false);
        dealerCitySpinner.setTag("dealerCity");
        spinnerMap.put("dealerCity",cityListWithId);
        customFieldsValidationMap.put("dealerCity",dealerCitySpinner);
        masterListForLabelIdLabelNameMap.put("dealerCity", "Dealer City");

        CustomField dealerState=new CustomField();
        dealerState.setId(id++ * 2790);
        dealerState.setFieldType(SPINNER);
        dealerState.setIsEditable(true);
        dealerState.setHasCollectionId(false);
        dealerState.setInputType(SPINNER);
        dealerState.setTag("dealerState");
        spinnerMap.put("dealerState",stateListWithId);
        customFieldsValidationMap.put("dealerState",dealerState);
        masterListForLabelIdLabelNameMap.put("dealerState", "Dealer State");

        // The spinnerMap put comes after the validation and label puts. It still binds
        // dealerCountry to the one-entry Jamaica list.
        CustomField dealerCountry=new CustomField();
        dealerCountry.setId(id++ * 2790);
        dealerCountry.setFieldType(SPINNER);
        dealerCountry.setIsEditable(true);
        dealerCountry.setHasCollectionId(false);
        dealerCountry.setInputType(SPINNER);
        dealerCountry.setTag("dealerCountry");
        customFieldsValidationMap.put("dealerCountry",dealerCountry);
        masterListForLabelIdLabelNameMap.put("dealerCountry", "Dealer Country");
        spinnerMap.put("dealerCountry",countryListWithId);

        // No setId call, so this field does not consume a value from the counter.
        CustomField costOfMachineIncludingVAT = new CustomField();
        costOfMachineIncludingVAT.setFieldType(EDITTEXT);
        costOfMachineIncludingVAT.setMaxLength(50);
        costOfMachineIncludingVAT.setMinLength(1);
        costOfMachineIncludingVAT.setInputType(NUMBER);
        costOfMachineIncludingVAT.setIsEditable(true);
        customFieldsValidationMap.put("costOfMachineIncludingVAT", costOfMachineIncludingVAT);
        masterListForLabelIdLabelNameMap.put("costOfMachineIncludingVAT", "Cost of machine including VAT");

        CustomField coApplicantRelationshipWithApplicant = new CustomField();
        coApplicantRelationshipWithApplicant.setId(id++ * 2790);
        coApplicantRelationshipWithApplicant.setFieldType(EDITTEXT);
        coApplicantRelationshipWithApplicant.setMaxLength(50);
        coApplicantRelationshipWithApplicant.setMinLength(1);
        coApplicantRelationshipWithApplicant.setInputType(TEXT);
        coApplicantRelationshipWithApplicant.setHasCollectionId(true);
        coApplicantRelationshipWithApplicant.setIsEditable(true);
        customFieldsValidationMap.put("coApplicantRelationshipWithApplicant", coApplicantRelationshipWithApplicant);
        masterListForLabelIdLabelNameMap.put("coApplicantRelationshipWithApplicant", "Co Applicant Relationship with Applicant");

        // Up to 100 ALPHABETS characters with hasCollectionId true. The first three reference
        // names allow 50.
        CustomField fourthReferenceName = new CustomField();
        fourthReferenceName.setId(id++ * 2790);
        fourthReferenceName.setFieldType(EDITTEXT);
        fourthReferenceName.setMaxLength(100);
        fourthReferenceName.setMinLength(1);
        fourthReferenceName.setInputType(ALPHABETS);
        fourthReferenceName.setHasCollectionId(true);
        fourthReferenceName.setIsEditable(true);
        customFieldsValidationMap.put("fourthReferenceName", fourthReferenceName);
        masterListForLabelIdLabelNameMap.put("fourthReferenceName", "Fourth Reference Name");

        CustomField relationWithFourthReference = new CustomField();
        relationWithFourthReference.setId(id++ * 2790);
        relationWithFourthReference.setFieldType(SPINNER);
        relationWithFourthReference.setIsEditable(true);
        relationWithFourthReference.setInputType(SPINNER);
        relationWithFourthReference.setHasCollectionId(true);
        relationWithFourthReference.setTag("relationWithFourthReference");
        customFieldsValidationMap.put("relationWithFourthReference", relationWithFourthReference);
        masterListForLabelIdLabelNameMap.put("relationWithFourthReference", "Relation with Fourth Reference");
        // The fourth reference relation shares referenceRelationListWithId with the other three
        // reference relation keys.
        spinnerMap.put("relationWithFourthReference",referenceRelationListWithId);

        // The contact number has minimum and maximum both 10. This block has no setId call.
        CustomField contactNoOfFourthReference = new CustomField();
        contactNoOfFourthReference.setFieldType(EDITTEXT);
        contactNoOfFourthReference.setMaxLength(10);
        contactNoOfFourthReference.setMinLength(10);
        contactNoOfFourthReference.setMinMessage("Mobile number should be between 10 and 13 digits only");
        contactNoOfFourthReference.setInputType(NUMBER);
        contactNoOfFourthReference.setIsEditable(true);
        contactNoOfFourthReference.setRequired(false);
        contactNoOfFourthReference.setHasCollectionId(true);
        customFieldsValidationMap.put("contactNoOfFourthReference", contactNoOfFourthReference);
        masterListForLabelIdLabelNameMap.put("contactNoOfFourthReference", "Contact No of Fourth Reference");

        CustomField remarksForFourthReference = new CustomField();
        remarksForFourthReference.setId(id++ * 2790);
        remarksForFourthReference.setFieldType(EDITTEXT);
        remarksForFourthReference.setMaxLength(250);
        remarksForFourthReference.setMinLength(1);
        remarksForFourthReference.setInputType(TEXT);
        remarksForFourthReference.setHasCollectionId(true);
        remarksForFourthReference.setIsEditable(true);
        customFieldsValidationMap.put("remarksForFourthReference", remarksForFourthReference);
        masterListForLabelIdLabelNameMap.put("remarksForFourthReference", "Remarks for Fourth Reference");

        CustomField salesLoginComments = new CustomField();
        salesLoginComments.setId(id++ * 2790);
        salesLoginComments.setFieldType(EDITTEXT);
        salesLoginComments.setMaxLength(300);
        salesLoginComments.setMinLength(1);
        salesLoginComments.setInputType(TEXT);
        salesLoginComments.setIsEditable(true);
        customFieldsValidationMap.put("salesLoginComments", salesLoginComments);
        masterListForLabelIdLabelNameMap.put("salesLoginComments", "Sales Login comments");

        CustomField mortgagePropertyAddress1 = new CustomField();
        mortgagePropertyAddress1.setId(id++ * 2790);
        mortgagePropertyAddress1.setFieldType(EDITTEXT);
        mortgagePropertyAddress1.setMaxLength(500);
        mortgagePropertyAddress1.setMinLength(1);
        mortgagePropertyAddress1.setInputType(TEXT);
        mortgagePropertyAddress1.setHasCollectionId(false);
        mortgagePropertyAddress1.setIsEditable(true);
        customFieldsValidationMap.put("mortgagePropertyAddress1", mortgagePropertyAddress1);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyAddress1", "Mortgage Property Address 1");

        CustomField mortgagePropertyAddress2 = new CustomField();
        mortgagePropertyAddress2.setId(id++ * 2790);
        mortgagePropertyAddress2.setFieldType(EDITTEXT);
        mortgagePropertyAddress2.setMaxLength(500);
        mortgagePropertyAddress2.setMinLength(1);
        mortgagePropertyAddress2.setInputType(TEXT);
        mortgagePropertyAddress2.setHasCollectionId(false);
        mortgagePropertyAddress2.setIsEditable(true);
        customFieldsValidationMap.put("mortgagePropertyAddress2", mortgagePropertyAddress2);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyAddress2", "Mortgage Property Address 2");
        // The list is put under mortgagePropertyArea before the field is built. The field itself
        // is an autocompletetext type, not a spinner.
        spinnerMap.put("mortgagePropertyArea",areaListWithId);

        CustomField mortgagePropertyArea = new CustomField();
        mortgagePropertyArea.setId(id++ * 2790);
        mortgagePropertyArea.setFieldType("autocompletetext");
        mortgagePropertyArea.setMaxLength(75);
        mortgagePropertyArea.setMinLength(1);
        mortgagePropertyArea.setInputType(TEXT);
        mortgagePropertyArea.setIsEditable(true);
        mortgagePropertyArea.setHasCollectionId(false);
        customFieldsValidationMap.put("mortgagePropertyArea", mortgagePropertyArea);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyArea", "Mortgage property Area");

        CustomField mortgagePropertyLandmark = new CustomField();
        mortgagePropertyLandmark.setId(id++ * 2790);
        mortgagePropertyLandmark.setFieldType(EDITTEXT);
        mortgagePropertyLandmark.setMaxLength(250);
        mortgagePropertyLandmark.setMinLength(1);
        mortgagePropertyLandmark.setInputType(TEXT);
        mortgagePropertyLandmark.setIsEditable(true);
        mortgagePropertyLandmark.setHasCollectionId(false);
        customFieldsValidationMap.put("mortgagePropertyLandmark", mortgagePropertyLandmark);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyLandmark", "Mortgage property Landmark");

        CustomField mortgagePropertyCitySpinner=new CustomField();
        mortgagePropertyCitySpinner.setId(id++ * 2790);
        mortgagePropertyCitySpinner.setFieldType(SPINNER);
        mortgagePropertyCitySpinner.setIsEditable(true);
        mortgagePropertyCitySpinner.setInputType(SPINNER);
        mortgagePropertyCitySpinner.setHasCollectionId(false);
        mortgagePropertyCitySpinner.setTag("mortgagePropertyCity");
        spinnerMap.put("mortgagePropertyCity",cityListWithId);
        customFieldsValidationMap.put("mortgagePropertyCity",mortgagePropertyCitySpinner);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyCity", "Mortgage Property City");

        CustomField mortgagePropertyPincode = new CustomField();
        mortgagePropertyPincode.setId(id++ * 2790);
        mortgagePropertyPincode.setFieldType(EDITTEXT);
        mortgagePropertyPincode.setMaxLength(6);
        mortgagePropertyPincode.setMinLength(6);
        mortgagePropertyPincode.setInputType(NUMBER);
        mortgagePropertyPincode.setHasCollectionId(false);
        mortgagePropertyPincode.setIsEditable(true);
        mortgagePropertyPincode.setTag("mortgagePropertyPincode");
        mortgagePropertyPincode.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("mortgagePropertyPincode", mortgagePropertyPincode);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyPincode", "Mortgage Property Pincode");

        CustomField mortgagePropertyState=new CustomField();
        mortgagePropertyState.setId(id++ * 2790);
        mortgagePropertyState.setFieldType(SPINNER);
        mortgagePropertyState.setIsEditable(true);
        mortgagePropertyState.setHasCollectionId(false);
        mortgagePropertyState.setInputType(SPINNER);
        mortgagePropertyState.setTag("mortgagePropertyState");
        spinnerMap.put("mortgagePropertyState",stateListWithId);
        customFieldsValidationMap.put("mortgagePropertyState",mortgagePropertyState);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyState", "Mortgage Property State");

        // The variable name ends in InSqft, but the map and label key is mortgagePropertyAreaSqft.
        CustomField mortgagePropertyAreaInSqft = new CustomField();
        mortgagePropertyAreaInSqft.setId(id++ * 2790);
        mortgagePropertyAreaInSqft.setFieldType(EDITTEXT);
        mortgagePropertyAreaInSqft.setMaxLength(100);
        mortgagePropertyAreaInSqft.setMinLength(1);
        mortgagePropertyAreaInSqft.setInputType(NUMBER);
        mortgagePropertyAreaInSqft.setHasCollectionId(false);
        mortgagePropertyAreaInSqft.setIsEditable(true);
        customFieldsValidationMap.put("mortgagePropertyAreaSqft", mortgagePropertyAreaInSqft);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyAreaSqft", "Mortgage Property Area (in Sqft)");

        // The public list is assigned here and filled by the loop below, before the spinner that
        // uses it is stored.
        mortgagePropertyTypeListWithId=new ArrayList<>();
        List<String> mortgagePropertyTypeStringList=new ArrayList<>();
        mortgagePropertyTypeStringList.add("Select");
        mortgagePropertyTypeStringList.add("Residential");
        mortgagePropertyTypeStringList.add("Commercial");
        mortgagePropertyTypeStringList.add("RCO");

        GenericSpinnerData mortgagePropertyTypeData;
        for(String mortgagePropertyType:mortgagePropertyTypeStringList)
        {
            mortgagePropertyTypeData=new GenericSpinnerData();
            mortgagePropertyTypeData.setId("");
            mortgagePropertyTypeData.setName(mortgagePropertyType);
            mortgagePropertyTypeListWithId.add(mortgagePropertyTypeData);
        }

        CustomField mortgagePropertyTypeSpinner=new CustomField();
        mortgagePropertyTypeSpinner.setId(id++ * 2790);
        mortgagePropertyTypeSpinner.setFieldType(SPINNER);
        mortgagePropertyTypeSpinner.setIsEditable(true);
        mortgagePropertyTypeSpinner.setInputType(SPINNER);
        mortgagePropertyTypeSpinner.setHasCollectionId(false);
        mortgagePropertyTypeSpinner.setTag("mortgagePropertyType");
        spinnerMap.put("mortgagePropertyType",mortgagePropertyTypeListWithId);
        customFieldsValidationMap.put("mortgagePropertyType",mortgagePropertyTypeSpinner);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyType", "Mortgage Property Type");

        mortgagePropertyUsageWithId=new ArrayList<>();
        List<String> mortgagePropertyUsageStringList=new ArrayList<>();
        mortgagePropertyUsageStringList.add("Select");
        mortgagePropertyUsageStringList.add("Self Occupied");
        mortgagePropertyUsageStringList.add("Rented");
        mortgagePropertyUsageStringList.add("Self-Occupied RCO");
        mortgagePropertyUsageStringList.add("Rented RCO");

        GenericSpinnerData mortgagePropertyUsageData;
        for(String mortgagePropertyUsageString:mortgagePropertyUsageStringList)
        {
            mortgagePropertyUsageData=new GenericSpinnerData();
            mortgagePropertyUsageData.setId("");
            mortgagePropertyUsageData.setName(mortgagePropertyUsageString);
            mortgagePropertyUsageWithId.add(mortgagePropertyUsageData);
        }

        CustomField mortgagePropertyUsageSpinner=new CustomField();
        mortgagePropertyUsageSpinner.setId(id++ * 2790);
        mortgagePropertyUsageSpinner.setFieldType(SPINNER);
        mortgagePropertyUsageSpinner.setIsEditable(true);
        mortgagePropertyUsageSpinner.setInputType(SPINNER);
        mortgagePropertyUsageSpinner.setHasCollectionId(false);
        mortgagePropertyUsageSpinner.setTag("mortgagePropertyUsage");
        spinnerMap.put("mortgagePropertyUsage",mortgagePropertyUsageWithId);
        customFieldsValidationMap.put("mortgagePropertyUsage",mortgagePropertyUsageSpinner);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyUsage", "Mortgage Property Usage");

        CustomField mortgagePropertyAge = new CustomField();
        mortgagePropertyAge.setFieldType(EDITTEXT);
        mortgagePropertyAge.setMaxLength(10);
        mortgagePropertyAge.setMinLength(1);
        mortgagePropertyAge.setInputType(NUMBER);
        mortgagePropertyAge.setIsEditable(true);
        mortgagePropertyAge.setRequired(false);
        mortgagePropertyAge.setHasCollectionId(false);
        customFieldsValidationMap.put("mortgagePropertyAge", mortgagePropertyAge);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyAge", "Mortgage Property Age (in years)");

        mortgagePropertyOwnerNoWithId=new ArrayList<>();
        List<String> mortgagePropertyOwnerNoStringList=new ArrayList<>();
        mortgagePropertyOwnerNoStringList.add("Select");
        mortgagePropertyOwnerNoStringList.add("1st Owner");
        mortgagePropertyOwnerNoStringList.add("2nd Owner");
        mortgagePropertyOwnerNoStringList.add("3rd Owner");
        mortgagePropertyOwnerNoStringList.add("4th to 5th\u00a0Owner");
        mortgagePropertyOwnerNoStringList.add("More than 5 Owners");

        GenericSpinnerData mortgagePropertyOwnerNoData;
        for(String mortgagePropertyOwnerNoString:mortgagePropertyOwnerNoStringList)
        {
            mortgagePropertyOwnerNoData=new GenericSpinnerData();
            mortgagePropertyOwnerNoData.setId("");
            mortgagePropertyOwnerNoData.setName(mortgagePropertyOwnerNoString);
            mortgagePropertyOwnerNoWithId.add(mortgagePropertyOwnerNoData);
        }

        CustomField mortgagePropertyOwnerNoSpinner=new CustomField();
        mortgagePropertyOwnerNoSpinner.setId(id++ * 2790);
        mortgagePropertyOwnerNoSpinner.setFieldType(SPINNER);
        mortgagePropertyOwnerNoSpinner.setIsEditable(true);
        mortgagePropertyOwnerNoSpinner.setInputType(SPINNER);
        mortgagePropertyOwnerNoSpinner.setHasCollectionId(false);
        mortgagePropertyOwnerNoSpinner.setTag("mortgagePropertyOwnerNo");
        spinnerMap.put("mortgagePropertyOwnerNo",mortgagePropertyOwnerNoWithId);
        customFieldsValidationMap.put("mortgagePropertyOwnerNo",mortgagePropertyOwnerNoSpinner);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyOwnerNo", "Customer is Mortgage Property\u2019s Owner No");

        // The proposed, standard and final approved LTV fields share the same settings, and none
        // of them calls setId.
        CustomField mortgagePropertyProposedLTV = new CustomField();
        mortgagePropertyProposedLTV.setFieldType(EDITTEXT);
        mortgagePropertyProposedLTV.setMaxLength(50);
        mortgagePropertyProposedLTV.setMinLength(1);
        mortgagePropertyProposedLTV.setInputType(NUMBER);
        mortgagePropertyProposedLTV.setIsEditable(true);
        mortgagePropertyProposedLTV.setRequired(false);
        mortgagePropertyProposedLTV.setHasCollectionId(false);
        customFieldsValidationMap.put("mortgagePropertyProposedLTV", mortgagePropertyProposedLTV);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyProposedLTV", "Mortgage Property Proposed LTV %");

        CustomField mortgagePropertyStandardLTV = new CustomField();
        mortgagePropertyStandardLTV.setFieldType(EDITTEXT);
        mortgagePropertyStandardLTV.setMaxLength(50);
        mortgagePropertyStandardLTV.setMinLength(1);
        mortgagePropertyStandardLTV.setInputType(NUMBER);
        mortgagePropertyStandardLTV.setIsEditable(true);
        mortgagePropertyStandardLTV.setRequired(false);
        mortgagePropertyStandardLTV.setHasCollectionId(false);
        customFieldsValidationMap.put("mortgagePropertyStandardLTV", mortgagePropertyStandardLTV);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyStandardLTV", "Mortgage Property Standard LTV %");

        // The variable is mortgagePropertyApprovedLTV, but the key is
        // mortgagePropertyFinalApprovedLTV, which matches its label.
        CustomField mortgagePropertyApprovedLTV = new CustomField();
        mortgagePropertyApprovedLTV.setFieldType(EDITTEXT);
        mortgagePropertyApprovedLTV.setMaxLength(50);
        mortgagePropertyApprovedLTV.setMinLength(1);
        mortgagePropertyApprovedLTV.setInputType(NUMBER);
        mortgagePropertyApprovedLTV.setIsEditable(true);
        mortgagePropertyApprovedLTV.setRequired(false);
        mortgagePropertyApprovedLTV.setHasCollectionId(false);
        customFieldsValidationMap.put("mortgagePropertyFinalApprovedLTV", mortgagePropertyApprovedLTV);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyFinalApprovedLTV", "Mortgage Property Final Approved LTV %");

        CustomField mortgagePropertyNoOfCoOwners = new CustomField();
        mortgagePropertyNoOfCoOwners.setFieldType(EDITTEXT);
        mortgagePropertyNoOfCoOwners.setMaxLength(20);
        mortgagePropertyNoOfCoOwners.setMinLength(1);
        mortgagePropertyNoOfCoOwners.setInputType(NUMBER);
        mortgagePropertyNoOfCoOwners.setIsEditable(true);
        mortgagePropertyNoOfCoOwners.setRequired(false);
        mortgagePropertyNoOfCoOwners.setHasCollectionId(false);
        customFieldsValidationMap.put("mortgagePropertyNoOfCoOwners", mortgagePropertyNoOfCoOwners);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyNoOfCoOwners", "Mortgage Property No of Co-owners ");

        // The guarantor office address lines allow 500 TEXT characters, more than the 250
        // ALPHANUMERIC allowed for the applicant office lines.
        CustomField guarantorOfficeAddressLine1 = new CustomField();
        guarantorOfficeAddressLine1.setId(id++ * 2790);
        guarantorOfficeAddressLine1.setFieldType(EDITTEXT);
        guarantorOfficeAddressLine1.setMaxLength(500);
        guarantorOfficeAddressLine1.setMinLength(1);
        guarantorOfficeAddressLine1.setInputType(TEXT);
        guarantorOfficeAddressLine1.setHasCollectionId(true);
        guarantorOfficeAddressLine1.setIsEditable(true);
        customFieldsValidationMap.put("guarantorOfficeAddressLine1", guarantorOfficeAddressLine1);
        masterListForLabelIdLabelNameMap.put("guarantorOfficeAddressLine1", "Guarantor Office Address Line 1");

        CustomField guarantorOfficeAddressLine2 = new CustomField();
        guarantorOfficeAddressLine2.setId(id++ * 2790);
        guarantorOfficeAddressLine2.setFieldType(EDITTEXT);
        guarantorOfficeAddressLine2.setMaxLength(500);
        guarantorOfficeAddressLine2.setMinLength(1);
        guarantorOfficeAddressLine2.setInputType(TEXT);
        guarantorOfficeAddressLine2.setHasCollectionId(true);
        guarantorOfficeAddressLine2.setIsEditable(true);
        customFieldsValidationMap.put("guarantorOfficeAddressLine2", guarantorOfficeAddressLine2);
        masterListForLabelIdLabelNameMap.put("guarantorOfficeAddressLine2", "Guarantor Office Address Line 2");

        CustomField guarantorOfficeLandMark = new CustomField();
        guarantorOfficeLandMark.setId(id++ * 2790);
        guarantorOfficeLandMark.setFieldType(EDITTEXT);
        guarantorOfficeLandMark.setMaxLength(250);
        guarantorOfficeLandMark.setMinLength(1);
        guarantorOfficeLandMark.setInputType(TEXT);
        guarantorOfficeLandMark.setHasCollectionId(true);
        guarantorOfficeLandMark.setIsEditable(true);
        customFieldsValidationMap.put("guarantorOfficeLandMark", guarantorOfficeLandMark);
        masterListForLabelIdLabelNameMap.put("guarantorOfficeLandMark", "Guarantor Office Land mark");

        CustomField guarantorOfficeAreaCustomField=new CustomField();
        guarantorOfficeAreaCustomField.setId(id++ * 2790);
        guarantorOfficeAreaCustomField.setFieldType(SPINNER);
        guarantorOfficeAreaCustomField.setIsEditable(true);
        guarantorOfficeAreaCustomField.setHasCollectionId(true);
        guarantorOfficeAreaCustomField.setInputType(SPINNER);
        guarantorOfficeAreaCustomField.setTag("guarantorOfficeArea");
        customFieldsValidationMap.put("guarantorOfficeArea",guarantorOfficeAreaCustomField);
        masterListForLabelIdLabelNameMap.put("guarantorOfficeArea", "Guarantor Office Area");
        // guarantorOfficeArea uses areaListWithId, not the guarantor residence area list.
        spinnerMap.put("guarantorOfficeArea",areaListWithId);

        CustomField guarantorOfficeCitySpinner=new CustomField();
        guarantorOfficeCitySpinner.setId(id++ * 2790);
        guarantorOfficeCitySpinner.setFieldType(SPINNER);
        guarantorOfficeCitySpinner.setIsEditable(true);
        guarantorOfficeCitySpinner.setInputType(SPINNER);
        guarantorOfficeCitySpinner.setHasCollectionId(true);
        guarantorOfficeCitySpinner.setTag("guarantorOfficeCity");
        spinnerMap.put("guarantorOfficeCity",cityListWithId);
        customFieldsValidationMap.put("guarantorOfficeCity",guarantorOfficeCitySpinner);
        masterListForLabelIdLabelNameMap.put("guarantorOfficeCity", "Guarantor Office City");

        CustomField guarantorOfficePincode= new CustomField();
        guarantorOfficePincode.setId(id++ * 2790);
        guarantorOfficePincode.setFieldType(EDITTEXT);
        guarantorOfficePincode.setMaxLength(6);
        guarantorOfficePincode.setMinLength(6);
        guarantorOfficePincode.setInputType(NUMBER);
        guarantorOfficePincode.setHasCollectionId(true);
        guarantorOfficePincode.setIsEditable(true);
        guarantorOfficePincode.setTag("guarantorOfficePinCode");
        guarantorOfficePincode.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("guarantorOfficePinCode", guarantorOfficePincode);
        masterListForLabelIdLabelNameMap.put("guarantorOfficePinCode", "Guarantor Office Pincode");

        CustomField guarantorOfficeStateSpinner=new CustomField();
        guarantorOfficeStateSpinner.setId(id++ * 2790);
        guarantorOfficeStateSpinner.setFieldType(SPINNER);
        guarantorOfficeStateSpinner.setIsEditable(true);
        guarantorOfficeStateSpinner.setHasCollectionId(true);
        guarantorOfficeStateSpinner.setInputType(SPINNER);
        guarantorOfficeStateSpinner.setTag("guarantorOfficeState");
        spinnerMap.put("guarantorOfficeState",stateListWithId);
        customFieldsValidationMap.put("guarantorOfficeState", guarantorOfficeStateSpinner);
        masterListForLabelIdLabelNameMap.put("guarantorOfficeState", "Guarantor Office State");

        CustomField guarantorOfficeCountrySpinner=new CustomField();
        guarantorOfficeCountrySpinner.setId(id++ * 2790);
        guarantorOfficeCountrySpinner.setFieldType(SPINNER);
        guarantorOfficeCountrySpinner.setIsEditable(true);
        guarantorOfficeCountrySpinner.setHasCollectionId(true);
        guarantorOfficeCountrySpinner.setInputType(SPINNER);
        guarantorOfficeCountrySpinner.setTag("guarantorOfficeCountry");
        customFieldsValidationMap.put("guarantorOfficeCountry",guarantorOfficeCountrySpinner);
        masterListForLabelIdLabelNameMap.put("guarantorOfficeCountry", "Guarantor Office Country");
        spinnerMap.put("guarantorOfficeCountry",countryListWithId);

        // guarantorIDType shares idTypeListWithId with the applicant and co-applicant ID type
        // keys.
        CustomField guarantorIDTypeSpinner=new CustomField();
        guarantorIDTypeSpinner.setId(id++ * 2790);
        guarantorIDTypeSpinner.setFieldType(SPINNER);
        guarantorIDTypeSpinner.setIsEditable(true);
        guarantorIDTypeSpinner.setInputType(SPINNER);
        guarantorIDTypeSpinner.setHasCollectionId(true);
        guarantorIDTypeSpinner.setTag("guarantorIDType");
        spinnerMap.put("guarantorIDType",idTypeListWithId);
        customFieldsValidationMap.put("guarantorIDType",guarantorIDTypeSpinner);
        masterListForLabelIdLabelNameMap.put("guarantorIDType", "Guarantor ID Type");

        CustomField guarantorIDNo = new CustomField();
        guarantorIDNo.setId(id++ * 2790);
        guarantorIDNo.setFieldType(EDITTEXT);
        guarantorIDNo.setMaxLength(100);
        guarantorIDNo.setHasCollectionId(true);
        guarantorIDNo.setMinLength(1);
        guarantorIDNo.setInputType(ALPHANUMERIC);
        guarantorIDNo.setIsEditable(true);
        customFieldsValidationMap.put("guarantorIDNo", guarantorIDNo);
        masterListForLabelIdLabelNameMap.put("guarantorIDNo", "Guarantor ID #");

        CustomField guarantorUIDNo = new CustomField();
        guarantorUIDNo.setId(id++ * 2790);
        guarantorUIDNo.setFieldType(EDITTEXT);
        guarantorUIDNo.setMaxLength(12);
        guarantorUIDNo.setMinLength(12);
        guarantorUIDNo.setMinMessage("Guarantor UID No should have minimum 12 digits");
        guarantorUIDNo.setInputType(NUMBER);
        guarantorUIDNo.setIsEditable(true);
        guarantorUIDNo.setHasCollectionId(true);
        customFieldsValidationMap.put("guarantorUIDNo", guarantorUIDNo);
        masterListForLabelIdLabelNameMap.put("guarantorUIDNo", "Guarantor UID No");

        // Built here, next to its spinner, with three entries: Select, Residence and Office.
        preferredMailingAddressWithId=new ArrayList<>();
        List<String> preferredMailingAddressStringList=new ArrayList<>();
        preferredMailingAddressStringList.add("Select");
        preferredMailingAddressStringList.add("Residence");
        preferredMailingAddressStringList.add("Office");

        GenericSpinnerData preferredMailingAddressData;
        for(String preferredMailingAddressString:preferredMailingAddressStringList)
        {
            preferredMailingAddressData=new GenericSpinnerData();
            preferredMailingAddressData.setId("");
            preferredMailingAddressData.setName(preferredMailingAddressString);
            preferredMailingAddressWithId.add(preferredMailingAddressData);
        }

        CustomField preferredMailingAddressSpinner=new CustomField();
        preferredMailingAddressSpinner.setId(id++ * 2790);
        preferredMailingAddressSpinner.setFieldType(SPINNER);
        preferredMailingAddressSpinner.setIsEditable(true);
        preferredMailingAddressSpinner.setInputType(SPINNER);
        preferredMailingAddressSpinner.setHasCollectionId(true);
        preferredMailingAddressSpinner.setTag("preferredMailingAddress");
        spinnerMap.put("preferredMailingAddress",preferredMailingAddressWithId);
        customFieldsValidationMap.put("preferredMailingAddress",preferredMailingAddressSpinner);
        masterListForLabelIdLabelNameMap.put("preferredMailingAddress", "Preferred mailing address");

        // dealerName reads machineDealerNameListWithid, which so far holds only the shared Select
        // entry.
        CustomField dealerName=new CustomField();
        dealerName.setId(id++ * 2790);
        dealerName.setFieldType(SPINNER);
        dealerName.setIsEditable(true);
        dealerName.setInputType(SPINNER);
        dealerName.setHasCollectionId(false);
        dealerName.setTag("dealerName");
        spinnerMap.put("dealerName",machineDealerNameListWithid);
        customFieldsValidationMap.put("dealerName",dealerName);
        masterListForLabelIdLabelNameMap.put("dealerName", "Dealer Name");

        CustomField machineModelSpinner=new CustomField();
        machineModelSpinner.setId(id++ * 2790);
        machineModelSpinner.setFieldType(SPINNER);
        machineModelSpinner.setIsEditable(true);
        machineModelSpinner.setInputType(SPINNER);
        machineModelSpinner.setHasCollectionId(false);
        machineModelSpinner.setTag("machineModelName");
        spinnerMap.put("machineModelName",machineModelNameListWithid);
        customFieldsValidationMap.put("machineModelName",machineModelSpinner);
        masterListForLabelIdLabelNameMap.put("machineModelName", "Machine Model Name");

        // The manufacturer spinner reads machineManufactureListWithId. The machineManufacturer
        // edit text key is separate from it.
        CustomField manufacturer=new CustomField();
        manufacturer.setId(id++ * 2790);
        manufacturer.setFieldType(SPINNER);
        manufacturer.setIsEditable(true);
        manufacturer.setInputType(SPINNER);
        manufacturer.setHasCollectionId(false);
        manufacturer.setTag("manufacturer");
        spinnerMap.put("manufacturer",machineManufactureListWithId);
        customFieldsValidationMap.put("manufacturer",manufacturer);
        masterListForLabelIdLabelNameMap.put("manufacturer", "Manufacturer");

        // machineType reads machineTypeListWithId, which has no Select entry.
        CustomField machineType=new CustomField();
        machineType.setId(id++ * 2790);
        machineType.setFieldType(SPINNER);
        machineType.setIsEditable(true);
        machineType.setInputType(SPINNER);
        machineType.setHasCollectionId(false);
        machineType.setTag("machineType");
        spinnerMap.put("machineType",machineTypeListWithId);
        customFieldsValidationMap.put("machineType",machineType);
        masterListForLabelIdLabelNameMap.put("machineType", "Machine Type");

        // Same DATE settings as dateOfBirth, with minimum 10 and maximum 20, stored under
        // nomineeDateOfBirth with hasCollectionId true.
        CustomField nomineeDateOfBirth = new CustomField();
        nomineeDateOfBirth.setId(id++ * 2790);
        nomineeDateOfBirth.setFieldType(DATE);
        nomineeDateOfBirth.setMaxLength(20);
        nomineeDateOfBirth.setMinLength(10);
        nomineeDateOfBirth.setInputType(DATEPICKER);
        nomineeDateOfBirth.setIsEditable(true);
        nomineeDateOfBirth.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeDateOfBirth", nomineeDateOfBirth);
        masterListForLabelIdLabelNameMap.put("nomineeDateOfBirth", "Nominee Date Of Birth");

        CustomField collectionPointName =new CustomField();
        collectionPointName.setId(id++ * 2790);
        collectionPointName.setFieldType(EDITTEXT);
        collectionPointName.setMaxLength(100);
        collectionPointName.setHasCollectionId(false);
        collectionPointName.setMinLength(1);
        collectionPointName.setInputType(ALPHABETS);
        collectionPointName.setIsEditable(true);
        customFieldsValidationMap.put("collectionPointName", collectionPointName);
        masterListForLabelIdLabelNameMap.put("collectionPointName", "Collection Point Name");

        CustomField registrationNo = new CustomField();
        registrationNo.setId(id++ * 2790);
        registrationNo.setFieldType(EDITTEXT);
        registrationNo.setMaxLength(12);
        registrationNo.setHasCollectionId(false);
        registrationNo.setMinLength(1);
        registrationNo.setInputType(NUMBER);
        registrationNo.setIsEditable(true);
        customFieldsValidationMap.put("registrationNo", registrationNo);
        masterListForLabelIdLabelNameMap.put("registrationNo", "Registration Number");

        // The map and label key contains an underscore: appl_RefNo.
        CustomField applRefNo=new CustomField();
        applRefNo.setId(id++*2790);
        applRefNo.setFieldType(EDITTEXT);
        applRefNo.setMaxLength(10);
        applRefNo.setHasCollectionId(false);
        applRefNo.setMinLength(1);
        applRefNo.setInputType(ALPHANUMERIC);
        applRefNo.setIsEditable(true);
        customFieldsValidationMap.put("appl_RefNo",applRefNo);
        masterListForLabelIdLabelNameMap.put("appl_RefNo", "Application Reference Number");

        CustomField spouseDOB = new CustomField();
        spouseDOB.setId(id++ * 2790);
        spouseDOB.setFieldType(DATE);
        spouseDOB.setMaxLength(20);
        spouseDOB.setMinLength(10);
        spouseDOB.setInputType(DATEPICKER);
        spouseDOB.setIsEditable(true);
        spouseDOB.setHasCollectionId(true);
        customFieldsValidationMap.put("spouseDOB", spouseDOB);
        masterListForLabelIdLabelNameMap.put("spouseDOB", "Spouse DOB");

        // Male and Female, in a new list separate from the one used by gender.
        CustomField nomineeGender = new CustomField();
        nomineeGender.setId(id++ * 2790);
        nomineeGender.setFieldType(RADIOGROUP);
        List<String> nomineeGenderList = new ArrayList<>();
        nomineeGenderList.add("Male");
        nomineeGenderList.add("Female");
        nomineeGender.setRadiobuttonNames(nomineeGenderList);
        nomineeGender.setInputType(RADIOGROUP);
        nomineeGender.setIsEditable(true);
        nomineeGender.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeGender", nomineeGender);
        masterListForLabelIdLabelNameMap.put("nomineeGender", "Nominee Gender");

        // Five names with Select first, turned into guarantorBusinessTypeWithID below.
        ArrayList<String> guarantorBusinessTypeStringArray=new ArrayList<>();
        guarantorBusinessTypeStringArray.add("Select");
        guarantorBusinessTypeStringArray.add("Government Department");
        guarantorBusinessTypeStringArray.add("Private Limited Company");
        guarantorBusinessTypeStringArray.add("Public Limited Company");
        guarantorBusinessTypeStringArray.add("PSU");
        guarantorBusinessTypeWithID=new ArrayList<>();

        GenericSpinnerData guarantorBusinessTypeData;
        for(String guarantorBusinessTypeItem:guarantorBusinessTypeStringArray)
        {
            guarantorBusinessTypeData=new GenericSpinnerData();
            guarantorBusinessTypeData.setId("");
            guarantorBusinessTypeData.setName(guarantorBusinessTypeItem);
            guarantorBusinessTypeWithID.add(guarantorBusinessTypeData);
        }

        CustomField guarantorBusinessType =new CustomField();
        guarantorBusinessType.setId(id++ * 2790);
        guarantorBusinessType.setFieldType(SPINNER);
        guarantorBusinessType.setIsEditable(true);
        guarantorBusinessType.setInputType(SPINNER);
        guarantorBusinessType.setHasCollectionId(true);
        guarantorBusinessType.setTag("guarantorBusinessType");
        customFieldsValidationMap.put("guarantorBusinessType", guarantorBusinessType);
        masterListForLabelIdLabelNameMap.put("guarantorBusinessType", "Guarantor Business type");
        spinnerMap.put("guarantorBusinessType",guarantorBusinessTypeWithID);

        // This put replaces the referenceName entry made in the member section. The 50-character
        // limit, required false and hasCollectionId true are what remain.
        CustomField firstReferenceName = new CustomField();
        firstReferenceName.setId(id++ * 2790);
        firstReferenceName.setFieldType(EDITTEXT);
        firstReferenceName.setMaxLength(50);
        firstReferenceName.setMinLength(1);
        firstReferenceName.setInputType(ALPHABETS);
        firstReferenceName.setIsEditable(true);
        firstReferenceName.setRequired(false);
        firstReferenceName.setHasCollectionId(true);
        customFieldsValidationMap.put("referenceName", firstReferenceName);
        masterListForLabelIdLabelNameMap.put("referenceName", "First Reference Name");

        relationWithFirstReferenceWithId=new ArrayList<>();
        ArrayList<String> relationWithFirstReferenceStringList=new ArrayList<>();
        relationWithFirstReferenceStringList.add("Select");
        relationWithFirstReferenceStringList.add("Friend");
        relationWithFirstReferenceStringList.add("Relative");
        relationWithFirstReferenceStringList.add("Office Colleague");

        GenericSpinnerData relationWithFirstReferenceData;
        for(String relationWithFirstReferenceItem:relationWithFirstReferenceStringList)
        {
            relationWithFirstReferenceData=new GenericSpinnerData();
            relationWithFirstReferenceData.setId("");
            relationWithFirstReferenceData.setName(relationWithFirstReferenceItem);
            relationWithFirstReferenceWithId.add(relationWithFirstReferenceData);
        }

        // Replaces the earlier referenceRelation entry. The spinnerMap put below re-stores the
        // same list already under that key.
        CustomField firstReferenceRelation=new CustomField();
        firstReferenceRelation.setId(id++ * 2790);
        firstReferenceRelation.setFieldType(SPINNER);
        firstReferenceRelation.setIsEditable(true);
        firstReferenceRelation.setInputType(SPINNER);
        firstReferenceRelation.setHasCollectionId(true);
        firstReferenceRelation.setTag("referenceRelation");
        customFieldsValidationMap.put("referenceRelation", firstReferenceRelation);
        masterListForLabelIdLabelNameMap.put("referenceRelation", "Relation with First Reference");
        spinnerMap.put("referenceRelation",referenceRelationListWithId);

        // Replaces the earlier referenceContactNo entry with one that has minimum and maximum both
        // 10, not required.
        CustomField firstReferenceContactNo = new CustomField();
        firstReferenceContactNo.setId(id++ * 2790);
        firstReferenceContactNo.setFieldType(EDITTEXT);
        firstReferenceContactNo.setMaxLength(10);
        firstReferenceContactNo.setMinLength(10);
        firstReferenceContactNo.setMinMessage("Mobile number should be between 10 and 13 digits only");
        firstReferenceContactNo.setInputType(NUMBER);
        firstReferenceContactNo.setIsEditable(true);
        firstReferenceContactNo.setRequired(false);
        firstReferenceContactNo.setHasCollectionId(true);
        customFieldsValidationMap.put("referenceContactNo", firstReferenceContactNo);
        masterListForLabelIdLabelNameMap.put("referenceContactNo", "Contact No Of First Reference");

        // Replaces the earlier referenceRemarks entry. The label put below also replaces the
        // earlier text with Remarks For First Reference.
        CustomField firstReferenceRemarks = new CustomField();
        firstReferenceRemarks.setId(id++ * 2790);
        firstReferenceRemarks.setFieldType(EDITTEXT);
        firstReferenceRemarks.setMaxLength(250);
        firstReferenceRemarks.setMinLength(1);
        firstReferenceRemarks.setInputType(ALPHANUMERIC);
        firstReferenceRemarks.setHasCollectionId(true);
        firstReferenceRemarks.setIsEditable(true);
        customFieldsValidationMap.put("referenceRemarks", firstReferenceRemarks);
        masterListForLabelIdLabelNameMap.put("referenceRemarks", "Remarks For First Reference");

        // The second and third reference blocks mirror the first: a 50-character name, a relation
        // spinner sharing referenceRelationListWithId, a 10-digit contact and 250-character
        // remarks.
        CustomField secondReferenceName = new CustomField();
        secondReferenceName.setId(id++ * 2790);
        secondReferenceName.setFieldType(EDITTEXT);
        secondReferenceName.setMaxLength(50);
        secondReferenceName.setMinLength(1);
        secondReferenceName.setInputType(ALPHABETS);
        secondReferenceName.setIsEditable(true);
        secondReferenceName.setRequired(false);
        secondReferenceName.setHasCollectionId(true);
        customFieldsValidationMap.put("secondReferenceName", secondReferenceName);
        masterListForLabelIdLabelNameMap.put("secondReferenceName", "Second Reference Name");

        CustomField relationWithSecondReference=new CustomField();
        relationWithSecondReference.setId(id++ * 2790);
        relationWithSecondReference.setFieldType(SPINNER);
        relationWithSecondReference.setIsEditable(true);
        relationWithSecondReference.setInputType(SPINNER);
        relationWithSecondReference.setHasCollectionId(true);
        relationWithSecondReference.setTag("relationWithSecondReference");
        customFieldsValidationMap.put("relationWithSecondReference", relationWithSecondReference);
        masterListForLabelIdLabelNameMap.put("relationWithSecondReference", "Relation with Second Reference");
        // relationWithSecondReference is bound to the shared reference relation list.
        spinnerMap.put("relationWithSecondReference",referenceRelationListWithId);

        CustomField contactNoOfSecondReference = new CustomField();
        contactNoOfSecondReference.setId(id++ * 2790);
        contactNoOfSecondReference.setFieldType(EDITTEXT);
        contactNoOfSecondReference.setMaxLength(10);
        contactNoOfSecondReference.setMinLength(10);
        contactNoOfSecondReference.setMinMessage("Mobile number should be between 10 and 13 digits only");
        contactNoOfSecondReference.setInputType(NUMBER);
        contactNoOfSecondReference.setIsEditable(true);
        contactNoOfSecondReference.setRequired(false);
        contactNoOfSecondReference.setHasCollectionId(true);
        customFieldsValidationMap.put("contactNoOfSecondReference", contactNoOfSecondReference);
        masterListForLabelIdLabelNameMap.put("contactNoOfSecondReference", "Contact No Of Second Reference");

        CustomField remarksForSecondReference = new CustomField();
        remarksForSecondReference.setId(id++ * 2790);
        remarksForSecondReference.setFieldType(EDITTEXT);
        remarksForSecondReference.setMaxLength(250);
        remarksForSecondReference.setMinLength(1);
        remarksForSecondReference.setInputType(ALPHANUMERIC);
        remarksForSecondReference.setHasCollectionId(true);
        remarksForSecondReference.setIsEditable(true);
        customFieldsValidationMap.put("remarksForSecondReference", remarksForSecondReference);
        masterListForLabelIdLabelNameMap.put("remarksForSecondReference", "Remarks For Second Reference");

        // The third reference name mirrors the second: 50 ALPHABETS characters, not required, with
        // hasCollectionId true.
        CustomField thirdReferenceName = new CustomField();
        thirdReferenceName.setId(id++ * 2790);
        thirdReferenceName.setFieldType(EDITTEXT);
        thirdReferenceName.setMaxLength(50);
        thirdReferenceName.setMinLength(1);
        thirdReferenceName.setInputType(ALPHABETS);
        thirdReferenceName.setIsEditable(true);
        thirdReferenceName.setRequired(false);
        thirdReferenceName.setHasCollectionId(true);
        customFieldsValidationMap.put("thirdReferenceName", thirdReferenceName);
        masterListForLabelIdLabelNameMap.put("thirdReferenceName", "Third Reference Name");

        CustomField relationWithThirdReference=new CustomField();
        relationWithThirdReference.setId(id++ * 2790);
        relationWithThirdReference.setFieldType(SPINNER);
        relationWithThirdReference.setIsEditable(true);
        relationWithThirdReference.setInputType(SPINNER);
        relationWithThirdReference.setHasCollectionId(true);
        relationWithThirdReference.setTag("relationWithThirdReference");
        customFieldsValidationMap.put("relationWithThirdReference", relationWithThirdReference);
        masterListForLabelIdLabelNameMap.put("relationWithThirdReference", "Relation with Third Reference");
        spinnerMap.put("relationWithThirdReference",referenceRelationListWithId);

        CustomField contactNoOfThirdReference = new CustomField();
        contactNoOfThirdReference.setId(id++ * 2790);
        contactNoOfThirdReference.setFieldType(EDITTEXT);
        contactNoOfThirdReference.setMaxLength(10);
        contactNoOfThirdReference.setMinLength(10);
        contactNoOfThirdReference.setMinMessage("Mobile number should be between 10 and 13 digits only");
        contactNoOfThirdReference.setInputType(NUMBER);
        contactNoOfThirdReference.setIsEditable(true);
        contactNoOfThirdReference.setRequired(false);
        contactNoOfThirdReference.setHasCollectionId(true);
        customFieldsValidationMap.put("contactNoOfThirdReference", contactNoOfThirdReference);
        masterListForLabelIdLabelNameMap.put("contactNoOfThirdReference", "Contact No Of Third Reference");

        CustomField remarksForThirdReference = new CustomField();
        remarksForThirdReference.setId(id++ * 2790);
        remarksForThirdReference.setFieldType(EDITTEXT);
        remarksForThirdReference.setMaxLength(250);
        remarksForThirdReference.setMinLength(1);
        remarksForThirdReference.setInputType(ALPHANUMERIC);
        remarksForThirdReference.setHasCollectionId(true);
        remarksForThirdReference.setIsEditable(true);
        customFieldsValidationMap.put("remarksForThirdReference", remarksForThirdReference);
        masterListForLabelIdLabelNameMap.put("remarksForThirdReference", "Remarks For Third Reference");

        // Six-digit NUMBER with hasCollectionId false, matching the other dealer fields.
        CustomField dealerPinCode = new CustomField();
        dealerPinCode.setId(id++ * 2790);
        dealerPinCode.setFieldType(EDITTEXT);
        dealerPinCode.setMaxLength(6);
        dealerPinCode.setMinLength(6);
        dealerPinCode.setInputType(NUMBER);
        dealerPinCode.setHasCollectionId(false);
        dealerPinCode.setIsEditable(true);
        dealerPinCode.setTag("dealerPinCode");
        dealerPinCode.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("dealerPinCode", dealerPinCode);
        masterListForLabelIdLabelNameMap.put("dealerPinCode", "Dealer Pin code");

        // The e-KYC address, landmark, city, area, state and pin code fields all set isEditable
        // false, unlike the other address fields.
        CustomField ekycAddressLine1 = new CustomField();
        ekycAddressLine1.setId(id++ * 2790);
        ekycAddressLine1.setFieldType(EDITTEXT);
        ekycAddressLine1.setMaxLength(160);
        ekycAddressLine1.setMinLength(1);
        ekycAddressLine1.setInputType(TEXT);
        ekycAddressLine1.setHasCollectionId(true);
        ekycAddressLine1.setIsEditable(false);
        ekycAddressLine1.setTag("ekycAddressLine1");
        customFieldsValidationMap.put("ekycAddressLine1", ekycAddressLine1);
        masterListForLabelIdLabelNameMap.put("ekycAddressLine1", "E-KYC Address Line 1");

        CustomField ekycAddressLine2 = new CustomField();
        ekycAddressLine2.setId(id++ * 2790);
        ekycAddressLine2.setFieldType(EDITTEXT);
        ekycAddressLine2.setMaxLength(160);
        ekycAddressLine2.setMinLength(1);
        ekycAddressLine2.setInputType(TEXT);
        ekycAddressLine2.setHasCollectionId(true);
        ekycAddressLine2.setIsEditable(false);
        ekycAddressLine2.setTag("ekycAddressLine2");
        customFieldsValidationMap.put("ekycAddressLine2", ekycAddressLine2);
        masterListForLabelIdLabelNameMap.put("ekycAddressLine2", "E-KYC Address Line 2");

        CustomField ekycLandmark = new CustomField();
        ekycLandmark.setId(id++ * 2790);
        ekycLandmark.setFieldType(EDITTEXT);
        ekycLandmark.setMaxLength(75);
        ekycLandmark.setMinLength(1);
        ekycLandmark.setInputType(TEXT);
        ekycLandmark.setTag("ekycLandmark");
        ekycLandmark.setIsEditable(false);
        ekycLandmark.setHasCollectionId(true);
        customFieldsValidationMap.put("ekycLandmark", ekycLandmark);
        masterListForLabelIdLabelNameMap.put("ekycLandmark", "E-KYC Land Mark");

        CustomField ekycCity = new CustomField();
        ekycCity.setId(id++ * 2790);
        ekycCity.setFieldType(EDITTEXT);
        ekycCity.setMaxLength(100);
        ekycCity.setMinLength(1);
        ekycCity.setInputType(TEXT);
        ekycCity.setTag("ekycCity");
        ekycCity.setIsEditable(false);
        ekycCity.setHasCollectionId(true);
        customFieldsValidationMap.put("ekycCity", ekycCity);
        masterListForLabelIdLabelNameMap.put("ekycCity", "E-KYC City");

        CustomField ekycArea = new CustomField();
        ekycArea.setId(id++ * 2790);
        ekycArea.setFieldType(EDITTEXT);
        ekycArea.setMaxLength(100);
        ekycArea.setMinLength(1);
        ekycArea.setInputType(TEXT);
        ekycArea.setTag("ekycArea");
        ekycArea.setIsEditable(false);
        ekycArea.setHasCollectionId(true);
        customFieldsValidationMap.put("ekycArea", ekycArea);
        masterListForLabelIdLabelNameMap.put("ekycArea", "E-KYC Area");

        // A spinner with isEditable false. Its options are the shared stateListWithId.
        CustomField ekycStateCustomField=new CustomField();
        ekycStateCustomField.setId(id++ * 2790);
        ekycStateCustomField.setFieldType(SPINNER);
        ekycStateCustomField.setIsEditable(false);
        ekycStateCustomField.setHasCollectionId(true);
        ekycStateCustomField.setInputType(SPINNER);
        ekycStateCustomField.setTag("ekycState");
        customFieldsValidationMap.put("ekycState", ekycStateCustomField);
        masterListForLabelIdLabelNameMap.put("ekycState","E-KYC State");
        spinnerMap.put("ekycState",stateListWithId);

        CustomField ekycPinCodeCustomField= new CustomField();
        ekycPinCodeCustomField.setId(id++ * 2790);
        ekycPinCodeCustomField.setFieldType(EDITTEXT);
        ekycPinCodeCustomField.setMaxLength(6);
        ekycPinCodeCustomField.setMinLength(6);
        ekycPinCodeCustomField.setInputType(NUMBER);
        ekycPinCodeCustomField.setHasCollectionId(true);
        ekycPinCodeCustomField.setIsEditable(false);
        ekycPinCodeCustomField.setTag("ekycPinCode");
        ekycPinCodeCustomField.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("ekycPinCode", ekycPinCodeCustomField);
        masterListForLabelIdLabelNameMap.put("ekycPinCode", "E-KYC Pin Code");

        // Unlike the other e-KYC fields, the mobile number is editable. Minimum and maximum are
        // both 10.
        CustomField ekycMobileNumber = new CustomField();
        ekycMobileNumber.setId(id++ * 2790);
        ekycMobileNumber.setFieldType(EDITTEXT);
        ekycMobileNumber.setMaxLength(10);
        ekycMobileNumber.setMinLength(10);
        ekycMobileNumber.setMinMessage("Mobile number should be between 10 and 13 digits only");
        ekycMobileNumber.setInputType(NUMBER);
        ekycMobileNumber.setIsEditable(true);
        ekycMobileNumber.setRequired(false);
        ekycMobileNumber.setTag("ekycMobileNumber");
        customFieldsValidationMap.put("ekycMobileNumber", ekycMobileNumber);
        masterListForLabelIdLabelNameMap.put("ekycMobileNumber", "E-KYC Mobile Number");
    }

    /**
     * Returns the map field itself, not a copy, so a put or remove by one caller changes what
     * every other caller sees. Because the static block has finished by the time this method can
     * run, the result is the map it filled, holding the last CustomField put under each key.
     */
    public static Map<String, CustomField> getListOfValidations() {
        return customFieldsValidationMap;
    }
}
