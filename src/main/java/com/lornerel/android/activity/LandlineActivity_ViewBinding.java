/*
 * Finds the eight views of LandlineActivity by resource id and assigns them to its fields, then
 * nulls them on unbind. The constructor must run after the activity's layout is set. unbind works
 * once per instance.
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

public class LandlineActivity_ViewBinding implements Unbinder {
  private LandlineActivity target;

  @UiThread
  public LandlineActivity_ViewBinding(LandlineActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlineActivity_ViewBinding(LandlineActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has the wrong class; the quoted text
    // names the field in the error.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.tvSelectProviderName = Utils.findRequiredViewAsType(source, R.id.tv_select_provider_name, "field 'tvSelectProviderName'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etLandlineAccountNo = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etLandlineAccountNo'", EditText.class);
    target.etBillAmount = Utils.findRequiredViewAsType(source, R.id.et_bill_amount, "field 'etBillAmount'", EditText.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlineActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references; its fields read null afterwards.
    target.ivBtnBack = null;
    target.tvSelectProviderName = null;
    target.tvProviderName = null;
    target.etPhoneNumber = null;
    target.etLandlineAccountNo = null;
    target.etBillAmount = null;
    target.tvPay = null;
    target.checkBox = null;
  }
}
