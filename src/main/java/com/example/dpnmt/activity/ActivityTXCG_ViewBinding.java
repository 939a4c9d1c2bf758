/*
 * Binds the title, image and text views of an ActivityTXCG to its fields and sends clicks on tv_3
 * to its no-argument onViewClicked; unbind clears those fields and the listener again.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityTXCG_ViewBinding implements Unbinder {
  private ActivityTXCG target;

  /**
   * Held so unbind can detach the listener after the activity's tv3 field has been nulled.
   */
  private View viewTv3;

  @UiThread
  public ActivityTXCG_ViewBinding(ActivityTXCG target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTXCG_ViewBinding(final ActivityTXCG target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivDui = Utils.findRequiredViewAsType(source, R.id.iv_dui, "field 'ivDui'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // tv_3 is fetched as a plain View first so one reference serves the field, the saved copy and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no View, so the clicked view passed to doClick is dropped.
        target.onViewClicked();
      }
    });
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTXCG target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivDui = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvKf = null;

    viewTv3.setOnClickListener(null);
    viewTv3 = null;
  }
}
