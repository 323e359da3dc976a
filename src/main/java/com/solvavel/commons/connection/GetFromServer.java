/*
 * Runs an HTTP GET in the background and hands the response body, as a string, to a context that
 * implements OnTaskCompleted. onPreExecute shows a non-cancelable progress dialog. doInBackground
 * sends the request with an optional Authorization header. onPostExecute dismisses the dialog and
 * passes the original URL, the body and the status code to the listener. Errors are logged and
 * give an empty body, with status 0 if no response arrived or with the status already read if
 * reading the body failed.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class GetFromServer extends AsyncTask<String, String, String> {
    private OnTaskCompleted callBackListener;
    private static final String TAG = "Get From Server";
    private ProgressDialog progressDialog;
    private static final String AUTHORIZATION = "Authorization";
    private static final int CONNECTIONTIMEOUT = 120000;
    private static final int SOCKETTIMEOUT = 120000;
    private static final String progressDaialgMessage = "Please wait..";
    private static final String progressDialogMsgAfter30Sec = "Server seems to be slow. Please wait up to next 30sec..";
    /**
     * Written in doInBackground and read in onPostExecute; 0 means no response was received.
     */
    private int statusCode;
    private String connectionURI;

    public GetFromServer(Context context) {
        this.callBackListener = (OnTaskCompleted) context;
        this.progressDialog = new ProgressDialog(context);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    //URL,Auth Token
    @Override
    protected String doInBackground(String... params) {
        // Starts empty so that every failure path still hands a non-null string to the listener.
        String result = "";
        connectionURI = params[0];
        // Only spaces are encoded, to %20, and connectionURI keeps the raw form for the callback.
        params[0] = params[0].replaceAll(" ", "%20");
        statusCode = 0;
        DefaultHttpClient httpClient = null;
        try {
            Log.i(TAG, "Getting from server started");
            Log.i(TAG, "Getting from the API " + connectionURI);
            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);
            HttpGet httpGet = new HttpGet(params[0]);
            if (params[1] != null) {
                httpGet.addHeader(AUTHORIZATION, params[1]);
            }
            HttpResponse httpResponse = httpClient.execute(httpGet);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            Log.d(TAG, "Response Code " + statusCode);
            // The whole body is read into one string. The status is not checked first, so error
            // bodies arrive the same way as successful ones.
            result = EntityUtils.toString(httpResponse.getEntity());
            Log.i(TAG, " Response received after posting " + httpResponse);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, " Unsupported encoding error.");
        } catch (ClientProtocolException e) {
            Log.e(TAG, " Client protocol error.");
        } catch (SocketTimeoutException e) {
            Log.e(TAG, " Sorry, socket timeout.");
        } catch (ConnectTimeoutException e) {
            Log.e(TAG, " Sorry, connection timeout.");
        } catch (IOException e) {
            Log.e(TAG, " I/O error(May be server down).");
        } catch (Exception e) {
            Log.e(TAG, " Error while posting to server");
        } finally {
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        Log.d(TAG, " Response received, length " + result.length());
        Log.i(TAG, " Getting from server ended..");
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // The listener is called only while the dialog is still up, so each task reports at most
        // once.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, result, statusCode);
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        progressDialog.setMessage(values[0]);
    }
}
