/*
 * Plain holder for one entry of the area list: an id, a name and a description as strings that
 * stay null until set, with no logic beyond getters and setters.
 */
package com.solvavel.e2e.pojo;

/**
 * An area in the area list.
 */
public class Area {

    private String id;
    private String name;
    private String description;

    public Area() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
