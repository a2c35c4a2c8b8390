/*
 * Shows a payment confirmation screen for a wallet-funded recharge and submits it. onCreate reads
 * the member id and wallet balance from the "mypref" preferences and the payment details from the
 * launching intent. It fills the labels with these values and starts a background member-detail
 * lookup. Tapping pay compares the amount with the cached balance and, only if the balance covers
 * it, posts the recharge through the shared Volley queue. A blocking progress dialog is shown
 * while that request runs. On a "succeed" status the screen moves to MyOrderActivity; any other
 * status shows the server's message.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentConformationActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    @BindView(R.id.tv_transantion_id)
    TextView tvTransantionId;

    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;

    @BindView(R.id.tv_pay_to)
    TextView tvPayTo;

    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;

    @BindView(R.id.tv_btn_pay_wallet)
    TextView tvBtnPayToWallet;

    ProgressDialog progDailog;

    RequestQueue requestQueue;

    /**
     * MemberID and WalletAmount come from preferences in onCreate; Username and EmailAddress are
     * only filled when the member-detail response arrives, and stay null until then.
     */
    String MemberID, Username, EmailAddress, WalletAmount;

    /**
     * All filled from intent extras in onCreate and then read by the pay button check and the
     * recharge request parameters; a missing extra leaves the field null.
     */
    String ProviderId, ServiceId, TranscationId, MobileNo, Amount, ProviderName, PaymentType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_conformation);

        ButterKnife.bind(this);

        // Defaults matter later: a missing "UserId" gives an empty id in both request URLs and
        // parameters, and a missing "WalletAmount" gives "0.00", which parses to 0.0 in the
        // balance check.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = sp.getString("UserId", "");
        WalletAmount = sp.getString("WalletAmount", "0.00");

        // One queue per activity instance, shared by the member-detail GET and the recharge POST.
        requestQueue = Volley.newRequestQueue(this);

        ProviderId = getIntent().getStringExtra("ProviderId");
        TranscationId = getIntent().getStringExtra("TranscationId");
        Amount = getIntent().getStringExtra("Amount");
        MobileNo = getIntent().getStringExtra("MobileNo");
        ServiceId = getIntent().getStringExtra("ServiceId");
        PaymentType = getIntent().getStringExtra("PaymentType");

        ProviderName = getIntent().getStringExtra("ProviderName");

        tvTransantionId.setText(TranscationId);
        tvPayAmount.setText(Amount);
        tvWalletAmount.setText(WalletAmount);
        // The "pay to" label shows the mobile number; ProviderName is read but not displayed here.
        tvPayTo.setText(MobileNo);


        ivBtnBack.setOnClickListener(this);
        tvBtnPayToWallet.setOnClickListener(this);

        // Runs without the progress dialog, so the screen stays usable while member details load.
        GetMemberDetails();

    }

    @Override
    public void onClick(View v) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing DashboardActivity in the task and closes
        // every activity above it, including this one, instead of only finishing this screen.
        if (v == ivBtnBack) {
            Intent dashboardIntent = new Intent(getApplicationContext(), DashboardActivity.class);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashboardIntent);
        } else if (v == tvBtnPayToWallet) {
            // Both values are parsed as doubles from their stored strings, e.g. WalletAmount
            // "100.00" and Amount "150.00" give 100.0 and 150.0.
            double wamount = Double.parseDouble(WalletAmount);
            double amount = Double.parseDouble(Amount);

            // The comparison is strict, so an amount equal to the balance is allowed; with 150.0
            // against 100.0 the user only sees the insufficient-balance toast and no request is
            // sent.
            if (amount > wamount) {
                Toast.makeText(getApplicationContext(), R.string.you_have_insufficient_balance, Toast.LENGTH_LONG).show();
            } else {
                PaymentSucceed();
            }

        }
    }

    /**
     * Sends the recharge request; navigation happens only when the server reports "succeed", not
     * when this method returns.
     */
    private void PaymentSucceed() {

        // Set the default progress dialog and display the dialog
        showpDialog();

        // Volley sends the map from getParams as the form-encoded POST body.
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                Constant.MobileRechargeSucceed,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so it also closes when the body
                        // is not valid JSON.
                        hidepDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("message");

                            // The check is an exact, case-sensitive match on "succeed"; any other
                            // value shows the server's "message" text instead.
                            if (status.equals("succeed")) {
                                Intent myOrderIntent = new Intent(getApplicationContext(), MyOrderActivity.class);
                                myOrderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(myOrderIntent);
                            }else {
                                Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // A malformed response is only logged, so the user sees the dialog
                            // close with no message and stays on this screen.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts only close the dialog; no message is shown
                        // and the user may tap pay again.
                        hidepDialog();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                // Keys must match the server's field names, e.g. the ServiceId value is sent under
                // "ServicesId".
                Map<String, String> params = new HashMap<String, String>();
                params.put("Mobile", MobileNo);
                params.put("Amount", Amount);
                params.put("ProviderId", ProviderId);
                params.put("MemberId", MemberID);
                params.put("TransactionId", TranscationId);
                params.put("ServicesId", ServiceId);
                // PaymentType is the one the form's check box chose, from the intent extra.
                params.put("PaymentType", PaymentType);
                return params;
            }
        };

        // The timeout is 30 * 1000 = 30,000 ms, and the payment is never sent a second time.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);

    }

    private void showpDialog() {
        // Indeterminate and non-cancelable, so back presses cannot dismiss it; only hidepDialog
        // closes it.
        progDailog = ProgressDialog.show(PaymentConformationActivity.this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        if (progDailog != null && progDailog.isShowing())
            progDailog.dismiss();
    }

    private void GetMemberDetails() {

        // MemberID is appended to the query string without encoding.
        StringRequest memberDetailsRequest = new StringRequest(Request.Method.GET,
                Constant.GetMemberDetails + MemberID,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject obj = new JSONObject(response);
                            // optString yields "" for a missing key, so the equals check cannot
                            // throw; getJSONArray on the next line does throw when "Data" is
                            // absent, and control then goes to the catch.
                            String status = obj.optString("status");
                            String message = obj.optString("Message");
                            JSONArray jsonArray = obj.getJSONArray("Data");

                            if (status.equals("succeed")) {


                                // Each entry overwrites Username and EmailAddress, so with several
                                // entries the last one wins.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    Username = jsonObject.getString("Username");
                                    EmailAddress = jsonObject.getString("EmailAddress");
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Leaves the dialog to the payment request, which may still be running.
            }
        });

        // Adding request to request queue
        requestQueue.add(memberDetailsRequest);
    }

}
