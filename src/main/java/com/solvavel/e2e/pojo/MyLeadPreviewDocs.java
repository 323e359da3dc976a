/*
 * Describes one document attached to a lead as thirteen strings with plain accessors: identifiers,
 * a file name and path, flag texts, a deferral date and a latitude/longitude pair. Flags, dates
 * and coordinates stay as text, so the caller must parse them, and nothing ties isDeferred to
 * deferredTillDate.
 */
package com.solvavel.e2e.pojo;

public class MyLeadPreviewDocs {
    /**
     * isDelete, isDeferred and isWavedOff are strings rather than booleans, so any text or null is
     * accepted, and their getters are named getIsDelete and so on.
     */
    private String isDelete, id, tflexId, identificationTypeId, identificationDocTypeId, deferredTillDate, identificationDocId, fileName, path, isDeferred, isWavedOff, latitude, longitude;

    /**
     * Coordinates are kept as the text given, with no range check on latitude or longitude.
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

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The field and accessors are spelled tflexId with a lowercase f, unlike tFlexId in
     * DocumentPojo.
     */
    public String getTflexId() {
        return tflexId;
    }

    public void setTflexId(String tflexId) {
        this.tflexId = tflexId;
    }

    public String getIdentificationTypeId() {
        return identificationTypeId;
    }

    public void setIdentificationTypeId(String identificationTypeId) {
        this.identificationTypeId = identificationTypeId;
    }

    public String getIdentificationDocTypeId() {
        return identificationDocTypeId;
    }

    public void setIdentificationDocTypeId(String identificationDocTypeId) {
        this.identificationDocTypeId = identificationDocTypeId;
    }

    public String getDeferredTillDate() {
        return deferredTillDate;
    }

    public void setDeferredTillDate(String deferredTillDate) {
        this.deferredTillDate = deferredTillDate;
    }

    public String getIdentificationDocId() {
        return identificationDocId;
    }

    public void setIdentificationDocId(String identificationDocId) {
        this.identificationDocId = identificationDocId;
    }

    /**
     * fileName and path are stored separately, and nothing here joins them into a full location.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIsDeferred() {
        return isDeferred;
    }

    public void setIsDeferred(String isDeferred) {
        this.isDeferred = isDeferred;
    }

    public String getIsWavedOff() {
        return isWavedOff;
    }

    public void setIsWavedOff(String isWavedOff) {
        this.isWavedOff = isWavedOff;
    }

    /**
     * Prints eleven fields under the label ClassPojo and leaves out latitude and longitude.
     */
    @Override
    public String toString() {
        return "ClassPojo [isDelete = " + isDelete + ", id = " + id + ", tflexId = " + tflexId + ", identificationTypeId = " + identificationTypeId + ", identificationDocTypeId = " + identificationDocTypeId + ", deferredTillDate = " + deferredTillDate + ", identificationDocId = " + identificationDocId + ", fileName = " + fileName + ", path = " + path + ", isDeferred = " + isDeferred + ", isWavedOff = " + isWavedOff + "]";
    }

}
