/*
 * Collects a gas bill payment: an amount, a customer id, a provider passed in by the launching
 * intent, and a payment-type flag from the checkbox. Pay validates the fields and then GETs a
 * transaction id for the stored member. On a succeed status it opens PaymentConformationActivity
 * with all values as extras; otherwise it toasts an error. The select-providers text opens
 * GasProviderActivity. Fields set in onCreate and RechargeValidation are read later by the
 * response listener on the main thread.
 */
package com.lornerel.android.activity;

import android.content.Context;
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

public class GasActivity extends AppCompatActivity  implements View.OnClickListener {

    @BindView(R.id.et_bill_amount)
    EditText etGasBillAmount;

    @BindView(R.id.et_customer_id)
    EditText etCustomerId;

    @BindView(R.id.tv_gas_provider_name)
    TextView tvProviderName;

    @BindView(R.id.tv_select_providers)
    TextView tvSelectProviders;

    @BindView(R.id.check_box)
    CheckBox checkBox;

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Captured by RechargeValidation and read by the response listener, so they hold the values
     * typed when Pay was pressed.
     */
    String GasBillAmount, CustomerId, ProviderId,ProviderName;
    String TransactionId;
    /**
     * Starts as "1", becomes "0" when the checkbox is checked and returns to "1" when it is
     * cleared. onClick keeps it in step.
     */
    String PaymentType ="1";

    /**
     * Passed on as the ServiceId extra; 8 here.
     */
    String ServiceId = "8";

    String MemberID;

    RequestQueue requestQueue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gas_bill);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID    = sharedPreferences.getString("UserId",   "");
        requestQueue = Volley.newRequestQueue(this);

        // Both extras are null if the launcher did not pass them. A null ProviderName blocks
        // payment in RechargeValidation, because TextUtils.isEmpty treats null as empty.
        ProviderId    =   getIntent().getStringExtra("ProviderId");
        ProviderName    =   getIntent().getStringExtra("ProviderName");
        tvProviderName.setText(ProviderName);

        ivBtnBack.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvSelectProviders.setOnClickListener(this);
        checkBox.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == ivBtnBack) {
            finish();

        }else if (view == tvPay){
            RechargeValidation();

        }else if (view == tvSelectProviders){
            Intent intent = new Intent(getApplicationContext(), GasProviderActivity.class);
            // CLEAR_TOP closes any activities above an existing GasProviderActivity instead of
            // adding another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else if (view == checkBox){
            // Reads the state after the click has already toggled it.
            if (((CheckBox) view).isChecked()){
                PaymentType ="0";
            }else{
                PaymentType ="1";
            }
        }
    }

    private void RechargeValidation() {

        // The amount is taken untrimmed and the customer id trimmed. Only emptiness is tested, so
        // an amount of two spaces counts as filled.
        GasBillAmount      =  etGasBillAmount.getText().toString();
        CustomerId         =  etCustomerId.getText().toString().trim();

        if (TextUtils.isEmpty(GasBillAmount) || TextUtils.isEmpty(CustomerId) || TextUtils.isEmpty(ProviderName) ) {

            Toast.makeText(getApplicationContext(), "Fill all Cridential!...", Toast.LENGTH_SHORT).show();

        } else {

            getRechargeTranscation();
        }
    }


    private void getRechargeTranscation() {
        // The member id is appended to the base URL; an empty id from preferences leaves the bare
        // base URL.
        String URL_GET_TRANSCATION =Constant.RechargeTransaction +MemberID;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_GET_TRANSCATION,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Both keys are read before the status check, so a response missing
                            // either one throws, and the catch shows the error toast.
                            String status = jsonObject.getString("status");
                            // The transaction id comes from the message key of the response.
                            TransactionId = jsonObject.getString("message");

                            if (status.equals("succeed")) {

                                Intent intent = new Intent(getApplicationContext(), PaymentConformationActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("ProviderId", ProviderId);
                                intent.putExtra("TranscationId", TransactionId);
                                intent.putExtra("Amount", GasBillAmount);
                                // The customer id travels under the MobileNo key.
                                intent.putExtra("MobileNo", CustomerId);
                                intent.putExtra("PaymentType", PaymentType);

                                intent.putExtra("ServiceId", ServiceId);
                                intent.putExtra("ProviderName", ProviderName);
                                startActivity(intent);

                            }else{
                                Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                    }
                });

        requestQueue.add(stringRequest);

    }


}
