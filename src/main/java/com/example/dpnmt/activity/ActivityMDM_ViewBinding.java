/*
 * Binds the views of ActivityMDM's layout to its fields and sends clicks on tv_bc to its
 * onViewClicked(). The one-argument constructor searches the window decor view, so it must run
 * after the content view is set. Every lookup is required, so a missing id or a wrong view type
 * throws at bind time. unbind() undoes both the fields and the listener, and it can run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityMDM_ViewBinding implements Unbinder {
  private ActivityMDM target;

  /**
   * Kept only so that unbind() can detach the click listener after the activity's own tvBc field
   * has been set to null.
   */
  private View tvBcView;

  @UiThread
  public ActivityMDM_ViewBinding(ActivityMDM target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMDM_ViewBinding(final ActivityMDM target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    target.flHb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'flHb'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bc, "field 'tvBc' and method 'onViewClicked'");
    target.tvBc = Utils.castView(view, R.id.tv_bc, "field 'tvBc'", TextView.class);
    tvBcView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMDM target = this.target;
    // Clearing target before anything else makes a second unbind() fail here, instead of running
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivPhoto = null;
    target.ivEwm = null;
    target.flHb = null;
    target.tvBc = null;
    target.tvName = null;

    tvBcView.setOnClickListener(null);
    tvBcView = null;
  }
}
