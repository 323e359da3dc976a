package com.solvavel.commons.pojo;

import com.solvavel.e2e.pojo.PreviewDocProfile;
import java.util.List;

/**
 * The agent's profile as the server sends it (my profile, basic details). The date of birth is
 * "yyyy-MM-dd..." text and profileImage is a file name for CommonECollectURLs.GET_IMAGE.
 */
public class ProfileDetails {

    private String id;
    private String fullName;
    private String primaryEMail;
    private String primaryMobileNumber;
    private String agencyId;
    private String agencyCode;
    private String agencyFirstName;
    private String dateOfBirth;
    private String city;
    private String profileImage;
    private List<Role> roles;
    private List<ResponsibilityInfos> responsibilityInfos;
    private List<PreviewDocProfile> profileIdentifications;

    public ProfileDetails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPrimaryEMail() {
        return primaryEMail;
    }

    public void setPrimaryEMail(String primaryEMail) {
        this.primaryEMail = primaryEMail;
    }

    public String getPrimaryMobileNumber() {
        return primaryMobileNumber;
    }

    public void setPrimaryMobileNumber(String primaryMobileNumber) {
        this.primaryMobileNumber = primaryMobileNumber;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getAgencyFirstName() {
        return agencyFirstName;
    }

    public void setAgencyFirstName(String agencyFirstName) {
        this.agencyFirstName = agencyFirstName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public List<ResponsibilityInfos> getResponsibilityInfos() {
        return responsibilityInfos;
    }

    public void setResponsibilityInfos(List<ResponsibilityInfos> responsibilityInfos) {
        this.responsibilityInfos = responsibilityInfos;
    }

    public List<PreviewDocProfile> getProfileIdentifications() {
        return profileIdentifications;
    }

    public void setProfileIdentifications(List<PreviewDocProfile> profileIdentifications) {
        this.profileIdentifications = profileIdentifications;
    }
}
