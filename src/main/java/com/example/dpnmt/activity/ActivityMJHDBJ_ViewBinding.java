/*
 * Binds ActivityMJHDBJ's title, two number fields, four increment and decrement buttons and
 * position label to its fields. Clicks on all four buttons go to the single onViewClicked(View),
 * which tells them apart by view id. Lookups start from the window decor view unless a root view
 * is given. Each lookup is required, so a missing id or wrong type throws at bind time. unbind()
 * undoes everything, and it may be called only once.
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

public class ActivityMJHDBJ_ViewBinding implements Unbinder {
  private ActivityMJHDBJ target;

  /**
   * Each clickable view is kept in its own field, so unbind() can remove its listener after the
   * activity's fields have been set to null.
   */
  private View tvJianView;

  private View tvJiaView;

  private View tvJian2View;

  private View tvJia2View;

  @UiThread
  public ActivityMJHDBJ_ViewBinding(ActivityMJHDBJ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMJHDBJ_ViewBinding(final ActivityMJHDBJ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onViewClicked'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so quick repeated
    // taps change a counter less often than they are made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onViewClicked'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian2, "field 'tvJian2' and method 'onViewClicked'");
    target.tvJian2 = Utils.castView(view, R.id.tv_jian2, "field 'tvJian2'", TextView.class);
    tvJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jia2, "field 'tvJia2' and method 'onViewClicked'");
    target.tvJia2 = Utils.castView(view, R.id.tv_jia2, "field 'tvJia2'", TextView.class);
    tvJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMJHDBJ target = this.target;
    // Nulling target first makes a second unbind() throw here, before any field is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvJian = null;
    target.tvNumber = null;
    target.tvJia = null;
    target.tvJian2 = null;
    target.tvNumber2 = null;
    target.tvJia2 = null;
    target.tvPosition = null;

    // Listeners are detached last, through the saved views, because the target's fields were
    // already set to null above.
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvJian2View.setOnClickListener(null);
    tvJian2View = null;
    tvJia2View.setOnClickListener(null);
    tvJia2View = null;
  }
}
