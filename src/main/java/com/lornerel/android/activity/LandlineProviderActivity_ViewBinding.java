/*
 * Finds the back icon of LandlineProviderActivity by resource id and stores it in the activity's
 * field, clearing it again on unbind. unbind may run only once.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class LandlineProviderActivity_ViewBinding implements Unbinder {
  private LandlineProviderActivity target;

  @UiThread
  public LandlineProviderActivity_ViewBinding(LandlineProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlineProviderActivity_ViewBinding(LandlineProviderActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an ImageView.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlineProviderActivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
  }
}
