/*
 * ButterKnife view binding for AddMoneyToWalletActivity: the constructor finds each bound view by
 * id under a root view and assigns it to the activity's fields, and unbind sets them back to null.
 * The one-argument constructor roots the search at the window's decor view, so it works only once
 * the activity's layout is set.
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

public class AddMoneyToWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses it to reach the fields and then drops it.
   */
  private AddMoneyToWalletActivity target;

  @UiThread
  public AddMoneyToWalletActivity_ViewBinding(AddMoneyToWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoneyToWalletActivity_ViewBinding(AddMoneyToWalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the tree or the view is not of the given class; the
    // quoted string names the field in that error message.
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tv_know_more, "field 'tvKnowMore'", TextView.class);
    target.llGetFullKyc = Utils.findRequiredViewAsType(source, R.id.ll_get_full_kyc, "field 'llGetFullKyc'", LinearLayout.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
    target.tvAddMoneyFiveHun = Utils.findRequiredViewAsType(source, R.id.tv_add_money_five_hun, "field 'tvAddMoneyFiveHun'", TextView.class);
    target.tvAddMoneyOneTh = Utils.findRequiredViewAsType(source, R.id.tv_add_money_one_th, "field 'tvAddMoneyOneTh'", TextView.class);
    target.tvAddMoneyOneFiveTh = Utils.findRequiredViewAsType(source, R.id.tv_add_money_one_five_th, "field 'tvAddMoneyOneFiveTh'", TextView.class);
    target.tvAddMoneyTwoTh = Utils.findRequiredViewAsType(source, R.id.tv_add_money_two_th, "field 'tvAddMoneyTwoTh'", TextView.class);
    target.tvBtnAddMoney = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_money, "field 'tvBtnAddMoney'", TextView.class);
    target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoneyToWalletActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.tvKnowMore = null;
    target.llGetFullKyc = null;
    target.ivBtnBack = null;
    target.tvWalletAmount = null;
    target.tvAddMoneyFiveHun = null;
    target.tvAddMoneyOneTh = null;
    target.tvAddMoneyOneFiveTh = null;
    target.tvAddMoneyTwoTh = null;
    target.tvBtnAddMoney = null;
    target.etEnterAmount = null;
  }
}
