/*
 * Connects a FragmentFLLB to its inflated layout: the constructor finds a recycler view, a
 * swipe-refresh layout and three text views by id and stores them in the fragment's fields. All
 * three text views send clicks to the fragment's one onViewClicked, which gets the clicked view to
 * tell them apart. unbind reverses this once, after construction.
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

public class FragmentFLLB_ViewBinding implements Unbinder {
  private FragmentFLLB target;

  /**
   * Kept apart from target.tvZh so unbind can still remove the listener after the fragment's
   * fields have been nulled.
   */
  private View viewTvZh;

  private View viewTvXl;

  private View viewTvJg;

  @UiThread
  public FragmentFLLB_ViewBinding(final FragmentFLLB target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted description, if the id is absent from source, so a
    // layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onViewClicked'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    viewTvZh = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tvXl' and method 'onViewClicked'");
    target.tvXl = Utils.castView(view, R.id.tv_xl, "field 'tvXl'", TextView.class);
    viewTvXl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jg, "field 'tvJg' and method 'onViewClicked'");
    target.tvJg = Utils.castView(view, R.id.tv_jg, "field 'tvJg'", TextView.class);
    viewTvJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFLLB target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvZh = null;
    target.tvXl = null;
    target.tvJg = null;

    // Removing the listeners releases the anonymous classes' captured reference to the fragment.
    viewTvZh.setOnClickListener(null);
    viewTvZh = null;
    viewTvXl.setOnClickListener(null);
    viewTvXl = null;
    viewTvJg.setOnClickListener(null);
    viewTvJg = null;
  }
}
