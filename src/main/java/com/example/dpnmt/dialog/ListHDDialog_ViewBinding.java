/*
 * Binds ListHDDialog's eight annotated view fields by looking up each id in a source view.
 * unbind() nulls those fields again. The one-argument constructor searches the dialog window's
 * decor view; ListHDDialog itself binds against the view it has just inflated.
 */
package com.example.dpnmt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ListHDDialog_ViewBinding implements Unbinder {
  private ListHDDialog target;

  @UiThread
  public ListHDDialog_ViewBinding(ListHDDialog target) {
    // Looks up views in the window's decor view, so this works only after the dialog's content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListHDDialog_ViewBinding(ListHDDialog target, View source) {
    this.target = target;

    // Each lookup is the required variant, so a layout missing one of these ids, or holding the
    // wrong view type, fails the binding instead of leaving a null field.
    target.tvWc = Utils.findRequiredViewAsType(source, R.id.tv_wc, "field 'tvWc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.llMj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'llMj'", LinearLayout.class);
    target.rlMz = Utils.findRequiredViewAsType(source, R.id.rl_mz, "field 'rlMz'", RecyclerView.class);
    target.llMz = Utils.findRequiredViewAsType(source, R.id.ll_mz, "field 'llMz'", LinearLayout.class);
    target.rlYhj = Utils.findRequiredViewAsType(source, R.id.rl_yhj, "field 'rlYhj'", RecyclerView.class);
    target.llYhj = Utils.findRequiredViewAsType(source, R.id.ll_yhj, "field 'llYhj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListHDDialog target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWc = null;
    target.tvTitle = null;
    target.tvMj = null;
    target.llMj = null;
    target.rlMz = null;
    target.llMz = null;
    target.rlYhj = null;
    target.llYhj = null;
  }
}
