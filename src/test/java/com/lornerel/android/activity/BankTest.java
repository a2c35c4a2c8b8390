package com.lornerel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lornerel.android.AppTestCase;
import com.lornerel.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// In the activities' package: the test reads the one-time code the app holds, as the member
// would read it from the SMS.
public class BankTest extends AppTestCase {

    private static final String ACCOUNTS = "get_beneficiary?MemberId=1&mobile_number=9876543210";

    @Test
    public void anAccountIsSavedThroughTheBankListAndTheOtpThenRemoved() throws Exception {
        signIn();
        post("add_beneficiary", "mobile_number=9876543210&name=Asha+Verma&email=&account=30200011112222"
                + "&ifsc=SBIN0000001&address=Pune&bank_id=1&MemberId=1&bank_name=State+Bank");
        MoneyTransferActivity accounts = start(MoneyTransferActivity.class);
        awaitText(accounts, R.id.tv_wallet_balance, "5000.00");
        click(accounts, R.id.tv_new_add_bank);
        click(next(AddBankNewActivity.class), R.id.tv_bank_name);

        BankListActivity banks = next(BankListActivity.class);
        row(banks, R.id.bank_list, 4);
        type(banks, R.id.et_search_bank, "hdfc");
        assertEquals(1, ((RecyclerView) banks.findViewById(R.id.bank_list)).getAdapter().getItemCount());
        row(banks, R.id.bank_list, 0).performClick();

        AddBankNewActivity form = next(AddBankNewActivity.class);
        assertEquals("HDFC Bank", text(form, R.id.tv_bank_name));
        type(form, R.id.et_account_holder_name, "Asha Verma");
        type(form, R.id.et_bank_account_number, "50100012345678");
        type(form, R.id.et_ifsc_code, "HDFC0000001");
        type(form, R.id.et_address, "12 MG Road, Pune");
        click(form, R.id.tv_btn_send_otp);
        await(() -> text(form, R.id.et_otp).length() == 6);
        click(form, R.id.tv_btn_save);

        MoneyTransferActivity saved = next(MoneyTransferActivity.class);
        assertEquals("50100012345678", rowText(saved, R.id.list_add_new_bank, 1, R.id.tv_bank_account_no));
        assertEquals("HDFC Bank", rowText(saved, R.id.list_add_new_bank, 1, R.id.tv_bank_name));
        assertEquals("2", api(ACCOUNTS).getString("total_results"));

        // Remove takes away the chosen account alone.
        row(saved, R.id.list_add_new_bank, 1).findViewById(R.id.tv_btn_remove).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(saved.isFinishing());
        MoneyTransferActivity reloaded = next(MoneyTransferActivity.class);
        assertEquals("30200011112222", rowText(reloaded, R.id.list_add_new_bank, 0, R.id.tv_bank_account_no));
        assertEquals(1, ((RecyclerView) reloaded.findViewById(R.id.list_add_new_bank)).getAdapter().getItemCount());
        assertEquals("30200011112222", api(ACCOUNTS).getJSONArray("results").getJSONObject(0).getString("account"));
        assertEquals("1", api(ACCOUNTS).getString("total_results"));
    }

    @Test
    public void theAccountFormNeedsEveryField() {
        signIn();
        AddBankNewActivity form = Robolectric.buildActivity(AddBankNewActivity.class, new Intent()
                .putExtra("ID", "2").putExtra("BankName", "HDFC Bank")).setup().get();
        type(form, R.id.et_bank_account_number, "50100012345678");

        click(form, R.id.tv_btn_save);

        assertEquals("Some thing went tp wrong fill All cridential !!", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aTransferWithTheRightCodeDebitsTheWallet() throws Exception {
        signIn();
        post("add_beneficiary", "mobile_number=9876543210&name=Asha+Verma&email=&account=50100012345678"
                + "&ifsc=HDFC0000001&address=Pune&bank_id=2&MemberId=1&bank_name=HDFC+Bank");
        MoneyTransferActivity accounts = start(MoneyTransferActivity.class);
        awaitText(accounts, R.id.tv_wallet_balance, "5000.00");
        row(accounts, R.id.list_add_new_bank, 0).findViewById(R.id.tv_btn_transfer).performClick();

        TransferAmountActivity transfer = next(TransferAmountActivity.class);
        type(transfer, R.id.et_transfer_amount, "1000");
        click(transfer, R.id.tv_btn_transfer);
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.ll_otp).getVisibility());
        // The amount that passed the checks is the one sent, whatever the field says later.
        type(transfer, R.id.et_transfer_amount, "100");
        await(() -> transfer.OTPVerify != null);
        type(transfer, R.id.et_otp, transfer.OTPVerify);
        click(transfer, R.id.tv_otp_verify);

        next(DashboardActivity.class);
        assertEquals("Transfer successful", ShadowToast.getTextOfLatestToast());
        assertEquals("4000.00", balance("1"));
    }

    @Test
    public void aTransferNeedsAtLeast720WithinTheBalanceAndTheRightCode() throws Exception {
        signIn();
        TransferAmountActivity transfer = Robolectric.buildActivity(TransferAmountActivity.class, new Intent()
                .putExtra("BankAccountNumber", "50100012345678").putExtra("UserBalanceAmt", "5000.00")).setup().get();

        type(transfer, R.id.et_transfer_amount, ".");
        click(transfer, R.id.tv_btn_transfer);
        assertEquals("Enter the Amount", ShadowToast.getTextOfLatestToast());

        type(transfer, R.id.et_transfer_amount, "719");
        click(transfer, R.id.tv_btn_transfer);
        assertEquals("Plz Enter amount should be greater than 720 Rs.", ShadowToast.getTextOfLatestToast());

        type(transfer, R.id.et_transfer_amount, "5000.01");
        click(transfer, R.id.tv_btn_transfer);
        assertEquals("You have insufficient Balance", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, transfer.findViewById(R.id.ll_otp).getVisibility());

        type(transfer, R.id.et_transfer_amount, "720");
        click(transfer, R.id.tv_btn_transfer);
        await(() -> transfer.OTPVerify != null);
        type(transfer, R.id.et_otp, transfer.OTPVerify + "0");
        click(transfer, R.id.tv_otp_verify);
        assertEquals("Please checked OTP code", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(shadowOf(transfer).getNextStartedActivity());
        assertEquals("5000.00", balance("1"));

        stopServer();
        type(transfer, R.id.et_otp, transfer.OTPVerify);
        click(transfer, R.id.tv_otp_verify);
        awaitToast("Some thing went to wrong...");
    }
}
