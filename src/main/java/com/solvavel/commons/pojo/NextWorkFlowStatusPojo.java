/*
 * Carries a record id paired with the next workflow status, both as Strings that are null until
 * set.
 */
package com.solvavel.commons.pojo;

public class NextWorkFlowStatusPojo {
    /**
     * Both fields are public, so callers can write them directly without going through the
     * setters.
     */
    public String id;
    public String nextWorkFlowStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNextWorkFlowStatus() {
        return nextWorkFlowStatus;
    }

    public void setNextWorkFlowStatus(String nextWorkFlowStatus) {
        this.nextWorkFlowStatus = nextWorkFlowStatus;
    }
}
