/*
 * Connects ActivitySQDL to its views: each field is looked up by id in a root view, cast to its
 * declared type and assigned to the activity. Each clickable view also gets a debouncing listener
 * that forwards the click to onViewClicked. The clickable views are kept in their own fields so
 * unbind can detach those listeners later. unbind then drops the target and every view reference,
 * and it can run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySQDL_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind uses that null to
   * detect a second call.
   */
  private ActivitySQDL target;

  /**
   * Views that receive click listeners here, kept so unbind can remove those listeners.
   */
  private View ivIcon1ClickView;
  private View flYyzzyxqClickView;
  private View ivIcon2ClickView;
  private View ivIcon3ClickView;
  private View ivIcon4ClickView;
  private View ivIcon5ClickView;
  private View flXkzyxqClickView;
  private View btnSubClickView;
  private View flXzqyClickView;

  @UiThread
  public ActivitySQDL_ViewBinding(ActivitySQDL target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySQDL_ViewBinding(final ActivitySQDL target, View source) {
    // Each required lookup below throws an exception naming the field if the id is absent from
    // source, so the layout must contain every bound id.
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // For clickable views one lookup both fills the field and supplies the view that gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_icon1, "field 'ivIcon1' and method 'onViewClicked'");
    target.ivIcon1 = Utils.castView(view, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    ivIcon1ClickView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one. It
    // passes the clicked view to onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etYyzzfr = Utils.findRequiredViewAsType(source, R.id.et_yyzzfr, "field 'etYyzzfr'", EditText.class);
    target.tvYyzzyxq = Utils.findRequiredViewAsType(source, R.id.tv_yyzzyxq, "field 'tvYyzzyxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_yyzzyxq, "field 'flYyzzyxq' and method 'onViewClicked'");
    target.flYyzzyxq = Utils.castView(view, R.id.fl_yyzzyxq, "field 'flYyzzyxq'", FrameLayout.class);
    flYyzzyxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon3, "field 'ivIcon3' and method 'onViewClicked'");
    target.ivIcon3 = Utils.castView(view, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    ivIcon3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon4, "field 'ivIcon4' and method 'onViewClicked'");
    target.ivIcon4 = Utils.castView(view, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    ivIcon4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon5, "field 'ivIcon5' and method 'onViewClicked'");
    target.ivIcon5 = Utils.castView(view, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
    ivIcon5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are bound as fields only and get no listener.
    target.etXkznc = Utils.findRequiredViewAsType(source, R.id.et_xkznc, "field 'etXkznc'", EditText.class);
    target.etXkzfr = Utils.findRequiredViewAsType(source, R.id.et_xkzfr, "field 'etXkzfr'", EditText.class);
    target.tvXkzyxq = Utils.findRequiredViewAsType(source, R.id.tv_xkzyxq, "field 'tvXkzyxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_xkzyxq, "field 'flXkzyxq' and method 'onViewClicked'");
    target.flXkzyxq = Utils.castView(view, R.id.fl_xkzyxq, "field 'flXkzyxq'", FrameLayout.class);
    flXkzyxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXzqy = Utils.findRequiredViewAsType(source, R.id.tv_xzqy, "field 'tvXzqy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_xzqy, "field 'flXzqy' and method 'onViewClicked'");
    target.flXzqy = Utils.castView(view, R.id.fl_xzqy, "field 'flXzqy'", FrameLayout.class);
    flXzqyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySQDL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above trip on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.rxTitle = null;
    target.ivIcon1 = null;
    target.etYyzzfr = null;
    target.tvYyzzyxq = null;
    target.flYyzzyxq = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.ivIcon4 = null;
    target.ivIcon5 = null;
    target.etXkznc = null;
    target.etXkzfr = null;
    target.tvXkzyxq = null;
    target.flXkzyxq = null;
    target.btnSub = null;
    target.tvXzqy = null;
    target.flXzqy = null;

    // Removing the listeners stops the views from reaching back to the activity through the
    // forwarding listeners.
    ivIcon1ClickView.setOnClickListener(null);
    ivIcon1ClickView = null;
    flYyzzyxqClickView.setOnClickListener(null);
    flYyzzyxqClickView = null;
    ivIcon2ClickView.setOnClickListener(null);
    ivIcon2ClickView = null;
    ivIcon3ClickView.setOnClickListener(null);
    ivIcon3ClickView = null;
    ivIcon4ClickView.setOnClickListener(null);
    ivIcon4ClickView = null;
    ivIcon5ClickView.setOnClickListener(null);
    ivIcon5ClickView = null;
    flXkzyxqClickView.setOnClickListener(null);
    flXkzyxqClickView = null;
    btnSubClickView.setOnClickListener(null);
    btnSubClickView = null;
    flXzqyClickView.setOnClickListener(null);
    flXzqyClickView = null;
  }
}
