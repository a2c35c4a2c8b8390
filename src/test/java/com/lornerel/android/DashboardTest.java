/*
 * Drives DashboardActivity under Robolectric: the drawer header's member details and wallet, the
 * scan, bank and profile tabs of the bottom navigation, the toolbar drawer toggle, the exit
 * prompt, and each drawer entry down to logout. Tabs change through selectTab, which picks the
 * navigation item and idles so the fragment transaction is done before the content frame is read.
 * Every test signs member 1 in, and the server's data supplies the names, dates and balance it
 * checks.
 */
package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.support.v4.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.activity.KYCVerificationActivity;
import com.lornerel.android.activity.LoginActivity;
import com.lornerel.android.activity.MyOrderActivity;
import com.lornerel.android.activity.MyWalletActivity;
import com.lornerel.android.activity.ProfileSettingActivity;
import com.lornerel.android.activity.RedeemVoucherActivity;
import com.lornerel.android.fragment.HomeFragment;
import com.lornerel.android.fragment.ScanWebLoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends AppTestCase {

    @Test
    public void theDrawerHeaderShowsTheMembersWallet() {
        // The wallet pref is removed, so the balance shown and stored can only come from the
        // dashboard's own request; the last asserts check that it writes both prefs back.
        signIn("1", "9876543210", "asha.verma@example.com", null);

        DashboardActivity dashboard = start(DashboardActivity.class);

        // Waits on the balance because it arrives asynchronously; name and mobile are checked only
        // after it.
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
        // The notifications item hosts the scanner; the result handed to handleResult below takes
        // the place of a camera read.
        assertTrue(tab instanceof ScanWebLoginFragment);
        ((ScanWebLoginFragment) tab).handleResult(new Result("WEB-LOGIN-42", null, null, BarcodeFormat.QR_CODE));

        assertEquals("WEB-LOGIN-42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBankTabsShopNowOpensTheDashboard() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);

        selectTab(dashboard, R.id.navigation_bank);
        // The Shop Now link starts a new DashboardActivity, which next checks and builds.
        click(dashboard, R.id.tv_shop_now);

        next(DashboardActivity.class);
    }

    @Test
    public void theProfileTabShowsTheMembersData() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);

        selectTab(dashboard, R.id.navigation_profile);

        // The profile tab loads its data asynchronously, so the first field is awaited before the
        // others are read.
        awaitText(dashboard, R.id.et_first_name, "Asha");
        assertEquals("Verma", text(dashboard, R.id.et_last_name));
        assertEquals("asha.verma@example.com", text(dashboard, R.id.tv_email));
        assertEquals("9876543210", text(dashboard, R.id.tv_mobile_no));
        assertEquals("15-8-1990", text(dashboard, R.id.tv_date_birth));
        assertEquals("Female", text(dashboard, R.id.et_gender));
    }

    /**
     * setSelectedItemId runs the navigation's item listener as a tap would; the idle lets the
     * fragment transaction commit.
     */
    private static Fragment selectTab(DashboardActivity dashboard, int item) {
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(item);
        idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void theToolbarButtonOpensAndClosesTheDrawerAndBackAsksBeforeLeaving() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // The home tab is the one shown at start.
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);

        toolbarButton(dashboard).performClick();
        // Without settling, the drawer's state would not change between clicks.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        toolbarButton(dashboard).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Down and up together make a full back press; with the drawer closed it asks before
        // leaving instead of finishing.
        dashboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dashboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dashboard.isFinishing());
        // Only the dialog's positive button finishes the dashboard, checked after idle runs its
        // handler.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void eachDrawerEntryOpensItsScreenAndLogoutForgetsTheMember() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);
        Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        // Each pair links a drawer item id to the activity it must start.
        Object[][] entries = {
                {R.id.nav_kyc_verification, KYCVerificationActivity.class}, {R.id.nav_my_wallet, MyWalletActivity.class},
                {R.id.nav_my_order, MyOrderActivity.class}, {R.id.nav_profile_settings, ProfileSettingActivity.class}};
        for (Object[] entry : entries) {
            // performIdentifierAction runs the drawer's item listener; next consumes each started
            // intent in turn, so every entry is checked against its own activity.
            menu.performIdentifierAction((int) entry[0], 0);
            next((Class<? extends android.app.Activity>) entry[1]);
        }
        // Switching away first shows that the dashboard entry brings HomeFragment back, rather
        // than finding it already there.
        selectTab(dashboard, R.id.navigation_bank);
        menu.performIdentifierAction(R.id.nav_dashboard, 0);
        idle();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);

        menu.performIdentifierAction(R.id.nav_redeem_voucher, 0);
        RedeemVoucherActivity voucher = next(RedeemVoucherActivity.class);
        click(voucher, R.id.iv_btn_back);
        assertTrue(voucher.isFinishing());

        menu.performIdentifierAction(R.id.nav_logout, 0);
        // Logout removes UserId at once, finishes the dashboard and starts LoginActivity.
        assertNull(context().getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("UserId", null));
        assertTrue(dashboard.isFinishing());
        next(LoginActivity.class);
    }

    /** Runs the drawer's slide, which moves only as frames are drawn. */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms, about a second, enough for the slide to end.
        for (int i = 0; i < 60; i++) {
            // computeScroll moves the drawer one step of its settle animation.
            drawer.computeScroll();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static android.view.View toolbarButton(DashboardActivity dashboard) {
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // Takes the first ImageButton child as the navigation button; a toolbar without one fails
        // the test.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
