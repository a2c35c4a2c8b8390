package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.lornerel.android.activity.DashboardActivity;

import org.junit.Test;

public class DashboardTest extends AppTestCase {

    @Test
    public void theDrawerHeaderShowsTheMembersWallet() {
        signIn("1", "9876543210", null);

        DashboardActivity dashboard = start(DashboardActivity.class);

        awaitText(dashboard, R.id.tv_wallet_balance, "Rs.5000.00");
        assertEquals("Asha Verma", text(dashboard, R.id.tv_user_name));
        assertEquals("9876543210", text(dashboard, R.id.tv_user_mobile_no));
        assertNotNull(((ImageView) dashboard.findViewById(R.id.iv_qr_code)).getDrawable());
        SharedPreferences pref = context().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        assertEquals("5000.00", pref.getString("WalletAmount", null));
        assertEquals("9876543210", pref.getString("MyMobileNo", null));
    }
}
