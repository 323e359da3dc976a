package com.solvavel.e2e.pojo;

/**
 * A user a lead can be assigned to, with the number of trails the user may hold and holds.
 */
public class UserName {

    private String userId;
    private String name;
    private int userTrailCap;
    private int userAssignedLoad;

    public UserName() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserTrailCap() {
        return userTrailCap;
    }

    public void setUserTrailCap(int userTrailCap) {
        this.userTrailCap = userTrailCap;
    }

    public int getUserAssignedLoad() {
        return userAssignedLoad;
    }

    public void setUserAssignedLoad(int userAssignedLoad) {
        this.userAssignedLoad = userAssignedLoad;
    }
}
