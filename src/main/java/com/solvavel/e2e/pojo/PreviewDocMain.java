package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * The documents of a lead: its profile identifications, each with its files.
 */
public class PreviewDocMain {

    private List<PreviewDocProfile> profileIdentifications;

    public PreviewDocMain() {
    }

    public List<PreviewDocProfile> getProfileIdentifications() {
        return profileIdentifications;
    }

    public void setProfileIdentifications(List<PreviewDocProfile> profileIdentifications) {
        this.profileIdentifications = profileIdentifications;
    }
}
