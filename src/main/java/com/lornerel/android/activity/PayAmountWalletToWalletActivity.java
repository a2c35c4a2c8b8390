/*
 * Shows the payment prepared by PayAmountActivity for confirmation and, on pay, posts the transfer
 * to the server. onCreate copies the intent extras into string fields. Those fields fill the views
 * and later become the POST parameters that getParams reads when Volley builds the body. A reply
 * with status succeed returns to DashboardActivity with a toast, and any other status shows the
 * server's message.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

public class PayAmountWalletToWalletActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_pay_to)
    TextView tvPayTo;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;
    @BindView(R.id.tv_transantion_id)
    TextView tvTransantionId;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    /**
     * Filled once in onCreate. MemberID comes from the same preference key that PayAmountActivity
     * uses, and the rest come from the extras.
     */
    String BalanceAmt,ReciverName,TransactionId,ReciverMobile,Amount,MemberID;

    RequestQueue requestQueue;
    ProgressDialog progDailog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_amount_succeed);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = preferences.getString("UserId", "");

        // Must run before the listeners are set and the views are filled below.
        ButterKnife.bind(this);

        requestQueue = Volley.newRequestQueue(this);

        ivBtnBack.setOnClickListener(this);
        tvBtnPay.setOnClickListener(this);

        // getExtras returns null when the intent has no extras, so this screen expects the ones
        // PayAmountActivity adds. A missing key gives null.
        Bundle bundle = getIntent().getExtras();

        BalanceAmt = bundle.getString("BalanceAmt");
        ReciverName = bundle.getString("ReciverName");
        TransactionId = bundle.getString("TransactionId");
        ReciverMobile = bundle.getString("ReciverMobile");
        Amount = bundle.getString("sendAmt");

        tvPayAmount.setText(Amount);
        tvUserBalance.setText(BalanceAmt);
        tvTransantionId.setText(TransactionId);
        // Shown as mobile(name); a null part prints as the text null.
        tvPayTo.setText(ReciverMobile+"("+ReciverName+")");
    }

    @Override
    public void onClick(View v) {
        if (v == ivBtnBack){
            finish();
        }else if(v == tvBtnPay){
            SendMoneyToWallet();
        }
    }




    /**
     * Sends MemberId, MobileNo, Amount and TransactionId as form parameters in a POST.
     */
    private void SendMoneyToWallet() {
        showpDialog();

        StringRequest request = new StringRequest(Request.Method.POST, Constant.SendMoneyToWallet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        hidepDialog();
                        try {
                            JSONObject jsonObject=new JSONObject(response);

                            String Status=jsonObject.getString("status");
                            // This reply uses the lowercase key message. A missing key makes
                            // getString throw, and the catch only logs, so no toast appears.
                            String Message=jsonObject.getString("message");

                            if (Status.equals("succeed")){

                                // CLEAR_TOP removes the activities above an existing
                                // DashboardActivity in the task. The toast uses the application
                                // context, so it still shows while the screens change.
                                Intent intent=new Intent(getApplicationContext(),DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                Toast.makeText(getApplicationContext(),"Amount Transfer Successfully",Toast.LENGTH_LONG).show();

                            }else {
                                Toast.makeText(getApplicationContext(),Message,Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hidepDialog();
                    }})
        {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("MemberId",MemberID);
                params.put("MobileNo",ReciverMobile);
                params.put("Amount",Amount);
                params.put("TransactionId",TransactionId);

                return params;
            }
        };

        // No retries, so the POST goes out only once, with a 30 s timeout. A timeout only hides
        // the dialog.
        request.setRetryPolicy(new DefaultRetryPolicy(30*(1000), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private void showpDialog() {

        progDailog = ProgressDialog.show(this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);

    }

    private void hidepDialog() {
        // Expects showpDialog to have set the field first.
        if (progDailog.isShowing())
            progDailog.dismiss();
    }
}
