/*
 * Shows the list of circles for a mobile recharge, the same labels as ElectricityBillStateActivity;
 * tapping one opens MobileRechargeActivity with that label's text as the circle, plus the provider
 * id and name this screen received in its own intent. The back button just finishes the screen.
 */
package com.lornerel.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerel.android.R;

public class MobileRechargeStateActivity extends AppCompatActivity implements View.OnClickListener {

    String ProviderId, ProviderName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_state);

        ProviderId = getIntent().getStringExtra("ProviderId");
        ProviderName = getIntent().getStringExtra("ProviderName");

        ViewGroup circles = (ViewGroup) findViewById(R.id.iv_btn_back).getParent();
        for (int i = 0; i < circles.getChildCount(); i++) {
            circles.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_btn_back) {
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), MobileRechargeActivity.class);
            intent.putExtra("State", ((TextView) v).getText().toString());
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
