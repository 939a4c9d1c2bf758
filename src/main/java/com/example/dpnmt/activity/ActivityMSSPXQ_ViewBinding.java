/*
 * Looks up the views of an ActivityMSSPXQ screen by id and stores them in the activity's fields.
 * It also wires nine of those views so that a click calls the activity's onViewClicked with the
 * clicked view. The constructor does all the binding at once and must run on the UI thread after
 * the layout exists. unbind then nulls every field and detaches each listener. Each clickable view
 * is also kept in a field of this class, because unbind still needs it after the activity's own
 * field is cleared, and unbind may run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import cn.iwgang.countdownview.CountdownView;

import com.example.dpnmt.R;
import com.youth.banner.Banner;

public class ActivityMSSPXQ_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null afterwards is how unbind detects
   * a repeated call.
   */
  private ActivityMSSPXQ target;

  /**
   * These nine fields hold the clickable views so unbind can reach them to remove their listeners;
   * they are set only in the two-argument constructor.
   */
  private View view2131297112;
  private View view2131297058;
  private View view2131297882;
  private View view2131297731;
  private View view2131297768;
  private View view2131297792;
  private View view2131297724;
  private View view2131296727;
  private View view2131296909;

  @UiThread
  public ActivityMSSPXQ_ViewBinding(ActivityMSSPXQ target) {
    // Searches the whole window's decor view, so this must be called after the activity has set
    // its content view, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form lets a caller choose the root view to search; target is final because the anonymous
   * listeners below capture it.
   */
  @UiThread
  public ActivityMSSPXQ_ViewBinding(final ActivityMSSPXQ target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found untyped, cast into the
    // activity's field, saved in this class's field, then given its listener.
    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error; binding then stops there and leaves later fields unset.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spxq_recycler = Utils.findRequiredViewAsType(source, R.id.spxq_recycler, "field 'spxq_recycler'", RecyclerView.class);
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
    // The untyped lookup is used because the same view serves both as the field value and as the
    // listener host; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_yx, "field 'llYx' and method 'onViewClicked'");
    target.llYx = Utils.castView(view, R.id.ll_yx, "field 'llYx'", LinearLayout.class);
    view2131297112 = view;
    // Every listener forwards to the same onViewClicked, which has to tell the nine views apart by
    // the id of the view it receives; the debouncing base class can drop a click that comes right
    // after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gg, "field 'llGg' and method 'onViewClicked'");
    target.llGg = Utils.castView(view, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
    view2131297058 = view;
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
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gwc, "field 'tvGwc' and method 'onViewClicked'");
    target.tvGwc = Utils.castView(view, R.id.tv_gwc, "field 'tvGwc'", TextView.class);
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jrgwc, "field 'tvJrgwc' and method 'onViewClicked'");
    target.tvJrgwc = Utils.castView(view, R.id.tv_jrgwc, "field 'tvJrgwc'", TextView.class);
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'tvLjgm' and method 'onViewClicked'");
    target.tvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'tvLjgm'", TextView.class);
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceMs = Utils.findRequiredViewAsType(source, R.id.tv_price_ms, "field 'tvPriceMs'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.coundown = Utils.findRequiredViewAsType(source, R.id.coundown, "field 'coundown'", CountdownView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvKcname = Utils.findRequiredViewAsType(source, R.id.tv_kcname, "field 'tvKcname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Two different RecyclerViews are bound: this one from recyclerView, and spxq_recycler above
    // from its own id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gdpl, "field 'tvGdpl' and method 'onViewClicked'");
    target.tvGdpl = Utils.castView(view, R.id.tv_gdpl, "field 'tvGdpl'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flZwpj = Utils.findRequiredViewAsType(source, R.id.fl_zwpj, "field 'flZwpj'", FrameLayout.class);
    target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_dp, "field 'flDp' and method 'onViewClicked'");
    target.flDp = Utils.castView(view, R.id.fl_dp, "field 'flDp'", FrameLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.llMssk = Utils.findRequiredViewAsType(source, R.id.ll_mssk, "field 'llMssk'", LinearLayout.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvMsyg = Utils.findRequiredViewAsType(source, R.id.tv_msyg, "field 'tvMsyg'", TextView.class);
    target.llMsyg = Utils.findRequiredViewAsType(source, R.id.ll_msyg, "field 'llMsyg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind finds
    // null and throws instead of touching the views again.
    ActivityMSSPXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; code that reads them after
    // unbind gets null.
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
    target.tvJrgwc = null;
    target.tvLjgm = null;
    target.tvPriceMs = null;
    target.tvPrice = null;
    target.coundown = null;
    target.tvTimeType = null;
    target.ivTx = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvKcname = null;
    target.tvTime = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.tvGdpl = null;
    target.flZwpj = null;
    target.llPj = null;
    target.flDp = null;
    target.tvLabel = null;
    target.llMssk = null;
    target.tvHp = null;
    target.tvCost = null;
    target.tvMsyg = null;
    target.llMsyg = null;
    target.ivBack = null;

    // Listeners are removed through this class's saved fields because the activity's fields were
    // just nulled; each listener holds the activity, so detaching stops the views from keeping it
    // reachable.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
