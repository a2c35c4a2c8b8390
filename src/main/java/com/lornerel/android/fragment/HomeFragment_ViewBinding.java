/*
 * Fills a HomeFragment's fourteen view fields by finding each id in the inflated layout and
 * casting it to the declared type, and clears them all on unbind. The lookups run in order inside
 * the constructor. The first missing id or mismatched type stops binding with an error naming the
 * field, so the fragment never sees a partly filled set of views.
 */
package com.lornerel.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;
import com.smarteist.autoimageslider.SliderLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.llMobileRecharge = Utils.findRequiredViewAsType(source, R.id.ll_mobile_recharge, "field 'llMobileRecharge'", LinearLayout.class);
    target.llElectricity = Utils.findRequiredViewAsType(source, R.id.ll_electricity, "field 'llElectricity'", LinearLayout.class);
    target.llLandline = Utils.findRequiredViewAsType(source, R.id.ll_landline, "field 'llLandline'", LinearLayout.class);
    target.llDataCard = Utils.findRequiredViewAsType(source, R.id.ll_data_card, "field 'llDataCard'", LinearLayout.class);
    target.llDTH = Utils.findRequiredViewAsType(source, R.id.ll_dth, "field 'llDTH'", LinearLayout.class);
    target.llGas = Utils.findRequiredViewAsType(source, R.id.ll_gas, "field 'llGas'", LinearLayout.class);
    target.llPassbook = Utils.findRequiredViewAsType(source, R.id.ll_passbook, "field 'llPassbook'", LinearLayout.class);
    target.llAddmoney = Utils.findRequiredViewAsType(source, R.id.ll_add_money, "field 'llAddmoney'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llMoneyTransfer = Utils.findRequiredViewAsType(source, R.id.ll_money_transfer, "field 'llMoneyTransfer'", LinearLayout.class);
    // The slider is looked up as SliderLayout, so the layout's imageSlider element must be that
    // class or a subclass of it, or binding fails here.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderLayout'", SliderLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    target.tvBtnRetry = Utils.findRequiredViewAsType(source, R.id.tv_btn_retry, "field 'tvBtnRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A binding can be cleared only once. The first call nulls target, so any later call throws
    // instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMobileRecharge = null;
    target.llElectricity = null;
    target.llLandline = null;
    target.llDataCard = null;
    target.llDTH = null;
    target.llGas = null;
    target.llPassbook = null;
    target.llAddmoney = null;
    target.llPay = null;
    target.llMoneyTransfer = null;
    target.sliderLayout = null;
    target.llHome = null;
    target.llNoInternet = null;
    target.tvBtnRetry = null;
  }
}
