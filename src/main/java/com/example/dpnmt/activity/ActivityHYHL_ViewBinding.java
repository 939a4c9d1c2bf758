/*
 * Connects four fields of ActivityHYHL to its layout and sends taps on the submit view and the
 * WeChat icon to onViewClicked. Both clickable views are also stored here so unbind can remove
 * their listeners after the activity's fields are cleared. Missing ids or wrong view types make
 * the constructor fail, and calling unbind twice throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityHYHL_ViewBinding implements Unbinder {
  private ActivityHYHL target;

  private View tvZcView;

  private View ivWxView;

  @UiThread
  public ActivityHYHL_ViewBinding(ActivityHYHL target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHYHL_ViewBinding(final ActivityHYHL target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcView = view;
    // Both debounced listeners call the same method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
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
    ActivityHYHL target = this.target;
    // Clearing target first makes a repeated unbind throw instead of failing on already-dropped
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etPhone = null;
    target.tvZc = null;
    target.ivWx = null;

    // Detaching these listeners stops a later tap from starting a checkPhone request or a WeChat
    // request on an unbound activity.
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
  }
}
