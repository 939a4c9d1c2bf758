/*
 * Copies three views from the given root into ActivityStart's fields by id, failing if any view is
 * missing or has another type, and clears them again in unbind.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ActivityStart_ViewBinding implements Unbinder {
  private ActivityStart target;

  @UiThread
  public ActivityStart_ViewBinding(ActivityStart target) {
    // Searches the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStart_ViewBinding(ActivityStart target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", FrameLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.image_bu_bj = Utils.findRequiredViewAsType(source, R.id.image_bu_bj, "field 'image_bu_bj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStart target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.image_back = null;
    target.image_bu_bj = null;
  }
}
