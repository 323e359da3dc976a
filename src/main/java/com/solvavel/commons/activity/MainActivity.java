/*
 * Launch screen that shows a loading layout and then routes the user to HomeActivity or
 * LoginActivity. onCreate reads the saved "logoutStatus" flag, loads the stored agent through
 * CommonDAO, and when one exists validateToken compares its expiry with the current time. An
 * expired token is removed through deleteToken before the login screen opens.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.autosync.SyncUtils;
import com.solvavel.ensource_lasco.R;

import java.util.Date;

public class MainActivity extends Activity 
{
  /**
   * Static, but reloaded from preferences in every onCreate before validateToken reads it.
   */
  private static boolean logoutToken; 
  
  private final String NO_TOKEN = "No Token found";
  private final String VALID_TOEN = "Valid Token found";
  private final String INVALID_TOKEN = "Invalid Token found, deleting token";
  private final String TAG = "MainActivity";
  
  private User agentObj =null;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.loading);

    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0);
    // Mode 0 is MODE_PRIVATE; a missing key gives false, so a fresh install counts as not logged
    // out.
    logoutToken = pref.getBoolean("logoutStatus", false);

    // Any failure, including a stored agent with no expiry date, is logged and the login screen
    // is opened.
    try
    {
      agentObj = CommonDAO.getInstance(getApplicationContext()).getAgentDetails();
      
      if(agentObj == null)
      {
        Log.d(TAG, NO_TOKEN);
        
        // The sync account is created only when no agent is stored yet.
        SyncUtils.CreateSyncAccount(getApplicationContext());
     
        //start login Activity
        startActivity(new Intent(this, LoginActivity.class));
      }
      else
      {
          validateToken();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Log.e(TAG, "Error occured while login or valildation user token");
      startActivity(new Intent(this, LoginActivity.class));
    }
  }

  /**
   * To check user token expiry
   * against the current time.
   */
  private void validateToken()
  {
    Date tokenExpriyTime;

    tokenExpriyTime = agentObj.getToken_expiry();
    Date simpleformat = new Date();

    // compareTo above 0 means the expiry is strictly after now, so an expiry equal to the current
    // instant counts as expired. With a valid token, HomeActivity opens only when logoutStatus is
    // false; otherwise login opens and the token is kept.
    if(tokenExpriyTime.compareTo(simpleformat) > 0)
    {
      if(!logoutToken)
      {
        Log.i(TAG,VALID_TOEN);
        startActivity(new Intent(this, HomeActivity.class));
      }
      else
      {
        Log.i(TAG,VALID_TOEN);
        startActivity(new Intent(this, LoginActivity.class));
      }
    }
    else
    {
      Log.i(TAG,INVALID_TOKEN);

      deleteToken();
      startActivity(new Intent(this, LoginActivity.class));
    }

  }

  /**
   * Delete the User Token(User Id),Expirytime
   * if the expiry time is less than present time.
   */
  private void deleteToken()
  {
    // The result is only logged; the caller opens the login screen whether or not the delete
    // succeeded.
    if(CommonDAO.getInstance(getApplicationContext()).deleteToken(agentObj))
      Log.d(TAG,"successuly deleted token");
    else
      Log.d(TAG,"unable to deleted token");
  }

}
