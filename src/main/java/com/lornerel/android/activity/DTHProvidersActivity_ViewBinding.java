/*
 * Binds DTHProvidersActivity's back-button field by id and clears it on unbind. The one-argument
 * constructor searches the activity's decor view, and findRequiredViewAsType throws on a missing
 * or mistyped view.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class DTHProvidersActivity_ViewBinding implements Unbinder {
  private DTHProvidersActivity target;

  @UiThread
  public DTHProvidersActivity_ViewBinding(DTHProvidersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DTHProvidersActivity_ViewBinding(DTHProvidersActivity target, View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTHProvidersActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
  }
}
