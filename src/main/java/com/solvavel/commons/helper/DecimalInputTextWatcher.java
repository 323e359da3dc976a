package com.solvavel.commons.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to a given number of digits after the decimal point by dropping the
 * extra digits as they are typed.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private EditText editText;
    private int decimals;

    public DecimalInputTextWatcher(EditText editText, int decimals) {
        this.editText = editText;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Setting the trimmed text calls this watcher again; that second call finds nothing to trim.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > decimals) {
            String trimmed = text.substring(0, dot + 1 + decimals);
            editText.setText(trimmed);
            editText.setSelection(trimmed.length());
        }
    }
}
