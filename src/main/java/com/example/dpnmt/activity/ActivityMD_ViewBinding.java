/*
 * Binds ten views of ActivityMD's layout to its fields and sends clicks on tv_sub to
 * onViewClicked(View). The clicked view is passed along, so the activity can switch on its id.
 * Lookups start from the window decor view unless a root view is given. Each lookup is required,
 * so a missing or wrongly typed view throws during binding. unbind() clears the fields and the
 * listener, and it may be called only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityMD_ViewBinding implements Unbinder {
  private ActivityMD target;

  /**
   * The submit view is stored apart from target.tvSub because unbind() sets the activity's fields
   * to null before it removes the listener.
   */
  private View tvSubView;

  @UiThread
  public ActivityMD_ViewBinding(ActivityMD target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMD_ViewBinding(final ActivityMD target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivDptx = Utils.findRequiredViewAsType(source, R.id.iv_dptx, "field 'ivDptx'", ImageView.class);
    target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    target.etJe = Utils.findRequiredViewAsType(source, R.id.et_je, "field 'etJe'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", ImageView.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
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
    ActivityMD target = this.target;
    // Reading target and then nulling it means a repeated unbind() throws here, before any field
    // or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivDptx = null;
    target.tvDpmc = null;
    target.etJe = null;
    target.mRecyclerView = null;
    target.check2 = null;
    target.llWx = null;
    target.check3 = null;
    target.llZfb = null;
    target.tvSub = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
