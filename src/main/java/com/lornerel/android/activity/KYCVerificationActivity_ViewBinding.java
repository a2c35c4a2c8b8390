/*
 * Looks up sixteen views of a KYCVerificationActivity by resource id, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one searches any given root view. Either
 * way the activity's layout must already be set, or the lookups fail. Each instance binds once and
 * unbinds once, because unbind drops its stored target and a second call throws.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class KYCVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private KYCVerificationActivity target;

  @UiThread
  public KYCVerificationActivity_ViewBinding(KYCVerificationActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KYCVerificationActivity_ViewBinding(KYCVerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvAadhaar = Utils.findRequiredViewAsType(source, R.id.tv_btn_aadhaar, "field 'tvAadhaar'", TextView.class);
    target.tvPancard = Utils.findRequiredViewAsType(source, R.id.tv_btn_pancard, "field 'tvPancard'", TextView.class);
    target.tvPendingAadhaar = Utils.findRequiredViewAsType(source, R.id.tv_pending_aadhaar, "field 'tvPendingAadhaar'", TextView.class);
    target.tvPendingPan = Utils.findRequiredViewAsType(source, R.id.tv_pending_pan, "field 'tvPendingPan'", TextView.class);
    target.tvSaveKyc = Utils.findRequiredViewAsType(source, R.id.tv_save_kyc, "field 'tvSaveKyc'", TextView.class);
    target.llAadhaar = Utils.findRequiredViewAsType(source, R.id.ll_aadhaar, "field 'llAadhaar'", LinearLayout.class);
    target.llPancard = Utils.findRequiredViewAsType(source, R.id.ll_pancard, "field 'llPancard'", LinearLayout.class);
    target.etAadhaarNo = Utils.findRequiredViewAsType(source, R.id.et_aadhaar_no, "field 'etAadhaarNo'", EditText.class);
    target.etPancardNo = Utils.findRequiredViewAsType(source, R.id.et_pancard_no, "field 'etPancardNo'", EditText.class);
    target.ivAadhaarOne = Utils.findRequiredViewAsType(source, R.id.iv_aadhaar_one, "field 'ivAadhaarOne'", ImageView.class);
    target.ivAadhaarTwo = Utils.findRequiredViewAsType(source, R.id.iv_aadhaar_two, "field 'ivAadhaarTwo'", ImageView.class);
    target.ivPancard = Utils.findRequiredViewAsType(source, R.id.iv_pancard, "field 'ivPancard'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.llKYC = Utils.findRequiredViewAsType(source, R.id.ll_kyc, "field 'llKYC'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    target.tvBtnRetry = Utils.findRequiredViewAsType(source, R.id.tv_btn_retry, "field 'tvBtnRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KYCVerificationActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any repeat fails here
    // instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any code in the activity
    // that reads these fields after unbind gets null.
    target.tvAadhaar = null;
    target.tvPancard = null;
    target.tvPendingAadhaar = null;
    target.tvPendingPan = null;
    target.tvSaveKyc = null;
    target.llAadhaar = null;
    target.llPancard = null;
    target.etAadhaarNo = null;
    target.etPancardNo = null;
    target.ivAadhaarOne = null;
    target.ivAadhaarTwo = null;
    target.ivPancard = null;
    target.ivBtnBack = null;
    target.llKYC = null;
    target.llNoInternet = null;
    target.tvBtnRetry = null;
  }
}
