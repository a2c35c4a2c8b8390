/*
 * ButterKnife binding for DatacardProviderActivity, covering only the back button. The constructor
 * looks it up under the decor view and throws if it is missing or not an ImageView. unbind nulls
 * it and throws if called a second time.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class DatacardProviderActivity_ViewBinding implements Unbinder {
  private DatacardProviderActivity target;

  @UiThread
  public DatacardProviderActivity_ViewBinding(DatacardProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatacardProviderActivity_ViewBinding(DatacardProviderActivity target, View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatacardProviderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
  }
}
