/*
 * Plain bean for one sub-product: four text fields, each null until its setter runs and returned
 * exactly as stored, with no checks and no link between them.
 */
package com.solvavel.e2e.pojo;

/**
 * A sub-product. The product list of the contact screens names it subProductName.
 */
public class SubProduct {

    private String $id;
    private String id;
    private String name;
    /**
     * Held apart from name: setting one never fills the other, so a reader must use whichever
     * field its source filled.
     */
    private String subProductName;

    public SubProduct() {
    }

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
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

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }
}
