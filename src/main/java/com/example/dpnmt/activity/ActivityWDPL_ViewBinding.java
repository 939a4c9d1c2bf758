/*
 * Finds the three views the activity needs by id in a source view and stores them in its
 * package-visible fields; unbind clears those fields again. The one-argument constructor uses the
 * window's decor view as the source, and each lookup throws if the id is missing or the view has a
 * different type.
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

public class ActivityWDPL_ViewBinding implements Unbinder {
  private ActivityWDPL target;

  @UiThread
  public ActivityWDPL_ViewBinding(ActivityWDPL target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDPL_ViewBinding(ActivityWDPL target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDPL target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rxTitle = null;
    target.mRecyclerView = null;
  }
}
