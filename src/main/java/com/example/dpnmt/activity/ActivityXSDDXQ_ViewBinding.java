/*
 * Connects an ActivityXSDDXQ to its layout. The constructor finds each required view in the source
 * tree, checks it against the field's type and stores it in the activity. Three text views
 * (tvPhone, tvCz1, tvCz2) also get debounced click listeners, and all three call the activity's
 * single onViewClicked handler. unbind reverses this: it clears the activity's fields and detaches
 * the listeners, and it works only once per binding.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityXSDDXQ.
 */
public class ActivityXSDDXQ_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind. Null afterwards marks the binding as cleared, so a
   * second unbind throws.
   */
  private ActivityXSDDXQ target;

  /**
   * These three views are kept apart from the activity's fields so unbind can still reach them to
   * detach their listeners after those fields are nulled.
   */
  private View tvPhoneView;
  private View tvCz1View;
  private View tvCz2View;

  @UiThread
  public ActivityXSDDXQ_ViewBinding(ActivityXSDDXQ target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXSDDXQ_ViewBinding(final ActivityXSDDXQ target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is found untyped first because it backs both a field and a click handler; castView
    // then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener ignores a second click that arrives before the first one's reset has
    // run on the main thread, so a quick double tap makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvXdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tvXdsj'", TextView.class);
    target.tvZfsj = Utils.findRequiredViewAsType(source, R.id.tv_zfsj, "field 'tvZfsj'", TextView.class);
    target.tvWcsj = Utils.findRequiredViewAsType(source, R.id.tv_wcsj, "field 'tvWcsj'", TextView.class);
    target.llDb = Utils.findRequiredViewAsType(source, R.id.ll_db, "field 'llDb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onViewClicked'");
    target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
    tvCz1View = view;
    // tvCz1 and tvCz2 share the same handler as tvPhone, so the activity must tell the three apart
    // by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onViewClicked'");
    target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
    tvCz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXSDDXQ target = this.target;
    // Guards against a second unbind: target is nulled just below, so any later call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvZt = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDz = null;
    target.tvBz = null;
    target.mRecyclerView = null;
    target.tvJe = null;
    target.tvDdbh = null;
    target.tvXdsj = null;
    target.tvZfsj = null;
    target.tvWcsj = null;
    target.llDb = null;
    target.tvCz1 = null;
    target.tvCz2 = null;

    // Listeners are removed through the saved views, so the views no longer hold callbacks that
    // reach the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCz1View.setOnClickListener(null);
    tvCz1View = null;
    tvCz2View.setOnClickListener(null);
    tvCz2View = null;
  }
}
