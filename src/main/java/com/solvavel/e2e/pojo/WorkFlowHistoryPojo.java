/*
 * Plain bean for one history step: five text fields, each null until set and returned exactly as
 * stored. Nothing here orders steps or ties them to a lead.
 */
package com.solvavel.e2e.pojo;

/**
 * One step of a lead's workflow history.
 */
public class WorkFlowHistoryPojo {

    private String leadWorkflowName;
    /**
     * The application status and document status are independent strings; the class keeps no list
     * of allowed values and never compares them.
     */
    private String leadApplicationStatus;
    private String leadDocumentStatus;
    /**
     * The assignee is held by display name only; no user id is stored with it.
     */
    private String assigneeName;
    private String remarks;

    public WorkFlowHistoryPojo() {
    }

    public String getLeadWorkflowName() {
        return leadWorkflowName;
    }

    public void setLeadWorkflowName(String leadWorkflowName) {
        this.leadWorkflowName = leadWorkflowName;
    }

    public String getLeadApplicationStatus() {
        return leadApplicationStatus;
    }

    public void setLeadApplicationStatus(String leadApplicationStatus) {
        this.leadApplicationStatus = leadApplicationStatus;
    }

    public String getLeadDocumentStatus() {
        return leadDocumentStatus;
    }

    public void setLeadDocumentStatus(String leadDocumentStatus) {
        this.leadDocumentStatus = leadDocumentStatus;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
