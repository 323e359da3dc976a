/*
 * Holds one contact across add, edit and delete requests; each request fills only the fields it
 * sends and leaves the rest null. Some values have two names, email and emailId, and mobile and
 * mobileNumber. The getters for the second name fall back to the first, so data from either form
 * reads the same way. Gson annotations let the two address lines and the sub-product name be read
 * under either of two keys, while each is always written under one key.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A contact as added and edited: the add form sends email, mobile and dateofbirth (MM-dd-yyyy), the
 * address form sends emailId, mobileNumber and the address, and delete sends only contactId.
 * Coordinates are decimal degrees as text. A contact picked from the list (ContactSearchPojo's
 * keys address1, address2, subProductName, mobile, email) reads back as this class too.
 */
public class Contact {

    /**
     * id and contactId are separate fields. Delete sends only contactId, so a contact loaded with
     * id alone has contactId null until it is set.
     */
    private String id;
    private String contactId;
    private String firstName;
    private String lastName;
    private String email;
    private String emailId;
    private String mobile;
    private String mobileNumber;
    private String nationality;
    private String dateofbirth;
    private String regionId;
    private String productGroupId;
    /**
     * A Boolean rather than a boolean, so a request that omits the flag leaves it null instead of
     * false.
     */
    private Boolean areYouEmployed;
    private String employersName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Gson writes this key as addressLine1 but on read accepts either addressLine1 or address1, so
     * JSON of either shape fills the same field.
     */
    @SerializedName(value = "addressLine1", alternate = "address1")
    private String addressLine1;
    @SerializedName(value = "addressLine2", alternate = "address2")
    private String addressLine2;
    private String landmark;
    private String pinCode;
    private String productId;
    private String productName;
    private String subProductId;
    /**
     * Written as subproductName and read from either subproductName or subProductName. The two
     * names differ only in the case of P, and Gson treats them as distinct keys.
     */
    @SerializedName(value = "subproductName", alternate = "subProductName")
    private String subproductName;
    /**
     * Stored as text, while ContactSearchPojo keeps coordinates as Double, so code moving a
     * location between the two has to convert it.
     */
    private String latitude;
    private String longitude;

    public Contact() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns emailId, or email when emailId is null. For example, with only email "e1" set this
     * returns "e1", and after setEmailId("e2") it returns "e2". Gson reads fields, not getters, so
     * serialized JSON still carries only the stored fields.
     */
    public String getEmailId() {
        return emailId != null ? emailId : email;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Uses the same fallback as getEmailId, but in one direction only. With just mobileNumber set,
     * getMobile() returns null while this method returns mobileNumber; with just mobile set, both
     * return mobile.
     */
    public String getMobileNumber() {
        return mobileNumber != null ? mobileNumber : mobile;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    /**
     * A null flag, meaning it was never set or sent, reads as false. Once setAreYouEmployed runs,
     * the field holds a non-null value, because the setter takes a primitive.
     */
    public boolean isAreYouEmployed() {
        return areYouEmployed != null && areYouEmployed;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getSubproductName() {
        return subproductName;
    }

    public void setSubproductName(String subproductName) {
        this.subproductName = subproductName;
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
}
