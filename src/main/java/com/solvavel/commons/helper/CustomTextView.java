/*
 * TextView that replaces any typeface request with a bundled font asset chosen by style, using the
 * same style-to-asset mapping as CurrencyTextView.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {



    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * tf is ignored. BOLD loads the semibold asset and ITALIC the bold one, which differs from the
     * edit fields, and any other style keeps the current typeface.
     */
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
        } catch (Exception e) {
            // keep the current typeface if the font asset cannot be loaded
        }

    }


}
