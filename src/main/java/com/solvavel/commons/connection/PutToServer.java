/*
 * Sends one HTTP PUT on a background thread behind a modal progress dialog and passes the result
 * to the Context, which must implement OnTaskCompleted because both constructors cast it.
 * onPreExecute shows the dialog, doInBackground sends the request and records the status code in a
 * field, and onPostExecute dismisses the dialog and calls the listener with the unescaped URL, the
 * body text and that code. Files handed to the second constructor are sent as a multipart body.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class PutToServer extends AsyncTask<String, String, String> {

    /**
     * Log lines from this PUT task appear under the same tag text as the POST task.
     */
    private static final String TAG = "Post to server";

    private OnTaskCompleted callBackListener;

    /**
     * 120000 ms, two minutes, for both the connect timeout and the read timeout.
     */
    private static final int SOCKETTIMEOUT = 120000;

    private static final int CONNECTIONTIMEOUT = 120000;
    /**
     * This part name differs from the image key, so the extension check below decides which field
     * each file is sent under.
     */
    private static final String PDF_FILE_KEY = "Document/pdf";

    private static final String IMAGE_FILE_KEY = "Image/jpg";

    public PutToServer(Context context)
    {
        callBackListener = (OnTaskCompleted) context;
        progressDialog = new ProgressDialog(context);
    }
    public PutToServer(Context context , List<File> docsList)
    {
        callBackListener = (OnTaskCompleted) context;
        listOfDocsToBeUploaded = new ArrayList<File>();
        // The list is copied, so later changes to the caller's list do not change the upload; a
        // null docsList throws here.
        listOfDocsToBeUploaded.addAll(docsList);
        progressDialog = new ProgressDialog(context);
    }
    private ProgressDialog progressDialog;

    private List<File> listOfDocsToBeUploaded;

    private static final String progressDaialgMessage = "Please wait..";

    private String connectionURI;

    private static final String AUTHORIZATION = "Authorization";

    private static final String CONTENT_TYPE = "content-type";

    /**
     * Stays 0 unless a response arrives, so the listener sees 0 when no status line was read.
     */
    private int statusCode;

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    // params: URL, content type, authorization header, request body
    @Override
    protected String doInBackground(String... params) {
        statusCode =0;
        String responseText = "";
        connectionURI = params[0];
        // Only the request URL gets spaces escaped as %20; connectionURI keeps the original text
        // for the listener.
        params[0] = connectionURI.replaceAll(" ", "%20");
        DefaultHttpClient httpClient = null;
        try {
            Log.i(TAG, "Posting to server started");
            Log.i(TAG, "Posting to the API "+connectionURI);
            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParams, SOCKETTIMEOUT);
            httpClient.setParams(httpParams);
            HttpPut httpPostRequest = null;

            httpPostRequest = new HttpPut(params[0]);
            if (params[1] != null)
                httpPostRequest.setHeader(CONTENT_TYPE, params[1]);
            if (params[2] != null)
                httpPostRequest.addHeader(AUTHORIZATION, params[2]);
            // params needs at least four elements; a shorter array throws inside the try and falls
            // to the catch-all, giving an empty body and status 0.
            if (params[3] != null) {
                Log.i(TAG, "Posting Json of length " + params[3].length());
                StringEntity stringEntity = new StringEntity(params[3], "UTF-8");
                httpPostRequest.setEntity(stringEntity);
            }
            // A multipart entity replaces any string body set above, because setEntity keeps only
            // the last entity.
            if(listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File fileToBeUploaded : listOfDocsToBeUploaded) {
                    Log.i(TAG, "Posting file " + fileToBeUploaded.getPath());
                    // Matching ignores case: report.PDF goes under the PDF key, while photo.jpg or
                    // a file with any other extension goes under the image key.
                    if(EcollectHelper.getFileExtension(fileToBeUploaded).equalsIgnoreCase("pdf")){
                        builder.addBinaryBody(PDF_FILE_KEY, fileToBeUploaded);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, fileToBeUploaded);
                    }
                }
                HttpEntity entity = builder.build();
                httpPostRequest.setEntity(entity);
            }
            HttpResponse httpResponse = httpClient.execute(httpPostRequest);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            Log.d(TAG, "Response Code " + httpResponse.getStatusLine().getStatusCode());
            responseText = EntityUtils.toString(httpResponse.getEntity());
            Log.i(TAG, " Response received after posting, length " + responseText.length());
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, " Unsupported encoding error.");
        } catch (ClientProtocolException cpe){
            Log.e(TAG, " Client protocol error.");
        } catch (SocketTimeoutException ste){
            Log.e(TAG, " Sorry, socket timeout.");
        } catch (ConnectTimeoutException cte){
            Log.e(TAG, " Sorry, connection timeout.");
        } catch (IOException ioe){
            Log.e(TAG, " I/O error(May be server down).");
        } catch(Exception ex){
            // Logs only a message, not the exception itself.
            Log.e(TAG, " Error while posting to server");
        } finally {
            // Releases the connection on success and on failure; each call builds a fresh client.
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        Log.i(TAG, " Posting to server ended..");
        return responseText;
    }

    @Override
    protected void onPostExecute(String s) {
        // The listener runs only while the dialog is still showing, so a dialog closed elsewhere
        // means the result is dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, s, statusCode);
        }
    }
}
