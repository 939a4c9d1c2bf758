/*
 * Connects ActivitySMRZ to its layout. Each annotated field is looked up by view id in the source
 * view and cast to its declared type. The three clickable views forward clicks to onViewClicked.
 * The one-argument constructor uses the activity window's decor view as the source. unbind clears
 * the fields and click listeners and may run only once.
 */
package com.example.dpnmt.Live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySMRZ_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ActivitySMRZ target;

  /**
   * Clickable views are kept so that unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View viewTvNext;
  private View viewIvSfzzm;
  private View viewIvSfzfm;

  @UiThread
  public ActivitySMRZ_ViewBinding(ActivitySMRZ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySMRZ_ViewBinding(final ActivitySMRZ target, View source) {
    this.target = target;

    // The findRequiredView helpers throw if the id is missing from source, so each of these ids
    // must exist in the layout.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfzzm, "field 'ivSfzzm' and method 'onViewClicked'");
    target.ivSfzzm = Utils.castView(view, R.id.iv_sfzzm, "field 'ivSfzzm'", ImageView.class);
    viewIvSfzzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZjhm = Utils.findRequiredViewAsType(source, R.id.et_zjhm, "field 'etZjhm'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llZm = Utils.findRequiredViewAsType(source, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzfm, "field 'ivSfzfm' and method 'onViewClicked'");
    target.ivSfzfm = Utils.castView(view, R.id.iv_sfzfm, "field 'ivSfzfm'", ImageView.class);
    viewIvSfzfm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYxq = Utils.findRequiredViewAsType(source, R.id.et_yxq, "field 'etYxq'", EditText.class);
    target.llFm = Utils.findRequiredViewAsType(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    target.ivSfzzmXj = Utils.findRequiredViewAsType(source, R.id.iv_sfzzm_xj, "field 'ivSfzzmXj'", ImageView.class);
    target.tvZmms = Utils.findRequiredViewAsType(source, R.id.tv_zmms, "field 'tvZmms'", TextView.class);
    target.ivSfzfmXj = Utils.findRequiredViewAsType(source, R.id.iv_sfzfm_xj, "field 'ivSfzfmXj'", ImageView.class);
    target.tvFmms = Utils.findRequiredViewAsType(source, R.id.tv_fmms, "field 'tvFmms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySMRZ target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvNext = null;
    target.ivSfzzm = null;
    target.etZjhm = null;
    target.etName = null;
    target.llZm = null;
    target.ivSfzfm = null;
    target.etYxq = null;
    target.llFm = null;
    target.ivSfzzmXj = null;
    target.tvZmms = null;
    target.ivSfzfmXj = null;
    target.tvFmms = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvSfzzm.setOnClickListener(null);
    viewIvSfzzm = null;
    viewIvSfzfm.setOnClickListener(null);
    viewIvSfzfm = null;
  }
}
