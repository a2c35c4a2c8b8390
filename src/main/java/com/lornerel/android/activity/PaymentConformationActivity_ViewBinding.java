/*
 * Connects the six view fields of PaymentConformationActivity to the views with matching ids in
 * the given root, and clears them again in unbind. The single-argument constructor uses the
 * activity window's decor view as that root, so the content view must already be set.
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

public class PaymentConformationActivity_ViewBinding implements Unbinder {
  private PaymentConformationActivity target;

  @UiThread
  public PaymentConformationActivity_ViewBinding(PaymentConformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentConformationActivity_ViewBinding(PaymentConformationActivity target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes the lookup fail here, so the layout must
    // contain every id with the declared type.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.tvTransantionId = Utils.findRequiredViewAsType(source, R.id.tv_transantion_id, "field 'tvTransantionId'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayTo = Utils.findRequiredViewAsType(source, R.id.tv_pay_to, "field 'tvPayTo'", TextView.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
    target.tvBtnPayToWallet = Utils.findRequiredViewAsType(source, R.id.tv_btn_pay_wallet, "field 'tvBtnPayToWallet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentConformationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivBtnBack = null;
    target.tvTransantionId = null;
    target.tvPayAmount = null;
    target.tvPayTo = null;
    target.tvWalletAmount = null;
    target.tvBtnPayToWallet = null;
  }
}
