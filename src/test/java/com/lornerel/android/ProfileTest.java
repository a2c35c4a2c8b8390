/*
 * Checks the KYC and profile-settings screens against the server's seeded members: stored PAN and
 * Aadhaar numbers with coloured status labels, refusal of bad numbers, a gallery image uploaded as
 * a proof, editing and saving the profile, retry after going offline, an empty field refused, and
 * leaving before a save is answered. After each save the server is read back through api, so the
 * tests check what was stored and not only what the screen shows.
 */
package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.activity.KYCVerificationActivity;
import com.lornerel.android.activity.ProfileSettingActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestCase {

    @Test
    public void kycShowsTheStoredNumbersAndEachProofsStatusInItsColour() {
        signIn();
        KYCVerificationActivity pending = start(KYCVerificationActivity.class);
        awaitText(pending, R.id.et_pancard_no, "ABCPV1234F");
        assertEquals("234567890123", text(pending, R.id.et_aadhaar_no));
        assertStatus(pending, R.id.tv_pending_pan, R.string.pending, R.color.pending);
        assertStatus(pending, R.id.tv_pending_aadhaar, R.string.pending, R.color.pending);

        // Signing in again overwrites the prefs, so the second activity loads member 2.
        signIn("2", "9123456780", "ravi.kumar@example.com", "1500.00");
        KYCVerificationActivity reviewed = start(KYCVerificationActivity.class);
        awaitText(reviewed, R.id.et_pancard_no, "BKRPK5678L");
        assertStatus(reviewed, R.id.tv_pending_pan, R.string.approved, R.color.approved);
        assertStatus(reviewed, R.id.tv_pending_aadhaar, R.string.rejected, R.color.reject);

        // The two buttons switch which section is visible; the other is gone.
        click(reviewed, R.id.tv_btn_pancard);
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.ll_pancard).getVisibility());
        assertEquals(View.GONE, reviewed.findViewById(R.id.ll_aadhaar).getVisibility());
        click(reviewed, R.id.tv_btn_aadhaar);
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.ll_aadhaar).getVisibility());
        assertEquals(View.GONE, reviewed.findViewById(R.id.ll_pancard).getVisibility());
    }

    @Test
    public void savingValidKycNumbersStoresThemAndReturnsToTheDashboard() throws Exception {
        signIn();
        KYCVerificationActivity kyc = start(KYCVerificationActivity.class);
        awaitText(kyc, R.id.et_pancard_no, "ABCPV1234F");
        // New values in the same form as the stored ones: five letters, four digits and a letter,
        // and twelve digits.
        type(kyc, R.id.et_pancard_no, "ABCPV9876Z");
        type(kyc, R.id.et_aadhaar_no, "345678901234");

        click(kyc, R.id.tv_save_kyc);

        // The save is answered once the dashboard starts, so its toast is read after that.
        next(DashboardActivity.class);
        assertEquals("Your KYC Successfully Uploaded...", ShadowToast.getTextOfLatestToast());
        JSONObject stored = api("GetMyProfile?MemberId=1").getJSONArray("Data").getJSONObject(0);
        assertEquals("ABCPV9876Z", stored.getString("PanNumber"));
        assertEquals("345678901234", stored.getString("AadharNumber"));
    }

    @Test
    public void kycRefusesABadPanOrAadhaar() throws Exception {
        signIn();
        KYCVerificationActivity kyc = start(KYCVerificationActivity.class);
        awaitText(kyc, R.id.et_pancard_no, "ABCPV1234F");

        // The refused PAN differs from the stored one only in its fourth and fifth letters.
        type(kyc, R.id.et_pancard_no, "ABCDE1234F");
        click(kyc, R.id.tv_save_kyc);
        assertEquals(" Please enter the Correct Pan No...", ShadowToast.getTextOfLatestToast());

        type(kyc, R.id.et_pancard_no, "ABCPV1234F");
        // Eleven digits, one short of the twelve-digit numbers accepted.
        type(kyc, R.id.et_aadhaar_no, "34567890123");
        click(kyc, R.id.tv_save_kyc);
        assertEquals(" Please enter the Correct Aadhaar No....", ShadowToast.getTextOfLatestToast());
        // The stored Aadhaar is unchanged, so nothing was saved.
        assertEquals("234567890123", api("GetMyProfile?MemberId=1").getJSONArray("Data").getJSONObject(0).getString("AadharNumber"));
    }

    @Test
    public void aProofPickedFromTheGalleryIsUploadedAndServedBack() throws Exception {
        signIn();
        KYCVerificationActivity kyc = start(KYCVerificationActivity.class);
        awaitText(kyc, R.id.et_pancard_no, "ABCPV1234F");

        // The dialog's positive button picks the gallery; the started intent is a chooser whose
        // wrapped intent carries the images URI.
        click(kyc, R.id.iv_aadhaar_one);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent gallery = shadowOf(kyc).getNextStartedActivity();
        // The picker offers the photos on shared storage.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG is registered at the picked URI, so the activity reads real image bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(context().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivered as the result of the gallery intent, as the picker would return it.
        shadowOf(kyc).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        awaitToast("Your KYC Successfully uploaded...");
        // The stored proof path is relative and served from DOMAIN.
        String path = api("GetMyProfile?MemberId=1").getJSONArray("Data").getJSONObject(0).getString("AddressProof1");
        try (InputStream served = new URL(DOMAIN + path).openStream()) {
            byte[] image = served.readAllBytes();
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the server serves a JPEG although a
            // PNG was picked.
            assertTrue(image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8);
        }
    }

    @Test
    public void profileSettingsShowTheMemberAndSaveTheEditedProfile() throws Exception {
        signIn();
        ProfileSettingActivity profile = start(ProfileSettingActivity.class);
        awaitText(profile, R.id.tv_user_name, "Asha Verma");
        assertEquals("asha.verma@example.com", text(profile, R.id.tv_user_email));
        assertEquals("9876543210", text(profile, R.id.tv_user_mobile_no));
        assertEquals("15-8-1990", text(profile, R.id.tv_date_of_birth));
        assertEquals("Female", text(profile, R.id.tv_gender));

        // The KYC row opens the KYC screen; next consumes that intent.
        click(profile, R.id.ll_kyc_details);
        next(KYCVerificationActivity.class);

        click(profile, R.id.iv_edit_profile);
        idle();
        // Edit mode hides the profile display.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_profile).getVisibility());
        awaitText(profile, R.id.et_first_name, "Asha");
        type(profile, R.id.et_last_name, "Verma-Rao");
        click(profile, R.id.iv_btn_calender);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March, shown as 7-3-1991.
        calendar.updateDate(1991, 2, 7);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("7-3-1991", text(profile, R.id.tv_date_birth));
        click(profile, R.id.tv_save_profile);

        // Saving starts a new ProfileSettingActivity, which shows the stored profile.
        ProfileSettingActivity saved = next(ProfileSettingActivity.class);
        awaitText(saved, R.id.tv_user_name, "Asha Verma-Rao");
        assertEquals("7-3-1991", text(saved, R.id.tv_date_of_birth));
    }

    @Test
    public void retryOnceOnlineLoadsTheProfile() throws Exception {
        signIn();
        // Offline and with the server stopped, so the load fails both ways.
        NetworkInfo network = disconnect();
        stopServer();
        ProfileSettingActivity profile = start(ProfileSettingActivity.class);
        // Waits until the progress dialog closes, which means the failed load was handled.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_no_internet).getVisibility());

        // Server back first, then the network, so the retry can reach it.
        startServer();
        reconnect(network);
        click(profile, R.id.tv_btn_retry);

        // The profile view shows right after the tap, before its data arrives.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_profile_setting).getVisibility());
        awaitText(profile, R.id.tv_user_name, "Asha Verma");
    }

    @Test
    public void anEmptyProfileFieldIsRefused() throws Exception {
        signIn();
        ProfileSettingActivity profile = start(ProfileSettingActivity.class);
        click(profile, R.id.iv_edit_profile);
        idle();
        awaitText(profile, R.id.et_first_name, "Asha");
        // Gender cleared, so the save must be refused.
        type(profile, R.id.et_gender, "");

        click(profile, R.id.tv_save_profile);

        assertEquals("Please all Fields...", ShadowToast.getTextOfLatestToast());
        // The stored gender is unchanged.
        assertEquals("Female", api("GetMemberData?UserId=1").getJSONArray("Data").getJSONObject(0).getString("Gender"));
    }

    @Test
    public void leavingBeforeTheSavedProfileIsAnsweredIsSafe() throws Exception {
        signIn();
        ActivityController<ProfileSettingActivity> controller = Robolectric.buildActivity(ProfileSettingActivity.class).setup();
        ProfileSettingActivity profile = controller.get();
        click(profile, R.id.iv_edit_profile);
        idle();
        awaitText(profile, R.id.et_first_name, "Asha");
        type(profile, R.id.et_gender, "F");

        click(profile, R.id.tv_save_profile);
        // The activity is destroyed before the save is answered.
        controller.pause().stop().destroy();

        // Waits until the server has stored the change, then lets the late answer arrive; the test
        // passes if nothing throws.
        await(() -> {
            try {
                return api("GetMemberData?UserId=1").getJSONArray("Data").getJSONObject(0).getString("Gender").equals("F");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Thread.sleep(200);
        idle();
    }

    private static void assertStatus(Activity kyc, int id, int text, int colour) {
        TextView status = kyc.findViewById(id);
        assertEquals(kyc.getString(text), status.getText().toString());
        // Compares the label's colour with the resource colour.
        assertEquals(kyc.getResources().getColor(colour), status.getCurrentTextColor());
    }
}
