/*
 * Binds ActivityWDZJ's five views from a root view into its fields. No click handlers are set
 * here, because the activity attaches its own listeners after binding. unbind nulls those fields
 * and throws if the binding was already cleared.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDZJ_ViewBinding implements Unbinder {
  private ActivityWDZJ target;

  /**
   * Uses the window's decor view as the root, so binding must follow setContentView.
   */
  @UiThread
  public ActivityWDZJ_ViewBinding(ActivityWDZJ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDZJ_ViewBinding(ActivityWDZJ target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDZJ target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.allCheckBox = null;
    target.tvDelete = null;
    target.llCheck = null;
  }
}
