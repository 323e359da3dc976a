package com.solvavel.e2e.pojo;

/**
 * An area found by pin code; value is its name.
 */
public class AreaPojo {

    private String id;
    private String value;

    public AreaPojo() {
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
