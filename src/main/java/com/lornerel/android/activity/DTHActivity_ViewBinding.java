/*
 * Binds DTHActivity's seven annotated view fields by resource id and nulls them again on unbind.
 * The one-argument constructor uses the window's decor view as the search root, so it must run
 * after setContentView has inflated the layout. Every lookup is required: findRequiredViewAsType
 * throws if an id is absent or the view has an unexpected type, which stops binding at that field.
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

public class DTHActivity_ViewBinding implements Unbinder {
  private DTHActivity target;

  @UiThread
  public DTHActivity_ViewBinding(DTHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DTHActivity_ViewBinding(DTHActivity target, View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.tvProceedToRecharge = Utils.findRequiredViewAsType(source, R.id.tv_proceed_to_recharge, "field 'tvProceedToRecharge'", TextView.class);
    target.tvDTHProviderName = Utils.findRequiredViewAsType(source, R.id.tv_dth_provider_name, "field 'tvDTHProviderName'", TextView.class);
    target.tvSelectOperator = Utils.findRequiredViewAsType(source, R.id.tv_select_operator, "field 'tvSelectOperator'", TextView.class);
    target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount_dth, "field 'etRechargeAmount'", EditText.class);
    target.etCustomerId = Utils.findRequiredViewAsType(source, R.id.et_customer_id, "field 'etCustomerId'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTHActivity target = this.target;
    // Only one unbind is allowed; target is cleared on the first call, so a repeat throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.tvProceedToRecharge = null;
    target.tvDTHProviderName = null;
    target.tvSelectOperator = null;
    target.etRechargeAmount = null;
    target.etCustomerId = null;
    target.checkBox = null;
  }
}
