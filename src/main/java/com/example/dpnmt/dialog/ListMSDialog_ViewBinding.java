/*
 * Binds ListMSDialog's three view fields from a source view. It also gives iv_finish a debounced
 * click listener that calls the dialog's onViewClicked. That view is kept in a field so unbind()
 * can remove the listener after nulling the dialog's fields.
 */
package com.example.dpnmt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class ListMSDialog_ViewBinding implements Unbinder {
  private ListMSDialog target;

  /**
   * Holds the iv_finish view so unbind can detach its click listener after the dialog's field is
   * cleared.
   */
  private View view2131296923;

  @UiThread
  public ListMSDialog_ViewBinding(ListMSDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListMSDialog_ViewBinding(final ListMSDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The generic lookup is done first because the same view is both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296923 = view;
    // The debounced wrapper routes each accepted click through doClick to the dialog's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListMSDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFinish = null;
    target.tvMs = null;

    // Removes whatever click listener the icon has at this point, so the view no longer calls back
    // into the dialog.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
