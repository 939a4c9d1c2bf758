/*
 * Binds ActivitySearch's back icon, input field, search button, delete icon and tag layout from
 * its view tree. The back icon, search button and delete icon get debouncing listeners that all
 * call onViewClicked. unbind nulls the activity's fields, detaches the listeners, and may run only
 * once.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.dpnmt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views and clicks of ActivitySearch.
 */
public class ActivitySearch_ViewBinding implements Unbinder {
  private ActivitySearch target;

  /**
   * Kept alongside the activity's fields so unbind can still reach these views and remove their
   * listeners after those fields are nulled.
   */
  private View ivBackView;
  private View tvSousuoView;
  private View ivDeleteView;

  @UiThread
  public ActivitySearch_ViewBinding(ActivitySearch target) {
    // The decor view is used as the lookup root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearch_ViewBinding(final ActivitySearch target, View source) {
    this.target = target;

    View view;
    // The description string appears in the IllegalStateException thrown when R.id.iv_back is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    // The activity also calls onViewClicked directly for the keyboard search action. Taps here
    // pass through the debouncer, while that direct call does not.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearch target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etInput = null;
    target.tvSousuo = null;
    target.ivDelete = null;
    target.flowlayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
