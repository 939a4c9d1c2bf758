/*
 * Connects SureQDLBDialog's annotated fields and click method to views under a given root. The
 * constructor looks up each required view by id and casts it to the field type. For tv_empty,
 * fl_qd and ll_js it also installs a debounced listener that forwards to onViewClicked. unbind
 * reverses all of it.
 */
package com.example.dpnmt.dialog;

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

public class SureQDLBDialog_ViewBinding implements Unbinder {
  private SureQDLBDialog target;

  private View tvEmptyView;
  private View flQdView;
  private View llJsView;

  @UiThread
  public SureQDLBDialog_ViewBinding(SureQDLBDialog target) {
    // Uses the window's decor view as root, which holds these views only after setContentView. The
    // dialog's ButterKnife.bind(this, view) takes the two-argument path with the inflated view
    // instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureQDLBDialog_ViewBinding(final SureQDLBDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception text when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvJhqd = Utils.findRequiredViewAsType(source, R.id.rv_jhqd, "field 'rvJhqd'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_qd, "field 'flQd' and method 'onViewClicked'");
    target.flQd = Utils.castView(view, R.id.fl_qd, "field 'flQd'", FrameLayout.class);
    flQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_js, "field 'llJs' and method 'onViewClicked'");
    target.llJs = Utils.castView(view, R.id.ll_js, "field 'llJs'", FrameLayout.class);
    llJsView = view;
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
    SureQDLBDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.rvJhqd = null;
    target.tvPrice = null;
    target.flQd = null;
    target.llJs = null;

    // Listeners are removed so the views no longer reach the dialog through these callbacks.
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    flQdView.setOnClickListener(null);
    flQdView = null;
    llJsView.setOnClickListener(null);
    llJsView = null;
  }
}
