/*
 * Attaches a FragmentGWC to the views under a root view. The constructor looks up each required
 * view by id, casts it to the field's type and stores it in the fragment. Three of those views
 * also get click listeners that all call the fragment's single onViewClicked. unbind undoes this:
 * it nulls every bound field, detaches the listeners, and may run only once per binding.
 */
package com.example.dpnmt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class FragmentGWC_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. A null here marks the bindings as already cleared.
   */
  private FragmentGWC target;

  /**
   * Only the three clickable views are kept, so that unbind can remove their listeners afterwards.
   */
  private View delGoodsView;
  private View textGwcView;
  private View textBjView;

  @UiThread
  public FragmentGWC_ViewBinding(final FragmentGWC target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent or the view has another type;
    // the quoted text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.goPay = Utils.findRequiredViewAsType(source, R.id.go_pay, "field 'goPay'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    target.shareGoods = Utils.findRequiredViewAsType(source, R.id.share_goods, "field 'shareGoods'", TextView.class);
    target.collectGoods = Utils.findRequiredViewAsType(source, R.id.collect_goods, "field 'collectGoods'", TextView.class);
    // The view is fetched once and then cast separately because the same instance is both stored
    // in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onViewClicked'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    delGoodsView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so onViewClicked must tell them apart
        // by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_gwc, "field 'textGwc' and method 'onViewClicked'");
    target.textGwc = Utils.castView(view, R.id.text_gwc, "field 'textGwc'", TextView.class);
    textGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bj, "field 'textBj' and method 'onViewClicked'");
    target.textBj = Utils.castView(view, R.id.text_bj, "field 'textBj'", TextView.class);
    textBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGWC target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the bindings count as released even before the fields below
    // are nulled.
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

    // Listeners are detached so the views no longer keep a reference to the fragment through the
    // anonymous listener objects.
    delGoodsView.setOnClickListener(null);
    delGoodsView = null;
    textGwcView.setOnClickListener(null);
    textGwcView = null;
    textBjView.setOnClickListener(null);
    textBjView = null;
  }
}
