/*
 * Pairs a document title with the files uploaded for it. LIST_OF_DOCUMENT_TYPE holds these pairs,
 * and the activity finds one by comparing identifiers in a loop. With no equals override, removal
 * from a collection matches by identity.
 */
package com.solvavel.e2e.uploadDoc;

import java.util.List;

public class DocumentsType {
	private String IdentificationId;
	private List<DocumentPojo> listOfFiles;

	public String getIdentificationId() {
		return IdentificationId;
	}

	public void setIdentificationId(String identificationId) {
		IdentificationId = identificationId;
	}

	public List<DocumentPojo> getListOfFiles() {
		return listOfFiles;
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setListOfFiles(List<DocumentPojo> listOfFiles) {
		this.listOfFiles = listOfFiles;
	}

	public DocumentsType(String identificationId,
			List<DocumentPojo> listOfFiles) {
		super();
		IdentificationId = identificationId;
		this.listOfFiles = listOfFiles;
	}

	public DocumentsType() {

	}

	@Override
	public String toString() {
		return "DocumentsType [IdentificationId=" + IdentificationId
				+ ", listOfFiles=" + listOfFiles + "]";
	}

}
