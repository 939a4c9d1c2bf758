/*
 * Finds the seven annotated view fields of a ZBSSLBApdater in a source view by id, checks each
 * view's class, and nulls them all on unbind. ZBSSLBApdater.convert creates one of these through
 * ButterKnife.bind for each row.
 */
package com.example.dpnmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ZBSSLBApdater_ViewBinding implements Unbinder {
  private ZBSSLBApdater target;

  @UiThread
  public ZBSSLBApdater_ViewBinding(ZBSSLBApdater target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, and the message
    // names the field that failed.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", TextView.class);
    target.llZb = Utils.findRequiredViewAsType(source, R.id.ll_zb, "field 'llZb'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZBSSLBApdater target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvMm = null;
    target.llZb = null;
    target.tvTime = null;
    target.ll = null;
  }
}
