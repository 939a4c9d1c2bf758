/*
 * Binds the form's title, name, phone and next views, and routes clicks on name, phone and next to
 * the activity's onViewClicked. It passes the clicked view so the handler's switch can tell them
 * apart. Each clickable view is kept so unbind can detach its listener. unbind also clears the
 * fields and throws on a second call.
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
import com.vondear.rxui.view.RxTitle;

public class ActivityPSYSZ_ViewBinding implements Unbinder {
  private ActivityPSYSZ target;

  private View nameView;

  private View phoneView;

  private View nextView;

  @UiThread
  public ActivityPSYSZ_ViewBinding(ActivityPSYSZ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPSYSZ_ViewBinding(final ActivityPSYSZ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // The lookup message names both the field and the method, so a missing view reports what
    // depends on it.
    View view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", EditText.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 gives the handler the clicked view for its id switch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPSYSZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNext = null;

    // Removes each listener before dropping the reference, so the views stop calling into the
    // finished activity.
    nameView.setOnClickListener(null);
    nameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
