/*
 * One row type serves two lists. An appointment row fills the applicant's number, name, mobile,
 * appointment date and location, while a performance row fills a status and its lead count. Fields
 * that a row does not use stay null, so code reading a field should expect null when the row is of
 * the other kind.
 */
package com.solvavel.e2e.pojo;

/**
 * One row of the appointment and performance lists: an applicant or a status with its lead count.
 * Coordinates are decimal degrees as text.
 */
public class ApplicantDetails {

    private String applicationNumber;
    private String applicationStatus;
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String appointmentDate;
    /**
     * Stored as text, so plotting needs a parse: Double.parseDouble("12.97") gives 12.97, but a
     * null value throws NullPointerException and an empty one throws NumberFormatException, so
     * unset coordinates need a check first.
     */
    private String latitude;
    private String longitude;
    /**
     * A count sent as text, so summing counts across rows means parsing each one. For example, "3"
     * and "4" give 7 once parsed, while joining the strings would give "34".
     */
    private String leadCount;
    private String date;

    public ApplicantDetails() {
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(String leadCount) {
        this.leadCount = leadCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
