/*
 * Collects a mobile number, an amount and a plan type for one recharge, fetches a transaction id
 * for the member, and passes everything to PaymentConformationActivity. onCreate binds the views,
 * reads the member id and wallet amount from the "mypref" preferences, and shows the provider and
 * circle taken from the launching intent. Tapping pay runs RechargeValidation, which calls
 * getRechargeTranscation only when the input passes. That request shows a modal progress dialog,
 * and both the success and the error listener dismiss it. MobileNo, RechargeAmount and
 * TransactionId are filled during this flow and read back inside the Volley callback, which runs
 * on the main thread.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileRechargeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.et_mobile_no)
    EditText etMobileNo;
    @BindView(R.id.et_recharge_amount)
    EditText etRechargeAmount;
    @BindView(R.id.rb_prepaid)
    RadioButton rbPrepaid;
    @BindView(R.id.rb_postpaid)
    RadioButton rbPostpaid;
    @BindView(R.id.tv_select_operator)
    TextView tvSelectOperator;
    @BindView(R.id.tv_provider_name)
    TextView tvProviderName;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.check_box)
    CheckBox checkBox;


    /**
     * Comes from the stored "UserId" and is empty when none is stored. It is appended to the
     * request URL either way.
     */
    String MemberID;
    String WalletAmount;
    String TransactionId;
    String RechargeAmount;
    String ProviderName;
    String ProviderId;
    String MobileNo;
    /**
     * Starts as "1" to match the unchecked box; the checkBox branch of onClick sets it to "0"
     * while the box is checked.
     */
    String PaymentType = "1";

    ProgressDialog progDailog;

    RequestQueue requestQueue;
    /**
     * Forwarded unchanged as the ServiceId extra to the confirmation screen.
     */
    String ServiceId = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        ButterKnife.bind(this);
        requestQueue = Volley.newRequestQueue(this);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = preferences.getString("UserId", "");
        WalletAmount = preferences.getString("WalletAmount", "0.00");
        // Prepaid is the default plan; bold text marks whichever radio option is selected.
        rbPrepaid.setChecked(true);
        rbPrepaid.setTypeface(null, Typeface.BOLD);

        // These extras are null if the launching intent lacks them. A null ProviderName later
        // blocks the recharge, because TextUtils.isEmpty treats null as empty.
        ProviderId = getIntent().getStringExtra("ProviderId");
        ProviderName = getIntent().getStringExtra("ProviderName");
        String ProviderCircle = getIntent().getStringExtra("State");
        tvCircle.setText(ProviderCircle);

        tvProviderName.setText(ProviderName);

        ivBtnBack.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvSelectOperator.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * Keeps the selected plan in bold and the other in normal weight, and switches the pay button
     * label between the two string resources.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.rb_prepaid:
                if(checked){
                    rbPrepaid.setTypeface(null, Typeface.BOLD);
                }



                // This runs whether or not the button is checked, so choosing prepaid always
                // resets postpaid to normal weight.
                rbPostpaid.setTypeface(null, Typeface.NORMAL);
                tvPay.setText(R.string.proceed);
                break;
            case R.id.rb_postpaid:
                if(checked) {
                    rbPrepaid.setTypeface(null, Typeface.NORMAL);
                }

                rbPostpaid.setTypeface(null, Typeface.BOLD);
                tvPay.setText(R.string.procced_to_pay);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivBtnBack) {
            finish();
        } else if (view == tvPay){
            RechargeValidation();
        }else if (view == tvSelectOperator){
            Intent providerIntent = new Intent(getApplicationContext(),MobileRechargeProvidersActivity.class);
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TOP finishes any activities that sit above an existing provider screen in the
            // task.
            providerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(providerIntent);

        }else if (view == checkBox){

            // This local variable shadows the bound field of the same name; it is the clicked view
            // itself.
            CheckBox checkBox = (CheckBox) view;
            if (checkBox.isChecked()){
               PaymentType="0";
            }else {
               PaymentType="1";
            }
        }
    }

    private void RechargeValidation() {
        MobileNo = etMobileNo.getText().toString().trim();
        // matches() tests the whole trimmed string. For example, "9876543210" passes, while
        // "+919876543210", "98765 43210" and any nine-digit input fail.
        Pattern MobileNumber = Pattern.compile("[0-9]{10}");
        final Matcher m1 = MobileNumber.matcher(MobileNo);

        // The amount is not trimmed. The only check applied to it below is that it is not empty,
        // and the text is forwarded as entered.
        RechargeAmount = etRechargeAmount.getText().toString();


        if(!m1.matches())
        {
            Toast.makeText(getApplication(),"Please enter 10 digit Mobile No.",Toast.LENGTH_SHORT).show();
        }
        else {
            // An amount of only spaces counts as non-empty here, while a null or empty provider
            // name stops the request.
            if (TextUtils.isEmpty(RechargeAmount) || TextUtils.isEmpty(ProviderName)) {
                Toast.makeText(getApplicationContext(), "Fill all Cridential!...", Toast.LENGTH_SHORT).show();
            }else {
                getRechargeTranscation();
            }
        }
    }

    private void getRechargeTranscation() {
        // The dialog cannot be cancelled, so pay cannot be tapped again until a listener hides it.
        showpDialog();

        String url = Constant.RechargeTransaction+MemberID;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws if "status" or "message" is missing. The catch then
                            // prints the trace and shows a toast; the dialog is already hidden, and
                            // no screen follows.
                            String Status = jsonObject.getString("status");
                           // On success, the "message" field carries the transaction id.
                           TransactionId  = jsonObject.getString("message");

                            // Only the exact value "succeed" opens the confirmation screen; any
                            // other status shows a toast.
                            if (Status.equals("succeed")){
                                Intent conformationIntent = new Intent(getApplicationContext(), PaymentConformationActivity.class);
                                conformationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                conformationIntent.putExtra("ProviderId",ProviderId);
                                conformationIntent.putExtra("TranscationId",TransactionId);
                                conformationIntent.putExtra("Amount",RechargeAmount);
                                conformationIntent.putExtra("MobileNo",MobileNo);
                                conformationIntent.putExtra("ServiceId",ServiceId);
                                conformationIntent.putExtra("ProviderName",ProviderName);
                                conformationIntent.putExtra("PaymentType",PaymentType);
                                startActivity(conformationIntent);

                            }else
                                {
                                Toast.makeText(getApplicationContext(),"Something went to wrong?",Toast.LENGTH_SHORT).show();
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"Something went to wrong?",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error dismisses the dialog and shows a message.
                hidepDialog();
                Toast.makeText(getApplicationContext(),"Something went to wrong?",Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(stringRequest);
    }

    private void showpDialog() {
        progDailog = ProgressDialog.show(MobileRechargeActivity.this, null,"Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        // progDailog is null until showpDialog first runs. In this class, hidepDialog is reached
        // only from listeners of a request that showpDialog started.
        if (progDailog.isShowing()) {
            progDailog.dismiss();
        }
    }
}
