/*
 * Fetches an image with an HTTP GET in the background, decodes it into a Bitmap and hands it to a
 * context that implements OnFileRequestCompleted. A non-cancelable progress dialog is shown in
 * onPreExecute. onPostExecute dismisses it and passes the original URL, the bitmap and the HTTP
 * status to the listener. Parameters are the URL and an optional authorization value. Failures are
 * logged and leave the bitmap unset.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class GetImageFromServer extends AsyncTask<String, Bitmap, Bitmap> {
    private OnFileRequestCompleted callBackListener;
    private static final String TAG = "Get From Server";
    private ProgressDialog progressDialog;
    private static final String AUTHORIZATION = "Authorization";
    private static final int CONNECTIONTIMEOUT = 120000;
    private static final int SOCKETTIMEOUT = 120000;
    private static final String progressDaialgMessage = "Please wait..";
    /**
     * Each instance of this task keeps its own status code. It stays 0 when no response
     * arrives.
     */
    private int statusCode = 0;
    private String connectionURI;
    private Context context;
    /**
     * Null until a decode succeeds; decodeStream also returns null for data it cannot decode.
     */
    private Bitmap bitmap;

    public GetImageFromServer(Context context) {
        // The context is cast here, so it must implement OnFileRequestCompleted.
        this.callBackListener = (OnFileRequestCompleted) context;
        this.context = context;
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
    protected Bitmap doInBackground(String... params) {
        connectionURI = params[0];
        // Cleared so that a request with no response reports 0.
        statusCode = 0;
        DefaultHttpClient httpClient = null;
        try {
            Log.i(TAG, "Getting file from server started");
            Log.i(TAG, "Getting file from the API " + connectionURI);
            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);
            // Spaces are encoded to %20 only for the request, while connectionURI keeps the
            // unencoded form for the callback.
            HttpGet httpGet = new HttpGet(params[0].replace(" ", "%20"));
            if (params[1] != null) {
                httpGet.addHeader(AUTHORIZATION, params[1]);
            }
            HttpResponse httpResponse = httpClient.execute(httpGet);

            //Checking Response Code
            statusCode = httpResponse.getStatusLine().getStatusCode();
            Log.d(TAG, "Response Code " + statusCode);

            //Getting Stream
            HttpEntity httpentity = httpResponse.getEntity();
            // BufferedHttpEntity holds the body in memory when the source is not repeatable, so
            // decoding reads from that copy.
            HttpEntity entity = new BufferedHttpEntity(httpentity);

            bitmap = BitmapFactory.decodeStream(entity.getContent());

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
            Log.e(TAG, " Error while getting file from server");
        } finally {
            // Shutting down the connection manager in finally releases connections whether or not
            // the request succeeded.
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        Log.i(TAG, " Getting from server ended..");
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Passes the bitmap field, which is the same object doInBackground returned as result.
            callBackListener.onFileRequestCompleted(connectionURI, bitmap, statusCode);
        }
    }
}
