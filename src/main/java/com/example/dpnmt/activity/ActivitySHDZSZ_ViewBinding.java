/*
 * Connects ActivitySHDZSZ's layout views to its fields and sends clicks on the region row to
 * onViewClicked(View); unbind undoes this. Each lookup is a required-view lookup, and the
 * description string names the field in any failure. Only the region row gets a listener, so it is
 * the one view kept in a field for later detaching.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySHDZSZ_ViewBinding implements Unbinder {
  private ActivitySHDZSZ target;

  /**
   * Keeps the region row so unbind can remove its click listener.
   */
  private View view2131296750;

  @UiThread
  public ActivitySHDZSZ_ViewBinding(ActivitySHDZSZ target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySHDZSZ_ViewBinding(final ActivitySHDZSZ target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_szdq, "field 'flSzdq' and method 'onViewClicked'");
    target.flSzdq = Utils.castView(view, R.id.fl_szdq, "field 'flSzdq'", FrameLayout.class);
    view2131296750 = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.tvSzdq = Utils.findRequiredViewAsType(source, R.id.tv_szdq, "field 'tvSzdq'", TextView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySHDZSZ target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.flSzdq = null;
    target.switch1 = null;
    target.tvSzdq = null;
    target.etContext = null;

    // Detaching the listener stops the row from calling into the released activity.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
  }
}
