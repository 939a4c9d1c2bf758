/*
 * Connects ActivityBDSJH to its layout. It looks up each view by id into the activity's fields and
 * routes clicks on the code, submit and agreement views to onViewClicked. It keeps those three
 * views so unbind can detach their listeners. It must be built after the content view is set, and
 * unbind may run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityBDSJH_ViewBinding implements Unbinder {
  private ActivityBDSJH target;

  /**
   * The three click sources are kept here so unbind can remove their listeners after it has
   * cleared the activity's fields.
   */
  private View yzmView;

  private View zcView;

  private View zcxyView;

  @UiThread
  public ActivityBDSJH_ViewBinding(ActivityBDSJH target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBDSJH_ViewBinding(final ActivityBDSJH target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    yzmView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and forwards
    // the rest to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etTjr = Utils.findRequiredViewAsType(source, R.id.et_tjr, "field 'etTjr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    zcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTjrxx = Utils.findRequiredViewAsType(source, R.id.ll_tjrxx, "field 'llTjrxx'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTjrnc = Utils.findRequiredViewAsType(source, R.id.tv_tjrnc, "field 'tvTjrnc'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_zcxy, "field 'tvZcxy' and method 'onViewClicked'");
    target.tvZcxy = Utils.castView(view, R.id.tv_zcxy, "field 'tvZcxy'", TextView.class);
    zcxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'etSjh'", EditText.class);
    target.rlTjrsjh = Utils.findRequiredViewAsType(source, R.id.rl_tjrsjh, "field 'rlTjrsjh'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBDSJH target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing again.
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
    target.checkbox = null;
    target.tvZcxy = null;
    target.etSjh = null;
    target.rlTjrsjh = null;

    // Clearing the listeners removes the references that lead from these views back to the
    // activity through the anonymous listeners.
    yzmView.setOnClickListener(null);
    yzmView = null;
    zcView.setOnClickListener(null);
    zcView = null;
    zcxyView.setOnClickListener(null);
    zcxyView = null;
  }
}
