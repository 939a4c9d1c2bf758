/*
 * Fills the five view fields of XXDPDDLBSonAdapter from a row view and clears them again on
 * unbind. Each view is looked up by id and cast to the expected type, so a layout missing one of
 * these ids, or holding another view type there, throws as soon as binding runs rather than later
 * in convert.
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

public class XXDPDDLBSonAdapter_ViewBinding implements Unbinder {

  private XXDPDDLBSonAdapter target;

  @UiThread
  public XXDPDDLBSonAdapter_ViewBinding(XXDPDDLBSonAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source, and the quoted field name
    // goes into its error message.
    target.ivImg = Utils.findRequiredViewAsType(
        source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(
        source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(
        source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(
        source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(
        source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XXDPDDLBSonAdapter target = this.target;
    // The target is nulled after the first unbind, so a second call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGg = null;
    target.tvNumber = null;
  }
}
