/*
 * Connects ActivitySetting's annotated fields and its click handler to the views of its layout.
 * The constructor finds each id under a root view and casts it to the field's declared type. For
 * the nine clickable ids it also keeps the view and attaches a debouncing listener that forwards
 * to onViewClicked. unbind reverses this: it nulls every bound field and removes each listener,
 * and it can succeed only once per binding.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySetting_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private ActivitySetting target;

  /**
   * Clickable views are held apart from the activity's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewTvTcdl;

  private View viewRlBbgx;

  private View viewRlQchc;

  private View viewRlGywm;

  private View viewRlTstz;

  private View viewRlXgsjh;

  private View viewRlXgzfmm;

  private View viewRlXxtz;

  private View viewRlGrzl;

  @UiThread
  public ActivitySetting_ViewBinding(ActivitySetting target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetting_ViewBinding(final ActivitySetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing and castView throws when the view has another
    // type; the quoted string names the field in that error message.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_tcdl, "field 'tvTcdl' and method 'onViewClicked'");
    target.tvTcdl = Utils.castView(view, R.id.tv_tcdl, "field 'tvTcdl'", TextView.class);
    viewTvTcdl = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBbh = Utils.findRequiredViewAsType(source, R.id.tv_bbh, "field 'tvBbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bbgx, "field 'rlBbgx' and method 'onViewClicked'");
    target.rlBbgx = Utils.castView(view, R.id.rl_bbgx, "field 'rlBbgx'", RelativeLayout.class);
    viewRlBbgx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQchc = Utils.findRequiredViewAsType(source, R.id.tv_qchc, "field 'tvQchc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qchc, "field 'rlQchc' and method 'onViewClicked'");
    target.rlQchc = Utils.castView(view, R.id.rl_qchc, "field 'rlQchc'", RelativeLayout.class);
    viewRlQchc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGywm = Utils.findRequiredViewAsType(source, R.id.tv_gywm, "field 'tvGywm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gywm, "field 'rlGywm' and method 'onViewClicked'");
    target.rlGywm = Utils.castView(view, R.id.rl_gywm, "field 'rlGywm'", RelativeLayout.class);
    viewRlGywm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch is bound for access only; no listener is attached to it.
    target.sthKg = Utils.findRequiredViewAsType(source, R.id.sth_kg, "field 'sthKg'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_tstz, "field 'rlTstz' and method 'onViewClicked'");
    target.rlTstz = Utils.castView(view, R.id.rl_tstz, "field 'rlTstz'", RelativeLayout.class);
    viewRlTstz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xgsjh, "field 'rlXgsjh' and method 'onViewClicked'");
    target.rlXgsjh = Utils.castView(view, R.id.rl_xgsjh, "field 'rlXgsjh'", RelativeLayout.class);
    viewRlXgsjh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZfmm = Utils.findRequiredViewAsType(source, R.id.tv_zfmm, "field 'tvZfmm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xgzfmm, "field 'rlXgzfmm' and method 'onViewClicked'");
    target.rlXgzfmm = Utils.castView(view, R.id.rl_xgzfmm, "field 'rlXgzfmm'", RelativeLayout.class);
    viewRlXgzfmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTzsz = Utils.findRequiredViewAsType(source, R.id.tv_tzsz, "field 'tvTzsz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xxtz, "field 'rlXxtz' and method 'onViewClicked'");
    target.rlXxtz = Utils.castView(view, R.id.rl_xxtz, "field 'rlXxtz'", RelativeLayout.class);
    viewRlXxtz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grzl, "field 'rlGrzl' and method 'onViewClicked'");
    target.rlGrzl = Utils.castView(view, R.id.rl_grzl, "field 'rlGrzl'", RelativeLayout.class);
    viewRlGrzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySetting target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Dropping the field references lets the layout's views be collected even if the activity
    // object lives on.
    target.rxTitle = null;
    target.tvTcdl = null;
    target.tvBbh = null;
    target.rlBbgx = null;
    target.tvQchc = null;
    target.rlQchc = null;
    target.tvGywm = null;
    target.rlGywm = null;
    target.sthKg = null;
    target.rlTstz = null;
    target.tvSjh = null;
    target.rlXgsjh = null;
    target.tvZfmm = null;
    target.rlXgzfmm = null;
    target.tvTzsz = null;
    target.rlXxtz = null;
    target.rlGrzl = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity through target.
    viewTvTcdl.setOnClickListener(null);
    viewTvTcdl = null;
    viewRlBbgx.setOnClickListener(null);
    viewRlBbgx = null;
    viewRlQchc.setOnClickListener(null);
    viewRlQchc = null;
    viewRlGywm.setOnClickListener(null);
    viewRlGywm = null;
    viewRlTstz.setOnClickListener(null);
    viewRlTstz = null;
    viewRlXgsjh.setOnClickListener(null);
    viewRlXgsjh = null;
    viewRlXgzfmm.setOnClickListener(null);
    viewRlXgzfmm = null;
    viewRlXxtz.setOnClickListener(null);
    viewRlXxtz = null;
    viewRlGrzl.setOnClickListener(null);
    viewRlGrzl = null;
  }
}
