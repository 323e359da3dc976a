/*
 * Carries one personal reference of the applicant as text that starts null: a name, a
 * relationship, up to four phone numbers and a postal address. Each phone is split into an area
 * code and a number held in separate fields, and the trailing 1 or 2 pairs an area code with its
 * number. It has no logic, so presence and format checks belong to whoever fills it.
 */
package com.solvavel.e2e.pojo;

/**
 * A personal reference of the applicant, sent inside the lead's reference details.
 */
public class AddRefrencePojo {

    private String name;
    /**
     * Free text, and no fixed set of relationship values is enforced here.
     */
    private String relationship;
    /**
     * The area code and the number sit apart so that each can be checked or sent on its own. For
     * the first home phone, homePhoneAreaCode1 pairs with homePhoneNumber1, not with
     * homePhoneNumber2.
     */
    private String homePhoneAreaCode1;
    private String homePhoneNumber1;
    private String homePhoneAreaCode2;
    private String homePhoneNumber2;
    /**
     * The work phones follow the same 1 and 2 pairing as the home phones, and any pair that is not
     * set stays null.
     */
    private String workPhoneAreaCode1;
    private String workPhoneNumber1;
    private String workPhoneAreaCode2;
    private String workPhoneNumber2;
    /**
     * The address has two lines and a city only, with no state or pin code field here.
     */
    private String addressLine1;
    private String addressLine2;
    private String city;

    public AddRefrencePojo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getHomePhoneAreaCode1() {
        return homePhoneAreaCode1;
    }

    public void setHomePhoneAreaCode1(String homePhoneAreaCode1) {
        this.homePhoneAreaCode1 = homePhoneAreaCode1;
    }

    public String getHomePhoneNumber1() {
        return homePhoneNumber1;
    }

    public void setHomePhoneNumber1(String homePhoneNumber1) {
        this.homePhoneNumber1 = homePhoneNumber1;
    }

    public String getHomePhoneAreaCode2() {
        return homePhoneAreaCode2;
    }

    public void setHomePhoneAreaCode2(String homePhoneAreaCode2) {
        this.homePhoneAreaCode2 = homePhoneAreaCode2;
    }

    public String getHomePhoneNumber2() {
        return homePhoneNumber2;
    }

    public void setHomePhoneNumber2(String homePhoneNumber2) {
        this.homePhoneNumber2 = homePhoneNumber2;
    }

    public String getWorkPhoneAreaCode1() {
        return workPhoneAreaCode1;
    }

    public void setWorkPhoneAreaCode1(String workPhoneAreaCode1) {
        this.workPhoneAreaCode1 = workPhoneAreaCode1;
    }

    public String getWorkPhoneNumber1() {
        return workPhoneNumber1;
    }

    public void setWorkPhoneNumber1(String workPhoneNumber1) {
        this.workPhoneNumber1 = workPhoneNumber1;
    }

    public String getWorkPhoneAreaCode2() {
        return workPhoneAreaCode2;
    }

    public void setWorkPhoneAreaCode2(String workPhoneAreaCode2) {
        this.workPhoneAreaCode2 = workPhoneAreaCode2;
    }

    public String getWorkPhoneNumber2() {
        return workPhoneNumber2;
    }

    public void setWorkPhoneNumber2(String workPhoneNumber2) {
        this.workPhoneNumber2 = workPhoneNumber2;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
