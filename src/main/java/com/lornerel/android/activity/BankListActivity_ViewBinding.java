/*
 * Binds BankListActivity's two annotated view fields by resource id and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, and findRequiredViewAsType throws
 * if a view is missing or of another type.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.etSearchBank = Utils.findRequiredViewAsType(source, R.id.et_search_bank, "field 'etSearchBank'", EditText.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // Only one unbind is allowed; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchBank = null;
    target.ivBtnBack = null;
  }
}
