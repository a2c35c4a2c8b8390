/*
 * Covers sign-in, the no-internet panel, password visibility, forgot password, registration and
 * password change by driving the screens under Robolectric. It reads back toasts, dialogs, stored
 * preferences and started activities. Steps that wait on a server reply use await or awaitToast,
 * while checks the screen makes on its own are asserted right after the click. signInThrough lets
 * the registration and password-change tests end at the dashboard.
 */
package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.activity.ForgotPasswordActivity;
import com.lornerel.android.activity.LoginActivity;
import com.lornerel.android.activity.RegistrationActivity;
import com.lornerel.android.activity.SecuritySettingsActivity;
import android.support.design.widget.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    @Test
    public void launcherOpensTheLoginForm() {
        // The launch intent comes from the package manager, so this checks which activity the
        // manifest marks as the launcher.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void withoutNetworkTheNoInternetPanelShowsUntilRetryFindsOne() {
        // The network goes down before the form starts, since the panel choice is asserted
        // directly after start.
        NetworkInfo network = disconnect();

        LoginActivity login = start(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_login).getVisibility());

        reconnect(network);
        click(login, R.id.tv_btn_retry);
        // No idle or await is used, so the retry click is expected to switch the panels at once.
        assertEquals(View.GONE, login.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void anEmptyFieldShowsAToastAndSignsNobodyIn() {
        LoginActivity login = start(LoginActivity.class);
        // The password stays empty, so the check happens on the screen and no activity starts.
        type(login, R.id.tv_mobile_no, "9876543210");

        click(login, R.id.tv_btn_login);

        assertEquals("Please fill the all Field", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signingInStoresTheMemberAndOpensTheDashboard() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_mobile_no, "9876543210");
        type(login, R.id.et_password, "pass1234");

        click(login, R.id.tv_btn_login);

        // The login screen finishes only once the server has answered; the stored member values
        // are read after that.
        await(login::isFinishing);
        // The member is stored in the private "mypref" preferences under UserId, UserMobile and
        // EmailAddress.
        SharedPreferences pref = context().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        assertEquals("1", pref.getString("UserId", null));
        assertEquals("9876543210", pref.getString("UserMobile", null));
        assertEquals("asha.verma@example.com", pref.getString("EmailAddress", null));
        next(DashboardActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_mobile_no, "9876543210");
        type(login, R.id.et_password, "wrong");

        click(login, R.id.tv_btn_login);

        awaitToast("Invalid mobile number or password");
        // After a refused sign-in the login screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void theEyeIconsSwitchThePasswordsVisibility() {
        LoginActivity login = start(LoginActivity.class);
        EditText password = login.findViewById(R.id.et_password);

        click(login, R.id.iv_password_show);
        // Showing sets the visible-password variation on its own and reveals the hide icon.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_password_hide).getVisibility());

        click(login, R.id.iv_password_hide);
        // Hiding restores the text-class password type and swaps the icons back.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_password_show).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.iv_password_hide).getVisibility());
    }

    @Test
    public void forgotPasswordForAKnownEmailShowsTheDialogWhoseOkReturnsToLogin() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        type(forgot, R.id.et_email_address, "asha.verma@example.com");

        click(forgot, R.id.tv_btn_send);

        // The dialog appears only after the server replies, so the test waits for its OK view
        // before clicking it.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void forgotPasswordChecksTheEmail() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);

        // An empty email is caught on the screen and its toast is read straight away; the unknown
        // address below needs the server, so it is awaited.
        click(forgot, R.id.tv_btn_send);
        assertEquals("Please enter register Email ID", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.et_email_address, "nobody@example.com");
        click(forgot, R.id.tv_btn_send);
        awaitToast("Email address not registered");
    }

    @Test
    public void aNewMemberRegistersAndThenSignsIn() {
        LoginActivity login = start(LoginActivity.class);
        // The login screen stays alive beneath registration and is reused by signInThrough
        // afterwards.
        click(login, R.id.tv_register);
        RegistrationActivity registration = next(RegistrationActivity.class);
        type(registration, R.id.et_first_name, "Meera");
        type(registration, R.id.et_last_name, "Nair");
        type(registration, R.id.et_email_address, "meera.nair@example.com");
        type(registration, R.id.et_mobile_no, "9000000001");
        type(registration, R.id.et_password, "meera123");

        click(registration, R.id.tv_btn_register);
        // Registration finishes its screen on success, and the test waits for that before signing
        // in.
        await(registration::isFinishing);

        signInThrough(login, "9000000001", "meera123");
    }

    @Test
    public void registrationRefusesAnEmptyFieldAndAKnownMobile() {
        RegistrationActivity registration = start(RegistrationActivity.class);
        type(registration, R.id.et_first_name, "Asha");
        type(registration, R.id.et_last_name, "Again");
        type(registration, R.id.et_email_address, "asha.again@example.com");
        // This mobile belongs to the default member, so once the password is filled the server
        // refuses it as already registered.
        type(registration, R.id.et_mobile_no, "9876543210");

        // The password is still empty, so the first click stops at the screen's own check.
        click(registration, R.id.tv_btn_register);
        assertEquals("Please fill the all Field", ShadowToast.getTextOfLatestToast());

        type(registration, R.id.et_password, "another1");
        click(registration, R.id.tv_btn_register);
        awaitToast("Mobile number already registered");
        assertFalse(registration.isFinishing());
    }

    @Test
    public void aChangedPasswordSignsInAndTheOldOneNoLonger() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_security_settings, 0);
        SecuritySettingsActivity security = next(SecuritySettingsActivity.class);

        // A wrong old password is tried first; the new password typed here stays in its field for
        // the second attempt.
        type(security, R.id.et_old_password, "wrong");
        type(security, R.id.et_new_password, "fresh789");
        click(security, R.id.tv_btn_change_password);
        awaitToast("Old password is incorrect");

        type(security, R.id.et_old_password, "pass1234");
        click(security, R.id.tv_btn_change_password);
        await(security::isFinishing);

        // A new login screen shows that the old password is now refused and the new one is
        // accepted.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_mobile_no, "9876543210");
        type(login, R.id.et_password, "pass1234");
        click(login, R.id.tv_btn_login);
        awaitToast("Invalid mobile number or password");
        signInThrough(login, "9876543210", "fresh789");
    }

    /**
     * Types the credentials, presses login, waits for the login screen to finish and expects the
     * dashboard next.
     */
    private static void signInThrough(LoginActivity login, String mobile, String password) {
        type(login, R.id.tv_mobile_no, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_btn_login);
        await(login::isFinishing);
        next(DashboardActivity.class);
    }
}
