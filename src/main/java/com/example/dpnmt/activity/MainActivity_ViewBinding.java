/*
 * Wires MainActivity's view fields to views found by id under a root view, and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
 * findRequiredViewAsType throws if an id is missing or the view has a different type, naming the
 * field in the message.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbSy = Utils.findRequiredViewAsType(source, R.id.rb_sy, "field 'rbSy'", RadioButton.class);
    target.rbFl = Utils.findRequiredViewAsType(source, R.id.rb_fl, "field 'rbFl'", RadioButton.class);
    target.rbWd = Utils.findRequiredViewAsType(source, R.id.rb_wd, "field 'rbWd'", RadioButton.class);
    target.rbSj = Utils.findRequiredViewAsType(source, R.id.rb_sj, "field 'rbSj'", RadioButton.class);
    target.rbGwc = Utils.findRequiredViewAsType(source, R.id.rb_gwc, "field 'rbGwc'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rg = null;
    target.rbSy = null;
    target.rbFl = null;
    target.rbWd = null;
    target.rbSj = null;
    target.rbGwc = null;
  }
}
