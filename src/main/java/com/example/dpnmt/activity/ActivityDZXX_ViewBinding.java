/*
 * Connects ActivityDZXX's seven view fields to views found under a root view. Clicks on the image,
 * the agreement text and the next button reach onViewClicked through debouncing listeners. Those
 * three views are kept in this object so unbind can remove their listeners after nulling the
 * activity's fields. unbind works once and throws on a second call.
 */
package com.example.dpnmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dpnmt.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityDZXX_ViewBinding implements Unbinder {
  private ActivityDZXX target;

  /**
   * The three views holding click listeners, saved so unbind can detach them once the activity's
   * fields are cleared.
   */
  private View ivImgClickView;
  private View tvZcxyClickView;
  private View btnNextClickView;

  @UiThread
  public ActivityDZXX_ViewBinding(ActivityDZXX target) {
    // Binds against the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDZXX_ViewBinding(final ActivityDZXX target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // Lookup and cast are split so the raw view can be saved for unbind. A missing id or a wrong
    // type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgClickView = view;
    // The debouncing listener suppresses repeat taps until it re-enables on the main thread, so
    // one tap on the image opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.etXq = Utils.findRequiredViewAsType(source, R.id.et_xq, "field 'etXq'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_zcxy, "field 'tvZcxy' and method 'onViewClicked'");
    target.tvZcxy = Utils.castView(view, R.id.tv_zcxy, "field 'tvZcxy'", TextView.class);
    tvZcxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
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
    // target is nulled before clearing, so a second unbind throws rather than repeating the work.
    ActivityDZXX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivImg = null;
    target.etContext = null;
    target.etXq = null;
    target.checkbox = null;
    target.tvZcxy = null;
    target.btnNext = null;

    // Listeners are cleared through the saved views because the activity's fields were nulled just
    // above.
    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
    tvZcxyClickView.setOnClickListener(null);
    tvZcxyClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
