package com.solvavel.e2e.insurance;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes the insurance application shown on InsuranceSuccess as a one-page A4 PDF: the title as a
 * heading (title, subject and author also go into the document information), then the proposed
 * insured's details and the physician's details, one "label: value" line each. The PDF is written
 * directly (standard Helvetica fonts, one text stream), so it needs no renderer.
 */
public class InsuranceInfoPdf {

    private static final String TAG = "InsuranceInfoPdf";
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final int MARGIN = 40;
    private static final int LINE_HEIGHT = 18;

    private StringBuilder content;
    private int y;

    /**
     * Writes {external storage}/{directory}/{fileName}.pdf and returns the file, or null when it
     * could not be written.
     */
    public File createPdf(Context context, String directory, String fileName, String title, String subject,
                          String author, InsuranceLevelOnePojo partOne, InsuranceLevelTwoPojo partTwo) {
        content = new StringBuilder();
        y = MARGIN;

        heading(title);
        line("Subject", subject);
        line("Author", author);
        y += LINE_HEIGHT;

        heading("Proposed Insured");
        line("Proposed Insured Name", partOne.getProposedInsuredName());
        line("Home Number", partOne.getHomeNumber());
        line("Legal Residence Address", partOne.getLegalResidenceAddressStreet());
        line("Legal Residence State", partOne.getLegalResidenceAddressState());
        line("Legal Residence Zip", partOne.getLegalResidenceAddressZip());
        line("Mailing Address", partOne.getMailingAddressStreet());
        line("Mailing State", partOne.getMailingAddressState());
        line("Mailing Zip", partOne.getMailingAddressZip());
        line("Birth Date", partOne.getBirthDate());
        line("Social Security Number", partOne.getSocialSecurityNumber());
        line("Driver License Number", partOne.getDriverLicenseNumber());
        line("Gender", partOne.getGender());
        y += LINE_HEIGHT;

        heading("Physician");
        line("Name", partTwo.getPhysicianName());
        line("Address", partTwo.getPhysicianAddress());
        line("Telephone Number", partTwo.getPhysicianTelephoneNum());
        line("Reason Seen", partTwo.getPhysicianSeenReason());
        line("Treatment", partTwo.getPhysiciansTreatment());
        line("Findings", partTwo.getPhysiciansFinding());
        line("Date Last Seen", partTwo.getPhysicianLastSeen());
        line("Height", partTwo.getHeight());
        line("Weight", partTwo.getWeight());

        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        List<String> objects = new ArrayList<String>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT + "]"
                + " /Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Length " + stream.length + " >>\nstream\n" + content + "endstream");
        objects.add("<< /Title " + literal(title) + " /Subject " + literal(subject) + " /Author " + literal(author) + " >>");

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.size()));
            write(pdf, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefOffset = pdf.size();
        write(pdf, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R /Info " + objects.size()
                + " 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n");

        File folder = new File(Environment.getExternalStorageDirectory(), directory);
        folder.mkdirs();
        File pdfFile = new File(folder, fileName + ".pdf");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pdfFile);
            pdf.writeTo(out);
            return pdfFile;
        } catch (IOException e) {
            Log.e(TAG, "Error while writing " + pdfFile, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error while closing " + pdfFile);
                }
            }
        }
    }

    private void heading(String text) {
        text(14, "F2", text != null ? text : "");
        y += LINE_HEIGHT + 4;
    }

    private void line(String label, Object value) {
        text(11, "F1", label + ": " + (value != null ? value : ""));
        y += LINE_HEIGHT;
    }

    /** One line of text, y counted from the top of the page as on screen. */
    private void text(int size, String font, String text) {
        content.append("BT /").append(font).append(' ').append(size).append(" Tf ").append(MARGIN).append(' ')
                .append(PAGE_HEIGHT - y).append(" Td ").append(literal(text)).append(" Tj ET\n");
    }

    /** A PDF string literal: the text in parentheses, with \, ( and ) escaped. */
    private static String literal(String text) {
        return "(" + (text != null ? text : "").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")";
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
