/*
 * Builds the body of a document upload for one lead: the list of uploaded identification entries,
 * the lead id, and the lead's document status.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * Body of the lead document upload: the uploaded files of a lead and its document status.
 */
public class ProfileIdentificationCreate {

    /**
     * The list is stored by reference, so entries added through the getter after setting are part
     * of the body.
     */
    private List<ProfileIdentifications> profileIdentifications;
    private String leadId;
    /**
     * Free text; nothing here ties it to the list above.
     */
    private String documentStatus;

    public ProfileIdentificationCreate() {
    }

    public List<ProfileIdentifications> getProfileIdentifications() {
        return profileIdentifications;
    }

    public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
        this.profileIdentifications = profileIdentifications;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }
}
