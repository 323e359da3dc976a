package com.solvavel.commons.helper;

import android.os.Environment;

/**
 * Tells whether external storage is mounted and writable, where downloaded PDFs are kept.
 */
public class CheckForSDCard {

    public boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
