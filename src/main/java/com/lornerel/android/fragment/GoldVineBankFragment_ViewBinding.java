/*
 * Fills a GoldVineBankFragment's four view fields by finding each id in the inflated layout and
 * casting it to the field's type, and nulls them on unbind. A missing id or a different view type
 * makes the lookup fail when the fragment binds.
 */
package com.lornerel.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class GoldVineBankFragment_ViewBinding implements Unbinder {
  private GoldVineBankFragment target;

  @UiThread
  public GoldVineBankFragment_ViewBinding(GoldVineBankFragment target, View source) {
    this.target = target;

    target.tvShopNow = Utils.findRequiredViewAsType(source, R.id.tv_shop_now, "field 'tvShopNow'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    target.tvBtnRetry = Utils.findRequiredViewAsType(source, R.id.tv_btn_retry, "field 'tvBtnRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldVineBankFragment target = this.target;
    // unbind may run only once per binding; target is cleared on the first call, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopNow = null;
    target.llBank = null;
    target.llNoInternet = null;
    target.tvBtnRetry = null;
  }
}
