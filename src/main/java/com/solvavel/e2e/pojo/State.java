/*
 * Plain bean for one entry of a state list: an id and a display name, each null until its setter
 * runs, with no checks on either.
 */
package com.solvavel.e2e.pojo;

/**
 * A state in the state list.
 */
public class State {

    private String id;
    private String name;

    public State() {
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
