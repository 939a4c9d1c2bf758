/*
 * Finds the six form views of an ActivitySPFB under a root view and stores them in its fields.
 * Taps on the picture, category label and submit button are routed to onViewClicked. unbind clears
 * the fields and detaches the three listeners, and it may run only once.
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
import com.vondear.rxui.view.RxTitle;

/**
 * Binds the views and clicks of ActivitySPFB.
 */
public class ActivitySPFB_ViewBinding implements Unbinder {
  private ActivitySPFB target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View ivImgView;
  private View tvFlView;
  private View tvSubView;

  @UiThread
  public ActivitySPFB_ViewBinding(ActivitySPFB target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySPFB_ViewBinding(final ActivitySPFB target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // The picture is needed both as a field and as a click target, so it is found once, cast, and
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // DebouncingOnClickListener collapses quick repeated taps into one, so a double tap does not
    // open the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fl, "field 'tvFl' and method 'onViewClicked'");
    target.tvFl = Utils.castView(view, R.id.tv_fl, "field 'tvFl'", TextView.class);
    tvFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // Submit has a click handler but no field, so it is only found, never cast.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySPFB target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivImg = null;
    target.etName = null;
    target.tvFl = null;
    target.etPrice = null;
    target.etDesc = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvFlView.setOnClickListener(null);
    tvFlView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
