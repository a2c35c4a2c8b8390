/*
 * Fills an EditProfileFragment's view fields by finding each id in the inflated layout and casting
 * it to the field's type, and sets them back to null on unbind. findRequiredViewAsType fails as
 * soon as an id is missing or has a different type. A layout change therefore shows up when the
 * fragment binds, not on first use.
 */
package com.lornerel.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  @UiThread
  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    // All lookups run in the constructor, so every field is set by the time ButterKnife.bind
    // returns to onCreateView.
    target.tvSaveProfile = Utils.findRequiredViewAsType(source, R.id.tv_save_profile, "field 'tvSaveProfile'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmailId'", TextView.class);
    target.tvDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_birth, "field 'tvDateBirth'", TextView.class);
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", EditText.class);
    target.ivBtnCalender = Utils.findRequiredViewAsType(source, R.id.iv_btn_calender, "field 'ivBtnCalender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A binding can be cleared only once; the first call nulls target, so any second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveProfile = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.tvMobileNo = null;
    target.tvEmailId = null;
    target.tvDateBirth = null;
    target.etGender = null;
    target.ivBtnCalender = null;
  }
}
