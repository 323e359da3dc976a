package com.solvavel.commons.notification;

import android.content.Context;
import android.util.Log;

import com.solvavel.commons.constants.CommonECollectURLs;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends the device's push registration id to the application server. The call blocks, so it is
 * made from a background thread.
 */
public class ShareExternalServer {

    private static final String TAG = "ShareExternalServer";
    private static final int TIMEOUT = 60000;

    /**
     * Posts {"registrationId": regId} to SEND_DEVICE_ID and returns a message saying how it went.
     */
    public String shareRegIdWithAppServer(Context context, String regId) {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
            httpClient.setParams(httpParameters);

            JSONObject body = new JSONObject();
            body.put("registrationId", regId);
            HttpPost httpPost = new HttpPost(CommonECollectURLs.SEND_DEVICE_ID);
            httpPost.setHeader("Content-Type", "application/json; charset=UTF-8");
            httpPost.setEntity(new StringEntity(body.toString(), "UTF-8"));

            HttpResponse httpResponse = httpClient.execute(httpPost);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            String result = EntityUtils.toString(httpResponse.getEntity());
            Log.d(TAG, "Response Code " + statusCode + " " + result);
            if (statusCode == 200 || statusCode == 201) {
                return "RegId shared with Application Server. RegId: " + regId;
            }
            return "Post Failure. Status: " + statusCode;
        } catch (Exception e) {
            Log.e(TAG, "Error while sharing the registration id", e);
            return "Post Failure. " + e.getMessage();
        }
    }
}
