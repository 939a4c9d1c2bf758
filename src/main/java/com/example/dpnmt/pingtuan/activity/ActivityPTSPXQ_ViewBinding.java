/*
 * Looks up the activity's views in an inflated layout, stores them in the activity's fields, and
 * routes clicks on thirteen of those views to the activity's single onViewClicked method. The
 * constructor does all the binding in one pass, and unbind reverses it by nulling every field and
 * detaching every listener. The private click-view fields exist only so unbind can still reach the
 * clickable views after the activity's own fields are cleared. Binding must happen once, before
 * any of the fields are used; unbind may then be called exactly once.
 */
package com.example.dpnmt.pingtuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTextViewVerticalMore;
import com.youth.banner.Banner;

public class ActivityPTSPXQ_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  private ActivityPTSPXQ target;

  /**
   * Each of these keeps its clickable view independently of the activity's field, so unbind can
   * remove the listener after nulling the activity's reference to the same view.
   */
  private View rlCkgdClickView;
  private View llDdgmClickView;
  private View llFqptClickView;
  private View llYxClickView;
  private View llGgClickView;
  private View tvGdplClickView;
  private View flDpClickView;
  private View ivBackClickView;
  private View ivShareClickView;
  private View tvSpClickView;
  private View tvTpClickView;
  private View llYfClickView;
  private View tvKfClickView;

  @UiThread
  public ActivityPTSPXQ_ViewBinding(ActivityPTSPXQ target) {
    // Uses the window's decor view as the search root, so this constructor must run after the
    // activity's content view is set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPTSPXQ_ViewBinding(final ActivityPTSPXQ target, View source) {
    this.target = target;

    // Reused temporary for each clickable view: it is looked up once, then cast into the activity
    // field, remembered in a private field and given a listener.
    View view;
    // A required lookup throws IllegalStateException when the id is absent from the layout or the
    // view is not of the requested class, and the quoted text names the field in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", RxTextViewVerticalMore.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvJrpt = Utils.findRequiredViewAsType(source, R.id.tv_jrpt, "field 'tvJrpt'", TextView.class);
    target.spxq_recycler = Utils.findRequiredViewAsType(source, R.id.spxq_recycler, "field 'spxq_recycler'", RecyclerView.class);
    target.llPd = Utils.findRequiredViewAsType(source, R.id.ll_pd, "field 'llPd'", LinearLayout.class);
    // Clickable views are found untyped first and cast separately so the same view object can be
    // stored both in the activity field and in rlCkgdClickView; the message names the click method
    // too, so a missing id points at both bindings.
    view = Utils.findRequiredView(source, R.id.rl_ckgd, "field 'rlCkgd' and method 'onViewClicked'");
    target.rlCkgd = Utils.castView(view, R.id.rl_ckgd, "field 'rlCkgd'", RelativeLayout.class);
    rlCkgdClickView = view;
    // The debouncing listener drops a repeated click that arrives while the previous one is still
    // being handled, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen listeners call this same method with the clicked view, so onViewClicked has
        // to tell the sources apart, for example by the view's id; adding a new clickable view
        // means handling its id there.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ddgm, "field 'llDdgm' and method 'onViewClicked'");
    target.llDdgm = Utils.castView(view, R.id.ll_ddgm, "field 'llDdgm'", LinearLayout.class);
    llDdgmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqpt, "field 'llFqpt' and method 'onViewClicked'");
    target.llFqpt = Utils.castView(view, R.id.ll_fqpt, "field 'llFqpt'", LinearLayout.class);
    llFqptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDdjg = Utils.findRequiredViewAsType(source, R.id.tv_ddjg, "field 'tvDdjg'", TextView.class);
    target.tvPtjg = Utils.findRequiredViewAsType(source, R.id.tv_ptjg, "field 'tvPtjg'", TextView.class);
    target.tvCkgd = Utils.findRequiredViewAsType(source, R.id.tv_ckgd, "field 'tvCkgd'", TextView.class);
    target.tvNopt = Utils.findRequiredViewAsType(source, R.id.tv_nopt, "field 'tvNopt'", TextView.class);
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yx, "field 'llYx' and method 'onViewClicked'");
    target.llYx = Utils.castView(view, R.id.ll_yx, "field 'llYx'", LinearLayout.class);
    llYxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gg, "field 'llGg' and method 'onViewClicked'");
    target.llGg = Utils.castView(view, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
    llGgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDpImg = Utils.findRequiredViewAsType(source, R.id.iv_dp_img, "field 'ivDpImg'", ImageView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvDpFs = Utils.findRequiredViewAsType(source, R.id.tv_dp_fs, "field 'tvDpFs'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.flZwpj = Utils.findRequiredViewAsType(source, R.id.fl_zwpj, "field 'flZwpj'", FrameLayout.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvKcname = Utils.findRequiredViewAsType(source, R.id.tv_kcname, "field 'tvKcname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Binds a second RecyclerView, distinct from spxq_recycler above because it uses the id
    // R.id.recyclerView; swapping the two ids would silently bind each field to the other list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gdpl, "field 'tvGdpl' and method 'onViewClicked'");
    target.tvGdpl = Utils.castView(view, R.id.tv_gdpl, "field 'tvGdpl'", TextView.class);
    tvGdplClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_dp, "field 'flDp' and method 'onViewClicked'");
    target.flDp = Utils.castView(view, R.id.fl_dp, "field 'flDp'", FrameLayout.class);
    flDpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
    // ivBack gets the same shared handler as the rest; any behaviour specific to it lives inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ViewPager is bound only as a field; no listener is attached here, so any page handling
    // has to be set up by the activity itself.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'onViewClicked'");
    target.tvSp = Utils.castView(view, R.id.tv_sp, "field 'tvSp'", TextView.class);
    tvSpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tp, "field 'tvTp' and method 'onViewClicked'");
    target.tvTp = Utils.castView(view, R.id.tv_tp, "field 'tvTp'", TextView.class);
    tvTpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFq = Utils.findRequiredViewAsType(source, R.id.tv_fq, "field 'tvFq'", TextView.class);
    target.llFq = Utils.findRequiredViewAsType(source, R.id.ll_fq, "field 'llFq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yf, "field 'llYf' and method 'onViewClicked'");
    target.llYf = Utils.castView(view, R.id.ll_yf, "field 'llYf'", LinearLayout.class);
    llYfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onViewClicked'");
    target.tvKf = Utils.castView(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    tvKfClickView = view;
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
    ActivityPTSPXQ target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // released earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so the object is marked unbound as soon as the check
    // passes.
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, any use of
    // these fields in the activity throws NullPointerException.
    target.banner = null;
    target.upview1 = null;
    target.tvTitle = null;
    target.tvCost = null;
    target.tvJrpt = null;
    target.spxq_recycler = null;
    target.llPd = null;
    target.rlCkgd = null;
    target.llDdgm = null;
    target.llFqpt = null;
    target.tvDdjg = null;
    target.tvPtjg = null;
    target.tvCkgd = null;
    target.tvNopt = null;
    target.tvYx = null;
    target.llYx = null;
    target.tvGg = null;
    target.llGg = null;
    target.ivDpImg = null;
    target.tvDpName = null;
    target.tvDpFs = null;
    target.tvPrice = null;
    target.flZwpj = null;
    target.ivTx = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvKcname = null;
    target.tvTime = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.tvGdpl = null;
    target.llPj = null;
    target.flDp = null;
    target.tvHp = null;
    target.ivBack = null;
    target.tvXl = null;
    target.tvDz = null;
    target.tvYf = null;
    target.ivShare = null;
    target.viewPager = null;
    target.tvSp = null;
    target.tvTp = null;
    target.tvFq = null;
    target.llFq = null;
    target.llYf = null;
    target.tvKf = null;

    // Each anonymous listener captured the final target, so leaving it on the view would keep the
    // activity reachable from the view; setting the listener to null breaks that link before the
    // stored view itself is dropped.
    rlCkgdClickView.setOnClickListener(null);
    rlCkgdClickView = null;
    llDdgmClickView.setOnClickListener(null);
    llDdgmClickView = null;
    llFqptClickView.setOnClickListener(null);
    llFqptClickView = null;
    llYxClickView.setOnClickListener(null);
    llYxClickView = null;
    llGgClickView.setOnClickListener(null);
    llGgClickView = null;
    tvGdplClickView.setOnClickListener(null);
    tvGdplClickView = null;
    flDpClickView.setOnClickListener(null);
    flDpClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvSpClickView.setOnClickListener(null);
    tvSpClickView = null;
    tvTpClickView.setOnClickListener(null);
    tvTpClickView = null;
    llYfClickView.setOnClickListener(null);
    llYfClickView = null;
    tvKfClickView.setOnClickListener(null);
    tvKfClickView = null;
  }
}
