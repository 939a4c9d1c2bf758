/*
 * Assigns the four view fields that XXDPDDXQAdapter uses and later clears them. Each view is
 * looked up by id with a type check, so a missing or differently typed view fails as soon as
 * binding runs.
 */
package com.example.dpnmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class XXDPDDXQAdapter_ViewBinding implements Unbinder {

  private XXDPDDXQAdapter target;

  @UiThread
  public XXDPDDXQAdapter_ViewBinding(XXDPDDXQAdapter target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(
        source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(
        source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(
        source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(
        source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XXDPDDXQAdapter target = this.target;
    // Calling unbind twice throws, because the target reference is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvNumber = null;
  }
}
