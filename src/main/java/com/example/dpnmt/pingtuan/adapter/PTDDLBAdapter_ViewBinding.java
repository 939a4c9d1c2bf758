/*
 * Connects PTDDLBAdapter's annotated view fields to views inside a given root. The constructor
 * looks each view up by id and casts it to the field's type, and unbind releases them.
 * PTDDLBAdapter.convert reaches the constructor through ButterKnife.bind with the row's itemView
 * as the root, so the fields are reassigned on every bind.
 */
package com.example.dpnmt.pingtuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.example.mylibrary.PileLayout;

public class PTDDLBAdapter_ViewBinding implements Unbinder {
  private PTDDLBAdapter target;

  @UiThread
  public PTDDLBAdapter_ViewBinding(PTDDLBAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // root or the view has another type. The row layout must therefore contain all twelve ids.
    target.tvDdbl = Utils.findRequiredViewAsType(source, R.id.tv_ddbl, "field 'tvDdbl'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.tvBut1 = Utils.findRequiredViewAsType(source, R.id.tv_but1, "field 'tvBut1'", TextView.class);
    target.tvBut2 = Utils.findRequiredViewAsType(source, R.id.tv_but2, "field 'tvBut2'", TextView.class);
    target.pilelayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pilelayout'", PileLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PTDDLBAdapter target = this.target;
    // Clearing the target makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the adapter's references to the bound row's views.
    target.tvDdbl = null;
    target.tv_state = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.tv_text = null;
    target.tvZj = null;
    target.tvBut1 = null;
    target.tvBut2 = null;
    target.pilelayout = null;
  }
}
