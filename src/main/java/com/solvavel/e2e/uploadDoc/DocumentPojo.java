/*
 * Holds one uploaded file: its path, an optional bitmap, its last-modified date as a formatted
 * string, and its name. Equality and hashing use only the date string and the name, so two entries
 * for different paths with the same name and date count as equal; UPLOAD_DOCS.remove relies on
 * this.
 */
package com.solvavel.e2e.uploadDoc;

import android.graphics.Bitmap;

public class DocumentPojo {
	private String filePath;
	private Bitmap docImage;
	private String dateLastModified;
	private String fileName;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Bitmap getDocImage() {
		return docImage;
	}

	public void setDocImage(Bitmap docImage) {
		this.docImage = docImage;
	}

	public String getDateLastModified() {
		return dateLastModified;
	}

	public void setDateLastModified(String dateLastModified) {
		this.dateLastModified = dateLastModified;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public DocumentPojo(Bitmap docImage, String dateLastModified,
			String fileName, String filePath) {
		super();
		this.docImage = docImage;
		this.dateLastModified = dateLastModified;
		this.fileName = fileName;
		this.filePath = filePath;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal objects hash alike. For example, with both
		// fields null the result is 31, then 31 * 31 + 0 = 961.
		int result = 31;
		result = result
				+ ((dateLastModified == null) ? 0 : dateLastModified.hashCode());
		result = 31 * result + ((fileName == null) ? 0 : fileName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DocumentPojo other = (DocumentPojo) obj;
		if (dateLastModified == null) {
			if (other.dateLastModified != null)
				return false;
		} else if (!dateLastModified.equals(other.dateLastModified))
			return false;
		if (fileName == null) {
			if (other.fileName != null)
				return false;
		} else if (!fileName.equals(other.fileName))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// filePath is left out of the text.
		return "DocumentPojo [docImage=" + docImage + ", dateLastModified="
				+ dateLastModified + ", fileName=" + fileName + "]";
	}
	
	

}
