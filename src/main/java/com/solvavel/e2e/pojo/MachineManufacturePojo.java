/*
 * Holds one machine manufacturer's id and the manufacturer name as a mutable bean with plain
 * accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A machine manufacturer.
 */
public class MachineManufacturePojo {

    private String id;
    private String manufacturer;

    public MachineManufacturePojo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
