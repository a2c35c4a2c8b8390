/*
 * Binds the single back-button field of RedeemVoucherActivity to the view with that id under a
 * root view, using the window's decor view by default, and nulls it again in unbind. Binding fails
 * if the layout has no such ImageView.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class RedeemVoucherActivity_ViewBinding implements Unbinder {
  private RedeemVoucherActivity target;

  @UiThread
  public RedeemVoucherActivity_ViewBinding(RedeemVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemVoucherActivity_ViewBinding(RedeemVoucherActivity target, View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemVoucherActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
  }
}
