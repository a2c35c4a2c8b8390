/*
 * Fills the three @BindView fields of MoneyTransferActivity by looking each id up under a source
 * view and assigning it straight to the activity's package-visible field. ButterKnife.bind(this)
 * in onCreate builds it with the window's decor view as the source. unbind nulls those fields and
 * can be called only once.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class MoneyTransferActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private MoneyTransferActivity target;

    @UiThread
    public MoneyTransferActivity_ViewBinding(MoneyTransferActivity target) {
        // The decor view holds the whole content view, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyTransferActivity_ViewBinding(MoneyTransferActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type, naming the field in the
        // message.
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
        target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
        target.tvNewAddBank = Utils.findRequiredViewAsType(source, R.id.tv_new_add_bank, "field 'tvNewAddBank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyTransferActivity target = this.target;
        // A second call fails here rather than nulling fields of an activity that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views.
        target.ivBtnBack = null;
        target.tvWalletBalance = null;
        target.tvNewAddBank = null;
    }
}
