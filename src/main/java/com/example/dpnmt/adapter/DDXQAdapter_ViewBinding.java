/*
 * Looks up the eight views of a DDXQAdapter row by id under a given root, stores them in the
 * adapter's fields, and clears them on unbind. findRequiredViewAsType throws if an id is missing
 * or its view has another type.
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

public class DDXQAdapter_ViewBinding implements Unbinder {
    private DDXQAdapter target;

    @UiThread
    public DDXQAdapter_ViewBinding(DDXQAdapter target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // The three action buttons are required as well, so any layout bound to this adapter must
        // contain tv_ckwl, tv_qpj and tv_sqsh besides the five goods views.
        target.tvCkwl = Utils.findRequiredViewAsType(source, R.id.tv_ckwl, "field 'tvCkwl'", TextView.class);
        target.tvQpj = Utils.findRequiredViewAsType(source, R.id.tv_qpj, "field 'tvQpj'", TextView.class);
        target.tvSqsh = Utils.findRequiredViewAsType(source, R.id.tv_sqsh, "field 'tvSqsh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DDXQAdapter target = this.target;
        // Each binding can be unbound once; a second call throws because the first one cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvGg = null;
        target.tvNumber = null;
        target.tvCkwl = null;
        target.tvQpj = null;
        target.tvSqsh = null;
    }
}
