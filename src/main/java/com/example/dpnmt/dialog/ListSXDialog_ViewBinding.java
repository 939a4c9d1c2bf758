/*
 * Binds nine views of a ListSXDialog layout, among them a RecyclerView, to that dialog's fields
 * and clears them again through unbind. Lookups run against the given root view, or against the
 * dialog window's decor view when none is passed.
 */
package com.example.dpnmt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.example.mylibrary.AmountView2;

public class ListSXDialog_ViewBinding implements Unbinder {
  private ListSXDialog target;

  @UiThread
  public ListSXDialog_ViewBinding(ListSXDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListSXDialog_ViewBinding(ListSXDialog target, View source) {
    this.target = target;

    // Every view is required; a missing id or a view of another type makes findRequiredViewAsType
    // throw, and the message names the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView2.class);
    // Here the add button is bound as a TextView, not as a Button.
    target.tv_jrgwc = Utils.findRequiredViewAsType(source, R.id.tv_jrgwc, "field 'tv_jrgwc'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.flGmsl = Utils.findRequiredViewAsType(source, R.id.fl_gmsl, "field 'flGmsl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSXDialog target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to the layout's views.
    target.ivImg = null;
    target.tvMoney = null;
    target.tv_gg = null;
    target.mRecyclerView = null;
    target.tv_kc = null;
    target.mAmountView = null;
    target.tv_jrgwc = null;
    target.ivFinish = null;
    target.flGmsl = null;
  }
}
