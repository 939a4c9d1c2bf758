/*
 * Links ActivityHYZC's annotated fields to views found under a root view and sends clicks on the
 * code, register and agreement views to onViewClicked. unbind reverses every step so the views no
 * longer point back at the activity.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityHYZC_ViewBinding implements Unbinder {
  private ActivityHYZC target;

  /**
   * These three fields keep the clickable views (the code, register and agreement views) so that
   * unbind can detach their listeners.
   */
  private View view2131297996;

  private View view2131298000;

  private View view2131298002;

  @UiThread
  public ActivityHYZC_ViewBinding(ActivityHYZC target) {
    // The one-argument form uses the window's decor view as the root that all ids are looked up
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHYZC_ViewBinding(final ActivityHYZC target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the required view is absent or has
    // the wrong type.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    view2131297996 = view;
    // Debounced, so rapid repeated taps reach onViewClicked once instead of firing several code or
    // register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etTjr = Utils.findRequiredViewAsType(source, R.id.et_tjr, "field 'etTjr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    view2131298000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTjrxx = Utils.findRequiredViewAsType(source, R.id.ll_tjrxx, "field 'llTjrxx'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTjrnc = Utils.findRequiredViewAsType(source, R.id.tv_tjrnc, "field 'tvTjrnc'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_zcxy, "field 'tvZcxy' and method 'onViewClicked'");
    target.tvZcxy = Utils.castView(view, R.id.tv_zcxy, "field 'tvZcxy'", TextView.class);
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHYZC target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvYzm = null;
    target.etYzm = null;
    target.etTjr = null;
    target.tvZc = null;
    target.llTjrxx = null;
    target.ivPhoto = null;
    target.tvTjrnc = null;
    target.tvMs = null;
    target.checkbox = null;
    target.tvZcxy = null;

    // Removing the listeners drops the references to the target that the inner listener classes
    // hold.
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131298000.setOnClickListener(null);
    view2131298000 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
  }
}
