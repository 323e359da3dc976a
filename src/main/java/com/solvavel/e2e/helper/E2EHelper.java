package com.solvavel.e2e.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.AddContactActivity;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.UploadDocumentPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lead-entry state shared by the add-lead, my-lead and my-queue screens (the level the document
 * screens return to, the lead's documents, the dynamic field lists), plus the dialog, log and
 * contact-form checks those screens share.
 */
public class E2EHelper {

    private static final String TAG = "E2EHelper";

    /**
     * Which screen the document screens go back to; each caller sets its own code before opening
     * them.
     */
    public static int LEVEL_INDICATOR;

    public static List<UploadDocumentPojo> LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();

    public static ArrayList<CustomField> ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();

    public static ArrayList<CustomField> ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();

    public static ImagePojo PROFILE_IMAGE = new ImagePojo();

    public static String TOKEN;

    /**
     * Service names the level posts are tagged with.
     */
    public static String POST_LEVEL_1 = "POST_LEVEL_1";

    public static String POST_LEVEL_2 = "POST_LEVEL_2";

    public static boolean isOnline(Context context) {
        return CommonHelper.isOnline(context);
    }

    public static AlertDialog.Builder defaultDialog(Context context, String message) {
        return CommonHelper.defaultDialog(context, message);
    }

    public static String getFileExtension(File file) {
        return CommonHelper.getFileExtension(file);
    }

    public static void printInfoLog(String message, StackTraceElement caller) {
        Log.i(tagOf(caller), message);
    }

    public static void printErrorLog(String message, StackTraceElement caller) {
        Log.e(tagOf(caller), message);
    }

    public static void printDebugLog(String message, StackTraceElement caller) {
        Log.d(tagOf(caller), message);
    }

    /**
     * The caller's class and method, e.g. "PreviewDocumentActivity.onCreate".
     */
    private static String tagOf(StackTraceElement caller) {
        if (caller == null) {
            return TAG;
        }
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName();
    }

    /**
     * Deletes the local files of the lead's documents and empties the list. A failure part-way is
     * only logged.
     */
    public static void deleteDocuments() {
        try {
            for (UploadDocumentPojo document : LIST_OF_LEAD_DOCUMENTS) {
                if (document.getIdentificationDocTypes() == null) {
                    continue;
                }
                for (IdentificationDocType docType : document.getIdentificationDocTypes()) {
                    if (docType.getFilePath() != null) {
                        new File(docType.getFilePath()).delete();
                    }
                }
            }
            LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, "Error while deleting lead documents", e);
        }
    }

    /**
     * Checks the add-contact form and shows the first failure. Spinner texts starting with "--"
     * are the "-- Select ... --" placeholders; the employer name is needed only when employed is
     * "yes".
     */
    public static boolean isValid(Context context, LayoutInflater inflater, String productGroup,
                                  String product, String subProduct, String firstName, String lastName,
                                  String dateOfBirth, String mobileNumber, String isEmployed,
                                  String employerName, String nationality, String region) {
        String message = null;
        if (isNotSelected(productGroup)) {
            message = E2EConstants.SELECT_PROG_ERR;
        } else if (isNotSelected(product)) {
            message = E2EConstants.SELECT_PRO_ERR;
        } else if (isNotSelected(subProduct)) {
            message = E2EConstants.SELECT_SUB_PRO_ERR;
        } else if (isEmpty(firstName) || isEmpty(lastName) || isEmpty(dateOfBirth)
                || isEmpty(mobileNumber) || isEmpty(nationality) || isEmpty(region)) {
            message = E2EConstants.MANDATORY_FIELD;
        } else if (mobileNumber.trim().length() < 10 || mobileNumber.trim().length() > 13) {
            message = E2EConstants.MOBILE_VALID_MSG;
        } else if (isEmpty(isEmployed)) {
            message = E2EConstants.EMP_STATUS_ERR_MSG;
        } else if (isEmployed.equalsIgnoreCase("yes") && isEmpty(employerName)) {
            message = E2EConstants.MANDATORY_FIELD;
        }
        if (message != null) {
            CommonHelper.showCustomAlert(context, inflater, AddContactActivity.FEATURENAME, message);
            return false;
        }
        return true;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean isNotSelected(String value) {
        return isEmpty(value) || value.trim().startsWith("--");
    }
}
