/*
 * Fills BSJLAdapter's six view fields from a row view and clears them again on unbind. There is
 * only a constructor that takes a root view, because the adapter has no window, and convert calls
 * it once for each row with that row's itemView. A view that is missing or has the wrong type
 * throws, naming the field.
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

public class BSJLAdapter_ViewBinding implements Unbinder {
  private BSJLAdapter target;

  @UiThread
  public BSJLAdapter_ViewBinding(BSJLAdapter target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BSJLAdapter target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvGg = null;
    target.tvMs = null;
    target.tvCount = null;
    target.tvTime = null;
  }
}
