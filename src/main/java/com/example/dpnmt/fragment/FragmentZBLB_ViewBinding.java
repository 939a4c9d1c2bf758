/*
 * Binds FragmentZBLB's swipe layout and recycler view from its inflated view, and clears both
 * fields again on unbind.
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
 * Binds the views of FragmentZBLB.
 */
public class FragmentZBLB_ViewBinding implements Unbinder {
  private FragmentZBLB target;

  @UiThread
  public FragmentZBLB_ViewBinding(FragmentZBLB target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZBLB target = this.target;
    // The target is nulled below, so a second unbind ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
