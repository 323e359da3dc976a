/*
 * Gson-mapped record of one feedback entry: disposition data, remarks, a promised amount and date,
 * location, and requested contact or address changes. Every field carries a JSON key through
 * @SerializedName and is marked @Expose. Gson therefore reads and writes each field under that
 * key, even when the Gson instance is built to exclude unexposed fields. Several fields are typed
 * Object, so their runtime type depends on the JSON received, and callers must check it before
 * use. The class has no logic beyond its accessors.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountFeedback_ {

    /**
     * The JSON key, not the Java field name, decides the mapping. Renaming a field is harmless,
     * but changing an annotation string stops payloads that use the old key from filling it.
     */
    @SerializedName("city")
    @Expose
    private Object city;
    /**
     * Typed Object, so Gson stores whatever the JSON holds: true becomes Boolean, a number becomes
     * Double, a nested object becomes a map, and null stays null.
     */
    @SerializedName("isReallocationRequest")
    @Expose
    private Object isReallocationRequest;
    @SerializedName("newAddress")
    @Expose
    private Object newAddress;
    /**
     * The key is "ptpAmount" while the field is pTPAmount. For example, {"ptpAmount": 1500} stores
     * the Double 1500.0, whereas a quoted "1500" stores a String.
     */
    @SerializedName("ptpAmount")
    @Expose
    private Object pTPAmount;
    /**
     * Unlike the amount, the date is a String, kept exactly as sent with no date parsing.
     */
    @SerializedName("ptpDate")
    @Expose
    private String pTPDate;
    /**
     * Coordinates are held as Strings, not numbers, and are never range-checked here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    
    /**
     * These accessors sit between field declarations. Gson maps fields, not methods, so their
     * position has no effect on serialization.
     */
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
	/**
	 * The remaining fields use the same key-to-field mapping: the String ones hold the JSON text,
	 * and the Object ones accept any JSON type.
	 */
	@SerializedName("assigneeId")
    @Expose
    private String assigneeId;
    @SerializedName("customerMet")
    @Expose
    private Object customerMet;
    @SerializedName("dispositionCode")
    @Expose
    private String dispositionCode;
    @SerializedName("dispositionDate")
    @Expose
    private String dispositionDate;
    @SerializedName("dispositionGroup")
    @Expose
    private String dispositionGroup;
    @SerializedName("escalateTo")
    @Expose
    private Object escalateTo;
    @SerializedName("leadId")
    @Expose
    private String leadId;
    @SerializedName("newArea")
    @Expose
    private Object newArea;
    @SerializedName("newContactNo")
    @Expose
    private Object newContactNo;
    @SerializedName("reallocationRequestReason")
    @Expose
    private Object reallocationRequestReason;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    /**
     * 
     * @return
     *     The city
     */
    public Object getCity() {
        // Returned untyped, so cast only after an instanceof check, since the stored type follows
        // the JSON.
        return city;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(Object city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The isReallocationRequest
     */
    public Object getIsReallocationRequest() {
        return isReallocationRequest;
    }

    /**
     * 
     * @param isReallocationRequest
     *     The isReallocationRequest
     */
    public void setIsReallocationRequest(Object isReallocationRequest) {
        this.isReallocationRequest = isReallocationRequest;
    }

    /**
     * 
     * @return
     *     The newAddress
     */
    public Object getNewAddress() {
        return newAddress;
    }

    /**
     * 
     * @param newAddress
     *     The newAddress
     */
    public void setNewAddress(Object newAddress) {
        this.newAddress = newAddress;
    }

    /**
     * 
     * @return
     *     The pTPAmount
     */
    public Object getPTPAmount() {
        // A number parsed by Gson into this Object field arrives as Double, so casting the result
        // to Integer throws ClassCastException.
        return pTPAmount;
    }

    /**
     * 
     * @param pTPAmount
     *     The pTPAmount
     */
    public void setPTPAmount(Object pTPAmount) {
        this.pTPAmount = pTPAmount;
    }

    /**
     * 
     * @return
     *     The pTPDate
     */
    public String getPTPDate() {
        return pTPDate;
    }

    /**
     * 
     * @param pTPDate
     *     The pTPDate
     */
    public void setPTPDate(String pTPDate) {
        this.pTPDate = pTPDate;
    }

    /**
     * 
     * @return
     *     The assigneeId
     */
    public String getAssigneeId() {
        return assigneeId;
    }

    /**
     * 
     * @param assigneeId
     *     The assigneeId
     */
    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    /**
     * 
     * @return
     *     The customerMet
     */
    public Object getCustomerMet() {
        // Same untyped return as city; a JSON boolean here arrives as Boolean.
        return customerMet;
    }

    /**
     * 
     * @param customerMet
     *     The customerMet
     */
    public void setCustomerMet(Object customerMet) {
        this.customerMet = customerMet;
    }

    /**
     * 
     * @return
     *     The dispositionCode
     */
    public String getDispositionCode() {
        return dispositionCode;
    }

    /**
     * 
     * @param dispositionCode
     *     The dispositionCode
     */
    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    /**
     * 
     * @return
     *     The dispositionDate
     */
    public String getDispositionDate() {
        return dispositionDate;
    }

    /**
     * 
     * @param dispositionDate
     *     The dispositionDate
     */
    public void setDispositionDate(String dispositionDate) {
        this.dispositionDate = dispositionDate;
    }

    /**
     * 
     * @return
     *     The dispositionGroup
     */
    public String getDispositionGroup() {
        return dispositionGroup;
    }

    /**
     * 
     * @param dispositionGroup
     *     The dispositionGroup
     */
    public void setDispositionGroup(String dispositionGroup) {
        this.dispositionGroup = dispositionGroup;
    }

    /**
     * 
     * @return
     *     The escalateTo
     */
    public Object getEscalateTo() {
        // Untyped like the other change-request fields; it may be a String, number, map or null,
        // depending on the payload.
        return escalateTo;
    }

    /**
     * 
     * @param escalateTo
     *     The escalateTo
     */
    public void setEscalateTo(Object escalateTo) {
        this.escalateTo = escalateTo;
    }

    /**
     * 
     * @return
     *     The leadId
     */
    public String getLeadId() {
        return leadId;
    }

    /**
     * 
     * @param leadId
     *     The leadId
     */
    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    /**
     * 
     * @return
     *     The newArea
     */
    public Object getNewArea() {
        return newArea;
    }

    /**
     * 
     * @param newArea
     *     The newArea
     */
    public void setNewArea(Object newArea) {
        this.newArea = newArea;
    }

    /**
     * 
     * @return
     *     The newContactNo
     */
    public Object getNewContactNo() {
        // A contact number sent as a JSON number arrives as Double, and a quoted one as String.
        return newContactNo;
    }

    /**
     * 
     * @param newContactNo
     *     The newContactNo
     */
    public void setNewContactNo(Object newContactNo) {
        this.newContactNo = newContactNo;
    }

    /**
     * 
     * @return
     *     The reallocationRequestReason
     */
    public Object getReallocationRequestReason() {
        // Untyped; check the runtime type before treating it as text.
        return reallocationRequestReason;
    }

    /**
     * 
     * @param reallocationRequestReason
     *     The reallocationRequestReason
     */
    public void setReallocationRequestReason(Object reallocationRequestReason) {
        this.reallocationRequestReason = reallocationRequestReason;
    }

    /**
     * 
     * @return
     *     The remarks
     */
    public String getRemarks() {
        // Remarks is a plain String; no length or content rule is enforced here.
        return remarks;
    }

    /**
     * 
     * @param remarks
     *     The remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
