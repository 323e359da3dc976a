package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;

/**
 * The sync account through which the e-collect allocations are fetched: account "Sync" of type
 * "com.solvavel.lasco", synced for the authority "com.solvavel.ensource_lasco" (HomeActivity
 * requests its sync with exactly these).
 */
public class SyncUtils {

    public static final String ACCOUNT_NAME = "Sync";
    public static final String ACCOUNT_TYPE = "com.solvavel.lasco";
    public static final String AUTHORITY = "com.solvavel.ensource_lasco";

    /**
     * Adds the account if the device does not have it yet and lets the system sync it. Adding it
     * again changes nothing.
     */
    public static void CreateSyncAccount(Context context) {
        Account account = new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
        AccountManager accountManager = AccountManager.get(context);
        if (accountManager.addAccountExplicitly(account, null, null)) {
            ContentResolver.setIsSyncable(account, AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
        }
    }
}
