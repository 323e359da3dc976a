/*
 * Holds a contact as the list and search results deliver it: names, address, product names and a
 * numeric location. Equality and the hash code rest on id alone, which lets a set of contacts
 * built from one load be checked against objects from a later load. Its coordinates are Double,
 * where Contact keeps them as text.
 */
package com.solvavel.e2e.pojo;

/**
 * A contact as the contact views and searches return it. Coordinates are numbers, 0.0 when none
 * is tagged.
 */
public class ContactSearchPojo {

    /**
     * The only field used for identity. Set it before adding the object to a hash-based
     * collection, because changing it afterward changes the hash the collection filed it under.
     */
    private String id;
    private String name;
    private String firstName;
    private String lastName;
    private String mobile;
    private String dateofBirth;
    /**
     * This getter returns null when the flag was not sent, unlike Contact's isAreYouEmployed,
     * which turns null into false. Unboxing the result into a boolean throws on null.
     */
    private Boolean areYouEmployed;
    private String address1;
    private String address2;
    private String cityName;
    private String pinCode;
    private String regionName;
    private String productGroupName;
    private String productName;
    private String subProductName;
    /**
     * Boxed, so a missing key leaves null, which is separate from the 0.0 that an untagged contact
     * carries. Unboxing null throws.
     */
    private Double latitude;
    private Double longitude;
    // Not shown by the list; carried to the address form, which reads a picked contact as Contact.
    private String email;
    /**
     * Like email above, landmark, cityId and areaId have no accessors, so only field-level
     * serialization such as Gson's reads or writes them.
     */
    private String landmark;
    private String cityId;
    private String areaId;

    public ContactSearchPojo() {
    }

    /** The same contact (by id): the list's hidden set is matched against each reload. */
    @Override
    public boolean equals(Object o) {
        // Compares ids only. Two objects with id "7" are equal even if their name or mobile
        // differ, so a renamed contact still matches its entry in the hidden set.
        return o instanceof ContactSearchPojo && id != null && id.equals(((ContactSearchPojo) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, and equal ids give equal hashes, which keeps HashSet and HashMap
        // lookups consistent with equals.
        return id == null ? 0 : id.hashCode();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public Boolean getAreYouEmployed() {
        return areYouEmployed;
    }

    public void setAreYouEmployed(Boolean areYouEmployed) {
        this.areYouEmployed = areYouEmployed;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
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
