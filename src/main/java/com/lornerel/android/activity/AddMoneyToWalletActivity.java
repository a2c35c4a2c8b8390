/*
 * Wallet top-up screen: it shows the stored balance, lets the user pick or type an amount, then
 * asks the server for a transaction id and hands it to PaymentConformationActivity. onCreate reads
 * the member's details from the "mypref" preferences and wires every view to onClick. onClick
 * fills the amount box, opens an info dialog, navigates away or starts the request. The progress
 * dialog is shown before the request and hidden in either of its callbacks.
 */
package com.lornerel.android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyToWalletActivity extends AppCompatActivity implements View.OnClickListener {
    Dialog dialog;
    String MemberID, WalletAmount,MyMobileNo;
    @BindView(R.id.tv_know_more)
    TextView tvKnowMore;
    @BindView(R.id.ll_get_full_kyc)
    LinearLayout llGetFullKyc;
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;
    @BindView(R.id.tv_add_money_five_hun)
    TextView tvAddMoneyFiveHun;
    @BindView(R.id.tv_add_money_one_th)
    TextView tvAddMoneyOneTh;
    @BindView(R.id.tv_add_money_one_five_th)
    TextView tvAddMoneyOneFiveTh;
    @BindView(R.id.tv_add_money_two_th)
    TextView tvAddMoneyTwoTh;
    @BindView(R.id.tv_btn_add_money)
    TextView tvBtnAddMoney;
    @BindView(R.id.et_enter_amount)
    EditText etEnterAmount;
    ProgressDialog progDailog;
    RequestQueue requestQueue;
    String AddAmount, TransactionId;
    /**
     * Fixed values passed on as the "ServiceId" and "PaymentType" extras with every top-up.
     */
    String ServiceId= "50";
    String PaymentType = "1";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_to_wallet);
        // Binding comes right after setContentView because the setText and listener calls below
        // use the bound fields.
        ButterKnife.bind(this);
        SharedPreferences shared = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = (shared.getString("UserId", ""));
        // The balance is only what was last saved in preferences, "0.00" when none was stored; it
        // is not refreshed from the server here.
        WalletAmount = (shared.getString("WalletAmount","0.00"));
        // Read from key "MyMobileNo" and passed on as the "MobileNo" extra.
        MyMobileNo = (shared.getString("MyMobileNo", ""));
        requestQueue = Volley.newRequestQueue(this);
        tvWalletAmount.setText("Available Balance:  Rs."+ WalletAmount);
        tvKnowMore.setOnClickListener(this);
        llGetFullKyc.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);
        tvAddMoneyFiveHun.setOnClickListener(this);
        tvAddMoneyOneTh.setOnClickListener(this);
        tvAddMoneyOneFiveTh.setOnClickListener(this);
        tvAddMoneyTwoTh.setOnClickListener(this);
        tvBtnAddMoney.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        if (view == tvKnowMore) {
            iUnderstandDialog();
        } else if (view == llGetFullKyc) {
            Intent i = new Intent(getApplicationContext(), KYCVerificationActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }else if (view == ivBtnBack){
            // Back starts DashboardActivity with CLEAR_TOP instead of calling finish.
            Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        else if (view == tvAddMoneyFiveHun){
            // The preset buttons only fill the amount box; the request starts only when
            // tvBtnAddMoney is pressed.
            etEnterAmount.setText("500");
        }else if (view == tvAddMoneyOneTh){
            etEnterAmount.setText("1000");
        }else if (view == tvAddMoneyOneFiveTh){
            etEnterAmount.setText("1500");
        }else if (view == tvAddMoneyTwoTh){
            etEnterAmount.setText("2000");
        } else if (view == tvBtnAddMoney){
            AddAmount = etEnterAmount.getText().toString();
            // Only emptiness is checked. The text is not parsed, so any non-empty input is
            // appended to the request URL as typed.
            if (TextUtils.isEmpty(AddAmount)){
                Toast.makeText(getApplicationContext(),"Please enter amount!!!",Toast.LENGTH_SHORT).show();
            }else {
                AddMoneyTranscationId();
            }
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call and replaces the dialog field. Back and
     * outside taps do not close it; only the cancel icon and the confirm text do.
     */
    private void iUnderstandDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_know_more_add_money_to_payway);

        ImageView iv_cancel_dialog = dialog.findViewById(R.id.iv_cancel_dialog);
        TextView tv_i_understand = dialog.findViewById(R.id.tv_i_understand);
        iv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_i_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void AddMoneyTranscationId() {
        showpDialog();
        // The amount is appended directly to Constant.AddedMoneyTranscationId; for an entry of
        // 500, the URL ends in "500".
        StringRequest transactionIdRequest = new StringRequest(Request.Method.GET,
                Constant.AddedMoneyTranscationId + AddAmount,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();
                        try {
                            JSONObject Object = new JSONObject(response);
                            // Both keys are read with getString, so a reply missing either one
                            // only prints the exception; the dialog is already hidden above.
                            String status = Object.getString("status");
                            TransactionId = Object.getString("message");
                            if (status.equals("succeed")) {
                                // On success, the transaction id, amount, mobile number and the
                                // fixed payment type and service id travel as extras to the
                                // confirmation screen.
                                Intent i = new Intent(getApplicationContext(), PaymentConformationActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.putExtra("TranscationId", TransactionId);
                                i.putExtra("Amount", AddAmount);
                                i.putExtra("MobileNo", MyMobileNo);
                                i.putExtra("PaymentType", PaymentType);
                                i.putExtra("ServiceId", ServiceId);
                                startActivity(i);
                            }else {
                                Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
            }
        });
        requestQueue.add(transactionIdRequest);
    }
    private  void  showpDialog(){
        progDailog = ProgressDialog.show(this, null,
                "Please wait.. ", true);
        progDailog.setCancelable(false);
    }
    private void  hidepDialog(){
        // There is no null check here: this is reached only from the request callbacks, which run
        // after showpDialog has set progDailog.
        if (progDailog.isShowing())
            progDailog.dismiss();
    }
}
