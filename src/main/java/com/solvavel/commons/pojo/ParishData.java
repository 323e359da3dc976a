package com.solvavel.commons.pojo;

/**
 * A parish in the parish list.
 */
public class ParishData {

    private String id;
    private String name;

    public ParishData() {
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
