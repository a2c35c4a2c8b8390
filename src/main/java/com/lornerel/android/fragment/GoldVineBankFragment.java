/*
 * Shows either a bank panel or a no-connection panel, chosen by a connectivity check made each
 * time the view is created. The shop-now label opens DashboardActivity. The retry label checks the
 * connection again and, when online, detaches and reattaches this fragment so onCreateView runs
 * again.
 */
package com.lornerel.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornerel.android.R;
import com.lornerel.android.activity.DashboardActivity;
import com.lornerel.android.connect.DetectConnection;

public class GoldVineBankFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.tv_shop_now)
    TextView tvShopNow;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;
    @BindView(R.id.tv_btn_retry)
    TextView tvBtnRetry;

    String MemberID;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_bank_goldvine, container, false);
        //bind parts.
        ButterKnife.bind(this, view);

        SharedPreferences prefs = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = prefs.getString("UserId", "");

        //click listener
        tvShopNow.setOnClickListener(this);
        tvBtnRetry.setOnClickListener(this);

        // After this branch exactly one of llBank and llNoInternet is visible.
        if (!DetectConnection.checkInternetConnection(getContext())) {
            llNoInternet.setVisibility(View.VISIBLE);
            llBank.setVisibility(View.GONE);
        } else {
            llNoInternet.setVisibility(View.GONE);
            llBank.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == tvShopNow) {
            Intent i = new Intent(getContext(), DashboardActivity.class);
            // With CLEAR_TOP, an existing DashboardActivity in the task is brought forward, and
            // the activities above it are closed.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (v == tvBtnRetry) {
            // When still offline, only the panels are toggled and the fragment is left in place.
            if (!DetectConnection.checkInternetConnection(getContext())) {
                llNoInternet.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
            } else {
                // Detach followed by attach in one transaction rebuilds the view. The new view
                // rebinds the fields and reruns the connectivity check, which then shows the bank
                // panel.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }
    }
}
