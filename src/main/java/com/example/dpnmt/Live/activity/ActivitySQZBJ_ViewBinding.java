/*
 * Connects ActivitySQZBJ's layout to its fields. The constructor looks up each view by id, assigns
 * it to the matching field of target, and routes clicks on tv_start, tv_end, iv_zbfm and btn_next
 * to target.onViewClicked through debouncing listeners. It keeps those four clickable views so
 * unbind can detach their listeners. unbind nulls every field and the target, so it can run only
 * once.
 */
package com.example.dpnmt.Live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySQZBJ_ViewBinding implements Unbinder {
  private ActivitySQZBJ target;

  /**
   * Held only so unbind can remove the click listeners after target's fields are cleared.
   */
  private View tvStartView;
  private View tvEndView;
  private View ivZbfmView;
  private View btnNextView;

  @UiThread
  public ActivitySQZBJ_ViewBinding(ActivitySQZBJ target) {
    // Searches from the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySQZBJ_ViewBinding(final ActivitySQZBJ target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here with a message naming the
    // field, instead of leaving the field null.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // The debouncing listener suppresses rapid repeat taps, then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    // tvKbsj, rlYysj and tvZbfm get no click listener, so no extra view handle is kept for them.
    target.tvKbsj = Utils.findRequiredViewAsType(source, R.id.tv_kbsj, "field 'tvKbsj'", TextView.class);
    target.rlYysj = Utils.findRequiredViewAsType(source, R.id.rl_yysj, "field 'rlYysj'", RelativeLayout.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
    target.tvZbfm = Utils.findRequiredViewAsType(source, R.id.tv_zbfm, "field 'tvZbfm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zbfm, "field 'ivZbfm' and method 'onViewClicked'");
    target.ivZbfm = Utils.castView(view, R.id.iv_zbfm, "field 'ivZbfm'", ImageView.class);
    ivZbfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    ActivitySQZBJ target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.etTitle = null;
    target.etIntro = null;
    target.tvKbsj = null;
    target.rlYysj = null;
    target.etMm = null;
    target.tvZbfm = null;
    target.ivZbfm = null;
    target.etBz = null;
    target.btnNext = null;

    // Listeners are removed through the saved views, since target's fields were just set to null
    // above.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    ivZbfmView.setOnClickListener(null);
    ivZbfmView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
