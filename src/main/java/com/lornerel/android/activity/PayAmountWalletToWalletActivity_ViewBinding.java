/*
 * Assigns the six view fields of PayAmountWalletToWalletActivity from its layout and clears them
 * on unbind, in the same way as the pay screen's binding.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class PayAmountWalletToWalletActivity_ViewBinding implements Unbinder {
  private PayAmountWalletToWalletActivity target;

  @UiThread
  public PayAmountWalletToWalletActivity_ViewBinding(PayAmountWalletToWalletActivity target) {
    // Looks up views under the window's decor view, which works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAmountWalletToWalletActivity_ViewBinding(PayAmountWalletToWalletActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time rather than as a null field later.
    target.tvTransantionId = Utils.findRequiredViewAsType(source, R.id.tv_transantion_id, "field 'tvTransantionId'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayTo = Utils.findRequiredViewAsType(source, R.id.tv_pay_to, "field 'tvPayTo'", TextView.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    target.tvBtnPay = Utils.findRequiredViewAsType(source, R.id.tv_btn_pay, "field 'tvBtnPay'", TextView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAmountWalletToWalletActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released together with the activity.
    target.tvTransantionId = null;
    target.tvPayAmount = null;
    target.tvPayTo = null;
    target.tvUserBalance = null;
    target.tvBtnPay = null;
    target.ivBtnBack = null;
  }
}
