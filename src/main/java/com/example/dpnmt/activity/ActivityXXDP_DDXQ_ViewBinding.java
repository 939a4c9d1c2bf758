/*
 * Connects ActivityXXDP_DDXQ's annotated fields to views in a root view. The constructor looks up
 * each id, casts the view to the field's type and stores it on the target. The four clickable
 * views get listeners that forward to target.onViewClicked. ButterKnife's Utils throws if an id is
 * missing or has the wrong type. unbind then reverses all of this, and it may be called only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Holds the target and the four clickable views so that unbind can detach their listeners later.
 */
public class ActivityXXDP_DDXQ_ViewBinding implements Unbinder {
  private ActivityXXDP_DDXQ target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvTt2View;
  private View tvTt1View;
  private View tvDpmcView;
  private View ivPhoneView;

  @UiThread
  public ActivityXXDP_DDXQ_ViewBinding(ActivityXXDP_DDXQ target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXXDP_DDXQ_ViewBinding(final ActivityXXDP_DDXQ target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails right away, naming the field, when the id is missing or the
    // view has another type, rather than leaving the field null.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvBznr = Utils.findRequiredViewAsType(source, R.id.tv_bznr, "field 'tvBznr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvXdsh = Utils.findRequiredViewAsType(source, R.id.tv_xdsh, "field 'tvXdsh'", TextView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.rlZfsj = Utils.findRequiredViewAsType(source, R.id.rl_zfsj, "field 'rlZfsj'", RelativeLayout.class);
    target.rlWcsj = Utils.findRequiredViewAsType(source, R.id.rl_wcsj, "field 'rlWcsj'", RelativeLayout.class);
    // Looks up the view once and uses it both as the field and as the click target. The message
    // names the field and onViewClicked, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_tt2, "field 'tvTt2' and method 'onViewClicked'");
    target.tvTt2 = Utils.castView(view, R.id.tv_tt2, "field 'tvTt2'", TextView.class);
    tvTt2View = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a double tap does not
    // open two confirmation dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tt1, "field 'tvTt1' and method 'onViewClicked'");
    target.tvTt1 = Utils.castView(view, R.id.tv_tt1, "field 'tvTt1'", TextView.class);
    tvTt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDb = Utils.findRequiredViewAsType(source, R.id.rl_db, "field 'rlDb'", RelativeLayout.class);
    target.tvZfsj = Utils.findRequiredViewAsType(source, R.id.tv_zfsj, "field 'tvZfsj'", TextView.class);
    target.tvWcsj = Utils.findRequiredViewAsType(source, R.id.tv_wcsj, "field 'tvWcsj'", TextView.class);
    target.flGhdz = Utils.findRequiredViewAsType(source, R.id.fl_ghdz, "field 'flGhdz'", FrameLayout.class);
    target.tvZqdd = Utils.findRequiredViewAsType(source, R.id.tv_zqdd, "field 'tvZqdd'", TextView.class);
    target.ivDt = Utils.findRequiredViewAsType(source, R.id.iv_dt, "field 'ivDt'", ImageView.class);
    target.flDt = Utils.findRequiredViewAsType(source, R.id.fl_dt, "field 'flDt'", LinearLayout.class);
    // The shop name is clickable as well, so its onViewClicked branch opens the merchant page.
    view = Utils.findRequiredView(source, R.id.tv_dpmc, "field 'tvDpmc' and method 'onViewClicked'");
    target.tvDpmc = Utils.castView(view, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    tvDpmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone icon forwards to onViewClicked, which dials the merchant number once the order has
    // loaded.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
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
    ActivityXXDP_DDXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the target no longer holds views after unbinding, and any
    // later use of them fails visibly.
    target.rxTitle = null;
    target.tvBiaoti = null;
    target.tvName = null;
    target.tvDz = null;
    target.tvSjh = null;
    target.tvBz = null;
    target.tvBznr = null;
    target.mRecyclerView = null;
    target.tvDdbh = null;
    target.tvXdsh = null;
    target.tvJe = null;
    target.rlZfsj = null;
    target.rlWcsj = null;
    target.tvTt2 = null;
    target.tvTt1 = null;
    target.rlDb = null;
    target.tvZfsj = null;
    target.tvWcsj = null;
    target.flGhdz = null;
    target.tvZqdd = null;
    target.ivDt = null;
    target.flDt = null;
    target.tvDpmc = null;
    target.ivPhone = null;

    // Removing the listeners drops the views' references to the target. The stored views are then
    // released as well.
    tvTt2View.setOnClickListener(null);
    tvTt2View = null;
    tvTt1View.setOnClickListener(null);
    tvTt1View = null;
    tvDpmcView.setOnClickListener(null);
    tvDpmcView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
