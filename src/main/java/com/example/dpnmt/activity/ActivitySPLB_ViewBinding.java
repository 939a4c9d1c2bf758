/*
 * Finds the seven views of ActivitySPLB by id in its view tree, stores them into the activity's
 * fields, and routes taps on the search text and the three sort tabs to onViewClicked. The four
 * clickable views are also kept here, so unbind can drop their listeners after clearing the
 * activity's fields. Any id missing from the layout makes the lookup throw while binding.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ActivitySPLB_ViewBinding implements Unbinder {
  private ActivitySPLB target;

  /**
   * Held only so unbind can remove the click listener from each tappable view.
   */
  private View tvSousuoView;

  private View rbZhView;

  private View rbJgView;

  private View rbXlView;

  @UiThread
  public ActivitySPLB_ViewBinding(ActivitySPLB target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySPLB_ViewBinding(final ActivitySPLB target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view gets both the field cast and the click
    // listener; the message names both uses for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zh, "field 'rbZh' and method 'onViewClicked'");
    target.rbZh = Utils.castView(view, R.id.rb_zh, "field 'rbZh'", RadioButton.class);
    rbZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jg, "field 'rbJg' and method 'onViewClicked'");
    target.rbJg = Utils.castView(view, R.id.rb_jg, "field 'rbJg'", RadioButton.class);
    rbJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xl, "field 'rbXl' and method 'onViewClicked'");
    target.rbXl = Utils.castView(view, R.id.rb_xl, "field 'rbXl'", RadioButton.class);
    rbXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are read by the activity but get no listeners here.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySPLB target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSousuo = null;
    target.rbZh = null;
    target.rbJg = null;
    target.rbXl = null;
    target.rg = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listeners are removed so the views no longer reach the activity through them, and then
    // the stored views are released.
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    rbZhView.setOnClickListener(null);
    rbZhView = null;
    rbJgView.setOnClickListener(null);
    rbJgView = null;
    rbXlView.setOnClickListener(null);
    rbXlView = null;
  }
}
