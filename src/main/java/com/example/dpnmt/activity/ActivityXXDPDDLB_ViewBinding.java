/*
 * Stores the title bar, swipe layout and recycler view of ActivityXXDPDDLB from a view tree into
 * its fields, and nulls them on unbind, which throws if the binding was already cleared. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first.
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

/**
 * Binds the views of ActivityXXDPDDLB.
 */
public class ActivityXXDPDDLB_ViewBinding implements Unbinder {
  private ActivityXXDPDDLB target;

  @UiThread
  public ActivityXXDPDDLB_ViewBinding(ActivityXXDPDDLB target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXXDPDDLB_ViewBinding(ActivityXXDPDDLB target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The id here is recyclerview in lower case. A layout without that id makes the lookup fail,
    // quoting the field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXXDPDDLB target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
