/*
 * Connects MobileRechargeActivity's ten view fields to the views in its layout and clears them
 * again. The two-argument constructor looks up each id in the given root and casts it to the
 * field's type, throwing with the field name if a view is missing or of another type. The
 * one-argument constructor uses the window's decor view as that root. unbind first drops the
 * activity reference, so a repeated call fails fast, and then nulls each field.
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

public class MobileRechargeActivity_ViewBinding implements Unbinder {
  private MobileRechargeActivity target;

  @UiThread
  public MobileRechargeActivity_ViewBinding(MobileRechargeActivity target) {
    // The layout must already be set on the activity, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRechargeActivity_ViewBinding(MobileRechargeActivity target, View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", EditText.class);
    target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'etRechargeAmount'", EditText.class);
    target.rbPrepaid = Utils.findRequiredViewAsType(source, R.id.rb_prepaid, "field 'rbPrepaid'", RadioButton.class);
    target.rbPostpaid = Utils.findRequiredViewAsType(source, R.id.rb_postpaid, "field 'rbPostpaid'", RadioButton.class);
    target.tvSelectOperator = Utils.findRequiredViewAsType(source, R.id.tv_select_operator, "field 'tvSelectOperator'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRechargeActivity target = this.target;
    // Clearing target before nulling the fields makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.etMobileNo = null;
    target.etRechargeAmount = null;
    target.rbPrepaid = null;
    target.rbPostpaid = null;
    target.tvSelectOperator = null;
    target.tvProviderName = null;
    target.tvCircle = null;
    target.tvPay = null;
    target.checkBox = null;
  }
}
