/*
 * Looks up ActivityFL's two RecyclerViews and its title bar by id and assigns them to its fields;
 * unbind sets them back to null and throws on a second call. No click bindings are made here,
 * because ActivityFL wires its item clicks through its adapters.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityFL_ViewBinding implements Unbinder {
  private ActivityFL target;

  @UiThread
  public ActivityFL_ViewBinding(ActivityFL target) {
    // Uses the activity's decor view, so each id is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFL_ViewBinding(ActivityFL target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerView2'", RecyclerView.class);
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.rxTitle = null;
  }
}
