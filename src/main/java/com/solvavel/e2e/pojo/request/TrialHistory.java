/*
 * Plain bean for one trail update: five text fields and two double coordinates, each set through
 * its own setter with no validation.
 */
package com.solvavel.e2e.pojo.request;

/**
 * One trail update of a lead. Coordinates are numbers, 0.0 when none was taken.
 */
public class TrialHistory {

    private String dispositionGroup;
    private String dispositionCode;
    /**
     * The promise date is plain text; no format is parsed or checked here.
     */
    private String ptpDate;
    private String remarks;
    private String collectorName;
    /**
     * Primitive doubles start at 0.0, so an update whose coordinates were never set reads as 0.0,
     * 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public TrialHistory() {
    }

    public String getDispositionGroup() {
        return dispositionGroup;
    }

    public void setDispositionGroup(String dispositionGroup) {
        this.dispositionGroup = dispositionGroup;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
