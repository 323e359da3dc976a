/*
 * Holds one machine dealer's id and the dealer name shown for it as a mutable bean with plain
 * accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A machine dealer.
 */
public class MachineDealerNamePojo {

    private String id;
    private String machineDealerName;

    public MachineDealerNamePojo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMachineDealerName() {
        return machineDealerName;
    }

    public void setMachineDealerName(String machineDealerName) {
        this.machineDealerName = machineDealerName;
    }
}
