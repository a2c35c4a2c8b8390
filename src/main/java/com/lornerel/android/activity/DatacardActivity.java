/*
 * Collects a data card recharge. The provider id and name arrive as intent extras; the user enters
 * an amount and a card number, and can tick a box that switches PaymentType from 1 to 0. Pay
 * validates the fields and asks the server for a transaction id, keyed by the member id from
 * mypref. On success it passes everything on to PaymentConformationActivity, with ServiceId fixed
 * at 3 for this screen.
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

public class DatacardActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView( R.id.iv_btn_back ) ImageView ivBtnBack;
    @BindView( R.id.tv_proceed_to_recharge ) TextView tvPay;
    @BindView( R.id.tv_provider_name ) TextView tvProviderName;
    @BindView( R.id.tv_select_operator ) TextView tvSelectOperator;
    @BindView( R.id.et_recharge_amount_datacard ) EditText etRechargeAmount;
    @BindView( R.id.et_datacard_number ) EditText etDatacardNo;
    @BindView( R.id.check_box ) CheckBox checkBox;


    /**
     * Sent on as a string extra; it starts at 1 and follows the checkbox, checked giving 0 and
     * unchecked giving 1.
     */
    String PaymentType = "1";
    String ServiceId = "3";

    /**
     * ProviderId and ProviderName come from the launching intent and are null when it left them
     * out; RechargeAmount and DataCardNo are read again from the inputs on each Pay tap.
     */
    String ProviderName,
            RechargeAmount,
            DataCardNo,
            ProviderId;

    String MemberID;
    String TransactionId;

    RequestQueue requestQueue;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_datacard );
        ButterKnife.bind( this );

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID  = prefs.getString("UserId", "");

        requestQueue = Volley.newRequestQueue( this );
        ivBtnBack.setOnClickListener( this );
        tvPay.setOnClickListener( this );
        tvSelectOperator.setOnClickListener( this );
        checkBox.setOnClickListener( this );

        ProviderId = getIntent().getStringExtra( "ProviderId" );
        ProviderName = getIntent().getStringExtra( "ProviderName" );

        tvProviderName.setText( ProviderName );

    }

    @Override
    public void onClick( View v )
    {
        if ( v == ivBtnBack )
        {
            finish();
        }
        else if ( v == tvPay )
        {
            RechargeValidation();
        }
        else if ( v == tvSelectOperator )
        {
            // Started with startActivity rather than for a result, so no provider choice comes
            // back through this call.
            Intent selectOperator = new Intent( getApplicationContext(), DatacardProviderActivity.class );
            selectOperator.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity( selectOperator );
        }

        else if ( v == checkBox )
        {
            if ( checkBox.isChecked() )
            {
                PaymentType = "0";
            }
            else
            {
                PaymentType = "1";
            }
        }

    }


    /**
     * The card number is trimmed before the check and the amount is taken as typed.
     * TextUtils.isEmpty treats a null ProviderName as empty, so a screen opened without that extra
     * never reaches the request.
     */
    private void RechargeValidation()
    {
        RechargeAmount = etRechargeAmount.getText().toString();
        DataCardNo = etDatacardNo.getText().toString().trim();

        if ( !TextUtils.isEmpty( RechargeAmount ) && !TextUtils.isEmpty( DataCardNo ) && !TextUtils.isEmpty( ProviderName ) )
        {
            getRechargeTranscation();
        }
        else
        {
            Toast.makeText(getApplicationContext(),"Fill all Cridential!...",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a GET to the RechargeTransaction URL plus MemberID; the amount and card number are not
     * sent here, only forwarded later as extras. Status and message are both required: if either
     * is missing, the JSONException is only printed and no toast is shown.
     */
    private void getRechargeTranscation()
    {
        StringRequest getRechargeTranscation = new StringRequest( Request.Method.GET, Constant.RechargeTransaction+MemberID,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse( String response )
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject( response );
                            String success = jsonObject.getString( "status" );

                            // The message field is taken as the transaction id, and it is read
                            // before status is checked.
                            TransactionId = jsonObject.getString("message");

                            if ( success.equals( "succeed" ) )
                            {
                                // The receiving activity must read these exact keys, including
                                // TranscationId as spelled and the card number under MobileNo.
                                Intent intent = new Intent( getApplicationContext(),PaymentConformationActivity.class );
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra( "ProviderId", ProviderId );
                                intent.putExtra( "TranscationId", TransactionId );
                                intent.putExtra( "Amount", RechargeAmount );
                                intent.putExtra( "MobileNo", DataCardNo );
                                intent.putExtra( "PaymentType", PaymentType );
                                intent.putExtra( "ServiceId", ServiceId );
                                intent.putExtra( "ProviderName", ProviderName );
                                startActivity( intent );

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(),"Something went to wrong?",Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch ( JSONException e )
                        {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse( VolleyError error )
            {
                Toast.makeText(getApplicationContext(), "Something went to wrong?", Toast.LENGTH_SHORT).show();
            }
        }
        );requestQueue.add(getRechargeTranscation);

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue before super.onDestroy ends its dispatcher threads, so requests still
        // waiting are not run for a finished screen.
        requestQueue.stop();
        super.onDestroy();
    }
}
