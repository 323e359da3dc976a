/*
 * Plain bean of seven strings forming the lead status update body; each is null until set, and
 * nothing here checks them or links one to another.
 */
package com.solvavel.e2e.pojo.request;

/**
 * Body of the lead status update.
 */
public class UpdateLeadStatusRequest {

    private String leadId;
    private String applicationStatus;
    /**
     * Held next to applicationStatus; nothing here checks that the two differ or that the move
     * from one to the other is allowed.
     */
    private String nextApplicationStatus;
    /**
     * Free text, null when unset; nothing checks it against a list of users.
     */
    private String assignTo;
    /**
     * The date is kept as text; no format is imposed here.
     */
    private String nextActionDate;
    private String remarks;
    private String workFlowName;

    public UpdateLeadStatusRequest() {
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getNextApplicationStatus() {
        return nextApplicationStatus;
    }

    public void setNextApplicationStatus(String nextApplicationStatus) {
        this.nextApplicationStatus = nextApplicationStatus;
    }

    public String getAssignTo() {
        return assignTo;
    }

    public void setAssignTo(String assignTo) {
        this.assignTo = assignTo;
    }

    public String getNextActionDate() {
        return nextActionDate;
    }

    public void setNextActionDate(String nextActionDate) {
        this.nextActionDate = nextActionDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getWorkFlowName() {
        return workFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
        this.workFlowName = workFlowName;
    }
}
