/*
 * Holds the answers of the first part of the insurance form about the proposed insured person, as
 * plain strings that are each null until their setter runs. There is no logic beyond getters and
 * setters, so every check on format or presence is left to the screen that fills it. Implementing
 * Serializable lets the whole object be written out by Java serialization, which works because
 * every field is a String.
 */
package com.solvavel.e2e.insurance;

import java.io.Serializable;

/**
 * Part one of the insurance form: the proposed insured person.
 */
public class InsuranceLevelOnePojo implements Serializable {

    /**
     * Free text with no split into first and last name, so a caller that needs the parts has to
     * split it.
     */
    private String proposedInsuredName;
    private String homeNumber;
    /**
     * The legal residence and the mailing address are two separate street, state and zip triples,
     * and nothing here copies one into the other when they are the same.
     */
    private String legalResidenceAddressStreet;
    private String legalResidenceAddressState;
    private String legalResidenceAddressZip;
    private String mailingAddressStreet;
    private String mailingAddressState;
    private String mailingAddressZip;
    /**
     * Kept as entered text with no date format enforced, so comparing it or computing an age means
     * parsing it with the format the filling screen used.
     */
    private String birthDate;
    /**
     * Stored as a String, so leading zeros and dashes survive, whereas a numeric type would drop
     * the zeros.
     */
    private String socialSecurityNumber;
    private String driverLicenseNumber;
    private String gender;

    public InsuranceLevelOnePojo() {
    }

    public String getProposedInsuredName() {
        return proposedInsuredName;
    }

    public void setProposedInsuredName(String proposedInsuredName) {
        this.proposedInsuredName = proposedInsuredName;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    public String getLegalResidenceAddressStreet() {
        return legalResidenceAddressStreet;
    }

    public void setLegalResidenceAddressStreet(String legalResidenceAddressStreet) {
        this.legalResidenceAddressStreet = legalResidenceAddressStreet;
    }

    public String getLegalResidenceAddressState() {
        return legalResidenceAddressState;
    }

    public void setLegalResidenceAddressState(String legalResidenceAddressState) {
        this.legalResidenceAddressState = legalResidenceAddressState;
    }

    public String getLegalResidenceAddressZip() {
        return legalResidenceAddressZip;
    }

    public void setLegalResidenceAddressZip(String legalResidenceAddressZip) {
        this.legalResidenceAddressZip = legalResidenceAddressZip;
    }

    public String getMailingAddressStreet() {
        return mailingAddressStreet;
    }

    public void setMailingAddressStreet(String mailingAddressStreet) {
        this.mailingAddressStreet = mailingAddressStreet;
    }

    public String getMailingAddressState() {
        return mailingAddressState;
    }

    public void setMailingAddressState(String mailingAddressState) {
        this.mailingAddressState = mailingAddressState;
    }

    public String getMailingAddressZip() {
        return mailingAddressZip;
    }

    public void setMailingAddressZip(String mailingAddressZip) {
        this.mailingAddressZip = mailingAddressZip;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public void setSocialSecurityNumber(String socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
