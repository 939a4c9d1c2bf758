/*
 * Butter Knife binding for the bank card form. The constructor assigns the title, the three inputs
 * and the submit view from the given root and routes submit clicks to onViewClicked. unbind nulls
 * them and detaches the listener, and it throws if called twice.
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

/**
 * Binds the views and clicks of ActivityBDYHK.
 */
public class ActivityBDYHK_ViewBinding implements Unbinder {
  private ActivityBDYHK target;

  private View tvSubView;

  @UiThread
  public ActivityBDYHK_ViewBinding(ActivityBDYHK target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBDYHK_ViewBinding(final ActivityBDYHK target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etKh = Utils.findRequiredViewAsType(source, R.id.et_kh, "field 'etKh'", EditText.class);
    target.etYh = Utils.findRequiredViewAsType(source, R.id.et_yh, "field 'etYh'", EditText.class);
    // The submit view is looked up once and serves both as the tvSub field, after a checked cast,
    // and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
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
    ActivityBDYHK target = this.target;
    // Clearing target first makes the bindings single-use; a repeat unbind fails here rather than
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etName = null;
    target.etKh = null;
    target.etYh = null;
    target.tvSub = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
