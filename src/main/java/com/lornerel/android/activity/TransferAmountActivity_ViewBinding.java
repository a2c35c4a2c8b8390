/*
 * Fills TransferAmountActivity's annotated view fields by looking up each id under a root view,
 * and clears them again on unbind. ButterKnife.bind(this) in the activity's onCreate reaches this
 * class.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class TransferAmountActivity_ViewBinding implements Unbinder {
  private TransferAmountActivity target;

  @UiThread
  public TransferAmountActivity_ViewBinding(TransferAmountActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAmountActivity_ViewBinding(TransferAmountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the stated type. The
    // quoted field name appears in that error message.
    target.tvBtnTransfer = Utils.findRequiredViewAsType(source, R.id.tv_btn_transfer, "field 'tvBtnTransfer'", TextView.class);
    target.etTransferAmount = Utils.findRequiredViewAsType(source, R.id.et_transfer_amount, "field 'etTransferAmount'", EditText.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.llOTP = Utils.findRequiredViewAsType(source, R.id.ll_otp, "field 'llOTP'", LinearLayout.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOTP'", EditText.class);
    target.tvBtnOTPVerify = Utils.findRequiredViewAsType(source, R.id.tv_otp_verify, "field 'tvBtnOTPVerify'", TextView.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
    target.tvAcountToPay = Utils.findRequiredViewAsType(source, R.id.tv_account_pay, "field 'tvAcountToPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works once per binding: the first call nulls target, so a second call throws
    // IllegalStateException. Nulling each field drops the activity's references to its views.
    TransferAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnTransfer = null;
    target.etTransferAmount = null;
    target.ivBtnBack = null;
    target.llOTP = null;
    target.etOTP = null;
    target.tvBtnOTPVerify = null;
    target.tvWalletAmount = null;
    target.tvAcountToPay = null;
  }
}
