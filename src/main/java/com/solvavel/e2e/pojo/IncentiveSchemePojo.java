/*
 * Holds one incentive scheme as a mutable bean: its name, the product it applies to, a
 * description, and the start and end of its validity period.
 */
package com.solvavel.e2e.pojo;

/**
 * An incentive scheme of a product and the dates it is valid.
 */
public class IncentiveSchemePojo {

    private String incentiveScheme;
    /**
     * Plain text; nothing here links it to a Product object.
     */
    private String product;
    private String incentiveDescription;
    /**
     * Both validity bounds are strings with no parsing, so nothing here checks the format or that
     * the start date comes before the end date.
     */
    private String validityPeriodFrom;
    private String validityPeriodTo;

    public IncentiveSchemePojo() {
    }

    public String getIncentiveScheme() {
        return incentiveScheme;
    }

    public void setIncentiveScheme(String incentiveScheme) {
        this.incentiveScheme = incentiveScheme;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getIncentiveDescription() {
        return incentiveDescription;
    }

    public void setIncentiveDescription(String incentiveDescription) {
        this.incentiveDescription = incentiveDescription;
    }

    public String getValidityPeriodFrom() {
        return validityPeriodFrom;
    }

    public void setValidityPeriodFrom(String validityPeriodFrom) {
        this.validityPeriodFrom = validityPeriodFrom;
    }

    public String getValidityPeriodTo() {
        return validityPeriodTo;
    }

    public void setValidityPeriodTo(String validityPeriodTo) {
        this.validityPeriodTo = validityPeriodTo;
    }
}
