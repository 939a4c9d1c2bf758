/*
 * Butter Knife view binding for the room screen. The constructor looks up the six display views in
 * the given root, assigns them to the activity's fields, and wires the close view's click to
 * onViewClicked. unbind clears those fields and the listener and may run only once, because a
 * second call throws.
 */
package com.example.dpnmt.Live.xiaozhibo.common;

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
 * Binds the views and clicks of TCRoomActivity.
 */
public class TCRoomActivity_ViewBinding implements Unbinder {
  private TCRoomActivity target;

  private View tvCloseView;

  @UiThread
  public TCRoomActivity_ViewBinding(TCRoomActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCRoomActivity_ViewBinding(final TCRoomActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // The close view is kept only here, for its listener; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    // The debouncing listener ignores repeated clicks until the first has been handled, so a
    // double tap does not call finish twice.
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
    TCRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.tvNotice = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
