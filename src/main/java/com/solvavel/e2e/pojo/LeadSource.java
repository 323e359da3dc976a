/*
 * Holds a lead source's id and the name shown for it as a mutable bean.
 */
package com.solvavel.e2e.pojo;

/**
 * A source a lead can come from.
 */
public class LeadSource {

    private String id;
    private String sourceName;

    public LeadSource() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
