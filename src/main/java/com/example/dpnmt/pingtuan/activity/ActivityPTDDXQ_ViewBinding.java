/*
 * Connects ActivityPTDDXQ to its layout through ButterKnife. The constructor looks up each view by
 * id and stores it in the matching activity field. For tv_tt1, tv_tt2 and ll_spxq it also attaches
 * a debouncing click listener that forwards to onViewClicked. unbind undoes both steps: it nulls
 * every field and detaches the three listeners. The lookups need the layout to be inflated
 * already, which is why the activity calls ButterKnife.bind after setContentView.
 */
package com.example.dpnmt.pingtuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.example.mylibrary.PileLayout;
import com.vondear.rxui.view.RxTitle;

public class ActivityPTDDXQ_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ActivityPTDDXQ target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners later.
   */
  private View llSpxqClickView;
  private View tvTt2ClickView;
  private View tvTt1ClickView;

  @UiThread
  public ActivityPTDDXQ_ViewBinding(ActivityPTDDXQ target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPTDDXQ_ViewBinding(final ActivityPTDDXQ target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field description goes into that exception's message.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_yjfhsj = Utils.findRequiredViewAsType(source, R.id.tv_yjfhsj, "field 'tv_yjfhsj'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.tv_sjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tv_sjh'", TextView.class);
    target.tv_ddbl = Utils.findRequiredViewAsType(source, R.id.tv_ddbl, "field 'tv_ddbl'", TextView.class);
    target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    target.ll_coclk = Utils.findRequiredViewAsType(source, R.id.ll_coclk, "field 'll_coclk'", LinearLayout.class);
    target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", TextView.class);
    target.tv_xdsh = Utils.findRequiredViewAsType(source, R.id.tv_xdsh, "field 'tv_xdsh'", TextView.class);
    target.tv_ptsh = Utils.findRequiredViewAsType(source, R.id.tv_ptsh, "field 'tv_ptsh'", TextView.class);
    target.rl_ptsj = Utils.findRequiredViewAsType(source, R.id.rl_ptsj, "field 'rl_ptsj'", RelativeLayout.class);
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_tt1, "field 'tv_tt1' and method 'onViewClicked'");
    target.tv_tt1 = Utils.castView(view, R.id.tv_tt1, "field 'tv_tt1'", TextView.class);
    tvTt1ClickView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // one has been handled, then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as tv_tt1: cast into the field, remember the view for unbind, then forward its
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_tt2, "field 'tv_tt2' and method 'onViewClicked'");
    target.tv_tt2 = Utils.castView(view, R.id.tv_tt2, "field 'tv_tt2'", TextView.class);
    tvTt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_db = Utils.findRequiredViewAsType(source, R.id.rl_db, "field 'rl_db'", RelativeLayout.class);
    target.tvSpzj = Utils.findRequiredViewAsType(source, R.id.tv_spzj, "field 'tvSpzj'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.tv_ddzj, "field 'tvDdzj'", TextView.class);
    target.tvBzxx = Utils.findRequiredViewAsType(source, R.id.tv_bzxx, "field 'tvBzxx'", TextView.class);
    // The product row follows the same pattern. Its clicks reach the branch that opens the product
    // page.
    view = Utils.findRequiredView(source, R.id.ll_spxq, "field 'llSpxq' and method 'onViewClicked'");
    target.llSpxq = Utils.castView(view, R.id.ll_spxq, "field 'llSpxq'", LinearLayout.class);
    llSpxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The success-time and refund-time rows are bound here. initview controls their visibility.
    target.tvCtsh = Utils.findRequiredViewAsType(source, R.id.tv_ctsh, "field 'tvCtsh'", TextView.class);
    target.rlCtsj = Utils.findRequiredViewAsType(source, R.id.rl_ctsj, "field 'rlCtsj'", RelativeLayout.class);
    target.tvTksh = Utils.findRequiredViewAsType(source, R.id.tv_tksh, "field 'tvTksh'", TextView.class);
    target.rlTksj = Utils.findRequiredViewAsType(source, R.id.rl_tksj, "field 'rlTksj'", RelativeLayout.class);
  }

  /**
   * Can be called only once per binding. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityPTDDXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later unbind call sees null and throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rxTitle = null;
    target.tv_state = null;
    target.tv_yjfhsj = null;
    target.tv_name = null;
    target.tv_dz = null;
    target.tv_sjh = null;
    target.tv_ddbl = null;
    target.tv_state2 = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_gg = null;
    target.tv_number = null;
    target.tv_money = null;
    target.tv_text = null;
    target.tv_zj = null;
    target.pileLayout = null;
    target.ll_coclk = null;
    target.tv_ddbh = null;
    target.tv_xdsh = null;
    target.tv_ptsh = null;
    target.rl_ptsj = null;
    target.tv_tt1 = null;
    target.tv_tt2 = null;
    target.rl_db = null;
    target.tvSpzj = null;
    target.tvYf = null;
    target.tvDdzj = null;
    target.tvBzxx = null;
    target.llSpxq = null;
    target.tvCtsh = null;
    target.rlCtsj = null;
    target.tvTksh = null;
    target.rlTksj = null;

    // The listeners are anonymous classes that hold the target, so removing them stops the views
    // from keeping the activity alive.
    llSpxqClickView.setOnClickListener(null);
    llSpxqClickView = null;
    tvTt2ClickView.setOnClickListener(null);
    tvTt2ClickView = null;
    tvTt1ClickView.setOnClickListener(null);
    tvTt1ClickView = null;
  }
}
