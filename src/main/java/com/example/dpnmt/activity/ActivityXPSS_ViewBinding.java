/*
 * Assigns ActivityXPSS's rxTitle, mRecyclerView and mSwipeRefreshLayout from the ids rx_title,
 * recyclerView and swipeLayout, and clears them on unbind. A missing id or a wrong view type
 * throws during construction. The one-argument constructor searches the decor view, so
 * setContentView must come first.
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
 * Binds the views of ActivityXPSS.
 */
public class ActivityXPSS_ViewBinding implements Unbinder {
  private ActivityXPSS target;

  @UiThread
  public ActivityXPSS_ViewBinding(ActivityXPSS target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXPSS_ViewBinding(ActivityXPSS target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXPSS target = this.target;
    // Only one unbind is allowed; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
