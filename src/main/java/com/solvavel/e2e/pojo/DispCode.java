package com.solvavel.e2e.pojo;

/**
 * A disposition code of a trail update.
 */
public class DispCode {

    private String code;
    private String name;

    public DispCode() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
