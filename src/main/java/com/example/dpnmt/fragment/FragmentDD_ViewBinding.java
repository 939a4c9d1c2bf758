/*
 * Wires FragmentDD's annotated fields to views in the inflated layout and sends clicks on fl_qd
 * and ll_js to onViewClicked. The constructor looks up each required view by id and casts it to
 * the field's type. It keeps the two clickable views so that unbind can detach their listeners.
 * Clicks go through Butter Knife's debouncing listener. unbind nulls the target's fields and
 * listeners, and it may run only once.
 */
package com.example.dpnmt.fragment;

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

public class FragmentDD_ViewBinding implements Unbinder {
  private FragmentDD target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View flQdView;

  private View llJsView;

  @UiThread
  public FragmentDD_ViewBinding(final FragmentDD target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerView2'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; the message names both for the
    // missing-view error.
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
    FragmentDD target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.tvPrice = null;
    target.flQd = null;
    target.llJs = null;

    flQdView.setOnClickListener(null);
    flQdView = null;
    llJsView.setOnClickListener(null);
    llJsView = null;
  }
}
