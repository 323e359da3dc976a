/*
 * Static helpers shared by the app's screens: a network check, date-string conversions between
 * fixed patterns, toast and dialog builders, forced focus on text fields, camera detection and
 * JPEG saving. Session teardown has three entry points. logout and sessionExpire both write
 * logoutStatus=true to the MyPref preferences, finish the activity, clear UploadDoc_Helper static
 * data, cancel EcollectHelper.COUNTER_CLASS and reset HomeActivity.isAPICalled before starting
 * LoginActivity. cropAARlogout goes to login only after CommonDAO deletes the agent token. Every
 * date converter prints the stack trace and returns null when its input does not match the
 * pattern.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements LogoutCallBackInterface, so an instance can be handed to code that expects that
 * callback; all other members are static.
 */
public class CommonHelper implements LogoutCallBackInterface,Serializable {

    private static final String TAG = "CommonHelper";

    /**
     * Returns true only when the active network reports connected or connecting.
     * getActiveNetworkInfo returns null when no network is active; the resulting exception, like
     * any other, is caught and the method returns false.
     */
    public static boolean isOnline(Context context) {
        boolean isOnline = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            return networkinfo.isConnectedOrConnecting();
        } catch (Exception e) {
            Log.e(TAG,"Error while checking network connectivity");
        }
        return isOnline;
    }

    /**
     * Leaves the login screen only if CommonDAO deletes the token of HomeActivity.agentObj;
     * otherwise the user stays put and only an error is logged. Unlike logout, it does not write
     * logoutStatus, stop the token thread or cancel the counter.
     */
    @Override
    public void cropAARlogout(Activity activity) {

        if(CommonDAO.getInstance(activity).deleteToken( HomeActivity.agentObj)) {
            UploadDoc_Helper.clearAllStaticData();
            Intent intent = new Intent(activity, LoginActivity.class);
            // CLEAR_TASK with NEW_TASK empties the back stack, so pressing Back on the login
            // screen cannot return to the signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            activity.finish();
            activity.startActivity(intent);
        }else   {
            Log.e(TAG," Error cannot logout ");
        }
    }

    /**
     * Swaps day and month: "05-03-YYYY" parses with dd-MM-yyyy and is written as "03-05-YYYY".
     * Parsing is lenient by default, so an out-of-range day such as 32 rolls into the next month
     * instead of failing.
     */
    public static String converttommddyyyyDate(String strCurrentDate) {

        String outstr=null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date newDate = format.parse(strCurrentDate);

            format = new SimpleDateFormat("MM-dd-yyyy");
            String lastDate = format.format(newDate);

            outstr=lastDate;


        } catch (Exception e) {

            e.printStackTrace();
        }
        return outstr;
    }



    /**
     * The dialog cannot be cancelled, so Back or an outside tap cannot dismiss it; its single OK
     * button always leads through sessionExpire to the login screen.
     */
    public static void sessionTimeoutDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Session timed out")
                .setCancelable(false)
                .setMessage("Your session has timed out. Please login")
                .setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                sessionExpire(activity);
                                dialog.cancel();
                            }
                        }).show();
    }

    /**
     * Performs the same teardown as logout, but does not call TokenHandler.stopTokenThread and
     * shows no toast.
     */
    private static void sessionExpire(Activity activity) {
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("logoutStatus", true);
        // commit writes synchronously, so the flag is stored before the activity finishes and
        // login starts.
        editor.commit();
        activity.finish();
        UploadDoc_Helper.clearAllStaticData();
        // Cancelling the countdown stops its onFinish, which calls logout, from firing after this
        // teardown.
        EcollectHelper.COUNTER_CLASS.cancel();
        HomeActivity.isAPICalled = false;
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
    }

    /**
     * Stops the token thread first, then runs the shared teardown and opens LoginActivity with a
     * confirmation toast. CounterClass.onFinish calls this when the countdown expires on
     * HomeActivity.
     */
    public static void logout(Activity activity) {
        TokenHandler.stopTokenThread();
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("logoutStatus", true);
        editor.commit();
        activity.finish();
        UploadDoc_Helper.clearAllStaticData();
        EcollectHelper.COUNTER_CLASS.cancel();
        HomeActivity.isAPICalled = false;
        Toast.makeText(activity, "Logout successfully completed.", Toast.LENGTH_LONG).show();
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
    }

    /**
     * Keeps only the date part: input in yyyy-MM-dd'T'HH:mm:ss form comes out as dd-MM-yyyy. parse
     * reads from the start and ignores trailing text, so fractional seconds after the pattern are
     * accepted.
     */
    public static String dobDateToJavaDate(String dateinStr) {
        SimpleDateFormat newformat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sql = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String finalDate=null;
        try {
            finalDate = newformat.format(sql.parse(dateinStr)).toString();


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return finalDate;
    }

    /**
     * Same as dobDateToJavaDate, but the seconds must be followed by a numeric zone such as +0530.
     * The result is formatted in the device time zone, so an instant near midnight can land on a
     * different day than the input shows.
     */
    public static String funnelDateToJavaDate(String dateinStr) {
        SimpleDateFormat newformat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sql = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String finalDate=null;
        try {
            finalDate = newformat.format(sql.parse(dateinStr)).toString();


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return finalDate;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the builder without showing it, with only a No button that cancels; any positive
     * action and the call to show are left to the caller.
     */
    public static AlertDialog.Builder defaultDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setMessage(message)
                .setCancelable(false)

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        return builder;
    }

    /**
     * Inflates custom_toast, fills the feature name and message, and shows it as a long toast; the
     * two methods below repeat this with another layout.
     */
    public static void showCustomAlert(Context context, LayoutInflater inflater, String featureStr, String message) {
        View layout;
        layout = inflater.inflate(R.layout.custom_toast, null);

        TextView tv1 = (TextView) layout.findViewById(R.id.featurename);
        TextView tv2 = (TextView) layout.findViewById(R.id.message);

        tv1.setText(featureStr);
        tv2.setText(message);

        tv2.setWidth(0);
        Toast toast = new Toast(context);
        toast.setView(layout);
        // FILL_HORIZONTAL stretches the toast to the screen width and TOP pins it to the top edge,
        // with zero x and y offsets.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.show();
    }

    /**
     * Same as showCustomAlert, using the custom_alert_amber layout.
     */
    public static void showCustomAlertAMber(Context context, LayoutInflater inflater, String featureStr, String message) {
        View layout;
        layout = inflater.inflate(R.layout.custom_alert_amber, null);

        TextView tv1 = (TextView) layout.findViewById(R.id.featurename);
        TextView tv2 = (TextView) layout.findViewById(R.id.message);

        tv1.setText(featureStr);
        tv2.setText(message);

        tv2.setWidth(0);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.show();
    }

    /**
     * Same as showCustomAlert, using the customsuccesstoast layout.
     */
    public static void showCustomAlertSuccess (Context context, LayoutInflater inflater, String featureStr, String message) {
        View layout;
        layout = inflater.inflate(R.layout.customsuccesstoast, null);

        TextView tv1 = (TextView) layout.findViewById(R.id.featurename);
        TextView tv2 = (TextView) layout.findViewById(R.id.message);

        tv1.setText(featureStr);
        tv2.setText(message);

        tv2.setWidth(0);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.show();
    }

    //This method is used for editText focus and keypad enable for editText
    @SuppressLint("Recycle")
    public static void focusEditText(EditText edtQuestion) {
        try {
            edtQuestion.requestFocus();
            // A down event and an up event at view coordinates (0,0), stamped with the current
            // uptime, are dispatched as if the user tapped, so the view's own touch handling runs
            // after requestFocus. Any exception is logged and ignored.
            MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
            edtQuestion.dispatchTouchEvent(motionEvent);
            MotionEvent motionEventUp = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
            edtQuestion.dispatchTouchEvent(motionEventUp);

        } catch (Exception e) {
            Log.e(TAG,"error while focusing on edit text");
        }
    }

    //This method is used for AutoCompleteTextView focus and keypad enable for autoCompleteTextView
    @SuppressLint("Recycle")
    public static void focusEditText(AutoCompleteTextView txt_firstname) {
        try {
            txt_firstname.requestFocus();
            // Same synthetic tap as the EditText overload.
            MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
            txt_firstname.dispatchTouchEvent(motionEvent);
            MotionEvent motionEventUp = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
            txt_firstname.dispatchTouchEvent(motionEventUp);

        } catch (Exception e) {
            Log.e(TAG,"error while focusing on edit text");
        }
    }

    /**
     * Parses weekday name, month name, day, 12-hour time, numeric zone and year, separated by
     * spaces. Names are read in the default locale. Returns null when the text does not match.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date sqlDateToJavaDate(String dateinStr) {
        SimpleDateFormat sql = new SimpleDateFormat("E MMM dd hh:mm:ss Z yyyy");
        Date newDate = null;
        try {
            newDate = sql.parse(dateinStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return newDate;
    }

    /**
     * Example: "report.PDF" gives "pdf"; ".profile" and "scan." both give "".
     */
    @SuppressLint("DefaultLocale")
    public static String getFileExtension(File file) {
        String fileName = file.getName();
        int dotindex = fileName.lastIndexOf('.');
        // no extension for names without a dot, starting with a dot or ending with one
        return (dotindex > 0 && dotindex < fileName.length() - 1) ? fileName.substring(dotindex+1).toLowerCase() : "";
    }

    /**
     * Returns true when the device declares a front camera or any camera; both checks go through
     * the context's PackageManager.
     */
    public static boolean isDeviceSupportCamera(Context mContext) {
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            // this device has a front camera
            return true;
        } else if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has any camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the given path, replacing any existing file.
     * Errors, including a missing parent folder, are only logged, so the method returns normally
     * either way.
     */
    public static void saveCroppedBitmap(String fileName, Bitmap in) {
        File path = new File(fileName);
        try {
            if (path.exists()) {
                boolean isDeleted = path.delete();
                Log.d(TAG, "Original imaged deleted " + isDeleted);
            }

            FileOutputStream out = new FileOutputStream(path);
            try {
                in.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            Log.d(TAG, "cropped image saved to " + fileName);
        } catch (Exception e) {
            Log.e(TAG," Error while saving bitmap "+e.toString());
        }
    }

    /**
     * Turns day-first dd-MM-yyyy into yyyy-MM-dd, e.g. "07-11-YYYY" becomes "YYYY-11-07"; returns
     * null on failure.
     */
    public static String converttoyyyyddmmDate(String strCurrentDate) {
        String outstr=null;
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date newDate = format.parse(strCurrentDate);

            format = new SimpleDateFormat("yyyy-MM-dd");
            String lastDate = format.format(newDate);
            outstr=lastDate;

        } catch (Exception e)
        {

            e.printStackTrace();
        }
        return outstr;
    }

}
