/*
 * Binds ActivityJLXQ's nine view fields, from the title bar through the detail texts to the list,
 * to views in the inflated layout, and unbind releases them again. The constructor runs after the
 * layout is set. unbind clears the same fields so the activity stops holding the views, and it may
 * run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityJLXQ_ViewBinding implements Unbinder {
  private ActivityJLXQ target;

  @UiThread
  public ActivityJLXQ_ViewBinding(ActivityJLXQ target) {
    // Using the window's decor view as the root lets every lookup search the whole window content,
    // so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJLXQ_ViewBinding(ActivityJLXQ target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvTjsj = Utils.findRequiredViewAsType(source, R.id.tv_tjsj, "field 'tvTjsj'", TextView.class);
    target.tvSpmc = Utils.findRequiredViewAsType(source, R.id.tv_spmc, "field 'tvSpmc'", TextView.class);
    target.tvSpgg = Utils.findRequiredViewAsType(source, R.id.tv_spgg, "field 'tvSpgg'", TextView.class);
    target.tvSpyy = Utils.findRequiredViewAsType(source, R.id.tv_spyy, "field 'tvSpyy'", TextView.class);
    target.tvBssl = Utils.findRequiredViewAsType(source, R.id.tv_bssl, "field 'tvBssl'", TextView.class);
    target.tvBssj = Utils.findRequiredViewAsType(source, R.id.tv_bssj, "field 'tvBssj'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityJLXQ target = this.target;
    // A second call finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvTjsj = null;
    target.tvSpmc = null;
    target.tvSpgg = null;
    target.tvSpyy = null;
    target.tvBssl = null;
    target.tvBssj = null;
    target.tvBz = null;
    target.recyclerView = null;
  }
}
