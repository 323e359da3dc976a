/*
 * Carries the edit contact request body as a mutable bean: names, mobile, email, birth date,
 * employment, the three product level ids, and the coordinates. Every value is stored as given,
 * with no checks on format or on how the fields relate.
 */
package com.solvavel.e2e.pojo;

/**
 * Body of the edit-contact request. Coordinates are numbers.
 */
public class EditContactPojo {

    private String id;
    private String firstName;
    private String lastName;
    private String mobile;
    private String email;
    /**
     * Plain text, so no date format is enforced here.
     */
    private String dateofBirth;
    /**
     * Primitive boolean, so an unset flag reads as false and cannot be told apart from "not
     * employed".
     */
    private boolean areYouEmployed;
    private String employersName;
    /**
     * The group, product and sub-product ids are stored separately, and nothing here checks that
     * the sub-product belongs to the product or the product to the group.
     */
    private String productGroupId;
    private String productId;
    private String subProductId;
    /**
     * Boxed Double, so a missing coordinate stays null; unboxing a null from getLatitude or
     * getLongitude into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public EditContactPojo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    /**
     * The field is areYouEmployed, so the boolean getter name becomes isAreYouEmployed.
     */
    public boolean isAreYouEmployed() {
        return areYouEmployed;
    }

    public void setAreYouEmployed(boolean areYouEmployed) {
        this.areYouEmployed = areYouEmployed;
    }

    public String getEmployersName() {
        return employersName;
    }

    public void setEmployersName(String employersName) {
        this.employersName = employersName;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
