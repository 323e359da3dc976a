/*
 * Parcelable holder of two text coordinates. writeToParcel writes latitude and then longitude. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.solvavel.geoLocation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A lead's tagged location, handed to the map screen in the "geoLocationValue" extra. Latitude and
 * longitude are decimal degrees as text, e.g. "18.0179"; either may be null.
 */
public class GeoLocationLeadPojo implements Parcelable {

    private String latitude;
    private String longitude;

    public GeoLocationLeadPojo() {
    }

    /**
     * Reads in the order writeToParcel writes; swapping either side would exchange latitude and
     * longitude on arrival.
     */
    protected GeoLocationLeadPojo(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild the object when it is read back
     * from an Intent extra or a Bundle.
     */
    public static final Creator<GeoLocationLeadPojo> CREATOR = new Creator<GeoLocationLeadPojo>() {
        @Override
        public GeoLocationLeadPojo createFromParcel(Parcel in) {
            return new GeoLocationLeadPojo(in);
        }

        @Override
        public GeoLocationLeadPojo[] newArray(int size) {
            return new GeoLocationLeadPojo[size];
        }
    };

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset coordinate arrives as null again.
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    @Override
    public String toString() {
        return "GeoLocationLeadPojo [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
