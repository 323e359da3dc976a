package com.solvavel.e2e.pojo;

/**
 * A pin code in the pin code list.
 */
public class PinCode {

    private String id;
    private String value;

    public PinCode() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
