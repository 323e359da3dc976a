/*
 * A bound service that keeps one Google Play services fused location client and a high-accuracy
 * location request. Both are built in onCreate, which also starts connecting the client. A caller
 * binds, gets the service object through the local binder, and once the client is connected calls
 * requestLocationUpdates. From then on each fix the provider delivers overwrites the stored
 * location. getLocation returns that stored fix, while getLastKnownLocation asks the provider
 * directly, and onDestroy stops the updates and disconnects.
 */
package com.solvavel.geoLocation.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Bound service that keeps the agent's location for the screens that geo-tag their posts. The
 * screens check the location settings with its request and client, then ask it to start updates;
 * getLocation gives the newest update, getLastKnownLocation the last fix known before.
 */
public class GPSService2 extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = "GPSService2";
    /**
     * Updates are asked for every 10 000 ms, but the fastest interval lets them arrive as often as
     * every 5 000 ms when fixes are available sooner.
     */
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FASTEST_UPDATE_INTERVAL = 5000;

    /**
     * Every client gets this same binder, whose getService returns the service object itself, so
     * only clients in the same process can use it.
     */
    private final IBinder binder = new GPSLocalBinder();
    private GoogleApiClient googleClient;
    private LocationRequest locationRequest;
    /**
     * Written only by onLocationChanged, so it stays null until the first update after
     * requestLocationUpdates.
     */
    private Location location;

    public class GPSLocalBinder extends Binder {
        public GPSService2 getService() {
            return GPSService2.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL);
        googleClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect only starts an asynchronous connection; requestLocationUpdates and
        // getLastKnownLocation need the client to be connected by the time they are called.
        googleClient.connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Updates can be removed only through a connected client, hence the check; disconnect runs
        // either way.
        if (googleClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleClient, this);
        }
        googleClient.disconnect();
        super.onDestroy();
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public GoogleApiClient getGoogleClient() {
        return googleClient;
    }

    public void requestLocationUpdates() {
        // Registers this service as the listener, so fixes arrive in onLocationChanged; this needs
        // a connected client and the location permission granted.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleClient, locationRequest, this);
    }

    /**
     * The newest fix since updates were requested; null before the first one.
     */
    public Location getLocation() {
        return location;
    }

    public Location getLastKnownLocation() {
        // Reads the provider's cached fix rather than the field, and can return null when the
        // provider knows no fix.
        return LocationServices.FusedLocationApi.getLastLocation(googleClient);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Only logs; updates are not started here but are left to the caller's
        // requestLocationUpdates.
        Log.i(TAG, "Location client connected");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "Location client suspended: " + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.e(TAG, "Location client failed: " + result.getErrorCode());
    }
}
