/*
 * Connects ActivityQRZF's annotated fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view, stores it in the activity's field,
 * and wires tv_sub and ll_ye to onViewClicked. It keeps its own references to those two views so
 * unbind can detach their listeners after the activity's fields are cleared. unbind may run once
 * per instance.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityQRZF_ViewBinding implements Unbinder {
  private ActivityQRZF target;

  private View tvSubView;

  private View llYeView;

  /**
   * Uses the window's decor view as the root for all lookups, so setContentView must have run
   * first.
   */
  @UiThread
  public ActivityQRZF_ViewBinding(ActivityQRZF target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQRZF_ViewBinding(final ActivityQRZF target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing or the view is not the requested
    // type.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // A debouncing listener filters rapid repeat clicks before forwarding the clicked view, whose
    // id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvZhyems = Utils.findRequiredViewAsType(source, R.id.tv_zhyems, "field 'tvZhyems'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvZhyeZjje = Utils.findRequiredViewAsType(source, R.id.tv_zhye_zjje, "field 'tvZhyeZjje'", TextView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ye, "field 'llYe' and method 'onViewClicked'");
    target.llYe = Utils.castView(view, R.id.ll_ye, "field 'llYe'", LinearLayout.class);
    llYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityQRZF target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvJe = null;
    target.check2 = null;
    target.check3 = null;
    target.llWx = null;
    target.llZfb = null;
    target.tvSub = null;
    target.mRecyclerView = null;
    target.ivImg = null;
    target.tvZhyems = null;
    target.tvYe = null;
    target.tvZhyeZjje = null;
    target.check1 = null;
    target.llYe = null;

    // Detaches the listeners so they no longer reach the released activity.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    llYeView.setOnClickListener(null);
    llYeView = null;
  }
}
