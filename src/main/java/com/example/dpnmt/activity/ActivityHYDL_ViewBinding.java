/*
 * Connects five fields of ActivityHYDL to its layout and sends taps on the resend-code view and
 * the submit view to onViewClicked; unbind clears the fields and detaches both listeners. The two
 * clickable views are also kept in this object's own fields because unbind needs them after the
 * activity's references are gone. A second unbind throws.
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

public class ActivityHYDL_ViewBinding implements Unbinder {
  private ActivityHYDL target;

  private View tvYzmView;

  private View tvZcView;

  @UiThread
  public ActivityHYDL_ViewBinding(ActivityHYDL target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHYDL_ViewBinding(final ActivityHYDL target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    // Debouncing stops quick double taps here; the activity's ishqyzm flag adds its own check
    // before it sends a code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHYDL target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvYzm = null;
    target.etYzm = null;
    target.tvZc = null;
    target.tvMs = null;

    // The listeners are removed last, using the stored views, since the activity fields were
    // already nulled.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
  }
}
