/*
 * Connects the views of the ActivityHHXQ screen to that activity's fields and sends taps on four
 * of them (rlXz, tvTj, tvCkwl, tvQrsh) to its onViewClicked, then undoes all of this in unbind.
 * The constructor looks up each id under the source view and fails if a required view is missing
 * or has the wrong type, so the layout must contain every listed id. The four clickable views are
 * also kept in this object's own fields, because unbind needs them to remove the listeners after
 * the activity's fields have been cleared. unbind can run once for each binding.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class ActivityHHXQ_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity while the bindings are live; unbind sets it to null and uses that
   * null to refuse a second call.
   */
  private ActivityHHXQ target;

  /**
   * These four fields hold the clickable views only so unbind can detach their listeners; the
   * activity's own fields are nulled before that happens.
   */
  private View rlXzView;

  private View tvTjView;

  private View tvCkwlView;

  private View tvQrshView;

  @UiThread
  public ActivityHHXQ_ViewBinding(ActivityHHXQ target) {
    // Searches from the window's decor view, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHHXQ_ViewBinding(final ActivityHHXQ target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view: it is found untyped, cast into the
    // activity field, stored for unbind, and given a listener.
    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The description names both the field and the method, so a missing rl_xz reports both the
    // binding and the click handler that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_xz, "field 'rlXz' and method 'onViewClicked'");
    target.rlXz = Utils.castView(view, R.id.rl_xz, "field 'rlXz'", RelativeLayout.class);
    rlXzView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method, which must tell the views apart by the id of
        // clickedView.
        target.onViewClicked(clickedView);
      }
    });
    target.etDh = Utils.findRequiredViewAsType(source, R.id.et_dh, "field 'etDh'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tvTj' and method 'onViewClicked'");
    target.tvTj = Utils.castView(view, R.id.tv_tj, "field 'tvTj'", TextView.class);
    tvTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvKd = Utils.findRequiredViewAsType(source, R.id.tv_kd, "field 'tvKd'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvKdgs = Utils.findRequiredViewAsType(source, R.id.tv_kdgs, "field 'tvKdgs'", TextView.class);
    target.tvKddh = Utils.findRequiredViewAsType(source, R.id.tv_kddh, "field 'tvKddh'", TextView.class);
    target.tvTjsj = Utils.findRequiredViewAsType(source, R.id.tv_tjsj, "field 'tvTjsj'", TextView.class);
    target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
    target.tvTkje = Utils.findRequiredViewAsType(source, R.id.tv_tkje, "field 'tvTkje'", TextView.class);
    target.rlTkje = Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rlTkje'", RelativeLayout.class);
    target.rlTksj = Utils.findRequiredViewAsType(source, R.id.rl_tksj, "field 'rlTksj'", RelativeLayout.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.llAuditContent = Utils.findRequiredViewAsType(source, R.id.ll_audit_content, "field 'llAuditContent'", LinearLayout.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.rlTj = Utils.findRequiredViewAsType(source, R.id.rl_tj, "field 'rlTj'", RelativeLayout.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.rlJj = Utils.findRequiredViewAsType(source, R.id.rl_jj, "field 'rlJj'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ckwl, "field 'tvCkwl' and method 'onViewClicked'");
    target.tvCkwl = Utils.castView(view, R.id.tv_ckwl, "field 'tvCkwl'", TextView.class);
    tvCkwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrsh, "field 'tvQrsh' and method 'onViewClicked'");
    target.tvQrsh = Utils.castView(view, R.id.tv_qrsh, "field 'tvQrsh'", TextView.class);
    tvQrshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlHx = Utils.findRequiredViewAsType(source, R.id.rl_hx, "field 'rlHx'", RelativeLayout.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvTksj = Utils.findRequiredViewAsType(source, R.id.tv_tksj, "field 'tvTksj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before any other step, so a second
    // call finds null and throws instead of nulling fields again.
    ActivityHHXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set to null so the activity holds no view references after unbind.
    target.rxTitle = null;
    target.tvState = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.rlXz = null;
    target.etDh = null;
    target.tvName = null;
    target.tvSjh = null;
    target.tvTj = null;
    target.tvKd = null;
    target.tvDz = null;
    target.tvKdgs = null;
    target.tvKddh = null;
    target.tvTjsj = null;
    target.tvSqsj = null;
    target.tvTkje = null;
    target.rlTkje = null;
    target.rlTksj = null;
    target.tvSm = null;
    target.ll = null;
    target.ll2 = null;
    target.llAuditContent = null;
    target.tvJs = null;
    target.tvSf = null;
    target.rlTj = null;
    target.tvJj = null;
    target.rlJj = null;
    target.tvCkwl = null;
    target.tvQrsh = null;
    target.rlHx = null;
    target.tvBh = null;
    target.textView = null;
    target.tvTksj = null;

    // Removing each listener stops later taps from calling onViewClicked on an unbound activity;
    // each reference is then dropped.
    rlXzView.setOnClickListener(null);
    rlXzView = null;
    tvTjView.setOnClickListener(null);
    tvTjView = null;
    tvCkwlView.setOnClickListener(null);
    tvCkwlView = null;
    tvQrshView.setOnClickListener(null);
    tvQrshView = null;
  }
}
