/*
 * Drives the dashboard tiles, the six recharge and bill forms and the wallet confirmation screen
 * under Robolectric, using helpers inherited from AppTestCase. Each form test signs in and opens
 * its form. It then picks a provider row, and for mobile and electricity also a region, fills the
 * fields and presses pay. Finally it hands over to payFromWallet, which checks the confirmation
 * screen, pays, and compares the order list and the balance reported by balance against the
 * starting 5000.00. Validation tests assert the toast and that no screen was started. Tests that
 * call stopServer do so only after the steps that need the server.
 */
package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;

import com.lornerel.android.activity.DTHActivity;
import com.lornerel.android.activity.DTHProvidersActivity;
import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.activity.DatacardActivity;
import com.lornerel.android.activity.DatacardProviderActivity;
import com.lornerel.android.activity.ElectricityActivity;
import com.lornerel.android.activity.ElectricityBillStateActivity;
import com.lornerel.android.activity.ElectricityProvidersActivity;
import com.lornerel.android.activity.GasActivity;
import com.lornerel.android.activity.GasProviderActivity;
import com.lornerel.android.activity.LandlineActivity;
import com.lornerel.android.activity.LandlineProviderActivity;
import com.lornerel.android.activity.MobileRechargeActivity;
import com.lornerel.android.activity.MobileRechargeProvidersActivity;
import com.lornerel.android.activity.MobileRechargeStateActivity;
import com.lornerel.android.activity.MoneyTransferActivity;
import com.lornerel.android.activity.MyOrderActivity;
import com.lornerel.android.activity.MyWalletActivity;
import com.lornerel.android.activity.PayAmountActivity;
import com.lornerel.android.activity.PaymentConformationActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTestCase {

    @Test
    public void eachHomeTileOpensItsScreen() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Each row pairs a tile view id with the activity class its click is expected to start;
        // the loop casts the two Object cells back to int and Class.
        Object[][] tiles = {
                {R.id.ll_mobile_recharge, MobileRechargeActivity.class}, {R.id.ll_electricity, ElectricityActivity.class},
                {R.id.ll_landline, LandlineActivity.class}, {R.id.ll_data_card, DatacardActivity.class},
                {R.id.ll_dth, DTHActivity.class}, {R.id.ll_gas, GasActivity.class},
                {R.id.ll_passbook, MyWalletActivity.class}, {R.id.ll_pay, PayAmountActivity.class},
                {R.id.ll_money_transfer, MoneyTransferActivity.class}};
        for (Object[] tile : tiles) {
            click(dashboard, (int) tile[0]);
            // getNextStartedActivity removes the intent it returns, so reading it right after each
            // click keeps one tile's intent from being checked against the next tile's class.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
        }

        // The add-money tile is checked by the toast text it shows rather than by a started
        // screen.
        click(dashboard, R.id.ll_add_money);
        assertEquals("Oops! I will soon...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeWithoutNetworkShowsThePanelAndRetryReloadsTheTiles() {
        signIn();
        // The network is cut before the dashboard starts so its first layout already shows the
        // no-internet panel; the returned NetworkInfo is kept for reconnect.
        NetworkInfo network = disconnect();
        DashboardActivity dashboard = start(DashboardActivity.class);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_home).getVisibility());

        reconnect(network);
        click(dashboard, R.id.tv_btn_retry);
        // idle runs the work queued by the retry before the panels are checked; the tiles are only
        // expected to be back after that.
        idle();

        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_home).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void mobileRechargeThroughOperatorAndCircleIsPaidFromTheWallet() throws Exception {
        signIn();
        MobileRechargeActivity form = start(MobileRechargeActivity.class);
        click(form, R.id.tv_select_operator);
        // Row 1 is the second provider in the list; its name and the circle tapped next are
        // asserted on the form that comes back.
        row(next(MobileRechargeProvidersActivity.class), R.id.mobile_recharge_provider, 1).performClick();
        click(next(MobileRechargeStateActivity.class), R.id.tv_Kerala);

        // Picking the circle returns to a new MobileRechargeActivity carrying both choices, so the
        // checks and typing go to chosen, not to form.
        MobileRechargeActivity chosen = next(MobileRechargeActivity.class);
        assertEquals("Jio", text(chosen, R.id.tv_provider_name));
        assertEquals("Kerala", text(chosen, R.id.tv_circle));
        type(chosen, R.id.et_mobile_no, "9811122233");
        type(chosen, R.id.et_recharge_amount, "199");
        click(chosen, R.id.tv_pay);

        // The amount and number passed here must match what was typed, as payFromWallet compares
        // them with the confirmation screen's text.
        payFromWallet("199", "9811122233");
    }

    @Test
    public void prepaidAndPostpaidSwitchThePayButtonsText() {
        // No sign-in is needed here, since only the pay button's label is checked and it changes
        // as soon as a radio button is clicked.
        MobileRechargeActivity form = start(MobileRechargeActivity.class);

        // The assertions compare against resource strings, so the label wording can change without
        // breaking the test.
        click(form, R.id.rb_postpaid);
        assertEquals(form.getString(R.string.procced_to_pay), text(form, R.id.tv_pay));

        click(form, R.id.rb_prepaid);
        assertEquals(form.getString(R.string.proceed), text(form, R.id.tv_pay));
    }

    @Test
    public void mobileRechargeNeedsATenDigitNumber() {
        signIn();
        // The activity is built with provider and state extras already set, so only the number
        // check can stop the payment.
        MobileRechargeActivity form = Robolectric.buildActivity(MobileRechargeActivity.class, new Intent()
                .putExtra("ProviderId", "12").putExtra("ProviderName", "Jio").putExtra("State", "Kerala")).setup().get();
        // Nine digits, one short of the ten the toast asks for.
        type(form, R.id.et_mobile_no, "981112223");
        type(form, R.id.et_recharge_amount, "199");

        click(form, R.id.tv_pay);

        assertEquals("Please enter 10 digit Mobile No.", ShadowToast.getTextOfLatestToast());
        // idle lets any delayed start run first, so the null below shows the short number opened
        // no screen.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void electricityBillThroughProviderAndStateIsPaidFromTheWallet() throws Exception {
        signIn();
        ElectricityActivity form = start(ElectricityActivity.class);
        click(form, R.id.tv_select_operator);
        // Row 0 is the first provider; the state tap that follows completes the pair asserted on
        // chosen.
        row(next(ElectricityProvidersActivity.class), R.id.electricity_provider_list, 0).performClick();
        click(next(ElectricityBillStateActivity.class), R.id.tv_delhi_ncr);

        ElectricityActivity chosen = next(ElectricityActivity.class);
        assertEquals("Tata Power", text(chosen, R.id.tv_provider_name));
        assertEquals("Delhi NCR", text(chosen, R.id.tv_state));
        type(chosen, R.id.et_consumer_number, "CN-4402");
        // A decimal amount passes through unchanged and payFromWallet subtracts it exactly:
        // 5000.00 - 1250.50 gives 4749.50.
        type(chosen, R.id.et_electricity_bill_amount, "1250.50");
        click(chosen, R.id.tv_pay);

        payFromWallet("1250.50", "CN-4402");

        // With the server stopped, pressing pay on the same filled form gets the error toast
        // instead of a confirmation screen; this comes after payFromWallet because that step still
        // needs the server.
        stopServer();
        click(chosen, R.id.tv_pay);
        awaitToast("Something went to wrong?");
    }

    @Test
    public void dthRechargeIsPaidFromTheWallet() throws Exception {
        signIn();
        DTHActivity form = start(DTHActivity.class);
        click(form, R.id.tv_select_operator);
        // DTH has no region screen, so the provider choice returns straight to the form.
        row(next(DTHProvidersActivity.class), R.id.dth_recharge_provider, 1).performClick();

        DTHActivity chosen = next(DTHActivity.class);
        assertEquals("Dish TV", text(chosen, R.id.tv_dth_provider_name));
        type(chosen, R.id.et_customer_id, "DTH778899");
        type(chosen, R.id.et_recharge_amount_dth, "350");
        // The DTH and data card forms submit through tv_proceed_to_recharge instead of tv_pay.
        click(chosen, R.id.tv_proceed_to_recharge);

        payFromWallet("350", "DTH778899");
    }

    @Test
    public void dataCardRechargeIsPaidFromTheWallet() throws Exception {
        signIn();
        DatacardActivity form = start(DatacardActivity.class);
        click(form, R.id.tv_select_operator);
        row(next(DatacardProviderActivity.class), R.id.datacard_provider_list, 0).performClick();

        DatacardActivity chosen = next(DatacardActivity.class);
        assertEquals("Jio Data Card", text(chosen, R.id.tv_provider_name));
        type(chosen, R.id.et_datacard_number, "7012345678");
        type(chosen, R.id.et_recharge_amount_datacard, "499");
        click(chosen, R.id.tv_proceed_to_recharge);

        payFromWallet("499", "7012345678");
    }

    @Test
    public void landlineBillIsPaidFromTheWallet() throws Exception {
        signIn();
        LandlineActivity form = start(LandlineActivity.class);
        click(form, R.id.tv_select_provider_name);
        row(next(LandlineProviderActivity.class), R.id.landline_provider_list, 0).performClick();

        LandlineActivity chosen = next(LandlineActivity.class);
        assertEquals("BSNL Landline", text(chosen, R.id.tv_provider_name));
        // The number keeps its leading zero because it is typed and compared as text.
        type(chosen, R.id.et_phone_number, "01123456789");
        type(chosen, R.id.et_bill_amount, "620");
        click(chosen, R.id.tv_pay);

        payFromWallet("620", "01123456789");

        stopServer();
        // Starting the provider list with the server down raises its own error toast, so the list
        // is fetched when the screen starts.
        start(LandlineProviderActivity.class);
        awaitToast("Something Went to Worng!..");
    }

    @Test
    public void gasBillIsPaidFromTheWallet() throws Exception {
        signIn();
        GasActivity form = start(GasActivity.class);
        click(form, R.id.tv_select_providers);
        // Row 1 here, not 0, so the second gas provider is the one asserted below.
        row(next(GasProviderActivity.class), R.id.gas_provider_list, 1).performClick();

        GasActivity chosen = next(GasActivity.class);
        assertEquals("Mahanagar Gas", text(chosen, R.id.tv_gas_provider_name));
        type(chosen, R.id.et_customer_id, "MGL-5521");
        type(chosen, R.id.et_bill_amount, "845");
        click(chosen, R.id.tv_pay);

        payFromWallet("845", "MGL-5521");
    }

    @Test
    public void everyRechargeFormRefusesAnEmptyField() {
        signIn();
        // Each row holds the form class, the single field that gets a value and the button that
        // submits the form; all other fields stay empty.
        Object[][] forms = {
                {ElectricityActivity.class, R.id.et_consumer_number, R.id.tv_pay},
                {DTHActivity.class, R.id.et_customer_id, R.id.tv_proceed_to_recharge},
                {DatacardActivity.class, R.id.et_datacard_number, R.id.tv_proceed_to_recharge},
                {LandlineActivity.class, R.id.et_phone_number, R.id.tv_pay},
                {GasActivity.class, R.id.et_customer_id, R.id.tv_pay}};
        for (Object[] form : forms) {
            // The cast from Object to an Activity class is unchecked, hence the suppression; the
            // extras fill in the provider and state the forms expect.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) form[0], new Intent()
                    .putExtra("ProviderId", "1").putExtra("ProviderName", "Any").putExtra("State", "Assam")).setup().get();
            type(screen, (int) form[1], "12345");
            // Clearing toasts after setup makes the assertion read only the toast raised by this
            // click, not one left from a previous form.
            ShadowToast.reset();

            click(screen, (int) form[2]);

            assertEquals("Fill all Cridential!...", ShadowToast.getTextOfLatestToast());
        }
        // One idle after the loop is enough because started intents queue on the application, so a
        // null result shows none of the five forms opened a screen.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAmountOverTheWalletBalanceIsRefusedBeforeAnythingIsSent() throws Exception {
        // The last signIn argument, 100.00, is below the 150 asked, while balance("1") starts at
        // 5000.00, so the refusal comes from the screen's own check.
        signIn("1", "9876543210", "asha.verma@example.com", "100.00");
        PaymentConformationActivity confirm = confirmation("150");

        click(confirm, R.id.tv_btn_pay_wallet);

        assertEquals(confirm.getString(R.string.you_have_insufficient_balance), ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The balance the server reports is unchanged, so no debit went through.
        assertEquals("5000.00", balance("1"));
    }

    @Test
    public void aPaymentTheServerRefusesShowsItsMessage() throws Exception {
        // Here the signIn balance of 9000.00 covers 6000, so the request goes out and the refusal
        // comes from the server's reply; balance("1") stays at 5000.00, which 6000 exceeds.
        signIn("1", "9876543210", "asha.verma@example.com", "9000.00");
        PaymentConformationActivity confirm = confirmation("6000");

        click(confirm, R.id.tv_btn_pay_wallet);

        awaitToast("Insufficient wallet balance");
        assertEquals("5000.00", balance("1"));
    }

    /**
     * Fetches a new transaction id for member 1 and builds a PaymentConformationActivity from
     * extras alone, so a test can reach the pay button with any amount without going through a
     * form.
     */
    private static PaymentConformationActivity confirmation(String amount) throws Exception {
        String transactionId = api("RechargeTrasactionID?MemberId=1").getString("message");
        return Robolectric.buildActivity(PaymentConformationActivity.class, new Intent()
                .putExtra("ProviderId", "12").putExtra("TranscationId", transactionId).putExtra("Amount", amount)
                .putExtra("MobileNo", "9811122233").putExtra("ServiceId", "1").putExtra("ProviderName", "Jio")
                .putExtra("PaymentType", "0")).setup().get();
    }

    /** Confirms the payment the form started and checks the order it leaves on the stand-in. */
    private static void payFromWallet(String amount, String number) throws Exception {
        PaymentConformationActivity confirm = next(PaymentConformationActivity.class);
        // The id is read before paying so it can be matched against row 0 of the order list
        // afterwards.
        String transactionId = text(confirm, R.id.tv_transantion_id);
        assertEquals(amount, text(confirm, R.id.tv_pay_amount));
        assertEquals(number, text(confirm, R.id.tv_pay_to));
        // The wallet starts at 5000.00 for the signed-in member, which is the base for the balance
        // check below.
        assertEquals("5000.00", text(confirm, R.id.tv_wallet_amount));
        // Every form leaves "Pay from wallet" unchecked, and that choice travels on.
        assertEquals("1", confirm.getIntent().getStringExtra("PaymentType"));

        click(confirm, R.id.tv_btn_pay_wallet);

        // Paying leads to MyOrderActivity, whose row 0 must hold this payment's transaction id.
        MyOrderActivity orders = next(MyOrderActivity.class);
        assertEquals(transactionId, rowText(orders, R.id.my_all_order_list, 0, R.id.tv_transantion_id));
        // compareTo ignores scale, so a row showing 199.00 matches an amount typed as 199, which
        // equals would reject.
        assertEquals(0, new BigDecimal(amount).compareTo(new BigDecimal(rowText(orders, R.id.my_all_order_list, 0, R.id.tv_price_debit))));
        // setScale(2) keeps the expected text in two-decimal form: for 199, 5000.00 - 199 gives
        // 4801.00.
        assertEquals(new BigDecimal("5000.00").subtract(new BigDecimal(amount)).setScale(2).toPlainString(), balance("1"));
    }
}
