/*
 * Holds a recent update row's first name and product as a mutable bean with plain accessors.
 */
package com.solvavel.e2e.pojo;

/**
 * A lead in the recent updates list.
 */
public class RecentUpdate {

    private String firstName;
    private String product;

    public RecentUpdate() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
