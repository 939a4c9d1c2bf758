/*
 * Binds the views of a ListYHJDialog to the dialog's fields and sends clicks on two of them to its
 * onViewClicked method. The constructor finds each required view by id, casts it to the field's
 * type and keeps the two clickable views so that unbind can detach their listeners later. unbind
 * works once: it clears target first, so a second call throws.
 */
package com.example.dpnmt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ListYHJDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null before clearing anything else.
   */
  private ListYHJDialog target;

  /**
   * Held only so unbind can remove the click listener from the exact view it was set on.
   */
  private View tvLjsyView;
  private View ivDismissView;

  @UiThread
  public ListYHJDialog_ViewBinding(ListYHJDialog target) {
    // Ids are searched within the dialog window's decor view, so every view in the dialog's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListYHJDialog_ViewBinding(final ListYHJDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlYhj = Utils.findRequiredViewAsType(source, R.id.rl_yhj, "field 'rlYhj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ljsy, "field 'tvLjsy' and method 'onViewClicked'");
    target.tvLjsy = Utils.castView(view, R.id.tv_ljsy, "field 'tvLjsy'", TextView.class);
    tvLjsyView = view;
    // Both clickable views share onViewClicked, which gets the clicked view and can tell them
    // apart by id; the debouncing listener ignores a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    ivDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListYHJDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.tvTitle = null;
    target.rlYhj = null;
    target.tvLjsy = null;
    target.ivDismiss = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    tvLjsyView.setOnClickListener(null);
    tvLjsyView = null;
    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
  }
}
