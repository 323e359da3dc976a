/*
 * Builds Android form widgets at runtime from server template data. For each field it files a
 * label, an input view and a CustomField descriptor into parallel static lists for "level 1",
 * "level 2", "level 3" or "Upload Media". createViews resets those lists and walks every
 * template's fields, sections and groups; getFieldsData turns each field into a descriptor, and
 * segregateData asks getTextView and getObject for the label and the input, where getObject picks
 * an edit text, spinner, checkbox, radio group, date, autocomplete or button builder by field type
 * and key. The shared state is static: the context, the layout params, the callback and a running
 * id counter, so createViews must run before the builders, and setContext and setLevelOneContext
 * must be called before pin-location taps or the spinner's Existing and New choices. Spinner and
 * radio listeners later act on these lists and on parentLayout, and an instance handles the
 * branch-preference network response as an OnTaskCompleted.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomAutoCompleteTextView;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.AddLeadLevelThreeDynamicActivity;
import com.solvavel.e2e.activity.AddLeadLevelTwoDynamicPocActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.MyLeadLevelTwoActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Activity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Activity;
import com.solvavel.e2e.activity.TagLocationActivity;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Groups;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Sections;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.utils.TextThumbSeekBar;
import com.solvavel.e2e.utils.TextThumbSeekBarAddOn;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * InflateParams is suppressed because the layouts here are inflated with a null root and the
 * wanted child is then pulled out of them with findViewById.
 */
@SuppressLint("InflateParams")
public class UmeedLevelSeparateHelper implements OnTaskCompleted {
    /**
     * Multiplied by the running counter to form the ids assigned here; the counter's start of 300
     * gives 300 * 2790 = 837000 for the first id and 301 * 2790 = 839790 for the next.
     */
    private static final int GET_UNIQUE_ID = 2790;
    /**
     * AUTOCOMPLETETEXT and FILEBUTTON are compared whole, ignoring case, in getObject, while the
     * type tokens declared further down are matched as case-sensitive substrings.
     */
    private static final String AUTOCOMPLETETEXT = "autocompletetext";
    private static final String FILEBUTTON = "file";
    private static final String SEEKBAR = "seekBar";
    /**
     * Pin-location keys compared with case-sensitive equals in the pin click handler of
     * getEditText to choose the request code; the branch that builds the pin view matches keys
     * ignoring case, so a key differing from these only in case gets the view but its tap starts
     * nothing.
     */
    private static String addressDetail = "addressDetailsPinLocation";
    private static String employerDetail = "employerDetailsPinLocation";
    private static String otherDetailPinLocation = "otherDetailspinLocation";
    private static String previousDetail = "previousAddressPinLocation";
    private static String referenceOnepinLocation = "referenceOnepinLocation";
    private static String referenceThreePinLocation = "referenceThreePinLocation";
    private static String referenceTwoPinLocation = "referenceTwoPinLocation";
    /**
     * Name of the template being walked; createViews sets it and getFieldsData and
     * getHeaderFieldsData read it to pick which level's lists receive rows. Being static, it keeps
     * its last value across templates and across createViews calls.
     */
    private static String levelString;
    /**
     * Looked up with findViewWithTag by the spinner listeners for the installment day and child
     * spinners; it is not assigned in this class, so the screen has to set it before those
     * selections happen.
     */
    public static LinearLayout parentLayout;
    /**
     * Context used to inflate and create every view and to show the date dialogs; createViews and
     * updateContext replace it.
     */
    public static Context context;
    /**
     * Parallel lists per level: index i of textViewListLevelN, viewsListLevelN and
     * customFieldLevelN describe the same row, which holds because segregateData and
     * getHeaderFieldsData add to all three together. Header rows store their CustomField in the
     * views list in place of a View.
     */
    public static List<TextView> textViewList, textViewListLevel1, textViewListLevel2, textViewListLevel3, textViewListUploadMedia;
    public static List<Object> viewsList, viewsListLevel1, viewsListLevel2, viewsListLevel3, viewsListUploadMedia;
    /**
     * Maps a parent spinner's selected text to the entries its child spinner shows in
     * setdataToSpinner; addDataToChildSpinnerMap fills it and overwrites its own keys on each
     * createViews call.
     */
    public static Map<String, List<String>> childSpinnersDataMap = new HashMap<>();
    /**
     * Field descriptors kept in the same order as the matching label and view lists; they carry
     * the label id, tag, required flag and the length rules set by the builders.
     */
    public static List<CustomField> customFieldLevel, customFieldUploadMedia, customFieldLevel1, customFieldLevel2, customFieldLevel3;
    /**
     * Callback given to createViews; the date fields from getDatePicker report chosen dates
     * through onChangeTenure and the seek bars report progress through onChangeSeekBar.
     */
    private static OnLevelOneCallBack mContextCallBack;
    /**
     * Activity set through setContext and kept apart from context; the pin-location taps cast it
     * to Activity to start TagLocationActivity, and the parish listener checks its class to choose
     * which screen's getTownApi to call.
     */
    private static Context mContext;
    /**
     * Screen that receives displayCustomerSearchDialog when a spinner selects the value Existing
     * and clearTemplateData when it selects New; set by setLevelOneContext.
     */
    private static AddLeadLevelOneDynamicActivity levelOneContext;
    ArrayList<String> TEXT_FIELD = new ArrayList<>(Arrays.asList("London", "Tokyo", "New York"));
    public static int ScoreFamilyMemberCount = 2;
    public static int ScoreBorrowerAge = 0;
    public static int ScoreEarningFamilyMember = 2;
    public static int ScoreDependent = 2;
    public static int ScoreIncomeType = 2;
    public static int ScoreMonthlyFamilyIncome = 0;
    public static int ScoreAnyLoanRunning = 0;
    public static int ScorePlaceofBusiness = 1;
    public static int ScoreExperienceinbusiness = 1;
    public static int ScoreSeasonalbusiness = 1;
    public static int ScoreIncomeotherthanbusiness = 1;
    public static int ScorePropertyUsage = 4;
    /**
     * Callback handed by getFieldsData to segregateData and on to getObject and getEditText, which
     * store the value they receive back here.
     */
    private static OnLevelOneCallBack mCallBack;
    /**
     * Keys whose edit text is inflated from the currency layout in getEditText; built once at
     * class load. List.contains matches case-sensitively, so loanAmount is listed but LoanAmount
     * would not be.
     */
    public static ArrayList<String> currencyKey = getCurrencyKey();

    /**
     * Returns a fresh list on each call; in this class the result is only searched with contains,
     * so order does not matter.
     */
    private static ArrayList<String> getCurrencyKey() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("grossEmploymentIncome");
        temp.add("commissions");
        temp.add("rentlIncome");
        temp.add("otherIncome");
        temp.add("mortgageOnPrincipalResidence");
        temp.add("mortgageOnOtherProperties");
        temp.add("propertyTaxes");
        temp.add("propertyInsurance");
        temp.add("rentFees");
        temp.add("bankLoan");
        temp.add("creditUnionLoan");
        temp.add("staffLoan");
        temp.add("creditCard");
        temp.add("personalLoan");
        temp.add("carLoan");
        temp.add("hirePurchase");
        temp.add("otherDebt");

        // Totals and the loan amount are treated as currency fields as well.
        temp.add("tMonthlyIncome");
        temp.add("totalMonthlyPayments");
        temp.add("subtotal");
        temp.add("loanAmount");
        // The monthly income wizard's fields, which MonthlyPopUp reads as amounts.
        temp.addAll(Arrays.asList("grossEmployment", "commision", "rentalIncome", "mortragePrincipal", "mortrageProperty",
                "propertyTax", "rentMaintance", "customerBankLoan", "customerCreditUnion", "staffLoanPayment",
                "personalPrivateLoan", "creditCardPayment"));
        return temp;
    }

    /**
     * Must be set before a spinner offers Existing or New; while it is null those selections throw
     * inside the spinner listener, its catch swallows the error and nothing happens.
     */
    public static void setLevelOneContext(AddLeadLevelOneDynamicActivity levelOneContext) {
        UmeedLevelSeparateHelper.levelOneContext = levelOneContext;
    }

    /**
     * Sets mContext only; context itself comes from createViews or updateContext.
     */
    public static void setContext(Context mContext) {
        UmeedLevelSeparateHelper.mContext = mContext;
    }

    /**
     * Running counter behind the generated ids; it starts at 300, grows by one per id and is not
     * reset in this class, so a second createViews call continues where the first stopped.
     */
    private static int id = 300;
    /**
     * Type tokens used by getObject and the builders; INPUT is compared whole and the others with
     * case-sensitive contains, so a type such as datePicker contains date and reaches
     * getDatePicker.
     */
    private static String INPUT = "input";
    private static String SPINNER = "select";
    private static String EDITTEXT = "edittext";
    private static String CHECKBOX = "checkbox";
    private static String RADIOGROUP = "radio";
    private static String DATE = "date";
    private static String NUMBER = "number";
    private static String TEXT = "text";
    private static String ALPHABETS = "name";
    private static String ALPHANUMERIC = "alphanumeric";
    private static String EMAIL = "email";
    private static String DATEPICKER = "datePicker";
    /**
     * Background colour given to the fields built by getEditText and getDatePicker.
     */
    private static int color = Color.parseColor("#e5e7e9");
    /**
     * One shared params object, built in createViews with margins of 5 above and 10 below; each
     * builder attaches this same instance, so it is null until createViews runs and a change to it
     * reaches every view that uses it.
     */
    private static LinearLayout.LayoutParams layoutParams = null;
    private static String TAG = "LevelSeperateHelper";
    /**
     * Last seek bars built by getSeekBar; each call clears both before building one.
     */
    private static TextThumbSeekBar seekBar = null;
    private static TextThumbSeekBarAddOn seekBarAddOn = null;

    /**
     * Replaces only the static context; the lists and callback stay as they are.
     */
    public static void updateContext(Context context1) {
        context = context1;
    }

    /**
     * Rebuilds every level's lists from scratch and fills them in template order: the template's
     * header, its direct fields, then for each section its header, groups and fields, and finally
     * the template's own groups. A second call drops the first call's rows from these lists, but
     * ids keep counting up. Fields are routed by the name of the most recent named template.
     */
    public static void createViews(List<TemplateData> templateData, Context context, OnLevelOneCallBack callBack) {
        UmeedLevelSeparateHelper.context = context;
        mContextCallBack = callBack;
        addDataToChildSpinnerMap();
        // Created before any builder runs, since each builder attaches this object to its view.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 5, 0, 10);

        textViewList = new ArrayList<>();
        textViewListLevel1 = new ArrayList<>();
        textViewListLevel2 = new ArrayList<>();
        textViewListLevel3 = new ArrayList<>();
        textViewListUploadMedia = new ArrayList<>();
        viewsList = new ArrayList<>();
        viewsListLevel1 = new ArrayList<>();
        viewsListLevel2 = new ArrayList<>();
        viewsListLevel3 = new ArrayList<>();
        viewsListUploadMedia = new ArrayList<>();

        customFieldLevel = new ArrayList<>();
        customFieldUploadMedia = new ArrayList<>();
        customFieldLevel1 = new ArrayList<>();
        customFieldLevel2 = new ArrayList<>();
        customFieldLevel3 = new ArrayList<>();

        for (TemplateData tempData : templateData) {
            // An unnamed template keeps the previous name, so its fields land in the earlier
            // template's lists; if no template has been named yet, levelString is null and each
            // field's segregateData call throws and is logged in getFieldsData.
            if (tempData.getName() != null) {
                // Set before the header call, since getHeaderFieldsData reads levelString to pick
                // the lists.
                levelString = tempData.getName();
                getHeaderFieldsData(tempData.getName(), 16);
            }

            // Upload media lists the required documents first
            if ("Upload Media".equalsIgnoreCase(levelString)) {
                Fields[] fields = tempData.getFields();
                List<Fields> mandatoryList = new ArrayList<>();
                List<Fields> optionalList = new ArrayList<>();

                // Stable split by the required flag: fields [A optional, B required, C optional, D
                // required] come out as [B, D, A, C], each group keeping template order.
                for (int i = 0; i < fields.length; i++) {
                    Fields obj = fields[i];
                    if (obj.getTemplateOptions().isRequired()) {
                        mandatoryList.add(obj);
                    } else {
                        optionalList.add(obj);
                    }
                }
                mandatoryList.addAll(optionalList);
                // The reordered array is written back into the template, so getFieldsData below
                // and any later reader see required fields first.
                tempData.setFields(mandatoryList.toArray(new Fields[0]));
            }

            // Direct fields of the template come before any section rows.
            getFieldsData(tempData.getFields());

            // Within a section, its groups are added before its own fields.
            for (Sections sections : tempData.getSections()) {
                if (sections.getName() != null) {
                    getHeaderFieldsData(sections.getName(), 14);
                }

                Groups[] mygroups = sections.getGroups();
                getGroupsData(mygroups);
                Fields[] myfields = sections.getFields();
                getFieldsData(myfields);
            }

            // Template-level groups come after all sections, so their rows follow the section
            // rows.
            Groups[] mygroups = tempData.getGroups();
            getGroupsData(mygroups);

        }

    }

    /**
     * Turns each field into a CustomField, defaulting a missing type to input, which getObject
     * sends to getEditText. An exception for one field is logged and only that field is skipped;
     * since segregateData adds to its lists after both views are built, the lists stay aligned,
     * though the id counter may already have moved on.
     */
    private static void getFieldsData(Fields[] fields) {
        for (Fields f : fields) {
            String labelId = f.getKey();
            CustomField customField = new CustomField();
            if (f.getType() != null) {
                customField.setFieldType(f.getType());
            } else {
                customField.setFieldType(INPUT);
            }
            try {
                customField.setLabelId(labelId);
                // The key becomes the tag: the input view is tagged with it and the label with the
                // key plus TextView, which is how listeners and screens find views with
                // findViewWithTag.
                customField.setTag(labelId);
                customField.setRequired(f.getTemplateOptions().isRequired());
                customField.setLabelName(f.getName());
                customField.setLabelId(f.getKey());
                // For rateOfInterest the template field's key is rewritten to number after the
                // descriptor took the original, so getEditText sees number and gives numeric input
                // through its contains check, while the label id and tag stay rateOfInterest.
                if (customField.getLabelId().equalsIgnoreCase("rateOfInterest")) {
                    f.setKey(NUMBER);
                }

                segregateData(levelString, customField, f, mCallBack);
            } catch (Exception e) {
                Log.e(TAG, "ERROR WHILE CREATING t", e);
            }
        }
    }

    /**
     * Files one field under the level whose name matches, ignoring case; any other template name
     * builds nothing for the field. Each branch builds the label, then the input, and then adds to
     * the label, view and descriptor lists in that order, keeping index i aligned across the
     * three.
     */
    private static void segregateData(String level, CustomField customField, Fields f, OnLevelOneCallBack mCallBack) {
        System.out.println("customFieldLevel1 size" + customFieldLevel1.size());
        if (level.equalsIgnoreCase("level 1")) {
            // These two level-1 keys get no row at all, so they take up no index in any level-1
            // list.
            if (!f.getKey().equalsIgnoreCase("addonRateetx") && !f.getKey().equalsIgnoreCase("loanAmountetx")) {
                TextView label = getTextView(customField);
                Object view = getObject(customField, f, mCallBack);
                textViewListLevel1.add(label);
                viewsListLevel1.add(view);
                customFieldLevel1.add(customField);
                System.out.println("customField::" + customField.getTag());
            }
        } else if (level.equalsIgnoreCase("level 2")) {
            TextView label = getTextView(customField);
            Object view = getObject(customField, f, mCallBack);
            textViewListLevel2.add(label);
            viewsListLevel2.add(view);
            customFieldLevel2.add(customField);
        } else if (level.equalsIgnoreCase("level 3")) {
            TextView label = getTextView(customField);
            Object view = getObject(customField, f, mCallBack);
            textViewListLevel3.add(label);
            viewsListLevel3.add(view);
            customFieldLevel3.add(customField);
        } else if (level.equalsIgnoreCase("Upload Media")) {
            TextView label = getTextView(customField);
            Object view = getObject(customField, f, mCallBack);
            textViewListUploadMedia.add(label);
            viewsListUploadMedia.add(view);
            customFieldUploadMedia.add(customField);
            Log.d(TAG, "doc: " + customField.getTag());
            Log.d(TAG, "doc: " + customField.isRequired());
        }
    }

    /**
     * Adds a header row for a template, section or group name, storing 16 for template names and
     * 14 for section and group names as the descriptor's max length. The row's view entry is the
     * CustomField itself, so code walking the views lists must allow entries that are not Views.
     * The label gets no tag because the header descriptor has none.
     */
    private static void getHeaderFieldsData(String lvl_name, int maxLenth) {
        CustomField customField = new CustomField();
        try {
            customField.setLabelId("Header");
            customField.setRequired(false);
            customField.setLabelName(lvl_name);
            customField.setMaxLength(maxLenth);
            // Level 1 and upload media get no header rows
            if (!levelString.equalsIgnoreCase("level 1")) {
                if (levelString.equalsIgnoreCase("level 2")) {
                    textViewListLevel2.add(getTextView(customField));
                    viewsListLevel2.add(customField);
                    customFieldLevel2.add(customField);
                } else if (levelString.equalsIgnoreCase("level 3")) {
                    textViewListLevel3.add(getTextView(customField));
                    viewsListLevel3.add(customField);
                    customFieldLevel3.add(customField);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "ERROR WHILE CREATING VIEWS", e);
        }
    }

    /**
     * Adds a header for each named group, then that group's fields; an unnamed group contributes
     * only its fields.
     */
    private static void getGroupsData(Groups[] groups) {
        for (Groups g : groups) {
            if (g.getName() != null) {
                getHeaderFieldsData(g.getName(), 14);
            }

            Fields[] fields = g.getFields();
            getFieldsData(fields);
        }
    }

    /**
     * Both child lists begin with Select, so setdataToSpinner's reset to position 0 lands on that
     * entry; put replaces these entries on each createViews call.
     */
    private static void addDataToChildSpinnerMap() {
        List<String> list1 = new ArrayList<>();
        list1.add("Select");
        list1.add("NA");
        childSpinnersDataMap.put("Residence Cum Office (RCO)", list1);

        List<String> list2 = new ArrayList<>();
        list2.add("Select");
        list2.add("Self Owned");
        list2.add("Rented");
        list2.add("Road Side Stall");
        list2.add("Others");
        childSpinnersDataMap.put("Abc", list2);
    }

    /**
     * Builds the label for one row. Totals are matched on label id and section titles on label
     * name to get bold italic; the rest are shown normal.
     */
    public static TextView getTextView(CustomField customField) {
        CustomTextView textView = new CustomTextView(context);
        // Each call takes the next counter value, so a label and the input built right after it
        // get ids 2790 apart.
        textView.setId(id++ * GET_UNIQUE_ID);
        textView.setText(customField.getLabelName());
        textView.setTextColor(Color.BLACK);
        if (customField.getLabelId().equalsIgnoreCase("totalMonthlyIncome") || customField.getLabelId().equalsIgnoreCase("subtotal") || customField.getLabelId().equalsIgnoreCase("totalMonthlyPayments")
                || customField.getLabelId().equalsIgnoreCase("Employer Details") || customField.getLabelName().equalsIgnoreCase("Address Details")
                || customField.getLabelName().equalsIgnoreCase("Id Details") || customField.getLabelName().equalsIgnoreCase("Other Details")
                || customField.getLabelName().equalsIgnoreCase("Reference 1 Details")) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
        // A tag of key plus TextView lets a screen find a field's label; the label for
        // mobileNumber, for example, is tagged mobileNumberTextView.
        if (customField.getTag() != null)
            textView.setTag(customField.getTag() + "TextView");
        return textView;
    }

    /**
     * Returns a new list from the master spinner values stored under type: a Please Select
     * placeholder with its trailing space, then the master entries, except that key country gets
     * no placeholder. With master list [A, B] for key area it returns [Please Select , A, B]; with
     * no master list it returns an empty list, which leaves getSpinner without an adapter.
     */
    public static ArrayList<Options> getDropDownData(Fields f, String type, ArrayList<Options> ll) {
        ArrayList<Options> ll_temp = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(type);
        ArrayList<Options> list = new ArrayList<>();
        if (ll_temp != null) {
            list = new ArrayList<>();
            Options selectPleaseOption = new Options();
            if (!f.getKey().equalsIgnoreCase("country")) {
                selectPleaseOption.setValue("Please Select ");
                selectPleaseOption.setLabel("Please Select ");
                list.add(selectPleaseOption);
            }
            list.addAll(ll_temp);
        }
        return list;
    }

    /**
     * Builds the text input for a field in four passes: choose the plain or currency layout by
     * key, set length rules on the descriptor, pick an input type by the first matching key
     * branch, then apply final input-type overrides and length filters. Date keys and pin-location
     * keys return early with their own views, so the later passes do not touch them.
     */
    private static EditText getEditText(CustomField customField, Fields f, OnLevelOneCallBack mCallBack) {
        UmeedLevelSeparateHelper.mCallBack = mCallBack;
        // Layouts are inflated with a null root and the edit text is taken out of them, so the
        // returned view still has the inflated layout as its parent.
        LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        EditText editText = null;

        // Currency keys start from the currency layout; loanAmount is listed, so its field starts
        // there, while firstName starts from the plain layout.
        if (!currencyKey.contains(f.getKey())) {
            View linearLayout = inflater1.inflate(R.layout.edit_text_layout_style, null);
            editText = linearLayout.findViewById(R.id.sampleEditText);
        } else {
            View linearLayout = inflater1.inflate(R.layout.currency_edit_text_layout_style, null);
            editText = linearLayout.findViewById(R.id.sampleEditText);
        }
        System.out.println("mFields1.getKey(): " + f.getKey() + " " + customField.getTag());

        // Email keys take the template's max length, and every key outside the address-line branch
        // takes the template's min length, with both messages built from the template values. A
        // failure here, such as missing template options, is printed and the view is still built.
        try {
            if (!f.getKey().contains("addressLine")) {
                if (f.getKey().equalsIgnoreCase("emailAddress") || f.getKey().equalsIgnoreCase("alternateContactEmailAddress")) {
                    customField.setMaxLength(f.getTemplateOptions().getMaxlength());
                }
                customField.setMinLength(f.getTemplateOptions().getMinlength());
                customField.setMaxMessage(f.getName() + " length can not be greater than " + f.getTemplateOptions().getMaxlength());
                customField.setMinMessage(f.getName() + " length should be greater than " + f.getTemplateOptions().getMinlength());
            } else {
                // Address-line keys accept any length down to empty; a positive template max is
                // stored on the descriptor.
                if (f.getTemplateOptions().getMaxlength() <= 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                } else {
                    customField.setMaxLength(f.getTemplateOptions().getMaxlength());
                }
                customField.setMinLength(0);
                customField.setMaxMessage(f.getName() + " length can not be greater than " + f.getTemplateOptions().getMaxlength());
                customField.setMinMessage(f.getName() + " length should be greater than " + f.getTemplateOptions().getMinlength());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Key branches are tested on the lowercased key in this order and the first match wins;
        // alternateContactEmailAddress, for one, takes email input before the text test is
        // reached.
        if (f.getKey().toLowerCase().contains(EMAIL)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (f.getKey().toLowerCase().contains(TEXT)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (f.getKey().toLowerCase().contains(ALPHANUMERIC) || f.getKey().toLowerCase().equalsIgnoreCase("code")
                || f.getKey().toLowerCase().equalsIgnoreCase("idnumber") || f.getKey().toLowerCase().equalsIgnoreCase("mailing")
                || f.getKey().toLowerCase().equalsIgnoreCase("soletrader")) {
            // These keys swap in a view from the alphanumeric layout and drop the one inflated
            // above, so any earlier currency layout does not carry over.
            LayoutInflater inflaterName = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linearLayout_alpahnumeric = inflaterName.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
            editText = linearLayout_alpahnumeric.findViewById(R.id.sampleEditText);
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if ("datepicker".equalsIgnoreCase(f.getType()) || f.getKey().equalsIgnoreCase("Date Of Birth")
                || f.getKey().equalsIgnoreCase("dateOfBirth") || f.getKey().contains("dob") || f.getKey().contains("employmentStartDate")
                || f.getKey().equalsIgnoreCase("date") || f.getKey().equalsIgnoreCase("iDExpirationDate") || f.getKey().equalsIgnoreCase("dateHired")
                || f.getKey().equalsIgnoreCase("dateTerminated") || "datepicker".equalsIgnoreCase(f.getType())) {
            // Reached only for types that getObject sends here, such as input, because types
            // containing date go to getDatePicker; so this branch is chosen by key. It returns
            // early, skipping the input-type overrides and length filters further down.
            Log.w("", customField.getLabelId() + " " + customField.getLabelName());
            LayoutInflater calenderInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linearLayoutInflater = calenderInflater.inflate(R.layout.calender_edit_text_layout_style, null);
            CustomEditText editText1 = linearLayoutInflater.findViewById(R.id.calenderEditText);
            editText1.setId(id++ * GET_UNIQUE_ID);
            // setOnClickListener below makes the view clickable again, so taps still open the
            // dialog while focus and the keyboard stay off.
            editText1.setClickable(false);
            editText1.setFocusable(false);
            editText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Calendar calender = Calendar.getInstance();
                    int year = calender.get(Calendar.YEAR);
                    int month = calender.get(Calendar.MONTH);
                    int day = calender.get(Calendar.DAY_OF_MONTH);
                    // The dialog opens on today's date.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                            // DatePicker months are zero-based; a day of 3 with month index 8
                            // produces 03-09- followed by the year, day first with zero padding.
                            i1 = i1 + 1;
                            editText1.setText(new StringBuilder().append(i2 < 10 ? "0" + i2 : i2).append("-").append(i1 < 10 ? "0" + i1 : i1).append("-").append(i).toString());

                            editText1.setTextColor(Color.BLACK);
                            Log.e("selectedd datee", f.getKey());
                        }
                    }, year, month, day);
                    // Birth dates: between 120 years and 1 year ago
                    if (f.getKey().contains("Date Of Birth") || f.getKey().contains("dob")) {
                        // If setting the range fails, the dialog still opens without one.
                        try {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                            Calendar max = Calendar.getInstance();
                            max.set(Calendar.YEAR, max.get(Calendar.YEAR) - 120);
                            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                            datePickerDialog.getDatePicker().setMinDate(max.getTimeInMillis());
                        } catch (Exception ignored) {
                        }
                    }
                    datePickerDialog.show();
                }
            });
            editText1.setBackgroundColor(color);
            editText1.setLayoutParams(layoutParams);
            if (customField.getTag() != null)
                editText1.setTag(customField.getTag());
            return editText1;
        } else if (f.getKey().equalsIgnoreCase("addressDetailsPinLocation") || f.getKey().equalsIgnoreCase("referenceThreePinLocation") || f.getKey().equalsIgnoreCase("referenceTwoPinLocation") || f.getKey().equalsIgnoreCase("referenceOnepinLocation") || f.getKey().equalsIgnoreCase("otherDetailspinLocation") || f.getKey().equalsIgnoreCase("previousAddressPinLocation") || f.getKey().equalsIgnoreCase("employerDetailsPinLocation")
                || "Pin Location".equalsIgnoreCase(f.getType())) {
            // Builds a tap-only field that opens TagLocationActivity, whose result returns to
            // mContext's onActivityResult under request codes 100 to 106 chosen by key. A field of
            // type Pin Location whose key is none of the seven gets the view but starts nothing
            // when tapped.
            Log.w("", customField.getLabelId() + " " + customField.getLabelName());
            LayoutInflater calenderInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linearLayoutInflater = calenderInflater.inflate(R.layout.map_edit_text_layout_style, null);
            CustomEditText editText1 = linearLayoutInflater.findViewById(R.id.calenderEditText);
            editText = editText1;
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setClickable(false);
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Each pin location field uses its own request code for the tagged location
                    if (f.getKey().equals(employerDetail)) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext,
                                TagLocationActivity.class), 100);
                    } else if (f.getKey().equals(addressDetail)) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, TagLocationActivity.class), 101);
                    } else if (f.getKey().equals(previousDetail)) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, TagLocationActivity.class), 102);
                    } else if (f.getKey().equals(otherDetailPinLocation)) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, TagLocationActivity.class), 103);
                    } else if (f.getKey().equals(referenceOnepinLocation)) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, TagLocationActivity.class), 104);
                    } else if (f.getKey().equals(referenceTwoPinLocation)) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, TagLocationActivity.class), 105);
                    } else if (f.getKey().equals(referenceThreePinLocation)) {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, TagLocationActivity.class), 106);
                    }

                }
            });

            editText.setBackgroundColor(color);
            editText.setLayoutParams(layoutParams);
            if (customField.getTag() != null)
                editText.setTag(customField.getTag());

            return editText;
        } else if (f.getKey().toLowerCase().contains(NUMBER) || f.getKey().toLowerCase().contains("income") || f.getKey().equals("grossEmployment")) {
            // Keys containing number or income, plus grossEmployment, get numeric input;
            // monthlyFamilyIncome matches on income. A key matching no branch keeps the layout's
            // id R.id.sampleEditText, which the later fallback check uses to spot it.
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        }


        // trn skips the phone and input-type rules; it receives its nine-character filter further
        // down.
        if (!f.getKey().equalsIgnoreCase("trn")) {
            // Phone keys require exactly 10 characters on the descriptor. mobileNumber,
            // homePhoneNumber and workPhoneNumber also appear in the numeric list below, but this
            // earlier test wins, so they get 10 and 10 rather than the template lengths.
            if (f.getKey().equalsIgnoreCase("mobileNo") || f.getKey().equalsIgnoreCase("homePhoneNumber") || f.getKey().equalsIgnoreCase("mobileNumber")
                    || f.getKey().equalsIgnoreCase("employersPhoneNumber") || f.getKey().equalsIgnoreCase("addressDetailHomePhoneNumber") || f.getKey().equalsIgnoreCase("previousAddressHomePhoneNumber")
                    || f.getKey().equalsIgnoreCase("referenceOneHomePhoneNumber") || f.getKey().equalsIgnoreCase("referenceTwoHomePhoneNumber") || f.getKey().equalsIgnoreCase("referenceThreeHomePhoneNumber") || f.getKey().equalsIgnoreCase("workPhoneNumber") || f.getKey().equalsIgnoreCase("spouseContactNumber")) {
                customField.setMaxLength(10);
                customField.setMinLength(10);
                System.out.println("mobileNumber.getKey(): " + f.getKey() + " " + customField.getMaxLength());
            } else if (f.getKey().toLowerCase().contains(ALPHANUMERIC) || f.getKey().toLowerCase().contains("streetnumberandname")
                    || f.getKey().toLowerCase().contains("addressline") || f.getKey().toLowerCase().contains("placeofissue")) {
                // Address-like keys get plain text input and a fresh counter id.
                editText.setId(id++ * GET_UNIQUE_ID);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (f.getKey().equalsIgnoreCase("mobileNumber") || f.getKey().equalsIgnoreCase("employerMobileNumber") || f.getKey().equalsIgnoreCase("rateOfInterest") || f.getKey().equalsIgnoreCase("workPhoneNumber")
                    || f.getKey().equalsIgnoreCase("employerContactNumber") || f.getKey().equalsIgnoreCase("alternateContactMobileNumber") || f.getKey().equalsIgnoreCase("alternateContactHomePhoneNumber")
                    || f.getKey().equalsIgnoreCase("homePhoneNumber") || f.getKey().equalsIgnoreCase("employerMobileNumber") || f.getKey().equalsIgnoreCase("contactNumber") || f.getKey().equalsIgnoreCase("employmentTenure")) {
                // Numeric input with the template's length limits and messages.
                customField.setMaxLength(f.getTemplateOptions().getMaxlength());
                customField.setMinLength(f.getTemplateOptions().getMinlength());
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                customField.setMaxMessage(f.getName() + " length can not be greater than " + f.getTemplateOptions().getMaxlength());
                customField.setMinMessage(f.getName() + " length should be greater than " + f.getTemplateOptions().getMinlength());
            } else if (editText.getId() == R.id.sampleEditText) {
                // Any other field not configured above gets a fresh plain or currency edit text
                LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The new view replaces the unconfigured one. Currency keys get plain text input.
                if (!currencyKey.contains(f.getKey())) {
                    // Reached when no key branch gave the view a counter id, since each of those
                    // replaces the layout id; the replacement view then gets one.
                    View linearLayout = inflater2.inflate(R.layout.edit_text_layout_style, null);
                    editText = linearLayout.findViewById(R.id.sampleEditText);
                    editText.setId(id++ * GET_UNIQUE_ID);
                } else {
                    View linearLayout = inflater2.inflate(R.layout.currency_edit_text_layout_style, null);
                    editText = linearLayout.findViewById(R.id.sampleEditText);
                    editText.setId(id++ * GET_UNIQUE_ID);
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        }

        // Common styling for the view still in hand; the date and pin branches applied the same
        // three steps before returning.
        editText.setBackgroundColor(color);
        if (customField.getTag() != null)
            editText.setTag(customField.getTag());
        editText.setLayoutParams(layoutParams);

        // These keys end up numeric whatever was chosen above; propertyTax, for one, matches no
        // key branch, gets a fresh currency view with text input at the fallback, and is switched
        // back to numeric here.
        if (f.getKey().equalsIgnoreCase("grossEmployment") || f.getKey().equalsIgnoreCase("commision") || f.getKey().equalsIgnoreCase("rentalIncome")
                || f.getKey().equalsIgnoreCase("otherIncome") || f.getKey().equalsIgnoreCase("mortragePrincipal") || f.getKey().equalsIgnoreCase("mortrageProperty")
                || f.getKey().equalsIgnoreCase("propertyTax") || f.getKey().equalsIgnoreCase("propertyInsurance") || f.getKey().equalsIgnoreCase("rentMaintance")
                || f.getKey().equalsIgnoreCase("customerBankLoan") || f.getKey().equalsIgnoreCase("customerCreditUnion") || f.getKey().equalsIgnoreCase("staffLoanPayment")
                || f.getKey().equalsIgnoreCase("creditCardPayment") || f.getKey().equalsIgnoreCase("loanTenure") || f.getKey().equalsIgnoreCase("numberOfDependents") || f.getKey().equalsIgnoreCase("referenceOneYearsKnown")
                || f.getKey().equalsIgnoreCase("referenceTwoYearsKnown") || f.getKey().equalsIgnoreCase("referenceThreeYearsKnown")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (f.getKey().equalsIgnoreCase("mobileNo") || f.getKey().equalsIgnoreCase("addressDetailHomePhoneNumber") || f.getKey().equalsIgnoreCase("previousAddressHomePhoneNumber")
                || f.getKey().equalsIgnoreCase("referenceOneHomePhoneNumber") || f.getKey().equalsIgnoreCase("referenceTwoHomePhoneNumber") || f.getKey().equalsIgnoreCase("referenceThreeHomePhoneNumber")
                || f.getKey().equalsIgnoreCase("spouseContactNumber") || f.getKey().equalsIgnoreCase("referenceOneWorkPhoneNumber") || f.getKey().equalsIgnoreCase("referenceTwoWorkPhoneNumber")
                || f.getKey().equalsIgnoreCase("referenceThreeWorkPhoneNumber")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (f.getKey().equalsIgnoreCase("trn")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        } else if (f.getKey().equalsIgnoreCase("firstName") || f.getKey().equalsIgnoreCase("MiddleName") || f.getKey().equalsIgnoreCase("surname") || f.getKey().equalsIgnoreCase("lastName")
                || f.getKey().equalsIgnoreCase("maidenName") || f.getKey().equalsIgnoreCase("aliasName") || f.getKey().equalsIgnoreCase("name") || f.getKey().equalsIgnoreCase("previousaddressLine1")
                || f.getKey().equalsIgnoreCase("previousaddressLine2") || f.getKey().equalsIgnoreCase("spouseAddressLine1") || f.getKey().equalsIgnoreCase("spouseAddressLine2")
                || f.getKey().equalsIgnoreCase("referenceOneAddressLine1") || f.getKey().equalsIgnoreCase("referenceOneAddressLine2") || f.getKey().equalsIgnoreCase("referenceTwoAddressLine1")
                || f.getKey().equalsIgnoreCase("referenceTwoAddressLine2") || f.getKey().equalsIgnoreCase("referenceThreeAddressLine1") || f.getKey().equalsIgnoreCase("referenceThreeAddressLine2")
                || f.getKey().equalsIgnoreCase("addressDetailAddressLine2") || f.getKey().equalsIgnoreCase("addressDetailAddressLine1") || f.getKey().equalsIgnoreCase("employerDetailAddressLine2")
                || f.getKey().equalsIgnoreCase("employerDetailAddressLine1") || f.getKey().equalsIgnoreCase("referenceOneName") || f.getKey().equalsIgnoreCase("referenceTwoName")
                || f.getKey().equalsIgnoreCase("referenceThreeName") || f.getKey().equalsIgnoreCase("mother'sMaidenName") || f.getKey().equalsIgnoreCase("spouseName") || f.getKey().equalsIgnoreCase("accountHolderName")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new InputFilter.AllCaps()});
        } else {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }

        return editText;
    }

    /**
     * Builds the date field for types containing date or datepicker and for key datepicker. The
     * descriptor allows 0 to 10 characters, the length of day-month-year text with a four-digit
     * year, while the view's filter allows 20. Picking a date sets the text and then calls
     * onChangeTenure with the field key, so the callback can read the new text from the view.
     */
    private static EditText getDatePicker(CustomField customField, Fields f) {
        LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater1.inflate(R.layout.edit_text_layout_style, null);
        customField.setMinLength(0);
        customField.setMaxLength(10);
        Log.w("", customField.getLabelId() + " " + customField.getLabelName());
        LayoutInflater calenderInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linearLayout_inflater = calenderInflater.inflate(R.layout.calender_edit_text_layout_style, null);
        CustomEditText editText1 = linearLayout_inflater.findViewById(R.id.calenderEditText);
        EditText editText = editText1;
        editText.setId(id++ * GET_UNIQUE_ID);
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar calender = Calendar.getInstance();
                int year = calender.get(Calendar.YEAR);
                int month = calender.get(Calendar.MONTH);
                int day = calender.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        i1 = i1 + 1;
                        editText.setText(new StringBuilder().append(i2 < 10 ? "0" + i2 : i2).append("-").append(i1 < 10 ? "0" + i1 : i1).append("-").append(i).toString());
                        Log.e("datess finalss", f.getKey());
                        if (mContextCallBack != null) {
                            mContextCallBack.onChangeTenure(f.getKey());
                        }

                        editText.setTextColor(Color.BLACK);
                    }
                }, year, month, day);
                // Birth-date keys limit the choice to between 120 years and 1 year before today;
                // keys are matched case-sensitively, so Date of birth here differs from Date Of
                // Birth in getEditText.
                if (f.getKey().contains("Date of birth") || f.getKey().contains("dateOfBirth")) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                        Calendar max = Calendar.getInstance();
                        max.set(Calendar.YEAR, max.get(Calendar.YEAR) - 120);
                        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                        datePickerDialog.getDatePicker().setMinDate(max.getTimeInMillis());

                    } catch (Exception e) {
                    }
                }
                if (f.getKey().contains("ID Expiration Date") || f.getKey().contains("iDExpirationDate")) {
                    // ID expiry: days before today are blocked, with the minimum set one second
                    // below the current time.
                    long now = System.currentTimeMillis() - 1000;
                    datePickerDialog.getDatePicker().setMinDate(now);
                }

                // Hire and employment start dates cannot be later than now.
                if (f.getKey().equalsIgnoreCase("dateHired")) {
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                }

                if (f.getKey().contains("employmentStartDate")) {
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    Log.e("clkkk", f.getKey());
                }

                // Employment end dates start from today, like ID expiry.
                if (f.getKey().contains("employmentEndDate")) {
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                }

                // Blocks focus on the picker's inner fields so the keyboard does not open and
                // values come only from the picker controls.
                datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                datePickerDialog.show();

            }
        });
        // The view filter allows 20 characters, wider than the descriptor's 10.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setBackgroundColor(color);
        editText.setLayoutParams(layoutParams);
        if (customField.getTag() != null) {
            editText.setTag(customField.getTag());
        }
        return editText;
    }

    /**
     * Builds the dropdown for a field. Listed keys use the searchable spinner layout and the rest
     * a plain dropdown spinner. The option list starts with a Please Select placeholder (not for
     * country or customerType) plus the template options, and a key-specific master list from
     * getDropDownData can replace it, the first matching else-if winning. The adapter is set only
     * for a non-empty list, and the listener acts on choices after position 0.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Spinner getSpinner(CustomField customField, Fields f) {
        LayoutInflater inflater = null;
        Spinner sp;
        // These fields use the searchable spinner layout
        if (f.getKey().equalsIgnoreCase("community") || f.getKey().equalsIgnoreCase("employer/SchoolIfStudent")
                || f.getKey().equalsIgnoreCase("town") || f.getKey().equalsIgnoreCase("employerDetailCountry")
                || f.getKey().equalsIgnoreCase("previousEmployer") || f.getKey().equalsIgnoreCase("addressDetailCountry") ||
                f.getKey().equalsIgnoreCase("previousAddressCountry") || f.getKey().equalsIgnoreCase("previousAddressParish") ||
                f.getKey().equalsIgnoreCase("previousAddressTown") || f.getKey().equalsIgnoreCase("customerBankName") ||
                f.getKey().equalsIgnoreCase("spouseCountry") || f.getKey().equalsIgnoreCase("spouseTown") || f.getKey().equalsIgnoreCase("spouseParish")
                || f.getKey().equalsIgnoreCase("referenceOneCountry") || f.getKey().equalsIgnoreCase("referenceTwoCountry")
                || f.getKey().equalsIgnoreCase("referenceThreeCountry") || f.getKey().equalsIgnoreCase("employerDetailsParish")
                || f.getKey().equalsIgnoreCase("employerDetailsTown") || f.getKey().equalsIgnoreCase("addressDetailsParish")
                || f.getKey().equalsIgnoreCase("addressDetailsTown") || f.getKey().equalsIgnoreCase("referenceOneParish")
                || f.getKey().equalsIgnoreCase("referenceTwoParish") || f.getKey().equalsIgnoreCase("referenceOneTown")
                || f.getKey().equalsIgnoreCase("referenceTwoTown") || f.getKey().equalsIgnoreCase("referenceThreeTown")
                || f.getKey().equalsIgnoreCase("referenceThreeParish") || f.getKey().equalsIgnoreCase("otherNationality")) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linearLayout = inflater.inflate(R.layout.spinner_searchable, null);
            sp = linearLayout.findViewById(R.id.sampleSpinner);
        } else {
            // Plain spinners are created directly in dropdown mode rather than inflated, so they
            // have no parent layout.
            sp = new Spinner(context, null, 0, Spinner.MODE_DROPDOWN);
        }
        sp.setId(id++ * GET_UNIQUE_ID);
        sp.setLayoutParams(layoutParams);
        List<Options> ll = new ArrayList<>();

        Options[] options = f.getTemplateOptions().getOptions();
        System.out.println("mFields1:: " + f.getKey());
        ArrayList<Options> ll_temp = new ArrayList<>();
        Options selectPleaseOption = new Options();
        if (!f.getKey().equalsIgnoreCase("country") && !f.getKey().equalsIgnoreCase("customerType")) {
            selectPleaseOption.setValue("Please Select ");
            selectPleaseOption.setLabel("Please Select ");
            ll_temp.add(selectPleaseOption);
        }
        try {
            // A missing options array makes asList fail; the list is then emptied, dropping the
            // placeholder too, so unless a master-list branch below applies the spinner gets no
            // adapter.
            ll_temp.addAll(Arrays.asList(options));
        } catch (Exception e) {
            ll_temp = new ArrayList<>();
        }
        // Country keys get one fixed option and no placeholder, so that option is shown as
        // selected from the start.
        if (f.getKey().equalsIgnoreCase("country") || f.getKey().equalsIgnoreCase("employerCountry")
                || f.getKey().equalsIgnoreCase("mailingCountry") || f.getKey().equalsIgnoreCase("alternateContactCountry") || f.getKey().equalsIgnoreCase("additionalCountry")) {
            ll_temp = new ArrayList<>();
            selectPleaseOption = new Options();
            selectPleaseOption.setValue("Jamaica ");
            selectPleaseOption.setLabel("country");
            ll_temp.add(selectPleaseOption);
        } else if (f.getKey().equalsIgnoreCase("area") || f.getKey().equalsIgnoreCase("postOfficeCode") || f.getKey().equalsIgnoreCase("alternateContactArea") || f.getKey().equalsIgnoreCase("employerArea") || f.getKey().equalsIgnoreCase("additionalArea")) {
            // Area and post-office keys read the pincode master list; each later branch reads one
            // named master list.
            ll_temp = getDropDownData(f, "pincode", ll_temp);
            System.out.println("Pincode:: " + ll_temp.toString());
        } else if (f.getKey().equalsIgnoreCase("Titles")) {
            ll_temp = getDropDownData(f, "Titles", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("CompanyType")) {
            ll_temp = getDropDownData(f, "CompanyType", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("BusinessType")) {
            ll_temp = getDropDownData(f, "BusinessType", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("ContactType")) {
            ll_temp = getDropDownData(f, "ContactType", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("additionalParish") || f.getKey().equalsIgnoreCase("employerParish") || f.getKey().equalsIgnoreCase("mailingParish") || f.getKey().equalsIgnoreCase("alternateContactParish")) {
            // The parish keys listed here read the state list; the employerDetailsParish branch
            // further down also catches any field whose template label is Parish.
            ll_temp = getDropDownData(f, "state", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("mailingTown") || f.getKey().equalsIgnoreCase("town") || f.getKey().equalsIgnoreCase("additionalTown") || f.getKey().equalsIgnoreCase("alternateContactTown")
                || f.getKey().equalsIgnoreCase("employerTown") || f.getKey().equalsIgnoreCase("employerDetailsTown") || f.getKey().equalsIgnoreCase("addressDetailsTown")
                || f.getKey().equalsIgnoreCase("previousAddressTown") || f.getKey().equalsIgnoreCase("referenceOneTown") || f.getKey().equalsIgnoreCase("referenceTwoTown")
                || f.getKey().equalsIgnoreCase("referenceThreeTown") || f.getKey().equalsIgnoreCase("spouseTown")) {
            // The listed town keys all read the city list; several of them also use the searchable
            // layout chosen above.
            ll_temp = getDropDownData(f, "city", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("customerBankName")) {
            ll_temp = getDropDownData(f, "customerBankName", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("employerDetailsParish") || f.getKey().equalsIgnoreCase("addressDetailsParish") ||
                f.getKey().equalsIgnoreCase("previousAddressParish") || f.getTemplateOptions().getLabel().equalsIgnoreCase("Parish") || f.getTemplateOptions().getLabel().equalsIgnoreCase("referenceTwoParish") ||
                f.getTemplateOptions().getLabel().equalsIgnoreCase("referenceThreeParish") || f.getTemplateOptions().getLabel().equalsIgnoreCase("spouseParish")) {
            // Matched on key or on the template label, so a field labelled Parish reads this list
            // whatever its key.
            ll_temp = getDropDownData(f, "employerDetailsParish", ll_temp);
        } else if (f.getTemplateOptions().getLabel().equalsIgnoreCase("Spouse's Parish") || f.getTemplateOptions().getLabel().equalsIgnoreCase("spouseParish")) {
            ll_temp = getDropDownData(f, "spouseParish", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("community")) {
            ll_temp = getDropDownData(f, "community", ll_temp);
        } else if (f.getTemplateOptions().getLabel().equalsIgnoreCase("Spouse's Country") || f.getTemplateOptions().getLabel().equalsIgnoreCase("Country")) {
            ll_temp = getDropDownData(f, "employerDetailCountry", ll_temp);
        } else if (f.getKey().equalsIgnoreCase("employer/SchoolIfStudent") || f.getKey().equalsIgnoreCase("employer") ||
                f.getKey().equalsIgnoreCase("previousEmployer")) {
            ll_temp = getDropDownData(f, "employer/SchoolIfStudent", ll_temp);
        }
        // An empty list leaves the spinner without an adapter, so it offers nothing to pick.
        if (ll_temp != null && ll_temp.size() > 0) {
            ll = ll_temp;
            sp.setAdapter(new UmeedGenericAdapter(context, ll_temp));// this will set list of values to spinner
            sp.setClickable(true);
            try {
                // These three fields open on position 1, which is the first template option after
                // the placeholder, and are locked.
                if (customField.getLabelId().equalsIgnoreCase("countryOfCitizenship") || customField.getLabelId().equalsIgnoreCase("countryOfBirth")
                        || customField.getLabelId().equalsIgnoreCase("loanType")) {
                    sp.setSelection(1);
                    sp.setEnabled(false);
                    sp.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sp.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        if (customField.getTag() != null)
            sp.setTag(customField.getTag());

        // Runs for position 0 too but acts only on later positions, so the placeholder does
        // nothing. Any exception inside, such as a null tag or an unset levelOneContext, is
        // swallowed.
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Options options = (Options) sp.getSelectedItem();
                if (i > 0) {
                    try {
                        Options obj = (Options) sp.getAdapter().getItem(i);
                        // Existing opens customer search on the level-one screen and New clears
                        // its template data; these run even while data is being set, since they
                        // sit outside the check below.
                        if (options.getValue().equals("Existing")) {
                            levelOneContext.displayCustomerSearchDialog();
                        }

                        if (options.getValue().equals("New")) {
                            levelOneContext.clearTemplateData();
                        }
                        // Skipped while DataInitializerHelper.IsSetDataInProcess is true, so
                        // selections made during that time fire no town lookup and leave the
                        // installment day alone.
                        if (!DataInitializerHelper.IsSetDataInProcess) {
                            // A parish selection loads the matching towns
                            if (adapterView.getTag().equals("employerDetailsParish") ||
                                    adapterView.getTag().equals("addressDetailsParish") ||
                                    adapterView.getTag().equals("previousAddressParish") ||
                                    adapterView.getTag().equals("referenceOneParish") ||
                                    adapterView.getTag().equals("referenceTwoParish") ||
                                    adapterView.getTag().equals("referenceThreeParish") ||
                                    adapterView.getTag().equals("spouseParish")
                            ) {
                                // The chosen parish label and the spinner's tag go to getTownApi
                                // on whichever listed screen mContext is; any other screen makes
                                // no call.
                                if (mContext != null && mContext instanceof AddLeadLevelTwoDynamicPocActivity) {
                                    AddLeadLevelTwoDynamicPocActivity a = ((AddLeadLevelTwoDynamicPocActivity)
                                            mContext);
                                    a.getTownApi(options.getLabel(), (String) adapterView.getTag());
                                } else if (mContext != null && mContext instanceof AddLeadLevelThreeDynamicActivity) {
                                    AddLeadLevelThreeDynamicActivity a = ((AddLeadLevelThreeDynamicActivity)
                                            mContext);
                                    a.getTownApi(options.getLabel(), (String) adapterView.getTag());
                                } else if (mContext != null && mContext instanceof MyLeadLevelTwoActivity) {
                                    MyLeadLevelTwoActivity a = ((MyLeadLevelTwoActivity)
                                            mContext);
                                    a.getTownApi(options.getLabel(), (String) adapterView.getTag());
                                } else if (mContext != null && mContext instanceof MyQueueLevel3Activity) {
                                    MyQueueLevel3Activity a = ((MyQueueLevel3Activity)
                                            mContext);
                                    a.getTownApi(options.getLabel(), (String) adapterView.getTag());
                                } else if (mContext != null && mContext instanceof MyQueueLevel3Activity) {
                                    MyQueueLevel3Activity a = ((MyQueueLevel3Activity)
                                            mContext);
                                    a.getTownApi(options.getLabel(), (String) adapterView.getTag());
                                } else if (mContext != null && mContext instanceof MyQueueLevel2Activity) {
                                    MyQueueLevel2Activity a = ((MyQueueLevel2Activity)
                                            mContext);
                                    a.getTownApi(options.getLabel(), (String) adapterView.getTag());
                                }
                            }

                            // Installment day is only chosen for non-monthly payment frequencies
                            if (adapterView.getTag().equals("paymentFrequency")) {
                                Spinner spinner;
                                // The installment day spinner is found by tag in parentLayout;
                                // Monthly puts it back on position 0 and locks it, any other value
                                // unlocks it and keeps its choice. A missing spinner throws and is
                                // swallowed.
                                spinner = parentLayout.findViewWithTag("installmentday");
                                if (!options.getValue().equalsIgnoreCase("Monthly")) {
                                    spinner.setEnabled(true);
                                } else {
                                    spinner.setSelection(0);
                                    spinner.setEnabled(false);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return sp;
    }

    /**
     * Links a parent spinner to the child spinner tagged tagName in parentLayout: each choice
     * refills the child from childSpinnersDataMap under the chosen text and resets it to position
     * 0. Choosing Abc at any position after 0 loads the five Abc entries starting with Select;
     * position 0 or a text without entries leaves only Select. The parent's items must be Strings
     * for the cast.
     */
    private static void setdataToSpinner(Spinner sp, String tagName) {

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Spinner spinner2 = null;
                try {
                    spinner2 = parentLayout.findViewWithTag(tagName);
                } catch (Exception e) {
                    Log.e(tagName, "", e);
                }
                if (spinner2 != null) {
                    String selectDataItem = (String) sp.getSelectedItem();
                    ArrayAdapter<String> myAdap = null;
                    try {
                        // An adapter of another class fails this cast and is caught, leaving
                        // myAdap null so the child gets a new Select-only adapter below.
                        myAdap = (ArrayAdapter<String>) spinner2.getAdapter();
                    } catch (Exception e) {
                    }

                    if (myAdap != null) {
                        if (position > 0) {
                            myAdap.clear();
                            if (childSpinnersDataMap.containsKey(selectDataItem)) {
                                List<String> temp = childSpinnersDataMap.get(selectDataItem);
                                if (temp != null) {
                                    myAdap.addAll(temp);
                                }
                                Toast.makeText(context, "" + position + temp + " " + spinner2.getTag(), Toast.LENGTH_SHORT).show();
                            } else {
                                myAdap.clear();
                                myAdap.add("Select");
                            }
                        } else {
                            myAdap.clear();
                            myAdap.add("Select");
                        }
                        // Resets to the first entry, which is Select in each list this listener
                        // loads.
                        spinner2.setSelection(0);
                        myAdap.notifyDataSetChanged();
                    } else {
                        myAdap = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new String[]{"Select"});
                        spinner2.setAdapter(myAdap);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * A bare checkbox with the next id and the shared params; it carries no text or tag, its label
     * being the row's TextView.
     */
    private static CheckBox getCheckBox(CustomField customField) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setId(id++ * GET_UNIQUE_ID);
        checkBox.setLayoutParams(layoutParams);
        return checkBox;
    }

    /**
     * Builds a vertical group with one button per template option, each showing the option's value
     * with weight 0.5. A null options array makes asList throw, so getFieldsData logs and skips
     * the field. For isMailingAddressSameAsAbove, a change hides the mailing fields while the
     * first option is checked and shows them otherwise.
     */
    private static RadioGroup getRadioGroup(CustomField customField, Fields mFields1) {
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        RadioGroup rg = new RadioGroup(context);
        rg.setId(id++ * GET_UNIQUE_ID);
        rg.setOrientation(LinearLayout.VERTICAL);
        List<Options> ll = new ArrayList<>();
        ll.addAll(Arrays.asList(mFields1.getTemplateOptions().getOptions()));

        LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);

        for (Options temp : ll) {
            RadioButton rb = new RadioButton(context);
            rb.setText(temp.getValue());
            rb.setTextColor(Color.BLACK);
            rb.setId(id++ * GET_UNIQUE_ID);
            rb.setLayoutParams(rprms);
            rg.addView(rb);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first option means the mailing address is the same as above
                if (mFields1.getKey().equalsIgnoreCase("isMailingAddressSameAsAbove")) {
                    // Child 0 is the button for the first template option, since buttons were
                    // added in option order.
                    if (((RadioButton) group.getChildAt(0)).isChecked()) {
                        manageMailingView(true);
                    } else {
                        manageMailingView(false);
                    }
                }
            }
        });

        return rg;
    }

    /**
     * Walks the level-1 lists by index, relying on segregateData keeping the label, view and field
     * lists in step. With sameAsAbove, only the listed mailing edit texts and the mailing country,
     * parish and town spinners are hidden, together with their labels; every other spinner is made visible. With
     * false, every level-1 edit text and spinner is shown again with its label, including ones
     * hidden for other reasons.
     */
    public static void manageMailingView(boolean sameAsAbove) {
        for (int i = 0; i < textViewListLevel1.size(); i++) {
            CustomField field = customFieldLevel1.get(i);
            TextView textView = textViewListLevel1.get(i);
            Object obj = viewsListLevel1.get(i);
            // Date and pin fields are EditText subclasses and are handled here; entries that are
            // neither edit texts nor spinners, such as radio groups, checkboxes and header
            // descriptors, fall through, so they and their labels keep their visibility.
            if (obj instanceof EditText) {
                EditText editText = (EditText) obj;
                if (sameAsAbove) {
                    if (field.getLabelId().equalsIgnoreCase("mailingAddressLine1") || field.getLabelId().equalsIgnoreCase("Mailing Address Line 1")
                            || field.getLabelId().equalsIgnoreCase("mailingAddressLine2") || field.getLabelId().equalsIgnoreCase("Mailing Address Line 2")
                            || field.getLabelId().equalsIgnoreCase("mailingParish") || field.getLabelId().equalsIgnoreCase("Mailing Parish")
                            || field.getLabelId().equalsIgnoreCase("mailingTown") || field.getLabelId().equalsIgnoreCase("Mailing Town")
                            || field.getLabelId().equalsIgnoreCase("mailingPostOfficeCode") || field.getLabelId().equalsIgnoreCase("Mailing Post Office Code")
                            || field.getLabelId().equalsIgnoreCase("mailingArea") || field.getLabelId().equalsIgnoreCase("Mailing Area")
                            || field.getLabelId().equalsIgnoreCase("mailingLandmark") || field.getLabelId().equalsIgnoreCase("mailingLandmark"))
                    {
                        editText.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    editText.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
            } else if (obj instanceof Spinner) {
                Spinner spiner = (Spinner) obj;
                if (sameAsAbove && (field.getLabelId().equalsIgnoreCase("mailingCountry") || field.getLabelId().equalsIgnoreCase("Mailing Country")
                        || field.getLabelId().equalsIgnoreCase("mailingParish") || field.getLabelId().equalsIgnoreCase("Mailing Parish")
                        || field.getLabelId().equalsIgnoreCase("mailingTown") || field.getLabelId().equalsIgnoreCase("Mailing Town"))) {
                    spiner.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    spiner.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Dispatches on the descriptor's type, first match wins: edittext substring or exact input to
     * getEditText, then select, checkbox, radio, date or datepicker (or key datepicker), then
     * exact autocompletetext and file. A type matching none returns a bare Object, which
     * segregateData still stores, so the lists stay aligned though the row has no widget; a type
     * of Select with a capital matches none of the case-sensitive tests and ends there.
     */
    public static Object getObject(CustomField customField, Fields f, OnLevelOneCallBack mCallBack) {
        UmeedLevelSeparateHelper.mCallBack = mCallBack;
        Log.w("", customField.getLabelId() + " " + customField.getLabelName());
        EditText editText = null;
        Object result = new Object();

        if (customField.getFieldType().contains(EDITTEXT) || customField.getFieldType().equalsIgnoreCase(INPUT)) {
            editText = getEditText(customField, f, mCallBack);
            result = editText;
        } else if (customField.getFieldType().contains(SPINNER)) {
            Spinner a = getSpinner(customField, f);
            result = a;
        } else if (customField.getFieldType().contains(CHECKBOX)) {
            CheckBox a = getCheckBox(customField);
            result = a;
        } else if (customField.getFieldType().contains(RADIOGROUP)) {
            RadioGroup a = getRadioGroup(customField, f);
            result = a;
        } else if (customField.getFieldType().contains(DATE) || customField.getFieldType().contains("datepicker") || f.getKey().equalsIgnoreCase("datepicker")) {
            EditText editText1 = getDatePicker(customField, f);
            result = editText1;
        } else if (customField.getFieldType().equalsIgnoreCase(AUTOCOMPLETETEXT)) {
            Object autoCompleteTextView = getAutoCompleteTextView(customField);
            result = autoCompleteTextView;
        } else if (customField.getFieldType().equalsIgnoreCase(FILEBUTTON)) {
            Button button = (Button) getButton(customField);
            result = button;
        }
        return result;
    }

    /**
     * A plain button with the next id and the shared params, with no text or listener.
     */
    private static Object getButton(CustomField customField) {
        Button button = new Button(context);
        button.setId(id++ * GET_UNIQUE_ID);
        button.setLayoutParams(layoutParams);
        return button;
    }


    /**
     * Holds the autocomplete field built last; each call to getAutoCompleteTextView replaces it.
     */
    private static CustomAutoCompleteTextView autoCompleteTextView;

    /**
     * Builds the autocomplete field and picks its input by type substrings: number, email, text,
     * name, then alphanumeric. getObject calls it only for type autocompletetext ignoring case, so
     * lowercase autocompletetext matches text and gets text input and a counter id, while
     * AutoCompleteText matches none and keeps its layout id. Suggestions come from
     * HomeActivity.areaListForAutoComplete, or there are none when it is null, and show after
     * three typed characters.
     */
    private static Object getAutoCompleteTextView(CustomField customField) {
        LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linearLayout_layout = inflater1.inflate(R.layout.autocomplete_text_layout_style, null);
        autoCompleteTextView = linearLayout_layout.findViewById(R.id.sampleAutoCompleteText);
        if (customField.getFieldType().contains(NUMBER)) {
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (customField.getFieldType().contains(EMAIL)) {
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (customField.getFieldType().contains(TEXT)) {
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (customField.getFieldType().contains(ALPHABETS)) {
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
        } else if (customField.getFieldType().contains(ALPHANUMERIC)) {
            LayoutInflater inflaterName = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflaterName.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
        }
        ArrayAdapter<String> adapter;
        if (HomeActivity.areaListForAutoComplete == null) {
            adapter = new ArrayAdapter<>
                    (context, android.R.layout.simple_spinner_item, new String[]{});
        } else {
            adapter = new ArrayAdapter<>
                    (context, android.R.layout.simple_spinner_item, HomeActivity.areaListForAutoComplete);
        }
        autoCompleteTextView.setThreshold(3);
        autoCompleteTextView.setAdapter(adapter);
        return autoCompleteTextView;
    }

    /**
     * Only responses whose url contains the branch-preferences endpoint are handled; any other url
     * is ignored.
     */
    @Override
    public void onTaskCompleted(String url, String responseString, int statusCode) {
        if (url.contains(E2EConstants.GET_BRANCH_PREFS)) {
            getDataForBranchPrefs(url, responseString, statusCode);
        }
    }

    /**
     * On 200 or 201, appends a Select entry and then one entry per branchName to
     * ValidationHelper.branchPreferenceList, each with an empty id. The list is not cleared here,
     * so a second response adds another Select and another copy of each branch. A parse failure
     * keeps what was added before it: if the third object lacks branchName, Select and two
     * branches stay. Other codes show an alert with the status.
     */
    private void getDataForBranchPrefs(String url, String responseString, int statusCode) {
        switch (statusCode) {
            case 201:
            case 200:
                try {
                    JSONArray jsonArray = new JSONArray(responseString);

                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId("");
                    spinnerData.setName("Select");
                    ValidationHelper.branchPreferenceList.add(spinnerData);


                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String branchName = obj.getString("branchName");
                        GenericSpinnerData branchData = new GenericSpinnerData();
                        branchData.setId("");
                        branchData.setName(branchName);
                        ValidationHelper.branchPreferenceList.add(branchData);
                    }

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
                break;

            default:
                // The alert is inflated through the static context, so that context must have been
                // set.
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "\n"
                        + statusCode);
        }

    }

    /**
     * Builds a seek bar for loanAmount, or its add-on variant for addOnRate, with the template's
     * max length as its maximum; other keys return null. Both statics are cleared first so a bar
     * from an earlier call is not returned. Each progress change, from the user or from code, goes
     * to mContextCallBack with the field key, for example onChangeSeekBar with loanAmount and 40,
     * so mContextCallBack must be set.
     */
    private static SeekBar getSeekBar(CustomField customField, Fields mFields1) {
        seekBar = null;
        seekBarAddOn = null;
        if (mFields1.getKey().equals("loanAmount")) {
            LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linearLayout_layout = inflater1.inflate(R.layout.seek_bar_layout_style, null);
            seekBar = linearLayout_layout.findViewById(R.id.idSeekBar);
            seekBar.setPadding(50, 0, 50, 0);
            seekBar.setTag(customField.getTag());
            seekBar.setMax(mFields1.getTemplateOptions().getMaxlength());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    mContextCallBack.onChangeSeekBar(mFields1.getKey(), i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } else if (mFields1.getKey().equals("addOnRate")) {
            LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View linearLayout_layout = inflater1.inflate(R.layout.seek_bar_layout_style_add_on, null);
            seekBarAddOn = linearLayout_layout.findViewById(R.id.idSeekBar);
            seekBarAddOn.setPadding(50, 0, 50, 0);
            seekBarAddOn.setTag(customField.getTag());
            seekBarAddOn.setMax(mFields1.getTemplateOptions().getMaxlength());
            seekBarAddOn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    mContextCallBack.onChangeSeekBar(mFields1.getKey(), i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        // After the reset at most one of the two fields is set, so this returns the bar that was
        // built, or null.
        if (seekBar == null) {
            return seekBarAddOn;
        }
        return seekBar;
    }
}
