/*
 * Connects ActivityYQHY's twelve bound fields to views found under a root view. Clicks on tv_mdm,
 * tv_wx, ll_cgyq, ll_ljsy and tv_lbzq go to onViewClicked(View), and the clicked view is passed on
 * so the activity can switch on its id. Every lookup is required and throws if the id is absent or
 * the view has another type. unbind() nulls the twelve fields and detaches the five listeners, and
 * it can run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityYQHY_ViewBinding implements Unbinder {
  private ActivityYQHY target;

  /**
   * The five clickable views are kept here so unbind() can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvMdmView;

  private View tvWxView;

  private View llCgyqView;

  private View llLjsyView;

  private View tvLbzqView;

  @UiThread
  public ActivityYQHY_ViewBinding(ActivityYQHY target) {
    // Uses the window's decor view as the search root, so any id in the whole content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYQHY_ViewBinding(final ActivityYQHY target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // findRequiredView returns a plain View so the listener can be attached, and castView then
    // checks its type before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.tv_mdm, "field 'tvMdm' and method 'onViewClicked'");
    target.tvMdm = Utils.castView(view, R.id.tv_mdm, "field 'tvMdm'", TextView.class);
    tvMdmView = view;
    // Each listener is debounced, so a rapid double tap on one view runs the activity's handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvCgyq = Utils.findRequiredViewAsType(source, R.id.tv_cgyq, "field 'tvCgyq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cgyq, "field 'llCgyq' and method 'onViewClicked'");
    target.llCgyq = Utils.castView(view, R.id.ll_cgyq, "field 'llCgyq'", LinearLayout.class);
    llCgyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLjsy = Utils.findRequiredViewAsType(source, R.id.tv_ljsy, "field 'tvLjsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ljsy, "field 'llLjsy' and method 'onViewClicked'");
    target.llLjsy = Utils.castView(view, R.id.ll_ljsy, "field 'llLjsy'", LinearLayout.class);
    llLjsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lbzq, "field 'tvLbzq' and method 'onViewClicked'");
    target.tvLbzq = Utils.castView(view, R.id.tv_lbzq, "field 'tvLbzq'", TextView.class);
    tvLbzqView = view;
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
    ActivityYQHY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail at the null check above.
    this.target = null;

    target.rxTitle = null;
    target.ivHead = null;
    target.recyclerview = null;
    target.tvMdm = null;
    target.tvWx = null;
    target.ivText = null;
    target.ll = null;
    target.tvCgyq = null;
    target.llCgyq = null;
    target.tvLjsy = null;
    target.llLjsy = null;
    target.tvLbzq = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    tvMdmView.setOnClickListener(null);
    tvMdmView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    llCgyqView.setOnClickListener(null);
    llCgyqView = null;
    llLjsyView.setOnClickListener(null);
    llLjsyView = null;
    tvLbzqView.setOnClickListener(null);
    tvLbzqView = null;
  }
}
