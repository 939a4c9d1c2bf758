/*
 * Attaches ActivityXXDPSPXQ's view fields to views found under a root view, and sends clicks on
 * tv_add, fl_qd and ll_js to its onViewClicked. Every lookup and listener is set up once in the
 * constructor. unbind undoes all of it and may run only once, after which the target's view fields
 * are null. The three clickable views are also held here so unbind can still detach their
 * listeners after the target's fields are cleared.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;
import com.youth.banner.Banner;

public class ActivityXXDPSPXQ_ViewBinding implements Unbinder {
  private ActivityXXDPSPXQ target;

  /**
   * Held only for unbind: it nulls the target's fields first, so these separate references are
   * what still reach the views whose listeners must be removed.
   */
  private View tvAddView;

  private View flQdView;

  private View llJsView;

  @UiThread
  public ActivityXXDPSPXQ_ViewBinding(ActivityXXDPSPXQ target) {
    // With no root given, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXXDPSPXQ_ViewBinding(final ActivityXXDPSPXQ target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is absent or the view has another class,
    // naming the field in the message, so a layout mismatch fails here rather than at first use.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one. All three views share onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_qd, "field 'flQd' and method 'onViewClicked'");
    target.flQd = Utils.castView(view, R.id.fl_qd, "field 'flQd'", FrameLayout.class);
    flQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_js, "field 'llJs' and method 'onViewClicked'");
    target.llJs = Utils.castView(view, R.id.ll_js, "field 'llJs'", FrameLayout.class);
    llJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXXDPSPXQ target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.banner = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvXl = null;
    target.tvAdd = null;
    target.tvDj = null;
    target.tvPrice = null;
    target.flQd = null;
    target.llJs = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    flQdView.setOnClickListener(null);
    flQdView = null;
    llJsView.setOnClickListener(null);
    llJsView = null;
  }
}
