package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lornerel.android.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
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
}
