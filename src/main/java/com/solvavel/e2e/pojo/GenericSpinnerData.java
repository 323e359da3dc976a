package com.solvavel.e2e.pojo;

/**
 * An id and the name shown for it in a spinner.
 */
public class GenericSpinnerData {

    private String id;
    private String name;

    public GenericSpinnerData() {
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
