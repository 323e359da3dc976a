/*
 * Builds three static lists for a dialog form from an array of Fields, holding one label, one
 * input view and one CustomField per field in array order. Each call to getFieldsData replaces all
 * three lists and the stored callback, so readers see only the latest call. Each field's type,
 * tag, required flag and name are copied into a CustomField. segregateData then asks
 * UmeedLevelSeparateHelper for the matching TextView and input object and appends all three.
 */
package com.solvavel.e2e.helper;

import android.util.Log;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Fields;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UmeedLevelSeparateForDialog
{
    public static List<TextView> textViewListLevel1Dialog;
    public static List<Object> viewsListLevel1Dialog;
    public static List<CustomField> customFieldLevel1Dialog;
    ArrayList<String> TEXT_FIELD = new ArrayList<String>(Arrays.asList("London", "Tokyo", "New York"));
    private static String TAG = "LevelSeperateHelper";
    private static OnLevelOneCallBack mCallBack;

    private static String EDITTEXT = "edittext";
    private static String TEXT = "text";
    private static String EMAIL = "email";
    private static String DATE = "date";
    private static String NUMBER = "number";
    private static String ALPHANUMERIC = "alphanumeric";
    private static String ALPHABETS = "name";
    private static String CHECKBOX = "checkbox";
    private static String RADIOGROUP = "radio";
    private static String SPINNER = "select";
    private static String INPUT = "input";


    /**
     * The static lists stay null until this runs once; an empty array leaves them empty.
     */
    public static void getFieldsData(Fields[] allFields,OnLevelOneCallBack callBack) {
                mCallBack = callBack;
        textViewListLevel1Dialog = new ArrayList();
        viewsListLevel1Dialog = new ArrayList<>();
        customFieldLevel1Dialog = new ArrayList<>();
        for (Fields fields : allFields) {

            String key = fields.getKey();

            CustomField customField = new CustomField();
            // A field with no type falls back to "input".
            if (fields.getType() != null) {
                customField.setFieldType(fields.getType());
            } else {
                customField.setFieldType(INPUT);
            }
            // An exception before segregateData, such as missing template options, skips the
            // field, so none of the three lists gets an entry for it.
            try {

                customField.setLabelId(key);
                customField.setTag(key);
                customField.setRequired(fields.getTemplateOptions().isRequired());
                customField.setLabelName(fields.getName());
                customField.setLabelId(fields.getKey());
                // For "rateOfInterest" only the Fields key becomes "number" before the view is
                // built; the CustomField keeps its original label id and tag.
                if (customField.getLabelId().equalsIgnoreCase("rateOfInterest")) {
                    fields.setKey(NUMBER);
                }
                segregateData("Level 1", customField, fields);
            } catch (Exception e) {
                Log.e(TAG, "ERROR WHILE CREATING t", e);
            }
        }

    }


    private static void segregateData(String level, CustomField customField, Fields fields) {
        System.out.println("customFieldLevel1 size"+UmeedLevelSeparateHelper.customFieldLevel1.size());
        textViewListLevel1Dialog.add(UmeedLevelSeparateHelper.getTextView(customField));
        // The callback stored by getFieldsData is handed to every created input object.
        viewsListLevel1Dialog.add(UmeedLevelSeparateHelper.getObject(customField, fields, mCallBack));
        customFieldLevel1Dialog.add(customField);

    }
}
