package com.solvavel.commons.pojo;

/**
 * A country in the employer country list.
 */
public class EmployerCountryResponse {

    private String id;
    private String name;

    public EmployerCountryResponse() {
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
}
