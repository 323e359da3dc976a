/*
 * Holds one product node: two id fields, two name fields, a parent name and its list of SubProduct
 * entries. It is the middle level between ProductGroup and SubProduct.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * A product with its sub-products. The product list of the contact screens names it productName.
 */
public class Product {

    /**
     * A separate field from id; the dollar sign is legal in a Java name, so the accessors are
     * get$id and set$id.
     */
    private String $id;
    private String id;
    /**
     * Both name and productName are kept, each with its own accessors; nothing here copies one
     * into the other.
     */
    private String name;
    private String productName;
    private String parentName;
    /**
     * Stored and returned by reference, so changes made through the getter show up in this
     * product.
     */
    private List<SubProduct> subProducts;

    public Product() {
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<SubProduct> getSubProducts() {
        return subProducts;
    }

    public void setSubProducts(List<SubProduct> subProducts) {
        this.subProducts = subProducts;
    }
}
