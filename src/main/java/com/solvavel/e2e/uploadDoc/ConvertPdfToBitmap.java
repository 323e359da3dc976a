/*
 * doInBackground walks the shared queue and builds one DocumentPojo per usable file from a
 * preview, the last-modified day, the name and the path. It calls renderFirstPage for the preview.
 * renderFirstPage opens a descriptor, a renderer and a page in that order, scales the first page
 * to a fixed width and closes all three in reverse. It yields null rather than throwing on any
 * failure. Because the input list and the output list are static fields of UploadDoc_Helper, this
 * class works on state shared with the upload screens.
 */
package com.solvavel.e2e.uploadDoc;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Moves the PDFs waiting in UploadDoc_Helper.FILES into UPLOAD_DOCS, each with its first page
 * drawn as the grid preview. CommonUploadDocActivity runs it in place with doInBackground().
 */
public class ConvertPdfToBitmap extends AsyncTask<Void, Void, Void> {

    /**
     * Used only as the log tag for rendering and closing errors.
     */
    private static final String TAG = "ConvertPdfToBitmap";
    private static final String FEATURE_NAME = "Upload Document";
    private static final int PREVIEW_WIDTH = 300;

    /**
     * Context and inflater are only passed on to the alert helpers; no view is inflated here.
     */
    private Context context;
    private LayoutInflater inflater;

    public ConvertPdfToBitmap(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    /**
     * A file that is gone or too large is left out with an alert; a PDF whose page cannot be
     * drawn is added without a preview.
     */
    @Override
    protected Void doInBackground(Void... params) {
        // One formatter serves the whole loop; it writes day, month and year zero-padded with
        // dashes, in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Iterates the shared list directly, so adding to FILES while this loop runs would make
        // the iterator throw ConcurrentModificationException.
        for (File file : UploadDoc_Helper.FILES) {
            // A path that is missing or names a directory gets the alert below instead of an
            // entry.
            if (file.exists() && file.isFile()) {
                // checkForFileSize shows its own alert when it returns false, so a file that is
                // too large is simply skipped here.
                if (UploadDoc_Helper.checkForFileSize(context, inflater, file)) {
                    // The preview may be null; the entry is still listed with its date, name and
                    // path.
                    UploadDoc_Helper.UPLOAD_DOCS.add(new DocumentPojo(renderFirstPage(file),
                            simpleDateFormat.format(new Date(file.lastModified())),
                            file.getName(), file.getPath()));
                }
            } else {
                CommonHelper.showCustomAlert(context, inflater, FEATURE_NAME,
                        "Pdf file is corrupted, Please Try again to capture the document");
            }
        }
        // The queue is cleared once, after the loop, so each queued file is handled exactly once
        // per run; skipped files are dropped, not kept for retry.
        UploadDoc_Helper.FILES.clear();
        return null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Bitmap renderFirstPage(File file) {
        // PdfRenderer exists only from API 21, so older devices get no preview rather than a
        // crash.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        // Declared outside the try so that finally can close whichever of the three were opened
        // before a failure.
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            // A PDF with no pages has nothing to draw, and openPage(0) would throw on it; finally
            // still runs on this return.
            if (renderer.getPageCount() == 0) {
                return null;
            }
            page = renderer.openPage(0);
            // Keeps the page's aspect ratio at the fixed width, in integer maths with the multiply
            // first: a 612 by 792 page gives 300 * 792 / 612 = 237600 / 612 = 388 (388.2
            // truncated).
            int height = PREVIEW_WIDTH * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(PREVIEW_WIDTH, height, Bitmap.Config.ARGB_8888);
            // A new ARGB_8888 bitmap starts transparent, so the page is drawn over white to avoid
            // transparent areas in the preview.
            bitmap.eraseColor(Color.WHITE);
            // A null clip and a null transform draw the whole page scaled to fill the bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "Cannot draw a preview of " + file.getName(), e);
            return null;
        } finally {
            // The page must be closed before its renderer, and PdfRenderer refuses to close while
            // a page is still open; the descriptor goes last.
            try {
                if (page != null) {
                    page.close();
                }
                if (renderer != null) {
                    renderer.close();
                }
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Exception e) {
                // A failure while closing is only logged, and the value already chosen for return
                // is kept.
                Log.e(TAG, "Error while closing " + file.getName());
            }
        }
    }
}
