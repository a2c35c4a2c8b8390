package com.lornerel.android;

import static org.junit.Assert.assertEquals;

import com.lornerel.android.activity.MobileRechargeActivity;
import com.lornerel.android.activity.MobileRechargeProvidersActivity;
import com.lornerel.android.activity.MobileRechargeStateActivity;

import org.junit.Test;

public class RechargeTest extends AppTestCase {

    @Test
    public void aProviderAndACircleReturnToTheMobileRechargeForm() {
        signIn();
        MobileRechargeActivity form = start(MobileRechargeActivity.class);

        click(form, R.id.tv_select_operator);
        clickItem(next(MobileRechargeProvidersActivity.class), R.id.mobile_recharge_provider, 1);
        click(next(MobileRechargeStateActivity.class), R.id.tv_Kerala);

        MobileRechargeActivity chosen = next(MobileRechargeActivity.class);
        assertEquals("Jio", text(chosen, R.id.tv_provider_name));
        assertEquals("Kerala", text(chosen, R.id.tv_circle));
    }
}
