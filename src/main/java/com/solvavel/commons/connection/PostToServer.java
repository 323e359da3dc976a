/*
 * Sends one HTTP POST on a background thread while a modal progress dialog covers the screen, then
 * hands the reply to the caller. Both constructors take the Context as the dialog's owner and also
 * cast it to OnTaskCompleted, so the Context must implement that interface or construction throws.
 * onPreExecute shows the dialog, doInBackground builds and runs the request and stores the status
 * code in a field, and onPostExecute closes the dialog and reports the URL, the body text and that
 * status to the listener.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.helper.E2EHelper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class PostToServer extends AsyncTask<String, String, String> {

    private static final String TAG = "Post to server";

    private OnTaskCompleted callBackListener;

    /**
     * Both timeouts are in milliseconds: 300000 gives five minutes to connect and five minutes of
     * silence between reads.
     */
    private static final int SOCKETTIMEOUT = 300000;

    private static final int CONNECTIONTIMEOUT = 300000;
    /**
     * Both part names are "file", so PDFs and images go out under the same multipart field
     * whichever branch below picks them.
     */
    private static final String PDF_FILE_KEY = "file";

    private static final String IMAGE_FILE_KEY = "file";

    public PostToServer(Context context)
    {
        callBackListener = (OnTaskCompleted) context;
        progressDialog = new ProgressDialog(context);
    }
    public PostToServer(Context context , List<File> docsList)
    {
        callBackListener = (OnTaskCompleted) context;
        // The list is copied, so later changes to the caller's list do not change what this task
        // uploads; a null docsList throws here.
        listOfDocsToBeUploaded = new ArrayList<File>();
        listOfDocsToBeUploaded.addAll(docsList);
        System.out.println("Documents list : "+listOfDocsToBeUploaded);
        progressDialog = new ProgressDialog(context);
    }
    private ProgressDialog progressDialog;

    private List<File> listOfDocsToBeUploaded;

    /**
     * Stays 0 unless a response arrives, so the listener sees 0 when the request failed before any
     * status line was read.
     */
    private int statusCode;

    private static final String progressDaialgMessage = "Please wait..";

    private String connectionURI;

    private static final String AUTHORIZATION = "Authorization";

    private static final String CONTENT_TYPE = "content-type";

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(progressDaialgMessage);
        // The dialog cannot be dismissed with the back button, so the user waits until
        // onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // params: URL, content type, authorization header, request body
    @Override
    protected String doInBackground(String... params) {
        statusCode =0;
        String responseText = "";
        connectionURI = params[0];
        // Only the array element used for the request has its spaces escaped; connectionURI keeps
        // the original text, which is what the listener receives, e.g. "a b" is requested as
        // "a%20b" but reported as "a b".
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
            HttpPost httpPostRequest = null;
            httpPostRequest = new HttpPost(params[0]);
            if (params[1] != null)
                httpPostRequest.setHeader(CONTENT_TYPE, params[1]);
            if (params[2] != null)
                httpPostRequest.addHeader(AUTHORIZATION, params[2]);
            // params needs at least four elements; a shorter array throws inside the try and ends
            // in the catch-all, returning an empty response with status 0.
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
                    if(E2EHelper.getFileExtension(fileToBeUploaded).equalsIgnoreCase("pdf")){
                        builder.addBinaryBody(PDF_FILE_KEY, fileToBeUploaded);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, fileToBeUploaded);
                    }
                }
                HttpEntity entity = builder.build();
                httpPostRequest.setEntity(entity);
                Log.d(TAG, "Response Code " + builder.toString());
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
            Log.e(TAG, " Error while posting to server", ex);
        } finally {
            // Shutting down the connection manager releases the connection on success and on
            // failure; each call builds a new client, so nothing carries over.
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        Log.i(TAG, " Posting to server ended..");
        return responseText;
    }

    @Override
    protected void onPostExecute(String s) {
        // The listener is called only while the dialog is still showing; if the dialog was closed
        // elsewhere, the result is dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, s, statusCode);
        }
    }
}
