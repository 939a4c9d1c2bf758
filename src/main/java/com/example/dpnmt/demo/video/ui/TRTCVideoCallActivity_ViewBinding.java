/*
 * ButterKnife binding for the call screen. It looks up four required views and routes the hangup
 * view's clicks to onViewClicked. unbind clears those fields and the click listener.
 */
package com.example.dpnmt.demo.video.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;

/**
 * Binds the views and clicks of TRTCVideoCallActivity.
 */
public class TRTCVideoCallActivity_ViewBinding implements Unbinder {
  private TRTCVideoCallActivity target;

  private View tvHangupView;

  @UiThread
  public TRTCVideoCallActivity_ViewBinding(TRTCVideoCallActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TRTCVideoCallActivity_ViewBinding(final TRTCVideoCallActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hangup, "method 'onViewClicked'");
    tvHangupView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers at
    // most one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TRTCVideoCallActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvZc = null;
    target.tvStatus = null;

    // The listener is cleared so the hangup view no longer refers to the activity.
    tvHangupView.setOnClickListener(null);
    tvHangupView = null;
  }
}
