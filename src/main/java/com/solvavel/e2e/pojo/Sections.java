/*
 * Holds one form template section: its name, an array of groups that each hold fields, and an
 * array of fields that sit directly in the section.
 */
package com.solvavel.e2e.pojo;

/**
 * A named section of a form template, with its groups and fields.
 */
public class Sections {

    private String name;
    /**
     * The two arrays are independent and either may be null, so code that walks a section must
     * check both.
     */
    private Groups[] groups;
    private Fields[] fields;

    public Sections() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Groups[] getGroups() {
        return groups;
    }

    public void setGroups(Groups[] groups) {
        this.groups = groups;
    }

    public Fields[] getFields() {
        return fields;
    }

    public void setFields(Fields[] fields) {
        this.fields = fields;
    }
}
