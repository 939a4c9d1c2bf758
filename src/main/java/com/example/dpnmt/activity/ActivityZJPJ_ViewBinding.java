/*
 * Binds ActivityZJPJ's views and connects the submit view's clicks to onViewClicked. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor does
 * every lookup. A lookup fails fast when its id is missing or its view has another type. unbind()
 * nulls all bound fields and removes the click listener, which is why the submit view is also kept
 * in this object.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityZJPJ_ViewBinding implements Unbinder {
  private ActivityZJPJ target;

  /**
   * Kept so unbind can detach the click listener after the activity's own tvSub field has been
   * cleared.
   */
  private View tvSubView;

  @UiThread
  public ActivityZJPJ_ViewBinding(ActivityZJPJ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZJPJ_ViewBinding(final ActivityZJPJ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The submit view is looked up once and used twice: cast into the tvSub field, and used to
    // carry the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap doesn't fire
    // onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mZjpjSatisfaction = Utils.findRequiredViewAsType(source, R.id.zjpj_satisfaction, "field 'mZjpjSatisfaction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZJPJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivImg = null;
    target.ratingBar = null;
    target.etInput = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvSub = null;
    target.mZjpjSatisfaction = null;

    // Removing the listener drops the view's reference to the target activity held by the click
    // handler.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
