/*
 * Binds ActivityWDYE's views from a root view into its fields and wires four text views
 * (tv_tixian, tv_yemx, tv_txjl and tv_wdyhk) to the activity's onViewClicked(View). The clicked
 * view is passed along, so that one handler can tell the four apart. Each clickable view is also
 * kept in its own field so that unbind can detach its listener. unbind also clears every bound
 * field on the activity. The binding works once: after unbind the target is null, and a second
 * unbind throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDYE_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ActivityWDYE target;

  private View tixianClickView;

  private View yemxClickView;

  private View txjlClickView;

  private View wdyhkClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the lookups fail.
   */
  @UiThread
  public ActivityWDYE_ViewBinding(ActivityWDYE target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDYE_ViewBinding(final ActivityWDYE target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error message.
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tixianClickView = view;
    // A debouncing listener, so rapid repeated taps are not all delivered to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yemx, "field 'tvYemx' and method 'onViewClicked'");
    target.tvYemx = Utils.castView(view, R.id.tv_yemx, "field 'tvYemx'", TextView.class);
    yemxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txjl, "field 'tvTxjl' and method 'onViewClicked'");
    target.tvTxjl = Utils.castView(view, R.id.tv_txjl, "field 'tvTxjl'", TextView.class);
    txjlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvLjtx = Utils.findRequiredViewAsType(source, R.id.tv_ljtx, "field 'tvLjtx'", TextView.class);
    target.tvTxz = Utils.findRequiredViewAsType(source, R.id.tv_txz, "field 'tvTxz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wdyhk, "field 'tvWdyhk' and method 'onViewClicked'");
    target.tvWdyhk = Utils.castView(view, R.id.tv_wdyhk, "field 'tvWdyhk'", TextView.class);
    wdyhkClickView = view;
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
    ActivityWDYE target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYe = null;
    target.tvTixian = null;
    target.tvYemx = null;
    target.tvTxjl = null;
    target.rxTitle = null;
    target.tvLjtx = null;
    target.tvTxz = null;
    target.tvWdyhk = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    tixianClickView.setOnClickListener(null);
    tixianClickView = null;
    yemxClickView.setOnClickListener(null);
    yemxClickView = null;
    txjlClickView.setOnClickListener(null);
    txjlClickView = null;
    wdyhkClickView.setOnClickListener(null);
    wdyhkClickView = null;
  }
}
