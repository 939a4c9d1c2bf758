/*
 * Connects ActivityGHSJH's layout to its fields and sends taps on tv_yzm and tv_sub to its single
 * onViewClicked, which tells them apart by view id. The constructor looks up each view by id and
 * casts it to its field's type. It keeps the two tapped views so that unbind can later remove
 * their listeners. unbind then clears the activity's fields and can run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityGHSJH.
 */
public class ActivityGHSJH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private ActivityGHSJH target;

  private View tvYzmView;
  private View tvSubView;

  @UiThread
  public ActivityGHSJH_ViewBinding(ActivityGHSJH target) {
    // Searches the window's decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGHSJH_ViewBinding(final ActivityGHSJH target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.etSjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'etSjh'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // findRequiredView throws if the layout has no view with this id, and castView throws on a
    // type mismatch; the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    // The debouncing listener passes one click and ignores further clicks until the next frame, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ActivityGHSJH target = this.target;
    // A second unbind stops here instead of calling setOnClickListener on views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvSjh = null;
    target.etSjh = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.tvSub = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
