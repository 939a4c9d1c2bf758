/*
 * Assigns FragmentXX's clear label, list and swipe-refresh layout from its inflated view tree and
 * routes taps on the label to the fragment's onViewClicked. unbind undoes all of this and may run
 * once.
 */
package com.example.dpnmt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;

/**
 * Binds the views and clicks of FragmentXX.
 */
public class FragmentXX_ViewBinding implements Unbinder {
  private FragmentXX target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's field has
   * been nulled.
   */
  private View tvClearView;

  @UiThread
  public FragmentXX_ViewBinding(final FragmentXX target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // Debounced, so further taps arriving in quick succession after the first are ignored and
    // onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentXX target = this.target;
    // Throws on a second call, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClear = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Detaches the listener that still refers to the fragment.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
