/*
 * Looks up the views of an ActivityGRZL layout by resource id, stores them in the activity's
 * fields, and routes clicks on six of them to the activity's single onViewClicked method. The
 * constructor does every lookup and listener setup, and unbind undoes them by nulling the
 * activity's fields and removing the listeners. The six clickable views are also kept in this
 * object's own fields, so their listeners can still be removed after the activity's references are
 * cleared. unbind is meant to run once after construction, and a second call throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityGRZL_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker that the bindings are already
   * cleared.
   */
  private ActivityGRZL target;

  /**
   * Kept apart from target.tvTcdl so unbind can still reach the view after it nulls the activity
   * field.
   */
  private View tcdlView;

  private View txView;

  private View sjhView;

  private View nickView;

  private View xbView;

  private View bdwxView;

  @UiThread
  public ActivityGRZL_ViewBinding(ActivityGRZL target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGRZL_ViewBinding(final ActivityGRZL target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // The view is found once untyped and then cast, so the same instance is both stored in the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_tcdl, "field 'tvTcdl' and method 'onViewClicked'");
    target.tvTcdl = Utils.castView(view, R.id.tv_tcdl, "field 'tvTcdl'", TextView.class);
    tcdlView = view;
    // ButterKnife's debouncing listener drops repeat clicks until it is re-enabled on the main
    // thread, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six clickable views share this handler, so the activity must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.tvTjr = Utils.findRequiredViewAsType(source, R.id.tv_tjr, "field 'tvTjr'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_tx, "field 'flTx' and method 'onViewClicked'");
    target.flTx = Utils.castView(view, R.id.fl_tx, "field 'flTx'", FrameLayout.class);
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sjh, "field 'flSjh' and method 'onViewClicked'");
    target.flSjh = Utils.castView(view, R.id.fl_sjh, "field 'flSjh'", FrameLayout.class);
    sjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nick, "field 'flNick' and method 'onViewClicked'");
    target.flNick = Utils.castView(view, R.id.fl_nick, "field 'flNick'", FrameLayout.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvXb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tvXb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_xb, "field 'flXb' and method 'onViewClicked'");
    target.flXb = Utils.castView(view, R.id.fl_xb, "field 'flXb'", FrameLayout.class);
    xbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.tvZcsj = Utils.findRequiredViewAsType(source, R.id.tv_zcsj, "field 'tvZcsj'", TextView.class);
    target.tvBdwx = Utils.findRequiredViewAsType(source, R.id.tv_bdwx, "field 'tvBdwx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_bdwx, "field 'flBdwx' and method 'onViewClicked'");
    target.flBdwx = Utils.castView(view, R.id.fl_bdwx, "field 'flBdwx'", FrameLayout.class);
    bdwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGRZL target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvTcdl = null;
    target.tvNick = null;
    target.tvSjh = null;
    target.tvTjr = null;
    target.ivPhoto = null;
    target.flTx = null;
    target.flSjh = null;
    target.flNick = null;
    target.tvXb = null;
    target.flXb = null;
    target.tvSf = null;
    target.tvZcsj = null;
    target.tvBdwx = null;
    target.flBdwx = null;

    // Removing each listener drops the anonymous class's hold on the activity held in the final
    // target parameter.
    tcdlView.setOnClickListener(null);
    tcdlView = null;
    txView.setOnClickListener(null);
    txView = null;
    sjhView.setOnClickListener(null);
    sjhView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    xbView.setOnClickListener(null);
    xbView = null;
    bdwxView.setOnClickListener(null);
    bdwxView = null;
  }
}
