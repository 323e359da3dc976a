package com.solvavel.commons.pojo;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app that can crop a picked image, as offered in the choose-an-app dialog: its name, icon and
 * the intent that starts it.
 */
public class CropOption {

    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;
}
