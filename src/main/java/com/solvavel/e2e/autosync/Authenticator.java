/*
 * Account authenticator the system calls for the sync account. addAccount and confirmCredentials
 * return null, and the other five overrides throw UnsupportedOperationException;
 * AuthenticatorService hands its binder to the system.
 */
package com.solvavel.e2e.autosync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * Authenticator of the sync account. The account holds no credentials (the sync uses the
 * logged-in agent's token), so there is nothing to add, confirm or hand out here.
 */
public class Authenticator extends AbstractAccountAuthenticator {

    /**
     * Only passes the context to AbstractAccountAuthenticator.
     */
    public Authenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Editing account properties is not supported.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        // No result bundle is built, so no account is added through this call.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        // Returns no result bundle, so nothing is checked or confirmed here.
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        // No token is handed out; the sync does not ask the account for one.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }
}
