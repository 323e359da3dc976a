package com.solvavel.commons.pojo;

/**
 * One responsibility of the agent: its description and the accountability type id (role).
 */
public class ResponsibilityInfos {

    private String description;
    private String role;

    public ResponsibilityInfos() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
