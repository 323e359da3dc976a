/*
 * Keeps the latest GPS fix in the static latitude and longitude fields. startLocationService
 * creates one listener, which asks for GPS updates with a minimum time and distance of zero.
 * onLocationChanged overwrites both values on every fix, and constructJSON and the getters read
 * them. Both values read 0.0 until the first fix arrives or if the service is never started.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class LocationHelper implements LocationListener{

    /**
     * Single listener instance; while it is null, no location updates have been requested.
     */
    private static LocationHelper helper;

    private String TAG = "LocationHelper";

    private Context context;
    private LocationManager locationManager;

    public static double latitude = 0.0;
    public static double longitude = 0.0;

    private LocationHelper(){

    }

    private LocationHelper(final Context context){
        this.context = context;
        locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
        // Zero time and zero distance ask for every fix the GPS provider reports. The helper never
        // unregisters, so updates continue for as long as the manager holds it.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,this);
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
        Log.d(TAG,s+" Enabled");
    }

    @Override
    public void onProviderDisabled(String s) {
        Log.d(TAG,s+" Disabled");
    }


    public static void startLocationService(final Context context){
        // Only the first call builds the listener; later calls ignore their context.
        if(helper == null){
            helper = new LocationHelper(context);
        }
    }

    public static void constructJSON(final JSONObject jsonObject){
        try {
            // The key is written as "lattitude", so readers of this JSON must use that exact
            // spelling.
            jsonObject.put("lattitude",latitude);
            jsonObject.put("longitude",longitude);
        }catch (Exception e){
            Log.e("LocationHelper",e.getMessage());
        }
    }

    /**
     * The primitive is autoboxed, so the result is never null and is 0.0 before any fix.
     */
    public static Double getLatitude() {
        return latitude;
    }

    public static Double getLongitude() {
        return longitude;
    }


}
