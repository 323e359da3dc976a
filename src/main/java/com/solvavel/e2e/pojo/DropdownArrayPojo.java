/*
 * Pairs a string key with a list of Options. It is built empty through the no-argument constructor
 * and setters, or in one step through the two-argument one.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class DropdownArrayPojo {
    private String key;
    private ArrayList<Options> data;

    /**
     * Leaves key and data null until they are set.
     */
    public DropdownArrayPojo() {
    }

    public DropdownArrayPojo(String key, ArrayList<Options> data) {
        this.key = key;
        // The list reference is kept as passed, so later changes to that list show through
        // getData.
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ArrayList<Options> getData() {
        return data;
    }

    public void setData(ArrayList<Options> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DropdownArrayPojo{" +
                "key='" + key + '\'' +
                ", data=" + data +
                '}';
    }
}
