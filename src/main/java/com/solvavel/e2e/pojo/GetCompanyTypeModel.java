/*
 * Wraps a list held under the property CompanyType, where each entry is a CompanyTypeBean with a
 * description string and a value string, and nothing is checked.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class GetCompanyTypeModel {

    /**
     * The capitalised field name matches its getCompanyType/setCompanyType pair. The list is held
     * as given and stays null until it is set.
     */
    private List<CompanyTypeBean> CompanyType;

    public List<CompanyTypeBean> getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(List<CompanyTypeBean> CompanyType) {
        this.CompanyType = CompanyType;
    }

    /**
     * Static nested, so entries can be created without an outer GetCompanyTypeModel instance.
     */
    public static class CompanyTypeBean {

        private String Description;
        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
