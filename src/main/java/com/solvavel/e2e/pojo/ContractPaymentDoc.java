package com.solvavel.e2e.pojo;

/**
 * A file attached to a lead or a receipt: its name and server path, size and kind.
 */
public class ContractPaymentDoc {

    private String fileName;
    private String path;
    private int fileSize;
    private CustomFileType customType;

    public ContractPaymentDoc() {
    }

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

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public CustomFileType getCustomType() {
        return customType;
    }

    public void setCustomType(CustomFileType customType) {
        this.customType = customType;
    }
}
