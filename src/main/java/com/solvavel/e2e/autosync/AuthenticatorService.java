/*
 * Creates one Authenticator when the service starts and returns its binder to every bind, so the
 * system always talks to that instance.
 */
package com.solvavel.e2e.autosync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lets the system reach the sync account's Authenticator.
 */
public class AuthenticatorService extends Service {

    private Authenticator authenticator;

    @Override
    public void onCreate() {
        // Created in onCreate, which runs before any onBind.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
