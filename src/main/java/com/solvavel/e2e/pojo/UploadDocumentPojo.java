/*
 * Describes one document upload for a lead: two integer ids, an identification type name and a
 * list of document types, each reachable through a getter and setter.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class UploadDocumentPojo 
{
  /**
   * The int ids default to 0 until set, so an unset id reads as 0; the list starts null.
   */
  private int uploadDocId;
  private int leadDetailsId;
  private String identificationType;
  private List<IdentificationDocType> identificationDocTypes;

public int getUploadDocId() {
	return uploadDocId;
}

public void setUploadDocId(int uploadDocId) {
	this.uploadDocId = uploadDocId;
}

public int getLeadDetailsId() {
	return leadDetailsId;
}

public void setLeadDetailsId(int leadDetailsId) {
	this.leadDetailsId = leadDetailsId;
}

public String getIdentificationType() {
	return identificationType;
}

public void setIdentificationType(String identificationType) {
	this.identificationType = identificationType;
}

public List<IdentificationDocType> getIdentificationDocTypes() {
	return identificationDocTypes;
}

public void setIdentificationDocTypes(
		List<IdentificationDocType> identificationDocTypes) {
	this.identificationDocTypes = identificationDocTypes;
}

/**
 * The list part prints through List.toString, so each element shows by its own toString.
 */
@Override
public String toString() {
	return "UploadDocumentPojo [uploadDocId=" + uploadDocId
			+ ", leadDetailsId=" + leadDetailsId + ", identificationType="
			+ identificationType + ", identificationDocTypes="
			+ identificationDocTypes + "]";
}

}
