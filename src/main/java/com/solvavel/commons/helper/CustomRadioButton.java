/*
 * RadioButton that replaces any typeface request with a bundled font asset chosen by style.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CustomRadioButton extends RadioButton {


    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context) {
        super(context);
    }

    /**
     * tf is ignored. BOLD, ITALIC and NORMAL each load their own asset, and any other style, such
     * as BOLD_ITALIC, keeps the current typeface. A missing asset throws out of this method.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/ProximaNova-BoldIt.ttf"));
        } else if (style == Typeface.ITALIC) {
            super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/ProximaNova-Semibold.ttf"));
        } else if (style == Typeface.NORMAL) {
            super.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "font/ProximaNova-Regular.ttf"));
        }
    }


}
