/*
 * Looks up ActivitySKM's four annotated view fields by id under a root view and nulls them again
 * in unbind. No listeners are attached, so the binding keeps no View fields of its own, only the
 * target. The one-argument constructor searches the activity's decor view, so the layout must be
 * set first.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySKM_ViewBinding implements Unbinder {
  private ActivitySKM target;

  @UiThread
  public ActivitySKM_ViewBinding(ActivitySKM target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException naming the field.
   */
  @UiThread
  public ActivitySKM_ViewBinding(ActivitySKM target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.tvSjmc = Utils.findRequiredViewAsType(source, R.id.tv_sjmc, "field 'tvSjmc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySKM target = this.target;
    // unbind can run once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivEwm = null;
    target.llSave = null;
    target.tvSjmc = null;
  }
}
