/*
 * Holds four strings, an application status, a result type and current and last lead counts, with
 * plain accessors and a toString that prints all four under the label ClassPojo.
 */
package com.solvavel.e2e.pojo;

public class LastMonthDetail {
    /**
     * Both counts are strings, so comparing them or working out the change from lastLeadCount to
     * currentLeadCount means parsing them first. Non-numeric or null text is accepted here without
     * complaint.
     */
    private String applicationStatus, resultType, currentLeadCount, lastLeadCount;

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getCurrentLeadCount() {
        return currentLeadCount;
    }

    public void setCurrentLeadCount(String currentLeadCount) {
        this.currentLeadCount = currentLeadCount;
    }

    public String getLastLeadCount() {
        return lastLeadCount;
    }

    public void setLastLeadCount(String lastLeadCount) {
        this.lastLeadCount = lastLeadCount;
    }

    /**
     * A null field prints as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [applicationStatus = " + applicationStatus + ", resultType = " + resultType + ", currentLeadCount = " + currentLeadCount + ", lastLeadCount = " + lastLeadCount + "]";
    }
}
