/*
 * Fills ActivitySPZFCG's title bar and order button from its view tree. Taps on R.id.tv_ckdd and
 * R.id.tv_fhsy go to the activity's onViewClicked through debouncing listeners. unbind reverses
 * this once and throws on a second call.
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
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivitySPZFCG.
 */
public class ActivitySPZFCG_ViewBinding implements Unbinder {
  private ActivitySPZFCG target;

  /**
   * Kept here because tv_fhsy has no field in the activity, yet its listener must still be removed
   * on unbind.
   */
  private View tvCkddView;
  private View tvFhsyView;

  @UiThread
  public ActivitySPZFCG_ViewBinding(ActivitySPZFCG target) {
    // Binding against the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySPZFCG_ViewBinding(final ActivitySPZFCG target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_ckdd, "field 'tvCkdd' and method 'onViewClicked'");
    target.tvCkdd = Utils.castView(view, R.id.tv_ckdd, "field 'tvCkdd'", TextView.class);
    tvCkddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for tv_fhsy, so the view is never cast to a type.
    view = Utils.findRequiredView(source, R.id.tv_fhsy, "method 'onViewClicked'");
    tvFhsyView = view;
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
    ActivitySPZFCG target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvCkdd = null;

    // The listeners capture the activity, so they are detached before the binding drops its views.
    tvCkddView.setOnClickListener(null);
    tvCkddView = null;
    tvFhsyView.setOnClickListener(null);
    tvFhsyView = null;
  }
}
