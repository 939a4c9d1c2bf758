/*
 * Connects ActivitySHDZ's title, recycler view and add button to its fields. It wires the add
 * button to the activity's no-argument onViewClicked, and unbind clears the fields and the
 * listener. Unlike the other bindings here, the click handler gets no view, because only one view
 * is clickable.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySHDZ_ViewBinding implements Unbinder {
  private ActivitySHDZ target;

  /**
   * Keeps the add button so unbind can remove its listener.
   */
  private View view2131297633;

  @UiThread
  public ActivitySHDZ_ViewBinding(ActivitySHDZ target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySHDZ_ViewBinding(final ActivitySHDZ target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297633 = view;
    // Rapid repeat clicks are filtered before onViewClicked runs.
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
    ActivitySHDZ target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.tvAdd = null;

    // Removes the listener so the button no longer references the activity.
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
  }
}
