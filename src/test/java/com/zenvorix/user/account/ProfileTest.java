/*
 * Robolectric tests for the profile tab, the profile editor and verifying a mobile number from it,
 * each on a new customer from ProfileBase's login or emailLogin. Shared steps open the profile
 * fragment, the editor, the date picker, the camera and the country list. The tests then compare
 * what the screens show with the customer that profile() fetches from the server.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityEditProfile;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.fragments.FragmentUserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubs.server.StubServer;

/** The own profile, editing it, and verifying or changing its mobile number. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ProfileBase {

    /** The profile from the bottom tab of Home. */
    static View profile(HomeActivity home) {
        tap(home.findViewById(R.id.linear_option_profile));
        // The fragment is found under a tag equal to FragmentUserProfile's class name, and its
        // view is returned.
        return home.getSupportFragmentManager().findFragmentByTag(FragmentUserProfile.class.getName()).getView();
    }

    static ActivityEditProfile edit(HomeActivity home, View profile) {
        tap(profile.findViewById(R.id.iv_edit_mobile));
        // The edit icon starts ActivityEditProfile from Home, and that started editor is returned.
        return follow(home, ActivityEditProfile.class);
    }

    /** Picks a date of birth in the editor's date picker. */
    static void date(ActivityEditProfile ed, int year, int month, int day) {
        tap(ed.findViewById(R.id.iv_dob));
        // The top dialog other than a spinner, after the date icon's tap, must be the date picker.
        DatePickerDialog picker = (DatePickerDialog) top();
        // Months are zero-based as in DatePickerDialog, so month 6 is July.
        picker.updateDate(year, month, day);
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    @Test
    public void viewOwnProfile() throws Exception {
        String m = number();
        HomeActivity home = login(m, "v" + m + "@mail.example");
        // Waits until the wallet balance of 50 has come in after login, so the profile does not
        // read it too early.
        waitFor(() -> "50".equals(SingletonUserInfo.getInstance().getWalletBalance()));
        View p = profile(home);
        // The name is the first name followed by a space; with no last name, "Asha " keeps the
        // trailing space.
        assertEquals("Asha ", text(p, R.id.txt_name));
        // The header joins code and number with one space, while the mobile row below uses two.
        assertEquals("+91 " + m, text(p, R.id.txt_email_profile));
        assertEquals("+91  " + m, text(p, R.id.txt_mobile_num));
        assertEquals("50", text(p, R.id.tv_wallet_balance));
        // Each verified icon answers a tap with a message dialog, read through message().
        tap(p.findViewById(R.id.iv_mobile_verified));
        assertEquals("Your Mobile Number is Verified", message());
        tap(p.findViewById(R.id.iv_email_verified));
        // On a mobile login this icon stands beside the number and tells the number's state.
        assertEquals("Your Mobile Number is Verified", message());
    }

    @Test
    public void editProfile() throws Exception {
        HomeActivity home = login(number());
        View p = profile(home);
        ActivityEditProfile ed = edit(home, p);
        type(root(ed), R.id.edt_first_name, "Meera");
        date(ed, 1995, 6, 4);
        // Shown as dd/MM/yyyy: year 1995, month 6 and day 4 give 04/07/1995, and the server stores
        // 1995-07-04.
        assertEquals("04/07/1995", text(root(ed), R.id.txt_dob));
        tap(ed.findViewById(R.id.txt_female));

        // camera() registers a camera app, chooses the camera option and returns the capture
        // intent that the editor started.
        Intent shot = camera(ed);
        // The first file in the app's Pictures directory is taken as the camera's output, and an
        // 8x8 JPEG is written into it as a camera would.
        File[] files = ed.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", files[0]);
        // These bytes are compared later with the picture the server stores, so the upload has to
        // send the file unchanged.
        byte[] photo = Files.readAllBytes(files[0].toPath());
        // The result carries no data intent, so the picture can come only from the file written
        // above.
        shadowOf(ed).receiveResult(shot, Activity.RESULT_OK, null);
        // The camera opened again and cancelled keeps the picture taken.
        shadowOf(ed).receiveResult(camera(ed), Activity.RESULT_CANCELED, null);

        tap(ed.findViewById(R.id.txt_done));
        // The editor closes once the update is accepted; only then is the toast read.
        waitFor(ed::isFinishing);
        assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast());
        JsonObject c = profile();
        assertEquals("Meera", c.get("first_name").getAsString());
        assertEquals("Female", c.get("gender").getAsString());
        assertEquals("1995-07-04", c.get("dob").getAsString());
        // Downloads the stored picture from its URL and requires exactly the bytes written above.
        assertArrayEquals(photo, new URL(c.get("picture").getAsString()).openStream().readAllBytes());
        // The profile view fetched before editing shows the new values without being opened again.
        assertEquals("Meera ", text(p, R.id.txt_name));
        assertEquals("04/07/1995", text(p, R.id.txt_dob));
        assertEquals("Female", text(p, R.id.txt_gender));
    }

    /** Opens the camera from the editor's picture chooser: the intent that it started. */
    static Intent camera(ActivityEditProfile ed) {
        // Grants storage and camera permissions up front, so no permission request comes between
        // the taps below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.camera";
        camera.activityInfo.name = "com.camera.Shoot";
        // Registers a made-up camera activity for ACTION_IMAGE_CAPTURE, so the package manager
        // resolves the capture intent.
        shadowOf(ed.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(ed.findViewById(R.id.ivCameraDialog));
        tap(dialog().findViewById(R.id.tv_take_picture));
        // The activity the editor started for a result must be an image capture.
        Intent shot = shadowOf(ed).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        return shot;
    }

    /** Picks India in the country dialog that the code field opens. */
    static void india(ActivityEditProfile ed) {
        tap(ed.findViewById(R.id.txt_country_code));
        type(dialog(), R.id.edit_country, "India");
        RecyclerView list = dialog().findViewById(R.id.rcv_countryList);
        // Robolectric does not lay the list out by itself, so it is measured and laid out at
        // 480x800 to create its rows; the first row left by the India filter is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.rowParent).performClick();
    }

    @Test
    public void verifyMobileFromEditor() throws Exception {
        String m = number();
        // An e-mail customer has no mobile, so the editor shows its unverified-mobile section.
        HomeActivity home = emailLogin("e" + m + "@mail.example");
        View p = profile(home);
        ActivityEditProfile ed = edit(home, p);
        assertTrue(ed.findViewById(R.id.linear_unverified_mobile_no).isShown());
        india(ed);
        assertEquals("+91", text(root(ed), R.id.txt_country_code));
        type(root(ed), R.id.edt_mobile_num, m);
        tap(ed.findViewById(R.id.txt_mobile_verify));
        // The OTP dialog is recognised by its edt_otp field once the request has been answered.
        waitFor(() -> top() != null && top().findViewById(R.id.edt_otp) != null);
        View otp = dialog();
        // As in the login OTP test, a minute passes on the looper before resend.
        later(60000);
        tap(otp.findViewById(R.id.txt_resend_otp));
        waitFor(() -> "OTP has been successfully resent to your given Mobile number.".equals(message()));
        // Closes the resend message, leaving the OTP dialog whose root is kept in otp.
        tap(dialog().findViewById(R.id.btn_done));
        // Read after the resend, lastOtp gives the newest code.
        type(otp, R.id.edt_otp, StubServer.lastOtp(m));
        tap(otp.findViewById(R.id.relative_verify_otp));
        waitFor(() -> "Mobile number verified successfully.".equals(message()));
        JsonObject c = profile();
        assertEquals(m, c.get("mobile").getAsString());
        assertEquals("+91", c.get("mobile_country_code").getAsString());
        assertTrue(c.get("mobile_verified").getAsBoolean());
        assertTrue(ed.findViewById(R.id.relative_verified_mobile_no).isShown());
        assertEquals("+91  " + m, text(root(ed), R.id.txt_mobile_num));
        // Both the editor and the profile tab behind it show the verified number.
        assertEquals("+91  " + m, text(p, R.id.txt_mobile_num));
    }

    @Test
    public void editorRules() throws Exception {
        String m = number();
        HomeActivity home = emailLogin("e" + m + "@mail.example");
        ActivityEditProfile ed = edit(home, profile(home));
        // A single space counts as no first name.
        type(root(ed), R.id.edt_first_name, " ");
        tap(ed.findViewById(R.id.txt_done));
        assertEquals(str(R.string.str_enter_first_name), message());
        // The name now passes, and no date of birth is set yet, so the date check comes next.
        type(root(ed), R.id.edt_first_name, "Ravi K");
        tap(ed.findViewById(R.id.txt_done));
        assertEquals(str(R.string.str_select_dob), message());
        // 1 January of the year seventeen years back is under 18, so the date is refused and the
        // field stays empty.
        date(ed, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 17, 0, 1);
        assertEquals(str(R.string.str_agemustbe18), message());
        assertEquals("", text(root(ed), R.id.txt_dob));

        // With no country chosen, the toast comes first, as on the login screen.
        tap(ed.findViewById(R.id.txt_mobile_verify));
        assertEquals(str(R.string.str_enter_valid_country_code), ShadowToast.getTextOfLatestToast());
        india(ed);
        tap(ed.findViewById(R.id.txt_mobile_verify));
        EditText mobile = ed.findViewById(R.id.edt_mobile_num);
        assertEquals(str(R.string.str_enter_mobile_number), mobile.getError().toString());
        mobile.setText("123");
        tap(ed.findViewById(R.id.txt_mobile_verify));
        assertEquals(str(R.string.str_valid_mobile_number), mobile.getError().toString());
        mobile.setText(m);
        tap(ed.findViewById(R.id.txt_mobile_verify));
        waitFor(() -> top() != null && top().findViewById(R.id.edt_otp) != null);
        View otp = dialog();
        tap(otp.findViewById(R.id.relative_verify_otp));
        assertEquals("Enter OTP", ((EditText) otp.findViewById(R.id.edt_otp)).getError().toString());
        // Picks a code sure to differ from the one sent: 0000, or 1111 when 0000 was sent.
        type(otp, R.id.edt_otp, "0000".equals(StubServer.lastOtp(m)) ? "1111" : "0000");
        tap(otp.findViewById(R.id.relative_verify_otp));
        waitFor(() -> message() != null);
        assertEquals("Invalid OTP. Please try again.", message());
        // The wrong code leaves the server's customer with no mobile at all.
        assertTrue(profile().get("mobile") == null);

        tap(dialog().findViewById(R.id.btn_done));
        // Closes the OTP dialog, then tries to save offline with a valid date.
        tap(otp.findViewById(R.id.iv_close));
        online(false);
        date(ed, 1990, 0, 1);
        tap(ed.findViewById(R.id.txt_done));
        assertEquals(str(R.string.str_network_not_available), message());
        // The server still has Ravi from registration, so the offline save changed nothing.
        assertEquals("Ravi", profile().get("first_name").getAsString());
    }
}
