/*
 * Drives four account flows through the real screens under Robolectric, checking both what each
 * screen shows and what the SERVER backend records. Each step clicks a view and then takes the
 * started intent with open or waitAndOpen from AccountTest, which builds the next activity from
 * that intent. A screen reached this way is a new object, so every later step must use the
 * returned instance. Static Robolectric state such as toasts and started intents carries over
 * between steps, so the tests read or reset it in a fixed order. Tests that rewrite the shared
 * seed agent restore its data in finally blocks.
 */
package com.solvavel.ensource_lasco;

import static com.solvavel.ensource_lasco.AccountTest.assertStarted;
import static com.solvavel.ensource_lasco.AccountTest.clickAndWaitForAlert;
import static com.solvavel.ensource_lasco.AccountTest.codeSentTo;
import static com.solvavel.ensource_lasco.AccountTest.open;
import static com.solvavel.ensource_lasco.AccountTest.waitAndOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavel.commons.activity.BasicDetailsActivity;
import com.solvavel.commons.activity.ChangePasswordActivity;
import com.solvavel.commons.activity.LoginActivity;
import com.solvavel.commons.activity.OTPConfirmationActivity;
import com.solvavel.commons.activity.OTPSucessActivity;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.commons.activity.ResetPasswordStepFive;
import com.solvavel.commons.activity.ResetPasswordStepFour;
import com.solvavel.commons.activity.ResetPasswordStepOne;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.commons.activity.ShowMessageActivity;
import com.solvavel.commons.activity.TermsAndConditionActivity;
import com.solvavel.commons.activity.UpdateMobileNumberActivity;
import com.solvavel.e2e.activity.HomeActivity;
import com.solvavel.e2e.activity.RegisterNewDevice;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Self-registration, forgot password and the profile settings (basic details, change of mobile
 * number and e-mail, change password), driven through the app's screens against the stand-in
 * backend. Tests that change the seed agent put its password and profile back.
 */
public class AccountProfileTest extends AppTest {

    @Test
    public void selfRegistrationWithDocumentsAndOtpLetsTheNewUserLogIn() throws Exception {
        // Nano time makes the e-mail differ on every run, so a second run does not clash with an
        // agent already registered on the backend.
        String email = "new.agent." + System.nanoTime() + "@lender.example";
        // Gives a ten-digit number from 8760000000 to 8769999999; a nanoTime ending in 1234567
        // yields 8761234567, so the outbox count and codeSentTo below only see this test's
        // messages.
        String mobile = String.valueOf(8760000000L + System.nanoTime() % 10_000_000L);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerTextView).performClick();
        RegistrationActivity form = open(RegistrationActivity.class);
        // The spinners may fill after setup, so the test waits until both show a selected view
        // before reading the default document type.
        waitFor(() -> ((Spinner) form.findViewById(R.id.registrationDocumentTypeSpinner)).getSelectedView() != null
                && ((Spinner) form.findViewById(R.id.registrationRoleSpinner)).getSelectedView() != null);
        assertEquals("National ID", ((TextView) ((Spinner) form.findViewById(R.id.registrationDocumentTypeSpinner))
                .getSelectedView().findViewById(R.id.spinnerValue)).getText().toString());
        // Each pair is a view id name and its text; ids are resolved by name through
        // getIdentifier, so a renamed layout id yields a null view and a NullPointerException on
        // setText.
        String[][] fields = {
                {"registrationAgencyCode", "KGN01"}, {"registrationOtherAgencyCode", "KGN02"},
                {"registrationLocation", "Kingston"}, {"registrationFirstName", "Andre"},
                {"registrationLastName", "Lewis"}, {"registrationDateOfBirth", "05-06-1990"},
                {"registrationMobileNumber", mobile}, {"registrationEmail", email},
                {"registrationPassword", "Newuser@123"}, {"registrationRetypePassword", "Newuser@123"},
        };
        // Fills each field by looking up its id at runtime, in the order the array lists them.
        for (String[] field : fields) {
            ((EditText) form.findViewById(form.getResources().getIdentifier(field[0], "id", form.getPackageName())))
                    .setText(field[1]);
        }
        // Picks the second entry of the role spinner, which the backend is expected to store as
        // the first role checked below.
        select(form, R.id.registrationRoleSpinner, 1);

        // attach finishes this form and returns a new RegistrationActivity, so from here on the
        // returned screen must be used, not form.
        RegistrationActivity withPhoto = attach(form, R.id.registrationPhotoButton, "photo.jpg");
        assertEquals("photo.jpg", text(withPhoto, R.id.registrationPhotoFile));
        // Submitting with only the photo must be refused: the ID proof toast appears, and only the
        // ID proof label turns red while the photo label stays black.
        withPhoto.findViewById(R.id.registrationSubmitButton).performClick();
        assertEquals("Please upload your ID Proof document.", lastToast());
        assertEquals(Color.BLACK, ((TextView) withPhoto.findViewById(R.id.registrationPhotoLabel)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) withPhoto.findViewById(R.id.registrationIdProofLabel)).getCurrentTextColor());

        // Attaching again goes through a second round trip, and the e-mail typed at the start must
        // still be in the new form.
        RegistrationActivity complete = attach(withPhoto, R.id.registrationIdProofButton, "id_proof.pdf");
        assertEquals(email, text(complete, R.id.registrationEmail));
        complete.findViewById(R.id.registrationSubmitButton).performClick();
        // A complete submission opens the OTP screen; by then the backend holds the pending
        // profile with its image bytes and exactly one identification document.
        OTPConfirmationActivity otp = waitAndOpen(OTPConfirmationActivity.class);
        JsonObject profile = SERVER.agent(email).getAsJsonObject("profile");
        assertEquals("Andre Lewis", profile.get("fullName").getAsString());
        assertEquals("Client Relations Officer", profile.getAsJsonArray("roles").get(0).getAsJsonObject().get("name").getAsString());
        assertNotNull(SERVER.fileBytes(profile.get("profileImage").getAsString()));
        assertEquals(1, profile.getAsJsonArray("profileIdentifications").size());

        // The first code sent to the new mobile number is typed in before the terms screen is
        // visited.
        String firstCode = codeSentTo(mobile);
        ((EditText) otp.findViewById(R.id.otpEditText)).setText(firstCode);
        // Visiting the terms screen and pressing OK brings back a new OTP screen, which must still
        // show the code typed before.
        otp.findViewById(R.id.termsAndConditionTextView).performClick();
        open(TermsAndConditionActivity.class).findViewById(R.id.termsOkButton).performClick();
        otp = open(OTPConfirmationActivity.class);
        assertEquals(firstCode, text(otp, R.id.otpEditText));
        // The terms box is still unchecked, so completing is refused with the terms toast.
        otp.findViewById(R.id.completeRegistrationButton).performClick();
        assertEquals("Please agree to Terms and Conditions.", lastToast());

        ((CheckBox) otp.findViewById(R.id.acceptTandCbox)).setChecked(true);
        // The resend puts a second message in the outbox for this number; waiting for a count of 2
        // makes codeSentTo read the new code, not the first.
        otp.findViewById(R.id.resendVerificationCodeButton).performClick();
        waitFor(() -> outbox().stream().filter(m -> m.to.equals(mobile)).count() == 2);
        // The next line types 000000 unless that is the real code, in which case it types 111111,
        // so the code entered is always wrong.
        String code = codeSentTo(mobile);
        ((EditText) otp.findViewById(R.id.otpEditText)).setText(code.equals("000000") ? "111111" : "000000");
        clickAndWaitForAlert(otp.findViewById(R.id.completeRegistrationButton));
        assertEquals("Please enter valid OTP.", ShadowToast.getTextOfLatestToast());

        ((EditText) otp.findViewById(R.id.otpEditText)).setText(code);
        otp.findViewById(R.id.completeRegistrationButton).performClick();
        OTPSucessActivity success = waitAndOpen(OTPSucessActivity.class);
        // Pressing complete again on the old OTP screen sends the same registration once more; the
        // backend has nothing pending for the number now, so its 400 reply is shown and the
        // invalid-code text becomes visible.
        clickAndWaitForAlert(otp.findViewById(R.id.completeRegistrationButton));
        assertEquals("400 No registration is waiting for the mobile number " + mobile + ".", lastToast());
        assertEquals(View.VISIBLE, otp.findViewById(R.id.invalidVerificationTextView).getVisibility());

        success.findViewById(R.id.otpOkButton).performClick();
        // The new user's password is accepted, and login leads to RegisterNewDevice rather than
        // home, since this device has not been registered for the new user.
        login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.loginUserName)).setText(email);
        ((EditText) login.findViewById(R.id.loginPassword)).setText("Newuser@123");
        login.findViewById(R.id.loginButton).performClick();
        waitAndOpen(RegisterNewDevice.class);
    }

    @Test
    public void forgotPasswordWithTheEmailedOtpSetsTheNewPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordTextView).performClick();
        ResetPasswordStepOne one = open(ResetPasswordStepOne.class);
        ((EditText) one.findViewById(R.id.userEmailId)).setText("nobody@lender.example");
        // An unknown e-mail is refused with the backend's message, which names the address.
        clickAndWaitForAlert(one.findViewById(R.id.resetPasswordOkbtn));
        assertEquals("No user is registered with the e-mail nobody@lender.example.", lastToast());

        ((EditText) one.findViewById(R.id.userEmailId)).setText(AGENT);
        one.findViewById(R.id.resetPasswordOkbtn).performClick();
        ResetPasswordStepTwo two = waitAndOpen(ResetPasswordStepTwo.class);
        // The reset code is sent to the agent's e-mail address, so it is read from the latest
        // message to that address.
        String code = codeSentTo(AGENT);
        ((EditText) two.findViewById(R.id.otpForgotPass)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just before is sure to differ from the real one: 000000, or 111111 when
        // the real code is 000000.
        clickAndWaitForAlert(two.findViewById(R.id.resetPasswordOtpbtn));
        assertEquals("Please Enter valid OTP", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.otpForgotPass)).setText(code);
        two.findViewById(R.id.resetPasswordOtpbtn).performClick();

        ResetPasswordStepFour four = waitAndOpen(ResetPasswordStepFour.class);
        // From here on the server's password changes, so finally puts the seed password back even
        // when an assertion fails, keeping later logins with AGENT_PASSWORD working.
        try {
            ((EditText) four.findViewById(R.id.newPasswordbtn)).setText("Reset@2024");
            ((EditText) four.findViewById(R.id.confNewPasswordbtn)).setText("Reset@2025");
            // The confirmation differs from the new password, so the screen refuses to submit.
            four.findViewById(R.id.resetPasswordSubmitFour).performClick();
            assertEquals("Password and confirm password were not same", lastToast());
            ((EditText) four.findViewById(R.id.confNewPasswordbtn)).setText("Reset@2024");
            // With matching fields the reset goes through to the last step, whose OK returns to
            // login.
            four.findViewById(R.id.resetPasswordSubmitFour).performClick();
            waitAndOpen(ResetPasswordStepFive.class).findViewById(R.id.resetPasswordOkFive).performClick();
            assertStarted(LoginActivity.class);
            // The backend must now store the new password, and logging in with it must succeed.
            assertEquals("Reset@2024", SERVER.agent(AGENT).get("password").getAsString());
            loginAs(AGENT, "Reset@2024");
        } finally {
            SERVER.agent(AGENT).addProperty("password", AGENT_PASSWORD);
        }
    }

    @Test
    public void basicDetailsShowTheProfileAndSaveANewMobileAndEmailWithItsOtp() throws Exception {
        // A deep copy is needed because the backend's profile object is changed in place when the
        // new mobile and e-mail are saved; finally puts the copy back.
        JsonObject seedProfile = SERVER.agent(AGENT).getAsJsonObject("profile").deepCopy();
        try {
            BasicDetailsActivity details = openBasicDetails();
            // Waits until the ID proof type has text, as the sign that the profile reply has
            // filled the screen.
            waitFor(() -> !text(details, R.id.idProofTypeTV).isEmpty());
            assertEquals("Marcia", text(details, R.id.agentNameTV));
            assertEquals("Business Development Officer", text(details, R.id.roleTV));
            assertEquals("AGY01", text(details, R.id.agencyCodeTV));
            assertEquals("KGN01", text(details, R.id.agencyNameTV));
            assertEquals("12-04-1988", text(details, R.id.dobTV));
            assertEquals("Kingston", text(details, R.id.cityTV));
            assertEquals("8765550101", text(details, R.id.contactNumberET));
            assertEquals(AGENT, text(details, R.id.emailTV));
            assertEquals("National ID", text(details, R.id.idProofTypeTV));
            // The profile image must show as a decoded bitmap.
            assertTrue(((ImageView) details.findViewById(R.id.userImage)).getDrawable() instanceof BitmapDrawable);

            // Tapping the ID proof starts a viewer intent of type application/pdf, whose file URI
            // must point to a non-empty file on the device.
            details.findViewById(R.id.agenetIDProofView).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/pdf", pdf.getType());
            assertTrue(new File(pdf.getData().getPath()).length() > 0);

            // a number with its country code keeps its plus all the way to the profile
            ((EditText) details.findViewById(R.id.contactNumberET)).setText("+18765550999");
            ((EditText) details.findViewById(R.id.emailTV)).setText("marcia@lender");
            // The invalid e-mail must stop the save: no message goes to the new number and this
            // screen starts nothing.
            touch(details.findViewById(R.id.savebtn));
            settle();
            assertEquals("Please enter valid Email Id", lastToast());
            assertNull(SERVER.lastMessage("+18765550999"));
            assertNull(shadowOf(details).peekNextStartedActivity());

            ((EditText) details.findViewById(R.id.emailTV)).setText("marcia.brown@lender.example");
            touch(details.findViewById(R.id.savebtn));
            // With a valid e-mail, saving opens the update screen and sends a code to the new
            // number.
            UpdateMobileNumberActivity update = waitAndOpen(UpdateMobileNumberActivity.class);
            waitFor(() -> SERVER.lastMessage("+18765550999") != null);
            String code = codeSentTo("+18765550999");
            ((EditText) update.findViewById(R.id.updateMobileOtp)).setText(code.equals("000000") ? "111111" : "000000");
            // The wrong code leaves the backend's primary number unchanged, so the number changes
            // only after a correct code.
            clickAndWaitForAlert(update.findViewById(R.id.updateMobileVerifyButton));
            assertEquals("Invalid OTP.", lastToast());
            assertEquals("8765550101", SERVER.agent(AGENT).getAsJsonObject("profile").get("primaryMobileNumber").getAsString());

            ((EditText) update.findViewById(R.id.updateMobileOtp)).setText(code);
            // The correct code returns to a new details screen showing the new number, plus
            // included, and the new e-mail, and the backend holds the same number.
            update.findViewById(R.id.updateMobileVerifyButton).performClick();
            BasicDetailsActivity updated = waitAndOpen(BasicDetailsActivity.class);
            assertEquals("+18765550999", text(updated, R.id.contactNumberET));
            assertEquals("marcia.brown@lender.example", text(updated, R.id.emailTV));
            assertEquals("+18765550999", SERVER.agent(AGENT).getAsJsonObject("profile").get("primaryMobileNumber").getAsString());
        } finally {
            SERVER.agent(AGENT).add("profile", seedProfile);
        }
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordThenTheNewOneLogsIn() throws Exception {
        // The try covers the login as well, so the seed password is restored even when the change
        // went through and a later assertion failed.
        try {
            loginAs(AGENT, AGENT_PASSWORD);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            touch(home.findViewById(R.id.profilesettingsButton));
            open(ProfileSettingsActivity.class).findViewById(R.id.changepassword).performClick();
            ChangePasswordActivity change = open(ChangePasswordActivity.class);
            ((EditText) change.findViewById(R.id.oldpassword)).setText("Wrong@123");
            ((EditText) change.findViewById(R.id.newpassword)).setText("Changed@456");
            ((EditText) change.findViewById(R.id.confirmpassword)).setText("Changed@456");
            // All three fields are filled and the new and confirm fields match, so the refusal
            // comes from the wrong old password alone.
            clickAndWaitForAlert(change.findViewById(R.id.changepasswordbtn));
            assertEquals("Incorrect Password.", lastToast());

            ((EditText) change.findViewById(R.id.oldpassword)).setText(AGENT_PASSWORD);
            // Only the old password is corrected; the new and confirm fields keep the text typed
            // before.
            change.findViewById(R.id.changepasswordbtn).performClick();
            ShowMessageActivity message = waitAndOpen(ShowMessageActivity.class);
            assertEquals("CHANGE PASSWORD", text(message, R.id.showMessageHeader));
            assertEquals("Your password has been changed !", text(message, R.id.showMessageText));
            // Logging in with the changed password proves the server stored it.
            loginAs(AGENT, "Changed@456");
        } finally {
            SERVER.agent(AGENT).addProperty("password", AGENT_PASSWORD);
        }
    }

    /** Home, the profile settings tile, then basic details as the server returns them. */
    private static BasicDetailsActivity openBasicDetails() throws Exception {
        // Logs in before building home, so the test does not depend on the session a previous test
        // left.
        loginAs(AGENT, AGENT_PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        touch(home.findViewById(R.id.profilesettingsButton));
        // open checks and consumes the start of the settings screen before the click starts the
        // details screen.
        open(ProfileSettingsActivity.class).findViewById(R.id.basicdetails).performClick();
        return waitAndOpen(BasicDetailsActivity.class);
    }

    /**
     * Picks a document for the registration as a user does: the form's button opens the document
     * screen, the file chooser hands it the picked file, and its back button returns the file to a
     * new registration screen.
     */
    private static RegistrationActivity attach(Activity form, int button, String fileName) throws Exception {
        // The file goes into the app's files directory, and its content is derived from its name,
        // so each attached file is non-empty and different.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), fileName);
        Files.write(file.toPath(), ("document " + fileName).getBytes());
        form.findViewById(button).performClick();
        // The button must finish the form, so the caller has to use the screen this method
        // returns.
        assertTrue(form.isFinishing());
        // open checks and consumes the start of the document screen; the instance built next
        // carries the file's absolute path in the filePath extra.
        open(CommonUploadDocActivity.class);
        CommonUploadDocActivity documents = Robolectric.buildActivity(CommonUploadDocActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonUploadDocActivity.class)
                        .putExtra("filePath", file.getAbsolutePath())).setup().get();
        // Back on the document screen starts a new registration screen, which open builds and
        // returns.
        documents.findViewById(R.id.backbutton).performClick();
        return open(RegistrationActivity.class);
    }
}
