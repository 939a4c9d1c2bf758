/*
 * Looks up the title bar, tab strip, pull-to-refresh layout and list of an ActivitySCLB under a
 * root view and stores them in the activity's fields. unbind clears those fields again, and it may
 * run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views of ActivitySCLB.
 */
public class ActivitySCLB_ViewBinding implements Unbinder {
  private ActivitySCLB target;

  @UiThread
  public ActivitySCLB_ViewBinding(ActivitySCLB target) {
    // The one-argument form searches from the window's decor view, so any view in the activity's
    // whole layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySCLB_ViewBinding(ActivitySCLB target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field when the id is
    // missing or the view has another type, so a layout change shows up here at once.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySCLB target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mTabLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
