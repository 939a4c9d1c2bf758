/*
 * Connects ActivityZCSQSH's view fields to views in its layout by id and sends clicks on the two
 * action rows to its onViewClicked. unbind clears the fields and both listeners, and it may run
 * only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityZCSQSH_ViewBinding implements Unbinder {
  private ActivityZCSQSH target;

  /**
   * The row views are kept here, apart from the activity's fields, so unbind can remove their
   * click listeners after nulling those fields.
   */
  private View rlThhhView;

  private View rlHhView;

  @UiThread
  public ActivityZCSQSH_ViewBinding(ActivityZCSQSH target) {
    // Searches from the window's decor view, so setContentView must be called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZCSQSH_ViewBinding(final ActivityZCSQSH target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Looked up and cast in two steps, because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_thhh, "field 'rlThhh' and method 'onViewClicked'");
    target.rlThhh = Utils.castView(view, R.id.rl_thhh, "field 'rlThhh'", RelativeLayout.class);
    rlThhhView = view;
    // The debouncing listener ignores a repeat click until the main thread has run its reset, so a
    // quick double tap normally submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hh, "field 'rlHh' and method 'onViewClicked'");
    target.rlHh = Utils.castView(view, R.id.rl_hh, "field 'rlHh'", RelativeLayout.class);
    rlHhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZCSQSH target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.rlThhh = null;
    target.rlHh = null;
    target.tvGg = null;
    target.tvNumber = null;

    rlThhhView.setOnClickListener(null);
    rlThhhView = null;
    rlHhView.setOnClickListener(null);
    rlHhView = null;
  }
}
