/*
 * Binds the seven views of a GasActivity: back button, provider name, provider selector, amount
 * and customer-id boxes, pay button and checkbox. The views are looked up in the window's decor
 * view unless another root is given. unbind nulls all seven fields and the stored activity;
 * because that reference is cleared first, a second unbind throws. The activity must have set its
 * content before binding, or the first lookup fails.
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

public class GasActivity_ViewBinding implements Unbinder {
  private GasActivity target;

  @UiThread
  public GasActivity_ViewBinding(GasActivity target) {
    // Uses the decor view as the search root, so the activity's whole content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasActivity_ViewBinding(GasActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type. The order of the lookups does not matter for the result.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_gas_provider_name, "field 'tvProviderName'", TextView.class);
    target.tvSelectProviders = Utils.findRequiredViewAsType(source, R.id.tv_select_providers, "field 'tvSelectProviders'", TextView.class);
    target.etGasBillAmount = Utils.findRequiredViewAsType(source, R.id.et_bill_amount, "field 'etGasBillAmount'", EditText.class);
    target.etCustomerId = Utils.findRequiredViewAsType(source, R.id.et_customer_id, "field 'etCustomerId'", EditText.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GasActivity target = this.target;
    // A null target means unbind already ran. Failing fast keeps the fields from being cleared
    // twice unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no view references once unbound. They must not
    // be used after this.
    target.ivBtnBack = null;
    target.tvProviderName = null;
    target.tvSelectProviders = null;
    target.etGasBillAmount = null;
    target.etCustomerId = null;
    target.tvPay = null;
    target.checkBox = null;
  }
}
