/*
 * Amount input that shows grouped text with two decimals when unfocused and the bare number while
 * being edited. Gaining focus strips commas, spaces and the ₹ sign. Losing focus parses the text
 * as a BigDecimal and reformats it with HALF_UP rounding. getTextCurrency returns the stripped
 * string, setCurrencyText formats a value from code, and typeface requests are replaced with
 * bundled fonts chosen by style.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CurrencyEditText extends EditText {



    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyEditText(Context context) {
        super(context);
    }

    /**
     * tf is ignored and the font asset is chosen by style alone. Any style other than BOLD, ITALIC
     * or NORMAL, such as BOLD_ITALIC, keeps the current typeface.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(),"font/ProximaNova-BoldIt.ttf"));
        } else if (style == Typeface.ITALIC) {
            super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(),"font/ProximaNova-Semibold.ttf"));
        } else if (style == Typeface.NORMAL) {
            super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(),"font/ProximaNova-Regular.ttf"));
        }
    }


    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);


        // Example: "1,234.50" becomes "1234.50", so the user edits plain digits.
        if (focused) {
            String amnt = getText().toString().
                    replaceAll(",", "").
                    replaceAll(" ", "").
                    replaceAll("₹", "").
                    trim();

            setText(amnt);
        } else {

            String amnt = getText().toString().
                    replaceAll(",", "").
                    replaceAll(" ", "").
                    replaceAll("₹", "").
                    trim();
            try {
                // Groups in threes, with at least one integer digit and exactly two decimals:
                // 1234567.456 shows as 1,234,567.46, and 0.5 as 0.50.
                DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
                formatter.setRoundingMode(RoundingMode.HALF_UP);

                // Empty or non-numeric text makes BigDecimal throw; the error is printed and the
                // text stays as typed.
                BigDecimal bd = new BigDecimal(amnt);
                String bdStr = formatter.format(bd);
                setText(bdStr);
            }catch (Exception e) {
                    e.printStackTrace();
            }
        }

    }


    /**
     * Parses through double and keeps the formatter's default HALF_EVEN rounding, not the HALF_UP
     * used on focus loss. Empty or unparsable input leaves the field empty; null becomes the text
     * "null", which also fails to parse.
     */
    public void setCurrencyText(String amnt) {
            String strAmnt = String.valueOf(amnt);
            String mCurrentText = "";
            String cleanString = strAmnt.
                    replaceAll(",", "").
                    replaceAll(" ", "").
                    replaceAll("₹", "").
                    trim();
            try {
                DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
                if (!cleanString.isEmpty()){
                    double parsed = Double.parseDouble(cleanString);

                    String formatted = formatter.format(parsed);

                    mCurrentText = formatted;
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            super.setText(mCurrentText);
    }


    /**
     * Example: "1,234.50" returns "1234.50". The result is not checked to be a number.
     */
    public String getTextCurrency(){
        String amnt = getText().toString().
                replaceAll(",", "").
                replaceAll(" ", "").
                replaceAll("₹", "").
                trim();

        return amnt;


    }


}
