/*
 * Display view that reformats every setText value as a grouped amount with two decimals, and shows
 * the text unchanged when it is not a number. The value before formatting is kept in rawText.
 * Typeface requests load bundled fonts by style; a font that fails to load is printed and ignored.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CurrencyTextView extends AppCompatTextView {
    public CurrencyTextView(Context context) {
        super(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setTypeface(Typeface tf, int style) {
      try {
            if (style == Typeface.BOLD) {
                super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/ProximaNova-Semibold.ttf"));
            } else if (style == Typeface.ITALIC) {
                super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/ProximaNova-bold.ttf"));
            } else if (style == Typeface.NORMAL) {
                super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/ProximaNova-Regular.ttf"));
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Last text passed to setText, before cleaning and formatting, with null stored as "".
     */
    String rawText;
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) text = "";
        rawText = text.toString();

        String cleanString =text.toString().
                replaceAll(",", "").
                replaceAll(" ", "").
                replaceAll("₹", "").
                trim();

        String printText;
        try
        {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
            formatter.setRoundingMode(RoundingMode.HALF_UP);

            // Example: "₹ 1,500" cleans to "1500" and shows "1,500.00"; "N/A" or "" fail to parse
            // and are shown as given.
            printText = formatter.format(Double.parseDouble(cleanString));
        }
        catch (Exception e)
        {
            // not a number: show the text unchanged
            printText=rawText;
        }


        super.setText(printText, type);
    }
}
