/*
 * Looks up FragmentYSLB's list and swipe-refresh layout in its inflated view tree and stores them;
 * unbind releases both and is refused a second time.
 */
package com.example.dpnmt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;

/**
 * Binds the views of FragmentYSLB.
 */
public class FragmentYSLB_ViewBinding implements Unbinder {
  private FragmentYSLB target;

  @UiThread
  public FragmentYSLB_ViewBinding(FragmentYSLB target, View source) {
    this.target = target;

    // The layout must provide recyclerview and swipeLayout with these types, or construction
    // throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentYSLB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here a second unbind finds null and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
