/*
 * Connects ActivityZJZL's fields to the views in its layout and routes six of those views' clicks
 * to onViewClicked. The constructor looks up each required view by id, stores it in the target,
 * and keeps the clickable ones so their listeners can be removed later. unbind clears every field
 * and listener, and it works only once per binding.
 */
package com.example.dpnmt.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityZJZL_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * cleared.
   */
  private ActivityZJZL target;

  /**
   * Clickable views kept separately so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View viewTvSave;

  private View viewFlTx;

  private View viewFlSjh;

  private View viewFlNick;

  private View viewFlXb;

  private View viewTvQr;

  /**
   * Binds against the activity's decor view, so views anywhere in its window are found.
   */
  @UiThread
  public ActivityZJZL_ViewBinding(ActivityZJZL target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZJZL_ViewBinding(final ActivityZJZL target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    View view;
    // The view is found once, cast for the field, kept for unbind, and given a listener; the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // Drops a repeat click that arrives before the previous one has been handled, then forwards
    // the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.tvTjr = Utils.findRequiredViewAsType(source, R.id.tv_tjr, "field 'tvTjr'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_tx, "field 'flTx' and method 'onViewClicked'");
    target.flTx = Utils.castView(view, R.id.fl_tx, "field 'flTx'", FrameLayout.class);
    viewFlTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sjh, "field 'flSjh' and method 'onViewClicked'");
    target.flSjh = Utils.castView(view, R.id.fl_sjh, "field 'flSjh'", FrameLayout.class);
    viewFlSjh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nick, "field 'flNick' and method 'onViewClicked'");
    target.flNick = Utils.castView(view, R.id.fl_nick, "field 'flNick'", FrameLayout.class);
    viewFlNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tvXb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_xb, "field 'flXb' and method 'onViewClicked'");
    target.flXb = Utils.castView(view, R.id.fl_xb, "field 'flXb'", FrameLayout.class);
    viewFlXb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.etBj = Utils.findRequiredViewAsType(source, R.id.et_bj, "field 'etBj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_qr, "field 'tvQr' and method 'onViewClicked'");
    target.tvQr = Utils.castView(view, R.id.tv_qr, "field 'tvQr'", TextView.class);
    viewTvQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etJj = Utils.findRequiredViewAsType(source, R.id.et_jj, "field 'etJj'", EditText.class);
  }

  /**
   * Takes target and nulls it before clearing, so a second call throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityZJZL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvSave = null;
    target.tvNick = null;
    target.tvSjh = null;
    target.tvTjr = null;
    target.ivPhoto = null;
    target.flTx = null;
    target.flSjh = null;
    target.flNick = null;
    target.tvXb = null;
    target.flXb = null;
    target.flowlayout = null;
    target.etBj = null;
    target.tvQr = null;
    target.etJj = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewFlTx.setOnClickListener(null);
    viewFlTx = null;
    viewFlSjh.setOnClickListener(null);
    viewFlSjh = null;
    viewFlNick.setOnClickListener(null);
    viewFlNick = null;
    viewFlXb.setOnClickListener(null);
    viewFlXb = null;
    viewTvQr.setOnClickListener(null);
    viewTvQr = null;
  }
}
