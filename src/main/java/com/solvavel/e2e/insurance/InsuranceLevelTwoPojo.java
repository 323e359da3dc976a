/*
 * Holds the second part of the insurance form, the attending physician and the applicant's health
 * facts, as plain strings that start null and are set one by one. It has no behaviour beyond
 * getters and setters. Because it is Serializable and has only String fields, it can be passed
 * whole by Java serialization.
 */
package com.solvavel.e2e.insurance;

import java.io.Serializable;

/**
 * Part two of the insurance form: the physician and health details.
 */
public class InsuranceLevelTwoPojo implements Serializable {

    private String physicianName;
    private String physicianAddress;
    /**
     * Text rather than a number, so leading zeros, spaces and a plus sign are kept exactly as
     * typed.
     */
    private String physicianTelephoneNum;
    private String physicianSeenReason;
    private String physiciansFinding;
    private String physiciansTreatment;
    /**
     * No date format is imposed, and whatever the form entered is stored unchanged.
     */
    private String physicianLastSeen;
    /**
     * Height and weight carry no unit and are not numbers, so any computation from them, such as a
     * ratio, must first parse both and agree on units.
     */
    private String height;
    private String weight;

    public InsuranceLevelTwoPojo() {
    }

    public String getPhysicianName() {
        return physicianName;
    }

    public void setPhysicianName(String physicianName) {
        this.physicianName = physicianName;
    }

    public String getPhysicianAddress() {
        return physicianAddress;
    }

    public void setPhysicianAddress(String physicianAddress) {
        this.physicianAddress = physicianAddress;
    }

    public String getPhysicianTelephoneNum() {
        return physicianTelephoneNum;
    }

    public void setPhysicianTelephoneNum(String physicianTelephoneNum) {
        this.physicianTelephoneNum = physicianTelephoneNum;
    }

    public String getPhysicianSeenReason() {
        return physicianSeenReason;
    }

    public void setPhysicianSeenReason(String physicianSeenReason) {
        this.physicianSeenReason = physicianSeenReason;
    }

    public String getPhysiciansFinding() {
        return physiciansFinding;
    }

    public void setPhysiciansFinding(String physiciansFinding) {
        this.physiciansFinding = physiciansFinding;
    }

    public String getPhysiciansTreatment() {
        return physiciansTreatment;
    }

    public void setPhysiciansTreatment(String physiciansTreatment) {
        this.physiciansTreatment = physiciansTreatment;
    }

    public String getPhysicianLastSeen() {
        return physicianLastSeen;
    }

    public void setPhysicianLastSeen(String physicianLastSeen) {
        this.physicianLastSeen = physicianLastSeen;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
