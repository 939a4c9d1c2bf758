/*
 * Binds FragmentFJSJ's recycler view, swipe layout and location label from an inflated view, and
 * routes debounced clicks on the label to onViewClicked. unbind clears those fields and the click
 * listener. It can run only once: a second call throws IllegalStateException because target is
 * already null.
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

public class FragmentFJSJ_ViewBinding implements Unbinder {
  private FragmentFJSJ target;

  /**
   * Keeps the label view so that unbind can detach its click listener.
   */
  private View view2131297701;

  @UiThread
  public FragmentFJSJ_ViewBinding(final FragmentFJSJ target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dw, "field 'tvDw' and method 'onViewClicked'");
    target.tvDw = Utils.castView(view, R.id.tv_dw, "field 'tvDw'", TextView.class);
    view2131297701 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls onViewClicked on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFJSJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvDw = null;

    view2131297701.setOnClickListener(null);
    view2131297701 = null;
  }
}
