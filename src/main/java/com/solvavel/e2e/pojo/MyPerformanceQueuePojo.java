package com.solvavel.e2e.pojo;

/**
 * One row of the queue performance list: days without update and the number of leads.
 */
public class MyPerformanceQueuePojo {

    private String noUpdateSinceDays;
    private String leadCount;

    public MyPerformanceQueuePojo() {
    }

    public String getNoUpdateSinceDays() {
        return noUpdateSinceDays;
    }

    public void setNoUpdateSinceDays(String noUpdateSinceDays) {
        this.noUpdateSinceDays = noUpdateSinceDays;
    }

    public String getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(String leadCount) {
        this.leadCount = leadCount;
    }
}
