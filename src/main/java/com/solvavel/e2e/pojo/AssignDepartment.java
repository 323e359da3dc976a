/*
 * Holds one department choice: its id, its display name and the id of its department type. All
 * three are strings that stay null until set, and the class has only accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A department a lead can be assigned to.
 */
public class AssignDepartment {

    private String id;
    private String name;
    private String departmentTypeId;

    public AssignDepartment() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartmentTypeId() {
        return departmentTypeId;
    }

    public void setDepartmentTypeId(String departmentTypeId) {
        this.departmentTypeId = departmentTypeId;
    }
}
