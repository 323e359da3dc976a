/*
 * Holds stateless static helpers for JSON text, Base64 images, bitmap scaling and date
 * reformatting. No method depends on another or on shared state, so they can be called in any
 * order. Failures are mostly caught and printed, with the input or a partial result returned
 * instead.
 */
package com.solvavel.e2e.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.solvavel.e2e.pojo.request.UpdateLeadStatusRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Returns the padding both for a Java null and for the literal text "null" in any case, such
     * as "NULL"; any other value, including an empty string, passes through unchanged.
     */
    public static String checkJsonValidation(String value, String padding) {

        String paddingValue = padding;
        if (value == null || value.equalsIgnoreCase("null")) {
            return paddingValue;
        }
        return value;
    }

    /**
     * An empty or null string leaves the view untouched. Bad Base64 or image data is caught and
     * printed. If BitmapFactory cannot decode the bytes it yields null, which clears the image.
     */
    public static void convertBase64toBitmap(String base64, ImageView imageView) {

        if (!TextUtils.isEmpty(base64)) {
            try {
                byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks that cut is exactly the Base64 text for lenght raw bytes. For 5 bytes, 5 % 3 = 2, so
     * the count is (1 + 1) * 4 - 1 = 7 characters and then "=", 8 in total. For 4 bytes it is 6
     * characters and "==".
     */
    public static boolean isValidBase64(int lenght, String cut) {
        String equalityPadding;
        int numEquals = lenght % 3;
        // A remainder of 2 needs one pad character and a remainder of 1 needs two; the inverted
        // mapping is intended.
        int amountToCut = numEquals == 2 ? 1 : (numEquals == 1 ? 2 : 0);
        switch (amountToCut) {
            case 1:
                equalityPadding = "=";
                break;
            case 2:
                equalityPadding = "==";
                break;
            default:
                equalityPadding = "";
                break;
        }

        String regex = "[a-zA-Z0-9/\\+]{" + ((lenght / 3 + (amountToCut > 0 ? 1 : 0)) * 4 - amountToCut) + "}" + equalityPadding;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(cut);
        return matcher.matches();
    }

    public static boolean isValidBase64String(String s) {
        try {
            // Needs at least one 4-character group, so an empty string fails. Only the standard
            // alphabet with + and / is accepted.
            String regex = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
            Pattern patron = Pattern.compile(regex);
            return patron.matcher(s).matches();
        } catch (RuntimeException ignored) {

        }
        return false;

    }

    /**
     * Each axis is scaled on its own, so aspect ratio is not kept: 200x100 to 100x100 gives 0.5
     * and 1.0. The input bitmap may be recycled and must not be used afterwards.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = newWidth / (float) width;
        float scaleY = newHeight / (float) height;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scaleX, scaleY);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, scaleMatrix, false);
        // createBitmap can hand back the source itself when nothing changes, so recycling it then
        // would destroy the result.
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Fills a request object and lets Gson serialize it. The workflow name is fixed, whatever the
     * caller passes.
     */
    public static String createJsonForUpdateLeadStatus(String applicationStatus, String currentActionDate, String nextAction, String nextActionDate, String remarks, String leadId) {
        Gson gson = new Gson();
        UpdateLeadStatusRequest updateLeadStatusRequest = new UpdateLeadStatusRequest();
        updateLeadStatusRequest.setApplicationStatus(applicationStatus);
        updateLeadStatusRequest.setAssignTo(currentActionDate);
        updateLeadStatusRequest.setNextApplicationStatus(nextAction);
        updateLeadStatusRequest.setNextActionDate(nextActionDate);
        updateLeadStatusRequest.setRemarks(remarks);
        updateLeadStatusRequest.setLeadId(leadId);
        updateLeadStatusRequest.setWorkFlowName("ConsumerLoanWF");

        return gson.toJson(updateLeadStatusRequest);

    }

    /**
     * Turns "dd-MM-yyyy" into an ISO-style timestamp at midnight local time with the device
     * offset, such as +0530. Unparseable text is returned unchanged.
     */
    public static String setDateFormat(String date) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date mDate;
        String value = date;
        try {
            mDate = dateFormat.parse(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            if (mDate != null) {
                value = simpleDateFormat.format(mDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * Builds the JSON with fixed keys "remarks" and "LeadId". On Android a null value makes put
     * drop that key.
     */
    public static String createJsonForUpdateLeadStatus(String leadId, String remarks) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("remarks", remarks);
            jsonObject.put("LeadId", leadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
