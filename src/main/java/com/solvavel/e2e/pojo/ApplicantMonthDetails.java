package com.solvavel.e2e.pojo;

/**
 * The current month's lead count of one status in the performance list.
 */
public class ApplicantMonthDetails {

    private String leadCount;

    public ApplicantMonthDetails() {
    }

    public String getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(String leadCount) {
        this.leadCount = leadCount;
    }
}
