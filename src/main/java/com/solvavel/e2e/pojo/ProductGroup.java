/*
 * Holds the top level of the product tree: a product group's two ids, name, parent name and its
 * products.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * A product group with its products.
 */
public class ProductGroup {

    private String $id;
    private String id;
    private String name;
    private String parentName;
    /**
     * Although it is named subProducts, this list holds Product objects, and each of those holds
     * its own SubProduct list, which gives the three levels group, product and sub-product.
     */
    private List<Product> subProducts;

    public ProductGroup() {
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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<Product> getSubProducts() {
        return subProducts;
    }

    public void setSubProducts(List<Product> subProducts) {
        this.subProducts = subProducts;
    }
}
