/*
 * Keeps the logged-in agent's access token fresh by posting stored credentials to the login
 * endpoint on a single background thread. Callers set the Activity context and the request body
 * first with setContext and setTokenThreadObject, then call startTokenThread. That runs getToken
 * at once and every 240 seconds after. A 200 reply replaces the token and expiry on
 * HomeActivity.agentObj. A timeout or I/O failure stops the schedule and shows a session-timeout
 * dialog that logs the user out. All state is static, so there is one refresh schedule per
 * process.
 */
package com.solvavel.commons.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class TokenHandler {
	private long expiresIn;
	private static String TAG = "Post to server";
	private static final String CONTENT_TYPE = "content-type";
	private static final int CONNECTIONTIMEOUT = 60000;
	private static final int SOCKETTIMEOUT = 60000;
	private static ScheduledExecutorService executorService;
	/**
	 * Request body posted on each scheduled run, so replacing it takes effect at the next refresh.
	 */
	private static String userObj;
	private  static long TOKEN_EXPIRE_TIME;
	/**
	 * Must be a HomeActivity, because showDialog casts it to Activity for runOnUiThread and to
	 * HomeActivity for logout.
	 */
	private static Context context;
	
	public static void setContext(Context ctx){
		context = ctx;
	}
	
	/**
	 * Requires startTokenThread to have run first, since executorService starts out null. shutdown
	 * stops future runs but lets a run in progress finish.
	 */
	public static void stopTokenThread(){
		System.out.println("TokenHandler Shutting down");
		executorService.shutdown();
	}
	
	
	public static void setTokenThreadObject(String userObj,long milliseconds){
		TokenHandler.userObj = userObj;
		TOKEN_EXPIRE_TIME = milliseconds;
	}

	public static void startTokenThread(){

		// Shutting down any earlier executor first means repeated calls leave only one refresh
		// schedule alive.
		if (executorService != null) executorService.shutdown();
		executorService = Executors.newScheduledThreadPool(1); 

		// Refresh the token every 240 seconds, starting immediately
		executorService.scheduleAtFixedRate(new Runnable() { 

			@Override
			public void run() { 
				System.out.println("TokenHandler started task"); 
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
				getToken(userObj);
			} 
		}, 0 , 240, TimeUnit.SECONDS); 

	}

	/**
	 * Builds a fresh client with 60-second connect and read timeouts for each run. On a 200 status
	 * it parses the body as JSON. Any other status only logs the code.
	 */
	private static void getToken(String json) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {

			Log.i(TAG, "TokenHandler: Thread started");
			Log.i(TAG, "TokenHandler Posting to the API "+ CommonECollectURLs.LOGINPOSTURL);
			
			BasicHttpParams httpParam = new BasicHttpParams();

			HttpConnectionParams.setConnectionTimeout(httpParam, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParam, SOCKETTIMEOUT);
			
			httpClient.setParams(httpParam);
			HttpPost httpPost = new HttpPost(CommonECollectURLs.LOGINPOSTURL);

			// Setting the header to the request
			httpPost.setHeader(CONTENT_TYPE, "application/x-www-form-urlencoded");

			// Setting the request body
			httpPost.setEntity(new StringEntity(json, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			// watch for success
			if (response.getStatusLine().getStatusCode() == 200) {

				JSONObject errorJsonObj = new JSONObject(EntityUtils.toString(response.getEntity()));

				String token = errorJsonObj.getString("access_token");
				Log.d(TAG, "TokenHandler token received");
				Log.d(TAG, "HomeActivity.agentObj token will be replaced");
				HomeActivity.agentObj.setAccess_token(token);

				Log.d(TAG, "agentObj token updated");
				long milliseconds = Long.parseLong(errorJsonObj.getString("expires_in"));
				// expires_in is taken as seconds: for example, 3600 gives an expiry 3,600,000 ms
				// after the current time.
				Date expiryDate = new Date(System.currentTimeMillis() + milliseconds*1000);
				HomeActivity.agentObj.setToken_expiry(expiryDate);
			}
			Log.d(TAG, "Response Code " + response.getStatusLine().getStatusCode());

		} catch (UnsupportedEncodingException encodingException) {
			Log.e(TAG, " Unsupported encoding error.");
		} catch (ClientProtocolException clientException) {
			Log.e(TAG, " Client protocol error.");

		}
		catch (SocketTimeoutException socketTimeoutException) {
			// These catches come before IOException because both timeout exceptions are its
			// subclasses. Timeouts and I/O errors end the schedule for good, while encoding and
			// protocol errors only log and leave the next run to try again.
			stopTokenThread();
			showDialog();
			Log.e(TAG, " Sorry, socket timeout.");

		}
		catch (ConnectTimeoutException connectTimeoutException) {
			stopTokenThread();
			showDialog();
			Log.e(TAG, " Sorry, connection timeout.");

		}catch (IOException ioException) {
			stopTokenThread();
			showDialog();
			Log.e(TAG, " I/O error(May be server down).");

		} catch (Exception otherException) {

			// Other failures, such as a reply without access_token or expires_in, only log and
			// keep the schedule running.
			Log.e(TAG, " Error while posting to server", otherException);
		} finally {
			// Releases the per-call client's connections whether or not the post succeeded.
			httpClient.getConnectionManager().shutdown();
		}
	
	}

	
	/**
	 * runOnUiThread is needed because getToken runs on the executor thread, which cannot build
	 * dialogs. The dialog is not cancelable, so OK, which logs out, is the only way to dismiss it.
	 */
	private static void showDialog(){
		((Activity) context).runOnUiThread(new Runnable() { public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setCancelable(false);
		alert.setTitle("Alert");
		alert.setMessage("Session Timeout, Please Login.");
		alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				CommonHelper.logout((HomeActivity) context);
				dialog.cancel();
				
			}
			
		});
		alert.show();
		} });
	}
	

}
