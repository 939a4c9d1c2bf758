/*
 * Binds FragmentYDY's view fields to the views with matching ids in the inflated layout, and
 * routes debounced clicks on tv_ljty to onViewClicked. The constructor does all the setup. unbind
 * may be called only once; it clears the fields and the click listener so the views no longer
 * reach the fragment.
 */
package com.example.dpnmt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;

public class FragmentYDY_ViewBinding implements Unbinder {
  private FragmentYDY target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View tvLjtyView;

  @UiThread
  public FragmentYDY_ViewBinding(final FragmentYDY target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The required lookups throw if the id is missing from source; this text names both the field
    // and the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_ljty, "field 'tvLjty' and method 'onViewClicked'");
    target.tvLjty = Utils.castView(view, R.id.tv_ljty, "field 'tvLjty'", TextView.class);
    tvLjtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgXd = Utils.findRequiredViewAsType(source, R.id.img_xd, "field 'imgXd'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentYDY target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvLjty = null;
    target.imgXd = null;
    target.tv1 = null;
    target.tv2 = null;

    tvLjtyView.setOnClickListener(null);
    tvLjtyView = null;
  }
}
