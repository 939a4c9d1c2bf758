/*
 * Connects Activity_ZBSSLB's four view fields to views found by id under a root view, and clears
 * them on unbind. ButterKnife.bind in the activity creates this object, and unbind may be called
 * only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class Activity_ZBSSLB_ViewBinding implements Unbinder {
  private Activity_ZBSSLB target;

  @UiThread
  public Activity_ZBSSLB_ViewBinding(Activity_ZBSSLB target) {
    // Uses the window's decor view as the root, so all four ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ZBSSLB_ViewBinding(Activity_ZBSSLB target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mZbsslbFinsh = Utils.findRequiredViewAsType(source, R.id.zbsslb_finsh, "field 'mZbsslbFinsh'", ImageView.class);
    target.mZbsslbSousuo = Utils.findRequiredViewAsType(source, R.id.zbsslb_sousuo, "field 'mZbsslbSousuo'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_ZBSSLB target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZbsslbFinsh = null;
    target.mZbsslbSousuo = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
