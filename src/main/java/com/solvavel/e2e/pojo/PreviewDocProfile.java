/*
 * Describes one identification-document profile: its type and doc-type ids, a list of doc entries,
 * four create/read/update/delete flags, a tracking state, a deleted flag and coordinates. It is
 * Serializable but declares no serialVersionUID, so the JVM computes one from the class shape. Any
 * change to the members can therefore make earlier serialized copies unreadable.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class PreviewDocProfile implements Serializable {

	private String id;
	private String profileIdentificationTypeId;
	private String profileIdentificationDocTypeId;
	/**
	 * The element type is a class named profileIdentificationDocs, the same as this field; the
	 * list reference is stored and returned as is, without copying.
	 */
	private List<profileIdentificationDocs> profileIdentificationDocs;
	private boolean hasCreate;
	private boolean hasUpdate;
	private boolean hasRead;
	private boolean hasDelete;
	private String profileIdentificationDocTypeName;
	private String tFlexId;
	private String trackingState;
	/**
	 * The accessors are isDeleted and setDeleted, so the derived bean property is deleted while
	 * the field itself is isDeleted.
	 */
	private boolean isDeleted;
	/**
	 * The coordinates are Float objects with getters but no setters in this class, so they start
	 * null and the getters return null unless the field is filled some other way; unboxing a null
	 * Float to float throws NullPointerException.
	 */
	private Float latitude;
	private Float longitude;

	public String getTrackingState() {

		return trackingState;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * The lowercase t after get and set gives the bean property tFlexId, matching the field.
	 */
	public String gettFlexId() {
		return tFlexId;
	}

	public void settFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}

	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}

	public String getProfileIdentificationDocTypeId() {
		return profileIdentificationDocTypeId;
	}

	public void setProfileIdentificationDocTypeId(String profileIdentificationDocTypeId) {
		this.profileIdentificationDocTypeId = profileIdentificationDocTypeId;
	}

	public List<profileIdentificationDocs> getProfileIdentificationDocs() {
		return profileIdentificationDocs;
	}

	public void setProfileIdentificationDocs(List<profileIdentificationDocs> profileIdentificationDocs) {
		this.profileIdentificationDocs = profileIdentificationDocs;
	}

	public boolean isHasCreate() {
		return hasCreate;
	}

	public void setHasCreate(boolean hasCreate) {
		this.hasCreate = hasCreate;
	}

	public boolean isHasUpdate() {
		return hasUpdate;
	}

	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	public boolean isHasRead() {
		return hasRead;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public boolean isHasDelete() {
		return hasDelete;
	}

	public void setHasDelete(boolean hasDelete) {
		this.hasDelete = hasDelete;
	}

	public String getProfileIdentificationDocTypeName() {
		return profileIdentificationDocTypeName;
	}

	public void setProfileIdentificationDocTypeName(String profileIdentificationDocTypeName) {
		this.profileIdentificationDocTypeName = profileIdentificationDocTypeName;
	}

	/**
	 * Prints the ids, the doc list, the type name, the tracking state, the deleted flag and the
	 * four permission flags; tFlexId and the coordinates are not printed. The doc list is rendered
	 * through its elements' own toString, so the output grows with the list.
	 */
	@Override
	public String toString() {
		return "PreviewDocProfile [id=" + id + ", profileIdentificationTypeId=" + profileIdentificationTypeId
				+ ", profileIdentificationDocTypeId=" + profileIdentificationDocTypeId
				+ ", profileIdentificationDocs=" + profileIdentificationDocs + ", profileIdentificationDocTypeName="
				+ profileIdentificationDocTypeName + ", trackingState=" + trackingState + ", isDeleted=" + isDeleted
				+ ", hasCreate=" + hasCreate + ", hasDelete=" + hasDelete + ", hasRead=" + hasRead + ", hasUpdate="
				+ hasUpdate + "]";
	}

	public Float getLatitude() {
		return latitude;
	}
	public Float getLongitude() {
		return longitude;
	}

}
