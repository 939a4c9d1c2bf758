/*
 * Binds the order-detail views of an ActivityDDXQ. The constructor looks up each id in the source
 * view, casts the view and stores it in the matching activity field. It also attaches debounced
 * click listeners to tv_tt2, tv_tt1 and fl_dp, and all three forward to the activity's
 * onViewClicked. Those three views are kept in this object as well, so unbind can detach their
 * listeners later. unbind clears every activity field and listener, and calling it a second time
 * throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityDDXQ_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ActivityDDXQ target;

  /**
   * The clickable views are kept apart from the activity fields because unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View viewTvTt2;

  private View viewTvTt1;

  private View viewFlDp;

  @UiThread
  public ActivityDDXQ_ViewBinding(ActivityDDXQ target) {
    // With no explicit source, lookups search the window's decor view. setContentView must
    // therefore have run already, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDDXQ_ViewBinding(final ActivityDDXQ target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source or the view is not of the
    // requested class. The quoted text names the field in that error.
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
    // Views with click handlers are fetched untyped first, so the same View can be cast into the
    // field and also kept for the listener. The description mentions the method because the
    // listener depends on this view too.
    view = Utils.findRequiredView(source, R.id.tv_tt2, "field 'tvTt2' and method 'onViewClicked'");
    target.tvTt2 = Utils.castView(view, R.id.tv_tt2, "field 'tvTt2'", TextView.class);
    viewTvTt2 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once. The View passed on lets the
    // activity tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tt1, "field 'tvTt1' and method 'onViewClicked'");
    target.tvTt1 = Utils.castView(view, R.id.tv_tt1, "field 'tvTt1'", TextView.class);
    viewTvTt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDb = Utils.findRequiredViewAsType(source, R.id.rl_db, "field 'rlDb'", RelativeLayout.class);
    target.tvZfsj = Utils.findRequiredViewAsType(source, R.id.tv_zfsj, "field 'tvZfsj'", TextView.class);
    target.tvWcsj = Utils.findRequiredViewAsType(source, R.id.tv_wcsj, "field 'tvWcsj'", TextView.class);
    target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.flGhdz = Utils.findRequiredViewAsType(source, R.id.fl_ghdz, "field 'flGhdz'", FrameLayout.class);
    target.flZfsj = Utils.findRequiredViewAsType(source, R.id.fl_zfsj, "field 'flZfsj'", FrameLayout.class);
    target.flWcsj = Utils.findRequiredViewAsType(source, R.id.fl_wcsj, "field 'flWcsj'", FrameLayout.class);
    target.tvSpzj = Utils.findRequiredViewAsType(source, R.id.tv_spzj, "field 'tvSpzj'", TextView.class);
    target.tvLj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tvLj'", TextView.class);
    target.flLj = Utils.findRequiredViewAsType(source, R.id.fl_lj, "field 'flLj'", FrameLayout.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.flYh = Utils.findRequiredViewAsType(source, R.id.fl_yh, "field 'flYh'", FrameLayout.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.flYf = Utils.findRequiredViewAsType(source, R.id.fl_yf, "field 'flYf'", FrameLayout.class);
    // fl_dp is the third view routed to the same onViewClicked as the two tv_tt text views.
    view = Utils.findRequiredView(source, R.id.fl_dp, "field 'flDp' and method 'onViewClicked'");
    target.flDp = Utils.castView(view, R.id.fl_dp, "field 'flDp'", FrameLayout.class);
    viewFlDp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFkfs = Utils.findRequiredViewAsType(source, R.id.tv_fkfs, "field 'tvFkfs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDDXQ target = this.target;
    // Clearing twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field resets below, while this object
    // drops its own reference.
    this.target = null;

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
    target.tvTt2 = null;
    target.tvTt1 = null;
    target.rlDb = null;
    target.tvZfsj = null;
    target.tvWcsj = null;
    target.tvDpmc = null;
    target.tvStatus = null;
    target.flGhdz = null;
    target.flZfsj = null;
    target.flWcsj = null;
    target.tvSpzj = null;
    target.tvLj = null;
    target.flLj = null;
    target.tvYh = null;
    target.flYh = null;
    target.tvYf = null;
    target.flYf = null;
    target.flDp = null;
    target.tvFkfs = null;

    // Removing the listeners stops these views holding the anonymous listeners that reference the
    // activity; the stored views are then released.
    viewTvTt2.setOnClickListener(null);
    viewTvTt2 = null;
    viewTvTt1.setOnClickListener(null);
    viewTvTt1 = null;
    viewFlDp.setOnClickListener(null);
    viewFlDp = null;
  }
}
