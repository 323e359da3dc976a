/*
 * Holds one machine type's id and the type name as a mutable bean with plain accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A machine type.
 */
public class MachineTypePojo {

    private String id;
    private String machineType;

    public MachineTypePojo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }
}
