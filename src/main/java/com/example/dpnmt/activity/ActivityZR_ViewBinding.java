/*
 * Binds ActivityZR's title, amount input, balance text and submit view from a source view tree,
 * throwing if any id is missing or of the wrong type. Clicks on the submit view go through a
 * debouncing listener to the activity's no-argument onViewClicked(). unbind() clears the fields
 * and the listener and may be called only once.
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

public class ActivityZR_ViewBinding implements Unbinder {
  private ActivityZR target;

  /**
   * Kept only so unbind() can detach the submit listener.
   */
  private View tvSubClick;

  @UiThread
  public ActivityZR_ViewBinding(ActivityZR target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZR_ViewBinding(final ActivityZR target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvZhye = Utils.findRequiredViewAsType(source, R.id.tv_zhye, "field 'tvZhye'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubClick = view;
    // Debouncing prevents rapid taps from sending the transfer request more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because only one view is bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZR target = this.target;
    // A second unbind() fails here instead of dereferencing the already-null click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etMoney = null;
    target.tvZhye = null;
    target.tvSub = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    tvSubClick.setOnClickListener(null);
    tvSubClick = null;
  }
}
