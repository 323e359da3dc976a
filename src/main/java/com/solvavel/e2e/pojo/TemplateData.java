/*
 * Plain bean for a form template: two strings and three arrays, each null until set. The getters
 * return the stored arrays themselves, not copies.
 */
package com.solvavel.e2e.pojo;

/**
 * A form template: its name ("Level 1", "Level 2", "Level 3", "Upload Media"), id, and fields,
 * sections and groups.
 */
public class TemplateData {

    private String templateId;
    private String name;
    /**
     * Returned by reference from getFields, so changing an element through the returned array
     * changes this template too; sections and groups work the same way.
     */
    private Fields[] fields;
    private Sections[] sections;
    private Groups[] groups;

    public TemplateData() {
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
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

    public Sections[] getSections() {
        return sections;
    }

    public void setSections(Sections[] sections) {
        this.sections = sections;
    }

    public Groups[] getGroups() {
        return groups;
    }

    public void setGroups(Groups[] groups) {
        this.groups = groups;
    }
}
