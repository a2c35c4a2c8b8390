/*
 * Collects an electricity bill payment: the screen shows the state and provider passed in by the
 * launching intent, takes a bill amount and consumer number, and on Pay checks that all four are
 * present. When they are, it asks the server for a transaction id for the signed-in member. If the
 * reply's status is "succeed", it forwards the provider, transaction id, amount, consumer number
 * and service id to PaymentConformationActivity. The input texts are copied into fields during
 * validation, so the network callback sends the values those fields held when Pay was tapped.
 */
package com.lornerel.android.activity;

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

import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_provider_name)
    TextView tvProviderName;
    @BindView(R.id.tv_select_operator)
    TextView tvSelectOperator;
    @BindView(R.id.et_electricity_bill_amount)
    EditText etElectricityBillAmount;
    @BindView(R.id.et_consumer_number)
    EditText etConsumerNumber;
    @BindView(R.id.rb_electricity_board)
    RadioButton rbElectricityBoard;
    @BindView(R.id.rb_apartments)
    RadioButton rbApartments;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Snapshots copied from the inputs in RechargeValidation and read later by the response
     * callback; MemberID comes from shared preferences in onCreate.
     */
    String ElectricityBillAmount, ConsumerNumber, MemberID;
    RequestQueue requestQueue;
    String PaymentType = "1";
    /**
     * Sent as the ServiceId extra with every payment started from this screen.
     */
    String ServiceId = "6";
    /**
     * State, ProviderId and ProviderName arrive as intent extras and are null when the launcher
     * omits them; TransactionId is filled from the server reply.
     */
    String State, ProviderId, TransactionId, ProviderName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity);
        ButterKnife.bind(this);

        // A missing "UserId" yields an empty string, which is later appended to the request URL
        // as is.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = sharedPreferences.getString("UserId", "");


        // One queue per activity instance; requests added to it run off the main thread and
        // deliver their callbacks back on it.
        requestQueue = Volley.newRequestQueue(this);

        // The board option starts selected and bold, matching the typeface onRadioButtonClicked
        // would set for it.
        rbElectricityBoard.setChecked(true);
        rbElectricityBoard.setTypeface(null, Typeface.BOLD);

        Intent intent = getIntent();
        State = intent.getStringExtra("State");
        ProviderId = intent.getStringExtra("ProviderId");
        ProviderName = intent.getStringExtra("ProviderName");

        tvProviderName.setText(ProviderName);
        tvState.setText(State);

        ivBtnBack.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvSelectOperator.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * All four listeners point here, and each branch matches the clicked view by reference against
     * the bound fields.
     */
    @Override
    public void onClick(View v) {
        if (v == ivBtnBack) {
            finish();
        } else if (v == tvPay) {
            RechargeValidation();
        } else if (v == tvSelectOperator) {
            Intent intent = new Intent(getApplicationContext(), ElectricityProvidersActivity.class);
            // With CLEAR_TOP, if a provider screen is already in the back stack, the activities
            // above it are removed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v == checkBox) {

            boolean checked = ((CheckBox) v).isChecked();
            if (checked) {
                PaymentType = "0";
            } else {
                PaymentType = "1";
            }
        }
    }

    /**
     * Restyles the two radio labels so the checked one is bold. Only the statement directly after
     * each unbraced if is conditional, so the other button's typeface change always runs.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.rb_electricity_board:
                if (checked)
                    rbElectricityBoard.setTypeface(null, Typeface.BOLD);

                rbApartments.setTypeface(null, Typeface.NORMAL);

                break;
            case R.id.rb_apartments:
                if (checked)
                    rbElectricityBoard.setTypeface(null, Typeface.NORMAL);

                rbApartments.setTypeface(null, Typeface.BOLD);

                break;
        }
    }

    private void RechargeValidation() {
        ElectricityBillAmount = etElectricityBillAmount.getText().toString();
        // Only the consumer number is trimmed: "  " becomes "" and fails the check below.
        // TextUtils.isEmpty also treats null as empty, which covers State and ProviderName when
        // the intent lacked them.
        ConsumerNumber = etConsumerNumber.getText().toString().trim();

        if (!TextUtils.isEmpty(ElectricityBillAmount) && !TextUtils.isEmpty(ConsumerNumber) && !TextUtils.isEmpty(State) && !TextUtils.isEmpty(ProviderName)) {
            getRechargeTranscation();
        } else {
            Toast.makeText(getApplicationContext(), "Fill all Cridential!...", Toast.LENGTH_SHORT).show();
        }
    }

    private void getRechargeTranscation() {
        // The member id is appended without encoding; an empty id sends an empty MemberId
        // parameter.
        String url = Constant.RechargeTransaction + MemberID;

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getString throws JSONException if either key is missing; that lands in the
                    // catch below, which shows a toast.
                    String status = jsonObject.getString("status");
                    // The message field is taken as the transaction id and stored before the
                    // status is checked, so it is overwritten even by a failed reply.
                    TransactionId = jsonObject.getString("message");

                    if (status.equals("succeed")) {
                        Intent intent = new Intent(getApplicationContext(), PaymentConformationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("ProviderId", ProviderId);
                        intent.putExtra("TranscationId", TransactionId);
                        intent.putExtra("Amount", ElectricityBillAmount);
                        // The consumer number travels under the MobileNo key, and the amount is
                        // the string exactly as typed.
                        intent.putExtra("MobileNo", ConsumerNumber);
                        intent.putExtra("PaymentType", PaymentType);
                        intent.putExtra("ServiceId", ServiceId);
                        intent.putExtra("ProviderName", ProviderName);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
            }
        });
        // Enqueueing returns at once; the navigation in onResponse happens later, when the reply
        // arrives.
        requestQueue.add(request);
    }
}
