package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * Body of the request that e-mails a lead's documents: the lead and the document types.
 */
public class SendDocumentMailListPojo {

    private String leadId;
    private List<String> documenttypes;

    public SendDocumentMailListPojo() {
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public List<String> getDocumenttypes() {
        return documenttypes;
    }

    public void setDocumenttypes(List<String> documenttypes) {
        this.documenttypes = documenttypes;
    }
}
