/*
 * Connects ActivityYSDDXQ's fields to the views of its content and wires the ll_spxq row to the
 * activity's onViewClicked. The constructor looks up each view by id and stores it in the
 * activity's fields. unbind later nulls those same fields and detaches the click listener, so the
 * two methods must name the same set of views. Only one unbind may run per instance, because a
 * second call finds target already cleared and throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityYSDDXQ.
 */
public class ActivityYSDDXQ_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ActivityYSDDXQ target;

  /**
   * Kept apart from target.llSpxq so unbind can still remove the click listener after it has
   * nulled the activity's fields.
   */
  private View llSpxqView;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * whole view tree. Call it after setContentView, or the lookups fail.
   */
  @UiThread
  public ActivityYSDDXQ_ViewBinding(ActivityYSDDXQ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYSDDXQ_ViewBinding(final ActivityYSDDXQ target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source. castView does the same when the view has another type, and binding stops
    // at the first such failure.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    // The row is fetched as a plain View first, so the same object can take both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_spxq, "field 'llSpxq' and method 'onViewClicked'");
    target.llSpxq = Utils.castView(view, R.id.ll_spxq, "field 'llSpxq'", LinearLayout.class);
    llSpxqView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the row
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.tv_ddzj, "field 'tvDdzj'", TextView.class);
    target.tvBzxx = Utils.findRequiredViewAsType(source, R.id.tv_bzxx, "field 'tvBzxx'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvXdsh = Utils.findRequiredViewAsType(source, R.id.tv_xdsh, "field 'tvXdsh'", TextView.class);
    target.tvDjsj = Utils.findRequiredViewAsType(source, R.id.tv_djsj, "field 'tvDjsj'", TextView.class);
    target.tvWksj = Utils.findRequiredViewAsType(source, R.id.tv_wksj, "field 'tvWksj'", TextView.class);
    target.rlWksj = Utils.findRequiredViewAsType(source, R.id.rl_wksj, "field 'rlWksj'", RelativeLayout.class);
  }

  /**
   * Clears the references so the activity's views can be released. Call it once: afterwards target
   * is null and a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityYSDDXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvState = null;
    target.tvName = null;
    target.tvSjh = null;
    target.tvDz = null;
    target.llSpxq = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.tvDj = null;
    target.tvWk = null;
    target.tvYf = null;
    target.tvDdzj = null;
    target.tvBzxx = null;
    target.tvDdbh = null;
    target.tvXdsh = null;
    target.tvDjsj = null;
    target.tvWksj = null;
    target.rlWksj = null;

    // The anonymous listener holds the activity as target. Leaving it attached would keep the
    // activity reachable from the view even after its fields are nulled.
    llSpxqView.setOnClickListener(null);
    llSpxqView = null;
  }
}
