/*
 * Connects ActivityFLSPLB's annotated fields and its click handler to the views in its layout, and
 * disconnects them again. The constructor looks up each required view by id and casts it to the
 * field's type. For the three sort tabs it also keeps the view, so it can install a click listener
 * that forwards to onViewClicked and later remove it. unbind clears the target's fields and those
 * listeners, and it may be called only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityFLSPLB_ViewBinding implements Unbinder {
  private ActivityFLSPLB target;

  private View rbZhView;
  private View rbJgView;
  private View rbXlView;

  @UiThread
  public ActivityFLSPLB_ViewBinding(ActivityFLSPLB target) {
    // Binding against the window's decor view searches the whole activity layout for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFLSPLB_ViewBinding(final ActivityFLSPLB target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_zh, "field 'rbZh' and method 'onViewClicked'");
    target.rbZh = Utils.castView(view, R.id.rb_zh, "field 'rbZh'", RadioButton.class);
    rbZhView = view;
    // All three tabs share onViewClicked, which tells them apart by the clicked view's id. The
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jg, "field 'rbJg' and method 'onViewClicked'");
    target.rbJg = Utils.castView(view, R.id.rb_jg, "field 'rbJg'", RadioButton.class);
    rbJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xl, "field 'rbXl' and method 'onViewClicked'");
    target.rbXl = Utils.castView(view, R.id.rb_xl, "field 'rbXl'", RadioButton.class);
    rbXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFLSPLB target = this.target;
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbZh = null;
    target.rbJg = null;
    target.rbXl = null;
    target.rg = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.rxTitle = null;

    // Listeners are removed through the kept view references, since the target's fields were
    // already cleared above.
    rbZhView.setOnClickListener(null);
    rbZhView = null;
    rbJgView.setOnClickListener(null);
    rbJgView = null;
    rbXlView.setOnClickListener(null);
    rbXlView = null;
  }
}
