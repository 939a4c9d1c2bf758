/*
 * Connects ActivitySPXQ to its layout by filling each bound field of the activity from its view
 * tree by id. Fifteen views also get a click listener that forwards to the activity's single
 * onViewClicked, which must tell them apart by view id. The binding keeps its own reference to
 * each clicked view so that unbind can detach the listeners after the activity's fields are
 * nulled. All binding happens once in the constructor. Unbind may then be called exactly once, and
 * a second call throws IllegalStateException.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.youth.banner.Banner;

/**
 * Binds the views and clicks of ActivitySPXQ.
 */
public class ActivitySPXQ_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so null here marks a binding that has
   * already been released.
   */
  private ActivitySPXQ target;

  /**
   * These are the views that carry a click listener. They are held apart from the activity's
   * fields because ivBack has no activity field, and because the listeners must still be removable
   * after the activity's fields are cleared.
   */
  private View tvSpView;
  private View tvTpView;
  private View ivShareView;
  private View flDpView;
  private View tvGdplView;
  private View tvScView;
  private View tvGwcView;
  private View tvKfView;
  private View tvLjgmView;
  private View tvJrgwcView;
  private View flHdView;
  private View llYxView;
  private View llYfView;
  private View llGgView;
  private View ivBackView;

  /**
   * This form binds against the window's decor view, so setContentView must have run before it or
   * the required lookups fail.
   */
  @UiThread
  public ActivitySPXQ_ViewBinding(ActivitySPXQ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every listener created below captures it. Lookups run in order, and a
   * missing id or a wrong type throws IllegalStateException after the earlier fields have already
   * been assigned.
   */
  @UiThread
  public ActivitySPXQ_ViewBinding(final ActivitySPXQ target, View source) {
    this.target = target;

    // A scratch holder reused for each view that needs both a field and a listener. The view is
    // found untyped first, then cast for the field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string only feeds the error message that is thrown when R.id.tv_sp is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView and, if not, throws with the field
    // name instead of a bare ClassCastException.
    target.tvSp = Utils.castView(view, R.id.tv_sp, "field 'tvSp'", TextView.class);
    tvSpView = view;
    // The debouncing listener ignores a click that arrives before the reset posted for an earlier
    // click has run on the main thread, so a fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must branch on
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tp, "field 'tvTp' and method 'onViewClicked'");
    target.tvTp = Utils.castView(view, R.id.tv_tp, "field 'tvTp'", TextView.class);
    tvTpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are looked up with findRequiredViewAsType. It does the find and
    // the type check in one call and attaches no listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvDpFs = Utils.findRequiredViewAsType(source, R.id.tv_dp_fs, "field 'tvDpFs'", TextView.class);
    target.ivDpImg = Utils.findRequiredViewAsType(source, R.id.iv_dp_img, "field 'ivDpImg'", ImageView.class);
    // flDp is cast as a FrameLayout, so changing that element in the layout to another view class
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.fl_dp, "field 'flDp' and method 'onViewClicked'");
    target.flDp = Utils.castView(view, R.id.fl_dp, "field 'flDp'", FrameLayout.class);
    flDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate RecyclerViews are bound: mRecyclerView from R.id.recyclerView here, and
    // spxq_recycler further down. Each id must stay present in the layout, or construction throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gdpl, "field 'tvGdpl' and method 'onViewClicked'");
    target.tvGdpl = Utils.castView(view, R.id.tv_gdpl, "field 'tvGdpl'", TextView.class);
    tvGdplView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKcname = Utils.findRequiredViewAsType(source, R.id.tv_kcname, "field 'tvKcname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onViewClicked'");
    target.tvKf = Utils.castView(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    tvKfView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_jrgwc, "field 'tvJrgwc' and method 'onViewClicked'");
    target.tvJrgwc = Utils.castView(view, R.id.tv_jrgwc, "field 'tvJrgwc'", TextView.class);
    tvJrgwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hd, "field 'flHd' and method 'onViewClicked'");
    target.flHd = Utils.castView(view, R.id.fl_hd, "field 'flHd'", FrameLayout.class);
    flHdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Some rows bind a clickable container and the TextView inside it separately. llYx takes the
    // tap while tvYx only shows the value, and llYf/tvYf and llGg/tvGg are paired the same way.
    view = Utils.findRequiredView(source, R.id.ll_yx, "field 'llYx' and method 'onViewClicked'");
    target.llYx = Utils.castView(view, R.id.ll_yx, "field 'llYx'", LinearLayout.class);
    llYxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yf, "field 'llYf' and method 'onViewClicked'");
    target.llYf = Utils.castView(view, R.id.ll_yf, "field 'llYf'", LinearLayout.class);
    llYfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    // llPj, llDz, llMz, llMj, llFq, llYh and flZwpj are bound without listeners, so the activity
    // can only show, hide or fill them.
    target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
    target.llDz = Utils.findRequiredViewAsType(source, R.id.ll_dz, "field 'llDz'", LinearLayout.class);
    target.tvDzsm = Utils.findRequiredViewAsType(source, R.id.tv_dzsm, "field 'tvDzsm'", TextView.class);
    target.tvDzlc = Utils.findRequiredViewAsType(source, R.id.tv_dzlc, "field 'tvDzlc'", TextView.class);
    // The Banner comes from an external library. Like every other view here, it must exist under
    // its id or construction throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMz = Utils.findRequiredViewAsType(source, R.id.ll_mz, "field 'llMz'", LinearLayout.class);
    target.llMj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'llMj'", LinearLayout.class);
    target.tvMz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'tvMz'", TextView.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.flZwpj = Utils.findRequiredViewAsType(source, R.id.fl_zwpj, "field 'flZwpj'", FrameLayout.class);
    target.llFq = Utils.findRequiredViewAsType(source, R.id.ll_fq, "field 'llFq'", LinearLayout.class);
    target.tvFq = Utils.findRequiredViewAsType(source, R.id.tv_fq, "field 'tvFq'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.llYh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'llYh'", LinearLayout.class);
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
    target.spxq_recycler = Utils.findRequiredViewAsType(source, R.id.spxq_recycler, "field 'spxq_recycler'", RecyclerView.class);
    // The back icon is bound for its click only. No activity field receives it, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target reference is taken and cleared before anything else, so a repeated call fails fast
   * instead of touching views that are already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivitySPXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree. Any later access to
    // them from the activity then meets null.
    target.tvTitle = null;
    target.tvSp = null;
    target.tvTp = null;
    target.viewPager = null;
    target.tvPrice = null;
    target.tvCost = null;
    target.tvXl = null;
    target.tvHp = null;
    target.tvDz = null;
    target.ivShare = null;
    target.tvDpName = null;
    target.tvDpFs = null;
    target.ivDpImg = null;
    target.flDp = null;
    target.mRecyclerView = null;
    target.tvGdpl = null;
    target.tvKcname = null;
    target.tvContent = null;
    target.tvName = null;
    target.ivTx = null;
    target.tvSc = null;
    target.tvGwc = null;
    target.tvKf = null;
    target.tvLjgm = null;
    target.tvJrgwc = null;
    target.flHd = null;
    target.llYx = null;
    target.tvYx = null;
    target.llYf = null;
    target.tvYf = null;
    target.llPj = null;
    target.llDz = null;
    target.tvDzsm = null;
    target.tvDzlc = null;
    target.banner = null;
    target.ratingBar = null;
    target.tvTime = null;
    target.llMz = null;
    target.llMj = null;
    target.tvMz = null;
    target.tvMj = null;
    target.flZwpj = null;
    target.llFq = null;
    target.tvFq = null;
    target.tvYh = null;
    target.llYh = null;
    target.tvGg = null;
    target.llGg = null;
    target.spxq_recycler = null;

    // Each listener reaches the activity through its captured target. The listener is therefore
    // removed from its view before the binding lets go of that view, or the view tree would keep
    // the activity reachable.
    tvSpView.setOnClickListener(null);
    tvSpView = null;
    tvTpView.setOnClickListener(null);
    tvTpView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    flDpView.setOnClickListener(null);
    flDpView = null;
    tvGdplView.setOnClickListener(null);
    tvGdplView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvGwcView.setOnClickListener(null);
    tvGwcView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    tvLjgmView.setOnClickListener(null);
    tvLjgmView = null;
    tvJrgwcView.setOnClickListener(null);
    tvJrgwcView = null;
    flHdView.setOnClickListener(null);
    flHdView = null;
    llYxView.setOnClickListener(null);
    llYxView = null;
    llYfView.setOnClickListener(null);
    llYfView = null;
    llGgView.setOnClickListener(null);
    llGgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
