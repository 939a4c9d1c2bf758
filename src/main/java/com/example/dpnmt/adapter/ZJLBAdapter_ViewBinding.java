/*
 * Connects a ZJLBAdapter's @BindView fields to the views inside one row. The constructor looks up
 * each id under source and stores it in the matching field, and unbind sets every field back to
 * null. ZJLBAdapter.convert binds once per row it fills, so each binding overwrites the fields set
 * by the one before.
 */
package com.example.dpnmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZJLBAdapter_ViewBinding implements Unbinder {
  private ZJLBAdapter target;

  @UiThread
  public ZJLBAdapter_ViewBinding(ZJLBAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the row or has
    // a different view type, so the item layout must keep every id listed here with these types.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvIszx = Utils.findRequiredViewAsType(source, R.id.tv_iszx, "field 'tvIszx'", TextView.class);
    target.tvSpth = Utils.findRequiredViewAsType(source, R.id.tv_spth, "field 'tvSpth'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvtips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvtips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJLBAdapter target = this.target;
    // A second unbind on the same instance throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes any later unbind call fail at the
    // check above.
    this.target = null;

    target.ivImg = null;
    target.tvIszx = null;
    target.tvSpth = null;
    target.tvName = null;
    target.tvZc = null;
    target.flowlayout = null;
    target.ratingBar = null;
    target.tvPf = null;
    target.tvPj = null;
    target.tvJj = null;
    target.ll = null;
    target.tvtips = null;
  }
}
