/*
 * Lays out a form inside a LinearLayout from three parallel lists of labels, input views and field
 * definitions, matched by index. For each index it adds the label, with a red asterisk row when
 * the field is required, and then the input view. Some EditText tags get a length limit and
 * digits-only input. Nothing is added unless all three lists are non-null and the same size. An
 * exception in one row is logged and the loop moves on, so that row can end up with only its label
 * or nothing.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class UmeedDynamicViewHelper {

    private static final int GET_UNIQUE_ID = 2790;

    /**
     * Views are appended in list order, so position i in each list must describe the same field.
     * tag is used only as the log tag.
     */
    public static void creatingDynamicViews(String tag, Context context, LinearLayout mainLinearLayout, List<TextView> textViewList, List<Object> viewsList, List<CustomField> customField)
    {
        if(textViewList!=null && viewsList != null && customField!= null) {
            int labelSize = textViewList.size();
            int labelCreated = viewsList.size();
            int varientCreated = customField.size();

            // With mismatched sizes, for example 3 labels but 2 views, the method adds nothing at
            // all and reports nothing.
            if (labelCreated == labelSize && varientCreated == labelSize) {
                for (int i = 0; i < labelSize; i++) {
                    try {
                    CustomField customField1 = customField.get(i);
                    TextView textView = textViewList.get(i);
                        System.out.println("fieldNameTextView: "+i +" " +textView.getText());
                    // The font asset is loaded again for every row; if it cannot be loaded, the
                    // exception skips that whole row.
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size));
                    textView.setTypeface(tf);
                    // Re-creates the custom typeface with the NORMAL style, so labels are never
                    // bold or italic.
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));

                    if (customField1.isRequired()) {
                        // Required fields get a red asterisk next to their label
                        LinearLayout outerLinearLayout = new LinearLayout(context);
                        LinearLayout innerLinearLayout = new LinearLayout(context);
                        outerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        TextView tView1 = new TextView(context);
                        tView1.setText(" *");
                        tView1.setTextColor(Color.parseColor("#FF0000"));
                        tView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size));
                        tView1.setTypeface(tf);
                        // textView's typeface at this point is the ProximaNova one set above, so
                        // the asterisk matches the label.
                        tView1.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                        // Android throws IllegalStateException if the label already has a parent.
                        // The catch below would then log it and drop that row.
                        innerLinearLayout.addView(textView);
                        innerLinearLayout.addView(tView1);
                        outerLinearLayout.addView(innerLinearLayout);
                        mainLinearLayout.addView(outerLinearLayout);
                    } else {
                        mainLinearLayout.addView(textView);
                    }

                        // The input view at the same index goes directly under its label.
                        Object myObj = viewsList.get(i);

                        if (myObj instanceof EditText) {

                        EditText editText = (EditText) myObj;
                            editText.setBackgroundResource(R.drawable.editext_style);
                        mainLinearLayout.addView(editText);

                            if (editText.getTag() != null && editText.getTag().equals("tRN")) {
                                // setFilters replaces any existing filters, so an input tagged
                                // "tRN" keeps only this 9-character limit.
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                            }

                            if (editText.getTag() != null && (editText.getTag().equals("mobileNumber")||editText.getTag().equals("contactNumber"))) {
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                                // The digits-only key listener blocks characters such as "+" or
                                // spaces, so "+1 876" cannot be typed.
                                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                            }

                            if (editText.getTag() != null && (editText.getTag().equals("loanAmount"))) {
                                // The limit is 21 characters with no decimal point, because "." is
                                // not among the allowed digits.
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(21)});
                                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                            }

                            if (editText.getTag() != null && (editText.getTag().equals("loanTenure(InMonths)"))) {
                                // Tenure in months is capped at 5 digits, for example 99999.
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                            }

                    } else if (myObj instanceof CheckBox) {
                            // Checkboxes and radio groups are added as given, with no styling.
                            CheckBox newCheckBox = (CheckBox) myObj;
                            mainLinearLayout.addView(newCheckBox);
                    } else if (myObj instanceof RadioGroup) {
                            RadioGroup radioGroup = (RadioGroup) myObj;
                            mainLinearLayout.addView(radioGroup);
                    } else if (myObj instanceof Spinner) {
                            Spinner mySpinner = (Spinner) myObj;
                            mySpinner.setBackgroundResource(R.drawable.styled_spinnerlayout);
                            mainLinearLayout.addView(mySpinner);
                        }

                    }catch (Exception e){
                        Log.e(tag,"Error while creating views",e);

                    }

                }
            }
        }
    }
}
