package com.solvavel.e2e.pojo;

/**
 * A designation a lead can be assigned to. The id is the accountability type sent with the user
 * name request.
 */
public class AssignDestination {

    private String id;
    private String name;
    private String designationTypeId;

    public AssignDestination() {
    }

    public AssignDestination(String id, String name) {
        this.id = id;
        this.name = name;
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

    public String getDesignationTypeId() {
        return designationTypeId;
    }

    public void setDesignationTypeId(String designationTypeId) {
        this.designationTypeId = designationTypeId;
    }
}
