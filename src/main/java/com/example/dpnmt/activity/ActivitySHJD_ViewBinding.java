/*
 * Connects ActivitySHJD's title, result texts, two FrameLayout blocks and two clickable views to
 * its fields. The re-apply link and the start button each get a debouncing listener that forwards
 * the clicked view to onViewClicked(View), which tells them apart by id. unbind clears every field
 * and both listeners, and throws if called again.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySHJD_ViewBinding implements Unbinder {
  private ActivitySHJD target;

  /**
   * Keeps the re-apply link so unbind can detach its listener.
   */
  private View view2131297679;

  /**
   * Keeps the start button for the same reason.
   */
  private View view2131297998;

  @UiThread
  public ActivitySHJD_ViewBinding(ActivitySHJD target) {
    // Lookups start from the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySHJD_ViewBinding(final ActivitySHJD target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvShjg = Utils.findRequiredViewAsType(source, R.id.tv_shjg, "field 'tvShjg'", TextView.class);
    // This view is both stored in a field and wired to onViewClicked, so it is looked up untyped
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.tv_cxtj, "field 'tvCxtj' and method 'onViewClicked'");
    target.tvCxtj = Utils.castView(view, R.id.tv_cxtj, "field 'tvCxtj'", TextView.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShjj = Utils.findRequiredViewAsType(source, R.id.ll_shjj, "field 'llShjj'", FrameLayout.class);
    target.llShz = Utils.findRequiredViewAsType(source, R.id.ll_shz, "field 'llShz'", FrameLayout.class);
    target.tvJjyy = Utils.findRequiredViewAsType(source, R.id.tv_jjyy, "field 'tvJjyy'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    // The start button shares the same handler, and the view passed in decides the branch.
    view = Utils.findRequiredView(source, R.id.tv_zb, "field 'tvZb' and method 'onViewClicked'");
    target.tvZb = Utils.castView(view, R.id.tv_zb, "field 'tvZb'", TextView.class);
    view2131297998 = view;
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
    ActivitySHJD target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvShjg = null;
    target.tvCxtj = null;
    target.llShjj = null;
    target.llShz = null;
    target.tvJjyy = null;
    target.tvSubmit = null;
    target.tvAudit = null;
    target.tvZb = null;

    // Both listeners are removed so neither view keeps the activity reachable.
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297998.setOnClickListener(null);
    view2131297998 = null;
  }
}
