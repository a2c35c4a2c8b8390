/*
 * Connects MobileRechargeProvidersActivity's back-button field to its view, taken from the decor
 * view or a given root. The constructor throws if the id is missing or the view is not an
 * ImageView. unbind releases the activity, then nulls the field, and throws if called a second
 * time.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class MobileRechargeProvidersActivity_ViewBinding implements Unbinder {
  private MobileRechargeProvidersActivity target;

  @UiThread
  public MobileRechargeProvidersActivity_ViewBinding(MobileRechargeProvidersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRechargeProvidersActivity_ViewBinding(MobileRechargeProvidersActivity target,
      View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRechargeProvidersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
  }
}
