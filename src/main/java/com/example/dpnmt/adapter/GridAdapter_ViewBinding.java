/*
 * Fills GridAdapter's @BindView fields from a row view and clears them again. The constructor
 * looks up each id in source and assigns the view, cast to its declared type, to the matching
 * field. unbind nulls every such field. Because GridAdapter binds each row onto the same fields,
 * every construction overwrites the references left by the previous row.
 */
package com.example.dpnmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GridAdapter_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can find the fields to clear. A null value marks the binding as already
   * cleared.
   */
  private GridAdapter target;

  @UiThread
  public GridAdapter_ViewBinding(GridAdapter target, View source) {
    // Stored before the lookups so that unbind later clears the same adapter instance.
    this.target = target;

    // Each lookup is "required": a missing view or one of another type throws an exception that
    // names the field from its description string.
    target.singleCheckBox = Utils.findRequiredViewAsType(source, R.id.single_checkBox, "field 'singleCheckBox'", CheckBox.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsIvImgXj = Utils.findRequiredViewAsType(source, R.id.iv_img_xj, "field 'goodsIvImgXj'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsGg = Utils.findRequiredViewAsType(source, R.id.goods_gg, "field 'goodsGg'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.reduceGoodsNum = Utils.findRequiredViewAsType(source, R.id.reduce_goodsNum, "field 'reduceGoodsNum'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_Num, "field 'goodsNum'", TextView.class);
    target.increaseGoodsNum = Utils.findRequiredViewAsType(source, R.id.increase_goods_Num, "field 'increaseGoodsNum'", TextView.class);
    target.goodsData = Utils.findRequiredViewAsType(source, R.id.goods_data, "field 'goodsData'", LinearLayout.class);
    target.ll_spxq = Utils.findRequiredViewAsType(source, R.id.ll_spxq, "field 'll_spxq'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.llHd = Utils.findRequiredViewAsType(source, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first, so the instance field can be cleared before the view fields are.
    GridAdapter target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes each binding usable for one unbind only.
    this.target = null;

    // Every field that the constructor assigned is nulled here, so the adapter no longer holds
    // those views.
    target.singleCheckBox = null;
    target.goodsImage = null;
    target.goodsIvImgXj = null;
    target.goodsName = null;
    target.goodsGg = null;
    target.goodsPrice = null;
    target.reduceGoodsNum = null;
    target.goodsNum = null;
    target.increaseGoodsNum = null;
    target.goodsData = null;
    target.ll_spxq = null;
    target.flowlayout = null;
    target.llHd = null;
  }
}
