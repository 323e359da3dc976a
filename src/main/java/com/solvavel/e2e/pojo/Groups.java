/*
 * Holds a group's name and its array of template fields as a mutable bean.
 */
package com.solvavel.e2e.pojo;

/**
 * A named group of template fields.
 */
public class Groups {

    private String name;
    /**
     * The array is stored and returned without copying, and is null until set.
     */
    private Fields[] fields;

    public Groups() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Fields[] getFields() {
        return fields;
    }

    public void setFields(Fields[] fields) {
        this.fields = fields;
    }
}
