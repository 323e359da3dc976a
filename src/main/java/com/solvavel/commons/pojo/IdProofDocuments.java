package com.solvavel.commons.pojo;

/**
 * A kind of identification document (passport, driver's licence, ...) offered for ID proof.
 */
public class IdProofDocuments {

    private String id;
    private String description;

    public IdProofDocuments() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
