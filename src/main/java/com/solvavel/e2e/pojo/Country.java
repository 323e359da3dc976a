/*
 * Holds one country's id and display name as a mutable bean with an empty constructor and plain
 * accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A country in the country list.
 */
public class Country {

    private String id;
    private String name;

    public Country() {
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
