/*
 * Assigns ActivityYSJLXQ's title and its five text fields from the activity's views, and unbind
 * sets them back to null. Each lookup throws IllegalStateException with the quoted field name if
 * the id is missing or the view has another type.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views of ActivityYSJLXQ.
 */
public class ActivityYSJLXQ_ViewBinding implements Unbinder {
  private ActivityYSJLXQ target;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  @UiThread
  public ActivityYSJLXQ_ViewBinding(ActivityYSJLXQ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYSJLXQ_ViewBinding(ActivityYSJLXQ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
  }

  /**
   * Reading target into a local before nulling this.target lets the method clear the fields once.
   * A second call then throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityYSJLXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvLx = null;
    target.tvTime = null;
    target.tvDdbh = null;
  }
}
