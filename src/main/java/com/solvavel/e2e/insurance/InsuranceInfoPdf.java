package com.solvavel.e2e.insurance;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the insurance application shown on InsuranceSuccess as a one-page A4 PDF: the title,
 * subject and author as a heading, then the proposed insured's details and the physician's
 * details, one "label: value" line each.
 */
public class InsuranceInfoPdf {

    private static final String TAG = "InsuranceInfoPdf";
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final int MARGIN = 40;
    private static final int LINE_HEIGHT = 18;

    private Paint textPaint;
    private Paint headingPaint;
    private int y;

    /**
     * Writes {external storage}/{directory}/{fileName}.pdf and returns the file, or null when it
     * could not be written.
     */
    public File createPdf(Context context, String directory, String fileName, String title, String subject,
                          String author, InsuranceLevelOnePojo partOne, InsuranceLevelTwoPojo partTwo) {
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(11);
        headingPaint = new Paint(textPaint);
        headingPaint.setTypeface(Typeface.DEFAULT_BOLD);
        headingPaint.setTextSize(14);

        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(
                new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, 1).create());
        Canvas canvas = page.getCanvas();
        y = MARGIN;

        heading(canvas, title);
        line(canvas, "Subject", subject);
        line(canvas, "Author", author);
        y += LINE_HEIGHT;

        heading(canvas, "Proposed Insured");
        line(canvas, "Proposed Insured Name", partOne.getProposedInsuredName());
        line(canvas, "Home Number", partOne.getHomeNumber());
        line(canvas, "Legal Residence Address", partOne.getLegalResidenceAddressStreet());
        line(canvas, "Legal Residence State", partOne.getLegalResidenceAddressState());
        line(canvas, "Legal Residence Zip", partOne.getLegalResidenceAddressZip());
        line(canvas, "Mailing Address", partOne.getMailingAddressStreet());
        line(canvas, "Mailing State", partOne.getMailingAddressState());
        line(canvas, "Mailing Zip", partOne.getMailingAddressZip());
        line(canvas, "Birth Date", partOne.getBirthDate());
        line(canvas, "Social Security Number", partOne.getSocialSecurityNumber());
        line(canvas, "Driver License Number", partOne.getDriverLicenseNumber());
        line(canvas, "Gender", partOne.getGender());
        y += LINE_HEIGHT;

        heading(canvas, "Physician");
        line(canvas, "Name", partTwo.getPhysicianName());
        line(canvas, "Address", partTwo.getPhysicianAddress());
        line(canvas, "Telephone Number", partTwo.getPhysicianTelephoneNum());
        line(canvas, "Reason Seen", partTwo.getPhysicianSeenReason());
        line(canvas, "Treatment", partTwo.getPhysiciansTreatment());
        line(canvas, "Findings", partTwo.getPhysiciansFinding());
        line(canvas, "Date Last Seen", partTwo.getPhysicianLastSeen());
        line(canvas, "Height", partTwo.getHeight());
        line(canvas, "Weight", partTwo.getWeight());
        document.finishPage(page);

        File folder = new File(Environment.getExternalStorageDirectory(), directory);
        folder.mkdirs();
        File pdfFile = new File(folder, fileName + ".pdf");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pdfFile);
            document.writeTo(out);
            return pdfFile;
        } catch (IOException e) {
            Log.e(TAG, "Error while writing " + pdfFile, e);
            return null;
        } finally {
            document.close();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error while closing " + pdfFile);
                }
            }
        }
    }

    private void heading(Canvas canvas, String text) {
        canvas.drawText(text != null ? text : "", MARGIN, y, headingPaint);
        y += LINE_HEIGHT + 4;
    }

    private void line(Canvas canvas, String label, Object value) {
        canvas.drawText(label + ": " + (value != null ? value : ""), MARGIN, y, textPaint);
        y += LINE_HEIGHT;
    }
}
