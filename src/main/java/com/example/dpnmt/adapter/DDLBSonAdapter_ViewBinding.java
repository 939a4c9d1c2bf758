/*
 * Connects the five view fields of a DDLBSonAdapter to the views found by id under a given root,
 * and releases them again. The constructor throws if any id is missing or its view has another
 * type, as findRequiredViewAsType reports it.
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

public class DDLBSonAdapter_ViewBinding implements Unbinder {
    private DDLBSonAdapter target;

    @UiThread
    public DDLBSonAdapter_ViewBinding(DDLBSonAdapter target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DDLBSonAdapter target = this.target;
        // Each binding can be unbound once; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so after unbind this object keeps no reference to the adapter.
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvGg = null;
        target.tvNumber = null;
    }
}
