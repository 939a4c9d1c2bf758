/*
 * Binds ActivityZYLB's title, grid and submit view from a source view tree, failing fast on a
 * missing or mistyped view. A debouncing listener on the submit view calls the activity's
 * onViewClicked(). unbind() nulls the three fields and removes the listener, and throws if called
 * twice.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityZYLB_ViewBinding implements Unbinder {
  private ActivityZYLB target;

  /**
   * Kept only so unbind() can remove the submit listener.
   */
  private View tvZcClick;

  @UiThread
  public ActivityZYLB_ViewBinding(ActivityZYLB target) {
    // Uses the decor view as root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZYLB_ViewBinding(final ActivityZYLB target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcClick = view;
    // Debouncing keeps quick repeated taps from sending setOccupation several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZYLB target = this.target;
    // Rejects a second unbind() before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.recyclerview = null;
    target.tvZc = null;

    // Removing the listener drops its reference to the activity after the fields are nulled.
    tvZcClick.setOnClickListener(null);
    tvZcClick = null;
  }
}
