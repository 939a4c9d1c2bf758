/*
 * Binds ActivityLJRZ's tvLjrz field and routes clicks on that view to onViewClicked. unbind clears
 * the field and removes the click listener, so the view no longer refers to the activity through
 * it.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ActivityLJRZ_ViewBinding implements Unbinder {
  private ActivityLJRZ target;

  /**
   * Kept only so unbind can detach the listener installed here.
   */
  private View clickView;

  @UiThread
  public ActivityLJRZ_ViewBinding(ActivityLJRZ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLJRZ_ViewBinding(final ActivityLJRZ target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ljrz, "field 'tvLjrz' and method 'onViewClicked'");
    target.tvLjrz = Utils.castView(view, R.id.tv_ljrz, "field 'tvLjrz'", TextView.class);
    clickView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a burst of
    // taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLJRZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLjrz = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
