/*
 * Binds fourteen views of the ActivityGYWM layout into its fields by id and type, and nulls them
 * again in unbind. No listeners are attached, so unbind only clears references. unbind may be
 * called once; a second call throws because the target has already been released.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityGYWM_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as released.
   */
  private ActivityGYWM target;

  @UiThread
  public ActivityGYWM_ViewBinding(ActivityGYWM target) {
    // The decor view is the root searched for every id, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGYWM_ViewBinding(ActivityGYWM target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, naming the field
    // in the message; one missing view stops the whole binding.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGw = Utils.findRequiredViewAsType(source, R.id.tv_gw, "field 'tvGw'", TextView.class);
    target.tvGgh = Utils.findRequiredViewAsType(source, R.id.tv_ggh, "field 'tvGgh'", TextView.class);
    target.tvLldz = Utils.findRequiredViewAsType(source, R.id.tv_lldz, "field 'tvLldz'", TextView.class);
    target.tvBqxx = Utils.findRequiredViewAsType(source, R.id.tv_bqxx, "field 'tvBqxx'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlGw = Utils.findRequiredViewAsType(source, R.id.rl_gw, "field 'rlGw'", RelativeLayout.class);
    target.rlGzh = Utils.findRequiredViewAsType(source, R.id.rl_gzh, "field 'rlGzh'", RelativeLayout.class);
    target.flLxdz = Utils.findRequiredViewAsType(source, R.id.fl_lxdz, "field 'flLxdz'", FrameLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.tvXgxy = Utils.findRequiredViewAsType(source, R.id.tv_xgxy, "field 'tvXgxy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGYWM target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.rxTitle = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvGw = null;
    target.tvGgh = null;
    target.tvLldz = null;
    target.tvBqxx = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.rlGw = null;
    target.rlGzh = null;
    target.flLxdz = null;
    target.mainContent = null;
    target.tvXgxy = null;
  }
}
