/*
 * Shows the redeem-voucher layout, reads the member id from the "mypref" preferences (empty when
 * absent), and lets the back image finish the activity; no requests are made here.
 */
package com.lornerel.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornerel.android.R;

public class RedeemVoucherActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    String MemberID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_voucher);


        SharedPreferences sp = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        MemberID = sp.getString("UserId", "");


        ButterKnife.bind(this);



        // This activity handles only the back button's clicks itself; the layout's other views get
        // no listener here.
        ivBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBtnBack) {
            finish();
        }
    }

}
