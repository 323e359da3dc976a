/*
 * Holds one document entry as plain mutable state: six strings, a list of files and three boolean
 * flags, each with a getter and setter and no checks on any value. equals and hashCode agree
 * because both use the same eight fields. That makes instances usable as keys in hash-based
 * collections, as long as those fields do not change while stored. The isRequiredDoc and isFromAPI
 * flags take part in neither method, and toString prints none of the three flags.
 */
package com.solvavel.e2e.pojo;

import java.io.File;
import java.util.List;

/**
 * <p>
 * POJO to store the Document Info.
 */

public class DocumentPojo {

    /**
     * All six are plain strings, so isRequired here is text and is kept apart from the boolean
     * isRequiredDoc, with nothing keeping the two in step.
     */
    private String id , trackingState , profileIdentificationTypeName , profileIdentificationTypeId , isRequired , tFlexId ;

    /**
     * The list reference is stored and returned as given, so changing it after setFile also
     * changes what equals and hashCode report for this object.
     */
    private List<File> file ;

    /**
     * Neither flag is read by equals, hashCode or toString, so two entries that differ only in
     * these compare equal and print alike.
     */
    private boolean isRequiredDoc , isFromAPI;

    /**
     * Unlike the two flags above, this one does take part in equals and hashCode.
     */
    private boolean isFileSent; //To store the true/false value if file sent successfully

    public boolean isFromAPI() {
        return isFromAPI;
    }

    public void setFromAPI(boolean fromAPI) {
        isFromAPI = fromAPI;
    }

    public boolean isRequiredDoc() {
        return isRequiredDoc;
    }

    public void setRequiredDoc(boolean requiredDoc) {
        isRequiredDoc = requiredDoc;
    }

    /**
     * gettFlexId/settFlexId and getTFlexId/setTFlexId both use this one tFlexId field, so a value
     * set through either pair reads back through both.
     */
    public String gettFlexId() {
        return tFlexId;
    }

    public void settFlexId(String tFlexId) {
        this.tFlexId = tFlexId;
    }

    public List<File> getFile() {
        return file;
    }

    public void setFile(List<File> file) {
        this.file = file;
    }

    public boolean isFileSent() {
        return isFileSent;
    }

    public void setFileSent(boolean fileSent) {
        isFileSent = fileSent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrackingState() {
        return trackingState;
    }

    public void setTrackingState(String trackingState) {
        this.trackingState = trackingState;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getProfileIdentificationTypeName() {
        return profileIdentificationTypeName;
    }

    public void setProfileIdentificationTypeName(String profileIdentificationTypeName) {
        this.profileIdentificationTypeName = profileIdentificationTypeName;
    }

    public String getProfileIdentificationTypeId() {
        return profileIdentificationTypeId;
    }

    public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
        this.profileIdentificationTypeId = profileIdentificationTypeId;
    }

    public String getTFlexId() {
        return tFlexId;
    }

    public void setTFlexId(String tFlexId) {
        this.tFlexId = tFlexId;
    }

    @Override
    public String toString() {
        // The file list is printed through its own toString, and all three boolean flags are left
        // out.
        return "DocumentPojo [id=" + id + ", trackingState=" + trackingState
                + ", isRequired=" + isRequired + ", profileIdentificationTypeName="
                + profileIdentificationTypeName + ", profileIdentificationTypeId="
                + profileIdentificationTypeId + ", tFlexId=" + tFlexId + ", file=" + file + "]";
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the eight fields that equals compares, with a
        // null field adding 0. With every field null and isFileSent false, the running value goes
        // 1, 31, 961, then 31028 after the boolean. Later steps pass the int range and wrap
        // around, which int arithmetic allows without error.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((file == null) ? 0 : file.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (isFileSent ? 1231 : 1237);
        result = prime * result
                + ((isRequired == null) ? 0 : isRequired.hashCode());
        result = prime
                * result
                + ((profileIdentificationTypeId == null) ? 0
                : profileIdentificationTypeId.hashCode());
        result = prime
                * result
                + ((profileIdentificationTypeName == null) ? 0
                : profileIdentificationTypeName.hashCode());
        result = prime * result + ((tFlexId == null) ? 0 : tFlexId.hashCode());
        result = prime * result
                + ((trackingState == null) ? 0 : trackingState.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a DocumentPojo, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        DocumentPojo other = (DocumentPojo) obj;
        // Null on both sides counts as a match. Otherwise List.equals compares the files pairwise
        // in order, so the same files in another order do not match.
        if (file == null) {
            if (other.file != null)
                return false;
        } else if (!file.equals(other.file))
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (isFileSent != other.isFileSent)
            return false;
        if (isRequired == null) {
            if (other.isRequired != null)
                return false;
        } else if (!isRequired.equals(other.isRequired))
            return false;
        if (profileIdentificationTypeId == null) {
            if (other.profileIdentificationTypeId != null)
                return false;
        } else if (!profileIdentificationTypeId
                .equals(other.profileIdentificationTypeId))
            return false;
        if (profileIdentificationTypeName == null) {
            if (other.profileIdentificationTypeName != null)
                return false;
        } else if (!profileIdentificationTypeName
                .equals(other.profileIdentificationTypeName))
            return false;
        if (tFlexId == null) {
            if (other.tFlexId != null)
                return false;
        } else if (!tFlexId.equals(other.tFlexId))
            return false;
        if (trackingState == null) {
            if (other.trackingState != null)
                return false;
        } else if (!trackingState.equals(other.trackingState))
            return false;
        // Every compared field matched, and these are exactly the fields hashCode folds, so equal
        // objects give equal hashes.
        return true;
    }
}
