/*
 * Tests the Add Lead level 2 and level 3 screens and the document upload for a lead as if level 1
 * had just added it. handOverFromLevelOne starts each test: it logs in, goes through MainActivity
 * to Home so the dropdown lists load, then clears the upload helper's static data and the
 * "LevelData" prefs. It posts the new lead straight to the backend, stores its id where level 1
 * stores it, and builds the level forms from the template master. Form inputs are found with
 * field(screen, key), and results are read back from the backend's store through lead(). Static
 * fields such as E2EHelper.LEVEL_INDICATOR and UploadDocumentsE2EActivity.isAllFileUploaded are
 * shared state, so tests set them explicitly before relying on them.
 */
package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.AddLeadLevelThreeDynamicActivity;
import com.solvavel.e2e.activity.AddLeadLevelTwoDynamicPocActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.MainActivityFileChooser;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add Lead levels 2 and 3 for a lead added at level 1, and the documents uploaded for it. */
public class LeadLevelsTest extends AppTest {

    @Test
    public void levelTwoSavesTheLeadAddedAtLevelOne() throws Exception {
        // Every test starts from a freshly added lead with a new id, so stored results never mix
        // between tests.
        String leadId = handOverFromLevelOne();
        AddLeadLevelTwoDynamicPocActivity two = open(AddLeadLevelTwoDynamicPocActivity.class);
        // the lead is fetched by the id level 1 kept, and its level-1 data stored for the levels
        waitFor(() -> "Tanya".equals(prefs("LevelData").getString("firstName", null)));

        ((EditText) field(two, "addressLine1")).setText("7 Barbican Road");
        pick(field(two, "addressDetailsParish"), "St. Andrew");
        // The town list depends on the parish picked just above it and refills once the parish
        // changes.
        Spinner towns = (Spinner) field(two, "addressDetailsTown");
        // Waits for the refill; this parish gives three entries, and the third holds the town
        // picked next.
        waitFor(() -> towns.getAdapter().getCount() == 3);
        assertEquals("Papine", ((Options) towns.getAdapter().getItem(2)).getValue());
        pick(towns, "Papine");
        // The employer field is picked by index, not by its shown text.
        select(field(two, "employer/SchoolIfStudent"), 1);
        tagLocation(two, field(two, "addressDetailsPinLocation"), 18.0179, -76.7496);
        // The pin field holds latitude and longitude joined by a comma with no space.
        assertEquals("18.0179,-76.7496", ((EditText) field(two, "addressDetailsPinLocation")).getText().toString());

        two.findViewById(R.id.saveDataButton).performClick();
        // Waits for both the next screen and the stored status, since the save and the navigation
        // may finish in either order.
        waitFor(() -> shadowOf(two).peekNextStartedActivity() != null
                && "ProspectLevel2Submitted".equals(lead(leadId).get("applicationStatus").getAsString()));
        assertEquals(HomeActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        JsonObject data = lead(leadId).getAsJsonObject("leadData");
        assertEquals("7 Barbican Road", data.get("addressLine1").getAsString());
        // The parish and town picked by their shown names are stored as their option codes.
        assertEquals("SAN", data.get("addressDetailsParish").getAsString());
        assertEquals("C03", data.get("addressDetailsTown").getAsString());
        assertEquals("18.0179,-76.7496", data.get("addressDetailsPinLocation").getAsString());
        // The level-1 fields survive the level-2 save, so the save merges into leadData instead of
        // replacing it.
        assertEquals("Tanya", data.get("firstName").getAsString());
        assertEquals("SP-PAYDAY", data.get("subproductId").getAsString());
    }

    @Test
    public void levelThreeSavesTheLead() throws Exception {
        String leadId = handOverFromLevelOne();
        AddLeadLevelTwoDynamicPocActivity two = filledLevelTwo();
        // Level 3 is reached through its own button on level 2, not through Save.
        two.findViewById(R.id.level3Btn).performClick();
        waitFor(() -> shadowOf(two).peekNextStartedActivity() != null);
        AddLeadLevelThreeDynamicActivity three = next(two, AddLeadLevelThreeDynamicActivity.class);

        ((EditText) field(three, "referenceName")).setText("Paul Reid");
        // For this list, the stored value is the same text as the picked label.
        pick(field(three, "referenceRelation"), "Relative");
        ((EditText) field(three, "referenceContactNo")).setText("8765552088");
        tagLocation(three, field(three, "referenceOnepinLocation"), 18.0, -76.8);
        three.findViewById(R.id.saveDataButton).performClick();
        waitFor(() -> shadowOf(three).peekNextStartedActivity() != null
                && "ProspectLevel3Submitted".equals(lead(leadId).get("applicationStatus").getAsString()));
        assertEquals(HomeActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        JsonObject data = lead(leadId).getAsJsonObject("leadData");
        assertEquals("Paul Reid", data.get("referenceName").getAsString());
        assertEquals("Relative", data.get("referenceRelation").getAsString());
        // The pin comes from doubles, so 18.0 keeps its ".0" in the stored text.
        assertEquals("18.0,-76.8", data.get("referenceOnepinLocation").getAsString());
        // The level-2 address is stored even though only level 3 was saved, so moving on from
        // level 2 saves level 2 as well.
        assertEquals("7 Barbican Road", data.get("addressLine1").getAsString());
    }

    @Test
    public void levelTwoRefusesEmptyRequiredFieldsAndGoesBackToLevelOne() throws Exception {
        String leadId = handOverFromLevelOne();
        AddLeadLevelTwoDynamicPocActivity two = open(AddLeadLevelTwoDynamicPocActivity.class);
        // The level-1 button is tried first with level 2 still empty.
        two.findViewById(R.id.level1Btn).performClick();
        settle();
        // A missing required field is shown by turning its label red.
        assertEquals(Color.RED, label(two, "addressLine1").getCurrentTextColor());
        assertNull(shadowOf(two).getNextStartedActivity());

        ((EditText) field(two, "addressLine1")).setText("7 Barbican Road");
        // This parish gives two towns, unlike the three of St. Andrew in the other tests.
        pick(field(two, "addressDetailsParish"), "Kingston");
        Spinner towns = (Spinner) field(two, "addressDetailsTown");
        waitFor(() -> towns.getAdapter().getCount() == 2);
        pick(towns, "Downtown Kingston");
        select(field(two, "employer/SchoolIfStudent"), 1);
        // With every required field filled, the same button now leads back to level 1.
        two.findViewById(R.id.level1Btn).performClick();
        waitFor(() -> shadowOf(two).peekNextStartedActivity() != null);
        assertEquals(AddLeadLevelOneDynamicActivity.class.getName(),
                shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // Going back to level 1 also stored the level-2 data, here the town's code.
        assertEquals("C01", lead(leadId).getAsJsonObject("leadData").get("addressDetailsTown").getAsString());
    }

    @Test
    public void uploadDocumentsForTheNewLead() throws Exception {
        String leadId = handOverFromLevelOne();
        UploadDocumentsE2EActivity upload = uploadScreen();
        ListView rows = upload.findViewById(R.id.listView1);
        // The rows come from the document setup for the product; the two marked "*" are the
        // required ones.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("National ID *", rowText(rows, 0));
        assertEquals("Proof of Address *", rowText(rows, 1));
        assertEquals("Proof of Income", rowText(rows, 2));

        // pickFile returns the documents screen as it is rebuilt after the pick, so the variable
        // is reassigned.
        upload = pickFile(upload, 0, image("id.jpg"));
        upload = pickFile(upload, 1, image("address.jpg"));
        // The lambda in waitFor needs an effectively final variable, and upload is reassigned, so
        // a final copy is taken.
        UploadDocumentsE2EActivity last = upload;
        last.findViewById(R.id.docSave).performClick();
        waitFor(() -> shadowOf(last).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        assertEquals("File(s) uploaded successfully", ShadowToast.getTextOfLatestToast());

        JsonObject lead = lead(leadId);
        // Saving on the documents screen moves the lead on to AppliedLoggedIn, unlike a level
        // save.
        assertEquals("AppliedLoggedIn", lead.get("applicationStatus").getAsString());
        assertEquals("completed", lead.get("documentStatus").getAsString());
        // Only the two files picked are stored; the optional income row was left empty.
        assertEquals(2, lead.getAsJsonArray("documents").size());
        for (JsonElement e : lead.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            assertTrue(Arrays.asList("nationalId", "proofOfAddress").contains(doc.get("identificationTypeId").getAsString()));
            // Comparing the local file's length with the stored bytes shows each file reached the
            // backend whole, and under the row it was picked for.
            assertEquals(image(doc.get("identificationTypeId").getAsString().equals("nationalId") ? "id.jpg" : "address.jpg")
                    .length(), SERVER.fileBytes(doc.get("fileName").getAsString()).length);
        }
        // the geo tag of the documents goes to the lead
        waitFor(() -> lead(leadId).has("latitude"));
        // The latitude the lead receives is the one kept in
        // AddLeadLevelThreeDynamicActivity.getLatitude.
        assertEquals(AddLeadLevelThreeDynamicActivity.getLatitude, lead(leadId).get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void levelTwoSavedWithPickedDocumentsStaysAtLevelTwo() throws Exception {
        String leadId = handOverFromLevelOne();
        // Two required files are picked; the back button then leaves them unsaved before level 2
        // is filled.
        UploadDocumentsE2EActivity upload = pickFile(uploadScreen(), 0, image("id.jpg"));
        upload = pickFile(upload, 1, image("address.jpg"));
        touch(upload.findViewById(R.id.backbutton));
        AddLeadLevelTwoDynamicPocActivity two = filledLevelTwo();
        two.findViewById(R.id.saveDataButton).performClick();
        // Saving level 2 also uploads the files picked earlier, so the lead ends up holding two
        // documents.
        waitFor(() -> shadowOf(two).peekNextStartedActivity() != null && lead(leadId).getAsJsonArray("documents").size() == 2);
        settle();
        // Unlike a save from the documents screen, this keeps the level-2 status.
        assertEquals("ProspectLevel2Submitted", lead(leadId).get("applicationStatus").getAsString());
        // The workflow history is expected to hold exactly two entries after this save.
        assertEquals(2, lead(leadId).getAsJsonArray("workflowHistory").size());
    }

    @Test
    public void backFromDocumentsNeedsEveryRequiredDocument() throws Exception {
        handOverFromLevelOne();
        UploadDocumentsE2EActivity upload = pickFile(uploadScreen(), 0, image("id.jpg"));
        // Only one of the two required rows has a file, so back is refused.
        touch(upload.findViewById(R.id.backbutton));
        assertEquals("Please upload all required documents.", lastToast());
        // A refused back must start no screen.
        assertNull(shadowOf(upload).getNextStartedActivity());

        // Once the second required row has a file, back is allowed.
        upload = pickFile(upload, 1, image("address.jpg"));
        touch(upload.findViewById(R.id.backbutton));
        assertEquals(AddLeadLevelTwoDynamicPocActivity.class.getName(),
                shadowOf(upload).getNextStartedActivity().getComponent().getClassName());

        // from level 1 the way back also lets level 1 submit the lead with its documents
        E2EHelper.LEVEL_INDICATOR = 1;
        // Cleared first, so the check at the end proves this back press is what set the flag.
        UploadDocumentsE2EActivity.isAllFileUploaded = false;
        // With the level indicator at 1, the same back button targets level 1 instead of level 2.
        touch(upload.findViewById(R.id.backbutton));
        assertEquals(AddLeadLevelOneDynamicActivity.class.getName(),
                shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UploadDocumentsE2EActivity.isAllFileUploaded);
    }

    // ---------------------------------------------------------------- the way the user gets here

    /**
     * Logs in, opens Home (which loads the dropdown lists) and hands a new lead over as level 1
     * does after Proceed, OTP and dedupe: the lead added with level 1's Proceed body, its id in
     * leadIDStatic and in prefs "myleadsummary" (with the body as myleadsummarydata), and the
     * level forms built from the template master as level 1 builds them when a sub-product is
     * picked. Returns the lead id.
     */
    static String handOverFromLevelOne() throws Exception {
        // The agent's token from this login is the one post() sends below.
        loginAs(AGENT, AGENT_PASSWORD);
        HomeActivity.isAPICalled = false; // as at the app's start: Home loads the lists again
        // Starting MainActivity and taking the Home it starts follows the app's own launch path.
        HomeActivity home = next(Robolectric.buildActivity(MainActivity.class).setup().get(), HomeActivity.class);
        // The level forms use these two lists, so the hand-over waits until they are loaded.
        waitFor(() -> FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.containsKey("employerDetailsParish")
                && FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.containsKey("employer/SchoolIfStudent"));
        // Clears upload state that is kept in static fields and would otherwise carry over from an
        // earlier test.
        UploadDoc_Helper.clearAllStaticData();
        // Clearing "LevelData" means the level-2 wait on firstName passes only once the lead has
        // been fetched again.
        prefs("LevelData").edit().clear().commit();

        // JsonParser.parseString reads this lenient form, with unquoted keys and single-quoted
        // strings.
        JsonObject leadData = JsonParser.parseString("{productName: 'Personal Loan', subproductName: 'Payday Loan',"
                + " productId: 'P-PERSONAL', subproductId: 'SP-PAYDAY', customerconsent: 'true', customerType: 'New',"
                + " firstName: 'Tanya', middleName: '', lastName: 'Reid', trn: '345678903', dateOfBirth: '1992-07-21',"
                + " mobileNumber: '8765551077', emailAddress: 'tanya.reid@mail.example', email: 'tanya.reid@mail.example',"
                + " mobileNo: '8765551077'}").getAsJsonObject();
        JsonObject body = new JsonObject();
        body.addProperty("validationContext", "test");
        body.add("leadData", leadData);
        // The backend returns the new lead's id in the "message" field.
        String leadId = post("api/mvp/lead/addLead", body).get("message").getAsString();

        // Level 2 and the upload screens find the lead through this static field and the prefs
        // written next.
        AddLeadLevelOneDynamicActivity.leadIDStatic = leadId;
        prefs("myleadsummary").edit().putString("myleadsummarydata", body.toString()).putString("leadid", leadId).commit();
        // The templates are read with the Home activity as context.
        TemplateData[] templates = new Gson().fromJson(GetMasterFieldsHelper.readProducts(home), TemplateData[].class);
        // The null third argument is passed as is; the forms built here are the ones the level
        // screens show.
        UmeedLevelSeparateHelper.createViews(Arrays.asList(templates), home, null);
        return leadId;
    }

    /** Level 2 with its required fields filled. */
    static AddLeadLevelTwoDynamicPocActivity filledLevelTwo() throws Exception {
        AddLeadLevelTwoDynamicPocActivity two = open(AddLeadLevelTwoDynamicPocActivity.class);
        ((EditText) field(two, "addressLine1")).setText("7 Barbican Road");
        // These steps repeat the fill of the first level-2 test, so both reach the same stored
        // address.
        pick(field(two, "addressDetailsParish"), "St. Andrew");
        Spinner towns = (Spinner) field(two, "addressDetailsTown");
        waitFor(() -> towns.getAdapter().getCount() == 3);
        pick(towns, "Papine");
        select(field(two, "employer/SchoolIfStudent"), 1);
        return two;
    }

    /** The documents screen, opened from level 2's Upload Documents button. */
    static UploadDocumentsE2EActivity uploadScreen() throws Exception {
        AddLeadLevelTwoDynamicPocActivity two = open(AddLeadLevelTwoDynamicPocActivity.class);
        // The documents screen is reached through the level-2 button, as the user reaches it.
        two.findViewById(R.id.uploadDocumentsButton).performClick();
        return next(two, UploadDocumentsE2EActivity.class);
    }

    /**
     * Adds a file to a document row as the user does: the row's add button, the file chooser, the
     * file, back to the documents screen (which comes up again with the file).
     */
    static UploadDocumentsE2EActivity pickFile(UploadDocumentsE2EActivity upload, int row, File file) {
        ListView rows = upload.findViewById(R.id.listView1);
        // getView builds a new row view from the adapter, and the click runs the listener the
        // adapter set on that row's add button.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.addView).performClick();
        CommonUploadDocActivity documents = next(upload, CommonUploadDocActivity.class);
        CommonUploadDocActivity withFile = chooseFile(documents, file);
        // Back on the documents screen returns to the upload list, which is rebuilt with the file.
        withFile.findViewById(R.id.backbutton).performClick();
        return next(withFile, UploadDocumentsE2EActivity.class);
    }

    /** The file chooser from the document screen's folder button; the file picked there. */
    static CommonUploadDocActivity chooseFile(CommonUploadDocActivity documents, File file) {
        // Granting read access up front lets the chooser list storage without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        documents.findViewById(R.id.nextbtn).performClick();
        MainActivityFileChooser chooser = next(documents, MainActivityFileChooser.class);
        ListView files = chooser.findViewById(R.id.fileChooserList);
        // Every entry whose name equals the file name is clicked; if none matches, nothing is
        // clicked and the next() call below has no chooser result to go on.
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).equals(file.getName())) {
                files.performItemClick(null, i, i);
            }
        }
        return next(chooser, CommonUploadDocActivity.class);
    }

    /** A small photo in the device storage, where the file chooser starts. */
    static File image(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // An existing file is reused, so later calls in the same run return the same bytes, which
        // the length check in the upload test relies on.
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Colour comes from the name's hash with the alpha byte forced to opaque, so different
            // names give different pictures.
            bitmap.eraseColor(name.hashCode() | 0xFF000000);
            try (OutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90 keeps the file small while still being a real image for
                // upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file;
    }

    // ---------------------------------------------------------------- small helpers

    static <T extends Activity> T open(Class<T> cls) {
        // An explicit intent gives the activity a non-null getIntent().
        T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        // Runs the tasks that start-up posted to the main looper before the screen is used.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The label of a form field (labels sit in the level lists at the field's index). */
    private static TextView label(Activity screen, String key) {
        // This relies on the label list and the view list sharing indexes; a field missing from
        // viewsListLevel2 gives index -1 and the get throws.
        return UmeedLevelSeparateHelper.textViewListLevel2.get(UmeedLevelSeparateHelper.viewsListLevel2.indexOf(field(screen, key)));
    }

    private static String rowText(ListView rows, int row) {
        // Builds a new row view and reads the caption from its buttonId view.
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.buttonId)).getText().toString();
    }

    static android.content.SharedPreferences prefs(String name) {
        // Reads the same private prefs file the app uses under this name.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored lead. */
    static JsonObject lead(String leadId) {
        // Scans the backend's stored leads for the first one with a matching id.
        for (JsonElement e : SERVER.list("leads")) {
            if (e.getAsJsonObject().get("leadId").getAsString().equals(leadId)) {
                return e.getAsJsonObject();
            }
        }
        // Throws AssertionError rather than returning null, so a missing lead reports as a test
        // failure.
        throw new AssertionError("no lead " + leadId);
    }

    /** A call to the backend as the logged-in agent. */
    private static JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        // Sends the token saved on HomeActivity.agentObj, so this works only after a login.
        c.setRequestProperty("Authorization", "Bearer " + HomeActivity.agentObj.getAccess_token());
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws from getInputStream on an error status, so a refused add fails
        // the test here.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
