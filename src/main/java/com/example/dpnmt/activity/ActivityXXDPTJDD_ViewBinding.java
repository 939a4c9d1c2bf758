/*
 * Wires ActivityXXDPTJDD's view fields to views under a root view. Clicks on tv_add, fl_ghdz,
 * tv_ps, tv_zq and ll_tjdd go to its onViewClicked, whose switch handles exactly those five ids.
 * The constructor sets up all lookups and listeners once. unbind reverses them and may run only
 * once. The five clickable views are also stored here so their listeners can be detached after the
 * target's fields have been nulled.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityXXDPTJDD_ViewBinding implements Unbinder {
  private ActivityXXDPTJDD target;

  /**
   * Held only for unbind: the target's fields are cleared before the listeners are removed, so
   * these references are what still reach the views.
   */
  private View tvAddView;

  private View flGhdzView;

  private View tvPsView;

  private View tvZqView;

  private View llTjddView;

  @UiThread
  public ActivityXXDPTJDD_ViewBinding(ActivityXXDPTJDD target) {
    // With no root given, the search covers the window's decor view, so this must run after the
    // content view is set. ActivityXXDPTJDD.onCreate does this by binding right after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXXDPTJDD_ViewBinding(final ActivityXXDPTJDD target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong class throws at once with the
    // field name. So all these views must exist in the layout even when hidden, such as flDt,
    // flGhdz and flPsf, which statu toggles.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // For clickable views the untyped lookup comes first and castView then checks the class. That
    // same view gets a debouncing listener, which ignores further clicks until the main thread has
    // handled the current one.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ghdz, "field 'flGhdz' and method 'onViewClicked'");
    target.flGhdz = Utils.castView(view, R.id.fl_ghdz, "field 'flGhdz'", FrameLayout.class);
    flGhdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ps, "field 'tvPs' and method 'onViewClicked'");
    target.tvPs = Utils.castView(view, R.id.tv_ps, "field 'tvPs'", TextView.class);
    tvPsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onViewClicked'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    tvZqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZqdd = Utils.findRequiredViewAsType(source, R.id.tv_zqdd, "field 'tvZqdd'", TextView.class);
    target.ivDt = Utils.findRequiredViewAsType(source, R.id.iv_dt, "field 'ivDt'", ImageView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    // flQd and the other plain fields get no listener, since onViewClicked is declared only for
    // the five clickable ids.
    target.flQd = Utils.findRequiredViewAsType(source, R.id.fl_qd, "field 'flQd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tjdd, "field 'llTjdd' and method 'onViewClicked'");
    target.llTjdd = Utils.castView(view, R.id.ll_tjdd, "field 'llTjdd'", FrameLayout.class);
    llTjddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flDt = Utils.findRequiredViewAsType(source, R.id.fl_dt, "field 'flDt'", LinearLayout.class);
    target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    target.tvPsf = Utils.findRequiredViewAsType(source, R.id.tv_psf, "field 'tvPsf'", TextView.class);
    target.flPsf = Utils.findRequiredViewAsType(source, R.id.fl_psf, "field 'flPsf'", FrameLayout.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.flZj = Utils.findRequiredViewAsType(source, R.id.fl_zj, "field 'flZj'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXXDPTJDD target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rxTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.tvAdd = null;
    target.flGhdz = null;
    target.etInput = null;
    target.tvPs = null;
    target.tvZq = null;
    target.tvZqdd = null;
    target.ivDt = null;
    target.tvFs = null;
    target.flQd = null;
    target.llTjdd = null;
    target.flDt = null;
    target.tvDpmc = null;
    target.tvPsf = null;
    target.flPsf = null;
    target.tvZj = null;
    target.flZj = null;
    target.etPhone = null;

    // Removing the listeners stops clicks on these views from reaching the activity's handler
    // after unbind.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    flGhdzView.setOnClickListener(null);
    flGhdzView = null;
    tvPsView.setOnClickListener(null);
    tvPsView = null;
    tvZqView.setOnClickListener(null);
    tvZqView = null;
    llTjddView.setOnClickListener(null);
    llTjddView = null;
  }
}
