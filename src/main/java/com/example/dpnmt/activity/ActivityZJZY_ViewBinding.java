/*
 * Binds the views of an ActivityZJZY screen and routes clicks from three of its text views to one
 * handler. The constructor looks up each required view by resource id in a source view tree and
 * stores it in the matching field of the activity. The tv_gd, tv_zxzj and tv_spth views each get a
 * debouncing click listener that calls the activity's onViewClicked(View) with the clicked view.
 * The binding keeps the target and those three views so unbind() can null the fields and detach
 * the listeners; a second unbind() call throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityZJZY_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a repeated call.
   */
  private ActivityZJZY target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners after the target
   * fields are cleared.
   */
  private View tvGdClick;
  private View tvZxzjClick;
  private View tvSpthClick;

  @UiThread
  public ActivityZJZY_ViewBinding(ActivityZJZY target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // current content view; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZJZY_ViewBinding(final ActivityZJZY target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change that drops a view fails here rather than later with a null field.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    View view;
    // The view is looked up once and used both for the field cast and the listener, and the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_gd, "field 'tvGd' and method 'onViewClicked'");
    target.tvGd = Utils.castView(view, R.id.tv_gd, "field 'tvGd'", TextView.class);
    tvGdClick = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps do not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, which must tell the buttons apart by the
        // passed view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zxzj, "field 'tvZxzj' and method 'onViewClicked'");
    target.tvZxzj = Utils.castView(view, R.id.tv_zxzj, "field 'tvZxzj'", TextView.class);
    tvZxzjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spth, "field 'tvSpth' and method 'onViewClicked'");
    target.tvSpth = Utils.castView(view, R.id.tv_spth, "field 'tvSpth'", TextView.class);
    tvSpthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    target.tvIszx = Utils.findRequiredViewAsType(source, R.id.tv_iszx, "field 'tvIszx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZJZY target = this.target;
    // Guards against double unbinding, which would otherwise hit null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a failure later in this method still leaves the binding marked as unbound.
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvZc = null;
    target.flowlayout = null;
    target.tvJj = null;
    target.tvGd = null;
    target.tvZxzj = null;
    target.tvSpth = null;
    target.ratingBar = null;
    target.tvPf = null;
    target.tvIszx = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // holds through the final target parameter.
    tvGdClick.setOnClickListener(null);
    tvGdClick = null;
    tvZxzjClick.setOnClickListener(null);
    tvZxzjClick = null;
    tvSpthClick.setOnClickListener(null);
    tvSpthClick = null;
  }
}
