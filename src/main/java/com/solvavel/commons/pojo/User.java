package com.solvavel.commons.pojo;

import java.util.Date;

/**
 * The logged-in agent: the OAuth access token and when it expires, kept in the prefs as JSON and
 * in the local store. The name and role are filled from the profile after login.
 */
public class User {

    private String access_token;
    private Date token_expiry;
    private String user_name;
    private String fullName;
    private String role;

    public User() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public Date getToken_expiry() {
        return token_expiry;
    }

    public void setToken_expiry(Date token_expiry) {
        this.token_expiry = token_expiry;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
