/*
 * Wires ActivityZBLB's layout. The constructor fills target's tab layout, pager, search icon and
 * live icon fields, and sends clicks on iv_search, iv_live and iv_back to target.onViewClicked
 * through debouncing listeners. The back icon gets a listener but no field. unbind clears the
 * fields, detaches all three listeners, and throws if it is called a second time.
 */
package com.example.dpnmt.Live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ActivityZBLB_ViewBinding implements Unbinder {
  private ActivityZBLB target;

  /**
   * Clickable views kept for unbind; ivBackView is the only handle on the back icon.
   */
  private View ivSearchView;
  private View ivLiveView;
  private View ivBackView;

  @UiThread
  public ActivityZBLB_ViewBinding(ActivityZBLB target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZBLB_ViewBinding(final ActivityZBLB target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.slidingViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
    target.ivLive = Utils.castView(view, R.id.iv_live, "field 'ivLive'", ImageView.class);
    ivLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; target has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZBLB target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivSearch = null;
    target.ivLive = null;

    // Detaching the listeners stops the views from reaching target through the click callbacks,
    // which capture it.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivLiveView.setOnClickListener(null);
    ivLiveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
