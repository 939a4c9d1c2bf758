/*
 * Binds ActivityGHNC's title bar, text input and submit button by id, and routes submit taps to
 * onViewClicked, which takes no view argument. unbind clears the fields and the listener, and it
 * throws if called a second time.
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

public class ActivityGHNC_ViewBinding implements Unbinder {
  private ActivityGHNC target;

  private View tvSubView;

  @UiThread
  public ActivityGHNC_ViewBinding(ActivityGHNC target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGHNC_ViewBinding(final ActivityGHNC target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The submit view is kept in tvSubView so that unbind can detach its listener after the
    // target's fields have been cleared.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, then calls the
    // no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGHNC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etInput = null;
    target.tvSub = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
