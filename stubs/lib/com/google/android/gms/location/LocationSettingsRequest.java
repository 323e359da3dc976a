/*
 * Stand-in for Google Play services' LocationSettingsRequest: the location requests whose settings
 * a caller wants checked.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<LocationRequest>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = Collections.unmodifiableList(new ArrayList<LocationRequest>(requests));
    }
}
