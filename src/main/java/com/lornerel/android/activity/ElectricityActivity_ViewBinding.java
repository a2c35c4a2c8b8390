/*
 * Wires ElectricityActivity's view fields to the views in its layout and clears them again.
 * Construction looks up each id under a root view and assigns the result to the matching field.
 * unbind reverses this exactly once, after which every one of those activity fields is null.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class ElectricityActivity_ViewBinding implements Unbinder {
  private ElectricityActivity target;

  @UiThread
  public ElectricityActivity_ViewBinding(ElectricityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityActivity_ViewBinding(ElectricityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // field name is used in that error message.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.tvSelectOperator = Utils.findRequiredViewAsType(source, R.id.tv_select_operator, "field 'tvSelectOperator'", TextView.class);
    target.etElectricityBillAmount = Utils.findRequiredViewAsType(source, R.id.et_electricity_bill_amount, "field 'etElectricityBillAmount'", EditText.class);
    target.etConsumerNumber = Utils.findRequiredViewAsType(source, R.id.et_consumer_number, "field 'etConsumerNumber'", EditText.class);
    target.rbElectricityBoard = Utils.findRequiredViewAsType(source, R.id.rb_electricity_board, "field 'rbElectricityBoard'", RadioButton.class);
    target.rbApartments = Utils.findRequiredViewAsType(source, R.id.rb_apartments, "field 'rbApartments'", RadioButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that still touches these activity fields sees null.
    target.ivBtnBack = null;
    target.tvState = null;
    target.tvProviderName = null;
    target.tvSelectOperator = null;
    target.etElectricityBillAmount = null;
    target.etConsumerNumber = null;
    target.rbElectricityBoard = null;
    target.rbApartments = null;
    target.checkBox = null;
    target.tvPay = null;
  }
}
