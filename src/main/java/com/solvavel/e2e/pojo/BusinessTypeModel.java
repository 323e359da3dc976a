/*
 * Wraps a list of Value and Description pairs under a single BusinessType property; the list
 * reference is stored and returned as given, so changes a caller makes to it show through this
 * object.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class BusinessTypeModel {

    private List<BusinessTypeBean> BusinessType;

    public List<BusinessTypeBean> getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(List<BusinessTypeBean> BusinessType) {
        this.BusinessType = BusinessType;
    }

    public static class BusinessTypeBean {

        private String Value;
        private String Description;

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
