/*
 * Holds one entry of the city list as an id and a name, both strings that stay null until set.
 */
package com.solvavel.e2e.pojo;

/**
 * A city in the city list.
 */
public class City {

    private String id;
    private String name;

    public City() {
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
