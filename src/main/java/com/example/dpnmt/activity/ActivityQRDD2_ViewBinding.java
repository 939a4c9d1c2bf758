/*
 * Binds ActivityQRDD2's title, address views, goods list and three price texts. Clicks on tv_add,
 * fl_ghdz and tv_tjdd go to onViewClicked, which switches on the view id. tv_tjdd gets only a
 * click listener and no field. unbind nulls the fields, removes the three listeners and throws if
 * run twice.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityQRDD2.
 */
public class ActivityQRDD2_ViewBinding implements Unbinder {
  private ActivityQRDD2 target;

  /**
   * The three clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvAddView;
  private View flGhdzView;
  private View tvTjddView;

  @UiThread
  public ActivityQRDD2_ViewBinding(ActivityQRDD2 target) {
    // Decor view as root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQRDD2_ViewBinding(final ActivityQRDD2 target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // Fails with this description if tv_add is missing from the layout; castView fails the same
    // way if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Debounced, then the clicked view is passed on so the activity's switch can pick the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ghdz, "field 'flGhdz' and method 'onViewClicked'");
    target.flGhdz = Utils.castView(view, R.id.fl_ghdz, "field 'flGhdz'", FrameLayout.class);
    flGhdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSpzj = Utils.findRequiredViewAsType(source, R.id.tv_spzj, "field 'tvSpzj'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Only a listener is set: the submit button has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_tjdd, "method 'onViewClicked'");
    tvTjddView = view;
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
    ActivityQRDD2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvAdd = null;
    target.flGhdz = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvSpzj = null;
    target.tvYf = null;
    target.tvPrice = null;

    // Detaching the listeners stops the views from holding callbacks into the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    flGhdzView.setOnClickListener(null);
    flGhdzView = null;
    tvTjddView.setOnClickListener(null);
    tvTjddView = null;
  }
}
