/*
 * Hands the system the binder of one SyncAdapter, built on the first onCreate; each later bind
 * returns that same adapter's binder.
 */
package com.solvavel.e2e.autosync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lets the system run the SyncAdapter. One adapter serves every sync.
 */
public class SyncService extends Service {

    /**
     * The lock and the static field keep the adapter to one per process, even if onCreate runs
     * again.
     */
    private static final Object LOCK = new Object();
    private static SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
