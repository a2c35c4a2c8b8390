/*
 * ButterKnife view binding for AddBankNewActivity: the constructor looks up each bound view by id
 * in a view tree and stores it in the activity's fields, and unbind clears those fields again. The
 * one-argument form searches the window's decor view, so the activity's layout must already be
 * set.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class AddBankNewActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear; it is null once unbound.
   */
  private AddBankNewActivity target;

  @UiThread
  public AddBankNewActivity_ViewBinding(AddBankNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankNewActivity_ViewBinding(AddBankNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the tree or the view has another
    // type; the quoted text names the field in that error.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.etBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_account_number, "field 'etBankAccountNumber'", EditText.class);
    target.etIFSCCode = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIFSCCode'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etAccountHolderName = Utils.findRequiredViewAsType(source, R.id.et_account_holder_name, "field 'etAccountHolderName'", EditText.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOTP'", EditText.class);
    target.tvBtnSendOTP = Utils.findRequiredViewAsType(source, R.id.tv_btn_send_otp, "field 'tvBtnSendOTP'", TextView.class);
    target.tvBtnSave = Utils.findRequiredViewAsType(source, R.id.tv_btn_save, "field 'tvBtnSave'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankNewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.etBankAccountNumber = null;
    target.etIFSCCode = null;
    target.tvBankName = null;
    target.etAccountHolderName = null;
    target.etOTP = null;
    target.tvBtnSendOTP = null;
    target.tvBtnSave = null;
    target.etAddress = null;
  }
}
