/*
 * Binds the views of an ActivityDLZX. The constructor fills the activity's title, list, swipe
 * layout and text fields from the source view. It routes debounced clicks on tv_tx and tv_szmx to
 * onViewClicked, whose switch picks the screen by id. The two clickable views are also kept here,
 * so unbind can remove their listeners after clearing the activity fields. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityDLZX_ViewBinding implements Unbinder {
  private ActivityDLZX target;

  /**
   * Kept apart from the activity fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View viewTvTx;

  private View viewTvSzmx;

  @UiThread
  public ActivityDLZX_ViewBinding(ActivityDLZX target) {
    // The decor view is searched by default, so binding must follow setContentView, as it does in
    // ActivityDLZX.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDLZX_ViewBinding(final ActivityDLZX target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvQysjs = Utils.findRequiredViewAsType(source, R.id.tv_qysjs, "field 'tvQysjs'", TextView.class);
    target.tvJrfr = Utils.findRequiredViewAsType(source, R.id.tv_jrfr, "field 'tvJrfr'", TextView.class);
    target.tvZyye = Utils.findRequiredViewAsType(source, R.id.tv_zyye, "field 'tvZyye'", TextView.class);
    target.tvKtxje = Utils.findRequiredViewAsType(source, R.id.tv_ktxje, "field 'tvKtxje'", TextView.class);
    // Fetched untyped so one reference serves both the cast field and the stored listener view. A
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    viewTvTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_szmx, "field 'tvSzmx' and method 'onViewClicked'");
    target.tvSzmx = Utils.castView(view, R.id.tv_szmx, "field 'tvSzmx'", TextView.class);
    viewTvSzmx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDLZX target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvQysjs = null;
    target.tvJrfr = null;
    target.tvZyye = null;
    target.tvKtxje = null;
    target.tvTx = null;
    target.tvSzmx = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    viewTvTx.setOnClickListener(null);
    viewTvTx = null;
    viewTvSzmx.setOnClickListener(null);
    viewTvSzmx = null;
  }
}
