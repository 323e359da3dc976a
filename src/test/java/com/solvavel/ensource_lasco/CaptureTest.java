/*
 * Drives the document screen that one row of a lead's upload screen opens, and checks what it
 * keeps in UploadDoc_Helper's static lists and the path it sends back. Each test first hands a
 * lead over from level one, then opens CommonUploadDocActivity through documentsFor. Files come in
 * two ways: LeadLevelsTest.chooseFile with files made by image, or the camera path, which runs
 * capture screen, Camera2Activity, confirm screen, crop screen, and back to a document screen
 * rebuilt from the crop's intent. The camera tests set up the camera shadows and grant the CAMERA
 * permission before they press the first button.
 */
package com.solvavel.ensource_lasco;

import static com.solvavel.ensource_lasco.LeadLevelsTest.chooseFile;
import static com.solvavel.ensource_lasco.LeadLevelsTest.handOverFromLevelOne;
import static com.solvavel.ensource_lasco.LeadLevelsTest.image;
import static com.solvavel.ensource_lasco.LeadLevelsTest.uploadScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.solvavel.crop.activity.Camera2Activity;
import com.solvavel.crop.activity.DSConfirmCapturedImage;
import com.solvavel.crop.activity.DSCropActivity;
import com.solvavel.crop.activity.DSTakePictureActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Files picked for one document type: from the file chooser, and taken with the camera and cropped. */
public class CaptureTest extends AppTest {

    /**
     * One document type that takes one file: two picked files are shown, back is refused, and
     * after one file is deleted back returns the one that is left.
     */
    @Test
    public void pickFilesForOneDocumentType() throws Exception {
        handOverFromLevelOne();
        File first = image("payslip.jpg");
        File second = image("payslip-2.jpg");
        // Row 2 of the upload list is the proofOfIncome type, as the refusal toast and the saved
        // type below show; its document screen labels its three buttons Camera, Files and Delete.
        CommonUploadDocActivity documents = documentsFor(uploadScreen(), 2);
        assertEquals("Camera", text(documents, R.id.savebtn));
        assertEquals("Files", text(documents, R.id.nextbtn));
        assertEquals("Delete", text(documents, R.id.resetbtn));
        // chooseFile returns a new document screen each time, so documents is reassigned and the
        // grid is read from the last screen.
        documents = chooseFile(documents, first);
        documents = chooseFile(documents, second);
        GridView grid = documents.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getCount());

        // a second file for the type is refused
        documents.findViewById(R.id.backbutton).performClick();
        // The type allows one file, so back shows this toast and starts nothing; the null check
        // shows the screen stayed.
        assertEquals("Please upload only 1 document for proofOfIncome", lastToast());
        assertNull(shadowOf(documents).getNextStartedActivity());

        // delete: long-press selects, the delete button asks, yes deletes
        View delete = documents.findViewById(R.id.resetbtn);
        delete.performClick();
        // Delete with nothing selected only shows a hint.
        assertEquals("Long Press on the document to select", lastToast());
        // The long-press goes to the row view the adapter builds for position 1, which selects the
        // second file picked.
        grid.getAdapter().getView(1, null, grid).performLongClick();
        delete.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's yes button does its work on the main looper, so the looper runs before the
        // checks; the file goes from the disk as well as from the grid.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.exists());
        assertEquals(1, grid.getAdapter().getCount());

        // back to the screen that asked, with the file
        documents.findViewById(R.id.backbutton).performClick();
        // With one file left, back starts UploadDocumentsE2EActivity with that file's path in
        // "filePath" and records the type, with the file, at index 0 of LIST_OF_DOCUMENT_TYPE.
        Intent back = shadowOf(documents).getNextStartedActivity();
        assertEquals(UploadDocumentsE2EActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(first.getPath(), back.getStringExtra("filePath"));
        DocumentsType saved = UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.get(0);
        assertEquals("proofOfIncome", saved.getIdentificationId());
        assertEquals(first.getPath(), saved.getListOfFiles().get(0).getFilePath());
    }

    @Test
    public void fileLargerThanFiveMegabytesIsRefused() throws Exception {
        handOverFromLevelOne();
        File large = new File(Environment.getExternalStorageDirectory(), "scan.pdf");
        // setLength makes the file one byte longer than MAX_FILE_SIZE without writing its content,
        // the smallest size the limit refuses.
        try (RandomAccessFile f = new RandomAccessFile(large, "rw")) {
            f.setLength(UploadDoc_Helper.MAX_FILE_SIZE + 1);
        }
        CommonUploadDocActivity documents = chooseFile(documentsFor(uploadScreen(), 0), large);
        // A refused file never reaches UPLOAD_DOCS, and the screen shows no grid at all.
        assertTrue(UploadDoc_Helper.UPLOAD_DOCS.isEmpty());
        assertNull(documents.findViewById(R.id.gridView1));
        // Other toasts may follow the size alert, so all shown toasts are searched and not only
        // the latest one; the alert is a toast with its own view.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && "File size should not exceed 5 MB".contentEquals(
                        ((android.widget.TextView) t.getView().findViewById(R.id.message)).getText())));
    }

    /**
     * The camera path from a document screen: capture, cancel and capture again, confirm, crop,
     * and the cropped file handed back through the document screen.
     */
    @Test
    public void cameraCaptureCropsToTheFileTheFormUploads() throws Exception {
        handOverFromLevelOne();
        UploadDocumentsE2EActivity upload = uploadScreen();
        CommonUploadDocActivity documents = documentsFor(upload, 0);
        Camera2Activity camera = openCamera(documents);

        camera.findViewById(R.id.cameraImageButton).performClick();
        // The capture finishes away from the main thread; peek waits without taking the intent,
        // and next then takes it and builds the confirm screen.
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        DSConfirmCapturedImage confirm = next(camera, DSConfirmCapturedImage.class);

        // cancel goes back to the capture screen, which still knows where to return
        touch(confirm.findViewById(R.id.controlBarCancelButton));
        Intent retake = shadowOf(confirm).getNextStartedActivity();
        assertEquals(DSTakePictureActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals(CommonUploadDocActivity.class.getCanonicalName(), retake.getStringExtra("targetActivity"));
        // takePicture only creates the capture screen, which starts Camera2Activity while it is
        // created.
        Camera2Activity again = next(takePicture(retake), Camera2Activity.class);

        again.findViewById(R.id.cameraImageButton).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        confirm = next(again, DSConfirmCapturedImage.class);
        touch(confirm.findViewById(R.id.cameraDoneButton));
        DSCropActivity crop = next(confirm, DSCropActivity.class);
        crop.findViewById(R.id.cropDoneButton).performClick();
        Intent cropped = shadowOf(crop).getNextStartedActivity();
        // Crop done starts the document screen with the cropped file's path, and the file must
        // have content.
        assertEquals(CommonUploadDocActivity.class.getName(), cropped.getComponent().getClassName());
        File file = new File(cropped.getStringExtra("filePath"));
        assertTrue(file.length() > 0);

        // the document screen takes the file in and hands it to the screen that asked
        documents = Robolectric.buildActivity(CommonUploadDocActivity.class, cropped).setup().get();
        assertEquals(1, ((GridView) documents.findViewById(R.id.gridView1)).getAdapter().getCount());
        documents.findViewById(R.id.backbutton).performClick();
        assertEquals(file.getPath(), shadowOf(documents).getNextStartedActivity().getStringExtra("filePath"));
        // Row 0 of the upload list is the nationalId type.
        assertEquals("nationalId", UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.get(0).getIdentificationId());
    }

    @Test
    public void aDeviceWithOneCameraCapturesWithIt() throws Exception {
        // Camera access is granted before the screen is built, with a single camera "0" and no
        // camera feature set on the package manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Camera2Activity is built directly, without a capture screen or an intent, and capturing
        // still reaches the confirm screen.
        Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        camera.findViewById(R.id.cameraImageButton).performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals(DSConfirmCapturedImage.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    /** The document screen of one row of the documents screen (its add button). */
    private static CommonUploadDocActivity documentsFor(UploadDocumentsE2EActivity upload, int row) {
        ListView rows = upload.findViewById(R.id.listView1);
        // The add button sits on a row view the adapter builds for this position; clicking it
        // starts the document screen, which next builds.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.addView).performClick();
        return next(upload, CommonUploadDocActivity.class);
    }

    /**
     * The camera button on a device with a back and a front camera, camera access granted: the
     * capture screen hands over to the Camera2 screen, which opens and previews.
     */
    private static Camera2Activity openCamera(CommonUploadDocActivity documents) {
        Context app = RuntimeEnvironment.getApplication();
        // The camera feature, the permission and two cameras, "0" and "1", are all set before the
        // Camera button is pressed, so they are there when the capture screens start.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameras).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        documents.findViewById(R.id.savebtn).performClick();
        // savebtn is the document screen's Camera button; it starts the capture screen, which
        // hands over to Camera2Activity.
        return next(takePicture(shadowOf(documents).getNextStartedActivity()), Camera2Activity.class);
    }

    /** The capture screen, which hands over to the Camera2 screen and finishes while it is created. */
    private static DSTakePictureActivity takePicture(Intent intent) {
        assertEquals(DSTakePictureActivity.class.getName(), intent.getComponent().getClassName());
        // Only create runs here because the capture screen starts Camera2Activity and finishes
        // while it is being created.
        return Robolectric.buildActivity(DSTakePictureActivity.class, intent).create().get();
    }
}
