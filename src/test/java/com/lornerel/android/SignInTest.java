package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.activity.ForgotPasswordActivity;
import com.lornerel.android.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    @Test
    public void launcherOpensTheLoginForm() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void withoutNetworkTheNoInternetPanelShowsUntilRetryFindsOne() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        connectivity.setActiveNetworkInfo(null);

        LoginActivity login = start(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_login).getVisibility());

        connectivity.setActiveNetworkInfo(network);
        click(login, R.id.tv_btn_retry);
        assertEquals(View.GONE, login.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void anEmptyFieldShowsAToastAndSignsNobodyIn() {
        LoginActivity login = start(LoginActivity.class);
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

        await(login::isFinishing);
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
        assertFalse(login.isFinishing());
    }

    @Test
    public void theEyeIconsSwitchThePasswordsVisibility() {
        LoginActivity login = start(LoginActivity.class);
        EditText password = login.findViewById(R.id.et_password);

        click(login, R.id.iv_password_show);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_password_hide).getVisibility());

        click(login, R.id.iv_password_hide);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_password_show).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.iv_password_hide).getVisibility());
    }

    @Test
    public void forgotPasswordForAKnownEmailShowsTheDialogWhoseOkReturnsToLogin() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        type(forgot, R.id.et_email_address, "asha.verma@example.com");

        click(forgot, R.id.tv_btn_send);

        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void forgotPasswordChecksTheEmail() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);

        click(forgot, R.id.tv_btn_send);
        assertEquals("Please enter register Email ID", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.et_email_address, "nobody@example.com");
        click(forgot, R.id.tv_btn_send);
        awaitToast("Email address not registered");
    }
}
