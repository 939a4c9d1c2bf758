/*
 * Binds ActivityMJHD's title bar, list and swipe-refresh layout to its fields, searching the
 * window decor view by default. Binding throws if any required view is missing or of the wrong
 * type. No click listeners are bound here, so unbind() only clears the three fields, and it throws
 * if called a second time.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityMJHD_ViewBinding implements Unbinder {
  private ActivityMJHD target;

  @UiThread
  public ActivityMJHD_ViewBinding(ActivityMJHD target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMJHD_ViewBinding(ActivityMJHD target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMJHD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
