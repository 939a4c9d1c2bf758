/*
 * Connects an ActivityDPZY instance to its inflated views. The constructor looks up each required
 * view by resource id, casts it and stores it in the activity's matching field. Six clickable
 * views also get a debouncing listener that forwards to the activity's single onViewClicked
 * handler, and those views are kept in this object too. unbind reverses the constructor: it clears
 * the activity's view fields and detaches the six listeners. It may run only once, after
 * construction, and a second call throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ActivityDPZY_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ActivityDPZY target;

  /**
   * Views that received a click listener. They are held here, apart from the activity's fields, so
   * unbind can still reach them to remove listeners after those fields are nulled.
   */
  private View guanchuClickView;
  private View ivBackClickView;
  private View rbZhClickView;
  private View rbJgClickView;
  private View rbXlClickView;
  private View tvDpGdClickView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view.
   * Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public ActivityDPZY_ViewBinding(ActivityDPZY target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDPZY_ViewBinding(final ActivityDPZY target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted description string only feeds that error message.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.tvGzs = Utils.findRequiredViewAsType(source, R.id.tv_gzs, "field 'tvGzs'", TextView.class);
    // For clickable views, lookup and cast are split so the raw View can be saved for unbind. The
    // description names both the field and the handler, so a failure message mentions both.
    view = Utils.findRequiredView(source, R.id.guanchu, "field 'guanchu' and method 'onViewClicked'");
    target.guanchu = Utils.castView(view, R.id.guanchu, "field 'guanchu'", TextView.class);
    guanchuClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack forwards to the same onViewClicked as guanchu, so the handler must tell the sources
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.yaopingSousuo = Utils.findRequiredViewAsType(source, R.id.yaoping_sousuo, "field 'yaopingSousuo'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Each of the three radio buttons rb_zh, rb_jg and rb_xl forwards its clicks to onViewClicked.
    // Their group rg, bound below, gets no listener here.
    view = Utils.findRequiredView(source, R.id.rb_zh, "field 'rbZh' and method 'onViewClicked'");
    target.rbZh = Utils.castView(view, R.id.rb_zh, "field 'rbZh'", RadioButton.class);
    rbZhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jg, "field 'rbJg' and method 'onViewClicked'");
    target.rbJg = Utils.castView(view, R.id.rb_jg, "field 'rbJg'", RadioButton.class);
    rbJgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xl, "field 'rbXl' and method 'onViewClicked'");
    target.rbXl = Utils.castView(view, R.id.rb_xl, "field 'rbXl'", RadioButton.class);
    rbXlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Field names differ from ids here: mRecyclerView binds R.id.rv_list and mSwipeRefreshLayout
    // binds R.id.swipeLayout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvYhj = Utils.findRequiredViewAsType(source, R.id.rv_yhj, "field 'rvYhj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dp_gd, "field 'tvDpGd' and method 'onViewClicked'");
    target.tvDpGd = Utils.castView(view, R.id.tv_dp_gd, "field 'tvDpGd'", TextView.class);
    tvDpGdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYhj = Utils.findRequiredViewAsType(source, R.id.ll_yhj, "field 'llYhj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDPZY target = this.target;
    // target is copied to a local and the field is nulled before anything else, so a second unbind
    // throws instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds its views after unbinding.
    target.ivBanner = null;
    target.img = null;
    target.textName = null;
    target.tvGzs = null;
    target.guanchu = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.yaopingSousuo = null;
    target.toolbar = null;
    target.appbar = null;
    target.rbZh = null;
    target.rbJg = null;
    target.rbXl = null;
    target.rg = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.rvYhj = null;
    target.tvDpGd = null;
    target.llYhj = null;

    // Listeners are removed through the saved click views rather than through the activity's
    // fields, which are already null at this point.
    guanchuClickView.setOnClickListener(null);
    guanchuClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rbZhClickView.setOnClickListener(null);
    rbZhClickView = null;
    rbJgClickView.setOnClickListener(null);
    rbJgClickView = null;
    rbXlClickView.setOnClickListener(null);
    rbXlClickView = null;
    tvDpGdClickView.setOnClickListener(null);
    tvDpGdClickView = null;
  }
}
