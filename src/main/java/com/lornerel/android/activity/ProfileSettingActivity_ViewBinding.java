/*
 * Assigns the twelve view fields of ProfileSettingActivity from the views with matching ids under
 * a root view, and clears them in unbind. The single-argument constructor uses the activity
 * window's decor view as that root, so binding must happen after setContentView. Every lookup is
 * required, so the layout has to provide each id with the declared widget type.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class ProfileSettingActivity_ViewBinding implements Unbinder {
  private ProfileSettingActivity target;

  @UiThread
  public ProfileSettingActivity_ViewBinding(ProfileSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileSettingActivity_ViewBinding(ProfileSettingActivity target, View source) {
    // The target is stored so that unbind can later null the same activity's fields.
    this.target = target;

    // Each call finds the view by id within source and casts it to the given class; an absent id
    // or a different widget type fails the bind at this point.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.llKycDetails = Utils.findRequiredViewAsType(source, R.id.ll_kyc_details, "field 'llKycDetails'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvUserMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_no, "field 'tvUserMobileNo'", TextView.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvUserGender'", TextView.class);
    target.ivEditProfile = Utils.findRequiredViewAsType(source, R.id.iv_edit_profile, "field 'ivEditProfile'", ImageView.class);
    target.llProfileSetting = Utils.findRequiredViewAsType(source, R.id.ll_profile_setting, "field 'llProfileSetting'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    target.tvBtnRetry = Utils.findRequiredViewAsType(source, R.id.tv_btn_retry, "field 'tvBtnRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSettingActivity target = this.target;
    // The stored target is nulled before the fields, so calling unbind twice fails with this
    // exception rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the views be collected while the activity object lives
    // on.
    target.ivBtnBack = null;
    target.llKycDetails = null;
    target.llProfile = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.tvUserMobileNo = null;
    target.tvDateOfBirth = null;
    target.tvUserGender = null;
    target.ivEditProfile = null;
    target.llProfileSetting = null;
    target.llNoInternet = null;
    target.tvBtnRetry = null;
  }
}
