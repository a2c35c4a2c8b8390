/*
 * Fills MyWalletActivity's four @BindView fields by looking up each id under a source view;
 * ButterKnife.bind(this) builds it from the window's decor view. unbind nulls the same four fields
 * and refuses a second call.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null means unbind has already run.
     */
    private MyWalletActivity target;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // The decor view holds the whole content view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or its view has a different type, naming the
        // field in the message.
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
        target.tvOrderHistory = Utils.findRequiredViewAsType(source, R.id.tv_order_history, "field 'tvOrderHistory'", TextView.class);
        target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases all four view references held by the activity.
        target.ivBtnBack = null;
        target.tvOrderHistory = null;
        target.tvWalletAmount = null;
        target.llNoOrder = null;
    }
}
