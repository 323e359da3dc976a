/*
 * Holds one nationality's id and display name as a mutable bean with an empty constructor and
 * plain accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A nationality in the nationality list.
 */
public class Nationality {

    private String id;
    private String name;

    public Nationality() {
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
