/*
 * Connects a FragmentSY instance to the views of its inflated layout. The constructor looks up
 * each view by id inside source, casts it to the declared type and stores it in the matching
 * target field. Ten of these views also get a click listener that forwards every tap to
 * target.onViewClicked, and they are kept in this object's own fields as well. Build it once per
 * inflated view on the UI thread, then call unbind when that view goes away; a second unbind call
 * throws.
 */
package com.example.dpnmt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.dpnmt.R;
import com.example.dpnmt.seeding.RxTextViewVerticalMore;
import com.youth.banner.Banner;

public class FragmentSY_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is also how unbind
   * detects a repeated call.
   */
  private FragmentSY target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still reach them
   * to remove listeners after it has nulled the target's fields.
   */
  private View tvDwView;
  private View tvSousuoView;
  private View ivSysView;
  private View tvGggdView;
  private View ivPtView;
  private View ivYsView;
  private View ivXpssView;
  private View iVyqhyView;
  private View ivZbView;
  private View tvGdmsView;

  /**
   * Every lookup uses ButterKnife's required variants. A layout missing one of these ids, or
   * holding a view of another type, fails with an IllegalStateException whose text names the
   * field, e.g. "field 'tvDw'". Fields assigned before the failing lookup stay set.
   */
  @UiThread
  public FragmentSY_ViewBinding(final FragmentSY target, View source) {
    this.target = target;

    // Reused holder: each clickable view is fetched once untyped, cast for the target's field, and
    // kept raw for its listener and for unbind.
    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dw, "field 'tvDw' and method 'onViewClicked'");
    target.tvDw = Utils.castView(view, R.id.tv_dw, "field 'tvDw'", TextView.class);
    tvDwView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs. All ten clickable
    // views share target.onViewClicked, which must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIstime = Utils.findRequiredViewAsType(source, R.id.tv_istime, "field 'tvIstime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sys, "field 'ivSys' and method 'onViewClicked'");
    target.ivSys = Utils.castView(view, R.id.iv_sys, "field 'ivSys'", ImageView.class);
    ivSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gggd, "field 'tvGggd' and method 'onViewClicked'");
    target.tvGggd = Utils.castView(view, R.id.tv_gggd, "field 'tvGggd'", TextView.class);
    tvGggdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pt, "field 'ivPt' and method 'onViewClicked'");
    target.ivPt = Utils.castView(view, R.id.iv_pt, "field 'ivPt'", ImageView.class);
    ivPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ys, "field 'ivYs' and method 'onViewClicked'");
    target.ivYs = Utils.castView(view, R.id.iv_ys, "field 'ivYs'", ImageView.class);
    ivYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xpss, "field 'ivXpss' and method 'onViewClicked'");
    target.ivXpss = Utils.castView(view, R.id.iv_xpss, "field 'ivXpss'", ImageView.class);
    ivXpssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yqhy, "field 'iVyqhy' and method 'onViewClicked'");
    target.iVyqhy = Utils.castView(view, R.id.iv_yqhy, "field 'iVyqhy'", ImageView.class);
    iVyqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description string and target field use the name iv_zb, while this class keeps the view
    // as ivZbView; unbind clears both.
    view = Utils.findRequiredView(source, R.id.iv_zb, "field 'iv_zb' and method 'onViewClicked'");
    target.iv_zb = Utils.castView(view, R.id.iv_zb, "field 'iv_zb'", ImageView.class);
    ivZbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFjmd = Utils.findRequiredViewAsType(source, R.id.rv_fjmd, "field 'rvFjmd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gdms, "field 'tvGdms' and method 'onViewClicked'");
    target.tvGdms = Utils.castView(view, R.id.tv_gdms, "field 'tvGdms'", TextView.class);
    tvGdmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMs = Utils.findRequiredViewAsType(source, R.id.rv_ms, "field 'rvMs'", RecyclerView.class);
    target.ll_ms = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'll_ms'", LinearLayout.class);
    target.ll_zb = Utils.findRequiredViewAsType(source, R.id.ll_zb, "field 'll_zb'", LinearLayout.class);
    target.ll_yqhy = Utils.findRequiredViewAsType(source, R.id.ll_yqhy, "field 'll_yqhy'", LinearLayout.class);
    target.coundown = Utils.findRequiredViewAsType(source, R.id.coundown, "field 'coundown'", CountdownView.class);
    target.mRxVText = Utils.findRequiredViewAsType(source, R.id.rx_text, "field 'mRxVText'", RxTextViewVerticalMore.class);
    target.vm = Utils.findRequiredViewAsType(source, R.id.vm, "field 'vm'", RxTextViewVerticalMore.class);
  }

  /**
   * Clears the target reference first, so a later call sees null and throws "Bindings already
   * cleared." instead of repeating the work. The local copy keeps the fragment reachable for the
   * nulling below.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the fragment, so it no longer points into the destroyed
    // view hierarchy while the fragment object itself lives on.
    target.swipeRefresh = null;
    target.tvDw = null;
    target.tvSousuo = null;
    target.tvIstime = null;
    target.ivSys = null;
    target.banner = null;
    target.recyclerview = null;
    target.tvGggd = null;
    target.ivPt = null;
    target.ivYs = null;
    target.ivXpss = null;
    target.iVyqhy = null;
    target.iv_zb = null;
    target.rvFjmd = null;
    target.tvGdms = null;
    target.rvMs = null;
    target.ll_ms = null;
    target.ll_zb = null;
    target.ll_yqhy = null;
    target.coundown = null;
    target.mRxVText = null;
    target.vm = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // here. Each anonymous listener captures target, so leaving one installed would keep the
    // fragment reachable from its view.
    tvDwView.setOnClickListener(null);
    tvDwView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    ivSysView.setOnClickListener(null);
    ivSysView = null;
    tvGggdView.setOnClickListener(null);
    tvGggdView = null;
    ivPtView.setOnClickListener(null);
    ivPtView = null;
    ivYsView.setOnClickListener(null);
    ivYsView = null;
    ivXpssView.setOnClickListener(null);
    ivXpssView = null;
    iVyqhyView.setOnClickListener(null);
    iVyqhyView = null;
    ivZbView.setOnClickListener(null);
    ivZbView = null;
    tvGdmsView.setOnClickListener(null);
    tvGdmsView = null;
  }
}
