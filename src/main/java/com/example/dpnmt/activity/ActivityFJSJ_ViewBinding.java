/*
 * Butter Knife binding that assigns only the nearby-shops screen's title view and clears it on
 * unbind, which throws if run a second time.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views of ActivityFJSJ.
 */
public class ActivityFJSJ_ViewBinding implements Unbinder {
  private ActivityFJSJ target;

  @UiThread
  public ActivityFJSJ_ViewBinding(ActivityFJSJ target) {
    // The decor view root needs setContentView to have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFJSJ_ViewBinding(ActivityFJSJ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFJSJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail.
    this.target = null;

    target.rxTitle = null;
  }
}
