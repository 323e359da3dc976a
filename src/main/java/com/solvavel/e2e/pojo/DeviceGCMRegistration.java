package com.solvavel.e2e.pojo;

/**
 * Whether the device's push registration id has been shared with the server.
 */
public class DeviceGCMRegistration {

    private boolean registrationStatus;

    public DeviceGCMRegistration() {
    }

    public boolean isRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(boolean registrationStatus) {
        this.registrationStatus = registrationStatus;
    }
}
