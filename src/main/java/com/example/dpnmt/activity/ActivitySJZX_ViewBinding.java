/*
 * Binds ActivitySJZX's view fields to views found by id under a root view, and sends clicks from
 * 23 of them to the activity's single onViewClicked method. The constructor looks each view up
 * with Butter Knife's Utils, stores it in the activity, and, for clickable views, also keeps the
 * raw View here and attaches a debouncing listener. unbind reverses this: it nulls the activity's
 * 35 fields and then detaches and drops the 23 listeners, and it may run only once per binding.
 * Lookups need the layout already inflated, so the binding is created after the activity's content
 * view is set.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxRunTextView;

public class ActivitySJZX_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is what marks the binding as already
   * cleared.
   */
  private ActivitySJZX target;

  /**
   * Each of these 23 fields keeps the clickable view itself, so unbind can remove its listener
   * after the activity's fields have been nulled.
   */
  private View sjystjView;

  private View btnZlglView;

  private View btnSkmView;

  private View ivLogoView;

  private View llWdyeView;

  private View btnDjdView;

  private View btnPszView;

  private View btnYwcView;

  private View flXsddglView;

  private View btnDpsView;

  private View btnTkView;

  private View flDdddglView;

  private View btnDcdView;

  private View btnDdywcView;

  private View btnDdtkView;

  private View ivDlView;

  private View ivBackView;

  private View ivSettingView;

  private View btnJhView;

  private View btnKcglView;

  private View btnSpglView;

  private View btnGkpjView;

  private View btnKfView;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the activity's
   * current content view.
   */
  @UiThread
  public ActivitySJZX_ViewBinding(ActivitySJZX target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread; any missing id or wrong widget type throws IllegalStateException and
   * leaves later fields unbound.
   */
  @UiThread
  public ActivitySJZX_ViewBinding(final ActivitySJZX target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so Butter Knife's error message
    // for a missing id shows both uses of this view.
    view = Utils.findRequiredView(source, R.id.sjystj, "field 'sjystj' and method 'onViewClicked'");
    // castView checks the found view is a FrameLayout and fails with the field description if the
    // layout holds another type.
    target.sjystj = Utils.castView(view, R.id.sjystj, "field 'sjystj'", FrameLayout.class);
    sjystjView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks after the first one, so two fast taps give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 23 listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zlgl, "field 'btnZlgl' and method 'onViewClicked'");
    target.btnZlgl = Utils.castView(view, R.id.btn_zlgl, "field 'btnZlgl'", Button.class);
    btnZlglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skm, "field 'btnSkm' and method 'onViewClicked'");
    target.btnSkm = Utils.castView(view, R.id.btn_skm, "field 'btnSkm'", Button.class);
    btnSkmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so no raw View is
    // kept for them and unbind only nulls the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvLjtx = Utils.findRequiredViewAsType(source, R.id.tv_ljtx, "field 'tvLjtx'", TextView.class);
    target.tvQtx = Utils.findRequiredViewAsType(source, R.id.tv_qtx, "field 'tvQtx'", TextView.class);
    target.tvTxz = Utils.findRequiredViewAsType(source, R.id.tv_txz, "field 'tvTxz'", TextView.class);
    target.tvJrys = Utils.findRequiredViewAsType(source, R.id.tv_jrys, "field 'tvJrys'", TextView.class);
    target.tvByys = Utils.findRequiredViewAsType(source, R.id.tv_byys, "field 'tvByys'", TextView.class);
    target.tvLjys = Utils.findRequiredViewAsType(source, R.id.tv_ljys, "field 'tvLjys'", TextView.class);
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    // The same lookup works for the library's RxRunTextView type, as long as the layout declares
    // that class for tv_runtitle.
    target.tvRuntitle = Utils.findRequiredViewAsType(source, R.id.tv_runtitle, "field 'tvRuntitle'", RxRunTextView.class);
    // A LinearLayout can take clicks too; ll_wdye is wired like the buttons and shares the same
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_wdye, "field 'llWdye' and method 'onViewClicked'");
    target.llWdye = Utils.castView(view, R.id.ll_wdye, "field 'llWdye'", LinearLayout.class);
    llWdyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_djd, "field 'btnDjd' and method 'onViewClicked'");
    target.btnDjd = Utils.castView(view, R.id.btn_djd, "field 'btnDjd'", Button.class);
    btnDjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_psz, "field 'btnPsz' and method 'onViewClicked'");
    target.btnPsz = Utils.castView(view, R.id.btn_psz, "field 'btnPsz'", Button.class);
    btnPszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ywc, "field 'btnYwc' and method 'onViewClicked'");
    target.btnYwc = Utils.castView(view, R.id.btn_ywc, "field 'btnYwc'", Button.class);
    btnYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_xsddgl is a FrameLayout container that is clickable as a whole, not a button.
    view = Utils.findRequiredView(source, R.id.fl_xsddgl, "field 'flXsddgl' and method 'onViewClicked'");
    target.flXsddgl = Utils.castView(view, R.id.fl_xsddgl, "field 'flXsddgl'", FrameLayout.class);
    flXsddglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dps, "field 'btnDps' and method 'onViewClicked'");
    target.btnDps = Utils.castView(view, R.id.btn_dps, "field 'btnDps'", Button.class);
    btnDpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tk, "field 'btnTk' and method 'onViewClicked'");
    target.btnTk = Utils.castView(view, R.id.btn_tk, "field 'btnTk'", Button.class);
    btnTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_ddddgl follows the same container pattern as fl_xsddgl, with its own id and field.
    view = Utils.findRequiredView(source, R.id.fl_ddddgl, "field 'flDdddgl' and method 'onViewClicked'");
    target.flDdddgl = Utils.castView(view, R.id.fl_ddddgl, "field 'flDdddgl'", FrameLayout.class);
    flDdddglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dcd, "field 'btnDcd' and method 'onViewClicked'");
    target.btnDcd = Utils.castView(view, R.id.btn_dcd, "field 'btnDcd'", Button.class);
    btnDcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ddywc, "field 'btnDdywc' and method 'onViewClicked'");
    target.btnDdywc = Utils.castView(view, R.id.btn_ddywc, "field 'btnDdywc'", Button.class);
    btnDdywcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ddtk, "field 'btnDdtk' and method 'onViewClicked'");
    target.btnDdtk = Utils.castView(view, R.id.btn_ddtk, "field 'btnDdtk'", Button.class);
    btnDdtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_dl is an ImageView wired as a clickable view like the buttons around it.
    view = Utils.findRequiredView(source, R.id.iv_dl, "field 'ivDl' and method 'onViewClicked'");
    target.ivDl = Utils.castView(view, R.id.iv_dl, "field 'ivDl'", ImageView.class);
    ivDlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switch2 is bound without any listener, so toggling it does not reach onViewClicked; the
    // activity must read or observe it itself.
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
    // iv_back goes through the shared click handler too, so any back behaviour comes from
    // onViewClicked, not from this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jh, "field 'btnJh' and method 'onViewClicked'");
    target.btnJh = Utils.castView(view, R.id.btn_jh, "field 'btnJh'", Button.class);
    btnJhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kcgl, "field 'btnKcgl' and method 'onViewClicked'");
    target.btnKcgl = Utils.castView(view, R.id.btn_kcgl, "field 'btnKcgl'", Button.class);
    btnKcglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spgl, "field 'btnSpgl' and method 'onViewClicked'");
    target.btnSpgl = Utils.castView(view, R.id.btn_spgl, "field 'btnSpgl'", Button.class);
    btnSpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gkpj, "field 'btnGkpj' and method 'onViewClicked'");
    target.btnGkpj = Utils.castView(view, R.id.btn_gkpj, "field 'btnGkpj'", Button.class);
    btnGkpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_kf is the last bound view; a new clickable view needs a lookup, a View field, a listener
    // here and matching cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_kf, "field 'btnKf' and method 'onViewClicked'");
    target.btnKf = Utils.castView(view, R.id.btn_kf, "field 'btnKf'", Button.class);
    btnKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one, since it is the only place the fields and
   * listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivitySJZX target = this.target;
    // A second call, or a call after a failed clear, throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the local copy is used for the clearing below.
    this.target = null;

    // Nulling the activity's fields means any later use of them in the activity fails with a
    // NullPointerException instead of touching detached views.
    target.sjystj = null;
    target.btnZlgl = null;
    target.btnSkm = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvYe = null;
    target.tvLjtx = null;
    target.tvQtx = null;
    target.tvTxz = null;
    target.tvJrys = null;
    target.tvByys = null;
    target.tvLjys = null;
    target.llTz = null;
    target.tvRuntitle = null;
    target.llWdye = null;
    target.btnDjd = null;
    target.btnPsz = null;
    target.btnYwc = null;
    target.flXsddgl = null;
    target.btnDps = null;
    target.btnTk = null;
    target.flDdddgl = null;
    target.btnDcd = null;
    target.btnDdywc = null;
    target.btnDdtk = null;
    target.ivDl = null;
    target.switch2 = null;
    target.ivBack = null;
    target.ivSetting = null;
    target.btnJh = null;
    target.btnKcgl = null;
    target.btnSpgl = null;
    target.btnGkpj = null;
    target.btnKf = null;

    // Each listener captures the activity through the final target parameter, so removing it stops
    // the view from keeping the activity reachable.
    sjystjView.setOnClickListener(null);
    sjystjView = null;
    btnZlglView.setOnClickListener(null);
    btnZlglView = null;
    btnSkmView.setOnClickListener(null);
    btnSkmView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    llWdyeView.setOnClickListener(null);
    llWdyeView = null;
    btnDjdView.setOnClickListener(null);
    btnDjdView = null;
    btnPszView.setOnClickListener(null);
    btnPszView = null;
    btnYwcView.setOnClickListener(null);
    btnYwcView = null;
    flXsddglView.setOnClickListener(null);
    flXsddglView = null;
    btnDpsView.setOnClickListener(null);
    btnDpsView = null;
    btnTkView.setOnClickListener(null);
    btnTkView = null;
    flDdddglView.setOnClickListener(null);
    flDdddglView = null;
    btnDcdView.setOnClickListener(null);
    btnDcdView = null;
    btnDdywcView.setOnClickListener(null);
    btnDdywcView = null;
    btnDdtkView.setOnClickListener(null);
    btnDdtkView = null;
    ivDlView.setOnClickListener(null);
    ivDlView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    btnJhView.setOnClickListener(null);
    btnJhView = null;
    btnKcglView.setOnClickListener(null);
    btnKcglView = null;
    btnSpglView.setOnClickListener(null);
    btnSpglView = null;
    btnGkpjView.setOnClickListener(null);
    btnGkpjView = null;
    // The last listener removal; every View field assigned in the constructor is set to null here,
    // so the binding holds no views afterwards.
    btnKfView.setOnClickListener(null);
    btnKfView = null;
  }
}
