package com.solvavel.e2e.adaptors;

/**
 * A bank of the bank list; the id is the option label, the name what the user sees.
 */
public class BankName {

    private String id;
    private String name;

    public BankName() {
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
