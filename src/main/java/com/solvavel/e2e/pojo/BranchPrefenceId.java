/*
 * Pairs a branch id with its display name. Both are strings that stay null until set, and the
 * class has only accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A branch the applicant may prefer.
 */
public class BranchPrefenceId {

    private String id;
    private String branchName;

    public BranchPrefenceId() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
