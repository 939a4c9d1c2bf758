/*
 * Connects FragmentWD to the views of an inflated layout. The constructor looks up 35 views by
 * resource id and assigns each to a field of the fragment. It also attaches a debounced click
 * listener to 24 of them. Every listener forwards to the single method target.onViewClicked and
 * passes the clicked view, so the fragment decides what each tap does. For each clickable view the
 * binding keeps its own reference, which unbind later uses to detach the listener. unbind clears
 * the fragment's fields and the listeners, and a second call throws.
 */
package com.example.dpnmt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class FragmentWD_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private FragmentWD target;

  /**
   * One raw reference per view that got a click listener, 24 in all. Views that are only
   * displayed, such as tvScsp or ivPhoto, get no such field because unbind has nothing to detach
   * from them.
   */
  private View llScspView;
  private View llGzdpView;
  private View llYhjView;
  private View ivXxView;
  private View ivSettingView;
  private View flGrxxView;
  private View tvLoginView;
  private View llDzfView;
  private View llDfhView;
  private View llDshView;
  private View llDpjView;
  private View llShView;
  private View cv_zjzxView;
  private View flQbddView;
  private View llDzglView;
  private View llWdptView;
  private View llYqzcView;
  private View llWdplView;
  private View llCjwtView;
  private View llYjfkView;
  private View llBzzxView;
  private View llZxkfView;
  private View llWdtdView;
  private View flTxView;

  /**
   * Lookups run in source order and every one is required. If an id is missing from the layout or
   * names a view of an unexpected class, the constructor throws at that point, after the earlier
   * fields are already assigned and their listeners attached.
   */
  @UiThread
  public FragmentWD_ViewBinding(final FragmentWD target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It carries the raw View from the lookup to
    // the typed cast into the fragment field, the saved reference and the listener registration.
    View view;
    // Display-only views are found and cast in one call. The quoted text is used only in the error
    // raised when the view is absent or of the wrong class.
    target.tvScsp = Utils.findRequiredViewAsType(source, R.id.tv_scsp, "field 'tvScsp'", TextView.class);
    // Clickable views are fetched as a plain View first because the same object is needed three
    // times. The message names both the field and onViewClicked, so a failure points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ll_scsp, "field 'llScsp' and method 'onViewClicked'");
    target.llScsp = Utils.castView(view, R.id.ll_scsp, "field 'llScsp'", LinearLayout.class);
    llScspView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // run again after the last handled click. That flag is shared by all such listeners, so two
    // quick taps on different views here still produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor's final parameter, so each listener keeps the fragment
        // reachable from its view until unbind detaches it.
        target.onViewClicked(v);
      }
    });
    target.tvGzdp = Utils.findRequiredViewAsType(source, R.id.tv_gzdp, "field 'tvGzdp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gzdp, "field 'llGzdp' and method 'onViewClicked'");
    target.llGzdp = Utils.castView(view, R.id.ll_gzdp, "field 'llGzdp'", LinearLayout.class);
    llGzdpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tvYhj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yhj, "field 'llYhj' and method 'onViewClicked'");
    target.llYhj = Utils.castView(view, R.id.ll_yhj, "field 'llYhj'", LinearLayout.class);
    llYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivXx and ivSetting have no separate display lookup. The castView call is their only binding
    // and types them as ImageView.
    view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    ivXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are only found and typed. They get no listener and no saved reference.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_grxx, "field 'flGrxx' and method 'onViewClicked'");
    target.flGrxx = Utils.castView(view, R.id.fl_grxx, "field 'flGrxx'", FrameLayout.class);
    flGrxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dzf, "field 'llDzf' and method 'onViewClicked'");
    target.llDzf = Utils.castView(view, R.id.ll_dzf, "field 'llDzf'", LinearLayout.class);
    llDzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfh, "field 'llDfh' and method 'onViewClicked'");
    target.llDfh = Utils.castView(view, R.id.ll_dfh, "field 'llDfh'", LinearLayout.class);
    llDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dsh, "field 'llDsh' and method 'onViewClicked'");
    target.llDsh = Utils.castView(view, R.id.ll_dsh, "field 'llDsh'", LinearLayout.class);
    llDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dpj, "field 'llDpj' and method 'onViewClicked'");
    target.llDpj = Utils.castView(view, R.id.ll_dpj, "field 'llDpj'", LinearLayout.class);
    llDpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sh, "field 'llSh' and method 'onViewClicked'");
    target.llSh = Utils.castView(view, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    llShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // swipeRefresh is assigned without any listener, so any refresh handling has to be attached by
    // the fragment itself after this constructor.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_zjzx, "field 'cv_zjzx' and method 'onViewClicked'");
    target.cv_zjzx = Utils.castView(view, R.id.cv_zjzx, "field 'cv_zjzx'", CardView.class);
    cv_zjzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_qbdd, "field 'flQbdd' and method 'onViewClicked'");
    target.flQbdd = Utils.castView(view, R.id.fl_qbdd, "field 'flQbdd'", FrameLayout.class);
    flQbddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerView is likewise only assigned; its adapter and layout manager are not set here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_dzgl, "field 'llDzgl' and method 'onViewClicked'");
    target.llDzgl = Utils.castView(view, R.id.ll_dzgl, "field 'llDzgl'", LinearLayout.class);
    llDzglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdpt, "field 'llWdpt' and method 'onViewClicked'");
    target.llWdpt = Utils.castView(view, R.id.ll_wdpt, "field 'llWdpt'", LinearLayout.class);
    llWdptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqzc, "field 'llYqzc' and method 'onViewClicked'");
    target.llYqzc = Utils.castView(view, R.id.ll_yqzc, "field 'llYqzc'", LinearLayout.class);
    llYqzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdpl, "field 'llWdpl' and method 'onViewClicked'");
    target.llWdpl = Utils.castView(view, R.id.ll_wdpl, "field 'llWdpl'", LinearLayout.class);
    llWdplView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cjwt, "field 'llCjwt' and method 'onViewClicked'");
    target.llCjwt = Utils.castView(view, R.id.ll_cjwt, "field 'llCjwt'", LinearLayout.class);
    llCjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "field 'llYjfk' and method 'onViewClicked'");
    target.llYjfk = Utils.castView(view, R.id.ll_yjfk, "field 'llYjfk'", LinearLayout.class);
    llYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bzzx, "field 'llBzzx' and method 'onViewClicked'");
    target.llBzzx = Utils.castView(view, R.id.ll_bzzx, "field 'llBzzx'", LinearLayout.class);
    llBzzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxkf, "field 'llZxkf' and method 'onViewClicked'");
    target.llZxkf = Utils.castView(view, R.id.ll_zxkf, "field 'llZxkf'", LinearLayout.class);
    llZxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdtd, "field 'llWdtd' and method 'onViewClicked'");
    target.llWdtd = Utils.castView(view, R.id.ll_wdtd, "field 'llWdtd'", LinearLayout.class);
    llWdtdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCash and tvJb are display-only, bound between the last two clickable views.
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    // flTx is the final lookup. Once it returns without throwing, all 35 fields of the fragment
    // are non-null and all 24 listeners are in place.
    view = Utils.findRequiredView(source, R.id.fl_tx, "field 'flTx' and method 'onViewClicked'");
    target.flTx = Utils.castView(view, R.id.fl_tx, "field 'flTx'", FrameLayout.class);
    flTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every reference the constructor took. It works once: the first call nulls
   * this.target, and any later call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep using the fragment after the field has been cleared.
    FragmentWD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's 35 view fields go back to null, so fragment code that runs after unbind sees
    // null instead of views from a discarded layout.
    target.tvScsp = null;
    target.llScsp = null;
    target.tvGzdp = null;
    target.llGzdp = null;
    target.tvYhj = null;
    target.llYhj = null;
    target.ivXx = null;
    target.ivSetting = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSf = null;
    target.tvPhone = null;
    target.flGrxx = null;
    target.tvLogin = null;
    target.llDzf = null;
    target.llDfh = null;
    target.llDsh = null;
    target.llDpj = null;
    target.llSh = null;
    target.swipeRefresh = null;
    target.cv_zjzx = null;
    target.flQbdd = null;
    target.recyclerView = null;
    target.llDzgl = null;
    target.llWdpt = null;
    target.llYqzc = null;
    target.llWdpl = null;
    target.llCjwt = null;
    target.llYjfk = null;
    target.llBzzx = null;
    target.llZxkf = null;
    target.llWdtd = null;
    target.tvCash = null;
    target.tvJb = null;
    target.flTx = null;

    // Setting the listener to null removes the anonymous listener, and the target it captured,
    // from the view. Nulling the saved field then drops the binding's own hold on the view. The
    // same pair repeats for all 24 clickable views.
    llScspView.setOnClickListener(null);
    llScspView = null;
    llGzdpView.setOnClickListener(null);
    llGzdpView = null;
    llYhjView.setOnClickListener(null);
    llYhjView = null;
    ivXxView.setOnClickListener(null);
    ivXxView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    flGrxxView.setOnClickListener(null);
    flGrxxView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llDzfView.setOnClickListener(null);
    llDzfView = null;
    llDfhView.setOnClickListener(null);
    llDfhView = null;
    llDshView.setOnClickListener(null);
    llDshView = null;
    llDpjView.setOnClickListener(null);
    llDpjView = null;
    llShView.setOnClickListener(null);
    llShView = null;
    cv_zjzxView.setOnClickListener(null);
    cv_zjzxView = null;
    flQbddView.setOnClickListener(null);
    flQbddView = null;
    llDzglView.setOnClickListener(null);
    llDzglView = null;
    llWdptView.setOnClickListener(null);
    llWdptView = null;
    llYqzcView.setOnClickListener(null);
    llYqzcView = null;
    llWdplView.setOnClickListener(null);
    llWdplView = null;
    llCjwtView.setOnClickListener(null);
    llCjwtView = null;
    llYjfkView.setOnClickListener(null);
    llYjfkView = null;
    llBzzxView.setOnClickListener(null);
    llBzzxView = null;
    llZxkfView.setOnClickListener(null);
    llZxkfView = null;
    llWdtdView.setOnClickListener(null);
    llWdtdView = null;
    // Last of the 24 pairs. A clickable view added to the constructor needs a matching field and a
    // pair here, or its listener keeps the fragment referenced.
    flTxView.setOnClickListener(null);
    flTxView = null;
  }
}
