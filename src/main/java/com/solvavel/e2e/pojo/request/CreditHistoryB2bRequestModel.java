/*
 * Plain bean of three strings for the business credit history request body, each null until set.
 */
package com.solvavel.e2e.pojo.request;

/**
 * Body of the business credit history request.
 */
public class CreditHistoryB2bRequestModel {

    /**
     * Named in capitals, unlike its neighbours; its accessors are getTRN and setTRN.
     */
    private String TRN;
    private String companyType;
    private String tradeName;

    public CreditHistoryB2bRequestModel() {
    }

    public String getTRN() {
        return TRN;
    }

    public void setTRN(String TRN) {
        this.TRN = TRN;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }
}
