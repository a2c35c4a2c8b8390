/*
 * Collects a landline phone number and bill amount for a provider chosen earlier, asks the server
 * for a transaction id, and passes everything to PaymentConformationActivity. onCreate reads the
 * member id from the "mypref" preferences and the provider id and name from the launching intent.
 * onClick routes taps to back, pay, provider selection and the check box. Pay runs
 * RechargeValidation, which calls getRechargeTranscation only when the input is non-empty. The
 * success callback of that Volley GET reads PhoneNumber and BillAmount, which were captured
 * earlier at validation time.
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

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlineActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.iv_btn_back)ImageView ivBtnBack;
    @BindView(R.id.tv_provider_name)TextView tvProviderName;
    @BindView(R.id.et_phone_number)EditText etPhoneNumber;
    @BindView(R.id.et_bill_amount)EditText etBillAmount;
    @BindView(R.id.tv_pay)TextView tvPay;
    @BindView(R.id.tv_select_provider_name)TextView tvSelectProviderName;
    @BindView(R.id.et_account_number) EditText etLandlineAccountNo;
    @BindView(R.id.check_box)CheckBox checkBox;
    RequestQueue requestQueue;

    /**
     * PaymentType starts at "1" and only the check box changes it; ServiceId is fixed at "5" and
     * forwarded to the confirmation screen.
     */
    String MemberID,ProviderId,PhoneNumber,BillAmount,TransactionId,ProviderName,PaymentType="1",ServiceId ="5";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline);
        ButterKnife.bind(this);

        SharedPreferences pref =  getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        // Falls back to an empty string when no UserId was saved at login, so the transaction
        // request then carries an empty MemberId.
        MemberID = pref.getString("UserId","");

        requestQueue= Volley.newRequestQueue(this);

        // Both extras are null when the launcher did not supply them; a null ProviderName makes
        // the pay check fail, and the user only sees the fill-all toast.
        ProviderId = getIntent().getStringExtra("ProviderId");
        ProviderName = getIntent().getStringExtra("ProviderName");
        tvProviderName.setText(ProviderName);

        ivBtnBack.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvSelectProviderName.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch matches by identity against a bound view, so only the exact view named
        // triggers it.
        if(v==ivBtnBack){ finish();}
        else if(v==tvPay){RechargeValidation();}
        else if(v==tvSelectProviderName){
            // Opens the provider grid without finishing this screen, so pressing back there
            // returns here.
            Intent intent = new Intent(getApplicationContext(),LandlineProviderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else if(v==checkBox){
            // Checked sets "0"; unchecked restores the default "1".
            boolean checked = ((CheckBox)v).isChecked();
            if(checked) {
                PaymentType = "0";
            }else{
                PaymentType = "1";
            }
        }
    }


    private void RechargeValidation() {
        // The text is read without trimming, so a field holding only spaces passes the emptiness
        // check below.
        PhoneNumber = etPhoneNumber.getText().toString();
        BillAmount = etBillAmount.getText().toString();

        // Example: phone "123" with an empty amount shows the toast and sends no request; all
        // three values must be non-empty to proceed.
        if(TextUtils.isEmpty(PhoneNumber)||TextUtils.isEmpty(BillAmount)||TextUtils.isEmpty(ProviderName)){
            Toast.makeText(getApplicationContext(),"Fill all Cridential!...",Toast.LENGTH_SHORT).show();

        }else{
            getRechargeTranscation();
        }
    }



    private void getRechargeTranscation() {
        // The reply must be a JSON object: "status" decides success and "message" carries the
        // transaction id.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET,
                Constant.RechargeTransaction+MemberID,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Stored before the status check, so TransactionId is overwritten even
                            // when the status reports failure.
                            TransactionId = jsonObject.getString("message");
                            // Any status other than exactly "succeed" gets a generic toast; a
                            // missing "status" or "message" key throws JSONException, which is
                            // printed and told in a toast.
                            if(status.equals("succeed")){
                                Intent intent = new Intent(getApplicationContext(),PaymentConformationActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("ProviderId",ProviderId);
                                // The confirmation screen must read these exact key spellings,
                                // including "TranscationId" and "MobileNo".
                                intent.putExtra("TranscationId",TransactionId);
                                intent.putExtra("MobileNo",PhoneNumber);
                                intent.putExtra("Amount",BillAmount);
                                intent.putExtra("ProviderName",ProviderName);
                                intent.putExtra("PaymentType",PaymentType);
                                intent.putExtra("ServiceId",ServiceId);
                                startActivity(intent);
                            }else{
                                Toast.makeText(getApplicationContext(),"Something went to wrong?",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                    }
                });
        // Volley runs the request in the background and delivers both callbacks on the main
        // thread, so the UI work above is allowed there.
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }
}
