/*
 * Generated ButterKnife binding that looks up the ViewPager of ActivityYDY and clears it again on
 * unbind.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;

/**
 * Binds the views of ActivityYDY.
 */
public class ActivityYDY_ViewBinding implements Unbinder {
  private ActivityYDY target;

  @UiThread
  public ActivityYDY_ViewBinding(ActivityYDY target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYDY_ViewBinding(ActivityYDY target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with that id and type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityYDY target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
