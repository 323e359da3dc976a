package com.solvavel.commons.pojo;

/**
 * A role the agent holds. designationId carries the designation's name, which decides the screens
 * the agent may open.
 */
public class Role {

    private String name;
    private String designationId;

    public Role() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignationId() {
        return designationId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }
}
