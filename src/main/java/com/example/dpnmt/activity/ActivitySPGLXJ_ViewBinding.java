/*
 * Looks up the title bar and the list by id in the activity's view tree and stores them into
 * ActivitySPGLXJ's fields, then clears them again on unbind.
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

public class ActivitySPGLXJ_ViewBinding implements Unbinder {
  private ActivitySPGLXJ target;

  @UiThread
  public ActivitySPGLXJ_ViewBinding(ActivitySPGLXJ target) {
    // With no root given, the window's decor view is searched, so both ids must already be in the
    // content view when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySPGLXJ_ViewBinding(ActivitySPGLXJ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySPGLXJ target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
  }
}
