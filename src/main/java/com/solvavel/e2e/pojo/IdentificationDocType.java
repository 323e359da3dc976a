package com.solvavel.e2e.pojo;

/**
 * A file uploaded for a lead document type.
 */
public class IdentificationDocType {

    private String filePath;

    public IdentificationDocType() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
