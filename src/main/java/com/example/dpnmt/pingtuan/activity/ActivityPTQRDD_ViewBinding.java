/*
 * Connects ActivityPTQRDD to its layout. Each field is looked up by id, and three clickable views
 * (the add-address text, the address card and the submit row) send their clicks to onViewClicked.
 * unbind reverses this by setting the fields to null and removing the listeners, and it may run
 * only once.
 */
package com.example.dpnmt.pingtuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityPTQRDD.
 */
public class ActivityPTQRDD_ViewBinding implements Unbinder {
  private ActivityPTQRDD target;

  /**
   * These references to the clickable views are kept because unbind must remove their listeners
   * after the activity fields are set to null. The submit row has no activity field at all.
   */
  private View tvAddView;
  private View flGhdzView;
  private View llTjddView;

  @UiThread
  public ActivityPTQRDD_ViewBinding(ActivityPTQRDD target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPTQRDD_ViewBinding(final ActivityPTQRDD target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // Views that are both fields and click sources use findRequiredView and then castView, so one
    // lookup serves both. A missing id or a wrong view type throws an error that quotes the
    // description string.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The listener captures the final target, so the view keeps a reference to the activity until
    // unbind clears it. The debouncing base class drops further clicks until it re-enables itself
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ghdz, "field 'flGhdz' and method 'onViewClicked'");
    target.flGhdz = Utils.castView(view, R.id.fl_ghdz, "field 'flGhdz'", FrameLayout.class);
    flGhdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The submit row is only a click source, so it is looked up but never stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_tjdd, "method 'onViewClicked'");
    llTjddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPTQRDD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvAdd = null;
    target.flGhdz = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDpmc = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.tvLx = null;
    target.etInput = null;
    target.tvZj = null;
    target.tvPrice = null;

    // Removing the listeners drops the references to the activity that they hold.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    flGhdzView.setOnClickListener(null);
    flGhdzView = null;
    llTjddView.setOnClickListener(null);
    llTjddView = null;
  }
}
