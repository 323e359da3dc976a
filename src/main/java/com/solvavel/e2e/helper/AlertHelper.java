package com.solvavel.e2e.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import com.solvavel.commons.helper.CommonHelper;

/**
 * Yes/No confirmation that opens another screen, used by the contact screens to leave for the
 * dashboard or the previous page.
 */
public class AlertHelper {

    private static final String TAG = "AlertHelper";

    /**
     * Shows the message on the screen the inflater belongs to; Yes opens the activity named by
     * its class name, No only closes the dialog. An empty title shows none.
     */
    public static void displayAlert(String title, String message, final String targetActivity,
                                    LayoutInflater inflater) {
        final Context context = inflater.getContext();
        AlertDialog.Builder builder = CommonHelper.defaultDialog(context, message);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    context.startActivity(new Intent(context, Class.forName(targetActivity)));
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "No screen named " + targetActivity, e);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (title == null || title.isEmpty()) {
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        alert.show();
    }
}
