package com.solvavel.e2e.pojo;

/**
 * A user a lead can be assigned to.
 */
public class AssigneePojo {

    private String assigneeName;

    public AssigneePojo() {
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }
}
