/*
 * Holds an appointment's applicant name, product name, contact number and coordinates as a
 * Serializable bean, so a whole instance can be passed as one value between screens.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * An appointment of the agent, handed to the map screen as an extra. Coordinates are decimal
 * degrees as text.
 */
public class MyAppoinmentPojo implements Serializable {

    /**
     * With no serialVersionUID declared, the JVM computes one from the class shape, so adding or
     * removing fields changes it.
     */
    private String applicantName;
    private String productName;
    private String contactNo;
    /**
     * Latitude and longitude are strings and must be parsed to numbers before use; the spelling
     * lattitude also appears in the accessor names.
     */
    private String lattitude;
    private String longitude;

    public MyAppoinmentPojo() {
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
