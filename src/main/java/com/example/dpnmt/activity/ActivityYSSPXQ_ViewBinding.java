/*
 * Binds ActivityYSSPXQ's layout views to the activity's fields and routes clicks on seven of them
 * to onViewClicked(View). The clicked view is passed along so the activity can switch on its id.
 * Each lookup fails if the id is missing or of the wrong type. The clickable views are also held
 * here, so unbind can detach their listeners after clearing the activity's fields, and unbind may
 * run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.youth.banner.Banner;

public class ActivityYSSPXQ_ViewBinding implements Unbinder {
  private ActivityYSSPXQ target;

  /**
   * The seven View fields mirror the click targets. They exist so unbind can detach each listener
   * even after the activity's fields are nulled.
   */
  private View llYxView;

  private View llGgView;

  private View tvScView;

  private View tvGwcView;

  private View tvLjgmView;

  private View flDpView;

  private View ivBackView;

  @UiThread
  public ActivityYSSPXQ_ViewBinding(ActivityYSSPXQ target) {
    // Searches the window's decor view, so setContentView must already have run, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYSSPXQ_ViewBinding(final ActivityYSSPXQ target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spxq_recycler = Utils.findRequiredViewAsType(source, R.id.spxq_recycler, "field 'spxq_recycler'", RecyclerView.class);
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
    // A clickable view is found untyped first, so one lookup serves both the typed field and the
    // listener. The message names both the field and the method when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_yx, "field 'llYx' and method 'onViewClicked'");
    target.llYx = Utils.castView(view, R.id.ll_yx, "field 'llYx'", LinearLayout.class);
    llYxView = view;
    // Each listener passes the clicked view p0 through, and the activity tells the seven targets
    // apart by p0's id. DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable get only a typed lookup and no listener.
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gg, "field 'llGg' and method 'onViewClicked'");
    target.llGg = Utils.castView(view, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
    llGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDpImg = Utils.findRequiredViewAsType(source, R.id.iv_dp_img, "field 'ivDpImg'", ImageView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvDpFs = Utils.findRequiredViewAsType(source, R.id.tv_dp_fs, "field 'tvDpFs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
    target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gwc, "field 'tvGwc' and method 'onViewClicked'");
    target.tvGwc = Utils.castView(view, R.id.tv_gwc, "field 'tvGwc'", TextView.class);
    tvGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'tvLjgm' and method 'onViewClicked'");
    target.tvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'tvLjgm'", TextView.class);
    tvLjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvLc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tvLc'", TextView.class);
    target.tvDjsj = Utils.findRequiredViewAsType(source, R.id.tv_djsj, "field 'tvDjsj'", TextView.class);
    target.tvWksj = Utils.findRequiredViewAsType(source, R.id.tv_wksj, "field 'tvWksj'", TextView.class);
    // fl_dp wraps the shop info; a click on it opens the shop page with the supplier id.
    view = Utils.findRequiredView(source, R.id.fl_dp, "field 'flDp' and method 'onViewClicked'");
    target.flDp = Utils.castView(view, R.id.fl_dp, "field 'flDp'", FrameLayout.class);
    flDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Back is handled even before the detail data loads, because onViewClicked lets iv_back past
    // its null check.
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
    ActivityYSSPXQ target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTitle = null;
    target.spxq_recycler = null;
    target.tvYx = null;
    target.llYx = null;
    target.tvGg = null;
    target.llGg = null;
    target.ivDpImg = null;
    target.tvDpName = null;
    target.tvDpFs = null;
    target.tvSc = null;
    target.tvGwc = null;
    target.tvLjgm = null;
    target.tvPrice = null;
    target.tvDj = null;
    target.tvLc = null;
    target.tvDjsj = null;
    target.tvWksj = null;
    target.flDp = null;
    target.ivBack = null;

    // Each anonymous listener holds the activity through the final target parameter, so removing
    // the listeners drops that reference from the views.
    llYxView.setOnClickListener(null);
    llYxView = null;
    llGgView.setOnClickListener(null);
    llGgView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvGwcView.setOnClickListener(null);
    tvGwcView = null;
    tvLjgmView.setOnClickListener(null);
    tvLjgmView = null;
    flDpView.setOnClickListener(null);
    flDpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
