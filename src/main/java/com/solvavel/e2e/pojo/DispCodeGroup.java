package com.solvavel.e2e.pojo;

/**
 * A group of disposition codes.
 */
public class DispCodeGroup {

    private String id;
    private String name;

    public DispCodeGroup() {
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
