package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * State of the document picker shared by the upload screens: the files picked per document type,
 * the files of the type being edited, the title and the screen to return to, and the PDFs waiting
 * for their preview.
 */
public class UploadDoc_Helper {

    /**
     * Largest file accepted for upload: 5 MB.
     */
    public static final long MAX_FILE_SIZE = 5 * 1024 * 1024;

    private static final String FEATURE_NAME = "Upload Document";

    /**
     * The saved files, one entry per document type (its identification id).
     */
    public static List<DocumentsType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentsType>();

    /**
     * The files of the document type open in CommonUploadDocActivity.
     */
    public static List<DocumentPojo> UPLOAD_DOCS = new ArrayList<DocumentPojo>();

    /**
     * Identification id of the document type open in CommonUploadDocActivity.
     */
    public static String DOCUMENT_TITLE;

    /**
     * Class name of the screen CommonUploadDocActivity returns to; "" when none is set.
     */
    public static String TARGET_LOCATION = "";

    /**
     * PDFs added by the capture or chooser screens, turned into UPLOAD_DOCS entries by
     * ConvertPdfToBitmap.
     */
    public static List<File> FILES = new ArrayList<File>();

    /**
     * False, with an alert, when the file is larger than MAX_FILE_SIZE.
     */
    public static boolean checkForFileSize(Context context, LayoutInflater inflater, File file) {
        if (file.length() > MAX_FILE_SIZE) {
            CommonHelper.showCustomAlert(context, inflater, FEATURE_NAME,
                    "File size should not exceed " + (MAX_FILE_SIZE / (1024 * 1024)) + " MB");
            return false;
        }
        return true;
    }

    /**
     * Forgets every picked file, the title and the return screen.
     */
    public static void clearAllStaticData() {
        LIST_OF_DOCUMENT_TYPE.clear();
        UPLOAD_DOCS.clear();
        FILES.clear();
        DOCUMENT_TITLE = null;
        TARGET_LOCATION = "";
    }
}
