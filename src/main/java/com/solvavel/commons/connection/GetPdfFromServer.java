/*
 * Downloads a file with an HTTP GET in the background and saves it, under a name the caller gives,
 * in a lascopdf folder on external storage. The context must implement OnFileRequestCompleted.
 * onPreExecute shows a non-cancelable progress dialog, and onPostExecute dismisses it and passes
 * the original URL, the saved file or null, and the HTTP status. Parameters are the URL, an
 * optional authorization value and a URL-encoded file name. The decoded name is checked to resolve
 * inside the storage folder before anything is written.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Get Pdf File from server. Downloads file from server and stores in lascopdf folder.
 */
public class GetPdfFromServer extends AsyncTask<String, File, File> {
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
     * Set only after a complete copy, so it stays null on any failure.
     */
    private File rootFile = null;

    public GetPdfFromServer(Context context) {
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

    //URL,Auth Token,File name
    @Override
    protected File doInBackground(String... params) {
        connectionURI = params[0];
        statusCode = 0;
        DefaultHttpClient httpClient = null;
        try {
            Log.i(TAG, "Getting file from server started");
            Log.i(TAG, "Getting file from the API " + connectionURI);
            /**To get ext of file*/
            String resName2 = "";
            // The last three characters of the URL are taken as the extension and only logged; for
            // example ".../report.pdf" gives "pdf". A URL shorter than three characters throws
            // here, and the general catch below handles it.
            resName2 += connectionURI.charAt(connectionURI.length() - 3);
            resName2 += connectionURI.charAt(connectionURI.length() - 2);
            resName2 += connectionURI.charAt(connectionURI.length() - 1);
            Log.i(TAG, "Getting file extension " + resName2);
            /* Initialising HttpClient*/
            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters,
                    CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);
            // The URL is used unchanged; spaces are not encoded for this request.
            HttpGet httpGet = new HttpGet(params[0]);
            if (params[1] != null) {
                httpGet.addHeader(AUTHORIZATION, params[1]);
            }
            HttpResponse httpResponse = httpClient.execute(httpGet);

            //Checking Response Code
            statusCode = httpResponse.getStatusLine().getStatusCode();
            Log.d(TAG, "Response Code " + statusCode);

            //Getting Stream
            HttpEntity httpentity = httpResponse.getEntity();
            HttpEntity entity = new BufferedHttpEntity(httpentity);
            InputStream sb = entity.getContent();

            //starts reading file and storing in lascopdf folder
            File apkStorage = null;
            File outputFile = null;
            // mkdirs also creates any missing parent folders.
            apkStorage = new File(Environment.getExternalStorageDirectory() + "/lascopdf/");
            if (!apkStorage.exists()) {
                apkStorage.mkdirs();
            }
            // The name arrives URL-encoded, so for example "my%20file.pdf" becomes "my file.pdf".
            String downloadFileName = URLDecoder.decode(params[2], "UTF-8");
            outputFile = new File(apkStorage, downloadFileName);
            String storagePath = apkStorage.getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." and links, so a name like "../x.pdf" lands outside
            // lascopdf and is rejected with an IOException, which is caught below. The trailing
            // separator stops a sibling folder such as lascopdf2 from passing the prefix test.
            if (!outputFile.getCanonicalPath().startsWith(storagePath)) {
                throw new IOException("File name outside of storage folder: " + downloadFileName);
            }
            // createNewFile does nothing if the file already exists, and the stream opened next
            // truncates it in either case.
            outputFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                int bufferLength = 0;
                byte[] buffer = new byte[32768];
                // Copies 32768 bytes at a time and stops when read returns -1 at end of stream.
                while ((bufferLength = sb.read(buffer)) > 0) {
                    fos.write(buffer, 0, bufferLength);

                }
                sb.close();

                Log.i(TAG, "*****got sb***");
                fos.close();
                Log.i(TAG, "stored @ " + outputFile.getAbsolutePath());
                Log.i(TAG, "stored @ :- " + outputFile.getCanonicalPath());
                rootFile = outputFile;

            } catch (Exception e) {
                Log.e(TAG, " file i/o excp.");

                e.printStackTrace();
                // A copy failure hands back no file, since its content may be incomplete.
                rootFile = null;

            } finally {
                // Both streams are closed again in finally so they are released even when the copy
                // throws; errors from these closes are ignored.
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                try {
                    sb.close();
                } catch (IOException ignored) {
                }
            }//finished reading file and storing in lascopdf folder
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
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        Log.i(TAG, " Getting from server ended..");
        // Null unless the copy completed.
        return rootFile;
    }

    @Override
    protected void onPostExecute(File result) {
        // The listener is notified only while the dialog is showing, so it hears from each task at
        // most once.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onFileRequestCompleted(connectionURI, result, statusCode);
        }
    }
}
