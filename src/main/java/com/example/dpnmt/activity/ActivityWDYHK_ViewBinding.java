/*
 * Binds ActivityWDYHK's six views from a root view into its fields. Taps on tv_lxkf go through a
 * debounced listener to the activity's no-argument onViewClicked. unbind nulls every bound field,
 * detaches that listener and marks the binding as cleared, and it throws if called again.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDYHK_ViewBinding implements Unbinder {
  private ActivityWDYHK target;

  private View lxkfClickView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set for
   * the lookups to succeed.
   */
  @UiThread
  public ActivityWDYHK_ViewBinding(ActivityWDYHK target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDYHK_ViewBinding(final ActivityWDYHK target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvKh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'tvKh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onViewClicked'");
    target.tvLxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tvLxkf'", TextView.class);
    lxkfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDYHK target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvMs = null;
    target.tvKh = null;
    target.tvLxkf = null;

    // Detaching the listener drops its reference to the activity.
    lxkfClickView.setOnClickListener(null);
    lxkfClickView = null;
  }
}
