package com.solvavel.commons.pojo;

/**
 * A town of a parish, for the employer and address town pickers.
 */
public class EmployerTownResponse {

    private String id;
    private String name;

    public EmployerTownResponse() {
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
