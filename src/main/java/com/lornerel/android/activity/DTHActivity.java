/*
 * Collects a DTH recharge amount and customer id for the provider passed in by intent, fetches a
 * transaction id from the server, and hands everything to PaymentConformationActivity. onCreate
 * reads the member id from shared preferences and reads the provider extras. A tap on proceed
 * validates the inputs and only then sends the request. Navigation happens only inside the
 * response listener, so nothing moves forward until the server returns a "succeed" status.
 */
package com.lornerel.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public class DTHActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.tv_dth_provider_name)
    TextView tvDTHProviderName;
    @BindView(R.id.tv_select_operator)
    TextView tvSelectOperator;
    @BindView(R.id.tv_proceed_to_recharge)
    TextView tvProceedToRecharge;
    @BindView(R.id.et_recharge_amount_dth)
    EditText etRechargeAmount;
    @BindView(R.id.et_customer_id)
    EditText etCustomerId;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    /**
     * Filled at different moments: the provider fields in onCreate, amount and customer id during
     * validation, TransactionId from the response. The intent built on success reads all of them.
     */
    String RechargeAmount
            ,ProviderId,ProviderName,TransactionId,CustomerId,MemberID;
    String PaymentType = "1";
    /**
     * Passed on as the ServiceId extra; DTHProvidersActivity uses the same "2" as its ServiceId.
     */
    String ServiceId = "2";

    RequestQueue requestQueue;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        ButterKnife.bind(this);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("mypref",MODE_PRIVATE);
        // Empty string when no "UserId" has been stored; the value is still appended to the
        // transaction request unchanged.
        MemberID = preferences.getString("UserId","");

        requestQueue = Volley.newRequestQueue(this);

        // Read only once here from the launch intent; each is null if that intent lacked the
        // extra.
        ProviderId = getIntent().getStringExtra("ProviderId");
        ProviderName = getIntent().getStringExtra("ProviderName");

        tvDTHProviderName.setText(ProviderName);

        ivBtnBack.setOnClickListener(this);
        tvProceedToRecharge.setOnClickListener(this);
        tvSelectOperator.setOnClickListener(this);
        checkBox.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        if (v == ivBtnBack){

            finish();

        } else if (v == tvProceedToRecharge){

            RechargeValidation();


        } else if (v == tvSelectOperator){

            // This activity never reads the operator choice back; ProviderId and ProviderName come
            // only from its own launch intent.
            Intent intent = new Intent(getApplicationContext(),DTHProvidersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (v == checkBox){
            if (checkBox.isChecked()){
                PaymentType = "0";
            } else {
                PaymentType = "1";
            }

        }
    }

    private void RechargeValidation() {


        // The amount is not trimmed but the customer id is, so a customer id made only of spaces
        // counts as empty.
        RechargeAmount = etRechargeAmount.getText().toString();
        CustomerId =  etCustomerId.getText().toString().trim();

        // TextUtils.isEmpty treats null as empty, so a missing ProviderName extra also blocks the
        // request.
        if (TextUtils.isEmpty(RechargeAmount) || TextUtils.isEmpty(CustomerId) ||
                TextUtils.isEmpty(ProviderName)){
            Toast.makeText(getApplicationContext(), "Fill all Cridential!...",Toast.LENGTH_SHORT).show();

        } else {
            getRechargeTranscation();
        }



    }

    private void getRechargeTranscation()
    {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constant.RechargeTransaction+ MemberID,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject TranscationObject = new JSONObject(response);
                            // Both status and message are required; a missing key throws into the
                            // catch and nothing changes on screen.
                            String Status = TranscationObject.getString("status");
                            TransactionId = TranscationObject.getString("message");

                            // Only an exact "succeed" continues; the transaction id is carried in
                            // the message field.
                            if (Status.equals("succeed")){

                                Intent intent = new Intent(getApplicationContext(),PaymentConformationActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("ProviderId",ProviderId);
                                intent.putExtra("TranscationId",TransactionId);
                                intent.putExtra("Amount",RechargeAmount);
                                // The customer id is sent under the MobileNo key.
                                intent.putExtra("MobileNo",CustomerId);
                                intent.putExtra("PaymentType",PaymentType);
                                intent.putExtra("ServiceId",ServiceId);
                                intent.putExtra("ProviderName",ProviderName);
                                startActivity(intent);

                            } else {

                                Toast.makeText(getApplicationContext(),"Something went to wrong?",Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // A failed request shows a toast and no navigation.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }

}
