/*
 * Finds the title bar, tab layout, pager and empty view of ActivityHYZXLB under a root view and
 * assigns them to its fields. unbind nulls those fields, and a second unbind call throws because
 * the target has already been cleared.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityHYZXLB_ViewBinding implements Unbinder {
  private ActivityHYZXLB target;

  @UiThread
  public ActivityHYZXLB_ViewBinding(ActivityHYZXLB target) {
    // The decor view is the root that all four ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHYZXLB_ViewBinding(ActivityHYZXLB target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.slidingViewPager, "field 'mViewPager'", ViewPager.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHYZXLB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.llEmpty = null;
  }
}
