/*
 * Fills ActivityYSHC's title, tab and pager fields from the activity's views and clears them again
 * in unbind. A missing id, or a view of another type, makes the constructor throw
 * IllegalStateException naming the field.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views of ActivityYSHC.
 */
public class ActivityYSHC_ViewBinding implements Unbinder {
  private ActivityYSHC target;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  @UiThread
  public ActivityYSHC_ViewBinding(ActivityYSHC target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYSHC_ViewBinding(ActivityYSHC target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * A second call throws because target is already null. After the first call, the activity's
   * three fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityYSHC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
