/*
 * Finds the back-button ImageView in the activity's view tree and assigns it to ivBtnBack, failing
 * if the required view is absent. unbind clears both the held target and that field.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class GasProviderActivity_ViewBinding implements Unbinder {
  private GasProviderActivity target;

  @UiThread
  public GasProviderActivity_ViewBinding(GasProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasProviderActivity_ViewBinding(GasProviderActivity target, View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GasProviderActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
  }
}
