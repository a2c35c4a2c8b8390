/*
 * Connects LoginActivity's view fields to the views in its layout and clears them again. The
 * two-argument constructor looks up each id in the given root view and casts it to the field's
 * widget type. The one-argument constructor uses the activity window's decor view as that root.
 * unbind releases the activity reference and then nulls every field it filled, so one binding can
 * be unbound only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view contains the whole window, so the activity's content view must be set before
    // this constructor runs or the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of a different type, and the error
    // names the field. The mobile-number EditText is found under the id tv_mobile_no.
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'etMobileNo'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivPasswordHide = Utils.findRequiredViewAsType(source, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
    target.ivPasswordShow = Utils.findRequiredViewAsType(source, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
    target.tvBtnLogin = Utils.findRequiredViewAsType(source, R.id.tv_btn_login, "field 'tvBtnLogin'", TextView.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    target.tvBtnRetry = Utils.findRequiredViewAsType(source, R.id.tv_btn_retry, "field 'tvBtnRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call throws here
    // instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileNo = null;
    target.etPassword = null;
    target.ivPasswordHide = null;
    target.ivPasswordShow = null;
    target.tvBtnLogin = null;
    target.tvForgotPassword = null;
    target.tvRegister = null;
    target.ivLogo = null;
    target.llLogin = null;
    target.llNoInternet = null;
    target.tvBtnRetry = null;
  }
}
