/*
 * Binds ActivityHBC's layout. It fills the activity's title, text views, seek bar and number
 * field, and sends taps on tv_jian, tv_jia and tv_zr to one onViewClicked, which tells them apart
 * by view id. It keeps the three tapped views so that unbind can remove their listeners after
 * clearing the activity's fields. unbind works once; a second call throws.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.vondear.rxui.view.RxSeekBar;
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivityHBC.
 */
public class ActivityHBC_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private ActivityHBC target;

  private View tvJianView;
  private View tvJiaView;
  private View tvZrView;

  @UiThread
  public ActivityHBC_ViewBinding(ActivityHBC target) {
    // Binds from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHBC_ViewBinding(final ActivityHBC target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvHbye = Utils.findRequiredViewAsType(source, R.id.tv_hbye, "field 'tvHbye'", TextView.class);
    // Each required lookup throws if the id is missing from the layout; castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onViewClicked'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    // Debounced, so repeated taps within one frame reach onViewClicked only once; the plus and
    // minus taps go through the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onViewClicked'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type alone, without a click listener; only the three views above are kept for
    // unbind.
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", RxSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_zr, "field 'tvZr' and method 'onViewClicked'");
    target.tvZr = Utils.castView(view, R.id.tv_zr, "field 'tvZr'", TextView.class);
    tvZrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Cast to EditText, so the activity's tvNumber field must have that type or a supertype of it.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHBC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of partway
    // through.
    this.target = null;

    target.rxTitle = null;
    target.tvHbye = null;
    target.tvJian = null;
    target.tvJia = null;
    target.mSeekbar = null;
    target.tvZr = null;
    target.tvContent = null;
    target.tvNumber = null;

    // Each kept view loses its listener before the reference to it is dropped.
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvZrView.setOnClickListener(null);
    tvZrView = null;
  }
}
