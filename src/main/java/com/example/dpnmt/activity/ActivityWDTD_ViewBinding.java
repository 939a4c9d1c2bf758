/*
 * Finds the activity's nine views by id in a source view, stores them in its fields, and wires
 * four of them so that taps call onViewClicked. Those four views are also kept here, because
 * unbind must remove their listeners after the activity's fields are cleared. The one-argument
 * constructor searches the window's decor view, and each lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.example.dpnmt.activity;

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
import com.vondear.rxui.view.RxTitle;

public class ActivityWDTD_ViewBinding implements Unbinder {
  private ActivityWDTD target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View tvTdzrsView;

  private View tvRzsView;

  private View tvYzsView;

  private View tvFxsView;

  @UiThread
  public ActivityWDTD_ViewBinding(ActivityWDTD target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDTD_ViewBinding(final ActivityWDTD target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // stored here, and then given a listener.
    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvTdyj = Utils.findRequiredViewAsType(source, R.id.tv_tdyj, "field 'tvTdyj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tdzrs, "field 'tvTdzrs' and method 'onViewClicked'");
    target.tvTdzrs = Utils.castView(view, R.id.tv_tdzrs, "field 'tvTdzrs'", TextView.class);
    tvTdzrsView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the previous one, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rzs, "field 'tvRzs' and method 'onViewClicked'");
    target.tvRzs = Utils.castView(view, R.id.tv_rzs, "field 'tvRzs'", TextView.class);
    tvRzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzs, "field 'tvYzs' and method 'onViewClicked'");
    target.tvYzs = Utils.castView(view, R.id.tv_yzs, "field 'tvYzs'", TextView.class);
    tvYzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxs, "field 'tvFxs' and method 'onViewClicked'");
    target.tvFxs = Utils.castView(view, R.id.tv_fxs, "field 'tvFxs'", TextView.class);
    tvFxsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZjfxs = Utils.findRequiredViewAsType(source, R.id.tv_zjfxs, "field 'tvZjfxs'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDTD target = this.target;
    // Calling unbind twice throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvTdyj = null;
    target.tvTdzrs = null;
    target.tvRzs = null;
    target.tvYzs = null;
    target.tvFxs = null;
    target.tvZjfxs = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listeners are removed so these views no longer point back to the activity through the
    // anonymous classes.
    tvTdzrsView.setOnClickListener(null);
    tvTdzrsView = null;
    tvRzsView.setOnClickListener(null);
    tvRzsView = null;
    tvYzsView.setOnClickListener(null);
    tvYzsView = null;
    tvFxsView.setOnClickListener(null);
    tvFxsView = null;
  }
}
