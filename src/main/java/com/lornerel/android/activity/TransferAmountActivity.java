/*
 * Lets the user move part of a wallet balance to a bank account whose number arrives in the
 * starting intent, behind a one-time-code step. onCreate reads the member id and mobile number
 * from the "mypref" preferences and the account and balance from intent extras. A transfer tap
 * checks the amount's format, and TransferAmountValidation compares it with the balance and a 720
 * minimum. When both checks pass, the OTP panel replaces the transfer button and GetOTP asks the
 * server for a code, keeping the returned value in OTPVerify. A verify tap that matches that value
 * calls TransferMoney, which posts the transfer and navigates according to the response status.
 */
package com.lornerel.android.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferAmountActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Hidden once the amount passes validation, so the OTP panel takes its place and the same
     * amount cannot trigger a second code request.
     */
    @BindView(R.id.tv_btn_transfer)
    TextView tvBtnTransfer;
    @BindView(R.id.et_transfer_amount)
    EditText etTransferAmount;

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    /**
     * Starts hidden in onCreate and becomes visible only after TransferAmountValidation accepts
     * the amount.
     */
    @BindView(R.id.ll_otp)
    LinearLayout llOTP;
    @BindView(R.id.et_otp)
    EditText etOTP;
    @BindView(R.id.tv_otp_verify)
    TextView tvBtnOTPVerify;

    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;
    @BindView(R.id.tv_account_pay)
    TextView tvAcountToPay;
    /**
     * Not annotated for binding, so onCreate looks it up with findViewById instead.
     */
    Spinner spinner;

    /**
     * Created in onCreate; the OTP request and the transfer request are both queued here.
     */
    RequestQueue requestQueue;
    /**
     * Amount is set on each transfer tap and is read again when the transfer request builds its
     * form parameters, so the posted value is the one that passed validation.
     */
    String Status,Amount,TransferMode, BankAccountNumber;
    String OTP;
    /**
     * Null until a GetOTP response with status "succeed" arrives, so any non-empty entered code
     * fails the equals check until then.
     */
    String OTPVerify;

    String MemberID, UserMobile;
    /**
     * Replaced in onCreate by the "UserBalanceAmt" intent extra, which must be a numeric string
     * because TransferAmountValidation parses it with Double.parseDouble.
     */
    String UserBalanceAmt= "0";
    ProgressDialog progDailog;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_amount);
        ButterKnife.bind(this);

        // Missing keys fall back to empty strings, which are then sent as-is in the OTP URL and
        // the transfer parameters.
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = prefs.getString("UserId", "");
        UserMobile = prefs.getString("UserMobile", "");
        llOTP.setVisibility(View.GONE);
        tvBtnTransfer.setVisibility(View.VISIBLE);

        requestQueue = Volley.newRequestQueue(this);

        // IMPS is the only choice offered, so the spinner's selected item is always that value.
        String[] TransferMode = new String[]{"IMPS"};
        spinner = findViewById(R.id.sp_transfer_mode);
        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.text_mobile_recharge, R.id.text, TransferMode);
        spinner.setAdapter(adapter);

        Intent intent = getIntent();
        BankAccountNumber = intent.getStringExtra("BankAccountNumber");
        UserBalanceAmt = intent.getStringExtra("UserBalanceAmt");

        tvWalletAmount.setText(UserBalanceAmt);
        // The minimum shown here must stay in step with the 720 check in TransferAmountValidation.
        tvAcountToPay.setText("Transfer Money to your Account No. "+ BankAccountNumber+" Min. Rs. 720");

        tvBtnTransfer.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);
        tvBtnOTPVerify.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == ivBtnBack) {
            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
            // Clearing the task makes the dashboard the new root, so the back key cannot return to
            // this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else if(v == tvBtnTransfer){
            Amount= etTransferAmount.getText().toString();
            TransferMode= spinner.getSelectedItem().toString();
            // Accepts digits with an optional point and fraction, or a leading point, e.g. "720",
            // "720.", "720.5" and ".5". It rejects "", "-5", "1,000" and "abc", so parseDouble in
            // the validation step receives a parseable string.
            if (!Amount.matches("\\d+\\.?\\d*|\\.\\d+")) {
                Toast.makeText(getApplication(), "Enter the Amount", Toast.LENGTH_SHORT).show();
            } else  {
                TransferAmountValidation();
            }
        }else if (v == tvBtnOTPVerify) {

            // the entered code is compared with the one returned by the OTP request
            OTP = etOTP.getText().toString();
            // An empty entry is rejected before comparing, giving a distinct message from a wrong
            // code.
            if (TextUtils.isEmpty(OTP)) {
                Toast.makeText(getApplicationContext(), "Please enter OTP code", Toast.LENGTH_LONG).show();
            } else if (OTP.equals(OTPVerify)) {
                TransferMoney();
            } else {
                Toast.makeText(getApplicationContext(), "Please checked OTP code", Toast.LENGTH_LONG).show();
            }

        }

    }

    private void TransferAmountValidation() {

        // The balance check runs first. For example, an amount of 1500 against a balance of 1000
        // gives the insufficient-balance message. An amount of 700 against 1000 gives the minimum
        // message. An amount of 720 or 800 against 1000 opens the OTP step.
        double TransferAmount= Double.parseDouble(Amount);
        double UserWalletAmount= Double.parseDouble(UserBalanceAmt);

        if(TransferAmount> UserWalletAmount){
            Toast.makeText(getApplication(), "You have insufficient Balance", Toast.LENGTH_LONG).show();
        }else if(TransferAmount<720){
            Toast.makeText(getApplication(), "Plz Enter amount should be greater than 720 Rs.", Toast.LENGTH_LONG).show();
        }else{
            // The visibility swap must happen before GetOTP so the user sees the code field while
            // the request is in flight.
            llOTP.setVisibility(View.VISIBLE);
            tvBtnTransfer.setVisibility(View.GONE);

            GetOTP();
        }

    }

    private void TransferMoney(){

        // The dialog is not cancelable and is dismissed in both the success and the error
        // listener, so the screen stays blocked until the request finishes.
        showpDialog();
        StringRequest strReq = new StringRequest(Request.Method.POST, Constant.Transfer, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hidepDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status= jsonObject.optString("status");
                    String message= jsonObject.optString("message");
                    // A status of "0" leads to the dashboard. Any other value, including the ""
                    // that optString returns for a missing key, leads to MoneyTransferActivity. If
                    // the body is not JSON, the stack trace is printed and the user stays on this
                    // screen with the dialog already dismissed.
                    if (status.equals("0")) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getApplicationContext(), MoneyTransferActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
                Toast.makeText(getApplicationContext(), "Some thing went to wrong...", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // These values are sent as the form-encoded POST body. The remark joins its text
                // and the mobile number without a space, e.g. "Payout by" followed directly by the
                // number.
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile_number", UserMobile);
                params.put("amount", Amount);
                params.put("channel", "3");
                params.put("remark", "Payout by"+UserMobile);
                params.put("MemberId", MemberID);
                params.put("account", BankAccountNumber);

                return params;
            }

        };

        // The timeout is 30 seconds and the retry count is 0, so a timed-out POST is not sent
        // again. With no retries, the backoff multiplier has no effect.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);

    }

    private void GetOTP(){
        // The mobile number is appended directly to the base URL from Constant.GetOTP as a GET
        // request. No progress dialog is shown for this call.
        StringRequest strReq = new StringRequest(Request.Method.GET,Constant.GetOTP + UserMobile, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    // Only the exact status "succeed" is treated as success, and the response's
                    // "message" field becomes the code that the verify tap compares against.
                    if (status.equals("succeed")) {
                        OTPVerify = jsonObject.optString("message");
                        Toast.makeText(getApplicationContext(), "OTP send your register Mobile No.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Some thing went to wrong...", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // hidepDialog checks for a showing dialog, so this call does nothing when no
                // transfer is in progress.
                hidepDialog();
            }
        });

        requestQueue.add(strReq);

    }

    private void showpDialog() {

        // The dialog is indeterminate and shown on this activity; non-cancelable means the back
        // key cannot dismiss it mid-request.
        progDailog = ProgressDialog.show(TransferAmountActivity.this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);

    }

    private void hidepDialog() {

        // The null and isShowing checks let this run before showpDialog has ever been called, or
        // after the dialog was already dismissed.
        if (progDailog != null && progDailog.isShowing())
            progDailog.dismiss();

    }

}
