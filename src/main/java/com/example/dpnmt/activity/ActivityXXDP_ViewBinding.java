/*
 * Binds the views of an ActivityXXDP screen into that activity's fields and wires clicks on two of
 * them to its onViewClicked method. The constructor looks up every view by id under a root view
 * and assigns it to the matching field. The tvGz and ivBack views also get click listeners, and
 * the binding keeps its own references to them. unbind then nulls every field and detaches those
 * two listeners, and it may run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ActivityXXDP_ViewBinding implements Unbinder {
  /**
   * Points to the activity while the bindings are live; unbind sets it to null, and that null is
   * how a second unbind call is detected.
   */
  private ActivityXXDP target;

  /**
   * Held apart from target.tvGz because unbind clears the activity's field first and still needs
   * this view to remove its listener.
   */
  private View tvGzView;

  private View ivBackView;

  @UiThread
  public ActivityXXDP_ViewBinding(ActivityXXDP target) {
    // Searches the whole activity window by using its decor view as the root, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXXDP_ViewBinding(final ActivityXXDP target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing or the view has another
    // type, and the quoted string names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up once and used for both the field and the listener; the description names both, so
    // a failure is reported against both uses.
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onViewClicked'");
    target.tvGz = Utils.castView(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    tvGzView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // only once. Both listeners call the same method, which must tell the views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXXDP target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvGz = null;
    target.ivBack = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ratingBar = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.appbar = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it after unbinding.
    tvGzView.setOnClickListener(null);
    tvGzView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
