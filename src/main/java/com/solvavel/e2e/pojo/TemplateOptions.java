/*
 * Plain bean for one field's label, checks and choices, with no logic tying the values together.
 */
package com.solvavel.e2e.pojo;

/**
 * Label, checks and choices of one template field.
 */
public class TemplateOptions {

    private String label;
    /**
     * Primitives, so a template that never sets them leaves required false and both lengths 0.
     */
    private boolean required;
    private int minlength;
    private int maxlength;
    /**
     * Null until set; getOptions returns this same array, not a copy.
     */
    private Options[] options;

    public TemplateOptions() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getMinlength() {
        return minlength;
    }

    public void setMinlength(int minlength) {
        this.minlength = minlength;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }

    public Options[] getOptions() {
        return options;
    }

    public void setOptions(Options[] options) {
        this.options = options;
    }
}
