package com.solvavel.e2e.pojo;

/**
 * One choice of a dropdown: label is the id or code, value the text shown.
 */
public class Options {

    private String label;
    private String value;

    public Options() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
