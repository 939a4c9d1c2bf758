/*
 * Binds the views of an ActivityYJFK screen to its fields and sends clicks on the submit button to
 * target.onViewClicked(). The one-argument constructor searches the window's decor view, and the
 * two-argument one does the lookups; each lookup throws if the id is absent or has another view
 * type. unbind() reverses every binding and can run only once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityYJFK_ViewBinding implements Unbinder {
  private ActivityYJFK target;

  private View subView;

  @UiThread
  public ActivityYJFK_ViewBinding(ActivityYJFK target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYJFK_ViewBinding(final ActivityYJFK target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etQt = Utils.findRequiredViewAsType(source, R.id.et_qt, "field 'etQt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onViewClicked'");
    target.sub = Utils.castView(view, R.id.sub, "field 'sub'", Button.class);
    // Kept so unbind() can still reach the button and detach its listener after the target's
    // fields have been nulled.
    subView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of clicks submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityYJFK target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw at the null check instead of touching a
    // released activity.
    this.target = null;

    target.rxTitle = null;
    target.rg = null;
    target.etInput = null;
    target.etEmail = null;
    target.etQt = null;
    target.sub = null;

    // Removing the listener stops the button from holding the anonymous listener, which references
    // the activity.
    subView.setOnClickListener(null);
    subView = null;
  }
}
