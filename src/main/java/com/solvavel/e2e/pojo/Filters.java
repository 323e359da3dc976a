package com.solvavel.e2e.pojo;

/**
 * Filters of the queue search; no field is read yet.
 */
public class Filters {

    public Filters() {
    }
}
