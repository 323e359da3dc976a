/*
 * Wraps a list of entries, each a nested OccupationTypeBean holding one Description string and one
 * Value string.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class OccupationType {

    /**
     * The field name is capitalised, but its accessors give the bean property occupationType; the
     * list is stored and returned by reference.
     */
    private List<OccupationTypeBean> OccupationType;

    public List<OccupationTypeBean> getOccupationType() {
        return OccupationType;
    }

    public void setOccupationType(List<OccupationTypeBean> occupationType) {
        OccupationType = occupationType;
    }

    public static class OccupationTypeBean {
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
