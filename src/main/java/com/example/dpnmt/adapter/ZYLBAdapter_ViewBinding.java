/*
 * Looks up an image, a name text and a photo image under the given source view and stores them in
 * a ZYLBAdapter, and unbind clears them. There is no one-argument constructor, so the caller
 * always supplies the view to search.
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

/**
 * Binds the views of ZYLBAdapter.
 */
public class ZYLBAdapter_ViewBinding implements Unbinder {
  private ZYLBAdapter target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is missing under
   * source.
   */
  @UiThread
  public ZYLBAdapter_ViewBinding(ZYLBAdapter target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  /**
   * Throws IllegalStateException if called again after the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZYLBAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ivPhoto = null;
  }
}
