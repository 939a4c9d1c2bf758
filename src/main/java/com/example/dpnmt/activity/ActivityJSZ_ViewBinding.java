/*
 * Looks up the title bar in the given root view and stores it in ActivityJSZ's rxTitle field, then
 * clears that field on unbind, which may run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityJSZ_ViewBinding implements Unbinder {
  private ActivityJSZ target;

  @UiThread
  public ActivityJSZ_ViewBinding(ActivityJSZ target) {
    // The decor view as root lets the lookup search the whole window once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJSZ_ViewBinding(ActivityJSZ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityJSZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
  }
}
