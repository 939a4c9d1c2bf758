/*
 * Attaches an SHLBAdapter's nine view fields to the views under a row and detaches them again. The
 * constructor finds each id in source as the field's type. unbind clears the fields and the stored
 * target, so it can run only once.
 */
package com.example.dpnmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class SHLBAdapter_ViewBinding implements Unbinder {
    private SHLBAdapter target;

    @UiThread
    public SHLBAdapter_ViewBinding(SHLBAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type, so
        // the item_th row must contain all nine ids.
        target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.tv_ddzj, "field 'tvDdzj'", TextView.class);
        target.tvShxq = Utils.findRequiredViewAsType(source, R.id.tv_shxq, "field 'tvShxq'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SHLBAdapter target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the adapter from holding views of a row that is no longer
        // bound.
        target.tvBh = null;
        target.tvState = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.tvGg = null;
        target.tvNumber = null;
        target.tvMoney = null;
        target.tvDdzj = null;
        target.tvShxq = null;
    }
}
