package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.fragment.ScanWebLoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends AppTestCase {

    @Test
    public void theDrawerHeaderShowsTheMembersWallet() {
        signIn("1", "9876543210", "asha.verma@example.com", null);

        DashboardActivity dashboard = start(DashboardActivity.class);

        awaitText(dashboard, R.id.tv_wallet_balance, "Rs.5000.00");
        assertEquals("Asha Verma", text(dashboard, R.id.tv_user_name));
        assertEquals("9876543210", text(dashboard, R.id.tv_user_mobile_no));
        assertNotNull(((ImageView) dashboard.findViewById(R.id.iv_qr_code)).getDrawable());
        SharedPreferences pref = context().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        assertEquals("5000.00", pref.getString("WalletAmount", null));
        assertEquals("9876543210", pref.getString("MyMobileNo", null));
    }

    @Test
    public void theScanTabShowsWhatItsScannerReads() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);

        Fragment tab = selectTab(dashboard, R.id.navigation_notifications);
        assertTrue(tab instanceof ScanWebLoginFragment);
        ((ScanWebLoginFragment) tab).handleResult(new Result("WEB-LOGIN-42", null, null, BarcodeFormat.QR_CODE));

        assertEquals("WEB-LOGIN-42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileTabShowsTheMembersData() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);

        selectTab(dashboard, R.id.navigation_profile);

        awaitText(dashboard, R.id.et_first_name, "Asha");
        assertEquals("Verma", text(dashboard, R.id.et_last_name));
        assertEquals("asha.verma@example.com", text(dashboard, R.id.tv_email));
        assertEquals("9876543210", text(dashboard, R.id.tv_mobile_no));
        assertEquals("15-8-1990", text(dashboard, R.id.tv_date_birth));
        assertEquals("Female", text(dashboard, R.id.et_gender));
    }

    private static Fragment selectTab(DashboardActivity dashboard, int item) {
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(item);
        idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
