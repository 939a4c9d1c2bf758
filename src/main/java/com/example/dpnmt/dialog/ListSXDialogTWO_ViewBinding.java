/*
 * Connects the views of ListSXDialogTWO's inflated layout to its fields and clears them again. The
 * two-argument constructor looks up each id in the given root view, which ButterKnife.bind in the
 * dialog supplies. The one-argument form searches the dialog window's decor view instead. unbind
 * nulls every field, and it can run only once.
 */
package com.example.dpnmt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.example.mylibrary.AmountView2;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ListSXDialogTWO_ViewBinding implements Unbinder {
  private ListSXDialogTWO target;

  @UiThread
  public ListSXDialogTWO_ViewBinding(ListSXDialogTWO target) {
    // Falls back to the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListSXDialogTWO_ViewBinding(ListSXDialogTWO target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from the source
    // or the view has another type, and it names the field in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView2.class);
    target.tv_jrgwc = Utils.findRequiredViewAsType(source, R.id.tv_jrgwc, "field 'tv_jrgwc'", Button.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.flGmsl = Utils.findRequiredViewAsType(source, R.id.fl_gmsl, "field 'flGmsl'", FrameLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvTextgg = Utils.findRequiredViewAsType(source, R.id.tv_textgg, "field 'tvTextgg'", TextView.class);
    target.llGg = Utils.findRequiredViewAsType(source, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSXDialogTWO target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.ivImg = null;
    target.tvMoney = null;
    target.tv_gg = null;
    target.tv_kc = null;
    target.mAmountView = null;
    target.tv_jrgwc = null;
    target.ivFinish = null;
    target.flGmsl = null;
    target.flowlayout = null;
    target.tvTextgg = null;
    target.llGg = null;
  }
}
