/*
 * Assigns the eight view fields of PayAmountActivity from its layout and clears them again on
 * unbind.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class PayAmountActivity_ViewBinding implements Unbinder {
  private PayAmountActivity target;

  @UiThread
  public PayAmountActivity_ViewBinding(PayAmountActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAmountActivity_ViewBinding(PayAmountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or has another view
    // type, and names the field in the message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBackBtn'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_no, "field 'tvUserMobileNo'", TextView.class);
    target.tvBalanceAmt = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvBalanceAmt'", TextView.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", EditText.class);
    target.etSendAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etSendAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAmountActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBackBtn = null;
    target.ivScan = null;
    target.tvPay = null;
    target.tvUserName = null;
    target.tvUserMobileNo = null;
    target.tvBalanceAmt = null;
    target.etMobileNo = null;
    target.etSendAmount = null;
  }
}
