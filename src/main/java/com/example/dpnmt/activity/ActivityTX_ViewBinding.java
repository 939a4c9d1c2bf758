/*
 * Looks up ActivityTX's views by id and stores them in its fields. Clicks on tv_qbtx, tv_bdyhk and
 * tv_sub are routed to the activity's single onViewClicked, which tells the three apart by the
 * view it receives. The clicked views are also kept in private fields, so unbind can detach their
 * listeners as well as null the activity's fields. Construct it after setContentView, and call
 * unbind at most once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityTX.
 */
public class ActivityTX_ViewBinding implements Unbinder {
  private ActivityTX target;

  /**
   * These fields are kept apart from the activity's fields so that unbind can still reach the
   * views and remove their listeners after it has nulled target's references.
   */
  private View tvQbtxView;
  private View tvBdyhkView;
  private View tvSubView;

  @UiThread
  public ActivityTX_ViewBinding(ActivityTX target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTX_ViewBinding(final ActivityTX target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitme = Utils.findRequiredViewAsType(source, R.id.tv_titme, "field 'tvTitme'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    // Uses findRequiredView and then castView rather than one typed lookup, because the untyped
    // view is needed for the listener and the private field. A missing id throws with the
    // description that names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_qbtx, "field 'tvQbtx' and method 'onViewClicked'");
    target.tvQbtx = Utils.castView(view, R.id.tv_qbtx, "field 'tvQbtx'", TextView.class);
    tvQbtxView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, and it hands
    // the clicked view through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdyhk, "field 'tvBdyhk' and method 'onViewClicked'");
    target.tvBdyhk = Utils.castView(view, R.id.tv_bdyhk, "field 'tvBdyhk'", TextView.class);
    tvBdyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMoney gets no click handler, so a single typed lookup is enough.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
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
    ActivityTX target = this.target;
    // Clearing target first makes a repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvTitme = null;
    target.tvYe = null;
    target.tvSxf = null;
    target.tvQbtx = null;
    target.tvBdyhk = null;
    target.etMoney = null;
    target.tvSub = null;

    // Each anonymous handler holds the final target. Removing the handlers lets the views stop
    // keeping the activity reachable, and nulling the fields drops the views themselves.
    tvQbtxView.setOnClickListener(null);
    tvQbtxView = null;
    tvBdyhkView.setOnClickListener(null);
    tvBdyhkView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
