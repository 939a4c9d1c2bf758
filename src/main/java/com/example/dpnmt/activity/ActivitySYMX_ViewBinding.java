/*
 * Looks up the title, list and refresh layout of ActivitySYMX under a root view and stores them in
 * the activity's fields. With no click handlers, unbind only nulls those three fields, and it
 * throws if called a second time.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySYMX_ViewBinding implements Unbinder {
	private ActivitySYMX target;

	/**
	 * The one-argument form uses the activity window's decor view as the search root.
	 */
	@UiThread
	public ActivitySYMX_ViewBinding(ActivitySYMX target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ActivitySYMX_ViewBinding(ActivitySYMX target, View source) {
		this.target = target;

		target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActivitySYMX target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rxTitle = null;
		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
	}
}
