/*
 * Stand-in for Google Maps' OnMapReadyCallback: told when a map is ready to use.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
