/*
 * ButterKnife view binding for DatacardActivity. ButterKnife.bind(activity) finds this class by
 * its name and constructs it; each bound id is looked up under the given root view and the typed
 * view is assigned to the matching field. unbind clears those fields again.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class DatacardActivity_ViewBinding implements Unbinder {
  private DatacardActivity target;

  @UiThread
  public DatacardActivity_ViewBinding(DatacardActivity target) {
    // The single-argument form uses the whole window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatacardActivity_ViewBinding(DatacardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, naming the
    // field through the description string.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_proceed_to_recharge, "field 'tvPay'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.tvSelectOperator = Utils.findRequiredViewAsType(source, R.id.tv_select_operator, "field 'tvSelectOperator'", TextView.class);
    target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount_datacard, "field 'etRechargeAmount'", EditText.class);
    target.etDatacardNo = Utils.findRequiredViewAsType(source, R.id.et_datacard_number, "field 'etDatacardNo'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatacardActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.tvPay = null;
    target.tvProviderName = null;
    target.tvSelectOperator = null;
    target.etRechargeAmount = null;
    target.etDatacardNo = null;
    target.checkBox = null;
  }
}
