/*
 * Binds the views of an ActivityGWC layout into the activity's fields and routes clicks on three
 * of them to the activity's onViewClicked. unbind reverses this. The constructor finds each
 * required id under a root view, casts it to the field's type and assigns it. For the three
 * clickable views it also keeps the view in a private field so that unbind can remove the listener
 * later. unbind works once per binding: a second call throws because target is already null.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ActivityGWC_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null here marks the binding as released.
   */
  private ActivityGWC target;

  /**
   * Kept only so unbind can detach the click listener; the matching target field is nulled
   * separately.
   */
  private View delGoodsView;

  private View textGwcView;

  private View textBjView;

  @UiThread
  public ActivityGWC_ViewBinding(ActivityGWC target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found;
    // the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGWC_ViewBinding(final ActivityGWC target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the string is the description used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.goPay = Utils.findRequiredViewAsType(source, R.id.go_pay, "field 'goPay'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    target.shareGoods = Utils.findRequiredViewAsType(source, R.id.share_goods, "field 'shareGoods'", TextView.class);
    target.collectGoods = Utils.findRequiredViewAsType(source, R.id.collect_goods, "field 'collectGoods'", TextView.class);
    // Lookup and cast are split here because the same view both fills the field and receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onViewClicked'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    delGoodsView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler; the activity tells them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_gwc, "field 'textGwc' and method 'onViewClicked'");
    target.textGwc = Utils.castView(view, R.id.text_gwc, "field 'textGwc'", TextView.class);
    textGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bj, "field 'textBj' and method 'onViewClicked'");
    target.textBj = Utils.castView(view, R.id.text_bj, "field 'textBj'", TextView.class);
    textBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGWC target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even while the rest of teardown
    // runs.
    this.target = null;

    target.mRecyclerView = null;
    target.allCheckBox = null;
    target.totalPrice = null;
    target.goPay = null;
    target.orderInfo = null;
    target.shareGoods = null;
    target.collectGoods = null;
    target.delGoods = null;
    target.shareInfo = null;
    target.llCart = null;
    target.textGwc = null;
    target.textBj = null;
    target.tvYh = null;
    target.recycler = null;
    target.ll = null;
    target.swipeRefresh = null;
    target.ivBack = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    delGoodsView.setOnClickListener(null);
    delGoodsView = null;
    textGwcView.setOnClickListener(null);
    textGwcView = null;
    textBjView.setOnClickListener(null);
    textBjView = null;
  }
}
