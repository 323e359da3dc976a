package com.solvavel.e2e.pojo;

/**
 * A choice of the assign-to list.
 */
public class AssignToPojo {

    private String name;

    public AssignToPojo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
