/*
 * Stand-in for Google Play services' LocationSettingsStatusCodes: the answers of a location-settings
 * check.
 */
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    /** Location is on: updates can be requested. */
    public static final int SUCCESS = 0;
    /** Location is off; the user can turn it on (Status.startResolutionForResult). */
    public static final int RESOLUTION_REQUIRED = 1;
    /** Location is off and cannot be turned on from here. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 2;

    private LocationSettingsStatusCodes() {
    }
}
