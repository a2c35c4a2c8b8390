/*
 * The home screen. It shows a four-image auto-scrolling slider above service tiles, each of which
 * opens its own activity. When the connectivity check at view creation fails, a no-connection
 * panel replaces the tiles. Views are bound before the slider is set up and listeners are
 * attached. The retry label checks again and, when online, detaches and reattaches the fragment to
 * rebuild the whole view. A Volley queue is created with each view and stopped when that view is
 * destroyed.
 */
package com.lornerel.android.fragment;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.activity.DTHActivity;
import com.lornerel.android.activity.DatacardActivity;
import com.lornerel.android.activity.ElectricityActivity;
import com.lornerel.android.activity.GasActivity;
import com.lornerel.android.activity.LandlineActivity;
import com.lornerel.android.activity.MobileRechargeActivity;
import com.lornerel.android.activity.MoneyTransferActivity;
import com.lornerel.android.activity.MyWalletActivity;
import com.lornerel.android.activity.PayAmountActivity;
import com.lornerel.android.connect.DetectConnection;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderLayout;

public class HomeFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.ll_mobile_recharge)
    LinearLayout llMobileRecharge;
    @BindView(R.id.ll_electricity)
    LinearLayout llElectricity;
    @BindView(R.id.ll_landline)
    LinearLayout llLandline;
    @BindView(R.id.ll_data_card)
    LinearLayout llDataCard;
    @BindView(R.id.ll_dth)
    LinearLayout llDTH;
    @BindView(R.id.ll_gas)
    LinearLayout llGas;

    @BindView(R.id.ll_passbook)
    LinearLayout llPassbook;
    @BindView(R.id.ll_add_money)
    LinearLayout llAddmoney;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_money_transfer)
    LinearLayout llMoneyTransfer;
    @BindView(R.id.imageSlider)
    SliderLayout sliderLayout;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;

    @BindView(R.id.tv_btn_retry)
    TextView tvBtnRetry;


    RequestQueue requestQueue;

    String MemberID;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_home, container, false);

        SharedPreferences prefs = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // Defaults to an empty string when no "UserId" has been stored.
        MemberID = prefs.getString("UserId", "");

        //bind parts.
        ButterKnife.bind(this, view);

        //init
        requestQueue = Volley.newRequestQueue(getContext());
        // init slider
        sliderLayout.setIndicatorAnimation(IndicatorAnimations.SWAP);
        sliderLayout.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);
        // Each slide stays for three seconds before the slider moves on.
        sliderLayout.setScrollTimeInSec(3);
        setSliderViews();



        //click listener
        llMobileRecharge.setOnClickListener(this);
        llElectricity.setOnClickListener(this);
        llLandline.setOnClickListener(this);
        llDataCard.setOnClickListener(this);
        llDTH.setOnClickListener(this);
        llGas.setOnClickListener(this);
        llPassbook.setOnClickListener(this);
        llAddmoney.setOnClickListener(this);
        llPay.setOnClickListener(this);
        llMoneyTransfer.setOnClickListener(this);
        tvBtnRetry.setOnClickListener(this);

        // The slider and listeners are set up either way; this check only decides which of llHome
        // and llNoInternet is visible.
        if (!DetectConnection.checkInternetConnection(getContext())) {
            llNoInternet.setVisibility(View.VISIBLE);
            llHome.setVisibility(View.GONE);
        } else {
            llNoInternet.setVisibility(View.GONE);
            llHome.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue belongs to this view; a rebuilt view creates a fresh one in onCreateView.
        requestQueue.stop();
    }

    /**
     * Adds exactly four slides, with i running from 0 to 3 inclusive. The switch gives each index
     * its own drawable, e.g. i = 2 gets img3. Widening the loop without a matching case would add
     * a slide with no image set.
     */
    private void setSliderViews() {

        for (int i = 0; i <= 3; i++) {
            DefaultSliderView sliderView = new DefaultSliderView(getContext());
            switch (i) {
                case 0:
                    sliderView.setImageDrawable(R.mipmap.img1);
                    break;
                case 1:
                    sliderView.setImageDrawable(R.mipmap.img2);
                    break;
                case 2:
                    sliderView.setImageDrawable(R.mipmap.img3);
                    break;
                case 3:
                    sliderView.setImageDrawable(R.mipmap.img4);
                    break;
            }
            // Center-crop fills the slider frame and trims the image edges instead of
            // letterboxing.
            sliderView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            sliderLayout.addSliderView(sliderView);
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Every tile that opens an activity builds its Intent with the same CLEAR_TOP | CLEAR_TASK
        // flags; only the target class differs.
        if (v == llMobileRecharge) {
            Intent i = new Intent(getContext(), MobileRechargeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llElectricity) {
            Intent i = new Intent(getContext(), ElectricityActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llLandline) {
            Intent i = new Intent(getContext(), LandlineActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llDataCard) {
            Intent i = new Intent(getContext(), DatacardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llDTH) {
            Intent i = new Intent(getContext(), DTHActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llGas) {
            Intent i = new Intent(getContext(), GasActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llPassbook) {
            Intent i = new Intent(getContext(), MyWalletActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llAddmoney) {
            // The add-money tile opens nothing and only shows a long toast.
            Toast.makeText(getContext(), "Oops! I will soon...", Toast.LENGTH_LONG).show();
        } else if (v == llPay) {
            Intent i = new Intent(getContext(), PayAmountActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == llMoneyTransfer) {
            Intent i = new Intent(getContext(), MoneyTransferActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else if (v == tvBtnRetry) {
            // Offline retries just toggle the panels. Online, detach and attach rebuild the view,
            // which reruns the connectivity check, the slider setup and the listener wiring.
            if (!DetectConnection.checkInternetConnection(getContext())) {
                llNoInternet.setVisibility(View.VISIBLE);
                llHome.setVisibility(View.GONE);
            } else {
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }

    }
}
