/*
 * Mirrors BusinessTypeModel for contact types: one list of ContactTypeBean Value and Description
 * pairs, null until setContactType is called, then stored and returned by reference with no copy.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class ContactType {

    private List<ContactTypeBean> ContactType;

    public List<ContactTypeBean> getContactType() {
        return ContactType;
    }

    public void setContactType(List<ContactTypeBean> ContactType) {
        this.ContactType = ContactType;
    }

    public static class ContactTypeBean {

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
