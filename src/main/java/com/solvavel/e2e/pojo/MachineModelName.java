/*
 * Holds one machine model's id and the model name shown for it as a mutable bean with plain
 * accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A machine model.
 */
public class MachineModelName {

    private String id;
    private String machineModelName;

    public MachineModelName() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMachineModelName() {
        return machineModelName;
    }

    public void setMachineModelName(String machineModelName) {
        this.machineModelName = machineModelName;
    }
}
