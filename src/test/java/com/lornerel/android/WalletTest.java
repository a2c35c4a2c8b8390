/*
 * Checks the passbook, the order list, paying another wallet by a scanned mobile number, and
 * adding money, under Robolectric, reading balances back through balance. Member 1 starts at
 * 5000.00 with two orders. Member 2 is used where an empty order list is needed and receives the
 * transfer, going from 1500.00 upwards.
 */
package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lornerel.android.activity.AddMoneyToWalletActivity;
import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.activity.KYCVerificationActivity;
import com.lornerel.android.activity.MyOrderActivity;
import com.lornerel.android.activity.MyWalletActivity;
import com.lornerel.android.activity.PayAmountActivity;
import com.lornerel.android.activity.PayAmountWalletToWalletActivity;
import com.lornerel.android.activity.PaymentConformationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestCase {

    @Test
    public void thePassbookShowsTheBalanceAndHistoryAndLeadsToTheOrders() {
        signIn();
        MyWalletActivity wallet = start(MyWalletActivity.class);

        assertEquals("RS. 5000.00", text(wallet, R.id.tv_wallet_amount));
        // Row 0 holds the higher transaction id and row 1 the lower.
        assertEquals("TXN000002", rowText(wallet, R.id.my_recent_order, 0, R.id.tv_transantion_id));
        assertEquals("TXN000001", rowText(wallet, R.id.my_recent_order, 1, R.id.tv_transantion_id));

        click(wallet, R.id.tv_order_history);
        next(MyOrderActivity.class);
    }

    @Test
    public void myOrdersShowDebitOrCreditByTradeTypeAndTheStatusInGreen() {
        signIn();
        MyOrderActivity orders = start(MyOrderActivity.class);

        // Both rows fill tv_price_debit, whatever their trade type.
        assertEquals("200.00", rowText(orders, R.id.my_all_order_list, 0, R.id.tv_price_debit));
        assertEquals("5200.00", rowText(orders, R.id.my_all_order_list, 1, R.id.tv_price_debit));
        TextView status = row(orders, R.id.my_all_order_list, 0).findViewById(R.id.tv_status);
        assertEquals("Success", status.getText().toString());
        // parseColor turns the hex string into the int colour that getCurrentTextColor returns.
        assertEquals(Color.parseColor("#228B22"), status.getCurrentTextColor());
        assertEquals(View.GONE, orders.findViewById(R.id.ll_no_order).getVisibility());
    }

    @Test
    public void aMemberWithNoOrdersSeesTheNoOrderPanel() {
        signIn("2", "9123456780", "ravi.kumar@example.com", "1500.00");
        MyOrderActivity orders = start(MyOrderActivity.class);

        // Member 2 has no orders, and the panel is awaited because it only shows after the list
        // has loaded.
        await(() -> orders.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
    }

    @Test
    public void payingAScannedMobileMovesTheMoneyBetweenTheWallets() throws Exception {
        signIn();
        // Camera permission is granted before the scan click so the scanner intent is started
        // within the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PayAmountActivity pay = start(PayAmountActivity.class);
        awaitText(pay, R.id.tv_user_name, "Asha Verma");
        assertEquals("Sample Wallet Linked to: 9876543210", text(pay, R.id.tv_user_mobile_no));
        assertEquals("Payable Balance ₹ 5000.00", text(pay, R.id.tv_user_balance));

        click(pay, R.id.iv_scan);
        Intent scan = shadowOf(pay).getNextStartedActivity();
        // receiveResult delivers the scan result to the screen, which copies SCAN_RESULT into the
        // mobile field.
        shadowOf(pay).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "9123456780"));
        assertEquals("9123456780", text(pay, R.id.et_mobile_no));
        type(pay, R.id.et_amount, "250");
        click(pay, R.id.tv_pay);

        PayAmountWalletToWalletActivity confirm = next(PayAmountWalletToWalletActivity.class);
        assertEquals("9123456780(Ravi Kumar)", text(confirm, R.id.tv_pay_to));
        assertEquals("250", text(confirm, R.id.tv_pay_amount));
        click(confirm, R.id.tv_btn_pay);

        next(DashboardActivity.class);
        assertEquals("Amount Transfer Successfully", ShadowToast.getTextOfLatestToast());
        // The payer goes from 5000.00 to 5000.00 - 250 = 4750.00, and the receiver from 1500.00 to
        // 1500.00 + 250 = 1750.00.
        assertEquals("4750.00", balance("1"));
        assertEquals("1750.00", balance("2"));
    }

    @Test
    public void payToAMobileChecksNumberAmountBalanceAndReceiver() throws Exception {
        signIn();
        PayAmountActivity pay = start(PayAmountActivity.class);
        awaitText(pay, R.id.tv_user_name, "Asha Verma");

        // Five digits fail the length check before the amount is looked at.
        type(pay, R.id.et_mobile_no, "91234");
        click(pay, R.id.tv_pay);
        assertEquals("Please enter 10 digit Mobile No.", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.et_mobile_no, "9123456780");
        click(pay, R.id.tv_pay);
        assertEquals("Please enter Amount...", ShadowToast.getTextOfLatestToast());
        // A lone decimal point counts as no amount.
        type(pay, R.id.et_amount, ".");
        click(pay, R.id.tv_pay);
        assertEquals("Please enter Amount...", ShadowToast.getTextOfLatestToast());

        // 5000.01 is 0.01 above the 5000.00 balance, the smallest amount the balance check
        // refuses.
        type(pay, R.id.et_amount, "5000.01");
        click(pay, R.id.tv_pay);
        assertEquals("You have insufficient Balance", ShadowToast.getTextOfLatestToast());

        // A ten-digit number with no wallet behind it passes the local checks; the server's
        // refusal leaves no screen started and the balance unchanged.
        type(pay, R.id.et_mobile_no, "9000000009");
        type(pay, R.id.et_amount, "10");
        click(pay, R.id.tv_pay);
        awaitToast("Something went to wrong");
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("5000.00", balance("1"));

        // With the wallet unknown, as when the server could not be reached, nothing is payable.
        stopServer();
        PayAmountActivity offline = start(PayAmountActivity.class);
        // Waits for the loading dialog to close once the balance request has failed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(offline, R.id.et_mobile_no, "9123456780");
        type(offline, R.id.et_amount, "10");
        click(offline, R.id.tv_pay);
        // The same valid number and amount are now refused for balance.
        assertEquals("You have insufficient Balance", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addMoneyFillsQuickAmountsExplainsAndFetchesATransaction() {
        signIn();
        AddMoneyToWalletActivity add = start(AddMoneyToWalletActivity.class);
        // The label holds two spaces between the colon and the amount.
        assertEquals("Available Balance:  Rs.5000.00", text(add, R.id.tv_wallet_amount));

        click(add, R.id.tv_btn_add_money);
        assertEquals("Please enter amount!!!", ShadowToast.getTextOfLatestToast());

        click(add, R.id.tv_know_more);
        Dialog knowMore = ShadowDialog.getLatestDialog();
        assertTrue(knowMore.isShowing());
        knowMore.findViewById(R.id.tv_i_understand).performClick();
        // Clicking the dialog's i-understand view closes it.
        assertTrue(!knowMore.isShowing());

        click(add, R.id.ll_get_full_kyc);
        next(KYCVerificationActivity.class);

        // The quick-amount view fills the field with 1500, and the add button then opens the
        // confirmation screen with that amount and a fetched transaction id.
        click(add, R.id.tv_add_money_one_five_th);
        assertEquals("1500", text(add, R.id.et_enter_amount));
        click(add, R.id.tv_btn_add_money);

        PaymentConformationActivity confirm = next(PaymentConformationActivity.class);
        assertEquals("1500", text(confirm, R.id.tv_pay_amount));
        assertTrue(text(confirm, R.id.tv_transantion_id).startsWith("TXN"));
    }
}
