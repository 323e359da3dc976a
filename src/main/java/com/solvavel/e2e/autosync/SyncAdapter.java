/*
 * Runs when the system syncs the sync account: it reads the logged-in agent from CommonDAO,
 * fetches the receipt and account allocations with two bearer-token GETs, parses each JSON array
 * reply with Gson and stores the rows in EcollectDAO under the agent's user name. Nothing is
 * thrown back to the system; each failure is logged and counted in the SyncResult.
 */
package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.Receipt;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.Arrays;

/**
 * Fetches the receipt numbers and accounts allocated to the logged-in agent into EcollectDAO,
 * with the agent's token. Without a logged-in agent there is nothing to fetch.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = "SyncAdapter";
    /**
     * In milliseconds, so two minutes, used for both the connection and the wait for data in get.
     */
    private static final int TIMEOUT = 120000;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        // Both requests need the token for their Authorization header, so a missing agent or token
        // ends the sync before any request.
        User agent = CommonDAO.getInstance(getContext()).getAgentDetails();
        if (agent == null || agent.getAccess_token() == null) {
            Log.i(TAG, "No agent logged in; nothing to sync");
            return;
        }
        EcollectDAO dao = EcollectDAO.getInstance(getContext());
        Gson gson = new Gson();
        try {
            // Receipts go first: a failing status leaves null and the accounts are still fetched,
            // while an IOException skips the accounts.
            String receipts = get(EcollectConstants.GETRECEIPTSALLOCATIONS, agent, syncResult);
            if (receipts != null) {
                // Each reply must be a JSON array; EcollectDAO lower-cases the user name the rows
                // are stored under.
                dao.storeReceiptAllocations(Arrays.asList(gson.fromJson(receipts, Receipt[].class)),
                        agent.getUser_name());
            }
            String accounts = get(EcollectConstants.GETACCOUNTSALLOCATIONS, agent, syncResult);
            if (accounts != null) {
                dao.storeAccountAllocations(Arrays.asList(gson.fromJson(accounts, AccountAllocated[].class)),
                        agent.getUser_name());
            }
        } catch (IOException e) {
            Log.e(TAG, "Error while fetching the allocations", e);
            syncResult.stats.numIoExceptions++;
        } catch (RuntimeException e) {
            Log.e(TAG, "Error while reading the allocations", e);
            syncResult.stats.numParseExceptions++;
        }
    }

    /**
     * The reply body on 200; null otherwise, counted in the sync result.
     */
    private String get(String url, User agent, SyncResult syncResult) throws IOException {
        // A new client for each request, with both timeouts set before execute.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
        httpClient.setParams(httpParameters);
        HttpGet httpGet = new HttpGet(url);
        httpGet.addHeader("Authorization", "Bearer " + agent.getAccess_token());
        HttpResponse response = httpClient.execute(httpGet);
        int statusCode = response.getStatusLine().getStatusCode();
        // The body is read whatever the status, so it is consumed even when null is returned.
        String body = EntityUtils.toString(response.getEntity());
        if (statusCode == 200) {
            return body;
        }
        Log.e(TAG, url + " answered " + statusCode);
        // A 401 means the token was refused and is counted apart from other failing statuses.
        if (statusCode == 401) {
            syncResult.stats.numAuthExceptions++;
        } else {
            syncResult.stats.numIoExceptions++;
        }
        return null;
    }
}
