/*
 * Posts a request to a server in the background and saves the response body as a file named
 * CRIF_report in a LASCO folder on external storage. The context passed in must implement
 * OnFileRequestCompleted. onPreExecute shows a non-cancelable progress dialog, and doInBackground
 * runs the POST and the file copy. onPostExecute then dismisses the dialog and reports the
 * original URL, the saved file and the HTTP status to the listener. Parameters are positional:
 * URL, content type, authorization value and JSON body, and each of the last three is skipped when
 * null. Failures are only logged and give a null file.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.solvavel.commons.helper.CheckForSDCard;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Downloads file from server and stores in apkStorage("/LASCO").
 * Posts on server using HttpPost.
 * In this scenario, API takes,
 * 1.JSON Header
 * 2.Authorization Header
 * 3.JSON Object
 */
public class DownloadPdfFromServer extends AsyncTask<String, File, File> {
    /**
     * Set by casting the constructor's context, so a context that does not implement
     * OnFileRequestCompleted throws ClassCastException here.
     */
    private OnFileRequestCompleted callBackListener;
    private static final String TAG = "Get From Server";
    private ProgressDialog progressDialog;
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "content-type";
    /**
     * Both timeouts are in milliseconds: 120000 allows two minutes to connect and two minutes for
     * each socket read.
     */
    private static final int CONNECTIONTIMEOUT = 120000;
    private static final int SOCKETTIMEOUT = 120000;
    private static final String progressDaialgMessage = "Please wait..";
    /**
     * Each instance of this task keeps its own status code. It stays 0 when no response
     * arrives.
     */
    private int statusCode = 0;
    /**
     * Keeps the URL as the caller passed it, before spaces are encoded, because this is the value
     * the callback receives.
     */
    private String connectionURI;
    private Context context;
    /**
     * Assigned only after the copy finishes, so a null result tells the listener the download did
     * not complete.
     */
    private File rootFile = null;
    File apkStorage = null;
    File outputFile = null;
    /**
     * The name is fixed, so each download writes to the same file.
     */
    private String downloadFileName = "CRIF_report";

    public DownloadPdfFromServer(Context context) {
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

    //0 For URL,1 for JsonHeader,2 For Auth Token,3 For JsonObj.
    @Override
    protected File doInBackground(String... params) {
        // Reset so that a failure before any response reports 0 rather than a code left from an
        // earlier run.
        statusCode = 0;
        connectionURI = params[0];
        // Only spaces are encoded, for example "a b" becomes "a%20b"; all other characters are
        // left as they are.
        params[0] = params[0].replaceAll(" ", "%20");
        DefaultHttpClient httpClient = null;
        try {
            Log.i(TAG, "Posting to server started");
            Log.i(TAG, "Posting to the API " + connectionURI);
            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);
            HttpPost httpPost = new HttpPost(params[0]);
            if (params[1] != null) {
                // setHeader replaces any earlier content-type, while the authorization value below
                // is added as an extra header.
                httpPost.setHeader(CONTENT_TYPE, params[1]);
            }
            if (params[2] != null) {
                httpPost.addHeader(AUTHORIZATION, params[2]);
            }
            if (params[3] != null) {
                Log.i(TAG, "Posting Json of length " + params[3].length());
                // The JSON is sent as a UTF-8 string entity.
                StringEntity se = new StringEntity(params[3], "UTF-8");
                httpPost.setEntity(se);
            }
            HttpResponse httpResponse = httpClient.execute(httpPost);

            //Checking Response Code
            statusCode = httpResponse.getStatusLine().getStatusCode();
            Log.d(TAG, "Response Code " + statusCode);
            //Getting Stream
            HttpEntity httpentity = httpResponse.getEntity();
            // BufferedHttpEntity keeps the body in memory when the source entity is not
            // repeatable, so the copy below reads from that buffer.
            HttpEntity entity = new BufferedHttpEntity(httpentity);
            InputStream sb = entity.getContent();

            //starts reading file and storing in apkStorage("/LASCO")
            if (new CheckForSDCard().isSDCardPresent()) {
                apkStorage = new File(Environment.getExternalStorageDirectory() + "/LASCO");

            } else
                Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();

            if (!apkStorage.exists()) {
                // mkdir creates only the last folder level, so the external storage root must
                // already exist.
                apkStorage.mkdir();
                Log.e(TAG, "Directory Created.");
            }


            System.out.println("apkStorage" + apkStorage.getAbsolutePath());
            System.out.println("downloadFileName" + downloadFileName);
            outputFile = new File(apkStorage, downloadFileName);
            System.out.println("outputFile: " + outputFile.getAbsolutePath());

            if (!outputFile.exists()) {
                outputFile.createNewFile();
                Log.e(TAG, "File Created");
            }

            // Opening the stream truncates any earlier report, so the file holds only this
            // response.
            FileOutputStream fos = new FileOutputStream(outputFile);
            final int BUFFER_SIZE = 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            int bufferLength = 0;
            // Copies 1024 bytes at a time until read returns -1 at end of stream.
            while ((bufferLength = sb.read(buffer)) != -1) {
                fos.write(buffer, 0, bufferLength);

            }

            sb.close();

            Log.i(TAG, "*****got sb***");
            fos.close();
            Log.i(TAG, "stored @ " + outputFile.getAbsolutePath());
            Log.i(TAG, "stored @ :- " + outputFile.getCanonicalPath());
            //finished reading file and storing in apkStorage("/LASCO") folder
            rootFile = outputFile;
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
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, " Error while getting file from server");
        } finally {
            // The connection manager is shut down on every path, releasing the client's
            // connections whether or not the request succeeded.
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        Log.i(TAG, " Getting from server ended..");
        return rootFile;
    }

    @Override
    protected void onPostExecute(File result) {
        // The callback runs only while the dialog is still showing, so it fires at most once per
        // task.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onFileRequestCompleted(connectionURI, result, statusCode);
        }
    }
}
